package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.Vector;

import oracle.sysman.oii.oiiv.OiivVerIndCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
  Represents all the sizes that are required for installation related to
  a component.
 */
public class OiisSize implements Serializable, OiivVerIndCapable{
	static final long serialVersionUID = 2189931964588965701L;

	private int m_nSize;

	/**
	  Vector of OiisSingleSize
	 */
	private Vector m_vSize;

	private boolean m_bWasCreated;

	private static final boolean s_debug = false;
	private static final int s_debugCategory = 2097152;


	/**
	 * Transient and must be set before either getSize variant runs on an entry that has a size
	 * array, otherwise the lookup throws.
	 */
	private transient OiisLangIndexMapping m_langIndMap;

	private static final String S_SIZES 		= "sizes";

	public OiisSize () {
		m_vSize = new Vector();
		m_bWasCreated = true;
	}
	public OiisSize(OiivVerIndObjectRep rep) {
		m_vSize = OiivVerIndObjectRep.getVerDepFormOfVect(
		(Vector)rep.getObjectForName(S_SIZES));
		m_bWasCreated = false;
	}
	public OiivVerIndObjectRep getVerIndRep () {
		OiivVerIndObjectRep oVerObjectRep = new OiivVerIndObjectRep();
		oVerObjectRep.setClassName (this.getClass().getName());
		oVerObjectRep.addNVPair(S_SIZES,
		OiivVerIndObjectRep.getVerIndepFormOfVect(m_vSize));
		return oVerObjectRep;

	}
	public boolean wasCreatedInThisSession () {
		return m_bWasCreated;
	}

	public boolean compareKeyValue (String key, Object value) {
		if (key.equals (S_SIZES)) {
			Vector temp = OiivVerIndObjectRep.getVerDepFormOfVect(
								(Vector)value);
			return OiixVectorOps.vectorsEqual(m_vSize, temp);
		}
 		else 
	  		return false;
	}

	/**
	  Sets the mapping between language index and language set index of
	  the languages relevant to this component.
	 */
	public void setLangIndexMapping(OiisLangIndexMapping bm) {
		m_langIndMap = bm;
	}

	/**
	  If there is already size info corresponding to this uid, then that
	  is updated, else newly added.
	 */
	public void setSize (Integer nPlat, String sDepMode, Long nSize) {
 		// Probe object used only for lookup, since equality checks platform and install type name
 		// only.
 		OiisSingleSize oSz = new OiisSingleSize(nPlat, null, sDepMode,
											                  new Long(0l));
		int index = OiixVectorOps.vectIndexOf( m_vSize, oSz );
		// Any update counts as created in this session, even when it only changes an existing
		// entry.
		m_bWasCreated = true;

		if ( index != -1 ) {
			oSz =(OiisSingleSize) m_vSize.elementAt(index);
			oSz.setSize(nSize);
		}
		else 	{
			oSz = new OiisSingleSize(nPlat, null, sDepMode, nSize);
			m_vSize.addElement(oSz);
		}
	}

	/**
	  If there is already size info corresponding to this uid, then that
	  is updated, else newly added.
	 */
	public void updateSize (Integer nPlat, String uid, long[] alSize) {

		// The three-argument constructor is used with a null array only to build a lookup key.
		OiisSingleSize oSz = new OiisSingleSize(nPlat, uid, null);
		int index = OiixVectorOps.vectIndexOf( m_vSize, oSz );
		m_bWasCreated = true;

		if ( index != -1 ) {
			oSz =(OiisSingleSize) m_vSize.elementAt( index );
			oSz.updateSize( alSize );
		}
		else 	{
			oSz = new OiisSingleSize( nPlat, uid, alSize);
			m_vSize.addElement( oSz );
		}
	}

	/**
	  If there is already size info corresponding to this uid, then that
	  is updated, else newly added.
	 */
	public void updateLargestFileGroupJarSize(Integer nPlat, String uid, long sz) {

		OiisSingleSize oSz = new OiisSingleSize(nPlat, uid, null);
		int index = OiixVectorOps.vectIndexOf( m_vSize, oSz );
		m_bWasCreated = true;

		if ( index != -1 ) {
			oSz =(OiisSingleSize) m_vSize.elementAt( index );
			oSz.updateLargestFileGroupJarSize( sz );
		}
		else 	{
			// The probe itself is stored when no match exists, so the new entry has no sizes set.
			oSz.updateLargestFileGroupJarSize ( sz );
			m_vSize.addElement( oSz );
		}
	}

	/**
	  Gives the size requirement corresponding to the specific platform and
	  dependency mode. This method uses the relevant language set list of
	  the language index mapping.
	 */
	public Long getSize (Integer nPlat, String sDepMode) {
 		// Array entries are summed over the relevant language set indexes. Example: sizes
 		// {10,20,30} with relevant {0,2,5} gives 40, and 5 is skipped as out of range.
 		OiisSingleSize oSz = new OiisSingleSize(nPlat, null, sDepMode,
														new Long(0l));
		int index = OiixVectorOps.vectIndexOf( m_vSize, oSz );

		if ( index != -1 ) {
			oSz =(OiisSingleSize) m_vSize.elementAt( index );
			long[] sizeArr = oSz.getSizes();
			if ( sizeArr == null )
				return oSz.getSize();
			else {	// Calculate size for all relevant languages
				long size = 0l;
				int [] relLangs = m_langIndMap.getRelevantLangSetList();
				for (int i=0; i<relLangs.length; i++){
					if (relLangs[i] < sizeArr.length) {
						size += sizeArr[relLangs[i]];
					}
				}
				return new Long(size);
			}
		}
		else {
			return new Long(0l);
		}
	}
	/**
	  Gives the size requirement corresponding to the specific platform and
	  dependency mode. This method uses the language names that are provided.
	 */
	public Long getSize(Integer nPlat, String sDepMode, Vector oLang) {
 		// Same sum as above, but the relevant indexes come from the given language names.
 		OiisSingleSize oSz = new OiisSingleSize(nPlat, null, sDepMode,
														new Long(0l));
		int index = OiixVectorOps.vectIndexOf( m_vSize, oSz );

		if ( index != -1 ) {
			oSz =(OiisSingleSize) m_vSize.elementAt( index );
			long[] sizeArr = oSz.getSizes();
			if ( sizeArr == null )
				return oSz.getSize();
			else {	// Calculate size for only relevant languages
				long size = 0l;
				int [] relLangs = m_langIndMap.getRelevantLangSetList(
														oLang, false);
				for (int i=0; i<relLangs.length; i++){
					if (relLangs[i] < sizeArr.length) {
						size += sizeArr[relLangs[i]];
					}
				}
				return new Long(size);
			}
		}
		else {
			return new Long(0l);
		}
	}

	public String toString () {
		return OiixVectorOps.objToString( m_vSize );
	}

	/**
	  Removes non-relevant data from object.
	  All the stuff that corresponds to a platform other than current platform.
	 */
	public void optimize() {

		// Filter on platform.
		int nSz = m_vSize.size();
		Vector vNewSize = new Vector(nSz);
		int currPlat = OiixPlatform.getCurrentPlatform();

		for (int i=0; i<nSz; i++) {
			 OiisSingleSize oSize = (OiisSingleSize) m_vSize.elementAt(i);
			 if (oSize.getPlatform().intValue() == currPlat) {
				vNewSize.addElement(oSize);
			}
		}
		m_vSize = vNewSize;
	}

}
