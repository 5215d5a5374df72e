package oracle.ops.mgmt.operation.ha;

import java.io.File;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/** This Class represents a High Availability type of operation.
 *  It is an abstract class & defines 
 *  attributes common to all HA related operations.
 *  @see Operation
 */
public abstract class HAOperation extends Operation
       implements java.io.Serializable, HALiterals
{

  // arbitrary number for serialization
  static final long serialVersionUID = 8025830119548957015L;

  /**
   * CRS error codes that callers can compare against command results.
   */
  static public final int HA_RES_NOT_EXIST_ERR = 210;
  static public final int HA_RES_ALREADY_REGISTERED = 211;
  static public final int HA_RES_NOT_REGISTERED = 212;
  static public final int HA_CANNOT_STOP_RES = 216;

  /**
   * Bare executable names. The constructors turn these into full paths under the CRS home's bin
   * directory.
   */
  protected final static String HA_START = "crs_start";
  protected final static String HA_STOP = "crs_stop";
  protected final static String HA_REGISTER = "crs_register";
  protected final static String HA_UNREGISTER = "crs_unregister";
  protected final static String HA_STATUS = "crs_stat";
  protected final static String HA_RELOCATE = "crs_relocate";
  protected final static String HA_PROFILE = "crs_profile";
  protected final static String HA_SETPERM = "crs_setperm";
  protected final static String HA_RACGWRAP = RACGWRAP;

  protected String m_verb;
  protected String m_resourceName;
  protected String[] m_param;
  protected String m_crsHome;
  /**
   * Message bundle for the "Prka" facility. HAOperationException uses "Prkp" for its keyed
   * messages.
   */
  private MessageBundle m_aMesgBdle =
        MessageBundle.getMessageBundle("Prka");

  /**
   * The primary constructor
   * @param verb the operation to be carried on this resource    
   * @throws oracle.ops.mgmt.operation.ha.HAOperationException in case of
   *          encountering any error
   */
  public HAOperation(String verb, Version version)
          throws HAOperationException
  {
    this(verb, null /*resourceName*/, version);
  }

  /**
   * The constructor
   * @param verb the operation to be carried on this resource    
   * @param resourceName the name of the resource on which operation is
   *          to be performed
   * @throws oracle.ops.mgmt.operation.ha.HAOperationException in case of
   *          encountering any error
   */
  public HAOperation(String verb, String resourceName, Version version)
      throws HAOperationException
  {
    super(false /*synchronized*/, version);

    // This holds the bare verb only until the fully qualified path replaces it below.
    m_verb = verb;
    m_resourceName = resourceName;

    setCRSHome();

    m_verb = getFullyQualifiedVerb(verb);
    checkCommandVerb();
  }

  private void setCRSHome()
    throws HAOperationException
  {

    try
    {
      Util hasUtil = new Util();
      m_crsHome = hasUtil.getCRSHome();
    }
    catch (UtilException ue)
    {
      // A failure to find the CRS home is reported with message key 1060 and the original
      // exception attached.
      throw new HAOperationException("1060", ue);
    }

    Trace.out("CRS_HOME: "+m_crsHome);
  }

  /**
   * For example, a CRS home of /crs with verb crs_stat gives /crs/bin/crs_stat on Unix.
   */
  private String getFullyQualifiedVerb(String verb)
  {

    return m_crsHome+File.separator+BIN_DIR+File.separator
                                        +verb;
  }

  public String getCrsHome()
  {
    return m_crsHome;
  }

  public String getCrsStatusVerb()
  {
    return getFullyQualifiedVerb(HA_STATUS);
  }

  /**
   * Users without HA privilege get crs/public. Privileged users, and any case where the privilege
   * check throws, get crs/profile.
   */
  public String getProfileHome()
  {
	  String dirForRoot = m_crsHome+File.separator+CAA_DIR+File.separator+PROFILE_DIR;
	  String dirForOrclUser = m_crsHome+File.separator+CAA_DIR+File.separator+PUBLIC_DIR;
	  try
	  {
	 	
      Util hasUtl = new Util();
	 	  // Only an explicit false gives the public directory. A failed check falls back to the
	 	  // root directory instead.
	 	  if(hasUtl.hasHAPrivilege() == false)
    	  return dirForOrclUser;
    }
    catch (UtilException e)
    {
      Trace.out(e);
      return dirForRoot;
    }
	  return dirForRoot;
  }

  /**
   * Returns the resource name on which this operation has to be performed.
   * @return String: resource name of the underlying resource
   */
  public String getResourceName()
  {
      return m_resourceName;
  }

  public void setResourceName(String res)
  {
      m_resourceName = res;
  }

  public String getVerb()
  {
      return m_verb;
  }

  public String[] getParam()
  {
      return m_param;
  }

  public abstract OperationResult run();

  /**
   * Resolves the platform executable name, for example by adding a suffix, before checking whether
   * the file exists. If it does not exist, this throws with message 2019, which names the missing
   * path.
   */
  protected void checkCommandVerb()
    throws HAOperationException {
        
      String command = m_verb;
      NativeSystem nativeSystem = new SystemFactory().CreateSystem();
      command = nativeSystem.getExeName(command);
      Trace.out("Checking an existence of CRS command");
      File cmdFile = new File(command);

      if (cmdFile.exists() == false)
      {
        // the command specified by <command> is not found
        String[] args = new String[1];
        args[0] = command;
        String[] errMsg = new String[1];
        errMsg[0] =
          m_aMesgBdle.getMessage("2019", true, args);

        throw new HAOperationException(errMsg);
      }
  }
}
