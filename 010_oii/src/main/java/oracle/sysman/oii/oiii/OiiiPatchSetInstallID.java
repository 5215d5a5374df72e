/*
 * Identifies a patch set by component name and base version alone, with that version also as the
 * replace version, component type 4, home type 2 and release level 0. It stores no extra fields,
 * so getAdditionalInfo is empty and createInstallID ignores the info vector.
 */
package oracle.sysman.oii.oiii;

import java.io.Serializable;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixPlatform;

public class OiiiPatchSetInstallID extends OiiiCompInstallID
	implements Serializable,
			   OiiiVersioned
{
private static final boolean s_debug         = false;
private static final int s_debugCategory = 4096;


static final long serialVersionUID = -5834502284171975119L;

public OiiiPatchSetInstallID(String compName, OiiiVersion baseVersion, boolean std_form)
{
	// The ID starts with an empty platform list. getIDAsCompID instead lists only the current
	// platform.
	super(compName,
		  baseVersion,
		  new Vector(),
		  baseVersion,
		  4,
		  2,
		  true,
		  0,
		  std_form);
}//end OiiiPatchSetInstallID

public OiiiPatchSetInstallID(String compName, OiiiVersion baseVersion)
{
	this(compName, baseVersion, true);
}//end OiiiPatchSetInstallID

public Vector getAdditionalInfo()
{
	Vector retval = new Vector();
	return retval;
}//end getAdditionalInfo()

public OiiiCompInstallID getIDAsCompID()
{
	Vector plats = new Vector(1);
	Integer platid = new Integer(OiixPlatform.getCurrentPlatform());
	plats.addElement(platid);
	OiiiCompInstallID retval = new OiiiCompInstallID(this.getName(),
													 this.getVersion(),
													 plats,
													 this.getReplaceVersion(),
													 4,
													 2,
													 true,
													 0,
													 false);

	return retval;
}//end getIDAsCompID()

public static OiiiCompInstallID createInstallID(OiiiCompInstallID baseInstallID, Vector additionalInfo)
{
	// Rebuilt from the base ID's name and version without normalization, then passed through the
	// shared pool.
	OiiiPatchSetInstallID ret = new OiiiPatchSetInstallID(baseInstallID.getName(),
														  baseInstallID.getVersion(),
														  false);

	return OiiiCompIDPool.getInstance().get(ret);
}//end createInstallID(OiiiCompInstallID,Vector)
}//end class OiiiPatchSetInstallID
