/*
 * Runs the wrapped operation in the calling thread and keeps its result for getOperationResult. If
 * run throws, the exception is traced and recorded on the command, and it is also stored in a
 * substitute result with status 2.
 */
package oracle.ops.mgmt.command;

import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs an Operation in this JVM, as the daemon would on its node.
 */
public class LocalCommand extends Command
{
  private Operation m_operation;
  private OperationResult m_operationResult;

  public LocalCommand(Operation op)
  {
    m_operation = op;
  }

  public boolean execute()
  {
    try
    {
      m_operationResult = m_operation.run();
    }
    catch (Exception e)
    {
      Trace.out(e);
      setException(e);
      m_operationResult = new OperationResult(2);
      m_operationResult.setException(e);
    }
    // Success needs a non-null result with status 0, so a null return from run or the substitute
    // status 2 makes execute return false.
    setStatus(m_operationResult != null && m_operationResult.getStatus() == 0);
    return getStatus();
  }

  public Operation getOperation()
  {
    return m_operation;
  }

  public OperationResult getOperationResult()
  {
    return m_operationResult;
  }
}
