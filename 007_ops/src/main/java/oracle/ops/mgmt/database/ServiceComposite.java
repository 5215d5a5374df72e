package oracle.ops.mgmt.database;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.operation.ha.HALiterals;
import oracle.ops.mgmt.rawdevice.OCRKeyLiterals;
import oracle.ops.mgmt.trace.Trace;

/**
   The parent class for a class that represents a database service.  This class
   models the concept of all instances where a particular service runs.
*/
public class ServiceComposite implements Serializable,HALiterals,OCRKeyLiterals
{
  static final long serialVersionUID = -8082206716880180961L;

  /**
     Keep track of this service composite's name.
  */
  private String m_name;
  /**
     The service instances that support this service composite.
  */
  private Vector m_instances;
  /**
     The TAF policy for this service
  */
  private String m_tafPolicy;
  /**
     The environment for this service
  */
  private String[] m_env;
  /**
     Is this service composite enabled, or not?
  */
  private boolean m_enabled;
  /**
     The database's name
  */
  private String m_dbName;
  /**
     Hashtable of the service member resource names of this service
     composite, keyed by the lower-case instance name
  */
  private Hashtable m_serviceMemberTable = null;
  /**
     Hashtable of the service attractor resource names of this service
     composite, keyed by the lower-case instance name
  */
  private Hashtable m_serviceAttractorTable = null;
  /**
     The resource name of this service composite
  */
  private String m_serviceCompositeResName = null;


  /**
   * Builds preferred entries first, then available ones. New entries start enabled.
   */
  public ServiceComposite(String name, String[] prefInst,
                          String[] availInst, String tafPolicy,
                          String[] env, boolean enabled, String dbName)
  {
    m_name = name;
    m_tafPolicy = tafPolicy;
    m_env = env;
    m_enabled = enabled;
    m_dbName = dbName;

    fillServiceInstances(prefInst,availInst);
    processResourceNames();
  }
  
  /**
   * Keeps the given array order as is, preferred and available entries in any order.
   */
  public ServiceComposite(String name,
                          ServiceInstance[] servInstances, 
                          String tafPolicy,
                          String[] env, boolean enabled,String dbName)
  {
    m_name = name;
    m_instances = new Vector();
    for (int i=0; i<servInstances.length; i++)
      m_instances.addElement(servInstances[i]);

    m_tafPolicy = tafPolicy;
    m_env = env;
    m_enabled = enabled;
    m_dbName = dbName;
    processResourceNames();
  }

  /**
   * prefInst must not be null, while a null availInst simply adds no available entries.
   */
  private void fillServiceInstances(String[] prefInst,
                                    String[] availInst)
  {
    m_instances = new Vector();
    Trace.out("length = "+prefInst.length);
    for (int i=0; i<prefInst.length; i++)
    {
      m_instances.addElement(new ServiceInstance(
       m_name,prefInst[i],"PREFERRED",true));
    }

    if (availInst != null)
    {
      for (int i=0; i<availInst.length; i++)
      {
        m_instances.addElement(new ServiceInstance(
          m_name,availInst[i],"AVAILABLE",true));
      }
    }
  }

  public String getName()
  {
    return m_name;
  }

  /**
   * Return the service name with every '.' replaced by '*'.
   * @return modified service name
   */
  public String getModifiedName()
  {
    int strLength = m_name.length();
    StringBuffer strBuf = new StringBuffer(strLength);
    for (int i=0 ; i<strLength ; i++)
    {
      char c = m_name.charAt(i);
      // replace . with *
      if (c == '.')
      {
        strBuf.append('*');
      }
      else
      {
        strBuf.append(c);
      }
    }
  
    return strBuf.toString();
  }

  /**
   * Convert a modified service name back by replacing every '*' with '.'.
   * @param modifiedName the modified service name
   * @return the original service name, or null if modifiedName is null
   */
  public static String convertServiceName(String modifiedName)
  {
    if (modifiedName == null)
    {
      return null;
    }
    int strLength = modifiedName.length();
    StringBuffer strBuf = new StringBuffer(strLength);
    for (int i=0 ; i<strLength ; i++)
    {
      char c = modifiedName.charAt(i);
      // replace * with .
      if (c == '*')
      {
        strBuf.append('.');
      }
      else
      {
        strBuf.append(c);
      }
    }

    return strBuf.toString();
  }

  /**
    Get the available service instances.
    @return the names of the available instances of this service
    composite, or null when there are none.
  */
  public String[] getAvailableInstances()
  {
    Vector avVec = new Vector();
    for (int i=0; i<m_instances.size(); i++)
    {
      ServiceInstance si = (ServiceInstance)m_instances.elementAt(i);
      if (si.getType().equals("AVAILABLE"))
        avVec.addElement(si.getInstanceName());
    }

    int numAvail = avVec.size();
    Trace.out("Number of available instances : "+numAvail);
    if (numAvail == 0)
      return null;

    String[] retval = new String[numAvail];
    avVec.copyInto(retval);
    return retval;
  }

  /**
    Set the available service instances.
    @param availInst the names of the instances that are available to this
    service composite.
  */
  public void setAvailableInstances(String[] availInst)
  {
    Vector newInstances = new Vector();
    // Preferred entries are kept, but for an instance now named available (added below).
    for (int i=0; i<m_instances.size(); i++)
    {
      ServiceInstance si = (ServiceInstance)m_instances.elementAt(i);
      boolean keep = si.isTypePreferred();
      for (int j=0; availInst != null && j<availInst.length; j++)
        keep = keep && !si.getInstanceName().equalsIgnoreCase(availInst[j]);
      if (keep)
        newInstances.addElement(si);
    }

    if (availInst != null)
    {
      for (int i=0; i<availInst.length; i++)
      {
        ServiceInstance si = getServiceInstance(availInst[i]);
        // An instance that is already listed keeps its enabled flag, even if it was preferred
        // before; a new one starts enabled.
        boolean existingFlag = (si == null)?(true):(si.getEnabled());

        newInstances.addElement(new ServiceInstance(m_name,availInst[i],"AVAILABLE",existingFlag));
      }
    }

    m_instances = newInstances;
    // Resource tables are rebuilt after every change to the instance list so that they stay in
    // step with it.
    processResourceNames();
  }

  /**
    Return all instances, preferred and available.
    @return all preferred and available instances.
  */
  public Vector getServiceInstances()
  {
    return m_instances;
  }

  /**
    Get the service instance object with the given name.
    @param instName the name of the instance
    @return the service instance object
  */
  private ServiceInstance getServiceInstance(String instName)
  {
    for (int i=0; i<m_instances.size(); i++)
    {
      ServiceInstance si = (ServiceInstance)m_instances.elementAt(i);
      if (si.getInstanceName().equalsIgnoreCase(instName))
        return si;
    }

    Trace.out("ServiceInstance is null");
    return null;
  }

  /**
    Delete the given service available instance.
    @param inst the instance to delete
  */
  public void deleteAvailableInstance(String inst)
  {
    ServiceInstance si = getServiceInstance(inst);
    if (si == null || !si.isTypeAvailable())
      return;

    m_instances.removeElement(si);
    processResourceNames();
  }

  /**
    Check whether the given instance is available.
    @param instName the instance name to check
    @return true when the instance is available, false otherwise.
  */
  public boolean isAvailable(String instName)
  {
    ServiceInstance si = getServiceInstance(instName);
    if (si == null)
      return false;
    else
      return si.isTypeAvailable();
  }

  /**
    Get the preferred service instances.
    @return the instances preferred by this service composite.
  */
  public String[] getPreferredInstances()
  {
    Vector prVec = new Vector();
    for (int i=0; i<m_instances.size(); i++)
    {
      ServiceInstance si = (ServiceInstance)m_instances.elementAt(i);
      if (si.getType().equals("PREFERRED"))
        prVec.addElement(si.getInstanceName());
    }

    String[] retval = new String[prVec.size()];
    prVec.copyInto(retval);
    return retval;
  }

  /**
    Set the preferred service instances
    @param prefInst the instances preferred by this service composite.
  */
  public void setPreferredInstances(String[] prefInst)
  {
    Vector newInstances = new Vector();
    for (int i=0; i<prefInst.length; i++)
    {
      ServiceInstance si = getServiceInstance(prefInst[i]);
      boolean existingFlag = (si == null)?(true):(si.getEnabled());

      newInstances.addElement(new ServiceInstance(m_name,
        prefInst[i],"PREFERRED",existingFlag));
    }
    // Available entries are carried over unchanged, but for an instance now named preferred.
    for (int i=0; i<m_instances.size(); i++)
    {
      ServiceInstance si = (ServiceInstance)m_instances.elementAt(i);
      boolean keep = si.isTypeAvailable();
      for (int j=0; j<prefInst.length; j++)
        keep = keep && !si.getInstanceName().equalsIgnoreCase(prefInst[j]);
      if (keep)
        newInstances.addElement(si);
    }

    m_instances = newInstances;
    processResourceNames();
  }

  /**
    Delete the given service preferred instance.
    @param inst the instance to delete
  */
  public void deletePreferredInstance(String inst)
  {
    ServiceInstance si = getServiceInstance(inst);
    if (si == null || !si.isTypePreferred())
      return;

    m_instances.removeElement(si);
    processResourceNames();
  }

  /**
    Get the service member resource names in a Hashtable keyed by the
    instances that support this service composite
    @return all resource names of the service members
  */
  public Hashtable getSMResourceNames()
  {
    return m_serviceMemberTable;
  }

  /**
    Get the service attractor resource names in a Hashtable keyed by the
    instances that support this service composite
    @return all resource names of the service attractors
  */
  public Hashtable getSAResourceNames()
  {
    return m_serviceAttractorTable;
  }

  /**
    Get the resource name of this service composite.
    @return the resource name of the service composite
  */
  public String getSCResourceName()
  {
    return m_serviceCompositeResName;
  }

  /**
    Get all resource names of this service, including the service composite,
    members and attractors.
    @return an array of all resource names associated with this service
  */
  public String[] getAllResourceNames()
  {
    Vector allVec = new Vector();
    allVec.addElement(m_serviceCompositeResName);

    Enumeration e = m_serviceMemberTable.elements();
    while (e.hasMoreElements())
      allVec.addElement(e.nextElement());

    e = m_serviceAttractorTable.elements();
    while (e.hasMoreElements())
      allVec.addElement(e.nextElement());

    String[] allArray = new String[allVec.size()];
    allVec.copyInto(allArray);
    return allArray;
  }

  /**
    Check whether the given instance is preferred.
    @param instName the instance name to check
    @return true when the instance is preferred, false otherwise.
  */
  public boolean isPreferred(String instName)
  {
    ServiceInstance si = getServiceInstance(instName);
    if (si == null)
    {
      Trace.out("ServiceInstance "+instName+" does not exist");
      return false;
    }

    return si.isTypePreferred();
  }

  /**
    Enable this service's SM on the given instance
    @param instName the instance on which to enable the SM.
   */
  public void enable(String instName)
  {
    ServiceInstance si = getServiceInstance(instName);
    si.enable();
  }

  /**
    Disable this service's SM on the given instance.
    @param instName the instance on which to disable the SM.
   */
  public void disable(String instName)
  {
    ServiceInstance si = getServiceInstance(instName);
    si.disable();
  }

  public String getTAFPolicy()
  {
    return m_tafPolicy;
  }

  public void setTAFPolicy(String taf)
  {
    m_tafPolicy = taf;
  }

  public String[] getEnv()
  {
    return m_env;
  }

  public void setEnv(String[] env)
  {
    m_env = env;
  }

  public void enable()
  {
    m_enabled = true;
  }

  public void disable()
  {
    m_enabled = false;
  }

  public boolean isEnabled()
  {
    return m_enabled;
  }

  /**
    Check whether the given instance is enabled.
    @param instName the instance name to check
    @return true when the instance is enabled, false otherwise
  */
  public boolean isEnabled(String instName)
  {
    ServiceInstance si = getServiceInstance(instName);
    return si.getEnabled();
  }

  /**
    Return the number of currently enabled instances.
    @return the number of enabled instances.
  */
  public int numEnabled()
  {
    int count = 0;
    for (int i=0; i<m_instances.size(); i++)
    {
      if (((ServiceInstance)m_instances.elementAt(i)).isEnabled())
        count++;
    }

    return count;
  }

  /**
   * Example: database "db", service "a.b", preferred instance "Inst1" gives composite
   * "ora.db.a*b.cs", member "ora.db.a*b.Inst1.srv" keyed by "inst1", and attractor
   * "ora.db.a*b.Inst1.sa". Tables are keyed by the lower-case name, so names that differ only in
   * case share one entry.
   */
  protected void processResourceNames()
  {
    m_serviceMemberTable = new Hashtable();
    m_serviceAttractorTable = new Hashtable();

    String modServName = getModifiedName();
    m_serviceCompositeResName = "ora."+m_dbName+"."+modServName+".cs";
    for (int i=0; i<m_instances.size(); i++)
    {
      ServiceInstance si = (ServiceInstance)(m_instances.elementAt(i));
      String instName = si.getInstanceName(); 
      if (si.isTypePreferred())
      {
        String resourceName = "ora."+m_dbName+"."+modServName+"."+
          instName+".srv";
        Trace.out("inserting SM: "+instName.toLowerCase()+" -> "+resourceName);
        m_serviceMemberTable.put(instName.toLowerCase(),resourceName);
      }
    }

    // Attractors are made for preferred instances only, and only when at least one available
    // instance exists.
    if (getAvailableInstances() != null)
    {
      for (int i=0; i<m_instances.size(); i++)
      {
        ServiceInstance si = (ServiceInstance)(m_instances.elementAt(i));
        String instName = si.getInstanceName();
        if (si.isTypePreferred())
        {
          String resourceName = "ora."+m_dbName+"."+modServName+"."+
            instName+".sa";
          Trace.out("inserting SA: "+instName.toLowerCase()+
            " -> "+resourceName);
          m_serviceAttractorTable.put(instName.toLowerCase(),resourceName);
        }
      }
    }
  }
}
