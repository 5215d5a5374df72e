/*
 * Backs the wizard page where the user picks the top-level component to install, and ties the
 * dialog field "TopLevelComp" to the session's top-level component variable. `initialize` clears
 * the session's inventory-changed flag, and `onView` sets it again when frames are shown. When the
 * user moves on, `validate` runs its checks in order: a stage check for applTop components, then
 * setting default languages, then removing unsupported languages, then a downgrade check against
 * the install inventory. A failure at any step keeps the wizard on this page, or ends or cancels
 * the run in silent mode. `getNext` always returns the page index fixed at construction.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixHelpDetails;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class OiifwTopLevelSelWCDE extends OiifwLangsSelWCDE
{
  /**
   * Set once in the constructor and returned unchanged by getNext, so the following page never
   * depends on the chosen component.
   */
  private int m_nextInd;
  private OiiiCompInstallID m_prevTopId;
  public final static String s_panelClass = "oracle.sysman.oii.oiif.oiifp.OiifpTopLevelSelPanel";
  /**
   * Read only by getHelpDetails; it stays null until setCompInstallID is called, so help built
   * earlier carries no component.
   */
  private OiiiCompInstallID m_cid;

  public OiifwTopLevelSelWCDE(OiisVariableOwner vo, int nextInd)
  {
    super(vo);
    // add all the input/output variables for this dialog
    m_dlgInOutElems.addElement(new OiisDlgInOutElem("TopLevelComp", OiicSessionContext.TOPLEVEL_COMPONENT_ID));

    // The same key is passed as the last argument of OiixHelpDetails in getHelpDetails, so the two
    // must be changed together.
    setHelpKey("OiicTopLevelSelWCDE");

    setWizPanelClassName(s_panelClass);
    m_wizardPageID = 16;
    m_prevTopId = null;
    m_nextInd = nextInd;

  }

  public String getDisplayName()
  {
    return OiixResourceBundle.getString("S_AVAIL_PRODS");
  }   //end of getDisplayName

  /**
   * The superclass initialization runs first. Resetting the inventory-changed flag at the end
   * gives onView a clean state to mark.
   */
  public void initialize()
              throws OiifbEndIterateException
  {
    super.initialize();
    OiicInstallSession oi = ((OiicInstallSession)m_varOwner.getSession());

    oi.getAvailTopLevelCompIDs();

    m_varOwner.getVariable(OiicSessionContext.TOPLEVEL_COMPONENT_ID);

    oi.setInvChanged(false);
  }      //end of initialize

  public int getNext()
  {
    return m_nextInd;
  }

  /**
   * Drops every chosen language the staged component does not offer, tells the user which ones,
   * and writes the reduced list back. For example, chosen [en, fr, de] against stage [en, de]: fr
   * is collected, the alert names it, and the variable becomes [en, de]. If nothing conflicts, no
   * alert appears and the variable is left alone.
   */
  private void checkForLanguageConflicts(OiiiCompInstallID cid,
                                         OiisVariable langsVar)
  throws OiifbCancelException
  {
    Vector stageCompLangs = ((OiicInstallSession)m_varOwner.getSession()).getStgCompLangs(cid);

    Vector chosenLangs = OiixLanguage.getLangsVector((String[])langsVar.getValue());
    // Collects the display names of the rejected languages, each followed by a space, for the
    // alert text.
    StringBuffer buffer = new StringBuffer();
    Vector invalidLangs = new Vector(5,5);

    // Get the langs not in the stage inventory
    for (int index = 0, numLangs = chosenLangs.size(); index < numLangs; index++)
    {
      Locale currentLang = (Locale)chosenLangs.elementAt(index);
      // vectIndexOf returns -1 when the locale is absent from the stage list, which marks it as
      // unsupported.
      if (OiixVectorOps.vectIndexOf(stageCompLangs, currentLang) == -1)
      {
        // Set them in alert message

        invalidLangs.addElement(currentLang);
        String currentLangName = OiixLanguage.getDisplayName(currentLang);
        // Falls back to the Locale's own display language when the installer has no name for this
        // locale.
        if (null == currentLangName)
          currentLangName = currentLang.getDisplayLanguage();
        buffer.append(currentLangName + " ");
      } // end if
    } // end for

    int numInvalidLangs = invalidLangs.size();
    if (numInvalidLangs > 0)
    {
      String alertStr = OiixResourceBundle.getString("S_LANGS_SELECTION_CONFLICT_WARNING");
      String[] alertStrPara = new String[] {buffer.toString()};
      // The space-separated names become the only argument to the conflict warning template.
      String message =
        MessageFormat.format(alertStr,alertStrPara);

      // An informational alert only: the method continues and trims the selection whatever the
      // user does with it.
      OiifmAlert.displayAlert(OiixResourceBundle.getString("S_INFORMATION"),
                              message,
                              40,
                              1,
                              10);

      // drop the conflicting languages from the selection
      for (int invalidLangIndex=0;invalidLangIndex<numInvalidLangs;invalidLangIndex++)
      {
          Locale currInvalidLang = (Locale)invalidLangs.elementAt(invalidLangIndex);
          chosenLangs.removeElement(currInvalidLang);
      }
      
      String[] newSelection = OiixLanguage.getStringArray(chosenLangs);

      try{
            // Writing back the reduced list means later pages see only languages the stage can
            // provide.
            langsVar.setValue(new OiisAdvisedValue(newSelection, false), true);
      }catch (OiisVarSettingException ex)
      {
        // A failed set is only printed, so the variable keeps the original, conflicting selection.
        ex.printStackTrace();
      }

    } //end if (numInvalidLangs > 0)

  }   // end checkForLanguageConflicts

  /**
   * Returns true when the chosen top-level component cannot be honoured. The first lookup finds an
   * installed, compatible entry in the same home; if its ID differs from the selection, the result
   * is true. The second lookup checks whether the installed entry carries a patch entry. If it
   * does, the patch's host component is looked up in the stage inventory, and the result is true
   * if that entry is missing or its component type is not 2.
   */
  private boolean checkForDowngrade()
          throws OiifbCancelException 
  {
    boolean downgrade = false;

    OiisVariable tlcVar = m_varOwner.getVariable(OiicSessionContext.TOPLEVEL_COMPONENT_ID);
    OiiiCompInstallID topLevelComp = (OiiiCompInstallID)tlcVar.getValue();
    OiicPullSession sess = (OiicInstallSession)m_varOwner.getSession();

    // check install inventory to see if the top level comp has a higher version in the
    // inventory. If so, can't honor it
    OiiiAreaInventory invInventory = sess.getInstallAreaControl().getInstallInventory();
    // The same flag governs the first inventory lookup, the ID comparison and the stage lookup, so
    // build-number differences are treated the same way in each.
    boolean ignoreBuildNumber = OiixOraparam.canIgnoreBuildNumber();  

    OiiiCompInvEntry ie = invInventory.getCompatCompEntry(topLevelComp,
                                                          sess.getHomeIndex(topLevelComp),
                                                          OiixPlatform.getCurrentPlatform(),
                                                          ignoreBuildNumber);
    
    if (ie != null)
    {
      // Only an exact ID match, ignoring build numbers when the flag allows it, counts as no
      // downgrade; any other installed version fails.
      if(!ie.getCompInstallID().equals(topLevelComp, ignoreBuildNumber)) // equal can not be considered
        downgrade = true;
    }

    // Further check if there is a patch included and the main product is
    // not installed, then do not allow to proceed
    if (!downgrade)
    {
        ie = invInventory.getCompatCompEntry(topLevelComp,
                                             sess.getHomeIndex(topLevelComp),
                                             OiixPlatform.getCurrentPlatform());
      if (ie != null)
      {
        if (((OiiiInstallCompInvEntry)ie).getPatchInvEntry() != null) 
        {
            OiiiCompInstallID stgHostCompInstallID = 
                                ((OiiiInstallCompInvEntry)ie).getPatchInvEntry().getCompInstallID();
            OiiiStageInventory stgInventory = 
                                sess.getSourceAccess().getStageInventory();
            OiiiCompInvEntry ie2 = stgInventory.getCompatCompEntry(stgHostCompInstallID,
                                                                   0,
                                                                   OiixPlatform.getCurrentPlatform(),
                                                                   ignoreBuildNumber);
            if ( (ie2 == null) || (ie2.getCompInstallID().getCompType() != 2) )
               downgrade = true;
        }
      }
    }

    // ie is non-null whenever downgrade is true, because both branches set the flag only after a
    // non-null entry. That makes getName below reachable.
    if (downgrade)
    {
      // Display error message

      tlcVar.setAdvice(false);
      OiixResourceBundle.getString("S_ERROR");
      String message =
        MessageFormat.format(OiixResourceBundle.getString("S_TOP_LEVEL_DOWNGRADE"),new String[] {ie.getName()});
      // The suffix depends on whether the component is an Oracle-home or applTop component; any
      // other component gets the base message alone.
      if (topLevelComp.isOracleHomeComp())
        message += OiixResourceBundle.getString("S_TOP_LEVEL_DOWNGRADE_OH");
      else if (topLevelComp.isAppltopComponent())
        message += OiixResourceBundle.getString("S_TOP_LEVEL_DOWNGRADE_APPLTOP");
      OiifmAlert.displayError(message);

      // With no user to react, the run is cancelled. Interactively, the method returns true so
      // that validate fails and the page stays open.
      if (OiicPullSession.isSilentMode() || sess.isSuppressedSource())
        throw new OiifbCancelException("", true); // just cancel out if in silent mode
    }

    return downgrade;
  }   //end of checkForDowngrade

  public void dispose()
  {
    // Put dispose methods here which should be called in instance context when the
    // dialog is disposed , if any

    super.dispose();
  }   //end of dispose

  /**
   * Returns false to keep the wizard on this page. Each step after the applTop stage check runs
   * only while result is still true, so a failed language setup also skips the conflict and
   * downgrade checks.
   */
  public boolean validate()
          throws OiifbCancelException, OiifbEndIterateException
  {
    boolean result = true;

    OiicPullSession sess = (OiicInstallSession)m_varOwner.getSession();
    OiisVariable tlcVar = m_varOwner.getVariable(OiicSessionContext.TOPLEVEL_COMPONENT_ID);
    OiiiCompInstallID topLevelComp = (OiiiCompInstallID)tlcVar.getValue();
    // An applTop component selected from a stage that is not an applTop stage ends the iteration
    // in silent mode; otherwise an alert is shown and validation fails.
    if (!OiixOraparam.isApplTopStage() && topLevelComp.isAppltopComponent())
    {
      String msgText = OiixResourceBundle.getString("S_INVALID_STAGE_APPLTOP_COMP");
      String args[] =
      {
        topLevelComp.getName()
      };
      String message = MessageFormat.format(msgText, args);
      if (OiicPullSession.isSilentMode())
        throw new OiifbEndIterateException(message);
      OiifmAlert.displayAlert(OiixResourceBundle.getString("S_ERROR"), message, 40, 1, 20);
      return false; // error, should exit
    }

    OiiiCompInstallID id = topLevelComp;
    OiisVariable newLangsVar = null;
    try
    {
      newLangsVar = m_varOwner.getVariable(OiicSessionContext.SELECTED_LANGUAGES);
      String[] defSelLangs = sess.getDefaultLanguageSelection(id);
      // Defaults are applied only when the variable carries no advice, so an advised language
      // choice survives.
      if (!newLangsVar.getAdvice())
      {
        newLangsVar.setValue(new OiisAdvisedValue(defSelLangs, false), true);
      }
    }
    catch (Exception ex)
    {
      // Any failure while getting or setting the languages ends the iteration in silent mode;
      // interactively, result becomes false and the later checks are skipped.
      if (OiicPullSession.isSilentMode())
        throw new OiifbEndIterateException(ex.getMessage());
      result = false;
    }


    // applTop components are not checked for language conflicts
    if (result && id.getCompType() != 4)
    {
      // A ClassCastException from the checks, for instance a language value that is not a
      // String[], is ignored, and the selection is left as it was.
      try
      {
        checkForLanguageConflicts(id, newLangsVar);
      }
      catch (ClassCastException cce)
      {}
    } // end if
    
    // check for downgrade here
    if (result)
      result = !checkForDowngrade();
    return result;
  }   //end of validate

  public void setCompInstallID (OiiiCompInstallID cid)
  {
    m_cid = cid;
  }
  
  public OiixHelpDetails getHelpDetails()
  {
    // Help is built for whatever component setCompInstallID last stored, which may be null.
    OiixHelpDetails details = new OiixHelpDetails(getVarOwner(),
                                                  m_cid, 
                                                  "CompTopLevelHelp",
                                                  "OiicTopLevelSelWCDE");
    return details;
  }
  
  public void onView(Vector frames)
  {
    OiicInstallSession session = (OiicInstallSession)getVarOwner().getSession();
    // A null or empty frame list leaves the inventory-changed flag untouched.
    if (frames != null && frames.size() > 0) 
      session.setInvChanged(true);
  } // end onView

} //end of OiifwTopLevelSelWCDE
