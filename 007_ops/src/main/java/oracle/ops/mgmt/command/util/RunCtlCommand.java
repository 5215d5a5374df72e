package oracle.ops.mgmt.command.util;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.trace.Trace;

/**
 *  Command to run a control command on a given node.  The output is handed
 *  to CommandResult, which is used to parse out individual lines.
 */

public class RunCtlCommand extends Command
{
    private String m_cmd;
    private String[] m_args;
    private String[] m_env;
    private String m_node; 

    public RunCtlCommand(String cmd, String[] args, String[] env, String node)
    {
        m_cmd = cmd;
        m_args = args;
        m_env = env;
        m_node = node;           
    }


    /**
     * Returns false when the native call throws or yields null; otherwise the status parsed from
     * the output.
     */
    public boolean execute()
    {
        String ret = null;
        try {
            ret = nativeSystem.runCmd(m_cmd, m_args, m_env, m_node);
            getStatusLogger().log(this, ret);
        }
        catch(Exception e)
        {
            // ret is reset to null so a failed log call after a successful run is still treated as
            // failure.
            Trace.out(e);
            ret = null;
        }

        // Checked before building CommandResult so a missing output never reaches the parser.
        if (ret == null) {
            return false;
        }

        commandResult = new CommandResult(ret);
      
        if(commandResult == null) {
            Trace.out("RunCtlCommand:CommandResult is null"); 
            return false;
        }

        return commandResult.getStatus();
        
    }
}
