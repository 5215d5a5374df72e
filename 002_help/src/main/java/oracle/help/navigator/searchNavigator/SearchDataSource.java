package oracle.help.navigator.searchNavigator;

import java.awt.Image;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.SortableTwoDDataSource;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.help.common.Topic;
import oracle.help.common.View;
import oracle.help.common.search.QueryHandler;
import oracle.help.common.search.QueryResult;
import oracle.help.common.search.SearchExpression;
import oracle.help.common.util.ImageLoader;
import oracle.help.common.util.LocaleUtils;

/**
 * SearchDataSource does several things for you.
 *
 * It provides you with an optimized place to store query results
 * from a query results enumeration,
 *
 * It separates the query handler/query results enumeration from the
 * Ewt UI controls that display the results,
 *
 * It understands the UI controls that provide the data
 *
 * That way, if the format that the query results come back in changes,
 * only the DataSource is impacted.
 */

public class SearchDataSource extends SortableTwoDDataSource
							  implements HeaderItemInputHandler {
    // columns
    public static final int COLUMN_RANK = 0;
    public static final int COLUMN_TITLE = 1;
    public static final int COLUMN_SOURCE = 2;
    // tells how many rows to grow with each addition
    private final int INCREMENT = 10;

    private Object buffer[] = new Object[INCREMENT];
    private static String _untitledDocName = null;
    private static Image _fullImage;
    private static Image _halfImage;
    private static Image _emptyImage;
    private int lastColumnClicked = -1;
    private boolean invertSort = false;
    private Vector _queryViews;
    private Vector _queryHandlerInfos;
    private static String GENERIC_RESOURCE_BUNDLE = "oracle.help.resource.Generic";
    private static String UNTITLED_DOCUMENT_STRING = "navigator.searchNavigator.untitledDocument";


/**
 * Used as a data source in search navigators.
 *
 * Used to display the results of a search in Ewt components.
 *
 * This class can be given multiple views. Then when
 * a query is run, it will call the query handler of each view and get the
 * results.
 *
 * You should do the following to show query results:
 *
 * 1) Instantiate an object of SearchDataSource <br>
 * 2) Add all the views you want to search by constructing the
 * SearchDataSource with an optional array of views, or by
 * using the addView() method. <br>
 * 3) call startSearch with a SearchExpression. You then
 * do something to view the results in the component to
 * show results <br>
 * 4) When you are done and are getting rid of the component
 * showing results, call resetDataSource() <br>
 *
 * @see HeaderItemInputHandler
 * @see QueryResult
 */
    public SearchDataSource(View[] qhs) {
	// there will always be 3 columns
	super(3, 0);

	// need to load the image lookup table.
	_fullImage = ImageLoader.loadImage (this.getClass (), "images/full.gif");
	_halfImage = ImageLoader.loadImage (this.getClass (), "images/half.gif");
	_emptyImage = ImageLoader.loadImage (this.getClass (), "images/empty.gif");

	// install custom comparators
	setColumnComparator (COLUMN_RANK, new ResultsRankComparator ());
	setColumnComparator (COLUMN_TITLE, new ResultsTitleComparator ());
	setColumnComparator (COLUMN_SOURCE, new ResultsBookComparator ());

	_queryViews = new Vector();

	// search part
	_queryHandlerInfos = new Vector ();

	// A null array means no views. Duplicate views, and views with no usable query handler, are
	// skipped, which keeps _queryViews and _queryHandlerInfos in step.
	if (qhs != null) {
	    for (int i = 0; i < qhs.length; i++) {
		View v = qhs[i];
		if (!(_queryViews.contains (v))) {
		    QueryHandler qh = _getQueryHandler (v);
		    if (qh != null) {
			_queryViews.addElement (v);
			_queryHandlerInfos.addElement(new QueryHandlerInfo (qh, v));
		    }
		}
	    }
	}

    }

    // takes an enumeration of QueryResults and adds it to the table
    private void _addEnumeration (Enumeration qre, View v) {

	int numFilled = 0;

	if (qre != null) {
	    while (qre.hasMoreElements ()) {
		QueryResult qh = (QueryResult) qre.nextElement ();
		// Fills buffer up to INCREMENT, then writes the whole batch as new rows and starts over.
		// For example, 23 results give two batches of 10, and the remaining 3 are added after the
		// loop.
		buffer[numFilled++] = qh;
		if (numFilled == INCREMENT) {
		    // better add some rows
		    int numColumns = getRowCount ();
		    // The rank and title columns both hold the QueryResult itself, and the source column
		    // holds the view, so the comparators and getData can read whichever field they need.
		    addRows (getRowCount (), numFilled);

		    for (int j = 0; j < numFilled; j++) {
			setData (COLUMN_RANK, numColumns + j, buffer[j]);
			setData (COLUMN_TITLE, numColumns + j, buffer[j]);
			setData (COLUMN_SOURCE, numColumns + j, v);
		    }
                    numFilled = 0;
		}
	    }
	}

	// Adds the last partial batch that the loop did not flush. It is skipped when the result count
	// is an exact multiple of INCREMENT or when there were no results.
	if (numFilled != 0) {
	    int numColumns = getRowCount ();
	    addRows (getRowCount (), numFilled);

	    for (int j = 0; j < numFilled; j++) {
		setData (COLUMN_RANK, numColumns + j, buffer[j]);
		setData (COLUMN_TITLE, numColumns + j, buffer[j]);
		setData (COLUMN_SOURCE, numColumns + j, v);
	    }
	}
    }

    // adds a QueryResult to the table
    private void _addItem (QueryResult qr, View v) {
	Object qh = null;

	if (qr == null) {
	    return;
	}
	else {
		    int numColumns = getRowCount ();
		    addRows (getRowCount (), 1);
		    setData(COLUMN_RANK, numColumns, qr);
		    setData(COLUMN_TITLE, numColumns, qr);
		    setData(COLUMN_SOURCE, numColumns, v);
	}
    }

    /**
     * Returns null for a null view, or when the view's data is not a QueryHandler, and reports the
     * failed cast instead of throwing it.
     */
    private QueryHandler _getQueryHandler (View v) {
	QueryHandler newQueryHandler = null;

	// Get the query handler from the view:
	if (v != null) {
	    try {
		newQueryHandler = (QueryHandler)v.getViewData ();
	    }
	    catch (Exception e) {
		System.err.println ("View passed to SearchDataSource does not contain data in QueryHandler format.");
		e.printStackTrace ();
		newQueryHandler = null;
	    }
	}
	return newQueryHandler;
    }

/**
 * Adds a view to the list of things to search.
 *
 * @param v The view whose query handler is used to get the results
 */
    synchronized public void addView (View v) {
	if (!(_queryViews.contains (v))) {
	    QueryHandler qh = _getQueryHandler (v);
	    if (qh != null) {
		_queryViews.addElement (v);
		_queryHandlerInfos.addElement(new QueryHandlerInfo (qh, v));
	    }
	}
    }

/**
 * Called when the control wants to know what to show in the
 *    column and row given.
 *
 * "column" indicates the column.
 * "row" indicates the row that it wants to know about.
 */
    public Object getData (int column, int row) {

	// The raw cell holds a View, and a null title is shown as an empty string.
	if (column == COLUMN_SOURCE) {
		String s = ((View)super.getData (column, row)).getTitle ();
	    if (s == null)
		s = new String ("");
		return s;
	}
	else if (column == COLUMN_TITLE) {
	        String s = ((QueryResult)super.getData (column, row)).getResultTopic ().getLabel ();
		// deal with empty document names
	    if (s != null) {
		s = s.trim ();
		if (s.length () == 0) {
		    s = getUntitledDocumentName ();
		}
	    }
	    else {
		s = getUntitledDocumentName ();
	    }
            return s;
	}
	else {
	        // Columns other than title and source are treated as rank. A score above 80 shows the
	        // full image, above 40 the half image, and anything else the empty image, so exactly
	        // 80 gets the half image.
	        QueryResult qh = (QueryResult)super.getData (column, row);
		if (qh.getResultScore () > 80)
		    return _fullImage;
		else if (qh.getResultScore () > 40)
		    return _halfImage;
		else
		    return _emptyImage;
	}
    }

   /**
     * This method returns the topic shown in the given row
     */
    public Topic getTopicForRow (int row) {
	Topic result = null;
	QueryResult qr;

	// The title column stores the QueryResult, so the topic comes straight from it.
	qr = (QueryResult)super.getData (COLUMN_TITLE, row);

	if (qr != null) {
	    result = qr.getResultTopic ();
	}

	return result;
    }

    /**
     * The name is loaded once from the resource bundle for the current locale and kept for all
     * later calls, so a later locale change is not picked up.
     */
    public static String getUntitledDocumentName () {
	if (_untitledDocName == null) {
	    ResourceBundle bundle = ResourceBundle.getBundle (GENERIC_RESOURCE_BUNDLE,
							      LocaleUtils.getLocale ());
	    _untitledDocName = bundle.getString (UNTITLED_DOCUMENT_STRING);
	}

	return _untitledDocName;
    }

    /**
     * A second click on the same header flips the order, and a click on a new column starts again
     * in the default order.
     */
    public void mouseClicked (MouseEvent me, Header h, int column) {
	if (column == lastColumnClicked) {
	    invertSort = !invertSort;
	}
	else {
	    invertSort = false;
	}
	lastColumnClicked = column;
	sort (column, !invertSort);
    }

    public void mouseEntered (MouseEvent me, Header h, int column) {
	// interface has to be implemented, but not needed to do anything
    }

    public void mouseExited (MouseEvent me, Header h, int column) {
	// interface has to be implemented, but not needed to do anything
    }

    public void mousePressed (MouseEvent me, Header h, int column) {
	// interface has to be implemented, but not needed to do anything
    }

    public void mouseReleased (MouseEvent me, Header h, int column) {
	// interface has to be implemented, but not needed to do anything
    }

    public void mouseMoved (MouseEvent me, Header h, int column) {
	// interface has to be implemented, but not needed to do anything
    }

    public void mouseDragged (MouseEvent me, Header h, int column) {
	// interface has to be implemented, but not needed to do anything
    }

/**
 * Drops a view from the list of things to search, along with
 * the rows of results that came from it.
 *
 * @param v The view to remove
 */
    synchronized public void removeView (View v) {
	if (_queryViews.contains (v)) {
	    int numViews = 0;

	    _queryViews.removeElement (v);


	    // search part
	    // deal with _queryHandlerInfos
	    for (int i = _queryHandlerInfos.size () - 1; i >= 0; i--) {
		QueryHandlerInfo qhi = (QueryHandlerInfo)_queryHandlerInfos.elementAt (i);
		if (qhi.view == v) {
		    _queryHandlerInfos.removeElementAt (i);
		}
	    }

	    // Walks backwards so removing a row does not shift the rows not yet checked.
	    for (int i = getRowCount () - 1; i >= 0; i--) {
		if (v == (View)super.getData (COLUMN_SOURCE, i)) {
		    removeRows (i, 1);
		}
	    }
	}
    }

    /**
     * Removes only the rows; the registered views and their handlers are kept.
     */
    public synchronized void resetDataSource () {
	// remove all the rows
	removeRows (0, getRowCount ());
    }

/**
 * Takes a query expression and runs it on every view, then
 * appends the results to the table.
 *
 * @param se The query to run
 */
    synchronized public void startSearch (SearchExpression se) {
	int numViews = 0;

	// Clears the previous results first, so each search shows only its own rows.
	resetDataSource ();

	// search part
    for (int i = 0; i < _queryHandlerInfos.size (); i++) {
	    Enumeration qre = null;
	    QueryHandler qh = null;
	    View v = null;

	    // If a handler throws, that view is treated as having no results, and the other views are
	    // still searched.
	    try {
		QueryHandlerInfo qhi = (QueryHandlerInfo)_queryHandlerInfos.elementAt (i);
		qh = qhi.handler;
		v = qhi.view;
		qre = qh.executeQuery (se);
	    }
	    catch (Exception e) {
		qre = null;
	    }
	    _addEnumeration (qre, v);
	}

	// sort the data we have put into the table
	sort (COLUMN_RANK, false);
    }

/**
 * Takes a series of search strings and runs the query on every view,
 * then appends the results to the table.
 *
 * @param ss The array of search strings
 * @param samePhraseDifferentPunc A flag indicating if phrases should
 * have the same punctuation
 * @param useQuickSearch A flag passed on to the query handlers
 */
    synchronized public void startSearch (String[] ss, boolean samePhraseDifferentPunc,
						       boolean useQuickSearch) {
	int numViews = 0;

	// Clears the previous results first, so each search shows only its own rows.
	resetDataSource ();

	// search part
    for (int i = 0; i < _queryHandlerInfos.size (); i++) {
	    Enumeration qre = null;
	    QueryHandler qh = null;
	    View v = null;

	    // If a handler throws, that view is treated as having no results, and the other views are
	    // still searched.
	    try {
		QueryHandlerInfo qhi = (QueryHandlerInfo)_queryHandlerInfos.elementAt (i);
		qh = qhi.handler;
		v = qhi.view;
		qre = qh.executeQuery (ss, samePhraseDifferentPunc,
			useQuickSearch);
	    }
	    catch (Exception e) {
		qre = null;
	    }
	    _addEnumeration (qre, v);
	}
	// sort the data we have put into the table
	sort (COLUMN_RANK, false);
   }

/**
 * Tells the search to stop retrieving ordered results.
 *
 * You do not need to do this if all the ordered results
 * have already shown up.
 */
    public void stopSearch () {
	// This method is not synchronized, so it can be called while a search holds the lock.
	int numViews = 0;

    for (int i = 0; i < _queryHandlerInfos.size (); i++) {
	    QueryHandlerInfo qhi = (QueryHandlerInfo)_queryHandlerInfos.elementAt (
		i);
	    qhi.handler.stopSearch ();
	}
    }

    private class QueryHandlerInfo {
	public View view = null;
	public QueryHandler handler = null;

	public QueryHandlerInfo (QueryHandler qh, View v) {
	    handler = qh;
	    view = v;
	}
    }
}
