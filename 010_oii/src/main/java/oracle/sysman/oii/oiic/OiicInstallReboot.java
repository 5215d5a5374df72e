/*
 * Records what should run after a Windows reboot. When reboot is called, it writes those commands
 * as RunOnce registry values, optionally relaunches the installer with its exit tools, runs OUICA
 * in install mode and asks Windows to restart. Launch choices are bit flags OR-ed into m_nLaunch,
 * and the pull session from setInstallSession supplies exit tools and the component name, so it
 * must be set before a reboot that passes the first check. In log-only mode commands are only
 * logged.
 */
package oracle.sysman.oii.oiic;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 *  Object that schedules and initiates reboot.
 *
 */
public class OiicInstallReboot
{
  public final static int NO_LAUNCH = 0x00000001;
  public final static int LAUNCH_OUI = 0x00000002;
  public final static int LAUNCH_APP = 0x00000004;

  private final static String RUNONCE_REG_MAINKEY = "HKEY_LOCAL_MACHINE";
  private final static String RUNONCE_REG_SUBKEY = "Software\\Microsoft\\Windows\\CurrentVersion\\RunOnce";
  private final static String RUNONCE_APPCOMMAND_DATAKEY = "OUIApp";
  private final static String RUNONCE_OUICOMMAND_DATAKEY = "OUICommand";
  private final static String RUNONCE_OUIEXITCONFIG_DATAKEY = "OUIExitConfig";
  private final static String EXIT_CONFIG_LOC = " -exit_config_loc ";
  private final static String EXITTOOLS_FILE = "../exittools.bat";
  private final static String COMMAND_PREFIX = "cmd /c START ";

  private String m_sOUICommandLineArgs;
  /**
   * Bit set of NO_LAUNCH, LAUNCH_OUI and LAUNCH_APP; reboot compares it with NO_LAUNCH exactly, so
   * a value of 1 means nothing to launch.
   */
  private int m_nLaunch; // 1 << 0 NO_LAUNCH
                         // 1 << 1 LAUNCH OUI
                         // 1 << 2 LAUNCH APP 
  private String m_sMessage; // message to be displayed on UI
                             // about why reboot is triggered.
  private Hashtable m_hCommands; // commands for launching application.
  /**
   * Static, so the suffix added to application key names keeps counting across all instances in
   * the process.
   */
  private static int m_nCount = 1;

  private OiicPullSession m_pullSession;

  public OiicInstallReboot(String sMsg, String sRegKeyName)
  {
    this(sMsg, null, sRegKeyName, NO_LAUNCH);
  }

  public OiicInstallReboot(String sMsg, String sCmd, String sRegKeyName, int nLaunch)
  {
    m_sMessage = sMsg;
    m_hCommands = new Hashtable();

    // Only a single LAUNCH_APP or LAUNCH_OUI goes through addRebootInformation; any other value,
    // including NO_LAUNCH or combined bits, is OR-ed in without storing a command.
    if (nLaunch == LAUNCH_APP || nLaunch == LAUNCH_OUI)
    {
      addRebootInformation(sCmd, sRegKeyName, nLaunch);
    }
    else
    {
      m_nLaunch |= nLaunch;
    }
  }
  
  void setInstallSession(OiicPullSession moduleInstSession)
  {
    m_pullSession = moduleInstSession;
  }

  /*
   * This may be called more than once to add additional info
   * pertaining to reboot.
   *
   */
  void addRebootInformation(String sCmd, String sRegKeyName, int nLaunch)
  {
    if (nLaunch == NO_LAUNCH)
    {
      return;
    }

    if (nLaunch == LAUNCH_OUI)
    {
      // can't have multiple OUI cmd lines.
      if ((m_nLaunch & LAUNCH_OUI) > 0)
      {
        OiiolTextLogger.appendText(OiixResourceBundle.getString(
            "S_REBOOT_OUILAUNCH_INFO_ALREADY_SET",
            new Object[]
            { sRegKeyName, sCmd }));
      }
      else
      {
        // sCmd may be null, e.g. when passed through the constructor
        m_sOUICommandLineArgs = (sCmd == null) ? "" : sCmd;
      }

      m_nLaunch |= nLaunch;
      return;
    }

    // Example: key name Setup gives Setup1 for the first app command and Setup2 for the next; sCmd
    // must not be null because Hashtable rejects null values.
    sRegKeyName += m_nCount++;

    m_hCommands.put(sRegKeyName, sCmd);
    m_nLaunch |= nLaunch;
  }

  public void reboot(boolean bConfirmOnUI, boolean bLogOnly) throws OiifbCancelException
  {
    // Returns without touching the session when only NO_LAUNCH is set and no UI confirmation is
    // asked for.
    if (m_nLaunch == NO_LAUNCH && !bConfirmOnUI)
    {
      return;
    }

    try
    {
      String sKey = null ;
      String sApp = null;
      
      boolean isExitToolsConfig = false;
      
      // exit tools to run after reboot
        Vector vExitTools = m_pullSession.getOnRebootExitTools();
      
      if (m_nLaunch != NO_LAUNCH)
      {
        if (!bLogOnly)
        {
          OiiolTextLogger.appendText(OiixResourceBundle.getString("S_REBOOT_COMMAND_LINE_LOG"));
        }
        else
        {
          OiiolTextLogger.appendText(OiixResourceBundle.getString("S_REBOOT_COMMAND_LINE_LOGONLY"));
        }
        
        // check to see if OUI needs to be launched
        if((m_nLaunch & LAUNCH_OUI) > 0)
        {
          // add oui path to command line args
          String sOUICmd =  System.getProperty("oracle.installer.exec_location") + " " + m_sOUICommandLineArgs + " ";
          
          // pass the exit tools to the relaunched OUI through a file
        if (vExitTools !=null && vExitTools.size() > 0)
        {
          String sTempFileName = null;
          try 
          {
              // filename to get read later
              sTempFileName = writeRebootExitTools(vExitTools);
              // The relaunched installer gets the file path through -exit_config_loc, and
              // isExitToolsConfig stops the same tools being registered again below; if writing
              // fails, the flag stays false so they fall back to separate registry values.
              sOUICmd += EXIT_CONFIG_LOC + "\"" + sTempFileName + "\"";
              isExitToolsConfig = true;
          }
          catch (Exception ioEx)
          {
              OiiolTextLogger.appendText (OiixResourceBundle.getString
                      ("S_REBOOT_LOG_MESSAGE_EXITTOOLS_ERROR",new Object[] {
                      sTempFileName,ioEx.getMessage()}));
          }
        }
          
          setRunOnceRegistryKey(RUNONCE_OUICOMMAND_DATAKEY,sOUICmd, bLogOnly);
        }

        // check to see if other apps need to be launched
        // there could be more
        if((m_nLaunch & LAUNCH_APP) > 0)
        {
          Enumeration enu = m_hCommands.keys();
          String sData = null;
          while (enu.hasMoreElements())
          {
            sKey = (String)enu.nextElement();
            sData =  (String)(m_hCommands.get(sKey));
            // Each stored command becomes its own value, e.g. key Setup1 gives OUIAppSetup1.
            setRunOnceRegistryKey(RUNONCE_APPCOMMAND_DATAKEY + sKey, sData, bLogOnly);
          }
        }
      }// end of if (m_nLaunch != NO_LAUNCH)      
      
      // Exit tools get one registry value each when OUI is not relaunched or the file could not be
      // written, named by the selected top-level component plus position, e.g. OUIExitConfigdb0
      // and OUIExitConfigdb1 for a component db.
      if (vExitTools !=null && vExitTools.size() > 0 && !isExitToolsConfig)
      {
     // write a line for each command and containing the name of the 
      // component
      String sRegKey = m_pullSession.getSelTopLevelCompID().getName();
      
      for (int nPos = 0, size = vExitTools.size(); nPos < size; nPos++)
      {
        sApp = (String)vExitTools.elementAt(nPos);
        setRunOnceRegistryKey(RUNONCE_OUIEXITCONFIG_DATAKEY + sRegKey + nPos,sApp, bLogOnly);
      }
      } // end of if
          
      
      // invoke OUICA
      if (m_pullSession != null && m_pullSession.isInstallMode())
      {
        ((OiicInstallSession) m_pullSession).runOuica(true);
      }

      // The restart is requested only when confirmed on the UI and not in log-only mode.
      if(bConfirmOnUI && !bLogOnly)
      {
        int nRetVal = OiipwWin32NativeCalls.rebootWindows();
        OiiolTextLogger.appendText("Reboot Windows returned :" + nRetVal);
      }
    }
    catch (Exception e)
    {
      // Any exception above is logged and rethrown as OiifbCancelException carrying the
      // S_REBOOT_FAILURE message.
      String errMsg = OiixResourceBundle.getString("S_REBOOT_FAILURE", new Object[]
      { e.getMessage() });
      OiiolTextLogger.appendText(errMsg);
      throw new OiifbCancelException(errMsg, true);
    }
  }

  /**
   * Logs the data every time and, unless logOnly, writes it under HKEY_LOCAL_MACHINE RunOnce with
   * the cmd /c START prefix; a failed write is only logged, so the remaining keys are still tried.
   */
  private void setRunOnceRegistryKey(String sKey, String sData, boolean logOnly)
  {
    try
    {
      OiiolTextLogger.appendText(sData);
      if (!logOnly)
      {
        OiipwWin32NativeCalls.RegSetValue(RUNONCE_REG_MAINKEY, RUNONCE_REG_SUBKEY,sKey, COMMAND_PREFIX + sData);
      }
    }
    catch (Exception ex)
    {
      OiiolTextLogger.appendText(OiixResourceBundle.getString("S_REBOOT_LOG_MESSAGE_REG_ERROR",
          new Object[]
          { sKey, ex.getMessage()}));

    }
  }

  public String getMessage()
  {
    return m_sMessage;
  }

  public boolean isLaunchOUI()
  {
    return ((m_nLaunch & LAUNCH_OUI) > 0);
  }
  
  private String writeRebootExitTools(Vector vCommands) throws IOException
  {
      // The file sits one directory above the temp location and is opened for appending, so lines
      // from earlier calls stay in it; each command goes on its own line with the cmd /c START
      // prefix.
      String sFileName = OiixPathOps.getStandardCanonicalPath(OiixPathOps.concatPath(OiipgFileSystem.getTempLoc(),EXITTOOLS_FILE));
      FileWriter fout = new FileWriter(sFileName,true);
      String sCmd = null;
      
      int size = vCommands.size();
      String sLineSeperator = System.getProperty("line.separator");
      
      for (int i = 0; i < size; i++)
      {
          sCmd = COMMAND_PREFIX + (String)vCommands.elementAt(i);
          fout.write(sCmd);
          fout.write(sLineSeperator);
      }
      
      // close
      if (fout !=  null)
          fout.close();
      
      return sFileName;
  }
}
