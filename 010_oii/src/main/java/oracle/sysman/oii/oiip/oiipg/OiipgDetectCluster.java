/*
 * Decides whether the installer runs on a cluster and which nodes take part, using one shared
 * instance created on first use. Cluster status comes first from the clusterware info object
 * fetched at construction. When that answer is no, isCluster falls back to shell commands that
 * query a cluster service, and on success it sets CFC_INSTALL, which makes getNodeNames return two
 * placeholder names from then on. Node lists are cached in fields, so getRemoteNodes() sees nodes
 * only after getNodeNames has filled them. getNodeNames and orderNodes both move the local node to
 * index 0.
 */
package oracle.sysman.oii.oiip.oiipg;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * This class checks the cluster type / get cluster info
 */
public class OiipgDetectCluster {

  /**
   * Cached node list, with the local node first once getNodeNames has sorted it; null until then,
   * or when no clusterware info is available.
   */
  private String[] m_nodeNames;
  /**
   * Local node name; filled lazily from clusterware info, settable through setLocalNodeName, and
   * overwritten whenever getNodeNames builds the list.
   */
  private String m_localNodeName;
  /**
   * May be null, because OiipgClusterwareInfo yields null when its oraparam data does not have
   * exactly two entries; each use below checks for null first.
   */
  private OiipgClusterwareInfo m_clusterwareInfo;

  /**
   * System property read by isClusterMode; cluster mode requires it to be true in every case.
   */
  public static final String S_CLUSTER_SWITCH =
      "oracle.installer.clusterEnabled";

  /**
   * System property read by isClusterMode; when true it counts the same as an existing cluster.
   */
  public static final String S_CLUSTERWARE_INSTALL_SWITCH =
	  "oracle.installer.formCluster";

  private static OiipgDetectCluster s_detectCluster = null;

  private OiipgDetectCluster()
  {
	  m_nodeNames = null;
	  m_localNodeName = null;
	  m_clusterwareInfo = null;
	  m_clusterwareInfo = OiipgClusterwareInfo.getClusterwareInfo();
  }

  /** Method getDetectCluster
   * @return OiipgDetectCluster
   */
  public static OiipgDetectCluster getDetectCluster()
  {
	  // Created on first use; later calls return the same object, so cached node names persist
	  // across callers.
	  if( s_detectCluster == null )
		  s_detectCluster = new OiipgDetectCluster();
	  
	  return s_detectCluster;
  }

   /** Method isCluster.
   */
  public boolean isCluster()
  {
  	boolean bCluster = false;
	
	// A true answer from clusterware info is returned at once; otherwise the service probes below
	// decide.
	if ( m_clusterwareInfo != null )
	  bCluster = m_clusterwareInfo.isCluster();

	if( bCluster == true )
	  return bCluster;

	// Fall back to checking the Red Hat cluster service
	if (new File("/sbin/service").exists())
    {
	  // The service probe must find a status line naming cluquorumd before DetectRHCM is asked
	  // about the cluster manager.
	  if ( ValidateClusterService () )
	  {
		// Check clumanager running or not
        int rc = DetectRHCM(); 
        // DetectRHCM returns 0 when its filtered output is non-empty, that is, when some status
        // line lacks the word running, so 0 means not a cluster here.
        if ( rc == 0 )
	      bCluster = false;
        else
        {
  		  // Mark the command line installation as CFC_INSTALL
          OiipgEnvironment.setEnv ("CFC_INSTALL","TRUE");
		  // Setting CFC_INSTALL also changes getNodeNames, which from then on returns the fixed
		  // Local Node and Remote Node pair.
		  bCluster = true;
        }
      }
      else
        bCluster = false;
    }
    else
      bCluster = false;

    return bCluster;
  }

  public boolean isRedhat30()
  {
    int rhres = 1;
    // The pipeline's exit status is grep's, which is 0 only when the rpm output for
    // /etc/redhat-release contains 3AS; the output itself is discarded.
    String command[] =
    { "/bin/sh", "-c", "/bin/rpm -qf /etc/redhat-release | grep 3AS" + " > " + "/dev/null" };

    Process process = null;

    try
    {
      process = Runtime.getRuntime().exec(command);

      if (process != null)
      {
        try
        {
          process.waitFor();
        }
        catch (final InterruptedException ie)
        {
          System.err.println(ie);
        }
      }

      try
      {
        // If waitFor was interrupted, exitValue can throw and rhres stays 1, so the method answers
        // false; an IOException from exec also leaves 1.
        rhres = process.exitValue();
      }
      catch (final IllegalThreadStateException itse)
      {
        itse.printStackTrace();
      }
    }
    catch (final IOException e)
    {
      e.printStackTrace();
    }

    if (rhres == 0)
      return true;
    else
      return false;
  }

  /**
   * Checks whether the cluster service status reports the quorum daemon.
   */
  public boolean ValidateClusterService()
  {
    final String[] stringArrayResponse = new String[50];
    int rhres = 1;
    boolean valid = false;

    File outFile = null;
    try
    {
      // The temp file receives the grep output; if it cannot be created the method answers false
      // without running any command.
      outFile = File.createTempFile("validateRHCM", null);
    }
    catch (final IOException e)
    {
      e.printStackTrace();
      return false;
    }

    String command[] = null;

    // On 3AS the service is named clumanager, elsewhere cluster; both commands grep the status for
    // cluquorumd.
    if (isRedhat30())
    {
      command = new String[]
      { "/bin/sh", "-c", "/sbin/service clumanager status | grep cluquorumd" + " > " + "'" + outFile.getAbsolutePath() + "'" };
    }
    else
    {
      command = new String[]
      { "/bin/sh", "-c", "/sbin/service cluster status | grep cluquorumd" + " > " + "'" + outFile.getAbsolutePath() + "'" };
    }

    Process process = null;

    try
    {
      process = Runtime.getRuntime().exec(command);

      if (process != null)
      {
        try
        {
          process.waitFor();
        }
        catch (final InterruptedException ie)
        {
          System.err.println(ie);
        }
      }

      try
      {
        // The exit value is not used; the result comes only from the size of the output file.
        process.exitValue();
      }
      catch (final IllegalThreadStateException itse)
      {
        itse.printStackTrace();
      }
    }
    catch (final IOException e)
    {
      e.printStackTrace();
    }
    final File clreadylog = outFile;

    if (clreadylog.exists())
    {
      // Non-empty output means at least one status line mentions cluquorumd.
      if (clreadylog.length() > 0)
      {
        valid = true;
      }
      else
      {
        valid = false;
      }
    }
    // Deletion is deferred to JVM exit.
    clreadylog.deleteOnExit();

    return valid;
  }

  public int DetectRHCM()
  {
    String line;
    String eLine;
    int rhres = 1;

    final String[] stringArrayResponse = new String[50];

    String command[] = null;

    // Same service choice as ValidateClusterService; grep -v keeps the status lines that do not
    // contain running and writes them to a fixed file in /tmp.
    if (isRedhat30())
    {
      command = new String[]
      { "/bin/sh", "-c", "/sbin/service clumanager status | grep -v running" + " > " + "/tmp/detectRHCM" };
    }
    else
    {
      command = new String[]
      { "/bin/sh", "-c", "/sbin/service cluster status | grep -v running" + " > " + "/tmp/detectRHCM" };
    }

    Process process = null;
    InputStream stdout = null;
    InputStream stderr = null;
    InputStreamReader outStreamReader = null;
    InputStreamReader errStreamReader = null;
    BufferedReader outReader = null;
    BufferedReader errReader = null;

    try
    {
      process = Runtime.getRuntime().exec(command);

      stdout = process.getInputStream();
      stderr = process.getErrorStream();
      outStreamReader = new InputStreamReader(stdout);
      errStreamReader = new InputStreamReader(stderr);
      outReader = new BufferedReader(outStreamReader);
      errReader = new BufferedReader(errStreamReader);

      // grep's output goes to the file, so stdout normally yields nothing here; stdout lines, then
      // stderr lines, are echoed to the console before the wait.
      while ((line = outReader.readLine()) != null)
      {
        System.out.println("OUTPUT > " + line);
      }

      while ((eLine = errReader.readLine()) != null)
      {
        System.out.println("ERROR > " + eLine);
      }

      if (process != null)
      {
        try
        {
          process.waitFor();
        }
        catch (final InterruptedException ie)
        {
          System.err.println(ie);
        }
      }

      try
      {
        rhres = process.exitValue();
      }
      catch (final IllegalThreadStateException itse)
      {
        itse.printStackTrace();
      }
    }
    catch (final IOException e)
    {
      e.printStackTrace();
    }
    // The file size overrides the exit status: non-empty gives 0 and empty gives 1; only a missing
    // file leaves the process exit value, or 1 if none was read.
    final File clreadylog = new File("/tmp/detectRHCM");

    if (clreadylog.exists())
    {
      if (clreadylog.length() > 0)
      {
        rhres = 0;
      }
      else
      {
        rhres = 1;
      }
    }

    clreadylog.deleteOnExit();

    return rhres;
  }

  /**
   * Method isClusterMode.
   * 
   * @return true if the node is clustered or a cluster is being formed,
   *         and cluster installation is enabled
   */
  public boolean isClusterMode()
  {
    boolean mode = false;

    // Requires an existing cluster or the formCluster property, and in either case the
    // clusterEnabled property; Boolean.getBoolean is true only for the text true, ignoring case.
    // isCluster may run the shell probes on each call.
    if (isCluster() || Boolean.getBoolean (S_CLUSTERWARE_INSTALL_SWITCH))
    {
      if (Boolean.getBoolean(S_CLUSTER_SWITCH))
      {
        mode = true;
      }
    }
    return mode;
  }

  public static boolean checkCluster()
  {
    return true;
  }

  /**
   * Method getNodeNames.
   * 
   * @return String[]
   *  return nodenames; first name being local node
   */
  public String[] getNodeNames()
  {
	// getEnv returns "" on platforms it does not handle, so the test fails there; while
	// CFC_INSTALL is TRUE the placeholder pair replaces the list on every call.
	if (OiipgEnvironment.getEnv("CFC_INSTALL").equalsIgnoreCase("TRUE"))
    {
	m_nodeNames=new String[2];
	m_nodeNames[0]="Local Node";
	m_nodeNames[1]="Remote Node";
	}
    else if ( m_clusterwareInfo != null && m_nodeNames == null)
    {
	  // Built only once; after a non-null list is cached, later calls return it unchanged.
	  String[] saNodeNames = m_clusterwareInfo.getNodeNames();
  	  m_localNodeName = m_clusterwareInfo.getLocalNodeName();
	  if(saNodeNames != null && saNodeNames.length > 0 && m_localNodeName != null)
	  {
        int iCnt = 0;
        // localnodename must appear in the list of nodes
        // place the localnodename as the first element
        for(iCnt = 0; iCnt < saNodeNames.length; iCnt++)
        {
          // Case-insensitive swap with index 0: nodes {b, A, c} and local name a give {a, b, c},
          // with the local name's spelling stored. This reorders the array that the clusterware
          // info object returned. If the name is absent, the order stays as it was.
          if(m_localNodeName.equalsIgnoreCase(saNodeNames[iCnt]))
          {
            String sTmp = saNodeNames[0];
            saNodeNames[0] = m_localNodeName;
            saNodeNames[iCnt] = sTmp;
            break;
          }
        }
	   }
	   // Stored even when null or unsorted; a null result lets the next call try again.
	   m_nodeNames = saNodeNames;
	}
    return m_nodeNames;
  }

  public void setLocalNodeName(String namem)
  {
    m_localNodeName=namem;
  }

  public String getLocalNodeName()
  {
    // Fetched only while unset, so a value given to setLocalNodeName is kept here.
    if(m_localNodeName == null && m_clusterwareInfo != null)
    {
      m_localNodeName = m_clusterwareInfo.getLocalNodeName();
    }
    return  m_localNodeName;
  }

  /**
   * Method getRemoteNodes.
   * 
   * @return String[]
   */
  public String[] getRemoteNodes()
  {
    String[] saRemNodes = null;
    // Uses only the cached list, so getNodeNames must run first; nodes {a, b, c} give {b, c}, and
    // fewer than two nodes give null.
    if(m_nodeNames != null && m_nodeNames.length > 1)
    {
      saRemNodes = new String[m_nodeNames.length - 1];
      for(int i = 0 ; i < (m_nodeNames.length - 1) ; i++)
      {
        saRemNodes[i] = m_nodeNames[i+1];
      }
    }
    return saRemNodes;
  }

  /**
   * Method getRemoteNodes.
   * 
   * @return Vector
   * @param saColNodes -
   *          all nodes in cluster
   */
  public Vector getRemoteNodes(String[] saColNodes)
  {
    Vector retVector = new Vector();
    // Null or empty input returns an empty vector; otherwise isCluster runs, which may start the
    // shell probes.
    if (saColNodes != null && saColNodes.length > 0)
    {
      int iCnt = 0;
      boolean bCluster = isCluster();
      // When not clustered, the first entry is taken as the top-level node and dropped, so {a, b,
      // c} gives [b, c].
      if (bCluster == false)
      {
        // if the node is not part of the cluster
        // return all the nodes remote from the toplevel.
        String[] saTmpNodes = new String[saColNodes.length - 1];
        System.arraycopy(saColNodes ,1 , saTmpNodes, 0 , saColNodes.length -1);
        retVector = OiixVectorOps.strArr2Vect(
            saTmpNodes);
      }
      else
      {
        
        // get the local node name.
        m_localNodeName = getLocalNodeName();
        // When clustered, each entry not equal to the local name, ignoring case, is kept; with no
        // local name the vector stays empty.
        if (m_localNodeName != null)
        {
          // add the nodes other than the local node to return
          for (iCnt = 0; iCnt < saColNodes.length; iCnt++)
          {
            if (saColNodes[iCnt].equalsIgnoreCase(m_localNodeName) == false)
            {
              retVector.addElement(saColNodes[iCnt]);
            }
          }
        }
      }
    }
    return retVector;
  }

  /** Method orderNodes.
   * @param saNodeNames
   * @return String[]
   */
  public String[] orderNodes(String[] saNodeNames)
  {
    String[] retList = null;
    // Round-trips through a vector so both overloads share one ordering rule.
    Vector inVec = OiixVectorOps.strArr2Vect(saNodeNames);
    inVec = orderNodes(inVec);
    retList = OiixVectorOps.vect2StrArr(inVec);

    return retList;
  }

  /**
   * Method orderNodes.
   * orders the vector with local node name at the top.
   * @param inVec
   * @return Vector
   */
  public Vector orderNodes(Vector inVec)
  {
    int iCnt = 0;
    m_localNodeName = getLocalNodeName();
    // Null or empty input, an unknown local name, or a list without the local node comes back as
    // given.
    if (inVec != null && inVec.size() > 0 && m_localNodeName != null)
    {
      int iNodeCnt = inVec.size();
      String[] buf = new String[iNodeCnt];
        buf = OiixVectorOps.vect2StrArr(inVec);
      for(iCnt = 0; iCnt < iNodeCnt; iCnt++)
      {
        // Example: [x, Y, z] with local name y gives a new vector [y, x, z]; the first element
        // takes the local name's spelling.
        if(m_localNodeName.equalsIgnoreCase(buf[iCnt]))
        {
          String sTmp = buf[0];
          buf[0] = m_localNodeName;
          buf[iCnt] = sTmp;
          inVec = OiixVectorOps.strArr2Vect(buf);
          break;
        }
      }
    }
    
    return inVec;
  }
}
