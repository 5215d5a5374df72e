/*
 * Builds a fixed catalogue of runtime variable definitions once, while the class is being
 * initialized, and serves it through static lookups. Five hashtables, indexed 0 to 4, map a
 * variable name to its OiidVariableDef: slot 2 is the same table object as slot 1, slots 3 and 4
 * receive every definition added here, and slots 0 and 1 receive subsets. Name lookups always go
 * to slot 4, while getVariableNames(int) exposes the keys of one slot. Instances hold no state of
 * their own, so every caller sees the same shared tables.
 */
package oracle.sysman.oii.oiid;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sysman.oii.oiic.OiicSessionContext;

/**
 * This class initializes the list of runtime variables.
 */

public class OiidVariablesList {

    // Five hashtables indexed by component type; indices 1 and 2 share
    // the same table. Index 4 holds every variable and is used for
    // lookups by name.
    private static Hashtable[] m_vVariableLists;

    /**
     * Assigned by genVariablesLists during class initialization, so the tables are filled before
     * any static method of this class can run.
     */
    private static OiidVariablesList m_fnsList = genVariablesLists();

    /**
     * Creates an empty handle; it neither builds nor copies the tables, which are static and
     * shared by all instances.
     */
    public OiidVariablesList(){
    }

    /**
     * This function returns the list of all variable definitions.
     */
    public static OiidVariablesList getVariablesList(){
        // Returns the instance made by genVariablesLists at class load; repeated calls give the
        // same object.
        return m_fnsList;
    }


    /**
     * This function returns a list of all variable names.
     */
    public static Enumeration getVariableNames(){
        // Slot 4 holds every definition added in genVariablesLists; Hashtable key enumeration
        // order is not the insertion order.
        return m_vVariableLists[4].keys();
    }

    /**
     * This function returns a list of variables names for one of the component
     * types.
     * @param nType the component type index.
     * @return the names, or null if the index is out of range.
     */
    public static Enumeration getVariableNames(int nType){
        // Guards the array index so a bad type gives null instead of an exception; for example
        // nType 5 or -1 returns null, while 0 to 4 return keys.
        if(nType >= 0 && nType < m_vVariableLists.length){
            // Because slot 2 aliases slot 1, passing 2 returns the same names as passing 1.
            return m_vVariableLists[nType].keys();
        }
        else
            return null;
    }


    /**
     * This function returns a variable based on its name.
     * @param sName the name of the variable
     * @returns OiidVariableDef - Variable Def object.
     */
    public static OiidVariableDef getVariable(String sName){
        // Always searches slot 4, whatever component type the variable belongs to; an unknown name
        // gives null, and a null name makes Hashtable throw NullPointerException.
        return (OiidVariableDef)m_vVariableLists[4].get(sName);
    }



    /**
     * Adds a variable definition to the hashtable of the given
     * component type.
     * @param sName the name of the variable.
     * @param pFn the variable definition.
     * @param nType the component type index.
     */
    private void addVariableToList(String sName, OiidVariableDef pFn,
                                   int nType){

        // An out-of-range type is ignored silently, so the definition is simply not stored.
        if(nType >= 0 && nType < m_vVariableLists.length){
            // A second put with the same name replaces the earlier definition in that slot;
            // Hashtable rejects a null name or definition with NullPointerException.
            m_vVariableLists[nType].put(sName,pFn);
        }

    }

    /**
     *  Builds the fixed set of runtime variable definitions and inserts
     *  them into the definition lists.
     *
     *  @return OiidVariablesList whose lists hold 5 hashtables, indexed by
     *  the component type.
     */
    private static OiidVariablesList genVariablesLists(){

        // The array length of 5 fixes the valid range of component type indices used by every
        // method here.
        m_vVariableLists = new Hashtable[5];
        m_vVariableLists[0] = new Hashtable();
        m_vVariableLists[1] = new Hashtable();
        // Slot 2 shares slot 1's table, so anything added under type 1 also appears under type 2
        // and the reverse.
        m_vVariableLists[2] = m_vVariableLists[1];
        m_vVariableLists[3] = new Hashtable();
        m_vVariableLists[4] = new Hashtable();

        // The instance only gives access to addVariableToList; the entries it adds go into the
        // static tables.
        OiidVariablesList pVarList = new OiidVariablesList();
        String             sKey;


        // OracleApplicationTop
        sKey        = OiicSessionContext.APPLTOP_VAR_NAME;
        // Argument order is name, type, shownInTree, validationRequired, calculationRequired,
        // extends-from name, description key, failureHandled; here every flag is false, so
        // isCodeRequired is false.
        OiidVariableDef pVariableDef = new OiidVariableDef(sKey,
                                                           OiidVariableDef.STRING,
                                                           false,
                                                           false,
                                                           false,
                                                           "OiisVariable",
                                                           "APPLTOP_DESC", false);
        // Stored only in slots 3 and 4, so this variable is missing from the names listed for
        // types 0, 1 and 2.
        pVarList.addVariableToList(sKey,pVariableDef, 3);
        pVarList.addVariableToList(sKey,pVariableDef, 4);


        // OracleApplicationTopName
        sKey        = OiicSessionContext.APPLTOP_NAME_VAR_NAME;
        pVariableDef = new OiidVariableDef(sKey,
                                           OiidVariableDef.STRING,
                                           false,
                                           false,
                                           false,
                                           "OiisVariable",
                                           "APPLTOP_NAME_DESC", false);
        pVarList.addVariableToList(sKey,pVariableDef, 3);
        pVarList.addVariableToList(sKey,pVariableDef, 4);


        // INVENTORY_LOCATION
        sKey        = OiicSessionContext.INVENTORY_LOCATION;
        pVariableDef = new OiidVariableDef(sKey,
                                           OiidVariableDef.STRING,
                                           false,
                                           false,
                                           false,
                                           "OiisVariable",
                                           "INVENTORY_LOCATION_DESC", false);
        // Added to slots 3, 1, 0 and 4; through the alias it also shows up under type 2, so it is
        // listed for every type.
        pVarList.addVariableToList(sKey,pVariableDef, 3);
        pVarList.addVariableToList(sKey,pVariableDef, 1);
        pVarList.addVariableToList(sKey,pVariableDef, 0);
        pVarList.addVariableToList(sKey,pVariableDef, 4);


        // ORACLE_HOME
        sKey        = OiicSessionContext.ORACLE_HOME_VAR_NAME;
        pVariableDef = new OiidVariableDef(sKey,
                                           OiidVariableDef.STRING,
                                           false,
                                           false,
                                           false,
                                           "OiisVariable",
                                           "ORACLE_HOME_DESC", false);
        // Slots 3, 1 and 4 only: listed for types 1, 2 and 3 but not for type 0.
        pVarList.addVariableToList(sKey,pVariableDef, 3);
        pVarList.addVariableToList(sKey,pVariableDef, 1);
        pVarList.addVariableToList(sKey,pVariableDef, 4);

        // ORACLE_HOME_NAME
        sKey        = OiicSessionContext.ORACLE_HOME_NAME_VAR_NAME;
        pVariableDef = new OiidVariableDef(sKey,
                                           OiidVariableDef.STRING,
                                           false,
                                           false,
                                           false,
                                           "OiisVariable",
                                           "ORACLE_HOME_NAME_DESC", false);
        pVarList.addVariableToList(sKey,pVariableDef, 3);
        pVarList.addVariableToList(sKey,pVariableDef, 1);
        pVarList.addVariableToList(sKey,pVariableDef, 4);


        // ORACLE_HOME_KEY
        sKey        = OiicSessionContext.ORACLE_HOME_KEY_VAR_NAME;
        pVariableDef = new OiidVariableDef(sKey,
                                           OiidVariableDef.STRING,
                                           false,
                                           false,
                                           false,
                                           "OiisVariable",
                                           "ORACLE_HOME_KEY_DESC",false);
        pVarList.addVariableToList(sKey,pVariableDef, 3);
        pVarList.addVariableToList(sKey,pVariableDef, 1);
        pVarList.addVariableToList(sKey,pVariableDef, 4);


        // ORACLE_HOME_FOLDER
        sKey        = OiicSessionContext.ORACLE_HOME_FOLDER_VAR_NAME;
        pVariableDef = new OiidVariableDef(sKey,
                                           OiidVariableDef.STRING,
                                           false,
                                           false,
                                           false,
                                           "OiisVariable",
                                           "ORACLE_HOME_FOLDER_DESC", false);
        pVarList.addVariableToList(sKey,pVariableDef, 3);
        pVarList.addVariableToList(sKey,pVariableDef, 1);
        pVarList.addVariableToList(sKey,pVariableDef, 4);


        // ORACLE_HOME_SERVICE
        sKey        = OiicSessionContext.ORACLE_HOME_SERVICE_VAR_NAME;
        pVariableDef = new OiidVariableDef(sKey,
                                           OiidVariableDef.STRING,
                                           false,
                                           false,
                                           false,
                                           "OiisVariable",
                                           "ORACLE_HOME_SERVICE_DESC", false);
        pVarList.addVariableToList(sKey,pVariableDef, 3);
        pVarList.addVariableToList(sKey,pVariableDef, 1);
        pVarList.addVariableToList(sKey,pVariableDef, 4);


        // CLUSTER_NODES
        sKey        = OiicSessionContext.CLUSTER_NODE_NAMES;
        // The only list-valued entries are this one and SELECTED_LANGUAGES, both typed STRINGLIST.
        pVariableDef = new OiidVariableDef(sKey,
                                           OiidVariableDef.STRINGLIST,
                                           false,
                                           false,
                                           false,
                                           "OiisVariable",
                                           "CLUSTER_NODES_DESC", false);
        pVarList.addVariableToList(sKey,pVariableDef, 3);
        pVarList.addVariableToList(sKey,pVariableDef, 0);
        pVarList.addVariableToList(sKey,pVariableDef, 1);
        pVarList.addVariableToList(sKey,pVariableDef, 4);


        // PROD_HOME
        sKey        = "PROD_HOME";
        // The only definition with validation required; shownInTree, validation and calculation
        // are all true, so isCodeRequired is true, and it extends a different definition name from
        // the plain variables.
        pVariableDef = new OiidVariableDef(sKey,
                                           OiidVariableDef.STRING,
                                           true,
                                           true,
                                           true,
                                           "OiisProdHomeVar",
                                           "PROD_HOME_DESC",false);
        pVarList.addVariableToList(sKey,pVariableDef, 3);
        pVarList.addVariableToList(sKey,pVariableDef, 0);
        pVarList.addVariableToList(sKey,pVariableDef, 1);
        pVarList.addVariableToList(sKey,pVariableDef, 4);


        // PRE_REQUISITE
        sKey        = "PRE_REQUISITE";
        // A BOOL entry that needs calculation but not validation, so isCodeRequired is true; it is
        // the only definition that passes true for failure handling.
        pVariableDef = new OiidVariableDef(sKey,
                                           OiidVariableDef.BOOL,
                                           true,
                                           false,
                                           true,
                                           "OiisPreRequisiteVar",
                                           "PRE_REQUISTIE_DESC",true);
        pVarList.addVariableToList(sKey,pVariableDef, 3);
        pVarList.addVariableToList(sKey,pVariableDef, 1);
        pVarList.addVariableToList(sKey,pVariableDef, 0);
        pVarList.addVariableToList(sKey,pVariableDef, 4);


        // SELECTED_LANGUAGES
        sKey        = OiicSessionContext.SELECTED_LANGUAGES;
        // Shown in the tree yet with neither validation nor calculation, so isCodeRequired is
        // false for it.
        pVariableDef = new OiidVariableDef(sKey,
                                           OiidVariableDef.STRINGLIST,
                                           true,
                                           false,
                                           false,
                                           "OiisVariable",
                                           "COMPONENT_LANGUAGES_DESC", false);
        pVarList.addVariableToList(sKey,pVariableDef, 3);
        pVarList.addVariableToList(sKey,pVariableDef, 0);
        pVarList.addVariableToList(sKey,pVariableDef, 1);
        pVarList.addVariableToList(sKey,pVariableDef, 4);


        // LOG_LOCATION
        sKey        = OiicSessionContext.LOG_LOCATION;
        pVariableDef = new OiidVariableDef(sKey,
                                           OiidVariableDef.STRING,
                                           false,
                                           false,
                                           false,
                                           "OiisVariable",
                                           "LOG_LOCATION_DESC", false);
        pVarList.addVariableToList(sKey,pVariableDef, 3);
        pVarList.addVariableToList(sKey,pVariableDef, 1);
        pVarList.addVariableToList(sKey,pVariableDef, 0);
        pVarList.addVariableToList(sKey,pVariableDef, 4);


        // OUI_HOSTNAME
        sKey        = OiicSessionContext.OUI_HOSTNAME;
        pVariableDef = new OiidVariableDef(sKey,
                                           OiidVariableDef.STRING,
                                           false,
                                           false,
                                           false,
                                           "OiisVariable",
                                           "OUI_HOSTNAME_DESC", false);
        pVarList.addVariableToList(sKey,pVariableDef, 3);
        pVarList.addVariableToList(sKey,pVariableDef, 1);
        pVarList.addVariableToList(sKey,pVariableDef, 0);
        pVarList.addVariableToList(sKey,pVariableDef, 4);


        // This instance becomes m_fnsList; the data itself is already in the static tables.
        return (pVarList);

    }

    /**
     * Prints every definition by name, then the names and definitions for each component type from
     * 0 to 4.
     */
    public static void main(String[] args) throws Exception{

        String sName;
        OiidVariableDef pCompDef;


        OiidVariablesList pCDL = new OiidVariablesList();
        // The returned instance is discarded; this static call has no effect because the tables
        // were built when the class loaded.
        pCDL.getVariablesList();

        Enumeration vNames = OiidVariablesList.getVariableNames();

        while(vNames.hasMoreElements()){

            sName = (String)vNames.nextElement();
            System.out.println("Variable found: " + sName);

            // Printing the definition calls its toString, which looks up the description text
            // through a resource bundle.
            pCompDef = pCDL.getVariable(sName);

            System.out.println("Variable Values in: "+ pCompDef);


        }


        // The bound of 5 equals the array length, so getVariableNames(i) never returns null inside
        // this loop.
        for (int i = 0; i < 5; i++){
            System.out.println("Comp type:"+i);

            Enumeration categories = pCDL.getVariableNames(i);
            // Prints the Enumeration object itself, not the names it contains.
            System.out.println("categories = "+ categories);

            while(categories.hasMoreElements())
            {
                sName = (String)categories.nextElement();
                System.out.println("Variable found: "+ sName);
                // The lookup goes to slot 4 whatever i is, which works because slot 4 holds every
                // definition that any other slot holds.
                pCompDef = pCDL.getVariable(sName);

                System.out.println("Variable Values in: "+ pCompDef);


            }
        }

    }   // main




} // class
