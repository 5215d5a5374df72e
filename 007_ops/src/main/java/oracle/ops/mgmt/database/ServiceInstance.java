package oracle.ops.mgmt.database;

import java.io.Serializable;

import oracle.ops.mgmt.rawdevice.OCRKeyLiterals;

/**
   Each object of this class represents an instance where a service resides
*/
public class ServiceInstance implements Serializable,OCRKeyLiterals 
{
  static final long serialVersionUID = -6935848131293271932L;

  /**
     The name of the service that this object represents.
  */
  private String m_serviceName;
  /**
     The name of the instance that supports this service.
  */
  private String m_instanceName;
  /**
     The type of this service instance.
  */
  private String m_type;
  /**
     The flag for whether it is enabled (TRUE) or not (FALSE).
  */
  private boolean m_enabled;

  /**
   * type is expected to be "PREFERRED" or "AVAILABLE"; the isType checks compare it exactly, with
   * case counting.
   */
  public ServiceInstance(String servName, String instance, String type,
                         boolean enabled)
  {
    m_serviceName = servName;
    m_instanceName = instance; 
    m_type = type;
    m_enabled = enabled;
  }

  public String getServiceName()
  {
    return m_serviceName;
  }

  public String getInstanceName()
  {
    return m_instanceName;
  }

  public String getType()
  {
    return m_type;
  }

  public boolean getEnabled()
  {
    return m_enabled;
  }

  public boolean isTypePreferred()
  {
    if (m_type.compareTo("PREFERRED") == 0)
      return true;

    return false;
  }

  public boolean isTypeAvailable()
  {
    if (m_type.compareTo("AVAILABLE") == 0)
      return true;

    return false;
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
   * Equality ignores type and enabled state, so removeElement in ServiceComposite removes the
   * first entry with the same service and instance names. A non-ServiceInstance argument throws
   * ClassCastException. hashCode is not overridden.
   */
  public boolean equals(Object o)
  {
   ServiceInstance si = (ServiceInstance)o;
   return (getServiceName().equalsIgnoreCase(si.getServiceName()) &&
        getInstanceName().equalsIgnoreCase(si.getInstanceName()));
  }
}
