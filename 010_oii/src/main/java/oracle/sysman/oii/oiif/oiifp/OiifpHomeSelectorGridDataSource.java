package oracle.sysman.oii.oiif.oiifp;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.event.ListenerManager;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiip.oiipg.OiipgOracleHomes;
import oracle.sysman.oii.oiip.oiipg.OiipgPropertyLoader;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/** This is a data source which populates information for the HomeSelector Panel.
 * <pre>
 * Col0: Boolean for "selected"  DataType=Boolean.
 * Col1: Home name               DataType=String.
 * Col2: Home location           DataType=String.
 * </pre>
 */

class OiifpHomeSelectorGridDataSource implements TwoDDataSource {
    private ListenerManager _manager;

    // Data Members
    private int _columns;
    private int _rows;
    private boolean _editable;

    // Column indexes
    private static final int SELECT = 0;
    private static final int HOMES = 1;
    private static final int PATH = 2;

    private String[] m_saHomes;
    private String[] m_saHomePath;
    private Boolean[] m_baSelect;
    private static int MAX_COLS = 3;
    // store user PATH
    private String m_sEnvPath = null;

    /**
     * These separators come from the running JVM, so PATH is split and rebuilt with the host
     * platform's syntax.
     */
    private static String PATH_SEP = System.getProperty("path.separator");
    private static String FILE_SEP = System.getProperty("file.separator");

    private static String S_LINE = null;
    /**
     * Report lines always end in CRLF, whatever the platform.
     */
    private String m_sNewLine = "\r\n";

    private static String S_ORACLEHOME_COL_HEADER = "Oracle Home";
    private static String S_STATUS_COL_HEADER = "Status";
    private static String S_PATH = "PATH";
    private static String S_HOMESELECTOR_HEADING = "HOME SELECTION";
    private static String S_BIN_DIR = "bin";

    private OiiiInstallInventory m_inventory;

    // CONSTRUCTORS
    /**  Constructs HomeSelectorGridDataSource and loads the homes.
     * @param inventory inventory to read the homes from; when null, all registered
     *                  Oracle homes are used.
     */
    public OiifpHomeSelectorGridDataSource(OiiiInstallInventory inventory) {
        m_inventory = inventory;

        setHomes();
    }

    /** Returns user's path (read again if not already stored or if override is set)
     * @return String representation of user log in's PATH.
     */
    String getSystemPath(boolean override) {
        // The value is read once and cached; callers pass override=true to see changes made to the
        // environment since then.
        if (m_sEnvPath == null || override) {
            m_sEnvPath = OiipgEnvironment.getSystemEnvironment(S_PATH);
        }

        return m_sEnvPath;
    }

    /** Loads the homes into the local arrays. Homes whose bin directory is in
     *  PATH come first, in PATH order, and are selected.
     */
    void setHomes() {
        Object[] location = null;

        Object[] names = null;

        if (m_inventory != null) {
            Vector homes = m_inventory.getHomes(0);
            int homeCount = homes.size();
            Vector locList = new Vector(homeCount);
            Vector nameList = new Vector(homeCount);
            int index;

            for (int h = 0; h < homeCount; h++) {
                OiiiOracleHomeInfo home = (OiiiOracleHomeInfo) homes.elementAt(h);
                index = home.getIndex();

                Vector comps = m_inventory.getTopLevelComps(index);

                // A home is listed only if it has at least one top-level component or one-off
                // entry; empty registrations are dropped.
                if ((comps.size() != 0) || (m_inventory.getAllOneoffInvEntries(home).size() != 0)) {
                    locList.addElement(home.getLocation());
                    nameList.addElement(home.getName());
                }
            }

            _rows = locList.size();
            location = new Object[_rows];
            names = new Object[_rows];
            locList.copyInto(location);
            nameList.copyInto(names);
        } else {
            try {
                location = OiipgOracleHomes.getAllOracleHomes();
                names = OiipgOracleHomes.getAllOracleHomeNames();
                _rows = names.length;
            } catch (Exception e) {
            }
        }

        _columns = MAX_COLS;

        m_saHomePath = new String[_rows];
        m_saHomes = new String[_rows];
        m_baSelect = new Boolean[_rows];

        // add selected homes
        int[] selHome = new int[_rows];

        int numSelHome = 0;

        final String sSysPath = getSystemPath(false);

        // For example, with PATH "/a/bin:/b/bin" and homes [b, a, c], the rows become a
        // (selected), b (selected), c (not selected).
        StringTokenizer sTokens = new StringTokenizer(sSysPath, PATH_SEP);

        OiipgFileSystem ofd = new OiipgFileSystem();

        while (sTokens.hasMoreTokens()) {
            String sTok = sTokens.nextToken();

            for (int i = 0; i < _rows; i++) {
                // Matching goes through OiipgFileSystem rather than string equality, and each row
                // is tested against "<location>/bin".
                if (ofd.areLocsSame(location[i].toString() + FILE_SEP + S_BIN_DIR, sTok)) {
                    boolean repDetect = false;

                    for (int h = 0; h < numSelHome; h++) {
                        if (selHome[h] == (i + 1)) {
                            repDetect = true;
                        }
                    }

                    // A home whose bin directory appears more than once in PATH gets a row only at
                    // its first occurrence.
                    if (repDetect == false) {
                        selHome[numSelHome] = (i + 1);
                        // Rows are filled through setData, so every cell written here also fires a
                        // cell invalidation.
                        setData(SELECT, numSelHome, new Boolean(true));
                        setData(HOMES, numSelHome, names[i].toString());
                        setData(PATH, numSelHome, location[i].toString());
                        ++numSelHome;
                    }
                }
            }
        }

        // add unselected homes
        int j = numSelHome;

        for (int i = 0; i < _rows; i++) {
            boolean selFlag = false;

            for (int k = 0; k < numSelHome; k++) {
                if (selHome[k] == (i + 1)) {
                    selFlag = true;

                    break;
                }
            }

            if (selFlag == false) {
                setData(SELECT, j, new Boolean(false));
                setData(HOMES, j, names[i].toString());
                setData(PATH, j, location[i].toString());
                ++j;
            }
        }
    }

    /** Returns number of columns for the grid
     *
     * @return number of columns in the grid
     */
    public int getColumnCount() {
        return _columns;
    }

    /** Returns number of rows for the grid
     *
     * @return number of rows in the grid
     */
    public int getRowCount() {
        return _rows;
    }

    /** Gets the data in the cell with 0 based column and row numbers.
     * @param column Column is the value of column
     * @param row    Row is the value of row
     * @return the cell data, or null for an unknown column.
     */
    public Object getData(int column, int row) {
        Object data = null;

        // An unknown column returns null.
        switch (column) {
        case SELECT:
            data = m_baSelect[row];

            break;

        case HOMES:
            data = (m_saHomes[row]).toString();

            break;

        case PATH:
            data = (m_saHomePath[row]).toString();

            break;
        }

        return data;
    }

    /** Sets the data in the cell with 0 based column and row numbers.
     * @param column Column is the value of column
     * @param row    Row is the value of row
     * @param data   the new cell data
     */
    public void setData(int column, int row, Object data) {
        switch (column) {
        case SELECT:

            // A non-Boolean value is ignored for the select column, but the cell is still
            // invalidated.
            if (data instanceof Boolean) {
                m_baSelect[row] = (Boolean) data;
            }

            break;

        case HOMES:
            // The value is stored as its toString(), so null data throws here.
            m_saHomes[row] = data.toString();

            break;

        case PATH:
            m_saHomePath[row] = data.toString();

            break;
        }

        _invalidateCell(column, row);
    }

    public void addDataSourceListener(TwoDDataSourceListener listener) {
        if (_manager == null) {
            _manager = new ListenerManager();
        }

        _manager.addListener(listener);
    }

    public void removeDataSourceListener(TwoDDataSourceListener listener) {
        if (_manager != null) {
            _manager.removeListener(listener);
        }
    }

    /** Method to swap the rows upwards for this data source and notify all listeners.
     * @param row Row no. of the row in the model which is to be moved upwards.
     */
    public void moveRowUp(int row) {
        try {
            // On row 0 the first getData(…, -1) throws before anything is written, so the
            // exception is swallowed and the model is left unchanged.
            swapRows(row - 1, row);

            if (_manager != null) {
                sendTwoRowInvalidateEvent(row - 1);
            }
        } catch (Exception ex) {
        }
    }

    /** Method to swap the rows downwards for this data source and notify all listeners.
     * @param row Row no. of the row in the model which is to be moved downwards.
     */
    public void moveRowDown(int row) {
        try {
            // On the last row, getData(…, row + 1) throws before the first write, so the swap
            // leaves no partial change.
            swapRows(row, row + 1);

            if (_manager != null) {
                sendTwoRowInvalidateEvent(row);
            }
        } catch (Exception ex) {
        }
    }

    /** Method to swap two rows in the model
     */
    void swapRows(int row1, int row2) {
        // Each column is swapped through getData/setData, so listeners get one cell event per
        // column before the two-row event.
        for (int i = 0; i < MAX_COLS; i++) {
            Object src = getData(i, row1);
            setData(i, row1, getData(i, row2));
            setData(i, row2, src);
        }
    }

    /** Method to send an RowInvalidateEvent to a model
     */
    private void sendTwoRowInvalidateEvent(int start_row) {
        // The callers check that _manager is non-null before calling this method.
        Enumeration elems = _manager.getListeners();

        if (elems == null) {
            return;
        }

        // 2006: row invalidation event id
        TwoDDataSourceEvent ev = new TwoDDataSourceEvent(this, 2006, 0, getColumnCount(),
                                                         start_row, 2);

        while (elems.hasMoreElements()) {
            ((TwoDDataSourceListener) elems.nextElement()).invalidateRows(ev);
        }
    }

    /** Method to send a InvalidateEvent to a model
     */
    private void _invalidateCell(int column, int row) {
        // The manager is created lazily, so cell invalidation works before any listener is added.
        if (_manager == null) {
            _manager = new ListenerManager();
        }

        Enumeration elems = _manager.getListeners();

        if (elems == null) {
            return;
        }

        // 2007: cell invalidation event id
        TwoDDataSourceEvent ev = new TwoDDataSourceEvent(this, 2007, column, 1, row, 1);

        while (elems.hasMoreElements()) {
            ((TwoDDataSourceListener) elems.nextElement()).invalidateCells(ev);
        }
    }

    // PATH utilities

    /** Generate the path to be set.
     * Method to return path that generated from the stored info.
     * @return String  path.
     */
    String getPathToSet() {
        final String sSysPath = getSystemPath(false);
        String sPath = sSysPath;

        Vector vSelHm = new Vector();

        // removes the bin directories of all oracle homes from the path

        try {
            // Every registered home's bin directory is removed, not only those listed in the grid.
            String sLocations[] = OiipgOracleHomes.getAllOracleHomes();

            for (int i = 0; i < sLocations.length; i++) {
                sPath = truncateFromPath(sPath, sLocations[i]);
            }
        } catch (Exception e) {
        }

        // prepend selected homes
        for (int i = _rows - 1; i >= 0; i--) {
            if (m_baSelect[i].equals(Boolean.TRUE) == true) {
                sPath = m_saHomePath[i] + FILE_SEP + S_BIN_DIR + PATH_SEP + sPath;
                vSelHm.add(m_saHomePath[i]);
            }
        }

        return sPath;
    }

    /**
     * Removes every occurrence of "<home>/bin" followed by the separator, rescanning from the
     * start after each removal.
     */
    private String truncateFromPath(String sFrom, String pathName_Passed) {
        String pathName = pathName_Passed + FILE_SEP + S_BIN_DIR + PATH_SEP;
        int indx = -1;
        String remainStartStr = sFrom;
        String remainStr = remainStartStr;

        indx = remainStr.indexOf(pathName);

        while (indx != -1) {
            remainStartStr = remainStr.substring(0, indx);
            remainStartStr += remainStr.substring(indx + pathName.length());
            remainStr = remainStartStr;
            indx = remainStr.indexOf(pathName);
        }

        return remainStr;
    }

    public void saveAs(PrintWriter pw) {
        StringBuffer homeStrBuf = new StringBuffer();
        homeStrBuf.append(getLine());
        homeStrBuf.append(S_HOMESELECTOR_HEADING);
        homeStrBuf.append(m_sNewLine);
        homeStrBuf.append(getLine());
        homeStrBuf.append(OiixResourceBundle.getString("S_CENTRAL_INV_LABEL",
                                                       new String[] { getCentralInv() }));
        homeStrBuf.append(m_sNewLine);
        homeStrBuf.append(getLine());

        int col1width = getOracleHomeColumnWidth();
        homeStrBuf.append(getStringToSize(S_ORACLEHOME_COL_HEADER, col1width));
        homeStrBuf.append(S_STATUS_COL_HEADER);
        homeStrBuf.append(m_sNewLine);
        homeStrBuf.append(getLine());

        for (int i = 0; i < _rows; i++) {
            homeStrBuf.append(getStringToSize(m_saHomes[i], col1width));
            homeStrBuf.append((m_baSelect[i].equals(Boolean.TRUE)) ? "Selected" : "Not Selected");
            homeStrBuf.append(m_sNewLine);
        }

        homeStrBuf.append(m_sNewLine);
        homeStrBuf.append(getLine());
        // PATH is read again here, so the report shows the current environment rather than the
        // cached value.
        homeStrBuf.append(S_PATH + " = " + getSystemPath(true));
        homeStrBuf.append(m_sNewLine);
        homeStrBuf.append(getLine());
        pw.write(homeStrBuf.toString());
    }

    /**
     * Pads with spaces or cuts the string to exactly size characters. For example, ("abc", 5)
     * gives "abc  ".
     */
    String getStringToSize(String str, int size) {
        char[] fArr = new char[size];
        int len = str.length();

        for (int i = 0; i < size; i++) {
            if (i < len) {
                fArr[i] = str.charAt(i);
            } else {
                fArr[i] = ' ';
            }
        }

        return new String(fArr);
    }

    private int getOracleHomeColumnWidth() {
        // The column is at least 15 wide ("Oracle Home" is 11 characters, plus 4), or the longest
        // home name plus 4.
        int max = OiifpHomeSelectorGridDataSource.S_ORACLEHOME_COL_HEADER.length() + 4;

        for (int i = 0; i < _rows; i++) {
            if ((m_saHomes[i].length() + 4) > max) {
                max = m_saHomes[i].length() + 4;
            }
        }

        return max;
    }

    private String getLine() {
        // The static cache holds 80 dashes plus the newline of the first instance that built it.
        if (S_LINE == null) {
            StringBuffer lBuf = new StringBuffer(80);

            for (int i = 0; i < 80; i++) {
                lBuf.append("-");
            }

            lBuf.append(m_sNewLine);
            S_LINE = new String(lBuf);
        }

        return S_LINE;
    }

    static String getCentralInv() {
        String sCentralInv = null;
        OiipgPropertyLoader propertyLoader = null;

        try {
            propertyLoader = new OiipgPropertyLoader();
            // Returns null when the property loader fails with an IOException.
            sCentralInv = propertyLoader.getLocationFileLoc();
        } catch (IOException ie) {
            sCentralInv = null;
        }

        return sCentralInv;
    }
}
