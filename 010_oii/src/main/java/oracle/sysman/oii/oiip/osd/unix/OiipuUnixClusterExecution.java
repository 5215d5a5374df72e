package oracle.sysman.oii.oiip.osd.unix;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.text.MessageFormat;
import java.util.StringTokenizer;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.CopyListedFilesException;
import oracle.ops.mgmt.cluster.CreateListedDirsException;
import oracle.ops.mgmt.cluster.RemoteShellException;
import oracle.ops.mgmt.cluster.RemoveListedFilesException;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicInstallTimeSession;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterExecution;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/*	===============================================================

		Class which actually performs the cluster actions to a particular
	node in the cluster passed into the arguments

==================================================================*/

public class OiipuUnixClusterExecution extends OiipgClusterExecution
{

	private int
		m_numberOfThreads = 8;
	private String
		m_nodeStr = null;
	private static final int
		m_fileSplitSize = 8000;
	private ClusterCmd
		m_cmd = new ClusterCmd();



	public OiipuUnixClusterExecution(OiicInstallTimeSession mySession, OiifrProgressActionListener pList )
	{
		super();
		m_instSession = mySession;
		m_list = pList;
	}

	public void executeClusterActions(String args[])
	{
		int
			i,
			j;
		String
			nodes[] = null,
			copyFileName="",
			dirFileName="",
			removeFileName="",
			moveFileName="";

		// args[0] is skipped; nodes are args[1] onward, so a single argument gives an empty node
		// list.
		if((args == null) || (args.length < 1))
		{
			return;
		}

		nodes = new String[args.length-1];
		for(i=1; i< args.length; i++)
			nodes[i-1] = args[i];

		m_nodeStr = OiixFunctionOps.implodeList(nodes, ",");
		// Wrapped in an array because MessageFormat.format takes the arguments as an Object array.
		final String[] curNode = {new String(m_nodeStr)};

		int threadCount=0;
		int	remainingThreads=0;

		copyFileName = OiixPathOps.concatPath(System.getProperty("oracle.installer.scratchPath"), "installCopyFile.lst");
		dirFileName = OiixPathOps.concatPath(System.getProperty("oracle.installer.scratchPath"), "installDirFile.lst");
		removeFileName = OiixPathOps.concatPath(System.getProperty("oracle.installer.scratchPath"), "installRemoveFile.lst");
		moveFileName = OiixPathOps.concatPath(System.getProperty("oracle.installer.scratchPath"), "installMoveFile.lst");

		// Check if there are more nodes than the threadpool size
		if (m_numberOfThreads < nodes.length)
		{
			remainingThreads = nodes.length % m_numberOfThreads;
			threadCount = nodes.length / m_numberOfThreads;
		}
		// Otherwise, explicitly set the threadpool size equal to the number of nodes
		else
		{
			remainingThreads = 0;
			threadCount = 1;
			// With no more nodes than threads, one batch runs with one thread per node.
			m_numberOfThreads = nodes.length;
		}

		multiThreadCluster[] threadPool = new multiThreadCluster[m_numberOfThreads];

		if(m_list != null)
		{
			String statusStr = MessageFormat.format(OiixResourceBundle.getString("S_CLUSTER_PROGRESS_MESSAGE_START"), curNode);
			m_list.setStatus(statusStr);
		}

		/** Multiple nodes are updated in parallel, in batches of m_numberOfThreads.
		* e.g. if m_numberOfThreads = 8 and if the total number of nodes are 18,
		* at the first iteration the first 8 nodes are updated.On the next iteration,
		*the next 8 nodes are updated and the last iteration the nodes left will be
		* updated.
		*/
		int batchSize = m_numberOfThreads;
		// For 18 nodes and 8 threads: threadCount 2, remainder 2, so three batches of 8, 8 and 2.
		int batchTotal = (remainingThreads > 0) ? threadCount + 1 : threadCount;
		for( i=0; i<batchTotal; i++)
		{
			// The last partial batch shrinks m_numberOfThreads, which also affects the join loop
			// below; batchSize keeps the original stride for indexing.
			if ( (i == (threadCount)) && (remainingThreads > 0))
				m_numberOfThreads = remainingThreads;
			for ( j = 0; j < m_numberOfThreads; j++)
			{
				String myNode = nodes[i * batchSize + j];
				threadPool[j] = new multiThreadCluster(this,myNode, copyFileName, dirFileName, removeFileName, moveFileName ) ;
				threadPool[j].start();
			}

			// Every thread in a batch is joined before the next batch starts; an interrupt skips
			// waiting on that thread.
			for ( j = 0; j< m_numberOfThreads; j++)
			{
				try {
					threadPool[j].join();
				} catch(InterruptedException e)
				{
				}
			}
		}

		// delete where necessary
		OiipuClusterLogger.dispose();
		File f = new File(copyFileName);
		if(f.exists())
		  f.delete();
		File d = new File(dirFileName);
		if(d.exists())
		  d.delete();
		File r = new File(removeFileName);
		if(r.exists())
		  r.delete();
		File m = new File(moveFileName);
		if(m.delete())
		  m.delete();

	}

	/**
	 * Method executeCopyActions
	 *
	 * Thic method is to do the actual copying.
	 *
	 * @param String listFile - the string to hold the name of the file that
	 *                          lists the files to be copied.
	 * @param String node - the string name for the node.
	 */
	private void executeCopyActions(String listFile, String node)
	{
		int totalLines = 0;
		String singleLine = "";

		try
		{
			// doing the copy action on the file names from the listFile
			LineNumberReader reader = new LineNumberReader(new BufferedReader(new InputStreamReader(new FileInputStream(listFile))));
			// get line number of the listFile
			if((singleLine = reader.readLine()) != null)
			{
				// Only the first line is read, so totalLines is at most 1 and never exceeds
				// m_fileSplitSize here.
				totalLines = reader.getLineNumber();
			}
			if(m_list != null)
			{
				if(totalLines > 0 )
				{
					// to display message for COPY
					String statusStr = MessageFormat.format(OiixResourceBundle.getString("S_CLUSTER_PROGRESS_COPY_MESSAGE"), m_nodeStr);
					m_list.setStatus(statusStr);
				}

			}

			if(totalLines > m_fileSplitSize)
			{
				/**
				 * The csplit command line is only built here, never run;
				 * every entry of the scratch directory is then passed on
				 * as a list file.
				 */
				String scratch=null;
				String csplitCmd=null;
                scratch = System.getProperty("oracle.installer.scratchPath");
        		File sDir = new File(scratch);
        		csplitCmd = "csplit -f " + scratch + File.separatorChar + "xx " + listFile + " 1 " + m_fileSplitSize;
        		String[] fileList = sDir.list();

        		for(int i = 0; i < fileList.length; i++ )
        		{
        			m_cmd.copyListedFilesToNode(node, fileList[i]);
        		}
			}
			else // do the copying of the listFile contents if the listFile itself is the source
			{
				m_cmd.copyListedFilesToNode(node, listFile);
			}
		}
		catch(RemoteShellException rse)
		{
			String why = rse.getMessage();
			OiiolTextLogger.appendText("S_REMOTE_SHELL_EXCEPTION");
			OiiolTextLogger.appendText(OiixResourceBundle.getString("S_COPY_ACTION_FAILURE",
			new Object[] {listFile, node, why}));
		}
		catch(CopyListedFilesException re)
		{
			String why = re.getMessage();
			OiiolTextLogger.appendText(OiixResourceBundle.getString("S_COPY_LISTED_FILES_EXCEPTION"));
			OiiolTextLogger.appendText(OiixResourceBundle.getString("S_COPY_ACTION_FAILURE",
									new Object[] {listFile, node, why}));
		}
		catch(ClusterException ce)
		{
			String why = ce.getMessage();
			OiiolTextLogger.appendText(OiixResourceBundle.getString("S_REMOVE_ACTION_FAILURE",
									new Object[] {listFile, node, why}));
		}
		catch(FileNotFoundException ef)
		{
			// file not found, bypassed
		}
		catch(IOException ieo)
		{
			// failed to read the file
		}
	}


	/**
	 * Method  executeDirActions
	 *
	 * This method is to do the actual creation or removal of directories.
	 *
	 * @param String listFile - the string to hold the name of the file that
	 *                          lists the directories to be created or removed
	 * @param String node - the string name for the node.
	 */
	private void executeDirActions(String listFile, String node)
	{
		int totalLines = 0;
		String singleLine = "";
		try
		{
			LineNumberReader reader = new LineNumberReader(new BufferedReader(new InputStreamReader(new FileInputStream(listFile))));
			if((singleLine = reader.readLine()) != null)
			{
				totalLines = reader.getLineNumber();
			}

			if(m_list != null)
			{
				// to display message for DIR
				if(totalLines > 0 )
				{
					String statusStr = MessageFormat.format(OiixResourceBundle.getString("S_CLUSTER_PROGRESS_DIR_MESSAGE"), m_nodeStr);
					m_list.setStatus(statusStr);
				}
			}
			// Only an OiicInstallSession creates the listed directories on the node; otherwise no
			// directory action is sent to the node.
			if(m_instSession instanceof OiicInstallSession)
			{
				m_cmd.createListedDirsOnNode(node, listFile);
			}
		}
		catch(RemoteShellException rse)
		{
			String why = rse.getMessage();
			OiiolTextLogger.appendText("S_REMOTE_SHELL_EXCEPTION");
			OiiolTextLogger.appendText(OiixResourceBundle.getString("S_CREATE_DIR_ACTION_FAILURE",
			new Object[] {listFile, node, why}));
		}
		catch(CreateListedDirsException re)
		{
			String why = re.getMessage();
			OiiolTextLogger.appendText(OiixResourceBundle.getString("S_CREATE_LISTED_DIRS_EXCEPTION"));
			OiiolTextLogger.appendText(OiixResourceBundle.getString("S_CREATE_DIR_ACTION_FAILURE",
									new Object[] {listFile, node, why}));
		}
		catch(ClusterException ce)
		{
			String why = ce.getMessage();
			OiiolTextLogger.appendText(OiixResourceBundle.getString("S_REMOVE_ACTION_FAILURE",
									new Object[] {listFile, node, why}));
		}
		catch(FileNotFoundException ef)
		{
			// file not found, bypassed
		}
		catch(IOException ieo)
		{
			// failed to read the file
		}
	}


	/**
	 * Method executeRemoveActions
	 *
	 * This method is to do the actual removing of files.
	 *
	 * @param String listFile - the string to hold the name of the file that
	 *                          lists the files to be removed
	 * @param String node - the string name for the node.
	 */
	private void executeRemoveActions(String listFile, String node)
	{
		int totalLines = 0;
		String singleLine = "";
		try
		{
			LineNumberReader reader = new LineNumberReader(new BufferedReader(new InputStreamReader(new FileInputStream(listFile))));
			if((singleLine = reader.readLine()) != null)
			{
				totalLines = reader.getLineNumber();
			}

			if(m_list != null)
			{
				// to display message for REM
				if(totalLines > 0 )
				{
					String statusStr = MessageFormat.format(OiixResourceBundle.getString("S_CLUSTER_PROGRESS_REM_MESSAGE"), m_nodeStr);
					m_list.setStatus(statusStr);
				}
			}

			m_cmd.removeListedFilesFromNode(node, listFile);

		}
		catch(RemoteShellException rse)
		{
			String why = rse.getMessage();
			OiiolTextLogger.appendText("S_REMOTE_SHELL_EXCEPTION");
			OiiolTextLogger.appendText(OiixResourceBundle.getString("S_REMOVE_ACTION_FAILURE",
			new Object[] {listFile, node, why}));
		}
		catch(RemoveListedFilesException rex)
		{
			String why = rex.getMessage();
			OiiolTextLogger.appendText(OiixResourceBundle.getString("S_REMOVE_LISTED_FILES_EXCEPTION"));
			OiiolTextLogger.appendText(OiixResourceBundle.getString("S_REMOVE_ACTION_FAILURE",
						new Object[] {listFile, node, why}));
		}
		catch(ClusterException ce)
		{
			String why = ce.getMessage();
			OiiolTextLogger.appendText(OiixResourceBundle.getString("S_REMOVE_ACTION_FAILURE",
						new Object[] {listFile, node, why}));
		}
		catch(FileNotFoundException ef)
		{
			//ignore for now, if listFile doesn't exist
		}
		catch(IOException ieo)
		{
			// failed to read the file
		}
	}


	/**
	 * Method executeMoveActions
	 *
	 * This method is to do the actual move of files.
	 *
	 * @param String moveFile - the string to hold the name of the file that
	 *                          lists the move actions as src|dest lines.
	 * @param String node - the string name for the node.
	 */
	private void executeMoveActions(String moveFile, String node)
	{
		BufferedReader reader = null;
		String singleLine = "";
		int totalLines = 0;
		try {
			LineNumberReader lreader = new LineNumberReader(new BufferedReader(new InputStreamReader(new FileInputStream(moveFile))));
			if((singleLine = lreader.readLine()) != null)
			{
				totalLines = lreader.getLineNumber();
			}
			if(m_list != null)
			{
				// to display message for MOVE
				if(totalLines > 0 )
				{
					String statusStr = MessageFormat.format(OiixResourceBundle.getString("S_CLUSTER_PROGRESS_MOVE_MESSAGE"), m_nodeStr);
					m_list.setStatus(statusStr);
				}
			}
			// The counting reader is not closed; the file is reopened here to read the move lines
			// from the start.
			reader = new BufferedReader( new FileReader(moveFile) );
		}
		catch(FileNotFoundException ef)
		{
			// file not found, bypassed
			return;
		}
		catch(IOException ieo)
		{
			// failed to read the file
			return;
		}

		if(reader == null)
		{
			return;
		}

		StringTokenizer tokenizer = null;
		ClusterCmd cmd = new ClusterCmd();
		String src = null;
		String dest = null;

		// a failed move is logged and the remaining lines are still processed
		while(true)
		{
			try
			{
				String line = null;
				while((line = reader.readLine()) != null)
				{
					// Lines with fewer than two fields are skipped; fields after the second are
					// ignored.
					tokenizer = new StringTokenizer(line, "|");
					if(tokenizer.countTokens() < 2)
					{
						continue;
					}
					src = tokenizer.nextToken();
					dest = tokenizer.nextToken();
					cmd.moveFilesOnNode(node, src, dest);

				}
				// Return is reached only once the whole file is read; a failed move is logged and
				// the loop resumes from the next line.
				return;
			}
			catch(IOException ieo)
			{
				// failed to read the file
				return;
			}
			catch(ClusterException ce)
			{
				String why = ce.getMessage();
				OiiolTextLogger.appendText(OiixResourceBundle.getString("S_MOVE_ACTION_FAILURE",
				new Object[] {src, dest, node, why}));
			}
		}
	}



	/**
	 * Inner class multiThreadCluster
	 *
	 * This class extends Thread and it is the thread pool being
	 * used to do the multi-threading cluster operations.
	 */
	private static class multiThreadCluster extends Thread
	{
		private String m_node = null;
		private String m_copyFileName = null;
		private String m_mkdirFileName = null;
		private String m_rmFileName = null;
		private String m_moveFileName = null;

		private final OiipuUnixClusterExecution owner;

		public multiThreadCluster(OiipuUnixClusterExecution owner, String node, String copyFileName, String mkdirFileName, String rmFileName, String moveFileName)
		{
			this.owner = owner;
			this.m_node = node;
			this.m_copyFileName = copyFileName;
			this.m_mkdirFileName = mkdirFileName;
			this.m_rmFileName = rmFileName;
			this.m_moveFileName = moveFileName;
		}

		/**
		 * Per node the order is move, remove, copy, then directories; each step logs its own
		 * failure and the next step still runs.
		 */
		public void run()
		{
			// MOVE, REM, CPF, CRD


			owner.executeMoveActions(m_moveFileName, m_node);
			owner.executeRemoveActions(m_rmFileName, m_node);
			owner.executeCopyActions(m_copyFileName, m_node);
			owner.executeDirActions(m_mkdirFileName, m_node);
		}


	}
}
