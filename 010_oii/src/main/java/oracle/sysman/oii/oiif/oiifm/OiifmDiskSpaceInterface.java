package oracle.sysman.oii.oiif.oiifm;

/**
 * Tells a disk space panel how much space the install needs.
 */
public interface OiifmDiskSpaceInterface
{
    /**
     * Shown by the disk space panel as the total, whichever volume is selected.
     */
    public long getTotalRequiredDiskSpace();

    /**
     * @param drive a volume name
     */
    public long getRequiredDiskSpaceOnDrive(String drive);
}
