/*
 * Records the file operations an install performs as text list files under the directory named by
 * the system property oracle.installer.scratchPath: copies, directory commands, removals and
 * moves. A static initializer opens the four writers once, each log method appends one line per
 * entry to the matching writer, and dispose closes them. OiipuUnixClusterExecution builds the same
 * four paths, calls dispose after all node threads finish, and then deletes the files.
 */
package oracle.sysman.oii.oiip.osd.unix;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import oracle.sysman.oii.oiix.OiixPathOps;

public class OiipuClusterLogger
{
	/**
	 * A null writer means logging to that list is off, because opening failed or dispose ran.
	 */
	private static PrintWriter m_pwFile = null;
	private static PrintWriter m_pwDir = null;
	private static PrintWriter m_pwRem = null;
	private static PrintWriter m_pwMove = null;
	/**
	 * Joins source and destination in move list lines; executeMoveActions splits on the same
	 * character.
	 */
	private static final String SEPARATOR="|";
	
	static {
		String copyFileName="";
		String dirFileName="";
		String removeFileName="";		
		String moveFileName="";
		
		copyFileName = OiixPathOps.concatPath(System.getProperty("oracle.installer.scratchPath"), "installCopyFile.lst");
		dirFileName = OiixPathOps.concatPath(System.getProperty("oracle.installer.scratchPath"), "installDirFile.lst");
		removeFileName = OiixPathOps.concatPath(System.getProperty("oracle.installer.scratchPath"), "installRemoveFile.lst");
		moveFileName = OiixPathOps.concatPath(System.getProperty("oracle.installer.scratchPath"), "installMoveFile.lst");		
		
        try {
                // The true flag makes each println flush, so every logged line is written out at
                // once rather than held in the buffer.
                m_pwFile = new PrintWriter(new BufferedWriter(new FileWriter(copyFileName)), true);
                m_pwDir = new PrintWriter(new BufferedWriter(new FileWriter(dirFileName)), true);
                m_pwRem = new PrintWriter(new BufferedWriter(new FileWriter(removeFileName)), true);
                m_pwMove = new PrintWriter(new BufferedWriter(new FileWriter(moveFileName)), true);
                
        } catch(IOException ioe) {
            m_pwFile = null;
            m_pwDir = null;
            m_pwRem = null;
            m_pwMove = null;
        }
	}
	
	// Method used to log copy files only.
	public static void logCopyFiles(String[] whichFiles)
    {
        if (m_pwFile != null) {
            for (int i = 0; i < whichFiles.length; i++)
            {
        
                    m_pwFile.println(whichFiles[i]);
        
            }
        }
    }

    public static void logCopyFile(String whichFile)
    {
        if (m_pwFile != null) {
                    m_pwFile.println(whichFile);
        }
    }
    
    // Method invoked to log JAR files only.
    public static void logJarFiles(String jarDir, String[] whichFiles)
    {
        if (m_pwFile != null) {
            for (int i = 0; i < whichFiles.length; i++)
            {
                // The prefix is concatenated directly, so jarDir needs its own trailing separator:
                // "lib/" plus "a.jar" gives "lib/a.jar". The prefixed name is also written back
                // into the caller's array.
                whichFiles[i] = jarDir + whichFiles[i];
                m_pwFile.println(whichFiles[i]);
           }
        }
    }
    
    /**
     * Directory creates, recursive creates and removals all go to the one directory list, with no
     * marker to tell them apart.
     */
    public static void logDirCommands(String whichFiles)
    {
        if (m_pwDir != null) {
                m_pwDir.println(whichFiles);
		}
    }

    public static void logRecursiveDirCommands(String whichDir)
    {
        if (m_pwDir != null) {
            m_pwDir.println(whichDir);
        }
    }

    public static void logRmdirCommands(String whichFiles)
    {
        if (m_pwDir != null) {
                m_pwDir.println(whichFiles);
        }
    }

    public static void logRecursiveRmdirCommands(String whichFiles)
    {
    	if (m_pwDir != null) {
    		m_pwDir.println(whichFiles);
    	}
    }

    // Method used to log remove files.
    public static void logRmfileCommands(String whichFiles)
    {
    	if (m_pwRem != null) {
		m_pwRem.println(whichFiles);
	}
    }

    // Method used to log move files.
    public static void logMoveFile(String src, String dest)
    {
    	if(m_pwMove !=null)
    	{
    		String sep = SEPARATOR;
    		// Example: src "/a/x" and dest "/b/x" are logged as "/a/x|/b/x".
    		String line = src + sep + dest;
    		m_pwMove.println(line);
    	}
    }


	/**
	 * The writers are never reopened, since the static initializer runs only once, so log calls
	 * after this write nothing.
	 */
	public static void dispose()
	{
		if (m_pwMove != null) {
    		m_pwMove.close();
    		m_pwMove = null;
    	}
		if (m_pwFile != null) {
			m_pwFile.close();
			m_pwFile = null;
		}
		if (m_pwDir != null) {
			m_pwDir.close();
			m_pwDir = null;
		}
		if (m_pwRem != null) {
			m_pwRem.close();
			m_pwRem = null;
		}
		
	}

}
