/*
 * Wizard dialog element for the components-to-install page, whose visibility is driven by the
 * SHOW_COMP_LOC session variable. canShowWCDE adjusts that variable and then defers to the base
 * class. The variable is cleared when no components have editable locations. For install types
 * other than Custom it is also cleared when every volume has the free space the dependency engine
 * requires. For Custom installs with editable components it is set to an advised true. getNext
 * ends the chain by always returning -1.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifwCompsToInstallWCDE extends OiifbWizChainDlgElem
{

  /**
   * These are indices into the pair of vectors from getRequiredSpace: slot 0 lists volume names
   * and slot 1 the matching required sizes as Long.
   */
  private static final int     DRIVE_NAME    = 0 ;
  private static final int     DRIVE_SPACE   = 1 ;

  /**
   * references to objects in session
   */
  private OiisVariableOwner          m_vo ;

  public static final String s_panelClass = "oracle.sysman.oii.oiif.oiifp.OiifpCompsToInstallPanel";

  public OiifwCompsToInstallWCDE(OiisVariableOwner varOwner )
  {
    super(varOwner );
    m_vo = varOwner;
    setHelpKey("OiifwCompsToInstallWCDE");
    setDisplayControlVariable(OiicSessionContext.SHOW_COMP_LOC);
    setWizPanelClassName(s_panelClass);
  }

  public void dispose()
  {
    m_vo = null;
    super.dispose() ;
  }

  /**
   * Get next dialog to display.
   * next chain dialog is at index -1. Nothing more beyond that.
   * @return always -1.
   */
  public int getNext()
  {
    return -1;
  }

  public boolean canShowWCDE()
  {
    // The session is cast to the install session type, whose dependency engine supplies both the
    // editable components and the space needs.
    OiicPullSession pullSession    = (OiicInstallSession)m_vo.getSession();
    OiisVariable    vShowCompLoc   = m_vo.getVariable( OiicSessionContext.SHOW_COMP_LOC );
    Vector vEditableComps = pullSession.getDepEngine().getEditableCompsToInstall();

    // No editable components means no locations to change, so the page is hidden; the branches
    // below may still set the value again.
    if ( vEditableComps.size() == 0 )
    {
        try
        {
            vShowCompLoc.setValue( Boolean.FALSE, false );
        }
        catch ( OiisVarSettingException settingException )
        {
        }
        catch ( OiifbCancelException cancelException )
        {
        }
    }
    String sInstType =
      (String)m_vo.getVariable(OiicSessionContext.INSTALL_TYPE_ID).getValue();

    // The comparison ignores case, so "custom" and "CUSTOM" also take the Custom branch.
    if ( !sInstType.equalsIgnoreCase("Custom") )
    {
        boolean bFitsAllVolumes = true;
        // see if the required space is less than what is free on all drives
        Vector[] vRequiredSpace =
            pullSession.getDepEngine().getRequiredSpace(true);
        OiipgFileSystem diskOps = new OiipgFileSystem() ;
        String sVolName;
        Long lRequiredSpace;
        int iListSize = vRequiredSpace[DRIVE_NAME].size();
        // Every volume is checked with no early exit, and one volume short of space keeps the flag
        // false; example: 500 required against 400 free on one volume leaves the page visible.
        for (int i = 0; i < iListSize; i++)
        {
            sVolName = (String) vRequiredSpace[DRIVE_NAME].elementAt(i);
            lRequiredSpace = (Long) vRequiredSpace[DRIVE_SPACE].elementAt(i);
            if ( lRequiredSpace.longValue() > diskOps.getVolumeFreeSpace(sVolName))
            {
                bFitsAllVolumes = false;
            }
        }

        if ( bFitsAllVolumes == true )
        {
            try
            {
              // Hidden when the default locations already fit on every volume.
              vShowCompLoc.setValue( Boolean.FALSE, false );
            }
            catch ( OiisVarSettingException settingException )
            {
            }
            catch ( OiifbCancelException cancelException )
            {
            }
        }
    }
    else
    {
        oracle.sysman.oii.oiic.OiicSessionContext ctx = m_vo.getSession().getSessionContext();
        if ( vEditableComps.size() != 0 )
        {
            try
            {
                // The true value is wrapped as advised, then setVariable(null) is called;
                // exceptions from either call are ignored.
                vShowCompLoc.setValue( new OiisAdvisedValue(Boolean.TRUE, false), false );
                vShowCompLoc.setVariable( null  );
            }
            catch ( OiisVarSettingException settingException )
            {
            }
            catch ( OiifbCancelException cancelException )
            {
            }
        }

    }

    // The base class makes the final decision, using SHOW_COMP_LOC, which the constructor set as
    // the display control variable.
    return super.canShowWCDE();
  }

  /**
   * Get the name to be used for displaying.
   */
  public String getDisplayName()
  {
    return OiixResourceBundle.getString("S_COMPS_TO_INSTALL");
  }

  protected void logDialog()
  {
    super.logDialog();
  }

}
