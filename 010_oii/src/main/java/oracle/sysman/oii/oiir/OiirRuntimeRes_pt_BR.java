/*
 * Supplies the Brazilian Portuguese text that the installer shows and logs, as a table of key and
 * value pairs. The table covers platform names, inventory locking and cluster errors, wizard page
 * labels, button captions, log labels, response file headers and command line help.
 * ResourceBundle.getBundle picks this class when the requested locale is pt_BR, because of the
 * _pt_BR suffix on the class name. It then answers getString or getObject calls from the static
 * contents array, which getContents hands over. A key missing here is looked up in any parent
 * bundle of the same family, such as the _pt or base bundle.
 */
package oracle.sysman.oii.oiir;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese runtime resources for the Oracle Universal Installer.
 */

public class OiirRuntimeRes_pt_BR extends ListResourceBundle {

  /**
   * ListResourceBundle calls this to fill its key lookup, so the array it returns is the only
   * source of entries for this locale. Each row must have exactly two elements: a String key first
   * and its value second. Most values are Strings, so callers can read them with getString.
   */
  public Object[][] getContents() {
    // Returns the same static array instance on every call rather than a new one. Any change made
    // through this reference is seen by later callers.
    return contents;
  }


  static final Object[][] contents = {


    { "S_PLATFORM_912", "Windows NT, Windows 2000" },
    { "S_PLATFORM_615", "Windows 95, Windows Me" },
    { "S_PLATFORM_50", "Windows 98" },
    { "S_PLATFORM_453", "Sistema Operacional Solaris (SPARC)" },
    { "S_PLATFORM_208", "Windows 64 bits" },
    { "S_PLATFORM_601", "Dec Alpha Windows NT" },
    { "S_PLATFORM_173", "Sistema Operacional Solaris (Intel)" },
    { "S_PLATFORM_467", "Siemens-Nixdorf MX300/MX500 (Intel) UNIX" }, 
    { "S_PLATFORM_295", "Siemens Nixdorf/Siemens Pyramid Reliant" }, 
    { "S_PLATFORM_87", "Digital UNIX" },
    { "S_PLATFORM_610", "IBM SP AIX" },
    { "S_PLATFORM_198", "Sequent Dynix/PTX" }, 
    { "S_PLATFORM_918", "Unixware" }, 
    { "S_PLATFORM_913", "DEC Alpha SEVMS (Secure)" },
    { "S_PLATFORM_162", "Data General AViiON Series [ix86] DG/UX" },
    { "S_PLATFORM_2", "HP 9000 Series HP-UX" },
    { "S_PLATFORM_30", "IBM z/OS (OS/390)" },
    { "S_PLATFORM_21", "Novell NetWare 4.11" },
    { "S_PLATFORM_10021", "Novell NetWare 5.00" },
    { "S_PLATFORM_111", "NEC EWS4800 Cisc UNIX" },
    { "S_PLATFORM_90", "Hitachi System V UNIX" },
    { "S_PLATFORM_168", "Silicon Graphics UNIX" },
    { "S_PLATFORM_888", "NC OS" },
    { "S_PLATFORM_46", "Linux" },
    { "S_PLATFORM_211", "Linux para S/390" },
    { "S_PLATFORM_110", "Linux Intel (64 bits)" },
    { "S_PLATFORM_197", "HP IA64 HPUNIX" },
    
    
    { "S_PLATGROUP_1",  "Plataformas Unix" },
    { "S_PLATGROUP_2",  "Plataformas Desktop" },
    { "S_PLATGROUP_3",  "Plataformas Windows" },

    { "S_UNIDENTIFIED_PLATFORM_ERROR",
      "O OUI n\u00e3o pode determinar a plataforma deste sistema. Isso pode " +
      "ocorrer se o OUI estiver sendo executado em um sistema que n\u00e3o \u00e9 suportado ou " +
      "se houver um bug no OUI. Confirme que o sistema \u00e9 uma configura\u00e7\u00e3o suportada; " +
      "em caso afirmativo, entre em contato com o Suporte T\u00e9cnico Oracle." },

    { "S_RLEVEL_PRODUCTION", "Produ\u00e7\u00e3o" },
    { "S_RLEVEL_BETA", "Beta" },
    { "S_RLEVEL_ALPHA", "Alfa" },
    { "S_RLEVEL_DEVELOPMENT", "Desenvolvimento" },
    { "S_RLEVEL_RANGE", "N\u00edvel de Release Desconhecido {0}" },
    
    { "S_VARTYPE_1", "String" },
    { "S_VARTYPE_2", "N\u00famero" },
    { "S_VARTYPE_3", "Booleano" },
    { "S_VARTYPE_4", "ListadeStrings" },
    

    { "OIH_RESERVED_ARG", "%1% \u00e9 um valor RESERVADO para %2%" },

    // Help book name
    { "OIH_BOOKNAME", "Ajuda On-line do Oracle Universal Installer" },


    { "S_CANC_WRITE_SESSION",
        "A \u00e1rea de destino {0} cont\u00e9m uma sess\u00e3o de grava\u00e7\u00e3o cancelada." },
    { "S_CANC_READ_SESSION",
        "A \u00e1rea de destino {0} cont\u00e9m uma sess\u00e3o de leitura cancelada." },

    // Reader/writer locking errors
    { "S_ACTIVE_WRITER_IN_WL", 
    "A \u00e1rea de destino {0} est\u00e1 sendo gravada por outra sess\u00e3o. N\u00e3o \u00e9 poss\u00edvel obter um bloqueio de grava\u00e7\u00e3o." },
    { "S_INACTIVE_WRITER_IN_WL",
    "Voc\u00ea n\u00e3o tem permiss\u00f5es suficientes para acessar o invent\u00e1rio {0}; " +
    "n\u00e3o \u00e9 poss\u00edvel " +
    "remover um arquivo de bloqueio de gravador inativo existente no invent\u00e1rio. Certifique-se de " +
    "que voc\u00ea tem permiss\u00f5es suficientes para o diret\u00f3rio ''locks'' para " +
    "criar/remover o arquivo writer.lock." },  
    { "S_CLUSTER_INVENTORY_LOCKING", "Bloqueio de Invent\u00e1rio de N\u00f3s de Cluster" },
    { "S_CLUSTER_INVENTORY_LOCKING_DESC", 
    "Uma \u00e1rea de destino {0} est\u00e1 sendo usada como origem por outra sess\u00e3o no n\u00f3 de " + 
    "cluster {1}. N\u00e3o \u00e9 poss\u00edvel obter um bloqueio de grava\u00e7\u00e3o." },
    { "S_CLUSTER_NODES", "N\u00f3s de Cluster"},
    { "S_REMOTE_NODES", "N\u00f3s Remotos"},
    { "S_CLUSTER_DETECTED", "O Ambiente de Cluster foi detectado."},
    { "S_LSNODES_OUTPUT_LOG", "A sa\u00edda de lsnodes \u00e9 {0}"},
    { "S_OLSNODES_OUTPUT_LOG", "A sa\u00edda de olsnodes \u00e9 {0}"},
    { "S_CLUSTER_INVPROP_NODELIST_MSG",
    "Um ou mais n\u00f3s passados para propaga\u00e7\u00e3o do invent\u00e1rio n\u00e3o se encontram na lista de " + 
	"n\u00f3s real associada com o Oracle Home. Certifique-se de que voc\u00ea passou a lista de n\u00f3s correta."},
    { "S_CLUSTER_INVENTORY_LOCKING", "Bloqueio de Invent\u00e1rio de N\u00f3s de Cluster" },
    { "S_CLUSTER_INVENTORY_LOCKING_DESC", 
      "N\u00e3o \u00e9 poss\u00edvel obter um bloqueio de grava\u00e7\u00e3o porque a \u00e1rea de destino {0} " + 
      "est\u00e1 sendo usada como origem por outra sess\u00e3o no n\u00f3 de cluster {1}." },   
    { "S_CLUSTER_INVENTORY_LOCKING_DEFAULT_MSG", 
    "N\u00e3o \u00e9 poss\u00edvel obter um bloqueio de grava\u00e7\u00e3o porque outra sess\u00e3o " + 
    "est\u00e1 em andamento em um n\u00f3 de cluster remoto." },
    { "S_CLUSTER_LOCKING_IO_EXCEPTION_MSG", 
    "Erro de E/S ao tentar usar o arquivo de bloqueio de n\u00f3s {0}. N\u00e3o \u00e9 poss\u00edvel obter um bloqueio de " +  
    "grava\u00e7\u00e3o. Verifique se voc\u00ea tem permiss\u00f5es de grava\u00e7\u00e3o para a localiza\u00e7\u00e3o de invent\u00e1rio {1}." },
    { "S_CLUSTER_LOCKING_REMOTE_COPY_FAILURE_MSG", 
    "N\u00e3o \u00e9 poss\u00edvel obter um bloqueio de grava\u00e7\u00e3o porque ocorreu um erro ao efetuar a c\u00f3pia " + 
    "remota dos arquivos de bloqueio de invent\u00e1rio para o(s) n\u00f3(s) de cluster {0}. Verifique se voc\u00ea " +
    "tem permiss\u00f5es de grava\u00e7\u00e3o para a localiza\u00e7\u00e3o de invent\u00e1rio {1} nesses n\u00f3s." },
    { "S_CLUSTER_LOCKING_IO_FAILURE_MSG", 
    "N\u00e3o \u00e9 poss\u00edvel obter um bloqueio de grava\u00e7\u00e3o porque ocorreu um erro de E/S ao efetuar a " +
    "c\u00f3pia remota dos arquivos de bloqueio de invent\u00e1rio no(s) n\u00f3(s) de cluster {0}. Verifique se " +
    "voc\u00ea tem permiss\u00f5es de grava\u00e7\u00e3o para a localiza\u00e7\u00e3o de invent\u00e1rio {1} nesses n\u00f3s." },
    { "S_CLUSTER_INSTALL_IN_PROGRESS", 
    " N\u00e3o \u00e9 poss\u00edvel obter um bloqueio de grava\u00e7\u00e3o porque o invent\u00e1rio no(s) n\u00f3(s) de cluster " +
    "{0} est\u00e1 sendo usado por outras sess\u00f5es de instala\u00e7\u00e3o." },
 
    { "S_ACTIVE_READERS_IN_WL",
    "Uma \u00e1rea de destino {0} est\u00e1 sendo usada como origem por outra sess\u00e3o. N\u00e3o \u00e9 poss\u00edvel obter um bloqueio " +
    "de grava\u00e7\u00e3o." },
    { "S_ACTIVE_WRITER_IN_RL",
    "A \u00e1rea de destino {0} est\u00e1 sendo gravada por outra sess\u00e3o. N\u00e3o \u00e9 poss\u00edvel obter um bloqueio " +
    "de leitura." },
    { "S_OTHER_INVALID_COND",
    "N\u00e3o \u00e9 poss\u00edvel utilizar a \u00e1rea de destino {0} porque est\u00e1 em um estado inv\u00e1lido." },
    
    // Scratch path
    
    {"S_SCRATCHPATH_ERROR", "Erro ao criar caminho scratch {0}. "},
    {"S_LOADING", "Carregando..."},
    {"S_ERR_DISPLAY_NULL", "A vari\u00e1vel de ambiente DISPLAY n\u00e3o est\u00e1 definida. " +
     "A vari\u00e1vel de ambiente DISPLAY deve ser definida como <nome do host ou endere\u00e7o IP>:<screen>, " +
     "onde <screen> geralmente \u00e9 ''0.0''.\n\n{0}" },
    {"S_ERR_DISPLAY_INCORRECT", "N\u00e3o foi poss\u00edvel iniciar uma sess\u00e3o de instala\u00e7\u00e3o interativa " +
     "devido ao seguinte erro:{0} " +
     "A vari\u00e1vel de ambiente DISPLAY deve ser definida como <nome do host ou endere\u00e7o IP>:<screen>, " +
     "onde <screen> geralmente \u00e9 ''0.0''.\n{1}" },
    {"S_ERR_DISPLAY_INCORRECT_1", "Dependendo do Shell Unix, voc\u00ea pode usar um dos seguintes comandos " +
     "como exemplos para definir a vari\u00e1vel de ambiente DISPLAY:\n" },
    {"S_ERR_DISPLAY_INCORRECT_2", "- Para csh:  \t\t\t% setenv DISPLAY 192.168.1.128:0.0\n" },
    {"S_ERR_DISPLAY_INCORRECT_3", "- Para sh, ksh e bash: \t$ DISPLAY=192.168.1.128:0.0; export DISPLAY\n" },
    {"S_ERR_DISPLAY_INCORRECT_4", "Use o seguinte comando para saber qual shell est\u00e1 sendo usado:\n" },
    {"S_ERR_DISPLAY_INCORRECT_5", "\techo $SHELL\n" },
    {"S_ERR_DISPLAY_INCORRECT_6", "Use o seguinte comando para exibir a defini\u00e7\u00e3o da vari\u00e1vel de ambiente " + 
        "DISPLAY atual:\n" },
    {"S_ERR_DISPLAY_INCORRECT_7", "\techo $DISPLAY\n" },
    {"S_ERR_DISPLAY_INCORRECT_8", "- Certifique-se de que os usu\u00e1rios do cliente tenham autoriza\u00e7\u00e3o para se " + 
        "conectarem ao Servidor X.\n" },
    {"S_ERR_DISPLAY_INCORRECT_9", "Para permitir que os usu\u00e1rios do cliente acessem o Servidor X, abra um xterm, " +
        "dtterm ou xconsole como o usu\u00e1rio que iniciou a sess\u00e3o e digite o seguinte comando:\n" },
    {"S_ERR_DISPLAY_INCORRECT_10", "% xhost +\n" },
    {"S_ERR_DISPLAY_INCORRECT_11", 
     "Para testar se a vari\u00e1vel de ambiente DISPLAY est\u00e1 definida corretamente, " +
     "execute um programa com base em X11 fornecido com o sistema operacional nativo, " + 
     "como 'xclock':\n"},
    {"S_ERR_DISPLAY_INCORRECT_12", "\t% <caminho completo para xclock... veja a seguir>\n" },
    {"S_ERR_DISPLAY_INCORRECT_13", 
     "Se voc\u00ea n\u00e3o conseguir executar xclock corretamente, " +
     "consulte o fornecedor do PC-X Server ou do SO para obter assist\u00eancia.\n"},
    {"S_ERR_DISPLAY_XCLOCK_LOC", "Caminho t\u00edpico de ''xclock'': ''{0}''\n"},

    { "S_WELCOME", "Bem-vindo" },
    { "S_INSTALLER_DESC", "O Oracle Universal Installer orienta voc\u00ea na instala\u00e7\u00e3o " +
                          "e configura\u00e7\u00e3o de produtos Oracle." },
    { "S_NAVIGATION_PROMPT", "Clique em \"Produtos Instalados...\" para ver todos os produtos instalados." },

    { "S_FILE_LOC", "Especificar Localiza\u00e7\u00e3o dos Arquivos" }, 
    { "S_FROM", "Origem" },
    { "S_FROM_PROMPT", "Informe o caminho completo que representa o(s) produto(s) que voc\u00ea deseja instalar:" },
    { "S_TO", "Destino" },
    { "S_TO_PROMPT", "Informe ou selecione um nome do Oracle Home e seu caminho completo:" },
    { "S_TO_LOC_PROMPT", "Informe ou selecione o caminho completo do seu Oracle Home:" },
    { "S_OHOME_PROMPT", "Em qual Oracle Home voc\u00ea deseja instalar seu(s) produto(s)?" },  
    { "S_APPLTOP_PROMPT", "Informe ou selecione um nome APPL_TOP e seu caminho completo:" },
    { "S_CHOOSE_DIR", "Escolha um Diret\u00f3rio" },

    { "S_PATH_LABEL", "&Caminho:" },
    { "S_FROM_PATH_LABEL", "Ca&minho:" },
    { "S_TO_PATH_LABEL", "C&aminho:" },
    { "S_NAME_LABEL", "No&me:" },
    { "S_LOGIN_STATUS", "Login: {0} " },
    { "S_LOGIN_NA", "N\u00e3o Aplic\u00e1vel" },
    { "S_LOGIN_UNSPEC", "N\u00e3o Especificado" },
    { "S_LOGIN_SPEC", "{0} ({1})"},
    { "S_LOGIN_ANONLOGIN", "An\u00f4nimo"}, 

    { "S_OH_NAME", "Nome do Oracle Home" },
    { "S_OH_NAME_PROMPT", "Voc\u00ea escolheu um novo local de destino. Como este computador " +
                           "tem v\u00e1rios Oracle Homes, voc\u00ea dever\u00e1 especificar um nome para seu novo Oracle Home." },
    { "S_OH_NAME_LABEL", "Nome do Oracle Home:" },

    { "S_ERR_NO_HOME_NAME", "Informe um nome para seu {0}." },
    { "S_ERR_BAD_HOME_NAME", "O nome {0} n\u00e3o \u00e9 v\u00e1lido. " +
      "Os nomes {0} devem ter at\u00e9 128 caracteres e conter somente caracteres alfanum\u00e9ricos e sublinhados." },
    { "S_ERR_DUP_OH_NAME", "Este nome j\u00e1 existe. Informe um outro nome." },
    { "S_ERR_DUP_OH_PATH", "O local especificado j\u00e1 tem um Oracle Home com outro nome. "
                          +"Especifique outro local." },
    { "S_ERR_FILENAME_SPECIFIED","O local ''{0}'' aponta para " + 
                                  "um arquivo. Voc\u00ea deve " +
                                 "especificar um " + "diret\u00f3rio para a localiza\u00e7\u00e3o do Oracle Home." },
    { "S_ERR_UNREGISTERED_HOME_SPECIFIED","A localiza\u00e7\u00e3o do diret\u00f3rio que voc\u00ea especificou, " + 
                                 "''{0}'', n\u00e3o est\u00e1 registrada como um Oracle Home no invent\u00e1rio central." },
    { "S_WARNING_UNREGISTERED_HOME_SPECIFIED","A localiza\u00e7\u00e3o do diret\u00f3rio que voc\u00ea especificou, "
    							+ "''{0}'', n\u00e3o est\u00e1 registrada como um Oracle Home no invent\u00e1rio central.\n" 
    							+ "Deseja continuar a instala\u00e7\u00e3o neste Oracle Home?" }, 
    { "S_ERR_NONEMPTY_HOME_SPECIFIED","A localiza\u00e7\u00e3o do diret\u00f3rio que voc\u00ea especificou, " + 
                                 "''{0}'', \u00e9 um diret\u00f3rio n\u00e3o-vazio." },
    { "S_WARNING_NONEMPTY_HOME_SPECIFIED","A localiza\u00e7\u00e3o do diret\u00f3rio que voc\u00ea especificou, "
    							+ "''{0}'', \u00e9 um diret\u00f3rio n\u00e3o-vazio.\n" 
    							+ "Deseja continuar a instala\u00e7\u00e3o neste Oracle Home?" },	
    { "S_LOG_FORCE_OPTION", "Continuando a instala\u00e7\u00e3o porque a op\u00e7\u00e3o \"-force\" foi especificada " +
    		"na linha de comandos.\n" }, 
    { "S_ERR_OHNAME_NULL", "O nome do Oracle Home \u00e9 nulo." },

    // Product list loading progress
    { "S_STGINV_PROG_MSG", "Carregando lista de produtos. Aguarde." },
    { "S_STGINV_PROG_TITLE", "Carregando Informa\u00e7\u00f5es do Produto" },
    { "S_STGINV_PROD_PROG_MSG", "Carregando produtos. Aguarde." },

    // Customer Login
    { "S_SUB_LOGIN", "Login do Assinante" },
    { "S_NEW_SERVER_PROMPT", "Voc\u00ea est\u00e1 se conectando a {0} pela primeira vez" },
    { "S_LOGIN_TYPE_PROMPT", "Escolha as credenciais de login que voc\u00ea gostaria de " +
                             "usar para este servidor:" },
    { "S_LOGIN_TYPE", "Tipo de Login" },
    { "S_ANON_LABEL", "Login como usu\u00e1rio an\u00f4nimo" },
    { "S_REGISTERED_LABEL", "Login como assinante registrado" },
    { "S_USER_CAT", "Autentica\u00e7\u00e3o:" },
    { "S_LOGIN_NAME", "Nome p/Login:" },
    { "S_PASSWORD", "Senha:" },
    { "S_CHG_LOGIN_SETTINGS", "Alterar Login.." },
    { "S_SETTINGS", "Defini\u00e7\u00f5es.." },

    { "S_INVENTORY_LOC", "Localiza\u00e7\u00e3o do Invent\u00e1rio" }, 
    { "S_SPECIFY_INVENTORY_LOC", "Especificar Diret\u00f3rio de Invent\u00e1rio" },
    { "S_INV_LOC_INTRO","Voc\u00ea est\u00e1 iniciando a primeira instala\u00e7\u00e3o neste host. Como parte do processo, " +
    		"especifique um diret\u00f3rio para os arquivos de instala\u00e7\u00e3o. Esse diret\u00f3rio \u00e9 denominado \"diret\u00f3rio de invent\u00e1rio\"." },
    { "S_PROD_FILES_INTRO", "O diret\u00f3rio de invent\u00e1rio cont\u00e9m arquivos somente para a instala\u00e7\u00e3o. Ele n\u00e3o cont\u00e9m arquivos dos produtos que voc\u00ea est\u00e1 instalando." },
    { "S_PROD_FILES_SIZE", "No diret\u00f3rio de invent\u00e1rio, o Installer automaticamente configura subdiret\u00f3rios " +
    		"para cada produto de modo que contenham dados de invent\u00e1rio. O tamanho dos arquivos de invent\u00e1rio variam " +
    		"conforme a complexidade do produto. Estime uma m\u00e9dia de 150KB por produto." },
    { "S_INV_LOC_LABEL", "O diret\u00f3rio de invent\u00e1rio:" },
    { "S_INV_LOC_DESC", "* cont\u00e9m arquivos permanentes e por produto nos subdiret\u00f3rios." },
    { "S_INV_LOC_REQ", "* deve poder ser gravado por qualquer pessoa que esteja instalando " +
				"ou desinstalando produtos neste host." },
    { "S_INV_LOC_PROMPT", "Informe o caminho completo do &diret\u00f3rio de invent\u00e1rio:" },
    { "S_INV_FILES_LOC", "Os arquivos de invent\u00e1rios estar\u00e3o em: " },
    { "S_PROD_FILES_LOC", "Os arquivos por produto estar\u00e3o em: " },
    { "S_INV_LOC_NULL_ERR", "A localiza\u00e7\u00e3o do invent\u00e1rio n\u00e3o pode ficar vazia." },
    { "S_INV_LOC_PLATFORM_ERR", "A localiza\u00e7\u00e3o {0} tem um invent\u00e1rio que foi criado ao " + 
                         "executar o OUI de outro SO." },
    { "S_INV_LOC_RECOV_ERR", "A localiza\u00e7\u00e3o do invent\u00e1rio {0} definido pela sess\u00e3o " +
    				"de instala\u00e7\u00e3o anterior n\u00e3o est\u00e1 mais acess\u00edvel. Voc\u00ea ainda deseja " +
    				"continuar, criando um novo invent\u00e1rio? Observe que voc\u00ea pode perder os produtos " +
    				"instalados na sess\u00e3o anterior. " },
    { "S_INV_LOC_INVALID_ERR", "A localiza\u00e7\u00e3o do invent\u00e1rio \u00e9 inv\u00e1lida." }, 
    { "S_INV_LOC_PERM_ERR", "Voc\u00ea n\u00e3o tem permiss\u00e3o de gravar na localiza\u00e7\u00e3o do " +
        					"Invent\u00e1rio." },
    { "S_INV_LOC_CREATE_ERR", "N\u00e3o foi poss\u00edvel criar a localiza\u00e7\u00e3o do invent\u00e1rio. " +
    							"Talvez voc\u00ea n\u00e3o tenha permiss\u00e3o para gravar nesta localiza\u00e7\u00e3o." },
    { "S_INV_SETUP_ERR", "N\u00e3o foi poss\u00edvel configurar o invent\u00e1rio. " +
    	"Talvez voc\u00ea n\u00e3o tenha as permiss\u00f5es apropriadas." },
    { "S_INV_START_SETUP_ERR", "Voc\u00ea n\u00e3o tem as permiss\u00f5es necess\u00e1rias para " +
    		"gravar no invent\u00e1rio em {0}. Certifique-se de que tem as permiss\u00f5es apropriadas " +
    		"para efetuar a instala\u00e7\u00e3o." },
    { "S_ERR_INV_LOC_NOT_READABLE", "N\u00e3o foi poss\u00edvel ler o invent\u00e1rio de instala\u00e7\u00e3o {0} neste sistema. " +  
    		"Verifique se voc\u00ea tem as permiss\u00f5es apropriadas." },
    { "S_ERR_INV_PTR_FILE", "N\u00e3o foi poss\u00edvel ler o arquivo de ponteiro de invent\u00e1rio: {0}. " +  
    		"Verifique se voc\u00ea tem as permiss\u00f5es apropriadas." },
    { "S_ERR_INST_LOC_REG_ENTRY", "N\u00e3o foi poss\u00edvel ler a entrada do registro de localiza\u00e7\u00e3o do " +
    		"invent\u00e1rio: {0}. Verifique se a entrada do registro existe e " + 
    		"se voc\u00ea tem as permiss\u00f5es apropriadas." },
    { "S_INV_SETUP_API_ERR", "Execute o script em {0} com privil\u00e9gios de root "+
					"e repita a sess\u00e3o API para criar o Invent\u00e1rio."  },
    { "S_INV_CREATE_API_ERR", "O Invent\u00e1rio de Instala\u00e7\u00e3o j\u00e1 existe na "+
					"m\u00e1quina em {0}." },
    { "S_INV_BASE_DIR", "<diret\u00f3rio-base>" },
    { "S_HOME_PLATFORM_ERR", "A localiza\u00e7\u00e3o {0} selecionada j\u00e1 cont\u00e9m um Oracle Home ou APPL_TOP " +
					"criado durante a execu\u00e7\u00e3o de SO diferente" },
    { "S_INV_LOC_INFO", "Este diret\u00f3rio deve ser grav\u00e1vel por qualquer um que esteja instalando " +
					"ou desinstalando produtos neste computador." },
    { "S_INV_LOC_PROMPT_1", "Especifique o diret\u00f3rio-base para o invent\u00e1rio de instala\u00e7\u00e3o:" },
    { "S_INV_LOC_MOVE", "O invent\u00e1rio central ser\u00e1 movido para: {0}" },
    { "S_INCORRECT_HOME_SPECIFIED_FOR_LIBS",
    	 "N\u00e3o \u00e9 poss\u00edvel adicionar bibliotecas ao Home especificado " + 
					"''{0}''. O Oracle Home n\u00e3o existe ou n\u00e3o est\u00e1 registrado no invent\u00e1rio." },
    { "S_INCORRECT_LIB_LOCATION_SPECIFIED",
    	 "N\u00e3o \u00e9 poss\u00edvel adicionar bibliotecas de " + 
					"''{0}''. O local especificado n\u00e3o existe no sistema." },
    { "S_INCORRECT_LIBRARY_JAR",
    		 "A biblioteca de ''{0}'' n\u00e3o pode ser adicionada ao invent\u00e1rio de instala\u00e7\u00e3o. " +
    		 "O arquivo especificado n\u00e3o \u00e9 uma a\u00e7\u00e3o, consulta ou biblioteca de di\u00e1logo v\u00e1lida." },
    { "S_INVALID_LIBRARY_TYPE",
    		 "A biblioteca de ''{0}'' n\u00e3o pode ser adicionada ao invent\u00e1rio de instala\u00e7\u00e3o. " +
        	  "O arquivo especificado n\u00e3o \u00e9 uma a\u00e7\u00e3o, consulta ou biblioteca de di\u00e1logo v\u00e1lida. " +
        	  "Certifique-se de que o arquivo library.xml especifique a biblioteca de tipo correto." }, 
        { "S_LIBRARIES_NOT_ADDED", 
       "As seguintes bibliotecas de ''{0}'' n\u00e3o podem ser adicionadas ao Home ''{1}'':\n{2}" },
    { "S_ERR_FILES_MODIFIED", "O(s) arquivo(s) a seguir foi(foram) modificado(s) no disco:\n{0}. " +
    "\nProsseguir com a instala\u00e7\u00e3o poder\u00e1 corromper alguns dados " +
					"importantes. Voc\u00ea dever\u00e1 interromper esta sess\u00e3o e reiniciar o OUI. " +
    				"\n\nDeseja interromper esta sess\u00e3o agora?" },
	{ "S_ERR_INV_FILES_MODIFIED", "O(s) arquivo(s) de invent\u00e1rio a seguir foi(foram) modificado(s) " +
			"no disco:\n{0}. A sess\u00e3o de instala\u00e7\u00e3o ser\u00e1 encerrada." }, 
    { "S_UNIX_GROUP", "Nome do Grupo UNIX" },
    { "S_UNIX_GROUP_PROMPT", "Voc\u00ea pode especificar um nome de grupo UNIX que tem permiss\u00e3o de " + 
    						 "atualizar o software Oracle neste sistema.\n\n" +
    						 "Se voc\u00ea quiser que somente a raiz tenha permiss\u00e3o, deixe o campo em branco " + 
    						 "e clique em \"Pr\u00f3ximo\" para continuar a instala\u00e7\u00e3o.\n" }, 
    { "S_UNIX_GROUP_LABEL", "Nome do Grupo UNIX: " },
    { "S_RUN_ROOTSH_TITLE", "Privil\u00e9gios de Configura\u00e7\u00e3o" },
    { "S_RUN_ROOTSH_PROMPT","Um script de configura\u00e7\u00e3o precisa ser executado como raiz para que a " +
    				"instala\u00e7\u00e3o possa prosseguir. Deixando esta janela aberta, abra outra janela e execute" +
    				" {0} como raiz e, em seguida, retorne a esta janela e clique em OK para continuar."  }, 
    { "S_RUN_ROOTSH_CLUSTER", "Um script de configura\u00e7\u00e3o precisa ser executado como raiz para todos " +
    		"os n\u00f3s de cluster para que a instala\u00e7\u00e3o possa prosseguir. Deixando esta janela aberta, " +
    		"abra outra janela e execute {0} como raiz no(s) n\u00f3(s) {1} e, em seguida, " +
    		"retorne a esta janela e clique em OK para continuar."  }, 
    { "S_UNIX_SCRIPT_ERR", "N\u00e3o foi poss\u00edvel gerar script tempor\u00e1rio: {0}. " +
    		"N\u00e3o foi poss\u00edvel continuar a instala\u00e7\u00e3o." },		
    { "S_UNIX_GROUP_ERR", "N\u00e3o foi poss\u00edvel modificar a propriedade do grupo do " +
    		"invent\u00e1rio OUI para o nome de grupo solicitado \"{0}\". " +
    		"Ou o grupo especificado n\u00e3o existe, ou o id do usu\u00e1rio atual n\u00e3o " +
    		"pertence a esse grupo. Se o grupo existir, voc\u00ea poder\u00e1 executar o script " +
    		"de shell {1} como raiz para alterar o nome do grupo ap\u00f3s a conclus\u00e3o da instala\u00e7\u00e3o." },	    
	    	   { "S_ERR_REG_ACCESS",  "Erro ao acessar o registro"   },
	       { "S_ROOTSH_INV_LOC_COM",  "# Criar o arquivo de ponteiro de localiza\u00e7\u00e3o do invent\u00e1rio do software"  },
	       { "S_ROOTSH_INV_LOC",  "Criando o arquivo de ponteiro de invent\u00e1rio do Oracle"  },
	       { "S_ROOTSH_INV_DIR_COM",  "# Criar o diret\u00f3rio de invent\u00e1rio caso n\u00e3o exista"  }, 
	       { "S_ROOTSH_INV_DIR",  "Criando o diret\u00f3rio de invent\u00e1rio Oracle"  }, 
	       { "S_ROOTSH_CHGRP",  "Alterando o nome do grupo de "  }, 
	       { "S_ROOTSH_CHGRP_ERR",  "ADVERT\u00caNCIA: altgrp de "  }, 
	       { "S_ROOTSH_TO",  " para "  }, 
	       { "S_ROOTSH_FAILED",  " falha!"  },
    					
    		   { "S_BS_ROOTSH_DESC",	 "Determinadas a\u00e7\u00f5es precisam ser executadas com privil\u00e9gios-raiz " +
						"para que a instala\u00e7\u00e3o possa continuar. Essas a\u00e7\u00f5es s\u00e3o armazenadas em um shell script com " +
						"o nome {0}."},
    		   { "S_BS_EXEC_ROOTSH",	"Execute o script {0} agora de outra janela e, em seguida, clique em \"Continuar\" " +
    		  		"para continuar a instala\u00e7\u00e3o."
    		  		                                    },  
		   { "S_BS_EXEC_ROOTSH_CLUSTER", "Execute o script {0} agora de outra janela em todos os n\u00f3s de " +
					"cluster e, em seguida, clique em \"Continuar\" para continuar a instala\u00e7\u00e3o."},    			    
		   { "S_BS_ROOTSH_ERR" , "O Invent\u00e1rio do OUI neste sistema n\u00e3o existe ou n\u00e3o pode ser gravado. " +
							"As causas poss\u00edveis s\u00e3o:\n\n1. O script {0} n\u00e3o foi executado com" +
							" privil\u00e9gios de root ou ocorreu um erro durante a execu\u00e7\u00e3o. \n\n" +
							"2. Voc\u00ea n\u00e3o \u00e9 membro do grupo instalador especificado."
							},
		   { "S_ROOTSH_NEEDED", "Um novo invent\u00e1rio foi criado nesta sess\u00e3o, por\u00e9m ele ainda n\u00e3o foi " +
				"registrado como invent\u00e1rio central no sistema. \nPara registrar " +
				" o novo invent\u00e1rio, execute o script em {0} com privil\u00e9gios de root. \n" +
				"Se voc\u00ea n\u00e3o registrar o invent\u00e1rio, talvez n\u00e3o consiga atualizar produtos instalados " +
				"ou aplicar patches a eles." },
		   { "S_ROOTSH_NEEDED_CLUSTER", "Um novo invent\u00e1rio foi criado nesta sess\u00e3o, por\u00e9m ele " +
				"ainda n\u00e3o foi registrado como invent\u00e1rio central no sistema. \n" +
				"Para registrar o novo invent\u00e1rio, execute o script em {0} com privil\u00e9gios root em " + 
				"cada n\u00f3 de cluster selecionado para instala\u00e7\u00e3o. \nSe voc\u00ea n\u00e3o " +
				"registrar o invent\u00e1rio, talvez n\u00e3o consiga atualizar produtos instalados ou " +
				"aplicar patches a eles." },		
    
    // Available Products screen
    { "S_AVAIL_PRODS", "Selecione um Produto para Instalar" },
    { "S_CHOOSE_PROD_PROMPT", "" }, 

    { "S_PUBINV_AVAIL_PRODS",         "Componentes de Produto Dispon\u00edveis para Invent\u00e1rio Publicado" },
    { "S_PUBINV_CHOOSE_PROD_PROMPT",  "Estes s\u00e3o componentes que voc\u00ea pode instalar a partir de {0}. " +
                                      " Qual desses componentes voc\u00ea deseja instalar?" },
    { "S_NUM_COMPSELS_ERR", "Selecione pelo menos um produto antes de prosseguir com a instala\u00e7\u00e3o" },    

    { "S_TOP_LEVEL_DOWNGRADE", "Voc\u00ea n\u00e3o pode instalar {0}. J\u00e1 existe uma " +
                                        "vers\u00e3o mais recente deste produto instalada." },
    { "S_TOP_LEVEL_DOWNGRADE_OH", " Tente instal\u00e1-lo em outro Oracle Home." },
    { "S_TOP_LEVEL_DOWNGRADE_APPLTOP", " Tente instal\u00e1-lo em um APPL_TOP diferente." },

    { "S_SHOW_TOP_LEVEL_SETS", "Mostrar apenas conjuntos de n\u00edveis superiores." },
    { "S_HIDE_EXIST_COMPS", "Ocultar componentes que j\u00e1 sofreram download anteriormente." },

    { "S_COMP_FULL_DISPLAY_NAME", "{0} {1} {2}" },


    //
    // Stage Selector Page.
    //
    { "S_STAGE_SEL", "Sele\u00e7\u00f5es em \u00c1reas Intermedi\u00e1rias" },
    { "S_PLATFORMS", "plataformas" },
    { "S_LANGUAGES", "idiomas" },
    //
    { "S_PL_PROMPT", "Selecione o {0} no qual seu produto ser\u00e1 colocado em uma \u00e1rea " + 
                     "intermedi\u00e1ria." },
    { "S_AVAILABLE", "Dispon\u00edvel " },
    { "S_SELECTED", "Selecionado " },

   //
    // Language Selector Page.
    //
    { "S_LANG_SEL", "Sele\u00e7\u00e3o do Idioma" },
    { "S_LANG_SEL_PROMPT", "Selecione os idiomas nos quais seu produto {0} ser\u00e1 " + 
                           "executado."},
    { "S_LANG_SELS_PROMPT", "Selecione os idiomas nos quais seus produtos ser\u00e3o executados."},
    { "S_AVAIL_LANGS_LABEL", "Idiom&as Dispon\u00edveis: " },
    { "S_SEL_LANGS_LABEL", "Idiomas &Selecionados: " },
    { "S_NUM_LANGS_ERR", "Selecione pelo menos um idioma antes de continuar a instala\u00e7\u00e3o." },
    { "S_CONF_LANGS", "Os produtos a seguir foram instalados anteriormente em {0} e t\u00eam outros produtos " + 
    		"que dependem deles. Este idioma n\u00e3o est\u00e1 dispon\u00edvel na \u00e1rea " + 
    		"intermedi\u00e1ria selecionada. Ap\u00f3s a instala\u00e7\u00e3o, esses produtos n\u00e3o ser\u00e3o " + 
    		"mais instalados em {0}.\n"},
    //
    // Miscellaneous language strings.
    { "S_ENGLISH_DESELECT_ERR", "O ingl\u00eas n\u00e3o pode ser removido dos idiomas selecionados. " +
    		"Os arquivos em ingl\u00eas s\u00e3o sempre instalados." },
    { "S_LANGS_SELECTION_CONFLICT_WARNING", "Alguns dos idiomas selecionados para instala\u00e7\u00e3o " +
    		"n\u00e3o s\u00e3o suportados pelo n\u00edvel superior selecionado no momento. "   +
    		"Os idiomas a seguir ser\u00e3o removidos dos idiomas selecionados: {0}" },

    { "S_INFO_VAR_ASSOC", "Informa\u00e7\u00f5es: A vari\u00e1vel {0} n\u00e3o ser\u00e1 gerada no arquivo de resposta " +
                          "porque ela est\u00e1 associada a {1}, vers\u00e3o {2}." },

    //
    // Install Type Selector Page.
    //
    { "S_INSTALL_TYPE", "Selecione o Tipo de Instala\u00e7\u00e3o" },
    { "S_INSTALL_TYPE_PROMPT", "Que tipo de instala\u00e7\u00e3o voc\u00ea deseja?" },
    { "S_INSTALL_TYPES_PROMPT", "Selecione os tipos de instala\u00e7\u00e3o para esses produtos" },

    { "S_INSTALL_TYPES_COL_COMPNAME",  "Componente Selecionado" },
    { "S_INSTALL_TYPES_COL_DEPMODES",  "Tipo de instala\u00e7\u00e3o" },
    { "S_INSTALL_TYPE_NA",              "N/D" },

    //
    // Install type names
    //
    { "S_TYPICAL", "T\u00edpica" },
    { "S_MINIMAL", "M\u00ednima" },
    { "S_MAXIMUM", "M\u00e1xima" },
    { "S_CUSTOM", "Personalizar" },

    { "S_DEP_MODE_NAME_WITH_SIZE", "{0} ({1})" },
    { "S_DEP_MODE_NAME_WITHOUT_SIZE", "{0}" },
    { "S_VERSION_WITH_BUILD", "{0} (Build {1})" },
    { "S_INCORRECT_BUILD_FORMAT",   "O n\u00famero do build {0} est\u00e1 incorreto. O n\u00famero do " +
                                   "build deve ser um n\u00famero n\u00e3o-negativo." },
    { "S_WARN_BUILD_NUMBER_USE", "Esta \u00e1rea intermedi\u00e1ria n\u00e3o \u00e9 candidata a libera\u00e7\u00e3o. " 
                                +"Se esta for candidata final a libera\u00e7\u00e3o, remova o "
                                +"flag USE_BUILD_NUMBER de oraparam.ini." },  

    // Dependency messages
    { "S_DEP_TITLE", "Depend\u00eancias" },
    { "S_CIRCULAR_DEP", "H\u00e1 uma Depend\u00eancia circular no componente {0}. N\u00e3o \u00e9 poss\u00edvel " +
					"continuar a instala\u00e7\u00e3o." },

    { "S_REQDEP_Q", "Algumas das depend\u00eancias deste produto n\u00e3o se encontram na \u00e1rea intermedi\u00e1ria, "
                  + "mas sim na \u00e1rea de instala\u00e7\u00e3o. Deseja que este produto seja instalado usando "
                  + "essas depend\u00eancias?" },

    { "S_DEP_INVNOT_FOUND",  "N\u00e3o foi poss\u00edvel carregar o invent\u00e1rio de instala\u00e7\u00e3o. N\u00e3o foi poss\u00edvel " +
                             "construir a \u00c1rvore de depend\u00eancias." },

    { "S_DEP_NOT_FOUND",  "N\u00e3o foi poss\u00edvel encontrar todas as depend\u00eancias do componente {0}. " +
    						"Falta o componente {1}." },

    { "S_DEP_SELECTED_ONE_OR_MORE_NOT_FOUND",  "Nem todas as depend\u00eancias do componente {0} foram " +
                                 "encontradas. Um componente selecionado n\u00e3o " +
                                 "foi encontrado {1}."  },
    { "S_DEP_SELECTED_ONE_OR_MORE_NOT_FOUND_ERROR",  "Este componente \u00e9 necess\u00e1rio para uma instala\u00e7\u00e3o bem-sucedida." },
    { "S_DEP_SELECTED_ONE_OR_MORE_NOT_FOUND_WARNING",  "Este componente ser\u00e1 ignorado, mas poder\u00e1 ser necess\u00e1rio para garantir " +
                                                     "uma instala\u00e7\u00e3o adequada." + " "},
    { "S_DEP_NONSELECTED_ONE_OR_MORE_NOT_FOUND",  "Nem todas as depend\u00eancias do componente {0} puderam " +
      "ser encontradas. O componente {1} n\u00e3o foi " +
                                                      "encontrado. Esse \u00e9 um componente opcional que pode ser ignorado na instala\u00e7\u00e3o. "},

    { "S_DEPPATCH_NOT_FOUND", "N\u00e3o foi poss\u00edvel encontrar todas as depend\u00eancias do patch {0}. " +
                              "Falta o patch {1}." },
    { "S_DEPPATCH_NOT_FOUND_IN_PSET", "O patch {0}, que faz parte do conjunto de patches {1}, n\u00e3o foi selecionado para instala\u00e7\u00e3o." },
    { "S_DEPPATCH_NOT_FOUND_IN_PSET_1", "N\u00e3o foi poss\u00edvel encontrar o patch na \u00e1rea intermedi\u00e1ria." },
    //
    { "S_DEP_PATCH_NOT_ADDED1","O patch {0} n\u00e3o foi selecionado para instala\u00e7\u00e3o porque o componente b\u00e1sico n\u00e3o est\u00e1 " +
    				"instalado nem est\u00e1 na \u00e1rea intermedi\u00e1ria." },
    { "S_DEP_PATCH_NOT_ADDED2", "O patch {0} n\u00e3o foi selecionado para instala\u00e7\u00e3o porque {0} j\u00e1 est\u00e1 instalado." },
    { "S_INSTALL_CONTINUE_ERROR", "Instala\u00e7\u00e3o n\u00e3o p\u00f4de continuar pelo(s) seguinte(s) motivo(s). {0}" },
    { "S_DEP_SINGLE_HOME", "{0} \u00e9 um produto com um \u00fanico Oracle Home. Ele j\u00e1 est\u00e1 instalado na " +
                            "localiza\u00e7\u00e3o {1}." },
    { "S_DEP_SINGLE_HOME_DIAGNOSTIC",  "Voc\u00ea pode desinstalar esses produtos ou instal\u00e1-los na mesma " +
                                        "localiza\u00e7\u00e3o dos produtos com um \u00fanico Oracle Home." },
    //
    // Dependency selection page
    //
    { "S_DEPENDENCIES", "Componentes de Produto Dispon\u00edveis" },
    //
    { "S_SHOWALL_DEPS", "Mostrar todos os componentes, inclusive as depend\u00eancias necess\u00e1rias." },
    { "S_REQUIRED_DEPS", "Depend\u00eancias Necess\u00e1rias" },
    //
    { "S_DEP_PROMPT", "A seguir est\u00e3o componentes que voc\u00ea pode instalar como parte de {0}. " +
                      "Quais deles voc\u00ea deseja instalar?" },
    { "S_DEPS_PROMPT", "A seguir est\u00e3o componentes que voc\u00ea pode instalar como parte da sua " +
                       "sele\u00e7\u00e3o. Quais deles voc\u00ea deseja instalar?" },

    { "S_PROD_LOC", "Localiza\u00e7\u00e3o do Produto" },

    { "S_DEP_CONFLICT", "Conflito de Depend\u00eancias" },
    { "S_DEP_SEL_ERROR", "O item n\u00e3o pode ser selecionado. Os n\u00f3s a seguir est\u00e3o conflitantes na " +
                          "sua sele\u00e7\u00e3o: {0}" },
    { "S_DEP_DESEL_ERROR", "O item n\u00e3o pode ser desselecionado. Os n\u00f3s a seguir est\u00e3o conflitantes " +
                            "na sua sele\u00e7\u00e3o: {0}" },
    { "S_DEP_CONFLICT_ERROR", "Os n\u00f3s a seguir est\u00e3o conflitantes na sua sele\u00e7\u00e3o {0}."},
    { "S_DEP_DEINST_ERROR", "Advert\u00eancia: A dessele\u00e7\u00e3o de {0} causar\u00e1 uma desinstala\u00e7\u00e3o deste componente. " +
    						"Caso n\u00e3o deseje que ele seja desinstalado, selecione-o novamente." },
    { "S_DEP_CONFLICT_TITLE", "\u00c1rvore de Depend\u00eancias Conflitantes" },

    { "S_SHOW_TREE", "Mostrar \u00c1rvore" },

    { "S_REQUIRED", " (Todos Obrigat\u00f3rios)" },
    { "S_ONE_OR_MORE", " (Escolher pelo menos um)" },
    { "S_DOWNGRADE", " - downgrade" },
    { "S_IN_INSTALL_AREA", " {0} - Somente na \u00e1rea de instala\u00e7\u00e3o" },

    { "S_RULE_TL_SELECTED", "Sele\u00e7\u00f5es de componente de n\u00edvel superior" },   
    { "S_REQ_RULE_RESTRICT", "Componente sobre a regra obrigat\u00f3ria" },
    { "S_ONE_OR_MORE_RESTRICT", "Somente o componente selecionado na regra um ou mais" },
    { "S_EXACTLY_ONE_RESTRICT", ": Segundo a regra \"tipo espec\u00edfico\""  },
    { "S_ERR_EXACTLY_ONE",  "Mais de um item foi selecionado para um grupo exatamente um" },
    { "S_ERR_EXACTLY_ONE_NONE",  "N\u00e3o foram selecionados itens para um grupo de \"tipo espec\u00edfico\"" },
    { "S_ERR_REQUIRED",  "Nem todos os itens foram selecionados em um grupo obrigat\u00f3rio" },
    { "S_ERR_ONE_OR_MORE",  "Nenhum item foi selecionado em um grupo um ou mais" },
    { "S_CHOOSE_AT_LEAST_ONE"," (Escolher pelo menos um)" },
    { "S_UNKNOWN", " desconhecido" },
    //
    // Patch String
    { "S_PATCH_TO_COMP_DEP", "Um patch s\u00f3 pode depender de outro patch. O patch {0} depende do " + 
    							"componente {1}."  },
    
    
    // Used when a dependent is not found.
    { "S_MISSING_COMP"," Componente Ausente: "  },

    //
    // Pre-requisite Messages
    { "S_FAIL_PREREQ", "O pr\u00e9-requisito do componente {0} falhou." },
    { "S_INVALID_PREREQ", "Houve falha na valida\u00e7\u00e3o que \u00e9 pr\u00e9-requisito para a instala\u00e7\u00e3o de {0}. " +
    						"N\u00e3o \u00e9 poss\u00edvel continuar a instala\u00e7\u00e3o." },
    { "S_IGNORE_PREREQ_FAIL", "Falha de pr\u00e9-requisito ignorada porque o flag IGNORE_PREREQ est\u00e1 definido. " +
    							"A instala\u00e7\u00e3o prosseguir\u00e1" },    
    { "S_INSTVER_ERR", "A \u00e1rea intermedi\u00e1ria precisa do Oracle Universal Installer vers\u00e3o {0} ou mais recente." },
    { "S_INST_INSTVER_ERR", "Alguns dos componentes selecionados n\u00e3o podem ser desinstalados porque eles foram instalados com a vers\u00e3o  {0} do Oracle Universal Installer. Use o Oracle Universal Installer vers\u00e3o {0} ou mais recente para desinstalar esses produtos." }, 

    // Destination strings
    { "S_INVALID_DESTINATION", "O destino {0} n\u00e3o foi adicionado ao mapa de \u00edndice de destinos." },
    { "S_INVALID_OFFSET_TYPE", "O tipo de deslocamento especificado est\u00e1 incorreto." },

    //
    // Context Table Strings
    //
    { "S_CT_CMP_HEADER",      "Componentes" },
    { "S_CT_PATCH",           "Patch" },
    { "S_CT_IS_HEADER",       "Status da Instala\u00e7\u00e3o" },

    // Component state strings
    { "S_CTCMP_NOT_INST",          "N\u00e3o Instalado" },
    { "S_CTCMP_VERSION_INST",      "Instalado (v.{0})" },
    { "S_CTCMP_ALREADY_INST",      "J\u00e1 Instalado" },
    { "S_CTCMP_NEW_INST",          "Nova Instala\u00e7\u00e3o" },
    { "S_CTCMP_REINST",            "Reinstalar" },
    { "S_CTCMP_UPGRADE",           "Upgrade" },
    // Patch state strings
    { "S_CTPATCH_NOT_INST",    "N\u00e3o Instalado" },
    { "S_CTPATCH_VERSION_INST", "v.{0} Instalada" },
    { "S_CTPATCH_ALREADY_INST", "J\u00e1 Instalado" },
    { "S_CTPATCH_NEW_INST",    "Novo Patch" },
    { "S_CTPATCH_REINST",      "Reinstalar" },
 
//
    // Component selection dialog messages
    //
    
    { "S_WARNING_CMP_SEL", "Voc\u00ea selecionou um componente que requer que pelo menos um componente " +
    						"adicional seja selecionado. " + 
					"Deseja que o OUI fa\u00e7a as sele\u00e7\u00f5es para voc\u00ea?"  },
    { "S_WARNING_CMP_DESEL", "Voc\u00ea desselecionou um componente que requer que pelo menos um " +
					"componente adicional seja desselecionado. Deseja que o OUI fa\u00e7a as dessele\u00e7\u00f5es para voc\u00ea?" },
    { "S_ERROR_CMP_DESEL",  "Este \u00e9 um componente obrigat\u00f3rio. Voc\u00ea n\u00e3o pode desselecionar um componente obrigat\u00f3rio." },
    { "S_ERROR_CMP_DESEL_DETAILS",  "Este \u00e9 um componente obrigat\u00f3rio sob as seguintes regras:" },
    { "S_ERROR_PATCH_DESEL",  "Este \u00e9 um patch obrigat\u00f3rio. Voc\u00ea n\u00e3o pode desselecionar um patch obrigat\u00f3rio." },
    { "S_DEPTREE_SEL_DETAILS",  "O(s) componente(s) a seguir ser\u00e1(\u00e3o) selecionado(s):" },
    { "S_DEPTREE_RULE_DETAILS",  "Sob a regra: {0}" },
    { "S_ERROR_PATCHSET_NOCMOPS",  "N\u00e3o h\u00e1 patches que precisem ser aplicados do conjunto de patches {0}."},
    { "S_ERROR_PATCH_NOCMPS",  "Os patches selecionados n\u00e3o podem ser aplicados neste oracle home. " 
       + "Tente instal\u00e1-los em outro oracle home." },
    //
    // Accessible tree messages
    //
    { "S_ACCESS_LEVEL", "n\u00edvel {0}" },
    { "S_ACCESS_ENABLED", "ativado" },
    { "S_ACCESS_DISABLED", "desativado" },
    { "S_ACCESS_OPENED", "aberto" },
    { "S_ACCESS_CLOSED", "fechado" },
    { "S_ACCESS_USER_SELECTED", "selecionado pelo usu\u00e1rio" },
    { "S_ACCESS_SYSTEM_SELECTED", "selecionado pelo sistema" },
    { "S_ACCESS_NOT_SELECTED", "n\u00e3o selecionado" },
    { "S_ACCESS_SUB_COMPS_NOT_SELECTED", "nem todas as depend\u00eancias selecionadas" },

    //
    // Details/Hide Details Locations Screen
    //
    { "S_SHOW_DETAILS", "Mostrar Detalhe&s" },
    { "S_HIDE_DETAILS", "Ocultar Detal&hes" },
    { "S_PROD_HOME", "Localiza\u00e7\u00e3o do Produto: {0}" },
    { "S_PATH_EMPTY", "Especificado caminho vazio." },
    { "S_PROD_HOME_ORACLE",  "A localiza\u00e7\u00e3o do produto {0} n\u00e3o est\u00e1 na localiza\u00e7\u00e3o do oracle home {1}." },
    { "S_PATH_PERM", "N\u00e3o foi poss\u00edvel criar o diret\u00f3rio {0}. Ou voc\u00ea talvez n\u00e3o tenha " + 
                     "a permiss\u00e3o apropriada para criar o diret\u00f3rio, ou ent\u00e3o n\u00e3o " + 
                     "h\u00e1 espa\u00e7o restante no volume." },
    { "S_PATH_INVALID", "O caminho que voc\u00ea especificou \u00e9 inv\u00e1lido."},
    //
    // Multi-Homes page
    //
    { "S_COMPS_TO_INSTALL", "Localiza\u00e7\u00e3o dos Componentes" },
    { "S_COMPS_TO_INSTALL_PROMPT", "Voc\u00ea pode alterar as localiza\u00e7\u00f5es de destino para " + 
    								"componentes N\u00e3o-Oracle Home: " },
    { "S_SHOW_ALL_COMPS", "Mostrar todos os componentes que ser\u00e3o instalados" },
    { "S_NEW_INSTALL", "Novas Instala\u00e7\u00f5es" },
    { "S_UPGRADES", "Upgrades" },
    { "S_DOWNGRADES", "Downgrades" },
    { "S_REINSTALL", "Reinstala\u00e7\u00f5es" },
    { "S_DEINSTALL", "Desinstala\u00e7\u00f5es" },
    { "S_INMACHINE", "J\u00e1 Instalado" },
    { "S_PRODUCTS", " ({0} produtos)" },
    { "S_PRODUCT", " (1 produto)" },

    //
    // Language abbreviations
    //
    { "S_LANGUAGE_en",      "Ingl\u00eas" },
    { "S_LANGUAGE_fr",      "Franc\u00eas" },
    { "S_LANGUAGE_ar",      "\u00c1rabe" },
    { "S_LANGUAGE_bn",      "Bengali" },
    { "S_LANGUAGE_pt_BR",   "Portugu\u00eas do Brasil" },
    { "S_LANGUAGE_bg",      "B\u00falgaro" },
    { "S_LANGUAGE_fr_CA",   "Franc\u00eas Canadense" },
    { "S_LANGUAGE_ca",      "Catal\u00e3o" },
    { "S_LANGUAGE_hr",      "Croata" },
    { "S_LANGUAGE_cs",      "Tcheco" },
    { "S_LANGUAGE_da",      "Dinamarqu\u00eas" },
    { "S_LANGUAGE_nl",      "Holand\u00eas" },
    { "S_LANGUAGE_ar_EG",   "Eg\u00edpcio" },
    { "S_LANGUAGE_en_GB",   "Ingl\u00eas (Reino Unido)" },
    { "S_LANGUAGE_et",      "Estoniano" },
    { "S_LANGUAGE_fi",      "Finland\u00eas" },
    { "S_LANGUAGE_de",      "Alem\u00e3o" },
    { "S_LANGUAGE_el",      "Grego" },
    { "S_LANGUAGE_iw",      "Hebraico" },
    { "S_LANGUAGE_hu",      "H\u00fangaro" },
    { "S_LANGUAGE_is",      "Island\u00eas" },
    { "S_LANGUAGE_in",      "Indon\u00e9sio" },
    { "S_LANGUAGE_id",      "Indon\u00e9sio" },
    { "S_LANGUAGE_it",      "Italiano" },
    { "S_LANGUAGE_ja",      "Japon\u00eas" },
    { "S_LANGUAGE_ko",      "Coreano" },
    { "S_LANGUAGE_es",      "Espanhol Latino-americano" },
    { "S_LANGUAGE_lv",      "Let\u00e3o" },
    { "S_LANGUAGE_lt",      "Lituano" },
    { "S_LANGUAGE_ms",      "Malaio" },
    { "S_LANGUAGE_es_MX",   "Espanhol do M\u00e9xico" },
    { "S_LANGUAGE_no",      "Noruegu\u00eas" },
    { "S_LANGUAGE_pl",      "Polon\u00eas" },
    { "S_LANGUAGE_pt",      "Portugu\u00eas" },
    { "S_LANGUAGE_ro",      "Romeno" },
    { "S_LANGUAGE_ru",      "Russo" },
    { "S_LANGUAGE_zh_CN",   "Chin\u00eas Simplificado" },
    { "S_LANGUAGE_sk",      "Eslovaco" },
    { "S_LANGUAGE_sl",      "Esloveno" },
    { "S_LANGUAGE_es_ES",   "Espanhol" },
    { "S_LANGUAGE_sv",      "Sueco" },
    { "S_LANGUAGE_th",      "Tailand\u00eas" },
    { "S_LANGUAGE_zh_TW",   "Chin\u00eas Tradicional" },
    { "S_LANGUAGE_tr",      "Turco" },
    { "S_LANGUAGE_uk",      "Ucraniano" },
    { "S_LANGUAGE_vi",      "Vietnamita" },

    //
    // Miscellaneous strings
    //
    { "S_DEP_PROG_MSG", "Analisando Depend\u00eancias" },
    { "S_DEP_IT_PROG_MSG", "Configurando tipos de Instala\u00e7\u00e3o" },
    { "S_PREREQ_PROG_MSG", "Executando pr\u00e9-requisitos " },
    { "S_COMP_LOAD_PROG_MSG", "Carregando {0}" },
    { "S_CONTEXT_LOAD_PROG_MSG", "Carregando di\u00e1logos para {0}" },
    { "S_INTERVIEW_PROG_MSG", "Processando {0}" },

    //
    // Summary Page Strings
    //
    { "S_SUMMARY", "Resumo" },
    { "S_SUMMARY_TREE_GS", "Defini\u00e7\u00f5es Globais" },
    { "S_SUMMARY_INFO_STAGE", "Origem: {0}" },
    { "S_SUMMARY_INFO_OH", "Oracle Home: {0} ({1})" },
    { "S_SUMMARY_INFO_APPLTOP", "APPL_TOP: {0} ({1})" },
    { "S_SUMMARY_INFO_IT", "Tipo de Instala\u00e7\u00e3o: {0}" },
    { "S_SUMMARY_TREE_SPACE", "Requisitos de Espa\u00e7o" },
    { "S_SUMMARY_INFO_SPACE", "{0} Exigido {1} : Dispon\u00edvel {2}" },
    { "S_SUMMARY_INFO_SPACE2", "{0} Exigido {1} (inclui {2} tempor\u00e1rio) : Dispon\u00edvel {3}" },
    { "S_SUMMARY_INFO_SPACE3", "{0} Obrigat\u00f3rio {1} (somente como espa\u00e7o tempor\u00e1rio) : Dispon\u00edvel {3}" },    
    { "S_CLUSTER_SUMMARY_INFO_SPACE", "{0}: Necess\u00e1rio {1} : Dispon\u00edvel {2}" },    
    { "S_SUMMARY_TREE_LANG", "Idiomas do Produto" },
    { "S_SUMMARY_CLUSTER_NODES",  "N\u00f3s de Cluster" },

    { "S_SUMMARY_DISK_FULL", "Talvez voc\u00ea n\u00e3o tenha espa\u00e7o na sua unidade para uma " + 
    						"instala\u00e7\u00e3o bem-sucedida. Deseja continuar?"  },
    { "S_SUMMARY_NODES_INFO",  "Nome do N\u00f3: {0}" },
    { "S_INVENTORY_ERROR", "Problema ao salvar invent\u00e1rio. Instala\u00e7\u00e3o n\u00e3o pode continuar." },
    { "S_INV_DISK_FULL", "Talvez voc\u00ea n\u00e3o tenha espa\u00e7o para gravar para o invent\u00e1rio {0}." +
    					" Ainda deseja continuar?" },
    { "S_DISK_FULL", "Talvez voc\u00ea n\u00e3o tenha espa\u00e7o para gravar para {0}. " +
                          "Crie mais espa\u00e7o neste local e tente novamente." },
    { "S_INSTALL_HEADING", "Instalar" },
    { "S_CANCEL_PROMPT", "Se voc\u00ea deseja interromper a instala\u00e7\u00e3o, clique em \"Cancelar\"" },
    { "S_LOG_LOC_PROMPT", "Voc\u00ea pode encontrar um registro desta sess\u00e3o de instala\u00e7\u00e3o em:\n {0}" },
    { "S_READMES", "Documenta\u00e7\u00e3o" },
    { "S_CONFIG_PROMPT", "Para acionar uma ferramenta de configura\u00e7\u00e3o, selecione o item apropriado nas " + 
    						"caixas de listagem abaixo e clique duas vezes ou pressione a barra de Espa\u00e7o." },
    { "S_README_PROMPT", "Para ver um arquivo readme, selecione o item apropriado nas caixas de listagem " +
                         "abaixo e clique duas vezes, ou pressione a barra de Espa\u00e7o." },
    { "S_README_LABEL", "Arquivos de Documenta\u00e7\u00e3o:" },
    { "S_CONFIG_LABEL", "Assistentes de Configura\u00e7\u00e3o:" },
    { "S_CLICK_DONE", "Clique em \"Conclu\u00eddo\" quando voc\u00ea terminar." },
    { "S_ERR_FILE_NOT_FOUND", "N\u00e3o foi poss\u00edvel encontrar arquivo" },
    { "S_ERR_EXEC_README", "Erro ao executar {0}. Isso pode acontecer se o execut\u00e1vel n\u00e3o estiver " +
                            "no CAMINHO. Gostaria de informar um execut\u00e1vel para exibir o README?"},
    { "S_ERR_EXEC_README1", "Erro ao executar {0}. Verifique o execut\u00e1vel informado e tente outra vez."},
    { "S_README_TITLE", "Notas da Vers\u00e3o" },
    { "S_SPECIFY_VIEWER_TITLE", "Especificar Visualizador" },
    { "S_README_VIEWER", "Informe o execut\u00e1vel para ver o arquivo \"{0}\":" },
    { "S_PREDEF_INSTALL", "Instala\u00e7\u00e3o Predefinida" },
    { "S_README_LOG", "Gerando README com o comando {0}." },
    { "S_EXIT_SINGLE_CONFIG_PROMT", "Deseja que o OUI acione o produto a seguir para voc\u00ea?" },
    { "S_EXIT_MULTIPLE_CONFIG_PROMT", "Selecione um produto a ser acionado:" },
    { "S_EXIT_CONFIG_TITLE", "Di\u00e1logo de Acionamento de Produto" },
    { "S_OPT_TOOLS", "Assistentes de Configura\u00e7\u00e3o Opcionais" },
    { "S_TOOLTYPE_RECOMMENDED", "Recomendado" },
    { "S_TOOLTYPE_OPTIONAL", "Opcional" },
    { "S_CONFIG_TOOLS", "Assistentes de Configura\u00e7\u00e3o" },
    { "S_TOOL_NAME", "Nome da Ferramenta" },
    { "S_STATUS", "Status" },
    { "S_TOOL_TYPE", "Tipo" },
    { "S_TOOL_PROMPT", "Os seguintes assistentes de configura\u00e7\u00e3o ir\u00e3o configurar e iniciar os " + 
                        "componentes selecionados anteriormente." },
    { "S_REQ_TOOL_LABEL", "A execu\u00e7\u00e3o destes assistentes deve ser bem-sucedida para que a " + 
                           "instala\u00e7\u00e3o possa ser conclu\u00edda." },
    { "S_OPT_TOOL_LABEL", "Estes assistentes s\u00e3o opcionais.\n \u00c9 recomendado, " + 
                          "embora n\u00e3o obrigat\u00f3rio, que a execu\u00e7\u00e3o dos assistentes seja " + 
                          "bem-sucedida." },
    { "S_TOOL_RUNNING", "Executando ''{0}''" },
    { "S_PENDING", "pendente..." },
    { "S_FAILED", "falha (consulte detalhes...)" },
    { "S_SUCCEEDED", "Bem-sucedido" },
    { "S_INPROGRESS", "em andamento..." },
    { "S_WAITING", "aguardando que {0} tenha \u00eaxito..." },
    { "S_CANCELED", "cancelado" },
    { "S_SKIPPED", "Ignorado" },
    { "S_NO_OUTPUT", "N\u00e3o h\u00e1 sa\u00edda dispon\u00edvel para este assistente de configura\u00e7\u00e3o." },
    { "S_GENERIC_DETAILS_LABEL", "Detalhes (consulte o log completo em {0}):" },
    { "S_ERR_SPAWN_CMD", "O nome especificado n\u00e3o \u00e9 reconhecido como um comando\ninterno ou " + 
                         "externo, programa oper\u00e1vel ou arquivo batch.\n"},
    { "S_ERR_SPAWN_PATH", "O sistema n\u00e3o consegue encontrar o caminho especificado.\n"},
    { "S_ERR_SPAWN_DIR", "O nome do diret\u00f3rio \u00e9 inv\u00e1lido.\n"},
    { "S_ERR_SPAWN_EXE", "O sistema n\u00e3o consegue executar o programa especificado.\n"},
    
    { "S_WARNING_FAILED_RECOMMENDED_TOOLS", "Alguns dos assistentes de configura\u00e7\u00e3o falharam. " + 
    		"\u00c9 altamente recomend\u00e1vel que voc\u00ea tente executar os assistentes de " + 
    		"configura\u00e7\u00e3o novamente neste momento. Se nenhum assistente \"Recomendado\" " +
    		"for executado com \u00eaxito, o sistema n\u00e3o ser\u00e1 configurado corretamente. " + 
    		"Selecione os assistentes que falharam e clique no bot\u00e3o 'Repetir' para " + 
    		"execut\u00e1-los novamente." },
    { "S_WARNING_FAILED_OPTIONAL_TOOLS" , "Alguns dos assistentes de configura\u00e7\u00e3o falharam. " + 
    		"Entretanto, s\u00e3o assistentes opcionais e, por isso, n\u00e3o " +
    		"s\u00e3o necess\u00e1rios para a correta configura\u00e7\u00e3o do sistema. Se desejar " + 
    		"execut\u00e1-los novamente, selecione os assistentes que falharam e clique no " +
    		"bot\u00e3o 'Repetir'."},
    { "S_WARNING_SKIPPED_RECOMMENDED_TOOLS", "Alguns dos assistentes de configura\u00e7\u00e3o " +
    		"foram ignorados. Recomendamos expressamente que voc\u00ea repita os assistentes de" +
    		" configura\u00e7\u00e3o neste momento. Se voc\u00ea n\u00e3o executar com sucesso " +
    		"nenhum assistente \"Recomendado\",  seu sistema n\u00e3o ser\u00e1 configurado " +
    		"corretamente. Selecione os assistentes ignorados e clique no bot\u00e3o 'Repetir' " +
    		"para tentar execut\u00e1-los novamente." },
    { "S_WARNING_SKIPPED_OPTIONAL_TOOLS" , "Alguns dos assistentes de configura\u00e7\u00e3o " +
    		"foram ignorados. Mas eles s\u00e3o assistentes opcionais; portanto, n\u00e3o s\u00e3o " +
    		"obrigat\u00f3rios para a configura\u00e7\u00e3o correta do seu sistema. " +
    		"Se quiser tentar executar esses assistentes outra vez, selecione os assistentes " +
    		"ignorados e clique no bot\u00e3o 'Repetir'." },
    { "S_WARNING_STOP_RECOMMENDED_TOOL", "O assistente que voc\u00ea est\u00e1 tentando " +
    		"interromper \u00e9 um assistente \"Recomendado\". Se voc\u00ea n\u00e3o executar " +
    		"com sucesso nenhum assistente \"Recomendado\", seu sistema n\u00e3o ser\u00e1 " +
    		"configurado corretamente.\n Deseja prosseguir?"},
    { "S_WARNING_STOP_OPTIONAL_TOOL", "Tem certeza de que deseja interromper a execu\u00e7\u00e3o " +
    		"dos assistentes de configura\u00e7\u00e3o?"},
    { "S_WARNING_RUN_RECOMMENDED_TOOLS", "Um ou mais assistentes de configura\u00e7\u00e3o " +
    		"\"Recomendados\" n\u00e3o foram conclu\u00eddos com \u00eaxito. A execu\u00e7\u00e3o " +
    		"malsucedida de um assistente \"Recomendado\" significa que o sistema n\u00e3o ser\u00e1 " +
    		"configurado corretamente. Uma lista dos assistentes que devem ser executados " +
    		"\u00e9 gerada no log da sess\u00e3o, localizado em:\n{0}"},
    { "S_WARNING_RUN_OPTIONAL_TOOLS", "Um ou mais assistentes de configura\u00e7\u00e3o n\u00e3o " +
    		"foram conclu\u00eddos com \u00eaxito. No entanto, eles s\u00e3o opcionais e, por isso, " +
    		"n\u00e3o s\u00e3o necess\u00e1rios para a correta configura\u00e7\u00e3o do sistema. " +
    		"Uma lista dos assistentes de configura\u00e7\u00e3o que devem ser executados \u00e9 " +
    		"gerada no log desta sess\u00e3o, localizado em:\n{0}"},
    { "S_ERROR_PARSING_CONFIGTOOLS_LOG", 
    		"Erro ao fazer parse de configtools.xml. Se esse arquivo j\u00e1 existir, o conte\u00fado ser\u00e1 sobregravado pelo novo log" },
    { "S_ERROR_SEARCH_COMP", 
    	"Erro ao procurar componente correspondente em configtools.xml" },
    { "S_ERROR_WRITTING_CONFIGTOOLS_LOG", 
		"Erro ao gravar logs da ferramenta de configura\u00e7\u00e3o em {0}." },

    { "S_END_SESSION", "Fim da {0}" },
    { "S_DEF_ENDMSG", "Voc\u00ea chegou ao final desta sess\u00e3o de instala\u00e7\u00e3o." },
    { "S_RELEASE_INFO", "Informa\u00e7\u00f5es da &Release..." },
    // Lowercase
    { "S_INSTALLATION", "instala\u00e7\u00e3o" },
    // Uppercase
    { "S_INSTALLATION_CAP", "Instala\u00e7\u00e3o" },
    // Lowercase
    { "S_CLONING", "clonagem" },
    // Uppercase
    { "S_CLONING_CAP", "Clonagem" },
    { "S_SESSION_SUCCESS", "A {0} de {1} foi bem-sucedida." },
    { "S_SESSION_SUCCESS_MINUS_OPTTOOLS", "A {0} de {1} foi bem-sucedida, " +
                          "mas alguns assistentes de configura\u00e7\u00e3o opcionais falharam ou foram cancelados."  },
    { "S_SESSION_FAILURE", "A {0} de {1} n\u00e3o foi bem-sucedida." },
    { "S_SEL_PRODS", "Produtos Selecionados" },
    { "S_REMINDER_LABEL", "Lembre-se de que..." },
    { "S_WAIT_ON_CANCEL", "Aguarde um estado seguro para cancelar" },
    { "S_TOOL_BTN_DESC", "Clique no bot\u00e3o Assistentes de Configura\u00e7\u00e3o para acionar " +
                         "outros assistentes de configura\u00e7\u00e3o." },
    { "S_REL_BTN_DESC", "Clique no bot\u00e3o Informa\u00e7\u00f5es da Release para exibir " +
                        "informa\u00e7\u00f5es sobre a release atual." },
    { "S_EXIT_DESC", "Ao Sair" },
    { "S_REG_BTN_DESC", "Selecione o bot\u00e3o Defini\u00e7\u00f5es de Registro para se inscrever a fim de obter " +
                        "avisos futuros sobre atualiza\u00e7\u00f5es." },
    { "S_REG_SETTINGS", "Defini\u00e7\u00f5es de Registro" },
    { "S_CHK_PATCHES_UPDATES", "Verificar patches e upgrades" },
    { "S_UPDATE_INFO", "Carregar informa\u00e7\u00f5es de produtos para o suporte Oracle em..." },
    { "S_OPTIONAL_CONFIG_TOOLS", "Assistentes de Configura\u00e7\u00e3o Opcionais" },

    //Accessible Name to Wizard Page
    { "S_WIZARD_PAGE_ACCESSIBLE_NAME", "{0} P\u00e1gina" },
    
    //Silent Installation error
    { "S_SILENT_VAR_NOT_SET", "Os valores para as vari\u00e1veis a seguir n\u00e3o puderam ser obtidos da linha " + 
                              "de comandos ou arquivo(s) de resposta: \n  {0} \n" +
                              "A instala\u00e7\u00e3o silenciosa n\u00e3o pode continuar."},
    { "S_SILENT_INSTALL_FAILURE", "Esta instala\u00e7\u00e3o silenciosa foi malsucedida." },
    { "S_SILENT_INSTALL_DETAILS", "Verifique {0} para obter mais detalhes."  },
    { "S_SILENT_DEINSTALL_FAILURE", "Esta desinstala\u00e7\u00e3o silenciosa n\u00e3o foi bem-sucedida." },
    { "S_SILENT_DEINSTALL_SUCCESS", "Esta desinstala\u00e7\u00e3o silenciosa foi bem-sucedida." },

 
    //
    // Component Information Dialog
    //
    { "S_PROD_INFO_LABEL", "Informa\u00e7\u00f5es sobre Produto" },
    { "S_PROD_NAME_LABEL", "Nome do Produto: {0}" },
    { "S_VERSION_LABEL", "Vers\u00e3o: {0}" },
    { "S_LOCATION_LABEL", "Local: {0}" },
    { "S_DESCRIPTION_LABEL", "Descri\u00e7\u00e3o:\n{0}" },
    { "S_INSTALL_TYPE_INFO_LABEL", "Informa\u00e7\u00f5es sobre Tipo de Informa\u00e7\u00e3o" },
    { "S_INSTALL_TYPE_LABEL", "Tipo de Instala\u00e7\u00e3o: {0}" },

    //
    // Installed products tree
    //
    { "S_INVENTORY",  "Invent\u00e1rio" },
    { "S_INST_PRODS_PROMPT", "Voc\u00ea tem os seguintes produtos Oracle instalados:" },
    { "S_REM_PRODS_PROMPT", "Se voc\u00ea deseja remover programas Oracle, marque os itens e " +
                            "clique em \"Remover\"." },
    { "S_NO_REM_PRODS_PROMPT", "N\u00e3o \u00e9 poss\u00edvel desinstalar agora. " +
                               "Para obter mais informa\u00e7\u00f5es, clique em \"Ajuda\"." },
    { "S_INDEP_PRODS_LABEL",  "Produtos Independentes" },
    { "S_NO_INST_PRODS_PROMPT", "N\u00e3o h\u00e1 produtos instalados." },
    { "S_ADD_HOME_PROMPT", "Para ver produtos de um home existente que n\u00e3o esteja listado, " +
                           "clique em \"Mostrar Home\"." },
    { "S_ORACLE_HOMES_LABEL", "Oracle Homes" },
    { "S_APPLTOPS_LABEL", "APPL_TOPs" },
    { "S_SHOW_EMPTY_HOMES", "Mostra homes vazios." },

    //
    // This section is for the inventory panel.
    //
    { "S_INV_PROD_INFO_LABEL", "Informa\u00e7\u00f5es sobre Produto" },
    { "S_INV_LOCATION_LABEL", "Local:" },

    //
    // Accessbility keys and containers.
    //
    { "S_ACCESS_BUTTON_CHECKED", "Marcado" },
    { "S_ACCESS_BUTTON_UNCHECKED", "Desmarcado" },

    { "S_REMOVE",  "Remover" },
    { "S_CONFIRMATION",  "Confirma\u00e7\u00e3o" },
    { "S_CONF_REMOVE_PROMPT",  "Tem certeza de que deseja desinstalar os produtos a seguir e seus " +
                               "componentes dependentes? "  },
    { "S_HOMES_TO_REMOVE_NODE",  "Homes a serem removidos" },
    { "S_CONF_REMOVE_CANCEL_PROMPT",  "Deseja realmente interromper a desinstala\u00e7\u00e3o?"  },

    { "S_PRODHOME_LABEL",  "Localiza\u00e7\u00e3o do Destino {0}: " },
    { "S_LOC_PLACEHOLDER",  "a localiza\u00e7\u00e3o do produto est\u00e1 aqui" },
    { "S_AVAIL_DS_STATIC_LABEL",  "Espa\u00e7o em Disco Dispon\u00edvel em {0}: " },
    { "S_AVAIL_DS_LABEL",  "Espa\u00e7o em Disco Dispon\u00edvel em: " },
    { "S_TOTAL_REQ_LABEL",  "Espa\u00e7o em Disco Total Necess\u00e1rio: " },
    { "S_REQ_DS_STATIC_LABEL",  "Espa\u00e7o em Disco Necess\u00e1rio para {0}: " },
    { "S_NOT_ENOUGH_SPACE",  "Espa\u00e7o em disco insuficiente!" },
    
    { "S_SHOW_ALL_DRIVES",  "Mostrar todos os volumes dispon\u00edveis" },
    { "S_GB",  "{0}GB" },
    { "S_MB",  "{0}MB" },
    { "S_KB",  "{0}KB" },


    //
    // This section is for the synchronization panel.
    //
    { "S_SYNCH_HOMES",  "Sincronizando lista de diret\u00f3rios homes." },
    { "S_SYNCH_COMPS",  "Sincronizando componentes no diret\u00f3rio home: {0}:" },
    { "S_SYNCH_COMP",  "Sincronizando componente: {0}"},
    { "S_SYNCH_LIBS",  "Sincronizando bibliotecas no diret\u00f3rio home: {0}" },
    { "S_SYNCH_LIB",  "Sincronizando biblioteca: {0}"},
    { "S_ERROR_SYNCH_COMP",  "Erro ao sincronizar componente {0} : {1}"},
    { "S_SYNCH_INVENTORY_WAIT",  "Sincronizando invent\u00e1rio. Aguarde..."},
    { "S_ERROR_SYNCH_PERMISSION",  "N\u00e3o foi poss\u00edvel sincronizar home {0}. N\u00e3o h\u00e1 " +
    				"permiss\u00f5es suficientes para gravar no diret\u00f3rio: {1}."},
    
    //
    // These are for the install phases.
    //
    { "S_DEINST_PENDING",  "Desinstala\u00e7\u00e3o pendente..." },
    { "S_INST_PENDING",  "Instala\u00e7\u00e3o pendente..." },
    { "S_LINK_PENDING",  "V\u00ednculo pendente..." },
    { "S_INSTPHASE2_PENDING", "Instala\u00e7\u00e3o pendente..." },
    { "S_POSTINSTALL_PENDING", "Configura\u00e7\u00e3o pendente..." },
    { "S_DEINSTALLING",  "Desinstalando {0}" },
    { "S_INSTALLING",  "Copiando arquivos para {0}" },
    { "S_LINKING",  "Vinculando {0}" },
    { "S_SETTING_UP", "Configurando {0}"},
    { "S_DEINST_INPROG",  "Desinstala\u00e7\u00e3o em andamento" },
    { "S_INST_INPROG",  "Instala\u00e7\u00e3o em andamento" },
    { "S_LINK_INPROG",  "Vincula\u00e7\u00e3o em andamento" },
    { "S_INSTPHASE2_INPROG", "Configura\u00e7\u00e3o em andamento" },
    { "S_DEINST_SUCCESS",  "Desinstala\u00e7\u00e3o bem-sucedida" },
    { "S_INST_SUCCESS",  "C\u00f3pia bem-sucedida" },
    { "S_LINK_SUCCESS",  "V\u00ednculo bem-sucedido" },
    { "S_INSTPHASE2_SUCCESS",  "Configura\u00e7\u00e3o bem-sucedida" },
    { "S_COPY_INPROG",  "C\u00f3pia de arquivos em andamento" },
    { "S_PERCENT_DONE",  "% Conclu\u00eddo." },
    { "S_END_INSTALL_PHASES",  "Fim das fases de instala\u00e7\u00e3o." },
    


    //
    // Directory browse dialog
    //
    { "S_DIR_BROWSE",  "Escolha um Diret\u00f3rio" },
    { "S_DIR_BROWSE_PROMPT",  "Escolha uma localiza\u00e7\u00e3o de diret\u00f3rio para {0}:" },

    //
    // These are part of the about dialog box.
    { "S_ABOUT_DIALOG_TITLE",  "Sobre o Oracle Universal Installer" },
    { "S_OUI_NAME",  "Oracle Universal Installer" },
    { "S_OUI_VERSION_PRODUCTION",  "Vers\u00e3o {0}" },
    { "S_OUI_VERSION",  "Vers\u00e3o {0} {1}" },
    { "S_BY_LINE",  "enviado para voc\u00ea por..." },
    { "S_COPYRIGHT",  "Copyright \u00bb 1999, 2003, Oracle. Todos os direitos reservados." },

    //
    // These are related to exit
    //
    { "S_EXIT_CONFIRM_PROMPT",  "Voc\u00ea realmente deseja sair?" },
    { "S_EXIT_TITLE",  "Sair" },

    //
    // Hints for the error dialog buttons.
    //
    { "S_HELP_HINT",  "Clique em Ajuda para obter mais informa\u00e7\u00f5es." },
    { "S_RETRY_HINT",  "Clique em Repetir para tentar novamente." },
    { "S_CONTINUE_HINT",  "Clique em Continuar para usar o valor default e prosseguir." },
    { "S_IGNORE_HINT",  "Clique em Ignorar para ignorar este erro e prosseguir." },
    { "S_PROPAGATE_HINT",  "Clique em Propagar para propagar este erro." },
    { "S_CANCEL_HINT", "Clique em Cancelar para interromper esta instala\u00e7\u00e3o."},
    { "S_OK_HINT",  "Clique em OK para finalizar esta instala\u00e7\u00e3o." },
    { "S_OK_CONTINUE_HINT",  "Clique em OK para continuar." },

    //
    // Different prompts for different radio buttons in the cancel installation dialog.
    //
    { "S_CANCEL_ALL_WARNING",  "Isto interromper\u00e1 a instala\u00e7\u00e3o de todos os produtos. Tem certeza de que " +
                               "deseja interromper a instala\u00e7\u00e3o?"  },
    { "S_CANCEL_ALL",  "Interromper a in&stala\u00e7\u00e3o de todos os produtos." },
    { "S_CANCEL_THIS",  "In&terromper a instala\u00e7\u00e3o somente deste componente." },
    { "S_DONT_CANCEL",  "N\u00e3o cancelar. Retornar \u00e0 sess\u00e3o &do Installer." },

    //
    // Predefined installation dialog.
    //
    { "S_DRIVER",  "Instala\u00e7\u00e3o Autom\u00e1tica" },
    { "S_DRIVER_PROMPT",  "Para utilizar um conjunto de instala\u00e7\u00f5es predefinidas, digite no " +
                          "caminho completo ou clique em \"Procurar\":" },
    { "S_DRIVER_PROMPT_STATIC",  "O OUI est\u00e1 usando esta instala\u00e7\u00e3o predefinida: "} ,
    { "S_MULTI_DISK_PROMPT",  "Insira o disco {0} {1} na unidade de disco ou especifique uma " + 
                              "localiza\u00e7\u00e3o alternativa." },
    { "S_MULTI_DISK_TITLE",  "Localiza\u00e7\u00e3o do Disco" },
    { "S_MULTI_DISK_BROWSE_PROMPT",  "Especifique o diret\u00f3rio contendo {0} o disco {1}:" },
    
    //
    // Deinstall input dialog.
    //
    { "S_DEINSTALL_DLG_TITLE",  "Desinstalar Entrada" },
    { "S_DEINSTALL_PROMPT", 
                "O valor a seguir \u00e9 necess\u00e1rio para desinstalar este produto. Informe o valor e " + 
                              "clique em OK para continuar." },

  
    //
    // Custom Install Tree strings.
    //
    { "S_TRUE", "verdadeiro" },
    { "S_FALSE", "falso" },

    // 
    // Miscellaneous strings.
    //
    {"S_INFORMATION_SHORTFORM"," &i "}, // This is intentionally one blank on each side.
    { "S_INFORMATION", "Informa\u00e7\u00f5es" },
    { "S_YOUR_PRODUCT", "seu produto" }, 
    { "S_SEL_PRODUCT", "produto selecionado" },
    { "S_NOT_AVAIL", "N\u00e3o Dispon\u00edvel" },
    { "S_NOT_APPLICABLE", "N/D" },
    { "S_ERROR", "Erro" },
    { "S_WARNING", "Advert\u00eancia" },
    { "S_CAUTION", "Cuidado" },
    { "S_RESULTS", "Resultados" },

    { "S_ERR_INTERVIEW", "Ocorreu um erro durante a entrevista para o componente: {0}" },
    { "S_ERR_LOAD_FILE","N\u00e3o h\u00e1 {0} para este produto" },
    { "S_ERR_READ_FILE","Erro encontrado ao ler o arquivo de licen\u00e7a {0} para este " + 
                         "produto."},
    { "S_XCPT_BAD_URL",  "Exce\u00e7\u00e3o de URL Incorreto: " },
    { "S_XCPT_UNEXPECTED_EOF",  "EOF N\u00e3o Esperado" },

    { "S_ABNORMAL_TERMINATION_TITLE", "T\u00e9rmino Anormal de Programa" },
    { "S_ABNORMAL_TERMINATION_MSG", "T\u00e9rmino anormal de programa. Ocorreu um erro interno." },
    { "S_CALL_SUPPORT", "Forne\u00e7a os seguintes arquivos ao Suporte T\u00e9cnico Oracle : \n\n\"{0}\"\n\"{1}\"\n\"{2}\"" } ,

    // Install Licensing
    { "S_LICENSE_TITLE",  "Acordo de Licenciamento Oracle" },
    { "S_LICENSE_DESCRIPTION",  "Lei o seguinte Acordo de Licenciamento" },
    { "S_LICENSE_ACCEPT_BUTTON", "&Aceito os Termos da Licen\u00e7a e as Restri\u00e7\u00f5es de Exporta\u00e7\u00e3o" },
    { "S_LICENSE_CANCEL_BUTTON",  "&N\u00e3o Aceito" },

    // Prompt buttons for dialogs.
    { "S_OK_BUTTON",  "OK" },
    { "S_CANCEL_BUTTON", "Cancelar"},
    { "S_CLOSE_BUTTON",  "Fe&char" },
    { "S_DONE_BUTTON", "Conclu\u00ed&do" },
    { "S_YES_BUTTON", "&Sim" },
    { "S_NO_BUTTON", "&N\u00e3o" },
    { "S_EXIT_BUTTON",  "S&air" },
    { "S_HELP_BUTTON",  "Aj&uda" },
    { "S_HELP_NAV_BUTTON",  "Aj&uda" },
    { "S_ABOUT_BUTTON",  "Sobre o &Oracle Universal Installer..." },
    { "S_DEINSTALL_BUTTON", "&Desinstalar Produtos..." },
    { "S_INVENTORY_BUTTON", "&Produtos Instalados... " }, 
    { "S_PREVIOUS_BUTTON", "    &Voltar" },
    { "S_NEXT_BUTTON", "&Pr\u00f3ximo" },
    { "S_INSTALL_BUTTON", "&Instalar" },
    { "S_NEW_SESSION_BUTTON", "Pr\u00f3xima I&nstala\u00e7\u00e3o" },
    { "S_BROWSE_BUTTON",   "  &Procurar...  " },
    { "S_FROM_BROWSE_BUTTON",   "  P&rocurar...  " },
    { "S_TO_BROWSE_BUTTON",   "  Pro&curar...  " },
    { "S_REMOVE_BUTTON",  "&Remover..." },
    { "S_SAVE_AS_TITLE",   "Salvar Como..." },
    { "S_SAVE_AS_BUTTON",   "&Salvar como..." },
    { "S_CHANGE_LOC_BUTTON",   "Alterar Lo&caliza\u00e7\u00e3o..."   },
    { "S_LANGUAGES_BUTTON", "&Idiomas..." },
    { "S_CHANGE_LANGUAGES_BUTTON", "&Idiomas do Produto..." },
    { "S_RETRY_BUTTON",  "&Repetir"  },
    { "S_CONTINUE_BUTTON",  "&Continuar"  },
    { "S_PROPAGATE_BUTTON", "Propagar" },
    { "S_IGNORE_BUTTON", "&Ignorar" },
    { "S_RUN_BUTTON", "  &Repetir" },
    { "S_DETAILS_BUTTON", "&Detalhes..." },
    { "S_ADD_OHOME_BUTTON", "Mo&strar Home..." },
    { "S_PICKAPP_BUTTON",  "E&specificar visualizador..."  },
    { "S_STOP_BUTTON", "  &Interromper" },
    { "S_STOP_INSTALL_BUTTON", "Interromper in&stala\u00e7\u00e3o..." },

    { "S_LOG_INV_TITLE", "Conte\u00fado do invent\u00e1rio de ({0}):" },
    { "S_ERR_SAVE_FILE", "N\u00e3o foi poss\u00edvel gravar no arquivo: {0}." },

    { "S_ERROR_JARFILE_NOT_FOUND", "Arquivo {0} n\u00e3o encontrado." },
    { "S_ERROR_JARFILE_CORRUPT", "{0} \u00e9 um diret\u00f3rio ou um arquivo danificado. Especifique um nome de arquivo v\u00e1lido." },
    { "S_ERROR_JARFILE_DIRECTORY", "{0} \u00e9 um diret\u00f3rio. Especifique um nome de arquivo v\u00e1lido." },
    { "S_ERROR_IN_FROM_TO", "Houve um problema durante o acesso \u00e0 \u00e1rea intermedi\u00e1ria. " + 
                            "Certifique-se de que os valores especificados para 'Origem' e 'Destino' s\u00e3o v\u00e1lidos." },
    { "S_ERROR_HOSTNAME", "Houve um problema durante o acesso \u00e0 \u00e1rea intermedi\u00e1ria. " + 
                            "Certifique-se de que o nome do host {0} \u00e9 v\u00e1lido." }, 
    { "S_ERROR_FILE_NOT_FOUND", "Houve um problema durante o acesso \u00e0 \u00e1rea intermedi\u00e1ria. " +
    							"O arquivo {0} n\u00e3o foi encontrado." }, 
    //
    // The following strings relate to the OUI-session status bar message during a deinstall
    //
    { "S_ACCESSING_LOGS", "Acessando Registros para desinstalar" },
    { "S_PREPARE_DEINSTALL",  "Preparando para desinstalar..." },
    { "S_STARTING_DEINSTALL",  "Iniciando desinstala\u00e7\u00e3o" },
    { "S_REPEAT_LOG",  "Repetindo pesquisas de registros a serem limpos" },
    { "S_DEINSTALL_ACTIONS",  "Realizando a\u00e7\u00f5es de desinstala\u00e7\u00e3o" },
    { "S_USER_CANCEL", "Sess\u00e3o cancelada pelo usu\u00e1rio" },    
    { "S_REMOVING_DI_ENTRY", "Removendo entradas de invent\u00e1rio" },
    { "S_REMOVING_COMP_ENTRY", "Removendo entrada de invent\u00e1rio para o componente " },
    
    //
    // The following strings relate to the install phases.
    //
    { "S_START_INSTALL", "Iniciando Instala\u00e7\u00f5es" },
    { "S_PROG_LIB_UPDATE",  "Atualizando bibliotecas" },
    { "S_INSTALLING_LABEL", "Instalando " },
    
    { "S_MISC_PROBLEM", "Problemas Diversos" },
    //
    // The following relate to a problem with the OUI-session.
    //
    { "S_USER_CANCEL_INS", "usu\u00e1rio cancelou sess\u00e3o" },
    { "S_UNSUCCESS_MSG", "Esta instala\u00e7\u00e3o n\u00e3o foi bem-sucedida porque: {0}" +
                "/nGostaria de finalizar esta sess\u00e3o agora?" },

    //
    // The following relate to the Source and Target dialog box
    //
    { "S_STAGE",  "Intermedi\u00e1ria" },
    { "S_INSTALL", "Instalar" },

    //
    // The following is for the main OUI frame.
    //
    { "S_TITLE",  "Oracle Universal Installer" },
    { "S_APP_TITLE",  "Oracle Universal Installer: {0}"  },
    { "S_USAGE",  "Uso:  java oracle.sysman.oii.oiic.OiicInstaller " +
                  "[-help] [-sessionType  {0}  | {1} ] " +
                  "[-sourceLoc <source Stg Loc> ] " +
                  "[ -ORACLE_HOME <oracle home loc> | -targetStg <target stg dir> ] " +
                  "[-norepeat] [-noaskQn]" },

    { "S_EMPTY_TOLOC", "Localiza\u00e7\u00e3o {0} vazia especificada." },
    { "S_ERROR_CREAT_TOLOC", "N\u00e3o foi poss\u00edvel criar o Oracle Home especificado." },
    { "S_ERROR_WRITE_TOLOC", "N\u00e3o foi poss\u00edvel gravar no Oracle Home especificado." },
    { "S_ERROR_TOLOC_DIR", "O Oracle Home especificado n\u00e3o \u00e9 um diret\u00f3rio." },
    { "S_ERROR_TOLOC_USED", "O Oracle Home especificado j\u00e1 foi criado durante a " +
                            "execu\u00e7\u00e3o de outro SO." },
    { "S_ERROR_OPEN_TOLOC", "N\u00e3o \u00e9 poss\u00edvel abrir " +
                            "o Oracle Home especificado!" },

    { "S_INIT_SAV_INV", "Inicializando a grava\u00e7\u00e3o do invent\u00e1rio do OUI" },

    { "S_ERROR_LOADING_COMP", "Erro ao carregar componente" },
    { "S_ERROR_LOAD_PROP", "N\u00e3o foi poss\u00edvel carregar as propriedades do OUI. " +
                           "Verifique a localiza\u00e7\u00e3o do invent\u00e1rio. Saindo da instala\u00e7\u00e3o." },
    { "S_ERROR_FROMLOC", "Houve um problema ao abrir a \u00e1rea intermedi\u00e1ria. " +
                         "Certifique-se de que a localiza\u00e7\u00e3o de origem especificada \u00e9 v\u00e1lida." },
    { "S_ERROR_EMPTY_FROMLOC", "A localiza\u00e7\u00e3o de origem especificada est\u00e1 vazia. Especifique uma " + 
                               "localiza\u00e7\u00e3o v\u00e1lida." }, 
    { "S_INVALID_STAGE", "\u00c1rea intermedi\u00e1ria inv\u00e1lida. N\u00e3o h\u00e1 componentes superiores para " +
                         "{0} dispon\u00edveis para instala\u00e7\u00e3o nesta \u00e1rea intermedi\u00e1ria." },
    { "S_INVALID_STAGE_APPLTOP_COMP", "O componente APPL_TOP \"{0}\" n\u00e3o pode ser instalado. Defina o " + 
                                      "flag APPLTOP_STAGE como verdadeiro no arquivo oraparam.ini." }, 
    { "S_ERR_INVENTORY_VERSION", "Este invent\u00e1rio requer o Oracle Universal Installer vers\u00e3o {0} " +
                                  "ou superior." },
    { "S_INIT_SESSION_SET_SAV",  "Salvando defini\u00e7\u00f5es da sess\u00e3o" },
    { "S_INSTALL_INTRRUPT",  "Instala\u00e7\u00e3o interrompida" },

    { "S_START_DESTAGE",  "Iniciando modo de Remo\u00e7\u00e3o de \u00c1rea Intermedi\u00e1ria" },
    { "S_START_STAGE",  "Iniciando modo de Coloca\u00e7\u00e3o em \u00c1rea Intermedi\u00e1ria" },

    { "S_COMPUTE_DEPS", "Computando depend\u00eancias para {0}" },
    { "S_ERR_CONFLICTING_HOME_LOC", "Um {0} com o nome {1} j\u00e1 existe na localiza\u00e7\u00e3o " + 
                                    "{2}. Especifique outra localiza\u00e7\u00e3o para {3}." }, 
    { "S_ERR_CONFLICTING_HOME_NAME", "Um {0} com o nome {1} j\u00e1 existe na localiza\u00e7\u00e3o " + 
                                     "{2}. Especifique outro nome para {3}." }, 

    // The following strings relate to APPL_TOP processing
    { "S_ERROR_CREAT_APPLTOP_LOC", "N\u00e3o foi poss\u00edvel criar o APPL_TOP especificado." },
    { "S_ERROR_WRITE_APPLTOP_LOC", "N\u00e3o foi poss\u00edvel gravar na " + 
                                   "localiza\u00e7\u00e3o APPL_TOP especificada." },
    { "S_ERROR_APPLTOP_LOC_DIR", "A localiza\u00e7\u00e3o APPL_TOP especificada n\u00e3o \u00e9 um diret\u00f3rio." },
    { "S_ERROR_APPLTOP_LOC_USED", "A localiza\u00e7\u00e3o APPL_TOP especificada j\u00e1 \u00e9 um Oracle Home " + 
                                  "criado durante a execu\u00e7\u00e3o de outro SO." },
    { "S_ERROR_OPEN_APPLTOP_LOC",  "N\u00e3o \u00e9 poss\u00edvel abrir a localiza\u00e7\u00e3o APPL_TOP especificada." },

    { "S_UNKNOWN_CLASS", "Tipo de classe desconhecido armazenado como o objeto serializado do invent\u00e1rio " +
                         "de instala\u00e7\u00e3o" },
    { "S_UNKNOWN_STAGE_CLASS", "Tipo de classe desconhecido armazenado como o objeto serializado do invent\u00e1rio " +
                                "de intermedia\u00e7\u00e3o" },
    { "S_INV_NOTSET", "O invent\u00e1rio ainda n\u00e3o foi configurado nesta m\u00e1quina" },

    { "S_ERROR_CREAT_DIR", "N\u00e3o foi poss\u00edvel criar o diret\u00f3rio {0}" }, 

    { "S_COULD_NOT_COPY_FILE", "Ocorreu um erro ao copiar o arquivo ''{0}'' para ''{1}''. {2}" },

    { "S_HOME_LOC_NOT_FOUND", "N\u00e3o foi encontrado um Oracle home na localiza\u00e7\u00e3o:\n{0}" },
    { "S_ERROR_CREAT_LOCKS_DIR", "N\u00e3o foi poss\u00edvel criar o diret\u00f3rio de bloqueios de destino." },    
    // The following is used by code that identifies a spawned action or
    // query
    { "S_CALLING",  "Chamada "  },
    { "S_ACTION",   "a\u00e7\u00e3o "  },
    { "S_QUERY",    "consulta "  },

    { "S_LOG_UNSUCCESSFUL_TOOLS",
                "Os assistentes de configura\u00e7\u00e3o a seguir n\u00e3o foram conclu\u00eddos com " +
                "\u00eaxito. Eles devem ser conclu\u00eddos para que o produto seja completamente " +
                "configurado." } ,
    { "S_LOG_LAUNCHED_TOOL",
                "Acionado o assistente de configura\u00e7\u00e3o ''{0}''" } ,
    { "S_LOG_TOOL_TYPE", "O tipo de ferramenta \u00e9: {0}." },
    { "S_LOG_COMMAND_SPAWNED", 
                "O comando que est\u00e1 sendo gerado \u00e9: ''{0}''" },
    { "S_LOG_DIR_POINTER", 
                "Para obter um log detalhado deste assistente de configura\u00e7\u00e3o, consulte {0}" 
    },
    { "S_LOG_TOOL_RESULT",
                    "O c\u00f3digo de resultado para acionar o assistente de configura\u00e7\u00e3o \u00e9: {0} " },
    { "S_LOG_TOOL_FAILED",
                    "Ocorreu uma falha no assistente de configura\u00e7\u00e3o \"{0}\" " },
    { "S_LOG_TOOL_SUCCEEDED",
                    "O assistente de configura\u00e7\u00e3o \"{0}\" foi bem-sucedido" },
    { "S_LOG_TOOL_CANCELED", 
                "O assistente de configura\u00e7\u00e3o \"{0}\" foi cancelado." } ,
    { "S_LOG_PAGE", "*** {0} P\u00e1gina***" },
    { "S_LOG_CONFIRM_DEINSTALL", "Os seguintes produtos ser\u00e3o desinstalados:" },
    { "S_LOG_CANCEL_DEINSTALL", "A desinstala\u00e7\u00e3o foi cancelada." },
    { "S_LOG_DIALOG", "*** {0} Caixa de di\u00e1logo: {1} ***" },
    { "S_LOG_USER_SEL", "Usu\u00e1rio selecionado: " },
    { "S_LOG_ALERT", "*** Alerta: {0} ***"   },
    { "S_LOG_ALERT_WARNING", "Advert\u00eancia:" },
    { "S_LOG_ALERT_ERROR", "Erro:" },
    { "S_LOG_CUSTOM_BUTTON", "um bot\u00e3o espec\u00edfico do Installer" },
    { "S_LOG_UNKNOWN", "desconhecido" },
    { "S_LOG_BEGIN_TOOLS", "Iniciando a execu\u00e7\u00e3o de assistentes de configura\u00e7\u00e3o" },
    { "S_LOG_INVALID_EXIT_CODE", "C\u00f3digo de Sa\u00edda Inv\u00e1lido. O seguinte c\u00f3digo de resultado "+
               "ser\u00e1 usado para os assistentes de configura\u00e7\u00e3o: " },
    { "S_CONFIG_DEINSTALL_FAILURE", "O comando {0} n\u00e3o foi acionado porque n\u00e3o suporta o modo " +
                                    "de desinstala\u00e7\u00e3o silencioso." },
    { "S_CONFIG_INSTALL_FAILURE", "O assistente de configura\u00e7\u00e3o {0} n\u00e3o foi acionado, pois n\u00e3o " +
                                    "oferece suporte ao modo silencioso." },
    { "S_CONFIG_CLONE_FAILURE", "O assistente de configura\u00e7\u00e3o {0} n\u00e3o ser\u00e1 acionado, " +
                                "pois n\u00e3o oferece suporte ao modo de clonagem." },

    { "S_LOG_LICENSE_NOT_FOUND" , "N\u00e3o \u00e9 poss\u00edvel localizar o arquivo de licen\u00e7a: " },
    { "S_LOG_ENV_VARS", "Vari\u00e1veis de ambiente: " },
    { "S_LOG_RSP_VER" , "A vers\u00e3o do arquivo de resposta n\u00e3o est\u00e1 correta. Verifique a vers\u00e3o do " + 
                         "arquivo de resposta" },
    { "S_LOG_USER_NAME" , "Nome do usu\u00e1rio:" },
    { "S_LOG_INV_READ_ERROR", "N\u00e3o foi poss\u00edvel ler {0}. Algumas informa\u00e7\u00f5es sobre o invent\u00e1rio " + 
                              "poder\u00e3o ser perdidas." },
    { "S_LOG_INV_READ_HOME_ERROR", "N\u00e3o foi poss\u00edvel ler as informa\u00e7\u00f5es sobre o invent\u00e1rio " +
                             "do diret\u00f3rio home: {0}." },
    { "S_LOG_INV_READ_HOMELIST_ERROR", "N\u00e3o foi poss\u00edvel ler a lista de diret\u00f3rios home no invent\u00e1rio." },
    { "S_LOG_INVALID_INSTALL_LOG", "O install.log para este componente n\u00e3o foi encontrado. A\u00e7\u00f5es de " + 
                                   "desinstala\u00e7\u00e3o n\u00e3o executadas." },
    { "S_LOG_PROTECTED_VALUE", "*Valor protegido, n\u00e3o deve ser registrado*" },
    { "S_LOG_SELECTED_INSTALL_TYPE", "O tipo de instala\u00e7\u00e3o selecionado \u00e9 \"{0}\"" },
    { "S_LOG_COMP_INSTALL_TYPE", "O tipo de instala\u00e7\u00e3o para \"{0}\" \u00e9 \"{1}\"" },
    { "S_LOG_COMP_INSTALL_TYPE_CONFLICT", 
    "Conflito ao definir o tipo de instala\u00e7\u00e3o de \"{0}\" para \"{1}\". Tipo de instala\u00e7\u00e3o " +
    "j\u00e1 definido para \"{2}\". Definindo para \"{3}\"" },

    { "S_START_SPAWN_LOG", "Iniciar sa\u00edda do processo gerado:" },
    { "S_END_SPAWN_LOG", "Finalizar sa\u00edda do processo gerado." },

    { "S_START_TOOL_OUTPUT", "Sa\u00edda gerada do assistente de configura\u00e7\u00e3o \"{0}\":" },
    { "S_START_TOOL_OUTPUT_MULTI_ATTEMPTS", "Sa\u00edda gerada do assistente de configura\u00e7\u00e3o \"{0}\" (tentativa {1}):" },
    
    { "S_LOG_ERR_SAVE_HOME_STAGE", "Erro ao salvar a configura\u00e7\u00e3o do invent\u00e1rio " +
                                    "no home:\n {0} \nTalvez voc\u00ea n\u00e3o possa clonar " + 
                                    "este home no futuro." },
    { "S_LOG_ERR_SAVE_CLONE_INFO", "Erro ao salvar as informa\u00e7\u00f5es de clonagem no home:\n " + 
                                   "{0} \nTalvez voc\u00ea n\u00e3o consiga clonar este home no futuro." },
    { "S_LOG_ERR_LOAD_CLONE_INFO", "Erro ao carregar as informa\u00e7\u00f5es de clonagem no home:\n {0} " +
                                "\nTalvez voc\u00ea n\u00e3o consiga clonar este home no futuro." },
    { "S_ERR_HOME_NOT_CLONABLE", "O home ''{0}'' n\u00e3o pode ser clonado porque um ou mais dos " + 
                                "componentes instalados nele n\u00e3o t\u00eam suporte \u00e0 clonagem." },

    { "S_FORCE_CLONE_HOME_NOT_CLONABLE", "Ignorando o resultado, pois ''-forceClone'' est\u00e1 " + 
                                          "especificado." },
    { "S_COMPS_NOT_CLONABLE",  "O(s) seguinte(s) componente(s) n\u00e3o tem(t\u00eam) suporte \u00e0 clonagem:"}, 
    
    { "S_ERR_REMOVE_HOME", "N\u00e3o foi poss\u00edvel remover o home em ''{0}''. {1}" },
    { "S_ERR_CLEANUP_HOME", "Alguns arquivos n\u00e3o foram removidos com sucesso ao remover " + 
                            "o home em ''{0}'': {1} ." },
    
    { "S_LOG_SKIPPED_TOOLS_CMD_FILE_PATH", "Execute o arquivo {0} para reexecutar todos os assistentes de configura\u00e7\u00e3o ignorados/falhados." },
    { "S_ERR_WRITE_SKIPPED_TOOLS_FILE", "Erro ao gravar em {0} comandos de execu\u00e7\u00e3o dos assistentes de configura\u00e7\u00e3o que falharam. Localize uma lista de comandos que falharam em {1} e reexecute todos os assistentes de configura\u00e7\u00e3o ignorados/falhados." },
    
    { "S_LOG_ERR_SAVE_CLONE_INFO", "Erro ao salvar as informa\u00e7\u00f5es de clonagem no home:\n " + 
      "{0} \nTalvez voc\u00ea n\u00e3o consiga clonar este home no futuro." },
    { "S_LOG_ERR_LOAD_CLONE_INFO", "Erro ao carregar as informa\u00e7\u00f5es de clonagem no home:\n {0} " +
    "\nTalvez voc\u00ea n\u00e3o consiga clonar este home no futuro." },
    
    { "S_CLONE_UPDATE_LIBRARIES", "Atualizando bibliotecas de ''{0}''." },
    { "S_CLONE_UPDATE_SCRIPTS", "Atualizando scripts de ''{0}''." },
    { "S_CLONE_UPDATE_TEMPLATES", "Atualizando gabaritos de ''{0}''." },
    
    { "S_TL_INSTACCESSSETUPWCCE_INITIALIZE",
                "Inicializando a configura\u00e7\u00e3o de acesso do OUI" },
    { "S_TL_INSTACCESSSETUPWCCE_DOOPERATION",
                "Efetuando a opera\u00e7\u00e3o para a configura\u00e7\u00e3o de acesso do OUI" },
    { "S_TL_INSTALLACTIONSPHASE_BEGIN_DI",
                "Come\u00e7ando desinstala\u00e7\u00f5es" },
    { "S_TL_DEINSTALLING", "Desinstalando " },
    { "S_TL_PH_1", "fase 1 de instala\u00e7\u00e3o" },
    { "S_TL_PH_LINK", "fase v\u00ednculo" },
    { "S_TL_PH_2", "fase 2 de instala\u00e7\u00e3o" },
    { "S_TL_START_INSTALL", "Iniciando instala\u00e7\u00e3o" },
    { "S_TL_OF_COMP", " do componente " },
    { "S_TL_INSTVER", "A vers\u00e3o do Oracle Universal Installer \u00e9" },
    { "S_TL_INIT_SAV_SETUP", "Inicializando o invent\u00e1rio de instala\u00e7\u00e3o" },
    { "S_TL_DOOP_INVSETUP", "Configurando o invent\u00e1rio de instala\u00e7\u00e3o" },
    { "S_TL_INIT_STAGEINV", "Salvando a configura\u00e7\u00e3o do invent\u00e1rio" },
    
    { "S_PRECLONE_NO_COMPS_TO_INSTALL", "Nenhum componente necess\u00e1rio a ser instalado antes da clonagem.\n" },
    { "S_PRECLONE_INCORRECT_COMP_LIST", "A lista de componentes especificada na se\u00e7\u00e3o ''{0}'' para a entrada ''{1}'' \u00e9 inv\u00e1lida. Certifique-se de que ela seja uma lista separada por v\u00edrgulas do nome interno e da vers\u00e3o do componente.\n" },
    { "S_PRECLONE_COMP_NOT_FOUND", "A vers\u00e3o compat\u00edvel do componente ''{0}'' vers\u00e3o ''{1}'' n\u00e3o est\u00e1 instalada. Esse componente ser\u00e1 instalado antes da clonagem.\n" },
    { "S_PRECLONE_COMP_FOUND", "O componente compat\u00edvel ''{0}'' j\u00e1 est\u00e1 instalado. Este componente n\u00e3o ser\u00e1 instalado antes da clonagem.\n" },
    { "S_PRECLONE_CANNOT_INSTALL_COMP", "A vers\u00e3o ''{1}'' do componente ''{0}'' n\u00e3o pode ser instalada sem um arquivo de resposta.\n" },
    { "S_PRECLONE_INSTALLING_COMP", "Instalando a vers\u00e3o ''{1}'' do componente ''{0}'' com o arquivo de resposta ''{2}''.\n" },
    { "S_PRECLONE_UNABLE_TO_SETUP_LOG", "N\u00e3o \u00e9 poss\u00edvel configurar logs em ''{0}''. {1}\n" },
    { "S_PRECLONE_INSTALL_LOG", "O log de instala\u00e7\u00e3o est\u00e1 localizado em: ''{0}''\n" },
    { "S_PRECLONE_ORCA_HOME_SPECIFIED", "O Oracle Home ''{0}'' especificado \u00e9 um home ORCA. Opera\u00e7\u00f5es de pr\u00e9-clonagem n\u00e3o podem ser executadas neste home." },

	{ "S_TL_CUR_INV", "Invent\u00e1rio Atual:" },
    { "S_TL_IND_PRODS", "\tProdutos Independentes:" },
    { "S_TL_OHOME", "Oracle Home: " },
    { "S_TL_OH_NOT_CHANGED", "Este Oracle Home n\u00e3o foi alterado nesta sess\u00e3o" },

    //
    // Fonts and date format
    //
    { "S_PREF_FONT_1",  "SansSerif" },
    { "S_DEFAULT_FONT", "SansSerif" },
    { "S_DATE_FORMAT",   "yyyy-MM-dd_hh-mm-ss-a" },
 

    { "S_LOADER_NOT_FOUND", "N\u00e3o foi poss\u00edvel encontrar o carregador de biblioteca apropriado." }, 

    { "S_ACTION_UNAVAILABLE", 
        "Esta a\u00e7\u00e3o n\u00e3o est\u00e1 dispon\u00edvel na biblioteca para esta plataforma" },    
    { "S_EXCEPTION_NOT_FOUND", "Exce\u00e7\u00e3o: Imposs\u00edvel encontrar " },    
    { "S_IN_LIBRARY", " na Biblioteca " },    
    { "S_UNCAUGHT_RUNTIME_ACTION", 
        "Ocorreu uma exce\u00e7\u00e3o de runtime durante a execu\u00e7\u00e3o desta a\u00e7\u00e3o." },    
    { "S_LOG_EXCEPTION_ACTION", "Exce\u00e7\u00e3o lan\u00e7ada de uma a\u00e7\u00e3o: " },
    { "S_LOG_EXCEPTION_NAME", "Nome da Exce\u00e7\u00e3o: " },
    { "S_LOG_EXCEPTION_STRING", "String de Exce\u00e7\u00e3o: " },
    { "S_LOG_EXCEPTION_SEVERITY", "Severidade da Exce\u00e7\u00e3o: " },
    { "S_LOG_EXCEPTION_HANDLING_FAIL", 
                    "Tratamento de exce\u00e7\u00e3o definido para instala\u00e7\u00e3o com falha" },
    { "S_LOG_USER_SELECTED_STOPALL", 
            "O usu\u00e1rio optou por interromper a instala\u00e7\u00e3o de todos os componentes." },
    { "S_LOG_USER_SELECTED_STOPONLY", 
            "O usu\u00e1rio optou por interromper a instala\u00e7\u00e3o somente deste componente." },
    { "S_LOG_EXCEPTION_HANDLING_IGNORE", 
            "Tratamento de exce\u00e7\u00e3o definido para ignorar a exce\u00e7\u00e3o" },
    { "S_LOG_EXCEPTION_HANDLING_OPTIONS", 
            "Tratamento de exce\u00e7\u00e3o definido para solicitar ao usu\u00e1rio as op\u00e7\u00f5es para " },
    { "S_LOG_RETRY1", " Repetir" },
    { "S_LOG_IGNORE1", " Ignorar " },
    { "S_LOG_USER_CHOICE", "Escolha do Usu\u00e1rio:" },
    { "S_LOG_RETRY2", "Tentar Novamente" },
    { "S_LOG_IGNORE2",  "Ignorar" },
    { "S_ERROR_OCCURRED", "Ocorreu um erro" },
    { "S_INSTALL_DEINSTALL_ACTION", " ;A\u00e7\u00e3o tempo da Instala\u00e7\u00e3o e Desinstala\u00e7\u00e3o" },
    { "S_INSTALL_ONLY_ACTION", " ;A\u00e7\u00e3o somente tempo da Instala\u00e7\u00e3o" },
    { "S_DEINSTALL_ONLY_ACTION", " ;A\u00e7\u00e3o somente tempo da Desinstala\u00e7\u00e3o" },
    { "S_LOG_ENTERING_COMP", "*** Inserindo Componente: " },
    { "S_LOG_INSTALLATION", " instala\u00e7\u00e3o" },
    { "S_INSTALL_CANT_CONTINUE", "Erro: {0} no componente {1}. Instala\u00e7\u00e3o n\u00e3o pode continuar para este componente." },    
    { "S_QUERY_UNAVAILABLE", 
        "Esta consulta n\u00e3o est\u00e1 dispon\u00edvel na biblioteca para esta plataforma" },    
    { "S_ERROR_LOADING", "Houve um erro ao carregar a biblioteca: {0}" },    
    { "S_UNCAUGHT_RUNTIME_QUERY", 
        "Ocorreu uma exce\u00e7\u00e3o durante a execu\u00e7\u00e3o dessa consulta." },    
    { "S_UNCAUGHT_RUNTIME_VARIABLE", 
        "Ocorreu uma exce\u00e7\u00e3o de runtime ao definir {0}" },    
    { "S_LOG_QUERY_RETURNED", "Consulta Retornada : " },
    { "S_LOG_QUERY_EXCEPTION", "Consulta Exce\u00e7\u00e3o: " },
    { "S_LOG_QUERY_EXECPTION_CLASS", "Consulta Classe de Exce\u00e7\u00e3o: " },
    { "S_LOG_NULL", "nulo" },
    { "S_LOG_USING_DEFAULT_QUERY", "Utilizando o valor default para a consulta " },  
    { "S_NO_INSTALL_CONTEXT", "Erro: O Oracle Home n\u00e3o \u00e9 " + 
                              "v\u00e1lido para clonagem. As informa\u00e7\u00f5es de instala\u00e7\u00e3o n\u00e3o podem ser recuperadas para o " + 
                              "componente {0}." },
    { "S_MISSING_INSTALL_SCRIPTS", "Est\u00e3o faltando scripts de instala\u00e7\u00e3o para os " + 
                              "componentes a seguir. O home ''{0}'' n\u00e3o pode ser clonado sem esses scripts." }, 
    // Log serialization labels
    { "S_LOG_ID", "[ ID::"},
    { "S_LOG_NAME", ", Nome::"},
    { "S_LOG_PROPERTIES_DEPMODE",  ", Propriedades:: ["},
    { "S_LOG_TYPE", ", Tipo::"},
    { "S_LOG_PROPERTIES_DEPRULE",  ", CompIDs:: ["},
    { "S_LOG_CID",  "[ CID::"},
    { "S_LOG_SELECTED",   ", Selecionado::"},
    { "S_LOG_MODE_ID",   ", ModeID:: "},
    { "S_LOG_RULE_ID",   "[ Rule ID::"},
    { "S_LOG_ASK",   ", Ask::"},
    { "S_LOG_OPEN",  ", open ::"},
    { "S_LOG_COMPS",  ", Comps:: ["},
    { "S_LOG_OIISDEPS",  "{ OiisDeps::"},
    { "S_LOG_RULES_ARE",  "[ Rules ->"},
    { "S_LOG_MODES_ARE",  "[ Modes -> "},
    { "S_LOG_PLATS",  " plats="},
    { "S_LOG_LANGS",  " langs="},
    { "S_LOG_PLATSETS",  "platSets::"},
    { "S_LOG_PLATSTOSETS",   "platsToSets::"  },
    { "S_LOG_LANGSETS",   "langSets::"  },
    { "S_LOG_LANGSTOSETS",  "langsToSets::"  },
    { "S_LOG_FILEGROUPS", "Grupos de Arquivos:: " },
    { "S_LOG_LANG_FILEGROUPS", "Grupos de Arquivos de Idiomas:: " },
    { "S_LOG_SETTING_VALUE_OF", "Definindo valor para " },
    { "S_LOG_TO", " para " },
    { "S_LOG_VARIABLE_CANT_SETTO_NULL", "A vari\u00e1vel {0} n\u00e3o pode ficar vazia." },
    { "S_LOG_SETTING_CHILDVAR", "Definindo valor para vari\u00e1vel-filha " },
    { "S_LOG_OF", "de" },
    { "S_LOG_VAR_SETTING_EXCEPTION", "Erro ao definir a vari\u00e1vel {0}: {1}" },
    { "S_LOG_SETTING_PAGE_ELEM", "Definindo a propriedade ''{0} ( {1} )'' para ''{2}''. {3}"  },
    { "S_LOG_SETTING_PAGE_INELEM", "Definindo a propriedade ''{0}'' para ''{1}''."  },
    { "S_LOG_SETTING_VAR_VALUE", "Definindo a vari\u00e1vel ''{0}'' para ''{1}''. {2}"  },
    { "S_LOG_SETTING_PRODHOME_VAR_VALUE", "Definindo a vari\u00e1vel PROD_HOME de ''{0}_{1}'' para ''{2}''. {3}"  },
    { "S_LOG_SETTING_PREREQ_VAR_VALUE", 
            "Definindo a vari\u00e1vel PRE_REQUISITE de ''{0}_{1}'' para ''{2}''. {3}"  },
    { "S_LOG_SETTING_VAR_VALUE_CONSOLE",  " Vari\u00e1vel ''{0} ( {1} ) '' definida para ''{2}''. {3}"  },
    { "S_LOG_VAR_VALTYPE_CMD", "Recebido o valor da linha de comandos." },
    { "S_LOG_VAR_VALTYPE_RSP", "Recebido o valor do arquivo de resposta." },
    { "S_LOG_VAR_VALTYPE_CALC", "Recebido o valor do c\u00e1lculo de vari\u00e1vel." },
    { "S_LOG_VAR_VALTYPE_PARENT", "Recebido o valor da associa\u00e7\u00e3o de vari\u00e1vel." },
    { "S_LOG_VAR_VALTYPE_DEFAULT", "Recebido o valor das defini\u00e7\u00f5es default." },
    { "S_LOG_VAR_VALTYPE_CODEBLOCK", "Recebido o valor de um bloqueio de c\u00f3digo." },
    { "S_LOG_VAR_VALTYPE_GUI", "Recebido o valor da p\u00e1gina de IU." },
    { "S_LOG_VAR_CONSOLE", "Vari\u00e1veis Definidas para a sess\u00e3o ..." },
    { "S_TRANSLATABLE_CONST_NOT_SUPP", "As constantes do tipo {0} n\u00e3o s\u00e3o traduz\u00edveis." }, 
    { "S_CONSTANT_PLATFORM_MISSING", 
        "N\u00e3o \u00e9 poss\u00edvel definir um ID de recurso para a constante sem as informa\u00e7\u00f5es da plataforma." },
    { "S_SOURCE_DEST_SAME", "Origem \u00e9 igual a destino." },

    // General Copy Errors
    
    { "S_UNABLE_TO_CREATE_DIR", 
        "N\u00e3o foi poss\u00edvel criar um dos diret\u00f3rios do caminho: {0}." }, 
    { "S_UNABLE_TO_CREATE_DIR_GEN", 
        "N\u00e3o foi poss\u00edvel criar um dos diret\u00f3rios do caminho: {0}." }, 
    { "S_INCORRECT_PERMISSIONS_SPECIFIED", "As permiss\u00f5es {1} especificadas " + 
                "s\u00e3o inv\u00e1lidas. As permiss\u00f5es n\u00e3o podem ser definidas para " + 
                "o arquivo {0}." }, 
    { "S_UNABLE_TO_SET_DIR_PROPS", "Erro ao definir as propriedades do diret\u00f3rio: {0}" }, 
    { "S_UNABLE_TO_SET_DIR_PROPS_GEN", 
                "Erro ao definir propriedades de diret\u00f3rio para {0}." }, 
    { "S_UNABLE_TO_CREATE_DIR_READ_ONLY", "N\u00e3o \u00e9 poss\u00edvel criar o diret\u00f3rio {0} porque {1} " +
                                          "\u00e9 um diret\u00f3rio somente para leitura."}, 

    // Ownership errors

    { "S_OWNERSHIP_ERROR_OWNER_GRP", "A propriedade para o arquivo {0} n\u00e3o p\u00f4de ser alterada para {1}:{2}. {3}" }, 
    { "S_OWNERSHIP_ERROR_GRP", "A propriedade do arquivo {0} n\u00e3o p\u00f4de ser alterada para {2}. {3}" }, 
    { "S_OWNERSHIP_ERROR_OWNER", "A propriedade do arquivo {0} n\u00e3o p\u00f4de ser alterada para {1}. {3}" }, 

    // Permissions errors
    
    { "S_PERMISSIONS_NOT_SET", "As permiss\u00f5es {1} n\u00e3o podem ser definidas para " + 
                               "o arquivo {0}. {2}" }, 
    { "S_INCORRECT_PERMISSIONS_STR",  "String de permiss\u00e3o incorreta especificada." }, 
    { "S_SYSTEM_EACCES", "A permiss\u00e3o de pesquisa \u00e9 negada em um componente do prefixo " + 
                         "do caminho. {3}" }, 
    { "S_PERMISSIONS_SYSTEM_EFAULT", "O caminho aponta para um endere\u00e7o inv\u00e1lido." }, 
    { "S_PERMISSIONS_SYSTEM_EINTR", "Ocorreu um erro de sistema durante a opera\u00e7\u00e3o." }, 
    { "S_PERMISSIONS_SYSTEM_EINVAL",  "Grupo ou propriet\u00e1rio est\u00e1 fora da faixa v\u00e1lida." }, 
    { "S_PERMISSIONS_SYSTEM_EIO", "Ocorreu um erro de E/S durante a leitura ou grava\u00e7\u00e3o no " + 
                                  "sistema de arquivos." }, 
    { "S_PERMISSIONS_SYSTEM_ELOOP",  "Muitos v\u00ednculos simb\u00f3licos foram encontrados ao converter " +
                      "o caminho." }, 
    { "S_PERMISSIONS_SYSTEM_EMULTIHOP",  "Os componentes do caminho requerem o hopping para v\u00e1rias " + 
                         "m\u00e1quinas remotas, o que n\u00e3o \u00e9 permitido pelo tipo de sistema " +
                         "de arquivos. Muitos v\u00ednculos simb\u00f3licos foram encontrados " + 
                         "ao converter o caminho."             }, 
    { "S_PERMISSIONS_SYSTEM_ENAMETOOLONG", 
    			"O tamanho do argumento de caminho ultrapassa o caminho m\u00e1ximo ou o tamanho " + 
					"de um componente de caminho ultrapassa o tamanho m\u00e1ximo permitido " + 
					"pelo sistema." }, 
    { "S_PERMISSIONS_SYSTEM_ENOLINK", "O caminho aponta para uma m\u00e1quina remota, e o v\u00ednculo com " + 
                                      "essa m\u00e1quina n\u00e3o est\u00e1 mais ativo." }, 
    { "S_PERMISSIONS_SYSTEM_ENOENT", 
				"Ou um componente " + 
					"do prefixo do caminho ou o arquivo ao qual o caminho faz " + 
					"refer\u00eancia n\u00e3o existe, ou ent\u00e3o \u00e9 um nome de caminho nulo." }, 
    { "S_PERMISSIONS_SYSTEM_ENOTDIR", "Um componente do prefixo do caminho n\u00e3o \u00e9 um diret\u00f3rio." }, 
    { "S_PERMISSIONS_SYSTEM_EPERM", "O ID do usu\u00e1rio efetivo n\u00e3o corresponde ao propriet\u00e1rio " +
                  "do arquivo, ou ent\u00e3o o processo n\u00e3o se refere ao superusu\u00e1rio; " +
                  "o sistema indica que \u00e9 necess\u00e1rio o privil\u00e9gio de superusu\u00e1rio." }, 
    { "S_PERMISSIONS_SYSTEM_EROFS",  "O arquivo nomeado reside em um sistema de arquivos somente para leitura." }, 

    { "S_OWNER_SYSTEM_EACCES", "A permiss\u00e3o de pesquisa \u00e9 negada em um componente do prefixo " + 
						 "do caminho. {3}" }, 
    { "S_OWNER_SYSTEM_EFAULT", "O caminho aponta para um endere\u00e7o inv\u00e1lido." }, 
    { "S_OWNER_SYSTEM_EINTR", "Ocorreu um erro de sistema durante a opera\u00e7\u00e3o." }, 
    { "S_OWNER_SYSTEM_EINVAL", "Grupo ou propriet\u00e1rio est\u00e1 fora da faixa v\u00e1lida." }, 
    { "S_OWNER_SYSTEM_EIO",  "Ocorreu um erro de E/S durante a leitura ou grava\u00e7\u00e3o no sistema " +
                                     "de arquivos."               }, 
    { "S_OWNER_SYSTEM_ELOOP", "Muitos v\u00ednculos simb\u00f3licos foram encontrados ao converter o caminho." }, 
    { "S_OWNER_SYSTEM_EMULTIHOP", "Os componentes do caminho requerem o hopping para v\u00e1rias " + 
                         "m\u00e1quinas remotas, o que n\u00e3o \u00e9 permitido pelo tipo de sistema " +
                         "de arquivos. Muitos v\u00ednculos simb\u00f3licos foram encontrados " +
                         "ao converter o caminho." }, 
    
    { "S_OWNER_SYSTEM_ENAMETOOLONG", "O tamanho do argumento de caminho ultrapassa o caminho m\u00e1ximo " +
                "ou o tamanho de um componente de caminho ultrapassa o tamanho " +
                "m\u00e1ximo permitido pelo sistema."             }, 
    { "S_OWNER_SYSTEM_ENOLINK", "O caminho aponta para uma m\u00e1quina remota, e o v\u00ednculo com " + 
                            "essa m\u00e1quina n\u00e3o est\u00e1 mais ativo."    }, 
    
    { "S_OWNER_SYSTEM_ENOENT", "Um componente do prefixo do caminho ou o arquivo referenciado pelo caminho " + 
					"n\u00e3o existe ou " + 
					"\u00e9 um nome de arquivo nulo."   }, 
    
    { "S_OWNER_SYSTEM_ENOTDIR",  "Um componente do prefixo do caminho n\u00e3o \u00e9 um diret\u00f3rio."   }, 
    { "S_OWNER_SYSTEM_EPERM", "O ID do usu\u00e1rio efetivo n\u00e3o corresponde ao propriet\u00e1rio " +
                         "do arquivo, ou ent\u00e3o o processo n\u00e3o se refere ao superusu\u00e1rio; " +
                         "o sistema indica que \u00e9 necess\u00e1rio o privil\u00e9gio de superusu\u00e1rio."   }, 
    
    { "S_OWNER_SYSTEM_EROFS",  "O arquivo nomeado reside em um sistema de arquivos somente para leitura."   }, 

    // Symbolic Link Errors

    { "S_LINK_SYSTEM_EFAULT", "O argumento de caminho denomina um arquivo que " +
                          "n\u00e3o \u00e9 um link simb\u00f3lico."   }, 
    { "S_LINK_SYSTEM_ENOENT", "O link ''{0}'' n\u00e3o existe."  }, 
    { "S_LINK_SYSTEM_EACCES", "Permiss\u00e3o de pesquisa negada para um componente do prefixo " + 
					"do caminho."   }, 
    { "S_LINK_SYSTEM_EINVAL", "Caminho ou buf aponta para um endere\u00e7o inv\u00e1lido."  }, 
    { "S_LINK_SYSTEM_EIO", "Ocorreu um erro de entrada/sa\u00edda durante a leitura do sistema " + 
						"de arquivos."   }, 
    { "S_LINK_SYSTEM_ELOOP", "Foram encontrados muitos links simb\u00f3licos durante a resolu\u00e7\u00e3o " + 
					"do caminho."   }, 
    
    { "S_LINK_SYSTEM_ENAMETOOLONG", "O tamanho do argumento de caminho ultrapassa o caminho m\u00e1ximo " +
                "ou o tamanho de um componente de caminho ultrapassa o tamanho " +
                "m\u00e1ximo permitido pelo sistema."   }, 
    
    { "S_LINK_SYSTEM_ENOTDIR", "Um componente do prefixo do caminho n\u00e3o \u00e9 um diret\u00f3rio."  }, 
    { "S_LINK_SYSTEM_ENOSYS", "O sistema de arquivos n\u00e3o suporta links simb\u00f3licos."   }, 
    { "S_LINK_SYSTEM_DEFAULT", "Ocorreu um erro desconhecido durante o acesso ao link."   }, 

    // Misc errors

    { "S_ERROR_COPYING_FILE", "N\u00e3o \u00e9 poss\u00edvel copiar ''{0}'' para ''{1}''. {2}"   }, 
    { "S_SOURCE_DOESNT_EXIST", "O arquivo de origem ''{0}'' n\u00e3o existe."    }, 
    { "S_CANNOT_CREATE_DESTINATION_DIR", "N\u00e3o \u00e9 poss\u00edvel criar o diret\u00f3rio ''{0}''."    }, 
    { "S_ERROR_COPYING_FILE_SOURCE_DIRECTORY", "{0} \u00e9 um diret\u00f3rio, " + 
                                  "especifique um nome de arquivo v\u00e1lido."    }, 
    { "S_FILE_ERROR_OPENING_SRC_STRING", "Foi encontrado um erro durante a abertura do arquivo de origem. " + 
                                         "Talvez voc\u00ea n\u00e3o tenha permiss\u00f5es suficientes " + 
                                         "para abrir o arquivo."    }, 
    { "S_FILE_ERROR_CLOSING_SRC_STRING", "Foi encontrado um erro durante o fechamento " + 
                                         "do arquivo de origem."     }, 
    { "S_FILE_ERROR_OPENING_DESTN_STRING", "Foi encontrado um erro durante a cria\u00e7\u00e3o do " + 
                                          "arquivo. Talvez o arquivo esteja sendo utilizado ou talvez " +
                                          "voc\u00ea n\u00e3o tenha permiss\u00f5es suficientes para " +
                                          "criar o arquivo."     }, 
    { "S_FILE_ERROR_CLOSING_DESTN_STRING", 
    		"Foi encontrado um erro durante o fechamento " + 
                                           "do arquivo de destino."    }, 
    { "S_ERROR_FILE_SEEK_STRING", "Foi encontrado um erro durante o acesso ao arquivo de origem."     }, 
    { "S_ERROR_FILE_WRITE_STRING",  "N\u00e3o \u00e9 poss\u00edvel gravar no destino."     }, 
    { "S_ERROR_FILE_FLUSH_STRING", "N\u00e3o \u00e9 poss\u00edvel gravar no destino."     }, 
                                           
    //
    // Inventory modification messages
    // 
    { "S_NOT_IN_MODIFY_SESSION",  "N\u00e3o em sess\u00e3o de modifica\u00e7\u00e3o"  },
    { "S_ENTRY_ALREADY_WRITTEN",  "Entrada {0} j\u00e1 gravada por inser\u00e7\u00e3o a partir de {1}"  },
    { "S_ALREADY_WRITTEN",  " j\u00e1 gravada por inserida por "  },
    { "S_NOSUCH_ENTRIES",  "N\u00e3o h\u00e1 essas entradas"  },

    //
    // Missing resource messages
    //
    { "S_FNF_IN_JAR",  "Arquivo {0} n\u00e3o foi encontrado no jar {1}"  }, 
    { "S_RESOURCE",  "Recurso \"" }, 
    { "S_NOT_FOUND",  "\" n\u00e3o encontrado."  },
    { "S_MANIFEST_FILE_REQ",  "Manifest file requires "},
    { "S_MANIFEST_VERSION_HEADER",  "Manifest-Version: 1.0 in first header"},

    { "S_SPAWNER_ALREADY_IN_USE","Erro Interno: \u00c9 necess\u00e1rio usar um gerador separado para {0}."},


    { "S_INVALID_DATA_SPECIFIED",  "Foi feita uma tentativa de adicionar um objeto nulo ao conjunto." +
                           " Objetos nulos n\u00e3o podem ser adicionados a um conjunto." }, 
    { "S_ITEM_CANNOT_BE_ADDED",  "{0} n\u00e3o pode ser adicionado ao conjunto porque j\u00e1 " +
                           "existe nesse conjunto."  },   
    { "S_INVALID_ELEMENT_TYPE_SPECIFIED", 
        "O tipo de elemento {0} \u00e9 uma classe inv\u00e1lida ou um nome de interface inv\u00e1lido." }, 
    { "S_ELEMENT_TYPE_INCORRECT",  "{0} n\u00e3o pertence ao conjunto. O tipo n\u00e3o corresponde ao tipo ({1})" +
                           " especificado para o conjunto."   },  

    
        // Home types
    {"S_ORACLE_HOME","Oracle Home"},
    {"S_APPLTOP","APPL_TOP"},
    { "S_VIRTUAL_HOME","Invent\u00e1rio Central" },
    { "S_ORCA_HOME", "Oracle Home ORCA" },
    { "S_CONFLICTING_HOME_EXISTS", "N\u00e3o foi poss\u00edvel criar um novo {0} em {1}. " +
             "{2} j\u00e1 existe neste local. Selecione outro local." },
    { "S_CONFLICTING_HOME_NAME_EXISTS", "N\u00e3o \u00e9 poss\u00edvel criar um novo {0} com o nome {1}. " + 
             "J\u00e1 existe um {2} com este nome. Selecione outro nome." },
    { "S_CONFLICTING_HOMES", "N\u00e3o \u00e9 poss\u00edvel criar o home \"{0}\" em \"{1}\". " + 
                            "J\u00e1 existem homes com o mesmo nome e a mesma localiza\u00e7\u00e3o." },
    { "S_ERR_HOME_NOT_EMPTY", "O home especificado n\u00e3o pode ser removido porque cont\u00e9m componentes instalados." },
    { "S_CONFLICTING_REMOVED_HOME_EXISTS", "N\u00e3o \u00e9 poss\u00edvel mover o {0} para \"{1}\". " +
                 "Um {2} marcado como \"removido\" j\u00e1 existe neste local. " + 
                 "Em vez de mover o home, desanexe-o e anexe-o novamente."},
    { "S_NON_RSP_INSTALL", "Esta instala\u00e7\u00e3o n\u00e3o \u00e9 efetuada usando um arquivo de resposta. " },
    { "S_RSP_FILE_NOT_SPECIFIED", "N\u00e3o foi especificado um arquivo de resposta para esta sess\u00e3o. " +
                "Uma sess\u00e3o silenciosa requer entradas de um arquivo de resposta " +
                "ou da linha de comandos. Especifique o arquivo de resposta e " +
                "reexecute o Installer." },
    { "S_RSP_NOT_FOUND", "O arquivo de resposta ''{0}'' especificado n\u00e3o foi encontrado. " + 
                "Certifique-se de que o arquivo de resposta especificado existe e " + 
                "que voc\u00ea tem privil\u00e9gios de leitura para esse arquivo." },
    { "S_RSP_INSTALL", "Esta instala\u00e7\u00e3o est\u00e1 sendo " +
                "realizada usando o arquivo de resposta {0}." },
    { "S_UNIX_GROUP_NAME_DESC", 
                "Grupo Unix a ser definido para o diret\u00f3rio " +
                "de invent\u00e1rio. V\u00e1lido apenas em plataformas Unix." },
    { "S_FROM_LOCATION_DESC", "Caminho completo para o products.jar." },
    { "S_FROM_LOCATION_CD_LABEL_DESC", 
                          "Esta vari\u00e1vel s\u00f3 pode ser usada em instala\u00e7\u00f5es de v\u00e1rios CDs. " +
                          "Ela inclui o label do CD em que o arquivo \"products.jar\" est\u00e1. " +
                          "O label pode ser encontrado no arquivo \"disk.label\" no mesmo diret\u00f3rio que " +
                          "products.jar." },
    { "S_DISK_LOCATION_DESC", "Caminho completo para os outros discos." },
    { "S_ORACLE_HOME_VAR_NAME_DESC", "Caminho completo do Oracle Home." },
    { "S_ORACLE_HOME_NAME_VAR_NAME_DESC", 
                "Nome do Oracle Home. Usado ao criar pastas e servi\u00e7os." },
    { "S_APPLTOP_VAR_NAME_DESC", "Localiza\u00e7\u00e3o Completa do APPL_TOP." },
    { "S_APPLTOP_NAME_VAR_NAME_DESC", 
                "Nome do APPL_TOP. Usado ao criar pastas e servi\u00e7os." },
    { "S_TOPLEVEL_COMPONENT_DESC", "O componente do n\u00edvel superior a ser instalado na sess\u00e3o atual." },
    { "S_SHOW_SPLASH_DESC", "Defina como verdadeiro se a tela inicial de abertura do OUI precisar ser " +
		              "mostrada." },
    { "S_CLUSTER_NODE_NAMES", 
                "Esta vari\u00e1vel representa os nomes de n\u00f3 de cluster selecionados pelo usu\u00e1rio para instala\u00e7\u00e3o." },
    { "S_SHOW_WELCOME_DESC", 
                "Defina como verdadeiro se a p\u00e1gina de boas-vindas do OUI precisar ser " +
		              "mostrada." },
    { "S_SHOW_COMP_LOC_DESC", 
		              "Defina como verdadeiro se a p\u00e1gina de localiza\u00e7\u00f5es de " +
                 "componentes no OUI precisar ser mostrada.\n" +
                 "Esta p\u00e1gina s\u00f3 ser\u00e1 exibida se houver produtos cujo diret\u00f3rio instalado possa " +
                 "ser alterado.\n" +
		              "Se voc\u00ea definir para falso, impedir\u00e1 que o usu\u00e1rio especifique " +
		              "diret\u00f3rios alternativos."},
    { "S_SHOW_CUSTOM_TREE_DESC", 
                "Defina como verdadeiro se a p\u00e1gina de \u00e1rvore personalizada do OUI " + 
		              "precisar ser mostrada.\nUse esta p\u00e1gina para selecionar ou desselecionar " +
		              "depend\u00eancias. Esta p\u00e1gina s\u00f3 \u00e9 exibida em um tipo de instala\u00e7\u00e3o" +
		              " personalizada."},
    { "S_SHOW_SUMMARY_DESC", 
                "Defina como verdadeiro se a p\u00e1gina de resumo do OUI precisar ser mostrada." +
		              " \nA p\u00e1gina de resumo mostra a lista de componentes que ser\u00e3o instalados nesta" + 
		              " sess\u00e3o. "},
    { "S_SHOW_INSTALL_DESC", 
                "Defina como verdadeiro se a p\u00e1gina de andamento da instala\u00e7\u00e3o do OUI precisar ser " + 
		              "mostrada.\nEsta p\u00e1gina mostra o status atual da instala\u00e7\u00e3o. O status" +
		              " atual inclui o produto que est\u00e1 sendo instalado no arquivo que est\u00e1 sendo" +
		              " copiado." },                                    
    { "S_SHOW_REQCONFIGTOOL_DESC", 
                "Defina como verdadeiro se a p\u00e1gina de assistentes de configura\u00e7\u00e3o obrigat\u00f3rios do OUI tiver " + 
	              "de ser mostrada.\nEssa p\u00e1gina mostra a lista de assistentes de configura\u00e7\u00e3o " +
	              "obrigat\u00f3rios que fazem parte desta instala\u00e7\u00e3o.\nEla mostra o status de " + 
	              "cada assistente, inclusive quaisquer falhas, com informa\u00e7\u00f5es detalhadas sobre " + 
	              "o motivo da falha."},
    { "S_SHOW_CONFIGTOOL_DESC", 
                "Defina como verdadeiro se a p\u00e1gina de assistentes de configura\u00e7\u00e3o do OUI tiver de ser mostrada.\n" +
	              "Essa p\u00e1gina mostra a lista de assistentes de configura\u00e7\u00e3o " +
	              "obrigat\u00f3rios que fazem parte desta instala\u00e7\u00e3o e est\u00e3o configurados " +
	              "para acionar automaticamente.\nEla mostra o status de cada assistente, inclusive quaisquer " +
	              "falhas, com informa\u00e7\u00f5es detalhadas sobre o motivo da falha."},
    { "S_SHOW_RELEASENOTES_DESC", 
                "Defina como verdadeiro se as notas de vers\u00e3o desta instala\u00e7\u00e3o precisarem ser mostradas no " + 
		              "final da instala\u00e7\u00e3o.\nEsse di\u00e1logo \u00e9 acionado a partir da p\u00e1gina " + 
		              "Fim da Instala\u00e7\u00e3o e mostra a lista de notas de vers\u00e3o dispon\u00edveis " + 
	              "para os produtos instalados.\n" +
		              " Isso tamb\u00e9m requer que a vari\u00e1vel  SHOW_END_SESSION_PAGE " + 
		              "seja definida como verdadeira."},
    { "S_SHOW_ROOTCONFIRM_DESC", 
    "Defina como verdadeiro se a caixa de di\u00e1logo de Confirma\u00e7\u00e3o que pede para executar o " +
    "script root.sh do OUI precisar ser mostrada.\nV\u00e1lido somente para plataformas Unix."},
    { "S_SHOW_ENDSESSION_DESC", 
                "Defina como verdadeiro se a p\u00e1gina de final da sess\u00e3o do OUI precisar " +
		              "ser mostrada.\nEsta p\u00e1gina mostra se a instala\u00e7\u00e3o foi bem-sucedida ou n\u00e3o." },
    { "S_SHOW_EXITCONFIRM_DESC", 
		              "Defina como verdadeiro se a confirma\u00e7\u00e3o ao sair do OUI precisar ser mostrada." },	
    { "S_NEXT_SESSION_DESC", 
		              "Defina como verdadeiro para permitir que os usu\u00e1rios voltem " + 
		              "\u00e0 p\u00e1gina Localiza\u00e7\u00e3o de Arquivos para outra instala\u00e7\u00e3o." + 
		              " Este flag tamb\u00e9m precisa ser definido como verdadeiro para processar " + 
		              "outro arquivo de resposta (consulte NEXT_SESSION_RESPONSE)."},
    { "S_SHOW_DEINSTALL_CONFIRMATION_DESC", 
                "Defina como verdadeiro se a confirma\u00e7\u00e3o da desinstala\u00e7\u00e3o for necess\u00e1ria durante uma sess\u00e3o de desinstala\u00e7\u00e3o."},
    { "S_SHOW_DEINSTALL_PROGRESS_DESC", 
                "Defina como verdadeiro se o andamento da desinstala\u00e7\u00e3o for necess\u00e1rio durante uma sess\u00e3o de desinstala\u00e7\u00e3o." },
    { "S_DEINSTALL_LIST_DESC",  "A lista de componentes a serem desinstalados durante uma sess\u00e3o de desinstala\u00e7\u00e3o." },
    { "S_REMOVE_HOMES_DESC",  "Lista dos homes a serem removidos durante uma sess\u00e3o de desinstala\u00e7\u00e3o. Cada home \u00e9 representado por seu caminho completo." },
    { "S_ACCEPT_LICENSE_AGREEMENT_DESC", 
                "Definindo esta vari\u00e1vel como verdadeira, voc\u00ea est\u00e1 " +
                "aceitando o acordo de licen\u00e7a." +
                " Esta vari\u00e1vel \u00e9 usada somente para instala\u00e7\u00f5es " +
                "silenciosas." },
    { "S_RESTART_SYSTEM_DESC", 
                "Definido como verdadeiro para permitir o rein\u00edcio autom\u00e1tico " +
                "do sistema; se definido como falso, o Installer sair\u00e1 sem reiniciar; " + 
                "n\u00e3o \u00e9 mostrada uma caixa de di\u00e1logo de confirma\u00e7\u00e3o de sa\u00edda" },
	{ "S_NEXT_SESSION_ON_FAIL_DESC", 
                "Defina como verdadeiro para permitir que os usu\u00e1rios chamem outro " + 
                "evento de sess\u00e3o mesmo que a sess\u00e3o de instala\u00e7\u00e3o atual tenha falhado. " + 
		              "Este flag s\u00f3 \u00e9 relevante se NEXT_SESSION estiver definido como verdadeiro."}, 
	{ "S_NEXT_SESSION_RESPONSE_DESC", 
		              "Especifica opcionalmente o caminho completo " + 
		              "do arquivo de resposta da pr\u00f3xima sess\u00e3o. Caso somente um nome " + 
		              "de arquivo seja especificado, o arquivo de resposta ser\u00e1 recuperado do " +
		              "diret\u00f3rio <TEMP>/oraInstall. Esta vari\u00e1vel s\u00f3 estar\u00e1 ativa se " + 
		              "NEXT_SESSION for definido como verdadeiro."}, 
	{ "S_REGISTRATION_KEYWORD_DESC", 
                "O valor da palavra-chave do registro. Ele pode ser obtido no " +
                "URL especificado na P\u00e1gina de Registro do Produto."},
	{ "S_CHOICES1_FORMAT", 
                "#As seguintes op\u00e7\u00f5es est\u00e3o dispon\u00edveis. O valor deve conter " +
                "apenas uma dessas op\u00e7\u00f5es."},
	{ "S_CHOICES2_FORMAT", 
                "#As seguintes op\u00e7\u00f5es est\u00e3o dispon\u00edveis. O valor pode conter " +
                "qualquer combina\u00e7\u00e3o dessas op\u00e7\u00f5es."},
	{ "S_CHOICES_TOPLEVEL_FORMAT", 
                "#As op\u00e7\u00f5es est\u00e3o no formato Nome Interno, Vers\u00e3o : Nome externo. " +
                "Utilize o nome interno e a vers\u00e3o ao especificar o valor."},
	{ "S_CHOICES3_FORMAT", 
                "#As op\u00e7\u00f5es est\u00e3o no formato Nome Interno : Nome externo. Utilize o nome interno ao especificar o valor."},
	{ "S_DEPENDEE_FORMAT1",  "\"{0}:{1}\","},
	{ "S_DEPENDEE_FORMAT2",  "\"{0}:{1}\""},

	{ "S_DEPENDEE_LIST_FORMAT",  "'{' {0} '}'"},
	{ "S_TOPLEVEL_COMP_FORMAT",  "'{'\"{0}\",\"{1}\"'}'"},
	{ "S_DEPENDENCY_COMP_FORMAT",  "'{'\"{0}:{1}\"'}'"},
	{ "S_ALL_VALUE_COMPS_FROMAT",  "#    {0}, {1} : {2}"},
	{ "S_STRLIST_FROMAT",  "'{'\"{0}\"'}'"},
	{ "S_STR_FROMAT",  "\"{0}\""},
	{ "S_EXAMPLE_FORMAT",  "#Exemplo: {0} = {1}"},

	  { "S_COMPONENT_LANGUAGES_DESC",  "Idiomas em que os componentes ser\u00e3o instalados." },
	  { "S_INSTALL_TYPE_DESC", "Tipo de instala\u00e7\u00e3o do componente." },
	  { "S_PROD_HOME_VARNAME_DESC", "Caminho completo onde o componente precisa ser instalado." },
	  { "S_DEPENDEES_VARNAME_DESC", 
                  "Lista de depend\u00eancias que precisam ser instaladas junto com este produto."},
	  { "S_OPTCONFIGTOOLS_VARNAME_DESC", 
                "Lista de assistentes de configura\u00e7\u00e3o opcionais que devem ser acionados."},
	  { "S_NO_INSTALL_DEFN_CREATED", 
                  "N\u00e3o \u00e9 poss\u00edvel acessar a defini\u00e7\u00e3o de instala\u00e7\u00e3o para {0}. " + 
                  "A \u00e1rea intermedi\u00e1ria para este componente pode estar incorreta ou " + 
                      "pode ter sido danificada."},
	  { "S_CONFIG_LOG_INIT_ERROR", 
                "Erro ao inicializar o log do assistente de configura\u00e7\u00e3o {0}"},
	  
	  { "S_IGNORE_PREREQ_DESC",  
                  "Defina como verdadeiro para prosseguir com a instala\u00e7\u00e3o do componente " + 
                "mesmo quando houver falha na verifica\u00e7\u00e3o de pr\u00e9-requisitos"},	  
	  { "S_DEINSTALL_LIST_EMPTY",  
                  "Nenhum produto selecionado para desinstala\u00e7\u00e3o"},	  
	  { "S_DEINSTALL_END",  
                  "Fim das desinstala\u00e7\u00f5es"},	  
	  { "S_DEINSTALL_FAILED",  
                  "Falha na desinstala\u00e7\u00e3o: {0}"},	  
	  { "S_DEINSTALL_SUCCESS",  "A desinstala\u00e7\u00e3o foi bem-sucedida"},

	  //next session changes
	  { "S_NON_HTTP_ABS_ERR","Erro: Carregando caminho absoluto n\u00e3o-HTTP {0} do arquivo de " +
		                	  "resposta {1} carregado por HTTP."},
	  { "S_MISSING_INC_FILE","N\u00e3o foi poss\u00edvel acessar o arquivo de resposta {0} inclu\u00eddo a partir de {1}"},
	  { "S_NO_TEMP_SPACE","N\u00e3o h\u00e1 espa\u00e7o em disco suficiente na \u00e1rea de troca {0} do " +
	                      "OUI . Disponibilize espa\u00e7o e tente novamente."},
	  { "S_NO_TEMP_MIN_SPACE","N\u00e3o h\u00e1 espa\u00e7o em disco suficiente na \u00e1rea de troca " +
	            "{0} do OUI. Deixe pelo menos {1} de espa\u00e7o dispon\u00edvel e tente novamente."},
	  { "S_ENV_VAR_NOT_FOUND",  "Vari\u00e1vel de ambiente desconhecida: {0}"},
	  { "S_INVALID_CD_NUMBER",  "Valor inv\u00e1lido para N\u00famero do Disco."},
	  { "S_NO_CD_NUMBER",  "N\u00e3o h\u00e1 valor para o n\u00famero do disco."},
	  { "S_INVALID_CD_SIZE",  "Valor inv\u00e1lido para Tamanho do Disco."},
	  { "S_USER_CANCEL_DISK_FIND", 
    "N\u00e3o foi poss\u00edvel encontrar os arquivos de produto especificados pelo disco " + 
    "''{0}''. N\u00e3o \u00e9 poss\u00edvel prosseguir com a instala\u00e7\u00e3o; verifique se o valor " + 
    "especificado na vari\u00e1vel FROM_CD_LABEL corresponde ao valor indicado " +
    "no arquivo ''disk.label'' ou se o disco pode ser acessado."},	  
	  { "S_DISK_NOT_FOUND",  
                  "N\u00e3o \u00e9 poss\u00edvel localizar o disco {0}. A instala\u00e7\u00e3o n\u00e3o pode continuar."},

      // Support related strings
      { "S_UPDATES_TITLE",   "Atualiza\u00e7\u00f5es"},

      { "S_REG_PRODUCT",  "Produto"},
      { "S_REG_VERSION",   "Vers\u00e3o"},
      { "S_REG_INS_PRODS",  "Produtos Instalados"},
  	  { "S_REG_EMAIL",  "EMail:"},
  	  { "S_REG_HOSTNAME", "Nome de host:"},
  	  { "S_REG_VIEWBY", "Visualizado por:"},
  	  { "S_REG_CUR_INS", "Instala\u00e7\u00e3o atual"},
	  { "S_REG_ALL","Todos"},
	
	  { "S_REG_SUPPORT",  "Suporte"},
      { "S_REG_SEL_PRODS","Selecione os produtos dos quais voc\u00ea gostaria de receber avisos:"},
	  { "S_REG_ERROR","Voc\u00ea deve especificar o e-mail e o nome de host!"},
	  { "S_REG_INFO","As informa\u00e7\u00f5es sobre os seus produtos instalados ser\u00e3o enviadas ao suporte em:"},
	  { "S_REG_UPLOAD","O sistema carrega informa\u00e7\u00f5es sobre programas Oracle instalados na sua m\u00e1quina."},
	  { "S_REG_ORACLE_HOME","* Os diferentes Oracle Homes em que programas s\u00e3o instalados."},
	  { "S_REG_INCLUDE","Estas informa\u00e7\u00f5es incluem:"},
	  { "S_REG_DIFF_COMPS", "* Os diferentes componentes instalados em cada home."},
	  { "S_REG_ORDER","* A ordem em que foram efetuadas a instala\u00e7\u00e3o e desinstala\u00e7\u00e3o."},
	  { "S_REG_LOG","* Os registros de instala\u00e7\u00e3o gerados durante a instala\u00e7\u00e3o."},
	  { "S_REG_DETECT","O suporte pode usar informa\u00e7\u00f5es para detectar situa\u00e7\u00f5es " + 
			  "que possam levar a um comportamento n\u00e3o-otimizado do componente instalado."},

      { "S_PUB_EXIT_TITLE",   "Andamento do Processamento"}, 
      { "S_EXIT_STEP1",   "Etapa 1"}, 
      { "S_EXIT_STEP2",   "Etapa 2"},  
      { "S_EXIT_STEP3",   "Etapa 3"},  
      { "S_EXIT_SENDING",   "Enviando Registro."},
      { "S_EXIT_UPLOAD",   "Carregar Informa\u00e7\u00f5es."},  
      { "S_EXIT_CHECK_PATCHES",   "Verificando Patches e Atualiza\u00e7\u00f5es."}, 
      { "S_EXIT_PROCESSING",   "Processando"},   
      { "S_EXIT_STOP_PROCESSING",   "Interromper Processamento"},
      { "S_EXIT_DETAILS",   "Mostrar Detalhes..."},
      { "S_EXIT_CLOSE",   "Fechar"},
      { "S_EXIT_HELP",   "Ajuda"},
      
	  //OneOff strings
      { "S_MISSING_DEPENDEE",  "N\u00e3o \u00e9 poss\u00edvel localizar o dependente \"{0}\" do componente" +
    		  " \"{1}\" no diret\u00f3rio home \"{2}\"."},
      { "S_HOME_INDEX_NOT_FOUND", "N\u00e3o existe um diret\u00f3rio home com o \u00edndice especificado: \"{0}\""},
      { "S_ONEOFF_DUPLICATE_ENTRY_IN_HOME", "O patch oneoff <{0}> j\u00e1 est\u00e1 presente no home {1}."},
      { "S_ONEOFF_HAS_NO_BASECOMPS", "O Patch de Oneoff <{0}> n\u00e3o tem componentes b\u00e1sicos/de refer\u00eancia."},
      { "S_ONEOFF_BASECOMP_NOT_IN_INVENTORY", "O componente b\u00e1sico <{1}, {2}> do patch oneoff <{2}> n\u00e3o est\u00e1 presente no invent\u00e1rio de instala\u00e7\u00e3o."},
      { "S_ONEOFF_ENTRY_WITH_INVALID_HOME",  
    		  "As informa\u00e7\u00f5es do home na entrada do invent\u00e1rio para o patch oneoff <{0}> n\u00e3o s\u00e3o v\u00e1lidas."},
      { "S_ONEOFF_ENTRY_NOT_PRESENT_IN_HOME",
    		  "A entrada de invent\u00e1rio para o patch de oneoff <{0}> n\u00e3o est\u00e1 presente."},
      { "S_ONEOFF_COMPS_NOT_LOADED", 
    		  "Erro interno: O invent\u00e1rio n\u00e3o pode ser lido, verifique os logs."},
      { "S_ONEOFF_FILE_ALREADY_PATCHED",  
    		  "O arquivo {0} j\u00e1 recebeu patch de {1}."},
      
	  { "S_ONEOFF_LABEL", "Oneoffs"},
      { "S_ONEOFF_PATCH_PREFIX", "Patch de Oneoff # {0}"},
      { "S_ONEOFF_DEINSTALL_STRING", "Desinstala\u00e7\u00f5es de Oneoffs"}, 
      { "S_ONEOFF_BASECOMP_CANNOT_REINSTALL",
    	    "O componente {0} tem oneoffs instalados; portanto, n\u00e3o pode ser reinstalado."},
      { "S_ONEOFF_REFS_NOT_SELECTED_FOR_UPGRADE",
         	"Nem todos os componentes b\u00e1sicos do patch de oneoff {0} est\u00e3o selecionados para upgrade."},
      { "S_ONEOFF_REFS_NOT_SELECTED_FOR_DOWNGRADE", 
    		  "Nem todos os componentes b\u00e1sicos do patch de oneoff {0} est\u00e3o selecionados para downgrade."},
      { "S_ONEOFF_REFS_NOT_PATCHED",  
    		  " O componente b\u00e1sico {0} do oneoff {1} n\u00e3o est\u00e1 recebendo patch."},
      { "S_ONEOFF_INVALID_HOME", "O nome do home <{0}> n\u00e3o \u00e9 v\u00e1lido."},
      { "S_ONEOFF_BUGS_CONFLICTING",  
    		  "Os bugs do oneoff <{0}> est\u00e3o em conflito com aqueles aos quais j\u00e1 foi " + 
    		  "aplicado patch. Os bugs n\u00e3o devem ser uma interse\u00e7\u00e3o o/u um superconjunto " +
    		  "absoluto de outros que j\u00e1 foram corrigidos."},
      { "S_ONEOFF_ERROR_INVALID_BINARY", "As entradas do oneoff n\u00e3o podem ser lidas pelo local {0}."},
     
	  {"INVENTORY_LOCATION_DESC",  "Esta vari\u00e1vel representa a localiza\u00e7\u00e3o do invent\u00e1rio central."},
	  {"APPLTOP_DESC", "Esta vari\u00e1vel representa a localiza\u00e7\u00e3o de APPL_TOP na m\u00e1quina de destino."},
	  {"APPLTOP_NAME_DESC",  "Esta vari\u00e1vel representa o nome de APPL_TOP na m\u00e1quina de destino."},
	  {"CLUSTER_NODES_DESC",  "Esta vari\u00e1vel representa os nomes de n\u00f3 de cluster selecionados pelo usu\u00e1rio para instala\u00e7\u00e3o."},
	  {"ORACLE_HOME_DESC",  "Esta vari\u00e1vel representa a localiza\u00e7\u00e3o do Oracle home na m\u00e1quina de destino."},
	  {"ORACLE_HOME_NAME_DESC",  "Esta vari\u00e1vel representa a localiza\u00e7\u00e3o do Oracle home na m\u00e1quina de destino."},
	  {"ORACLE_HOME_KEY_DESC",  "Esta vari\u00e1vel representa a chave do Oracle Home. Ela s\u00f3 pode ser usada nas plataformas Windows."},
	  {"ORACLE_HOME_FOLDER_DESC",  "Esta vari\u00e1vel representa o nome da pasta. Ela pode ser usada somente em Plataformas Windows."},
	  {"ORACLE_HOME_SERVICE_DESC", "Esta vari\u00e1vel representa o nome do servi\u00e7o. Ela pode ser usada somente em Plataformas Windows."},
	  {"PROD_HOME_DESC",  
		  "Esta vari\u00e1vel representa a localiza\u00e7\u00e3o do produto na m\u00e1quina de destino. Especificando um c\u00e1lculo " +
		  "para esta vari\u00e1vel, o desenvolvedor de instala\u00e7\u00e3o pode controlar a localiza\u00e7\u00e3o " +
		  "default que \u00e9 mostrada no OUI. Para os componentes do Oracle Home, a localiza\u00e7\u00e3o dever\u00e1 " +
		  "incidir sob a localiza\u00e7\u00e3o do Oracle Home. Caso contr\u00e1rio, o OUI adotar\u00e1 como default a " +
		  "localiza\u00e7\u00e3o do produto: ORACLE_HOME/<Nome_interno_do_componente>. Voc\u00ea tamb\u00e9m pode especificar " +
		  "um m\u00e9todo de valida\u00e7\u00e3o para esta vari\u00e1vel, que ser\u00e1 executado para validar " +
		  "o valor da localiza\u00e7\u00e3o do produto informada pelo usu\u00e1rio durante a execu\u00e7\u00e3o da " +
		  "instala\u00e7\u00e3o. Observe que, para um componente do Oracle Home, o usu\u00e1rio n\u00e3o poder\u00e1 a localiza\u00e7\u00e3o do produto durante a instala\u00e7\u00e3o."},
	  {"PRE_REQUISTIE_DESC", "A vari\u00e1vel de pr\u00e9-requisito \u00e9 usada para determinar se h\u00e1 uma tend\u00eancia de ambiente para que este componente seja instalado na m\u00e1quina de destino. Voc\u00ea pode especificar um m\u00e9todo de c\u00e1lculo para que esta vari\u00e1vel determine se o produto pode ser instalado na m\u00e1quina de destino. Ela \u00e9 uma vari\u00e1vel booleana."},
	  {"COMPONENT_LANGUAGES_DESC", "Esta vari\u00e1vel representa os idiomas selecionados durante a sess\u00e3o de instala\u00e7\u00e3o."},
	  {"SESSION_MODE_VAR_NAME_DESC", "Esta vari\u00e1vel mant\u00e9m o modo de execu\u00e7\u00e3o atual do OUI, por exemplo, \"Install\" para uma sess\u00e3o de instala\u00e7\u00e3o e/ou desinstala\u00e7\u00e3o ou \"Clone\" para uma sess\u00e3o de clonagem (corre\u00e7\u00e3o de home)."},
	  {"LOG_LOCATION_DESC", "Esta vari\u00e1vel especifica o diret\u00f3rio que cont\u00e9m os" + " arquivos de log gerados durante a instala\u00e7\u00e3o e est\u00e1 localizado no Oracle Home."},
	  {"OUI_HOSTNAME_DESC", "Esta vari\u00e1vel armazena o valor para o nome do host atual do sistema definido pelo usu\u00e1rio."},
	  
	  //misc
	  { "S_OPTIONAL_CONFIG_TOOLS_VAR_NAME", "OPTIONAL_CONFIG_TOOLS"},
	  { "S_SEL_LANG_VAR_NAME", "SELECTED_LANGUAGES"},
	  { "S_DEP_LIST", "DEPENDENCY_LIST"},
	  { "S_NEXT_SESSION_RSP_DESC", 
          "Se o arquivo de resposta existir, ele ser\u00e1 usado para a pr\u00f3xima instala\u00e7\u00e3o."},
	  { "S_RSP_FILE_EXISTS", 
      "O arquivo de resposta especificado j\u00e1 existe. Deletando o arquivo {0}."},
	  { "S_ARG_RECORD", "RECORD" },
	  { "S_RSP_GEN_ERROR", 
      "Ocorreu um erro durante a gera\u00e7\u00e3o do arquivo de resposta."},
     
	  { "S_ERR_RESP_FILE_CREATION", 
      "Erro ao criar o arquivo de resposta {0}. N\u00e3o \u00e9 poss\u00edvel continuar em modo de registro." },
	  { "S_RSP_DEF_VAL1",  "<Valor N\u00e3o Especificado>" },
	  { "S_RSP_DEF_VAL2",  "<Valor Obrigat\u00f3rio>" },
	  { "S_RSP_PARAM_STR",  "Par\u00e2metro: " },
	  { "S_RSP_TYPE_STR",  "Type: " },
	  { "S_RSP_DESC_STR",  "Descri\u00e7\u00e3o: "},
	  { "S_RSP_HEADING1",  "####################################################################" },
      { "S_RSP_HEADING2",  "## Copyright(c) 1998, 2003, Oracle. Todos os direitos reservados.          ##"},
      { "S_RSP_HEADING3",  "##                                                                ##"},
      { "S_RSP_HEADING4",  "## Especifique valores para as vari\u00e1veis listadas abaixo para personalizar     ##"},
      { "S_RSP_HEADING5",  "## sua instala\u00e7\u00e3o.                                             ##" },
      { "S_RSP_HEADING6",  "##                                                                ##"},
      { "S_RSP_HEADING7",  "## Cada vari\u00e1vel \u00e9 associada a um coment\u00e1rio. O coment\u00e1rio        ##" },
      { "S_RSP_HEADING8",  "## identifica o tipo da vari\u00e1vel.                                  ##" },
      { "S_RSP_HEADING9",  "##                                                                ##" },
      { "S_RSP_HEADING10", "## Especifique os valores no seguinte formato:             ##" },
      { "S_RSP_HEADING11", "##                                                                ##" },
      { "S_RSP_HEADING12", "##         Tipo         Exemplo                                   ##"},
      { "S_RSP_HEADING13", "##         String       \"Valor de Amostra\"                            ##" },
	  { "S_RSP_HEADING14", "##         Booleano      Verdadeiro ou Falso                             ##" },
      { "S_RSP_HEADING15", "##         N\u00famero       1000                                      ##" },
      { "S_RSP_HEADING16", "##         ListadeStrings   {\"Valor de String 1\",\"Valor de String 2\"}       ##" },
      { "S_RSP_HEADING17", "##                                                                ##" },
    { "S_RSP_HEADING18", "## Os valores fornecidos como <Valor Obrigat\u00f3rio> devem ser       ##" },
      { "S_RSP_HEADING19", "## especificados para que uma instala\u00e7\u00e3o silenciosa seja bem-sucedida.          ##" },
    { "S_RSP_HEADING20", "##                                                                ##" },
	  { "S_RSP_HEADING21", "##                                                                ##" },
      { "S_RSP_HEADING22", "## Este arquivo de resposta \u00e9 gerado pelo Oracle Software             ##"},
      { "S_RSP_HEADING23", "## Packager.                                                      ##" },
	  { "S_RSP_HEADING24", "####################################################################" },  
      { "S_RSP_GENERAL", "Geral" },
      { "S_RSP_VERSTR",  "RESPONSEFILE_VERSION" },
      { "S_RSP_VERSION", "1.7.0" },
      { "S_RSP_PROG_MSG1",  "Gerando bloco para vari\u00e1veis de Sess\u00e3o" },
      { "S_RSP_SESSION",   "SESSION" },
      { "S_RSP_PROG_MSG2",  "Gerando bloco para vari\u00e1veis {0}" },
      { "S_RECORD_MODE_BEGIN", "Registrando a instala\u00e7\u00e3o no arquivo {0}." },
      { "S_RECORD_MODE_END",  "Arquivo de resposta do modo de grava\u00e7\u00e3o gravado no disco."},
      { "S_RECORD_MODE_NEXT_SESSION_FILE", 
    		  "Arquivo de destino do modo de grava\u00e7\u00e3o da pr\u00f3xima sess\u00e3o definido como {0}."},
	  { "S_COMMENT_CHAR",  "#" },
	      
	  // Cluster node selection strings
	  
	  { "S_NODE_SEL_DESC",  "Selecione n\u00f3s " +
		        "(al\u00e9m do n\u00f3 local) no cluster de hardware " +
		        "em que o Installer dever\u00e1 instalar os produtos " +
		        "que voc\u00ea selecionar nesta instala\u00e7\u00e3o." },
      { "S_ERROR_INVENTORY_DOES_NOT_EXIST", 
         "N\u00e3o existe invent\u00e1rio de instala\u00e7\u00e3o nesta m\u00e1quina" }, 
      { "S_ADDITIONAL_NODE_NAMES",  "Nomes de n\u00f3s"},
      { "S_NODE_NAMES",  "Nomes de N\u00f3s"},
                                  
      { "S_NODE_SELECTION_TITLE", "Especificar o Modo de Instala\u00e7\u00e3o " +
                                  "do Cluster de Hardware"},
      { "S_SELECTION", "Sele\u00e7\u00e3o" },
      { "S_STATUS_CHECK", "Verificar Status"},
      
      { "S_DETACH_NODE_BUTTON", "Destacar N\u00f3s" },

      { "S_CLUSTER_OPTIONS", "Op\u00e7\u00f5es de Cluster" },
      { "S_CLUSTER_INSTALL", "Instala\u00e7\u00e3o de &Cluster" },
      { "S_NON_CLUSTER_INSTALL", "Instala\u00e7\u00e3o N&\u00e3o-Cluster" },
      { "S_SELECT_ALL",  "&Selecionar Tudo" },
      { "S_DESELECT_ALL",  "&Desselecionar Tudo" },
      { "S_CLUSTER_NODES_INV_CHECK",  
                  "Verifica\u00e7\u00e3o de disponibilidade de invent\u00e1rio de n\u00f3s de cluster"},
      { "S_CLUSTER_NODES_INV_CHECK_DESC", 
                  "N\u00e3o foi poss\u00edvel acessar remotamente o invent\u00e1rio nos n\u00f3s de cluster, {0}. " +
                  "Verifique se voc\u00ea tem permiss\u00f5es de grava\u00e7\u00e3o para {1} nesses n\u00f3s."},
      { "S_CLUSTER_INV_NOT_WRITEABLE", "Invent\u00e1rio n\u00e3o grav\u00e1vel" },
      { "S_CLUSTER_INV_WRITEABLE", "O invent\u00e1rio \u00e9 grav\u00e1vel" },
      { "S_CLUSTER_OH_NOT_WRITEABLE", "Oracle Home n\u00e3o grav\u00e1vel" },
      { "S_CLUSTER_OH_WRITEABLE", "O Oracle Home \u00e9 grav\u00e1vel"  },
      { "S_DETACH_NODE_BUTTON", "Destacar N\u00f3s" },
    	  { "S_NON_CLUSTER_DESC", "Selecione esta op\u00e7\u00e3o caso deseje efetuar uma instala\u00e7\u00e3o " +
    			  "n\u00e3o-cluster de n\u00f3 \u00fanico (muito embora o n\u00f3 local fa\u00e7a parte de um cluster de hardware) " +
    			  "ou caso deseje efetuar uma instala\u00e7\u00e3o de Cluster com Failover Manual." },
    	  { "S_CLUSTER_OPTIONS", "Op\u00e7\u00f5es de Cluster" },
    	  { "S_CLUSTER_INSTALL", "Instala\u00e7\u00e3o de Cluster &Ativo" },
    	  { "S_NON_CLUSTER_INSTALL", "Instala\u00e7\u00e3o de Cluster de N&\u00f3 \u00danico ou com Failover Manual" },
		  { "S_SELECT_ALL",  "&Selecionar Tudo" },
		  { "S_DESELECT_ALL",  "&Desselecionar Tudo" },
		  { "S_CLUSTER_NODES_INV_CHECK",  "Verifica\u00e7\u00e3o de Disponibilidade de Invent\u00e1rio de N\u00f3s de Cluster"},
		  { "S_CLUSTER_NODES_INV_CHECK_DESC", 
				  "N\u00e3o foi poss\u00edvel acessar remotamente o invent\u00e1rio nos n\u00f3s de cluster, {0}. " +
				  "Verifique se voc\u00ea tem permiss\u00f5es de grava\u00e7\u00e3o para {1} nesses n\u00f3s."},
		  {"S_WOW64_REGISTRY_ACCESS_ERROR", "Acessando a chave do registro WOW64 na "+
			"m\u00e1quina de 64 bits que n\u00e3o executa o Windows."},
		  { "S_CLUSTER_NODES_OH_CHECK", 
				  "Verifica\u00e7\u00e3o de Acessibilidade do Oracle Home para N\u00f3s de Cluster"},
		  { "S_CLUSTER_NODES_OH_CHECK_DESC", 
			  "Os Oracle Homes que voc\u00ea selecionou n\u00e3o puderam ser acessados remotamente nos n\u00f3s de cluster {0}. " +
			  "Verifique se voc\u00ea tem permiss\u00f5es de grava\u00e7\u00e3o para {1} nesses n\u00f3s."},
		  { "S_CLUSTER_COPY_ERROR", 
			  "Ocorreu um problema ao copiar o invent\u00e1rio para os n\u00f3s remotos "},
      // Registration Panel
      {"S_REGISTRATION_TITLE", "Registro do Produto"},
      {"S_REGISTRATION_KEYWORD_LABEL", "Especifique a chave de registro: "},
      {"S_REGISTRATION_URL_LABEL", "Consulte o URL {0} para obter a chave de registro."},                
      {"S_REGISTRATION_ERROR", "A chave n\u00e3o corresponde \u00e0 chave de registro. Consulte " +
                               "o URL {0} para obter uma chave v\u00e1lida." },      
      {"S_REGISTRATION_PROMPT", "A instala\u00e7\u00e3o de produtos deste CD requer que voc\u00ea se " +
                                "registre no site da Oracle \n {0}. Uma vez especificadas as informa\u00e7\u00f5es " +
                                "necess\u00e1rias, ser\u00e1 enviado um e-mail contendo a chave de registro a ser " +
                                "usada para todas as instala\u00e7\u00f5es deste CD."},   
      {"S_LAUNCH_BROWSER", "Registrar"},   
      
      // Inventory dialog tabs
      { "S_CONTENTS_TAB_TITLE", "Co&nte\u00fado" },    
      { "S_ENVIRONMENT_TAB_TITLE", "&Ambiente" },
      
      // Environment tab
      { "S_ENV_PATH_LABEL",  "Caminho:"},
      { "S_CENTRAL_INV_LABEL",  "Localiza\u00e7\u00e3o do Invent\u00e1rio Central: \"{0}\""},                
      { "S_HOME_SELECTOR_GRID_LABEL", "\n\nSelecione os diret\u00f3rios Oracle Home a serem " + 
                                      "adicionados \u00e0 vari\u00e1vel de ambiente PATH.\nUse as " +
                                      "setas para controlar a ordem:" },          
      { "S_NO_HOMES_LABEL", "\n\nN\u00e3o h\u00e1 Oracle Homes dispon\u00edveis para sele\u00e7\u00e3o."},        
      { "S_APPLY_BTN", "     &Aplicar     "},
      { "S_SELECT", "Selecionar" },
      { "S_HOME", "Nome do Home" },
      { "S_PATH", "Caminho do Home" },
                                      
      // Command line usage
      { "S_HELP_TITLE", "Uso: " },
      { "S_HELP_WINDOWS_EXECUTABLE", "configurar" },
      { "S_HELP_UNIX_EXECUTABLE", "executar Installer " }, // Note the trailing space.
      { "S_HELP_COMPLETE_OPTIONS" , "[-options] [(<CommandLineVariable=Value>)*]" },
      { "S_HELP_OPTIONS_TITLE", "Onde op\u00e7\u00f5es incluem:" },
      { "S_HELP_OPTION_HELP", "  -help      Exibe o uso acima." },
      { "S_HELP_OPTION_SILENT",
             "  -silent    Para opera\u00e7\u00f5es em modo silencioso, as entradas podem ser um arquivo de resposta \n" +
             "             ou uma lista de pares vari\u00e1vel-valor de linha de comandos." },
      { "S_HELP_OPTION_RESPONSEFILE",
             "  -responseFile <Path>\n" +
             "             Indica o uso do arquivo de resposta e o caminho a ser usado."},
      { "S_HELP_OPTION_RECORDMODE",
             "  -record -destinationFile <Path>\n" +
             "             Para opera\u00e7\u00e3o no modo de grava\u00e7\u00e3o, as informa\u00e7\u00f5es s\u00e3o gravadas no \n" +
             "             caminho do arquivo de destino." },
      { "S_HELP_OPTION_DEINSTALL", "  -deinstall Para opera\u00e7\u00f5es de desinstala\u00e7\u00e3o. "},
      { "S_HELP_OPTION_CLONE", "  -clone     Para fazer uma c\u00f3pia do Oracle Home equivaler a seu ambiente atual." },
      { "S_HELP_OPTION_IGNORE_PREREQ",
            "  -ignoreSysPrereqs\n" +
            "             Para ignorar os resultados das verifica\u00e7\u00f5es de pr\u00e9-requisitos do sistema."},
      { "S_HELP_OPTION_EXECUTE_PREREQ",
            "  -executeSysPrereqs\n" +
            "             Para executar verifica\u00e7\u00f5es de pr\u00e9-requisito e sair."},
      { "S_HELP_OPTION_PARAM_FILE",
            "  -paramFile\n" +
            "             Para especificar a localiza\u00e7\u00e3o do arquivo oraparam.ini a ser usado pelo OUI."},
      { "S_HELP_OPTION_DEBUG",  "  -debug     Para obter as informa\u00e7\u00f5es de depura\u00e7\u00e3o do OUI." },
      { "S_HELP_OPTION_FORCE", "  -force     Para permitir instala\u00e7\u00e3o no modo silencioso em um diret\u00f3rio n\u00e3o vazio." },
      { "S_HELP_VARIABLE_DEFINITION",
          "Uso de Vari\u00e1veis de Linha de Comandos\n" +
          "  As vari\u00e1veis de linha de comandos s\u00e3o especificadas usando <name=value>; por exemplo:\n" +
          "    [ session: | compName: | compName:version: ]variableName=\" valueOfVariable\"]\n" },
      { "S_HELP_SESSION_VARIABLE_TITLE", 
          "   As vari\u00e1veis de Sess\u00e3o/Installer s\u00e3o especificadas usando:\n" +
          "          [session:]varName=value"},
      { "S_HELP_COMPONENT_VARIABLE_TITLE", 
          "   As vari\u00e1veis de componente s\u00e3o especificadas usando:\n" +
          "          [compInternalName:[Version:]]varName" },
      { "S_HELP_SESSION_VARIABLE_LOOKUP", 
          "   A ordem de pesquisa \u00e9 session_varName ou apenas varName,\n" +
          "    O prefixo session \u00e9 usado para evitar ambig\u00fcidade."},
      { "S_HELP_COMPONENT_VARIABLE_LOOKUP", 
          "   A ordem de pesquisa \u00e9 compInternalName:Version:varName,\n" +
          "     e compInternalName:varName ou apenas varName." },
      { "S_HELP_SESSION_EX1", "    Ex. 1: session:ORACLE_HOME_NAME=\"OraHome\"" },
      { "S_HELP_SESSION_EX2", "    Ex. 2: ORACLE_HOME_NAME=\"OraHome\"" },
      { "S_HELP_COMPONENT_EX1", "    Ex. 1: oracle.comp1:1.0.1:varName=\"VarValue\"" },
      { "S_HELP_COMPONENT_EX2", "    Ex. 2: oracle.comp1:varName=\"VarValue\"" },
      { "S_HELP_COMPONENT_EX3", "    Ex. 3: varName=\"VarValue\"" },
      { "S_BANNER_COPYRIGHT",  "Copyright (C) 1999, 2003, Oracle. Todos os direitos reservados." },
      { "S_EXIT_CONTINUE",  "Pressione Enter para sair..." },
      
      { "S_DEFAULT_LIB_DEPR_DESC", " A biblioteca \"{0}\" est\u00e1 obsoleta."},

      { "S_SILENT_LICENSE_TRUE", "Para esta instala\u00e7\u00e3o silenciosa, presume-se que voc\u00ea tenha lido e aceito o " +
              "contrato de licen\u00e7a localizado em {0}. Caso contr\u00e1rio, cancele a instala\u00e7\u00e3o e " +
              "leia o contrato de licen\u00e7a antes de retom\u00e1-la."},
      { "S_SILENT_LICENSE_FALSE", "Esta sess\u00e3o de instala\u00e7\u00e3o foi cancelada porque o contrato de " +
              "licen\u00e7a localizado em {0} n\u00e3o foi aceito pelo usu\u00e1rio. Antes de iniciar a instala\u00e7\u00e3o, " +
              "leia e aceite o contrato de licen\u00e7a, definindo a vari\u00e1vel ACCEPT_LICENSE_AGREEMENT como " +
              "\"verdadeiro\" no arquivo de resposta ou na linha de comandos."},
      { "S_RUN_ROOTSH_PROMPT_SILENT", "\u00c9 necess\u00e1rio executar um script de configura\u00e7\u00e3o como root para " +
              "que a instala\u00e7\u00e3o seja conclu\u00edda. Execute {0} como root ao final da instala\u00e7\u00e3o."},       
      { "S_HELP_OPTION_FORM_CLUSTER",
            "  -formCluster\n" +
            "             Para instalar o clusterware Oracle a fim de formar o cluster."},
      { "S_HELP_OPTION_REMOTESHELL",
            "  -remoteShell <Path>\n" +
            "             Usado somente para instala\u00e7\u00f5es de cluster, especifica o caminho para o \n"+
            "             programa de shell remoto no n\u00f3 de cluster local."},
      { "S_HELP_OPTION_REMOTECOPY",
            "  -remoteCopy <Path>\n" +
            "             Usado somente para instala\u00e7\u00f5es de cluster, especifica o caminho para o \n" +
            "             programa de c\u00f3pia remota no n\u00f3 de cluster local. "},            
      { "S_RUN_ROOTSH_CLUSTER_SILENT", "\u00c9 necess\u00e1rio executar um script de configura\u00e7\u00e3o como root para " +
              "que a instala\u00e7\u00e3o seja conclu\u00edda. Execute {0} como root no(s) n\u00f3(s) " + 
              "{1} ao final da instala\u00e7\u00e3o." },
      // Clone action messages
      { "S_ACTION_SKIPPED_AT_CLONE", "A a\u00e7\u00e3o denominada {0} foi ignorada porque ela n\u00e3o suporta o modo de clonagem do OUI."},
      { "S_ACTION_NOOP_AT_CLONE", "Esta a\u00e7\u00e3o n\u00e3o tem efeito, uma vez que o OUI est\u00e1 sendo executado no modo de clonagem."},
      { "S_ACTION_SOURCE_MISSING", "A a\u00e7\u00e3o n\u00e3o localizou o arquivo de origem {0}. O destino da a\u00e7\u00e3o n\u00e3o foi modificado."},
      { "S_INVALID_COMMANDLINE_ARGS", "Os argumentos de linha de comandos {0} n\u00e3o s\u00e3o op\u00e7\u00f5es v\u00e1lidas. "
                 + "Digite ''{1} -help'' na linha de comandos para obter instru\u00e7\u00f5es sobre o uso apropriado da linha de comandos."},
      // Reboot related strings
      { "S_REBOOT_GUI_MESSAGE", "O Windows precisa ser reiniciado para que a instala\u00e7\u00e3o seja conclu\u00edda. Selecione " +
                      "''Sim'' para reiniciar agora ou ''N\u00e3o'' para sair do Installer e reiniciar posteriormente." },
      { "S_REBOOT_GUI_CLUSTER_MESSAGE", "Voc\u00ea deve reiniciar o Windows para continuar/concluir a instala\u00e7\u00e3o. "
                      + "Reinicie o Windows primeiro nos n\u00f3s remotos ''{0}'' e, em seguida, no n\u00f3 local. Selecione "
                      + "\"Sim\" para reiniciar agora ou \"N\u00e3o\" para sair do Installer e reiniciar posteriormente." },
      { "S_REBOOT_SILENT_MESSAGE", "O Windows precisa ser reiniciado para que a instala\u00e7\u00e3o seja conclu\u00edda. Reinicie "
                      + "o Windows no final desta instala\u00e7\u00e3o." },
      { "S_REBOOT_SILENT_CLUSTER_MESSAGE", "Voc\u00ea deve reiniciar o Windows para continuar/concluir a instala\u00e7\u00e3o. "
                      + "Reinicie o Windows primeiro nos n\u00f3s remotos ''{0}'' e, em seguida, no n\u00f3 local no final desta instala\u00e7\u00e3o." },
      { "S_REBOOT_GUI_LAUNCHOUI_MESSAGE", "O Windows precisa ser reiniciado para que a instala\u00e7\u00e3o continue. Selecione "
                      + "''Sim'' para reiniciar agora ou ''N\u00e3o'' para sair do Installer e reiniciar posteriormente." },
      { "S_REBOOT_SILENT_LAUNCHOUI_MESSAGE", "O Windows precisa ser reiniciado para que a instala\u00e7\u00e3o continue. Reinicie o "
                      + "Windows no final desta instala\u00e7\u00e3o." },
      { "S_REBOOT_SILENT_LAUNCHOUI_CLUSTER_MESSAGE", "Voc\u00ea deve reiniciar o Windows para continuar/concluir a instala\u00e7\u00e3o. "
                      + "Reinicie o Windows primeiro nos n\u00f3s remotos ''{0}'' e, em seguida, no n\u00f3 local no final desta "
                      + "instala\u00e7\u00e3o." },
      { "S_REBOOT_GUI_LAUNCHOUI_CLUSTER_MESSAGE", "Voc\u00ea deve reiniciar o Windows para continuar/concluir a instala\u00e7\u00e3o. "
                      + "Reinicie o Windows primeiro nos n\u00f3s remotos ''{0}'' e, em seguida, no n\u00f3 local. Em seguida, selecione \"Sim\" para "
                      + "reiniciar agora ou \"N\u00e3o\" para sair do Installer e reiniciar posteriormente." },
      { "S_REBOOT_COMMAND_LINE_LOG", "O comando a seguir ser\u00e1 executado ap\u00f3s a reinicializa\u00e7\u00e3o:" },
      { "S_REBOOT_COMMAND_LINE_LOGONLY", "Suprimindo a\u00e7\u00f5es de reinicializa\u00e7\u00e3o porque a instala\u00e7\u00e3o "
                      + "est\u00e1 ''encadeada''. Os comandos a seguir foram especificados como parte das a\u00e7\u00f5es de reinicializa\u00e7\u00e3o:" },
      { "S_REBOOT_FAILURE", "Ocorreu uma exce\u00e7\u00e3o durante a reinicializa\u00e7\u00e3o: {0}." },
      { "S_REBOOT_OUILAUNCH_INFO_ALREADY_SET", "As informa\u00e7\u00f5es de reinicializa\u00e7\u00e3o para acionar o OUI j\u00e1 foram definidas. Ignorando os argumentos ''{1}'' da a\u00e7\u00e3o de reinicializa\u00e7\u00e3o definidos pelo componente {0}."},
      { "S_REBOOT_MESSAGE_YES", "&Sim, reinicializar o sistema agora."},
      { "S_REBOOT_MESSAGE_NO", "&N\u00e3o, reinicializarei o sistema posteriormente."},
      { "S_REBOOT_LOG_MESSAGE_EXITTOOLS_ERROR", "Exce\u00e7\u00e3o na grava\u00e7\u00e3o de comandos on exit do assistente de configura\u00e7\u00e3o no arquivo {0}; mensagem de exce\u00e7\u00e3o: {1}" },
      { "S_REBOOT_LOG_MESSAGE_READ_EXITTOOLS", "Lendo comandos on exit do assistente de configura\u00e7\u00e3o a partir do arquivo {0}." },
      { "S_REBOOT_LOG_MESSAGE_EXITTOOLS_COMMAND", "Os assistentes de configura\u00e7\u00e3o on exit a seguir seriam executados ap\u00f3s a reinicializa\u00e7\u00e3o do sistema." },
      { "S_REBOOT_LOG_MESSAGE_REG_ERROR",  "N\u00e3o foi poss\u00edvel definir a chave do registro {0}, exce\u00e7\u00e3o :{1}." },

      // Cluster operation progress messages
      { "S_CLUSTER_PROGRESS_MESSAGE_START", "Iniciando opera\u00e7\u00e3o remota nos n\u00f3s {0}" },
      { "S_CLUSTER_PROGRESS_MESSAGE_WORK", "Efetuando opera\u00e7\u00e3o remota nos n\u00f3s {0}" },
      { "S_CLUSTER_PROGRESS_MESSAGE_FINISH", "Finalizando opera\u00e7\u00e3o remota nos n\u00f3s {0}"},
      { "S_CLUSTER_PROGRESS_MESSAGE_FINAL", "Informando o est\u00e1gio final das opera\u00e7\u00f5es remotas nos n\u00f3s {0}" },
      { "S_CLUSTER_PROGRESS_MESSAGE_PROG", "Efetuando opera\u00e7\u00f5es remotas: {0} de {1} opera\u00e7\u00f5es" },
      
      { "S_SEL_NODE_DESC", "Voc\u00ea escolheu um Oracle Home existente. A instala\u00e7\u00e3o ser\u00e1 efetuada nos n\u00f3s a seguir."},
	  
      { "S_NODE_NAMES",  "Nomes de N\u00f3s"},
      { "S_SELECTED_NODES_TITLE", "N\u00f3s Selecionados" },
	  { "S_CLUSTER_MODE_SELECTION", ""},
	  { "S_LOG_SETTING_PATCH_LANGUAGES", "Definindo idiomas {0} para o patch ''{1}''" },
	// Cluster node Availability related
	  { "S_NODE_UNREACHABLE", "Inacess\u00edvel" },
	  { "S_NODE_AVAILABLE", "Dispon\u00edvel" },
	  { "S_NODE_UNAVAILABLE", "N\u00e3o Dispon\u00edvel" },
	  { "S_PERFORMING_AVAILABILITY_CHECKS",  "Efetuando testes para ver se os n\u00f3s {0} est\u00e3o dispon\u00edveis" },
	  { "S_NODE_AVAILABILITY_TESTS",  "Efetuando testes para ver se os n\u00f3s {0} est\u00e3o acess\u00edveis e funcionando" },
	  { "S_CLUSTER_OH_PERM_TEST", 
			  "Efetuando verifica\u00e7\u00f5es de permiss\u00e3o na localiza\u00e7\u00e3o {0} do Oracle Home escolhido nos n\u00f3s {1}" },
	  { "S_CLUSTER_INV_PERM_TEST", 
			  "Efetuando verifica\u00e7\u00f5es de permiss\u00e3o na localiza\u00e7\u00e3o {0} do invent\u00e1rio central nos n\u00f3s {1}" },	
	  { "S_CLUSTER_INV_LOCKING",  "Tentando obter um bloqueio de invent\u00e1rio nos n\u00f3s {0}"},
	  { "S_CLUSTER_REMOTE_INV_COPY",  "Copiando invent\u00e1rios remotos dos n\u00f3s {0} para o n\u00f3 local"},
	  { "S_CLUSTER_OH_PERM_STATUS", "O resultado da verifica\u00e7\u00e3o de permiss\u00e3o do Oracle Home no n\u00f3 {0} \u00e9 ''{1}''. " +
			  "Verifique se voc\u00ea tem permiss\u00f5es de grava\u00e7\u00e3o para o Oracle Home no n\u00f3 {0}." },
	  { "S_CLUSTER_INV_PERM_STATUS",  "O resultado da verifica\u00e7\u00e3o de permiss\u00e3o do Invent\u00e1rio no n\u00f3 {0} \u00e9 ''{1}''." + 
		  "Verifique se voc\u00ea tem permiss\u00f5es de grava\u00e7\u00e3o para o invent\u00e1rio no n\u00f3 {0}." },
	  { "S_CLUSTER_INV_SETUP",  
			  "Efetuando verifica\u00e7\u00f5es de configura\u00e7\u00e3o de invent\u00e1rio nos n\u00f3s {0}" },
	  { "S_NODE_AVAILABILITY_STATUS",  
			  "O resultado da verifica\u00e7\u00e3o de disponibilidade do n\u00f3 no n\u00f3 {0} \u00e9 ''{1}''. " +
			  "Verifique se o n\u00f3 {0} est\u00e1 funcionando e se a rede est\u00e1 configurada nesse n\u00f3." },
	  { "S_NODE_STATUS_0",  "Dispon\u00edvel" },
	  { "S_NODE_STATUS_1",  "N\u00e3o Dispon\u00edvel" },
	  { "S_ROOT_SCRIPT_COPY_ERROR", 
			  "Falha ao copiar o script raiz, {0} para os n\u00f3s de cluster {1}.\n Copie-os manualmente para esses n\u00f3s e execute o script."},
	  { "S_CLUSTER_SET_REGISTRY_ERROR", 
			  "Falha ao definir o valor para a chave de registro {0} nos n\u00f3s de cluster {1}. " + 
			  "Verifique se a entrada do registro existe e se voc\u00ea tem as permiss\u00f5es adequadas."},
	  { "S_CLUSTER_GET_REGISTRY_ERROR", 
			  "Falha ao obter o valor para a chave de registro {0} nos n\u00f3s de cluster {1}. " + 
			  "Verifique se a entrada do registro existe e se voc\u00ea tem as permiss\u00f5es adequadas."},
	  { "S_NO_CRS_PRODUCT_TO_INSTALL", 
			  "O argumento ''-formCluster'' \u00e9 inv\u00e1lido porque o componente Oracle Clusterware n\u00e3o est\u00e1 " +
			  "presente na \u00e1rea intermedi\u00e1ria de origem. No local de origem, especifique " +
			  "uma \u00e1rea intermedi\u00e1ria que contenha o componente Oracle Clusterware." },
	  { "S_CRS_INSTALLED_ERROR", 
			  "O argumento ''-formCluster'' \u00e9 inv\u00e1lido porque o componente Oracle Clusterware j\u00e1 " +
			  "est\u00e1 instalado. Clique em OK para continuar sem a op\u00e7\u00e3o -formCluster ou em Cancelar para sair da instala\u00e7\u00e3o." },
	  { "S_NO_CLUSTERWARE_INFO_SPECIFIED", 
	          "O argumento ''-formCluster'' \u00e9 inv\u00e1lido para a instala\u00e7\u00e3o " +
	          "que voc\u00ea est\u00e1 tentando executar. Clique em OK para continuar sem a " +
			  "op\u00e7\u00e3o -formCluster ou clique em Cancelar para sair da instala\u00e7\u00e3o."},
      { "S_SSH_SCP_ARGS_ERROR", 
			  "Os argumentos ''-remoteShell/-remoteCopy'' s\u00e3o inv\u00e1lidos, " +
			  "pois esta n\u00e3o \u00e9 uma instala\u00e7\u00e3o de cluster ou uma instala\u00e7\u00e3o de clusterware. " +
			  "Clique em OK para continuar com o shell protegido padr\u00e3o ou em Cancelar para " +
			  "sair da instala\u00e7\u00e3o."},
	  // Describes a copy operation to be done remotely
	  { "S_CLUSTER_PROGRESS_COPY_MESSAGE",  "copiando arquivos no(s) n\u00f3(s) remoto(s) ''{0}''"}, 
      { "S_CLUSTER_PROGRESS_DIR_MESSAGE",  "criando diret\u00f3rios no(s) n\u00f3(s) remoto(s) ''{0}''"},   
      { "S_CLUSTER_PROGRESS_REM_MESSAGE",  "removendo arquivos do(s) n\u00f3(s) remoto(s) ''{0}''"},  
      { "S_CLUSTER_PROGRESS_MOVE_MESSAGE",  "movendo arquivos no(s) n\u00f3(s) remoto(s) ''{0}''"},
      // Progress Messages added for Cluster 
      { "S_BEGIN_CLUSTER_DEINSTALL", "Iniciando a Desinstala\u00e7\u00e3o nos n\u00f3s ''{0}'' "},
      { "S_BEGIN_CLUSTER_INSTALL", "Iniciando a Instala\u00e7\u00e3o nos n\u00f3s ''{0}'' "},
      { "S_IOEXCEPTION_DURING_CLUSTER_OPERATION", 
			  "Exce\u00e7\u00e3o de E/S encontrada ao executar uma opera\u00e7\u00e3o de " +
			  "cluster remoto. Copie os arquivos manualmente para os n\u00f3s remotos." },
	  { "S_CANCELEXCEPTION_DURING_CLUSTER_OPERATION", 
			  "Exce\u00e7\u00e3o de E/S encontrada ao executar uma opera\u00e7\u00e3o de " +
			  "cluster remoto. Copie os arquivos manualmente para os n\u00f3s remotos." },
	  { "S_CNFEXCEPTION_DURING_CLUSTER_OPERATION", 
			  "Exce\u00e7\u00e3o de Classe N\u00e3o Encontrada detectada ao executar uma " +
			  "opera\u00e7\u00e3o de cluster remoto. Copie os arquivos manualmente para os n\u00f3s remotos." },
	  { "S_ILLEGALACCESSEXCEPTION_DURING_CLUSTER_OPERATION", 
			  "Exce\u00e7\u00e3o de Acesso Inv\u00e1lido Encontrada ao executar uma " +
			  "opera\u00e7\u00e3o de cluster remoto. Copie os arquivos manualmente para os n\u00f3s remotos." },
	  { "S_INSTANTIATEEXCEPTION_DURING_CLUSTER_OPERATION", 
			  "Exce\u00e7\u00e3o de Instancia\u00e7\u00e3o encontrada ao executar uma " +
			  "opera\u00e7\u00e3o de cluster remoto. Copie os arquivos manualmente para os n\u00f3s remotos." },
			  
	  // Cluster copy actions
	  { "S_CLUSTER_COPY_FILE", "Copiando ''{0}'' para os n\u00f3s de cluster ''{1}''" },
	  { "S_CLUSTER_REMOVE_FILE", "Removendo ''{0}'' nos n\u00f3s de cluster ''{1}''" },
	  { "S_CLUSTER_MOVE_FILE", "Movendo ''{0}'' para ''{1}'' nos n\u00f3s de cluster ''{3}''" },
	  { "S_CLUSTER_CREATE_DIR", "Criando ''{0}'' nos n\u00f3s de cluster ''{1}''" },
	  { "S_CLUSTER_DELETE_DIR", "Deletando ''{0}'' nos n\u00f3s de cluster ''{1}''" },
	 
	  // Remote actions
	  { "S_REMOTE_SHELL_EXCEPTION", 
			  "O N\u00f3 de Cluster ''{0}'' n\u00e3o pode ser alcan\u00e7ado usando o shell remoto." },
	  { "S_COPY_ACTION_FAILURE", 
			  "C\u00f3pia Remota n\u00e3o foi bem-sucedida. Copie os arquivos listados " +
			  "em ''{0}'' manualmente para o n\u00f3 remoto ''{1}''. [{2}]" },
	  { "S_CREATE_DIR_ACTION_FAILURE", 
			  "A cria\u00e7\u00e3o do Diret\u00f3rio Remoto n\u00e3o foi bem-sucedida. " +
			  "Crie os diret\u00f3rios listados em {0} manualmente no n\u00f3 remoto {1}.[{2}]" },
	  { "S_REMOVE_ACTION_FAILURE", 
			  "A remo\u00e7\u00e3o do arquivo remoto n\u00e3o foi bem-sucedida. " +
			  "Remova os arquivos listados no arquivo {0} manualmente do n\u00f3 remoto {1}.[{2}]" },
	  { "S_MOVE_ACTION_FAILURE", 
			  "Opera\u00e7\u00e3o de movimenta\u00e7\u00e3o remota n\u00e3o foi bem-sucedida. " +
			  "Mova o arquivo ''{0}'' para ''{1}'' manualmente no n\u00f3 remoto ''{1}''.[{2}]" },
	  { "S_REMOVE_LISTED_FILES_EXCEPTION", 
			  "Ocorreu uma exce\u00e7\u00e3o ao remover a lista de arquivos do n\u00f3 remoto" },
	  { "S_CREATE_LISTED_DIRS_EXCEPTION", 
			  "Ocorreu uma exce\u00e7\u00e3o ao criar a lista de diret\u00f3rios no n\u00f3 remoto" },
	  { "S_COPY_LISTED_FILES_EXCEPTION", 
			  "Ocorreu uma exce\u00e7\u00e3o ao copiar a lista de arquivos para o n\u00f3 remoto" },
	  
	  
	  // Registry Operations
	  { "S_CLUSTER_EXCEPTION_DURING_REG_COPY", 
			  "Ocorreu uma exce\u00e7\u00e3o ao copiar a chave do Registro para os n\u00f3s remotos. " +
			  "Copie a chave do Registro ''{0}'' com o valor ''{1}'' para os n\u00f3s de cluster remotos ''{2}''." },
	  { "S_CLUSTER_EXCEPTION_DURING_REG_CREATE", 
			  "Ocorreu uma exce\u00e7\u00e3o ao criar a chave do Registro nos n\u00f3s remotos. " +
			  "Crie a chave do Registro ''{0}'' com o valor ''{1}'' nos n\u00f3s de cluster remotos ''{2}''." },
	  { "S_CLUSTER_EXCEPTION_DURING_REG_DELETE", 
			  "Ocorreu uma exce\u00e7\u00e3o ao deletar a chave do Registro dos n\u00f3s remotos. " +
			  "Delete a chave do Registro ''{0}'' com o valor ''{1}'' dos n\u00f3s de cluster remotos ''{2}''." },
	  { "S_CLUSTER_EXCEPTION_DURING_REG_SETVALUE", 
			  "Ocorreu uma exce\u00e7\u00e3o ao definir dados na chave do Registro nos n\u00f3s remotos. " +
			  "Defina os dados a seguir na chave do Registro ''{0}'' com o valor ''{1}'' : ''{2}''" + 
			  "  nos n\u00f3s de cluster remotos ''{3}''." }, 
	  { "S_CLUSTER_EXCEPTION_DURING_REG_DELVALUE", 
			  "Ocorreu uma exce\u00e7\u00e3o ao deletar dados na chave do Registro nos n\u00f3s remotos. " +
			  "Cancele a defini\u00e7\u00e3o dos dados na chave do Registro ''{0}'' com o valor ''{1}'' " + 
			  "nos n\u00f3s de cluster remotos ''{2}''." }, 
	
	 //Exceptions
	  { "S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION", 
			  "O m\u00e9todo {0} s\u00f3 \u00e9 v\u00e1lido em plataformas {1} e n\u00e3o \u00e9 " + 
			  "suportado na plataforma atual."},

	  //Miscellaneous
	  { "S_OUICA_COMMAND_LOCATION", "O comando OUICA foi acionado a partir de {0}."},
	  { "S_HOSTNAME_HINT", "Dever\u00e1 ser um nome de host totalmente qualificado; " + 
			  "como, por exemplo, ''myhost.domain.example''."},
	  { "S_HOSTNAME_PANEL_MULTIPLE_HOST_PROMPT", 
			  " Foram detectadas v\u00e1rias placas de rede, " +
			  "cada uma utilizando um nome de host distinto. " +
			  "Selecione a placa de rede default e especifique o nome " +
			  "associado para esta instala\u00e7\u00e3o. "},
	  { "S_HOSTNAME_PANEL_SINGLE_HOST_PROMPT", 
			  "Especifique o nome do host local para esta instala\u00e7\u00e3o"},
	  { "S_HOSTNAME_ERROR_MULTIPLE_NIC", 
			  "Foram encontradas v\u00e1rias placas de interfaces de rede no sistema; " +
			  "\u00e9 necess\u00e1rio especificar um host v\u00e1lido para continuar a instala\u00e7\u00e3o."},
	  { "S_HOSTNAME_ERROR_EMPTY", 
			  "O nome do host especificado est\u00e1 vazio. Especifique um nome de host v\u00e1lido; como, " + 
			  "por exemplo, ''myhost.domain.example''."},
	  { "S_HOSTNAME_ERROR_INVALID", 
			  "O nome do host especificado \u00e9 inv\u00e1lido. Especifique um nome de host v\u00e1lido; como, "+
			  "por exemplo, ''myhost.domain.example''."},
	  { "S_HOSTNAME_WARNING_NON_FQDN", 
			  "O nome do host especificado n\u00e3o est\u00e1 totalmente qualificado " +
			  "(conforme  recomendado); por exemplo, ''myhost.domain.example''. Clique em " +
			  "''OK'' para continuar a instala\u00e7\u00e3o mesmo assim ou clique em Cancelar para alterar o valor."},
	  { "S_HOSTNAME_ERROR_CANNOT_LOOKUP", 
			  "O host especificado n\u00e3o p\u00f4de ser contactado; " +
			  "especifique um host ativo."},
	  { "S_HOSTNAME_TITLE", "Especificar Nome do Host Local"},
	  { "S_HOSTNAME_PANEL_TEXT_LABEL", "Nome do h&ost: "},
	  { "S_HOSTNAME_NICINFO_LABEL", "Informa\u00e7\u00f5es da Interface de Rede: "},
    };
}
