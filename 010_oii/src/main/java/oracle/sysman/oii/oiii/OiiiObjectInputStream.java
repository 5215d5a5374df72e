package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;

/**
 * A class that extends the java.io.ObjectInputstream and used to read library
 * and component objects. Any OiiiCompInstallID objects in the input stream
 * will be replaced by an OiiiCompInstallID object from the OiiiCompIDPool and
 * any OiiiLibraryID objects will be replaced by an object from the
 * OiiiLibraryIDPool.
 * 
 */
public class OiiiObjectInputStream extends ObjectInputStream
{

    public OiiiObjectInputStream(InputStream in) throws IOException,
            StreamCorruptedException
    {
        super(in);
        // Without this call the stream never invokes resolveObject.
        enableResolveObject(true);
    }

    /**
     * Called after each object is fully read, so OiiiLibraryID.readObject has already defaulted
     * the install version. The deserialized copy is discarded in favour of the pooled instance.
     */
    protected Object resolveObject(Object objToReplace) throws IOException
    {
        // If it is an OiiiCompInstallID
        if (objToReplace instanceof OiiiCompInstallID)
        {
            // Get the compInstalId object from the pool
            OiiiCompInstallID objNewCompId = OiiiCompIDPool.getInstance().get(
                    (OiiiCompInstallID) objToReplace);

            return objNewCompId;
        }
        else if (objToReplace instanceof OiiiLibraryID)
        {
            // Get the LibraryID object from the library Id pool.
            OiiiLibraryID objNewLibId = OiiiLibraryIDPool.getInstance().get(
                    (OiiiLibraryID) objToReplace);
            return objNewLibId;
        }
        else
        {
            // All other objects pass through unchanged.
            return objToReplace;
        }

    }
}
