package oracle.sysman.oii.oiif.oiifc;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridToolTipClient;
import oracle.ewt.popup.ToolTipClient;
import oracle.sysman.oii.oiio.oiiod.OiiodIDepBaseObject;

/**
 *  This class implements the <code>ToolTipClient</code> Interface
 *  <code>getToolTipValue()</code> function. This class is used as
 *  tool tip client of the <code>oracle.sysman.oii.oiif.oiifc.OiifcCompTree</code>.
 *
 *  This is the only instance for the entire <code>OiifcCompTree</code>.
 *  Coupling of this instance with <code>OiifcCompTree</code> is done
 *  by simple <code>setToolTipValue</code> function call.
 */
public class OiifcCTToolTipClient extends GridToolTipClient
{

    /**
     *  The only instance of this class.
     */
    private static ToolTipClient m_client = new OiifcCTToolTipClient();

    /**
     *  This function is called by the <code>GridToolTipClient</code> to get
     *  the tooltip value associated to the cell being accessed.
     *  This function simply returns the description object associated to
     *  the cell. This function returns null if nothing is associated
     *  to the cell.
     */
    protected Object getCellToolTipValue(Grid grid, int row, int column)
    {
        // The cell lookup passes row and column unchanged; the helpers treat the first index 0 as
        // the tree column, so only that position yields a tree object.
        OiiodIDepBaseObject iObject = OiifcCTUtils.getIObjectFromHGrid(grid, row, column);    // Get IBaseObject of current Grid

        // Returns null both when the cell holds no tree object and when the object has no
        // description.
        return (iObject != null) ? iObject.getDescription() : null; // Return its description

    }

    /**
     * Get the only static instance of
     * oracle.sysman.oii.oiif.oiifc.OiifcCTToolTipClient class
     */
    public static ToolTipClient getToolTipClient()
    {
        // The same client is shared by every tree, so it must keep no per-grid state; the grid is
        // passed into each call instead.
        return m_client;
    }

    /**
     * This method is required by <code>GridToolTipClient</code> for
     * deciding if the current cell should show any tool tip value
     * or not. A tooltip is shown only for the first column, and only
     * when the description is a non-blank string.
     */
    protected boolean shouldDisplay(Grid grid, int row, int col)
    {
        // Only index 0 can carry a description, matching the check in the shared cell helpers.
        if (row == 0)
        {
    	    Object tooltipValue = getCellToolTipValue(grid, row, col);
    	    if ((tooltipValue != null) && (tooltipValue instanceof String))
    	    {
    	    	// A description of only whitespace, such as "  ", counts as empty and shows no
    	    	// tooltip.
    	    	if (((String)tooltipValue).trim().length() > 0)
    	    	{
    	    		return true;
    	    	}
    		}
        }
        return (false);
    }
}
