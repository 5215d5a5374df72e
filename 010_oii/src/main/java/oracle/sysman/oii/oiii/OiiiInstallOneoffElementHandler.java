/*
 * Builds OiiiInstallOneoffInvEntry objects from ONEOFF elements of an inventory XML stream and
 * appends them to a vector read through getOneoffs. The outer handler owns a ONEOFF child handler,
 * which wires REF_LIST, BUG_LIST, FILE_LIST and DESC handlers beneath it. At each ONEOFF start the
 * REF, BUG and FILE handlers get fresh vectors, which they fill as their elements arrive. At
 * ONEOFF end all of it is assembled into one entry. The home index, component home type and
 * inventory platform, set on the outer handler before parsing, decide how each REF's component id
 * is classified. Unknown XML under a oneoff, its lists or its bugs is kept in a per-oneoff
 * hashtable shared by the inner handlers.
 */
package oracle.sysman.oii.oiii;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oix.oixs.OixsElementHandler;
import oracle.sysman.oix.oixs.OixsTextElementHandler;
import oracle.sysman.oix.oixs.OixsXMLOps;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.AttributeList;

class OiiiInstallOneoffElementHandler extends OixsElementHandler{

  /**
   * Accumulates entries across every ONEOFF parsed by this handler, and getOneoffs hands out this
   * same vector rather than a copy.
   */
  private Vector                                      m_vOneoffs;
  private Vector                                      m_vReferencers;
  private Vector                                      m_vBugList;
  /**
   * Index of the home being read. It is compared with each REF's HOME_IDX and stored in every
   * entry built.
   */
  private int                                         m_nHomeIndex;
  /**
   * Home type given to REF components whose HOME_IDX equals m_nHomeIndex.
   */
  private int                                         m_nCompHomeType;
  private Vector                                      m_vInvPlat;

  private OiiiOneoffChildElementHandler               m_handlerOneoff = new OiiiOneoffChildElementHandler("ONEOFF");
  /**
   * Unknown elements of the current oneoff, keyed by list name or by bug text. It is replaced at
   * every ONEOFF start and written by both the ONEOFF and BUG handlers.
   */
  private Hashtable                                   m_hUnknownOneoffElements;

  // constructor
  public OiiiInstallOneoffElementHandler(String p_sTagName)
  {
    super(p_sTagName);
    addChildHandler("ONEOFF",m_handlerOneoff);
    m_vOneoffs = new Vector();
  }
  
  public void setHomeIndex(int p_nIndex)
  {
    m_nHomeIndex = p_nIndex;
  }
  
  Vector getOneoffs()
  {
    return m_vOneoffs;
  }

  void setCompHomeType(int p_nHomeType)
  {
    m_nCompHomeType = p_nHomeType;
  }
  
  void setInventoryPlatform(int p_nInvPlat)
  {
    // Each call replaces the platform vector with a new one-element vector, which is then shared
    // by every component id created afterwards.
    m_vInvPlat = new Vector(1);
    m_vInvPlat.addElement(new Integer(p_nInvPlat));
  }
  
  private Vector getInventoryPlatform()
  {
    return m_vInvPlat;
  }


  /**
   * Reads NAME, VER and HOME_IDX from a REF element. Integer.parseInt throws NumberFormatException
   * when HOME_IDX is absent or not numeric.
   */
  private OiiiCompIdOhPair createCompIdOhPair(AttributeList p_attrList)
  {
   // get component name
    String          sName    = p_attrList.getValue("NAME");
    // get version
    OiiiVersion     verInfo  = new OiiiVersion(p_attrList.getValue("VER"));
    // get home index
    String          sHomeId   = p_attrList.getValue("HOME_IDX");
    int             nHomeId  = Integer.parseInt(sHomeId);

    OiiiCompInstallID compID = new OiiiCompInstallID(sName, verInfo, getInventoryPlatform());
    
    // Home type rule: index 0 gives type 0, the current home's index gives m_nCompHomeType, and
    // any other index gives 2. For example, with m_nHomeIndex 3, HOME_IDX 3 takes the configured
    // type, while HOME_IDX 5 takes 2.
    if(nHomeId==0)
    {
      compID.setHomeType(0);   
    }
    else if(nHomeId == m_nHomeIndex)
    {
      compID.setHomeType(m_nCompHomeType);
    }
    else
    {
      compID.setHomeType(2);
    }
    
    // The new id is passed through OiiiCompIDPool, and the instance the pool returns is what gets
    // paired with the home index.
    OiiiCompInstallID cid = (OiiiCompInstallID) OiiiCompIDPool.getInstance().getElement(compID);

    OiiiCompIdOhPair retVal = new OiiiCompIdOhPair(cid, nHomeId);

    return retVal;

  }

  /**
   * Handles one ONEOFF element, collecting its attributes at start and building and storing the
   * inventory entry at end.
   */
  private class OiiiOneoffChildElementHandler extends OixsElementHandler
  {
    private OiiiInstallOneoffInvEntry     m_curOneoffInvEntry;
    // Store the stuff we read from the ONEOFF element
    private String  m_sOneoffId;
    private boolean m_bRollback;
    private Date m_dInstallTime;
    private String m_sXMLInvLoc;
    private OiiiVersion m_instVer;

    // Element Handlers
    private OixsElementHandler m_handlerRefList;
    private OixsElementHandler m_handlerBugList;
    private OixsElementHandler m_handlerFileList;
    private OiiiOneoffRefElementHandler m_handlerRef;
    private OiiiOneoffBugElementHandler m_handlerBug;
    private OiiiOneoffFileElementHandler m_handlerFile;
    private OixsTextElementHandler m_handlerDesc= new OixsTextElementHandler();


  
    /**
     * Builds the child handler tree: ONEOFF holds REF_LIST, BUG_LIST, FILE_LIST and DESC, and each
     * list holds its single item handler.
     */
    public OiiiOneoffChildElementHandler(String p_sTagName)
    {
      super(p_sTagName);     
      m_handlerRefList = new OixsElementHandler("REF_LIST");
      m_handlerBugList = new OixsElementHandler("BUG_LIST");
      m_handlerFileList = new OixsElementHandler("FILE_LIST");
      m_handlerRef = new OiiiOneoffRefElementHandler("REF");
      m_handlerBug = new OiiiOneoffBugElementHandler("BUG");
      m_handlerFile = new OiiiOneoffFileElementHandler("FILE");

      // add the new child oneoffs
      this.addChildHandler("REF_LIST",m_handlerRefList);
      this.addChildHandler("BUG_LIST",m_handlerBugList);
      this.addChildHandler("FILE_LIST",m_handlerFileList);
      this.addChildHandler("DESC", m_handlerDesc);
      m_handlerRefList.addChildHandler("REF",m_handlerRef);
      m_handlerBugList.addChildHandler("BUG",m_handlerBug);		
      m_handlerFileList.addChildHandler("FILE",m_handlerFile);
    

    }

    /**
     * This handler handles the ONEOFF element
     **/
    public void onStart(String p_sElementName, AttributeList p_attrList)
    {
      // Fresh vectors for every oneoff are needed because each finished entry keeps references to
      // these vectors. Reusing them would mix lists between oneoffs.
      m_handlerRef.setReferencers(new Vector(2));
      m_handlerBug.setBugList(new Vector(1));
      m_handlerFile.setFiles(new Vector(2));
      // For each oneoff we must reset a new hashtable
      m_hUnknownOneoffElements = new Hashtable();

      m_sOneoffId = p_attrList.getValue("REF_ID");
      // ROLLBACK must be present, since a missing attribute gives null and equals then throws.
      // Only the exact value "T" means true.
      m_bRollback = p_attrList.getValue("ROLLBACK").equals("T");
      m_sXMLInvLoc = p_attrList.getValue("XML_INV_LOC");
      // parse the install time using the English locale
      String sInstallTime = p_attrList.getValue("INSTALL_TIME");
      // Install time is optional. A parse failure is only logged, and then m_dInstallTime stays
      // null.
      m_dInstallTime = null;
      if (sInstallTime != null && sInstallTime.length() > 0) {
        try {
          // The expected form is year, English month abbreviation and day separated by dots, then
          // time and time zone. The fixed English locale keeps month names parseable whatever the
          // default locale is.
          SimpleDateFormat dateFormatDate = 
              new SimpleDateFormat("yyyy.MMM.dd HH:mm:ss zzz", OiixLanguage.ENGLISH);
          m_dInstallTime = dateFormatDate.parse(sInstallTime);
        }
        catch(ParseException e) {
          System.err.println("sInstallTime = >" + sInstallTime + "<" );
          e.printStackTrace();
        }
      }
     String instVerStr = p_attrList.getValue("ACT_INST_VER");
     // Without ACT_INST_VER the installer version stays null.
     m_instVer = null;
     // An absent ACT_INST_VER leaves the installer version null rather than creating an empty
     // version.
     if (instVerStr != null)
       m_instVer = new OiiiVersion(instVerStr);
     
    }
    

    public void onEnd(String p_sElementName)
    {
      try {
          // The entry is created with an empty string as its last argument. Its bug list is
          // overwritten below in both branches.
          m_curOneoffInvEntry = new OiiiInstallOneoffInvEntry(m_sOneoffId,
                                                              m_vBugList,
                                                              m_bRollback,
                                                              m_nHomeIndex, "");
          m_curOneoffInvEntry.setXmlInventoryLocation(m_sXMLInvLoc);
          m_curOneoffInvEntry.setBaseComps(this.m_handlerRef.getReferencers());
          
          // Check for single instance item, which may hold several space separated patch ids
          Vector tempBugListVec = m_handlerBug.getBugList();
          // A single BUG element may hold several ids separated by spaces, so "123 456" becomes
          // the two ids "123" and "456". Zero or several BUG elements are stored unchanged.
          if(tempBugListVec.size() == 1){
            // Now parse it but use space as a separator
            String bugText = (String)tempBugListVec.elementAt(0);
            StringTokenizer stringTokens = new StringTokenizer(bugText," ");
            Vector vecOfPatchNums = new Vector();

            while(stringTokens.hasMoreTokens())
            {
              // Trimming strips tabs or line breaks left at token edges, and a token made only of
              // them is skipped.
              String tempToken = stringTokens.nextToken().trim();
              if(tempToken.length() > 0)
                vecOfPatchNums.addElement(tempToken);
            }
            // Add the new vector instead to the OneoffInvEntry
            m_curOneoffInvEntry.setBugList(vecOfPatchNums);
          }else{
            m_curOneoffInvEntry.setBugList(m_handlerBug.getBugList());
          }
          m_curOneoffInvEntry.setDescription(m_handlerDesc.getText());
          m_curOneoffInvEntry.setInvFilesList(m_handlerFile.getFileList());
          m_curOneoffInvEntry.setTimestamp(m_dInstallTime);
          m_curOneoffInvEntry.setInstallerVersion(m_instVer);
          
          // Check for any unknown XMLElements and if so then store them
          XMLElement tempEle = getUnknownXMLElement();
          // These are unknown children found directly under ONEOFF, as opposed to those under its
          // lists.
          if(!OixsXMLOps.isEmpty(tempEle))
          {
              m_curOneoffInvEntry.setUnknownXMLElement(tempEle);
          }

          // Now check again in the child elements and if anything
          // found then add it to hTable and push to the entry
          XMLElement tempRefEle = m_handlerRefList.getUnknownXMLElement();
          XMLElement tempBugEle = m_handlerBugList.getUnknownXMLElement();
          XMLElement tempFileEle = m_handlerFileList.getUnknownXMLElement();

          if(!OixsXMLOps.isEmpty(tempRefEle))
          {
            m_hUnknownOneoffElements.put("REF_LIST", tempRefEle);
          }
          if(!OixsXMLOps.isEmpty(tempBugEle))
          {
            m_hUnknownOneoffElements.put("BUG_LIST", tempBugEle);
          }
          if(!OixsXMLOps.isEmpty(tempFileEle))
          {
            m_hUnknownOneoffElements.put("FILE_LIST", tempFileEle);
          }       
          // The table is handed over by reference, and the next ONEOFF start replaces the field
          // rather than clearing it.
          m_curOneoffInvEntry.setUnknownXMLElementTable(m_hUnknownOneoffElements);

          // If any earlier step throws, the stack trace is printed and this oneoff is dropped
          // while parsing continues.
          m_vOneoffs.addElement(m_curOneoffInvEntry);
      }
      catch(Exception ex){
             ex.printStackTrace();
      }
    }
  }

  /**
   * Adds one component-and-home pair per REF element to the vector supplied by the ONEOFF handler.
   * Unknown REF content is attached to the pair just added.
   */
  private class OiiiOneoffRefElementHandler extends OixsElementHandler
  {
    private Vector           m_vReferencers;
    private OiiiCompIdOhPair m_curRef;

    OiiiOneoffRefElementHandler(String p_sElementName)
    {
      super(p_sElementName);
    }

    //REF element handler
    public void onStart(String p_sElementName, AttributeList p_attrList)
    {
      // setReferencers must have run before the first REF, which the ONEOFF start guarantees.
      m_curRef = createCompIdOhPair(p_attrList);
      m_vReferencers.addElement(m_curRef);
    }

    // Now check for any unknown XMLElements and save
    public void onEnd(String p_sElementName)
    {
      // Check for any unknown XMLElements and if so then store them
      XMLElement tempEle = getUnknownXMLElement();
      if(!OixsXMLOps.isEmpty(tempEle))
      {
            m_curRef.setUnknownXMLElement(tempEle);
      }
    }
    /**
     * set referencers
     */
    void setReferencers(Vector p_vReferencers)
    {
      m_vReferencers = p_vReferencers;
    }


    Vector getReferencers()
    {
      return m_vReferencers;
    }
  }

  /**
   * Collects the raw text of each BUG element. Splitting into separate ids happens later, at
   * ONEOFF end.
   */
  private class OiiiOneoffBugElementHandler extends OixsTextElementHandler
  {
    private Vector            m_vBugList;  

    OiiiOneoffBugElementHandler(String p_sElementName)
    {
      super(p_sElementName);
    }

    public void onEnd(String p_sElementName)
    {
      // The superclass end runs first so that getText returns this element's text.
      super.onEnd(p_sElementName);
         // Check the BUG_NAME and store it with the Table
         String tempStr = getText();
        // Now check for any unknown XMLElements and if so then store them into hTable
        XMLElement tempEle = getUnknownXMLElement();
        if(!OixsXMLOps.isEmpty(tempEle))
        {
        // Keyed by the bug text, so two BUG elements with equal text and unknown content keep only
        // the later element.
        m_hUnknownOneoffElements.put(tempStr, tempEle);
        }       
      m_vBugList.addElement(getText());
    }

    /**
     * set bug list
     */
    void setBugList(Vector p_vBugList)
    {
      m_vBugList = p_vBugList;
    }

    Vector getBugList()
    {
      return m_vBugList;
    }

  }

  /**
   * Records each FILE element as a parent and child path pair. The list is replaced at every
   * ONEOFF start.
   */
  private class OiiiOneoffFileElementHandler extends OixsElementHandler
  {
    private Vector          m_vFileList;
    private OiiiOneoffFile  m_curFile;

    OiiiOneoffFileElementHandler(String p_sElementName)
    {
      super(p_sElementName);
      m_vFileList = new Vector(2);
    }

    public void onStart(String p_sElementName, AttributeList p_attrList)
    {
      String sParentPath = p_attrList.getValue("PARENT_PATH");
      String sChildPath = p_attrList.getValue("CHILD_PATH");
      m_curFile = new OiiiOneoffFile(sParentPath, sChildPath);

      // contains compares with equals, so a file equal to one already listed for this oneoff is
      // not added again.
      if(!m_vFileList.contains(m_curFile))
      {
        m_vFileList.addElement(m_curFile);
      }
    }

   public void onEnd(String p_sElementName)
    {
      // Check for any unknown XMLElements and if so then store them
      XMLElement tempEle = getUnknownXMLElement();
      // Unknown FILE content is attached to the file object made at this element's start.
      if(!OixsXMLOps.isEmpty(tempEle))
      {
            m_curFile.setUnknownXMLElement(tempEle);
      }
    }

    /**
     * set files
     */
    void setFiles(Vector p_vFileList)
    {
      m_vFileList = p_vFileList;
    }

    Vector getFileList()
    {
      return m_vFileList;
    }

  }

}
