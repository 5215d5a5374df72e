/*
 * Gathers installed components per home index for patch checks and notification registration, and
 * on installer exit sends one request per update server, then opens the pages the servers return
 * in a browser. Components arrive through the two add methods into tables keyed by home index.
 * onExit regroups them by each entry's update site, merges both tables into one request per server
 * and starts a thread per server. A state counter (send, upload, check, done) is advanced by the
 * status callbacks of those threads and drives the exit dialog's progress. onExit blocks until the
 * counter passes the check state, then spawns a browser for each collected URL.
 */
package oracle.sysman.oii.oiic;

import java.awt.Frame;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbProgressControl;
import oracle.sysman.oii.oiif.oiifb.OiifbProgressControlListener;
import oracle.sysman.oii.oiif.oiifd.OiifdExitDlg;
import oracle.sysman.oii.oiif.oiifw.OiifwExitEventListener;
import oracle.sysman.oii.oiig.OiigNotifConfig;
import oracle.sysman.oii.oiig.OiigNotifRequest;
import oracle.sysman.oii.oiig.OiigPubClient;
import oracle.sysman.oii.oiig.OiigRequestStatusListener;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixSpawnException;
import oracle.sysman.oii.oiix.OiixSpawner;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Acts as the exit listener, as the status listener for every request and as the progress-control
 * listener for the exit dialog, so all request state lives in this one object.
 */
public class OiicNotifChecker implements OiifwExitEventListener,
  OiigRequestStatusListener, OiifbProgressControlListener
{
  private static final boolean s_debug = false;
  private static final int s_debugCategory = 4;

  /**
   * When true, a server gets an entry even when all of its components are filtered out, and the
   * flag is passed to every generated request.
   */
  private boolean m_bAllReqs = false;
  /**
   * Maps a home index (Integer) to a Vector of inventory entries to check for patches;
   * m_notifReqComps has the same shape for notification registration.
   */
  private Hashtable m_patchCheckComps;
  private Hashtable m_notifReqComps;
  private OiigNotifConfig m_notifCfg;

  private static final String ORAPARAM_UPDATES_SECTION = "Updates";
  private static final String DEFSERVER                 = "DefaultServer";

  private OiicInstaller      m_installer;
  /**
   * Read once from the DefaultServer key of the Updates section of the oraparam profile, with null
   * as the default passed.
   */
  private String             m_defUpdateSiteLoc = null;
  /**
   * URLs returned by the servers, appended by the request threads and opened after all replies.
   */
  private Vector             m_notifURLs;

  private OiifdExitDlg m_progressDlg;


  public OiicNotifChecker(OiicInstaller installer)
  {
    m_installer = installer;
    m_patchCheckComps = new Hashtable();
    m_notifReqComps = new Hashtable();

    m_defUpdateSiteLoc =
      OiixOraparam.getOraparamProfileString(ORAPARAM_UPDATES_SECTION,
                                            DEFSERVER, null);

    m_notifURLs = new Vector();
    m_notifCfg = null;
  }

  public OiigNotifConfig getNotifConfig()
  {
    // A null result is not cached, so loading is retried on every call, and callers must handle
    // null when there is no session context or inventory location.
    if( m_notifCfg == null )
      loadNotifConfig();

    return( m_notifCfg );
  }

  private void loadNotifConfig()
  {
    OiicSessionWrapper sessionWrapper =
      OiicInstaller.getSessionWrapper();

    OiicSessionContext sessionContext =
      sessionWrapper.getCurSession().getSessionContext();

    if( sessionContext == null )
      return;

    String storage = (String)sessionContext.getVariable
      (OiicSessionContext.INVENTORY_LOCATION).getValue();

    String fileLoc = null;

    if( storage != null )
    {
      fileLoc = OiigNotifConfig.calcFileLoc( storage );
      // Any load failure is swallowed; the block below then falls back to a fresh config bound to
      // the same file location.
      try
      {
        m_notifCfg = OiigNotifConfig.loadFromFile(fileLoc);
        m_notifCfg.setPersistLoc(fileLoc);
      }
      catch(Exception e)
      {}
    }

    if( fileLoc != null && m_notifCfg == null )
    {
      m_notifCfg = new OiigNotifConfig();
      m_notifCfg.setPersistLoc(fileLoc);
    }
  }

  public void setAllReqs(boolean bAllReqs)
  {
    m_bAllReqs = bAllReqs;
  }

  /**
   * Only the patch-check table is scanned, and a home whose vector is empty does not count.
   */
  public boolean anyRequests()
  {
    boolean bAny = false;

    Enumeration keys = m_patchCheckComps.elements();
    while(keys.hasMoreElements())
    {
      if( ((Vector)keys.nextElement()).size() > 0 )
      {
        bAny = true;
        break;
      }
    }

    return( bAny );
  }

  public void addPatchCheckComps(int rootIndex,
                                 Vector checkEntries)
  {
    addCheckEntries(m_patchCheckComps, rootIndex, checkEntries);
  }
  public void addNotifReqComps(int rootIndex,
                               Vector checkEntries)
  {
    addCheckEntries(m_notifReqComps, rootIndex, checkEntries);
  }

  /**
   * Vectors are created lazily per home index, and later additions for the same index are merged
   * into that vector through OiixVectorOps.unionInPlace.
   */
  private void addCheckEntries(Hashtable table,
                               int rootIndex,
                               Vector checkEntries)
  {
    Vector current = (Vector)table.get(new Integer(rootIndex));

    if( current == null )
    {
      current = new Vector();
      table.put(new Integer(rootIndex), current);
    }

    OiixVectorOps.unionInPlace(current, checkEntries);
  }

  /**
   * Returns the live table, so changes made by the caller affect what onExit sends.
   */
  public Hashtable getPatchCheckComps()
  {
    return( m_patchCheckComps );
  }
  public Hashtable getNotifReqComps()
  {
    return( m_notifReqComps );
  }

  /**
   * Runs the whole exit sequence on the calling thread and blocks it until the state passes CHECK,
   * either through the reply counters or through a cancel during CHECK.
   */
  public void onExit()
  {
    final int patchCheckCnt = 0;
    final int notifReqCnt = 0;

    OiigNotifConfig notifCfg = getNotifConfig();
    if( notifCfg == null )
      return;

    // Both flags are read before the save, and the config is saved even when neither flag is set.
    boolean bCheckPatches = notifCfg.shouldCheckPatches();
    boolean bRegisterForNotifs = notifCfg.shouldRegisterForNotifs();

    try
    {
      notifCfg.saveToFile();
    }
    catch(IOException e)
    {
      e.printStackTrace();
    }

    if( bRegisterForNotifs )
      saveInstallInventory();

    try
    {
      Hashtable patchCheckServers = null;
      Hashtable notifReqServers = null;

      // A disabled stage gets an empty table, so computeNotifReqs builds requests only from the
      // enabled stage's servers.
      if( bCheckPatches )
        patchCheckServers = convertHomeToServerTables(m_patchCheckComps, false);
      else
        patchCheckServers = new Hashtable();

      if( bRegisterForNotifs )
        notifReqServers = convertHomeToServerTables(m_notifReqComps, true);
      else
        notifReqServers = new Hashtable();

      Hashtable notifReqs = computeNotifReqs(patchCheckServers, notifReqServers);

      int reqs = notifReqs.size();

      // No dialog is shown and no thread is started when no server has a request.
      if( reqs > 0 )
      {
        // Must be set before the threads start, because checkForSendCompletion compares the send
        // count with it.
        setNumServers(reqs);

        m_progressDlg = new OiifdExitDlg( new Frame(), bCheckPatches, bRegisterForNotifs, this );
        m_progressDlg.displayDialog();

        // Request threads start here and may report before performInvUpload runs; the counters and
        // m_invUploadComplete handle either order.
        contactServers(notifReqs);
        performInvUpload();

        // Wait until all requests and the upload have finished
        synchronized(this)
        {
          // Loops because wait can return before the state has passed CHECK; moveProgress calls
          // notifyAll once it reaches 4.
          while( m_curState <= CHECK )
            wait();
        }

        launchBrowsers(getNotifURLs());
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public String getDefUpdateSiteLoc()
  {
    return m_defUpdateSiteLoc;
  }

  /**
   * Regroups entries from home index to update site location, turning each accepted entry into an
   * OiiiCompIdOhPair of install ID and home index, and drops deleted entries. Example: with the
   * subset filter, an entry not marked for notification adds no pair, but when m_bAllReqs is set
   * its server still gets a possibly empty vector.
   */
  private Hashtable convertHomeToServerTables(Hashtable original,
                                              boolean bSubsetFilter)
  {
    Hashtable converted = new Hashtable();

    Enumeration oheKeys = original.keys();
    while(oheKeys.hasMoreElements())
    {
      Integer ohe = (Integer)oheKeys.nextElement();
      int ohIdx = ohe.intValue();

      Vector homeComponents = (Vector)original.get(ohe);
      int numComps = homeComponents.size();
      OiiiInstallCompInvEntry invEntry;

      for(int i = 0; i < numComps; i++)
      {
        invEntry = (OiiiInstallCompInvEntry)homeComponents.elementAt(i);

        if( invEntry.isDeleted() )
          continue;

        String updateSiteLoc = invEntry.getUpdateSiteLoc();
        boolean bAccept = true;

        // With the subset filter, only components the user selected for
        // notification requests are accepted
        if( bSubsetFilter && !invEntry.isNotifRequested())
          bAccept = false;

        Vector current = (Vector)converted.get(updateSiteLoc);

        // Only create a server entry when all requests are wanted or the
        // component is accepted
        if( current == null && (m_bAllReqs || bAccept) )
        {
          current = new Vector();
          converted.put(updateSiteLoc, current);
        }
        
        if( bAccept )
          current.addElement(new OiiiCompIdOhPair(invEntry.getCompInstallID(),
                                                  ohIdx));
      }
    }

    return( converted );
  }

  /**
   * Builds one OiigNotifRequest per server found in either table. A server in both tables gets its
   * patch list and its notification list in one request. Returns an empty table when the config or
   * the inventory is missing, which leaves onExit with nothing to send.
   */
  private Hashtable computeNotifReqs(Hashtable patchCheckServers,
                                     Hashtable notifReqServers)
  {
    Hashtable notifReqTable = new Hashtable();
    OiigNotifConfig notifCfg = getNotifConfig();

    if( notifCfg == null )
      return( notifReqTable );

    String guid = notifCfg.getGUID();
    String email = notifCfg.getEmailId();
    String hostName = notifCfg.getHostName();
    OiiiInstallInventory invty = getInstallInventory();

    if( invty == null )
      return( notifReqTable );

    String server = null;
    Enumeration keys = patchCheckServers.keys();
    while(keys.hasMoreElements())
    {
      server = (String)keys.nextElement();

      Vector patchCheckReqComps = (Vector)patchCheckServers.get(server);
      Vector notifReqComps = (Vector)notifReqServers.get(server);

      if( notifReqComps == null )
        notifReqComps = new Vector();

      OiigNotifRequest notifReq =
        OiigNotifRequest.genNotifRequest(guid, email, hostName,
                                         patchCheckReqComps,
                                         notifReqComps,
                                         invty, m_bAllReqs);

      notifReqTable.put(server, notifReq);
    }

    keys = notifReqServers.keys();
    while(keys.hasMoreElements())
    {
      server = (String)keys.nextElement();
      // This server was already handled by the first loop, together with its patch-check list.
      if( notifReqTable.get(server) != null )
        continue;

      OiigNotifRequest notifReq =
        OiigNotifRequest.genNotifRequest(guid, email, hostName,
                                         new Vector(),
                                         (Vector)notifReqServers.get(server),
                                         invty, m_bAllReqs);

      notifReqTable.put(server, notifReq);
    }

    return( notifReqTable );
  }

  /**
   * One progress control per started request thread, in start order, used by suspend, resume and
   * cancel.
   */
  private Vector m_reqCtrls     = null;
  private OiifbProgressControl m_uploadProg       = null;

  /**
   * Values of m_curState; moveProgress only ever raises the state by one, and 4 means finished.
   */
  private static final int  NEUTRAL             = 0;
  private static final int  SEND_REG            = 1;
  private static final int  UPLOAD              = 2;
  private static final int  CHECK               = 3;

  /**
   * Starts one OiicNotifRequestor thread per server and keeps its progress control, replacing the
   * controls of any earlier call.
   */
  private void contactServers(Hashtable reqTable)
  {
    String server = null;
    OiigNotifRequest notifReq = null;

    Vector pauseCtrls = new Vector();
    m_reqCtrls = new Vector();

    m_uploadProg  = new OiifbProgressControl();

    Enumeration keys = reqTable.keys();
    OiicNotifRequestor requestor;

    while(keys.hasMoreElements())
    {
      server = (String)keys.nextElement();
      notifReq = (OiigNotifRequest)reqTable.get(server);

      requestor = new OiicNotifRequestor(server, notifReq, this);
      m_reqCtrls.addElement(requestor.startRequest());
    }
  }

  /**
   * Calls onInvUploadComplete in every case, so the upload stage ends as soon as the sends are
   * done.
   */
  private void performInvUpload()
  {
    if( m_uploadProg.canContinue() )
    {
    }

    onInvUploadComplete();
  }

  /**
   * Called by each request thread once its request returns; a null or empty URL is not stored but
   * still triggers the completion check.
   */
  private void addNotifURL(String notifURL)
  {
    if( notifURL != null && notifURL.length() > 0 )
      m_notifURLs.addElement(notifURL);

    checkForReplyCompletion();
  }

  private Vector getNotifURLs()
  {
    return( m_notifURLs );
  }

  /**
   * Builds a command of the quoted browser path followed by the quoted, encoded URL, and spawns
   * one browser process per URL without waiting for it. URLs beginning with '-' are skipped.
   */
  private void launchBrowsers(Vector notifURLs)
  {
    final String SPACE = " ";
    int numURL = notifURLs.size();
    String browserLoc = getNotifConfig().getBrowserLoc();
    String curURL;
    String command;

    for(int i = 0; i < numURL; i++)
    {
      curURL = (String)notifURLs.elementAt(i);
      if( curURL == null || curURL.startsWith("-") )
        continue;

      command = new StringBuffer().append("\"").append(browserLoc).
        append("\"").append(SPACE).append("\"").
        append(encodeURLArg(curURL)).append("\"").toString();

      try
      {
        OiixSpawner spawner = new OiixSpawner();
        spawner.beginExecute(command);
      }
      catch(OiixSpawnException e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Percent-encodes control characters, space, DEL and the double quote, so the URL stays a single
   * quoted argument. Example: a space (0x20) becomes %20, a tab (0x09) gives hex 9 and is padded
   * to %09, and a double quote becomes %22; all other characters pass through unchanged.
   */
  private static String encodeURLArg(String url)
  {
    StringBuffer buf = new StringBuffer(url.length());
    for(int i = 0; i < url.length(); i++)
    {
      char c = url.charAt(i);
      if( c <= 0x20 || c == 0x7f || c == '"' )
      {
        buf.append('%');
        String hex = Integer.toHexString(c & 0xff).toUpperCase();
        if( hex.length() < 2 )
          buf.append('0');
        buf.append(hex);
      }
      else
        buf.append(c);
    }
    return( buf.toString() );
  }

  private OiiiInstallInventory getInstallInventory()
  {
    OiiiInstallInventory invty = null;

    OiiiInstallAreaControl control = getInstallAreaControl();
    if( control != null )
      invty = control.getInstallInventory();

    return( invty );
  }

  private void saveInstallInventory()
  {
    try
    {
      OiiiInstallAreaControl control = getInstallAreaControl();
      if( control != null )
        control.saveInstallInventory();
    }
    catch(IOException e)
    {
      e.printStackTrace();
    }
    catch(OiifbCancelException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Only an OiicInstallSession yields a target area control; any other session type gives null,
   * which turns the inventory load and save into no-ops.
   */
  private OiiiInstallAreaControl getInstallAreaControl()
  {
    OiiiInstallAreaControl control = null;

    OiicPullSession curSession =
      OiicInstaller.getSessionWrapper().getCurSession();
    if( curSession instanceof OiicInstallSession )
      control = (OiiiInstallAreaControl)curSession.getTargetAreaControl();

    return( control );
  }

  // State handling
  private int m_numServers = 0;
  private int m_numSuccSends = 0;
  private int m_numSendFailures = 0;
  private int m_numSuccReplies = 0;
  private int m_numReplyFailures = 0;
  /**
   * Progress percentage indexed by the state after moveProgress: UPLOAD gives 20, CHECK gives 50,
   * done (4) gives 100.
   */
  private static final int[] PCNT_POS = { 0, 0, 20, 50, 100 };
  /**
   * Starts at SEND_REG, so the first moveProgress enters UPLOAD.
   */
  private int m_curState = SEND_REG;
  private boolean m_invUploadComplete = false;

  /**
   * Pauses the controls of the current stage: the request controls while sending or awaiting
   * replies, the upload control during the upload.
   */
  public void suspendProgress()
  {
    int ctrlIdx;
    int numCtrls;

    switch(m_curState)
    {
      case SEND_REG:
      case CHECK:
        numCtrls = m_reqCtrls.size();
        for(ctrlIdx = 0; ctrlIdx < numCtrls; ctrlIdx++)
          ((OiifbProgressControl)m_reqCtrls.elementAt(ctrlIdx)).suspend();
        break;
      case UPLOAD:
        m_uploadProg.suspend();
        break;
    }
  }

  public void resumeProgress()
  {
    int ctrlIdx;
    int numCtrls;

    switch(m_curState)
    {
      case SEND_REG:
      case CHECK:
        numCtrls = m_reqCtrls.size();
        for(ctrlIdx = 0; ctrlIdx < numCtrls; ctrlIdx++)
          ((OiifbProgressControl)m_reqCtrls.elementAt(ctrlIdx)).resume();
        break;
      case UPLOAD:
        m_uploadProg.resume();
        break;
    }
  }

  /**
   * Cancelling during CHECK also moves the state to done, which releases the wait in onExit; in
   * the other stages the state is left to the callbacks.
   */
  public void cancelProgress()
  {
    int ctrlIdx;
    int numCtrls;

    switch(m_curState)
    {
      case SEND_REG:
      case CHECK:
        numCtrls = m_reqCtrls.size();
        for(ctrlIdx = 0; ctrlIdx < numCtrls; ctrlIdx++)
          ((OiifbProgressControl)m_reqCtrls.elementAt(ctrlIdx)).confirmCancel(null);
        if( m_curState == CHECK )
          moveProgress();
        break;
      case UPLOAD:
        m_uploadProg.confirmCancel(null);
        break;
    }
  }

  /**
   * If the sends have already finished, the state is UPLOAD and this call moves it to CHECK;
   * otherwise the flag tells checkForSendCompletion to make both moves itself.
   */
  private void onInvUploadComplete()
  {
    synchronized(this)
    {
      if( m_curState == UPLOAD )
        moveProgress();

      m_invUploadComplete = true;
    }
    checkForReplyCompletion();
  }

  private void setNumServers(int numServers)
  {
    m_numServers = numServers;
  }

  /**
   * The success and failure callbacks share one counter check, so the send stage ends once every
   * server has reported either way.
   */
  public synchronized void onSendComplete()
  {
    m_numSuccSends++;
    checkForSendCompletion();
  }

  /**
   * Only counts; reply completion is checked from addNotifURL and onInvUploadComplete.
   */
  public synchronized void onReplyComplete()
  {
    m_numSuccReplies++;
  }

  public synchronized void onErrorDuringSend(Exception e)
  {
    m_numSendFailures++;
    checkForSendCompletion();
  }

  public synchronized void onErrorDuringReply(Exception e)
  {
    m_numReplyFailures++;
  }

  /**
   * Example with 3 servers: after 2 successes and 1 failure the sum is 3, so the state moves from
   * SEND_REG to UPLOAD, and on to CHECK if the upload has already finished.
   */
  private void checkForSendCompletion()
  {
    if( (m_numSuccSends + m_numSendFailures) == m_numServers )
    {
      moveProgress();

      if( m_invUploadComplete )
        moveProgress();
    }
  }

  /**
   * Compares against successful sends only. Example: with 2 successful sends, 1 reply plus 1 reply
   * failure makes 2, so the state moves to done.
   */
  private void checkForReplyCompletion()
  {
    if( m_curState == CHECK &&
        ((m_numSuccReplies + m_numReplyFailures) == m_numSuccSends) )
      moveProgress();
  }

  /**
   * Synchronized so that the increment and notifyAll happen under the lock onExit waits on; it
   * also moves the dialog to its next page with the percentage from PCNT_POS.
   */
  private synchronized void moveProgress()
  {
    m_curState++;
    if( m_curState > CHECK )
    {
      notifyAll();
    }

    m_progressDlg.setProgPercent(PCNT_POS[m_curState]);
    m_progressDlg.doNext();
  }

  /**
   * Runs one server's request on its own thread and hands out the progress control that the sender
   * reports through.
   */
  private class OiicNotifRequestor implements java.lang.Runnable
  {
    private String m_server;
    private OiigNotifRequest m_notifReq;
    private OiigRequestStatusListener m_lsnr;
    private OiifbProgressControl m_progCtrl;

    public OiicNotifRequestor(String server,
                              OiigNotifRequest notifReq,
                              OiigRequestStatusListener lsnr)
    {
      m_server = server;
      m_notifReq = notifReq;
      m_lsnr = lsnr;
      m_progCtrl = new OiifbProgressControl();
    }

    public OiifbProgressControl startRequest()
    {
      new Thread(this).start();

      return( m_progCtrl );
    }

    /**
     * When the send throws, addNotifURL is not reached, so this thread does not run the reply
     * completion check.
     */
    public void run()
    {
      try
      {
        String notifURL;

        notifURL = OiigPubClient.sendUpgradeReq(m_server, m_notifReq, m_lsnr, m_progCtrl);

        addNotifURL(notifURL);
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }
  }
}
