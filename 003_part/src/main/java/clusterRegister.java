/*
 * Collects file and directory operations logged during an install and distributes them for the
 * other cluster nodes. Each writeClusterLog call appends one "command|path" line to OPSCluster.log
 * in the installer scratch directory and forwards it to OiipgClusterLogger. finalCluster, which
 * must run after those calls, parses the log into commandObj entries and deletes it. It then
 * writes three lists in the same directory: copied files, created directories and removed files.
 * Finally it divides all nodes after the first among multiThreadCluster threads, which share the
 * parsed entries and the list paths, waits for them, and deletes the lists.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterLogger;

public class clusterRegister
{

    public clusterRegister()
    {
    }

    /**
     * The file opens in append mode with auto-flush. If the scratchPath property is unset,
     * String.valueOf yields "null", giving the relative path null/OPSCluster.log. If opening
     * fails, the line is dropped and not forwarded either.
     */
    public static void writeClusterLog(String inString)
    {
        PrintWriter out = null;
        String filename = String.valueOf(System.getProperty("oracle.installer.scratchPath"));
        filename = filename + File.separatorChar;
        filename = filename + "OPSCluster.log";

        try
        {
        	out = new PrintWriter(new FileOutputStream(filename, true), true);
        }
        catch(IOException fe)
        {
            return;
        }

        if(out != null){ // we appended the file - now write to it
            out.println(inString);
            out.close();
        }
        logForInstaller(inString);
    }

    /**
     * Hands the operation to the installer's cluster logger too: the installer copies what its
     * lists name to the other nodes after the actions (it does not run finalClusterSetup).
     */
    private static void logForInstaller(String inString)
    {
        StringTokenizer st = new StringTokenizer(inString, "|");
        // Lines with fewer than two "|"-separated tokens are skipped; for example,
        // "copyFile|/u01/a.txt" logs /u01/a.txt as a copied file. Only the first parameter is
        // used, commands match case-insensitively, and unknown commands are ignored.
        if (st.countTokens() < 2)
            return;
        String command = st.nextToken();
        String path = st.nextToken().trim();
        if (command.equalsIgnoreCase("copyFile"))
            OiipgClusterLogger.logCopyFile(path);
        else if (command.equalsIgnoreCase("createDir"))
            OiipgClusterLogger.logDirCommands(path);
        else if (command.equalsIgnoreCase("createDirRecurse"))
            OiipgClusterLogger.logRecursiveDirCommands(path);
        else if (command.equalsIgnoreCase("removeFile"))
            OiipgClusterLogger.logRmfileCommands(path);
        else if (command.equalsIgnoreCase("removeDir"))
            OiipgClusterLogger.logRmdirCommands(path);
        else if (command.equalsIgnoreCase("removeDirRecurse"))
            OiipgClusterLogger.logRecursiveRmdirCommands(path);
    }
    
    /**
     * nodes is a "|"-separated list ending in one separator, such as "n1|n2|n3|", and null means
     * no other nodes. nThreads must be positive when there are other nodes, or the division below
     * throws. progressListener may be null.
     */
    public static void finalCluster(String nodes, 
    								int nThreads, 
    								int initVectSize, 
    								int vectSizeIncr,
    								OiifrProgressActionListener progressListener){
        String clusLog = "OPSCluster.log";
        String filesLst = "OPSFiles.lst";
        String dirsLst = "OPSDirs.lst";
        String rmLst = "OPSrm.lst";
        PrintWriter out = null;
        
        String filename = String.valueOf(System.getProperty("oracle.installer.scratchPath"));
        filename = filename + File.separatorChar;
        filename = filename + clusLog;        

        String sfilename = String.valueOf(System.getProperty("oracle.installer.scratchPath"));
        sfilename = sfilename + File.separatorChar;
        sfilename = sfilename + filesLst;        
        String dfilename = String.valueOf(System.getProperty("oracle.installer.scratchPath"));
        dfilename = dfilename + File.separatorChar;
        dfilename = dfilename + dirsLst;        
        String rmfilename = String.valueOf(System.getProperty("oracle.installer.scratchPath"));
        rmfilename = rmfilename + File.separatorChar;
        rmfilename = rmfilename + rmLst;        
        
        /** no additional nodes have been added */
        if(nodes == null){
        	// With no nodes the log is discarded, so its operations are not kept.
        	File odir = new File(filename);
        	if(odir.exists()){
                odir.delete();
        	}
			return;
        }
        
        /** drop the trailing separator; at most one entry means no additional nodes */
        nodes = nodes.substring(0,nodes.length() - 1);
        StringTokenizer st = new StringTokenizer(nodes, "|");
        int nNodes = st.countTokens();
        if(nNodes <= 1){
        	File odir = new File(filename);
        	if(odir.exists()){
                odir.delete();
        	}
	    	return;
        }
        // the first entry is not distributed to the threads
        st.nextToken();
        // For three entries, n1 is skipped and nNodes becomes 2.
        nNodes--;
        
        // create a readable buffer despool the operations and close it
        BufferedReader in = null;
        String inString = null;
        // Vector capacity and growth are raised to at least 20.
        if(initVectSize < 20) initVectSize = 20;
        if(vectSizeIncr < 20) vectSizeIncr = 20;
        
        try
        {
            in = new BufferedReader(new FileReader(filename));
        }
        catch(FileNotFoundException fe)
        {
            // A missing log ends the call with no lists written and no threads started.
            return;
        }

        try
        {
            inString = in.readLine();
        }
        catch(IOException ee)
        {
            return;
        }
                    
        Vector nvect = new Vector(initVectSize,vectSizeIncr);
        
        while(inString != null){
            StringTokenizer st2 = new StringTokenizer(inString, "|");
            // Parsing stops at the first line with fewer than two tokens, and any lines after it
            // are ignored. For "copyFile| /a/b" the command is "copyFile" and the parameter is
            // "/a/b", since only parameters are trimmed.
            if(st2.countTokens() < 2){
                break;
            }
            String command = st2.nextToken();
            int nParams = st2.countTokens();
            String parms[] = new String[nParams];
            for(int i = 0; i < nParams; i++){
                parms[i] = st2.nextToken();
                parms[i] = parms[i].trim();                    
            }
            
            commandObj cobj = new commandObj( command, parms );
            nvect.addElement(cobj);
            
            try
            {
                inString = in.readLine();
            }
            catch(IOException ee)
            {
                return;
            }
        }
        
        nvect.trimToSize();
        
        try
        {
            in.close();
        }
        catch(IOException ie)
        {
            return;
        }
        // From here on the operations exist only in nvect.
        File odir = new File(filename);
        if(odir.exists()){
            odir.delete();
        }

      /* work out the master copyFile list by extracting copyfile operations
	   * from the commandObj list generated by the primary installer instance
	   */
      odir = new File(sfilename);
      // Deleting first keeps the append-mode stream from adding to an earlier run's list.
      if(odir.exists()){
          odir.delete();
      }
      
      out = null;
      try
      {
      	out = new PrintWriter(new FileOutputStream(sfilename, true), true);
      }
      catch(IOException fe)
      {
    	  return;
      }
      
      if(out != null){ // we opened the file - now write it
          for(int i = 0; i < nvect.size(); i++){
        	  commandObj cObj = (commandObj)nvect.elementAt(i);
        	  // Only the first parameter of each copyfile entry is written, one path per line,
        	  // matched case-insensitively.
        	  if(cObj.command.equalsIgnoreCase("copyfile")){
        		  out.println(cObj.parameters[0]);
        	  }
          }
		  out.close();
      }
      
      /* work out the directorys list by extracting createDir & createDirRecurse
       * operations from the commandObj list generated by the primary installer instance
       */
      odir = new File(dfilename);
	  if(odir.exists()){
		  odir.delete();
	  }
	  
	  out = null;
	  try
	  {
	      out = new PrintWriter(new FileOutputStream(dfilename, true), true);
	  }
	  catch(IOException fe)
	  {
	      return;
	  }
	  
	  if(out != null){ // we opened the file - now write it
	      for(int i = 0; i < nvect.size(); i++){
	    	  commandObj cObj = (commandObj)nvect.elementAt(i);
	    	  // Both directory commands share one list, so the list does not record which kind
	    	  // created each path.
	    	  if(cObj.command.equalsIgnoreCase("createDir") || 
	    	  	 cObj.command.equalsIgnoreCase("createDirRecurse")){
	    		  out.println(cObj.parameters[0]);
	    	  }
	      }
	      out.close();
	  }
		  
	  /* work out the removeFile list by extracting removeFile
	   * operations from the commandObj list generated by the primary installer instance
	   */
	  odir = new File(rmfilename);
	  if(odir.exists()){
	      odir.delete();
	  }
	
	  out = null;
	  try
	  {
	  	out = new PrintWriter(new FileOutputStream(rmfilename, true), true);
	  }
	  catch(IOException fe)
	  {
		  return;
	  }
	  
	  if(out != null){ // we opened the file - now write it
	      for(int i = 0; i < nvect.size(); i++){
	    	  commandObj cObj = (commandObj)nvect.elementAt(i);
	    	  // Only removeFile entries are listed; removeDir and removeDirRecurse entries remain
	    	  // only in nvect.
	    	  if(cObj.command.equalsIgnoreCase("removeFile")){
	    		  out.println(cObj.parameters[0]);
	    	  }
	      }
	      out.close();
	  }
      /** split the nodes among the requested threads; never run
       *  more threads than there are nodes to install on
       */
      
      int nParams;
      int nExtra;
      
      // For example, 7 nodes and 3 threads give nParams 2 and nExtra 1, so the threads take 3, 2
      // and 2 nodes. Asking for 5 threads with 2 nodes drops to 2 threads of one node each.
      if(nThreads < nNodes){
    	  nExtra = nNodes % nThreads;
    	  nParams = nNodes/nThreads;
      }
      else{
    	  nThreads = nNodes;
    	  nParams = 1;
    	  nExtra = 0;
      }
      
      multiThreadCluster[] mTCArray = new multiThreadCluster[nThreads];
      
      for(int i = 0; i < nThreads; i++){
          int np = nParams;
    	  // The first nExtra threads each take one node more.
    	  if(nExtra > 0){
    		  nExtra--;
    		  np++;
    	  }
	      String[] mNodes = new String[np];
	      for(int j = 0; j < np; j++){
	    	  // Tokens are taken in order from st, so each thread gets a contiguous run and every
	    	  // node after the first is used exactly once.
	    	  mNodes[j] = (String)st.nextToken();
	      }
	      if(progressListener != null) progressListener.setStatus("Starting distributed install thread " + (i+1) +
				"servicing " + np + " nodes");
          // Every thread receives the same nvect instance and the same three list paths.
          mTCArray[i] = new multiThreadCluster(nvect, mNodes, sfilename, dfilename, rmfilename);
          // start the multiThreadCluster
          mTCArray[i].start();
      }
      
      for(int i = 0; i < nThreads; i++){
    	  if(progressListener != null) progressListener.setStatus("Working... waiting for distributed install thread " + (i+1)
    	  		+" of " + nThreads);
		  try {
		  	// Threads are joined in start order; an interrupt ends the wait on that thread and
		  	// moves on to the next.
		  	mTCArray[i].join();
		  }
	      catch (InterruptedException ie){
	      }
		  if(progressListener != null) progressListener.setStatus("Working... distributed install thread " + (i+1)
		    	  		+" finished");
	  }
      
      /** remove the temporary lists */
      odir = new File(sfilename);
	  // The lists are deleted only after the joins, since the threads were handed their paths.
	  if(odir.exists()){
		  odir.delete();
	  }
	  odir = new File(dfilename);
	  if(odir.exists()){
		  odir.delete();
	  }
	  odir = new File(rmfilename);
	  if(odir.exists()){
	  	  odir.delete();
	  }

	  return;
    }
}
