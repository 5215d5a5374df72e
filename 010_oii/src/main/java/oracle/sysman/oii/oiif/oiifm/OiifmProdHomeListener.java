package oracle.sysman.oii.oiif.oiifm;

/**
 * Told when the user changes the destination of a component.
 */
public interface OiifmProdHomeListener
{
    /**
     * @param oldProdHome the destination before the change
     */
    public void displayProdHomeChanged(String oldProdHome);
}
