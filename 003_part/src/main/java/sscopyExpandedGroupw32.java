/*
 * Windows counterpart of sscopyExpandedGroupux. installAction and deinstallAction each build a
 * copyActionHelperw32 and forward their vectors: install calls installCopyGroupAction with the
 * flag true, and deinstall calls deinstallCopyGroupAction. Because the helper is recreated for
 * each call, nothing is held in this object between install and deinstall. The description comes
 * from the copyGroupFromJar_desc resource.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;

public class sscopyExpandedGroupw32 implements OiilAction {
  private boolean m_bAlwaysCopy = false;
  private boolean m_bUpgrade = false;
  private boolean m_bDowngrade = false;

  public sscopyExpandedGroupw32() {}

  public String getDescription(Vector vector) {
    return OiActionFileRes.getString("copyGroupFromJar_desc");
  }

  public void installAction(Vector invector,
                            Vector outvector) throws OiilActionException {
    copyActionHelperw32 ch = new copyActionHelperw32();
    // The third argument is true, the same value sscopyExpandedGroupux gives its UNIX helper; both
    // vectors are passed through as received.
    ch.installCopyGroupAction(invector, outvector, true);

  }

  public void deinstallAction(Vector invector,
                              Vector outvector) throws OiilDeinstallException {
    copyActionHelperw32 ch = new copyActionHelperw32();
    // Receives the same two vectors the installer hands to deinstallAction, in the same order.
    ch.deinstallCopyGroupAction(invector, outvector);
  }

  /**
   * The save, undo and commit steps have empty bodies, so reversing an install is left to
   * deinstallAction alone.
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
