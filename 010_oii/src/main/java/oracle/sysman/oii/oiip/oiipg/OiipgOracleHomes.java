package oracle.sysman.oii.oiip.oiipg;

import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterWindows;
import oracle.sysman.oii.oiic.OiicInstallTimeSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryHelper;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiip.osd.unix.OiipuReadOratab;
import oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiipgOracleHomes {
    /**
     * Prefix for Oracle_Home Name.
     */
    public static final String O_HOME_FOLDER_PREFIX = "Oracle";

    /**
     * Constants.
     */
    private final static int HOME_32_SYNC_SUCCESS = 1;
    private final static int HOME_32_SYNC_FAILURE = 2;
    private final static int HOME_32_SAME_AS_OUI = 3;
    private final static String NLS_LANG_VALUE = "NA";
    private static boolean m_bUpdateReg = false;

    /**
     * Registry keys and value names.
     */
    public static final String HKLM = "HKEY_LOCAL_MACHINE";
    public static final String SW_ORACLE_HOME = "SOFTWARE\\ORACLE\\HOME";
    public static final String SW_ORACLE_ALL_ID = "SOFTWARE\\ORACLE\\ALL_HOMES\\ID";
    public static final String PATH = "PATH";
    public static final String NAME = "NAME";
    public static final String ORACLE_HOME = "ORACLE_HOME";
    public static final String ORACLE_HOME_NAME = "ORACLE_HOME_NAME";
    
    public static String[] sNodeArray = null;//start cluster related
    /**
     * Get the paths of all ORACLE_HOMEs from the OSD layer.
     * @return always null
     * @exception OiilNativeException - declared for OSD errors
     */
    public static String[] getOsdOracleHomePaths() throws OiilNativeException {
        return null;
    }

    /**
     * Get OSD dependent Oratab/Registry/Other location and pass it back.
     * @return non-null the full canonical pathname location of Oratab/Registry/info file.
     */
    public static String getOratabLocation() {
        return OiipuReadOratab.getOratabLocation();
    }

    /**
     * Get all homes known at the OSD level.
     * Step 1: Get paths list from osd layer for all ORACLE_HOME on the box
     * Step 2: Wrap each path into an OiiiOracleHomeInfo
     * @return non-null the Vector of OiiiOracleHomeInfo objects
     * @exception OiilNativeException for error conditions when calling OSD
     * interface.
     */
    public static Vector getOsdOracleHomeInfo()
            throws OiilNativeException {

        //Local vars and Objects
        String[] lpHomePaths = null; //for UNIX
        String[] hNames = null; // for NT

        Vector lResultVect = new Vector(); // result vect to be displayed
        OiiiOracleHomeInfo lpInfo; // element to be put in result vect

        //Step1 Get Paths names list from osd layer for all ORACLE_HOME on the box
        switch (OiixPlatform.getPlatGroup(OiixPlatform
                .getCurrentPlatform())) {
        case -3:
            try {
                // Either call can fail. The names array is then left null or out of step with the
                // paths, and Step 2 then gives homes without names.
                lpHomePaths = OiipwWin32NativeCalls.GetAllOracleHomes();
                hNames = OiipwWin32NativeCalls.GetAllOracleHomeNames();
            } catch (OiilNativeException oiilNativeException) {
            }
            // If the home list cannot be read, this falls back to a single home taken from
            // HKLM\Software\Oracle ORACLE_HOME, named DEFAULT_HOME. The fallback value may be
            // null.
            if (lpHomePaths == null) {
                String hkeyLM = HKLM;
                String hkeySWOracle = "Software\\Oracle";
                boolean bExist = OiipwWin32NativeCalls.RegKeyExists(hkeyLM,
                        hkeySWOracle);
                if (bExist) {
                    String mainHomePath = OiipwWin32NativeCalls.RegGetValue(hkeyLM, hkeySWOracle,
                            ORACLE_HOME);
                    lpHomePaths = new String[1];
                    lpHomePaths[0] = mainHomePath;
                    hNames = new String[1];
                    hNames[0] = "DEFAULT_HOME";
                }
            }
            break;


        case -1:

        {
            try {
                Vector vFullHomesList = new OiipuReadOratab().getAllOracleHomes();

                Vector vResVec = new Vector(vFullHomesList.size());

                // keep only the homes that are ORCA homes
                String strObj;
                for (int i = 0; i < vFullHomesList.size(); i++) {
                    strObj = (String) vFullHomesList.elementAt(i);

                    // Only entries that the inventory helper accepts are kept, so this list can be
                    // shorter than the oratab.
                    if (OiiiInventoryHelper.isORCAHome(strObj)) {
                        vResVec.addElement(strObj);
                    }
                }

                lpHomePaths = new String[vResVec.size()];
                vResVec.copyInto(lpHomePaths);
            }
            catch (Exception e) {
            }

            break;
        }

        default:
            break; // end of all OS platforms processing
        }


        //Step2 Store names in result vector
        if (lpHomePaths != null) {
            for (int i = 0; i < lpHomePaths.length; i++) {
                // The index in the list becomes the home's index, so indexes follow the order in
                // which the homes were read.
                lpInfo = new OiiiOracleHomeInfo(i, lpHomePaths[i], 0);
                if (hNames != null) {
                    // This assumes hNames is at least as long as lpHomePaths; if it is shorter,
                    // this throws ArrayIndexOutOfBoundsException.
                    lpInfo.setName(hNames[i]);
                }
                lResultVect.addElement(lpInfo);
            }

        } else
        {
            // empty list when no home data is available
            return lResultVect;
        }

        return lResultVect;
    }
    
    /**
     * Compare the 32bit oracle home from registry with the one picked from OUI
     * and take appropriate action
     * @param oracleHome - the oracle home passed in by OUI
     * @return - an int representing what was done
     */
    private static int Sync32OracleHome(String oracleHome){
    	
    	switch (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())) {
        case -3:
            String hkeyLM = HKLM;
            String hkeySWOracle = "Software\\Oracle";
            try {
                if (OiipwWin32NativeCalls.RegKeyExists(hkeyLM, hkeySWOracle)){
                	// strip off any trailing whitespaces
                	String regOracleHome = OiipwWin32NativeCalls.RegGetValue(hkeyLM, hkeySWOracle, ORACLE_HOME).trim();
                	final int DEFAULT_ORACLE_HOME_INDEX = 0;
                	 // Just create the first entry as the default
                	boolean bCreated = createFirstOracleHomeEntry(regOracleHome, "DEFAULT_HOME");
                	//pull the group name from the same place we are getting the value for oracle home from
                	String srcGroupValue = "ORACLE_GROUP_NAME";
                	String destGroupName = OiipwWin32NativeCalls.RegGetValue(hkeyLM, hkeySWOracle, srcGroupValue);
                	//Copy the group name and NLS_LANG to the first oracle home entry
                	if (!isCluster()) {
                    // The group name is copied from HKLM\Software\Oracle as it stands. The copy is
                    // written into HOME0 whether or not bCreated is true.
                    OiipwWin32NativeCalls.RegSetValue(hkeyLM, "Software\\Oracle\\HOME" + DEFAULT_ORACLE_HOME_INDEX, srcGroupValue, destGroupName);
                    OiipwWin32NativeCalls.RegSetValue(hkeyLM, "Software\\Oracle\\HOME" + DEFAULT_ORACLE_HOME_INDEX, "NLS_LANG", NLS_LANG_VALUE);
                	} else {
                    	RegSetValueOnNodes(hkeyLM, "Software\\Oracle\\HOME" + DEFAULT_ORACLE_HOME_INDEX, srcGroupValue, destGroupName, getRemoteNodes());
                    	RegSetValueOnNodes(hkeyLM, "Software\\Oracle\\HOME" + DEFAULT_ORACLE_HOME_INDEX, "NLS_LANG", NLS_LANG_VALUE, getRemoteNodes());
                	}
	                //if what was picked from the registry is the same as what OUI passed in as Oracle Home, then just return that we did nothing
	                if(regOracleHome.equalsIgnoreCase(oracleHome)){
	                	return HOME_32_SAME_AS_OUI;
	                }
                	//Update the home counters
                	setHomeCounters("Software\\Oracle\\HOME" + DEFAULT_ORACLE_HOME_INDEX);	
                	if(bCreated){
                		return HOME_32_SYNC_SUCCESS;
                	} else {
                		return HOME_32_SYNC_FAILURE;
                	}
                }
            } catch (OiilNativeException oiilException) {    
            }
            break;
        }
        // Non-Windows platforms, a missing Software\Oracle key, and any registry error all end up
        // here.
        return HOME_32_SYNC_FAILURE;
    }

    /**
     * Sync up 32 bit oracle homes between the OUI and the 32bit rdbms
     * 
     */
    public static void syncAllHomes() throws OiilNativeException {

        String hkeyLM = HKLM;
        String hkeySWOracle = "Software\\Oracle";

        String hkeyAllHomes = hkeySWOracle + "\\ALL_HOMES";
        if (OiipwWin32NativeCalls.RegKeyExists(hkeyLM, hkeyAllHomes)) {
            String srcGroupValue = null;
            String destGroupValue = null;
            try {
                //read HKLM\SOFTWARE\Oracle\ORACLE_HOME and look up its home name
                srcGroupValue = OiipwWin32NativeCalls.RegGetValue(hkeyLM, hkeySWOracle, ORACLE_HOME);
                // If the current HKLM\Software\Oracle home has no name in the home lists, it gets
                // a new unique name based on DEFAULT_HOME, and it also becomes the default home.
                destGroupValue = getHomeName(srcGroupValue);
                if (destGroupValue == null) {
                    destGroupValue = getUniqueHomeName("DEFAULT_HOME");
                    createOracleHomeEntry(srcGroupValue, destGroupValue);            
                    //Make sure this oracle home is also the value for the 32 bit path and name
                    setInst32Home(srcGroupValue, destGroupValue);                       
                }
            } catch (Exception e){    	
            }
        
            //check if HKLM\Software\Oracle\ALL_HOMES\DEFAULT_HOME exists first
            //do this to make sure the value does exist
            try {      
            // This read only checks that DEFAULT_HOME exists; if it is missing, the read throws
            // and the overwrite below is skipped.
            srcGroupValue = OiipwWin32NativeCalls.RegGetValue(hkeyLM, hkeyAllHomes, "DEFAULT_HOME");
                if (destGroupValue != null) {
                    if (!isCluster()) {
                        OiipwWin32NativeCalls.RegSetValue(hkeyLM, hkeyAllHomes, "DEFAULT_HOME", destGroupValue);
                    } else {
                        RegSetValueOnNodes(hkeyLM, hkeyAllHomes,"DEFAULT_HOME", destGroupValue, getRemoteNodes());
                    }
                }        	
            } catch (Exception e) { 
            }
        }  
        	
        //If SOFTWARE\Oracle does not exist then go ahead and create it  
        if (!OiipwWin32NativeCalls.RegKeyExists(hkeyLM, hkeySWOracle)) {
        	if (!isCluster()) {
        		OiipwWin32NativeCalls.RegCreateKey(hkeyLM, hkeySWOracle);
        	} else {
        		RegCreateKeyOnNodes(hkeyLM, hkeySWOracle, getRemoteNodes());
        	}
        } 
    }
    
    /**
     * Create the first 32 bit oracle home entry
     */
	private static boolean createFirstOracleHomeEntry(String oracleHome, String oracleHomeName) throws OiilNativeException {
		// First create the key
		String hkeyLM = HKLM;
		String hkeyOraAllHomes = "Software\\Oracle\\ALL_HOMES";
		// HOME_COUNTER starts at 0 here; createOracleHomeEntry then rebuilds it from the existing
		// ID subkeys.
		Integer iHOME_COUNTER = new Integer(0);
		if (!isCluster()) {
			OiipwWin32NativeCalls.RegCreateKey(hkeyLM,hkeyOraAllHomes);
			OiipwWin32NativeCalls.RegSetValue(hkeyLM, hkeyOraAllHomes, "HOME_COUNTER", iHOME_COUNTER.toString());
		} else {
			RegCreateKeyOnNodes(hkeyLM, hkeyOraAllHomes, getRemoteNodes());
			RegSetValueOnNodes(hkeyLM, hkeyOraAllHomes, "HOME_COUNTER", iHOME_COUNTER.toString(), getRemoteNodes());
		}
		boolean bCreated = createOracleHomeEntry(oracleHome, oracleHomeName);
		if(bCreated){
			setInst32Home(oracleHome, oracleHomeName); 
		}
		return bCreated;
	}

    /**
     * Create an ORACLE_HOME entry in the registry.
     *  
     *    1.  HKLM\SOFTWARE\ORACLE\ALL_HOMES\ID## gets NAME and PATH,
     *        with NLS_LANG set to "NA"
     *    2.  HKLM\SOFTWARE\ORACLE\HOME## gets ID, ORACLE_GROUP_NAME, 
     *        ORACLE_HOME_NAME, ORACLE_HOME and NLS_LANG
     *
     */  
    public static boolean createOracleHomeEntry(String oracleHome, String oracleHomeName) 
    {
        boolean bPass = true;
        
        switch (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform()))
        {
                case -3:

                try {
                        String lps = null;

                        // If a home with this name is already registered at this path, reuse it.
                        // Not done in the cluster case.
                        try {
                            lps = getHomePath(oracleHomeName);
                            // A name match is reused only when not in a cluster and only when the
                            // path matches ignoring case; otherwise a new entry is created.
                            if ((lps != null) && ((!isCluster() && lps.equalsIgnoreCase(oracleHome)))) {

                                //Also make sure this oracle home is also the value for the 32 bit path and name
                                if(getInst32HomePath() == null) {                         
                                    setInst32Home(oracleHome, oracleHomeName);
                                }
                                //Update the Home Counter for the ALL_HOMES key in the registry
                                updateHomeCounter();
                                
                                return true;
                                
                            }
                        } catch (Exception e) {
                          //didnt find what we were looking for.  Back to creating a new entry.
                        }
                        
                        String hkeyLM = HKLM;
                        String hkeyOraAllHomes = "Software\\Oracle\\ALL_HOMES";
                        
                        // Check for ALL_HOMES key. If it is missing, this is our first entry,
                        // so sync with the 32 bit Oracle Home first.
                        if (!OiipwWin32NativeCalls.RegKeyExists(hkeyLM, hkeyOraAllHomes)) {//start cluster related               
                                int iReturn = Sync32OracleHome(oracleHome);
                                // On failure the entry is built through
                                // createFirstOracleHomeEntry. That method calls
                                // createOracleHomeEntry again, which now finds ALL_HOMES in place.
                                if(iReturn == HOME_32_SYNC_FAILURE){   
                                	// simulate ALL_HOMES creation with first oracleHome
                                    return createFirstOracleHomeEntry(oracleHome, oracleHomeName);
                                } else if(iReturn == HOME_32_SAME_AS_OUI){
                                	return true;
                                }
                        }            
               
                        //getting the ALL_HOMES key and updating the HOME_COUNTER.
                        
                        String lHomeCnt = null;
                        
                        try {
                            //Update the home_counter in the registry in case there are private homes that aren't in the registry yet
                            updateHomeCounter();
                            lHomeCnt = OiipwWin32NativeCalls.RegGetValue(HKLM, hkeyOraAllHomes, "HOME_COUNTER");
                        }
                        catch (Exception e){
                            //the key isn't there, so it will be given a default value of 0.
                            lHomeCnt = "0";
                        }
                        
                        //the Home_Counter gives the id for the new entry.
                        Integer HomeKeyId = new Integer(lHomeCnt);
                        // In the cluster case the counter read back is one higher, so one is taken
                        // off to get the new ID; for example a HOME_COUNTER of "3" gives ID2.
                        if (isCluster()) { // On OUI on Master node, RegGetValue returns number+1
                        	HomeKeyId = new Integer(Integer.parseInt(lHomeCnt) - 1);
                        }
                        String HomeKeyIdPath = "Software\\Oracle\\ALL_HOMES\\ID" + HomeKeyId;
                        
                       //registry key HKLM\SOFTWARE\ORACLE\ALL_HOMES\ID## is created
            		   if (!isCluster()) {
            			   OiipwWin32NativeCalls.RegCreateKey(hkeyLM, HomeKeyIdPath);
            			   // Clearing this flag makes a later setHomeCounters() call skip the
            			   // reset at its end.
            			   m_bUpdateReg = false;
            			   OiipwWin32NativeCalls.RegSetValue(HKLM, HomeKeyIdPath, NAME, oracleHomeName);
            			   OiipwWin32NativeCalls.RegSetValue(HKLM, HomeKeyIdPath, PATH, oracleHome);
            			   OiipwWin32NativeCalls.RegSetValue(HKLM, HomeKeyIdPath, "NLS_LANG", NLS_LANG_VALUE);
            		   } else {
            			   setInst32Home(oracleHome, oracleHomeName);
            			   RegCreateKeyOnNodes(hkeyLM, HomeKeyIdPath, getRemoteNodes());
            			   RegSetValueOnNodes(HKLM, HomeKeyIdPath, NAME, oracleHomeName, getRemoteNodes());
            			   RegSetValueOnNodes(HKLM, HomeKeyIdPath, PATH, oracleHome, getRemoteNodes());
            			   RegSetValueOnNodes(HKLM, HomeKeyIdPath, "NLS_LANG", NLS_LANG_VALUE, getRemoteNodes());
            		   }
                       
                        //registry key HKLM\SOFTWARE\ORACLE\HOME## is created
                        createHomeNumberKey("Software\\ORACLE\\HOME" + HomeKeyId, oracleHomeName, oracleHome, HomeKeyId.intValue());  
                        //Update the Home_counter attribute of the HKLM\SOFTWARE\ORACLE\ALL_HOMES key.
                        updateHomeCounter();
                        //Also make sure this oracle home is also the value for the 32 bit path and name
                        if(getInst32HomePath() == null) {                         
                            setInst32Home(oracleHome, oracleHomeName);
                        }                
                } catch (OiilNativeException oiilException) {
                        // Any registry failure is reported through a false return. Keys and values
                        // written before the failure are left in place.
                        oiilException.printStackTrace();
                        bPass = false; // failure occured!
                }
        }
        return bPass;
    }
    
    /**
     * Create a new reg key for the oracle home
     * 
     * @param keyPath - the registry key of this oracle home
     * @param homeName - assign the oracle home name
     * @param oracleHome - assign the oracle home path
     * @param numberKey - assign the number of this oracle home
     * @throws OiilNativeException
     */
    public static void createHomeNumberKey(String keyPath, String homeName, String oracleHome, int numberKey) throws OiilNativeException 
    {
        
        String hkeyLM = HKLM;
        
        if (!isCluster()) {
        	OiipwWin32NativeCalls.RegCreateKey(hkeyLM, keyPath);
        	OiipwWin32NativeCalls.RegSetValue(HKLM, keyPath, "ID", new Integer(numberKey).toString());
        	OiipwWin32NativeCalls.RegSetValue(HKLM, keyPath, "ORACLE_GROUP_NAME", formHomeGroupName(homeName));
        	OiipwWin32NativeCalls.RegSetValue(HKLM, keyPath, "ORACLE_HOME_NAME", homeName);
        	OiipwWin32NativeCalls.RegSetValue(HKLM, keyPath, "ORACLE_HOME", oracleHome);  
        	OiipwWin32NativeCalls.RegSetValue(HKLM, keyPath, "NLS_LANG", NLS_LANG_VALUE);
        } else {
        	RegCreateKeyOnNodes(hkeyLM, keyPath, getRemoteNodes());
        	// The cluster branch stores ID as numberKey - 1, while the key path keeps the number
        	// it was given, so the ID value and the HOME## suffix differ by one here.
        	RegSetValueOnNodes(HKLM, keyPath, "ID", new Integer(numberKey - 1).toString(), getRemoteNodes());
        	RegSetValueOnNodes(HKLM, keyPath, "ORACLE_GROUP_NAME", formHomeGroupName(homeName), getRemoteNodes());
        	RegSetValueOnNodes(HKLM, keyPath, "ORACLE_HOME_NAME", homeName, getRemoteNodes());
        	RegSetValueOnNodes(HKLM, keyPath, "ORACLE_HOME", oracleHome, getRemoteNodes());
        	RegSetValueOnNodes(HKLM, keyPath, "NLS_LANG", NLS_LANG_VALUE, getRemoteNodes());
        }
    }
       
    public static String formHomeGroupName(String oracleHomeName) {
        // For example, a home named OraDb1 gives the group name "Oracle - OraDb1".
        return "Oracle - "+oracleHomeName;
    }
    private static void increaseHomeCounter()
    {
        String lHomeCnt = null;
        try {
            lHomeCnt = OiipwWin32NativeCalls.RegGetValue(HKLM, "Software\\Oracle\\ALL_HOMES", "HOME_COUNTER");
        }
        catch (Exception e){
            //the key isn't there, so it will be given a default value of 0.
            lHomeCnt = "0";
        }      
        Integer iHOME_COUNTER = new Integer(lHomeCnt);
        try
        {
            // In the cluster case the counter is written back unchanged; only the local case adds
            // one, so "4" becomes "5".
            if(!isCluster()) {
            	iHOME_COUNTER = new Integer(iHOME_COUNTER.intValue() + 1);
            }

            if (!isCluster()) {
            	OiipwWin32NativeCalls.RegSetValue(HKLM, "Software\\Oracle\\ALL_HOMES", "HOME_COUNTER", iHOME_COUNTER.toString());
            } else {
            	RegSetValueOnNodes(HKLM, "Software\\Oracle\\ALL_HOMES", "HOME_COUNTER", iHOME_COUNTER.toString(), getRemoteNodes());      
            }
        } catch (Exception ex) {
        }
    }


    /**
     * Get the subkeys of ALL_HOMES look for the 'highest' value then update the HOME_COUNTER entry with it.
     */
    private static void updateHomeCounter() {
        
        String hkeyLM = HKLM;
        String hkeyOraAllHomes = "Software\\Oracle\\ALL_HOMES";
        
        try
        {
            String [] subKeys = OiipwWin32NativeCalls.RegGetAllSubkeys(hkeyLM, hkeyOraAllHomes);
            int lHomeCntValue = 0;
            if (subKeys != null) {
                for (int i=0; i < subKeys.length; i++){
                    //strip off the ID portion and get the number value for that oracle home and then increment 
                    String id = "ID";
                    // Each subkey name is taken to be "ID" followed by digits. A subkey with any
                    // other name makes the Integer parse throw a NumberFormatException, which is
                    // not caught here.
                    String strId = subKeys[i].substring(id.length());
                    Integer iID = new Integer(strId);
                    // The counter becomes one past the highest ID, not a count of keys; for
                    // example ID0, ID1 and ID4 give 5.
                    if(iID.intValue() + 1 > lHomeCntValue){
                        lHomeCntValue = (iID.intValue() + 1);
                    }          	
                }
            }
            
            if (!isCluster()) {
            	OiipwWin32NativeCalls.RegSetValue(hkeyLM, hkeyOraAllHomes, "HOME_COUNTER", new Integer(lHomeCntValue).toString());
            } else {
            	RegSetValueOnNodes(hkeyLM, hkeyOraAllHomes, "HOME_COUNTER", new Integer(lHomeCntValue).toString(), getRemoteNodes());
            }
        }  catch (OiilNativeException oiilException) {
            oiilException.printStackTrace();
                     
        }
    }
    
    /**
     * This method is used to set LAST_HOME based on the last character of the key name
     * ex: keyPath = Software\\ORACLE\\HOME0, LAST_HOME set to '0'
     *     keyPath = Software\\ORACLE\\HOME2, LAST_HOME set to '2'
     * @param keyPath
     */
    public static void setHomeCounters(String keyPath) {

    	// ignore invalid input
    	if (keyPath == null)
    		return;

        String hkeyLM = HKLM;
		String homeNum = "0";
		int iHomeNum = 0;
		String hkeyOraAllHomes = "Software\\Oracle\\ALL_HOMES";

		switch (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())) {
		case -3:
				// Only the last character of the key path is used, so HOME12 gives LAST_HOME 2,
				// and a path that does not end in a digit makes the parse throw.
				homeNum = keyPath.substring(keyPath.length() - 1, keyPath.length());
				iHomeNum = new Integer(homeNum).intValue();
				try {
					if (!isCluster()) {
						OiipwWin32NativeCalls.RegSetValue(hkeyLM, hkeyOraAllHomes, "LAST_HOME", new Integer(iHomeNum).toString());
					} else {
						RegSetValueOnNodes(hkeyLM, hkeyOraAllHomes, "LAST_HOME", new Integer(iHomeNum).toString(), getRemoteNodes());
					}
				} catch (Exception e) {
				}
				
				// This clears the flag if it is set; in both cases the method ends here.
				if (m_bUpdateReg == true) {
					m_bUpdateReg = false;
				} else {
					return;
				}
		}
    }
    
    /**
     * @param oracleHomeName
     * @throws OiilNativeException
     */    
    
    public static void setHomeGroupName(String oracleHomeName) throws OiilNativeException 
    {
        String hkeyHomesListSubkey = null;
        String hkeyLM = HKLM;
        hkeyHomesListSubkey = getHomeKey(oracleHomeName);
        if(hkeyHomesListSubkey == null){return;} // if we got null then there is a condition that new oracle home has not yet been made in the registry so just return.
        if (!isCluster()) {
        	OiipwWin32NativeCalls.RegSetValue(hkeyLM, hkeyHomesListSubkey, "ORACLE_GROUP_NAME", formHomeGroupName(oracleHomeName));
        } else {
        	RegSetValueOnNodes(hkeyLM, hkeyHomesListSubkey, "ORACLE_GROUP_NAME", formHomeGroupName(oracleHomeName), getRemoteNodes());
        }
    }
    
    /**
     * @param oracleHomeName
     * @throws OiilNativeException
     */
    public static String getHomeGroupName(String oracleHomeName) throws OiilNativeException {

        String lHN = null;
        String hkeyHomesListSubkey = null;
        String hkeyLM = HKLM;
        hkeyHomesListSubkey = getHomeKey(oracleHomeName);
        if(hkeyHomesListSubkey == null){return null;} // if we got null then there is a condition that new oracle home has not yet been made in the registry so just return.
        lHN = OiipwWin32NativeCalls.RegGetValue(hkeyLM, hkeyHomesListSubkey, "ORACLE_GROUP_NAME");    
        
        return lHN;
    }
    
    /**
     * Look up the name of the given home among all homes.
     * @param aHome - value to seek for name of ORACLE_HOME in OSD repository
     * @return the name for the given home path, or null if not found.
     */
    public static String getHomeName(String aHome)
            throws OiilNativeException {
        String lpOH_Name = null;
        String[] lpAllHomes = null;
        String[] lpHomeName = null;

        OiixPlatform.getPlatGroup(OiixPlatform
                .getCurrentPlatform());

        lpAllHomes = getAllHomes();
        lpHomeName = getAllHomeNames();
        // Paths and names are matched by position, so both lists must come from the same ordered
        // sources. A null from either source is taken as an empty list.
        for (int i = 0; i < lpAllHomes.length; i++) {
            if (lpAllHomes[i].equalsIgnoreCase(aHome)) {

                // The first match wins and the compare ignores case.
                lpOH_Name = lpHomeName[i];
                break;
            }
        }

    return lpOH_Name;
}


/**
 * Look up the path of the home with the given name among all homes.
 * @param aHomeName - name of ORACLE_HOME to seek in OSD repository
 * @return the path for the given home name, or null if not found.
 */
public static String getHomePath(String aHomeName)
        throws OiilNativeException {

    String LpNewOH_Path = null;

    //  local array for all Oracle_Home entries
    String[] lpAllHomes = null;
    String[] lpHomeName = null;

    OiixPlatform.getPlatGroup(OiixPlatform
            .getCurrentPlatform());

    lpAllHomes = getAllHomes();
    lpHomeName = getAllHomeNames();

    // The first name that matches, ignoring case, wins.
    for (int i = 0; i < lpHomeName.length; i++)
        if (lpHomeName[i].equalsIgnoreCase(aHomeName)) {
            LpNewOH_Path = lpAllHomes[i];
            break;
        }

    return LpNewOH_Path;
}

    /**
     * Make the Oracle Key needed to be used when opening registry
     * keys for individual entries in Software\ORACLE\ all key (ALL_HOMES)
     * Using the name of Home (home_name) passed in, the code will create
     * and return the key needed.
     * If the name is not found, a null is returned
     * @param HomeName the name of the home under which the user wishes to open up the key for.
     * @return the String Object of the homekey for directly reaching
     * Software\ORACLE\<whatever>, or null
     * @exception OiilNativeException for errors occurred during interaction
     * with OSD layer.
     */
    public static String getHomeKey(String HomeName)
            throws OiilNativeException {
        String[] tmpKeys = OiipwWin32NativeCalls.GetAllOracleHomeKeys();
        String[] tmpValues = OiipwWin32NativeCalls.GetAllOracleHomeNames();
        String oracleHomeName = HomeName;
        int i;
        String lHN = null;
        String lpHomeListKey = null;
        // There is no break, so when names repeat ignoring case, the last match wins.
        for (i = 0; i < tmpValues.length; i++) {
            if (oracleHomeName.equalsIgnoreCase(tmpValues[i])) {
                lHN = tmpKeys[i];
            }
        }
        if (lHN == null) { return null; }
        String ID = "ID";
        // Turns a key such as ID3 into Software\ORACLE\HOME3; the number is carried over as text.
        String strHNumber = lHN.substring(ID.length(), lHN.length());
        lpHomeListKey = "Software\\ORACLE\\HOME" + strHNumber;

        return lpHomeListKey;
    }
    
    /**
     * Returns true if a key exists at keyPath under HKLM
     */
    public static boolean isKeyPresent(String keyPath) throws OiilNativeException {
        boolean exists = false;
        if (OiipwWin32NativeCalls.RegKeyExists(HKLM, keyPath)) {
            exists = true;
        }
        return exists;
    }

    /**
     * Get the Service Name of the given ORACLE_HOME.
     * The service name is the ORACLE_HOME name itself.
     * @param oracleHomeName ORACLE_HOME Name.
     * @return non-null the String object with name of service.
     */
    public static String getHomeServiceName(String oracleHomeName)
            throws OiilNativeException {
        String serviceName;
        // A null name is an error; any other value, even an empty string, is returned unchanged as
        // the service name.
        if (oracleHomeName == null) { throw new OiilNativeException(
                OiixResourceBundle.getString("S_ERR_OHNAME_NULL")); }
        serviceName = oracleHomeName;

        return serviceName;
    }
    
    /**
     * Generate a unique ORACLE_HOME name based on the ORACLE_HOME names in
     * the current OS registry.
     * The base name gets the smallest number starting from 1 that makes it unique.
     * (ex. if ORACLE_OH1-31 and ORACLE_OH33 exist, the following one will be ORACLE_OH32)
     * @param strBaseName root name for new ORACLE_HOME.
     * @return unique String object, name of newly created ORC_HOME.
     * @exception OiilNativeException for errors occurred during OSD layer
     * interaction
     */
    public static String getUniqueHomeName(String strBaseName) 
            throws OiilNativeException {

        String[] tmpValues;
        String lsHomeBaseName = strBaseName;
        String sNewName = lsHomeBaseName;
        int iAppendedNumber = 1;
        boolean bLoopDone = false;

        {
           tmpValues = OiipwWin32NativeCalls.GetAllOracleHomeNames();
           // The suffixes tried start at 1, so the base name alone is never returned; for example
           // DEFAULT_HOME gives DEFAULT_HOME1 if it is free.
           while (bLoopDone == false) {
              sNewName = new String(lsHomeBaseName + iAppendedNumber);
              bLoopDone = true; // assume done
              for (int i = 0; i < tmpValues.length; i++) {
                 if (sNewName.equalsIgnoreCase(tmpValues[i])) {
                    // if matched existing item - repeat loop
                    bLoopDone = false;
                    break;
                 } // of if equals names
              } // of for all homes
              iAppendedNumber++;
           }// of while not finished
        }

        return sNewName;
    }

    /**
     *  Calls out to the OSD layer on WIN, or the inventory on UNIX, for a list of the currently installed ORACLE_HOME names.
     * @return the String[] array of the currently installed home names, or null.
     */
    public static String[] getAllOracleHomeNames()
            throws OiilNativeException {
        //Local fields
        String[] lHomesNameList = null;

        switch (OiixPlatform.getPlatGroup(OiixPlatform
                .getCurrentPlatform())) {
        case -3:
            lHomesNameList = OiipwWin32NativeCalls.GetAllOracleHomeNames();
            break;
        case -1:
        	// The argument 0 selects ORACLE_HOME entries; getAllAppltopNames() passes 1 to select
        	// APPLTOP entries.
        	lHomesNameList = getHomeNamesFromInventory(0);
            break;
        default:
            break;
        }
        return lHomesNameList;
    }
    
    /**
     * Get the home names from the inventory
     * @param homeType - The home type (ORACLE_HOME or APPLTOP)
     * @return String[] where each element contains a home's name or null.
     */
    private static String[] getHomeNamesFromInventory(int homeType) {
        //Local variables
        String[] lpsNamesFromInventory = null;
        OiiiInstallInventory installInventory = null;

        //Retreive the inventory
        OiiiInstallAreaControl iac = (OiiiInstallAreaControl) OiiiInstallAreaControl.getInventoryAreaControl();
        if (iac != null) {
            installInventory = iac.getInstallInventory();
        } // of if inventoryCntl != null
        if (installInventory != null) {
            //Allocate the vector
            Vector lpsNames = new Vector(5, 5);
            Vector vHomes = installInventory
                    .getHomes(homeType);
            int iSize = vHomes.size();

            // Add the names one at a time to a vector to eventually be
            // converted to a straight array of Strings:
            for (int i = 0; i < iSize; i++) {
                lpsNames.addElement(((OiiiOracleHomeInfo) vHomes
                        .elementAt(i)).getName());
            }

            // Convert the vector into a straight Array:
            lpsNamesFromInventory = new String[lpsNames.size()];
            lpsNames.copyInto(lpsNamesFromInventory);

        } // of if installInventory
        return lpsNamesFromInventory;
    }

    /**
     * Calls out to the OSD layer on WIN, or the inventory on UNIX, for a list of the currently
     * installed ORACLE_HOME locations.
     * @return String[] the full canonical pathname locations of the currently installed
     * ORACLE_HOME's locations, or null
     * @throws OiilNativeException  for errors occurred during OSD layer
     * interaction.
     */
    public static String[] getAllOracleHomes()
            throws OiilNativeException {

        //Local variables:
        String[] lpHomesList = null;

        switch (OiixPlatform.getPlatGroup(OiixPlatform
                .getCurrentPlatform())) {
        case -3:
            lpHomesList = OiipwWin32NativeCalls.GetAllOracleHomes();
            break;

        case -1:
            lpHomesList = getHomesFromInventory(0);
            break;
        default:
            break;
        }



        return lpHomesList;
    }

    /**
     * Get homes from inventory
     * @param type The type of homes to retrieve (ORACLE_HOME or APPLTOP)
     * @return String[] of the inventory's home locations or null.
     */
    private static String[] getHomesFromInventory(int type) {
        //Local Vars and Objects
        String[] lpsHomesFromInventory = null;
        OiiiInstallInventory installInventory = null;

        //Retreive the inventory
        OiiiInstallAreaControl oc = OiiiInstallAreaControl.getInstallAreaControl();
        if (oc != null) {
            installInventory = oc.getInstallInventory();
        } // of if InstallAreaControl != null
        if (installInventory != null) {
            //Allocate the vector
            Vector vHomes = installInventory.getHomes(type);
            int iSize = vHomes.size();
            Vector lpsLocations = new Vector(iSize);

            // Add the locations one at a time to a vector to eventually
            // be converted to a straight array of Strings:
            for (int i = 0; i < iSize; i++) {
                lpsLocations.addElement(((OiiiOracleHomeInfo) vHomes
                        .elementAt(i)).getLocation());
            }

            // Convert the vector into a straight Array:
            lpsHomesFromInventory = new String[lpsLocations.size()];
            lpsLocations.copyInto(lpsHomesFromInventory);
        } // of if installInventory != null
        return lpsHomesFromInventory;
    }


    /**
     * Combines the ORACLE_HOME and APPLTOP location lists and returns the
     * combined string array.
     * @return String[] the full canonical pathname locations of
     * the currently installed ORACLE_HOME's and APPLTOP's locations
     * @exception OiilNativeException  for errors occurred during
     * OSD layer interaction.
     */
    public static String[] getAllHomes()
            throws OiilNativeException {

        //Get all Oracle Homes
        String[] lpsOH_Homes;
        lpsOH_Homes = getAllOracleHomes();

        //Get all APPLTOP
        String[] lpAT_Homes;
        lpAT_Homes = getAllAppltops();

        // A null from either source is taken as an empty list; for example, off Windows and
        // Unix both lists are null.
        if (lpsOH_Homes == null) lpsOH_Homes = new String[0];
        if (lpAT_Homes == null) lpAT_Homes = new String[0];
        String[] lpsHomes = new String[lpsOH_Homes.length + lpAT_Homes.length];

        System.arraycopy(lpsOH_Homes, 0, lpsHomes, 0, lpsOH_Homes.length);

        for (int i = 0, j = lpsOH_Homes.length; i < lpAT_Homes.length; i++, j++)
            lpsHomes[j] = lpAT_Homes[i];

        return lpsHomes;
    }
    
    /**
     * Combines the ORACLE_HOME and APPLTOP name lists.
     * @return all home names
     * @exception OiilNativeException for errors occurred during enumeration of
     * strings from the registry
     */
    private static String[] getAllHomeNames()
            throws OiilNativeException {

        String[] lpsOH_HomeNames;

        //Get all Oracle Home Names
        lpsOH_HomeNames = getAllOracleHomeNames();


        // Get all APPLTOP Names
        String[] lpAT_HomeNames;
        lpAT_HomeNames = getAllAppltopNames();


        // Names are built in the same order as getAllHomes(), so index i in one array matches
        // index i in the other.
        if (lpsOH_HomeNames == null) lpsOH_HomeNames = new String[0];
        if (lpAT_HomeNames == null) lpAT_HomeNames = new String[0];
        String[] lpsHomeNames = new String[lpsOH_HomeNames.length
                + lpAT_HomeNames.length];

        System.arraycopy(lpsOH_HomeNames, 0, lpsHomeNames, 0,
                lpsOH_HomeNames.length);

        for (int i = 0, j = lpsOH_HomeNames.length; i < lpAT_HomeNames.length; i++, j++)
            lpsHomeNames[j] = lpAT_HomeNames[i];


        return lpsHomeNames;
    }

    /**
     * Get all Appltop locations from the Inventory.
     * @return String[] the locations of the currently installed APPLTOPs or null
     */
    public static String[] getAllAppltops() {
        return getHomesFromInventory(1);
    }
    
    /**
     * Retrieving all names of appltops from the Inventory
     * @return - Array of Strings contains All names of appltops from the
     * Inventory or null
     */
    public static String[] getAllAppltopNames() {
        return getHomeNamesFromInventory(1);
    }

    
    /**
     * Sets the values for the 32bit oracle home
     */  
    private static void setInst32Home(String oracleHome, String oracleHomeName) throws OiilNativeException {
        String hkeyLM = HKLM;
        String hkeyAllHomes = "Software\\Oracle\\ALL_HOMES";
        String apiPath = null;
        // The dbs folder is appended with exactly one separator; for example C:\ora gives
        // C:\ora\dbs.
        if (oracleHome.endsWith("\\")) {
        	apiPath = oracleHome + "dbs";
        } else {
        	apiPath = oracleHome + "\\dbs";
        }
        if(!isCluster()) {
	        OiipwWin32NativeCalls.RegSetValue(hkeyLM, hkeyAllHomes, "DEFAULT_HOME", oracleHomeName);
	        OiipwWin32NativeCalls.RegSetValue(hkeyLM, "Software\\Oracle\\", ORACLE_HOME, oracleHome);
	        OiipwWin32NativeCalls.RegSetValue(hkeyLM, "Software\\Oracle\\", ORACLE_HOME_NAME, oracleHomeName);
	        OiipwWin32NativeCalls.RegSetValue(hkeyLM, "Software\\Oracle\\", "API", apiPath);
	        OiipwWin32NativeCalls.RegSetValue(hkeyLM, "Software\\Oracle\\", "ORACLE_GROUP_NAME",formHomeGroupName(oracleHomeName));
        } else {
        	// In a cluster, DEFAULT_HOME is written to the remote nodes twice: here and at the end
        	// of the branch.
        	RegSetValueOnNodes(hkeyLM, hkeyAllHomes, "DEFAULT_HOME", oracleHomeName, getRemoteNodes());
        	RegSetValueOnNodes(hkeyLM, "Software\\Oracle\\", ORACLE_HOME, oracleHome, getRemoteNodes());
        	RegSetValueOnNodes(hkeyLM, "Software\\Oracle\\", ORACLE_HOME_NAME, oracleHomeName, getRemoteNodes());
        	RegSetValueOnNodes(hkeyLM, "Software\\Oracle\\", "API", apiPath, getRemoteNodes());
        	RegSetValueOnNodes(hkeyLM, "Software\\Oracle\\", "ORACLE_GROUP_NAME",formHomeGroupName(oracleHomeName), getRemoteNodes());
        	RegSetValueOnNodes(hkeyLM, hkeyAllHomes, "DEFAULT_HOME", oracleHomeName, getRemoteNodes());
        }
        
        
        // An existing NLS_LANG is kept; "NA" is written only when no value can be read.
        if(getInst32NLS_LANG() == null){
        	if (!isCluster()) {
        		OiipwWin32NativeCalls.RegSetValue(hkeyLM, "Software\\Oracle", "NLS_LANG", NLS_LANG_VALUE);
        	} else {
        		RegSetValueOnNodes(hkeyLM, "Software\\Oracle", "NLS_LANG", NLS_LANG_VALUE, getRemoteNodes());
        	}
        }
    }
    /**
     * Retrieves the 32 bit oracle home
     */
    private static String getInst32HomePath(){
        String lHN = null;
        String hkeyLM = HKLM;
        try {
            lHN = OiipwWin32NativeCalls.RegGetValue(hkeyLM, "Software\\Oracle\\", ORACLE_HOME);
        } catch (OiilNativeException oiilException) {
        }
        return lHN;
    
    }
	/**
	 * Retrieves the 32 bit oracle home NLS_LANG
	 */
	private static String getInst32NLS_LANG() {
		String lHN = null;
		String hkeyLM = HKLM;
		try {
			lHN = OiipwWin32NativeCalls.RegGetValue(hkeyLM, "Software\\Oracle", "NLS_LANG");
		} catch (Exception e) {
		}
		return lHN;
	}
	
	//start cluster related
	private static void RegCreateKeyOnNodes(String hkeyLM, String hkeyFullHome, String[] nodes) {
		if (nodes == null || nodes.length == 0) {
			return;
		}
		ClusterWindows lo_cluster = null;
		try {
			//Create the registry key on each remote node
			for (int i = 0; i < nodes.length; i++) {
				// A new helper is made for each node. The first failure stops the loop, so later
				// nodes are not written.
				lo_cluster = new ClusterWindows(4);
				lo_cluster.createRegKeyOnNode(hkeyLM,hkeyFullHome, nodes[i]);
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private static void RegSetValueOnNodes(String hkeyLM, String hkeyFullHome, String valueName, String valueData, String[] nodes) {
		if (nodes == null || nodes.length == 0) {
			return;
		}
		String key = hkeyLM + "\\" + hkeyFullHome;
		ClusterWindows lo_cluster = null;
		try {
			//Set the registry value on each remote node
			for (int i = 0; i < nodes.length; i++) {
				lo_cluster = new ClusterWindows(4);
				lo_cluster.setRegValueOnNode(key, valueName, valueData, nodes[i]);
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// Does not support cluster yet.
	private static int getHomeRegNumberFromName(String homeName) throws OiilNativeException {
		String[] tmpKeys = OiipwWin32NativeCalls.GetAllOracleHomeKeys();
		String[] tmpValues = OiipwWin32NativeCalls.GetAllOracleHomeNames();
		String lHN = null;
		int i;
		int iRegNumber = -1;
		// There is no break, so the last match wins. The same holds in the path variant below.
		for (i = 0; i < tmpValues.length; i++) {
			if (homeName.equalsIgnoreCase(tmpValues[i])) {
				lHN = tmpKeys[i];
			}
		}
		if (lHN == null) {return iRegNumber;}
		String ID = "ID";
		String strHNumber = lHN.substring(ID.length(), lHN.length());

		try {
			// A key suffix that is not a number is logged and gives -1, so callers do nothing.
			iRegNumber = Integer.parseInt(strHNumber);
		} catch (NumberFormatException e) { 
			e.printStackTrace(); 
		}
		
		return iRegNumber;
	}
	
	private static int getHomeRegNumberFromPath(String homePath) throws OiilNativeException {
		String[] tmpKeys = OiipwWin32NativeCalls.GetAllOracleHomeKeys();
		String[] tmpValues = OiipwWin32NativeCalls.GetAllOracleHomes();
		String lHN = null;
		int i;
		int iRegNumber = -1;
		for (i = 0; i < tmpValues.length; i++) {
			if (homePath.equalsIgnoreCase(tmpValues[i])) {
				lHN = tmpKeys[i];
			}
		}
		if (lHN == null) {return iRegNumber;}
		String ID = "ID";
		String strHNumber = lHN.substring(ID.length(), lHN.length());

		try {
			iRegNumber = Integer.parseInt(strHNumber);
		} catch (NumberFormatException e) { 
			e.printStackTrace(); 
		}
		
		return iRegNumber;
	}
	
	public static void updateHomePath(String oracleHomeName, String newHomePath) throws OiilNativeException {
		switch (OiixPlatform.getPlatGroup(OiixPlatform
				.getCurrentPlatform())) {
		case -3:
			updateHomePathWin32(oracleHomeName, newHomePath);
			break;
		default:
			break;
		}
		return;		
	}
	
	private static void updateHomePathWin32(String oracleHomeName, String newHomePath) throws OiilNativeException {
		int iRegNumber = -1;
		iRegNumber = getHomeRegNumberFromName(oracleHomeName);
		if (iRegNumber < 0) {return;}
		
		// The two keys are reached through the upper-case constants; the registry ignores case, so
		// these are the same keys the create path writes.
		OiipwWin32NativeCalls.RegSetValue(HKLM,SW_ORACLE_ALL_ID + iRegNumber,PATH, newHomePath);
		OiipwWin32NativeCalls.RegSetValue(HKLM,SW_ORACLE_HOME + iRegNumber,ORACLE_HOME, newHomePath);
	}
	
	public static void updateHomeName(String oracleHomePath, String newOracleHomeName) throws OiilNativeException {
		switch (OiixPlatform.getPlatGroup(OiixPlatform
				.getCurrentPlatform())) {
		case -3:
			updateHomeNameWin32(oracleHomePath, newOracleHomeName);
			break;
		default:
			break;
		}
		return;		
	}
	
	/**
	 * Despite its name, the first argument is a home path; it is matched against the home paths.
	 */
	private static void updateHomeNameWin32(String oracleHomeName, String newOracleHomeName) throws OiilNativeException {
		int iRegNumber = -1;
		iRegNumber = getHomeRegNumberFromPath(oracleHomeName);
		if (iRegNumber < 0) {return;}
		
		OiipwWin32NativeCalls.RegSetValue(HKLM,SW_ORACLE_ALL_ID + iRegNumber, NAME, newOracleHomeName);
		OiipwWin32NativeCalls.RegSetValue(HKLM,SW_ORACLE_HOME + iRegNumber, ORACLE_HOME_NAME, newOracleHomeName);
	}
	
	public static void removeHome(String oracleHome) throws OiilNativeException {
		switch (OiixPlatform.getPlatGroup(OiixPlatform
				.getCurrentPlatform())) {
		case -3:
			removeHomeWin32(oracleHome);
			break;
		default:
			break;
		}
		return;		
	}
	
	private static void removeHomeWin32(String oracleHomePath) throws OiilNativeException {
		int iRegNumber = -1;
		iRegNumber = getHomeRegNumberFromPath(oracleHomePath);
		if (iRegNumber < 0) {return;}
		
		// Only the two per-home keys are removed. HOME_COUNTER, LAST_HOME and DEFAULT_HOME are not
		// changed.
		OiipwWin32NativeCalls.RegDeleteKey(HKLM,SW_ORACLE_ALL_ID + iRegNumber);
		OiipwWin32NativeCalls.RegDeleteKey(HKLM,SW_ORACLE_HOME + iRegNumber);
	}  
    private static boolean isCluster(){
        OiicInstallTimeSession sess = OiicSessionInterfaceManager.getInterfaceManager().getSession();
        boolean isCluster = false;
        if (sess != null) {
            // Side effect: every call refreshes the shared sNodeArray, which getRemoteNodes() then
            // reads.
            sNodeArray = (String[])sess.getSessionContext().getVariable(OiicSessionContext.CLUSTER_NODE_NAMES).getValue();
            // A single node, or no node list, counts as not a cluster, so the local registry calls
            // are used.
            if ((sNodeArray == null) || (sNodeArray.length <=1)) {
                isCluster = false;
            }  else {
                isCluster = true;
            }
        }
        return isCluster;
    }
    private static String[] getRemoteNodes() {
        // The array is sized from the node list kept by the last isCluster() call, so sNodeArray
        // must already be set; with one node it is empty, and outside a cluster it stays all null
        // entries.
        String[] remoteNodes = new String[sNodeArray.length-1];
        if (isCluster()) {
            // Element 0 is skipped because the cluster helpers treat it as the local node; the
            // rest are written to remotely.
            System.arraycopy(sNodeArray, 1, remoteNodes, 0, sNodeArray.length-1);
        }
        return remoteNodes;
    }//end cluster related
        
}
