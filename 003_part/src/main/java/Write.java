/*
 * Builds a table describing three installer actions (setenv, appendStringToEndMsgs, changeDir) and
 * serializes it to library.map. action() creates one OiilActionTable for the library ID, then
 * handles each action in turn. It creates the action info, sets its platforms, maps each platform
 * id to a native routine name with its binary path and class name, adds typed arguments and
 * exceptions, and commits it to the table. The static Class caches and the reused path and
 * class-name arrays are shared across all three actions.
 */
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilActionInfo;
import oracle.sysman.oii.oiil.OiilActionTable;
import oracle.sysman.oii.oiil.OiilLibElemTable;

/*
 * Write is a driver class which calls OiilActionTable utility method to
 * generate a library map object and  writes it to library.map.
 *
 */
public class Write {

  /**
   * Runs the whole build and write in one call; library.map is created relative to the working
   * directory.
   */
  public static void main(String[] args) {
    new Write().action();
  }

  /**
   * Set once in action() and filled by every later add call before being serialized.
   */
  OiilActionTable oiTable;
  /**
   * Lazily filled caches, so each Class is looked up through classForName at most once per run.
   */
  static Class classString;
  static Class classBoolean;

  public void action() {
    OiilActionInfo ai;

    /* list of supported platform ids */
    Vector platformIds = new Vector();
    // The same five platform ids as the platforms array below; this Vector goes into the library
    // ID, while the array goes to each action.
    platformIds.addElement(new Integer(912));
    platformIds.addElement(new Integer(615));
    platformIds.addElement(new Integer(50));
    platformIds.addElement(new Integer(453));
    platformIds.addElement(new Integer(46));

    /* similar list in the form of an array */
    int[] platforms = {912,
      615,
      453,
      50,
      46};

    /* Library version - a dotted decimal string */

    OiiiVersion basever = new OiiiVersion("0.0");
    OiiiVersion libraryver = new OiiiVersion("1.7.1.5.0");

    //identify the library
    OiiiLibraryID libID = new OiiiLibraryID("generalActions", libraryver, platformIds, basever);

    //create a OiilAction table
    oiTable = new OiilActionTable(libID);

    //provide version of installer to read library map
    ((OiilLibElemTable)oiTable).setInstVer("1.5.0.0.1");
                                         

    // One-element arrays reused for every action; the element is overwritten before each platform
    // group so the following calls see the new path or class name.
    String[] pathnames = new String[1];
    pathnames[0] = new String("bin/solaris/libactionGeneral151.so");
    // Linux id 46 gets its own path array but shares classnames with Solaris id 453.
    String[] linuxpaths = {"bin/linux/libactionGeneral151.so"};

    String[] classnames = new String[1];
    classnames[0] = new String("ssOiGeneralClassux151");

    //Begin action addition to OiilActionTable
    ai = oiTable.createNewActionInfo("setenv", "setenv_desc");

    // Declares every supported id for the action; each id then receives its own routine name
    // below.
    ai.setPlatforms(platforms);
    oiTable.setPlatSpecificActionName(ai, "sssetenvux",
                                      453,
                                      pathnames,
                                      classnames);
    oiTable.setPlatSpecificActionName(ai, "sssetenvux",
                                      46,
                                      linuxpaths,
                                      classnames);
    // From here the element holds the win32 binary; id 912 maps to sssetenvnt while 615 and 50 map
    // to sssetenvw95.
    pathnames[0] = new String("bin/win32/NtEnv170.dll");

    classnames[0] = new String("ssOiGeneralClassw32170");
    oiTable.setPlatSpecificActionName(ai, "sssetenvnt",
                                      912,
                                      pathnames,
                                      classnames);
    oiTable.setPlatSpecificActionName(ai, "sssetenvw95",
                                      615,
                                      pathnames,
                                      classnames);
    oiTable.setPlatSpecificActionName(ai, "sssetenvw95",
                                      50,
                                      pathnames,
                                      classnames);
    
    
    // Each ternary returns the cached Class, or looks it up and stores it on first use.
    // selectedNodes, append and replace use the longer overload with " " and true.
    oiTable.addArgument(ai, "selectedNodes", (classString != null ? classString : (classString = classForName("java.lang.String"))), "selectedNodes_name", "selectedNodes_desc", " ",true);
    oiTable.addArgument(ai, "name", (classString != null ? classString : (classString = classForName("java.lang.String"))), "envName_name", "envName_desc");
    oiTable.addArgument(ai, "value", (classString != null ? classString : (classString = classForName("java.lang.String"))), "envValue_name", "envValue_desc");

    oiTable.addArgument(ai, "append", (classBoolean != null ? classBoolean : (classBoolean = classForName("java.lang.Boolean"))), "append_name", "append_desc", " ",true);

    oiTable.addArgument(ai, "replace", (classBoolean != null ? classBoolean : (classBoolean = classForName("java.lang.Boolean"))), "replace_name", "replace_desc", " ",true);
    // Each exception is registered by name key, description key and exception name.
    oiTable.addException(ai, "InvalidInputException_name",
                        "InvalidInputException_desc",
                        "InvalidInputException");
    oiTable.addException(ai, "ValueTooLongException",
                    "ValueTooLongException_desc",
                    "ValueTooLongException");
      
      // Only after this call is the fully configured action part of the table.
      oiTable.addActionInfoToTable(ai);

    // No binary paths or class names are supplied; the two-argument overload maps the action by
    // name alone.
    ai =  oiTable.createNewActionInfo("appendStringToEndMsgs","appendStringToEndMsgs_desc");

    ai.setPlatforms(platforms);

    oiTable.addArgument(ai, "stringToAppend", (classString != null ? classString : (classString = classForName("java.lang.String"))), "stringToAppend_name", "stringToAppend_desc");

    // Uses the overload taking a trailing true but no " " value.
    oiTable.addArgument(ai, "installSession",
                              (classString != null ? classString : (classString = classForName("java.lang.String"))), 
                              "installSession_name",
                              "installSession_string", true);
    oiTable.setPlatSpecificActionName(ai, "appendStringToEndMsgs");
    oiTable.addActionInfoToTable(ai);

    ai = oiTable.createNewActionInfo("changeDir", "changeDir_desc");

    ai.setPlatforms(platforms);
    // Reset to the Solaris values because setenv left the win32 binary and class in these arrays.
    pathnames[0] = new String("bin/solaris/libactionGeneral151.so");
    classnames[0] = new String("ssOiGeneralClassux151");
    oiTable.setPlatSpecificActionName(ai, "ssChangeDirectoryux",
                                      453,
                                      pathnames,classnames);
    oiTable.setPlatSpecificActionName(ai, "ssChangeDirectoryux",
                                      46,
                                      linuxpaths, classnames);

    pathnames[0] = new String("bin/win32/NtEnv170.dll");
    classnames[0]= new String("ssOiGeneralClassw32170");
    oiTable.setPlatSpecificActionName(ai, "ssChangeDirectoryw32",
                                      912,
                                      pathnames,classnames);
    oiTable.setPlatSpecificActionName(ai, "ssChangeDirectoryw32",
                                      615,
                                      pathnames,classnames);
    oiTable.setPlatSpecificActionName(ai, "ssChangeDirectoryw32",
                                      50,
                                      pathnames,classnames);

    // Single String argument: the directory to change to.
    oiTable.addArgument(ai, "directory", (classString != null ? classString : (classString = classForName("java.lang.String"))), "directory_name", "directory_string");
    
    oiTable.addException(ai, "InvalidInputException_name",
                         "InvalidInputException_desc",
                         "InvalidInputException");
    oiTable.addException(ai, "ChangeDirException_name",
                         "ChangeDirException_desc",
                         "ChangeDirException");

    oiTable.addActionInfoToTable(ai);

    // Serializes the completed table with Java object serialization. An IOException is printed
    // with its stack trace but not rethrown, so action() still returns normally.
    try {
      FileOutputStream stream = new FileOutputStream("library.map");
      ObjectOutputStream outstream = new ObjectOutputStream(stream);
      outstream.writeObject(oiTable);
      outstream.flush();
      outstream.close();
    }
    catch(java.io.IOException e) {
      System.out.println("IO EXCEPTION");
      e.printStackTrace();
    }
  }


  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError. That lets the
   * lookup sit inside the inline ternaries in action() without try blocks.
   */
  static Class classForName(String cname) {
    try {
      return Class.forName(cname);
    }
    catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
