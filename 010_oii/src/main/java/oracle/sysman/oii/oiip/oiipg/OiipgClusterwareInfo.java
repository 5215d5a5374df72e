package oracle.sysman.oii.oiip.oiipg;

import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * This class provides clusterware specific information
 * like isCluster().
 */
public abstract class OiipgClusterwareInfo
	{
		// whether the node is part of a cluster
		protected abstract boolean isCluster();

		// abstract method to get clusterware location.
		protected abstract String getClusterwareLocation();

		protected String[] m_nodeNames = null;
		protected String m_localNodeName = null;
		private static OiipgClusterwareInfo s_oClusterwareInfo;

		// create and return a clusterware instance: OiipgVendorClusterwareInfo or OiipgCRSClusterwareInfo
		static OiipgClusterwareInfo getClusterwareInfo()
			{
				// Lazy and unsynchronized; when the oraparam content is malformed the instance
				// stays null, so creation is retried on every call and null is returned.
				if (s_oClusterwareInfo == null)
				{
					createClusterwareInfo();
				}
				return s_oClusterwareInfo;
			}

		private static void createClusterwareInfo()
			{
				// Null means no clusterware entry, which selects vendor clusterware; only a
				// two-element array is accepted, read as name then version.
				String[] saOraparamInfo = OiixOraparam.getClusterwareInfo();
				if (saOraparamInfo == null)
				{
					// no clusterware info available
					// use vendor clusterware
					s_oClusterwareInfo = new OiipgVendorClusterwareInfo();
				}
				else if (saOraparamInfo.length != 2)
				{
					// clusterware info exists but the content looks wrong.
					s_oClusterwareInfo = null;
				}
				else
				{
					// clusterware info exists and the content looks correct.
					// use CRS clusterware
					OiiiCompInstallID compID = getCompInstallID(saOraparamInfo);
					s_oClusterwareInfo = new OiipgCRSClusterwareInfo(compID);
				}
			}

		private static OiiiCompInstallID getCompInstallID(String[] saOraparamInfo)
			{
				Vector vectorPlatforms = OiixPlatform.getCurrentPlatformVector();
				// Element 1 is the version string and element 0 the component name.
				OiiiVersion nVersion = new OiiiVersion(saOraparamInfo[1]);
				OiiiCompInstallID compID = new OiiiCompInstallID(saOraparamInfo[0],
				                                                 nVersion, // version
				                                                 vectorPlatforms, // platform
				                                                 new OiiiVersion( "0.0.0.0.0" ), // component version
				                                                 1, // status
				                                                 1, // type
				                                                 0); // posFlag
				return compID;
			}

		String[] getNodeNames()
			{
				return m_nodeNames;
			}

		String getLocalNodeName()
			{
				return m_localNodeName;
			}
	}
