/*
 * Exception that ends an iteration. It can wrap a cause, which must be non-null, and copies that
 * cause's message.
 */
package oracle.sysman.oii.oiif.oiifb;

/**
 * Signals the last step of the sequence
 */
public class OiifbEndIterateException extends Exception {



    Exception m_ex = null;

    public OiifbEndIterateException( String message ) {
        super(message);
        }
    public OiifbEndIterateException( Exception ex ) {
        super( ex.getMessage() );
        m_ex=ex;
        }
    public Exception getException() {
        return m_ex;
        }
    }
