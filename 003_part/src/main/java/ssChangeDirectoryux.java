/*
 * Implements an installer action that reads the "directory" input, rejects it when absent or
 * empty, and passes it to ssOiGeneralClassux151.changeDir in installAction. getDescription puts
 * the same directory in place of the %1% token in the "changeDirectory" resource text. Both
 * methods read their input only through retItem. All other lifecycle methods are empty, so the
 * deinstall, save, undo and commit phases do nothing.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
* ssChangeDirectoryux performs the function of Changing directory.
*/
public class ssChangeDirectoryux implements OiilAction
{
	public String getDescription(Vector ipElements)
	{
		String[] args = new String[1];
		String[] actionMsgs = new String[1];

		// Build up a token list.
		args[0] = new String("%1%");

		// The directory is looked up again here on its own, so a description can be built without
		// installAction having run.
		actionMsgs[0] = new String((String) retItem(ipElements,"directory"));

		return OiixInstantiateString.processString(
			OiActionGeneralRes.getString("changeDirectory"),
			args,
			actionMsgs);
	}

	public void installAction(Vector ipElements, Vector opElements)
	throws OiilActionException
	{
		String directory = (String) retItem(ipElements,"directory");

		// A missing key, which retItem returns as null, and an empty string both fail here with
		// code 1 before any directory change is tried.
		if (directory == null || directory.length() == 0)
			throw new OiilActionException(
				"InvalidInputException",
				OiActionGeneralRes.getString("InvalidInputException_desc"),1);
		try
		{
			ssOiGeneralClassux151 ssOig = new ssOiGeneralClassux151();
			ssOig.changeDir(directory);
		}
		catch(Exception e)
		{
			// Any exception from the helper, checked or unchecked, becomes ChangeDirException with
			// code 1, and the caught exception is not attached.
			throw new OiilActionException(
				"ChangeDirException",
				OiActionGeneralRes.getString("ChangeDirException_desc"),1);
		}

	}

	/**
	 * Empty, so deinstalling does not reverse the directory change.
	 */
	public void deinstallAction(Vector ipElements, Vector opElements)
		throws OiilDeinstallException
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
		// A result of -1 means no element matched the key, and callers get null.
		int index = OiixVectorOps.vectIndexOf(ipElement,key);
		if(index == -1)
			return (null);
		// The matched element is cast to OiilActionInputElement, so a vector holding another type
		// fails here with ClassCastException.
		return(((OiilActionInputElement)ipElement.elementAt(index)).getObject());
	}
}
// end of class
