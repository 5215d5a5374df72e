package oracle.sysman.oii.oiif.oiifw;

import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstPostActionsPhase;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The Configuration Assistants page: runs the recommended and optional auto-launch tools of the
 * post-install phase through the interface manager.
 */
public class OiifwAutoConfigWCDE extends OiifbWizChainDlgElem
{
  private OiicInstPostActionsPhase m_phase;
  private Vector m_recToolNames;
  private Vector m_optToolNames;
  private boolean m_bShowAssistants;
  private OiicPullSession m_session;

  /**
   * @param showAssistants true to let the user start the tools, false to run them at once
   */
  public OiifwAutoConfigWCDE(OiicInstPostActionsPhase phase, Vector recToolNames, Vector optToolNames,
                             boolean showAssistants, OiicPullSession session)
  {
    // session must not be null; it is used before any field is set.
    super(session.getSessionContext());
    m_phase = phase;
    m_recToolNames = recToolNames;
    m_optToolNames = optToolNames;
    m_bShowAssistants = showAssistants;
    m_session = session;
    // The help key is the class name.
    setHelpKey("OiifwAutoConfigWCDE");
  }

  public int doOperation(boolean back) throws OiifbEndIterateException
  {
    // back is not passed on, so moving back also calls processConfigTools. Its return value is the
    // page's result.
    return OiicSessionInterfaceManager.getInterfaceManager().processConfigTools(this, m_bShowAssistants,
                                                     m_phase, m_recToolNames, m_optToolNames);
  }

  public OiicPullSession getInstallSession()
  {
    return m_session;
  }

  public String getDisplayName()
  {
    // The page title comes from the resource bundle.
    return OiixResourceBundle.getString("S_CONFIG_TOOLS");
  }
}
