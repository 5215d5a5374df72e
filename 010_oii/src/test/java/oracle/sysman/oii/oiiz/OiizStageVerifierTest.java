package oracle.sysman.oii.oiiz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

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
        oo.writeObject(new OiiiStageInventory().getVerIndRep());
        oo.close();
        JarOutputStream jo = new JarOutputStream(new FileOutputStream(jar));
        jo.putNextEntry(new JarEntry("stageInventory.ser"));
        jo.write(b.toByteArray());
        jo.closeEntry();
        jo.close();

        final List<String> messages = new ArrayList<>();
        OiizCallback cb = new OiizCallback() {
            public void appendToMessage(String msg) { messages.add(msg); }
        };
        assertEquals(0, OiizStageVerifier.generateRSPFile(jar.getPath(), cb));
        assertTrue(messages.get(messages.size() - 1).startsWith("0 "));
        assertTrue(jar.exists());
        assertEquals(0, OiizStageVerifier.updateProductSizes(jar.getPath(), cb));
        assertTrue(!jar.exists());
        assertTrue(!new File(stage, "locks/writer.lock").exists());
    }

    /** A stage of a component: a response file template for it, and its sizes updated. */
    @Test
    void verifiesABuiltStage(@TempDir Path tmp) throws Exception {
        System.setProperty("oracle.installer.scratchPath", tmp.resolve("scratch").toString());
        File stage = new StageBuilder(tmp).build().getParent().toFile();
        OiizCallback cb = new OiizCallback() {
            public void appendToMessage(String msg) { }
        };
        assertEquals(0, OiizStageVerifier.generateRSPFile(stage.getPath(), cb));
        assertTrue(new File(stage, "Response/" + StageBuilder.COMP_NAME + ".Custom.rsp").isFile());
        assertEquals(0, OiizStageVerifier.updateProductSizes(stage.getPath(), cb));
        System.clearProperty("oracle.installer.scratchPath");
    }
}
