package oracle.sysman.oii.oiif.oiifc;

import oracle.ewt.grid.Grid;

/**
 * The cell of a patch in the component tree: the component cell (check box and name) followed by
 * the version of the selected patch level.
 */
public class OiifcCTPatchHandler extends OiifcHCellHandlerJoiner
{
    public OiifcCTPatchHandler(OiifcCTComponentHandler componentHandler, Grid grid)
    {
        super(componentHandler, componentHandler, new OiifcCTVersionPainter(), null);
        // m_grid is inherited from OiifcHCellHandlerJoiner and is set after the super call.
        m_grid = grid;
    }
}
