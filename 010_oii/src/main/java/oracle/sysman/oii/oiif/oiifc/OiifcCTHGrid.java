package oracle.sysman.oii.oiif.oiifc;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Grid;

/**
 * The grid of the component tree (OiifcCompTree.createGrid): its rows are those of the tree's
 * hierarchical data source.
 */
public class OiifcCTHGrid extends Grid
{
    public OiifcCTHGrid(TwoDDataSource dataSource)
    {
        // Behaves exactly as Grid over the given source; nothing is overridden.
        super(dataSource);
    }
}
