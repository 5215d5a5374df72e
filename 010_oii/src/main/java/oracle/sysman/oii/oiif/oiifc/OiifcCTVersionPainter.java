package oracle.sysman.oii.oiif.oiifc;

import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.TextPainter;
import oracle.sysman.oii.oiio.oiiod.OiiodIDepBaseObject;
import oracle.sysman.oii.oiio.oiiod.OiiodIDepPatchObject;
import oracle.sysman.oii.oiix.OiixOraparam;

//------------------------------------------
// Class OiifcCTVersionPainter
//
// Extension to TextPainter class for painting the available
// patch versions.
//------------------------------------------

public class OiifcCTVersionPainter extends TextPainter
{
    /**
     * @return Returns the String representation of the version if current
     *             object corresponds to OiiodIDepPatchObject; toString() as default
     */
    protected String getStringData(PaintContext ctx)
    {
        // Non-tree data is shown by its own toString, so plain strings in the grid still paint.
        Object obj = getData(ctx);

        String availableVersion = null;
        if (obj != null)
        {
            if (obj instanceof OiifcCompTreeObject)
            {
                // Get IBaseObject
                OiiodIDepBaseObject base =
                    ((OiifcCompTreeObject) obj).getInterfaceObject();
                if (base instanceof OiiodIDepPatchObject)
                {
                    // Patch rows show the version of the selected patch level, with the build
                    // number dropped when the installer parameter allows it.
                    return ((OiiodIDepPatchObject) base).getSelectedPatchLevel()
                        .getVerString( OiixOraparam.canIgnoreBuildNumber() );
                }
                else
                {
                    // Any other interface object is shown by its toString; a tree object with no
                    // interface object throws here.
                    availableVersion = base.toString();
                }
            }
            else
            // obj is not an OiifcCompTreeObject
            {
                return obj.toString();
            }
        }
        else
        {
            // No data paints as null text.
            return null;
        }
        return availableVersion;
    }
}
