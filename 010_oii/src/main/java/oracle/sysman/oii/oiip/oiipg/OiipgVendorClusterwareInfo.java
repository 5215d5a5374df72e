package oracle.sysman.oii.oiip.oiipg;

/**
 * The clusterware of the operating system's vendor, used when oraparam.ini names
 * no clusterware component. No such clusterware is known on the platforms this
 * build runs on, so the machine is no cluster node.
 */
public class OiipgVendorClusterwareInfo extends OiipgClusterwareInfo {

  protected boolean isCluster() {
    // Always false here, because the location is always null.
    return getClusterwareLocation() != null;
  }

  protected String getClusterwareLocation() {
    return null;
  }
}
