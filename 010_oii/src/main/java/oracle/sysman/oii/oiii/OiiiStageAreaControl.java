package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixJarModifyException;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixProgressListener;

/**
 * Access to a stage being written: its area root is the directory of its stage jar
 * (products.jar), which is held under the writer lock from construction to dispose; its stage
 * inventory is written back into the jar by updateInventory.
 */
public class OiiiStageAreaControl extends OiiiTargetAreaControl
{
    private OiiiStageInvModifier m_stgInvModifier;
    private OiixProgressListener m_progressListener;

    public OiiiStageAreaControl(String sStageJarLoc, OiixProgressListener progressListener)
        throws IOException, OiitTargetLockNotAvailableException
    {
        // The area root is the directory holding the stage jar, in standard path form.
        super(OiixPathOps.getParentDir(OiixPathOps.getStandardForm(sStageJarLoc)));
        m_progressListener = progressListener;
        // The writer lock is held from here until dispose.
        grabWriterLock();
        try
        {
            m_stgInvModifier = new OiiiStageInvModifier(sStageJarLoc, this);
        }
        catch (IOException e)
        {
            // No object is returned for the caller to dispose of, so both locks are released here,
            // as dispose does.
            releaseWriterLock();
            releaseReaderLock();
            throw e;
        }
        // The area inventory is set only once the stage jar has been opened.
        setAreaInventory(m_stgInvModifier.getStageInventory());
    }

    public OiiiStageInventory getStageInventory()
    {
        return m_stgInvModifier.getStageInventory();
    }

    public ResourceBundle getResourceBundle(OiiiCompInvEntry compEntry, Locale locale)
    {
        return m_stgInvModifier.getResourceBundle(compEntry, locale);
    }

    /**
     * Writes the stage inventory back into the stage jar.
     */
    public void updateInventory() throws IOException, OiifbCancelException, OiixJarModifyException
    {
        // The status shown is the location of the inventory inside the jar.
        if (m_progressListener != null)
            m_progressListener.setStatus(OiiiStageInventory.LOC_IN_JAR);
        m_stgInvModifier.saveStageInventory();
    }

    /**
     * Closes the stage jar and gives up the locks on the stage.
     */
    public void dispose()
    {
        if (m_stgInvModifier != null)
        {
            m_stgInvModifier.dispose();
            // Cleared so that a second dispose does not dispose the modifier again; the locks are
            // still released on each call.
            m_stgInvModifier = null;
        }
        releaseWriterLock();
        releaseReaderLock();
    }
}
