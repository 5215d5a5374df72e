package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstVersion;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oix.oixs.OixsXMLizable;
import oracle.xml.parser.v2.XMLElement;

/**
 * Inventory entry for a one-off installed in one home: tracks the files it patches, the components
 * it depends on, and writes itself as a ONEOFF element, keeping any unrecognized XML it was read
 * with.
 */
public class OiiiInstallOneoffInvEntry extends OiiiOneoffInvEntry implements OixsXMLizable
{
  private Date m_dInstallTime;
  private String m_sXmlInvLocation;
  private Vector m_invFileEntries; // Vector of type OiiiOneoffFile
  private Vector m_filesPatched; // Vector of patched file map entries
  private boolean m_bFilesLoaded;
  private int m_nHomeIndex;
  private XMLElement m_unknownXMLElement;
  private Hashtable m_hXMLElements;
  private OiiiInstallAreaControl m_iac;
  private OiiiVersion m_installerVersion;

  public OiiiInstallOneoffInvEntry(String id, Vector bugs, boolean rollbackable, 
                                   int nHomeIndex, String desc) 
    throws OiiiOneoffException
  {
    super(id, bugs, rollbackable, desc);
    m_nHomeIndex = nHomeIndex;
    m_hXMLElements = new Hashtable(3);
    m_iac = OiiiInstallAreaControl.getInstallAreaControl();
    // The XML inventory location is derived once here from the ID and home index; a later
    // setHomeIndex does not recompute it.
    m_sXmlInvLocation = m_iac.getXMLOneoffFullLoc(getID(), m_nHomeIndex);
    m_invFileEntries = new Vector(5);
    m_filesPatched = new Vector(5);
  }

  public OiiiInstallOneoffInvEntry(String id, Vector bugs, Vector files,
                                   boolean rollbackable, int nHomeIndex, String desc) 
    throws OiiiOneoffException
  {
    this(id, bugs, rollbackable, nHomeIndex, desc);
    registerFiles(files);
  }

  public void registerFiles(Vector vFiles) 
    throws OiiiOneoffException
  {
    // Every file is resolved against the home chosen by m_nHomeIndex, so the index must be set
    // before registering.
    String sHomeLoc = getHomeLocation();
    int numFiles = vFiles.size();

    for (int iIndex = 0; iIndex < numFiles; iIndex++)
    {
      String sFileName = (String) vFiles.elementAt(iIndex);
      Vector vRefs = null;
      OiiiFileMapEntry fme = m_iac.getFileMapFileEntry(sHomeLoc, sFileName);
      Vector vRefBaseComps;
      boolean alreadyRegistered = false;

      // Has file already been patched?
      if (fme != null)
      {
        vRefs = fme.getReferencerOneoffs();
      }

      // Make sure it's not patched by another
      alreadyRegistered = checkIfPatched(vRefs, sFileName);

      // Just add reference to this one-off, or invoke low level api
      // to physically add reference.
      OiiiFileMapEntry fe = null;
      if (alreadyRegistered)
      {
        fe = fme;
      }
      else
      {
        // Low level api - does checks and adds a reference
        fe = m_iac.registerFile(sHomeLoc, sFileName, getID());
      }

      // Add all components needing this file as base components.
      vRefBaseComps = fe.getCompatReferencerComponents();
      if (vRefBaseComps != null)
      {
        int nRefBaseCompsCnt = vRefBaseComps.size();
        for (int n = 0; n < nRefBaseCompsCnt; ++n)
        {
          OiiiCompInstallID baseCompID = (OiiiCompInstallID)vRefBaseComps.elementAt(n);
          addBaseComp(new OiiiCompIdOhPair(baseCompID, m_nHomeIndex));
        }
      }

      // Add file entry to vector of patched files
      m_filesPatched.addElement(fe);
      // Add the file's directory to the inventory file list,
      // without a composite file name.
      addInvFileEntry(fe.getDirPath(), null);
    }
    // Marks the list as populated so getFilesPatched will not reload it from the inventory files.
    m_bFilesLoaded = true;
  }

  /**
   * Registers files that live inside a composite parent file, such as entries in a JAR, against
   * that parent.
   */
  public void registerFiles(String sParenFile, Vector vFiles)
    throws OiiiOneoffException
  {
    String sHomeLoc = getHomeLocation();
    // The parent must already be in the file map; a missing parent makes the next call fail with a
    // null reference.
    OiiiFileMapFileEntry parenfe = m_iac.getFileMapFileEntry(sHomeLoc,
                                                             sParenFile);
    Vector vRefBaseComps = parenfe.getCompatReferencerComponents();
 
    // Add all components needing this file as base components.
    if (vRefBaseComps != null)
    {
      int nRefBaseCompsCnt = vRefBaseComps.size();
      for (int n = 0; n < nRefBaseCompsCnt; ++n)
      {
        OiiiCompInstallID baseCompID = (OiiiCompInstallID)vRefBaseComps.elementAt(n);
        addBaseComp(new OiiiCompIdOhPair(baseCompID, m_nHomeIndex));
      }
    }

    int numFiles = vFiles.size();
    for (int i = 0; i < numFiles; i++)
    {
      String sFileNameinJAR = (String) vFiles.elementAt(i);
      OiiiFileMapFileEntry fe = parenfe.getFileEntry(sFileNameinJAR);
      boolean alreadyRegistered = false;

      Vector vRefs = null;
      if (fe == null)
      {
        OiiiFileMap fileMap = parenfe.getFileMap();
        // An entry not yet under the parent is looked up in the directory map first, then
        // reparented and referenced by this one-off.
        fe = fileMap.getFileEntryInDir(sFileNameinJAR);
        if (fe != null)
        {
          fe.setOwner(parenfe);
          parenfe.addFileEntry(fe);
          fe.addReferencer(getID());
        }
        else
        {
          // No existing entry: a new one is created already naming this one-off, so no separate
          // addReferencer call is made here.
          fe = new OiiiFileMapFileEntry(null, sFileNameinJAR, getID(), 
                                        fileMap);
          fe.setOwner(parenfe);
          parenfe.addFileEntry(fe);
        }
      }
      else
      {
        vRefs = fe.getReferencerOneoffs();
        // Same conflict rule as for plain files: another one-off patching this entry throws.
        alreadyRegistered = checkIfPatched(vRefs, sFileNameinJAR);
        if (!alreadyRegistered)
        {
          fe.addReferencer(getID());
        }
      }

      // Add all components needing this file as base components.
      vRefBaseComps = fe.getCompatReferencerComponents();
      if (vRefBaseComps != null)
      {
        int nRefBaseCompsCnt = vRefBaseComps.size();
        for (int n = 0; n < nRefBaseCompsCnt; ++n)
        {
          OiiiCompInstallID baseCompID = (OiiiCompInstallID)vRefBaseComps.elementAt(n);
          addBaseComp(new OiiiCompIdOhPair(baseCompID, m_nHomeIndex));
        }
      }

      m_filesPatched.addElement(fe);
    }
    // Add the parent file entry to vector of files as stored in inventory
    addInvFileEntry(parenfe.getDirPath(), parenfe.getFileName());
    m_bFilesLoaded = true;
  }

  /**
   * Method deregisterFiles
   *
   * Removes this one-off's references to the given files.
   *
   * @param vFiles
   *
   */
  public void deregisterFiles(Vector vFiles) 
    throws OiiiOneoffException
  {
    String sHomeLoc = getHomeLocation();
    for (int i = 0; i < vFiles.size(); i++)
    {
      String sFileName = (String) vFiles.elementAt(i);
      m_iac.deregisterFile(sHomeLoc, sFileName, getID());
    }
  }

  public void deregisterFiles(String sParenFile, Vector vFiles)
    throws OiiiOneoffException
  {
    String sHomeLoc = getHomeLocation();
    for (int i = 0; i < vFiles.size(); i++)
    {
      String sFileNameinJAR = (String) vFiles.elementAt(i);
      m_iac.deregisterFile(sHomeLoc, sParenFile, sFileNameinJAR, getID());
    }
  }

  public Date getTimestamp()
  {
    return m_dInstallTime;
  }

  public void setTimestamp(Date dTimestamp)
  {
    m_dInstallTime = dTimestamp;
  }

  public String getXMLInvLocation()
  {
    return m_sXmlInvLocation;
  }

  public int getHomeIndex()
  {
    return m_nHomeIndex;
  }

  /**
   * Method toXML
   *
   * Builds the XML element representing this object
   *
   */

  public XMLElement toXML()
  {
    return buildDOMTree();
  }

  public void writeXML(PrintWriter thePW) throws IOException 
  {
    buildDOMTree().print(thePW);
  }

  private XMLElement buildDOMTree()
  {
    // The root
    XMLElement re = null;
    // An element read earlier with unknown content is cloned so its extra attributes and children
    // survive a rewrite.
    XMLElement oneoffElem = m_unknownXMLElement;

    if (oneoffElem == null)
    {
      re = new XMLElement("ONEOFF");
    }
    else
    {
      re = (XMLElement) oneoffElem.cloneNode(true);
    }

    // Set attributes of re
    re.setAttribute("REF_ID", getID().getID());
    re.setAttribute("ROLLBACK", (isRollbackable() ? "T" : "F"));
    re.setAttribute("XML_INV_LOC", m_sXmlInvLocation);
    // Without a recorded installer version, the running installer's version is written.
    if (m_installerVersion != null)
      re.setAttribute("ACT_INST_VER", m_installerVersion.toString());
    else 
      re.setAttribute("ACT_INST_VER", 
                     OiicInstVersion.getInstallerVersion().toString());

    // A missing install time is fixed to now and kept, so later writes reuse the same time.
    if (m_dInstallTime == null)
      m_dInstallTime = new Date();
    // Fixed English month names, so the text is the same under any locale, for example 2001.Jan.05
    // 13:04:09 GMT.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MMM.dd HH:mm:ss zzz",
                                                OiixLanguage.ENGLISH);
    String sInstallTime = sdf.format(m_dInstallTime);
    re.setAttribute("INSTALL_TIME", sInstallTime);

    // DESC elem
    XMLElement descElem = new XMLElement("DESC");
    descElem.addText(getDescription());
    re.appendChild(descElem);

    // REF_LIST and its children
    XMLElement refListElem = null;
    // Stored list elements are cloned before children are appended, so the stored table is never
    // changed.
    XMLElement refListElemFromVect = (XMLElement) m_hXMLElements.get("REF_LIST");

    if (refListElemFromVect == null)
    {
      refListElem = new XMLElement("REF_LIST");
    }
    else
    {
      refListElem = (XMLElement) refListElemFromVect.cloneNode(true);
    }

    Vector vRefs = getBaseComps();

    int numComps = vRefs.size();
    for (int i = 0; i < numComps; i++)
    {
      OiiiCompIdOhPair compIDOH = (OiiiCompIdOhPair) vRefs.elementAt(i);
      OiiiCompInstallID compID = compIDOH.getCompID();
      XMLElement refElem = null;
      XMLElement xmlel = compIDOH.getXMLElement();

      if (xmlel == null)
      {
        refElem = new XMLElement("REF");
      }
      else
      {
        refElem = (XMLElement) xmlel.cloneNode(true);
      }

      // Set attributes and append to refListElem
      refElem.setAttribute("NAME", compID.getName());
      refElem.setAttribute("VER", compID.getVersion().getVerString());
      // The home index is written as decimal text, for example 2 becomes "2".
      refElem.setAttribute("HOME_IDX", "" + compIDOH.getOHIndex());
      refListElem.appendChild(refElem);
    }

    // Append the REF_LIST element
    re.appendChild(refListElem);

    // BUG_LIST and its children
    XMLElement bugListElem = null;
    XMLElement bugListElemFromVect = (XMLElement) m_hXMLElements.get("BUG_LIST");

    if (bugListElemFromVect == null)
    {
      bugListElem = new XMLElement("BUG_LIST");
    }
    else
    {
      bugListElem = (XMLElement) bugListElemFromVect.cloneNode(true);
    }

    Vector vBugs = getBugs();
    int numBugs = vBugs.size();

    // BUG elements
    for (int i = 0; i < numBugs; i++)
    {
      String sBugID = (String) vBugs.elementAt(i);
      XMLElement bugElem = null;
      // Stored BUG elements are keyed by the bug ID itself.
      XMLElement bugElemFromVect = (XMLElement) m_hXMLElements.get(sBugID);

      if (bugElemFromVect == null)
      {
        bugElem = new XMLElement("BUG");
      }
      else
      {
        bugElem = (XMLElement) bugElemFromVect.cloneNode(true);
      }

      bugElem.addText(sBugID);
      bugListElem.appendChild(bugElem);
    }

    // Append the BUG_LIST element
    re.appendChild(bugListElem);

    // FILE_LIST and its children
    XMLElement fileListElem = null;
    XMLElement fileListElemFromVect = (XMLElement) m_hXMLElements.get("FILE_LIST");

    if (fileListElemFromVect == null)
    {
      fileListElem = new XMLElement("FILE_LIST");
    }
    else
    {
      fileListElem = (XMLElement) fileListElemFromVect.cloneNode(true);
    }

    int numFileEntries = m_invFileEntries.size();

    // FILE elements
    for (int i = 0; i < numFileEntries; i++)
    {
      OiiiOneoffFile invFile = (OiiiOneoffFile) m_invFileEntries.elementAt(i);
      fileListElem.appendChild(invFile.toXML());
    }

    // Append the FILE_LIST element to re
    re.appendChild(fileListElem);

    return (re);
  }

  public void setHomeIndex(int nHomeIndex)
  {
    m_nHomeIndex = nHomeIndex;
  }

  void setXmlInventoryLocation(String sLoc)
  {
    m_sXmlInvLocation = sLoc;
  }

  void setUnknownXMLElement(XMLElement xmlel)
  {
    m_unknownXMLElement = xmlel;
  }

  void setUnknownXMLElementTable(Hashtable ht)
  {
    // Shares the caller's table; changes made by either side are seen by both.
    m_hXMLElements = ht; // No deep copies done here.
  }

  public OiiiOneoffIdOhPair getOneoffIdOhPair()
  {
    return new OiiiOneoffIdOhPair(getID(), m_nHomeIndex);
  }

  public Object clone()
  {
    // Create the new object
    OiiiInstallOneoffInvEntry re = null;
    re = (OiiiInstallOneoffInvEntry) super.clone();

    // Clone itself
    re.setHomeIndex(m_nHomeIndex);
    // The clone shares nothing mutable with this entry for location, element table and time; the
    // table copy is shallow, so its XMLElements are still shared.
    re.setXmlInventoryLocation(new String(m_sXmlInvLocation));
    re.setUnknownXMLElementTable((Hashtable) m_hXMLElements.clone());
    re.m_dInstallTime = (m_dInstallTime == null) ? null : (Date) m_dInstallTime.clone();
    // m_invFileEntries and m_filesPatched are not copied
    return (re);
  }

  /**
   * Equality also needs the same home index and XML location; m_sXmlInvLocation must not be null
   * here.
   */
  public boolean equals(OiiiInstallOneoffInvEntry oiioie)
  {
    boolean re = super.equals(oiioie);

    if (!re)
      return (false);

    if (m_nHomeIndex != oiioie.getHomeIndex())
      return (false);

    if (!m_sXmlInvLocation.equals(oiioie.getXMLInvLocation()))
      return (false);

    return (re);
  }

  public boolean equals(Object o)
  {
    if (o instanceof OiiiInstallOneoffInvEntry)
      return (equals((OiiiInstallOneoffInvEntry) o));
    else
      return (false);
  }

  private String getHomeLocation()
  {
    String sRet = "";

    // Home 0 is resolved through the install area control; other indexes go through the install
    // inventory.
    if (m_nHomeIndex == 0)
      sRet = m_iac.getInventoryLocForHome(0);
    else
      sRet =
        m_iac.getInstallInventory().getHomeLocation(m_nHomeIndex);

    return (sRet);
  }

  public String getDisplayString()
  {
    return (getID().getDisplayString());
  }

  void setFilesLoaded(boolean bFilesLoaded)
  {
    // Always marks the files as loaded, whatever the argument
    m_bFilesLoaded = true;
  }

  /**
   * Package level method to set list of file entries in inventory
   *
   * Method setInvFilesList
   *
   * @param vFiles
   *
   */

  void setInvFilesList(Vector vFiles)
  {
    m_invFileEntries = vFiles;
  }

  /**
   * Package level method get list of file entries - in inventory
   *
   * Method getInvFilesList
   * 
   */
  Vector getInvFilesList()
  {
    return m_invFileEntries;
  }

  /**
   * Check if file is patched by another oneoff
   *
   * Method checkIfPatched
   *
   * @param vRefs Vector of referencers for file
   * @param sFileName (for exception message only)
   *
   * @return true if this one-off already patches the file
   *
   */
  private boolean checkIfPatched(Vector vRefs, String sFileName) 
    throws OiiiOneoffException
  {
    boolean bAlreadyPatched = false;

    // No one has patched
    if (vRefs == null || vRefs.size() <= 0)
    {
      return (bAlreadyPatched);
    }

    // If this one has patched, then return true, else
    // throw an exception.
    Vector vConflicts = new Vector(5);
    int numRefs = vRefs.size();

    for (int i = 0; i < numRefs; i++)
    {
      OiiiOneoffInstallID id = 
        (OiiiOneoffInstallID) vRefs.elementAt(i);

      if (getID().equals(id))
      {
        bAlreadyPatched = true;
      }
      else
      {
        vConflicts.addElement(id);
      }
    }

    // Throw exception with the conflicting one-offs
    if (vConflicts.size() > 0)
    {
      OiiiOneoffException ooe = null;
      ooe = new OiiiOneoffException(
        "S_ONEOFF_FILE_ALREADY_PATCHED",
        new Object[] { sFileName, vConflicts.elementAt(0) });
      ooe.setOneoffConflicts(vConflicts);
      throw (ooe);
    }
    return (bAlreadyPatched);
  }

  /**
   * Call low level API loadFiles to populate inventory by reading jars
   *
   * Method loadPatchedFileList
   *
   *
   */

  private void loadPatchedFileList()
  {
    if (m_invFileEntries != null)
    {
      int numFiles = m_invFileEntries.size();

      for (int i = 0; i < numFiles; i++)
      {
        OiiiOneoffFile invFileEntry = (OiiiOneoffFile) m_invFileEntries.elementAt(i);
        String sDir = invFileEntry.getParentPath();

        // Inventory paths may be relative to the home; they are made absolute before loading.
        sDir = getCompletePath(sDir);

        if (invFileEntry.isCompositeFile())
        {
          String parenFile = invFileEntry.getChildFile();
          m_iac.loadFiles(getHomeLocation(), sDir, parenFile);
        }
        else
        {
          m_iac.loadFiles(getHomeLocation(), sDir);
        }
      }
    }
  }

  /**
   * Add inventory entry for patched files in the one-off.
   *
   * Method addInvFileEntry
   *
   * @param sPath abs or relative path for this parent
   * @param sFileName name of parent file (if composite)
   *
   */

  private void addInvFileEntry(String sPath, String sFileName)
  {
    OiiiOneoffFile invFileEntry = null;
    String sRelativeDir = getRelativePathFromHome(sPath);

    if (sFileName == null || sFileName.equals(""))
    {
      invFileEntry = new OiiiOneoffFile(sRelativeDir);
    }
    else
    {
      invFileEntry = new OiiiOneoffFile(sRelativeDir, sFileName);
    }

    // Depends on OiiiOneoffFile equality to skip duplicate directory or parent entries.
    if (!m_invFileEntries.contains(invFileEntry))
      m_invFileEntries.addElement(invFileEntry);
  }

  private void addInvFileEntry(OiiiFileMapFileEntry fe)
  {
    OiiiFileMapFileEntry parenfe = fe.getOwnerFileEntry();

    if (parenfe != null)
    {
      addInvFileEntry(parenfe.getDirPath(), parenfe.getFileName());
    }
    else
    {
      addInvFileEntry(fe.getDirPath(), null);
    }
  }

  void addPatchedFileEntry(OiiiFileMapFileEntry fe)
  {
    if (!m_filesPatched.contains(fe))
    {
      m_filesPatched.addElement(fe);
      // Inventory file entries are only added here when no installer version is set.
      if (m_installerVersion == null)
        addInvFileEntry(fe);
    }
  }

  public Vector getFilesPatched()
  {
    // Loads lazily on first call from the recorded inventory entries.
    if (!m_bFilesLoaded)
    {
      loadPatchedFileList();
      m_bFilesLoaded = true;
    }
    return m_filesPatched;
  }
  public OiiiVersion getInstallerVersion()
  {
    return (m_installerVersion);
  }

  public void setInstallerVersion(OiiiVersion ov)
  {
    m_installerVersion = ov;
  }


  /**
   * Method getCompletePath
   *
   * @param path
   *
   * @return absolute path, resolved against the home if relative
   *
   */

  private String getCompletePath(String path)
  {
    String sRet = path;

    if (!OiiiFileMapEntry.pathStartsFromRoot(path))
    {
      sRet = OiixPathOps.concatPath(getHomeLocation(), path);
    }
    return (sRet);
  }

  /**
   * Method getRelativePathFromHome
   *
   * @param path
   *
   * @return path relative to the home, or the canonical path if outside it
   *
   */

  private String getRelativePathFromHome(String path)
  {
    String sRet = null;
    String sHome = OiixPathOps.getStandardCanonicalPath(getHomeLocation());

    // On case-insensitive file systems the path and the home are lowercased, then made canonical
    // alike, before comparing.
    if (!OiipgFileSystem.isCaseSensitive())
    {
      path = path.toLowerCase();
      sHome = OiixPathOps.getStandardCanonicalPath(sHome.toLowerCase());
    }
    sRet = OiixPathOps.getStandardCanonicalPath(path);
    // A path outside the home stays canonical and absolute; for example home /u01/oh and
    // /u01/oh/lib give "lib", and the home itself gives "./".
    if (sRet.startsWith(sHome))
    {
      sRet = sRet.substring(sHome.length());
      if (sRet.length() > 0 && (sRet.charAt(0) == '/'))
        sRet = sRet.substring(1);
      if (sRet.length() == 0)
        sRet = "./";
    }
    return (sRet);
  }
}
