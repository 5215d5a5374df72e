/*
 * Operations a caller uses on an install log: enumerating entries in install or deinstall order,
 * marking the current entry and appending entries after startWrite. close releases the log.
 */
package oracle.sysman.oii.oiio.oiiol;

import java.io.IOException;
import java.util.Enumeration;

public interface OiiolLogManipulator 
{     
    public Enumeration getEntries() throws IOException;  
    /**
     * OiiolInstallLog returns these from the last entry to the first.
     */
    public Enumeration getEntriesForDeinstall() throws IOException;  
    public void markCurrentEntry() throws IOException;
    public void startWrite() throws IOException;
    public void addEntry(OiiolActionLogEntry entry) throws IOException;
    public void close() throws IOException;
}
