package oracle.ops.mgmt.resources;

/**
 * Message IDs of the Prkn facility. Each ID is the key of a message
 * in the PrknMsg resource bundles.
 */

public interface PrknMsgID
{
  /**
   * Facility name for this message set; the IDs below are only unique within it.
   */
  public static final String facility = "Prkn";

  /**
   * Each value is a bundle key and must stay unique; two constants with one value would make one
   * message hide the other.
   */
  public static final String BIG_GRPNAME                 = "1001";
  public static final String REG_CW_FAIL                 = "1002";
  public static final String INIT_CW_FAIL                = "1003";
  public static final String OUT_OF_MEM                  = "1004";
  public static final String BIG_DATA                    = "1005";
  public static final String CW_ERR                      = "1006";
  public static final String OS_ERR                      = "1007";
  public static final String FAILURE_LOADING_SHARED_LIB  = "1008";
  public static final String NATIVE_INTERNAL_ERROR       = "1009";
  public static final String NOT_A_CLUSTER               = "1010";
  public static final String GET_REGKEY_DATA_FAILED      = "1011";

}
