/*
 * Holds one configuration tool's name and type, which are fixed at construction, along with a
 * status and an attempt count that can be updated.
 */
package oracle.sysman.oii.oiif.oiifb;

public class OiifbConfigToolInfo {
    private String m_sToolName;
    private int  m_nToolType;
    private int  m_nToolStatus;
    /**
     * Not set by the constructor, so it starts at 0 until setAttempts is called.
     */
    private int  m_nAttempts;

    /**
     * Status values for a tool; the setter does not check that a value is in the range 0 to 6.
     */
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_WAITING = 2;
    public static final int STATUS_SUCCEEDED = 3;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_CANCELED = 5;
    public static final int STATUS_SKIPPED = 6;

    /**
     * Tool type values stored as given in the constructor.
     */
    public static final int TOOLTYPE_RECOMMENDED = 0;
    public static final int TOOLTYPE_OPTIONAL = 1;

    public OiifbConfigToolInfo( String sToolName, int nToolType, int nToolStatus) {
      m_sToolName = sToolName;
      m_nToolType = nToolType;
      m_nToolStatus = nToolStatus;
    }

    public  String getToolName() {
      return m_sToolName;
    }

    public  int getToolType() {
      return m_nToolType;
    }

    public  int getToolStatus() {
      return m_nToolStatus;
    }

    public void setToolStatus( int nToolStatus ) {
        m_nToolStatus = nToolStatus;
    }

    public void setAttempts( int num ) {
        m_nAttempts = num;
    }

    public int getAttempts() {
        return m_nAttempts;
    }
}
