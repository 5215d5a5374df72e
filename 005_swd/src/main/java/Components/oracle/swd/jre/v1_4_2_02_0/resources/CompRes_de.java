/*
 * Holds the German text for the same three keys as the base CompRes bundle. ResourceBundle picks
 * this class for a German locale and uses CompRes for any key missing here. getContents returns
 * the one static array.
 */
package Components.oracle.swd.jre.v1_4_2_02_0.resources;

import java.util.ListResourceBundle;

public class CompRes_de extends ListResourceBundle {

    /**
     * The entries are in a different order than in CompRes; order does not matter because
     * ListResourceBundle looks each entry up by its key.
     */
    static final Object[][] contents = {
        {"Custom_DESC_ALL" , ""},
        {"COMPONENT_DESC_ALL" , "Java Runtime Environment ist die minimale Java-Standardplattform zur Ausführung von Java-Programmen. Sie enthält die Java Virtual Machine, Java Core-Klassen und unterstützende Dateien. JRE enthält keines der Entwicklungswerkzeuge (wie javac oder jdb) oder Klassen, die nur zu einer Entwicklungsumgebung gehören."},
        {"Custom_ALL" , "Benutzerdefiniert"}

    };
    //Overriding method because ListResourceBundle is an abstract class.
    public Object[][] getContents() {
        return contents;
    }
}
