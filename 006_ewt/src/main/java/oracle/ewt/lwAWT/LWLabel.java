package oracle.ewt.lwAWT;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A one-line text label; may name the component it labels and underline
 * a mnemonic character that moves the focus there.
 */
public class LWLabel extends LWComponent
{
  public static final int LEFT   = 0;
  public static final int CENTER = 1;
  public static final int RIGHT  = 2;

  public LWLabel()
  {
    this("");
  }

  public LWLabel(String text)
  {
    this(text, LEFT);
  }

  public LWLabel(String text, int alignment)
  {
    _label = new JLabel(text);
    // Any value but CENTER or RIGHT gives LEADING, which follows the reading direction.
    _label.setHorizontalAlignment((alignment == CENTER) ? SwingConstants.CENTER
                                  : (alignment == RIGHT) ? SwingConstants.RIGHT
                                  : SwingConstants.LEADING);
    __wrap(_label);
  }

  public String getText()
  {
    return _label.getText();
  }

  public void setText(String text)
  {
    _label.setText(text);
    // The preferred size depends on the text, so the layout must run again.
    invalidate();
  }

  /**
   * The component this label names (for accessibility and the mnemonic).
   */
  public void setLabelFor(Component c)
  {
    _label.setLabelFor(c);
    // When the labelled component wraps a widget, the label points at that widget instead, since
    // the widget takes the focus. The wrapper still records this label.
    if (c instanceof LWComponent)
    {
      ((LWComponent)c).__setLabeledBy(this);
      javax.swing.JComponent inner = ((LWComponent)c).__getWrapped();
      if (inner != null)
        _label.setLabelFor(inner);
    }
  }

  public Component getLabelFor()
  {
    return _label.getLabelFor();
  }

  /**
   * Underlines the character at the index; its key (with Alt) focuses the
   * labelled component.
   */
  public void setMnemonicIndex(int index)
  {
    String text = getText();
    // An index out of range, or null text, clears the mnemonic.
    if (index >= 0 && text != null && index < text.length())
    {
      setMnemonicChar(text.charAt(index));
      // This comes after setMnemonicChar, which underlines the character's first occurrence, so
      // the index given wins.
      _label.setDisplayedMnemonicIndex(index);
    }
    else
    {
      setMnemonicChar('\0');
    }
  }

  private JLabel _label;
}
