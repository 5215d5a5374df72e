/*
 * Keeps the installer's logs in static state and writes to them: the install actions log; optional
 * memory, disk-usage and time logs; a config tool log under "cfgtoollogs"; a silent-install error
 * log; and a config tool commands file. setLogLoc records a directory, base name and extension,
 * then clearLog closes the open streams and initializeTextLog reopens them. Most file names are
 * the location, base name, session timestamp and extension joined together. Text logged before a
 * stream exists is held in m_backUp or m_configBackUp and written out when that log opens.
 * appendTextImpl is the shared write path; when a write fails it checks disk space, reopens the
 * file in append mode and writes the entry again.
 */
package oracle.sysman.oii.oiio.oiiol;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiix.OiixDebug;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixUtilityOps;

/**
** The actual methods for writing to log are given here. All
** the methods will be static.
*/
public class OiiolTextLogger
{

    /**
    ** Path of the "cfgtoollogs" directory for the config tool logs.
    */
    static private String m_configLogLoc = null;
    /**
     * Full path of the silent-install error log, in native form; it stays null until
     * setSilentInstallErrLog or getErrorLogFileName fills it in.
     */
    static private String m_logErrFile  ;   //name for the error log;

    /**
     * appendErrorText sets this after its first call has deleted the old error file and written
     * the header; later calls only append to the file.
     */
    static private boolean m_logErrorStart = false; //whether it is started or not.

    /**
     * Writer for the install actions log. While it is null, appendTextImpl keeps entries in
     * m_backUp instead of writing them.
     */
    static private PrintWriter m_logStream = null;
    /**
     * Prefix for the temporary directory name, which is joined with the session timestamp.
     * initializeInstallActionLog looks in that directory for a log written before the log location
     * was set.
     */
    private static String sTmpDir     = "OraInstall";

    /**
     * The config log writer and the stream it wraps. closeConfigLog closes and nulls both, and
     * writeToConfigLog reopens them when it next runs.
     */
    static private PrintWriter  m_configLogStream   = null;
    static private OutputStream   m_configFOS  = null;


    /**
     * The memory, disk-usage and time log writers are opened only when the matching OiixDebug flag
     * is set, and are handed to OiixDebug.
     */
    static private   PrintWriter    m_memlogStream  = null;

    static private PrintWriter  m_dulogStream  = null;

    static private PrintWriter  m_timelogStream = null;

    /**
     * Set while appendTextImpl is recovering from a failed write. Any append made while it is set
     * goes to the backup vectors, so the recovery loop is not entered again.
     */
    static private boolean  m_bValidate     = false;
    // Messages logged before the log stream is opened; written out when the log is initialized.
    static private  Vector    m_backUp = null;
    static private  Vector    m_configBackUp = null;

    /**
     * Amount passed to validateDiskSpace when a log write fails.
     */
    static private int LOG_FILE_SIZE     = 2048;

    /**
     * The values of these environment variables are written near the top of each newly opened
     * install actions log.
     */
    private static String m_envVars[] = { "ORACLE_HOME",
                                          "PATH",
                                          "CLASSPATH"
                                        };

    public static final String S_INSTALLACTIONS         = "installActions";
    public static final String S_LOG_EXTN               = ".log";

    private static String m_sLogName             = S_INSTALLACTIONS;
    private static String m_sMemLogName          = "memory";
    private static String m_sDiskUsageLogName    = "diskusage";
    private static String m_sTimeLogName         = "time";

    private static String m_sLogExtension        = S_LOG_EXTN;
    private static String m_cLogExtension        = S_LOG_EXTN;
    private static String m_sSilentErrLogName    = "silentInstall" ;
    private static String m_sSilentErrLogExtension  = S_LOG_EXTN;

    /**
     * When false, clearLog, the append methods and appendErrorText return without doing anything.
     */
    private static boolean  m_bEnabled  = true;
    private static boolean  m_bConfigEnabled    = true;         // Config logging is on by default.

    private static String m_cLogName                = "configtools";

    /**
     * Base name of the commands file. Unlike the logs, it gets no session timestamp and no
     * extension.
     */
    private static String s_sConfigToolCommands = "configToolCommands";
    /**
     * Level numbers. getLogLevelStr uses the level as the count of '#' marks placed before an
     * entry.
     */
    public static int  LOG_BASIC    = 0;
    public static int  LOG_GENERAL  = 1;
    public static int  LOG_DETAILED = 2;
    public static int  LOG_TRACE    = 3;

    public static String STR_LOG_BASIC      = "BASIC";
    public static String STR_LOG_GENERAL    = "GENERAL";
    public static String STR_LOG_DETAILED   = "DETAILED";
    public static String STR_LOG_TRACE      = "TRACE";

    public static String NEW_LINE         = System.getProperty("line.separator");
    /**
     * Set only by the static initializer below; no setter for it appears here.
     */
    private static int   m_nLogLevel    = 0;
    private static String m_sLogLevel   = "";

    public static final String S_LINE     = "-----------------------------------------------------------------------------";

    /**
     * Maps the oracle.installer.logLevel property to a level by matching the names
     * case-insensitively. An absent, empty or unrecognised value gives BASIC, and so does a padded
     * value such as " trace", because the name is compared without trimming.
     */
    static
    {
        // Read the log level from the system property.
        String sLevel = System.getProperty( "oracle.installer.logLevel" );
        if( sLevel != null )
        {
            if ( sLevel.trim().length() == 0)
            {
                m_nLogLevel = LOG_BASIC;
                m_sLogLevel = STR_LOG_BASIC;
            }
            else if ( sLevel.equalsIgnoreCase( "general" ) )
            {
                m_nLogLevel = LOG_GENERAL;
                m_sLogLevel = STR_LOG_GENERAL;
            }
            else if ( sLevel.equalsIgnoreCase( "detailed" ) )
            {
                m_nLogLevel = LOG_DETAILED;
                m_sLogLevel = STR_LOG_DETAILED;
            }
            else if ( sLevel.equalsIgnoreCase( "trace" ) )
            {
                m_nLogLevel = LOG_TRACE;
                m_sLogLevel = STR_LOG_TRACE;
            }
            else
            {
                m_nLogLevel = LOG_BASIC;
                m_sLogLevel = STR_LOG_BASIC;
            }
        }
        else
        {
                m_nLogLevel = LOG_BASIC;
                m_sLogLevel = STR_LOG_BASIC;
        }

    }


    /**
    ** Absolute path of the directory where log files are created.
    */
    static private String   m_logLoc = null;


    /**
     * Uses the default base name installActions with .log. An IOException is caught here; if no
     * install actions stream was opened, the location is cleared so the file name getters return
     * null and clearLog skips reopening.
     */
    public static synchronized void setLogLoc(String path)
    {
        try
        {
            setLogLoc(path, S_INSTALLACTIONS);
        }
        catch(IOException e)
        {
            if (m_logStream == null)
            {
                m_logLoc = null;    //No logging please if we are getting exception.
            }
            e.printStackTrace();
        }
    }

    /**
     * The parameter named m_sLogName hides the field of the same name; it is only passed along
     * with the .log extension.
     */
    public static synchronized void setLogLoc(String strPath,String m_sLogName) throws IOException
    {
        setLogLoc(strPath, m_sLogName, S_LOG_EXTN);
    }

    public static synchronized String getLogDir()
    {
        return m_logLoc;
    }

    public static synchronized void setLogLoc(String strPath,String m_sLogName, String m_sLogExtn) throws IOException
    {
        // Name and extension are stored before clearLog so that initializeTextLog builds the new
        // file names from them. If logging is disabled the values are still stored, but nothing is
        // opened.
        m_logLoc = strPath;
        OiiolTextLogger.m_sLogName = m_sLogName;
        OiiolTextLogger.m_sLogExtension = m_sLogExtn;
        clearLog();
    }

    /**
     * For example, "/u01/home" becomes "/u01/home/cfgtoollogs" where the separator is '/'. A null
     * or empty path leaves the previous location unchanged. The config log is only closed here and
     * is reopened lazily by writeToConfigLog.
     */
    public static synchronized void setConfigLogLoc(String strPath) throws IOException
    {
        if (strPath != null && strPath.length() !=0)
        {
            m_configLogLoc = strPath+ File.separator + "cfgtoollogs";
            clearConfigLog();
        }
    }
    public static synchronized void setSilentInstallErrLog(String path)
    {
        setSilentInstallErrLog(path, "silentInstall");
    }

    public static synchronized void setSilentInstallErrLog(String path, String logFileName)
    {
        // The session timestamp is appended to the name, so the default file is "silentInstall",
        // then the timestamp, then ".log".
        logFileName = logFileName + OiixUtilityOps.getSessionTimeStamp();
        setSilentInstallErrLog(path, logFileName, S_LOG_EXTN);
    }

    public  static synchronized void setSilentInstallErrLog(String path ,
                                                            String logFileName,
                                                            String logExtension )
    {
        // setting the new err log name also.
        m_sSilentErrLogName = logFileName;
        m_sSilentErrLogExtension = logExtension;
        // Only the path is recorded here; appendErrorText creates the file. m_logErrorStart is not
        // reset, so if the error log has already started, later lines go to the new path without a
        // header.
        m_logErrFile    = OiixPathOps.concatPath( OiixPathOps.getStandardForm(path), logFileName+ logExtension );
            m_logErrFile    = OiixPathOps.getNativeForm( m_logErrFile );
    }

    /**
     * Also sets the config log flag, whereas setConfigLogEnabled changes only the config flag.
     */
    public static synchronized void setEnabled(boolean m_bEnabled)
    {
        OiiolTextLogger.m_bEnabled = m_bEnabled;
        setConfigLogEnabled(m_bEnabled);
    }


    public static synchronized boolean isEnabled()
    {
        return m_bEnabled;
    }

    //Sets the configLog enabled to value of parameter.
    public static void setConfigLogEnabled(boolean m_bConfigEnabled)
    {
        OiiolTextLogger.m_bConfigEnabled = m_bConfigEnabled;
    }

    //Is the logging enabled.
    public static boolean isConfigLogEnabled()
    {
        return m_bConfigEnabled;
    }

    public static PrintWriter getTextLogStream()
    {
        return m_logStream;
    }

    public static PrintWriter getConfigLogWriter()
    {
        return m_configLogStream;
    }

    public static OutputStream getConfigLogStream()
    {
        return m_configFOS;
    }

    /**
     * Returns NEW_LINE followed by nLevel '#' marks and a space when nLevel is above zero. For
     * example, 2 gives NEW_LINE+"## " and 0 gives NEW_LINE alone, so every non-raw entry starts on
     * a new line.
     */
    public static String getLogLevelStr( int nLevel )
    {
        String sReturn = NEW_LINE;
        for (int i=0;i< nLevel; i++)
        {
            sReturn += "#";
        }
        if ( nLevel > 0 )
            sReturn += " ";
        return sReturn;
    }


    /**
     * Joins the entries with commas and no spaces; {"a","b"} gives "a,b" and an empty array gives
     * an empty buffer. The array length is only the initial capacity.
     */
    public static StringBuffer StringArrayToStringBuf ( String[] array )
    {
        StringBuffer sb = new StringBuffer (array.length);
        for ( int i = 0; i < array.length; i ++ )
        {
            sb.append ( array [ i ]) ;
            if ( i != array.length - 1)
            {
                sb.append(",");
            }
        }
        return sb;
    }



    /**
    * Reads the given file  and returns the backUp file name.
    * @param     fileName The name of the log file.
    * @return    The backup complete path name.
    */

    static public String    getBackUpLogFileName(String fileName)
    {
        // Reads up to the first non-blank line. If that line starts with the current base name and
        // ends with the current extension, it is reused as the file name. Otherwise a name is
        // built from the base name, the file's last-modified time in the S_DATE_FORMAT pattern,
        // and the extension. The result is placed under m_logLoc, and null is returned when
        // fileName or m_logLoc is null or reading fails.
        String  sInstallActionFileName = null;
            String  line = "";

        BufferedReader  lp = null;
        FileInputStream is = null;

        if (fileName != null)
        {
            try {
                is = new FileInputStream(fileName);
                lp = new BufferedReader(new InputStreamReader(is));
                while (true) {
                    line = lp.readLine();
                    // Blank lines are skipped; the loop stops at the first non-blank line or at
                    // end of file, where line is null.
                    if (line != null && line.trim().equals("")) continue;
                    else {
                        break;
                    }
                }
                lp.close();
                if (line == null)
                {
                    line = "";
                }
                // The test uses the untrimmed line, but the trimmed line is what gets joined to
                // the directory below.
                if (!line.startsWith (m_sLogName) || !line.endsWith (m_sLogExtension))
                {
                    File fFile = new File (fileName);
                    Date dLastModified = new Date ( fFile.lastModified() );
                    SimpleDateFormat dfDateFormat = new SimpleDateFormat ( OiixResourceBundle.getString ("S_DATE_FORMAT" ) );
                    line = m_sLogName +dfDateFormat.format ( dLastModified ) + m_sLogExtension;
                }
                if (m_logLoc != null) {
                    sInstallActionFileName = m_logLoc +  File.separatorChar + line.trim();
                    sInstallActionFileName = OiixPathOps.getNativeForm(sInstallActionFileName);

                    return sInstallActionFileName;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * For example, location "/tmp/logs", name "installActions", timestamp "T" and ".log" give
     * "/tmp/logs/installActionsT.log" before conversion to native form. It returns null while no
     * location is set.
     */
    public static String getLogFileName ( String sLogName, String sSessionTimeStamp, String sLogExt )
    {
        String  sLog_File = null;
        if (m_logLoc != null)
        {
            sLog_File = m_logLoc + File.separatorChar + sLogName + sSessionTimeStamp + sLogExt;
            sLog_File = OiixPathOps.getNativeForm(sLog_File);
        }
        return sLog_File;
    }

    /**
    ** Returns the name Log file name.
    ** @return the name of the current log file.
    */
    static public String getCurLogFileName( )
    {
        return getLogFileName ( m_sLogName, OiixUtilityOps.getSessionTimeStamp(), m_sLogExtension ) ;
    }

    /**
    * Returns the name of the config log file in the cfgtoollogs directory.
    * @return    The config log file, or null if the config log location is not set.
    */
    static private String getCurConfigLogFileName()
    {
        // Same layout as the main log names, but built from m_configLogLoc, the configtools base
        // name and m_cLogExtension.
        String  sLog_File = null;
        if (m_configLogLoc != null)
        {
            sLog_File = m_configLogLoc + File.separatorChar + m_cLogName + OiixUtilityOps.getSessionTimeStamp() +
                                                            m_cLogExtension;

            sLog_File = OiixPathOps.getNativeForm(sLog_File);
        }
        return sLog_File;
    }
    /**
    * Returns the path of the config tool commands file in the cfgtoollogs directory.
    * @return    The config tool commands file, or null if the config log location is not set.
    */
    static public String getConfigToolCommandsFileName( )
    {
        String  sLog_File = null;
        if (m_configLogLoc != null)
        {
            // Joined with concatPath and not converted to native form, unlike the log names.
            sLog_File = OiixPathOps.concatPath(m_configLogLoc, s_sConfigToolCommands);
        }
        return sLog_File;
    }

    /**
    ** Returns the memory log file name
    ** @return the  name of the memory log file
    */
    static public String    getMemoryLogFileName()
    {
        // Built with the same pattern as the main log name, using the memory base name and the
        // main log's extension.
        String  sLog_File = null;
        if (m_logLoc != null) {
            sLog_File = m_logLoc + File.separatorChar + m_sMemLogName + OiixUtilityOps.getSessionTimeStamp() +
                                                            m_sLogExtension;
            sLog_File = OiixPathOps.getNativeForm(sLog_File);
        }
        return sLog_File;
    }

    static public String getDiskUsageLogFileName()
    {
        String  sDULog_File = null;
        if (m_logLoc != null) {
            // Same pattern, with the diskusage base name.
            sDULog_File = m_logLoc + File.separatorChar + m_sDiskUsageLogName + OiixUtilityOps.getSessionTimeStamp() +
                                                            m_sLogExtension;
            sDULog_File = OiixPathOps.getNativeForm(sDULog_File);
        }
        return sDULog_File;
    }

    static public String getTimeLogFileName()
    {
        String  sTimeLog_File = null;
        if (m_logLoc != null) {
            // Same pattern, with the time base name.
            sTimeLog_File = m_logLoc + File.separatorChar + m_sTimeLogName + OiixUtilityOps.getSessionTimeStamp() +
                                                            m_sLogExtension;
            sTimeLog_File = OiixPathOps.getNativeForm(sTimeLog_File);
        }
        return sTimeLog_File;
    }

    static public String getErrorLogFileName()
    {
        // Defaults to the parent of the scratch path when no error log was set.
        if (m_logErrFile == null)
        {
            // Falls back to the parent of the oracle.installer.scratchPath directory. The result
            // is cached in m_logErrFile, so later calls return the same path.
            m_logErrFile    = OiixPathOps.concatPath( OiixPathOps.getParentDir(
                                OiixPathOps.getStandardForm(
                                    System.getProperty ( "oracle.installer.scratchPath" ) ) ), m_sSilentErrLogName
                                                            + m_sSilentErrLogExtension );
            m_logErrFile = OiixPathOps.getNativeForm( m_logErrFile );
        }
        return m_logErrFile;
    }
    /**
    ** Closes the open log streams and initializes the logs again.
    */
    static public void clearLog() throws IOException
    {
        // The config log is not touched here; the four text streams are closed and nulled before
        // being reopened under the current location.
        if(!m_bEnabled)
        {
            return; //Do nothing, the logging is not enabled.
        }
        if (m_logLoc != null)
        {
            if (m_logStream != null)
            {
                m_logStream.close();
                m_logStream = null;
            }
            if (m_memlogStream != null) {
                m_memlogStream.close();
                m_memlogStream = null;
            }
            if (m_dulogStream != null) {
                m_dulogStream.close();
                m_dulogStream = null;
            }
            if (m_timelogStream != null) {
                m_timelogStream.close();
                m_timelogStream = null;
            }
            initializeTextLog();
        }
    }

    //Closes the config log; it is opened again on the next write.
    static public void clearConfigLog() throws IOException
    {
        // Only closes the config log. writeToConfigLog reopens it on the next write.
        if(!m_bConfigEnabled)
        {
            return; //Do nothing, the logging is not enabled.
        }
        if (m_configLogLoc != null)
        {
            closeConfigLog();
        }
    }


    /**
     * Closes the logs even while logging is disabled. After this, enabled appends are buffered
     * again until a log is reopened.
     */
    static public void closeLog()
    {
        if (m_logStream != null)
        {
            m_logStream.close();
            m_logStream = null;
        }
        if (m_memlogStream != null)
        {
            m_memlogStream.close();
            m_memlogStream = null;
        }
        if (m_dulogStream != null)
        {
            m_dulogStream.close();
            m_dulogStream = null;
        }
        if (m_timelogStream != null)
        {
            m_timelogStream.close();
            m_timelogStream = null;
        }
        closeConfigLog();
    }


    //Close the config Log file.
    public static void closeConfigLog()
    {
        if (m_configLogStream !=null)
        {
            m_configLogStream.close();
            m_configLogStream   = null;
        }
        if (m_configFOS !=null)
        {
            // A failed close is ignored, and in that case m_configFOS keeps its old value.
            try
        {
                    m_configFOS.close();
                    m_configFOS = null;
        }
            catch (IOException e)
        {
            }
        }
    }

    /**
    ** Opens the install actions log and, when the matching debug options are on,
    ** the memory, disk usage and time logs.
    */
    static synchronized private void initializeTextLog() throws IOException
    {
        // The install actions log is always opened; each of the other three is opened only when
        // its debug flag is set.
        initializeInstallActionLog();
        if (OiixDebug.PRINT_MEMORY) {
            initializeMemoryLog();
        }
        if (OiixDebug.PRINT_DISKUSAGE) {
            initializeDiskUsageLog();
        }
        if (OiixDebug.PRINT_TIME) {
            initializeTimeLog();
        }
    }

    /**
     * Reached only through clearLog with m_logLoc set, so the name is not null. FileWriter opens
     * without append, so an existing file of that name is truncated. The writer flushes on
     * println.
     */
    static synchronized private void initializeMemoryLog() throws IOException {
        String s_LogFile = getMemoryLogFileName();
        File f_LFile = new File (s_LogFile);
        OiixFileOps.mkdirs(new File(f_LFile.getParent()));
        FileWriter fw_LFile = new FileWriter(s_LogFile);
        m_memlogStream = new PrintWriter(fw_LFile, true);
        OiixDebug.setMemoryLogFile ( m_memlogStream );
        OiixDebug.printMemoryHdr ( ) ;
    }

    static synchronized private void initializeDiskUsageLog() throws IOException {
        String s_dulogFile = getDiskUsageLogFileName();
        File f_dlFile = new File (s_dulogFile);
        OiixFileOps.mkdirs(new File(f_dlFile.getParent()));
        FileWriter fw_dlFile = new FileWriter(s_dulogFile);
        m_dulogStream = new PrintWriter(fw_dlFile, true);
        OiixDebug.setDiskUsageLogFile ( m_dulogStream );
        OiixDebug.initDiskUsageDebug ( ) ;
    }

    static synchronized private void initializeTimeLog() throws IOException {
        String s_tFile = getTimeLogFileName();
        File f_tFile = new File (s_tFile);
        OiixFileOps.mkdirs(new File(f_tFile.getParent()));
        FileWriter fw_tFile = new FileWriter(s_tFile);
        m_timelogStream = new PrintWriter(fw_tFile, true);
        OiixDebug.setTimeLogFile ( m_timelogStream );
        OiixDebug.printTimeHdr ( ) ;
    }

    /**
     * Opens in append mode, so reopening a file with the same session name keeps what it already
     * holds. This writer does not flush on its own; the flush at the end pushes out the header.
     */
    static synchronized private void initializeInstallActionLog() throws IOException {
        String  sLog_File   = getCurLogFileName() ;
        File    fLFile      = null;

        fLFile = new File(sLog_File);
        OiixFileOps.mkdirs(new File(fLFile.getParent()));
        FileOutputStream fos_Stream = new FileOutputStream(sLog_File, true);
        m_logStream = new PrintWriter(fos_Stream);

        // Copy the log written to the temporary directory before the log location was set.
        String sErrFile = System.getProperty ( "oracle.installer.scratchPath" );
        if ( sErrFile != null )
        {
            // For example, a scratch path "/x/s" with timestamp "T" gives
            // "/x/OraInstallT/installActionsT.log", which is the log written before the location
            // was set.
            sErrFile = OiixPathOps.concatPath ( OiixPathOps.concatPath ( OiixPathOps.getParentDir (OiixPathOps.getStandardForm ( sErrFile ) ), sTmpDir + OiixUtilityOps.getSessionTimeStamp ()), m_sLogName + OiixUtilityOps.getSessionTimeStamp() +
                                                                            m_sLogExtension ) ;
            sErrFile    = OiixPathOps.getNativeForm ( sErrFile ) ;
            File fPreinstall    = new File ( sErrFile ) ;
            if ( fPreinstall.exists() )
            {
                FileInputStream fileInputStream = new FileInputStream ( sErrFile ) ;
                String s = "";
                BufferedReader lineReader   = new BufferedReader ( new InputStreamReader (fileInputStream ) ) ;
                while ( ( s = lineReader.readLine()) != null )
                {
                    m_logStream.println (s);
                }
                lineReader.close ();
            }
        }

        // After any copied early log, the header lists the environment variables and then the user
        // name.
        m_logStream.print (( OiixResourceBundle.getString( "S_LOG_ENV_VARS" )) + NEW_LINE );
        for ( int i=0; i< m_envVars.length; i++ )
        {
                m_logStream.print ("\t" +m_envVars[i] + " = " + OiipgEnvironment.getEnv( m_envVars[i] ) + NEW_LINE);
        }
        m_logStream.print ( (OiixResourceBundle.getString("S_LOG_USER_NAME")) + System.getProperty ( "user.name" ) + NEW_LINE  );
        int nlines;

        // Buffered entries hold only the raw text, without the level prefix, so each one is
        // written here followed by a line separator.
        if (m_backUp != null)
            nlines = m_backUp.size();
        else
            nlines = 0;

        for (int i=0; i<nlines; i++)
        {
            String sLine = (String) m_backUp.elementAt(i);
            m_logStream.print( sLine + NEW_LINE );
        }
        m_logStream.flush();
        // Clearing the buffer means entries logged after this point are written directly rather
        // than stored.
        m_backUp = null;
    }

    /**
    ** The config log will be initialized here.
    */
    static synchronized private void initializeConfigLog() throws IOException
    {
        String sLog_File = getCurConfigLogFileName();   //sLog_File is the "configtools + Session TimeStamp + .log"
        // With no config location, the stream stays null, so writeToConfigLog's entries keep
        // collecting in m_configBackUp.
        if (sLog_File == null)
        {
            return;     // No config log location yet; entries are kept in m_configBackUp.
        }
        File f_LFile = new File (sLog_File);
        OiixFileOps.mkdirs(new File(f_LFile.getParent()));
        // Opened without append, so reopening after closeConfigLog truncates a config log of the
        // same name.
        m_configFOS = new FileOutputStream(sLog_File);
        m_configLogStream   = new PrintWriter(m_configFOS);

        int nlines;
        if (m_configBackUp != null)
            nlines = m_configBackUp.size();
        else
            nlines = 0;

        for (int i=0; i<nlines; i++)
        {
            String sLine = (String) m_configBackUp.elementAt(i);
            m_configLogStream.print( sLine + NEW_LINE );
        }
        m_configLogStream.flush();
        m_configBackUp = null;
    }

    /** Appends the text onto the log.
    */
    static public void appendText(String sText)
    {
        // Level 0 puts only a line separator in front of the text.
        appendText (sText, 0);
    }

    /**
    ** Appends the text to the log file
    ** @param sText The text to be appended to the log file
    */
     static public void appendText(String sText, int nLevel)
    {
        // Each entry starts with its level prefix and has no trailing separator. The checkError
        // call in appendTextImpl flushes the writer after each entry.
        appendTextImpl(m_logStream, sText, nLevel, false, m_bEnabled, false);

    }

    static public void appendRawText ( String sText )
    {
        // Raw text is written with no level prefix and no new line in front of it.
        appendTextImpl( m_logStream, sText, 0, true, m_bEnabled, false);
    }

    /**
    ** Write to the config log file
    */
    static public void writeToConfigLog(String sText )
    {
        // The config log opens on the first write after it is set up or closed. If opening fails,
        // a message goes to the main log and the text is buffered, because the stream is still
        // null.
        if (m_configLogStream == null)
        {
            try
            {
                initializeConfigLog();
            }
            catch(IOException e)
            {
                appendText(OiixResourceBundle.getString("S_CONFIG_LOG_INIT_ERROR",
                new Object[]{m_configLogLoc}));
                e.printStackTrace();
            }
        }
        appendTextImpl(m_configLogStream, sText, 0, false, m_bConfigEnabled, true);
    }

    static public void writeToConfigToolCommandsFile( String sText ) throws IOException
    {
        boolean bStopInstall = false;
        // A config log location must be set; otherwise the name getter returns null.
        String sAbsFilename = getConfigToolCommandsFileName();
        File f_LFile = null;
        f_LFile = new File (sAbsFilename);
        OiixFileOps.mkdirs(new File(f_LFile.getParent()));
        PrintWriter pWriter = null;
        try
        {
            // Opened without append, so the file holds only the text from the last call.
            pWriter = new PrintWriter( new FileOutputStream( f_LFile ) );
            pWriter.println( sText );
            pWriter.flush();
        }
        catch(IOException e)
        {
            e.printStackTrace();
            bStopInstall = true;
        }
        // The || stops early when the open failed, so checkError is not called on a null writer.
        // The IOException message names both the commands file and the main log.
        if ( bStopInstall == true || pWriter.checkError() )
        {
            String sErrorMessage = OiixResourceBundle.getString( "S_ERR_WRITE_SKIPPED_TOOLS_FILE", new Object[]{sAbsFilename, getCurLogFileName() } );
            throw new IOException( sErrorMessage );
        }
        pWriter.close();
        //If the creation of the command file succeeds we will change the file to be readable writable executable file.
        OiipgFileSystem.changePermission( sAbsFilename, 0754 );
    }


    /**
     * Shared by both logs: bConfigLog selects which location is checked and which stream is
     * reopened. bRaw leaves out the level prefix, and bEnabled is the caller's on/off flag.
     */
    static private void appendTextImpl(PrintWriter pWriter, String str, int nLevel, boolean bRaw, boolean bEnabled, boolean bConfigLog)
    {
        if(!bEnabled)
        {
            return;
        }
        // With no writer yet, or while recovering, the text is buffered instead of written.
        if ((pWriter != null ) && (!m_bValidate))
        {
            boolean bPrinted = false;
            while (!bPrinted)
            {
                if ( !bRaw )
                    pWriter.print( getLogLevelStr(nLevel) );
                pWriter.print(str);

                // PrintWriter.checkError flushes the writer and reports any error so far, so a
                // failed write shows up here.
                bPrinted = !pWriter.checkError();
                if (!bPrinted)
                {
                    // probably we ran off disk space. See if we can recover

                    try
                    {
                        // Set before the disk check so that any logging done during it is buffered
                        // rather than entering this loop again.
                        m_bValidate = true;
                        if (bConfigLog)
                        {
                            OiixFileOps.validateDiskSpace(LOG_FILE_SIZE, m_configLogLoc, false, false);
                        }
                        else
                        {
                            OiixFileOps.validateDiskSpace(LOG_FILE_SIZE, m_logLoc, false, false);
                        }
                    }
                    catch(OiifbCancelException e)
                    {
                        // A cancelled check drops this entry. The finally block below still runs
                        // after this return, closing the writer.
                        m_bValidate = false;
                        // the disk space check was cancelled; give up writing.
                        return ;
                    }
                    finally
                    {
                        try
                        {
                            // The old writer, and for the config log its stream, are closed before
                            // the file is reopened.
                            pWriter.close();
                            if (bConfigLog)
                            {
                                m_configFOS.close();
                            }
                        }
                        catch(IOException e)
                        {
                        }
                    }
                    try
                    {
                        if (bConfigLog)
                        {
                            // Reopened in append mode so earlier contents are kept. The loop then
                            // writes the whole entry again, prefix included, until the write
                            // works, the check is cancelled or the reopen fails.
                            m_configFOS = new FileOutputStream(getCurConfigLogFileName(), true);
                            m_configLogStream = new PrintWriter(m_configFOS);
                            pWriter = m_configLogStream;
                        }
                        else
                        {
                            FileOutputStream fosOfText_Log	= new FileOutputStream(getCurLogFileName(), true);
                            m_logStream	= new PrintWriter(fosOfText_Log);
                            pWriter = m_logStream;
                        }
                    }
                    catch(IOException e)
                    {
                        m_bValidate = false;
                        return; //no stream to log to
                    }
                    m_bValidate = false;
                }
            }

        }
        else
        {
            // Only the text is stored; the level prefix and raw flag are dropped, and the
            // initialize methods add a line separator when they write the entry out.
            if (bConfigLog)
            {
                if (m_configBackUp == null)
                    m_configBackUp = new Vector();
                m_configBackUp.addElement(str);
            }
            else
            {
                if (m_backUp == null)
                    m_backUp = new Vector();
                m_backUp.addElement(str);
            }
        }
    }

    /** Appends the exception message onto the log.
    */
    static public void appendException(Exception e)
    {
        // The stack trace is captured into a string through an in-memory stream, echoed to
        // standard output together with m_logLoc, then appended at level 0.
        if(!m_bEnabled)
        {
            return; //Do nothing, the logging is not enabled.
        }
        ByteArrayOutputStream exceptionByteOS = null;
        PrintWriter exceptionPW = null;
        String strException = null;
        try
        {
            exceptionByteOS = new ByteArrayOutputStream();
            exceptionPW = new PrintWriter(exceptionByteOS);
            e.printStackTrace(exceptionPW);
            exceptionPW.flush();
            strException = exceptionByteOS.toString();
            exceptionPW.close();
            exceptionByteOS.close();

        }
        catch (IOException ie)
        {
            ie.printStackTrace();
        }

        System.out.println("THE BACKED UP MESSAGE IS "+strException);
        System.out.println("m_logLoc is "+m_logLoc) ;

        appendText(strException);
    }

    static public void addSeparatorToLogFile()
    {
        if(!m_bEnabled)
        {
            return; //Do nothing, the logging is not enabled.
        }
        // The separator line gets its own line, after the level-0 prefix's line separator.
        appendText(NEW_LINE + "******************************************", 0);
    }

    /**
     * The first call resolves the path, creates the parent directories and deletes any existing
     * file. It then writes the file name as a header line and the message, and that first message
     * is not copied to the main log. Later calls append to the end of the file and also call
     * appendText. writeBytes keeps only the low byte of each char.
     */
    static public void appendErrorText(String str)
    {
        if(!m_bEnabled)
        {
            return; //Do nothing, the logging is not enabled.
        }
        if(!m_logErrorStart)
        {
            m_logErrFile    = getErrorLogFileName();
            File f_LFile    = new File(m_logErrFile);
            OiixFileOps.mkdirs(new File(f_LFile.getParent()));
            f_LFile.delete();
            try
            {
                RandomAccessFile file = new RandomAccessFile(m_logErrFile, "rw");
                long length = file.length();
                // Moves to the end of the file so the new text is appended; the length is cast to
                // int.
                file.skipBytes((int)length);
                file.writeBytes( m_sSilentErrLogName + m_sSilentErrLogExtension + NEW_LINE );
                file.writeBytes( str + NEW_LINE );
                file.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            // Set even when the write failed, so later calls take the append branch.
            m_logErrorStart = true;
        }
        else
        {
            try
            {

                RandomAccessFile file = new RandomAccessFile(m_logErrFile, "rw");
                long length = file.length();
                file.skipBytes((int)length);
                file.writeBytes(str+ NEW_LINE );
                file.close();
                appendText(str);
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
        }

    }

    static public void writeMessageToConsole( String str )
    {
        System.out.println (str);
    }

    /**
     * A null obj looks up the key without arguments; otherwise obj fills in the resource string's
     * arguments.
     */
    static public void writeMessageToConsole( String str, Object[] obj )
    {
        String smessage = null;
        if ( obj != null )
            smessage = OiixResourceBundle.getString( str, obj );
        else
            smessage = OiixResourceBundle.getString( str );
        System.out.println( smessage );
    }

    static public void writeToLogAndConsole(String str)
    {
        appendText(str);
        writeMessageToConsole( str );
    }

    static public void writeLogWithTimeAndTrace( String actionMessage, String logMessage )
    {
        // Written as logMessage, then " : ", then the date and time, then " : ", then
        // actionMessage, at level 0.
        appendText( logMessage + " : " + getCurrentFormattedDateTime() + " : " + actionMessage );
    }

    static public int getLogLevel()
    {
        return m_nLogLevel;
    }

    static public String getLogLevelString()
    {
        return m_sLogLevel;
    }

    static public boolean isLogLevelTrace()
    {
        return ( m_nLogLevel == LOG_TRACE );
    }

    static public String getCurrentFormattedDateTime()
    {
        Date today = new Date();
        // Short date style and long time style in the default locale.
        DateFormat longDate = DateFormat.getDateTimeInstance( DateFormat.SHORT, DateFormat.LONG );
        return longDate.format ( today );
    }
}
