/*
 * Spanish texts for the CompRes keys; for a locale such as new Locale("es", "MX"), getBundle first
 * looks for a CompRes_es_MX class and falls back to this one when none is found.
 */
import java.util.ListResourceBundle;

public class CompRes_es extends ListResourceBundle
{
  /**
   * The translated bundles list the same keys in the same order; only the values differ, and any
   * key left out here is answered by the English parent.
   */
  static final Object[][] contents =
  {
    { "s_OPSSelectedNodes_DESC_ALL", "Esta variable recibe el valor de los nodos seleccionados de OPS." },
    { "COMPONENT_DESC_ALL", "Java Runtime Environment es la plataforma estándar mínima de Java para ejecutar programas Java. Contiene la máquina virtual de Java, las clases principales Java y los archivos de soporte. JRE no contiene ninguna de las herramientas de desarrollo (como appletviewer o javac) ni ninguna de las clases que pertenecen exclusivamente a un entorno de desarrollo." },
    { "Custom_DESC_ALL", "" },
    { "OSP_PRE_REQUISITE_ERROR_ALL", "Error durante el cálculo de los requisitos" },
    { "JRE_MAJVER_DESC_ALL", "" },
    { "JRE_MINVER_DESC_ALL", "" },
    { "JRE_KEY_DESC_ALL", "" },
    { "COMPONENT_NAME_ALL", "Java Runtime Environment" },
    { "Custom_ALL", "Personalizado" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
