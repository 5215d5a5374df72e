import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;

/**
 * Action that copies one entry out of the jar at JarLoc to its destination, using the Windows copy
 * helper.
 */
public class copyFileFromJar implements OiilAction
{
   /**
    * This routine returns a one line description of this action.
    * @return This procedure returns a one line description of this action.
   **/
    public String getDescription(Vector inputElements)
    {
      return(OiActionFileRes.getString("copyFileFromJar_desc"));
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
      // remote=true makes the helper open JarLoc as a zip and treat "source" as the entry name;
      // verifyDest is false, so the paths are not compared.
      new copyActionHelperw32().installCopyFileAction(inputElements, outputElements, false, true);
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
      // Deinstall uses the group deinstall routine, as copyFile does.
      new copyActionHelperw32().deinstallCopyGroupAction(inputElements, outputElements); 

    }

    /**
     * The save, undo and commit phases need no work for a single jar-entry copy, so these methods
     * do nothing.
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

    public void commitDeinstallAction(Vector inputElements, Vector HostList, Vector RemainingHostList)
        throws OiilCommitException
    {
        // No action required for commit in this module
    }
}
