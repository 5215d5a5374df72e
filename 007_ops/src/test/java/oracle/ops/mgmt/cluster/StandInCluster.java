package oracle.ops.mgmt.cluster;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Test fixture: a home under target/ that is both ORACLE_HOME and the clusterware home of a
 * two-node stand-in cluster (this host and "node2", served by the remote-shell stand-in), with
 * the stand-in commands of stubs/cluster linked into its bin directory and the srvm stand-in
 * libraries built from stubs/native into target/native. This JVM loads srvm from there
 * (oracle.installer.library_loc) and runs under a policy granting everything, since the code
 * installs security managers.
 */
public final class StandInCluster
{
  public static final String NODE2 = "node2";
  public static final Path STUBS = Paths.get("..", "stubs").toAbsolutePath().normalize();
  public static final Path TARGET = Paths.get("target").toAbsolutePath();
  /**
   * This comes from the pid so that concurrent test JVMs use different daemon groups unless their
   * pids agree modulo 100000; e.g. pid 1234567 gives "t34567".
   */
  public static final String GROUP = "t" + (ProcessHandle.current().pid() % 100000);

  static final String POLICY = Paths.get("src/test/resources/all.policy").toAbsolutePath().toString();

  private static Path s_home;

  /**
   * Returns the short host name, the part before the first dot: "host1.example.com" gives "host1",
   * and a name without a dot is kept whole.
   */
  public static String localNode() throws IOException
  {
    String name = InetAddress.getLocalHost().getHostName();
    int dot = name.indexOf('.');
    return dot < 0 ? name : name.substring(0, dot);
  }

  /** The home, created once; the in-JVM settings point at it. */
  public static synchronized Path home() throws IOException
  {
    // The home is built once per JVM under the class lock; later calls return the same path and
    // leave the system properties as the first call set them.
    if (s_home == null)
    {
      Path lib = TARGET.resolve("native");
      // Both libraries are built into target/native; a nonzero exit fails here, before any
      // property is set or any directory is made.
      Process make = new ProcessBuilder("make", "-s", "-C", STUBS.resolve("native").toString(),
        "OUT=" + lib, lib.resolve("libsrvm.so").toString(), lib.resolve("libsrvmocr.so").toString())
        .inheritIO().start();
      try
      {
        if (make.waitFor() != 0)
          throw new IOException("make of the srvm stand-in libraries failed");
      }
      catch (InterruptedException e)
      {
        // Interruption is rethrown as IOException so that the method keeps its single checked
        // exception type.
        throw new IOException(e);
      }
      System.setProperty("oracle.installer.library_loc", lib.toString());
      System.setProperty("java.security.policy", POLICY);
      // A fresh directory name on every JVM keeps links from an earlier run from colliding:
      // createSymbolicLink fails if the link path already exists.
      Path home = Files.createTempDirectory(TARGET, "cluster");
      Path bin = Files.createDirectories(home.resolve("bin"));
      Files.createDirectories(home.resolve("lib"));
      Path cluster = STUBS.resolve("cluster");
      for (String f : new String[] { "olsnodes", "lsnodes", "rsh", "rcp", "gsd.sh" })
        Files.createSymbolicLink(bin.resolve(f), cluster.resolve(f));
      // All seven crs_ commands are links to the same crs_tool.
      for (String v : new String[] { "profile", "register", "start", "stop", "stat", "unregister",
                                     "setperm" })
        Files.createSymbolicLink(bin.resolve("crs_" + v), cluster.resolve("crs_tool"));
      // The home's libcmdll.so is the libsrvm.so built above.
      Files.createSymbolicLink(home.resolve("lib/libcmdll.so"), TARGET.resolve("native/libsrvm.so"));
      // One name per line, this host first; ClusterInfoTest and ClusterNodeMapTest rely on this
      // order for node numbers 1 and 2.
      Files.write(home.resolve("nodes"), (localNode() + "\n" + NODE2 + "\n").getBytes());
      System.setProperty("ORA_CRS_HOME", home.toString());
      System.setProperty("oracle.srvm.remoteShell", bin.resolve("rsh").toString());
      System.setProperty("oracle.srvm.remoteCopy", bin.resolve("rcp").toString());
      System.setProperty("srvm.daemon.groupname", GROUP);
      s_home = home;
    }
    return s_home;
  }

  /** A process of this module's classes, with the environment the daemon tools need. */
  public static ProcessBuilder java(Map<String, String> env, String... args) throws IOException
  {
    Path home = home();
    // The options are split back on single spaces below and also passed whole in GSD_JAVA_OPTS, so
    // no path in them may contain a space.
    String opts = "-Djava.library.path=" + TARGET.resolve("native")
      + " -Djava.security.policy=" + POLICY + " -Dsrvm.daemon.groupname=" + GROUP;
    List<String> cmd = new ArrayList<String>();
    cmd.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
    for (String o : opts.split(" "))
      cmd.add(o);
    for (String a : args)
      cmd.add(a);
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
    Map<String, String> e = pb.environment();
    e.put("CLASSPATH", TARGET.resolve("classes").toString());
    e.put("ORA_CRS_HOME", home.toString());
    e.put("ORACLE_HOME", home.toString());
    e.put("SRVM_OCR_DIR", home.resolve("ocr").toString());
    e.put("GSD_JAVA_OPTS", opts);
    // The caller's entries are applied last, so they override the defaults above, e.g.
    // SRVM_GROUP_DIR in GsdctlTest.
    if (env != null)
      e.putAll(env);
    return pb;
  }

  /** Runs the process to its end (at most a minute) and returns its output; exit code in [0]. */
  public static String run(ProcessBuilder pb, int[] exit) throws Exception
  {
    Process p = pb.start();
    // Closing stdin gives the child end of input at once instead of leaving it to wait on a read.
    p.getOutputStream().close();
    StringBuilder out = new StringBuilder();
    BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
    String line;
    // Output is read to its end before the wait, so the child never blocks on a full pipe; the
    // minute starts only after the stream closes.
    while ((line = r.readLine()) != null)
      out.append(line).append('\n');
    if (!p.waitFor(60, TimeUnit.SECONDS))
      p.destroyForcibly();
    if (exit != null)
      exit[0] = p.exitValue();
    return out.toString();
  }

  /** Ends the daemon registered for this host in the group directory, if any. */
  public static void killDaemon(Path groupDir) throws IOException
  {
    File member = groupDir.resolve(GROUP).resolve(localNode()).toFile();
    if (!member.exists())
      return;
    // The member file holds "port pid", e.g. "5000 4321", so index 1 is the pid.
    String[] portPid = new String(Files.readAllBytes(member.toPath())).trim().split(" ");
    // destroy asks for normal termination; if no such process exists, nothing happens.
    ProcessHandle.of(Long.parseLong(portPid[1])).ifPresent(ProcessHandle::destroy);
  }
}
