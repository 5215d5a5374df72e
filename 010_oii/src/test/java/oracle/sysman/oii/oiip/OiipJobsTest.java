/*
 * Runs the platform-layer mains in child JVMs through JobRunner and checks their printed output
 * against what this JVM reads from the same machine, such as the home directory, the root file
 * store, the user ID and POSIX modes. Other tests call the platform classes in-process after
 * onThisPlatform sets the platform and native library location as system properties. Tests that
 * redirect a static field or system property save or clear it in a finally block so later tests
 * see the default.
 */
package oracle.sysman.oii.oiip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import oracle.sysman.oii.JobRunner;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterOps;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiip.osd.unix.OiipuReadOratab;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** The platform layer's mains print real values of this machine through liboraInstaller. */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class OiipJobsTest
{
  @TempDir
  Path tmp;

  @Test
  void environmentAndFileSystem() throws Exception
  {
    String env = JobRunner.run(tmp, "oracle.sysman.oii.oiip.oiipg.OiipgEnvironment", "HOME");
    assertTrue(env.contains("HOME is " + System.getenv("HOME")), env);
    String fs = JobRunner.run(tmp, "oracle.sysman.oii.oiip.oiipg.OiipgFileSystem", "1");
    long total = Files.getFileStore(Path.of("/")).getTotalSpace();
    // total / 1024 * 1024 truncates the byte count down to a whole multiple of 1024, so 10000
    // bytes becomes 9216.
    assertTrue(fs.contains("/:" + (total / 1024 * 1024)), fs);
    String info = JobRunner.run(tmp, "oracle.sysman.oii.oiip.osd.unix.OiipuFileSystemInformation");
    assertTrue(info.contains("FILE SYSTEM IS : /\n"), info);
  }

  @Test
  void unixOpsDriver() throws Exception
  {
    String ops = "oracle.sysman.oii.oiip.osd.unix.OiipuUnixOps";
    Path f = Files.writeString(tmp.resolve("f"), "x");
    // The mode is passed in decimal: 416 is octal 640, which must come out as rw-r-----.
    JobRunner.run(tmp, ops, "-chmod", f.toString(), "416");  // 0640
    assertEquals("rw-r-----", PosixFilePermissions.toString(Files.getPosixFilePermissions(f)));
    // The file's current group is used so that the chgrp succeeds without needing membership of
    // any other group.
    String group = Files.readAttributes(f, java.nio.file.attribute.PosixFileAttributes.class).group().getName();
    JobRunner.run(tmp, ops, "-chgrp", f.toString(), group);
    String uid = JobRunner.run(tmp, ops, "-getUserID");
    assertTrue(uid.startsWith("UserID :: " + new com.sun.security.auth.module.UnixSystem().getUid()), uid);
    String df = JobRunner.run(tmp, ops, "-df");
    assertTrue(df.contains("Volume : /\n"), df);
    Path done = tmp.resolve("spawned");
    JobRunner.run(tmp, ops, "-spawn", "touch " + done);
    // The spawned command runs without being waited for, so this polls up to 50 times at 100 ms,
    // about five seconds, before giving up.
    for (int i = 0; i < 50 && !Files.exists(done); i++)
      Thread.sleep(100);
    assertTrue(Files.exists(done));
    // A missing path makes the native call fail, and its output carries the resource key of the
    // ENOENT error.
    String err = JobRunner.run(tmp, ops, "-chmod", tmp.resolve("missing").toString(), "416");
    assertTrue(err.contains("OiilNativeException: S_PERMISSIONS_SYSTEM_ENOENT"), err);
  }

  @Test
  void oratabHomesAreCountedOnce() throws Exception
  {
    // Two entries share /u01/db and the wildcard line names /u02/db, while the comment and blank
    // lines contribute nothing, so exactly two distinct homes are expected, in file order.
    Path oratab = Files.writeString(tmp.resolve("oratab"), "# c\norcl:/u01/db:N\ntest:/u01/db:Y\n*:/u02/db:N\n\n");
    // The oratab location is a static field shared by every reader, so it is saved and restored
    // even when the assertion fails.
    String saved = OiipuReadOratab.m_sOraTabLocation;
    OiipuReadOratab.m_sOraTabLocation = oratab.toString();
    try
    {
      Vector homes = new OiipuReadOratab().getAllOracleHomes();
      assertEquals("[/u01/db, /u02/db]", homes.toString());
    }
    finally
    {
      OiipuReadOratab.m_sOraTabLocation = saved;
    }
  }

  /** Each native of liboraInstaller through OiipuUnixOps, with the resource keys of its errors. */
  @Test
  void nativesThroughUnixOps() throws Exception
  {
    JobRunner.assumeBuilt("oracle.sysman.oii.oiip.osd.unix.OiipuUnixOps");
    String group = Files.readAttributes(tmp, java.nio.file.attribute.PosixFileAttributes.class).group().getName();
    // The probe prints one key=value line per native call, and each expected line below is matched
    // including its newline so that a value cannot match a longer one.
    String out = JobRunner.run(tmp, NativeProbe.class.getName(), tmp.toString(), group);
    // The reported working directory has symlinks resolved, so it is compared against the real
    // path of the temp directory.
    String dir = tmp.toRealPath().toString();
    // 0750 is an octal literal, and concatenation prints it in decimal as 488.
    for (String line : new String[] {
           "touch=0", "changePermission=0", "getPermission=" + 0750,
           "getPermissionMissing=OiilNativeException:S_PERMISSIONS_SYSTEM_ENOENT", "link=0",
           "linkExists=true", "linkExistsNotLink=OiilNativeException:S_LINK_SYSTEM_EINVAL",
           "linkExistsMissing=false", "validLink=true", "deleteLinkNotLink=22", "deleteLink=0",
           "mkdir=0", "mkdirNoParent=-1", "chownUnknown=OiilNativeException:S_OWNER_SYSTEM_EINVAL",
           "chgrpUnknown=-1", "getenv=v1", "sysFunction=4", "make=0", "changeDir=0", "cwd=" + dir,
           "uidName=" + System.getProperty("user.name"), "groupOfUnknownUser=ErrorException" })
      assertTrue(out.contains(line + "\n"), line + " in\n" + out);
    assertTrue(Files.exists(tmp.resolve("made")));
    assertTrue(Files.isDirectory(tmp.resolve("d")));
    // (?s) lets .* span lines, and the \b anchors require the group name to appear as a whole word
    // on the groups= line.
    assertTrue(out.matches("(?s).*groups=[^\n]*\\b" + group + "\\b.*"), out);
  }

  /** In this JVM, as the installer runs them: the platform and liboraInstaller are set. */
  private static void onThisPlatform()
  {
    // These properties are set and never cleared, so they stay in effect for every later test in
    // this JVM.
    System.setProperty("oracle.installer.platform", "Linux");
    System.setProperty("oracle.installer.library_loc", JobRunner.NATIVE_DIR);
  }

  @Test
  void aNewInventoryIsOpenToItsGroup() throws Exception
  {
    onThisPlatform();
    Path inv = Files.createDirectory(tmp.resolve("inv"));
    String group = Files.readAttributes(tmp, java.nio.file.attribute.PosixFileAttributes.class).group().getName();
    // The inventory pointer file is redirected into the temp directory so that writeInvLoc writes
    // oraInst.loc there.
    System.setProperty("oracle.installer.invPtrLoc", tmp.resolve("oraInst.loc").toString());
    try
    {
      new OiipgBootstrap().writeInvLoc(null, inv.toString(), group, null);
    }
    finally
    {
      System.clearProperty("oracle.installer.invPtrLoc");
    }
    // The new inventory directory must end up group-writable, at mode 775.
    assertEquals("rwxrwxr-x", PosixFilePermissions.toString(Files.getPosixFilePermissions(inv)));
  }

  @Test
  void permissionsLikeAMissingFileLeaveTheModeAsItIs() throws Exception
  {
    onThisPlatform();
    Path f = Files.writeString(tmp.resolve("f"), "x");
    Files.setPosixFilePermissions(f, PosixFilePermissions.fromString("rw-r-----"));
    // The reference path does not exist, so the target's mode must stay exactly as it was set
    // above.
    OiipgFileSystem.setPermissionsLike(tmp.resolve("missing").toString(), f.toString());
    assertEquals("rw-r-----", PosixFilePermissions.toString(Files.getPosixFilePermissions(f)));
  }

  /** A move that fails on one node still moves the files on the nodes after it. */
  @Test
  void clusterMoveGoesOnPastAFailedNode() throws Exception
  {
    Path bin = Files.createDirectory(tmp.resolve("bin"));
    // A symlink named rsh points at the stub script, and remoteShell is set to it so that cluster
    // commands run through the stub.
    Files.createSymbolicLink(bin.resolve("rsh"), Path.of("../stubs/cluster/rsh").toAbsolutePath());
    Files.writeString(tmp.resolve("nodes"), "node2\n");  // node3 is unreachable
    Path src = Files.writeString(tmp.resolve("src"), "x");
    System.setProperty("oracle.srvm.remoteShell", bin.resolve("rsh").toString());
    try
    {
      // node3 comes first and fails, and the assertion below shows that the move still reached
      // dest through localnode.
      OiipgClusterOps.moveFilesOnNode(src.toString(), tmp.resolve("dest").toString(), new String[] { "node3", "localnode" });
    }
    finally
    {
      System.clearProperty("oracle.srvm.remoteShell");
    }
    assertTrue(Files.exists(tmp.resolve("dest")));
  }
}
