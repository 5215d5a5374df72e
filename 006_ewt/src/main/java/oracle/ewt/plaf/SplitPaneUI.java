package oracle.ewt.plaf;

import oracle.ewt.painter.Painter;
import oracle.ewt.splitter.Splitter;

/**
 * The look-and-feel delegate of a Splitter: paints its divider.
 */
public abstract class SplitPaneUI extends ComponentUI
{
  /**
   * The painter is chosen per splitter, since the splitter is passed in.
   */
  public abstract Painter getSplitterPainter(Splitter splitter);
}
