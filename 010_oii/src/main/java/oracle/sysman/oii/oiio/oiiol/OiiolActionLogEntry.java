/*
 * Records one logged action: its library ID, action name, inputs, affected log objects, backup
 * objects and install and deinstall flags. It writes them as an ACTION element that
 * OiiolActionEntryHandler reads back. buildDOMTree builds that element in memory, while
 * writeDOMTree streams the same structure tag by tag to a writer. For deinstall,
 * getLogObjectsForDeinstall and getInputsForDeinstall resolve identifier strings against a
 * component context in place. Inputs that need the user are filled from a context variable or from
 * a Swing prompt run on the event thread.
 */
package oracle.sysman.oii.oiio.oiiol;

import java.awt.Frame;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifd.OiifdDeinstallPromptDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisDataTypes;
import oracle.sysman.oii.oiis.OiisIdentifierOps;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oix.oixs.OixsXMLOps;
import oracle.sysman.oix.oixs.OixsXMLizable;
import oracle.xml.parser.v2.XMLElement;

public class OiiolActionLogEntry implements Serializable, OixsXMLizable {
   static final long serialVersionUID = -2583743409024695276L;
   private OiiiLibraryID m_lID;
   private String m_actionName;
   private Vector m_inputs;
   private Vector m_logObjects;
   private Vector m_backupObjects;
   private boolean m_installFlag;
   private boolean m_deinstallFlag;

   public OiiolActionLogEntry(OiiiLibraryID lID,
			      String actionName,
			      Vector inputs,
			      Vector theOperatedUponObjects,
			      Vector backupObjects) {
      m_lID = lID;
      m_actionName = actionName;
      // The vectors are kept by reference, so later changes by the caller or by the deinstall
      // methods show through the getters.
      m_inputs = inputs;
      m_logObjects = theOperatedUponObjects;
      m_backupObjects = backupObjects;
      m_installFlag = true;
      m_deinstallFlag = true;
   }

   public OiiolActionLogEntry(OiiiLibraryID lID,
			      String actionName,
			      Vector inputs,
			      Vector theOperatedUponObjects,
			      Vector backupObjects,
			      boolean installFlag, boolean deinstallFlag) {
      m_lID = lID;
      m_actionName = actionName;
      m_inputs = inputs;
      m_logObjects = theOperatedUponObjects;
      m_backupObjects = backupObjects;
      m_installFlag = installFlag;
      m_deinstallFlag = deinstallFlag;
   }

   public OiiiLibraryID getLibraryID() { return m_lID; }

   public String getActionName() { return m_actionName; }

   public Vector getInputs() { return m_inputs; }

   public Vector getLogObjects() { return m_logObjects; }

   public Vector getBackupObjects() { return m_backupObjects; }

   public boolean getInstallFlag() { return m_installFlag; }

   public boolean getDeinstallFlag() { return m_deinstallFlag; }

   public String toString() {
      // If building the string throws, the catch keeps whatever was built so far, so the result
      // may stop after the action name.
      String ret = "[" + m_lID + ", " + m_actionName + ", ";

      try {
	 ret += m_inputs + ", ";
	 ret += m_logObjects + ", ";
	 ret += m_backupObjects + "]";
      } catch (Exception e) {}

      return ret;
   }

   /**
    * Writes this object out using writeDOMTree()
    */
   public void writeXML(PrintWriter outStream)
      throws IOException
   {
      // Streams through writeDOMTree instead of calling toXML, so the whole ACTION element never
      // has to exist in memory at once.
      writeDOMTree(outStream);
   }

   /**
    * Builds a DOM tree for this object and returns it
    * ACTION xml element is as follows:
    * < ACTION NAME = ... >
    * 	< LIB NAME = ... VER = ... REP_VER= ... MIN_INST_VER = .... >
    *  < INPUT_LIST >
    *  < INPUT RAW='T' ...>
    *  < LOG_OBJ_LIST>
    *  < INPUT RAW = 'T' ...>
    *
    * @return The DOM tree built by this object
    */
   public XMLElement toXML() {
      return buildDOMTree();
   }

   protected XMLElement buildDOMTree() {
      // Build an ACTION element
      XMLElement action_el =
	 new XMLElement("ACTION");
      action_el.setAttribute("NAME",
                             m_actionName);

      // Build a LIB element
      XMLElement lib_el = new XMLElement("LIB");
      lib_el.setAttribute("NAME",
			  m_lID.getName());
      lib_el.setAttribute("VER",
                          m_lID.getVersion().getVerString());
      lib_el.setAttribute("REP_VER",
                          m_lID.getReplaceVersion().getVerString());
      lib_el.setAttribute("MIN_INST_VER",
                          m_lID.getInstVer().getVerString());
      action_el.appendChild(lib_el);

      //Add an INPUT_LIST element
      XMLElement input_list_el = new XMLElement("INPUT_LIST");
      // Every element of m_inputs must be an OiilActionInputElement or the cast throws
      // ClassCastException; implicit inputs are left out, so they do not come back when the log is
      // read.
      int numInputs = m_inputs.size();
      for (int i = 0; i < numInputs; i++) {
	 OiilActionInputElement in
	    = (OiilActionInputElement)m_inputs.elementAt(i);
	 //if the input is implicit, don't log it
	 if (!in.isImplicit())
	    input_list_el.appendChild(in.toXML());
      }
      action_el.appendChild(input_list_el);

      //Add a LOG_OBJ_LIST element
      XMLElement log_obj_list_el = new XMLElement("LOG_OBJ_LIST");
      // Log objects take three shapes: an input element written as is, a String written as a
      // RAW_DATA input marked RAW="T", and a Vector written as a LOG_OBJECTS_VECTOR of elements or
      // raw values; any other object is skipped.
      int numLogObjs = m_logObjects.size();
      for (int i = 0; i < numLogObjs; i++) {
	 Object obj =  m_logObjects.elementAt(i);
	 if (obj instanceof OiilActionInputElement)
	    log_obj_list_el.appendChild(((OiilActionInputElement)obj).toXML());
	 else if (obj instanceof java.lang.String) { //used for absolute paths
	    XMLElement input = (new OiilActionInputElement("RAW_DATA", (String)obj)).toXML();
	    // RAW="T" tells OiiolActionInputHandler to store the bare value rather than a wrapper
	    // element when the log is read.
	    input.setAttribute("RAW", "T");
	    log_obj_list_el.appendChild(input);
	 }
	 else if (obj instanceof java.util.Vector) { //used for vector of objects
	    Vector vector = (Vector)obj;
	    int logObjVecSize = vector.size();
	    XMLElement obj_vec_el = new XMLElement("LOG_OBJECTS_VECTOR");
	    for(int j=0; j< logObjVecSize; j++) {
		Object obj2 =  vector.elementAt(j);
		if(obj2 instanceof OiilActionInputElement)
			obj_vec_el.appendChild(((OiilActionInputElement)obj2).toXML());
		else {
			XMLElement input = (new OiilActionInputElement("RAW_DATA", obj2)).toXML();
			input.setAttribute("RAW", "T");
			obj_vec_el.appendChild(input);
		}
	    }
	    log_obj_list_el.appendChild(obj_vec_el);
	 }
      }
      action_el.appendChild(log_obj_list_el);

      return action_el;
   }

   protected void writeDOMTree(PrintWriter outStream) throws IOException {
      // Build an ACTION element
      XMLElement action_el = new XMLElement("ACTION");
      action_el.setAttribute("NAME",
                             m_actionName);
      // Only the start tag is printed here and the matching end tag comes after all children, so
      // this writer and buildDOMTree must keep the same element order for the parser to rebuild
      // the entry.
      outStream.println(OixsXMLOps.getStartTag(action_el));

      // Build a LIB element
      XMLElement lib_el = new XMLElement("LIB");
      lib_el.setAttribute("NAME",
			  m_lID.getName());
      lib_el.setAttribute("VER",
                          m_lID.getVersion().getVerString());
      lib_el.setAttribute("REP_VER",
                          m_lID.getReplaceVersion().getVerString());
      lib_el.setAttribute("MIN_INST_VER",
                          m_lID.getInstVer().getVerString());
      // LIB has no children, so it is printed whole rather than as separate start and end tags.
      lib_el.print(outStream);


      //Add an INPUT_LIST element
      XMLElement input_list_el = new XMLElement("INPUT_LIST");
      outStream.println(OixsXMLOps.getStartTag(input_list_el));
      int numInputs = m_inputs.size();
      for (int i = 0; i < numInputs; i++) {
	 OiilActionInputElement in
	    = (OiilActionInputElement)m_inputs.elementAt(i);
	 //if the input is implicit, don't log it
	 if (!in.isImplicit())
	    in.toXML().print(outStream);

      }
      outStream.println(OixsXMLOps.getEndTag(input_list_el));


      //Add a LOG_OBJ_LIST element
      XMLElement log_obj_list_el = new XMLElement("LOG_OBJ_LIST");
      outStream.println(OixsXMLOps.getStartTag(log_obj_list_el));
      int numLogObjs = m_logObjects.size();
      for (int i = 0; i < numLogObjs; i++) {
	 Object obj =  m_logObjects.elementAt(i);
	 if (obj instanceof OiilActionInputElement)
	    ((OiilActionInputElement)obj).toXML().print(outStream);
	 else if (obj instanceof java.lang.String) { //used for absolute paths
	    XMLElement input = (new OiilActionInputElement("RAW_DATA", (String)obj)).toXML();
	    input.setAttribute("RAW", "T");
	    input.print(outStream);
	 }
	 else if (obj instanceof java.util.Vector) { //used for vector of
                                                     //objects
            Vector vector = (Vector)obj;
            int logObjVecSize = vector.size();
            XMLElement obj_vec_el = new XMLElement("LOG_OBJECTS_VECTOR");
            // The explicit start and end tags make the nested vector's members appear inside
            // LOG_OBJECTS_VECTOR in the output.
            outStream.println(OixsXMLOps.getStartTag(obj_vec_el));

            for(int j=0; j< logObjVecSize; j++) {
             Object obj2 =  vector.elementAt(j);
             if(obj2 instanceof OiilActionInputElement)
			((OiilActionInputElement)obj2).toXML().print(outStream);
              else {
                XMLElement input = (new OiilActionInputElement("RAW_DATA", obj2)).toXML();
                input.setAttribute("RAW", "T");
		input.print(outStream);
              }
            }
            outStream.println(OixsXMLOps.getEndTag(obj_vec_el));

         }
      }
      outStream.println(OixsXMLOps.getEndTag(log_obj_list_el));
      outStream.println(OixsXMLOps.getEndTag(action_el));
   }
/**
 *Instantiates the string values of the log objects against the given
 *context, so that identifiers stored in them resolve to their actual values.
 */
        
	public Vector getLogObjects(OiisCompContext oiisComContext) {
		// Same as getLogObjectsForDeinstall: it resolves in place and returns the entry's own
		// vector, not a copy.
		return getLogObjectsForDeinstall(oiisComContext);
	}

	public Vector getLogObjectsForDeinstall(OiisCompContext oiisComContext) {
		// Resolution rewrites the stored objects, so a second call sees values that are already
		// resolved. Only string values inside input elements, and strings inside nested vectors,
		// are resolved; a String at the top level of m_logObjects is left as it is.
		int numLogObjs = m_logObjects.size();
		for (int i = 0; i < numLogObjs; i++) {
			Object obj = m_logObjects.elementAt(i);
			if (obj instanceof java.util.Vector) {
				Vector vector = (Vector)obj;
				int logObjVecSize = vector.size();
				for(int j=0; j< logObjVecSize; j++) {
					// Raw strings restored from RAW="T" were parameterized at install like the
					// input elements, so they are resolved too; other raw values are left as they are.
					Object elem = vector.elementAt(j);
					if (elem instanceof String) {
						vector.setElementAt(OiisIdentifierOps.instantiateString((String)elem, oiisComContext), j);
						continue;
					}
					if (!(elem instanceof OiilActionInputElement))
						continue;
					OiilActionInputElement input = (OiilActionInputElement) elem;
					Object valObject = input.getObject();
					if(valObject instanceof String) {
						String temp  = (String)valObject;
						valObject = OiisIdentifierOps.instantiateString(temp, oiisComContext);
						input.setObject(valObject);
					}
				}
			}
			else if (obj instanceof OiilActionInputElement) {
				OiilActionInputElement input = (OiilActionInputElement)obj;
				Object valObject = input.getObject();
				if(valObject instanceof String) {
					String temp  = (String)valObject;
					valObject = OiisIdentifierOps.instantiateString(temp, oiisComContext);
					input.setObject(valObject);
				}
			}
		}
		return m_logObjects;
	}

/**
* Resolves the inputs for deinstall, asking the user where an input needs it.
*/
	public Vector getInputsForDeinstall(OiisCompContext oiisComContext)
		throws InterruptedException, InvocationTargetException {
		int inputsCount = m_inputs.size();
		OiilActionInputElement input = null;
		Object valObject = null;

		// Each input either goes to getValueFromUser or, if its value is a String, is resolved
		// against the context in place. The returned vector is m_inputs itself, and the declared
		// exceptions come from waiting on the prompt.
		for (int i = 0; i < inputsCount; i++) {
			input = ((OiilActionInputElement) m_inputs.elementAt(i));
			if(input.needsInputFromUser()) {
				getValueFromUser(input,oiisComContext);
			}
			else {
				valObject = input.getObject();
                        	if(valObject instanceof String) {
                                	String temp  = (String)valObject;
                                	valObject = OiisIdentifierOps.instantiateString(temp,oiisComContext);
                                	input.setObject(valObject);
				}
                	}
        	}


		return m_inputs;
	}
/**
* Takes the value from the context variable if it has been set, otherwise prompts the user for it.
*/
	private void getValueFromUser(OiilActionInputElement input,OiisCompContext context) throws InterruptedException, InvocationTargetException {
	
		String oldValue = input.getObject().toString();
		String varName = oldValue;

		// A value wrapped in percent signs names a variable, so "%X%" looks up X; a value without
		// them is used as the name unchanged.
		if(oldValue.startsWith("%") && oldValue.endsWith("%"))
			varName = oldValue.substring(1, oldValue.length()-1);

		OiisVariable var = context.getVariable(varName);
		String type = OiisVariable.getTypeString(var.getType());
		Object newValue = null;
		// Once the variable has advice set, its stored value is reused without prompting.
		if(var.getAdvice()) {
			newValue = var.getValue();
			input.setObject(newValue);
		}
		else {
			String desc = var.getDescription();
			InputDialog dialog = new InputDialog(type,desc);

			// invokeAndWait runs the prompt on the Swing event thread and blocks until it closes,
			// so getUserInput below sees the result.
			SwingUtilities.invokeAndWait(dialog);
			String textVal = dialog.getUserInput();

			// A blank or cancelled answer leaves the input's old object in place and the variable
			// untouched.
			if(!(textVal == null) && !(textVal.trim().equals(""))) {
				newValue = OiisDataTypes.getValueObject(textVal,type);
				input.setObject(newValue);
            			
				try {
					var.setValue(newValue);
					// Storing the value with advice set lets later inputs naming the same variable
					// take it without a second prompt; a failure here is only printed, and the
					// input keeps the new value.
					var.setAdvice(true);
				} catch(OiisVarSettingException vse) {
						vse.printStackTrace();
				} catch(OiifbCancelException ose) {
						ose.printStackTrace();
				}
			}
		}
	}

	/**
	 * Runnable handed to invokeAndWait: m_sInput is written on the event thread and read by the
	 * waiting caller afterwards.
	 */
	private class InputDialog implements Runnable {
		private String m_sInput;
		/**
		 * Requires the session's interface manager to be the graphical one; the cast runs when the
		 * dialog object is created, on the caller's thread.
		 */
		private Frame m_oFrame = ((OiifmGraphicInterfaceManager)OiicSessionInterfaceManager.getInterfaceManager())
                                                                .getMainFrame();
		private String m_sType;
		private String m_sDesc;
		public InputDialog(String type, String desc) {
                	m_sType = type;
                	m_sDesc = desc;
        	}

		public void run() {
			OiifdDeinstallPromptDlg dialog = new OiifdDeinstallPromptDlg(m_oFrame,m_sType,m_sDesc);
			// A result of 1 takes the typed text; any other result stores an empty string, which
			// getValueFromUser treats as no answer.
			if(dialog.runDialog()==1) 
				m_sInput = dialog.getTextValue();
			else 
				m_sInput = "";
		}
	
		public String getUserInput() {
			return m_sInput;
		}
	}
}
