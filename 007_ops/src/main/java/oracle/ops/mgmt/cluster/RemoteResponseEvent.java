package oracle.ops.mgmt.cluster;

import java.awt.AWTEvent;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.trace.Trace;

/** @commentBegin tag_Brief
  *This event will be fired when the asynchronous command finishes its execution
  * @commentEnd
  */
public class RemoteResponseEvent extends AWTEvent
{

	/**
	 * Event ids are offsets from this base; every constant below must stay unique.
	 */
	protected  static final int RMI_FIRST = 2000;

	protected  static final int PARTIAL_DATA  = RMI_FIRST;

	protected  static final int COMPLETE_DATA = RMI_FIRST + 1;

	/**
	 * EVENT_START and later ids lie past this bound, outside the RMI data range.
	 */
	protected  static final int RMI_LAST = RMI_FIRST +  2;

        public final  static int EVENT_START = RMI_FIRST + 3;

        public final  static int EVENT_STOP = RMI_FIRST + 4;

        public final static int EVENT_RESULT =  RMI_FIRST + 5;

        public final static int OPERATION_SUCCEEDED =  RMI_FIRST + 6;

        public final static int OPERATION_FAILED =  RMI_FIRST + 7;

        public final static int OPERATION_NONE =  RMI_FIRST + 8;

        private Command m_partialCommand = null;

        private Command [] m_allCommands = null;

	/*instance variable*/
	protected int m_eventType;

	/**
	 * @param source The Object where the event originated
   	 * @param id int representing the event to take place , ie Start or stop event
	 */
	protected RemoteResponseEvent(Object source,int id)
	{
		super(source,id);
		Trace.out("Creating Rmi Data Event");
	}

	/**
     	*Construct a partial data event with the source partial Command object
 	*param source The Object where the event originated
 	*param id int representing the event to take place , ie Start or stop event
 	*param p_command Command object
 	*/
	protected RemoteResponseEvent(Object source,int id, Command p_command)
	{
		super(source,id);
               	// A partial-data event carries only the single command, and getAllCommands()
               	// returns null.
               	m_partialCommand = p_command;
	}

	/**
     	* Construct an RMI data event with the array of command objects with the
     	*	    status attribute set
        * @param source The Object where the event originated
        * @param id int representing the event to take place , ie Start or stop event
        * @param p_commandArray Command objects
        */
	protected RemoteResponseEvent(Object source,int id,Command[] p_commandArray)
	{
		super(source,id);
		// The array is stored as given without copying, so changes made by the caller are visible
		// through getAllCommands().
		m_allCommands = p_commandArray;
	}
	/**
	 * Gets an Command object
	 * @return Command
	 */
	 public Command getCommand()
	{
		return m_partialCommand;
	}
       /**
        * Gets the array of all the Command object
        * @return All Command object
        */
        public Command[] getAllCommands()
        {
                return m_allCommands;
        }

}
