package oracle.ewt.meter;

import javax.swing.DefaultBoundedRangeModel;

/**
 * A value between a minimum and a maximum.
 */
public class BoundedRangeModelImpl extends DefaultBoundedRangeModel
{
  public BoundedRangeModelImpl(int minimum, int maximum, int value)
  {
    // The extent is zero, so the value can reach the maximum. Swing requires minimum <= value <=
    // maximum.
    super(value, 0, minimum, maximum);
  }
}
