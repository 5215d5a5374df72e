package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Reads the parts of an inventory from streams instead of the files of an inventory area.
 */
public interface OiiiInstallInventoryStreamReader
{
    public Vector readHomes(InputStream in) throws IOException;

    /**
     * The caller supplies the home's index, type and platform along with the stream of its
     * components.
     */
    public OiiiInvHomeInfo readComps(InputStream in, int nHomeIndex, int nHomeType, int nPlatform)
        throws IOException;

    public OiiiLibrariesInfo readLibs(InputStream in, int nHomeIndex, int nPlatform)
        throws IOException;
}
