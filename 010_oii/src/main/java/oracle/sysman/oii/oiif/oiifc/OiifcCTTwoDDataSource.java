package oracle.sysman.oii.oiif.oiifc;

import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.grid.hGrid.HArrayTwoDDataSource;
import oracle.ewt.grid.hGrid.HDataObject;
import oracle.sysman.oii.oiio.oiiod.OiiodIDepBaseObject;

/**
 * This class extends the <code>HArrayTwoDDataSource</code> class.
 * This has to be used by the grid for proper handling of the tree.
 * This class also provides some functionality which relates to
 * tree access in general.
 */
public class OiifcCTTwoDDataSource extends HArrayTwoDDataSource
{
    /**
     * Tree which adds children when a row is expanded.
     */
    private OiifcCompTree m_oTree = null;

    /**
     *
     * @param col number of columns
     * @param row number of rows
     */
    public OiifcCTTwoDDataSource(int col, int row)
    {
        super(col, row);
    }

    public void setTreeObject(OiifcCompTree oTree)
    {
        m_oTree = oTree;
    }

    /**
     * This method is used to give the expanded grid row number which
     * corresponds to the given object in the tree.
     * @param   treeObject objects whose position has to be calculated.
     * @return  row number of this object in the expanded tree.
     */
    public int getRow(OiifcCompTreeObject treeObject)
    {
        // Stays -1 when the object is not found in the expanded rows, including when the tree is
        // empty.
        int row = -1;
        int rowCount = getExpandedRowCount();

        Object obj = null;
        HDataObject hData = null;
        for (int i = 0; i < rowCount; i++)
        {
            obj = getExpandedData(0, i);
            if (obj instanceof HDataObject)
            {
                hData = (HDataObject) obj;
                // Identity comparison: an equal but different tree object is not found.
                if (hData.getData() == (Object) treeObject)
                {
                    row = i;
                    break;
                }
            }
        }
        return row;
    }

    /**
     * This API is called whenever a row needs to be expanded. The
     * parent object associated to this row is found from the data
     * source, and then its children are added to the tree.
     * @param row expanded (on the grid) row which should be expanded
     */
    public void expandExpandedRow(int row)
    {
        // The superclass expands the row first, so the new child rows exist before children are
        // filled in.
        super.expandExpandedRow(row); // call HArrayTwoDDataSource's expandExpandedRow
        
        // Find the parent object.
        Object hIData = getExpandedData(0, row);    // HDataObject
        if (hIData instanceof HDataObject)
        {
            OiifcCompTreeObject parentTData = null;
            Object idata = ((HDataObject) hIData).getData();

            // Rows whose data is not a tree object are expanded without adding children.
            if (idata instanceof OiifcCompTreeObject)
            {
                parentTData = (OiifcCompTreeObject) idata;
                // Get IBaseObject
                OiiodIDepBaseObject base = parentTData.getInterfaceObject();
                boolean enabled = OiifcCTUtils.allowChildrenEnabled(parentTData);
                // Level 0 restarts the depth limit, so up to three more levels below this row are
                // loaded; rows that already have descendants are only revisited, not added again.
                m_oTree.addChildrenToTree(row, base, enabled, 0);    // call OiifcCompTree.addChildrenToTree to add the children
            }
        }
    }

    /**
     * A special function which just posts the notification to the grid
     * for invalidating the object present at the row, col.The row, col are
     * the expanded row, col and they belong to the visible portion of the array.
     * @param row  row number of the expanded cell
     * @param col  col number of the expanded cell
     */
    public void invalidateVisibleCell(int row, int col)
    {
		// Both lengths are 1, so exactly one cell, at col and row, is invalidated; 2007 is the
		// change type passed to the event.
		processTwoDDataSourceEvent(new TwoDDataSourceEvent(this, 2007, // change type
		                                                   col, // position (row or column)
		                                                   1, // Length == 1
		                                                   row, // position (row or column)
		                                                   1));    // Length == 1
    }

    /**
     * This function is called to invalidate a particular row of the expanded
     * grid.
     * @param row: row number of the expanded row
     */
    public void invalidateVisibleRow(int row)
    {
        // One event is posted per column, so a two-column tree posts two events per row.
        int colCount = getColumnCount();
        for (int i = 0; i < colCount; i++)
            invalidateVisibleCell(row, i);
    }

}
