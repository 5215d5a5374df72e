package oracle.sysman.oii.oiig;

import java.util.Vector;

/**
 * A request to the publisher: its id, which tells the server what is asked, and its
 * parameters. The id is passed in the query string of the server URL.
 */
public class OiigRequest
{
  /** Name of the query string parameter carrying the request id. */
  public static final String ID_PARAM = "ReqID";

  /**
   * Stays -1 until setID is called, so an unset request is sent as ReqID=-1.
   */
  private int m_id = -1;
  private Vector m_params = new Vector();

  public OiigRequest()
  {
  }

  public void setID(int id)
  {
    m_id = id;
  }

  public int getID()
  {
    return m_id;
  }

  /**
   * The live vector is returned, so callers add parameters to it directly.
   */
  public Vector getParametersVector()
  {
    return m_params;
  }

  /**
   * Returns the server URL with the request id added to its query string.
   */
  public String getQueryString(String serverURL)
  {
    // A URL that already has a query string gets the id appended with '&'. For example, a URL
    // ending in ?a=1 with id 5 gets &ReqID=5.
    String sep = (serverURL.indexOf('?') == -1) ? "?" : "&";
    return serverURL + sep + ID_PARAM + "=" + m_id;
  }
}
