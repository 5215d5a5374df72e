package oracle.sysman.oii.oiig;

import java.io.InputStream;

import oracle.sysman.oii.oiif.oiifb.OiifbProgressControl;
import oracle.sysman.oix.oixp.OixpIRegHandler;

/**
 * The client of a publisher server. Each exchange is an HTTP POST of an OiigXmlRequest to the
 * server URL (the request id in its query string: LOGON, AVAIL_SOFT or UPGRADE) answered by an
 * OSPUBRLT document whose first attribute is the return code (0 when the request succeeded)
 * and whose RESULT element carries the value asked for.
 * <ul>
 * <li>LOGON, parameters category, user name, password: the result is the URL of the staging
 * area of the subset the user may install; return code 1 means the logon was refused.</li>
 * <li>AVAIL_SOFT, parameter an OiigAvailSoftRequest: the reply holds the AvailSoft element with
 * the components and sets.</li>
 * <li>UPGRADE, parameter an OiigNotifRequest: the result is the URL the notifications can be
 * read from.</li>
 * </ul>
 */
public class OiigPubClient
{
  public static final int LOGON_REQ = 1;
  public static final int AVAIL_SOFT_REQ = 2;
  /**
   * The ids the server knows the requests by; changing a value breaks the exchange.
   */
  public static final int UPGRADE_REQ = 3;

  /** Return code of a refused logon. */
  public static final int LOGIN_FAILED = 1;

  private String m_pubURL;
  /**
   * Set only when a logon succeeds.
   */
  private String m_subsetStgURL;

  public OiigPubClient(String pubURL)
  {
    m_pubURL = pubURL;
  }

  public String getPubURL()
  {
    return m_pubURL;
  }

  /**
   * The staging area given at logon, or null before it.
   */
  public String getSubsetStgURL()
  {
    return m_subsetStgURL;
  }

  public void logon(String category, String user, String password)
    throws OiigLoginFailedException, OiigRemoteException
  {
    OiigXmlRequest req = new OiigXmlRequest(LOGON_REQ);
    req.addParameter(category);
    req.addParameter(user);
    req.addParameter(password);
    OiigXmlSimpleResultHandler result = new OiigXmlSimpleResultHandler();
    // A logon reports no status and has no progress control.
    int rc = exchange(m_pubURL, req, result, null, null);
    // Checked before the general test, so a refusal gets its own exception. That exception carries
    // the user name, not the password.
    if (rc == LOGIN_FAILED)
      throw new OiigLoginFailedException(user);
    if (rc != 0)
      throw new OiigRemoteException(m_pubURL + ": " + rc);
    // Reached only with return code 0, so a failed logon leaves any earlier staging URL as it was.
    m_subsetStgURL = result.getResultString();
  }

  /**
   * Returns the components and sets the publisher offers at the top.
   */
  public OiigAvailSoftware getAvailSoftware() throws OiigRemoteException
  {
    OiigAvailSoftware availSoft = new OiigAvailSoftware();
    OiigAvailSoftRequest req = new OiigAvailSoftRequest(availSoft);
    // The request and the handler share availSoft, so the reply fills the object returned.
    getAvailSoftwareEx(req, new OiigAvailSoftXmlHandler(availSoft));
    return availSoft;
  }

  /**
   * Asks for the sets of the request; the handler adds what the reply holds to its available
   * software.
   */
  public void getAvailSoftwareEx(OiigAvailSoftRequest availReq, OiigAvailSoftXmlHandler handler)
    throws OiigRemoteException
  {
    OiigXmlRequest req = new OiigXmlRequest(AVAIL_SOFT_REQ);
    req.addParameter(availReq);
    int rc = exchange(m_pubURL, req, handler, null, null);
    if (rc != 0)
      throw new OiigRemoteException(m_pubURL + ": " + rc);
  }

  /**
   * Sends a notification request to the server and returns the URL of the notifications.
   */
  public static String sendUpgradeReq(String serverURL, OiigNotifRequest notifReq,
                                      OiigRequestStatusListener listener,
                                      OiifbProgressControl progCtrl)
    throws OiigRemoteException
  {
    OiigXmlRequest req = new OiigXmlRequest(UPGRADE_REQ);
    req.addParameter(notifReq);
    // The same progress control goes to both the reply handler and the send.
    OiigXmlSimpleResultHandler result = new OiigXmlSimpleResultHandler(progCtrl);
    int rc = exchange(serverURL, req, result, listener, progCtrl);
    if (rc != 0)
      throw new OiigRemoteException(serverURL + ": " + rc);
    // Reached only with return code 0.
    return result.getResultString();
  }

  /**
   * Sends the request and reads the reply through the handler; returns the return code.
   */
  private static int exchange(String url, OiigXmlRequest req,
                              OixpIRegHandler handler,
                              OiigRequestStatusListener listener, OiifbProgressControl progCtrl)
    throws OiigRemoteException
  {
    try
    {
      // Any failure to send or read, including a reply that cannot be parsed, becomes an
      // OiigRemoteException that carries only the failure's message.
      InputStream in = req.sendRequest(url, listener, progCtrl);
      try
      {
        OiigXmlResultReader reader = new OiigXmlResultReader();
        reader.addXmlHandler(handler);
        reader.readResult(in);
        // The code is read after the whole reply is parsed, so the handler has already taken the
        // RESULT when the caller tests it.
        return reader.getReturnCode();
      }
      finally
      {
        // Once sending succeeded, the stream is closed on every path.
        in.close();
      }
    }
    catch (Exception e)
    {
      throw new OiigRemoteException(e.getMessage());
    }
  }
}
