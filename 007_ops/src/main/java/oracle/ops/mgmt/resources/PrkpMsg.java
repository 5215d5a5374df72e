/*
 * Provides the English text for each Prkp message id from "1000" to "1076", keyed by the String
 * constants of PrkpMsgID. ListResourceBundle calls getContents to fill its key map and then
 * answers getString or getObject from that map. The class implements PrkpMsgID only to bring its
 * constants into scope, so each row can name its key without qualification. When looked up through
 * ResourceBundle.getBundle under the base name oracle.ops.mgmt.resources.PrkpMsg, this class is
 * the parent that locale variants such as PrkpMsg_de fall back to for any key they lack.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Message Bundle for Prkp
 */
public class PrkpMsg
  extends ListResourceBundle
  implements PrkpMsgID
{
  /**
   * Returns the static array itself, not a copy. ListResourceBundle reads it once per bundle
   * instance to build its lookup map, so row order has no effect on lookup. That is why
   * STOP_LISTENER (1009) may precede START_LISTENER_I (1008), and DB_MOD_FAIL (1076) may follow
   * HAS_HOME_NULL (1060). A row with a null key or text makes that first lookup throw
   * NullPointerException. If two rows shared a key, the later row would win.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is an {id, pattern} pair; the trailing comment repeats the id's numeric value.
   * Placeholders are numbered by argument position. For example, START_INST filled with ("orcl1",
   * "node2") reads "Error starting instance orcl1 on node node2", while UNDEFINED_ENV_INST takes a
   * variable, an instance and a database. A new id needs a row here, because a key that is in
   * neither this bundle nor the selected locale variant makes getString throw
   * MissingResourceException.
   */
  static final Object[][] contents =
    {
      {NO_CONFIG, "Cannot retrive configuration for cluster database {0}"}, //1000 
      {START_INST, "Error starting instance {0} on node {1}"}, //1001 
      {STOP_INST, "Error stopping instance {0} on node {1}"}, //1002 
      {PARTIAL_START, "Startup operation partially failed"}, //1003 
      {PARTIAL_STOP, "Shutdown operation partially failed"}, //1004 
      {START_OPS, "Failed to start up cluster database {0}"}, //1005 
      {STOP_OPS, "Failed to shut down cluster database {0}"}, //1006 
      {START_LISTENER,
            "Failed to start all the listeners associated with all the instances of cluster database {0}"}, //1007 
      {STOP_LISTENER,
            "Failed to stop all the listeners associated with all the instances of cluster database {0}"}, //1009 
      {START_LISTENER_I,
            "Failed to start listeners associated with instance {0} on node {1}"}, //1008 
      {STOP_LISTENER_I,
            "Failed to stop all the listeners associated with instance {0} on node{1}"}, //1010 
      {GET_LISTENER,
            "Failed to get all the listeners associated with instance {0} on node{1}"}, //1011 
      {CHECK_LISTENER_I,
            "Failed to get status of the listeners associated with instance {0} on node{1}"}, //1040
      {RELOAD_LISTENER,
            "Failed to reload all the listeners associated with cluster database {0}"}, //1041
      {RELOAD_LISTENER_I,
            "Failed to reload all the listeners associated with instance {0} on node{1}"}, //1042
      {RELOAD_LISTENER_N,
            "Failed to reload listeners on node {0}"}, //1043
      {INVALID_ENV,
            "Invalid environment variable {0} setting for cluster database {1}"}, //1012 
      {UNDEFINED_ENV_OPS,
            "{0}: undefined environment variable for cluster database {1}"}, //1013 
      {UNDEFINED_ENV_INST,
            "{0}: undefined environment variable for instance {1} of cluster database {2}"}, //1014 
            {UNDEFINED_ENV_SERV,
                  "{0}: undefined environment variable for service {1} of cluster database {2}"}, //1049 
      {UNDEFINED_ENV, "{0}: undefined environment variable"}, //1015 
      {DB_ALREADY_ENABLED, "Database {0} already enabled."}, //1016
      {INST_ALREADY_ENABLED, "Instance {0} already enabled."}, //1017
      {SERV_ALREADY_ENABLED, "Service {0} already enabled."}, //1018
      {DB_ALREADY_DISABLED, "Database {0} already disabled."}, //1019
      {INST_ALREADY_DISABLED, "Instance {0} already disabled."}, //1020
      {SERV_ALREADY_DISABLED, "Service {0} already disabled."}, //1021
      {DB_STILL_RUNNING, "The database {0} is still running."}, //1022
      {INST_STILL_RUNNING, "The instance {0} is still running."}, //1023
      {SERV_STILL_RUNNING, "The service {0} is still running."}, //1024
      {SERV_NOT_EXIST, "The service {0} does not exist."}, //1025
      {NO_INST, "No instance found for database {0}."}, //1026
      {INST_NOT_FOUND, "Instance {0} is not found for database {1}."}, //1027
      {SERV_NO_PREF_INST, "No preferred instance(s) for service {0}."}, //1028
      {SERV_REG_FAIL, "Failed to register the service {0}."}, //1029
      {SERV_START_FAIL, "Failed to start the service {0}."}, //1030
      {SERV_STOP_FAIL, "Failed to stop the service {0}."}, //1031
      {SERV_START_DISABLED, "Cannot start the disabled service {0}."}, //1032
      {SERV_MOD_FAIL, "Failed to change configuration for service {0}."}, //1048
      {SERV_RELOCATE_FAIL,
            "Cannot relocate service {0} from instance {1} to instance {2}."}, //1033
      {UNDEFINED_ENV_NODE, "{0}: undefined environment variable for node {1}."}, // 1034
          {INVALID_ENV_NODE,
              "Invalid environment variable {0} setting for node {1}."}, // 1035
      {UNREG_FAIL, "Failed to unregister HA resource {0}."}, //1036
      {CREATE_DB_FAIL, "Failed to create cluster database {0}."}, //1037
      {INVALID_SERV_INSTANCE,
        "Invalid instance {0} specified for the Service {1}."}, //1038
      {NULL_RESULT, "operation result is null"}, //1039
      {DB_ENABLE_FAILED, "Failed to enable the database {0}."}, //1044
      {DB_DISABLE_FAILED, "Failed to disable the database {0}."}, //1045
      {INST_ENABLE_FAILED, "Failed to enable the instance {0}."}, //1046
      {INST_DISABLE_FAILED, "Failed to disable the instance {0}."}, //1047
      {SERV_RM_FAIL, "Failed to remove the service {0}."}, //1050
      {SERV_MEMB_RM_FAIL, "Failed to remove the service {0} on instance {1}."}, //1051
      {SERV_ENABLE_FAILED, "Failed to enable the service {0}."}, //1052
      {SERV_DISABLE_FAILED, "Failed to disable the service {0}."}, //1053
      {SERV_MEMB_ENABLE_FAIL, "Failed to enable the service {0} on instance {1}."},//1054
      {SERV_MEMB_DISABLE_FAIL, "Failed to disable the service {0} on instance {1}."}, //1055
      {RESOURCE_STAT_FAIL, "Failed to get the status of the resource {0}."}, //1056
      {SERV_SETENV_FAIL,"Failed to set the environment for service {0}."}, //1057
      {SERV_UNSETENV_FAIL,"Failed to unset the environment for service {0}."}, //1058
      {SERV_GETENV_FAIL,"Failed to get the environment for service {0}."},    //1059
      {HAS_HOME_NULL,"Failed to get CRS home."}, //1060
      {DB_MOD_FAIL, "Failed to modify the database {0}. "}, //1076
      {SERV_NO_MEMBER_TO_START,
       "Can not find a service member to start for service {0}."}, //1061
      {SERV_ALREADY_RUNNING,"Service {0} is already running."}, //1062
      {SERV_ALREADY_STOPPED,"Service {0} is already stopped."}, //1063
      {SERV_MEMBER_ALREADY_RUNNING,"Service {0} is already running on instance {1}."}, //1064
      {SERV_MEMBER_ALREADY_STOPPED,"Service {0} is already stopped on instance {1}."}, //1065
      {SERV_NOT_AVAIL,"Instance {0} is not an available instance for service {1}."}, //1066
      {SERV_LAST_AVAIL,"Instance {0} is the last available instance for service {1}. Try modify service instead."}, //1067
      {DONT_STOP_CRITICAL_STANDBY,
      "Cannot stop the critical instance {0} in critical standby database {1} "
      + "because it would result in a shutdown of the primary database."}, //1068
      {DOMAIN_CONFLICT_SERVNAMES,
       "Failed to change domain of the database {0} to {1}, because this domain name is "
       + "already used by service {2} configured under the database."}, //1069
      {INVALID_SERV_NAME,"Service name {0} contains illegal characters."}, //1070
      {INVALID_SP_NAME,"Service Provider name or instance name {0} contains illegal characters."}, //1071
      {SERV_CREATE_DOMAIN_CONFLICT,
       "Failed to create service {0} for database {1}, because the specified service domain name is the same"
       + " as the database domain {2}."}, //1072
      {CREATE_DB_EXISTS,
       "Cannot create database {0} because a database named {1} already exists."}, //1073
      {SERV_MOD_REL_FAIL,
       "Failed to relocate a service resource to instance {0} during modifying service configuration for service {1}."}, //1074
      {SERV_LAST_PREF,"Instance {0} is the last preferred instance for service {1}."} //1075
    };
}
