/*
 * Drives the install inventory through save and reload, and tests writer locking.
 * OiiiInstallAreaControl.initAreaControl must run before getInstallAreaControl. Calling it again
 * on the same folder produces an inventory read back from disk, which is how each reload is
 * checked. The first test builds one home holding two components linked as dependee and
 * referencer, with clone variables at component and session level, saves it, and checks what comes
 * back. The second test checks that a detached home stays gone after reload. The third shows that
 * a second writer lock on the same root is refused until the first is released.
 */
package oracle.sysman.oii.oiii;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiit.OiitDefaultConflictResolver;
import oracle.sysman.oii.oiit.OiitLockHeartbeat;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiit.OiitTargetLocker;
import oracle.sysman.oii.oiix.OiixPlatform;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The inventory job: a new central inventory gets a home and two components, is saved
 * (inventory.xml, comps.xml, clone.xml) and read back; a second writer is refused the lock.
 */
@Timeout(60)
class OiiiInventoryTest {

    @BeforeAll
    static void platform() {
        // These properties are set before any installer class is used, fixing the platform and the
        // native library folder for the whole class.
        System.setProperty("oracle.installer.platform", "Linux");
        System.setProperty("oracle.installer.library_loc",
                           new java.io.File("../stubs/target/native").getAbsolutePath());
    }

    @Test
    void homesAndComponentsSurviveSaveAndReload(@TempDir Path tmp) throws Exception {
        String inv = tmp.resolve("oraInventory").toString();
        String home = tmp.resolve("home1").toString();
        new File(home).mkdirs();

        OiiiInstallAreaControl.initAreaControl(inv);
        OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
        // The stage provider returns an empty stage inventory, so nothing is drawn from a source
        // stage during these tests.
        iac.setSourceStageProvider(new OiiiSourceStageProvider() {
            public OiiiStageInventory getStageInventory() { return new OiiiStageInventory(); }
        });
        OiiiInstallInventory ii = iac.getInstallInventory();
        OiiiOracleHomeInfo h = ii.addHome("OraHome1", home, 0);

        Vector plats = new Vector();
        // The component ids carry the running platform, so they match that platform when the
        // inventory is read back.
        plats.addElement(new Integer(OiixPlatform.getCurrentPlatform()));
        Vector langs = new Vector();
        langs.addElement(Locale.ENGLISH);
        OiiiCompInstallID jre = new OiiiCompInstallID("oracle.jre", new OiiiVersion("1.4.2.0.0"),
            plats, new OiiiVersion("0.0.0.0.0"), 1, 2, 0);
        OiiiCompInstallID oui = new OiiiCompInstallID("oracle.swd.oui", new OiiiVersion("2.3.0.10.0"),
            plats, new OiiiVersion("0.0.0.0.0"), 1, 2, 0);
        OiiiInstallCompInvEntry e1 = new OiiiInstallCompInvEntry(jre, "Components/jre/", langs, new Vector(), null);
        OiiiInstallCompInvEntry e2 = new OiiiInstallCompInvEntry(oui, "Components/oui/", langs, new Vector(), null);
        // The link is recorded on both sides: oui names jre as a dependee, and jre names oui as a
        // referencer, both in the same home.
        e2.addDependee(new OiiiCompIdOhPair(jre, h.getIndex()));
        e1.addReferencer(new OiiiCompIdOhPair(oui, h.getIndex()));
        e2.setTopLevel(true);
        // JRE_LOC is attached to the jre entry and marked compute-at-clone. After reload it is
        // looked up by jre's id taken from oui's dependee.
        OiiiCompCloneVars cloneVars = new OiiiCompCloneVars(jre);
        OiisVariable jreLoc = new OiisVariable(null, "JRE_LOC");
        jreLoc.setType(OiisVariable.STRING);
        jreLoc.setComputeAtClone(true);
        jreLoc.setVariableValueFromCloneXML("/opt/jre", true);
        cloneVars.addVariable(jreLoc);
        e1.setCompCloneVars(cloneVars);
        OiisVariable host = new OiisVariable(null, "OUI_HOSTNAME");
        host.setType(OiisVariable.STRING);
        host.setVariableValueFromCloneXML("host1", true);
        // OUI_HOSTNAME is a session-level clone variable. After reload getFullHostName must return
        // its value "host1".
        ii.getCurSessionCloneVars().addVariable(host);
        ii.addCompInvEntry(e1, h.getIndex());
        ii.addCompInvEntry(e2, h.getIndex());
        // The home is marked dirty so the save also writes its comps.xml, which is checked below.
        h.setDirty(true);
        iac.saveInstallInventory();
        assertTrue(new File(inv, "ContentsXML/inventory.xml").exists());
        assertTrue(new File(home, "inventory/ContentsXML/comps.xml").exists());

        // Initialising again on the same folder gives a fresh inventory read from the saved files.
        OiiiInstallAreaControl.initAreaControl(inv);
        ii = OiiiInstallAreaControl.getInstallAreaControl().getInstallInventory();
        OiiiOracleHomeInfo back = ii.getHomeWithLocation(home);
        assertEquals("OraHome1", back.getName());
        Vector comps = ii.getAllCompsVect(back.getIndex());
        assertEquals(2, comps.size());
        // After reload the top-level oui entry is first in the list and jre is second, as the
        // checks below rely on.
        OiiiInstallCompInvEntry top = (OiiiInstallCompInvEntry) comps.elementAt(0);
        assertEquals("oracle.swd.oui", top.getCompInstallID().getName());
        assertTrue(top.isTopLevel());
        OiiiCompIdOhPair dep = (OiiiCompIdOhPair) top.getDependees().elementAt(0);
        // the dependee names the same id as the component's own entry
        assertTrue(dep.getCompID() == ((OiiiCompInvEntry) comps.elementAt(1)).getCompInstallID());
        // The five-part version string is kept as written.
        assertEquals("2.3.0.10.0", top.getVersion().getVerString());
        // clone.xml is read back with the home's clone variables
        OiiiCloneInfo clone = ii.getCloneInfo(back.getIndex());
        // The clone information of the home returns the saved value together with the
        // compute-at-clone flag.
        assertEquals("/opt/jre", clone.getCompCloneVars(dep.getCompID()).getVariableValue("JRE_LOC"));
        assertTrue(clone.getCompCloneVars(dep.getCompID()).getVariable("JRE_LOC").isComputeAtClone());
        assertEquals("host1", ii.getFullHostName(back.getIndex()));
    }

    @Test
    void reloadKeepsRemovedHomesRemoved(@TempDir Path tmp) throws Exception {
        String inv = tmp.resolve("oraInventory").toString();
        OiiiInstallAreaControl.initAreaControl(inv);
        OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
        iac.setSourceStageProvider(new OiiiSourceStageProvider() {
            public OiiiStageInventory getStageInventory() { return new OiiiStageInventory(); }
        });
        OiiiInstallInventory ii = iac.getInstallInventory();
        OiiiOracleHomeInfo gone = ii.addHome("OraHome1", tmp.resolve("home1").toString(), 0);
        ii.addHome("OraHome2", tmp.resolve("home2").toString(), 0);
        // OraHome1 is detached before the save, so only OraHome2 should be written.
        ii.detachHome(gone);
        iac.saveInstallInventory();

        // reload replaces the in-memory homes with the saved ones, and the detached home must not
        // come back.
        ii.reload();
        assertEquals(1, ii.getOracleHomes().size());
        assertEquals("OraHome2", ((OiiiOracleHomeInfo) ii.getOracleHomes().elementAt(0)).getName());
    }

    @Test
    void secondWriterIsRefusedUntilTheFirstReleases(@TempDir Path tmp) throws Exception {
        String root = tmp.toString();
        // The first writer holds the lock through the returned heartbeat object until releaseLock
        // is called.
        OiitLockHeartbeat first = new OiitTargetLocker(root, new OiitDefaultConflictResolver()).getWriterLock();
        // getWriterLock returns on a beat of its heartbeat (it waits 2 s, the beat 1 s); a probe
        // begun on a beat whose 2 s sleep runs a little long spans three beats (3 s: inactive), so
        // the second writer comes between two beats
        Thread.sleep(OiitLockHeartbeat.HEARTBEAT_INTERVAL / 2);
        // A second locker on the same root, asking while the first heartbeat is active, must fail
        // with OiitTargetLockNotAvailableException.
        assertThrows(OiitTargetLockNotAvailableException.class,
            () -> new OiitTargetLocker(root, new OiitDefaultConflictResolver()).getWriterLock());
        first.releaseLock();
        // Once the first lock is released, the same request succeeds.
        OiitLockHeartbeat second = new OiitTargetLocker(root, new OiitDefaultConflictResolver()).getWriterLock();
        assertNotNull(second);
        // This lock is released as well, so nothing stays held on the temporary root.
        second.releaseLock();
    }
}
