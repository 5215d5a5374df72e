/*
 * Checks how the cluster registry tree stores a database's configuration and how it handles its
 * cluster locks; each test starts from StandInCluster.home() and a tree from OCRTree.init. One
 * test writes a configuration, overwrites it with the purge flag set, adds an instance and stores
 * enable flags, reading the configuration back after each step. Another plants logs that cannot be
 * replayed and checks that the failing calls leave their lock files free. The last swaps the
 * registry directory for an empty file and checks that init fails for the 9.2 version, and that
 * once the registry is back it gives a tree other than the earlier one.
 */
package oracle.ops.mgmt.rawdevice;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import oracle.ops.mgmt.cluster.StandInCluster;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.Instance;
import oracle.ops.mgmt.database.ParallelServerConfig;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * A cluster database in the registry: its configuration read back after an update with
 * purge, its instances added, enabled and disabled.
 */
@Timeout(value = 60, unit = TimeUnit.SECONDS)
class DatabaseConfigurationTest
{
  /**
   * Builds a one-instance configuration of database Sales whose environment and spfile come from
   * the home: home /u02/home gives environment HOME=/u02/home and spfile /u02/home/spfile, which
   * are the values the reads below expect.
   */
  private static ParallelServerConfig config(String instance, String node, String home)
  {
    Vector instances = new Vector();
    instances.addElement(new Instance(instance, node, new String[] { "SID=" + instance }));
    return new ParallelServerConfig("Sales", "example.com", instances, new Vector(), null,
      new String[] { "HOME=" + home }, home, home + "/spfile", "sales", "PRIMARY", "open", true);
  }

  @Test
  void databaseAndInstances() throws Exception
  {
    String node = StandInCluster.localNode();
    StandInCluster.home();
    // The calls below are made on OCRTreeHA, so this cast throws ClassCastException if init
    // returns any other kind of tree for this version.
    OCRTreeHA tree = (OCRTreeHA) OCRTree.init(new Version());
    tree.writeDatabaseConfiguration(config("Sales1", node, "/u01/home"), false);
    // The second write passes true, and the reads below show that it replaces the first
    // configuration instead of merging with it: only Sales2 and the /u02 home are left.
    tree.writeDatabaseConfiguration(config("Sales2", StandInCluster.NODE2, "/u02/home"), true);

    // The lookup uses the lowercase "sales" that was given to the constructor, while getName still
    // gives "Sales".
    ParallelServerConfig read = tree.getDatabaseConfiguration("sales");
    assertEquals("Sales", read.getName());
    assertEquals("/u02/home", read.getOracleHome());
    assertEquals("/u02/home/spfile", read.getSPFile());
    assertArrayEquals(new String[] { "HOME=/u02/home" }, read.getEnvironment());
    assertArrayEquals(new String[] { "Sales2" }, read.enumerateInstances());
    assertEquals(StandInCluster.NODE2, read.getNode("Sales2"));

    // Instances are added under the database name "Sales", and the reread shows that a new
    // instance starts out enabled.
    tree.addInstance("Sales", "Sales3", node);
    read = tree.getDatabaseConfiguration("sales");
    assertEquals(node, read.getNode("Sales3"));
    assertTrue(read.getInstance("Sales3").isEnabled());

    // The flags are changed only on the copy that was read; nothing reaches the registry until
    // setDBEnableDisable stores them.
    read.disable();
    read.getInstance("Sales2").disable();
    read.getInstance("Sales3").disable();
    tree.setDBEnableDisable("Sales", read);
    // This instance write comes after the database write and sets Sales3 back to enabled, so the
    // later call decides that one instance's flag while Sales2 stays disabled.
    tree.setInstanceEnableDisable("Sales", "Sales3", new Instance("Sales3", node, null, true));
    read = tree.getDatabaseConfiguration("sales");
    assertFalse(read.isEnabled());
    assertFalse(read.getInstance("Sales2").isEnabled());
    assertTrue(read.getInstance("Sales3").isEnabled());
  }

  /** The lock file of a cluster lock is free: another process could take it now. */
  private static void assertLockFree(String name) throws Exception
  {
    // The lock file lives in the srvm.lock.dir directory, or in srvm-locks under java.io.tmpdir
    // when that property is unset.
    File file = new File(System.getProperty("srvm.lock.dir",
      System.getProperty("java.io.tmpdir") + File.separator + "srvm-locks"), name);
    try (FileChannel channel = FileChannel.open(file.toPath(), StandardOpenOption.WRITE))
    {
      // tryLock gives null when another process holds the lock, and it throws
      // OverlappingFileLockException when this JVM still holds it, so a lock left taken fails the
      // check either way.
      FileLock lock = channel.tryLock();
      assertNotNull(lock, name);
      lock.release();
    }
  }

  /** Leaves a complete log in the given component that names no key to restore. */
  private static void brokenLog(OCRTreeHA tree, String component) throws Exception
  {
    // KEY_NAME is removed first so that the log names nothing even if an earlier run left one;
    // creating VALID marks the log complete, so the next use of the component tries to replay it.
    if (tree.m_ocr.keyExists(component + ".KEY_NAME"))
      tree.m_ocr.deleteKey(component + ".KEY_NAME", true);
    tree.m_ocr.createKey(component + ".VALID", 5, null, null);
  }

  @Test
  void pendingLogThatFailsToReplayReleasesTheLock() throws Exception
  {
    StandInCluster.home();
    OCRTreeHA tree = (OCRTreeHA) OCRTree.init(new Version());
    brokenLog(tree, "DATABASE.LOG.broken");
    assertThrows(OCRException.class, () -> tree.getDatabaseConfiguration("broken"));
    // The read failed while replaying the log, yet the database's lock must be free again
    // afterwards.
    assertLockFree("SRVM.DATABASE.DATABASES.broken");

    brokenLog(tree, "DATABASE.LOG.NODEAPPS");
    try
    {
      // Removing a node configuration goes through the NODEAPPS log, so it fails on the broken log
      // planted just above.
      assertThrows(OCRException.class, () -> tree.removeNodeConfiguration("gone", true));
      assertLockFree("SRVM.DATABASE.NODEAPPS");
    }
    finally
    {
      // The VALID key is removed whatever the outcome, so that later work on NODEAPPS does not run
      // into the broken log.
      tree.m_ocr.deleteKey("DATABASE.LOG.NODEAPPS.VALID", false);
    }
  }

  /** A release whose registry fails to open is not handed the tree of the release before it. */
  @Test
  void releaseWhoseRegistryFailsToOpenGetsNoOldTree() throws Exception
  {
    StandInCluster.home();
    OCRTree tree = OCRTree.init(new Version());
    // The registry is destroyed before the SRVM_OCR_DIR path is moved aside and replaced with an
    // empty file.
    tree.m_ocr.destroy();
    Path registry = Paths.get(System.getenv("SRVM_OCR_DIR"));
    Path aside = registry.resolveSibling(registry.getFileName() + ".aside");
    Files.move(registry, aside);
    try
    {
      // An empty regular file stands where the registry directory was, so opening the registry
      // fails.
      Files.createFile(registry);
      assertThrows(OCRException.class, () -> OCRTree.init(Version.get92Version()));
      // The call is repeated to show that the first failure left no tree behind for the 9.2
      // version to be handed.
      assertThrows(OCRException.class, () -> OCRTree.init(Version.get92Version()));
    }
    finally
    {
      // The real registry is put back even when an assertion fails, because the test after this
      // needs it.
      Files.deleteIfExists(registry);
      Files.move(aside, registry);
    }
    // Once the registry opens again, the 9.2 version gets a tree of its own and not the one made
    // for the default Version.
    assertNotSame(tree, OCRTree.init(Version.get92Version()));
  }
}
