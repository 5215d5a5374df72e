/*
 * Assembles a component install jar by hand in a temporary directory and loads it through
 * OiisCompJarLoader into a fresh OiisCompInstallation. properties.ci names the three serialized
 * entries (props.ser, deps.ser, filemap.ser) and the context, actions and constants classes; the
 * same stored bytes are also parsed into the OiisCompJarInfo that goes inside the serialized
 * properties. The file group's entries are written to disk first and then copied into the jar.
 * After loading, the actions run and the test checks the component name, the file group, the
 * summed file sizes and the empty dependency rules.
 */
package oracle.sysman.oii.oiis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiix.OiixPlatform;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The component jar job: a component install jar (properties.ci, the serialized properties,
 * dependencies and file map, and the entries of its file group) is loaded into a component
 * installation, whose actions' entry runs.
 */
@Timeout(60)
class OiisCompJarLoaderTest {

    @BeforeAll
    static void platform() {
        System.setProperty("oracle.installer.platform", "Linux");
        System.setProperty("oracle.installer.library_loc",
                           new java.io.File("../stubs/target/native").getAbsolutePath());
    }

    /**
     * Closing the stream flushes it, so the returned bytes hold the complete serialization stream,
     * header included.
     */
    private static byte[] ser(Object o) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ObjectOutputStream oo = new ObjectOutputStream(b);
        oo.writeObject(o);
        oo.close();
        return b.toByteArray();
    }

    /**
     * Writes one named jar entry whose content is exactly the given bytes.
     */
    private static void put(JarOutputStream jo, String name, byte[] data) throws Exception {
        jo.putNextEntry(new JarEntry(name));
        jo.write(data);
        jo.closeEntry();
    }

    /** Actions that read their component installation, as the components' CompActions do. */
    public static class CompActions extends OiisCompActions {
        public void stateChangeActions() {
            // Going through the inherited m_myCompInstall checks that loading linked the actions
            // to their installation; if the field were null this call would throw.
            m_myCompInstall.getContext();
        }
    }

    @Test
    void loadsAComponentJarAndRunsItsActions(@TempDir Path tmp) throws Exception {
        Vector plats = new Vector();
        // The ID lists the platform the test runs on, so the component is built for the current
        // machine whatever it is.
        plats.addElement(new Integer(OiixPlatform.getCurrentPlatform()));
        OiiiCompInstallID id = new OiiiCompInstallID("oracle.demo", new OiiiVersion("1.0"), plats,
            new OiiiVersion("0.0"), 1, 2, 0);
        Properties ci = new Properties();
        ci.setProperty("propertyObj", "props.ser");
        ci.setProperty("dependencyObj", "deps.ser");
        ci.setProperty("filemapObj", "filemap.ser");
        ci.setProperty("contextClass", OiisCompContext.class.getName());
        ci.setProperty("actionsClass", CompActions.class.getName());
        ci.setProperty("constantsClass", OiisCompConstants.class.getName());
        ByteArrayOutputStream ciBytes = new ByteArrayOutputStream();
        // The properties are stored once and the bytes used twice: parsed into OiisCompJarInfo
        // below and written as the jar's properties.ci entry.
        ci.store(ciBytes, null);
        OiisCompJarInfo info = new OiisCompJarInfo();
        info.load(new java.io.ByteArrayInputStream(ciBytes.toByteArray()));
        Vector langs = new Vector(Collections.singletonList(Locale.ENGLISH));

        OiisFileMap fileMap = new OiisFileMap();
        OiisFileGroup bin = new OiisFileGroup("bin");
        fileMap.addFileGroup(bin);
        bin.addEntry(new OiisFileEntry("bin/a", "%ORACLE_HOME%/bin/a", 1234), null, null);
        bin.addEntry(new OiisFileEntry("bin/b", "%ORACLE_HOME%/bin/b", 766), null, null);

        // the entries are written first: writing them names their files in the group
        Vector entryFiles = bin.writeFileEntries(tmp.toString());
        File jar = tmp.resolve("compIns.jar").toFile();
        JarOutputStream jo = new JarOutputStream(new FileOutputStream(jar));
        put(jo, "properties.ci", ciBytes.toByteArray());
        put(jo, "props.ser", ser(new OiisCompProperties(id, info, langs, Locale.ENGLISH)));
        put(jo, "deps.ser", ser(new OiisDeps(new Vector(), new Vector())));
        put(jo, "filemap.ser", ser(fileMap));
        // Each entry file is stored in the jar under its bare file name, dropping the temporary
        // directory from its path.
        for (Object f : entryFiles)
            put(jo, new File((String) f).getName(), Files.readAllBytes(new File((String) f).toPath()));
        jo.close();

        OiisCompInstallation inst = new OiisCompInstallation(null);
        new OiisCompJarLoader(jar.getPath()).loadCompInstallation(inst);
        // Run only after loading, since the actions read the installation the loader filled in.
        inst.getActions().stateChangeActions();

        assertEquals("oracle.demo", inst.getCompInstallID().getName());
        assertEquals(Collections.singletonList("bin"), Collections.list(inst.getFileMap().getFileGroupNames()));
        assertEquals(2, inst.getFileMap().getFileGroup("bin").getEntries().size());
        // Both entries are under %ORACLE_HOME%, so their sizes add up: 1234 + 766 = 2000.
        assertEquals(2000L, inst.getFileSizeInfo().getSizeEx(null, null, "%ORACLE_HOME%"));
        // deps.ser was written with two empty vectors, so no dependency rules come back.
        assertTrue(inst.getDepInfo().getDeps().getDepRules().isEmpty());
    }
}
