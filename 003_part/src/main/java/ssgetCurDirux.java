import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class ssgetCurDirux implements OiilDescQuery
{
  /**
   * Returns the description of this query object
   */
  public String getDescription( Vector actionInputElements )
  {
    return OiQueryGeneralRes.getString("getCurDir_desc");
  }

  /**
   * This is the action for this query object.
   *
   * Returns the current working directory of the process.
   */
  public Object performQuery (Vector actionInputs)
    throws OiilQueryException
  {
    Object result = null;
    ssOiGeneralQueryux osQuery = new ssOiGeneralQueryux();
    // The native library returns null on failure, and that null is turned into a query exception
    // below.
    String crtdc = osQuery.GetCurDir();   // gets the current dir.
    if ( crtdc == null )
    {
      String exception = "GetCurDirException";
      String mesg = OiQueryGeneralRes.getString(exception+"_desc");
      // The key doubles as the resource prefix: "GetCurDirException_desc" gives the message.
      throw new OiilQueryException(exception, mesg);
    }

    result = crtdc;
    return result;
  } // end performQUery

  /**
   * Returns the object of the input element with this name, or null when the vector holds no such
   * element.
   */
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
