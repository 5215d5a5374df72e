/*
 * Runs installer sessions end to end, each in a fresh JVM started the way the launcher does,
 * against one stage and one inventory pointer file made once in a static temp dir. The tests run
 * in order and share that dir, so later tests rely on what earlier ones left behind. The home oh
 * from the first install is copied for cloning, the rec.rsp it records drives the second install,
 * and oh later gets the oui component added and the JRE removed. run passes the scratch, startup,
 * native library, platform and inventory pointer locations as system properties and gives back the
 * exit code and merged output. The assertions mostly read files in the homes, inventory.xml,
 * comps.xml and the newest actions log.
 */
package oracle.sysman.oii.oiic;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.GroupPrincipal;
import java.nio.file.attribute.PosixFileAttributes;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.oii.oiit.OiitDefaultConflictResolver;
import oracle.sysman.oii.oiit.OiitLockHeartbeat;
import oracle.sysman.oii.oiit.OiitTargetLocker;
import oracle.sysman.oii.oiiz.OiizStageVerifier;

/**
 * The installer's sessions run from its start (OiicInstaller's main, OiicPreCloneSetup's main) in
 * a new JVM each, with the launcher's settings and the inventory pointer file in a temp dir:
 * install, record, deinstall and clone of the stage StageBuilder makes, the pre-clone installs (and
 * its failure when it cannot read its list, the inventory or a component's response file), and
 * the actions and queries of the JRE 1.1.8 and oui components through install and deinstall; a home
 * of two components: each keeps its install definition, a copy clones, one deinstalls; the stage
 * after its sizes are updated.
 */
@Timeout(300)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class OiicSessionsTest
{
    @TempDir
    static Path tmp;

    static Path s_stage;
    static Path s_invPtr;

    @BeforeAll
    static void stageAndInventoryPointer() throws Exception
    {
        // Later tests use both this stage path and its parent directory.
        s_stage = new StageBuilder(tmp.resolve("try"), true).build();
        // inst_group is set to the group that owns tmp, so the pointer file names a group the
        // test's own files already carry.
        GroupPrincipal group = Files.readAttributes(tmp, PosixFileAttributes.class).group();
        // The inventory goes to tmp/inv, beside the homes.
        s_invPtr = write("oraInst.loc", "inventory_loc=" + tmp.resolve("inv") + "\ninst_group=" + group.getName() + "\n");
    }

    static Path write(String name, String text) throws Exception
    {
        return Files.write(tmp.resolve(name), text.getBytes(StandardCharsets.UTF_8));
    }

    static String rsp(String... sessionLines)
    {
        // Every response file written here starts with a [General] section that gives
        // RESPONSEFILE_VERSION 1.7.0.
        return "[General]\nRESPONSEFILE_VERSION=1.7.0\n[SESSION]\n" + String.join("\n", sessionLines) + "\n";
    }

    static String home(String name)
    {
        return tmp.resolve(name).toString();
    }

    /** Runs the main as the launcher does; returns its exit code and output. */
    static Object[] run(String mainClass, Path startup, String... args) throws Exception
    {
        // Each run gets a scratch dir of its own, so no run reads another's leftover files.
        Path scratch = Files.createTempDirectory(tmp, "OraInstall");
        List<String> cmd = new ArrayList<>(Arrays.asList(
            new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"),
            "-Doracle.installer.scratchPath=" + scratch,
            "-Doracle.installer.startup_location=" + startup,
            "-Doracle.installer.library_loc=" + new File("../stubs/target/native").getAbsolutePath(),
            "-Doracle.installer.platform=Linux",
            "-Doracle.installer.invPtrLoc=" + s_invPtr,
            mainClass));
        cmd.addAll(Arrays.asList(args));
        // Output goes to a file instead of a pipe, so there is nothing to drain while waiting, and
        // the file is read once the process has ended.
        File out = Files.createTempFile(tmp, "run", ".out").toFile();
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out).start();
        if (!p.waitFor(120, TimeUnit.SECONDS))
            p.destroyForcibly();
        String text = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        // A run still alive after two minutes fails here, with its output so far as the message.
        assertFalse(p.isAlive(), text);
        return new Object[] {p.exitValue(), text};
    }

    static Object[] install(String... args) throws Exception
    {
        // The startup location is this module's compiled classes.
        return run("oracle.sysman.oii.oiic.OiicInstaller", new File("target/classes").getAbsoluteFile().toPath(), args);
    }

    /** Copies the directory tree from to a new directory to. */
    static Path copy(Path from, Path to) throws Exception
    {
        try (Stream<Path> all = Files.walk(from))
        {
            // Files.walk lists a directory before its contents, and Files.copy of a directory
            // makes an empty one, so each directory exists before its files are copied in; to must
            // not exist yet.
            for (Path p : (Iterable<Path>) all::iterator)
                Files.copy(p, to.resolve(from.relativize(p).toString()));
        }
        return to;
    }

    /** Whether one of the home's install definition jars (inventory/Scripts/install*.jar) holds the entry. */
    static boolean scriptsHold(String home, String entry) throws Exception
    {
        try (Stream<Path> jars = Files.list(tmp.resolve(home + "/inventory/Scripts")))
        {
            for (Path jar : (Iterable<Path>) jars::iterator)
                if (jar.getFileName().toString().startsWith("install"))
                    try (ZipFile zip = new ZipFile(jar.toFile()))
                    {
                        if (zip.getEntry(entry) != null)
                            return true;
                    }
        }
        return false;
    }

    /** The oui component's section of a response file: the values of its variables. */
    static String ouiSection(String prodHome)
    {
        return "[" + StageBuilder.OUI_NAME + "_" + StageBuilder.OUI_VER + "]\nPROD_HOME=\"" + prodHome + "\"\n"
            + "isPlatGroupWindows=false\nCLUSTER_NODES={}\nJRE_LOCATION=\".\"\nABSOLUTE_JRE_LOCATION=\".\"\nOUIFolder=\"OUI\"\n";
    }

    static String read(Path p) throws Exception
    {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    static String mode(Path p) throws Exception
    {
        return PosixFilePermissions.toString(Files.getPosixFilePermissions(p));
    }

    static String actionsLog(String prefix) throws Exception
    {
        try (Stream<Path> logs = Files.list(tmp.resolve("inv/logs")))
        {
            // Picks the last matching log in file-name order, and throws AssertionError when there
            // is none.
            Path log = logs.filter(f -> f.getFileName().toString().startsWith(prefix)).sorted()
                           .reduce((a, b) -> b).orElseThrow(AssertionError::new);
            return read(log);
        }
    }

    @Test
    @Order(1)
    void silentInstallCopiesTheComponentAndWritesTheInventories() throws Exception
    {
        Path r = write("r.rsp", rsp("FROM_LOCATION=\"" + s_stage + "\"", "ORACLE_HOME=\"" + home("oh") + "\"",
            "ORACLE_HOME_NAME=\"OH1\"", "TOPLEVEL_COMPONENT={\"oracle.swd.jre\",\"1.4.2.02.0\"}"));
        // -record writes rec.rsp, which the next test installs from.
        Object[] res = install("-silent", "-responseFile", r.toString(),
                               "-record", "-destinationFile", tmp.resolve("rec.rsp").toString());

        assertEquals(0, res[0], (String) res[1]);
        assertTrue(Files.exists(tmp.resolve("oh/jre/1.4.2/bin/java")), (String) res[1]);
        // the components' bundles are read from their fetched install jars
        assertFalse(((String) res[1]).matches("(?s).*(NoSuchFile|ClassNotFound)Exception.*"), (String) res[1]);
        assertTrue(Files.exists(tmp.resolve("oh/jre/1.4.2/lib/i386/native_threads/libhpi.so")));
        assertTrue(read(tmp.resolve("oh/inventory/ContentsXML/comps.xml")).contains("NAME=\"oracle.swd.jre\""));
        assertTrue(read(tmp.resolve("inv/ContentsXML/inventory.xml")).contains("LOC=\"" + home("oh") + "\""));
        assertTrue(actionsLog("installActions").contains("copyGroupFromJar"));
    }

    @Test
    @Order(2)
    void aRecordedResponseFileInstallsSilently() throws Exception
    {
        Path rec = tmp.resolve("rec.rsp");
        assertTrue(read(rec).contains("TOPLEVEL_COMPONENT={\"oracle.swd.jre\",\"1.4.2.02.0\"}"));
        // The recorded file gives the component, while the command line gives a different home and
        // home name.
        Object[] res = install("-silent", "-responseFile", rec.toString(),
                               "ORACLE_HOME=" + home("ohB"), "ORACLE_HOME_NAME=OHB");

        assertEquals(0, res[0], (String) res[1]);
        assertTrue(Files.exists(tmp.resolve("ohB/jre/1.4.2/bin/java")), (String) res[1]);
    }

    @Test
    @Order(3)
    void silentDeinstallRemovesTheFilesTheEntryAndTheHome() throws Exception
    {
        Path d = write("d.rsp", rsp("ORACLE_HOME=\"" + home("ohB") + "\"", "ORACLE_HOME_NAME=\"OHB\"",
            "DEINSTALL_LIST={\"oracle.swd.jre\",\"1.4.2.02.0\"}", "REMOVE_HOMES={\"" + home("ohB") + "\"}"));
        Object[] res = install("-deinstall", "-silent", "-responseFile", d.toString());

        assertEquals(0, res[0], (String) res[1]);
        assertFalse(Files.exists(tmp.resolve("ohB/jre")), (String) res[1]);
        assertFalse(Files.exists(tmp.resolve("ohB/inventory")), (String) res[1]);
        assertTrue(read(tmp.resolve("inv/ContentsXML/inventory.xml"))
                   .contains("LOC=\"" + home("ohB") + "\" NAME=\"OHB\" REMOVED=\"T\""));
        assertTrue(Files.exists(tmp.resolve("oh/jre/1.4.2/bin/java")));
    }

    @Test
    @Order(4)
    void cloneRegistersACopiedHomeAndRerunsItsActions() throws Exception
    {
        // A plain file copy of oh, which the clone then registers as home OHC.
        Path dst = copy(tmp.resolve("oh"), tmp.resolve("ohC"));
        Path c = write("c.rsp", rsp("ORACLE_HOME=\"" + dst + "\"", "ORACLE_HOME_NAME=\"OHC\""));
        Object[] res = install("-clone", "-silent", "-responseFile", c.toString());

        assertEquals(0, res[0], (String) res[1]);
        assertTrue(read(tmp.resolve("inv/ContentsXML/inventory.xml")).contains("LOC=\"" + dst + "\" NAME=\"OHC\""));
        assertTrue(read(dst.resolve("inventory/ContentsXML/comps.xml")).contains("NAME=\"oracle.swd.jre\""));
        // The clone log shows the copy actions running again.
        assertTrue(actionsLog("cloneActions").contains("copyGroupFromJar"));
    }

    @Test
    @Order(5)
    void preCloneSetupInstallsTheComponentsOraparamNames() throws Exception
    {
        Path startup = Files.createDirectory(tmp.resolve("startup"));
        Path pc = write("pc.rsp", rsp("FROM_LOCATION=\"" + s_stage + "\"", "ORACLE_HOME_NAME=\"PC1\"",
            "TOPLEVEL_COMPONENT={\"oracle.swd.jre\",\"1.4.2.02.0\"}"));
        // OiicPreCloneSetup reads oraparam.ini from the startup location: [PRECLONE_CHECK] lists
        // name and version pairs, and each component's section names its RESPONSE_FILE.
        Files.write(startup.resolve("oraparam.ini"), ("[Oracle]\n[PRECLONE_CHECK]\n"
            + "COMPONENTS={\"oracle.swd.jre\",\"1.4.2.02.0\"}\n[oracle.swd.jre_1.4.2.02.0]\nRESPONSE_FILE="
            + pc + "\n").getBytes(StandardCharsets.UTF_8));
        // pc.rsp gives no ORACLE_HOME, so the home comes from the command line.
        Object[] res = run("oracle.sysman.oii.oiic.OiicPreCloneSetup", startup, "-silent", "ORACLE_HOME=" + home("ohD"));

        assertEquals(0, res[0], (String) res[1]);
        assertTrue(Files.exists(tmp.resolve("ohD/jre/1.4.2/bin/java")), (String) res[1]);
    }

    @Test
    @Order(6)
    void theJre118ComponentCopiesLinksAndSetsModesBesideTheInventoryAndDeinstallRemovesThem() throws Exception
    {
        Path r = write("r118.rsp", rsp("FROM_LOCATION=\"" + s_stage + "\"", "ORACLE_HOME=\"" + home("oh118") + "\"",
            "ORACLE_HOME_NAME=\"OH118\"", "TOPLEVEL_COMPONENT={\"oracle.swd.jre\",\"" + StageBuilder.JRE118_VER + "\"}"));
        Object[] res = install("-silent", "-responseFile", r.toString());

        // its product home: the inventory location (areasQueries) + ../jre/1.1.8
        assertEquals(0, res[0], (String) res[1]);
        // The queried inventory location tmp/inv plus ../jre/1.1.8 puts this JRE at tmp/jre/1.1.8,
        // outside the home.
        assertTrue(actionsLog("installActions").contains("Query Returned: " + tmp.resolve("inv")));
        // its install definition (default package classes) is kept in the home
        assertTrue(scriptsHold("oh118", "CompContext.class"));
        Path jre = tmp.resolve("jre/1.1.8");
        assertEquals("rwxrwxr-x", mode(jre.resolve("bin/.java_wrapper")), (String) res[1]);
        assertEquals("rw-rw-r--", mode(jre.resolve("lib/rt.jar")));
        assertEquals("rwxrwxr-x", mode(jre.resolve("lib/security")));
        // jre, javakey and rmiregistry all resolve to .java_wrapper.
        for (String link : new String[] {"jre", "javakey", "rmiregistry"})
            assertEquals(jre.resolve("bin/.java_wrapper").toFile().getCanonicalPath(),
                         jre.resolve("bin/" + link).toFile().getCanonicalPath());

        Path d = write("d118.rsp", rsp("ORACLE_HOME=\"" + home("oh118") + "\"", "ORACLE_HOME_NAME=\"OH118\"",
            "DEINSTALL_LIST={\"oracle.swd.jre\",\"" + StageBuilder.JRE118_VER + "\"}"));
        res = install("-deinstall", "-silent", "-responseFile", d.toString());
        // Deinstall removes the whole tmp/jre/1.1.8 tree even though it lies outside the home.
        assertFalse(Files.exists(jre), (String) res[1]);
    }

    @Test
    @Order(7)
    void theOuiComponentCopiesItsGroupsAndInstantiatesOraparamKeepingItsMode() throws Exception
    {
        Path r = write("roui.rsp", rsp("FROM_LOCATION=\"" + s_stage + "\"", "ORACLE_HOME=\"" + home("ohoui") + "\"",
            "ORACLE_HOME_NAME=\"OHOUI\"", "TOPLEVEL_COMPONENT={\"" + StageBuilder.OUI_NAME + "\",\"" + StageBuilder.OUI_VER + "\"}")
            + ouiSection(home("ohoui/oui")));
        Object[] res = install("-silent", "-responseFile", r.toString(),
                               "-record", "-destinationFile", tmp.resolve("recoui.rsp").toString());

        assertEquals(0, res[0], (String) res[1]);
        Path oui = tmp.resolve("ohoui/oui");
        // no JRE in the inventory: getProductHome finds none and the fallback's "." is made relative
        assertTrue(actionsLog("installActions").contains("Query Exception: ProductNotFoundException"));
        // The JRE_LOCATION written into oraparam.ini is relative.
        assertEquals("JRE_LOCATION=../../.\n", read(oui.resolve("oraparam.ini")));
        assertEquals("rw-rw-r--", mode(oui.resolve("oraparam.ini")));
        assertEquals("rwxrwxr-x", mode(oui.resolve("bin/runInstaller.sh")));
        // bootstrap_rac is copied only onto cluster nodes
        assertFalse(Files.exists(oui.resolve("bin/rac.sh")));

        // the recorded values install it into another home (whose product home the command line gives)
        res = install("-silent", "-responseFile", tmp.resolve("recoui.rsp").toString(), "ORACLE_HOME=" + home("ohoui2"),
                      "ORACLE_HOME_NAME=OHOUI2", StageBuilder.OUI_NAME + ":PROD_HOME=" + home("ohoui2/oui"));
        assertEquals(0, res[0], (String) res[1]);
        assertEquals("JRE_LOCATION=../../.\n", read(tmp.resolve("ohoui2/oui/oraparam.ini")));

        // a JRE the fallback query takes (an older 1.4 in another home) keeps its absolute path
        r = write("rjre.rsp", rsp("FROM_LOCATION=\"" + s_stage + "\"", "ORACLE_HOME=\"" + home("ohjre") + "\"",
            "ORACLE_HOME_NAME=\"OHJRE\"", "TOPLEVEL_COMPONENT={\"oracle.swd.jre\",\"1.4.2.02.0\"}"));
        assertEquals(0, install("-silent", "-responseFile", r.toString())[0]);
        Path comps = tmp.resolve("ohjre/inventory/ContentsXML/comps.xml");
        String entry = read(comps);
        // write resolves an absolute name to that path, so comps.xml is edited in place to claim
        // the older version 1.4.1.0.0, which the fallback query accepts.
        write(comps.toString(), entry.replaceFirst(" VER=\"1\\.4\\.2\\.02\\.0\"", " VER=\"1.4.1.0.0\""));
        res = install("-silent", "-responseFile", tmp.resolve("roui.rsp").toString(), "ORACLE_HOME=" + home("ohoui3"),
                      "ORACLE_HOME_NAME=OHOUI3", StageBuilder.OUI_NAME + ":PROD_HOME=" + home("ohoui3/oui"));
        // The original comps.xml is written back before the assertions, so a failure does not
        // leave the edited entry for later tests.
        write(comps.toString(), entry);
        assertEquals(0, res[0], (String) res[1]);
        assertEquals("JRE_LOCATION=" + home("ohjre/jre/1.4.2") + "\n", read(tmp.resolve("ohoui3/oui/oraparam.ini")));
    }

    @Test
    @Order(8)
    void aHomeOfTheJreAndTheOuiKeepsBothInstallDefinitionsAndItsCopyClones() throws Exception
    {
        // oh still holds the JRE from the first test, so this home ends up with two components.
        Path r = write("rohoui.rsp", rsp("FROM_LOCATION=\"" + s_stage + "\"", "ORACLE_HOME=\"" + home("oh") + "\"",
            "ORACLE_HOME_NAME=\"OH1\"", "TOPLEVEL_COMPONENT={\"" + StageBuilder.OUI_NAME + "\",\"" + StageBuilder.OUI_VER + "\"}")
            + ouiSection(home("oh/oui")));
        Object[] res = install("-silent", "-responseFile", r.toString());

        assertEquals(0, res[0], (String) res[1]);
        assertTrue(scriptsHold("oh", StageBuilder.COMP_PKG + "/CompActions.class"));
        assertTrue(scriptsHold("oh", StageBuilder.OUI_PKG + "/CompActions.class"));

        // the clone takes again the values given at install (the oui's product home among them);
        // the JRE locations, which the oui's scripts set, it is given
        Path dst = copy(tmp.resolve("oh"), tmp.resolve("ohE"));
        // The clone's response file gives only the home and the JRE locations; the other values
        // are taken again from the install.
        Path c = write("cE.rsp", rsp("ORACLE_HOME=\"" + dst + "\"", "ORACLE_HOME_NAME=\"OHE\"")
            + "[" + StageBuilder.OUI_NAME + "_" + StageBuilder.OUI_VER + "]\nJRE_LOCATION=\".\"\nABSOLUTE_JRE_LOCATION=\".\"\n");
        res = install("-clone", "-silent", "-responseFile", c.toString());

        assertEquals(0, res[0], (String) res[1]);
        assertTrue(read(tmp.resolve("inv/ContentsXML/inventory.xml")).contains("LOC=\"" + dst + "\" NAME=\"OHE\""));
        // The copy's comps.xml still records the oui's product home under oh.
        assertTrue(read(dst.resolve("inventory/ContentsXML/comps.xml")).contains("INST_LOC=\"" + home("oh/oui") + "\""));
    }

    @Test
    @Order(9)
    void deinstallingTheJreFromTheHomeKeepsTheOui() throws Exception
    {
        Path d = write("dE.rsp", rsp("ORACLE_HOME=\"" + home("oh") + "\"", "ORACLE_HOME_NAME=\"OH1\"",
            "DEINSTALL_LIST={\"oracle.swd.jre\",\"1.4.2.02.0\"}"));
        // Only the JRE is listed, so the oui installed in oh must survive.
        Object[] res = install("-deinstall", "-silent", "-responseFile", d.toString());

        assertEquals(0, res[0], (String) res[1]);
        assertFalse(((String) res[1]).contains("Exception"), (String) res[1]);
        assertFalse(Files.exists(tmp.resolve("oh/jre")));
        assertTrue(Files.exists(tmp.resolve("oh/oui/oraparam.ini")));
        assertTrue(read(tmp.resolve("oh/inventory/ContentsXML/comps.xml")).contains("NAME=\"" + StageBuilder.OUI_NAME + "\""));
    }

    @Test
    @Order(10)
    void aStageWhoseSizesAreUpdatedStillInstallsTheJre118Component() throws Exception
    {
        // The whole stage directory is copied so that updating sizes leaves the shared stage
        // untouched.
        Path stage = copy(s_stage.getParent(), tmp.resolve("sized"));
        // updateProductSizes runs in this JVM, so it needs the platform, library and scratch
        // settings as this JVM's own properties.
        System.setProperty("oracle.installer.platform", "Linux");
        System.setProperty("oracle.installer.library_loc", new File("../stubs/target/native").getAbsolutePath());
        System.setProperty("oracle.installer.scratchPath", Files.createTempDirectory(tmp, "sizes").toString());
        try
        {
            assertEquals(0, OiizStageVerifier.updateProductSizes(stage.toString(), msg -> { }));
        }
        finally
        {
            // Only the scratch path is cleared; the platform and library properties stay set.
            System.clearProperty("oracle.installer.scratchPath");
        }

        // its areasQueries library and its install definition stay in the stage
        Path r = write("rsized.rsp", rsp("FROM_LOCATION=\"" + stage.resolve("products.jar") + "\"",
            "ORACLE_HOME=\"" + home("ohsized") + "\"", "ORACLE_HOME_NAME=\"OHSIZED\"",
            "TOPLEVEL_COMPONENT={\"oracle.swd.jre\",\"" + StageBuilder.JRE118_VER + "\"}"));
        Object[] res = install("-silent", "-responseFile", r.toString());

        assertEquals(0, res[0], (String) res[1]);
        assertTrue(actionsLog("installActions").contains("Query Returned: " + tmp.resolve("inv")));
        assertTrue(Files.exists(tmp.resolve("jre/1.1.8/bin/.java_wrapper")));
    }

    @Test
    @Order(10)
    void preCloneOfTwoComponentsInstallsBothOnceAndNothingOnItsSecondRun() throws Exception
    {
        Path startup = Files.createDirectory(tmp.resolve("startup2"));
        String oui = StageBuilder.OUI_NAME + "_" + StageBuilder.OUI_VER;
        Path jre = write("pc2jre.rsp", rsp("FROM_LOCATION=\"" + s_stage + "\"", "ORACLE_HOME_NAME=\"PC2\"",
            "TOPLEVEL_COMPONENT={\"oracle.swd.jre\",\"1.4.2.02.0\"}"));
        Path ouiRsp = write("pc2oui.rsp", rsp("FROM_LOCATION=\"" + s_stage + "\"", "ORACLE_HOME_NAME=\"PC2\"",
            "TOPLEVEL_COMPONENT={\"" + StageBuilder.OUI_NAME + "\",\"" + StageBuilder.OUI_VER + "\"}")
            + "[" + oui + "]\nPROD_HOME=\"" + home("ohE/oui") + "\"\nisPlatGroupWindows=false\nCLUSTER_NODES={}\n"
            + "JRE_LOCATION=\".\"\nABSOLUTE_JRE_LOCATION=\".\"\nOUIFolder=\"OUI\"\n");
        Files.write(startup.resolve("oraparam.ini"), ("[Oracle]\n[PRECLONE_CHECK]\nCOMPONENTS={\"oracle.swd.jre\",\"1.4.2.02.0\",\""
            + StageBuilder.OUI_NAME + "\",\"" + StageBuilder.OUI_VER + "\"}\n[oracle.swd.jre_1.4.2.02.0]\nRESPONSE_FILE=" + jre
            + "\n[" + oui + "]\nRESPONSE_FILE=" + ouiRsp + "\n").getBytes(StandardCharsets.UTF_8));

        // the oui's file actions load the native library that the JRE's install loaded in this JVM
        Object[] res = run("oracle.sysman.oii.oiic.OiicPreCloneSetup", startup, "-silent", "ORACLE_HOME=" + home("ohE"));
        assertEquals(0, res[0], (String) res[1]);
        assertTrue(Files.exists(tmp.resolve("ohE/oui/oraparam.ini")), (String) res[1]);

        // both are found in the home now
        res = run("oracle.sysman.oii.oiic.OiicPreCloneSetup", startup, "-silent", "ORACLE_HOME=" + home("ohE"));
        assertEquals(0, res[0], (String) res[1]);
        assertFalse(((String) res[1]).contains("Installing component"), (String) res[1]);
    }

    @Test
    @Order(11)
    void preCloneWithNoComponentsListedInstallsNothing() throws Exception
    {
        Path startup = Files.createDirectory(tmp.resolve("startup3"));
        // With no [PRECLONE_CHECK] section, the run exits 0 and names no exception.
        Files.write(startup.resolve("oraparam.ini"), "[Oracle]\n".getBytes(StandardCharsets.UTF_8));
        Object[] res = run("oracle.sysman.oii.oiic.OiicPreCloneSetup", startup, "-silent", "ORACLE_HOME=" + home("ohF"));
        assertEquals(0, res[0], (String) res[1]);
        assertFalse(((String) res[1]).contains("Exception"), (String) res[1]);
    }

    @Test
    @Order(12)
    void preCloneFailsWhenItsListTheInventoryOrAResponseFileCannotBeRead() throws Exception
    {
        Path startup = Files.createDirectory(tmp.resolve("startup4"));
        // The list gives a name without a version, so it cannot be read as name and version pairs.
        Files.write(startup.resolve("oraparam.ini"), "[Oracle]\n[PRECLONE_CHECK]\nCOMPONENTS={\"oracle.swd.jre\"}\n"
            .getBytes(StandardCharsets.UTF_8));
        Object[] res = run("oracle.sysman.oii.oiic.OiicPreCloneSetup", startup, "-silent", "ORACLE_HOME=" + home("ohG"));
        assertNotEquals(0, res[0], (String) res[1]);

        // a missing component without a RESPONSE_FILE entry
        Files.write(startup.resolve("oraparam.ini"), "[Oracle]\n[PRECLONE_CHECK]\nCOMPONENTS={\"oracle.swd.jre\",\"1.4.2.02.0\"}\n"
            .getBytes(StandardCharsets.UTF_8));
        res = run("oracle.sysman.oii.oiic.OiicPreCloneSetup", startup, "-silent", "ORACLE_HOME=" + home("ohG"));
        assertNotEquals(0, res[0], (String) res[1]);

        // another session writes to the inventory: the components cannot be checked
        OiitLockHeartbeat writer = new OiitTargetLocker(tmp.resolve("inv").toString(), new OiitDefaultConflictResolver()).getWriterLock();
        try
        {
            // The startup dir from the fifth test has a valid list and response file, so the only
            // failure left is the locked inventory.
            res = run("oracle.sysman.oii.oiic.OiicPreCloneSetup", tmp.resolve("startup"), "-silent", "ORACLE_HOME=" + home("ohG"));
        }
        finally
        {
            writer.releaseLock();
        }
        assertNotEquals(0, res[0], (String) res[1]);
        // Nothing is installed, so the home is never created.
        assertFalse(Files.exists(tmp.resolve("ohG")), (String) res[1]);
    }
}
