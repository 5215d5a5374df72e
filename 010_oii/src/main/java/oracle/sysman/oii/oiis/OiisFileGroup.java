package oracle.sysman.oii.oiis;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixJarClassLoader;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * An <CODE>OiisFileGroup</CODE> represents a collection of installable files
 * and directories that conceptually belong to the same group. These entries are
 * instances of the <CODE>OiisFileEntry</CODE> class.
 * <P>
 * This class also has functionality to determine the languages and platforms for
 * which the entries of this file group apply and hence help to determine the
 * actual set of entries that should be present in the "relevant" file set for a
 * particular installation. It also determines the size of the relevant file set
 * and so on.
 * 
 * 
 * @see oracle.sysman.oii.oiis.OiisFileEntry
 * @see oracle.sysman.oii.oiis.OiisPathEntry
 */
public class OiisFileGroup implements java.io.Serializable
{
  static final long serialVersionUID = -8800567281839697409L;

  private boolean m_bUnarchive = false;

  private java.lang.String m_sLocation;

  private java.util.Vector m_platSets;

  private java.util.Vector m_platToSetsMapping;

  private transient OiisPlatIndexMapping m_platIndMap = null;

  private java.util.Vector m_langSets;

  private java.util.Vector m_langToSetsMapping;

  private transient OiisLangIndexMapping m_langIndMap = null;

  private int m_iFileGroupPlatSetIndex;

  private transient java.util.BitSet m_oFileGroupPlatSet;

  private int m_iFileGroupLangSetIndex;

  private transient java.util.BitSet m_oFileGroupLangSet;

  private transient OiisDestinationIndexMapping m_destIndMap = null;

  private java.lang.String m_name, m_jarName;

  private java.util.Vector m_entries;

  private transient java.util.Hashtable m_oEntriesTable = null;

  private String[] m_asEntryKeys = null;

  private static final String S_NOT_LOADED = "not loaded";

  private transient OiisFileMap m_fileMapRef;

  /**
   * Distinguishes new-style file groups (groups that have platform/language
   * information) from old-style file groups (that do not have such
   * information). The constructor sets it to <CODE>true</CODE>.
   */
  private boolean m_bNewStyleGroup;

  private java.lang.String m_sEntryFileName;

  private static final String s_sExtn = "entries";

  // new format types for the File Map file
  private static final int SINGLE_FILE_MAP_OBJECT = 1;

  private static final int MULTIPLE_FILE_GROUP_OBJECTS = 2;

  private static final int MULTIPLE_FILE_ENTRIES_OBJECTS = 3;

  private static final int MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO = 4;

  private int iFileGroupType = SINGLE_FILE_MAP_OBJECT;

  /**
   * Constructor taking only the unique string name for the file group. <I>Note:
   * this is not dependent on the jar filename in any way. </I>
   * 
   * @param name the <CODE>String</CODE> name of this file group.
   */
  public OiisFileGroup(String name)
  {
    this(name, /* !unarchive */true, "");
  }

  /**
   * Constructor taking the file group name and an indicator whether the entries
   * in it should be archived in a jar file or left unarchived. It also takes a
   * string specifying the location for the various files/directories that are
   * members of this group.
   * 
   * @param name the <CODE>String</CODE> name of this file group.
   * @param archive whether this group should be archived into a jar file.
   * @param sLoc the location for the various files/directories that are members
   *        of this group.
   */
  public OiisFileGroup(String name, boolean archive, String sLoc)
  {
    m_name = name;

    m_fileMapRef = null;

    m_oEntriesTable = new Hashtable();
    m_oFileGroupPlatSet = new BitSet();
    m_oFileGroupLangSet = new BitSet();

    m_bNewStyleGroup = true;

    m_bUnarchive = !archive;

    m_sLocation = sLoc;

    m_jarName = null;

    iFileGroupType = MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO;
  }

  /**
   * Obtain the list of compound languages corresponding to this file group.
   * 
   * @return list of compound languages
   */
  public Vector getLangSets()
  {
    if (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
      return m_langIndMap.getLangSets();

    return m_langSets;
  }

  /**
   * Obtain the list of compound platforms corresponding to this file group.
   * 
   * @return list of compound platforms
   */
  public Vector getPlatSets()
  {
    if (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
      return m_platIndMap.getPlatSets();

    return m_platSets;
  }

  /**
   * Obtain the individual list of languages corresponding to this file group.
   * 
   * @return list of individual languages
   */
  public Vector getLanguages()
  {
    if (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
    {
      return getLangIndexMapping().getLangsForLangSetIndex(m_iFileGroupLangSetIndex);
    }
    else
      return getLanguages2x();
  }

  /*
   * Language lookup for file groups that keep their own language sets.
   */
  private Vector getLanguages2x()
  {
    Vector result = new Vector(5, 5);

    int size = m_langSets.size();
    // If there are no language sets, return 'ALL Languages'.
    if (size == 0)
    {
      Locale[] allLangs = OiixLanguage.getLanguages();
      for (int i = 0; i < allLangs.length; i++)
        result.addElement(allLangs[i]);
      return result;
    }

    OiisLangIndexMapping langMapping = getLangIndexMapping();

    if (langMapping != null)
    {
      Locale[] langs = langMapping.getLangs();

      for (int i = 0; i < size; i++)
      {
        BitSet set = (BitSet) m_langSets.elementAt(i);
        if (OiisLangIndexMapping.isLangAllBitSet(set))
        {
          // If there is a language set that has
          // 'all languages' then return that.
          result.removeAllElements();

          for (int j = 0; j < langs.length; j++)
            result.addElement(langs[j]);
          return result;
        }

        // Otherwise, go thru the bit set and compute
        // the union of all languages
        int maxLangs = set.size();
        // set.size() is the bit capacity, not the highest language index, so langs[j] relies on
        // bits beyond the language count never being set.
        for (int j = 0; j < maxLangs; j++)
        {
          if ((set.get(j) == true) && (result.indexOf(langs[j]) == -1))
          {
            result.addElement(langs[j]);
          }
        }
      }

      return result;
    }

    // No language mapping available: return an empty vector.
    return result;
  }

  /**
   * Obtain the individual list of platforms corresponding to this file group.
   * 
   * @return list of individual platforms
   * 
   * @see oracle.sysman.oii.oiix.OiixPlatform
   */
  public Vector getPlatforms()
  {
    if (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
    {
      return (OiixVectorOps.intArr2Vect(getPlatIndexMapping().getPlatsForPlatSetIndex(
          m_iFileGroupPlatSetIndex)));
    }
    else
      return getPlatforms2x();
  }

  /*
   * Platform lookup for file groups that keep their own platform sets.
   */
  private Vector getPlatforms2x()
  {
    Vector result = new Vector(5, 5);

    int size = m_platSets.size();
    // If there are no platform sets, return 'ALL Platforms'.
    if (size == 0)
    {
      int[] allPlats = OiixPlatform.getPlatforms();
      for (int i = 0; i < allPlats.length; i++)
      {
        Integer val = new Integer(allPlats[i]);
        result.addElement(val);
      }
      return result;
    }

    OiisPlatIndexMapping platMapping = getPlatIndexMapping();

    if (platMapping != null)
    {
      int[] plats = platMapping.getPlats();

      for (int i = 0; i < size; i++)
      {
        BitSet set = (BitSet) m_platSets.elementAt(i);
        if (OiisPlatIndexMapping.isPlatAllBitSet(set))
        {
          // If there is a platform set that has
          // 'all platforms' then return that.
          result.removeAllElements();

          for (int j = 0; j < plats.length; j++)
          {
            Integer val = new Integer(plats[j]);
            result.addElement(val);
          }
          return result;
        }

        // Otherwise, go thru the bit set and compute
        // the union of all platforms
        int maxPlats = set.size();
        for (int j = 0; j < maxPlats; j++)
        {
          if (set.get(j) == true)
          {
            Integer val = new Integer(plats[j]);
            if (result.indexOf(val) == -1)
              result.addElement(val);
          }
        }
      }

      return result;
    }

    // No platform mapping available: return an empty vector.
    return result;
  }

  /**
   * Sets the file name under which the entries of this group are stored.
   * 
   * @param str the entries file name
   */
  public void setEntriesFileName(java.lang.String str)
  {
    m_sEntryFileName = str;
  }

  /**
   * Used to determine whether this File Group is old- or new-style.
   * 
   * @return <CODE>true</CODE> iff this group is new in style.
   * 
   * @see OiisFileGroup
   */
  public boolean isNewStyleGroup()
  {
    return m_bNewStyleGroup;
  }

  /**
   * Used to indicate that the <CODE>OiisFileGroup</CODE> is forcefully
   * altered to be new-style. Note that <B>this does not add platform/language
   * information to all entries</B>.
   * 
   * It also does not make this group be archived.
   */
  public void setNewStyleGroup()
  {
    m_bNewStyleGroup = true;
  }

  /**
   * Sets the owner <CODE>OiisFileMap</CODE> for this file group, so we can
   * determine the various index lists and so on.
   * 
   * @param fMap the link to the parent <CODE>OiisFileMap</CODE> for this
   *        file group.
   */
  public void setFileMapRef(OiisFileMap fMap)
  {
    m_fileMapRef = fMap;
  }

  /**
   * Returns the file map to which this file group holds a reference.
   * 
   * @return the file map to which this file group holds a reference.
   */
  public OiisFileMap getFileMapRef()
  {
    return m_fileMapRef;
  }

  /**
   * Adds a new member <CODE>OiisPathEntry</CODE> to this group without
   * specific platform and language lists.
   * 
   * @param entry the new <CODE>OiisPathEntry</CODE> to be added.
   */
  public void addEntry(OiisPathEntry entry)
  {
    addEntry((OiisFileEntry) entry, null, null);
  }

  /**
   * Adds a new member <CODE>OiisPathEntry</CODE> to this group with the
   * given platform and language info. This addition will/could update the
   * platform and language bit set lists.
   * 
   * @param entry the new <CODE>OiisPathEntry</CODE> to be added.
   * @param langs list of languages that this new entry applies to.
   * @param plats list of platforms that this new entry applies to.
   */
  public void addEntry(OiisFileEntry entry, Vector langs, Vector plats)
  {
    if ((langs != null) || (plats != null))
    {
      m_bNewStyleGroup = true;
    }

    int langSetPos = -1, platSetPos = -1;
    BitSet langSet, platSet;

    // First, create the bit sets for the "langs" and "plats" lists.
    langSet = genLangsBitSet(langs);
    platSet = genPlatsBitSet(plats);

    addEntry(entry, langSet, langSetPos, platSet, platSetPos);
  }

  /*
   * Adds the entry using the given set positions; a negative position is
   * computed from the corresponding bit set.
   */
  public void addEntry(OiisFileEntry entry, BitSet langSet, int langSetPos, BitSet platSet,
      int platSetPos)
  {
    addEntry(entry, langSet, langSetPos, platSet, platSetPos, -1);
  }

  /*
   * Adds the entry using the given set positions; a negative position is
   * computed from the corresponding bit set. A negative "destSetPos" registers
   * the entry's target volume as a destination (type 4 groups only).
   */
  public void addEntry(OiisFileEntry entry, BitSet langSet, int langSetPos, BitSet platSet,
      int platSetPos, int destSetPos)
  {
    if (entry == null)
      return;

    // Retrieve a reference to the file map's various mappings early on...
    OiisPlatIndexMapping platIndMap = getPlatIndexMapping();
    OiisLangIndexMapping langIndMap = getLangIndexMapping();

    // Compute the index of the platform bit set in the indexMapping set,
    // if necessary.
    if (platSetPos < 0)
    {
      platSetPos = platIndMap.addPlatSet(platSet);
    }

    // Next, update this file group's m_oFileGroupPlatSet with the new entry's
    // platform list.
    if (m_oFileGroupPlatSet != null)
    {
      // The set is fetched again by position, so the union uses the mapping's stored set even when
      // the caller passed a different or null BitSet.
      platSet = platIndMap.getPlatSetForIndex(platSetPos);
      if (platSet == null)
      {
        // CAN'T HAPPEN, but if ever it does, non-fatal.
        m_oFileGroupPlatSet = null;
      }
      else
      {
        BitSet updatedPlatSet = new BitSet(Math.max(platSet.size(), m_oFileGroupPlatSet.size()));
        updatedPlatSet.or(platSet);
        updatedPlatSet.or(m_oFileGroupPlatSet);
        m_oFileGroupPlatSet = updatedPlatSet; // reassign
      }
    }

    entry.setPlatBitSetRefPos(platSetPos);

    // Compute the index of the language bit set in the indexMapping set,
    // if necessary.
    if (langSetPos < 0)
    {
      langSetPos = langIndMap.addLangSet(langSet);
    }

    // Next, update this file group's m_oFileGroupLangSet with the new entry's
    // language list.
    if (m_oFileGroupLangSet != null)
    {
      langSet = langIndMap.getLangSetForIndex(langSetPos);
      if (langSet == null)
      {
        // CAN'T HAPPEN, but if ever it does, non-fatal.
        m_oFileGroupLangSet = null;
      }
      else
      {
        BitSet updatedLangSet = new BitSet(Math.max(langSet.size(), m_oFileGroupLangSet.size()));
        updatedLangSet.or(langSet);
        updatedLangSet.or(m_oFileGroupLangSet);
        m_oFileGroupLangSet = updatedLangSet; // reassign
      }
    }

    entry.setLangBitSetRefPos(langSetPos);

    // Types 3 and 4 store the entry under its "lang.plat" key, which can trigger a load of that
    // key's file first.
    if ((iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS)
        || (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO))
    {
      Vector keyEntries = getFileEntries(langSetPos, platSetPos);
      if (keyEntries == null)
      {
        keyEntries = new Vector(5, 5);
        m_oEntriesTable.put(getKey(langSetPos, platSetPos), keyEntries);
      }
      keyEntries.addElement(entry);
    }
    else
      getFileEntries().addElement(entry);

    if (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
    {
      // A destination is added only for type 4 groups when no position was given; a blank target
      // volume is skipped.
      if (destSetPos < 0)
      {
        OiisDestinationIndexMapping destIndMap = getDestIndexMapping();

        // add the new destination if needed
        String newDestLoc = entry.getTargetVolume();
        if ((newDestLoc != null) && (newDestLoc.trim().length() != 0))
          destIndMap.addDestination(newDestLoc);
      }
    }

    // Last, but not the least, double check that we set the entry's
    // "group" reference!
    entry.setGroupRef(this);
  }

  private String getKey(int langBitSetRefPos, int platBitSetRefPos)
  {
    return (new StringBuffer().append("").append(langBitSetRefPos).append(".").append(
        platBitSetRefPos).toString());
  }

  /**
   * Returns list of <CODE>OiisPathEntry</CODE> objects in this
   * <CODE>OiisFileGroup</CODE> that support both the specified index in the
   * languages list, <CODE>"langSetIndex"</CODE>, and the specified index in the
   * platforms list, <CODE>"platSetIndex"</CODE>.
   * 
   * @param langSetIndex for which this method is to be invoked.
   * @param platSetIndex for which this method is to be invoked.
   * @return a vector of entries corresponding to the specified language-i and
   *         platform-j lists.
   */
  public Vector getEntriesForLangPlatSet(int langSetIndex, int platSetIndex)
  {
    // Returns a copy, so callers cannot change the group's stored list through it; it is null when
    // loading found no file.
    if ((iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS)
        || (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO))
    {
      Vector entries = getFileEntries(langSetIndex, platSetIndex);

      if (entries != null)
      {
        entries = (Vector) entries.clone();
      }

      return (entries);
    }
    else
      return getEntriesForLangPlatSet1x(langSetIndex, platSetIndex);
  }

  /**
   * Directory entries are added for any pair of indices; file entries must match both positions
   * exactly. Indices past the end of the set lists give an empty result.
   */
  private Vector getEntriesForLangPlatSet1x(int langSetIndex, int platSetIndex)
  {
    Vector result = new Vector(5, 5);

    // Sanity check: the set indices must lie within the group's set lists.
    if (platSetIndex >= m_platSets.size())
      return result;
    if (langSetIndex >= m_langSets.size())
      return result;

    Vector allEntries = getEntries();

    OiisFileEntry fe;
    OiisPathEntry pe;
    int platIndex, langIndex;

    for (int i = 0, size = allEntries.size(); i < size; i++)
    {
      pe = (OiisPathEntry) allEntries.elementAt(i);
      if (!(pe instanceof OiisFileEntry))
      {
        // Add all Directories.
        result.addElement(pe);
      }
      else
      {
        fe = (OiisFileEntry) pe;
        platIndex = fe.getPlatBitSetRefPos();
        langIndex = fe.getLangBitSetRefPos();

        if ((platIndex == platSetIndex) && (langIndex == langSetIndex))
        {
          result.addElement(pe);
        }
      }
    }

    return result;
  }

  /**
   * Returns the platforms contained in the specified platform set.
   * 
   * INTERNAL USE
   * 
   * @param currPlatSetPos position of the platform set.
   * @return the platforms of that set.
   */
  int[] getPlatformsForPlatSet(int currPlatSetPos)
  {
    // #INTERNAL_USE_ONLY
    if (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
      return getPlatIndexMapping().getPlatsForPlatSetIndex(currPlatSetPos);
    else
      return getPlatformsForPlatSet2x(currPlatSetPos);
  }

  /**
   * Two passes: the first counts the set bits to size the array, the second fills it in bit order.
   * An "all" set returns the mapping's platform array as it is.
   */
  private int[] getPlatformsForPlatSet2x(int currPlatSetPos)
  {
    int[] result = null;

    OiisPlatIndexMapping platIndMap = getPlatIndexMapping();
    if (platIndMap == null)
      return result;

    if (currPlatSetPos >= m_platSets.size())
      return result; // shld not occur, but defensive JIC

    BitSet theBitSet = (BitSet) m_platSets.elementAt(currPlatSetPos);
    int[] allPlats = platIndMap.getPlats();

    if (OiisPlatIndexMapping.isPlatAllBitSet(theBitSet))
    {
      // "All Platforms"
      result = allPlats;
    }
    else
    {
      // "Specific Platforms"... Convert the bit vectors
      int matches = 0, jj = 0;
      int maxPlat = theBitSet.size();

      for (int j = 0; j < maxPlat; j++)
      {
        if (theBitSet.get(j) == true)
          matches += 1;
      }

      // OK, now fill in "result"
      result = new int[matches];
      for (int j = 0; j < maxPlat; j++)
      {
        if (theBitSet.get(j) == true)
        {
          result[jj++] = allPlats[j];
        }
      }
    }

    return result;
  }

  /**
   * Returns the languages contained in the specified language set.
   * 
   * INTERNAL USE
   * 
   * @param currLangSetPos position of the language set.
   * @return the languages of that set.
   */
  public Locale[] getLanguagesForLangSet(int currLangSetPos)
  {
    // #INTERNAL_USE_ONLY
    if (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
    {
      Vector langVect = getLangIndexMapping().getLangsForLangSetIndex(currLangSetPos);
      Locale[] result = new Locale[langVect.size()];
      langVect.copyInto(result);
      return result;
    }
    else
      return getLanguagesForLangSet2x(currLangSetPos);
  }

  /**
   * Two passes as for platforms; an "all" set returns the mapping's language array as it is. The
   * result is null when there is no mapping or the position is out of range.
   */
  private Locale[] getLanguagesForLangSet2x(int currLangSetPos)
  {
    Locale[] result = null;

    OiisLangIndexMapping langIndMap = getLangIndexMapping();
    if (langIndMap == null)
      return result;

    if (currLangSetPos >= m_langSets.size())
      return result; // shld not occur, but defensive JIC

    BitSet theBitSet = (BitSet) m_langSets.elementAt(currLangSetPos);
    Locale[] allLangs = langIndMap.getLangs();

    if (OiisLangIndexMapping.isLangAllBitSet(theBitSet))
    {
      // "All Languages"
      result = allLangs;
    }
    else
    {
      // "Specific Languages"... Convert the bit vectors
      int matches = 0, jj = 0;
      int maxLang = theBitSet.size();
      for (int j = 0; j < maxLang; j++)
      {
        if (theBitSet.get(j) == true)
          matches += 1;
      }

      // OK, now fill in "result"
      result = new Locale[matches];
      for (int j = 0; j < maxLang; j++)
      {
        if (theBitSet.get(j) == true)
        {
          result[jj++] = allLangs[j];
        }
      }
    }

    return result;
  }

  /**
   * Returns the list of platform set position indices that are applicable to
   * the current platform.
   * 
   * @return a <CODE>Vector</CODE> of applicable platform set positions.
   * 
   * @see oracle.sysman.oii.oiix.OiixPlatform
   */
  public Vector getRelevantPlatSetList()
  {
    return (getRelevantPlatSetList(OiixPlatform.getCurrentPlatform()));
  }

  /**
   * Does the same thing as getRelevantPlatSetList(int) for each platform in
   * the plats parameter and returns the union of the results. If
   * <CODE>plats</CODE> is <CODE>null</CODE>, all platforms are used.
   * 
   * @param plats is a list of platforms
   * @return the union of the relevant platform set positions
   */
  public Vector getRelevantPlatSetList(Vector plats)
  {
    if (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
      return (OiixVectorOps.intArr2Vect(getPlatIndexMapping().getRelevantPlatSetList(plats)));
    else
      return getRelevantPlatSetList2x(plats);
  }

  private Vector getRelevantPlatSetList2x(Vector plats)
  {
    Vector result = new Vector(5, 5);

    // A null list stands for every known platform. The set positions found for each platform are
    // merged by union.
    if (plats == null)
    {
      // Pretend ALL platforms.
      int[] allPlats = OiixPlatform.getPlatforms();
      plats = new Vector(allPlats.length, 5);
      for (int i = 0; i < allPlats.length; i++)
        plats.addElement(new Integer(allPlats[i]));
    }

    for (int i = 0, size = plats.size(); i < size; i++)
    {
      result = OiixVectorOps.union(result, getRelevantPlatSetList(((Integer) plats.elementAt(i))
          .intValue()));
    }

    return result;
  }

  /**
   * Returns the list of platform set position indices that are applicable to
   * the given platform.
   * 
   * @param platIndex for which <CODE>Vector</CODE> of relevant platform set
   *        indices is requested.
   * @return a <CODE>Vector</CODE> of applicable platform set positions.
   * 
   * @see oracle.sysman.oii.oiix.OiixPlatform
   */
  public Vector getRelevantPlatSetList(int platIndex)
  {
    if (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
      return (OiixVectorOps.intArr2Vect(getPlatIndexMapping().getRelevantPlatSetList(platIndex)));
    else
      return getRelevantPlatSetList2x(platIndex);
  }

  /**
   * The platform is mapped to its index, which selects the list computed by
   * computePlatToSetsMapping; an unknown platform gives an empty list.
   */
  private Vector getRelevantPlatSetList2x(int platIndex)
  {
    Vector result = new Vector(5, 5);

    OiisPlatIndexMapping platMapper = getPlatIndexMapping();
    if (platMapper == null)
      return result;

    int maxLists = platMapper.indexOfPlat(platIndex);
    if (maxLists != -1)
      result = (Vector) m_platToSetsMapping.elementAt(maxLists);

    return result;
  }

  /**
   * Returns the list of compound platforms that are applicable to the given
   * list of platforms.
   * 
   * @param plats a vector of <CODE>Integer</CODE>objects indicating the list
   *        of platforms for which we must find the relevant platform-sets.
   * 
   * @return a <CODE>java.util.Vector</CODE> of compound platforms
   */
  public Vector getRelevantPlatSets(Vector plats)
  {
    if (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
    {
      return getPlatIndexMapping().getRelevantPlatSets(plats);
    }
    else
      return getRelevantPlatSets2x(plats);
  }

  private Vector getRelevantPlatSets2x(Vector plats)
  {
    Vector relevantPlatSetList = getRelevantPlatSetList(plats);

    int size = relevantPlatSetList.size();
    Vector result = new Vector(size);

    int nthOrdinal;
    Object nthSet;
    for (int i = 0; i < size; i++)
    {
      nthOrdinal = ((Integer) relevantPlatSetList.elementAt(i)).intValue();
      // Positions index into m_platSets, so this is valid only for groups that keep their own set
      // lists.
      nthSet = m_platSets.elementAt(nthOrdinal);
      result.addElement(nthSet);
    }

    return result;
  }

  /**
   * Returns the list of language set position indices that are applicable to
   * the given languages list.
   * 
   * @return a <CODE>Vector</CODE> of applicable language set indices.
   * 
   * @see oracle.sysman.oii.oiix.OiixLanguage
   */
  public Vector getRelevantLangSetList(Vector langs)
  {
    return (getRelevantLangSetList(langs, false));
  }

  /**
   * Returns the list of language set position indices that are applicable to
   * the given languages list.
   * 
   * @param langs Vector of languages for which to find the set of relevant
   *        language sets
   * 
   * @param all a <CODE>boolean</CODE> value which indicates if all
   *        languages should be considered.
   * 
   * @return a <CODE>Vector</CODE> of applicable language set indices.
   * 
   * @see oracle.sysman.oii.oiix.OiixLanguage
   */
  // overloading... compound languages
  public Vector getRelevantLangSetList(Vector langs, boolean all)
  {
    if (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
      return (OiixVectorOps.intArr2Vect(getLangIndexMapping().getRelevantLangSetList(langs, all)));
    else
      return getRelevantLangSetList2x(langs, all);
  }

  private Vector getRelevantLangSetList2x(Vector langs, boolean all)
  {
    Vector result = new Vector(5, 5);

    if (langs == null || all)
    {
      // Pretend ALL languages.
      Locale[] allLangs = OiixLanguage.getLanguages();
      langs = new Vector(allLangs.length, 5);
      for (int i = 0; i < allLangs.length; i++)
      {
        langs.addElement(allLangs[i]);
      }
    }

    for (int i = 0, size = langs.size(); i < size; i++)
    {
      // For each language in list, get the relevant lang sets
      result = OiixVectorOps.union(result, getRelevantLangSetList2x((Locale) langs.elementAt(i)));
    }

    return result;
  }

  /**
   * Returns the list of language set position indices that are applicable to
   * the given language.
   * 
   * @param lang for which <CODE>Vector</CODE> object of relevant
   *        language set indices is requested.
   * @return a <CODE>Vector</CODE> of applicable language set indices.
   * 
   * @see oracle.sysman.oii.oiix.OiixLanguage
   */
  // overloading... single language
  public Vector getRelevantLangSetList(Locale lang)
  {
    if (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
      return (OiixVectorOps.intArr2Vect(getLangIndexMapping().getRelevantLangSetList(lang)));
    else
      return getRelevantLangSetList2x(lang);
  }

  /**
   * The language index selects the list built by computeLangToSetsMapping; an unknown language
   * gives an empty list.
   */
  private Vector getRelevantLangSetList2x(Locale lang)
  {
    Vector result = new Vector(5, 5);

    OiisLangIndexMapping languageMapper = getLangIndexMapping();
    if (languageMapper == null)
      return result;

    int langPos = languageMapper.indexOfLang(lang);
    if (langPos != -1)
      result = (Vector) m_langToSetsMapping.elementAt(langPos);

    return result;
  }

  // #INTERNAL_USE_ONLY Begin

  /**
   * Registers this group's combined platform and language sets with the file
   * map's index mappings.
   */
  public void updateFileGroupPlatLangInfo()
  {
    if (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
    {
      m_iFileGroupPlatSetIndex = getPlatIndexMapping().addPlatSet(m_oFileGroupPlatSet);
      m_iFileGroupLangSetIndex = getLangIndexMapping().addLangSet(m_oFileGroupLangSet);
    }
  }

  /*
   * INTERNAL USE... constructing the Vectors [ofVectors] that give mapping from
   * a platform index into the list of plat-lists that it belongs to
   */
  public void computePlatToSetsMapping()
  {
    if (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
      return;

    // Initialize "m_platToSetsMapping", and fill in the field as well.
    m_platToSetsMapping = new Vector(5, 5);

    OiisPlatIndexMapping platIndMap = getPlatIndexMapping();
    if (platIndMap == null)
      return;

    int[] allPlats = platIndMap.getPlats();

    int i, maxPlats;
    int j, maxLists;
    Integer Ivl;

    BitSet curr;
    Vector vect;

    for (i = 0, maxPlats = allPlats.length; i < maxPlats; i++)
    {
      maxLists = m_platSets.size();
      vect = new Vector(maxLists, 5);

      for (j = 0; j < maxLists; j++)
      {
        curr = (BitSet) m_platSets.elementAt(j);
        if (OiisPlatIndexMapping.isPlatAllBitSet(curr) || curr.get(i) == true)
        {
          // Add to vector
          Ivl = new Integer(j);
          if (vect.contains(Ivl) == false)
            vect.addElement(Ivl);
        }
      }

      m_platToSetsMapping.addElement(vect);
    }
  }

  /*
   * INTERNAL USE... constructing the Vectors [ofVectors] that give mapping from
   * a language index into the list of lang-lists that it belongs to
   */
  public void computeLangToSetsMapping()
  {
    if (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
      return;

    // Initialize "m_langToSetsMapping", and fill in the field as well.
    m_langToSetsMapping = new Vector(5, 5);

    OiisLangIndexMapping langIndMap = getLangIndexMapping();
    if (langIndMap == null)
      return;

    Locale[] langs = langIndMap.getLangs();

    int i, maxLangs;
    int j, maxPlats;
    Integer Ivl;

    BitSet curr;
    Vector vect;

    for (i = 0, maxLangs = langs.length; i < maxLangs; i++)
    {
      maxPlats = m_langSets.size();
      vect = new Vector(maxPlats, 5);

      for (j = 0; j < maxPlats; j++)
      {
        curr = (BitSet) m_langSets.elementAt(j);

        if (OiisLangIndexMapping.isLangAllBitSet(curr) || curr.get(i) == true)
        {
          // Add to vector
          Ivl = new Integer(j);
          if (vect.contains(Ivl) == false)
            vect.addElement(Ivl);
        }
      }

      m_langToSetsMapping.addElement(vect);
    }
  }

  // Simple for "Mappings":
  public OiisDestinationIndexMapping getDestIndexMapping()
  {
    if (m_destIndMap == null)
    {
      m_destIndMap = getFileMapRef().getDestIndexMapping();
    }
    return m_destIndMap;
  }

  private OiisPlatIndexMapping getPlatIndexMapping()
  {
    if (m_platIndMap == null)
    {
      m_platIndMap = getFileMapRef().getPlatIndexMapping();
    }
    return m_platIndMap;
  }

  private OiisLangIndexMapping getLangIndexMapping()
  {
    if (m_langIndMap == null)
    {
      m_langIndMap = getFileMapRef().getLangIndexMapping();
    }
    return m_langIndMap;
  }

  /**
   * Creates the internal representation of a set of platforms.
   * 
   * @param platList for which compressed representation is requested.
   * @return the internal <CODE>BitSet</CODE>representation of the list of
   *         platforms.
   */
  public BitSet genPlatsBitSet(Vector platList)
  {
    return (getPlatIndexMapping().genPlatsBitSet(platList));
  }

  /**
   * In effect, returns a BitSet for which bit X is set to 1 for all valid
   * platform index values X.
   * 
   * Sometimes also referred to as <I>All platforms</I> platSet.
   * 
   * @return BitSet for which bit X is set to 1 for all valid platform index
   *         values X.
   */
  public BitSet genPlatAllBitSet()
  {
    return (getPlatIndexMapping().genPlatAllBitSet());
  }

  /**
   * Returns the index at which the platform set <CODE>set</CODE> is found.
   * 
   * @param set is the bit vector for which the index is to be found
   * @return -1 if not found, or the index value.
   */
  public int indexOfPlatBitSet(BitSet set)
  {
    // Outside type 4, the "all platforms" set is matched with isPlatAllBitSet rather than by
    // equality, since two such sets can differ yet both mean all platforms.
    if (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
      return (getPlatIndexMapping().indexOfPlatBitSet(set));
    else
    {
      int i, max;
      BitSet curr;
      int result = -1;

      // The "all platforms" set is matched with isPlatAllBitSet rather than
      // by equality.
      if (OiisPlatIndexMapping.isPlatAllBitSet(set))
      {
        for (i = 0, max = m_platSets.size(); i < max; i++)
        {
          curr = (BitSet) m_platSets.elementAt(i);
          if (OiisPlatIndexMapping.isPlatAllBitSet(curr))
            return i;
        }
      }
      else
      {
        result = m_platSets.indexOf(set);
      }

      return result;
    }
  }

  /**
   * Creates the internal representation of a set of languages.
   * 
   * @param lngLst for which compressed representation is requested.
   * @return the internal <CODE>BitSet</CODE>representation of the list of
   *         languages.
   */
  public BitSet genLangsBitSet(Vector lngLst)
  {
    return (getLangIndexMapping().genLangsBitSet(lngLst));
  }

  /**
   * In effect, returns a BitSet for which bit X is set to 1 for all valid
   * language index values X.
   * 
   * Sometimes also referred to as <I>All languages</I> langSet.
   * 
   * @return BitSet for which bit X is set to 1 for all valid language index
   *         values X.
   */
  public BitSet genLangAllBitSet()
  {
    return (getLangIndexMapping().genLangAllBitSet());
  }

  /**
   * Returns the index at which the language set <CODE>set</CODE> is found.
   * 
   * @param set is the bit vector for which the index is to be found
   * @return -1 if not found, or the index value.
   */
  public int indexOfLangBitSet(BitSet set)
  {
    // Same rule for languages: an "all languages" set is found by isLangAllBitSet, and any other
    // set by BitSet equality.
    if (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
      return (getLangIndexMapping().indexOfLangBitSet(set));
    else
    {
      int i, max;
      BitSet curr;
      int result = -1;

      // The "all languages" set is matched with isLangAllBitSet rather than
      // by equality.
      if (OiisLangIndexMapping.isLangAllBitSet(set))
      {
        for (i = 0, max = m_langSets.size(); i < max; i++)
        {
          curr = (BitSet) m_langSets.elementAt(i);
          if (OiisLangIndexMapping.isLangAllBitSet(curr))
            return i;
        }
      }
      else
      {
        result = m_langSets.indexOf(set);
      }

      return result;
    }
  }

  /**
   * Remove the specified entry to this group. In the case the entry was not in
   * the list, this action is silently ignored.
   * 
   * @param theentry the entry to be removed from the member list.
   */
  public void removeEntry(OiisPathEntry theentry)
  {
    if (theentry == null)
      return;

    // The search stops at the first list that held the entry, so if the same entry sits under
    // several keys, only one copy is removed. getEntriesTable loads every relevant key first.
    if ((iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS)
        || (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO))
    {
      final Hashtable entriesTable = getEntriesTable();
      boolean foundAndRemoved = false;
      Vector currentEntryList;

      for (Enumeration e = entriesTable.keys(); (e.hasMoreElements() && !foundAndRemoved); /*
                                                                                            * fetch
                                                                                            * next
                                                                                            */)
      {
        currentEntryList = (Vector) entriesTable.get(e.nextElement());
        if (currentEntryList != null)
          foundAndRemoved = currentEntryList.removeElement(theentry);
      }
    }
    else
      getFileEntries().removeElement(theentry);
  }

  /**
   * Returns a (pointer) reference to the vector representing the list of
   * entries in this group.
   * 
   * @return the entries in this member.
   */
  public Vector getEntries()
  {
    return getFileEntries();
  }

  /**
   * Returns the name of this group.
   * 
   * @return the name of this group.
   */
  public java.lang.String getName()
  {
    return m_name;
  }

  /**
   * Set the name of this jar
   * 
   * @param name the name of this jar
   */
  public void setJarName(String name)
  {
    m_jarName = name;
  }

  /**
   * Get the name of this jar
   * 
   * @return The name of jar file
   */
  public java.lang.String getJarName()
  {
    // With no jar name set, the group name is used.
    String result = m_jarName;
    if (result == null)
      result = m_name;

    return result;
  }

  /**
   * Returns the size (in number of bytes) of all members of this group for
   * all languages and all platforms.
   * 
   * @return the size in bytes.
   */
  public long getSize()
  {
    return getSize(null, null);
  }

  /**
   * Returns the size (in number of bytes) of all members of this group that
   * supported the given languages list, irrespective of the platforms
   * associated with those entries.
   * 
   * @param lst is the list of languages for which size computation is to be
   *        performed.
   * @return total size (in number-of-bytes) required for the specified
   *         language-subset.
   */
  public long getSize(Vector lst)
  {
    // This gives size corresponding to all platforms (but the given languages)
    return getSize(lst, null);
  }

  /**
   * Returns the size (in number of bytes) of all members of this group that
   * supported the given <B>both</B> languages list and platforms list.
   * 
   * @param langLst is the list of languages for which size computation is to be
   *        performed.
   * @param platLst is the list of platforms for which size computation is to be
   *        performed.
   * @return total size (in number-of-bytes) required for the specified
   *         platform-and-language-subset.
   */
  public long getSize(Vector langLst, Vector platLst)
  {
    // Set positions come from the relevant-set lists; a null language or platform list means all
    // of them. Only OiisFileEntry members are counted, directories add 0.
    Vector langs, plats;

    langs = getRelevantLangSetList(langLst);
    plats = getRelevantPlatSetList(platLst);

    if ((iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS)
        || (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO))
      return getSize2x(langs, plats);
    else
      return getSize1x(langs, plats);
  }

  // Sums the sizes of the file entries stored under each given language and
  // platform set position.
  private long getSize2x(Vector langs, Vector plats)
  {
    long result = 0L;

    int curlang, maxlangs = langs.size();
    int curplat, maxplats = plats.size();

    for (int i = 0; i < maxlangs; i++)
    {
      curlang = ((Integer) langs.elementAt(i)).intValue();
      for (int k = 0; k < maxplats; k++)
      {
        curplat = ((Integer) plats.elementAt(k)).intValue();

        // retrieve the list of members that are in the
        // curlang-th language list and the curplat-th platform list.
        Vector members = getFileEntries(curlang, curplat);
        if (members == null)
          continue;

        OiisPathEntry member = null;
        OiisFileEntry fileMember = null;
        int max = members.size();

        for (int j = 0; j < max; ++j)
        {
          // Only files count towards the size... Hence
          // if the next member is a directory, we can ignore it.
          member = (OiisPathEntry) members.elementAt(j);
          if (!(member instanceof OiisFileEntry))
            continue;

          // Add the size info in by cast... ie), get the size of the member.
          fileMember = (OiisFileEntry) member;
          result += fileMember.getSizeEx();
        }
      }
    }

    return result;
  }

  /**
   * In a type 1 or 2 group an entry is counted once, and only when both its language and platform
   * set positions are among the relevant ones.
   */
  private long getSize1x(Vector langs, Vector plats)
  {
    long result = 0L;

    int entryLangLstIdx, entryPlatLstIdx;
    OiisFileEntry fileMember;

    Vector members = getEntries();
    int maxMembers = members.size();

    for (int i = 0; i < maxMembers; i++)
    {
      // Only files count towards the size... Hence
      // if the next member is a directory, we can ignore it.
      OiisPathEntry member = (OiisPathEntry) members.elementAt(i);
      if (!(member instanceof OiisFileEntry))
        continue;

      fileMember = (OiisFileEntry) member;
      entryLangLstIdx = fileMember.getLangBitSetRefPos();
      entryPlatLstIdx = fileMember.getPlatBitSetRefPos();

      // Only entries whose language set and platform set are both relevant
      // count towards the size.
      if (langs.contains(new Integer(entryLangLstIdx))
          && plats.contains(new Integer(entryPlatLstIdx)))
      {
        result += fileMember.getSizeEx();
      }
    }

    return result;
  }

  // #INTERNAL_USE_ONLY Begin

  /**
   * Updates the given size info with all loaded file entries of this group.
   */
  void updateFileSizeInfo(OiisFileSizeInfo fileSizeInfo)
  {
    Vector entryVect;
    for (Enumeration e = getEntriesTable().elements(); e.hasMoreElements(); /*
                                                                              * fetch
                                                                              * next
                                                                              */)
    {
      entryVect = (Vector) e.nextElement();
      if (entryVect == null)
        continue;

      for (int i = 0, max = entryVect.size(); i < max; i++)
      {
        ((OiisFileEntry) entryVect.elementAt(i)).updateFileSizeInfo(fileSizeInfo);
      }
    }
  }

  // Internal use... Top-level
  public long getSizeForLPSetVals(int langSet, int platSet)
  {
    // #INTERNAL_USE_ONLY

    // Size of the entries for exactly one language set and one platform set.
    Vector langs = new Vector(1, 1);
    langs.addElement(new Integer(langSet));

    Vector plats = new Vector(1, 1);
    plats.addElement(new Integer(platSet));

    if ((iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS)
        || (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO))
      return getSize2x(langs, plats);
    else
      return getSize1x(langs, plats);
  }

  // #INTERNAL_USE_ONLY End

  /**
   * Compare if this file group has the same name as "that" group.
   * 
   * @param that the file group to be compared
   * @return <CODE>true</CODE> iff this group has the same name as
   *         <CODE>that</CODE>.
   */
  public boolean equals(java.lang.String that)
  {
    return m_name.equals(that);
  }

  /**
   * Compare if this file group has the same name and members as
   * <CODE>that</CODE>. Note that the platform and language lists for the
   * entries are not compared.
   * 
   * @param that the file group to be compared.
   * @return <CODE>true</CODE> iff this group has the same name and members as
   *         <CODE>that</CODE>.
   */
  public boolean equals(OiisFileGroup that)
  {
    // Compares the name and the entries in full, which for types 3 and 4 loads every relevant key
    // first.
    if (that != null)
    {
      if (m_name.equals(that.getName()))
      {
        return (OiixVectorOps.vectorsEqual(getFileEntries(), that.getEntries()));
      }
    }
    return false;
  }

  public java.lang.String toString()
  {
    return ("[" + m_name + "::" + getFileEntries().toString() + "\n" + iFileGroupType + "]");
  }

  /**
   * Returns <CODE>true</CODE> if the group is to be kept archived and
   * <CODE>false</CODE> if the group needs to be unarchived.
   * 
   * @return whether the group is archived
   */
  public boolean isGroupArchived()
  {
    return !m_bUnarchive;
  }

  public void setGroupArchived(boolean archive)
  {
    m_bUnarchive = !archive;
  }

  /**
   * Returns the target location of this file group.
   * 
   * @return the target location of this file group.
   */
  public String getGroupLocation()
  {
    return m_sLocation;
  }

  public void setGroupLocation(String sLoc)
  {
    m_sLocation = sLoc;
  }

  /**
   * Read an entire instance of a OiisFileGroup object from input stream. Note
   * that the OiisPlatIndexMapping and OiisLangIndexMapping fields are not
   * loaded.
   */
  private void readObject(ObjectInputStream s) throws java.io.IOException,
      java.lang.ClassNotFoundException
  {
    s.defaultReadObject();

    // Last, but not the least, set the group references of our file
    // entries...
    setGroupRefs(m_entries);
  }

  /**
   * The default file name under which a group will be written to disk.
   */
  public String formDefaultFileName()
  {
    // Types 3 and 4 use the bare group name, because the key and the extension are appended to
    // each file; types 1 and 2 use "<name>.entries".
    if ((iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS)
        || (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO))
      return getName();
    else
      return getName() + "." + s_sExtn;
  }

  protected Vector writeFileEntries(String path) throws IOException
  {
    if ((iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS)
        || (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO))
      return (writeFileEntries2x(path));
    else
      return (writeFileEntries1x(path));
  }

  /*
   * Writes one entries file per loaded language/platform set key and returns
   * the written file names.
   */
  protected Vector writeFileEntries2x(String path) throws IOException
  {
    String key;
    Object mapEntry;
    Vector entry, result = new Vector(m_oEntriesTable.size(), 5);

    for (Enumeration e = m_oEntriesTable.keys(); e.hasMoreElements(); /*
                                                                       * fetch
                                                                       * next
                                                                       */)
    {
      key = (String) e.nextElement();
      mapEntry = m_oEntriesTable.get(key);

      // Skip entries that are not loaded.
      if (mapEntry != null && !(mapEntry instanceof Vector))
        continue;

      entry = (Vector) mapEntry;
      if (entry != null && entry.size() > 0)
      {
        if (m_sEntryFileName == null)
        {
          setEntriesFileName(formDefaultFileName());
        }
        // For example, path "/tmp", file name "grp" and key "0.1" give "/tmp/grp.0.1.entries" on a
        // system using '/' as separator.
        final String fullfilename = path + File.separator + m_sEntryFileName + "." + key + "."
            + s_sExtn;
        result.addElement(fullfilename);
        writeFileEntries(fullfilename, entry);
      }
    }

    return result;
  }

  /**
   * Writes all entries of this group into a single file and returns its name.
   */
  protected Vector writeFileEntries1x(String path) throws IOException
  {
    Vector result = new Vector(1, 1);

    if (m_sEntryFileName == null)
    {
      setEntriesFileName(formDefaultFileName());
    }
    final String fullfilename = path + File.separator + m_sEntryFileName;
    result.addElement(fullfilename);

    writeFileEntries(fullfilename, m_entries);

    return result;
  }

  /**
   * The stream chain writes one serialized Vector; close flushes the buffer.
   */
  private void writeFileEntries(String fullFileName, Vector entries) throws IOException
  {
    // entries is a vector of OiisPathEntry objects
    FileOutputStream ostream = new FileOutputStream(fullFileName);
    BufferedOutputStream stream = new BufferedOutputStream(ostream);
    ObjectOutputStream objOstream = new ObjectOutputStream(stream);

    objOstream.writeObject(entries);
    objOstream.close();

    stream.close();
    ostream.close();
  }

  /**
   * Only what the group type needs goes into the stream: types 2 to 4 drop m_entries, which are
   * written to separate entries files. Type 4 also drops the set lists, which it keeps in the file
   * map's index mappings.
   */
  private void writeObject(ObjectOutputStream s) throws java.io.IOException
  {
    // Temporarily clear the fields that must not be serialized for this
    // group type; they are restored after defaultWriteObject().
    Vector o1 = m_entries;
    Vector o2 = m_platSets;
    Vector o2a = m_platToSetsMapping;
    Vector o3 = m_langSets;
    Vector o3a = m_langToSetsMapping;

    if (iFileGroupType != SINGLE_FILE_MAP_OBJECT)
      m_entries = null; // to avoid writing entries in here!

    if (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
    {
      m_platSets = null;
      m_platToSetsMapping = null;
      m_langSets = null;
      m_langToSetsMapping = null;
    }

    if (((iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS)
        || (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO))
        && (m_oEntriesTable != null))
    {
      // build m_asEntryKeys;
      Vector entryKeysTemp = new Vector(m_oEntriesTable.size());
      Enumeration keys = m_oEntriesTable.keys();

      while (keys.hasMoreElements())
      {
        String key = (String) keys.nextElement();
        Object entryTable = m_oEntriesTable.get(key);
        if (entryTable instanceof Vector)
        {
          if (((Vector) entryTable).size() > 0)
            entryKeysTemp.addElement(key);
        }
      }

      m_asEntryKeys = new String[entryKeysTemp.size()];
      entryKeysTemp.copyInto(m_asEntryKeys);
    }

    // The fields are restored after the write, so this group stays usable; an exception thrown
    // here skips the restore and leaves them null.
    s.defaultWriteObject();

    m_entries = o1;
    m_platSets = o2;
    m_platToSetsMapping = o2a;
    m_langSets = o3;
    m_langToSetsMapping = o3a;
  }

  // ======================================================================
  // Next, a utility function that ensures that *each* file entry in
  // the "entries" argument gets its "group" set.
  // ======================================================================

  /*
   * Sets this group as the group of each file entry, and fills in default
   * platform/language sets and location where missing.
   */
  private void setGroupRefs(Vector entries)
  {
    if (entries == null)
      return;
    OiisPathEntry entry = null;
    for (int i = 0, max = entries.size(); i < max; i++)
    {
      entry = (OiisPathEntry) entries.elementAt(i);
      if (entry instanceof OiisFileEntry)
        ((OiisFileEntry) entry).setGroupRef(this);
    }

    // Create and add the "ALL_PLATFORMS" and "ALL_LANGUAGES" elements...
    if (iFileGroupType != MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO)
    {
      if (m_platSets == null)
      {
        m_platSets = new Vector(5, 5);
        m_platSets.addElement(genPlatAllBitSet());
      }

      if (m_langSets == null)
      {
        m_langSets = new Vector(5, 5);
        m_langSets.addElement(genLangAllBitSet());
      }
    }

    // Streams written without a location produce null, which is turned into the empty string here.
    if (m_sLocation == null)
    {
      m_sLocation = "";
    }
  }

  /*
   * Returns the entries table after touching all relevant language and
   * platform sets.
   */
  private Hashtable getEntriesTable()
  {
    if ((iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS)
        || (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO))
    {
      // by looking for all relevant language and platform sets
      Vector relevantLangSets = getRelevantLangSetList(null, true);
      Vector relevantPlatSets = getRelevantPlatSetList(null);

      // explicitly touch all relevant language and platform sets
      int langSetsSize = relevantLangSets.size();
      int platSetsSize = relevantPlatSets.size();

      for (int j = 0; j < langSetsSize; j++)
      {
        int langSetPos = ((Integer) relevantLangSets.elementAt(j)).intValue();
        for (int k = 0; k < platSetsSize; k++)
        {
          int platSetPos = ((Integer) relevantPlatSets.elementAt(k)).intValue();
          getFileEntries(langSetPos, platSetPos);
        }
      }
    }

    return m_oEntriesTable;
  }

  /**
   * Every key recorded at write time starts as the S_NOT_LOADED marker. When no keys were
   * recorded, the table starts empty and any key lookup tries a load.
   */
  private Hashtable createEntriesTable()
  {
    int size = 0;
    if (m_asEntryKeys != null)
      size = m_asEntryKeys.length;

    Hashtable entriesTable;

    if (size == 0)
      entriesTable = new Hashtable();
    else
      entriesTable = new Hashtable(size);

    for (int i = 0; i < size; i++)
    {
      entriesTable.put(m_asEntryKeys[i], S_NOT_LOADED);
    }
    return entriesTable;
  }

  /**
   * tells, whether the group contains entries for a specific language and
   * platform
   */
  public boolean containsFileEntriesForLangPlat(int langSetPos, int platSetPos)
  {
    // check for old style file groups (type 1 and type 2)
    if ((iFileGroupType != MULTIPLE_FILE_ENTRIES_OBJECTS)
        && (iFileGroupType != MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO))
    {
      return (true);
    }

    String key = getKey(langSetPos, platSetPos);

    // check, whether we have entries for this key
    if (m_asEntryKeys != null)
    {
      for (int j = 0; j < m_asEntryKeys.length; j++)
      {
        // The comparison ignores case; the keys hold only digits and a dot.
        if (m_asEntryKeys[j].equalsIgnoreCase(key))
          return (true);
      }

      return (false);
    }

    return (true);
  }

  /**
   * Lazily loads the entries for one language/platform key. The table value is a Vector once
   * loaded, or the S_NOT_LOADED marker string (or absent) otherwise; any non-Vector or missing
   * value triggers a read of the per-key entries file.
   */
  private Vector getFileEntries(int langBitSetRefPos, int platBitSetRefPos)
  {
    boolean loaded = true;

    if (m_oEntriesTable == null)
      m_oEntriesTable = createEntriesTable();

    Vector result = null;
    // The key joins the two set positions with a dot, e.g. language set 2 and platform set 5 give
    // "2.5"; the same key names the entries file "<entryFileName>.2.5.entries".
    String key = getKey(langBitSetRefPos, platBitSetRefPos);

    if (m_oEntriesTable.containsKey(key))
    {
      Object obecj = m_oEntriesTable.get(key);
      if ((obecj != null) && (!(obecj instanceof Vector)))
      {
        // Entries for this key are not loaded yet.
        loaded = false;
      }
      else
      {
        // fetch all entries for langPlat combination listed in index
        Vector tempResult = (Vector) m_oEntriesTable.get(key);

        if (tempResult != null)
        {
          result = tempResult;
        }
        else
        {
          loaded = false;
        }
      }
    }
    else
    {
      loaded = false;
    }

    if (loaded == false)
    {
      // A failed read is printed and leaves the result null, so the key stays not loaded and is
      // retried on later calls.
      try
      {
        // Load the appropriate entries file.
        result = getFileEntriesInternal(getFileMapRef().getFileMapPath() + m_sEntryFileName + "."
            + key + "." + s_sExtn);
      }
      catch (Exception exc)
      {
        exc.printStackTrace();
        result = null;
      }

      // When the loader finds no such file, result stays null and the table is left unchanged, so
      // the next call tries the file again.
      if (result != null)
      {
        if (result.equals(S_NOT_LOADED))
        {
          m_oEntriesTable.remove(key);
        }
        // The put replaces any S_NOT_LOADED marker under the same key.
        m_oEntriesTable.put(key, result);
      }
    }

    return result;
  }

  /**
   * @return the "file entries list"... The first-time, this call has the side
   *         effect of "getting the file entries list" off disk.
   */
  private Vector getFileEntries()
  {
    if ((iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS)
        || (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO))
      return (getFileEntries2x());
    else
      return (getFileEntries1x());
  }

  /*
   * Returns the union of all loaded file entry lists, without duplicates.
   */
  private Vector getFileEntries2x()
  {
    Vector result = null;

    Hashtable entries = getEntriesTable();
    if (entries != null)
    {
      Enumeration e = entries.keys();
      Object obj;
      Vector currentEntryList;

      result = new Vector(10 * entries.size(), 10);

      while (e.hasMoreElements())
      {
        obj = entries.get((String) e.nextElement());
        if (obj instanceof Vector)
        {
          currentEntryList = (Vector) obj;
          if (currentEntryList != null)
          {
            OiixVectorOps.unionInPlace(result, currentEntryList);
          }
        }
      }
    }

    return result;
  }

  /*
   * Returns the raw list of file entries.
   * 
   * Side Effect: the first call loads the file entries list off disk;
   * thereafter the loaded list is returned.
   * 
   * INTERNAL USE ONLY
   */
  private Vector getFileEntries1x()
  {
    if (m_entries == null)
    {
      try
      {
        // Load the appropriate entries file.
        m_entries = getFileEntriesInternal(getFileMapRef().getFileMapPath() + m_sEntryFileName);
      }
      catch (Exception exc)
      {
        exc.printStackTrace();
        m_entries = new Vector(5, 5);
      }
    }

    return m_entries;
  }

  /**
   * Returns null when the loader has no entry of that name, and an empty list when there is no
   * loader at all. The caller must treat null as "no file".
   */
  private Vector getFileEntriesInternal(String name) throws IOException,
      ClassNotFoundException, NullPointerException
  {
    Vector result = null;
    InputStream stream;
    ObjectInputStream objInputStream;

    OiixJarClassLoader loader = getLoader();

    // A group without a loader gets an empty list and never reads any file.
    if (loader == null)
      return new Vector(5, 5); // cheat for non-archived jars.

    if ((loader != null) && (loader.entryExists(name) == true))
    {
      stream = loader.getLocalResourceAsStream(name);
      objInputStream = new ObjectInputStream(stream);

      result = (Vector) objInputStream.readObject();
      objInputStream.close();
      stream.close();

      // The entries come back from the stream without their group reference, so it is set on each
      // of them again.
      setGroupRefs(result);
    }
    return result;
  }

  private OiixJarClassLoader getLoader()
  {
    return m_fileMapRef.getClassLoader();
  }

  /**
   * The key goes back to S_NOT_LOADED rather than being removed, so a later getFileEntries reads
   * it from disk again. Keys that are absent or not loaded are left as they are.
   */
  public void unloadFileEntries(int langBitSetRefPos, int platBitSetRefPos)
  {
    // only these file groups are allowed to unload their entries
    if ((iFileGroupType != MULTIPLE_FILE_ENTRIES_OBJECTS)
        && (iFileGroupType != MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO))
      return;

    if (m_oEntriesTable == null)
      return;

    String key = getKey(langBitSetRefPos, platBitSetRefPos);

    if (m_oEntriesTable.containsKey(key))
    {
      Object obj = m_oEntriesTable.get(key);
      if ((obj == null) || !(obj instanceof Vector))
        return;

      Vector entries = (Vector) obj;
      // The list is emptied in place, so any caller still holding this Vector also sees it empty.
      entries.removeAllElements();
      m_oEntriesTable.remove(key);
      m_oEntriesTable.put(key, S_NOT_LOADED);
    }
  }

  /**
   * Discards the loaded entries of this group.
   */
  public void unloadFileEntries()
  {
    if ((iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS)
        || (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO))
      unloadFileEntries2x();
    else if (iFileGroupType == MULTIPLE_FILE_GROUP_OBJECTS)
      unloadFileEntries1x();
  }

  /**
   * Dropping the whole table makes getFileEntries rebuild it from m_asEntryKeys on next use, so
   * every key is loaded again.
   */
  private void unloadFileEntries2x()
  {
    if (m_oEntriesTable != null)
    {
      m_oEntriesTable.clear();
    }

    m_oEntriesTable = null;
  }

  /**
   * Only type 2 groups unload here; type 1 keeps m_entries, which come from the single file map
   * object.
   */
  private void unloadFileEntries1x()
  {
    if (m_entries != null)
    {
      m_entries.removeAllElements();
    }

    m_entries = null;
  }

  /**
   * INTERNAL USE
   */
  public java.util.Vector getFileEntriesList()
  {
    String fullFileNameInZip = getFileMapRef().getFileMapPath();
    Vector result;

    if ((iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS)
        || (iFileGroupType == MULTIPLE_FILE_ENTRIES_OBJECTS_OPT_PLATLANG_INFO))
    {
      // Without recorded keys, the names come from the table once all relevant keys have been
      // touched. With recorded keys, these are listed as they are and nothing is loaded.
      if (m_asEntryKeys == null)
      {
        Hashtable entriesTable = getEntriesTable();
        result = new Vector(entriesTable.size(), 5);

        for (Enumeration e = entriesTable.keys(); e.hasMoreElements(); /*
                                                                         * fetch
                                                                         * next
                                                                         * entry
                                                                         */)
        {
          result.addElement(fullFileNameInZip + m_sEntryFileName + "." + (String) e.nextElement()
              + "." + s_sExtn);
        }
      }
      else
      {
        // the entry keys are known: list one file per key
        result = new Vector(m_asEntryKeys.length, 5);
        for (int j = 0; j < m_asEntryKeys.length; j++)
        {
          result.addElement(fullFileNameInZip + m_sEntryFileName + "." + m_asEntryKeys[j] + "."
              + s_sExtn);
        }
      }
    }
    else
    {
      result = new Vector(1, 5);
      result.addElement(fullFileNameInZip + m_sEntryFileName);
    }

    return result;
  }
}
