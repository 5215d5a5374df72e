package oracle.sysman.oii.oiif.oiifm;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.table.SpreadTable;

/**
 * Class to represent a spread table. 
 */
public class OiifmSpreadTable extends SpreadTable 
{

    public OiifmSpreadTable()
    {
	    super();
    }

    public OiifmSpreadTable(TwoDDataSource dataSource, OneDDataSource columnDataSource, OneDDataSource rowDataSource)
    {
      super(dataSource, columnDataSource, rowDataSource);
    }
    
    /**
     * Creates our grid.
     * @param dataSource Datasource for the grid.
     */
	protected Grid createGrid(TwoDDataSource dataSource)
	{
		return new OiifmConfigToolsGrid(dataSource);
	}
}
