package oracle.help.htmlBrowser;

import java.awt.AWTEvent;
import java.awt.Point;

/**
 * ProtocolEvent indicates various changes that occurred in a protocol object.
 * An AWT Component can use it as it listens for events through the
 * java.awt.AWTEventMulticaster object
 * 
 */

public class ProtocolEvent extends AWTEvent
{
  /**
   * ALINK, POPUP and TOPIC_LINK are consecutive ids starting just past the AWT reserved range.
   */
  public final static int ALINK      = AWTEvent.RESERVED_ID_MAX + 1;
  public final static int POPUP      = ALINK      + 1;
  public final static int TOPIC_LINK = ALINK      + 2;

  private String _linkID;
  private Point _point;
  private int _type;

  public ProtocolEvent(Object source,
                       int id,
                       String linkID,
                       Point loc)
  {
    super(source,id);
    // The id is kept again so getLinkType returns the link kind passed in.
    _type = id;
    _linkID = linkID;
    _point = loc;
  }

  public String getLinkID()
  {
    return _linkID;
  }

  public int getLinkType()
  {
    return _type;
  }

  public Point getPoint()
  {
    return _point;
  }
}
