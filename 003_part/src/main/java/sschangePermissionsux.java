import java.io.File;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Installer action that sets a file's mode, numerically through the native helper when the mode is
 * octal and through the shell otherwise.
 */
public class sschangePermissionsux implements OiilAction
{
    public String getDescription(Vector vInput)
    {
        final String [] sVariables = new String[]{new String("%1%"), new String("%2%")};
        final String [] sValues = new String[]{new String((String)this.retItem(vInput, "source")), new String((String)this.retItem(vInput, "permissions"))};

        // Instantiate the string.
        final String sDescription = OiixInstantiateString.processString(OiActionUnixRes.getString("changePermissions_desc"), sVariables, sValues);
        return sDescription;

    } // end of public String getDescription(Vector vInput)

    public void installAction(Vector vInput, Vector vState)  throws OiilActionException
    {
        final String sFileName    =  (String)this.retItem(vInput, "source");
        final String sPermissions =  (String)this.retItem(vInput, "permissions");

        try
        {
            final int iRc = changePerm(sFileName, sPermissions);
            // Any nonzero code from the native call or the shell chmod, including -1 for an empty
            // mode, is reported as a failed permission change.
            if (iRc != 0)
            {
                // Throw exception
                final int iSeverity                 = 1;
                final String [] sVariables          = new String[]{new String("%source%"), new String("%permissions%")};
                final String [] sValues             = new String[]{new String(sFileName), new String(sPermissions)};
                final String sExceptionName         = "ChangePermissionsException";
                final String sTmp                   = OiActionUnixRes.getString(sExceptionName + "_desc");
                final String sExceptionDescription  = OiixInstantiateString.processString(sTmp, sVariables, sValues);
                throw new OiilActionException(sExceptionName, sExceptionDescription, iSeverity);
            }
        }
        catch (OiilActionException oiaButNotHandled)
        {
            // Just simply throw the exception
            throw new OiilActionException(oiaButNotHandled.getExceptionName(),
              oiaButNotHandled.getExceptionString(),
              oiaButNotHandled.getExceptionSeverity());
        }
    }

    /**
     * No undo is recorded, so deinstall leaves the permissions as installAction set them.
     */
    public void deinstallAction(Vector vInput, Vector vState)  throws OiilDeinstallException
    {

    } // end of public void deinstallAction(Vector vInput, Vector vState)  throws OiilDeinstallException

    public void saveAndInstallAction(Vector vInput, Vector vState, Vector vSaveInformation)  throws OiilActionException
    {

    } // end  of public void saveAndInstallAction(Vector vInput, Vector vState, Vector vSaveInformation)  throws OiilActionException

    public void saveAndDeinstallAction(Vector vInput, Vector vState, Vector vSaveInformation, Vector vRestoreInformation)  throws OiilDeinstallException
    {

    } // end of public void saveAndDeinstallAction(Vector vInput, Vector vState, Vector vSaveInformation, Vector vRestoreInformation)  throws OiilDeinstallException

    public void undoInstallAction(Vector vInput, Vector vState, Vector vSaveInformation)  throws OiilUndoException
    {

    } // end of public void undoInstallAction(Vector vInput, Vector vState, Vector vSaveInformation)  throws OiilUndoException

    public void undoDeinstallAction(Vector vInput, Vector vState, Vector vSaveInformation, Vector vRestoreInformation)  throws OiilUndoException
    {

    } // end of public void undoDeinstallAction(Vector vInput, Vector vState, Vector vSaveInformation, Vector vRestoreInformation)  throws OiilUndoException

    public void commitInstallAction(Vector vInput, Vector vState, Vector vSaveInformation, Vector vUndoInformation)  throws OiilCommitException
    {

    } // end of public void commitInstallAction(Vector vInput, Vector vState, Vector vSaveInformation, Vector vUndoInformation)  throws OiilCommitException

    public void commitDeinstallAction(Vector vInput, Vector vState, Vector vRestoreInformation)  throws OiilCommitException
    {

    } // end of public void commitDeinstallAction(Vector vInput, Vector vState, Vector vRestoreInformation)  throws OiilCommitException

    /**
     * Returns null when the key is absent; callers that wrap the result in new String fail on a
     * missing "source" or "permissions".
     */
    Object retItem(Vector vInput, String sKey)
    {
        final int iIndex = OiixVectorOps.vectIndexOf(vInput, sKey);
        if (iIndex == -1)
            return null;

        return (((OiilActionInputElement)vInput.elementAt(iIndex)).getObject());

    } // end of Object retItem(Vector vInput, String sKey)

    // Wrapper method
    private int changePerm(String sFileName, String sPermissions) throws OiilActionException
    {
        // Create an instance of the class
        final ssOiGenClassux151 classObj = new ssOiGenClassux151();
        // An empty or missing permission string returns -1 before the file check, so installAction
        // reports ChangePermissionsException rather than FileNotFoundException for it.
        if((sPermissions == null) || sPermissions.equals(""))
            return -1;

        // Check if the file exists
        final File fChange = new File(sFileName);
        // A missing file raises severity 2, while a nonzero native or shell result raises severity
        // 1 from installAction.
        if(!fChange.exists())	// if file doesn't exist
        {
            // Throw exception
            final int iSeverity                 = 2;
            final String [] sVariables          = new String[] {new String("%fileName%")};
            final String [] sValues             = new String[] {new String(sFileName)};
            final String sExceptionName         = "FileNotFoundException";
            final String sTmp                   = OiActionUnixRes.getString(sExceptionName + "_desc");
            final String sExceptionDescription  =
            OiixInstantiateString.processString(sTmp,sVariables, sValues);
            throw new OiilActionException(sExceptionName, sExceptionDescription, iSeverity);
        }

        // check for invalid octal no
        int iPermissions = 0644;

        try
        {
            // Base 8 parse: "755" becomes 493 and "0644" becomes 420; any non-octal text such as
            // "u+x" or "9" falls through to the shell chmod path below.
            iPermissions = Integer.valueOf(sPermissions, 8).intValue();
        }
        catch(NumberFormatException e)
        {
            // if a symbolic permission
            StringBuffer sbChmod = new StringBuffer();
            sbChmod.append("chmod ");
            // Both words are single-quoted so spaces or shell metacharacters in the mode or path
            // reach chmod as one literal argument each.
            sbChmod.append(shellQuote(sPermissions));
            sbChmod.append(" ");
            sbChmod.append(shellQuote(sFileName));

            final String sCommand = new String(sbChmod);
            // call the shell to accomplish the task
            return (classObj.sysFunction(sCommand));


        }

        // Invoke the native method and return the return code
        return (classObj.changePermission(sFileName, iPermissions));

    }

    // Wraps a value in single quotes so the shell passes it as one literal word
    private static String shellQuote(String sValue)
    {
        // Each embedded quote becomes '\'' (close quote, escaped quote, reopen), so "a'b" is
        // emitted as 'a'\''b'.
        final StringBuffer sbQuoted = new StringBuffer("'");
        for (int i = 0; i < sValue.length(); i++)
        {
            final char c = sValue.charAt(i);
            if (c == '\'')
                sbQuoted.append("'\\''");
            else
                sbQuoted.append(c);
        }
        sbQuoted.append('\'');
        return sbQuoted.toString();
    }

}
