import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * <code>ssappendStringToRootShux</code> appends the input "stringToAppend",
 * followed by a line separator, to the root.sh file of the install session.
 */


public class ssappendStringToRootShux implements OiilAction {

     //constructor
    public ssappendStringToRootShux() {
    }
  
    public void installAction( Vector inputVector, Vector outputVector) 
	throws OiilActionException {
  
	inputVector.elements();
    
	OiicInstallSession iSession
	    = (OiicInstallSession) retItem(inputVector, "installSession");
	
	// Without a session the action does nothing at all: no outputs and no cluster log entry.
	if (iSession == null)
	    return ; // nothing to do

	// get the rootsh path from pgActionsPhase
	String rootShName = iSession.getPgActionsPhase().getRootShLocation();

	// get the newline character and append it to stringToAppend 
	String newLine = System.getProperty("line.separator");

	// assume that only strings will be passed in, for the file names
	String stringToAppend 
	    = (String) retItem( inputVector, "stringToAppend");
	
	rootShName = rootShName.replace('/', File.separatorChar);

	StringBuffer sb = new StringBuffer();
	// If stringToAppend is missing, StringBuffer appends the four characters "null".
	sb.append(stringToAppend);
	sb.append(newLine);

	String saltString = new String(sb);
    
	// pass the selected cluster nodes as an output
	String selectedNodes;
    
	selectedNodes = OiClusterList.getClusterList();
    
	outputVector.addElement(new OiilActionInputElement("selectedNodes",selectedNodes));
    
	// The cluster log entry is written only when a node list exists. The output element is added
	// either way.
	if ( selectedNodes != null ) 
	    ssclusterRegisterw32.writeClusterLog( "copyFile|" + rootShName );
	
	RandomAccessFile outFile = null;
	
	try {
	    // open root.sh and append the string at its end
	    outFile = new RandomAccessFile(rootShName, "rw");
	    // skip the other bytes to write from the end of file
	    int skip = (int)outFile.length();
	    // skipBytes moves the write position to the end of the file, so the new text is appended
	    // instead of overwriting the start. For example, with a 120-byte root.sh, writing begins
	    // at offset 120.
	    outFile.skipBytes(skip);
	    // writeBytes keeps only the low 8 bits of each char, so characters outside Latin-1 are
	    // stored incorrectly.
	    outFile.writeBytes(saltString);
	    outFile.close();

	}

	catch ( IOException ie ) {

	    String tempString;
	    String errorString;
	    String exceptionName;
	    int exceptionSeverity;

	    exceptionSeverity = 2; 
    	    String []variables = new String[1];	    
	    String []values = new String[1];
      
	    variables[0] = new String("%1%");
	    // The error message names root.sh, not the text that was being appended.
	    values[0] = new String(rootShName);
	    
            exceptionName = "IOException2";

	    tempString = OiActionUnixRes.getString("IOException2"+"_desc");

	    errorString = OiixInstantiateString.processString(tempString, variables, values);

	    throw new OiilActionException(exceptionName,		
					  errorString,
					  exceptionSeverity);
	}
    }
    
    public void saveAndInstallAction( Vector inputVector, Vector outputVector, Vector saveData ) throws OiilActionException {
	// do nothing
    }
        
    public void undoInstallAction( Vector inputVector, Vector outputVector, Vector saveData ) throws OiilUndoException {}
    
    public void commitInstallAction( Vector inputVector, Vector outputVector, Vector saveData, Vector undoData ) throws OiilCommitException {}
    
    public String getDescription( Vector inputVect ) {
	String []variables = new String[1];
	String []values = new String[1];
     
	variables[0] = new String("%1%");
	String sourceString = (String) retItem(inputVect,"stringToAppend");
	values[0] = new String(sourceString);
   
	String descString;
   
	descString = OiActionUnixRes.getString("appendStringToRootSh_desc");
   
	String outputString = OiixInstantiateString.processString(descString, variables, values);
   
	return outputString;
    }

    public void deinstallAction( Vector inputVector, Vector outputVector) throws OiilDeinstallException {}
    public void saveAndDeinstallAction( Vector inputVector, Vector outputVector, Vector saveData, Vector outputVect ) throws OiilDeinstallException {}
    public void undoDeinstallAction( Vector inputVector, Vector outputVector, Vector saveData, Vector outputVect) throws OiilUndoException {}
    public void commitDeinstallAction( Vector inputVector, Vector outputVector, Vector saveData ) throws OiilCommitException {}

                                                        
    /**
     * retrieve objects from the input vector, based on the name
     * @param inputVector the input vector to retrieve the object from
     * @param itemName the name associated with this object
     */
    Object retItem( Vector inputVector, String itemName ) {
	int elementNumber = OiixVectorOps.vectIndexOf( inputVector, itemName);
	
	   if ( elementNumber == -1 )
	return null;
	return ((OiilActionInputElement) inputVector.elementAt(elementNumber)).getObject();
    }
    
}
