/*
 * Carries out the cluster's file, directory, host and command work on Unix for a named node. Each
 * command is built as a word array from a Constants command and its arguments. onNode either
 * leaves that array as it is for the local node or wraps it in the remote shell with every word
 * single-quoted, and run or exec then executes the result here. A failure to find the remote shell
 * or copy tool becomes either a "0|" result or the matching exception, so callers deal with one
 * result format. The shared-disk, free-space, host-name and registry-location checks run small
 * commands on the node and parse what they print.
 */
package oracle.ops.mgmt.nativesystem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.CopyListedFilesException;
import oracle.ops.mgmt.cluster.CreateListedDirsException;
import oracle.ops.mgmt.cluster.HostnameException;
import oracle.ops.mgmt.cluster.RemoteCopyException;
import oracle.ops.mgmt.cluster.RemoteDirException;
import oracle.ops.mgmt.cluster.RemoteShellException;
import oracle.ops.mgmt.cluster.RemoveListedFilesException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.command.registry.RegistryNativeResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * The Unix platform layer. Work on the node "localnode" (or the local host's own name) runs the
 * commands of sUnixCommands here; work on another node runs them through the remote shell
 * (ssh, else rsh; -Doracle.srvm.remoteShell names another) and copies through the remote copy
 * command (scp, else rcp; -Doracle.srvm.remoteCopy). Results are "1|...:successful" or
 * "0|...:failed" strings as NativeResult reads them. Windows-only calls (services, registry)
 * answer with a failure.
 */
final public class UnixSystem extends NativeSystem implements Constants
{
  private static final String REMOTE_SHELL_PROPERTY = "oracle.srvm.remoteShell";
  private static final String REMOTE_COPY_PROPERTY = "oracle.srvm.remoteCopy";
  private static final String RMDIR_CMD = "/bin/rmdir";
  /**
   * SSH_OPTIONS is appended directly to the ssh or scp path, and getCmdArr then splits both into
   * words together. Other remote tools get no options.
   */
  private static final String SSH_OPTIONS =
    NO_FALLBACK_TO_RSH + NO_PW_AUTHENTICATION + STRICT_HOST_KEY_CHECKING + NUM_PW_PROMPTS;
  private static final String OCR_LOC = "/etc/oracle/ocr.loc";

  public UnixSystem()
  {
    // Loading is skipped when the library is already loaded. A load failure is only traced, so
    // construction never fails and the calls that need no native code still work.
    try
    {
      if (!isLibraryLoaded())
        loadSRVMNativeLibrary();
    }
    catch (NativeException ne)
    {
      Trace.out("Failed to load SRVM library: " + ne);
    }
  }

  String loadPathDescription()
  {
    return LIBRARY_PATH;
  }

  String getOracleLibraryName(String libraryName)
  {
    return libraryName;
  }

  //------------------------------------------------------------------
  // running commands here or on a node
  //------------------------------------------------------------------

  private static String localHostName()
  {
    try
    {
      // Only the part before the first dot is kept, so "alpha.beta.gamma" gives "alpha" and
      // compares equal to a short node name in isLocal.
      String name = InetAddress.getLocalHost().getHostName();
      int dot = name.indexOf('.');
      return (dot == -1) ? name : name.substring(0, dot);
    }
    catch (UnknownHostException e)
    {
      // With no local name, isLocal still treats null and LOCALNODE as local, because
      // node.equals(null) is false.
      return null;
    }
  }

  /**
   * True for null, for LOCALNODE and for this host's short name. Any other name, including this
   * host's full domain name, goes through the remote shell.
   */
  private static boolean isLocal(String node)
  {
    return node == null || LOCALNODE.equals(node) || node.equals(localHostName());
  }

  public static String quote(String arg)
  {
    // Wraps arg in single quotes for a POSIX shell. Each embedded quote becomes '\'' (close the
    // quote, add an escaped quote, reopen), so "it's" gives 'it'\''s' and no character inside is
    // expanded.
    StringBuffer sb = new StringBuffer("'");
    for (int i = 0; i < arg.length(); i++)
    {
      char c = arg.charAt(i);
      if (c == '\'')
        sb.append("'\\''");
      else
        sb.append(c);
    }
    return sb.append('\'').toString();
  }

  private static String[] concat(String[] a, String[] b)
  {
    String[] r = new String[a.length + b.length];
    System.arraycopy(a, 0, r, 0, a.length);
    System.arraycopy(b, 0, r, a.length, b.length);
    return r;
  }

  private static String[] cmd(String command, String[] args)
  {
    return concat(getCmdArr(command), args);
  }

  /**
   * The command line that runs cmd on node: cmd itself for the local node, else the remote shell
   * with the node and the quoted command.
   */
  private String[] onNode(String node, String[] cmd) throws RemoteShellException
  {
    if (isLocal(node))
      return cmd;
    // Every word is quoted and the words are joined with spaces into one string, because the
    // remote shell hands that string to the node's shell, which splits it again. For example,
    // {"/bin/rm", "a b"} becomes the single argument '/bin/rm' 'a b'.
    StringBuffer line = new StringBuffer();
    for (int i = 0; i < cmd.length; i++)
    {
      if (i > 0)
        line.append(' ');
      line.append(quote(cmd[i]));
    }
    String[] shell = getCmdArr(remoteShellLine());
    String[] tail = { node, line.toString() };
    return concat(shell, tail);
  }

  /**
   * Runs cmd on node and returns the rununixcmd result string. A missing or unusable remote shell
   * is turned into a "0|" result carrying its message instead of an exception.
   */
  private String run(String node, String[] cmd)
  {
    try
    {
      return rununixcmd(onNode(node, cmd), null);
    }
    catch (RemoteShellException e)
    {
      return "0|" + e.getMessage();
    }
  }

  /**
   * Unlike run, this hands the RuntimeExec back to the caller, which reads its output lines and
   * exit value, and it lets RemoteShellException through.
   */
  private RuntimeExec exec(String node, String[] cmd) throws RemoteShellException
  {
    RuntimeExec rt = new RuntimeExec(onNode(node, cmd), null, null);
    rt.runCommand();
    return rt;
  }

  /**
   * The ssh test only looks at how the name ends, so any tool named through the property whose
   * path ends in ssh also gets SSH_OPTIONS.
   */
  private String remoteShellLine() throws RemoteShellException
  {
    String shell = getRemoteShellCmd();
    return shell.endsWith("ssh") ? shell + SSH_OPTIONS : shell;
  }

  private String remoteCopyLine() throws RemoteCopyException
  {
    String copy = getRemoteCopyCmd();
    return copy.endsWith("scp") ? copy + SSH_OPTIONS : copy;
  }

  /**
   * Only an existing regular file that this process may execute qualifies; a directory or a
   * non-executable file fails.
   */
  private static boolean isExecutable(String path)
  {
    File f = new File(path);
    return f.isFile() && f.canExecute();
  }

  public String getRemoteShellCmd() throws RemoteShellException
  {
    // The property wins when it is set. A value that is not executable raises 1042 with that
    // value, and ssh or rsh is then never tried. When the property is unset, SSH_CMD is preferred
    // over RSH_CMD, and if neither is executable the result is 1040.
    String shell = System.getProperty(REMOTE_SHELL_PROPERTY);
    if (shell != null)
    {
      if (!isExecutable(shell))
      {
        Object[] args = { shell };
        throw new RemoteShellException("1042", args);
      }
      return shell;
    }
    if (isExecutable(SSH_CMD))
      return SSH_CMD;
    if (isExecutable(RSH_CMD))
      return RSH_CMD;
    throw new RemoteShellException("1040", null);
  }

  public String getRemoteCopyCmd() throws RemoteCopyException
  {
    // Follows the same order as getRemoteShellCmd: first the property (1043 when it is not
    // executable), then SCP_CMD, then RCP_CMD, and otherwise 1041.
    String copy = System.getProperty(REMOTE_COPY_PROPERTY);
    if (copy != null)
    {
      if (!isExecutable(copy))
      {
        Object[] args = { copy };
        throw new RemoteCopyException("1043", args);
      }
      return copy;
    }
    if (isExecutable(SCP_CMD))
      return SCP_CMD;
    if (isExecutable(RCP_CMD))
      return RCP_CMD;
    throw new RemoteCopyException("1041", null);
  }

  //------------------------------------------------------------------
  // environment and files
  //------------------------------------------------------------------

  public String getEnvironment(String name)
  {
    // Reads this JVM's own environment, not the node's. An unset name gives a "0|" result that
    // names it.
    String value = System.getenv(name);
    if (value == null)
      return "0|" + name + " is not set";
    return "1|" + value;
  }

  /**
   * A raw device must exist and be a readable character or block special file.
   */
  public String validateRawDevice(String name) throws NativeException
  {
    File f = new File(name);
    // A missing or unreadable path throws 1009 instead of returning a failure string.
    if (!f.exists() || !f.canRead())
    {
      Object[] args = { name };
      throw new NativeException("1009", args);
    }
    // Anything that exists and is neither a regular file nor a directory, such as a character or
    // block device, passes.
    if (f.isFile() || f.isDirectory())
      return "0|" + name + " is not a raw device :failed";
    return "1|" + name + " :successful";
  }

  public String copyFile(String sourceNode, String sourceFile, String destNode, String destFile)
  {
    Trace.out("UnixSystem.copyFile " + sourceNode + ":" + sourceFile + " -> "
              + destNode + ":" + destFile);
    // There are three cases. If both ends are local, CP runs here. If both ends are on the same
    // remote node, CP runs there through the remote shell, so no data passes through this host.
    // Otherwise the remote copy command runs here, with node:path for each remote end.
    boolean srcLocal = isLocal(sourceNode);
    boolean dstLocal = isLocal(destNode);
    if (srcLocal && dstLocal)
    {
      String[] args = { sourceFile, destFile };
      return rununixcmd(cmd(CP, args), null);
    }
    if (!srcLocal && !dstLocal && sourceNode.equals(destNode))
    {
      String[] args = { sourceFile, destFile };
      return run(sourceNode, cmd(CP, args));
    }
    try
    {
      // For example, a local /a copied to node n2 as /b gives the arguments /a and n2:/b. Two
      // different remote nodes give n1:/a and n2:/b, copied by the tool run on this host.
      String[] args = { srcLocal ? sourceFile : sourceNode + ":" + sourceFile,
                        dstLocal ? destFile : destNode + ":" + destFile };
      return rununixcmd(cmd(remoteCopyLine(), args), null);
    }
    catch (RemoteCopyException e)
    {
      return "0|" + e.getMessage();
    }
  }

  public String moveFile(String node, String sourceFile, String destFile)
  {
    String[] args = { sourceFile, destFile };
    return run(node, cmd(MV, args));
  }

  public String linkFile(String node, String sourceFile, String linkName)
  {
    String[] args = { sourceFile, linkName };
    return run(node, cmd(LN, args));
  }

  public String removeFile(String node, String file)
  {
    String[] args = { file };
    return run(node, cmd(RM, args));
  }

  /**
   * Removes the directory itself, which must be empty.
   */
  public String removeDir(String node, String dir)
  {
    String[] args = { dir };
    return run(node, cmd(RMDIR_CMD, args));
  }

  public String removeDirRecurse(String node, String dir)
  {
    String[] args = { dir };
    return run(node, cmd(RMDIRRECURSE, args));
  }

  public String createDir(String node, String dir)
  {
    String[] args = { dir };
    return run(node, cmd(MKDIR, args));
  }

  /**
   * Runs exactly what createDir runs; whether missing parents are made depends on the MKDIR
   * command line.
   */
  public String createDirRecurse(String node, String dir)
  {
    return createDir(node, dir);
  }

  public boolean dirExists(String node, String dir) throws RemoteDirException
  {
    // The local case checks the file system directly, without starting a process.
    if (isLocal(node))
      return new File(dir).isDirectory();
    // dir is quoted for the inner sh, and onNode quotes the whole -c string once more for the
    // remote shell, so a path with spaces or quotes survives both. The answer is printed as 1 or
    // 0, so that a non-zero exit means the check itself could not run.
    String[] test = { SH, "-c", "if test -d " + quote(dir) + "; then echo 1; else echo 0; fi" };
    try
    {
      RuntimeExec rt = exec(node, test);
      String[] out = rt.getOutput();
      // Only a zero exit with at least one output line counts, and the first line is compared
      // after trimming. Anything else raises 1054 for the node.
      if (rt.getExitValue() == 0 && out != null && out.length > 0)
        return out[0].trim().equals("1");
      Object[] args = { node };
      throw new RemoteDirException("1054", args);
    }
    catch (RemoteShellException e)
    {
      throw new RemoteDirException(e.getMessage());
    }
  }

  /**
   * "1|kilobytes available" for the file system holding path, read from df -k on the node.
   */
  public String getFreeSpace(String node, String path) throws RemoteShellException
  {
    String[] args = { path };
    // df -k runs on the node and its last output line is used. Fields are counted from the end, so
    // the available column stays right even when df wraps a long device name and the last line
    // lacks it. For example, "/dev/sda1 1000 400 600 40% /" has six fields and gives fields[3],
    // which is "600".
    RuntimeExec rt = exec(node, cmd(DF, args));
    String[] out = rt.getOutput();
    if (rt.getExitValue() == 0 && out != null && out.length > 1)
    {
      String[] fields = getCmdArr(out[out.length - 1]);
      if (fields.length >= 4)
        return "1|" + fields[fields.length - 3];
    }
    // Any other outcome joins the error lines, with no separators, into a "0|... :failed" string.
    // A remote shell failure is thrown instead.
    StringBuffer err = new StringBuffer("0|");
    String[] error = rt.getError();
    for (int i = 0; error != null && i < error.length; i++)
      err.append(error[i]);
    return err.append(" :failed").toString();
  }

  private static String[] readList(String listFile) throws IOException
  {
    // Lines are trimmed and blank ones dropped, so the list holds one path per non-empty line. The
    // reader is closed even when reading fails.
    Vector lines = new Vector();
    BufferedReader reader = new BufferedReader(new FileReader(listFile));
    try
    {
      String line;
      while ((line = reader.readLine()) != null)
      {
        line = line.trim();
        if (line.length() > 0)
          lines.addElement(line);
      }
    }
    finally
    {
      reader.close();
    }
    String[] r = new String[lines.size()];
    lines.copyInto(r);
    return r;
  }

  /**
   * Runs command with every listed path as arguments on node; false when the list cannot be read
   * or the command fails.
   */
  private boolean listed(String node, String listFile, String command)
    throws RemoteShellException
  {
    String[] paths;
    try
    {
      paths = readList(listFile);
    }
    catch (IOException e)
    {
      Trace.out(e);
      return false;
    }
    // An empty list counts as success, and nothing is run.
    if (paths.length == 0)
      return true;
    // All paths go on one command line, so the command runs once for the whole list.
    String ret = rununixcmd(onNode(node, cmd(command, paths)), null);
    return new NativeResult(ret).getStatus();
  }

  public boolean removeListedFilesFromNode(String node, String listFile)
    throws RemoteShellException, RemoveListedFilesException
  {
    // Any failure, including an unreadable list file, becomes 1037 with the list and the node. A
    // remote shell failure is thrown as it is.
    if (!listed(node, listFile, RM))
    {
      Object[] args = { listFile, node };
      throw new RemoveListedFilesException("1037", args);
    }
    return true;
  }

  public boolean createListedDirsOnNode(String node, String listFile)
    throws RemoteShellException, CreateListedDirsException
  {
    // As with removal, a failure gives 1039 with the list and the node.
    if (!listed(node, listFile, MKDIR))
    {
      Object[] args = { listFile, node };
      throw new CreateListedDirsException("1039", args);
    }
    return true;
  }

  /**
   * Copies the listed files to the same paths on node through the tar stream of copyFilesByTar,
   * which makes their directories there.
   */
  public boolean copyListedFilesToNode(String node, String listFile)
    throws RemoteShellException, CopyListedFilesException
  {
    // Only status 0 from copyFilesByTar counts as success; 1 raises 1038.
    if (copyFilesByTar(node, listFile) != 0)
    {
      Object[] args = { listFile, node };
      throw new CopyListedFilesException("1038", args);
    }
    return true;
  }

  /**
   * Packs the listed files with tar and unpacks them at the same absolute paths on node.
   * Returns 0 on success, 1 on failure.
   */
  public int copyFilesByTar(String node, String listFile)
  {
    try
    {
      // The unpack command is first wrapped for the node, so for the local node it runs here. Each
      // of its words is then quoted again, because the whole pipeline is one string for the local
      // sh.
      String[] unpack = onNode(node, getCmdArr(CPIO_IDMUC));
      StringBuffer unpackLine = new StringBuffer();
      for (int i = 0; i < unpack.length; i++)
        unpackLine.append(quote(unpack[i])).append(' ');
      // CPIO_OAC reads the list file on its standard input, and its output is piped into the
      // unpack command. The status of the result string is mapped to 0 or 1.
      String[] pipe = { SH, "-c", CPIO_OAC + " < " + quote(listFile) + " | " + unpackLine };
      return new NativeResult(rununixcmd(pipe, null)).getStatus() ? 0 : 1;
    }
    catch (RemoteShellException e)
    {
      Trace.out(e);
      return 1;
    }
  }

  public String isNodeAccessible(String node) throws RemoteShellException
  {
    // The local node is reported reachable without running anything. Otherwise TRUE is run through
    // the remote shell, so success means the node could be reached and could run a command.
    if (isLocal(node))
      return "1| :successful";
    return rununixcmd(onNode(node, getCmdArr(TRUE)), null);
  }

  public String getHostName(String node) throws HostnameException
  {
    // Locally this is the short name from localHostName, which may be null. Remotely it is the
    // first trimmed output line of HOSTNAME_CMD, as the node prints it and without shortening, or
    // null when the command fails.
    if (isLocal(node))
      return localHostName();
    try
    {
      RuntimeExec rt = exec(node, getCmdArr(HOSTNAME_CMD));
      String[] out = rt.getOutput();
      if (rt.getExitValue() == 0 && out != null && out.length > 0)
        return out[0].trim();
      return null;
    }
    catch (RemoteShellException e)
    {
      throw new HostnameException(e.getMessage());
    }
  }

  /**
   * Writes the CFS test file under path here and reads it back with cat on every other node:
   * the path is shared when each node sees the same content.
   */
  public String isShared(String path, String[] nodes) throws SharedDeviceException
  {
    // The test file is written here, so path must be reachable from this host. The local node in
    // nodes is skipped because it would only read its own file.
    File test = new File(path, CFSFILENAME);
    Object[] args = { path };
    try
    {
      PrintWriter pw = new PrintWriter(new FileOutputStream(test));
      pw.println(CFSFILECONTENT);
      pw.close();
      // PrintWriter hides write errors, so checkError is what reports a failed write, giving 1026
      // with the file's path. Failing to open the file gives 1025.
      if (pw.checkError())
        throw new SharedDeviceException("1026", new Object[] { test.getPath() });
    }
    catch (IOException e)
    {
      throw new SharedDeviceException("1025", args);
    }
    try
    {
      for (int i = 0; nodes != null && i < nodes.length; i++)
      {
        if (isLocal(nodes[i]))
          continue;
        String[] cat = { CAT, test.getPath() };
        RuntimeExec rt = exec(nodes[i], cat);
        String[] out = rt.getOutput();
        // The first output line must equal CFSFILECONTENT exactly. The first node that sees
        // nothing or different text makes the whole result a failure that names that node.
        if (out == null || out.length == 0 || !out[0].equals(CFSFILECONTENT))
          return "0|" + path + " is not shared with " + nodes[i] + " :failed";
      }
      return "1|" + path + " :successful";
    }
    catch (RemoteShellException e)
    {
      throw new SharedDeviceException(e.getMessage());
    }
    finally
    {
      // The test file is removed on every path after the write, including failure results and
      // exceptions.
      test.delete();
    }
  }

  public String runCmd(String command, String[] arguments, String[] environ, String node)
  {
    // Null arguments are treated as no arguments.
    String[] line = cmd(command, (arguments == null) ? new String[0] : arguments);
    if (isLocal(node))
      return rununixcmd(line, environ);
    // environ cannot be passed to the remote process directly, so its entries are placed as
    // arguments of /usr/bin/env ahead of the command. For example, {"A=1"} with command x gives
    // /usr/bin/env A=1 x.
    if (environ != null)
    {
      String[] env = { "/usr/bin/env" };
      line = concat(concat(env, environ), line);
    }
    return run(node, line);
  }

  //------------------------------------------------------------------
  // daemon
  //------------------------------------------------------------------

  /**
   * Starts the node's daemon through its start script (ORACLE_HOME/bin/gsd.sh, or the script
   * itself when a file is named) in the background and waits for the READY line.
   */
  public String startDaemon(String node, String homeOrScript)
  {
    String script = homeOrScript;
    // The directory test is made on this host's file system even when node is remote. For "/oh"
    // the script is /oh/bin/gsd.sh.
    if (new File(homeOrScript).isDirectory())
      script = homeOrScript + File.separator + "bin" + File.separator + "gsd.sh";
    String[] start = { script };
    Process proc;
    try
    {
      proc = Runtime.getRuntime().exec(onNode(node, start));
    }
    catch (IOException e)
    {
      return "0|" + e.getMessage() + " :failed";
    }
    catch (RemoteShellException e)
    {
      return "0|" + e.getMessage() + " :failed";
    }
    // The error stream is drained on a daemon thread, so the script cannot block on a full error
    // pipe while its output is read, and the thread does not keep the JVM alive.
    StreamReader err = new StreamReader(proc.getErrorStream(), "ERROR");
    err.setDaemon(true);
    err.start();
    try
    {
      BufferedReader out = new BufferedReader(new InputStreamReader(proc.getInputStream()));
      String line;
      // Returns on the first output line that reads READY after trimming, leaving the started
      // process running. If the output ends first, or reading fails, the start is reported as
      // failed.
      while ((line = out.readLine()) != null)
      {
        Trace.out("gsd: " + line);
        if (line.trim().equals("READY"))
          return "1|gsd started on " + node + " :successful";
      }
    }
    catch (IOException e)
    {
      Trace.out(e);
    }
    return "0|gsd did not start on " + node + " :failed";
  }

  public String initializeClusterThread()
  {
    return "1| :successful";
  }

  public String initializeClusterWare()
  {
    return null;
  }

  /**
   * Unix: ORACLE_HOME/dbs/init&lt;instName&gt;.ora
   */
  public String getPfileName(String oh, String instName)
  {
    // For oh "/oh" and instName "orcl1" this gives /oh/dbs/initorcl1.ora.
    return oh + File.separator + "dbs" + File.separator + "init" + instName + ".ora";
  }

  public String getExeName(String exeName)
  {
    return exeName;
  }

  public String getScriptFileName(String scriptFile)
  {
    return scriptFile;
  }

  public String getConfigLocation()
  {
    return OCR_LOC;
  }

  /**
   * Reads local_only from the registry location file on node.
   */
  public boolean isLocalOnly(String node) throws NativeException
  {
    // The file is read with CAT on the node, so each node's own copy decides the answer.
    String[] cat = { CAT, getConfigLocation() };
    try
    {
      RuntimeExec rt = exec(node, cat);
      String[] out = rt.getOutput();
      if (rt.getExitValue() == 0 && out != null)
      {
        for (int i = 0; i < out.length; i++)
        {
          String line = out[i].trim();
          // The first local_only= line decides, case-insensitively, so local_only=TRUE gives true.
          // A file without the key gives false.
          if (line.startsWith("local_only="))
            return line.substring("local_only=".length()).equalsIgnoreCase("true");
        }
        return false;
      }
    }
    catch (RemoteShellException e)
    {
      Trace.out(e);
    }
    // A non-zero exit, no output, or a remote shell failure ends here with 1011, naming the key,
    // the file and the node.
    Object[] args = { "local_only", getConfigLocation(), node, "" };
    throw new NativeException("1011", args);
  }

  //------------------------------------------------------------------
  // Windows only
  //------------------------------------------------------------------

  private static String notOnUnix(String what)
  {
    // A failure result naming the call. The service and listener calls below return it without
    // using their arguments.
    return "0|" + what + " is not supported on Unix platforms";
  }

  public String startService(String serviceName, String nodeName)
  {
    return notOnUnix("startService");
  }

  public String stopService(String serviceName, String nodeName)
  {
    return notOnUnix("stopService");
  }

  public String deleteService(String serviceName, String nodeName)
  {
    return notOnUnix("deleteService");
  }

  public String createService(String serviceName, String exeLocation, int mode, String nodeName)
  {
    return notOnUnix("createService");
  }

  public String createServiceDep(String serviceName, String[] dependencies, String nodeName)
  {
    return notOnUnix("createServiceDep");
  }

  public String startListener(String nodeName, String listenerName, String oracleHome,
                              String oracleHomeName)
  {
    return notOnUnix("startListener");
  }

  private static void noRegistry(RegistryNativeResult result)
  {
    // The registry calls report only through result: status and native result are set to false
    // with this message. regKeyExists also returns false.
    result.setStatus(false);
    result.setNativeResult(false);
    result.setExceptionMsg("The registry is not supported on Unix platforms");
  }

  public void regCreateKey(String nodeName, String key, String subkey,
                           RegistryNativeResult result)
  {
    noRegistry(result);
  }

  public void regDeleteKey(String nodeName, String key, String deleteKey,
                           RegistryNativeResult result)
  {
    noRegistry(result);
  }

  public void regSetValue(String nodeName, String key, String value, RegistryKeyData data,
                          RegistryNativeResult result)
  {
    noRegistry(result);
  }

  public void regDeleteValue(String nodeName, String key, String value,
                             RegistryNativeResult result)
  {
    noRegistry(result);
  }

  public void regGetData(String nodeName, String key, String value, RegistryKeyData data,
                         RegistryNativeResult result)
  {
    noRegistry(result);
  }

  public boolean regKeyExists(String nodeName, String key, RegistryNativeResult result)
  {
    noRegistry(result);
    return false;
  }
}
