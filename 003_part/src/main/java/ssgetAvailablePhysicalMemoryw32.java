import java.util.Vector;

import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

public class ssgetAvailablePhysicalMemoryw32 implements OiilDescQuery
{
	public String getDescription( Vector actionInputElements )
	{
		// This reuses the current-directory description key rather than a memory-specific one.
		return OiQueryGeneralRes.getString("getCurDir_desc");
	} /* end getDescription() */

	/**
	 * Returns the available physical memory reported by the native library.
	 */
	public Object performQuery (Vector actionInputElements)
		throws OiilQueryException
	{
            ssOiWin32GeneralQueryw32 osQuery = new ssOiWin32GeneralQueryw32();
            // The native int is returned unchanged; its unit is whatever the library reports.
            int availableMem = osQuery.GetAvailablePhysicalMemory();
            return new Integer(availableMem);
	} /* end performQuery */

}
