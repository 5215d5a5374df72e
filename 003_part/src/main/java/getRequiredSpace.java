import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiix.OiixVectorOps;

/*
 *  Get required space on a drive (for the current session only)
 */

public class getRequiredSpace implements OiilDescQuery
{
  public String getDescription( Vector vectParams )
  {
    String strRetVal = null;
    strRetVal = OiQueryGeneralRes.getString("getRequiredSpace_desc");
    return strRetVal;
  }

  /**
   * Implementation of the query
   */
  public Object performQuery( Vector vectParams )
    throws OiilQueryException
  {
    long     lReqSpace    = 0;
    // "driveName" is required: a missing element makes retItem return null, and trim() then
    // throws.
    String   driveName    = ((String)retItem( vectParams, "driveName" )).trim();
    OiicPullSession  session = (OiicPullSession)retItem(vectParams, "installSession");

    OiipgFileSystem fs = new OiipgFileSystem ();
    // Drive names are mapped to volume names because the dependency engine keys required space by
    // volume.
    String volumeName = fs.getVolumeName (driveName);

    /*
     * matchVol is a 2 element vector. the zeroth element is a vector of
     * matching volumes the 1st element is a vector of required space
     * if the 0th element is defined 1st element must also be defined.
     */
    Vector[] matchVol = session.getDepEngine().getRequiredSpace(false);

    int index = OiixVectorOps.vectIndexOf (matchVol[0], volumeName);

    // A volume with no required space leaves lReqSpace at 0, so the query returns 0 rather than
    // failing.
    if (index != -1)
    {
      Long longReqSpace = (Long)matchVol[1].elementAt(index);
      lReqSpace = longReqSpace.longValue();
    }

    /*
     * Unless the field returnInMegaBytes is specified and true
     * return the size in KB
     */
    double divisionFactor = 1024.0;
    // A missing or false "returnInMegaBytes" keeps the KB divisor.
    Boolean mbyte = (Boolean)retItem( vectParams, "returnInMegaBytes");
    if ((mbyte != null)
        && (mbyte.booleanValue()))
    {
      divisionFactor *= 1024.0;
    }

    double spaceInMeg  = lReqSpace / divisionFactor;
    // The result is rounded up, so any nonzero amount reports at least 1. For example, 1,500,000
    // bytes gives ceil(1464.8) = 1465 KB, or ceil(1.43) = 2 MB.
    int ceilingSpace = (int) Math.ceil(spaceInMeg);
    return new Integer(ceilingSpace);
  }

  /**
   * Returns the object of the named input element, or null when no element has that name.
   */
  Object retItem (Vector inputVect, String name)
  {
    Object item = null;
    int index = OiixVectorOps.vectIndexOf (inputVect, name);
    if (index == -1)
    {
      item = null;
    }
    else
    {
      item = ((OiilActionInputElement)inputVect.elementAt(index)).getObject();
    }
    return item;
  }

}
