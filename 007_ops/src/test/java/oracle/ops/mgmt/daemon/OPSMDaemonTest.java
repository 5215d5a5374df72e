package oracle.ops.mgmt.daemon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import oracle.ops.mgmt.cluster.StandInCluster;
import oracle.ops.mgmt.command.RemoteCommand;
import oracle.ops.mgmt.operation.ExecOperation;
import oracle.ops.mgmt.synchronize.Semaphore;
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
      while (!ready && (line = out.readLine()) != null)
        ready = line.trim().equals("READY");
      assertTrue(ready, "daemon did not print READY");

      File touched = new File(StandInCluster.home().toFile(), "touched-by-daemon");
      RemoteCommand command = new RemoteCommand(StandInCluster.localNode(),
        new ExecOperation("/bin/touch " + touched));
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
      daemon.waitFor(10, TimeUnit.SECONDS);
      // the group directory of the default location (the srvm stand-in's /tmp/srvm-groups-<uid>)
      long uid = new com.sun.security.auth.module.UnixSystem().getUid();
      File group = new File("/tmp/srvm-groups-" + uid, StandInCluster.GROUP);
      File[] members = group.listFiles();
      for (int i = 0; members != null && i < members.length; i++)
        members[i].delete();
      group.delete();
    }
  }

  private interface Blocking
  {
    void run() throws InterruptedException;
  }

  /** A thread that runs body and is waiting in it when this returns. */
  private static Thread waiting(Blocking body) throws InterruptedException
  {
    Thread t = new Thread(() -> {
      try
      {
        body.run();
      }
      catch (InterruptedException e)
      {
      }
    });
    t.start();
    while (t.getState() != Thread.State.WAITING)
      Thread.sleep(10);
    return t;
  }

  /**
   * The semaphore of the daemon's command buffers: the multi-unit and boolean acquires return
   * when their units are there, give them back when interrupted, and are woken by the release
   * that completes them.
   */
  @Test
  @Timeout(value = 20, unit = TimeUnit.SECONDS)
  void semaphoreAcquiresUnitsThatAreThere() throws Exception
  {
    Semaphore s = new Semaphore(2);
    s.acquire(2);
    s.release();
    s.acquire(true);
    assertFalse(s.acquire(0L));

    Thread interrupted = waiting(() -> s.acquire(2));
    interrupted.interrupt();
    interrupted.join();
    s.release();
    assertTrue(s.acquire(0L));

    Thread plain = waiting(() -> s.acquire());
    Thread booked = waiting(() -> s.acquire(true));
    s.release();
    booked.join();
    s.release();
    plain.join();
  }
}
