package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.IOException;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiii.OiiiDiskNotFoundException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Wizard operation that resolves the source location, points it at products.jar on a valid disk,
 * and sets up the session's access objects. Errors are recorded in initialize and acted on in
 * doOperation.
 */
class OiicInstAccessSetupWCCE
  implements OiifbWizOperation
{
  private OiisVariableOwner m_vo;
  private boolean m_errorOcc = false;
  private String m_errmsg;
  private int m_nextInd;

  public OiicInstAccessSetupWCCE(OiisVariableOwner vo, int nextInd)
  {
    m_vo = vo;
    m_nextInd = nextInd;
  }

  public void dispose()
  {
  }

  public void initialize()
  {
    OiiolTextLogger.appendText(OiixResourceBundle.getString("S_TL_INSTACCESSSETUPWCCE_INITIALIZE"));
    m_errorOcc = false;
    try
    {
      // The session must be a pull session. Only an install session checks the disk, so for any
      // other session disk stays null and the source is left as resolved.
      OiicPullSession session = (OiicPullSession)m_vo.getSession();
      OiicInstallSession isession = null;
      if (session instanceof OiicInstallSession)
        isession = (OiicInstallSession)session;
      // Resolved first, so the comparison below works on a full path rather than a relative one.
      updateFromLocation();
      OiisVariable v = m_vo.getVariable(OiicSessionContext.FROM_LOCATION_CD_LABEL);
      if (v != null && v.getValue() != null)
      {
        String disk = null;
        if (isession != null)
          disk = isession.ensureValidDisk((String)v.getValue(), 1);
        if (disk != null)
        {
          // disk is joined without a separator, so it must already end in one.
          String sp = OiixPathOps.getNativeForm(disk + "products.jar");
          OiisVariable fromLoc = m_vo.getVariable(OiicSessionContext.FROM_LOCATION);
          // Only if this new source will be different should we update the variable
          // Remember, FROM_LOCATION CAN be URL-like syntax
          if(!OiixPathOps.getNativeForm((String)fromLoc.getValue()).equals(sp) )
          {
            fromLoc.setValue(sp);
            m_vo.addVariable(fromLoc);
          }
        }
      }
      session.setupAccessObjects();
    }
    catch (Exception e)
    {
      // These three exception types carry a message that is shown as is. Any other exception gets
      // a generic message, and its stack trace goes to stderr.
      if (e instanceof IOException
        || e instanceof OiitTargetLockNotAvailableException || e instanceof OiiiDiskNotFoundException)
        m_errmsg = e.getMessage();
      else
      {
        e.printStackTrace(System.err);
        m_errmsg = OiixResourceBundle.getString("S_ERROR_IN_FROM_TO");
      }
      OiifmAlert.displayError(m_errmsg);
      m_errorOcc = true;
      m_vo.getVariable(OiicSessionContext.FROM_LOCATION).setAdvice(false);
    }
  }

  /**
   * Going back returns 1 before any error is looked at. A recorded error ends the iteration in
   * silent mode or with a suppressed source, and otherwise returns 1.
   */
  public int doOperation(boolean back)
    throws OiifbEndIterateException
  {
    OiiolTextLogger.appendText(OiixResourceBundle.getString("S_TL_INSTACCESSSETUPWCCE_DOOPERATION"));
    OiicPullSession session = (OiicPullSession)m_vo.getSession();
    if (back)
    {
      return 1;
    }
    else if (m_errorOcc
      && (OiicPullSession.isSilentMode() || session.isSuppressedSource()))
    {
      throw new OiifbEndIterateException(m_errmsg);
    }
    else if (m_errorOcc)
    {
      return 1;
    }

    return 0;
  }
  
  public int getNext()
  {
    return m_nextInd;
  }

  /**
   * Tries to change the value of the From location to a full path.
   * If it doesn't work, don't do anything, operations in initialize
   * will pick up the errors.
   */
  private void updateFromLocation()
  {
    // No variable-substitution, since we assume the localconf value is OK.
    OiisVariable fromloc = m_vo.getVariable(OiicSessionContext.FROM_LOCATION);
    String p = (String)fromloc.getValue();
 
    // an http location is used without adaption
    if (OiixPathOps.isHttpLocation (p))
    {
      return;
    }
    File f = new File(p);
    if (f.exists())
    {
      // no need to canonicalize
      return;
    }

    // Now, try to resolve it relative to the installer's startup location
    p = System.getProperty("oracle.installer.startup_location"); // no variable substitution
    if (!p.endsWith(File.separator ))
    {
      p+= File.separator;
    }
    p = OiixPathOps.getNativeForm(OiixPathOps.getStandardForm(p));
    // Appends the original, unresolved value. For example, /opt/inst/ plus ../stage/products.jar
    // gives /opt/inst/../stage/products.jar, which is canonicalized below.
    p += fromloc.getValue();

    f = new File(p);
    if (!f.exists() || f.isDirectory())
    {
      // f must exist and it can't be a directory
      return;
    }

    try
    {
      p = OiixPathOps.getFileCanonicalPath( p);
      fromloc.setValue(p);
    }
    catch (OiisVarSettingException expObj) {}
   // Just bail out if we have an error here.
  	catch (OiifbCancelException cancelObj) {}
	  catch (java.io.IOException IOexpObj) {}

  }
}
