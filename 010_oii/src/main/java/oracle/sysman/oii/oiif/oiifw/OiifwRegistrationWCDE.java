/*
 * Wizard step that checks a registration keyword when the installer is configured to require
 * registration before use. initialize records the expected keyword and stores a key in the
 * session's registration keyword variable. The constructor maps that variable to the panel field.
 * validate compares the expected keyword with the variable's current value. canShowWCDE and
 * isPreConditionsSet make the step depend on the registration setting, and canShowWCDE also hides
 * it in silent mode.
 */
package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixRegistrationComparator;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifwRegistrationWCDE extends OiifbWizChainDlgElem
{
    private final static boolean s_debug = false;
    private final static int s_debugCategory = 1024;

    private int m_nextInd;

    private String m_registrationKeyword;

    private OiisVariableOwner m_vo;

    public static final String s_panelClass = "oracle.sysman.oii.oiif.oiifp.OiifpRegistrationPanel";

    public OiifwRegistrationWCDE(OiisVariableOwner vo, int nextInd)
    {
        super(vo);
        m_dlgInOutElems.addElement(new OiisDlgInOutElem("RegistrationKeyword", OiicSessionContext.REGISTRATION_KEYWORD));
        setHelpKey("OiifwRegistrationWCDE");
        // The panel is named by class, not built by a setWizPanel override as other steps do.
        setWizPanelClassName(OiifwRegistrationWCDE.s_panelClass);
        m_nextInd = nextInd;
        m_vo = vo;
    }

    public String getRegistrationURL() 
    {
      return OiixOraparam.getRegistrationURL();
    }

    public String getRegistrationKeyword()
    {
      // Returns an empty string when the variable is absent; the cast assumes the stored value is
      // a String.
      String registrationKeyword = "";
      OiisVariable keyVar = m_vo.getVariable(OiicSessionContext.REGISTRATION_KEYWORD);
      if (keyVar != null) 
        registrationKeyword = (String) keyVar.getValue();
      return registrationKeyword;
    }

    public int doOperation(boolean isBackward)
        throws OiifbEndIterateException
    {
        return super.doOperation(isBackward);
    }

    public String getDisplayName()
    {
        return OiixResourceBundle.getString("S_REGISTRATION_TITLE");
    }
    
    public void initialize()
        throws OiifbEndIterateException
    {
        super.initialize();
        String registrationKey = null;

        if (OiixOraparam.isRegisterBeforeUse()) 
        {
          // The expected keyword that validate checks against is set only on this branch; when
          // registration is off it stays null, but validate then skips the comparison.
          m_registrationKeyword = OiixOraparam.getRegistrationKeyword();
          OiicPullSession iSession = (OiicPullSession)m_vo.getSession();
          registrationKey = iSession.getRegistrationKey();
        }
        else
        {// Registration is not required, so a fixed key is used
         registrationKey = "regKey";
        }
        
        OiisVariable keyVar = m_vo.getVariable(OiicSessionContext.REGISTRATION_KEYWORD);
        // A null session key leaves the variable untouched, and any exception from the write is
        // dropped, so this write never makes initialize fail.
        try {
          if(registrationKey != null)
            keyVar.setValue(registrationKey, false);
        } catch (Exception e) {
        }
    }

    public int getNext() {
        return m_nextInd;
    }

    public boolean validate()
      throws OiifbCancelException,
             OiifbEndIterateException
    {
      // When registration is not required, validation passes without looking at the variable.
      if (OiixOraparam.isRegisterBeforeUse())
      {
        String registrationKeyword = "";
        OiisVariable keyVar = m_vo.getVariable(OiicSessionContext.REGISTRATION_KEYWORD);
        if (keyVar != null)
          registrationKeyword = (String)keyVar.getValue();
        
        // Compares the keyword kept by initialize with the variable's value, which the
        // constructor's mapping ties to the panel's RegistrationKeyword field; the matching rule
        // belongs to OiixRegistrationComparator.
        if (!OiixRegistrationComparator.compare(m_registrationKeyword,registrationKeyword))
        {
          String errkey = "S_REGISTRATION_ERROR";
          String[] args = new String[1];
          // The error text takes one argument, the registration URL.
          args[0] = OiixOraparam.getRegistrationURL();
          String msgToDisplay = OiixResourceBundle.getString(errkey, args);
        
          // Silent mode has no dialog, so a mismatch is raised as an end-iterate exception
          // carrying the message; interactive runs show an alert and return false instead.
          if( OiicPullSession.isSilentMode() )
            throw new OiifbEndIterateException(msgToDisplay);
          else
          {
            OiifmAlert.displayError(msgToDisplay);
            return false;
          }
        }
      }
      return true;
    }

    protected boolean canShowWCDE() {
      // The step is shown only when registration is required and the run is not silent.
      return (OiixOraparam.isRegisterBeforeUse() && (!OiicPullSession.isSilentMode()));
    }

    public boolean isPreConditionsSet() {
      return OiixOraparam.isRegisterBeforeUse();
    }
}
