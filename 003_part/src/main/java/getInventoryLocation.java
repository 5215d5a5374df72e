import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

/*
 *  areasQueries: the location of the central inventory the install session works on.
 */

public class getInventoryLocation implements OiilDescQuery
{
  public String getDescription( Vector vectParams )
  {
    return OiQueryGeneralRes.getString("getInventoryLocation_desc");
  }

  /**
   * The installSession argument gives the session; without one the input is invalid, and a
   * session that has no inventory area yet cannot answer.
   */
  public Object performQuery( Vector vectParams )
    throws OiilQueryException
  {
    OiicPullSession session = (OiicPullSession)
       OiilActionInputElement.getNamedParam(vectParams, "installSession");
    if (session == null)
      throw new OiilQueryException("InvalidInputException",
                                   OiQueryGeneralRes.getString("InvalidInputException_desc"));
    OiiiInstallAreaControl area = session.getInstallAreaControl();
    // A session with no inventory area yet gets its own error, ErrorFindingInventory, apart from
    // bad input.
    if (area == null)
      throw new OiilQueryException("ErrorFindingInventory",
                                   OiQueryGeneralRes.getString("ErrorFindingInventory_desc"));
    // The root the area was set up with, e.g. the directory its area control was initialized on.
    return area.getAreaRoot();
  }
}
