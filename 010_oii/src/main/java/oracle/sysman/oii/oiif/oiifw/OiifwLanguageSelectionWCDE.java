/*
 * Language selection wizard step that binds the panel field "SelectedLanguages" to the session's
 * SELECTED_LANGUAGES variable. It shows the panel only when the base class allows it and the
 * selected top-level component has more than one staged language to choose from. getNext returns
 * the index passed to the constructor.
 */
package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Language Selection WCDE
 */
public class OiifwLanguageSelectionWCDE extends OiifbWizChainDlgElem
{
   private static final boolean s_debug = false;
   private static final int s_debugCategory = 1 << 10;
   private static final String s_panelClass = "oracle.sysman.oii.oiif.oiifp.OiifpWizLangsPanel";
   private static final String SELECTED_LANGUAGES = "SelectedLanguages";

   private int m_iNextIndex;
   OiisVariableOwner m_vo;

   public OiifwLanguageSelectionWCDE (OiisVariableOwner iv, int next)
   {
      super (iv);
      m_vo = iv;
      // Links the panel key to the session variable, so the panel reads and writes the selected
      // languages.
      m_dlgInOutElems.addElement (new OiisDlgInOutElem (SELECTED_LANGUAGES,
            OiicSessionContext.SELECTED_LANGUAGES));
      setWizPanelClassName (s_panelClass);
      setHelpKey("OiifpLangsSelWCDE");
      m_iNextIndex = next;
   }
   
   public String getDisplayName()
   {
      return OiixResourceBundle.getString ("S_LANG_SEL");
   }
   
   public boolean canShowWCDE ()
   {
      boolean result = super.canShowWCDE ();
      if (result)
      {
         OiiiCompInstallID id = m_vo.getSession().getSelTopLevelCompID();
         // With no selected top-level component, the base class decision stands.
         if (id != null)
         {
            // Components of type 4 never get this panel.
            if (id.getCompType () == 4)
            {
               result = false;
            }
            else if (((OiicInstallSession) m_vo.getSession())
                  .getStgCompLangs (id).size () <= 1)
            {
               // no choice of languages
               result = false;
            }
         }
      }
      return result;
   }
   
   public int getNext ()
   {
      return m_iNextIndex;
   }
}
