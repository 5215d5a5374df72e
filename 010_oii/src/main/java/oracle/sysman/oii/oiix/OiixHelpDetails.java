/*
 * Carries one help request to OiixHelp.displayHelp(OiixHelpDetails), which routes on the fields
 * set here. Installer-help requests send the key to displayInstHelp. Component requests without a
 * component id use the owner alone. Those with an id also pass the default installer key as a
 * fallback.
 */
package oracle.sysman.oii.oiix;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiis.OiisVariableOwner;

public class OiixHelpDetails {
    
    public static final int INST_HELP = 0;
    public static final int COMP_HELP = 1;

    private OiisVariableOwner m_vo;
    private OiiiCompInstallID m_cid;
    private String m_sKey;
    private String m_sDefaultInstHelp;
    private String m_sBookID;
    private int m_nHelpType;
    
    /**
     * Installer help type, so the owner, component id and default key all stay null.
     */
    public OiixHelpDetails(String helpKey) {
        m_sKey = helpKey;
        m_nHelpType = INST_HELP;
    }
    
    /**
     * With no component id, displayHelp casts the owner to OiisCompContext to find it.
     */
    public OiixHelpDetails(OiisVariableOwner vo, String helpKey) {
        m_vo = vo;
        m_sKey = helpKey;
        m_nHelpType = COMP_HELP;
    }
    
    /**
     * defaultInstKey is shown from installer help when the component has no book or both topic
     * lookups fail.
     */
    public OiixHelpDetails(OiisVariableOwner vo,OiiiCompInstallID cid, String helpKey, String defaultInstKey) {
        m_vo = vo;
        m_cid = cid;
        m_sKey = helpKey;
        m_sDefaultInstHelp = defaultInstKey;
        
        m_nHelpType = COMP_HELP;
    }

    
    public boolean isCompHelp() {
        return (m_nHelpType == COMP_HELP);
    }
    
    public boolean isInstHelp() {
        return (m_nHelpType == INST_HELP);
    }
    
    public OiisVariableOwner getVariableOwner() {
        return m_vo;
    }

    public OiiiCompInstallID getCompInstallID() {
        return m_cid;
    }
        
    public String getKey() {
        return m_sKey;
    }
    
    public String getDefaultInstHelp() {
        return m_sDefaultInstHelp;
    }
    
    public String getBookID() {
        return m_sBookID;
    }
    
    /* 
     * support for help when a component id isn't 
     * available
     */
    public void setCompInstallID(OiiiCompInstallID cid) {
        // Setting an id here moves displayHelp to the id path, where the default key stays null.
        this.m_cid = cid;
    }
    
    public void setBookID(String bookID) {
        this.m_sBookID = bookID;
    }
}
