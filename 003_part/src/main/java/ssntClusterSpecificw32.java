/*
 * Runs install operations against one cluster node on Windows through the native library loaded in
 * the static block. ntClusterProcess dispatches a command name and parameter array either to a
 * service operation or to a file or directory operation. For file and directory operations it
 * rewrites the local drive path onto the node's administrative share. Each native call returns an
 * error string, and a non-empty one is appended to a shared error file by generateErrorLog. The
 * method returns 0 whenever a native call was made, even one that failed, and 1 only for a
 * malformed path or an unrecognised command.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class ssntClusterSpecificw32
{

    /**
     * Service commands are matched first on name and exact parameter count, and they receive node
     * + "|" as the cluster argument. Every other command falls to the path branch, which requires
     * params to hold at least one element.
     */
    public static int ntClusterProcess(String cmd, String [] params, String node)
    {
        String incompletePath = "";
        String errString = "";

        // createService accepts either 2 parameters (service and display name) or 10 (the advanced
        // form); any other count reaches the path branch and is logged as not found.
        if( (cmd.equalsIgnoreCase("createService")) && (params.length == 2) )
        {
            errString = ntCreateService(params[0], params[1], node+"|");
            if (errString.length() != 0)
            { generateErrorLog(cmd, incompletePath, params, node, errString); }

            return 0;
        }
        else if( (cmd.equalsIgnoreCase("createService")) && (params.length == 10) )
        {
            // params[2] to params[5] must be decimal integers; a non-numeric value throws
            // NumberFormatException out of this method before anything is logged.
            int s0 = Integer.parseInt(params[2]);
            int s1 = Integer.parseInt(params[3]);
            int s2 = Integer.parseInt(params[4]);
            int s3 = Integer.parseInt(params[5]);
            errString = ntCreateServiceAdvanced(params[0], params[1], s0, s1, s2, s3, params[6], params[7], params[8], params[9], node+"|");
            if (errString.length() != 0)
            { generateErrorLog(cmd, incompletePath, params, node, errString); }
            return 0;
        }
        else if( (cmd.equalsIgnoreCase("deleteService")) && (params.length == 1) )
        {
            errString = ntDeleteService(params[0], node+"|");
            if (errString.length() != 0)
            { generateErrorLog(cmd, incompletePath, params, node, errString); }
            return 0;
        }
        else if( (cmd.equalsIgnoreCase("stopService")) && (params.length == 1) )
        {
            errString = ntStopService(params[0], node+"|");
            if (errString.length() != 0)
            { generateErrorLog(cmd, incompletePath, params, node, errString); }
            return 0;
        }
        else if( (cmd.equalsIgnoreCase("startService")) && (params.length == 1) )
        {
            errString = ntStartService(params[0], node+"|");
            if (errString.length() != 0)
            { generateErrorLog(cmd, incompletePath, params, node, errString); }
            return 0;
        }
        else
        {
            // The first parameter must be a drive path with ':' at index 1, such as "C:\ora".
            // Anything else is logged and returns 1 before any native call.
            int found = params[0].indexOf(':');
            if ( (found == -1) || (found != 1) )
            {
                errString = "Internal Error processing parameter expect path ";
                generateErrorLog(cmd, incompletePath, params, node, errString);
                return 1;
            }
            // "X:\path" becomes the node's administrative share "node\X$\path"
            incompletePath = node+"\\"+params[0].substring(0,1)+"$"+params[0].substring(2);

            if( cmd.equalsIgnoreCase("copyfile") )
            {
                // Copies the local file params[0] to the same path on the node's share.
                errString = copyFileCluster(params[0], incompletePath);
                if (errString.length() != 0)
                { generateErrorLog(cmd, incompletePath, params, node, errString); }
                return 0;
            }
            else if( cmd.equalsIgnoreCase("removefile") )
            {
                errString = removeFileCluster(incompletePath);
                if (errString.length() != 0)
                { generateErrorLog(cmd, incompletePath, params, node, errString); }
                return 0;
            }
            else if( cmd.equalsIgnoreCase("createDir") || cmd.equalsIgnoreCase("createDirRecurse") )
            {
                errString = createDirCluster(incompletePath);
                if (errString.length() != 0)
                { generateErrorLog(cmd, incompletePath, params, node, errString); }
                return 0;
            }
            else if( cmd.equalsIgnoreCase("removeDir") )
            {
                errString = removeDirCluster(incompletePath);
                if (errString.length() != 0)
                { generateErrorLog(cmd, incompletePath, params, node, errString); }
                return 0;
            }
            else if( cmd.equalsIgnoreCase("removeDirRecurse") )
            {
                errString = removeDirRecurseCluster(incompletePath);
                if (errString.length() != 0)
                { generateErrorLog(cmd, incompletePath, params, node, errString); }
                return 0;
            }
            else if( (cmd.equalsIgnoreCase("createDirNode")) && (params.length == 2) && (params[1].equalsIgnoreCase(node)) )
            {
                errString = createDirCluster(incompletePath);
                if (errString.length() != 0)
                { generateErrorLog(cmd, incompletePath, params, node, errString); }
                return 0;
            }
            else if( (cmd.equalsIgnoreCase("copyFileNode")) && (params.length == 3) && (params[2].equalsIgnoreCase(node)) )
            {
                // For copyFileNode, params[0] gives the destination (already rewritten onto the
                // share) and params[1] is the local source file.
                errString = copyFileCluster(params[1], incompletePath);
                if (errString.length() != 0)
                { generateErrorLog(cmd, incompletePath, params, node, errString); }
                return 0;
            }
            else if( (cmd.equalsIgnoreCase("removeDirNode")) && (params.length == 2) && (params[1].equalsIgnoreCase(node)) )
            {
                errString = removeDirCluster(incompletePath);
                if (errString.length() != 0)
                { generateErrorLog(cmd, incompletePath, params, node, errString); }
                return 0;
            }
            else if( (cmd.equalsIgnoreCase("removeFileNode")) && (params.length == 2) && (params[1].equalsIgnoreCase(node)) )
            {
                errString = removeFileCluster(incompletePath);
                if (errString.length() != 0)
                { generateErrorLog(cmd, incompletePath, params, node, errString); }
                return 0;
            }
            else if( (cmd.equalsIgnoreCase("moveFile")) && (params.length == 2) )
            {
                // The move destination is rewritten with the same drive-to-share rule, but
                // params[1] is not checked for a ':' at index 1. For example, "D:\x" on node N
                // becomes N\D$\x.
                String dstFile = node+"\\"+params[1].substring(0,1)+"$"+params[1].substring(2);

                errString = moveFileCluster(incompletePath,dstFile);
                if (errString.length() != 0)
                { generateErrorLog(cmd, incompletePath, params, node, errString); }
                return 0;
            }
            else
            {
                generateErrorLog(cmd, incompletePath, params, node, "Internal Command not found in list Or incorrect arg count");
                return 1;
            }
        }
    }

    /**
     * synchronized so records from concurrent callers do not interleave in the one shared file.
     * The file is opened in append mode with auto-flush and closed after each record. If it cannot
     * be opened the method returns silently, so the error is lost. Each record lists the command,
     * the rewritten path, every parameter with its index, the node and the error text between star
     * lines.
     */
    public static synchronized void generateErrorLog(String cmd, String incompletePath, String [] params, String node,  String errString)
    {
        PrintWriter outPrintStream = null;
        try
        {
            outPrintStream = new PrintWriter(new FileOutputStream(errDestFile, true), true);
        } catch (IOException m)
        {
            outPrintStream = null;
            return;
        }
        if (outPrintStream != null)
        {
            outPrintStream.println("**********************************************************");
            outPrintStream.println("Command: " + cmd + " Remote parameter: " + incompletePath);
            for (int i=0;i<params.length;i++)
            {
               outPrintStream.println(" Params #" + i + ": " + params[i]);
            }

            outPrintStream.println("");
            outPrintStream.println(" Node: " + node);
            outPrintStream.println(" Error String: " + errString);
            outPrintStream.println("**********************************************************");
            outPrintStream.close();
        }
    }

    /**
     * Native operations implemented in the loaded DLL. As the callers treat them, an empty
     * returned string means success and any other string is the error text.
     */
    public static native String copyFileCluster(String src, String dst);
    public static native String removeFileCluster(String src);
    public static native String createDirCluster(String dst);
    public static native String removeDirCluster(String path);
    public static native String removeDirRecurseCluster(String path);
    public static native String moveFileCluster(String src, String dst);
    public static native String ntCreateService(String sServiceName, String sDisplayName, String sCluster);
    public static native String ntCreateServiceAdvanced(String s0, String s1, int s2, int s3, int s4, int s5, String s6, String s7, String s8, String s9, String sCluster);
    public static native String ntDeleteService(String sServiceName, String sCluster);
    public static native String ntStartService(String sServiceName, String sCluster);
    public static native String ntStopService(String sServiceName, String sCluster);

    /**
     * Runs once when the class is initialised. The library path is the NatLibDir property
     * concatenated directly with the file name, so that property must end with a separator. The
     * error file is placed in the scratchPath directory.
     */
    static
    {
        String sn = System.getProperty("oracle.installer.NatLibDir");
	System.load(sn+"ntCluster.dll");
	errDestFile = System.getProperty("oracle.installer.scratchPath")+File.separatorChar+"OPSCluster.err";
    }

    /**
     * Has no initializer, so the value assigned in the static block above stays in place.
     */
    static String errDestFile;

}
