/*
 * Supplies Brazilian Portuguese text for a table of message keys through the standard
 * ResourceBundle mechanism. getContents hands back the static contents table, and
 * ListResourceBundle turns that table into a key-to-text lookup the first time any key is
 * requested from this bundle. Each key is a numeric string such as "1023", and each value is a
 * template whose {0}, {1}, ... markers are meant to be filled by position. The class holds no
 * other state: the table is built once, when the class is initialized, and every instance shares
 * it. The _pt_BR suffix on the class name is what lets ResourceBundle pick this class for that
 * locale.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/*
    DESCRIPTION
        This module declares all the localized message text in portuguese language

*/
 
public class PrkrMsg_pt_BR extends ListResourceBundle
                                    implements PrkrMsgID
{
    /**
     * ListResourceBundle calls this when it builds its lookup table and reads element 0 of each
     * row as a String key and element 1 as the value. A null key or null value makes that build
     * throw NullPointerException, and a non-String key fails its cast. Row order plays no part in
     * lookup, so 1057 can sit between 1004 and 1005 without effect. Lookups match the key string
     * exactly, so "1023" is found but "01023" is not. Asking for a key absent from the table, such
     * as 1045, 1046, 1047 or 1065, falls through to a parent bundle if one was chained, and
     * otherwise raises MissingResourceException.
     */
    public Object[][] getContents()
    {
        // Returns the very same static array on every call, with no copy made. Any change a caller
        // made to a row would therefore be seen by every later reader of contents, and by any
        // lookup table built after it.
        return contents;
    }

    static final Object[][] contents = 
    {
        {"1023"              ,"o arquivo {0} n\u00e3o existe"},
        {"1024"            ,"o arquivo {0} n\u00e3o tem permiss\u00f5es {1}"},
        {"1025"                ,"o arquivo {0} n\u00e3o cont\u00e9m a propriedade {1}"},
        {"1026"                ,"a propriedade {0} n\u00e3o est\u00e1 definida no arquivo {1}"},

        {"1001"         ,"o banco de dados do cluster {0} n\u00e3o existe"},
        {"1002"         ,"o banco de dados do cluster {0} j\u00e1 existe"},
        {"1003"         ,"a inst\u00e2ncia {0} n\u00e3o existe"},
        {"1004"         ,"a inst\u00e2ncia {0} j\u00e1 existe"},
        {"1057"             ,"a vari\u00e1vel de ambiente n\u00e3o existe"},
        {"1005"        , "falha ao adicionar a configura\u00e7\u00e3o do banco de dados do cluster {0}, {1}"},
        {"1006"     , "falha ao deletar a configura\u00e7\u00e3o do banco de dados do cluster {0}, {1}"},
        {"1007"        , "falha ao obter a configura\u00e7\u00e3o do banco de dados do cluster {0}, {1}"},
        {"1008"        , "falha ao adicionar a inst\u00e2ncia {0} do n\u00f3 {1} ao banco de dados do cluster {2}."},
        {"1009"     , "falha ao deletar a inst\u00e2ncia {0} do banco de dados do cluster {1}, {2}"},
        {"1010"       , "falha ao mover a inst\u00e2ncia {0} para o n\u00f3 {1} do banco de dados do cluster {2}."},
        {"1011"     , "falha ao renomear a inst\u00e2ncia {0} para a inst\u00e2ncia {1} do banco de dados do cluster {2}, {3}"},
        {"1012"   , "erro {0} ao serializar a configura\u00e7\u00e3o do banco de dados do cluster {1}"},
        {"1013"   , "erro {0} ao desserializar a configura\u00e7\u00e3o do banco de dados do cluster {1}"},
        {"1014"  , "erro {0} ao serializar o diret\u00f3rio"},
        {"1015"  , "erro {0} ao desserializar o diret\u00f3rio"},
        {"1016"     , "falha ao ler a configura\u00e7\u00e3o do banco de dados do cluster {0}, {1}, {2}"},
        {"1017" , "falha ao gravar a configura\u00e7\u00e3o do banco de dados do cluster {0}, {1}, {2}"},
        {"1018"    , "falha ao ler diret\u00f3rio, {0}, {1}"},
        {"1019", "falha ao gravar diret\u00f3rio, {0}, {1}"},
        {"1020"     , "falha ao ler informa\u00e7\u00f5es sobre a vers\u00e3o, {0}, {1}"},
        {"1021" , "falha ao gravar informa\u00e7\u00f5es sobre a vers\u00e3o, {0}, {1}"},
        {"1028"          ,"Registro de cluster {0} \u00e9 inv\u00e1lido\n[DICA: inicialize o registro do cluster usando a ferramenta \"srvconfig\"]"},
        {"1022"     , "O registro do cluster {0} cont\u00e9m uma vers\u00e3o incompat\u00edvel, {1} != {2}"},
        {"1027"           ,"falha ao recuperar a lista de bancos de dados do cluster"},

        {"1029"                            ,"Uso: srvconfig [options]\n\nonde as op\u00e7\u00f5es incluem:"},
        {"1030"                      ,"\t-help        exibir mensagem de ajuda da linha de comandos"},
        {"1031"                     ,"\t-?           o mesmo que a op\u00e7\u00e3o -help"},
        {"1032"                      ,"\t-init        inicializa o registro de cluster (caso ainda n\u00e3o tenha sido inicializado)"},
        {"1033"                ,"\t-init -f     for\u00e7ar a inicializa\u00e7\u00e3o da configura\u00e7\u00e3o, mesmo que j\u00e1 tenha sido inicializada"},
        {"1034"                    ,"\t-exp < file>  exporta o conte\u00fado do registro de cluster para determinado arquivo de texto"},
        {"1035"                    ,"\t-imp < file>  importa o conte\u00fado do arquivo de texto para o registro de cluster"},
        {"1036"                   ,"\t-conv < file> converter o conte\u00fado do arquivo de configura\u00e7\u00e3o para a configura\u00e7\u00e3o estilo 9.0"},
        {"1037"                   ,"\t-version     exibe informa\u00e7\u00f5es sobre a vers\u00e3o da configura\u00e7\u00e3o do banco de dados do cluster"},


        {"1038"                   ,"argumento inv\u00e1lido {0} especificado para a op\u00e7\u00e3o -init"},
        {"1039"             ,"op\u00e7\u00e3o inv\u00e1lida {0} especificada"},
        {"1055"                  ,"argumentos extras inv\u00e1lidos {0} especificados para a op\u00e7\u00e3o {1}"},
        {"1040"                      ,"argumentos < file> ausente para a op\u00e7\u00e3o {0}"},

        {"1041"                   ,"srvconfig inicializou o registro de cluster com sucesso"},
        {"1043"                 ,"o srvconfig exportou com sucesso as configura\u00e7\u00f5es do banco de dados do cluster para o arquivo \"{0}\""},
        {"1042"                 ,"o srvconfig importou com sucesso as configura\u00e7\u00f5es do arquivo \"{0}\" para os bancos de dados do cluster {1}"},
        {"1044"                ,"o srvconfig converteu com sucesso a configura\u00e7\u00e3o do banco de dados do cluster \"{0}\""},

        {"1048"           ,"# N\u00c3O EDITE ESTE ARQUIVO - ele \u00e9 gerado pelo \"srvconfig\""},
        {"1049"           ,"\n########## A configura\u00e7\u00e3o do banco de dados do cluster \"{0}\" \u00e9 a seguinte: ##########\n"},
        {"1073"                  ,"\n########## Segue-se a configura\u00e7\u00e3o de nodeapps ##########\n"},
        {"1074"                 ,"\n########## Segue-se a configura\u00e7\u00e3o de vip_range ##########\n"},

        {"1050"              ,"falha na cria\u00e7\u00e3o do arquivo {0} no diret\u00f3rio {1}, verificar permiss\u00f5es, etc."},
        {"1051"                    ,"o arquivo {0} n\u00e3o cont\u00e9m uma entrada para dbname {1}"},
        {"1052"          ,"o nome de arquivo {0} n\u00e3o est\u00e1 no formato <nome do banco de dados do cluster>.conf"},
        {"1053"                ,"faixa inv\u00e1lida {0} especificada em node_list = {1}"},
        {"1054"          ,"par\u00e2metro inv\u00e1lido {0} especificado em inst_oracle_sid = {1}"},
        {"1056"             ,"entrada de registro {0} inv\u00e1lida encontrada; dever\u00e1 estar no formato {1}"},

        {"1058"         ,"O servi\u00e7o {0} n\u00e3o existe no banco de dados do cluster {1}."},
        {"1059"         ,"O n\u00f3 {0} n\u00e3o existe."},
        {"1060"         , "Falha ao adicionar configura\u00e7\u00e3o para o n\u00f3 {0}"},
        {"1061"         ,"Falha ao executar o comando remoto para obter a configura\u00e7\u00e3o do n\u00f3 para o n\u00f3 {0}"},
        {"1062"         ,"Falha ao localizar configura\u00e7\u00e3o para o n\u00f3 {0}" },
        {"1063"         ,"VIP {0} j\u00e1 existe"},
        {"1064"        , "Opera\u00e7\u00e3o de configura\u00e7\u00e3o do SRVM falhou em decorr\u00eancia de erro do Registro de Cluster do Oracle :" },

        {"1066"         ,"o dom\u00ednio do banco de dados do cluster n\u00e3o \u00e9 correspondente"},
        {"1067", "Falha ao obter o ambiente para o banco de dados do cluster {0}, {1}"},
        {"1068", "Falha ao obter o ambiente para a inst\u00e2ncia {1} do banco de dados do cluster {0}, {2}"},
        {"1069", "Falha ao definir o ambiente para o banco de dados do cluster {0}, {1}"},
        {"1070", "Falha ao definir o ambiente para a inst\u00e2ncia {1} do banco de dados do cluster {0}, {2}"},
        {"1071", "Falha ao cancelar a defini\u00e7\u00e3o do ambiente para o banco de dados do cluster {0}, {1}"},
        {"1072", "Falha ao cancelar a defini\u00e7\u00e3o do ambiente para a inst\u00e2ncia {1} do banco de dados do cluster {0}, {2}"},
        {"1075", "Privil\u00e9gios insuficientes para realizar esta opera\u00e7\u00e3o" },
        {"1076","Este comando n\u00e3o pode ser executado quando os daemons do RAC (crsd, evmd, ocssd) est\u00e3o em execu\u00e7\u00e3o. Certifique-se de que os daemons n\u00e3o estejam sendo executados antes de ativar esse comando."},
        {"1075", "Privil\u00e9gios insuficientes para realizar esta opera\u00e7\u00e3o" },
        {"1077", "Um ou mais argumentos passados para a fun\u00e7\u00e3o n\u00e3o s\u00e3o v\u00e1lidos" },
        {"1079", "Falha ao inicializar o Registro de Cluster do Oracle" },
        {"1078", "O banco de dados {0} n\u00e3o pode ser administrado com a vers\u00e3o atual de srvconfig. Em vez disso, execute srvconfig a partir de {1}" },
    };
}
