package oracle.sysman.oii.oiis;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiisPlatformSpecificConstant extends OiisGenericConstant {
	Hashtable m_valuesTable = new Hashtable();

	public OiisPlatformSpecificConstant(String id, int type) {
		super(id, type);
	}

	/**
	 * Sets the value of the specified platform.
	 * 
	 * @param platform
	 *            The Oracle ID of the platform
	 * @param value
	 *            The value of the constant
	 * 
	 */
	public void setValue(int platform, Object value) {
		// Setting a plain value marks the whole constant non-translatable, including values set
		// earlier with setID.
		m_bTranslatable = false;
		m_valuesTable.put(new Integer(platform), value);
	}

	/**
	 * Sets the resource ID of the translatable constant
	 * 
	 * @param platform
	 *            The Oracle ID of the platform
	 * @param id
	 *            The resource ID of the translatable constant
	 * 
	 */
	public void setID(int platform, String id) throws OiisConstantException {
		// Only STRING constants can be translatable, because the stored ID is looked up as a
		// resource string.
		if (!(m_type == OiisVariable.STRING)) {
			// If the constant is not of type string
			String sType = OiixResourceBundle.getString("S_VARTYPE_" + m_type);
			Object[] messageParams = {sType};
			String msg = MessageFormat.format(OiixResourceBundle
					.getString("S_TRANSLATABLE_CONST_NOT_SUPP"), messageParams);
			throw new OiisConstantException(msg);
		} else {
			// Marks the whole constant translatable, so every stored value is then read as a
			// resource ID by getValue.
			m_bTranslatable = true;
			m_valuesTable.put(new Integer(platform), id);
		}
	}

	/**
	 * Returns constant value based on the specified platform.
	 * 
	 * @param platform
	 *            The Oracle ID of the platform
	 * 
	 */
	public Object getValue(int platform) {
		Object oValue = m_valuesTable.get(new Integer(platform));
		if (this.isTranslatable()) {
			// For a platform with no entry, oValue is null and is passed to the resource lookup.
			oValue = m_rb.getString((String) oValue);
		}

		return oValue;
	}

	/**
	 * Returns resource ID of the specified platform.
	 * 
	 * @param platform
	 *            The Oracle ID of the platform
	 * 
	 */
	public String getID(int platform) {
		String sValue = null;
		if (m_type == OiisVariable.STRING) {
			sValue = (String) m_valuesTable.get(new Integer(platform));
		}

		return sValue;
	}

	/**
	 * Example: id "X" and platform 46 give "X_46".
	 */
	public static String formDefaultName(String id, int platform) {
		return id + "_" + platform;
	}

	/**
	 * Returns Oracle IDs of all the platforms to which the constant belongs
	 */
	public Enumeration getPlatformIDs() {
		return m_valuesTable.keys();
	}

	/**
	 * Method overrided to invalidate the use of these methods
	 */
	public void setID(String id) throws OiisConstantException {
		throw new OiisConstantException(OiixResourceBundle
				.getString("S_CONSTANT_PLATFORM_MISSING"));
	}

	/**
	 * Method overrided to invalidate the use of these methods
	 */
	public void setValue(Object value) throws OiisConstantException {
		throw new OiisConstantException(OiixResourceBundle
				.getString("S_CONSTANT_PLATFORM_MISSING"));
	}

	/**
	 * Returns constant value based on the current platform.
	 */
	public Object getValue() {
		return getValue(OiixPlatform.getCurrentPlatform());
	}

	/**
	 * Method overrided to invalidate the use of these methods
	 */
	public String getID(String id) throws OiisConstantException {
		throw new OiisConstantException(OiixResourceBundle
				.getString("S_CONSTANT_PLATFORM_MISSING"));
	}
}
