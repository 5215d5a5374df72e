package oracle.sysman.oii.oiix;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiiz.OiizResourceBundle;

/**
 * This class can exercise read/write operations on its own file format (called INI file), made of sections, name/value pairs, comments and raw
 * text lines.
 * 
 * Multiple sections with the same name found while reading are maintained as individual section entries. Their contents, obviously, is not
 * redundantly populated.
 */

/* (One of the concerns with this design is, it allows creating the entire INI file in memory and then writing it down to the file system instead of
 * processing incrementally a line at a time. Another concern is that it leaves the caller open to iterating through sections and pairs of values
 * in those sections without any synchronization) */
public class OiixIniFile
{
    private static final boolean s_debug = false;

    private static final int s_debugCategory = 16777216;

    /**
     * This static internal variable holds the platform line separator string.
     * <P>
     * Note: this is not meant to be a public variable. However, it is being made public for the benefit of other classes in this package.
     */
    public static final String NEW_LINE = System.getProperty("line.separator"); //$NON-NLS-1$

    /**
     * This class is a collection of top level objects: sections, comments and raw text.
     */
    private Vector m_Contents = new Vector();

    /**
     * An internal variable to keep track of contexts while reading INI files. The contexts correspond to Section, Comment, Raw text or Variable. A
     * variable line is supposed to appear inside a section's boundaries, while a comment may occur outside of them.
     */
    private int m_currentContext = -1;

    /**
     * Whether or not the format of the file is to be preserved.
     */
    private boolean m_bPreserveFormat = false;

    /** Logging switch, set through setLoggingEnabled */
    private boolean m_bLoggingEnabled = false;

    /**
     * Possible values for m_currentContext
     */
    private static final int SECTION = 1; // current context is a section, i.e. we found a [section heading] declaration a line ago

    private static final int COMMENT = 2; // currect context is a comment, i.e. we found a comment declaration a line ago

    private static final int RAW_TEXT = 3;// current context is a raw text, i.e. we found before it a line which was not an assignment

    private static final int VARIABLE = 4; // currect context is a valued variable, i.e. we found an assignment a line ago. 

    public static final String DEFAULT = "DEFAULT_SECTION"; // default section //$NON-NLS-1$  

    private String m_sFileName;

    private static String sCommentChar = OiixResourceBundle.getString("S_COMMENT_CHAR");

    private String m_strVersion;

    private Vector m_vIncludeFiles;

    public OiixIniFile(String fileName)
    {
        this(fileName, false);
    }

    public OiixIniFile(String fileName, boolean bPreserveFormat)
    {
        // Only the file name is recorded here; nothing is read until a read method is called, or
        // until a getter or setter finds the contents empty.
        m_sFileName = fileName;
        m_bPreserveFormat = bPreserveFormat;

    }

    /**
     * @return Returns the m_vIncludeFiles vector.
     */
    public Vector getIncludeFiles()
    {
        return m_vIncludeFiles;
    }

    /**
     *
     * @param includeFiles
     *            The m_vIncludeFiles vector to set.
     */
    private void setIncludeFiles(Vector includeFiles)
    {
        m_vIncludeFiles = includeFiles;
    }

    private void setRSPVersion(String strVersion)
    {
        m_strVersion = strVersion;
    }

    public String getRSPVersion()
    {
        return m_strVersion;
    }

    public void setLoggingEnabled(boolean bLoggingEnabled)
    {
        m_bLoggingEnabled = bLoggingEnabled;
    }

    public void setHeader(String hdr)
    {
        // Lazy load: an empty contents vector triggers a read with m_bPreserveFormat set to true.
        // An IOException is swallowed, so a missing file just leaves the contents empty.
        if (m_Contents == null || m_Contents.isEmpty())
        {
            try
            {
                m_bPreserveFormat = true;
                this.readIniFile();
            }
            catch (IOException e)
            {

            }
        }

        // If no section exists, i stays 0, nothing is removed and the new header is simply
        // prepended to whatever is there.
        int i = 0;

        // find the first section; the items before it make up the current header
        for (int k = 0; k < m_Contents.size(); k++)
        {
            if (m_Contents.elementAt(k) instanceof OiixIniSection)
            {
                i = k;
                break;
            }
        }

        // Removing at index 0 i times drops exactly the i items that precede the first section,
        // because each removal shifts the rest down by one.
        for (int j = 0; j < i; j++)
        {
            m_Contents.removeElementAt(0);
        }

        OiixIniComment ic = new OiixIniComment(hdr);

        m_Contents.insertElementAt(ic, 0);
    }

    public String getHeader()
    {
        String retValue = ""; //$NON-NLS-1$

        // Same lazy load as setHeader; a failed read yields an empty header rather than an
        // exception.
        if (m_Contents == null || m_Contents.isEmpty())
        {
            try
            {
                m_bPreserveFormat = true;
                this.readIniFile();
            }
            catch (IOException e)
            {

            }
        }

        // Every item up to the first section is joined with NEW_LINE. A multi-line comment or raw
        // text object contributes its own embedded separators as well.
        for (OiixIterator iter = this.getIterator(false); iter.hasMoreItems();)
        {
            Object obj = iter.nextItem();

            if (obj instanceof OiixIniSection)
            {
                // either we get through all comments before the first section
                // or there are no sections in the entire file
                break;
            }
            else
            {
                retValue += obj.toString();
                retValue += NEW_LINE;
            }
        }

        return retValue;
    }

    /**
     * Returns a vector of variable names found in the section
     */
    public Vector getVarsInSection(String sSectionName) throws IOException
    {
        // Returns null, not an empty vector, when the section is absent. Callers must tell "no
        // section" from "section with no variables".
        OiixIniSection iniSection = this.getSection(sSectionName);
        if (iniSection == null)
        {
            return null;
        }

        Vector v = new Vector();
        // The iterator is created with true and its items are cast to OiixIniPair, so this relies
        // on the section iterator yielding only pairs in that mode.
        OiixIterator iter = iniSection.getIterator(true);
        for (; iter.hasMoreItems();)
        {
            OiixIniPair iniPair = (OiixIniPair) iter.nextItem();
            v.addElement(iniPair.getName());
        }
        return v;
    }

    /**
     * Returns a string value found in the section, key pair. If it is not there, it returns the default String value.
     * 
     * @return a string value as obtainable during a reading operation.
     */

    public String getProfileString(String sSectionName, String sKeyName, String sDefaultVal) throws IOException
    {
        // Unlike the other lazy loads, an IOException from this read propagates to the caller, and
        // the format flag stays as given, so a file opened without it gets its variables instantiated.
        if (m_Contents == null || m_Contents.isEmpty())
        {
            readIniFile();
        }

        OiixIniPair iniPair = getPair(sSectionName, sKeyName);
        if (iniPair == null)
        {
            return sDefaultVal;
        }
        else
        {
            return iniPair.getValue();
        }
    }

    /**
     * Returns a multivalued string value found in the section, key pair. If it is not there, it returns the default value; if the value is not a
     * well formed list, it returns null.
     * 
     * @return a string list as obtainable during a reading operation.
     */
    public String[] getProfileStringList(String sSectionName, String sKeyName, String[] sDefaultVal) throws IOException
    {
        if (m_Contents == null || m_Contents.isEmpty())
        {
            readIniFile();
        }

        OiixIniPair iniPair = getPair(sSectionName, sKeyName);
        if (iniPair == null)
        {
            return sDefaultVal;
        }
        else
        {
            // A present key whose value is not a well formed list yields null, never the default.
            return extractStringList(iniPair.getValue());
        }
    }

    public String[] extractStringList(String value)
    {
        // Only values wrapped in braces are lists. For example {"a","b"} gives [a, b] and {x}
        // gives [x]; a value without braces returns null.
        if (value.startsWith("{") && value.endsWith("}")) //$NON-NLS-1$ //$NON-NLS-2$
        {
            value = value.substring(1, value.length() - 1);
            String[] val = OiixFunctionOps.explodeString(value, ","); //$NON-NLS-1$

            for (int n = 0; n < val.length; n++)
            {
                // Surrounding quotes are stripped per element. An element that opens a quote
                // without closing it makes the whole list malformed.
                if (val[n].startsWith("\"") && val[n].endsWith("\"")) //$NON-NLS-1$ //$NON-NLS-2$
                {
                    val[n] = val[n].substring(1, val[n].length() - 1);
                }
                else
                {
                    // An element with a closing quote but no opening quote passes through
                    // unchanged.
                    if (val[n].startsWith("\"") && !val[n].endsWith("\"")) //$NON-NLS-1$ //$NON-NLS-2$
                    {
                        return null;
                    }
                }
            }

            return val;
        }

        return null;
    }

    /**
     * Creates or updates a value in the section, key pair specified.
     */
    public void setProfileString(String sSectionName, String sKeyName, String sValue)
    {
        if (m_Contents == null || m_Contents.isEmpty())
        {
            try
            {
                m_bPreserveFormat = true;
                readIniFile();
            }
            catch (IOException e)
            {

            }
        }

        // Existing keys are updated in place, keeping their position. A new key goes to the end of
        // its section, and the section is created if needed.
        OiixIniPair iniPair = getPair(sSectionName, sKeyName);
        if (iniPair != null)
        {
            iniPair.setValue(sValue); // set the new value
        }
        else
        {
            try
            {
                addPair(sSectionName, sKeyName, sValue);
            }
            catch (OiixIniParsingException ex)
            {
                // A parsing failure on the new pair is only printed, so the value is silently not
                // stored.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sets the profile string and the comment/description for the key
     */
    public void setProfileString(String sSectionName, String sKeyName, String sValue, String sComment)
    {
        this.setProfileString(sSectionName, sKeyName, sValue);
        // The section exists at this point because setProfileString creates it when absent. An
        // empty or null comment leaves any existing description untouched.
        OiixIniSection section = getSection(sSectionName);
        if (sComment != null && (sComment.length() != 0))
            section.setPairDesc(sKeyName, sComment);
    }

    /**
     * This method writes the INI file down on the file system.
     */
    public void writeFile() throws IOException
    {
        writeFileTo(m_sFileName);
    }

    public void writeFileTo(String fileName) throws IOException
    {
        // The file is written in the platform default encoding. Each object's write already ends
        // with NEW_LINE, so the extra separator below leaves a blank line after every top-level
        // item.
        FileOutputStream fos = new FileOutputStream(new File(fileName));
        OutputStreamWriter osw = new OutputStreamWriter(fos);
        BufferedWriter bw = new BufferedWriter(osw);
        for (OiixIterator iter = this.getIterator(false); iter.hasMoreItems();)
        {
            OiixIniObject iniObj = (OiixIniObject) iter.nextItem();
            iniObj.write(bw);
            bw.write(NEW_LINE);
        }

        // The streams are not closed if a write throws.
        bw.close();
        osw.close();
        fos.close();
    }

    public void writeIniFile() throws IOException
    {
        this.writeFile();
    }

    public void addItem(OiixIniObject iniObj)
    {
        if (iniObj instanceof OiixIniPair)
        {
            // Pairs are rejected at this level; pairs must belong to a section.
            throw new IllegalArgumentException("Not a valid INI item");
        }

        m_Contents.addElement(iniObj);
    }

    public OiixIniSection addSection(String sSectionName)
    {
        // Section names are matched case-insensitively, so adding "general" returns an existing
        // "General" section rather than creating a second one.
        OiixIniSection iniSection = getSection(sSectionName);
        if (iniSection == null)
        {
            iniSection = new OiixIniSection(sSectionName);
            m_Contents.addElement(iniSection);
        }

        return iniSection;
    }

    /**
     * Gets the section object for the specified section name.
     */
    public OiixIniSection getSection(String sSectionName)
    {
        // Returns the first match only. Duplicate sections kept from reading are never reached by
        // name lookup.
        OiixIterator iter = this.getIterator(true);

        for (; iter.hasMoreItems();)
        {
            OiixIniSection iniSection = (OiixIniSection) iter.nextItem();
            if (iniSection.getName().equalsIgnoreCase(sSectionName))
            {
                return iniSection;
            }
        }

        return null;
    }

    public void addPair(String sSectionName, String sKeyName, String sValue) throws OiixIniParsingException
    {
        OiixIniSection iniSection = getSection(sSectionName);
        if (iniSection == null)
        {
            iniSection = addSection(sSectionName);
        }

        // New pairs are created with format preservation on, so environment variables in sValue
        // are not expanded.
        iniSection.addItem(new OiixIniPair(sKeyName, sValue, true));
    }

    public OiixIniPair getPair(String sSectionName, String sKeyName)
    {
        OiixIniSection iniSection = this.getSection(sSectionName);
        if (iniSection == null)
        {
            return null;
        }
        else
        {
            return iniSection.getPair(sKeyName);
        }
    }

    public String getValue(String sSectionName, String sKeyName)
    {
        String strVal = null;

        OiixIniPair iniPair = getPair(sSectionName, sKeyName);
        if (iniPair != null)
        {
            strVal = iniPair.getValue();
        }

        return strVal;
    }

    /**
     * Reads the INI file into memory and determines the response file version and its included files.
     */
    public void readFile() throws IOException, OiixIniParsingException
    {
        // Every read starts from scratch; anything built in memory before this call is discarded.
        m_Contents = new Vector();

        OiixIniComment iniComment = null;
        OiixIniSection iniSection = null;
        OiixIniPair iniPair = null;
        OiixIniRawText rawText = null;

        // create a section so that variables before any actual section can be added
        int nLineNumber = 0;
        // The implicit DEFAULT_SECTION is always the first item, so pairs that appear before any
        // heading have a section to go into.
        iniSection = new OiixIniSection("DEFAULT_SECTION", nLineNumber);
        this.addItem(iniSection); // added up front so that getSection(DEFAULT) always finds a section

        FileInputStream fis = new FileInputStream(new File(m_sFileName));
        // implicit charset assumption below - the platform's native encoding
        InputStreamReader isr = new InputStreamReader(fis);
        BufferedReader br = new BufferedReader(isr);

        // comments and raw text are kept only when preserving format; otherwise pair values get their environment variables instantiated
        boolean bKeepFormat = m_bPreserveFormat;

        for (;;)
        {
            String strLine = br.readLine();
            if (strLine == null) // end of file
            {
                String strDefaultSectionName = null;

                /* Figure out the section holding the version: if there is a "General" section then that one is used, otherwise
                 * DEFAULT_SECTION. */
                if (this.getSection((OiizResourceBundle.getString("S_RSP_GENERAL"))) != null) //$NON-NLS-1$
                {
                    String strSec = this.getSection((OiizResourceBundle.getString("S_RSP_GENERAL"))).toString(); //$NON-NLS-1$
                    // The name is taken back out of the section's bracketed toString form,
                    // yielding the stored section name.
                    strDefaultSectionName = strSec.substring(strSec.indexOf("[") + 1, strSec.indexOf("]")); //$NON-NLS-1$ //$NON-NLS-2$
                }
                if (strDefaultSectionName == null)
                {
                    String strSec = this.getSection(DEFAULT).toString();
                    strDefaultSectionName = strSec.substring(strSec.indexOf("[") + 1, strSec.indexOf("]")); //$NON-NLS-1$ //$NON-NLS-2$
                }

                String ver_str = OiizResourceBundle.getString("S_RSP_VERSTR"); //$NON-NLS-1$
                String strVer = null;
                // A file without the version key (oraparam.ini, say) has no version.
                if (strDefaultSectionName != null && this.getValue(strDefaultSectionName, ver_str) != null)
                {
                    // The version key is looked up in the General section if present, otherwise in
                    // DEFAULT_SECTION.
                    strVer = OiiiVersion.getStandardForm(this.getValue(strDefaultSectionName, ver_str)).toString();
                }

                if (strVer != null)
                {
                    String sVer = OiiiVersion.getStandardForm(OiizResourceBundle.getString("S_RSP_VERSION")).toString(); //$NON-NLS-1$
                    String sVer1 = OiiiVersion.getStandardForm(OiizResourceBundle.getString("S_RSP_VERSION_2.2.1")).toString(); //$NON-NLS-1$
                    if (OiiiVersion.validate(strVer)) //check to see whether strVer is a valid version
                    {
                        if (strVer.equalsIgnoreCase(sVer)) //if strVer is the current rsp version
                        {
                            // A file at the current version is accepted only when both the General
                            // and Session sections exist; otherwise only a log entry is made and
                            // the version stays unset.
                            if (this.m_Contents != null)
                            {
                                boolean eRsp = false;
                                boolean cRsp = false;
                                if (this.getSection((OiizResourceBundle.getString("S_RSP_GENERAL"))) == null) //$NON-NLS-1$
                                {
                                    eRsp = true;
                                }
                                if (this.getSection((OiizResourceBundle.getString("S_RSP_SESSION"))) == null) //$NON-NLS-1$
                                {
                                    cRsp = true;
                                }
                                if ((eRsp == false) && (cRsp == false))
                                {
                                    this.setRSPVersion(strVer);
                                }
                                else
                                {
                                    OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_RSP_VER")); //$NON-NLS-1$
                                }
                            }
                        }
                        else
                        {
                            if (strVer.equalsIgnoreCase(sVer1)) //if strVer is of version 2.2.1
                            {
                                // The last section read being the implicit default one means the
                                // file had no headings. Any heading rejects the older version.
                                if (this.m_Contents != null && iniSection == this.getSection(DEFAULT)) //checks if the file had no section headings
                                {
                                    this.getSection("DEFAULT_SECTION").toString(); //$NON-NLS-1$

                                    this.setRSPVersion(strVer);

                                    // iniSection here is the last section read, which is the
                                    // default one only because no headings were seen.
                                    String strIncRspFile = iniSection.getValue("INCLUDE"); //$NON-NLS-1$
                                    if ((strIncRspFile != null) && (strIncRspFile.startsWith("{")) && (strIncRspFile.endsWith("}"))) //$NON-NLS-1$ //$NON-NLS-2$
                                    {
                                        // For example {"a.rsp", b.rsp} yields a.rsp and b.rsp.
                                        // Splitting on commas means a path containing a comma is
                                        // cut apart.
                                        String strIncRspFileList = strIncRspFile.substring(
                                                strIncRspFile.indexOf("{") + 1, strIncRspFile.indexOf("}")); //$NON-NLS-1$ //$NON-NLS-2$
                                        StringTokenizer st221 = new StringTokenizer(strIncRspFileList, ","); //$NON-NLS-1$

                                        while (st221.hasMoreTokens())
                                        {
                                            if (this.m_vIncludeFiles == null)
                                                this.m_vIncludeFiles = new Vector();
                                            String strRspPlusPath = st221.nextElement().toString().trim();
                                            // A token that starts with a quote loses its first and
                                            // last characters, so the closing quote is assumed to
                                            // be present.
                                            if (strRspPlusPath.charAt(0) == '"')
                                            {
                                                strRspPlusPath = strRspPlusPath.substring(1, strRspPlusPath.length() - 1);
                                            }
                                            this.m_vIncludeFiles.add(strRspPlusPath);
                                        }
                                    }
                                }
                                else
                                {
                                    OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_RSP_VER")); //$NON-NLS-1$
                                }
                            }
                            else
                            {
                                OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_RSP_VER")); //$NON-NLS-1$
                            }
                        }
                    }
                    else
                    // cannot validate the version, logging error
                    {
                        OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_RSP_VER")); //$NON-NLS-1$
                    }
                }

                // Version detection runs only after the whole file has been read, because the
                // version key may appear anywhere.
                break;
            } // end if (strLine == null) 

            nLineNumber++;
            // The untrimmed line is kept so that continuation lines are appended with their
            // original spacing.
            String strCompleteLine = new String(strLine);
            strLine = strLine.trim();

            if (strLine.startsWith("[") && strLine.endsWith("]")) // found a section heading
            {
                String strSectionName = strLine.substring(1, strLine.length() - 1);

                /* An explicit DEFAULT_SECTION heading does not start a new section. */
                if (!strSectionName.equals(DEFAULT))
                {
                    iniSection = new OiixIniSection(strSectionName, nLineNumber);
                    this.addItem(iniSection);

                    m_currentContext = SECTION;
                }
                continue;
            } // end if (strLine.startsWith("[") && strLine.endsWith("]")) 

            // if it is not a section heading, then it is well anything except another section heading
            if (strLine.startsWith(sCommentChar)) // found a comment
            {
                if (!bKeepFormat) // comments are not kept
                {
                    m_currentContext = COMMENT;
                    continue;
                }

                // is there an opened iniComment object requiring further lines?
                if ((m_currentContext == COMMENT) && (iniComment != null))
                {
                    iniComment.addLine(strLine);
                }
                else
                {
                    iniComment = new OiixIniComment(strLine, nLineNumber);
                    // Ahead of any pair or heading it belongs to the file's header, which stays
                    // before the implicit default section (the last item until a heading is read).
                    if (iniSection != null && (iniPair != null || !DEFAULT.equals(iniSection.getName())))
                    {
                        iniSection.addItem(iniComment);
                    }
                    else
                    {
                        m_Contents.insertElementAt(iniComment, m_Contents.size() - 1);
                    }
                    m_currentContext = COMMENT;
                }

                continue;
            } // end if (strLine.startsWith(sCommentChar)) 

            // it is not a section heading and it is not a comment, so it better be a variable or it is just extra junk
            // is it a continuation of a previous line?
            if ((m_currentContext == VARIABLE) && (iniPair != null) && (iniPair.isValueFinal() == false))
            {
                iniPair.addValueLine(strCompleteLine);
            }
            else
            // has to be a new line
            {
                // split it as a pair of Name and Value (checking for a '=' before anything)
                if (strLine.indexOf('=') != -1) // splitting at the first '=' so that a value may still contain '='
                {
                    // The name and value are split at the first '='. For example a=b=c gives name
                    // "a" and value "b=c".
                    int nEqIndex = strLine.indexOf('=');
                    String strName = strLine.substring(0, nEqIndex);
                    String strValue = strLine.substring(nEqIndex + 1);

                    if (iniSection != null)
                    {
                        iniPair = new OiixIniPair(strName, strValue, bKeepFormat, nLineNumber);
                        iniSection.addItem(iniPair);
                    }
                    m_currentContext = VARIABLE;
                }
                else
                // it is not a variable and it is not a comment, so it better be a raw text line
                {
                    if (!bKeepFormat) // raw text is not kept
                    {
                        m_currentContext = RAW_TEXT;
                        continue;
                    }

                    if ((m_currentContext == RAW_TEXT) && (rawText != null))
                    {
                        rawText.addLine(strLine);
                    }
                    else
                    {
                        rawText = new OiixIniRawText(strLine, nLineNumber);
                        // Header text, as for comments above.
                        if (iniSection != null && (iniPair != null || !DEFAULT.equals(iniSection.getName())))
                        {
                            iniSection.addItem(rawText);
                        }
                        else
                        {
                            m_Contents.insertElementAt(rawText, m_Contents.size() - 1);
                        }
                    }
                    m_currentContext = RAW_TEXT;
                } // end of outer else
            } // end of (m_currentContext == VARIABLE) 
        } // end for 

        // The streams are not closed if parsing throws; the OiixIniParsingException from a pair
        // propagates.
        br.close();
        isr.close();
        fis.close();
    }

    /**
     * This method does exactly the same thing as readFile but it does not throw the exception OiixIniParsingException to the caller method because this
     * exception might have occurred while parsing environment variables which is not interpreted by every client of the class. Hence, this method comes
     * in very handy when a public method in this class need to explicitly read this IniFile and catch the exception, instead of the caller method to
     * catch it.
     */
    private void readIniFile() throws IOException
    {
        try
        {
            this.readFile();
        }
        catch (OiixIniParsingException ini)
        {
            // Parsing errors are only printed and the partially read contents stay in place.
            System.out.println(ini.getMessage());
        }
    }

    public OiixIterator getIterator(boolean bSectionsOnly)
    {
        return (new OiixIniFileIterator(bSectionsOnly));
    }

    /**
     * This is a cursor over the top-level contents, with no synchronization. Inserting or removing
     * through the vector directly while iterating shifts positions.
     */
    class OiixIniFileIterator implements OiixIterator
    {
        private int m_nCurrent = 0;

        private boolean m_bSectionsOnly;

        public OiixIniFileIterator(boolean bSectionsOnly)
        {
            m_bSectionsOnly = bSectionsOnly;
        }

        public Object nextItem()
        {
            return (m_Contents.elementAt(m_nCurrent++));
        }

        public boolean hasMoreItems()
        {
            if (m_bSectionsOnly == false)
            {
                return (m_nCurrent < (m_Contents.size()));
            }

            // In sections-only mode, hasMoreItems advances the cursor past non-section items, so
            // it must be called before every nextItem.
            while (m_nCurrent < m_Contents.size())
            {
                if (m_Contents.elementAt(m_nCurrent) instanceof OiixIniSection)
                {
                    return true;
                }
                m_nCurrent++;
            }

            return false;
        }

        public void insertBefore(Object obj)
        {
            if (obj instanceof OiixIniObject == false)
            {
                throw new IllegalArgumentException("Not a valid INI element");
            }

            // After nextItem the cursor is one past the current item, so index m_nCurrent - 1 puts
            // obj before it. The cursor then moves up to keep pointing at the same next item.
            if (m_nCurrent == 0)
            {
                m_Contents.insertElementAt(obj, 0);
            }
            else
            {
                m_Contents.insertElementAt(obj, m_nCurrent - 1);
            }

            m_nCurrent++;
        }

        public void insertAfter(Object obj)
        {
            if (obj instanceof OiixIniObject == false)
            {
                throw new IllegalArgumentException("Not a valid section element");
            }

            // This inserts right after the last returned item; it will be the next item returned.
            m_Contents.insertElementAt(obj, m_nCurrent);
        }

        public void remove()
        {
            // remove the last element
            m_Contents.removeElementAt(m_nCurrent - 1);
        }
    }

    public final static void main(String[] aArgs)
    {
        if (aArgs.length == 0)
        {
            return;
        }

        try
        {
            String strFileName = aArgs[0];
            OiixIniFile iniFile = new OiixIniFile(strFileName, false);
            // This read goes through the lazy load, and readFile below then reloads the contents
            // anyway.
            iniFile.getProfileString("SESSION", "UNIX_GROUP_NAME", "");
            iniFile.readFile();
            iniFile.writeFileTo(aArgs[0] + ".copy");

            // Passing true here makes readFile keep comments and raw text.
            OiixIniFile iniFileSame = new OiixIniFile(strFileName, true);
            iniFileSame.readFile();
            iniFileSame.writeFileTo(aArgs[0] + ".copy.preserveFormat");
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        catch (OiixIniParsingException ini)
        {
            ini.printStackTrace();
        }

    }
}
