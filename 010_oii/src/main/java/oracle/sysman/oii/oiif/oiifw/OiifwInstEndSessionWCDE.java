/*
 * Backs the end-of-session page: the constructor binds the page's ShowEndSession value to
 * SHOW_ENDSESSION and fixes the panel class, and the getters pass the panel the post-actions
 * phase, readmes and tool names given at construction. The result texts are built from the pull
 * session reached through the variable owner, so the install and optional-tool outcomes are read
 * from that session each time the panel asks.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstPostActionsPhase;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The End of Installation page (page id 21): tells whether the session succeeded and offers the
 * readmes and the tools that may be run on exit.
 */
public class OiifwInstEndSessionWCDE extends OiifbWizChainDlgElem
{
  public static final String s_panelClass = "oracle.sysman.oii.oiif.oiifp.OiifpWizEndPanel";

  private OiicInstPostActionsPhase m_phase;
  private String[] m_readmeNames;
  private Vector m_toolNames;
  private boolean m_bALTools;

  /**
   * @param alTools true if the session had auto-launch configuration tools
   */
  public OiifwInstEndSessionWCDE(OiisVariableOwner vo, OiicInstPostActionsPhase phase,
                                 String[] readmeNames, Vector toolNames, boolean alTools)
  {
    super(vo);
    m_phase = phase;
    m_readmeNames = readmeNames;
    m_toolNames = toolNames;
    m_bALTools = alTools;
    m_dlgInOutElems.addElement(new OiisDlgInOutElem("ShowEndSession", OiicSessionContext.SHOW_ENDSESSION));
    setHelpKey("OiifwInstEndSessionWCDE");
    setWizPanelClassName(s_panelClass);
    m_wizardPageID = 21;
  }

  private OiicPullSession getPullSession()
  {
    return m_varOwner.getSession();
  }

  /**
   * The page is shown unless SHOW_END_SESSION_PAGE is false.
   */
  protected boolean canShowWCDE()
  {
    // A variable with no value (null) counts as show, so only an explicit false hides the page.
    Boolean show = (Boolean)m_varOwner.getVariable(OiicSessionContext.SHOW_ENDSESSION).getValue();
    return show == null || show.booleanValue();
  }

  public OiicInstPostActionsPhase getPostActionPhase()
  {
    return m_phase;
  }

  public String[] getReadmeNames()
  {
    return m_readmeNames;
  }

  public Vector getToolNames()
  {
    return m_toolNames;
  }

  public boolean hasALTools()
  {
    return m_bALTools;
  }

  public boolean isInstallSuccess()
  {
    return getPullSession().isSuccessfullInstallation();
  }

  public boolean isToolSuccess()
  {
    return getPullSession().isSuccessfulOptionalTools();
  }

  private String getSessionKind(boolean cap)
  {
    // Clone mode changes the session word used in both the title and the result message; cap picks
    // the capitalised form, which the title uses.
    if (getPullSession().isCloneMode())
      return OiixResourceBundle.getString(cap ? "S_CLONING_CAP" : "S_CLONING");
    return OiixResourceBundle.getString(cap ? "S_INSTALLATION_CAP" : "S_INSTALLATION");
  }

  /**
   * @return for instance "The installation of A, B was successful."
   */
  public String getSessionResultMessage()
  {
    OiicPullSession session = getPullSession();
    OiiiCompInstallID[] ids = session.getSelTopLevelCompIDs();
    StringBuffer names = new StringBuffer();
    // The null test on ids sits in the loop condition, so a null array gives an empty name list.
    // Null entries are skipped, and a separator is added only after the first name: IDs A, null, B
    // give "A, B".
    for (int i = 0; ids != null && i < ids.length; i++)
    {
      if (ids[i] == null)
        continue;
      if (names.length() > 0)
        names.append(", ");
      names.append(session.getStgCompDisplayName(ids[i]));
    }

    String key;
    // Install failure is checked first, so the tool outcome matters only after a successful
    // install; a failed install with failed tools reports only the failure.
    if (!isInstallSuccess())
      key = "S_SESSION_FAILURE";
    else if (!isToolSuccess())
      key = "S_SESSION_SUCCESS_MINUS_OPTTOOLS";
    else
      key = "S_SESSION_SUCCESS";
    // The message takes two arguments: the lowercase session word and the joined component names.
    return OiixResourceBundle.getString(key, new String[] { getSessionKind(false), names.toString() });
  }

  public String getDisplayName()
  {
    return OiixResourceBundle.getString("S_END_SESSION", new String[] { getSessionKind(true) });
  }

  public int getNext()
  {
    // There is no following element index for this page.
    return -1;
  }
}
