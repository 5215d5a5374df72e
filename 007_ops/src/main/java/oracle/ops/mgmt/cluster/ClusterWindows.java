package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Front end for registry and service operations across cluster nodes. In BLOCKING mode each
 * registry or service-dependency call opens its own helper and destroys it when done. In BATCH
 * mode one registry helper and one service-dependency helper are shared, and m_commandCount
 * tallies the issued registry work so Execute can wait for it.
 */
public class ClusterWindows 
{
  public final static int MANUAL = 1;
  public final static int AUTO = 2;
  public final static int BATCH = 3;
  public final static int BLOCKING = 4; 
  

  /**
   * Overwritten by the constructor. Only BATCH and BLOCKING are accepted there, so MANUAL and AUTO
   * can never be held here.
   */
  private int m_mode = BLOCKING;
  /**
   * Stays true in BLOCKING mode; the BATCH branch of the constructor sets it to false.
   * Every registry call passes this flag on.
   */
  private boolean m_isBlocking=true;
  /**
   * Incremented only in BATCH mode: by the node count for cluster-wide calls and by the array
   * length for node lists. Execute passes the total to waitToCleanUp.
   */
  private int m_commandCount=0;
  /**
   * Stays 0 until createGetActiveNodes runs. A cluster-wide batch call made before that adds
   * nothing to m_commandCount.
   */
  private int m_noOfNodes;  
  /**
   * Filled lazily by createGetActiveNodes. The local-node variants throw message 1000 while it is
   * still null.
   */
  private String  m_localNode = null;
  private GetActiveNodes m_activeNodes=null;
  /**
   * Target for start/stop/create/delete service calls. It is a ClusterBatch in BATCH mode and a
   * ClusterConfig otherwise.
   */
  private ClusterService clusterService;
  /**
   * Service-dependency helper. Created once in the constructor for BATCH mode and destroyed by
   * Execute; in BLOCKING mode every call replaces it.
   */
  private ClusterServiceOption m_clusterService=null;
  /**
   * Created once in the constructor for BATCH mode and reused until Execute destroys it. In
   * BLOCKING mode every call replaces it.
   */
  private ClusterRegistry m_clusterRegistry=null;
  private ClusterConfig m_clusterConfig = null;

  private static MessageBundle s_msgBundle = 
     MessageBundle.getMessageBundle("Prkc");
  
/* 
* preh: ClusterWindows
* posth: 
* isCheck:yes
* isTranRequired: no
* conc: 
* par:
* exc: ClusterException
*/

  
public ClusterWindows (int mode) throws ClusterException
{ 
    // Any mode other than BATCH or BLOCKING is rejected below with IllegalArgumentException, after
    // ClusterConfig.init has already run.
    m_mode = mode;
    m_clusterConfig = ClusterConfig.init();
    if(m_mode == BATCH)
    {
       m_isBlocking = false;
       clusterService = new ClusterBatch();
       m_clusterRegistry = new ClusterRegistry();
       m_clusterService = new ClusterServiceOption();
    }
    else if(m_mode == BLOCKING )
    {
      m_isBlocking = true;
      clusterService = ClusterConfig.init();
    }
    else
    {
      throw new IllegalArgumentException();
    }
}

/* 
* preh: ClusterWindows
* posth: 
* isCheck:yes
* isTranRequired: no
* conc: 
* par:
* exc: ClusterException
*/

 public ClusterWindows () throws ClusterException
 {
   // A no-argument instance behaves synchronously, with one helper per call.
   this(BLOCKING);
 }
  

 //********************************************************************* 
 // ME APIS USED FOR REGISTRY RELATED TASKS
 //********************************************************************* 

/* 
* preh: createRegKeyCluster
* posth: Creates a Registry key under node (in the given mode)
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name
* exc: ClusterException
*/

 public void createRegKeyCluster (String regkey, String subkey) throws ClusterException
 {
   // A fresh registry helper is needed per call in blocking mode, because the previous one was
   // destroyed at the end of its call.
   if(m_mode == BLOCKING)
    m_clusterRegistry = new ClusterRegistry();

   // Loads m_noOfNodes so the batch count below reflects the active nodes.
   createGetActiveNodes();
   if (m_mode == BATCH)
    m_commandCount = m_commandCount + m_noOfNodes;

   m_clusterRegistry.createRegKeyCluster(regkey,subkey,m_isBlocking);
   // In blocking mode the helper is released after every call. In batch mode it stays alive for
   // Execute.
   if (m_mode == BLOCKING)
    m_clusterRegistry.destroy();
 } 


/* 
* preh: createRegKeyOnNodes
* posth: Creates a Registry key on specified nodes
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name
* exc: ClusterException
*/
  public void createRegKeyOnNodes (String regkey, String subkey, String[] nodeNames) throws ClusterException
  { 
    if(m_mode == BLOCKING)
      m_clusterRegistry = new ClusterRegistry();
    
    // A null nodeNames array throws NullPointerException here in BATCH mode, before the registry
    // call runs.
    if (m_mode == BATCH)
      m_commandCount = m_commandCount + nodeNames.length;

    m_clusterRegistry.createRegKeyOnNodes(regkey,subkey,nodeNames,m_isBlocking);
    if (m_mode == BLOCKING)
      m_clusterRegistry.destroy();
  }
 
/* 
* preh: createRegKeyOnNode
* posth: Create a Registry key on Local Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name
* exc: ClusterException
*/

 public void createRegKeyOnNode (String regkey, String subkey) throws ClusterException
 {
    // This must run before the m_localNode check, because it is the only place that sets the local
    // node name.
    createGetActiveNodes();

    // No batch increment is made here. Only createRegKeyOnNodes counts, giving 1 per call.
    if (m_localNode != null)
    {
      String[] nodeNames = new String[1];
      nodeNames[0]= m_localNode;
      createRegKeyOnNodes(regkey,subkey,nodeNames);
    }
   else 
    {
       throw new ClusterException(s_msgBundle.getMessage("1000", true));
    }

 } 

/* 
* preh: createRegKeyOnNode
* posth: Create a Registry key on given Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name
* exc: ClusterException
*/

  public void createRegKeyOnNode (String regkey,String subKey,String nodeName) throws ClusterException
  {
     String[] nodeNames = new String[1];
     nodeNames[0]= nodeName;

     createRegKeyOnNodes (regkey,subKey,nodeNames);
  }


/* 
* preh: deleteRegKeyCluster
* posth: Deletes a Registry key on Cluster Nodes
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name
* exc: ClusterException
*/  

   public void deleteRegKeyCluster(String regKey, String subKey) throws ClusterException
   {
      // Loads m_noOfNodes so the batch count below reflects the active nodes. For example, 4 nodes
      // add 4.
      createGetActiveNodes();
      if(m_mode == BLOCKING)
        m_clusterRegistry= new ClusterRegistry();

      if (m_mode == BATCH)
        m_commandCount= m_commandCount+m_noOfNodes;

      m_clusterRegistry.deleteRegKeyCluster(regKey,subKey,m_isBlocking);
      if (m_mode == BLOCKING)
        m_clusterRegistry.destroy();
    }

/* 
* preh: deleteRegKeyOnNodes
* posth: Deletes a Registry key on specified Nodes
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name
* exc: ClusterException
*/
    public void deleteRegKeyOnNodes(String regKey, String subKey,String[] nodeNames) throws ClusterException
    {
       if(m_mode == BLOCKING)
         m_clusterRegistry= new ClusterRegistry();

       if (m_mode == BATCH)
         m_commandCount= m_commandCount+nodeNames.length;

       m_clusterRegistry.deleteRegKeyOnNodes(regKey,subKey,nodeNames,m_isBlocking);
       if (m_mode == BLOCKING)
         m_clusterRegistry.destroy();
    }

/* 
* preh: deleteRegKeyOnNode
* posth: Deletes a Registry key on Local node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name
* exc: ClusterException
*/
    public void deleteRegKeyOnNode(String regKey, String subKey) throws ClusterException
    {
      createGetActiveNodes();
      
      if (m_localNode != null)
      {
         // No batch increment is made here. Only deleteRegKeyOnNodes counts, giving 1 per call.
         String[] nodeNames = new String[1];
         nodeNames[0]=m_localNode;
         deleteRegKeyOnNodes(regKey,subKey,nodeNames);
      }
      else
       throw new ClusterException(s_msgBundle.getMessage("1000", true));
    }

/* 
* preh: deleteRegKeyOnNode
* posth: Deletes a Registry key on given Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name
* exc: ClusterException

*/

    public void deleteRegKeyOnNode(String regKey, String subKey, String nodeName) throws ClusterException
    {
      String[] nodeNames = new String[1];
      nodeNames[0]=nodeName;
      deleteRegKeyOnNodes(regKey,subKey,nodeNames);
    }

/* 
* preh: setRegValueCluster
* posth: Set String value in Registry key
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/

   public void setRegValueCluster(String regKey,String valueName,String regValue) throws ClusterException
   {
     // Type codes passed on are 10 string, 11 string array, 12 integer and 13 binary, as listed in
     // the comment on the generic overload.
     Object[] regObject = new Object[1];
     regObject[0]= regValue;
     setRegValueCluster(regKey,valueName,regObject,RegistryKeyData.STRING_TYPE);
   }

/* 
* preh: setRegValueCluster
* posth: Set Integer value in Registry key
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/

   public void setRegValueCluster(String regKey,String valueName,Integer regValue) throws ClusterException
   {
     Object[] regObject = new Object[1];
     regObject[0]= regValue;
     setRegValueCluster(regKey,valueName,regObject,RegistryKeyData.INTEGER_TYPE);
   }

/* 
* preh: setRegValueCluster
* posth: Set Binary value in Registry key
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/

   public void setRegValueCluster(String regKey,String valueName,Byte regValue) throws ClusterException
   {
     Object[] regObject = new Object[1];
     regObject[0]= regValue;
     setRegValueCluster(regKey,valueName,regObject,RegistryKeyData.BINARY_TYPE);
   }


/* 
* preh: setRegValueCluster
* posth: Set String[] value in Registry key
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/
    public void setRegValueCluster(String regKey,String valueName,String[] regValue) throws ClusterException
    {
      setRegValueCluster(regKey,valueName,regValue,RegistryKeyData.STRING_ARRAY_TYPE);
    }

    
/* 
* preh: setRegValueCluster
* posth: Set Value in Registry key
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value,
*       data type (10 string, 11 string array, 12 integer, 13 binary)
* exc: ClusterException
*/
    protected void setRegValueCluster(String regKey,String valueName,Object[] regValue,int type) throws ClusterException
    {
        // Shared worker for the typed cluster-wide overloads. It counts one command per active
        // node in batch mode.
        Trace.out("Setting value/data for registry key ("+regKey+")");
        createGetActiveNodes();
        if(m_mode == BLOCKING)
           m_clusterRegistry = new ClusterRegistry();

        if (m_mode == BATCH)
            m_commandCount = m_commandCount +m_noOfNodes;
          
        m_clusterRegistry.setRegValueCluster(regKey,valueName,regValue,type,m_isBlocking);
        Trace.out("Registry key value/data is set");
        if (m_mode == BLOCKING)
          m_clusterRegistry.destroy();
    }


/* 
* preh: setRegValueOnNodes
* posth: Set String value in Registry key for specified Nodes
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/
   public void setRegValueOnNodes(String regKey,String valueName,String regValue,String[] nodeNames) throws ClusterException
   {
     Object[] regObject = new Object[1];
     regObject[0]= regValue;
     setRegValueOnNodes(regKey,valueName,regObject,RegistryKeyData.STRING_TYPE,nodeNames);
   }

/* 
* preh: setRegValueOnNodes
* posth: Set Integer value in Registry key for specified Nodes
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/
   public void setRegValueOnNodes(String regKey,String valueName,Integer regValue,String[] nodeNames) throws ClusterException
   {
     Object[] regObject = new Object[1];
     regObject[0]= regValue;
     setRegValueOnNodes(regKey,valueName,regObject,RegistryKeyData.INTEGER_TYPE,nodeNames);
   }

   
/* 
* preh: setRegValueOnNodes
* posth: Set Binary value in Registry key for specified Nodes
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/

   public void setRegValueOnNodes(String regKey,String valueName,Byte regValue,String[] nodeNames) throws ClusterException
   {
     Object[] regObject = new Object[1];
     regObject[0]= regValue;
     setRegValueOnNodes(regKey,valueName,regObject,RegistryKeyData.BINARY_TYPE,nodeNames);
   }


/* 
* preh: setRegValueOnNodes
* posth: Set String[] value in Registry key for specified Nodes
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/
    public void setRegValueOnNodes(String regKey,String valueName,String[] regValue,String[] nodeNames) throws ClusterException
    {
      setRegValueOnNodes(regKey,valueName,regValue,RegistryKeyData.STRING_ARRAY_TYPE,nodeNames);
    }

/* 
* preh: setRegValueOnNodes
* posth: Set value in Registry key for specified Nodes
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/

    protected void setRegValueOnNodes(String regKey,String valueName,Object[] regValue,int type,String[] nodeNames) throws ClusterException
    {
          Trace.out("Setting value/data for registry key ("+regKey+")");
          if(m_mode == BLOCKING)
            m_clusterRegistry = new ClusterRegistry();
          // Unlike the sibling methods, the batch count here is added only after the registry call
          // returns. If that call throws, nothing is counted.
          m_clusterRegistry.setRegValueOnNodes(regKey,valueName,regValue,type,nodeNames,m_isBlocking);
          Trace.out("Registry key value/data is now set");
          if (m_mode == BATCH)
            m_commandCount = m_commandCount + nodeNames.length;
          if (m_mode == BLOCKING)
            m_clusterRegistry.destroy();
    }


/* 
* preh: setRegValueOnNode
* posth: Set String value in Registry key for given Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/
    public void setRegValueOnNode(String regKey, String valueName, String regValue, String nodeName) throws ClusterException
    {
         Object[] regObject = new Object[1];
         regObject[0]= regValue;
         setRegValueOnNode(regKey,valueName,regObject,RegistryKeyData.STRING_TYPE,nodeName);
    }

/* 
* preh: setRegValueOnNode
* posth: Set Integer value in Registry key for given Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/
    public void setRegValueOnNode(String regKey, String valueName, Integer regValue, String nodeName) throws ClusterException
    {
         Object[] regObject = new Object[1];
         regObject[0]= regValue;
         setRegValueOnNode(regKey,valueName,regObject,RegistryKeyData.INTEGER_TYPE,nodeName);
    }

/* 
* preh: setRegValueOnNode
* posth: Set Binary value in Registry key for given Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/
    public void setRegValueOnNode(String regKey, String valueName, Byte regValue, String nodeName) throws ClusterException
    {
         Object[] regObject = new Object[1];
         regObject[0]= regValue;
         setRegValueOnNode(regKey,valueName,regObject,RegistryKeyData.BINARY_TYPE,nodeName);
    }

/* 
* preh: setRegValueOnNode
* posth: Set String[] value in Registry key for given Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/
    public void setRegValueOnNode(String regKey, String valueName, String[] regValue, String nodeName) throws ClusterException
    {
      setRegValueOnNode(regKey,valueName,regValue,RegistryKeyData.STRING_ARRAY_TYPE, nodeName);
    }

/* 
* preh: setRegValueOnNode
* posth: Set Value in Registry key for given Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/

    protected void setRegValueOnNode(String regKey, String valueName, Object[] regValue, int type, String nodeName) throws ClusterException
    {
           String[] nodeNames = new String[1];
           nodeNames[0] = nodeName;
           setRegValueOnNodes(regKey,valueName,regValue,type,nodeNames);
    }

    
/* 
* preh: setRegValueOnNode
* posth: Set String value in Registry key for Local Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/

   public void setRegValueOnNode(String regKey,String valueName,String regValue) throws ClusterException
   {
     Object[] regObject = new Object[1];
     regObject[0]= regValue;
     setRegValueOnNode(regKey,valueName,regObject,RegistryKeyData.STRING_TYPE);
   }

/* 
* preh: setRegValueOnNode
* posth: Set Integer value in Registry key for Local Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/

   public void setRegValueOnNode(String regKey,String valueName,Integer regValue) throws ClusterException
   {
     Object[] regObject = new Object[1];
     regObject[0]= regValue;
     setRegValueOnNode(regKey,valueName,regObject,RegistryKeyData.INTEGER_TYPE);
   }

/* 
* preh: setRegValueOnNode
* posth: Set Binary value in Registry key for Local Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/

   public void setRegValueOnNode(String regKey,String valueName,Byte regValue) throws ClusterException
   {
     Object[] regObject = new Object[1];
     regObject[0]= regValue;
     setRegValueOnNode(regKey,valueName,regObject,RegistryKeyData.BINARY_TYPE);
   }

/* 
* preh: setRegValueOnNode
* posth: Set String[] value in Registry key for Local Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/
   public void setRegValueOnNode(String regKey,String valueName,String[] regValue) throws ClusterException
    {
      setRegValueOnNode(regKey,valueName,regValue,RegistryKeyData.STRING_ARRAY_TYPE);
    }

/* 
* preh: setRegValueOnNode
* posth: Set Value in Registry key for Local Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,Subkey name,name of the key and value
* exc: ClusterException
*/

   protected void setRegValueOnNode(String regKey,String valueName,Object[] regValue,int type) throws ClusterException
   {
      // No batch increment is made here. Only setRegValueOnNodes counts, giving 1 per call.
      createGetActiveNodes();
      if (m_localNode != null)
      {
        String[] nodeName = new String[1];
        nodeName[0]=m_localNode;
        setRegValueOnNodes(regKey,valueName,regValue,type,nodeName);
      }
      else 
        throw new ClusterException(s_msgBundle.getMessage("1000", true));

   }

/* 
* preh: deleteRegValueCluster
* posth: Deletes a Registry value on Cluster Nodes
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,value name
* exc: ClusterException
*/  
  public void deleteRegValueCluster (String regKey,String valuename) throws ClusterException
  {
   createGetActiveNodes();
   if(m_mode == BLOCKING)
    m_clusterRegistry = new ClusterRegistry();
   if (m_mode ==BATCH)
     m_commandCount = m_commandCount+m_noOfNodes;
   m_clusterRegistry.deleteRegValueCluster(regKey,valuename,m_isBlocking);
   if (m_mode == BLOCKING)
     m_clusterRegistry.destroy();
  }


/* 
* preh: deleteRegValueOnNodes
* posth: Deletes a Registry value on specified Nodes
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,value name
* exc: ClusterException
*/  
  public void deleteRegValueOnNodes (String regKey,String valueName, String[] nodeNames) throws ClusterException
  {
    if(m_mode == BLOCKING)
      m_clusterRegistry = new ClusterRegistry();
    if (m_mode == BATCH)
      m_commandCount = m_commandCount + nodeNames.length;
    m_clusterRegistry.deleteRegValueOnNodes(regKey,valueName,nodeNames,m_isBlocking);
    if(m_mode == BLOCKING)
      m_clusterRegistry.destroy();
  }

    
/* 
* preh: deleteRegValueOnNode
* posth: Deletes a Registry value on given Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,value name
* exc: ClusterException
*/  
  public void deleteRegValueOnNode (String regKey,String valueName,String nodeName) throws ClusterException
  {
      String[] nodeNames = new String[1];
      nodeNames[0] = nodeName;
      deleteRegValueOnNodes(regKey,valueName,nodeNames);
  }

/* 
* preh: deleteRegValueOnNode
* posth: Deletes a Registry value on Local Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  System Key,value name
* exc: ClusterException
*/  

  public void deleteRegValueOnNode(String regKey,String valueName) throws ClusterException
  {
   // No batch increment is made here. Only deleteRegValueOnNodes counts, giving 1 per call.
   createGetActiveNodes();
   if (m_localNode != null)
     deleteRegValueOnNode(regKey,valueName,m_localNode);
   else 
    throw new ClusterException(s_msgBundle.getMessage("1000", true));
  }

/* 
* preh: getRegDataOnNode
* posth: Get value from Registry key for specified Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String regKeyName,String keyName,String nodename
* exc: ClusterException
*/  
  public String[] getRegDataOnNode (String regKey,String keyName,String nodeName) throws ClusterException
  {
     // Always returns a one-element array; the element is null when no data was found.
     String tempData = getRegStringDataOnNode(regKey,keyName,nodeName);
     String[] temp = new String[1];
     temp[0] = tempData;
     return temp;
  }

/* 
* preh: getRegStringDataOnNode
* posth: Get value from Registry key for specified Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String regKeyName,String keyName,String nodename
* exc: ClusterException
*/  
  public String getRegStringDataOnNode(String regKey,String keyName,String nodeName) throws ClusterException
  {
      Object[] returnData = getRegDataOnNode(regKey,keyName,RegistryKeyData.STRING_TYPE,nodeName);
      if(returnData!=null && returnData.length>0)
        return((String)returnData[0]);
      else return null;
  }

  
/* 
* preh: getRegIntegerDataOnNode
* posth: Get value from Registry key for specified Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String regKeyName,String keyName,String nodename
* exc: ClusterException
*/  
  public Integer getRegIntegerDataOnNode(String regKey,String keyName,String nodeName) throws ClusterException
  {
      Object[] returnData = getRegDataOnNode(regKey,keyName,RegistryKeyData.INTEGER_TYPE,nodeName);
      if(returnData!=null && returnData.length>0)
        return((Integer)returnData[0]);
      else return null;
  }

  
/* 
* preh: getRegBinaryDataOnNode
* posth: Get value from Registry key for specified Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String regKeyName,String keyName,String nodename
* exc: ClusterException
*/  
  public Byte getRegBinaryDataOnNode(String regKey,String keyName,String nodeName) throws ClusterException
  {
      Object[] returnData = getRegDataOnNode(regKey,keyName,RegistryKeyData.BINARY_TYPE,nodeName);
      if(returnData!=null && returnData.length>0)
        return((Byte)returnData[0]);
      else return null;
  }

  
/* 
* preh: getRegStringArrayDataOnNode
* posth: Get value from Registry key for specified Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String regKeyName,String keyName,String nodename
* exc: ClusterException
*/  
  public String[] getRegStringArrayDataOnNode(String regKey,String keyName,String nodeName) throws ClusterException
  {
      Object[] returnData = getRegDataOnNode(regKey,keyName,RegistryKeyData.STRING_ARRAY_TYPE,nodeName);
      // The whole returned array is cast to String[]. This works only if the registry layer
      // returns an actual String[] instance.
      if (returnData!=null)
        return((String[])returnData);
      else return null;
  }


/* 
* preh: getRegDataOnNode
* posth: Get value from Registry key for specified Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String regKeyName,String keyName,int type,String nodename
* exc: ClusterException
*/  
  protected Object[] getRegDataOnNode(String regKey,String keyName,int type,String nodeName) throws ClusterException
  {
     Object[] tempData = null;
     if(m_mode == BLOCKING)
      m_clusterRegistry = new ClusterRegistry();
     if (m_mode == BATCH)
       m_commandCount++;
     // Only one node is queried, so batch mode counts 1 here, for the local-node wrapper too.
     tempData = m_clusterRegistry.getRegDataOnNode(regKey,keyName,type,nodeName,m_isBlocking);
     
     if(m_mode == BLOCKING)
      m_clusterRegistry.destroy();
     return tempData;
  }
  
/* 
* preh: getRegDataOnNode
* posth: Get value from Registry key for Local Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String keyName,String value
* exc: ClusterException
*/  

   public String[] getRegDataOnNode(String keyName,String value) throws ClusterException
   {
      String tempData = getRegStringDataOnNode(keyName,value);
      String[] temp = new String[1];
      temp[0] = tempData;
      return temp;
   }

  
/* 
* preh: getRegStringDataOnNode
* posth: Get value from Registry key for Local Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String regKeyName,String keyName
* exc: ClusterException
*/  
  public String getRegStringDataOnNode(String regKey,String keyName) throws ClusterException
  {
     Object[] returnData = getRegDataOnNode(regKey,keyName,RegistryKeyData.STRING_TYPE);
     if (returnData!=null && returnData.length>0)
       return((String)returnData[0]);
     else return null;
  }
  
/* 
* preh: getRegIntegerDataOnNode
* posth: Get value from Registry key for Local Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String regKeyName,String keyName
* exc: ClusterException
*/  
  public Integer getRegIntegerDataOnNode(String regKey,String keyName) throws ClusterException
  {
     Object[] returnData = getRegDataOnNode(regKey,keyName,RegistryKeyData.INTEGER_TYPE);
     if (returnData!=null && returnData.length>0)
       return((Integer)returnData[0]);
     else return null;
  }
  
/* 
* preh: getRegBinaryDataOnNode
* posth: Get value from Registry key for Local Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String regKeyName,String keyName
* exc: ClusterException
*/  
  public Byte getRegBinaryDataOnNode(String regKey,String keyName) throws ClusterException
  {
     Object[] returnData = getRegDataOnNode(regKey,keyName,RegistryKeyData.BINARY_TYPE);
     if (returnData!=null && returnData.length>0)
      return((Byte)returnData[0]);
     else return null;
  }
  
/* 
* preh: getRegStringArrayDataOnNode
* posth: Get value from Registry key for Local Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String regKeyName,String keyName
* exc: ClusterException
*/  
  public String[] getRegStringArrayDataOnNode(String regKey,String keyName) throws ClusterException
  {
    Object[] returnData = getRegDataOnNode(regKey,keyName,RegistryKeyData.STRING_ARRAY_TYPE);
    // Unlike the node-named variant, there is no null check. A null result passes through the cast
    // as null.
    return((String[])returnData);
  }

/* 
* preh: getRegDataOnNode
* posth: Get value from Registry key for Local Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String regKeyName,String keyName,int type
* exc: ClusterException
*/  

  protected Object[] getRegDataOnNode(String regKey,String keyName,int type) throws ClusterException
  {
    createGetActiveNodes();
    if(m_localNode!=null)
    {
      Trace.out("\n Inside CLUSTERWINDOWS...calling getRegDataOnNode");
      Object[] returnData = getRegDataOnNode(regKey,keyName,type,m_localNode);   
      return returnData;
    }
    else
       throw new ClusterException(s_msgBundle.getMessage("1000", true));

  }


/* 
* preh: regKeyExistsOnNode
* posth: Returns True if Key is present on given Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String regKeyName,String nodeName
* exc: ClusterException
*/  

 public boolean regKeyExistsOnNode(String regKey,String nodeName) throws ClusterException
  {
   String[] nodeNames = new String[1];
   nodeNames[0] = nodeName;
   return(regKeyExistsOnNodes(regKey,nodeNames));
  }

/* 
* preh: regKeyExistsOnNodes
* posth: Returns True if Key is present on Nodes
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String regKeyName,String[] nodeNames
* exc: ClusterException
*/  

  public boolean regKeyExistsOnNodes(String regKey, String[] nodeNames) throws ClusterException
  {
    if (m_mode == BLOCKING)
     m_clusterRegistry = new ClusterRegistry();
    if (m_mode==BATCH)
      m_commandCount = m_commandCount+nodeNames.length;
    boolean keyExists = m_clusterRegistry.existsRegKeyOnNodes(regKey,nodeNames,m_isBlocking);
    if (m_mode == BLOCKING)
     m_clusterRegistry.destroy();
    return keyExists;
  }


//******************************************************************** 
// ME APIS USED FOR Service Dependencies
//******************************************************************** 


/* 
* preh: createServiceDepCluster
* posth: Creates Service Dependency on Cluster Nodes
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String serviceName,String[] dependencyList
* exc: ClusterException
*/  

  public void createServiceDepCluster(String serviceName, String[] dependencyList) throws ClusterException
  {
   createGetActiveNodes();
   
   // No batch counting happens for dependency calls: their commands run on m_clusterService's own
   // configuration, which Execute waits for when it destroys the helper.
   if (m_mode == BLOCKING)
   {
      m_clusterService = new ClusterServiceOption();
      
   }
   m_clusterService.createServiceDepCluster(serviceName,dependencyList,m_isBlocking);
   
   if (m_mode==BLOCKING)
   {
     m_clusterService.destroy();
   }

  }

/* 
* preh: createServiceDepOnNodes
* posth: Creates Service Dependency on Nodes
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String serviceName,String[] dependencyList,String[] nodeNames
* exc: ClusterException
*/  
  
  public void createServiceDepOnNodes(String serviceName, String[] dependencyList,String[] nodeNames) throws ClusterException
  {
    if(m_mode == BLOCKING)
     m_clusterService = new ClusterServiceOption();
    m_clusterService.createServiceDepOnNodes(serviceName,dependencyList,nodeNames,m_isBlocking);
    if(m_mode == BLOCKING)
     m_clusterService.destroy();
  }
  

/* 
* preh: createServiceDepOnNode
* posth: Creates Service Dependency on given Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String serviceName,String[] dependencyList,String nodeName
* exc: ClusterException
*/  

  public void createServiceDepOnNode(String serviceName,String[] dependencyList,String nodeName) throws ClusterException
  {
     String[] nodeNames= new String[1];
     nodeNames[0] = nodeName;
     createServiceDepOnNodes(serviceName,dependencyList,nodeNames);
  }

/* 
* preh: createServiceDepOnNode
* posth: Creates Service Dependency on Local Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String serviceName,String[] dependencyList
* exc: ClusterException
*/  
  public void createServiceDepOnNode(String serviceName, String[] dependencyList) throws ClusterException
  {
    createGetActiveNodes();
    
    if (m_localNode != null)
    {
      String[] nodeNames = new String[1];
      nodeNames[0] = m_localNode;
      createServiceDepOnNodes(serviceName,dependencyList,nodeNames);
    }
    else
      throw new ClusterException(s_msgBundle.getMessage("1000", true));
  }


/* 
* preh: startServiceCluster
* posth: Starts Service on Cluster
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String serviceName
* exc: ClusterException
*/  

  public boolean startServiceCluster(String serviceName) throws ClusterException
  {
    // Service calls go directly to clusterService, with no per-call create/destroy, in either
    // mode.
    return clusterService.startServiceCluster(serviceName);
  }

/* 
* preh: startServiceOnNodes
* posth: Starts Service on specified Nodes
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String serviceName,String[] nodeNames
* exc: ClusterException
*/ 

  
  public boolean startServiceOnNodes(String serviceName, String[] nodeNames) throws ClusterException
  {
    return clusterService.startServiceOnNodes(serviceName,nodeNames); 
  }

  public boolean startServiceOnNode(String serviceName, String nodeName) throws ClusterException
  {
      String[] nodeNames = new String[1];
      nodeNames[0]=nodeName;
      return clusterService.startServiceOnNodes(serviceName,nodeNames);
  }
  
  public boolean stopServiceCluster(String serviceName) throws ClusterException
  {
      return clusterService.stopServiceCluster(serviceName);
  }

/* 
* preh: stopServiceOnNodes
* posth: Stops Service on specified Nodes
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String serviceName,String[] nodeNames
* exc: ClusterException
*/ 

    public boolean stopServiceOnNodes(String serviceName, String[] nodeNames) throws ClusterException
    {
      return clusterService.stopServiceOnNodes(serviceName,nodeNames);
    }

/* 
* preh: stopServiceOnNode
* posth: Stops Service on given Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String serviceName,String nodeName
* exc: ClusterException
*/ 
    public boolean stopServiceOnNode(String serviceName, String nodeName) throws ClusterException
    {
      String[] nodeNames = new String[1];
      nodeNames[0] = nodeName;
      return clusterService.stopServiceOnNodes(serviceName,nodeNames);
    }

/* 
* preh: createServiceCluster
* posth: Creates Service on Cluster
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String serviceName,String exeLocation,int objectState
* exc: ClusterException
*/ 
    
    public boolean createServiceCluster(String serviceName,String exeLocation,int objectState) throws ClusterException
    {
      return clusterService.createServiceCluster(serviceName,exeLocation,objectState);
    }

/* 
* preh: createServiceOnNodes
* posth: Creates Service on Specified Nodes
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String serviceName,String exeLocation,int objectState,String[] nodeNames
* exc: ClusterException
*/ 
  public boolean createServiceOnNodes(String serviceName,String exeLocation,int objectState,String[] nodeNames) throws ClusterException
   {
     return clusterService.createServiceOnNodes(serviceName,exeLocation,objectState,nodeNames);
   }

/* 
* preh: createServiceOnNode
* posth: Creates Service on Specified Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String serviceName,String exeLocation,int objectState,String nodeName
* exc: ClusterException
*/ 
    public boolean createServiceOnNode(String serviceName,String exeLocation,int objectState,String nodeName) throws ClusterException
   {
      String[] nodeNames = new String[1];
      nodeNames[0] = nodeName;
      return clusterService.createServiceOnNodes(serviceName,exeLocation,objectState,nodeNames);
   }

/* 
* preh: deleteServiceCluster
* posth: deletes Service on Cluster
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String serviceName
* exc: ClusterException
*/ 
   public boolean deleteServiceCluster(String serviceName) throws ClusterException
   {
       return clusterService.deleteServiceCluster(serviceName);
   }

/* 
* preh: deleteServiceOnNodes
* posth: deletes Service on Specified Nodes
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String serviceName,String[] nodeNames
* exc: ClusterException
*/ 
  public boolean deleteServiceOnNodes(String serviceName,String[] nodeNames) throws ClusterException
  {
    return clusterService.deleteServiceOnNodes(serviceName,nodeNames);
  }

/* 
* preh: deleteServiceOnNode
* posth: deletes Service on Specified Node
* isCheck:yes
* isTranRequired: no
* conc: 
* par:  String serviceName,String nodeName
* exc: ClusterException
*/ 
  public boolean deleteServiceOnNode(String serviceName,String nodeName) throws ClusterException
  {
     String[] nodeNames = new String[1];
     nodeNames[0]= nodeName;
     return clusterService.deleteServiceOnNodes(serviceName,nodeNames);
  }

  
  /**
   * Flushes batched work. It runs the service batch, then waits for m_commandCount registry
   * commands, then destroys the shared registry helper and, in batch mode, the service-dependency
   * helper once its queued commands have ended. In blocking mode m_clusterRegistry may be
   * null or already destroyed.
   */
  public void Execute()
   {
     clusterService.Execute();
      try
     {
      Trace.out("In ClusterWindows execute.");
      // An interrupt ends the wait silently, but the finally block still destroys the registry
      // helper.
      m_clusterRegistry.waitToCleanUp(m_commandCount);
    }
   catch (InterruptedException e)
    {
      return;
    }
  finally
  {
   m_clusterRegistry.destroy();
   if (m_mode == BATCH)
    m_clusterService.destroy();
  }
  }
  
  public static String getClusterServiceName(Version version)
  {
      // Versions before 10i use a different cluster service name.
      if (Version.isPre10i(version))
      {
        return "OracleCMService9i";
      }
      else
      {
          return "OracleCSService";
      }
  }
  
  public static String getCRServiceName(Version version) throws ClusterException {
    // CR and EVM services exist only from 10i on. Older versions raise a message that carries both
    // the requested version and the current one.
    if (!Version.isPre10i(version)) {
      return "OracleCRService";
    }
    else {
      String[] str = {version.toString(),(new Version()).toString()};
      throw new ClusterException(MessageBundle.getMessageBundle("Prkc").getMessage("1049",true,str));                                   
    }
  }
  
  public static String getEVMServiceName(Version version) throws ClusterException {
    if (!Version.isPre10i(version)) {
      return "OracleEVMService";
    }
    else {
      String[] str = {version.toString(),(new Version()).toString()};
      throw new ClusterException(MessageBundle.getMessageBundle("Prkc").getMessage("1050",true,str));                                   
    }
  }

  /**
   * Node data is fetched once per instance and cached. Later changes in cluster membership are not
   * picked up.
   */
  private void createGetActiveNodes() throws ClusterException
  {
      if(m_activeNodes==null)
      {
        m_activeNodes = GetActiveNodes.create();
        m_noOfNodes= m_activeNodes.getNodeNumber();
        m_localNode = m_activeNodes.getNodeName();
      }
  }
}
