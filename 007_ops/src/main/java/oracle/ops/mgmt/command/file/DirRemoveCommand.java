/*
 * Removes a directory on a node through the native system, using plain or recursive removal as
 * chosen at construction, and keeps the native reply in a CommandResult for callers to read.
 */
package oracle.ops.mgmt.command.file;

import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.trace.Trace;

public class DirRemoveCommand extends FileCommand
{
    /**
     * When true, execute calls removeDirRecurse instead of removeDir.
     */
    boolean recurseFlag;

    public DirRemoveCommand(String node, String path, boolean isRecurse)
    {
        this.destNode = node;
        this.destFile = path;
        this.recurseFlag = isRecurse;
    }

    public boolean execute()
    {
        Trace.out("In Execute function of DirRemoveCommand"+recurseFlag);
        String ret = null;

        try
        {
            if(!recurseFlag)
                ret = nativeSystem.removeDir(destNode, destFile);
            else
                ret = nativeSystem.removeDirRecurse(destNode, destFile);
        }
        catch(Exception e)
        {
            Trace.out("DirRemoveCommand.execute:Exception calling native system");
        }
        // If the native call threw, ret is still null here and is wrapped anyway, so the return
        // value rests on CommandResult's status for a null reply.
        commandResult = new CommandResult(ret);
        if(commandResult == null)
            return false;
        if(commandResult.getStatus())
            return true;
        return false;
    }
}
