/*
 * Tests that run the action and query libraries against files in a JUnit temp directory. A
 * one-time setup points native library loading at a build directory and fixes the platform as
 * Linux; each test then points the scratch path at its own directory, and both cluster properties
 * are cleared after each test. Helpers build a library jar whose only entry, library.map, is a
 * serialized OiilActionTable, load it through the installer's loaders, and run an action or query
 * by name, first checking which class the loader picked. Install actions hand back the output
 * vector that the matching deinstall must be given.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Calendar;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInfo;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilActionTable;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiis.OiisActionLibLoader;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisFileEntry;
import oracle.sysman.oii.oiis.OiisQueryLibLoader;
import oracle.sysman.oii.oiis.OiisRelinkActions;
import oracle.sysman.oii.oiis.OiisVariable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs of the action and query libraries, run on files in a temp dir with the stand-in natives. */
class LibraryJobsTest
{
    /**
     * Platform number given to the loaders, to the library IDs and to setPlatSpecificActionName;
     * the first test writes the same value as the literal 46.
     */
    static final int LINUX = 46;

    /**
     * JUnit makes a fresh directory for each test, so files, jars and logs never carry over
     * between tests.
     */
    @TempDir
    Path dir;

    @BeforeAll
    static void nativeLibs()
    {
        // The path is relative, so it resolves against the directory the test JVM starts in; a
        // different start directory breaks native loading for every test.
        String natives = new File("../stubs/target/native").getAbsolutePath();
        // NatLibDir gets a trailing slash while library_loc does not, though both name the same
        // directory.
        System.setProperty("oracle.installer.NatLibDir", natives + "/");
        System.setProperty("oracle.installer.library_loc", natives);
        // getOS and getOSName are expected to answer "Linux" from this setting.
        System.setProperty("oracle.installer.platform", "Linux");
    }

    @BeforeEach
    void scratchPath()
    {
        // Set before each test because the directory changes per test; the cluster tests expect
        // OPSCluster.log to be in this directory.
        System.setProperty("oracle.installer.scratchPath", dir.toString());
    }

    @AfterEach
    void noCluster()
    {
        // Cluster queries and actions leave these properties set, and OiClusterList reads them, so
        // a list left over would make later tests see a cluster.
        System.getProperties().remove("oracle.installer.clusterswitch");
        System.getProperties().remove("oracle.installer.clusterlist");
    }

    /**
     * Builds an input vector from alternating name and value arguments; values may be null, an odd
     * count throws ArrayIndexOutOfBoundsException at nameValue[i + 1], and a name that is not a
     * String throws ClassCastException.
     */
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
        // changeDir moves the process's working directory, so the finally blocks below put it back
        // even when the code in between throws.
        ssOiGenClassux151 gen = new ssOiGenClassux151();
        String cwd = gen.getCurrentWorkingDir();
        assertEquals(0, gen.changeDir(dir.toString()));
        try {
            // Run with the temp directory as working directory, so the library.map it writes lands
            // there.
            Write.main(new String[0]);
        } finally {
            gen.changeDir(cwd);
        }
        Path jar = dir.resolve("generalActions.jar");
        // The loader reads the map from a jar, so the written file is copied into one as its only
        // entry.
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(jar))) {
            out.putNextEntry(new ZipEntry("library.map"));
            Files.copy(dir.resolve("library.map"), out);
        }
        OiisActionLibLoader loader = new OiisActionLibLoader(jar.toString());
        assertEquals("generalActions", loader.getLibraryID().getName());
        for (String action : new String[] {"setenv", "appendStringToEndMsgs", "changeDir"})
            assertTrue(loader.isActionAvailable(action, 46), action);
        OiilActionTable table = (OiilActionTable) loader.getLibraryMap();
        // The map also holds an entry for a platform number other than 46; its class name is
        // checked exactly as written.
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
        // A directory that does not exist makes the action fail with this exception name.
        OiilActionException e = assertThrows(OiilActionException.class, () ->
            changeDir.installAction(inputs("directory", dir.resolve("none").toString()), new Vector()));
        assertEquals("ChangeDirException", e.getExceptionName());

        // setenv puts the value before the variable's entries, append after them; deinstall takes it out
        OiilAction setenv = loader.getAction("setenv", 46);
        ssOiGeneralClassux151 env = new ssOiGeneralClassux151();
        // Worked sequence: starting from "/b", prepending "/a" gives "/a:/b"; appending "/a" to
        // that gives "/b:/a", so the earlier "/a" is dropped rather than repeated; deinstall with
        // the first inputs leaves "/b".
        env.setenv("OUI_SETENV_TEST=/b");
        Vector in = inputs("name", "OUI_SETENV_TEST", "value", "/a");
        setenv.installAction(in, new Vector());
        assertEquals("/a:/b", env.getenv("OUI_SETENV_TEST"));
        setenv.installAction(inputs("name", "OUI_SETENV_TEST", "value", "/a", "append", Boolean.TRUE), new Vector());
        assertEquals("/b:/a", env.getenv("OUI_SETENV_TEST"));
        setenv.deinstallAction(in, new Vector());
        assertEquals("/b", env.getenv("OUI_SETENV_TEST"));

        // Constructed with null and with initSession and getIterElements overridden to do nothing,
        // since the test only needs the session to collect end messages.
        OiicPullSession session = new OiicPullSession(null, true) {
            public void initSession() { }
            public Vector getIterElements() { return null; }
        };
        loader.getAction("appendStringToEndMsgs", 46)
              .installAction(inputs("stringToAppend", "run root.sh", "installSession", session), new Vector());
        // The end message list holds exactly the one appended string.
        assertEquals(java.util.List.of("run root.sh"), session.getEndMsgs());
    }

    /**
     * Writes NAME.jar with a library.map that maps each element, on Linux, to its Unix twin
     * ss&lt;element&gt;ux where one stands and else to the class of its name, with the library's
     * native library and helper class.
     */
    Path library(String name, String natLib, String natClass, String... elements) throws Exception
    {
        // The library ID carries version 2.3.0.10.0 and supports only the Linux platform number.
        Vector plats = new Vector();
        plats.addElement(new Integer(LINUX));
        OiilActionTable table = new OiilActionTable(
            new OiiiLibraryID(name, new OiiiVersion("2.3.0.10.0"), plats, new OiiiVersion("0.0")));
        for (String element : elements) {
            // Each element's description key is its name plus "_desc", and it is marked as
            // available only on Linux.
            OiilActionInfo ai = table.createNewActionInfo(element, element + "_desc");
            ai.setPlatforms(new int[] {LINUX});
            // Every element shares one native library under bin/linux and one helper class, both
            // passed as one-element arrays.
            table.setPlatSpecificActionName(ai, linuxClass(element), LINUX,
                                            new String[] {"bin/linux/" + natLib}, new String[] {natClass});
            table.addActionInfoToTable(ai);
        }
        Path jar = dir.resolve(name + ".jar");
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(jar))) {
            zip.putNextEntry(new ZipEntry("library.map"));
            ObjectOutputStream out = new ObjectOutputStream(zip);
            out.writeObject(table);
            // ObjectOutputStream keeps its own buffer, so the flush pushes the serialized table
            // into the zip entry before the zip stream closes.
            out.flush();
        }
        return jar;
    }

    static String linuxClass(String element)
    {
        // Tries ss + name + ux, then the same with the first letter upper-cased, against the test
        // classpath; "createLink" gives "sscreateLinkux". With neither present the name itself is
        // the class, as for getInventoryLocation. An empty name throws at charAt(0).
        for (String twin : new String[] {"ss" + element + "ux",
                                         "ss" + Character.toUpperCase(element.charAt(0)) + element.substring(1) + "ux"})
            if (LibraryJobsTest.class.getResource("/" + twin + ".class") != null)
                return twin;
        return element;
    }

    static Vector install(OiisActionLibLoader lib, String action, Vector in) throws Exception
    {
        OiilAction a = lib.getAction(action, LINUX);
        // Fails the test when the loader picked a class other than the one the map was meant to
        // name.
        assertEquals(linuxClass(action), a.getClass().getName());
        Vector od = new Vector();
        a.installAction(in, od);
        // Returned so the caller can pass it to deinstallAction, which undoes the install from it.
        return od;
    }

    static Object query(OiisQueryLibLoader lib, String query, Object... nameValue) throws Exception
    {
        OiilQuery q = lib.getQuery(query, LINUX);
        assertEquals(linuxClass(query), q.getClass().getName());
        return q.performQuery(inputs(nameValue));
    }

    static String mode(Path file) throws Exception
    {
        // Gives a nine-letter string such as "rwxr-x---", which makes the octal inputs easy to
        // check.
        return PosixFilePermissions.toString(Files.getPosixFilePermissions(file));
    }

    @Test
    void fileActionsRunFromTheirLibraryMap() throws Exception
    {
        OiisActionLibLoader lib = new OiisActionLibLoader(library("fileActions", "libactionFile170.so", "ssOiFileClassux170",
            "copyGroupFromJar", "copyFileFromJar", "copyFile", "appendFile", "appendFileFromJar", "appendStringToFile",
            "createDir", "createDirRecurse", "createFile", "instantiateFile", "instantiateFileEx", "moveFile", "removeFile",
            "finalClusterSetup").toString());

        // group.jar holds one entry, bin/jre, with a single shell line as its content.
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
        Vector od = install(lib, "copyGroupFromJar", in);
        assertEquals("#!/bin/sh\n", Files.readString(home.resolve("bin/jre")));
        assertEquals("rwxrwxr-x", mode(home.resolve("bin/jre")));
        // Deinstall removes the copied file and also the home directory the install created.
        lib.getAction("copyGroupFromJar", LINUX).deinstallAction(in, od);
        assertFalse(Files.exists(home));

        // A destination ending in "/" is a directory, so the file takes the entry's last name,
        // giving home/jre.
        Vector inJar = inputs("JarLoc", jar.toString(), "source", "bin/jre", "destination", home + "/");
        Vector odJar = install(lib, "copyFileFromJar", inJar);
        Path copy = home.resolve("jre");
        Vector inCopy = inputs("source", copy.toString(), "destination", dir + "/cp/x", "permissions", "640");
        // The cp directory does not exist yet; copyFile creates it, and "640" gives rw-r-----.
        Vector odCopy = install(lib, "copyFile", inCopy);
        Path cp = dir.resolve("cp/x");
        assertEquals("rw-r-----", mode(cp));
        install(lib, "appendFile", inputs("source", copy.toString(), "destination", cp.toString()));
        install(lib, "appendFileFromJar", inputs("JarLoc", jar.toString(), "source", "bin/jre", "destination", cp.toString()));
        install(lib, "appendStringToFile", inputs("source", cp.toString(), "stringToAppend", "exit 0"));
        // Three copies of the one-line script (copyFile, appendFile, appendFileFromJar) and then
        // the appended string, which gets its own newline.
        assertEquals("#!/bin/sh\n#!/bin/sh\n#!/bin/sh\nexit 0\n", Files.readString(cp));
        // Undone in the reverse order of the installs; together they remove cp/x, cp, home/jre and
        // home.
        lib.getAction("copyFile", LINUX).deinstallAction(inCopy, odCopy);
        lib.getAction("copyFileFromJar", LINUX).deinstallAction(inJar, odJar);
        assertFalse(Files.exists(cp));
        assertFalse(Files.exists(home));

        // Each row holds action, input name, path under dir, octal mode and expected mode string.
        for (String[] made : new String[][] {{"createDir", "destination", "d", "750", "rwxr-x---"},
                                             {"createDirRecurse", "destination", "r/a/b", "700", "rwx------"},
                                             {"createFile", "source", "f", "600", "rw-------"}}) {
            in = inputs(made[1], dir + "/" + made[2], "permissions", made[3]);
            od = install(lib, made[0], in);
            assertEquals(made[4], mode(dir.resolve(made[2])), made[0]);
            lib.getAction(made[0], LINUX).deinstallAction(in, od);
            // The first character is the whole first path segment here, so for r/a/b this checks
            // that deinstall removed every level it created, not just b.
            assertFalse(Files.exists(dir.resolve(made[2].substring(0, 1))), made[0]);
        }

        OiisCompContext context = new OiisCompContext();
        OiisVariable oracleHome = new OiisVariable(context, "ORACLE_HOME");
        oracleHome.setValueWithoutValidation("/opt/home");
        context.addVariable(oracleHome);
        // Overriding getContext lets the action find ORACLE_HOME without a real component install.
        OiisCompInstallation comp = new OiisCompInstallation(null) {
            public OiisCompContext getContext() { return context; }
        };
        Path script = Files.writeString(dir.resolve("run.sh"), "cd %ORACLE_HOME%/bin\n");
        Files.setPosixFilePermissions(script, PosixFilePermissions.fromString("rwxr-x---"));
        in = inputs("source", script.toString(), "destination", dir + "/out/run.sh", "variables", null, "compInstallation", comp);
        od = install(lib, "instantiateFile", in);
        assertEquals("cd /opt/home/bin\n", Files.readString(dir.resolve("out/run.sh")));
        lib.getAction("instantiateFile", LINUX).deinstallAction(in, od);
        // Deinstall removes the out directory the install created as well as the file.
        assertFalse(Files.exists(dir.resolve("out")));
        // Source and destination are the same file, so the content is rewritten in place; the next
        // check shows the mode set above survives the rewrite.
        install(lib, "instantiateFileEx", inputs("source", script.toString(), "destination", script.toString(),
                                                 "variables", null, "delimiter", null, "compInstallation", comp));
        assertEquals("cd /opt/home/bin\n", Files.readString(script));
        assertEquals("rwxr-x---", mode(script));

        in = inputs("source", script.toString(), "destination", dir + "/moved.sh");
        od = install(lib, "moveFile", in);
        assertFalse(Files.exists(script));
        // After deinstall no moved.sh is left; removeFile is then run on the original path, which
        // must be absent afterwards.
        lib.getAction("moveFile", LINUX).deinstallAction(in, od);
        assertFalse(Files.exists(dir.resolve("moved.sh")));
        install(lib, "removeFile", inputs("source", script.toString()));
        assertFalse(Files.exists(script));

        // The log holds one action|path line; finalClusterSetup with only the local node deletes
        // it.
        Files.writeString(dir.resolve("OPSCluster.log"), "copyFile|/x\n");
        install(lib, "finalClusterSetup", inputs("selectedNodes", "local|"));
        assertFalse(Files.exists(dir.resolve("OPSCluster.log")));
    }

    @Test
    void unixActionsRunFromTheirLibraryMap() throws Exception
    {
        OiisActionLibLoader lib = new OiisActionLibLoader(library("unixActions", "libactionUnix151.so", "ssOiGenClassux151",
            "createLink", "changePermissions", "touchFile", "make", "registerForMake", "appendStringToRootSh", "appendFileToRootSh").toString());

        Path target = Files.createFile(dir.resolve("target"));
        Path link = dir.resolve("link");
        Vector in = inputs("source", target.toString(), "destination", link.toString());
        Vector od = install(lib, "createLink", in);
        assertEquals(target, Files.readSymbolicLink(link));
        lib.getAction("createLink", LINUX).deinstallAction(in, od);
        // NOFOLLOW_LINKS checks the link itself, since a dangling link would also make a plain
        // exists call return false.
        assertFalse(Files.exists(link, java.nio.file.LinkOption.NOFOLLOW_LINKS));

        install(lib, "changePermissions", inputs("source", target.toString(), "permissions", "750"));
        assertEquals("rwxr-x---", mode(target));
        // A symbolic mode adds to the current one: o+r turns rwxr-x--- into rwxr-xr--.
        install(lib, "changePermissions", inputs("source", target.toString(), "permissions", "o+r"));
        assertEquals("rwxr-xr--", mode(target));

        // The sub directory does not exist, so touchFile must create the parent as well as the
        // file.
        install(lib, "touchFile", inputs("source", dir + "/sub/touched"));
        assertTrue(Files.isRegularFile(dir.resolve("sub/touched")));

        // Recipe lines start with a tab; "made" is a relative name, so finding it in mk shows make
        // ran in the Makefile's directory.
        Path makefile = Files.writeString(Files.createDirectories(dir.resolve("mk")).resolve("Makefile"),
                                          "all:\n\ttouch made\nclean:\n\trm made\n");
        in = inputs("installMakePath", "make", "installMakeFileName", makefile.toString(),
                    "installTarget", "all", "undoTarget", "clean");
        od = install(lib, "make", in);
        assertTrue(Files.exists(dir.resolve("mk/made")));
        lib.getAction("make", LINUX).deinstallAction(in, od);
        assertFalse(Files.exists(dir.resolve("mk/made")));
        // registered, it runs when the install's link step relinks
        install(lib, "registerForMake", in);
        // Registering alone runs nothing; the make target runs only when
        // OiisRelinkActions.doReLink is called.
        assertFalse(Files.exists(dir.resolve("mk/made")));
        new OiisRelinkActions().doReLink();
        assertTrue(Files.exists(dir.resolve("mk/made")));

        OiicInstallSession session = new OiicInstallSession(null, true);
        // root.sh is written in the directory the actions phase is initialized with.
        session.getPgActionsPhase().initialize(dir.toString());
        install(lib, "appendStringToRootSh", inputs("installSession", session, "stringToAppend", "chmod 4755 bin/x"));
        Path part = Files.writeString(dir.resolve("part.sh"), "echo part\n");
        install(lib, "appendFileToRootSh", inputs("installSession", session, "source", part.toString()));
        // root.sh starts with a shell header line, then the appended string, then the appended
        // file's content.
        assertEquals("#!/bin/sh\nchmod 4755 bin/x\necho part\n", Files.readString(dir.resolve("root.sh")));
    }

    @Test
    void generalQueriesAnswerFromTheirLibraryMap() throws Exception
    {
        OiisQueryLibLoader lib = new OiisQueryLibLoader(library("generalQueries", "libqueryGeneral.so", "ssOiGeneralQueryux",
            "getOS", "getOSName", "getOSVer", "getSystemDate", "getSystemTime", "isCurrentPlatformInGroup",
            "getCurDir", "getFreeSpace", "getVolumeList", "setenv", "getenv",
            "getClusterList", "setClusterList", "setClusterOFF", "setClusterON").toString());

        assertEquals("Linux", query(lib, "getOS"));
        assertEquals("Linux", query(lib, "getOSName"));
        assertNotNull(query(lib, "getOSVer"));
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1; parts are not zero-padded, so the fifth
        // day of the third month gives "3-5-" followed by the year.
        assertEquals((now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DATE) + "-" + now.get(Calendar.YEAR),
                     query(lib, "getSystemDate"));
        // Only checks that the answer parses with the default locale's time format.
        assertNotNull(java.text.DateFormat.getTimeInstance().parse((String) query(lib, "getSystemTime")));
        assertEquals(Boolean.TRUE, query(lib, "isCurrentPlatformInGroup", "platGroup", "UNIX"));
        assertEquals(Boolean.FALSE, query(lib, "isCurrentPlatformInGroup", "platGroup", "WINDOWS"));

        assertEquals(new ssOiGenClassux151().getCurrentWorkingDir(), query(lib, "getCurDir"));
        // Shifting by 20 divides bytes by 1,048,576 to get megabytes; the query answers an
        // Integer.
        long free = Files.getFileStore(dir).getUsableSpace() >> 20;
        // Compared within 64 MB, as free space can move between the two reads.
        assertEquals(free, ((Integer) query(lib, "getFreeSpace", "driveName", dir.toString(), "returnInMegaBytes", Boolean.TRUE)), 64);
        assertTrue(java.util.Arrays.asList((String[]) query(lib, "getVolumeList")).contains("/"));
        query(lib, "setenv", "name", "OUI_TEST_VAR", "value", "a=b");
        // A value holding "=" comes back whole.
        assertEquals("a=b", query(lib, "getenv", "name", "OUI_TEST_VAR"));

        // With no cluster set the list is the empty string, not null.
        assertEquals("", query(lib, "getClusterList"));
        query(lib, "setClusterList", "selectedNodes", "n1|n2");
        assertEquals("n1|n2", query(lib, "getClusterList"));
        // The query stores the list as given, while OiClusterList adds a trailing bar; OFF makes
        // it null and ON brings back the same list.
        assertEquals("n1|n2|", OiClusterList.getClusterList());
        query(lib, "setClusterOFF");
        assertNull(OiClusterList.getClusterList());
        query(lib, "setClusterON");
        assertEquals("n1|n2|", OiClusterList.getClusterList());
    }

    @Test
    void fileClassMainCopiesTheMode() throws Exception
    {
        Path src = Files.createFile(dir.resolve("src"), PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rwxr-x--x")));
        Path dest = Files.createFile(dir.resolve("dest"));
        ssOiFileClassux170.main(new String[] {src.toString(), dest.toString()});
        // main copies only the mode, since dest was created empty with default permissions.
        assertEquals("rwxr-x--x", PosixFilePermissions.toString(Files.getPosixFilePermissions(dest)));
    }

    @Test
    void areasQueriesFindTheInventoryAndAProductInAVersionRange() throws Exception
    {
        OiiiInstallAreaControl.initAreaControl(dir.resolve("inv").toString());
        OiiiInstallAreaControl area = OiiiInstallAreaControl.getInstallAreaControl();
        OiiiInstallInventory inv = area.getInstallInventory();
        // Registers one home at dir/oh; the returned index is where the component entry is added.
        int oh = inv.addNewHome(dir.resolve("oh").toString(), OiiiOracleHomeInfo.S_ORACLE_HOME);
        Vector plats = new Vector();
        plats.addElement(new Integer(LINUX));
        OiiiInstallCompInvEntry jre = new OiiiInstallCompInvEntry(new OiiiCompInstallID("oracle.swd.jre",
            new OiiiVersion("1.4.2.02.0"), plats, new OiiiVersion("0.0"), 1, 2, 0), "jre", new Vector(), new Vector());
        // With a product home set, getProductHome answers it instead of the home's location.
        jre.setProdHomeLoc(dir.resolve("oh/jre/1.4.2").toString());
        inv.addCompInvEntry(jre, oh);
        OiicPullSession session = new OiicPullSession(null, true) {
            public void initSession() { }
            public Vector getIterElements() { return null; }
            // Overridden so both queries reach the inventory initialized above.
            public OiiiInstallAreaControl getInstallAreaControl() { return area; }
        };

        assertEquals(dir.resolve("inv").toString(), new getInventoryLocation().performQuery(inputs("installSession", session)));
        // an end version takes the later versions it is the start of
        assertEquals(dir.resolve("oh/jre/1.4.2").toString(), new getProductHome().performQuery(inputs("installSession", session,
            "name", "oracle.swd.jre", "startVersion", "1.4", "endVersion", "1.4")));
        // 1.4.2.02.0 is later than 1.4.1 and does not start with "1.4.1.", so no component matches
        // and the query throws.
        assertEquals("ProductNotFoundException", assertThrows(OiilQueryException.class, () -> new getProductHome().performQuery(
            inputs("installSession", session, "name", "oracle.swd.jre", "startVersion", "1.3.1", "endVersion", "1.4.1")))
            .getExceptionName());
        // An empty vector holds no installSession, which is treated as invalid input.
        assertEquals("InvalidInputException", assertThrows(OiilQueryException.class, () ->
            new getInventoryLocation().performQuery(new Vector())).getExceptionName());
    }

    @Test
    void clusterListHasATrailingBarOnlyWhenTheSwitchIsOn()
    {
        System.setProperty("oracle.installer.clusterlist", "n1|n2");
        // A list alone gives null; the switch must be ON for the list to be returned.
        assertNull(OiClusterList.getClusterList());
        System.setProperty("oracle.installer.clusterswitch", "OFF");
        assertNull(OiClusterList.getClusterList());
        System.setProperty("oracle.installer.clusterswitch", "ON");
        assertEquals("n1|n2|", OiClusterList.getClusterList());
    }

    @Test
    void onAClusterTheLinkRecordsItsNodesAndLogsCopyAndRemoval() throws Exception
    {
        // Runs the query class directly to put the process into cluster mode before the link is
        // made.
        new setClusterList().performQuery(inputs("selectedNodes", "n1|n2"));
        Path target = Files.createFile(dir.resolve("target"));
        String link = dir.resolve("link").toString();
        Vector in = inputs("source", target.toString(), "destination", link);
        Vector od = new Vector();
        new sscreateLinkux().installAction(in, od);
        // The install records the node list, with its trailing bar, in the output vector.
        assertEquals("n1|n2|", OiilActionInputElement.getNamedParam(od, "selectedNodes"));

        // Cluster properties are cleared before deinstall, yet removal is still logged, so the
        // deinstall uses the nodes stored in od.
        noCluster();
        new sscreateLinkux().deinstallAction(in, od);
        assertEquals(java.util.List.of("copyFile|" + link, "removeFile|" + link),
                     Files.readAllLines(dir.resolve("OPSCluster.log")));
    }

    @Test
    void emptyPermissionsReadFromStoredInputsLeaveTheNewDirectoryAsMade() throws Exception
    {
        OiisActionLibLoader lib = new OiisActionLibLoader(library("fileActions", "libactionFile170.so", "ssOiFileClassux170",
            "createDir", "createDirRecurse").toString());
        String asMade = mode(Files.createDirectory(dir.resolve("plain")));
        // a value read back from stored data is an equal string, not the literal ""
        for (String[] made : new String[][] {{"createDir", "d"}, {"createDirRecurse", "r/a/b"}}) {
            // new String("") is equal to "" but a different object, as a value read back from
            // stored data would be; the directory must keep the mode a plain createDirectory
            // gives.
            install(lib, made[0], inputs("destination", dir + "/" + made[1], "permissions", new String("")));
            assertEquals(asMade, mode(dir.resolve(made[1])), made[0]);
        }
    }

    @Test
    void aFailedMakeGoesBackToTheDirectoryItStartedIn() throws Exception
    {
        OiisActionLibLoader lib = new OiisActionLibLoader(library("unixActions", "libactionUnix151.so", "ssOiGenClassux151",
            "make").toString());
        // The recipe runs false, which exits nonzero, so make fails.
        Path makefile = Files.writeString(Files.createDirectories(dir.resolve("mk")).resolve("Makefile"), "all:\n\tfalse\n");
        ssOiGenClassux151 gen = new ssOiGenClassux151();
        String cwd = gen.getCurrentWorkingDir();
        try {
            OiilActionException e = assertThrows(OiilActionException.class, () -> install(lib, "make",
                inputs("installMakePath", "make", "installMakeFileName", makefile.toString(), "installTarget", "all")));
            assertEquals("MakefileException", e.getExceptionName());
            // The action moves into the Makefile's directory to run make and must move back even
            // when make fails.
            assertEquals(cwd, gen.getCurrentWorkingDir());
        } finally {
            // Restored anyway so a failure here cannot leave later tests in the wrong working
            // directory.
            gen.changeDir(cwd);
        }
    }
}
