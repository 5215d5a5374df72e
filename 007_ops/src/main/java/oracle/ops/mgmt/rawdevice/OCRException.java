/*
 * Checked exception for failures of the OCR calls above. It carries an optional integer code that
 * stays 0 unless a constructor or setErrorCode supplies one.
 */
package oracle.ops.mgmt.rawdevice;

public class OCRException
        extends Exception
{

    protected int m_ocrErr;

    public OCRException()
    {
    }

    public OCRException(String mesg)
    {
        super(mesg);
    }

    public OCRException(String mesg, int errCode)
    {
        super(mesg);
        m_ocrErr = errCode;
    }

    public int getErrorCode()
    {
        return m_ocrErr;
    }

    public void setErrorCode(int errCode)
    {
        m_ocrErr = errCode;
    }
}
