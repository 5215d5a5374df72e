package oracle.ops.mgmt.command;

import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * This is an abstract class for commands. All commands extend this abstract
 * class.
 */

public abstract class Command
{
  protected boolean   m_success = false;
  protected CommandResult commandResult;
  protected NativeSystem nativeSystem;
  protected static final String LOCALNODE          = "localnode";

  private StatusLogger m_statusLogger;
  /**
   * The phase starts at 0, and setPhase stores any value without a range check.
   */
  private int         m_phase = 0;
  private Thread m_ownerThread;
  private Exception m_exception = null;
  
  /**
   * Commands construtor. Every command has to execute in an interruptable manner
   */
  public Command()
  {
    // The owner is the thread that builds the command, which need not be the thread that later
    // runs execute.
    m_ownerThread = Thread.currentThread();
    m_statusLogger = new StatusLogger() ;
    nativeSystem = new SystemFactory().CreateSystem();
  }

  /**
   * execute the command
   */
  public abstract boolean execute();
  /**
   * Get the result of the command
   * @return Command Result
   */
  public CommandResult getCommandResult()
  {
    return commandResult;
  }

  /**
   * Do any work necessary to abort the operation
   * @return true if successful 
   */
  protected boolean abort()
  {  
    // This default reports failure. Subclasses with real abort, prepare or commit work override
    // these to return true.
    return false;
  }

  /**
   * Prepare the failover phase.  
   * @return true if successful 
   */
  protected boolean prepare()
  { 
    return false;
  }
  
  /**
   * Commit the command
   * @return true if successful 
   */
  protected boolean commit()
  { 
    return false;
  }

  /**
   * Set the command Status 
   * @param resultStatus
   */
  public void setStatus(boolean resultStatus)
  {
    // execute's return value is not copied here, so m_success stays false until setStatus is
    // called.
    m_success = resultStatus;
  }

  /**
   * Get the command status
   * @return true if command executed successfully
   */
  public boolean getStatus()
  {
    return m_success;
  }
  
  /**
   * @return the thread that submitted the command
   */
  public Thread getOwnerThread()
  {
    return m_ownerThread;
  }

  /**
   * 
   * @param newPhase the new phase number to set
   */
  public void setPhase(int newPhase)
  {
    m_phase = newPhase;
  }
  
  /**
   * 
   * @return the current phase number
   */
  public int getPhase()
  {
    return m_phase;
  }
  
  /**
   * 
   * @return the command's status logger
   */
  public StatusLogger getStatusLogger()
  {
    return m_statusLogger;
  }
  
  /**
   * set the exception
   * @param e The exception to store on the command
   */
  public void setException(Exception e)
  {
    m_exception = e;
  }

  /**
   * get the exception
   * @return the exception
   */
  public Exception getException()
  {
    return m_exception;
  }
  
  /**
   * @return the command
   */
  public Command getCommand()
  {
    // Returns this same instance.
    return this;
  }
}
