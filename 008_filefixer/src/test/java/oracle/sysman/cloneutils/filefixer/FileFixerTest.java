/*
 * Exercises FileFixer in two ways: as a separate JVM run on an XML script in a temp dir, and
 * through its actor and operation classes called directly. run wraps the operations in a script
 * element in the FileFixer namespace and starts FileFixer's main with an option, a package name
 * and the script's name. java starts any main with this JVM's class path in the temp dir and gives
 * back its exit code and merged output. get turns platform line separators into "\n" so file
 * contents compare with literals. The direct tests pin down the rules for replace, modify, alter
 * and restore, and how PrepareInputs fills in the home macros.
 */
package oracle.sysman.cloneutils.filefixer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

@Timeout(60)
class FileFixerTest
{
  /**
   * JUnit gives each test a fresh directory, so files from one test never reach another.
   */
  @TempDir
  Path dir;

  private String put(String name, String text) throws Exception
  {
    // Returns the written file's path as a string; it is absolute because the temp dir is, so a
    // script can name the file wherever the child JVM runs.
    return Files.writeString(dir.resolve(name), text).toString();
  }

  private String get(String name) throws Exception
  {
    return Files.readString(dir.resolve(name)).replace(System.lineSeparator(), "\n");
  }

  /** Runs FileFixer in a JVM of its own, in the temp dir (it makes its temp files in "."). */
  private String[] run(String option, String script) throws Exception
  {
    put("script.xml", "<script xmlns=\"http://www.oracle.com/cfw/FileFixer\">" + script + "</script>");
    return java(FileFixer.class, option, "oracle.sysman.cloneutils.filefixer.oraxdk", "script.xml");
  }

  /** Runs a main in a JVM of its own, in the temp dir: its exit status and output. */
  private String[] java(Class main, String... args) throws Exception
  {
    // Uses the java binary under this JVM's java.home and this JVM's class path, so the child runs
    // the same classes under test.
    List<String> command = new ArrayList<String>(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(),
                                                         "-cp", System.getProperty("java.class.path"), main.getName()));
    command.addAll(List.of(args));
    Process p = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
    // All output is read before waitFor, so the child cannot stall on a full output pipe while the
    // test waits for it to exit.
    String out = new String(p.getInputStream().readAllBytes());
    assertTrue(p.waitFor(30, TimeUnit.SECONDS));
    // The exit code is returned as a string so it can be compared with "0" or "2" beside the
    // output.
    return new String[] { String.valueOf(p.exitValue()), out };
  }

  @Test
  void scriptPerformsEachOperationKind() throws Exception
  {
    String a = put("a.cfg", "HOME=/old/home\nOTHER=/old/home/x\n");
    String b = put("b.cfg", "changed\n");
    put("b.cfg.bak", "saved\n");
    String base = put("listener.ora", "PORT=1522\n");
    put("listener.ora.bak", "PORT=1521\n");
    String target = put("tnsnames.ora", "X (PORT=1521)\n");
    String alter = put("x.cfg", "HOST=oldhost\n");
    String ref = put("ref.cfg", "HOST=newhost\n");

    // Alter sits in the third operation element together with modify, so the three operation
    // elements carry four operations.
    String[] r = run("-debug",
      "<operation><replace file_name='" + a + "'><replaceCommand><pattern>(HOME=)(\\S+)</pattern>" +
      "<value_ref>2</value_ref><old_value>/old/home</old_value><new_value>/new/home</new_value>" +
      "</replaceCommand></replace></operation>" +
      "<operation><restore file_name='" + b + "'/></operation>" +
      "<operation><modify base_file_name='" + base + "' target_file_name='" + target + "'><modifyCommand>" +
      "<value_ref>2</value_ref><pattern>(PORT=)(\\d+)</pattern><subst_ref>2</subst_ref>" +
      "<subst>(PORT=)(\\d+)</subst></modifyCommand></modify>" +
      "<alter alter_file_name='" + alter + "' reference_file_name='" + ref + "'><alterCommand>" +
      "<pattern>(HOST=)(\\S+)</pattern><value_ref>2</value_ref><subst>(HOST=)(\\S+)</subst>" +
      "<subst_ref>2</subst_ref></alterCommand></alter></operation>");

    // The output is the failure message, so a nonzero exit shows what the child printed.
    assertEquals("0", r[0], r[1]);
    assertEquals("HOME=/new/home\nOTHER=/old/home/x\n", get("a.cfg"));
    assertEquals("saved\n", get("b.cfg"));
    // Modify takes the old value (1521) from listener.ora.bak and the new value (1522) from
    // listener.ora, and changes that port in the target.
    assertEquals("X (PORT=1522)\n", get("tnsnames.ora"));
    // Alter takes the HOST value from ref.cfg whatever the altered file held.
    assertEquals("HOST=newhost\n", get("x.cfg"));
    // -debug echoes the bound objects and reports each operation
    assertTrue(r[1].contains("<replaceCommand"), r[1]);
    assertTrue(r[1].contains("Pattern = (HOME=)(\\S+)"), r[1]);
    // With a limit of -1, split keeps empty trailing pieces, so the number of pieces minus one
    // counts the occurrences: four, one for each operation.
    assertEquals(4, r[1].split(Messages.scriptPlay_2, -1).length - 1, r[1]);
  }

  @Test
  void failedCheckPrintsDiagnosticsAndExits2() throws Exception
  {
    String[] r = run("-verbose",
      "<operation><replace file_name='" + dir.resolve("missing.cfg") + "'><replaceCommand>" +
      "<pattern>(A=)(\\S+)</pattern><value_ref>2</value_ref><new_value>b</new_value>" +
      "</replaceCommand></replace></operation>");
    assertEquals("2", r[0], r[1]);
    assertTrue(r[1].contains(Messages.operationReplaceCheck_2), r[1]);

    // An empty script fails its own check and also exits with 2.
    r = run("-verbose", "");
    assertEquals("2", r[0], r[1]);
    assertTrue(r[1].contains(Messages.scriptCheck_1), r[1]);
  }

  @Test
  void replaceRules()
  {
    ReplacementActor actor = new ReplacementActor();
    actor.addCommand(2, "(HOME=)(\\S+)", "/old", "/new");
    actor.addCommand(2, "(PORT=)(\\d+)", "1521", "1522");
    // only the referenced group is spliced, and only where it equals the old value
    assertEquals("HOME=/new PORT=1522", actor.replace("HOME=/old PORT=1521"));
    assertEquals("HOME=/other PORT=1", actor.replace("HOME=/other PORT=1"));
    // a later command that matches without replacing keeps the earlier change
    assertEquals("HOME=/new PORT=1", actor.replace("HOME=/old PORT=1"));

    // with one group or none, every whole match is replaced
    actor = new ReplacementActor();
    actor.addCommand(0, "old", "new");
    assertEquals("new-new", actor.replace("old-old"));
    // and "$" and "\\" in the new value are plain text
    actor.addCommand(0, "/u01", "$ORACLE_BASE\\app");
    // "$" and "\" would be group references and escapes in a regex replacement; here they come out
    // as written.
    assertEquals("X=$ORACLE_BASE\\app/db", actor.replace("X=/u01/db"));
  }

  @Test
  void modifyAndAlterTakeValuesFromTheirReferenceLines()
  {
    ModificationActor modify = new ModificationActor();
    modify.addCommand(2, "(PORT=)(\\d+)", 2, "(PORT=)(\\d+)");
    modify.setOldValue("PORT=1521");
    modify.setNewValue("PORT=1522");
    ReplacementActor r = modify.createReplacementActor();
    // The old and new values come from group 2 of the two reference lines, 1521 and 1522, so only
    // a port equal to 1521 changes.
    assertEquals("(PORT=1522)", r.replace("(PORT=1521)"));
    assertEquals("(PORT=1600)", r.replace("(PORT=1600)"));

    AlterationActor alter = new AlterationActor();
    alter.addCommand("(HOST=)(\\S+)", 2, "(HOST=)(\\S+)", 2);
    alter.setReferencedValue("HOST=a");
    alter.setReferencedValue("HOST=b");
    // The second referenced value replaces the first, so every HOST becomes b.
    assertEquals("HOST=b", alter.createReplacementActor().replace("HOST=anything"));
  }

  @Test
  void restoreTakesTheNewestBackupAndModifyNeedsOne() throws Exception
  {
    Operation restore = new Operation();
    restore.setFileName(put("b.cfg", "changed\n"));
    restore.setActor(new RestorationActor());
    new File(put("b.cfg.bak", "first\n")).setLastModified(1000000000000L);
    // The backups are dated so that b.cfg.bak.2 is the newer one, and that is the one restore
    // picks; an empty check result means no problems were found.
    new File(put("b.cfg.bak.2", "second\n")).setLastModified(1100000000000L);
    assertEquals(0, restore.check().length());
    assertTrue(restore.perform());
    assertEquals("second\n", get("b.cfg"));

    ModificationActor actor = new ModificationActor();
    actor.addCommand(2, "(PORT=)(\\d+)", 2, "(PORT=)(\\d+)");
    Operation modify = new Operation();
    modify.setBaseFileName(put("base.ora", "PORT=1522\n"));
    modify.setTargetFileName(put("target.ora", "PORT=1521\n"));
    modify.setActor(actor);
    // There is no base.ora.bak to give an old value, so perform still reports true but the target
    // keeps PORT=1521.
    assertTrue(modify.perform());
    assertEquals("PORT=1521\n", get("target.ora"));
  }

  @Test
  void prepareInputsFillsTheHomes() throws Exception
  {
    put("template", "h=%NEW_HOME% o=%old_home% x=%other%\n");
    put("clone.xml", "<CLONE_INFO><SESSION_VARS_INFO><VAR NAME=\"ORACLE_HOME\" TYPE=\"String\" VAL=\"/old\"" +
        " COMPUTE_AT_CLONE=\"F\" USER_INPUT=\"F\"/></SESSION_VARS_INFO><COMP_VAR_INFO/><EXT_DEP_INFO/></CLONE_INFO>");
    // The arguments are the new home, the clone file, the template and the output file, all
    // resolved in the temp dir.
    String[] r = java(PrepareInputs.class, "/new", dir.resolve("clone.xml").toString(), "template", "target");
    assertEquals("0", r[0], r[1]);
    // %NEW_HOME% takes the first argument, %old_home% takes ORACLE_HOME from the clone file, and
    // any other macro is left as it is.
    assertEquals("h=/new o=/old x=%other%\n", get("target"));

    // no clone file: the old home stays a macro
    r = java(PrepareInputs.class, "/new", dir.resolve("none.xml").toString(), "template", "target");
    assertEquals("0", r[0], r[1]);
    assertEquals("h=/new o=%old_home% x=%other%\n", get("target"));
  }

  @Test
  void restoreTakesABareFileNameInTheWorkingDirectory() throws Exception
  {
    put("b.cfg", "changed\n");
    put("b.cfg.bak", "saved\n");
    // A bare file name is resolved in the child's working directory, which is the temp dir.
    String[] r = run("-verbose", "<operation><restore file_name='b.cfg'/></operation>");
    assertEquals("0", r[0], r[1]);
    assertEquals("saved\n", get("b.cfg"));
  }

  @Test
  void aGroupLeftOutOfTheMatchIsNoValue()
  {
    ReplacementActor actor = new ReplacementActor();
    actor.addCommand(2, "(HOME=)(/\\S+)?", "/old", "/new");
    // The optional group does not take part in the match, so there is no value to compare, and the
    // text stays as it is without an error.
    assertEquals("HOME=", actor.replace("HOME="));
  }
}
