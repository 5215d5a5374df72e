/*
 * Turns an int, long, boolean or string into its string form and writes it as an empty PARAM
 * element, with the value in the VALUE attribute. The value is escaped by encodeSplChars both when
 * written and when debugged.
 */
package oracle.sysman.oii.oiig;

import java.io.IOException;
import java.io.PrintWriter;

import oracle.sysman.oii.oiix.OiixDebug;
import oracle.sysman.oix.oixw.OixwIXmlWriter;
import oracle.sysman.oix.oixw.OixwXmlWriterOps;

// Holds data values for the types that do not
// know how to write themselves in XML, in other words those that 
// we kind of decorate
public  class OiigXmlSimpleParamHolder implements OixwIXmlWriter
{
    
    public OiigXmlSimpleParamHolder(int val)
    {
        setVal(String.valueOf(val));
    }
    
    public OiigXmlSimpleParamHolder( boolean val)
    {
        setVal(String.valueOf(val));
    }
    
    public OiigXmlSimpleParamHolder( String val)
    {
        // Passing null throws NullPointerException, because new String(val) needs a non-null
        // argument.
        setVal( new String(val));
    }
    
    public OiigXmlSimpleParamHolder( long val)
    {
        setVal(String.valueOf(val));
    }
    

    synchronized public void setVal(String val)
    {
        m_val = val;
    }
    
    /**
     * A value of true gives the line <PARAM VALUE="true"> followed by </PARAM>.
     */
    public void writeXmlForm(PrintWriter sock)
        throws IOException
    {
        sock.println("<PARAM VALUE=\"" +
                     OixwXmlWriterOps.encodeSplChars(m_val) +
                     "\"" +    ">" 
                     );
        sock.println("</PARAM>");
    }
    /**
     * Sends the same two lines that writeXmlForm produces to OiixDebug, not to a stream.
     */
    public void debug()
    {
        OiixDebug.debug("OiigXmlSimpleParamHolder", "<PARAM VALUE=\"" +
                     OixwXmlWriterOps.encodeSplChars(m_val) +
                     "\"" +    ">"
                     );
        OiixDebug.debug("OiigXmlSimpleParamHolder", "</PARAM>");
    }

    
    public String m_val = null;
}
