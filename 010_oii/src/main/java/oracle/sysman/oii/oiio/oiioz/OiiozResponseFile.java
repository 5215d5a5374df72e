package oracle.sysman.oii.oiio.oiioz;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiio.oiiof.OiiofFileLoader;
import oracle.sysman.oii.oiio.oiiof.OiiofFileLoaderFactory;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiis.OiisInvalidValueException;
import oracle.sysman.oii.oiis.OiisValueValidator;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixIniFile;
import oracle.sysman.oii.oiix.OiixIniParsingException;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiiz.OiizResourceBundle;

/**
   * Description:  For getting advised values from response file
   */
public class OiiozResponseFile
implements OiisValueValidator
{
  // Private Data Members
  private final String DELIMS = "\n=?";
  private final int DELIM = ':';
  private final int NO_OF_ATTRIBUTES = 2;

  private final String INCLUDE_SECTION = "INCLUDE";
  private final String SESSION_SECTION = "SESSION";

  private final String TYPE_FORCED = "Forced";
  private final String TYPE_DEFAULT = "Default";

  private final String VALUE_REQUIRED = "<Value Required>";
  private final String VALUE_UNSPECIFIED = "<Value Unspecified>";

  // rspfile name
  private String m_sResponseFileName;

  // is include file added
  private boolean m_bIncludeAdded;

  // Parsed contents of the response file.
  private OiixIniFile m_oIniFile;

  private OiiofFileLoader m_fileLoader;
  private String m_srcOffset;
  private boolean m_bfirstFetch = true;
  private OiisValueValidator m_valueValidator = null;

  // Constructer
  public OiiozResponseFile(String responseFileName, OiiofFileLoader fileLoader, String srcOffset)
  throws IOException
  {
    init(responseFileName, fileLoader, srcOffset);
  }

  /**
   * Relative parents are resolved through the loader's source directory. With no parent directory,
   * the file is fetched from the scratch location itself.
   */
  public OiiozResponseFile(String responseFileName)
  throws IOException
  {
    // get the absolutised version of the file path
    responseFileName = OiixPathOps.getStandardForm(responseFileName);

    // get parent dir if any
    String parentDir = OiixPathOps.getParentDir(responseFileName);

    // get file name without leading '/'
    String fileName = OiixPathOps.getFileName(responseFileName);

    // This requires the oracle.installer.scratchPath system property to be set, otherwise new
    // File(null) throws.
    String tempLoc = getTempLoc();
    // and create it
    OiixFileOps.mkdirs(new File(tempLoc));

    // if no parent location then use the temp location
    // else just use the parent dir
    String sourceLoc = (parentDir==null? tempLoc: parentDir);

    // we also need a FileLoader to do file transfer
    init(responseFileName,
    OiiofFileLoaderFactory.createFileLoader(sourceLoc, tempLoc),
    fileName);
  }

  /**
   * This leaves m_oIniFile null, so any lookup on such an instance throws NullPointerException.
   */
  public OiiozResponseFile() 
  {
    setValueValidator(this);
  }

  private void init(String responseFileName, OiiofFileLoader fileLoader, String srcOffset)
  throws IOException
  {
    m_sResponseFileName = responseFileName;
    m_fileLoader = fileLoader;
    m_srcOffset = srcOffset;

    try {
      String tempFileName = m_fileLoader.getLocalCopy(srcOffset);
      m_oIniFile = new OiixIniFile(tempFileName);
      m_oIniFile.readFile();
    } catch(OiifbCancelException ce) {
      throw new IOException(ce.getMessage());
    } catch(OiixIniParsingException pe) {
      throw new IOException(pe.getMessage());
    }

    m_bIncludeAdded = false;
    m_bfirstFetch     = true;

    setValueValidator(this);
  }

  private String getTempLoc()
  {
    // scratch location configured for the installer
    return System.getProperty("oracle.installer.scratchPath");
  }
  
  public void setValueValidator(OiisValueValidator valueValidator)
  {
    m_valueValidator = valueValidator;
  }
  
  /**
     * This method returns the name of the response file.
     * Name of the response file including the absolute path.
     * @return Response file name as String value.
     */
  public String getResponseFileName()
  {
    return m_sResponseFileName;
  }

  /**
   * Returns the source offset
   */
  public String getSrcOffset()
  {
    return m_srcOffset;
  }
  
  public OiiofFileLoader getFileLoader()
  {
    return m_fileLoader;
  }
  
  /**
     *This method tells whether the include files of this response file have been collected.
     */
  public boolean isIncludeFilesAdded()
  {
    return m_bIncludeAdded;
  }

  /**
     *This method returns boolean value depending on version of the response file.
     *returns true if version is 2.2.1 or no version is present in rsp file.
     */
  public boolean isVersion221()
  {
    if ( m_oIniFile.getRSPVersion() == null )
      return true;

    if ( (m_oIniFile.getRSPVersion()).equals
    ((OiiiVersion.getStandardForm(OiizResourceBundle.getString("S_RSP_VERSION_2.2.1"))).toString()) )
      return true;

    return false;
  }

  /**
   * This method is used for get include files
   */
  public Vector getIncludedResponseFiles()
  {
    Vector incRspFiles = null;
    if(
      m_oIniFile.getRSPVersion()!=null && 
      (m_oIniFile.getRSPVersion()).equals(OiiiVersion.getStandardForm((OiizResourceBundle.getString("S_RSP_VERSION_2.2.1"))).toString()))
    {
      incRspFiles = m_oIniFile.getIncludeFiles();
      if(incRspFiles==null)
        incRspFiles = new Vector();
      return incRspFiles;
    }
      
    try
    {
      // Read in the INCLUDE section, if any
      incRspFiles = m_oIniFile.getVarsInSection(INCLUDE_SECTION);
    } catch(IOException ie)
    {
      System.err.println("getIncludedResponseFiles 1: Could not read response file "+m_sResponseFileName);
    }

    Vector sIncRspFiles = new Vector();

    // Goes through the list of variables of the include section
    // and extracs the variable value, using the variable name only
    if(incRspFiles != null)
    {
      for(int i=0, nSize=incRspFiles.size(); i<nSize; i++)
      {
        String aVarName = (String)incRspFiles.elementAt(i);
        Object incRspFileObj = null;
        String incRspFile = null;
        try
        {
          incRspFile = m_oIniFile.getProfileString(INCLUDE_SECTION, aVarName, null);
          // Only a leading quote is tested, but the last character is removed as well, whatever it
          // is.
          if(incRspFile != null && incRspFile.length() > 0 && incRspFile.charAt(0) == '\"')
            incRspFile = incRspFile.substring(1, incRspFile.length()-1);
        }
        catch(IOException ie)
        {
                                                System.err.println("getIncludedResponseFiles 2: Could not read response file "+m_sResponseFileName);
                                                // One read failure stops the loop, so any entries
                                                // already collected are still returned.
                                                break;
        }
        if(incRspFile != null)
          sIncRspFiles.addElement(incRspFile);
      }// for
    }// if(incRspFiles != null)
    // This flag is set even when reading failed, so the include section is never gathered twice.
    m_bIncludeAdded = true;
    return sIncRspFiles;
  }// getIncludedFiles()

  public OiisAdvisedValue getValue(String sVarName, OiiiCompInstallID id)
  {
    String fileSection = SESSION_SECTION;
    OiisAdvisedValue advValue = null;
    try {
        // A file with no version header is read in the section-per-component layout, as
        // getIncludedResponseFiles reads its INCLUDE section.
        if ( m_oIniFile.getRSPVersion() != null && (m_oIniFile.getRSPVersion()).equals
        ((OiiiVersion.getStandardForm(OiizResourceBundle.getString("S_RSP_VERSION_2.2.1"))).toString()) )
        {
          // Version 2.2.1 files look up keys in one fixed section in three steps: the bare name,
          // then name:var, then name:version:var. The first key found wins.
          String defSection = "DEFAULT_SECTION";
          advValue = getValue(defSection, sVarName, null);
          if (advValue != null) return advValue;
          
          if (id != null) 
          {
            advValue = getValue(defSection, id.getName()+":"+sVarName, null);
            if (advValue != null) return advValue;
            
            advValue = getValue(defSection, id.getName()+":"+id.getVersion().toString()+":"+sVarName, null);
            if (advValue != null) return advValue;
          }
          else
            return null;
        }
        else
        {
          if (id != null)
          {
            // Files of other versions, or of none, use a section per component, such as
            // "name_version". When id is null the SESSION section is used.
            StringBuffer sb = new StringBuffer(id.getName());
            sb.append("_");
            sb.append(id.getVersion());
            fileSection = new String(sb);
          }
          advValue = getValue(fileSection, sVarName, null);
        }
    } catch (OiisInvalidValueException ie)
    {
      ie.printStackTrace();
    }
    return advValue;
  }

  /**
     * This method returns the advised value for the specified variable name 
     * from the given section of the response file.
     * The raw value is parsed by the value validator.
     * @param sectionName section name as String.
     * @param sVarName variable name as String.
     * @param valInfo extra information passed to the value validator.
     * @return Advised value, or null if no value is given.
     */
  public OiisAdvisedValue getValue(String sectionName, String sVarName, Object valInfo)
  throws OiisInvalidValueException
  {
    OiisAdvisedValue oAdvVal = null;

    String sVal = m_oIniFile.getValue(sectionName, sVarName);

    // The install message is logged once per instance, on the first lookup, even when that
    // variable has no value in the file.
    if(m_bfirstFetch == true)
    {
      String[] args = {m_sResponseFileName};
      OiiolTextLogger.appendText(
      MessageFormat.format(OiixResourceBundle.getString("S_RSP_INSTALL"), args));
      m_bfirstFetch = false;
    }
    if(sVal == null)
      return oAdvVal;

    sVal = sVal.trim();

    // The placeholder texts <Value Required> and <Value Unspecified> are treated the same as an
    // empty value, matching case-insensitively.
    if( sVal.equals("") ||
                   (sVal.equalsIgnoreCase(VALUE_REQUIRED)) ||
                   (sVal.equalsIgnoreCase(VALUE_UNSPECIFIED)) )
      return oAdvVal;

    // The validator defaults to this object but can be replaced through setValueValidator. The
    // cast requires that any replacement return an OiisAdvisedValue.
    return (OiisAdvisedValue)m_valueValidator.validateValue(sVarName, sVal ,valInfo);
  }

  /**
    * takes a string and parses it as an advised value holder. 
    */
  public Object validateValue(String name, String value, Object valInfo)
  throws OiisInvalidValueException
  {
    Object result = null;

    String sVal = value;

    // get advice: Forced/Default
    String advice = null;
    int delimPos = -1;

    // if the str starts with "Forced"
    if(sVal.length()>=TYPE_FORCED.length() &&
    sVal.substring(0, TYPE_FORCED.length()).equalsIgnoreCase(TYPE_FORCED))
    {
      // then grab the text before the first ':'
      delimPos = sVal.indexOf(DELIM);
      if(delimPos!=-1)
      {
        advice = sVal.substring(0, delimPos).trim();
      }
    }

    // if there wasn't any advice found yet
    if(advice==null)
    {
      // if now the string starts with "Default"
      if(sVal.length()>=TYPE_DEFAULT.length() &&
      sVal.substring(0, TYPE_DEFAULT.length()).equalsIgnoreCase(TYPE_DEFAULT))
      {
        // then, again grab the text before the first ':'
        delimPos = sVal.indexOf(DELIM);
        if(delimPos!=-1)
          advice = sVal.substring(0, delimPos).trim();
      }
    }

    // if there wasn't any advice found yet
    if(advice==null)
    {
      // we assume that it's forced value
      advice = TYPE_FORCED;
    }    

    // if there was an advise found i.e. Forced/Default
    // Then the string after the first occurrence of the DELIM is the value
    // Otherwise, the hole string is the value
    sVal = sVal.substring(delimPos+1); // i.e. from after delim pos until the end

    if (sVal == null)
    {
      return result; // null
    }

    sVal = sVal.trim();

    Object val = sVal;
    // Check for Integer
    try
    {
      // Numbers are tried first, so "42" becomes an Integer and never a String. Only a quoted
      // "\"42\"" stays text.
      val = Integer.valueOf(sVal);
    }
    catch(NumberFormatException ne)
    {   // if here then this is not an integer
      if(sVal.equalsIgnoreCase("true") || sVal.equalsIgnoreCase("false"))   // Check for boolean
        val = Boolean.valueOf(sVal);
      else if(sVal.startsWith("{")) // check for Array
      {
        // A "{" with no closing brace is not parsed as an array, so val keeps the raw text.
        if(sVal.endsWith("}"))
          val = makeStringArray(sVal.substring(1, sVal.length()-1));
      }
      // no braces, lets check for quotes "" which mean String
      else if( sVal.startsWith("\"") && sVal.endsWith("\"") )
      {
        // A lone quote character both starts and ends with a quote. The length check stops
        // substring(1, 0) from being called on it.
        if(sVal.length()!=1)
          val=sVal.substring(1, sVal.length()-1);
      }
      else if (!sVal.startsWith("\"") || sVal.endsWith("\""))
      {   // in this situation sVal should contain just a plain string value
        // such as C:\Program Files\Oracle\Desktop Apps\
        // this is the final  Else, this string will be the value of the advised value 
        val = sVal;
      }
    }
    // val is null only when makeStringArray met an unterminated quoted element.
    if(val == null)
    {
      return (result = null);
    }

    // if the advice is 'forced' type
    if(advice.equalsIgnoreCase(TYPE_FORCED))
      result = new OiisAdvisedValue(val, true);  // then the final object gets a 'true'
    else
      result = new OiisAdvisedValue(val, false);   // otherwise (default) the final object gets a 'false'

    return result;
  }

  private String[] makeStringArray(String vals)
  {
    String sToken = null;
    // Splitting is done on every comma, so a comma inside a quoted element splits that element.
    // {"a,b"} yields two tokens, each of which then takes the unterminated-quote path.
    StringTokenizer sTk = new StringTokenizer(vals, ",");
    int nNumToks = sTk.countTokens();
    String[] arrVal = new String[nNumToks];
    int count = 0;
    while(sTk.hasMoreTokens() && count < nNumToks)
    {
      sToken = sTk.nextToken().trim();
      if(sToken.startsWith("\"") && sToken.endsWith("\""))
      {
        arrVal[count++] = sToken.substring(1, sToken.length()-1);
      }
      else if(sToken.startsWith("\"") && !sToken.endsWith("\""))
      {
        // unterminated quote
        return null;
      }
      else
      {
        arrVal[count++] = sToken;
      }
    }
    return arrVal;
  }

  public boolean equals(Object arg)
  {
    if(arg == null)
      return false;
    // Two response files are equal when their names are equal, but hashCode is not overridden to
    // match.
    if(arg instanceof OiiozResponseFile)
    {
      if(((OiiozResponseFile)arg).getResponseFileName().equals(this.getResponseFileName()))
      {
        return true;
      }
    }
    else
    {
      return super.equals(arg);
    }

    return false;
  }

  public String toString()
  {
    return getResponseFileName();
  }

}// OiiozResponseFile
