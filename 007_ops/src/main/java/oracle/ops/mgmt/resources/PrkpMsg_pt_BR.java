/*
 * Supplies the Brazilian Portuguese texts for numbered error and status messages about cluster
 * databases, instances, listeners and services. The class is a ListResourceBundle, so
 * ResourceBundle.getBundle picks it for the pt_BR locale through the _pt_BR suffix on the class
 * name. On the first lookup, ResourceBundle calls getContents and builds a map from the string
 * keys to their texts. Callers fetch a text by a key such as "1005" and then fill its {0}, {1} and
 * {2} placeholders with MessageFormat. A key missing here is looked up in the parent bundles of
 * the locale chain, and MissingResourceException is thrown if none of them has it.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Bundle for the pt_BR locale. ResourceBundle.getBundle creates it by reflection, so it relies on
 * the implicit public no-argument constructor, and adding a constructor that takes arguments
 * without keeping a no-argument one would stop the bundle from loading. When ListResourceBundle
 * builds its map, it throws NullPointerException for a null key or value in any row. If a key
 * appeared twice, the later row would replace the earlier one, because the map keeps one text per
 * key. Keys are strings, so getString("1001") finds a row, and there is no lookup by a numeric
 * value.
 */
public class PrkpMsg_pt_BR extends ListResourceBundle implements PrkpMsgID
{

  /**
   * Returns the shared static table itself rather than a copy. ListResourceBundle calls this
   * method once, under its own lock, the first time a key is looked up, and caches the resulting
   * map. A change to a row made after that first lookup therefore never shows up in getString,
   * although it does show up in later calls to getContents. For example, getString("1001") returns
   * "Erro ao iniciar a instância {0} no nó {1}". Formatting that text with the arguments "orcl1"
   * and "node2" gives "Erro ao iniciar a instância orcl1 no nó node2".
   */
  public Object[][] getContents()
  {
    // Handing back the array unchanged keeps one table for every instance of the bundle, since the
    // field is static. ResourceBundle caches bundles by base name and locale, so normally only a
    // few instances exist in the first place. Each row must have exactly two elements: a String
    // key at index 0 and its text at index 1. ListResourceBundle reads the rows by those positions
    // and casts the first element to String. A row with a different shape would fail with an
    // exception when the first key is looked up, not when the class loads.
    return contents;
  }

  /**
   * Each row is {key, text}. Row order does not affect lookup, which is by key, so 1009 before
   * 1008, 1049 among the 1014 and 1015 entries and 1076 before 1061 are harmless. Argument
   * positions must match the caller's order: 1012 uses {0} for the variable and {1} for the
   * database, while 1014 and 1049 take three arguments, with {2} as the database. A message with
   * no placeholders, such as 1003 or 1039, ignores any arguments passed. A literal apostrophe in a
   * pattern would need to be doubled for MessageFormat, and none of these texts contain one.
   */
  static final Object contents[][] = {
      {
        "1000", "Não é possível recuperar a configuração para o banco de dados do cluster {0}"
      }
      ,
      {
        "1001", "Erro ao iniciar a instância {0} no nó {1}"
      }
      ,
      {
        "1002", "Erro ao interromper a instância {0} no nó {1}"
      }
      ,
      {
        "1003", "Falha parcial na operação de inicialização"
      }
      ,
      {
        "1004", "Falha parcial na operação de desativação"
      }
      ,
      {
        "1005", "Falha ao inicializar o banco de dados do cluster {0}"
      }
      ,
      {
        "1006", "Falha ao desativar o banco de dados do cluster {0}"
      }
      ,
      {
        "1007", "Falha ao iniciar todos os listeners associados a todas as instâncias do banco de dados do cluster {0}"
      }
      ,
      {
        "1009", "Falha ao interromper todos os listeners associados a todas as instâncias do banco de dados do cluster {0}"
      }
      ,
      {
        "1008", "Falha ao iniciar os listeners associados à instância {0} no nó {1}"
      }
      ,
      {
        "1010", "Falha ao interromper todos os listeners associados à instância {0} no nó {1}"
      }
      ,
      {
        "1011", "Falha ao obter todos os listeners associados à instância {0} no nó {1}"
      }
      ,
      {
        "1040", "Falha ao obter o status dos listeners associados à instância {0} no nó {1}"
      }
      ,
      {
        "1041", "Falha ao recarregar todos os listeners associados ao banco de dados do cluster {0}"
      }
      ,
      {
        "1042", "Falha ao recarregar todos os listeners associados à instância {0} no nó{1}"
      }
      ,
      {
        "1043", "Falha ao recarregar listeners no nó {0}"
      }
      ,
      {
        "1012", "Definição de variável de ambiente {0} inválida para o banco de dados do cluster {1}"
      }
      ,
      {
        "1013", "{0}: variável de ambiente indefinida para o banco de dados do cluster {1}"
      }
      ,
      {
        "1014", "{0}: variável de ambiente indefinida para a instância {1} do banco de dados do cluster {2}"
      }
      ,
      {
        "1049", "{0}: variável de ambiente não definida para o serviço {1} do banco de dados do cluster {2}"
      }
      ,
      {
        "1015", "{0}: variável de ambiente indefinida"
      }
      ,
      {
        "1016", "Banco de dados {0} já está ativado."
      }
      ,
      {
        "1017", "Instância {0} já está ativada."
      }
      ,
      {
        "1018", "Serviço {0} já está ativado."
      }
      ,
      {
        "1019", "Banco de dados {0} já está desativado."
      }
      ,
      {
        "1020", "Instância {0} já está desativada."
      }
      ,
      {
        "1021", "Serviço {0} já está desativado."
      }
      ,
      {
        "1022", "O banco de dados {0} ainda está sendo executado."
      }
      ,
      {
        "1023", "A instância {0} ainda está sendo executada."
      }
      ,
      {
        "1024", "O serviço {0} ainda está sendo executado."
      }
      ,
      {
        "1025", "O serviço {0} não existe."
      }
      ,
      {
        "1026", "Não foi encontrada uma instância para o banco de dados {0}."
      }
      ,
      {
        "1027", "A instância {0} não foi encontrada para o banco de dados {1}."
      }
      ,
      {
        "1028", "Não há instância(s) preferencial(is) para o serviço {0}."
      }
      ,
      {
        "1029", "Falha ao registrar o serviço {0}."
      }
      ,
      {
        "1030", "Falha ao iniciar o serviço {0}."
      }
      ,
      {
        "1031", "Falha ao interromper o serviço {0}."
      }
      ,
      {
        "1032", "Não é possível iniciar o serviço desativado {0}."
      }
      ,
      {
        "1048", "Falha ao alterar a configuração do serviço {0}."
      }
      ,
      {
        "1033", "Não é possível deslocar o serviço {0} da instância {1} para a instância {2}."
      }
      ,
      {
        "1034", "{0}: variável de ambiente não definida para o nó {1}."
      }
      ,
      {
        "1035", "Definição de variável de ambiente inválida {0} para o nó {1}."
      }
      ,
      {
        "1036", "Falha ao cancelar o registro do recurso HA {0}."
      }
      ,
      {
        "1037", "Falha ao criar o banco de dados do cluster {0}."
      }
      ,
      {
        "1038", "Instância inválida {0} especificada para o Serviço {1}."
      }
      ,
      {
        "1039", "o resultado da operação é nulo"
      }
      ,
      {
        "1044", "Falha ao ativar o banco de dados {0}."
      }
      ,
      {
        "1045", "Falha ao desativar o banco de dados {0}."
      }
      ,
      {
        "1046", "Falha ao ativar a instância {0}."
      }
      ,
      {
        "1047", "Falha ao desativar a instância {0}."
      }
      ,
      {
        "1050", "Falha ao remover o serviço {0}."
      }
      ,
      {
        "1051", "Falha ao remover o serviço {0} na instância {1}."
      }
      ,
      {
        "1052", "Falha ao ativar o serviço {0}."
      }
      ,
      {
        "1053", "Falha ao desativar o serviço {0}."
      }
      ,
      {
        "1054", "Falha ao ativar o serviço {0} na instância {1}."
      }
      ,
      {
        "1055", "Falha ao desativar o serviço {0} na instância {1}."
      }
      ,
      {
        "1056", "Falha ao obter o status do recurso {0}."
      }
      ,
      {
        "1057", "Falha ao definir o ambiente para o serviço {0}."
      }
      ,
      {
        "1058", "Falha ao cancelar a definição do ambiente para o serviço {0}."
      }
      ,
      {
        "1059", "Falha ao obter o ambiente para o serviço {0}."
      }
      ,
      {
        "1060", "Falha ao obter o home do CRS."
      }
      ,
      {
        "1076", "Falha ao modificar o banco de dados {0}. "
      }
      ,
	  {
		"1061", "Não é possível encontrar um membro para iniciar o serviço {0}."
	  }
	  ,
	  {
        "1062", "O serviço {0} já está em execução."
      }
      ,
      {
        "1063", "O serviço {0} já foi interrompido."
      }
      ,
      {
        "1064", "O serviço {0} já está sendo executado na instância {1}."
      }
      ,
      {
        "1065", "O serviço {0} já foi interrompido na instância {1}."
      }
      ,
      {
        "1066", "A instância {0} não é uma instância disponível para o serviço {1}."
      }
      ,
      {
        "1067", "A instância {0} é a última instância disponível para o serviço {1}. Tente modificar o serviço."
      }
      ,
      {
        "1068", "Não é possível interromper a instância crítica {0} no banco de dados stand-by crítico {1} porque isso resultaria na desativação do banco de dados principal."
      }
      ,
      {
        "1069", "Falha ao alterar o domínio do banco de dados {0} para {1}, porque esse nome de domínio já está sendo usado pelo serviço {2} configurado sob o banco de dados."
      }
      ,
      {
        "1070", "O nome do serviço {0} contém caracteres inválidos."
      }
      ,
      {
        "1071", "O nome do Provedor de Serviços ou nome da instância {0} contém caracteres inválidos."
      }
      ,
      {
        "1072", "Falha ao criar o serviço {0} para o banco de dados {1} porque o nome do domínio de serviço especificado é igual ao do domínio do banco de dados {2} ."
      }
      ,
      {
        "1073", "Não é possível criar o banco de dados {0} porque já existe um banco de dados com o nome {1}."
      }
      ,
      {
        "1074", "Falha ao realocar um recurso de serviço para a instância {0} durante a modificação da configuração do serviço {1}."
      }
      ,
      {
        "1075", "A instância {0} é a última instância preferencial do serviço {1}."
      }
  };
}
