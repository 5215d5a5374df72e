package oracle.sysman.oii.oiis;

import java.io.IOException;

/**
 * A library jar of dialogs.
 */
public class OiisDialogLibLoader extends OiisLibraryLoader
{
	public OiisDialogLibLoader(String sJarLoc) throws IOException
	{
		super(sJarLoc);
	}

}
