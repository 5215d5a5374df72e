/*
 * Buffers Command objects on top of SyncBuffer. getAllCommands turns the snapshot from getAll into
 * a typed array, while checkCommandStatus reads the buffer and reports whether the current
 * thread's commands have all succeeded.
 */
package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.synchronize.SyncBuffer;
import oracle.ops.mgmt.trace.Trace;

public class CommandBuffer extends SyncBuffer
{
    public CommandBuffer(int capacity) {
        super(capacity);
    }
    
    /**
     * Returns null, not a partial array, as soon as any stored element is not a Command.
     */
    protected Command[] getAllCommands()
    {
        Object objects[] = super.getAll();
        Command commands[] = new Command[objects.length];
        for(int i=0; i<commands.length; i++)
        {
            try
            {
              commands[i] = (Command)objects[i];
            }
            catch(ClassCastException ex)
            {
              Trace.out("Caught classcast exception");
              return null;
            }
        }
        return commands;
    }

    protected synchronized boolean checkCommandStatus()
    {
        Object[] commandArray;
        commandArray=null;
        // A failed read is treated the same as a failed command, so the method returns false.
        try {
            commandArray=read();
        }
        catch (Exception ex) {
            Trace.out(ex);
            return false;
        }
        if(commandArray!=null)
        {
          for(int i=0; i<commandArray.length; i++)
          {
            if(commandArray[i]!=null)
            {
              // Commands owned by other threads are only traced and never affect the result.
              if((((Command)commandArray[i]).getOwnerThread()).equals(Thread.currentThread())!=true)
              {
                 Trace.out("ERROR......THIS IS NOT MY COMMAND");
              }
              else
              {
                  if(((Command)commandArray[i]).getCommand().getStatus() == false)
                  {
                     Trace.out("CommandBuffer:checkCommandStatus returning false, command number= "+i+" thread name= "+Thread.currentThread());
                     return false;
                  }
              }
            }
          }
          // An empty array, or one holding only nulls, also gives true.
          return true;
        }
        else
        {
           Trace.out("Error...CommandBuffer:checkCommandStatus returning False..CommandArray is null");
           return false;
        }
    }
    
}
