package oracle.sysman.oii.oiis;

import java.io.IOException;

import oracle.sysman.oii.oiil.OiilQuery;

/**
 * A library jar of queries.
 */
public class OiisQueryLibLoader extends OiisLibraryLoader
{
	public OiisQueryLibLoader(String sJarLoc) throws IOException
	{
		super(sJarLoc);
	}

	/**
	 * Creates the named query for the platform; null if the library has none.
	 */
	public OiilQuery getQuery(String sName, int plat) throws IOException
	{
		return (OiilQuery) loadElement(sName, plat);
	}
}
