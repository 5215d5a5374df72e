package oracle.ops.mgmt.daemon;

import java.io.File;
import java.rmi.Remote;
import java.rmi.RemoteException;

import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * This interface represent the protocol that the
 * clients of the daemon should use to communicate with
 * the daemon. This exposes only the operations required
 * by the  client to perform management functions on the
 * system.
 *
 */


public interface OPSMDaemonI extends Remote {

    /**
     * OPSMDaemon parses this with Integer.parseInt when its class loads, so it must stay a decimal
     * number.
     */
    public static final String  PORT_NO = "2006";
    /**
     * Default group name when srvm.daemon.groupname is unset. It must stay under 13 characters or
     * the daemon exits at startup.
     */
    public static final String  GROUPNAME = "opsm";
    public static final String  COORDINATORGROUPNAME = "OPSMCoord";
    public static final String  START_SCRIPT_NAME = "gsd.sh";
    /**
     * daemon prints this string to stdout once it is ready.
     */
    public static final String DAEMON_READY_STRING = "READY";

    public static final String PROPERTIES_FILE = "srvm.properties";

    /**
     * Relative to the oracleHome argument. The default trace file is
     * <oracleHome>/srvm/log/gsdaemon_<host>.log.
     */
    public static final String TRACE_FILE_LOC = "srvm"
                              + File.separator
                              + "log";

    public static final String TRACE_FILE = "gsdaemon";

    /**
     * Runs an operartion
     *
     * @param op The operation to run
     * @return OperationResult the result of running the operation
     * @exc  RemoteException is thrown if the execution
     *  of the operation fails
     */

    public OperationResult execute(Operation op)
	throws java.rmi.RemoteException, InterruptedException;


    /**
     * Stop OPSM gsd daemon on a node.
     */

    public void stopDaemon()
	throws java.rmi.RemoteException;

    /**
     * Retrieve the node name of the coordinator
     */

      public String getCoordinator()
	throws java.rmi.RemoteException;

    /**
      * Retrieve the  host name of the system
      * @return  host name
      * @exc  RemoteException is thrown if the method failed.
      */
    public String getHostName() throws RemoteException;


}
