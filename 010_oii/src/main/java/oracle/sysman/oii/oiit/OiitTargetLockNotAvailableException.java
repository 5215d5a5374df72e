package oracle.sysman.oii.oiit;

import java.text.MessageFormat;

import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Exception used to indicate the failure of acquiring a lock for a 
 * target.
 */
public class OiitTargetLockNotAvailableException extends Exception
{
    // Reason constants 

    public static final int CANC_WRITE_SESSION     = 0;
    /**
     * Reason codes run from 0 to 6. Only 0 to 4 count as standard in isStandardReason.
     */
    public static final int CANC_READ_SESSION      = 1;
    public static final int ACTIVE_WRITER_IN_WL    = 2; 
    public static final int ACTIVE_READERS_IN_WL   = 3;
    public static final int ACTIVE_WRITER_IN_RL    = 4;
    public static final int INACTIVE_WRITER_IN_WL  = 5;
    public static final int OTHER_INVALID_COND     = 6;

    /**
     * Resource bundle keys looked up by getErrString, one key per reason code.
     */
    public static final String S_CANC_WRITE_SESSION    = "S_CANC_WRITE_SESSION";
    public static final String S_CANC_READ_SESSION     = "S_CANC_READ_SESSION";  
    public static final String S_ACTIVE_WRITER_IN_WL   = "S_ACTIVE_WRITER_IN_WL"; 
    public static final String S_ACTIVE_READERS_IN_WL  = "S_ACTIVE_READERS_IN_WL";
    public static final String S_ACTIVE_WRITER_IN_RL   = "S_ACTIVE_WRITER_IN_RL";    
    public static final String S_INACTIVE_WRITER_IN_WL = "S_INACTIVE_WRITER_IN_WL";  
    public static final String S_OTHER_INVALID_COND    = "S_OTHER_INVALID_COND";
    
    /**
     * Reason of the exception
     */
    private int m_reason;
    
    /**
     * Returns a OiitTargetLockNotAvailableException instance.
     * 
     * @param reason    the reason the lock is not available
     * @param message   the message corresponding to the reason
     */
    public OiitTargetLockNotAvailableException(
        int reason, 
        String message)
    {
        // The message is formatted before the superclass constructor runs, which is why
        // getErrString must be static.
        super(getErrString(reason, message));
        m_reason = reason;
    }
    
    /**
     * Returns the formatted error string.
     * 
     * @param reason    the reason the lock is not available
     * @param message   the message corresponding to the reason
     */
    private static String getErrString(
        int reason,
        String message)
    {
        String msgKey = null;
        switch(reason)
        {
        case CANC_WRITE_SESSION:
            msgKey = S_CANC_WRITE_SESSION;
            break;
            
        case CANC_READ_SESSION :
            msgKey = S_CANC_READ_SESSION; 
            break;         
          
        case ACTIVE_WRITER_IN_WL :
            msgKey = S_ACTIVE_WRITER_IN_WL;
            break;      
            
        case ACTIVE_READERS_IN_WL :
            msgKey = S_ACTIVE_READERS_IN_WL;
            break; 
            
        case ACTIVE_WRITER_IN_RL :
            msgKey = S_ACTIVE_WRITER_IN_RL;
            break;
            
        case INACTIVE_WRITER_IN_WL :
            msgKey = S_INACTIVE_WRITER_IN_WL;
            break;  
            
        // Any unknown code, including a negative one, falls back to the generic invalid-condition
        // text.
        default :
            msgKey = S_OTHER_INVALID_COND;
            break;
        }

        String baseErrMsg = OiixResourceBundle.getString(msgKey);
        Object[] msgArgs = { message };
        // The message fills placeholder {0} in the bundle text. Single quotes in that text follow
        // MessageFormat's quoting rules.
        return new MessageFormat(baseErrMsg).format(msgArgs); 
    }
    
    /**
     * Returns the reason of the exception.
     * 
     * @return the reason of the exception
     */
    public int getReason()
    {
        return m_reason;
    }
    
    /**    
     * Returns true if specified reason is one of the standard reasons, false 
     * otherwise.
     * 
     * @param reason    reason to evaluate
     * 
     * @return true if specified reason is one of the standard reasons,
     *          false otherwise
     */
    public static boolean isStandardReason(
        int reason)
    {
        // INACTIVE_WRITER_IN_WL (5) and OTHER_INVALID_COND (6) fall outside this range, so they
        // are not standard.
        return 
            (reason >= CANC_WRITE_SESSION) &&
            (reason <= ACTIVE_WRITER_IN_RL);
    }
    
    /**
     * Returns true if this exception contains one of the standard reasons, 
     * false otherwise.
     * 
     * @return true if this exception contains one of the standard reasons, 
     *          false otherwise
     */
    public boolean containsStandardReason()
    {
        return isStandardReason(m_reason);
    }
    
}
