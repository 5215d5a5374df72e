package oracle.ops.mgmt.trace;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Debug tracing of the cluster layer. Off unless -DTRACING.ENABLED=true (or traceEnabled(true));
 * -DTRACING.LEVEL sets the level (default 16): a message of level n is written when n is at most the
 * level. Output goes to stdout, and to a file once configure names one.
 */
public class Trace
{
  private static final int DEFAULT_LEVEL = 16;

  /**
   * Read once at class load. traceEnabled and setTraceLevel change it later.
   */
  private static boolean s_enabled = Boolean.getBoolean("TRACING.ENABLED");
  /**
   * A missing or unparsable property gives 16. At level 16, messages of levels 1 to 16 are written
   * and level 17 is not.
   */
  private static int s_level = Integer.getInteger("TRACING.LEVEL", DEFAULT_LEVEL).intValue();
  private static boolean s_debug = false;
  private static boolean s_toStdOut = true;
  private static boolean s_toFile = false;
  private static boolean s_showThread = false;
  private static boolean s_showTime = false;
  private static PrintStream s_file = null;
  private static Vector s_packages = null;

  public static void out(String msg)
  {
    // Level 1 is written whenever tracing is on and the level is at least 1.
    out(1, msg);
  }

  public static void out(int level, String msg)
  {
    // The level check comes first because the package check walks the stack, which costs more.
    if (!isLevelEnabled(level) || !isPackageEnabled())
      return;
    write(msg);
  }

  public static void out(Throwable t)
  {
    if (!isLevelEnabled(1) || !isPackageEnabled())
      return;
    // Same monitor as the synchronized static write, so stack traces and message lines do not
    // interleave.
    synchronized (Trace.class)
    {
      if (s_toStdOut)
        t.printStackTrace(System.out);
      if (s_toFile && s_file != null)
        t.printStackTrace(s_file);
    }
  }

  private static synchronized void write(String msg)
  {
    StringBuffer line = new StringBuffer();
    if (s_showTime)
      line.append('[').append(new Date()).append("] ");
    if (s_showThread)
      line.append('[').append(Thread.currentThread().getName()).append("] ");
    line.append(msg);
    if (s_toStdOut)
      System.out.println(line);
    if (s_toFile && s_file != null)
      s_file.println(line);
  }

  private static boolean isPackageEnabled()
  {
    // Read into a local once. setPackageTracing replaces the list and never edits it, so this copy
    // stays the same during the loop.
    Vector packages = s_packages;
    if (packages == null)
      return true;
    // The caller is the nearest frame outside Trace. When there is none, the empty result matches
    // no package, because tokenized names are never empty.
    String caller = StackWalker.getInstance().walk(s -> s
      .map(f -> f.getClassName())
      .filter(c -> !c.equals(Trace.class.getName()))
      .findFirst().orElse(""));
    for (int i = 0; i < packages.size(); i++)
    {
      // This is a prefix match, so "oracle.ops" also admits "oracle.opsx.Foo".
      if (caller.startsWith((String) packages.elementAt(i)))
        return true;
    }
    return false;
  }

  public static boolean isLevelEnabled(int level)
  {
    // Example: with tracing on and level 16, out(16, ...) is written and out(17, ...) is not.
    return s_enabled && level <= s_level;
  }

  /**
   * True when debug tracing was enabled and tracing is on: native calls then get the debug flag.
   */
  public static boolean isNativeDebug()
  {
    return s_enabled && s_debug;
  }

  public static void enableDebugTracing()
  {
    s_debug = true;
  }

  public static void traceEnabled(boolean enabled)
  {
    s_enabled = enabled;
  }

  public static void setTraceLevel(int level)
  {
    s_level = level;
  }

  /**
   * Limits tracing to the classes of the comma- or space-separated packages; off lifts the limit.
   */
  public static void setPackageTracing(String packageNames, boolean on)
  {
    // Turning the filter off, or passing null names, clears the filter so every class traces
    // again.
    if (!on || packageNames == null)
    {
      s_packages = null;
      return;
    }
    Vector packages = new Vector();
    // Commas and spaces both separate names. "a, b" gives two names, with no empty entry between
    // them.
    StringTokenizer st = new StringTokenizer(packageNames, ", ");
    while (st.hasMoreTokens())
      packages.addElement(st.nextToken());
    s_packages = packages;
  }

  /**
   * Sets where and how messages are written. Returns false when the trace file cannot be opened.
   */
  public static synchronized boolean configure(boolean toStdOut, boolean toFile,
                                               boolean showThread, boolean showTime,
                                               String fileName, boolean append)
  {
    s_toStdOut = toStdOut;
    s_showThread = showThread;
    s_showTime = showTime;
    // File output is turned off and the old file closed before the new open, so a failed open
    // leaves file output off and not pointed at a closed stream.
    s_toFile = false;
    if (s_file != null)
    {
      s_file.close();
      s_file = null;
    }
    if (!toFile)
      return true;
    try
    {
      // Autoflush on println, so each line reaches the file without a close.
      s_file = new PrintStream(new FileOutputStream(fileName, append), true);
      s_toFile = true;
      return true;
    }
    catch (IOException e)
    {
      // On failure, the stdout, thread and time settings above still apply.
      return false;
    }
  }

  /**
   * Writes the text to stdout whatever the trace settings (the daemon's READY line).
   */
  public static void traceToStdOut(String msg)
  {
    // Uses print, not println, so the caller supplies any line end. The flush lets a process
    // reading stdout see the text at once.
    System.out.print(msg);
    System.out.flush();
  }
}
