package oracle.sysman.oii.oiis;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiix.OiixDebug;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Describes one post-install tool: the command it runs per platform or as a Java class, its
 * ordered configuration arguments, and which install, deinstall and clone modes it runs in. The
 * mode constants below are the values accepted by constructCommandLine, constructLogCommand,
 * getCommand and getCommandLineArgs.
 */
public class OiisPostInstallTool
{
  private OiisVariable  m_autoLaunchVar = null;
  private boolean               m_bVisible;
  private boolean               m_bAutoLaunch;
  private boolean               m_bRequired;
  private boolean               m_bJavaToolType;
  private Hashtable             platCommands;
  private String                m_sJavaToolClassName;
  private boolean               m_bInteractiveInstall;
  private boolean               m_bSilentInstall;
  private boolean               m_bInteractiveDeinstall;
  private boolean               m_bSilentDeinstall;
  private Vector                m_configArgVect;
   protected OiisCompContext m_compContext;
  private boolean               m_bClone;
  private boolean               m_bDeinstall;
  private static final boolean  s_debug = false;
  private static final int      s_debugCategory = 2097152;
  public static final int       interactiveInstallMode = 1;
  public static final int       interactiveDeinstallMode = 2;
  public static final int       silentInstallMode = 3;
  public static final int       silentDeinstallMode = 4;
  public static final int       cloneMode = 5;
  /**
   * Only stored and returned here; nothing in this class reads it when building a command.
   */
  private boolean           m_bUseCmdArray= false;



      private static final String  JRE_EXECUTABLE = "java";

      private String m_sName="";
  public OiisPostInstallTool()
  {
    // Maps Integer platform ids to the native command for that platform; a platform with no entry
    // yields a null command.
    platCommands = new Hashtable();
    // Kept in insertion order, which is the order arguments appear on the command line.
    m_configArgVect = new Vector();
  }

  public void init()
  {
  }

  public void interactiveInstallInitialize()
  {
  }

  public void interactiveDeinstallInitialize()
  {
  }

  public void silentInstallInitialize()
  {
  }

  public void silentDeinstallInitialize()
  {
  }

  /**
   * Clone mode has no initializer of its own; it reuses the silent or interactive install one
   * depending on whether the session runs silent. Needs the component context to be set first.
   */
  public void cloneInitialize()
  {

    m_compContext.getSession();
    if (OiicPullSession.isSilentMode())
    {
      silentInstallInitialize();
    }
    else
    {
      interactiveInstallInitialize();
    }
  }

  public void initToolProperties()
  {
  }


  public String getName()
  {
    return m_sName;
  }

  public void setCompContext(OiisCompContext a_compContext)
  {
    m_compContext = a_compContext;
  }

  public OiisCompContext getCompContext()
  {
    return m_compContext;
  }

  public void setAutoLaunch(boolean a_bAutoLaunch)
  {
    m_bAutoLaunch = a_bAutoLaunch;
  }

  public boolean isAutoLaunch()
  {
    return m_bAutoLaunch;
  }


  public void setAutoLaunchVariable(OiisVariable aVar)
  {
    m_autoLaunchVar = aVar;
  }



  /**
   * Defaults to true when no variable is attached or the variable holds null; otherwise it follows
   * the variable's Boolean value. A non-Boolean value fails the cast.
   */
  public boolean makeNonAutoToolsToAutoLaunch()
  {
  	boolean l_makeNonAutoToolToAutoLaunch = true;
  	if (m_autoLaunchVar != null)
  	{
	  	Boolean boolValue = (Boolean) m_autoLaunchVar.getValue();
	  	if (boolValue != null)
	  	{
	  		l_makeNonAutoToolToAutoLaunch = boolValue.booleanValue();
	  	}
	}
  	return l_makeNonAutoToolToAutoLaunch;
  }


  /**
   * A required tool is forced visible. Calling setVisible(false) afterwards still hides it, so
   * call order matters.
   */
  public void setRequired(boolean a_bRequired)
  {
    m_bRequired = a_bRequired;
    if (m_bRequired)
    {
      setVisible(true);
    }
  }

  public boolean isRequired()
  {
    return m_bRequired;
  }

  public void setVisible(boolean a_bVisible)
  {
    m_bVisible = a_bVisible;
  }

  public boolean isVisible()
  {
    return m_bVisible;
  }

  public void setSupportedPlatAndCommand(Integer aPlat, String aCommand)
  {
    // A second call for the same platform replaces the earlier command.
    platCommands.put(aPlat, aCommand);
  }

  public String getCommandNameOnPlat(Integer plat)
  {
    return (String)platCommands.get(plat);
  }

  public Enumeration getSupportedPlats()
  {
    return platCommands.keys();
  }

  public void setToolJavaType(boolean a_bJavaToolType)
  {
    m_bJavaToolType = a_bJavaToolType;
  }

  public boolean isJavaTool()
  {
    return m_bJavaToolType;
  }

  public void setJavaToolClassName(String a_sJavaToolClassName)
  {
    m_sJavaToolClassName = a_sJavaToolClassName;
  }

  public String getJavaToolClassName()
  {
    return m_sJavaToolClassName;
  }

  public void setInteractiveInstall(boolean a_bInteractiveInstall)
  {
    m_bInteractiveInstall = a_bInteractiveInstall;
  }

  public void setSilentInstall(boolean a_bSilentInstall)
  {
    m_bSilentInstall = a_bSilentInstall;
  }


  public void setSilentDeInstall(boolean a_bSilentInstall)
  {
    m_bSilentDeinstall = a_bSilentInstall;
  }

  public void setInteractiveDeInstall(boolean a_bInteractiveInstall)
  {
    m_bInteractiveDeinstall = a_bInteractiveInstall;
  }

  public void setClone(boolean aValue)
  {
    m_bClone = aValue;
  }

  public void setDeinstall(boolean aValue)
  {
    m_bDeinstall = aValue;
  }

  public boolean isDeinstall()
  {
    return m_bDeinstall;
  }

  public boolean isInteractiveInstall()
  {
    return m_bInteractiveInstall;
  }

  public boolean isSilentInstall()
  {
    return m_bSilentInstall;
  }

  public boolean isInteractiveDeinstall()
  {
    return m_bInteractiveDeinstall;
  }

  public boolean isSilentDeinstall()
  {
    return m_bSilentDeinstall;
  }

  public boolean isClone()
  {
    return m_bClone;
  }

        /**
         * Each of these runs the mode's initializer before building the line, so subclasses can
         * adjust arguments or state right before the command is rendered.
         */
        public String getInteractiveDeinstallCmdLine(boolean forLog)
        {
                interactiveDeinstallInitialize();
                return constructCommandLine(OiisPostInstallTool.interactiveDeinstallMode,forLog);
        }

        public String getInteractiveInstallCmdLine(boolean forLog)
        {
            interactiveInstallInitialize();
            return constructCommandLine(OiisPostInstallTool.interactiveInstallMode,forLog);
        }

        public String getCloneCmdLine(boolean forLog)
        {
            cloneInitialize();
            return constructCommandLine(OiisPostInstallTool.cloneMode, forLog);
        }

        public String getSilentDeinstallCmdLine(boolean forLog)
        {
            silentDeinstallInitialize();
            return constructCommandLine(OiisPostInstallTool.silentDeinstallMode,forLog);
        }

        public String getSilentInstallCmdLine(boolean forLog)
        {
              silentInstallInitialize();
              return constructCommandLine( OiisPostInstallTool.silentInstallMode,forLog);
        }

    /**
     * True only when a deinstall mode is enabled; the install and clone flags play no part.
     */
    public boolean needDeinstallLog()
    {
        return (isInteractiveDeinstall() || isSilentDeinstall());
    }


    public void addArgument(OiisConfigArgElem argData)
    {
      m_configArgVect.addElement(argData);
    }

    /**
     * Returns the first argument with an exact, case-sensitive name match, or null if none. A null
     * name throws.
     */
    public OiisConfigArgElem getArgument(String aInternalName)
    {
        for (int i = 0; i < m_configArgVect.size(); i++)
        {
            if (aInternalName.equals(((OiisConfigArgElem)m_configArgVect.elementAt(i)).getInternalName()))
            {
                return (OiisConfigArgElem)m_configArgVect.elementAt(i);
            }
        }
         return null;
    }

    /**
       * Function valid checks whether an argument is valid and should
       * be included in the command line
       * @param platform This is the platform of the call
       * @param mode This indicates the calling context
       * @param arg This is the argument under consideration
       * @return a boolean which is true if the argument is valid
       *
    */
    private boolean argumentApplicable(int platform, int mode, OiisConfigArgElem arg)
    {
        // In record mode the S_ARG_RECORD argument is always included.

        if (arg.getInternalName().equalsIgnoreCase(OiixResourceBundle.getString("S_ARG_RECORD")) && OiicPullSession.isRecordMode())
        {
           return true;
        }

        if (arg.getPlats() != null)
        {
            // A null platform list means the argument applies on every platform.
            if (arg.getPlats().indexOf(new Integer(platform)) == -1)
            {
                return false;
            }
        }

        switch(mode)
        {
        case OiisPostInstallTool.interactiveInstallMode:
            return arg.isInteractiveInstall();
        case OiisPostInstallTool.interactiveDeinstallMode:
            return arg.isInteractiveDeinstall();
        case OiisPostInstallTool.silentInstallMode:
            return arg.isSilentInstall();
        case OiisPostInstallTool.silentDeinstallMode:
            return arg.isSilentDeinstall();
        case OiisPostInstallTool.cloneMode:
            return arg.isClone();
        default:
            return false;
        }
    }

   /**
    * Hook for quoting a command or value; currently returns it unchanged.
    */
    private String addQuotes(String a_command)
    {
        return a_command;
    }

    //Append the JVM argument to command
      private String addDebugFlags(String a_cmd)
    {
        // Each flag carries its own leading and trailing space, so doubled spaces between tokens
        // are expected.
        String cmd = a_cmd;
        if (OiixDebug.PRINT_TIME)
        {
            cmd = cmd + " -Doracle.installer.printtime=true ";
        }

        if (OiixDebug.PRINT_MEMORY)
        {
            cmd = cmd + " -Doracle.installer.printmemory=true ";
        }

        if (OiixDebug.PRINT_DISKUSAGE)
        {
            cmd = cmd + " -Doracle.installer.printdiskusage=true ";
        }
      
        return cmd;
    }

    //Append the JVM argument (srvm) to command
   private String addSRVMFlags(String a_cmd)
   {
       // Forwards only the two remote shell and copy properties, and only when they are set in
       // this JVM.
       Properties props = System.getProperties();
       String cmd = a_cmd;
       String val = null;
       val = props.getProperty("oracle.srvm.remoteShell");
       if (val != null) {
           cmd = cmd + " -Doracle.srvm.remoteShell=" + val + " ";
       }

       val = props.getProperty("oracle.srvm.remoteCopy");
       if (val != null) {
           cmd = cmd + " -Doracle.srvm.remoteCopy=" + val + " ";
       }

       return cmd;
   }

    //Return the java executable under java.home, or "java" if java.home is not set
  private String getJreLocation()
  {
      // Uses the JVM running the installer, in native path form, so the tool runs on that same
      // runtime.
      String javaHome = System.getProperty("java.home");
      if (javaHome == null)
      {
        return JRE_EXECUTABLE;
      } else
      {
        String jreLocation = "";
         jreLocation = javaHome + File.separator + "bin" + File.separator + JRE_EXECUTABLE;
         return OiixPathOps.getNativeForm(jreLocation);
      }
  }


/**
 * Actual function for constructing the comand line. This function will
 * be called for both log the command and execute the command. When executing
 * the command we do not want to handle variables that has "hide in log" option
 * turned on.
 * @param mode This indicates the different calling contexts, interactive, silent install/deinstall, clone
 * @param forLog a boolean which indicates whether constructing the command for log file,
 * which is TRUE, or this is to execute the command, which is FALSE
 * @return String This is the formatted command line
 * @see #constructCommandLine(int)
 * @see #constructLogCommand(int)
*/
private String constructCommandLine(int mode, boolean forLog)
{
OiisConfigArgElem arg = null;

    int platform = OiixPlatform.getCurrentPlatform();
    String cmd = null;
    int numArgs = m_configArgVect.size();
    /*
     * Create an empty command to start
     */

    if (m_bJavaToolType)
    {
      // Only the first COMMAND argument marks the split. Arguments before it go to the JVM and
      // ones after it go to the tool class; the COMMAND entry itself is never emitted.
      int commandIndex = -1;
      cmd = addSRVMFlags(addDebugFlags(addQuotes(getJreLocation())));

      /*
       * The tool is a java class. Parse asking for the existence of
       * a switch called COMMAND. This will be the switch that will
       * be followed by the actual class name. Thus, we must gather all
       * of the switches that come before and after this one.
       */
      //Locate the first COMMAND switch
      for (int i = 0; i < numArgs; ++i)
      {
        arg = (OiisConfigArgElem)m_configArgVect.elementAt(i);
        if (arg.getInternalName().equals("COMMAND"))
        {
          commandIndex = i;
          break;
        }
      }

      if (commandIndex != -1)
      {
        //Add commands before the classname
        for (int i = 0; i < commandIndex; ++i)
        {
          arg = (OiisConfigArgElem)m_configArgVect.elementAt(i);

          if (!argumentApplicable(platform, mode, arg))
            continue;

          // The value is tested through getValue() but written with getValue(forLog), so the
          // logged form can differ from the executed one (for example hidden values), while the
          // decision to include it stays the same for both.
          if (!isEmptyValue(arg.getSwitch()))
          cmd = cmd + " " + arg.getSwitch();

          if (!isEmptyValue(arg.getValue()))
          cmd = cmd + " " + addQuotes(arg.getValue(forLog));
        }

        cmd = cmd + " " + m_sJavaToolClassName;

        //Add all commands after the classname
        for (int i = commandIndex + 1; i < numArgs; ++i)
        {
          arg = (OiisConfigArgElem)m_configArgVect.elementAt(i);

          if (!argumentApplicable(platform, mode, arg))
            continue;

          if( !isEmptyValue(arg.getSwitch()))
            cmd = cmd + " " + arg.getSwitch();
            if(!isEmptyValue(arg.getValue()))
              cmd = cmd + " " + addQuotes(arg.getValue(forLog));
        }
      }
      else
      {
        /*
         * We don't have a switch "COMMAND". Just blindly concat everything as is
         */


        //append java tool class name
        cmd = cmd + " " + m_sJavaToolClassName;

        for (int i = 0; i < numArgs; ++i)
        {
          arg = (OiisConfigArgElem)m_configArgVect.elementAt(i);

          if (!argumentApplicable(platform, mode, arg))
            continue;

          if (!isEmptyValue(arg.getSwitch()))
          cmd = cmd + " " + arg.getSwitch();
          if (!isEmptyValue(arg.getValue()))
            cmd = cmd + " " + addQuotes(arg.getValue(forLog));
        }
      }
    }
    else
    {
      // With no command set for this platform, cmd is null and concatenation begins with the text
      // "null".
      cmd = (String)platCommands.get(new Integer( platform));
      cmd = addQuotes(cmd);

      for (int i = 0; i < numArgs; ++i)
      {
        arg = (OiisConfigArgElem)m_configArgVect.elementAt(i);

        if (!argumentApplicable(platform, mode,arg))
          continue;

        if( !isEmptyValue( arg.getSwitch() ))
          cmd = cmd + " " + arg.getSwitch();

        if(!isEmptyValue(arg.getValue()))
          cmd = cmd + " " + addQuotes(arg.getValue(forLog));
        }
    }

    return cmd;
}

    /**
     * This function constructs the executable command line for a particular calling context
     * Examine the configArgVect. If the argument is valid for the
     * particular platform and for the particular mode then the argument
     * is added to the command-line with switches and values if necessary
     * @param mode This indicates the different calling contexts, interactive, silent install/deinstall, clone
     * @return String This is the formatted command line
     * @see #constructLogCommand(int)
     */
    public String constructCommandLine(int mode)
    {
        return constructCommandLine(mode, false);
    }


    /**
     * This function is used to construct the command line for the log file
     * Examine the configArgVect. If the argument is valid for the
     * particular platform and for the particular mode then the argument
     * is added to the command-line with switches and values if necessary
     * @param mode This indicates the different calling contexts, interactive, silent install/deinstall, clone
     * @return String This is the formatted command line
     * @see #constructCommandLine(int)
     */
    public String constructLogCommand(int mode)
    {
        return constructCommandLine(mode, true);
    }

    /**
     * This function is used to construct the command to be executed, without its arguments.
     * If the tool is a native tool, the command configured for the current platform is used.
     * If the tool is of javatype, the JRE executable with the debug flags is used.
     *
     * @param mode This indicates the different calling contexts, interactive, silent install/deinstall, clone
     * @return String This is the command
     */

      public String getCommand(int mode)
      {
      String cmd = null;
      if(m_bJavaToolType)
      {
        // Unlike constructCommandLine, this adds no srvm flags and returns only the JVM or native
        // command. The arguments come from getCommandLineArgs.
        cmd = addDebugFlags(addQuotes(getJreLocation()));
      }
      else
      {
        int platform = OiixPlatform.getCurrentPlatform();
        cmd = (String) platCommands.get(new Integer(platform));
        cmd = addQuotes(cmd);
      }
      return cmd;
      }
    /**
     * This function prepares the command line argument list to be passed to a exec call
     * Based on the mode <code>String[]</code> with different command-line arguments is put
     * together
     *
     * @param mode This indicates the different calling contexts, interactive, silent install/deinstall, clone
     * @return <code>String[]</code> This is command line argument list, or null if it is empty
     */
      public String[] getCommandLineArgs(int mode)
      {
        OiisConfigArgElem arg = null;

          int platform = OiixPlatform.getCurrentPlatform();
          int numArgs = m_configArgVect.size();
        Vector commandLineArgs = new Vector();
        String space = " ";

          if (m_bJavaToolType)
          {
              int commandIndex = -1;

              /*
               * The tool is a java class. Parse asking for the existence of
               * a switch called COMMAND. This will be the switch that will
               * be followed by the actual class name. Thus, we must gather all
               * of the switches that come before and after this one.
               */
              //Locate the first COMMAND switch
              for (int i = 0; i < numArgs; ++i)
              {
                  arg = (OiisConfigArgElem) m_configArgVect.elementAt(i);
                  if (arg.getInternalName().equals("COMMAND"))
                  {
                    commandIndex = i;
                      break;
                  }
              }

              if (commandIndex != -1)
              {
                  //Add commands before the classname
                  for (int i = 0; i < commandIndex; ++i)
                  {
                      arg = (OiisConfigArgElem) m_configArgVect.elementAt(i);
                      if (!argumentApplicable(platform, mode, arg))
                          continue;


                      if (!isEmptyValue( arg.getSwitch()))
                          commandLineArgs.addElement(arg.getSwitch());

                    if (!isEmptyValue(arg.getValue()))
                          commandLineArgs.addElement(addQuotes(arg.getValue(false)));
                  }

                  commandLineArgs.addElement(m_sJavaToolClassName);

                  //Add all commands after the classname
                  for (int i = commandIndex + 1; i < numArgs; ++i)
                  {
                      arg = (OiisConfigArgElem) m_configArgVect.elementAt(i);
                      if (!argumentApplicable(platform, mode, arg))
                      continue;

                    if (!isEmptyValue(arg.getSwitch()))
                          commandLineArgs.addElement( arg.getSwitch());

                      if (!isEmptyValue(arg.getValue()))
                          commandLineArgs.addElement( addQuotes(arg.getValue(false)));
                  }

              }
              else
              {
                  /*
                   * We don't have a switch "COMMAND". Just blindly concat everything as is
                   */

                  //append java tool class name
                  commandLineArgs.addElement(m_sJavaToolClassName);

                  for (int i = 0; i < numArgs; ++i)
                  {
                      arg = (OiisConfigArgElem) m_configArgVect.elementAt(i);
                      if (!argumentApplicable(platform, mode, arg))
                          continue;

                      if (!isEmptyValue(arg.getSwitch()))
                          commandLineArgs.addElement( arg.getSwitch() );

                      if (!isEmptyValue(arg.getValue()))
                          commandLineArgs.addElement( addQuotes(arg.getValue(false)));
                  }
              }
          }
          else
          {
            for (int i = 0; i < numArgs; ++i)
            {
                arg = (OiisConfigArgElem) m_configArgVect.elementAt(i);
                if (!argumentApplicable(platform, mode, arg))
                  continue;

                if (!isEmptyValue(arg.getSwitch()))
                    commandLineArgs.addElement( arg.getSwitch() );

                if (!isEmptyValue(arg.getValue()))
                    commandLineArgs.addElement( addQuotes(arg.getValue(false)) );
            }
          }

        int numElements = commandLineArgs.size();
        if (numElements == 0) {
          return null;
        }
        String[] params = new String[numElements];
        for (int i = 0; i < numElements; i++)
        {
          params[i] = (String) commandLineArgs.elementAt(i);
        }

        return params;
    }

    /**
     * Null, empty and whitespace-only strings count as empty, for values as well as switches.
     */
    private boolean isEmptyValue(String aSwitch)
    {
        if (  aSwitch != null &&  !aSwitch.trim().equals("") )
        {
            return false;
        }
        return true;
    }




    public boolean isUseCommmandArray() {
        return m_bUseCmdArray;
    }

    public void setUseCommandArray(boolean pbUseCommandArray) {
        this.m_bUseCmdArray = pbUseCommandArray;
    }

}
