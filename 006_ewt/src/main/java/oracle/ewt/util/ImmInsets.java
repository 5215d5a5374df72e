/*
 * Value-typed insets whose four final fields cannot change, with equality and hash over all four
 * and toInsets giving a new mutable AWT copy.
 */
package oracle.ewt.util;

import java.awt.Insets;

/**
 * Immutable insets.
 */
public final class ImmInsets
{
  public static final ImmInsets EMPTY_INSETS = new ImmInsets(0, 0, 0, 0);

  public ImmInsets(int top, int left, int bottom, int right)
  {
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }

  public Insets toInsets()
  {
    return new Insets(top, left, bottom, right);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof ImmInsets))
      return false;
    ImmInsets i = (ImmInsets)o;
    return (i.top == top) && (i.left == left) &&
           (i.bottom == bottom) && (i.right == right);
  }

  public int hashCode()
  {
    // Example: top 1, left 2, bottom 3, right 4 gives 1 + 31 * (2 + 31 * (3 + 31 * 4)) = 122110.
    return top + 31 * (left + 31 * (bottom + 31 * right));
  }

  public final int top;
  public final int left;
  public final int bottom;
  public final int right;
}
