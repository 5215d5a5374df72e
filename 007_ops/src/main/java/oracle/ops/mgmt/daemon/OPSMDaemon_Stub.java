/*
 * Client-side proxy for the daemon's remote interface: each of the four methods forwards its call
 * through the inherited remote reference and returns the reply, cast to the declared return type.
 * The static block decides once, at class load, which of two call paths every method takes. One
 * path is the reflective RemoteRef.invoke with a Method object. The other is the stream path,
 * which writes arguments to a RemoteCall and reads the result back from it. Runtime, remote and
 * declared exceptions pass through unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package oracle.ops.mgmt.daemon;

public final class OPSMDaemon_Stub
    extends java.rmi.server.RemoteStub
    implements OPSMDaemonI, java.rmi.Remote
{
    /**
     * The stream path picks an operation by its index in this array (0 execute, 1 getCoordinator,
     * 2 getHostName, 3 stopDaemon), so this order must match the indices each method passes to
     * newCall.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("oracle.ops.mgmt.operation.OperationResult execute(oracle.ops.mgmt.operation.Operation)"),
	new java.rmi.server.Operation("java.lang.String getCoordinator()"),
	new java.rmi.server.Operation("java.lang.String getHostName()"),
	new java.rmi.server.Operation("void stopDaemon()")
    };
    
    private static final long interfaceHash = -5909324036630365075L;
    private static final long serialVersionUID = 14510672538783762L;
    
    /**
     * Set by the static block; it is true only when RemoteRef offers invoke(Remote, Method,
     * Object[], long) and all four interface methods were found, because any failed lookup lands
     * in the catch that sets it false.
     */
    private static boolean useNewInvoke;
    private static java.lang.reflect.Method $method_execute_0;
    private static java.lang.reflect.Method $method_getCoordinator_1;
    private static java.lang.reflect.Method $method_getHostName_2;
    private static java.lang.reflect.Method $method_stopDaemon_3;
    
    static {
	try {
	    // Probes for the reflective invoke signature; a NoSuchMethodException here skips the
	    // Method lookups, leaving those fields null and selecting the stream path.
	    classForName("java.rmi.server.RemoteRef")
	      .getMethod("invoke", new java.lang.Class[] {
		classForName("java.rmi.Remote"),
		classForName("java.lang.reflect.Method"),
		classForName("[Ljava.lang.Object;"),
		long.class });
	    useNewInvoke = true;
	    $method_execute_0 = classForName("oracle.ops.mgmt.daemon.OPSMDaemonI").getMethod("execute", new java.lang.Class[] {classForName("oracle.ops.mgmt.operation.Operation")});
	    $method_getCoordinator_1 = classForName("oracle.ops.mgmt.daemon.OPSMDaemonI").getMethod("getCoordinator", new java.lang.Class[] {});
	    $method_getHostName_2 = classForName("oracle.ops.mgmt.daemon.OPSMDaemonI").getMethod("getHostName", new java.lang.Class[] {});
	    $method_stopDaemon_3 = classForName("oracle.ops.mgmt.daemon.OPSMDaemonI").getMethod("stopDaemon", new java.lang.Class[] {});
	} catch (java.lang.NoSuchMethodException e) {
	    useNewInvoke = false;
	}
    }
    
    public OPSMDaemon_Stub() {
	super();
    }
    
    public OPSMDaemon_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
    
    public oracle.ops.mgmt.operation.OperationResult execute(oracle.ops.mgmt.operation.Operation $param_Operation_1)
	throws java.lang.InterruptedException, java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The single Operation argument travels in the Object array; the returned object is cast
		// to OperationResult.
		Object $result = ref.invoke(this, $method_execute_0, new java.lang.Object[] {$param_Operation_1}, 610562914482448674L);
		return ((oracle.ops.mgmt.operation.OperationResult) $result);
	    } else {
		// Opens a call for operation index 0; the argument has to be written to the call's output
		// stream before ref.invoke(call) sends it.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 0, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_Operation_1);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		oracle.ops.mgmt.operation.OperationResult $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = ((oracle.ops.mgmt.operation.OperationResult) in.readObject());
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    // Calling done in finally releases the call whether the result was read or
		    // unmarshalling failed.
		    ref.done(call);
		}
		return $result;
	    }
	} catch (java.lang.RuntimeException e) {
	    // These rethrows come before the general Exception catch so that runtime, remote and
	    // interrupted exceptions reach the caller as they are instead of being wrapped.
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.InterruptedException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public java.lang.String getCoordinator()
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		// Passes null for the arguments because getCoordinator takes none.
		Object $result = ref.invoke(this, $method_getCoordinator_1, null, -637657967718632216L);
		return ((java.lang.String) $result);
	    } else {
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 1, interfaceHash);
		ref.invoke(call);
		java.lang.String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = ((java.lang.String) in.readObject());
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public java.lang.String getHostName()
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getHostName_2, null, -8858142821358724604L);
		return ((java.lang.String) $result);
	    } else {
		// Nothing is written before invoke, since there are no arguments; only the String reply is
		// read back.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 2, interfaceHash);
		ref.invoke(call);
		java.lang.String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = ((java.lang.String) in.readObject());
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void stopDaemon()
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_stopDaemon_3, null, 2578552314936557574L);
	    } else {
		// With no return value to read, the stream path calls done right after invoke instead of
		// inside a finally block.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 3, interfaceHash);
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so the static block needs no
     * checked handling for each lookup and class loading fails outright.
     */
    static java.lang.Class classForName(String name) {
	try {
	    return java.lang.Class.forName(name);
	} catch (java.lang.ClassNotFoundException ex) {
	    throw new java.lang.NoClassDefFoundError(ex.getMessage());
	}
    }
}
