package oracle.ewt.plaf;

import oracle.ewt.dateEditor.DateEditor;
import oracle.ewt.painter.Painter;
import oracle.ewt.util.ImmInsets;

/**
 * The look-and-feel delegate of a DateEditor: how its text and its
 * selected field are painted, and the space around its spin button.
 */
public abstract class DateEditorUI extends ComponentUI
{
  /**
   * The text and the selected field are painted separately, and both painters are chosen per
   * editor.
   */
  public abstract Painter getTextPainter(DateEditor editor);

  public abstract Painter getSelectionTextPainter(DateEditor editor);

  public abstract ImmInsets getSpinButtonInsets(DateEditor editor);
}
