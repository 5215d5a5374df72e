package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.text.MessageFormat;

import oracle.sysman.oii.oiix.OiixJarResourceBundle;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * A constant of a component, the same on every platform. Its value is either set directly, or,
 * for a translatable string constant, looked up under its resource id in the component's
 * resource bundle.
 */
public class OiisGenericConstant implements Serializable
{
	protected String m_name;
	protected int m_type;
	protected boolean m_bTranslatable = false;
	protected transient OiixJarResourceBundle m_rb;
	private String m_id;
	private Object m_value;

	public OiisGenericConstant(String name, int type)
	{
		m_name = name;
		m_type = type;
	}

	/**
	 * The resource id a constant of the given name has by default ("_ALL" appended, for all
	 * platforms).
	 */
	public static String formDefaultName(String name)
	{
		return name + "_ALL";
	}

	public String getName()
	{
		return m_name;
	}

	public int getType()
	{
		return m_type;
	}

	public boolean isTranslatable()
	{
		return m_bTranslatable;
	}

	public void setResourceBundle(OiixJarResourceBundle rb)
	{
		m_rb = rb;
	}

	/**
	 * Makes the constant translatable, with the given resource id; only string constants can
	 * be translated.
	 */
	public void setID(String id) throws OiisConstantException
	{
		if (m_type != OiisVariable.STRING)
		{
			String sType = OiixResourceBundle.getString("S_VARTYPE_" + m_type);
			Object[] messageParams = {sType};
			String msg = MessageFormat.format(OiixResourceBundle
					.getString("S_TRANSLATABLE_CONST_NOT_SUPP"), messageParams);
			throw new OiisConstantException(msg);
		}
		m_bTranslatable = true;
		m_id = id;
	}

	public String getID()
	{
		return m_id;
	}

	public void setValue(Object value) throws OiisConstantException
	{
		m_bTranslatable = false;
		m_value = value;
	}

	/**
	 * The value; for a translatable constant, the string of its id in the resource bundle
	 * (the id itself when there is no bundle).
	 */
	public Object getValue()
	{
		if (m_bTranslatable)
			return (m_rb != null) ? m_rb.getString(m_id) : m_id;
		return m_value;
	}

	/**
	 * The value on the given platform, which for this constant is the same on all platforms.
	 */
	public Object getValue(int platform)
	{
		return getValue();
	}

	/**
	 * The value in English; for a translatable constant, the English string of its id.
	 */
	public Object getEnglishValue()
	{
		if (m_bTranslatable)
			return (m_rb != null) ? m_rb.getEnglishString(m_id) : m_id;
		return m_value;
	}

	public String toString()
	{
		return m_name + "=" + getValue();
	}
}
