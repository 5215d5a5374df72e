/*
 * Holds scheduled entries in a list sorted by due time and starts one worker thread on the first
 * schedule call. The worker takes the head entry once it is due, waiting on this object's monitor
 * until then, and runs the task outside the lock. schedule and cancel notify the monitor so the
 * worker checks the head again.
 */
package oracle.ewt.thread;

import java.util.Vector;

/**
 * Runs tasks on its own thread after a delay, in order of their due time.
 * A task scheduled again before it ran runs once, at the later time.
 */
public class TaskScheduler
{
  public TaskScheduler()
  {
    _entries = new Vector();
    _name = "TaskScheduler";
    _priority = Thread.NORM_PRIORITY;
    _daemon = true;
  }

  public static synchronized TaskScheduler getDefaultTaskScheduler()
  {
    if (_sDefault == null)
    {
      _sDefault = new TaskScheduler();
      _sDefault.setName("Default TaskScheduler");
    }
    return _sDefault;
  }

  public synchronized void setDaemon(boolean daemon)
  {
    _daemon = daemon;
    // Thread.setDaemon throws on a live thread, so the flag is applied only to a thread that is
    // not running.
    if (_thread != null && !_thread.isAlive())
      _thread.setDaemon(daemon);
  }

  public synchronized void setName(String name)
  {
    _name = name;
    if (_thread != null)
      _thread.setName(name);
  }

  public synchronized void setPriority(int priority)
  {
    _priority = priority;
    if (_thread != null)
      _thread.setPriority(priority);
  }

  /**
   * Runs the task once, <code>delay</code> milliseconds from now.
   */
  public synchronized void schedule(Task task, int delay)
  {
    // Dropping any earlier entry first makes a rescheduled task run once, at its new time.
    _remove(task);
    long when = System.currentTimeMillis() + Math.max(delay, 0);
    int i = 0;
    // Inserting after every entry with an equal or earlier time keeps tasks due at the same moment
    // in the order they were scheduled.
    while (i < _entries.size() && ((Entry)_entries.elementAt(i)).when <= when)
      i++;
    _entries.insertElementAt(new Entry(task, when), i);
    if (_thread == null)
    {
      _thread = new Thread(new Runner(), _name);
      _thread.setDaemon(_daemon);
      _thread.setPriority(_priority);
      _thread.start();
    }
    // Wakes the worker, since the new entry may be due sooner than the one it is waiting for.
    notifyAll();
  }

  /**
   * Removes the task if it has not run yet.
   */
  public synchronized void cancel(Task task)
  {
    _remove(task);
    notifyAll();
  }

  private void _remove(Task task)
  {
    for (int i = _entries.size() - 1; i >= 0; i--)
    {
      if (((Entry)_entries.elementAt(i)).task == task)
        _entries.removeElementAt(i);
    }
  }

  private synchronized Entry _next() throws InterruptedException
  {
    while (true)
    {
      if (_entries.isEmpty())
      {
        wait();
        continue;
      }
      Entry e = (Entry)_entries.elementAt(0);
      long now = System.currentTimeMillis();
      if (e.when <= now)
      {
        _entries.removeElementAt(0);
        return e;
      }
      // The loop checks again after each wake-up, because a notify or an early return may leave
      // the head changed or not yet due.
      wait(e.when - now);
    }
  }

  private class Runner implements Runnable
  {
    public void run()
    {
      while (true)
      {
        Entry e;
        try
        {
          e = _next();
        }
        catch (InterruptedException ie)
        {
          return;
        }
        try
        {
          // The event carries the due time, not the time the task actually starts.
          e.task.runTask(new TaskEvent(TaskScheduler.this, e.when));
        }
        catch (RuntimeException re)
        {
          // A task's RuntimeException is printed and the worker goes on; an interrupt ends the
          // worker.
          re.printStackTrace();
        }
      }
    }
  }

  private static class Entry
  {
    Entry(Task task, long when)
    {
      this.task = task;
      this.when = when;
    }

    Task task;
    long when;
  }

  private static TaskScheduler _sDefault;

  private Vector _entries;
  private Thread _thread;
  private String _name;
  private int _priority;
  private boolean _daemon;
}
