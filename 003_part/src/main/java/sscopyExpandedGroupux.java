/*
 * Installer action that hands both install and deinstall to copyActionHelperux. installAction
 * calls installCopyGroupAction with the flag true, and deinstallAction calls
 * deinstallCopyGroupAction with its two vectors. A new helper is created for each call, so any
 * state linking install and deinstall must travel in the vectors rather than in this object. The
 * description is the copyGroupFromJar_SOL_desc resource.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;

public class sscopyExpandedGroupux implements OiilAction {
  public boolean m_bCopyAsText = false;

  public sscopyExpandedGroupux() {}

  public String getDescription(Vector vector) {
    return OiActionFileRes.getString("copyGroupFromJar_SOL_desc");
  }

  public void installAction(Vector invector,
                            Vector outvector) throws OiilActionException {
    copyActionHelperux helper = new copyActionHelperux();
    // The vectors are passed through unchanged; the third argument is true, the same value the
    // Windows group action gives its helper.
    helper.installCopyGroupAction(invector, outvector, true);

  }

  public void deinstallAction(Vector invector,
                              Vector phys_comps) throws OiilDeinstallException {
    copyActionHelperux helper = new copyActionHelperux();
    // The second vector, named phys_comps here, becomes the helper's second argument unchanged.
    helper.deinstallCopyGroupAction(invector, phys_comps);

  }

  /**
   * The save, undo and commit steps have empty bodies, so within this class a group copy is
   * reversed only through deinstallAction.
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
}
