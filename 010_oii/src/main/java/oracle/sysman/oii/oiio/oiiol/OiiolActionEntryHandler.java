/*
 * Turns each ACTION element of a parsed log into an OiiolActionLogEntry and appends it to a
 * caller-supplied vector. The constructor wires child handlers for LIB, INPUT_LIST with INPUT, and
 * LOG_OBJ_LIST with INPUT and LOG_OBJECTS_VECTOR. onStart gives each ACTION fresh input and
 * log-object vectors shared with those children, and onEnd assembles the entry once the children
 * have filled them.
 */
package oracle.sysman.oii.oiio.oiiol;

import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oix.oixs.OixsElementHandler;

import org.xml.sax.AttributeList;

/**
 * Element handler for ACTION element. It constructs the OiiolActionLogEntry
 * from the ACTION xml element
 */
public class OiiolActionEntryHandler extends OixsElementHandler
{
	private Vector m_vActionEntries;

	private String m_sActionName;

	private OiiiLibraryID m_LibID;

	private Vector m_inputs;

	private Vector m_logObjects;

	private OiiolLibElemHandler m_libElemHandler = new OiiolLibElemHandler("LIB");

	private OiiolActionInputHandler m_actionInputHandler;

        private OiiolActionInputHandler m_logObjectHandler;
        private OiiolLogObjVectorHandler m_logObjVectorHandler;

	public OiiolActionEntryHandler(String sName) {
		super(sName);
		OixsElementHandler inputListHandler = new OixsElementHandler("INPUT_LIST");
		OixsElementHandler logObjListHandler = new OixsElementHandler("LOG_OBJ_LIST");
		m_actionInputHandler = new OiiolActionInputHandler("INPUT");
                // A second INPUT handler, so INPUT elements under LOG_OBJ_LIST land in the
                // log-object vector rather than among the action inputs.
                m_logObjectHandler = new OiiolActionInputHandler("INPUT");
                m_logObjVectorHandler = new OiiolLogObjVectorHandler("LOG_OBJECTS_VECTOR");
		addChildHandler("LIB", m_libElemHandler);
		addChildHandler("INPUT_LIST", inputListHandler);
                addChildHandler("LOG_OBJ_LIST", logObjListHandler);
                inputListHandler.addChildHandler("INPUT", m_actionInputHandler);
                logObjListHandler.addChildHandler("INPUT", m_logObjectHandler);
		logObjListHandler.addChildHandler("LOG_OBJECTS_VECTOR", m_logObjVectorHandler);
		
	}

	public void setEntriesVector(Vector entriesVector) {
		m_vActionEntries = entriesVector;
	}

	public void onStart(String sName, AttributeList list) {
		m_inputs = new Vector(10, 5);
		m_logObjects = new Vector(10, 10);
		m_actionInputHandler.setInputVector(m_inputs);
                m_logObjectHandler.setInputVector(m_logObjects);
		// Both handlers below LOG_OBJ_LIST add to the same log-object vector.
		m_logObjVectorHandler.setInputVector(m_logObjects);
		m_sActionName = list.getValue("NAME");
	}

	public void onEnd(String sName) {
		Vector backUpVector = new Vector(5, 1);
		m_LibID = m_libElemHandler.getLibID();
		// setEntriesVector must have been called before the first ACTION ends; entries read from
		// XML always get an empty backup vector.
		OiiolActionLogEntry actionEntry =
			new OiiolActionLogEntry(m_LibID, m_sActionName, m_inputs, m_logObjects, backUpVector);
		m_vActionEntries.addElement(actionEntry);
	}
}
