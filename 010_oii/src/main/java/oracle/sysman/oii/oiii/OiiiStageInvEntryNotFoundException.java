package oracle.sysman.oii.oiii;

/**
 * An exception that is thrown if an entry is not found in the stage inventory.
 */
public class OiiiStageInvEntryNotFoundException extends Exception
{
    public OiiiStageInvEntryNotFoundException(String sMsg)
    {
        super(sMsg);
    }
}
