/*
 * Drives the gsdctl command line through a full start, stat and stop cycle in child JVMs, checking
 * each step's message and exit code. It then checks that the usage text appears when the home
 * argument is missing.
 */
package oracle.ops.mgmt.daemon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import oracle.ops.mgmt.cluster.StandInCluster;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** gsdctl start, stat and stop the local node's daemon. */
class GsdctlTest
{
  private String gsdctl(Map<String, String> env, int[] exit, String... args) throws Exception
  {
    String[] cmd = new String[args.length + 1];
    cmd[0] = "oracle.ops.mgmt.daemon.GSDCTLDriver";
    System.arraycopy(args, 0, cmd, 1, args.length);
    return StandInCluster.run(StandInCluster.java(env, cmd), exit);
  }

  @Test
  @Timeout(value = 180, unit = TimeUnit.SECONDS)
  void startStatStop() throws Exception
  {
    String home = StandInCluster.home().toString();
    Path groups = StandInCluster.home().resolve("groups-gsdctl");
    // A group directory of its own keeps this daemon's registration apart, and killDaemon reads
    // the same directory afterwards.
    Map<String, String> env = Collections.singletonMap("SRVM_GROUP_DIR", groups.toString());
    int[] exit = new int[1];
    try
    {
      String out = gsdctl(env, exit, "stat", home);
      assertTrue(out.contains("GSD is not running on the local node"), out);
      assertEquals(1, exit[0]);

      out = gsdctl(env, exit, "start", home);
      assertTrue(out.contains("Successfully started GSD on local node"), out);
      assertEquals(0, exit[0]);

      out = gsdctl(env, exit, "stat", home);
      assertTrue(out.contains("GSD is running on the local node"), out);
      assertEquals(0, exit[0]);

      out = gsdctl(env, exit, "stop", home);
      assertTrue(out.contains("Successfully stopped GSD on local node"), out);
      assertEquals(0, exit[0]);

      out = gsdctl(env, exit, "stat", home);
      assertTrue(out.contains("GSD is not running on the local node"), out);

      // With only one argument, gsdctl prints its usage and exits with 1.
      out = gsdctl(env, exit, "start");
      assertTrue(out.contains("Usage: gsdctl"), out);
      assertEquals(1, exit[0]);
    }
    finally
    {
      // Ends any daemon still registered, so a failed assertion leaves no GSD running.
      StandInCluster.killDaemon(groups);
    }
  }
}
