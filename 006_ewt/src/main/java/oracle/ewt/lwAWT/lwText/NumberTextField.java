package oracle.ewt.lwAWT.lwText;

import javax.swing.JTextField;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field that takes only a number: digits, a leading minus sign if
 * signed, and one decimal point if decimal.
 */
public class NumberTextField extends LWTextField
{
  public NumberTextField()
  {
    this(0);
  }

  public NumberTextField(int columns)
  {
    super(new JTextField(columns));
    _signed = true;
    _decimal = true;
    JTextField field = (JTextField)getTextComponent();
    AbstractDocument old = (AbstractDocument)field.getDocument();
    // The base constructor put its listener on the original document, so the new document needs it
    // too.
    field.setDocument(new NumberDocument());
    // carry over listeners that the base attached to the original document
    DocumentListener[] listeners = old.getDocumentListeners();
    for (int i = 0; i < listeners.length; i++)
    {
      old.removeDocumentListener(listeners[i]);
      field.getDocument().addDocumentListener(listeners[i]);
    }
  }

  public void setSigned(boolean signed)
  {
    _signed = signed;
  }

  public boolean isSigned()
  {
    return _signed;
  }

  public void setDecimal(boolean decimal)
  {
    _decimal = decimal;
  }

  public boolean isDecimal()
  {
    return _decimal;
  }

  // refuses insertions that would not leave a number (or its beginning)
  private class NumberDocument extends PlainDocument
  {
    public void insertString(int offset, String s, AttributeSet a)
      throws BadLocationException
    {
      if (s == null)
        return;
      String text = getText(0, getLength());
      // The check runs on the text as it would be after the insertion. Inserting "-" at offset 0
      // of "12" checks "-12".
      String result = text.substring(0, offset) + s + text.substring(offset);
      // A refused insertion beeps and leaves the text as it was.
      if (_isNumber(result))
        super.insertString(offset, s, a);
      else
        java.awt.Toolkit.getDefaultToolkit().beep();
    }
  }

  private boolean _isNumber(String s)
  {
    boolean point = false;
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (Character.isDigit(c))
        continue;
      // A minus is allowed only as the first character, so "1-2" is refused.
      if (c == '-' && i == 0 && _signed)
        continue;
      // Only one point is allowed, so "1.2.3" is refused. "", "-" and "." pass as beginnings.
      if (c == '.' && _decimal && !point)
      {
        point = true;
        continue;
      }
      return false;
    }
    return true;
  }

  private boolean _signed;
  private boolean _decimal;
}
