package oracle.sysman.oii.oiif.oiifm;

import java.awt.Frame;

import oracle.ewt.dialog.directory.DirectoryDialog;

/**
 * The directory chooser of the installer's pages, with the given title.
 */
public class OiifmDirectoryDlg extends DirectoryDialog
{
    /**
     * Only the parent goes to the superclass; the title is set afterwards.
     */
    public OiifmDirectoryDlg(Frame parent, String title)
    {
        super(parent);
        setTitle(title);
    }
}
