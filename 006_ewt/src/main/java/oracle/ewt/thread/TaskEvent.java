package oracle.ewt.thread;

import java.util.EventObject;

/**
 * Tells a Task that it runs, and when it was due.
 */
public class TaskEvent extends EventObject
{
  /**
   * when is the time the task was due, not the time it actually runs.
   */
  public TaskEvent(TaskScheduler source, long when)
  {
    super(source);
    _when = when;
  }

  public TaskScheduler getTaskScheduler()
  {
    return (TaskScheduler)getSource();
  }

  public long getWhen()
  {
    return _when;
  }

  private long _when;
}
