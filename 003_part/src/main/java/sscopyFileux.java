import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;

/**
 * The main class that implements OiilAction. This class copies a file
 * on UNIX platforms ( i.e., doesn't implement the saveAndInstall action).
 */
public class sscopyFileux implements OiilAction
{
    /**
     * Returns the description string
     *
     * @param Inputs Description string arguments in the form of a vector
     * @return Returns the description string
     *
     */
    public String getDescription ( Vector Inputs )
    {
        // The resource key names the single-file copy; the Inputs vector is not used in building
        // the text.
        return OiActionFileRes.getString("copyFile_SOL_desc");
    }
    
    
    /**
     * Implements the interface
     *
     * @param Inputs Input parameters in the form of a vector
     * @param Outputs Output parameters in the form of a vector
     * @exception OiilActionException
     *
     */
    public void installAction ( Vector Inputs,
        Vector        Outputs )
        throws OiilActionException
    {
        // A new helper is built on every call, so no copy state carries over between install runs
        // of this action.
        copyActionHelperux copyHelper = new copyActionHelperux();
        // Both flags are false; sscopyFileFromJarux passes true as the fourth argument, so
        // changing it here would switch this action to the jar-copy behaviour.
        copyHelper.installCopyFileAction(Inputs, Outputs, false, false);
    }
    
    
    /**
     * Implements the interface
     *
     * @param Inputs Input parameters in the form of a vector
     * @param Outputs Output parameters in the form of a vector
     * @exception OiilDeinstallException OUI exception
     *
     */
    public void deinstallAction ( Vector  Inputs,
        Vector        Outputs )
        throws OiilDeinstallException
    {
        // Deinstall goes through the group removal routine even though this action installs a
        // single file, so file and group copies are undone the same way.
        copyActionHelperux copyHelper = new copyActionHelperux();
        copyHelper.deinstallCopyGroupAction(Inputs, Outputs);
    }
    
    
    /**
     * Implements the interface
     *
     * @param Inputs Input parameters in the form of a vector
     * @param Outputs Output parameters in the form of a vector
     * @param SaAndInit SaveAndInstallAction parameters in the form of a vector
     * @exception OiilActionException OUI exception
     *
     */
    public void saveAndInstallAction ( Vector Inputs,
        Vector        Outputs,
        Vector        SaAndInit )
        throws OiilActionException
    {
    } // end saveAndInstallAction
    
    
    /**
     * Implements the interface
     *
     * @param Inputs Input parameters in the form of a vector
     * @param Outputs Output parameters in the form of a vector
     * @param SaAndDeinit SaveAndDeinstallAction parameters in the form of a vector
     * @exception OiilDeinstallException OUI exception
     *
     */
    public void saveAndDeinstallAction( Vector Inputs,
        Vector       Outputs,
        Vector       SaAndDeinit,
        Vector       UndoDeinit )
        throws OiilDeinstallException
    {
    } // end saveAndDeinstallAction
    
    
    /**
     * Implements the interface
     *
     * @param Inputs Input parameters in the form of a vector
     * @param Outputs Output parameters in the form of a vector
     * @param UndoInit UndoInstallAction parameters in the form of a vector
     * @exception OiilUndoException OUI exception
     *
     */
    public void undoInstallAction ( Vector Inputs,
        Vector        Outputs,
        Vector        UndoInit )
        throws OiilUndoException
    {
    } // end undoInstallAction
    
    
    /**
     * Implements the interface
     *
     * @param Inputs Input parameters as a vector
     * @param Outputs Output parameters as a vector
     * @param UndoDeinit UndoDeinstallAction parameters in the form of a vector
     * @param RedoInit UndoDeinstallAction parameters in the form of a vector
     * @exception OiilUndoException OUI exception
     *
     */
    public void undoDeinstallAction( Vector  Inputs,
        Vector        Outputs,
        Vector        UndoDeinit,
        Vector        RedoInit )
        throws OiilUndoException
    {
    } // end undoDeinstallAction
    
    
    
    /**
     * Implements the interface
     *
     * @param Inputs Input parameters as a vector
     * @param Outputs Output parameters as a vector
     * @param Undeinit UndoDeinstallAction parameters in the form of a vector
     * @param Redeinit RedoDeinstallAction parameters in the form of a vector
     * @exception OiilCommitException OUI exception
     *
     */
    public void commitInstallAction ( Vector Inputs,
        Vector                              Outputs,
        Vector                              Undeinit,
        Vector                              Redeinit )
        throws OiilCommitException
    {
    }// end commitInstallAction
    
    
    /**
     * Implements the interface
     *
     * @param Inputs Input parameters as a vector
     * @param Outputs Output parameters as a vector
     * @param Redeinit RedoDeinstallAction parameters in the form of a vector
     * @exception OiilCommitException OUI exception
     *
     */
    public void commitDeinstallAction ( Vector Inputs,
        Vector                              Outputs,
        Vector                              Redeinit )
        throws OiilCommitException
    {
    }// end commitDeinstallAction
    
}
