package oracle.sysman.oii.oiix;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;
import oracle.sysman.oii.oiip.oiipg.OiipgSpawn;

/**
 * <b>PUBLIC - for OUI internal use only.</b>
 * OUI only API's for spawing internal setup
 * routines. The OUI API's have not been finalized and are
 * highly subject to change.
 */
public final class OiixSpawner {

    private static final boolean s_debug        = false;
    private static final int     s_debugCategory = 16777216;

    private static final int CHUNK_LENGTH     = 512;
    private static final int PROCESS_FAILURE  = -1;

    //DATA MEMBERS
    private List                m_resultOut = null;
    private List                m_resultErr = null;
    private ByteArrayOutputStream m_baErrStream = null;

    private int                 m_resultCode = PROCESS_FAILURE;

    private Process             m_process = null;

    StreamReader                m_outputReader = null;
    StreamReader                m_errorReader  = null;
    Thread                      m_outputThread = null;
    Thread                      m_errorThread  = null;
    
    private boolean             m_modifiedCmdExec = false;

    private String              m_sJavaHome = OiipgEnvironment.getEnv("JAVA_HOME");

    private static final String S_LOG_DELIMITER = "----------------------------------";

    /**
     * OiixSpawner constructor
     * @param  resultOut    Output data
     * @param  resultErr    Output data
     */
    public OiixSpawner(OutputStream resultOut, OutputStream resultErr)
    {
        m_resultOut = new ArrayList(1);
        m_resultOut.add( resultOut );

        m_resultErr = new ArrayList(1);
        m_resultErr.add( resultErr );
    }

    /**
     * OiixSpawner constructor
     * @param  resultOut    List of Output data streams
     * @param  resultErr    List of Error  data streams
     */
    public OiixSpawner(List resultOut, List resultErr)
    {
        this.m_resultOut = resultOut;
        this.m_resultErr = resultErr;
    }

    /**
     * OiixSpawner constructor.
     */
    public OiixSpawner()
    {
        // Default to output on System.out and System.err:
        this(System.out, System.err);
    }

    /**
     * Private class which will read from either the input or error stream of the process, depending on
     * which stream is specified when the class is constructed. Characters are read from the
     * process's stream into a buffer and then written to each of the given streams.
     */
    private class StreamReader implements Runnable
    {
        private Process m_proc = null;
        private Exception m_e = null;
        private boolean m_readErr = false;
        private OutputStream[] m_writeStreams = null;
        private boolean m_bLog;

        StreamReader(Process proc, boolean readErr, OutputStream[] writeStreams, boolean bLog) {
            this.m_proc         = proc;
            this.m_readErr      = readErr;
            this.m_writeStreams = writeStreams;
            this.m_bLog         = bLog;
        }

        public Exception getException() {
            return m_e;
        }

        public void run()
        {
            char[] buffer = new char[ CHUNK_LENGTH ];
            int bytesRead = 0;

            // Read all characters from a process's stream and write
            // them using the given PrintStreams:
            try
            {
                InputStreamReader reader = new InputStreamReader( ( m_readErr ? m_proc.getErrorStream() : m_proc.getInputStream() ) );
                // read() returns -1 at end of stream, which ends the loop. A count of 0 yields an
                // empty string that is still passed on to every target.
                while( ( bytesRead = reader.read( buffer, 0, buffer.length ) ) >= 0 )
                {
                    String msg = new String( buffer, 0, bytesRead );

                    // Write information to appropriate streams:
                    for( int i = 0; i < m_writeStreams.length; i ++ )
                    {
                        if( m_writeStreams[ i ] != null )
                        {
                            // OiixBufferOutputStream takes the String directly. Other streams get
                            // the bytes in the platform default charset, so non-ASCII output may
                            // be re-encoded.
                            if( m_writeStreams[ i ] instanceof OiixBufferOutputStream ) {
                                (( OiixBufferOutputStream )m_writeStreams[ i ]).write( msg );
                            }
                            else {
                                m_writeStreams[ i ].write( msg.getBytes() );
                            }
                        }
                    }

                    if( m_bLog ) {
                        OiiolTextLogger.appendRawText( msg );
                    }
                }
            }
            catch( Exception e ) {
                m_e = e;
            }
        }
    } // End of StreamReader

    private final void init()
    {
        m_process    = null;
        m_resultCode = PROCESS_FAILURE;
        m_modifiedCmdExec = false;
        if (m_baErrStream != null) {
            m_resultErr.remove(m_baErrStream);
            m_baErrStream = null;
        }
    }


    private void setResultCode( int resultCode )
    {
        m_resultCode = resultCode;
    }

    /**
     * Method indicating whether the execution of process has failed or not.
     * @return true if the result code is still the failure value
     *         false otherwise
     */
    public boolean isPresentStatusFailed()
    {
        return m_resultCode == PROCESS_FAILURE;
    }

    /**
     * Method to send input to a given process.
     */
    public void sendInputToProcess( Process process, String sInput ) throws OiixSpawnException
    {
        try {
            BufferedWriter writer = new BufferedWriter( new OutputStreamWriter( process.getOutputStream() ) );
            writer.write( sInput );
            writer.newLine();
            writer.flush();
        }
        catch( Exception e )
        {
            throw new OiixSpawnException( e.toString() );
        }
    }

    private void startCollectingProcessResult() throws OiixSpawnException
    {
        OiiolTextLogger.appendRawText( OiiolTextLogger.NEW_LINE );
        OiiolTextLogger.appendText   ( OiixResourceBundle.getString("S_START_SPAWN_LOG" ) );
        OiiolTextLogger.appendText   ( S_LOG_DELIMITER );
        OiiolTextLogger.appendRawText( OiiolTextLogger.NEW_LINE );

        // toArray fills this pre-sized array because it matches the list size. A null entry, such
        // as when main passes null for out, is skipped in run().
        OutputStream[] outs = new OutputStream[m_resultOut.size()];
        m_outputReader = new StreamReader(m_process, /* readErr */false,
                                          (OutputStream[])m_resultOut.toArray(outs), true);
        m_outputThread = new Thread( m_outputReader );
        m_outputThread.start();
    
        // After a fallback command was run, stderr is also copied into m_baErrStream so that
        // awaitCompletion() can inspect it with checkForErr(). This adds to the caller's list, and
        // that list is the same object the List constructor was given.
        if (m_modifiedCmdExec){
        	m_resultErr.add(m_baErrStream);
        }
       
        OutputStream[] errs = new OutputStream[m_resultErr.size()];
        m_errorReader = new StreamReader(m_process, /* readErr */true,
                                         (OutputStream[])m_resultErr.toArray(errs), true);
        m_errorThread = new Thread( m_errorReader );
        m_errorThread.start();
    }

    /**
     * Waits for both readers to reach end of stream before logging the end marker. Output appears
     * before the marker, and reader exceptions are only checked once the threads are done. The
     * stdout failure is reported in preference to stderr.
     */
    private void completeCollectingProcessResult() throws OiixSpawnException
    {
        try {
            if( m_outputThread != null ) {
                m_outputThread.join();
            }

            if( m_errorThread != null ) {
                m_errorThread.join();
            }
        }
        catch( InterruptedException e ) {
            throw new OiixSpawnException( e.toString() );
        }

        OiiolTextLogger.appendText( OiixResourceBundle.getString("S_END_SPAWN_LOG" ) );
        OiiolTextLogger.appendText( S_LOG_DELIMITER );

        Throwable t;
        if( m_outputReader != null && (t = m_outputReader.getException()) != null ) {
            throw new OiixSpawnException( t.toString() );
        }

        if( m_errorReader != null && (t = m_errorReader.getException()) != null ) {
            throw new OiixSpawnException( t.toString() );
        }
    }

    /**
     * Asynchronous exection for the spawn fn
     * @param  command the command line to execute. There is
     *          no means in this method of interacting with the process being
     *          executed
     */
    public synchronized void asyncExec ( String command )
                                            throws OiixSpawnException
    {
            init();
            OiipgSpawn sp = new OiipgSpawn();
            try
            {
                try
                {
                    sp.asyncExec(command);
                   
                }
                catch (IOException e)
                {
                    // try an exec of the underlying command
                    String newCommand = (new OiipgSpawn()).modifyCmdLine(command);
                    if (newCommand.equals(command))
                    {
                        // new command is same as old command, throw the original exception
                        throw e;
                    }
                    sp.asyncExec(newCommand);
                }
            }
            catch (Exception e)
            {
                  throw new OiixSpawnException( e.toString() );
            }
    }

    /**
     * Synchronous execution for the spawn fn.
     * @param  command    the command line to execute. There is
     *          no means in this method of interacting with the process being
     *          executed. execute() will block forever waiting for the process
     *                    to complete, so use execute() only when you expect the
     *                    process to complete quickly.
     */
    public void execute( String command ) throws OiixSpawnException
    {
        execute( command, null, null );
    }

    /**
     * Synchronous execution for the spawn fn.
     * @param command The command to execute
     * @param args    The arguments to be passed to the command
     * @param env     The environment to pass to the command
     */
    public synchronized void execute( String command,
                                      String[] args,
                                      String[] env ) throws OiixSpawnException
    {
        execute( command, args, env, false );
    }

    /**
     * Synchronous execution for the spawn fn.
     * @param command The command to execute
     * @param args    The arguments to be passed to the command
     * @param env     The environment to pass to the command
     * @param asArray If true, the command and args are passed to Runtime.exec as
     *                an array with argv_format format
     */
    synchronized void execute( String command,
                               String[] args,
                               String[] env,
                               boolean asArray ) throws OiixSpawnException
    {
        beginExecute( command, args, env, asArray );
        awaitCompletion();
    }

    /**
     * <i>OUI only: API's have not been finalized and are subject to change.</i>.
     * <p>
     * Synchronous execution for the spawn fn.
     * @param commandArray String[] containing the command and args to be executed, in
     *                   argv_format format
     */
    public synchronized void execute(String[] commandArray) throws OiixSpawnException
    {
        // commandArray must have at least one element, or an ArrayIndexOutOfBoundsException is
        // thrown. For example, {"cmd","-a","b"} runs "cmd" with args {"-a","b"}, passed as an
        // array and not joined into one string.
        String command     = commandArray[0];
        String[] args      = null;
        int argCount       = commandArray.length;

        if (argCount > 1)
        {
            args = new String[argCount - 1];
            System.arraycopy(commandArray, 1, args, 0, argCount - 1);
        }

        execute(command, args, null, true);
    }

    /**
     * Begin execution of the process. Wait for the process to complete by calling  "awaitCompletion()".
     * @param command The command to execute
     */
    public void beginExecute( String command ) throws OiixSpawnException
    {
        beginExecute( command, null, null );
    }

    /**
     * Begin execution of the process. Wait for the process to complete by calling  "awaitCompletion()".
     * @param command The command to execute
     * @param args    The artuments to be passed to the command
     */
    public void beginExecute( String command, String[] args ) throws OiixSpawnException
    {
        beginExecute( command, args, null );
    }

    /**
     * Begin execution of the process. Wait for the process to complete by calling  "awaitCompletion()".
     * @param command The command to execute
     * @param args    The artuments to be passed to the command
     * @param env     The environment to pass to the command
     */
    public void beginExecute( String command, String[] args, String[] env ) throws OiixSpawnException
    {
        beginExecute( command, args, env, false );
    }

    /**
     * Begin execution of the process. Wait for the process to complete by calling  "awaitCompletion()"
     * @param command The command to execute
     * @param args    The arguments to be passed to the command
     * @param env     The environment to pass to the command
     * @param asArray If true, the command and args are passed to Runtime.exec as
     *                an array with argv_format format
     */
    public void beginExecute( String command, String[] args, String[] env, boolean asArray ) throws OiixSpawnException
    {
        // Only one process may be running per spawner at a time. m_process is cleared again in
        // awaitCompletion()'s finally block and when the spawn fails, so every beginExecute must
        // be paired with awaitCompletion().
        if( m_process != null )
        {
            String sFormat = OiixResourceBundle.getString( "S_SPAWNER_ALREADY_IN_USE" );
            throw new OiixSpawnException( MessageFormat.format( sFormat, new String[]{command} ) );
        }

        init();
        try
        {
            Runtime  process = Runtime.getRuntime();
            try
            {
                execRunTime(command, args,env, asArray);
            }
            catch( IOException e )
            {
                OiiolTextLogger.appendText("Exception occured during spawning :"+e.getMessage());
                // On IOException, an alternative command is derived and run. The original
                // exception is rethrown only when no alternative could be found (an empty
                // newCommand).
                if (!modifyAndExecCommand(command, args,env))
                {
                    throw e;
                }
            }

            // Readers start only after m_process is set by one of the exec calls. Starting them
            // earlier would read from a null process.
            startCollectingProcessResult();
        }
        catch( Exception e )
        {
            // Clears the process so a failed spawn does not block later calls with the "already in
            // use" error.
            m_process = null;
            throw new OiixSpawnException( e.toString() );
        }
    }
    
    /**
     * Returns false only when no alternative command line is found. The fallback is always run as
     * a single string with no args, since args are already folded in through getCommand(). On
     * success it turns on stderr capture for the error check in awaitCompletion().
     */
    private boolean modifyAndExecCommand(String command, String[] args, String[] env)throws IOException, OiilNativeException
    {
    	boolean result = true;
    	String newCommand ="";
    	OiipgSpawn sp = new OiipgSpawn();
        if (args == null){ 
        	newCommand = OiipgSpawn.getAssociatedCommand(command); 
        	if (newCommand.equals(command)){
        		newCommand = sp.modifyCmdLine(command);
            }        
        }else { 
        	// A single argument that names an existing file, after quotes are stripped, is looked
        	// up for its associated command instead of the command itself.
        	if ((args.length  == 1) && (new File(OiixPathOps.stripQuotes(args[0])).exists())){
        		newCommand = OiipgSpawn.getAssociatedCommand(args[0]);
        	}
	        // if args is not null and the associated command can't be determined for the command, then try treat
	        // the command as an actual command and then try getting the associated command for that particular command.
        	if ((newCommand.equals("")) || (newCommand.equals(args[0])))
        	{
	            // Joins command and args with single spaces. For example, "setup" with
	            // {"-silent","x"} becomes "setup -silent x". Any quoting of args that contain
	            // spaces is left to the caller.
	            command = getCommand(command,args);
	            newCommand = sp.modifyCmdLine(command);
            }
        }
        if (!newCommand.equals("")) {
        	// try an exec using the underlying command of the library
            OiiolTextLogger.appendText("Spawning the modified command :"+newCommand);
            execRunTime(newCommand,null, env, false);
            m_modifiedCmdExec = true;
            m_baErrStream = new ByteArrayOutputStream();
        }
        else {
        	result = false;
        }
        return result;
    }
    
    /**
     * Joins with a space in front of each argument. Null or empty args return the command
     * unchanged.
     */
    private String getCommand(String command , String[] args)
    {
    	String cmdString = command;
    	if (args != null)
    	{
    		for (int i=0;i<args.length;i++)
    		{
    			cmdString = cmdString + " " + args[i];
    		}
    		return cmdString;
    	}
    	else {
    		return cmdString;
    	}
    }

    private String[] getCommandArray( String command, String[] args )
    {
        // Builds the argv with the command first. For example, "a" with {"b","c"} gives
        // {"a","b","c"}, and null args give {"a"}.
        String[] sReturn = new String[ 1 + ( args == null ? 0 : args.length ) ];

        sReturn[ 0 ] = command;
        if( args != null )
        {
            System.arraycopy( args, 0, sReturn, 1, args.length );
        }

        return sReturn;
    }

    private void execRunTime( String command, 
    		                  String[] args,
                              String[] env, 
                              boolean asArray ) throws IOException
    {
    	Runtime  proc_runtime = Runtime.getRuntime();
        // JAVA_HOME is blanked around exec, so the child does not inherit this process's value,
        // and is restored afterwards, even if exec throws.
        unsetJavaHome();
        try
        {
    	if( asArray )
    	{
    		m_process = proc_runtime.exec(getCommandArray(command,args), env);
    	}
    	else
    	{
    		m_process = proc_runtime.exec(getCommand(command,args), env);
    	}
        }
        finally
        {
        resetJavaHome();       
        }
    }

    /**
     * Blocks until the underlying process completes
     * @exception OiixSpawnException 
     */
    public void awaitCompletion() throws OiixSpawnException
    {
        try {
            completeCollectingProcessResult();
        
            int resultCode;
        
            try {
                // Runs after the readers have joined, so every line of output has been delivered
                // before the exit code is recorded. The result code stays at PROCESS_FAILURE if
                // waitFor or the stderr check throws.
                resultCode = m_process.waitFor();
                
                if (m_modifiedCmdExec){
                	OiipgSpawn sp     = new OiipgSpawn();
                	// For a fallback command, error text found on stderr counts as failure even
                	// when the exit code says otherwise.
                	if (sp.checkForErr(m_baErrStream.toString())){
                		throw new OiixSpawnException();
                	}                	
                }
                setResultCode( resultCode );
            }
            catch( Exception e ) {
                throw new OiixSpawnException( e.getMessage() );
            }
        }
        finally {
            // Always releases the spawner for reuse, even when collection or waitFor fails.
            m_process = null;
        }
    }
    
    /**
     * Method to kill an already running process execution.
     */
    public void killProcess()
    {
        if( m_process != null )
        {
            m_process.destroy();
        }
    }

    /**
     * Method to get the exit code of the process received.
     * @return result code of the process
     */
    public synchronized int getResultCode()
    {
        return m_resultCode;
    }

    private void unsetJavaHome() {
    	// Saves the current value just before blanking it, so resetJavaHome() restores whatever
    	// was in place at the time of that exec.
    	m_sJavaHome = OiipgEnvironment.getEnv("JAVA_HOME");

    	OiipgEnvironment.setEnv("JAVA_HOME", "", false, true);
    }

    /**
     * Asynchronous runtime execution [create a process pointer and forget]
     * @param args       - args[0] = command line, args[1...n] command args
     * @return      An integer representing success of the call
     */
    public int  asyncRuntimeExec (String[] args)
    {
            // Returns 0 both on success and when exec fails, because exceptions are swallowed.
            // exitValue() throws IllegalThreadStateException while the child is still running, and
            // that is also swallowed.
            int     retVal = 0;

            try {
               Runtime  process = Runtime.getRuntime();
               Process p        = process.exec(args, null );

               if (p != null) {
                   retVal = p.exitValue();
               }
            }
            catch (Exception e) {}

            return retVal;
    }

    /**
     * Method to reset the JAVA_HOME variable to its original environment variable.
     */
    private void resetJavaHome() {
        OiipgEnvironment.setEnv("JAVA_HOME", m_sJavaHome, false, true);
    }

    /**
     * Test driver.
     */
    public static void main( String[] args ) throws OiixSpawnException
    {
        // COMMAND can be something like:
        //        "notepad file.txt"
        // or:
        //        "nmake command bios.exe OIO_VERSION=9.2.0.1"

        String cmd = "java TestSpawnStreams 100";
        PrintStream out = System.out;
        PrintStream err = System.err;
        int killAfter = 5000;

        if( args.length > 0 )
        {
            cmd = args[ 0 ];
            if( args.length > 1 )
            {
                // A second or third argument of 0 turns off echoing of stdout or stderr. A
                // non-numeric value throws NumberFormatException.
                if( new Integer( args[ 1 ] ).intValue() == 0 ) {
                    out = null;
                }

                if( args.length > 2 )
                {
                    if( new Integer( args[ 2 ] ).intValue() == 0 ) {
                        err = null;
                    }
                }
            }
        }

        OiixSpawner spawner = new OiixSpawner( out, err );

        try
        {
            // Failures are ignored here. The printed exit code is then -1 (PROCESS_FAILURE).
            spawner.execute( cmd );
        }
        catch( Exception e )
        {
        }

        System.out.println( "process exit code = " + spawner.getResultCode() );
    }

    /**
     * Starts a detached thread that kills the current process after timeoutDelay milliseconds. If
     * no process is running by then, it does nothing.
     */
    private void killAfter( int timeoutDelay )
    {
        Thread killThread = new Thread( new ProcessKiller( this, timeoutDelay ) );
        killThread.start();
    }

        private class ProcessKiller implements Runnable
        {
            private OiixSpawner m_spawner;
            private int m_runTime;

            ProcessKiller( OiixSpawner oiixSpawner, int runTime )
            {
                this.m_spawner = oiixSpawner;
                this.m_runTime = runTime;
            }

            public void run()
            {
                try {
                    // An interrupt cuts the wait short but still leads to the kill below.
                    Thread.currentThread().sleep( m_runTime );
                }
                catch( InterruptedException e ) {
                }

                m_spawner.killProcess();
                System.out.println( "Killed process" );
            }
        } // End of ProcessKiller
}
