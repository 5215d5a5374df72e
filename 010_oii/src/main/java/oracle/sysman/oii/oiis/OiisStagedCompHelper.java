/*
 * Builds component, patch and patchset installation objects from a staged inventory entry. The jar
 * loader comes either from an OiiiSourceAccess or from a component jar found under a staging
 * directory. Properties and patchset contents that are already on the entry are reused. Otherwise
 * the installation loads them and they are stored back on the entry, so later calls for the same
 * entry skip loading. A cancel exception is rethrown, any other failure is printed and turns into
 * a null result, and a null entry also gives null.
 */
package oracle.sysman.oii.oiis;

import java.io.File;
import java.util.ResourceBundle;

import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiPatchInstallID;
import oracle.sysman.oii.oiii.OiiiPatchSetInstallID;
import oracle.sysman.oii.oiii.OiiiSourceAccess;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiix.OiixJarResourceBundle;
import oracle.sysman.oii.oiix.OiixPathOps;

public class OiisStagedCompHelper {


	/**
	  Creates a component/patch installation.
	 */
	public static OiisCompInstallation createCompInstall (
		OiiiStageCompInvEntry compEntry,
		OiiiSourceAccess sourceAccess)
	throws OiifbCancelException
	{
			// Same as the three-argument form with no session context.
			return createCompInstall ( compEntry, sourceAccess, null );
	}


	/**
	  Creates a component/patch installation.
	 */
	public static OiisCompInstallation createCompInstall (
		OiiiStageCompInvEntry compEntry,
		OiiiSourceAccess sourceAccess,
		OiicSessionContext session)
	throws OiifbCancelException
	{
		if (compEntry == null) {
			return null;
		}

		try {
			OiisCompInstallation compInstall = null;
			OiiiCompInstallID compInsID = compEntry.getCompInstallID();
			// A patch install id selects OiisPatchInstallation; every other id gets a plain
			// OiisCompInstallation.
			if ( compInsID instanceof OiiiPatchInstallID ) {
				compInstall = new OiisPatchInstallation( session );
			}
			else {
				compInstall = new OiisCompInstallation( session );
			}

			compInstall.setFileSizeInfo (compEntry.getFileSizeInfoEx());

			OiisCompJarLoader compJarProc =
				sourceAccess.getCompJarLoader(compEntry);
			compInstall.setCompJarLoader (compJarProc);

			//check if it has already been loaded
			OiisCompProperties compProp = compEntry.getCompProperties();
			// Cached properties get this entry's install id and a wrapped copy of its resource
			// bundle. Fresh ones are loaded by getProperties and cached on the entry.
			if (compProp != null) {
				compInstall.setProperties(compProp);
				compProp.setCompInstallID(compInsID);
				ResourceBundle oBundle = compEntry.getResourceBundle();
				compProp.setResBundle(new OiixJarResourceBundle (oBundle));
			}
			else {
				// Loads installation data.
				compProp = compInstall.getProperties();
				compEntry.setCompProperties(compProp);

				// Set the JarInfo in jar processor
				compJarProc.setCompJarInfo(compProp.getCompJarInfo());
			}

			// Set dependencies if present
			OiisDeps deps = compEntry.getDeps();
			OiisDepInfo depInfo = compEntry.getDepInfo();
			// The presence of deps decides whether depInfo is attached.
			if (deps != null) {
			 	compInstall.setDeps (depInfo);
			}

			// Set calculation flags from the entry's attributes.
			compInstall.setProdHomeCalcPresent (!compEntry.isNoProdHome ());
			compInstall.setPreReqCalcPresent (!compEntry.isNoPreReq ());

			// Finally set the mappings
			compInstall.setPlatIndexMapping(compEntry.getPlatIndexMapping());
			compInstall.setLangIndexMapping(compEntry.getLangIndexMapping());
			compInstall.setDestIndexMapping(compEntry.getDestIndexMapping());

			return compInstall;
		}
		catch (Exception e) {
			// Cancellation must reach the caller; any other exception becomes a printed trace and
			// a null result.
			if ( e instanceof OiifbCancelException )
			   throw (OiifbCancelException) e;
			e.printStackTrace();
			System.err.println("Error in loading component installation..");
			return null;
		}
	}

	/**
	  Creates a patchset installation.
	 */
	public static OiisPatchSetInstallation createPatchSetInstall (
		OiiiStageCompInvEntry compEntry,
		OiiiSourceAccess sourceAccess )
	throws OiifbCancelException
	{
		if (compEntry == null) {
			return null;
		}

		try {
			OiisPatchSetInstallation patchSetInstall = new OiisPatchSetInstallation();

			// An entry whose install id is not a patchset id fails this cast, which the catch
			// below turns into null.
			OiiiPatchSetInstallID patchSetInsID =
				(OiiiPatchSetInstallID) compEntry.getCompInstallID();

			OiisCompJarLoader compJarProc =
				sourceAccess.getCompJarLoader(compEntry);
			patchSetInstall.setCompJarLoader(compJarProc);

			//check if it has already been loaded
			OiisCompProperties compProp = compEntry.getCompProperties();
			if (compProp != null) {
				patchSetInstall.setProperties(compProp);
				compProp.setCompInstallID(patchSetInsID);
			}
			else {
				// Loads installation data.
				compProp = patchSetInstall.getProperties();
				compEntry.setCompProperties(compProp);
			}

			// Set patchset contents if already loaded.
			OiisPatchSetContents patchSetContents = compEntry.getPatchSetContents();

			// Same caching rule as for properties: contents the entry already holds are reused,
			// otherwise they are loaded and stored back, and only then is jar info set on the
			// loader.
			if (patchSetContents != null) {
				patchSetInstall.setContents(patchSetContents);
			}
			else {
				patchSetContents = patchSetInstall.getContents();
				compEntry.setPatchSetContents(patchSetContents);

				// Set the JarInfo in jar processor
				compJarProc.setCompJarInfo(compProp.getCompJarInfo());
			}

			return patchSetInstall;
		}
		catch (Exception e) {
			if ( e instanceof OiifbCancelException )
			   throw (OiifbCancelException) e;
			e.printStackTrace();
			System.err.println("Error in loading patchset installation..");
			return null;
		}
	}

	/**
	  Creates a component/patch installation from a common staged dir
	 */
	public static OiisCompInstallation createCompInstall (
		OiiiStageCompInvEntry compEntry,
		String delqualDir,
		OiicSessionContext session )
	throws OiifbCancelException
	{
			if (compEntry == null)
				return null;

			try{
				OiisCompInstallation compInstall = null;
				// component type 1 is a main component
				boolean isPatch = (compEntry.getCompInstallID()).getCompType() == 1 ? false:true;
				if ( !isPatch )
					compInstall = new OiisCompInstallation( session );
				else
					compInstall = new OiisPatchInstallation( session );

				// Finally set the mappings
				compInstall.setPlatIndexMapping(compEntry.getPlatIndexMapping());
				compInstall.setLangIndexMapping(compEntry.getLangIndexMapping());
				compInstall.setDestIndexMapping(compEntry.getDestIndexMapping());

				// The jar path is the staging dir joined with the entry's definition location,
				// then the jar name, which defaults to "compIns.jar" when the entry names none.
				String compInstLocn = OiixPathOps.concatPath(delqualDir, compEntry.getInstallDefnLoc());
				String compInsJarName = compEntry.getJarName();
				if ( compInsJarName == null )
						compInsJarName  = "compIns.jar";

				String compInsJarLoc = OiixPathOps.concatPath(compInstLocn, compInsJarName);

				// A missing jar ends the call with null before any loader is created.
				if ( !(new File(OiixPathOps.getNativeForm(compInsJarLoc))).exists() )
				{
					System.err.println("Error in loading component installation..");
					return null;
				}

				OiisCompJarLoader compJarProc = null;
				compJarProc = new OiisCompJarLoader (compInsJarLoc);
				compInstall.setCompJarLoader (compJarProc);

				//check if it has already been loaded
				OiisCompProperties compProp = compEntry.getCompProperties();
				// Unlike the source-access variant, cached properties here do not get the install
				// id set again.
				if (compProp != null)
				{
						compInstall.setProperties(compProp);
						ResourceBundle oBundle = compEntry.getResourceBundle();
				  	   compProp.setResBundle(new OiixJarResourceBundle (oBundle));
				}
				else
				{
					// Loads installation data.
					compProp = compInstall.getProperties();
					compEntry.setCompProperties(compProp);

					// Set the JarInfo in jar processor
					compJarProc.setCompJarInfo(compProp.getCompJarInfo());
				}
				OiisDeps deps = compEntry.getDeps();
				OiisDepInfo depInfo = compEntry.getDepInfo();
				if ( deps != null )
					compInstall.setDeps (depInfo);

				// Set calculation flags from the entry's attributes.
				compInstall.setProdHomeCalcPresent (!compEntry.isNoProdHome ());
				compInstall.setPreReqCalcPresent (!compEntry.isNoPreReq ());

				return compInstall;
			}
			catch (Exception e)
			{
				if ( e instanceof OiifbCancelException )
				   throw (OiifbCancelException) e;
				e.printStackTrace();
				System.err.println("Error in loading component installation..");
				return null;
			}
	}


	/**
	  Creates a patchset installation from a common staged dir.
	 */
	public static OiisPatchSetInstallation createPatchSetInstall (
		OiiiStageCompInvEntry compEntry,
		String delqualDir )
	throws OiifbCancelException
	{
			if (compEntry == null)
				return null;

			try{
				OiisPatchSetInstallation patchSetInstall = new OiisPatchSetInstallation();
				OiiiPatchSetInstallID patchSetInsID = (OiiiPatchSetInstallID) compEntry.getCompInstallID();

				// The jar location is resolved the same way as for components, with the same
				// "compIns.jar" default.
				String compInstLocn = OiixPathOps.concatPath(delqualDir, compEntry.getInstallDefnLoc());
				String compInsJarName = compEntry.getJarName();
				if ( compInsJarName == null )
						compInsJarName  = "compIns.jar";

				String compInsJarLoc = OiixPathOps.concatPath(compInstLocn, compInsJarName);

				if ( !(new File(OiixPathOps.getNativeForm(compInsJarLoc))).exists() )
				{
					System.err.println("Error in loading component installation..");
					return null;
				}

				OiisCompJarLoader compJarProc = null;
				compJarProc = new OiisCompJarLoader (compInsJarLoc);
				patchSetInstall.setCompJarLoader (compJarProc);

				//check if it has already been loaded
				OiisCompProperties compProp = compEntry.getCompProperties();
				if (compProp != null)
				{
					  patchSetInstall.setProperties(compProp);
				}
				else
				{
					// Loads installation data.
					compProp = patchSetInstall.getProperties();
					compEntry.setCompProperties(compProp);
				}

				// Set patchset contents if already loaded.
				OiisPatchSetContents patchSetContents = compEntry.getPatchSetContents();

				// Contents already on the entry are reused; otherwise they are loaded, cached on
				// the entry and the loader gets the properties' jar info.
				if (patchSetContents != null)
				{
					  patchSetInstall.setContents(patchSetContents);
				}
				else
				{
					patchSetContents = patchSetInstall.getContents();
					compEntry.setPatchSetContents(patchSetContents);

					// Set the JarInfo in jar processor
					compJarProc.setCompJarInfo(compProp.getCompJarInfo());
				}

				return patchSetInstall;
			}
			catch (Exception e)
			{
				if ( e instanceof OiifbCancelException )
				   throw (OiifbCancelException) e;
				e.printStackTrace();
				System.err.println("Error in loading patchset installation..");
				return null;
			}
	}
	
}
