package oracle.sysman.oii.oiiz;

import java.util.BitSet;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiis.OiisLangIndexMapping;

class OiizInterCompLangIdxMap
{
    /** Stage source component */
    protected OiiiStageCompInvEntry oEntryA;
    /** Stage target component */
    protected OiiiStageCompInvEntry oEntryB;
    /** Mapping from Source Language List to Target Lang List  */
    protected int [] m_aiLangIndexMap;
    /** Mapping from Source Language Set List to Target Language Set List  */
    protected int [] m_aiLangSetIndexMap;
    
    // Optimization flags
    private boolean m_bIdenticalEntries = false;
    private boolean m_bSourceAllLangs   = false;
    
    OiizInterCompLangIdxMap(OiiiStageCompInvEntry oEntryA, OiiiStageCompInvEntry oEntryB)
    {
        this.oEntryA = oEntryA;
        this.oEntryB = oEntryB;
        
        // When the same entry is mapped to itself, there is no remapping: getLangSetIdxMap returns
        // the index unchanged, and no target languages are added.
        if (oEntryA == oEntryB)
        {
            m_aiLangIndexMap    = null;
            m_aiLangSetIndexMap = null;
            m_bIdenticalEntries = true;
        }
        else
        {
            initialize();
        }
    }
    
    private void initialize()
    {
        initLangIndexMap();
        initLangSetIndexMap();
        // The language map is dropped once the set map is built. It is needed only by
        // initLangSetIndexMap, so that order must be kept.
        m_aiLangIndexMap = null;
    }    
    
    /**
     * Cretaes a map of source language index list to the target lang index set
     *
     * Asummption: We assume component A may seed libraries that component B might not. 
     * Must cache seeded language lists from both A and B and then remap A to B
     */
    private void initLangIndexMap()
    {
        OiisLangIndexMapping oSrcLangIndexMapping = getSourceLangIndexMapping();
        OiisLangIndexMapping oTarLangIndexMapping = getTargetLangIndexMapping();
        
        Locale [] aSrcLocaleIdxs = new Locale[0];
        if (oSrcLangIndexMapping != null)
            aSrcLocaleIdxs = oSrcLangIndexMapping.getLangs();
        
        // Target languages are counted before any are appended. Languages missing from the target
        // get indexes count, count+1 and so on, in the order first seen. For example, with 5
        // target languages and 2 missing source languages, those map to 5 and 6.
        int nTarLocaleIdxsCount    = oTarLangIndexMapping.getLangs().length;
        // When the source has no language mapping, the source locale array is empty and nothing
        // is mapped.
        m_aiLangIndexMap = new int[aSrcLocaleIdxs.length];
		// the index into this vector will be the index + nTarLocaleIdxsCount 
        Vector vectLangNotInA      = new Vector(aSrcLocaleIdxs.length);
		// first find how the source locale idx is mapped to the target locale idxs
        for (int i = 0; i < aSrcLocaleIdxs.length; i++)
        {
			m_aiLangIndexMap[i] = oTarLangIndexMapping.indexOfLang(aSrcLocaleIdxs[i]);
			//if caller passes a Locale that does not exist in the lang list
			if(m_aiLangIndexMap[i] == -1) {
				      //The lang array default to b's length. 
				      m_aiLangIndexMap[i] = nTarLocaleIdxsCount + vectLangNotInA.size();
				      //remember the language to add it to the target
                vectLangNotInA.addElement(aSrcLocaleIdxs[i]);            
			}
        }
		//copy all differential languages to the asoociated target lang index
		int nLangsNotInA = vectLangNotInA.size();
		if(nLangsNotInA > 0) {
			Locale [] langsNotInA = new Locale[nLangsNotInA]; 
			for(int index = 0; index < nLangsNotInA; index++) {
				langsNotInA[index] = (Locale)vectLangNotInA.elementAt(index);
			}
			// Appending changes the target component's shared mapping, so the indexes given above
			// become valid target indexes.
			oTarLangIndexMapping.addLangs(langsNotInA);
		}
		return;
	}
    
    /**
     * Cretaes a map of source language set index list to the target lang set index list
     *
     * Asummption: We assume component A may seed libraries that component B might not. 
     * Must cache seeded language lists from both A and B and then remap A to B
     */
    private void initLangSetIndexMap()
    {
        OiisLangIndexMapping oSrcLangIndexMapping = getSourceLangIndexMapping();
        OiisLangIndexMapping oTarLangIndexMapping = getTargetLangIndexMapping();
        Vector          vectLangSetsInA               = getLangSets(oEntryA);
        
        if (vectLangSetsInA == null)
        {
            // All languages
            m_bSourceAllLangs = true;
            return;            
        }
        
        //
        // Reconstruct this list
        //
        int nSrcLangSetIndexCount = vectLangSetsInA.size();
        m_aiLangSetIndexMap       = new int[nSrcLangSetIndexCount];
        
        Locale[] mapTargetLangs = oTarLangIndexMapping.getLangs();	
        
        //
        //For each source language cset dude ...
        //
        for (int n = 0; n < nSrcLangSetIndexCount; n++)
        {
            //If the langset is null, then it means all the languages..
            BitSet mapTarLangset, mapSrcLangset;
            mapSrcLangset = (BitSet)vectLangSetsInA.elementAt(n);
            if (mapSrcLangset != null)
            {
				// BitSet.length() is the highest set bit plus one, so trailing clear bits are not
				// scanned.
				int mapSrcLangsetLen = mapSrcLangset.length();              
				// Remap the source bitsetso that the bits are set based on the 
				// target lang index. Make sure the length of these bitsets matches
				// that of the target langmapping
				mapTarLangset = new BitSet(mapTargetLangs.length);
				
				for (int l = 0; l < mapSrcLangsetLen; l++)
				{
				    if (mapSrcLangset.get(l))
				    {
					//using the lang index map we determine who the source maps to ...
					mapTarLangset.set(m_aiLangIndexMap[l]);
				    }
				}
			}
			else
			{
				// A null set stays null, meaning all languages, and is still registered with the
				// target.
				mapTarLangset = null;
			}
            // The target decides which index the remapped set gets, and this may reuse an existing
            // set, depending on addLangSet.
            int nIndex = oTarLangIndexMapping.addLangSet(mapTarLangset);		
            m_aiLangSetIndexMap[n] = nIndex;
		}
		return;
	}

    /**
     * Returns the target langset idx as the value for a key value of src langset idx, 
     * 
     * @param nSrcLangSetIdx Source langset index
     *
     * @return an int that is the target lang set index
     */
    int getLangSetIdxMap(int nSrcLangSetIdx)
    {
        //
		// By default if the source and target entries are the same and have the same
		// langset index count (array length), then the mapping between the langset index
		// is identical.
        //
        if (m_aiLangSetIndexMap == null)
        {
            if (m_bIdenticalEntries == true)
            {
                return nSrcLangSetIdx;
            }
            else if (m_bSourceAllLangs == true)
            {
                return 0; // For all languages
            }
            else
            {
                System.err.println("This is is not expected. Pl. file a bug.");
                return -1;
            }
        }

        // This throws if the source index is outside the range of source language sets.
        return this.m_aiLangSetIndexMap[nSrcLangSetIdx];
    }
    
    /**
     * @return the source component that is being mapped
     */
    OiiiStageCompInvEntry getMappedComponent()
    {
        return oEntryA;
    }
    
    /**
     * @return the target component that is being mapped into
     */
    OiiiStageCompInvEntry getMappingComponent()
    {
        return oEntryB;  
    }
    private Vector getLangSets(OiiiStageCompInvEntry oStageCompInvEntry)
    {
        Vector vectLangSet = null;
        // Stages before 2.2.0.3.0 keep language data in the file size information. Later stages
        // keep it on the entry itself. getLangIndexMapping uses the same cutoff.
        if (oStageCompInvEntry.isStageVersionPreX("2.2.0.3.0")) //$NON-NLS-1$
        {
            vectLangSet = oStageCompInvEntry.getFileSizeInfo().getLangSets();
        }
        else
        {
            vectLangSet = oStageCompInvEntry.getLangIndexMapping().getLangSets();
        }
        return vectLangSet;
    }
    
    private OiisLangIndexMapping getLangIndexMapping(OiiiStageCompInvEntry oStageCompInvEntry)
    {
        OiisLangIndexMapping oLangMap = null;
        
        if (oStageCompInvEntry.isStageVersionPreX("2.2.0.3.0")) //$NON-NLS-1$
        {
            oLangMap = oStageCompInvEntry.getFileSizeInfo().getLangIndexMapping();
        }
        else
        {
            oLangMap = oStageCompInvEntry.getLangIndexMapping();
        }
        return oLangMap;
    }
    
    OiisLangIndexMapping getTargetLangIndexMapping()
    {
        return getLangIndexMapping(oEntryB);
    }
    
    OiisLangIndexMapping getSourceLangIndexMapping()
    {
        return getLangIndexMapping(oEntryA);
    }    
}
