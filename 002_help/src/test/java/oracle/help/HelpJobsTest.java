/*
 * Drives the help system through real windows: an AWT Robot types and clicks, and the tests then
 * find components by walking the showing windows with _find and _collect. _settle waits for the
 * event queue after each step, and _shownTopic reads the file name of the topic that the topic
 * panel displays. Each test gets a fresh robot from display(), and closeWindows disposes every
 * window afterwards so that a later _find sees only its own test's windows. PageStub and
 * PageContext stand in for the browser around the embedded applet. The keyword and contents tests
 * use data sources directly, without the robot.
 */
package oracle.help;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.AWTException;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.toolBar.ToolBarButton;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.engine.HHCEngine;
import oracle.help.library.helpbook.HelpBook;
import oracle.help.library.helpset.HelpSet;
import oracle.help.navigator.Navigator;
import oracle.help.navigator.keywordNavigator.KeywordDataSource;
import oracle.help.navigator.searchNavigator.SearchDataSource;
import oracle.help.navigator.tocNavigator.RootItemDataSource;
import oracle.help.navigator.tocNavigator.TOCTree;
import oracle.help.topicDisplay.TopicDisplayException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The help system's jobs, each from its start, on the demo help set: the Help
 * API (topics, Contents, history, Search), a legacy HelpBook, context help on
 * F1, and the embedded applet. Needs a display (xvfb-run).
 */
@Timeout(60)
class HelpJobsTest
{
  /**
   * Resolved against this class's package; the applet tests resolve page.html and intro.html
   * relative to it, so they sit beside demo.hs.
   */
  static final URL DEMO = HelpJobsTest.class.getResource("demo/demo.hs");

  Robot robot;

  @BeforeEach
  void display() throws AWTException
  {
    // Skips the test instead of failing it, since a Robot cannot be created on a headless toolkit.
    assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
    robot = new Robot();
    // 20 ms pass after each robot event, which keeps consecutive presses as separate events;
    // _doubleClick relies on this pause staying inside the double-click interval.
    robot.setAutoDelay(20);
  }

  @AfterEach
  void closeWindows()
  {
    // Includes windows that the help system opened itself; once disposed they are no longer
    // showing, so _collect prunes them.
    for (Window w : Window.getWindows())
      w.dispose();
  }

  @Test
  void helpApiShowsTopicsFromContentsAndHistory() throws Exception
  {
    Help help = new Help();
    HelpSet hs = new HelpSet(DEMO);
    help.addBook(hs);

    // The id "install" maps to install.html, the last path segment that _shownTopic returns.
    help.showTopic(hs, "install");
    assertEquals("install.html", _shownTopic());
    // An id the help set does not define throws instead of showing nothing.
    assertThrows(TopicDisplayException.class, () -> help.showTopic(hs, "nope"));

    help.showNavigatorWindow();
    // The order matters: getAllNavigators()[2] is used below as the Search navigator.
    assertEquals(List.of("Contents", "Index", "Search"), _labels(help.getAllNavigators()));

    // double-click the first entry of the contents
    TOCTree tree = _find(Window.getWindows(), TOCTree.class, 0);
    // Clicks 70 px right of and 9 px below the tree's top-left corner, which is where its first
    // entry is drawn.
    _doubleClick(tree, 70, 9);
    assertEquals("intro.html", _shownTopic());

    // the topic window's toolbar: navigator, back, forward, print
    _press(1);
    // Toolbar button 1 is Back, which returns to install.html, the topic shown before intro.html.
    assertEquals("install.html", _shownTopic());
    // Button 2, Forward, goes back to intro.html.
    _press(2);
    assertEquals("intro.html", _shownTopic());

    // Search: Enter in the query field searches the help set's index (search.idx); Open shows
    // the topic found
    help.showNavigatorWindow(help.getAllNavigators()[2]);
    // Waits until the Search navigator is showing; otherwise _find would not see its ComboBox,
    // because hidden components are never collected.
    _settle();
    ComboBox query = _find(Window.getWindows(), ComboBox.class, 0);
    Point p = query.getLocationOnScreen();
    // Clicks 10 px inside the combo box's left edge, at half its height, to give its text entry
    // focus.
    robot.mouseMove(p.x + 10, p.y + query.getHeight() / 2);
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    _settle();
    // The newline is typed as Enter, which starts the search. Every character is lower case, so no
    // Shift is pressed.
    for (char c : "installer\n".toCharArray())
    {
      robot.keyPress(KeyEvent.getExtendedKeyCodeForChar(c));
      robot.keyRelease(KeyEvent.getExtendedKeyCodeForChar(c));
    }
    _settle();
    // The results are read from the grid's data source rather than from the screen.
    TwoDDataSource results = _find(Window.getWindows(), SpreadTable.class, 0).getGrid().getDataSource();
    // Only the topic "Installing" contains the word typed.
    assertEquals(1, results.getRowCount());
    assertEquals("Installing", results.getData(SearchDataSource.COLUMN_TITLE, 0));
    // Each pass walks the window tree again. The loop ends when _find returns null past the last
    // showing LWButton, and the one labelled Open is clicked through its inner JButton's doClick,
    // not through the robot.
    for (int i = 0; _find(Window.getWindows(), LWButton.class, i) != null; i++)
      if ("Open".equals(_find(Window.getWindows(), LWButton.class, i).getLabel()))
        ((JButton)_find(Window.getWindows(), LWButton.class, i).getComponent(0)).doClick();
    assertEquals("install.html", _shownTopic());
    // Closes the help windows for this Help instance; closeWindows disposes whatever is left.
    help.dispose();
  }

  @Test
  void helpBookShowsTopic() throws Exception
  {
    // the installer loads component help this way (OiixHelp)
    HelpBook book = new HelpBook(HelpJobsTest.class, "demo", "book", "Legacy Demo");
    // A Help fed only the legacy book loaded from this class's resources.
    Help help = new Help();
    help.addBook(book);
    help.showTopic(book, "faq");
    assertEquals("faq.html", _shownTopic());
    // Unlike the HelpSet above, the HelpBook offers no Search navigator.
    assertEquals(List.of("Contents", "Index"), _labels(help.getAllNavigators()));
    help.dispose();
  }

  @Test
  void f1OnRegisteredComponentShowsItsTopic() throws Exception
  {
    Help help = new Help();
    HelpSet hs = new HelpSet(DEMO);
    help.addBook(hs);
    // Maps registered components to topics; F1 on one of them shows its topic in help.
    CSHManager csh = new CSHManager(help);

    Frame app = new Frame("Application");
    app.setLayout(new FlowLayout());
    Button button = new Button("Install");
    TextField field = new TextField("name", 10);
    app.add(button);
    app.add(field);
    app.setBounds(100, 600, 300, 100);
    app.setVisible(true);
    // Registration happens after the frame is showing. The button maps to install and the field to
    // faq, so the result shows which component F1 reached.
    csh.addComponent(button, hs, "install", true, false);
    csh.addComponent(field, hs, "faq", true, false);
    _settle();

    // F1 goes to the focused component, so faq.html rather than install.html proves that the focus
    // owner picked the topic.
    field.requestFocus();
    _settle();
    robot.keyPress(KeyEvent.VK_F1);
    robot.keyRelease(KeyEvent.VK_F1);
    _settle();
    assertEquals("faq.html", _shownTopic());
    help.dispose();
  }

  @Test
  void embeddedAppletSendsChosenTopicToTargetFrame() throws Exception
  {
    // Filled by PageContext.showDocument with one "url in target" entry per document that the
    // applet asks the page to show.
    List<String> shown = new ArrayList<>();
    // loaded by name, as the applet tag's code attribute names it
    Applet applet = (Applet)Class.forName("OHJEmbeddedApplet").getDeclaredConstructor().newInstance();
    // The stub's document base sits beside demo.hs, so its HELPSET parameter "demo.hs" resolves to
    // the demo help set and topics go to the frame named "topic".
    applet.setStub(new PageStub(new URL(DEMO, "page.html"), new PageContext(shown, applet)));

    Frame page = new Frame("Page");
    page.add(applet);
    page.setBounds(50, 50, 320, 420);
    // Follows a browser's order: init before the page is shown, start after.
    applet.init();
    page.setVisible(true);
    applet.start();
    _settle();

    // Searches only the page frame, so the applet's own tree is used.
    TOCTree tree = _find(new Window[] { page }, TOCTree.class, 0);
    // a loaded machine may split the two clicks apart: try again until a topic is chosen
    for (int i = 0; i < 3 && shown.isEmpty(); i++)
    {
      _doubleClick(tree, 70, 9);
      _settle();
    }
    // Exactly one document: intro.html, in the target frame given by the TARGETFRAME parameter.
    assertEquals(List.of(new URL(DEMO, "intro.html") + " in topic"), shown);
    // Lets the applet release what init and start created.
    applet.destroy();
  }

  @Test
  void embeddedAppletShowsNavigatorsAgainOnReturnToPage() throws Exception
  {
    Applet applet = (Applet)Class.forName("OHJEmbeddedApplet").getDeclaredConstructor().newInstance();
    // The applet is never placed in a frame. The test checks only the visibility flag of its first
    // component, not what is on screen.
    applet.setStub(new PageStub(new URL(DEMO, "page.html"), new PageContext(new ArrayList<>(), applet)));
    applet.init();
    applet.start();
    // the browser stops the applet when the user leaves the page and starts it on return
    applet.stop();
    applet.start();
    // After stop and a second start, the applet's first child is visible again.
    assertTrue(applet.getComponent(0).isVisible());
    applet.destroy();
  }

  @Test
  void indexOfTwoBooksWithSameKeywordsAddsEachItemOnce() throws Exception
  {
    // No robot or window is involved; the data source is used on its own.
    KeywordDataSource keywords = new KeywordDataSource(null);
    AtomicInteger added = new AtomicInteger();
    keywords.addDataSourceListener(new OneDDataSourceListener()
    {
      // Together with itemsRemoved, `added` tracks the net number of items announced to listeners.
      // If a duplicate were announced as added and then removed, the total would still come out
      // right.
      public void itemsAdded(OneDDataSourceEvent event) { added.addAndGet(event.getItemCount()); }
      public void itemsRemoved(OneDDataSourceEvent event) { added.addAndGet(-event.getItemCount()); }
      public void invalidateItems(OneDDataSourceEvent event) {}
    });
    // the second book's keywords merge into the first one's items
    keywords.addView(new HelpSet(DEMO).getAllViews()[1]);
    // Two separate HelpSet objects read from the same file, so every keyword of the second view
    // duplicates one of the first.
    keywords.addView(new HelpSet(DEMO).getAllViews()[1]);
    // both are merged on the data source's background thread
    for (int i = 0; i < 50 && keywords.getItemCount() < 3; i++)
      Thread.sleep(100);
    // Polls for up to 5 s (50 × 100 ms) for three items, then waits a further second so that any
    // late duplicate added on the background thread would still be counted.
    Thread.sleep(1000);
    // Three items in the data source and three net additions mean that each keyword was added
    // once, even though both views carry it.
    assertEquals(3, keywords.getItemCount());
    assertEquals(3, added.get());
  }

  @Test
  void contentsOfTwoBooksWithSameChapterKeepTheSecondBook() throws Exception
  {
    // each book's contents is one chapter without a topic of its own, so the second merges
    // into the first one's entry
    String hhc = "<UL><LI><OBJECT type=\"text/sitemap\"><param name=\"Name\" value=\"Guide\"></OBJECT>"
               + "<UL><LI><OBJECT type=\"text/sitemap\"><param name=\"Name\" value=\"%s\">"
               + "<param name=\"Local\" value=\"%s\"></OBJECT></UL></UL>\n";
    // Holds the two .hhc files; the View base and topic URLs resolve against this directory.
    Path dir = Files.createTempDirectory("toc");
    View first = new View(null, dir.toUri().toString(), "t", new HHCEngine(),
                          Files.writeString(dir.resolve("a.hhc"), String.format(hhc, "A", "a.html")).toUri().toURL(), null);
    // Same chapter name "Guide" as the first view, but with topic B at b.html.
    View second = new View(null, dir.toUri().toString(), "t", new HHCEngine(),
                           Files.writeString(dir.resolve("b.hhc"), String.format(hhc, "B", "b.html")).toUri().toURL(), null);
    // Built over both views at once, so the two "Guide" chapters merge into one root item.
    RootItemDataSource contents = new RootItemDataSource(new View[] { first, second });
    // One root entry, "Guide", with A and B as its two children.
    assertEquals(1, contents.getItemCount());
    assertEquals(2, ((TopicTreeNode)contents.getData(0)).getNumChildren());

    // the second book's topic is found, and removing the book takes its chapter's topics away
    assertEquals("B", contents.findClosestMatchingNode(null, dir.resolve("b.html").toUri().toURL()).getTopic().getLabel());
    // Removing the second view takes B out of the merged chapter and leaves A.
    contents.removeTOCView(second);
    assertEquals(1, ((TopicTreeNode)contents.getData(0)).getNumChildren());
  }

  /** The browser's part: the applet tag's parameters. */
  static class PageStub implements AppletStub
  {
    /**
     * Also the code base, so both resolve names against the page's directory.
     */
    final URL base;
    final AppletContext context;

    PageStub(URL base, AppletContext context)
    {
      this.base = base;
      this.context = context;
    }

    /**
     * Always reports the page as active.
     */
    public boolean isActive() { return true; }
    public URL getDocumentBase() { return base; }
    public URL getCodeBase() { return base; }
    public String getParameter(String name)
    {
      // Only HELPSET and TARGETFRAME are defined; any other parameter name gives null.
      return name.equals("HELPSET") ? "demo.hs" : name.equals("TARGETFRAME") ? "topic" : null;
    }
    public AppletContext getAppletContext() { return context; }
    public void appletResize(int width, int height) {}
  }

  /** The browser's part: the page, which records the documents shown. */
  static class PageContext implements AppletContext
  {
    final List<String> shown;
    final Applet applet;

    PageContext(List<String> shown, Applet applet)
    {
      this.shown = shown;
      this.applet = applet;
    }

    /**
     * The entry format that the applet tests compare against, for example ".../intro.html in
     * topic".
     */
    public void showDocument(URL url, String target) { shown.add(url + " in " + target); }
    /**
     * A show with no target is recorded under "_self".
     */
    public void showDocument(URL url) { showDocument(url, "_self"); }
    public void showStatus(String status) {}
    public AudioClip getAudioClip(URL url) { return null; }
    public Image getImage(URL url) { return null; }
    public Applet getApplet(String name) { return null; }
    /**
     * Enumerates only the one applet on the page; getApplet by name returns null.
     */
    public Enumeration<Applet> getApplets() { return Collections.enumeration(List.of(applet)); }
    public void setStream(String key, InputStream stream) {}
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
  }

  /** The file name of the topic the showing topic window displays. */
  private String _shownTopic() throws Exception
  {
    // Waits first so that a topic requested by the step before has been loaded.
    _settle();
    // Takes the first showing panel in window order, which assumes a single topic window.
    DefaultTopicPanel panel = _find(Window.getWindows(), DefaultTopicPanel.class, 0);
    assertNotNull(panel, "no topic window");
    URL url = panel.getCurrentURL();
    // Keeps the text after the last '/', so ".../demo/install.html" gives "install.html"; a path
    // without '/' is returned whole, because lastIndexOf gives -1.
    return url.getPath().substring(url.getPath().lastIndexOf('/') + 1);
  }

  private static List<String> _labels(Navigator[] navigators)
  {
    List<String> labels = new ArrayList<>();
    for (Navigator n : navigators)
      labels.add(n.getDefaultLabel());
    return labels;
  }

  /** Presses the n-th button of the topic window's toolbar. */
  private void _press(int n) throws Exception
  {
    DefaultTopicPanel panel = _find(Window.getWindows(), DefaultTopicPanel.class, 0);
    // Indexes the toolbar items depth first inside that panel: 0 navigator, 1 back, 2 forward.
    ToolBarButton item = _find(new Component[] { panel }, ToolBarButton.class, n);
    // Clicks the Swing button inside the toolbar item directly, which needs neither focus nor
    // screen coordinates.
    _find(new Component[] { item }, AbstractButton.class, 0).doClick();
  }

  private void _doubleClick(Component c, int x, int y) throws Exception
  {
    Point p = c.getLocationOnScreen();
    // Offsets are from the component's top-left corner on screen, so the component must be
    // showing.
    robot.mouseMove(p.x + x, p.y + y);
    // Two press-release pairs, separated only by the robot's auto delay, are seen as one
    // double-click.
    for (int i = 0; i < 2; i++)
    {
      robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
      robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    }
  }

  /** Lets the event queue empty; not the robot's waitForIdle, which under xvfb can wait seconds on the X server each time. */
  private void _settle() throws Exception
  {
    // The first call returns once every event queued so far has run. The sleep lets background
    // loading post more events, and the second call drains those.
    EventQueue.invokeAndWait(() -> {});
    Thread.sleep(700);
    EventQueue.invokeAndWait(() -> {});
  }

  /** The n-th showing component of the given class, depth first. */
  private static <T> T _find(Component[] roots, Class<T> type, int n)
  {
    // Collects every match from all the roots and then picks by index, so each call walks the
    // whole tree again.
    List<T> found = new ArrayList<>();
    for (Component c : roots)
      _collect(c, type, found);
    // An index past the end gives null, which is how the Open-button loop stops.
    return (n < found.size()) ? found.get(n) : null;
  }

  private static <T> void _collect(Component c, Class<T> type, List<T> found)
  {
    // A component that is not showing is pruned together with its whole subtree, so nothing inside
    // a hidden container ever matches.
    if (!c.isShowing())
      return;
    // A parent is added before its children, which makes the index depth first in preorder.
    if (type.isInstance(c))
      found.add(type.cast(c));
    if (c instanceof Container)
      for (Component child : ((Container)c).getComponents())
        _collect(child, type, found);
  }
}
