/*
 * Holds the Simplified Chinese texts for all eleven Prkn message IDs, returned through getContents
 * so that ResourceBundle can serve them under a zh_CN locale.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

//Simplified Chinese version of messages

public class PrknMsg_zh_CN extends ListResourceBundle implements PrknMsgID
{
  public Object[][] getContents()
  {
     return(contents);
  }

  /**
   * The registry message reorders its index-bound placeholders as node {2}, key {1}, value name
   * {0}, then {3}. The formatter fills them by number, not by position, so the same arguments fit
   * every translation.
   */
  static final Object[][] contents=
  {
     {
      BIG_GRPNAME,
      "组名不能超过 12 个字符"
     },
     {
      REG_CW_FAIL,
      "无法注册到群集件"
     },
     {
      INIT_CW_FAIL,
      "无法使用群集件进行初始化"
     },
     {
      OUT_OF_MEM,
      "无法分配内存"
     },
     {
      BIG_DATA,
      "私用或公用成员数据太大"
     },
     {
      CW_ERR,
      "错误来自群集件层"
     },
     {
      OS_ERR,
      "错误来自操作系统层"
     },
     {
      FAILURE_LOADING_SHARED_LIB,
         "无法加载共享库 \"{0}\"\n  或从属库, 从\n  {1}=\"{2}\"\n  [{3}]"
     },
     {NATIVE_INTERNAL_ERROR,
      "本机系统内部错误"
     },
     {NOT_A_CLUSTER,
      "该系统没有正确配置为群集。"
     },
     { GET_REGKEY_DATA_FAILED,
        "无法在节点 \"{2}\" 的注册表键 \"{1}\" 下检索 \"{0}\" 的值, {3}"
     }
  };
}
