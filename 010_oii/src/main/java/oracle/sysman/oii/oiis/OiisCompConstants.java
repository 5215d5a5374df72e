package oracle.sysman.oii.oiis;

import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixJarResourceBundle;

/**
 * The constants of a component (OiisGenericConstant), by name. A component's constants class
 * extends it and adds its constants in initConstants.
 */
public class OiisCompConstants
{
	private Vector m_constants;
	private OiixJarResourceBundle m_rb;

	public OiisCompConstants()
	{
		// Starts with room for 10 constants.
		this(10);
	}

	public OiisCompConstants(int capacity)
	{
		// Keeps at least one slot, since Vector rejects a negative capacity; grows by 5 slots at a
		// time.
		m_constants = new Vector(Math.max(capacity, 1), 5);
	}

	/**
	 * Overridden by the components to add their constants; bRead tells whether the values are
	 * to be read.
	 */
	public void initConstants(boolean bRead)
	{
	}

	/**
	 * Adds the constant, giving it the resource bundle of the component; a constant of the same
	 * name is replaced.
	 */
	public void addConstant(OiisGenericConstant constant)
	{
		// Constants added before a bundle is set get none now; setResourceBundle(rb, true) reaches
		// them later.
		if (m_rb != null)
			constant.setResourceBundle(m_rb);
		OiisGenericConstant old = getConstant(constant.getName());
		// Names stay unique: the new constant replaces the old one and moves to the end.
		if (old != null)
			m_constants.removeElement(old);
		m_constants.addElement(constant);
	}

	/**
	 * Returns the constant of the given name, or null.
	 */
	public OiisGenericConstant getConstant(String name)
	{
		for (int i = 0; i < m_constants.size(); i++)
		{
			OiisGenericConstant constant = (OiisGenericConstant) m_constants.elementAt(i);
			// The match is exact and case-sensitive; addConstant keeps names unique, so there is
			// at most one match.
			if (constant.getName().equals(name))
				return constant;
		}
		return null;
	}

	public Enumeration getAllConstants()
	{
		// Enumerates the live Vector, not a copy.
		return m_constants.elements();
	}

	public int size()
	{
		return m_constants.size();
	}

	public void setResourceBundle(OiixJarResourceBundle rb)
	{
		// Only constants added after this call get the bundle.
		m_rb = rb;
	}

	/**
	 * Sets the resource bundle, and with bSetOnConstants also on the constants already added.
	 */
	public void setResourceBundle(OiixJarResourceBundle rb, boolean bSetOnConstants)
	{
		m_rb = rb;
		if (bSetOnConstants)
			for (int i = 0; i < m_constants.size(); i++)
				((OiisGenericConstant) m_constants.elementAt(i)).setResourceBundle(rb);
	}

	/**
	 * Returns the string values of the constants, by name.
	 */
	public Properties getConstantsAsProperties()
	{
		Properties props = new Properties();
		for (int i = 0; i < m_constants.size(); i++)
		{
			OiisGenericConstant constant = (OiisGenericConstant) m_constants.elementAt(i);
			Object value = constant.getValue();
			// Constants with null values are left out, because Properties cannot hold null.
			if (value != null)
				props.put(constant.getName(), value.toString());
		}
		return props;
	}

	/**
	 * Returns the string values of the constants, by name, the translatable ones taken from the
	 * given bundle.
	 */
	public Properties getConstantsAsProperties(ResourceBundle rb)
	{
		Properties props = new Properties();
		for (int i = 0; i < m_constants.size(); i++)
		{
			OiisGenericConstant constant = (OiisGenericConstant) m_constants.elementAt(i);
			Object value;
			// The bundle is used only for a translatable constant that has an ID; a key missing
			// from the bundle throws MissingResourceException.
			if (constant.isTranslatable() && rb != null && constant.getID() != null)
				value = rb.getString(constant.getID());
			else
				value = constant.getValue();
			if (value != null)
				props.put(constant.getName(), value.toString());
		}
		return props;
	}

	public void dispose()
	{
		// Leaves the object empty and without a bundle; constants can be added again afterwards.
		m_constants.removeAllElements();
		m_rb = null;
	}
}
