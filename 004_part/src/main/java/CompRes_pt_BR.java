/*
 * Brazilian Portuguese texts for the CompRes keys; ResourceBundle.getBundle selects this class
 * only for a locale with language "pt" and country "BR".
 */
import java.util.ListResourceBundle;

public class CompRes_pt_BR extends ListResourceBundle
{
  /**
   * A plain Locale("pt") does not match this class name, so it resolves without these texts; keys
   * missing here come from the English parent.
   */
  static final Object[][] contents =
  {
    { "s_OPSSelectedNodes_DESC_ALL", "Esta variável recebe o valor dos nós selecionados pelo OPS." },
    { "COMPONENT_DESC_ALL", "O Java Runtime Environment é a Plataforma Java padrão mínima para execução de programas Java. Contém a máquina virtual Java, classes de núcleo Java e arquivos de suporte. O JRE não contém ferramentas de desenvolvimento (como por exemplo appletviewer ou javac) ou classes que pertencem apenas a um ambiente de desenvolvimento." },
    { "Custom_DESC_ALL", "" },
    { "OSP_PRE_REQUISITE_ERROR_ALL", "Erro durante o cálculo de pré-requisitos" },
    { "JRE_MAJVER_DESC_ALL", "" },
    { "JRE_MINVER_DESC_ALL", "" },
    { "JRE_KEY_DESC_ALL", "" },
    { "COMPONENT_NAME_ALL", "Java Runtime Environment" },
    { "Custom_ALL", "Personalizar" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
