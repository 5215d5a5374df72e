/*
 * Runs a full deinstall in two child JVMs and checks what it leaves on disk. run starts java with
 * installer properties that point into the test's temp directory, waits up to 25 seconds, and
 * returns the combined output and the exit code. The test first installs one component silently.
 * It then starts this class's main with -deinstall. That main starts a daemon thread that acts as
 * the user and then hands the main thread to the installer. The thread prints the tree, checks the
 * component, removes it with confirmation and closes the dialog, and the test matches those
 * printed lines.
 */
package oracle.sysman.oii.oiif;

import static oracle.sysman.oii.oiif.OiifInstallWizardJobTest.click;
import static oracle.sysman.oii.oiif.OiifInstallWizardJobTest.find;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import oracle.ewt.lwAWT.AbstractButton;
import oracle.sysman.oii.oiic.OiicInstaller;
import oracle.sysman.oii.oiic.StageBuilder;
import oracle.sysman.oii.oiif.oiifd.OiifdConfirmRemoveDlg;
import oracle.sysman.oii.oiif.oiifd.OiifdInventoryDialog;
import oracle.sysman.oii.oiif.oiifm.OiifmCheckTreeItem;
import oracle.sysman.oii.oiif.oiifm.OiifmTreeItem;
import oracle.sysman.oii.oiif.oiifp.OiifpInventoryTree;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the deinstall dialog (installer -deinstall, in a new JVM as the launcher starts it) lists
 * the installed home and component on its Contents tab; checking the component and Remove, with
 * Yes on the confirmation, removes it from the home and the inventory.
 */
@Timeout(60)
class OiifDeinstallDialogJobTest
{
    /**
     * JUnit supplies a fresh directory for each test; the stage, home, inventory pointer,
     * inventory, scratch directories and output files all live under it.
     */
    @TempDir
    Path tmp;

    /** Runs the installer's main with a thread that acts as the user and prints the tree. */
    public static void main(String[] args) throws Exception
    {
        Thread user = new Thread(() -> {
            try
            {
                Window dlg = null;
                OiifpInventoryTree tree = null;
                // tree is tested first, so dlg.isShowing() is only reached once tree is found, and
                // dlg is assigned in that same pass; the loop also waits until the dialog is
                // actually on screen.
                while (tree == null || !dlg.isShowing())
                {
                    Thread.sleep(200);
                    for (Window w : Window.getWindows())
                        if (w instanceof OiifdInventoryDialog && (tree = find(w, OiifpInventoryTree.class, null)) != null)
                            dlg = w;
                }
                // The tree has three levels: a homes node, then the home, then the checkable
                // component; only the first child of each is read, since one home with one
                // component was installed.
                OiifmTreeItem homes = (OiifmTreeItem) tree.getSimpleRoot().getItem(0);
                OiifmTreeItem home = (OiifmTreeItem) homes.getItem(0);
                OiifmCheckTreeItem comp = (OiifmCheckTreeItem) home.getItem(0);
                // The component label is trimmed so that the test can match the exact line "TREE
                // Oracle Homes/OH1/Java Runtime Environment 1.4.2.02.0\n".
                System.out.println("TREE " + homes.getLabel() + "/" + home.getLabel() + "/" + comp.getLabel().trim());
                // the space key checks the item, as a click on it does
                final OiifpInventoryTree t = tree;
                // invokeAndWait delivers the key on the AWT event thread and returns only after it
                // is handled, so the item is checked before Remove is clicked.
                EventQueue.invokeAndWait(() -> comp.processKeyEvent(
                    new KeyEvent(t, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ' ')));
                click(dlg, "Remove...");
                // The sleep sits in the loop's update clause, so the windows are polled every 200
                // ms until a showing confirmation dialog is found and answered.
                for (boolean confirmed = false; !confirmed; Thread.sleep(200))
                    for (Window w : Window.getWindows())
                        if (w instanceof OiifdConfirmRemoveDlg && w.isShowing())
                        {
                            click(w, "Yes");
                            confirmed = true;
                        }
                // the tree is read again once the removal is done
                while (tree.getSimpleRoot().getItemCount() > 0 && ((OiifmTreeItem) tree.getSimpleRoot().getItem(0)).getItemCount() > 0
                       && ((OiifmTreeItem) ((OiifmTreeItem) tree.getSimpleRoot().getItem(0)).getItem(0)).getItemCount() > 0)
                    Thread.sleep(200);
                // Reached only when the root, the homes node or the home has no children, which
                // means the component is gone from the tree.
                System.out.println("REMOVED");
                click(dlg, "Close");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Any failure in the user thread ends the JVM with exit code 3, so the test does
                // not wait for the timeout; the missing REMOVED line then fails the test.
                System.exit(3);
            }
        });
        // As a daemon, the thread cannot keep the child JVM alive after the installer's main has
        // returned.
        user.setDaemon(true);
        user.start();
        // Blocks on the main thread for the whole session while the user thread drives the
        // windows.
        OiicInstaller.main(args);
    }

    /** The main's output and exit code, after it ended by itself. */
    Object[] run(Path invPtr, String... args) throws Exception
    {
        // The child reuses this JVM's classpath, so both the installer and this test class load;
        // the startup and native library locations are resolved against the current working
        // directory.
        List<String> cmd = new ArrayList<>(Arrays.asList(
            new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"),
            "-Doracle.installer.scratchPath=" + Files.createTempDirectory(tmp, "scratch"),
            "-Doracle.installer.startup_location=" + new File("target/classes").getAbsolutePath(),
            "-Doracle.installer.library_loc=" + new File("../stubs/target/native").getAbsolutePath(),
            "-Doracle.installer.platform=Linux",
            "-Doracle.installer.invPtrLoc=" + invPtr));
        cmd.addAll(Arrays.asList(args));
        File out = Files.createTempFile(tmp, "out", ".txt").toFile();
        // stderr is merged into the output file, so failure messages and stack traces also reach
        // the assertion messages.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out).start();
        // After 25 seconds the child is killed and awaited, so exitValue is valid; assertTrue then
        // fails with the captured output as its message.
        boolean ended = p.waitFor(25, TimeUnit.SECONDS);
        if (!ended)
            p.destroyForcibly().waitFor();
        String text = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        assertTrue(ended, text);
        return new Object[] {text, p.exitValue()};
    }

    @Test
    void contentsTabListsAndRemovesTheComponent() throws Exception
    {
        Path stage = new StageBuilder(tmp.resolve("try")).build();
        Path home = tmp.resolve("oh");
        // The inventory pointer names an inventory under tmp and uses the POSIX group that owns
        // tmp as the install group; reading that group needs a POSIX file system.
        Path invPtr = Files.write(tmp.resolve("oraInst.loc"), ("inventory_loc=" + tmp.resolve("inv") + "\ninst_group="
            + Files.readAttributes(tmp, java.nio.file.attribute.PosixFileAttributes.class).group().getName() + "\n")
            .getBytes(StandardCharsets.UTF_8));
        // The silent install exiting with 0 and the component appearing in the home's comps.xml
        // are the preconditions for the deinstall half.
        Object[] inst = run(invPtr, OiicInstaller.class.getName(), "-silent", "FROM_LOCATION=" + stage, "ORACLE_HOME=" + home,
            "ORACLE_HOME_NAME=OH1", "TOPLEVEL_COMPONENT={\"oracle.swd.jre\",\"1.4.2.02.0\"}");
        assertEquals(0, inst[1], (String) inst[0]);
        Path comps = home.resolve("inventory/ContentsXML/comps.xml");
        assertTrue(new String(Files.readAllBytes(comps), StandardCharsets.UTF_8).contains("NAME=\"oracle.swd.jre\""));

        // (a deinstall session leaves the exit code at its default, failure)
        String text = (String) run(invPtr, getClass().getName(), "-deinstall")[0];
        assertTrue(text.contains("TREE Oracle Homes/OH1/Java Runtime Environment 1.4.2.02.0\n"), text);
        assertTrue(text.contains("REMOVED\n"), text);
        assertFalse(new String(Files.readAllBytes(comps), StandardCharsets.UTF_8).contains("oracle.swd.jre"), text);
        // Removal also deletes the component's files from the home, not only its inventory entry.
        assertFalse(Files.exists(home.resolve("jre/1.4.2/bin/java")));
        // The home itself stays registered in the central inventory, under its location and name,
        // after its only component is removed.
        assertTrue(new String(Files.readAllBytes(tmp.resolve("inv/ContentsXML/inventory.xml")), StandardCharsets.UTF_8)
                   .contains("LOC=\"" + home + "\" NAME=\"OH1\""));
    }
}
