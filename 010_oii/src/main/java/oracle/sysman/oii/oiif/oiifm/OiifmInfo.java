package oracle.sysman.oii.oiif.oiifm;

/**
 * What a selection panel or the inventory details show of one item.
 */
public class OiifmInfo
{
    public String name;
    public String depmode;
    public String desc;
    public String loc;

    /**
     * @return the name, or the installation type label when there is no name
     */
    public String getDisplayName()
    {
        // Returns depmode only when name is null, and null when both are.
        return (name != null) ? name : depmode;
    }
}
