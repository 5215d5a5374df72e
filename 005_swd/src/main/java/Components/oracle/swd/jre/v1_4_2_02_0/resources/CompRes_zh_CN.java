/*
 * Holds the Simplified Chinese text for the same three keys as CompRes. ResourceBundle picks this
 * class for the zh_CN locale and uses CompRes for any missing key.
 */
package Components.oracle.swd.jre.v1_4_2_02_0.resources;

import java.util.ListResourceBundle;

public class CompRes_zh_CN extends ListResourceBundle {

    static final Object[][] contents = {
        {"Custom_DESC_ALL" , ""},
        {"COMPONENT_DESC_ALL" , "Java Runtime Environment 是运行 Java 程序的最小标准 Java 平台。它包含 Java 虚拟机, Java 内核类和支持文件。JRE 不包含任何开发工具 (例如 javac 或 jdb) 或仅适用于某个开发环境的类。"},
        {"Custom_ALL" , "自定义"}

    };
    //Overriding method because ListResourceBundle is an abstract class.
    public Object[][] getContents() {
        return contents;
    }
}
