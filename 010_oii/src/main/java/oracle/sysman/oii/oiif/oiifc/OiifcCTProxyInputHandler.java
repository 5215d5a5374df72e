package oracle.sysman.oii.oiif.oiifc;

import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.ProxyInputHandler;
import oracle.sysman.oii.oiio.oiiod.OiiodIDepCompObject;
import oracle.sysman.oii.oiio.oiiod.OiiodIDepPatchObject;

/**
 * Passes the input of a cell of the component column to the handler for its row: patches,
 * components, other tree rows (rules, nodes), or the basic handler for cells without a tree
 * object.
 */
public class OiifcCTProxyInputHandler extends ProxyInputHandler
{
    private CellInputHandler m_component;
    private CellInputHandler m_node;
    private CellInputHandler m_patch;

    public OiifcCTProxyInputHandler(CellInputHandler basic, CellInputHandler component,
                                    CellInputHandler node, CellInputHandler patch)
    {
        super(basic);
        m_component = component;
        m_node = node;
        m_patch = patch;
    }

    public CellInputHandler getCellInputHandler(Grid grid, int column, int row)
    {
        OiifcCompTreeObject obj = OiifcCTUtils.getCTObjectFromHGrid(grid, column, row);
        // Cells without a tree object go to the basic handler given to the constructor.
        if (obj == null)
            return super.getCellInputHandler(grid, column, row);

        Object iObject = obj.getInterfaceObject();
        // the row's own handler gets the events, so its expanding and indenting take part
        if (iObject instanceof OiiodIDepPatchObject)
            return m_patch;
        // Patches are tested first, in the same order as in OiifcCTProxyPainter.
        if (iObject instanceof OiiodIDepCompObject)
            return m_component;
        // Any other interface object, or none at all, goes to the node handler.
        return m_node;
    }
}
