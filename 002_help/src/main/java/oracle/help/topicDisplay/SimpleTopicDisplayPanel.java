package oracle.help.topicDisplay;

import java.awt.BorderLayout;
import java.net.URL;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.painter.SeparatorBorderPainter;
import oracle.ewt.toolBar.ToolBar;
import oracle.help.common.Topic;
import oracle.help.topicDisplay.print.TopicPrintJob;

/**
 * This is a simple TopicDisplay panel.  It combines a Menu and/or Toolbar
 * with the TopicDisplay Component and handles all of the layout details.
 */
public class SimpleTopicDisplayPanel extends LWContainer implements TopicDisplay {

  private LWMenuBar _menuBar;
  private ToolBar _toolBar;
  private LWContainer _topicContainer;
  private TopicDisplay _topicDisplay;

  /**
   * Constructor for SimpleTopicDisplayPanel.
   *
   * @param topicDisplay  the TopicDisplay component.  Must not be null.
   * @param menuBar  the LWMenuBar to display.  If this is null, then no menu bar is
   *                 displayed.
   * @param toolBar  the ToolBar to display.  If this is null, then no toolbar is
   *                 displayed.
   */
  public SimpleTopicDisplayPanel(TopicDisplay topicDisplay, LWMenuBar menuBar, ToolBar toolBar) {

    // Fields are assigned before the null check, but a throw leaves a half-built object that is
    // never returned.
    _menuBar = menuBar;
    _topicDisplay = topicDisplay;
    _toolBar = toolBar;

    // A TopicDisplay is required
    if (_topicDisplay == null) {
      throw new IllegalArgumentException("SimpleTopicDisplayPanel:  passed NULL TopicDisplay to constructor");
    }

    _topicContainer = _topicDisplay.getDisplayContainer();

    if (_topicContainer == null) {
      throw new IllegalArgumentException("SimpleTopicDisplayPanel:  This TopicDisplay cannot be contained in a SimpleTopicDisplayPanel");
    }

    // Adds a 2-pixel inset on every side around the existing border painter.
    this.setBorderPainter(new FixedBorderPainter(this.getBorderPainter(), 2, 2, 2, 2));
    this.setLayout(new BorderLayout(1, 5));

    // The menu and toolbar share one north container, with the menu above and the toolbar filling
    // its centre, so both fit in the single BorderLayout NORTH slot.
    if (_menuBar != null || _toolBar != null) {
      LWContainer lwc = new LWContainer();
      lwc.setLayout(new BorderLayout(0, 0));

      if (_menuBar != null) {
        lwc.add(_menuBar, BorderLayout.NORTH);
      }

      if (_toolBar != null) {
        lwc.add(_toolBar, BorderLayout.CENTER);
      }

      this.add(lwc, BorderLayout.NORTH);
    }

    // Gives the topic container a separator border based on this panel's painter, marking it off
    // from the bars above.
    _topicContainer.setBorderPainter(new SeparatorBorderPainter(this.getBorderPainter(), 2, true, 0));
    this.add(_topicContainer, BorderLayout.CENTER);
  }

  /**
   * Adds a DisplayListener to this class
   */
  public void addDisplayListener(TopicDisplayListener listener) {
    _topicDisplay.addDisplayListener(listener);
  }

  /**
   * Displays the Topic.  This requires that the Topic have a valid Target
   * set.
   *
   * @param topic  the topic to display.
   * @exception TopicDisplayException  if the Topic is malformed (e.g. has no target)
   */
  public void displayTopic(Topic topic) throws TopicDisplayException {
    _topicDisplay.displayTopic(topic);
  }

  /**
   * Disposes this component.
   */
  public void dispose() {
    // The wrapped display is disposed first, and the fields are nulled afterwards; any later
    // delegating call throws NullPointerException.
    _topicDisplay.dispose();
    _menuBar = null;
    _toolBar = null;
    _topicDisplay = null;
    _topicContainer = null;
    this.removeAll();
  }

  /**
   * Returns the current URL
   */
  public URL getCurrentURL() {
    return _topicDisplay.getCurrentURL();
  }

  /**
   * Returns this Container, which actually handles the display
   * @return LWContainer  (this object)
   */
  public LWContainer getDisplayContainer() {
    // Returns this panel rather than the inner container, so the menu, toolbar and topic area are
    // treated as one display.
    return this;
  }

  /**
   * Returns the TopicPrintJob to print this Component.
   */
  public TopicPrintJob getTopicPrintJob() {
    return _topicDisplay.getTopicPrintJob();
  }

  /**
   * Removes a DisplayListener from this class
   */
  public void removeDisplayListener(TopicDisplayListener listener) {
    _topicDisplay.removeDisplayListener(listener);
  }

  /**
   * Runs the Find Dialog
   */
  public void runFindDialog() {
    _topicDisplay.runFindDialog();
  }
}
