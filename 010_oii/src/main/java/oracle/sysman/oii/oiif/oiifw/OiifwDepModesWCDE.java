/*
 * Wizard dialog element for choosing the install type, built on the language selection element,
 * with install type id and top-level install type ids added as dialog in/out variables. initialize
 * first runs the base initialization. It then records the currently selected top-level component
 * and the source location, and calls updateDepMode to fill the install type variables from the
 * component's dependency modes. Components of type 4 or 2 are forced to Custom. Other components
 * take the dependency mode that matches the displayed install type label, or a default when none
 * matches and the value is not already advised. logDialog writes the chosen mode's descriptive
 * name to the text log, but only for components of type 1.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.text.MessageFormat;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisDepMode;
import oracle.sysman.oii.oiis.OiisDeps;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixHelpDetails;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifwDepModesWCDE extends OiifwLangsSelWCDE
{

  private static final boolean s_debug         = false ;
  private static final int     s_debugCategory = 1024;

  private OiicPullSession m_pullSession ;

  private OiiiInstallInventory m_installInv ;

  private OiiiCompInstallID    m_comp ;

  private String     m_sSourceLoc ;

  private int m_nextInd ;

  public static final String s_panelClass =
    "oracle.sysman.oii.oiif.oiifp.OiifpDepModesPanel";

  /**
   * next is returned by getNext; the pull session is taken from the variable owner once, here, and
   * cleared in dispose.
   */
  public OiifwDepModesWCDE(OiisVariableOwner varOwner, int next)
  {
    super(varOwner);
    OiisDlgInOutElem inOut ;
    inOut =
       new OiisDlgInOutElem("InstallType", OiicSessionContext.INSTALL_TYPE_ID);
    m_dlgInOutElems.addElement(inOut);
    inOut = new OiisDlgInOutElem("TopLevelInstallType", OiicSessionContext.
        INSTALL_TYPE_IDS);
    m_dlgInOutElems.addElement(inOut);
    m_pullSession = varOwner.getSession();
    setWizPanelClassName(s_panelClass);
    setHelpKey("OiicDepModesWCDE");
    m_sSourceLoc = "";
    m_nextInd = next;
  }



  public int getNext()
  {
    return m_nextInd ;
  }

  public void initialize() throws OiifbEndIterateException
  {
    super.initialize() ;

    OiicSessionContext sessionContext =
        m_pullSession.getSessionContext() ;

    OiiiCompInstallID topLevelComp = m_pullSession.getSelTopLevelCompID();
    // check if the selected top level comp has changed
    if ( m_comp == null || !m_comp.equals(topLevelComp) )
    {
      m_comp = topLevelComp ;
    }

    // check if the source location has changed

    OiisVariable sourceVar =
      sessionContext.getVariable( OiicSessionContext.FROM_LOCATION ) ;

    String sTempSourceLoc  = (String)sourceVar.getValue();

    // m_sSourceLoc starts as "" in the constructor, so the first comparison is never made on a
    // null field.
    if ( !m_sSourceLoc.equals(sTempSourceLoc) )
    {
      m_sSourceLoc = sTempSourceLoc ;
    }

    // Runs on every initialize, so returning to this page recomputes the install type for the
    // current component.
    updateDepMode() ;

  }

  private void updateDepMode()
  {
    OiisVariable varInstType =
      m_varOwner.getVariable(OiicSessionContext.INSTALL_TYPE_ID) ;

    OiisVariable varInstTypes =
      m_varOwner.getVariable(OiicSessionContext.INSTALL_TYPE_IDS) ;

    // get the label variable for install type to display in the wizard
    OiisVariable varInstTypeLabel =
      m_varOwner.getVariable(OiicSessionContext.INSTALL_TYPE) ;

    // for component types 4 and 2 the install type is always "Custom"
    if ( m_comp.getCompType() == 4
        ||  m_comp.getCompType() == 2 )
    {
      try
      {
        String sValue = "Custom" ;

        varInstType.setValue( sValue, false  ) ;

        String[] sValues= new String[1];

        sValues[0]=sValue;
        varInstTypes.setValue(sValues, false  ) ;

      }
      catch(java.lang.Exception e)
      {
      }

      // Both variables are marked advised even if setting a value failed, since the catch above
      // swallows every exception.
      varInstType.setAdvice(true);
      varInstTypes.setAdvice(true);

      return  ;
    }

    String selectedDepMode = null ;
    try
    {
      // Binds the label variable to the current component; a failure here is ignored, and the
      // label's value is still used below.
      varInstTypeLabel.setVariable( m_comp ) ;
    }
    catch(java.lang.Exception e)
    {
    }

    // Deps come from the staging area entry first, and the installed component's dependency info
    // is the fallback when the stage entry has none.
    OiisDeps deps =
        m_pullSession.getSourceAccess().getStageInventory().getStageCompInvEntry( m_comp ).getDeps() ;
    if ( deps == null )
    {
      deps = m_pullSession.getCompInstall( m_comp ).getDepInfo().getDeps() ;
    }

    Vector options = deps.getDepModes() ;


    // select an existing dep mode, only if it is not advised
    selectedDepMode = getDepModeValue( options,
              varInstTypeLabel.getValue() ) ;
    // Stays false unless a default is picked; a matched mode takes the label's advice instead.
    boolean advice = false ;

    // An install type already marked advised is left as it is, so it keeps priority over the
    // lookup result.
    if ( !varInstType.getAdvice() )
    {
      // test if none of the dep modes are selected, then
      // check if only one dep mode exists and select it if found

      if ( selectedDepMode == null )
      {
        // Example: no modes gives "Custom" as advised; one mode gives its internal name as
        // advised; two or more unmatched modes leave selectedDepMode null, and null is then
        // written to both variables.
        if ( options.isEmpty() )
        {
          selectedDepMode = "Custom" ;
          advice = true ;
        }
        else if ( options.size() == 1 )
        {
          // select the first dep mode
          selectedDepMode =
             ((OiisDepMode)options.elementAt(0)).getInternalName() ;
          advice = true ;
        }
      }
      else
      {
        advice = varInstTypeLabel.getAdvice() ;

      }

      try
      {
        // The single id and the one-element id array receive the same value and the same advice.
        varInstType.setValue(selectedDepMode, false ) ;
        varInstType.setAdvice(advice);
        String sInstTypes[] = new String[1];
        sInstTypes[0] = selectedDepMode ;
        varInstTypes.setValue(sInstTypes, false);
        varInstTypes.setAdvice(advice);
      }
      catch ( OiisVarSettingException setExcep )
      {
      }
      catch ( OiifbCancelException cancelExcep )
      {
      }

    }
  }

  /**
   * Compares a single String value, ignoring case, with each mode's name, name id or internal
   * name, and returns the first match's internal name; a non-String value or an empty mode list
   * gives null.
   */
  private String getDepModeValue(Vector options, Object values)
  {
    Object internalName = null ;
    if ( values instanceof String )
    {
      // single install type
      String tempInstallType = (String)values;
      int count = options.size() ;

      if ( count > 0 )
      {
        // loop through the dependent modes to find the dependent mode which
        // matches the current install type selected
        for ( int i = 0; i < count; i++ )
        {
          OiisDepMode depMode =
              (OiisDepMode)options.elementAt(i);

          if ( tempInstallType.equalsIgnoreCase( depMode.getName()) ||
              tempInstallType.equalsIgnoreCase( depMode.getNameID() ) ||
              tempInstallType.equalsIgnoreCase( depMode.getInternalName() ) )
          {
            return depMode.getInternalName() ;
          }
        }
      }
    }
    return null ;
  }

  public String getDisplayName()
  {
    return OiixResourceBundle.getString("S_INSTALL_TYPE");
  }

  protected void setDialogProperties()
  {
    super.setDialogProperties();

  }

  /**
   * Help is built for the top-level component selected now, which can differ from m_comp until
   * initialize runs again.
   */
  public OiixHelpDetails getHelpDetails()
  {
    OiixHelpDetails helpDetails = null;
    OiiiCompInstallID compInstID = m_pullSession.getSelTopLevelCompID();
    helpDetails =
      new OiixHelpDetails(m_varOwner, compInstID, "CompInstallTypeHelp", "OiicDepModesWCDE" );
    return helpDetails;
  }

  protected void logDialog()
  {
    super.logDialog();

    // Only type 1 components log their install type; every other type returns after the base
    // logging.
    if (m_comp.getCompType() != 1) return;


    String sLogMsgFormat = OiixResourceBundle.getString("S_LOG_SELECTED_INSTALL_TYPE");
    String[] sArgs = new String[1];
    String sDepModeIntName;
    sDepModeIntName = (String)m_varOwner.getVariable(OiicSessionContext.INSTALL_TYPE_ID).getLogValue();

    // Get the descriptive version of the depmode for sDepModeIntName
    OiicPullSession pullSession = (OiicPullSession) m_pullSession;
    // Without an installed component entry there is no mode list to name, so nothing is logged.
    if (pullSession.getCompInstall(m_comp) == null) return;
    Vector vDepModes
    = pullSession.getCompInstall(m_comp).getDepInfo().getDeps().getDepModes();

    // Maps the logged internal name back to its descriptive name with an exact, case-sensitive
    // equals, unlike getDepModeValue.
    for (int i = 0; i < vDepModes.size(); i++)
    {
      OiisDepMode oDepMode = (OiisDepMode)vDepModes.elementAt(i);
      if (oDepMode.getInternalName().equals(sDepModeIntName))
      {
        sArgs[0]=oDepMode.getName();
        break;
      }
    }

    // With no match, the literal text "null" is logged instead of an empty argument.
    if (sArgs[0]== null ) sArgs[0] = "null";
    OiiolTextLogger.appendText(MessageFormat.format(sLogMsgFormat,sArgs));

    return;
  }

  /**
   * Drops the session references before the base dispose, so the element cannot be reused after
   * this call.
   */
  public void dispose()
  {
    if ( m_comp != null )
    {
      m_comp = null ;
    }

    m_installInv = null ;
    m_pullSession = null ;
    super.dispose() ;
  }
}
