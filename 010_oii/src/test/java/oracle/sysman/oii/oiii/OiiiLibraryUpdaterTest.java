/*
 * Tests OiiiLibraryUpdater adding an action library to a home. A jar holding a serialized
 * OiilActionTable under library.map is built first. The updater is then run and the inventory
 * saved twice for the same home. The test checks that the jar is copied under
 * inventory/Actions21/<name>/<version>, that libs.xml lists the library once, and that the library
 * is found again after the inventory is reloaded from disk.
 */
package oracle.sysman.oii.oiii;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import oracle.sysman.oii.oiil.OiilActionTable;
import oracle.sysman.oii.oiix.OiixPlatform;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The library updater job: an action library jar is copied into the home's Actions21 folder
 * and registered in libs.xml, once.
 */
@Timeout(60)
class OiiiLibraryUpdaterTest {

    @BeforeAll
    static void platform() {
        System.setProperty("oracle.installer.platform", "Linux");
        System.setProperty("oracle.installer.library_loc",
                           new java.io.File("../stubs/target/native").getAbsolutePath());
    }

    @Test
    void addsALibraryJarToAHomeOnce(@TempDir Path tmp) throws Exception {
        String inv = tmp.resolve("inv").toString();
        String home = tmp.resolve("home").toString();
        new File(home).mkdirs();
        Vector plats = new Vector();
        plats.addElement(new Integer(OiixPlatform.getCurrentPlatform()));
        // The library id carries name, version, the current platform and a second version. Its
        // name and version form the Actions21 path checked below.
        OiilActionTable table = new OiilActionTable(new OiiiLibraryID("demoActions",
            new OiiiVersion("1.0.0.0.0"), plats, new OiiiVersion("0.0")));
        table.setInstVer("2.0.0.0.0");
        File jar = tmp.resolve("demoActions.jar").toFile();
        // The jar has a single entry, library.map, holding the table as one serialized object. The
        // object stream is flushed before closeEntry so all its bytes land inside that entry.
        JarOutputStream jo = new JarOutputStream(new FileOutputStream(jar));
        jo.putNextEntry(new JarEntry("library.map"));
        ObjectOutputStream oo = new ObjectOutputStream(jo);
        oo.writeObject(table);
        oo.flush();
        jo.closeEntry();
        jo.close();

        // Optimisation is turned on for both id types before the inventory is created, and stays
        // on for the reload and lookup at the end.
        OiiiCompInstallID.setShouldOptimize(true);
        OiiiLibraryID.setShouldOptimize(true);
        OiiiInstallAreaControl.initAreaControl(inv);
        OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
        iac.setSourceStageProvider(new OiiiSourceStageProvider() {
            public OiiiStageInventory getStageInventory() { return new OiiiStageInventory(); }
        });
        OiiiOracleHomeInfo h = iac.getInstallInventory().addHome("H", home, 0);
        // Two passes of add and save. addLibrariesToInv must return an empty collection both
        // times, and the second pass must not add a second registration.
        for (int i = 0; i < 2; i++) {
            assertTrue(new OiiiLibraryUpdater(iac, h.getIndex()).addLibrariesToInv(jar, false).isEmpty());
            h.setDirty(true);
            iac.saveInstallInventory();
        }
        assertTrue(new File(home, "inventory/Actions21/demoActions/1.0.0.0.0/demoActions.jar").exists());
        String libsXml = new String(Files.readAllBytes(new File(home, "inventory/ContentsXML/libs.xml").toPath()));
        // One "<LIB " in the file splits it into two pieces, so the count of 1 proves the library
        // is listed exactly once.
        assertEquals(1, libsXml.split("<LIB ").length - 1);

        // Re-initialising reads libs.xml back from disk, so the lookup below does not see the
        // in-memory state.
        OiiiInstallAreaControl.initAreaControl(inv);
        OiiiLibraryID lid = (OiiiLibraryID) table.getLibraryID();
        // The platform list of the table's id is optimised before it is used as the lookup key.
        lid.optimizePlatList();
        // The lookup takes the library id, 0 and the home index, and must find the entry
        // registered above.
        assertNotNull(OiiiInstallAreaControl.getInstallAreaControl().getInstallInventory()
            .getCompatLibInvEntry(lid, 0, h.getIndex()));
    }
}
