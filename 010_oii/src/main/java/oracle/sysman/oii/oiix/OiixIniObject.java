package oracle.sysman.oii.oiix;

import java.io.IOException;
import java.io.Writer;

/**
 * 
 * This class is the abstract base of the objects which are persistable in an INI file and have been arranged in a kind of collection structure as
 * can be seen in OiixIniFile.
 */
public abstract class OiixIniObject
{
    /**
     * This static internal variable holds the platform line separator string.
     * <P>
     * Note: this is not meant to be a public variable. However, it is being made public for the benefit of other classes in this package.
     */
    public static final String NEW_LINE = System.getProperty("line.separator"); //$NON-NLS-1$

    /** This is the line number on which this object started in the input file */
    private int m_startLineNumber = -1;

    public int getStartLineNumber()
    {
        return m_startLineNumber;
    }

    public void setStartLineNumber(int lineNumber)
    {
        m_startLineNumber = lineNumber;
    }

    public void write(Writer writer) throws IOException
    {
        // Subclasses control output only through toString. A missing trailing separator is added,
        // so each object starts on its own line.
        String str = toString();

        // make sure the written text ends with a line separator
        if (str.endsWith(NEW_LINE) == false)
        {
            str += NEW_LINE;
        }

        writer.write(str);
    }
}
