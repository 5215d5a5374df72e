/*
 * Applies Windows registry changes to a set of cluster nodes: creating and deleting keys, and
 * setting and deleting values. All of this goes through one shared ClusterWindows instance built
 * in the static initializer. Every method forwards to that instance and catches ClusterException.
 * On a failure it formats a localized message naming the key and the comma-joined node list, and
 * appends it to the text log at basic level instead of propagating it. The value methods join the
 * root key and subkey with a backslash into one key path, while the key methods pass the two
 * separately. Callers get no return value, so the log is the only record of a failure.
 */
package oracle.sysman.oii.oiip.osd.win32;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterWindows;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiipwClusterWindowsOps
{
  /**
   * Shared by every method. If construction throws, it stays null, and each later call throws a
   * NullPointerException, which the ClusterException handlers do not catch.
   */
  static ClusterWindows cmd = null;
  /**
   * A single backslash character, placed between root key and subkey when the value methods build
   * a key path.
   */
  static String s_separator = "\\";

  static {
	try {
	  cmd = new ClusterWindows();
	} catch (ClusterException e) {
	  e.printStackTrace();
	}
  }

  /**
   * Makes the same createRegKeyOnNodes call as regCreateKey. It differs only in the message key it
   * logs and in not printing a stack trace.
   */
  public static void regCopyKey( String rootKey, String subKey, String[] oppoNodeArr )
  {
	try
	  {
		cmd.createRegKeyOnNodes(rootKey, subKey, oppoNodeArr);
	  }
	catch (ClusterException e)
	  {
		String errNodeList = OiixFunctionOps.implodeList(oppoNodeArr , ",");
		OiiolTextLogger.appendText(
				   OiixResourceBundle.getString( "S_CLUSTER_EXCEPTION_DURING_REG_COPY", new Object[]{ rootKey, subKey, errNodeList } ),
			OiiolTextLogger.LOG_BASIC
		  ) ;
	  }
  }

  public static void regCreateKey( String rootKey, String subKey, String[] oppoNodeArr )
  {
	try
	  {
		cmd.createRegKeyOnNodes(rootKey, subKey, oppoNodeArr);
	  }
	catch (ClusterException e)
	  {
		// The only method here that prints the stack trace in addition to logging the message.
		e.printStackTrace();

		String errNodeList = OiixFunctionOps.implodeList(oppoNodeArr , ",");
		OiiolTextLogger.appendText(
				   OiixResourceBundle.getString( "S_CLUSTER_EXCEPTION_DURING_REG_CREATE", new Object[]{ rootKey, subKey, errNodeList } ),
			OiiolTextLogger.LOG_BASIC
		  ) ;
	  }
  }

  public static void regDeleteKey( String rootKey, String subKey, String[] oppoNodeArr )
  {
	try
	  {
		cmd.deleteRegKeyOnNodes(rootKey, subKey, oppoNodeArr);
	  }
	catch (ClusterException e)
	  {
		String errNodeList = OiixFunctionOps.implodeList(oppoNodeArr , ",");
		OiiolTextLogger.appendText
		  (
		   OiixResourceBundle.getString( "S_CLUSTER_EXCEPTION_DURING_REG_DELETE", new Object[]{ rootKey, subKey, errNodeList } ),
			OiiolTextLogger.LOG_BASIC
		  ) ;
	  }
  }

  public static void regSetValue( String rootKey, String subKey, String valName, String data, String[] oppoNodeArr  )
  {
	// Plain concatenation adds a separator even when rootKey already ends in one; see the trace in
	// main.
	String masterKey = rootKey.concat(s_separator).concat(subKey);
	try
	  {
		cmd.setRegValueOnNodes(masterKey, valName, data, oppoNodeArr);
	  }
	catch (ClusterException e)
	  {
		String errNodeList = OiixFunctionOps.implodeList(oppoNodeArr , ",");
		OiiolTextLogger.appendText(
				   OiixResourceBundle.getString( "S_CLUSTER_EXCEPTION_DURING_REG_SETVALUE", new Object[]{ masterKey, valName, data, errNodeList } ),
			OiiolTextLogger.LOG_BASIC
		  ) ;
	  }
  }

  /**
   * Java picks this overload when the static type of the data argument is Integer. The message is
   * built from its string form, so it fills the same message template as the String overload.
   */
  public static void regSetValue( String rootKey, String subKey, String valName, Integer data, String[] oppoNodeArr  )
  {
	String masterKey = rootKey.concat(s_separator).concat(subKey);
	try
	  {
		cmd.setRegValueOnNodes(masterKey, valName, data, oppoNodeArr);
	  }
	catch (ClusterException e)
	{
	  String errNodeList = OiixFunctionOps.implodeList(oppoNodeArr , ",");
	  String dataStr     = data.toString();
	  OiiolTextLogger.appendText(
				 OiixResourceBundle.getString( "S_CLUSTER_EXCEPTION_DURING_REG_SETVALUE", new Object[]{ masterKey, valName, dataStr, errNodeList } ),
		  OiiolTextLogger.LOG_BASIC
		) ;
	}
  }

  /**
   * The whole array is passed as a single message argument, unlike the other overloads, which pass
   * strings.
   */
  public static void regSetValue( String rootKey, String subKey, String valName, String[] data, String[] oppoNodeArr  )
  {
	String masterKey = rootKey.concat(s_separator).concat(subKey);
	try {
	  cmd.setRegValueOnNodes(masterKey, valName, data, oppoNodeArr);
	} catch (ClusterException e) {
	  String errNodeList = OiixFunctionOps.implodeList(oppoNodeArr , ",");
	  OiiolTextLogger.appendText(
				 OiixResourceBundle.getString( "S_CLUSTER_EXCEPTION_DURING_REG_SETVALUE", new Object[]{ masterKey, valName, data, errNodeList } ),
		  OiiolTextLogger.LOG_BASIC
		) ;
	}
  }

  public static void regDeleteValue( String rootKey, String subKey, String valName, String[] oppoNodeArr  )
  {
	String masterKey = rootKey.concat(s_separator).concat(subKey);
	try
	  {
		cmd.deleteRegValueOnNodes(masterKey, valName, oppoNodeArr);
	  }
	catch (ClusterException e)
	  {
		String errNodeList = OiixFunctionOps.implodeList(oppoNodeArr , ",");
		OiiolTextLogger.appendText
		  (
		   OiixResourceBundle.getString("S_CLUSTER_EXCEPTION_DURING_REG_DELVALUE", new Object[]{ masterKey, valName, errNodeList }),
			OiiolTextLogger.LOG_BASIC
		  ) ;
	  }
  }

  /**
   * Writes to fixed node names. It creates the key RACTEST, but all three values go under
   * ALL_HOMES, not under the new key.
   */
  public static void main( String[] argue )
  {
	String[]  nodes   = { "netf1", "netf2" };
	Integer   IntData = Integer.valueOf("100");
	String[]  data2    = { "node1", "node2" };
	String    data      = "node1";
	// The Java literal ends in one backslash, so regSetValue builds
	// "HKEY_LOCAL_MACHINE\SOFTWARE\ORACLE\\ALL_HOMES", with two backslashes before the subkey.
	String    rootKey   = "HKEY_LOCAL_MACHINE\\SOFTWARE\\ORACLE\\";
	String    valName1  = "TEST1";
	String    valName2  = "TEST2";
	String    valName3  = "TEST3";
	String    newSubKey = "RACTEST";
	String    subKey    = "ALL_HOMES";

	regCreateKey(rootKey, newSubKey, nodes);
	regSetValue( rootKey, subKey, valName1, IntData, nodes  );
	System.out.println( "Set integer" );
	regSetValue( rootKey, subKey, valName2, data2, nodes  );
	System.out.println( "Set str array" );
	regSetValue( rootKey, subKey, valName3, data, nodes  );
	System.out.println( "Set str" );
  }

}
