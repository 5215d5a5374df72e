package oracle.sysman.oii.oiif.oiifw;

/**
 * Told when the installer is about to exit, to run its exit actions.
 */
public interface OiifwExitEventListener {

    /**
     * Takes nothing and returns nothing, so a listener cannot stop the exit.
     */
    public void onExit();
}
