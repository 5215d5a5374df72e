package oracle.sysman.oii.oiio.oiioz;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiio.oiiod.OiiodDepNode;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiip.oiipg.OiipgPathException;
import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiis.OiisChildVarElem;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisConfigToolDetails;
import oracle.sysman.oii.oiis.OiisDepMode;
import oracle.sysman.oii.oiis.OiisVarHolder;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixIniComment;
import oracle.sysman.oii.oiix.OiixIniFile;
import oracle.sysman.oii.oiix.OiixIniPair;
import oracle.sysman.oii.oiix.OiixIniParsingException;
import oracle.sysman.oii.oiix.OiixIniRawText;
import oracle.sysman.oii.oiix.OiixIniSection;
import oracle.sysman.oii.oiix.OiixJarResourceBundle;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiiz.OiizResourceBundle;

public class OiiozResponseFileWriter
{
   

  private int m_nResponseFiles = 1;
  private OiixIniFile m_IniFile;
	private static String sCommentChar = OiixResourceBundle.getString("S_COMMENT_CHAR");
  private static String sNewLine = System.getProperty("line.separator");
  private static boolean s_debug = false;
	private boolean m_bError = false;
	private String s_configResponseVarName = "s_responseFileName";

	
  public static final String S_RSP_SEPARATOR_LINE = "-------------------------------------------------------------------------------";
  public static final String S_EQUAL = "=";
  public static final String SEPARATOR = ":";
  public static final int AVGVARS = 10;
  private static String m_sRspBakExt = ".bak";
  private Hashtable m_hHashTable = new Hashtable(150);

  public OiiozResponseFileWriter()
  {
  }

  public void setRecordModeFileName(String f)
  {
    OiicPullSession.setRecordModeFileName(f);
  }

  public String getRecordModeFileName()
  {
    return OiicPullSession.getRecordModeFileName();
  }

  public void addToVarTable(OiisVariable currVar,
                            OiiiCompInstallID forCompID,
                            boolean useCurrVal)
  {
    //
    // Populate into arrays
    //
    OiisVarHolder theObject = 
      new OiisVarHolder(forCompID.getName(),
      forCompID.getVersion().getVerString(),
      OiisVariable.getTypeString(currVar.getType()),
      currVar.getDescription(),
      currVar.getAllValueList(),
      forCompID.getPlatforms(),
      currVar.getChildVarElems(),
                        forCompID.getCompType(),
                        currVar.getName());

    String value = null;
    String varName = currVar.getName().toLowerCase();
    //
    // Set the value if it is needed.
    //
    if (useCurrVal)
    {
      // Secure variables and variables without a value never have their real value recorded; the
      // S_RSP_DEF_VAL1 placeholder is written instead.
      if (currVar.getValue() != null
               && ! currVar.isSecure())
      {
        value = getStringValue(currVar);
      }
      else
      {
        value = OiixResourceBundle.getString("S_RSP_DEF_VAL1");
      }
    }
    else
    {
      OiisAdvisedValue advVal = currVar.getInitialValue();
      if( advVal == null )
      {
        //
        // If an advised value is not present, use S_RSP_DEF_VAL1
        // when a calculation method is present, else S_RSP_DEF_VAL2.
        //
        if( currVar.isCalcMethodPresent() )
        {
          value = OiizResourceBundle.getString("S_RSP_DEF_VAL1");
        }
        else
        {
          value = OiizResourceBundle.getString("S_RSP_DEF_VAL2");
        }
      }
      else
      {
        //
        // Use the advised value.
        //
        value = (String)advVal.getValue();
      }
    }

    theObject.setVarValue(value);

    //
    // Get existing vector.
    //
    Vector vec = null;
    // Variables are keyed by lower-cased name. One name can collect one holder per component that
    // declares it, and each later call appends to the same Vector.
    if ((vec = (Vector)m_hHashTable.get(varName)) != null)
    {
      //
      // If vector exist then add current object into the vector.
      //
      vec.addElement(theObject);
    }
    else
    {
      //
      // Create a new vector and add current object.
      //
      vec = new Vector();
      vec.addElement(theObject);
    }


    // Putting the key back is harmless when the Vector already existed, and it is required when
    // the Vector was just created.
    m_hHashTable.put(varName, vec);
  }

  /**
   * For each parent holder, child holders belonging to the same component, version and platform
   * list as the child reference are removed from the child's Vector. As a result, a child variable
   * is not written separately from its parent. Each removal is logged to standard output.
   */
  public void resolveVarAssoc()
  {
    //
    // Control outer loop for the hashtable.
    //
    Enumeration hashKeys = m_hHashTable.keys();

    for( ; hashKeys.hasMoreElements() ; )
    {
      //
      // Get the first key.
      //
      String keyString = (String)hashKeys.nextElement();

      //
      // Get the element from the hashtable with the corresponding key.
      //
      Vector vector = (Vector)m_hHashTable.get(keyString);

      //
      // Inner loop for every element in that corresponding vector.
      //
      for (int i = 0; //The first index.
           i < vector.size(); //The max index.
           i++) //increment.
      {
        //
        // Get the element.
        //
        OiisVarHolder theObject = (OiisVarHolder)vector.elementAt(i);

        //
        // The child variable enumeration.
        //
        Enumeration childVarEnum = theObject.getChildVarElems();
        OiisChildVarElem theChildElem = null;
        String childVarString = null;

        //
        // Control the enumeration
        //
        for( ; childVarEnum.hasMoreElements(); )
        {
          //
          // Get the element.
          //
          theChildElem = (OiisChildVarElem)childVarEnum.nextElement();
          //
          // Get the string.
          //
          childVarString = theChildElem.getChildVarName().toLowerCase();

          //
          // The child vector.
          // If the child variable is hidden then vector does not exist.
          //
          Vector childVector = null;
          // A child name with no table entry was never added, so there is nothing to remove.
          if( (childVector
               = (Vector)m_hHashTable.get(childVarString)) == null )
          {
            //
            // Skip this child variable.
            //
            continue;
          }

          //
          // Cleanup the childVector.
          //

          for( int j = 0; //The first index.
               j < childVector.size(); //The max index.
               j++) //increment.
          {
            OiisVarHolder vhElem = (OiisVarHolder)childVector.elementAt(j);
            //
            // Check if the componentID associated with the child variable
            // is the same as the parent variable.
            //
            OiiiCompInstallID childVarCompID = theChildElem.getCompInstallID();
            Vector platFormVector = childVarCompID.getPlatforms();
            if( childVarCompID.getName().equals(vhElem.getComponentInternalName()) &&
                childVarCompID.getVersion().toString().equals(vhElem.getComponentVersion()) &&
                platFormVector.equals(vhElem.getPlatforms() ) )
            {
              //
              // Remove the element from the child vector.
              //
              childVector.removeElementAt(j);
              j--;

              //
              // Information message to log file.
              //
              String infoMesg = OiixResourceBundle.getString("S_INFO_VAR_ASSOC",
                                                      new String[]
                                                      {
                                                        childVarString,
                                                        theObject.getComponentInternalName(),
                                                        theObject.getComponentVersion()
                                                      }
              );
              System.out.println(infoMesg);
            }
          }//for
        }//for
      }//for
    }//for
    return;
  }

  public void generateRSPVariables(PrintWriter writer, Vector varList)
  {
    // Associations are resolved first so that removed child holders are neither counted nor
    // written below.
    resolveVarAssoc();

    //
    // Start forming the variables.
    //
    int nVariables = 0;
    String varName = null;
    String varString = null;
    String valueToWrite = null;
    boolean bMoreComp = false;
    Vector varHolderStack = null;
   
    String[] sSesVars = OiicSessionContext.getSessionVariablesArray();
    
    //
    // Write the variables.
    //
    for (int i = 0, size = varList.size(); i < size; i++)
    {
      //
      // Get the next variable.
      //
      varName = varList.elementAt(i).toString();
      valueToWrite = null;
      //
      // Get the value string from the hashtable.
      //
      varHolderStack = (Vector)m_hHashTable.get(varName);

      //
      // Number of occurances of this element.
      //
      nVariables = 0;
      // A name in the list with no table entry leaves nVariables at 0. Neither branch then writes
      // anything for it.
      if( varHolderStack != null )
      {
        nVariables = varHolderStack.size();
      }
      
      //
      // Only one occurance.
      //
      if( nVariables == 1 )
      {
        //
        // Get the element and send for formatting.
        //
        OiisVarHolder var = (OiisVarHolder)varHolderStack.elementAt(0);

        String compName = var.getComponentInternalName();
        //
        // Get the string.
        //
        varString = var.getVarString();

        //
        // write the header.
        //
        writeVariableBlock(writer, varString, var);

        for(int x = 0 ; x < sSesVars.length ; x++)
        {
          if( sSesVars[x].toLowerCase().equals(valueToWrite) )
          {
            valueToWrite = compName+":"+varString+"="+var.getVarValue();
            break;
          }
        }

        //
        // The variable is written without the component name.
        //
        valueToWrite =  varString+"="+var.getVarValue();

        //
        // print the variable to the file.
        //
        writer.println(valueToWrite);
      }
      else
      {
        // With several holders, each entry is prefixed with its component name. If another holder
        // shares that component name, the version is added as well, giving comp:ver:name=value.
        // Otherwise the entry is comp:name=value.
        for (int j = 0; j < nVariables; j++)
        {
          //
          // Get the element and send for formatting.
          //
          OiisVarHolder var1 = (OiisVarHolder)varHolderStack.elementAt(j);

          bMoreComp = false;
          //
          // Check if the variable name is associated
          // with more than one component.
          //
          for (int k = 0; k < nVariables; k++)
          {
            //
            // Do not compare with itself.
            //
            if (j != k)
            {
              //
              // Get the next element.
              //
              OiisVarHolder var2 = (OiisVarHolder)varHolderStack.
                  elementAt(k);

              //
              // If both are associated with same component.
              //
              String compName1 = var1.getComponentInternalName();
              String compName2 = var2.getComponentInternalName();
              if( compName1.equals(compName2) )
              {
                //
                // Get the string.
                //
                varString = var1.getVarString();
                valueToWrite = compName1 + SEPARATOR +
                    var1.getComponentVersion() + SEPARATOR +
                    varString;
                // bMoreComp marks that valueToWrite already holds the prefix with the version, and
                // that only "=value" is still to be appended.
                bMoreComp = true;
                break;
              }
            }
          }

          //
          // Get the string.
          //
          varString = var1.getVarString();
          //
          // Generate entry.
          // Important: in case bMoreComp is true, then the valueToWrite will
          // not be null.
          //
          if( !bMoreComp )
          {
            valueToWrite = var1.getComponentInternalName() + SEPARATOR +
                varString + S_EQUAL + var1.getVarValue();
          }
          else
          {
            valueToWrite = valueToWrite + S_EQUAL + var1.getVarValue();
          }

          //
          // write the header.
          //
          writeVariableBlock(writer, varString, var1);

          //
          // print the variable to the file.
          //
          writer.println(valueToWrite);
        }
      }
    } //end of for

    // The writer is closed here, so callers must not write to it after this call.
    writer.flush();
    writer.close();

  }

 
 
  /**
   * Writes the record-mode response file. The order is: header lines, version line, session
   * variables, then component variables. Component variables are collected into the table first
   * and written in one pass at the end.
   */
  public void generate(OiicInstallSession instSession)
  {      
    OiiiCompInstallID topLevelCompID = instSession.getSelTopLevelCompID();
    String responseFileLocation = null;

    //
    // This message tells the user what file the response file is being written to
    //
    String rsp =  getRecordModeFileName();


    logMessage(OiixResourceBundle.getString("S_RECORD_MODE_BEGIN",
                                            new String[] {rsp}));

    //
    // now get a vector of all variables in these components
    //
    Vector compInstallVector = instSession.getCompInstallVector();

    String stage = getRecordModeFileName();
    responseFileLocation  = OiicPullSession.getRecordModeResponseFileLocation();
    File respFileLoc = new File(responseFileLocation);

	/******************************************************************/
    try
    {
       // verify is the response file location is writable
       OiipgFileSystem.checkWritablePath(responseFileLocation);
       //make the directory if necessary
       OiipgFileSystem.mkdirs(respFileLoc);
    }
    catch (OiipgPathException ex)
    {
       logMessage(ex.getMessage());
       // If the location is not writable or cannot be created, only a log message is produced and
       // no file is written.
       return; // return from the function
    }
    /******************************************************************/

    File resp = new File(stage);
    if (resp.exists())
    {
       logMessage(OiixResourceBundle.getString("S_RSP_FILE_EXISTS",
                                               new String[] {stage}));
       // Instead of deleting the file, keep it with the extension "bak"
       {
          // backup the existing response file
          String sTmpRespFileName = stage + m_sRspBakExt;
          File tmpFile = new File(sTmpRespFileName);

          // delete the backup file (if exists)
          if (tmpFile.exists())
             tmpFile.delete();

          // backup the existing response file
          resp = new File(stage);
          tmpFile = new File(sTmpRespFileName);
          resp.renameTo(tmpFile);
       }
    }

    FileOutputStream theFileStream = null;
    PrintWriter pw = null;

    try
    {
      // If the earlier rename took effect, this creates a fresh file at the original path.
      theFileStream = new FileOutputStream(resp);
      pw = new PrintWriter(theFileStream);
    }
    catch (IOException ex)
    {
      logMessage(ex.getMessage());
      return;
    }

	OiicSessionContext sessionContext = instSession.getSessionContext();

    //
    // Set up header text
    //
    setHeader(pw);

    //
    // Skip two lines following the comments
    //
    pw.println();
    pw.println();

    //
    // OUIInstaller Version.
    //
    pw.println(OiizResourceBundle.getString("S_RSP_VERSTR")
               +S_EQUAL+OiizResourceBundle.getString("S_RSP_VERSION_2.2.1"));

    try
    {
      //
      // Write Session variables.
      //
      generateSessionVariables(instSession, pw);

      int nComponentInstall = compInstallVector.size();
      String[] versions = null;
      String[] langs = null;
      Vector componentWithVariables = new Vector(0);
      
      // The array is sized one less than the component count.
      versions = new String[nComponentInstall-1];
      int  tlIndex = 0;
  
      for (int i = 0; i < nComponentInstall; i++)
      {
        //
        // Get the next compInstall object.
        //
        OiisCompInstallation compInstallation =
          (OiisCompInstallation)compInstallVector.elementAt(i);
        OiiiCompInstallID compInstallID =
          compInstallation.getCompInstallID();

        //
        // Components of type 4 are left out of the response file.
        //
        if(!(compInstallID.getCompType() == 4))
        {
          OiiodDepNode node =
            instSession.getDepEngine().getDepNode(compInstallID);
          if (compInstallation != null)
          {
            OiisCompContext compCtx = compInstallation.getContext();

            //
            // Write special session context variables.
            // Because in auto-install mode these variables will not
            // be saved till this point.
            //
            if (compInstallID.equals(topLevelCompID)) 
            {
              //
              // Write the LanguageSet session variable.
              //
              OiisVariable ssv= sessionContext.getVariable(OiixResourceBundle.getString("S_SEL_LANG_VAR_NAME"));
              // The stored value is expected to be a String[] of language codes. Each resulting
              // Locale is written using its toString form.
              Vector systemLangs = OiixLanguage.getLangsVector((String[])ssv.getValue());
              langs = new String[systemLangs.size()];
              int systemLangCount = systemLangs.size();
              for(int lc = 0; lc < systemLangCount; lc++)
              {
                langs[lc] = ((Locale)systemLangs.elementAt(lc)).toString();
              }
              
              //
              // Show the LanguagesSet variable at the top of the
              // component's context variables.
              //
              OiisVariable newVar1 = new OiisVariable(compCtx, new String(ssv.getName()));
              newVar1.setValue(langs);
              // Type 4 makes getStringValue render the languages as a brace list.
              newVar1.setType( 4 );
              newVar1.setDescription( OiixResourceBundle.getString("S_COMPONENT_LANGUAGES_DESC") );
              addToVarTable(newVar1, topLevelCompID, true );
              if (!componentWithVariables.contains(newVar1.getName().toLowerCase()))
                componentWithVariables.add(newVar1.getName().toLowerCase());

              // 
              // Save the InstallType session variable.
              //
              ssv = sessionContext.getVariable(OiicSessionContext.INSTALL_TYPE_ID);
              String installTypeName = (String)ssv.getValue();
              // The install type recorded is the one from the dependency node, not the session
              // value read just above.
              OiisDepMode definedSolarInstallType = node.getInstallType();

              // overwrite the value
              OiisVariable newVar2 = new OiisVariable(compCtx, OiicSessionContext.INSTALL_TYPE);
              newVar2.setValue(definedSolarInstallType.getName());
              newVar2.setType( 1 );
              newVar2.setDescription( OiixResourceBundle.getString("S_INSTALL_TYPE_DESC") );
              addToVarTable(newVar2, topLevelCompID, true );
              if (!componentWithVariables.contains(newVar2.getName().toLowerCase()))
                componentWithVariables.add(newVar2.getName().toLowerCase());
            }

            //
            // Write rest of variable.
            //

            //
            // Process the ROVariables.
            //
            for (Enumeration e = compCtx.getROVariables();
                 e.hasMoreElements();)
            {
              OiisVariable roVar = (OiisVariable)e.nextElement();
              // The dependency list is rebuilt from the selected visible dependees as
              // {name:ver,name:ver}. With no dependency node it is written as {}.
              if( roVar.getName().equals(OiixResourceBundle.getString("S_DEP_LIST")) )
              {
                String curValue = null;
                if( node != null )
                {
                  Vector allDepList = node.getSelectedVisibleDependees();
                  curValue = "{";
                  for (int i1 = 0; i1 < allDepList.size(); i1++)
                  {
                    OiiodDepNode tempNode = (OiiodDepNode)allDepList.elementAt(i1);
                    if (tempNode.isSelected())
                    {
                      // The comma test uses the list index rather than the count already written.
                      // If the first dependee is not selected, the value starts with "{,".
                      if (i1 != 0)
                      {
                        curValue += ",";
                      }
                      //
                      // Appended "CompName:CompVer"
                      //
                      curValue += tempNode.getCompInstallID().getName()+":"+
                          tempNode.getCompInstallID().getVersion().getVerString();
                    }
                  }
                  curValue += "}";
                }
                else
                {
                  curValue = "{}";
                }

                roVar.setValue(curValue);
                roVar.setType( 1 );
                roVar.setDescription(OiixResourceBundle.getString("S_DEPENDEES_VARNAME_DESC"));

                //
                // Add the variable to the record file.
                //
                addToVarTable(roVar,
                              compInstallID,
                              true);

                //
                // If this variable is going to be saved then
                // check if current component is present in the
                // componentWithVariables vector.
                //
                if (!componentWithVariables.contains(roVar.getName().toLowerCase()))
                  componentWithVariables.add(roVar.getName().toLowerCase());
              }
              else if( roVar.getName().equals(OiixResourceBundle.getString("S_OPTIONAL_CONFIG_TOOLS_VAR_NAME")) )
              {
                  //set empty list for optional config tools
                  //to pre-empt auto-selection of optional config tools
                  String curValue = "{}";

                  roVar.setValue(curValue);
                  roVar.setType( 1 );
                  roVar.setDescription(OiixResourceBundle.getString("S_OPTCONFIGTOOLS_VARNAME_DESC"));

                  //
                  // Add the variable to the record file.
                  //
                  addToVarTable(roVar,
                              compInstallID,
                              true);

                  //
                  // If this variable is going to be saved then
                  // check if current component is present in the
                  // componentWithVariables vector.
                  //
                  if (!componentWithVariables.contains(roVar.getName().toLowerCase()))
                    componentWithVariables.add(roVar.getName().toLowerCase());
              }
              else if (roVar.getExported())
              {
                  //
                  // Add the variable to the record file.
                  //
                  addToVarTable(roVar,
                                compInstallID,
                                true);
                  if (!componentWithVariables.contains(roVar.getName().toLowerCase()))
                    componentWithVariables.add(roVar.getName().toLowerCase());
              }
            }
            
            //
            // Process the editable variables.
            //
            for (Enumeration e = compCtx.getAllVariables();
                 e.hasMoreElements();)
            {
              OiisVariable currVar = (OiisVariable)e.nextElement();
              // Editable variables need both the generate-RSP flag and the exported flag to be
              // recorded.
              if (currVar.getGenerateRSP()
                  && currVar.getExported())
              {
                  //
                  // Add the variable to the record file.
                  //
                  addToVarTable(currVar,
                                compInstallID,
                                true);

                  //
                  // If this variable is going to be saved then
                  // check if current component is present in the
                  // componentWithVariables vector.
                  //
                  if (!componentWithVariables.contains(currVar.getName().toLowerCase()))
                    componentWithVariables.add(currVar.getName().toLowerCase());
              }//if
            } //for

            //
            // Response file names for the config tools of this component.
            //
            Vector oCTDs = compInstallation.getProperties().
            		         getConfigToolDetails();
            Vector configToolVariableVector = new Vector(oCTDs.size());
            Vector configToolResponseFile = new Vector(oCTDs.size());
            
            for (int i1 = 0, sz = oCTDs.size(); i1 < sz; i1++)
            {
                OiisConfigToolDetails cTD = (OiisConfigToolDetails)oCTDs.elementAt(i1);
                String configToolName = cTD.getConfigToolID().getInternalName();

                //
                // add the variable names to the list for lookups later
				//
                configToolVariableVector.
                    add("s_" + configToolName + "_responseFileName");
           		//
                // the name of the response file
                // that is to be used for this config tool
                //
                configToolResponseFile.
                    add(OiicPullSession.getRecordModeResponseFileLocation()
                        + "/" + configToolName + ".rsp"); 
            } // for
            //
            // Set the response file name on the exported variables
            // that hold a config tool's response file.
            //
           	for (Enumeration e = compCtx.getAllVariables();
                 e.hasMoreElements();)
            { 
            	OiisVariable ctVar = (OiisVariable)e.nextElement();
            	
            	// indexOf matches the exact case of the name, while the table is looked up in
            	// lower case.
            	int locVar = configToolVariableVector.indexOf(ctVar.getName());

                if (locVar != -1 && ctVar.getExported())
                {
                    Vector varholders = (Vector)m_hHashTable.get(ctVar.getName().toLowerCase());
                    
                    if (varholders != null)
                    {
                    	int hsize = varholders.size();
                    
                    	for (int h = 0; h < hsize; h++)
                    	{
                    		OiisVarHolder vh = (OiisVarHolder)varholders.elementAt(h);
                    	
                    		String holderCompName = vh.getComponentInternalName();
                    	
                    		// Holders are matched by version only, so holders from other
                    		// components with the same version are overwritten too.
                    		if (vh.getComponentVersion().equals(compInstallID.getVersion().toString()))
                    		{
                    			vh.setVarValue(configToolResponseFile.elementAt(locVar).toString());
                   			}
                   		}
                    }
                }    
            }           
          } //if compInstallation != null
        } // if(compType != 4)
        
      }//for- each component 

      // generateRSPVariables closes the writer itself. The later closes are repeats and do nothing
      // further.
      generateRSPVariables(pw, componentWithVariables);  
      pw.close();
      theFileStream.close();

      
    }
    catch (IOException ex1)
    {
      // ignored
    }
    catch (Exception ex2)
    {
      ex2.printStackTrace();
    }      
    finally
    {
      //
      // Write the response file to disk.
      //
      pw.flush();
      pw.close();
    }
  }

  //
  // Write
  //
  public void write()
  {
    try{

    // Records the name of the next response file in the session section, which advances the file
    // counter, then writes the INI file.
    updateSection(m_IniFile.getSection(OiixResourceBundle.getString("S_RSP_SESSION")),
                  OiicSessionContext.NEXT_SESSION_RESPONSE,
                  getNextResponseFileName(),
                  OiixResourceBundle.getString("S_NEXT_SESSION_RSP_DESC"));

        m_IniFile.writeFile();

        logMessage(OiixResourceBundle.getString("S_RECORD_MODE_END"));
    }
    catch (IOException e)
    {
        String message = e.getMessage();
        // Some IOExceptions carry no message, so a generic error text is used instead.
        if (message == null)
        {
          message = OiixResourceBundle.getString("S_RSP_GEN_ERROR");
        }
        processError(message, null);

        if (s_debug)
        {
          e.printStackTrace();
        }
        return;
    }
    catch (Exception ex2)
    {
      ex2.printStackTrace();
    }
    
  }

  /**
   * Advances the counter and derives the next file name by inserting the counter before the
   * extension. For example, /tmp/rec.rsp with counter 2 becomes /tmp/rec2.rsp. Without a slash or
   * a dot, the counter is appended to the end, as in rec.rsp2. The result also becomes the new
   * record-mode file name.
   */
  String getNextResponseFileName()
  {
    String nextFile = getRecordModeFileName();
    ++m_nResponseFiles;

    String ret = getRecordModeFileName() + m_nResponseFiles;
    int index;
    int index2;
    // convert file name to standard form (with / seperator) and then look for '/'
    if ((index = OiixPathOps.getStandardForm(nextFile).lastIndexOf("/")) != -1)
    {
       // The slash index comes from the standard form of the path but is applied to the raw name,
       // so the two must keep the same length.
       String fileName = nextFile.substring(index);
       if ((index2 = fileName.lastIndexOf(".")) != -1)
       {
          ret = nextFile.substring(0, index) + fileName.substring(0, index2)
                + m_nResponseFiles + fileName.substring(index2);
       }
    }
    setRecordModeFileName(ret);

    // notify file being used for next install
    logMessage(OiixResourceBundle.getString("S_RECORD_MODE_NEXT_SESSION_FILE",
                                            new String[] {ret}));
    return ret;
  }


  /**
   * Writes the session variables in the order of the session variable array, each with an example
   * line. The APPLTOP variables are held back and written last, only when the Oracle home type is
   * 3. Some session variables, such as the password, login and staging settings, are never
   * written.
   */
  private void generateSessionVariables(OiicInstallSession instSession, PrintWriter pw)
    throws IOException
  {
    OiiiCompInstallID selTLCompID = instSession.getSelTopLevelCompID();

    instSession.getSessionContext().getAllVariables();
    String[] tlcVars  = null;
    String[] sessionVariables = OiicSessionContext.getSessionVariablesArray();

    int size = sessionVariables.length;
    OiisVariable hostVariable = null;
    OiisVariable sharedVariable = null;
    String varString[] = new String[2];
    String varName = null;
    String allVals = null;
    String exValue = null;
    for (int curVar = 0; curVar < size; curVar++)
    {
      OiisVariable sessionVar = instSession.getSessionVariable(sessionVariables[curVar]);

      varName = sessionVar.getName();

      //
      // The APPLTOP variables are kept and written
      // at the end of the response file.
      //
      if (varName.equals(OiicSessionContext.APPLTOP_VAR_NAME))
      {
        hostVariable = sessionVar;
      }
      else if (varName.equals(OiicSessionContext.APPLTOP_NAME_VAR_NAME))
      {
        sharedVariable = sessionVar;
      }
      else if (varName.equals(OiicSessionContext.TOPLEVEL_COMPONENT))
      {
        OiisVariable tlc = new OiisVariable(instSession.getSessionContext(), OiicSessionContext.TOPLEVEL_COMPONENT);
        tlcVars = new String[2];
        tlcVars[0] = selTLCompID.getName();
        tlcVars[1] = selTLCompID.getVersion().toString();
        try
        {
          tlc.setType(4);
          // The top-level component is stored as a two-element name and version list. The
          // deinstall list below reuses it.
          tlc.setValue( new OiisAdvisedValue(tlcVars, false) );
          tlc.setResourceBundle(new OiixJarResourceBundle(OiixResourceBundle.getBundle()));
          tlc.setDescription(sessionVar.getDescription());
        }
        catch (Exception ex4)
        {
          // ignore
        }
        exValue = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
        allVals = OiixResourceBundle.getString("S_TOPLEVEL_COMP_FORMAT");
        allVals = MessageFormat.format(allVals, tlcVars);
        varString[0] = varName;
        varString[1] = allVals;
        tlc.setAllValueList( MessageFormat.format(exValue, varString) );
        writeVariableBlock(pw, tlc, true);
      }
      else if (varName.equals(OiicSessionContext.DEINSTALL_LIST))
      {
        // copy the variable
        OiisVariable deinstallList = new OiisVariable(instSession.getSessionContext(), OiicSessionContext.DEINSTALL_LIST);
        // The deinstall list only gets its type and value when the top-level component came
        // earlier in the array. Otherwise it is written with defaults.
        if (tlcVars != null)
        {
          try
          {
            deinstallList.setType(4);
            deinstallList.setValue( new OiisAdvisedValue(tlcVars, false) );
            deinstallList.setResourceBundle(new OiixJarResourceBundle(OiixResourceBundle.getBundle()));
            deinstallList.setDescription(sessionVar.getDescription());
          }
          catch (Exception ex4)
          {
            // ignore
          }
        }
        exValue = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
        varString[0] = varName;
        // allVals still holds the example text of the top-level component, or null if it has not
        // been processed yet.
        varString[1] = allVals;
        deinstallList.setAllValueList( MessageFormat.format(exValue, varString) );
        writeVariableBlock(pw, deinstallList, true);
      }
      else if (varName.equals(OiicSessionContext.ANONYMOUS_LOGIN) ||
               varName.equals(OiicSessionContext.CLUSTER_NODE_NAMES) ||
               varName.equals(OiicSessionContext.PASSWORD) ||
               varName.equals(OiicSessionContext.LOGIN_CATEGORY) ||
               varName.equals(OiicSessionContext.LOGIN_NAME) ||
               varName.equals(OiicSessionContext.REGISTRATION_KEYWORD) ||
               varName.equals(OiicSessionContext.STAGE_TO_LOCATION) ||
               varName.equals(OiicSessionContext.SELECTED_PLATFORMS))
      {
        // do nothing
      }
      else if (varName.equals(OiicSessionContext.UNIX_GROUP_NAME))
      {
        exValue = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
        String exampleValue = "\"install\"";
        varString[0] = varName;
        varString[1] = exampleValue;
        sessionVar.setAllValueList( MessageFormat.format(exValue, varString) );

        writeVariableBlock(pw, sessionVar, true);
      }
      else if (varName.equals(OiicSessionContext.FROM_LOCATION))
      {
        exValue = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
        String exampleValue = new StringBuffer().append("\"").append("..").append(File.separator).append("stage").append(File.separator).append("products.jar").append("\"").toString();
        varString[0] = varName;
        varString[1] = exampleValue;
        sessionVar.setAllValueList( MessageFormat.format(exValue, varString) );

        writeVariableBlock(pw, sessionVar, true);
      }
      else if (varName.equals(OiicSessionContext.FROM_LOCATION_CD_LABEL))
      {
        exValue = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
        String exampleValue = "\"CD Label\"";
        varString[0] = varName;
        varString[1] = exampleValue;
        sessionVar.setAllValueList( MessageFormat.format(exValue, varString) );

        writeVariableBlock(pw, sessionVar, true);
      }
      else if (varName.equals(OiicSessionContext.NEXT_SESSION_RESPONSE))
      {
        exValue = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
        String exampleValue = "\"nextinstall.rsp\"";
        varString[0] = varName;
        varString[1] = exampleValue;
        sessionVar.setAllValueList( MessageFormat.format(exValue, varString) );

        writeVariableBlock(pw, sessionVar, true);
      }
      else if (varName.equals(OiicSessionContext.ORACLE_HOME_VAR_NAME))
      {
        exValue = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
        String exampleValue = "\"C:\\OHOME1\"";
        varString[0] = varName;
        varString[1] = exampleValue;
        sessionVar.setAllValueList( MessageFormat.format(exValue, varString) );

        writeVariableBlock(pw, sessionVar, true);
      }
      else if (varName.equals(OiicSessionContext.ORACLE_HOME_NAME_VAR_NAME))
      {
        exValue = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
        String exampleValue = "\"OHOME1\"";
        varString[0] = varName;
        varString[1] = exampleValue;
        sessionVar.setAllValueList( MessageFormat.format(exValue, varString) );

        writeVariableBlock(pw, sessionVar, true);
      }
      else if (varName.equals(OiicSessionContext.SHOW_SPLASH) ||
               varName.equals(OiicSessionContext.SHOW_SUMMARY) ||
               varName.equals(OiicSessionContext.SHOW_INSTALL) ||
               varName.equals(OiicSessionContext.SHOW_REQCONFIGTOOL) ||
               varName.equals(OiicSessionContext.SHOW_CONFIGTOOL) ||
               varName.equals(OiicSessionContext.SHOW_RELEASENOTES) ||
               varName.equals(OiicSessionContext.SHOW_ROOTCONFIRM) ||
               varName.equals(OiicSessionContext.SHOW_ENDSESSION) ||
               varName.equals(OiicSessionContext.SHOW_EXITCONFIRM) ||
               varName.equals(OiicSessionContext.NEXT_SESSION) ||
               varName.equals(OiicSessionContext.NEXT_SESSION_ON_FAIL) ||
               varName.equals(OiicSessionContext.DEINSTALL_CONFIRMATION) ||
               varName.equals(OiicSessionContext.DEINSTALL_PROGRESS) ||
               varName.equals(OiicSessionContext.ACCEPT_LICENSE_AGREEMENT))
      {
        exValue = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
        String exampleValue = "true";
        varString[0] = varName;
        varString[1] = exampleValue;
        sessionVar.setAllValueList( MessageFormat.format(exValue, varString) );

        writeVariableBlock(pw, sessionVar, true);
      }
      else if (varName.equals(OiicSessionContext.SHOW_WELCOME) ||
               varName.equals(OiicSessionContext.SHOW_COMP_LOC) ||
		       varName.equals(OiicSessionContext.SHOW_CUSTOM_TREE) )
      {
        exValue = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
        String exampleValue = "false";
        varString[0] = varName;
        varString[1] = exampleValue;
        sessionVar.setAllValueList( MessageFormat.format(exValue, varString) );

        writeVariableBlock(pw, sessionVar, true);
      }
    }//for curVar

    if (selTLCompID.getOracleHomeType() == 3)
    {
      if (hostVariable != null)
      {
        exValue = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
        String exampleValue = "\"C:\\APPLTOP1\"";
        // varName still holds the name of the last session variable in the loop, not the APPLTOP
        // variable's own name.
        varString[0] = varName;
        varString[1] = exampleValue;
        hostVariable.setAllValueList( MessageFormat.format(exValue, varString) );

        writeVariableBlock(pw, hostVariable, true);
      }

      if (sharedVariable != null)
      {
        exValue = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
        String exampleValue = "\"APPLTOP1\"";
        varString[0] = varName;
        varString[1] = exampleValue;
        sharedVariable.setAllValueList( MessageFormat.format(exValue, varString) );
        writeVariableBlock(pw, sharedVariable, true);
      }
    }
  }

  /**
   * Builds the comment lines (parameter, type, description and allowed values) and the key/value
   * pair for one variable in an INI section. Secure or null values are replaced by S_RSP_DEF_VAL1.
   */
  private void generateVariableBlock(OiixIniSection section, OiisVariable var)
    throws IOException
  {
    String varName = var.getName();
    int currentVarType = var.getType();

    String variableValue = null;

    // if then variable is secure set the dummy value
    if (var.getValue() != null && ! var.isSecure())
    {
      variableValue = getStringValue(var);
    }
    else
    {
      variableValue = OiixResourceBundle.getString("S_RSP_DEF_VAL1");
    }

    //
    // Update the section.
    //
    // Define lines in the comment
    //
    Vector allVals = new Vector(4);
    int index = 0; 

    allVals.addElement(sCommentChar + OiixResourceBundle.getString("S_RSP_PARAM_STR") + varName);
    allVals.addElement(sCommentChar + OiixResourceBundle.getString("S_RSP_TYPE_STR") + OiisVariable.getTypeString(currentVarType));

    //
    // Get the description.
    //
    String descString = var.getDescription();
    descString = updateNewLine(var.getDescription());
    if (descString != null)
    {
      allVals.addElement(sCommentChar + OiixResourceBundle.getString("S_RSP_DESC_STR") + descString);
    }

    //
    // get the list of all allowable values
    //
    String allValueList = var.getAllValueList();
    if (allValueList != null)
    {
      allVals.addElement(allValueList);
    }

    //
    // Transfer the contents to a string array.
    //
    String[] LinesOfComment = new String[allVals.size()];
    allVals.copyInto(LinesOfComment);

    // and finally update the section
    updateSection(section, varName, variableValue, LinesOfComment);
  }

  /**
   * Starts a new INI-based response file. Any existing file is deleted here rather than backed up.
   * Returns null, after logging, if the location is not writable.
   */
  private OiixIniFile getResponseFileObject()
  {
    OiixIniFile iniFileObject = null;
    String stage = getRecordModeFileName();
    File respFileLoc = null;

    String responseFileLocation = OiicPullSession.getRecordModeResponseFileLocation();
    respFileLoc = new File(responseFileLocation);


    File resp = new File(stage);
	/******************************************************************/
    try
    {
       // verify is the response file location is writable
       OiipgFileSystem.checkWritablePath(responseFileLocation);
       //make the directory if necessary
       OiipgFileSystem.mkdirs(respFileLoc);
    }
    catch (OiipgPathException ex)
    {
       logMessage(ex.getMessage());
       return null; // return from the function
    }
    /******************************************************************/

    if (resp.exists())
    {
       logMessage(OiixResourceBundle.getString("S_RSP_FILE_EXISTS",
                                               new String[] {stage}));
       resp.delete();
    }

    m_IniFile =  new OiixIniFile(stage, true);

    setHeader();
    setGeneralSection();

    iniFileObject = m_IniFile;
    return iniFileObject;
  }

  /**
   * The header is wrapped by separator lines. Description and allowed values appear only when they
   * are present, and the allowed-values text is written as it stands, without a comment prefix.
   */
  private static String[] getVariableHeader(OiisVariable currVar)
  {
    Vector lines = new Vector();

    lines.add(sCommentChar + S_RSP_SEPARATOR_LINE);

    //
    // Add the variable name.
    //
    String varNameString = OiizResourceBundle.getString("S_RSP_PARAM_STR") + currVar.getName();
    lines.add(sCommentChar + varNameString);

    //
    // Add the variable type.
    //
    String varTypeString = OiizResourceBundle.getString("S_RSP_TYPE_STR") +
                           OiisVariable.getTypeString(currVar.getType());
    lines.add(sCommentChar + varTypeString);

    //
    // Add the description
    //
    if (currVar.getDescription() != null)
    {
      //
      // Get the description.
      //
      String varDescString = currVar.getDescription();
      varDescString = updateNewLine(currVar.getDescription());
      lines.add(sCommentChar +
                OiizResourceBundle.getString("S_RSP_DESC_STR") + varDescString);
    }

    //
    // Add all the allowable values string.
    //
    if (currVar.getAllValueList() != null)
    {
      lines.add(currVar.getAllValueList());
    }
    lines.add(sCommentChar + S_RSP_SEPARATOR_LINE);

    String[] header = new String[lines.size()];
    for (int i = 0; i < lines.size(); i++)
    {
      header[i] = lines.elementAt(i).toString();
    }
    return header;
  }

  //
  // Second overload of write variable block.
  //
  public void writeVariableBlock(PrintWriter theStream,
                                 String varName,
                                 OiisVarHolder var)
  {
    String displayString = null;

    //
    // Separator header
    //
    theStream.println();
    theStream.println(sCommentChar + S_RSP_SEPARATOR_LINE);
    theStream.println(sCommentChar +
                      OiizResourceBundle.getString("S_RSP_PARAM_STR") +
                      varName);
    theStream.println(sCommentChar +
                      OiizResourceBundle.getString("S_RSP_TYPE_STR") +
                      var.getVariableDataType());

    //
    // Write the description.
    //
    if (var.getVariableDescription() != null)
    {
      displayString = var.getVariableDescription();
      //
      // Format the descriptions.
      //
      displayString = updateNewLine(var.getVariableDescription(),
                                    " \\n");

      theStream.println(sCommentChar +
                        OiizResourceBundle.getString("S_RSP_DESC_STR") +
                        displayString);
    }

    //
    // Write the allowable values string
    //
    if (var.getVarAllValue() != null)
    {
      theStream.println(var.getVarAllValue());
    }

    //
    // Last line of the header should always be the component the
    // variable is used.
    //
    displayString = OiizResourceBundle.getString("S_RSP_COMP_NAME_STR",
                                                 new String[] {
                                                 var.
                                                 getComponentInternalName()});

    theStream.println(sCommentChar + displayString);
    theStream.println(sCommentChar + S_RSP_SEPARATOR_LINE);
    //
    // Skip one line after the header.
    //
    theStream.println();
  }

  //
  // Writes the header of the variable followed by its value.
  //
  public void writeVariableBlock(PrintWriter pw,
                                 OiisVariable curVar,
                                 boolean isCurrVal)
  {
    //
    // Write the varibale header
    //
    String[] theHeader = getVariableHeader(curVar);

    //
    // Skip one line before the header.
    //
    pw.println();
    for (int i = 0; i < theHeader.length; i++)
    {
      pw.println(theHeader[i]);
    }

    //
    // Check if the value for this variable is null?
    //
    String theValue = null;
    if (isCurrVal)
    {
      if (curVar.getValue() != null
          && ! curVar.isSecure())
      {
        theValue = getStringValue(curVar);
      }
      else
      {
        theValue =  OiixResourceBundle.getString("S_RSP_DEF_VAL1");
      }

    }
    else
    {
      OiisAdvisedValue advVal = curVar.getInitialValue();
      if( advVal == null )
      {
        //
        // If an advised value is not present, use S_RSP_DEF_VAL1
        // when a calculation method is present, else S_RSP_DEF_VAL2.
        //
        if( curVar.isCalcMethodPresent() )
        {
          theValue = OiizResourceBundle.getString("S_RSP_DEF_VAL1");
        }
        else
        {
          theValue = OiizResourceBundle.getString("S_RSP_DEF_VAL2");
        }
      }
      else
      {
        //
        // Use the advised value.
        //
        theValue = (String)advVal.getValue();
      }
    }

    pw.println(curVar.getName() + S_EQUAL + theValue);
  }


  //
  // Adds the pair with a single comment line.
  //
   private void updateSection(OiixIniSection section,
                             String key, String value,
                             String comment)
  {
    String[] LinesOfComment = null;
    if (comment != null)
    {
      LinesOfComment = new String[1];
      LinesOfComment[0] = comment;
    }
    updateSection(section, key, value, LinesOfComment);
  }


  /**
   * A new key is added with its comment lines, then the pair, then a blank line. An existing key
   * only has its value replaced, and only when the new value is non-null, so its comments are left
   * unchanged.
   */
  public void updateSection(OiixIniSection section,
                            String key, String value,
                            String[] lines)
  {
    OiixIniPair rsverPair = section.getPair(key);
    if (rsverPair == null)
    {
      // An empty or null lines array adds the pair with no comment.
      if (lines != null && lines.length > 0)
      {
        String spline = lines[0];
        OiixIniComment rsverIdComment = new OiixIniComment(spline);

        if (lines.length > 1)
        {
          for (int ii = 1; ii < lines.length; ii++)
            rsverIdComment.addLine(lines[ii]);
        }

        section.addItem(rsverIdComment);
      }

      try
      {
        section.addItem(new OiixIniPair(key, value) );
        section.addItem(new OiixIniRawText(sNewLine));
      }
      catch (OiixIniParsingException exp)
      {
        // A pair that fails to parse is reported and skipped, and the section stays as it was.
        exp.printStackTrace();
      }
    }
    else
    {
      String oldValue = rsverPair.getValue();
      if (value != null)
        rsverPair.setValue(value);
    }
  }

  //
  // Set the general section.
  //
  private void setGeneralSection()
  {
    String[] allLines = null;
    //
    // Add general section name
    //
    String generalSectionName =
      OiixResourceBundle.getString("S_RSP_GENERAL");
    OiixIniSection section =
      m_IniFile.addSection(generalSectionName);

    //
    // Add OUI version section
    //
    allLines = new String[0];
    updateSection(section,
                  OiixResourceBundle.getString("S_RSP_VERSTR"),
                  OiixResourceBundle.getString("S_RSP_VERSION"),
                  allLines);
  }


  //
  // These are the headers which are to be placed in the file.
  //
  public void setHeader(PrintWriter pw)
  {
    // Header lines come from resource keys S_RSP_HEADING1 through S_RSP_HEADING24.
    for (int i = 1; i < 25; i++)
    {
      pw.println(OiizResourceBundle.getString("S_RSP_HEADING" + i));
    }
  }


  //
  // These are the headers which are to be placed in the file.
  //
  private void setHeader()
  {
    String currentLine = null;

    currentLine = OiixResourceBundle.getString("S_RSP_HEADING" + 1);
    OiixIniComment header = new OiixIniComment(currentLine);

    // The first heading opens the comment block, and headings 2 through 24 are appended to it.
    for (int i = 2; i < 25; i++)
    {
      currentLine = OiixResourceBundle.getString("S_RSP_HEADING" + i);
      //
      // The values of each header line are being used here
      //
      header.addLine(currentLine);
    }

    m_IniFile.addItem(header);
  }

  
  //
  // This function is simply for formatting the description to look good
  //
  static String updateNewLine(String oldDescription)
  {
    return updateNewLine(oldDescription, "\n");
  }

  /**
   * Returns null for a null description. Callers check for null before writing a description line.
   */
  static String updateNewLine(String oldDescription, String newLineSymbol)
  {
    if (oldDescription == null)
    {
      return null;
    }
    //
    // Put that sComment Character at the end of every line
    // Replace old string line by line with dummy value.
    //
    String oldSpan = new StringBuffer().append(sNewLine).append(sCommentChar).toString();
    String substituteValue = new StringBuffer().append(newLineSymbol).
        toString();
    // Existing separator-plus-comment spans are first collapsed to the newline symbol. This is so
    // the second replacement does not prefix them twice.
    String newStr = OiixFunctionOps.replaceStr(oldDescription, oldSpan, substituteValue);

    //
    // Substitute the new line symbol with a new line and the comment character
    //
    newStr = OiixFunctionOps.replaceStr(newStr, substituteValue,
                                        new StringBuffer().append(oldSpan).toString());

    //
    // Remove any trailing newLines
    //
    if (oldDescription.endsWith(substituteValue) &&
        newStr.endsWith(oldSpan))
    {
      return newStr.substring(0, newStr.length() - 1);
    }
    else
    {
      return newStr;
    }
  }

  public void processError(String errMessage, Vector vWrappedMessage)
  {
    // The error flag stays set once raised. Nothing in this class clears it.
    m_bError = true;

    //
    // Append error to log file.
    //
    String errorString = OiixResourceBundle.getString("S_ERROR");
    logMessage(errorString + errMessage);

    if (errMessage == null)
    {
      new Throwable().printStackTrace(System.err);
    }
  }

  /**
   * In silent mode messages go to the error text log, so they are still seen without a UI.
   */
  private void logMessage(String theMessage)
  {
      //
      // If the session is in silent mode then log to standard
      // error stream.
      //
      if (OiicPullSession.isSilentMode())
      {
        OiiolTextLogger.appendErrorText(theMessage);
      }
      else
      {
        OiiolTextLogger.appendText(theMessage);
      }
  }

  public String getValue(String sectionName, String key)
  {
    // getSection is assumed to return a section. A missing key yields null.
    OiixIniPair pair = m_IniFile.getSection(sectionName).getPair(key);
    if (pair != null)
        return pair.getValue();

    return null;
  }

  public void setValue(String sectionName, String key, String val)
  {
    // Setting a key that is not present does nothing. Use updateSection to add one.
    OiixIniPair pair = m_IniFile.getSection(sectionName).getPair(key);
    if (pair != null)
      pair.setValue(val);
  }

  //
  // Formats the value of the variable according to its type.
  //
  public static String getStringValue(OiisVariable currVar)
  {
	String returnValue = null;
    if ( currVar != null
    		&& currVar.getValue() != null
    		)
    {
		Object value = currVar.getValue();
		// The type code selects the rendering. 1 is a quoted string, 2 is an Integer, 3 is a
		// Boolean, and 4 is a String[] written as a brace list. Any other code gives an empty
		// string.
		switch( currVar.getType())
		{
			case 1:
			    returnValue = "\"" + (String)value + "\"";
        		break;
      		case 2:
        		returnValue = ((Integer)value).toString();
        		break;
      		case 3:
        		returnValue = ((Boolean)value).toString();
        		break;
      		case 4:
			{
				// A list of "a" and "b" renders as {"a","b"}, and an empty array renders as {}.
				// Elements are wrapped in quotes but not escaped.
				String[] list = (String[])value;
				StringBuffer formattedVal = new StringBuffer("{");
				int sz = list.length;
				if(sz > 0)
				{
					formattedVal.append("\"");
					formattedVal.append(list[0]);
					formattedVal.append("\"");
					for(int i=1; i<sz; i++)
					{
						formattedVal.append(",");
						formattedVal.append("\"");
						formattedVal.append(list[i]);
						formattedVal.append("\"");
					}
				}
				formattedVal.append("}");
        		returnValue = formattedVal.toString();
        		break;
			}
      		default:
        		returnValue = "";
        		break;
    	}

    }
    else
	 {
        // A null variable or a null value yields an empty string rather than null, so callers can
        // concatenate the result directly.
        returnValue = "";
    }
    return returnValue;
  }
}
