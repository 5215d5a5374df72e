/*
 * Appends one line to OPSCluster.log, which sits in the directory named by the
 * oracle.installer.scratchPath system property. The file is opened in append mode on every call
 * and closed afterwards. If the property is missing, String.valueOf supplies the text "null" as
 * the directory. If the file cannot be opened, the entry is dropped without any error.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class ssclusterRegisterw32
{
    // Appends the given entry to OPSCluster.log in the installer scratch path
    public static void writeClusterLog(String destination)
    {
        PrintWriter printWriter = null;
        FileOutputStream fileoutputstream = null;

        String temp = "OPSCluster.log";

        String s2 =
        System.getProperty("oracle.installer.scratchPath");
	
        s2 = (new StringBuffer(String.valueOf(s2)).
              append(File.separatorChar)).
        toString();

        s2 = (new StringBuffer(String.valueOf(s2)).
              append(temp)).
        toString();

        try
        {
            fileoutputstream = new FileOutputStream(s2, true);
            printWriter = new PrintWriter(fileoutputstream, true);
        }
        catch(IOException ioexception)
        {
            fileoutputstream = null;
            return ;
        }

        if(printWriter != null)
        {
            printWriter.println(destination);

            printWriter.close();
        }

    }
}
