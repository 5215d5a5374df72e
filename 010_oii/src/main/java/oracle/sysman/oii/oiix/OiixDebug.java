package oracle.sysman.oii.oiix;

import java.io.File;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Vector;

/**
 * Time, memory and disk usage ("TMD") debugging. Each kind is turned on by its
 * property (-Doracle.installer.printtime=true, printmemory, printdiskusage, the
 * ones OiisPostInstallTool passes on to the config tools) and written to the log
 * OiiolTextLogger opens for it, else to System.out.
 */
public class OiixDebug {
  /**
   * Read once when the class loads; setting the property later has no effect.
   */
  public static final boolean PRINT_TIME = Boolean.getBoolean("oracle.installer.printtime");
  public static final boolean PRINT_MEMORY = Boolean.getBoolean("oracle.installer.printmemory");
  public static final boolean PRINT_DISKUSAGE =
    Boolean.getBoolean("oracle.installer.printdiskusage");

  private static PrintWriter s_timeLog = null;
  private static PrintWriter s_memoryLog = null;
  private static PrintWriter s_diskUsageLog = null;

  private static PrintWriter out(PrintWriter log) {
    // With no log set, each call wraps System.out in a new auto-flushing writer.
    return (log != null) ? log : new PrintWriter(System.out, true);
  }

  /**
   * Until a log is set, or after null is set, the output goes to System.out.
   */
  public static void setTimeLogFile(PrintWriter log) { s_timeLog = log; }

  public static void setMemoryLogFile(PrintWriter log) { s_memoryLog = log; }

  public static void setDiskUsageLogFile(PrintWriter log) { s_diskUsageLog = log; }

  public static void printTimeHdr() {
    out(s_timeLog).println("Event\tTime(ms)");
  }

  public static void printMemoryHdr() {
    out(s_memoryLog).println("Event\tTime\tTotal memory\tFree memory\tUsed memory");
  }

  public static void initDiskUsageDebug() {
    out(s_diskUsageLog).println("Event\tTime\tVolume\tFree space(bytes)");
  }

  /** An event and how long it took. */
  public static void printTimeMsg(String msg, long time) {
    out(s_timeLog).println(msg + "\t" + time);
  }

  /** An event of a class, stamped with the current time. */
  public static void printTime(String className, String msg) {
    // className and msg are joined with no separator between them.
    out(s_timeLog).println(className + msg + "\t" + new Date());
  }

  /** The memory in use at an event. */
  public static void printMemory(String msg, long time) {
    Runtime rt = Runtime.getRuntime();
    long total = rt.totalMemory();
    long free = rt.freeMemory();
    // Used memory is total minus free, in bytes: 64 MB total and 20 MB free gives 44 MB used.
    out(s_memoryLog).println(msg + "\t" + time + "\t" + total + "\t" + free + "\t" + (total - free));
  }

  /** The free space of each volume at an event. */
  public static void printDiskUsage(String msg, long time, Vector volumes) {
    PrintWriter pw = out(s_diskUsageLog);
    // Null volumes print nothing, not even the event.
    if (volumes == null)
      return;
    for (int i = 0; i < volumes.size(); i++) {
      String vol = String.valueOf(volumes.elementAt(i));
      // getUsableSpace gives 0 for a path that names no volume, so such a volume shows 0 free
      // bytes.
      pw.println(msg + "\t" + time + "\t" + vol + "\t" + new File(vol).getUsableSpace());
    }
  }

  /** Writes the event to each debug log that is on. */
  public static void printDebugTMDMesages(String msg, long time, long diffTime, Vector volumes) {
    // The time log gets the duration diffTime; the memory and disk logs get the time stamp.
    if (PRINT_TIME)
      printTimeMsg(msg, diffTime);
    if (PRINT_MEMORY)
      printMemory(msg, time);
    if (PRINT_DISKUSAGE)
      printDiskUsage(msg, time, volumes);
  }

  public static void printConfigDebugTMDMesages(String msg, long time, long diffTime,
                                                Vector volumes) {
    printDebugTMDMesages(msg, time, diffTime, volumes);
  }

  /** A debug message of a class, printed when -Doracle.installer.debug=true. */
  public static void debug(String className, String msg) {
    // Read on every call, unlike the flags above, so it can be switched on while running.
    if (Boolean.getBoolean("oracle.installer.debug"))
      System.out.println(className + ": " + msg);
  }
}
