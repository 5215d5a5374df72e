/*
 * Checks the cluster-related startup arguments before the installer proceeds. It logs the detected
 * cluster node list. It reconciles the `oracle.installer.formCluster` system property with the
 * detected cluster and the clusterware info. On a non-cluster host, it rejects the remote shell
 * and copy properties. Each error is shown in an alert: a response of 1 clears the offending
 * properties and continues, and any other response ends the wizard iteration. The result is 1 when
 * going back, or when the user accepts a missing clusterware product; otherwise it is 0.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgDetectCluster;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifwValidateClusterArgsWCCE implements OiifbWizOperation
{
  private final static boolean s_debug = false;
  /**
   * Used only to reach the install session's stage inventory when checking for the clusterware
   * product.
   */
  private OiisVariableOwner m_vo;

  /**
   * Constructor.
   */
  public OiifwValidateClusterArgsWCCE(OiisVariableOwner vo, int nextInd)
  {
    m_vo = vo;
  }

  public void initialize()
  {
    // Nothing to do here
  }

  /**
   * Execute this utility.
   *
   * @param goBack If true, then this page was navigated to from the page
   *                  immediately following this page.
   */
  public int doOperation(boolean goBack)
  throws OiifbEndIterateException
  {
// A break out of this block skips every remaining check and lands on the final return 0, so
// accepting one error also bypasses the checks after it.
FAIL:
        {
          // Nothing to validate when going back
          if (goBack)
            return 1;

          OiipgDetectCluster detClus = OiipgDetectCluster.getDetectCluster();
          boolean isCluster = detClus.isCluster();
          // Later code treats only the exact strings "true" and "false" as meaningful; any other
          // value skips both the clusterware branch and the remote shell check.
          String formCrs = System.getProperty("oracle.installer.formCluster");
          String[] oiCRSInfo = OiixOraparam.getClusterwareInfo();

          // Displaying nodelist info in the install log
          if (isCluster)
          {
              String[] nodes = detClus.getNodeNames();
              String nodelist = null;
              String reportText = null;

              // With no node names, nodelist stays null, and MessageFormat prints it as the text
              // "null" in the log line.
              if ((nodes != null) && (nodes.length > 0))
              {
                  nodelist = OiixFunctionOps.implodeList(nodes, ",");
              }

              Object[] args = {nodelist};

              // A two-element clusterware info selects the olsnodes log template; any other shape,
              // including null, selects the lsnodes one.
              if ((oiCRSInfo != null) && (oiCRSInfo.length == 2))
              {
                  reportText = MessageFormat.format(OiixResourceBundle.getString("S_OLSNODES_OUTPUT_LOG"), args);
              }
              else
              {
                  reportText = MessageFormat.format(OiixResourceBundle.getString("S_LSNODES_OUTPUT_LOG"), args);
              }

              OiiolTextLogger.appendText(reportText, OiiolTextLogger.LOG_BASIC);
          }

          if (formCrs != null && formCrs.equals("true"))
          {
              // Asking to form a cluster where clusterware info with two entries is already
              // present on a cluster is reported as an error.
              if (isCluster && oiCRSInfo != null && oiCRSInfo.length == 2)
              {
                  String errorText = OiixResourceBundle.getString("S_CRS_INSTALLED_ERROR");

                  int userResp = OiifmAlert.displayAlert(OiixResourceBundle.getString("S_ERROR"),
                                                         errorText,
                                                         30,
                                                         5,
                                                         2,
                                                         20);

                  // Removing the property makes later reads of it see it as unset.
                  if (userResp == 1)
                  {
                      System.getProperties().remove("oracle.installer.formCluster");

                      // The user wants to proceed to the installer; continue execution.
                      break FAIL;
                  }
                  else
                  {
                      // User does not want to continue executing the installer
                      throw new OiifbEndIterateException(errorText);
                  }
              }
              else if (oiCRSInfo == null || oiCRSInfo.length == 0)
              {
                  String errorText = OiixResourceBundle.getString("S_NO_CLUSTERWARE_INFO_SPECIFIED");

                  int userResp = OiifmAlert.displayAlert(OiixResourceBundle.getString("S_ERROR"),
                                                         errorText,
                                                         30,
                                                         5,
                                                         2,
                                                         20);

                  if (userResp == 1)
                  {
                      System.getProperties().remove("oracle.installer.formCluster");

                      // The user wants to proceed to the installer; continue execution.
                      break FAIL;
                  }
                  else
                  {
                      // User does not want to continue executing the installer
                      throw new OiifbEndIterateException(errorText);
                  }
              }
              // If CRS install exists, convert it to a comp id and
              // check to see if CRS product is in the stage inventory. If
              // not, throw an error message stating that there is no
              // CRS installation.
              else
              {
                  Vector platforms = OiixPlatform.getCurrentPlatformVector();
                  // The first info entry becomes the component GUID and the second its version;
                  // the other constructor arguments are fixed.
                  String guid = oiCRSInfo[0];
                  String verStr = oiCRSInfo[1];

                  OiiiVersion version = new OiiiVersion(verStr);
                  OiiiVersion fullVersion = new OiiiVersion("0.0.0.0.0");

                  OiiiCompInstallID crsCompInstId = new OiiiCompInstallID(guid,
                                                                          version,
                                                                          platforms,
                                                                          fullVersion,
                                                                          1,
                                                                          1,
                                                                          0);

                  OiiiStageInventory siOut = ((OiicInstallSession)m_vo.getSession()).getSourceAccess().getStageInventory();

                  // Is product on product list to be installed?
                  if (siOut != null)
                  {
                    if (siOut.getStageCompInvEntry(crsCompInstId) == null)
                    {
                        String errorText = OiixResourceBundle.getString("S_NO_CRS_PRODUCT_TO_INSTALL");

                        int userResp = OiifmAlert.displayAlert(OiixResourceBundle.getString("S_ERROR"),
                                                               errorText,
                                                               30,
                                                               1,
                                                               2,
                                                               20);

                        // Unlike the other alerts, accepting here returns 1 directly instead of
                        // breaking out of the block.
                        if (userResp == 1)
                        {
                            return 1;
                        }
                        else
                        {
                            // User does not want to continue executing the installer
                            throw new OiifbEndIterateException(errorText);
                        }
                    }
                  }
              }
          }

          // Runs only when no cluster was detected and forming one was not requested. A
          // formCluster value of "true" never reaches this check.
          if (!isCluster && (formCrs == null || formCrs.equals("false")))
          {
              String remoteShell = System.getProperty("oracle.srvm.remoteShell");
              String remoteCopy = System.getProperty("oracle.srvm.remoteCopy");

              // Either property alone triggers the error.
              if (remoteShell != null || remoteCopy != null)
              {
                  String errorText = OiixResourceBundle.getString("S_SSH_SCP_ARGS_ERROR");

                  int userResp = OiifmAlert.displayAlert(OiixResourceBundle.getString("S_ERROR"),
                                                         errorText,
                                                         30,
                                                         5,
                                                         2,
                                                         20);

                  if (userResp == 1)
                  {
                      // Both properties are removed together, even if only one was set.
                      Hashtable eip = System.getProperties();

                      eip.remove("oracle.srvm.remoteShell");
                      eip.remove("oracle.srvm.remoteCopy");

                      // The user wants to proceed to the installer; continue execution.
                      break FAIL;
                  }
                  else
                  {
                      // User does not want to continue executing the installer
                      throw new OiifbEndIterateException(errorText);
                  }
              }
          }

        }
    // Reached when all checks pass or after any break out of the block.
    return 0;
  }   //end of doOperation

  public void dispose()
  {
  }   //end of dispose
}
