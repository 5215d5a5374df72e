/*
 * Maps between Java Locale values and the installer's language lists. A fixed set of locale
 * constants feeds three arrays: the full language list, older forms kept for compatibility, and a
 * shorter list handed out as supported. getLocaleInstance fills a table keyed by Locale.toString
 * on first use, so parsed locales are swapped for the shared constants; strToVect and
 * getLangsVector go through it. Other helpers encode locales as colon or space separated strings,
 * look up display names under "S_LANGUAGE_" resource keys, pick a listed locale from the JVM
 * default, and add the paired French or Spanish code to a language list.
 */
package oracle.sysman.oii.oiix;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

public class OiixLanguage
  implements Serializable
{
  public static final Locale US_ENGLISH = Locale.US;
  public static final Locale ENGLISH = Locale.ENGLISH;

  public static final Locale DEFAULT_LOCALE = new Locale("", "");
  public static final Locale FR_FRENCH = Locale.FRANCE;
  public static final Locale FRENCH = Locale.FRENCH;

  public static final Locale ARABIC = new Locale("ar", "");
  public static final Locale IN_BENGALI = new Locale("bn", "");
  public static final Locale BR_PORTUGUESE = new Locale("pt", "BR");
  public static final Locale BULGARIAN = new Locale("bg", "");
  public static final Locale CA_FRENCH = Locale.CANADA_FRENCH;
  public static final Locale CATALAN = new Locale("ca", "");
  public static final Locale CROATIAN = new Locale("hr", "");
  public static final Locale CZEH = new Locale("cs", "");
  public static final Locale DANISH = new Locale("da", "");
  public static final Locale DUTCH = new Locale("nl", "");
  public static final Locale EGYPTIAN = new Locale("ar", "EG");
  public static final Locale GB_ENGLISH = new Locale("en", "GB");
  public static final Locale ESTONIAN = new Locale("et", "");
  public static final Locale FINNISH = new Locale("fi", "");
  public static final Locale GERMAN = Locale.GERMAN;
  public static final Locale GREEK = new Locale("el", "");
  public static final Locale HEBREW = new Locale("iw", "");
  public static final Locale HUNGARIAN = new Locale("hu", "");
  public static final Locale ICELANDIC = new Locale("is", "");
  public static final Locale INDONESIAN = new Locale("id", "");
  public static final Locale ITALIAN = Locale.ITALIAN;
  public static final Locale JAPANESE = Locale.JAPANESE;
  public static final Locale KOREAN = Locale.KOREAN;
  /**
   * Language-only Spanish ("es"), while SPANISH below is "es_ES"; getUpdatedLangs23 treats these
   * two as a pair.
   */
  public static final Locale AR_SPANISH = new Locale("es", "");
  public static final Locale LATVIAN = new Locale("lv", "");
  public static final Locale LITHUANIAN = new Locale("lt", "");
  public static final Locale MALAY = new Locale("ms", "");
  public static final Locale MX_SPANISH = new Locale("es", "MX");
  public static final Locale NORWEGIAN = new Locale("no", "");
  public static final Locale POLISH = new Locale("pl", "");
  public static final Locale PORTUGUESE = new Locale("pt", "");
  public static final Locale ROMANIAN = new Locale("ro", "");
  public static final Locale RUSSIAN = new Locale("ru", "");
  public static final Locale SMP_CHIN = Locale.SIMPLIFIED_CHINESE;
  public static final Locale SLOVAK = new Locale("sk", "");
  public static final Locale SLOVENIAN = new Locale("sl", "");
  public static final Locale SPANISH = new Locale("es", "ES");
  public static final Locale SWEDISH = new Locale("sv", "");
  public static final Locale TAMIL = new Locale("ta", "");
  public static final Locale THAI = new Locale("th", "");
  public static final Locale TR_CHIN = Locale.TRADITIONAL_CHINESE;
  public static final Locale TURKISH = new Locale("tr", "");
  public static final Locale UKRANINAN = new Locale("uk", "");
  public static final Locale VIETNAMESE = new Locale("vi", "");


	//old supported languages. Need to convert these back to one of the newly supported versions.
	public static final Locale OLD_US_ENGLISH = new Locale("US", "en");
	/**
	 * Locale lowercases the language and uppercases the country, so this value becomes fr_FR and
	 * equals FR_FRENCH, while OLD_US_ENGLISH becomes us_EN and differs from US_ENGLISH.
	 */
	public static final Locale OLD_FR_FRENCH = new Locale("FR", "fr");
	public static final Locale OLD_BULGARIAN = new Locale("bg", "bd");
	public static final Locale OLD_CROATIAN = new Locale("co", "");

	/****************************************************************/
	/* Languages supported in format according to ISO-639 and ISO-3166
	 */
	static final Locale[]  m_oSupportedLanguages = new Locale[]
	{
		ENGLISH,
		FRENCH,
		ARABIC,
		IN_BENGALI,
		BR_PORTUGUESE,
		BULGARIAN,
		CA_FRENCH,
		CATALAN,
		CROATIAN,
		CZEH,
		DANISH,
		DUTCH,
		EGYPTIAN,
		GB_ENGLISH,
		ESTONIAN,
		FINNISH,
		GERMAN,
		GREEK,
		HEBREW,
		HUNGARIAN,
		ICELANDIC,
		INDONESIAN,
		ITALIAN,
		JAPANESE,
		KOREAN,
		AR_SPANISH,
		LATVIAN,
		LITHUANIAN,
		MALAY,
		MX_SPANISH,
		NORWEGIAN,
		POLISH,
		PORTUGUESE,
		ROMANIAN,
		RUSSIAN,
		SMP_CHIN,//simplified chinese
		SLOVAK,
		SLOVENIAN,				   
		SPANISH,
		SWEDISH,
		THAI,
		TR_CHIN,//traditional chinese
		TURKISH,
		UKRANINAN,
		VIETNAMESE

	};

  /**
   * Built on the first getLocaleInstance call and then reused; keys are Locale.toString values
   * such as "pt_BR", and values are the shared constants.
   */
  private static Hashtable m_oSupportedLangTable = null;
  /*
  * part of language table used for backwards compatiblity
  */
	static final Locale[] m_oOldSupportedLanguages = new Locale[]
	{
		OLD_US_ENGLISH,
		OLD_FR_FRENCH,
		OLD_BULGARIAN,
		OLD_CROATIAN,
		US_ENGLISH,
		FR_FRENCH
	};

	//this array contains languages that OUI actually supports:
	static final Locale[] m_oOUISupportedLanguages = new Locale[]
      {  
         AR_SPANISH,
         BR_PORTUGUESE,
         ENGLISH,
         FRENCH,
         GERMAN,
         ITALIAN,
         JAPANESE,
         KOREAN,
         SMP_CHIN,//simplified chinese
         TR_CHIN
      };

  /**
   * Returns the shared constant whose toString matches the argument, or the argument itself when
   * nothing matches or it is null. For example new Locale("pt","BR") yields BR_PORTUGUESE, while a
   * Tamil locale is returned as passed because TAMIL is not in the full list.
   */
  public static Locale getLocaleInstance(Locale p_oLocale)
  {
    Locale theLoc = null;
    if (m_oSupportedLangTable == null)
    {
      // The initial capacity of 45 matches the 45 entries of m_oSupportedLanguages.
      m_oSupportedLangTable = new Hashtable(45, 1);
      for (int i=0; i<m_oSupportedLanguages.length; i++ )
      {
        m_oSupportedLangTable.put(m_oSupportedLanguages[i].toString(),
                              m_oSupportedLanguages[i]);
      }
    }
    if (p_oLocale != null)
    {
      theLoc = (Locale)m_oSupportedLangTable.get(p_oLocale.toString());
      if (theLoc != null)
        return theLoc;
    }
    return p_oLocale;
  }

  /**
   * Returns the ten-entry array itself, not a copy, so writes by a caller change what later
   * callers see.
   */
  public static Locale [] getSupportedLanguages()
  {

		return m_oOUISupportedLanguages;

  }
	
	public static Locale [] getLanguages()
	{
		return m_oSupportedLanguages;
	}

	public static Locale [] getOldLanguages()
	{
		return m_oOldSupportedLanguages;
	}

  /**
   * The resource key is built from toString, e.g. CA_FRENCH gives "S_LANGUAGE_fr_CA".
   */
  public static String getDisplayName(Locale p_oLocale)
  {
    String key = "S_LANGUAGE_" + p_oLocale.toString();
    return OiixResourceBundle.getString(key);
  }

  /**
   * Reverse of getDisplayName: compares each listed locale's resource string with the argument and
   * returns the first equal one; an unknown name yields the JVM default locale instead of null.
   */
  public static Locale getLocaleFromDisplayName(String p_sDisplayName)
  {
    for (int i=0; i<m_oSupportedLanguages.length; i++ )
    {
      String key = "S_LANGUAGE_" + m_oSupportedLanguages[i].toString();
      if (OiixResourceBundle.getString(key).equals(p_sDisplayName))
        return m_oSupportedLanguages[i];
    }
    return Locale.getDefault();
  }

  public static Locale getCompatibleLocale(Locale locale)
  {
		if (m_oldSupportTable == null)	{
			m_oldSupportTable = buildOldSupportTable();
		}
    // Yields null for any locale not registered in buildOldSupportTable, including current forms
    // such as ENGLISH.
    return	(Locale) m_oldSupportTable.get(locale);
  }

	/**
	 * Maps old or country-specific forms to the language-only locale now listed. OLD_FR_FRENCH and
	 * FR_FRENCH are equal keys, so the second put replaces the first with the same value.
	 */
	private static Hashtable buildOldSupportTable()	{
		Hashtable hash = new Hashtable();
		hash.put(OLD_US_ENGLISH, ENGLISH);
		hash.put(US_ENGLISH, ENGLISH);
		hash.put(OLD_FR_FRENCH, FRENCH);
		hash.put(FR_FRENCH, FRENCH);
		hash.put(OLD_BULGARIAN, BULGARIAN);
		hash.put(OLD_CROATIAN, CROATIAN);
		return 	hash;
	}

	private static Hashtable m_oldSupportTable;

	/**
	 * Always writes two colons, even for empty parts: CA_FRENCH becomes "fr:CA:" and ENGLISH
	 * becomes "en::".
	 */
	public static String toEncStr(Locale loc) {
		return	loc.getLanguage() + ":" + loc.getCountry() + ":" + loc.getVariant();
	}

	/**
	 * Inverse of toEncStr; the input needs two colons, otherwise an index is -1 and substring
	 * throws. "pt:BR:" gives an empty variant, so the two-argument constructor builds pt_BR.
	 */
	public static Locale fromEncStr(String str) {
    int [] indx = new int[2];

    indx[0] = str.indexOf(":");
    indx[1] = str.indexOf(":", indx[0]+1) ;

    String lang = str.substring(0, indx[0]);
    String country = str.substring(indx[0]+1, indx[1]) ;
    String variant = str.substring(indx[1]+1);

    Locale loc;

    if (variant.equals(""))
      loc = new Locale(lang, country);
    else
      loc = new Locale(lang, country, variant);
    return loc;
	}

	/**
	 * Keeps only each language code, so countries are lost: pt_BR and fr give "pt fr". Every
	 * element must be a Locale or the cast fails.
	 */
	public static String vectToStr(Vector v) {
		int s = v.size();

		StringBuffer stb = new StringBuffer();
		for (int i=0; i<s; i++) {
			stb.append(((Locale) v.elementAt(i)).getLanguage());
			if (i<s-1)
				stb.append(" ") ;
		}
		return	stb.toString();
	}


	/**
	 * Null or blank input gives an empty Vector. Each token becomes a language-only locale mapped
	 * through getLocaleInstance, so "pt" becomes PORTUGUESE; a vectToStr round trip therefore
	 * turns pt_BR into PORTUGUESE.
	 */
	public static Vector strToVect(String str) {

		Vector v = new Vector();
		if ((str == null) || (str.trim().length() == 0)) {
			return v;
		}
		else  {
			str = str.trim();
			// StringTokenizer skips runs of spaces, so "en  fr" still gives two entries.
			StringTokenizer st = new StringTokenizer(str, " ");

			while (st.hasMoreTokens()) {
				v.addElement(getLocaleInstance(new Locale(st.nextToken(), "")));
			}
			return	v;
		}
	}

	/**
	 * Uses toString per element, so Locale entries give forms like "fr_CA"; a null Vector gives
	 * null rather than an empty array.
	 */
	public static String [] getStringArray(Vector vect)	{
		if (vect != null) {
			int count = vect.size();
			String [] arr = new String[count];

			for (int i = 0; i<count; i++) {
				arr[i] = vect.elementAt(i).toString();
			}
			return arr;
		}	
		else	{
			return null;
		}
	}

	//obj is expected to be an array of strings designating locales; anything else yields null.
	public static Vector getLangsVector(Object obj) {
	  String [] strs=null;
    Vector v = null;

		if (obj instanceof String [])	{
			strs = (String [])obj;

			Vector vect = new Vector();
			for (int i=0; i<strs.length; i++)	{
				// Splits on the first underscore only: "zh_TW" gives zh and TW and maps to
				// TR_CHIN, while "en_US_x" keeps "US_x" as the country.
				int index = strs[i].indexOf('_');
        Locale loc = null;
        
				if (index != -1) {
					String lang = strs[i].substring(0, index);
					String country = strs[i].substring(index+1, strs[i].length());

					loc = new Locale(lang, country);
				}	
        else {
					loc = new Locale(strs[i], "");
        }
				vect.addElement(getLocaleInstance(loc));
			}

			v = vect;
		}
		return v;
	}
  
  /**
   * Narrows the full list to the JVM default's language, then to entries with no country or the
   * same country, returning early whenever one candidate remains. Default es_MX: matching holds
   * es, es_MX and es_ES, the second pass keeps es and es_MX, and the equality loop returns
   * MX_SPANISH. Default en_US keeps only ENGLISH; an unlisted language falls through to ENGLISH.
   */
  public static Locale getDefaultLocale() {
    Locale defaultLocale = Locale.getDefault(); 
    Locale[] availableLoc = m_oSupportedLanguages;
    Vector matching = new Vector();
    String language = defaultLocale.getLanguage(); 
    for (int i = 0; i < availableLoc.length; i++) {
      if (language.equals(availableLoc[i].getLanguage())) {
        matching.addElement(availableLoc[i]); 
      }
    }
    if (matching.size() == 1) {
      return (Locale) matching.elementAt(0); 
    }

    String country = defaultLocale.getCountry(); 
    Vector exact = new Vector(); 
    for (int i = 0; i < matching.size(); i++) {
      Locale tempLoc = (Locale) matching.elementAt(i); 
      if (tempLoc.getCountry().length() == 0 || country.equals(tempLoc.getCountry())) {
        exact.addElement(tempLoc); 
      }
    }
    if (exact.size() == 1) {
      return (Locale) exact.elementAt(0); 
    }
    // Several candidates remain only if a country-less entry and a same-country entry both match;
    // an exact equal wins, and a default with a variant matches neither, giving ENGLISH.
    for (int i = 0; i < exact.size(); i++) {
      Locale tempLoc = (Locale) exact.elementAt(i); 
      if (tempLoc.equals(defaultLocale)) {
        return tempLoc; 
      }
    }
    return ENGLISH; 
  }
  
  /**
   * The "zh" language of SMP_CHIN also covers TR_CHIN, so Chinese, Japanese and Korean defaults
   * get PLAIN whatever style is passed; others keep the style passed in.
   */
  public static int getFontStyle(int defaultStyle) {
    int fontStyle = defaultStyle;
    String language = Locale.getDefault().getLanguage();
    if (language.equals(JAPANESE.getLanguage())
      || language.equals(KOREAN.getLanguage())
      || language.equals(SMP_CHIN.getLanguage()) 
    )
    {
      fontStyle = java.awt.Font.PLAIN;
    }  
    return fontStyle;
  }

  /**
   * If a list holds only one code of the French pair (fr, fr_CA) or the Spanish pair (es_ES, es),
   * the missing partner is appended. The new… flags start true and are cleared when that code is
   * seen, so they mean "still absent". Example: ["en","fr"] gives ["en","fr","fr_CA"]. Spanish
   * codes are appended before French ones.
   */
  public static String[] getUpdatedLangs23(String[] langs)
  {
    boolean spanish13Found = false;
    boolean french12Found = false;
    boolean newSpanish23Found = true;
    boolean newSpanish13Found = true;
    boolean newFrench12Found = true;
    boolean newFrench11Found = true;

    String frenchB11 = FRENCH.toString();
    String frenchB12 = CA_FRENCH.toString();
    String spanishB13 = SPANISH.toString();
    String spanishB23 = AR_SPANISH.toString();
    int numNewlanguages = 0;
        
    if (langs != null)
    {
      for (int i=0; i<langs.length; i++)
      {
        if (langs[i].equals(frenchB11))
        {
          french12Found = true;
          newFrench11Found = false;
        }
        else  if (langs[i].equals(frenchB12))
        {
          french12Found = true;
          newFrench12Found = false;
        }
        else  if (langs[i].equals(spanishB23))
        {
          spanish13Found = true;
          newSpanish23Found = false;
        }
        else  if (langs[i].equals(spanishB13))
        {
          spanish13Found = true;
          newSpanish13Found = false;
        }
      }
      //Calculate the number of new languages to be added to the array
      if (spanish13Found)
      {
        if (newSpanish23Found)
          numNewlanguages++;
        if (newSpanish13Found)
          numNewlanguages++;
      }
      if (french12Found)
      {
        if (newFrench11Found)
          numNewlanguages++;
        if (newFrench12Found)
          numNewlanguages++;
      }
      // With no pair half-present the count is zero and the caller's own array is returned
      // unchanged; null input is also returned as is.
      if (numNewlanguages > 0)
      {
        String[] temp = new String[langs.length + numNewlanguages];
        System.arraycopy(langs, 0, temp, 0, langs.length);
        int i = langs.length;
        if (spanish13Found)
        {
          if (newSpanish13Found)
          {
            temp[i] = spanishB13;
            i++;
          }
          if (newSpanish23Found)
          {
            temp[i] = spanishB23;
            i++;
          }
        }
        if (french12Found)
        {
          if (newFrench11Found)
          {
            temp[i] = frenchB11; 
            i++;
          }
          if (newFrench12Found)
          {
            temp[i] = frenchB12; 
            i++;
          }
        }
        return temp;
      }
    }
    return langs;
  }

}
