/*
 * Holds the Simplified Chinese texts for the gsdctl messages "1001" to "1012", row for row with
 * the Spanish bundle. ResourceBundle serves this class for a zh_CN locale.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

//Simplified Chinese version of messages

public class PrkeMsg_zh_CN extends ListResourceBundle implements PrkeMsgID
{
  public Object[][] getContents()
  {
     return(contents);
  }

  /**
   * Message 1002 keeps both argument slots, {0} and {1}. The option words start, stop and stat
   * stay untranslated because they are the literal command arguments.
   */
  static final Object[][] contents=
  {
     {"1001",
	  "用法: gsdctl [options] \n \n"+
      " 其中 options 包括:" +
      "\t start     "+"启动 gsd \n"+
      "\t stop     "+"停止 gsd \n"+
      "\t stat     "+"查询 gsd 的状态"} ,

     {"1002",
      "gsdctl 需要一个参数。\n"+
      "用户提供了 {0} {1}"},

	 {"1003",
	  "gsdctl {0} 不是有效选项"},

	 {"1004",
      "成功启动了本地节点上的 GSD"},

     {"1005",
      "成功停止了本地节点上的 GSD"},

     {"1006",
      "GSD 正在本地节点上运行"},

     {"1007",
      "GSD 并未在本地节点上运行"},

	 {"1008",
	  "无法从群集件中获取活动节点的列表"},

	 {"1009",
	  "无法启动本地节点上的 GSD"},

	 {"1010",
	  "无法停止本地节点上的 GSD"},

	 {"1011",
	  "无法获取本地节点上的 GSD 状态"},

	 {"1012",
	  "gsdctl 命令在本地节点上执行成功"},
  };

}
