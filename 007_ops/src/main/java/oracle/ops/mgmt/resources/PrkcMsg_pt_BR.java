/*
 * Supplies Brazilian Portuguese texts for cluster-management error and status messages, keyed by
 * numeric strings from 1000 to 1060. As a ListResourceBundle subclass, it hands its whole
 * key/value table to the base class through getContents, and the base class answers each lookup by
 * key. ResourceBundle.getBundle finds this class for the pt_BR locale by its name suffix. Some
 * texts carry numbered placeholders such as {0}, {1} and {2}, filled from caller arguments such as
 * node names, file paths or versions. The table is fixed when the class is initialized and is
 * shared by every instance.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * The class name must keep the _pt_BR suffix, because ResourceBundle.getBundle finds locale
 * variants by appending the locale to the base bundle name. If the class is renamed, pt_BR lookups
 * fall back to a parent bundle instead.
 */
public class PrkcMsg_pt_BR extends ListResourceBundle implements PrkcMsgID {
    /**
     * Returns the shared static table itself, not a copy. ListResourceBundle reads the table into
     * its own lookup map on the first key lookup, so the table only has to be complete by the end
     * of class initialization.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a {key, text} pair, and the keys are strings, so callers look up "1023", not the
     * number 1023. A null key or value makes ListResourceBundle throw NullPointerException when it
     * loads the table. A repeated key keeps only the later row's text. Placeholders use
     * MessageFormat numbering: formatted with arguments "a" and "b", row 1027 reads "Erro ao
     * verificar a existência do arquivo a em b". Escaped quotes appear as literal double quotes,
     * and the trailing comma after the last row is legal Java.
     */
    static final Object[][] contents = {
        {"1000", "Nenhum nó ativo detectado no cluster"},
        {"1001", "Erro ao submeter comandos no buffer"},
        {"1002", "Os comandos submetidos não foram executados com sucesso"},
        {"1003", "Interrompido durante bloqueio"},
        {"1004", "Problema ao copiar arquivo em nós"},
        {"1005", "Problema ao remover arquivo dos nós"},
        {"1006", "Problema ao mover arquivo para nós"},
        {"1007", "Problema ao criar diretórios nos nós"},
        {"1008", "Problema ao remover diretórios dos nós"},
        {"1009", "Falha ao iniciar o serviço em todos os nós"},
        {"1010", "Falha ao interromper o serviço em todos os nós"},
        {"1011", "Falha ao deletar o serviço de todos os nós"},
        {"1012", "Falha ao criar o serviço em todos os nós"},
        {"1013", "Falha na fase de preparação da transação...rollback da transação"},
        {"1014", "Falha na segunda fase da transação...use procedimentos manuais para limpar"},
        {"1015", "Problema ao criar vínculos simbólicos entre arquivos"},
        {"1016", "Problema ao recuperar valor da variável de ambiente"},
        {"1017", "Problema ao reiniciar GSD"},
        {"1018", "Erro ao obter nó do coordenador"},
        {"1019", "Erro ao criar handle para daemon no nó {0}"},
        {"1020", "Exceção ao executar a operação no nó remoto {0}"},
        {"1021", "Problema no clusterware"},
        {"1022", "Não foi possível obter o \"nome do nó\" para o nó {0} em {1}"},
        {"1023", "Formato de endereço IP inválido: {0}"},
        {"1024", "Máscara de rede inválida: {0}"},
        {"1025", "Falha ao criar um arquivo no diretório {0}"},
        {"1026", "Falha ao fazer E/S no arquivo {0}"},
        {"1027", "Erro ao verificar a existência do arquivo {0} em {1}"},
        {"1028", "Erro ao verificar a permissão de gravação para o diretório {0} em  {1}"},
        {"1029", "Falha ao obter tempo de modificação para o arquivo {0} em {1}"},
        {"1030", "Erro ao verificar a acessibilidade para o nó {0}"},
        {"1031", "Erro ao verificar o espaço livre para {0} em {1}"},
        {"1032", "O diretório {0} não existe"},
        {"1033", "O executável {0} não existe"},
        {"1034", "Nome do nó local não encontrado para o host {0}"},
        {"1035", "Os nomes dos nós para este cluster não puderam ser recuperados"},
        {"1036", "O nome do CRS_HOME especificado para o método era nulo"},
        {"1037", "Erro ao remover arquivos listados em {0} do nó {1}"},
        {"1038", "Erro ao copiar os arquivos listados em {0} no nó {1}"},
        {"1039", "Erro ao criar diretórios listados em {0} no nó {1}"},
        {"1040", "Shell Remoto ainda não é conhecido."},
        {"1041", "Comando de Cópia Remota ainda não é conhecido."},
        {"1042", "O Shell Remoto {0} solicitado pelo cliente não foi reconhecido"},
        {"1043", "O comando Cópia Remota {0} solicitado pelo cliente não foi reconhecido"},
        {"1044",
         "Falha ao verificar a configuração de execução do comando remoto {0} usando os shells {1} e {2} "},
        {"1045", "Nome do nó especificado para o método era nulo"},
        {"1046", "A lista de arquivos especificada para o método era nula"},
        {"1047", "A lista de diretórios especificada para o método era nula "},
        {"1048", "{0} não é suportado na plataforma Windows"},
        {
            "1049",
            "O CRS não é suportado na versão {0}. Ele é suportado da versão {1} em diante"
        },
        {
            "1050",
            "Recurso EVM não é suportado na versão {0}. Ele é suportado da versão {1} em diante"
        },
        {"1051", "Dados inválidos para definição de chave de registro {0}."},
        {"1052", "Tipo de dados inválidos para chave de registro {0}."},
        { "1053", "Erro retornado pelo nó {0} é \"{1}\"" },
        { "1054", "O nó {0} não está acessível" },
        {"1055", "O nome especificado para o diretório era nulo"},
        {"1056", "Falha ao obter o nome do host para o nó {0}"},
        {
            "1057",
            "O nome do computador e o nome do host não correspondem para o nó {0}. Certifique-se de que eles correspondam."
        },
        {"1058", "A chave de registro para o nome do host {0} tem um valor vazio no nó {1}"},
        {"1059", "A chave de registro para o nome do computador {0} tem um valor vazio do nó {1}"},

        {
            "1060",
            "Cluster configurado incorretamente no nó \"{0}\"; a propriedade \"{1}\" em  {2} não corresponde a dados configurados no Registro de Cluster do Oracle"
        },
    };
}
