package oracle.sysman.oii.oiix;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * This class implements Runnable and is to be used for executing a command in
 * a separate process.
 * <p>
 * This class provides a mechanism for running a system process in a thread. It
 * allows the user to wait for the system process to finish, without blocking
 * any resources that they are currently waiting for, like the AWT/Swing event
 * dispatch thread. For instance, it is important not to have systems processes
 * on the event dispatch thread, because during the execution of the system
 * process, the Java GUI may become frozen. This is a way to avoid that happening
 * and provide the user with a wait screen so that they know what is happening.
 * 
 * 
 * <pre>
 * <b>WARNING:</b> 
 *   This class should not be used except for system processes. 
 *   If the thread method that is running this is blocked or
 *   suspended, then the system process may not be finished.  
 *   Use this class in a thread, and call the <i>join()</i> method 
 *   after the <i>start()</i> method.  For example after this line:
 *   
 *          new Thread( this ).start();     // Run the cmd as a system process
 * 
 *   use this line:
 * 
 *          join();                         // Wait for the system process to finish.
 * 
 *   This will make sure the system process has stopped before carrying on.
 * </pre>
 * 
 * 
 */
public class OiixRunnableCmd implements Runnable
{
    /**
     * The command to be run as a system process by this class.
     */
    String m_sCmd = "";
    
    /**
     * The command line arguments to be used by this class to run this command.
     */
    private String[] m_sCmdLineArgs = null; 
    
    /**
     * Whether the command is passed to the spawner as a command array.
     */
    private boolean m_bUseCommandArray = false;
    
    /**
     * This is the instance of Spawner that this class uses to spawn/run a command.
     */
    OiixSpawner m_process = null;

    /**
     * If there is an exception that is thrown, it is stored here.
     */
    Exception m_exception = null;

    /**
     * Constant false, so any code guarded by it is skipped.
     */
    private static final boolean s_debug = false;
    
    /**
     * Constructor.
     * 
     * @param sCmd
     *            Represents the system command to be executed by this class.
     */
    public OiixRunnableCmd(String sCmd)
    {
        // Output and errors go to the JVM's standard streams by default.
        this(sCmd, System.out, System.err);
    }

    /**
     * Constructor.
     * 
     * @param sCmd
     *            Represents the system command to be executed by this class.
     * @param iStdOut
     *            Represents the ouputstream where the output messages will be
     *            written to.
     * @param iErrOut
     *            Represents the ouputstream where the error messages will be
     *            written to.
     */
    public OiixRunnableCmd(String sCmd, OutputStream iStdOut, OutputStream iErrOut)
    {
        this(sCmd, null, iStdOut, iErrOut);

    }

    /**
     * Constructor.
     * 
     * @param sCmd
     *            Represents the system command to be executed by this class.
     * @param sCmdLineArgs
     *            Represents the command line arguments to use for running the command as a 
     *            system process.
     * @param iStdOut
     *            Represents the ouputstream where the output messages will be
     *            written to.
     * @param iErrOut
     *            Represents the ouputstream where the error messages will be
     *            written to.
     */
    public OiixRunnableCmd(String sCmd, String[] sCmdLineArgs, OutputStream iStdOut, OutputStream iErrOut)
    {
        this(sCmd, sCmdLineArgs, iStdOut, iErrOut, false);
    }

    public OiixRunnableCmd(String sCmd, String[] sCmdLineArgs, OutputStream iStdOut, OutputStream iErrOut, boolean bUseCommandArray)
    {
        this.m_sCmd = sCmd;
        this.m_sCmdLineArgs = sCmdLineArgs;

        // The spawner takes lists of sinks, so a single stream is wrapped in a one-element list.
        List listOut = new ArrayList(1);
        listOut.add(iStdOut);

        List listErr = new ArrayList(1);
        listErr.add(iErrOut);

        m_bUseCommandArray = bUseCommandArray;
        // The spawner is created here once. Later run calls reuse it with the current command.
        m_process = new OiixSpawner(listOut, listErr);
    }

    /**
     * A special method when an ArrayList of output objects is used to define them when
     * running the spawn command.
     * 
     * @param sCmd
     *            The system command to be executed
     * @param sCmdLineArgs
     *            Represents the command line arguments to use for running the command as a 
     *            system process.
     * @param iStdOut
     *            List of OutputStream/Writer/buffer to write stdout
     * @param iErrOut
     *            List of OutputStream/Writer/buffer to write stderr
     */
    public OiixRunnableCmd(String sCmd, String[] sCmdLineArgs, List iStdOut, List iErrOut)
    {
        this(sCmd, sCmdLineArgs, iStdOut, iErrOut, false);
    }

    public OiixRunnableCmd(String sCmd, String[] sCmdLineArgs, List iStdOut, List iErrOut, boolean bUseCommandArray)
    {
        this.m_sCmd = sCmd;
        this.m_sCmdLineArgs = sCmdLineArgs;
        // Both list constructors default to not using a command array.
        m_bUseCommandArray = bUseCommandArray;
        
        // init the spawn
        m_process = new OiixSpawner(iStdOut, iErrOut);
    }

    /**
     * Runs the system process.
     */
    public void run()
    {
        // Cleared first so that reusing this object does not report a previous run's failure.
        m_exception = null;

        try
        {
            // run the process
            m_process.execute(m_sCmd, m_sCmdLineArgs, null, m_bUseCommandArray);
        }
        catch (OiixSpawnException e)
        {
            // Only OiixSpawnException is kept. Any other exception escapes run and ends the
            // thread.
            m_exception = e;
        }
    }

    /**
     * Indicates that this process needs to be stopped.
     */
    public void stopRunningProcess()
    {
        // Safe to call before run; it only asks the spawner to kill its process.
        if (m_process != null)
            m_process.killProcess();
    }

    /**
     * This allows you to reuse the same object with the assumption that you
     * will be using the same arguments and streams to the object.
     * 
     * @param sCmd
     *            The command to be run as a system process by this class.
     */
    public void setCommand(String sCmd)
    {
        // Only the command changes. Arguments, streams and the spawner stay as they were built.
        m_sCmd = sCmd;
    }

    /**
     * Gets the command being run as a system process by this class.
     * 
     * @return The command to be run as a system process by this class.
     */
    public String getCommand()
    {
        return m_sCmd;
    }

    /**
     * Gets the Exception that was caught when runnning the command, otherwise
     * null is returned.
     * 
     * @return The Exception that was caught when runnning the command,
     *         otherwise null is returned.
     */
    public Exception getException()
    {
        return m_exception;
    }

    /**
     * Stores a runtime exception as the exception of this command.
     * 
     * @param exception
     *            An exception that was thrown when the system process was run.
     */
    public void setRuntimeException(RuntimeException exception)
    {
        // Lets the thread that runs this object record a runtime failure, which the caller can
        // then read back.
        m_exception = exception;
    }

    /**
     * Checks if an exception was thrown during the execution of the command.
     * 
     * @return True if an exception was thrown in trying to run
     *         the command as a system process.
     */
    public boolean isExceptionThrown()
    {
        if (m_exception == null)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Throws an exception that was caught when the command was being run.
     * 
     * @exception Exception
     *                An exception thrown while running the command.
     * @see #isExceptionThrown
     * @see #getException
     */
    public void throwException() throws Exception
    {
        // Call only when isExceptionThrown is true. Throwing a null field raises
        // NullPointerException instead.
        throw (m_exception);
    }

    /**
     * Gets the return code of the system process. Use it to indicate that the
     * system process was successful or not.
     * 
     * @return The return code of the system process.
     */
    public int getResultCode()
    {
        // Only meaningful after run has finished, so join the thread first.
        return m_process.getResultCode();
    }
}
