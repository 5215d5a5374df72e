/*
 * Holds the default English text for this component: an empty Custom_DESC_ALL, the Custom label
 * and the long component description. ListResourceBundle finds each key in the array that
 * getContents returns. Locale bundles use these entries for any key they lack.
 */
package Components.oracle.swd.jre.v1_4_2_02_0.resources;

import java.util.ListResourceBundle;

public class CompRes extends ListResourceBundle {

    /**
     * Each row is a key followed by its value.
     */
    static final Object[][] contents = {
        {"Custom_DESC_ALL" , ""},
        {"Custom_ALL" , "Custom"},
        {"COMPONENT_DESC_ALL" , "The Java Runtime Environment is the minimum standard Java Platform for running Java programs. It contains the Java virtual machine, Java core classes, and supporting files. The JRE does not contain any of the development tools (such as javac or jdb) or classes that pertain only to a development environment."}

    };
    //Overriding method because ListResourceBundle is an abstract class.
    public Object[][] getContents() {
        return contents;
    }
}
