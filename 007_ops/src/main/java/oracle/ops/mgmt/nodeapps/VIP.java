/*
 * Manages one node's virtual IP as a clusterware resource named from the node, plus its stored
 * node configuration. Each action builds an operation object, wraps it in a LocalCommand, executes
 * it and checks the result status, turning any nonzero status or construction error into a
 * VirtualIPException. create and modifyAddress must assign m_vipAddress before generateProfile
 * runs, because the profile reads that field. The changing actions first check HA privilege, a
 * check skipped when the system property srvm.vip.no_root_check is true. remove runs its steps in
 * reverse order and, when forced, collects failures instead of stopping at the first.
 */
package oracle.ops.mgmt.nodeapps;

import java.util.Vector;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.LocalCommand;
import oracle.ops.mgmt.database.HAResourceStatus;
import oracle.ops.mgmt.has.AlreadyExistsException;
import oracle.ops.mgmt.has.NodeNotFoundException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.has.VIPException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.operation.AddNodeConfigurationOperation;
import oracle.ops.mgmt.operation.GetNodeConfigurationOperation;
import oracle.ops.mgmt.operation.GetNodeConfigurationResult;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.operation.RemoveNodeConfigurationOperation;
import oracle.ops.mgmt.operation.ha.HALiterals;
import oracle.ops.mgmt.operation.ha.HAOperationException;
import oracle.ops.mgmt.operation.ha.HAOperationResult;
import oracle.ops.mgmt.operation.ha.HAProfileOperation;
import oracle.ops.mgmt.operation.ha.HARegisterOperation;
import oracle.ops.mgmt.operation.ha.HASetPermOperation;
import oracle.ops.mgmt.operation.ha.HAStartOperation;
import oracle.ops.mgmt.operation.ha.HAStatusOperation;
import oracle.ops.mgmt.operation.ha.HAStopOperation;
import oracle.ops.mgmt.operation.ha.HAUnregisterOperation;
import oracle.ops.mgmt.trace.Trace;

/**
 * This class exposes the interface to service the VIP.
 * @see NodeConfiguration
 */
public class VIP implements HALiterals
{
    
    /** 
     *  Creates a VIP object
     *  @param node Create a node configuration for 'node' as the node name.
     *  @param ohome Oracle Home.
     */
    public VIP(String node, String ohome) throws VirtualIPException 
    {
        // Kept exactly as given: node configuration lookups and trace output use it unchanged, and
        // only the resource name below uses a lowercased copy.
        m_nodeName = node;
        m_oracleHome = ohome;
        // The resource name is built once, for example node "NodeA" gives "ora.nodea.vip". A null
        // node throws NullPointerException here through toLowerCase.
        m_resName = new StringBuffer().append("ora.").append(
            m_nodeName.toLowerCase()).append(".vip").toString();
    }
    
    /** 
     * Creates the VIP object.
     * @param node Create a node configuration for 'node' as the node name
     *
     */
    public VIP(String node) throws VirtualIPException
    {
        // With a null Oracle home, generateProfile, getOracleUser and any configuration written by
        // create receive null for the home.
        this(node, null);
    }
    
    /** 
     * Returns the running status of the VIP.
     * @return True if running.
     */
    public boolean isRunning() throws VirtualIPException
    {
        boolean retVal = false;
        
        HAStatusOperation statOp = null;
        
        try
        {
            // The status operation is built for the fixed resource name. A construction failure
            // keeps only the message of the original exception.
            statOp = new HAStatusOperation (m_resName, m_version); 
        } 
        catch (HAOperationException haoe) 
        {
            throw new VirtualIPException(haoe.getMessage());
        }
        
        Trace.out("Finding the status of " + statOp.getResourceName()
                  + " on " + m_nodeName);
        
        LocalCommand localCommand = null;
        HAOperationResult result = null;
        // The command runs here, and the result is read only afterwards. That result must be an
        // HAOperationResult or the cast fails.
        localCommand = new LocalCommand(statOp);
        localCommand.execute();
        result = (HAOperationResult)localCommand.getOperationResult();
        // Any nonzero status counts as failure, and the full command output becomes the exception
        // message.
        if (result.getStatus() != 0)
        {
            throw new VirtualIPException(result.getOutputAll());
        }
        // The raw output lines are the input to the status parser below.
        String statOutput[] = result.getOutput();
        
        // first parse into HAResourceStatus's
        Vector stats = HAResourceStatus.parseHAStatusOutput(statOutput);
        
        // we are only interested in the first status
        HAResourceStatus stat = (HAResourceStatus)stats.elementAt(0);
        
        // Only the first parsed status is used, and its online flag is the answer. An empty parse
        // result would already have made elementAt(0) throw ArrayIndexOutOfBoundsException.
        boolean boolRetVal = stat.isOnline();
        
        Trace.out("Status of " + statOp.getResourceName() + " on " +
                  m_nodeName + " is " + boolRetVal);
        
        return boolRetVal;
    }
    
    /** 
     * Returns whether the VIP exists.
     * @return True if exists.
     */
    public boolean exists() throws VirtualIPException
    {
        // Existence means a stored VIP address in the node configuration, not a clusterware
        // registration. A failed configuration lookup throws instead of returning false.
        return (getVIPAddress() != null);
    }
    
    /**
     * Returns VIP address stored in OCR for this VIP.
     * @return VIP address or null if it does not exist.
     */
    public VIPAddress getVIPAddress() throws VirtualIPException
    {
        // getNodeConfig throws when the lookup fails and returns null when no configuration is
        // stored, so null here means "none".
        NodeConfiguration nodeConfig = getNodeConfig();
        
        if (nodeConfig == null)
        {
            return null;
        }
        else
        {
            // A configuration can exist without an address, in which case this returns null and
            // exists() reports false.
            return nodeConfig.getVIPAddress();
        }
    }
    
    /**
     * Returns Oracle home stored in OCR for this VIP.  If the node
     * configuration does not exist, null is returned.
     * You should always provide the Oracle home when creating a VIP object if
     * that information is available.  This should primarily be used when the node
     * configuration is expected to exist in OCR.
     * @see #VIP( String, String )
     * @return Oracle home or null if it does not exist.
     */
    public String getOracleHome() throws VirtualIPException
    {
        // This lookup is the same one getVIPAddress uses, so it has the same rule: a failed lookup
        // throws, an absent configuration gives null.
        NodeConfiguration nodeConfig = getNodeConfig();
        
        if (nodeConfig == null)
        {
            return null;
        }
        else
        {
            // The value comes from storage, not from m_oracleHome, so it can differ from the home
            // given to the constructor.
            return nodeConfig.getOracleHome();
        }
    }
    
    // Local function to get node configuration from OCR.
    private NodeConfiguration getNodeConfig() throws VirtualIPException
    {
        // The lookup is made by node name, using the API version held in m_version.
        GetNodeConfigurationOperation nodeConfigOp = 
            new GetNodeConfigurationOperation(m_nodeName, m_version);
        GetNodeConfigurationResult result = null;
        LocalCommand lCommand = new LocalCommand(nodeConfigOp);
        lCommand.execute();
        result = (GetNodeConfigurationResult) lCommand.getOperationResult();
        // On failure the message comes from the bundle in m_rawMesgBdle, with the node name as its
        // only argument.
        if (result.getStatus() != 0)
        {
            Trace.out( "remote operation failed" );
            String[] args = { m_nodeName };
            throw new VirtualIPException(m_rawMesgBdle.getMessage( "1061", true, args ));
        }
        else
        {
            // The result may be null, and callers treat null as "no configuration stored".
            return result.getResult();
        }
    }
    
    /**
     * Start the VIP.
     */
    public void start() throws VirtualIPException
    {
        HAStartOperation startOp = null;
        try
        {
            // Construction errors are rewrapped before anything runs, so no command executes if
            // this fails.
            startOp = new HAStartOperation(m_resName, m_version);
        }
        catch (HAOperationException haoe)
        {
            throw new VirtualIPException(haoe.getMessage());
        }
        
        Trace.out("Starting service for " + startOp.getResourceName()
                  + " on " + m_nodeName);
        HAOperationResult result = null;
        LocalCommand localCommand = new LocalCommand(startOp);
        localCommand.execute();
        result = (HAOperationResult)localCommand.getOperationResult();
        if (result.getStatus() != 0)
        {
            // A start failure carries the full command output as its message.
            throw new VirtualIPException(result.getOutputAll());
        }
    }
    
    /**
     * Stop the VIP.
     */
    public void stop() throws VirtualIPException
    {
        HAStopOperation stopOp = null;
        try
        {
            // Both middle arguments are passed as null. The trace sits inside the try because it
            // needs the constructed operation.
            stopOp = new HAStopOperation(m_resName, null, null, m_version);
            Trace.out("Stopping service for " + stopOp.getResourceName()
                      + " on " + m_nodeName);
        }
        catch (HAOperationException haoe)
        {
            throw new VirtualIPException(haoe.getMessage());
        }
        HAOperationResult result = null;
        LocalCommand localCommand = new LocalCommand(stopOp);
        localCommand.execute();
        result = (HAOperationResult)localCommand.getOperationResult();
        if (result.getStatus() != 0)
        {
            // A stop failure carries the full command output, the same as start.
            throw new VirtualIPException(result.getOutputAll());
        }
    }
    
    
    /**
     * Create a new VIP.  This will result in a new entry in OCR.  You can only
     * create one VIP per node.  If your VIP object is already associated with a
     * node, then continuing would mean changing the VIP for that node.
     *
     * @param vipAddr VIP address.
     * @see #getVIPAddress()
     */
    public synchronized void create(VIPAddress vipAddr)
        throws VirtualIPException
    {
        // check for root user
        // allow property bypass for testing
        boolean checkRoot = 
            !Boolean.getBoolean("srvm.vip.no_root_check");
        
        Util hasUtl = null;
        
        // Boolean.getBoolean is true only when the system property is set to "true" (case
        // ignored), so by default the privilege check runs.
        if (checkRoot)
        {
            try
            {
                hasUtl = new Util();
                // Without HA privilege the call stops here, before any profile, registration or
                // storage change.
                if (!hasUtl.hasHAPrivilege())
                {
                    throw new VirtualIPException(
                        m_aMesgBdle.getMessage("2018", true));
                }
            }
            catch (UtilException e)
            {
                // A failure of the privilege check itself becomes a VirtualIPException with the
                // same message.
                throw new VirtualIPException(e.getMessage());
            }
        }
        
        // if the VIP already exists, we must update
        boolean update = false;
        
        // This must be assigned before generateProfile, which copies m_vipAddress into the profile
        // operation.
        m_vipAddress = vipAddr;
        
        // If a configuration with an address is already stored, registration runs in update mode,
        // which changes this node's VIP instead of adding one.
        if (exists())
        {
            Trace.out("vip already exists for the node. will update");
            update = true;
        }
        
        Trace.out( "Generating profile" );
        // The profile is written before registration so the register step has a profile for
        // m_resName.
        generateProfile();
        
        HARegisterOperation registerOp = null;
        try
        {
            // The update flag chosen above decides between a fresh registration and an update.
            registerOp = new HARegisterOperation(m_resName, update, m_version);
        }
        catch (HAOperationException haoe)
        {
            throw new VirtualIPException(haoe.getMessage());
        }
        
        // oUser stays null when the privilege check is bypassed. The permission operation is still
        // built below but never executed in that case.
        String oUser = null;
        
        if (checkRoot)
        {
            try
            {
                // hasUtl is non-null here because it is set whenever checkRoot is true. The user
                // is looked up for m_oracleHome.
                oUser = hasUtl.getOracleUser(m_oracleHome, null);
            }
            catch (UtilException e)
            {
                throw new VirtualIPException(e.getMessage());
            }
            
            Trace.out("oracle user is " + oUser);
        }
        
        HASetPermOperation setPermOp = null;
        try
        {
            // The permission operation is built before registration so that a construction error
            // stops the method before anything is registered.
            setPermOp = new HASetPermOperation(m_resName, "-u", oUser, m_version);
        }
        catch (HAOperationException haoe)
        {
            throw new VirtualIPException(haoe.getMessage());
        }
        
        HAOperationResult result = null;
        Trace.out("Registering application for " + registerOp.getResourceName()
                  + " on " + m_nodeName);
        // Registration must succeed before permissions are set on the resource.
        LocalCommand localCommand = new LocalCommand(registerOp);
        localCommand.execute();
        result = (HAOperationResult)localCommand.getOperationResult();
        if (result.getStatus() != 0)
        {
            throw new VirtualIPException(result.getOutputAll());
        }
        
        // Permissions are set only on the privileged path, matching the condition under which
        // oUser was found.
        if ( checkRoot )
        {
            Trace.out("setperm for " + setPermOp.getResourceName());
            localCommand = new LocalCommand(setPermOp);
            localCommand.execute();
            
            result = (HAOperationResult)localCommand.getOperationResult();
            if ( result.getStatus() != 0 )
            {
                throw new VirtualIPException(result.getOutputAll());
            }
        }
        // Register VIP address with clusterware
        oracle.ops.mgmt.has.VIP vip = null;
        try 
        {
            // A separate clusterware VIP object registers the address, using the VIP name, the IP
            // text from getHostAddress, the node and the netmask.
            vip = new oracle.ops.mgmt.has.VIP();
            // A null interface list selects the four-argument create. Otherwise the list is passed
            // as a fifth argument.
            if (m_vipAddress.getInterfaces() == null) 
            {
                vip.create(m_vipAddress.getVIPName(), m_vipAddress.
                           getIPAddress().getHostAddress(), m_nodeName, 
                           m_vipAddress.getNetmask());
            } 
            else 
            {
                vip.create(m_vipAddress.getVIPName(), m_vipAddress.
                           getIPAddress().getHostAddress(), m_nodeName, 
                           m_vipAddress.getNetmask(), m_vipAddress.
                           getInterfaces());
            }
        } 
        catch (VIPException e) 
        {
            throw new VirtualIPException(e.getMessage());
        } 
        catch (NodeNotFoundException e) 
        {
            throw new VirtualIPException(e.getMessage());
        }
        catch (AlreadyExistsException e) 
        {
            throw new VirtualIPException(e.getMessage());
        }
        finally
        {
            // The clusterware object is destroyed on every path, success or failure, whenever it
            // was constructed.
            if (vip != null)
            {
                try
                {
                    // Errors from destroy are swallowed so they cannot hide the result of create.
                    vip.destroy();
                }
                catch (VIPException e)
                {}
            }
        }

        // Now create the node_apps configuration in OCR
        NodeConfiguration nodeConfig = new NodeConfiguration(m_nodeName,
                                                             m_oracleHome,
                                                             m_vipAddress,
                                                             null);
        
        // The full node configuration (node, home, address, and null for the last field) is
        // written last, after both registrations have succeeded.
        AddNodeConfigurationOperation addOp =
            new AddNodeConfigurationOperation(nodeConfig, m_version);
        LocalCommand lCommand = new LocalCommand(addOp);
        lCommand.execute();
        OperationResult opResult = lCommand.getOperationResult();
        
        // A failed write reports a bundle message with the node name, not the command's own
        // exception text.
        if (opResult.getStatus() != 0)
        {
            Object[] args = { m_nodeName };
            throw new VirtualIPException(m_rawMesgBdle.getMessage( "1060", true, args ));
        }
    }
    
    /**
     * Remove the VIP. You may need to explicitly stop 
     * the VIP, if it is still running.
     */
    public void remove() throws VirtualIPException
    {
        // Not forced, so the first failing step throws at once.
        remove(false);
    }
    
    /**
     * Remove the VIP. If <b>force</b> is false,  an 
     * exception is thrown if the VIP or VIP 
     * registration with the clusterware fails. If <b>force</b> is 
     * true, an exception is thrown after the VIP registration 
     * and VIP is removed from OCR.
     * @param force Forcefully delete the VIP.
     */
    public void remove(boolean force) throws VirtualIPException
    {
        Trace.out("Removing VIP " + m_resName);
        // Collects failure messages in forced mode so that later steps still run. Only one
        // exception is thrown at the end.
        StringBuffer stagedExceptionMesgs = new StringBuffer();
        // check for root user
        // allow property bypass for testing
        boolean checkRoot = 
            !Boolean.getBoolean("srvm.vip.no_root_check");
        
        Util hasUtl = null;

        // The same privilege gate as create, which runs before any removal step.
        if (checkRoot)
        {
            try
            {
                hasUtl = new Util();
                if (!hasUtl.hasHAPrivilege())
                {
                    throw new VirtualIPException(
                        m_aMesgBdle.getMessage("2018", true));
                }
            }
            catch (UtilException e)
            {
                throw new VirtualIPException(e.getMessage());
            }
        }
        
        LocalCommand lCommand = null;
        
        HAUnregisterOperation unregisterOp = null;
        try
        {
            unregisterOp = new HAUnregisterOperation(m_resName, m_version);
            Trace.out("Unregistering service for " + unregisterOp.getResourceName()
                      + " on " + m_nodeName);
        }
        catch (HAOperationException haoe)
        {
            throw new VirtualIPException(haoe.getMessage());
        }
        
        // Remove from clusterware registry first
        HAOperationResult result = null;
        // Unregistering from the clusterware comes first, before the address is read or the
        // configuration deleted.
        lCommand = new LocalCommand(unregisterOp);
        lCommand.execute();
        result = (HAOperationResult)lCommand.getOperationResult();
        if (result.getStatus() != 0)
        {
            
            // In forced mode the output is kept and removal continues. Otherwise the method stops
            // with that output.
            if (force)
            {
                stagedExceptionMesgs.append(result.getOutputAll());
            }
            else
            {
                throw new VirtualIPException(result.getOutputAll());
            }

        }
        
        // Remove from has registry
        Trace.out("Removing with navive has.VIP");
        // The address must be read from storage before the configuration is removed below, since
        // afterward the lookup would find nothing.
        m_vipAddress = getVIPAddress();
        // With no stored address the clusterware VIP delete is skipped and only the configuration
        // removal remains.
        if (m_vipAddress != null)
        {
            oracle.ops.mgmt.has.VIP vip = null;
            try
            {           
                vip = new oracle.ops.mgmt.has.VIP();
                // Deletion is by VIP name alone, taken from the stored address.
                vip.delete(m_vipAddress.getVIPName());
            }
            catch (VIPException e)
            {
                if (force)
                {
                    // Each staged message after a step is preceded by the line separator. For
                    // example, if unregister succeeds but delete fails with "A" and storage
                    // removal fails with "B", the final message is separator, "A", separator, "B".
                    stagedExceptionMesgs.append(System.
                                                getProperty("line.separator")).
                        append(e.
                               getMessage());
                }
                else
                {
                    throw new VirtualIPException(e.getMessage());
                }
            }
            finally
            {
                // Destroyed whether or not delete succeeded. Destroy errors are swallowed.
                if (vip != null)
                {
                    try
                    {
                        vip.destroy();
                    }
                    catch (VIPException e)
                    {}
                }
            }
        }
        // Remove from OCR
        Trace.out("Delete from OCR");
        // The configuration is removed by node name. This runs even when earlier steps failed in
        // forced mode.
        RemoveNodeConfigurationOperation removeOp =
            new RemoveNodeConfigurationOperation(m_nodeName, m_version);
        lCommand = new LocalCommand(removeOp);
        lCommand.execute();
        OperationResult opResult = lCommand.getOperationResult();
        if (opResult.getStatus() != 0)
        {
            // Unlike create, the message here comes from the result's own exception rather than
            // from the bundle.
            String mesg = opResult.getException().getMessage();
            if (force)
            {
                stagedExceptionMesgs.append(System.
                                            getProperty("line.separator")).
                    append(mesg);
            }
            else
            {
                throw new VirtualIPException(mesg);
            }
        }
        // In forced mode any staged message makes the call fail at the end, after every step has
        // been tried.
        if (stagedExceptionMesgs.length() > 0)
        {
            throw new VirtualIPException(stagedExceptionMesgs.
                                         toString());
        }
    }

    /**
     * Changes only the stored Oracle home. The field m_oracleHome is left unchanged, so a later
     * generateProfile on this object still uses the constructor's home.
     */
    public void modifyHome(String newOHome) throws VirtualIPException
    {
        // check for root user
        // allow property bypass for testing
        boolean checkRoot =
            !Boolean.getBoolean("srvm.vip.no_root_check");

        Util hasUtl = null;

        // The same privilege gate as create and remove.
        if (checkRoot)
        {
            try
            {
                // get privilege object from Util
                hasUtl = new Util();
                if (!hasUtl.hasHAPrivilege())
                {
                    // signal that we're not privileged!!!
                    throw new VirtualIPException(
                        m_aMesgBdle.getMessage("2018", true));
                }
            }
            catch (UtilException e)
            {
                // signal that the privilege bit is bad.
                throw new VirtualIPException(e.getMessage());
            }
        }

        // get the nodeconfig from OCR first
        GetNodeConfigurationOperation nodeConfigOp =
            new GetNodeConfigurationOperation(m_nodeName, m_version);
        // The configuration is read fresh so that only the home changes and the other stored
        // fields are written back as they were.
        LocalCommand lCommand = new LocalCommand(nodeConfigOp);
        lCommand.execute();
        GetNodeConfigurationResult result =
            (GetNodeConfigurationResult)lCommand.getOperationResult();
        // A failed lookup and a missing configuration both produce the same bundle message with
        // the node name.
        if (result.getStatus() != 0)
        {
            Trace.out( "remote operation failed" );
            String[] args = { m_nodeName };
            throw new VirtualIPException(m_rawMesgBdle.getMessage( "1061", true, args ));
        }
        NodeConfiguration nodeConfig = result.getResult();
        // Unlike getNodeConfig, an absent configuration is an error here, because there is nothing
        // to modify.
        if (nodeConfig == null)
        {
            String[] args = { m_nodeName };
            throw new VirtualIPException(m_rawMesgBdle.getMessage( "1061", true, args ));
        }

        // Modify OCR now
        nodeConfig.setOracleHome(newOHome);
        // The add operation writes the whole edited configuration back, the same operation create
        // uses.
        AddNodeConfigurationOperation addOp =
            new AddNodeConfigurationOperation(nodeConfig, m_version);
        lCommand = new LocalCommand(addOp);
        lCommand.execute();
        OperationResult opResult = lCommand.getOperationResult();

        if (opResult.getStatus() != 0)
        {
            Object[] args = { m_nodeName };
            throw new VirtualIPException(m_rawMesgBdle.getMessage( "1060", true, args ));
        }
    }

    /**
     * Replaces the address in order: profile, update registration, clusterware VIP create, then
     * stored configuration. Unlike create, it sets no permissions and does not check for existence
     * first.
     */
    public void modifyAddress(VIPAddress newAddr) throws VirtualIPException
    {
        // check for root user
        // allow property bypass for testing
        boolean checkRoot =
            !Boolean.getBoolean("srvm.vip.no_root_check");

        Util hasUtl = null;

        if (checkRoot)
        {
            try
            {
                // get privilege object from Util
                hasUtl = new Util();
                if (!hasUtl.hasHAPrivilege())
                {
                    // signal that we're not privileged!!!
                    throw new VirtualIPException(
                        m_aMesgBdle.getMessage("2018", true));
                }
            }
            catch (UtilException e)
            {
                // signal that the privilege bit is bad.
                throw new VirtualIPException(e.getMessage());
            }
        }

        // Assigned first because generateProfile reads m_vipAddress.
        m_vipAddress = newAddr;
        
        Trace.out( "Generating profile" );
        generateProfile();
        
        HARegisterOperation registerOp = null;
        try
        {
            // Update mode is always used, so this expects the resource to be registered already.
            registerOp = new HARegisterOperation(m_resName, true, m_version);
            Trace.out("Registering application for " + registerOp.getResourceName()
                      + " on " + m_nodeName);
        }
        catch (HAOperationException haoe)
        {
            throw new VirtualIPException(haoe.getMessage());
        }
        
        HAOperationResult result = null;
        LocalCommand localCommand = new LocalCommand(registerOp);
        localCommand.execute();
        result = (HAOperationResult)localCommand.getOperationResult();
        if ( result.getStatus() != 0 )
        {
            throw new VirtualIPException(result.getOutputAll());
        }
        
        // register the new address with the clusterware registry
        oracle.ops.mgmt.has.VIP vip = null;
        try
        {           
            vip = new oracle.ops.mgmt.has.VIP();
            // The same interface rule as create: a null list selects the four-argument call.
            if (m_vipAddress.getInterfaces() == null)
            {
                vip.create(m_vipAddress.getVIPName(), m_vipAddress.
                           getIPAddress().getHostAddress(), m_nodeName,
                           m_vipAddress.getNetmask());
            }
            else
            {
                vip.create(m_vipAddress.getVIPName(), m_vipAddress.
                           getIPAddress().getHostAddress(), m_nodeName,
                           m_vipAddress.getNetmask(), m_vipAddress.
                           getInterfaces());
            }
        }
        catch (VIPException e)
        {
            throw new VirtualIPException(e.getMessage());
        }
        catch (NodeNotFoundException e)
        {
            throw new VirtualIPException(e.getMessage());
        }
        catch (AlreadyExistsException e)
        {
            throw new VirtualIPException(e.getMessage());
        }
        finally
        {
            // Always releases the clusterware object and swallows destroy errors.
            if (vip != null)
            {
                try
                {
                    vip.destroy();
                }
                catch (VIPException e)
                {}
            }
        }

        // get the nodeconfig from OCR
        GetNodeConfigurationOperation nodeConfigOp =
            new GetNodeConfigurationOperation(m_nodeName, m_version);
        // The configuration is read again after the clusterware steps, and only its address is
        // replaced.
        LocalCommand lCommand = new LocalCommand(nodeConfigOp);
        lCommand.execute();
        GetNodeConfigurationResult nResult =
            (GetNodeConfigurationResult)lCommand.getOperationResult();
        if (nResult.getStatus() != 0)
        {
            Trace.out( "remote operation failed" );
            String[] args = { m_nodeName };
            throw new VirtualIPException(m_rawMesgBdle.getMessage( "1061", true, args ));
        }
        NodeConfiguration nodeConfig = nResult.getResult();
        // A missing configuration is an error, reported with the same message as a failed lookup.
        if (nodeConfig == null)
        {
            String[] args = { m_nodeName };
            throw new VirtualIPException(m_rawMesgBdle.getMessage( "1061", true, args ));
        }

        // modify ocr now
        nodeConfig.setVIPAddress(newAddr);
        // The stored configuration gets newAddr, which is the same object just assigned to
        // m_vipAddress.
        AddNodeConfigurationOperation addOp =
            new AddNodeConfigurationOperation(nodeConfig, m_version);
        lCommand = new LocalCommand(addOp);
        lCommand.execute();
        OperationResult opResult = lCommand.getOperationResult();

        if (opResult.getStatus() != 0)
        {
            Object[] args = { m_nodeName };
            throw new VirtualIPException(m_rawMesgBdle.getMessage("1060", true, args));
        }
    }
    
    /**
     * Writes the resource profile of type "vip" for this node and home. It reads m_vipAddress,
     * which may be null if no caller assigned it.
     */
    private void generateProfile()
        throws VirtualIPException
    {
        HAProfileOperation profileOp = null;
        try
        {
            profileOp = new HAProfileOperation(m_resName, m_oracleHome,
                                               "vip",
                                               m_nodeName, m_version);
        }
        catch (HAOperationException haoe)
        {
            throw new VirtualIPException(haoe.getMessage());
        }
        Trace.out("m_vipAddress is " + m_vipAddress);
        // The address is attached after construction, so its value is whatever m_vipAddress holds
        // at this call.
        profileOp.setVIPAddress(m_vipAddress);
        LocalCommand localCommand = null;
        localCommand = new LocalCommand(profileOp);
        localCommand.execute();
        HAOperationResult result = null;
        result = (HAOperationResult)localCommand.getOperationResult();
        // A nonzero status stops create or modifyAddress before registration.
        if ( result.getStatus() != 0 )
        {
            Trace.out("VIP: profile operation failed");
            throw new VirtualIPException(result.getOutputAll());
        }
    }
    
    /**
     * For report purpose.
     * @return Informal name of this object for use in output strings.
     */
    public String getResourceName()
    {
        // Never throws. A failure while building the operation falls back to the stored resource
        // name.
        String resourceName = null; 
        try 
        {
            HAStatusOperation statOp = null;        
            // The status operation is built only to read the name it reports. It is never
            // executed.
            statOp = new HAStatusOperation (m_resName, m_version);
            resourceName = statOp.getResourceName(); 
        } 
        catch (HAOperationException haoe) 
        {
            Trace.out("Error getting VIP resource name");        
            // The fallback is the name derived in the constructor.
            resourceName = m_resName;
        }
        return resourceName; 
    }
    
    /**
     * Used by every configuration lookup and write, and in trace output.
     */
    private String m_nodeName;
    private String m_oracleHome;
    /**
     * Fixed once in the constructor. Every HA operation targets this name.
     */
    private String m_resName;
    /**
     * Null until create, modifyAddress or remove assigns it. Those methods overwrite it each call.
     */
    private VIPAddress m_vipAddress;
    
    /**
     * The source of the configuration read and write failure messages.
     */
    private MessageBundle m_rawMesgBdle = MessageBundle.getMessageBundle("Prkr");
    /**
     * The source of the message thrown when HA privilege is missing.
     */
    private MessageBundle m_aMesgBdle = MessageBundle.getMessageBundle("Prka");    
    
    private static final String LOCK_PREFIX_NODECONF = 
        "srvm_lock_oracle.ops.mgmt.nodeapps.VIP_";
    // version of api
    private Version m_version = new Version();
}
