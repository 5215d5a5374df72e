package oracle.sysman.oii.oiip.oiipg;

import oracle.sysman.oii.oiip.osd.unix.OiipuClusterLogger;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * This class provides methods to log commands for cluster installs; logging is done on Unix only
 */

public class OiipgClusterLogger
{
    /**
     * Logs a copy of a file or directory (and all subsequent 
     * files in subdirectories) for rac installs onto 
     * remote nodes.
     * @param    srcFile
     */

    public static void logCopyFiles(String[] srcFile)
    {
        // Only platform group -1 is logged, matching the Unix-only rule stated for this class; on
        // any other group the call does nothing.
        if (OiixPlatform.getPlatGroup( OiixPlatform.getCurrentPlatform()) == -1)
        {
            OiipuClusterLogger.logCopyFiles( srcFile );
        }
    }

    /**
     * Logs a copy of a file or directory (and all subsequent 
     * files in subdirectories) for rac installs onto 
     * remote nodes.
     * @param    srcFile
     */

    public static void logCopyFile(String srcFile)
    {
        if (OiixPlatform.getPlatGroup( OiixPlatform.getCurrentPlatform()) == -1)
        {
            OiipuClusterLogger.logCopyFile( srcFile );
        }
    }

    /**
     * Logs a copy and jar command for rac installs onto remote nodes
     * @param    destDir
     * @param    commandLine
     */

    public static void logJarFiles(String destDir, String[] commandLine)
    {
        if (OiixPlatform.getPlatGroup( OiixPlatform.getCurrentPlatform()) == -1)
        {
            OiipuClusterLogger.logJarFiles( destDir, commandLine );
        }
    }

    /**
     * For rac installations, logs the commands to create a directory
     * in remote clustered environments.
     * 
     * @param	dir The directory to create
     */
    public static void logDirCommands( String dir )
    {
        if (OiixPlatform.getPlatGroup( OiixPlatform.getCurrentPlatform()) == -1)
        {
            OiipuClusterLogger.logDirCommands( dir );
        }
    }

    /**
     * For rac installations, logs the commands to create a directory
     * including all subsequent subdirectories
     * in remote clustered environments.
     * 
     * @param	dir The directory, and all subdirectories, to create
     */
    public static void logRecursiveDirCommands( String dir )
    {
        if (OiixPlatform.getPlatGroup( OiixPlatform.getCurrentPlatform()) == -1)
        {
            OiipuClusterLogger.logRecursiveDirCommands( dir );
        }
    }

    /**
     * For rac installations, logs the commands to remove a directory
     * on remote clustered environments.
     * 
     * @param	dir The directory to remove
     */
    public static void logRmdirCommands( String dir )
    {
        if (OiixPlatform.getPlatGroup( OiixPlatform.getCurrentPlatform()) == -1)
        {
            OiipuClusterLogger.logRmdirCommands( dir );
        }
    }
    /**
     * For rac installations, logs the commands to remove a directory
     * in remote clustered environments.
     * 
     * @param	dir The directory to remove
     */
    public static void logRecursiveRmdirCommands( String dir )
    {
        // This recursive variant forwards to logRmdirCommands, so it logs exactly what the
        // non-recursive removal logs.
        if (OiixPlatform.getPlatGroup( OiixPlatform.getCurrentPlatform()) == -1)
        {
            OiipuClusterLogger.logRmdirCommands( dir );
        }
    }

    /**
     * for rac installations, this method logs the commands to remove
     * a file in a clustered environment on a remote node
     * 
     * @param	file The file to delete
     */
    public static void logRmfileCommands( String file )
    {
        if (OiixPlatform.getPlatGroup( OiixPlatform.getCurrentPlatform()) == -1)
        {
            OiipuClusterLogger.logRmfileCommands( file );
        }
    }

    /**
     * for rac installations, this method logs the commands to
     * move files on remote clustered environments.
     * @param    sourceDir
     * @param    destDir
     */

    public static void logMoveFiles(String sourceDir, String destDir)
    {
        if (OiixPlatform.getPlatGroup( OiixPlatform.getCurrentPlatform()) == -1)
        {
            // The source and destination directories are passed through in the same order they
            // arrive.
            OiipuClusterLogger.logMoveFile(sourceDir,destDir);
        }
    }
}
