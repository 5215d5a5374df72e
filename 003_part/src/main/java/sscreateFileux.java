/*
 * Creates a file as an installer action, then sets its permissions and, when given, its owner and
 * group. Each method reads the named input elements "source", "permissions", "owner" and "group"
 * through retItem. getDescription fills a resource template with those values. installAction opens
 * the path in "rw" mode to create it and records the path and permissions in rollbackInfo. It then
 * applies permission and ownership changes through ssOiFileClassux170, and any nonzero status
 * becomes an OiilActionException at error level 2. deinstallAction deletes the same path, and the
 * remaining lifecycle methods do nothing.
 */
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class sscreateFileux implements OiilAction
{
	public sscreateFileux()
	{
	}

	/**
	 * Builds the user-facing description by replacing %1% to %4% in the "createFile_SOL_desc"
	 * template with source, permissions, owner and group, in that order. "source" must be present,
	 * because new String(null) throws. An absent optional value becomes a single space so its
	 * placeholder is still filled. For example, permissions "755" with no owner gives %2% = "755"
	 * and %3% = " ".
	 */
	public String getDescription( Vector inputElems )
	{
            String[] targetStringArray = new String[4];
            String[] srcStringArray = new String[4];
            targetStringArray[0] = new String("%1%");
            targetStringArray[1] = new String("%2%");
            targetStringArray[2] = new String("%3%");
            targetStringArray[3] = new String("%4%");
            String absoluteName;
            String permissions;
            String owner;
            String group;
            String errorString;

            absoluteName = new String(retItem(inputElems,"source"));
            permissions = retItem(inputElems,"permissions");
            owner = retItem(inputElems,"owner");
            group = retItem(inputElems,"group");
            srcStringArray[0] = absoluteName;
            // retItem returns null when the element is missing, which selects the single-space
            // filler.
            if (permissions == null)
                srcStringArray[1] =  new String(" ");
            else
                srcStringArray[1] = new String(retItem(inputElems,"permissions"));
            if (owner == null)
                srcStringArray[2] =  new String(" ");
            else
                srcStringArray[2] = new String(retItem(inputElems,"owner"));
            if (group == null)
                srcStringArray[3] = new String(" ");
            else
                srcStringArray[3] = new String(retItem(inputElems,"group"));

            errorString = OiActionFileRes.getString("createFile_SOL_desc");
                    
            return(OiixInstantiateString.processString(errorString, targetStringArray, srcStringArray));
	}

	/**
	 * Order matters: the file must exist before permissions or ownership can be changed, and each
	 * step throws as soon as its status is nonzero. Later steps are then skipped and the file may
	 * already have been created.
	 */
	public void installAction( Vector inputElems, Vector rollbackInfo ) throws OiilActionException
	{
            String absoluteName;
            String finaldestName;
            String permissions;
            String owner;
            String group;

            absoluteName = retItem(inputElems,"source");
            permissions = retItem(inputElems,"permissions");

            // Paths arrive with '/' separators and are converted to the platform separator, so on
            // Unix the value is unchanged.
            finaldestName = absoluteName.replace('/', File.separatorChar);
            owner = retItem(inputElems,"owner");
            group = retItem(inputElems,"group");

            // Rollback data is appended as path, then permissions. Permissions may be null when
            // the input lacks them, and anything reading rollbackInfo must rely on this position
            // order.
            rollbackInfo.addElement(finaldestName);
            rollbackInfo.addElement(permissions);

            RandomAccessFile myFile = null;

            try
            {
                   // Mode "rw" creates the file if it is absent and keeps the contents of an
                   // existing file. Failure to open, for example because the parent directory is
                   // missing or not writable, is reported as FilePermissionException naming the
                   // path.
                   myFile = new RandomAccessFile(finaldestName, "rw");
            } catch (IOException m)
            {
                    String className = "FilePermissionException";
                    int errorLevel = 2;
                    String errorString;
                    String[] target = new String[1];
                    String[] src = new String[1];
                    target[0] = new String("%1%");
                    src[0] = new String(finaldestName);
                    errorString = OiixInstantiateString.processString(OiActionFileRes.getString("FilePermissionException_desc"), target, src);

                    throw new OiilActionException (className, errorString, errorLevel);
            }

            try
            {

                // The handle is only needed to create the file, so it is closed before the native
                // permission and ownership calls run on the path.
                myFile.close();

                ssOiFileClassux170 fileObject = new ssOiFileClassux170();

                // changePermissions always runs, even when "permissions" was absent and the value
                // is null. A status of 0 means success.
                int fileStatus = fileObject.changePermissions(finaldestName,permissions);
                if(fileStatus != 0)
                {
                    String className = "SetFilePermissionException";
                    int errorLevel = 2;
                    String errorString;
                    String[] target = new String[1];
                    String[] src = new String[1];
                    target[0] = new String("%1%");
                    src[0] = new String(finaldestName);
                    errorString = OiixInstantiateString.processString(OiActionFileRes.getString("SetFilePermissionException_desc"), target, src);

                    throw new OiilActionException (className, errorString, errorLevel);
                }

                // Owner and group together use one combined call; only one of them selects the
                // matching single call; neither leaves ownership untouched. Each message template
                // gets the values named by its placeholders.
                if ( (!(owner==null)) && (!(group==null)) )
                {
                    fileStatus = fileObject.changeOwnerAndGroup(finaldestName,owner,group);
                    if(fileStatus != 0)
                    {
                        String className = "ChangeOwnerGroupException";
                        int errorLevel = 2;
                        String errorString;
                        String[] target = new String[3];
                        String[] src = new String[3];
                        target[0] = new String("%fileName%");
                        target[1] = new String("%owner%");
                        target[2] = new String("%group%");
                        src[0] = new String(finaldestName);
                        src[1] = new String(owner);
                        src[2] = new String(group);
                        errorString = OiixInstantiateString.processString(OiActionFileRes.getString("ChangeOwnerGroupException_desc"), target, src);

                        throw new OiilActionException (className, errorString, errorLevel);
                    }
                } else if (!(owner==null))
                {
                    fileStatus = fileObject.changeOwner(finaldestName,owner);
                    if(fileStatus != 0)
                    {
                        String className = "ChangeOwnerException";
                        int errorLevel = 2;
                        String errorString;
                        String[] target = new String[2];
                        String[] src = new String[2];
                        target[0] = new String("%fileName%");
                        target[1] = new String("%owner%");
                        src[0] = new String(finaldestName);
                        src[1] = new String(owner);
                        errorString = OiixInstantiateString.processString(OiActionFileRes.getString("ChangeOwnerException_desc"), target, src);

                        throw new OiilActionException (className, errorString, errorLevel);
                    }
                } else if (!(group==null))
                {
                    fileStatus = fileObject.changeGroup(finaldestName,group);
                    if(fileStatus != 0)
                    {
                        String className = "ChangeGroupException";
                        int errorLevel = 2;
                        String errorString;
                        String[] target = new String[2];
                        String[] src = new String[2];
                        target[0] = new String("%fileName%");
                        target[1] = new String("%group%");
                        src[0] = new String(finaldestName);
                        src[1] = new String(group);
                        errorString = OiixInstantiateString.processString(OiActionFileRes.getString("ChangeGroupException_desc"), target, src);

                        throw new OiilActionException (className, errorString, errorLevel);
                    }
                }
            } catch(IOException e)
            {
                // An IOException thrown while closing the file or during these steps is reported
                // as IOException6, with the path as %1%.
                String className = "IOException6";
                int errorLevel = 2;
                String errorString;
                String[] target = new String[1];
                String[] src = new String[1];
                target[0] = new String("%1%");
                src[0] = new String(finaldestName);
                errorString = OiixInstantiateString.processString(OiActionFileRes.getString("IOException6_desc"), target, src);

                throw new OiilActionException (className, errorString, errorLevel);
            }
	}

	public void saveAndInstallAction( Vector inputElems, Vector rollbackInfo,
                Vector commitInfo ) throws OiilActionException
	{
	}


	/**
	 * Removes the created file at the same separator-converted path. File.delete returns false
	 * when the file is missing or cannot be removed, and either case becomes FileDeleteException.
	 * rollbackInfo is not consulted.
	 */
	public void deinstallAction( Vector inputElems, Vector rollbackInfo ) throws OiilDeinstallException
	{
            String absoluteName;
            String finaldestName;
            String permissions;

            absoluteName = retItem(inputElems,"source");
            permissions = retItem(inputElems,"permissions");
            finaldestName = absoluteName.replace('/', File.separatorChar);
            File myFile = new File(finaldestName);
            boolean myBoolean = myFile.delete();
            if (myBoolean == false)
            {
                String className = "FileDeleteException";
                int errorLevel = 2;
                String errorString;
                String[] target = new String[1];
                String[] src = new String[1];
                target[0] = new String("%1%");
                src[0] = new String(finaldestName);
                errorString = OiixInstantiateString.processString(OiActionFileRes.getString("FileDeleteException_desc"), target, src);

                throw new OiilDeinstallException (className, errorString, errorLevel);
            }
            
        }



	public void saveAndDeinstallAction( Vector inputElems, Vector rollbackInfo,
                Vector commitInfo, Vector deInsFiles ) throws OiilDeinstallException
	{
	}


	/**
	 * Undo does nothing, so the path and permissions saved in rollbackInfo by installAction are
	 * not used here.
	 */
	public void undoInstallAction( Vector inputElems, Vector rollbackInfo,
             Vector commitInfo ) throws OiilUndoException
	{
	}


	public void undoDeinstallAction( Vector inputElems, Vector rollbackInfo,
            Vector commitInfo, Vector deInsFiles ) throws OiilUndoException
	{
	}


	public void commitInstallAction( Vector inputElems, Vector rollbackInfo,
                Vector commitInfo, Vector deInsFiles ) throws OiilCommitException
	{
	}


	public void commitDeinstallAction( Vector inputElems, Vector rollbackInfo,
                Vector deInsFiles ) throws OiilCommitException
	{
	}


	/**
	 * Looks up an input element by name at the position OiixVectorOps.vectIndexOf reports. It
	 * returns null when the position is -1. Otherwise it casts the element's object to String, so
	 * a non-String value throws ClassCastException.
	 */
	String retItem (Vector inputElems, String findElem)
	{
		String retStr = null;

		int pos = OiixVectorOps.vectIndexOf(inputElems,findElem);
		if (pos==-1)
		{
		    return(retStr);
		}

		OiilActionInputElement spdElem = (OiilActionInputElement)inputElems.elementAt(pos);
		retStr = (String)spdElem.getObject();

		return(retStr);
	}
}
