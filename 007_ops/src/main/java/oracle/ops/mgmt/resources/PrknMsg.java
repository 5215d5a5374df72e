/*
 * Defines the English messages of the Prkn facility, keyed by the PrknMsgID constants "1001" to
 * "1011" rather than by literals, so each key matches the rows of the localized bundles that use
 * the same constants. As the bundle with no locale suffix, it is the last fallback when a
 * localized bundle lacks a key.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * This class contains the message definitions for English messages.
 */

public class PrknMsg extends ListResourceBundle implements PrknMsgID
{
  public Object[][] getContents()
  {
    return (contents);
  }


  /**
   * Each row is a {key, text} pair. ListResourceBundle reads the array on first lookup and caches
   * it in a map. FAILURE_LOADING_SHARED_LIB and GET_REGKEY_DATA_FAILED each take four arguments,
   * {0} through {3}, filled by index when formatted.
   */
  static final Object[][] contents =
  {
    {
       BIG_GRPNAME,
       "Groupname cannot exceed 12 characters"
    },
    {
       REG_CW_FAIL,
       "Could not register with the clusterware"
    },
    {
       INIT_CW_FAIL,
       "Unable to initialize with the clusterware"
    },
    {
       OUT_OF_MEM,
       "Cannot allocate memory"
    },
    {
       BIG_DATA,
       "Too big private or public member data"
    },
    {
       CW_ERR,
       "Error from the Clusterware layer"
    },
    {
       OS_ERR,
       "Error from the Operating System layer"
    },
    {  FAILURE_LOADING_SHARED_LIB,
       "Unable to load the shared library \"{0}\"\n  or a dependent library, from\n  {1}=\"{2}\"\n  [{3}]"
    },
    {  NATIVE_INTERNAL_ERROR,
       "Native System Internal Error"
    },
    { NOT_A_CLUSTER,
        "This system is not properly configured as a cluster."
    },
    { GET_REGKEY_DATA_FAILED,
        "Failed to retrieve value for \"{0}\" under registry key \"{1}\" on node \"{2}\", {3}"
    }

  };
}
