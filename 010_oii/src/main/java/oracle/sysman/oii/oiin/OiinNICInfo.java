package oracle.sysman.oii.oiin;

/**
 * One network interface of this machine, as the host name page lists it.
 */
public class OiinNICInfo
{
   private String m_name;
   private String m_address;

   public OiinNICInfo(String name, String address)
   {
      m_name = name;
      m_address = address;
   }

   /**
    * The interface's name with its address, e.g. "eth0 (192.0.2.7)".
    */
   public String getDisplayName()
   {
      // An interface without an address shows its bare name, e.g. "eth0".
      return (m_address == null) ? m_name : m_name + " (" + m_address + ")";
   }
}
