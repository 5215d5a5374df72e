package oracle.sysman.oii.oiii;

import java.io.IOException;

import oracle.sysman.oii.oiix.OiixProgressListener;

/**
 * Reads the stage inventory (the stageInventory.ser entry) of a stage jar (products.jar), with
 * the resource bundles of its components, for reading only.
 */
public class OiiiStageInvLoader
{
    private String m_sJarLoc;
    private OiixProgressListener m_progressListener;
    private OiiiSourceAccess m_sourceAccess;
    private OiiiStageInvModifier m_reader;
    private OiiiStageInventory m_stageInv;

    public OiiiStageInvLoader(String sJarLoc)
    {
        this(sJarLoc, null);
    }

    public OiiiStageInvLoader(String sJarLoc, OiixProgressListener progressListener)
    {
        m_sJarLoc = sJarLoc;
        m_progressListener = progressListener;
    }

    /**
     * The source access the stage is read through.
     */
    public void setSourceAccess(OiiiSourceAccess sourceAccess)
    {
        m_sourceAccess = sourceAccess;
    }

    public OiiiSourceAccess getSourceAccess()
    {
        return m_sourceAccess;
    }

    /**
     * Reads the stage inventory on the first call; a jar that does not exist gives an empty
     * inventory.
     */
    public OiiiStageInventory getStageInventory() throws IOException, ClassNotFoundException
    {
        if (m_stageInv == null)
        {
            if (m_progressListener != null)
                m_progressListener.setStatus(m_sJarLoc);
            m_reader = new OiiiStageInvModifier(m_sJarLoc);
            m_stageInv = m_reader.getStageInventory();
        }
        return m_stageInv;
    }

    /**
     * Closes the stage jar; the inventory read stays available.
     */
    public void disposeLoader()
    {
        if (m_reader != null)
        {
            m_reader.dispose();
            m_reader = null;
        }
    }

    /**
     * Closes the stage jar and drops the inventory.
     */
    public void dispose()
    {
        disposeLoader();
        m_stageInv = null;
        m_sourceAccess = null;
    }
}
