package oracle.sysman.oii.oiic;

/**
 * 	Errors from the Interface Manager get constructed using this
 * 	class.
 */

public class OiicInterfaceManagerCreationError extends Error
{

  /**
   * Constructs a new OiicInterfaceManagerCreationError object.
   * @param sMessage the text to be displayed.
   */
    public OiicInterfaceManagerCreationError(String sMessage)
    {
        // This extends Error rather than Exception, so a catch of Exception does not trap it.
        // runInstaller catches it explicitly.
        super(sMessage);
    }

}
// oiic.OiicInterfaceManagerCreationError class
// end of OiicInterfaceManagerCreationError class
