/*
 * Installer action whose install step is delegated to copyActionHelperux.installCopyFileAction
 * with the flags true and false; its description is the appendFile_SOL_desc resource. The
 * deinstall, save, undo and commit steps have empty bodies, so this class keeps no record and
 * reverses nothing.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;

public class ssappendFileux implements OiilAction {
  public ssappendFileux() {}

  public String getDescription(Vector vector) {
    return OiActionFileRes.getString("appendFile_SOL_desc");
  }

  public void installAction(Vector invector,
                            Vector outvector) throws OiilActionException {
    // A fresh helper is created per call, so nothing is kept between invocations.
    copyActionHelperux helper = new copyActionHelperux();
    // This is the same call as in ssappendFileFromJarux, except that the last flag is false; both
    // vectors are passed through unchanged.
    helper.installCopyFileAction(invector, outvector, true, false);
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
