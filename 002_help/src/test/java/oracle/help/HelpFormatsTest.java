/*
 * Checks the help file readers end to end on a small demo help set. It covers a HelpSet, a legacy
 * HelpBook, HTML Help contents and index files, plain map files, target resolution and the
 * full-text index. Most checks compare a topic tree against an indented "label -> file" outline,
 * so a wrong label, target or nesting level shows up as a string difference. Files written to the
 * per-test temporary directory cover malformed, cut-short or oddly named inputs.
 */
package oracle.help;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.help.common.IndirectTarget;
import oracle.help.common.SimpleURLTarget;
import oracle.help.common.TopicTree;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.common.search.BooleanExpression;
import oracle.help.common.search.IndexFileQueryHandler;
import oracle.help.common.search.QueryResult;
import oracle.help.engine.DataEngine;
import oracle.help.engine.HHCEngine;
import oracle.help.engine.HHKEngine;
import oracle.help.library.helpbook.HelpBook;
import oracle.help.library.helpset.HelpSet;
import oracle.help.library.helpset.HelpSetParseException;
import oracle.help.library.helpset.XMLMapParser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The help file formats the jobs read (helpset, maps, contents, index in each
 * format) and how targets resolve, on the demo help set in the test resources.
 */
@Timeout(20)
class HelpFormatsTest
{
  /**
   * This is loaded from the classpath next to this class, and the other demo files such as
   * faq.html and search.idx are located relative to it.
   */
  static final URL DEMO = HelpFormatsTest.class.getResource("demo/demo.hs");

  /**
   * JUnit gives each test its own directory and removes it afterwards, so written files do not
   * carry over between tests.
   */
  @TempDir
  Path tmp;

  /** "Label -> target file" lines of a topic tree, indented by level. */
  static String outline(TopicTreeNode node, String indent) throws Exception
  {
    StringBuffer sb = new StringBuffer();
    // The tree is walked depth-first: each child's line is followed by its subtree at two more
    // spaces. For example, "A -> a.html\n  B -> b.html\n" means B is a child of A.
    for (int i = 0; i < node.getNumChildren(); i++)
    {
      TopicTreeNode child = node.getChildByIndex(i);
      // A topic without a target prints "-". Otherwise only the last path segment is printed, so
      // the result does not depend on where the demo files sit.
      URL url = child.getTopic().hasTarget() ? child.getTopic().getTarget().getURL() : null;
      String file = (url == null) ? "-" : url.getPath().substring(url.getPath().lastIndexOf('/') + 1);
      sb.append(indent).append(child.getTopic().getLabel()).append(" -> ").append(file).append('\n');
      sb.append(outline(child, indent + "  "));
    }
    return sb.toString();
  }

  static String outline(View view) throws Exception
  {
    // This assumes the view data is a TopicTree, which holds for the contents and index views
    // compared here.
    return outline(((TopicTree)view.getViewData()).getRoot(), "");
  }

  /**
   * The contents nest Installing and Questions under Demo Help, while the index outline is flat.
   */
  static final String CONTENTS = "Demo Help -> intro.html\n  Installing -> install.html\n  Questions -> faq.html\n";
  static final String INDEX = "installing -> install.html\nquestions -> faq.html\nwelcome -> intro.html\n";

  @Test
  void helpSetReadsItsMapAndXmlViews() throws Exception
  {
    // the DOCTYPE names a DTD on the web: it must not be fetched
    HelpSet hs = new HelpSet(DEMO);
    assertEquals("Demo Help", hs.getBookTitle());
    assertEquals("intro", hs.getHomeID());
    // Map ids resolve relative to the helpset file, and an unknown id gives null instead of
    // throwing.
    assertEquals(new URL(DEMO, "faq.html"), hs.mapIDToURL("faq"));
    assertNull(hs.mapIDToURL("nope"));

    View[] views = hs.getAllViews();
    // There are three views: contents, index and search. Only the first two are outlined.
    assertEquals(3, views.length);
    assertEquals("oracle.help.navigator.tocNavigator.TOCNavigator", views[0].getType());
    assertEquals(CONTENTS, outline(views[0]));
    assertEquals(INDEX, outline(views[1]));
    assertEquals("oracle.help.navigator.searchNavigator.SearchNavigator", views[2].getType());

    // the helpset's tags match exactly: <homeID> is no homeid tag
    File mixed = tmp.resolve("mixed.hs").toFile();
    // The file is well-formed XML, so the expected exception comes from checking the helpset's
    // tags, not from the XML parser.
    Files.writeString(mixed.toPath(), "<?xml version=\"1.0\"?>\n<helpset><maps><homeID>intro</homeID></maps></helpset>\n");
    assertThrows(HelpSetParseException.class, () -> new HelpSet(mixed.toURI().toURL()));
  }

  @Test
  void helpBookReadsTocTokAndOht() throws Exception
  {
    // The book is opened from the demo directory URL and gives the same ids, contents and index as
    // the helpset.
    HelpBook book = new HelpBook(new URL(DEMO, ".").toString(), "book", "Legacy");
    assertEquals(new URL(DEMO, "install.html"), book.mapIDToURL("install"));
    View[] views = book.getAllViews();
    assertEquals(2, views.length);
    assertEquals(CONTENTS, outline(views[0]));
    assertEquals(INDEX, outline(views[1]));
  }

  @Test
  void htmlHelpContentsAndIndex() throws Exception
  {
    // Each call to format makes one sitemap entry: the first %s is the Name and the second is the
    // Local target file.
    String item = "<LI><OBJECT type=\"text/sitemap\"><param name=\"Name\" value=\"%s\">"
                + "<param name=\"Local\" value=\"%s\"></OBJECT>\n";
    // The inner UL after Demo Help makes Installing its child, which appears as two spaces of
    // indent in the expected outline.
    String hhc = "<HTML><BODY><UL>\n" + String.format(item, "Demo Help", "intro.html")
               + "<UL>\n" + String.format(item, "Installing", "install.html") + "</UL>\n</UL></BODY></HTML>\n";
    String hhk = "<HTML><BODY><UL>\n" + String.format(item, "welcome", "intro.html") + "</UL></BODY></HTML>\n";

    assertEquals("Demo Help -> intro.html\n  Installing -> install.html\n",
                 outline(_view(new HHCEngine(), "a.hhc", hhc)));
    assertEquals("welcome -> intro.html\n", outline(_view(new HHKEngine(), "a.hhk", hhk)));
  }

  @Test
  void plainMapLinesAndTargets() throws Exception
  {
    File map = tmp.resolve("map.txt").toFile();
    // The four lines are a comment, a plain pair, a quoted pair and a line without an equals sign.
    // Only the two pairs become ids.
    Files.writeString(map.toPath(), "; comment\nintro=intro.html\n\"faq\"=\"faq.html\"\nbroken\n");
    Hashtable ids = new Hashtable(), winTypes = new Hashtable();
    XMLMapParser.getMappingTables(map.toURI().toURL(), null, ids, winTypes);
    assertEquals(2, ids.size());
    // Targets resolve against the map file's own URL, so faq.html points into the temporary
    // directory.
    assertEquals(new URL(map.toURI().toURL(), "faq.html"), ids.get("faq"));

    // a relative target resolves against the view's base path, an absolute one stays
    View view = new View(null, "file:/docs/help", "t", null, null, null);
    assertEquals(new URL("file:/docs/help/a.html"), new SimpleURLTarget(view, "a.html").getURL());
    assertEquals(new URL("http://host/b.html"), new SimpleURLTarget(view, "http://host/b.html").getURL());
    // The demo helpset has no such id, so the target gives null instead of an exception.
    assertNull(new IndirectTarget(new HelpSet(DEMO), "nope").getURL());

    File bad = tmp.resolve("bad.hs").toFile();
    // The helpset tag is never closed, so parsing fails and surfaces as HelpSetParseException.
    Files.writeString(bad.toPath(), "<?xml version=\"1.0\"?>\n<helpset><title>x</title>\n");
    assertThrows(HelpSetParseException.class, () -> new HelpSet(bad.toURI().toURL()));
  }

  @Test
  void contentsFromPathWithSpaceOrPercent() throws Exception
  {
    // a class resource or File.toURI gives an encoded URL, the installer's "file:" + path a plain one
    Path dir = Files.createDirectory(tmp.resolve("my help+100%"));
    String hhc = "<UL><LI><OBJECT type=\"text/sitemap\"><param name=\"Name\" value=\"Intro\">"
               + "<param name=\"Local\" value=\"intro.html\"></OBJECT></UL>\n";
    Path file = Files.writeString(dir.resolve("a.hhc"), hhc);
    // Both URL forms name the same file: toUri encodes the space and percent, while "file:" plus
    // the path leaves them raw. Both must give the same outline.
    for (URL url : new URL[] { file.toUri().toURL(), new URL("file:" + file) })
      assertEquals("Intro -> intro.html\n",
                   outline(new View(null, dir.toUri().toString(), "t", new HHCEngine(), url, null)));
  }

  @Test
  void searchIndexWordAndBooleanQueries() throws Exception
  {
    URL idx = new URL(DEMO, "search.idx");
    // The view gives the base path against which result topics resolve their targets.
    IndexFileQueryHandler index = IndexFileQueryHandler.getInstance(
      new View(null, new URL(DEMO, ".").toString(), "t", null, null, null), "t", idx);

    // any word: an absent word does not hide the next one of the same letter
    assertEquals(List.of("Installing"), _titles(index.executeQuery(new String[] { "ibis", "installer" }, false, false)));
    // all words: a word sorting past its letter's index words is missing
    assertEquals(List.of(), _titles(index.executeQuery(new String[] { "demo", "its", "welcome" }, true, false)));
    // NOT gives the files lacking the word, which AND then matches
    assertEquals(List.of("Installing"), _titles(index.executeQuery(BooleanExpression.buildExpressionTree("the AND (NOT welcome)", false))));
    // a stopped search does not stop the next one
    index.stopSearch();
    // This runs right after stopSearch, so a hit here shows that the stop request did not last
    // into the next query.
    assertEquals(List.of("Installing"), _titles(index.executeQuery(BooleanExpression.buildExpressionTree("installer", false))));

    // a header cut short is no index
    File cut = tmp.resolve("cut.idx").toFile();
    // The file holds only the version header with nothing after it. The time limit makes a reader
    // that waits for more data fail instead of hanging.
    Files.writeString(cut.toPath(), "OIN-INDEX-VERSION 1.1");
    assertNull(assertTimeoutPreemptively(Duration.ofSeconds(5),
      () -> IndexFileQueryHandler.getInstance(null, "t", cut.toURI().toURL())));
  }

  private static List<String> _titles(Enumeration results)
  {
    List<String> titles = new ArrayList<>();
    // A null enumeration counts as no results.
    while (results != null && results.hasMoreElements())
      titles.add(((QueryResult)results.nextElement()).getResultTopic().getLabel());
    return titles;
  }

  private View _view(DataEngine engine, String name, String text) throws Exception
  {
    Path file = tmp.resolve(name);
    Files.writeString(file, text);
    // The temporary directory is the base path, so the relative Local values resolve next to the
    // written file.
    return new View(null, tmp.toUri().toString(), "t", engine, file.toUri().toURL(), null);
  }
}
