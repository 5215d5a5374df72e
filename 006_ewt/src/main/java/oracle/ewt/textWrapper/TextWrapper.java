package oracle.ewt.textWrapper;

import java.awt.FontMetrics;

/**
 * Breaks a text into lines no wider than a width.
 */
public interface TextWrapper
{
  /**
   * Each element is one line; no line is wider than width, except where width is not positive.
   */
  public String[] wrapText(String text, FontMetrics metrics, int width);
}
