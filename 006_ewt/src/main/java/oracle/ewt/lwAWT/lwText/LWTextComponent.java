/*
 * Wraps a Swing JTextComponent so that a lightweight widget can expose its text, editability and
 * selection. It turns the document's insert and remove notifications into TEXT_VALUE_CHANGED
 * events whose source is this widget. Subclasses pass in the component to wrap and reach it later
 * through getTextComponent.
 */
package oracle.ewt.lwAWT.lwText;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Enumeration;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWComponentAccess;
import oracle.ewt.painter.Painter;

/**
 * Base of the text widgets: text, editability and text events (with the
 * widget as their source). A fill painter, when set, paints the
 * background instead of the widget.
 */
public abstract class LWTextComponent extends LWComponent
{
  protected LWTextComponent(JTextComponent text)
  {
    _text = text;
    // The listener is tied to the document present now; if the component later gets another
    // document, the listener must be moved onto it or text events stop.
    _text.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e) { _textChanged(); }
      public void removeUpdate(DocumentEvent e) { _textChanged(); }
      public void changedUpdate(DocumentEvent e) { }
    });
    LWComponentAccess.wrap(this, text);
  }

  public String getText()
  {
    return _text.getText();
  }

  public void setText(String text)
  {
    // Swing replaces the content by a removal and then an insertion, so this fires one event for
    // each step actually taken: a removal if there was text, and an insertion if the new text is
    // non-empty.
    _text.setText(text);
  }

  public void append(String s)
  {
    try
    {
      _text.getDocument().insertString(_text.getDocument().getLength(), s, null);
    }
    catch (BadLocationException e)
    {
      ;
    }
  }

  public boolean isEditable()
  {
    return _text.isEditable();
  }

  public void setEditable(boolean editable)
  {
    _text.setEditable(editable);
  }

  public void selectAll()
  {
    _text.selectAll();
  }

  /**
   * With a fill, the text is drawn over it instead of the widget's own
   * background.
   */
  public void setFill(Painter fill)
  {
    super.setFill(fill);
    // Opaque only without a fill, so the Swing component does not paint its own background over
    // the fill.
    _text.setOpaque(fill == null);
  }

  public void addTextListener(TextListener l)
  {
    _listeners.addListener(l);
  }

  public void removeTextListener(TextListener l)
  {
    _listeners.removeListener(l);
  }

  protected void processTextEvent(TextEvent e)
  {
    Enumeration en = _listeners.getListeners();
    while (en.hasMoreElements())
      ((TextListener)en.nextElement()).textValueChanged(e);
  }

  protected JTextComponent getTextComponent()
  {
    return _text;
  }

  private void _textChanged()
  {
    processTextEvent(new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED));
  }

  private JTextComponent _text;
  private ListenerManager _listeners = new ListenerManager();
}
