/*
 * Installer action that runs make on a given makefile and target, with extra arguments and an
 * optional log file, both on install and on deinstall. installAction passes the install values to
 * invokeMakefile. deinstallAction prefers the undo makefile, target and arguments, falling back to
 * the install value for each one separately. invokeMakefile checks the make program and makefile,
 * changes the working directory to the makefile's directory through ssOiGenClassux151, and runs
 * make through OiixSpawner with its output sent to the log stream. It then changes back to the
 * saved directory. The save, undo and commit hooks do nothing.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixSpawnException;
import oracle.sysman.oii.oiix.OiixSpawner;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class ssmakeux implements OiilAction
{
    /**
     * Fills placeholders %1% to %6% of the make_SOL_desc resource with make path, makefile,
     * target, undo makefile, undo target and log file, in that order.
     */
    public String getDescription(Vector vInput)
    {
        final String [] sVariables = new String[]
        {
          new String("%1%"), new String("%2%"), new String("%3%"), new String("%4%"), new String("%5%"), new String("%6%")
        };

        final String sInstallMakePath    = (String)this.retItem(vInput, "installMakePath");
        final String sInstallMakeFileName    = (String)this.retItem(vInput, "installMakeFileName");
        final String sInstallTarget      = (String)this.retItem(vInput, "installTarget");
        // Optional parts, including the make path, default to empty text for the description; the
        // makefile and target are wrapped in new String, so a missing one fails here.
        String sUndoMakeFileName    = (String)this.retItem(vInput, "undoMakeFileName");
        if (sUndoMakeFileName == null)
            sUndoMakeFileName = new String("");
        String sUndoTarget      = (String)this.retItem(vInput, "undoTarget");
        if (sUndoTarget == null)
            sUndoTarget = new String("");
        String sLogFile = (String)this.retItem(vInput, "logFile");

        if (sLogFile == null)
            sLogFile = new String("");

        final String [] sValues = new String[]{new String(sInstallMakePath == null ? "" : sInstallMakePath), new String(sInstallMakeFileName),new String(sInstallTarget),new String(sUndoMakeFileName),new String(sUndoTarget),new String(sLogFile)};

        final String sTmp = OiActionUnixRes.getString("make_SOL_desc");
        final String sDescription = OiixInstantiateString.processString(sTmp, sVariables, sValues);
        return sDescription;

    }

    public void installAction(Vector vInput, Vector vState)  throws OiilActionException
    {
        vInput.elements();

        final String sInstallMakePath    = (String)this.retItem(vInput, "installMakePath");
        final String sInstallMakeFileName    = (String)this.retItem(vInput, "installMakeFileName");
        final String sInstallTarget      = (String)this.retItem(vInput, "installTarget");
        // Missing arguments become an empty array, so invokeMakefile can always read its length.
        String [] sArgs = (String [])this.retItem(vInput, "installArguments");
        if (sArgs == null)
            sArgs = new String[0];

        // An empty log file name tells invokeMakefile to write no log.
        String sLogFile = (String)this.retItem(vInput, "logFile");

        if (sLogFile == null)
            sLogFile = "";

        // Exceptions from invokeMakefile are rethrown as new OiilActionException objects that keep
        // the name, text and severity.
        try
        {
            invokeMakefile(sInstallMakePath, sInstallMakeFileName, sInstallTarget, sArgs, sLogFile);
        }
        catch (OiilActionException oiilBut)
        {
            throw new OiilActionException(oiilBut.getExceptionName(), oiilBut.getExceptionString(), oiilBut.getExceptionSeverity());
        }
    }

    public void deinstallAction(Vector vInput, Vector vState)  throws OiilDeinstallException
    {
        final String sInstallMakePath    = (String)this.retItem(vInput, "installMakePath");
        // Each undo value falls back to its install counterpart on its own, so an input with only
        // undoTarget runs that target against installMakeFileName.
        String sInstallMakeFileName    = (String)this.retItem(vInput, "undoMakeFileName");
        if (sInstallMakeFileName == null)
            sInstallMakeFileName = (String)this.retItem(vInput, "installMakeFileName");

        String sInstallTarget      = (String)this.retItem(vInput, "undoTarget");
        if (sInstallTarget == null)
            sInstallTarget = (String)this.retItem(vInput, "installTarget");

        // Arguments fall back from undoArguments to installArguments, and then to an empty array.
        String [] sArgs = (String [])this.retItem(vInput, "undoArguments");
        if (sArgs == null)
        {
            sArgs = (String [])this.retItem(vInput, "installArguments");
            if (sArgs == null)
                sArgs = new String[0];
        }

        String sLogFile = (String)this.retItem(vInput, "logFile");

        if (sLogFile == null)
            sLogFile = "";

        try
        {
            invokeMakefile(sInstallMakePath, sInstallMakeFileName, sInstallTarget, sArgs, sLogFile);
        }
        catch (OiilActionException oiilBut)
        {
            // Failures are rethrown as OiilDeinstallException with the same name, text and
            // severity, because deinstallAction declares only that type.
            throw new OiilDeinstallException(oiilBut.getExceptionName(), oiilBut.getExceptionString(), oiilBut.getExceptionSeverity());
        }
    }

    public void saveAndInstallAction(Vector vInput, Vector vState, Vector vSaveInformation)  throws OiilActionException
    {

    }

    public void saveAndDeinstallAction(Vector vInput, Vector vState, Vector vSaveInformation, Vector vRestoreInformation)  throws OiilDeinstallException
    {

    }

    public void undoInstallAction(Vector vInput, Vector vState, Vector vSaveInformation)  throws OiilUndoException
    {

    }

    public void undoDeinstallAction(Vector vInput, Vector vState, Vector vSaveInformation, Vector vRestoreInformation)  throws OiilUndoException
    {

    }

    public void commitInstallAction(Vector vInput, Vector vState, Vector vSaveInformation, Vector vUndoInformation)  throws OiilCommitException
    {

    }

    public void commitDeinstallAction(Vector vInput, Vector vState, Vector vRestoreInformation)  throws OiilCommitException
    {

    }

    /**
     * Returns the object stored under sKey, or null when OiixVectorOps.vectIndexOf finds no such
     * key.
     */
    private Object retItem(Vector vInput, String sKey)
    {
        final int iIndex = OiixVectorOps.vectIndexOf(vInput, sKey);
        if (iIndex == -1)
            return null;

        return (((OiilActionInputElement)vInput.elementAt(iIndex)).getObject());
    }

    /**
     * Runs sMakePath -f sMakeFileName sTarget followed by sArgs from the makefile's directory, and
     * throws OiilActionException on any failure. A null make path, makefile or target ends the
     * call without running anything, while a path or makefile that is given but missing on disk is
     * an error. These checks come before the directory change, so their exceptions leave the
     * working directory untouched.
     */
    private void invokeMakefile(String sMakePath, String sMakeFileName, String sTarget, String [] sArgs, String sLogFile) throws OiilActionException
    {
        FileOutputStream fos = null;

        // The path to make is optional
        if (sMakePath == null)
            return;

        // Check wheteher or not the path to make exists
        if (sMakePath.indexOf('/') != -1)
        {
            // There is a path; validate it now
            final File fMake = new File(sMakePath);
            // Only a make path containing '/' is checked on disk; a bare program name is passed to
            // the spawner as is.
            if (!fMake.exists())
            {
                // Throw exception
                final int iSeverity                 = 1;
                final String [] sVariables          = new String[]{new String("%makePath%")};
                final String [] sValues             = new String[]{new String(sMakePath)};
                final String sExceptionName         = "MakeNotFoundException";
                final String sTmp                   = OiActionUnixRes.getString(sExceptionName + "_desc");
                final String sExceptionDescription  = OiixInstantiateString.processString(sTmp, sVariables, sValues);
                throw new OiilActionException(sExceptionName, sExceptionDescription, iSeverity);
            }
        }

        // Without a makefile there is nothing to do
        if (sMakeFileName == null)
            return;

        final File fMakeFile = new File(sMakeFileName);
        // A relative makefile name is checked against the current directory, because the directory
        // change happens later.
        if (!fMakeFile.exists())
        {
            // Throw exception
            final int iSeverity                 = 1;
            final String [] sVariables          = new String[]{new String("%makeFileName%")};
            final String [] sValues             = new String[]{new String(sMakeFileName)};
            final String sExceptionName         = "MakefileNotFoundException";
            final String sTmp                   = OiActionUnixRes.getString(sExceptionName + "_desc");
            final String sExceptionDescription  = OiixInstantiateString.processString(sTmp, sVariables, sValues);
            throw new OiilActionException(sExceptionName, sExceptionDescription, iSeverity);
        }

        // Without a target there is nothing to do
        if (sTarget == null)
            return;

        // Helper for the native directory calls
        final ssOiGenClassux151 cPreProc               = new ssOiGenClassux151();

        // Save the current working directory to restore it later
        System.out.println(" Before getCurrentWorkingDir call, User Dir : " + System.getProperty("user.dir"));
        // The user.dir value is kept as the directory to return to after make runs; a null value
        // stops the call before any directory change.
        final String sCurrDir        = System.getProperty("user.dir");
        System.out.println(" After getCurrentWorkingDir ");
        if (sCurrDir == null)
        {
            final int iSeverity         = 1;
            final String sExceptionName     = "GetDirException";
            final String sTmp           = OiActionUnixRes.getString(sExceptionName + "_desc");
            throw new OiilActionException(sExceptionName, sTmp, iSeverity);
        }

        // Always change dir to the makefile
        final File fTmpMakeFile = new File(sMakeFileName);
        // The parent directory becomes make's working directory, and the bare name is used in the
        // logged command. A makefile name with no directory part has a null parent here.
        final String sParentDir     = fTmpMakeFile.getParent();
        final String sNameOnly      = fTmpMakeFile.getName();
        System.out.println("Before change Dir; CWD : " + System.getProperty("user.dir"));
        // A non-zero status from changeDir means the directory was not changed, and the call fails
        // with ChangeDirException before make runs.
        final int iGetDir = cPreProc.changeDir(sParentDir);
        if (iGetDir != 0)
        {
            final int iSeverity         = 1;
            final String sExceptionName     = "ChangeDirException";
            final String sTmp           = OiActionUnixRes.getString(sExceptionName + "_desc");
            throw new OiilActionException(sExceptionName, sTmp, iSeverity);
        }

        System.out.println("After changeDir; CWD : " + System.getProperty("user.dir"));



        // Build up the command line written to the log
        StringBuffer sbCommand = new StringBuffer();
        // This text is only written to the log; the command that actually runs is built separately
        // below. Example: make path /usr/bin/make, makefile /u01/lib/ins.mk, target install and
        // argument A=1 give the log line "/usr/bin/make -f ins.mk install A=1".
        sbCommand.append(sMakePath);
        sbCommand.append(" -f ");
        sbCommand.append(sNameOnly);
        sbCommand.append(" ");
        sbCommand.append(sTarget);

        // Add on the targets arguments
        final int iLenArgs = sArgs.length;
        for (int i = 0; i < iLenArgs; i++)
        {
            sbCommand.append(" ");
            sbCommand.append(sArgs[i]);
        }


        if (sLogFile == null)
            sLogFile = "";



        // The executed array holds four fixed entries plus one per argument, and it keeps the full
        // makefile path. The same example therefore runs /usr/bin/make, -f, /u01/lib/ins.mk,
        // install, A=1.
        String [] sCmdsToExec = new String[4 + sArgs.length];
        sCmdsToExec[0] = sMakePath;
        sCmdsToExec[1] = "-f";
        sCmdsToExec[2] = sMakeFileName;
        sCmdsToExec[3] = sTarget;

        for (int i=0; i<sArgs.length;i++)
            sCmdsToExec[4+i] = sArgs[i];

        // Starts at -1, so a spawn or I/O exception, which is only printed, still reaches the
        // failure branch below as a failed make.
        int iRc = -1;

        try
        {
            if (!(sLogFile.equals("")))
            {
                File fLog = new File(sLogFile);

                // Make the directory if it doesn't exist
                // If it is in the current directory (i.e. no absolute path) then getParent
                // will return null
                if (fLog.getParent() != null)
                {
                    // Missing parent directories are created so the log file can be opened.
                    File fLogDir = new File(fLog.getParent());
                    fLogDir.mkdirs();
                }

                // Appends when the log exists and creates it otherwise, then writes the command
                // line and a newline ahead of make's own output.
                fos = new FileOutputStream( sLogFile, fLog.exists() );
                fos.write(sbCommand.toString().getBytes());
                fos.write("\n".getBytes());
            }
            // run make, sending its output to the log
            final OiixSpawner oiixSpawner;

            // The same stream is passed for both of make's output streams; it is still null when
            // no log file was given.
            oiixSpawner = new OiixSpawner(fos,fos);

            oiixSpawner.execute(sCmdsToExec);

            // The result code of the finished process decides the outcome: 0 is success, and any
            // other value is a failure.
            iRc = oiixSpawner.getResultCode();
        }
        catch(OiixSpawnException oiixsButNotHandled)
        {
            oiixsButNotHandled.printStackTrace();
        }
        catch(IOException exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            try
            {
                // The log stream is closed in every case, including after a spawn failure, and an
                // error on close is only printed.
                if ( fos != null )
                    fos.close();
            }
            catch(IOException exception)
            {
                exception.printStackTrace();
            }
        }



        // Report a failed make
        if (iRc != 0)
        {
            // On failure the saved directory is restored first, ignoring that call's status. The
            // MakefileException then names the target and the makefile.
            cPreProc.changeDir(sCurrDir);
            // Throw exception
            final int iSeverity                 = 1;
            final String [] sVariables          = new String[]{new String("%target%"), new String("%makeFileName%")};
            final String [] sValues             = new String[]{new String(sTarget), new String(sMakeFileName)};
            final String sExceptionName         = "MakefileException";
            final String sTmp                   = OiActionUnixRes.getString(sExceptionName + "_desc");
            final String sExceptionDescription  = OiixInstantiateString.processString(sTmp, sVariables, sValues);
            throw new OiilActionException(sExceptionName, sExceptionDescription, iSeverity);
        }

        // Restore the current working directory
        final int iChangeDir = cPreProc.changeDir(sCurrDir);
        // After a successful make, failing to return to the saved directory is itself an error.
        if (iChangeDir != 0)
        {
            // Throw exception
            final int iSeverity         = 1;
            final String sExceptionName     = "ChangeDirException";
            final String sTmp           = OiActionUnixRes.getString(sExceptionName + "_desc");
            throw new OiilActionException(sExceptionName, sTmp, iSeverity);
        }
    }
}
