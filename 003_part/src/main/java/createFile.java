/*
 * Creates an empty file at install time and deletes it at deinstall time, taking the path from the
 * "source" input entry with forward slashes converted to the platform separator. Unlike the
 * directory actions, it records no node list and writes no cluster log. A failure in either
 * direction raises a framework exception whose message names the path.
 */
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class createFile implements OiilAction {

	/**
	 * Puts the source path into the %1% slot of the createFile_desc resource text.
	 */
	public String getDescription(Vector id) {
		String[] keys = new String[1];
		String[] values = new String[1];

		keys[0] = new String("%1%");
		values[0] = new String(retItem(id,"source"));

		return(OiixInstantiateString.processString(OiActionFileRes.getString("createFile_desc"), keys, values));
	} // end getDescription

	public void installAction(Vector id, Vector od) throws OiilActionException {
                RandomAccessFile newFile=null;
		String source = retItem(id,"source");
		source = source.replace('/', File.separatorChar);
                
                try {
                    // Mode "rw" creates the file if it is absent and leaves an existing file's
                    // contents as they are; closing at once means the only effect is creation. A
                    // missing parent directory or lack of permission surfaces as an IOException
                    // here.
                    newFile = new RandomAccessFile(source, "rw");
                    newFile.close();
                } catch ( IOException e ) {
                        // Throw an exception which describes the file path which is causing the problem.
                        String[] keywords = new String[1];
                        String[] values = new String[1];
			keywords[0] = new String("%1%");
			values[0] = new String(source);
			// The original IOException is not chained; only the path reaches the message.
			throw new OiilActionException( "IOException6",OiixInstantiateString.processString(OiActionFileRes.getString("IOException6_desc"),keywords,values), 2 );
		}
	} // end installAction

	public void deinstallAction(Vector id, Vector od) throws OiilDeinstallException {
		File fileToDelete = null;
		String source = retItem(id,"source");

		source = source.replace('/', File.separatorChar);

		fileToDelete = new File(source);

		// A delete that fails, for example because the file is missing or held open, is reported
		// as FileDeleteException rather than ignored.
		if (!fileToDelete.delete()) {
			String[] keywords = new String[1];
			String[] values = new String[1];

			keywords[0] = new String("%1%");
			values[0] = new String(source);
			throw new OiilDeinstallException( "FileDeleteException", OiixInstantiateString.processString(OiActionFileRes.getString("FileDeleteException_desc"), keywords, values), 2);
		}
	} // end deinstallAction

	// These methods do nothing.
	public void saveAndInstallAction (Vector id,Vector od,Vector alldevices) throws OiilActionException {
	} // end saveAndInstallAction!!!

	public void saveAndDeinstallAction (Vector id,Vector od,Vector alldevices,Vector allupdevices) throws OiilDeinstallException {
	} // end saveAndDeinstallAction!!!

	public void undoInstallAction (Vector id,Vector od,Vector alldevices) throws OiilUndoException {
	} // end undoInstallAction!!!

	public void undoDeinstallAction (Vector id,Vector od,Vector alldevices,Vector allupdevices) throws OiilUndoException {
	} // undoDeinstallAction

	public void commitInstallAction(Vector id, Vector od, Vector ad, Vector aupd) throws OiilCommitException {
	} // end commitInstallAction!!!

	public void commitDeinstallAction(Vector id, Vector od, Vector ad) throws OiilCommitException {
	} // end commitDeinstallAction!!!

    /**
     * Returns the String stored under elem, or null when vectIndexOf finds no such entry.
     */
    String retItem(Vector id, String elem) {
        int index = -1;
        if ((index = OiixVectorOps.vectIndexOf(id, elem)) == -1)
            return null;

        return (String) ((OiilActionInputElement)id.elementAt(index)).getObject();
    } // End retItem
} // end createFile
