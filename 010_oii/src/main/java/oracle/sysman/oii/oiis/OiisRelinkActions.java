package oracle.sysman.oii.oiis;

import java.io.File;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallTimeSession;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;

/**
 * Runs the make calls that the actions queued during the install or deinstall, in the order
 * they were queued, once the files are in place. A backup makefile is the makefile name
 * with ".bak" appended. The output of each call goes to its log file when one is named.
 */
public class OiisRelinkActions
{
  private static Vector s_relinks = new Vector();

  private OiicInstallTimeSession m_session;
  private OiifrProgressActionListener m_callBack;

  public OiisRelinkActions()
  {
  }

  /**
   * Queues a make call.
   */
  public static synchronized void add(OiisRelinkInfo info)
  {
    s_relinks.addElement(info);
  }

  public void init(OiicInstallTimeSession session)
  {
    m_session = session;
  }

  public void setCallBack(OiifrProgressActionListener callBack)
  {
    m_callBack = callBack;
  }

  /**
   * Runs and clears the queued make calls. A call that cannot be run or that fails is
   * reported on the progress listener and the next one is run.
   */
  public void doReLink() throws OiifbCancelException
  {
    Vector relinks;
    synchronized (OiisRelinkActions.class)
    {
      relinks = s_relinks;
      s_relinks = new Vector();
    }
    if (relinks.isEmpty())
      return;
    if (m_callBack != null)
      m_callBack.onStartLink();
    for (int i = 0; i < relinks.size(); i++)
    {
      OiisRelinkInfo info = (OiisRelinkInfo) relinks.elementAt(i);
      Vector cmd = new Vector();
      // the make program (installMakePath), run from the makefile's directory
      String make = info.getMakePath();
      cmd.addElement((make != null && make.length() > 0) ? make : "make");
      cmd.addElement("-f");
      String makeFile = info.getMakeFileName();
      if (info.isBackUpMakeFile())
        makeFile = makeFile + ".bak";
      cmd.addElement(makeFile);
      if (info.getTarget() != null && info.getTarget().length() > 0)
        cmd.addElement(info.getTarget());
      String[] args = info.getArguments();
      for (int j = 0; args != null && j < args.length; j++)
        cmd.addElement(args[j]);
      try
      {
        ProcessBuilder pb = new ProcessBuilder(cmd);
        if (new File(makeFile).getParentFile() != null)
          pb.directory(new File(makeFile).getParentFile());
        pb.redirectErrorStream(true);
        String log = info.getLogFileName();
        if (log != null && log.length() > 0)
          pb.redirectOutput(ProcessBuilder.Redirect.appendTo(new File(log)));
        else
          pb.redirectOutput(ProcessBuilder.Redirect.DISCARD);
        int rc = pb.start().waitFor();
        if (rc != 0 && m_callBack != null)
          m_callBack.setStatus(cmd.firstElement() + " -f " + makeFile + " " + info.getTarget()
                               + " returned " + rc);
      }
      catch (Exception e)
      {
        if (m_callBack != null)
          m_callBack.setStatus(e.getMessage());
      }
    }
    if (m_callBack != null)
      m_callBack.onDoneLink();
  }
}
