/*
 * Wraps ssOiFileQClassw32170 to report a DLL's version string or whether a file is currently in
 * use. Each method turns an OiilNativeException into an OiilActionException whose class name is
 * the native exception's string.
 */
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiix.OiixInstantiateString;

class ssdllChecksw32
{
	public String getDllVersion(String UNIXpath)
			throws OiilActionException
	{
		ssOiFileQClassw32170 fileOb = new ssOiFileQClassw32170();
		String version = null;
		String fileName = UNIXpath;
		try
		{
			version = fileOb.getDllVersion(fileName);
		}
		catch(OiilNativeException n)
		{
			// The native exception string doubles as the resource key prefix: the key is that
			// string plus "_desc".
			String className = n.getExceptionString();
			String errorString = OiActionFileRes.getString(className+"_desc");
			String [] target = new String[1];
			String [] src = new String[1];
			target[0] = new String("%1%");
			errorString = new String();
			src[0] = new String(fileName);
			errorString = OiixInstantiateString.processString(errorString, target, src);

			throw new OiilActionException (className, errorString);
		}
		return version;
	}

	/**
	 * The result comes back boxed as a Boolean. When the native query fails, the method throws
	 * instead of returning false.
	 */
	public Boolean isFileInUse(String UNIXpath)
                throws OiilActionException
	{
		boolean fileInUse = false;
		ssOiFileQClassw32170  mySSOiFileQClass = new ssOiFileQClassw32170();
		String fileName = UNIXpath;
		try
		{
			fileInUse = mySSOiFileQClass.isFileInUse(fileName);
		}
		catch(OiilNativeException n)
		{
			String className = n.getExceptionString();
			String errorString = OiActionFileRes.getString(className+"_desc");
			errorString = new String();
			String [] target = {"%1%"};
			String [] src = {fileName};
			String userString = OiixInstantiateString.processString(errorString, target, src);
			throw new OiilActionException (className, userString);
		}

		return new Boolean(fileInUse);
	}
}
