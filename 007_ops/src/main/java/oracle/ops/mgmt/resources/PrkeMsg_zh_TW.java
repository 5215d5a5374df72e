/*
 * Holds the Traditional Chinese texts for the gsdctl messages, keyed by the literals "1001" to
 * "1012". ResourceBundle reads them through getContents for a zh_TW locale.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkeMsg_zh_TW extends ListResourceBundle implements PrkeMsgID
{
  public Object[][] getContents()
  {
     return(contents);
  }

  /**
   * Each row pairs a key with its text. A null in any row makes ListResourceBundle throw
   * NullPointerException when the bundle is first searched.
   */
  static final Object[][] contents=
  {
     {"1001",
	  "用法: gsdctl [options] \n \n"+
      " 此處的選項包括:" +
      "\t start     "+"啟動 gsd \n"+
      "\t stop     "+"停止 gsd \n"+
      "\t stat     "+"查詢 gsd 的狀態"} ,

     {"1002",
      "gsdctl 需要一個引數.\n"+
      " 使用者提供 {0} {1}"},

	 {"1003",
	  "gsdctl {0} 不是有效的選項"},

	 {"1004",
      "成功啟動本機節點上的 GSD"},

     {"1005",
      "成功停止本機節點上的 GSD"},

     {"1006",
      "GSD 正在本機節點上執行"},

     {"1007",
      "GSD 未在本機節點上執行"},

	 {"1008",
	  "無法從叢集軟體 (clusterware) 取得作用中節點清單"},

	 {"1009",
	  "無法啟動本機節點上的 GSD"},

	 {"1010",
	  "無法停止本機節點上的 GSD"},

	 {"1011",
	  "無法取得本機節點上的 GSD 狀態"},

	 {"1012",
	  "gsdctl 命令已在本機節點上成功執行"},
  };

}
