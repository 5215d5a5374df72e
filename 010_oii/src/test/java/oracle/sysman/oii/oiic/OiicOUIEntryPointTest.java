/*
 * Checks how the installer's command line becomes system properties and the entry point's static
 * tables. The state is process-wide, so each test first points the scratch path at a temp dir,
 * removes the response file property and resets the argument table. The tests cover the boolean
 * flags and the session type they pick, valued options and unknown arguments, when a silent
 * session needs a response file, and how name=value arguments and a response file without a
 * version header turn into variable values.
 */
package oracle.sysman.oii.oiic;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiio.oiioz.OiiozResponseFileManager;
import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiis.OiisVariable;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** The command line rules the installer's sessions rest on. */
@Timeout(30)
class OiicOUIEntryPointTest
{
    @TempDir
    Path scratch;

    @BeforeEach
    void clean()
    {
        System.setProperty("oracle.installer.scratchPath", scratch.toString());
        System.getProperties().remove("oracle.installer.responseFile");
        OiicOUIEntryPoint.resetCommandLineArgsTable();
    }

    @Test
    void flagsAreAlwaysSetAndTheSessionTypeFollowsThem()
    {
        OiicInstaller.processCommandLine(new String[0]);
        // Flags that are absent are set to "false" explicitly; they are not simply left unset.
        for (String flag : new String[] {"silent", "record", "deinstall", "clone", "forceClone"})
            assertEquals("false", System.getProperty("oracle.installer." + flag), flag);
        assertEquals("Install", System.getProperty("oracle.installer.sessionType"));

        // When both -clone and -deinstall are given, the session type is DeInstall.
        OiicInstaller.processCommandLine(new String[] {"-clone", "-deinstall"});
        assertEquals("DeInstall", System.getProperty("oracle.installer.sessionType"));
        OiicInstaller.processCommandLine(new String[] {"-clone"});
        assertEquals("Clone", System.getProperty("oracle.installer.sessionType"));
        // This run has no -deinstall, so the previous run's value is set back to false.
        assertEquals("false", System.getProperty("oracle.installer.deinstall"));
    }

    @Test
    void optionsValuesAndUnknownArguments()
    {
        OiicOUIEntryPoint.processCommandLine(new String[] {
            "-silent", "-responseFile", "/r.rsp", "-bogus", "oracle.comp:1.0:V=\"a=b\"", "-remoteShell"});
        assertEquals("true", System.getProperty("oracle.installer.silent"));
        assertEquals("/r.rsp", System.getProperty("oracle.installer.responseFile"));
        // The argument is split at its first "=", giving the key oracle.comp:1.0:V and the value
        // "a=b" with its quotes kept.
        assertEquals("\"a=b\"", OiicOUIEntryPoint.getCommandLineArgsTable().get("oracle.comp:1.0:V"));
        assertTrue(OiicOUIEntryPoint.isCommandLineArgsInvalid());
        // an option that takes a value but has none is invalid too
        assertEquals("-bogus -remoteShell", OiicOUIEntryPoint.getInvalidCommandLineArgsList());
        assertFalse(OiicOUIEntryPoint.isHelpOptionSpecified());
    }

    @Test
    void silentSessionsNeedAResponseFileUnlessValuesAreGiven()
    {
        OiicOUIEntryPoint.processCommandLine(new String[] {"-silent"});
        assertTrue(OiicOUIEntryPoint.isResponseFileRequired());
        assertFalse(OiicOUIEntryPoint.isResponseFileSpecified());
        // The session's unset marker counts as no response file.
        System.setProperty("oracle.installer.responseFile", OiicSessionContext.S_UNSET_RSPFILENAME);
        assertFalse(OiicOUIEntryPoint.isResponseFileSpecified());

        // A name=value argument supplies values, so a silent session no longer needs a response
        // file, and a session that is not silent never does.
        OiicOUIEntryPoint.processCommandLine(new String[] {"-silent", "ORACLE_HOME=/oh"});
        assertFalse(OiicOUIEntryPoint.isResponseFileRequired());
        OiicOUIEntryPoint.processCommandLine(new String[0]);
        assertFalse(OiicOUIEntryPoint.isResponseFileRequired());
    }

    @Test
    void commandLineValuesAreReadAsResponseFileValues()
    {
        OiicOUIEntryPoint.processCommandLine(new String[] {
            "session:ORACLE_HOME=\"/oh\"", "ORACLE_HOME=/other", "DEINSTALL_LIST={\"a\",\"1.0\"}"});
        // Both arguments set ORACLE_HOME, and the session-qualified one is taken with its quotes
        // stripped; a braced list becomes a String array, and a name with no argument gives null.
        assertEquals("/oh", OiisVariable.getValueFromCommandLine(null, "ORACLE_HOME").getValue());
        OiisAdvisedValue list = OiisVariable.getValueFromCommandLine(null, "DEINSTALL_LIST");
        assertArrayEquals(new String[] {"a", "1.0"}, (String[]) list.getValue());
        assertNull(OiisVariable.getValueFromCommandLine(null, "ORACLE_HOME_NAME"));
    }

    @Test
    void aResponseFileWithoutVersionHeaderGivesItsSessionAndComponentValues() throws Exception
    {
        // The file has no [General] version header; its section name is the component's name and
        // version joined by "_".
        Path rsp = Files.writeString(scratch.resolve("r.rsp"),
            "[SESSION]\nORACLE_HOME=\"/oh\"\n[oracle.comp_1.0.0.0.0]\nV=\"x\"\n");
        OiicOUIEntryPoint.processCommandLine(new String[] {"-silent", "-responseFile", rsp.toString()});
        OiiozResponseFileManager mgr = new OiiozResponseFileManager();
        mgr.addResponseFile(System.getProperty("oracle.installer.responseFile"));
        assertEquals("/oh", mgr.getValue("ORACLE_HOME", null, true).getValue());
        // The component's section is found from its name and version in the install ID.
        OiiiCompInstallID comp = new OiiiCompInstallID("oracle.comp", new OiiiVersion("1.0.0.0.0"), new Vector());
        assertEquals("x", mgr.getValue("V", comp, true).getValue());
    }
}
