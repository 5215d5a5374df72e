/*
 * Runs OiizStageVerifier's two entry points, generateRSPFile and updateProductSizes, against two
 * stages. The first stage is a products.jar that holds only an empty stage inventory. The second
 * is built by StageBuilder; its generated response file template is filled in and run by JobRunner
 * as a silent OiicInstaller job, and its sizes are updated afterwards. Both calls are expected to
 * return 0, and they report progress through the OiizCallback.
 */
package oracle.sysman.oii.oiiz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFileAttributes;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import oracle.sysman.oii.JobRunner;
import oracle.sysman.oii.oiic.StageBuilder;
import oracle.sysman.oii.oiii.OiiiStageInventory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The stage verifier job through its API: a stage's products.jar is read, response file
 * templates are generated, and the sizes update writes the stage inventory back under the
 * stage's writer lock (a stage without components is cleaned away).
 */
@Timeout(60)
class OiizStageVerifierTest {

    @BeforeAll
    static void platform() {
        System.setProperty("oracle.installer.platform", "Linux");
        System.setProperty("oracle.installer.library_loc",
                           new java.io.File("../stubs/target/native").getAbsolutePath());
    }

    @Test
    void verifiesAStage(@TempDir Path tmp) throws Exception {
        File stage = tmp.resolve("Disk1/stage").toFile();
        stage.mkdirs();
        File jar = new File(stage, "products.jar");
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ObjectOutputStream oo = new ObjectOutputStream(b);
        // The inventory is stored as its version-independent rep under the stageInventory.ser
        // entry of products.jar.
        oo.writeObject(new OiiiStageInventory().getVerIndRep());
        oo.close();
        JarOutputStream jo = new JarOutputStream(new FileOutputStream(jar));
        jo.putNextEntry(new JarEntry("stageInventory.ser"));
        jo.write(b.toByteArray());
        jo.closeEntry();
        jo.close();

        // Gathers every callback message so the last one can be checked.
        final List<String> messages = new ArrayList<>();
        OiizCallback cb = new OiizCallback() {
            public void appendToMessage(String msg) { messages.add(msg); }
        };
        assertEquals(0, OiizStageVerifier.generateRSPFile(jar.getPath(), cb));
        // The final message is expected to begin with "0 ".
        assertTrue(messages.get(messages.size() - 1).startsWith("0 "));
        assertTrue(jar.exists());
        // The sizes update on a stage without components removes products.jar and leaves no writer
        // lock behind.
        assertEquals(0, OiizStageVerifier.updateProductSizes(jar.getPath(), cb));
        assertTrue(!jar.exists());
        assertTrue(!new File(stage, "locks/writer.lock").exists());
    }

    /**
     * A stage of a component: a response file template for it, which installs once filled in
     * (its disk label has the stage found as disk 1), and its sizes updated.
     */
    @Test
    void verifiesABuiltStage(@TempDir Path tmp) throws Exception {
        // scratchPath points into this test's temporary directory and is cleared at the end so
        // later tests don't see it.
        System.setProperty("oracle.installer.scratchPath", tmp.resolve("scratch").toString());
        // build() returns a path inside the stage directory, so its parent is the stage.
        File stage = new StageBuilder(tmp).build().getParent().toFile();
        OiizCallback cb = new OiizCallback() {
            public void appendToMessage(String msg) { }
        };
        // The stage directory is passed here, where the first test passed the jar path; both forms
        // are used.
        assertEquals(0, OiizStageVerifier.generateRSPFile(stage.getPath(), cb));
        File template = new File(stage, "Response/" + StageBuilder.COMP_NAME + ".Custom.rsp");
        // (?m) lets ^ match at each line start, so the FROM_LOCATION line is replaced wherever it
        // appears; ORACLE_HOME's placeholder becomes a home inside the temporary directory.
        String rsp = new String(Files.readAllBytes(template.toPath()), StandardCharsets.UTF_8)
            .replaceFirst("(?m)^FROM_LOCATION=.*", "FROM_LOCATION=\"" + new File(stage, "products.jar") + "\"")
            .replace("ORACLE_HOME=<Value Required>", "ORACLE_HOME=\"" + tmp.resolve("oh") + "\"");
        Path filled = Files.write(tmp.resolve("filled.rsp"), rsp.getBytes(StandardCharsets.UTF_8));
        // The group comes from the temporary directory's owner, so it names a group that exists on
        // this machine.
        String group = Files.readAttributes(tmp, PosixFileAttributes.class).group().getName();
        Path ptr = Files.write(tmp.resolve("oraInst.loc"),
            ("inventory_loc=" + tmp.resolve("inv") + "\ninst_group=" + group + "\n").getBytes(StandardCharsets.UTF_8));
        // The inventory pointer, a fresh scratch directory and the startup location go to the job
        // as -D options.
        String out = JobRunner.run(tmp, new String[] {
                "-Doracle.installer.scratchPath=" + Files.createDirectory(tmp.resolve("OraInstall")),
                "-Doracle.installer.startup_location=" + new File("target/classes").getAbsolutePath(),
                "-Doracle.installer.invPtrLoc=" + ptr },
            "oracle.sysman.oii.oiic.OiicInstaller", "-silent", "-responseFile", filled.toString());
        // Success is judged by the installed JRE binary; the job output serves as the failure
        // message.
        assertTrue(Files.exists(tmp.resolve("oh/jre/1.4.2/bin/java")), out);
        assertEquals(0, OiizStageVerifier.updateProductSizes(stage.getPath(), cb));
        System.clearProperty("oracle.installer.scratchPath");
    }
}
