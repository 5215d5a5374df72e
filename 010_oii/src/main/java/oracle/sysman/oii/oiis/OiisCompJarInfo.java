/*
 * Records, as string entries in a Properties table under fixed keys, the names of the classes,
 * objects and resources that make up a component's installation jar. Each setter writes one key
 * and each getter reads it back. List values are joined with a comma on write and split on it on
 * read. The table is written with save and read with load, which adds to entries already present.
 * The class is Serializable, so the whole table travels with the object.
 */
package oracle.sysman.oii.oiis;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Properties;

import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixPathOps;

public class OiisCompJarInfo
	implements Serializable
{
	/**
	 * Backing table. The package-private constructor may share the caller's table, and
	 * getProperties returns it live, so changes made there are visible here.
	 */
	private Properties m_classProps;
	/**
	 * Names in list-valued entries are joined with this delimiter and split on it when read back.
	 */
	private final static String LIST_DELIMITER = ",";

	private final static String KEY_PROPERTIES = "propertyObj";
	private final static String KEY_DEPENDENCIES = "dependencyObj";
	private final static String KEY_FILEMAP = "filemapObj";
	private final static String KEY_CONTEXT = "contextClass";
	private final static String KEY_ACTIONS = "actionsClass";
	private final static String KEY_DIALOGS = "dialogsClass";
	private final static String KEY_CONDITIONS = "conditionsClass";
    private final static String KEY_VARIABLES = "variablesClass";
	private final static String KEY_CONSTANTS = "constantsClass";
    private final static String KEY_PRODHOME = "prodHomeClass";
    private final static String KEY_PREREQUISITE = "preRequisiteClass";
	private final static String KEY_PATCHDEPS = "patchDepObj";
	private final static String KEY_PATCHSETCONTENTS = "patchSetContents";
	private final static String KEY_RESOURCES = "resourceClass";
    private final static String KEY_RESOURCEBUNDLE = "resourceBundle";
    private final static String KEY_HELP = "helpDir";
	private final static String KEY_FILESFILEMAP = "filesFileMap";
	private final static String KEY_CFGTOOLS = "cfgTools";
	private final static String KEY_ACTIONPHASES = "actionPhaseClasses";
	private final static String KEY_IDENTIFIERSXML = "identifiersXML";
	/**
	 * Header comment written at the top of the saved table.
	 */
	private final static String PROP_DESC = "Contains information about the component installation components in a JAR file";


	public OiisCompJarInfo()
	{
		super();
		m_classProps = new Properties();
	}

	/**
	 * A null table is replaced with an empty one; otherwise the caller's own table is used, not
	 * copied.
	 */
	OiisCompJarInfo(Properties props)
	{
		super();
		if(props != null)
			m_classProps = props;
		else
			m_classProps = new Properties();
	}

	/**
	 * Properties.save reports no I/O errors to the caller. It is synchronized with load on this
	 * object.
	 */
	public synchronized void save(OutputStream str)
	{
		m_classProps.save(str, PROP_DESC);
	}

	Properties getProperties()
	{
		return m_classProps;
	}

	/**
	 * Properties.setProperty throws NullPointerException for a null key or value, so every setter
	 * here needs a non-null value.
	 */
	private void setProperty(String sKey, String sVal)
	{
		m_classProps.setProperty(sKey, sVal);
	}

	public void setPropObj(String val)
	{
		setProperty(KEY_PROPERTIES, val);
	}

	public void setDepObj(String val)
	{
		setProperty(KEY_DEPENDENCIES, val);
	}

    public void setResourcesClass(String val)
	{
		setProperty(KEY_RESOURCES, val);
	}

	public void setResourceBundleClass(String val)
	{
		setProperty(KEY_RESOURCEBUNDLE, val);
	}

	public void setHelpDir(String val)
	{
		setProperty(KEY_HELP, val);
	}

	public void setFileMapObj(String val)
	{
		setProperty(KEY_FILEMAP, val);
	}

	public void setProdHomeClass(String val)
	{
        setProperty(KEY_PRODHOME, val);
	}

	public void setPreRequisiteClass(String val)
	{
		setProperty(KEY_PREREQUISITE, val);
	}

	public void setContextClass(String val)
	{
		setProperty(KEY_CONTEXT, val);
	}

	public void setActionsClass(String val)
	{
		setProperty(KEY_ACTIONS, val);
	}

	public void setDialogsClass(String val)
	{
		setProperty(KEY_DIALOGS, val);
	}

	public void setConditionsClass(String val)
	{
		setProperty(KEY_CONDITIONS, val);
	}

	public void setConstantsClass(String val)
	{
		setProperty(KEY_CONSTANTS, val);
	}

	public void setVariablesClass(String val)
	{
		setProperty(KEY_VARIABLES, val);
	}

    /**
     * Only PROD_HOME and PRE_REQUISITE are mapped, to their class keys; any other variable name is
     * ignored.
     */
    public void setVariableClass(String sVarName, String sClassName)
    {
        if(sVarName.equals("PROD_HOME"))
            setProdHomeClass(sClassName);
        else if(sVarName.equals("PRE_REQUISITE"))
            setPreRequisiteClass(sClassName);
    }

	public void setPatchDepsObj(String val)
	{
		setProperty(KEY_PATCHDEPS, val);
	}

	/**
	 * A null array leaves any stored value unchanged. The same holds for the other two list
	 * setters.
	 */
	public void setFilesFilemap(String fil[])
	{
		if(fil != null)
		{
			String sVal = OiixFunctionOps.implodeList(fil, LIST_DELIMITER);
			setProperty(KEY_FILESFILEMAP, sVal);
		}
	}

	public void setActionPhaseClasses(String classNames[])
	{
		if(classNames != null)
		{
			String sVal = OiixFunctionOps.implodeList(classNames, LIST_DELIMITER);
			setProperty(KEY_ACTIONPHASES, sVal);
		}
	}

	public void setConfigTools(String cfgToolsList[])
	{
		if(cfgToolsList != null)
		{
			String sVal = OiixFunctionOps.implodeList(cfgToolsList, LIST_DELIMITER);
			setProperty(KEY_CFGTOOLS, sVal);
		}
	}

	public void setPatchSetContentsObj(String val)
	{
		setProperty(KEY_PATCHSETCONTENTS, val);
	}


	public void setIdentifiersXML(String val)
	{
		setProperty(KEY_IDENTIFIERSXML, val);
	}


	/**
	 * Loaded entries are added to the current table, overwriting equal keys. A non-IO failure with
	 * a message is rethrown as an IOException; one without a message is printed, and the method
	 * returns normally.
	 */
	public synchronized void load(InputStream str)
	throws IOException
	{
		try
		{
			m_classProps.load(str);
		}
		catch (Exception ee)
		{
			if(ee instanceof IOException)
				throw((IOException) ee);
			else
			{
				if(ee.getMessage() != null)
					throw(new IOException(ee.getMessage()));
				else
					ee.printStackTrace(System.err);
			}
		}
	}

	public String getPropObj()
	{
		return m_classProps.getProperty(KEY_PROPERTIES);
	}

	public String getDepObj()
	{
		return m_classProps.getProperty(KEY_DEPENDENCIES);
	}

	public String getResourceBundleClass()
	{
		return m_classProps.getProperty(KEY_RESOURCEBUNDLE);
	}

	public String getResourcesClass()
	{
		return m_classProps.getProperty(KEY_RESOURCES);
	}

	/**
	 * The stored value is passed through directorify before it is returned.
	 */
	public String getHelpDir()
	{
		return OiixPathOps.directorify(m_classProps.getProperty(KEY_HELP));
	}

	public String getFileMapObj()
	{
		return m_classProps.getProperty(KEY_FILEMAP);
	}

	public String getContextClass()
	{
		return m_classProps.getProperty(KEY_CONTEXT);
	}

	public String getProdHomeClass()
	{
		return m_classProps.getProperty(KEY_PRODHOME);
	}

	public String getPreRequisiteClass()
	{
		return m_classProps.getProperty(KEY_PREREQUISITE);
	}

	public String getActionsClass()
	{
		return m_classProps.getProperty(KEY_ACTIONS);
	}

	public String getDialogsClass()
	{
		return m_classProps.getProperty(KEY_DIALOGS);
	}

	public String getConditionsClass()
	{
		return m_classProps.getProperty(KEY_CONDITIONS);
	}

	public String getConstantsClass()
	{
		return m_classProps.getProperty(KEY_CONSTANTS);
	}

	public String getIdentifiersXML()
	{
		return m_classProps.getProperty(KEY_IDENTIFIERSXML);
	}

	public String getVariablesClass()
	{
		return m_classProps.getProperty(KEY_VARIABLES);
	}

	public String getPatchDepsObj()
	{
		return m_classProps.getProperty(KEY_PATCHDEPS);
	}

	public String getPatchSetContents()
	{
		return m_classProps.getProperty(KEY_PATCHSETCONTENTS);
	}

	/**
	 * Returns null when the key is absent; otherwise a new array is parsed from the stored string
	 * on each call.
	 */
	public String[] getFilesFilemap()
	{
		String sNames = m_classProps.getProperty(KEY_FILESFILEMAP);
		String sFileMapFiles[] = null;
		if(sNames != null)
		{
			sFileMapFiles = OiixFunctionOps.explodeString(sNames, LIST_DELIMITER);
		}
		return sFileMapFiles;
	}

	public String[] getActionPhaseClasses()
	{
		String sNames = m_classProps.getProperty(KEY_ACTIONPHASES);
		String sActionPhaseClasses[] = null;
		if(sNames != null)
		{
			sActionPhaseClasses = OiixFunctionOps.explodeString(sNames, LIST_DELIMITER);
		}
		return sActionPhaseClasses;
	}

	public String[] getConfigTools()
	{
		String sNames = m_classProps.getProperty(KEY_CFGTOOLS);
		String sConfigTools[] = null;
		if(sNames != null)
		{
			sConfigTools = OiixFunctionOps.explodeString(sNames, LIST_DELIMITER);
		}
		return sConfigTools;
	}

	/**
	 * Removes only the three list-valued entries (files file map, action phase classes and config
	 * tools); all other keys stay.
	 */
	public void disposeForInstall()
	{
		String usefulKeys[] = {
			KEY_FILESFILEMAP,
			KEY_ACTIONPHASES,
			KEY_CFGTOOLS
		};
		for (int i = 0; i < usefulKeys.length; i++)
		{
			String key = usefulKeys[i];
			if (m_classProps.containsKey(key))
				m_classProps.remove(key);
		}
	}
}
