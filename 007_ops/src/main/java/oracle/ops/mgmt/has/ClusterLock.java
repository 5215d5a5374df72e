package oracle.ops.mgmt.has;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;

/**
 * Named locks of the clusterware, exclusive or shared. The nodes of this cluster share one
 * machine, so a lock is an advisory lock on a file named after it in the lock directory
 * (-Dsrvm.lock.dir, default java.io.tmpdir/srvm-locks). Within this process a lock is counted,
 * so nested acquires of one name need as many releases.
 */
public class ClusterLock
{
  /**
   * Held locks by name, shared by every ClusterLock in this process and guarded by the class
   * monitor, which both lock and release take.
   */
  private static Hashtable s_held = new Hashtable();

  private static class Held
  {
    RandomAccessFile file;
    FileLock lock;
    int count;
  }

  public ClusterLock()
  {
  }

  public void acquire(String name) throws ClusterLockException
  {
    lock(name, false);
  }

  public void acquireShared(String name) throws ClusterLockException
  {
    lock(name, true);
  }

  private static File lockFile(String name)
  {
    File dir = new File(System.getProperty("srvm.lock.dir",
                        System.getProperty("java.io.tmpdir") + File.separator + "srvm-locks"));
    dir.mkdirs();
    // Separators become '_' so a name stays one file in the lock directory, e.g. "a/b" gives
    // "a_b".
    return new File(dir, name.replace(File.separatorChar, '_'));
  }

  private static synchronized void lock(String name, boolean shared) throws ClusterLockException
  {
    Held held = (Held) s_held.get(name);
    // A name already held here is only counted, whatever mode is asked; the mode of the first
    // acquire stays.
    if (held != null)
    {
      held.count++;
      return;
    }
    held = new Held();
    try
    {
      held.file = new RandomAccessFile(lockFile(name), "rw");
      FileChannel channel = held.file.getChannel();
      // Locks the whole file, 0 to Long.MAX_VALUE; this blocks until another process drops a
      // conflicting lock.
      held.lock = channel.lock(0L, Long.MAX_VALUE, shared);
    }
    catch (IOException e)
    {
      throw new ClusterLockException("Could not acquire lock " + name + ": " + e);
    }
    // The entry is recorded only after the lock succeeded, so a failed acquire leaves no count.
    held.count = 1;
    s_held.put(name, held);
    Trace.out("ClusterLock: acquired " + (shared ? "shared " : "") + name);
  }

  public synchronized void release(String name) throws ClusterLockException
  {
    synchronized (ClusterLock.class)
    {
      Held held = (Held) s_held.get(name);
      if (held == null)
        throw new ClusterLockException("Lock " + name + " is not held");
      // The file lock goes only when the count reaches zero, e.g. two acquires need two releases.
      if (--held.count > 0)
        return;
      // Removed before the file lock is released, so the name is forgotten even if that release
      // fails.
      s_held.remove(name);
      try
      {
        held.lock.release();
        held.file.close();
      }
      catch (IOException e)
      {
        throw new ClusterLockException("Could not release lock " + name + ": " + e);
      }
    }
  }
}
