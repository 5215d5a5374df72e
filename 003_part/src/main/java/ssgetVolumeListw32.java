/*
 * Answers an installer query with the volume list from the native Win32 helper, returned as a
 * String array. A native exception or a null result becomes an OiilQueryException keyed
 * GetVolumeListException, carrying that key's _desc resource text.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiil.OiilQueryException;

public class ssgetVolumeListw32 implements OiilDescQuery
{
    /**
     * Returns the description of this query object
     */
    public String getDescription( Vector actionInputElements )
    {
        return OiQueryGeneralRes.getString("getVolumeList_desc");
    }

    public Object performQuery(Vector actionInputs)
            throws OiilQueryException
    {
        Object result = null;
        String volList[] = null;

        // Constructing the helper runs its static initializer, which loads Win32Env.dll using the
        // oracle.installer.NatLibDir property as a path prefix.
        ssOiWin32GeneralQueryw32 osQuery = new ssOiWin32GeneralQueryw32();
        try
        {
            volList = osQuery.GetVolumeList();	// gets the volume list
        }
        catch (OiilNativeException e)
        {
            // The caught exception's details are not passed on.
            String exception = "GetVolumeListException";
            String mesg = OiQueryGeneralRes.getString(exception+"_desc");
            throw new OiilQueryException(exception, mesg);
        }

        // An empty array passes through unchanged; only null counts as a failure.
        if (volList == null)
        {
            String exception = "GetVolumeListException";
            String mesg = OiQueryGeneralRes.getString(exception+"_desc");
            throw new OiilQueryException(exception, mesg);
        }

        result = (Object) volList;
        return result;
    }

}
