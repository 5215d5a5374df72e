package oracle.sysman.oic.common;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixUtilityOps;

/**
 * This class provides the logging mechansim. Other classes should not initialize
 * the logger. Usually from the main class, it should be initialized. Other
 * classes can simply log by calling static methods of this class.
 * 
 */
public class Logger implements IOUICAConstants
{
  /**
   * Levels are ordered INFO < WARN < ERROR; a message is written only if its level is at least
   * MIN_LOG_LEVEL.
   */
  public static final int INFO = 2;
  public static final int WARN = 6;
  public static final int ERROR = 10;
  /**
   * These are static, so there is one log per JVM, shared by every caller.
   */
  private static boolean _isEnabled = true;
  private static String _logFileName = null;
  private static PrintWriter _writer = null;
  private static int MIN_LOG_LEVEL = INFO;

  public static synchronized void initialize(String logLoc)
    throws IOException
  {
    // Calling initialize again closes the current file and opens a new one.
    if(_writer != null) 
    {
      close();
    }

    // The file name is <Log_Name><session timestamp>.log, for example installActions<stamp>.log.
    String filename = new StringBuffer()
        .append(PropertiesManager.getLogName()) 
        .append(OiixUtilityOps.getSessionTimeStamp())
                     .append(LOG_EXT).toString();
    _logFileName = OiixPathOps.getNativeForm(OiixPathOps.concatPath(logLoc, filename));
    setEnabled(true);

    // make sure that the log dir exists
    File f = new File(_logFileName);
    File logDir = new File(f.getParent());
    // Any missing parent directories are created. A failure here is not checked, so it only shows
    // up when the FileWriter opens.
    logDir.mkdirs();

    // The file is opened in append mode, so an existing file of the same name gets added to.
    _writer = new PrintWriter(new FileWriter(_logFileName, true));

    // read the minimum log level from the properties
    // Depending on this value only that particular type of logging would be performed
    String min_log_level = PropertiesManager.getProperty("Min_Log_Level");
    if((min_log_level != null) && (min_log_level.length() != 0))
    {
      // Values other than INFO, WARN or ERROR, in any case, leave the level set before this call.
      if(min_log_level.equalsIgnoreCase("INFO"))
       MIN_LOG_LEVEL = INFO;
      else if(min_log_level.equalsIgnoreCase("WARN"))
       MIN_LOG_LEVEL = WARN;
      else if(min_log_level.equalsIgnoreCase("ERROR"))
       MIN_LOG_LEVEL = ERROR;
    }
  }

  /**
   * Enables/disables logging.
   * 
   * @param isEnabled
   *          boolean specifying whether to enable logging(true) or disable
   *          logging(false)
   */
  public static void setEnabled(boolean isEnabled)
  {
    _isEnabled = isEnabled;
  }

  /**
   * Returns the state of logging, whether it is enabled or disabled.
   * 
   * @return boolean value specifying the state of logging. <i>true</i> return value indicates that
   * logging is enabled and <i>false</i> return value indicates that logging is disabled.
   */
  public boolean isEnabled()
  {
    return _isEnabled;
  }

  /**
   * Logs an error.
   * 
   * @param message
   *          the message to be logged.
   */
  public static void error(String message)
  {
    error(message, null, false);
  }

  /**
   * Logs an error along with an exception.
   * 
   * @param message
   *          the message to be logged.
   * @param e
   *          an exception containing the stack-trace, etc.
   */
  public static void error(String message, Exception e)
  {
    error(message, e, false);
  }

  /**
   * Logs an error along with an exception and redirect the message to console.
   * 
   * @param message
   *          the message to be logged.
   * @param e
   *          an exception containing the stack-trace, etc.
   * @param isConsoleLog
   *          specifies whether the error needs to be logged only in a log file
   *          (false) or both in the log file and the console (true).
   */
  public static void error(String message, Exception e, boolean isConsoleLog)
  {
    log(ERROR, message, e, isConsoleLog);
  }

  /**
   * Logs information.
   * 
   * @param message
   *          the message to be logged.
   */
  public static void info(String message)
  {
    info(message, false);
  }

  /**
   * Logs information and optionally prints the message onto the console.
   * 
   * @param message
   *          the message to be logged.
   * @param isConsoleLog
   *          specifies whether the error needs to be logged only in a log file
   *          (false) or both in the log file and the console (true).
   */
  public static void info(String message, boolean isConsoleLog)
  {
    log(INFO, message, null, isConsoleLog);
  }

  /**
   * Logs a warning.
   * 
   * @param message
   *          the message to be logged.
   */
  public static void warn(String message)
  {
    warn(message, null, false);
  }

  /**
   * Logs a warning.
   * 
   * @param message
   *          the message to be logged.
   * @param isConsoleLog
   *          specifies whether the error needs to be logged only in a log file
   *          (false) or both in the log file and the console (true).
   */
  public static void warn(String message, boolean isConsoleLog)
  {
    warn(message, null, isConsoleLog);
  }

  /**
   * Logs a warning along with an exception.
   * 
   * @param message
   *          the message to be logged.
   * @param e
   *          an exception containing the stack-trace, etc.
   */
  public static void warn(String message, Exception e)
  {
    warn(message, e, false);
  }

  /**
   * Logs a warning along with an exception.
   * 
   * @param message
   *          the message to be logged.
   * @param e
   *          an exception containing the stack-trace, etc.
   * @param isConsoleLog
   *          specifies whether the error needs to be logged only in a log file
   *          (false) or both in the log file and the console (true).
   */
  public static void warn(String message, Exception e, boolean isConsoleLog)
  {
    log(WARN, message, e, isConsoleLog);
  }

  /**
   * Writes an entry to the log file.
   * 
   * @param level
   *          logging level at which to write the message
   * @param message
   *          the message to be written
   * @param e
   *          the exception to be logged ( can be null)
   */
  public static void log(int level, String message, Exception e,
    boolean isConsoleLog)
  {
    // Until initialize succeeds, every message is dropped, including the console copy.
    if(_isEnabled && (_writer != null))
    {
      // Check if the log-level( read from the .properties file) is equal/higher to 
      // the level at which log-message is to be logged. Only then log the message
      if(level >= MIN_LOG_LEVEL)
      {
        // INFO messages get no prefix; only WARN and ERROR are tagged.
        switch(level)
        {
          case WARN:
            _writer.print("WARN: ");
            break;
          case ERROR:
            _writer.print("ERROR: ");
            break;
        }
        _writer.println(message);

        if(e != null)
        {
          StringWriter s = new StringWriter();
          PrintWriter p = new PrintWriter(s);
          e.printStackTrace(p);
          _writer.println(s.toString());
        }

        // The writer is flushed on every entry so the log is complete even if the process exits
        // via System.exit.
        _writer.flush();

        // The console gets only the message, without the prefix or the stack trace.
        if(isConsoleLog)
        {
          writeMessageToConsole(message);
        }
      }
    }
  }

  /**
   * Prints the message on to the console which is used for cases when the message should be displayed
   * on the standard out (console) in addition to logging. 
   * @param message the message to be displayed
   */
  public static void writeMessageToConsole(String message)
  {
    System.out.println(message);
  }

  /**
   * Closes the logger. After this point, no other logging can be done.
   */
  public static void close()
  {
    // The writer is not reset to null, so a log call after close writes to a closed PrintWriter
    // and fails silently.
    if(_writer != null)
    {
      _writer.flush();
      _writer.close();
    }
  }

  /**
   * Cleanup method for the logger.
   */
  public void finalize()
  {
    close();
  }
}
