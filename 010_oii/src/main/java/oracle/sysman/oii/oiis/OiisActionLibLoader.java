package oracle.sysman.oii.oiis;

import java.io.IOException;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionClusterOps;

/**
 * A library jar of actions.
 */
public class OiisActionLibLoader extends OiisLibraryLoader
{
	public OiisActionLibLoader(String sJarLoc) throws IOException
	{
		super(sJarLoc);
	}

	/**
	 * Creates the named action for the platform; null if the library has none.
	 */
	public OiilAction getAction(String sName, int plat) throws IOException
	{
		// A library element that is not an OiilAction raises ClassCastException here.
		return (OiilAction) loadElement(sName, plat);
	}

	/**
	 * Creates the named action for the platform when it can run on cluster nodes; null if it
	 * cannot or the library has none.
	 */
	public OiilActionClusterOps getClusterAction(String sName, int plat) throws IOException
	{
		Object action = loadElement(sName, plat);
		// A missing action and one without cluster support both give null, so null does not tell
		// which.
		return (action instanceof OiilActionClusterOps) ? (OiilActionClusterOps) action : null;
	}
}
