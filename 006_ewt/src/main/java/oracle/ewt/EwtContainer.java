package oracle.ewt;

import java.awt.BorderLayout;
import java.awt.LayoutManager;

/**
 * A container for the toolkit's widgets; lays its children out with a
 * BorderLayout unless given another layout.
 */
public class EwtContainer extends EwtComponent
{
  public EwtContainer()
  {
    this(new BorderLayout());
  }

  public EwtContainer(LayoutManager layout)
  {
    // Only the no-argument constructor supplies a BorderLayout; this layout is used as given.
    setLayout(layout);
  }
}
