package oracle.ops.mgmt.operation.ha;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs the clusterware command of an HA operation (its verb, a crs_* tool or racgwrap under the
 * clusterware home) with the operation's arguments, and returns its output.
 */
public class HAOperationImpl implements HALiterals
{
  /**
   * A relative path, resolved under the clusterware home in loadProfileProperties.
   */
  private static final String PROFILE_PROPERTIES = "srvm" + File.separator + "admin"
    + File.separator + "profile.properties";

  private static HAOperationResult exec(HAOperation op, Vector args)
  {
    // The verb goes at index 0, followed by the arguments in order. A verb with two arguments
    // gives a three-element array.
    String[] cmd = new String[args.size() + 1];
    cmd[0] = op.getVerb();
    for (int i = 0; i < args.size(); i++)
      cmd[i + 1] = (String) args.elementAt(i);
    RuntimeExec rt = new RuntimeExec(cmd, null, null);
    rt.runCommand();
    String[] error = rt.getError();
    StringBuffer err = null;
    // Error lines are joined with the platform line separator. The result stays null when the tool
    // wrote none, so callers test for null rather than empty.
    for (int i = 0; error != null && i < error.length; i++)
    {
      if (err == null)
        err = new StringBuffer();
      else
        err.append(System.getProperty("line.separator"));
      err.append(error[i]);
    }
    // Any nonzero exit becomes status 1; the exact code is only traced.
    int status = (rt.getExitValue() == 0) ? 0 : 1;
    Trace.out("HAOperationImpl: " + cmd[0] + " exit " + rt.getExitValue());
    return new HAOperationResult(status, rt.getOutput(), (err == null) ? null : err.toString());
  }

  private static Vector args(String first)
  {
    Vector v = new Vector();
    // A null first argument gives an empty list, so the verb runs without a resource.
    if (first != null)
      v.addElement(first);
    return v;
  }

  private static void addParams(Vector v, HAOperation op)
  {
    String[] params = op.getParam();
    for (int i = 0; params != null && i < params.length; i++)
      v.addElement(params[i]);
  }

  /**
   * crs_profile: the option's action (-create, -delete, -update) and the resource; a create or a
   * plain update passes the whole profile (type, action script under the home, description of
   * the profile type, restricted placement on the hosting nodes, and as -o the profile
   * properties of the type with the VIP address), "-update -h" and "-update -a" only that part.
   */
  public static HAOperationResult profile(HAProfileOperation op)
  {
    // The option holds the action and optionally a part, such as "-update -h". An option with no
    // tokens makes nextToken throw NoSuchElementException.
    StringTokenizer st = new StringTokenizer(op.getProfileOption());
    String action = st.nextToken();
    String part = st.hasMoreTokens() ? st.nextToken() : null;
    Vector v = args(action);
    v.addElement(op.getResourceName());
    // A delete passes only the action and the resource.
    if (HAProfileOperation.DELETE.equals(action))
      return exec(op, v);
    String type = op.getProfileType();
    // Type and description go only with a full profile, not with a partial update.
    if (part == null)
    {
      v.addElement(HA_TOPTION);
      v.addElement(APPLICATION);
      if (type != null)
      {
        v.addElement(HA_DOPTION);
        v.addElement(description(type));
      }
    }
    // The action script is added only when a home is known. A "-update -a" without a home passes
    // just the action and the resource.
    if ((part == null || part.equals(HA_AOPTION)) && op.getOracleHome() != null)
    {
      v.addElement(HA_AOPTION);
      v.addElement(new SystemFactory().CreateSystem().getScriptFileName(op.getOracleHome()
        + File.separator + BIN_DIR + File.separator + RACGWRAP));
    }
    if ((part == null || part.equals(HA_HOPTION)) && op.getHostingNodes() != null)
    {
      // Restricted placement goes with the host list only on a full profile; "-update -h" sends
      // just the hosts.
      if (part == null)
      {
        v.addElement(HA_POPTION);
        v.addElement(RESTRICTED);
      }
      v.addElement(HA_HOPTION);
      v.addElement(join(op.getHostingNodes(), SPACE));
    }
    if (part == null)
    {
      StringBuffer o = new StringBuffer();
      if (type != null)
      {
        // The type is upper-cased, so file keys must name the type in capitals. The rest of the
        // key after the prefix becomes the option name.
        String prefix = HA + PROFILE_PROPERTY_SEPARATOR + PROFILE
          + PROFILE_PROPERTY_SEPARATOR + type.toUpperCase()
          + PROFILE_PROPERTY_SEPARATOR;
        Properties p = loadProfileProperties();
        for (Enumeration e = p.propertyNames(); e.hasMoreElements();)
        {
          String name = (String) e.nextElement();
          if (name.startsWith(prefix))
            option(o, name.substring(prefix.length()), p.getProperty(name));
        }
      }
      VIPAddress vip = op.getVIPAddress();
      if (vip != null)
      {
        // VIP settings are appended after the file defaults. If the file sets the same option,
        // both appear in the string.
        option(o, PROFILE_OPTION_OV, vip.getAddressAsString());
        option(o, PROFILE_OPTION_ON, vip.getNetmask());
        if (vip.getInterfaces() != null)
          option(o, PROFILE_OPTION_OI, join(vip.getInterfaces(), PIPE));
      }
      // -o is left out entirely when there is nothing to pass.
      if (o.length() > 0)
      {
        v.addElement(HA_OOPTION);
        v.addElement(o.toString());
      }
    }
    return exec(op, v);
  }

  /** The description HAProfileOperation gives a profile type; the type itself when it has none. */
  private static String description(String type)
  {
    // These two arrays are parallel: an entry and its description must sit at the same index in
    // both.
    String[] types = { HAProfileOperation.SERVICE_MEMBER, HAProfileOperation.SERVICE_ATTRACTOR,
      HAProfileOperation.COMPOSITE_SERVICE, HAProfileOperation.VIRTUAL_IP, HAProfileOperation.GSD,
      HAProfileOperation.LISTENER, HAProfileOperation.AGENT, HAProfileOperation.INSTANCE,
      HAProfileOperation.DATABASE, HAProfileOperation.ONS, HAProfileOperation.ASM };
    String[] descriptions = { HAProfileOperation.smDescription,
      HAProfileOperation.saDescription, HAProfileOperation.csDescription,
      HAProfileOperation.vipDescription, HAProfileOperation.gsdDescription,
      HAProfileOperation.lsnrDescription, HAProfileOperation.oemDescription,
      HAProfileOperation.instDescription, HAProfileOperation.dbDescription,
      HAProfileOperation.onsDescription, HAProfileOperation.asmDescription };
    for (int i = 0; i < types.length; i++)
      if (types[i].equals(type))
        return descriptions[i];
    return type;
  }

  private static void option(StringBuffer o, String key, String value)
  {
    // The separator goes only between pairs. A null value is written as KEY followed by EQUALS and
    // nothing else.
    if (o.length() > 0)
      o.append(COMMA);
    o.append(key).append(EQUALS).append(value == null ? "" : value);
  }

  private static String join(String[] values, String separator)
  {
    StringBuffer sb = new StringBuffer();
    // No separator precedes the first value, and an empty array gives "".
    for (int i = 0; i < values.length; i++)
      sb.append(i == 0 ? "" : separator).append(values[i]);
    return sb.toString();
  }

  public static HAOperationResult register(HARegisterOperation op)
  {
    Vector v = args(op.getResourceName());
    // -u is added only for an update.
    if (op.isUpdate())
      v.addElement("-u");
    return exec(op, v);
  }

  public static HAOperationResult start(HAStartOperation op)
  {
    return exec(op, args(op.getResourceName()));
  }

  /**
   * crs_stop: the resource, -c and the node when one is set, and as -o the stop mode, the
   * connect string of the credentials and the service disconnect.
   */
  public static HAOperationResult stop(HAStopOperation op)
  {
    Vector v = args(op.getResourceName());
    // The node comes right after the resource, before any -o.
    node(v, op.getNode());
    StringBuffer o = new StringBuffer();
    if (op.getStopMode() != null)
      option(o, USR_ORA_STOP_MODE, op.getStopMode());
    if (op.getCredentials() != null)
      option(o, USR_ORA_CONNECT_STR, op.getCredentials().getConnectString());
    // Disconnect is a flag and adds its option only when set.
    if (op.getServiceDisconnect())
      option(o, USR_ORA_DISCONNECT, HA_ENABLE);
    if (o.length() > 0)
    {
      v.addElement(HA_OOPTION);
      v.addElement(o.toString());
    }
    return exec(op, v);
  }

  /** crs_stat: the resources (all when none is named) and -c with the node when one is set. */
  public static HAOperationResult status(HAStatusOperation op)
  {
    Vector v = new Vector();
    String[] names = op.getResourceNames();
    for (int i = 0; names != null && i < names.length; i++)
      v.addElement(names[i]);
    node(v, op.getNodeName());
    return exec(op, v);
  }

  private static void node(Vector v, String node)
  {
    if (node != null)
    {
      v.addElement(HA_COPTION);
      v.addElement(node);
    }
  }

  public static HAOperationResult unregister(HAUnregisterOperation op)
  {
    return exec(op, args(op.getResourceName()));
  }

  /** crs_setperm: the resource, the mode and the user's entry (user:&lt;user&gt;:r-x). */
  public static HAOperationResult setperm(HASetPermOperation op)
  {
    Vector v = args(op.getResourceName());
    // The mode and the user entry are passed together or not at all. Without a mode, only the
    // resource is passed.
    if (op.getMode() != null)
    {
      v.addElement(op.getMode());
      v.addElement(op.getUserString());
    }
    return exec(op, v);
  }

  public static HAOperationResult racgwrap(HARacgWrapOperation op)
  {
    Vector v = new Vector();
    // racgwrap receives only the operation's parameters. Null parameters run the verb alone.
    addParams(v, op);
    return exec(op, v);
  }

  /**
   * The resource profile defaults (ha.profile.&lt;TYPE&gt;.&lt;option&gt;) from
   * srvm/admin/profile.properties under the clusterware home (-DORA_CRS_HOME / ORA_CRS_HOME); empty
   * when there is none.
   */
  public static Properties loadProfileProperties()
  {
    Properties properties = new Properties();
    // The system property wins over the environment variable. With neither set, no file is read
    // and the result is empty.
    String crsHome = System.getProperty("ORA_CRS_HOME", System.getenv("ORA_CRS_HOME"));
    if (crsHome == null)
      return properties;
    File file = new File(crsHome, PROFILE_PROPERTIES);
    try
    {
      InputStream in = new FileInputStream(file);
      try
      {
        properties.load(in);
      }
      finally
      {
        // Closed in finally so the stream is released even when load fails.
        in.close();
      }
    }
    catch (IOException e)
    {
      // A missing or unreadable file is traced and treated as having no defaults, so profile
      // creation still proceeds.
      Trace.out("No profile properties at " + file + ": " + e);
    }
    return properties;
  }
}
