package oracle.ewt.thread;

/**
 * A piece of work run by a TaskScheduler.
 */
public interface Task
{
  /**
   * Called on the scheduler's own thread, outside the scheduler's lock. The task may therefore
   * schedule or cancel tasks, itself included.
   */
  public void runTask(TaskEvent event);
}
