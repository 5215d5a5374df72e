/*
 * Keeps the install-time state of one staged component and loads its parts on first use: the
 * component context, the actions object, and the product-home and prerequisite variables, each
 * taken from the component's jar loader and cached in a field. getContext() goes through
 * getContext(true) and initContext, which loads the context, initializes it with the install ID
 * and session, and attaches a product home; the prerequisite variable is attached after that.
 * Pre-22 components load their variable classes from the jar, and newer ones get plain variable
 * objects configured by the flags passed to setProdHomeCalcPresent and setPreReqCalcPresent, so
 * those flags must be set before the first calculation. The dispose methods release these objects
 * in stages, depending on which flows and config tools still need them.
 */
package oracle.sysman.oii.oiis;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiio.oiiol.OiiolConfigLogEntry;
import oracle.sysman.oii.oiix.OiixJarClassLoader;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceVariants;

public class OiisCompInstallation extends OiisStagedCompRep
{
	/**
	 * Parent owner handed to every loaded context; when a variable is initialized before any
	 * context exists, it is cast to OiicSessionContext and used instead.
	 */
	private OiisVariableOwner m_parContext;
	private OiisCompContext m_Cntxt = null;
	private OiisCompActions m_Actions = null;
	private OiisProdHomeVar m_ProdHome = null;
	private OiisPreRequisiteVar m_PreRequisite = null;
	/**
	 * Config log entries collected by addConfigLogEntry; returnConfigLogEntries hands back this
	 * same Vector, not a copy.
	 */
	private Vector m_configLogVect;

	private boolean m_bContextInitDone;
	/**
	 * True means the next getPreRequisite call runs setVariable again; it is cleared only after a
	 * run that succeeds.
	 */
	private boolean m_bRecomputePreReq;
	private boolean m_bProdHomeCalcPresent;
	private boolean m_bPreReqCalcPresent;
	/**
	 * Cached result of getHelpDir; once it is set, the help directory is never looked up again.
	 */
	private String m_sHelpDir = null;

	public OiisCompInstallation(OiisVariableOwner sess)
	{
		super();
		m_parContext = sess;
		m_configLogVect = new Vector();
		m_bContextInitDone = false;
		m_bRecomputePreReq = true;
	}


	public void dispose()
	{
		super.dispose();
		if(m_Cntxt != null)
		{
			m_Cntxt.dispose();
			//Need to dispose variables also
			m_Cntxt.disposeVars();
			m_Cntxt.disposeWizardElems();
		}
		m_oPlatIndMap = null;
		m_oLangIndMap = null;
		m_oDestIndMap = null;
		m_ProdHome = null;
		m_PreRequisite = null;
		m_Actions = null;
	}

	public void disposeUnusedObjects(int iActionOnComp)
	{
		disposeUnusedObjects(iActionOnComp, false);
	}

	/**
	 * Decides how much to release. Trace for action 1 on a newer component with bFullDisp false:
	 * the minimum objects go, the IP2 flow count is checked, and if it is 0 and there are no
	 * config tools, everything goes. Pre-22 components always keep their objects for actions 1 and
	 * 2. Any other action value goes straight to the config-tool check.
	 */
	public void disposeUnusedObjects(int iActionOnComp, boolean bFullDisp)
	{
		boolean bNeedsMoreObjects;
		bNeedsMoreObjects = false;
		if(iActionOnComp == 1)
		{
			if (!isPre22Comp())
			{
				if (bFullDisp)
				{
					// getContext() loads the context at this point if it has not been loaded yet.
					if (getContext().getLKPFlowCount()>0)
						bNeedsMoreObjects = true;
				}
			}
			else
			{
				bNeedsMoreObjects = true;
			}
			disposeMinimumObjects(iActionOnComp);
		}
		if (iActionOnComp == 1 || iActionOnComp == 2)
		{
			if (!isPre22Comp())
			{
				if (!bNeedsMoreObjects)
				{
					if (getContext().getIP2FlowCount()>0)
						bNeedsMoreObjects = true;
				}
			}
			else
			{
				bNeedsMoreObjects = true;
			}
		}
		if (!bNeedsMoreObjects)
		{
			// Config tools run later, so components that have any keep their objects.
			bNeedsMoreObjects = isConfigToolsNeeded();
		}
		if(!bNeedsMoreObjects)
			disposeMaximumObjects(); // dispose everything
	}

	/**
	 * Drops only the prerequisite variable and the wizard elements; the context and product home
	 * stay.
	 */
	private void disposeMinimumObjects(int iActionOnComp)
	{
		m_PreRequisite = null;
		m_Cntxt.disposeWizardElems();
	}

	void disposeMaximumObjects()
	{
		super.disposeMaximumObjects();
		m_oPlatIndMap = null;
		m_oLangIndMap = null;
		m_oDestIndMap = null;
		m_ProdHome = null;
		m_PreRequisite = null;
	}

	// this method checks whether there is need to run config tools or not
	private boolean isConfigToolsNeeded()
	{
		boolean bNeedsMoreObjects = true;
		int noOfCfgTools = getProperties().getConfigToolCount();
		if (noOfCfgTools > 0)
		{
			bNeedsMoreObjects = true;
		}
		else
		{
			bNeedsMoreObjects = false;
		}
		return bNeedsMoreObjects;
	}


	/**
	 * Another installation is compared through the superclass. A bare OiiiCompInstallID is
	 * compared with this installation's own ID, so an installation can be found by its ID alone.
	 */
	public boolean equals(Object obj)
	{
		boolean bEqual = false;
		if(obj == null)
			return false;
		if(obj instanceof OiisCompInstallation)
		{
			bEqual = super.equals(obj);
		}
		else if(obj instanceof OiiiCompInstallID)
		{
			OiiiCompInstallID idIn = (OiiiCompInstallID) obj;
			OiiiCompInstallID idPres = getCompInstallID();
			bEqual = idPres.equals(idIn);
		}
		return bEqual;
	}

	public void setComputePreReq(boolean b)
	{
		m_bRecomputePreReq = b;
	}

	public void setProdHomeCalcPresent(boolean bIn)
	{
		m_bProdHomeCalcPresent = bIn;
	}

	public void setPreReqCalcPresent(boolean bIn)
	{
		m_bPreReqCalcPresent = bIn;
	}

	/**
	 * Returns null if loading fails; the exception is printed and not thrown.
	 */
	public OiisCompContext getContext()
	{
		if(m_Cntxt == null)
		{
			try
			{
				getContext(true);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return m_Cntxt;
	}

	/**
	 * Loads a new context on each call and replaces the current one through setContext. Unlike
	 * initContext, it does not compute a product home. If a step fails, the method returns
	 * whatever was loaded before the exception, which may be null.
	 */
	public OiisCompContext loadCompContext(boolean initialize)
	{
		OiisCompContext cntxt = null;
		try
		{
			cntxt = getCompJarLoader().loadCompContext(initialize, getProperties());
			cntxt.init(getCompInstallID(), getSession());
			setContext(cntxt);
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
		}
		return cntxt;
	}

	public OiisCompContext loadCompContext()
	{
		return loadCompContext(false);
	}

	public void initContext()
	throws IOException
	{
		if(m_Cntxt == null)
		{
			try
			{
				// setContext runs first so that m_Cntxt is non-null when calculateProdHome runs;
				// the product home is then initialized with the context as its owner.
				setContext(getCompJarLoader().loadCompContext(false, getProperties()));
				m_Cntxt.init(getCompInstallID(), getSession());

				OiisProdHomeVar prodHome = calculateProdHome();
				if(prodHome == null)
				{
					prodHome = new OiisProdHomeVar();
				}
				prodHome.setOwner(m_Cntxt);
				setProdHome(prodHome);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Any failure is reported as an IOException that carries only the original
				// message.
				throw (new IOException(e.getMessage()));
			}
		}
	}

	/**
	 * Ensures the context exists, then attaches the prerequisite variable to it. Only cancellation
	 * propagates; other failures are printed, and the result may then be null.
	 */
	public OiisCompContext getContext(boolean bCalc)
	throws OiifbCancelException
	{
		try
		{
			if(m_Cntxt == null)
			{
				initContext();
			}
			OiisPreRequisiteVar prereq = getPreRequisite();
			if(prereq != null)
			{
				prereq.setOwner(m_Cntxt);
				m_Cntxt.setPreRequisite(prereq);
			}
		}
		catch (Exception ee)
		{
			if(ee instanceof OiifbCancelException)
				throw ((OiifbCancelException) ee);
			else
				ee.printStackTrace();
		}
		return m_Cntxt;
	}

	public OiisCompActions getActions()
	{
		OiisCompActions acts = null;
		if(m_Actions == null)
		{
			try
			{
				acts = getCompJarLoader().loadCompActions(getCompJarInfo());
				acts.init(getSession(), this);
				setActions(acts);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return m_Actions;
	}

	/**
	 * For newer components, each resource variant is tried as a subdirectory of the base help dir,
	 * and the first one that exists in the jar wins. For example, base help/ with variant _fr
	 * gives the candidate help/fr/, because the leading underscore is stripped. If no variant
	 * exists, the base is kept. Pre-20 components use ".".
	 */
	public String getHelpDir()
	{
		String helpDir = null;
		if(m_sHelpDir != null)
			return m_sHelpDir;

		if(!isPre20Comp())
		{
			helpDir = getProperties().getCompJarInfo().getHelpDir();
			OiixJarClassLoader jarLoader = getHelpJarClassLoader();
			Enumeration enumr = OiixResourceVariants.genResourceVariants();
			while(enumr.hasMoreElements())
			{
				String sVariant = (String) enumr.nextElement();
				String helpDirTemp = helpDir;
				if ((sVariant != null) && (sVariant.length() != 0))
				{
					if (sVariant.startsWith("_"))
						sVariant = sVariant.substring(1);
					helpDirTemp += (sVariant + "/");
				}
				if(jarLoader.directoryExists(helpDirTemp))
				{
					helpDir = helpDirTemp;
					break;
				}
			}
			helpDir = OiixPathOps.getStandardForm(helpDir);
			helpDir = OiixPathOps.directorify(helpDir);
		}
		else
			helpDir = ".";
		m_sHelpDir = helpDir;
		return m_sHelpDir;
	}

	/**
	 * Pre-20 components keep help in a separate jar, and an IOException there yields null. Newer
	 * components reuse the component jar's loader.
	 */
	public OiixJarClassLoader getHelpJarClassLoader()
	{
		OiixJarClassLoader retVal = null;
		if(isPre20Comp())
		{
			try
			{
				retVal = OiixJarClassLoader.createLoader(getCompJarLoader().getHelpJarLoc(), true);
			}
			catch (IOException e)
			{
			}
		}
		else
		{
			retVal = getCompJarLoader().getJarClassLoader();
		}
		return retVal;
	}

	/**
	 * A cancellation during calculation falls back to an empty product-home variable instead of
	 * propagating.
	 */
	public OiisProdHomeVar getProdHome()
	{
		OiisProdHomeVar prodHome = null;
		if(m_ProdHome == null)
		{
			try
			{
				prodHome = calculateProdHome();
			}
			catch (OiifbCancelException ee)
			{
				prodHome = new OiisProdHomeVar();
			}
			setProdHome(prodHome);
		}
		return m_ProdHome;
	}

	/**
	 * Computes the product home only while none is cached. Once set, later calls return the cached
	 * value, even after setProdHomeCalcPresent changes.
	 */
	public OiisProdHomeVar calculateProdHome()
	throws OiifbCancelException
	{
		if (m_ProdHome == null)
		{
			OiiiCompInstallID idIns = getCompInstallID();
			OiisProdHomeVar prodHome;
			if(!isPre22Comp())
			{
				prodHome = new OiisProdHomeVar();
				prodHome.setCalcMethodPresent(m_bProdHomeCalcPresent);
				prodHome.setValidationMethodPresent(true);
			}
			else
			{
				try
				{
					if (getProperties().isNoProdHomeAvailable())
					{
						// Thrown only to reach the catch below, so a declared absence and a failed
						// load end in the same plain-variable fallback.
						throw(new ClassNotFoundException());
					}
					prodHome = getCompJarLoader().loadProdHome(getCompJarInfo());
				}
				catch (Exception ee)
				{
					prodHome = new OiisProdHomeVar();
				}
			}
			// The variable's owner is the context if it is loaded; otherwise it is the parent
			// owner.
			if (m_Cntxt == null)
			{
				prodHome.init((OiicSessionContext) m_parContext, idIns, getSession());
			}
			else
			{
				prodHome.init(m_Cntxt, idIns, getSession());
				prodHome.setOwner(m_Cntxt);
			}

			prodHome.computeVarValue(idIns);
			setProdHome(prodHome);
		}
		return m_ProdHome;
	}

	/**
	 * Builds the variable the same way calculateProdHome does, except that validation is marked
	 * absent; it is then recomputed when the flag is set.
	 */
	public OiisPreRequisiteVar getPreRequisite()
	{
		OiiiCompInstallID idIns = getCompInstallID();
		if(m_PreRequisite == null)
		{
			OiisPreRequisiteVar prereq;
			if(!isPre22Comp())
			{
				prereq = new OiisPreRequisiteVar();
				prereq.setCalcMethodPresent(m_bPreReqCalcPresent);
				prereq.setValidationMethodPresent(false);
				m_Cntxt.setPreRequisite(prereq);
			}
			else
			{
				try
				{
					if (getProperties().isNoPreReqAvailable())
					{
						throw(new ClassNotFoundException());
					}
					prereq = getCompJarLoader().loadPreRequisite(getCompJarInfo());
				}
				catch (Exception ee)
				{
					prereq = new OiisPreRequisiteVar();
				}
			}
			if (m_Cntxt == null)
			{
				prereq.init((OiicSessionContext) m_parContext, idIns, getSession());
			}
			else
			{
				prereq.init(m_Cntxt, idIns, getSession());
				prereq.setOwner(m_Cntxt);
			}
			setPreRequisite(prereq);
		}
		if (m_bRecomputePreReq)
		{
			try
			{
				m_PreRequisite.setVariable(idIns);
				setComputePreReq(false);
			}
			catch (OiisVarSettingException ve)
			{
				try
				{
					// On a setting failure the value is forced to TRUE, but the recompute flag
					// stays set, so the next call tries setVariable again. A cancellation also
					// leaves the flag set.
					m_PreRequisite.setValue(Boolean.TRUE, false);
				}
				catch (Exception ee)
				{
					ee.printStackTrace();
				}
			}
			catch (OiifbCancelException vee)
			{
				vee.printStackTrace();
			}
		}
		return m_PreRequisite;
	}

	/**
	 * ctx must be non-null. It receives the parent owner and is also passed to the superclass's
	 * file-size info.
	 */
	public void setContext(OiisCompContext ctx)
	{
		m_Cntxt = ctx;

		m_Cntxt.setParContext(m_parContext);
		m_fileSizeInfo.setCompContext(m_Cntxt);
	}

	public void setParentContext(OiisVariableOwner sess)
	{
		m_parContext = sess;
		if(m_Cntxt != null)
		{
			m_Cntxt.setParContext(m_parContext);
		}
	}

	public void setActions(OiisCompActions acts)
	{
		m_Actions = acts;
	}

	/**
	 * Keeps the context's product home in step with the cached one whenever a context exists.
	 */
	public void setProdHome(OiisProdHomeVar prodHome)
	{
		m_ProdHome = prodHome;
		if(m_Cntxt != null)
		{
			m_Cntxt.setProdHome(m_ProdHome);
		}
	}

	public void setPreRequisite(OiisPreRequisiteVar preReq)
	{
		m_PreRequisite = preReq;
	}

	public void addConfigLogEntry(OiiolConfigLogEntry ce)
	{
		m_configLogVect.addElement(ce);
	}

	public Vector returnConfigLogEntries()
	{
		return (m_configLogVect);
	}

	/**
	 * sMacro must be non-null. Only strings containing '%' are expanded against the component
	 * context; for example, "abc" is returned unchanged.
	 */
	public String instantiate(String sMacro)
	{
		String sInstantiatedString = sMacro;
		if (sMacro.lastIndexOf('%') != -1) {
		    sInstantiatedString = OiisIdentifierOps.instantiateString(sMacro,this.m_Cntxt);
		}
		return (sInstantiatedString);
	}
}
