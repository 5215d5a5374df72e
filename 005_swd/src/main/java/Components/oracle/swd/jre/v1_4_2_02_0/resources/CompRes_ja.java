/*
 * Holds the Japanese text for the same three keys as the base CompRes bundle. ResourceBundle picks
 * this class for a Japanese locale and uses CompRes for any missing key.
 */
package Components.oracle.swd.jre.v1_4_2_02_0.resources;

import java.util.ListResourceBundle;

public class CompRes_ja extends ListResourceBundle {

    static final Object[][] contents = {
        {"Custom_DESC_ALL" , ""},
        {"COMPONENT_DESC_ALL" , "Java Runtime EnvironmentはJavaプログラムを実行するための最小の標準Javaプラットフォームです。JREにはJVM、Javaコア・クラス、およびサポート・ファイルが含まれます。JREには開発ツール(javacやjdbなど)や開発環境のみに関係するクラスは含まれません。"},
        {"Custom_ALL" , "カスタム"}

    };
    //Overriding method because ListResourceBundle is an abstract class.
    public Object[][] getContents() {
        return contents;
    }
}
