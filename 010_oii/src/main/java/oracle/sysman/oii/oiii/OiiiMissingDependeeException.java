package oracle.sysman.oii.oiii;

import java.text.MessageFormat;

import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
Raised to indicate that a dependee of an installed component is missing
from the inventory.
 */

public class OiiiMissingDependeeException extends Exception
{

    private OiiiInstallCompInvEntry m_invEntry;

    private OiiiCompIdOhPair m_depIdOh;

    private String m_message;

    /**
     * @param invEntry -
     *                   dependent installed component
     * @param depIdOh -
     *                  dependee installed component
     */
    public OiiiMissingDependeeException(OiiiInstallCompInvEntry invEntry,
            OiiiCompIdOhPair depIdOh)
    {
        m_invEntry = invEntry;
        m_depIdOh = depIdOh;
        // The pattern takes {0} as the dependee name and version, {1} as the dependent's display
        // name and {2} as the home index.
        m_message = OiixResourceBundle.getString("S_MISSING_DEPENDEE");
        Object[] params = {
                "" + depIdOh.getCompID().getName() + " "
                        + depIdOh.getCompID().getVersion(),
                invEntry.getFullDisplayName(),
                new Integer(depIdOh.getOHIndex()) };

        m_message = MessageFormat.format(m_message, params);
    }

    /**
     * Overridden because the message is built here rather than passed to the superclass
     * constructor.
     */
    public String getMessage()
    {
        return m_message;
    }
}
