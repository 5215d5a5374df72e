import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Query that sets an environment variable. It is also the generalActions setenv action for Unix,
 * which adds a value to a ":"-separated variable (before the other entries, after them with
 * append, or in their place with replace) and takes it out again on deinstall.
 *
 */
public class sssetenvux implements OiilDescQuery, OiilAction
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
        result = new Boolean(true);
        return result;
  } // end performQUery

  public void installAction(Vector inputs, Vector outputs) throws OiilActionException
  {
        String name = (String) retItem(inputs, "name");
        String value = (String) retItem(inputs, "value");
        if (name == null || value == null)
          throw new OiilActionException("InvalidInputException",
                                        OiActionGeneralRes.getString("InvalidInputException_desc"));
        ssOiGeneralClassux151 env = new ssOiGeneralClassux151();
        String rest = removeEntry(env.getenv(name), value);
        String finalValue;
        if (Boolean.TRUE.equals(retItem(inputs, "append")))
          finalValue = (rest.length() == 0) ? value : rest + ":" + value;
        else if (Boolean.TRUE.equals(retItem(inputs, "replace")))
          finalValue = value;
        else
          finalValue = (rest.length() == 0) ? value : value + ":" + rest;
        env.setenv(name + "=" + finalValue);
  }

  public void deinstallAction(Vector inputs, Vector outputs) throws OiilDeinstallException
  {
        String name = (String) retItem(inputs, "name");
        String value = (String) retItem(inputs, "value");
        if (name == null || value == null)
          throw new OiilDeinstallException("InvalidInputException",
                                           OiActionGeneralRes.getString("InvalidInputException_desc"));
        ssOiGeneralClassux151 env = new ssOiGeneralClassux151();
        env.setenv(name + "=" + removeEntry(env.getenv(name), value));
  }

  /** The ":"-separated entries of envValue (null: none) without the first one equal to entry. */
  private String removeEntry(String envValue, String entry)
  {
        StringBuffer rest = new StringBuffer();
        boolean removed = false;
        for (String e : (envValue == null ? "" : envValue).split(":"))
        {
          if (e.length() == 0 || (!removed && (removed = e.equals(entry))))
            continue;
          rest.append(rest.length() == 0 ? "" : ":").append(e);
        }
        return rest.toString();
  }

  public void saveAndInstallAction(Vector inputs, Vector outputs, Vector saved) { }

  public void saveAndDeinstallAction(Vector inputs, Vector outputs, Vector logObjects, Vector saved) { }

  public void undoInstallAction(Vector inputs, Vector outputs, Vector saved) { }

  public void undoDeinstallAction(Vector inputs, Vector outputs, Vector logObjects, Vector saved) { }

  public void commitInstallAction(Vector inputs, Vector outputs, Vector logObjects, Vector saved) { }

  public void commitDeinstallAction(Vector inputs, Vector outputs, Vector saved) { }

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
