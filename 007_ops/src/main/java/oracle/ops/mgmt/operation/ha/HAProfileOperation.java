package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/** This Class represents a crs_profile type of operation.
 *  @see Operation
 */
public class HAProfileOperation extends HAOperation implements java.io.Serializable {
    static final long serialVersionUID = 8025830119548957015L;

    /**
     * Profile type codes. Each matches the text of an extension in HALiterals without its leading
     * dot; for example, "vip" matches VIP_EXT ".vip".
     */
    public static final String SERVICE_MEMBER = "srv";
    public static final String SERVICE_ATTRACTOR = "sa";
    public static final String COMPOSITE_SERVICE = "cs";
    public static final String VIRTUAL_IP = "vip";
    public static final String GSD = "gsd";
    public static final String LISTENER = "lsnr";
    public static final String AGENT = "oem";
    public static final String INSTANCE = "inst";
    public static final String DATABASE = "db";
    public static final String ONS = "ons";
    public static final String ASM = "asm";

    /**
     * A human-readable description for each profile type, in the same order as the type codes
     * above.
     */
    public static final String smDescription = "CRS application for Service Member";
    public static final String saDescription = "CRS application for Service Attractor";
    public static final String csDescription = "CRS application for Composite Service";
    public static final String vipDescription = "CRS application for VIP on a node";
    public static final String gsdDescription = "CRS application for GSD on node";
    public static final String lsnrDescription = "CRS application for listener on node";
    public static final String oemDescription = "CRS application for OEM Agent on node";
    public static final String instDescription = "CRS application for Instance";
    public static final String dbDescription = "CRS application for the Database";
    public static final String onsDescription = "CRS application for ONS on node";
    public static final String asmDescription = "CRS application for ASM instance";
     
    /**
     * crs_profile options. The two UPDATE_* values carry a second switch in the same string, so
     * they contain a space.
     */
    public static final String CREATE = "-create";
    public static final String DELETE = "-delete";
    public static final String UPDATE = "-update";
    public static final String UPDATE_HOSTING_NODE = "-update -h";
    public static final String UPDATE_ACTION_SCRIPT = "-update -a";

    String         m_oracleHome;
    String         [] m_hostingNodes;
    VIPAddress     m_vipAddress = null;
    String         m_tafPolicy = null;

    String         m_profileType;
    /**
     * Defaults to creating the profile until setProfileOption changes it.
     */
    String		   m_profileOption = CREATE;
    /**
     * The primary constructor
     * @param resourceName the name of the resource
     * @param ohome the Oracle Home
     */
    public HAProfileOperation(String resourceName, String ohome, Version version)
     throws HAOperationException
    {
	    super(HA_PROFILE, resourceName, version);
	    m_oracleHome = ohome;
    }

    public HAProfileOperation(String resourceName, String ohome, String profileType, Version version)
     throws HAOperationException
    {
	    super(HA_PROFILE, resourceName, version);
	    m_oracleHome = ohome;
	m_profileType = profileType;
    }


    /**
     * The constructor
     * @param ohome the Oracle Home
     * @param profileType the type of the profile
     * @param hostingNodes the hosting nodes of the resource
     */
    public HAProfileOperation(String resourceName, String ohome,
	    			  String profileType,
			              String[] hostingNodes,
                      Version version)
     throws HAOperationException
    {
	    super(HA_PROFILE, resourceName, version);
	    m_oracleHome = ohome;
	    m_hostingNodes = hostingNodes;
	    m_profileType = profileType;
    }

    /**
     * A single hosting node is wrapped in a one-element array, so getHostingNodes works the same
     * as with the array constructor.
     */
    public HAProfileOperation(String resourceName, String ohome,
	    			  String profileType,
			              String hostingNode,
                      Version version)
     throws HAOperationException
    {
	    super(HA_PROFILE, resourceName, version);
	    m_oracleHome = ohome;
        String[] hostNodes = new String[1];
        hostNodes[0] = hostingNode;
	    m_hostingNodes = hostNodes;
	    m_profileType = profileType;
    }

    /**
     * Returns the Oracle Home
     * @return String: the Oracle Home
     */
    public String getOracleHome()
    {
        return m_oracleHome;
    }

    /**
     * Returns the array of hosting nodes of the Resource
     * @return String[]: the hosting nodes
     */
    public String[] getHostingNodes()
    {
        return m_hostingNodes;
    }

    /**
     * Requires hosting nodes to have been given. If they were not, m_hostingNodes is null and this
     * throws NullPointerException. An empty array throws ArrayIndexOutOfBoundsException.
     */
    public String getHostNode()
    {
        return m_hostingNodes[0];
    }

    /**
     * Returns the type of the profile
     * @return String: the profile type
     */
    public String getProfileType()
    {
        return m_profileType;
    }

/**
     * Returns the option of crs_profile
     * @return String: the profile option
     */
    public String getProfileOption()
    {
        return m_profileOption;
    }

    /**
     * Set the option of crs_profile
     */
    public void setProfileOption(String option)
    {
        m_profileOption = option;
    }


	/**
     * Returns the VIP information
     */
    public VIPAddress getVIPAddress()
    {
        return m_vipAddress;
    }

    /**
     * Set the VIP information
     */
    public void setVIPAddress(VIPAddress vAddr)
    {
        m_vipAddress = vAddr;
    }

    /**
     * Returns the TAF Policy
     */
    public String getTAFPolicy()
    {
        return m_tafPolicy;
    }

    /**
     * Set the TAF Policy
     */
    public void setTAFPolicy(String taf)
    {
        m_tafPolicy = taf;
    }

    /**
     * Runs crs_profile and traces its output and error.
     * @return OperationResult : the result of the operation
     */
    public OperationResult run()
    {
            Trace.out("Executing the HA operation "+m_verb+" "+m_resourceName);

            HAOperationResult result =  HAOperationImpl.profile(this);
            Trace.out("Returned from executing the HA Operation");
        
            String[] output = result.getOutput();
            
            if (output != null)
            {
                for (int i=0; i < output.length; i++)
                {
                    Trace.out("OUTPUT> "+output[i]);
                }
            }
            else
            {
                Trace.out("No output from the HA Operation");
            }

            String error = result.getError();
            if (error != null)
            {
                Trace.out("ERROR> "+error);
            }
            else
            {
                Trace.out("No error from the HA Operation");
            }

            return result;
    }
}
