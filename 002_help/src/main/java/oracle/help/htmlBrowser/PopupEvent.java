package oracle.help.htmlBrowser;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.MouseEvent;

/**
 * PopupEvent indicates various changes that occurred in a popup object. An AWT
 * Component can use it as it listens for events through the
 * java.awt.AWTEventMulticaster object
 * 
 */

public class PopupEvent extends AWTEvent
{
  /**
   * The id is placed above the AWT reserved range so it does not clash with built-in event ids; it
   * equals the ids in ProtocolEvent and URLEvent, so the class tells them apart.
   */
  public final static int POPUP_REQUESTED= AWTEvent.RESERVED_ID_MAX + 1;

  private MouseEvent _event;
  private Component  _component;

  public PopupEvent(Object    source,
                    int       type,
                    Component comp,
                    MouseEvent e)
  {
    super(source, type);
    _component = comp;
    _event = e;
  }

  /**
   * Returns the component the popup was requested for
   */
  public Component getComponent()
  {
    return _component;
  }


  /**
   * Returns the mouse event that generated this popup request
   */
  public MouseEvent getMouseEvent()
  {
    return _event;
  }
}
