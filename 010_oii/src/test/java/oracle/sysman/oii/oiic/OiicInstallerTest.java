/*
 * Tests the installer's entry point in the test JVM itself. Before each test it sets the
 * launcher's system properties (a fresh scratch directory, the built classes, the stub native
 * library directory, Linux) and sends System.out into a buffer; after each test it puts back the
 * original stream. The tests read that buffer for the printed text and check the return code of
 * runInstaller.
 */
package oracle.sysman.oii.oiic;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** The installer's start: runInstaller as main calls it, with the launcher's settings. */
@Timeout(60)
class OiicInstallerTest
{
    @TempDir
    Path tmp;

    private PrintStream m_out;
    private ByteArrayOutputStream m_buf = new ByteArrayOutputStream();

    @BeforeEach
    void launcherSettings() throws Exception
    {
        // The scratch directory exists before every run, so the unknown-option test can tell that
        // the run removed it.
        Path scratch = Files.createDirectory(tmp.resolve("scratch"));
        System.setProperty("oracle.installer.scratchPath", scratch.toString());
        System.setProperty("oracle.installer.startup_location", new File("target/classes").getAbsolutePath());
        System.setProperty("oracle.installer.library_loc", new File("../stubs/target/native").getAbsolutePath());
        System.setProperty("oracle.installer.platform", "Linux");
        m_out = System.out;
        // Auto-flush makes printed text reach m_buf before the assertions read it.
        System.setOut(new PrintStream(m_buf, true));
    }

    @AfterEach
    void restore()
    {
        System.setOut(m_out);
    }

    @Test
    void helpPrintsTheUsageAndEndsWithZero()
    {
        assertEquals(0, OiicInstaller.runInstaller(new String[] {"-help"}));
        String out = m_buf.toString();
        assertTrue(out.contains("Usage: runInstaller [-options]"), out);
        assertTrue(out.contains("-record -destinationFile <Path>"), out);
    }

    @Test
    void anUnknownOptionEndsTheRunWithMinusOne()
    {
        assertEquals(-1, OiicInstaller.runInstaller(new String[] {"-silent", "-bogus", "X=1"}));
        assertTrue(m_buf.toString().contains("The command line arguments -bogus are not valid options"), m_buf.toString());
        // The setup created this directory, so its absence shows the rejected run deleted it.
        assertFalse(new File(System.getProperty("oracle.installer.scratchPath")).exists());
    }
}
