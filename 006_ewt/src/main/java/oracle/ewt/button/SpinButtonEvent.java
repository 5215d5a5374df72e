package oracle.ewt.button;

import java.awt.AWTEvent;

/**
 * A spin button is pressed (or held): its type says which way.
 */
public class SpinButtonEvent extends AWTEvent
{
  /**
   * The one id for every spin event; getType, not the id, tells the direction.
   */
  public static final int SPINNING = 2000;

  /**
   * SpinButton uses these values for its pressed half, with 0 there meaning none.
   */
  public static final int INCREMENT = 1;
  public static final int DECREMENT = 2;

  public SpinButtonEvent(SpinButton source, int type)
  {
    super(source, SPINNING);
    _type = type;
  }

  public int getType()
  {
    return _type;
  }

  private int _type;
}
