/*
 * Runs node applications against StandInCluster's home, where each HA resource profile is written
 * as crs/standin/<resource>.cap and read back by profile(). setUp runs once for the class: it
 * stores the home, and when the JVM's user is not root it sets srvm.vip.no_root_check before any
 * VIP call. The first test creates, changes and removes a VIP and a listener on each node, then
 * registers GSD and ONS profiles and checks one resource's status from both nodes. The other tests
 * cover VIP refusals and how a service composite moves instances between its preferred and
 * available lists.
 */
package oracle.ops.mgmt.nodeapps;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import oracle.ops.mgmt.cluster.StandInCluster;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.HAResourceStatus;
import oracle.ops.mgmt.database.ServiceComposite;
import oracle.ops.mgmt.database.ServiceInstance;
import oracle.ops.mgmt.operation.ha.HAOperationResult;
import oracle.ops.mgmt.operation.ha.HAProfileOperation;
import oracle.ops.mgmt.operation.ha.HARegisterOperation;
import oracle.ops.mgmt.operation.ha.HAStartOperation;
import oracle.ops.mgmt.operation.ha.HAStatusOperation;
import oracle.ops.mgmt.operation.ha.HAUnregisterOperation;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Node applications on the two nodes of the stand-in cluster: VIPs and listeners through their
 * nodeapps classes, GSD and ONS profiles and a resource's status on one node through the HA
 * operations; VIPs the clusterware's VIP service refuses; the member and attractor resources of a
 * database service whose instances change between preferred and available.
 */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class NodeAppsTest
{
  private static String s_home;

  @BeforeAll
  static void setUp() throws Exception
  {
    s_home = StandInCluster.home().toString();
    if (!"root".equals(System.getProperty("user.name")))
      System.setProperty("srvm.vip.no_root_check", "true");
  }

  private static List<String> profile(String resource) throws Exception
  {
    // For example, the local node's VIP profile is home/crs/standin/ora.<node>.vip.cap.
    return Files.readAllLines(Path.of(s_home, "crs", "standin", resource + ".cap"));
  }

  @Test
  void nodeApplicationsOnBothNodes() throws Exception
  {
    Version version = new Version();
    String[] nodes = { StandInCluster.localNode(), StandInCluster.NODE2 };
    for (int i = 0; i < nodes.length; i++)
    {
      String node = nodes[i];
      VIP vip = new VIP(node, s_home);
      vip.create(new VIPAddress(node + "-vip", "192.0.2." + (10 + i), "255.255.255.0", null));
      assertTrue(vip.exists());
      assertEquals("192.0.2." + (10 + i), vip.getVIPAddress().getAddressAsString());
      vip.start();
      assertTrue(vip.isRunning());
      vip.stop();
      assertFalse(vip.isRunning());
      vip.modifyAddress(new VIPAddress(node + "-vip", "192.0.2." + (20 + i), "255.255.0.0", null));
      assertEquals("192.0.2." + (20 + i), vip.getVIPAddress().getAddressAsString());
      assertEquals("255.255.0.0", vip.getVIPAddress().getNetmask());
      // The modified address also reaches the stored profile, as its ov= line.
      assertTrue(profile("ora." + node + ".vip").contains("ov=192.0.2." + (20 + i)));

      Listener listener = new Listener(node, s_home);
      assertFalse(listener.exists());
      listener.create();
      assertTrue(listener.exists());
      // A second create on an existing listener and a second remove of an absent one complete
      // without throwing.
      listener.create();
      listener.remove();
      assertFalse(listener.exists());
      listener.remove();

      // The VIP is removed before the GSD and ONS resources of the same node are created.
      vip.remove();
      assertFalse(vip.exists());

      String[] types = { HAProfileOperation.GSD, HAProfileOperation.ONS };
      String[] descriptions = { HAProfileOperation.gsdDescription, HAProfileOperation.onsDescription };
      for (int t = 0; t < types.length; t++)
      {
        String resource = "ora." + node + "." + types[t];
        // Writes the resource's profile; status 0 means success.
        assertEquals(0, new HAProfileOperation(resource, s_home, types[t], node, version).run()
                                                                                      .getStatus());
        List<String> profile = profile(resource);
        assertTrue(profile.contains("DESCRIPTION=" + descriptions[t]), profile.toString());
        assertTrue(profile.contains("HOSTING_MEMBERS=" + node), profile.toString());
        // The action script lies under the given home's bin directory.
        assertTrue(profile.contains("ACTION_SCRIPT=" + s_home + "/bin/racgwrap"), profile.toString());
        assertEquals(0, new HARegisterOperation(resource, version).run().getStatus());
      }
    }
    String gsd = "ora." + nodes[0] + ".gsd";
    // Only the local node's GSD is started.
    assertEquals(0, new HAStartOperation(gsd, version).run().getStatus());
    for (int i = 0; i < nodes.length; i++)
    {
      HAOperationResult status = (HAOperationResult) new HAStatusOperation(new String[] { gsd },
        nodes[i], version).run();
      assertEquals(0, status.getStatus());
      List<?> stats = HAResourceStatus.parseHAStatusOutput(status.getOutput());
      assertEquals(1, stats.size());
      // The same resource reports online only when queried from the first node.
      assertEquals(i == 0, ((HAResourceStatus) stats.get(0)).isOnline());
    }
  }

  @Test
  void vipRefusedOutsideTheClusterOrForAHeldAddress() throws Exception
  {
    // A node outside the cluster is refused with PRKR-1059.
    VirtualIPException e = assertThrows(VirtualIPException.class, () -> new VIP("node9", s_home)
      .create(new VIPAddress("node9-vip", "192.0.2.30", "255.255.255.0", null)));
    assertTrue(e.getMessage().contains("PRKR-1059"), e.getMessage());

    VIP held = new VIP(StandInCluster.localNode(), s_home);
    // The held address belongs to the local node, and giving the same address to NODE2 is refused
    // with PRKR-1063.
    held.create(new VIPAddress("held-vip", "192.0.2.31", "255.255.255.0", null));
    try
    {
      e = assertThrows(VirtualIPException.class, () -> new VIP(StandInCluster.NODE2, s_home)
        .create(new VIPAddress("other-vip", "192.0.2.31", "255.255.255.0", null)));
      assertTrue(e.getMessage().contains("PRKR-1063"), e.getMessage());
    }
    finally
    {
      held.remove();
      // the refused create leaves its resource registered (VIP.create undoes no step)
      new HAUnregisterOperation("ora." + StandInCluster.NODE2 + ".vip", new Version()).run();
    }
  }

  @Test
  void nodeWithoutConfigurationIsReported()
  {
    // Changing the home of a node that has no configuration is refused with PRKR-1061.
    VirtualIPException e = assertThrows(VirtualIPException.class,
      () -> new VIP("node9", s_home).modifyHome(s_home));
    assertTrue(e.getMessage().contains("PRKR-1061"), e.getMessage());
  }

  @Test
  void serviceInstanceChangesBetweenPreferredAndAvailable()
  {
    // Starts with db1 preferred and db2 available.
    ServiceComposite sc = new ServiceComposite("sales", new String[] { "db1" },
      new String[] { "db2" }, "NONE", null, true, "db");
    // Moving db2 to preferred empties the available list, which then reads as null, not as an
    // empty array, and leaves no SA resource names.
    sc.setPreferredInstances(new String[] { "db1", "db2" });
    assertNull(sc.getAvailableInstances());
    assertTrue(sc.getSAResourceNames().isEmpty());
    // Moving db1 to available takes it out of the preferred list, leaving db2.
    sc.setAvailableInstances(new String[] { "db1" });
    assertArrayEquals(new String[] { "db2" }, sc.getPreferredInstances());
    // SM resource names are keyed by the preferred instances only, here db2, while both instances
    // remain.
    assertEquals(Set.of("db2"), sc.getSMResourceNames().keySet());
    assertEquals(2, sc.getServiceInstances().size());
  }

  @Test
  void serviceInstancesInAnyOrder()
  {
    // as the registry may give them back: the available db1 ahead of the preferred db2
    ServiceInstance[] read = { new ServiceInstance("sales", "db1", "AVAILABLE", true),
                               new ServiceInstance("sales", "db2", "PREFERRED", true) };
    ServiceComposite sc = new ServiceComposite("sales", read, "NONE", null, true, "db");
    // db3 joins db2 as preferred; db1 is still available.
    sc.setPreferredInstances(new String[] { "db2", "db3" });
    assertArrayEquals(new String[] { "db1" }, sc.getAvailableInstances());
    sc = new ServiceComposite("sales", read, "NONE", null, true, "db");
    // db4 joins db1 as available; db2 stays preferred.
    sc.setAvailableInstances(new String[] { "db1", "db4" });
    assertArrayEquals(new String[] { "db2" }, sc.getPreferredInstances());
  }
}
