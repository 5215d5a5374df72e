import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Query that sets an environment variable.
 *
 */
public class sssetenvux implements OiilDescQuery
{
  /**
   * Returns the description of this query object
   */
  public String getDescription( Vector actionInputElements )
  {
	  String descStr=OiQueryGeneralRes.getString("setenv_desc");

	  String[] findItems = new String[2];
	  String[] replaceItems = new String[2];
	  findItems[0] = new String("%1%");
	  // Both "name" and "value" must be present, or the String constructors throw
	  // NullPointerException.
	  replaceItems[0] = new String((String)retItem(actionInputElements, "name"));

	  findItems[1] = new String("%2%");
	  replaceItems[1] = new String((String)retItem(actionInputElements, "value"));

	  // Process that string
	  return OiixInstantiateString.processString( descStr, findItems, replaceItems);
  } /* end getDescription() */

  /**
   * This is the action for this query object.
   *
   * Calls on the native library to set the environment variable for the name
   * to the value and returns true.
   */
  public Object performQuery (Vector actionInputs)
	  throws OiilQueryException
  {
	Object result = null;
	Enumeration e = actionInputs.elements();
	String name = (String) retItem(actionInputs, "name");
        String value = (String) retItem(actionInputs, "value");

        // A missing name or a missing value stops the call, with the message read from the
        // "InvalidLogEntryException1_desc" key.
        if ( name == null || value == null)
          {
            String exception = "InvalidLogEntryException1";
            String mesg = OiQueryGeneralRes.getString(exception+"_desc");
            throw new OiilQueryException(exception, mesg);          }
        
        // Construct the variable value pair in the required format
        String envVal =  name.toString() + "=" + value.toString();
        ssOiGeneralQueryux osQuery = new ssOiGeneralQueryux();
        // Any error from the native call is not checked, so true is returned in every case that
        // reaches this point.
        osQuery.setenv(envVal);   // set the environment variable
        result = (Object)( new Boolean(true));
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

} /* end class sssetenvux */
