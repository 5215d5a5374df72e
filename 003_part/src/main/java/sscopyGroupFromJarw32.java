import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;

/**
 * The main class that implements OiilAction. This class is responsible for
 * copying a group of files from a jar file on Windows platforms.
 */
public class sscopyGroupFromJarw32 implements OiilAction
{
    /**
     * These three flags are private and never read or set in this class; copy behaviour comes only
     * from the helper call in installAction.
     */
    private boolean m_bAlwaysCopy    = false;
    private boolean m_bUpgrade       = false;
    private boolean m_bDowngrade     = false;
    
    /**
     * Returns the description string
     *
     * @param Inputs Description string arguments in the form of a vector
     * @return Returns the description string
     *
     */
    public String getDescription ( Vector Inputs )
    {
        // The resource key has no platform suffix, unlike the UNIX variants that end in _SOL_desc.
        return OiActionFileRes.getString("copyGroupFromJar_desc");
    }
    
    
    /**
     * Implements the interface
     *
     * @param Inputs Input parameters as a vector
     * @param Outputs Output parameters as a vector
     * @exception OiilActionException Oii exception
     *
     */
    public void installAction ( Vector  Inputs,
        Vector        Outputs )
        throws OiilActionException
    {
        // This class uses the Windows helper copyActionHelperw32, while the UNIX group copy uses
        // copyActionHelperux with the same arguments.
        copyActionHelperw32 copyHelper = new copyActionHelperw32();
        // The last argument is false, matching the UNIX group copy, so both platforms handle the
        // group the same way.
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
        copyActionHelperw32 copyHelper = new copyActionHelperw32();
        // Deinstall uses a fresh Windows helper, so nothing from install is carried over.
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
