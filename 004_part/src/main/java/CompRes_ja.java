/*
 * Japanese texts for the CompRes keys, chosen for locales whose language is "ja", such as
 * Locale.JAPAN.
 */
import java.util.ListResourceBundle;

public class CompRes_ja extends ListResourceBundle
{
  /**
   * Values are plain Unicode string literals, so the source must be compiled with an encoding that
   * matches the file.
   */
  static final Object[][] contents =
  {
    { "s_OPSSelectedNodes_DESC_ALL", "この変数は、OPSの選択されたノード値を受け取ります。" },
    { "COMPONENT_DESC_ALL", "Javaプログラムの実行に最低限必要なJava標準プラットフォームです。Java VM、Javaコア・クラスおよび補助ファイルが含まれます。開発ツール（アプレットビューア、javacなど）または開発環境だけで使われるクラスは含まれません。" },
    { "Custom_DESC_ALL", "" },
    { "OSP_PRE_REQUISITE_ERROR_ALL", "前提条件計算中のエラー" },
    { "JRE_MAJVER_DESC_ALL", "" },
    { "JRE_MINVER_DESC_ALL", "" },
    { "JRE_KEY_DESC_ALL", "" },
    { "COMPONENT_NAME_ALL", "Java Runtime Environment" },
    { "Custom_ALL", "カスタム" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
