/*
 * Stores configuration attributes as string name-value pairs in a Hashtable. The element
 * constructor copies every attribute of an XML element, and writeXmlForm writes them back as
 * attributes of a single empty ConfAttribs element, so the two round-trip. Both output methods
 * follow the hashtable's key enumeration, not insertion order.
 */
package oracle.sysman.oii.oiig;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sysman.oix.oixp.OixpIAttribute;
import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixw.OixwIXmlWriter;
import oracle.sysman.oix.oixw.OixwXmlWriterOps;

/** This class is used to hold configuration attributes as name value pairs.
 */
public class OiigConfigAttrs implements OixwIXmlWriter
{
  private Hashtable m_attrs = null;  // the name value pair for all the attributes
  public final static String CONFATTRS_TAG = "ConfAttribs";
  
  public OiigConfigAttrs()
  {
    m_attrs = new Hashtable();
  }
  public OiigConfigAttrs( OixpIElement attrElem )
  {
    this();
    OixpIAttribute[] oiAttrs = attrElem.getAllAttributes();
    int i, len;
    // A null attribute array is treated as empty.
    len = ( oiAttrs != null ) ? oiAttrs.length : 0;
    for( i = 0 ; i < len ; i++ ) {
      setAttribute( oiAttrs[i].getName(), oiAttrs[i].getValue()  );
    }
  }
  /**
   * Hashtable throws NullPointerException for a null key or value; a repeated key replaces the
   * earlier value.
   */
  public void setAttribute( String key, String val )
  {
    m_attrs.put( key, val );
  }
  public String getAttribute( String key )
  {
    return (String) m_attrs.get( key );
  }
  public Enumeration getAttrNames()
  {
    return m_attrs.keys();
  }
  
  public String toString()
  {
    StringBuffer sbuf = new StringBuffer();
    sbuf.append( "[ConfAttrs :: " );
    Enumeration elements = m_attrs.keys();
    while( elements.hasMoreElements() )
    {
      String key = (String) elements.nextElement();
      String val = getAttribute( key );
      sbuf.append( key + "=" + val + ", " );
    }
    sbuf.append( "]" );
    return sbuf.toString();
  }
  
  /**
   * Values are escaped with encodeSplChars but keys are written raw, so each key must already be a
   * valid XML attribute name.
   */
  public void writeXmlForm( PrintWriter out ) throws IOException
  {
    out.print("<");
    out.print( CONFATTRS_TAG + " " );
    Enumeration elements = m_attrs.keys();
    while( elements.hasMoreElements() )
    {
      String key = (String) elements.nextElement();
      String val = getAttribute( key );
      out.print( key + "=\"" + OixwXmlWriterOps.encodeSplChars(val) + "\" " );
    }
    out.println( "/>" );
  }
}
