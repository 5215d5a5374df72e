/*
 * Carries a failure message plus, optionally, either the error text collected from a set of
 * commands or one nested exception. When commands are given, the constructor joins the non-empty
 * error string of each command's result into a buffer, and getErrorMessage then returns that
 * buffer instead of the plain message. The printStackTrace overloads print this exception's trace
 * first and the nested exception's trace after it.
 */
package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;

//
// Cluster exception processing is very minimal
//
public class ClusterException extends Exception 
{
    /**
     * Stays null unless commands were passed; once built it wins in getErrorMessage even when it
     * holds no text, so a command set without errors yields "" rather than the constructor
     * message.
     */
    private StringBuffer errorBuffer = null;
    private Exception m_exception = null;
    
    public ClusterException()
    {
    }
    
    public ClusterException(String msg)
    {
        super(msg);
    }
    
    public ClusterException(String msg, Command[] commands)
    {
        super(msg);
        if(commands != null)
            setErrorMessage(commands);
        else
        {
            // A null command array leaves errorBuffer null, so getErrorMessage falls back to the
            // plain message.
            oracle.ops.mgmt.trace.Trace.out("Command passed to ClusterException is null");
        }
    }
    
    public ClusterException(String msg, Exception e)
    {
        super(msg);
        m_exception = e;
    }
    
    //
    // This is called once we know we have an error condition 
    // Build the complete error message
    //
    private void setErrorMessage(Command[] commands)
    {
        CommandResult commandResult = null;
        
        // The buffer is created before the loop, so errorBuffer is non-null from here on.
        errorBuffer = new StringBuffer();
        
        if(commands == null)
            return;
        
        try 
        {
            for(int i = 0; i < commands.length; i++)
            {
                oracle.ops.mgmt.trace.Trace.out("ClusterException.setErrorMessage: command[" + i + "]");
                
                try 
                {
                    // A failure here is only traced and the loop keeps going.
                    commandResult = commands[i].getCommandResult();
                } 
                catch(Exception e) 
                {
                    oracle.ops.mgmt.trace.Trace.out(e);
                }
                
                if(commandResult == null)
                    continue;
                
                try 
                {
                    String errStr = commandResult.getErrorString();
                    
                    if(errStr == null || errStr.equals(""))
                        continue;
                    
                    // Strings are joined with no separator, so "err1" and "err2" give "err1err2".
                    errorBuffer.append(errStr);
                    
                    oracle.ops.mgmt.trace.Trace.out("ClusterException.setErrorMessage: errString is "
                                                    + "'" + errStr + "'");
                    
                } 
                catch(Exception e) 
                {
                    oracle.ops.mgmt.trace.Trace.out(e);
                }
            }
        } 
        catch(Exception e) 
        {
            oracle.ops.mgmt.trace.Trace.out("setErrorMessage:Bad Result");
        }
    }

    //
    //  Calling functions pick up this message
    //
    public String getErrorMessage() 
    {
        if(errorBuffer != null)
            return errorBuffer.toString();
        else
            return super.getMessage();
    }
    
    //
    // Print stack traces from multiple exceptions
    //
    public void printStackTrace()
    {
        super.printStackTrace();
        
        // Only set by the (String, Exception) constructor; otherwise only this exception's own
        // trace prints.
        if(m_exception != null)
            m_exception.printStackTrace();
    }
    
    public void printStackTrace (java.io.PrintStream s)
    {
        super.printStackTrace(s);
        
        if(m_exception != null)
            m_exception.printStackTrace(s);
    }
    
    public void printStackTrace (java.io.PrintWriter s)
    {
        super.printStackTrace(s);
        
        if(m_exception != null)
            m_exception.printStackTrace(s);
    }
}
