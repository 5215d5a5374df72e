/*
 * The checks run in initialize, which records only the first failure; doOperation then turns that
 * recorded message into the navigation result, so initialize must run before doOperation on each
 * pass. The checks go in a fixed order (source, home path, home as an existing file, blank home
 * name, home name characters), and the first match stops the chain, so at most one alert is shown
 * per pass.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.io.File;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Checks the values given on the File Locations page: a source location, an absolute Oracle
 * home path that is not a file, and an Oracle home name of at most 128 letters, digits and
 * underscores. A bad value is shown in an alert and leads back to the page (in silent mode it
 * ends the session).
 */
public class OiifwValidateHomeVarsWCCE implements OiifbCondWizOperation
{
  private OiisVariableOwner m_vo;
  private int m_nextInd;
  /**
   * Null means the last initialize found no problem; otherwise it holds the message of the first
   * failed check.
   */
  private String m_errmsg = null;

  public OiifwValidateHomeVarsWCCE(OiisVariableOwner vo, int nextInd)
  {
    m_vo = vo;
    m_nextInd = nextInd;
  }

  public void initialize()
  {
    m_errmsg = null;
    String homeLabel = OiixResourceBundle.getString("S_ORACLE_HOME");

    OiisVariable from = m_vo.getVariable(OiicSessionContext.FROM_LOCATION);
    OiisVariable home = m_vo.getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME);
    OiisVariable name = m_vo.getVariable(OiicSessionContext.ORACLE_HOME_NAME_VAR_NAME);
    OiisVariable bad = null;

    // A blank source is accepted in clone mode, and a variable that is absent skips every check on
    // it.
    if (from != null && isBlank((String)from.getValue()) && !m_vo.getSession().isCloneMode())
    {
      m_errmsg = OiixResourceBundle.getString("S_ERROR_EMPTY_FROMLOC");
      bad = from;
    }
    else if (home != null && (isBlank((String)home.getValue())
                              || !new File(((String)home.getValue()).trim()).isAbsolute()))
    {
      // A home that is blank or relative, such as "oracle/home", fails here, before the file check
      // runs.
      m_errmsg = OiixResourceBundle.getString("S_PATH_INVALID");
      bad = home;
    }
    else if (home != null && new File(((String)home.getValue()).trim()).isFile())
    {
      m_errmsg = OiixResourceBundle.getString("S_ERR_FILENAME_SPECIFIED",
                                              new String[] { (String)home.getValue() });
      bad = home;
    }
    else if (name != null && isBlank((String)name.getValue()))
    {
      m_errmsg = OiixResourceBundle.getString("S_ERR_NO_HOME_NAME", new String[] { homeLabel });
      bad = name;
    }
    else if (name != null && !isValidHomeName(((String)name.getValue()).trim()))
    {
      m_errmsg = OiixResourceBundle.getString("S_ERR_BAD_HOME_NAME", new String[] { homeLabel });
      bad = name;
    }

    // Each failing branch sets both the message and bad, so bad is never null here.
    if (m_errmsg != null)
    {
      OiifmAlert.displayError(m_errmsg);
      // the page asks for the value again
      bad.setAdvice(false);
    }
  }

  private static boolean isBlank(String s)
  {
    return s == null || s.trim().length() == 0;
  }

  static boolean isValidHomeName(String name)
  {
    // For example "ora_home1" passes, "ora-home" fails on the '-', and a 129-character name fails
    // on length. Character.isLetterOrDigit also accepts non-ASCII letters and digits.
    if (name.length() > 128)
      return false;
    for (int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      if (!(Character.isLetterOrDigit(c) || c == '_'))
        return false;
    }
    return true;
  }

  public int doOperation(boolean back) throws OiifbEndIterateException
  {
    // Going back is never checked and always returns 1.
    if (back)
      return 1;
    if (m_errmsg != null)
    {
      // In interactive mode a recorded error returns 1, which leads back to the page. In silent
      // mode there is no page to return to, so the session ends with the message.
      if (OiicPullSession.isSilentMode())
        throw new OiifbEndIterateException(m_errmsg);
      return 1;
    }
    return 0;
  }

  public void dispose()
  {
  }

  public int getNext()
  {
    return m_nextInd;
  }

  public String getName()
  {
    // The operation is named by its class name.
    return getClass().getName();
  }
}
