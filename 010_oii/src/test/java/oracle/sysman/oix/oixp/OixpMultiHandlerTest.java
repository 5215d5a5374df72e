/*
 * Recorder logs the start, text and end callbacks of the tags it registers. Two recorders are
 * registered with OixpMultiHandler, one through its own tag list and one under an explicit name,
 * and a document is read through the parser from OixpXmlParserFactory. Each recorder should see
 * its own element and the tags nested inside it, but nothing from the other's element.
 */
package oracle.sysman.oix.oixp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The tag handlers the update-notification readers register with a multi handler. */
class OixpMultiHandlerTest
{
  static class Recorder implements OixpIRegHandler
  {
    final List<String> seen = new ArrayList<>();
    final String[] tags;

    Recorder(String... tags)
    {
      this.tags = tags;
    }

    public String[] getTagsForRegistration()
    {
      return tags;
    }

    public boolean doStartTag(OixpIElement e)
    {
      // A start is logged as "<" plus the type, followed by " " and the ID attribute only when the
      // element has one.
      seen.add("<" + e.getType() + (e.getAttribValue("ID") == null ? "" : " " + e.getAttribValue("ID")));
      return false;
    }

    public boolean doText(OixpIElement e, String text)
    {
      seen.add(e.getType() + ":" + text);
      return false;
    }

    public boolean doEndTag(OixpIElement e)
    {
      seen.add("/" + e.getType());
      return false;
    }
  }

  /**
   * Reads the whole document through the handler before returning.
   */
  private static void read(OixpIHandler handler, String xml) throws Exception
  {
    OixpIXmlParser parser = OixpXmlParserFactory.createXmlParser();
    parser.setInputStream(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    parser.setHandler(handler);
    parser.readXML();
  }

  @Test
  void tagsGoToTheirHandlerWithTheTagsInside() throws Exception
  {
    Recorder comps = new Recorder("Comp");
    Recorder sets = new Recorder("Set");
    OixpMultiHandler multi = new OixpMultiHandler();
    multi.registerHandler(comps);
    // Registered under "set" while the element is <Set>; the assertion below relies on that name
    // reaching <Set> elements.
    multi.registerHandler("set", sets);
    read(multi, "<Root><Comp ID=\"1\"><Name>a</Name></Comp><Set ID=\"2\"><CComps>1 2</CComps></Set></Root>");
    assertEquals(List.of("<Comp 1", "<Name", "Name:a", "/Name", "/Comp"), comps.seen);
    assertEquals(List.of("<Set 2", "<CComps", "CComps:1 2", "/CComps", "/Set"), sets.seen);
  }

  @Test
  void malformedXmlIsAnIOException()
  {
    // The <Comp> element is never closed, so the parse must fail with an IOException.
    assertThrows(IOException.class, () -> read(new OixpMultiHandler(), "<Root><Comp></Root>"));
  }
}
