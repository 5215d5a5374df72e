/*
 * Supplies Korean text for the edit popup, find dialog and location field, resolved by
 * ResourceBundle.getBundle when the locale is Korean.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_ko extends ListResourceBundle {

  /**
   * Each row is a {key, value} pair, and the 17 keys match those in the other locale bundles.
   */
  private Object[][] _contents = {
    // Edit Popup
    {"edit.title", "편집(&E)"},
    {"edit.copy", "복사(&C)"},
    {"edit.selectAll", "모두 선택(&A)"},
    {"edit.find", "찾기(&F)"},
    {"edit.zoomin", "확대"},
    {"edit.zoomout", "축소"},

    // Find Dialog
    {"find.title", "찾기"},
    {"find.prompt", "찾을 대상(&W):"},
    {"find.case", "대소문자 구분(&C)"},
    {"find.direction", "방향"},
    {"find.up", "위로(&U)"},
    {"find.down", "아래로(&D)"},
    {"find.next", "다음 찾기(&F)"},
    {"find.mark", "모두 표시(&M)"},
    {"find.close", "닫기(&C)"},

    // Location
    {"location.prompt", "위치:"},
    {"location.goto", "이동"},
  };

  /**
   * ListResourceBundle builds its key map from this array.
   */
  public Object[][] getContents() { return _contents; }
};
