/*
 * Holds one component's names, version strings, type, index, upload time, per-platform sizes and
 * selection and target flags. It is built from explicit values, from a short three-argument form,
 * or from the attributes of an XML element, and writeXmlForm writes it back as one empty element
 * under the same attribute names. OiigAvailSoftware.resolveComps later attaches the matching stage
 * entry and sets the in-target flag. The platform list is derived lazily from the plat-size table.
 */
package oracle.sysman.oii.oiig;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixw.OixwIXmlWriter;
import oracle.sysman.oix.oixw.OixwXmlWriterOps;

/**
  This class holds information about a particular comp. This object is usually
  held within a set in the OiigAvailSoftware object.
 */
public class OiigCompInfo implements OiigSetContent,OixwIXmlWriter
{
  private String  m_internalName;
  private String  m_displayName;
  private String  m_verStr;
  private String  m_instVerStr;
  private String  m_baseCompVerStr;
  private int    m_compType;
  private long     m_index;
  private long   m_uploadTime;
  private String  m_description;
  private Vector m_platforms;
  private long[][] m_platSizes;
  private long    m_size;

  // the component as in stage
  private OiiiStageCompInvEntry m_scie;

  /**
   * Only OiigAvailSoftware.resolveComps sets this, to true, when the filter inventory has a
   * compatible entry; nothing in the shown code sets it back to false.
   */
  private boolean m_bCompInTarget = false; // is this comp present in the target area

  // if the component has been selected or not for installation
  private boolean m_selected;
  
  // The XML TAG For the comp and its attributes
  public final static String  COMP_TAG = "Comp";
  /**
   * The XML constructor and writeXmlForm both use these names, so renaming one changes both the
   * read and the write format.
   */
  private static final String DISPNAME_ATTR = "DisplayName";
  private static final String INTNAME_ATTR  = "InternalName";
  private static final String VERSTR_ATTR   = "VerStr";
  private static final String INSTVERSTR_ATTR   = "InstVerStr";
  private static final String COMPTYPE_ATTR = "CompType";
  private static final String INDEX_ATTR    = "Index";
  private static final String UPLOADTIME_ATTR = "UploadTime";
  
  /** Initialize all member variables */
  public OiigCompInfo( String displayName, String internalName, String verStr,
  String instVerStr, int compType, long index )
  {
    m_displayName = displayName;
    m_internalName = internalName;
    m_verStr = verStr;
    m_instVerStr = instVerStr;
    m_compType = compType;
    m_index = index;
    m_scie = null;
    m_selected = false;
  }

  /**
   * Uses net as both display and internal name, with installed version "0" and comp type 1, and
   * stamps the upload time with the current clock.
   */
  public OiigCompInfo( String net, String verStr, long index )
  {
    this( net, net, verStr, "0", 1, index );
    // just some dummy time
    setUploadTime( System.currentTimeMillis() );
  }
  
  /**
   * Integer.parseInt and Long.parseLong throw NumberFormatException when CompType or Index is
   * missing or not numeric; UploadTime is optional and stays 0 when absent.
   */
  public OiigCompInfo( OixpIElement compElement )
  {
    this( compElement.getAttribValue( DISPNAME_ATTR ),
       compElement.getAttribValue( INTNAME_ATTR  ), 
       compElement.getAttribValue( VERSTR_ATTR ), 
       compElement.getAttribValue( INSTVERSTR_ATTR ),
       Integer.parseInt( compElement.getAttribValue( COMPTYPE_ATTR ) ),
       Long.parseLong( compElement.getAttribValue( INDEX_ATTR ) ) );
   String uploadTime = compElement.getAttribValue( UPLOADTIME_ATTR );
   if ( uploadTime  != null )
     setUploadTime( Long.parseLong( uploadTime  ) );
  }

  public String getDisplayName() { return m_displayName; }
  public String getInternalName() { return m_internalName; }
  public String getVerStr() { return m_verStr; }
  public String getInstVerStr() { return m_instVerStr; }

  public String getBaseCompVerStr() {
    return m_baseCompVerStr;
  }

  public void setBaseCompVerStr( String baseCompVerStr )
  {
    m_baseCompVerStr = baseCompVerStr;
  }

  public void setCompType( int compType ) { m_compType = compType; }

  public int getCompType() { return m_compType; }

  public long getIndex() { return m_index; }

  public long getUploadTime() { return m_uploadTime; }

  public void setUploadTime( long uploadTime ) { m_uploadTime = uploadTime; }

  public String getDescription() { return m_description; }
  public void setDescription( String  description )  { m_description = description; }

  public long[][] getPlatSizes() { return m_platSizes; }

  /**
   * Takes the first column of each plat-size row, cast to int, and caches the result until
   * setPlatSizes; e.g. rows {{7,100},{9,200}} give [7, 9]. Calling this before plat sizes are set
   * throws NullPointerException.
   */
  public Vector getPlatforms()
  {
    if ( m_platforms == null )
    {
        m_platforms = new Vector();
      int i, len;
      len = m_platSizes.length;
      for ( i = 0 ; i < len ; i++ )
      {
          Integer intVal = new Integer( (int)m_platSizes[i][0] );
          m_platforms.addElement( intVal );
      }
    }
    return m_platforms;
  }

  /**
   * Dropping the cached list makes the next getPlatforms rebuild it from the new table.
   */
  public void setPlatSizes( long[][] platSizes )
  {
    m_platSizes = platSizes;

    // the platforms are recomputed on demand
    m_platforms = null;
  }

  public long getSize() { return m_size; }
  public void setSize( long s ) { m_size =  s; }
  
  // is the component present in the target area?
  public boolean isCompInTarget()  { return m_bCompInTarget; }
  
  public void setSelected( boolean value ) { m_selected = value;  }
  
  // use this method to check whether the component has been selected for installation
  // or not
  public boolean isSelected() { return m_selected; }
  
  // The stage component of this component
  public void setStageCompInvEntry( OiiiStageCompInvEntry scie ) { m_scie = scie; }
  public OiiiStageCompInvEntry getStageCompInvEntry() { return m_scie; }
  public void setCompInTarget( boolean value ) { m_bCompInTarget = value; }

  public String toString()
  {
    return "\n[Comp " + m_index + ": " +
      "IntName = " + m_internalName + ", " +
      "ver = " + m_verStr + "]";
  }

  /**
   * Only the two names pass through encodeSplChars; the version strings are written raw.
   * Description, size, plat sizes, base version and the flags are not written, so the XML
   * constructor restores only the listed attributes.
   */
  public void writeXmlForm( PrintWriter out ) throws IOException
  {
    out.println( "<" + COMP_TAG + " " +
                 DISPNAME_ATTR + "=\"" + OixwXmlWriterOps.encodeSplChars( m_displayName ) + "\" " +
                 INTNAME_ATTR + "=\"" + OixwXmlWriterOps.encodeSplChars(  m_internalName ) + "\" " +
                 VERSTR_ATTR + "=\"" +  m_verStr + "\" " +
                 INSTVERSTR_ATTR + "=\"" +  m_instVerStr + "\" " +
                 COMPTYPE_ATTR + "=\"" + m_compType + "\" " +
                 INDEX_ATTR + "=\"" +  m_index + "\" " +
                 UPLOADTIME_ATTR + "=\"" +  m_uploadTime + "\">" + 
                 "</" + COMP_TAG + ">" );
  }
}
