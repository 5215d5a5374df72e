package oracle.sysman.oii.oiis;

import java.io.Serializable;

import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * <B>This is a base class for catching information about the different types of
 * entries.</B>
 * 
 */
public abstract class OiisPathEntry implements Serializable {
	static final long serialVersionUID = -1770220786055744327L;
	private String m_destPath; /*
								 * destination path on the target machine of the
								 * entry
								 */

	private transient String m_sTargetVolume; /*
												 * volume on which the item
												 * shall end-up
												 */

	/**
	 * constructor for OiisPathEntry
	 */
	public OiisPathEntry(String sDestPath) {
		super();
		m_destPath = sDestPath;
		m_sTargetVolume = null;
	}

	/**
	 * @return the path where the entry is stored into
	 */
	public String getDestination() {
		return m_destPath;
	}

	/**
	 * modifies the destination path
	 */
	public void setDestination(String sNewDestPath) {
		m_destPath = sNewDestPath;
	}

	/**
	 * get targetVolume specified entry
	 */
	public String getTargetVolume() {
		// Computed once from the destination and cached; setDestination does not clear it.
		if (m_sTargetVolume == null) {
			m_sTargetVolume = getTargetVolume(m_destPath);
		}

		return m_sTargetVolume;
	}

	/**
	 * @return the volume part of the given path
	 */
	public static String getTargetVolume(String sPath) {
		String sRetVolume = null;

		if ((sPath != null) && (sPath.trim().length() != 0)) {
			String sPathLocal = OiixPathOps.getStandardForm(sPath);

			if (sPathLocal.startsWith("/")) {
				if (sPathLocal.length() > 1) {
					// A rooted path with no second "/", such as "/u01", is its own volume.
					int indOfVolSep = sPathLocal.indexOf("/", 1);
					sRetVolume = (indOfVolSep != -1) ? sPathLocal.substring(0,
							indOfVolSep) : sPathLocal;
				} else {
					sRetVolume = sPathLocal;
				}
			} else {
				int indOfSep = sPathLocal.indexOf("/", 0);

				if (indOfSep != -1) {
					sRetVolume = sPathLocal.substring(0, indOfSep);
				}
			}
		}

		return sRetVolume;
	}

	/**
	 * Overloads equals for a String argument; it does not override Object.equals.
	 */
	public boolean equals(String object) {
		return (m_destPath.equals(object) == true);
	}

	protected int getSize() {
		return (0);
	}

	public String toString() {
		return new StringBuffer().append(" ->").append(m_destPath).append(" ")
				.toString();
	}
}
