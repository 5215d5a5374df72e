package oracle.ops.mgmt.security;

import java.rmi.RMISecurityManager;

import oracle.ops.mgmt.trace.Trace;

/**
 * Security manager for the daemon. Each check swaps in a NullSecurityManager while consulting
 * SecurityHelper, so that the helper's own file and network calls do not re-enter these checks,
 * and restores the previous manager in finally.
 */
public class DaemonSecurityManager extends RMISecurityManager {
    private SecurityHelper m_securityHelper;

    /**
     * Constructor
     */
    public DaemonSecurityManager(String oracleHome) {

        m_securityHelper = new SecurityHelper(oracleHome);
    }

    public SecurityHelper getSecurityHelper() {
        return m_securityHelper;
    }

    /**
     * Validate read access to a file
     */
    public void checkRead(String file) throws SecurityException {

        // Captured before the try so that finally can restore it even when super.checkRead throws
        // before any swap takes place.
        SecurityManager oldSecurityManager = System.getSecurityManager();

        // Read checks try the base policy first and fall back to the helper only when it refuses.
        // A helper refusal rethrows the original exception, so the caller sees the base class
        // message.
        try {
            // Run base class implementation via super
            super.checkRead(file);
        } catch (SecurityException se) {
            // If the base class check fails, run NullSecurityManager
            System.setSecurityManager(new NullSecurityManager());

            // Runs with the NullSecurityManager installed, so any file access made while tracing
            // does not recurse into checkRead.
            Trace.out("Check read access of file:" + file);

            // Check file via security helper
            if (m_securityHelper.isReadOK(file)) {
                return;
            }

            // Throw previous security exception on failure because
            // we could not verify read access of file via security helper
            throw se;
        } finally {
            // A null here means no manager was installed when the check began, so the
            // NullSecurityManager stays in place after the fallback path. Otherwise this manager
            // is put back, not the saved one, which may be another thread's NullSecurityManager.
            if (oldSecurityManager != null) {
                System.setSecurityManager(this);
            }
        }
    }

    /**
     * Validate read access to a file
     */
    public void checkRead(String file, Object context)
        throws SecurityException {

        // The context argument is ignored, so context-based checks get the same decision as
        // checkRead(file).
        checkRead(file);
    }

    /**
     * Validate write access of a file
     */
    public void checkWrite(String file) throws SecurityException {

        SecurityManager oldSecurityManager = null;

        // Unlike checkRead, write, exec and delete consult the helper first. A path the helper
        // accepts is allowed without the base class ever being asked.
        try {
            // Save the DaemonSecurityManager
            oldSecurityManager = System.getSecurityManager();

            // Run NullSecurityManager so that we can call security helper
            // without getting a SecurityException
            System.setSecurityManager(new NullSecurityManager());

            Trace.out("Check write access of file:" + file);

            // This is the check that the security helper should perform
            if (m_securityHelper.isWriteOK(file)) {
                return;
            }

            // Finally run the base class implementation
            super.checkWrite(file);
        } finally {
            if (oldSecurityManager != null) {
                System.setSecurityManager(this);
            }
        }
    }

    /**
     * Validate execute access of a command
     */
    public void checkExec(String cmd) throws SecurityException {

        SecurityManager oldSecurityManager = null;

        try {
            // Save the DaemonSecurityManager
            oldSecurityManager = System.getSecurityManager();

            // Run NullSecurityManager so that we can call security helper
            // without getting a SecurityException
            System.setSecurityManager(new NullSecurityManager());

            Trace.out("Check execute access of command:" + cmd);

            // This is the check that the security helper should perform
            if (m_securityHelper.isExecuteOK(cmd)) {
                return;
            }

            // Finally run the base class implementation
            super.checkExec(cmd);
        } finally {
            if (oldSecurityManager != null) {
                System.setSecurityManager(this);
            }
        }
    }

    /**
     * Validate delete access of a file
     */
    public void checkDelete(String file) throws SecurityException {

        SecurityManager oldSecurityManager = null;

        try {
            // Save the DaemonSecurityManager
            oldSecurityManager = System.getSecurityManager();

            // Run NullSecurityManager so that we can call security helper
            // without getting a SecurityException
            System.setSecurityManager(new NullSecurityManager());

            Trace.out("Check delete access of file:" + file);

            // This is the check that the security helper should perform
            if (m_securityHelper.isDeleteOK(file)) {
                return;
            }

            // Finally run the base class implementation
            super.checkDelete(file);
        } finally {
            if (oldSecurityManager != null) {
                System.setSecurityManager(this);
            }
        }
    }

    /**
     * Validate permission to load dynamic library
     */
    public void checkLink(String lib) throws SecurityException {
        // Same order as checkRead: base class first, helper fallback, and the original exception
        // is rethrown when the helper also refuses.
        SecurityManager oldSecurityManager = System.getSecurityManager();

        try {
            // Run base class implementation via super
            super.checkLink(lib);
        } catch (SecurityException se) {
            // If the base class check fails, run NullSecurityManager
            System.setSecurityManager(new NullSecurityManager());

            Trace.out("Check loading of library:" + lib);

            // Check library via security helper
            if (m_securityHelper.isLibraryOK(lib)) {
                return;
            }

            // Throw previous security exception on failure because
            // we could not verify loading of library via security helper
            throw se;
        } finally {
            if (oldSecurityManager != null) {
                System.setSecurityManager(this);
            }
        }
    }

    /**
     * Accepts connections on non-privileged ports from a valid host;
     * otherwise defers to the base class implementation
     */
    public void checkAccept(String host, int port) throws SecurityException {
        SecurityManager oldSecurityManager = null;

        try {
            // Save the DaemonSecurityManager
            oldSecurityManager = System.getSecurityManager();

            // Run NullSecurityManager so that we can call security helper
            // without getting a SecurityException
            System.setSecurityManager(new NullSecurityManager());

            Trace.out("check connection acceptance (host=" + host
                + ", port=" + port + ")");

            // Ports below 1024, other than "0", are privileged
            if ((port == 0) || (port >= 1024)) {
                // Check if connection originates from valid host
                if (m_securityHelper.isValidHost(host)) {
                    return;
                }
            }

            // Finally run the base class implementation
            super.checkAccept(host, port);
        } finally {
            if (oldSecurityManager != null) {
                System.setSecurityManager(this);
            }
        }
    }

    /**
     * Allows connections on non-privileged ports to a valid host;
     * otherwise defers to the base class implementation
     */
    public void checkConnect(String host, int port) throws SecurityException {
        SecurityManager oldSecurityManager = null;

        try {
            // Save the DaemonSecurityManager
            oldSecurityManager = System.getSecurityManager();

            // Run NullSecurityManager so that we can call security helper
            // without getting a SecurityException
            System.setSecurityManager(new NullSecurityManager());

            // The trace text says "acceptance" although this is the connect check.
            Trace.out("check connection acceptance (host=" + host +
                ", port=" + port + ")");

            // Ports below 1024, other than "0", are privileged
            if ((port == 0) || (port >= 1024)) {
                // Check if connection is made to a valid host
                if (m_securityHelper.isValidHost(host)) {
                    return;
                }
            }

            // Finally run the base class implementation
            super.checkConnect(host, port);
        } finally {
            if (oldSecurityManager != null) {
                System.setSecurityManager(this);
            }
        }
    }
}
