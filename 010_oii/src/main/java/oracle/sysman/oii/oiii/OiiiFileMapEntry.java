package oracle.sysman.oii.oiii;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixInvalidDataException;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixSet;
import oracle.sysman.oii.oiix.OiixVectorOps;

public abstract class OiiiFileMapEntry
{

	private OiiiFileMap		m_fileMap;
	private OiixSet 		m_fileEntries;		// Set of file entries     
	private boolean 		m_bIsModified = false;		// Whether one or more files in set has been changed after last loading in memory
	private boolean 		m_bLoadedInMemory = false;	// Whether the file map for this directory read from disk 
	
	// Vector of components that are registered as referencers to this entry in the filemap.
	private Vector		m_referencerComps;	
	// Vector of oneoffs that are registered as referencers to this entry in the filemap.
	private Vector		m_referencerOneoffs;	
	
	private String			m_sPath;		
	
	protected static final String MAP_FILE_NAME = "files.map";


	/**
	 *  Constructor
	 */
	public OiiiFileMapEntry() {
	}

	/**
	 *  Constructor
	 *
	 *	@param fileMap		OiiiFileMap instance which keeps the entry in it.
	 *	@param relativePath	relative path of the entry against to the filemap root
	 *
	 */
	public OiiiFileMapEntry(OiiiFileMap fileMap, String relativePath) {
		m_fileMap = fileMap;
		m_sPath = relativePath;
	}
	

	/**
	 * Adds information on the file to the file Map.
	 *
	 * @param fileLoc Absolute location of the file.
	 * @param component ComponentID of the referencer component.
	 */
	public OiiiFileMapFileEntry addFileEntry(String fileLoc, OiiiCompInstallID component) {
		
		String relFileLoc = getRelativeFileLoc(fileLoc);
		
		loadFileMapIfNotLoaded();
		
		OiiiFileMapFileEntry fileEntry = new OiiiFileMapFileEntry (this, relFileLoc, component, m_fileMap);
		OiiiFileMapFileEntry insertedEntry = null;

		try {
			// We add the file entry in the set of file entries for this filemapentry.
			insertedEntry = (OiiiFileMapFileEntry) m_fileEntries.addElement(fileEntry); 
			// If file entry exists, the newly created entry is not inserted, therefore 
			// the referencers have to be updated.
			if (insertedEntry != fileEntry) {
				insertedEntry.addReferencer(component);
			}
		} catch (OiixInvalidDataException e) {
			e.printStackTrace();
		}
		insertedEntry.setModified(true);
			
		setModified(true);
		return insertedEntry;
	}


	/**
	 * Adds information on the file to the file Map.
	 *
	 * @param fileLoc Absolute path of the file.
	 * @param oneoff ID of the oneoff in which original the file was modified.
	 */
	public OiiiFileMapFileEntry addFileEntry(String fileLoc, OiiiOneoffInstallID oneoff)	throws OiiiOneoffException { 

		String relFileLoc = getRelativeFileLoc(fileLoc);
		loadFileMapIfNotLoaded();
		
		OiiiFileMapFileEntry fileEntry = new OiiiFileMapFileEntry (this, relFileLoc, oneoff, m_fileMap);
		OiiiFileMapFileEntry insertedEntry = null;

		try {
			// We add the file entry in the set of file entries for this filemapentry.
			insertedEntry = (OiiiFileMapFileEntry) m_fileEntries.addElement(fileEntry); 
			// If file entry exists, the newly created entry is not inserted, therefore 
			// the oneoff referencers have to be updated.
			if (insertedEntry != fileEntry) {
				insertedEntry.addReferencer(oneoff);
			}
		} catch (OiixInvalidDataException e) {
			e.printStackTrace();
		}
		insertedEntry.setModified(true);
			
		setModified(true);
		return insertedEntry;
	}


	/**
	 * Adds information on the file to the file Map based on an fileentry object.
	 */
	void addFileEntry(OiiiFileMapFileEntry entry) { 
		
		try {
			m_fileEntries.addElement(entry);
			entry.setModified(true);
			setModified(true);
			
		} catch (OiixInvalidDataException e) {
			e.printStackTrace();
		}		
	}
	

	/**
	 * Removes information on the file to the file Map.
	 *
	 * @param fileLoc Absolute path of the file.
	 */
	public void removeFileEntry(String fileLoc) { 

		OiiiFileMapFileEntry fileEntry = getFileEntry (fileLoc); 
		
		if (fileEntry != null) {
			m_fileEntries.removeElement(fileEntry);
			setModified(true);
		}
	}


	/**
	 * Removes information on the file to the file Map.
	 *
	 * @param fileLoc Absolute path of the file.
	 * @param comRef ID of the component referencer for the file.
	 */
	public void removeFileEntry(String fileLoc, OiiiCompInstallID comRef) { 

		OiiiFileMapFileEntry fileEntry = getFileEntry (fileLoc); 
		
		if (fileEntry != null) {
			fileEntry.removeReferencer(comRef);
			setModified(true);
			
			if (!fileEntry.hasReferencers()) {
				removeFileEntry(fileLoc);
			}	
		}
	}

		
	/**
	 * Removes information on the file to the file Map.
	 *
	 * @param fileLoc Absolute path of the file.
	 * @param onfRef ID of the oneoff referencer for the file.
	 */
	public void removeFileEntry(String fileLoc, OiiiOneoffInstallID onfRef) { 

		OiiiFileMapFileEntry fileEntry = getFileEntry (fileLoc); 
		
		if (fileEntry != null) {
			fileEntry.removeReferencer(onfRef);
			setModified(true);
			
			if (!fileEntry.hasReferencers()) {
				removeFileEntry(fileLoc);
			}	
		}
		
	}


    /**
     * For this FileMapEntry, check if any files modifications have been done after 
     * the last loading of the object in memory.
     */ 
	protected boolean isModified () {
		return m_bIsModified;
	}

	protected void setModified(boolean b) {
		m_bIsModified = b;
	}
	
	
    /**
     * Checks if the file map for this directory has been read from disk
     */ 
	protected boolean isFileMapLoaded () {
		return m_bLoadedInMemory;
	}


    /**
     * Marks whether the file map for this directory has been read from disk
     */ 
	protected void setFileMapLoaded (boolean b) {
		m_bLoadedInMemory = b;
	}
	
    /**
     * @return Enumeration of OiiiFileMapFileEntry objects
     */ 
	public Enumeration getEntries () {
		return m_fileEntries.elements();
	}
	
	
    /**
     * @return number of the file entries for this directory file map.
     */ 
	public int getNumEntries () {
		int nEntries = 0;
		
		if (m_fileEntries != null) {
			nEntries = m_fileEntries.size();
		}
			
		return nEntries; 
	}

	         
	/**
	 * Load the actual map from the disk if it's not already loaded. 
	 * A missing map file marks the entry as modified; other I/O errors are printed.
	 */
	private void loadFileMapIfNotLoaded () {
		if (!isFileMapLoaded()) {
			try {
				loadFileMap ();
			} catch (FileNotFoundException fnfe) {
				setModified (true);
							
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}		
	}


   	/**
	 * Get the filemap for a specific file entry.
	 * 
	 * @param fileLoc The path of the file whose entry is looked up. 
	 */
	public OiiiFileMapFileEntry getFileEntry (String fileLoc) {

		OiiiFileMapFileEntry fileEntry = null;

		if (!isFileMapLoaded()) {
			try {
				loadFileMap ();
			} catch (FileNotFoundException fnfe) {
				setModified (true);
							
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
		
		String relativeFileLoc = getRelativeFileLoc(fileLoc);
		OiiiFileMapFileEntry fileMapFileEntry = new OiiiFileMapFileEntry(relativeFileLoc, m_fileMap);
		
		// The probe entry carries only the name, which is all the comparator looks at. The result
		// is null when no entry has that name.
		fileEntry = (OiiiFileMapFileEntry)getFileEntries().getElementLike(fileMapFileEntry);
		
		return fileEntry;
	}


	/**
	 * Get the list of the component reference data for the given file.
	 */
	public Vector getReferencerComponents() {
		return m_referencerComps;
	}


	/**
	 * Get the compatible components for the referencer components.
	 */
	public Vector getCompatReferencerComponents() {
		
		return getCompatCompsVect(m_referencerComps);
		 
	}


	/**
	 * Returns compatible components vector for incompatible components vector
	 */
	protected Vector getCompatCompsVect(Vector vIncompatComps) {

		// If the referencer components is empty.
		if (vIncompatComps == null) {
			return null;	
		}

		// Works on a clone because replaced slots are set to null, so the caller's vector keeps
		// its elements.
		Vector vTempIncompatComps = (Vector)vIncompatComps.clone();		
	
		int iVectSize = vIncompatComps.size();
		Vector compatComps = new Vector(iVectSize);
		
		// For each component not yet replaced by another one.
		for (int i = 0; i < iVectSize; i++) {
			OiiiCompInstallID compInstallID_i = (OiiiCompInstallID)vTempIncompatComps.elementAt(i);
		
			if (compInstallID_i != null) {

				// Compare with each following component.
				for (int j = i + 1; j < iVectSize; j++) {
					OiiiCompInstallID compInstallID_j = (OiiiCompInstallID)vTempIncompatComps.elementAt(j);

					if (compInstallID_j != null) {
					
						// If one of the two CIIDs can replace the other, keep the replacing one
						if (compInstallID_j.canReplace(compInstallID_i)) {
							vTempIncompatComps.setElementAt(null, j);
							compInstallID_i = compInstallID_j;
						}
						else {
							if (compInstallID_i.canReplace(compInstallID_j)) { 
						 		vTempIncompatComps.setElementAt(null, j);
						 	}
						}
					}
				} // for j.

				compatComps.addElement(compInstallID_i);
			}
		} // for i.
					
		return compatComps;
	}
	
	
	/**
	 * Get the oneoff referencers for this entry. 
	 */	
	public Vector getReferencerOneoffs() {
		return m_referencerOneoffs;
	}
	
	
	/**
	 * Adds a new component refrencer for a specific entry. 
	 */
	public void addReferencer(OiiiCompInstallID ref) {

		if (m_referencerComps == null) {
			m_referencerComps = new Vector(5,5);
		}
		
		if (OiixVectorOps.vectIndexOf(m_referencerComps, ref) == -1) {
			m_referencerComps.addElement(ref);
		}
		
		setModified(true);
	}
	
	
	/**
	 * Adds a new oneoff referencer for this entry.
	 */
	protected void addReferencer(OiiiOneoffInstallID ref) throws OiiiOneoffException { 
		
		if (m_referencerOneoffs == null) {
			m_referencerOneoffs = new Vector(1,1);
		}
		
		if (OiixVectorOps.vectIndexOf(m_referencerOneoffs, ref) == -1) {
			m_referencerOneoffs.addElement(ref);
		}
		
		setModified(true);
	}
	

	/**
	 * Add vector of components to the referencer component list.
	 */
	protected void updateReferencerComps(Vector comps) {

		// Now add each component in the vector. 
		for (int i=0; i < comps.size(); i++) {
			addReferencer( (OiiiCompInstallID)comps.elementAt(i));
		}
	}
	
	
	/**
	 * Add vector of oneoffs to the referencer oneoff list.
	 */
	protected void updateReferencerOneoffs(Vector oneoffs) throws OiiiOneoffException {

		// Now add each oneoff in the vector. 
		for (int i=0; i < oneoffs.size(); i++) {
			addReferencer( (OiiiOneoffInstallID)oneoffs.elementAt(i));
		}
	}
	
	
	/**
	 * @param component The componentID that refrenced this entry. This is the component that is removed. 
	 */
	public void removeReferencer(OiiiCompInstallID component) {
		
		m_referencerComps.removeElement(component);
		setModified(true);
	
	}
	
	/**
	 * @param oneoff The oneoff ID that refrenced this entry. This is the oneoff that is removed. 
	 */
	public void removeReferencer(OiiiOneoffInstallID oneoff) {
		
		m_referencerOneoffs.removeElement(oneoff);
		setModified(true);
	}
	
	protected void setReferencerComponents(Vector referencers) {
		m_referencerComps = referencers;
	}
	
	protected void setReferencerOneoffs(Vector referencers) {
		m_referencerOneoffs = referencers;
	}

	/**
	 * Gets the count of the file entry referencers.
	 */ 
	public int getReferencerCount() {
		int count=0;
		
		if (m_referencerComps != null) {
			count+=m_referencerComps.size();
		}
	
		if (m_referencerOneoffs != null) {
			count += m_referencerOneoffs.size();	
		}

		return count;
	}

	public void save() throws IOException {
		// Nothing is written while the entry is unmodified, so every change must go through
		// setModified(true).
		if (!isModified()) {
			return;
		}

		String aDirPath = OiixPathOps.concatPath(getFileMap().getFileMapRoot(),
		            OiipgFileSystem.getPathAsDirectory(getPath()));
		String aFilePath = OiixPathOps.getNativeForm(
					OiixPathOps.concatPath(aDirPath, MAP_FILE_NAME));
		PrintWriter writer = null;
		
		// With no entries left, the directory and its map file are deleted instead of writing an
		// empty map.
		if (getNumEntries() < 1) {
			OiixFileOps.recdelete(new File(OiixPathOps.getNativeForm(aDirPath)));
			OiixFileOps.recdelete(getFileMap().getFileMapRoot(), aFilePath);
			setModified(false);
			return;
		}

		// ensure directory
		OiixFileOps.mkdirs(new File(OiixPathOps.getNativeForm(aDirPath)));

		// Rewrites the whole map file from the beginning until one pass completes with no write
		// error. A cancelled disk space prompt ends the loop with an IOException.
		boolean retry = true;
		while (retry) {
			retry = false;	
			writer = new PrintWriter(new BufferedWriter(new FileWriter(aFilePath)));

			Enumeration entries = m_fileEntries.elements();
							
			while (entries.hasMoreElements()) {
				OiiiFileMapFileEntry fileEntry = (OiiiFileMapFileEntry)entries.nextElement();
				// isFileEntry() is true in this class, so entries are told they are not being
				// saved as a directory map unless a subclass overrides it.
				fileEntry.setSavingDirFilesMap(!isFileEntry());
				fileEntry.save(writer);
			}

			// On a write error, let the user free disk space and write the map again.
			if (writer.checkError() == true) { 
				// Asks for space only when less than 1024 bytes are free at the map file location.
				if (OiipgFileSystem.isSpaceAvailable(1024L, aFilePath) == false) {
					try {
						OiixFileOps.validateDiskSpace(1024L, aFilePath, false, true);
					} catch (OiifbCancelException oce) {
						writer.close();
						throw new IOException(oce.getMessage());
					}
				}
				retry = true;
			} 
			writer.close();
		}
		
		// Cleared only after a full pass without write errors.
		setModified(false);
	}


	/**
	 * Cleans the data storage for the map.
	 */
	protected void dispose() {
		// Check if modified but not written to the disk.
		if (isModified() == true) {
			throw new IllegalStateException("Filemap entries being disposed " +
									"before without committing them." + getPath());
		}

		if (m_fileEntries != null) {
			m_fileEntries.removeAllElements();
		}
			
		// Clearing the flag lets the next lookup read the map from disk again.
		setFileMapLoaded(false);
	}
	

	protected String getPath() {	
		return m_sPath;
	}

	/**
	 * Keeps only the last name of the path, e.g. "/u01/app/bin/tool" gives "tool". Entries in this
	 * map are keyed by file name alone, so callers must pass paths inside this entry's directory.
	 */
	protected String getRelativeFileLoc (String absFileLoc) {
		// Only the file name of the native form path is kept.
		return (new File(OiixPathOps.getNativeForm(absFileLoc))).getName();
	}
	

	protected void setPath(String relativePath) {	
		m_sPath = relativePath;
	}

	
	/**
	 * Gets the filemap which owns the entry.
	 */ 
	OiiiFileMap getFileMap() {
		return m_fileMap;
	}

	/**
	 * Sets the filemap which owns the entry.
	 */ 
	protected void setFileMap(OiiiFileMap fileMap) {
		m_fileMap = fileMap;
	}
	

	protected void setFileEntries(OiixSet entries) {
		m_fileEntries = entries;
	}

		
	protected OiixSet getFileEntries() {
		return m_fileEntries;
	}


	protected void initFileEntries() {
		try {
			m_fileEntries = new OiixSet("oracle.sysman.oii.oiii.OiiiFileMapEntry", 
								OiiiFileMapEntryComparator.getComparator());
		} catch (OiixInvalidDataException oide) {
			oide.printStackTrace();
		}
	}

		
	void loadFileMap () throws IOException {

		if (isFileMapLoaded()) {
			return;
		}		

		// Now it's loaded.	
		setFileMapLoaded(true);	
		
		String fileMapPath = OiixPathOps.concatPath(OiixPathOps.concatPath(getFileMap().getFileMapRoot(),
                			OiipgFileSystem.getPathAsDirectory(getPath())),MAP_FILE_NAME);

		fileMapPath = OiixPathOps.getNativeForm(fileMapPath);
		

		InputStreamReader	isr = null;
		BufferedReader		bufferedReader = null;

		// A missing map file throws FileNotFoundException here. Callers treat that as an empty,
		// modified map.
		isr = new FileReader(fileMapPath);
		
		bufferedReader = new BufferedReader(isr);
		String fileEntryBuf = new String();		
		OiiiFileMapEntry fileEntry;
		try {

			// Read every file entry from the map file and add it to the map. 
			while((fileEntryBuf = bufferedReader.readLine()) != null){
				try {

					fileEntry = OiiiFileMapFileEntry.createFileMapFileEntry(this, fileEntryBuf, m_fileMap);

					// Now load the file map for	this entry. This happens recursively for 
					// every direct and undirect entry of the OiiiFileMapFileEntry.
                    // If loading fails, the entry is added without its map.
					try {
						fileEntry.loadFileMap();
					} catch (Exception e) {
                     // Skip.
                    }
                    
					getFileEntries().addElement(fileEntry);
					
				} catch (OiiiFileEntryFormatException fefe) {
					// This line is not in appropriate format for file entry.
					// Skip it for now.
					fefe.printStackTrace();
				} catch (OiixInvalidDataException e) { 
					// Although it shouldn't happen. skip for now. However, the problem should be 
					// reported.
					e.printStackTrace();
				}
			}
		} finally {
			bufferedReader.close();
			isr.close();
		}
	}


	/**
	 * Returns directory path for an entry in the map. Gets the dir of the actual file or
	 * the dir of the subordinated filemap.
	 */
	String getDirPath() {

		String fullPath = "";
		String entryPath = null; 
		if (pathStartsFromRoot(getPath())) {
			// Path relative to the root
			entryPath = OiixPathOps.getStandardCanonicalPath(getPath());
		} else {
			// Path is relative to the home.
			entryPath = OiixPathOps.getStandardCanonicalPath(
					OiixPathOps.concatPath(m_fileMap.getHomePath(), getPath()));
		}
		File auxFile = new File (entryPath);
		fullPath = auxFile.getParent();
		return OiixPathOps.directorify(OiixPathOps.getStandardForm(fullPath));
	}


	/**
	 * True for "/x" and for paths like "c:\x". A one-character path is never treated as rooted.
	 */
	static boolean pathStartsFromRoot (String path) {
		boolean retval = false;
		
		if (path.startsWith("/")) {
				// Path relative to the root
			retval = true;
		} else if  ( (path.length() > 1) && (path.charAt(1) == ':') ) {
			// Check to for a:\.....
			retval = true;
		}
		return retval;
	}


	boolean isFileEntry() {
		return true;
	}
	
	/**
	 * Checks only that the map file is present on disk. It does not check whether it has been
	 * loaded.
	 */
	boolean existsFileMap() {
		String aFilePath = OiixPathOps.getNativeForm(
					OiixPathOps.concatPath(OiixPathOps.concatPath(getFileMap().getFileMapRoot(),
                		OiipgFileSystem.getPathAsDirectory(getPath())),MAP_FILE_NAME));

		return (new File(aFilePath)).exists();
	}

	/**
	 * Reads map lines from args[0], prints each parsed entry and writes it back to args[1], with
	 * no owning entry or map.
	 */
	public static void main (String[] args) {
		try {

			InputStreamReader	isr = null;
			BufferedReader		bufferedReader = null;

			isr = new FileReader(args[0]);

			bufferedReader = new BufferedReader(isr);
			String fileEntryBuf = new String();		

			OutputStreamWriter	diskOut = null;
			BufferedWriter		bufferOut = null;
			PrintWriter out = null;

			diskOut = new FileWriter(args[1]);
			bufferOut = new BufferedWriter(diskOut);	
			out = new PrintWriter(bufferOut);

			OiiiFileMapFileEntry fileMapFileEntry = null;

			while((fileEntryBuf = bufferedReader.readLine()) != null){
					fileMapFileEntry = OiiiFileMapFileEntry.createFileMapFileEntry(null, fileEntryBuf, null);
					System.out.println(fileMapFileEntry.toString());
					fileMapFileEntry.save(out);
			}
			out.close();
			bufferOut.close();
			diskOut.close();
			bufferedReader.close();
			isr.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
//-- End of class OiiiFileMapEntry ---------------------------------------------------------
}
