package oracle.sysman.oii.oiii;

import java.io.IOException;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiio.oiiof.OiiofFileLoader;
import oracle.sysman.oii.oiio.oiiof.OiiofFileLoaderFactory;
import oracle.sysman.oii.oiix.OiixIniFile;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Holds the fields of a disk label file: label text, disk number, and sizes in MB.
 */
public class OiiiCdLabel 
{

    public OiiiCdLabel()
    {
        super();
    }

    /**
      *  Get the CD label
      *
      *  @return String
      */
    public String getLabel()
    {
        return( m_sLabel );
    }


    /**
      *  Get the CD number
      *
      *  @return int
      */
    public int getNumber()
    {
        return( m_iNumber );
    }


    /**
      *  Get the Disk size (in MB)
      *
      *  @return float
      */
    public float getSize()
    {
        return( m_fSize );
    }


    /**
      *  Get the reserved space required at the end of the Disk (in MB)
      *
      *  @return float
      */
    public float getReservedSize()
    {
        return( m_fResSize );
    }


    /**
      *  Gets the entry with the supplied key from the profile file. If the
      *  entry does not exist in the file null is returned.
      *
      *  @param p_sKey         Profile entry key
      *  @param p_oIniFile     name of ini file
      *
      *  @return String
      */
    private String getProfileString( OiixIniFile p_oIniFile, String p_sKey )
        throws IOException
    {
        // A missing key and an empty value both come back as null.
        String sValue = null ;

        //--------------------------------------------------------------------
        //  Get the value from the file.  This uses a default of "" to
        //  detect a missing value.
        //--------------------------------------------------------------------
        sValue = p_oIniFile.getProfileString( SECTION_NAME, p_sKey, "" ) ;

        if ( sValue.length() == 0 )
            sValue = null ;

        return ( sValue ) ;
    }
	/*
	 * This method returns location where CD label will be downloaded
	 */
	private String getTempLoc()
	{
		// When this property is unset, the label file is read from its path directly and nothing
		// is copied.
		return System.getProperty("oracle.installer.scratchPath");
	}
    /**
      *  Reads the CD Label attributes from the file
      *
      *  @param p_sUrl location of the directory holding the label file
      */
    public void readLabelFile( String p_sUrl )
        throws NumberFormatException, IOException 
    {
        OiixIniFile oiffIniFile = null ;
        String      sValue      = null ;
        
        // Paths are put in standard form before the file name is added, so the parent and
        // file-name split below works.
        p_sUrl = OiixPathOps.concatPath( OiixPathOps.getStandardForm(p_sUrl), LABEL_FILENAME ) ;

		// retrieving directory where disk.label file is located
       	String dirName = OiixPathOps.getParentDir( p_sUrl ); 
       	// retrieving disk.label filename
       	String fileNameOnly = OiixPathOps.getFileName( p_sUrl ); 
       	// With no parent directory, the loader uses the working directory.
       	if (dirName == null) dirName = System.getProperty("user.dir");

		String localFile = p_sUrl;
		if(this.getTempLoc()!=null)
		{
			// The file is first copied into the scratch location, and the INI file is read from
			// that local copy.
			OiiofFileLoader oiiofLd = OiiofFileLoaderFactory.createFileLoader(dirName, this.getTempLoc());
			try
			{
				// downloading file and getting local path
				localFile = oiiofLd.getLocalCopy(fileNameOnly);
			}
			catch(OiifbCancelException e) 
			{
				//convert to IOException, as the signature of this method doesn't allow
				//OiifbCancelException here
				throw new IOException(e.getMessage());
			}
		}
       
		// localFile here is only local path
        oiffIniFile = new OiixIniFile( localFile ) ;

        //   Section:     General
        //   Fields:      LABEL   optional
        //                NUMBER  mandatory
        //                SIZE    optional
        //                RESERVEDSIZE  optional
        sValue = getProfileString( oiffIniFile, LABEL_NAME ) ;
        if( sValue == null )
        {
            //--------------------------------------------------------------------
            //  If the Label is missing we will set it to "" to prevent nulls
            //  arriving in the application.
            //--------------------------------------------------------------------
            m_sLabel = "" ;
        }
        else
            m_sLabel = sValue ;

        // Size and ReservedSize are read only after Number is valid, so a bad Number leaves them
        // unchanged.
        sValue = getProfileString( oiffIniFile, NUMBER_NAME ) ;
        if( sValue == null )
        {
            //--------------------------------------------------------------------
            //  The Disk Number is mandatory.
            //--------------------------------------------------------------------
            throw ( new NumberFormatException( OiixResourceBundle.getString(
                "S_NO_CD_NUMBER" ) ) ) ;
        }
        else
        {
            try
                {
                m_iNumber = Integer.parseInt( sValue, 10 ) ;
                }
            catch( NumberFormatException ex )
                {
                throw ( new NumberFormatException( OiixResourceBundle.getString(
                    "S_INVALID_CD_NUMBER" ) ) ) ;
                }

            // -----------------------------------------------------------------
            // Read Disk Size.  If a Disk Size is detected which cannot be parsed
            // into a float value (e.g. non-numeric characters) an exception is
            // caught and the value of the Disk Size field is set to zero.
            // -----------------------------------------------------------------
            sValue = getProfileString( oiffIniFile, SIZE_NAME ) ;
            // A missing Size keeps the value the field already had, while an unparsable Size sets
            // it to 0.
            if( sValue != null )
            {
                try
                {
                    m_fSize = new Float( sValue ).floatValue() ;
                }
                catch ( NumberFormatException ex )
                {
                    m_fSize = 0 ;
                }
            }

            // -----------------------------------------------------------------
            // Read Reserved Size.  If a Reserved Size is detected which cannot
            // be parsed into a float value (e.g. non-numeric characters) an
            // exception is caught and the value of the Reserved Size field is
            // set to zero.
            // -----------------------------------------------------------------
            sValue = getProfileString( oiffIniFile, RESERVED_SIZE_NAME ) ;
            // A missing ReservedSize keeps the value the field already had, while an unparsable
            // ReservedSize sets it to 0.
            if( sValue != null )
            {
                try
                {
                    m_fResSize = new Float( sValue ).floatValue() ;
                }
                catch ( NumberFormatException ex )
                {
                    m_fResSize = 0 ;
                }
            }
        }
    }


    /**
      *  Sets the CD Label
      *
      *  @param p_sLabel   The CD Label value
      */
    public void setLabel( String p_sLabel )
    {
        m_sLabel = p_sLabel ;
    }


    /**
      *  Sets the CD Number
      *
      *  @param p_iDiskNumber  The CD Number value
      */
    public void setDiskNumber( int p_iDiskNumber )
    {
        m_iNumber = p_iDiskNumber ;
    }


    /**
      *  Sets the Disk size (in MB)
      *
      *  @param p_fSize   The Disk Size value
      */
    public void setSize( float p_fSize )
    {
        m_fSize = p_fSize ;
    }


    /**
      *  Sets the Disk Reserved Size (in MB)
      *
      *  @param p_fSize   The Disk Reserved Size value
      */
    public void setReservedSize( float p_fSize )
    {
        m_fResSize = p_fSize ;
    }

    /**
      *  Writes the CD Label attributes to the specified directory
      *
      *  @param p_sDir directory where the label file is to be written
      */

    public void writeLabelFile( String p_sDir )
        throws IOException
    {        
        // Writes all four fields. A null label is passed as is to setProfileString.
        OiixIniFile oiffIniFile = new OiixIniFile( OiixPathOps.concatPath(p_sDir, LABEL_FILENAME) );
        oiffIniFile.setProfileString( SECTION_NAME, LABEL_NAME, m_sLabel );
        oiffIniFile.setProfileString( SECTION_NAME, NUMBER_NAME, Integer.toString(m_iNumber) );
        oiffIniFile.setProfileString( SECTION_NAME, SIZE_NAME, Float.toString(m_fSize) );
        oiffIniFile.setProfileString( SECTION_NAME, RESERVED_SIZE_NAME, Float.toString(m_fResSize) );
        oiffIniFile.writeIniFile();
    }

    /**
     *  method to return the result of the equals operation
     *  @param  label           label name
     *  @param  number          disk number
     *  @return boolean         if match has found.
     */
    public boolean equals(String label, int number)
    {
        // The label is compared without regard to case and the number must match exactly; a null
        // label never matches.
        if (label == null)
            return false;

        if ((label.equalsIgnoreCase(m_sLabel))&&(number==m_iNumber))
            return true;
        else
            return false;
    }

    static public final String LABEL_FILENAME        = "disk.label" ;
    static public final String SECTION_NAME          = "General" ;
    static public final String LABEL_NAME            = "Label" ;
    static public final String NUMBER_NAME           = "Number" ;
    static public final String SIZE_NAME             = "Size" ;
    static public final String RESERVED_SIZE_NAME    = "ReservedSize" ;

    private String m_sLabel   ;
    /**
     * The disk number defaults to 1 until a label file or the setter gives another.
     */
    private int    m_iNumber = 1 ;
    private float  m_fSize    = 0 ;
    private float  m_fResSize = 0 ;

}
