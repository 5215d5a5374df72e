/*
 * Runs install operations on a remote Unix host by building shell command lines around rcp, rsh,
 * tar, sort, uniq and xargs. Each line runs locally through /bin/sh. Every path and host name is
 * wrapped by shellQuote, and a command sent through rsh is quoted a second time so the remote
 * shell receives it intact. Each public method returns the shell's exit status, or 1 when the
 * command cannot be started or waiting is interrupted.
 */
import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

public class ssunixClusterSpecificux
{

    public static int unixClusterProcess(String cmd, String [] params, String host)
    {
        int rc=0;
        if (cmd.equalsIgnoreCase("copyfile")) 
        {
            // Copies a local file to the same path on the host; rcp -p keeps its modes and times.
            String cmdstr = "rcp -p " + shellQuote(params[0]) + " " + shellQuote(host + ":" + params[0]);
            rc = rununixshellcmd(cmdstr);
            return rc;
        }
        else
        {
            String cmdPrefix = "rsh -n " + shellQuote(host);
            if( cmd.equalsIgnoreCase("removefile") )
            {
                // The inner quoting protects the path; the outer quoting turns the whole remote
                // command line into one rsh argument.
                String cmdstr = cmdPrefix + " " + shellQuote("/bin/rm " + shellQuote(params[0]));
                rc = rununixshellcmd(cmdstr);
                return rc;
            }
            else if( cmd.equalsIgnoreCase("createDir") || cmd.equalsIgnoreCase("createDirRecurse") )
            {
                String cmdstr = cmdPrefix + " " + shellQuote("/bin/mkdir -p " + shellQuote(params[0]));
                rc = rununixshellcmd(cmdstr);
                return rc;
            }
            else if( cmd.equalsIgnoreCase("removeDir") )
            {
                String cmdstr = cmdPrefix + " " + shellQuote("/bin/rmdir " + shellQuote(params[0]));
                rc = rununixshellcmd(cmdstr);
                return rc;
            }
            else if( cmd.equalsIgnoreCase("removeDirRecurse") )
            {
                // Build every ancestor path, then remove them deepest first
                StringTokenizer str;
                // For example, "/u01/app/x" yields the tokens u01, app and x, giving the paths
                // "u01", "u01/app" and "u01/app/x". Each removal adds a leading "/".
                str = new StringTokenizer(params[0],File.separator);
                int dirnum = str.countTokens();
                // A path made only of separators, or an empty one, gives no tokens and returns 1.
                if (dirnum == 0) return(1);
                String []dirarray = new String[dirnum];
                for (int k=0;k < dirnum;k++)
                {
                  if (k == 0)
                    {
                      dirarray[k] = str.nextToken();
                    } else
                    {
                      dirarray[k] = dirarray[k-1] + File.separator + str.nextToken();
                    }
                }
                // Removes the deepest directory first so each parent is empty by the time its turn
                // comes. Removal stops with 1 at the first rmdir that fails, such as on a
                // non-empty ancestor.
                for (int k=dirnum;k > 0;k--)
                {
                    String cmdstr = cmdPrefix + " " + shellQuote("/bin/rmdir /" + shellQuote(dirarray[k-1]));
                    int rc1 = rununixshellcmd(cmdstr);
                    if (rc1 != 0) return(1);
		}
                return(0);
            }
            else
            {
                // Any other command name is reported as failure with no command run.
                return(1);
            }
        }
    }

    public static int unixClusterTar(String listfile, String host)
    {
        String cmdstr;
        int rc;

        String cmdPrefix = "tar -cf - -I " + shellQuote(listfile);
        // Streams a tar archive of the files listed in listfile over rsh to a remote tar that
        // extracts relative to /. Output is discarded, and the status is that of the last command
        // in the pipeline.
        cmdstr = cmdPrefix + " | rsh " + shellQuote(host) + " \"(cd /; tar -xf -)\""+ " > /dev/null 2>&1";
        rc = rununixshellcmd(cmdstr);
        return rc;
    }

    public static int unixClusterDirs(String listfile, String host)
    {
        String cmdstr;
        int rc;

        String cmdPrefix = "sort " + shellQuote(listfile);
        // sort and uniq drop duplicate lines, and the remote xargs passes the remaining paths to
        // mkdir -p from /, which also creates missing parents.
        cmdstr = cmdPrefix + " | uniq" + " | rsh " + shellQuote(host) + " \"(cd /; xargs /bin/mkdir -p)\"" + " > /dev/null 2>&1";
        rc = rununixshellcmd(cmdstr);
        return rc;
    }

    public static int unixClusterRm(String listfile, String host)
    {
        String cmdstr;
        int rc;

        String cmdPrefix = "sort " + shellQuote(listfile);
        // Same pipeline as unixClusterDirs, but the deduplicated list is removed with rm on the
        // host.
        cmdstr = cmdPrefix + " | uniq" + " | rsh " + shellQuote(host) + " \"(cd /; xargs /bin/rm )\"" + " > /dev/null 2>&1";
        rc = rununixshellcmd(cmdstr);
        return rc;
    }

    /**
     * Wraps s in single quotes so the shell takes it literally. Each embedded quote becomes '\''
     * (close, escaped quote, reopen); for example it's becomes 'it'\''s'.
     */
    private static String shellQuote(String s)
    {
        StringBuffer buf = new StringBuffer("'");
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '\'')
                buf.append("'\\''");
            else
                buf.append(c);
        }
        buf.append('\'');
        return buf.toString();
    }

    /**
     * Passing the line to /bin/sh -c lets pipes, redirection and quoting take effect. A start
     * failure or an interrupted wait returns 1, which cannot be told apart from a command that
     * itself exits with 1.
     */
    private static int rununixshellcmd(String  cmdstr)
    {
        Process aProcess;
        int aProcessStatus=0;
        Runtime runThis = Runtime.getRuntime();

        String [] cmdarray = new String[3];
        cmdarray[0] = "/bin/sh";
        cmdarray[1] = "-c";
        cmdarray[2] = cmdstr;

        try
        {
           aProcess =  runThis.exec(cmdarray);
        } catch( IOException e)
        {
           return 1;
        }
        try
        {
           aProcessStatus = aProcess.waitFor();
        } catch (InterruptedException i)
        {
           return 1;
        }
       return(aProcess.exitValue());
    }

    /**
     * Unlike rununixshellcmd, Runtime.exec(String) splits the line on whitespace and runs it with
     * no shell, so quotes, pipes and redirection are passed as plain arguments.
     */
    private static int rununixcmd(String  cmdstr)
    {
        Process aProcess;
        int aProcessStatus=0;
        Runtime runThis = Runtime.getRuntime();

        try
        {
           aProcess =  runThis.exec(cmdstr);
        } catch( IOException e)
        {
           return 1;
        }
        try
        {
           aProcessStatus = aProcess.waitFor();
        } catch (InterruptedException i)
        {
           return 1;
        }
       return(aProcess.exitValue());
    }
}
