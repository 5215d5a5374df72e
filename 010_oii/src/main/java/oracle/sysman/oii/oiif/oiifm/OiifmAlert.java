/*
 * Shows alerts through the session's interface manager and records each one in the text log.
 * displayAlert logs the formatted message, passes title, message, type, buttons, default option,
 * severity and select-all flag to the manager, then logs the label of the returned button and
 * returns that value unchanged. The shorter displayAlert overloads fill in ERROR severity and no
 * select-all, and displayError adds a localized error title and a stop-type alert.
 * formatAlertMessageForLog and formatAlertResult build the two log lines from resource strings.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.text.MessageFormat;

import oracle.bali.share.nls.StringUtils;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Used for Displaying the alerts and error messages. It wraps the calls to the interface specific manager
 * that would eventually bring up the UI for the interface being used.
 * Additionally, it logs all the messages and the user's responses using OiiolTextLogger.
 */
public class OiifmAlert {
    /**
     * Severity codes. Only WARNING changes the log prefix; any other severity value, including the
     * TYPE_ codes, is logged as an error.
     */
    public static final int WARNING = 10;
    public static final int ERROR = 20;
    public static final int TYPE_CAUTION = 30;
    public static final int TYPE_NOTE = 40;
    public static final int TYPE_STOP = 50;
    public static final int TYPE_MISC = 60;
    /**
     * Button codes returned by the interface manager. formatAlertResult maps each one to a
     * localized label and logs any other value as unknown.
     */
    public static final int BUTTON_YES = 1;
    public static final int BUTTON_NO = 2;
    public static final int BUTTON_CANCEL = 4;
    public static final int BUTTON_HELP = 8;
    public static final int BUTTON_USER = 0;

    /**
     * Fetched once when the class loads and then shared by every call, so all alerts go through
     * this one manager instance.
     */
    private static OiicSessionInterfaceManager m_oInterfaceManager = OiicSessionInterfaceManager.getInterfaceManager();

    /**
     * Builds the entry line as a severity prefix followed by the S_LOG_ALERT pattern, with the
     * message as its first argument. The message is a format argument, not part of the pattern, so
     * braces or quotes inside it are not interpreted.
     */
    public static String formatAlertMessageForLog(int severity, String message) {
        String retStr = OiixResourceBundle.getString("S_LOG_ALERT");
        String logConst = OiixResourceBundle.getString("S_LOG_ALERT_ERROR");

        if (severity == OiifmAlert.WARNING) {
            logConst = OiixResourceBundle.getString("S_LOG_ALERT_WARNING");
        }

        Object[] logStrVector = {message};
        MessageFormat alertFormat = new MessageFormat(retStr);
        return (logConst + alertFormat.format(logStrVector));
    }

    /**
     * BUTTON_YES is logged with both the yes and the OK labels joined by a slash, so one line
     * covers either button.
     */
    private static String formatAlertResult(int buttonPressed) {
        String retStr = "";
        String userInput = OiixResourceBundle.getString("S_LOG_USER_SEL");

        switch (buttonPressed) {
        case BUTTON_YES: {
            userInput += OiixResourceBundle.getString("S_YES_BUTTON");

            String okString = OiixResourceBundle.getString("S_OK_BUTTON");
            retStr = userInput + "/" + okString;

            break;
        }

        case BUTTON_NO:
            userInput += OiixResourceBundle.getString("S_NO_BUTTON");
            retStr = userInput;

            break;

        case BUTTON_CANCEL:
            userInput += OiixResourceBundle.getString("S_CANCEL_BUTTON");
            retStr = userInput;

            break;

        case BUTTON_HELP:
            userInput += OiixResourceBundle.getString("S_HELP_BUTTON");
            retStr = userInput;

            break;

        case BUTTON_USER:
            userInput += OiixResourceBundle.getString("S_LOG_CUSTOM_BUTTON");
            retStr = userInput;

            break;

        // Any value outside the BUTTON_ constants still produces a log line instead of being
        // dropped.
        default:
            userInput += OiixResourceBundle.getString("S_LOG_UNKNOWN");
            retStr = userInput;

            break;
        }

        return StringUtils.stripMnemonic(retStr);
    }

    public static int displayAlert(String title, String message, int type, int buttons, int option) {
        return displayAlert(title, message, type, buttons, option, ERROR);
    }

    public static int displayAlert(String title, String message, int type, int buttons, int option, int severity) {
        return displayAlert(title, message, type, buttons, option, severity, false);
    }

    /**
     * The message is logged before the dialog is shown, so the entry exists even if the manager
     * call blocks or throws. The response is logged afterwards on its own line.
     */
    public static int displayAlert(String title, String message, int type, int buttons, int option, int severity,
        boolean selectAll) {
        //Log the entry
        OiiolTextLogger.appendText(formatAlertMessageForLog(severity, message), OiiolTextLogger.LOG_BASIC);

        int retVal = m_oInterfaceManager.displayAlert(title, message, type, buttons, option, severity, selectAll);

        String userSelection = formatAlertResult(retVal);

        // Log the user's response.
        OiiolTextLogger.appendText(userSelection + OiiolTextLogger.NEW_LINE, OiiolTextLogger.LOG_BASIC);

        return retVal;
    }

    /**
    * Display an error message, and return the selected (ok) button 
    */
    public static int displayError(String message) {
        String error = OiixResourceBundle.getString("S_ERROR");

        return displayError(message, error);
    }

    /**
     * Display a specified error message, maybe title(varies for ui's)
     * return the OK button state
     */
    public static int displayError(String message, String title) {
        // Passes 1 as the buttons value and BUTTON_YES as the default option; the five-argument
        // overload then supplies ERROR severity.
        return displayAlert(title, message, OiifmAlert.TYPE_STOP, 1, OiifmAlert.BUTTON_YES);
    }
}
