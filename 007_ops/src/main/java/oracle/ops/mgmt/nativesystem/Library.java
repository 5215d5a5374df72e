package oracle.ops.mgmt.nativesystem;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * This class provides a programmatic way of loading the known native
 * libraries into a Java VM.  The native system supplies the platform
 * specific name of each library.<P>
 *
 * An instance of this class cannot be created directly.  It must be
 * obtained as follows:<BR>
 *
 * <PRE> Library.getInstance(nativeSystem);</PRE>
 */
public class Library implements Constants
{

  /** 
   * System property naming the directory from which the srvm library
   * is loaded, when set.
   */ 
  public static final String INSTALLER_LIB_PROPERTY =
    "oracle.installer.library_loc";

  /**
   * Singleton instance of this class.
   */
  private static Library s_instance;

  /**
   * Object to synchronize the singleton creation and access.
   */
  private static Object s_instanceLock = new Object();

  private Hashtable m_libraryTable;
  private NativeSystem m_system;

  private MessageBundle m_rawMesgBdle = null;

  /**
   * Private contructor
   *
   * @param system The native system used for identifying the library
   * name that needs to be loaded into the VM.
   */
  private Library(NativeSystem system)
  {
    m_system = system;
    m_libraryTable = new Hashtable(3);
    // Only these three names are accepted by isLoaded and load; any other name raises
    // NativeException. Each starts out marked as not loaded.
    m_libraryTable.put("srvm", new Boolean(false));
    m_libraryTable.put("srvmocr", new Boolean(false));
    m_libraryTable.put("srvmhas", new Boolean(false));
  }

  /**
   * Return an instance of this class.
   */
  synchronized static Library getInstance(NativeSystem system)
  {
    synchronized(s_instanceLock)
    {
      if (s_instance == null)
      {
        s_instance = new Library(system) ;
        Trace.out("Created instance of Library. ");
      }
    }
    return s_instance ;
  }

  private void loadMessageBundle()
  {
    if (m_rawMesgBdle == null)
    {
      m_rawMesgBdle = MessageBundle.getMessageBundle("Prkn");
      m_rawMesgBdle.setPackage("oracle.ops.mgmt.resources");
    }
  }

  private String getNLSMessage(String id)
  {
    loadMessageBundle();
    return m_rawMesgBdle.getMessage(id,true);
  }

  private String getNLSMessage(String id, String[] args)
  {
    loadMessageBundle();
    return m_rawMesgBdle.getMessage(id,true,args);
  }

  /**
   * Assert the name of the library to see if we actually hold it.
   *
   * @param libraryName The name of the library to assert.
   * @exception NativeException When the given name of the library
   * isn't a known library.
   */
  private void assertLibraryName(String libraryName)
    throws NativeException
  {
    if ( ! m_libraryTable.containsKey(libraryName) )
    {
      throw new NativeException();
    }
  }

  /**
   * Return an enumeration of what libraries are supported by this class.
   */
  public Enumeration librariesSupported()
  {
    return m_libraryTable.keys();
  }

  /**
   * Test if a particular library is already loaded or not.
   *
   * @param libraryName The native name of the library.
   * @return boolean Whether or not this library is loaded into this VM.
   */
  public synchronized boolean isLoaded(String libraryName)
    throws NativeException
  {
    assertLibraryName(libraryName);

    Boolean loaded = (Boolean) m_libraryTable.get(libraryName);

    return loaded == null
      ? false
      : loaded.booleanValue();
  }

  /**
   * Load a library into the Java Virtual Machine and bind native calls.
   *
   * @param libraryName The name of the library to load.
   * @exception NativeException When there is a problem loading the library
   * and binding the native call.
   */
  public synchronized void load(String libraryName)
    throws NativeException
  {
    // Synchronized with isLoaded, so two threads cannot both load the same library at once.
    assertLibraryName(libraryName);

    if (isLoaded(libraryName))
    {
      return;
    }

    String oraLibraryName = m_system.getOracleLibraryName(libraryName);
    String oraLibraryFile = m_system.getNativeLibraryName(libraryName);
    String path = System.getProperties().getProperty("java.library.path");
    try
    {
      Trace.out("Loading " + oraLibraryFile + "...");

      // When this property is set, only "srvm" is loaded by absolute path from that directory
      // using the platform file name; every other library is found via java.library.path.
      String installerLibLoc = System.getProperty("oracle.installer.library_loc");  
      if (installerLibLoc != null  && libraryName.equalsIgnoreCase("srvm")) 
      {
          Trace.out("Loading  library " + installerLibLoc + File.separator
                       + oraLibraryFile);
          System.load(installerLibLoc + File.separator + oraLibraryFile);
      } 
      else
      {
          Trace.out("From: " + path);
          System.loadLibrary(oraLibraryName);
      }     
      // The library is marked loaded only after the load succeeds, so a failed load can be
      // retried.
      m_libraryTable.put(libraryName, new Boolean(true));

      Trace.out("Loaded.");
    }
    catch (UnsatisfiedLinkError ule)
    {
      // Substitutes a placeholder so the message arguments never hold null.
      if (path == null)
      {
        path = "<null>";
      }
      Trace.out("Failure loading shared library: " + oraLibraryName);
      Trace.out("Exception: " + ule);
      String[] args = {
        oraLibraryFile,
        m_system.loadPathDescription(),
        path,
        ule.toString()
         };
      Trace.out("Exception args = " + args[0] + "," + args[1] + "," + args[2]);
      // Message arguments, in order: file name, load path description, java.library.path, and the
      // link error.
      throw new NativeException("1008",args);
    }
  }

}
