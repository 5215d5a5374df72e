/*
 * Runs the file, INI, spawner and jar-modifier utilities through their mains in child JVMs via
 * JobRunner, and calls a few of them directly in this JVM. Each test builds its inputs under the
 * temp directory and checks the resulting files, modes or printed output. Global state changed
 * in-process, such as the default locale and the platform properties, is either restored in
 * finally or left set.
 */
package oracle.sysman.oii.oiix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import oracle.sysman.oii.JobRunner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 1 and 2: the file, INI, spawner and jar utilities run from their mains. */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class OiixJobsTest
{
  @TempDir
  Path tmp;

  @Test
  void fileOps() throws Exception
  {
    Path src = Files.createDirectories(tmp.resolve("src/sub"));
    Files.writeString(src.resolve("b.txt"), "world");
    Files.writeString(tmp.resolve("src/a.txt"), "hello");
    String ops = "oracle.sysman.oii.oiix.OiixFileOps";
    // copyDir copies recursively, which the check on the nested sub/b.txt confirms.
    JobRunner.run(tmp, ops, "copyDir", tmp.resolve("src").toString(), tmp.resolve("dst").toString());
    assertEquals("world", Files.readString(tmp.resolve("dst/sub/b.txt")));
    // Unlike the platform ops driver, this mode is given as the octal digits themselves.
    JobRunner.run(tmp, ops, "perms", tmp.resolve("dst/a.txt").toString(), "640");
    assertEquals("rw-r-----", PosixFilePermissions.toString(Files.getPosixFilePermissions(tmp.resolve("dst/a.txt"))));
    // The destination directory cf does not exist yet, and the positional arguments ask for mode
    // 600.
    JobRunner.run(tmp, ops, "copyFile", tmp.resolve("src/a.txt").toString(), tmp.resolve("cf/c.txt").toString(),
                  "true", "true", "false", "true", "600", "", "", "false");
    assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(tmp.resolve("cf/c.txt"))));
    // "hello" and "world" are 5 bytes each, so the recursive total for src is 10.
    String out = JobRunner.run(tmp, ops, "diskspace", tmp.resolve("src").toString(), "-recurse");
    assertTrue(out.contains("= 10"), out);
  }

  @Test
  void copyFileSetsRequestedPermissions() throws Exception
  {
    System.setProperty("oracle.installer.platform", "Linux");
    System.setProperty("oracle.installer.library_loc", JobRunner.NATIVE_DIR);
    Path src = Files.writeString(tmp.resolve("p.txt"), "perms");
    Files.setPosixFilePermissions(src, PosixFilePermissions.fromString("rw-r-----"));
    // The fifth argument, true, applies the requested 600 to the copy, and the set directory is
    // created on the way.
    OiixFileOps.copyFile(src.toString(), tmp.resolve("set/p.txt").toString(), true, true, true, "600", null, null);
    assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(tmp.resolve("set/p.txt"))));
    // without permissions asked for, the copy keeps the source's
    OiixFileOps.copyFile(src.toString(), tmp.resolve("kept/p.txt").toString(), true, true, false, "600", null, null);
    assertEquals("rw-r-----", PosixFilePermissions.toString(Files.getPosixFilePermissions(tmp.resolve("kept/p.txt"))));
  }

  @Test
  void englishStringOfPropertiesBundle() throws Exception
  {
    Path jar = tmp.resolve("CompRes.jar");
    // A base bundle and a French variant are written, so the default locale decides which one
    // getString resolves.
    try (JarOutputStream jos = new JarOutputStream(Files.newOutputStream(jar)))
    {
      jos.putNextEntry(new ZipEntry("CompRes.properties"));
      jos.write("K=Hello\n".getBytes());
      jos.putNextEntry(new ZipEntry("CompRes_fr.properties"));
      jos.write("K=Bonjour\n".getBytes());
    }
    Locale before = Locale.getDefault();
    Locale.setDefault(Locale.FRENCH);
    try
    {
      OiixJarResourceBundle rb = new OiixJarResourceBundle(OiixJarResourceBundle.extractCompResBundle(jar.toString()));
      assertEquals("Bonjour", rb.getString("K"));
      assertEquals("Hello", rb.getEnglishString("K"));
    }
    finally
    {
      // The default locale and the jar's loader are undone even on failure, so later tests see
      // neither.
      Locale.setDefault(before);
      OiixJarClassLoader.forgetLoader(jar.toString());
    }
  }

  @Test
  void iniFileWritesBothCopies() throws Exception
  {
    Path ini = tmp.resolve("f.ini");
    // The input has a header comment, a quoted value, a %HOME% reference, a backslash continuation
    // and a trailing comment, each checked in one of the two outputs.
    Files.writeString(ini, "# head\n[SESSION]\nA=\"x\"\nB=%HOME%/y\nC=1 \\\n 2\n# gone\n");
    JobRunner.run(tmp, "oracle.sysman.oii.oiix.OiixIniFile", ini.toString());
    String copy = Files.readString(tmp.resolve("f.ini.copy"));
    // The plain copy writes with the platform line separator, expands %HOME%, joins the
    // continuation into "C=1 2" and drops comments.
    assertTrue(copy.contains("[SESSION]" + System.lineSeparator() + "A=\"x\""), copy);
    assertTrue(copy.contains("B=" + System.getenv("HOME") + "/y"), copy);
    assertTrue(copy.contains("C=1 2"), copy);
    assertFalse(copy.contains("gone"), copy);
    // The preserveFormat copy keeps the unexpanded reference and the comments as written.
    String kept = Files.readString(tmp.resolve("f.ini.copy.preserveFormat"));
    assertTrue(kept.contains("B=%HOME%/y"), kept);
    assertTrue(kept.contains("# gone"), kept);
    // the comment ahead of the first section is the file's header, and stays first
    assertTrue(kept.startsWith("# head"), kept);
    assertEquals("# head" + System.lineSeparator(), new OiixIniFile(ini.toString(), true).getHeader());
  }

  @Test
  void spawnerPrintsExitCode() throws Exception
  {
    Path script = tmp.resolve("e.sh");
    Files.writeString(script, "echo out\nexit 3\n");
    // The script's exit status of 3 must be reported along with its captured stdout.
    String out = JobRunner.run(tmp, "oracle.sysman.oii.oiix.OiixSpawner", "sh " + script);
    assertTrue(out.contains("out"), out);
    assertTrue(out.contains("process exit code = 3"), out);
  }

  @Test
  void jarModifierCommitsAndRollsBack() throws Exception
  {
    Path in = tmp.resolve("in.jar");
    try (JarOutputStream jos = new JarOutputStream(Files.newOutputStream(in)))
    {
      jos.putNextEntry(new ZipEntry("dir/one.txt"));
      jos.write("one".getBytes());
    }
    Path add = Files.writeString(tmp.resolve("add.txt"), "add");
    String out = tmp.resolve("out.jar").toString();
    String mod = "oracle.sysman.oii.oiix.OiixJarModifier";
    // out.jar does not exist before this call, so the first commit creates it.
    JobRunner.run(tmp, mod, "ADDFILE", "1", out, add.toString(), "docs/add.txt", "commit");
    // The rollback must leave no docs/rolled.txt behind.
    JobRunner.run(tmp, mod, "ADDFILE", "1", out, add.toString(), "docs/rolled.txt", "rollback");
    // Entries under dir/ are copied from in.jar under the new/ prefix.
    JobRunner.run(tmp, mod, "INSENTRIESFROMJAR", "1", in.toString(), out, "dir/", "new/", "commit");
    JobRunner.run(tmp, mod, "INSENTRYFROMJAR", "1", in.toString(), out, "dir/one.txt", "commit");
    JobRunner.run(tmp, mod, "REMFILE", "1", out, "docs/add.txt", "commit");
    try (ZipFile zf = new ZipFile(out))
    {
      assertEquals("[dir/one.txt, new/one.txt]",
                   Collections.list(zf.entries()).stream().map(ZipEntry::getName).sorted().toList().toString());
    }
  }
}
