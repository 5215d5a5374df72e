package oracle.ops.mgmt.command;

import oracle.ops.mgmt.trace.Trace;

/**
 * Records the raw native result of each command in the trace.
 */
public class StatusLogger
{
  public void log(Command command, String status)
  {
    // status may be null; string concatenation then traces the word null.
    Trace.out(command.getClass().getName() + " status: " + status);
  }
}
