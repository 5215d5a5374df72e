/*
 * Carries out the database operations by running tools from an Oracle home as child processes.
 * Each public method builds the tool arguments, extra environment and standard input from its
 * operation and passes them to run. Some methods then adjust the status by scanning the output
 * lines, and each wraps status and lines in its result type. getListener is the exception: it
 * parses listener.ora directly instead of running a tool. The methods share no state, so calls are
 * independent of each other.
 */
package oracle.ops.mgmt.database;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;
import java.util.Vector;

import oracle.ops.mgmt.operation.CheckListenerOperation;
import oracle.ops.mgmt.operation.CheckListenerResult;
import oracle.ops.mgmt.operation.CreateOracleServiceOperation;
import oracle.ops.mgmt.operation.CreateOracleServiceResult;
import oracle.ops.mgmt.operation.DeleteOracleServiceOperation;
import oracle.ops.mgmt.operation.DeleteOracleServiceResult;
import oracle.ops.mgmt.operation.GetListenerOperation;
import oracle.ops.mgmt.operation.GetListenerResult;
import oracle.ops.mgmt.operation.ReloadListenerOperation;
import oracle.ops.mgmt.operation.ReloadListenerResult;
import oracle.ops.mgmt.operation.StartAgentOperation;
import oracle.ops.mgmt.operation.StartAgentResult;
import oracle.ops.mgmt.operation.StartInstanceOperation;
import oracle.ops.mgmt.operation.StartInstanceResult;
import oracle.ops.mgmt.operation.StartListenerOperation;
import oracle.ops.mgmt.operation.StartListenerResult;
import oracle.ops.mgmt.operation.StopInstanceOperation;
import oracle.ops.mgmt.operation.StopInstanceResult;
import oracle.ops.mgmt.operation.StopListenerOperation;
import oracle.ops.mgmt.operation.StopListenerResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * The database-side work of the instance, listener, service and agent operations, done with the
 * tools of the ORACLE_HOME (bin/lsnrctl, bin/sqlplus, bin/oradim, bin/agentctl). Each method runs
 * its tool and returns status 0 when the tool succeeds, 1 otherwise (also when the tool is
 * absent), with the tool's output lines.
 */
public class ParallelServerImpl
{
  /** Output lines of the last run, and its exit status in [0] of status. */
  private static String[] run(String oracleHome, String tool, String[] args, String[] env,
                              String input, int[] status)
  {
    // When the operation gives no home, the process's ORACLE_HOME is used; if that is unset too,
    // the check below fails before any child is started.
    String home = (oracleHome != null) ? oracleHome : System.getenv("ORACLE_HOME");
    File exe = new File(home + File.separator + "bin" + File.separator + tool);
    // A missing home or tool is reported as status 1 with a one-line message rather than an
    // exception, so callers handle it like any tool failure.
    if (home == null || !exe.isFile())
    {
      status[0] = 1;
      return new String[] { "Executable " + exe + " does not exist" };
    }
    // The tool's full path comes first, then the arguments; lsnrctl with {"status"} becomes
    // {home/bin/lsnrctl, "status"}.
    String[] cmd = new String[args.length + 1];
    cmd[0] = exe.getPath();
    System.arraycopy(args, 0, cmd, 1, args.length);
    // Standard error is merged into the output, so the returned lines, and the text the mentions
    // checks scan, include the tool's error messages.
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
    Map<String, String> penv = pb.environment();
    // The child gets the resolved home; env entries applied after this line can still override it.
    penv.put("ORACLE_HOME", home);
    for (int i = 0; env != null && i < env.length; i++)
    {
      // Entries are NAME=VALUE split at the first '=', so "A=b=c" sets A to "b=c". Entries without
      // '=' or beginning with '=' are skipped. Later entries override earlier ones, so the
      // ORACLE_SID appended by sidEnv wins.
      int eq = env[i].indexOf('=');
      if (eq > 0)
        penv.put(env[i].substring(0, eq), env[i].substring(eq + 1));
    }
    Vector lines = new Vector();
    try
    {
      Process p = pb.start();
      // Standard input is written and closed before output is read; closing it even when there is
      // no input lets a tool that reads its input reach end of stream.
      Writer w = new OutputStreamWriter(p.getOutputStream());
      if (input != null)
        w.write(input);
      w.close();
      BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
      String line;
      // Output is read to end of stream before waitFor, so the child is not left blocked on a full
      // pipe.
      while ((line = r.readLine()) != null)
        lines.addElement(line);
      // Any non-zero exit code collapses to 1.
      status[0] = (p.waitFor() == 0) ? 0 : 1;
    }
    catch (IOException e)
    {
      // If the process cannot be started or read, the exception text is added as an output line
      // and the status is 1.
      lines.addElement(e.toString());
      status[0] = 1;
    }
    catch (InterruptedException e)
    {
      lines.addElement(e.toString());
      status[0] = 1;
    }
    Trace.out("ParallelServerImpl: " + cmd[0] + " status " + status[0]);
    String[] out = new String[lines.size()];
    lines.copyInto(out);
    return out;
  }

  /**
   * Copies env and appends the SID entry; a null env gives a one-element array. For example
   * {"A=1"} with sid db1 gives {"A=1", "ORACLE_SID=db1"}.
   */
  private static String[] sidEnv(String[] env, String sid)
  {
    int n = (env == null) ? 0 : env.length;
    String[] all = new String[n + 1];
    for (int i = 0; i < n; i++)
      all[i] = env[i];
    all[n] = "ORACLE_SID=" + sid;
    return all;
  }

  /**
   * A case-sensitive substring match against every line.
   */
  private static boolean mentions(String[] out, String text)
  {
    for (int i = 0; i < out.length; i++)
      if (out[i].indexOf(text) >= 0)
        return true;
    return false;
  }

  private static String[] listenerArg(String name)
  {
    return (name == null) ? new String[0] : new String[] { name };
  }

  /** The listener serves the instance when lsnrctl status names it. */
  public static CheckListenerResult checkListener(CheckListenerOperation op)
  {
    int[] status = new int[1];
    String[] out = run(op.getOracleHome(), "lsnrctl", new String[] { "status" },
                       op.getEnvironment(), null, status);
    // The instance must appear in double quotes, so "db1" does not match an entry for db10. The
    // check applies only when lsnrctl succeeded; a failed run stays at 1.
    if (status[0] == 0 && !mentions(out, "\"" + op.getInstanceName() + "\""))
      status[0] = 1;
    return new CheckListenerResult(status[0], out);
  }

  public static CreateOracleServiceResult createOracleService(CreateOracleServiceOperation op)
  {
    int[] status = new int[1];
    // oradim gets no extra environment, only the ORACLE_HOME that run sets.
    String[] out = run(op.getOracleHome(), "oradim",
                       new String[] { "-new", "-sid", op.getInstanceName() }, null, null, status);
    return new CreateOracleServiceResult(status[0], out);
  }

  public static DeleteOracleServiceResult deleteOracleService(DeleteOracleServiceOperation op)
  {
    int[] status = new int[1];
    String[] out = run(op.getOracleHome(), "oradim",
                       new String[] { "-delete", "-sid", op.getInstanceName() }, null, null,
                       status);
    return new DeleteOracleServiceResult(status[0], out);
  }

  /**
   * The listeners configured in the home's network/admin/listener.ora whose entry names the
   * instance.
   */
  public static GetListenerResult getListener(GetListenerOperation op)
  {
    // The file is read directly; if it is missing or unreadable, the result has status 1 and the
    // exception text as its only line.
    File ora = new File(op.getOracleHome(), "network" + File.separator + "admin"
                        + File.separator + "listener.ora");
    Vector names = new Vector();
    try
    {
      BufferedReader r = new BufferedReader(new FileReader(ora));
      String line, current = null;
      while ((line = r.readLine()) != null)
      {
        // A line that starts with a non-blank character other than '#' and contains '=' opens a
        // new top-level entry, and indented lines belong to the current one.
        if (line.length() > 0 && !Character.isWhitespace(line.charAt(0)) && line.indexOf('=') > 0
            && line.charAt(0) != '#')
        {
          current = line.substring(0, line.indexOf('=')).trim();
          // Stripping the prefix makes "SID_LIST_LISTENER =" yield LISTENER, the same name as the
          // listener's own entry.
          if (current.startsWith("SID_LIST_"))
            current = current.substring("SID_LIST_".length());
        }
        // Lines before the first entry are ignored. Each entry is added once, even if several of
        // its lines contain the instance name, and the substring test means db1 also matches db10.
        if (current != null && line.indexOf(op.getInstanceName()) >= 0
            && !names.contains(current))
          names.addElement(current);
      }
      r.close();
    }
    catch (IOException e)
    {
      return new GetListenerResult(1, new String[] { e.toString() });
    }
    String[] out = new String[names.size()];
    names.copyInto(out);
    // A file that was read but names no listener for the instance still gives status 1.
    return new GetListenerResult(out.length > 0 ? 0 : 1, out);
  }

  public static ReloadListenerResult reloadListener(ReloadListenerOperation op)
  {
    int[] status = new int[1];
    String[] args = { "reload", op.getListenerName() };
    String[] out = run(op.getOracleHome(), "lsnrctl", args, op.getEnvironment(), null, status);
    return new ReloadListenerResult(status[0], out);
  }

  public static StartAgentResult startAgent(StartAgentOperation op)
  {
    int[] status = new int[1];
    String[] out = run(op.getOracleHome(), "agentctl", new String[] { "start" }, null, null,
                       status);
    return new StartAgentResult(status[0], out);
  }

  /** startup [options] of the instance through sqlplus, connected with the credentials. */
  public static StartInstanceResult start(StartInstanceOperation op)
  {
    int[] status = new int[1];
    // Null mount options become empty, which sends a bare startup.
    String opts = (op.getMountOptions() == null) ? "" : op.getMountOptions();
    // The script sent on standard input connects, makes a SQL error exit with a failure code,
    // starts the instance and exits, so a failed startup shows up as status 1.
    String input = "connect " + op.getCredentials().getConnectString() + "\n"
      + "whenever sqlerror exit failure\nstartup " + opts + "\nexit\n";
    // -S suppresses the banner, and /nolog starts without a connection so the credentials come
    // from the script rather than the command line. sidEnv points ORACLE_SID at the instance.
    String[] out = run(op.getOracleHome(), "sqlplus", new String[] { "-S", "/nolog" },
                       sidEnv(op.getEnvironment(), op.getInstanceName()), input, status);
    return new StartInstanceResult(status[0], out);
  }

  public static StopInstanceResult stop(StopInstanceOperation op)
  {
    int[] status = new int[1];
    // Null shutdown options become empty, which sends a bare shutdown; the script runs the same
    // way as in start.
    String opts = (op.getShutdownOptions() == null) ? "" : op.getShutdownOptions();
    String input = "connect " + op.getCredentials().getConnectString() + "\n"
      + "whenever sqlerror exit failure\nshutdown " + opts + "\nexit\n";
    String[] out = run(op.getOracleHome(), "sqlplus", new String[] { "-S", "/nolog" },
                       sidEnv(op.getEnvironment(), op.getInstanceName()), input, status);
    return new StopInstanceResult(status[0], out);
  }

  /** lsnrctl start; when the listener already runs, only force makes that a failure. */
  public static StartListenerResult startListener(StartListenerOperation op, boolean force)
  {
    int[] status = new int[1];
    String[] args = { "start", op.getListenerName() };
    String[] out = run(op.getOracleHome(), "lsnrctl", args, op.getEnvironment(), null, status);
    // Without force, a failed run whose output says "already been started" is turned into status
    // 0.
    if (status[0] != 0 && !force && mentions(out, "already been started"))
      status[0] = 0;
    return new StartListenerResult(status[0], out);
  }

  /** lsnrctl stop; a listener that does not run counts as stopped unless force is given. */
  public static StopListenerResult stopListener(StopListenerOperation op, boolean force)
  {
    int[] status = new int[1];
    String[] args = { "stop", op.getListenerName() };
    String[] out = run(op.getOracleHome(), "lsnrctl", args, op.getEnvironment(), null, status);
    // Without force, a failed run whose output mentions "No listener" counts as already stopped,
    // with status 0.
    if (status[0] != 0 && !force && mentions(out, "No listener"))
      status[0] = 0;
    return new StopListenerResult(status[0], out);
  }
}
