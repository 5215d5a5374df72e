/*
 * Italian texts for the CompRes keys, picked by ResourceBundle.getBundle for locales whose
 * language is "it", such as Locale.ITALY.
 */
import java.util.ListResourceBundle;

public class CompRes_it extends ListResourceBundle
{
  /**
   * Every key of the base bundle is present, so for an Italian locale no lookup of these keys
   * reaches the English parent, even where the value is empty.
   */
  static final Object[][] contents =
  {
    { "s_OPSSelectedNodes_DESC_ALL", "Questa variabile riceve il valore dei nodi selezionati OPS." },
    { "COMPONENT_DESC_ALL", "Java Runtime Environment è la piattaforma Java standard minima per eseguire i programmi Java. Contiene la macchina virtuale (VM) Java, le classi di base Java e i file di supporto, ma non contiene strumenti di sviluppo, come appletviewer o javac, o classi relative ad un solo ambiente di sviluppo." },
    { "Custom_DESC_ALL", "" },
    { "OSP_PRE_REQUISITE_ERROR_ALL", "Errore durante il calcolo dei prerequisiti" },
    { "JRE_MAJVER_DESC_ALL", "" },
    { "JRE_MINVER_DESC_ALL", "" },
    { "JRE_KEY_DESC_ALL", "" },
    { "COMPONENT_NAME_ALL", "Java Runtime Environment" },
    { "Custom_ALL", "Personalizzata" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
