package oracle.sysman.oii.oiii;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oix.oixs.OixsDefaultHandler;
import oracle.sysman.oix.oixs.OixsElementHandler;
import oracle.sysman.oix.oixs.OixsTextElementHandler;
import oracle.sysman.oix.oixs.OixsXMLOps;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

/**
 * SAX handler that turns the inventory document into a list of OiiiOracleHomeInfo in document
 * order. It keeps the unknown elements of INVENTORY and HOME_LIST so they can be written back.
 */
class OiiiInventoryXMLHandler extends OixsDefaultHandler
{  
   
   ///////////////////////////////////////////////////////////////////////////////
   ////////////////////////////// public interface ///////////////////////////////
   ///////////////////////////////////////////////////////////////////////////////
   
   /** Constructor 
    * @throws SAXException 
    */
   public OiiiInventoryXMLHandler() throws SAXException
   {
   }
   
   public Vector getHomes()
   {
      return m_homes;
   }
   
   public OiiiVersion getMinOUIVersion()
   {
      // Throws NullPointerException if called before createElementHandlers has run.
      return new OiiiVersion(m_handlerMinOUIVersion.getText());
   }
   
   ///////////////////////////////////////////////////////////////////////////////
   ///////////////////////////// protected interface /////////////////////////////
   ///////////////////////////////////////////////////////////////////////////////
   
   /** From DocumentHandler */
   public void startDocument() throws SAXException
   {
      // create new collection so we can reuse instance if needed
      m_homes = new Vector();
      // create data structure for parse time list of homes; we'll use this
      // list to check for duplicate name attribute values
      m_oHomeNames = new Hashtable();
   }
   
   /** From OixsDefaultHandler. */
   protected OixsElementHandler createElementHandlers()
   {
      // Document Element (the Document Element is generic, no need to subclass)
      m_handlerInventory = new OixsElementHandler("INVENTORY");
      
      // The handler tree below fixes the only nesting that is recognised:
      // INVENTORY/VERSION_INFO/MINIMUM_VER and INVENTORY/HOME_LIST/HOME/NODE_LIST/NODE.
      m_handlerHomeList = new OixsElementHandler("HOME_LIST");
      OixsElementHandler handlerVersionInfo = new OixsElementHandler("VERSION_INFO");
      m_handlerMinOUIVersion = new OixsTextElementHandler("MINIMUM_VER");  
      m_handlerHome = new OiiiHomeElementHandler("HOME");      
      m_handlerNodeList = new OixsElementHandler("NODE_LIST");
      // The NODE handler is given the HOME handler so it can attach node names to the home being
      // parsed. It must be built after m_handlerHome exists.
      m_handlerNode = new OiiiNodeElementHandler("NODE", m_handlerHome);

      m_handlerInventory.addChildHandler("VERSION_INFO", handlerVersionInfo);
        handlerVersionInfo.addChildHandler("MINIMUM_VER", m_handlerMinOUIVersion);
      m_handlerInventory.addChildHandler("HOME_LIST", m_handlerHomeList);
        m_handlerHomeList.addChildHandler("HOME", m_handlerHome);   
          m_handlerHome.addChildHandler("NODE_LIST", m_handlerNodeList);
            m_handlerNodeList.addChildHandler("NODE", m_handlerNode);

      return m_handlerInventory;
   }

   XMLElement getUnknownInventoryElement()
   {
      XMLElement lUnknownElement;
      lUnknownElement = m_handlerInventory.getUnknownXMLElement();

      // Both a missing element and an empty one are reported as null.
      if (!OixsXMLOps.isEmpty(lUnknownElement)) // we do have a non-empty Inventory XML element
      {
         return lUnknownElement;
      }
      else
      {
         return null;
      }
   }

   XMLElement getUnknownHomeListElement()
   {
      XMLElement lUnknownElement;
      lUnknownElement = m_handlerHomeList.getUnknownXMLElement();

      if (!OixsXMLOps.isEmpty(lUnknownElement)) // we do have a non-empty Home List XML element
      {
         return lUnknownElement;
      }
      else
      {
         return null;
      }
   }
      
   ///////////////////////////////////////////////////////////////////////////////
   ////////////////////////////// private interface //////////////////////////////
   ///////////////////////////////////////////////////////////////////////////////
   
   private Vector m_homes;
   private Hashtable m_oHomeNames;
   
   // Element handlers
   private OixsTextElementHandler m_handlerMinOUIVersion;
   private OixsElementHandler m_handlerInventory;
   private OixsElementHandler m_handlerHomeList;
   /**
    * This field is never assigned; createElementHandlers uses a local VERSION_INFO handler
    * instead.
    */
   private OixsElementHandler m_handlerVersionInfo;
   private OixsElementHandler m_handlerHome;
   private OixsElementHandler m_handlerNodeList;
   private OixsElementHandler m_handlerNode;
   
   
   /**
    * Builds one OiiiOracleHomeInfo for each HOME element and adds it to m_homes as soon as the
    * element starts.
    */
   private class OiiiHomeElementHandler extends OixsElementHandler
   {
      // current home that's being processed - meaningful only between onStart() and onEnd()
      OiiiOracleHomeInfo m_curHomeInfo;
      
      public OiiiHomeElementHandler(String pszElementType)
      {
         super(pszElementType);
      }
      
      public void onStart(String pszElementType, AttributeList pAttributeList)
      {
         String pszHomeName;
         String pszHomeLoc;
         String pszHomeType;
         String pszIsCRS;
         int    nHomeFlags = 0;
         // Stays -1 when IDX is missing or not a number; parseInt(null) also throws
         // NumberFormatException, so it is caught here too.
         int    nHomeIndex = -1;
         
         pszHomeName = pAttributeList.getValue("NAME"); // get the name
         pszHomeLoc = pAttributeList.getValue("LOC"); // get the location
         pszHomeType = pAttributeList.getValue("TYPE"); // get the type
         pszIsCRS  = pAttributeList.getValue("CRS");
         
         // A missing TYPE attribute throws NullPointerException here. Types other than "A" or "V"
         // leave the flags at 0.
         if (pszHomeType.equals("A"))
         {
            nHomeFlags = 1;
         }
         else if (pszHomeType.equals("V"))
         {
            nHomeFlags = 2;
         }
         
         String pszIdx = pAttributeList.getValue("IDX"); // get the index
         try
         {
            nHomeIndex = Integer.parseInt(pszIdx);
         }
         catch(NumberFormatException oEx)
         {
            oEx.printStackTrace();
         }

         m_curHomeInfo = new OiiiOracleHomeInfo(nHomeIndex, pszHomeLoc, nHomeFlags, true); 
         m_curHomeInfo.setName(pszHomeName);
         // When CRS is absent, setCRSHome is not called, so the home keeps its default value.
         if (pszIsCRS != null)
         {
            if (pszIsCRS.equalsIgnoreCase("true"))
            {
               m_curHomeInfo.setCRSHome(true);
            }
            else
            {
               m_curHomeInfo.setCRSHome(false);
            }
         }

         // Duplicate home name detection; we are only concerned about duplicate home names
         // when reading in the inventory because under normal circumstances we should not be able
         // to write duplicate names out to the inventory.
         String oKey = pszHomeName.toLowerCase();
         // Names are compared without regard to case, so "Home1" and "home1" count as duplicates.
         // Only the first is recorded; later ones are flagged and still added to m_homes.
         if(m_oHomeNames.containsKey(oKey))
         {
            m_curHomeInfo.setDuplicateHomeName(true);
         }
         else
         {
            m_oHomeNames.put(oKey, m_curHomeInfo);
         }         
         
         // if the home is marked as removed, update the home info
         String pszRemoved = pAttributeList.getValue("REMOVED");
         if (pszRemoved != null)
         {
            // Only "T", in either case, marks the home as removed; any other value is ignored.
            if (pszRemoved.equalsIgnoreCase("T"))
            {
               m_curHomeInfo.setRemoved(true);
            }
         }
         
         m_homes.addElement(m_curHomeInfo);
         
         m_curHomeInfo.setStoredInInv(true);
         
         // since HOME elements do not correspond to an XMLElement, create it now
         XMLElement lHomeXMLElem = new XMLElement("HOME");
      }
      
      public void onEnd(String pszElementType)
      {
         if (m_curHomeInfo != null)
         {
            XMLElement lUnknownElement;
            lUnknownElement = getUnknownXMLElement();
            // Unknown child content is attached only when it is non-empty, so homes with none keep
            // a null element.
            if ( !OixsXMLOps.isEmpty(lUnknownElement) ) // we do have a non-empty XML element
            {
                m_curHomeInfo.setUnknownXMLElement(lUnknownElement);
            }
         }
      }
      
      public OiiiOracleHomeInfo getCurrentHome()
      {
         return m_curHomeInfo;
      }
   }
   
   private class OiiiNodeElementHandler extends OixsElementHandler
   {
      OiiiHomeElementHandler m_homeElementHandler;
      
      public OiiiNodeElementHandler(String pszElementType, OixsElementHandler pParentElementHandler)
      {
         super(pszElementType);
         m_homeElementHandler = (OiiiHomeElementHandler)pParentElementHandler;
      }
      
      public void onStart(String pszElementType, AttributeList pAttributeList)
      {
         String pszNodeName;
         
         pszNodeName = pAttributeList.getValue("NAME"); // get the name
         
         // A NODE that appears outside a HOME would throw NullPointerException here, because no
         // current home exists.
         m_homeElementHandler.getCurrentHome().addNode(pszNodeName);
      }
   }
}
