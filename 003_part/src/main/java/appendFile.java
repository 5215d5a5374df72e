/*
 * Installer action whose install step calls copyActionHelperw32.installCopyFileAction with flags
 * true and false. It passes the action's input and output vectors through unchanged. Its
 * description comes from the libRes bundle under its class name plus "_desc". The deinstall, save,
 * undo and commit methods have empty bodies, so those phases do nothing for this action.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;

public class appendFile implements OiilAction
{

   public appendFile()
   {
   }

   public String getDescription(Vector installInputs)
   {
      // Inputs are ignored. The key is "appendFile_desc", and OiActionFileRes returns that key
      // itself when no text is found.
      String subFile = appendFile.class.getName() + "_desc";
      String desc = OiActionFileRes.getString(subFile);
      return desc; 
   }

   public void installAction(Vector inputs, Vector outputs)
            throws OiilActionException
   {
	  // A new helper is made on each call; appendFileFromJar differs only by passing true as the
	  // last flag.
	  copyActionHelperw32 hlpr = new copyActionHelperw32(); 

      //append a file on the local machine
      hlpr.installCopyFileAction(inputs, outputs, true, false);
   }

   public void deinstallAction(Vector deinstallInputs, Vector deinstallOutputs)
            throws OiilDeinstallException
   {
   }

   public void saveAndInstallAction(Vector savedInputs, Vector savedOutputs, Vector savedOthers)
            throws OiilActionException
   {
   }

   public void saveAndDeinstallAction(Vector savedInputs, Vector savedOutputs, Vector savedOthers, Vector othersToSave)
            throws OiilDeinstallException
   {
   }

   public void undoInstallAction(Vector undoInputs, Vector undoOutputs, Vector undoOthers)
            throws OiilUndoException
   {
   }

   public void undoDeinstallAction(Vector undoInputs, Vector undoOutputs, Vector undoOthers, Vector otherParms)
            throws OiilUndoException
   {
   }

   public void commitInstallAction(Vector commitInputs, Vector commitOutputs, Vector commitOthers, Vector otherParms)
            throws OiilCommitException
   {
   }

   public void commitDeinstallAction(Vector commitInputs, Vector commitOutputs, Vector commitOthers)
            throws OiilCommitException
   {
   }

}
