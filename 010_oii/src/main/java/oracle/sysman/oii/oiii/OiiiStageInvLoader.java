package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixProgressListener;

/**
 * Reads the stage inventory (the stageInventory.ser entry) of a stage jar (products.jar), with
 * the resource bundles of its components, for reading only. Read through a source access, a
 * component's bundle is looked up when it is first asked for, once the source access has fetched
 * the component's install jar beside the copy of the stage jar.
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
            // Without a source access the modifier gets no area control. With one, every bundle
            // lookup first has the source access fetch the component's install jar.
            m_reader = new OiiiStageInvModifier(m_sJarLoc, m_sourceAccess == null ? null
                : new OiiiTargetAreaControl(OiixPathOps.getParentDir(m_sJarLoc))
                {
                    public ResourceBundle getResourceBundle(OiiiCompInvEntry comp, Locale locale)
                    {
                        try
                        {
                            // The loader returned is not used; the call is made so the install jar
                            // is in place before the bundle is looked up.
                            m_sourceAccess.getCompJarLoader((OiiiStageCompInvEntry) comp);
                        }
                        catch (Exception e)
                        {
                            System.err.println(e.getMessage());
                            // A failed fetch is printed and gives no bundle rather than an
                            // exception.
                            return null;
                        }
                        // After disposeLoader m_reader is null, and no bundle is returned.
                        return m_reader == null ? null : m_reader.getResourceBundle(comp, locale);
                    }
                });
            // Kept, so later calls neither read the jar again nor report status again.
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
        // Also cleared, so a later getStageInventory reads the jar without a source access.
        m_sourceAccess = null;
    }
}
