/*
 * Deletes one file named by the "source" input entry when the component is installed.
 * installAction picks the node list, stores it under "selectedNodes" in the output vector, logs a
 * removeFile entry through clusterRegister when a node list exists, and only then checks and
 * deletes the local file. A missing path raises FileNotFoundException and a failed delete raises
 * FileDeleteException, both at severity 2. Deinstall and every other lifecycle step are empty, so
 * nothing is restored afterwards.
 */
import java.io.File;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class removeFile implements OiilAction {
  public removeFile() {}

  /**
   * Uses the source entry exactly as stored, without the separator conversion that installAction
   * applies.
   */
  public String getDescription(Vector vector) {
    String[] strarray = new String[1];
    String[] strarray2 = new String[1];
    strarray[0] = new String("%1%");
    strarray2[0] = new String(retItem(vector, "source"));
    return OiixInstantiateString.processString(OiActionFileRes.getString("removeFile_desc"),
                                               strarray, strarray2);
  }

  public void installAction(Vector invector,
                            Vector outvector) throws OiilActionException {
    // The node list from OiClusterList takes precedence; the input vector's selectedNodes entry is
    // only a fallback.
    String selectedNodes = OiClusterList.getClusterList();

    if (selectedNodes == null) {
      selectedNodes = retItem(invector, "selectedNodes");
    }

    outvector.addElement(new OiilActionInputElement("selectedNodes", selectedNodes));

    // Forward slashes become the platform separator, so "lib/a.so" turns into "lib\a.so" on
    // Windows and stays unchanged on UNIX. The source entry must be present, since replace is
    // called directly on retItem's result.
    String source = retItem(invector, "source").replace('/', File.separatorChar);

    // The log entry is written before the existence check, so it is recorded even when the local
    // delete fails.
    if (selectedNodes != null) {
      //for cluster wide installation, record the file operation for the other nodes
      clusterRegister.writeClusterLog("removeFile|" + source);
    }

    File file = new File(source);

    // exists is also true for a directory, so a directory path passes this check and is handed to
    // delete.
    if (!file.exists()) {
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

    // File.delete returns false rather than throwing, including for a directory that still has
    // entries.
    boolean succeeded = file.delete();

    if (!succeeded) {
      int oix_severity = 2;
      String[] oix_s_array1 = new String[1];
      String[] oix_s_array2 = new String[1];

      oix_s_array1[0] = new String("%1%");
      oix_s_array2[0] = new String(source);
      String oix_s_type = "FileDeleteException";
      String oix_s_description =
        OiixInstantiateString.processString(OiActionFileRes.getString("FileDeleteException_desc"),
                                            oix_s_array1, oix_s_array2);
      throw new OiilActionException(oix_s_type, oix_s_description, oix_severity);
    }
  }

  public void deinstallAction(Vector undefined1,
                              Vector undefined2) throws OiilDeinstallException {}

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
   * Returns the String wrapped by the element named item, or null when vectIndexOf reports -1.
   */
  String retItem(Vector aVector, String item) {
    int temp = OiixVectorOps.vectIndexOf(aVector, item);

    if (temp == -1) {
      return null;
    }

    return (String)((OiilActionInputElement)aVector.elementAt(temp)).getObject();
  }
}
