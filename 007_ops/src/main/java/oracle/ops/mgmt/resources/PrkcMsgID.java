/*
 * Defines the message keys that the Prkc resource bundles look up. Each constant is an implicitly
 * public static final String, and each bundle class implements this interface so its contents
 * table can name the keys without a prefix. Callers hand these strings to ResourceBundle lookups
 * and get back the text for the chosen locale.
 */
package oracle.ops.mgmt.resources;

public interface PrkcMsgID
{
  /**
   * Holds the facility text "Prkc" rather than a message key, and none of the shown contents
   * tables has a row for it.
   */
  String facility = "Prkc";
  /**
   * Keys are four-digit numbers written as text, running without gaps from "1000" here to "1060"
   * at the end. Each value must stay distinct, because a bundle maps one key to a single message.
   */
  String NO_CLUSTER = "1000";
  String NO_SUBMIT = "1001";
  String PARTIAL_SUCCESS = "1002";
  String INTERRUPTED = "1003";
  String COPY_FAIL = "1004";
  String REMOVE_FAIL = "1005";
  String MOVE_FAIL = "1006";
  String DIR_CREATE_FAIL = "1007";
  String DIR_REMOVE_FAIL = "1008";
  String START_SERVICE = "1009";
  String STOP_SERVICE = "1010";
  String DELETE_SERVICE = "1011";
  String CREATE_SERVICE = "1012";
  String PREPARE_PHASE = "1013";
  String SECOND_PHASE = "1014";
  String LINK_FAIL = "1015";
  String ENVIRONMENT_FAIL = "1016";
  String NO_RESTART = "1017";
  String NO_COORDINATOR = "1018";
  String NO_DAEMON_HANDLE = "1019";
  String REMOTE_EXCEPTION = "1020";
  String SKGXN_PROBLEM = "1021";
  String NO_SUCH_NODE = "1022";
  String INVALID_IP = "1023";
  String INVALID_NETMASK = "1024";
  String FILE_CREATE_FAIL = "1025";
  String FILE_IO_FAIL = "1026";
  String FILE_EXISTS_FAIL = "1027";
  String DIR_WRITABLE_FAIL = "1028";
  String MODIFICATION_TIME_FAIL = "1029";
  String NODE_ACCESSIBLE_FAIL = "1030";
  String FREE_SPACE_FAIL = "1031";
  String NO_SUCH_DIRECTORY = "1032";
  String NO_SUCH_EXECUTABLE = "1033";
  String NO_LOCAL_NODE_NAME = "1034";
  String NO_NODE_NAMES = "1035";
  String NULL_CRSHOME_NAME = "1036";
  String LISTED_FILE_REMOVE_FAIL = "1037";
  String LISTED_FILE_COPY_FAIL = "1038";
  String LISTED_DIR_CREATE_FAIL = "1039";
  String UNKNOWN_REMOTE_SHELL = "1040";
  String UNKNOWN_REMOTE_COPY = "1041";
  String INVALID_REMOTE_SHELL = "1042";
  String INVALID_REMOTE_COPY = "1043";
  String REMOTE_SETUP_CHK_FAIL = "1044";
  String NULL_NODE_NAME = "1045";
  String NULL_FILE_LIST = "1046";
  String NULL_DIR_LIST = "1047";
  //Windows support
  String NO_SUPPORT_ON_WINDOWS = "1048";
  String CRS_NOT_SUPPORTED = "1049";
  String EVM_NOT_SUPPORTED = "1050";
  String INVALID_DATA_FOR_REGISTRY_KEY = "1051";
  String UNKNOWN_REGISTRY_KEY_DATA_TYPE = "1052";
  String ERROR_RETURNED_FROM_NODE = "1053";
  String NODE_NOT_ACCESSIBLE = "1054";
  String NULL_DIR_NAME = "1055";
  String GET_HOSTNAME_FAIL = "1056";
  String COMPUTERNAME_MISMATCH = "1057";
  String HOSTNAME_KEY_NULL = "1058";
  String COMPUTERNAME_KEY_NULL = "1059";
  /**
   * This is the last key in use. A new key needs a matching row in every locale bundle; otherwise
   * a lookup falls back to a parent bundle or fails with MissingResourceException.
   */
  String CLUSTER_MISCONFIGURED = "1060";
}
