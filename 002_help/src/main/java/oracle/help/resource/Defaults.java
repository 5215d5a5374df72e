/*
 * Default window and dialog sizes, kept as string values under width and height keys.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/** 
 * <p>
 * Default resource strings used by other components
 * </p>
 */


public class Defaults
  extends ListResourceBundle
{
  /**
   * Sizes are strings, so a caller must parse them; for example, navigator.width yields 350.
   */
  private Object [][]_contents =
  {
    {"navigator.width", "350"},
    {"navigator.height", "450"},

    {"topicwin.width", "350"},
    {"topicwin.height", "450"},

    {"searchwin.width", "300"},
    {"searchwin.height", "450"},

    {"searchwin.cancelDialog.width", "140"},
    {"searchwin.cancelDialog.height", "85"}
  };


  public Object [][] getContents()
  {
    return _contents;
  }
}
