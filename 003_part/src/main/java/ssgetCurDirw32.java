/*
 * Answers an installer query with the process's current directory, obtained from the native Win32
 * helper and returned as a String.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

public class ssgetCurDirw32 implements OiilDescQuery
{
	public String getDescription( Vector actionInputElements )
	{
		return OiQueryGeneralRes.getString("getCurDir_desc");
	}

	/**
	 * Returns the current working directory of the process.
	 */
	public Object performQuery (Vector actionInputs)
		throws OiilQueryException
	{
            Object result = null;
            ssOiWin32GeneralQueryw32 osQuery = new ssOiWin32GeneralQueryw32();
            String crtdc = osQuery.GetCurDir();	// gets the current dir.
            // A null from the native call is the only failure checked; it becomes an
            // OiilQueryException keyed GetCurDirException, with message text from that key's _desc
            // resource.
            if ( crtdc == null )
            {
                String exception = "GetCurDirException";
                String mesg = OiQueryGeneralRes.getString(exception+"_desc");
                throw new OiilQueryException(exception, mesg);
            }

            result = crtdc;
            return result;
	} // end performQUery

}
