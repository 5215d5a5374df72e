package oracle.sysman.oii.oiif.oiifc;

import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.TextPainter;

/**
 * Paints the install status of a row's component (for instance "Not Installed").
 */
public class OiifcCTInstallStatusPainter extends TextPainter
{
    protected String getStringData(PaintContext context)
    {
        OiifcCompTreeObject obj = OiifcCTGridDisablingPainter.getTreeObject(context);
        // Rows without a tree object fall back to the text painter's own string data.
        if (obj != null)
            return obj.getCompStatusDisplayString();
        return super.getStringData(context);
    }
}
