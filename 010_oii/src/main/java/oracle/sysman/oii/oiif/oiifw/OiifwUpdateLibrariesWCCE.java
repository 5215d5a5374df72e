/*
 * Wizard operation run during the actions phase that refreshes the libraries of staged components.
 * `doOperation` first writes the install inventory to disk. Then, while holding the actions
 * phase's lock, it asks the session for a library loader for each library dependency of each
 * staged component. After that it clears the session's loaders and blanks the progress status.
 * `initialize` must run before `doOperation`, because the library update uses the progress
 * listener without checking it.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiis.OiisLibDeps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifwUpdateLibrariesWCCE implements OiifbWizOperation
{

  private OiicPullSession m_session;
  private OiifrProgressActionListener m_progressListener;
  private OiicSessionInterfaceManager m_interfaceManager;
  /**
   * The source of the session, the synchronization lock and the inventory flush; it is dropped in
   * dispose.
   */
  private OiifwActionsPhaseWCDE m_actionsPhase;

  public OiifwUpdateLibrariesWCCE(OiifwActionsPhaseWCDE actionsPhase)
  {
    m_actionsPhase = actionsPhase;
    m_session = (OiicPullSession)m_actionsPhase.getInstallSession();
    m_interfaceManager = OiicSessionInterfaceManager.getInterfaceManager();
  }

  public void initialize() throws OiifbEndIterateException
  {
    // Fetched here rather than in the constructor, so any listener registered between construction
    // and initialization is picked up.
    m_progressListener = (OiifrProgressActionListener)
                       m_interfaceManager.getProgressListener();
  }

   /**
    * Execute this utility.
    * 
    * @param goingBack If true, then this page was navigated to from the page
    *                  immediately following this page.
    * 
    * @exception OiifbEndIterateException
    * 
    * @return always 0.
    */
  public int doOperation(boolean goingBack)
  throws OiifbEndIterateException
  {
    // Write the inventory to disk
    m_actionsPhase.synchInstallInventory(m_progressListener);

    // The library update and the loader clearing share this lock with other users of the actions
    // phase's lock, so they cannot interleave with them.
    synchronized (m_actionsPhase.getSynchObject())
    {
      try
      {
        updateLibraries();
        // Reached only when updateLibraries finished without an exception.
        m_session.clearLibLoaders(2);
      }
      catch (IOException ioe)
      {
        // A library update failure also ends the wizard iteration.
        throw new OiifbEndIterateException(ioe.getMessage());
      }
      catch (OiifbCancelException bce)
      {
        // A cancel during the update is turned into an end of the wizard iteration, the same as an
        // I/O failure.
        throw new OiifbEndIterateException(bce.getMessage());
      }
    } // end synchronized block

    if (m_progressListener != null)
      m_progressListener.setStatus("");

    return 0;
  } // end doOperation


  /**
   * Walks every staged component for index 0 on the current platform, skipping component type 4.
   * For each dependency group j, it calls getLibLoader for every library in the group, passing j
   * and the component's home index.
   */
  private void updateLibraries()
  throws IOException, OiifbCancelException
  {
    OiiiAreaInventory inventory = m_session.getSourceAccess().getStageInventory();

    m_progressListener.setStatus(OiixResourceBundle.getString("S_PROG_LIB_UPDATE"));

    Vector comps = inventory.getAllCompsVect(0, OiixPlatform.getCurrentPlatform());
    for( int i = 0; i < comps.size(); i++ )
    {
      OiiiStageCompInvEntry e = (OiiiStageCompInvEntry)comps.elementAt(i);
      OiiiCompInstallID cid = e.getCompInstallID();

      if (cid.getCompType() == 4)
                   continue; //never update libraries for applTop components

      int homeIndex = m_session.getHomeIndex(cid);

      Vector[] libDeps = e.getCompProperties().getLibDeps();
      // The position of a dependency group in the array is passed as the second argument to
      // getLibLoader, so the order of the array matters.
      for( int j = 0; j < libDeps.length; j++ )
      {
        for( Enumeration libs = libDeps[j].elements(); libs.hasMoreElements(); )
        {
          OiiiLibraryID id = ((OiisLibDeps)libs.nextElement()).getLibID();

          // getLibLoader takes care of updating the library
          m_session.getLibLoader(id, j, homeIndex);
        } // end for
      } // end for
    } // end for

  } // end updateLibraries

  /**
   * Drops all four references; after this, initialize or doOperation would fail on a null session
   * or actions phase.
   */
  public void dispose()
  {
    m_session = null;
    m_progressListener = null;
    m_actionsPhase = null;
    m_interfaceManager = null;
  }


}
