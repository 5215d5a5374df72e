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
 * The main class that implements OiilAction. This class is responsible for 
 * Creating recursively the directory(or file) if it does not exist. Also 
 * changes permission and ownership to the newly created or existing directory
 * (file), if these 'arguments' are supplied as inputs. 
 * It is used on UNIX platforms. 
 */
public class sscreateDirRecurseux implements OiilAction {

    
    /**
     * Returns the description string
     *
     * @param inputs Description string arguments in the form of a vector
     * @return Returns the description string
     *
     */
    public String getDescription( Vector inputs )
    {
		// The four placeholders %1% to %4% are replaced by destination, permissions, owner and
		// group, in that order.
		String[] Source = new String[4];
        String[] Destination = new String[4];
        Source[0] = "%1%";
        Source[1] = "%2%";
        Source[2] = "%3%";
        Source[3] = "%4%";
        // A missing destination makes new String(null) throw NullPointerException, so this
        // description requires the destination input.
        Destination[0] = new String(retItem(inputs,"destination"));
        String permissions = retItem(inputs,"permissions");
        String owner = retItem(inputs, "owner");
        String group = retItem(inputs,"group");
        // An absent optional value becomes a single space rather than null, so the description
        // template always gets four strings.
        if (permissions == null)
            Destination[1] = new String(" ");
        else
            Destination[1] = new String(retItem( inputs, "permissions"));
        if (owner == null)
            Destination[2] = new String(" ");
        else
            Destination[2] = new String(retItem(inputs, "owner"));
        if (group == null)
            Destination[3] = new String(" ");
        else
            Destination[3] = new String(retItem(inputs,"group"));
        String res = OiixInstantiateString.processString(OiActionFileRes.getString("createDirRecurse_SOL_desc"),
                        Source, Destination );
        return res;
    }

    
	/**
     * Implements createDirRecurse action for UNIX platforms
     *
     * @param inputs Input parameters in the form of a vector
     * @param outputs Output parameters in the form of a vector
     * @exception OiilActionException OUI exception
     *
     */
    public void installAction( Vector       inputs,
                               Vector       outputs )
    				           throws       OiilActionException
    {
        // The cluster list from OiClusterList takes priority; the selectedNodes input is used only
        // when it returns null.
        String clusterList = OiClusterList.getClusterList();

	    if (clusterList == null) 
            clusterList = retItem(inputs, "selectedNodes");
        // selectedNodes is written to the outputs even when it is null, so deinstallAction can
        // read it back from there when the inputs lack it.
        outputs.addElement( new OiilActionInputElement( "selectedNodes", clusterList) );

        String newDir =  (retItem(inputs, "destination"));
		String permissions = (retItem(inputs,"permissions"));
        // Forward slashes are turned into the platform separator; a missing destination throws
        // NullPointerException here.
        String lpath = newDir.replace('/', File.separatorChar);
        String owner = retItem(inputs, "owner");
        String group = retItem(inputs, "group");
        if (clusterList != null) {
            String localperm;
            if (permissions == null)
                localperm = "";
            else
                localperm = permissions;
            String localown;
            if (owner == null)
                localown = "";
            else
                localown = owner;
            String localgrp;
            if (group == null)
                localgrp = "";
            else
                localgrp = group;
            // The log record is "createDirRecurse|path|perm|owner|group", with missing values
            // written as empty fields, so the field count is always five. Example: /u01/app with
            // permissions 755 and no owner or group gives "createDirRecurse|/u01/app|755||".
            clusterRegister.writeClusterLog( "createDirRecurse"+"|"+lpath+"|"+localperm+"|"+localown+"|"+localgrp);
        }
        File newDirectory = new File(lpath);
        boolean exists;
        exists = newDirectory.exists();
        if(!exists) {
            // mkdirs' return value is ignored; success is judged by checking existence again, so a
            // directory made concurrently still counts as success.
            newDirectory.mkdirs();
            exists = newDirectory.exists();
            if(!exists) {
                int nExitCode = 2;
                String[] lSource = new String[1];
                String[] lDestination = new String[1];
                lSource[0] = "%1%";
                lDestination[0] = new String(lpath);
                String lprimaryKey = "IOException5";
                String lDesc = OiixInstantiateString.processString(OiActionFileRes.getString("IOException5_desc"), lSource, lDestination);
                // A failure to create the path raises IOException5 with exit code 2, and no
                // permission or owner change is attempted.
                throw new OiilActionException(lprimaryKey, lDesc, nExitCode);
            }
        }    
        ssOiFileClassux170 FileClassux = new ssOiFileClassux170();
        // Permissions are applied to both new and already existing paths; the check against ""
        // compares contents.
        if(permissions != null && !permissions.equals("")) {
            
            // Any nonzero result from changePermissions is treated as failure.
            if( FileClassux.changePermissions(lpath, permissions) != 0) {
                    // exit code for the exception
                int nExitCode = 2;
                String[] lSource = new String[1];
                String[] lDestination = new String[1];
                lSource[0] = "%1%";
                lDestination[0] = new String(lpath);
                String lprimaryKey = "SetFilePermissionException";
                String lDesc = OiixInstantiateString.processString(OiActionFileRes.getString("SetFilePermissionException_desc"), lSource, lDestination);
                throw new OiilActionException(lprimaryKey, lDesc, nExitCode);
            }
        }
        
        // ownership is changed when an owner, a group or both are supplied
        if (owner != null || group != null) {
            // Both values change owner and group together; with only one value supplied, only
            // that one is changed.
            if (owner != null && group != null && !owner.equals("") && !group.equals("")) {
                if (FileClassux.changeOwnerAndGroup (lpath, owner, group) != 0) {
                    int nExitCode = 2;
                    String[] lSource = new String[3];
                    String[] lDestination = new String[3];
                    lSource[0] = "%dirName%";
                    lDestination[0] = new String(lpath);
                    lSource[1] = "%owner%";
                    lDestination[1] = new String(owner);
                    lSource[2] = "%group%";
                    lDestination[2] = new String(group);
                    String lprimaryKey = "ChangeDirOwnerGroupException";
                    String lDesc = OiixInstantiateString.processString(OiActionFileRes.getString("ChangeDirOwnerGroupException_desc"), lSource, lDestination);
                    throw new OiilActionException(lprimaryKey, lDesc, nExitCode);
                }    
            }    
            else {
                if (owner != null && !owner.equals("")) {
                    if (FileClassux.changeOwner (lpath, owner) != 0) {
                        int nExitCode = 2;
                        String[] lSource = new String[2];
                        String[] lDestination = new String[2];
                        lSource[0] = "%dirName%";
                        lDestination[0] = new String(lpath);
                        lSource[1] = "%owner%";
                        lDestination[1] = new String(owner);
                        String lprimaryKey = "ChangeDirOwnerException";
                        String lDesc = OiixInstantiateString.processString(OiActionFileRes.getString("ChangeDirOwnerException_desc"), lSource, lDestination);
                        throw new OiilActionException(lprimaryKey, lDesc, nExitCode);
                    }    
                }     
                else if (group != null) {
                    if (!group.equals("")) {
                        if (FileClassux.changeGroup (lpath, group) != 0) {
                            int nExitCode = 2;
                            String[] lSource = new String[2];
                            String[] lDestination = new String[2];
                            lSource[0] = "%dirName%";
                            lDestination[0] = new String(lpath);
                            lSource[1] = "%group%";
                            lDestination[1] = new String(group);
                            String lprimaryKey = "ChangeDirGroupException";
                            String lDesc = OiixInstantiateString.processString(OiActionFileRes.getString("ChangeDirGroupException_desc"), lSource, lDestination);
                            throw new OiilActionException(lprimaryKey, lDesc, nExitCode);
                        }    
                    }     
                }
            }
        }
	}
    
    /**
     * This method removes the directory recursively that was created
     * when the corresponding install action was executed previously.
     *
	 * @param inputs Collection of Input Parameters
	 * @param outputs Collection of Output Parameters
	 * @exception OiilDeinstallException OUI exception
	 *
     */
    public void deinstallAction ( Vector inputs,
         Vector        outputs )
    			      throws  OiilDeinstallException 
    {
        String destination;
        // The nodes are taken from the inputs first, then from the outputs that installAction
        // filled in.
        String selNodes = retItem(inputs, "selectedNodes");
	    if (selNodes == null)
            selNodes = retItem(outputs, "selectedNodes");
        destination = retItem( inputs, "destination");
	    String ldest = destination.replace('/', File.separatorChar);
	    if (selNodes != null) 
            clusterRegister.writeClusterLog( "removeDirRecurse"+"|"+ldest);
        boolean deleted;
        
        // delete the directory, then each parent until one can't be deleted
        do {    
            // Each pass deletes the path and then moves to its parent. delete() fails on a
            // non-empty directory, so the walk stops at the first ancestor that still holds other
            // entries.
            File oldDir = new File (ldest);
            // The loop stops when delete returns false. It also stops once getParent has returned
            // null and new File(null) throws NullPointerException, but a root cannot be deleted,
            // so that point is not normally reached.
            deleted = oldDir.delete();
            ldest = oldDir.getParent();
        } while (deleted);
    } // end deinstallAction
    
    
    
    /**
     * This action performs saveAndInstallAction task for UNIX platform
     *
     * @param Inputs Input parameters as a vector
     * @param Outputs Output parameters as a vector
     * @param SaAndInit SaveAndInstallAction parameters as a vector
     * @exception OiilActionException Oii exception
     *
     */
      public void  saveAndInstallAction( Vector Inputs,
    		                             Vector Outputs,
    		                             Vector SaAndInit )
                       throws OiilActionException
    {
    }

    /**
     * This action performs saveAndDeinstallAction task for UNIX platform
     *
     * @param inputs Input parameters as a vector
     * @param Outputs Output parameters as a vector
     * @param saAndDeinit SaveAndDeinstallAction parameters as a vector
     * @exception OiilDeinstallException Oracle Internal Installer (OII) exception
     *
     */
    
    public void saveAndDeinstallAction ( Vector inputs,
                                         Vector Outputs,
                                		 Vector saAndDeinit,
                                		 Vector undoDeinitParams )
    					throws  OiilDeinstallException
    {
    }
    
    
    /**
     * This action performs undoInstallAction task for UNIX platform
     *
     * @param undoInitParams Input parameters as a vector
     * @param Outputs Output parameters as a vector
     * @param saAndInit UndoInstallAction parameters as a vector
     * @exception OiilUndoException Oracle Internal Installer (OII) exception
     *
     */
    
     public void undoInstallAction ( Vector undoInitParams,
                                 	 Vector Outputs,
                                	 Vector saAndInit )
                  throws OiilUndoException
    {
    }
    
    
    /**
     * This action performs undoDeinstallAction task for UNIX platform
     *
     * @param Inputs Input parameters as a vector
     * @param Outputs Output parameters as a vector
     * @param UndoDeinit UndoDeinstallAction parameters as a vector
     * @param RedoInit UndoDeinstallAction parameters as a vector
     * @exception OiilUndoException Oracle Internal Installer (OII) exception
     *
     */
    public void undoDeinstallAction ( Vector  Inputs,
        Vector        Outputs,
        Vector        UndoDeinit,
        Vector        RedoInit )
        throws OiilUndoException
    {
    }
    
    
    
    /**
     * This action performs commitInstallAction task for UNIX platform
     *
     * @param Inputs Input parameters as a vector
     * @param Outputs Output parameters as a vector
     * @param Undeinit UndoDeinstallAction parameters as a vector
     * @param Redeinit RedoDeinstallAction parameters as a vector
     * @exception OiilCommitException Oracle Internal Installer (OII) exception
     *
     */
    public void commitInstallAction ( Vector Inputs,
        Vector                              Outputs,
        Vector                              Undeinit,
        Vector                              Redeinit )
        throws OiilCommitException
    {
    }// end commitInstallAction

    /**
     * This action performs commitDeinstallAction task for UNIX platform
     *
     * @param Inputs Input parameters as a vector
     * @param Outputs Output parameters as a vector
     * @param Redeinit RedoDeinstallAction parameters as a vector
     * @exception OiilCommitException Oracle Internal Installer (OII) exception
     *
     */
    public void commitDeinstallAction ( Vector Inputs,
        Vector                              Outputs,
        Vector                              Redeinit )
        throws OiilCommitException
    {
    }// end commitDeinstallAction
	
    /**
     * This returns the String value stored under key, or null when the key is absent; a non-String
     * value makes the cast throw ClassCastException.
     */
    String retItem ( Vector inputs, String key )
    {
        int indexVect = OiixVectorOps.vectIndexOf( inputs, key );
        if( indexVect == -1 )
            return null;
        Object object = ((OiilActionInputElement)(inputs.elementAt(indexVect))).getObject();
        return (String)object;
    }
}
