package oracle.ops.mgmt.rawdevice;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
  private static ParallelServerConfig config(String instance, String node, String home)
  {
    // Raw Vectors are used because the configuration constructor takes Vector.
    Vector instances = new Vector();
    instances.addElement(new Instance(instance, node, new String[] { "SID=" + instance }));
    // The two calls below differ only in instance, node and home; both write database "Sales",
    // which is read back as "sales".
    return new ParallelServerConfig("Sales", "example.com", instances, new Vector(), null,
      new String[] { "HOME=" + home }, home, home + "/spfile", "sales", "PRIMARY", "open", true);
  }

  @Test
  void databaseAndInstances() throws Exception
  {
    String node = StandInCluster.localNode();
    // This is called for its side effect: the ORA_CRS_HOME and library properties must be set
    // before OCRTree.init.
    StandInCluster.home();
    OCRTreeHA tree = (OCRTreeHA) OCRTree.init(new Version());
    tree.writeDatabaseConfiguration(config("Sales1", node, "/u01/home"), false);
    // The second write has purge set, so only its instance Sales2 and home /u02/home remain, as
    // the reads below assert.
    tree.writeDatabaseConfiguration(config("Sales2", StandInCluster.NODE2, "/u02/home"), true);

    ParallelServerConfig read = tree.getDatabaseConfiguration("sales");
    assertEquals("Sales", read.getName());
    assertEquals("/u02/home", read.getOracleHome());
    assertEquals("/u02/home/spfile", read.getSPFile());
    assertArrayEquals(new String[] { "HOME=/u02/home" }, read.getEnvironment());
    assertArrayEquals(new String[] { "Sales2" }, read.enumerateInstances());
    assertEquals(StandInCluster.NODE2, read.getNode("Sales2"));

    // A newly added instance reads back as enabled.
    tree.addInstance("Sales", "Sales3", node);
    read = tree.getDatabaseConfiguration("sales");
    assertEquals(node, read.getNode("Sales3"));
    assertTrue(read.getInstance("Sales3").isEnabled());

    read.disable();
    read.getInstance("Sales2").disable();
    read.getInstance("Sales3").disable();
    tree.setDBEnableDisable("Sales", read);
    // The later instance call wins for Sales3: passing an enabled Instance re-enables it after the
    // database-level write disabled it.
    tree.setInstanceEnableDisable("Sales", "Sales3", new Instance("Sales3", node, null, true));
    read = tree.getDatabaseConfiguration("sales");
    assertFalse(read.isEnabled());
    assertFalse(read.getInstance("Sales2").isEnabled());
    assertTrue(read.getInstance("Sales3").isEnabled());
  }
}
