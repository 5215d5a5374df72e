/*
 * Holds the Brazilian Portuguese text for the same three keys as CompRes. ResourceBundle picks
 * this class only for the pt_BR locale, not for plain pt, and uses CompRes for any key missing
 * here.
 */
package Components.oracle.swd.jre.v1_4_2_02_0.resources;

import java.util.ListResourceBundle;

public class CompRes_pt_BR extends ListResourceBundle {

    static final Object[][] contents = {
        {"Custom_DESC_ALL" , ""},
        {"COMPONENT_DESC_ALL" , "O Java Runtime Environment é a Plataforma Java padrão mínima para executar programas Java. Ele contém a JVM (Java Virtual Machine), as principais classes Java e os arquivos de suporte. O JRE não contém ferramentas de desenvolvimento (como javac ou jdb) ou classes que pertencem somente a um ambiente de desenvolvimento."},
        {"Custom_ALL" , "Personalizar"}

    };
    //Overriding method because ListResourceBundle is an abstract class.
    public Object[][] getContents() {
        return contents;
    }
}
