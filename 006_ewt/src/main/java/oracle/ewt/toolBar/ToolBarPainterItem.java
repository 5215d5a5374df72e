/*
 * Turns a Swing button into a lightweight tool bar item and routes its presses into ToolBarEvents.
 * The constructor hooks the button's action listener to buttonPressed, which subclasses such as
 * ToolBarRadio override to filter presses before calling up. buttonPressed builds an ITEM_ACTION
 * event with this item as source, and processToolBarEvent hands it to every registered listener on
 * the thread that fired the action.
 */
package oracle.ewt.toolBar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.AbstractButton;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.LWComponentAccess;

/**
 * A tool bar item drawn as a flat button with an image; pressing it
 * sends a ToolBarEvent. Its help text is its tooltip.
 */
public abstract class ToolBarPainterItem extends ToolBarItem
{
  protected ToolBarPainterItem(int id, AbstractButton button)
  {
    _id = id;
    _button = button;
    // Not focusable, so clicking a tool bar item leaves the keyboard focus where it was.
    _button.setFocusable(false);
    _button.setRolloverEnabled(true);
    _button.setMargin(new java.awt.Insets(2, 2, 2, 2));
    _button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        buttonPressed();
      }
    });
    LWComponentAccess.wrap(this, button);
  }

  public int getItemID()
  {
    return _id;
  }

  public void setHelpText(String text)
  {
    _helpText = text;
    setToolTipValue(text);
  }

  public String getHelpText()
  {
    return _helpText;
  }

  public void addToolBarActionListener(ToolBarActionListener l)
  {
    _listeners.addListener(l);
  }

  public void removeToolBarActionListener(ToolBarActionListener l)
  {
    _listeners.removeListener(l);
  }

  protected void processToolBarEvent(ToolBarEvent e)
  {
    // Listeners run one after another on the calling thread, in the order the manager enumerates
    // them.
    Enumeration en = _listeners.getListeners();
    while (en.hasMoreElements())
      ((ToolBarActionListener)en.nextElement()).toolBarItemActionPerformed(e);
  }

  /**
   * Called when the button is pressed.
   */
  protected void buttonPressed()
  {
    processToolBarEvent(new ToolBarEvent(this, ToolBarEvent.ITEM_ACTION));
  }

  protected AbstractButton getButton()
  {
    return _button;
  }

  private int _id;
  private AbstractButton _button;
  private String _helpText;
  private ListenerManager _listeners = new ListenerManager();
}
