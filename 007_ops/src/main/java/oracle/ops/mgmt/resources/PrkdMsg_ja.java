/*
 * Supplies Japanese text for the same two message codes through ListResourceBundle.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkdMsg_ja extends ListResourceBundle implements PrkdMsgID
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys are the same codes used in the Spanish bundle.
   */
  static final Object[][] contents =
  {
    // LOCALIZE THE FOLLOWING
    {"3000","クラスタウェアでの初期化および登録に失敗しました"},
    {"3001","クライアントの要求を受け取る準備ができました"}

  };
}
