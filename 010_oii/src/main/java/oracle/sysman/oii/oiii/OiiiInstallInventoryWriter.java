package oracle.sysman.oii.oiii;

import java.io.IOException;

/**
 * Writes the homes, components and libraries of an inventory in one of its stored forms.
 */
public interface OiiiInstallInventoryWriter
{
    public void writeHomes() throws IOException;

    public void writeComps(int nHomeIndex) throws IOException;

    public void writeLibs(int nHomeIndex) throws IOException;

    /**
     * Writes every part, changed or not; writeDirty limits this to the parts changed since they
     * were read.
     */
    public void writeAll() throws IOException;

    /** Writes only the parts that changed since they were read. */
    public void writeDirty() throws IOException;
}
