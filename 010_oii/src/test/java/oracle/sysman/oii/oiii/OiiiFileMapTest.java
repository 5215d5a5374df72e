/*
 * Tests the text form of one files.map line and the file map of a home stored on disk. A line is
 * tab-separated into a file name, a ';'-separated list of referencer components (name, version and
 * platforms split by ',', with platforms joined by '+'), and a list of one-off ids. Names use
 * percent escapes. Lines must survive a parse and save unchanged, and malformed lines must raise
 * OiiiFileEntryFormatException. The last test registers files through OiiiFileMapInventory, saves
 * them, and reads them back through a new inventory object.
 */
package oracle.sysman.oii.oiii;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Path;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The files.map line format and the file map of a home: registered files are written per
 * directory and read back with their referencers.
 */
@Timeout(30)
class OiiiFileMapTest {

    @BeforeAll
    static void platform() {
        // These properties are set once before any test, so installer classes loaded later see the
        // Linux platform and a native library folder resolved from the working directory.
        System.setProperty("oracle.installer.platform", "Linux");
        System.setProperty("oracle.installer.library_loc",
                           new java.io.File("../stubs/target/native").getAbsolutePath());
    }

    /**
     * Renders an entry through its save method and strips one trailing line break, either "\n" or
     * "\r\n", so the result can be compared with the input line.
     */
    private static String save(OiiiFileMapFileEntry e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.save(pw);
        pw.flush();
        return sw.toString().replaceAll("\\r?\\n$", "");
    }

    @Test
    void linesRoundTripWithEscapes() throws Exception {
        // The first line has one referencer and no one-offs. The second has two referencers, the
        // second with platforms "46+912", plus one one-off. The third has an escaped name, no
        // referencers and two one-offs.
        String[] lines = {
            "java\toracle.jre,1.4.2.0.0,46\t",
            "libjava.so\toracle.jre,1.4.2.0.0,46;oracle.jre.patch,1.4.2.1.0,46+912\t1234567",
            "a%3Bb%2Cc%25d\t\t99;100" };
        for (String line : lines)
            assertEquals(line, save(OiiiFileMapFileEntry.createFileMapFileEntry(null, line, null)));
        OiiiFileMapFileEntry e = OiiiFileMapFileEntry.createFileMapFileEntry(null, lines[2], null);
        // The escapes decode as %3B to ';', %2C to ',' and %25 to '%', which are the characters
        // that would otherwise split fields.
        assertEquals("a;b,c%d", e.getName());
        assertEquals(2, e.getReferencerOneoffs().size());
        // "46+912" yields a platform list of two entries for the second referencer.
        assertEquals(2, ((OiiiCompInstallID) OiiiFileMapFileEntry.createFileMapFileEntry(null, lines[1], null)
            .getReferencerComponents().elementAt(1)).getPlatforms().size());
    }

    @Test
    void malformedLinesAreRejected() {
        // The rejected inputs are: no tab at all, an empty file name, a referencer with only two
        // of its three fields, a platform that is not a number, and a third field of "%4".
        for (String bad : new String[] { "nofields", "\tc,1.0,46\t", "f\tc,1.0\t", "f\tc,1.0,x\t", "f\t\t%4" })
            assertThrows(OiiiFileEntryFormatException.class,
                () -> OiiiFileMapFileEntry.createFileMapFileEntry(null, bad, null), bad);
    }

    @Test
    void registeredFilesAreSavedAndReadBack(@TempDir Path tmp) throws Exception {
        String home = tmp.resolve("home").toString();
        Vector plats = new Vector();
        plats.addElement(new Integer(46));
        OiiiCompInstallID jre = new OiiiCompInstallID("oracle.jre", new OiiiVersion("1.4.2"), plats);
        OiiiFileMapInventory inv = new OiiiFileMapInventory(new Vector(), tmp.resolve("inv").toString());
        OiiiFileMap map = inv.createFileMapForHome(home);
        // Files are added by absolute path under the home. The assertions below look them up by
        // home-relative path.
        map.addFileEntry(home + "/bin/java", jre);
        map.addFileEntry(home + "/lib/rt.jar", jre);
        inv.save();
        // Saving writes one files.map per directory, here under inventory/FileMap/bin inside the
        // home.
        assertTrue(new File(home, "inventory/FileMap/bin/files.map").exists());

        // A second inventory on the same folder has no in-memory state, so the lookups below read
        // what was saved to disk.
        OiiiFileMap reread = new OiiiFileMapInventory(new Vector(), tmp.resolve("inv").toString())
            .createFileMapForHome(home);
        OiiiFileMapFileEntry java = reread.getFileEntry("bin/java");
        assertEquals("oracle.jre", ((OiiiCompInstallID) java.getReferencerComponents().elementAt(0)).getName());
        // A file that was never registered gives null, not an exception.
        assertNull(reread.getFileEntry("bin/javac"));
        // getParentDir returns the parent relative to the home, "bin" here, not the absolute path.
        assertEquals("bin", reread.getParentDir(home + "/bin/java"));
    }
}
