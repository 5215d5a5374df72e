/*
 * Supplies Simplified Chinese text for the message keys "3000" and "3001" as a ListResourceBundle,
 * which java.util.ResourceBundle selects by the zh_CN suffix of the class name.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

//Simplified Chinese version of messages

public class PrkdMsg_zh_CN extends ListResourceBundle implements PrkdMsgID
{
  public Object[][] getContents()
  {
     return(contents);
  }

  static final Object[][] contents=
  {
     {
      "3000",
      "无法初始化并注册群集件"
     },
     {
      "3001",
      "已准备好接收客户机请求"
     }
  };

}
