package oracle.sysman.oii.oiio.oiiol;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiix.OiixFileOps;

/**
 *  This class is responsible for the Serialization of the Config Logs for the
 *  Configuration Assistants. It can write a Vector of OiiolConfigLogEntry to the
 *  config log file to a given location, or retrieve all the Log entries 
 *  in a file into a Vector.
 *
 */    
public class OiiolConfigLogManipulator
{

    /**
    * Disk space required for writing the log file.
    */
    private static int LOG_FILE_SIZE = 10240;
    
    /**
     *  This method is called to add a Vector of OiiolConfigLogEntry to the
     *  Configuration Log file.
     *
     *  @param  vConfigEntries  The entries to write
     *  @param  sDir  The location of the logFile
     * 
     */      
    public static void addEntriesToFile(Vector vConfigEntries, String sDir)
    {                      
        FileOutputStream oLogFile = null; 
        ObjectOutputStream oos = null;

        //make a check of the disk space before writing to the file
        try 
        {
            if (vConfigEntries != null
             && vConfigEntries.size() > 0)
            {
                // The 10240-byte check runs only when there is something to write. An empty or
                // null Vector never touches the disk and leaves any existing file alone.
                OiixFileOps.validateDiskSpace(LOG_FILE_SIZE, sDir, false);
            }
        }
        catch(OiifbCancelException e)
        {
            // A cancelled disk-space check makes this method return without writing anything, and
            // the caller is not told.
            return;
        }

        if (vConfigEntries != null
         && vConfigEntries.size() > 0)
        {
            try
            {
                // sDir is used as the file path itself and not as a directory. Opening the stream
                // truncates any existing file, so the new entries replace the old ones rather than
                // being added to them.
                oLogFile = new FileOutputStream(sDir);
                oos = new ObjectOutputStream(oLogFile);
               
                oos.writeObject(vConfigEntries);
            }
            catch(IOException ioe)
            {
                // Write failures are only printed. A partly written file may be left behind.
                ioe.printStackTrace();
            }
            finally
            {
                try
                {
                    // Closing oos first flushes its buffered data into oLogFile. The later close
                    // of oLogFile has no effect if oos has already closed it.
                    if (oos != null)
                        oos.close();
                    if (oLogFile != null)
                        oLogFile.close();
                }
                catch(IOException ioe)
                {
                    ioe.printStackTrace();
                }
            }
        }
    }
    
    
    /**
     *  This method is called to retrieve all OiiolConfigLogEntry in a 
     *  Configuration Log file and return them as a Vector.
     *
     *  @param  sFileName  The location of the logFile
     * 
     */     
    public static Vector readComponentToolEntries(String sFileName)
    {
        Vector vEntries = null;
        FileInputStream oLogFile = null;
        ObjectInputStream ois = null;

        try
        {
            oLogFile = new FileInputStream(sFileName);
            ois = new ObjectInputStream(oLogFile)
            {
                // Deserialization is restricted to an allow-list of classes, so a file holding any
                // other class fails with InvalidClassException before that class is loaded.
                protected Class resolveClass(ObjectStreamClass desc)
                    throws IOException, ClassNotFoundException
                {
                    if (!isConfigLogClass(desc.getName()))
                        throw new InvalidClassException(desc.getName(),
                            "Unexpected class in config log");
                    return super.resolveClass(desc);
                }
            };    
           
            try
            {
                vEntries = (Vector)(ois.readObject());
            }
            catch(ClassNotFoundException e)
            {
                e.printStackTrace();
                // A missing class is turned into an IOException so that it falls into the same
                // handling as read errors, and the method returns null.
                throw new IOException();
            }
        }
        catch(IOException ioe)
        {
            ioe.printStackTrace();
        }
        finally
        {
            try
            {
                if (ois != null)
                    ois.close();
                if (oLogFile != null)
                    oLogFile.close();
            }
            catch(IOException ioe)
            {
                ioe.printStackTrace();
            }
        }
        System.out.println("returning vector");
        // Any failure gives null rather than an exception, so callers must check for null.
        return vEntries;
    }

    /**
     *  Tells whether a class may appear in a Configuration Log file.
     */
    private static boolean isConfigLogClass(String sClassName)
    {
        String sEntryClass = OiiolConfigLogEntry.class.getName();
        // The package prefix is the entry class name up to and including the last dot.
        String sPackage = sEntryClass.substring(0,
            sEntryClass.lastIndexOf('.') + 1);
        return sClassName.equals("java.util.Vector")
            || sClassName.equals("[Ljava.lang.Object;")
            || sClassName.equals("java.lang.String")
            || (sClassName.startsWith(sPackage)
                && sClassName.indexOf('.', sPackage.length()) < 0);
    }
}
