package oracle.sysman.oii.oiit;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * Lock conflicts as the resolvers decide them: the default resolver refuses a reader while a
 * writer works and removes a writer lock left by a session that is gone; the waiting resolver
 * waits (writer or reader) until the writer releases.
 */
@Timeout(30)
class OiitTargetLockerTest {

    @BeforeAll
    static void platform() {
        System.setProperty("oracle.installer.platform", "Linux");
        System.setProperty("oracle.installer.library_loc",
                           new java.io.File("../stubs/target/native").getAbsolutePath());
    }

    @Test
    void readerIsRefusedWhileAWriterIsActive(@TempDir Path tmp) throws Exception {
        String root = tmp.toString();
        OiitLockHeartbeat writer = new OiitTargetLocker(root, new OiitDefaultConflictResolver()).getWriterLock();
        // between two beats, as in OiiiInventoryTest: a probe begun on a beat can span three (inactive)
        Thread.sleep(OiitLockHeartbeat.HEARTBEAT_INTERVAL / 2);
        // A new locker with its own resolver, as a second session would use.
        assertThrows(OiitTargetLockNotAvailableException.class,
            () -> new OiitTargetLocker(root, new OiitDefaultConflictResolver()).getReaderLock());
        writer.releaseLock();
        // Releasing the only lock also removes its file.
        assertFalse(new File(root, "locks/writer.lock").exists());
    }

    @Test
    void waitingResolverGetsTheLockOnceTheWriterReleases(@TempDir Path tmp) throws Exception {
        String root = tmp.toString();
        final OiitLockHeartbeat writer = new OiitTargetLocker(root, new OiitDefaultConflictResolver()).getWriterLock();
        Thread releaser = new Thread() {
            public void run() {
                // The release comes 1500 ms after the thread starts; the waiting getWriterLock
                // below has to block at least that long.
                try { Thread.sleep(1500); } catch (InterruptedException e) { }
                writer.releaseLock();
            }
        };
        releaser.start();
        long start = System.currentTimeMillis();
        final OiitLockHeartbeat second = new OiitTargetLocker(root, new OiitWaitingConflictResolver()).getWriterLock();
        assertNotNull(second);
        // An elapsed time of at least the release delay shows the second writer waited rather than
        // taking the lock early.
        assertTrue(System.currentTimeMillis() - start >= 1500);
        // The first releaser has finished before the variable is reused for a second thread.
        releaser.join();

        // a waiting reader too, though the writer's release (the last lock) removes the locks dir
        releaser = new Thread() {
            public void run() {
                try { Thread.sleep(1500); } catch (InterruptedException e) { }
                second.releaseLock();
            }
        };
        releaser.start();
        OiitLockHeartbeat reader = new OiitTargetLocker(root, new OiitWaitingConflictResolver()).getReaderLock();
        // Reader lock files are numbered from 0.
        assertTrue(new File(root, "locks/reader0.lock").exists());
        reader.releaseLock();
        releaser.join();
    }

    @Test
    void staleWriterLockIsRemovedByTheDefaultResolver(@TempDir Path tmp) throws Exception {
        String root = tmp.toString();
        File locks = new File(root, "locks");
        locks.mkdirs();
        File stale = new File(locks, "writer.lock");
        // An empty writer.lock that no heartbeat updates.
        assertTrue(stale.createNewFile());
        // getWriterLock returns a lock here instead of throwing, so the stale file did not block
        // it.
        OiitLockHeartbeat writer = new OiitTargetLocker(root, new OiitDefaultConflictResolver()).getWriterLock();
        assertNotNull(writer);
        writer.releaseLock();
    }
}
