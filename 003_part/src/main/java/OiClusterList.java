/**
 * The nodes of a cluster install, as the node selection page left them in the system properties
 * "oracle.installer.clusterswitch" and "oracle.installer.clusterlist".
 */
public class OiClusterList
{
    /**
     * Returns the node list, each node followed by "|" (e.g. "n1|n2|"), when the cluster switch is
     * ON; otherwise null, meaning this is no cluster install.
     */
    public static String getClusterList()
    {
        if (!"ON".equals(System.getProperty("oracle.installer.clusterswitch")))
            return null;

        // A missing list counts as empty, so a switch of ON with no list gives "|".
        String list = System.getProperty("oracle.installer.clusterlist", "");
        if (list.endsWith("|"))
            return list;
        return list + "|";
    }
}
