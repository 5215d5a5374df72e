/*
 * A push item whose image, when not null, becomes the JButton's icon; presses reach listeners
 * through the inherited ToolBarPainterItem path.
 */
package oracle.ewt.toolBar;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * A tool bar button with an image.
 */
public class ToolBarButton extends ToolBarPainterItem
{
  public ToolBarButton(int id, Image image)
  {
    super(id, new JButton((image == null) ? null : new ImageIcon(image)));
  }

  public void setVisible(boolean visible)
  {
    super.setVisible(visible);
    // Marks the layout as stale, so showing or hiding the button is taken into account at the next
    // validation.
    invalidate();
  }
}
