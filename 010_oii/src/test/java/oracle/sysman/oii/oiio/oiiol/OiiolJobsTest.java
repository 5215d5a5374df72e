/*
 * Tests the installer's three log formats. An XML install log and a config log are fed to their
 * main methods through JobRunner in the per-test temp folder. A binary install log is written with
 * the installer's own writer and then read by its main, which reports the entries newest first.
 * The remaining tests call the readers directly: a config tool without an interactive command,
 * nested raw log objects resolved for deinstall, and reading a one-entry binary log backwards.
 */
package oracle.sysman.oii.oiio.oiiol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import oracle.sysman.oii.JobRunner;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilActionInputElement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** The XML install and config logs and the binary install log, read by their mains. */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class OiiolJobsTest
{
  /**
   * JUnit gives each test a fresh folder, so files with the same name in different tests do not
   * clash.
   */
  @TempDir
  Path tmp;

  @Test
  void xmlInstallLogIsRewritten() throws Exception
  {
    Path log = Files.writeString(tmp.resolve("installActions.xml"),
      "<?xml version=\"1.0\"?><ACTION_LIST><ACTION NAME=\"createDir\">"
      + "<LIB NAME=\"fileActions\" VER=\"1.0\" REP_VER=\"0.0\" MIN_INST_VER=\"2.1\"/>"
      + "<INPUT_LIST><INPUT NAME=\"destination\" TYPE=\"STRING\" VAL=\"/d1\" SECURE=\"F\"/>"
      + "<INPUT NAME=\"pw\" TYPE=\"STRING\" VAL=\"%PW%\" SECURE=\"T\"/></INPUT_LIST>"
      + "<LOG_OBJ_LIST><INPUT NAME=\"RAW_DATA\" TYPE=\"STRING\" VAL=\"/d1\" SECURE=\"F\" RAW=\"T\"/>"
      + "</LOG_OBJ_LIST></ACTION></ACTION_LIST>");
    // The main is given the log path and writes its result to the same path with ".out" added.
    JobRunner.run(tmp, "oracle.sysman.oii.oiio.oiiol.OiiolXMLInstallLog", log.toString());
    String out = Files.readString(tmp.resolve("installActions.xml.out"));
    assertTrue(out.contains("<ACTION NAME=\"createDir\">"), out);
    assertTrue(out.contains("NAME=\"fileActions\""), out);
    // The rewritten input lists its attributes in the order NAME, SECURE, TYPE, VAL rather than
    // the input order, and keeps "%PW%" as it is.
    assertTrue(out.contains("NAME=\"pw\" SECURE=\"T\" TYPE=\"STRING\" VAL=\"%PW%\""), out);
    // The RAW flag of the log object survives the rewrite.
    assertTrue(out.contains("NAME=\"RAW_DATA\" RAW=\"T\""), out);
  }

  @Test
  void configLogEntriesAreCounted() throws Exception
  {
    Path log = Files.writeString(tmp.resolve("configtools.xml"),
      "<CONFIG_LIST><CT NAME=\"a\" SUPPORT_SILENT=\"T\"><INTERACTIVE CMD=\"a\"/><SILENT CMD=\"a -s\"/></CT>"
      + "<CT NAME=\"b\" SUPPORT_SILENT=\"F\"><INTERACTIVE CMD=\"b\"/></CT></CONFIG_LIST>");
    // Here the checked output is what the main prints, returned by run. One entry is counted for
    // each CT element.
    String out = JobRunner.run(tmp, "oracle.sysman.oii.oiio.oiiol.OiiolXMLConfigLog", log.toString());
    assertTrue(out.contains("entry count = 2"), out);
  }

  /** Writes a binary log with the installer's own writer, then lets the main read it. */
  @Test
  void binaryInstallLogIsRead() throws Exception
  {
    JobRunner.assumeBuilt("oracle.sysman.oii.oiio.oiiol.OiiolInstallLog");
    // The log classes are loaded by name and reached through reflection.
    Class logCls = Class.forName("oracle.sysman.oii.oiio.oiiol.OiiolInstallLog");
    Class entryCls = Class.forName("oracle.sysman.oii.oiio.oiiol.OiiolActionLogEntry");
    Class libCls = Class.forName("oracle.sysman.oii.oiii.OiiiLibraryID");
    Class verCls = Class.forName("oracle.sysman.oii.oiii.OiiiVersion");
    Constructor ver = verCls.getConstructor(String.class);
    Vector plats = new Vector();
    plats.addElement(Integer.valueOf(46));
    Object lib = libCls.getConstructor(String.class, verCls, Vector.class, verCls)
      .newInstance("fileActions", ver.newInstance("1.0"), plats, ver.newInstance("0.0"));
    Path file = tmp.resolve("installActions.log");
    Object log = logCls.getConstructor(String.class).newInstance(file.toString());
    // Writing follows startWrite, then one addEntry per action, then terminateLog, then close.
    logCls.getMethod("startWrite").invoke(log);
    for (int i = 0; i < 3; i++)
    {
      Vector in = new Vector();
      in.addElement(new OiilActionInputElement("destination", "/d" + i));
      Object entry = entryCls.getConstructor(libCls, String.class, Vector.class, Vector.class, Vector.class)
        .newInstance(lib, "act" + i, in, new Vector(), new Vector());
      logCls.getMethod("addEntry", entryCls).invoke(log, entry);
    }
    logCls.getMethod("terminateLog").invoke(log);
    logCls.getMethod("close").invoke(log);

    // The main reads the binary log and writes refFile and outFile into the folder given as the
    // second argument.
    JobRunner.run(tmp, "oracle.sysman.oii.oiio.oiiol.OiiolInstallLog", file.toString(), tmp.toString());
    // Entries come out numbered from 1 in the reverse of writing order: act2, written last, is
    // Action 1.
    String expected = "Action: 1 act2 Library : fileActions 1.0\nAction: 2 act1 Library : fileActions 1.0\n"
                      + "Action: 3 act0 Library : fileActions 1.0\n";
    assertEquals(expected, Files.readString(tmp.resolve("refFile")));
    assertEquals(expected, Files.readString(tmp.resolve("outFile")));
  }

  @Test
  void aToolWithoutAnInteractiveCommandGetsNoneOfTheToolBefore() throws Exception
  {
    Path log = Files.writeString(tmp.resolve("configtools.xml"),
      "<CONFIG_LIST><CT NAME=\"a\" SUPPORT_SILENT=\"T\"><INTERACTIVE CMD=\"a\"/><SILENT CMD=\"a -s\"/></CT>"
      + "<CT NAME=\"b\" SUPPORT_SILENT=\"T\"><SILENT CMD=\"b -s\"/></CT></CONFIG_LIST>");
    Vector entries = new OiiolXMLConfigLog(log.toString()).readConfigLogEntries();
    OiiolConfigLogEntry b = (OiiolConfigLogEntry) entries.elementAt(1);
    assertEquals("b -s", b.getSilentCL());
    // Tool b has only a SILENT element, so its interactive command is null and is not taken from
    // tool a before it.
    assertNull(b.getInteractiveCL());
  }

  @Test
  void nestedRawLogObjectsAreResolvedForDeinstall() throws Exception
  {
    Path log = Files.writeString(tmp.resolve("installActions.xml"),
      "<?xml version=\"1.0\"?><ACTION_LIST><ACTION NAME=\"createDir\">"
      + "<LIB NAME=\"fileActions\" VER=\"1.0\" REP_VER=\"0.0\" MIN_INST_VER=\"2.1\"/><INPUT_LIST/>"
      + "<LOG_OBJ_LIST><LOG_OBJECTS_VECTOR><INPUT NAME=\"RAW_DATA\" TYPE=\"STRING\" VAL=\"%ORACLE_HOME%/d1\" SECURE=\"F\" RAW=\"T\"/>"
      + "</LOG_OBJECTS_VECTOR></LOG_OBJ_LIST></ACTION></ACTION_LIST>");
    OiiolActionLogEntry entry = (OiiolActionLogEntry) new OiiolXMLInstallLog(log.toString()).getEntries().nextElement();
    // With null passed, the %ORACLE_HOME% prefix resolves to nothing and leaves "/d1". The
    // LOG_OBJECTS_VECTOR nesting shows as the inner list.
    assertEquals("[[/d1]]", entry.getLogObjectsForDeinstall(null).toString());
  }

  @Test
  void aLogOfOneEntryIsReadInReverse() throws Exception
  {
    Vector plats = new Vector();
    plats.addElement(Integer.valueOf(46));
    OiiiLibraryID lib = new OiiiLibraryID("fileActions", new OiiiVersion("1.0"), plats, new OiiiVersion("0.0"));
    OiiolInstallLog log = new OiiolInstallLog(tmp.resolve("installActions.log").toString());
    log.startWrite();
    log.addEntry(new OiiolActionLogEntry(lib, "act0", new Vector(), new Vector(), new Vector()));
    log.terminateLog();
    log.close();

    // The log closed after writing is reopened for reading. Reverse reading must work even when
    // the log holds a single entry.
    log.openRead();
    assertTrue(log.hasMoreEntriesReverse());
    assertEquals("act0", log.nextEntryReverse().getActionName());
    log.close();
  }
}
