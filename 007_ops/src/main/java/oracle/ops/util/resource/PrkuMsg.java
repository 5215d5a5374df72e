package oracle.ops.util.resource;

import java.util.ListResourceBundle;

public class PrkuMsg extends ListResourceBundle implements PrkuMsgID
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Default (English) PRKU messages: the line printed before a nested exception's trace.
   */
  static final Object[][] contents =
  {
    { "1000", "caused by:" }
  };
}
