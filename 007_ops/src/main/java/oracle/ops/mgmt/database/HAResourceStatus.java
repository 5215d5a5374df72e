package oracle.ops.mgmt.database;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * A class to represent and interpret the status output of HA resource commands.
 * @hidden
 */
public class
HAResourceStatus
{
   /**
    * Resource name as parsed from the text after "NAME=".
    */
   private String s_resourceName;
   private String s_status;
   /**
    * Host name, or null when the status line had no " on <host>" part.
    */
   private String s_host;

   /**
    * Create a new HAResourceStatus object.
    */
   public
   HAResourceStatus(String resName,
                    String status,
                    String host)
   {
      s_resourceName = resName;
      s_status = status;
      s_host = host;
   }

   public
      String 
   getResourceName()
   {
      return s_resourceName;
   }

   public
      String
   getStatus()
   {
      return s_status;
   }

   public
      String
   getHost()
   {
      return s_host;
   }

   public
      boolean
   isOnline()
   {
      // A prefix match, so "ONLINE on node1" counts as online; throws NullPointerException if the
      // status is null.
      return (s_status.startsWith("ONLINE"));
   }

   public
      boolean
   isUnknown()
   {
      // A prefix match on the raw status text, like isOnline().
      return (s_status.startsWith("UNKNOWN"));
   }

   /**
    * Parses status output: each "NAME=" line is followed three lines later
    * by the status line, whose value may end with " on <host>".
    */
   public static Vector parseHAStatusOutput(String[] text)
   {
      Vector results = new Vector();
      String resName = null;
      String status = null;
      String host = null;

      // Null input gives an empty Vector, not an exception.
      if(text == null)
      {
          return results;
      }

      for(int i = 0; i < text.length; i++)
      {
         if (text[i].startsWith("NAME="))
         {
            // Keeps everything after the first '=', so "NAME=ora.db" gives "ora.db".
            resName = text[i].substring(text[i].indexOf('=') + 1);

            // Assumes a status line three lines on; a NAME= line among the last three lines throws
            // ArrayIndexOutOfBoundsException.
            status = text[i+3].substring(text[i+3].indexOf('=') + 1);

            if (status.indexOf(" on ") != -1)
            {
               // Takes the last space-separated word, so "ONLINE on node1" gives the host "node1".
               host = status.substring(status.lastIndexOf(" ") + 1);
            }
            else
            {
               host = null;
            }

            // Together with the loop's i++, this moves to the line after the status line, so the
            // skipped lines are never checked for NAME=.
            i+=3;

            HAResourceStatus rs = new HAResourceStatus(resName, status, host);

            Trace.out("got status: resource=" + resName +
                      " status=" + status + 
                      " host=" + host);

         results.addElement(rs);

         }
      }
      return results;
   }

}
