/*
 * Traditional Chinese texts for the CompRes keys, chosen for language "zh" with country "TW", as
 * in Locale.TRADITIONAL_CHINESE.
 */
import java.util.ListResourceBundle;

public class CompRes_zh_TW extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "s_OPSSelectedNodes_DESC_ALL", "此變數會接收 OPS 選取的節點值。" },
    { "COMPONENT_DESC_ALL", "「Java 執行環境」是執行 Java 程式必須的標準 Java 平台。它含有 Java 虛擬機器、Java 核心類別和支援檔案。JRE 並不包含僅與開發環境相關的開發工具 (例如附屬應用程式檢視器或 javac) 或類別。" },
    { "Custom_DESC_ALL", "" },
    { "OSP_PRE_REQUISITE_ERROR_ALL", "先行必要的運算發生錯誤" },
    { "JRE_MAJVER_DESC_ALL", "" },
    { "JRE_MINVER_DESC_ALL", "" },
    { "JRE_KEY_DESC_ALL", "" },
    { "COMPONENT_NAME_ALL", "Java 執行環境" },
    { "Custom_ALL", "自訂" }
  };

  /**
   * ListResourceBundle calls this once, lazily, and caches the resulting map.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
