/*
 * Installer action that makes sure a file exists and then passes its path to
 * ssOiGenClassux151.touchFileFunction, failing when that call returns non-zero. installAction
 * creates any missing parent directories and an empty file, stores the cluster node list in the
 * state vector and logs a cluster entry before the touch call. The deinstall, save, undo and
 * commit hooks do nothing, so the file remains after deinstall.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class sstouchFileux implements OiilAction
{
    /**
     * The source key must be present, because new String of a missing value throws; its value
     * fills %1% of the touchFile_desc resource.
     */
    public String getDescription(Vector vInput)
    {
        final String [] sVariables = new String[]{new String("%1%")};
        final String [] sValues    = new String[]{new String((String)this.retItem(vInput, "source"))};

        // Instantiate the string.
        final String sTmp = OiActionUnixRes.getString("touchFile_desc");
        final String sDescription = OiixInstantiateString.processString(sTmp, sVariables, sValues);
        return sDescription;

    }   // end of public String getDescription(Vector vInput)

    public void installAction(Vector vInput, Vector vState)  throws OiilActionException
    {
        vInput.elements();

        final String sSource    = (String)this.retItem(vInput, "source");
        try
        {
            // create the filename with path

            final File fTempFile = new File(sSource);

            // The result of mkdirs below is not checked, so a failure there only shows up when the
            // file is created or touched.
            String	sParentPath = fTempFile.getParent();

            // check if the parent path is absent
            // or if it is a relative filename (sParentPath could be null).
            if(sParentPath != null)
            {
                final File fTempPath = new File(sParentPath);

                // parent directory doesn't exist
                // create it
                if( !fTempPath.exists() )
                    fTempPath.mkdirs();
            }

            // check if the file exists
            // create if not
            if(!fTempFile.exists())
            {
                // A failed creation is only printed; the touch call below still runs, and its
                // return code decides the outcome.
                FileOutputStream fosTemp = null;
                try
                {
                    fosTemp = new FileOutputStream(sSource);
                    fosTemp.close();
                }
                catch(IOException exception)
                {
                    exception.printStackTrace();
                }
            }

            // The node list is stored under selectedNodes in the state vector as in the link
            // action, and a non-null list logs a copyFile entry for the path.
            String selectedNodes = OiClusterList.getClusterList();

            vState.addElement(new OiilActionInputElement("selectedNodes", selectedNodes));

            if (selectedNodes != null)
                ssclusterRegisterw32.writeClusterLog("copyFile|"+sSource);


            int iRc = 0;
            // Any non-zero status becomes a TouchPermissionDeniedException of severity 2. The
            // catch below rethrows it as a new exception with the same name, text and severity.
            iRc =touchFile(sSource);
            if ( iRc != 0)
            {
        
                {
                    final int iSeverity                 = 2;
                    final String [] sVariables          = new String[]{new String("%fileName%")};
                    final String [] sValues             = new String[]{new String(sSource)};
                    final String sExceptionName         = "TouchPermissionDeniedException";
                    final String sTmp                   = OiActionUnixRes.getString(sExceptionName + "_desc");
                    final String sExceptionDescription  = OiixInstantiateString.processString(sTmp, sVariables, sValues);
                    throw new OiilActionException(sExceptionName, sExceptionDescription, iSeverity);
                }
            }
        }
        catch (OiilActionException oiaButNotHandled)
        {
            // Just simply throw the exception
            throw new OiilActionException(oiaButNotHandled.getExceptionName(),
              oiaButNotHandled.getExceptionString(),
              oiaButNotHandled.getExceptionSeverity());
        }
    }

    public void deinstallAction(Vector vInput, Vector vState)  throws OiilDeinstallException
    {

    }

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
     * Returns the object stored under sKey, or null when the key is absent from the vector.
     */
    Object retItem(Vector vInput, String sKey)
    {
        final int iIndex = OiixVectorOps.vectIndexOf(vInput, sKey);
        if (iIndex == -1)
            return null;

        return (((OiilActionInputElement)vInput.elementAt(iIndex)).getObject());

    } // end of Object retItem(Vector vInput, String sKey)

    // Wrapper method
    private int touchFile(String sSource) throws OiilActionException
    {
        // A new helper object is created on every call, and its status code is returned unchanged.
        final ssOiGenClassux151 classObj = new ssOiGenClassux151();

        // Invoke the native method and return the return code
        return  (classObj.touchFileFunction(sSource));
        
    }
}
