package oracle.ops.mgmt.cluster;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import oracle.ops.mgmt.nativesystem.RuntimeExec;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** ClusterInfo reads the local node, the node names and numbers from olsnodes. */
@Timeout(value = 60, unit = TimeUnit.SECONDS)
class ClusterInfoTest
{
  @Test
  void nodesFromOlsnodes() throws Exception
  {
    ClusterInfo info = new ClusterInfo(StandInCluster.home().toString());
    String local = StandInCluster.localNode();
    assertEquals(local, info.getLocalNodeName());
    // The local node is listed first and numbered 1, NODE2 second and numbered 2.
    assertArrayEquals(new String[] { local, StandInCluster.NODE2 }, info.getNodeNames());
    assertEquals("1", info.getNodeNumber(local));
    assertEquals("2", info.getNodeNumber(StandInCluster.NODE2));
    assertEquals(local, info.getHostName(StandInCluster.NODE2));
  }

  @Test
  void missingHomeOrCommand() throws Exception
  {
    File empty = new File(StandInCluster.home().toFile(), "lib");
    // A home that does not exist and a home without the command raise different exceptions, and a
    // null home raises the general ClusterInfoException.
    assertThrows(NoSuchCRSHomeException.class, () -> new ClusterInfo(empty + "-missing"));
    assertThrows(NoSuchExecutableException.class, () -> new ClusterInfo(empty.toString()));
    assertThrows(ClusterInfoException.class, () -> new ClusterInfo(null));
  }

  @Test
  void commandWritingOutputBeforeReadingMuchInput()
  {
    // ClusterInfo's commands take their input through RuntimeExec; here the input and the
    // output each exceed a pipe's buffer
    String[] input = new String[2000];
    // 2000 lines of 100 bytes each give 200000 bytes of input.
    Arrays.fill(input, "x".repeat(99) + "\n");
    // The shell writes 200000 zero bytes before wc reads any input. Unless stdin is fed while
    // stdout is drained, both pipes fill and the processes block each other.
    String[] cmd = { "/bin/sh", "-c", "head -c 200000 /dev/zero; echo; wc -c" };
    RuntimeExec exec = new RuntimeExec(cmd, input, null);
    // A deadlock is cut off after 20 s instead of hanging the run, and exit status 0 is expected.
    assertEquals(0, assertTimeoutPreemptively(Duration.ofSeconds(20), exec::runCommand));
    String[] output = exec.getOutput();
    // wc's count on the last line proves that all 200000 input bytes arrived.
    assertEquals("200000", output[output.length - 1].trim());
  }
}
