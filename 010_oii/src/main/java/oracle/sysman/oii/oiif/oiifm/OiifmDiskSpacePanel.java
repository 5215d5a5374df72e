/*
 * Panel of four stacked labels that reports disk space for one volume at a time. The constructor
 * only builds the labels, with a red warning that starts hidden; no figures appear until
 * changeDrive is called. changeDrive asks the space interface for the required amounts and the
 * file system for the free space. It writes the three figures and shows the warning when the
 * volume needs more space than it has. dispose() empties the panel and drops the interface, after
 * which changeDrive can no longer be used.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.awt.Color;
import java.awt.GridLayout;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngine;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Shows, for one volume, the space the install needs there and the space available, and the
 * total the install needs; a volume without enough space is flagged.
 */
public class OiifmDiskSpacePanel extends LWContainer
{
    private OiifmDiskSpaceInterface m_spaceInfo;
    private LWLabel m_available;
    private LWLabel m_required;
    private LWLabel m_total;
    private LWLabel m_warning;

    public OiifmDiskSpacePanel(OiiodDepEngine depEngine, OiifmDiskSpaceInterface spaceInfo)
    {
        m_spaceInfo = spaceInfo;
        // GridLayout(0, 1) stacks the labels in one column, one row per label, in the order they
        // are added.
        setLayout(new GridLayout(0, 1));
        m_required = new LWLabel("");
        m_available = new LWLabel("");
        m_total = new LWLabel("");
        m_warning = new LWLabel(OiixResourceBundle.getString("S_NOT_ENOUGH_SPACE"));
        m_warning.setForeground(Color.red);
        m_warning.setVisible(false);
        add(m_required);
        add(m_available);
        add(m_total);
        add(m_warning);
    }

    /**
     * Shows the figures of the given volume.
     */
    public void changeDrive(String drive)
    {
        // The volume name is passed as the argument to both per-volume label texts.
        String[] args = { drive };
        long required = m_spaceInfo.getRequiredDiskSpaceOnDrive(drive);
        long free = new OiipgFileSystem().getVolumeFreeSpace(drive);

        m_required.setText(OiixResourceBundle.getString("S_REQ_DS_STATIC_LABEL", args)
                           + OiixPathOps.getDiskSpaceString(required, 1));
        m_available.setText(OiixResourceBundle.getString("S_AVAIL_DS_STATIC_LABEL", args)
                            + OiixPathOps.getDiskSpaceString(free, 1));
        m_total.setText(OiixResourceBundle.getString("S_TOTAL_REQ_LABEL")
                        + OiixPathOps.getDiskSpaceString(m_spaceInfo.getTotalRequiredDiskSpace(), 1));
        // Recomputed on every call, so switching to a volume with enough room hides the warning
        // again. Required space equal to free space counts as enough.
        m_warning.setVisible(required > free);
        // Validated again because the new texts and the warning's visibility can change the
        // layout.
        validate();
    }

    public void dispose()
    {
        removeAll();
        m_spaceInfo = null;
    }
}
