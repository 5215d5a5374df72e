package oracle.sysman.oii.oiif.oiifb;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * A special "pseudo" retry dialog class to handle the retry option in a silent fashion
 */

public class OiifbSilentRetryAdapter implements OiifbIRetry {

    /**
     * Shows the continue choice, taken from bit 4 of the buttons mask; the default button is
     * ignored.
     */
    private boolean allow_continue;
    private String m_sMsg = null;

    public OiifbSilentRetryAdapter( String msg ) {
        this( msg,  2, 0);
        }

    /**
     * Passes 14 as the button mask, which includes bit 4, so the continue choice is enabled.
     */
    public OiifbSilentRetryAdapter( String msg, int option) {
        this( msg,  14, option );
        }

    public OiifbSilentRetryAdapter( String msg, int buttons, int defaultButton ) {

        m_sMsg = msg;

        // bit 4 marks the continue button
        allow_continue = (buttons & 4)!=0;
        }

    public void setEnableCancel( boolean val ) {
        }

    /**
     * Never shows a dialog. It logs the message as an error and returns 4 when continue is
     * allowed, or 16 otherwise.
     */
    public int doModal() {
        // Write the error message into log file.
        OiiolTextLogger.appendErrorText(m_sMsg);

        if( allow_continue )
            return 4;

        return 16;
        }
    }
