package oracle.sysman.oii.oiif.oiifb;

import java.util.Vector;

/**
 * Runs a sequence of OiifbWizOperation objects.
 */
public interface OiifbWizIterator {

    public int iterate(boolean back) throws OiifbEndIterateException;

    public void dispose();

    /**
     * elems holds the OiifbWizOperation objects that the iterator runs.
     */
    public void setElements(Vector elems);
}
