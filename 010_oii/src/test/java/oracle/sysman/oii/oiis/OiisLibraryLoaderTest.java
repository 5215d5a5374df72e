/*
 * Builds an action table for the library "demoActions" with one action, "noop", listed only for
 * platform 46 and mapped to java.lang.Object with one native library. The table is serialized as
 * the jar's library.map entry, and the library's bytes go in under the path the table names.
 * OiisActionLibLoader is then opened on the jar with oracle.installer.NatLibDir pointed at a
 * temporary directory. The test checks lookups by action name and platform, and checks that asking
 * for the action extracts the library into that directory under its bare name. The previous
 * NatLibDir value is put back afterwards so later tests see the system properties unchanged.
 */
package oracle.sysman.oii.oiis;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilActionInfo;
import oracle.sysman.oii.oiil.OiilActionTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * A library jar's library.map names, per platform, the class of each action and the native
 * libraries it needs; these are extracted into oracle.installer.NatLibDir before the class is
 * created.
 */
@Timeout(30)
class OiisLibraryLoaderTest {

    @Test
    void findsTheActionOfAPlatformAndExtractsItsNativeLibraries(@TempDir Path tmp) throws Exception {
        Vector plats = new Vector();
        plats.addElement(new Integer(46));
        OiilActionTable table = new OiilActionTable(new OiiiLibraryID("demoActions",
            new OiiiVersion("1.0"), plats, new OiiiVersion("0.0")));
        OiilActionInfo ai = table.createNewActionInfo("noop", "noop_desc");
        ai.setPlatforms(new int[] { 46 });
        // For platform 46 the action gets java.lang.Object as its class, a class any JVM can load,
        // and the jar path of its one native library.
        table.setPlatSpecificActionName(ai, "java.lang.Object", 46,
            new String[] { "bin/linux/libdemo.so" }, new String[] { "java.lang.Object" });
        table.addActionInfoToTable(ai);

        File jar = tmp.resolve("demo.jar").toFile();
        JarOutputStream jo = new JarOutputStream(new FileOutputStream(jar));
        jo.putNextEntry(new JarEntry("library.map"));
        // The object stream is flushed, not closed: closing it would also close the jar stream
        // before the native library entry is written.
        ObjectOutputStream oo = new ObjectOutputStream(jo);
        oo.writeObject(table);
        oo.flush();
        jo.closeEntry();
        jo.putNextEntry(new JarEntry("bin/linux/libdemo.so"));
        jo.write(new byte[] { 1, 2, 3 });
        jo.closeEntry();
        jo.close();

        // The directory is passed with a trailing separator and is created before the loader is
        // built.
        String natLibDir = tmp.resolve("natlib").toString() + File.separator;
        new File(natLibDir).mkdirs();
        // The old value is kept so the finally block can restore it.
        String old = System.getProperty("oracle.installer.NatLibDir");
        System.setProperty("oracle.installer.NatLibDir", natLibDir);
        try {
            OiisActionLibLoader loader = new OiisActionLibLoader(jar.getPath());
            assertEquals("demoActions", loader.getLibraryID().getName());
            assertEquals(0, loader.getLibraryMap().getLibType());
            assertTrue(loader.isActionAvailable("noop", 46));
            // Platform 912 is not in the action's platform list, and "other" is not in the table,
            // so both lookups fail.
            assertFalse(loader.isActionAvailable("noop", 912));
            assertFalse(loader.isActionAvailable("other", 46));
            assertNull(loader.getAction("other", 46));
            // the class is created (it is no cluster action), after its library was extracted
            assertNull(loader.getClusterAction("noop", 46));
            // The library lands under its bare name, libdemo.so, not under its bin/linux path from
            // the jar.
            assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(new File(natLibDir, "libdemo.so").toPath()));
        } finally {
            // System.setProperty throws on a null value, so a property that was absent before is
            // removed instead of set.
            if (old == null)
                System.getProperties().remove("oracle.installer.NatLibDir");
            else
                System.setProperty("oracle.installer.NatLibDir", old);
        }
    }
}
