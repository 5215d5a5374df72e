/*
 * Shows registration-support text together with one editable field for the upload location kept in
 * the install session's notification config. The constructor reads that location once,
 * onCreatePage puts it in a text field and stacks the field and labels in a single column, and
 * validateControls writes the trimmed text back to the same config. validateControls only stores
 * anything once onCreatePage has built the field.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.Component;
import java.awt.GridBagConstraints;

import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 ** OiifdSupportPg class is the registration page of the propertysheet GUI.
 **/

public class OiifdSupportPg extends OiifdPropertyPage
{
    // debugging
    private static final boolean   s_debug                 = false;
    private static final int       s_debugCategory         = 32;
    
    private LWLabel                m_info                  = null;
    private String                 m_uploadLoc             = null;
    
    private LWTextField            m_url                   = null;   
    
    private LWLabel                upload                  = null;
    private LWLabel                include                 = null;
    private LWLabel                oh                      = null;
    private LWLabel                comp                    = null;
    private LWLabel                order                   = null;
    private LWLabel                log                     = null;
    private LWLabel                detect                  = null;
    
    /**
     * Kept so that validateControls can reach the same notification config that the constructor
     * read from.
     */
    private OiicInstallSession     m_insSession            = null;
 
    /**
     ** OiifdSupportPg - constructor of OiifdSupportPg
     ** 
     ** @param  session   OiicInstallSession   the install session object
     **/
    public OiifdSupportPg(OiicInstallSession session)
    {
        super(OiixResourceBundle.getString("S_REG_SUPPORT"));
        m_insSession = session;
        // Read only once, so the field shows the value the config held when this page was
        // constructed.
        m_uploadLoc  = m_insSession.getNotifChecker().getNotifConfig().getUploadLoc();
    }

    /**
     * Left empty; every component is built and placed in onCreatePage.
     */
    protected void initializePage()
    {
    }

    /**
     * Builds the page's labels and upload location field and lays them out.
     */
    protected void onCreatePage()
    {
        OiifdPropertySheet dlg = null;
        // Walks every ancestor up to the top, so if property sheets are nested, the outermost one
        // found is the one kept.
        for(Component cp = this; (cp = cp.getParent()) != null;)
            if(cp instanceof OiifdPropertySheet)
                dlg = (OiifdPropertySheet)cp;

        LWLabel infoLabel           = new LWLabel(OiixResourceBundle.getString("S_REG_INFO"));
        m_url                       = new LWTextField();       
        MultiLineLabel uploadLabel  = new MultiLineLabel(WordWrapper.getTextWrapper(), OiixResourceBundle.getString("S_REG_UPLOAD"));
        LWLabel includeLabel        = new LWLabel(OiixResourceBundle.getString("S_REG_INCLUDE"));
        LWLabel ohLabel             = new LWLabel(OiixResourceBundle.getString("S_REG_ORACLE_HOME"));
        LWLabel compLabel           = new LWLabel(OiixResourceBundle.getString("S_REG_DIFF_COMPS"));
        LWLabel orderLabel          = new LWLabel(OiixResourceBundle.getString("S_REG_ORDER"));
        LWLabel logLabel            = new LWLabel(OiixResourceBundle.getString("S_REG_LOG"));
        MultiLineLabel detectLabel  = new MultiLineLabel(WordWrapper.getTextWrapper(), OiixResourceBundle.getString("S_REG_DETECT"));
        
        // Prefills the field with the stored location so that saving without edits writes back the
        // same value, apart from trimming.
        m_url.setText(m_uploadLoc);
        
        add(infoLabel,    0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0,
            12, 8, 0, 8, 0, 0);
        add(m_url,        0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0,
            5, 8, 0, 8, 0, 0);
        add(uploadLabel,  0, 2, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 0.0,
            5, 8, 0, 8, 0, 0);
        add(includeLabel, 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0,
            0, 8, 0, 8, 0, 0);
        add(ohLabel,      0, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0,
            8, 8, 0, 8, 0, 0);
        add(compLabel,    0, 5, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0,
            8, 8, 0, 8, 0, 0);
        add(orderLabel,   0, 6, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0,
            8, 8, 0, 8, 0, 0);
        add(logLabel,     0, 7, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0,
            8, 8, 0, 8, 0, 0);
        // The detect label is the only component given 1.0 as its second weight, so it takes the
        // leftover vertical space and the rows above stay packed at the top.
        add(detectLabel,  0, 8, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0,
            8, 8, 0, 8, 0, 0);
        
    }

    /**
     * Left empty because onCreatePage already adds every component.
     */
    protected void addComponents()
    {
    }

    /**
     * Stores the entered upload location in the notification config.
     */
    public boolean validateControls()
    {
		// The field is null until onCreatePage has run, so validating a page that was never shown
		// leaves the config unchanged.
		if (m_url != null)
        {
            // Trimmed before storing, so "  /tmp/up  " is saved as "/tmp/up" and a field holding
            // only blanks saves an empty string.
            String uploadLoc = m_url.getText().trim();
            m_insSession.getNotifChecker().getNotifConfig().setUploadLoc(uploadLoc);
        }
        // Returns true in every case, so this page never stops the sheet from moving on.
        return true;
    }
    
}
