/*
 * Holds stage state information and defines public int codes 0 through 19 for kinds of stage data
 * and install phases. STAGE_FLAG_COUNT, 20, is one past the highest code.
 */
package oracle.sysman.oii.oiii;

/**
 * Stage state information, eg. time of the most recent installation phase
 */
public class OiiiStageStateInfo
{
    String[] m_stageTimeFlags; 

    public final static int BASIC_PROPS         = 0;

    public final static int DEPENDENCIES        = 1;

    public final static int INSTALL_TYPE        = 2;

    public final static int INSTALLER_VARIABLES = 3;

    public final static int FILEMAP             = 4;

    public final static int COMP_VARIABLE       = 5;

    public final static int COMP_CONSTANT       = 6;

    /**
     * No constant here takes the values 7 or 11.
     */
    public final static int RELEASE_NOTES       = 8;

    public final static int CONFIG_TOOL         = 9;

    public final static int DLG_HELP            = 10;

    public final static int COMP_HELP           = 12;

    public final static int INSTALL_HELP        = 13;

    public final static int INTERVIEW_PHASE     = 14;

    public final static int INSTALL_PHASE_1     = 15;

    public final static int LINK_PHASE          = 16;

    public final static int INSTALL_PHASE_2     = 17;

    public final static int TRANSLATIONS        = 18;

    public final static int LIBRARIES           = 19;

    public final static int STAGE_FLAG_COUNT    = 20;

    public OiiiStageStateInfo(String[] flags)
    {
    }

    public void setTimeTag(int type, String sTime)
    {
    }

    /**
     * As shown, returns null for any type.
     */
    public String getTimeStamp(int type)
    {
		return null;
    }
}
