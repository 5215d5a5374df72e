/*
 * Holds one node's notification settings and stores them as a single XML element in a file. These
 * settings are a GUID, an email id, a host name, a browser location, three flags and an upload
 * location. The four-argument constructor fills any missing value: the host name is looked up, the
 * GUID is derived from it, and the email becomes empty. loadFromFile parses a file with
 * OiigNotifConfigXmlHandler, which builds the object through the element constructor. saveToFile
 * writes writeXmlForm output to m_persistLoc, so setPersistLoc must be called first, including on
 * loaded objects. calcFileLoc gives the usual path under an inventory directory.
 */
package oracle.sysman.oii.oiig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;

import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixp.OixpIXmlParser;
import oracle.sysman.oix.oixp.OixpXmlParserCreationException;
import oracle.sysman.oix.oixp.OixpXmlParserFactory;
import oracle.sysman.oix.oixw.OixwIXmlWriter;
import oracle.sysman.oix.oixw.OixwXmlWriterOps;

/**
 * This class holds configuration information about the the notification
 * services. This is persisted in the file "<OraInvDir>/oui/patchReq.cfg"
 * 
 */
public class OiigNotifConfig implements OixwIXmlWriter {

  // global default values
  private static final String DEF_BROWSERLOC = "netscape";

  // default value for support location
  private static final String DEF_UPLOADLOC =
      "http://support.example";

  // attributes
  private String m_GUID = null;

  /**
   * Set to the empty string when the constructor receives null.
   */
  private String m_emailId;

  /**
   * When computed, holds only the part before the first dot.
   */
  private String m_hostName;

  private String m_browserLoc;

  /**
   * Defaults to true; the element constructor overrides it only when the CheckPatches attribute is
   * present.
   */
  private boolean m_bCheckPatches = true;

  private boolean m_bUploadInv = false;

  /**
   * Keeps the default unless an UploadLoc attribute or setUploadLoc replaces it, and is written
   * back on save.
   */
  private String m_uploadLoc = DEF_UPLOADLOC;

  private boolean m_bRegisterForNotifs = false;

  /**
   * Target path for saveToFile; null until setPersistLoc is called, and loading from a file does
   * not set it.
   */
  private String m_persistLoc = null;

  // tags
  public static final String MAIN_TAG = "NotifConfig";

  // attribute tags
  private static final String GUID_ATTR = "GUID";

  private static final String EMAILID_ATTR = "EmailID";

  private static final String HOSTNAME_ATTR = "HostName";

  private static final String CHECKPATCHES_ATTR = "CheckPatches";

  private static final String UPLOADINV_ATTR = "UploadInv";

  private static final String REGNOTIFS_ATTR = "RegNotifs";

  private static final String UPLOADLOC_ATTR = "UploadLoc";

  private static final String BROWSERLOC_ATTR = "BrowserLoc";

  // location of the config file under the inventory directory
  public static final String LOC_UNDER_ORAINV = "oui";

  public static final String FILENAME = "patchReq.cfg";

  // Constructors
  public OiigNotifConfig(String GUID, String emailId, String hostName,
      String browserLoc) {
    // Defaults are applied in order: the host name comes before the GUID, because the GUID is
    // built from the already-defaulted host name.
    m_GUID = GUID;
    m_emailId = emailId;
    m_hostName = hostName;
    m_browserLoc = browserLoc;

    // Set defaults if parameters are not provided...
    // Default host name -- if not provided, compute it
    if (m_hostName == null) {
      m_hostName = computeHostName();
    }
    // default values for browser location
    if (m_browserLoc == null) {
      m_browserLoc = DEF_BROWSERLOC;
    }
    // Generate a new GUID for this node, if not known
    if (m_GUID == null) {
      // For example, host "db1" at 123456789 ms gives "db1123456789".
      m_GUID = generateGUID(m_hostName);
    }
    // default value for email id
    if (m_emailId == null) {
      m_emailId = "";
    }
  }

  // create a NotifConfig object from an XML element
  public OiigNotifConfig(OixpIElement elem) {
    // Attributes missing from the element are treated as null, so the defaults in the
    // four-argument constructor apply to them.
    this(elem.getAttribValue(GUID_ATTR), elem.getAttribValue(EMAILID_ATTR),
        elem.getAttribValue(HOSTNAME_ATTR), elem.getAttribValue(BROWSERLOC_ATTR));

    // Set the boolean fields
    String chkPtchsStr = elem.getAttribValue(CHECKPATCHES_ATTR);
    if (chkPtchsStr != null) {
      // Boolean.valueOf is true only for "true" in any letter case, so a value such as "yes" sets
      // the flag to false.
      setCheckPatches(Boolean.valueOf(chkPtchsStr).booleanValue());
    }
    String uplInvStr = elem.getAttribValue(UPLOADINV_ATTR);
    if (uplInvStr != null) {
      setUploadInv(Boolean.valueOf(uplInvStr).booleanValue());
    }
    String regNotifStr = elem.getAttribValue(REGNOTIFS_ATTR);
    if (regNotifStr != null) {
      setRegisterForNotifs(Boolean.valueOf(regNotifStr).booleanValue());
    }

    // Upload host location
    String uploadLocStr = elem.getAttribValue(UPLOADLOC_ATTR);
    // Without the attribute the default upload location stays in place.
    if (uploadLocStr != null) {
      setUploadLoc(uploadLocStr);
    }
  }

  public OiigNotifConfig() {
    this(null, null, null, null);
  }

  // ------ private methods ------
  private String computeHostName() {
    // Returned as is when the local address cannot be resolved.
    String hstName = "<unknown>";
    // retrieve host name
    InetAddress localAdr = null;
    try {
      localAdr = InetAddress.getLocalHost();
    } catch (UnknownHostException e) {
      // The lookup failure is only printed; construction continues with the fallback name.
      System.out.println(e.getMessage());
    }

    if (localAdr != null) {
      hstName = localAdr.getHostName();
      // extract just the name part.
      int idx = hstName.indexOf('.');
      // Strips the domain, e.g. "db1.corp.example" becomes "db1"; a name with no dot is kept
      // whole.
      if (idx != -1) {
        hstName = hstName.substring(0, idx);
      }

    }
    return (hstName);
  }

  private String generateGUID(String hstname) {
    // generates a GUID based on the host name
    String GUID = hstname + System.currentTimeMillis();
    return (GUID);
  }

  // ------- setters -----
  public void setGUID(String guid) {
    m_GUID = guid;
  }

  public void setEmailId(String emailID) {
    m_emailId = emailID;
  }

  public void setHostName(String hostName) {
    m_hostName = hostName;
  }

  public void setUploadLoc(String uploadLoc) {
    m_uploadLoc = uploadLoc;
  }

  public void setBrowserLoc(String browserLoc) {
    m_browserLoc = browserLoc;
  }

  public void setCheckPatches(boolean checkPatches) {
    m_bCheckPatches = checkPatches;
  }

  public void setUploadInv(boolean uploadInv) {
    m_bUploadInv = uploadInv;
  }

  public void setRegisterForNotifs(boolean regForNotifs) {
    m_bRegisterForNotifs = regForNotifs;
  }

  public void setPersistLoc(String s) {
    m_persistLoc = s;
  }

  // ------- getters --------
  public String getGUID() {
    return (m_GUID);
  }

  public String getEmailId() {
    return (m_emailId);
  }

  public String getHostName() {
    return (m_hostName);
  }

  public String getUploadLoc() {
    return (m_uploadLoc);
  }

  public String getBrowserLoc() {
    return (m_browserLoc);
  }

  public boolean shouldCheckPatches() {
    return (m_bCheckPatches);
  }

  public boolean shouldUploadInv() {
    return (m_bUploadInv);
  }

  public boolean shouldRegisterForNotifs() {
    return (m_bRegisterForNotifs);
  }

  public String getPersistLoc() {
    return (m_persistLoc);
  }

  // toString
  public String toString() {
    // Only four fields are shown; the flags and upload location are left out.
    StringBuffer str = new StringBuffer();
    str.append("NotifConfig :: \n");
    str.append(" GUID = ").append(m_GUID).append("\n");
    str.append(" EmailID = ").append(m_emailId).append("\n");
    str.append(" HostName = ").append(m_hostName).append("\n");
    str.append(" BrowserLoc = ").append(m_browserLoc).append("\n");
    return (str.toString());
  }

  // ---- write the notification config out as XML form
  public void writeXmlForm(PrintWriter out) throws IOException {
    // start tag
    out.println("<" + MAIN_TAG);
    // String values go through encodeSplChars; the booleans are written as "true" or "false",
    // which is the form the element constructor reads back.
    out.println("   " + GUID_ATTR + "=\"" + OixwXmlWriterOps.encodeSplChars(m_GUID)
        + "\" ");
    out.println("   " + EMAILID_ATTR + "=\"" + OixwXmlWriterOps.encodeSplChars(m_emailId) + "\" ");
    out.println("   " + HOSTNAME_ATTR + "=\"" + OixwXmlWriterOps.encodeSplChars(m_hostName) + "\" ");
    out.println("   " + CHECKPATCHES_ATTR + "=\"" + m_bCheckPatches + "\" ");
    out.println("   " + UPLOADINV_ATTR + "=\"" + m_bUploadInv + "\" ");
    out.println("   " + UPLOADLOC_ATTR + "=\"" + OixwXmlWriterOps.encodeSplChars(m_uploadLoc) + "\" ");
    out.println("   " + REGNOTIFS_ATTR + "=\"" + m_bRegisterForNotifs + "\" ");
    out.println("   " + BROWSERLOC_ATTR + "=\"" + OixwXmlWriterOps.encodeSplChars(m_browserLoc) + "\" ");
    // end tag
    out.println("></" + MAIN_TAG + ">");
  }

  // returns the location where the config info will be stored -
  // the file name will include the conf directory name...
  public static String calcFileLoc(String invLocation) {
    // The inventory path is first put in standard form so the "/"-joined suffix fits it, then the
    // result is turned into the native form.
    String uiDir = OiixPathOps.concatPath(OiixPathOps
        .getStandardForm(invLocation), LOC_UNDER_ORAINV + "/" + FILENAME);

    // normalize to native form
    uiDir = OiixPathOps.getNativeForm(uiDir);

    return (uiDir);
  }

  // Loading and Persisting
  public static OiigNotifConfig loadFromFile(String fileName)
      throws IOException {
    OiigNotifConfig cfg = null;
    FileInputStream fInStr = null;
    InputStream inStr = null;

    try {
      // Create the XML parser
      OixpIXmlParser parser = OixpXmlParserFactory.createXmlParser();

      // Opened after the parser is created, so a parser-creation failure leaves no stream to
      // close.
      fInStr = new FileInputStream(fileName);
      inStr = fInStr;
      parser.setInputStream(inStr);

      OiigNotifConfigXmlHandler hndl = new OiigNotifConfigXmlHandler();

      parser.setHandler(hndl);
      parser.readXML();
      // Stays null if the file has no NotifConfig element, so callers can receive null without an
      // exception.
      cfg = hndl.getNotifConfig();

    } catch (OixpXmlParserCreationException ex) {
      ex.printStackTrace();
      // Parser-creation failure reaches callers as an IOException carrying the same message.
      throw new IOException(ex.getMessage());
    } finally {
      if (fInStr != null) {
        // Closed in finally so the file is released whether parsing succeeds or throws.
        fInStr.close();
      }
    }
    return (cfg);

  }

  public void saveToFile() throws IOException {

    FileOutputStream fOut = null;
    PrintWriter out = null;

    try {
      // check if the directory exists... if not create it
      File file = new File(m_persistLoc);
      // m_persistLoc must have a directory part; with none, getParent returns null and building
      // the File fails.
      File parentDir = new File(file.getParent());

      if (!parentDir.exists()) {
        // Missing parent directories are created so the FileOutputStream below can open the file.
        OiixFileOps.mkdirs(parentDir);
      }

      fOut = new FileOutputStream(m_persistLoc);
      // Autoflush is on, so each println in writeXmlForm is flushed as it is written.
      out = new PrintWriter(fOut, true);
      writeXmlForm(out);
    } finally {
      if (out != null) {
        // The writer is closed first so buffered output reaches the stream; closing fOut
        // afterwards closes it again, which has no effect on an already closed stream.
        out.close();
      }
      if (fOut != null) {
        fOut.close();
      }
    }
  }

}
