/*
 * Tests a read-only text file dialog and its licence subclass. whenShown starts a daemon thread
 * that waits until the dialog is visible and then runs a button press or window close on the event
 * thread. This lets the test thread block in doModal until that action ends the dialog. Closing
 * the licence window and pressing Decline both yield DECLINE, while OK yields OK.
 */
package oracle.sysman.oii.oiif.oiifd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: OiifdTextFileDlg shows a file read-only; its subclass OiifdLicenseDlg accepts the licence
 * only through its accept button.
 */
@Timeout(30)
class OiifdTextFileDlgTest {

    @TempDir
    Path tmp;

    /** Presses a button of the dialog (or closes its window) once it is shown. */
    private static void whenShown(OiifdTextFileDlg dlg, Runnable action) {
        Thread t = new Thread(() -> {
            try {
                // Must be started before doModal, which blocks; polls every 20 ms until the dialog
                // is on screen.
                while (!dlg.isShowing())
                    Thread.sleep(20);
                EventQueue.invokeAndWait(action);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        t.setDaemon(true);
        t.start();
    }

    @Test
    void showsTheFileReadOnly() throws Exception {
        File f = tmp.resolve("notes.txt").toFile();
        Files.writeString(f.toPath(), "first line\nsecond line\n");

        OiifdTextFileDlg dlg = new OiifdTextFileDlg(new Frame(), f, "Notes", "The notes");
        // The constructor has already loaded the whole file, newlines included, before the dialog
        // is shown.
        assertEquals("first line\nsecond line\n", dlg.m_textfile.getText());
        assertFalse(dlg.m_textfile.isEditable());

        whenShown(dlg, () -> dlg.actionPerformed(new ActionEvent(dlg.m_ok, ActionEvent.ACTION_PERFORMED, "")));
        assertEquals(OiifdTextFileDlg.OK, dlg.doModal());
        dlg.dispose();
    }

    @Test
    void licenceIsAcceptedOnlyByItsAcceptButton() throws Exception {
        File f = tmp.resolve("licence.txt").toFile();
        Files.writeString(f.toPath(), "terms\n");

        // Each outcome uses its own dialog, since each doModal call ends that dialog.
        OiifdLicenseDlg closed = new OiifdLicenseDlg(new Frame(), f, "Licence");
        // Closing the window counts as declining the licence.
        whenShown(closed, () -> closed.windowClosing(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING)));
        assertEquals(OiifdLicenseDlg.DECLINE, closed.doModal());
        closed.dispose();

        OiifdLicenseDlg declined = new OiifdLicenseDlg(new Frame(), f, "Licence");
        whenShown(declined, () -> declined.actionPerformed(
                new ActionEvent(declined.m_decline, ActionEvent.ACTION_PERFORMED, "")));
        assertEquals(OiifdLicenseDlg.DECLINE, declined.doModal());
        declined.dispose();

        OiifdLicenseDlg accepted = new OiifdLicenseDlg(new Frame(), f, "Licence");
        whenShown(accepted, () -> accepted.actionPerformed(
                new ActionEvent(accepted.m_ok, ActionEvent.ACTION_PERFORMED, "")));
        assertEquals(OiifdTextFileDlg.OK, accepted.doModal());
        accepted.dispose();
    }
}
