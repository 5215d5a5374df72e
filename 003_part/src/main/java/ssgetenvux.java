import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Query that returns the value of an environment variable.
 *
 */
public class ssgetenvux implements OiilDescQuery
{
  /**
   * Returns the description of this query object
   */
  public String getDescription( Vector actionInputElements )
  {
    String descStr = OiQueryGeneralRes.getString("getenv_desc");

    String[] findItems = new String[1];
    String[] replaceItems = new String[1];
    findItems[0] = new String("%1%");
    // If "name" is missing, the String constructor throws NullPointerException while the
    // description is being built.
    replaceItems[0] = new String((String)retItem(actionInputElements, "name"));

    // Process that string
    return OiixInstantiateString.processString(descStr, findItems, replaceItems);
  }

  /**
   * This is the action for this query object.
   *
   * Calls on the native library to get the environment variable for the name
   * and return the value.
   */
  public Object performQuery (Vector actionInputs)
    throws OiilQueryException
  {
      Object result = null;
      Enumeration e = actionInputs.elements();

      String name = (String) retItem(actionInputs, "name");

      // A missing name is rejected before the native call, so null never reaches getenv.
      if ( name == null)
      {
          String exception = "InvalidInputException";
          String mesg = OiQueryGeneralRes.getString(exception+"_desc");
          throw new OiilQueryException(exception, mesg);
      }

      ssOiGeneralQueryux osQuery = new ssOiGeneralQueryux();
      // The native value is returned as is, which may be null for an unset variable.
      result = osQuery.getenv(name);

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
