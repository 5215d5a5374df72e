package oracle.ops.mgmt.cluster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The rules under ClusterCmd's operations: a failed command's error reaches the exception, a
 * two-phase transaction commits only when every node prepared, and a batch runs its queued
 * operations when executed.
 */
@Timeout(value = 60, unit = TimeUnit.SECONDS)
class ClusterConfigRulesTest
{
  @Test
  void failedCommandErrorsReachTheException() throws Exception
  {
    // The one-byte file keeps the directory non-empty, so a plain rmdir of it fails.
    Path dir = Files.createTempDirectory(StandInCluster.home(), "full");
    Files.write(dir.resolve("f"), new byte[1]);
    String[] nodes = { "localnode", StandInCluster.NODE2 };
    ClusterException e = assertThrows(ClusterException.class,
      () -> new ClusterCmd().removeDirFromNodes(nodes, dir.toString()));
    // PRKC-1008 starts the exception message, while getErrorMessage carries the failed rmdir
    // command's own output.
    assertTrue(e.getMessage().startsWith("PRKC-1008"), e.getMessage());
    assertTrue(e.getErrorMessage().contains("rmdir"), e.getErrorMessage());
    // The overload with true removes the non-empty directory that the two-argument call could not.
    assertTrue(new ClusterCmd().removeDirFromNodes(nodes, dir.toString(), true));
    assertFalse(dir.toFile().exists());
  }

  @Test
  void failedDaemonResultKeepsItsError()
  {
    // Parses "status|text": status 0 yields no daemon, and the text after the bar becomes the
    // error string.
    ClusterResult failed = new ClusterResult("0|no group services on this node");
    assertNull(failed.getDaemon());
    assertEquals("no group services on this node", failed.getErrorString());
  }

  @Test
  void transactionCommitsOnlyWhenAllNodesPrepared() throws Exception
  {
    Path dir = Files.createTempDirectory(StandInCluster.home(), "txn");
    Path src = Files.write(dir.resolve("src"), "v1".getBytes());
    String dest = dir.resolve("dest").toString();

    ClusterTxn txn = ClusterTxn.begin();
    String[] unreachable = { "localnode", "node9" };
    // node9 cannot prepare, so the transaction must not commit on localnode either.
    assertThrows(ClusterException.class, () -> txn.copyFileToNodes(src.toString(), unreachable, dest));
    assertFalse(new File(dest).exists());
    // No staging copy with the .srvmtxn suffix is left behind after the failed prepare.
    assertFalse(new File(dest + ".srvmtxn").exists());

    // the nodes share this machine's files, so one node carries the commit
    String[] nodes = { StandInCluster.NODE2 };
    // The same transaction object is reused after the failure.
    assertTrue(txn.copyFileToNodes(src.toString(), nodes, dest));
    assertEquals("v1", new String(Files.readAllBytes(new File(dest).toPath())));
    // The staging file is removed once the commit has renamed it into place.
    assertFalse(new File(dest + ".srvmtxn").exists());
    assertTrue(txn.printLastStatus().contains("commit succeeded"), txn.printLastStatus());
    txn.end();
  }

  @Test
  void batchRunsQueuedOperationsOnExecute() throws Exception
  {
    Path dir = Files.createTempDirectory(StandInCluster.home(), "batch");
    Path src = Files.write(dir.resolve("src"), "b".getBytes());
    String sub = dir.resolve("sub").toString();
    ClusterBatch batch = new ClusterBatch();
    String[] nodes = { StandInCluster.NODE2 };
    batch.createDirInNodes(nodes, sub);
    // The first batch runs before the second is built, so sub exists before the copy into it is
    // queued.
    batch.Execute();
    batch = new ClusterBatch();
    batch.copyFileToNodes(src.toString(), nodes, sub + "/copy");
    batch.Execute();
    assertTrue(new File(sub, "copy").exists());
  }

  @Test
  @Timeout(value = 20, unit = TimeUnit.SECONDS)
  void batchWaitsOnlyForTheOperationsItQueued() throws Exception
  {
    ClusterBatch batch = new ClusterBatch();
    String[] nodes = { StandInCluster.NODE2 };
    batch.startListener(nodes, "LISTENER", StandInCluster.home().toString(), "home");
    // Passes if Execute returns within the 20 s limit, without waiting on operations this batch
    // did not queue.
    batch.Execute();
  }

  @Test
  @Timeout(value = 20, unit = TimeUnit.SECONDS)
  void windowsBatchQueuesAndExecutes() throws Exception
  {
    // the commands fail here: there is no Windows registry or service
    StandInCluster.home();
    ClusterWindows batch = new ClusterWindows(ClusterWindows.BATCH);
    String[] deps = { "OracleCSService" };
    batch.createServiceDepCluster("OracleGSDService", deps);
    batch.createServiceDepOnNode("OracleGSDService", deps, StandInCluster.NODE2);
    try
    {
      // Reading the queued command's result can throw once that command has already failed.
      batch.createRegKeyOnNode("HKEY_LOCAL_MACHINE", "SOFTWARE\\Oracle");
    }
    catch (ClusterException e)
    {
      // raised when the queued command has already failed as the call reads its result
    }
    // Execute must still return even though every queued Windows command has failed.
    batch.Execute();
  }
}
