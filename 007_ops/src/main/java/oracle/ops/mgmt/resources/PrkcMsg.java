/*
 * English message table, keyed by the numeric strings 1000 through 1060 in order. Its class name
 * has no locale suffix, so ResourceBundle uses it as the base bundle: when no locale-specific
 * bundle of this family exists, or one lacks a key, lookup falls back to this table. Messages with
 * {0}, {1} or {2} expect arguments supplied through java.text.MessageFormat. Messages without
 * placeholders can be shown as stored.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkcMsg extends ListResourceBundle implements PrkcMsgID
{
  /**
   * Returns the static array itself rather than a copy. ListResourceBundle reads it once to build
   * its lookup map. Callers must look up keys as strings such as "1023", since these are the only
   * keys the table holds.
   */
  public Object[][] getContents()
  {
    return contents;
  }
    
  /**
   * Each row pairs a key with an English message. Placeholders take arguments by position:
   * formatting 1022 with the arguments n1 and f gives the node name message for node n1 in f, and
   * 1060 takes three arguments. The embedded \" escapes are plain Java string escapes that produce
   * literal double quotes. No message here contains an apostrophe, so MessageFormat quoting does
   * not alter any of the text.
   */
  static final Object[][] contents =
  {
    { "1000",                          "No active nodes detected in the cluster" },
    { "1001",                          "Error submitting commands in the buffer" },
    { "1002",                          "All the submitted commands did not execute successfully"},
    { "1003",                          "Interrupted while blocked" },
    { "1004",                          "Problem in copying file to nodes"},
    { "1005",                          "Problem in removing file from nodes"},
    { "1006",                          "Problem in moving file to nodes"},
    { "1007",                          "Problem in creating directories on the nodes"},
    { "1008",                          "Problem in removing directories from the nodes"},
    { "1009",                          "Failed to start the service on all nodes"},
    { "1010",                          "Failed to stop the service on all nodes"},
    { "1011",                          "Failed to delete the service from all nodes"},
    { "1012",                          "Failed to create the service on all nodes"},
    { "1013",                          "Prepare phase of transaction failed...transaction rolled back"},
    { "1014",                          "Second phase of transaction failed...use manual procedures to clean up"},
    { "1015",                          "Problem in creating symbolic links between files"},
    { "1016",                          "Problem in retrieving value of the enviornment variable"},
    { "1017",                          "Problem restarting GSD"},
    { "1018",                          "Error getting coordinator node"},
    { "1019",                          "Error creating handle to daemon on the node {0}"},
    { "1020",                          "Exception while executing the operation on the remote node {0}"},
    { "1021",                          "Problem in the clusterware"},
    { "1022",                          "Could not get \"node name\" for node {0} in {1}"},
    { "1023",                          "Invalid IP address format: {0}"},
    { "1024",                          "Invalid netmask: {0}"},
    { "1025",                          "Failed to create a file in directory {0}"},
    { "1026",                          "Failed doing I/O to file {0}"},
    { "1027",                          "Error checking existence of file {0} on {1}"},
    { "1028",                          "Error checking write permission for directory {0} on  {1}" },
    { "1029",                          "Failed to get modification time for file {0} on {1}" },
    { "1030",                          "Error checking  accessibility for node {0}"},
    { "1031",                          "Error checking free space for {0} on {1}" },
    { "1032",                          "Directory {0} does not exist" },
    { "1033",                          "Executable {0} does not exist" },
    { "1034",                          "No local node name found for host {0}"},
    { "1035",                          "Node names for this cluster could not be retrieved"},
    { "1036",                          "CRS_HOME name passed to the method was null"},
    { "1037",                          "Error removing files listed in {0} from node {1}"},
    { "1038",                          "Error copying files listed in {0} to node {1}"},
    { "1039",                          "Error creating directories listed in {0} on node {1}"},
    { "1040",                          "Remote Shell is not known yet."},
    { "1041",                          "Remote Copy command is not known yet."},
    { "1042",                          "The Remote Shell {0} requested by client is not recognized "},
    { "1043",                          "The Remote Copy command {0} requested by client is not recognized"},
    { "1044",                          "Failed to check remote command execution setup for node {0} using shells {1} and {2} "},
    { "1045",                          "Node  name passed to the method was null"},
    { "1046",                          "The file list passed to the method was null"},
    { "1047",                          "The directory list passed to the method was null"},
    { "1048",                          "{0} is not supported on Windows platform"},
    { "1049",                          "CRS is not supported in version {0}. It is supported from version {1} onwards"},
    { "1050",                          "EVM is not supported in version {0}. It is supported from version {1} onwards"},
    { "1051",                          "Invalid data to set for registry key {0}."},
    { "1052",                          "Invalid data type for registry key {0}."},
    { "1053",                          "Error returned from node {0} is \"{1}\""},
    { "1054",                          "Node {0} is not accessible"},
    { "1055",                          "Directory name passed was null"}, 
    { "1056",                          "Failed to get the hostname for node {0}"},
    { "1057",                          "The computername and hostname do not match for node {0}. Make sure that they match."},
    { "1058",                          "The hostname registry key {0} has an empty value on node {1}"},
    { "1059",                          "The computername registry key {0} has an empty value on node {1}"},
    { "1060",                          "Cluster misconfigured on node \"{0}\", \"{1}\" property in {2} does not match with configured data in Oracle Cluster Registry"}
  };
}
