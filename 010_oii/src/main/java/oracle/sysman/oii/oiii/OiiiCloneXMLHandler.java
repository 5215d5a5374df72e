/*
 * Turns a clone XML document into an OiiiCloneInfo by building a tree of element handlers, one per
 * tag, rooted at CLONE_INFO. The handlers share state through the outer object: SESSION_VARS_INFO
 * and each COMP point m_curVars at the holder that the following VAR elements are added to, so a
 * VAR is stored where its enclosing element's start tag pointed. DEP elements become pairs of a
 * component and a home index in m_extDeps. getCloneInfo wraps whatever has been collected, so it
 * belongs after parsing.
 */
package oracle.sysman.oii.oiii;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiis.OiisDataTypes;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oix.oixs.OixsDefaultHandler;
import oracle.sysman.oix.oixs.OixsElementHandler;
import oracle.sysman.oix.oixs.OixsTextElementHandler;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

/**
 * XML handler that reads the clone file (clone.xml) of a home, as written by
 * OiiiInstallInventory.writeCloneInfo: CLONE_INFO holding SESSION_VARS_INFO (the session
 * variables), COMP_VAR_INFO (a COMP element of variables per component) and EXT_DEP_INFO
 * (the dependees in other homes).
 */
class OiiiCloneXMLHandler extends OixsDefaultHandler
{
    /**
     * Filled in document order as COMP and DEP start tags are met.
     */
    private List m_compCloneVars;
    private List m_extDeps;
    private OiiiSessionCloneVars m_sessionCloneVars;

    /** The variables the VAR handler adds to. */
    private OiiiCloneVars m_curVars;

    /** The components are those of the inventory, which is for the current platform. */
    private Vector m_vInvPlat;

    public OiiiCloneXMLHandler() throws SAXException
    {
        super();
        m_compCloneVars = new ArrayList();
        m_extDeps = new ArrayList();
        m_sessionCloneVars = new OiiiSessionCloneVars();
        // A one-entry platform list holding the current platform, shared by every
        // OiiiCompInstallID built while parsing.
        m_vInvPlat = new Vector(1);
        m_vInvPlat.addElement(new Integer(OiixPlatform.getCurrentPlatform()));
    }

    public OiiiCloneInfo getCloneInfo()
    {
        // Built from what the handlers have collected so far, so a call before parsing ends
        // reflects only the part already read.
        return new OiiiCloneInfo(m_compCloneVars, m_extDeps, m_sessionCloneVars);
    }

    protected OixsElementHandler createElementHandlers()
    {
        OixsElementHandler cloneInfo = new OixsElementHandler("CLONE_INFO");
        OixsElementHandler sessionVars = new OixsElementHandler("SESSION_VARS_INFO")
        {
            public void onStart(String strName, AttributeList attrs)
            {
                // From here on, VAR elements go to the session variables until a COMP start tag
                // switches the holder.
                m_curVars = m_sessionCloneVars;
            }
        };
        OixsElementHandler compVarInfo = new OixsElementHandler("COMP_VAR_INFO");
        OixsElementHandler comp = new OixsElementHandler("COMP")
        {
            public void onStart(String strName, AttributeList attrs)
            {
                OiiiCompInstallID cid = new OiiiCompInstallID(attrs.getValue("NAME"),
                    new OiiiVersion(attrs.getValue("VER")), m_vInvPlat);
                OiiiCompCloneVars vars = new OiiiCompCloneVars(cid);
                // Each COMP gets its own holder, added to the list before its VAR children are
                // read; those VARs fill it through m_curVars.
                m_compCloneVars.add(vars);
                m_curVars = vars;
            }
        };
        OixsElementHandler extDepInfo = new OixsElementHandler("EXT_DEP_INFO");
        OixsElementHandler dep = new OixsElementHandler("DEP")
        {
            public void onStart(String strName, AttributeList attrs)
            {
                OiiiCompInstallID cid = new OiiiCompInstallID(attrs.getValue("NAME"),
                    new OiiiVersion(attrs.getValue("VER")), m_vInvPlat);
                // The home index defaults to 0. For example, HOME_IDX="2" gives 2, while a missing
                // attribute or "abc" makes parseInt throw NumberFormatException and leaves 0.
                int nHomeIdx = 0;
                try
                {
                    nHomeIdx = Integer.parseInt(attrs.getValue("HOME_IDX"));
                }
                catch (NumberFormatException nfe)
                {
                    // without a home index the dependee is taken to be in home 0
                }
                m_extDeps.add(new OiiiCompIdOhPair(OiiiCompIDPool.getInstance().get(cid),
                                                   nHomeIdx));
            }
        };

        cloneInfo.addChildHandler("SESSION_VARS_INFO", sessionVars);
        cloneInfo.addChildHandler("COMP_VAR_INFO", compVarInfo);
        cloneInfo.addChildHandler("EXT_DEP_INFO", extDepInfo);
        compVarInfo.addChildHandler("COMP", comp);
        extDepInfo.addChildHandler("DEP", dep);
        // Two separate handler instances are needed because each keeps its own current variable
        // and description language: one serves session VARs and the other serves VARs under COMP.
        OiiiVarElementHandler sessionVar = new OiiiVarElementHandler("VAR");
        OiiiVarElementHandler compVar = new OiiiVarElementHandler("VAR");
        sessionVars.addChildHandler("VAR", sessionVar);
        comp.addChildHandler("VAR", compVar);
        return cloneInfo;
    }

    /**
     * Handles a VAR element and its DESC children.
     */
    private class OiiiVarElementHandler extends OixsElementHandler
    {
        /**
         * The variable of the VAR element being read; its DESC children attach their descriptions
         * to it.
         */
        private OiisVariable m_curVar;
        private String m_sDescLang;

        OiiiVarElementHandler(String sTag)
        {
            super(sTag);
            addChildHandler("DESC", new OixsTextElementHandler("DESC")
            {
                public void onStart(String strName, AttributeList attrs)
                {
                    super.onStart(strName, attrs);
                    // LANG is held until the DESC ends. A DESC without LANG leaves this null, and
                    // its text is dropped. For example, LANG="fr" gives new Locale("fr").
                    m_sDescLang = attrs.getValue("LANG");
                }

                public void onEnd(String strName)
                {
                    super.onEnd(strName);
                    if (m_curVar != null && m_sDescLang != null)
                        m_curVar.setCloneDescription(getText(), new Locale(m_sDescLang));
                }
            });
        }

        public void onStart(String strName, AttributeList attrs)
        {
            // Every VAR start tag creates a new variable, so a description always goes to the
            // variable of its own VAR.
            m_curVar = new OiisVariable(null, attrs.getValue("NAME"));
            String sType = attrs.getValue("TYPE");
            m_curVar.setType(OiisDataTypes.getTypeID(sType));
            m_curVar.setComputeAtClone("T".equals(attrs.getValue("COMPUTE_AT_CLONE")));
            boolean bUserInput = "T".equals(attrs.getValue("USER_INPUT"));
            // For a secure variable, VAL is never read; only whether the user entered it is
            // recorded. For other variables, VAL is converted according to TYPE.
            if ("T".equals(attrs.getValue("SECURE")))
            {
                m_curVar.setSecure(true);
                m_curVar.setSecureVariableTypeFromCloneXML(bUserInput);
            }
            else
            {
                Object value = OiisDataTypes.getValueObject(attrs.getValue("VAL"), sType);
                // When getValueObject returns null, the variable is kept with no value.
                if (value != null)
                {
                    try
                    {
                        m_curVar.setVariableValueFromCloneXML(value, bUserInput);
                    }
                    catch (OiisVarSettingException e)
                    {
                        // a value of the wrong type is left unset
                    }
                }
            }
            // The variable is added at its start tag, before its DESC children are handled.
            // m_curVars is null only until the first SESSION_VARS_INFO or COMP starts, so a VAR
            // that comes before both is not kept.
            if (m_curVars != null)
                m_curVars.addVariable(m_curVar);
        }
    }
}
