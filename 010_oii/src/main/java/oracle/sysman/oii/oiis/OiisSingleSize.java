/*
 * Holds one space requirement, keyed by platform and install (dependency) mode, as either a single
 * Long size or an array of sizes. OiisSize reads the array by language set index and sums the
 * entries it needs. The class converts to and from a version-independent name/value
 * representation. Equality uses only platform and mode name, so a probe built with a zero size
 * finds the stored entry whose sizes are then updated or read.
 */
package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.Vector;

import oracle.sysman.oii.oiiv.OiivVerIndCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;

/**
  Represents the data that corresponds to a single space requirement.
 */
public class OiisSingleSize implements Serializable, OiivVerIndCapable{

	static final long serialVersionUID = 3680346486784692890L;

	// OiisSize data
	private Long 	m_nSize;
	private Integer m_nPlat;
	private Vector	m_oLang;
	private Integer	m_nDepMode;
	private String  m_sDepMode;
	/**
	 * Per-index sizes, added into by updateSize; getSize sums them when no single size is set.
	 */
	private long[]	m_alSizes;
	/**
	 * True for the constructors that build from arguments and false when restored from a
	 * representation; being transient, it reads as false after Java deserialization.
	 */
	private transient boolean m_bWasCreated;

	// Largest file group jar size.
	private Long 	m_lFileGrpJarSz;

	private static final String S_PLATFORM		= "platform";
	private static final String S_LANGUAGES		= "languages";
	private static final String S_SIZE 			= "size";
	private static final String S_INSTALLTYPE 	= "installtype";
	/**
	 * Key for the mode's internal name string, stored next to the numeric mode id.
	 */
	private static final String S_INSTALLTYPEID	= S_INSTALLTYPE + "IntName";
	private static final String S_SIZES 		= "sizes";
	private static final String S_FILEGRPJARSZ	= "filegrpjarsz";
	
	public OiisSingleSize ( Integer nPlat, Vector oLang,  Long nSize ) {
		m_nPlat = nPlat;
		m_oLang = oLang;
		m_nSize = nSize;
		m_lFileGrpJarSz = new Long(0);
		m_bWasCreated = true;
	}

	public OiisSingleSize ( Integer nPlat, Vector oLang, Integer nDepMode,  Long nSize ) {
		m_nPlat = nPlat;
		m_oLang = oLang;
		m_nSize = nSize;
		m_nDepMode = nDepMode;
		m_bWasCreated = true;
	}
	/**
	 * The numeric mode is forced to 0 here, so only the name identifies the mode for equality.
	 */
	public OiisSingleSize ( Integer nPlat, Vector oLang, String sDepMode,  Long nSize ) {
		m_nPlat = nPlat;
		m_oLang = oLang;
		m_nSize = nSize;
		m_sDepMode = sDepMode;
		m_nDepMode = new Integer(0);
		m_lFileGrpJarSz = new Long(0);
		m_bWasCreated = true;
	}
	/**
	 * Array form: languages, single size and numeric mode stay null, so getVerIndRep leaves those
	 * pairs out.
	 */
	public OiisSingleSize ( Integer nPlat, String sDepMode, long[] alSizes) {
		m_nPlat = nPlat;
		m_sDepMode = sDepMode;
		m_alSizes = alSizes;
		m_lFileGrpJarSz = new Long(0);

		m_oLang = null;
		m_nSize = null;
		m_nDepMode = null;

		m_bWasCreated = true;
	}

  public OiisSingleSize (OiivVerIndObjectRep rep)
	{
			m_nPlat = (Integer) rep.getObjectForName (OiisSingleSize.S_PLATFORM);
			m_oLang = (Vector) rep.getObjectForName (OiisSingleSize.S_LANGUAGES);
			m_nSize = (Long) rep.getObjectForName (OiisSingleSize.S_SIZE);
			m_alSizes = (long[]) rep.getObjectForName(S_SIZES);
			m_nDepMode = (Integer) rep.getObjectForName (OiisSingleSize.S_INSTALLTYPE);
			m_sDepMode = (String) rep.getObjectForName (OiisSingleSize.S_INSTALLTYPEID);
			// Older representations that carry only the numeric id get their name derived from it.
			if ( m_sDepMode == null )
				m_sDepMode = OiisDepMode.getInternalNameForID( m_nDepMode );
			m_lFileGrpJarSz = (Long) rep.getObjectForName (OiisSingleSize.S_FILEGRPJARSZ);

			m_bWasCreated = false;
	}
	/**
	 * Platform, mode name and jar size are always written; languages, numeric mode, single size
	 * and size array only when non-null.
	 */
	public OiivVerIndObjectRep getVerIndRep ()
	{
			OiivVerIndObjectRep oVerObjectRep = new OiivVerIndObjectRep();
			oVerObjectRep.setClassName (this.getClass().getName());
	  		oVerObjectRep.addNVPair(S_PLATFORM, m_nPlat);
			if ( m_oLang != null )
				oVerObjectRep.addNVPair(S_LANGUAGES, m_oLang);
			if ( m_nDepMode != null )
		  		oVerObjectRep.addNVPair(S_INSTALLTYPE, m_nDepMode);
			oVerObjectRep.addNVPair(S_INSTALLTYPEID, m_sDepMode );
			if (m_nSize != null)
		  		oVerObjectRep.addNVPair(S_SIZE, m_nSize);
			if (m_alSizes != null)
			  oVerObjectRep.addNVPair(S_SIZES, m_alSizes);
			oVerObjectRep.addNVPair(S_FILEGRPJARSZ, m_lFileGrpJarSz);

			return oVerObjectRep;

	}
	public boolean wasCreatedInThisSession ()
	{
			return m_bWasCreated;
	}

	/**
	 * Only the platform, numeric mode and mode name keys are compared; any other key yields false.
	 */
	public boolean compareKeyValue (String sKey, Object oValue)
	{
			if (sKey.equals(S_PLATFORM))
				return m_nPlat.equals (oValue);

			if (sKey.equals(S_INSTALLTYPE))
				return m_nDepMode.equals(oValue);

			if (sKey.equals(S_INSTALLTYPEID))
				return m_sDepMode.equals(oValue);

			return false;
	}
	
	public void setSize ( Long nSize )
	{
		m_nSize = nSize;
	}
	
	public long getLargestFileGroupJarSize()
	{	return m_lFileGrpJarSz.longValue(); }

	public void updateLargestFileGroupJarSize( long szJar)
	{
		// Keeps the maximum seen: with 100 stored, 80 leaves 100 and 150 replaces it.
		if (szJar > m_lFileGrpJarSz.longValue() )
			m_lFileGrpJarSz = new Long(szJar);
	}

	/**
	 * Adds alSize into the stored array element by element, growing it when needed. Example:
	 * stored {5,7} plus {1,2,3} first becomes {5,7,0}, then {6,9,3}. With nothing stored, the
	 * array starts as zeros, so the first call copies alSize. A shorter alSize adds only into the
	 * leading entries.
	 */
	public void updateSize ( long[] alSize)
	{
			if ( m_alSizes == null  ) {
				m_alSizes = new long[alSize.length];
				for (int i=0; i < m_alSizes.length; i++)
					m_alSizes[i] = 0l;
			}
			else if ( alSize.length > m_alSizes.length ) {
				/* if size (from new entry) is > than the available size */
				long[] temp = m_alSizes;
				m_alSizes = new long[alSize.length];
				for (int i=0; i < temp.length; i++){
					m_alSizes[i] = temp[i];
				}
				for (int i=temp.length; i < m_alSizes.length; i++)
					m_alSizes[i] = 0l;
			}

			for (int i=0; i < alSize.length; i++)
				m_alSizes[i] += alSize[i];
	}

	/**
	 * A single size wins over the array. For example, with the array {6,9,3} and no single size
	 * the result is 18, and with neither it is 0.
	 */
	public Long getSize ()
	{
			if ( m_nSize != null ) return m_nSize;

			// no single size... so return sum of array
			if ( m_alSizes != null )
			{
				long sum = 0l;
				for (int i=0; i<m_alSizes.length; i++)
					sum += m_alSizes[i];
				return new Long (sum);
			}
			else
				  return  new Long (0l);
	}

	public long[] getSizes()
	{	return m_alSizes; }

	public Vector getLanguages ()
	{
			return m_oLang;
	}
	
	public Integer getPlatform ()
	{
			return m_nPlat;
	}
	
	public Integer  getDepMode ()
	{
			return m_nDepMode;
	}
	/**
	 * Derives the name from the numeric id on first use and caches it in the field.
	 */
	public String getDepModeName()
	{
		if ( m_sDepMode == null )
			m_sDepMode = OiisDepMode.getInternalNameForID( m_nDepMode );
		return m_sDepMode;
	}

	/**
	 * Sizes, languages and jar size are ignored, so a probe with the same platform and mode name
	 * matches. Objects of other types fall back to identity.
	 */
	public boolean equals(Object oObj)
	{
		if (oObj == this)
			return true;
		if (oObj == null )
			return false;
		if (oObj instanceof OiisSingleSize)
		{
			OiisSingleSize oThis = (OiisSingleSize) oObj;
			if (	oThis.getPlatform().equals(m_nPlat)
					&& oThis.getDepModeName().equals(this.getDepModeName()) )
				return true;
		}

		return super.equals(oObj);

	}

	public String toString()
	{
			return String.valueOf(m_nDepMode) + " : "
					+ m_nPlat.toString() + ": "
					+ m_alSizes;
	}
}
