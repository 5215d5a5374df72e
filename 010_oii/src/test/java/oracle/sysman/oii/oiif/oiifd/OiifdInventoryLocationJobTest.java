/*
 * Drives the inventory location dialog inside the test JVM. The test initializes a graphic
 * interface manager and then blocks in getInventoryLocForSetup. Meanwhile a daemon thread waits
 * for the generic dialog, types a new location into its first text field and presses OK on the
 * event thread. After each test, the static session interface manager is disposed and cleared
 * through reflection.
 */
package oracle.sysman.oii.oiif.oiifd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Path;

import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: OiifmGraphicInterfaceManager inventoryDialog opens the inventory location dialog; OK
 * with a new directory creates it and hands the location back.
 */
@Timeout(60)
class OiifdInventoryLocationJobTest {

    @TempDir
    Path tmp;

    /**
     * The location check asks OiicSessionInterfaceManager for the session's interface manager,
     * which it creates once per JVM; it is dropped again so later tests get the one their mode
     * asks for.
     */
    @AfterEach
    void dropTheSharedInterfaceManager() throws Exception {
        // The field is static, so it is read and reset with a null target.
        java.lang.reflect.Field f = oracle.sysman.oii.oiic.OiicSessionInterfaceManager.class
                .getDeclaredField("s_oSessionInterfaceManager");
        f.setAccessible(true);
        Object im = f.get(null);
        if (im != null)
            ((oracle.sysman.oii.oiic.OiicSessionInterfaceManager) im).dispose();
        f.set(null, null);
    }

    /**
     * Searches depth first and returns the first LWTextField in component order, or null if there
     * is none; the test takes that first field to be the location field.
     */
    private static LWTextField findField(Component c) {
        if (c instanceof LWTextField)
            return (LWTextField) c;
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                LWTextField f = findField(child);
                if (f != null)
                    return f;
            }
        return null;
    }

    @Test
    void inventoryDialogReturnsTheLocationTyped() throws Exception {
        String loc = new File(tmp.toFile(), "oraInventory").getAbsolutePath();

        OiifmGraphicInterfaceManager gim = new OiifmGraphicInterfaceManager();
        gim.initialize();

        Thread user = new Thread(() -> {
            try {
                OiifdGenericDlg dlg = null;
                // Polls every 50 ms because the dialog opens only once the test thread has entered
                // getInventoryLocForSetup.
                while (dlg == null) {
                    Thread.sleep(50);
                    for (Window w : Window.getWindows())
                        if (w instanceof OiifdGenericDlg && w.isShowing())
                            dlg = (OiifdGenericDlg) w;
                }
                final OiifdGenericDlg d = dlg;
                // The text is set and OK pressed in one event-thread task, so OK reads the
                // location just typed.
                EventQueue.invokeAndWait(() -> {
                    findField(d).setText(loc);
                    d.actionPerformed(new ActionEvent(d.m_ok, ActionEvent.ACTION_PERFORMED, ""));
                });
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        user.setDaemon(true);
        user.start();

        // Returns only after OK closes the dialog, and then with the location that was typed.
        assertEquals(loc, gim.getInventoryLocForSetup("dummy"));
        // The directory did not exist before, so this shows that OK created it.
        assertTrue(new File(loc).isDirectory());
        gim.dispose();
    }
}
