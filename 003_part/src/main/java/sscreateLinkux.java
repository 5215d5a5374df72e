/*
 * Installer action that creates a link at a destination path pointing to a source, and deletes the
 * destination on deinstall. installAction reads source, destination and the overwrite flag from
 * the input vector, stores the cluster node list in the state vector and may log a cluster entry.
 * It then calls createLink, which checks the source, optionally deletes the old destination and
 * returns the status of ssOiGenClassux151.createLinkFunction. deinstallAction reads the node list
 * back from the state vector, so the value saved at install time decides whether the removal is
 * logged. The save, undo and commit hooks do nothing.
 */
import java.io.File;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class sscreateLinkux implements OiilAction
{
    /**
     * The source and destination fill the %1% and %2% placeholders of the createLink_desc
     * resource. Both keys must be present, because new String of a missing (null) value throws.
     */
    public String getDescription(Vector vInput)
    {
        final String [] sVariables = new String []{new String("%1%"), new String("%2%")};
        final String [] sValues    = new String []{new String((String)this.retItem(vInput, "source")),
          new String((String)this.retItem(vInput, "destination"))};

        final String sTmp  = OiActionUnixRes.getString("createLink_desc");
        final String sDescription = OiixInstantiateString.processString(sTmp, sVariables, sValues);
        return sDescription;

    }   // end of public String getDescription(Vector vInput)

    public void installAction(Vector vInput, Vector vState)  throws OiilActionException
    {
        String sSource            = (String)this.retItem(vInput, "source");
        String sDestination       = (String)this.retItem(vInput, "destination");

        // A missing overwriteExistingLink flag defaults to true, so the destination is deleted
        // before linking unless the input sets it to false.
        Boolean bOverwriteExistingFile = (Boolean)this.retItem(vInput, "overwriteExistingLink");
        if (bOverwriteExistingFile == null)
            bOverwriteExistingFile = Boolean.TRUE;

        String selectedNodes = OiClusterList.getClusterList();

        // Stored under selectedNodes so deinstallAction can read the same node list back from the
        // state vector; the element is added even when the list is null.
        vState.addElement(new OiilActionInputElement("selectedNodes", selectedNodes));

        // Only a non-null cluster list writes an entry, and install logs it with the copyFile
        // prefix.
        if (selectedNodes != null)
        ssclusterRegisterw32.writeClusterLog("copyFile|"+sDestination);


        try
        {
            final int iRc = createLink(sSource, sDestination, bOverwriteExistingFile);
            // A non-zero status from createLink becomes a LinkException of severity 1. That
            // exception, and any thrown inside createLink, is caught below and rethrown as a new
            // exception with the same name, text and severity.
            if (iRc != 0)
            {
                // Throw exception
                final int iSeverity                 = 1;
                final String [] sVariables          = new String[]{new String("%source%"), new String("%destination%")};
                final String [] sValues             = new String[]{new String(sSource), new String(sDestination)};
                final String sExceptionName         = "LinkException";
                final String sTmp                   = OiActionUnixRes.getString(sExceptionName + "_desc");
                final String sExceptionDescription  = OiixInstantiateString.processString(sTmp, sVariables, sValues);
                throw new OiilActionException(sExceptionName, sExceptionDescription, iSeverity);
            }
        }
        catch (OiilActionException oiaButNotHandled)
        {
            // Just simply throw the exception
            throw new OiilActionException(oiaButNotHandled.getExceptionName(),
              oiaButNotHandled.getExceptionString(),
              oiaButNotHandled.getExceptionSeverity());
        }
    } // end of public void installAction(Vector vInput, Vector vState)  throws OiilActionException

    public void deinstallAction(Vector vInput, Vector vState)  throws OiilDeinstallException
    {
        final String sDestination = (String)this.retItem(vInput, "destination");
        final File fToDelete = new File(sDestination);

        // The node list comes from the state vector that installAction filled, not from the input
        // vector.
        String selectedNodes = (String)this.retItem(vState, "selectedNodes");

        if (selectedNodes != null)
        ssclusterRegisterw32.writeClusterLog("removeFile|"+sDestination);

        // File.delete returns false when the destination is missing or cannot be removed, and
        // either case ends in a FileDeleteException of severity 2.
        final boolean bSuccess = fToDelete.delete();
        if (!bSuccess)
        {
            // Throw exception
            final int iSeverity                 = 2;
            final String [] sVariables          = new String[]{new String("%fileName%")};
            final String [] sValues             = new String[]{new String(sDestination)};
            final String sExceptionName         = "FileDeleteException";
            final String sTmp                   = OiActionUnixRes.getString(sExceptionName + "_desc");
            final String sExceptionDescription  = OiixInstantiateString.processString(sTmp, sVariables, sValues);
            throw new OiilDeinstallException(sExceptionName, sExceptionDescription, iSeverity);
        }
    } // end of public void deinstallAction(Vector vInput, Vector vState)  throws OiilDeinstallException

    public void saveAndInstallAction(Vector vInput, Vector vState, Vector vSaveInformation)  throws OiilActionException
    {

    }

    public void saveAndDeinstallAction(Vector vInput, Vector vState, Vector vSaveInformation, Vector vRestoreInformation)  throws OiilDeinstallException
    {

    }

    public void undoInstallAction(Vector vInput, Vector vState, Vector vSaveInformation)  throws OiilUndoException
    {

    }

    public void undoDeinstallAction(Vector vInput, Vector vState, Vector vSaveInformation, Vector vRestoreInformation)  throws OiilUndoException
    {

    }

    public void commitInstallAction(Vector vInput, Vector vState, Vector vSaveInformation, Vector vUndoInformation)  throws OiilCommitException
    {

    }

    public void commitDeinstallAction(Vector vInput, Vector vState, Vector vRestoreInformation)  throws OiilCommitException
    {

    }

    /**
     * Returns the object stored under sKey, located by OiixVectorOps.vectIndexOf, or null when the
     * key is absent. It serves both the input and the state vectors.
     */
    Object retItem(Vector vInput, String sKey)
    {
        final int iIndex = OiixVectorOps.vectIndexOf(vInput, sKey);
        if (iIndex == -1)
            return null;

        return (((OiilActionInputElement)vInput.elementAt(iIndex)).getObject());
    }

    private int  createLink(String sSource, String sDestination, Boolean bOverwriteExistingFile) throws OiilActionException
    {
        String sLink;

        // Check for the source file existence
        final File fDir         = new File(sSource);
        // A source that does not exist as given is still accepted when a file of that name exists
        // in the destination's directory, where a relative link would resolve it.
        if (!fDir.exists())
        {
            // If this is a relative link then check for the file in the target directory
            boolean bIsRelative     = false;
            final int iPathSedPos       = sSource.lastIndexOf('/');
            final int iDstPathSedPos    = sDestination.lastIndexOf('/');
            // A source containing '/' has already been checked as given, and a destination without
            // '/' has no directory to look in, so both count as not relative. Example: source
            // lib.so with destination /opt/app/bin/link gives the reference file
            // /opt/app/bin/lib.so, and linking goes ahead only if that file exists.
            if (iPathSedPos != -1) // already tested
                bIsRelative = false;
            else if (iDstPathSedPos == -1)
                // Destination is just a file name
                bIsRelative = false;
            else
            {
                // could be relative link.  Is there a reference file in the destination dir?
                final String sRefDir    = sDestination.substring(0, iDstPathSedPos);
                final String sRefFile   = (new StringBuffer(String.valueOf(sRefDir))).append('/').append(sSource).toString();
                final File fRefDir      = new File(sRefFile);
                bIsRelative = fRefDir.exists();
            }

            if (!bIsRelative)
            {
                //  Throw exception
                final int iSeverity                 = 2;
                final String [] sVariables          = new String[]{new String("%fileName%")};
                final String [] sValues             = new String[]{new String(sSource)};
                final String sExceptionName         = "FileNotFoundException";
                final String sTmp                   = OiActionUnixRes.getString(sExceptionName + "_desc");
                final String sExceptionDescription  = OiixInstantiateString.processString(sTmp,sVariables, sValues);
                throw new OiilActionException(sExceptionName, sExceptionDescription, iSeverity);
            }
        }


        // With overwrite on, any existing destination is deleted first. A failed delete, including
        // when nothing exists there yet, only prints a message to stderr, and linking continues.
        if (bOverwriteExistingFile.booleanValue())
        {
            sLink = sDestination;
            final File file = new File(sLink);
            if (!(file.delete()))
            {
                System.err.println((new StringBuffer("Error in deleting ")).append(sLink).toString());
            }
        }


        final ssOiGenClassux151 classObj = new ssOiGenClassux151();
        // The status from createLinkFunction is returned unchanged, and installAction treats
        // anything but 0 as a failure.
        final int iStat = classObj.createLinkFunction(sSource, sDestination);

        return iStat;
    }
}
