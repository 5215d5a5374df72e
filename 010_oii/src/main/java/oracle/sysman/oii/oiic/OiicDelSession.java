package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifd.OiifdRemoveDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmMainFrame;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;

/**
 * This class is used as the base class for all the Deinstall Session types.
 * It will contain all the data required to perform a Deinstall session.
 * <p>
 * 
 **/
public abstract class OiicDelSession
{
  private static final boolean s_debug = false;

  private static final int s_debugCategory = 4;

  
  /**
   * Neither field is set by this class's constructor. m_sessionContext has no setter here, so it
   * stays null unless a subclass or another class of this package assigns it.
   */
  OiicSessionPlan m_sessionPlan = null;
  OiicSessionContext m_sessionContext = null;
  OiifdRemoveDlg m_remDlg;
  
  public OiicDelSession(OiifdRemoveDlg rDlg)
  {
    m_remDlg = rDlg;
  }
  
  /**
   * abstract method to start the install session processing
   * @throws OiifbEndIterateException 
   */
  public abstract void startInstall() throws OiifbEndIterateException;
  
  /**
   * Get the session plan for this session
   *
   * @return session plan
   **/
  public OiicSessionPlan getSessionPlan()
  {
    return ((OiicSessionPlan)m_sessionPlan);
  }
  
  /**
   * Get the session context for this session
   *
   * @return session context
   **/
  public OiicSessionContext getSessionContext()
  {
    return (m_sessionContext);
  }
  
  /**
   * Sets the session plan for this session
   *
   * @param plan
   *      session plan object
   **/
  public void setSessionPlan(OiicSessionPlan plan)
  {
    m_sessionPlan = plan;
  }
  
  /**
   * This method is an accessor to Session called elsewhere in code to
   * determine if this Session is in Rollback Mode or not. The methods works
   * in both interactive and uninteractive mode. Should be overriden by
   * <B>uninteractive</B> Rollback sessions.
   *
   * @return always false
   */
  public boolean inRollbackMode()
  {
    // Always false here; only subclasses can report rollback mode.
    return (false);
  }
  
  /**
   * Returns the name of an installed component.
   *
   * @param compID
   *          Component object representing the component for which its name is
   *          needed.
   * @param homeIndex
   *          index of the home the component is installed in
   * @return The name of the component for which the input <CODE>compID</CODE>
   *         is passed in.
   */
  public String getInstCompName(OiiiCompInstallID compID, int homeIndex)
  {
    String compName = null;
    // Reads the global install inventory, not a session-specific one. The result is null when the
    // home has no entry for the id.
    OiiiInstallInventory instInv = OiiiInstallAreaControl
        .getInstallAreaControl().getInstallInventory();
    OiiiCompInvEntry ce = instInv.getInstallCompInvEntry(compID, homeIndex);
    if (ce != null)
      compName = ce.getName();
    return compName;
  }

  /**
   * Returns the name of an staged component.
   *
   * @param compID
   *          Component object representing the component for which its name is
   *          needed.
   * @return The name of the component for which the input <CODE>compID</CODE>
   *         is passed in.
   */
  public String getStgCompName(OiiiCompInstallID compID)
  {
    // Every id gets an empty string, never null.
    String compName = "";

    
    return compName;
  }

  /**
   * Returns the staged or installed name of an component.
   *
   * @param compID
   *          Component object representing the component for which its name is
   *          needed.
   * @return The name of the component for which the input <CODE>compID</CODE>
   *         is passed in.
   */
  public String getCompDisplayName(OiiiCompInstallID compID)
  {
    // Only the staged name is used, so this also returns an empty string unless getStgCompName is
    // overridden.
    return getStgCompName(compID);
  }

  
  /**
   * This method gets the wizard dialog for this Session
   *
   *@return Wizard Dialogue
   */

  public OiifwWizDialog getWizardDialog()
  {
    // Always null here; callers must handle the absence of a wizard dialog.
    return null;
  }

  /**
   * This session has no main frame of its own.
   */
  public OiifmMainFrame getMainFrame()
  {
    return null;
  }


  /**
   * This method sets the Remove Dialog for this session
   */
  public void setRemoveDialog(OiifdRemoveDlg remDlg)
  {
    m_remDlg = remDlg;
  }

}
