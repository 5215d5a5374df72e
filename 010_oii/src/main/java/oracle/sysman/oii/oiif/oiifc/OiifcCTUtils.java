package oracle.sysman.oii.oiif.oiifc;

import java.util.Vector;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.hGrid.HArrayTwoDDataSource;
import oracle.ewt.grid.hGrid.HCellHandler;
import oracle.ewt.grid.hGrid.HDataObject;
import oracle.ewt.painter.TruncatingTextPainter;
import oracle.sysman.oii.oiio.oiiod.OiiodIDepBaseObject;
import oracle.sysman.oii.oiio.oiiod.OiiodIDepCompObject;

//------------------------------------------
// Class OiifcCTUtils
//
// Class that contains common painters,inputhandlers,defaultbuttons etc
// for the tree
//------------------------------------------

public class OiifcCTUtils
{
    /**
     * Returns the cell data of the grid if it is an HDataObject.
     * @return the HDataObject, or null
     */
    public static HDataObject getCellHData(Grid grid, int row, int col)
    {
        // Unlike the expanded helpers, this reads the data source by its unexpanded position.
        Object oData = grid.getDataSource().getData(row, col); // Get TwoDDataSource Data
        if (oData instanceof HDataObject)
        {
            return (HDataObject) oData;
        } // HDataObject
        else
        {
            return null;
        }
    } // getCellHData

    /**
     * Returns the data of a grid cell; for the first index 0 the data
     * wrapped in the HDataObject is returned.
     */
    public static Object getDataFromHGrid(Grid grid, int row, int col)
    {
        Object oData = null;
        // Index 0 holds cells wrapped in HDataObject; other positions return the raw data source
        // value.
        if (row == 0)
        {
            HDataObject hData = getCellHData(grid, row, col);
            // A cell that is not wrapped yields null rather than the raw value.
            oData = (hData == null) ? null : hData.getData();
        }
        else
        {
            oData = grid.getDataSource().getData(row, col);
        }
        return oData;
    } // getDataFromHGrid

    /**
     * Returns the tree object of a grid cell, or null.
     */
    public static OiifcCompTreeObject getCTObjectFromHGrid(Grid grid, int row, int col)
    {
        Object oData = OiifcCTUtils.getDataFromHGrid(grid, row, col);
        if (oData instanceof OiifcCompTreeObject)
        {
            return (OiifcCompTreeObject) oData;
        }
        else
        {
            return null;
        }
    } // getCTObjectFromHGrid

    /**
     * Returns the tree object at the given expanded position, or null.
     */
    public static OiifcCompTreeObject getExpandedCTObjectFromHGrid(Grid grid, int row, int col)
    {
        OiifcCompTreeObject oCTObject = null;

        TwoDDataSource dataSource = grid.getDataSource();
        Object vObject = null;
        // Only hierarchical sources can be read by expanded position; other sources fall back to
        // the plain lookup with the same indexes.
        if (dataSource instanceof HArrayTwoDDataSource)
        {
            vObject = ((HArrayTwoDDataSource) dataSource).getExpandedData(row, col);
            // Expanded cells may be wrapped or raw; both are unwrapped to the tree object where
            // present.
            if (vObject instanceof HDataObject)
            {
                vObject = ((HDataObject) vObject).getData();
            }

            if (vObject instanceof OiifcCompTreeObject)
            {
                oCTObject = (OiifcCompTreeObject) vObject;
            }
            return oCTObject;
        }
        else
        {
            return OiifcCTUtils.getCTObjectFromHGrid(grid, row, col);
        }
    } // getExpandedCTObjectFromHGrid

    /**
     * Returns the interface object behind the tree object of a grid cell, or null.
     */
    public static OiiodIDepBaseObject getIObjectFromHGrid(Grid grid, int row, int col)
    {
        Object oData = OiifcCTUtils.getDataFromHGrid(grid, row, col);

        OiifcCompTreeObject oObject = null;
        if (oData != null)
        {
            if (oData instanceof OiifcCompTreeObject)
            {
                oObject = (OiifcCompTreeObject) oData; // Get the TreeData object
                return (oObject.getInterfaceObject());
            }
        } // oData
        return null;
    } // getIObjectFromHGrid

    /**
     * Creates the proxy painter and the proxy input handler for the first column.
     * @return vector holding the painter at index 0 and the input handler at index 1
     */
    public static Vector createCTProxies(Grid grid)
    {
        // Create a basic painter - Painter of Proxy1
        HCellHandler basicPainter =
            new HCellHandler(new OiifcCTGridDisablingPainter(new TruncatingTextPainter()),
                             NullInputHandler.getCellInputHandler());
        // Proxy 2 of Proxy Component  

        OiifcCTComponentHandler oCTComponentHandler = new OiifcCTComponentHandler();

        // The component handler serves as both painter and input handler of its cell handler.
        HCellHandler componentHandler = new HCellHandler(oCTComponentHandler, oCTComponentHandler);

        // Proxy 3 of Proxy Component
        OiifcCTPatchHandler oCTPatchHandler = new OiifcCTPatchHandler(oCTComponentHandler, grid);
        // The patch handler takes the component handler and the grid, so both must be created
        // first.
        HCellHandler patchHandler = new HCellHandler(oCTPatchHandler, oCTPatchHandler);

        OiifcCTProxyPainter oProxyPainter =
            new OiifcCTProxyPainter(componentHandler, basicPainter, patchHandler);

        // The basic painter appears twice in the input handler's argument list, so it backs two of
        // the input roles.
        OiifcCTProxyInputHandler oProxyInputHandler =
            new OiifcCTProxyInputHandler(basicPainter, componentHandler, basicPainter, patchHandler);


        // Callers read index 0 as the painter and index 1 as the input handler; keep this order.
        Vector oProxies = new Vector();
        oProxies.addElement(oProxyPainter);
        oProxies.addElement(oProxyInputHandler);

        return oProxies;
    } // createCTProxies

    /**
     * Tells whether the children of the given tree object may be enabled.
     * @return true for selected components or components with install status 5;
     *         for other objects, whether the object itself is enabled
     */
    public static boolean allowChildrenEnabled(OiifcCompTreeObject oCTObject)
    {
        // Precondition: oCTObject is not null; a null argument throws before any check.
        OiiodIDepBaseObject oIObject = oCTObject.getInterfaceObject();
        if (oIObject instanceof OiiodIDepCompObject)
        {
            boolean canProceed = false;
            // A selected component always allows its children, whatever its own enabled state.
            if (((OiiodIDepCompObject) oIObject).isSelected())
            { 
		canProceed = true;
            }
	    else if (((OiiodIDepCompObject) oIObject).getInstallStatus() == 5)
            {
	        canProceed = true;
            }
	    else {
                canProceed = false;
	    }
            return canProceed;
        }
        else
        {
            // Non-component objects pass on their own enabled state, so a disabled parent keeps
            // its children disabled.
            return oCTObject.isEnabled();
        }
    } // allowChildrenEnabled
}
