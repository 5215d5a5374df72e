/*
 * Loads a stage's component inventory from the serialized entry inside the stage JAR, attaches
 * each component's resources, and writes the inventory back into the same JAR. The constructor
 * resolves the JAR path, opens a class loader on it, reads the stored inventory, and gives every
 * component either the supplied area control or a resource bundle. saveStageInventory closes that
 * loader, serializes a version-independent form of the inventory, and replaces the entry through
 * the JAR modifier. It then deletes resource directories of components no longer listed and copies
 * resources for newly added entries, and reopens the loader if it had been open. dispose drops all
 * state and forgets every component-JAR loader created along the way.
 */
package oracle.sysman.oii.oiii;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiis.OiisCompJarInfo;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.sysman.oii.oiix.OiixJarClassLoader;
import oracle.sysman.oii.oiix.OiixJarModifier;
import oracle.sysman.oii.oiix.OiixJarModifyException;
import oracle.sysman.oii.oiix.OiixJarResourceBundle;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixResourceVariants;

public class OiiiStageInvModifier
{
    private final static boolean s_debug = false;
    private final static int s_debugCategory = 4096;

    private OiiiStageInventory  m_stgInv;
    /**
     * Version-independent form read from the JAR, if the entry was stored that way; when set,
     * saving merges the current inventory into it instead of building a fresh one with
     * getVerIndRep.
     */
    private OiivVerIndObjectRep m_verIndStgInv = null;

    private OiixJarModifier m_jModifier;

    private String m_stgJarLoc;
    /**
     * Maps each resolved component JAR path to the loader created for it in getCompResourceBundle.
     * It is created on first use, and dispose passes each key to forgetLoader.
     */
    private Hashtable m_oCachedJars;

    /**
     * Loader over the stage JAR itself. It stays null when built from an in-memory inventory, and
     * saveStageInventory closes it before editing the JAR.
     */
    private OiixJarClassLoader m_jcLoader;

    /**
     * When non-null, loadCompInitInfo hands this control to every component instead of loading a
     * resource bundle for each.
     */
    private OiiiTargetAreaControl m_oAreaControl;

    /** 
     * @param stageJarLoc
     *                 Location of JAR file containing all stage inventory stuff
     */
    public OiiiStageInvModifier(String stageJarLoc)
        throws IOException
    {
        // Passing a null control makes every loaded component get its own resource bundle.
        this(stageJarLoc, null);
    }
        
    public OiiiStageInvModifier(String stageJarLoc, OiiiTargetAreaControl oAreaControl)
      throws IOException
    {   
        m_oAreaControl = oAreaControl;
    
        // The canonical path is preferred; if resolving it throws, the standard form is used so
        // construction can continue.
        try {
            m_stgJarLoc = OiixPathOps.getCanonicalPath(stageJarLoc);
        }
        catch (IOException ioe) {
            m_stgJarLoc = OiixPathOps.getStandardForm(stageJarLoc);
        }

        try {
            m_jcLoader = OiixJarClassLoader.createLoader(m_stgJarLoc, false, false);
            loadStageInventory();
        }
        catch (Exception e) {
            if (new File(m_stgJarLoc).exists()) {
                throw new IOException(e.getMessage());
            }
            else {
                m_stgInv = new OiiiStageInventory();
            }
        }

        // Created after loading, whatever its outcome, so an empty inventory can still be saved to
        // this path.
        m_jModifier = new OiixJarModifier(m_stgJarLoc);

    }

    /**
     * Wraps an inventory already in memory: no loader is opened and no version-independent form is
     * held, so the first save uses getVerIndRep.
     */
    public OiiiStageInvModifier(OiiiStageInventory stgInv, String jarLoc)
    {
        m_stgInv   = stgInv;
        m_stgJarLoc = jarLoc;

        m_jModifier = new OiixJarModifier(m_stgJarLoc);

    }

    public OiiiStageInventory getStageInventory()
    {
        return m_stgInv;
    }

    private void loadStageInventory()
      throws IOException, StreamCorruptedException, OptionalDataException,
             ClassNotFoundException
    {
        // Reads the entry named by LOC_IN_JAR from the stage JAR itself; a null stream means the
        // entry is absent.
        InputStream is = m_jcLoader.getLocalResourceAsStream(OiiiStageInventory.LOC_IN_JAR);

        if (is == null) {
            throw new IOException(OiixResourceBundle.getString("S_ERROR_FROMLOC"));
        }

        OiiiObjectInputStream ois = new OiiiObjectInputStream(is);

        Object oof = ois.readObject();
       
        // Two stored forms are accepted. A version-independent rep is converted with
        // getVerDepVersion and kept for merging on save. A directly serialized inventory leaves
        // m_verIndStgInv null. Anything else is rejected.
        if (oof instanceof OiivVerIndObjectRep) {
            m_verIndStgInv = (OiivVerIndObjectRep)oof;
            m_stgInv = (OiiiStageInventory)m_verIndStgInv.getVerDepVersion();
        }   
        else if (oof instanceof OiiiStageInventory) {
            m_stgInv = (OiiiStageInventory)oof;
        } 
        else {
            throw new IOException(OiixResourceBundle.getString("S_UNKNOWN_STAGE_CLASS"));
        }          

        // Must run only after m_stgInv has been set above.
        loadCompInitInfo();
       
    }    

    /**
     * Walks getAllComps(0), casting every element to OiiiStageCompInvEntry. A null bundle leaves
     * that entry unchanged.
     */
    private void loadCompInitInfo()
        throws IOException
    {   
        Enumeration comps;

        comps = m_stgInv.getAllComps(0);
    
        while (comps.hasMoreElements()) {

            OiiiStageCompInvEntry sci = (OiiiStageCompInvEntry)comps.nextElement();

            //If passed a control to use --then use it.
            if (m_oAreaControl != null) {
                sci.setAreaControl(m_oAreaControl);
            }
            else { //otherwise load the component's resource bundle
                ResourceBundle bndl = getResourceBundle(sci);

                if (bndl != null) {
                    sci.setResourceBundle(bndl);
                }
            }
        }
       
    }
	
    /**
     * Passes a null locale down to the variant lookup.
     */
    public ResourceBundle getResourceBundle(OiiiCompInvEntry oci)
    {
        return this.getResourceBundle(oci, null);
    }

    /**
     * Returns null for entries that are not stage entries. Entries whose minimum installer version
     * is before "2.0" read CompID properties from the stage JAR through m_jcLoader; later ones
     * load a bundle class from the component's own JAR.
     */
    public ResourceBundle getResourceBundle(OiiiCompInvEntry oci, Locale compLocale)
    {
        OiiiStageCompInvEntry sci;
        ResourceBundle returnValue = null;
        
        if (oci instanceof OiiiStageCompInvEntry)
        {
			sci = (OiiiStageCompInvEntry)oci;
			
			if (sci.isMinInstVersionPreX("2.0"))
            {
				returnValue = getCompIDResourceBundle(sci, m_jcLoader, compLocale);
			}
			else {
				returnValue = getCompResourceBundle(sci, compLocale);
			}
			
		}
		
        return returnValue;
	}

    private ResourceBundle getCompIDResourceBundle( OiiiStageCompInvEntry sci, 
                                                    OiixJarClassLoader jcLoader,
                                                    Locale compLocale)
    {
        /*Loads the CompID PropertyResourceBundle stored in the resources
          directory of the component inside the inventory jar, trying each
          locale variant until one is found.
        */        
		
        PropertyResourceBundle propResBundle;
        InputStream pFile;
        String jarLoc=null;
        String resName = null;
        boolean bundleFound = false;
        propResBundle = null;
        pFile = null;
        
        jarLoc = sci.getJarContentsLoc();
        
        // For example, with contents location "c/x/" and a variant "_fr", the resource looked up
        // is "c/x/resources/CompID_fr.properties".
        resName = jarLoc+"resources/"+ "CompID";
        Enumeration variants = OiixResourceVariants.genResourceVariants(compLocale);
            while(variants.hasMoreElements())
            {
               if ( (pFile = jcLoader.getLocalResourceAsStream(resName+(String)variants.nextElement()+".properties")) != null)
               {
                try {
                    // bundleFound is set before parsing, so a variant whose stream opens but fails
                    // to parse still ends the search, and null is returned; null is also returned
                    // when no variant exists.
                    bundleFound = true;
                    propResBundle = new PropertyResourceBundle(pFile);
                    pFile.close(); 
                    } 
                    catch (IOException ioe) {
                    System.out.println("Unable to load resource for " + pFile);
                    ioe.printStackTrace(); 
                    }
               }

            if (bundleFound) {
                    break;
                }
            }
			
			return propResBundle;

        
	}
	
    public ResourceBundle getCompResourceBundle( OiiiStageCompInvEntry sci, 
                                                 Locale compLocale)
    {
        ResourceBundle sciResBundle = null;

        // Component JARs live relative to the directory holding the stage JAR. Their path joins
        // that directory, the entry's install-definition location and its JAR name, then gets the
        // same canonical-or-standard resolution as the stage JAR.
        String absStageLoc = OiixPathOps.getParentDir(
                                OiixPathOps.getStandardForm(m_stgJarLoc));

        OiisCompJarInfo compJarInfo = sci.getCompProperties().getCompJarInfo();
                
        String resClass =
                        compJarInfo.getResourcesClass();

        String resBundleClass =
                        compJarInfo.getResourceBundleClass();

        OiixJarClassLoader loader;
        
        try 
        {
            String absCompJarLoc = OiixPathOps.concatPath(
                                    OiixPathOps.concatPath(
                                        absStageLoc, sci.getInstallDefnLoc()), 
                                    sci.getJarName());
                                        
            try {
               absCompJarLoc = OiixPathOps.getCanonicalPath(absCompJarLoc);
            }
            catch (IOException ioe) {
                 absCompJarLoc = OiixPathOps.getStandardForm(absCompJarLoc);
            }

            if (m_oCachedJars == null) {
                m_oCachedJars = new Hashtable();
            }

            // Every lookup creates a loader and records it under its path, replacing any earlier
            // one for that path, so dispose can release it later.
            loader = OiixJarClassLoader.createLoader(absCompJarLoc, true, true);

            m_oCachedJars.put(absCompJarLoc, loader);
			
			// The bundle and resources class names come from the component's JAR info; any of the
			// exceptions caught below is printed and null is returned.
			sciResBundle = OiixJarResourceBundle.extractLanguageBundle(   loader,
																		  resBundleClass,
																		  compLocale, resClass);
        }
        catch (ClassNotFoundException cnfe) 
        {
            cnfe.printStackTrace();
            System.err.println(cnfe.getMessage());
        }
        catch (InstantiationException ie)
        {
            ie.printStackTrace();
            System.err.println(ie.getMessage());
        }
        catch (IllegalAccessException iae)
        {
            iae.printStackTrace();
            System.err.println(iae.getMessage());
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
            System.err.println(ioe.getMessage());
        }
        
        return sciResBundle;
    }

    public void saveStageInventory()
        throws IOException, OiifbCancelException, OiixJarModifyException
    {
        ByteArrayOutputStream baos;
        ObjectOutputStream oos;
        ByteArrayInputStream bais;
        boolean jarClosed = false;

        // Closes the stage JAR held by the loader before the modifier edits it, and remembers to
        // reopen it at the end.
        if (m_jcLoader != null) {
            m_jcLoader.closeJarFile();
            m_jcLoader = null;
            jarClosed = true;
        }

        // Builds a fresh rep when none was loaded; otherwise merges current state into the rep
        // that was read, keeping its other pairs.
        if (m_verIndStgInv == null) {
            m_verIndStgInv = m_stgInv.getVerIndRep();
        }
        else {
            m_verIndStgInv = m_stgInv.mergeVerIndRep(m_verIndStgInv);
        }

        // The rep is serialized into memory first so its bytes can be fed to insertEntryFromStream
        // as a stream.
        baos = new ByteArrayOutputStream();
        oos  = new ObjectOutputStream(baos);
        
        oos.writeObject(m_verIndStgInv);
        oos.flush();
        baos.close();

        bais = new ByteArrayInputStream(baos.toByteArray());

        m_jModifier.setState(1);

        // The old entry is removed before inserting; a failed removal is only printed and
        // insertion is still attempted.
        if (m_jModifier.contains(OiiiStageInventory.LOC_IN_JAR)) {
            try {
                m_jModifier.removeEntry(OiiiStageInventory.LOC_IN_JAR);
            }
            catch (OiixJarModifyException  eje) {
                System.err.println(eje.getMessage()); 
            }
        }

        m_jModifier.insertEntryFromStream(bais, OiiiStageInventory.LOC_IN_JAR);

        // Stale component resources are removed before new ones are inserted, so freshly inserted
        // directories are not pruned in the same save.
        removeDeletedCompsInfo();

        insertCompsInitInfo();
        
        m_jModifier.setState(2);

        if (jarClosed) {
            m_jcLoader = OiixJarClassLoader.createLoader(m_stgJarLoc, false, true);
        }
    }

    /**
     * Collects the prefix before the last "resources" in each JAR entry name, deduplicated. For
     * example, "comps/a/resources/CompID.properties" yields the standard form of "comps/a/". It
     * drops prefixes equal to some component's getLocation and removes everything under each
     * remaining prefix. Matching is exact string equality, so locations must be in the same
     * standard form. The substring may also match inside a file name.
     */
    private void removeDeletedCompsInfo()
        throws OiixJarModifyException
    {
        Vector jarEntries, delEntries, compVect;
        String curEntry, delEntry;
        String oCompLoc;
        int i, j, k;
        int resIndex;
        int noComps;

        jarEntries = this.m_jModifier.getCurrentEntries();

        j = jarEntries.size();
        delEntries = new Vector(10, 5);
        

        for (i = 0; i < j; i++) {
            curEntry = (String)jarEntries.elementAt(i);
            if ((resIndex = curEntry.lastIndexOf("resources")) != -1) {
                delEntry = OiixPathOps.getStandardForm(curEntry.substring(0, resIndex));
                if (!delEntries.contains(delEntry)) {
                    delEntries.addElement(delEntry);
                }
            }

        }
        
        compVect = m_stgInv.getAllCompsVect(0);
        noComps = compVect.size();

        for (i = 0; i < noComps; i++) {
            oCompLoc = ((OiiiCompInvEntry)compVect.elementAt(i)).getLocation();
            if (delEntries.contains(oCompLoc)) {
                delEntries.removeElement(oCompLoc);
            }
        }

        i = 0;
        k = j = delEntries.size();

        // Visits each remaining prefix once, from index 0 upward.
        while (k > 0) {
            delEntry = (String)delEntries.elementAt(i);
            this.m_jModifier.removeEntries(delEntry);
            i++;
            k--;
        }

    }

    /**
     * Copies resources only for entries flagged as new, into the entry's contents location plus
     * "resources/". Entries at version "2.0" or later take resources from their own JAR under a
     * package directory derived from the install ID. Older entries take them from compIns.jar at
     * the top of their location.
     */
    private void insertCompsInitInfo()
        throws IOException, OiixJarModifyException, OiifbCancelException
    {
        OiiiStageCompInvEntry oCI;
        Enumeration comps;
        String jarLoc;
        String absJarLoc;
        String resName;

        String resFull;
        String parDir;
        
        comps = m_stgInv.getAllComps(0);

        while (comps.hasMoreElements()) 
        {
			oCI = (OiiiStageCompInvEntry)comps.nextElement();
			
			if (oCI.isNewEntry())
            {
				//Only new entries need their resources copied into the stage jar
                jarLoc = oCI.getJarContentsLoc();
                // Defaults for the pre-2.0 layout, where resources sit at the root of compIns.jar.
                resName = "resources/CompID";
                resFull = "resources/";
                
                if (!oCI.isMinInstVersionPreX("2.0"))
                {
					parDir = OiixPathOps.concatPath(oCI.getInstallDefnLoc(), oCI.getJarName());
					absJarLoc = getAbsPath(parDir);
				
					String pDir = OiiiTargetAreaControl.genPackageNameDir(oCI.getCompInstallID());
					resName = OiixPathOps.concatPath(pDir, resName);
					resFull = OiixPathOps.concatPath(pDir, resFull);
				}
				else {
					parDir = OiixPathOps.concatPath(oCI.getLocation(), "compIns.jar");
					absJarLoc = getAbsPath(parDir);
				}
                
                insertCompInitInfo(absJarLoc, resName, resFull, jarLoc);
			}
		}
       
    }

    /**
     * Hands the source JAR, the CompID name, the resources directory and the destination prefix to
     * insertEntriesFromJar.
     */
    private void insertCompInitInfo(String jarLoc, String resName,
                                    String resFull, String locPrefix)
        throws IOException, OiixJarModifyException, OiifbCancelException
    {
        m_jModifier.insertEntriesFromJar(jarLoc, resName, resFull, locPrefix+"resources/");
    }

    /**
     * Resolves a stage-relative location against the directory that holds the stage JAR.
     */
    private String getAbsPath(String loc)
    {
        return OiixPathOps.concatPath(
                OiixPathOps.getParentDir(m_stgJarLoc), 
                OiixPathOps.getStandardForm(loc));
    }

    /**
     * Releases the stage JAR and every cached component loader. The instance is not usable
     * afterwards, since its inventory and modifier are null.
     */
    public void dispose()
    {
        Enumeration jNames;

        m_stgInv = null;
        m_verIndStgInv = null;
        m_jModifier = null;
        m_stgJarLoc = null;

        if (m_jcLoader != null) {
            m_jcLoader.closeJarFile();
            m_jcLoader = null;
        }

        if (m_oCachedJars != null) {

            jNames = m_oCachedJars.keys();

            while (jNames.hasMoreElements()) {
                OiixJarClassLoader.forgetLoader((String)jNames.nextElement());
            }

            m_oCachedJars.clear();
            m_oCachedJars = null;
        }
    }

}
