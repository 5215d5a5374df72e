package oracle.sysman.oii.oiis;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * File size information kept per language set and platform set
 * (and, in the current mode, per destination), together with
 * per destination offsets and inventory size estimates.
 */
public class OiisFileSizeInfo implements Serializable, Cloneable {
	//########################################################################
	// ---- VARIABLES -----------------------------------------------
	//########################################################################
	
	//
	// Version UID
	//
	static final long serialVersionUID =4567299637806197564L;

	/**
	 * Debugging control flag
	 */
	private static final boolean s_debug= false;
	
	
	/**
	 * debug category
	 */
	private static final int s_debugCategory = 2097152;
	
	/**
	 * Platform index mappings
	 */
	private Vector m_plats;
	private Vector m_platSets;
	private Vector m_platToSetsMapping;
	private oracle.sysman.oii.oiis.OiisPlatIndexMapping m_platIndMap= null;
	
	/**
	 * Language index mappings.
	 */
	private Vector m_langSets;
	private Vector m_langToSetsMapping;
	private oracle.sysman.oii.oiis.OiisLangIndexMapping m_langIndMap= null;

	/**
	 * Destination index mappings.
	 */
	private transient oracle.sysman.oii.oiis.OiisDestinationIndexMapping m_destIndMap= null;

	/**
	 * Compcontext for which file sizes are being summed up.
	 */
	private transient oracle.sysman.oii.oiis.OiisCompContext m_oCompContext;
	
	/**
	 * Hashtable referenced when a "roll up" of file sizes across sets is made.
	 */
	private transient java.util.Hashtable m_oFileSizeRollupTable;
	
	/**
	 * Sizes per language set and platform set (legacy mode).
	 */

	private int[][] m_sizes; // Sizes of all the files belonging to the comp.
	private long[] m_lLGroupJar; // Size of the largest group jar.
	
	private long[][] m_lSizes;

	/**
	 * Three-dimensional size array indexed by destination, language set and platform set.
	 */
	private long[][][] m_alSizes;
	
	/**
	 * Component offsets - allowing for each destination, where components deviate
	 * from the prod home offset. 
	 */
	private Object[] m_aoOffsets;
	private int[] m_aiOffsetType;
	private Object[] m_aoTempOffsets;
	private int[] m_aiTempOffsetType;
	
	/**
	 * Added for tracking the size of the non-install files.
	 */
	private Object[] m_aoNonInstallOffsets;
	private int[] m_aiNonInstallOffsetType;
	
	/**
	 * Offset type constants
	 */
	public static final int S_OFFSET_TYPE_NUMBER= 1;
	public static final int S_OFFSET_TYPE_CONSTANT= 2;
	public static final int S_OFFSET_TYPE_VARIABLE= 6;


	/**
	 * Options for constructor.
	 */
	private static final int FILESIZEINFO_OPT_PLATLANG_INFO= 1;
	
	/**
	 * A value of 1 indicates the current usage; any other value indicates the legacy usage.
	 */
	private int m_iFileSizeInfoType= 0;
					
	
	/**
	 * Size of variable and constants.
	 */
	private static final int S_VARIABLE_SIZE= 122;
	private static final int S_CONST_SIZE= 122;
	
	/**
	 * Size of text inventory and binary inventory files
	 */
	private static final int S_TEXT_INV_SIZE= 1500;
	private static final int S_BIN_INV_SIZE= 2000;
	
	/**
	 * Size of an action in bytes 
	 */
	private static final int S_SIZE_AVG_ACTION= 533;
	//
	// Default destination denoting the product home.
	//
	private static final String S_DEFAULT_DESTN = "%PROD_HOME%";
	public static final String S_CENTRAL_INVENTORY = "%"+OiicSessionContext.INVENTORY_LOCATION+"%";
	public static final String S_ORACLE_HOME_INVENTORY = "%"+OiicSessionContext.ORACLE_HOME_VAR_NAME+"%";
	public static final String S_APPLTOP_INVENTORY = "%"+OiicSessionContext.APPLTOP_VAR_NAME+"%";
	
	/**
	 * Offset kinds, also usable as flags.
	 */
	public static final int DESTINATION_OFFSET= 1;
	public static final int TEMP_OFFSET= 2;
	public static final int NONINSTALL_OFFSET= 4;
	
	//	########################################################################
	// ---- CONSTRUCTOR -------------------------------------------------------
	//	########################################################################
	
	/**
	 * Constructs an empty FileSizeinfo object.
	 * All file sizing info is tracked using a three-
	 * dimensional size array.
	 * @param   platIndMap OiisPlatIndexMapping used to determine list of plat ids supported.
	 * @param   langIndMap OIisLangIndexMapping used to determine list of locales supported.
	 * @param   destIndMap OiisDestinationIndexMapping used to determine list of destinations
	 * 						for which a separate array is maintained.
	 **/
	public OiisFileSizeInfo(
				oracle.sysman.oii.oiis.OiisPlatIndexMapping platIndMap,
				oracle.sysman.oii.oiis.OiisLangIndexMapping langIndMap,
				oracle.sysman.oii.oiis.OiisDestinationIndexMapping destIndMap) {
		
		m_platIndMap= platIndMap;
		m_langIndMap= langIndMap;
		m_destIndMap= destIndMap;
		m_iFileSizeInfoType= FILESIZEINFO_OPT_PLATLANG_INFO;
		m_platSets= null;
		m_langSets= null;
		m_lSizes= null;
    	m_sizes= null;
		m_plats= null;
		initSizesArray();
	}

	
	/**
	 * Constructs an empty FileSizeinfo object in legacy mode,
	 * with empty language and platform set lists.
	 **/
	public OiisFileSizeInfo
	(oracle.sysman.oii.oiis.OiisPlatIndexMapping platIndMap,
	 oracle.sysman.oii.oiis.OiisLangIndexMapping langIndMap)
	{
		m_platSets= new Vector();
		m_platIndMap= platIndMap;
		m_langSets= new Vector();
		m_langIndMap= langIndMap;
		m_lSizes= null;
    	m_sizes= null;
		m_plats= null;
	}
	
	/**
	 * Constructs an empty FileSizeinfo object in legacy mode.
	 *   @param m_plats list of platIds.
	 **/
	public OiisFileSizeInfo(
		oracle.sysman.oii.oiis.OiisPlatIndexMapping platMapping,
		oracle.sysman.oii.oiis.OiisLangIndexMapping langMapping,
		Vector m_plats) 
	{
		this(platMapping, langMapping);
		this.m_plats= m_plats;
	}

	//	########################################################################
	// ---- PUBLIC METHODS ------------------------------------------------
	//	########################################################################
	
	/**
	 * Sets Component context associated with this object. The Component context is
	 * examined to determine the number of install actions, variables and constants.
	 * @param	oCompContext	Compcontext object to be incorporated in install.
	 */
	public void setCompContext
	(oracle.sysman.oii.oiis.OiisCompContext oCompContext) 
	{
		m_oCompContext= oCompContext;
	}

	/**
	 * Returns Vector of sets of languages - language info associated with this object
	 * is stored internally in sets, so as to de-duplicate size entries.
	 */
	public Vector getLangSets() {
		return m_langSets;
	}
	
	/**
	 * For every set of languages in oFileGroup.getLangSets() that is not already
	 * present in m_langSets - add it to m_langSets
	 * Similarly for platform sets.
	 * @param oFileGroup
	 */
	
	public void addFileGroupSetsInfo(
		oracle.sysman.oii.oiis.OiisFileGroup oFileGroup) 
	{
		addFileGroupSetsInfo(oFileGroup, null);
	}
	
	/**
	 * Adds all language and platform sets for given component to internal sets.
	 * @param	oFileGroup
	 * @param	vecPlatList		List of platforms for which platform sets are to be determined.
	 * 							If null, then the full set of platforms is applied.
	 **/
	public void addFileGroupSetsInfo(
			oracle.sysman.oii.oiis.OiisFileGroup oFileGroup,
			Vector vecPlatList)
	{
		
		//
		// If component was written out in current mode, then remainder of processing 
		// doesn't apply. Return immediately.
		//
		if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) 
			return;

		// sets can no longer be added once the size array exists
		getSizesArrayEx();
		if (m_lSizes != null) {
			return ;
		}
		
		Vector vecLangSets= oFileGroup.getLangSets();
	    int nvecLangSetsSize= vecLangSets.size();
	    
	    for (int i1= 0; i1 < nvecLangSetsSize; i1++) {
	    	BitSet bitSet= (BitSet) vecLangSets.elementAt(i1);
	    	// The search treats every "all" bit set as the same set, so two different all-language
	    	// sets share one entry instead of making two.
	    	if (indexOfLangBitSet(bitSet) == -1) {
	    		m_langSets.addElement(bitSet);
	    	}
	    }
	    
	    Vector vecPlatSets= null;
	    if (vecPlatList == null) {
	    	vecPlatSets= oFileGroup.getPlatSets();
	    }
	    else {
	    	// Only the platform sets that apply to the listed platforms are added, so sizes of
	    	// other platforms added later find no matching set.
	    	vecPlatSets= oFileGroup.getRelevantPlatSets(vecPlatList);
	    }
	    
		int nvecPlatSetsSize= vecPlatSets.size();
	    for (int i2= 0; i2 < nvecPlatSetsSize; i2++) {
	    	BitSet bitSet2= (BitSet) vecPlatSets.elementAt(i2);
	    	if (indexOfPlatBitSet(bitSet2) == -1) {
	    		m_platSets.addElement(bitSet2);
	    	}
	    }
	}
	
	
	/**
	 * Initializes the three-dimensional array of longs
	 * meant to store size information per destination,
	 * language set and platform set, plus the offset arrays.
	 */
	public void initSizesArray() {
		
			
		int nLangSets;
		int nPlatSets;
		
		// Legacy objects size their arrays from their own set lists, so addFileGroupSetsInfo must
		// be done for every file group before this is called.
		if (m_iFileSizeInfoType != FILESIZEINFO_OPT_PLATLANG_INFO) {
			initSizesArray2x();
			return;
		}
		else {
			// In the current mode the array dimensions come from the shared index mappings, so
			// every destination has the same language and platform set counts.
			nLangSets= m_langIndMap.getLangSets().size();
			nPlatSets= m_platIndMap.getPlatSets().size();
		}
				
		// m_destIndMap is transient, so after deserialization it must be set again with
		// setDestIndexMapping before sizes are rebuilt.
		int nDestCount= m_destIndMap.size();
		m_alSizes= new long[nDestCount][nLangSets][nPlatSets];
		m_aoOffsets = new Object[nDestCount];
		m_aiOffsetType= new int[nDestCount];
		m_aoTempOffsets = new Object[nDestCount];
		m_aiTempOffsetType= new int[nDestCount];
		
		/**
		 * Add in the non-install offsets.
		 */
		m_aoNonInstallOffsets = new Object[nDestCount];
		m_aiNonInstallOffsetType= new int[nDestCount];
		
		
		/**
		 *  All sizes start at zero and all offsets at the number zero.
		 *  */
		
		Integer oIntZero= new Integer(0);
		
		for (int iDestIndex= 0; iDestIndex < nDestCount; iDestIndex++) {
			for (int iLang= 0; iLang < nLangSets; iLang++) {
				for (int iPlat= 0; iPlat< nPlatSets; iPlat++) {
					m_alSizes[iDestIndex][iLang][iPlat]= 0;
				}
			}
			m_aoOffsets[iDestIndex]= oIntZero;
			m_aiOffsetType[iDestIndex]= S_OFFSET_TYPE_NUMBER;
			m_aoTempOffsets[iDestIndex]= oIntZero;
			m_aiTempOffsetType[iDestIndex]= S_OFFSET_TYPE_NUMBER;
			
			/**
			 * Initialize the non-install offsets.
			 */
			m_aoNonInstallOffsets[iDestIndex]= oIntZero;
			m_aiNonInstallOffsetType[iDestIndex]= S_OFFSET_TYPE_NUMBER;
		}
		
		
		/**
		 * Initialize array tracking size of the largest group jar for each platform.
		 */
		int nPlats= m_platIndMap.getPlats().length;
		m_lLGroupJar= new long[nPlats];
		for (int iPlat= 0; iPlat < nPlats; iPlat++) {
			m_lLGroupJar[iPlat]= 0;
		}
				
	} // initSizesArray
	
	/**
	 * Initializes the two-dimensional
	 * size arrays used in legacy mode.
	 */
	private void initSizesArray2x() {

		int nLangSets= m_langSets.size();
		int nPlatSets= m_platSets.size();
		m_lSizes= new long[nLangSets][nPlatSets];
		m_sizes= new int[nLangSets][nPlatSets];
		
		for (int i= 0; i < nLangSets; i++) {
			for (int j= 0; j < nPlatSets; j++) {
				m_lSizes[i][j]= 0;
				m_sizes[i][j]= 0;
			}
		}
	} // initSizesArray2x
	
	/**
	 * Returns the estimated number of bytes the install
	 * actions of the component write to the inventory.
	 */
	private long getInstallActionsSize() {
		int nactions= 0;
		if (m_oCompContext != null) {
			nactions= (m_oCompContext.getIP1FlowCount() + m_oCompContext.getIP2FlowCount()+ m_oCompContext.getLKPFlowCount());
		}
		
		// Example: 3 IP1 flows, 2 IP2 flows and 1 LKP flow make 6 actions, and 6 * 533 = 3198
		// bytes. The product is computed as an int before it widens to long.
		return nactions * S_SIZE_AVG_ACTION;
	} // getInstallActionsSize
	
	/**
	 * Returns the size of the largest group jar 
	 * for a specified platform
	 */
	public long getLargestFileGroupJar(int iPlatId) {
		// indexOfPlat is called twice. The null check covers objects whose size array was never
		// initialized, such as legacy ones.
		if (m_platIndMap.indexOfPlat(iPlatId) != -1 &&
		    m_lLGroupJar != null) {
			return m_lLGroupJar[m_platIndMap.indexOfPlat(iPlatId)];
		}
		
		return 0;
	} // getLargestFileGroupJar
	
	/**
	 * Sets the size of the largest group jar 
	 * for a specified platform
	 */
	public void setLargestFileGroupJar(int iPlatId, long oSize) {
		// Unlike the getter, this does not check m_lLGroupJar for null, so it throws on an object
		// that never ran initSizesArray in the current mode.
		if (m_platIndMap.indexOfPlat(iPlatId) != -1) {
			m_lLGroupJar[m_platIndMap.indexOfPlat(iPlatId)]= oSize;
		}
	} // setLargestFileGroupJar
					
	/**
	 * Initializes a hashtable, indexed on the plat id's contained within the filemap
	 * represented by this fileSizeInfo object. Each index in the hashtable will contain
	 * a cumulative, "rolled up" file size for all within a given plat, across all sets.
	 * Note: This method has been kept out of the constructor, since it need not be called in the 
	 * context where it will be used.
	 */
	public void computeFileSizesForRollup() {

		// The table is built at most once. Sizes updated after this call are not shown until
		// dispose clears the table.
		if (m_oFileSizeRollupTable != null) {
			return;
		}
		
		if (m_iFileSizeInfoType != FILESIZEINFO_OPT_PLATLANG_INFO) {
			computeFileSizesForRollup2x();
			return;
		}
		
		//
		// First initialize the Hashtable with the plats.
		//
		m_oFileSizeRollupTable= initFileSizeRollupTable();
		// The return value is not used.
		m_platIndMap.getPlats();
		
		int iPlatSet;
		int iLangSet;
		int iDest;

		//
		// Side 1:-
		// Simply sum up each entry of the size array.
		//
		if (m_alSizes.length > 0) {
			int nPlatSets= m_alSizes[0][0].length;
			for (iPlatSet= 0; iPlatSet < nPlatSets; iPlatSet++) {
				// get list of platforms this sizeinfo represents for index plat set
				int aiPlatForPlatSet[]= m_platIndMap.getPlatsForPlatSetIndex(iPlatSet);
				for (int iPlatInSet= 0; iPlatInSet < aiPlatForPlatSet.length; iPlatInSet++) {
					Integer oPlat= new Integer(aiPlatForPlatSet[iPlatInSet]);
					// The table holds one entry per platform in the mapping. A platform id from a
					// set that is missing there gives null and throws NullPointerException.
					long[] alSizes= (long[]) m_oFileSizeRollupTable.get(oPlat);
					for (iLangSet= 0; iLangSet < m_alSizes[0].length; iLangSet++) {
						for (iDest= 0; iDest < m_alSizes.length; iDest++) {
							// All destinations are summed into one per-language value, so the
							// rollup has no destination breakdown.
							alSizes[iLangSet]+= m_alSizes[iDest][iLangSet][iPlatSet];
						}
					}
				}
			}
		}
		
		//
		// Side 2:-
		// Add the relevant field values to the "all language" entry
		// in the hashtables.
		int iAllLangIndex= m_langIndMap.indexOfLangBitSet(m_langIndMap.genLangAllBitSet());
		Enumeration oKeysEnum= m_oFileSizeRollupTable.keys();
		OiisCompConstants oConstants=
			((m_oCompContext != null) ? m_oCompContext.getCompConstants() : null);
			
    	while (oKeysEnum.hasMoreElements()) {
    	    Integer oPlat= (Integer) oKeysEnum.nextElement();
	        int iPlat= oPlat.intValue();
	        long[] alSizes= (long[]) m_oFileSizeRollupTable.get(oPlat); 
	            
	        //
	        // First add the offset.
	        //
	        
	        Vector vDestOffsetV= new Vector(2);
	        Vector vDestOffsetTypeV= new Vector(2);
	        
	        // The destination offsets are always counted; the non-install offsets are counted only
	        // when that array exists. Temp offsets are never counted in the rollup.
	        vDestOffsetV.addElement(m_aoOffsets);
	        vDestOffsetTypeV.addElement(m_aiOffsetType);
	        
	        if (m_aoNonInstallOffsets != null) {
	        	vDestOffsetV.addElement(m_aoNonInstallOffsets);
		        vDestOffsetTypeV.addElement(m_aiNonInstallOffsetType);
			}
	        for (int iLoop=0; iLoop < vDestOffsetV.size(); iLoop++) {
	        	Object[] aoOffsets= (Object[])vDestOffsetV.elementAt(iLoop);
	        	int[]    aiOffsetType = (int[]) vDestOffsetTypeV.elementAt(iLoop);
	        	for (iDest= 0; iDest < aoOffsets.length; iDest++) {
	        		switch (aiOffsetType[iDest]) {
	        		case S_OFFSET_TYPE_NUMBER :
	        			alSizes[iAllLangIndex]+= ((Integer) 
	        					aoOffsets[iDest]).intValue();
	        			break;
	        			
	        		// Constants are resolved per platform here, unlike getOffsetSize, which uses
	        		// the platform-neutral value.
	        		case S_OFFSET_TYPE_CONSTANT :
	        			if (oConstants != null) { 
	        				int tempInt= 
	        					((Integer) oConstants.getConstant((String) 
	        					  aoOffsets[iDest]).getValue(iPlat)).intValue();
	        				alSizes[iAllLangIndex]+= tempInt;
	        			}
	        			break;
	        			
	        		// Variable offsets are skipped in the rollup, so a variable offset adds
	        		// nothing to these totals.
	        		default:
	        			// IGNORE.
	        			break;
	        		}
	        	}// for iDest
	        }
	        //
	        //Add the inventory files.
	        //
	        alSizes[iAllLangIndex]+= (getInvSizesAggregate() + getSizeOfBinaryInv());
    	}
	} // computeFileSizesForRollup
	
	
	/**
	 * Legacy form of computeFileSizesForRollup: fills the rollup table
	 * from the two-dimensional size array.
	 */
	private void computeFileSizesForRollup2x() {
		//
		// First initialize the Hashtable with the plats.
		//
		m_oFileSizeRollupTable= initFileSizeRollupTable2x();
		
		// convert the vector of plats into an integer array
		int[] aiPlats= OiixVectorOps.vect2IntArr(m_plats);
		
		int i= 0;
		int j= 0;
		int k= 0;

		// An object with no language sets keeps the all-zero table and adds no inventory sizes.
		if (m_lSizes.length == 0) {
			return;
   		}
		int nPlatSets= m_lSizes[0].length;
				
		for (j= 0; j < nPlatSets; j++) {
			int[] aiPlatForPlatSet= getPlatformsForPlatSet(j);

			for (i= 0; i < aiPlatForPlatSet.length; i++) {
				Integer oPlat= new Integer(aiPlatForPlatSet[i]);
				long[] alSizes= (long[]) m_oFileSizeRollupTable.get(oPlat);
				// Platforms in a set but not in m_plats are not in the table and are skipped.
				if (alSizes != null) { 
					for (k= 0; k < m_lSizes.length; k++) {
						alSizes[k]+= m_lSizes[k][j];
					}
					
					//
					// Add the file size info for the inventory files as well.
					//
					int iAllLangIndex= 
							indexOfLangBitSet((BitSet) null);
					if (iAllLangIndex != -1) {
						// This runs inside the platform set loop, so a platform listed in more
						// than one set gets the inventory estimate once for each set.
						alSizes[iAllLangIndex]+= (getInvSizesAggregate() + getSizeOfBinaryInv());
					}
				}
			}	
		}
	} // computeFileSizesForRollup2x
	
	
	/**
	 * An array of longs of size length gets initialized with the platform id as key.
	 * Keys allow for accessing platform information and the size array keeps a track of
	 * File size.
	 */
	private Hashtable initFileSizeRollupTable() {
		int[] aiPlats= m_platIndMap.getPlats();
		int nLangSets= m_langIndMap.getLangSets().size();
		//
		// Initialize the Hashtable with default entries for each platIds.
		//
		Hashtable oFileSizeRollupTable= new Hashtable(aiPlats.length);
		for (int i= 0; i < aiPlats.length; i++) {
			long[] alSizes= new long[nLangSets];
			for (int langIdx= 0; langIdx < nLangSets; langIdx++) {
			    alSizes[langIdx]= 0;
			    
			}
			
			oFileSizeRollupTable.put(new Integer(aiPlats[i]), alSizes);
		}
				
		return oFileSizeRollupTable;
	} // initFileSizeRollupTable
	
	/**
	 * Legacy form of initFileSizeRollupTable.
	 * An array of longs of size length gets initialized with the platform id as key.
	 * Keys allow for accessing platform information and the size array keeps a track of
	 * File size.
	 */
	private Hashtable initFileSizeRollupTable2x() {
		// convert the vector of plats into an integer array
		int[] aiPlats= OiixVectorOps.vect2IntArr(m_plats);
		
		Hashtable oFileSizeRollupTable= new Hashtable(aiPlats.length);
		int nLangSets= 0;
		
		// A null set list still gives one slot per platform so that callers get an array.
		if (m_langSets == null) {
			nLangSets= 1;
		}
		else {
			nLangSets= m_langSets.size();
		}
		
		for (int i= 0; i < aiPlats.length; i++) {
			long[] alSizes= new long[nLangSets];
			for (int langIdx= 0; langIdx < alSizes.length; langIdx++) {
				alSizes[langIdx]= 0;
			}
			
			oFileSizeRollupTable.put(new Integer(aiPlats[i]), alSizes);
		}
		
		return oFileSizeRollupTable;
	} // initFileSizeRollupTable2x
	
	/**
	 * Returns array of longs indexed by the platid that is passed in. 
	 * Accumulation of file sizes across all languages of this platform
	 * takes place in computeFileSizesForRollup; retrieval of this information can be done using this method.
	 * 
	 * @param	oPlatId		Platform id for which sizes array is to be returned.
	 * @return	array of longs containing file sizes for the platform indexed by language set,
	 *			or null if the rollup has not been computed.
	 */
	public long[] getSizesForRollup
		(Integer oPlatId) 
	{
		if (m_oFileSizeRollupTable == null) {
			return null;
		}
		else {
			return (long[]) m_oFileSizeRollupTable.get(oPlatId);
		}
	} // getSizesForRollup
	
	/**
	 * Gets the offset type for a specified destination.
	 */
	public int getOffsetType(String sDest) throws OiisInvalidValueException {
		// An unknown destination name is turned into index -1, which the overload below rejects.
		return getOffsetType(m_destIndMap.getDestinationIndex(sDest));
	} // getOffsetType
	
	/**
	 * Gets the offset type for a specified destination.
	 */
	public int getOffsetType(int iDestIndex) throws OiisInvalidValueException {
		if (iDestIndex == -1) {
			String sError= OiixResourceBundle.getString("S_INVALID_DESTINATION");
			throw new OiisInvalidValueException(sError);
		}
		return m_aiOffsetType[iDestIndex];
	} // getOffsetType
	
	/**
	 * Gets the offset value for a specified destination.
	 */
	public Object getOffset(String sDest) throws OiisInvalidValueException {
		return getOffset(m_destIndMap.getDestinationIndex(sDest));
	} // getOffset
	
	/**
	 * Gets the offset value for a specified destination.
	 */
	public Object getOffset(int iDestIndex) throws OiisInvalidValueException {
		// The 1 is DESTINATION_OFFSET.
		return getOffset(iDestIndex, 1);
	} // getOffset
	
	/**
	 * Gets the offset value for a specified destination.
	 * @param iOffsetType one of DESTINATION_OFFSET, TEMP_OFFSET or NONINSTALL_OFFSET.
	 */
	public Object getOffset(int iDestIndex, int iOffsetType) throws OiisInvalidValueException {
		if (iDestIndex == -1) {
			String sError= OiixResourceBundle.getString("S_INVALID_DESTINATION");
			throw new OiisInvalidValueException(sError);
		}
		
		if (iOffsetType == DESTINATION_OFFSET) {
			return m_aoOffsets[iDestIndex];
		}
		else if (iOffsetType == TEMP_OFFSET) {
			// Objects without temp or non-install arrays, such as legacy ones, report a zero
			// number offset instead of null.
			if (m_aoTempOffsets == null) {
				return new Integer (0);
			}
			else {
				return m_aoTempOffsets[iDestIndex];
			}
		}
		else if (iOffsetType == NONINSTALL_OFFSET) {
			if (m_aoNonInstallOffsets == null) {
				return new Integer (0);
			}
			else {
				return m_aoNonInstallOffsets[iDestIndex];
			}	
		}
		else {
			// An unrecognized offset kind also gives zero rather than an exception.
			return new Integer (0);
		}
	} // getOffset
	
	/**
	 * Sets the offset for a destination, given as the name of a constant
	 * or variable to be expanded under the component context.
	 *   
	 *   @param sDest Destination for which the offset is being specified.
	 *   @param iOffsetType Kind of offset: DESTINATION_OFFSET, TEMP_OFFSET or NONINSTALL_OFFSET.
	 *   @param oOffset Name of the constant or variable.
	 *   @param iOffsetSubType S_OFFSET_TYPE_CONSTANT or S_OFFSET_TYPE_VARIABLE.
	 * 
	 */
	public void setOffset(String sDest, 
							int iOffsetType, 
							String oOffset, 
							int iOffsetSubType) throws OiisInvalidValueException {
		int iDestIndex= m_destIndMap.getDestinationIndex(sDest);
		if (iDestIndex == -1) {
			String sError= OiixResourceBundle.getString("S_INVALID_DESTINATION");
			throw new OiisInvalidValueException(sError);
		}
		
		//
		// Check for invalid offset values.
		//
		if (iOffsetSubType != OiisFileSizeInfo.S_OFFSET_TYPE_CONSTANT &&
			iOffsetSubType != OiisFileSizeInfo.S_OFFSET_TYPE_VARIABLE) {
			String sError= OiixResourceBundle.getString("S_INVALID_OFFSET_TYPE");
			throw new OiisInvalidValueException(sError);
		}
		
		// An unknown offset kind passes the checks above and is silently ignored.
		if (iOffsetType == DESTINATION_OFFSET) {
			m_aoOffsets[iDestIndex]= oOffset;
			m_aiOffsetType[iDestIndex]= iOffsetSubType;
		}
		else if (iOffsetType == TEMP_OFFSET) {
			// The temp and non-install arrays exist only after initSizesArray in the current mode;
			// on a legacy object these stores throw NullPointerException.
			m_aoTempOffsets[iDestIndex]= oOffset;
			m_aiTempOffsetType[iDestIndex]= iOffsetSubType;
		}
		else if (iOffsetType == NONINSTALL_OFFSET) {
			m_aoNonInstallOffsets[iDestIndex]= oOffset;
			m_aiNonInstallOffsetType[iDestIndex]= iOffsetSubType;
		}
	} // setOffset
	
	/**
	 * Sets a numeric offset for a destination.
	 *   
	 *   @param sDest Destination for which the offset is being specified.
	 *   @param iOffsetType Kind of offset: DESTINATION_OFFSET, TEMP_OFFSET or NONINSTALL_OFFSET.
	 *   @param iOffset Value to be added to the destination.
	 * 
	 */
	public void setOffset(String sDest, 
							int iOffsetType, 
							int iOffset) throws OiisInvalidValueException {
		int iDestIndex= m_destIndMap.getDestinationIndex(sDest);
		if (iDestIndex == -1) {
			String sError= OiixResourceBundle.getString("S_INVALID_DESTINATION");
			throw new OiisInvalidValueException(sError);
		}
		
		if (iOffsetType == DESTINATION_OFFSET) {
			m_aoOffsets[iDestIndex]= new Integer(iOffset);
			m_aiOffsetType[iDestIndex]= S_OFFSET_TYPE_NUMBER;
		}
		else if (iOffsetType == TEMP_OFFSET) {
			m_aoTempOffsets[iDestIndex]= new Integer(iOffset);
			m_aiTempOffsetType[iDestIndex]= S_OFFSET_TYPE_NUMBER;
		}
		else if (iOffsetType == NONINSTALL_OFFSET) {
			m_aoNonInstallOffsets[iDestIndex]= new Integer(iOffset);
			m_aiNonInstallOffsetType[iDestIndex]= S_OFFSET_TYPE_NUMBER;
		}
	} // setOffset

	
	/**
	 * Increments the sizeinfo object with the file sizes of the given file group
	 * (legacy mode only).
	 * 
	 * @param  oFileGroup File group for which file size info is to be added.
	 */
	public void addFileGroupSizeInfo(OiisFileGroup oFileGroup) {
		addFileGroupSizeInfo(oFileGroup, null);
	} // addFileGroupSizeInfo
		
	/**
	 * Increments a value corresponding to destination name,
	 * platformsetindex, langsetindex combination.
	 * @param sDest Name of the destination.
	 * @param iLangSetIndex Index position of language set.
	 * @param iPlatSetIndex Index position of platform set.
	 * @param lSize		long increment.
	 */
	public void updateSize(
		int iLangSetIndex,
		int iPlatSetIndex,
		String sDest,
		long lSize) 
	{
		updateSize(iLangSetIndex, 
					iPlatSetIndex,
					m_destIndMap.getDestinationIndex(sDest),
					lSize);
	} // updateSize
	
	/**
	 * Increments for destination index position,
	 * platformsetindex, langsetindex combination.
	 * @param iLangSetIndex Index position of language set.
	 * @param iPlatSetIndex Index position of platform set.
	 * @param iDestIndex Index position of destination. 
	 * @param lSize		long increment.
	 */
	public void updateSize(
		int iLangSetIndex,
		int iPlatSetIndex,
		int iDestIndex,
		long lSize) 
	{
		// An unknown destination, index -1, is ignored silently. Set indexes are not checked and
		// throw when out of range.
		if (iDestIndex >= 0) {
			m_alSizes[iDestIndex][iLangSetIndex][iPlatSetIndex]+= lSize;
		}
	} // updateSize
	
	

	/**
	 * Increments the sizeinfo object with the file sizes of the given file group
	 * (legacy mode only).
	 * 
	 * @param  oFileGroup File group for which file size info is to be added.
	 * @param	vecPlatList lists of plats for which component specific information is to be added.
	 * 			If this value is null, all platforms are added.
	 */
	public void addFileGroupSizeInfo(
		oracle.sysman.oii.oiis.OiisFileGroup oFileGroup,
		Vector vecPlatList) 
	{
		
		//
		// If component was written out in the current mode, then 
		// remainder of processing is not applicable. Return immediately instead.
		//
		if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) 
			return;

		// make sure the long size array is available
		getSizesArrayEx();
		if (m_lSizes == null) {
			return;
		}
				
		Vector vecLangSets= oFileGroup.getLangSets();
		int nvecLangSetsSize= vecLangSets.size();
		Vector vecPlatSets= oFileGroup.getPlatSets();
		int nvecPlatSetsSize= vecPlatSets.size();

		Vector vecRelevantPlatSetIds= null;
		if (vecPlatList != null) {
			vecRelevantPlatSetIds= oFileGroup.getRelevantPlatSetList(vecPlatList);
			// With a platform list only the relevant sets are visited; their ids point into the
			// file group's own set list.
			nvecPlatSetsSize= vecRelevantPlatSetIds.size(); 
		}
		
		int iPlatSetNo;
		int iLangNo;
		int iPlatSetId;
		int iLangSetCorrespondingToLangBitSet;
		int iPlatSetCorrespondingToPlatBitSet;
				
		BitSet oLangVals;
		BitSet oPlatVals;		
		for (iLangNo= 0; iLangNo < nvecLangSetsSize; iLangNo++) {
			oLangVals= ((BitSet) vecLangSets.elementAt(iLangNo));
			// These are the file group's own sets mapped to this object's set positions. A set not
			// added first by addFileGroupSetsInfo gives -1 and the update throws.
			iLangSetCorrespondingToLangBitSet= indexOfLangBitSet(oLangVals);
			
			for (iPlatSetNo= 0; iPlatSetNo < nvecPlatSetsSize; iPlatSetNo++) {
				// if relevant Plats information is present, fetch relevant plat set 
				// information from the collection.
				if (vecRelevantPlatSetIds != null) {
					iPlatSetId= 
						((Integer) vecRelevantPlatSetIds.elementAt(iPlatSetNo)).intValue();
				}
				else {
					iPlatSetId= iPlatSetNo;
				}
					
				// update the information.
				oPlatVals= ((BitSet) vecPlatSets.elementAt(iPlatSetId));
				iPlatSetCorrespondingToPlatBitSet= indexOfPlatBitSet(oPlatVals);
				long lVectorSize= oFileGroup.getSizeForLPSetVals(
					iLangNo, iPlatSetId);
				m_lSizes[iLangSetCorrespondingToLangBitSet][iPlatSetCorrespondingToPlatBitSet]+=
					lVectorSize;
				// The int copy is kept next to the long array; the cast truncates sizes beyond the
				// int range.
				m_sizes[iLangSetCorrespondingToLangBitSet][iPlatSetCorrespondingToPlatBitSet]+=
				(int) (lVectorSize);
			} // for m_vecPlatVals
		} // for m_vecLangVals
		
	} // addFileGroupSizeInfo

	
	
	/**
	 * This method initializes the index converters needed for
	 * platform and language index mapping (legacy mode only).
	 */
	public void initMappings() {
		if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) {
			return;
		}
		
		// Both mappings need m_platSets and m_langSets complete, so call this after all
		// addFileGroupSetsInfo calls.
		computePlatToSetsMapping();
		computeLangToSetsMapping();
	} // initMappings
	
	/**
	 * Retrieves plats for a platSetIndex
	 * (Client can treat platsetindex as a plat)
	 * @param iPlatSetIndex index corresponding to plat set.
	 * @return int [] Plat Id's for platform set index.
	 */
	public int[] getPlatformsForPlatSet(int iPlatSetIndex) {
		if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) {	
			return getPlatIndexMapping().getPlatsForPlatSetIndex(iPlatSetIndex);
		}
		
		else { // legacy mode
			return getPlatformsForPlatSet2x(iPlatSetIndex);
		}
	} // getPlatformsForPlatSet
	
	/**
	 * Retrieves plats for a platSetIndex
	 * (Client can treat platsetindex as a plat)
	 * @param iPlatSetIndex index corresponding to plat set.
	 * @return int [] Plat Id's for platform set index.
	 */
	private int[] getPlatformsForPlatSet2x(int iPlatSetIndex) {
		int[] aiPlatsForPlatSetIndex= null;
		
		OiisPlatIndexMapping oConverter= getPlatIndexMapping();
		// An out-of-range index, or a missing mapping, gives null rather than an empty array.
		if (oConverter != null && iPlatSetIndex < m_platSets.size()) {
			BitSet oPlatSet= (BitSet) 
				m_platSets.elementAt(iPlatSetIndex);
			
			int[] aiPlats= oConverter.getPlats();
			
			//
			// Collect the plat for each bit set in the plat set,
			// or all plats for the "all" set.
			//
			if (!OiisPlatIndexMapping.isPlatAllBitSet(oPlatSet)) {
				int nPlatCount= 0;
				int iPlatCounter= 0;	
				// BitSet.size() is the bit capacity, not the highest set bit. The loop assumes it
				// does not exceed the platform table; otherwise aiPlats[i] throws.
				int nValues= oPlatSet.size();
			
				for (int i= 0; i < nValues; i++) {
				    if (oPlatSet.get(i)){
						nPlatCount++;
				    }
				}
				
				aiPlatsForPlatSetIndex= new int[nPlatCount];
				for (int i= 0; i < nValues; i++) {
				    if (oPlatSet.get(i)){
				    	aiPlatsForPlatSetIndex[iPlatCounter++]= aiPlats[i];
				    }
				}
			} else {
				// The mapping's own array is returned, so a caller that changes it also changes
				// the mapping's data.
				aiPlatsForPlatSetIndex= aiPlats;
			}		
		}
		
		return aiPlatsForPlatSetIndex;
	} // getPlatformsForPlatSet2x
	
	/**
	 * Retrieves locales for a language set index
	 * @param iLangSetIndex index corresponding to lang set.
	 * @return array of locales for this language set.
	 */
	public java.util.Locale[] getLanguagesForLangSet(int iLangSetIndex) {
		if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) {	
		    java.util.Vector vTempVector= getLangIndexMapping().getLangsForLangSetIndex(iLangSetIndex);
		    java.util.Locale[] aoLocales= new Locale[vTempVector.size()];
		    for (int iLoop= 0; iLoop < vTempVector.size(); iLoop++) {
		        aoLocales[iLoop]= (Locale) vTempVector.elementAt(iLoop);
		    }
		    return aoLocales;
		}
				
		return getLanguagesForLangSet2x(iLangSetIndex);
	} // getLanguagesForLangSet

	/**
	 * Retrieves locales for a language set index
	 * @param iLangSetIndex index corresponding to lang set.
	 * @return array of locales for this language set.
	 */
	private java.util.Locale[] getLanguagesForLangSet2x(int iLangSetIndex) {
		Locale[] aoLocales= null;
		
		OiisLangIndexMapping oConverter= getLangIndexMapping();
		if (oConverter != null && iLangSetIndex < m_langSets.size()) {
			BitSet oLangSet = (BitSet) 
				m_langSets.elementAt(iLangSetIndex);
			
			Locale[] aoLocalesTable= oConverter.getLangs();

			if (!OiisLangIndexMapping.isLangAllBitSet(oLangSet)) {
				int nLangCount= 0;
				int iLangCounter= 0;	
				// As with platforms, size() is the capacity, and each set bit must be a valid
				// index into the locale table.
				int nValues= oLangSet.size();
			
				for (int i= 0; i < nValues; i++) {
				    if (oLangSet.get(i)){
						nLangCount++;
				    }
				}
				
				aoLocales= new Locale[nLangCount];
				
				for (int i=0; i < nValues; i++) {
					if (oLangSet.get(i)) {
						aoLocales[iLangCounter++]= 
							aoLocalesTable[i];
					}
				}
			} else {
				// The mapping's locale table is returned itself, not copied.
				aoLocales= aoLocalesTable;
			}		
		}

		return aoLocales;
	} // getLanguagesForLangSet2x
	
	/**
	 * Return list of plat set indexes relevant for the host plat.
	 * @return vector where each element is a plat set index value..
	 **/
	public Vector getRelevantPlatSetList() {
		return getRelevantPlatSetList(OiixPlatform.getCurrentPlatform());
	} // getRelevantPlatSetList
	
	/**
	 * Return list of plat set indexes relevant for the given plats.
	 * @return vector where each element is a plat set index value. 
	 **/
	public Vector getRelevantPlatSetList(Vector oPlatList) {
		if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) {	
			return OiixVectorOps.intArr2Vect(getPlatIndexMapping().getRelevantPlatSetList
				(oPlatList));
		}
		else { // Legacy mode.
			return getRelevantPlatSetList2x(oPlatList);
		}
	} // getRelevantPlatSetList
	
	/**
	 * Return list of plat set indexes relevant for the given plats;
	 * all known plats are used if the list is null.
	 * @return vector where each element is a plat set index value.
	 **/
	private Vector getRelevantPlatSetList2x(Vector oPlatList) {
		Vector refvect= new Vector();
		if (oPlatList == null) {
			// A null list means every platform known to OiixPlatform, not only those in this
			// object.
			int[] aiPlats= OiixPlatform.getPlatforms();
			oPlatList= new Vector();
			for (int i= 0; i < aiPlats.length; i++) {
				oPlatList.addElement(new Integer(aiPlats[i]));
			}
		}
		
		//
		// Get platsetlist for each plat and combine to get the final list of sets involved.
		//
		int nListSize= oPlatList.size();
		for (int iIndex= 0; iIndex < nListSize; iIndex++) {
			// The union keeps each set index once, so a set shared by two platforms is counted
			// once.
			refvect= OiixVectorOps.union
				(refvect, getRelevantPlatSetList(((Integer)oPlatList.elementAt(iIndex)).intValue()));
		}
		return refvect;
	} // getRelevantPlatSetList2x
	
	/**
	 * Returns Vector containing platform sets 
	 * relevant for given platform
	 * @param  oPlatform Platform id
	 * @return Vector of plat set ids.
	 */
	public Vector getRelevantPlatSetList(int oPlatform) {
			if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) {	
				return OiixVectorOps.intArr2Vect(getPlatIndexMapping().getRelevantPlatSetList(oPlatform));
			} else {
				return getRelevantPlatSetList2x(oPlatform);	
			}		
	} // getRelevantPlatSetList
	
	/**
	 * Returns Vector containing platform sets 
	 * relevant for given platform
	 * @param  oPlatform Platform id
	 * @return Vector of plat set ids.
	 */
	private Vector getRelevantPlatSetList2x(int oPlatform) {
		Vector vecResult= new Vector();

		OiisPlatIndexMapping oConverter= getPlatIndexMapping();
		if (oConverter != null) { // build the plat set list.
			int iPlatIndex= oConverter.indexOfPlat(oPlatform);
			if (iPlatIndex != -1) {
				// This returns the stored Vector itself, so callers must not change it. After
				// optimizePlatList this entry may be null, and the union in the caller then
				// receives null.
				vecResult= (Vector) m_platToSetsMapping.elementAt(iPlatIndex);
			}	
		}	
		return vecResult;
	} // getRelevantPlatSetList2x
	
	/**
	 * Returns Vector containing language sets 
	 * relevant for given languages
	 * @param  oLangList vector of locales
	 * @return Vector of lang set ids.
	 */
	public Vector getRelevantLangSetList(Vector oLangList) {
		if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) {	
			return OiixVectorOps.intArr2Vect(getLangIndexMapping().getRelevantLangSetList(oLangList, false));
		} else {
			return getRelevantLangSetList2x(oLangList);	
		}		
	} // getRelevantLangSetList
	
	/**
	 * Returns Vector containing language sets 
	 * relevant for given languages; all known languages are used if the list is null.
	 * @param  oLangList vector of locales
	 * @return Vector of lang set ids.
	 */
	private Vector getRelevantLangSetList2x(Vector oLangList) {
		
		Vector vecResult= new Vector();
		

		if (oLangList == null) {
			Locale[] aoLoc= OiixLanguage.getLanguages();
			oLangList= new Vector();
			for (int i= 0; i < aoLoc.length; i++) {
				oLangList.addElement(aoLoc[i]);
			}
		}
		
		//
		// Get set of relevant lang sets for each locale, combine results and return
		// resulting vector.
		//
		int nListSize= oLangList.size();
		for (int iIndex= 0; iIndex < nListSize; iIndex++) {
			vecResult= OiixVectorOps.union
				(vecResult, getRelevantLangSetList((Locale) oLangList.elementAt(iIndex)));
		}
		
		return vecResult;
	} // getRelevantLangSetList2x
	
	/**
	 * Returns Vector containing language sets 
	 * relevant for given language
	 * @param  oLang localeobject
	 * @return Vector of lang set ids.
	 */
	public Vector getRelevantLangSetList(Locale oLang) {
		if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) {	
			return OiixVectorOps.intArr2Vect(getLangIndexMapping().getRelevantLangSetList(oLang));
		} else { //old mode.
			return getRelevantLangSetList2x(oLang);	
		}		
	} // getRelevantLangSetList
	
	/**
	 * Returns Vector containing language sets 
	 * relevant for given language
	 * @param  oLang localeobject
	 * @return Vector of lang set ids.
	 */
	private Vector getRelevantLangSetList2x(Locale oLang) {
		Vector vecResult= new Vector();
		OiisLangIndexMapping oConverter= getLangIndexMapping();
		if (oConverter != null) {
			int iLangIndex= oConverter.indexOfLang(oLang);
			if (iLangIndex != -1) {
				// This shares the stored Vector, and it is null after optimizeLangList when the
				// language had no sets.
				vecResult= (Vector) m_langToSetsMapping.elementAt(iLangIndex);
			}
		}
		return vecResult;
	} // getRelevantLangSetList2x
	
	/**
	 * Pre-computes a mapping from platform ids to 
	 * platform set ids for ease of future retrieval.
	 */
	private void computePlatToSetsMapping() {
		if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) {
			return;
		}
		
		m_platToSetsMapping= new Vector();
		OiisPlatIndexMapping oConverter= getPlatIndexMapping();
		if (oConverter != null) {
			int[] aiPlats= oConverter.getPlats();
			for (int i= 0; i < aiPlats.length; i++) {
				Vector vecSets= new Vector();
				for (int j= 0, nPlatSets= m_platSets.size(); j < nPlatSets; j++) {
					BitSet oPlatSet= (BitSet) m_platSets.elementAt(j);
					// Bit i is the platform's position in the mapping. An "all" set matches every
					// platform.
					if (OiisPlatIndexMapping.isPlatAllBitSet(oPlatSet) || 
						oPlatSet.get(i)) {
						Integer oInt= new Integer(j);
						if (!vecSets.contains(oInt)) {
							vecSets.addElement(oInt);
						}
					}
				}
				m_platToSetsMapping.addElement(vecSets);
			}
		}
	} // computePlatToSetsMapping
	
	/**
	 * Pre-computes a mapping from language ids to 
	 * language set ids for ease of future retrieval.
	 */
	private void computeLangToSetsMapping() {
		if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) {
			return;
		}
		
		m_langToSetsMapping= new Vector();
		OiisLangIndexMapping oConverter= getLangIndexMapping();
		if (oConverter != null) { 
			Locale[] aoLangs= oConverter.getLangs();
			for (int i= 0; i < aoLangs.length; i++) {
				Vector vecSets= new Vector();
				for (int j= 0, nLangSets= m_langSets.size(); j < nLangSets; j++) {
					BitSet oLangSet= (BitSet) m_langSets.elementAt(j);
					if (OiisLangIndexMapping.isLangAllBitSet(oLangSet) ||
						oLangSet.get(i)){
						Integer oInteger= new Integer(j);
						if (!vecSets.contains(oInteger)) {
							vecSets.addElement(oInteger);
						}
					}
				}
				
				m_langToSetsMapping.addElement(vecSets);
			}
		}
	} // computeLangToSetsMapping
	
	/**
	 * Gets the destination index mapping.
	 */ 
	public oracle.sysman.oii.oiis.OiisDestinationIndexMapping getDestIndexMapping() {
		return m_destIndMap;
	} // getDestIndexMapping
	
	/**
	 * Gets platform index mapping.
	 */
	public oracle.sysman.oii.oiis.OiisPlatIndexMapping getPlatIndexMapping() {
		return m_platIndMap;
	} // getPlatIndexMapping
	
	/**
	 * Gets language index mapping.
	 */
	public oracle.sysman.oii.oiis.OiisLangIndexMapping getLangIndexMapping() {
		return m_langIndMap;
	} // getLangIndexMapping
	
	/**
	 * Sets dest index.
	 */
	public void setDestIndexMapping(oracle.sysman.oii.oiis.OiisDestinationIndexMapping oDestIdnMap) {
		m_destIndMap= oDestIdnMap;
	} // setDestIndexMapping
	
	
	/**
	 * Sets platform index mapping.
	 */
	public void setPlatIndexMapping(oracle.sysman.oii.oiis.OiisPlatIndexMapping oPlatIdxMap) {
		m_platIndMap= oPlatIdxMap;
	} // setPlatIndexMapping
	
	
	/**
	 * Sets language index mapping.
	 */
	public void setLangIndexMapping(oracle.sysman.oii.oiis.OiisLangIndexMapping oLangIdxMap) {
		m_langIndMap= oLangIdxMap;
	} // setLangIndexMapping
	
	
	/**
	 * check if essentially-equivalent platform bit sets.
	 * are already present.
	 */
	private int indexOfPlatBitSet(BitSet oPlatSetBitSet) {
		int platindex= -1;
		// BitSet.equals compares contents, so indexOf finds an equal set that is a different
		// object. "All" sets are compared by kind, not by their bits.
		if (OiisPlatIndexMapping.isPlatAllBitSet(oPlatSetBitSet)) {
			for (int i= 0, nSize= m_platSets.size(); i < nSize; i++) {
				BitSet platallbitset= ((BitSet) m_platSets.elementAt(i));
				if (OiisPlatIndexMapping.isPlatAllBitSet(platallbitset)) {
					platindex= i;
					break;
				}
			}
		}
		else {
			platindex= m_platSets.indexOf(oPlatSetBitSet);
		}
		
		return platindex;
	} // indexOfPlatBitSet
	
	/**
	 * Check if essentially-equivalent language bit sets.
	 * are already present.
	 */
	private int indexOfLangBitSet(BitSet oLangSetBitSet) {
		int langindex= -1;
		if (OiisLangIndexMapping.isLangAllBitSet(oLangSetBitSet)) {
			for (int i= 0, nSize= m_langSets.size(); i < nSize; i++) {
				BitSet langallbitset= ((BitSet) m_langSets.elementAt(i));
				if (OiisLangIndexMapping.isLangAllBitSet(langallbitset)) {
					langindex= i;
					break;
				}
			}
		}
		else {
			langindex= m_langSets.indexOf(oLangSetBitSet);
		}
		
		return langindex;
	} // indexOfLangBitSet
	
	/**
	 * Get the internal array of sizes in long format.
	 * If only the int sizes are present (e.g. after deserialization),
	 * the long array is built from them once.
	 */
	public long[][] getSizesArrayEx() {
		// Built once; later changes to m_sizes are not copied across.
		if (m_lSizes == null && m_sizes != null) {
			int nLangSets= m_langSets.size();
			int nOtherSets= m_platSets.size();
			//
			// Init Size arrays and set values.
			//
			m_lSizes= new long[nLangSets][nOtherSets];

			for (int i= 0; i < nLangSets; i++) {
				for (int j= 0; j < nOtherSets; j++) {
					m_lSizes[i][j]= m_sizes[i][j];
				}
			}
		}
		return m_lSizes;
	} // getSizesArrayEx
	
	
	/**
	 * Returns the file size info for the entire fileGroup 
	 * that has been associated with this FileSizeInfo object.
	 * The actual computation is done by getSizeEx
	 */
	public int getSize() {
		return getSize(null);
	} // getSize

	
	/**
	 * Returns the file size info for the entire fileGroup 
	 * that has been associated with this FileSizeInfo object.
	 * The actual computation is done by getSizeEx
	 * @see getSizeEx
	 **/
	public int getSize
		(Vector oLangList) {
		return getSize(oLangList, null);
	} // getSize
		
	
	/**
	 * Returns the file size info for the entire fileGroup 
	 * that has been associated with this FileSizeInfo object,
	 * truncated to an int.
	 * The actual computation is done by getSizeEx
	 * @see getSizeEx 
	 **/
	public int getSize
		(Vector oLangList, Vector oPlatList) {
		// The cast keeps only the low 32 bits, so totals above Integer.MAX_VALUE wrap to a wrong
		// or negative value. Use getSizeEx for large totals.
		return (int) getSizeEx(oLangList, oPlatList);
	} // getSize
		

	/**
	 * Returns the file size info for the entire fileGroup 
	 * that has been associated with this FileSizeInfo object.
	 * 
	 */
	public long getSizeEx() {
		return getSizeEx(null);
	} // getSizeEx

	public long getSizeEx
		(Vector oLangList) {
		return getSizeEx(oLangList, null);
	} // getSizeEx
	
		
	
	/**
	 * Returns the total file size info of the FileSizeinfo 
	 * object corresponding to given vector of platformids and
	 * languageids as long. 
	 * @param oLangList  Vector of Locale objects.
	 * @param oPlatList  Vector of platformids (in Integer Objects)
	 * @param sDest 		Destination category whose size is to 
	 						be obtained (includes inventory file sizes 
							if applicable.
	 * @return File size requested.
	 */
	public long getSizeEx
		(Vector oLangList, Vector oPlatList, String sDest) {
    	long lSize = 0;
    	
    	if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) {
    		// An unknown destination name gives index -1, and getSizeEx then throws
    		// ArrayIndexOutOfBoundsException on the size array.
    		lSize= getSizeEx(oLangList, oPlatList, m_destIndMap.getDestinationIndex(sDest));
    	}
    	
    	//
    	// In legacy mode only the product home destination has a size.
    	//
    	else if (sDest.equalsIgnoreCase(S_DEFAULT_DESTN)){		
			lSize= getSizeEx2x(oLangList, oPlatList);
    	}

    	return lSize;
	} // getSizeEx
	
	/**
	 * Returns the total file size info of the FileSizeinfo 
	 * object corresponding to given vector of platformids and
	 * languageids as long. 
	 * @param oLangList  Vector of Locale objects.
	 * @param oPlatList  Vector of platformids (in Integer Objects)
	 * @param iDestIndex 		Destination category whose size is to 
	 						be obtained (includes inventory file sizes 
							if applicable.
	 * @return File size requested.
	 */
	public long getSizeEx
		(Vector oLangList, Vector oPlatList, int iDestIndex) {
		return getSizeEx(oLangList, oPlatList, iDestIndex, 1);
	} // getSizeEx
	
	/**
	 * Returns the total file size info of the FileSizeinfo 
	 * object corresponding to given vector of platformids and
	 * languageids as long. 
	 * @param oLangList  Vector of Locale objects.
	 * @param oPlatList  Vector of platformids (in Integer Objects)
	 * @param iDestIndex 		Destination category whose size is to 
	 						be obtained (includes inventory file sizes 
							if applicable.
	 * @param iFlags		Flags selecting install files (1), temp offsets (2)
							and non-install offsets (4).
	 * @return File size requested.
	 */
	public long getSizeEx
		(Vector oLangList, Vector oPlatList, int iDestIndex, int iFlags) {
    	long lSize = 0;
    	
    	if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) {
    	    // Bit 1 selects the install file sizes; the offset kinds are chosen separately in
    	    // getOffsetSize.
    	    if ((iFlags & 1) == 1)
    		{
		    	Vector oLangSets= getRelevantLangSetList(oLangList);
		    	Vector oPlatSets= getRelevantPlatSetList(oPlatList);
		
		    	int nLangSets= oLangSets.size();
		    	int nPlatSets= oPlatSets.size();// get list
	
		    	//
		    	// for the specified destination - add the appropriate sets.
		    	//
		    	for (int i= 0; i < nLangSets; i++) {
		    		int iLangIndex= ((Integer) oLangSets.elementAt(i)).intValue();
		    		// Only the first destination's dimensions are checked, which holds because
		    		// initSizesArray gives every destination the same language and platform set
		    		// counts. Indexes past the array are skipped instead of throwing, so a set
		    		// list wider than this object's array adds nothing.
		    		if (iLangIndex >= m_alSizes[0].length) {
		    			continue;
		    		}
		    			for (int j= 0; j < nPlatSets; j++) {
		    				int iPlatIndex= ((Integer) oPlatSets.elementAt(j)).intValue();
		    			    if (iPlatIndex >= m_alSizes[0][0].length) {
		    			    	continue;
		    			    }
		    			    // iDestIndex is not checked here, so a destination index of -1 from an
		    			    // unknown name throws ArrayIndexOutOfBoundsException instead of
		    			    // yielding zero.
		    			    lSize+= m_alSizes[iDestIndex][iLangIndex][iPlatIndex];
		    			}
		    		}
    		}
	    		// Offsets are added even when flag 1 is clear, so a call with flags 2 or 4 alone
	    		// returns only the temp or non-install offsets of that destination.
	    		lSize+= getOffsetSize(iDestIndex, iFlags);
    	}
    	
    	//
    	// In legacy mode only the product home destination has a size.
    	//
    	else if (m_destIndMap.getDestinationIndex(S_DEFAULT_DESTN) == iDestIndex){		
			lSize= getSizeEx2x(oLangList, oPlatList);
    	}

    	return lSize;
	} // getSizeEx
	
	/**
	 * Returns the total offset sizes for a destination.
	 */
	private long getOffsetSize(int iDestIndex, int iFlags) {
		long lSize= 0;
		
		//
		// Destination Offsets.
		//
		if ((iFlags & 1) == 1) {
			lSize+= getOffsetSize(iDestIndex, m_aoOffsets, m_aiOffsetType);
		}
		
		// Legacy objects have no non-install or temp arrays, so those flags add nothing there.
		if ((iFlags & 4) == 4 &&
			m_aoNonInstallOffsets != null) {
			lSize+= getOffsetSize(iDestIndex, m_aoNonInstallOffsets, m_aiNonInstallOffsetType);
		}
		
		if ((iFlags & 2) == 2 &&
			m_aoTempOffsets != null) {
			lSize+= getOffsetSize(iDestIndex, m_aoTempOffsets, m_aiTempOffsetType);
		}
		
		return lSize;
	} // getOffsetSize
	
	/**
	 * Utility to calculate the offset size.
	 */
	private long getOffsetSize(int iDestIndex, 
						Object[] aoOffsets,
						int[]	 aiOffsetType) {
		long lSize= 0;
		//
		//Constant and variable offsets hold the name to be resolved.
		//
		if (aiOffsetType[iDestIndex] == OiisFileSizeInfo.S_OFFSET_TYPE_NUMBER) {
			// A number offset is stored as an Integer, so each one is limited to the int range.
			lSize+= ((Integer) aoOffsets[iDestIndex]).intValue();
		}
		else if (aiOffsetType[iDestIndex] == OiisFileSizeInfo.S_OFFSET_TYPE_CONSTANT) {
			// Constants use the platform-neutral value; a missing constant name throws
			// NullPointerException.
			if (m_oCompContext !=null )
				lSize+= ((Integer) 
					 m_oCompContext.getCompConstants().getConstant
						((String) aoOffsets[iDestIndex]).
							getValue()).intValue();
		}
		else if (aiOffsetType[iDestIndex] == OiisFileSizeInfo.S_OFFSET_TYPE_VARIABLE) {
			if (m_oCompContext !=null ) {
				Object oValue= m_oCompContext.getVariable
					((String) aoOffsets[iDestIndex]).getValue();
				// An unset variable adds nothing, but a value that is not an Integer throws
				// ClassCastException.
				if (oValue != null) {
					lSize+= ((Integer) oValue).intValue();
				}
			}
		}
		
		return lSize;
	} // getOffsetSize
	
	/**
	 * Returns the total file size info of the FileSizeinfo 
	 * object corresponding to given vector of platformids and
	 * languageids as long. 
	 * @param oLangList  Vector of Locale objects.
	 * @param oPlatList  Vector of platformids (in Integer Objects)
	 * @return File size requested.
	 */
	public long getSizeEx
		(Vector oLangList, Vector oPlatList) {
		
		if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) {
			//
			// Get all the languagesets and platsets that are
			// relevant. (The info has been compacted down
			// only to the container sets.)
			//
	    	Vector oLangSets= getRelevantLangSetList(oLangList);
	    	Vector oPlatSets= getRelevantPlatSetList(oPlatList);
	
	    	long lSize= 0;
	    	int nLangSets= oLangSets.size();
	    	int nPlatSets= oPlatSets.size();// get list
	
	    	//
	    	// for each destination - sum up the sizes and add its offset
	    	//
	    	for (int iDest= 0; iDest < m_alSizes.length; iDest++) {
	    		for (int i= 0; i < nLangSets; i++) {
	    			int iLangIndex= ((Integer) oLangSets.elementAt(i)).intValue();
	    			// The bounds checks skip set indexes that the index mappings report but the
	    			// size array does not cover, so a mapping larger than the array does not
	    			// throw.
	    			if (iLangIndex >= m_alSizes[0].length) {
	    				continue;
	    			}
	    			for (int j= 0; j < nPlatSets; j++) {
	    				int iPlatIndex= ((Integer) oPlatSets.elementAt(j)).intValue();
	    			    if (iPlatIndex >= m_alSizes[0][0].length) {
	    			    	continue;
	    			    }
	    			    lSize+= m_alSizes[iDest][iLangIndex][iPlatIndex];
	    			}
	    		}
	    		// Flag 1 means only the destination offset is added here; temp and non-install
	    		// offsets are not counted in this overall total.
	    		lSize+= getOffsetSize(iDest, 1);
	    	}
	    	
	    	//
	    	//Add the inventory files.
	    	//
	    	lSize+= (getInvSizesAggregate() + getSizeOfBinaryInv());
	    	
	    	return lSize;
		}
		else {
			return getSizeEx2x(oLangList, oPlatList);
		}
	} // getSizeEx
	
	/**
	 * Returns the total file size info of the FileSizeinfo 
	 * object corresponding to given vector of platformids and
	 * languageids as long (legacy mode).
	 * @param oLangList  Vector of Locale objects.
	 * @param oPlatList  Vector of platformids (in Integer Objects)
	 * @return File size requested.
	 */
	private long getSizeEx2x
			(Vector oLangList, Vector oPlatList) {
		long lresult= 0;
		
		// make sure the long size array is available
		getSizesArrayEx();

		Vector oLangSets= getRelevantLangSetList(oLangList);
		Vector oPlatSets= getRelevantPlatSetList(oPlatList);

		int nLangSets= oLangSets.size();
		int nPlatSets= oPlatSets.size();// get list
	

		for (int i= 0; i < nLangSets; i++) {
			int iLangIndex= ((Integer) oLangSets.elementAt(i)).intValue();
			for (int j= 0; j < nPlatSets; j++) {
				int iPlatIndex= ((Integer) oPlatSets.elementAt(j)).intValue();
				// These indexes come from the plat and lang to sets mappings, which must have been
				// built by initMappings first; before that those mappings are null and the lookup
				// throws.
				lresult+= m_lSizes[iLangIndex][iPlatIndex];
			}
		}
		
		//
		//Add the inventory files.
		//
		lresult+= (getInvSizesAggregate() + getSizeOfBinaryInv());
		
		return lresult;
	} // getSizeEx2x

	
	/**
	 * Gets the table for each destination to sizes.
	 * @param	oLangList	List of languages for which file sizes are to be queried.
	 * @param	oPlatList	Lst of plats for which file sizes are to be queried.
	 * @return Hashtable table of destination to size values. (including inventory file sizes if applicable.)
	 */
	public Hashtable getDestinationSizesTable(Vector oLangList, Vector oPlatList) {
		return getDestinationSizesTable(oLangList, oPlatList, 1);
	} // getDestinationSizesTable
	
	/**
	 * Gets the table for each destination to sizes.
	 * @param	oLangList	List of languages for which file sizes are to be queried.
	 * @param	oPlatList	Lst of plats for which file sizes are to be queried.
	 * @param	iFlags		Flags selecting install files (1), temp offsets (2) and non-install offsets (4).
	 * @return Hashtable table of destination to size values. (including inventory file sizes if applicable.)
	 */
	public Hashtable getDestinationSizesTable(Vector oLangList, Vector oPlatList, int iFlags) {
		Hashtable oSizesTable= new Hashtable();
		
		long lSize= 0;
		Object oDest= null;
		
		if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) {
			int nDestinations= m_destIndMap.size();
			for (int iIndex= 0; iIndex < nDestinations; iIndex++) {
				oDest= m_destIndMap.getDestination(iIndex);
				lSize= getSizeEx(oLangList, oPlatList, iIndex, iFlags);
				// A destination that cannot be expanded, for example because the comp context is
				// null, is left out of the table instead of failing the whole call.
				try {
					updateSizesTable(OiisIdentifierOps.instantiateString(((String) oDest), m_oCompContext), lSize, oSizesTable);
				}
				catch (NullPointerException oException) {
					//IGNORE.
				}
			}
		} else {
			//
			// Only process scalar for product home.
			//
			if ((iFlags & 1) == 1)
				lSize= getSizeEx(oLangList, oPlatList, S_DEFAULT_DESTN);
			try {
				updateSizesTable(OiisIdentifierOps.instantiateString(S_DEFAULT_DESTN, m_oCompContext), lSize, oSizesTable);
			}
			catch (NullPointerException oException) {
				//IGNORE.
			}
		}
		
		return oSizesTable;
	} // getDestinationSizesTable
	
	/**
	 * Gets the table for each destination to sizes.
	 * @param	oLangList	List of languages for which file sizes are to be queried.
	 * @param	oPlatList	Lst of plats for which file sizes are to be queried.
	 * @param	oContext	Session context used to resolve the inventory locations.
	 * @return Hashtable table of destination to size values. (including inventory file sizes if applicable.)
	 */
	public Hashtable getSizesTable
			(Vector oLangList, 
			 Vector oPlatList,
			 OiicSessionContext oContext) {
			 	return getSizesTable(oLangList, oPlatList, oContext, 1); 
	} // getSizesTable
	
	/**
	 * Gets the table for each destination to sizes.
	 * @param	oLangList	List of languages for which file sizes are to be queried.
	 * @param	oPlatList	Lst of plats for which file sizes are to be queried.
	 * @param	oContext	Session context used to resolve the inventory locations.
	 * @param	iFlags		Flags selecting install files (1), temp offsets (2) and non-install offsets (4).
	 * @return Hashtable table of destination to size values. (including inventory file sizes if applicable.)
	 */
	public Hashtable getSizesTable
			(Vector oLangList, 
			 Vector oPlatList,
			 OiicSessionContext oContext,
			 int iFlags) {
		Hashtable oSizesTable= getDestinationSizesTable(oLangList, oPlatList, iFlags);
		long lInvSize= 0;
		long lBinInvSize= 0;
		
		if ((iFlags & 1) == 1) {
			lInvSize= getInvSizesAggregate();
			lBinInvSize= getSizeOfBinaryInv();
		}
		// The comp context must be set; getInvToUpdate uses it without a null check. An unknown
		// component type gives the empty string as the key.
		updateSizesTable(
			OiisIdentifierOps.instantiateString(getInvToUpdate(oContext), m_oCompContext), lInvSize, oSizesTable);
		//
		// The binary inventory resides in the central inventory.
		//
		updateSizesTable((String) 
			oContext.getVariable(OiicSessionContext.INVENTORY_LOCATION).getValue(), lBinInvSize, oSizesTable);
		return oSizesTable;
	} // getSizesTable
	
	/**
	 * Utility that helps with the updation of the sizes table.
	 */
	public static void updateSizesTable(String sToUpdate, long lSizeUpd, Hashtable oSizesTable) {
		long lTotal= lSizeUpd;
		// Sizes for keys that resolve to the same path are added together, so two destinations
		// under one directory give a single total.
		if (oSizesTable.containsKey(sToUpdate)) {
			lTotal+= ((Long) oSizesTable.get(sToUpdate)).longValue();
		}
		oSizesTable.put(sToUpdate, new Long(lTotal));
	} // updateSizesTable
	
		
	/**
	 * Returns the total size of the constants associated with the context being used by the file group.
	 * @return sum total of the size of all of the constants associated with the current context.
	 */
	private long getSizeOfConstants() {
		// Example: 10 constants * 122 = 1220 bytes.
		return ((m_oCompContext != null) ? m_oCompContext.getConstantsCount() : 0) * S_CONST_SIZE;
	} // getSizeOfConstants
	
	/**
	 * Returns the total size of the variables associated with the context being used by the file group.
	 * @return sum total of the size of all of the variables associated with the current context.
	 */
	private long getSizeofVariables() {
		return ((m_oCompContext != null) ? m_oCompContext.getVariablesCount() : 0) * S_VARIABLE_SIZE;
	} // getSizeofVariables

	/**
	 * Returns the size of the text inventory file.
	 */
	private long getSizeOfTextInv() {
		return S_TEXT_INV_SIZE;
	} // getSizeOfTextInv
	
	/**
	 * Returns the size of the binary inventory file.
	 */
	private long getSizeOfBinaryInv() {
		return S_BIN_INV_SIZE;
	} // getSizeOfBinaryInv
	
	/**
	 * Determines the inventory to be updated based on the component type:
	 * the oracle home, the central inventory or the appltop.
	 * @param oContext Session context against which the location is resolved.
	 */
	private String getInvToUpdate(OiicSessionContext oContext) {
		OiiiCompInstallID oCompId= m_oCompContext.getCompInstallID();
		String sInventory= "";
		
		if (oCompId.isOracleHomeComp()) {
			sInventory= (String) oContext.getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME).getValue();
		}
		else if (oCompId.isNOHComp()) {
			sInventory= (String) oContext.getVariable(OiicSessionContext.INVENTORY_LOCATION).getValue();
		}
		else if (oCompId.isAppltopComponent()) {
			sInventory= (String) oContext.getVariable(OiicSessionContext.APPLTOP_VAR_NAME).getValue();
		}
		
		return sInventory;
	} // getInvToUpdate

	/**
	 * Determines the inventory variable based on the component type
	 * of the current component context.
	 */
	private String getXMLInvVariable() {
		return getXMLInvVariable(m_oCompContext.getCompInstallID());
	} // getXMLInvVariable
		
	/**
	 * Determines the inventory variable based on the component type.
	 * @param oCompId Install id of the component.
	 * @return inventory variable, or null if the component type is not recognized.
	 */
	public static String getXMLInvVariable(OiiiCompInstallID oCompId) {
		// This local is never read; each recognized type returns directly.
		String sInventory= "";
		
		if (oCompId.isOracleHomeComp()) {
			return S_ORACLE_HOME_INVENTORY;
		}
		else if (oCompId.isNOHComp()) {
			return S_CENTRAL_INVENTORY;
		}
		else if (oCompId.isAppltopComponent()) {
			return S_APPLTOP_INVENTORY;
		}
		
		return null;
	} // getXMLInvVariable
	
	/**
	 * Calculates the estimated size of the text inventory content:
	 * install actions, variables, constants and the inventory file itself.
	 */
	private long getInvSizesAggregate() {
		// With no comp context this is just the 1500-byte text inventory.
		return getInstallActionsSize() + 
			   getSizeofVariables() +
			   getSizeOfConstants() + 
			   getSizeOfTextInv();
	} // getInvSizesAggregate

	/**
	 * Nulls out the plat to sets mapping entries of all platforms
	 * other than the current host platform (legacy mode only).
	 */
	public void optimizePlatList() {
		if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) {
			return;
		}
		
		if (m_platToSetsMapping == null) {
			return;
		}
		
		OiisPlatIndexMapping oConverter= getPlatIndexMapping();		
		if (oConverter != null) {			
			int iCurrentPlat= oConverter.indexOfPlat(OiixPlatform.getCurrentPlatform());
			
			for (int i= 0, iSize= m_platToSetsMapping.size(); i < iSize; i++) {
				Vector vecSetIds= (Vector) m_platToSetsMapping.elementAt(i);
				// Every other platform's entry becomes null. If the host is not in the mapping,
				// all entries become null and later lookups get null.
				if (i != iCurrentPlat || iCurrentPlat == -1) {
					m_platToSetsMapping.setElementAt(null, i);
				}
			}
		}
	} // optimizePlatList
	
	/**
	 * Nulls out empty entries of the lang to sets mapping (legacy mode only)
	 * and lets the language index mapping optimize itself.
	 */
	public void optimizeLangList() {
		if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) {
			return;
		}
		
		if (m_langToSetsMapping != null) {
			for (int i= 0, iSize= m_langToSetsMapping.size(); i < iSize; i++) {
				Vector vecSetIds= (Vector) m_langToSetsMapping.elementAt(i);
				// Empty entries become null, so getRelevantLangSetList can return null for those
				// languages.
				if (vecSetIds != null && vecSetIds.size() == 0) {
					m_langToSetsMapping.setElementAt(null, i);
				}
			}
		}
		
		if (m_langIndMap != null) {
			m_langIndMap.optimizeLangList();
		}
	} // optimizeLangList
	
	/**
	 * Returns string representing the internal 
	 * state for sizeinfo.
	 */
	public String toString() {
		if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) {
			StringBuffer oDestBuffer= new StringBuffer();
			int nLangSets= m_langIndMap.getLangSets().size();
			int nPlatSets= m_platIndMap.getPlatSets().size();
			int nDestCount= m_destIndMap.size();
			
			oDestBuffer.append("Sizes on a per dest, per lang set, per plat set basis:\n");
	    	for (int iDest= 0; iDest < nDestCount; iDest++) {
	    		for (int iLang= 0; iLang < nLangSets; iLang++) {
	    			for (int iPlat= 0; iPlat< nPlatSets; iPlat++) {
	    				oDestBuffer.append("["+iDest + "," + 
	    				                    iLang + "," +
	    				                    iPlat + "]" +
	    				                    "=" + m_alSizes[iDest][iLang][iPlat]);
	    			}
	    		}
	    	}
			
	    	oDestBuffer.append("Offsets on a per dest basis:\n");
	    	for (int iDest= 0; iDest < nDestCount; iDest++) {
                int iOffsetType= m_aiOffsetType[iDest];
	    	    switch(iOffsetType) {
	    	    	case S_OFFSET_TYPE_NUMBER:
			    		    	oDestBuffer.append("[NUMBER:" + iDest + "]" + "=" + m_aoOffsets[iDest]);
					    	    break;
		    	    case S_OFFSET_TYPE_CONSTANT:
		    	        	oDestBuffer.append("[CONSTANT:" + iDest + "]" + "=" + m_aoOffsets[iDest]);
		    	        	break;
		    	    case S_OFFSET_TYPE_VARIABLE:
		    	        	oDestBuffer.append("[VARIABLE:" + iDest + "]" + "=" + m_aoOffsets[iDest]);
		    	        	break;
		    	    default:
		    	        	break;
	    	    }
	    	}
	    	
			return oDestBuffer.toString();
	    }
		
		return toString2x();
	} // toString
	
	/**
	 * Returns string representing the internal 
	 * state for sizeinfo in legacy mode.
	 */
	private String toString2x() {
		StringBuffer oBuffer= new StringBuffer();
		int i,j;

		// make sure the long size array is available
		getSizesArrayEx();
		int nLangSets= m_langSets.size();
		int nOtherSets= m_platSets.size();
		// init the string
		for (i= 0; i < nLangSets; i++) {
			for (j= 0; j < nOtherSets; j++) {
				oBuffer.append("[" + i + "," + j + "]" + "=" + m_lSizes[i][j]);
			}
		}
	
		String logSEE= OiixResourceBundle.getString("S_LOG_PLATSETS");
		String logLEE= OiixResourceBundle.getString("S_LOG_LANGSETS");
	
		return  oBuffer.toString() + "\n"+
				logSEE + OiixVectorOps.objToString(m_platSets) + "\n" +
				logLEE + OiixVectorOps.objToString(m_langSets) + "]";	
	} // toString2x
		
	/**
	 * Returns a shallow clone of this object.
	 */
	public Object clone() {
		OiisFileSizeInfo oInfo= null;
		
		try{
			// The clone is shallow: arrays and vectors are shared, so updateSize on the clone
			// changes the original as well.
			oInfo= (OiisFileSizeInfo) super.clone();
		}

		catch(CloneNotSupportedException oCloneNotSupportedException) {
			//
			//Continue execution in case of exception.
			//
		}
		
		return oInfo;
	} // clone
	
	/**
	 * Creates and returns a filesize info object corresponding to the passed in locale and platform.
	 */
	public OiisFileSizeInfo getFileSizeInfoForInstall(Vector oLangVect, Vector oPlatVect) {
		OiisFileSizeInfo oSizeInfo= null;
		oracle.sysman.oii.oiis.OiisDestinationIndexMapping oDestIdnMap= null;
		if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) {
			oDestIdnMap= m_destIndMap;
			// New empty mappings are passed, so the copy has dimensions from those mappings. The
			// loop below stores each destination total at set index 0, which assumes those
			// mappings give at least one set.
			oSizeInfo= new OiisFileSizeInfo(new OiisPlatIndexMapping(), 
											new OiisLangIndexMapping(),
											m_destIndMap);
				int nDestCount= m_destIndMap.size();
				for (int iDestIndex= 0; iDestIndex < nDestCount; iDestIndex++) {
					// This total already contains destination offsets, so the copy holds
					// ready-made totals.
					long lSize= getSizeEx(oLangVect, oPlatVect, iDestIndex);
					oSizeInfo.updateSize(0, 0, iDestIndex, lSize);				
			}
		}
		else {
			oDestIdnMap= new oracle.sysman.oii.oiis.OiisDestinationIndexMapping(); 
			oDestIdnMap.addDestination(S_DEFAULT_DESTN);
			oDestIdnMap.addDestination(S_CENTRAL_INVENTORY);
			// This needs the comp context. An unknown component type gives a null destination
			// name.
			oDestIdnMap.addDestination(getXMLInvVariable());
			oSizeInfo= new OiisFileSizeInfo(new OiisPlatIndexMapping(), 
									 				 new OiisLangIndexMapping(),
									 				 oDestIdnMap);
			
			oSizeInfo.updateSize(0, 0, S_DEFAULT_DESTN, getSizeEx2x(oLangVect, oPlatVect));
		}	
	
		// Inventory estimates are added in both modes. In the current mode the names must exist in
		// m_destIndMap, or updateSize drops them silently.
		oSizeInfo.updateSize(0, 0, S_CENTRAL_INVENTORY, getSizeOfBinaryInv());
		oSizeInfo.updateSize(0, 0, getXMLInvVariable(), getInvSizesAggregate());
		
		return oSizeInfo;
	} // getFileSizeInfoForInstall
	
	/**
	 * Disposes of resources obtained from filemap.
	 */
	public void dispose() {
		// Legacy objects keep their mappings, because their set lists still depend on them after
		// dispose.
		if (m_iFileSizeInfoType == FILESIZEINFO_OPT_PLATLANG_INFO) {
			m_platIndMap= null;
			m_langIndMap= null;
		}
		m_destIndMap= null;
		m_oCompContext= null;
		m_oFileSizeRollupTable= null;
	} // dispose
	
	/**
	 * Main method for the test harness.
	 * @param	sArgs	Array of arguments as follows:-
	 * 					oracle.sysman.oii.oiis.OiisFileSizeInfo <filemap.ser location>
	 */
	public static void main(String[] sArgs) {
		String s_idsFilemap= null;
		
		// The assignment inside the condition runs only when exactly one argument is given.
		if (sArgs.length != 1 ||
			!(new File(s_idsFilemap= sArgs[0])).exists()) {
			System.out.println("Usage : java oracle.sysman.oii.oiis.OiisFileSizeInfo <filemap.ser location>");
		}
		else {
			//
			// Open and deserialize the filemap
			//
			try {
				// 
				// Read File Map from location
				//
				OiisFileMap oMap= null;
				FileInputStream oFileIn= new FileInputStream(s_idsFilemap);
				ObjectInputStream oObjIn= new ObjectInputStream(oFileIn);
				oMap= (OiisFileMap) oObjIn.readObject();
				oObjIn.close();
				oFileIn.close();
				System.out.println(oMap.toString());
				
				//
				// Build the platform id vectors to compute sizes for
				//
				Vector[] avIds= new Vector[7];
				OiisFileSizeInfo[] aoRefs= new OiisFileSizeInfo[7];
				
				avIds[0] = new Vector();
				avIds[0].addElement(new Integer(912));
				
				avIds[1] = new Vector();
				avIds[1].addElement(new Integer(615));
				
				avIds[2] = new Vector();
				avIds[2].addElement(new Integer(453));
				
				avIds[3] = new Vector();
				avIds[3].addElement(new Integer(912));
				avIds[3].addElement(new Integer(615));
				
				avIds[4] = new Vector();
				avIds[4].addElement(new Integer(912));
				avIds[4].addElement(new Integer(453));
				
				avIds[5] = new Vector();
				avIds[5].addElement(new Integer(615));
				avIds[5].addElement(new Integer(453));
				
				avIds[6] = new Vector();
				avIds[6].addElement(new Integer(912));
				avIds[6].addElement(new Integer(615));
				avIds[6].addElement(new Integer(453));
					
				// Seven combinations of the three platform ids above, one size info for each.
				for (int i= 0; i < 7; i++) {
					aoRefs[i]= oMap.computeFileSizeInfo(avIds[i]);
					System.out.println("");
					System.out.println("[" + i + "]" + "For the vector : " + avIds[i]);
					System.out.println(aoRefs[i].toString());
				}
				
			}
			catch(Exception ex) {
				ex.printStackTrace();
			}
		}
	} // main
	
}
