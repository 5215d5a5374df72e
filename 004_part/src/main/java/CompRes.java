/*
 * Supplies the base English texts of the CompRes bundle family, which OiCompJarResourceLoader
 * opens through ResourceBundle.getBundle; each locale-suffixed sibling falls back to this class
 * for any key it lacks.
 */
import java.util.ListResourceBundle;

public class CompRes extends ListResourceBundle
{
   /**
    * ListResourceBundle copies these key/value pairs into a lookup map, so their order does not
    * matter, but every key must be a String.
    */
   static final Object[][] contents =
   {
      { "Custom_DESC_ALL", "" },
      { "JRE_MAJVER_DESC_ALL", "" },
      { "COMPONENT_DESC_ALL", "The Java Runtime Environment is the minimum standard Java Platform for running Java programs. It contains the Java virtual machine, Java core classes, and supporting files. The JRE does not contain any of the development tools (such as appletviewer or javac) or classes that pertain only to a development environment." },
      { "JRE_KEY_DESC_ALL", "" },
      { "COMPONENT_NAME_ALL", "Java Runtime Environment" },
      { "s_OPSSelectedNodes_DESC_ALL", "This variable recives the OPS selected nodes value." },
      { "JRE_MINVER_DESC_ALL", "" },
      { "Custom_ALL", "Custom" },
      { "OSP_PRE_REQUISITE_ERROR_ALL", "Error during pre-requisite calculation" }
   };

   public Object[][] getContents()
   {
      return contents;
   }
}
