/*
 * Loads OiipuUnixOps by name and calls its methods by reflection on files inside the folder given
 * as the first argument. Each result is printed as a label=value line. The calls run in a fixed
 * order because later ones depend on earlier ones: the file is touched before its permissions and
 * link are used, the link is created before it is checked and deleted, and an environment variable
 * is set before it is read back. An exception thrown inside a called method is printed as a value,
 * so one failure does not end the run.
 */
package oracle.sysman.oii.oiip;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls the natives of OiipuUnixOps on the files of a directory and prints
 * "name=result" lines (a thrown OiilNativeException prints its key).
 */
public class NativeProbe
{
  /**
   * Set once at the start of main. Every call uses it afterwards.
   */
  private static Class s_ops;

  private static Object call(String name, Object... args) throws Exception
  {
    // The first public method with the right name and argument count is used. Argument types are
    // not checked, so overloads with the same count are not told apart.
    for (Method m : s_ops.getMethods())
    {
      if (m.getName().equals(name) && m.getParameterCount() == args.length)
      {
        try
        {
          // Static methods are called with no target. Instance methods get a new instance from the
          // no-argument constructor on each call.
          return m.invoke(java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? null : s_ops.getConstructor().newInstance(), args);
        }
        catch (InvocationTargetException e)
        {
          // The exception raised by the called method is turned into "SimpleName:message" and
          // returned as the result.
          return e.getCause().getClass().getSimpleName() + ":" + e.getCause().getMessage();
        }
      }
    }
    throw new NoSuchMethodException(name);
  }

  private static void print(String label, Object value)
  {
    // String arrays are joined with commas so they print on one line.
    if (value instanceof String[])
      value = String.join(",", (String[]) value);
    System.out.println(label + "=" + value);
  }

  public static void main(String[] args) throws Exception
  {
    s_ops = Class.forName("oracle.sysman.oii.oiip.osd.unix.OiipuUnixOps");
    File dir = new File(args[0]);
    String f = new File(dir, "f").getPath();
    print("touch", call("touchFileFunction", f));
    // 0750 is an octal literal giving the mode rwxr-x---, and getPermission below reads it back.
    print("changePermission", call("changePermission", f, Integer.valueOf(0750)));
    print("getPermission", call("getPermission", f));
    // These calls probe failure cases: a missing file, a regular file asked about as a link, and a
    // missing link.
    print("getPermissionMissing", call("getPermission", dir + "/missing"));
    print("link", call("createLinkFunction", f, dir + "/l"));
    print("linkExists", call("linkExists", dir + "/l"));
    print("linkExistsNotLink", call("linkExists", f));
    print("linkExistsMissing", call("linkExists", dir + "/none"));
    print("validLink", call("validLinkExists", dir + "/l"));
    print("deleteLinkNotLink", call("deleteLink", f));
    print("deleteLink", call("deleteLink", dir + "/l"));
    // The second command-line argument is passed through as the last argument of ssMkDir. The next
    // call asks for a nested folder whose parent does not exist.
    print("mkdir", call("ssMkDir", dir + "/d", Boolean.FALSE, "", Boolean.TRUE, args[1]));
    print("mkdirNoParent", call("ssMkDir", dir + "/x/y", Boolean.FALSE, "", Boolean.FALSE, ""));
    print("chownUnknown", call("chown", f, "no_such_user_x", null));
    print("chgrpUnknown", call("chgrp", f, "no_such_group_x"));
    // setenv's result is not printed. getenv reads the same variable back.
    call("setenv", "PROBE_VAR=v1");
    print("getenv", call("getenv", "PROBE_VAR"));
    print("sysFunction", call("sysFunction", "exit 4"));
    // Writes a Makefile whose target t touches "made". The tab before the command is required by
    // make's syntax.
    new java.io.FileWriter(dir + "/Makefile").append("t:\n\ttouch made\n").close();
    print("make", call("executeMakeFile", dir.getPath(), "t"));
    // The directory is changed first, so the working directory printed next reflects the change.
    print("changeDir", call("changeDir", dir.getPath()));
    print("cwd", call("getCurrentWorkingDir"));
    print("uidName", call("ssgetUidNameux"));
    print("groupOfUnknownUser", call("ssgetCurrentGroupOfUserux", "no_such_user_x"));
    print("groups", call("getUnixGroups"));
  }
}
