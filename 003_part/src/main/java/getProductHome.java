import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

/*
 *  areasQueries: the home of an installed product, found in the inventory by its internal name
 *  and a range of versions.
 */

public class getProductHome implements OiilDescQuery
{
  public String getDescription( Vector vectParams )
  {
    return OiQueryGeneralRes.getString("getProductHome_desc");
  }

  /**
   * Looks through the components of every home for one named "name" whose version lies from
   * "startVersion" to "endVersion"; an end version matches the later versions it is a prefix of
   * (1.4 takes 1.4.2). Returns the product home the component was installed in, else the home's
   * location.
   */
  public Object performQuery( Vector vectParams )
    throws OiilQueryException
  {
    OiicPullSession session = (OiicPullSession)
       OiilActionInputElement.getNamedParam(vectParams, "installSession");
    String name = (String)OiilActionInputElement.getNamedParam(vectParams, "name");
    String start = (String)OiilActionInputElement.getNamedParam(vectParams, "startVersion");
    String end = (String)OiilActionInputElement.getNamedParam(vectParams, "endVersion");
    // All inputs are required, and so is an area control on the session; any one missing is bad
    // input, not a product that was not found.
    if (session == null || session.getInstallAreaControl() == null || name == null
        || start == null || end == null)
      throw new OiilQueryException("InvalidInputException",
                                   OiQueryGeneralRes.getString("InvalidInputException_desc"));
    OiiiInstallInventory inv = session.getInstallAreaControl().getInstallInventory();
    for (Enumeration homes = inv.getHomes().elements(); homes.hasMoreElements();)
    {
      // Homes are searched in the order the inventory gives them, and the first match returns, so
      // when several homes hold a match the earliest decides.
      int index = ((OiiiOracleHomeInfo)homes.nextElement()).getIndex();
      for (Enumeration comps = inv.getAllComps(index); comps.hasMoreElements();)
      {
        OiiiInstallCompInvEntry comp = (OiiiInstallCompInvEntry)comps.nextElement();
        OiiiVersion ver = comp.getVersion();
        // Both bounds are inclusive, and a version later than end still matches if it continues
        // end after a dot. With end "1.4", "1.4.2.02.0" matches by prefix. With end "1.4.1" it
        // does not.
        if (name.equals(comp.getCompInstallID().getName())
            && !new OiiiVersion(start).laterThan(ver)
            && (!ver.laterThan(new OiiiVersion(end)) || ver.toString().startsWith(end + ".")))
          return (comp.getProdHomeLoc() != null) ? comp.getProdHomeLoc() : inv.getHomeLocation(index);
      }
    }
    // Also reached when the inventory has no homes.
    throw new OiilQueryException("ProductNotFoundException",
                                 OiQueryGeneralRes.getString("ProductNotFoundException_desc"));
  }
}
