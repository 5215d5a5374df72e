package oracle.sysman.oii.oiif.oiifm;

/**
 * Asked before a check tree item changes its state.
 */
public interface OiifmCheckListener
{
    /**
     * @param item     the item about to change
     * @param newState the state it would take
     * @return false to keep the item as it is
     */
    public boolean onCheckStateChanging(OiifmCheckTreeItem item, int newState);
}
