package oracle.sysman.oii.oiii;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Date;
import java.util.Vector;

import oracle.sysman.oii.oiis.OiisCompProperties;
import oracle.sysman.oii.oiis.OiisDepInfo;
import oracle.sysman.oii.oiis.OiisDeps;
import oracle.sysman.oii.oiis.OiisFileSizeInfo;
import oracle.sysman.oii.oiis.OiisInstVer;
import oracle.sysman.oii.oiis.OiisPatchSetContents;
import oracle.sysman.oii.oiiv.OiivVerIndMergeCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.sysman.oii.oiix.OiixJarResourceBundle;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixUtilityOps;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * This class represents a component entry in the staging component inventory.
 */
public class OiiiStageCompInvEntry  extends OiiiCompInvEntry
implements Serializable, OiivVerIndMergeCapable, Cloneable
{
    static final long serialVersionUID = 3518627129394903588L;

    private String m_jarContentsLoc;
    private String m_sInstallDefnLoc; // The install definition location
    private String m_groupFilesLoc;
    private String m_jarName;
    private transient boolean            m_createdNow = false;
    private OiisFileSizeInfo             m_fileSizeInfo = null;
    private OiiiStageArchiveInfo         m_stageArchive;

    private Vector                       m_instVersions;
    private OiiiVersion                  m_oStageVersion = null;

    private transient OiisDepInfo        m_oDepInfo;
    private OiisDeps                     m_oDeps;
    private Boolean                      m_bIsNoPreReq;
    private Boolean                      m_bIsNoProdHome;
    private Integer                      m_nDisk;            // this should be the disk
    //number whence this component came
    private OiisCompProperties           m_compProps;
    private OiisPatchSetContents         m_patchSetContents;
    private OiiiStageStateInfo           m_stageStateInfo;

    // Save time-tag and modifications since last save of this item, and
    // last stage
    private String                      m_saveTimeTag;
    private BitSet                      m_unsavedChanges;

    private String                      m_stageTimeTag;

    private final static String JARCONTENTSLOC       = "jarContentsLoc";
    private final static String JARNAME              = "jarName";
    private final static String INSTALLDEFNLOC       = "installDefnLoc";
    private final static String COMPPROPS            = "compProps";
    private final static String PATCHSETCONTENTS     = "patchsetContents";
    private final static String GROUPFILESLOC        = "groupFilesLoc";
    private final static String FILESIZEINFO         = "fileSizeInfo";
    private final static String INSTALLERVERSIONS    = "installerVersions";
    private final static String STAGEVERSION         = "stageVersions";
    private final static String DEPS                 = "deps";
    private final static String NOPREREQ             = "noPreReq";
    private final static String NOPRODHOME           = "noProdHome";
    private final static String DISKNUMBER           = "diskNumber";
    private final static String STAGEARCHIVE         = "stageArchive";
    private final static String SAVETIMETAG          = "saveTimeTag";
    private final static String UNSAVEDCHANGES       = "unsavedChanges";
    private final static String STAGETIMETAG         = "stageTimeTag";


    /**
     * Constructor for OiiiStageCompInvEntry. This is the constructor to be used
     * for all new component entries.
     * @param ciid the unique ID for this component entry.
     * @param loc the location for this component entry.
     * @param grpLoc the location for this component's group files (assembly and/or
     * XML files) if any.
     * @param contentsLoc the top level directory for the contents of this component
     */
    public OiiiStageCompInvEntry(OiiiCompInstallID ciid, String loc, String grpLoc, Vector langVect,
            String contentsLoc)
    {
        this(ciid, loc, grpLoc, langVect, null, contentsLoc, null);
    }

    public OiiiStageCompInvEntry(OiiiCompInstallID ciid, String loc, String grpLoc, Vector langVect,
            String contentsLoc, OiiiStageArchiveInfo stageArchiveInfo)
    {
        this(ciid, loc, grpLoc, langVect, null, contentsLoc, stageArchiveInfo);
    }

    public OiiiStageCompInvEntry(OiiiCompInstallID ciid, String loc, String grpLoc, Vector langVect,
            Vector stagedPlatforms, String contentsLoc)    {
        this(ciid, loc, grpLoc, langVect, stagedPlatforms, contentsLoc, null);
    }

    public OiiiStageCompInvEntry(OiiiCompInstallID ciid, String loc, String grpLoc, Vector langVect,
            Vector stagedPlatforms, String contentsLoc, OiiiStageArchiveInfo stageArchive)
    {
        this(ciid, loc, grpLoc, langVect, stagedPlatforms,  contentsLoc, null, stageArchive);
    }

    public OiiiStageCompInvEntry(OiiiCompInstallID ciid, String loc, String grpLoc, Vector langVect,
            Vector stagedPlatforms, String contentsLoc, String installDefnLoc, OiiiStageArchiveInfo stageArchive)
    {
        super(ciid, loc, langVect, stagedPlatforms);
        m_groupFilesLoc = grpLoc;
        m_jarContentsLoc = contentsLoc;
        // If the install definition location is not specified then assume it to
        // be the same as the jar contents location.
        m_sInstallDefnLoc = installDefnLoc;
        // Marks the entry as created in this run; the flag is transient, so entries rebuilt from
        // serialized or object-rep form report false.
        m_createdNow = true;

        m_oDeps = null; // By default there are no dependencies on other components
        m_bIsNoPreReq = OiixUtilityOps.booleanValueOf(false);
        m_stageArchive = stageArchive;
    }

    /**
     * Constructor for OiiiStageCompInvEntry. Constructs an inventory entry given
     * an OiivVerIndObjectRep that contains the needed information.
     * @param verIndRep the object representation that has the information about this
     * entry.
     */
    public OiiiStageCompInvEntry(OiivVerIndObjectRep verIndRep)
    {
        super(verIndRep);

        m_jarContentsLoc = (String) verIndRep.getObjectForName(JARCONTENTSLOC);
        m_jarName =  (String) verIndRep.getObjectForName(JARNAME);
        m_sInstallDefnLoc =  (String) verIndRep.getObjectForName(INSTALLDEFNLOC);

        // If the following NV Pairs are not present, the default values taken are
        // - Already created.
        // - no dependencies on other components
        // - needs to be installed even if the prod home is not attached.
        OiivVerIndObjectRep compPropsRep = (OiivVerIndObjectRep)verIndRep.getObjectForName(COMPPROPS);
        if (compPropsRep != null)
        {
            m_compProps = new OiisCompProperties(compPropsRep);
        }

        OiivVerIndObjectRep patchSetRep = (OiivVerIndObjectRep)verIndRep.getObjectForName(PATCHSETCONTENTS);
        if (patchSetRep != null)
        {
            m_patchSetContents = new OiisPatchSetContents(patchSetRep);
        }

        m_groupFilesLoc = (String) verIndRep.getObjectForName(GROUPFILESLOC);
        m_fileSizeInfo = (OiisFileSizeInfo) verIndRep.getObjectForName(FILESIZEINFO);
        Vector m_instVersionsVect = (Vector) verIndRep.getObjectForName(INSTALLERVERSIONS);
        if (m_instVersionsVect != null)
        {
            m_instVersions = OiivVerIndObjectRep.getVerDepFormOfVect(m_instVersionsVect);
        }
        // A missing stage version leaves the field null, and version checks then fall back to the
        // installer versions list.
        Object versionObj = verIndRep.getObjectForName(STAGEVERSION);
        if (versionObj != null)
            m_oStageVersion = (OiiiVersion)versionObj;
        m_oDeps = (OiisDeps) verIndRep.getObjectForName(DEPS);
        m_bIsNoPreReq = (Boolean) verIndRep.getObjectForName(NOPREREQ);
        m_bIsNoProdHome = (Boolean) verIndRep.getObjectForName(NOPRODHOME);
        m_nDisk = (Integer) verIndRep.getObjectForName(DISKNUMBER);

        OiivVerIndObjectRep stageArchiveRep = (OiivVerIndObjectRep)verIndRep.getObjectForName(STAGEARCHIVE);
        if (stageArchiveRep != null)
        {
            m_stageArchive = new OiiiStageArchiveInfo(stageArchiveRep);
        }

        m_saveTimeTag =  (String) verIndRep.getObjectForName(SAVETIMETAG);
        // These may all be null when the stored rep predates time tags; equalTags and
        // compareKeyValue treat null as a value equal only to null.
        m_unsavedChanges = (BitSet) verIndRep.getObjectForName(UNSAVEDCHANGES);
        m_stageTimeTag = (String) verIndRep.getObjectForName(STAGETIMETAG);
    }

    public OiivVerIndObjectRep getVerIndRep()
    {
        OiivVerIndObjectRep verIndRep = super.getVerIndRep();

        // Entries whose minimum installer version is before 2.0 omit the jar name, install
        // definition location, properties and patch set contents, keeping the written form
        // readable by older readers.
        boolean supportForPreX =  !isMinInstVersionPreX("2.0");

        verIndRep.addNVPair(JARCONTENTSLOC, m_jarContentsLoc);

        verIndRep.addNVPair(GROUPFILESLOC, m_groupFilesLoc);
        if (m_fileSizeInfo != null)
            verIndRep.addNVPair(FILESIZEINFO, m_fileSizeInfo);
        verIndRep.addNVPair(INSTALLERVERSIONS, m_instVersions);

        if (m_oStageVersion != null)
            verIndRep.addNVPair(STAGEVERSION,  m_oStageVersion);

        // Update the version independent header information
        if (supportForPreX)
        {
            if (m_jarName != null)
            {
                verIndRep.addNVPair(JARNAME,  m_jarName);
            }
            if (m_sInstallDefnLoc != null)
            {
                verIndRep.addNVPair(INSTALLDEFNLOC,  m_sInstallDefnLoc);
            }
            if (m_compProps != null)
            {
                verIndRep.addNVPair(COMPPROPS,  m_compProps.getVerIndRep());
            }
            if (m_patchSetContents != null)
            {
                verIndRep.addNVPair(PATCHSETCONTENTS,  m_patchSetContents.getVerIndRep());
            }
        }

        if (m_oDeps != null)
            verIndRep.addNVPair(DEPS, m_oDeps);

        // Null flags and disk number are replaced by their defaults (false, false, 1) on the entry
        // itself as well as in the output, so writing mutates this object.
        if (m_bIsNoPreReq == null)
            m_bIsNoPreReq = OiixUtilityOps.booleanValueOf(false);
        verIndRep.addNVPair(NOPREREQ,  m_bIsNoPreReq);

        if (m_bIsNoProdHome == null)
            m_bIsNoProdHome = OiixUtilityOps.booleanValueOf(false);
        verIndRep.addNVPair(NOPRODHOME,  m_bIsNoProdHome);

        if (m_nDisk == null)
            m_nDisk = new Integer(1);
        verIndRep.addNVPair(DISKNUMBER,  m_nDisk);

        verIndRep.addNVPair(SAVETIMETAG, m_saveTimeTag);
        verIndRep.addNVPair(UNSAVEDCHANGES, m_unsavedChanges);
        verIndRep.addNVPair(STAGETIMETAG, m_stageTimeTag);

        if (m_stageArchive != null)
        {
            verIndRep.addNVPair(STAGEARCHIVE,  m_stageArchive.getVerIndRep());
        }
        return verIndRep;
    }

    /** boolean compareKeyValue(String keyName, Object checkedValue)
     *
     *  Checks passed in value against stored value corresponding to passed in keyname
     *
     *  Returns true if the values are the same and false, otherwise
     */
    public boolean compareKeyValue(String keyName, Object checkedValue)
    {
        if (keyName.equals(JARCONTENTSLOC))
        {
            // Unlike the other keys, a null jar contents location or group files location throws
            // here instead of comparing as null.
            return (m_jarContentsLoc.equals(checkedValue));
        }
        else if (keyName.equals(JARNAME))
        {
            return (m_jarName == null  ? checkedValue == null : m_jarName.equals(checkedValue));
        }
        else if (keyName.equals(INSTALLDEFNLOC))
        {
            return (m_sInstallDefnLoc == null ? checkedValue == null : m_sInstallDefnLoc.equals(checkedValue));
        }
        else if (keyName.equals(GROUPFILESLOC))
        {
            return (m_groupFilesLoc.equals(checkedValue));
        }
        else if (keyName.equals(COMPPROPS))
        {
            return (m_compProps == null ? checkedValue == null : m_compProps.equals(checkedValue));
        }
        else if (keyName.equals(FILESIZEINFO))
        {
            return (m_fileSizeInfo == null ? checkedValue == null : m_fileSizeInfo.equals(checkedValue));
        }
        else if (keyName.equals(NOPREREQ))
        {
            return (m_bIsNoPreReq == null ? checkedValue == null : m_bIsNoPreReq.equals(checkedValue));
        }
        else if (keyName.equals(SAVETIMETAG))
        {
            return (m_saveTimeTag == null ? checkedValue == null : m_saveTimeTag.equals(checkedValue));
        }
        else if (keyName.equals(UNSAVEDCHANGES))
        {
            return (m_unsavedChanges == null ? checkedValue == null : m_unsavedChanges.equals(checkedValue));
        }
        else if (keyName.equals(STAGETIMETAG))
        {
            return (m_stageTimeTag == null ? checkedValue == null : m_stageTimeTag.equals(checkedValue));
        }
        else  // check super class
        {
            return super.compareKeyValue(keyName, checkedValue);
        }
    }

    /** String [] getPrimaryKeyParts()
     *
     *  Returns the parts of a primary key
     *
     *  Returns an array with the names of the primary key parts
     */
    public String [] getPrimaryKeyParts()
    {
        // The time tags are part of the primary key, so the same component and platforms staged or
        // saved at different times are distinct keys.
        String returnVal[] = { "cid", "platVect", SAVETIMETAG, UNSAVEDCHANGES, STAGETIMETAG };
        return returnVal;
    }

    public OiivVerIndObjectRep mergeVerIndRep(OiivVerIndObjectRep mergeRep)

    {
        OiivVerIndObjectRep localRep = super.mergeVerIndRep(mergeRep);
        localRep.setNVPair(JARCONTENTSLOC, m_jarContentsLoc);

        localRep.setNVPair(GROUPFILESLOC, m_groupFilesLoc);

        // Update the version independent header information
        if (m_jarName != null)
        {
            localRep.setNVPair(JARNAME,  m_jarName);
        }
        if (m_sInstallDefnLoc != null)
        {
            localRep.setNVPair(INSTALLDEFNLOC,  m_sInstallDefnLoc);
        }
        if (m_fileSizeInfo != null)
            localRep.setNVPair(FILESIZEINFO, m_fileSizeInfo);
        if (m_compProps != null)
        {
            localRep.setNVPair(COMPPROPS,  m_compProps.getVerIndRep());
        }
        if (m_patchSetContents != null)
        {
            localRep.setNVPair(PATCHSETCONTENTS,  m_patchSetContents.getVerIndRep());
        }
        localRep.setNVPair(INSTALLERVERSIONS, m_instVersions);
        if (m_oStageVersion != null)
            localRep.setNVPair(STAGEVERSION,  m_oStageVersion);

        if (m_oDeps != null)
            localRep.setNVPair(DEPS, m_oDeps);

        // As in getVerIndRep, null defaults are stored back into the fields before being merged.
        if (m_bIsNoPreReq == null)
            m_bIsNoPreReq = OiixUtilityOps.booleanValueOf(false);
        localRep.setNVPair(NOPREREQ,  m_bIsNoPreReq);

        if (m_bIsNoProdHome == null)
            m_bIsNoProdHome = OiixUtilityOps.booleanValueOf(false);
        localRep.setNVPair(NOPRODHOME,  m_bIsNoProdHome);

        if (m_nDisk == null)
            m_nDisk = new Integer(1);
        localRep.setNVPair(DISKNUMBER,  m_nDisk);

        localRep.setNVPair(SAVETIMETAG, m_saveTimeTag);
        localRep.setNVPair(UNSAVEDCHANGES, m_unsavedChanges);
        localRep.setNVPair(STAGETIMETAG, m_stageTimeTag);

        if (m_stageArchive != null)
        {
            localRep.setNVPair(STAGEARCHIVE,  m_stageArchive.getVerIndRep());
        }
        return localRep;
    }
    public OiiiStageArchiveInfo getStageArchiveInfo()
    {
        return m_stageArchive;
    }

    public void setStageArchiveInfo(OiiiStageArchiveInfo a_oStageArchive)
    {
        m_stageArchive = a_oStageArchive;
    }

    public void setInstallerVersion(String oUpdaterVersion, int nPlatform)
    {
        OiiiVersion oVer = new OiiiVersion(oUpdaterVersion);
        Integer platform = new Integer(nPlatform);
        OiisInstVer oInstVer  = new OiisInstVer(oVer, platform);
        if (m_instVersions == null)
        {
            m_instVersions = new Vector();
            m_instVersions.addElement(oInstVer);
        } else // check to see if the platform is present
        {
            // Looks up by platform Integer as getInstallerVersion does; when found, the existing
            // entry's version is updated in place instead of adding a duplicate.
            int nIdx = OiixVectorOps.vectIndexOf(m_instVersions, platform);
            if (nIdx != -1)
            {
                OiisInstVer oCurInstVer = (OiisInstVer) m_instVersions.elementAt(nIdx);
                oCurInstVer.setVersion(oVer);
            }  else
            {
                m_instVersions.addElement(oInstVer);
            }

        }
    }

    /**
     * Convenience method to return the minimum Installer version that's required
     * to read this component. This assumes that the component has only one platform in
     * its platforms list.
     * @return the minimum Installer version required to read this component.
     * 0 if the setInstallerVersion() has never been called on this entry.
     */
    public OiiiVersion getInstallerVersion(int nPlatform)
    {
        return getInstallerVersion(nPlatform, new OiiiVersion("0"));
    }

    /**
     * Convenience method to return the minimum Installer version that's required
     * to read this component. This assumes that the component has only one platform in
     * its platforms list.
     * @return the minimum Installer version required to read this component.
     * @param def  the default OiiiVersion value to return if the required version
     * is not found in the list or if the list itself is null.
     */
    public OiiiVersion getInstallerVersion(int nPlatform, OiiiVersion def)
    {
        Integer nPlat = new Integer(nPlatform);
        if (m_instVersions != null)
        {
            // Looks up by platform Integer, so the vector holds at most one version per platform
            // when it was filled only through setInstallerVersion.
            int nIdx = OiixVectorOps.vectIndexOf(m_instVersions, nPlat);
            if (nIdx != -1)
            {
                OiisInstVer m_instVersion = (OiisInstVer) m_instVersions.elementAt(nIdx);
                return m_instVersion.getVersion();
            }
        }
        return def;
    }

    public Vector getInstVersions()
    {
        return m_instVersions;
    }

    /**
     * Returns null, not an empty array, when there are no installer versions.
     */
    public OiiiVersion[] getInstVersionsArray()
    {
        Vector instVersions = getInstVersions();
        OiiiVersion sArray[] = null;
        if (instVersions != null && instVersions.isEmpty() == false)
        {
            int nSize = instVersions.size();
            sArray = new OiiiVersion[nSize];
            for (int i = 0 ; i < nSize; i++)
            {
                sArray[i] = ((OiisInstVer)instVersions.elementAt(i)).getVersion();
            }
        }
        return sArray;
    }
    public void setInstVersions(Vector instVersions)
    {
        m_instVersions = instVersions;
    }

    /**
     * Keeps only versions for the current platform or for negative group platforms containing it;
     * a null list is left null.
     */
    public void optimizeInstVersion()    
    {
        Vector newInstVersions = new Vector();
        Integer oCurPlatform = new Integer(OiixPlatform.getCurrentPlatform());
        if (m_instVersions == null)
            return;
        for (int i = 0, nLength = m_instVersions.size(); i < nLength; i++)
        {
            OiisInstVer oVer = (OiisInstVer) m_instVersions.elementAt(i);
            Integer oVerPlat = oVer.getPlatform();
            if (oVerPlat.equals(oCurPlatform))
            {
                newInstVersions.addElement(oVer);
            } else if (oVerPlat.intValue() < 0 &&  // the expanded group
                    OiixPlatform.isPlatInGroup(oVerPlat, oCurPlatform) )
            {
                newInstVersions.addElement(oVer);
            }
        }
        m_instVersions = newInstVersions;
    }


    public void setStageVersion(OiiiVersion stageVersion)
    {
        m_oStageVersion = stageVersion;
    }

    public OiiiVersion getStageVersion()
    {
        return m_oStageVersion;
    }

    public void setDeps(OiisDeps deps)
    {
        m_oDeps = deps;
    }

    public void setDepModeName(String value)
    {
        if ( getDepInfo () != null)
            getDepInfo().setDepModeName(value);
    }
    /**
     * The resource bundle is attached lazily on first access, since deserialized deps may not have
     * one.
     */
    public OiisDeps getDeps()
    {
        // If the resource bundle was not set earlier then set the resource
        // bundle here.
        if (m_oDeps != null && !m_oDeps.isResourceBundleSet())
        {
            m_oDeps.setResourceBundle(new OiixJarResourceBundle(getResourceBundle()));
        }

        return m_oDeps;
    }

    /**
     * The dep info is transient and rebuilt from the deps on demand; it stays null while there are
     * no deps.
     */
    public OiisDepInfo getDepInfo()
    {
        if ( m_oDepInfo == null && m_oDeps != null)
        {
            m_oDepInfo = new OiisDepInfo(getDeps());
        }
        return m_oDepInfo;
    }

    public void setNoPreReq(boolean value)
    {
        m_bIsNoPreReq = OiixUtilityOps.booleanValueOf(value);
    }

    public boolean isNoPreReq()
    {
        if (m_bIsNoPreReq == null)
            m_bIsNoPreReq = OiixUtilityOps.booleanValueOf(false);
        return m_bIsNoPreReq.booleanValue();
    }

    public void setNoProdHome(boolean value)
    {
        m_bIsNoProdHome = OiixUtilityOps.booleanValueOf(value);
    }
    public boolean isNoProdHome()
    {
        if (m_bIsNoProdHome == null)
            m_bIsNoProdHome = OiixUtilityOps.booleanValueOf(false);
        return m_bIsNoProdHome.booleanValue();
    }

    public void setJarContentsLoc(String loc)
    {
        m_jarContentsLoc = loc;
    }

    public String getJarContentsLoc()
    {
        return m_jarContentsLoc;
    }

    public void setInstallDefnLoc(String sInstallDefnLoc)
    {
        m_sInstallDefnLoc = sInstallDefnLoc;
    }

    public String getInstallDefnLoc()
    {
        // Falls back to the jar contents location when no install definition location was set.
        return m_sInstallDefnLoc == null ? m_jarContentsLoc : m_sInstallDefnLoc;
    }

    public void setGroupFilesLoc(String groupLoc)
    {
        m_groupFilesLoc = groupLoc;
    }

    public String getGroupFilesLoc()
    {
        return m_groupFilesLoc;
    }

    public void setCompProperties(OiisCompProperties compProps)
    {
        m_compProps = compProps;
    }

    public OiisCompProperties getCompProperties()
    {
        return m_compProps;
    }

    public void setPatchSetContents(OiisPatchSetContents patchSetContents)
    {
        m_patchSetContents = patchSetContents;
    }

    public OiisPatchSetContents getPatchSetContents()
    {
        return m_patchSetContents;
    }

    public void setStageStateInfo(OiiiStageStateInfo stageStateInfo)
    {
        m_stageStateInfo = stageStateInfo;
    }

    public OiiiStageStateInfo getStageStateInfo()
    {
        return m_stageStateInfo;
    }

    /**
     * Any run environment information about the source staged items
     * that is maintained with the inventory.
     * <BR>
     *
     * This module returns null.
     *
     */
    public Object getStageTimeTags()
    {
        return null;
    }

    /**
     * Any run environment information about the source staged items
     * that is maintained with the inventory.
     * <BR>
     *
     * This module does nothing here.
     *
     */
    public void setStageTimeTags(Object value)
    {
    }

    public void setJarName(String name)
    {
        m_jarName = name;
    }

    public String getJarName()
    {
        return m_jarName;
    }

    public boolean isNewEntry()
    {
        return m_createdNow;
    }

    void setAsNewEntry()
    {
        m_createdNow = true;
    }

    public void setFileSizeInfo(OiisFileSizeInfo fileSizeInfo)
    {
        m_fileSizeInfo = fileSizeInfo;
    }

    /**
     * Method to get the file size information of this entry.
     */
    public OiisFileSizeInfo getFileSizeInfo()
    {
        return m_fileSizeInfo;
    }

    /**
     * Method to get the file size information. Returns the information held by
     * the superclass, or this entry's own file size information if the
     * superclass has none.
     */
    public OiisFileSizeInfo getFileSizeInfoEx()
    {
        OiisFileSizeInfo size = super.getFileSizeInfoEx();
        if (size == null)
            size = getFileSizeInfo();
        return size;
    }

    /**
     * @see #m_saveTimeTag
     */
    public String getSaveTimeTag()
    {
        return m_saveTimeTag;
    }

    /**
     * @see #m_saveTimeTag
     */
    public void setSaveTimeTag(String saveTag)
    {
        m_saveTimeTag = saveTag;
    }

    /**
     * @see #m_unsavedChanges
     */
    public BitSet getUnsavedChanges()
    {
        return m_unsavedChanges;
    }

    /**
     * @see #m_unsavedChanges
     */
    public void setUnsavedChanges(BitSet saveBits)
    {
        m_unsavedChanges = saveBits;
    }

    /**
     * @see #m_stageTimeTag
     */
    public String getStageTimeTag()
    {
        return m_stageTimeTag;
    }

    /**
     * @see #m_stageTimeTag
     */
    public void setStageTimeTag(String stageTagIn)
    {
        m_stageTimeTag = stageTagIn;
    }

     /*
      * Sets the location for this component.
      * @param loc the location of this component.
      */
     public void setLocation(String loc)
     {
         super.setLocation(loc);
     }

     /**
      * Method to set the disk number from which this component came.
      * @param nDiskNum the disk number this component came from.
      */
     public void setDiskNumber(int nDiskNum)
     {
         m_nDisk = new Integer(nDiskNum);
     }
     /**
      * Method to get the disk number from which the component came.
      * @return the disknumber from which this component came. Returns 1 if the
      * disk number was not previously set.
      */
     public int getDiskNumber()
     {
         // Returns 1 for an unset disk number without storing it, matching the default written by
         // getVerIndRep.
         return m_nDisk == null ? 1 : m_nDisk.intValue() ;
     }

     public String toString()
     {
         StringBuffer sbuf = new StringBuffer(super.toString());
         sbuf.append(", <").append(m_jarContentsLoc).append("> tag : ");
         sbuf.append(m_saveTimeTag).append("(").append(m_unsavedChanges).append(", ");
         sbuf.append(m_stageTimeTag).append(")").append("ProdHome? : ").append(m_bIsNoProdHome).append(" ");
         sbuf.append(getPlatforms()).append(", Disk").append(getDiskNumber());
         return sbuf.toString();
     }

     /**
      * Two entries are equal only if time tags, superclass state and platform vectors all match.
      */
     public boolean equals(OiiiStageCompInvEntry targetCompInvEntry)
     {
         if (targetCompInvEntry != null)
         {
             return (equalTags(targetCompInvEntry)
                     && super.equals(targetCompInvEntry)
                     && OiixVectorOps.vectorsEqual(getPlatforms(), targetCompInvEntry.getPlatforms()));
         }
         return false;
     }

     /**
      * Check to see if two staged inventory entries match except for their
      * platform vector.
      *
      * @param   targetCompInvEntry  Entry to match with this entry.
      *
      * @return  <b>true</b> if entries match, <b>false</b> if they do not.
      *
      * @see OiiiCompInstallID#equalsWithPlatInt
      */
     public boolean equalsIgnoringPlatsnTags(OiiiStageCompInvEntry targetCompInvEntry)
     {
         return equalsIgnoringPlatsnTags(targetCompInvEntry, true);
     }

     /**
      * Check to see if two staged inventory entries match except for their
      * platform.
      *
      * @param   targetCompInvEntry  Entry to match with this entry.
      * @param   matchingVersion     Match versions
      *
      * @return  <b>true</b> if entries match, <b>false</b> if they do not.
      *
      * @see OiiiCompInstallID#equalsWithPlatInt
      */
     public boolean equalsIgnoringPlatsnTags(OiiiStageCompInvEntry targetCompInvEntry, boolean matchingVersion)
     {
         if (targetCompInvEntry != null)
         {
             return (matchingVersion ? getCompInstallID().equals(targetCompInvEntry.getCompInstallID())
                     : getCompInstallID().equalsWithPlatInt(targetCompInvEntry.getCompInstallID()));
         }
         return false;
     }

     public boolean equalTags(OiiiStageCompInvEntry targetCompInvEntry)
     {
         if (targetCompInvEntry != null)
         {
             boolean saveTagEqual = (m_saveTimeTag == null ?
                       targetCompInvEntry.getSaveTimeTag() == null : m_saveTimeTag.equals(targetCompInvEntry.getSaveTimeTag()));
             boolean changesEqual = (m_unsavedChanges == null ?
                       targetCompInvEntry.getUnsavedChanges() == null : m_unsavedChanges.equals(targetCompInvEntry.getUnsavedChanges()));
             boolean stageTagEqual = (m_stageTimeTag == null ?
                       targetCompInvEntry.getStageTimeTag() == null : m_stageTimeTag.equals(targetCompInvEntry.getStageTimeTag()));

             return (saveTagEqual
                     && changesEqual
                     && stageTagEqual);
         }
         return false;
     }

     public boolean equals(Object targetObject)
     {
         // A non-stage argument is compared through the superclass, so equality with a plain
         // inventory entry need not be symmetric.
         if (this == targetObject) return true;  // identity quick shortcut
         if(targetObject != null)
         {
             if(targetObject instanceof OiiiStageCompInvEntry)
             {
                 return equals((OiiiStageCompInvEntry) targetObject);
             }
             else
             {
                 return super.equals(targetObject);
             }
         }
         return false;
     }

     /**
      * Check to see if two staged inventory entries conflict. Two entries
      * conflict if they are equal ignoring platforms and time tags, have
      * different time tags, and share at least one platform.
      *
      * @param   targetCompInvEntry  Entry to match with this entry.
      * @param   matchingVersion     Match versions
      *
      * @return  <b>true</b> if entries conflict, <b>false</b> if they do not.
      *
      * @see OiiiCompInstallID#equalsWithPlatInt
      */
     public boolean conflicts(OiiiStageCompInvEntry targetCompInvEntry, boolean matchingVersion)
     {
         if (targetCompInvEntry != null)
         {
             // A conflict means the same component with different time tags on at least one shared
             // platform.
             if (equalsIgnoringPlatsnTags(targetCompInvEntry, matchingVersion))
             {
                 // The two components may have the same platform.
                 // Make sure they have different time tags.

                 if (!equalTags(targetCompInvEntry))
                 {
                     // Components of type 4 match regardless of platforms;
                     // all others must share at least one platform.
                     OiiiCompInstallID id = targetCompInvEntry.getCompInstallID();
                     boolean platformsMatch = true;
                     // Type 4 components skip the platform check and match for any platforms.
                     if (id.getCompType() != 4)
                     {
                         platformsMatch = OiixVectorOps.checkIntersection(getPlatforms(),
                                 targetCompInvEntry.getPlatforms());
                     }

                     // The component match is conflicting only if the platforms vectors match
                     if (platformsMatch)
                     {
                         return true;
                     }
                 }
             }
         }
         return false;
     }

     /**
      * Check to see if one staged inventory entry replaces another,
      * ignoring platform. One entry replaces another if they agree
      * in time tags (save and stage), agree ignoring platform,
      * and have platform vectors which agree with each other in
      * one or more places.
      *
      * @param   targetCompInvEntry  Entry to match with this entry.
      * @param   matchingVersion     Match versions
      *
      * @return  <b>true</b> if entries replace, <b>false</b> if they do not.
      *
      * @see OiiiCompInstallID#equalsWithPlatInt
      */
     public boolean replaces(OiiiStageCompInvEntry targetCompInvEntry, boolean matchingVersion)
     {
         if (targetCompInvEntry != null)
         {
             // Time tags must agree in replacing entries
            if (equalTags(targetCompInvEntry))
            {
                if (equalsIgnoringPlatsnTags(targetCompInvEntry, matchingVersion))
                {
                    OiiiCompInstallID id = targetCompInvEntry.getCompInstallID();

                    // Components of type 4 match regardless of platforms.
                    boolean platformsMatch = true;

                    if (id.getCompType() != 4)
                    {
                        platformsMatch = OiixVectorOps.checkIntersection(getPlatforms(),
                                targetCompInvEntry.getPlatforms());
                    }

                    if (platformsMatch)
                        return true;
                }
            }
         }
         return false;
     }

     private static String DATEFORMAT = "EEE MMM d HH:mm:ss z yyyy";
     private static String s_machineName = null;
     /**
      * A single shared SimpleDateFormat instance is used by both generating and parsing;
      * SimpleDateFormat is not thread-safe, so concurrent calls share its mutable state.
      */
     private static SimpleDateFormat s_formatter = new SimpleDateFormat(DATEFORMAT);
     public static final int SAVETAG = 1;
     public static final int STAGETAG = 2;

     /**
      * generateSaveStageTimeTag
      *
      * Generates a save/stage time tag
      *
      * @return returns a save/stage time tag of the form "machine;username;date"
      */
     public static String generateSaveStageTimeTag()
     {
         // The host name is looked up once and cached for all later tags; if the lookup fails the
         // literal "<unknown>" is cached and never retried.
         if (s_machineName == null)
         {
             String machineName = "<unknown>";
             InetAddress machineAddr = null;
             try
             {
                 machineAddr = InetAddress.getLocalHost();
             }
             catch(UnknownHostException e)
             {
                 // This means our identification may be misleading, which
                 // is not terrible, just don't throw an exception. Note
                 // the possible problem in the generated trace though
                 System.out.println(e.getMessage());
             }

             if (machineAddr != null)
             {
                 machineName = machineAddr.getHostName();
             }
             s_machineName = machineName;
         }

         String userName = System.getProperty("user.name");
         Date currDate = new Date();

         StringBuffer saveStageTag = new StringBuffer(256);
         saveStageTag.append(s_machineName);
         saveStageTag.append(";");
         saveStageTag.append(userName);
         saveStageTag.append(";");
         saveStageTag.append(s_formatter.format(currDate));

         return saveStageTag.toString();
     }

     /**
      * parseTimeTagDate
      *
      * Getting the date from a time tag is important in comparing the
      * time tags to one another, or to archive file times. Note that
      * Date precision is limited to one second (no milliseconds), as
      * that's all we preserve in the format.
      *
      * @param   timeTag     The save or stage time tag string.
      *
      * @return  The date contained in the time tag. If there is a format problem,
      *          the returned date is null.
      */
     public static Date parseTimeTagDate(String timeTag)
     {
         Date tagDate = null;
         if (timeTag != null)
         {
             // Tags have the form machine;user;date and only the part after the last ';' is
             // parsed, to one-second precision.
             int timeStart = timeTag.lastIndexOf(';');
             if (timeStart != -1)
             {
                 ParsePosition tagPos = new ParsePosition(timeStart+1);
                 // Parsing starts just after the last ';', so machine or user names containing ';'
                 // do not break it; a parse failure leaves the date null instead of throwing.
                 tagDate = s_formatter.parse(timeTag, tagPos);
             }
         }

         return tagDate;
     }

     /**
      * compareTagDate
      *
      * Compares the save or stage time tag from two inventory entries. If either
      * tag has the wrong format (no date portion), the resulting comparison is
      * as if that date was less then the other. Invalid tags are treated
      * as 'less - old'.
      *
      * @param   entry   The second entry to compare to. This entry is assumed
      *                  to be the 'target' entry.
      *
      * @param   compare Which time tag to compare. SAVETAG or STAGETAG values
      *                  should be specified based on which you want.
      *
      * @return  If this save tag is newer then the save tag of the second entry,
      *          you get a positive number returned. Likewise, if this tag is
      *          older, a negative number is returned, and if the dates are
      *          identical, zero is returned.
      */
     public int compareTagDate(OiiiStageCompInvEntry entry, int compare)
     {
         String fromTag = null;
         String toTag = null;

         switch (compare)
         {
         // An unknown compare value leaves both tags null, so the method returns 0 as if the dates
         // were equal.
         default:
             break;

         case SAVETAG:
             fromTag = m_saveTimeTag;
             toTag = entry.getSaveTimeTag();
             break;

         case STAGETAG:
             fromTag = m_stageTimeTag;
             toTag = entry.getStageTimeTag();
             break;
         }

         Date fromDate = null;
         Date toDate = null;

         if (fromTag != null)
         {
             fromDate = parseTimeTagDate(fromTag);
         }

         if (toTag != null)
         {
             toDate = parseTimeTagDate(toTag);
         }

         // A missing or unparsable date counts as older than a valid one: from valid and to
         // invalid gives 1, the reverse gives -1, and both invalid give 0.
         int retVal = 0;

         // If either date is null (tag didn't have format
         // we recognize, or there is no tag), then we will
         // consider that to be "older" then the other date.
         if (fromDate != null)
         {
             if (toDate != null)
             {
                 // The difference is in milliseconds and can exceed the int range; without
                 // clamping, a cast of a large gap could flip the sign and reverse the ordering.
                 long diff = fromDate.getTime() - toDate.getTime();
                 // Clamp so that large differences keep their sign
                 retVal = diff > Integer.MAX_VALUE ? Integer.MAX_VALUE
                         : (diff < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) diff);
             }
             else
             {
                 retVal = 1;
             }
         }
         else if (toDate != null)
         {
             retVal = -1;
         }

         return retVal;
     }

     public void releaseDeps()
     {
         m_oDeps = null;
         m_fileSizeInfo = null;
         releaseSize();
     }


     /**
      * Empties the dependee and referencer vectors in place, so any other holder of those vectors
      * sees them cleared.
      */
     public void optimizePlatList()
     {
         // Clear the dependee and referencer lists.
         Vector dependees = getDependees();
         dependees.removeAllElements();
         super.setDependees(dependees);

         Vector referencers = getReferencers();
         referencers.removeAllElements();
         super.setReferencers(referencers);
         super.optimizePlatList();
         if (m_oDeps != null)
         {
             m_oDeps.optimizePlatList();
         }
         if (m_fileSizeInfo != null)
         {
             m_fileSizeInfo.optimizePlatList();
         }
     }

     /**
      * Order matters little except that the stage archive info is dropped last and cannot be
      * written afterwards.
      */
     public void optimize()
     {
         optimizePlatList();
         optimizeSizeVector();
         optimizeInstVersion();
         optimizeStageArchiveInfo();

     }

     public void optimizeLangList()
     {
         super.optimizeLangList();
         if (m_fileSizeInfo != null)
         {
             m_fileSizeInfo.optimizeLangList();
         }
     }

     public void optimizeSizeVector()
     {
         super.optimizeSizeVector();
         if (m_oDeps != null)
             m_oDeps.optimizeSizeVector();
     }

     /**
      * Drops the archive info entirely; getVerIndRep then writes no stage archive pair.
      */
     public void optimizeStageArchiveInfo()
     {
         // Release the stage archive info
         m_stageArchive = null;
     }

     public void dispose()
     {
         super.dispose();
         m_oDeps = null;
         m_fileSizeInfo = null;
         m_compProps =  null;
         m_patchSetContents = null;

         m_stageArchive = null;
         if (m_instVersions != null)
         {
             m_instVersions.removeAllElements();
         }
         m_instVersions = null;

         m_jarContentsLoc = null;
         m_jarName  = null;
         m_groupFilesLoc = null;

         m_bIsNoPreReq = null;
         m_bIsNoProdHome = null;
     }

     /**
      * With a stage version, true when the given version is later than it; otherwise decided from
      * the installer versions array, which may be null.
      */
     public boolean isStageVersionPreX(String sVersionName)
     {
         OiiiVersion oGivenVersion = new OiiiVersion(sVersionName);
         boolean isVersionValid;
         if (m_oStageVersion != null)
             isVersionValid =  oGivenVersion.laterThan(m_oStageVersion);
         else
             isVersionValid =   OiiiVersion.isInstVersionPreX(oGivenVersion , getInstVersionsArray());
         return isVersionValid;
     }

     /**
      * This function returns true , if the Staging Version is >  given version
      *
      */
     public boolean isStageVersionPostX(String sVersionName)
     {
         OiiiVersion oGivenVersion = new OiiiVersion(sVersionName);
         boolean isVersionValid;
         if (m_oStageVersion != null)
             isVersionValid =  m_oStageVersion.laterThan(oGivenVersion);
         else
             isVersionValid =   OiiiVersion.isInstVersionPostX(oGivenVersion , getInstVersionsArray());
         return isVersionValid;
     }



     /**
      * A stage version not earlier than the given one short-circuits to false; otherwise the
      * installer versions decide.
      */
     public boolean isMinInstVersionPreX(String sVersionName)
     {
         OiiiVersion oGivenVersion = new OiiiVersion(sVersionName);
         boolean isVersionValid = true;
         if (m_oStageVersion != null)
             isVersionValid =  oGivenVersion.laterThan(m_oStageVersion);
         boolean isStagePreX = false;
         if (isVersionValid)
         {
             isStagePreX =   OiiiVersion.isInstVersionPreX(oGivenVersion , getInstVersionsArray());
         }
         return isStagePreX;
     }

     /**
      * This function returns true , if the Staging Version is >  given version
      *
      */
     public boolean isMinInstVersionPostX(String sVersionName)
     {
         OiiiVersion oGivenVersion = new OiiiVersion(sVersionName);
         boolean isVersionValid = true;
         if (m_oStageVersion != null)
             isVersionValid =  m_oStageVersion.laterThan(oGivenVersion);
         boolean isStagePostX = false;
         if (isVersionValid)
         {
             isStagePostX =   OiiiVersion.isInstVersionPostX(oGivenVersion, getInstVersionsArray());
         }
         return isStagePostX;
     }

    public Object clone()
    {
        // Only the file size info is deep-copied; other fields are shared with the clone as the
        // superclass clone leaves them.
        OiiiStageCompInvEntry cloneEntry = (OiiiStageCompInvEntry) super.clone();
        if (m_fileSizeInfo != null)
        {
            cloneEntry.setFileSizeInfo((OiisFileSizeInfo)m_fileSizeInfo.clone());
        }
        return cloneEntry;
    }
}
