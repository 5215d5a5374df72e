/*
 * Supplies Simplified Chinese text for the edit popup, find dialog and location field, chosen by
 * ResourceBundle.getBundle for a zh_CN locale.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_zh_CN extends ListResourceBundle {

  /**
   * The 17 keys match the other locale bundles, and only the values are translated.
   */
  private Object[][] _contents = {
    // Edit Popup
    {"edit.title", "编辑(&E)"},
    {"edit.copy", "复制(&C)"},
    {"edit.selectAll", "全选(&A)"},
    {"edit.find", "查找(&F)"},
    {"edit.zoomin", "放大"},
    {"edit.zoomout", "缩小"},

    // Find Dialog
    {"find.title", "查找"},
    {"find.prompt", "查找内容(&W):"},
    {"find.case", "区分大小写(&C)"},
    {"find.direction", "方向"},
    {"find.up", "向上(&U)"},
    {"find.down", "向下(&D)"},
    {"find.next", "查找下一个(&F)"},
    {"find.mark", "标记全部(&M)"},
    {"find.close", "关闭(&C)"},

    // Location
    {"location.prompt", "位置:"},
    {"location.goto", "转至"},
  };

  /**
   * ListResourceBundle loads these pairs into its lookup table.
   */
  public Object[][] getContents() { return _contents; }
};
