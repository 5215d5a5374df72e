package oracle.sysman.oii.oiiz;

/**
 * Implemented by the tool that calls the stage verifier, to receive its messages.
 */
public interface OiizCallback
{
    public void appendToMessage(String sMsg);
}
