/*
 * Creates a directory together with any missing parent directories at install time, and at
 * deinstall deletes it and then climbs upward through its parents. It follows the same
 * "destination" lookup, separator conversion, cluster logging and "selectedNodes" hand-off between
 * install and deinstall as the single-directory action, with its own log tags. Only the install,
 * deinstall and description methods have bodies.
 */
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

public class createDirRecurse implements OiilAction {

   public createDirRecurse() {
   }

   /**
    * Fills %1% in the createDirRecurse_desc resource with the destination entry.
    */
   public String getDescription(Vector id) {
      String[] keys = new String[1];
      String[] values = new String[1];
      keys[0] = new String("%1%");
      values[0] = new String(retItem(id,"destination"));
      return(OiixInstantiateString.processString(OiActionFileRes.getString("createDirRecurse_desc"), keys, values));
   } // end getDescription

   public void installAction(Vector id, Vector od) throws OiilActionException {
      File destfile = null;
      String destination = null;
      String selectedNodes = null;

      // Record the selected nodes in the output data
      selectedNodes = OiClusterList.getClusterList();
      // OiClusterList wins over the input entry; the chosen value, even null, goes to the output
      // vector for deinstall.
      if (selectedNodes == null)
         selectedNodes = retItem(id, "selectedNodes");
      od.addElement(new OiilActionInputElement("selectedNodes",selectedNodes));

      destination = retItem(id,"destination");
      destination = destination.replace('/', File.separatorChar);

      if (selectedNodes != null)
           clusterRegister.writeClusterLog("createDirRecurse|"+destination);
      destfile = new File(destination);
      // The return value of mkdirs is not used; success is judged by checking exists() again, so a
      // directory that appears by any means still counts. For example, "a/b/c" with only "a"
      // present makes mkdirs create "b" and then "c".
      if (!destfile.exists()) {
        destfile.mkdirs();
        if (!destfile.exists()) {
           String[] keywords = new String[1];
           String[] values = new String[1];
           keywords[0]= new String("%1%");
           values[0]= new String(destination);
           throw new OiilActionException( "IOException5",OiixInstantiateString.processString(OiActionFileRes.getString("IOException5_desc"),keywords,values), 2);
        }
      }
   } // end installAction

   /**
    * The deinstall log tag differs from the install tag, so the two steps can be told apart in the
    * cluster log.
    */
   public void deinstallAction(Vector id, Vector od) throws OiilDeinstallException {
      File destfile = null;
      String destPath = null;
      String selectedNodes = null;

      //Remove the directory, then each parent for as long as deletion succeeds

     selectedNodes = retItem(id, "selectedNodes");
     // Falls back to the node list that installAction wrote to the output vector.
     if (selectedNodes == null)
      selectedNodes = retItem(od, "selectedNodes");

      destPath = retItem(id,"destination");
      destPath = destPath.replace('/', File.separatorChar);

      if (selectedNodes != null)
          clusterRegister.writeClusterLog("removeDirRecurse|"+destPath);

      // Trace for "/x/y/z" where y holds only z and x holds other entries: z is deleted, then y,
      // then deleting x fails and the loop ends. An existing parent that is not empty always stops
      // the climb.
      boolean ret = true;
      do {
         destfile = new File(destPath);
         ret = destfile.delete();
         destPath = destfile.getParent();
      } while (ret == true);
   } // end deinstallAction


   // These methods do nothing.
   public void saveAndInstallAction(Vector id, Vector od, Vector alld) throws OiilActionException {
   } // end saveAndInstallAction!!!

   public void saveAndDeinstallAction(Vector id, Vector od, Vector ad, Vector aupd) throws OiilDeinstallException {
   } // end saveAndDeinstallAction!!!

   public void undoInstallAction(Vector id, Vector od, Vector ad) throws OiilUndoException {
   } // end undoInstallAction!!!

   public void undoDeinstallAction(Vector id, Vector od, Vector ad, Vector aupd) throws OiilUndoException {
   } // end undoDeinstallAction!!!

   public void commitInstallAction(Vector id, Vector od, Vector ad, Vector aupd) throws OiilCommitException {
   } // end commitInstallAction!!!

   public void commitDeinstallAction(Vector id, Vector od, Vector ad) throws OiilCommitException {
   } // end commitDeinstallAction!!!

    /**
     * Looks up elem with vectIndexOf and returns the stored value as a String, or null on -1.
     */
    String retItem(Vector id, String elem) {
        int index = -1;
        if ((index = OiixVectorOps.vectIndexOf(id, elem)) == -1)
            return null;

        return (String) ((OiilActionInputElement)id.elementAt(index)).getObject();
    } // End retItem

} // end createDirRecurse
