package oracle.sysman.oii.oiif.oiifb;

/**
 * Told when every configuration tool has succeeded.
 */
public interface OiifbConfigResultListener {

    /**
     * The only callback here; a failed tool is not reported through this interface.
     */
    public void onAllToolsSucceeded();
}
