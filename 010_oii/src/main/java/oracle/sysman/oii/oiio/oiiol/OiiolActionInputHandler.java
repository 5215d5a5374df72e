package oracle.sysman.oii.oiio.oiiol;

import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiis.OiisDataTypes;
import oracle.sysman.oix.oixs.OixsElementHandler;

import org.xml.sax.AttributeList;

/**
 * Parses one INPUT element into a value appended to the vector set by setInputVector. When RAW is
 * T the bare typed value is added; otherwise an OiilActionInputElement carrying the name, value,
 * secure flag and log value is added.
 */
class OiiolActionInputHandler extends OixsElementHandler {
	Vector m_objects = new Vector();

        public OiiolActionInputHandler(String sName) {
                super(sName);
        }

	public void onStart(String sName, AttributeList list) {

                String argName = list.getValue("NAME");
                // SECURE and TYPE must be present, since getBooleanValue and getArgValue call
                // methods on the attribute strings directly.
                boolean inputIsSecure = getBooleanValue(list, "SECURE");
                String dataType = list.getValue("TYPE");
                String value = list.getValue("VAL");
                Object argValue = getArgValue(value, dataType);
		String logValue = getLogValue(value, inputIsSecure);
                String raw = list.getValue("RAW");
		// RAW may be absent and is compared ignoring case, unlike SECURE, which must be exactly T.
		if(raw != null  && raw.equalsIgnoreCase("T"))
			m_objects.addElement(argValue);
		else {
                	OiilActionInputElement objectToAdd = new OiilActionInputElement(argName,
                	                                       argValue, inputIsSecure, logValue);
                	m_objects.addElement(objectToAdd);
		}

        }

	/**
	 * Type names are matched ignoring case against STRING, BOOL and NUMBER, and any other type
	 * gives null. NUMBER goes through Integer.valueOf, so VAL "12" yields 12 while "1.5" throws
	 * NumberFormatException.
	 */
	private Object getArgValue(String value, String dataType) {
                Object argValue = null;
                if (dataType.equalsIgnoreCase(OiisDataTypes.STRING.getName())) {
                        argValue =  value;
                }
                if (dataType.equalsIgnoreCase(OiisDataTypes.BOOL.getName())) {
                        argValue =  Boolean.valueOf(value);
                }
                if (dataType.equalsIgnoreCase(OiisDataTypes.NUMBER.getName())) {
                        argValue  =  Integer.valueOf(value);
                }
                return argValue;
        }

        public void setInputVector(Vector inputVector) {
		m_objects = inputVector;
	}

	private boolean getBooleanValue(AttributeList attrList, String attrName) {
                String temp = attrList.getValue(attrName);
                if (temp.equals("T")) {
                        return true;
                } else {
                        return false;
                }
        }

	/**
	 * Keeps the value only for a secure input written as a variable reference, such as "%X%" with
	 * SECURE T; any other value yields null.
	 */
	private String getLogValue(String argValue, boolean secureFlag) {
		String actualArgVal = null;
		if (secureFlag && argValue.startsWith("%") && argValue.endsWith("%")) actualArgVal = argValue;
		return actualArgVal;
	}
}
