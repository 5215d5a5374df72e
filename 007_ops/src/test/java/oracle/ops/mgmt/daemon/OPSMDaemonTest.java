package oracle.ops.mgmt.daemon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import oracle.ops.mgmt.cluster.StandInCluster;
import oracle.ops.mgmt.command.RemoteCommand;
import oracle.ops.mgmt.operation.ExecOperation;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The daemon binds, prints READY and runs an Operation sent through RemoteCommand,
 * returning its result (the daemon and this JVM share the default group directory).
 */
class OPSMDaemonTest
{
  @Test
  @Timeout(value = 120, unit = TimeUnit.SECONDS)
  void executesOperationSentByRemoteCommand() throws Exception
  {
    String home = StandInCluster.home().toString();
    // READY is read from stdout alone, as UnixSystem.startDaemon reads it: a stack trace that the
    // daemon's RMI threads print on stderr could otherwise land inside the READY line
    Process daemon = StandInCluster.java(null, "oracle.ops.mgmt.daemon.OPSMDaemon", home)
      .redirectErrorStream(false).redirectError(ProcessBuilder.Redirect.DISCARD).start();
    try
    {
      BufferedReader out = new BufferedReader(new InputStreamReader(daemon.getInputStream()));
      String line;
      boolean ready = false;
      // Lines are read until one trims to exactly "READY"; if the stream ends first, ready stays
      // false and the assertion below fails.
      while (!ready && (line = out.readLine()) != null)
        ready = line.trim().equals("READY");
      assertTrue(ready, "daemon did not print READY");

      File touched = new File(StandInCluster.home().toFile(), "touched-by-daemon");
      RemoteCommand command = new RemoteCommand(StandInCluster.localNode(),
        new ExecOperation("/bin/touch " + touched));
      // execute() returning true only means the operation ran on the daemon; its own outcome is
      // the result status: 0 here, and 1 for /bin/false below.
      assertTrue(command.execute());
      assertEquals(0, command.getOperationResult().getStatus());
      assertTrue(touched.exists());

      command = new RemoteCommand(StandInCluster.localNode(), new ExecOperation("/bin/false"));
      assertTrue(command.execute());
      assertEquals(1, command.getOperationResult().getStatus());
    }
    finally
    {
      daemon.destroy();
      // The wait is bounded so that cleanup cannot hang; the group files are removed even if the
      // daemon has not exited.
      daemon.waitFor(10, TimeUnit.SECONDS);
      // the group directory of the default location (the srvm stand-in's /tmp/srvm-groups-<uid>)
      long uid = new com.sun.security.auth.module.UnixSystem().getUid();
      File group = new File("/tmp/srvm-groups-" + uid, StandInCluster.GROUP);
      File[] members = group.listFiles();
      // listFiles gives null when the group directory was never created; group.delete removes the
      // directory only once it is empty.
      for (int i = 0; members != null && i < members.length; i++)
        members[i].delete();
      group.delete();
    }
  }
}
