/*
 * Asks the native system for the value of one environment setting, logs the reply to the status
 * logger, and wraps it in a CommandResult whose status becomes the return value of execute.
 */
package oracle.ops.mgmt.command.util;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.trace.Trace;

public class GetEnvironmentCommand extends Command
{
    private String m_environment = null;

    public GetEnvironmentCommand(String environment)
    {
        m_environment = environment;
    }

    public boolean execute()
    {
        Trace.out("In Execute function of StartListenerCommand");

        String ret = null;
        try
        {
            ret = nativeSystem.getEnvironment(m_environment);
            getStatusLogger().log(this, ret);
        }
        catch(Exception e)
        {
            Trace.out("StartListenerCommand.execute:Exception calling native system");
        }
        // An exception leaves ret null and skips the log, and the null is still wrapped.
        commandResult = new CommandResult(ret);
        if(commandResult == null)
            return false;
        if(commandResult.getStatus())
            return true;
        return false;
    }
}
