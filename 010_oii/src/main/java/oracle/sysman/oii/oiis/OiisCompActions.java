/*
 * Runs a component's installer actions and reports their progress. Every request enters through
 * doAction, which checks the progress control for a cancel before and after the work. doAction
 * turns the copyGroup, copyDllGroup and copyLangGroup file actions into jar or expanded-directory
 * copies for each language and platform set, and passes every other action to doActionImpl.
 * doActionImpl adds the implicit arguments, loads the action library, logs the call, runs the
 * action through doActionWithException and records a log entry for the component. The pre and post
 * phase methods bracket each phase: they reset the shared counters and top up the bytes sent to
 * the listener, so init and setCallBack have to come first.
 */
package oracle.sysman.oii.oiis;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicInstallTimeSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbProgressControl;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiif.oiifw.OiifwActionsPhaseWCDE;
import oracle.sysman.oii.oiii.OiiiCdLabel;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiDiskNotFoundException;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiSourceAccess;
import oracle.sysman.oii.oiii.OiiiStageArchiveInfo;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionCloneCapable;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilExceptionContinue;
import oracle.sysman.oii.oiil.OiilExceptionDlg;
import oracle.sysman.oii.oiil.OiilExceptionFailure;
import oracle.sysman.oii.oiil.OiilExceptionHandler;
import oracle.sysman.oii.oiio.oiiol.OiiolActionLogEntry;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixDebug;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixUtilityOps;
import oracle.sysman.oii.oiix.OiixVectorOps;

/* 
   DESCRIPTION: Implements the typical sequence of action calls that
                are to be set upon components when subjecting them to
                install/deinstall operations.
   
 */ 
   
 public class OiisCompActions
 {

 	private static final boolean s_debug = false;
     private static final int s_debugCategory = 2097152;

 	// XXX: For who is this intended?
 	public static final int SIMULATE = 1;
 	/**
 	 * doActionImpl branches on these modes: SIMULATE prints the action's description, RESUME
 	 * returns without running it, and NORMAL runs it and may log it.
 	 */
 	public static final int NORMAL   = 2;
 	public static final int RESUME   = 3;
 
 	/**
 	 * Set by either init method; it stays null when the single-argument init receives a session
 	 * that is not a pull session. doAction, the copy paths and the action log all read it.
 	 */
 	protected OiicPullSession      m_pullSession;
     /**
      * Set by every init call. It supplies action library loaders, the home index, the clone and
      * rollback modes and the session context.
      */
     protected OiicInstallTimeSession m_instTimeSession;
 	/**
 	 * Set by setCallBack. It receives the byte counts for every phase and is passed to each action
 	 * as the implicit ProgressListener argument.
 	 */
 	protected OiifrProgressActionListener m_oListener;  
 	/**
 	 * The component being processed. It is null after the single-argument init; doActionImpl then
 	 * leaves out the compInstallation argument and the action log entry.
 	 */
 	protected OiisCompInstallation m_myCompInstall;
 
 	/**
 	 * Counts the actions finished or skipped in the current phase. The post methods subtract it
 	 * from the flow count to find the bytes still unreported.
 	 */
 	private int m_nActionsExecuted = 0;
 	/**
 	 * Expected number of actions in the phase, read from the component context by the pre methods.
 	 * While it is zero, no per-action bytes are reported.
 	 */
 	private int m_nCurrentPhaseFlowCount = 0;
     
     /**
      * Name given to the OiilActionException that wraps a RuntimeException thrown by an action, so
      * a component handler can match it through getHandlerIntlName.
      */
     private static final String UNCAUGHT_RUNTIME_EX_NAME = "UNCAUGHT_RUNTIME";

   // prefixes of the memory trace printed before and after each action
   private static final String ACTIONSTART_PREFIX = "ACTION:START:"; 
   private static final String ACTIONEND_PREFIX = "ACTION:END:"; 

 
 	/**
 	 * Subclasses create instances; one of the init methods and setCallBack must run before any
 	 * action is issued.
 	 */
 	protected OiisCompActions()
 	{
 	}
 
 	//-----------------------------------------------------------------------
 	// Instance Methods
 	//-----------------------------------------------------------------------
 
 	public void init(OiicPullSession ic,
 		OiisCompInstallation ci )
 	{
 		// The same object serves as both the pull session and the install-time session, so the
 		// file copy paths, which need the pull session, work after this init.
 		m_pullSession = ic;
         m_instTimeSession = ic;
 		m_myCompInstall = ci;
 	}
 
     /**
      * Used when no component is involved. The pre phase methods read m_myCompInstall without a
      * null check, so they need the two-argument init.
      */
     public void init(OiicInstallTimeSession ic )
     {
         // Only a pull session is kept in m_pullSession. doAction reads its progress control
         // first, so doAction needs this cast to have succeeded.
         if (ic instanceof OiicPullSession)
             m_pullSession = (OiicPullSession) ic;
         m_instTimeSession = ic;
         m_myCompInstall = null;
     }
 	/**
 	 * Must be called before any phase method or action, because the post methods and the byte
 	 * reporting call the listener without a null check.
 	 */
 	public void setCallBack(OiifrProgressActionListener al )
 	{
 		m_oListener = al;
 	}

 	/**
 	 * Writes one basic-level log line: the calling text, the library name and version, the action
 	 * name, then a tab-separated name = value pair for each non-implicit input. For example, an
 	 * implicit ProgressListener and copyGroup=g1 produce only copyGroup = g1. OiisVariable values
 	 * use their log value, string arrays are turned into text, and secure inputs are masked unless
 	 * the session is in debug mode.
 	 */
 	public static void toLog( OiiiLibraryID libID,
 		String str,
 		Vector params)
 	{	
 		StringBuffer sbLog = new StringBuffer();
         sbLog.append(OiixResourceBundle.getString("S_CALLING"));
         sbLog.append(OiixResourceBundle.getString("S_ACTION"));
 		sbLog.append( libID.getName()+libID.getVersion()+"  " );
 		sbLog.append(str);
         int nParamCount = params.size();
		for(int i=0;i< nParamCount; i++) {
            OiilActionInputElement oaiel = (OiilActionInputElement) params.elementAt(i);
            // Implicit elements hold the session, component and listener objects rather than user
            // inputs, so they are kept out of the log.
            if (oaiel.isImplicit())
                continue;
            sbLog.append(OiiolTextLogger.getLogLevelStr(OiiolTextLogger.LOG_BASIC));
            sbLog.append("\t");
            sbLog.append(oaiel.getParamName());
			sbLog.append(" = ");
            Object curval = oaiel.getObject();
            if (curval instanceof OiisVariable)
                curval =((OiisVariable) curval).getLogValue();
            if (curval instanceof String[]) {
                curval = OiiolTextLogger.StringArrayToStringBuf((String[]) curval);
            }
             // The mask is applied after the value conversions, so a secure value is hidden
             // whatever its type.
             if (oaiel.isSecure() && !oracle.sysman.oii.oiic.OiicPullSession.isDebugMode()) {
                curval = OiixResourceBundle.getString("S_LOG_PROTECTED_VALUE");
            }
			sbLog.append(curval);
		}
        sbLog.append(OiiolTextLogger.NEW_LINE);
		OiiolTextLogger.appendText(sbLog.toString(), OiiolTextLogger.LOG_BASIC);
	}

 	/**
 	 * Empty in this class. The throws clause lets an override issue doAction calls and set
 	 * variables between the pre and post calls.
 	 */
 	public void stateChangeActions()
 		throws OiilActionException,
 		OiifbCancelException,
 		OiisVarSettingException
 	{
 	}

 	/**
 	 * Starts the first install phase. It clears both counters and takes the expected action count
 	 * from getIP1FlowCount. With no context the count stays zero, so no per-action bytes are
 	 * reported and the post method adds nothing.
 	 */
 	public void preStateChangeActions()
 	{
 		m_nActionsExecuted = 0;
 		m_nCurrentPhaseFlowCount = 0;

 		OiisCompContext myContext = m_myCompInstall.getContext();

 		if( myContext != null )
 		{
 			m_nCurrentPhaseFlowCount = myContext.getIP1FlowCount();
 		}
 	}

 	/**
 	 * Adds bytes for the actions that never reported. For example, a flow count of 10 with 7
 	 * actions executed adds 3 times the action size. If 12 actions ran, Math.max clamps the count
 	 * to 0. The counters are then cleared for the next phase.
 	 */
 	public void postStateChangeActions()
 	{
 		// This is a safety to ensure that we report a full state change.
 		// As bytes will only be reported to a progress bar for each
 		// action as it is processed, and the number of actions may
 		// differ from the flow count (action and multiple functions),
 		// we may not have reported the full bytes for the state.
 		//
 		m_oListener.addBytes(
 			( Math.max( 0, m_nCurrentPhaseFlowCount - m_nActionsExecuted ) * 
 			  OiifwActionsPhaseWCDE.getActionSize() ) );

 		m_nActionsExecuted = 0;
 		m_nCurrentPhaseFlowCount = 0;
 	}

 	/**
 	 * Empty hook for the link phase, with the same contract as stateChangeActions.
 	 */
 	public void stateChangePhaseLinkActions()
 		throws OiilActionException,
 		OiifbCancelException,
 		OiisVarSettingException
 	{
 	}

 	/**
 	 * Starts the link phase, taking the expected action count from getLKPFlowCount of the
 	 * component context. A missing context leaves it at zero.
 	 */
 	public void preStateChangePhaseLinkActions()
 	{
 		m_nActionsExecuted = 0;
 		m_nCurrentPhaseFlowCount = 0;

 		OiisCompContext myContext = m_myCompInstall.getContext();

 		if( myContext != null )
 		{
 			m_nCurrentPhaseFlowCount = myContext.getLKPFlowCount();
 		}
 	}

 	/**
 	 * Link-phase counterpart of postStateChangeActions. It adds the action size for each action
 	 * counted by getLKPFlowCount but not executed, then clears both counters.
 	 */
 	public void postStateChangePhaseLinkActions()
 	{
 		// This is a safety to ensure that we report a full state change.
 		// As bytes will only be reported to a progress bar for each
 		// action as it is processed, and the number of actions may
 		// differ from the flow count (action and multiple functions),
 		// we may not have reported the full bytes for the state.
 		//
 		m_oListener.addBytes(
 			( Math.max( 0, m_nCurrentPhaseFlowCount - m_nActionsExecuted ) * 
 			  OiifwActionsPhaseWCDE.getActionSize() ) );

 		m_nActionsExecuted = 0;
 		m_nCurrentPhaseFlowCount = 0;
 	}

 	/**
 	 * Empty hook for the second install phase, with the same contract as stateChangeActions.
 	 */
 	public void stateChangePhase2Actions()
 		throws OiilActionException,
 		OiifbCancelException,
 		OiisVarSettingException
 	{
 	}

 	/**
 	 * Starts the second install phase with the count from getIP2FlowCount. As in the other pre
 	 * methods, m_myCompInstall must be set.
 	 */
 	public void preStateChangePhase2Actions()
 	{
 		m_nActionsExecuted = 0;
 		m_nCurrentPhaseFlowCount = 0;

 		OiisCompContext myContext = m_myCompInstall.getContext();

 		if( myContext != null )
 		{
 			m_nCurrentPhaseFlowCount = myContext.getIP2FlowCount();
 		}
 	}

 	/**
 	 * Second-phase counterpart of postStateChangeActions. The shortfall between the IP2 flow count
 	 * and the actions executed, if positive, is reported as bytes.
 	 */
 	public void postStateChangePhase2Actions()
 	{
 		// This is a safety to ensure that we report a full state change.
 		// As bytes will only be reported to a progress bar for each
 		// action as it is processed, and the number of actions may
 		// differ from the flow count (action and multiple functions),
 		// we may not have reported the full bytes for the state.
 		//
 		m_oListener.addBytes(
 			( Math.max( 0, m_nCurrentPhaseFlowCount - m_nActionsExecuted ) * 
 			  OiifwActionsPhaseWCDE.getActionSize() ) );

 		m_nActionsExecuted = 0;
 		m_nCurrentPhaseFlowCount = 0;
 	}

 	public OiisCompInstallation getCompInstall()
 	{
 		return m_myCompInstall;
 	}

 	/**
 	 * Null when the object was set up with an install-time session that is not a pull session.
 	 */
 	public OiicPullSession getInstallSession()
 	{
 		return m_pullSession;
 	}

 	//-----------------------------------------------------------------------
 	// Protected methods
 	//-----------------------------------------------------------------------
 
 	protected void doAction( OiiiLibraryID liu,
 		String actionName, Vector params )
 		throws OiilActionException, OiifbCancelException
 	{
 		// Shorthand with no component exception handlers, so any failure goes to the default retry
 		// dialog in doActionWithException.
 		doAction( liu, actionName, params, null );
 	}

 	protected void doAction( OiiiLibraryID liu,
 		String actionName, Vector params,
 		OiilExceptionHandler handler[] )
 		throws OiilActionException, OiifbCancelException
 	{
 		// Enables both the install and the logging of the action.
 		doAction( liu, actionName, params, handler, true, true );
 	}
 
 	protected void doAction( OiiiLibraryID liu,
 		String actionName, Vector params,
 		OiilExceptionHandler handler[],
 		boolean installEnabled, boolean installLog )
 		throws OiilActionException, OiifbCancelException
 	{
 		// The install flag is passed as the clone flag too, so an action enabled for install also
 		// runs when the session is in clone mode.
 		doAction( liu, actionName, params, handler, installEnabled, installLog,
               installEnabled );
     }
    
 	/**
 	 * Main entry for one action. It rejects the call if a cancel is pending and skips
 	 * finalClusterSetup. It expands the group copy actions of the fileActions library, runs all
 	 * other actions through doActionImpl, and then checks for a cancel again.
 	 */
 	protected void doAction( OiiiLibraryID liu,
 		String actionName, 
 		Vector oParams,
 		OiilExceptionHandler[] oaiehExceptionHandlerList,
 		boolean bInstallEnabled, 
 		boolean bInstallLog, 
         boolean bCloneEnabled )
 		throws OiilActionException, OiifbCancelException
 	{
 		// Read from the pull session, so this method fails before doing anything when
 		// m_pullSession is null.
 		OiifbProgressControl pctrl = m_pullSession.getActionsPhaseWCDE().getProgressControl();  
 		long nPrintTime = 0 ;
         
         // When memory tracing is on, a start and an end trace are printed around the action under
         // the ACTION:START: and ACTION:END: prefixes.
         if(OiixDebug.PRINT_MEMORY)
         {
            long ltimeStart =  java.lang.System.currentTimeMillis();
            OiixDebug.printMemory(ACTIONSTART_PREFIX + actionName, ltimeStart);
         }

        // The cancel condition holds a Boolean that is passed on as the rollback flag of the
        // cancel exception, so the caller knows whether to roll back.
        if( !pctrl.canContinue() )
         {
             boolean brollback =((Boolean) pctrl.getCancelCondition()).booleanValue(); 
 			String sCancelMessage = OiixResourceBundle.getString("S_USER_CANCEL");
 				throw new OiifbCancelException(sCancelMessage, brollback);
 		}
 
 		
 		// This action is dropped entirely: no bytes are reported, nothing is counted, and the
 		// trailing cancel check and end trace are skipped.
 		if( liu.getName().equalsIgnoreCase("fileActions")&&
 				actionName.equalsIgnoreCase("finalClusterSetup") )
 		{
 			return;
 		}
 		else if(liu.getName().equalsIgnoreCase("fileActions") &&
             (actionName.equals( "copyGroup" ) ||
               actionName.equals( "copyLangGroup" ) ||
               actionName.equals( "copyDllGroup" )) ) {
 			boolean bDllGroup;
             boolean bUseDiskArchiveIdentifier;

 			// For copyGroup and copyDllGroup, the component's staged inventory entry decides
 			// whether the group is copied from a jar and which disk holds it.
 			if( !actionName.equals( "copyLangGroup" ) )
 			{
 				bDllGroup = actionName.equals( "copyDllGroup" );
                OiiiCompInstallID compInsID = m_myCompInstall.getCompInstallID();
                OiiiSourceAccess sa = m_pullSession.getSourceAccess();
                OiiiStageCompInvEntry sci = sa.getStageInventory().getStageCompInvEntry(compInsID);
                bUseDiskArchiveIdentifier = true;
                if (!sci.isStageVersionPreX("2.2.0.2.0"))
                    bUseDiskArchiveIdentifier = true;

 				// Both copyGroup and copyDllGroup read the group name from the input named
 				// copyGroup.
 				String egName = (String) 
 					OiilActionInputElement.getNamedParam( oParams, 
 					"copyGroup" );
 				OiisFileGroup oFileGroup =
 					m_myCompInstall.getFileMap().getFileGroup( egName );
 				// An unknown group name copies nothing and raises no error.
 				if( oFileGroup != null ) {
 					// isGroupArchived feeds the jar-versus-expanded choice. The final true makes
 					// new-style groups load their entries before a jar copy, so a set with no
 					// entries is skipped.
 					copyGroupAction( liu, oFileGroup, oParams, 
 						oaiehExceptionHandlerList, bInstallEnabled, bInstallLog, 
 						bCloneEnabled, bDllGroup, isGroupArchived(oFileGroup, sci), 
 						getCompDiskNumber(sci), bUseDiskArchiveIdentifier );
                 }
 
 			} else {
 				// Language groups hold one file group for each locale. Only the component's
 				// selected languages are copied, and a language with no group is skipped.
 				String lgName = (String) OiilActionInputElement.getNamedParam( oParams,"copyLangGroup" );
 				OiisLangFileGroup oLangFileGroup = m_myCompInstall.getFileMap().getLangFileGroup(lgName);
 				if( oLangFileGroup != null ) {
 					OiisFileGroup oFileGroup;
 					Vector aLangs = m_myCompInstall.getLanguages();
 					int    langCount = aLangs.size();
 					for( int i = 0; i < langCount; i++ ) {
                         // Each language gets its own copy of the input vector, because
                         // copyGroupActionInner appends JarLoc, gpEntries and the other inputs to
                         // whatever vector it receives.
                         Vector oVectorClone = (Vector)oParams.clone();
 						if( (oFileGroup = 
 							oLangFileGroup.getFileGroup( ( Locale )aLangs.elementAt(i) )) != null ) {
 							// Language groups are always copied from jars on disk 1, with entries
 							// loaded for each language and platform set.
 							copyGroupAction( liu, oFileGroup, oVectorClone, 
 								oaiehExceptionHandlerList, bInstallEnabled, bInstallLog, 
 								bCloneEnabled,false, true, 1, true );
 						}
 					}
 				} 
 			}
 		} else {
			// get the progress listener thread
 			if (oParams != null) {
			    // The listener is appended to the caller's own vector, so a vector reused for a
			    // second call already carries this element. A null vector gets nothing added.
			    OiilActionInputElement oImplicitElement = new OiilActionInputElement( "ProgressListener",m_oListener );
                oImplicitElement.setImplicit(true);
                oParams.add(oImplicitElement );
 			}
    		doActionImpl( liu, actionName, oParams, oaiehExceptionHandlerList, 
                bInstallEnabled, bInstallLog, bCloneEnabled); 
 		} 
         
         // This second check stops the flow as soon as a cancel was requested during the action,
         // rather than at the start of the next one.
         if( !pctrl.canContinue() )
         {
             boolean brollback =((Boolean) pctrl.getCancelCondition()).booleanValue(); 
 			String sCancelMessage = OiixResourceBundle.getString("S_USER_CANCEL");
 				throw new OiifbCancelException(sCancelMessage, brollback);
 		}

        if(OiixDebug.PRINT_MEMORY)
		  {
			  long ltimeEnd = java.lang.System.currentTimeMillis();
			  OiixDebug.printMemory(ACTIONEND_PREFIX + actionName, ltimeEnd);
		  }
 	}
 
 
 	/**
 	 * Builds a one-input request and routes it through doAction. The group copy interception
 	 * applies only when the current platform's file library is named fileActions, compared without
 	 * regard to case.
 	 */
 	protected void copyGroup( String groupName )
 		throws OiilActionException,
 		OiifbCancelException
 	{
 		//-----------------------------------------------------------------
 		// Make a call on copyGroup
 		//-----------------------------------------------------------------
 

 		OiiiLibraryID curPlatformLib = OiicPullSession.getCurrentPlatformFileLibraryID();
 		Vector pv = new Vector();

 		pv.addElement( new OiilActionInputElement( "copyGroup", groupName ) );
 		doAction( curPlatformLib, "copyGroup", pv );
 	}

 	/**
 	 * Same as copyGroup, but the input and action are named copyLangGroup, so doAction copies one
 	 * file group for each selected language.
 	 */
 	protected void copyLangGroup( String groupName )
 		throws OiilActionException,
 		OiifbCancelException
 	{
 		//-----------------------------------------------------------------
 		// Make a call on copyLangGroup
 		//-----------------------------------------------------------------

 		OiiiLibraryID curPlatformLib = OiicPullSession.getCurrentPlatformFileLibraryID();
 		Vector pv = new Vector();

 		pv.addElement( new OiilActionInputElement( "copyLangGroup", groupName ) );
 		doAction( curPlatformLib, "copyLangGroup", pv );
 	}
     
 	
 	/**
 	 * New-style groups are split into one copy for each relevant language and platform set. The
 	 * jar name is built as name.lang.plat.jar; for example, group jar g1 with language 3 and
 	 * platform 46 gives g1.3.46.jar. Old-style groups copy name.jar with all entries at once. The
 	 * parameter named bRollback receives the clone flag from doAction.
 	 */
 	protected void copyGroupAction( OiiiLibraryID liu, OiisFileGroup oGroup, 
 		Vector oParams,
 		OiilExceptionHandler oaiehExceptionHandlerList[], 
 		boolean bInstall, boolean bInstallLog, boolean bRollback, 
 		boolean bDLLGroup,
 		boolean bUseDiskArchveIdentifier, int nDiskNumber,
 		boolean bUseDiskArchveIdentifierForJarAppending )
 		throws OiilActionException, OiifbCancelException
 	{
 	    if(oGroup.isNewStyleGroup())    {
            Vector aLangSets = oGroup.getRelevantLangSetList(m_myCompInstall.getLanguages());
            Vector aPlatSets = oGroup.getRelevantPlatSetList();
            int nLangCount = aLangSets.size();
            int nPlatCount = aPlatSets.size();

 			for( int l = 0; l < nLangCount; l++)  {
                int nLang = ((Integer)aLangSets.elementAt(l)).intValue();
 		        for( int p = 0; p < nPlatCount; p++ )	{
   			        // Each language and platform pair may sit on another disk, so in install mode
   			        // ensureValidDisk is run before every pair and may prompt for a disk change.
   			        if( m_pullSession.isInstallMode() ) {
 	                    ensureValidDisk( nDiskNumber );
                    }
                    int nPlat = ((Integer)aPlatSets.elementAt(p)).intValue();
                    // Process this group only if it contains files for the language and platform
                    if (!oGroup.containsFileEntriesForLangPlat(nLang, nPlat)) {
                        continue;
                    }

                    //Build jar string
                    String sJarName = oGroup.getJarName() + "." + nLang + "." + nPlat + ".jar";

                    Vector aGroupEntries = null;
                    boolean bCopyGroup;
                    // For an archived group without jar appending, entries are not loaded and null
                    // is passed on, and copyGroupActionInner does not treat null as empty.
                    // Otherwise the entries are loaded, and a null result means there is nothing
                    // to copy.
                    if (!bUseDiskArchveIdentifierForJarAppending && bUseDiskArchveIdentifier) {
                        bCopyGroup = true;
                    } else {
                        aGroupEntries = oGroup.getEntriesForLangPlatSet(nLang, nPlat);
                        bCopyGroup = aGroupEntries != null;
                    }

                    if (bCopyGroup) {
                        // The inputs are cloned element by element, so the elements appended by
                        // the inner method and any later changes to them stay out of the caller's
                        // vector.
                        Vector ovectorClone = getParamVectorClone(oParams);
                        if (bUseDiskArchveIdentifier) {
                            copyGroupActionInner(sJarName, aGroupEntries , liu, ovectorClone,
                                 oaiehExceptionHandlerList, bInstall, bInstallLog, 
                                 bRollback, bDLLGroup, bUseDiskArchveIdentifierForJarAppending );
                        } else {
                            // Reached only when the entries were loaded and are not null, since
                            // the first branch above applies only when bUseDiskArchveIdentifier is
                            // true. copyExpandedGroupActionInner calls size() without a null
                            // check.
                            copyExpandedGroupActionInner(oGroup.getGroupLocation(), aGroupEntries, liu, ovectorClone,
                                 oaiehExceptionHandlerList, bInstall, bInstallLog, 
                                 bRollback, bDLLGroup );
                        }
                        // Entries loaded for this pair are released straight after its copy. The
                        // call after the loops then unloads everything the group still holds.
                        if (aGroupEntries != null) {
                            oGroup.unloadFileEntries(nLang, nPlat);
                        }
                    }
                }
            }
 		    oGroup.unloadFileEntries(); 
            return;
        }

        // Old-style groups use the original vector rather than a clone, so the appended inputs
        // stay in the caller's vector.
        copyGroupActionInner(oGroup.getJarName() + ".jar", oGroup.getEntries(), liu, oParams,
                 oaiehExceptionHandlerList, bInstall, bInstallLog, 
                 bRollback, bDLLGroup, true );
 	}

     //copy file jar from cd
     protected void copyGroupActionInner( String sJarName, Vector vEntries,
 		OiiiLibraryID liu,
 		Vector oParams,
 		OiilExceptionHandler oaiehExceptionHandlerList[], 
 		boolean bInstall, boolean bInstallLog, boolean bRollback, 
 		boolean bDLLGroup, boolean bIgnoreIfNoFileFound )
 		throws OiilActionException, OiifbCancelException
 		{
             // A non-empty list or a null list goes on to the copy; only an empty non-null list
             // returns early.
             if(( vEntries != null ) && (vEntries.size() < 1) ) {
                return;
            }
 			OiiiCompInstallID compInsID = m_myCompInstall.getCompInstallID();
 			OiiiSourceAccess  sa = m_pullSession.getSourceAccess();
 			String sJarLocation = null;
 			
 			// The jar is fetched from the source only in install mode; in any other mode JarLoc is
 			// passed as null.
 			if (m_pullSession.isInstallMode())	{
 				try	{
 					sJarLocation = sa.fetchCompFilesJar( compInsID, sJarName, null);
 				} catch(IOException e) { 
    				    // If the fetch fails with bIgnoreIfNoFileFound false, the group is skipped
    				    // silently. If it is true, handleException asks the user, who may cancel;
    				    // otherwise the action still runs with a null JarLoc.
    				    if (!bIgnoreIfNoFileFound) {
    				        return;
                    }
 					handleException(e.getMessage());
 				}
 			} 
 
 			String actionName = "copyGroupFromJar";
 
 			// The inputs are appended in this order: JarLoc, gpEntries, installSession,
 			// compInstallation, DllGroup, then the implicit listener. The gpEntries input is later
 			// removed from the logged copy by processInputsForGroupElements.
 			oParams.addElement( new OiilActionInputElement( "JarLoc",
 				sJarLocation ) );
 			oParams.addElement( new OiilActionInputElement( "gpEntries",
 				vEntries ) );
 			oParams.addElement( new OiilActionInputElement( "installSession" ) );
 			oParams.addElement( new OiilActionInputElement( "compInstallation") );
             
             oParams.addElement( new OiilActionInputElement("DllGroup", 
                OiixUtilityOps.booleanValueOf(bDLLGroup)));
 			// get the progress listener thread
 			OiilActionInputElement oImplicitElement = new OiilActionInputElement( "ProgressListener",m_oListener );
             oImplicitElement.setImplicit(true);
             oParams.add(oImplicitElement );
 
 			// Called directly rather than through doAction, so the group copy is not intercepted
 			// again. The cancel checks in doAction surround the whole group copy instead.
 			doActionImpl( liu, actionName, oParams, oaiehExceptionHandlerList, 
                bInstall, bInstallLog, bRollback );
 
 			// The jar fetched above is released in install mode, pairing with fetchCompFilesJar.
 			if (m_pullSession.isInstallMode())	{
 		 		sa.releaseCompFilesJar( compInsID, sJarLocation );
 			}
 
 	}

     //copy a group that is not archived in a jar, through the copyExpandedGroup action
     protected void copyExpandedGroupActionInner( String sGroupRelativeLocation, 
         Vector vEntries, OiiiLibraryID liu,
 		Vector oParams,
 		OiilExceptionHandler oaiehExceptionHandlerList[], 
 		boolean bInstall, boolean bInstallLog, boolean bRollback, 
 		boolean bDLLGroup )
 		throws OiilActionException, OiifbCancelException
 		{
             // Unlike the jar path, a null list is not accepted here; the caller only passes
             // loaded, non-null entries.
             if( vEntries.size() < 1 ){
                return;
            }
 			OiiiCompInstallID compInsID = m_myCompInstall.getCompInstallID();
 			OiiiSourceAccess  sa = m_pullSession.getSourceAccess();

 			String actionName = "copyExpandedGroup";
 
 			// The group's relative location takes the place of a jar location; no jar is fetched
 			// or released on this path.
 			oParams.addElement( new OiilActionInputElement( "groupRelLoc",
 				sGroupRelativeLocation ) );
 			oParams.addElement( new OiilActionInputElement( "gpEntries",
 				vEntries ) );
 			oParams.addElement( new OiilActionInputElement( "installSession" ) );
 			oParams.addElement( new OiilActionInputElement( "compInstallation") );
             
             oParams.addElement( new OiilActionInputElement("DllGroup", 
                OiixUtilityOps.booleanValueOf(bDLLGroup)));
 			// get the progress listener thread
 			OiilActionInputElement oImplicitElement = new OiilActionInputElement( "ProgressListener",m_oListener );
             oImplicitElement.setImplicit(true);
             oParams.add(oImplicitElement );
 
 			doActionImpl( liu, actionName, oParams, oaiehExceptionHandlerList, 
                bInstall, bInstallLog, bRollback );
 	}

 	/**
 	 * Loads an action from the library. A null result is turned into an IOException so that it
 	 * reaches the same retry dialog. That dialog shows the low-temp-space message filled in with
 	 * the scratch-path system property. Retry repeats the load, stop choices throw a cancel, and
 	 * any other choice ends the loop. Other exceptions are logged and passed to handleException,
 	 * after which the loop ends.
 	 */
 	private OiilAction getAction( String sActionName, 
 	    OiisActionLibLoader actloader ) 
 		throws OiifbCancelException 
 	{
 
 		OiilAction oaAction;
 
 		// keep asking as long as the user chooses to retry
 		boolean error;
 		oaAction = null;
 		int count=0;
 		
 		OiiiLibraryID libid =  actloader.getLibraryID();
 		do
 		{
 			error = false;
 			try {
 				oaAction = actloader.getAction( sActionName, 
 					OiixPlatform.getCurrentPlatform() );
 
 				if (oaAction == null)   {
 					System.out.println( "Action object created is NULL" );
 					//Raise exception with message, so that user will be prompted with retry option.
 					throw new IOException( OiixResourceBundle.getString("S_ACTION_UNAVAILABLE"));
 				}
 			} catch( IOException e ) {
 				e.printStackTrace();
 				
 				// the message names the scratch directory
 				String scratchPath = System.getProperties().getProperty( "oracle.installer.scratchPath");
 				try {
                     String strNotSpace = OiixResourceBundle.getString("S_NO_TEMP_SPACE");
                     Object[] objs = { scratchPath };
                     strNotSpace = MessageFormat.format( strNotSpace, objs );
					error = showErrorDlg(strNotSpace);
				} catch (OiifbCancelException e1) {
					throw e1;
				} catch (Exception e1) {
 					e1.printStackTrace();
 				}
 			} catch(Exception e) {
 				OiiolTextLogger.appendText(OiixResourceBundle.getString("S_EXCEPTION_NOT_FOUND") + 
 					sActionName + OiixResourceBundle.getString("S_IN_LIBRARY") + libid);
 				e.printStackTrace();
 				handleException(e.getMessage());
 			}
 		} while (error);
 
 		return oaAction;  
 	}
 
 	// This method does all the work related to Doing an action
 	// like 
 	//      Getting the action 
 	//      handle the exceptions
 	//          logging exception info
 	//          Invoking exception handlers given by the component
 	//          Invoking the default retry dialog otherwise
 	//      logging the action entry for the component
 	// 
 	protected void doActionImpl(OiiiLibraryID liu, 
 		String sActionName,
 		Vector oParams,
 		OiilExceptionHandler oaiehExceptionHandlerList[],
 		boolean bInstallEnabled,
 		boolean bInstallLog,
 		boolean bRollBackEnabled)
 		throws OiilActionException, OiifbCancelException
 	{
 		OiilAction oaAction;
 		int nMode;
 		boolean bOverrideDefaultBehavior;
         OiiiCompInstallID compInsID = null;
         OiisActionLibLoader actloader = null;
 		
 		// got to call only if the action belongs to the 
 		// platform we are running one
 	    if((liu.getPlatforms().size() != 0) && !(liu.forPlatform(OiixPlatform.getCurrentPlatform()))) {
 			if (m_nCurrentPhaseFlowCount > 0) {
 				m_oListener.addBytes(OiifwActionsPhaseWCDE.getActionSize());
 				m_nActionsExecuted++;
 			}
 			return;
 		} 

 			
 		nMode = NORMAL;
 	
         //add implicit arguments for the install session, the current 
         //component and the progress listener
        
        Vector oParamVector  = OiilActionInputElement.addImplicitArg(oParams, m_instTimeSession, "installSession"); 
         // Without a component, compInsID stays null. This keeps the default home index below and
         // stops the action log entry later on.
         if (m_myCompInstall != null) {
             compInsID = m_myCompInstall.getCompInstallID();
             oParamVector = OiilActionInputElement.addImplicitArg(oParamVector, m_myCompInstall,"compInstallation");
         }
 		oParamVector = OiilActionInputElement.addImplicitArg(oParamVector, m_oListener, "ProgressListener");
 
         //add remote node names (all cluster nodes but the first)
         OiisVariable remotenodeVar = m_instTimeSession.getSessionContext().getVariable(OiicSessionContext.CLUSTER_NODE_NAMES);
         // remoteNodes is the cluster node list without its first entry: for example, [n1, n2, n3]
         // gives [n2, n3]. A single node or a null list adds no argument.
         if (remotenodeVar != null) {
             String[] nodenames = (String[]) remotenodeVar.getValue();
             if (nodenames != null && nodenames.length > 1) {
                 String[] remotenodes = new String[nodenames.length -1 ];
                 for (int i=0; i<nodenames.length-1; i++)
                     remotenodes[i] = nodenames[i+1];
 	            oParamVector = OiilActionInputElement.addImplicitArg(oParamVector, remotenodes, "remoteNodes");
            }
         }
         // The session's default home index is used unless a component is set on a pull session,
         // in which case that component's own home index picks the library loader.
         int ohindex = m_instTimeSession.getOHIndex();
         if (compInsID != null && m_instTimeSession instanceof OiicPullSession) 
            ohindex = ((OiicPullSession) m_instTimeSession).getHomeIndex(compInsID);

         // A missing loader is turned into an IOException so the user sees the same cancel dialog
         // as other loader failures.
         try {
             actloader = m_instTimeSession.getActionLibLoader(liu, ohindex);
             if (actloader == null)
                 throw new IOException( OiixResourceBundle.getString("S_LOADER_NOT_FOUND"));
		 } catch( IOException e ) {
			  e.printStackTrace();
			  handleException(e.getMessage());
 		 } 
 			
 		 // log the call before doing the action
         toLog(actloader.getLibraryID(), sActionName, oParamVector); 

 	// check whether action is available in library 
         if (!actloader.isActionAvailable( sActionName, OiixPlatform.getCurrentPlatform() )) {
 			// An action the library does not offer for this platform is treated like a platform
 			// mismatch: it is counted, bytes are added, and nothing runs.
 			if (m_nCurrentPhaseFlowCount > 0) {
 				m_oListener.addBytes(OiifwActionsPhaseWCDE.getActionSize());
 				m_nActionsExecuted++;
 			}
 			return;
         }
 
 		oaAction = getAction(sActionName, actloader);
 		
 		// SIMULATE only prints what the action would do, and RESUME returns before running or
 		// logging anything.
 		if(nMode == SIMULATE ) {
 			System.out.println( oaAction.getDescription( oParamVector ) );
 		}	else if (nMode==RESUME) {
 			return;
 		} else {
 			// These vectors collect the inputs the action stores and its prerequisites during the
 			// install, and both go into the log entry.
 			Vector oaiel = new Vector();
 			Vector oPrerequisites = new Vector();
 			
 			bOverrideDefaultBehavior = doActionWithException(sActionName, oaAction, oParamVector,
 				bInstallEnabled, bRollBackEnabled, oaiehExceptionHandlerList,
 				oaiel, oPrerequisites);
 			
 			// A log entry is written only outside clone mode, when logging is requested, when a
 			// component is set, and when the failure was not ignored. An action whose error was
 			// ignored therefore leaves no entry.
 			if (!m_instTimeSession.isCloneMode()
                 && bInstallLog && !bOverrideDefaultBehavior
                 && compInsID != null )
                 {                
                 int nSize = oParamVector.size();
 				if( nSize > 0 )
 					oParamVector.removeElementAt( nSize-1 );
 				
 				// leave the group entries out of the logged inputs
                oParamVector = processInputsForGroupElements(liu, sActionName, OiilActionInputElement.nullImplicitArg(oParamVector));

                // The String values in the logged inputs and the stored outputs are turned into
                // parameterized form against the component context. This changes the elements in
                // place before the log entry is built.
                parameterizeLogValues(oParamVector);
                parameterizeLogValues(oaiel);
 				OiiolActionLogEntry oialActionLog =
 					new OiiolActionLogEntry(liu, sActionName, oParamVector, oaiel,	oPrerequisites, 
 					bInstallEnabled, bInstallLog);
 				
 				try {
 					if (m_pullSession == null)
 						System.err.println("error: m_pullSession is null");
 					else if (m_pullSession.getActionsPhaseWCDE()  == null)
 						System.err.println("error: installActionsPhase is null");
 					// An IOException while adding the entry is printed and swallowed, so the
 					// action still counts as completed.
 					m_pullSession.getActionsPhaseWCDE().addLogEntry(compInsID, oialActionLog);
 				} catch( IOException e ) {
 					e.printStackTrace();
 			 	}
 			}	
 		}
 		
 	}

    /**
     * Walks a list whose items may be input elements, vectors or strings. For a non-implicit
     * element, a String value is replaced. For a nested vector, one level deep, String values of
     * its elements and bare strings are replaced. For a bare string, the list slot itself is
     * replaced. Other types are left alone. It reads m_myCompInstall, which doActionImpl
     * guarantees by requiring a component id before calling it.
     */
    private void parameterizeLogValues(Vector paramLst) {

        int nSize = paramLst.size();
        for (int i=0; i<nSize; i++) {
            Object obj = paramLst.elementAt(i);
            if (obj instanceof OiilActionInputElement) {
                OiilActionInputElement iElement = (OiilActionInputElement)obj;
                if (iElement.isImplicit())
                    continue;
                Object elementObj = iElement.getObject();
                if (elementObj != null && elementObj instanceof String) {
                    String parameStr = OiisIdentifierOps.parameterizeString((String) elementObj, m_myCompInstall.getContext());
                    iElement.setObject(parameStr);
                }
                
            } else {
                if (obj instanceof Vector) {
                    Vector paramVector = (Vector) obj;
                    int nSize1 = paramVector.size();
                    for (int j=0; j<nSize1; j++) {
                        Object obj1 = paramVector.elementAt(j);
                        if (obj1 instanceof OiilActionInputElement) {
                            OiilActionInputElement iElement = (OiilActionInputElement)obj1;
                            Object elementObj = iElement.getObject();
                            if (elementObj instanceof String) {
                                String parameStr = OiisIdentifierOps.parameterizeString((String) elementObj, m_myCompInstall.getContext());
                                iElement.setObject(parameStr);
                            }
                        } else if (obj1 instanceof String) {
                            String parameStr = OiisIdentifierOps.parameterizeString((String) obj1, m_myCompInstall.getContext());
                            paramVector.setElementAt(parameStr, j);
                        }
                    }
                } else if (obj instanceof String) {
                    String parameStr = OiisIdentifierOps.parameterizeString((String) obj, m_myCompInstall.getContext());
                    paramLst.setElementAt(parameStr, i);
                }
            }
        }
    }

    /**
     * Every element must be an OiilActionInputElement, or the cast fails. Each element's clone
     * goes into the new vector instead of the shared element.
     */
    private Vector getParamVectorClone(Vector oParamVector)
    {

        int nSize = oParamVector.size();
        Vector oResultVector = new Vector(nSize);
        for (int i=0; i<nSize; i++) {
            OiilActionInputElement e = (OiilActionInputElement) oParamVector.elementAt(i);
            oResultVector.add(e.clone());
        } 
        return oResultVector;        
    }        

 	/**
 	 * Runs the action until it succeeds or the user stops retrying, and returns true when the
 	 * failure was ignored. The action runs only when install is enabled outside clone mode, or
 	 * when the clone flag is set in clone mode. Otherwise it is just counted. Rollback mode calls
 	 * saveAndInstallAction, clone mode calls cloneAction for clone-capable actions, and any other
 	 * case calls installAction.
 	 */
 	protected boolean doActionWithException(String sActionName,
 		OiilAction oaAction,
 		Vector oParams,
 		boolean bInstallEnabled,
 		boolean bRollBackEnabled,
 		OiilExceptionHandler oaiehExceptionHandlerList[],
 		Vector oaielInputStored,
 		Vector	oaPrerequisites)
 		throws OiifbCancelException 
 	{
 		int retryCount=0;
 		boolean bOverridePreviousOptions;
 		boolean bOverrideDefaultBehavior=false;
 
 		// run the action, again as long as the user chooses to retry
 		do {
 			bOverridePreviousOptions = false;
 			try {
 				if( ( bInstallEnabled && !m_instTimeSession.isCloneMode() )
                         || (bRollBackEnabled && m_instTimeSession.isCloneMode())) {
 					if (oaAction == null)   {
 						System.out.println( "Action object created is NULL" );
                     }
 					try {
                         if (m_instTimeSession.inRollbackMode()) {
                             oaAction.saveAndInstallAction(oParams, oaielInputStored,
 							    oaPrerequisites);
                        } else if (m_instTimeSession.isCloneMode()) {
                            // An action that cannot be cloned is skipped with a warning in the log
                            // and counts as successful.
                            if (oaAction instanceof OiilActionCloneCapable) {
                                ((OiilActionCloneCapable) oaAction).cloneAction(oParams, oaielInputStored);
                            } else {
                                String strMsg = OiixResourceBundle.getString("S_ACTION_SKIPPED_AT_CLONE");
                                Object[] objs = { sActionName };
                                strMsg = MessageFormat.format( strMsg, objs );
                                OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_ALERT_WARNING") + " " + 
                                    strMsg, OiiolTextLogger.LOG_BASIC);
                            } 
                        } else {
                            oaAction.installAction(oParams, oaielInputStored);
                        }
 					} catch(RuntimeException e) {
						// A RuntimeException becomes an action exception with severity -1. The
						// default dialog below then offers no ignore choice for it. A null message
						// falls back to the uncaught-runtime text.
						e.printStackTrace();
						String ustr = e.getMessage();

						if(ustr == null) {
                            ustr = OiixResourceBundle.getString("S_UNCAUGHT_RUNTIME_ACTION");
                        }
                        
						throw new OiilActionException(UNCAUGHT_RUNTIME_EX_NAME, ustr, -1);
						
					}
 				}	// if installation enabled
 			} catch( OiilActionException e ) {
 
 				// Log the exception into the output file
 				StringBuffer errorLog = new StringBuffer();
 
                // The exception's name, text and severity are written to the log before any
                // handler or dialog runs.
                errorLog.append(OiixResourceBundle.getString("S_LOG_EXCEPTION_ACTION")+sActionName);
                errorLog.append(OiiolTextLogger.NEW_LINE);
 				errorLog.append(OiixResourceBundle.getString("S_LOG_EXCEPTION_NAME") + e.getExceptionName());
 				errorLog.append(OiiolTextLogger.NEW_LINE);
				errorLog.append(OiixResourceBundle.getString("S_LOG_EXCEPTION_STRING") + e.getExceptionString());
 				errorLog.append(OiiolTextLogger.NEW_LINE);
				errorLog.append(OiixResourceBundle.getString("S_LOG_EXCEPTION_SEVERITY") + e.getExceptionSeverity());
 
 				OiiolTextLogger.appendText(errorLog.toString());
 				// The buffer is cleared so that the handler-specific lines below are written as a
 				// separate log entry.
 				errorLog.delete(0, errorLog.length());
 
 				
 				// first try to find out whether the component writer provided us the handler for this error
 				// if it is provided then take the action and set the override flags
 				// otherwise fall back to the runtime retry dialog
 				String sExceptionObjected = e.getExceptionName();
 				int k;
 				// k starts at -1 so that a null handler list leads to the default dialog. After
 				// the scan, k equals the list length when nothing matched and stays at the matched
 				// index after a break. For example, 3 handlers with a match at index 1 leave k at
 				// 1, and no match leaves k at 3.
 				k = -1;
 				if (oaiehExceptionHandlerList != null)	{
 					for(k=0 ; k < oaiehExceptionHandlerList.length ; k++) {
 						OiilExceptionHandler eh = oaiehExceptionHandlerList[k];
 						// Null slots in the handler list are skipped.
 						if (eh == null)	
 							continue;
 						// A handler matches when its name equals the exception name exactly; only
 						// the first match is used.
 						if (sExceptionObjected.equals((eh).getHandlerIntlName())) {
 							// Now we have found the defined handler by the component
 							if (eh instanceof OiilExceptionFailure)  {
                                 
 								// A failure handler offers a stop dialog. Choice 1 throws a cancel
 								// with rollback and choice 2 without. Any other choice leaves the
 								// loop without retry or ignore, and the default dialog does not
 								// run because a handler matched.
 								errorLog.append(OiixResourceBundle.getString("S_LOG_EXCEPTION_HANDLING_FAIL"));    
 								// This is considered as fatal
 								// so ask the user whether to continue or stop
 								int aDialogs = 1 | 2;
 
                                 // First get the message from error handler from the component
                                 // if it is null then get it from the exception
 								String sErrorMessage = e.getMessage();
 								String sFailMsg = ((OiilExceptionFailure) eh).getFailMsg();
 								// An empty message, a null one or the literal text null falls back
 								// to the exception's own message.
 								if ((sFailMsg == null) || sFailMsg.equals("") || sFailMsg.equals("null"))
                                 	sFailMsg = sErrorMessage;
 								int nChoice = OiicSessionInterfaceManager.getInterfaceManager().getInstallCancelHandler(
                                     aDialogs, sFailMsg, 0).doCancelOperation();
 				
 								switch(nChoice)  {
 								case 1:
                                     errorLog.append(OiixResourceBundle.getString("S_LOG_USER_SELECTED_STOPALL"));
 									OiiolTextLogger.appendText( errorLog.toString());
 									throw new OiifbCancelException(e.getMessage(), true);
 								case 2:
                                     errorLog.append(OiixResourceBundle.getString("S_LOG_USER_SELECTED_STOPONLY"));
									OiiolTextLogger.appendText( errorLog.toString());
                                    throw new OiifbCancelException(e.getMessage(), false);
 								}
 							} else if (eh instanceof OiilExceptionContinue) {
 								// Ignore this error and continue
 								//
 								bOverrideDefaultBehavior = true;
                                 // Marking the error as ignored also stops doActionImpl from
                                 // writing the action log entry.
                                 errorLog.append(OiixResourceBundle.getString("S_LOG_EXCEPTION_HANDLING_IGNORE"));
 							} else if (eh instanceof OiilExceptionDlg) {
 								// dialog to be shown as given by the component
                                 errorLog.append(OiixResourceBundle.getString("S_LOG_EXCEPTION_HANDLING_OPTIONS"));
 				
 								// The dialog flags are built from the handler: bit 2 when it
 								// allows a retry and bit 4 when it allows a continue. If it allows
 								// neither, both are set so the dialog always has a choice.
 								int aDialogs =0;
 								if (((OiilExceptionDlg) eh).getRetry())   {
 									aDialogs |= 2;
                                     errorLog.append(OiixResourceBundle.getString("S_LOG_RETRY1"));
 								}
 				
 								if (((OiilExceptionDlg) eh).getContinue()) {
 									aDialogs |= 4;
                                     errorLog.append(OiixResourceBundle.getString("S_LOG_IGNORE1"));
 								}
 								
 								// If nothing then set both continue and retry
 								if (aDialogs == 0)   {
 									aDialogs |= 2 | 4;
 								}
 				
 								// First get the message from error handler from the component
 								// if it is null then get it from the exception
 								String sErrorMessage = e.getMessage();
 								String sErrHandleMessage = ((OiilExceptionDlg) eh).getErrMsg();
 								if ((sErrHandleMessage == null) || sErrHandleMessage.equals("") || sErrHandleMessage.equals("null"))
 									sErrHandleMessage = sErrorMessage;
 				
 								int nChoice = OiicSessionInterfaceManager.
 								  getInterfaceManager().getRetryHandler(sErrHandleMessage, aDialogs,
                                     0).doModal();
 				
                                 Object oObjectTemp = null;
                                 Thread.yield();
 				
 								errorLog.append(OiiolTextLogger.NEW_LINE);
 								errorLog.append(OiixResourceBundle.getString("S_LOG_USER_CHOICE"));
 				
 				      			// Choice 2 sets the loop to run the action again and choice 4
 				      			// ignores the error. Choices 16 and 32 throw a cancel, with
 				      			// rollback and without. Any other value just logs the choice and
 				      			// ends the loop.
 				      			switch(nChoice) {
 								case 2:
 									// retry
									bOverridePreviousOptions = true;
                                    errorLog.append(OiixResourceBundle.getString("S_LOG_RETRY2"));
 									break;
 								case 4:
 									bOverrideDefaultBehavior = true;
                                     errorLog.append(OiixResourceBundle.getString("S_LOG_IGNORE2"));
 									break;
 								case 16:
                                     errorLog.append(OiixResourceBundle.getString("S_LOG_USER_SELECTED_STOPALL"));
 									OiiolTextLogger.appendText( errorLog.toString());
                                     throw new OiifbCancelException(e.getMessage(), true);
 								case 32:
                                     errorLog.append(OiixResourceBundle.getString("S_LOG_USER_SELECTED_STOPONLY"));
 									OiiolTextLogger.appendText( errorLog.toString());
                                     throw new OiifbCancelException(e.getMessage(), false);
 								}
 				
 								OiiolTextLogger.appendText( errorLog.toString());
 							}
 							// Scanning stops at the first matching handler, so later handlers with
 							// the same name are never used.
 							break;
 						} // if names match
 					} // While scanning for component defined handler
 				}	// if handlers are not NULL
 
 				// The default dialog runs when no handler list was given or none matched. It is
 				// shown only when a pull session exists; otherwise the error ends the loop without
 				// being retried or ignored.
 				if(  (k == -1) ||  (k >= oaiehExceptionHandlerList.length) )  {
 					// if handler was not found by the component then
 					// ask runtime to handle for the resource bundle
 					if (m_pullSession != null) {
 						// Retry, bit 2, is always offered. Ignore, bit 4, is added unless the
 						// severity is -1, as for wrapped runtime exceptions.
 						int aDialogs = 2 ;
 						if (e.getExceptionSeverity() != -1) {
 							aDialogs |= 4;
                        }
 						
 						// If the dialog itself throws, nChoice stays 0, matches no case and ends
 						// the loop.
 						int nChoice = 0;
 						try { 
 							nChoice = OiicSessionInterfaceManager.getInterfaceManager().getRetryHandler(
 				  				e.getMessage(), aDialogs, 1).doModal();
 		
 							Object oObjectTemp = null;
 							Thread.yield();
 						} catch(Exception ex) { 
                             ex.printStackTrace();
                        }	
 
 						switch(nChoice) { 
 						case 2:
 							bOverridePreviousOptions = true;		// true, we are retrying
 							break;
 						case 4:
 							bOverrideDefaultBehavior = true;		// ignore the error
 							break;
 		
 						case 16:
 							throw new OiifbCancelException(e.getMessage(), true);
 						case 32:
 							throw new OiifbCancelException(e.getMessage(), false);
 						}
 					}
 				}
 			}	// exception handling
 		}  while (bOverridePreviousOptions);
 		
 		// registerForMake never reports bytes. Every other action adds one action size when the
 		// phase has a flow count. The counter goes up for every action, whether it failed, was
 		// ignored or was not enabled.
 		if( !sActionName.equalsIgnoreCase("registerForMake") && m_nCurrentPhaseFlowCount > 0) {
 			m_oListener.addBytes(OiifwActionsPhaseWCDE.getActionSize());
 		}
 			m_nActionsExecuted++;
 
 		return (bOverrideDefaultBehavior);
 	}
 
 	//-----------------------------------------------------------------------
 	// This routine procedes to popup a retry/stop dialog box.
 	//-----------------------------------------------------------------------
 
 	private boolean showErrorDlg( String sExceptionStr)
 		throws OiifbCancelException 
 	{
    		// Only bit 2, the retry choice, is requested from the retry handler.
    		int aDialogs = 2;
 		int nChoice = OiicSessionInterfaceManager.getInterfaceManager()
            .getRetryHandler( sExceptionStr, aDialogs, 0).doModal();
 
    		Object oObjectTemp = null;
 		Thread.yield();
 		// Choice 2 returns true so the caller loops again. Choices 32 and 16 throw a cancel,
 		// without rollback and with it. Any other choice returns false and ends the caller's retry
 		// loop.
 		switch (nChoice)  {
 		case 2:
   			return true;
 		case 32:
 			throw new OiifbCancelException( sExceptionStr, false);
 		case 16:
 			throw new OiifbCancelException( sExceptionStr, true);
 		default:
 			return false;
 		}
   	}
     
 	private int getCompDiskNumber(OiiiStageCompInvEntry sci)
 	{   
         return sci.getDiskNumber();
 	}
 
     /**
      * A group counts as archived only when the group itself is marked archived and the stage
      * archive info covers the current platform. A missing archive info counts as covering it. For
      * example, info that excludes this platform makes even an archived group copy as expanded
      * files.
      */
     private boolean isGroupArchived(OiisFileGroup oGroup, OiiiStageCompInvEntry sci)
    	{	
        boolean bArchived = true;
        OiiiStageArchiveInfo stageArchiveInfo = sci.getStageArchiveInfo();
        boolean bStageArchive = true;
        if (stageArchiveInfo != null)
            bStageArchive = stageArchiveInfo.isArchiveForPlat(OiixPlatform.getCurrentPlatform());
 
        if (!bStageArchive)
            bArchived = false;
        else
            bArchived = oGroup.isGroupArchived();
 	    return bArchived;
    	}

 
 	/**
 	 * Makes sure the disk holding a group is mounted. It is reached only in install mode, where
 	 * the pull session is an OiicInstallSession.
 	 */
 	private void ensureValidDisk(int nDiskNumber ) 
         throws OiifbCancelException {
         // make sure that we have the correct disk
 	    OiicInstallSession iSession = null;

 		if( m_pullSession.isInstallMode()) {
 			iSession = (OiicInstallSession) m_pullSession;
         }

 	    // Nothing is done when the requested disk is already current, or when the session has no
 	    // disk label to locate disks by.
 	    if( iSession.getCurrentDiskNumber() != nDiskNumber) {
              OiiiSourceAccess sa = iSession.getSourceAccess();
     		  String sSourceDir = sa.getAbsoluteSourceRoot();
 			  if (iSession.getDiskLabel() == null) {
   			      return;
          	  }
			  boolean retry = true;
			  while (retry)	{
 				try {
   			        String sDiskloc = 
 						new OiisDiskLocator( iSession.getSessionContext())
 							.getDiskLocation( sSourceDir, 
 								iSession.getDiskLabel(), nDiskNumber);
 				
   			        // The file loader is created and the label read before setCurrentDisk, so the
   			        // current disk changes only after both succeed. A failure shows the retry
   			        // dialog, and any choice other than retry leaves the loop with the disk
   			        // unchanged.
   			        sa.createFileLoader(sDiskloc, nDiskNumber );
   			        OiiiCdLabel oiicd = new OiiiCdLabel();
   			        oiicd.readLabelFile(sDiskloc);
   			        iSession.setCurrentDisk(oiicd);
 
   			        retry = false;
					
   				} catch( OiiiDiskNotFoundException e ) {
   					retry = showErrorDlg( e.getMessage() );
   				} catch( IOException e ) { 
   					retry = showErrorDlg( e.getMessage() );
                }  
 			}
 	    }
 	}

     // For copyGroupFromJar and copyExpandedGroup, returns a clone of the inputs
     // without the gpEntries element, so the logged entry does not carry the
     // group's file list. The caller's vector is left unchanged.
     private Vector processInputsForGroupElements(OiiiLibraryID liu, 
                String sActionName, Vector oParams) {
		    Vector oParamClone = oParams;
		    if (liu.getName().equalsIgnoreCase("fileActions") &&
              (sActionName.equals("copyGroupFromJar") || sActionName.equals("copyExpandedGroup"))) {
			    int nindex = OiixVectorOps.vectIndexOf(oParams, "gpEntries");
                if (nindex != -1) {
                    oParamClone = (Vector) oParams.clone();
                    oParamClone.removeElementAt(nindex);
                }        
            }
            return oParamClone;
	}

 	/**
 	 * Shows the cancel handler with the generic error text. The exception text is used only as the
 	 * message of the cancel exception. Choice 1 throws with rollback and choice 2 without; any
 	 * other choice returns, and the caller carries on.
 	 */
 	private void handleException(String sExceptionStr)
 		throws OiifbCancelException
 	{
 		int aDialogs = 1 | 2;

 		int nChoice = OiicSessionInterfaceManager.getInterfaceManager()
            .getInstallCancelHandler(aDialogs, 
 				OiixResourceBundle.getString("S_ERROR_OCCURRED"), 
                1).doCancelOperation();
 		
 		switch(nChoice) {
 		case 1:
 			throw new OiifbCancelException(sExceptionStr, true);
 		case 2:
 			throw new OiifbCancelException(sExceptionStr, false);
 		default:
 			break;
 		}
 		
 	}

 	/**
 	 * Logs the action name followed by one suffix: install-and-deinstall when both flags are set,
 	 * otherwise install-only or deinstall-only. With neither flag only the name and a line
 	 * separator are written.
 	 */
 	private void appendActionToFile(String actionName, boolean installEnabled, boolean rollBackEnabled)
 	{
 		StringBuffer errorLog = new StringBuffer();
 		errorLog.append(actionName);
 		
 		    if(installEnabled && rollBackEnabled){
 				errorLog.append(OiixResourceBundle.getString("S_INSTALL_DEINSTALL_ACTION"));
 		     }
 			else if(installEnabled){
 				errorLog.append(OiixResourceBundle.getString("S_INSTALL_ONLY_ACTION"));
 		    }
 			else if(rollBackEnabled){
 				errorLog.append(OiixResourceBundle.getString("S_DEINSTALL_ONLY_ACTION"));
 			}
 		
 		errorLog.append(System.getProperty("line.separator"));
 		String listingsOut = new String(errorLog);
 		OiiolTextLogger.appendText(new String(errorLog));
 	}
 }
