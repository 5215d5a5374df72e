/*
 * Command-line entry that reads a script, checks it and plays it, with two global switches that
 * control console output. main takes either two script arguments, or a leading -verbose or -debug
 * flag followed by them; -debug turns on verbose output as well. Any other argument count or flag
 * prints usage and exits with status 1. scanner parses first, check returns diagnostic text that,
 * if non-empty, is printed before exiting with status 2, and play runs only after a clean check.
 */
package oracle.sysman.cloneutils.filefixer;

import java.util.Enumeration;

// About. Entry point of the sed replacement.
public class FileFixer
{
    // RUNTIME OPTIONS
    static boolean isVerboseB = false;
    static boolean isDebugB = false;

    // PROCEDURES
    static void verbosePrintln (String s)
    {
        if (isVerboseB)
            System .out .println (s);
    }

    static void debugPrintln (String s)
    {
        // Other classes call debugPrintln, and Command reads isDebugB directly; the flags are set
        // before scanner runs, so parsing output is filtered too.
        if (isDebugB)
            System .out .println (s);
    }

    // ENTRY POINT
    public static void main (String [] args) throws Exception
    {
        if (args .length == 0)
        {
            System .out .println (Messages .fileFixerMain_1);
            System .exit (1);
        }// if ()

        Script script = new Script ();

        if (args .length == 3)
        {
            if (args[0] .equalsIgnoreCase (Messages .fileFixerMain_2))
                isVerboseB = true;
            else
                if (args[0] .equalsIgnoreCase (Messages .fileFixerMain_3))
                {
                    // Debug implies verbose, so -debug prints both kinds of output.
                    isVerboseB = true;
                    isDebugB = true;
                }
                else
                {
                    System .out .println (Messages .fileFixerMain_1);
                    System .exit (1);
                }

            script .scanner (args[1], args[2]);
        }// if ()
        else
            if (args .length == 2)
            {
                script .scanner (args[0], args[1]);
            }// if ()
            else
            {
                System .out .println (Messages .fileFixerMain_1);
                System .exit (1);
            }// else

        // DEBUG
        if (isDebugB)
        {
            // In debug mode each parsed Operation is listed before the check runs.
            for (Enumeration e = script .getOperations () .elements (); e .hasMoreElements (); )
            {
                Operation operation = (Operation) e .nextElement ();

                System.out.println (operation);
            }
        }

        StringBuffer sb;
        // Pre-check the script
        if ((sb = script .check ()) .length () > 0)
        {
            System .out .println (
                new StringBuffer (String .valueOf (Messages .fileFixerMain_4)) .append (sb) .toString ()
            );

            System .exit (2);
        }// if()

        script .play ();

    }// main()

}// class FileFixer
