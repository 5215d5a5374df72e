package oracle.sysman.oii.oiic;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbConfigToolInfo;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbLinearIterator;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifw.OiifwAutoConfigWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwEnableDeinstallWCCE;
import oracle.sysman.oii.oiif.oiifw.OiifwInstEndSessionWCDE;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiConfigToolID;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiPatchInstallID;
import oracle.sysman.oii.oiii.OiiiReadmeID;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiio.oiiol.OiiolXMLConfigLog;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisCompJarLoader;
import oracle.sysman.oii.oiis.OiisCompProperties;
import oracle.sysman.oii.oiis.OiisConfigToolDetails;
import oracle.sysman.oii.oiis.OiisPostInstallTool;
import oracle.sysman.oii.oiis.OiisReadmeDetails;
import oracle.sysman.oii.oiix.OiixInvalidDataException;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixSet;
import oracle.sysman.oix.oixs.OixsXMLOps;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * In the Post Actions phase of the installation:
 * . the list of tools are enumerated
 * . list of tools are presented to the user
 * . recommended tools are associated with an automated call for launching tools
 *   without user intervention
 * . the user is given the option to launch the optional tools
 */
public class OiicInstPostActionsPhase implements
        OiifbWizOperation
{
    private static final String DELIMITER = ":";
    
    private static final int s_debugCategory = 4;

    private static final boolean s_debug = false;
    
    private OiicPullSession      m_pullSession;

    OiifbLinearIterator          m_iter;
    
    private OiicSessionPlan      m_sessionPlan;
    
    Vector                       m_toolsToSuppress;
    
    Vector                       m_readmesToSuppress;
    
    Vector                       m_toolDetails;

    Vector                       m_readmeDetails;
    
    Vector                       m_recToolDetails;    // recommended tool details
    
    Vector                       m_optALToolDetails;  // optional tool details which have autolaunch true
    
    Vector                       m_optNonALToolDetails; // optional tool details which have autolaunch false
    
    Vector                       m_recToolNames;
    
    Vector                       m_optALToolNames;
    
    Vector                       m_optNonALToolNames;
    
    String                       m_toolNames[];
    
    String                       m_readmeNames[];
    
    // contains the ids of the config tools that need to be executed in clone mode forcefully
    private ArrayList            m_alToolsToExecuteForClone;
    
    private static final String  s_sOnlyLogConfigCommands = "OnlyLogCommands";
    
    // contains the config logs that need to be saved
    OiixSet                      m_vConfigLogs;
    
    public OiicInstPostActionsPhase(OiicPullSession s)
    {
        m_pullSession = s;
        try
        {
            // The set is built for config log elements. If construction fails, m_vConfigLogs stays
            // null and later log registration and saving cannot work.
            m_vConfigLogs = (OiixSet) new OiixSet("oracle.sysman.oii.oiio.oiiol.OiiolXMLConfigLog");
        }
        catch(OiixInvalidDataException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Each collection may still be null if initialize was never called, hence the null checks. The
     * iterator is disposed last.
     */
    public void dispose()
    {
        if (m_toolsToSuppress != null)
            m_toolsToSuppress.removeAllElements();
        
        if (m_readmesToSuppress != null)
            m_readmesToSuppress.removeAllElements();
        
        if (m_toolDetails != null)
            m_toolDetails.removeAllElements();
        
        if (m_readmeDetails != null)
            m_readmeDetails.removeAllElements();
        
        if (m_recToolDetails != null)
            m_recToolDetails.removeAllElements();
        
        if (m_optALToolDetails != null)
            m_optALToolDetails.removeAllElements();
        
        if (m_optNonALToolDetails != null)
            m_optNonALToolDetails.removeAllElements();
        
        if (m_recToolNames != null)
            m_recToolNames.removeAllElements();
        
        if (m_optALToolNames != null)
            m_optALToolNames.removeAllElements();
        
        if (m_optNonALToolNames != null)
            m_optNonALToolNames.removeAllElements();
        
        if (m_alToolsToExecuteForClone != null)
            m_alToolsToExecuteForClone.clear();

        if (m_iter != null)
            m_iter.dispose();
    }
    
    public OiisConfigToolDetails getConfigToolDetails(int idx)
    {
        return (OiisConfigToolDetails) m_toolDetails.elementAt(idx);
    }
    
    public OiisConfigToolDetails getReqConfigToolDetails(int idx)
    {
        return (OiisConfigToolDetails) m_recToolDetails.elementAt(idx);
    }

    /**
     * When recommended tools are not run first, optional auto-launch tools are stored in the
     * recommended lists rather than m_optALToolDetails. The index therefore has to be resolved
     * against m_recToolDetails so that it matches the positions in m_recToolNames.
     */
    public OiisConfigToolDetails getOptALConfigToolDetails(int idx)
    {
        if (!OiixOraparam.runRecommendedConfigToolsFirst())
            return getReqConfigToolDetails(idx);
        else
            return (OiisConfigToolDetails) m_optALToolDetails.elementAt(idx);
    }
    
    public OiisConfigToolDetails getOptNonALConfigToolDetails(int idx)
    {
        return (OiisConfigToolDetails) m_optNonALToolDetails.elementAt(idx);
    }
    
    public OiisReadmeDetails getReadmeDetails(int idx)
    {
        return (OiisReadmeDetails) m_readmeDetails.elementAt(idx);
    }
    
    // creates a config log for the given path and registers it with us for writing it to disk during the normal session flow
    public OiiolXMLConfigLog getConfigLog(String logPath)
    {
        OiiolXMLConfigLog configLog = null;
        try
        {
            // create a new config log
            OiiolXMLConfigLog xmlLog = new OiiolXMLConfigLog(logPath);
            // add this log into our list 
            configLog = (OiiolXMLConfigLog) m_vConfigLogs.addElement(xmlLog);
        }
        catch(OiixInvalidDataException e) 
        {
            e.printStackTrace();
        }
        return configLog;
    }
    
    public void registerConfigLogToSave(OiiolXMLConfigLog log)
    {
        try
        {
            m_vConfigLogs.addElement(log);
        }
        catch(OiixInvalidDataException e) 
        {
            e.printStackTrace();
        }
    }
    
    /** <tt>doOperation</tt> for OiicInstPostActionsPhase just invokes iterator.iterate.
     */
    public int doOperation(boolean completionStatus) throws OiifbEndIterateException
    {
        int iterRetVal = 0;
        // The iterator is driven until it returns something other than 1. The caller's completion
        // status is passed only on the first call; every later call passes true, so a single
        // invocation can step through several automatic WizStates in a row.
        do {
            iterRetVal = m_iter.iterate(completionStatus);
            completionStatus = true;
        } while (iterRetVal == 1);
        
        return iterRetVal;
    }
    
    public void initialize()
    {
        OiicSessionContext sessionContext = m_pullSession.getSessionContext();

        m_iter = new OiifbLinearIterator(true/*automatic*/);
        
        prepareListOfReadmes();
        
        prepareListOfTools();

        boolean constructPostActionsWS = false;
        // The flag and the condition below test the same thing. The end-session step builds the
        // Post Actions window only when an auto config step was added.
        boolean hasRecTools = (m_recToolNames != null && m_recToolNames.size() > 0);
        boolean hasOptALTools = (m_optALToolNames != null && m_optALToolNames.size() > 0);

        if (hasRecTools || hasOptALTools)
            constructPostActionsWS = true;
        
        /* Only invoke auto config iff we have them.  Skip if the tool count is zero
         */
        if ((m_recToolNames != null && !m_recToolNames.isEmpty()) || (m_optALToolNames != null && !m_optALToolNames.isEmpty()))
        {
            OiifwAutoConfigWCDE autoConfig = new OiifwAutoConfigWCDE(this, m_recToolNames, m_optALToolNames, false, m_pullSession);
            m_iter.addElement(autoConfig);
        }
        
        // In clone mode the in-memory config logs are not written by this phase, because the save
        // step is never queued.
        if(!m_pullSession.isCloneMode())
            m_iter.addElement(new OiicConfigLogSaveWCCE());
        
        m_iter.addElement(new OiifwEnableDeinstallWCCE(sessionContext, false, 1));
        
        // This must run after prepareListOfTools, because it reads the optional non-auto-launch
        // lists built there.
        setRebootExitToolsInfo();
        
        //
        // If boolean constructPostActionsWS is true then W/CDE will construct WizState for PostActions WS
        // Else it will just display the message saying the Execution of Configuration Tools has been completed
        // and will do the session cleanup
        //
        m_iter.addElement(new OiifwInstEndSessionWCDE(sessionContext, this, m_readmeNames,
                                                    m_optNonALToolNames, constructPostActionsWS));
    }
    
    private void setRebootExitToolsInfo()
    {
        // if the session had a reboot situation, then before exiting,
        // log the command lines of the optional non-autolaunch tools
        // and keep them as the tools to run on reboot exit.
        if (!(m_pullSession.isRebootInfoSet())) return;
        
        m_pullSession.getRebootInfo();
        if ((m_optNonALToolNames != null) && (m_optNonALToolNames.size() > 0))
        {
            Vector vRebootExitTools = m_pullSession.getOnRebootExitTools();
            // When the session has no list yet, a new one sized to the tool count is created and
            // then stored back on the session.
            if (vRebootExitTools == null)
                vRebootExitTools = new Vector(m_optNonALToolNames.size());
            
            int loop = 0;
            for (loop=0; loop < m_optNonALToolNames.size(); loop++)
            {
                OiisConfigToolDetails details =  getOptNonALConfigToolDetails(loop);
                OiisPostInstallTool tool = details.getPostInstallTool();
                String configCmd = tool.constructCommandLine(1);
                
                OiiolTextLogger.appendText(OiixResourceBundle.getString("S_REBOOT_LOG_MESSAGE_EXITTOOLS_COMMAND"));
                OiiolTextLogger.appendText(configCmd);
                vRebootExitTools.addElement(configCmd);
            }
            
            m_pullSession.setOnRebootExitTools(vRebootExitTools);
        }
    }
    
    public String[] getNewReadmes(Vector installedComps)
    {
        int numberOfReadmes = m_readmeDetails.size();
        
        for (int index = 0; index < numberOfReadmes; index++)
        {
            OiisReadmeDetails readmeDetails = (OiisReadmeDetails) m_readmeDetails.elementAt(index);
            OiiiCompInstallID compInstallID = readmeDetails.getReadmeID().getCompID();

            boolean readmeToBeDeleted = false;
            int numOfNewComp = installedComps.size();
            
            for (int i = 0; i < numOfNewComp; i++)
            {
                OiiiCompIdOhPair compIdOhPair = (OiiiCompIdOhPair) installedComps.elementAt(i);
                OiiiCompInstallID newCompID = compIdOhPair.getCompID();
                if (newCompID.equalsWithPlatInt(compInstallID))
                {
                    readmeToBeDeleted = true;
                    break;
                }
            }
            
            // A readme is dropped when its component matches any of the given installed
            // components, including platform. The name array is then rebuilt from what remains.
            if (readmeToBeDeleted)
            {
                // Removing shifts later elements down one place. Decrementing both the index and
                // the count re-examines the new occupant of this slot and keeps the loop within
                // the shortened vector.
                m_readmeDetails.removeElementAt(index);
                index--;
                numberOfReadmes--;
                continue;
            }
        }

        int numberOfReadme = m_readmeDetails.size();
        m_readmeNames = new String[numberOfReadme];
        
        for (int loop = 0; loop < numberOfReadme; loop++)
        {
            OiisReadmeDetails readmeDetails = (OiisReadmeDetails) m_readmeDetails.elementAt(loop);
            m_readmeNames[loop] = readmeDetails.getExternalName();
        }

        return m_readmeNames;
    }
    
    /**
     * This method checks to see if the config tool plugged into the Post Actions Window
     * needs to be executed and shown to the user, or not. It is possible that in cases
     * when patches are applied, the currently executed patch contains config tools that
     * belong to components already existing on them. In such cases, this method will
     * remove (silently) the participation of those components and would not show them as
     * part of the currently running session.
     * @param vInstalledComps
     * @return Vector 
     */
    public Vector getNewTools(Vector vInstalledComps)
    {
        int numooptnonAL = m_optNonALToolDetails.size();
        
        int loop = 0;
        for (loop=0; loop<numooptnonAL; loop++)
        {
            OiisConfigToolDetails toolDetails = (OiisConfigToolDetails) m_optNonALToolDetails.elementAt(loop);
            OiiiCompInstallID iCompID = toolDetails.getConfigToolID().getCompID();

            boolean bToBeDeleted = false;
            // check if the component ID matches with that of the new components installed

            int ii = 0;
            int iNewComps = vInstalledComps.size(); 
            
            for (ii=0; ii<iNewComps; ii++)
            {
                OiiiCompIdOhPair compOhPair = (OiiiCompIdOhPair) vInstalledComps.elementAt(ii);
                OiiiCompInstallID ciNewCompID = compOhPair.getCompID();
                if (ciNewCompID.equalsWithPlatInt(iCompID))
                {
                    bToBeDeleted = true;
                    break;
                }
            }

            if (bToBeDeleted == true)
            {
                // Same shift handling as the readme pruning: the index and bound step back so that
                // no element is skipped after removeElementAt.
                m_optNonALToolDetails.removeElementAt(loop);
                loop--;
                numooptnonAL--;
                continue;
            }
        }
        
        // m_optNonALToolNames is replaced by a new vector of plain external names. Only the
        // optional non-auto-launch list is filtered by this method; the other lists are left as
        // they are.
        int iOptNonTools = m_optNonALToolDetails.size();
        m_optNonALToolNames = new Vector();
        
        for (int ii=0; ii<iOptNonTools; ii++)
        {
            OiisConfigToolDetails toolDetails = (OiisConfigToolDetails) m_optNonALToolDetails.elementAt(ii);
            m_optNonALToolNames.addElement(toolDetails.getExternalName());
        }
        
        return m_optNonALToolNames;
    }
        
    public void prepareListOfReadmes()
    {
        // get the session plan for this ongoing session
        m_sessionPlan = m_pullSession.getSessionPlan();
        // get all common components that have succeeded in this installation
        Vector commonComps = m_sessionPlan.getSuccessfulAdditions(40, true);
        
        // for each of these components find the readmes and put them in a vector
        int compListSize = commonComps.size();
        
        OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
        iac.getInstallInventory();
        
        m_readmesToSuppress = new Vector();
        m_readmeDetails = new Vector();
        
        // Traverse the list in the reverse direciton
        for (int loop = compListSize-1; loop >= 0; loop--)
        {
            OiiiInstallCompInvEntry invEntry = (OiiiInstallCompInvEntry) commonComps.elementAt(loop);
            OiiiCompInstallID compID = invEntry.getCompInstallID();
            
            // A component's tools and readmes are collected only when all its dependees, and for a
            // patch its base component, are at phase 60 or later or already present in the
            // inventory.
            if (allDepsPastPhase(invEntry, 60))
            {
                OiisCompInstallation  compInstall = m_pullSession.getCompInstall(compID);
                OiisCompProperties compProperties = compInstall.getProperties();

                Vector vReadmeDetails = compProperties.getReadmeDetails();
                Vector vToolsToSuppress = compProperties.getReadmesToSuppress();
                
                int suppresslistsize = vToolsToSuppress.size();
                
                for (int loop2 = 0; loop2 < suppresslistsize; loop2++)
                    m_readmesToSuppress.addElement(vToolsToSuppress.elementAt(loop2));

                int readmeDetailsSize = vReadmeDetails.size();
                for (int tcounter = 0; tcounter < readmeDetailsSize; tcounter++)
                {
                    OiisReadmeDetails readmeDetails = (OiisReadmeDetails) vReadmeDetails.elementAt(tcounter);
                    readmeDetails.setLocation(compInstall.instantiate(readmeDetails.getLocation()));
                    readmeDetails.setPreferredDisplayTool(compInstall.instantiate(readmeDetails.getPreferredDisplayTool()));
                    
                    if (readmeDetails.isApplicableOnThisPlatform())
                        m_readmeDetails.addElement(readmeDetails);
                }
            }
        }//end of for loop
        
        // initialize readmesToRemove vector
        Vector readmesToRemove = new Vector();
        
        int iReadmeDetailsSize = m_readmeDetails.size();
        for (int ii=0; ii<iReadmeDetailsSize; ii++)
        {
            OiisReadmeDetails readmeDetails = (OiisReadmeDetails) m_readmeDetails.elementAt(ii);
            OiiiReadmeID readmeID = readmeDetails.getReadmeID();

            // A readme is suppressed when its internal name equals a suppressed entry's name
            // exactly and its component is compatible with that entry's component. Suppression
            // lists from all collected components apply to every readme.
            if (readmeShouldBeSuppressed(readmeID, m_readmesToSuppress))
                readmesToRemove.addElement(readmeDetails);
        }

        int tomove = readmesToRemove.size();
        for (int ii=0; ii<tomove; ii++)
            m_readmeDetails.removeElement(readmesToRemove.elementAt(ii));

        int numberOfReadme = m_readmeDetails.size();
        m_readmeNames = new String[numberOfReadme];
        
        for (int loop = 0; loop < numberOfReadme; loop++)
        {
            OiisReadmeDetails readmeDetails = (OiisReadmeDetails) m_readmeDetails.elementAt(loop);
            m_readmeNames[loop] = readmeDetails.getExternalName();
        }
    }
    
    /**
     * This method enumerates and prepares the list of config tools that 
     * are slated to be run in the Post Install Actions Window. The list 
     * is prepared for the following categories of config tools:
     * . Recommended Tools to be executed automatically
     * . Recommended Tools that would execute under user control
     * . Non-recommended Tools that would be executed under user control
     */
    public void prepareListOfTools()
    {
        // get the session plan for this ongoing session
        m_sessionPlan = m_pullSession.getSessionPlan();
        // get all common components that have succeeded in this installation
        Vector commonComps = m_sessionPlan.getSuccessfulAdditions(40, true);
        
        // for each of these components find the tools and put them in a vector
        int compListSize = commonComps.size();
        
        OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
        iac.getInstallInventory();
        
        m_toolsToSuppress = new Vector();
        m_toolDetails = new Vector(compListSize);

        // update the list of config tools that needs to be executed
        // and only logged
        if (m_pullSession.isCloneMode())
        {
            OiiiInstallAreaControl iac1 = OiiiInstallAreaControl.getInstallAreaControl();            
            String executeToolsFile = iac1.getExecuteToolsAtCloneFileLoc(m_pullSession.getOHIndex());
            updateToolsToExecute(executeToolsFile);                
        }
        
        // Traverse the list in the reverse direciton
        for (int loop = compListSize-1; loop >= 0; loop--)
        {
            OiiiInstallCompInvEntry invEntry = (OiiiInstallCompInvEntry) commonComps.elementAt(loop);
            OiiiCompInstallID compID = invEntry.getCompInstallID();
            // check to see if all the dependees of this component existed in the install area
            // before this session has begun and if the dependees install before it as well.
            if (allDepsPastPhase(invEntry, 60))
            {
                OiisCompInstallation  compInstall = m_pullSession.getCompInstall(compID);
                OiisCompProperties compProperties = compInstall.getProperties();
                
                Vector vCompPropDetails = compProperties.getConfigToolDetails();
                Vector vToolsToSuppress = compProperties.getConfigToolsToSuppress();
                
                int detailslistsize = vCompPropDetails.size();
                int suppresslistsize = vToolsToSuppress.size();
                
                for (int loop2 = 0; loop2 < suppresslistsize; loop2++)
                    m_toolsToSuppress.addElement(vToolsToSuppress.elementAt(loop2));

                // add the tools needing installation to the ToolDetails Vector
                int tcounter = 0;
                for (tcounter = 0; tcounter < detailslistsize; tcounter++)
                {
                    OiisConfigToolDetails toolDetails = (OiisConfigToolDetails) vCompPropDetails.elementAt(tcounter);
                    // is this platform supported for this tool
                    if (toolDetails.isCurrentPlatSupported(OiixPlatform.getCurrentPlatform()))
                        m_toolDetails.addElement(toolDetails);
                }
            }
        }//end of for loop

        // initialize toolsToRemove vector
        Vector toolsToRemove = new Vector();
        
        int vToolDetailsSize = m_toolDetails.size();
        for (int ii=0; ii<vToolDetailsSize; ii++)
        {
            OiisConfigToolDetails toolDetails = (OiisConfigToolDetails) m_toolDetails.elementAt(ii);
            OiiiConfigToolID toolId = toolDetails.getConfigToolID();

            if (toolShouldBeSuppressed(toolId, m_toolsToSuppress))
                toolsToRemove.addElement(toolDetails);
        }

        int tomove = toolsToRemove.size();
        for (int ii=0; ii<tomove; ii++)
            m_toolDetails.removeElement(toolsToRemove.elementAt(ii));

        int numberOfTools = m_toolDetails.size();

        m_recToolDetails = new Vector();
        m_optALToolDetails = new Vector();
        m_optNonALToolDetails = new Vector();
        
        m_recToolNames = new Vector();
        m_optALToolNames = new Vector();
        m_optNonALToolNames = new Vector();
        
        // The bound is re-read on every pass, although nothing is removed from m_toolDetails
        // inside this loop. A tool can land in at most one of the recommended, optional
        // auto-launch or optional non-auto-launch lists, or in none of them.
        for (int loop = 0; loop < m_toolDetails.size(); loop++)
        {
            OiisConfigToolDetails toolDetails =  (OiisConfigToolDetails) m_toolDetails.elementAt(loop);
            OiiiConfigToolID configToolID = toolDetails.getConfigToolID();
            
            OiiiCompInstallID compInstallID = ((OiiiConfigToolID) toolDetails.getConfigToolID()).getCompID();
            OiisCompInstallation compInstall = (OiisCompInstallation) m_pullSession.getCompInstall(compInstallID);
            
            OiisCompJarLoader jarLoader = compInstall.getCompJarLoader();
            OiisCompContext compContext = compInstall.getContext();
            
            OiisPostInstallTool tool = null;
            try
            {
                String toolClassName = toolDetails.getToolClassName();
                if (toolClassName != null)
                    tool = jarLoader.loadConfigTool(toolClassName);
            }
            catch (ClassNotFoundException ecnf)
            {
                ecnf.printStackTrace();
            }
            catch (InstantiationException eins)
            {
                eins.printStackTrace();
            }
            catch (IllegalAccessException eill)
            {
                eill.printStackTrace();
            }

            // A tool with no class name, or whose class failed to load or instantiate, is dropped
            // here. It is not initialized and is put in no list, so its component counts as having
            // no recommended tool in the completion pass below.
            if (null == tool)  continue;

            tool.setCompContext(compContext);
            tool.init();
            
            // In clone mode, tools marked as clone tools get clone initialization,
            // the rest are initialized as for a normal install
            if (m_pullSession.isCloneMode())
            {
                if( tool.isClone() )
                    tool.cloneInitialize();
                else
                {
                    if( OiicPullSession.isSilentMode() && tool.isSilentInstall() )
                        tool.silentInstallInitialize();
                    else
                        tool.interactiveInstallInitialize();
                }
            }
            // else if not in clone mode
            else if (OiicPullSession.isSilentMode())
                tool.silentInstallInitialize();
            else
                tool.interactiveInstallInitialize();
                        
            toolDetails.setPostInstallTool(tool);

            // This branch runs only in clone mode, and m_alToolsToExecuteForClone is created by
            // updateToolsToExecute in that same mode, so the list is never null here. Matching
            // uses the exact internal name, case-sensitive, unlike the file's own OnlyLogCommands
            // keyword.
            if ((m_pullSession.isCloneMode()) && (tool.isClone() == false))
            {
                // if this tool does not belong to the executeToolsList, then just log it
                // and skip it
                if (m_alToolsToExecuteForClone.indexOf(configToolID.getInternalName()) == -1)
                {
                    String logConfigArgs[] = {toolDetails.getExternalName()};
                    OiiolTextLogger.appendText(MessageFormat.format(OiixResourceBundle.getString("S_CONFIG_CLONE_FAILURE"),
                            logConfigArgs), OiiolTextLogger.LOG_BASIC);
                    continue;                    
                }
                else
                {
                    // execute this tool forcefully, log a message
                    String logConfigArgs[] = {toolDetails.getExternalName()};
                    OiiolTextLogger.appendText(MessageFormat.format(OiixResourceBundle.getString("S_CONFIG_CLONE_FORCE_EXECUTE"),
                            logConfigArgs), OiiolTextLogger.LOG_BASIC);
                }
            }
            
            // The order of tests decides the category. Required auto-launch tools are always
            // recommended. In silent mode, a tool without silent support is only logged.
            // Everything else depends on the optional key list.
            if (tool.isRequired() && tool.isAutoLaunch())
            {
                m_recToolDetails.addElement(toolDetails);
                m_recToolNames.addElement(new OiifbConfigToolInfo(toolDetails.getExternalName(), 0, 0));
            }
            else if (OiicPullSession.isSilentMode() && !tool.isSilentInstall())
            {
                // the tool cannot run in a silent install, just log it
                String logConfigArgs[] = {toolDetails.getExternalName()};
                OiiolTextLogger.appendText(MessageFormat.format(OiixResourceBundle.getString("S_CONFIG_INSTALL_FAILURE"),
                        logConfigArgs), OiiolTextLogger.LOG_BASIC);
            }
            else
            {
                // ok we can show this tool only if this tool is listed
                // in the OPTIONAL_CONFIG_TOOLS key list as being optional
                String optionalConfigToolKeys[] = compContext.getOptionalConfigTools();
                // A null key list lets every tool through. A non-null list lets through only tools
                // whose internal name matches an entry, ignoring case, so an empty array lets none
                // through.
                boolean toolShouldBeExecuted = true;
                if (optionalConfigToolKeys != null)
                    toolShouldBeExecuted = isToolPresent(toolDetails.getConfigToolID().getInternalName(), optionalConfigToolKeys);
                
                // if key list is set to empty, no tools are optional
                if (toolShouldBeExecuted)
                {
                    // The info object is built with 1 for optional auto-launch tools, where
                    // recommended tools use 0. The tool stays optional in its info even when it is
                    // placed in the recommended vectors.
                    if (tool.isAutoLaunch())
                    {
                        OiifbConfigToolInfo toolInfo = new OiifbConfigToolInfo(toolDetails.getExternalName(), 1, 0);

                        if (OiixOraparam.runRecommendedConfigToolsFirst())
                        {
                            // in this case we need to put this after the required tools
                            // and so put this into separate vectors.
                            m_optALToolDetails.addElement(toolDetails);
                            m_optALToolNames.addElement(toolInfo);
                        }
                        else
                        {
                            m_recToolDetails.addElement(toolDetails);
                            m_recToolNames.addElement(toolInfo);
                        }
                    }
                    else if (tool.isVisible() && !tool.isRequired())
                    {
                        m_optNonALToolDetails.addElement(toolDetails);
                        m_optNonALToolNames.addElement(toolDetails.getExternalName());
                    }
                }
            }
        }
        
        // for all components for which we didnt have any recommended tools,
        // we need to inform their status as complete
        for (int i=0; i<compListSize; i++)
        {
            boolean componentHasTool = false;
            
            OiiiInstallCompInvEntry invEntry = (OiiiInstallCompInvEntry) commonComps.elementAt(i);
            OiiiCompInstallID compID = invEntry.getCompInstallID();
            int thisPlat = OiixPlatform.getCurrentPlatform();
            
            // look for a recommended tool belonging to this component
            int tcounter = 0;
            for (tcounter = 0; tcounter < m_recToolDetails.size(); tcounter++)
            {
                OiisConfigToolDetails toolDetails = (OiisConfigToolDetails) m_recToolDetails.elementAt(tcounter);
                OiiiConfigToolID ctid = toolDetails.getConfigToolID();
                OiiiCompInstallID ciCompID = ctid.getCompID();
                
                if (ciCompID.equalsNoPlat(compID, thisPlat))
                {
                    componentHasTool = true;
                    break;
                }
            }
            
            // if this component didnt have any tools, mark that as complete
            if (!componentHasTool)
                m_pullSession.getSessionPlan().setAdditionPhase(compID, 50);
        }
        
        // numberOfTools was taken after suppression but before classification. m_toolNames
        // therefore lists every unsuppressed, platform-supported tool, including ones skipped
        // above for a failed load, clone rules or silent-mode limits.
        int numberOfTool = numberOfTools;
        m_toolNames = new String[numberOfTool];
        for (int loop = 0; loop < numberOfTool; loop++)
        {
            OiisConfigToolDetails toolDetails =  (OiisConfigToolDetails) m_toolDetails.elementAt(loop);
            m_toolNames[loop] = toolDetails.getExternalName();
        }
    }
    
    /**
     * This methods updates the vector of tools that needs to be
     * executed for clone
     * 
     */
    private void updateToolsToExecute(String execToolsFileLoc)
    {
        // initalize thevariables
        m_alToolsToExecuteForClone = new ArrayList();
        
        // file stuff
        BufferedReader br = null;
        
        try
        {
            // open the config file
            br = new BufferedReader(new FileReader(execToolsFileLoc));
            // read the tool names from each line and add them to the list
            String temp = null;
            
            // Only the text before the first ':' on each line is used. For example, "toolA:extra"
            // adds "toolA". An empty line or a line of only ':' yields no token and is ignored.
            while((temp = br.readLine()) != null)
            {
                StringTokenizer strTock = new StringTokenizer(temp, DELIMITER);
                
                if (strTock.hasMoreElements())
                {
                    String elem = strTock.nextToken();
                    
                    // The OnlyLogCommands keyword, matched ignoring case, adds no tool name;
                    // instead it sets the oracle.installer.config system property to false.
                    if (elem.equalsIgnoreCase(s_sOnlyLogConfigCommands))
                        System.setProperty("oracle.installer.config", "false");
                    else
                        m_alToolsToExecuteForClone.add(elem);                        
                }
            }
        }
		catch(FileNotFoundException fnfe)
        {
            OiiolTextLogger.appendText(fnfe.getMessage());
        }
        catch(IOException ioe)
        {
        	OiiolTextLogger.appendText(ioe.getMessage());
        }
        finally
        {
            if (br != null)
                try
                {
                    br.close();
                }
                catch(IOException ioe1)
                {
                    System.err.println("Error closing file " + execToolsFileLoc);
                }
        }
    }
    
    /**
     * Matching needs an exact internal name and a component compatible with the suppressed entry.
     * The first hit ends the scan.
     */
    private boolean toolShouldBeSuppressed(OiiiConfigToolID ctid, Vector suppressedlist)
    {
        boolean shouldBeSuppressed = false;
        int suppressedlistsize = suppressedlist.size();
        
        for (int loop = 0; loop < suppressedlistsize; loop++)
        {
            OiiiConfigToolID toolChecked = (OiiiConfigToolID) suppressedlist.elementAt(loop);
            String internalName = toolChecked.getInternalName();
            OiiiCompInstallID compInstallID = toolChecked.getCompID();
            if (ctid.getInternalName().equals(internalName) && ctid.getCompID().isCompatible(compInstallID))
            {
                shouldBeSuppressed = true;
                break;
            }
        }
        
        return shouldBeSuppressed;
    }
    
    private boolean readmeShouldBeSuppressed(OiiiReadmeID readmeID, Vector suppressedlist)
    {
        boolean shouldBeSuppressed = false;
        int suppressedlistsize = suppressedlist.size();
        
        for (int loop = 0; loop < suppressedlistsize; loop++)
        {
            OiiiReadmeID readmeChecked = (OiiiReadmeID) suppressedlist.elementAt(loop);
            String internalName = readmeChecked.getInternalName();
            OiiiCompInstallID compInstallID = readmeChecked.getCompID();
            if (readmeID.getInternalName().equals(internalName) && readmeID.getCompID().isCompatible(compInstallID))
            {
                shouldBeSuppressed = true;
                break;
            }
        }
        
        return shouldBeSuppressed;
    }
    
    /**
     * Name comparison ignores case. A zero-length list always gives false.
     */
    private boolean isToolPresent(String name, String toolList[])
    {
        boolean shouldToolExist = false;
        int i = 0;
        int len = toolList.length;

        for (i=0; i<len; i++)
        {
            if (name.equalsIgnoreCase(toolList[i]))
            {
                shouldToolExist = true;
                break;
            }
        }
        return shouldToolExist;
    }
    
    /**
     * This method checks if every dependee (node pointed to) of this
     * component has been placed in the session context (readymade or newly
     * installed). If there are dependees in the components list given as
     * input to this session which are not yet on the system (or slated to be
     * installed on the system at the time this method was called) then return
     * false, true otherwise.
     */
    public boolean allDepsPastPhase(OiiiCompInvEntry invEntry, int phase)
    {
        boolean dependeesExist = true;
        
        Vector deps = invEntry.getDependees();
        int depssize = deps.size();
        
        OiiiAreaInventory invArea = OiiiInstallAreaControl.getInstallAreaControl().getInstallInventory();
        for (int loop = 0; loop < depssize; loop++)
        {
            OiiiCompIdOhPair compIdOhEntry = (OiiiCompIdOhPair) deps.elementAt(loop);
            OiiiCompInstallID compID = compIdOhEntry.getCompID();
            
            // first check if the dependency is passed this phase
            if (m_sessionPlan.getAdditionPhase(compID) < phase)
            {
                // then check if this is an installed on this system and if yes in what phase
                if (invArea.getCompatCompEntry(compID, compIdOhEntry.getOHIndex()) == null && compIdOhEntry.getDepType() != 0)
                {
                    dependeesExist = false;
                    break;
                }
            }
        }
        
        // check if the parent has gone past this phase
        OiiiCompInstallID compInstallID = invEntry.getCompInstallID();
        
        // For a component of type 2, the patched base component must also be past the phase or
        // already in the inventory of its home. Otherwise the patch's tools and readmes are held
        // back.
        if (compInstallID.getCompType() == 2)
        {
            compInstallID = ((OiiiPatchInstallID) compInstallID).getCompInstallID();
            if (m_sessionPlan.getAdditionPhase(compInstallID) < phase)
            {
                if (invArea.getCompatCompEntry(compInstallID, m_pullSession.getHomeIndex(compInstallID)) == null)
                    dependeesExist = false;
            }
        }
        
        // return if the dependencies have passed the minphase
        return dependeesExist;
    }
    
    public OiicPullSession getSession()
    {
        return m_pullSession;
    }
    
    public void writeConfigLog()
    {
        OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
        String  configLogFileLocation  = iac.getXMLConfigToolsLoc(m_pullSession.getOHIndex());
        XMLDocument xmlLogData = null;
        DOMParser parser = null;
        
        File xmlConfigLogFile = new File(configLogFileLocation);
        // load the contents if the files already exists
        if (xmlConfigLogFile.exists())
        {
            // Get a new DOM parser
            parser = OixsXMLOps.createDOMParser();
            // Check for warnings.
            parser.showWarnings(true);
            FileInputStream stream = null;
            try
            {
                stream = new FileInputStream(xmlConfigLogFile);
                parser.parse(stream);
                xmlLogData = parser.getDocument();
            }
            catch (Exception ex)
            {
                OiiolTextLogger.appendText(OiixResourceBundle.getString("S_ERROR_PARSING_CONFIGTOOLS_LOG"));
            }
            finally
            {
                try
                {
                    if (stream != null)
                        stream.close();
                }
                catch (IOException ex3)
                {
                }
            }
        }
        
        // now get the list of components from the XML Config Tools Log 
        int numOfLogs = m_vConfigLogs.size();
        Vector vLogs = m_vConfigLogs.elementsVect();
        
        XMLElement compRoot = null;
        
        // When the file is absent or could not be parsed, a fresh COMP_LIST root is used. Any
        // earlier contents are then replaced on write.
        if (xmlLogData == null)
        {
            // no config was done, then need to create a node list for the comps
            compRoot = new XMLElement("COMP_LIST");
        }
        else
        {
            compRoot = (XMLElement) xmlLogData.getDocumentElement();
        }
        
        new Vector(numOfLogs);
        // parse through the config logs, replacing any existing entry of a comp with its new one
        for (int loop=0; loop<numOfLogs; loop++)
        {
            OiiolXMLConfigLog singleLog = (OiiolXMLConfigLog) vLogs.elementAt(loop);
            XMLElement singleCompLog = singleLog.getComponentTools();
            String nameOfComp = singleCompLog.getAttribute("NAME");
            XMLElement oldCompElem = null;
            try
            {
                oldCompElem = (XMLElement)(compRoot.selectSingleNode("//COMP[@NAME='" + nameOfComp + "']"));
            }
            catch(Exception dom)
            {
                OiiolTextLogger.appendText(OiixResourceBundle.getString("S_ERROR_SEARCH_COMP"));
            }

            if(oldCompElem!=null){
                compRoot.removeChild(oldCompElem);
            }
            compRoot.appendChild(singleLog.getComponentTools());
        }
        writeConfigLog(compRoot, xmlConfigLogFile);
    }
    
    private void writeConfigLog(XMLElement compList, File xmlConfigLogFile)
    {
        // An empty or null list deletes the existing file rather than writing a document with no
        // COMP entries.
        if (compList == null || ((XMLNode) compList).getChildNodes().getLength() == 0)
        {
            // nothing to write, just delete the file if it exists
            if (xmlConfigLogFile.exists())
                xmlConfigLogFile.delete();
            
        }
        else
        {
            // write into the file
            OutputStreamWriter fileWriter = null;
            BufferedWriter buff = null;
            PrintWriter out = null;
            
            try
            {
                fileWriter = new FileWriter(xmlConfigLogFile);
                buff = new BufferedWriter(fileWriter);
                out = new PrintWriter(buff);
                // The XML directive and standard header are written before the element tree, so
                // the file holds a full document that the parse step in writeConfigLog can read
                // back.
                out.println(OixsXMLOps.createXMLDirective(true));
                out.println(OixsXMLOps.getStandardHeader());

                ((XMLNode) compList).print(out);
            }
            catch(IOException ioexec)
            {
                ioexec.printStackTrace();
                OiiolTextLogger.appendText(OiixResourceBundle.getString("S_ERROR_WRITTING_CONFIGTOOLS_LOG",
                        new Object[] { xmlConfigLogFile.getName() }));
            }
            finally
            {
                // Closing the PrintWriter closes the chain beneath it. The later closes are extra
                // calls whose exceptions are ignored.
                if (out != null)
                    out.close();
                
                try
                {
                    if (buff != null)
                        buff.close();
                }
                catch(Exception e)
                {
                }
                
                try
                {
                    if (fileWriter != null)
                        fileWriter.close();
                }
                catch(Exception close)
                {
                }
            }
        }
        
    }
    
    /**
     * Checks to see if there are any config tools having auto launch true.
     *
     * Returns : true iff there are recommended or optional auto launch tools
     */
    public boolean checkConfigToolsRan()
    {
        boolean hasRecTools = (m_recToolNames != null && m_recToolNames.size() > 0);
        boolean hasOptALTools = (m_optALToolNames != null && m_optALToolNames.size() > 0);
        
        if (hasRecTools || hasOptALTools)
            return true;
        else
            return false;
    }
    
    /** WizState that writes the config logs held in memory to disk.
     */
    private class OiicConfigLogSaveWCCE implements OiifbWizOperation
    {
        public OiicConfigLogSaveWCCE()
        {
        } 
        
        public void initialize()
        {
        }
        
        /**
         * Each log is written to its own path first, and a failure is logged without stopping the
         * others. Then all logs are merged into the shared XML config tools file.
         */
        public int doOperation(boolean completionStatus)
        throws OiifbEndIterateException
        {
            int loop = 0;
            // write the config log
            int numOfLogs = m_vConfigLogs.size();
            
            int alogs = numOfLogs;
            
            Vector vLogs = m_vConfigLogs.elementsVect();
            for (loop=0; loop<alogs; loop++)
            {
                OiiolXMLConfigLog singleLog = (OiiolXMLConfigLog) vLogs.elementAt(loop);
                try
                {
                    singleLog.writeConfigLog();
                }
                catch(IOException ioex)
                {
                    OiiolTextLogger.appendText(MessageFormat.format(OiixResourceBundle.getString("S_ERROR_CONFIG_LOG"), new String[] { singleLog.getLogPath() }), OiiolTextLogger.LOG_BASIC);
                }
            }

            writeConfigLog();
            
            // A true completion status returns 1, which makes doOperation of the enclosing phase
            // keep iterating.
            return completionStatus ? 1 : 0;
        }
        
        /**
         * Clears and releases the shared log set. After this, getConfigLog and
         * registerConfigLogToSave cannot store logs in it.
         */
        public void dispose()
        {
            // remove all logs from the set
            m_vConfigLogs.removeAllElements();
            m_vConfigLogs = null;
        }
    }//end of private class
}//the end of the class
