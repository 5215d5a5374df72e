/*
 * Holds the French text for the same three keys as the base CompRes bundle. ResourceBundle picks
 * this class for a French locale and uses CompRes for any key missing here. getContents returns
 * the one static array shared by all callers.
 */
package Components.oracle.swd.jre.v1_4_2_02_0.resources;

import java.util.ListResourceBundle;

public class CompRes_fr extends ListResourceBundle {

    static final Object[][] contents = {
        {"Custom_DESC_ALL" , ""},
        {"COMPONENT_DESC_ALL" , "Java Runtime Environment (JRE) est la plate-forme Java standard minimale permettant d'exécuter les programmes Java. Cette plate-forme contient la JVM, les principales classes Java et les fichiers de support. JRE ne comprend ni outil de développement (tel que javac ou jdb), ni classe appartenant uniquement à un environnement de développement."},
        {"Custom_ALL" , "Personnalisée"}

    };
    //Overriding method because ListResourceBundle is an abstract class.
    public Object[][] getContents() {
        return contents;
    }
}
