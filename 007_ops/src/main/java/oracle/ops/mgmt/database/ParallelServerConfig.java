package oracle.ops.mgmt.database;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ops.mgmt.nodeapps.VIPAddress;

/**
 * The ParallelServerConfig class represents the configuration of a Parallel Server
 * database, the instances and their nodes.
 * <OL>
 *  <LI>Get an instance of a ParallelServerConfig object.
 *      <UL>
 *         <LI>Create a ParallelServerConfig object with the parameters
 *             specified.
 *      </UL>
 *  <LI>Access components of the object.
 *    <UL>
 *      <LI><CODE>getOracleHome()/setOracleHome()</CODE>  - Returns
 *      the ORACLE HOME which the database software uses.
 *      <LI><CODE>getSPFile()/setSPFile()</CODE>  - Returns
 *      the path to the server parameter file for the database.
 *      <LI><CODE>getDBName()/setDBName()</CODE>  - Returns
 *      the database name.
 *      <LI><CODE>getRole()/setRole()</CODE> - Returns the role
 *      of database, primary or physical standby.
 *      <LI><CODE>getStartOpt()/setStartOpt()</CODE> - Returns
 *      the stat option of the database, open, nomount or mount.
 *      <LI><CODE>getVIPAddress()/setVIPAddress()</CODE> - Returns
 *      the Virtual IP address for this database.
 *      <LI><CODE>getEnvironment()/setEnvironment()</CODE>  - Returns
 *      the environment variables that will be exported to the
 *      shell that is used when running database instances.
 *      <LI><CODE>getName()/setName()</CODE>  - Returns
 *      the database name.
 *      <LI><CODE>getDomain()/setDomain()</CODE> - Returns the 
 *      fully qualified domain name of the the database.
 *      <LI><CODE>enable()/disable()</CODE>   - Enable or disable
 *      the database.
 *      <LI><CODE>isEnabled()</CODE>   - Is the database enabled.
 *      <LI><CODE>getInstanceCount()</CODE> - Returns the number
 *      of instances in the database
 *      <LI><CODE>getInstanceName(String node)</CODE> - Returns
 *      the instance name of a given node.
 *      <LI><CODE>getNode(String instance)</CODE> - Returns
 *      the node of a given instance.
 *      <LI><CODE>getIndexOf(String name)</CODE> - Returns
 *      the index of the instance in the database.
 *      <LI><CODE>getInstance(String name)</CODE> - Returns
 *      a specific instance of a given name.
 *      <LI><CODE>setInstance( Instance inst )</CODE> - Sets
 *      the instance for this database. It may modify
 *      the instance or add it.
 *      <LI><CODE>getService(String servName)</CODE> - Returns
 *      a specific service of a given name.
 *      <LI><CODE>setService(ServiceComposite serv)</CODE> - Sets 
 *      the services for this database. It may modify
 *      the service or add it.
 *      <LI><CODE>getServices()/setServices()</CODE>  - Returns
 *      the services in this database.
 *      <LI><CODE>addService()/removeService()</CODE>  - Adds or
 *      removes a service.
 *      <LI><CODE>enumerateInstances()</CODE> - Returns an array
 *      of strings which enumerates the instances in the database.
 *      <LI><CODE>enumerateNodes()</CODE> - Returns an array
 *      of strings which enumerates the nodes in the database.
 *      <LI><CODE>enumerateServices()</CODE> - Returns an array
 *      of strings which enumerates the services in the database.
 *      <LI><CODE>getInstanceEnumerator()</CODE> - Returns an
 *      enumeration of the instances in the database.
 *    </UL>
 * </OL>
 */
public
class ParallelServerConfig
   implements Serializable
{
  /**
   * Fixed serialVersionUID, so serialized configurations stay compatible.
   */
  static final long serialVersionUID = -3978031128330243030L;

  private String m_opsName;
  private String m_oracleHome;
  /**
   * Stays null unless a constructor that takes spFile is used or setSPFile is called.
   */
  private String m_spFilename = null;
  /**
   * Must hold Instance objects only, because the lookup methods cast each element to Instance.
   */
  private Vector m_instances;
  private String[] m_env;

   // oracle nodeapps stuff
   private VIPAddress    m_vip;
   /**
    * Must hold ServiceComposite objects only, because the lookup methods cast each element to
    * ServiceComposite.
    */
   private Vector        m_services;
   private String        m_domain;
   private boolean       m_enabled;
   private String        m_dbName;
   /**
    * Set only by the constructor that takes every field, or by setRole; otherwise null.
    */
   private String        m_role;
   private String        m_startOpt;

  /**
   * Creates a ParallelServerConfig object with the parameters specified.
   */
  public ParallelServerConfig(String opsName, Vector instances, String[] env,
                              String oracleHome)
  {
    m_opsName = opsName;
    // The Vector is kept, not copied, so this object and the caller share the same list and see
    // each other's additions; if it is null, every instance lookup throws NullPointerException.
    m_instances = instances;
    m_env = env;
    m_oracleHome = oracleHome;

    // Starts with an empty service list and enabled set to true; the longer constructors then
    // overwrite these values.
    m_services = new Vector();
    m_enabled = true;
    m_domain = null;
    m_vip = null;
  }

  /**
   * Creates a ParallelServerConfig object with the parameters specified.
   */
  public ParallelServerConfig(String opsName, Vector instances, String[] env,
                              String oracleHome, String spFile)
  {
    // Chains to the four-argument constructor so the service list and enabled defaults are still
    // set first.
    this(opsName, instances, env, oracleHome);
    m_spFilename = spFile;
  }

   /**
    * @hidden
    */
  public ParallelServerConfig(String opsName, String domain, Vector instances,
                              String[] env, String oracleHome, String spFile)
  {
    this(opsName, instances, env, oracleHome, spFile);
    m_domain = domain;
  }


   /**
    * @hidden
    */
  public ParallelServerConfig(String opsName, String domain, Vector instances,
                              Vector services, VIPAddress vip,
                              String[] env, String oracleHome, String spFile, 
                              boolean enabled )
  {
    // Runs the shorter constructor first, then replaces its default services, VIP and enabled
    // values with the ones passed in.
    this(opsName, instances, env, oracleHome, spFile);

    m_domain = domain;
    // A null services Vector given here makes addService and the service lookups throw
    // NullPointerException.
    m_services = services;
    m_vip = vip;
    m_enabled = enabled;

  }

  /**
   * @hidden
   */
  public ParallelServerConfig(String opsName, String domain, Vector instances,
                              Vector services, VIPAddress vip,
                              String[] env, String oracleHome, String spFile, 
                              String dbName, String role, 
                              String startOpt, boolean enabled )
  {
    // Same as above, and also sets dbName, role and startOpt, which the other constructors leave
    // null.
    this(opsName, instances, env, oracleHome, spFile);

    m_domain = domain;
    m_services = services;
    m_vip = vip;
    m_dbName = dbName;
    m_role = role;
    m_startOpt = startOpt;
    m_enabled = enabled;
  }
  

  /**
    * Returns the ORACLE HOME for the database.
    */
  public String getOracleHome()
  {
    return m_oracleHome;
  }

  /**
    * Sets the ORACLE HOME for the database.
    * @param home input parameter
    * <CODE>the ORACLE HOME of the database</CODE>.
    */
  public void setOracleHome(String home)
  {
    m_oracleHome = home;
  }

  /**
    * Returns the path to the server parameter file for the database.
    */
  public String getSPFile()
  {
    return m_spFilename;
  }


  /**
    * Sets the server parameter filename to the value provided.
    * @param file input parameter, the server parameter file name.
    */
  public void setSPFile(String file)
  {
    m_spFilename = file;
  }

   /**
    * Returns the virtual IP adress of the nodeapp of the db <CODE>VIPAddress</CODE>.
    */
   public VIPAddress getVIPAddress()
   {
      return m_vip;
   }


   /**
    * Sets the nodeapp virtual IP address for the db.
    * @param vip input parameter. 
    * <CODE>The VIPAddress to set for a db resource</CODE>.
    */
   public void setVIPAddress(VIPAddress vip)
   {
      m_vip = vip;
   }

   /**
    * Returns the name of a db <CODE>DBName</CODE>.
    */
   public String getDBName()
   {
      return m_dbName;
   }


   /**
    * Sets the name of the db.
    * @param dbName input parameter. 
    * <CODE>name of the db resource</CODE>.
    */
   public void setDBName(String dbName)
   {
      m_dbName = dbName;
   }

   /**
    * Returns the role of a db <CODE>role</CODE>.
    */
   public String getRole()
   {
      return m_role;
   }



   /**
    * Sets the role  db.
    * @param role input parameter. 
    * <CODE>role of the db resource</CODE>.
    */
   public void setRole(String role)
   {
      m_role = role;
   }

   /**
    * Returns the startOpt of a db <CODE>startOpt</CODE>.
    */
   public String getStartOpt()
   {
      return m_startOpt;
   }


   /**
    * Sets the start option of the db.
    * @param startOpt input parameter. 
    * <CODE>start option of the db resource</CODE>.
    */
   public void setStartOpt(String startOpt)
   {
      m_startOpt = startOpt;
   }


  /**
    * Returns the environment that will be exported to the shell 
    * that is used when running database instances.
    */
  public String[] getEnvironment()
  {
    return m_env;
  }

  /**
    * Sets the environment that will be exported to the shell 
    * that is used when running database instances.
    */
  public void setEnvironment(String[] env)
  {
    m_env = env;
  }

  /**
   * Returns the database name.
   */
  public String getName()
  {
    return m_opsName;
  }

  /**
    * Sets the database name.
    * @param name input parameter, the database name.
    */
  public void setName(String name)
  {
    m_opsName = name;
  }

  /**
    * Returns the domain.
    */
  public String getDomain()
  {
    return m_domain;
  }

  /**
    * Sets the domain name.
    * @param domain input parameter, the domain name.
    */
  public void setDomain(String domain)
  {
    m_domain = domain;
  }

   /**
    * Enable this database. This method sets a boolean flag
    * identifying the database as enabled. NOTE: This
    * method has no affect on the state of the database instances. 
    */
  public void enable()
  {
    m_enabled = true;
  }

  /**
    * Disable this database. This method sets a boolean flag
    * identifying the database as disabled. NOTE: This
    * method has no affect on the state of the database instances. 
    */
  public void disable()
  {
    m_enabled = false;
  }

  /**
    * Returns true if the database is enabled (default), false otherwise.
    */
  public boolean isEnabled()
  {
    return m_enabled;
  }

  /**
   * Returns the instances which constitute the database.
   */
  public Vector getInstances()
  {
    return m_instances;
  }
  
  /**
    * Sets the instances of the database.
    * @param instances input parameter, the instances of the database.
    */
  public void setInstances(Vector instances)
  {
     m_instances = instances;
  }

  /**
    * Returns the services for the database.
    */
  public Vector getServices()
  {
     return m_services;
  }

  /**
   * Sets the services for the database.
   */
  public void setServices(Vector services)
  {
     m_services = services;
  }

  /**
    * Adds a service to the database.
    * @param sc input parameter, a service to add to the database.
    * @see  #removeService()
    */
  public void addService(ServiceComposite sc)
  {
     // Nothing stops duplicates; setService replaces by name instead of adding a second entry.
     m_services.addElement(sc);
  }

  /**
    * Removes a service to the database, ignoring if not seen before.
    * @param sc input parameter, a service to remove to the database.
    * @see  #addService()
    */
  public void removeService(ServiceComposite sc)
  {
     // Removes only the first element that equals sc; nothing happens if it is not present.
     m_services.removeElement(sc);
  }

   /**
    * Does the same as setEnvironment.
    */
   public void setEnv(String[] envList)
   {
      m_env = envList;
   }

   /**
    * Sets the flag directly; the same as calling enable() or disable().
    */
   public void setEnabled(boolean enableFlag)
   {
      m_enabled = enableFlag;
   }

  /**
    * Returns an array of Strings, each an instance name.
    */
  public String[] enumerateInstances()
  {
    // The result keeps the list order, so index i matches m_instances.elementAt(i); getIndexOf
    // depends on this.
    String[] result = new String[ m_instances.size() ];

    for (int i=0; i<m_instances.size(); i++)
    {
      result[i] = ((Instance)m_instances.elementAt( i )).getName();
    }

    return result;
  }

  /**
    * Returns an array of Strings, each a service name.
    */
  public String[] enumerateServices()
  {
    String[] result = new String[m_services.size()];
    for (int i=0; i<m_services.size(); i++)
    {
       result[i] = ((ServiceComposite)m_services.elementAt( i )).getName();
    }
    return result;
  }

  /**
   * Returns one node for each instance in list order, so a node with two instances appears twice.
   */
  public String[] enumerateNodes()
  {
    String[] nodeList = new String[ m_instances.size() ];
    
    for (int i=0; i<m_instances.size(); i++)
    {
      nodeList[i] = ((Instance)m_instances.elementAt( i )).getNode();
    }

    return nodeList;
  }

  /**
   * The enumeration reads the live Vector, not a snapshot.
   */
  public Enumeration getInstanceEnumerator()
  {
    return m_instances.elements();
  }

  /**
    * Returns the number of instances in the database.
    */
  public int getInstanceCount()
  {
    return m_instances.size();
  }

  /**
    * Returns an instance name of the database corresponding to the parameter
    * node.
    * @param node input parameter, a node name.
    * Returns null if no instance corresponds to the node.
  */
  public String getInstanceName( String node )
  {
    for (int i=0; i<m_instances.size(); i++)
    {
      // Matching ignores case, and the first instance on the node wins; a null node throws
      // NullPointerException.
      if (node.equalsIgnoreCase(((Instance)m_instances.elementAt( i )).getNode()))
        return ((Instance)m_instances.elementAt( i )).getName();
    }
    return null;
  }

  /**
    * Returns the node of a database instance.
    * @param instance input parameter, the name of a database instance
    * Returns null if no such instance exists.
  */
  public String getNode( String instance )
  {
    for (int i=0; i<m_instances.size(); i++)
    {
      // Matching ignores case, and the first instance with the name wins; a null instance name
      // throws NullPointerException.
      if (instance.equalsIgnoreCase(((Instance)m_instances.elementAt( i )).getName()))
        return ((Instance)m_instances.elementAt( i )).getNode();
    }
    return null;
  }

  /**
    * Returns the index of the instance in the database if it exists.
    * @param instName input parameter, the name of the instance.
    * Returns -1 if no such instance exists.
  */
  public int getIndexOf( String instName )
  {
      // Builds the name array again on each call, so each lookup costs O(n); the index stays valid
      // for m_instances only until the list changes.
      String[] instList = enumerateInstances();
      for (int index = 0; index < instList.length; index++)
      {
          // An instance with a null name throws NullPointerException here; a null instName just
          // never matches.
          if (instList[index].equalsIgnoreCase(instName))
              return index;
      }
      return -1;
  }

  /**
    * Returns the instance with the specified name.
    * @param instName input parameter, the name of the instance.
    * Returns null if no such instance exists.
  */
  public Instance getInstance(String instName)
  {
    int index = getIndexOf(instName);

    if (index < 0)
        return null;

    return ((Instance)m_instances.elementAt(index));
  }

  /**
    * Sets the particular instance.
    * @param instance input parameter, the instance to set. 
    * If one such instance
    * already exists in the database, it is overwritten by the new one.
    */
  public void setInstance(Instance instance)
  {
    // Names are matched without regard to case, so "DB1" replaces "db1" in its place instead of
    // being added at the end.
    int index = getIndexOf(instance.getName());

    if (index < 0)
        m_instances.addElement(instance);
    else
        m_instances.setElementAt(instance, index);
  }

  /**
    * Returns the service with the specified name.
    * @param servName  input parameter, the name of the service.
    * Returns null if no such service exists.
    */
  public ServiceComposite getService(String servName)
  {
     // The indexes of servList match m_services, so i selects the same service.
     String servList[] = enumerateServices();
     for ( int i = 0; i < servList.length; i++ )
     {
        if ( servList[i].equalsIgnoreCase(servName) )
        {
           return ((ServiceComposite)m_services.elementAt(i));
        }
     }
     return null;
  }

  /**
    * Sets a particular service for the database.
    * @param serv input parameter, the service.  If one such service exists
    * in the database, it is overwritten.
    */
  public void setService(ServiceComposite serv)
  {
     String servList[] = enumerateServices();
     for ( int i = 0; i < servList.length; i++ )
     {
        // Matching ignores case; the service keeps its position, and only a name not found is
        // added at the end.
        if ( servList[i].equalsIgnoreCase(serv.getName()) )
        {
           m_services.setElementAt( serv, i );
           return;
        }
     }
     m_services.addElement( serv );
  }
}
