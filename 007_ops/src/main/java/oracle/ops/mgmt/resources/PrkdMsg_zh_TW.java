/*
 * Holds the Traditional Chinese text for the same two message keys, "3000" and "3001", and hands
 * the pairs to ResourceBundle through getContents.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

 public class PrkdMsg_zh_TW extends ListResourceBundle implements PrkdMsgID 
{
  public Object[][] getContents()
  {
     return(contents);
  }

  static final Object[][] contents=
  {
     {
      "3000",
      "無法初始化並向叢集軟體註冊"
     },
     {
      "3001",
      "準備好接收用戶要求"
     }
  };

}
