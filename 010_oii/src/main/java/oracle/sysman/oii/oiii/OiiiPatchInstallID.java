/*
 * Identifies a patch on a component and adds three fields to the inherited ID: the version it was
 * applied over, the underlying component's version and that component's platforms. When built over
 * another patch, it takes the component version and platforms from that patch, so a chain of
 * patches still names the original component. getAdditionalInfo packs the three fields into a
 * fixed-slot Vector, and createInstallID reads them back from the same slots to rebuild a pooled
 * ID.
 */
package oracle.sysman.oii.oiii;

import java.io.Serializable;
import java.util.Vector;

public class OiiiPatchInstallID extends OiiiCompInstallID
	implements Serializable,
			   OiiiVersioned
{
private static final boolean s_debug         = false;
private static final int s_debugCategory = 4096;


static final long serialVersionUID = -6708373788711705403L;
/**
 * Slot positions shared by getAdditionalInfo and createInstallID, so both must keep the same
 * order.
 */
private final static int BASE_VER_POS = 0;
private final static int COMP_VER_POS = 1;
private final static int COMP_PLAT_POS = 2;
private final static int TOTAL_FIELDS = 3;

private OiiiVersion m_compVersion;
private OiiiVersion m_baseVersion;
private Vector m_compPlatforms;

public OiiiPatchInstallID(OiiiCompInstallID comp, OiiiVersion patchver,
						  Vector patchplats, boolean std_form)
{
	// The patch's own version and platforms fill the inherited version and platforms, with
	// component type 2. The boolean is true for any home type above 0.
	super(comp.getName(),
		  patchver,
		  patchplats,
		  comp.getReplaceVersion(),
		  2,
		  comp.getOracleHomeType(),
		  (comp.getOracleHomeType() > 0 ),
		  comp.getReleaseLevel(),
		  std_form);
	// The base version is whatever was patched, so for a patch over a patch it is the earlier
	// patch's version, not the component's.
	m_baseVersion = comp.getVersion();
	// comp type 2 is a patch
	if (comp.getCompType() == 2)
	{
		OiiiPatchInstallID pID = (OiiiPatchInstallID)comp;
		m_compVersion = pID.getCompVersion();
		m_compPlatforms = pID.getCompPlatforms();
	}else{
		m_compVersion = comp.getVersion();
		m_compPlatforms = comp.getPlatforms();
	}//end if
	// Both versions are normalized only when std_form is set. createInstallID passes false, so
	// versions read back stay as stored.
	if (std_form == true)
	{
		m_baseVersion = OiiiVersion.getStandardForm(m_baseVersion);
		m_compVersion = OiiiVersion.getStandardForm(m_compVersion);
	}//end if
}//end OiiiPatchInstallID

public OiiiPatchInstallID(OiiiCompInstallID comp, OiiiVersion patchver,
						  Vector patchplats)
{
	this(comp, patchver, patchplats, true);
}//end OiiiPatchInstallID

public OiiiVersion getBaseVersion()
{
	return m_baseVersion;
}//end getBaseVersion()

public void setBaseVersion(OiiiVersion ver)
{
	m_baseVersion = OiiiVersion.getStandardForm(ver);
}//end setBaseVersion(OiiiVersion)


public OiiiVersion getCompVersion()
{
	return m_compVersion;
}//end getCompVersion

public void setCompVersion(OiiiVersion ver)
{
	m_compVersion = OiiiVersion.getStandardForm(ver);
}//end setCompVersion(OiiiVersion)

public Vector getCompPlatforms()
{
	return m_compPlatforms;
}//end getCompPlatforms

/**
 * Unlike the two version setters, this stores the platform Vector as given.
 */
public void setCompPlatforms(Vector v)
{
	m_compPlatforms = v;
}//end setCompPlatforms(Vector)

/**
 * Builds the underlying component's ID (type 1) from the component version and platforms.
 * getIDAsCompID instead keeps the patch's own version and platforms with type 2.
 */
public OiiiCompInstallID getCompInstallID()
{
	OiiiCompInstallID retval = new OiiiCompInstallID(this.getName(),
													 this.getCompVersion(),
													 this.getCompPlatforms(),
													 this.getReplaceVersion(), 1,
													 getOracleHomeType(),
													 getReleaseLevel());

	return retval;
}//end getCompInstallID

public boolean isCompatible(OiiiCompInstallID compID)
{
	return isCompatible(compID, true);
}//end isCompatible(OiiiCompInstallID)

public boolean isCompatible(OiiiCompInstallID compID, boolean chk_repl_ver)
{
	boolean retval = false;
	// Only another patch can match, so any other component type yields false. Beyond the inherited
	// check, both must be on the same component version.
	if (compID.getCompType() == 2)
	{
		OiiiPatchInstallID patch = (OiiiPatchInstallID)compID;
		retval = super.isCompatible(patch, chk_repl_ver)
				 && this.getCompVersion().equals(patch.getCompVersion());
	}//end if
	return retval;
}//end isCompatible(OiiiCompInstallID, boolean)

public Vector getAdditionalInfo()
{
	Vector retval = new Vector(TOTAL_FIELDS);
	retval.setSize(TOTAL_FIELDS);

	retval.setElementAt(m_baseVersion, BASE_VER_POS);
	retval.setElementAt(m_compVersion, COMP_VER_POS);
	retval.setElementAt(m_compPlatforms, COMP_PLAT_POS);
	return retval;
}//end getAdditionalInfo()

public OiiiCompInstallID getIDAsCompID()
{
	boolean releaseLevel = getOracleHomeType() > 0;
	OiiiCompInstallID retval = new OiiiCompInstallID(this.getName(),
													 this.getVersion(),
													 this.getPlatforms(),
													 this.getReplaceVersion(),
													 2,
													 getOracleHomeType(),
													 releaseLevel,
													 getReleaseLevel(),
													 false);

	return retval;
}//end getIDAsCompID()

public static OiiiCompInstallID createInstallID(OiiiCompInstallID baseInstallID, Vector additionalInfo)
{
	OiiiVersion baseVersion = (OiiiVersion)additionalInfo.elementAt(BASE_VER_POS);
	OiiiVersion compVersion = (OiiiVersion)additionalInfo.elementAt(COMP_VER_POS);
	Vector compPlatforms = (Vector)additionalInfo.elementAt(COMP_PLAT_POS);

	boolean releaseLevel = baseInstallID.getOracleHomeType() > 0;

	OiiiCompInstallID compID = new OiiiCompInstallID(baseInstallID.getName(),
														 baseVersion,
														 compPlatforms,
														 baseInstallID.getReplaceVersion(),
														 1,
														 baseInstallID.getOracleHomeType(),
														 releaseLevel,
														 baseInstallID.getReleaseLevel(),
														 false);
	OiiiPatchInstallID patchID = new OiiiPatchInstallID(compID,
														 baseInstallID.getVersion(),
														 baseInstallID.getPlatforms(),
														 false);

	// The constructor set the component version from compID, which was built with baseVersion.
	// Without this line, info holding base A and component B would come back with both as A.
	patchID.m_compVersion = compVersion;

	// Passes the rebuilt ID through the shared pool and returns the pool's result.
	return OiiiCompIDPool.getInstance().get(patchID);
}//end createInstallID(OiiiCompInstallID,Vector)
}//end class OiiiPatchInstallID
