/*
 * Holds lines that OiixIniFile.readFile keeps when preserving format and that are neither
 * headings, comments nor pairs; toString feeds them to write.
 */
package oracle.sysman.oii.oiix;

public class OiixIniRawText extends OiixIniObject
{
    /** The text itself, possibly spanning several lines. */
    private String m_sText;

    public OiixIniRawText(String sText)
    {
        this(sText, 0);
    }

    public OiixIniRawText(String sText, int lineNumber)
    {
        m_sText = sText;
        setStartLineNumber(lineNumber);
    }

    public String getText()
    {
        return m_sText;
    }

    public void addLine(String sText)
    {
        // Joining with the platform separator keeps each consecutive raw line on its own line when
        // written back.
        m_sText += (NEW_LINE + sText);
    }

    public String toString()
    {
        return m_sText;
    }
}
