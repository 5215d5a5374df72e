/*
 * Runs an external command line as a child process and turns its exit code into an operation
 * result. run starts the process, drains its output and error streams on background threads, and
 * waits for it to finish. Exit status 0 maps to result status 0 and anything else maps to 1; a
 * failure to start or an interrupt also gives 1, with the exception attached.
 */
package oracle.ops.mgmt.operation;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import oracle.ops.mgmt.trace.Trace;

public class ExecOperation extends Operation implements Serializable
{
    static final long serialVersionUID = 1888487687004200326L;
    private String m_execString;

    /** Creates a new instance of ExecOperation */
    public ExecOperation(String execString)
    {
        super (true);
        m_execString = execString;
    }

    public String getExecString()
    {
        return m_execString;
    }

    public OperationResult run()
    {
        OperationResult result = null;
        Runtime currentRuntime = Runtime.getRuntime();
        Process execProcess = null;
        try
        {
            // Runtime.exec with a single string splits it on whitespace, so quoted arguments that
            // contain spaces are not kept together.
            execProcess = currentRuntime.exec(m_execString);
        }
        catch(IOException e)
        {
            Trace.out("ExecOperation: Could not create process for "
              + "executing " + m_execString);
            result = new OperationResult(1);
            result.setException(e);
            return result;
        }
        int exitStatus;
        // Both streams are consumed before waitFor because a child that fills an unread pipe
        // buffer can block, and then waitFor would not return. The output is discarded.
        drain(execProcess.getInputStream());
        drain(execProcess.getErrorStream());
        try
        {
            exitStatus = execProcess.waitFor();
        }
        catch(InterruptedException e)
        {
            Trace.out("ExecOperation: Current thread has been interrupted");
            result = new OperationResult(1);
            result.setException(e);
            return result;
        }
        // For example, an exit status of 3 is traced with its value and gives a result with status
        // 1 and no exception attached.
        if(exitStatus == 0)
        {
            Trace.out("ExecOperation: " + m_execString + 
		" was executed to fine!");
            result = new OperationResult(0);
        }
        else
        {
            Trace.out("ExecOperation: " + m_execString + 
		" exited with exitStatus " + exitStatus);
            // a non-zero exit status is reported as a failure
            result = new OperationResult(1);
        }
        return result;
    }

    private static void drain(final InputStream in)
    {
        Thread t = new Thread()
        {
            public void run()
            {
                byte[] buf = new byte[4096];
                try
                {
                    while (in.read(buf) != -1)
                    {
                    }
                }
                catch(IOException e)
                {
                }
                finally
                {
                    try
                    {
                        in.close();
                    }
                    catch(IOException e)
                    {
                    }
                }
            }
        };
        // Daemon threads do not keep the JVM alive if the child's streams stay open after run
        // returns.
        t.setDaemon(true);
        t.start();
    }
}
