/*
 * Orders file map entries by name, first lowercasing both names when the file system is
 * case-insensitive, and gives out one lazily created shared comparator.
 */
package oracle.sysman.oii.oiii;

import oracle.bali.share.sort.Comparator;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;

class OiiiFileMapEntryComparator  implements Comparator{
	
	private static OiiiFileMapEntryComparator s_oComparator;

	public int compare(Object o1, Object o2) {
	
		OiiiFileMapFileEntry f1 = (OiiiFileMapFileEntry)o1;
		OiiiFileMapFileEntry f2 = (OiiiFileMapFileEntry)o2;
		
		String f1Name = f1.getName();
		String f2Name = f2.getName();

// compare in lower case on case-insensitive file systems.

		if (! OiipgFileSystem.isCaseSensitive()) {
			f1Name = f1Name.toLowerCase();
			f2Name = f2Name.toLowerCase();
		}

		// Zero means the same name: on a case-insensitive file system "Lib" and "lib" compare
		// equal.
		return f1Name.compareTo(f2Name);
	}
	
	public static OiiiFileMapEntryComparator getComparator() {
		
		if (s_oComparator == null) {
			s_oComparator = new OiiiFileMapEntryComparator();
		} 

		return s_oComparator;
	}
	

}
