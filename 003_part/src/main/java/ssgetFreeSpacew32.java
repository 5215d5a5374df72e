/*
 * Answers an installer query for the free space on a Windows drive. It normalises the "driveName"
 * input to a root such as "C:\", asks the native Win32 helper for that drive's free space, and
 * scales the figure by the optional "returnInMegaBytes" flag before returning it as an Integer.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class ssgetFreeSpacew32 implements OiilDescQuery
{
        /**
         * This returns the description of the operation being performed
         */
	public String getDescription( Vector actionInputElements )
	{
		return OiQueryGeneralRes.getString("getFreeSpace_desc");
	}

        /**
         * Returns the free space on the given drive, in kilobytes, or in
         * megabytes when "returnInMegaBytes" is true.
         */
	public Object performQuery (Vector actionInputs)
		throws OiilQueryException
	{
            Object result = null;
            String drive = (String) retItem(actionInputs, "driveName");
            // The "driveName" input has to be present, since the value is trimmed and cut before
            // any check.
            drive = drive.trim();
            // Keep at most the drive root part, e.g. "C:\"
            if (drive.length() >= 3)
            {
                drive = drive.substring(0, 3);
            }

            // Examples: "D" becomes "D:\", "d:" becomes "d:\", and "C:\temp" is first cut to "C:\"
            // above and then kept as it is.
            if (!drive.endsWith(":\\"))
            {
                if (drive.endsWith(":"))
                {
                    drive += "\\" ;
                }
                else
                {
                    drive += ":\\";
                }
            }

            ssOiWin32GeneralQueryw32 osQuery = new ssOiWin32GeneralQueryw32();
            long freeSpace = osQuery.GetDriveFreeSpace(drive);
            Boolean megabytes = (Boolean)retItem(actionInputs, "returnInMegaBytes");
            double conversionFactor = 1024.0;
            if (megabytes!=null)
            {
                if (megabytes.booleanValue() == true)
                {
                    conversionFactor *= 1024.0; //size_mega
                }
            }
            // The native figure is divided by 1024, or by 1048576 when the flag is true, and then
            // rounded. For example, 3145728 gives 3072, or 3 with the flag set.
            int freeSpaceInt = (int)Math.round( freeSpace / conversionFactor );

            result = new Integer(freeSpaceInt);
            return result;
        } // end performQUery

	/**
	 * Returns the object of the input element that OiixVectorOps.vectIndexOf finds for name, or
	 * null when there is none.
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
