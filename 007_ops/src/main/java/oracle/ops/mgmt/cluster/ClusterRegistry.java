/*
 * Applies registry operations to cluster nodes: create key, delete key, set value, delete value,
 * check key existence and read data. Each operation builds one command per node through
 * CommandFactory and hands the whole array to the shared ClusterConfig for submission. The
 * *Cluster variants first fetch the active nodes, keep them in m_activeNodes and pass the internal
 * node list to the matching *OnNodes method. After submission the multi-node methods read every
 * command's native result. They join the per-node failure messages with any submit error and throw
 * one ClusterException, so the caller sees every failing node at once. All operations are
 * synchronized on the instance, and destroy hands the ClusterConfig back when the caller is done.
 */
package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.command.CommandFactory;
import oracle.ops.mgmt.command.Transactional;
import oracle.ops.mgmt.command.registry.CreateRegKeyCommand;
import oracle.ops.mgmt.command.registry.DeleteRegKeyCommand;
import oracle.ops.mgmt.command.registry.DeleteRegValueCommand;
import oracle.ops.mgmt.command.registry.ExistsRegKeyCommand;
import oracle.ops.mgmt.command.registry.GetRegDataCommand;
import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.command.registry.RegistryNativeResult;
import oracle.ops.mgmt.command.registry.SetRegValueCommand;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

 /*

    DESCRIPTION

    Class containing methods for performing the registry
    related operations on Nodes

 */

class ClusterRegistry implements Transactional
{
    private int m_executionMode = 4;
    /**
     * Set once in the constructor and shared by every submit, waitToCleanUp and destroy call in
     * this class.
     */
    private ClusterConfig m_clusterConfig;
    /**
     * Overwritten by each *Cluster call with a fresh snapshot of the active nodes and read only
     * within that call, so no node list carries over between operations.
     */
    private GetActiveNodes m_activeNodes = null;

    /* Message bundle for this package */
    private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkc");

    /**
     * Any ClusterException from ClusterConfig.init propagates, so no instance is built without a
     * config.
     */
    ClusterRegistry() throws ClusterException
    {
        m_clusterConfig = ClusterConfig.init();
    }

    /**
     * Targets every node that GetActiveNodes reports at call time; a null from create stops the
     * operation before any command is built.
     */
    protected synchronized void createRegKeyCluster(String keyName, String keyVal, boolean isBlocking)
    throws ClusterException
    {
        /* Get the current active nodes in the cluster */
        m_activeNodes = GetActiveNodes.create();

        if (m_activeNodes == null)
            throw new ClusterException(s_msgBundle.getMessage("1000", true));

        /* Use the internal node list */
        String [] nodeList = m_activeNodes.getInternalNodeList();

        /* Key creation on the nodes */
        createRegKeyOnNodes(keyName, keyVal, nodeList, isBlocking);
    }

    /**
     * Returns normally only when submit did not throw and every node reported success. Otherwise
     * it throws after reading all results, so a failure on one node does not hide failures on
     * others. An empty nodeNames builds an empty command array and succeeds unless submit throws.
     */
    protected synchronized void createRegKeyOnNodes(String keyName, String keyVal, String[] nodeNames, boolean isBlocking)
    throws ClusterException
    {
        boolean bException = false;
        ClusterException ce = null;
        CreateRegKeyCommand [] createRegKeyCommands = new CreateRegKeyCommand[nodeNames.length];

        // The cast requires CreateCommand to hand back a CreateRegKeyCommand; any other type
        // raises ClassCastException before anything is submitted.
        for (int i = 0; i < nodeNames.length; i++)
            createRegKeyCommands[i] = (CreateRegKeyCommand)(new CommandFactory().CreateCommand(new CreateRegKeyCommand(nodeNames[i], keyName, keyVal), 0));

        // A submit failure is held rather than thrown, so the per-node results below are still
        // examined and reported together with it.
        try
        {
            m_clusterConfig.submit(createRegKeyCommands, isBlocking);
        }
        catch (ClusterException e)
        {
            bException = true;
            ce = e;
            Trace.out(ce.getMessage());
        }

        StringBuffer returnMsg = new StringBuffer();
        // bStatus becomes the AND of all node statuses; bNewLine records that a message is already
        // in returnMsg, so later messages are separated by a newline.
        boolean bStatus = true, bNewLine = false;
        String [] args = new String[2];
        RegistryNativeResult resultObj;
        String msg;

        // Example: for nodes n1, n2, n3 where n2 and n3 fail, returnMsg becomes the 1053 message
        // for n2, a newline, then the 1053 message for n3, and bStatus ends false.
        for (int i = 0; i<nodeNames.length; i++)
        {
            resultObj = createRegKeyCommands[i].getResultObject();
            bStatus &= resultObj.getStatus();

            if (resultObj.getStatus() != true) {
                Trace.out("Exception occured while executing native code");

                if (bNewLine)
                    returnMsg.append("\n");

                // args is reused on each failure; getMessage reads it before the next iteration
                // overwrites it.
                args[0] = nodeNames[i];
                args[1] = resultObj.getOSString();
                msg = s_msgBundle.getMessage("1053", true, args);
                returnMsg.append(msg);
                bNewLine = true;
                Trace.out(msg);
            }
        }

        // The submit error text goes after any node messages, on its own line if a node message
        // came first.
        if (ce != null) {
            if (bNewLine)
                returnMsg.append("\n");

            returnMsg.append(ce.getMessage());
        }

        // Node failures take priority: a new exception with the combined text is thrown, and it
        // includes the submit message when both occurred. The original submit exception is
        // rethrown unchanged only when every node succeeded.
        if (!bStatus)
            throw new ClusterException(returnMsg.toString());

        if (bException)
            throw ce;
        else
            Trace.out(keyName + " created successfully");
    }

    /**
     * Same node lookup as createRegKeyCluster, ending in deleteRegKeyOnNodes with the same keyName
     * and keyVal.
     */
    protected synchronized void deleteRegKeyCluster(String keyName, String keyVal, boolean isBlocking)
    throws ClusterException
    {
        /* Get the current active nodes in the cluster */
        m_activeNodes = GetActiveNodes.create();

        if (m_activeNodes == null)
            throw new ClusterException(s_msgBundle.getMessage("1000", true));

        /* Use the internal node list */
        String [] nodeList = m_activeNodes.getInternalNodeList();

        /* Key deletion on the nodes */
        deleteRegKeyOnNodes(keyName, keyVal, nodeList, isBlocking);
    }

    /**
     * Uses the same collect-then-throw handling as createRegKeyOnNodes, with one
     * DeleteRegKeyCommand per node.
     */
    protected synchronized void deleteRegKeyOnNodes(String keyName, String keyVal,
                            String[] nodeNames, boolean isBlocking)
    throws ClusterException
    {
        boolean bException = false;
        ClusterException ce = null;
        RegistryNativeResult resultObj = new RegistryNativeResult();

        DeleteRegKeyCommand [] deleteRegKeyCommands = new DeleteRegKeyCommand[nodeNames.length];

        for (int i = 0; i < nodeNames.length; i++)
            deleteRegKeyCommands[i] = (DeleteRegKeyCommand)(new CommandFactory().CreateCommand(new DeleteRegKeyCommand(nodeNames[i], keyName, keyVal), 0));

        try
        {
            m_clusterConfig.submit(deleteRegKeyCommands, isBlocking);
        }
        catch (ClusterException e)
        {
            bException = true;
            ce = e;
            Trace.out(ce.getMessage());
        }

        StringBuffer returnMsg = new StringBuffer();
        boolean bStatus = true, bNewLine = false;
        String [] args = new String[2];
        String msg;

        for (int i = 0; i<nodeNames.length; i++)
        {
            resultObj = deleteRegKeyCommands[i].getResultObject();
            bStatus &= resultObj.getStatus();
            if (resultObj.getStatus() != true)
            {
                Trace.out("Exception occured while executing native code");

                if (bNewLine)
                    returnMsg.append("\n");

                args[0] = nodeNames[i];
                args[1] = resultObj.getOSString();
                msg = s_msgBundle.getMessage("1053", true, args);
                returnMsg.append(msg);
                bNewLine = true;
                Trace.out(msg);
            }
        }

        if (ce != null)
        {
            if (bNewLine)
                returnMsg.append("\n");

            returnMsg.append(ce.getMessage());
        }

        if (!bStatus)
            throw new ClusterException(returnMsg.toString());
        else if (bException)
            throw ce;
        else
            Trace.out(keyName + " deleted successfully");
    }

    /**
     * Data is validated in setRegValueOnNodes, so a null or empty data array is rejected only
     * after the active-node lookup has run.
     */
    protected synchronized void setRegValueCluster(String keyName, String subKey, Object[] data,
                            int dataType, boolean isBlocking)
    throws ClusterException
    {
        /* Get the current active nodes in the cluster */
        m_activeNodes = GetActiveNodes.create();

        if (m_activeNodes == null)
            throw new ClusterException(s_msgBundle.getMessage("1000", true));

        /* Use the internal node list */
        String [] nodeList = m_activeNodes.getInternalNodeList();

        setRegValueOnNodes(keyName, subKey, data, dataType, nodeList, isBlocking);
    }

    /**
     * Validates data, builds one SetRegValueCommand per node carrying the same typed data, then
     * submits and reports failures like createRegKeyOnNodes.
     */
    protected synchronized void setRegValueOnNodes(String keyName, String subKey, Object[] data,
                            int dataType, String[] nodeNames, boolean isBlocking)
    throws ClusterException
    {
        boolean bException = false;
        ClusterException ce = null;

        Trace.out("Setting registry key value/data on Nodes");

        // data must be non-null, non-empty and free of null elements. Each violation fails with
        // the 1051 message naming keyName before any command is created.
        if(data != null)
        {
            if(data.length == 0)
            {
                String [] args ={keyName};
                throw new ClusterException(s_msgBundle.getMessage("1051", true, args));
            }

            for(int i=0; i<data.length; i++)
            {
                if(data[i] == null)
                {
                    String [] args ={keyName};
                    throw new ClusterException(s_msgBundle.getMessage("1051", true, args));
                }
            }
        }
        else
        {
            String [] args ={keyName};
            throw new ClusterException(s_msgBundle.getMessage("1051", true, args));
        }

        // The four RegistryKeyData types pass straight through; any other type is only traced here
        // and is not rejected.
        switch(dataType)
        {
            case RegistryKeyData.STRING_TYPE:
            case RegistryKeyData.STRING_ARRAY_TYPE:
            case RegistryKeyData.INTEGER_TYPE:
            case RegistryKeyData.BINARY_TYPE:
                break;
            default:
                Trace.out("Registry key data type is invalid");
                if(data[0] == null)
                {
                    String [] args ={keyName};
                    throw new ClusterException(s_msgBundle.getMessage("1052", true, args));
                }
        }


        SetRegValueCommand [] setRegValueCommands = new SetRegValueCommand[nodeNames.length];

        RegistryKeyData keyData = null;
        for (int i = 0; i < nodeNames.length; i++)
        {
            setRegValueCommands[i] = (SetRegValueCommand)(new CommandFactory().CreateCommand(new SetRegValueCommand(nodeNames[i], keyName, subKey), 0));
            // The data object belongs to this node's command and is filled before submission, so
            // each command carries its own copy of the type and value settings.
            keyData = setRegValueCommands[i].getDataObject();
            keyData.setDataType(dataType);
            // STRING, INTEGER and BINARY use only data[0], so extra elements are ignored. For
            // example, {"a", "b"} with STRING_TYPE sets "a". STRING_ARRAY passes the whole array,
            // which must be a String[] at runtime or the cast throws ClassCastException. For an
            // unrecognised type, only the type is set.
            switch(dataType)
            {
                case RegistryKeyData.STRING_TYPE:
                    keyData.setData((String)data[0]);
                    break;
                case RegistryKeyData.STRING_ARRAY_TYPE:
                    keyData.setData((String[])data);
                    break;
                case RegistryKeyData.INTEGER_TYPE:
                    keyData.setData((Integer)data[0]);
                    break;
                case RegistryKeyData.BINARY_TYPE:
                    keyData.setData((Byte)data[0]);
                    break;
                default:
                    break;
            }
        }

        try
        {
            m_clusterConfig.submit(setRegValueCommands, isBlocking);
        }
        catch (ClusterException e)
        {
            bException = true;
            ce = e;
            Trace.out(ce.getMessage());
        }

        StringBuffer returnMsg = new StringBuffer();
        boolean bStatus = true, bNewLine = false;
        String [] args = new String[2];
        String msg;
        RegistryNativeResult resultObj;

        // Same per-node result check as the other *OnNodes methods; failures are reported only
        // after every command has been submitted.
        for (int i = 0; i<nodeNames.length; i++)
        {
            resultObj = setRegValueCommands[i].getResultObject();
            bStatus &= resultObj.getStatus();
            if (resultObj.getStatus() != true)
            {
                Trace.out("Exception occured while executing native code");

                if (bNewLine)
                    returnMsg.append("\n");

                args[0] = nodeNames[i];
                args[1] = resultObj.getOSString();
                msg = s_msgBundle.getMessage("1053", true, args);
                returnMsg.append(msg);
                bNewLine = true;
                Trace.out(msg);
            }
        }

        if (ce != null)
        {
            if (bNewLine)
                returnMsg.append("\n");

            returnMsg.append(ce.getMessage());
        }

        if (!bStatus)
            throw new ClusterException(returnMsg.toString());
        else if (bException)
            throw ce;
        else
            Trace.out(keyName + " value/data set successfully");
    }

    /**
     * Same node lookup as the other *Cluster methods, ending in deleteRegValueOnNodes.
     */
    protected synchronized void deleteRegValueCluster(String keyName, String subKey, boolean isBlocking)
    throws ClusterException
    {
        /* Get the current active nodes in the cluster */
        m_activeNodes = GetActiveNodes.create();

        if (m_activeNodes == null)
            throw new ClusterException(s_msgBundle.getMessage("1000", true));

        /* Use the internal node list */
        String [] nodeList = m_activeNodes.getInternalNodeList();

        deleteRegValueOnNodes(keyName, subKey, nodeList, isBlocking);
    }

    /**
     * Uses the same collect-then-throw handling as createRegKeyOnNodes, with one
     * DeleteRegValueCommand per node.
     */
    protected synchronized void deleteRegValueOnNodes(String keyName, String subKey, String[] nodeNames, boolean isBlocking)
    throws ClusterException
    {
        boolean bException = false;
        ClusterException ce = null;
        DeleteRegValueCommand [] deleteRegValueCommands = new DeleteRegValueCommand[nodeNames.length];

        for (int i = 0; i < nodeNames.length; i++)
            deleteRegValueCommands[i] = (DeleteRegValueCommand)(new CommandFactory().CreateCommand(new DeleteRegValueCommand(nodeNames[i], keyName, subKey), 0));

        try
        {
            m_clusterConfig.submit(deleteRegValueCommands, isBlocking);
        }
        catch (ClusterException e)
        {
            bException = true;
            ce = e;
            Trace.out(ce.getMessage());
        }

        StringBuffer returnMsg = new StringBuffer();
        boolean bStatus = true, bNewLine = false;
        String [] args = new String[2];
        RegistryNativeResult resultObj;
        String msg;

        for (int i = 0; i<nodeNames.length; i++)
        {
            resultObj = deleteRegValueCommands[i].getResultObject();

            bStatus &= resultObj.getStatus();

            if (resultObj.getStatus() != true) {
                Trace.out("Exception occured while executing native code");

                if (bNewLine)
                    returnMsg.append("\n");

                args[0] = nodeNames[i];
                args[1] = resultObj.getOSString();
                msg = s_msgBundle.getMessage("1053", true, args);
                returnMsg.append(msg);
                bNewLine = true;
                Trace.out(msg);
            }
        }

        if (ce != null) {
            if (bNewLine)
                returnMsg.append("\n");

            returnMsg.append(ce.getMessage());
        }

        if (!bStatus)
            throw new ClusterException(returnMsg.toString());
        else if (bException)
            throw ce;
        else
            Trace.out(keyName + " delete value successfully");
    }

    /**
     * Reads one value from a single node and converts it to an Object[] by dataType. String,
     * integer and binary come back as one-element arrays, while string-array returns the stored
     * array itself. An unrecognised type yields null after a successful read.
     */
    protected synchronized Object[] getRegDataOnNode(String keyName, String subKey,
                                                    int dataType, String nodeName, boolean isBlocking)
    throws ClusterException
    {
Trace.out("Inside getRegDataOnNode in ClusterRegistry");
        boolean bException = false;
        ClusterException ce = null;

        GetRegDataCommand [] getRegDataCommand = new GetRegDataCommand[1];

        getRegDataCommand[0] = (GetRegDataCommand)(new CommandFactory().CreateCommand(new GetRegDataCommand(nodeName, keyName, subKey, dataType), 0));

        try
        {
            // Submitted as blocking, and the result and data objects are read directly after this
            // call.
            m_clusterConfig.submit(getRegDataCommand, true);
        }
        catch (ClusterException e)
        {
            bException = true;
            ce = e;
            Trace.out(ce.getMessage());
        }

        StringBuffer returnMsg = new StringBuffer();
        boolean bStatus = true, bNewLine = false;
        String [] args = new String[2];
        String msg;
        RegistryNativeResult resultObj;

        resultObj = getRegDataCommand[0].getResultObject();
        // With a single command the status is assigned rather than ANDed, and the node message
        // needs no leading newline.
        bStatus = resultObj.getStatus();

        if (resultObj.getStatus() != true)
        {
            Trace.out("Exception occured while executing native code");

            args[0] = nodeName;
            args[1] = resultObj.getOSString();
            msg = s_msgBundle.getMessage("1053", true, args);
            returnMsg.append(msg);
            bNewLine = true;
            Trace.out(msg);
        }

        if (ce != null)
        {
            if (bNewLine)
                returnMsg.append("\n");

            returnMsg.append(ce.getMessage());
        }

        // Any failure throws here, so the data object below is read only after a successful run.
        if (!bStatus)
            throw new ClusterException(returnMsg.toString());
        else if (bException)
            throw ce;
        else
            Trace.out(keyName + " get data successfully");

        RegistryKeyData regKeyData;
        Object[] result = null;

        regKeyData = getRegDataCommand[0].getDataObject();
        Trace.out("Registry key data obtained successfully");
        switch(dataType)
        {
            case RegistryKeyData.STRING_TYPE:
                result = new Object[1];
                result[0] = regKeyData.getStringData();
                break;
            case RegistryKeyData.STRING_ARRAY_TYPE:
                result = regKeyData.getStringArrayData();
                break;
            case RegistryKeyData.INTEGER_TYPE:
                result = new Object[1];
                result[0] = regKeyData.getIntegerData();
                break;
            case RegistryKeyData.BINARY_TYPE:
                result = new Object[1];
                result[0] = regKeyData.getBinaryData();
                break;
            default:
                Trace.out("Invalid data type");
                break;
        }

        return result;
    }

    /**
     * Returns true only when every listed node reports the key exists; for example, true, false,
     * true gives false. A node whose native call failed still adds its flag, but that failure
     * causes a throw before any value is returned. An empty node list returns true unless submit
     * throws.
     */
    protected synchronized boolean existsRegKeyOnNodes(String neededRegKey,
                            String[] nodesClusterServices, boolean isBlocking)
    throws ClusterException
    {
        boolean bException = false;
        ClusterException ce = null;
        ExistsRegKeyCommand [ ] existsRegKeyCommands = new ExistsRegKeyCommand[nodesClusterServices.length];

        for (int i = 0; i < nodesClusterServices.length; i++)
            existsRegKeyCommands[i] = (ExistsRegKeyCommand)(new CommandFactory().CreateCommand(new ExistsRegKeyCommand(nodesClusterServices[i], neededRegKey), 0));

        // submit all the registry key existence commands
        try
        {
            m_clusterConfig.submit(existsRegKeyCommands, isBlocking);
        }
        catch(ClusterException e)
        {
            bException = true;
            ce = e;
            Trace.out(ce.getMessage());
        }

        StringBuffer returnMsg = new StringBuffer();
        boolean bStatus = true, bExists = true , bNewLine = false;
        String [] args = new String[2];
        RegistryNativeResult resultObj;
        String msg;

        // Check the status of execution of commands
        for (int i = 0; i<nodesClusterServices.length; i++)
        {
            resultObj = existsRegKeyCommands[i].getResultObject();
            bExists &= existsRegKeyCommands[i].getKeyExists();
            bStatus &= resultObj.getStatus();

            if (resultObj.getStatus() != true)
            {
                Trace.out("Exception occured while executing native code");

                if (bNewLine)
                    returnMsg.append("\n");

                args[0] = nodesClusterServices[i];
                args[1] = resultObj.getOSString();
                msg = s_msgBundle.getMessage("1053", true, args);
                returnMsg.append(msg);
                bNewLine = true;
                Trace.out(msg);
            }
        }

        if (ce != null)
        {
            if (bNewLine)
                returnMsg.append("\n");

            returnMsg.append(ce.getMessage());
        }

        if (!bStatus)
            throw new ClusterException(returnMsg.toString());
        else if (bException)
            throw ce;
        else
            Trace.out(neededRegKey+" exists = "+bExists);

        return bExists;
    }

    /**
     * Delegates to the shared ClusterConfig; an InterruptedException from the wait passes to the
     * caller.
     */
    protected void waitToCleanUp(int timeOut)
    throws java.lang.InterruptedException
    {
        m_clusterConfig.waitToCleanUp(timeOut);
    }

    /**
     * Call after the last operation, since every method here submits through this same config.
     */
    protected void destroy()
    {
        m_clusterConfig.destroy();
    }
}

/* =================== END OF FILE ===================== */
