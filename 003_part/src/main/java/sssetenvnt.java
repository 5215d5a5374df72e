/*
 * Installer action that adds or removes an entry in a machine-wide Windows environment variable
 * held in the registry, on the local machine and on other selected nodes. installAction reads the
 * current value with getSystemEnvironment and hands it to setVariable. setVariable strips the
 * entry, then appends it, prepends it or replaces the whole value, checks the length and writes
 * back through setSystemEnvironment. deinstallAction only strips the entry. The node list used by
 * installAction goes to the shell as selectedNodes, where deinstallAction can read it back; the
 * save, undo and commit steps do nothing.
 */
import java.text.MessageFormat;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class sssetenvnt implements OiilAction {
    /**
     * Fills the placeholders %1% and %2% of the localized description with the name and value
     * parameters.
     */
    public String getDescription(Vector params) {

        String strs[] = new String[2];
        String dmys[] = new String[2];

        strs[0] = new String("%1%");
        strs[1] = new String("%2%");

        dmys[0] = new String((String) retItem(params, "name"));
        dmys[1] = new String((String) retItem(params, "value"));                	        
        return OiixInstantiateString.processString(OiActionGeneralRes.getString("setenv_NT_desc"), strs, dmys);
    }

    public void installAction(Vector actionParams, Vector toShell)
            throws OiilActionException {
        // Get all the input params
        String strVariable = (String) retItem(actionParams, "name");
        String strValue = (String) retItem(actionParams, "value");

	// The cluster list takes precedence over the selectedNodes parameter, which is read only when
	// the cluster list is null.
	String selNodes = OiClusterList.getClusterList();
	if(selNodes == null)
		selNodes = (String) retItem(actionParams, "selectedNodes");
        toShell.addElement(new OiilActionInputElement("selectedNodes",selNodes));

        // Params have to be supplied, else error out
        if (strVariable == null || strValue == null) {
            String sErrId = "InvalidInputException";
            String msg = OiActionGeneralRes.getString(
                    "InvalidInputException_desc");
            throw new OiilActionException(sErrId, msg);
        }

        // Missing append or replace flags count as false, so the default is to prepend.
        boolean bAppend = false;
        Boolean b = (Boolean) retItem(actionParams, "append");
        if (b != null)
            bAppend = b.booleanValue();

        boolean bReplace = false;
        b = (Boolean) retItem(actionParams, "replace");
        if (b != null)
            bReplace = b.booleanValue();

        try
        {
        	if(selNodes == null || selNodes.equals(""))
                    setVariable(strVariable, strValue, bAppend, bReplace, "");
		else
		{
                        // The list is '|'-separated with one trailing character dropped, so
                        // n1|n2|n3| yields n1, n2 and n3. The first node is handled as the local
                        // machine with node name "", and the rest by name.
                        String nodesSubstr = selNodes.substring(0,selNodes.length()-1);
			StringTokenizer st = new StringTokenizer(nodesSubstr,"|");
			int noOfNodes = st.countTokens();
			for(int mInd=0;mInd<noOfNodes;mInd++)
			{
         			String ipNodeName = st.nextToken();

				if( mInd == 0 )
		        	setVariable(strVariable, strValue, bAppend, bReplace, "");
				else
                                {
		        		setVariable(strVariable, strValue, bAppend, bReplace, ipNodeName);
                                }
			}
		}
	}
        catch (OiilNativeException unexp) {
            throw new OiilActionException("OiilNativeException", unexp.getMessage());
        }
    }

    /**
     * Builds the new value from the current registry value with any copy of sValue removed, so
     * re-adding an entry moves it instead of duplicating it. Example: with current value
     * C:\a;C:\bin and value C:\bin, appending gives C:\a;C:\bin, prepending gives C:\bin;C:\a, and
     * replacing gives just C:\bin.
     */
    private void setVariable(String sName, String sValue, boolean bAppend,
                             boolean bReplace, String nodeName)
            throws OiilNativeException, OiilActionException {
        String sEnvValue = "";
  
        sEnvValue = getSystemEnvironment(sName, nodeName);
        // Remove sValue from sEnvValue
        sEnvValue = removeEntry(sEnvValue, sValue);

        String sFinalValue = "";

        if (bAppend == true) {
            // Append the sValue into sEnvValue
            if (sEnvValue.endsWith(";") == false && sValue.length() > 0 &&
                    sEnvValue.length() > 0)
                sEnvValue = new StringBuffer(String.valueOf(sEnvValue)).append(";").toString();
            sFinalValue = new StringBuffer(String.valueOf(sEnvValue)).append(sValue).toString();
        } else if (bReplace == true)
            // Replace full value with sValue
            sFinalValue = sValue;
        else { // Pre-append

            if (sValue.endsWith(";") == false && sValue.length() > 0 &&
                    sEnvValue.length() > 0)
                sValue = new StringBuffer(String.valueOf(sValue)).append(";").toString();
            sFinalValue = new StringBuffer(String.valueOf(sValue)).append(sEnvValue).toString();
        }

        // The limit applies to the unexpanded value text; 1023 characters or more throws before
        // the registry is written.
        if (sFinalValue.length() >= 1023) {
            String sErrId = "ValueTooLongException";
            String msg =
                    MessageFormat.format(OiActionGeneralRes.getString(
                    "ValueTooLongException_desc"),
                    new String[] { sName, String.valueOf(1023)});
            throw new OiilActionException(sErrId, msg);
        }

        setSystemEnvironment(sName, sFinalValue, nodeName);
    }

    /**
     * Removes one ';'-separated entry case-insensitively; when nothing matches, the untrimmed
     * original comes back unchanged.
     */
    private String removeEntry(String sEnvValue, String sEntry) {
        String sEnvValueOrig = sEnvValue;
        sEnvValue = sEnvValue.trim();
        // Nothing to remove from an empty value
        if (sEnvValue.length() == 0)
            return "";
        sEntry = sEntry.trim();

        boolean bIncludeFinalSuffix = true;
        if (sEnvValue.endsWith(";") == false) {
            bIncludeFinalSuffix = false;
            sEnvValue = new StringBuffer(String.valueOf(sEnvValue)).append(";").toString();
        }

        if (sEntry.endsWith(";") == false) {
            sEntry = new StringBuffer(String.valueOf(sEntry)).append(";").toString();
        }

        // Find entry within sEnvValue. Add semicolons for proper parsing
        // like finding /u01/app/ without finding /u01/app/abc.
        // Make them no case sensitive
        String sEnvValue_NoCase = sEnvValue.toLowerCase();
        String sEntry_NoCase = sEntry.toLowerCase();
        int index = sEnvValue_NoCase.indexOf(sEntry_NoCase);
        // Did not find anything, so return the original value
        if (index == -1)
            return sEnvValueOrig;
        // Found the entry. Remove it and append the rest together
        String sRemained = sEnvValue.substring(0, index);
        // Also remove the semicolon after the entry
        String sPartialRemained = sEnvValue.substring(index + sEntry.length(),
                sEnvValue.length());
        String sRes = new StringBuffer(String.valueOf(sRemained)).append(sPartialRemained).toString();
        // Example: removing C:\b from C:\a;C:\b leaves C:\a;, and that ';' is dropped because the
        // input had none at its end.
        if (bIncludeFinalSuffix == false) {
            if (sRes.endsWith(";") == true)
                sRes = sRes.substring(0, sRes.length() - 1);
        }
        return sRes;
    }

    public void deinstallAction(Vector actionParams, Vector fromShell)
            throws OiilDeinstallException {
        String strVariable, strValue;
	// The parameter wins; otherwise the list that installAction handed to the shell is used.
	String selectedNodes = (String) retItem(actionParams,"selectedNodes");
	
	if (selectedNodes == null)
		selectedNodes = (String)retItem(fromShell,"selectedNodes");
        // Get all the input params
        strVariable = (String) retItem(actionParams, "name");
        strValue = (String) retItem(actionParams, "value");

        // If cannot find the variable or value, cannot remove anything
        if (strVariable == null || strValue == null) {
            String sErrId = "InvalidInputException";
            String msg = OiActionGeneralRes.getString(
                    "InvalidInputException_desc");
            throw new OiilDeinstallException(sErrId, msg);
        }
        try {
		// Each node has the entry removed from its own current value; as in install, the first
		// listed node is treated as the local machine.
		if(selectedNodes == null || selectedNodes.length() == 0)
                       setSystemEnvironment(strVariable, removeEntry(getSystemEnvironment(strVariable, ""), strValue), "");
		else
		{
             		String mParam = selectedNodes.substring(0,selectedNodes.length()-1);
            		StringTokenizer st = new StringTokenizer(mParam,"|");
            		int noOfNodes = st.countTokens();
            		for(int mInd=0;mInd<noOfNodes;mInd++)
            		{
               			String ipNodeName = st.nextToken();

			
				if( mInd == 0 )
            				setSystemEnvironment(strVariable, removeEntry(getSystemEnvironment(strVariable, ""), strValue), "");
				else 
            				setSystemEnvironment(strVariable, removeEntry(getSystemEnvironment(strVariable, ipNodeName), strValue), ipNodeName);
			}
		}
	}
        catch (OiilNativeException unexp) {
            throw new OiilDeinstallException("OiilNativeException", unexp.getMessage());
        }
    }

    public void saveAndInstallAction(Vector actionParams, Vector fromShell,
                                     Vector toShell) throws OiilActionException {
    }

    public void saveAndDeinstallAction(Vector actionParams, Vector oldValues,
                                       Vector fromShell, Vector toShell)
            throws OiilDeinstallException {
    }

    public void undoInstallAction(Vector actionParams, Vector oldValues,
                                  Vector toShell) throws OiilUndoException {
    }

    public void undoDeinstallAction(Vector actionParams, Vector oldValues,
                                    Vector fromShell, Vector toShell)
            throws OiilUndoException {
    }

    public void commitInstallAction(Vector actionParams, Vector oldValues,
                                    Vector toCache, Vector toShell)
            throws OiilCommitException {
    }

    public void commitDeinstallAction(Vector actionParams, Vector oldValues,
                                      Vector toShell)
            throws OiilCommitException {
    }

    /**
     * Looks up an input element by name and returns its payload, or null when it is absent;
     * callers cast the payload to String or Boolean.
     */
    Object retItem(Vector vec, String str) {
        int index = OiixVectorOps.vectIndexOf(vec, str);
        if (index == -1) {
            return null;
        }
        OiilActionInputElement elem = (OiilActionInputElement) vec.elementAt(index);
        return elem.getObject();
    }

    /**
     * Registry location of the machine-wide environment variables, shared by the read and write
     * calls.
     */
    private static String key = "HKEY_LOCAL_MACHINE";
    private static String subKey =
            "SYSTEM\\CurrentControlSet\\Control\\Session Manager\\Environment";

    /**
     * A missing value is read as "", so removing from it or appending to it starts from empty. A
     * native error reaches the caller, so the value is not written over.
     */
    public String getSystemEnvironment(String varName, String nodeName)
            throws OiilNativeException {
        String sEnvValue = "";
        // Constructing the helper loads the native library before the static RegGetValue is
        // called.
        ssOiGeneralClassw32170 nl = new ssOiGeneralClassw32170();
        sEnvValue = nl.RegGetValue(key, subKey, varName, nodeName);
        if (sEnvValue == null)
            sEnvValue = "";
        return sEnvValue;
    }

    /**
     * Writes the registry value on the given node. For the local machine, named by "" or null, it
     * also sets the variable in this process and sends the native change message; other nodes get
     * only the registry write.
     */
    public void setSystemEnvironment(String varName, String varValue, String nodeName)
            throws OiilNativeException {
        ssOiGeneralClassw32170 nl = new ssOiGeneralClassw32170();

	nl.RegSetValue(key, subKey, varName, varValue, nodeName);
        if (nodeName == null || nodeName.length() == 0) {
            nl.PutEnv(varName, varValue);
            nl.SendIniChangeMessage();
        }
    }
}
