/*
 * Answers an installer query with the total physical memory figure from the native Win32 helper as
 * an Integer. Its description reuses the getCurDir_desc text.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

public class ssgetTotalPhysicalMemoryw32 implements OiilDescQuery
{
    public String getDescription( Vector actionInputElements )
    {
        return OiQueryGeneralRes.getString("getCurDir_desc");
    }

    /**
     * Returns the total physical memory reported by the native library.
     */
    public Object performQuery (Vector actionInputs)
            throws OiilQueryException
    {
        // Creating the helper first loads its native library.
        ssOiWin32GeneralQueryw32 osQuery = new ssOiWin32GeneralQueryw32();
        int totalMem = osQuery.GetTotalPhysicalMemory();
        return new Integer(totalMem);
    } /* end performQUery */

}
