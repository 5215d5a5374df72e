package oracle.ops.mgmt.monitor;

import oracle.ops.mgmt.trace.Trace;

/**
 * Starts named resource monitors of the daemon. No monitors are defined, so a request is traced.
 */
public class MonitorFactory
{
  /**
   * Only traces; no monitor is started for any name.
   */
  public void startMonitor(String monitorName)
  {
    Trace.out("MonitorFactory: no monitor named " + monitorName);
  }
}
