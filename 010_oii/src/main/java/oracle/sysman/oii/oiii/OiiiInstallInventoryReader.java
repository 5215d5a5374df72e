package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.util.Vector;

/**
 * Reads the homes, components and libraries of an inventory from one of its stored forms.
 */
public interface OiiiInstallInventoryReader
{
    /** Returns the OiiiOracleHomeInfo objects of the inventory. */
    public Vector readHomes() throws IOException;

    /** Returns the components of the home of the given index. */
    public OiiiInvHomeInfo readComps(int nHomeIndex) throws IOException;

    /** Returns the query, dialog and action library entries of the home of the given index. */
    public Vector[] readLibs(int nHomeIndex) throws IOException;
}
