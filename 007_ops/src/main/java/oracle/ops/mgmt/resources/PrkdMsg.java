package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkdMsg extends ListResourceBundle implements PrkdMsgID
{
  /**
   * Two keys, 3000 and 3001. Localized variants fall back here for either one.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Default (English) PRKD messages of the GSD daemon.
   */
  static final Object[][] contents =
  {
    {"3000","Failed to initialize and register with clusterware"},
    {"3001","Ready to receive client requests"}
  };
}
