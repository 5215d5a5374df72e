package oracle.sysman.oii.oiic;

import java.io.IOException;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifm.OiifmMainFrame;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiPatchSetInstallID;
import oracle.sysman.oii.oiis.OiisActionLibLoader;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisPatchSetInstallation;

/**
 * Interface for Oic Install Session
 */
public interface OiicInstallTimeSession
{
  /**
   * Gets the session plan
   */
  public OiicSessionPlan getSessionPlan();


  /**
   * Gets the context of this session, which is held apart from the plan set by setSessionPlan.
   */
  public OiicSessionContext getSessionContext();

  /**
   * Sets the session plan specifying all the operations of instOUI
   */
  public void setSessionPlan(OiicSessionPlan p);

  /**
   * Indicates if the session is in rollback mode
   */
  public boolean inRollbackMode();

  /*
   * Creates or retrieves a cached version of the ActionLibLoader instance for the specified library.
   * 
   * @params libID - the identifier for the library
   * @params mode - the load mode
   *         
   */
  public OiisActionLibLoader getActionLibLoader(OiiiLibraryID libID, int mode) throws OiifbCancelException, IOException;

  /**
   * Gets display name of component
   *
   * @return component name
   */
  public String getInstCompName(OiiiCompInstallID compID, int type);

  /**
   * Gets the staging component display name
   *
   * @return Name for componentID.
   */
  public String getStgCompName(OiiiCompInstallID compID);
  
  /**
   * Get the cached comp installation object
   */
  public OiisCompInstallation getCompInstall (OiiiCompInstallID installID);

  /**
   * Get the cached patch set installation object
   */
  public OiisPatchSetInstallation getPSetInstall (OiiiPatchSetInstallID psiID);
  
  /**
   * Determines if this is an installation
   */
  public boolean isInstallMode();
  
  /**
   * Determines if uninstall
   */
  public boolean isDeinstallMode();
  
  /**
   * Determines if we're cloning; this is a special mode
   */
  public boolean isCloneMode();
  
  /**
   * Get the oraHome index
   */
  public int getOHIndex();

  /**
   * Get the appltop Index
   */
  public int getAppltopIndex();

  /**
   * Get the wizard dialog
   */
  public OiifwWizDialog getWizardDialog();

  /**
   * Gets the installer's main frame. The wizard dialog is obtained separately through
   * getWizardDialog.
   */
  public OiifmMainFrame getMainFrame();
}
