import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Calendar;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilActionTable;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiis.OiisActionLibLoader;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisFileEntry;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs of the action and query libraries, run on files in a temp dir with the stand-in natives. */
class LibraryJobsTest
{
    @TempDir
    Path dir;

    @BeforeAll
    static void nativeLibs()
    {
        String natives = new File("../stubs/target/native").getAbsolutePath();
        System.setProperty("oracle.installer.NatLibDir", natives + "/");
        System.setProperty("oracle.installer.library_loc", natives);
        System.setProperty("oracle.installer.platform", "Linux");
    }

    @AfterEach
    void noCluster()
    {
        System.getProperties().remove("oracle.installer.clusterswitch");
        System.getProperties().remove("oracle.installer.clusterlist");
    }

    static Vector inputs(Object... nameValue)
    {
        Vector v = new Vector();
        for (int i = 0; i < nameValue.length; i += 2)
            v.addElement(new OiilActionInputElement((String) nameValue[i], nameValue[i + 1]));
        return v;
    }

    @Test
    void writeWritesTheGeneralActionsMapAndItsLoaderRunsChangeDir() throws Exception
    {
        ssOiGenClassux151 gen = new ssOiGenClassux151();
        String cwd = gen.getCurrentWorkingDir();
        assertEquals(0, gen.changeDir(dir.toString()));
        try {
            Write.main(new String[0]);
        } finally {
            gen.changeDir(cwd);
        }
        Path jar = dir.resolve("generalActions.jar");
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(jar))) {
            out.putNextEntry(new ZipEntry("library.map"));
            Files.copy(dir.resolve("library.map"), out);
        }
        OiisActionLibLoader loader = new OiisActionLibLoader(jar.toString());
        assertEquals("generalActions", loader.getLibraryID().getName());
        for (String action : new String[] {"setenv", "appendStringToEndMsgs", "changeDir"})
            assertTrue(loader.isActionAvailable(action, 46), action);
        OiilActionTable table = (OiilActionTable) loader.getLibraryMap();
        assertEquals("sssetenvnt", table.getActionInfo("setenv").getActionClassName(912));
        assertEquals("bin/linux/libactionGeneral151.so", table.getActionInfo("changeDir").getNativeLibs(46)[0]);

        OiilAction changeDir = loader.getAction("changeDir", 46);
        assertEquals("ssChangeDirectoryux", changeDir.getClass().getName());
        try {
            changeDir.installAction(inputs("directory", dir.toString()), new Vector());
            assertEquals(dir.toString(), gen.getCurrentWorkingDir());
        } finally {
            gen.changeDir(cwd);
        }
        OiilActionException e = assertThrows(OiilActionException.class, () ->
            changeDir.installAction(inputs("directory", dir.resolve("none").toString()), new Vector()));
        assertEquals("ChangeDirException", e.getExceptionName());

        OiicPullSession session = new OiicPullSession(null, true) {
            public void initSession() { }
            public Vector getIterElements() { return null; }
        };
        loader.getAction("appendStringToEndMsgs", 46)
              .installAction(inputs("stringToAppend", "run root.sh", "installSession", session), new Vector());
        assertEquals(java.util.List.of("run root.sh"), session.getEndMsgs());
    }

    @Test
    void copyGroupCopiesTheGroupWithItsModeAndDeinstallRemovesIt() throws Exception
    {
        Path jar = dir.resolve("group.jar");
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(jar))) {
            out.putNextEntry(new ZipEntry("bin/jre"));
            out.write("#!/bin/sh\n".getBytes());
        }
        Path home = dir.resolve("home");
        Vector entries = new Vector();
        entries.addElement(new OiisFileEntry("bin/jre", home + "/bin/", 10));
        Vector in = inputs("JarLoc", jar.toString(), "gpEntries", entries,
                           "compInstallation", new OiisCompInstallation(null), "permissions", "775");
        Vector od = new Vector();
        new sscopyGroupFromJarux().installAction(in, od);
        Path copied = home.resolve("bin/jre");
        assertEquals("#!/bin/sh\n", Files.readString(copied));
        assertEquals("rwxrwxr-x", PosixFilePermissions.toString(Files.getPosixFilePermissions(copied)));

        new sscopyGroupFromJarux().deinstallAction(in, od);
        assertFalse(Files.exists(home));
    }

    @Test
    void fileClassMainCopiesTheMode() throws Exception
    {
        Path src = Files.createFile(dir.resolve("src"), PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rwxr-x--x")));
        Path dest = Files.createFile(dir.resolve("dest"));
        ssOiFileClassux170.main(new String[] {src.toString(), dest.toString()});
        assertEquals("rwxr-x--x", PosixFilePermissions.toString(Files.getPosixFilePermissions(dest)));
    }

    @Test
    void unixActionsLinkChmodAndTouchFilesAndDeinstallTheLink() throws Exception
    {
        Path target = Files.createFile(dir.resolve("target"));
        String link = dir.resolve("link").toString();
        Vector in = inputs("source", target.toString(), "destination", link);
        Vector od = new Vector();
        new sscreateLinkux().installAction(in, od);
        assertEquals(target, Files.readSymbolicLink(Path.of(link)));

        new sschangePermissionsux().installAction(inputs("source", target.toString(), "permissions", "750"), new Vector());
        assertEquals("rwxr-x---", PosixFilePermissions.toString(Files.getPosixFilePermissions(target)));
        new sschangePermissionsux().installAction(inputs("source", target.toString(), "permissions", "o+r"), new Vector());
        assertEquals("rwxr-xr--", PosixFilePermissions.toString(Files.getPosixFilePermissions(target)));

        String touched = dir.resolve("sub/touched").toString();
        new sstouchFileux().installAction(inputs("source", touched), new Vector());
        assertTrue(new File(touched).isFile());

        new sscreateLinkux().deinstallAction(in, od);
        assertFalse(Files.exists(Path.of(link), java.nio.file.LinkOption.NOFOLLOW_LINKS));
    }

    @Test
    void queriesAnswerFromThisMachine() throws Exception
    {
        Vector none = new Vector();
        assertEquals("Linux", new getOS().performQuery(none));
        Calendar now = Calendar.getInstance();
        assertEquals((now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DATE) + "-" + now.get(Calendar.YEAR),
                     new getSystemDate().performQuery(none));
        assertEquals(new ssOiGenClassux151().getCurrentWorkingDir(), new ssgetCurDirux().performQuery(none));
        assertTrue(java.util.Arrays.asList((String[]) new ssgetVolumeListux().performQuery(none)).contains("/"));

        new sssetenvux().performQuery(inputs("name", "OUI_TEST_VAR", "value", "a=b"));
        assertEquals("a=b", new ssgetenvux().performQuery(inputs("name", "OUI_TEST_VAR")));

        assertEquals("", new getClusterList().performQuery(none));
        new setClusterList().performQuery(inputs("selectedNodes", "n1|n2"));
        assertEquals("n1|n2", new getClusterList().performQuery(none));
    }

    @Test
    void clusterListHasATrailingBarOnlyWhenTheSwitchIsOn()
    {
        System.setProperty("oracle.installer.clusterlist", "n1|n2");
        assertNull(OiClusterList.getClusterList());
        System.setProperty("oracle.installer.clusterswitch", "OFF");
        assertNull(OiClusterList.getClusterList());
        System.setProperty("oracle.installer.clusterswitch", "ON");
        assertEquals("n1|n2|", OiClusterList.getClusterList());
    }

    @Test
    void onAClusterTheLinkRecordsItsNodesAndLogsCopyAndRemoval() throws Exception
    {
        System.setProperty("oracle.installer.scratchPath", dir.toString());
        new setClusterList().performQuery(inputs("selectedNodes", "n1|n2"));
        Path target = Files.createFile(dir.resolve("target"));
        String link = dir.resolve("link").toString();
        Vector in = inputs("source", target.toString(), "destination", link);
        Vector od = new Vector();
        new sscreateLinkux().installAction(in, od);
        assertEquals("n1|n2|", OiilActionInputElement.getNamedParam(od, "selectedNodes"));

        noCluster();
        new sscreateLinkux().deinstallAction(in, od);
        assertEquals(java.util.List.of("copyFile|" + link, "removeFile|" + link),
                     Files.readAllLines(dir.resolve("OPSCluster.log")));
    }
}
