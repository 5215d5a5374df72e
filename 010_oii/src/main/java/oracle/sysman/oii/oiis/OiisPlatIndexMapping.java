package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Vector;

import oracle.sysman.oii.oiiv.OiivVerIndCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.sysman.oii.oiix.OiixPlatform;

public class OiisPlatIndexMapping implements Serializable, Cloneable,
		OiivVerIndCapable {
	static final long serialVersionUID = 4823480249598900492L;
	private int[] m_platArr; // array of platform codes supported in installation

	/**
	 * Transient and filled on first use, so it is rebuilt after deserialization and keeps its
	 * value if the plat sets change later.
	 */
	private transient int[] m_aiCurPlatToPlatSetMapping; // cached current
															// platform->platset
															// mapping list

	private Vector m_vPlatSets; // platSet -> bitset of platform indexes

	private boolean m_bCreatedInThisSession;

	private static final String S_PLATFORMS = "platforms";

	private static final String S_PLAT_SETS = "platsets";

	public OiisPlatIndexMapping() {
		this(new int[0]);
	}

	/**
	 * Copies the given array, so later changes by the caller are not seen. Null is treated as no
	 * platforms.
	 */
	public OiisPlatIndexMapping(int[] platArr) {
		if (platArr != null) {
			m_platArr = new int[platArr.length];
			System.arraycopy(platArr, 0, m_platArr, 0, platArr.length);
		} else {
			m_platArr = new int[0];
		}

		m_vPlatSets = new Vector(5, 5);

		// initialize with an entry for Plat All value
		addPlatSet(null);

		m_bCreatedInThisSession = true;
	}

	/* constructor used from in-flation from object store */
	public OiisPlatIndexMapping(OiivVerIndObjectRep oVIRep) {
		// The platform array and plat sets are taken as stored; no All Platforms entry is added
		// here.
		m_platArr = (int[]) oVIRep.getObjectForName(S_PLATFORMS);

		m_vPlatSets = OiivVerIndObjectRep.getVerDepFormOfVect(
				(Vector) oVIRep.getObjectForName(S_PLAT_SETS));

		m_bCreatedInThisSession = false; // this constructor gets called
		// only while reading from a store
	}

	/* method implemented from OiivVerIndCapable */
	public OiivVerIndObjectRep getVerIndRep() {
		OiivVerIndObjectRep oRet = new OiivVerIndObjectRep();

		oRet.addNVPair(S_PLATFORMS, m_platArr);
		oRet.addNVPair(S_PLAT_SETS, OiivVerIndObjectRep
				.getVerIndepFormOfVect(m_vPlatSets));

		return oRet;
	}

	/*
	 * method implemented from OiivVerIndCapable. Used only by the
	 * store->inflation mechanism
	 */
	public boolean compareKeyValue(String nvName, Object obj) {
		boolean bRetVal = false;

		if (nvName.equals(S_PLATFORMS)) {
			// Arrays use identity equals, so this is true only for the very same array instance.
			bRetVal = m_platArr.equals(obj);
		} else if (nvName.equals(S_PLAT_SETS)) {
			bRetVal = m_vPlatSets.equals(obj);
		}

		return bRetVal;
	}

	public boolean wasCreatedInThisSession() {
		return m_bCreatedInThisSession;
	}

	public int[] getPlats() {
		return m_platArr;
	}

	public Vector getPlatSets() {
		return m_vPlatSets;
	}

	/**
	 * updates the member variables of this object to reflect the new platforms
	 * supported by this installation
	 */
	public boolean updateFrom(OiisPlatIndexMapping toMerge) {
		boolean bRetVal = false;

		int[] sysPlatArr = OiixPlatform.getPlatforms();

		if (toMerge != null) {
			// find the ones to copy from the system platforms
			Vector vSysCopyPlats = new Vector();
			for (int newIndCounter = 0; newIndCounter < sysPlatArr.length; newIndCounter++) {
				int indOfCurPlat = toMerge.indexOfPlat(sysPlatArr[newIndCounter]);

				if (indOfCurPlat == -1) {
					vSysCopyPlats.addElement(new Integer(sysPlatArr[newIndCounter]));
				}
			}

			int nSysCopyNum = vSysCopyPlats.size();

			/*
			 * All the Req new indices in newer platform arrays is composed of,
			 * index in old platform array + No of system Plats which needs to
			 * be to be merged.... So we construct the newPlatArr of size:
			 */

			int[] oldPlatArr = toMerge.getPlats();
			m_platArr = new int[oldPlatArr.length + nSysCopyNum];

			System.arraycopy(oldPlatArr, 0, m_platArr, 0, oldPlatArr.length);

			int vectNDX;
			if (nSysCopyNum != 0) {
				bRetVal = true;
				// array where the new Plat ends in arr
				vectNDX = oldPlatArr.length;

				for (int cNdx = 0; cNdx < nSysCopyNum; cNdx++) {
					m_platArr[vectNDX + cNdx] = ((Integer) vSysCopyPlats
							.elementAt(cNdx)).intValue();
				}
			}

		} else {
			bRetVal = true;
		}

		return bRetVal;
	}

	public int indexOfPlat(int plat) {
		int indexOfPlat = -1;

		int numPlats = m_platArr.length;

		for (int index = 0; index < numPlats; index++) {
			if (m_platArr[index] == plat) {
				indexOfPlat = index;
				break;
			}
		}

		return indexOfPlat;
	}

	/**
	 * Appends without checking for duplicates; indexOfPlat then finds only the first copy.
	 */
	public void addPlat(int plat) {
		int[] pa = new int[m_platArr.length + 1];

		System.arraycopy(m_platArr, 0, pa, 0, m_platArr.length);

		pa[pa.length - 1] = plat;

		// assign to internal array pointer
		m_platArr = pa;
	}

	public void addPlats(int[] platsArr) {
		if (platsArr == null) {
			return;
		}

		int[] pa = new int[m_platArr.length + platsArr.length];

		System.arraycopy(m_platArr, 0, pa, 0, m_platArr.length);

		System.arraycopy(platsArr, 0, pa, m_platArr.length, platsArr.length);

		// assign to internal array pointer
		m_platArr = pa;
	}

	public BitSet genPlatsBitSet(Vector vPlats) {
		return genPlatsBitSet(vPlats, false);
	}

	/**
	 * Maps platform codes to a bitset of their indexes in the platform list. With bNoAutoCommit
	 * true, unknown codes are appended to the list and get their new indexes. Otherwise they are
	 * left out. Example: list {46,87}, input {87,110} with true gives list {46,87,110} and bits
	 * {1,2}. A null input means All Platforms and returns null.
	 */
	public BitSet genPlatsBitSet(Vector vPlats, boolean bNoAutoCommit) {
		// get the bitset that represents the vPlats vector. while doing so,
		// remember to
		// add platforms not present if the param tells us so to

		// generate the platIndexArray
		BitSet platSet = null;

		if (vPlats != null) {
			int vPlatsSize = vPlats.size();

			// array of plats that are not present in the existing list of plats
			int[] platsPresentArr = new int[vPlatsSize];
			int nTargPlatsPresentNum = 0;

			int[] platsIndexArr = new int[vPlatsSize];
			for (int pCntr = 0; pCntr < vPlatsSize; pCntr++) {
				int nPlatForIndexGen = ((Integer) vPlats.elementAt(pCntr))
						.intValue();

				platsIndexArr[pCntr] = indexOfPlat(nPlatForIndexGen);

				if ((platsIndexArr[pCntr] == -1) && (bNoAutoCommit == true)) {
					/*
					 * to be used when updated here only, and to be added
					 * externally. will NOT happen when generating bitset for a
					 * new InstCovObj (since a new platformIndexMapping object
					 * WILL have index corresponding to every build being
					 * installed...)
					 */
					platsPresentArr[nTargPlatsPresentNum] = nPlatForIndexGen;
					nTargPlatsPresentNum++;

					// update the length of the index vector so that if more
					// are to be added, they will be of the
					// presumably correct indexes...
					platsIndexArr[pCntr] = m_platArr.length
							+ nTargPlatsPresentNum - 1;

				}
			}

			/* add the newly found supported platforms to the supported list */
			if (bNoAutoCommit & (nTargPlatsPresentNum > 0)) {
				int[] realArr = new int[nTargPlatsPresentNum];
				System.arraycopy(platsPresentArr, 0, realArr, 0,
						nTargPlatsPresentNum);
				addPlats(realArr);
			}

			// genPlatsBitSet
			platSet = new BitSet(m_platArr.length);

			for (int indCounter = 0; indCounter < platsIndexArr.length; indCounter++) {
				/*
				 * this below check enables safe working even when
				 * bNoAutoCommit is set to true, and even if one set caller
				 * didn't bother independently to check presence of all
				 * platforms being set into a bitset whose values are to be
				 * added externally...
				 */
				if (platsIndexArr[indCounter] != -1) {
					platSet.set(platsIndexArr[indCounter]);
				}

			}

		} else {
			// consider it as All Plat. Return null
			platSet = genPlatAllBitSet();
		}

		return platSet;
	}

	/**
	 * Null is the only representation of All Platforms; see isPlatAllBitSet.
	 */
	public BitSet genPlatAllBitSet() {
		// *** just returns null. this because, we consider comps defined for All
		// platforms from xml config,
		// as being bearing null plat set...
		return null;
	}

	public int indexOfPlatBitSet(BitSet platBitSet) {
		int platIndex = -1;

		if (isPlatAllBitSet(platBitSet)) {
			/* special treatment for All Platforms */
			int psSize = m_vPlatSets.size();

			for (int cntr = 0; cntr < psSize; cntr++) {
				if (isPlatAllBitSet(((BitSet) m_vPlatSets.elementAt(cntr)))) {
					platIndex = cntr;
					break;
				}
			}
		} else {
			// Vector.indexOf uses BitSet.equals, so any bitset with the same bits matches.
			platIndex = m_vPlatSets.indexOf(platBitSet);
		}

		// return the index found
		return platIndex;
	}

	// search the given bitset in the m_PlatSets and return its index.
	// In case its not found, add it and return its index

	/**
	 * add the given platSet bitset to the collection of all plat sets
	 */
	public int addPlatSet(BitSet pbs) {
		// Adds only when not already present, so each distinct set, including null, is stored once
		// and keeps a stable index.
		int plIndex = indexOfPlatBitSet(pbs);

		if (plIndex == -1) {
			// decide on the index
			plIndex = m_vPlatSets.size();

			// add the bitset to the vector
			m_vPlatSets.addElement(pbs);
		}

		// return the index
		return plIndex;
	}

	public static boolean isPlatAllBitSet(BitSet plset) {
		/*
		 * a null bitset (and nothing other) represents the All Plats set.
		 */
		return (plset == null);
	}

	public int[] getRelevantPlatSetList() {
		// Cached for the current platform; it is never cleared.
		if (m_aiCurPlatToPlatSetMapping == null) {
			m_aiCurPlatToPlatSetMapping = getRelevantPlatSetList(OiixPlatform
					.getCurrentPlatform());
		}

		// hand over the cached value
		return m_aiCurPlatToPlatSetMapping;
	}

	/**
	 * A null vector returns every plat-set index. Otherwise it keeps the sets that share a bit
	 * with the given platforms, plus the All Platforms set. When none match, the full-length array
	 * of zeros is returned, not an empty one.
	 */
	public int[] getRelevantPlatSetList(Vector sysPlatsVect) {
		int psSize = m_vPlatSets.size();

		int[] relevantPSetLocs = new int[psSize];

		if (sysPlatsVect == null) {
			// return indices from 0 to psSize
			for (int counter = 0; counter < psSize; counter++) {
				relevantPSetLocs[counter] = counter;
			}
		} else {
			// must be computed...
			// construct a bitset for the sysplat vector.
			BitSet sysBitSet = genPlatsBitSet(sysPlatsVect, false);

			int nActualPlatSetNum = 0;
			for (int counter = 0; counter < psSize; counter++) {
				BitSet clonedSysBits = (BitSet) sysBitSet.clone();
				BitSet curCounterBitsPS = (BitSet) m_vPlatSets
						.elementAt(counter);

				if (isPlatAllBitSet(curCounterBitsPS) == false) {
					clonedSysBits.and(curCounterBitsPS);
				}

				if (clonedSysBits.length() != 0) {
					relevantPSetLocs[nActualPlatSetNum] = counter;
					nActualPlatSetNum++;
				}
			}

			if (nActualPlatSetNum > 0) {
				int[] finalLocsArr = new int[nActualPlatSetNum];
				System.arraycopy(relevantPSetLocs, 0, finalLocsArr, 0,
						nActualPlatSetNum);

				relevantPSetLocs = finalLocsArr;
			}

		}

		return relevantPSetLocs;
	}

	public int[] getRelevantPlatSetList(int plat) {
		Vector vectPlat = new Vector(1);
		vectPlat.addElement(new Integer(plat));

		return getRelevantPlatSetList(vectPlat);
	}

	public Vector getRelevantPlatSets(Vector systemPlats) {
		int[] relPlatSetLocs = getRelevantPlatSetList(systemPlats);

		/* create a vector */
		Vector retPlatSets = new Vector(relPlatSetLocs.length);

		for (int index = 0; index < relPlatSetLocs.length; index++) {
			retPlatSets.addElement(m_vPlatSets.elementAt(relPlatSetLocs[index]));
		}

		return retPlatSets;
	}

	/**
	 * Null means every platform and returns the internal array itself, not a copy. Bits beyond the
	 * platform list are counted but not filled, so the tail of the result stays 0.
	 */
	public int[] getPlatsForPlatSet(BitSet platSet) {
		new Vector(this.m_platArr.length, 5);
		int[] retPlats = null;

		if (isPlatAllBitSet(platSet)) {
			retPlats = this.m_platArr;
		} else {
			int trueCounter = 0;
			int numOfBits = platSet.length();

			for (int temp = 0; temp < numOfBits; temp++) {
				if (platSet.get(temp)) {
					trueCounter++;
				}
			}

			retPlats = new int[trueCounter];

			int temp = 0;
			int trueIndex = 0;
			int m_platArrLength = this.m_platArr.length;

			numOfBits = Math.min(m_platArrLength, numOfBits);
			while (temp < numOfBits) {
				if (platSet.get(temp)) {
					retPlats[trueIndex] = this.m_platArr[temp];
					trueIndex++;
				}
				temp++;
			}

		}

		return retPlats;
	}

	/**
	 * An out-of-range index gives null, which callers cannot tell apart from All Platforms' array
	 * only by nullness.
	 */
	public int[] getPlatsForPlatSetIndex(int platSetID) {
		int[] toRet = null;

		if ((platSetID >= 0) && (platSetID < m_vPlatSets.size())) {
			toRet = getPlatsForPlatSet((BitSet) m_vPlatSets
					.elementAt(platSetID));
		}

		return toRet;
	}

	public BitSet getPlatSetForIndex(int psIndex) {
		return (BitSet) m_vPlatSets.elementAt(psIndex);
	}

	/**
	 * Shallow clone.
	 */
	public Object clone() {
		OiisPlatIndexMapping toRet = null;

		try {
			toRet = (OiisPlatIndexMapping) super.clone();
		} catch (CloneNotSupportedException exc) {

			// will certainly not be there
		}

		return toRet;
	}

	public String toString() {
		StringBuffer retValString = new StringBuffer();
		int nCounter;
		for (nCounter = 0; nCounter < m_platArr.length - 1; nCounter++) {
			retValString.append(new StringBuffer().append("[").append(
					nCounter).append("=>").append(m_platArr[nCounter]).append(
					"]").toString());
			retValString.append(",");
		}
		if (m_platArr.length > 0) {
			retValString.append(new StringBuffer().append("[").append(nCounter)
					.append("=>").append(m_platArr[nCounter]).append("]")
					.toString());
		}

		return retValString.toString();
	}

	public static void main(String[] args) {
		/* simple test */
		OiisPlatIndexMapping ipim = new OiisPlatIndexMapping();
		System.out.println(ipim.toString());
	}
}
