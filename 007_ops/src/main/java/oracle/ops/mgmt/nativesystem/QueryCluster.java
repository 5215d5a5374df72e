/*
 * Decides whether this host runs in cluster mode. A Windows host counts as a cluster with no
 * further check. On other hosts, ORACLE_HOME is read from the output of /usr/bin/env, and the
 * answer depends on whether libcmdll.so exists under that home or at the fixed LKMGR1 path. An
 * IOException is printed and the check carries on with an empty home.
 */
package oracle.ops.mgmt.nativesystem;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import oracle.ops.mgmt.trace.Trace;

/*
 * Query cluster type
 */
public class QueryCluster
{
   /**
    *  LKMGR path to differentiate between modes
    *  /var/opt/ORCLcluster/oracm/lib/libcmdll.so
    *  $ORACLE_HOME/lib/libcmdll.so
    */
   private static final String LKMGR1 = "/var/opt/ORCLcluster/oracm/lib/libcmdll.so";
   
   /**
    * Determine if this is a cluster
    */
   public static boolean isCluster()
   {
     if(DeterminePlatform.getOSGroup().compareTo("WINDOWS") == 0)
       return true;
     String env = "ORACLE_HOME";
     Runtime rt = Runtime.getRuntime();
     Process p;
     String OracleHome = "";
     try
       {
     		 // Runs env as a child process instead of reading the JVM environment, and parses its
     		 // NAME=value lines.
     		 p = rt.exec("/usr/bin/env");
         //Retrieve the output from this command
         BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
         BufferedReader err = new BufferedReader(new InputStreamReader(p.getErrorStream()));
         int indexOfEquals;
         String iLine;
         String errLine;
         while((iLine = reader.readLine()) != null)
         {
           // This is a prefix match, so any variable whose name starts with ORACLE_HOME sets the
           // value, and the last such line read wins.
           if(iLine.startsWith(env))
           {
             indexOfEquals = iLine.indexOf("=");
             try
             { 
               // For "ORACLE_HOME=/u01/app" this yields "/u01/app".
               OracleHome = iLine.substring(indexOfEquals+1);
             } 
             catch (StringIndexOutOfBoundsException sio)
             {
               System.out.println("StringIndex Exception:"+sio);
             } 
           }
         }
         reader.close();
         // Stderr is read only after stdout reaches end of stream, and each line goes to the
         // trace.
         while((errLine = err.readLine())!=null)
         {
           Trace.out("ERROR "+ errLine);
         }
         err.close();
       }
     catch (IOException e)
     { System.out.println("IOException : "+e);}
     
     // When no ORACLE_HOME line was seen, this is "/lib/libcmdll.so".
     String LKMGR = (OracleHome + "/lib/libcmdll.so"); 
     File lkmgrFile= new File(LKMGR);
     File lkmgrFile1 = new File(LKMGR1);
     
     
     // if $ORACLE_HOME/lib/libcmdll.so exists then true else check for lkmgr1
     
     if(lkmgrFile.exists()) 
         return (lkmgrFile.exists());
     else 
         return (lkmgrFile1.exists());

   }
 
}
