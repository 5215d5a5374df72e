/*
 * Runs the base dialog step for the selected-languages variable, then expands the chosen list with
 * OiixLanguage.getUpdatedLangs23 while keeping its advice flag as it was. initialize records
 * whether SELECTED_LANGUAGES was unadvised, and only in that case do doOperation, onNext and
 * onBack change its advice. Going forward, advice is set to true when the dialog was shown. Going
 * back, it is cleared so the dialog can appear again. initialize must run before the other
 * methods, because it sets the flag they all read.
 */
package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixLanguage;

public class OiifwLangsSelWCDE extends OiifbWizChainDlgElem
{
   private OiicInstallSession m_instSession;

   private OiisVariable m_langsVariable;

   private boolean m_bShowLanguageButton;
   
   public OiifwLangsSelWCDE (OiisVariableOwner vo)
   {
      super (vo);
   }

   public void initialize () throws OiifbEndIterateException
   {
      super.initialize ();
      OiicInstallSession oiSession = (OiicInstallSession)m_varOwner.getSession ();
      
      // True only when the languages variable was not advised at initialize time, for example when
      // no response file supplied it; every later advice change in this class depends on it.
      this.m_bShowLanguageButton = !m_varOwner.getVariable (
      OiicSessionContext.SELECTED_LANGUAGES).getAdvice ();
   }
   
   public boolean showLanguageButton ()
   {
      return this.m_bShowLanguageButton;
   }
   public int doOperation (boolean back) throws OiifbEndIterateException
   {
      // reset this variable after returning from "Language Selection" Dialog
      if (back && m_bShowLanguageButton)
      {
         // Cleared before the base class handles the step, so returning from the language dialog
         // leaves the selection unadvised.
         m_varOwner.getVariable (OiicSessionContext.SELECTED_LANGUAGES)
            .setAdvice (false);
      }
      
      int rc = super.doOperation (back);

      // rc of 0 is the forward result; only then is the language list expanded.
      if (rc == 0)
      {
         // add in the 23 languages to what we have 
         OiisVariable langsVar = m_varOwner
          .getVariable (OiicSessionContext.SELECTED_LANGUAGES);
         String[] langs = (String []) langsVar.getValue ();
         String []updatedLangs =  OiixLanguage.getUpdatedLangs23 (langs);
         // The advice flag is saved before setValue and reapplied after it, so expanding the list
         // does not change whether the selection counts as decided.
         boolean advice = langsVar.getAdvice ();
         try
         {
            langsVar.setValue (updatedLangs, false);
            langsVar.setAdvice(advice);
         }
         catch (OiifbCancelException e)
         {
         }
         catch (OiisVarSettingException e) 
         {
         }
         // if we are supposed to show dialog after the WCDE as in the case of using language button and
         // if WCDE also is displayed:
         if (this.m_bShowLanguageButton)  
         {
            // Advice is set only if the dialog was actually displayed, marking the user's choice
            // as made.
            if (this.isWCDEDisplayed ())
            {
               langsVar.setAdvice (true);
            }
         }         
      }
      return rc;
   }

   public boolean onNext () throws OiifbCancelException 
   {
      boolean rc = super.onNext ();
      if (rc)
      {
         // if we are supposed to show dialog after the WCDE as in the case of using language button
         OiisVariable langsVar = m_varOwner
         .getVariable (OiicSessionContext.SELECTED_LANGUAGES);
         if (this.m_bShowLanguageButton)  
         {
            // Same rule as the forward branch of doOperation, applied when the user presses Next.
            if (this.isWCDEDisplayed ())
            {
               langsVar.setAdvice (true);
            }
         }
      }
      return rc;
   }
   
   public boolean onBack ()
   {
      boolean rc = super.onBack ();
      if (rc)
      {
         // Going back undoes the advice set on Next, so the dialog shows again.
         if (m_bShowLanguageButton)
         {
            m_varOwner.getVariable (OiicSessionContext.SELECTED_LANGUAGES)
            .setAdvice (false);
         }
      }
      return rc;
   }

   public void dispose ()
   {
      super.dispose ();
      // Drops the element's own references after the base class is disposed.
      m_instSession = null;
      m_langsVariable = null;
   }
}
