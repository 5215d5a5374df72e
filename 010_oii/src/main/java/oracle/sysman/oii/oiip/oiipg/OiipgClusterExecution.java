package oracle.sysman.oii.oiip.oiipg;

import oracle.sysman.oii.oiic.OiicInstallTimeSession;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiip.osd.unix.OiipuUnixClusterExecution;
import oracle.sysman.oii.oiip.osd.win32.OiipwWindowsClusterExecution;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * Executes actions that are cluster specific.
 *
 */
public abstract class OiipgClusterExecution
{
  // keep a reference with the inst session
  protected OiicInstallTimeSession m_instSession;

  protected OiifrProgressActionListener m_list;

  /**
   * can't instantiate
   */
  public OiipgClusterExecution()
  {
  }

  /**
   * subclass will do the cluster specific execution
   */
  public abstract void executeClusterActions(String saNodeList[]);

  /**
   * Factory method to get the right object, depending upon the platform.
   */
  public static OiipgClusterExecution getClusterExecutionObj(OiicInstallTimeSession instSession, OiifrProgressActionListener list)
  {
    // get the current platform id
    int iPlatGroup = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());

    OiipgClusterExecution oiClObj = null;
    // The platform groups -3 and -1 select the Windows and Unix implementations; any other group
    // yields null, so callers have to handle a null result.
    switch (iPlatGroup)
    {
      // Windows platform group
      case -3:
		oiClObj = new OiipwWindowsClusterExecution(instSession,list);
        break;
      // Unix platform group
      case -1:
		oiClObj = new OiipuUnixClusterExecution(instSession,list);
        break;
      default                                      :
        oiClObj = null;
    }

    return oiClObj;
  }
}
