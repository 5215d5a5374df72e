import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;

/**
 * The main class that implements OiilAction. This class is responsible for
 * copying a group of files from a jar file on UNIX platforms.
 */
public class sscopyGroupFromJarux implements OiilAction
{
    /**
     * This public flag is never read in this class; the copy is driven only by the arguments
     * passed to the helper in installAction.
     */
    public boolean m_bCopyAsText = false;
    
    /**
     * Returns the description string
     *
     * @param Inputs Description string arguments in the form of a vector
     * @return Returns the description string
     *
     */
    public String getDescription ( Vector Inputs )
    {
        // The resource key names the group jar copy on UNIX; the Inputs vector is not used.
        return OiActionFileRes.getString("copyGroupFromJar_SOL_desc");
    }
    
    
    /**
     * Implements the interface
     *
     * @param Inputs Input parameters as a vector
     * @param Outputs Output parameters as a vector
     * @exception OiilActionException
     *
     */
    public void installAction ( Vector  Inputs,
        Vector        Outputs )
        throws OiilActionException
    {
        copyActionHelperux copyHelper = new copyActionHelperux();
        // The last argument is false; installCopyGroupAction takes one flag, unlike
        // installCopyFileAction, which takes two.
        copyHelper.installCopyGroupAction(Inputs, Outputs, false);
    }
    
    
    /**
     * Implements the interface
     *
     * @param Inputs Input parameters as a vector
     * @param Outputs Output parameters as a vector
     * @exception OiilDeinstallException Oii exception
     *
     */
    public void deinstallAction ( Vector  Inputs,
        Vector        Outputs )
        throws OiilDeinstallException
    {
        // A new helper is built for deinstall as well, so nothing set during install is visible
        // here.
        copyActionHelperux copyHelper = new copyActionHelperux();
        copyHelper.deinstallCopyGroupAction(Inputs, Outputs);
    }
    
    
    /**
     * Implements the interface
     *
     * @param Inputs Input parameters as a vector
     * @param Outputs Output parameters as a vector
     * @param SaAndInit SaveAndInstallAction parameters as a vector
     * @exception OiilActionException Oii exception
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
     * @param Inputs Input parameters as a vector
     * @param Outputs Output parameters as a vector
     * @param SaAndDeinit SaveAndDeinstallAction parameters as a vector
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
     * @param Inputs Input parameters as a vector
     * @param Outputs Output parameters as a vector
     * @param UndoInit UndoInstallAction parameters as a vector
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
     * @param UndoDeinit UndoDeinstallAction parameters as a vector
     * @param RedoInit UndoDeinstallAction parameters as a vector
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
     * @param Undeinit UndoDeinstallAction parameters as a vector
     * @param Redeinit RedoDeinstallAction parameters as a vector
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
     * @param Redeinit RedoDeinstallAction parameters as a vector
     * @exception OiilCommitException Oracle Internal Installer (OII) exception
     *
     */
    public void commitDeinstallAction ( Vector Inputs,
        Vector                              Outputs,
        Vector                              Redeinit )
        throws OiilCommitException
    {
    }// end commitDeinstallAction
}
