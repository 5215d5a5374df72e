package oracle.ewt.lwAWT;

import java.awt.BorderLayout;
import java.awt.LayoutManager;
import java.awt.event.KeyEvent;

/**
 * A lightweight container; lays its children out with a BorderLayout
 * unless given another layout.
 */
public class LWContainer extends LWComponent
{
  public LWContainer()
  {
    this(new BorderLayout());
  }

  /**
   * A null layout is accepted; children then keep the bounds they are given.
   */
  public LWContainer(LayoutManager layout)
  {
    setLayout(layout);
  }

  /**
   * Hook called with the key events that no component inside consumed.
   */
  public void postProcessKey(KeyEvent e)
  {
  }
}
