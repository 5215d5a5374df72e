package oracle.ops.mgmt.cluster;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** ClusterNodeMap traces the node map read from ORACLE_HOME/bin/lsnodes -n. */
class ClusterNodeMapTest
{
  @Test
  @Timeout(value = 60, unit = TimeUnit.SECONDS)
  void printsNodeMapWithTracing() throws Exception
  {
    // This runs in a JVM of its own with tracing on; each map entry is expected as "number ==>
    // name" in the combined output.
    String out = StandInCluster.run(StandInCluster.java(null, "-DTRACING.ENABLED=true",
      "oracle.ops.mgmt.cluster.ClusterNodeMap"), null);
    assertTrue(out.contains("1 ==> " + StandInCluster.localNode()), out);
    assertTrue(out.contains("2 ==> " + StandInCluster.NODE2), out);
  }
}
