package oracle.ops.mgmt.nodeapps;

import java.io.File;
import java.util.Properties;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.LocalCommand;
import oracle.ops.mgmt.database.HAResourceStatus;
import oracle.ops.mgmt.database.ListenerException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.operation.ha.HALiterals;
import oracle.ops.mgmt.operation.ha.HAOperation;
import oracle.ops.mgmt.operation.ha.HAOperationException;
import oracle.ops.mgmt.operation.ha.HAOperationImpl;
import oracle.ops.mgmt.operation.ha.HAOperationResult;
import oracle.ops.mgmt.operation.ha.HAProfileOperation;
import oracle.ops.mgmt.operation.ha.HARegisterOperation;
import oracle.ops.mgmt.operation.ha.HAStartOperation;
import oracle.ops.mgmt.operation.ha.HAStatusOperation;
import oracle.ops.mgmt.operation.ha.HAStopOperation;
import oracle.ops.mgmt.operation.ha.HAUnregisterOperation;
import oracle.ops.mgmt.trace.Trace;

/**
 * Listener operations like Start, Stop.
 *
 * It internally uses the HA operations to perform the action.
 * @see oracle.ops.mgmt.operation.ha.HAOperation
 */
public class Listener implements Constants, HALiterals
{
  private String                m_nodeName;
  private String                m_oracleHome;
  private String                m_listenerName;
  private MessageBundle         m_mesgBdle;
  private String                m_resName;
  private Version               m_version; 

  public Listener(String node) throws ListenerException
  {
    this(node, null);
  }

  /**
   * Creates a listener
   * @param node Node Name.
   * @param ohome Oracle Home
   * @exception ListenerException
   */
  public Listener(String node, String ohome) throws ListenerException
  {
    // Default listener name is "LISTENER_" plus the node name, upper-cased; for node "node1" that
    // gives "LISTENER_NODE1".
    this(new String("listener_" + node).toUpperCase(), node, ohome);
  }

  /**
   * Creates a listener with a specific listener name
   * @param lsnrName Lsnr Name
   * @param node Node Name.
   * @param ohome Oracle Home
   * @exception ListenerException
   */
  public Listener(String lsnrName, String node, String ohome) 
    throws ListenerException
  {
    m_mesgBdle = MessageBundle.getMessageBundle("Prka");
    m_version = new Version();
    m_oracleHome = ohome;
    m_nodeName = node;
    m_listenerName = lsnrName;
    // Resource name is lower-cased node plus the listener name as given; for node "Node1" and the
    // default name this is "ora.node1.LISTENER_NODE1.lsnr". A null node throws
    // NullPointerException here.
    m_resName = "ora." + 
      m_nodeName.toLowerCase() + "." + m_listenerName + ".lsnr";
    Trace.out("Creating listener with node name as " + m_nodeName +
	      " and resource name as " + m_resName + 
	      " and listener name as " + m_listenerName);
  }

  /**
   * returns true if the HAS resource for the listener exists
   * @exception ListenerException
   */
  public boolean exists() throws ListenerException
  {
    HAStatusOperation op = null;
    // this constructor could throw on parsing the options
    try
    {
      op = new HAStatusOperation(m_resName, m_version);
      Trace.out("Running HAStatus operation for resource " + 
		op.getResourceName());
      // A zero exit from the status command returns normally and falls through to the final
      // "return true".
      this.runCmd(op, (String[])null);
    }
    catch (ListenerException e)
    {
      // ignore error if resource does not exist
      int retVal = e.getHACmdExitVal();
      Trace.out("HAStatus for " + m_resName + " returned " + retVal); 
      // Exit 0 is treated as present; exit 210 means the resource is not registered. Any other
      // code is rethrown.
      if (retVal == 0)
      {
	Trace.out("HAStatus operation for " + op.getResourceName() + 
		  " succeeded");
	return true;
      }
      else if (retVal == 210)
      {
	Trace.out("HAStatus operation for " + m_resName + 
		  " returned resource does not exists error");
	return false;
      }
      else
      {
        throw e;
      }
    }
    catch(HAOperationException haoe)
    {
      // Only a failure to build the status operation lands here; it is rewrapped without an exit
      // code.
      throw new ListenerException(haoe.getMessage());
    }

    Trace.out("exists test returning true");
    return true;
  }

  /**
   * Returns true if the Listener appln is running on the node 
   * @exception ListenerException
   */
  public boolean isRunning() throws ListenerException
  {
    boolean retVal = false;
    HAStatusOperation statOp;
    Trace.out("Trying to find the status of " + m_resName + " on node " + 
	      m_nodeName);

    // execute the operation to get the raw output
    // this constructor could throw on parsing the options
    try
    {
      statOp = new HAStatusOperation(m_resName, m_version);
    }
    catch (HAOperationException haoe)
    {
      throw new ListenerException(haoe.getMessage());
    }

    LocalCommand localCommand = null;
    HAOperationResult  opResult = null;

    // Unlike the other operations, status runs through LocalCommand so its raw output can be
    // parsed.
    localCommand = new LocalCommand(statOp);
    localCommand.execute();

    opResult = (HAOperationResult)localCommand.getOperationResult();

    // Any non-zero status is an error here, including "resource does not exist", so exists()
    // should be checked first when that case matters.
    if (opResult.getStatus() != 0)
    {
      Trace.out("remote operation failed");
      throw new ListenerException(opResult.getOutputAll());
    }

    String[] statOutput = opResult.getOutput();    

    // parse the raw output
    Vector stats = HAResourceStatus.parseHAStatusOutput(statOutput);

    // Only the first parsed entry is read; an empty result throws ArrayIndexOutOfBoundsException.
    HAResourceStatus stat = (HAResourceStatus) stats.elementAt(0);
    
    boolean boolRetVal = stat.isOnline();
    Trace.out("online status of " + statOp.getResourceName() + 
	      " on " + m_nodeName + " is " + boolRetVal);

    return boolRetVal;
  }

  /**
   * Start the Listener application
   * @exception ListenerException
   */
  public void start() throws ListenerException
  {
    HAStartOperation op;
    try
    {
      op = new HAStartOperation(m_resName, m_version);
      this.runCmd(op, (String[])null);
    } catch(HAOperationException haoe)
    {
      throw new ListenerException(haoe.getMessage());
    }
  }
  
  /**
   * Stops the Listener application. Doesn't wait for shutdown. Can use
   * isRunning to ensure that the application is completely stopped
   * @exception ListenerException
   */
  public void stop() throws ListenerException
  {
    HAStopOperation op;
    try
    {
      op = new HAStopOperation(m_resName, m_version);
      this.runCmd(op, (String[])null);
    } catch(HAOperationException haoe)
    {
      throw new ListenerException(haoe.getMessage());
    }
  }
  /**
   * Stops the Listener application. Doesn't wait for shutdown. Can use
   * isRunning to ensure that the application is completely stopped.Also 
   * stops all the dependants applications
   * @exception ListenerException
   */
  public void stopForce() throws ListenerException
  {
    HAStopOperation op;
    try
    {
      // Builds a fresh Version rather than reusing m_version.
      op = new HAStopOperation(m_resName, new Version());
      // "-f" is appended after the resource name, giving "verb resource -f".
      this.runCmd(op, "-f", (String[])null);
    } catch(HAOperationException haoe)
    {
      throw new ListenerException(haoe.getMessage());
    }
  }

  /**
   * Create the HAS resource for the listener application
   * @exception ListenerException
   */
  public void create() throws ListenerException
  {
    boolean update = false;
    // An existing resource is re-registered with "-u" instead of failing on a duplicate
    // registration.
    if (this.exists()) 
    {
      Trace.out("listener app already exists. will update");
      update = true;
    }

    // Setting the system property srvm.vip.no_root_check to true skips the user switch, so the
    // profile and registration run as the current user.
    boolean checkRoot = !(Boolean.getBoolean("srvm.vip.no_root_check"));
    boolean bUserChanged = false;
    Util hasUtl = null;
    if (checkRoot)
    {
      try
      {
        hasUtl = new Util();
        if (hasUtl.hasHAPrivilege())
        {
          Trace.out("Changing to Oracle User");
          // The profile is written and registered as the Oracle home owner when the caller holds
          // HA privilege.
          hasUtl.becomeOracleUser(m_oracleHome, null);
          bUserChanged = true;
        }
      }
      catch(UtilException e)
      {
        throw new ListenerException(e.getMessage());
      }
    }

    try
    {
      Trace.out("Creating profile");
      // The profile must exist before the register command runs, since registration reads it.
      this.generateProfile();

      HARegisterOperation op = new HARegisterOperation(m_resName, m_version);
      if (!update) 
      {
        Trace.out("Registering lsnr resource " + op.getResourceName());
        this.runCmd(op, (String[])null);
      }
      else     
      {
        Trace.out("Registering -u lsnr resource " + op.getResourceName());
        this.runCmd(op, "-u", (String[])null);
      }
    }
    catch(HAOperationException haoe)
    {
      throw new ListenerException(haoe.getMessage());
    }
    finally
    {
      // The privileged user is restored even when profile generation or registration fails; a
      // failure to revert is only traced, so the original exception is not masked.
      if (bUserChanged)
      {
        Trace.out("Changing back to privileged user");
        try 
        {
          hasUtl.revertToHAPrivilegedUser();
        }
        catch (UtilException e)
        {
          Trace.out("Error changing to privileged user: " + e.getMessage());
        }
      }
    }
  }
  
  /**
   * Removes the HAS resource for the Listener application.
   * Ignores error if the corresponding HAS resource does not exist
   * @exception ListenerException
   */
  public void remove() throws ListenerException
  {
    // ignore the error if the exit code is 212 (Res does not exist)

    HAUnregisterOperation op = null;
    // constructor could throw
    try
    {
      // Exit 212 means there was no resource to unregister, which is treated as success.
      op = new HAUnregisterOperation(m_resName, m_version);
      this.runCmd(op, (String[])null);
    }
    catch(ListenerException e)
    {
      // ignore this exception if the removal fails because the resource did
      // not exist
      // get the exit status
      int retVal = e.getHACmdExitVal();
      // If the operation was never built, a null message is traced.
      Trace.out(op == null ? null : op.getVerb() + " for " + 
		op.getResourceName() + " returned " + retVal);
      if (retVal == 212)
      {
	return;	// ignore this error
      }
      else
      {
        throw e;
      }
    }
    catch(HAOperationException haoe)
    {
      throw new ListenerException(haoe.getMessage());
    }
  }

  /**
   * Modifies the Oracle home  of the Listener application in the HAS registry
   * @param newOHome new Oracle Home
   * @exception ListenerException
   */
  public void modifyHome(String newOHome) throws ListenerException
  {
    Trace.out("Creating profile");
    // The new home is stored before the profile is regenerated, so the action script and profile
    // point at it. If registration then fails, this object keeps the new home anyway.
    m_oracleHome = newOHome;

    // modifyHome does not switch users the way create() does, and always registers with "-u".
    this.generateProfile();

    try
    {
      HARegisterOperation op = new HARegisterOperation(m_resName, m_version);
      Trace.out("Registering -u lsnr resource " + op.getResourceName());
      this.runCmd(op, "-u", (String[])null);
    }
    catch(HAOperationException haoe)
    {
      throw new ListenerException(haoe.getMessage());
    }
  }

  /**
   * Generates and registers the profile for the listener
   */
  private void generateProfile() throws ListenerException
  {
    String actionScript = m_oracleHome + File.separator + "bin" + 
      File.separator + "racgwrap";
    // The array holds exactly 18 slots, filled by the pairs below. Every later element must still
    // fit, or the trace loop would append "null" and the exec would receive a null element.
    String cmd[] = new String[18]; 

    NativeSystem   nativeSystem = (new SystemFactory()).CreateSystem();
    // Maps the script base name to this platform's script file name.
    actionScript = nativeSystem.getScriptFileName(actionScript);
		    

    HAProfileOperation op;
    try
    {
      op = new HAProfileOperation(m_resName, m_oracleHome, m_version);
    } catch(HAOperationException haoe)
    {
      throw new ListenerException(haoe.getMessage());
    }

    int index = 0;
    cmd[index++] = op.getVerb();
    cmd[index++] = "-create";
    cmd[index++] = op.getResourceName();
    cmd[index++] = "-f";
    cmd[index++] = "-t";
    cmd[index++] = "application";
    cmd[index++] = "-a";
    cmd[index++] = actionScript;
    cmd[index++] = "-d";
    cmd[index++] = "CRS application for listener on node";
    cmd[index++] = "-p";
    cmd[index++] = "restricted";
    cmd[index++] = "-h";
    cmd[index++] = m_nodeName;
    cmd[index++] = "-r";
    // Makes the listener depend on this node's VIP resource, named "ora.<node>.vip".
    cmd[index++] = "ora." + 
      m_nodeName.toLowerCase() + ".vip";

    // read the property file and fill in the remaining details
    StringBuffer oraOptions = new StringBuffer();
    // Each option key is looked up as "ha.profile.LSNR.<key>". A missing key yields an empty
    // value, so it is still written, e.g. "st=,".
    Properties properties = HAOperationImpl.loadProfileProperties();
    this.addOraOption(oraOptions, "LSNR", "st", properties);
    this.addOraOption(oraOptions, "LSNR", "ci", properties);
    this.addOraOption(oraOptions, "LSNR", "ra", properties);
    this.addOraOption(oraOptions, "LSNR", "as", properties);
    this.addOraOption(oraOptions, "LSNR", "o1", properties);
    this.addOraOption(oraOptions, "LSNR", "o2", properties);
    // The last option carries no trailing comma, giving "st=a,ci=b,ra=c,as=d,o1=e,o2=f,o3=g".
    this.addOraOption(oraOptions, "LSNR", "o3", properties, false);
    cmd[index++] = "-o";
    cmd[index++] = oraOptions.toString();
    // copy over the above commands into a string buffer
    StringBuffer cmdline = new StringBuffer();
    for (int i = 0 ; i < cmd.length ; i++)
      {
	cmdline.append(cmd[i]);
	cmdline.append(" ");
      }
    Trace.out("CAA cmd is: " + cmdline.toString());

    // Only the argument vector is executed; the joined command line above is built just for
    // tracing.
    this.runCmd(cmd, (String[]) null);
  }

  /**
   * Adds an application option read from the profile properties
   */
  private void addOraOption(StringBuffer optBuffer, String type, String key,
			    Properties properties)
  {
    this.addOraOption(optBuffer, type, key, properties, true);
  }
  
  private void addOraOption(StringBuffer optBuffer, String type, String key,
			    Properties properties, boolean appendComma)
  {
    // For type "LSNR" and key "ci" the property looked up is "ha.profile.LSNR.ci".
    String propertyName = "ha.profile." + type + "." + key;
    String val = properties.getProperty(propertyName, "");
    Trace.out("read property " + propertyName + " = [" + val + "]");
    optBuffer.append(key + "=");
    optBuffer.append(val);
    if (appendComma)
      {
	optBuffer.append(",");
      }
  }

  /**
   * Executes the given HA operation
   * @param op HAOperation to be executed
   * @exception ListenerException
   */
  private void runCmd(HAOperation op, String[] env) throws ListenerException
  {
    // just fill out the arguments
    String cmd[] = new String[2];
    // Command shape is "verb resource", with no options.
    cmd[0] = op.getVerb();
    cmd[1] = op.getResourceName();

    // run the cmd itself
    this.runCmd(cmd, env);
  }

  /**
   * Executes the given HA operation with an extra option
   */
  private void runCmd(HAOperation op, String options, String[] env) throws ListenerException
  {
    // just fill out the arguments
    String cmd[] = new String[3];
    cmd[0] = op.getVerb();
    cmd[1] = op.getResourceName();
    cmd[2] = options;

    // run the cmd itself
    this.runCmd(cmd, env);
  }

  /**
   * Runs the command in a separate process and captures the output
   * @param cmd The command to run
   * @param env Environment to be set for the command
   * @exception ListenerException
   */
  private void runCmd(String[] cmd, String[] env) throws ListenerException
  {
    int ret;
    // Passing null as input for the command
    String[] input = null;
    RuntimeExec runtimeExec = new RuntimeExec(cmd, input, env);
    // The command runs with no standard input. Only a non-zero exit is treated as failure.
    ret = runtimeExec.runCommand();

    String output[] = runtimeExec.getOutput();
    String error[] = runtimeExec.getError();
    if (ret != 0)
    {
      String mesg = "";
      // Getting the error and put in the exception and throw it.
      if(error != null)
      {
        for (int i=0; i<error.length; i++)
          {
            mesg += error[i] + System.getProperty("line.separator");
          }
      }
      else if (output != null)
      {
        for (int i=0; i<output.length; i++)
          {
            mesg += output[i] + System.getProperty("line.separator");
          }
      }
      // The exit code is kept in the exception so callers can tell exit codes 210 and 212 apart.
      throw new ListenerException(ret, mesg.trim());
    }
  }

  /**
   * Returns the oracle home of this listener application
   */
  public String getOracleHome()
  {
    return m_oracleHome;
  }
  
  /**
   * Gets the resource name of this listener application
   */
  public String getResourceName()
  {
    String resourceName;
    HAStatusOperation statOp;
    try
    {
      // Builds a status operation only to ask it for the resource name; if construction fails, the
      // locally formed name is returned instead.
      statOp = new HAStatusOperation(m_resName, m_version);
      resourceName =statOp.getResourceName();
    }
    catch (HAOperationException haoe)
    {
      Trace.out("Error getting Listener resource name");
      resourceName = m_resName;
    }
    return resourceName;
  }
}
