/*
 * Carries out one install phase of a component: stateChangeActions works out the JRE location,
 * copies a series of named file groups, then rewrites several launcher and parameter files in
 * place. Cluster membership and a Windows platform flag decide which of these steps run. Each copy
 * or rewrite step builds a fileActions library ID, a vector of named inputs and an array of
 * per-exception handlers, then hands all three to the shared CompActions object. Component
 * variables and constants are bound once in the constructor and are then read or set through
 * OiisVariable getValue and setValue. The libID field is scratch state that each step overwrites
 * just before its call.
 */
package Components.oracle.swd.oui.v2_3_0_10_0;

import java.io.File;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilExceptionContinue;
import oracle.sysman.oii.oiil.OiilExceptionDlg;
import oracle.sysman.oii.oiil.OiilExceptionHandler;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisGenericConstant;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixFunctionOps;

/**
 * The public entry points are the constructor, initConstants, initVariables and
 * stateChangeActions. The per-step doAction and doCode methods have package access and are
 * normally reached through stateChangeActions.
 */
public class CompInstallPhase1 {
  /**
   * Library identity for the current step's doAction or doQuery call. Every method that uses it
   * assigns a fresh one immediately before the call, so no step depends on a value left behind by
   * an earlier step.
   */
  private OiiiLibraryID libID;
  /**
   * Install-session context: it supplies the component variables and constants, and it receives
   * the two getProductHome queries in doCodeP1Block0.
   */
  private OiisCompContext m_oCompContext;
  /**
   * Executes every file action built in this class: each copyGroup and instantiateFileEx method
   * ends with a call to its doAction.
   */
  private CompActions m_oCompActions;
  
  /**
   * Both collaborators are stored before any lookup runs, because initVariables and initConstants
   * read through m_oCompContext. Once the constructor returns, every variable field is bound and
   * stateChangeActions can run.
   */
  public CompInstallPhase1(OiisCompContext context, CompActions actions)
  {
    libID = null;
    m_oCompContext = context;
    m_oCompActions = actions;
    // Binds the OiisVariable fields by name. The step methods dereference these fields directly,
    // so binding must happen before any step is called.
    initVariables();
    initConstants();
  }

// Constant Declarations

  private OiisGenericConstant GUIDE_ITEM_NAME;

// Variable Declarations

  private OiisVariable ABSOLUTE_JRE_LOCATION;
  /**
   * Expected to hold a String array. stateChangeActions copies the bootstrap_rac group only when
   * this array is non-empty.
   */
  private OiisVariable CLUSTER_NODES;
  /**
   * Set by doCodeP1Block0 to a product home path, which is then trimmed against ORACLE_HOME. If
   * the result is relative, it is prefixed with ../../ and pathified.
   */
  private OiisVariable JRE_LOCATION;
  /**
   * Only read here. Its string length sets how many leading characters are cut from JRE_LOCATION
   * when JRE_LOCATION starts with this value.
   */
  private OiisVariable ORACLE_HOME;
  private OiisVariable OUIFolder;
  /**
   * Base directory of the files rewritten by the instantiateFileEx steps. Its value is cast to
   * String and joined to a suffix that begins with a forward slash.
   */
  private OiisVariable PROD_HOME;
  /**
   * Expected to hold a Boolean. true selects the ouica.bat rewrite; false selects the
   * runInstaller.sh and ouica.sh rewrites.
   */
  private OiisVariable isPlatGroupWindows;
   
  // doAction declarations

  void doActionP1copyGroup1()
    throws OiifbCancelException, OiilActionException, OiisVarSettingException
  {
    // One-element version list for the fileActions library, passed as the third argument to
    // OiiiLibraryID at the end of the method.
    Vector libVersionVector = new Vector(1);
    libVersionVector.addElement((new Integer(46))); // fileActions V2.3.0.10.0; CopyGroup
    
    // Six named inputs. selectedNodes, owner, group and copyAsText are all null, so only the group
    // name and its mode carry values.
    Vector actionInputs = new Vector(6);
    actionInputs.addElement(new OiilActionInputElement("selectedNodes", null ));
    // Names the copy group the action works on; the other copy steps differ mainly in this string.
    actionInputs.addElement( new OiilActionInputElement("copyGroup", "libjars" ));
    // 0664 read as a Unix octal mode is rw-rw-r--: owner and group may read and write, others may
    // only read.
    actionInputs.addElement( new OiilActionInputElement("permissions", "0664" ));
    actionInputs.addElement(new OiilActionInputElement("owner", null ));
    actionInputs.addElement(new OiilActionInputElement("group", null ));
    actionInputs.addElement(new OiilActionInputElement("copyAsText", null ));

   // Setting exceptions
        
    OiilExceptionHandler[] actionExceptions = new OiilExceptionHandler[8];
        
     // One dialog handler for each failure name the copy can report, eight in all. Every handler
     // here enables retry and disables continue, as in copyGroup2, copyGroup4 and copyGroup7.
     actionExceptions[0] = new OiilExceptionDlg( "FileDeleteException", null );
        ((OiilExceptionDlg)actionExceptions[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[0]).setContinue(false);
        actionExceptions[1] = new OiilExceptionDlg( "IOException2", null );
        ((OiilExceptionDlg)actionExceptions[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[1]).setContinue(false);
        actionExceptions[2] = new OiilExceptionDlg( "IOException3", null );
        ((OiilExceptionDlg)actionExceptions[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[2]).setContinue(false);
        actionExceptions[3] = new OiilExceptionDlg( "FileNotFoundException", null );
        ((OiilExceptionDlg)actionExceptions[3]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[3]).setContinue(false);
        actionExceptions[4] = new OiilExceptionDlg( "SetFilePermissionException", null );
        ((OiilExceptionDlg)actionExceptions[4]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[4]).setContinue(false);
        actionExceptions[5] = new OiilExceptionDlg( "ChangeOwnerGroupException", null );
        ((OiilExceptionDlg)actionExceptions[5]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[5]).setContinue(false);
        actionExceptions[6] = new OiilExceptionDlg( "ChangeOwnerException", null );
        ((OiilExceptionDlg)actionExceptions[6]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[6]).setContinue(false);
        actionExceptions[7] = new OiilExceptionDlg( "ChangeGroupException", null );
        ((OiilExceptionDlg)actionExceptions[7]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[7]).setContinue(false);

    // Built after the handlers, overwriting the shared field just before doAction reads it.
    libID = new OiiiLibraryID( "fileActions", new OiiiVersion("2.3.0.10.0"), libVersionVector, new OiiiVersion("0.0"));
    // The action name copyGroup selects the operation within fileActions. Every doAction call in
    // this class passes the same three trailing true flags.
    m_oCompActions.doAction( libID, "copyGroup", actionInputs, actionExceptions, true, true, true );
  }

  /**
   * Copies the autorun group with mode 0775 (rwxrwxr-x). stateChangeActions calls it after the
   * conf copy and before the guide copy.
   */
  void doActionP1copyGroup10()
    throws OiifbCancelException, OiilActionException, OiisVarSettingException
  {
    Vector libVersionVector = new Vector(1);
    libVersionVector.addElement((new Integer(46))); // fileActions V2.3.0.10.0; CopyGroup
    
    Vector actionInputs = new Vector(6);
    actionInputs.addElement(new OiilActionInputElement("selectedNodes", null ));
    actionInputs.addElement( new OiilActionInputElement("copyGroup", "autorun" ));
    // 0775 gives owner and group full access and lets others read and execute.
    actionInputs.addElement( new OiilActionInputElement("permissions", "0775" ));
    actionInputs.addElement(new OiilActionInputElement("owner", null ));
    actionInputs.addElement(new OiilActionInputElement("group", null ));
    actionInputs.addElement(new OiilActionInputElement("copyAsText", null ));

   // Setting exceptions
        
    OiilExceptionHandler[] actionExceptions = new OiilExceptionHandler[8];
        
     // Same eight failure names as the other copy steps, all with retry on and continue off.
     actionExceptions[0] = new OiilExceptionDlg( "FileDeleteException", null );
        ((OiilExceptionDlg)actionExceptions[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[0]).setContinue(false);
        actionExceptions[1] = new OiilExceptionDlg( "IOException2", null );
        ((OiilExceptionDlg)actionExceptions[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[1]).setContinue(false);
        actionExceptions[2] = new OiilExceptionDlg( "IOException3", null );
        ((OiilExceptionDlg)actionExceptions[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[2]).setContinue(false);
        actionExceptions[3] = new OiilExceptionDlg( "FileNotFoundException", null );
        ((OiilExceptionDlg)actionExceptions[3]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[3]).setContinue(false);
        actionExceptions[4] = new OiilExceptionDlg( "SetFilePermissionException", null );
        ((OiilExceptionDlg)actionExceptions[4]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[4]).setContinue(false);
        actionExceptions[5] = new OiilExceptionDlg( "ChangeOwnerGroupException", null );
        ((OiilExceptionDlg)actionExceptions[5]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[5]).setContinue(false);
        actionExceptions[6] = new OiilExceptionDlg( "ChangeOwnerException", null );
        ((OiilExceptionDlg)actionExceptions[6]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[6]).setContinue(false);
        actionExceptions[7] = new OiilExceptionDlg( "ChangeGroupException", null );
        ((OiilExceptionDlg)actionExceptions[7]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[7]).setContinue(false);
    // Same fileActions identity as every other copy step, rebuilt here rather than shared.
    libID = new OiiiLibraryID( "fileActions", new OiiiVersion("2.3.0.10.0"), libVersionVector, new OiiiVersion("0.0"));
    m_oCompActions.doAction( libID, "copyGroup", actionInputs, actionExceptions, true, true, true );
  }

  /**
   * Copies the guide group. It is the only copy step that passes no mode, and all of its handlers
   * allow continue as well as retry.
   */
  void doActionP1copyGroup11()
    throws OiifbCancelException, OiilActionException, OiisVarSettingException
  {
    Vector libVersionVector = new Vector(1);
    libVersionVector.addElement((new Integer(46))); // fileActions V2.3.0.10.0; CopyGroup
    
    Vector actionInputs = new Vector(6);
    actionInputs.addElement(new OiilActionInputElement("selectedNodes", null ));
    actionInputs.addElement( new OiilActionInputElement("copyGroup", "guide" ));
    // Null here, while every other copy step passes an octal mode string.
    actionInputs.addElement( new OiilActionInputElement("permissions",  null  ));
    actionInputs.addElement(new OiilActionInputElement("owner", null ));
    actionInputs.addElement(new OiilActionInputElement("group", null ));
    actionInputs.addElement(new OiilActionInputElement("copyAsText", null ));

   // Setting exceptions
        
    OiilExceptionHandler[] actionExceptions = new OiilExceptionHandler[8];
        
     // All eight handlers set continue to true, as in copyGroup8 and copyGroup9; the remaining
     // copy steps set it to false.
     actionExceptions[0] = new OiilExceptionDlg( "FileDeleteException", null );
        ((OiilExceptionDlg)actionExceptions[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[0]).setContinue(true);
        actionExceptions[1] = new OiilExceptionDlg( "IOException2", null );
        ((OiilExceptionDlg)actionExceptions[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[1]).setContinue(true);
        actionExceptions[2] = new OiilExceptionDlg( "IOException3", null );
        ((OiilExceptionDlg)actionExceptions[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[2]).setContinue(true);
        actionExceptions[3] = new OiilExceptionDlg( "FileNotFoundException", null );
        ((OiilExceptionDlg)actionExceptions[3]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[3]).setContinue(true);
        actionExceptions[4] = new OiilExceptionDlg( "SetFilePermissionException", null );
        ((OiilExceptionDlg)actionExceptions[4]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[4]).setContinue(true);
        actionExceptions[5] = new OiilExceptionDlg( "ChangeOwnerGroupException", null );
        ((OiilExceptionDlg)actionExceptions[5]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[5]).setContinue(true);
        actionExceptions[6] = new OiilExceptionDlg( "ChangeOwnerException", null );
        ((OiilExceptionDlg)actionExceptions[6]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[6]).setContinue(true);
        actionExceptions[7] = new OiilExceptionDlg( "ChangeGroupException", null );
        ((OiilExceptionDlg)actionExceptions[7]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[7]).setContinue(true);

    libID = new OiiiLibraryID( "fileActions", new OiiiVersion("2.3.0.10.0"), libVersionVector, new OiiiVersion("0.0"));
    // This is the last copy step stateChangeActions runs before the platform-specific file
    // rewrites.
    m_oCompActions.doAction( libID, "copyGroup", actionInputs, actionExceptions, true, true, true );
  }

  /**
   * Copies the bootstrap group with mode 0775. It runs right after the libjars copy and before the
   * optional bootstrap_rac copy.
   */
  void doActionP1copyGroup2()
    throws OiifbCancelException, OiilActionException, OiisVarSettingException
  {
    Vector libVersionVector = new Vector(1);
    libVersionVector.addElement((new Integer(46))); // fileActions V2.3.0.10.0; CopyGroup
    
    Vector actionInputs = new Vector(6);
    actionInputs.addElement(new OiilActionInputElement("selectedNodes", null ));
    // The plain bootstrap group is copied on every run; its cluster counterpart is copied in
    // copyGroup4.
    actionInputs.addElement( new OiilActionInputElement("copyGroup", "bootstrap" ));
    actionInputs.addElement( new OiilActionInputElement("permissions", "0775" ));
    actionInputs.addElement(new OiilActionInputElement("owner", null ));
    actionInputs.addElement(new OiilActionInputElement("group", null ));
    actionInputs.addElement(new OiilActionInputElement("copyAsText", null ));

   // Setting exceptions
        
    OiilExceptionHandler[] actionExceptions = new OiilExceptionHandler[8];
        
     // Retry on and continue off for all eight handlers, matching copyGroup1.
     actionExceptions[0] = new OiilExceptionDlg( "FileDeleteException", null );
        ((OiilExceptionDlg)actionExceptions[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[0]).setContinue(false);
        actionExceptions[1] = new OiilExceptionDlg( "IOException2", null );
        ((OiilExceptionDlg)actionExceptions[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[1]).setContinue(false);
        actionExceptions[2] = new OiilExceptionDlg( "IOException3", null );
        ((OiilExceptionDlg)actionExceptions[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[2]).setContinue(false);
        actionExceptions[3] = new OiilExceptionDlg( "FileNotFoundException", null );
        ((OiilExceptionDlg)actionExceptions[3]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[3]).setContinue(false);
        actionExceptions[4] = new OiilExceptionDlg( "SetFilePermissionException", null );
        ((OiilExceptionDlg)actionExceptions[4]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[4]).setContinue(false);
        actionExceptions[5] = new OiilExceptionDlg( "ChangeOwnerGroupException", null );
        ((OiilExceptionDlg)actionExceptions[5]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[5]).setContinue(false);
        actionExceptions[6] = new OiilExceptionDlg( "ChangeOwnerException", null );
        ((OiilExceptionDlg)actionExceptions[6]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[6]).setContinue(false);
        actionExceptions[7] = new OiilExceptionDlg( "ChangeGroupException", null );
        ((OiilExceptionDlg)actionExceptions[7]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[7]).setContinue(false);

    libID = new OiiiLibraryID( "fileActions", new OiiiVersion("2.3.0.10.0"), libVersionVector, new OiiiVersion("0.0"));
    m_oCompActions.doAction( libID, "copyGroup", actionInputs, actionExceptions, true, true, true );
  }

  /**
   * Copies the bootstrap_rac group with mode 0775. stateChangeActions calls it only when
   * CLUSTER_NODES is non-empty; its inputs and handlers otherwise match copyGroup2.
   */
  void doActionP1copyGroup4()
    throws OiifbCancelException, OiilActionException, OiisVarSettingException
  {
    Vector libVersionVector = new Vector(1);
    libVersionVector.addElement((new Integer(46))); // fileActions V2.3.0.10.0; CopyGroup
    
    Vector actionInputs = new Vector(6);
    actionInputs.addElement(new OiilActionInputElement("selectedNodes", null ));
    // Only the group name differs from copyGroup2's inputs.
    actionInputs.addElement( new OiilActionInputElement("copyGroup", "bootstrap_rac" ));
    actionInputs.addElement( new OiilActionInputElement("permissions", "0775" ));
    actionInputs.addElement(new OiilActionInputElement("owner", null ));
    actionInputs.addElement(new OiilActionInputElement("group", null ));
    actionInputs.addElement(new OiilActionInputElement("copyAsText", null ));

   // Setting exceptions
        
    OiilExceptionHandler[] actionExceptions = new OiilExceptionHandler[8];
        
     actionExceptions[0] = new OiilExceptionDlg( "FileDeleteException", null );
        ((OiilExceptionDlg)actionExceptions[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[0]).setContinue(false);
        actionExceptions[1] = new OiilExceptionDlg( "IOException2", null );
        ((OiilExceptionDlg)actionExceptions[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[1]).setContinue(false);
        actionExceptions[2] = new OiilExceptionDlg( "IOException3", null );
        ((OiilExceptionDlg)actionExceptions[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[2]).setContinue(false);
        actionExceptions[3] = new OiilExceptionDlg( "FileNotFoundException", null );
        ((OiilExceptionDlg)actionExceptions[3]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[3]).setContinue(false);
        actionExceptions[4] = new OiilExceptionDlg( "SetFilePermissionException", null );
        ((OiilExceptionDlg)actionExceptions[4]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[4]).setContinue(false);
        actionExceptions[5] = new OiilExceptionDlg( "ChangeOwnerGroupException", null );
        ((OiilExceptionDlg)actionExceptions[5]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[5]).setContinue(false);
        actionExceptions[6] = new OiilExceptionDlg( "ChangeOwnerException", null );
        ((OiilExceptionDlg)actionExceptions[6]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[6]).setContinue(false);
        actionExceptions[7] = new OiilExceptionDlg( "ChangeGroupException", null );
        ((OiilExceptionDlg)actionExceptions[7]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[7]).setContinue(false);

    libID = new OiiiLibraryID( "fileActions", new OiiiVersion("2.3.0.10.0"), libVersionVector, new OiiiVersion("0.0"));
    m_oCompActions.doAction( libID, "copyGroup", actionInputs, actionExceptions, true, true, true );
  }

  /**
   * Copies the oraparam group with mode 0664 (rw-rw-r--). Its eight handlers allow retry but not
   * continue.
   */
  void doActionP1copyGroup7()
    throws OiifbCancelException, OiilActionException, OiisVarSettingException
  {
    Vector libVersionVector = new Vector(1);
    libVersionVector.addElement((new Integer(46))); // fileActions V2.3.0.10.0; CopyGroup
    
    Vector actionInputs = new Vector(6);
    actionInputs.addElement(new OiilActionInputElement("selectedNodes", null ));
    // This copy runs before instantiateFileEx20, which rewrites PROD_HOME/oraparam.ini later in
    // stateChangeActions.
    actionInputs.addElement( new OiilActionInputElement("copyGroup", "oraparam" ));
    actionInputs.addElement( new OiilActionInputElement("permissions", "0664" ));
    actionInputs.addElement(new OiilActionInputElement("owner", null ));
    actionInputs.addElement(new OiilActionInputElement("group", null ));
    actionInputs.addElement(new OiilActionInputElement("copyAsText", null ));

   // Setting exceptions
        
    OiilExceptionHandler[] actionExceptions = new OiilExceptionHandler[8];
        
     actionExceptions[0] = new OiilExceptionDlg( "FileDeleteException", null );
        ((OiilExceptionDlg)actionExceptions[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[0]).setContinue(false);
        actionExceptions[1] = new OiilExceptionDlg( "IOException2", null );
        ((OiilExceptionDlg)actionExceptions[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[1]).setContinue(false);
        actionExceptions[2] = new OiilExceptionDlg( "IOException3", null );
        ((OiilExceptionDlg)actionExceptions[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[2]).setContinue(false);
        actionExceptions[3] = new OiilExceptionDlg( "FileNotFoundException", null );
        ((OiilExceptionDlg)actionExceptions[3]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[3]).setContinue(false);
        actionExceptions[4] = new OiilExceptionDlg( "SetFilePermissionException", null );
        ((OiilExceptionDlg)actionExceptions[4]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[4]).setContinue(false);
        actionExceptions[5] = new OiilExceptionDlg( "ChangeOwnerGroupException", null );
        ((OiilExceptionDlg)actionExceptions[5]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[5]).setContinue(false);
        actionExceptions[6] = new OiilExceptionDlg( "ChangeOwnerException", null );
        ((OiilExceptionDlg)actionExceptions[6]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[6]).setContinue(false);
        actionExceptions[7] = new OiilExceptionDlg( "ChangeGroupException", null );
        ((OiilExceptionDlg)actionExceptions[7]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[7]).setContinue(false);
    libID = new OiiiLibraryID( "fileActions", new OiiiVersion("2.3.0.10.0"), libVersionVector, new OiiiVersion("0.0"));
    m_oCompActions.doAction( libID, "copyGroup", actionInputs, actionExceptions, true, true, true );
  }

  /**
   * Copies the ouica group with mode 0755 (rwxr-xr-x). All of its handlers allow continue.
   */
  void doActionP1copyGroup8()
    throws OiifbCancelException, OiilActionException, OiisVarSettingException
  {
    Vector libVersionVector = new Vector(1);
    libVersionVector.addElement((new Integer(46))); // fileActions V2.3.0.10.0; CopyGroup
    
    Vector actionInputs = new Vector(6);
    actionInputs.addElement(new OiilActionInputElement("selectedNodes", null ));
    actionInputs.addElement( new OiilActionInputElement("copyGroup", "ouica" ));
    // 0755 gives the owner full access and lets group and others read and execute.
    actionInputs.addElement( new OiilActionInputElement("permissions", "0755" ));
    actionInputs.addElement(new OiilActionInputElement("owner", null ));
    actionInputs.addElement(new OiilActionInputElement("group", null ));
    actionInputs.addElement(new OiilActionInputElement("copyAsText", null ));

   // Setting exceptions
        
    OiilExceptionHandler[] actionExceptions = new OiilExceptionHandler[8];
        
     // Continue is enabled on every handler, unlike the libjars, bootstrap and oraparam copies.
     actionExceptions[0] = new OiilExceptionDlg( "FileDeleteException", null );
        ((OiilExceptionDlg)actionExceptions[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[0]).setContinue(true);
        actionExceptions[1] = new OiilExceptionDlg( "IOException2", null );
        ((OiilExceptionDlg)actionExceptions[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[1]).setContinue(true);
        actionExceptions[2] = new OiilExceptionDlg( "IOException3", null );
        ((OiilExceptionDlg)actionExceptions[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[2]).setContinue(true);
        actionExceptions[3] = new OiilExceptionDlg( "FileNotFoundException", null );
        ((OiilExceptionDlg)actionExceptions[3]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[3]).setContinue(true);
        actionExceptions[4] = new OiilExceptionDlg( "SetFilePermissionException", null );
        ((OiilExceptionDlg)actionExceptions[4]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[4]).setContinue(true);
        actionExceptions[5] = new OiilExceptionDlg( "ChangeOwnerGroupException", null );
        ((OiilExceptionDlg)actionExceptions[5]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[5]).setContinue(true);
        actionExceptions[6] = new OiilExceptionDlg( "ChangeOwnerException", null );
        ((OiilExceptionDlg)actionExceptions[6]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[6]).setContinue(true);
        actionExceptions[7] = new OiilExceptionDlg( "ChangeGroupException", null );
        ((OiilExceptionDlg)actionExceptions[7]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[7]).setContinue(true);
    libID = new OiiiLibraryID( "fileActions", new OiiiVersion("2.3.0.10.0"), libVersionVector, new OiiiVersion("0.0"));
    m_oCompActions.doAction( libID, "copyGroup", actionInputs, actionExceptions, true, true, true );
  }

  /**
   * Copies the conf group with mode 0755. Like ouica and guide, all of its handlers allow
   * continue.
   */
  void doActionP1copyGroup9()
    throws OiifbCancelException, OiilActionException, OiisVarSettingException
  {
    Vector libVersionVector = new Vector(1);
    libVersionVector.addElement((new Integer(46))); // fileActions V2.3.0.10.0; CopyGroup
    
    Vector actionInputs = new Vector(6);
    actionInputs.addElement(new OiilActionInputElement("selectedNodes", null ));
    // Group name conf, copied after ouica and before autorun.
    actionInputs.addElement( new OiilActionInputElement("copyGroup", "conf" ));
    actionInputs.addElement( new OiilActionInputElement("permissions", "0755" ));
    actionInputs.addElement(new OiilActionInputElement("owner", null ));
    actionInputs.addElement(new OiilActionInputElement("group", null ));
    actionInputs.addElement(new OiilActionInputElement("copyAsText", null ));

   // Setting exceptions
        
    OiilExceptionHandler[] actionExceptions = new OiilExceptionHandler[8];
        
     actionExceptions[0] = new OiilExceptionDlg( "FileDeleteException", null );
        ((OiilExceptionDlg)actionExceptions[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[0]).setContinue(true);
        actionExceptions[1] = new OiilExceptionDlg( "IOException2", null );
        ((OiilExceptionDlg)actionExceptions[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[1]).setContinue(true);
        actionExceptions[2] = new OiilExceptionDlg( "IOException3", null );
        ((OiilExceptionDlg)actionExceptions[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[2]).setContinue(true);
        actionExceptions[3] = new OiilExceptionDlg( "FileNotFoundException", null );
        ((OiilExceptionDlg)actionExceptions[3]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[3]).setContinue(true);
        actionExceptions[4] = new OiilExceptionDlg( "SetFilePermissionException", null );
        ((OiilExceptionDlg)actionExceptions[4]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[4]).setContinue(true);
        actionExceptions[5] = new OiilExceptionDlg( "ChangeOwnerGroupException", null );
        ((OiilExceptionDlg)actionExceptions[5]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[5]).setContinue(true);
        actionExceptions[6] = new OiilExceptionDlg( "ChangeOwnerException", null );
        ((OiilExceptionDlg)actionExceptions[6]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[6]).setContinue(true);
        actionExceptions[7] = new OiilExceptionDlg( "ChangeGroupException", null );
        ((OiilExceptionDlg)actionExceptions[7]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[7]).setContinue(true);
    libID = new OiiiLibraryID( "fileActions", new OiiiVersion("2.3.0.10.0"), libVersionVector, new OiiiVersion("0.0"));
    m_oCompActions.doAction( libID, "copyGroup", actionInputs, actionExceptions, true, true, true );
  }

  /**
   * Rewrites PROD_HOME/bin/ouica.bat in place, since source and destination are the same path.
   * stateChangeActions calls it only on the Windows branch.
   */
  void doActionP1instantiateFileEx15()
    throws OiifbCancelException, OiilActionException, OiisVarSettingException
  {
    Vector libVersionVector = new Vector(1);
    libVersionVector.addElement((new Integer(46))); // fileActions V2.3.0.10.0; InstantiateFileEx
    
    // Five inputs. variables and delimiter are null, and compInstallation is built from its name
    // alone through the one-argument constructor.
    Vector actionInputs = new Vector(5);
    // The path is built by string concatenation with a forward slash, whatever the platform.
    actionInputs.addElement(new OiilActionInputElement("source",  (String)PROD_HOME.getValue() + "/bin/ouica.bat" ));
    actionInputs.addElement(new OiilActionInputElement("destination",  (String)PROD_HOME.getValue() + "/bin/ouica.bat" ));
    actionInputs.addElement(new OiilActionInputElement("variables", null ));
    actionInputs.addElement(new OiilActionInputElement("delimiter",null ));
    actionInputs.addElement(new OiilActionInputElement("compInstallation" ));
    

    // Setting Exceptions 
        
    OiilExceptionHandler[] actionExceptions = new OiilExceptionHandler[6];
        
     // Handlers at indexes 0 to 3 (I/O, missing file, invalid input, unwritable destination)
     // disable continue. The two permission handlers at indexes 4 and 5 enable it.
     actionExceptions[0] = new OiilExceptionDlg( "IOException", null );
        ((OiilExceptionDlg)actionExceptions[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[0]).setContinue(false);
        actionExceptions[1] = new OiilExceptionDlg( "FileNotFoundException", null );
        ((OiilExceptionDlg)actionExceptions[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[1]).setContinue(false);
        actionExceptions[2] = new OiilExceptionDlg( "InvalidInputException", null );
        ((OiilExceptionDlg)actionExceptions[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[2]).setContinue(false);
        actionExceptions[3] = new OiilExceptionDlg( "UnableToWriteDestinationException", null );
        ((OiilExceptionDlg)actionExceptions[3]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[3]).setContinue(false);
        actionExceptions[4] = new OiilExceptionDlg( "SetFilePermissionException", null );
        ((OiilExceptionDlg)actionExceptions[4]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[4]).setContinue(true);
        actionExceptions[5] = new OiilExceptionDlg( "GetFilePermissionException", null );
        ((OiilExceptionDlg)actionExceptions[5]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[5]).setContinue(true);

    libID = new OiiiLibraryID( "fileActions", new OiiiVersion("2.3.0.10.0"), libVersionVector, new OiiiVersion("0.0"));
    // The action name instantiateFileEx is passed with the same fileActions identity the copy
    // steps use.
    m_oCompActions.doAction( libID, "instantiateFileEx", actionInputs, actionExceptions, true, true, true );
  }

  /**
   * Rewrites PROD_HOME/bin/runInstaller.sh in place. stateChangeActions calls it only when
   * isPlatGroupWindows is false.
   */
  void doActionP1instantiateFileEx17()
    throws OiifbCancelException, OiilActionException, OiisVarSettingException
  {
    Vector libVersionVector = new Vector(1);
    libVersionVector.addElement((new Integer(46))); // fileActions V2.3.0.10.0; InstantiateFileEx
    
    Vector actionInputs = new Vector(5);
    actionInputs.addElement(new OiilActionInputElement("source",  (String)PROD_HOME.getValue() + "/bin/runInstaller.sh" ));
    actionInputs.addElement(new OiilActionInputElement("destination",  (String)PROD_HOME.getValue() + "/bin/runInstaller.sh" ));
    actionInputs.addElement(new OiilActionInputElement("variables", null ));
    actionInputs.addElement(new OiilActionInputElement("delimiter",null ));
    actionInputs.addElement(new OiilActionInputElement("compInstallation" ));
    

    // Setting Exceptions 
        
    OiilExceptionHandler[] actionExceptions = new OiilExceptionHandler[6];
        
     // Every dialog handler in this step enables continue, unlike the matching handlers in
     // instantiateFileEx15, 18 and 20.
     actionExceptions[0] = new OiilExceptionDlg( "IOException", null );
        ((OiilExceptionDlg)actionExceptions[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[0]).setContinue(true);
        actionExceptions[1] = new OiilExceptionDlg( "FileNotFoundException", null );
        ((OiilExceptionDlg)actionExceptions[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[1]).setContinue(true);
        actionExceptions[2] = new OiilExceptionDlg( "InvalidInputException", null );
        ((OiilExceptionDlg)actionExceptions[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[2]).setContinue(true);
        actionExceptions[3] = new OiilExceptionDlg( "UnableToWriteDestinationException", null );
        ((OiilExceptionDlg)actionExceptions[3]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[3]).setContinue(true);
        actionExceptions[4] = new OiilExceptionDlg( "SetFilePermissionException", null );
        ((OiilExceptionDlg)actionExceptions[4]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[4]).setContinue(true);
        // GetFilePermissionException gets an OiilExceptionContinue instead of a dialog. This is
        // the same handler type doCodeP1Block0 uses for the exceptions its comments say it
        // accepts.
        actionExceptions[5] = new OiilExceptionContinue( "GetFilePermissionException");
    libID = new OiiiLibraryID( "fileActions", new OiiiVersion("2.3.0.10.0"), libVersionVector, new OiiiVersion("0.0"));
    m_oCompActions.doAction( libID, "instantiateFileEx", actionInputs, actionExceptions, true, true, true );
  }

  /**
   * Rewrites PROD_HOME/bin/ouica.sh in place on the non-Windows branch, after runInstaller.sh. Its
   * handlers match instantiateFileEx15.
   */
  void doActionP1instantiateFileEx18()
    throws OiifbCancelException, OiilActionException, OiisVarSettingException
  {
    Vector libVersionVector = new Vector(1);
    libVersionVector.addElement((new Integer(46))); // fileActions V2.3.0.10.0; InstantiateFileEx
    
    Vector actionInputs = new Vector(5);
    // Same relative location as the Windows ouica.bat, with a .sh suffix.
    actionInputs.addElement(new OiilActionInputElement("source",  (String)PROD_HOME.getValue() + "/bin/ouica.sh" ));
    actionInputs.addElement(new OiilActionInputElement("destination",  (String)PROD_HOME.getValue() + "/bin/ouica.sh" ));
    actionInputs.addElement(new OiilActionInputElement("variables", null ));
    actionInputs.addElement(new OiilActionInputElement("delimiter",null ));
    actionInputs.addElement(new OiilActionInputElement("compInstallation" ));
    

    // Setting Exceptions 
        
    OiilExceptionHandler[] actionExceptions = new OiilExceptionHandler[6];
        
     actionExceptions[0] = new OiilExceptionDlg( "IOException", null );
        ((OiilExceptionDlg)actionExceptions[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[0]).setContinue(false);
        actionExceptions[1] = new OiilExceptionDlg( "FileNotFoundException", null );
        ((OiilExceptionDlg)actionExceptions[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[1]).setContinue(false);
        actionExceptions[2] = new OiilExceptionDlg( "InvalidInputException", null );
        ((OiilExceptionDlg)actionExceptions[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[2]).setContinue(false);
        actionExceptions[3] = new OiilExceptionDlg( "UnableToWriteDestinationException", null );
        ((OiilExceptionDlg)actionExceptions[3]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[3]).setContinue(false);
        actionExceptions[4] = new OiilExceptionDlg( "SetFilePermissionException", null );
        ((OiilExceptionDlg)actionExceptions[4]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[4]).setContinue(true);
        actionExceptions[5] = new OiilExceptionDlg( "GetFilePermissionException", null );
        ((OiilExceptionDlg)actionExceptions[5]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[5]).setContinue(true);
    libID = new OiiiLibraryID( "fileActions", new OiiiVersion("2.3.0.10.0"), libVersionVector, new OiiiVersion("0.0"));
    m_oCompActions.doAction( libID, "instantiateFileEx", actionInputs, actionExceptions, true, true, true );
  }

  /**
   * Rewrites PROD_HOME/oraparam.ini in place. stateChangeActions calls it last, on both platform
   * branches.
   */
  void doActionP1instantiateFileEx20()
    throws OiifbCancelException, OiilActionException, OiisVarSettingException
  {
    Vector libVersionVector = new Vector(1);
    libVersionVector.addElement((new Integer(46))); // fileActions V2.3.0.10.0; InstantiateFileEx
    
    Vector actionInputs = new Vector(5);
    // This file sits directly under PROD_HOME, not under its bin directory.
    actionInputs.addElement(new OiilActionInputElement("source",  (String)PROD_HOME.getValue() + "/oraparam.ini" ));
    actionInputs.addElement(new OiilActionInputElement("destination",  (String)PROD_HOME.getValue() + "/oraparam.ini" ));
    actionInputs.addElement(new OiilActionInputElement("variables", null ));
    actionInputs.addElement(new OiilActionInputElement("delimiter",null ));
    actionInputs.addElement(new OiilActionInputElement("compInstallation" ));
    

    // Setting Exceptions 
        
    OiilExceptionHandler[] actionExceptions = new OiilExceptionHandler[6];
        
     // Write-path failures disable continue, while the two permission failures at indexes 4 and 5
     // enable it.
     actionExceptions[0] = new OiilExceptionDlg( "IOException", null );
        ((OiilExceptionDlg)actionExceptions[0]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[0]).setContinue(false);
        actionExceptions[1] = new OiilExceptionDlg( "FileNotFoundException", null );
        ((OiilExceptionDlg)actionExceptions[1]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[1]).setContinue(false);
        actionExceptions[2] = new OiilExceptionDlg( "InvalidInputException", null );
        ((OiilExceptionDlg)actionExceptions[2]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[2]).setContinue(false);
        actionExceptions[3] = new OiilExceptionDlg( "UnableToWriteDestinationException", null );
        ((OiilExceptionDlg)actionExceptions[3]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[3]).setContinue(false);
        actionExceptions[4] = new OiilExceptionDlg( "SetFilePermissionException", null );
        ((OiilExceptionDlg)actionExceptions[4]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[4]).setContinue(true);
        actionExceptions[5] = new OiilExceptionDlg( "GetFilePermissionException", null );
        ((OiilExceptionDlg)actionExceptions[5]).setRetry(true);
        ((OiilExceptionDlg)actionExceptions[5]).setContinue(true);
    libID = new OiiiLibraryID( "fileActions", new OiiiVersion("2.3.0.10.0"), libVersionVector, new OiiiVersion("0.0"));
    m_oCompActions.doAction( libID, "instantiateFileEx", actionInputs, actionExceptions, true, true, true );
  }

  void doActionP1ntCreateItem13() 
    throws OiifbCancelException, OiilActionException, OiisVarSettingException 
  {

  }

  void doActionP1ntCreateItem14() 
    throws OiifbCancelException, OiilActionException, OiisVarSettingException 
  {

  }

  // doCode declarations

  void doCodeP1Block0()
    throws OiifbCancelException, OiilActionException, OiisVarSettingException
  {
    //begin actions
    //Accepts exception InvalidInputException
    //Accepts exception ProductNotFoundException
    //Gets JRE location 
    Vector doCodeVersions = new Vector(27);
    // These 27 integers form the version list for the areasQueries library; the fallback query
    // below builds an identical list.
    doCodeVersions.addElement(new Integer(912));
    doCodeVersions.addElement(new Integer(208));
    doCodeVersions.addElement(new Integer(615));
    doCodeVersions.addElement(new Integer(50));
    doCodeVersions.addElement(new Integer(453));
    doCodeVersions.addElement(new Integer(601));
    doCodeVersions.addElement(new Integer(173));
    doCodeVersions.addElement(new Integer(467));
    doCodeVersions.addElement(new Integer(295));
    doCodeVersions.addElement(new Integer(87));
    doCodeVersions.addElement(new Integer(610));
    doCodeVersions.addElement(new Integer(198));
    doCodeVersions.addElement(new Integer(918));
    doCodeVersions.addElement(new Integer(913));
    doCodeVersions.addElement(new Integer(162));
    doCodeVersions.addElement(new Integer(2));
    doCodeVersions.addElement(new Integer(46));
    doCodeVersions.addElement(new Integer(211));
    doCodeVersions.addElement(new Integer(197));
    doCodeVersions.addElement(new Integer(110));
    doCodeVersions.addElement(new Integer(30));
    doCodeVersions.addElement(new Integer(21));
    doCodeVersions.addElement(new Integer(10021));
    doCodeVersions.addElement(new Integer(111));
    doCodeVersions.addElement(new Integer(90));
    doCodeVersions.addElement(new Integer(168));
    doCodeVersions.addElement(new Integer(888));
    // areasQueries at 2.3.0.6.0 is the library used by the getProductHome query, which goes
    // through m_oCompContext.doQuery rather than CompActions.
    libID = new OiiiLibraryID( "areasQueries", new OiiiVersion("2.3.0.6.0"), doCodeVersions, new OiiiVersion("0.0"));
    
    // Five inputs: product name, version bounds, a null acceptCompatible, and installSession built
    // from its name alone.
    Vector doCodeInputs = new Vector(5);
    
    // First choice is the oracle.jdk product, with start and end version both 1.4.
    doCodeInputs.addElement( new OiilActionInputElement("name", "oracle.jdk", false ));
    doCodeInputs.addElement( new OiilActionInputElement("startVersion", "1.4", false ));
    doCodeInputs.addElement( new OiilActionInputElement("endVersion", "1.4", false ));
    doCodeInputs.addElement( new OiilActionInputElement("acceptCompatible", null ));
    doCodeInputs.addElement( new OiilActionInputElement("installSession" ));
    
    // Two handlers, one for each failure named in the comments above.
    OiilExceptionHandler[] doCodeExceptions = new OiilExceptionHandler[2];
        
     // Both listed failures get OiilExceptionContinue handlers with no dialog, unlike the fallback
     // query below.
     doCodeExceptions[0] =new OiilExceptionContinue("InvalidInputException");
    
     doCodeExceptions[1] =new OiilExceptionContinue("ProductNotFoundException");
    
    // The fourth argument, Not found, is the string the next test compares against, ignoring case,
    // to decide whether to try the fallback product.
    String doCodeOutput = (String)(m_oCompContext.doQuery( libID, "getProductHome", doCodeInputs, "Not found", doCodeExceptions, true ));
    
    // JRE_LOCATION takes the raw query result first. If oracle.jdk was found, the else branch
    // later appends a jre path component. If the result matched Not found, the fallback branch
    // replaces it with the second query's result, used as is.
    JRE_LOCATION.setValue(doCodeOutput);

    // end actions
    // begin actions
    // Variable: JRE_LOCATION; IfExpr: strEqualsIgnoreCase((string)JRE_LOCATION,"Not found");
    if ( (OiixFunctionOps.strEqualsIgnoreCase((String)JRE_LOCATION.getValue(),"Not found") == true) ) {
	//Accepts exception InvalidInputException
	//Accepts exception ProductNotFoundException
	//Gets JRE location 
	Vector secondDoCodeVersions = new Vector(27);
	// Same 27 entries as the first list, rebuilt rather than reused.
	secondDoCodeVersions.addElement(new Integer(912));
	secondDoCodeVersions.addElement(new Integer(208));
	secondDoCodeVersions.addElement(new Integer(615));
	secondDoCodeVersions.addElement(new Integer(50));
	secondDoCodeVersions.addElement(new Integer(453));
	secondDoCodeVersions.addElement(new Integer(601));
	secondDoCodeVersions.addElement(new Integer(173));
	secondDoCodeVersions.addElement(new Integer(467));
	secondDoCodeVersions.addElement(new Integer(295));
	secondDoCodeVersions.addElement(new Integer(87));
	secondDoCodeVersions.addElement(new Integer(610));
	secondDoCodeVersions.addElement(new Integer(198));
	secondDoCodeVersions.addElement(new Integer(918));
	secondDoCodeVersions.addElement(new Integer(913));
	secondDoCodeVersions.addElement(new Integer(162));
	secondDoCodeVersions.addElement(new Integer(2));
	secondDoCodeVersions.addElement(new Integer(46));
	secondDoCodeVersions.addElement(new Integer(211));
	secondDoCodeVersions.addElement(new Integer(197));
	secondDoCodeVersions.addElement(new Integer(110));
	secondDoCodeVersions.addElement(new Integer(30));
	secondDoCodeVersions.addElement(new Integer(21));
	secondDoCodeVersions.addElement(new Integer(10021));
	secondDoCodeVersions.addElement(new Integer(111));
	secondDoCodeVersions.addElement(new Integer(90));
	secondDoCodeVersions.addElement(new Integer(168));
	secondDoCodeVersions.addElement(new Integer(888));
	// Overwrites libID with an identical areasQueries identity for the second query.
	libID = new OiiiLibraryID( "areasQueries", new OiiiVersion("2.3.0.6.0"), secondDoCodeVersions, new OiiiVersion("0.0"));
	
	Vector secondDoCodeInputs = new Vector(5);
	
	// Fallback product oracle.swd.jre, accepted from version 1.3.1 up to 1.4.1.
	secondDoCodeInputs.addElement( new OiilActionInputElement("name", "oracle.swd.jre", false ));
	secondDoCodeInputs.addElement( new OiilActionInputElement("startVersion", "1.3.1", false ));
	secondDoCodeInputs.addElement( new OiilActionInputElement("endVersion", "1.4.1", false ));
	secondDoCodeInputs.addElement( new OiilActionInputElement("acceptCompatible", null ));
	// Same input layout as the first query; only the product name and version bounds change.
	secondDoCodeInputs.addElement( new OiilActionInputElement("installSession" ));
	
	OiilExceptionHandler[] secondDoCodeExceptions = new OiilExceptionHandler[2];
		
	 // InvalidInputException is still passed over with no dialog, as in the first query.
	 secondDoCodeExceptions[0] =new OiilExceptionContinue("InvalidInputException");
		
	 // Here a missing product opens a dialog offering retry and continue, whereas the first query
	 // gave it an OiilExceptionContinue handler.
	 secondDoCodeExceptions[1] =new OiilExceptionDlg("ProductNotFoundException", null);
		((OiilExceptionDlg)secondDoCodeExceptions[1]).setRetry(true);
		((OiilExceptionDlg)secondDoCodeExceptions[1]).setContinue(true);
		
	// If this query yields its default '.', the later steps give '../../.': the prefix cut is
	// skipped when ORACLE_HOME is not a prefix of '.', the value is relative, and pathify runs
	// last.
	String secondDoCodeOutput = (String)(m_oCompContext.doQuery( libID, "getProductHome", secondDoCodeInputs, ".", secondDoCodeExceptions, true ));
	
	// No jre component is appended to this result, unlike the oracle.jdk case.
	JRE_LOCATION.setValue(secondDoCodeOutput);

	// end actions
    } else {
	// begin actions
	// Variable: JRE_LOCATION; DoMethod: concatPath
	JRE_LOCATION.setValue(OiixFunctionOps.concatPath((String)JRE_LOCATION.getValue(),"jre"));
	// end actions
    }
    // begin actions
    // Variable: ABSOLUTE_JRE_LOCATION; DoAssignment: JRE_LOCATION
    ABSOLUTE_JRE_LOCATION.setValue((String)JRE_LOCATION.getValue());
    // Variable: ABSOLUTE_JRE_LOCATION done.
    // Variable: JRE_LOCATION; IfExpr: (isMember)startsWith((string)JRE_LOCATION,(string)ORACLE_HOME);
    if ( (OiixFunctionOps.startsWith((String)JRE_LOCATION.getValue(),(String)ORACLE_HOME.getValue()) == true) ) {
	// make JRE_LOCATION relative to ORACLE_HOME, dropping a leading separator
	JRE_LOCATION.setValue(OiixFunctionOps.substring((String)JRE_LOCATION.getValue(), new Integer(OiixFunctionOps.strLength((String)ORACLE_HOME.getValue())), new Integer(OiixFunctionOps.strLength((String)JRE_LOCATION.getValue()))));
	// ABSOLUTE_JRE_LOCATION was copied before the prefix cut, so it keeps the full path. After the
	// cut, JRE_LOCATION may still begin with a separator, and one leading / or \ is removed.
	// Example: with ORACLE_HOME /u01/oh and JRE_LOCATION /u01/oh/jdk/jre, the cut leaves /jdk/jre
	// and this step gives jdk/jre.
	if ( (OiixFunctionOps.startsWith((String)JRE_LOCATION.getValue(),"/") == true) ) {
	    // begin actions
	    // Variable: JRE_LOCATION; DoMethod: substring
	    JRE_LOCATION.setValue(OiixFunctionOps.substring((String)JRE_LOCATION.getValue(), new Integer(1), new Integer(OiixFunctionOps.strLength((String)JRE_LOCATION.getValue()))));
	    // end actions
	} else {
	    // The backslash case covers Windows-style separators. Only one character is removed, so a
	    // doubled separator leaves the second one in place.
	    if ( (OiixFunctionOps.startsWith((String)JRE_LOCATION.getValue(),"\\") == true) ) {
		// begin actions
		// Variable: JRE_LOCATION; DoMethod: substring
		JRE_LOCATION.setValue(OiixFunctionOps.substring((String)JRE_LOCATION.getValue(), new Integer(1), new Integer(OiixFunctionOps.strLength((String)JRE_LOCATION.getValue()))));
		// end actions
	    } // end inner if
	}
    }
    // Variable: JRE_LOCATION; prefix "../../" when relative: a JRE outside ORACLE_HOME keeps its
    // absolute path
    if ( !(new File((String)JRE_LOCATION.getValue()).isAbsolute()) ) {
	// Only relative results get the ../../ prefix. Continuing the example, jdk/jre becomes
	// ../../jdk/jre, while an absolute path outside ORACLE_HOME is left unprefixed. pathify is
	// then applied to both JRE_LOCATION and ABSOLUTE_JRE_LOCATION.
	JRE_LOCATION.setValue("../../" + (String)JRE_LOCATION.getValue());
    }
    // Variable: JRE_LOCATION; DoMethod: pathify
    JRE_LOCATION.setValue(OiixFunctionOps.pathify((String)JRE_LOCATION.getValue()));
    // Variable: ABSOLUTE_JRE_LOCATION; AssignmentOp: pathify((string)ABSOLUTE_JRE_LOCATION);
    ABSOLUTE_JRE_LOCATION.setValue(OiixFunctionOps.pathify((String)ABSOLUTE_JRE_LOCATION.getValue()));
    // end actions
  } // end doCodeP1Block0

  /**
   * Binds GUIDE_ITEM_NAME from the component constant table. The constructor calls it once, after
   * initVariables.
   */
  public void initConstants()
  {
    GUIDE_ITEM_NAME = m_oCompContext.getCompConstants().getConstant("GUIDE_ITEM_NAME");
  }

  /**
   * Binds each variable field to the context variable of the same name. The step methods later
   * read and set values through these handles.
   */
  public void initVariables()
  {
    ABSOLUTE_JRE_LOCATION = m_oCompContext.getVariable("ABSOLUTE_JRE_LOCATION");
    CLUSTER_NODES = m_oCompContext.getVariable("CLUSTER_NODES");
    JRE_LOCATION = m_oCompContext.getVariable("JRE_LOCATION");
    ORACLE_HOME = m_oCompContext.getVariable("ORACLE_HOME");
    OUIFolder = m_oCompContext.getVariable("OUIFolder");
    PROD_HOME = m_oCompContext.getVariable("PROD_HOME");
    isPlatGroupWindows = m_oCompContext.getVariable("isPlatGroupWindows");
  }

  /**
   * Runs the phase in a fixed order: JRE location first, then the copy groups, then the file
   * rewrites. Nothing here catches exceptions, so a checked exception from any step stops every
   * step after it.
   */
  public void stateChangeActions()
    throws OiifbCancelException, OiilActionException, OiisVarSettingException
  {
    // Runs first, so JRE_LOCATION and ABSOLUTE_JRE_LOCATION are set before any file is copied or
    // rewritten.
    doCodeP1Block0();
    // libjars, then bootstrap, are copied on every run.
    doActionP1copyGroup1();
    doActionP1copyGroup2();
    // The cast requires CLUSTER_NODES to hold a String[]. The bootstrap_rac copy runs only when
    // OiixFunctionOps.isEmpty reports the array as non-empty.
    if( !(OiixFunctionOps.isEmpty( (String[])CLUSTER_NODES.getValue()) )) {
        doActionP1copyGroup4();
    }
    // These five copies run on every run, in this order: oraparam, ouica, conf, autorun, guide.
    doActionP1copyGroup7();
    doActionP1copyGroup8();
    doActionP1copyGroup9();
    doActionP1copyGroup10();
    doActionP1copyGroup11();
    // The value must be a Boolean. true leads to the ouica.bat rewrite; false leads to the
    // runInstaller.sh and ouica.sh rewrites.
    if (((Boolean)isPlatGroupWindows.getValue()).booleanValue()) {
        doActionP1ntCreateItem13();
        doActionP1ntCreateItem14();
        doActionP1instantiateFileEx15();
    } else {
        // runInstaller.sh is rewritten before ouica.sh.
        doActionP1instantiateFileEx17();
        doActionP1instantiateFileEx18();
    }
        // oraparam.ini is rewritten on both branches, as the final step of the phase.
        doActionP1instantiateFileEx20();
  } // end stateChangeActions
  
} // end CompInstallPhase1
