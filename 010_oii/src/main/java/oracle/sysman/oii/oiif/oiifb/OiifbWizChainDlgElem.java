package oracle.sysman.oii.oiif.oiifb;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.lwAWT.LWContainer;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifp.OiifpWizPanel;
import oracle.sysman.oii.oiif.oiifw.OiifwWizActionListener;
import oracle.sysman.oii.oiii.OiiiCloneVars;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisDialogLoadingException;
import oracle.sysman.oii.oiis.OiisDlgInElem;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixDebug;
import oracle.sysman.oii.oiix.OiixHelpDetails;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

public abstract class OiifbWizChainDlgElem
   implements OiifbCondWizOperation, OiifwWizActionListener, Serializable
{
   private static final boolean s_debug                        = false;
   /**
    * -1 until a wizard page ID is assigned.
    */
   protected int                m_wizardPageID                 = -1;
   protected Vector             m_dlgInElems;
   private   boolean            m_bDefValUsed                  = false;
   protected transient String   m_helpKey;
   protected Vector             m_dlgInOutElems;
   protected Vector             m_backupValues;
   protected OiisVariableOwner  m_varOwner;
   protected String             m_sWizPanelClassName;
   protected Object             m_wizPanel                     = null;
   private String               m_sTitle;
   private boolean              m_bWCDEDisplayed               = true;
   private boolean              m_bComponentDialog             = false;
   private OiiiLibraryID        m_libraryID;
   private String               m_sDispCtrlVar                 = null;
   private static final int     s_debugCategory                = 33554448;

   /**
    * Set Component Dialog Attribute
    * @param bComp       true if WCDE is being displayed on behalf of a component
    */
   public void setComponentDialog( boolean bComp )
   {
      // A component dialog logs its page name here, since it may not pass through initialize.
      m_bComponentDialog = bComp;
      if ( m_bComponentDialog )
      {
         // First we need to log the page Name.
         logPageName();
      }
   }

   /**
    * Get Component Dialog Attribute
    * @return true if WCDE is being displayed on behalf of a component
    */
   public boolean isComponentDialog()
   {
      return m_bComponentDialog;
   }

   /**
    * Get Wizard Component Dialog Editor Displayed Status.
    * @return WCDE displayed (true or false)
    */
   public boolean isWCDEDisplayed()
   {
      return m_bWCDEDisplayed;
   }

   /* Logging operations */

   /**
    * utility routine to log the current page name
    */
   private void logPageName()
   {
      String[] sPageNameArg =
      {
         getDisplayName()
      };
      String sMsg = OiixResourceBundle.getString( "S_LOG_PAGE" );
      String sText = MessageFormat.format( sMsg, sPageNameArg );

      OiiolTextLogger.appendText(OiiolTextLogger.NEW_LINE + sText, OiiolTextLogger.LOG_BASIC);
   }


   /**
    * utility routine to log the in and in-out elements
    */
   protected void logDialog()
   {
      logInElems();

      logInOutElems();
   }

   /**
    * utility routine to log the input elements
    */
   private void logInElems()
   {
      int               iSize         = m_dlgInElems.size();
      OiisDlgInElem     dlgInElem     = null;
      OiisVariable      variable      = null;
      Object            logValue      = null;

      for( int iInElem=0; iInElem < iSize;iInElem++ )
      {
         dlgInElem = (OiisDlgInElem) m_dlgInElems.elementAt( iInElem );
         variable = null;

         // Only variable-backed in elements have a variable; for literal elements it stays null,
         // which selects the shorter message in logDialogElem.
         if( dlgInElem.isVarProp() )
         {
            // A variable name the owner cannot resolve fails when its log value is read.
            variable = m_varOwner.getVariable( dlgInElem.getVarName() );
            logValue = variable.getLogValue();
         }
         else
         {
            logValue = dlgInElem.getObject();
         }

         logDialogElem( dlgInElem.getProperty(), variable, logValue, dlgInElem.isSecure(), false );
      }
   }

   /**
    * utility routine to log the in-out elements
    */
   private void logInOutElems()
   {

      int                  iSize            = m_dlgInOutElems.size();
      OiisDlgInOutElem     dlgInOutElem     = null;
      OiisVariable         variable         = null;
      boolean              bAdvice          = false;

      //log in-out vars

      for (int iInOutElem = 0; iInOutElem < iSize; iInOutElem++)
      {
         dlgInOutElem = (OiisDlgInOutElem) m_dlgInOutElems.elementAt(iInOutElem);
         variable = m_varOwner.getVariable(dlgInOutElem.getVarName());

         bAdvice = variable.getAdvice();

         // only variables with advice are logged

         if (bAdvice)
         {
            logDialogElem( dlgInOutElem.getProperty(), variable, variable.getLogValue(), variable.isSecure(), true );
         }

      }

   }

   /**
    * utility routine to log the dialog elements
    * @param sProperty     name of property element
    * @param variable      variable element
    * @param logValue      value element
    * @param bSecure       true if values should be protected
    * @param bIsInOut      true if dialog element is in-out
    */
   public void logDialogElem(String sProperty,
                             OiisVariable variable,
                             Object logValue,
                             boolean bSecure, boolean bIsInOut)
   {
      String           sMsgID               = null;
      Object[]         messageArguments     = null ;

      // Secure values are replaced by a protected placeholder unless the session runs in debug
      // mode, so secrets reach the log only while debugging.
      if ( ( bSecure == true )
        && ( OiicPullSession.isDebugMode() == false ) )
      {
         logValue = OiixResourceBundle.getString(
            "S_LOG_PROTECTED_VALUE" );
      }
      else
      {
         // String arrays are flattened into one string first, since the message formatter would
         // otherwise print the array reference.
         if (logValue instanceof String[])
         {
            logValue =
               OiiolTextLogger
                  .StringArrayToStringBuf( (String[]) logValue );
         }
      }

      sMsgID = "S_LOG_SETTING_PAGE_ELEM";

      // For in elements without a variable, leave the variable name and
      // value type out of the message
      if ((bIsInOut == false) && (variable == null))
      {
         sMsgID = "S_LOG_SETTING_PAGE_INELEM";

        messageArguments = new Object[]
                {
                    sProperty,
                    logValue
                };

      }
      else
      {
              messageArguments = new Object[]
                {
                    sProperty,
                    variable.getName(),
                    logValue,
                    variable.getValueTypeLogString()
                };
      }

      OiiolTextLogger.appendText(OiixResourceBundle.getString( sMsgID,messageArguments), OiiolTextLogger.LOG_BASIC);
   }

   /* End Logging operations */

   /** Sub-class constructor.
    *
    */
   protected OiifbWizChainDlgElem( OiisVariableOwner varOwner )
   {
      // The three vectors are created here so that logging, display checks and element lists work
      // before any element is added.
      m_varOwner = varOwner;

      m_backupValues = new Vector();         // backup vector
      m_dlgInElems = new Vector();           // vector of in elements
      m_dlgInOutElems = new Vector();        // vector of in-out elements.
   }

   /** Deallocates memory.
    *
    */
   public void dispose()
   {
      if( m_backupValues != null )
      {
         m_backupValues.removeAllElements();
         m_backupValues = null;
      }

      if( m_dlgInElems != null )
      {
         m_dlgInElems.removeAllElements();
         m_dlgInElems = null;
      }

      if( m_dlgInOutElems != null )
      {
         m_dlgInOutElems.removeAllElements();
         m_dlgInOutElems = null;
      }

      if( m_helpKey != null )
      {
         m_helpKey = null;
      }

      m_sTitle = null;

      // release the Variable Owner object
      m_varOwner = null;

      // Set wizard Panel to null
      if ( m_wizPanel != null )
      {
         m_wizPanel = null;
      }
   }

   /** Set title of dialog.
    * @param sTitle      title of dialog
    */
   public void setTitle( String sTitle )
   {
      m_sTitle = sTitle;
   }

   /** Get Display Name of Dialog.
    * @return String    
    */
   public String getDisplayName()
   {
      OiisDlgInElem     dlgInElem      = null;
      Object            oValue         = null;
      OiisVariable      variable       = null;
      int               iSize          = 0;

      // No wizard panel: use basic title logic
      if ( m_wizPanel == null )
      {
         if ( m_sTitle != null )
         {
            return m_sTitle;
         }
         else
         {
            iSize = m_dlgInElems.size();
            for ( int i = 0; i < iSize; i++ )
            {
               dlgInElem = ( OiisDlgInElem ) m_dlgInElems.elementAt( i );
               if ( dlgInElem.getProperty().equals( "TitleLabel" ) )
               {
                  if( dlgInElem.isVarProp() )
                  {
                     variable = m_varOwner.getVariable( dlgInElem.getVarName() );
                     oValue = variable.getValueForDisplay();
                  }
                  else
                  {
                     oValue = dlgInElem.getObject();
                  }
                  // A non-string title value is ignored, and the search still stops at the first
                  // "TitleLabel" element, falling back to the class name.
                  if ( oValue instanceof String )
                  {
                     m_sTitle = ( String ) oValue;
                  }
                  break;
               }
            }

            if ( m_sTitle == null )
            {
               // return class name since the title couldn't be located in the defn.
               m_sTitle = getName();
            }
         }
      }
      else
      {
         // With a panel, an OiifpWizPanel supplies the title on every call; any other panel type
         // falls back to the cached m_sTitle, which may be null.
         if ( m_wizPanel instanceof OiifpWizPanel )
         {
            return ( ( OiifpWizPanel ) m_wizPanel ).getTitleLabel();
         }
      }
      return m_sTitle;
   }


   /** Initialize the wizard element.
    *   Logs the page name when the preconditions are set or in debug mode.
    * @throws OiifbEndIterateException
    */
   public void initialize() throws OiifbEndIterateException
   {
      // dump out information to log file (this is the first step).
      if ( isPreConditionsSet() || OiicPullSession.isDebugMode()  )
      {
         logPageName();
      }
   }

   public void setWizPanel()
   {
   }

    public int doOperation( boolean bDoGUI )
            throws OiifbEndIterateException
   {
      OiicSessionInterfaceManager
                sessionInterfaceMgr        = null;
      int      iRet                        = 0;

      sessionInterfaceMgr = OiicSessionInterfaceManager.getInterfaceManager();

      // register cumulative unbound variables to session 
      if (!bDoGUI)
      {
         registerCloneVars();
      }

      // actually go build and post the GUI (if in GUI mode) here.
      iRet = sessionInterfaceMgr.doWizardPageOperation(this, bDoGUI);

      // A return value of 1 from the page operation skips the dialog log; any other value logs it
      // when debugging or when preconditions are set.
      if ((iRet != 1) &&
            (OiicPullSession.isDebugMode() || isPreConditionsSet() ))
      {
         logDialog();
      }

      return iRet;
   }

   /** Register clone variables.
    * Adds the variables of the in-out elements to the session clone variables.
    */
   protected void registerCloneVars()
   {
      OiiiCloneVars     sessionCloneVars      = m_varOwner.getSession().getSessionCloneVars();

      OiisDlgInOutElem  elem                = null;
      OiisVariable      variable            = null;

      for (int iInOutElem = 0; iInOutElem < m_dlgInOutElems.size(); iInOutElem++)
      {
         elem = (OiisDlgInOutElem) m_dlgInOutElems.elementAt(iInOutElem);

         variable = m_varOwner.getVariable( elem.getVarName() );
         // Variables the owner cannot resolve are skipped, as is the whole registration when the
         // session has no clone variable set.
         if( (variable != null) && (sessionCloneVars != null) )
            sessionCloneVars.addVariable(variable);
      }
   }

   /** Set component variables.
    * @param bDoGUI      true for gui mode
    * @throws OiisVarSettingException
    * @throws OiifbCancelException
    */
   protected void setComponentVariables( boolean bDoGUI )
      throws OiisVarSettingException
            ,OiifbCancelException
   {
   }

   /*
    * Note - most of the following operations are not needed.
    * They are overloaded when necessary in the child classes.
    */

   /** Get next dialog.
    * @return Next dilaog number
    */
   public int getNext()
   {
      // -1 tells the caller that this element names no next dialog.
      return -1;
   }

   /**  Set dialog properties.
    */
   protected void setDialogProperties()
   {
   }


   /** Save operations
    *
    */
   protected void doSaveOperations()
   {
   }

   /** Unset component variables
    *
    */
   protected void unsetComponentVariables()
   {
   }

   /** Unset operations - intended to unset variables when cancelled.
    *
    */
   protected void doUnsetOperations()
   {
   }


   /** Set operations - intended to set variables from gui.
    *
    * @throws OiisVarSettingException
    * @throws OiifbCancelException
    */
   protected void doSetOperations() throws OiisVarSettingException,
      OiifbCancelException
   {
   }


   /** OnNext method of the oiifwWizActionListener interface
    * @return true if successful
    * @throws OiifbCancelException
    */
   public boolean onNext() throws OiifbCancelException
   {
      // Start Section - Check if any files monitored were modified by the user.
      // If yes, then we do not allow the user to proceed.
      OiiiInstallAreaControl iaControl = null;
      // Any monitored file changed on disk stops the user before the page's input is validated or
      // applied.
      Vector                 VmodFiles = null;

      iaControl = OiiiInstallAreaControl.getInstallAreaControl();

      if ( iaControl != null )
      {
         VmodFiles = iaControl.getFileChangeMonitor().getModifiedFiles();

         // Are files modified ?
         if (!VmodFiles.isEmpty())
         {
            int iValue = 0;
            String sErr = null;
            String sFilesModified = null;

            sErr = OiixResourceBundle.getString("S_ERR_FILES_MODIFIED");
            sFilesModified =
               OiixVectorOps.objToString(VmodFiles);
            sErr = MessageFormat.format(sErr,
                                        new String[] { sFilesModified});

            iValue =
               OiifmAlert.displayAlert (OiixResourceBundle.getString ("S_ERROR"), sErr, 50, 3, 1, 20);

            // Only the alert result 1 cancels, taking the modified file list with the exception;
            // any other answer lets the user continue past the changed files.
            if (iValue == 1)
            {
               throw new OiifbCancelException(
                  "File(s) modified on disk: " + sFilesModified, 
                  true);
            }  
         }
      }
      // End Section - Check if any files monitored were modified by the user.

      try
      {
         OiixDebug.printTime( "OiifbWizChainDlgElem", " starting time : " );
         // In silent mode, or with no panel, nothing is validated or set and the call succeeds.
         if ( !m_varOwner.getSession().isSilentMode() )
         {
            if ( m_wizPanel != null )
            {
               // A panel that rejects its input keeps the user on the page without any variable
               // being set.
               if ( !( ( OiifpWizPanel ) m_wizPanel ).validateInput() )
               {
                  return (false);
               }
               else
               {
                  doSetOperations();
               }
            }
         }
      }
      catch ( OiisVarSettingException vse )
      {
         // process message
         String sMsg = vse.getMessage();
         // When the setting error has no message, a generic interview error is shown, naming the
         // component only if the owner is a component context; otherwise the name is a single
         // space.
         if ( sMsg == null )
         {
           String[] sInterviewError = { " " };
            // get the associated component
            if (m_varOwner instanceof OiisCompContext)
            {
               OiisCompContext compContext = (OiisCompContext) m_varOwner;
               // Get display name for interview error msg
               sInterviewError[0] = m_varOwner.getSession().getStgCompDisplayName(compContext.getCompInstallID());
            }
            // otherwise, we will not write back the owner's component name.
            sMsg = MessageFormat.format( OiixResourceBundle.getString( "S_ERR_INTERVIEW" ),
                                         sInterviewError );
         }

         // A setting failure is reported and answered with false, so the wizard stays on the page
         // instead of advancing.
         OiifmAlert.displayAlert( OiixResourceBundle.getString( "S_ERROR" ), sMsg, 50, 1, 20 );
         return (false);
      }
      return (true);
   }


   /** OnBack method of the oiifwWizActionListener interface
    * @return true if succesful
    */
   public boolean onBack()
   {
      return (true);
   }

   public void doBackOperations()
   {
   }

   public void onHelp()
   {
   }

   /** Set the display control variable
    *   Used when no in-out elements exist to decide whether the dialog
    *   is shown.
    * @param sDispCtrlVar             display variable
    */
   protected void setDisplayControlVariable( String sDispCtrlVar )
   {
      m_sDispCtrlVar = sDispCtrlVar;
   }

   /** Set help key
    * @param helpKey                     help key
    */
   protected void setHelpKey( String helpKey )
   {
      m_helpKey = helpKey;
   }

   /** Get help key
    * @return m_helpKey
    */
   public String getHelpKey()
   {
      return m_helpKey;
   }

   /**
    * A new help details object is built on every call from the current help key, which may be
    * null.
    */
   public OiixHelpDetails getHelpDetails()
   {
      return new OiixHelpDetails( m_helpKey );
   }

   public void onExit()
   {
   }

   public void onView( Vector parms )
   {
   }

   public void onExitConfirm()
   {
   }

   public void onExitCancel()
   {
   }

   protected void setImage( String imageFile )
   {
   }

   protected void imageNeeded( boolean bEnableDisable )
   {
   }

   /** Bind a variable through the install session
    * @param compInstID        OiiiCompInstallID value
    * @param varName           name of variable
    * @param adv               advise
    * @throws OiisVarSettingException
    * @throws OiifbCancelException
    */
   protected final void bindVariable( OiiiCompInstallID compInstID,
      String varName, OiisAdvisedValue adv )
      throws OiisVarSettingException
            ,OiifbCancelException
   {
      ( ( OiicInstallSession ) m_varOwner.getSession() ).bindVariable(
         compInstID, varName, adv );
   }

   /**
    * Also the last fallback for the display title.
    */
   public String getName()
   {
      return this.getClass().getName();
   }

   /**
    * Records the dialog library and panel class for this element and
    * marks it as a component dialog.
    * @param libID
    * @param sPanelClass
    * @return null
    * @throws oracle.sysman.oii.oiis.OiisDialogLoadingException
    * @throws oracle.sysman.oii.oiif.oiifb.OiifbCancelException
    */
   public LWContainer loadDialog( OiiiLibraryID libID, String sPanelClass )
      throws OiisDialogLoadingException
            ,OiifbCancelException
   {
      // Only records the library, panel class and component flag, which logs the page name; no
      // container is built, so callers always get null.
      setDlgLibId( libID );
      setWizPanelClassName( sPanelClass );
      setComponentDialog( true );
      return null;
   }

   /** add in element to vector of in elements
    * @param oiisDlgInElem        OiisDlgInElem
    */
   public void addInElem( OiisDlgInElem oiisDlgInElem )
   {
      m_dlgInElems.addElement( oiisDlgInElem );
   }

   /**  add in-out element to vector of in-out elements
    * @param oiisDlgInOutElem        OiisDlgInOutElem
    */
   public void addInOutElem( OiisDlgInOutElem oiisDlgInOutElem )
   {
      m_dlgInOutElems.addElement( oiisDlgInOutElem );
   }

   /**  set wizard panel
    * @param lwComp                  LWContainer
    */
   public void setWizPanel( LWContainer lwComp )
   {
      m_wizPanel = lwComp;
   }

   /** Validate the dialog.
    * @return true if successful
    * @throws OiifbCancelException
    */
   public boolean validate() throws OiifbCancelException,
      OiifbEndIterateException
   {
      return true;
   }

   /** set the wizard page ID
    * @param pageID                  wizard page ID
    */
   public void setWizardPageID( int pageID )
   {
      m_wizardPageID = pageID;
   }

   /** set the wizard panel class name
    * @param sClassName              name of panel class
    */
   public void setWizPanelClassName( String sClassName )
   {
      m_sWizPanelClassName = sClassName;
   }

   /** get name of the wizard panel class.
    * @return wizard panel class name
    */
   public String getWizPanelClassName()
   {
      return m_sWizPanelClassName;
   }

   /** set the dialog library ID
    * @param libID
    */
   public void setDlgLibId( OiiiLibraryID libID )
   {
      m_libraryID = libID;
   }

   /** get the dialog library ID object
    * @return sDlgLibID
    */
   public OiiiLibraryID getDlgLibId()
   {
      return m_libraryID;
   }

   public final boolean showWCDE()
   {
      // The result is also stored, so isWCDEDisplayed reports what the last call decided.
      boolean bRet = canShowWCDE();
      setWCDEDisplayed( bRet );
      return bRet;
   }

   protected boolean canShowWCDE()
   {
      boolean bShow = true;
      // With in-out elements present, the page is shown only while at least one of them is still
      // uninitialized, so a page whose variables are all set and advised is skipped.
      if ( m_dlgInOutElems != null && m_dlgInOutElems.size() > 0 )
      {
         Vector vInUninit = getAllUnInitializedElems();
         bShow = (  vInUninit != null && vInUninit.size() > 0 );
      }
      else
      {
         // With no in-out elements, a BOOL display control variable decides: unset shows the page,
         // otherwise its value does. A missing variable or one of another type shows the page.
         if ( m_sDispCtrlVar != null )
         {
            OiisVariable var = m_varOwner.getVariable( m_sDispCtrlVar );
            if ( var != null && var.getType() == OiisVariable.BOOL )
            {
               Boolean bDispVal = null;
               if ( var.getValue() != null )
               {
                  bDispVal = ( Boolean ) var.getValue();
               }
               bShow = ( bDispVal == null ) ? true : bDispVal.booleanValue();
            }
            else
            {
               bShow = true;
            }
         }

      }

      return bShow;
   }

   protected void setWCDEDisplayed( boolean bDisplayed )
   {
      m_bWCDEDisplayed = bDisplayed;
   }

   /** Get all un initialized elements that this dialog may have
    * @return Vector
    */
   public Vector getAllUnInitializedElems()
   {
      // Returns null only after dispose; an element with no in-out elements yields an empty
      // vector.
      if ( m_dlgInOutElems == null )
      {
         return null;
      }
      OiisDlgInOutElem dlgInOutElem = null;
      // Sized for the worst case where every in-out element is uninitialized.
      Vector unInitializedInOutElems = new Vector( m_dlgInOutElems.size() );
      Enumeration e = m_dlgInOutElems.elements();
      while ( e.hasMoreElements() )
      {
         dlgInOutElem = ( OiisDlgInOutElem ) e.nextElement();
         OiisVariable variable =
            m_varOwner.getVariable( dlgInOutElem.getVarName() );
         // add the InOutElement unless its value is set and it has advice
         if ( !variable.isValueSet() || !variable.getAdvice() )
         {
            unInitializedInOutElems.addElement( dlgInOutElem );
         }
      }
      return unInitializedInOutElems;
   }

   /** Get in-out elements
    * @return Vector of in-out elements
    */
   public Vector getInOutElems()
   {
      return m_dlgInOutElems;
   }

   /** Get available variable owner
    * @return m_varOwner
    */
   public OiisVariableOwner getVarOwner()
   {
      return m_varOwner;
   }

   /** Get the wizard page ID
    * @return wizard panel ID
    */
   public int getWizardPageID()
   {
      return m_wizardPageID;
   }

   /** Get backup values.
    * @return vector of backup values
    */
   public Vector getBackupValues()
   {
      return m_backupValues;
   }

   /** Set backup values
    * @param backupValues            vector of backup values
    */
   public void setBackupValues( Vector backupValues )
   {
      m_backupValues = backupValues;
   }

   /** Get input element
    * @return  m_dlgInElems
    */
   public Vector getInElems()
   {
      return m_dlgInElems;
   }

   /** Get wizard panel
    * @return m_wizpanel
    */
   public Object getWizPanel()
   {
      return m_wizPanel;
   }

   public void setDefaultValuesUsed( boolean bDefValUsed )
   {
      m_bDefValUsed = bDefValUsed;
   }

   public boolean isDefaultValuesUsed()
   {
      return m_bDefValUsed;
   }

   /**
    * Always true here, so initialize and doOperation always log.
    */
   public boolean isPreConditionsSet()
   {
      return true;
   }
}
