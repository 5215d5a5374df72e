/*
 * Installer action whose install step is handed entirely to
 * copyActionHelperux.installCopyFileAction with both flags set to true; its description is the
 * appendFileFromJar_SOL_desc resource. Deinstall and the save, undo and commit steps have empty
 * bodies, so nothing written during install is reversed by this class.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;

public class ssappendFileFromJarux implements OiilAction {
  public ssappendFileFromJarux() {}

  public String getDescription(Vector vector) {
    return OiActionFileRes.getString("appendFileFromJar_SOL_desc");
  }

  public void installAction(Vector invector,
                            Vector outvector) throws OiilActionException {
    // A new helper is built on each call, so no state carries over between invocations of this
    // action.
    copyActionHelperux helper = new copyActionHelperux();
    // Both vectors go to the helper as received; the last flag is true here, where ssappendFileux
    // passes false.
    helper.installCopyFileAction(invector, outvector, true, true);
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
}
