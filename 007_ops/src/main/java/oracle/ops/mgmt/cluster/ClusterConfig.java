/*
 * Runs file, directory, service, listener and shell work on cluster nodes, either as per-node
 * commands on threads or as direct native calls. Batched operations build one command per node and
 * hand them to submit with a failure message id; blocking calls join and check at once,
 * non-blocking ones wait in m_pending until waitToCleanUp or destroy joins them. Completions bump
 * a counter guarded by this object's monitor and notify listeners. Transactions bypass submit: a
 * Prepare call fills m_txnCommands on the calling thread, and doSecondPhase must follow to commit
 * or roll back and record a summary shared by all instances.
 */
package oracle.ops.mgmt.cluster;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.command.daemon.StartOPSMDaemonCommand;
import oracle.ops.mgmt.command.file.DirRemoveCommand;
import oracle.ops.mgmt.command.file.FileCommand;
import oracle.ops.mgmt.command.util.RunCtlCommand;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nativesystem.UnixSystem;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * The engine behind ClusterCmd, ClusterBatch, ClusterTxn and ClusterWindows. Each operation becomes
 * one command per node; the commands of a submission go into a CommandBuffer and each runs on its
 * own thread. A blocking submission waits for all of them and throws a ClusterException carrying
 * the commands' errors when one failed; a non-blocking one is collected by waitToCleanUp.
 * The node "localnode" is the local host; cluster-wide operations use GetActiveNodes' node list.
 */
public class ClusterConfig implements ClusterService, Constants
{
  /**
   * Shared by all instances; every ClusterException message in this class, except the rewrapped
   * remote-shell one in getFreeSpace, comes from this bundle by id.
   */
  private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkc");

  /** Summary of the last two-phase transaction (ClusterTxn.printLastStatus). */
  private static String s_transactionSummary = "";

  /**
   * Suffix of the side copy a transaction works on: for the destination /tmp/f, prepare, commit
   * and abort copy, move or remove /tmp/f.srvmtxn.
   */
  private static final String TXN_SUFFIX = ".srvmtxn";

  /**
   * Created once per instance and used for the direct, unthreaded calls: listed files, node
   * checks, free space and accessibility.
   */
  private NativeSystem m_nativeSystem;
  /**
   * Read by fire both on worker threads and on whichever thread joins a submission, so listeners
   * can be called from several threads.
   */
  private Vector m_listeners = new Vector();
  /**
   * Submissions of non-blocking calls, kept until waitToCleanUp or destroy joins and drops them.
   */
  private Vector m_pending = new Vector();
  /**
   * Commands of the latest prepare; a new prepare replaces them and doSecondPhase consumes them.
   */
  private Vector m_txnCommands = new Vector();
  /**
   * Commands finished since waitToCleanUp last reset it, blocking submissions included; read and
   * written only while holding this object's monitor.
   */
  private int m_completed = 0;

  /**
   * Private, so instances come only from init.
   */
  private ClusterConfig()
  {
    m_nativeSystem = new SystemFactory().CreateSystem();
  }

  /**
   * Each call gives a separate instance with its own pending and transaction lists; only the
   * transaction summary is static.
   */
  public static ClusterConfig init() throws ClusterException
  {
    return new ClusterConfig();
  }

  /**
   * Waits for outstanding non-blocking commands, then drops them.
   */
  public void destroy()
  {
    try
    {
      // Joins pending threads before dropping them, so no command of a recorded non-blocking call
      // is still running afterwards unless the wait is interrupted.
      joinPending();
    }
    catch (InterruptedException e)
    {
      Trace.out("ClusterConfig.destroy interrupted");
    }
    // Results are discarded without the check waitToCleanUp traces, and an interrupted wait still
    // clears both lists; m_completed is left as is.
    m_pending.removeAllElements();
    m_txnCommands.removeAllElements();
  }

  public int getNodeNumber() throws ClusterException
  {
    return GetActiveNodes.create().getNodeNumber();
  }

  private String[] getClusterNodes() throws ClusterException
  {
    // Asks GetActiveNodes on every call; a null or empty node list raises message 1000 instead of
    // submitting nothing.
    String[] nodes = GetActiveNodes.create().getInternalNodeList();
    if (nodes == null || nodes.length == 0)
      throw new ClusterException(s_msgBundle.getMessage("1000", true));
    return nodes;
  }

  public void addRemoteResponseListener(RemoteResponseListener l)
  {
    m_listeners.addElement(l);
  }

  public void removeRemoteResponseListener(RemoteResponseListener l)
  {
    m_listeners.removeElement(l);
  }

  /**
   * Runs listeners inline; when called from completed this happens inside the monitor, so a slow
   * listener holds up other completions and waitToCleanUp.
   */
  private void fire(RemoteResponseEvent event)
  {
    for (int i = 0; i < m_listeners.size(); i++)
      ((RemoteResponseListener) m_listeners.elementAt(i)).responseReceived(event);
  }

  //------------------------------------------------------------------
  // submission
  //------------------------------------------------------------------

  public boolean submit(Command[] commands, boolean blocking) throws ClusterException
  {
    // Public submissions report failure under message 1002.
    return submit(commands, blocking, "1002");
  }

  /**
   * threads[i] runs commands[i]; the buffer holds the same commands for the status check.
   */
  private class Submission
  {
    CommandBuffer buffer;
    Command[] commands;
    Thread[] threads;
    String msgId;
  }

  private boolean submit(Command[] commands, boolean blocking, String msgId)
    throws ClusterException
  {
    // Nothing to run counts as success, with no threads and no events.
    if (commands == null || commands.length == 0)
      return true;
    Submission s = new Submission();
    s.buffer = new CommandBuffer(commands.length);
    s.commands = commands;
    s.threads = new Thread[commands.length];
    s.msgId = msgId;
    for (int i = 0; i < commands.length; i++)
    {
      try
      {
        // Interruption while filling the buffer raises message 1001 before the remaining commands
        // are started.
        s.buffer.put(commands[i]);
      }
      catch (InterruptedException e)
      {
        throw new ClusterException(s_msgBundle.getMessage("1001", true), e);
      }
      final Command command = commands[i];
      // Worker body: the execute result becomes the status, an exception becomes status false with
      // the exception recorded, and completed runs in either case, so counts and PARTIAL_DATA
      // events include failures.
      s.threads[i] = new Thread(new Runnable() {
        public void run()
        {
          try
          {
            command.setStatus(command.execute());
          }
          catch (Exception e)
          {
            Trace.out(e);
            command.setException(e);
            command.setStatus(false);
          }
          completed(command);
        }
      }, "ClusterConfig-" + i);
      s.threads[i].start();
    }
    // Non-blocking calls return true at once; their failures surface only as trace output in
    // waitToCleanUp.
    if (!blocking)
    {
      m_pending.addElement(s);
      return true;
    }
    try
    {
      // Blocking: join fires COMPLETE_DATA after every thread ends, then check throws with this
      // submission's message id if any command failed, so a normal return means every command
      // succeeded.
      join(s);
    }
    catch (InterruptedException e)
    {
      // An interrupted join raises message 1003 and skips the status check.
      throw new ClusterException(s_msgBundle.getMessage("1003", true), e);
    }
    check(s);
    return true;
  }

  private synchronized void completed(Command command)
  {
    // The increment and notifyAll let a thread blocked in waitToCleanUp recheck its count.
    m_completed++;
    notifyAll();
    fire(new RemoteResponseEvent(this, RemoteResponseEvent.PARTIAL_DATA, command));
  }

  private void join(Submission s) throws InterruptedException
  {
    // Joins in array order; the total wait is that of the slowest command.
    for (int i = 0; i < s.threads.length; i++)
      s.threads[i].join();
    fire(new RemoteResponseEvent(this, RemoteResponseEvent.COMPLETE_DATA, s.commands));
  }

  private void check(Submission s) throws ClusterException
  {
    // The exception carries all commands of the buffer, so a caller can read each node's result.
    if (!s.buffer.checkCommandStatus())
      throw new ClusterException(s_msgBundle.getMessage(s.msgId, true),
                                 s.buffer.getAllCommands());
  }

  private void joinPending() throws InterruptedException
  {
    for (int i = 0; i < m_pending.size(); i++)
      join((Submission) m_pending.elementAt(i));
  }

  /**
   * Waits until count commands have completed since the last wait, then drops the finished
   * submissions. Failures of queued commands are traced.
   */
  public void waitToCleanUp(int count) throws InterruptedException
  {
    synchronized (this)
    {
      // Example: two non-blocking submissions of three nodes each, then waitToCleanUp(6), returns
      // after all six finish; with count 0 the counter is not waited on, but joinPending below
      // still waits for every thread.
      while (m_completed < count)
        wait();
      // Completions beyond count are not carried over: with 4 done and count 3, the counter drops
      // to 0, not 1.
      m_completed = 0;
    }
    joinPending();
    for (int i = 0; i < m_pending.size(); i++)
    {
      try
      {
        check((Submission) m_pending.elementAt(i));
      }
      catch (ClusterException e)
      {
        // Failures are only traced here; this method never throws ClusterException.
        Trace.out("ClusterConfig.waitToCleanUp: " + e.getErrorMessage());
      }
    }
    m_pending.removeAllElements();
  }

  //------------------------------------------------------------------
  // file commands
  //------------------------------------------------------------------

  private static final int COPY = 0;
  private static final int MOVE = 1;
  private static final int LINK = 2;
  private static final int REMOVE = 3;
  private static final int MKDIR = 4;
  private static final int MKDIRS = 5;
  private static final int START_SERVICE = 6;
  private static final int STOP_SERVICE = 7;
  private static final int DELETE_SERVICE = 8;
  private static final int CREATE_SERVICE = 9;
  private static final int START_LISTENER = 10;

  /**
   * One native file or service call on one node. The result string of the native call becomes the
   * command result. For the two-phase transactions, prepare/commit/abort work on a side copy.
   */
  private static class NodeCommand extends FileCommand
  {
    /**
     * Selects the native call in execute; a code outside COPY to START_LISTENER makes execute
     * return false.
     */
    private int m_op;
    /**
     * Source node, read only by COPY.
     */
    private String m_srcNode;
    /**
     * Source path for COPY, MOVE and LINK, and the home path for START_LISTENER.
     */
    private String m_srcFile;
    /**
     * Executable path for CREATE_SERVICE, home name for START_LISTENER.
     */
    private String m_arg;
    /**
     * Only CREATE_SERVICE passes it to the native call.
     */
    private int m_mode;

    /**
     * destNode and destFile are inherited; for service and listener operations destFile holds the
     * service or listener name.
     */
    NodeCommand(int op, String srcNode, String srcFile, String node, String file)
    {
      m_op = op;
      m_srcNode = srcNode;
      m_srcFile = srcFile;
      destNode = node;
      destFile = file;
    }

    /**
     * Service form: the name goes to destFile, arg and mode to the extra fields, with no source.
     */
    NodeCommand(int op, String node, String name, String arg, int mode)
    {
      this(op, null, null, node, name);
      m_arg = arg;
      m_mode = mode;
    }

    private boolean result(String ret)
    {
      // The raw native string is logged before parsing, null included.
      getStatusLogger().log(this, ret);
      // A null reply fails and leaves any earlier commandResult in place; otherwise the parsed
      // CommandResult decides the status.
      if (ret == null)
        return false;
      commandResult = new CommandResult(ret);
      return commandResult.getStatus();
    }

    public boolean execute()
    {
      // Argument order differs between native calls: copy takes source node, source file, node,
      // file; services take name then node; startListener takes node, listener name, home, home
      // name.
      switch (m_op)
      {
        case COPY:
          return result(nativeSystem.copyFile(m_srcNode, m_srcFile, destNode, destFile));
        case MOVE:
          return result(nativeSystem.moveFile(destNode, m_srcFile, destFile));
        case LINK:
          return result(nativeSystem.linkFile(destNode, m_srcFile, destFile));
        case REMOVE:
          return result(nativeSystem.removeFile(destNode, destFile));
        case MKDIR:
          return result(nativeSystem.createDir(destNode, destFile));
        case MKDIRS:
          return result(nativeSystem.createDirRecurse(destNode, destFile));
        case START_SERVICE:
          return result(nativeSystem.startService(destFile, destNode));
        case STOP_SERVICE:
          return result(nativeSystem.stopService(destFile, destNode));
        case DELETE_SERVICE:
          return result(nativeSystem.deleteService(destFile, destNode));
        case CREATE_SERVICE:
          return result(nativeSystem.createService(destFile, m_arg, m_mode, destNode));
        case START_LISTENER:
          return result(nativeSystem.startListener(destNode, destFile, m_srcFile, m_arg));
        default:
          return false;
      }
    }

    protected boolean prepare()
    {
      // COPY prepares by copying beside the destination, leaving the target untouched; every other
      // operation prepares by moving the target aside. Example for a REMOVE of /tmp/f: prepare
      // moves it to /tmp/f.srvmtxn, commit deletes that, abort moves it back.
      if (m_op == COPY)
        return result(nativeSystem.copyFile(m_srcNode, m_srcFile, destNode, destFile + TXN_SUFFIX));
      return result(nativeSystem.moveFile(destNode, destFile, destFile + TXN_SUFFIX));
    }

    protected boolean commit()
    {
      // For COPY, commit moves the side copy over /tmp/f and abort deletes the side copy.
      if (m_op == COPY)
        return result(nativeSystem.moveFile(destNode, destFile + TXN_SUFFIX, destFile));
      return result(nativeSystem.removeFile(destNode, destFile + TXN_SUFFIX));
    }

    protected boolean abort()
    {
      if (m_op == COPY)
        return result(nativeSystem.removeFile(destNode, destFile + TXN_SUFFIX));
      return result(nativeSystem.moveFile(destNode, destFile + TXN_SUFFIX, destFile));
    }

    String node()
    {
      // Node label for the transaction summary.
      return destNode;
    }

    boolean phase(int phase)
    {
      // Phase 1 prepares, 2 commits, any other value aborts; the result is stored as the status,
      // which doSecondPhase reads as the prepare outcome, so after phase 2 or 3 it holds that
      // phase's result instead.
      setPhase(phase);
      boolean ok = (phase == 1) ? prepare() : (phase == 2) ? commit() : abort();
      setStatus(ok);
      return ok;
    }
  }

  private Command[] forNodes(int op, String srcNode, String srcFile, String[] nodes, String file)
  {
    // One command per node sharing the same source; nodes must not be null, and an empty array
    // leads submit to return true without work.
    Command[] commands = new Command[nodes.length];
    for (int i = 0; i < nodes.length; i++)
      commands[i] = new NodeCommand(op, srcNode, srcFile, nodes[i], file);
    return commands;
  }

  public boolean copyFileCluster(String fileName, boolean blocking) throws ClusterException
  {
    return copyFileCluster(fileName, fileName, blocking);
  }

  public boolean copyFileCluster(String sourceFile, String destFile, boolean blocking)
    throws ClusterException
  {
    // The same destination path is used on every node in the active list.
    return copyFileToNodes(sourceFile, getClusterNodes(), destFile, blocking);
  }

  public boolean copyFileToNodes(String sourceFile, String[] nodeNames, boolean blocking)
    throws ClusterException
  {
    return copyFileToNodes(sourceFile, nodeNames, sourceFile, blocking);
  }

  public boolean copyFileToNodes(String sourceFile, String[] nodeNames, String destFile,
                                 boolean blocking) throws ClusterException
  {
    // The source is always the local host; failures report message 1004.
    return submit(forNodes(COPY, LOCALNODE, sourceFile, nodeNames, destFile), blocking, "1004");
  }

  public boolean copyFileBetweenNodes(String sourceNode, String sourceFile, String destNode,
                                      String destFile, boolean blocking) throws ClusterException
  {
    String[] nodes = { destNode };
    return submit(forNodes(COPY, sourceNode, sourceFile, nodes, destFile), blocking, "1004");
  }

  public boolean copyFileFromNode(String sourceNode, String sourceFile, String destFile,
                                  boolean blocking) throws ClusterException
  {
    // Pulls a remote file to the local host as a one-command copy.
    return copyFileBetweenNodes(sourceNode, sourceFile, LOCALNODE, destFile, blocking);
  }

  /**
   * Creates dirName on each node and copies the files directly under it (not subdirectories).
   */
  public boolean copyDirContentsToNodes(String[] nodeNames, String dirName, boolean blocking)
    throws ClusterException
  {
    // Blocking regardless of the blocking argument, so the directory exists on every node, or a
    // ClusterException has been thrown, before any copy starts.
    createDirInNodes(nodeNames, dirName, true);
    // File.list gives null when dirName is not a directory or cannot be read, which raises message
    // 1032.
    String[] entries = new File(dirName).list();
    if (entries == null)
    {
      Object[] args = { dirName };
      throw new ClusterException(s_msgBundle.getMessage("1032", true, args));
    }
    Vector commands = new Vector();
    for (int i = 0; i < entries.length; i++)
    {
      String path = dirName + File.separator + entries[i];
      // Only regular files directly inside are sent, each with one command per node: 3 files to 2
      // nodes make 6 commands and 6 threads.
      if (new File(path).isFile())
      {
        Command[] c = forNodes(COPY, LOCALNODE, path, nodeNames, path);
        for (int j = 0; j < c.length; j++)
          commands.addElement(c[j]);
      }
    }
    Command[] array = new Command[commands.size()];
    commands.copyInto(array);
    return submit(array, blocking, "1004");
  }

  public boolean moveFilesOnNode(String node, String sourceFile, String destFile,
                                 boolean blocking) throws ClusterException
  {
    String[] nodes = { node };
    // MOVE runs on a single node from sourceFile to destFile, so no source node is given.
    return submit(forNodes(MOVE, null, sourceFile, nodes, destFile), blocking, "1006");
  }

  public boolean linkFilesOnNode(String node, String sourceFile, String destFile,
                                 boolean blocking) throws ClusterException
  {
    String[] nodes = { node };
    return submit(forNodes(LINK, null, sourceFile, nodes, destFile), blocking, "1015");
  }

  public boolean createDirCluster(String dirName, boolean blocking) throws ClusterException
  {
    return createDirInNodes(getClusterNodes(), dirName, blocking);
  }

  public boolean createDirInNode(String nodeName, String dirName, boolean blocking)
    throws ClusterException
  {
    String[] nodes = { nodeName };
    return createDirInNodes(nodes, dirName, blocking);
  }

  public boolean createDirInNodes(String[] nodeNames, String dirName, boolean blocking)
    throws ClusterException
  {
    // MKDIRS uses the recursive native create, so missing parent directories are made too.
    return submit(forNodes(MKDIRS, null, null, nodeNames, dirName), blocking, "1007");
  }

  public boolean removeDirCluster(String dirName, boolean isRecurse, boolean blocking)
    throws ClusterException
  {
    return removeDirFromNodes(getClusterNodes(), dirName, isRecurse, blocking);
  }

  public boolean removeDirFromNode(String nodeName, String dirName, boolean isRecurse,
                                   boolean blocking) throws ClusterException
  {
    String[] nodes = { nodeName };
    return removeDirFromNodes(nodes, dirName, isRecurse, blocking);
  }

  public boolean removeDirFromNodes(String[] nodeNames, String dirName, boolean isRecurse,
                                    boolean blocking) throws ClusterException
  {
    // Directory removal goes through DirRemoveCommand, which takes the recursion flag, rather than
    // NodeCommand.
    Command[] commands = new Command[nodeNames.length];
    for (int i = 0; i < nodeNames.length; i++)
      commands[i] = new DirRemoveCommand(nodeNames[i], dirName, isRecurse);
    return submit(commands, blocking, "1008");
  }

  public boolean removeFileCluster(String fileName, boolean blocking) throws ClusterException
  {
    return removeFileFromNodes(getClusterNodes(), fileName, blocking);
  }

  public boolean removeFileFromNode(String nodeName, String fileName, boolean blocking)
    throws ClusterException
  {
    String[] nodes = { nodeName };
    return removeFileFromNodes(nodes, fileName, blocking);
  }

  public boolean removeFileFromNodes(String[] nodeNames, String fileName, boolean blocking)
    throws ClusterException
  {
    return submit(forNodes(REMOVE, null, null, nodeNames, fileName), blocking, "1005");
  }

  //------------------------------------------------------------------
  // listed files
  //------------------------------------------------------------------

  private void checkListArgs(String nodeName, String listFile, String nullListMsg)
    throws ClusterException
  {
    // A null node raises 1045 and a null list the caller's id; the listed-file calls then run
    // directly on the calling thread, with no threads, events or submission.
    if (nodeName == null)
      throw new ClusterException(s_msgBundle.getMessage("1045", true));
    if (listFile == null)
      throw new ClusterException(s_msgBundle.getMessage(nullListMsg, true));
  }

  public boolean removeListedFilesFromNode(String nodeName, String removeListFile)
    throws RemoteShellException, RemoveListedFilesException, ClusterException
  {
    checkListArgs(nodeName, removeListFile, "1046");
    return m_nativeSystem.removeListedFilesFromNode(nodeName, removeListFile);
  }

  public boolean createListedDirsOnNode(String nodeName, String createListFile)
    throws RemoteShellException, CreateListedDirsException, ClusterException
  {
    checkListArgs(nodeName, createListFile, "1047");
    return m_nativeSystem.createListedDirsOnNode(nodeName, createListFile);
  }

  public boolean copyListedFilesToNode(String nodeName, String copyListFile)
    throws RemoteShellException, CopyListedFilesException, ClusterException
  {
    checkListArgs(nodeName, copyListFile, "1046");
    return m_nativeSystem.copyListedFilesToNode(nodeName, copyListFile);
  }

  //------------------------------------------------------------------
  // checks on one node
  //------------------------------------------------------------------

  /**
   * Runs a test(1) style check on the node; a command that cannot run at all (node unreachable)
   * raises the message given, a plain "no" returns false.
   */
  private boolean test(String node, String option, String path, String msgId)
    throws ClusterException
  {
    // Locally only "-e" is read as existence; any other option is treated as the
    // writable-directory check.
    if (isLocal(node))
    {
      File f = new File(path);
      if (option.equals("-e"))
        return f.exists();
      return f.isDirectory() && f.canWrite();
    }
    // Example: option -e and path /tmp/x run sh -c with "if test -e" plus the quoted path,
    // printing 1 or 0.
    String[] args = { "-c", "if test " + option + " " + UnixSystem.quote(path) + "; then echo 1; else echo 0; fi" };
    String ret = m_nativeSystem.runCmd("/bin/sh", args, null, node);
    NativeResult result = new NativeResult(ret);
    String out = firstResult(result);
    // A failed remote command or empty output raises msgId with path and node, which is how an
    // unreachable node differs from a plain 0.
    if (!result.getStatus() || out == null)
    {
      Object[] msgArgs = { path, node };
      throw new ClusterException(s_msgBundle.getMessage(msgId, true, msgArgs));
    }
    return out.startsWith("1");
  }

  private boolean isLocal(String node)
  {
    // A null node counts as local.
    return node == null || LOCALNODE.equals(node);
  }

  private static String firstResult(NativeResult result)
  {
    // Only the first line, trimmed, is used; a null or empty result yields null.
    String[] s = result.getResultString();
    if (s == null || s.length == 0)
      return null;
    return s[0].trim();
  }

  /**
   * On another node the check is a remote command that fails for a missing file, as the installer's
   * callers read it (OiitClusterLocker takes the ClusterException for "no lock file there").
   */
  public boolean fileExists(String node, String file) throws ClusterException
  {
    boolean exists = test(node, "-e", file, "1027");
    // Remotely a missing file becomes ClusterException 1027, so a remote call returns true or
    // throws, while a local one can return false.
    if (!exists && !isLocal(node))
      throw new ClusterException(s_msgBundle.getMessage("1027", true, new Object[] { file, node }));
    return exists;
  }

  public boolean isDirWritable(String node, String dir) throws ClusterException
  {
    // The option carries the quoted dir plus "-a -w", and test appends the dir again, giving "test
    // -d dir -a -w dir" remotely; locally this is isDirectory and canWrite.
    return test(node, "-d " + UnixSystem.quote(dir) + " -a -w", dir, "1028");
  }

  /**
   * Modification time in milliseconds since the epoch.
   */
  public long getModificationTime(String node, String file) throws ClusterException
  {
    Object[] msgArgs = { file, node };
    // Local files are read with File.lastModified, which is already in milliseconds; a missing one
    // raises 1029.
    if (isLocal(node))
    {
      File f = new File(file);
      if (!f.exists())
        throw new ClusterException(s_msgBundle.getMessage("1029", true, msgArgs));
      return f.lastModified();
    }
    String[] args = { "-c", "/usr/bin/stat -c %Y " + UnixSystem.quote(file) };
    NativeResult result = new NativeResult(m_nativeSystem.runCmd("/bin/sh", args, null, node));
    String out = firstResult(result);
    try
    {
      // stat -c %Y prints seconds, so the first token is scaled: output "12" gives 12000.
      if (result.getStatus() && out != null)
        return Long.parseLong(new StringTokenizer(out).nextToken()) * 1000L;
    }
    catch (NumberFormatException e)
    {
      Trace.out(e);
    }
    // A failed command, missing output or unparsable number all end here with message 1029.
    throw new ClusterException(s_msgBundle.getMessage("1029", true, msgArgs));
  }

  /**
   * Free space under path on node, in kilobytes.
   */
  public long getFreeSpace(String node, String path) throws ClusterException
  {
    Object[] msgArgs = { path, node };
    try
    {
      // The first reply line is parsed as a plain long, so any trailing text makes it fall through
      // to message 1031.
      NativeResult result = new NativeResult(m_nativeSystem.getFreeSpace(node, path));
      String out = firstResult(result);
      if (result.getStatus() && out != null)
        return Long.parseLong(out);
    }
    catch (RemoteShellException e)
    {
      // A remote-shell failure keeps its own message rather than a bundle one.
      throw new ClusterException(e.getMessage(), e);
    }
    catch (NumberFormatException e)
    {
      Trace.out(e);
    }
    throw new ClusterException(s_msgBundle.getMessage("1031", true, msgArgs));
  }

  public boolean isNodeAccessible(String node) throws ClusterException
  {
    try
    {
      // Returns true or throws message 1030; false is never returned.
      if (new NativeResult(m_nativeSystem.isNodeAccessible(node)).getStatus())
        return true;
    }
    catch (RemoteShellException e)
    {
      Object[] msgArgs = { node };
      throw new ClusterException(s_msgBundle.getMessage("1030", true, msgArgs), e);
    }
    Object[] msgArgs = { node };
    throw new ClusterException(s_msgBundle.getMessage("1030", true, msgArgs));
  }

  //------------------------------------------------------------------
  // daemons, listeners, commands
  //------------------------------------------------------------------

  public void startOPSMDaemonCluster(String oracleHomeName, boolean blocking)
    throws ClusterException
  {
    startOPSMDaemonOnNodes(getClusterNodes(), oracleHomeName, blocking);
  }

  public void startOPSMDaemonOnNodes(String[] nodeNames, String oracleHomeName, boolean blocking)
    throws ClusterException
  {
    Command[] commands = new Command[nodeNames.length];
    for (int i = 0; i < nodeNames.length; i++)
      commands[i] = new StartOPSMDaemonCommand(nodeNames[i], oracleHomeName);
    // The submit result is dropped; a blocking failure still raises message 1017.
    submit(commands, blocking, "1017");
  }

  public boolean startListener(String[] nodeNames, String listenerName, String oracleHome,
                               String oracleHomeName, boolean blocking) throws ClusterException
  {
    Command[] commands = new Command[nodeNames.length];
    for (int i = 0; i < nodeNames.length; i++)
    {
      // START_LISTENER reuses fields: home as source file, listener name as destination file, and
      // the home name set straight into m_arg, which the outer class can reach although it is
      // private.
      NodeCommand c = new NodeCommand(START_LISTENER, null, oracleHome, nodeNames[i], listenerName);
      c.m_arg = oracleHomeName;
      commands[i] = c;
    }
    return submit(commands, blocking, "1002");
  }

  public boolean runCmd(String cmd, String[] args, String[] env, String[] nodeList,
                        boolean blocking) throws ClusterException
  {
    Command[] commands = new Command[nodeList.length];
    // Every node gets the same command, arguments and environment.
    for (int i = 0; i < nodeList.length; i++)
      commands[i] = new RunCtlCommand(cmd, args, env, nodeList[i]);
    return submit(commands, blocking, "1002");
  }

  //------------------------------------------------------------------
  // services (Windows)
  //------------------------------------------------------------------

  private boolean service(int op, String serviceName, String[] nodes, String exe, int mode,
                          boolean blocking, String msgId) throws ClusterException
  {
    Command[] commands = new Command[nodes.length];
    // exe and mode matter only for CREATE_SERVICE; the other operations pass null and 0.
    for (int i = 0; i < nodes.length; i++)
      commands[i] = new NodeCommand(op, nodes[i], serviceName, exe, mode);
    return submit(commands, blocking, msgId);
  }

  public boolean startServiceCluster(String serviceName) throws ClusterException
  {
    // Overloads without a blocking argument block.
    return startServiceCluster(serviceName, true);
  }

  public boolean startServiceCluster(String serviceName, boolean blocking) throws ClusterException
  {
    return startServiceOnNodes(serviceName, getClusterNodes(), blocking);
  }

  public boolean startServiceOnNodes(String serviceName, String[] nodeNames)
    throws ClusterException
  {
    return startServiceOnNodes(serviceName, nodeNames, true);
  }

  public boolean startServiceOnNodes(String serviceName, String[] nodeNames, boolean blocking)
    throws ClusterException
  {
    return service(START_SERVICE, serviceName, nodeNames, null, 0, blocking, "1009");
  }

  public boolean stopServiceCluster(String serviceName) throws ClusterException
  {
    return stopServiceCluster(serviceName, true);
  }

  public boolean stopServiceCluster(String serviceName, boolean blocking) throws ClusterException
  {
    return stopServiceOnNodes(serviceName, getClusterNodes(), blocking);
  }

  public boolean stopServiceOnNodes(String serviceName, String[] nodeNames)
    throws ClusterException
  {
    return stopServiceOnNodes(serviceName, nodeNames, true);
  }

  public boolean stopServiceOnNodes(String serviceName, String[] nodeNames, boolean blocking)
    throws ClusterException
  {
    return service(STOP_SERVICE, serviceName, nodeNames, null, 0, blocking, "1010");
  }

  public boolean createServiceCluster(String serviceName, String exeLocation, int mode)
    throws ClusterException
  {
    return createServiceCluster(serviceName, exeLocation, mode, true);
  }

  public boolean createServiceCluster(String serviceName, String exeLocation, int mode,
                                      boolean blocking) throws ClusterException
  {
    return createServiceOnNodes(serviceName, exeLocation, getClusterNodes(), mode, blocking);
  }

  public boolean createServiceOnNodes(String serviceName, String exeLocation, int mode,
                                      String[] nodeNames) throws ClusterException
  {
    // The overload called takes mode and nodeNames in swapped order.
    return createServiceOnNodes(serviceName, exeLocation, nodeNames, mode, true);
  }

  public boolean createServiceOnNodes(String serviceName, String exeLocation, String[] nodeNames,
                                      int mode, boolean blocking) throws ClusterException
  {
    return service(CREATE_SERVICE, serviceName, nodeNames, exeLocation, mode, blocking, "1012");
  }

  public boolean deleteServiceCluster(String serviceName) throws ClusterException
  {
    return deleteServiceCluster(serviceName, true);
  }

  public boolean deleteServiceCluster(String serviceName, boolean blocking)
    throws ClusterException
  {
    return deleteServiceOnNodes(serviceName, getClusterNodes(), blocking);
  }

  public boolean deleteServiceOnNodes(String serviceName, String[] nodeNames)
    throws ClusterException
  {
    return deleteServiceOnNodes(serviceName, nodeNames, true);
  }

  public boolean deleteServiceOnNodes(String serviceName, String[] nodeNames, boolean blocking)
    throws ClusterException
  {
    return service(DELETE_SERVICE, serviceName, nodeNames, null, 0, blocking, "1011");
  }

  public void Execute()
  {
    // Waits for and drops pending work, as destroy does.
    destroy();
  }

  //------------------------------------------------------------------
  // two-phase transactions (ClusterTxn)
  //------------------------------------------------------------------

  private boolean preparePhase(Command[] commands)
  {
    // Prepares run one after another on the calling thread, not through submit, so no threads
    // start and no listener events fire.
    m_txnCommands.removeAllElements();
    boolean ok = true;
    for (int i = 0; i < commands.length; i++)
    {
      m_txnCommands.addElement(commands[i]);
      // The phase call comes first so every node is prepared even after one fails; with the
      // operands swapped, && would skip the rest.
      ok = ((NodeCommand) commands[i]).phase(1) && ok;
    }
    return ok;
  }

  public boolean copyFileToNodesPrepare(String fromFile, String[] nodeNames, String toFile)
  {
    // Stages the copy as a side file on each node; nothing replaces the target until doSecondPhase
    // commits.
    return preparePhase(forNodes(COPY, LOCALNODE, fromFile, nodeNames, toFile));
  }

  public boolean removeFileFromNodesPrepare(String[] nodeNames, String fileName)
  {
    // Moves each file aside; it is removed for good only on commit.
    return preparePhase(forNodes(REMOVE, null, null, nodeNames, fileName));
  }

  /**
   * Commits every prepared command when all prepares succeeded, else rolls the prepared ones back.
   * Returns whether the second phase itself succeeded on every node.
   */
  public boolean doSecondPhase()
  {
    boolean allPrepared = true;
    // Reads the statuses prepare stored; with no prior prepare the list is empty, allPrepared
    // stays true and the method returns true with an empty summary.
    for (int i = 0; i < m_txnCommands.size(); i++)
      allPrepared = allPrepared && ((Command) m_txnCommands.elementAt(i)).getStatus();
    boolean ok = true;
    StringBuffer summary = new StringBuffer();
    for (int i = 0; i < m_txnCommands.size(); i++)
    {
      NodeCommand c = (NodeCommand) m_txnCommands.elementAt(i);
      boolean prepared = c.getStatus();
      boolean done = true;
      // Example: three nodes, the second failed to prepare; allPrepared is false, nodes one and
      // three abort, node two is left alone, and every summary line says rollback.
      if (allPrepared)
        done = c.phase(2);
      else if (prepared)
        done = c.phase(3);
      ok = ok && done;
      summary.append(c.node()).append(": prepare ")
             .append(prepared ? "succeeded" : "failed").append(", ")
             .append(allPrepared ? "commit " : "rollback ")
             .append(done ? "succeeded" : "failed")
             .append(System.getProperty("line.separator"));
    }
    // Stored statically, so getTransactionSummary returns the summary of whichever instance
    // finished last.
    s_transactionSummary = summary.toString();
    // Cleared so a second call without a new prepare does nothing.
    m_txnCommands.removeAllElements();
    return ok;
  }

  public static String getTransactionSummary()
  {
    return s_transactionSummary;
  }
}
