package oracle.help.navigator.searchNavigator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceAdapter;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.header.Header;
import oracle.ewt.header.NullItemSelection;
import oracle.ewt.layout.EqualColumnLayout;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWDataSourceChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.painter.ImagePainter;
import oracle.ewt.painter.TextPainter;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableRowSelectAdapter;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.util.WindowUtils;
import oracle.help.common.Topic;
import oracle.help.common.View;
import oracle.help.common.search.BooleanExpression;
import oracle.help.common.search.SearchExpression;
import oracle.help.common.util.LocaleUtils;
import oracle.help.common.util.MnemonicUtils;
import oracle.help.navigator.Navigator;
import oracle.help.navigator.NavigatorEvent;

/**
 * A navigator for searching for topics. This navigator covers the following:
 * <ul>
 * <li> Provides the user interface (such as text input for what to search for, name, options)
 * <li> Executes the search by using the underlying search routines and displays the results
 * <li> Handles the navigation through found topics
 * <li> Reports the opening of topic to its container
 * </ul>
 * The following types of searches are supported:
 * <ul>
 * <li> All words search - To find all topics containing all of the search words
 * <li> Any words search - To find all topics containing at least
 *   one of the search words
 * <li> Boolean search - Accepts a logical statement for the query.
 * </ul>
 * An option for case sensitive search is also provided.
 * <p>Each result contains the following information:
 * <ul>
 * <li> A rank that quantifies how good the topic matches the query
 * <li> The title of the topic
 * <li> The name of the source that matches the query
 * </ul>
 *
 * @see oracle.help.common.search.SearchExpression
 * @see oracle.help.common.search.BooleanExpression
 */
public class SearchNavigator extends Navigator
		implements ItemListener, ActionListener
{
	//************************** CONSTANTS ***********************************
	private static int BORDER_SIZE      = 10;
	/**
	 * Half the border, so 5 pixels.
	 */
	private static int SPACE_SIZE       = BORDER_SIZE/2;

	private static String GENERIC_RESOURCE_BUNDLE 
		= "oracle.help.resource.Generic";
	private static String MENU_RESOURCE_BUNDLE
		= "oracle.help.resource.MenuLabels";
	private static String TYPE_SEARCH_NAVIGATOR 
		= "oracle.help.navigator.searchNavigator.SearchNavigator";
	private static String DEFAULT_LABEL_ID 
		= "navigator.searchNavigator.default_label";

	private static final int SEARCH_ALL_WORDS = 0;
	private static final int SEARCH_ANY_WORDS = 1;
	private static final int SEARCH_BOOLEAN = 2;

	//************************** VARIABLES ***********************************
	// GUI
	private ComboBox	_searchField;
	private LWButton	_searchButton;
	private LWCheckbox	_allRadio;
	private LWCheckbox	_anyRadio;
	private LWCheckbox	_booleanRadio;
	private LWCheckbox	_caseCheck;
	private LWButton	_openButton;
	private LWLabel		_status;

	private static String	_inProgress;
	private static String	_foundtopics;
	private static String	_failed;
	private static String   _searching;
	private static String   _stopSearch;

	// result table
	private SpreadTable	_resultTable;
	private ResultTableSelectionListener	_selectionListener;

	// data sources and other storage
	private SearchDataSource			_searchDataSource;
	private SearchHistoryDataSource		_searchHistory;

	// a private class to store one entry of the query history in a combo box
	private class UserQuery
	{
		private String _queryText;
		private int _searchType;
		private boolean _caseSensitive;

		UserQuery(String query, int searchType, boolean caseSensitive)
		{
			_queryText = query;
			_searchType = searchType;
			_caseSensitive = caseSensitive;
		}
		/**
		 * A null argument or a non-UserQuery lands in the catch and gives false. Two queries are
		 * equal only if the text, search type and case flag all match.
		 */
		public boolean equals(Object o)
		{
			boolean answer = false; 

			try
			{
				UserQuery query = (UserQuery)o;
				if (_queryText.equals(query._queryText) && 
					(_searchType == query._searchType) &&
					(_caseSensitive == query._caseSensitive) )
					{
						answer = true;
					}
			} 
			catch (Exception e)
			{
				answer = false;
			}
			return answer;
		}
		boolean getCaseSensitive()
		{
			return _caseSensitive;
		}
		String getQueryText()
		{
			return _queryText;
		}
		int getSearchType()
		{
			return _searchType;
		}
	}

	// A private class that stores the query history.
	private static class SearchHistoryDataSource
		extends ArrayOneDDataSource
	{
		private final SearchNavigator owner;
		SearchHistoryDataSource(SearchNavigator owner)
		{
			super(0);
			this.owner = owner;
		}
		void addItem(UserQuery query)
		{
			if (query != null)
			{
				UserQuery[] queries = new UserQuery[1];
				queries[0] = query;
				// New entries go to index 0, so index 0 is always the most recent query.
				super.addItems(0 ,queries);
			}
		}
		public Object getData(int rowIndex)
		{
			// The combo box shows only the query text. The search type and case flag stay in the
			// stored UserQuery.
			return getQuery(rowIndex).getQueryText();
		}
		UserQuery getQuery(int rowIndex)
		{
			return (UserQuery)super.getData(rowIndex);
		}
	} 

	private Vector					_queryHandlers;

	private boolean					_doingSearch;

	//**************************  METHODS  ***********************************

	/**
	 * Creates the UI for showing result table.
	 * @param res ResourceBundle used for localization
	 * @return LWComponent containing the UI.
	 */
	private LWComponent _createResultsList(ResourceBundle res)
	{
		// Create the table for displaying the search results
		String colHeaders[] = new String[3];
		colHeaders[0] = res.getString("navigator.searchNavigator.rank");
		colHeaders[1] = res.getString("navigator.searchNavigator.topictitle");
		colHeaders[2] = res.getString("navigator.searchNavigator.source");
		ArrayOneDDataSource headerDataSource = new ArrayOneDDataSource(
			colHeaders);
		_resultTable = new SpreadTable(_searchDataSource,headerDataSource,
			null);
		_resultTable.setHorizontalSeparatorsVisible(false);
		_resultTable.setVerticalSeparatorsVisible(false);
		_resultTable.setScrollByRow(true);
		Header header = _resultTable.getColumnHeader();
		header.setCanMoveItems(false);
		header.setHeaderSelection(NullItemSelection.getHeaderSelection());
		header.setItemInputHandler(_searchDataSource);
		Grid grid = _resultTable.getGrid();
		grid.setGridSelection(new SingleRowSelection());
		grid.setPreferredRowsOnScreen(15);
		grid.setColumnPainter(0, new ImagePainter(0));
		grid.setColumnPainter(1, new TextPainter());
		CellInputHandler inputHandler 
			= new ResultTableInputHandler(this);
		grid.setDefaultInputHandler(inputHandler);

		// Listens to the resizing of the tables.
		TableResizer resizer = new TableResizer(this);
		((Component)_resultTable).addComponentListener(resizer);
		_resultTable.addResizeListener(resizer);
		// These are starting widths only. Resizing the table replaces them with the proportional
		// split.
		_resultTable.setColumnWidth(0, 100);
		_resultTable.setColumnWidth(1, 150);
		_resultTable.setColumnWidth(2, 100);

		// Responds to user clicks on result table
		_selectionListener = new ResultTableSelectionListener(this);
		_resultTable.addRowSelectListener(_selectionListener);
		return new TableScrollBox(_resultTable, 2, 1);
	}

	/**
	 * Notifies all listeners that the user has opened a topic.
	 */
	private void _fireTopicActivated(Topic topic)
	{
		fireNavigatorEvent(new NavigatorEvent(this, 
			2001, topic, 
			1));
	}

	/**
	 * Notifies all listeners that a topic was selected. This happens
	 * when the user clicks on a topic to preview the topic.
	 */
	private void _fireTopicSelected(Topic topic)
	{
		fireNavigatorEvent(new NavigatorEvent(this, 
			2000, topic));
	}

	// actionPerformed - Called when the user presses the Search or Open button.
	public void actionPerformed(ActionEvent event)
	{
		if (event != null)
		{ 
			if (event.getSource() == _searchButton)
			{
				// Enter in the search field and the Search button both land here, and the modal
				// dialog keeps dispatching events while it is open, so a second request can arrive
				// during a search. The flag makes that request return at once.
				synchronized (this)
				{
					if (_doingSearch)
					{
						return;
					}
					_doingSearch = true;
				}
				String queryText = _searchField.getLWTextField().getText();
				int searchType = SEARCH_ALL_WORDS;
				if (_anyRadio.getState())
				{
					searchType = SEARCH_ANY_WORDS;
				}
				else if (_booleanRadio.getState())
				{
					searchType = SEARCH_BOOLEAN;
				}
				if (queryText != null)
				{
					queryText = queryText.trim();
					if (queryText.length() > 0)
					{
						boolean isCaseSensitive = _caseCheck.getState();
						UserQuery query
							= new UserQuery(queryText, searchType,
								isCaseSensitive);
						// Add to the front of the query history unless it
						// repeats the latest query.
						int numQueries = _searchHistory.getItemCount();
						// The history is only compared with its newest entry, which sits at index
						// 0. An older identical query is added again as a new front entry.
						if (numQueries > 0)
						{
							if (!query.equals(_searchHistory.getQuery(0)))
							{
								_searchHistory.addItem(query);
							}
						}
						else
						{
							_searchHistory.addItem(query);
						}

						// The wait cursor is set before the modal dialog opens and reset only
						// after it closes, so it covers the whole search.
						Frame w = WindowUtils.parentFrame(this);
						w.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

						_status.setText(_inProgress);
						_status.invalidate();
						SearchWorker sw = new SearchWorker(
							this,
							WindowUtils.parentFrame(this), query);
						// This blocks until the search thread has finished or been stopped, so the
						// row count read below is final.
						sw.setVisible(true);
						w.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

						int numMatches = 
							_searchDataSource.getRowCount();
						if ((numMatches > 0) && !sw._parseFailed)
						{
							// The found-topics resource string must contain "%d", which is
							// replaced by the count. For example, "Found %d topics" with 12
							// matches gives "Found 12 topics".
							int idx = _foundtopics.indexOf("%d");
							_status.setText((_foundtopics.substring(0, idx))
								+ numMatches + (_foundtopics.substring(idx+2)));

							// Pick the first match by default. 
							Grid grid = _resultTable.getGrid();
							// Scroll to the top before selecting row 0. Selecting the row triggers
							// rowSelected, which enables Open and fires the selection event.
							grid.setCanvasOrigin(0,0);
							grid.getGridSelection().setRowSelected(0, true);
						}
						else
						{
							_status.setText(_failed);
						}
						_status.invalidate();
					}
				}
				// Cleared on every path, including an empty or blank query, so the next request is
				// not refused.
				_doingSearch = false;
			}
			else if (event.getSource() == _openButton)
			{
				Topic topic = _selectionListener.getSelectedTopic();
				if (topic != null)
				{
					_fireTopicActivated(topic);
				}
			}
		}
	}

	/**
	 * Adds a view to the search.
	 * @param view To be added to the search.
	 */
	public void addView(View view)
	{
		// Only views whose type names this class are searched. Any other view is ignored without
		// notice.
		if ((view != null) && view.getType().equals(TYPE_SEARCH_NAVIGATOR))
		{
			_searchDataSource.addView(view);
		}
	}

	/**
	 * @return the topic that is currently selected.
	 * or null if no topic is seleted.
	 */
	public Topic getCurrentSelection()
	{
		return _selectionListener.getSelectedTopic();
	}

	/**
	 * @return default label for this navigator.
	 */
	public String getDefaultLabel()
	{
		ResourceBundle res =
			ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE, 
			LocaleUtils.getLocale());
		return res.getString(DEFAULT_LABEL_ID);
	}

	/**
	 * Initializes the navigator.
	 * @param viewSet The views that supports this navigator to be
	 * added to the search.
	 */
	public void initNavigator(View[] viewSet)
	{
		_searchDataSource = new SearchDataSource(viewSet);

		// Notifies this class when the row count on the search result table changes.
		_searchDataSource.addDataSourceListener(
			new ResultTableDataListener(this));

		// Create the UI.
		ResourceBundle res =
			ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE, 
			LocaleUtils.getLocale());
		setLayout(new BorderLayout());

		LWContainer mainPanel = new LWContainer();
		mainPanel.setLayout(new BorderLayout(SPACE_SIZE, BORDER_SIZE));
		mainPanel.setBorderPainter(new FixedBorderPainter(
			BORDER_SIZE, BORDER_SIZE, BORDER_SIZE, BORDER_SIZE));

		// search header
		Container searchFieldPanel = new LWContainer();
		searchFieldPanel.setLayout( new BorderLayout());
		Container bottomPanel = new LWContainer();
		GridBagLayout gridBagLayout = new GridBagLayout();
		bottomPanel.setLayout(gridBagLayout);

		_searchField = new ComboBox();
		_searchHistory = new SearchHistoryDataSource(this);
		((LWDataSourceChoice)_searchField).setDataSource(_searchHistory);
		((LWChoice)_searchField).addItemListener(this);
		_searchField.addKeyListener(new SearchFieldKeyHandler(this));

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill    = GridBagConstraints.BOTH;
		// RELATIVE here and REMAINDER for the button put the field and the button on one row. With
		// weightx 1, the field takes all the extra width.
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbc.anchor    = GridBagConstraints.WEST;
		gbc.weightx = 1.0;
		gbc.insets.top = 5;
		gbc.insets.left = 0;
		gridBagLayout.setConstraints(_searchField, gbc);
		bottomPanel.add(_searchField);

		gbc.insets.top = 5;
		gbc.insets.left = 5;
		gbc.weightx = 0.0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor    = GridBagConstraints.EAST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		_searchButton = MnemonicUtils.createButton(
			res.getString("navigator.searchNavigator.search"));
		((PushButton)_searchButton).addActionListener(this);
		gridBagLayout.setConstraints(_searchButton, gbc);
		bottomPanel.add(_searchButton);

		// little panel to put options side by side.
		Container leftPanel = new LWContainer();
		leftPanel.setLayout(new EqualColumnLayout());

		_caseCheck = MnemonicUtils.createCheckBox(
			res.getString("navigator.searchNavigator.casesensitive"));

		leftPanel.add(_caseCheck);
		LWLabel searchForText = MnemonicUtils.createLabel(
			res.getString("navigator.searchNavigator.searchfor"));
		leftPanel.add(searchForText);
        LWCheckboxGroup group = new LWCheckboxGroup();
		_allRadio = MnemonicUtils.createCheckBox(
			res.getString("navigator.searchNavigator.allwords"), group, true);
		_anyRadio = MnemonicUtils.createCheckBox(
			res.getString("navigator.searchNavigator.anyword"), group, false);
		_booleanRadio = MnemonicUtils.createCheckBox(
			res.getString("navigator.searchNavigator.boolean"), group, false);
		leftPanel.add(_allRadio);
		leftPanel.add(_anyRadio);
		leftPanel.add(_booleanRadio);

		LWLabel keywordField = MnemonicUtils.createLabel(
			res.getString("navigator.searchNavigator.fieldlabel"),
			_searchField);

		searchFieldPanel.add(keywordField, BorderLayout.NORTH); 
		Container fieldPlusButton = new LWContainer();
		fieldPlusButton.setLayout(new BorderLayout());
		fieldPlusButton.add(bottomPanel, BorderLayout.NORTH);
		fieldPlusButton.add(leftPanel, BorderLayout.WEST); 
		searchFieldPanel.add(fieldPlusButton,BorderLayout.CENTER); 

		mainPanel.add(searchFieldPanel, BorderLayout.NORTH);

		// Search result list panel
		Container resultPanel = new LWContainer();
		resultPanel.setLayout(new BorderLayout(0,SPACE_SIZE));
		resultPanel.add(_createResultsList(res), BorderLayout.CENTER);
		LWLabel resultLabel = MnemonicUtils.createLabel(
			res.getString("navigator.searchNavigator.selectinfo"),
			_resultTable);

		resultPanel.add(resultLabel, BorderLayout.NORTH);
		mainPanel.add(resultPanel, BorderLayout.CENTER);

		Container statusPanel = new LWContainer();
		statusPanel.setLayout(new BorderLayout(SPACE_SIZE,0));
		_status = MnemonicUtils.createLabel("");
		statusPanel.add(_status, BorderLayout.CENTER);

		_openButton = MnemonicUtils.createButton(
			res.getString("navigator.searchNavigator.openbutton"));
		_openButton.setEnabled(false);
		((PushButton)_openButton).addActionListener(this);
		statusPanel.add(_openButton, BorderLayout.EAST);
		mainPanel.add(statusPanel, BorderLayout.SOUTH);

		add(mainPanel, BorderLayout.CENTER);

		validate();
		_inProgress = res.getString("navigator.searchNavigator.inprogress");
		_failed = res.getString("navigator.searchNavigator.searchfailed");
		_foundtopics = res.getString("navigator.searchNavigator.foundtopics");
		_searching = res.getString("navigator.searchNavigator.searching");
		_stopSearch = res.getString("navigator.searchNavigator.stopsearch");
		_doingSearch = false;
	}

	/**
	 * Event handler for item state change events from the search history
	 */
	public void itemStateChanged(ItemEvent event)
	{
		if (event == null) return;
		if (event.getStateChange() == ItemEvent.SELECTED)
		{
			// -1 means no history entry is selected.
			int index = _searchField.getSelectedIndex();
			if (index != -1)
			{
				UserQuery query = _searchHistory.getQuery(index);
				if (query != null)
				{
					_caseCheck.setState(query.getCaseSensitive());
					// Exactly one radio button matches the stored type, so all three are set
					// explicitly to restore the group.
					_allRadio.setState(query.getSearchType()
						== SEARCH_ALL_WORDS);
					_anyRadio.setState(query.getSearchType() 
						== SEARCH_ANY_WORDS);
					_booleanRadio.setState(query.getSearchType() 
						== SEARCH_BOOLEAN);
				}
			}
		}
	}

	/**
	 * If the navigator is initialized with a set of views (in the
	 * initNavigator() method), this method can be used to remove a view from
	 * the search. 
	 * @param view To be removed from the search.
	 */
	public void removeView(View view)
	{
		if ((view != null) && view.getType().equals(TYPE_SEARCH_NAVIGATOR))
		{
			_searchDataSource.removeView(view);
			// Scroll the result table back to the top.
			_resultTable.getGrid().setCanvasOrigin(0,0);
		}
	}

	/**
	 * Call this method to set the current visibility for this
	 * component.
	 * @param visible Set to <code>true</code> to
	 * make the component visible, or set to
	 * <code>false</code> to hide it.
	 */
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
	}

	// A listener that responds to the user selecting a row on the 
	// search result table.
	private static class ResultTableSelectionListener
		extends TableRowSelectAdapter
	{
		private final SearchNavigator owner;
		private Topic _selectedTopic;
		private int _selectedRow;

		public ResultTableSelectionListener(SearchNavigator owner)
		{
			this.owner = owner;
			_selectedTopic = null;
			_selectedRow = -1;
		}

		public void clearSelection()
		{
			// Acts only when a topic is selected, so repeated clears fire no extra null-selection
			// events.
			if (_selectedTopic != null)
			{
				owner._openButton.setEnabled(false);
				_selectedTopic = null;
				_selectedRow = -1;
				owner._fireTopicSelected(null);
			}
		}
		public int getSelectedRowIndex()
		{
			return _selectedRow;
		}
		public Topic getSelectedTopic()
		{
			return _selectedTopic;
		}
		public void rowDeselected(TableEvent event)
		{
			if (event != null)
			{
				_selectedRow = -1;
				_selectedTopic = null;
				owner._openButton.setEnabled(false);
				owner._fireTopicSelected(_selectedTopic);
			}
		}
		public void rowSelected(TableEvent event)
		{
			if (event != null)
			{
				_selectedRow = event.getRow();
				// The topic may be null, and then Open stays in its current state. The selection
				// event is fired either way.
				_selectedTopic
					= owner._searchDataSource.getTopicForRow(_selectedRow);
				if (_selectedTopic != null)
				{
					owner._openButton.setEnabled(true);
				}
				owner._fireTopicSelected(_selectedTopic);
			}
		}
	}

	// Clears the selection when the selected row is removed from the
	// search result table.
	private static class ResultTableDataListener
		extends TwoDDataSourceAdapter
	{
		private final SearchNavigator owner;

		ResultTableDataListener(SearchNavigator owner)
		{
			this.owner = owner;
		}
		public void rowsRemoved(TwoDDataSourceEvent event)
		{
			if (event != null)
			{
				int selectedRow = owner._selectionListener.getSelectedRowIndex();
				int startRow = event.getRowStartIndex();
				int rowCount = event.getRowCount();
				// Row indices from startRow up to startRow + rowCount - 1 are removed. For
				// example, start 3 with count 2 removes rows 3 and 4, so a selection on row 4 is
				// cleared.
				if ((startRow <= selectedRow) && 
					((startRow + rowCount) > selectedRow)) 
				{
					owner._selectionListener.clearSelection();
				}
			}
		}
	}

	// A resizer for column sizes on the search result table.
	private static class TableResizer extends ComponentAdapter 
		implements TableResizeListener
	{
		private final SearchNavigator owner;

		public TableResizer(SearchNavigator owner)
		{
			this.owner = owner;
		}

		public void columnResized(TableEvent event)
		{
			if (event != null)
			{
				// The last column takes up the remaining width.
				Dimension dim = ((Component)owner._resultTable).getSize();
				int width1 = owner._resultTable.getColumnWidth(0);
				int width2 = owner._resultTable.getColumnWidth(1);
				// The last column takes whatever width is left. For a table 500 wide with columns
				// of 100 and 150, it gets 250.
				int width3 = dim.width - width1 - width2;
				owner._resultTable.setColumnWidth(2, width3);
			}
		}
		public void columnResizing(TableEvent event)
		{
		}
		
		// Initializes the column widths when the component is scaled.
		public void componentResized(ComponentEvent event)
		{
			Dimension dim;
			int width1, width2, width3;
			if (event.getSource() == owner._resultTable)
			{
				dim = ((Component)owner._resultTable).getSize();
				// Splits the width 13/62/25. For example, 400 pixels gives 52, 248 and 100. The
				// last column gets the remainder so rounding loses no pixels.
				width1 = (int)(dim.width * 0.13);
				width2 = (int)(dim.width * 0.62);
				width3 = dim.width - width1 - width2;
				owner._resultTable.setColumnWidth(0, width1);
				owner._resultTable.setColumnWidth(1, width2);
				owner._resultTable.setColumnWidth(2, width3);
			}
		}
		public void rowResized(TableEvent event)
		{
		}
		public void rowResizing(TableEvent event)
		{
		}
	}

	// A private class that responds to user key inputs in the 
	// search results table.
	private static class ResultTableInputHandler 
		extends CellInputHandler
	{
		private final SearchNavigator owner;

		public ResultTableInputHandler(SearchNavigator owner)
		{
			this.owner = owner;
		}

		public void keyPressed(KeyEvent event, Grid grid, int row, int column)
		{
			if (event != null)
			{
				if (event.getKeyCode() == KeyEvent.VK_ENTER)
				{
					// The Open button is the event source, so actionPerformed takes the open
					// branch. It acts only if a topic is selected.
					ActionEvent e = new ActionEvent(
						owner._openButton,
						ActionEvent.ACTION_PERFORMED,
						"");
					owner.actionPerformed(e);
					event.consume();
				}
				// Reached even after Enter was consumed.
				super.keyPressed(event, grid, row, column);
			}
		}

		public void mouseClicked(MouseEvent event, Grid grid, int row, 
			int column)
		{
			if (event.getClickCount() > 1)
			{
				// A double click opens the topic the same way Enter does. The click is still
				// passed on so the row gets selected.
				ActionEvent e = new ActionEvent(
					owner._openButton,
					ActionEvent.ACTION_PERFORMED,
					"");
				owner.actionPerformed(e);
			}
			super.mouseClicked(event, grid, row, column);
		}
	}

	// A private class to catch the 'return' key inputs in the search field.
	private static class SearchFieldKeyHandler extends KeyAdapter
	{
		private final SearchNavigator owner;

		SearchFieldKeyHandler(SearchNavigator owner)
		{
			this.owner = owner;
		}
		public void keyReleased(KeyEvent event)
		{
			if ((event != null) && 
				(event.getKeyCode() == KeyEvent.VK_ENTER))
			{
				// Routed through actionPerformed with the Search button as source, so the same
				// re-entry guard applies.
				owner.actionPerformed(new ActionEvent(
					owner._searchButton,
					ActionEvent.ACTION_PERFORMED,
					""));
			}
		}
	}

	// A modal dialog that runs the search on a separate thread and
	// lets the user stop it.

	private static class SearchWorker 
		extends BufferedDialog 
		implements Runnable, ActionListener
	{
		// Owner navigator 
		private final SearchNavigator owner;
	
		private boolean _done;
		private boolean _parseFailed;
		private Thread _t;
		private Frame _parent;
		private LWLabel _status;
		private LWButton _stopButton;
		private Thread _thread;
		private UserQuery _query;

		public SearchWorker(SearchNavigator owner, Frame w, UserQuery query)
		{
			// These static strings are filled in by initNavigator, so a search can only start
			// after it has run. Being static, they hold whichever locale initialized last.
			super(w, _searching, true);
			this.owner = owner;
			setLayout(new BorderLayout());
			_parent = w;
			_status = new LWLabel(_inProgress, 3);
			_query = query;
			add(_status, BorderLayout.CENTER);
			Container buttonPanel = new LWContainer();
			buttonPanel.setLayout(new FlowLayout());
			_stopButton = new LWButton(_stopSearch);
			_stopButton.setLeftmost(true);
			_stopButton.setRightmost(true);
			_stopButton.addActionListener(this);
			buttonPanel.add(_stopButton);
			add(buttonPanel, BorderLayout.SOUTH);
			pack();
			Dimension size = getSize();
			// Adds 10 pixels of padding in each direction to the packed size.
			size.width += BORDER_SIZE;
			size.height += BORDER_SIZE;
			setSize(size.width, size.height);

			// Position the popup dialog in the center of the parent window.
			Component parent = 
				WindowUtils.getWindow(owner);
			// getLocationOnScreen needs the window to be showing. The dialog is centred on it, so
			// a parent 800 wide and a dialog 200 wide give an x offset of 300.
			Point pWindowLocation = parent.getLocationOnScreen();
			Dimension pWindowSize = parent.getSize();
			setLocation(pWindowLocation.x + 
			   (pWindowSize.width - size.width) / 2, 
			   pWindowLocation.y + 
			   (pWindowSize.height - size.height) / 2);
			setResizable(false);
			_thread =
				new Thread(this, "Searching Thread");
		}
	
		public void actionPerformed(ActionEvent event)
		{
			if ((event != null)  && (event.getSource() == _stopButton))
			{
				// Only asks the data source to stop. The worker thread still finishes run() and
				// closes the dialog itself.
				owner._searchDataSource.stopSearch();
			}
		}

		public void run()
		{
			try
			{
				wait(0);
			} 
			catch (Exception e)
			{
			}
			if (_query != null)
			{
				// Boolean queries are parsed as an expression. All other types are split on
				// whitespace into keywords.
				if (_query.getSearchType() != SEARCH_BOOLEAN)
				{
					// Parse the queries into list of strings.
					StringTokenizer queryTokenizer
						= new StringTokenizer(_query.getQueryText());
					// Which criterion should be true: all the keywords or 
					// at least one keyword
					boolean allWords;
					if (_query.getSearchType() == SEARCH_ALL_WORDS)
					{
						allWords = true;
					}
					else
					{
						allWords = false;
					}
					int numKeywords = queryTokenizer.countTokens();
					// Zero tokens means no search. The query was trimmed and non-empty before the
					// worker was made, so this holds at least one word.
					if (numKeywords != 0)
					{
						String keywords[] = new String[numKeywords];
						int idx = 0;
						while (queryTokenizer.hasMoreTokens())
						{
							keywords[idx++] = queryTokenizer.nextToken();
						}
						owner._searchDataSource.startSearch(keywords, allWords, _query.getCaseSensitive());
					}
				}
				else
				{
					try
					{
						// A parse failure throws and a null result means no expression. In both
						// cases no search runs and the result table keeps its current rows.
						SearchExpression searchExpression = BooleanExpression.buildExpressionTree(_query.getQueryText(), _query.getCaseSensitive());
						if (searchExpression != null)
						{
							owner._searchDataSource.startSearch(searchExpression);
						}
					}
					catch (Exception e)
					{
						// An invalid boolean query runs no search.
						_parseFailed = true;
					}
				}
			}
			// Always reached, even when no search ran or the boolean query could not be parsed, so
			// the dispose below always ends the modal wait in setVisible.
			_done = true;
			EventQueue.invokeLater(new Runnable()
			{
				public void run()
				{
					dispose();
				}
			});
		}

		/**
		 * The search thread starts before the dialog is shown, so a search that ends at once sets
		 * _done and the modal dialog is skipped. Otherwise showing the dialog blocks this call
		 * until run() disposes it, so callers can read the results as soon as this returns.
		 */
		public void setVisible(boolean visible)
		{
			if (visible)
			{
				_done = false;
				_thread.start();
				if (!_done)
				{
					super.setVisible(true);
				}
			}
			super.setVisible(false);
		}
	}

}
