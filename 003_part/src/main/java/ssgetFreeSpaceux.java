import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class ssgetFreeSpaceux implements OiilDescQuery
{
  /**
   * Returns the description of this query object
   */
  public String getDescription( Vector actionInputElements )
  {
    return OiQueryGeneralRes.getString("getFreeSpace_desc");
  }

  /**
   * This is the action for this query object.
   *
   * Determines the free space available on the given volume.
   *
   * @param param - "driveName" - String, "returnInMegaBytes" - Boolean
   *
   * @return
   *               the free space as an Integer, in kilobytes, or in megabytes
   *               when "returnInMegaBytes" is true.
   */
  public Object performQuery (Vector actionInputs)
    throws OiilQueryException
  {
    Object result = null;

    // A missing "driveName" gives null here, and the file system helper receives it as is.
    String volume = (String) retItem(actionInputs, "driveName");

    OiipgFileSystem fs = new OiipgFileSystem();
    long freeSpace = fs.getVolumeFreeSpace(volume);
    Boolean megabytes = (Boolean)retItem(actionInputs, "returnInMegaBytes");
    // The default divisor gives kilobytes; a missing or false "returnInMegaBytes" keeps it.
    double conversionFactor = 1024.0;
    if (megabytes!=null)
    {
        if (megabytes.booleanValue() == true)
        {
            conversionFactor = 1024.0 * 1024.0; //size_mega
        }
    }
    // The result is rounded to the nearest unit, not truncated: 1536 bytes gives 2 KB. Values
    // above Integer.MAX_VALUE units are clipped by the int cast.
    int freeSpaceInt = (int)Math.round( freeSpace / conversionFactor );

    result = new Integer(freeSpaceInt);
    return result;
  } // end performQUery

  Object retItem(Vector actionInputs, String name)
  {
      int index = OiixVectorOps.vectIndexOf(actionInputs, name);
      if (index == -1)
      {
          return null;
      }
      else
      {
          OiilActionInputElement el = (OiilActionInputElement)(actionInputs.elementAt(index));
          return (el.getObject());
      }
  }

}
