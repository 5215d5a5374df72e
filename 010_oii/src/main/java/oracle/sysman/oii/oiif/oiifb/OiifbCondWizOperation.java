package oracle.sysman.oii.oiif.oiifb;

/**
 * A wizard step that chooses the step that follows it.
 */
public interface OiifbCondWizOperation extends OiifbWizOperation {

    /**
     * @return the index of the next step in the chain, or -1 if the chain ends here
     */
    public int getNext();

    public String getName();
}
