/*
 * Collects commands to start and directories to delete at shutdown in one lazily created shared
 * instance. On exit it runs the commands, deletes the directories and ends the JVM with the code
 * held by OiicExitCode.
 */
package oracle.sysman.oii.oiic;

import java.io.File;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixSpawner;

public class OiicExitOps
{
  private Vector m_vCommands;  // Vector<String>
  private Vector m_vDelDirs;   // Vector<String>
  private static OiicExitOps _exitOpsObj;


  private OiicExitOps ()
  {
    m_vCommands = new Vector<String>();
    m_vDelDirs = new Vector<String>();
  }

  public static OiicExitOps getExitOps ()
  {
    if (_exitOpsObj == null)
    {
      _exitOpsObj = new OiicExitOps();
    }
    return _exitOpsObj;
  }

  public void exit()
  {
    int exitCode = doExitOperations();
    System.exit( exitCode );
  }
  
  /**
   * Any exception from either step is swallowed so the exit code is still returned; commands are
   * handled before directories are deleted.
   */
  int doExitOperations ()
  {
    try
    {
      runExitCommands();
      delDirs();
    }
    catch (Exception e)
    {
      // just bail
    }
    
    return OiicExitCode.getExitCode();
  }
  
  public void addExitCommand (String sCommand)
  {
    m_vCommands.addElement(sCommand);
  }

  public void addDelDir (String sDir)
  {
    m_vDelDirs.addElement(sDir);
  }

  private void runExitCommands ()
  {
    int nLen =  m_vCommands.size();
    if (nLen > 0)
    {
      OiixSpawner spawner = new OiixSpawner();
      for (int i = 0; i < nLen; i++)
      {
        // Each command has its own try, so one failing command does not stop the rest.
        try
        {
          spawner.asyncExec((String)m_vCommands.elementAt(i));
        }
        catch (Exception e)
        {
          // just bail
        }
      }
    }
  }

  private void delDirs ()
  {
    int nLen =  m_vDelDirs.size();
    File fDel = null;
    for (int i = 0; i < nLen; i++)
    {
      fDel = new File((String)m_vDelDirs.elementAt(i));
      OiixFileOps.cleanupdelete(fDel);
    }
  }
}
