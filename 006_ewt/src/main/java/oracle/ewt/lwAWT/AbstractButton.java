package oracle.ewt.lwAWT;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import oracle.ewt.event.ListenerManager;

/**
 * Base of buttons: a label, an action command (the label unless set) and
 * the action listeners, whose events carry the button as their source.
 */
public abstract class AbstractButton extends LWComponent
{
  protected AbstractButton()
  {
  }

  public abstract String getLabel();

  public String getActionCommand()
  {
    // With no command set, the command follows the label, label changes included.
    return (_command != null) ? _command : getLabel();
  }

  public void setActionCommand(String command)
  {
    _command = command;
  }

  public void addActionListener(ActionListener l)
  {
    _listeners.addListener(l);
  }

  public void removeActionListener(ActionListener l)
  {
    _listeners.removeListener(l);
  }

  /**
   * Listeners get the event as given; it is up to the caller to make this button its source.
   */
  protected void processActionEvent(ActionEvent e)
  {
    Enumeration en = _listeners.getListeners();
    while (en.hasMoreElements())
      ((ActionListener)en.nextElement()).actionPerformed(e);
  }

  private String _command;
  private ListenerManager _listeners = new ListenerManager();
}
