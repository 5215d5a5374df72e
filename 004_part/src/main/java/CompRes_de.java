/*
 * German texts for the CompRes keys, chosen by ResourceBundle.getBundle for a locale whose
 * language is "de", such as Locale.GERMAN.
 */
import java.util.ListResourceBundle;

public class CompRes_de extends ListResourceBundle
{
  /**
   * Keys must be spelled exactly as in the base bundle, because a misspelt key leaves the intended
   * key to fall back to the English text while the new key is looked up by nobody.
   */
  static final Object[][] contents =
  {
    { "s_OPSSelectedNodes_DESC_ALL", "Diese Variable empfängt den von OPS ausgewählten Knotenwert." },
    { "COMPONENT_DESC_ALL", "Java Runtime Environment ist die minimale Java-Standardplattform zur Ausführung von Java-Programmen. Sie enthält den virtuellen Java-Rechner, Java Core-Klassen und unterstützende Dateien. JRE enthält keines der Entwicklungswerkzeuge (wie Appletviewer oder Javac) bzw. keine der Klassen, die nur zu einer Entwicklungsumgebung gehören." },
    { "Custom_DESC_ALL", "" },
    { "OSP_PRE_REQUISITE_ERROR_ALL", "Fehler bei obligatorischer Berechnung" },
    { "JRE_MAJVER_DESC_ALL", "" },
    { "JRE_MINVER_DESC_ALL", "" },
    { "JRE_KEY_DESC_ALL", "" },
    { "COMPONENT_NAME_ALL", "Java Runtime Environment" },
    { "Custom_ALL", "Benutzerdefiniert" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
