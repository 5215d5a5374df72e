/*
 * Answers an installer query with the volume list from the native Unix helper, returned as a
 * String array. A native exception and a null list both end in the same OiilQueryException, keyed
 * GetVolumeListException.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiil.OiilQueryException;

public class ssgetVolumeListux implements OiilDescQuery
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

        ssOiGeneralQueryux osQuery = new ssOiGeneralQueryux();
        try
        {
            // GetVolumeList is a static native method of ssOiGeneralQueryux, so this call does not
            // depend on the instance.
            volList = osQuery.GetVolumeList();	// gets the volume list
        }
        catch (OiilNativeException e)
        {
            // The native exception's own details are dropped; callers see only the
            // GetVolumeListException resource text.
            String exception = "GetVolumeListException";
            String mesg = OiQueryGeneralRes.getString(exception+"_desc");
            throw new OiilQueryException(exception, mesg);
        }

        // An empty array is returned as it is; only null counts as a failure.
        if (volList == null)
        {
            String exception = "GetVolumeListException";
            String mesg = OiQueryGeneralRes.getString(exception+"_desc");
            throw new OiilQueryException(exception, mesg);
        }

        result = (Object) volList;
        return result;
    } // end performQUery

}
