package oracle.sysman.oii.oiif.oiifw;

import java.net.InetAddress;

import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiin.OiinNetOps;
import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The Specify Local Host Name page (OUI_HOSTNAME).
 */
public class OiifwHostNameWCDE extends OiifbWizChainDlgElem
{
  /**
   * Given to the base class as a string, so the compiler does not check it; renaming the panel
   * class means changing it here too.
   */
  public static final String s_panelClass = "oracle.sysman.oii.oiif.oiifp.OiifpHostNamePanel";
  private int m_nextInd;

  public OiifwHostNameWCDE(OiisVariableOwner vo, int nextInd)
  {
    super(vo);
    m_dlgInOutElems.addElement(new OiisDlgInOutElem("HostName", OiicSessionContext.OUI_HOSTNAME));
    setHelpKey("OiifwHostNameWCDE");
    setWizPanelClassName(s_panelClass);
    m_nextInd = nextInd;
  }

  /**
   * Unless oraparam.ini's SHOW_HOSTNAME asks for the page (the interface manager decides), a host
   * name not given is the local host's, and the page is not shown.
   */
  public void initialize() throws OiifbEndIterateException
  {
    super.initialize();
    OiisVariable var = m_varOwner.getVariable(OiicSessionContext.OUI_HOSTNAME);
    String host = OiinNetOps.getNetOps().getHostName();
    // A value already set with its advice flag on is left as it is; the page may still be shown
    // for it.
    if (!(var.isValueSet() && var.getAdvice())
        && !OiicSessionInterfaceManager.getInterfaceManager().canShowHostNameConditionally(host))
    {
      try
      {
        var.setValue(new OiisAdvisedValue(host, true));
      }
      catch (Exception e)
      {
        // If the local host name cannot be stored, the wizard's iteration ends instead of showing
        // the page.
        throw new OiifbEndIterateException(e);
      }
    }
  }

  /**
   * The host name must not be empty and must resolve; a name that is not fully qualified is
   * accepted only when the user confirms it.
   */
  public boolean validate() throws OiifbCancelException, OiifbEndIterateException
  {
    OiisVariable var = m_varOwner.getVariable(OiicSessionContext.OUI_HOSTNAME);
    String host = (var != null) ? (String)var.getValue() : null;

    if (host == null || host.trim().length() == 0)
    {
      OiifmAlert.displayError(OiixResourceBundle.getString("S_HOSTNAME_ERROR_EMPTY"));
      return false;
    }
    try
    {
      // Only the lookup matters and its result is dropped. Any exception counts as a name that
      // does not resolve.
      InetAddress.getByName(host.trim());
    }
    catch (Exception e)
    {
      OiifmAlert.displayError(OiixResourceBundle.getString("S_HOSTNAME_ERROR_CANNOT_LOOKUP"));
      return false;
    }
    // The test is on the untrimmed value, and a dot anywhere counts: "host1" asks for
    // confirmation, while "host1.dom" and "host1." pass.
    if (host.indexOf('.') < 0)
    {
      // Only a reply of 1 accepts the name; any other reply rejects it.
      return OiifmAlert.displayAlert(OiixResourceBundle.getString("S_WARNING"),
                                     OiixResourceBundle.getString("S_HOSTNAME_WARNING_NON_FQDN"),
                                     40, 3, 1, 10) == 1;
    }
    return true;
  }

  public String getDisplayName()
  {
    return OiixResourceBundle.getString("S_HOSTNAME_TITLE");
  }

  public int getNext()
  {
    return m_nextInd;
  }
}
