/*
 * Holds the Italian text for the same three keys as the base CompRes bundle. ResourceBundle picks
 * this class for an Italian locale and uses CompRes for any key missing here. getContents returns
 * the one static array shared by all callers.
 */
package Components.oracle.swd.jre.v1_4_2_02_0.resources;

import java.util.ListResourceBundle;

public class CompRes_it extends ListResourceBundle {

    static final Object[][] contents = {
        {"Custom_DESC_ALL" , ""},
        {"COMPONENT_DESC_ALL" , "Java Runtime Environment è la piattaforma Java standard minima per l'esecuzione dei programmi Java. Contiene Java Virtual Machine, le classi di base Java e i file di supporto. JRE non contiene né gli strumenti di sviluppo, ad esempio javac o jdb, né le classi relative solo a un ambiente di sviluppo."},
        {"Custom_ALL" , "Personalizzata"}

    };
    //Overriding method because ListResourceBundle is an abstract class.
    public Object[][] getContents() {
        return contents;
    }
}
