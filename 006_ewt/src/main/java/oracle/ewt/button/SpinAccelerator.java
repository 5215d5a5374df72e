package oracle.ewt.button;

/**
 * How fast a held spin button repeats: the delay before each repeat,
 * shorter the longer it is held (and the wider the range it spins).
 */
public class SpinAccelerator
{
  /**
   * An accelerator for spinning through a range of that many values.
   */
  public static SpinAccelerator createDefaultAccelerator(int range)
  {
    // Wider ranges repeat faster. Over 100 values the delay floors at 20 ms, over 20 values at 50
    // ms, otherwise at 100 ms.
    int fastest = (range > 100) ? 20 : (range > 20) ? 50 : 100;
    return new SpinAccelerator(400, fastest);
  }

  public SpinAccelerator(int firstDelay, int fastestDelay)
  {
    _first = firstDelay;
    _fastest = fastestDelay;
  }

  /**
   * The delay in milliseconds before the repeat of the count (0 for the
   * first spin after the press).
   */
  public int getDelay(int repeat)
  {
    if (repeat == 0)
      return _first;
    // Starts at 140 ms on repeat 1 and drops 10 ms per repeat down to the floor; with a 100 ms
    // floor it stays at 100 from repeat 5 on.
    return Math.max(_fastest, 150 - 10 * repeat);
  }

  private int _first;
  private int _fastest;
}
