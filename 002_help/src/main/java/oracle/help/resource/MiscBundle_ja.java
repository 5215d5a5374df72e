/*
 * Supplies Japanese text for the edit popup, find dialog and location field, as a
 * ListResourceBundle that getBundle chooses for a Japanese locale.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_ja extends ListResourceBundle {

  /**
   * The same 17 keys as the other locales, and the trailing comma after the last row is legal
   * Java.
   */
  private Object[][] _contents = {
    // Edit Popup
    {"edit.title", "編集(&E)"},
    {"edit.copy", "コピー(&C)"},
    {"edit.selectAll", "すべて選択(&A)"},
    {"edit.find", "検索(&F)"},
    {"edit.zoomin", "拡大"},
    {"edit.zoomout", "縮小"},

    // Find Dialog
    {"find.title", "検索"},
    {"find.prompt", "検索対象(&W):"},
    {"find.case", "大/小文字を区別(&C)"},
    {"find.direction", "方向"},
    {"find.up", "上へ(&U)"},
    {"find.down", "下へ(&D)"},
    {"find.next", "次を検索(&F)"},
    {"find.mark", "すべてマーク(&M)"},
    {"find.close", "閉じる(&C)"},

    // Location
    {"location.prompt", "位置:"},
    {"location.goto", "移動"},
  };

  /**
   * ListResourceBundle loads these pairs into its lookup table.
   */
  public Object[][] getContents() { return _contents; }
};
