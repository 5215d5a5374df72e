/*
 * French texts for the CompRes keys, used by ResourceBundle.getBundle for locales whose language
 * is "fr", such as Locale.FRANCE or Locale.CANADA_FRENCH.
 */
import java.util.ListResourceBundle;

public class CompRes_fr extends ListResourceBundle
{
  /**
   * Unlike most of the other bundles, COMPONENT_NAME_ALL here adds a "(JRE)" suffix, so French
   * callers see a different component name.
   */
  static final Object[][] contents =
  {
    { "s_OPSSelectedNodes_DESC_ALL", "Cette variable reçoit la valeur des noeuds sélectionnés OPS." },
    { "COMPONENT_DESC_ALL", "Java Runtime Environment est la plate-forme Java standard minimale permettant d'exécuter les programmes Java. Cette plate-forme contient la machine virtuelle Java, les principales classes Java et les fichiers de support. JRE ne comprend ni outil de développement (tel que appletviewer ou javac), ni classe appartenant uniquement à un environnement de développement." },
    { "Custom_DESC_ALL", "" },
    { "OSP_PRE_REQUISITE_ERROR_ALL", "Erreur lors du calcul des conditions préalables" },
    { "JRE_MAJVER_DESC_ALL", "" },
    { "JRE_MINVER_DESC_ALL", "" },
    { "JRE_KEY_DESC_ALL", "" },
    { "COMPONENT_NAME_ALL", "Java Runtime Environment (JRE)" },
    { "Custom_ALL", "Personnalisée" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
