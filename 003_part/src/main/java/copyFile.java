import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;

/**
 * Action that copies a single file from the staging area to its
 * destination, using the Windows copy helper.
**/
public class copyFile implements OiilAction
{

    
    /**
     * This routine returns a one line description of this action.
     * @return This procedure returns a one line description of this action.
     *
    **/
    public String getDescription(Vector inputElements)
    {
      return(OiActionFileRes.getString("copyFile_desc"));
    }
    
    /**
     * This routine prefromns the installation related work of this action.
     * @param inputElements       All the input Elements required for successful
     *                            execution of this action.
     * @param outputElements      All the out inputs of the earlier actions
     * @exception OiilActionException If the action fails.
    **/
    public void installAction(Vector inputElements, Vector outputElements)
        throws OiilActionException
    {
       // Copies a local staged file with no same-path check and no jar. This class uses the
       // Windows helper on every platform.
       new copyActionHelperw32().installCopyFileAction(inputElements, outputElements, 
                                                       false, false);
    }

    /**
     * This routine prefromns the de-installation related work.
     * @param inputElements       A Vector containing all the input Elements required
     *                            for successful deinstallation of this action.
     * @param outputElements      A Vector containing all the output elements
     *                            from the previous action required for
     *                            successful deinstallation of this action.
     * @exception OiilDeinstallException If the deinstallation fails.
    **/
    public void deinstallAction(Vector inputElements, Vector outputElements)
        throws OiilDeinstallException
    {
      // Deinstall uses the group deinstall routine, which takes the same input and output vectors.
      new copyActionHelperw32().deinstallCopyGroupAction(inputElements, outputElements);
    }

    /**
     * The save, undo and commit phases need no work for a single file copy, so these methods do
     * nothing.
     */
    public void saveAndInstallAction(Vector inputElements, Vector outputElements, Vector localHostList)
        throws OiilActionException
    {
    }

    public void saveAndDeinstallAction(Vector inputElements, Vector outputElements,
                          Vector reminingHosts, Vector localHostList)
                          throws OiilDeinstallException
    {
    }

    public void undoInstallAction(Vector inputElements, Vector outputElements, Vector remainingHosts)
        throws OiilUndoException
    {
    }

    public void undoDeinstallAction(Vector inputElements,
                                    Vector outputElements,
                                    Vector remainingHosts,
                                    Vector localHostList)
        throws OiilUndoException
    {
    }

    public void commitInstallAction(Vector inputElements, Vector HostList,
                   Vector SavedHostList, Vector LocalHostList)
        throws OiilCommitException
    {
    }

    public void commitDeinstallAction(Vector inputElements, Vector HostList,
                                      Vector RemainingHostList)
        throws OiilCommitException
    {
        // No action required for commit in this module
    }
}
