package oracle.ops.mgmt.database;

import oracle.ops.mgmt.cluster.RemoteResponseEvent;

/**
 * RemoteResponse events let interested listeners know that some
 * action executed remotely has completed.  It is used to indicate
 * the completion of asynchronous operations.
 */
public class ActionEvent extends RemoteResponseEvent
{
  /**
    * The STATUS_UP represents the event that the database instance/service
    * is up running and all nodes are in active membership.
    */
  public final static int STATUS_UP = 1;

  /**
    * The STATUS SOME_UP represents the event that the database instance/service
    * is up running and there are inactive nodes.
    */
  public final static int STATUS_UP_SOME = 2;

  /**
    * The STATUS_DOWN represents the event that the database instance/service
    * is down.
    */
  public final static int STATUS_DOWN = 3;

  /**
   * Set when the status of the instance or service could not be determined; the value follows
   * STATUS_DOWN in the same numbering.
   */
  public final static int STATUS_UNKNOWN = 4;

  /**
   * Set when the instance or service is not configured; it is the highest status code defined
   * here.
   */
  public final static int STATUS_NOTCONF = 5;

  private int m_eventType;

  /**
    * The m_node represents the node that the database instance/service
    * is on.
    */
  private String m_node = null;
  
  /**
   * Stays -1 unless the five-argument constructor is used, so -1 means no result was supplied.
   */
  private int m_operationResult = -1;

  /**
   * Stays -1 unless the five-argument constructor supplies a stage status.
   */
  private  int m_stageStatus = -1;

  /**
   * Builds an event without an operation result or stage status; both getters then return -1.
   */
  public ActionEvent(Object source, int action, String node)
  {
    //The event type is passed to the superclass and also kept here
    //so that getEventType() returns it.
    super(source, action);
    m_eventType = action;
    m_node = node;
  }
  
  public ActionEvent(Object source, int action, String node,  
                     int result, int stage)
  {
    super(source, action);
    m_eventType = action;
    m_node = node;
    m_operationResult = result;
    m_stageStatus = stage;
  }


  /**
    * Returns the event type.
    */
  public int getEventType()
  {
    return m_eventType;
  }

  /**
    * Returns the node.
    */
  public String getNode()
  {
    return m_node;
  }

  public int getOperationResult()
  {
    return m_operationResult;
  }

  public int getStageStatus() 
  {
    return m_stageStatus;
  }
}
