#!/bin/sh
# Stand-in for the daemon start script ORACLE_HOME/bin/gsd.sh: starts the node's GSD daemon
# (oracle.ops.mgmt.daemon.OPSMDaemon) for the ORACLE_HOME above the invoked script, with the
# classpath in CLASSPATH and the JVM options in GSD_JAVA_OPTS (java.library.path holding the srvm
# stand-in libraries, java.security.policy for the daemon's security manager). The daemon prints
# READY once it serves requests.
OH=$(cd "${0%/*}/.." && pwd)
JAVA="${JAVA_HOME:+$JAVA_HOME/bin/}java"
exec $JAVA $GSD_JAVA_OPTS oracle.ops.mgmt.daemon.OPSMDaemon "$OH"
