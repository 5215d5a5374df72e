/*
 * Holds the Spanish text for the same three keys as the base CompRes bundle. ResourceBundle picks
 * this class for a Spanish locale and uses CompRes for any key missing here. getContents returns
 * the one static array shared by all callers.
 */
package Components.oracle.swd.jre.v1_4_2_02_0.resources;

import java.util.ListResourceBundle;

public class CompRes_es extends ListResourceBundle {

    static final Object[][] contents = {
        {"Custom_DESC_ALL" , ""},
        {"COMPONENT_DESC_ALL" , "Java Runtime Environment es la plataforma estándar mínima de Java para ejecutar programas Java. Contiene la máquina virtual de Java, las clases principales Java y los archivos de soporte. JRE no contiene ninguna de las herramientas de desarrollo (como javac o jdb) ni ninguna de las clases que pertenecen exclusivamente a un entorno de desarrollo."},
        {"Custom_ALL" , "Personalizado"}

    };
    //Overriding method because ListResourceBundle is an abstract class.
    public Object[][] getContents() {
        return contents;
    }
}
