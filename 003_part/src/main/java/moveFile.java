/*
 * Moves one file from the "source" path to the "destination" path when the component is installed,
 * and moves it back when it is deinstalled. Both paths are read as named entries from the input
 * vector through retItem. installAction picks the node list, stores it under "selectedNodes" in
 * the output vector, logs copyFile and removeFile entries through clusterRegister when a node list
 * exists, and then calls the private moveFile. moveFile checks both ends, opens the destination to
 * prove it is writable, and renames; a -1 result becomes a MoveException in the caller.
 * deinstallAction repeats this sequence with the two paths swapped.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class moveFile implements OiilAction {
  public moveFile() {}

  /**
   * Substitutes the source path for %1% and the destination path for %2% in the moveFile_desc
   * resource. Both entries must be present, because retItem returns null for a missing name and
   * new String cannot copy null.
   */
  public String getDescription(Vector vector) {
    String[] strarray = new String[2];
    String[] strarray2 = new String[2];
    strarray[0] = new String("%1%");
    strarray[1] = new String("%2%");
    strarray2[0] = new String((String)retItem(vector, "source"));
    strarray2[1] = new String((String)retItem(vector, "destination"));
    return OiixInstantiateString.processString(OiActionFileRes.getString("moveFile_desc"),
                                               strarray, strarray2);
  }

  public void installAction(Vector invector,
                            Vector outvector) throws OiilActionException {
    // A node list from OiClusterList takes precedence; the input vector's own selectedNodes entry
    // is used only when that returns null.
    String selectedNodes = OiClusterList.getClusterList();

    if (selectedNodes == null) {
      selectedNodes = (String)retItem(invector, "selectedNodes");
    }

    // The entry is added even when its value is null; deinstallAction looks up this same name.
    outvector.addElement(new OiilActionInputElement("selectedNodes", selectedNodes));

    String source = (String)retItem(invector, "source");
    String dest = (String)retItem(invector, "destination");

    // The log lines are written before the local move is tried, so they stay recorded even if
    // moveFile fails below.
    if (selectedNodes != null) {
      //for cluster wide installation, record the file operations for the other nodes
      clusterRegister.writeClusterLog("copyFile|" + dest);
      clusterRegister.writeClusterLog("removeFile|" + source);
    }

    try {
      // moveFile throws for a missing source, a directory at either end or an unwritable
      // destination, and returns -1 only when the rename itself fails.
      int ret = moveFile(source, dest);

      if (ret != 0) {
        int oix_severity = 2;
        String[] oix_s_array1 = new String[2];
        String[] oix_s_array2 = new String[2];

        oix_s_array1[0] = new String("%1%");
        oix_s_array1[1] = new String("%2%");
        oix_s_array2[0] = new String(source);
        oix_s_array2[1] = new String(dest);
        String oix_s_type = "MoveException";
        String oix_s_description =
          OiixInstantiateString.processString(OiActionFileRes.getString("MoveException_desc"),
                                              oix_s_array1, oix_s_array2);
        throw new OiilActionException(oix_s_type, oix_s_description, oix_severity);
      }
    } catch (OiilActionException e) {
      // Catches both the exceptions raised inside moveFile and the one thrown just above, and
      // rethrows a new exception with the same name, text and severity.
      throw new OiilActionException(e.getExceptionName(), e.getExceptionString(),
                                    e.getExceptionSeverity());
    }
  }

  /**
   * Reverses the install by moving the file from destination back to source. The paths and the
   * node list are read from the first vector, and only the node list falls back to the second.
   */
  public void deinstallAction(Vector undefined,
                              Vector invector) throws OiilDeinstallException {
    String selectedNodes = (String)retItem(undefined, "selectedNodes");

    if (selectedNodes == null) {
      selectedNodes = (String)retItem(invector, "selectedNodes");
    }

    String dest = (String)retItem(undefined, "destination");
    String source = (String)retItem(undefined, "source");

    // The roles are reversed from installAction: the original source is logged as copyFile and the
    // destination as removeFile.
    if (selectedNodes != null) {
      //for cluster wide deinstallation, record the file operations for the other nodes
      clusterRegister.writeClusterLog("copyFile|" + source);
      clusterRegister.writeClusterLog("removeFile|" + dest);
    }

    try {
      // The arguments are swapped relative to installAction, so the rename goes from destination
      // to source, and the message below fills %1% with the destination.
      int ret = moveFile(dest, source);

      if (ret != 0) {
        int oix_severity = 2;
        String[] oix_s_array1 = new String[2];
        String[] oix_s_array2 = new String[2];

        oix_s_array1[0] = new String("%1%");
        oix_s_array1[1] = new String("%2%");
        oix_s_array2[0] = new String(dest);
        oix_s_array2[1] = new String(source);
        String oix_s_type = "MoveException";
        String oix_s_description =
          OiixInstantiateString.processString(OiActionFileRes.getString("MoveException_desc"),
                                              oix_s_array1, oix_s_array2);
        throw new OiilActionException(oix_s_type, oix_s_description, oix_severity);
      }
    } catch (OiilActionException e) {
      // The deinstall signature permits only OiilDeinstallException, so the caught exception's
      // name, text and severity are copied into one.
      throw new OiilDeinstallException(e.getExceptionName(), e.getExceptionString(),
                                       e.getExceptionSeverity());
    }
  }


  /**
   * The save, undo and commit steps have empty bodies, so they do no file work in either
   * direction.
   */
  public void saveAndInstallAction(Vector undefined1, Vector undefined2,
                                   Vector undefined3) throws OiilActionException {}

  public void saveAndDeinstallAction(Vector undefined1, Vector undefined2,
                                     Vector undefined3, Vector undefined4) throws
    OiilDeinstallException {}

  public void undoInstallAction(Vector undefined1, Vector undefined2,
                                Vector undefined3) throws OiilUndoException {}

  public void undoDeinstallAction(Vector undefined1, Vector undefined2,
                                  Vector undefined3,
                                  Vector undefined4) throws OiilUndoException {}

  public void commitInstallAction(Vector undefined1, Vector undefined2,
                                  Vector undefined3,
                                  Vector undefined4) throws OiilCommitException {}

  public void commitDeinstallAction(Vector undefined1, Vector undefined2,
                                    Vector undefined3) throws OiilCommitException {}

  /**
   * Looks up the element whose name matches searchParam with OiixVectorOps.vectIndexOf and returns
   * the object it wraps. A result of -1 means the name is absent and yields null.
   */
  Object retItem(Vector searchVector, String searchParam) {
    int foundIndex = OiixVectorOps.vectIndexOf(searchVector, searchParam);

    if (foundIndex == -1) {
      return null;
    }

    return ((OiilActionInputElement)searchVector.elementAt(foundIndex)).getObject();
  }

  /**
   * Returns 0 when the rename succeeds, and -1 when it fails or raises a SecurityException; every
   * other check throws instead of returning.
   */
  private int moveFile(String source, String dest) throws OiilActionException {
    File srcFile = new File(source);

    if (!srcFile.exists()) {
      int oix_severity = 2;
      String[] oix_s_array1 = new String[1];
      String[] oix_s_array2 = new String[1];

      oix_s_array1[0] = new String("%1%");
      oix_s_array2[0] = new String(source);
      String oix_s_type = "FileNotFoundException";
      String oix_s_description =
        OiixInstantiateString.processString(OiActionFileRes.getString("FileNotFoundException_desc"),
                                            oix_s_array1, oix_s_array2);
      throw new OiilActionException(oix_s_type, oix_s_description, oix_severity);
    }

    if (srcFile.isDirectory()) {
      int oix_severity = 2;
      String[] oix_s_array1 = new String[1];
      String[] oix_s_array2 = new String[1];

      oix_s_array1[0] = new String("%1%");
      oix_s_array2[0] = new String(source);
      String oix_s_type = "InvalidSourceException";
      String oix_s_description =
        OiixInstantiateString.processString(OiActionFileRes.getString("InvalidSourceException_desc"),
                                            oix_s_array1, oix_s_array2);
      throw new OiilActionException(oix_s_type, oix_s_description, oix_severity);
    }

    File destFile = new File(dest);
    // Records whether the destination existed before the probe, because opening a stream to a
    // missing path creates an empty file that has to be removed again.
    boolean destFileExisted = false;
    FileOutputStream fout = null;

    /*
     * Need to be sure that the destination is writeable, so we open a stream
     * to it.
     */
    if (destFile.exists()) {
      destFileExisted = true;

      if (destFile.isDirectory()) {
        int oix_severity = 2;
        String[] oix_s_array1 = new String[1];
        String[] oix_s_array2 = new String[1];

        oix_s_array1[0] = new String("%1%");
        oix_s_array2[0] = new String(dest);

        String oix_s_type = "InvalidDestinationException";

        String oix_s_description =
          OiixInstantiateString.processString(OiActionFileRes.getString("InvalidDestinationException_desc"),
                                              oix_s_array1, oix_s_array2);

        throw new OiilActionException(oix_s_type, oix_s_description, oix_severity);
      }
    }

    try {
      // Append mode leaves an existing destination's contents untouched; for a missing path it
      // creates a zero-length file.
      fout = new FileOutputStream(dest, true);
    } catch (IOException e) {
      int oix_severity = 2;
      String[] oix_s_array1 = new String[1];
      String[] oix_s_array2 = new String[1];

      oix_s_array1[0] = new String("%1%");
      oix_s_array2[0] = new String(dest);

      String oix_s_type = "UnableToWriteDestinationException";

      String oix_s_description =
        OiixInstantiateString.processString(OiActionFileRes.getString("UnableToWriteDestinationException_desc"),
                                            oix_s_array1, oix_s_array2);

      throw new OiilActionException(oix_s_type, oix_s_description, oix_severity);
    }

    try {
      // The stream is only a probe and is closed at once; a failure to close is reported as a
      // MoveException naming the destination.
      fout.close();
    } catch (Exception e) {
      int oix_severity = 2;
      String[] oix_s_array1 = new String[1];
      String[] oix_s_array2 = new String[1];

      oix_s_array1[0] = new String("%1%");
      oix_s_array2[0] = new String(dest);

      String oix_s_type = "MoveException";

      String oix_s_description =
        OiixInstantiateString.processString(OiActionFileRes.getString("MoveException_desc"),
                                            oix_s_array1, oix_s_array2);

      throw new OiilActionException(oix_s_type, oix_s_description, oix_severity);
    }

    // Removes the empty file the probe just created, so the destination is back in its prior state
    // before the rename.
    if (!destFileExisted) {
      destFile.delete();
    }

    try {
      // File.renameTo reports failure by returning false rather than throwing, and how it treats
      // an existing destination depends on the platform.
      if (!srcFile.renameTo(destFile)) {
        return -1;
      } else {
        return 0;
      }
    } catch (SecurityException e) {
      return -1;
    }
  }
}
