package oracle.ops.mgmt.operation.ha;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs the clusterware command of an HA operation (its verb, a crs_* tool or racgwrap under the
 * clusterware home) with the operation's arguments, and returns its output.
 */
public class HAOperationImpl
{
  private static final String PROFILE_PROPERTIES = "srvm" + File.separator + "admin"
    + File.separator + "profile.properties";

  private static HAOperationResult exec(HAOperation op, Vector args)
  {
    String[] cmd = new String[args.size() + 1];
    cmd[0] = op.getVerb();
    for (int i = 0; i < args.size(); i++)
      cmd[i + 1] = (String) args.elementAt(i);
    RuntimeExec rt = new RuntimeExec(cmd, null, null);
    rt.runCommand();
    String[] error = rt.getError();
    StringBuffer err = null;
    for (int i = 0; error != null && i < error.length; i++)
    {
      if (err == null)
        err = new StringBuffer();
      else
        err.append(System.getProperty("line.separator"));
      err.append(error[i]);
    }
    int status = (rt.getExitValue() == 0) ? 0 : 1;
    Trace.out("HAOperationImpl: " + cmd[0] + " exit " + rt.getExitValue());
    return new HAOperationResult(status, rt.getOutput(), (err == null) ? null : err.toString());
  }

  private static Vector args(String first)
  {
    Vector v = new Vector();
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

  public static HAOperationResult profile(HAProfileOperation op)
  {
    Vector v = new Vector();
    String option = op.getProfileOption();
    if (option != null)
    {
      StringTokenizer st = new StringTokenizer(option);
      while (st.hasMoreTokens())
        v.addElement(st.nextToken());
    }
    v.addElement(op.getResourceName());
    addParams(v, op);
    return exec(op, v);
  }

  public static HAOperationResult register(HARegisterOperation op)
  {
    Vector v = args(op.getResourceName());
    if (op.isUpdate())
      v.addElement("-u");
    return exec(op, v);
  }

  public static HAOperationResult start(HAStartOperation op)
  {
    return exec(op, args(op.getResourceName()));
  }

  public static HAOperationResult stop(HAStopOperation op)
  {
    Vector v = args(op.getResourceName());
    addParams(v, op);
    return exec(op, v);
  }

  public static HAOperationResult status(HAStatusOperation op)
  {
    Vector v = args(op.getResourceName());
    addParams(v, op);
    return exec(op, v);
  }

  public static HAOperationResult unregister(HAUnregisterOperation op)
  {
    return exec(op, args(op.getResourceName()));
  }

  public static HAOperationResult setperm(HASetPermOperation op)
  {
    Vector v = args(op.getResourceName());
    addParams(v, op);
    return exec(op, v);
  }

  public static HAOperationResult racgwrap(HARacgWrapOperation op)
  {
    Vector v = new Vector();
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
        in.close();
      }
    }
    catch (IOException e)
    {
      Trace.out("No profile properties at " + file + ": " + e);
    }
    return properties;
  }
}
