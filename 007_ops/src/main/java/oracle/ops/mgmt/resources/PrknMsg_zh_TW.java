/*
 * Supplies Traditional Chinese (Taiwan) message texts for the numeric keys "1001" to "1011", which
 * getContents hands to ListResourceBundle as key and text pairs.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Message Bundle for Prkn
 */
public class PrknMsg_zh_TW
  extends ListResourceBundle
  implements PrknMsgID
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys here are string literals rather than constants. The numbered placeholders in 1008 and
   * 1011 ({0} to {3}) expect four arguments, given by position.
   */
  static final Object[][] contents =
    {
      {"1001", "群組名稱不能超過 12 個字元"} ,
      {"1002", "無法在叢集軟體 (clusterware) 註冊"} ,
      {"1003", "無法以叢集軟體 (clusterware) 起始"} ,
      {"1004", "無法配置記憶體"} ,
      {"1005", "專用或公用成員資料太大"} ,
      {"1006", "「叢集軟體 (Clusterware)」層發生錯誤"} ,
      {"1007", "「作業系統」層發生錯誤"} ,

            {"1008",
                "無法載入共用程式庫 \"{0}\"\n" +
                "  或相依的程式庫, 從\n" +
                "  {1}=\"{2}\"\n" +
                "  [{3}]"} ,

      {"1009", "原生系統內部錯誤"} ,
      {"1010", "此系統未正確設定為叢集."},
      {"1011", "無法擷取節點 \"{2}\", {3} 之登錄機碼 \"{1}\" 的 \"{0}\" 值"}
    };
}
