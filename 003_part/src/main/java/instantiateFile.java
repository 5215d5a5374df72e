import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiis.OiisCompConstants;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisGenericConstant;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class instantiateFile implements OiilAction    
{
            String []m_values;

/**
 * getDescription(): 
 * 
 * @param inputs The inputs to the action contained in a Vector of OiilActionInputElement objects.
 * @return Public description retrieved from resource file.
 */ 

public String getDescription(Vector inputs)
{
        // %1% stands for the source and %2% for the destination in the description text.
        String [] stringsNeedingSubsIn = new String [2];
        String []values = new String[2];

        stringsNeedingSubsIn[0] = new String("%1%");
        stringsNeedingSubsIn[1] = new String("%2%");

       values[0] = new String((String)retItem(inputs, "source"));
       values[1] = new String((String)retItem(inputs, "destination"));


       String tempStr = OiActionFileRes.getString("instantiateFile_desc");

        return (OiixInstantiateString.processString(tempStr,
               stringsNeedingSubsIn, values));

}


/**
 * installAction(): install file when this method is called.
 * 
 * @param inputs  The inputs to the action contained in a Vector of OiilActionInputElement objects.
 * @param outputs The outputs of the action.
 * @throws OiilActionException.
 */ 
public void installAction(Vector inputs, Vector outputs) throws OiilActionException
{
	    OiisCompInstallation cInst = null;
            ssOiFileClassux170    ssOiFileClassobj = null;

	    String [] stringsNeedingSubsIn = new String [2];
       	    String []values = new String[2];

      // get the clusterList from singleton OiClusterList to see if this is a cluster install or not
        // If the clusterList is null, this is a not cluster install
        String clusterList = OiClusterList.getClusterList();
        if (clusterList == null) {
            // Get the clusterList from the inputs from Installer
            clusterList = (String)retItem(inputs, "selectedNodes");
        }

        // Set the selectedNodes back to the outputs for Installer to retrieve
        outputs.addElement(new OiilActionInputElement("selectedNodes", clusterList));


	    String source       = (String)retItem(inputs, "source");
            String destination  = (String)retItem(inputs, "destination");
            String variables[]  = (String [])retItem(inputs, "variables");

            cInst = (OiisCompInstallation) retItem(inputs, "compInstallation");

            // getVariablesAndValues also fills m_values, which is read on the next line. These two
            // lines must stay in this order and run together.
            variables = getVariablesAndValues(cInst, variables);

             values = m_values;


            // Normalised before the directory is created and before the comparison with source.
            destination = destination.replace('/',
                                              File.separatorChar);

            // Log the copy for cluster installs
            if (clusterList != null) {
                clusterRegister.writeClusterLog("copyFile" + "|" + destination);
            }

            try {

             // First create the parent directory if needed.
             createDirForDest(destination);
            }
            catch (Exception e) {

               stringsNeedingSubsIn = new String [1];
               values = new String [1];

                stringsNeedingSubsIn[0] = new String("%1%");
                values[0] = new String(destination);

               throw new OiilActionException(
                 "UnableToWriteDestinationException",
                 OiixInstantiateString.processString(
                        OiActionFileRes.getString(
                        "UnableToWriteDestinationException_desc"),
                  stringsNeedingSubsIn, values),
                 2);

            }

          /** Remote Install:
            *    An http source is copied to local temp space.
            *    The source is changed here and the copy is used
            *    as source for instantiation
            */

           try {
            // If the copy fails, source keeps its http form and the existence check below reports
            // it as not found. Separators are replaced only after this, so the URL keeps its
            // forward slashes.
            if (OiixPathOps.isHttpLocation(source) == true)
                 source = copyActionHelper.getLocalCopy(source);
           } catch (IOException ex) {
           }

	    source = source.replace('/', File.separatorChar);

            boolean changeTempTarget = false;

            // Reading and writing the same file would truncate it before it is read. Instead, the
            // output goes to a sibling file that replaces the source afterwards.
            if (destination.equals(source))
            {
                  changeTempTarget = true;
                  destination = destination+"_instanTpFl";
            }

	    File sourceFile = new File (source);
	    	    if (!sourceFile.exists())
	    {
                stringsNeedingSubsIn = new String [1];
		values = new String [1];
		stringsNeedingSubsIn[0] = new String("%1%");
                values[0] = new String(source);
		throw new OiilActionException(
		  "FileNotFoundException",
		  OiixInstantiateString.processString(
			 OiActionFileRes.getString(
			 "FileNotFoundException_desc"),
                  stringsNeedingSubsIn, values),
		  2);
	    }


		int filePermis = 0;

		// The permission is read before instantiation because in the same-file case the source is
		// deleted below.
		switch(OiixPlatform.getCurrentPlatform()) {
			case 453:
				ssOiFileClassobj = new ssOiFileClassux170();
				filePermis =  ssOiFileClassobj.getPermission(source);
				if (filePermis == -1)
				{
                	    stringsNeedingSubsIn = new String [1];
                	    values = new String [1];
                	    stringsNeedingSubsIn[0] = new String("%1%");
                	    values[0] = new String(source);
                	    throw new OiilActionException(
                	      "GetFilePermissionException",
                	      OiixInstantiateString.processString(
                	 	 OiActionFileRes.getString(
                		 "GetFilePermissionException_desc"),
                	  stringsNeedingSubsIn, values),
                	  2);
			}
                    	break;
		}

            // Instantiate Vars in the SourceFile
		instantiateTheFile(source , destination, variables, values);


	    // The source is deleted first so the temporary file can be renamed onto its name.
	    if(changeTempTarget == true ) {
                 File newSourceFile =  new File(source);
                 newSourceFile.delete();

                 File newDestFile    =  new File(destination);
                 newDestFile.renameTo(new File(source));
		}


		switch(OiixPlatform.getCurrentPlatform()) {
			case 453:

				ssOiFileClassobj = new ssOiFileClassux170();
				// In the same-file case the finished file now has the source's name.
				if (changeTempTarget == true) {
				    ssOiFileClassobj.changePermission(source , filePermis);
                            	}
				    else {
					ssOiFileClassobj.changePermission(destination, filePermis);
					}
                            	break;
		}

    }



        /**
         * Utility method used within this action.
         */
        private boolean isVarInList(String[] variables, String var)
        {
           // Names match ignoring case.
           for(int i=0; i< variables.length; i++)
             if(var.equalsIgnoreCase(variables[i]))
                return true;

            return false;
        }

        /**
         * Stores "%name%" at index in stringsNeedingSubsIn and the value as text at index in
         * values. A null, or a type not listed, becomes an empty string. A String array is joined
         * with commas.
         */
        private void processEachVarOrConstant(String varOrConst, String []stringsNeedingSubsIn,  String []values, Object varOrConstValue, int index) {

        stringsNeedingSubsIn[index] = new String("%" + varOrConst + "%");

        String strValue = "";
        if (varOrConstValue  == null)
          strValue = "";
        else if (varOrConstValue instanceof String [])
           strValue = StringArrayToString((String[])varOrConstValue);
        else if (varOrConstValue instanceof String)
           strValue = (String)varOrConstValue;
         else if (varOrConstValue instanceof java.lang.Number)
            strValue = ((Number)varOrConstValue).toString();
         else if (varOrConstValue instanceof java.lang.Boolean)
            strValue = ((Boolean)varOrConstValue).toString();

         values[index] = new String(strValue);
        }

        /**
         * Returns the tokens for the chosen instantiable variables and then the constants, with
         * their values left in m_values at matching indexes. A null variables means every one is
         * chosen; otherwise names are trimmed and matched ignoring case. Variables come before
         * constants, so when a name is in both, the variable's value is substituted first.
         */
        private String[] getVariablesAndValues(OiisCompInstallation cInst, String variables[])
        {
          Vector instantiableVariables = cInst.getContext().getInstantiableVariables();
          OiisCompConstants constants = cInst.getContext().getCompConstants();
          int numOfConstant = 0;
          if(constants != null) {
            // array size = the number of instantialbeVariables +
            // the number of constants
             numOfConstant = constants.size();
           }
           // Sized for the case where every name is chosen, then cut down to index entries below.
           String  []stringsNeedingSubsIn = new String[instantiableVariables.size() +numOfConstant ];
           String []values = new String[instantiableVariables.size()+numOfConstant];

           int index = 0;
           if( variables != null)
           {
              // remove whitespace from every string
              for(int i=0; i< variables.length; i++)
               {
                 // Null entries become empty strings, so isVarInList can compare every entry.
                 if (variables[i] != null)
                   variables[i] = variables[i].trim();
                 else
                  variables[i] = "";
               }
            }

            // Instantiate variables
            for(Enumeration e = instantiableVariables.elements(); e.hasMoreElements();)
            {
               OiisVariable variable = (OiisVariable)e.nextElement();

               String tmpVariable = variable.getName();

               if(variables == null || (variables != null && isVarInList(variables,tmpVariable)))
               {
                  processEachVarOrConstant(tmpVariable, stringsNeedingSubsIn, values, variable.getValue(), index);
                    index++;
                }
            } // end for each instantiablevariables

            // Instantiate constants
           if(constants != null)
           {
              for(Enumeration e = constants.getAllConstants(); e.hasMoreElements();)
              {
                    OiisGenericConstant constant = (OiisGenericConstant)e.nextElement();

                    String tmpConstant = constant.getName();

                    if(variables == null || (variables != null && isVarInList(variables,tmpConstant)))
                    {
                        processEachVarOrConstant(tmpConstant,stringsNeedingSubsIn, values, constant.getValue() , index );
                        index++;
                    } // end if :variables
              } // end for each constant in constants
            } // end if :constants != null


          String [] argVals = new String [index];
          m_values = new String [index];

          for (int iv=0; iv < index; iv++) {
                  argVals[iv] = new String (stringsNeedingSubsIn[iv]);
                  m_values[iv] = new String (values[iv]);
          }
          return argVals;
        }


        /**
          * Utility used by this action
          */
       public static String StringArrayToString(String [] strArray) {

           StringBuffer strBuf = new StringBuffer(strArray.length);

          for (int i=0; i< strArray.length; i++) {
                strBuf.append(strArray[i]);
             if (i != strArray.length-1)
                strBuf.append(",");
           }
           return strBuf.toString();
       }



//
// Deinstall Action
//
 /**
 * Called by the Engine to deinstall this action.
 *
 * @param inputs  Vector of OiilActionInputElement objects that contain the inputs to the action.
 * @param outputs Vector of the OiilActionoutputElement objects that contain the outputs of the action.
 * @throws OiilDeinstallException
 */
 public void deinstallAction(Vector inputs, Vector outputs) throws OiilDeinstallException
 {
	 String source = (String)retItem(inputs, "source");
	 String destination = (String)retItem(inputs, "destination");


	 // A destination ending in '/' names a directory, so the source's file name is appended:
	 // "conf/" with source "lib/x.ora" gives "conf/x.ora". This test looks for '/', so it has to
	 // run before separators are converted.
	 if (destination.lastIndexOf('/') == (destination.length() - 1))
        {

                 String fileOnly  = source.substring(source.lastIndexOf('/') + 1);
		 destination += fileOnly;
        }
         destination = destination.replace('/',
                                              File.separatorChar);

	if (!(new File(destination)).delete())
	{
	    String[] stringsNeedingSubsIn = new String [1];
	    String []values = new String [1];
	    stringsNeedingSubsIn[0] = new String("%1%");
            values[0] = new String(destination);

     	    throw new OiilDeinstallException("FileDeleteException",
	      					     OiixInstantiateString.processString(
						     OiActionFileRes.getString(
						     "FileDeleteException_desc"),
			   			     stringsNeedingSubsIn, values),
    				    		     2);
	}

          /**
           * Now that file is deleted, perform directory delete as needed
           */
         deleteFile(null, destination);

 }

 // Nothing to do for this action
 public void saveAndInstallAction(Vector inputs, Vector outputs, Vector inputsToDeinstall) throws OiilActionException
     {
     }

 // Nothing to do for this action
 public void saveAndDeinstallAction(Vector inputs, Vector outputs, Vector inputsToDeinstall, Vector inputsToInstall) throws OiilDeinstallException
     {
     }

 // Nothing to do for this action
 public void undoInstallAction(Vector inputs, Vector outputs, Vector inputsToDeinstall) throws OiilUndoException
     {
     }

 // Nothing to do for this action
 public void undoDeinstallAction(Vector inputs, Vector outputs, Vector inputsToInstall, Vector outputsToDeinstall) throws OiilUndoException
     {
     }

 // Nothing to do for this action
 public void commitInstallAction(Vector inputs, Vector outputs, Vector inputsToDeinstall, Vector outputsToDeinstall) throws OiilCommitException
     {
     }

 // Nothing to do for this action
 public void commitDeinstallAction(Vector inputs, Vector outputs, Vector outputsToInstall) throws OiilCommitException
     {
     }


 /**
  * Copies src to dst line by line, applying processString to each line. readLine drops the line
  * ending and println writes the platform separator, so the output uses platform line endings and
  * its last line always ends with one. FileWriter truncates dst before reading begins, so src and
  * dst must not name the same file; installAction relies on this.
  */
 private void instantiateTheFile(String src,
                                String dst,
                                String stringsNeedingSubsIn[],
                                String values[])
       throws OiilActionException
 {


        try {
            BufferedReader in = new BufferedReader(new FileReader(src));

            PrintWriter out =  new PrintWriter(new BufferedWriter(new FileWriter(dst)));

            String str;
            while((str = in.readLine()) != null)
            {
                out.write(processString(str, stringsNeedingSubsIn, values));
                out.println();
            }
            in.close(); // close the input stream
            out.close(); // close the output stream
        }
        catch (FileNotFoundException e)
            {
                throw new OiilActionException("FileNotFoundException",
                OiixInstantiateString.processString(
                OiActionFileRes.getString(
                "FileNotFoundException_desc"),
                new String [] {"%1%"}, new String[] {e.getMessage()}),
                2);
        }
        catch (IOException e)
        {
                throw new OiilActionException("IOException",
                OiixInstantiateString.processString(
                OiActionFileRes.getString(
                "IOException_desc"),
                new String [] {"%1%", "%2%"}, new String[] {src, dst}),
                2);
        }
        catch (OiilActionException e)
        {
                throw new OiilActionException(e.getExceptionName(), e.getExceptionString(), e.getExceptionSeverity());
        }
        catch (Exception e)
        {
                e.printStackTrace();
        }
    }

/**
 * This method processes the string and replaces the occurrences
 * of the strings to replace by the replacement strings.
 *
 * @param strToProcess String to be processed.
 * @param stringsNeedingSubsIn Array of strings that need replacement.
 * @param values Array of strings that will replace the stringsNeedingSubsIn.
 * @throws OiilActionException if the two arrays differ in length
 *
 */

private String processString(String strToProcess,
                             String stringsNeedingSubsIn[],
                             String values[])
   throws OiilActionException
{
    int len     = stringsNeedingSubsIn.length;
    String stmp = new String (strToProcess);
    String stmpUpperCase = stmp.toUpperCase();
    // Tokens and values are paired by index, so the arrays must be the same length.
    if (len != values.length)
            throw new OiilActionException("InvalidInputException",
             OiActionFileRes.getString("InvalidInputException_desc"),
             1);


    //atleast put a distinguished character on
    //the griping strings.
    for (int i=0; i<len; i++)
    {
        // A token that starts and ends with a letter or digit is wrapped as "%name%". This
        // rewrites the caller's array in place.
        char ch = stringsNeedingSubsIn[i].charAt(0);
        if((ch > 'A' && ch < 'Z') ||
           (ch > 'a' && ch < 'z') ||
           (ch > '0' && ch < '9'))
        {
                int len1 = stringsNeedingSubsIn[i].
                                  length();
                char ch1 = stringsNeedingSubsIn[i].
                                  charAt(len1-1);
                if((ch1 > 'A' && ch1 < 'Z') ||
                    (ch1 > 'a' && ch1 < 'z') ||
                    (ch1 > '0' && ch1 < '9'))
                {
                        StringBuffer st = new StringBuffer();
                        st.append('%');
                        st.append(stringsNeedingSubsIn[i]);
                        st.append('%');
                        stringsNeedingSubsIn[i] = new String(st);

                }
                else
                {
                        StringBuffer st = new StringBuffer();
                        st.append(ch1);
                        st.append(stringsNeedingSubsIn[i]);
                        stringsNeedingSubsIn[i] = new String(st);
                }
        }

     }

    for (int i=0; i<len; i++) {
        int idx = stmpUpperCase.indexOf(stringsNeedingSubsIn[i].
        	toUpperCase());
        while(idx != -1)//process each occurence of a string
        {
            // Counts the run of marker characters directly before the match. Its parity decides
            // between an escaped literal and a substitution.
            int beginWithN = 0; //number of %%% before the string
            int currentIdx = idx;

            char ch = stringsNeedingSubsIn[i].charAt(0);

            if(idx>=1 && stmp.charAt(idx-1) == ch)
            {
                for(int ii=idx-1;ii>=0; ii--)
                {
                        if(stmp.charAt(ii) == ch)
                        beginWithN++;
                        else
                        break;
                }
            }

 	    currentIdx= idx;
            int len1 = stmp.length();
            StringBuffer temp = new StringBuffer();
            boolean foundPerc= true;
            // Rebuilds the text before the match. Marker pairs adjacent to it collapse to one, and
            // everything further left is copied as is.
            for(int idx1=idx-1; idx1>=0; idx1--)
            {
		// checking also there one extra %
		if(foundPerc && ((idx1-1 >= 0) && (stmp.charAt(idx1) == ch) && (stmp.charAt(idx1-1) == ch)))
		{
		   temp.insert(0, stmp.charAt(idx1));
		   idx1--;
		}
		else
                {
                    foundPerc = false;
                    temp.insert(0, stmp.charAt(idx1)); // for variables
                    //start putting chars into string buffer.
                }
            }


            if (beginWithN % 2 == 1)
            {
                temp.append(
                        stringsNeedingSubsIn[i].substring(
                         1, stringsNeedingSubsIn[i].
                         length()-1));
            }
            else
                temp.append(values[i]);

            foundPerc = true;
            // Same pair collapsing for the text after the match.
            for(int idx1=(idx+stringsNeedingSubsIn[i].
                        length()); idx1<len1;idx1++)
            {
		// checking also there isn't an extra %

                if(foundPerc && (idx1+1 < len1) && (stmp.charAt(idx1) == ch) && (stmp.charAt(idx1+1)==ch))
                {
                        temp.append(stmp.charAt(idx1));
                	    idx1++;
                }
                else
                {
                	foundPerc = false;
                    	temp.append(stmp.charAt(idx1));
                }
            }
            stmp = new String(temp);
            stmpUpperCase = stmp.toUpperCase();
            // An escaped literal still contains the token's name, so the search resumes past it.
            // After a substitution, the search restarts from the start of the rewritten line.
            if (beginWithN % 2 == 1)
                idx = stmpUpperCase.indexOf(stringsNeedingSubsIn[i].
                        toUpperCase(),currentIdx+1);
            else
                idx = stmpUpperCase.indexOf(stringsNeedingSubsIn[i].
                        toUpperCase());

        }//end while(idx != -1)
    }//end for( i = 0 .. )

     return stmp ;



}

/**
   *   Utility used by this action
*/

    Object retItem(Vector inputs, String item)
    {
        int ii = OiixVectorOps.vectIndexOf(inputs, item);

        if (ii ==-1)
          return null;
        else
          return (((OiilActionInputElement)inputs.elementAt(ii)).getObject());
    }

//
// Utilities for the install and deinstall
//
    public static String createDirForDest(String dstLoc) throws IOException
    {
        File dstFile = new File(dstLoc);
        String truncDst = dstFile.getParent();
        File tmpFile = null;

      /**
         *  Get to the first directory that is there on this path
       *  and create all directories from there
       * as some directories may exist on the path and some may not
      */
      while (truncDst != null)
      {
            tmpFile = new File(truncDst);

            if (tmpFile.exists())
                  break;
            else
              {
                truncDst = tmpFile.getParent();
              }
     }

     File parentDir = new File(dstFile.getParent());
     parentDir.mkdirs();
     return truncDst;

    }

    public static void deleteFile(String instTopDir, String fileToDelete)
    {
       String parentDir = new File(fileToDelete).getParent();
       // Remove empty parent directories up to instTopDir
       while (parentDir != null && !parentDir.equals(instTopDir))
       {
             File curDir = new File(parentDir);
             if ( (curDir.list()).length == 0)
              {
                curDir.delete();
                parentDir = curDir.getParent();
              }
             else
              break;
       }
   }

}
