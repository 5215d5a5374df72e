package oracle.sysman.oii.oiii;

/**
 * Finds the location of a disk of a multi-disk stage, asking for it if needed.
 */
public interface OiiiIDiskValidator
{
    /**
     * Returns the location that holds the disk of that label and sequence number, or throws
     * OiiiDiskNotFoundException.
     */
    public String getDiskLocation(String sLocation, String sLabel, int nDiskSeqNo)
        throws OiiiDiskNotFoundException;
}
