/*
 * Holds the Traditional Chinese text for the same three keys as CompRes. ResourceBundle picks this
 * class for the zh_TW locale and uses CompRes for any missing key.
 */
package Components.oracle.swd.jre.v1_4_2_02_0.resources;

import java.util.ListResourceBundle;

public class CompRes_zh_TW extends ListResourceBundle {

    static final Object[][] contents = {
        {"Custom_DESC_ALL" , ""},
        {"COMPONENT_DESC_ALL" , "「Java 程式實際執行環境」是執行 Java 程式必須的標準 Java 平台. 它含有 Java 虛擬機器, Java 核心類別和支援檔案. JRE 並不包含僅與開發環境相關的開發工具 (例如 javac 或 jdb) 或類別."},
        {"Custom_ALL" , "自訂"}

    };
    //Overriding method because ListResourceBundle is an abstract class.
    public Object[][] getContents() {
        return contents;
    }
}
