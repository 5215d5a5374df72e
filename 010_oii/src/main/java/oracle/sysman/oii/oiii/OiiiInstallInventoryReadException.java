/*
 * IOException for failed inventory reads that can carry the underlying exception, which
 * getException returns; the string-only constructor leaves that null.
 */
package oracle.sysman.oii.oiii;

import java.io.IOException;

public class OiiiInstallInventoryReadException extends IOException {
    private Exception m_exception;

    public OiiiInstallInventoryReadException(Exception exception, String s) {
        super(s);
        m_exception = exception;
    }

    public OiiiInstallInventoryReadException(Exception exception) {
        m_exception = exception;
    }

    public OiiiInstallInventoryReadException(String s) {
        super(s);
    }

    public Exception getException() {
        return m_exception;
    }
}
