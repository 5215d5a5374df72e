package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import oracle.sysman.oii.oiiv.OiivVerIndCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.sysman.oii.oiix.OiixJarClassLoader;
import oracle.sysman.oii.oiix.OiixResourceVariants;
import oracle.sysman.oix.oixs.OixsXMLizable;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * A library recorded in the inventory, identified by its library ID and located at m_loc. It is
 * serialised to the LIB element.
 */
public class OiiiLibInvEntry implements Serializable, OiiiVersioned, OiivVerIndCapable, OixsXMLizable 
{  
   ///////////////////////////////////////////////////////////////////////////////
   ////////////////////////////// public interface ///////////////////////////////
   ///////////////////////////////////////////////////////////////////////////////
   
   /** Constructor 
    * @param pLID the library id
    * @param pszLoc the location
    */
   public OiiiLibInvEntry(OiiiLibraryID pLID, String pszLoc)
   {
      m_lid = pLID;
      m_loc = pszLoc;
   }
   
   /** Constructs an entry that was stored in the inventory from its version-independent representation. */
   public OiiiLibInvEntry(OiivVerIndObjectRep pVIObj)
   {
      // Entries rebuilt from the version-independent form are marked as stored, so
      // wasCreatedInThisSession returns false for them.
      m_storedInInv = true;
      m_lid = (OiiiLibraryID)pVIObj.getObjectForName("lid");
      m_loc = (String)pVIObj.getObjectForName("loc");
   }

   public OiivVerIndObjectRep getVerIndRep()
   {
      OiivVerIndObjectRep rep = new OiivVerIndObjectRep();
      rep.setClassName(this.getClass().getName());
      rep.addNVPair("lid", m_lid);
      rep.addNVPair("loc", m_loc);
      return rep;
   }

   public boolean wasCreatedInThisSession()
   {
      return !m_storedInInv;
   }

   public boolean compareKeyValue(String pKey, Object pVal)
   {
      if (pKey.equals("lid"))
      {
         // Any key other than "lid" or "loc" never matches.
         return m_lid.equals(pVal);
      }
      else if (pKey.equals("loc"))
      {
         return m_loc.equals(pVal);
      }
      
      return false;
   }
   
   /** Gets this library's library ID.
    * @return the library ID
    */
   public OiiiLibraryID getLibraryID()
   {
      return m_lid;
   }
   
   /** Gets this library's version. */
   public OiiiVersion getVersion()
   {
      return m_lid.getVersion();
   }
   
   /** Gets this library's location.
    * @return the location
    */
   public String getLocation()
   {
      return m_loc;
   }
   
   /** Sets this library's location.
    * @param pszLoc the location
    */
   protected void setLocation(String pszLoc)
   {
      m_loc = pszLoc;
   }
   
   /** Tells whether this library is compatible with the given library.
    * @param pLID the given library ID
    * @return true if this library is either the same as or replaces the given library
    */
   public boolean isCompatible(OiiiLibraryID pLID)
   {
      // True when the IDs are equal or when this library's ID declares that it replaces the given
      // one.
      return (m_lid.equals(pLID) || m_lid.replaces(pLID));
   }
   
   /** Tells whether this library inventory entry is equal to the given one 
    * @param pLibInvEntry inventory entry to check for equality
    * @return true if this inventory entry is equal to the given one; otherwise, false
    */
   public boolean equals(OiiiLibInvEntry pLibInvEntry)
   {
      if (pLibInvEntry == null)
      {
         return false;
      }
      else
      {
         // Both the ID and the location must match; a null m_lid or m_loc throws
         // NullPointerException.
         return (m_lid.equals(pLibInvEntry.m_lid) && m_loc.equals(pLibInvEntry.m_loc));
      }
   }
   
   /** Tells whether this library inventory entry equals the given library id
    * @param pLID library id to check for equality
    * @return true if this entry's library id equals the given one; otherwise, false
    */
   public boolean equals(OiiiLibraryID pLID)
   {
      return m_lid.equals(pLID);
   }
   
   /** Tells whether this library inventory entry equals the library id specified by the given name
    * @param pszLibID library id specified as a string name to check for equality
    * @return true if this entry's library id equals that specified by the given string id;
    *         otherwise, false
    */
   public boolean equals(String pszLibID)
   {
      return m_lid.equals(pszLibID);
   }
   
   /** Tells whether this library inventory entry is equal to the given object
    * @param pObj object to check for equality
    * @return true if this library inventory entry is equal to the given object; otherwise, false
    */
   public boolean equals(Object pObj)
   {
      if (pObj == null)
      {
         return false;
      }
      else if (pObj instanceof OiiiLibInvEntry) // more specific test first
      {
         // Dispatches by runtime type, so an entry can be compared directly with an ID or an ID
         // string. This equals is not symmetric, and hashCode is not overridden to match.
         return equals((OiiiLibInvEntry)pObj);
      }
      else if (pObj instanceof OiiiLibraryID)
      {
         return equals((OiiiLibraryID)pObj);
      }
      else if (pObj instanceof String)
      {
         return equals((String)pObj);
      }
      else
      {
         return super.equals(pObj);
      }
   }
   
   public String toString()
   {
      return "{" + m_lid.toString() + "}, " + m_loc;
   }
   
   /** Sets the resource bundle for the library.
    * @param pResBundle the resource bundle for the library
    */
   public void setResourceBundle(ResourceBundle pResBundle)
   {
      m_resBundle = pResBundle;
   }
   
   /** Loads the resource bundle for the library */
   private void loadBundle() throws IOException
   {
      // get a class loader for our jar
      OiixJarClassLoader loader = OiixJarClassLoader.createLoader(m_loc);
      
      // the bundle name
      String szBundleName = "resources/LibID";
      
      // the possible variants
      Enumeration variants = OiixResourceVariants.genResourceVariants();
      PropertyResourceBundle resBundle = null;
      boolean fFoundIt = false;
      while (variants.hasMoreElements())
      {
         // gen full resource name
         StringBuffer sb = new StringBuffer();
         sb.append(szBundleName);
         sb.append((String)variants.nextElement());
         sb.append(".properties");
         
         // get the input stream for the resource
         InputStream in;
         // Variants are tried in the order genResourceVariants gives them, and the first one found
         // is used.
         if ((in = loader.getLocalResourceAsStream(sb.toString())) != null)
         {
            fFoundIt = true;
            
            // read in the bundle
            resBundle = new PropertyResourceBundle(in);
            
            // close input stream
            in.close();
         }
         
         // no point looking for any more
         if (fFoundIt)
         {
            break;
         }
      }
      
      // When no variant is found, m_resBundle stays null.
      if (fFoundIt)
      {
         m_resBundle = resBundle;
      }
   }
   
   /** Gets this library's display name.
    * Display name is of format "name version".
    * @return this library's display name
    */
   public String getDisplayName()
   {
      // "name version"
      
      StringBuffer sb = new StringBuffer();
      sb.append(m_lid.getName());
      sb.append(" ");
      sb.append(m_lid.getVersion());
      return sb.toString();
   }
   
   /** Gets this library's description.
    * @return this library's description (<code>null</code> if the resource bundle could not be read)
    */
   public String getDescription()
   {
      // read in resource bundle if we have not done so already
      if (m_resBundle == null)
      {
         try
         {
            loadBundle();
         }
         catch (IOException ioe)
         {
            return null;
         }
      }
      
      // If loadBundle found nothing, m_resBundle is still null and null is returned.
      // A missing "Description" key throws MissingResourceException.
      if (m_resBundle == null)
      {
         return null;
      }
      return m_resBundle.getString("Description");
   }

   /**
    * @see OixsXMLizable#toXML()
    */
   public XMLElement toXML()
   {
      return buildDOMTree();
   }

   /**
    * @see OixsXMLizable#writeXML(PrintWriter)
    */
   public void writeXML(PrintWriter pWriter)
      throws IOException
   {
      XMLNode xn = (XMLNode)buildDOMTree();
      xn.print(pWriter);
   }

   ///////////////////////////////////////////////////////////////////////////////
   ///////////////////////////// protected interface /////////////////////////////
   ///////////////////////////////////////////////////////////////////////////////
   
   // for serialization purposes
   static final long serialVersionUID = -3349004741929318813L;
   
   private OiiiLibraryID m_lid;
   private String m_loc;
   /**
    * The bundle is transient, so it is reloaded lazily after deserialisation.
    */
   private transient ResourceBundle m_resBundle = null;
   
   // Flag indicating whether this entry was read from the inventory
   // rather than created in this session
   private transient boolean m_storedInInv = false;

   /**
    * Builds the DOM tree from this instance and returns its root element.
    * @return root element
    */
   protected XMLElement buildDOMTree()
   {
      XMLElement lRoot;
      XMLElement lUnknownElement = getUnknownXMLElement();
      
      if (lUnknownElement == null)
      {
         lRoot = new XMLElement("LIB");
      }
      else
      {
         // Starts from a deep copy of the preserved unknown XML so that unrecognised children
         // survive the rewrite. The attributes set below then overwrite any stale values.
         lRoot = (XMLElement)lUnknownElement.cloneNode(true);
      }
      
      lRoot.setAttribute("NAME", m_lid.getName());
      lRoot.setAttribute("VER", m_lid.getVersion().getVerString());
      lRoot.setAttribute("REP_VER", m_lid.getReplaceVersion().getVerString());
      lRoot.setAttribute("MIN_INST_VER", m_lid.getInstVer().getVerString());
      lRoot.setAttribute("INV_LOC", m_loc);
      
      return lRoot;
   }
   
   // This is to maintain any unknown XML elements found in the inventory file that are part 
   // of the LIB element of the inventory XML doc.  This is used to make sure all
   // of the LIB element's unknown XML elements get written back to the inventory file.
   void setUnknownXMLElement(XMLElement pXMLElement)
   {
      m_unknownXMLElement = pXMLElement;
   }
   
   XMLElement getUnknownXMLElement()
   {
      return m_unknownXMLElement;
   }   
   
   private transient XMLElement m_unknownXMLElement;
   private static final boolean s_debug = false;

   private static final int s_debugCategory = 4096;
}
