package oracle.ops.mgmt.nodeapps;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * This class is a container for the VIP information.
 * @see VIP
 */
public class VIPAddress implements Serializable
{

    /** Constructs a VIPAddress pojo. This is needed to instantiate a VIP
     *  object.
     *  
     *  @param vipName  Name of the VIP resource registered with the clusterware
     *  @param ipAddress   IP address of the VIP
     *  @param netmask    Netmask of the VIP address.
     *  @param interfaces   String array of acceptable interfaces for the VIP
     */
    public VIPAddress(String vipName,
                      String ipAddress,
                      String netmask,
                      String[] interfaces) throws VirtualIPException
    {
        // Since IP address is passed as String
        // convert it to InetAddress internally
        // to ensure its a valid address
        try
        {
            // getByName accepts a literal address or a host name; a host name is resolved here, so
            // the stored address may differ from the text that was passed in.
            m_IPAddress = InetAddress.getByName(ipAddress);
        }
        catch (UnknownHostException e)
        {
            Trace.out("VIPAddress: ipaddress " 
                      + ipAddress + " is not valid");
            MessageBundle clusterMsgBdle = MessageBundle.getMessageBundle("Prkc");
            Object[] args = { ipAddress };
            // Only an unresolvable address throws; the netmask and interfaces are stored without
            // any check.
            throw new VirtualIPException(clusterMsgBdle.getMessage("1023", true, args));
        }
        m_netmask = netmask;
        m_VIPName = vipName;
        m_isTaken = false;
        m_interfaces = interfaces;
    }
    
    /** Constructs a VIPAddress pojo. This is needed to instantiate a VIP
     *  object.
     *  @param ipAddress   IP address of the VIP
     *  @param netmask    Netmask of the VIP address.
     *  @param interfaces   String array of acceptable interfaces for the VIP
     */
    public VIPAddress(String ipAddress,
                      String netmask,
                      String[] interfaces) throws VirtualIPException
    {
        // The VIP name is left null; create() and remove() pass it on to the clusterware as is.
        this(null, ipAddress, netmask, interfaces);
    }
    
    /**
     * @return the VIP name used for registration in the clusterware registry.
     *
     */
    public String getVIPName()
    {
        return m_VIPName;
    }
    
    /**
     * @return true if the IP has been used/taken
     */
    public boolean isTaken()
    {
        return m_isTaken;
    }
    
    /**
     * Mark the VIP address as used/taken.
     */
    public void markTaken()
    {
        m_isTaken = true;
    }
    
    /**
     * Mark the vip address as unused.
     */
    public void unmarkTaken()
    {
        m_isTaken = false;
    }
    
    /**
     * The IP address of the VIP.
     */
    public InetAddress getIPAddress()
    {
        return m_IPAddress;
    }
    
    /**
     * The IP address of the VIP.
     * @return Address as a String.
     *
     */
    public String getAddressAsString()
    {
        return m_IPAddress.getHostAddress();
    }
    
    /** The netmask of the VIP
     *  @return Returns netmask represented as String
     */
    public String getNetmask()
    {
        return m_netmask;
    }
    
    /**
     * @return Array of acceptable interface names.
     */
    public String[] getInterfaces()
    {
        return m_interfaces;
    }
    
    /**
     * Set the String array of acceptable interface names.
     *
     */
    public void setInterfaces(String[] interfaces)
    {
        m_interfaces = interfaces;
    }
    
    /**
     * @return true if netmask is same
     *
     */
    public boolean compareNetmasks(VIPAddress secondVipAddress)
    {
        // Throws NullPointerException if this netmask is null.
        return getNetmask().equals(secondVipAddress.getNetmask());
    }
    
    /**
     * @return true if ip address is same as the second address
     */
    public boolean compareIPAddresses(VIPAddress secondVIPAddress)
    {
        return getAddressAsString().equals
            (secondVIPAddress.getAddressAsString());
    }
    
    /**
     * @return true if the two addresses have the same netmask and
     * IP address
     */
    public boolean equals(VIPAddress address)
    {
        // This overloads equals rather than overriding equals(Object), so collections and hashCode
        // do not use it.
        return (compareNetmasks(address) && compareIPAddresses(address));
    }
    
    /** 
     * Utility helper function
     */
    private Integer[] stringToIntegerArray(String address)
    {
        // Expects four dot-separated parts. lastIndex is not moved past the dot, so the second
        // pass parses ".x" and throws NumberFormatException.
        Integer[] intArray = new Integer[4];
        int lastIndex = 0;
        int index = 0;
        String subString = null;
        for (int i = 0; i < 4; i++)
        {
            index = address.indexOf(".", lastIndex);
            subString = address.substring(lastIndex, index);
            intArray[i] = new Integer(Integer.parseInt(subString));
            lastIndex = index;
        }
        return intArray;
    }
    
    /**
     * Keep this value fixed so that serialized instances stay compatible across builds.
     */
    static final long serialVersionUID = 8133985297720130591L;
    
    private String m_VIPName;
    private InetAddress m_IPAddress;
    private String m_netmask;
    private String[] m_interfaces;
    private boolean m_isTaken;
}
