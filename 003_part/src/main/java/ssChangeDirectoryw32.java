/*
 * Implements an installer action that reads the "directory" input, rejects a missing or empty
 * value, and passes it to ssOiGeneralClassw32170.changeDir in installAction. getDescription puts
 * the directory in place of the %1% token in the "changeDirectory_desc" resource text. Only an
 * OiilNativeException from the helper becomes an action failure. Any other exception is printed
 * and installation goes on. The remaining lifecycle methods are empty.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
* ssChangeDirectoryw32 performs the function of Changing directory.
*/
public class ssChangeDirectoryw32 implements OiilAction
{
	public String getDescription(Vector ipElements)
	{
		String[] args = new String[1];
		String[] actionMsgs = new String[1];

		// Build up a token list.
		args[0] = new String("%1%");

		// The directory is read from the inputs independently of installAction, through the same
		// retItem lookup.
		actionMsgs[0] = new String((String) retItem(ipElements,"directory"));

		return OiixInstantiateString.processString(
										OiActionGeneralRes.getString("changeDirectory_desc"),
										args,
										actionMsgs);
	}

	public void installAction(Vector ipElements, Vector opElements)
	throws OiilActionException
	{
		String directory = (String) retItem(ipElements,"directory");

		// Both null, meaning the key was absent, and "" are refused with code 1 before the helper
		// is created.
		if (directory == null || directory.length() == 0)
			throw new OiilActionException(
				"InvalidInputException",
				OiActionGeneralRes.getString("InvalidInputException_desc"),1);

		// The helper is built outside the try, so an exception from its constructor reaches the
		// caller uncaught by the handlers below.
		ssOiGeneralClassw32170 ssOiGw32 = new ssOiGeneralClassw32170();
		try
		{
			ssOiGw32.changeDir(directory);
		}
		catch(OiilNativeException e1)
		{
			// A native failure is reported as ChangeDirException with code 1, and e1 itself is not
			// chained.
			throw new OiilActionException(
				"ChangeDirException",
				OiActionGeneralRes.getString("ChangeDirException_desc"),1);
		}
		catch(Exception e3)
		{
			// Any other exception is only printed to standard error, and installAction then
			// returns normally, so the caller sees success.
			e3.printStackTrace();
		}
	}

	/**
	 * Empty, so no directory change is undone on deinstall.
	 */
	public void deinstallAction(Vector ipElements, Vector opElements)throws OiilDeinstallException
	{
	}

	public void saveAndInstallAction(Vector ipElements, Vector opElements, Vector savedDataElements)
	throws OiilActionException
	{
	}

	public void saveAndDeinstallAction(Vector ipElements, Vector opElements, Vector savedDataElements,Vector newDataElements)
	throws OiilDeinstallException
	{
	}

	public void undoInstallAction(Vector ipElements, Vector opElements, Vector savedDataElements)
	throws OiilUndoException
	{
	}

	public void undoDeinstallAction(Vector ipElements, Vector opElements, Vector savedDataElements, Vector newDataElements)
	throws OiilUndoException
	{
	}

	public void commitInstallAction(Vector ipElements, Vector opElements, Vector savedDataElements, Vector newDataElements)
	throws OiilCommitException
	{
	}

	public void commitDeinstallAction(Vector ipElements, Vector opElements, Vector savedDataElements)
	throws OiilCommitException
	{
	}

	/* This function will retrieve the object associated with the key
	*  passed to this function
	*  @param ipElement - Vector of OiilActionInputElement.
	*  @param key - Key for which the Object is to be retrieved.
	*
	*  @return Object
	*/
	Object retItem(Vector ipElement, String key)
	{
		// The search runs over the vector by key, and -1 means no element matched.
		int index = OiixVectorOps.vectIndexOf(ipElement,key);
		if(index == -1)
			return (null);
		// The element is cast to OiilActionInputElement, and its stored object is returned without
		// a type check.
		return(((OiilActionInputElement)ipElement.elementAt(index)).getObject());
	}
}
// end of class
