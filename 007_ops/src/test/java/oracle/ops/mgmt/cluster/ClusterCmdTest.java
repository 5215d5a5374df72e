package oracle.ops.mgmt.cluster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The installer's file operations through ClusterCmd, on the local node and on a second
 * node reached through the remote shell and copy stand-ins; a node the remote shell does not
 * serve makes the operations fail with the exceptions they declare.
 */
@Timeout(value = 60, unit = TimeUnit.SECONDS)
class ClusterCmdTest
{
  private static final String UNKNOWN = "node9";
  private static Path s_dir;

  @BeforeAll
  static void setUp() throws Exception
  {
    s_dir = Files.createTempDirectory(StandInCluster.home(), "files");
  }

  private static Path file(String name, String content) throws Exception
  {
    Path p = s_dir.resolve(name);
    Files.write(p, content.getBytes());
    return p;
  }

  @Test
  void fileOperationsOnBothNodes() throws Exception
  {
    ClusterCmd cmd = new ClusterCmd();
    Path src = file("src.txt", "payload");
    String[] nodes = { "localnode", StandInCluster.NODE2 };
    for (int i = 0; i < nodes.length; i++)
    {
      String node = nodes[i];
      // A nested path per node (dir0/sub, dir1/sub) checks that createDirInNode also makes missing
      // parents.
      String dir = s_dir.resolve("dir" + i + "/sub").toString();
      assertTrue(cmd.createDirInNode(node, dir));
      assertTrue(cmd.isDirWritable(node, dir));
      assertTrue(cmd.dirExists(node, dir));
      String dest = dir + "/copy.txt";
      assertTrue(cmd.copyFileToNode(src.toString(), node, dest));
      assertTrue(cmd.fileExists(node, dest));
      assertEquals("payload", new String(Files.readAllBytes(new File(dest).toPath())));
      assertTrue(cmd.getModificationTime(node, dest) > 0);
      assertTrue(cmd.getFreeSpace(node, dir) > 0);
      assertTrue(cmd.isNodeAccessible(node));
      // a directory that still holds a file is not removed without recursion
      assertThrows(ClusterException.class, () -> cmd.removeDirFromNode(node, dir));
      assertTrue(cmd.removeFileFromNode(node, dest));
      // A missing file reads as false locally but raises ClusterException through the remote path,
      // so the two nodes are checked differently.
      if (i == 0)
        assertFalse(cmd.fileExists(node, dest));
      else
        assertThrows(ClusterException.class, () -> cmd.fileExists(node, dest));
      // Now that it is empty, the directory goes without recursion.
      assertTrue(cmd.removeDirFromNode(node, dir));
      assertFalse(cmd.dirExists(node, dir));
    }
    String back = s_dir.resolve("back.txt").toString();
    assertTrue(cmd.copyFileFromNode(StandInCluster.NODE2, src.toString(), back));
    assertTrue(new File(back).exists());
  }

  @Test
  void listedFileOperations() throws Exception
  {
    ClusterCmd cmd = new ClusterCmd();
    String d1 = s_dir.resolve("listed/a").toString();
    String d2 = s_dir.resolve("listed/b").toString();
    Path dirs = file("dirs.lst", d1 + "\n" + d2 + "\n");
    // The list file names one directory per line, and both must get created.
    assertTrue(cmd.createListedDirsOnNode(StandInCluster.NODE2, dirs.toString()));
    assertTrue(new File(d2).isDirectory());

    Path f1 = file("one.txt", "1");
    Path f2 = file("two.txt", "2");
    Path files = file("files.lst", f1 + "\n" + f2 + "\n");
    assertTrue(cmd.copyListedFilesToNode(StandInCluster.NODE2, files.toString()));
    // Removing the listed files deletes the local sources too, since node2 shares this filesystem.
    assertTrue(cmd.removeListedFilesFromNode(StandInCluster.NODE2, files.toString()));
    assertFalse(f1.toFile().exists());
    assertFalse(f2.toFile().exists());
  }

  @Test
  void sharedPath() throws Exception
  {
    String local = StandInCluster.localNode();
    String[] nodes = { local, StandInCluster.NODE2 };
    assertTrue(Cluster.isShared(s_dir.toString(), nodes, local));
    // isShared must leave no marker file behind in the directory it checked.
    assertFalse(new File(s_dir.toFile(), Constants.CFSFILENAME).exists());
    String[] unreachable = { local, UNKNOWN };
    // An unreachable node makes the path count as not shared, and the call returns false rather
    // than throwing.
    assertFalse(Cluster.isShared(s_dir.toString(), unreachable, local));
  }

  @Test
  void unreachableNodeRaisesDeclaredExceptions() throws Exception
  {
    ClusterCmd cmd = new ClusterCmd();
    Path src = file("x.txt", "x");
    Path list = file("x.lst", src + "\n");
    assertThrows(ClusterException.class, () -> cmd.isNodeAccessible(UNKNOWN));
    assertThrows(ClusterException.class,
                 () -> cmd.copyFileToNode(src.toString(), UNKNOWN, src + ".copy"));
    assertThrows(ClusterException.class, () -> cmd.fileExists(UNKNOWN, src.toString()));
    assertThrows(RemoteDirException.class, () -> cmd.dirExists(UNKNOWN, s_dir.toString()));
    assertThrows(RemoveListedFilesException.class,
                 () -> cmd.removeListedFilesFromNode(UNKNOWN, list.toString()));
    assertThrows(CopyListedFilesException.class,
                 () -> cmd.copyListedFilesToNode(UNKNOWN, list.toString()));
    // The failed remove left the listed source file in place.
    assertTrue(src.toFile().exists());
  }
}
