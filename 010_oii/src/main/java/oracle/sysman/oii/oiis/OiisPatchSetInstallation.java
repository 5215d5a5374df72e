/*
 * Loads a component's properties and patch set contents lazily from the jar loader the first time
 * they are asked for, then caches them. setCompJarLoader must be called before any getter.
 * getContents reads the jar info that getProperties stores, so contents depend on properties. On a
 * load failure the stack trace is printed, null is returned, and the next call tries again.
 */
package oracle.sysman.oii.oiis;

import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiii.OiiiCompInstallID;

public class OiisPatchSetInstallation {
	private OiisCompProperties m_Properties = null;
	private OiisPatchSetContents m_contents = null;
	private String m_jarLoc = null;
	private OiisCompJarLoader m_compJarLoader = null;
	private OiicPullSession m_oSession;

	public void setSession(OiicPullSession oSession) {
		m_oSession = oSession;
	}

	protected OiicPullSession getSession() {
		return m_oSession;
	}

	public OiisCompJarLoader getCompJarLoader() {
		return m_compJarLoader;
	}

	public OiisCompProperties getProperties() {
		if (m_Properties == null) {
			try {

				setProperties(m_compJarLoader.loadCompProperties());
				// setCompJarInfo writes into m_Properties, so it must run after setProperties. If
				// loadCompProperties throws, this step is skipped.
				setCompJarInfo(m_compJarLoader.getCompJarInfo());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return m_Properties;
	}

	public OiiiCompInstallID getCompInstallID() {
		OiiiCompInstallID id = null;

		OiisCompProperties covProp = getProperties();
		if (covProp != null) {
			id = covProp.getCompInstallID();
		}
		return id;

	}

	public Vector getLanguages() {
		Vector l = null;

		OiisCompProperties covProp = getProperties();
		if (covProp != null) {
			l = covProp.getLanguages();
		}
		return l;

	}

	public OiisPatchSetContents getContents() {
		if (m_contents == null) {
			try {

				// If getProperties returns null, this throws a NullPointerException. The catch
				// below handles it, and m_contents stays null.
				OiisCompJarInfo covZipInfo = getProperties().getCompJarInfo();
				setContents(m_compJarLoader.loadPSetContents(covZipInfo));

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return m_contents;
	}

	public void setCompJarLoader(OiisCompJarLoader loader) {
		m_compJarLoader = loader;
		// The jar location is copied from the loader here. A later setJarLoc call can override it
		// without changing the loader.
		m_jarLoc = m_compJarLoader.getJarLoc();
	}

	public void setProperties(OiisCompProperties properties) {
		m_Properties = properties;
	}

	public void setCompJarInfo(OiisCompJarInfo info) {
		m_Properties.setCompJarInfo(info);
	}

	public void setContents(OiisPatchSetContents contents) {
		m_contents = contents;
	}

	public void setJarLoc(String string) {
		m_jarLoc = string;
	}

	public String getJarLoc() {
		return m_jarLoc;
	}
}
