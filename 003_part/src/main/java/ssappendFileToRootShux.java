/*
 * Appends the bytes of a source file to the end of the install session's root.sh and reports the
 * cluster node list as an output. installAction reads the "source" and "installSession" inputs
 * through retItem, converts '/' to the platform separator, adds "selectedNodes" to the outputs,
 * logs a copy entry when a cluster list exists, then calls copyTheFile. copyTheFile opens root.sh
 * in append mode and turns file errors into OiilActionException with severity 2 and localized
 * text. The deinstall, undo, commit and save methods do nothing, so nothing here removes the
 * appended text.
 */
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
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
 * <code>ssappendFileToRootShux</code> appends the contents of the source
 * file (input "source") to the root.sh file of the install session.
 */


public class ssappendFileToRootShux implements OiilAction {

     //constructor
    public ssappendFileToRootShux() {
    }
  
    public void installAction( Vector inputVector, Vector outputVector) 
	throws OiilActionException {
  
	inputVector.elements();
    
	String source = (String) retItem( inputVector, "source");
	// Both "source" and "installSession" must be present, because the looked-up values are used
	// directly with no null check.
	String rootShName = ((OiicInstallSession) retItem(inputVector, "installSession")).getPgActionsPhase().getRootShLocation();
    
	// assume that only strings will be passed in, for the file names
	source = source.replace('/', File.separatorChar);
	// On a platform whose separator is '\\', "a/b/root.sh" becomes "a\\b\\root.sh"; on Unix the
	// path is unchanged.
	rootShName = rootShName.replace('/', File.separatorChar);

	// pass the selected cluster nodes as an output
	String selectedNodes;
    
	selectedNodes = OiClusterList.getClusterList();
    
	// The element is added unconditionally, so the outputs always carry "selectedNodes", possibly
	// holding null.
	outputVector.addElement(new OiilActionInputElement("selectedNodes",selectedNodes));
    
	

	if ( selectedNodes != null ) 	{
	    // For a root.sh at /tmp/root.sh the logged entry is "copyFile|/tmp/root.sh".
	    ssclusterRegisterw32.writeClusterLog( "copyFile|" + rootShName );
	}
    
	try {
	    copyTheFile(source, rootShName);
	}
	catch (OiilActionException e2) {
	    // The caught exception is rebuilt from its name, text and severity, so the caller sees the
	    // same three fields.
	    throw new OiilActionException(e2.getExceptionName(),
					  e2.getExceptionString(),
					  e2.getExceptionSeverity());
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
	String sourceString = (String) retItem(inputVect,"source");
	// For source "/tmp/extra.sh" the resource text has %1% replaced by "/tmp/extra.sh".
	values[0] = new String(sourceString);
   
	String descString;
   
	descString = OiActionUnixRes.getString("appendFileToRootSh_desc");
   
	String outputString = OiixInstantiateString.processString(descString, variables, values);
   
	return outputString;
    }
  
    public void deinstallAction( Vector inputVector, Vector outputVector) throws OiilDeinstallException {} 
    public void saveAndDeinstallAction( Vector inputVector, Vector outputVector, Vector saveData, Vector outputVect ) throws OiilDeinstallException {}
    public void undoDeinstallAction( Vector inputVector, Vector outputVector, Vector saveData, Vector outputVect) throws OiilUndoException {}
    public void commitDeinstallAction( Vector inputVector, Vector outputVector, Vector saveData ) throws OiilCommitException {}

    private void copyTheFile ( String source, String dest )
	throws OiilActionException {
        
	try {
	    // The true flag appends after root.sh's existing content instead of truncating it.
	    FileOutputStream fout = new FileOutputStream(dest, true);
	    FileInputStream in = new FileInputStream(source);
	    
	    BufferedInputStream bin = new BufferedInputStream(in);
	    BufferedOutputStream bout = new BufferedOutputStream(fout);
	    
	    int c1=0;
	   
	    // Copies one byte per call, with both streams buffered; read returns -1 only at end of the
	    // source.
	    while ( (c1 = bin.read() ) != -1 )
		bout.write(c1);
	    
	    // The BufferedOutputStream itself is never closed, so without this flush any bytes still
	    // in its buffer would be lost when fout closes.
	    bout.flush();
	    fout.close();
	    in.close();

	}
	catch ( FileNotFoundException filee ) {

	    String tempString;
	    String errorString;
	    String exceptionName;
	    int exceptionSeverity;

	    exceptionSeverity = 2;
	    String []variables = new String[1];
	    String []values = new String[1];
      
	    variables[0] = new String("%fileName%");
         
	    values[0] = new String(source);

            exceptionName = "FileNotFoundException";

	    // Looks up "FileNotFoundException_desc" and fills %fileName% with the source path.
	    tempString = OiActionUnixRes.getString("FileNotFoundException"+"_desc");
	    errorString = OiixInstantiateString.processString(tempString, variables, values);

	    throw new OiilActionException(exceptionName,
					  errorString,
					  exceptionSeverity);
	}

	
	
	catch ( IOException ie ) {

	    // Reached only for I/O failures other than FileNotFoundException, since that subclass is
	    // caught first; %1% gets the source path and %2% the destination.
	    String tempString;
	    String errorString;
	    String exceptionName;
	    int exceptionSeverity;

	    exceptionSeverity = 2; 
    	    String []variables = new String[2];	    
	    String []values = new String[2];
      
	    variables[0] = new String("%1%");
	    values[0] = new String(source);
	    variables[1] = new String("%2%");
	    values[1] = new String(dest);
         
            exceptionName = "IOException";

	    tempString = OiActionUnixRes.getString("IOException"+"_desc");

	    errorString = OiixInstantiateString.processString(tempString, variables, values);

	    throw new OiilActionException(exceptionName,		
					  errorString,
					  exceptionSeverity);
	}

    }
                                                        

    /**
     * retrieve objects from the input vector, based on the name
     * @param inputVector the input vector to retrieve the object from
     * @param itemName the name associated with this object
     */
    Object retItem( Vector inputVector, String itemName ) {
	// vectIndexOf gives -1 when no element has this name, which makes retItem return null.
	int elementNumber = OiixVectorOps.vectIndexOf( inputVector, itemName);
	
	   if ( elementNumber == -1 )
	return null;
	return ((OiilActionInputElement) inputVector.elementAt(elementNumber)).getObject();
    }
    
}
