package oracle.help.htmlBrowser;

import java.util.EventListener;

/**
 * Listens for links of the help protocols (alink:, popup:, topicid:) an
 * HTMLBrowser does not follow itself.
 */
public interface ProtocolListener extends EventListener
{
  /**
   * Called for each link of a help protocol, in place of following the link.
   */
  public void protocolReceived(ProtocolEvent e);
}
