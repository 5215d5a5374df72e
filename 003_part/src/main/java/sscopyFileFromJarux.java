import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;

/**
 * The main class that implements OiilAction. This class is responsible for
 * copying files from a jar file on UNIX platforms.
 */
public class sscopyFileFromJarux implements OiilAction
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
        // The resource key names the single-file jar copy; the Inputs vector is not used in
        // building the text.
        return OiActionFileRes.getString("copyFileFromJar_SOL_desc");
    }
    
    
    /**
     * Implements the interface
     *
     * @param Inputs Input parameters in the form of a vector
     * @param Outputs Output parameters in the form of a vector
     * @exception OiilActionException
     *
     */
    public void installAction ( Vector  Inputs,
        Vector        Outputs )
        throws OiilActionException
    {
        // A new helper is built on every call, so no copy state carries over between install runs
        // of this action.
        copyActionHelperux copyHelper = new copyActionHelperux();
        // The third argument is false, as in the plain file copy; the fourth argument is true
        // here, and it is the only difference from sscopyFileux, so it is what marks the source as
        // a jar entry.
        copyHelper.installCopyFileAction(Inputs, Outputs, false, true);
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
