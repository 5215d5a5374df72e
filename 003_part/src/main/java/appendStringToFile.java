/*
 * Installer action that appends one line of text to a file. installAction and getDescription both
 * read the "source" path and the "stringToAppend" text from the input vector through retItem. The
 * first writes the text plus a line separator at the end of the file; the second fills both values
 * into the localized description. The deinstall, save, undo and commit methods have empty bodies.
 */
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class appendStringToFile implements OiilAction
{

   public appendStringToFile()
   {
   }

   public String getDescription(Vector installInputs)
   {
      String subFile = appendStringToFile.class.getName() + "_desc";
      String desc = OiActionFileRes.getString(subFile);
      String keys[] = new String[2];
      String parms[] = new String[2];
      keys[0] = new String("%1%");
      keys[1] = new String("%2%");
      // Both inputs must be present, since retItem returns null for a missing key and new
      // String(null) throws.
      parms[0] = new String(retItem(installInputs, "source"));
      parms[1] = new String(retItem(installInputs, "stringToAppend"));
      // Replaces %1% with the path and %2% with the text in the bundle description.
      String spart1 = OiixInstantiateString.processString(desc, keys, parms);
      return spart1;
   }

   public void installAction(Vector inputs, Vector outputs)
            throws OiilActionException
   {
      String source = retItem(inputs, "source");
      String lstData = retItem(inputs, "stringToAppend");
      // Slash-separated paths are made native, so "logs/a.txt" becomes "logs\a.txt" where the
      // separator is a backslash.
      source = source.replace('/', File.separatorChar);
      StringBuffer bf = new StringBuffer();
      bf.append(lstData);
      bf.append(System.getProperty("line.separator")); 
      lstData = new String(bf);
      try
      {
         // Mode "rw" creates the file when it does not exist.
         RandomAccessFile rafile = new RandomAccessFile(source, "rw");
         long offset = rafile.length();
         // Skipping the current length moves the pointer to the end, so existing content is kept
         // and the text is appended.
         rafile.skipBytes((int)offset);
         // writeBytes keeps only the low eight bits of each char.
         rafile.writeBytes(lstData);
         rafile.close(); 
      }
      catch(IOException e)
      {
         // Failures are reported with id "IOException4" and code 2. The message is the bundle's
         // "IOException4_desc" text with %1% set to the path.
         int retcd = 2;
         String key[] = new String[1];
         String parm[] = new String[1];
         key[0] = new String("%1%");
         parm[0] = new String(source);
         String subFile = "IOException4";
         String spart1 = OiActionFileRes.getString(subFile + "_desc");
         String result = OiixInstantiateString.processString(spart1, key, parm);
         throw new OiilActionException(subFile, result, retcd);
      }
      return;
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

   String retItem(Vector vect, String key)
   {
      // Returns null when no element matches. Otherwise the element's object must be a String, or
      // the cast throws.
      int index = OiixVectorOps.vectIndexOf(vect, key);
      if(index == -1)
         return null;
      OiilActionInputElement elem = (OiilActionInputElement)vect.elementAt(index);
      Object objt = elem.getObject();
      String datastring = (String) objt;
      return datastring;
   }
   
}
