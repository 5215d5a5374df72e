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
public class ssgetenvw32 implements OiilDescQuery
{
  /**
   * Returns the description of this query object
   */
  public String getDescription( Vector actionInputElements )
  {
	  String descStr=OiQueryGeneralRes.getString("getenv_desc");

	  String[] findItems = new String[1];
	  String[] replaceItems = new String[1];
	  findItems[0] = new String("%1%");
	  // The description fails with NullPointerException when "name" is absent from the inputs.
	  replaceItems[0] = new String((String)retItem(actionInputElements, "name"));

	  // Process that string
	  return OiixInstantiateString.processString( descStr, findItems, replaceItems);
  } /* end getDescription() */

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

	// A missing name is rejected here, so only non-null names reach the dll.
	if ( name == null)
	{
	  String exception = "InvalidInputException";
	  String mesg = OiQueryGeneralRes.getString(exception+"_desc");
	  throw new OiilQueryException(exception, mesg);
	}

	ssOiWin32GeneralQueryw32 osQuery = new ssOiWin32GeneralQueryw32();
	// The dll's result is returned directly, without any check for null.
	result = osQuery.GetEnv(name);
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
  } /* end retItem() */

} /* end class ssgetenvw32 */
