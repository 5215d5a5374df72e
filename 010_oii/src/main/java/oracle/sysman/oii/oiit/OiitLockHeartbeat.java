package oracle.sysman.oii.oiit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *
 * Provides for the ability to "periodically" touch an empty lock file.
 *
 * This class starts a thread which touches a file at regular intervals and so
 * provides a heartbeat capability for the empty file.
 *
 */
public class OiitLockHeartbeat {

    // constants

    // debugging constants
    private static final boolean    s_debug         = false;
    /**
     * Neither debug constant is read anywhere in this class.
     */
    private static final int        s_debugCategory = 4194304;

    // The heartbeat interval.
    public static final int     HEARTBEAT_INTERVAL   = 1000;

    // attributes

    /**
     *
     * Stores the full path of the lock file to be heartbeat.
     */
    private String m_lockFileName;

    /**
     *
     * The File object representing the lock file to be touched.
     */
    private File m_oLockFile;

    /**
     *
     * The heartbeat thread object.
     */
    private HeartBeatThread         m_heartbeatThread;

    /**
     *
     * Nested thread class which heartbeats on the lock object.
     */
    private static class HeartBeatThread extends Thread
    {

	/**
	 * The heartbeat calls back into this object, so a subclass's override of update() decides what
	 * each beat does.
	 */
	private final OiitLockHeartbeat owner;

        // attributes

        /**
         *
         * flag used to indicate if the thread should stop
         */
        private boolean      m_stopFlag;

        // methods

        /**
         *
         * single arg constructor
         */
        HeartBeatThread(OiitLockHeartbeat owner)
        {
	    this.owner = owner;
            m_stopFlag = false;

            // This is a daemon thread, so a running heartbeat does not keep the JVM alive. Maximum
            // priority helps keep the touch interval close to one second under load.
            this.setPriority(Thread.MAX_PRIORITY);
            this.setDaemon(true);
        }

        /**
         *
         * sets stop flag
         */
        private synchronized void setStopFlag(boolean bStop)
        {
            m_stopFlag = bStop;
        }

        /**
         *
         * returns stop flag
         */
        private synchronized boolean isStopFlag()
        {
            return m_stopFlag;
        }

        /**
         *
         * The body of the inherited Thread#run method.
         */
        public void run()
        {
            while(true)
            {
                // The stop check and the update both run while holding the thread's monitor.
                // setStopFlag uses the same monitor, so it cannot change the flag in the middle of
                // an update.
                synchronized(this)
                {
                    if(isStopFlag() == true)
                    {
                        // end run
                        break;
                    }
                    else
                    {
			try {
			    // An update may call stopHeartbeat on the owner from this thread, for example
			    // OiitLockMonitor does. The flag is then seen on the next pass.
			    owner.update();
			}
			catch(IOException ignored) {
			    // we could not heartbeat, just stop the heart beat. the lock
			    // acquired earlier will eventually time out.
			    ignored.printStackTrace();
			    break;
			}
                    }
                }

                // The sleep happens outside the lock, so a stop request is applied within about
                // one interval.
                try
                {
                    // sleep for a while before we heartbeat
                    Thread.sleep(HEARTBEAT_INTERVAL);
                }
                catch(InterruptedException ie)
                {
                    ie.printStackTrace();
                    // couldn't sleep anymore, just get ready to stop.
                    break;
                }
            }
        }
    }

    // public methods

    /**
     *
     * default constructor
     */
    protected OiitLockHeartbeat()
    {
    }

    /**
     *
     * single string arg constructor
     */
    public OiitLockHeartbeat(String srLockFile)
        throws IOException
    {
        // Creates the lock file, or truncates it to empty if it exists. The heartbeat only updates
        // its timestamp afterwards.
        m_lockFileName = srLockFile;

        FileOutputStream ofos = new FileOutputStream(m_lockFileName);
        ofos.close();
    }

    /**
     *
     * two arg constructor
     */
    public OiitLockHeartbeat(String srLockFile, boolean bCreate)
        throws IOException
    {
        // Behaves the same as the single-argument constructor.
        this(srLockFile);
    }

    /**
     *
     * Starts the periodic heartbeat on the object contained in this file.
     */
    public void startHeartbeat()
    {
        // stop current thread if it's alive
        stopHeartbeat();

        // create the lock file object
        m_oLockFile = new File(m_lockFileName);

        // instantiate thread
        m_heartbeatThread = new HeartBeatThread(this);

        // start the thread
        m_heartbeatThread.start();
    }

    /**
     *
     * Stops the periodic heartbeat on the object.
     */
    public void stopHeartbeat()
    {
        // Stopping only requests an exit. The old thread may still complete one more update before
        // it checks the flag.
        if(m_heartbeatThread != null)
        {
            // stop the thread if it's still alive
            if(m_heartbeatThread.isAlive())
            {
                // send the stop signal
                m_heartbeatThread.setStopFlag(true);
            }

            // Dropping the reference lets startHeartbeat begin a new thread while the old one
            // finishes on its own.
            m_heartbeatThread = null;
        }
    }

    /**
     *
     * Release the lock.
     */
    public void releaseLock()
    {
	// Requires startHeartbeat to have run first, because m_oLockFile is only set there.
	stopHeartbeat();
	String parentDir = m_oLockFile.getParent();
	m_oLockFile.delete();
	File f = parentDir != null ? new File(parentDir) : null;
	// The parent directory is deleted only when nothing else remains in it, so other sessions'
	// lock files are kept.
	if (f != null && f.getAbsoluteFile().list().length == 0) {
	    f.delete();
        }
	m_oLockFile = null;
    }

    // Protected so subclasses can touch the file
    protected void touchFile()
        throws IOException
    {
        // Stays null until startHeartbeat has run, or after releaseLock. In that case each beat
        // only prints a warning.
        if(m_oLockFile != null)
        {
	    // update the timestamp of the lock file.
	    m_oLockFile.setLastModified(System.currentTimeMillis());
        }
        else
        {
            System.err.println("Lock file object is null");
        }
    }

    /**
     *
     * Method used by the HeartBeatThread to perform a "heartbeat".
     *
     * If the heartbeat throws an IOException, the heartbeat thread will stop.
     */
    protected void update()
        throws IOException
    {
	touchFile();
    }

    /**
     *
     * gets the current lock object.
     * Method not private because OiitLockMonitor defers constructing the lock file object.
     */
    protected File getLockFile()
    {
        // Returns null before startHeartbeat has run.
        return m_oLockFile;
    }

    /**
     * Used when instantiating a OiitLockMonitor.
     * @param srLockFileName
     */
    protected void setLockFileName(String srLockFileName)
    {
        // Sets the name without creating the file. startHeartbeat builds the File object from this
        // name later.
        m_lockFileName = srLockFileName;
    }


    /**
     *
     * Test program for the lockheartbeat.
     */
    public static void main(String[] args)
    {
        if(args.length < 1)
        {
            System.out.println("Usage : java oracle.sysman.oii.oiit.OiitLockHeartbeat <lock file name>");
        }
        else
        {
            try
            {
                // This call creates the lock file empty before the heartbeat starts.
                OiitLockHeartbeat lh = new OiitLockHeartbeat(args[0]);
                System.out.println("Press return to start heartbeat ...");
                lh.startHeartbeat();

                System.out.println("Press return to stop heartbeat ...");
                waitForKeyStroke();

                lh.stopHeartbeat();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     *
     * returns after a key has been pressed.
     */
    private static void waitForKeyStroke()
    {
        try
        {
            while(System.in.read() <= 0);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
