/*
 * A serializable inventory of stage component entries built on OiiiAreaInventory, whose entry
 * vector from getAllCompsVect(0) backs every query here. Lookups filter that vector by install ID,
 * with a flag choosing plain equals or equalsWithPlatInt. Conflict and replacement queries then
 * narrow those matches with the entry's own conflicts or replaces test. The disk count is derived
 * lazily from the entries and not stored. The ordering flag travels through the
 * version-independent rep under the name "compsOrdered", written by getVerIndRep and
 * mergeVerIndRep and read back by the rep constructor.
 */
package oracle.sysman.oii.oiii;

import java.io.Serializable;
import java.util.Vector;

import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;

/**
 * This class contains the interface inventory that is stored in a stage.  It
 * is mainly a container of OiiiStageCompInvEntry instances along with a few helper
 * methods.
 */
public class OiiiStageInventory
    extends OiiiAreaInventory implements Serializable
{
    /**
     * Fixed so that stored stageInventory.ser objects still deserialize after compatible class
     * changes.
     */
    final static long serialVersionUID = -2721090424034334653L;

    private final static boolean s_debug = false;
    private final static int s_debugCategory = 4096;

    /**
     * Name of the JAR entry that OiiiStageInvModifier reads and writes.
     */
    final static String LOC_IN_JAR = "stageInventory.ser";

    public final static String JAR_NAME = "products.jar";
    
    //A transient stage keeps track of how many Disks are present.  It
    //is not stored with the stage, but is derived from the comp entries
    private transient int m_nDiskCount = 0;
    
    //This flag indicates whether or not the comps in the
    //inventory are guaranteed to be ordered
    private boolean m_bCompsOrdered;
	
    /**
     * Explicit empty constructor
     */
    public OiiiStageInventory()
    {
        super();
    }

    public OiiiStageInventory(OiivVerIndObjectRep verIndRep)
    {
        super(verIndRep);

        // A missing pair leaves the flag false; a value that is not a Boolean throws
        // ClassCastException.
        Boolean bObj = (Boolean)verIndRep.getObjectForName("compsOrdered");

        if (bObj != null) {
            m_bCompsOrdered = bObj.booleanValue();
        }
        
    }

    public void addStageCompInvEntry(OiiiStageCompInvEntry oSCE)
    {
        //Mark the entry as new so that it gets marshalled into the stage
        oSCE.setAsNewEntry();
        
        oSCE.setAsNewEntry();
        super.addCompInvEntry(oSCE, 0);
    }

    public void removeStageCompInvEntry(OiiiStageCompInvEntry oSCI)
    {
        Vector v = getAllCompsVect(0);
        v.removeElement(oSCI);
    }

    /**
     * Defaults to checking with plain ID equality against the current platform vector.
     */
    public OiiiStageCompInvEntry getStageCompInvEntry(OiiiCompInstallID oID)
    {
        return getStageCompInvEntry(oID, true);
    }

    /**
     * @param oID
     *          Information that can be used to uniquely identify a component
     */
    public OiiiStageCompInvEntry getStageCompInvEntry(OiiiCompInstallID oID, boolean checkIntPlat)
    {
        return getStageCompInvEntry(oID, OiiiAreaInventory.getCurPlatVect(), checkIntPlat);
    }

    public OiiiStageCompInvEntry getStageCompInvEntry(OiiiCompInstallID oID,
                                                      Vector curPlats)
    {
        return getStageCompInvEntry(oID, curPlats, true);
    }

    public OiiiStageCompInvEntry getStageCompInvEntry(OiiiCompInstallID oID,
                                                      Vector curPlats,
                                                      boolean checkIntPlat)
    {
        return (OiiiStageCompInvEntry)getCompInvEntry(oID, 0, curPlats, checkIntPlat);
    }

    /**
     * @param oSCIEntry
     *          Entry for which match is sought
     *
     * @return Matching entry; null if none is found
     */
    public OiiiStageCompInvEntry getMatchCompInvEntry(OiiiStageCompInvEntry oSCIEntry)
    {
        Vector matchCompInvVect;
        OiiiStageCompInvEntry oCurSCIEntry;
        OiiiStageCompInvEntry oRetSCIEntry = null;

        matchCompInvVect = getCompInvEntries(oSCIEntry.getCompInstallID());

        int n = matchCompInvVect.size();

        for (int i = 0; i < n; i++) {

            oCurSCIEntry = (OiiiStageCompInvEntry)matchCompInvVect.elementAt(i);

			if (oCurSCIEntry.equalTags(oSCIEntry) &&
				oCurSCIEntry.equalsIgnoringPlatsnTags(oSCIEntry)) {
				//Matching component was located
				oRetSCIEntry = oCurSCIEntry;
				break;
            }
        }

        return oRetSCIEntry;
    }

    public Vector getCompInvEntries(OiiiCompInstallID oID)
    {
        return getCompInvEntries(oID, true);
    }

    /**
     * True compares IDs with equals; false uses equalsWithPlatInt.
     */
    public Vector getCompInvEntries(OiiiCompInstallID oID, boolean checkIntPlat)
    {
        return getInvElsMatchingID(getAllCompsVect(0), oID, checkIntPlat);
    }

    /**
     * Defaults to false here, unlike getCompInvEntries, which defaults to true.
     */
    public Vector getConflCompEntries(OiiiStageCompInvEntry sci)
    {
        return getConflCompEntries(sci, false);
    }
    
    /**
     * Narrows the ID matches to those sci reports as conflicting; the result is empty, never null,
     * when none do.
     */
    public Vector getConflCompEntries(OiiiStageCompInvEntry sci, boolean checkIntPlat)
    {
        Vector matchVect;
        Vector oRetVect;
        OiiiCompInstallID oID;
        OiiiStageCompInvEntry oCurSCIEntry;
        int i;
        int curVectLen;

        oID = sci.getCompInstallID();
        
        matchVect = getInvElsMatchingID(getAllCompsVect(0), oID, checkIntPlat);


        curVectLen = matchVect.size();

        oRetVect = new Vector();
        for (i = 0; i < curVectLen; i++) {
            oCurSCIEntry = (OiiiStageCompInvEntry)matchVect.elementAt(i);
            if (sci.conflicts(oCurSCIEntry, checkIntPlat)) {
                oRetVect.addElement(oCurSCIEntry);
            }
        }

        return oRetVect;
        
    }

    public Vector getReplTagCompEntries(OiiiStageCompInvEntry sci)
    {
        return getReplTagCompEntries(sci, false);
    }
    
    /**
     * Same as getConflCompEntries but keeps entries that sci replaces.
     */
    public Vector getReplTagCompEntries(OiiiStageCompInvEntry sci,
						  				boolean checkIntPlat)
    {
        Vector matchVect;
        Vector oRetVect;
        OiiiCompInstallID oID;
        OiiiStageCompInvEntry oCurSCIEntry;

        int i;
        int curVectLen;
        
        oID = sci.getCompInstallID();        
        
        matchVect = getInvElsMatchingID(getAllCompsVect(0), oID, checkIntPlat);

        curVectLen = matchVect.size();

        oRetVect = new Vector();
        for (i = 0; i < curVectLen; i++) {
            oCurSCIEntry = (OiiiStageCompInvEntry)matchVect.elementAt(i);
            if (sci.replaces(oCurSCIEntry, checkIntPlat))
            {
                oRetVect.addElement(oCurSCIEntry);
            }
        }

        return oRetVect;
        
    }

    /**
     * Starts from 1, so an empty inventory reports one disk, then takes the largest disk number.
     * For entries on disks 1, 3 and 2 the result is 3, cached while nonzero.
     */
    public int getDiskCount()
    {
        if (m_nDiskCount == 0) {
            
            m_nDiskCount = 1;
            
            Vector v = getAllCompsVect(0);
            int j;
            
            for (int i = 0; i < v.size(); i++) {
                if ((j = ((OiiiStageCompInvEntry)v.elementAt(i)).getDiskNumber()) > m_nDiskCount) {
                    m_nDiskCount = j;
                }
            }

        }

        return m_nDiskCount;
    }

    /**
     * True only when some entry's disk number exceeds 1.
     */
    public boolean isMultiCDStage()
    {
        return (getDiskCount() > 1) ? true : false;
    }

    /**
     * Sets a boolean flag that indicates whether or not
     * the components in this StageInventory are ordered.
     * @param bVal the value to assign to the flag
     */
    public void setCompsOrdered(boolean bVal)
    {
        m_bCompsOrdered = bVal;
    }

    /**
     * Returns a boolean flag that indicates whether or not
     * the components in this StageInventory are ordered.
     * @return <code>true</code> if the comps are ordered, <code>false</code>
     *         otherwise
     */
    public boolean getCompsOrdered()
    {
        return m_bCompsOrdered;
    }
 
    /**
     * @see OiiiAreaInventory.getVerIndRep
     */
    public OiivVerIndObjectRep getVerIndRep()
    {
        OiivVerIndObjectRep oRep = super.getVerIndRep();

        oRep.addNVPair("compsOrdered", new Boolean(m_bCompsOrdered));

        return oRep;
    }

    /**
     * @see OiiiAreaInventory.mergeVerIndRep
     */
    public OiivVerIndObjectRep mergeVerIndRep(OiivVerIndObjectRep oOldRep)
    {
        OiivVerIndObjectRep oRep = super.mergeVerIndRep(oOldRep);
        
        oRep.setNVPair("compsOrdered", new Boolean(m_bCompsOrdered));

        return oRep;
    }

    /**
     * Linear scan that keeps the input order and casts every element to a stage entry.
     */
    private Vector getInvElsMatchingID(Vector oHay, OiiiCompInstallID oNeedle, boolean checkIntPlat)
    {
        Vector oRetVect;
        OiiiStageCompInvEntry oCurSCIEntry;
        OiiiCompInstallID oCurID;
        int k = oHay.size();

        oRetVect = new Vector();

        for (int i = 0; i < k; i++) {

            oCurSCIEntry = (OiiiStageCompInvEntry)oHay.elementAt(i);
            oCurID = oCurSCIEntry.getCompInstallID();

                if (checkIntPlat) {
                    if (oCurID.equals(oNeedle)) {
                         oRetVect.addElement(oCurSCIEntry);
                    }
                }
                //include internal platform in comparison
                else {
                    if (oCurID.equalsWithPlatInt(oNeedle)) {
                        oRetVect.addElement(oCurSCIEntry);
                    }
                }
        }

        return oRetVect;
    }

    /**
     * This and the two methods below each delegate one per-entry operation to every entry.
     */
    public void optimizeLocales()
    {
        Vector v = getAllCompsVect(0);
        int n    = v.size();

        for (int i = 0; i < n; i++) {
            ((OiiiStageCompInvEntry)v.elementAt(i)).optimizeLangList();
        }

    }
    
    public void optimize()
    {
        Vector v = getAllCompsVect(0);
        int n    = v.size();

        for (int i = 0; i < n; i++) {
            ((OiiiStageCompInvEntry)v.elementAt(i)).optimize();
        }
    }
    
    public void releaseDeps()
    {
        Vector v = getAllCompsVect(0);
        int n    = v.size();

        for (int i = 0; i < n; i++) {
            ((OiiiStageCompInvEntry)v.elementAt(i)).releaseDeps();
        }
    }    

    /**
     * nArea 0 uses the one-argument overload; other values are passed on. Only entries whose
     * install ID has component type 2 are kept.
     */
    public Vector getAllPatches(int nArea)
    {
        Vector oRetPatchVect = new Vector();
        Vector oAllCompsVect = null;

        OiiiStageCompInvEntry oCurEntry = null;

        if (nArea == 0)
        {
            oAllCompsVect = getAllCompsVect(0);
        }
        else
        {
            oAllCompsVect = getAllCompsVect(0, nArea);
        }
        
        for (int i = 0; i < oAllCompsVect.size(); i++) {
            oCurEntry = (OiiiStageCompInvEntry)oAllCompsVect.elementAt(i);
            if (oCurEntry.getCompInstallID().getCompType() == 2) { //patch
                oRetPatchVect.addElement(oCurEntry);
            }
        }

        return oRetPatchVect;
    }
}
