package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiiv.OiivVerIndCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.sysman.oii.oiix.OiixLanguage;

/**
 * <B></B> The purpose of this class is to maintain mapping between structure
 * indicies and <BR> languages. This structure enables the user to look up languages
 * by numeric index,<BR> instead of using 20 letter strings.<BR><BR> We also use
 * this class to keep track of information about available<BR> languages instances.
 * The container contains describes which languages<BR> are available for a specified
 * <TT>Comp</TT> or the <TT>Inv</TT>.<BR><BR> <B>Functions</B><BR> none public
 */
public class OiisLangIndexMapping implements Serializable, Cloneable, OiivVerIndCapable
{
	private static final boolean s_debug = false;
	private static final int s_debugCategory = 0x00200000;

	/** <B>SerialVersionUID</B> */
	static final long serialVersionUID = 7362207346662303522L;
	/** <B>Languages</B> */
	private Locale [] m_langArr;
	/** <B>Language Sets</B> */
	private Vector m_vLangSets;
	/** <B>Language Mapping</B> */
	transient private int [] m_aiCurLangToLangSetMapping; // long set of indexes into the other parts of this structure
	/** <B> Was Created In This Session</B> */
	private boolean m_bCreatedInThisSession;

	/** <B>Languages</B> */
	private final static String S_LANGUAGES = "languages";
	/** <B>Global Language Set</B> */
	private final static String S_LANG_SETS = "langsets";

	/**
	 * <B>Constructor</B>
	 * @see #OiisLangIndexMapping(Vector)
	 */
	public OiisLangIndexMapping()
	{
		this(new Vector(0));
	}

	/**
	 * <B>Constructor for OiisLangIndexMapping class.</B>
	 * @param vcs Locales to include in the mapping, or null.
	 */
	public OiisLangIndexMapping(Vector vcs)
	{
		if (vcs != null)
		{
			Locale [] langArr = new Locale[vcs.size()];
			vcs.copyInto(langArr);
			m_langArr = new Locale[langArr.length];
			System.arraycopy(langArr, 0, m_langArr, 0, langArr.length);
		}
		else
		{
			m_langArr = new Locale[0];
		}

		m_vLangSets = new Vector(5, 5);
		// Index 0 is always the null language set, meaning "all languages", so every new mapping
		// starts with that default at a fixed index.
		addLangSet(null); // starting off by adding the default language set - a virtual off-page reference instance
		m_bCreatedInThisSession = true;
	}

	/**
	 * <B>Constructor for OiisLangIndexMapping class.</B>
	 * @param vrf
	 * @see oracle.sysman.oii.oiiv.OiivVerIndObjectRep
	 */
	public OiisLangIndexMapping(OiivVerIndObjectRep vrf)
	{
		m_langArr = (Locale[]) vrf.getObjectForName(OiisLangIndexMapping.S_LANGUAGES);
		// Sets built from a stored representation keep whatever language sets were saved, and the
		// session flag marks them as not new.
		m_vLangSets =
			OiivVerIndObjectRep.getVerDepFormOfVect((Vector) vrf.getObjectForName(OiisLangIndexMapping.S_LANG_SETS));
		m_bCreatedInThisSession = false;
	}

	/**
	 * <B>Method to retrieve version independent structure.</B>
	 * @return RV
	 * @see oracle.sysman.oii.oiiv.OiivVerIndObjectRep
	 */
	public OiivVerIndObjectRep getVerIndRep()
	{
		OiivVerIndObjectRep RV = new OiivVerIndObjectRep();
		RV.addNVPair(S_LANGUAGES, m_langArr);
		RV.addNVPair(S_LANG_SETS, OiivVerIndObjectRep.getVerIndepFormOfVect(m_vLangSets));
		return RV;
	}

	/**
	 * <B>Method to compare key value pair.</B>
	 * @param key .
	 * @param value .
	 * @return .
	 */
	public boolean compareKeyValue(String key, Object value)
	{
		if (key.equals(S_LANGUAGES))
		{
			// This compares the array reference, not its contents, since arrays inherit
			// Object.equals.
			return m_langArr.equals(value);
		}
		else if (key.equals(S_LANG_SETS))
		{
			return m_vLangSets.equals(value);
		}
		else
		{
			return false;
		}

	}

	/**
	 * <B>Method to associate with new instance.</B>
	 * @return .
	 */
	public boolean wasCreatedInThisSession()
	{
		return m_bCreatedInThisSession;
	}

	/**
	 * @return Returns Locale[]
	 */
	public Locale [] getLangs()
	{
		return m_langArr;
	}

	/**
	 * @return Returns Vector
	 */
	public Vector getLangSets()
	{
		return m_vLangSets;
	}

	/**
	 * <B>Method to update language groups.</B>
	 * Copies the languages of the given mapping and appends the system
	 * languages it lacks.
	 * @param clone .
	 * @return .
	 */
	public boolean updateFrom(OiisLangIndexMapping clone)
	{
		boolean result = false;
		// getting the list of system languages
		Locale [] systemLang;
		Locale [] langArr;
		systemLang = OiixLanguage.getLanguages();
		if (clone != null)
		{
			// Check if all the langugages installed on the system are present in the clone
			Vector v = new Vector();
			for (int i = 0; i < systemLang.length; i++)
			{
				// Only system languages the given mapping lacks are appended, after its own
				// languages, so existing indexes stay stable; e.g. clone [en, fr] with system [fr,
				// de] gives [en, fr, de] and returns true.
				if (clone.indexOfLang(systemLang[i]) == -1)
				{
					// Not present
					v.addElement(systemLang[i]);
				}
			}

			int size = v.size(); // number of system languages not present in clone
			// Get all the languages from 'clone' in this array
			langArr = clone.getLangs();
			// Set this objects language array to the size of 'clone' language array + uncommon system language count.
			m_langArr = new Locale[langArr.length + size];
			System.arraycopy(langArr, 0, m_langArr, 0, langArr.length);
			if (size != 0)
			{
				// Indicates that some system languages are not present in this object
				result = true;
			}
			int start = langArr.length;
			for (int i = 0; i < size; i++)
			{
				m_langArr[start + i] = (Locale) v.elementAt(i);
			}
		}
		else
		// Without a mapping to update from, report a change
		{
			result = true;
		}
		return result;
	}

	/**
	 * <B>Method to List Language Index.</B>
	 * @param lang .
	 * @return .
	 * @see java.util.Locale ;
	 */
	public int indexOfLang(Locale lang)
	{
		int index = -1;
		for (int i = 0, cnt = m_langArr.length; i < cnt; i++)
		{
			// A null entry in the language array would throw here; the first match wins if a
			// locale appears twice.
			if (m_langArr[i].equals(lang))
			{
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * <B>Method to insert language.</B>
	 * @param alang .
	 * @see java.util.Locale ;
	 */
	public void addLang(Locale alang)
	{
		// Create a new array of sixe m_langArr.length()+1
		Locale [] newLloca = new Locale[m_langArr.length + 1];
		// Copy the entire m_langArr into the new array
		System.arraycopy(m_langArr, 0, newLloca, 0, m_langArr.length);
		// Set the last element of the new array to 'alang'
		newLloca[newLloca.length - 1] = alang;
		// Languages are only ever appended, never removed or reordered, because bit positions in
		// stored language sets are indexes into this array.
		m_langArr = newLloca;
	}

	/**
	 * <B>Method to insert language an array.</B>
	 * @param alang .
	 * @see java.util.Locale
	 */
	public void addLangs(Locale [] alang)
	{
		if (alang == null)
		{
			return;
		}
		Locale [] newLloca = new Locale[m_langArr.length + alang.length];
		// Copy the entire m_langArr into the new array
		System.arraycopy(m_langArr, 0, newLloca, 0, m_langArr.length);
		// Append the new languages after the existing ones
		System.arraycopy(alang, 0, newLloca, m_langArr.length, alang.length);
		m_langArr = newLloca;
	}

	/**
	 * <B>Method to generate Languages Bit Set.</B>
	 * @param vLangs .
	 * @return .
	 */
	public BitSet genLangsBitSet(Vector vLangs)
	{
		return genLangsBitSet(vLangs, false);
	}

	/**
	 * @return Returns the set of 0's and 1's representing which bits have
	 * been set. The generated BitSet used an least a long as its basic type
	 */
	public BitSet genLangsBitSet(Vector vLangs, boolean bAlsoAddLangs)
	{
		BitSet bs;
		if (vLangs != null)
		{
			int vlSize = vLangs.size();
			Locale [] locArr = new Locale[vlSize];
			Locale loc;
			int [] locArrIndOut = new int[vlSize];
			int locCounter = 0;
			// create an index array of vLangs items
			for (int i = 0; i < vlSize; i++)
			{
				loc = (Locale) vLangs.elementAt(i);
				locArrIndOut[i] = indexOfLang(loc);
				// Without bAlsoAddLangs, unknown languages are silently left out of the set.
				if (locArrIndOut[i] == -1 && bAlsoAddLangs == true)
				{
					locArr[locCounter] = loc;
					// Missing languages get the indexes they will have once appended; with 3 known
					// languages, two new ones become 3 and 4, matching the addLangs call below.
					locArrIndOut[i] = m_langArr.length + locCounter;
					locCounter++;
				}
			}
			if (bAlsoAddLangs & locCounter > 0)
			{
				Locale [] toAdd = new Locale[locCounter];
				System.arraycopy(locArr, 0, toAdd, 0, locCounter);
				this.addLangs(toAdd);
			}
			// indexes of found m_langArr items
			bs = new BitSet(m_langArr.length);
			for (int i = 0; i < locArrIndOut.length; i++)
			{
				if (locArrIndOut[i] != -1)
				{
					bs.set(locArrIndOut[i]);
				}
			}
		}
		else
		{
			bs = genLangAllBitSet();
		}
		return bs;
	}

	/**
	 * @return Returns the BitSet standing for all languages, which is
	 * represented by null.
	 */
	public BitSet genLangAllBitSet()
	{
		return null;
	}

	/**
	 * <B>Method to retrieve Language Bit Set.</B>
	 * @param bs .
	 * @return .
	 */
	public int indexOfLangBitSet(BitSet bs)
	{
		int index = -1;
		// the index of the BitSet is preset, namely the default - the virtual offpage index
		if (isLangAllBitSet(bs) == true)
		{
			for (int i = 0, len = m_vLangSets.size(); i < len; i++)
			{
				if (isLangAllBitSet((BitSet) m_vLangSets.elementAt(i)) == true)
				{
					index = i;
					break;
				}
			}
			return index;
		}
		// here we can use the indexOf method
		return m_vLangSets.indexOf(bs);
	}

	/**
	 * <B>Method to add Language Set.</B>
	 * @param bs The language set that will be added to the mapping.If the
	 * languase set specified is equivalient to a language set already<BR>
	 * included in the mapping then it will not be added.
	 * @return Returns the index of the added language set. If the language set
	 * has already been included then the existing index will be returned
	 */
	public int addLangSet(BitSet bs)
	{
		int ind = indexOfLangBitSet(bs);
		if (ind == -1)
		{
			ind = m_vLangSets.size();
			m_vLangSets.addElement(bs);
		}
		return ind;
	}

	/**
	 * <B>Method to check whether a language set stands for all languages.</B>
	 * @param bs .
	 * @return .
	 */
	static boolean isLangAllBitSet(BitSet bs)
	{
		return bs == null; // right now, null signifies the offpage language BitSet
	}

	/**
	 * <B>Method to set selected languages.</B>
	 * @param langs Vector argument for no. of languages selected to be set.
	 * @see java.util.Vector
	 */
	public void setSelectedLanguages(Vector langs)
	{
		m_aiCurLangToLangSetMapping = getRelevantLangSetList(langs);
	}

	/**
	 * <B>Method to retrieve array list of relevant language sets.</B>
	 * @return Data Array.
	 */
	public int [] getRelevantLangSetList()
	{
		// if nothing has been selected, every language set is relevant
		if (m_aiCurLangToLangSetMapping == null)
		{
			// With no selection stored, every language set index is relevant.
			return getRelevantLangSetList(null, true);
		}
		else
		{
			return m_aiCurLangToLangSetMapping;
		}
	}

	/**
	 * <B>Method to retrieve vector of relevant language sets.</B>
	 * @param in .
	 * @return .
	 */
	public int [] getRelevantLangSetList(Vector in)
	{
		return getRelevantLangSetList(in, false); // defaulting
	}

	/**
	 * @return Returns the array of indexes into the LangSet vector,
	 * in ascending order.
	 */
	public int [] getRelevantLangSetList(Vector langs, boolean TotalLangs)
	{
		int len = m_vLangSets.size();
		int [] ret = new int[len];

		// if null is send in then total package is implied. return all.
		if (langs == null || TotalLangs)
		{
			for (int i = 0; i < len; i++)
			{
				ret[i] = i;
			}
		}
		else
		{
			BitSet selLangSet = genLangsBitSet(langs);
			int arrInd = 0;
			for (int i = 0; i < len; i++)
			{
				BitSet bs, selLangSetTemp;
				bs = (BitSet) m_vLangSets.elementAt(i);
				selLangSetTemp = (BitSet) selLangSet.clone();
				if (OiisLangIndexMapping.isLangAllBitSet(bs) == false)
				{
					// The all-languages set matches any selection with at least one known
					// language, so it is not intersected.
					selLangSetTemp.and(bs);
				}
				if (selLangSetTemp.length() != 0) // if and'ing has returned some hits for us
				{
					ret[arrInd] = i;
					arrInd++;
				}
			}
			// When no set matches, the full-length array of zeros is returned, not an empty array;
			// callers get index 0 repeated len times.
			if (arrInd > 0)
			{
				int [] retTemp;
				retTemp = new int[arrInd];
				System.arraycopy(ret, 0, retTemp, 0, arrInd);
				ret = retTemp;
			}
		}
		return ret;
	}

	/**
	 * <B>Method to retrieve vector of relevant language sets.</B>
	 * @param loc .
	 * @return .
	 * @see java.util.Locale ;
	 * @see java.util.Vector ;
	 */
	public int [] getRelevantLangSetList(Locale loc)
	{
		Vector langs = new Vector(1);
		langs.addElement(loc);
		return getRelevantLangSetList(langs);
	}

	/**
	 * <B>Method to retrieve vector of relevant languages set.</B>
	 * @return .
	 */
	public Vector getRelevantLangSets(Vector langs)
	{
		int [] rels = getRelevantLangSetList(langs);
		Vector ret = new Vector(rels.length);
		for (int i = 0; i < rels.length; i++)
		{
			ret.addElement(m_vLangSets.elementAt(rels[i]));
		}
		return ret;
	}

	/**
	 * <B>Method to retrieve vector of relevant languages set.</B>
	 * @param s .
	 * @return .
	 */
	public Vector getLangsForLangSet(java.util.BitSet s)
	{
		Vector ret = new Vector(m_langArr.length, 5);
		if (OiisLangIndexMapping.isLangAllBitSet(s) == true)
		{
			// every language is needed
			for (int i = 0; i < m_langArr.length; i++)
			{
				ret.addElement(m_langArr[i]);
			}
		}
		else
		{
			// Bits beyond the known languages are ignored, so a set referring to languages not in
			// this mapping does not overflow the array.
			int lim = Math.min(m_langArr.length, s.length());
			for (int i = 0; i < lim; i++)
			{
				if (s.get(i) == true)
				{
					ret.addElement(m_langArr[i]);
				}
			}
		}
		return ret;
	}

	/**
	 * @return Returns the vector of <B>Locale</B> objects that have the
	 * specified LangSetIndex. The only chance for getLangs() to return null<BR>
	 * is if the argument (LangSetIndex) is not with in the index range for
	 * the store LangSets vector
	 * @param langSetInd .
	 * @see java.util.Locale
	 */
	public Vector getLangsForLangSetIndex(int langSetInd)
	{
		if (langSetInd >= 0 && langSetInd < m_vLangSets.size()) // check input
		{
			return getLangsForLangSet((java.util.BitSet) m_vLangSets.elementAt(langSetInd));
		}
		else
		{
			return null; // invalid index value passed in
		}
	}

	/**
	 * <B>Method to LangSetIndex.</B>
	 * @param langSetInd .
	 * @return .
	 */
	public BitSet getLangSetForIndex(int langSetInd)
	{
		// An out-of-range index throws here, unlike getLangsForLangSetIndex, which returns null.
		return (BitSet) m_vLangSets.elementAt(langSetInd);
	}

	/**
	 * @return Returns a string representation of the object. In general, the
	 *  toString method returns a string that "textually represents" this
	 *  object. The result should be a concise but informative representation
	 *  that is easy for a person to read. It is recommended that all
	 *  subclasses override this method. The toString method for class Object
	 *  returns a string consisting of the name of the class of which the
	 *  object is an instance, the at-sign character `@', and the unsigned
	 *  hexadecimal representation of the hash code of the object.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		int i = 0;
		for (i = 0; i < m_langArr.length - 1; i++)
		{
			sb.append("[" + i + "=>" + m_langArr[i] + "]");
			sb.append(",");
		}
		if (m_langArr.length > 0)
		{
			sb.append("[" + i + "=>" + m_langArr[i] + "]");
		}
		return sb.toString();
	}

	/**
	 * <B>Method for optimized language groups.</B>
	 * Replaces each language with the shared Locale instance
	 * provided by OiixLanguage.
	 */
	public void optimizeLangList()
	{
		for (int i = 0, len = m_langArr.length; i < len; i++)
		{
			m_langArr[i] = OiixLanguage.getLocaleInstance(m_langArr[i]);
		}
	}

	/**
	 * <B>Method to CLone.</B>
	 * This class is Cloneable
	 * @see java.lang.Cloneable
	 * @see java.lang.CloneNotSupportedException
	 * @return A clone of this instance.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			// The clone shares the language array and the language-set vector with this instance.
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			// will never occur
		}
		return o;
	}

	public static void main(String [] arg)
	{
		OiisLangIndexMapping test = new OiisLangIndexMapping();
		System.out.println(test.toString());
	}
}
