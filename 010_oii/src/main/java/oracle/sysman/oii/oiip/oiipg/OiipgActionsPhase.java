/*
 * Sets up and reports on a privileged root.sh script for a pull session, and only acts on platform
 * group -1. initialize reads the home directory from the session context and places root.sh there.
 * It backs up any existing copy and writes a fresh executable file that holds only the shell
 * header. getPrivelegedOps wraps that stored location in an OiifwRootShWCDE, so initialize must
 * run first. On every other platform group no script is created and no operation is returned.
 */
package oracle.sysman.oii.oiip.oiipg;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifw.OiifwRootShWCDE;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiip.osd.unix.OiipuUnixOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;

public class OiipgActionsPhase
{
  private OiicPullSession m_oSession;
  /**
   * Null until initialize runs on platform group -1, and getRootShLocation returns it as is.
   */
  private String m_rootShLoc;

  public OiipgActionsPhase(OiicPullSession session)
  {
    m_oSession = session;
    m_rootShLoc = null;
  }

  public boolean needLinkPhase()
  {
    return needLinkPhaseForPlat(OiixPlatform.getCurrentPlatform());
  }

  /**
   * Only platform group -1 yields true, and every other group yields false.
   */
  public boolean needLinkPhaseForPlat(int oiixPlat)
  {
    boolean soNeedLink = false;

    // platform group -1 needs the link phase
    switch (OiixPlatform.getPlatGroup(oiixPlat))
    {
    case -1:
      soNeedLink = true;
      break;

    default:
      break;
    }
    return soNeedLink;
  }


  public void initialize()
  {
    initialize((String)m_oSession.getSessionContext().getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME).getValue());
  }

  public void initialize(String asOracleHome)
  {
    switch (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform()))
    {
    case -1:
      {
        //init root.sh
        m_rootShLoc = OiixPathOps.getNativeForm(OiixPathOps.concatPath(asOracleHome,
                                                                       "root.sh"));

        initRootShLocation(m_rootShLoc);
      }
    default: break;
    }
  }

  public OiifbWizOperation getPrivelegedOps()
  {
    OiifwRootShWCDE root_sh_wcde = null;

    switch (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform()))
    {
    case -1:
      {
        OiipuUnixOps unixOps = new OiipuUnixOps();
        // user id 0 is root
        root_sh_wcde = new OiifwRootShWCDE(m_rootShLoc,
                                           m_oSession,
                                           unixOps.getUserId() == 0 ?
                                           0 : 1);
      }
    default: break;
        //for other platforms
    }

    // Null on any platform group other than -1.
    return root_sh_wcde;
  }

  public String getRootShLocation()
  {
    return m_rootShLoc;
  }

  private void initRootShLocation(String aRootShPath)
  {
    File aRootSh = new File(aRootShPath);

    if (aRootSh.exists())
    {
      // An existing script is kept under the same path plus ".old", so /home/root.sh becomes
      // /home/root.sh.old before the new one is written.
      String aRootShBackupPath = aRootShPath + ".old";
      File lOldFile = new File(aRootShBackupPath);
      aRootSh.renameTo(lOldFile);
    }
    //create empty root.sh with basic header
    try
    {
      PrintWriter rootOut = new PrintWriter(new BufferedWriter(new FileWriter(
          aRootShPath)));
      rootOut.write("#!/bin/sh");
      rootOut.println();
      rootOut.close();
      OiipuUnixOps uOps = new OiipuUnixOps();
      // Octal 0755 gives the owner read, write and execute, and gives group and others read and
      // execute.
      uOps.chmod(aRootShPath, 0755);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    catch (OiilNativeException e)
    {
      e.printStackTrace();
    }
  }


  /**
   * Returns true when the file has at most one line, such as the lone header from
   * initRootShLocation, or when it cannot be read, and a second line makes it false.
   */
  public boolean isEmptyRootSh(String aRootShPath)
  {
    boolean soRes = true;

    try
    {
      FileReader rootShReader = new FileReader(aRootShPath);
      LineNumberReader line = new LineNumberReader(rootShReader);
      line.readLine();
      if (line.readLine() != null)
        soRes = false;
    }
    catch (IOException e)
    {
    }

    return soRes;
  }


  public boolean canClearLibLoaders()
  {
    // No case changes this value from 1, so the method returns true on every platform.
    int lnFlags = 1;

    switch (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform()))
    {
    default:
      break;
    }

    return lnFlags != 0;
  }

}
