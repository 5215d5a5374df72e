package oracle.ops.mgmt.security;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Decides whether a path lies inside a known ORACLE_HOME or its JRE directory, and whether a host
 * is this machine. The home list is refreshed from the OCR on demand.
 */
public class SecurityHelper {
	private String m_myHostName = null;
	private String m_myHostAddress = null;
	private String m_oracleHomes[] = null;
	private String m_gsdOracleHome = null;

	/**
	 * Constructor
	 */
	public SecurityHelper(String oracleHome) {
		m_gsdOracleHome = oracleHome;
		// Must run before any check, because isValidPath returns false while m_oracleHomes is
		// null.
		updateOracleHomes();
		updateHostDetails();
	}

	/**
	 * Validate read access to a file
	 */
	public boolean isReadOK(String file) {
		return isValidFile(file);
	}

	/**
	 * Validate write access to a file
	 */
	public boolean isWriteOK(String file) {
		return isValidFile(file);
	}

	/**
	 * Validate execute access of a command
	 */
	public boolean isExecuteOK(String file) {
		return isValidFile(file);
	}

	/**
	 * Validate delete access of a file
	 */
	public boolean isDeleteOK(String file) {
		return isValidFile(file);
	}

	/**
	 * Validate load access of a dll
	 */
	public boolean isLibraryOK(String file) {
		return isValidFile(file);
	}

	/**
	 * Validate access to file
	 * 
	 * This is the place where the validation of file access is done.
	 * 
	 */
	private boolean isValidFile(String file) {
		boolean bValid = false;

		Trace.out("My SecurityManager = " + System.getSecurityManager());
		Trace.out("file: " + file);

		if (isValidPath(file) == true) {
			bValid = true;
		} else {
			// On a miss the home list is reloaded once and the path rechecked, so homes registered
			// after startup are picked up at the cost of an OCR call per rejected path.
			updateOracleHomes();
			bValid = isValidPath(file);
		}

		return bValid;
	}

	/**
	 * A simple implementation that returns true if the canonical file path lies
	 * within one of the known ORACLE_HOME(s)
	 */
	private boolean isValidPath(String file) {
		if (m_oracleHomes == null || file == null) {
			return false;
		}

		// Canonical form resolves ".." and links, so a path like "<home>/../etc" is rejected.
		String filePath = getCanonicalPath(file);
		if (filePath == null) {
			return false;
		}

		boolean bValid = false;

		for (int i = 0; i < m_oracleHomes.length; i++) {
			Trace.out("m_oracleHomes[" + i + "] = " + m_oracleHomes[i]);

			String homePath = getCanonicalPath(m_oracleHomes[i]);
			if (homePath == null) {
				continue;
			}

			// Adding the separator stops a sibling that shares the prefix from matching; with a
			// home of /u01/oh, /u01/oh2/x does not match but /u01/oh/x does.
			String homePrefix = homePath.endsWith(File.separator) ? homePath
					: homePath + File.separator;

			if (filePath.equals(homePath) || filePath.startsWith(homePrefix)) {
				Trace.out(file + " validated with " + m_oracleHomes[i]);
				bValid = true;
				break;
			}
		}

		return bValid;
	}

	/**
	 * Validate if a command is permissible to be run by the daemon
	 */
	public boolean isValidCommand(String command) {
		return isValidPath(command);
	}

	/**
	 * Refreshes the list of ORACLE_HOMES from the OCR, together with their
	 * JRE directories
	 * 
	 */
	public void updateOracleHomes() {
		String oracleHomes[] = null;
		// The NullSecurityManager is installed before the try, so an exception from the swap
		// itself skips the restore.
		SecurityManager securityManager = System.getSecurityManager();
		System.setSecurityManager(new NullSecurityManager());

		try {
			Trace.out("Updating security helper with list of OHs from OCR");

			// get current oracle homes list from OCR
			try {
				oracleHomes = Cluster
						.listOracleHomes(Version.get92Version());
			} catch (OCRException ocrEx) {
				Trace.out(ocrEx.getMessage());
			}

			Vector ohs = new Vector(0);
			ohs.addElement(m_gsdOracleHome);
			String jrePath = getCanonicalJREPath(m_gsdOracleHome);
			if (jrePath != null) {
				Trace.out("Adding JREPath = " + jrePath);
				ohs.addElement(jrePath);
			}

			if (oracleHomes != null) {
				Trace.out("oracleHomes from OCR = " + oracleHomes.length);
				for (int i = 0; i < oracleHomes.length; i++) {
					// Duplicates are detected by exact string, not canonical form, so the same
					// home spelled two ways is stored twice, which is harmless for matching.
					if (ohs.contains(oracleHomes[i]) == false) {
						Trace.out("Adding oracleHomes[" + i + "] = "
								+ oracleHomes[i]);
						ohs.addElement(oracleHomes[i]);
						jrePath = getCanonicalJREPath(oracleHomes[i]);
						if (jrePath != null) {
							Trace.out("Adding JREPath = " + jrePath);
							ohs.addElement(jrePath);
						}
					}
				}
			}

			Trace.out("Vector size = " + ohs.size());

			// The whole array is replaced rather than edited in place, so a concurrent isValidPath
			// keeps iterating the old array.
			m_oracleHomes = new String[ohs.size()];
			Trace.out("m_oracleHomes.length = " + m_oracleHomes.length);
			ohs.copyInto(m_oracleHomes);
			Trace.out("m_oracleHomes.length = " + m_oracleHomes.length);
		} finally {
			if (securityManager != null) {
				Trace.out("Setting DaemonSecurityManager");
				System.setSecurityManager(securityManager);
			}
		}
	}

	/**
	 * Retrieves the host name and host Address from TCP/IP
	 */
	public void updateHostDetails() {
		SecurityManager securityManager = System.getSecurityManager();

		System.setSecurityManager(new NullSecurityManager());

		InetAddress lInet = null;

		try {
			// If lookup fails, both host fields stay null and isValidHost will reject
			// every host.
			lInet = InetAddress.getLocalHost();

			if (lInet != null) {
				m_myHostName = lInet.getHostName();
				m_myHostAddress = lInet.getHostAddress();
			}
		} catch (UnknownHostException ex) {
			Trace.out(ex.getMessage());
		} finally {
			if (securityManager != null) {
				Trace.out("Setting DaemonSecurityManager");
				System.setSecurityManager(securityManager);
			}
		}
	}

	private String getCanonicalPath(String path) {
		if (path == null || path.length() == 0) {
			return null;
		}
		try {
			return new File(path).getCanonicalPath();
		} catch (IOException ex) {
			return null;
		}
	}

	private String getCanonicalJREPath(String oh) {
		String jrePath = null;
		String fileSep = System.getProperty("file.separator");
		// The "JRE" name is appended even if no such directory exists. Canonicalizing does not
		// need the directory to exist, so a path is usually added anyway.
		String jreHome = oh + fileSep + "JRE";

		try {
			File jreFile = new File(jreHome);
			jrePath = jreFile.getCanonicalFile().getAbsolutePath();
		} catch (IOException ex) {
			jrePath = null;
		}

		return jrePath;
	}

	/**
	 * Check if host is valid.
	 * 
	 * We currently check if the host name equals what was passed in to
	 * isValidHost(). If not, we check if the hostAddress obtained from the
	 * TCP/IP layer equals what was passed in to isValidHost()
	 */
	public boolean isValidHost(String host) {
		boolean bValid = false;

		// Names compare case-insensitively, addresses exactly.
		if (m_myHostName != null && m_myHostName.equalsIgnoreCase(host) == true) {
			bValid = true;
		} else if (m_myHostAddress != null && m_myHostAddress.equals(host) == true) {
			bValid = true;
		}

		return bValid;
	}

	/**
	 * Returns true if the key is one of the explicitly permitted keys
	 */
	public boolean isValidKey(String key) {
		if (key.equals("srvm.cluster")) {
			return true;
		} else if (key.equals("srvm.daemon.groupname")) {
			return true;
		}

		return false;
	}

	/**
	 * 
	 * Extracts the file name from an absolute file name. Cannot be used on files
	 * of the form "../dir"
	 * 
	 */
	private String getFileName(String absFile) {
		String fileName = absFile;
		String fileSep = System.getProperty("file.separator");
		int slashIndex = absFile.lastIndexOf(fileSep);

		// A separator at index 0 is not treated as a split, so "/file" is returned unchanged.
		if (slashIndex > 0) {
			fileName = absFile.substring(slashIndex + 1);
		}

		return fileName;
	}

	/**
	 * 
	 * Extracts the file path from an absolute file name. Cannot handle files
	 * like "../dir"
	 * 
	 * If only "file" is passed in as a parameter, returns "." as the file path
	 * 
	 */
	private String getFilePath(String absFile) {
		String filePath = absFile;
		String fileSep = System.getProperty("file.separator");
		int slashIndex = absFile.lastIndexOf(fileSep);

		if (slashIndex > 0) {
			filePath = absFile.substring(0, slashIndex);
		} else {
			filePath = ".";
		}

		return filePath;
	}
}
