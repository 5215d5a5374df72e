/*
 * Holds the Brazilian Portuguese texts for the Prkn message IDs. The pt_BR suffix lets
 * ResourceBundle.getBundle choose this class for that locale. For keys it lacks, lookup falls back
 * to any pt bundle and then to the English PrknMsg.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

//Brazilian Portuguese version of messages

public class PrknMsg_pt_BR extends ListResourceBundle implements PrknMsgID
{
  public Object[][] getContents()
  {
     return(contents);
  }

  /**
   * Keys reuse the PrknMsgID constants, so lookups match across languages. The four-argument
   * messages keep {0} through {3} in the English order, and each placeholder appears once.
   */
  static final Object[][] contents=
  {
     {
      BIG_GRPNAME,
      "Nome do grupo não pode exceder 12 caracteres"
     },
     {
      REG_CW_FAIL,
      "Não foi possível registrar o clusterware"
     },
     {
      INIT_CW_FAIL,
      "Não foi possível inicializar o clusterware"
     },
     {
      OUT_OF_MEM,
      "Não é possível alocar memória"
     },
     {
      BIG_DATA,
      "Dados sobre membro público ou privado muito grandes"
     },
     {
      CW_ERR,
      "Erro na camada do Clusterware"
     },
     {
      OS_ERR,
      "Erro na camada do Sistema Operacional"
     },
     {  FAILURE_LOADING_SHARED_LIB,
        "Não foi possível carregar a biblioteca compartilhada, \"{0}\"\n  ou uma biblioteca dependente, de\n  {1}=\"{2}\"\n  [{3}]"
     },
     {  NATIVE_INTERNAL_ERROR,
        "Erro Interno do Sistema Nativo"
     },
     { NOT_A_CLUSTER,
        "Este sistema não está configurado adequadamente como um cluster."
     },
     { GET_REGKEY_DATA_FAILED,
        "Falha ao recuperar valor para \"{0}\" sob a chave de registro \"{1}\" no nó \"{2}\", {3}"
     }

  };

}
