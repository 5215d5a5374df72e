package oracle.help.navigator.keywordNavigator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ResourceBundle;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceAdapter;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.header.Header;
import oracle.ewt.header.NullItemSelection;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWDataSourceList;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.painter.TextPainter;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableRowSelectAdapter;
import oracle.ewt.table.TableScrollBox;
import oracle.help.common.Topic;
import oracle.help.common.View;
import oracle.help.common.util.LocaleUtils;
import oracle.help.common.util.MnemonicUtils;
import oracle.help.navigator.Navigator;
import oracle.help.navigator.NavigatorEvent;

/**
 * Navigator for keyword views: typing in the text field picks the closest keyword in the list, and
 * the table below lists that keyword's topics. It also serves as the item, text and action
 * listener of its own components.
 */
public class KeywordNavigator extends Navigator
    implements ItemListener, TextListener, ActionListener
{
    /**
     * Resource bundles and resource ids
     */
    static private String GENERIC_RESOURCE_BUNDLE = "oracle.help.resource.Generic";
    static private String MENU_RESOURCE_BUNDLE = "oracle.help.resource.MenuLabels";

    /**
     * Only views whose type equals this string are added or removed; views of any other type are
     * ignored without notice.
     */
    static private String TYPE_KEYWORD_NAVIGATOR =
     "oracle.help.navigator.keywordNavigator.KeywordNavigator";

    static private String DEFAULT_LABEL_ID = "navigator.keywordNavigator.default_label";

    static private String LABEL_INSTRUCTION = "navigator.keywordNavigator.instruct";
    static private String LABEL_SELECT = "navigator.keywordNavigator.select";
    static private String BUTTON_OPEN = "navigator.keywordNavigator.open";

    static private int BORDER_SIZE = 8;
    /**
     * Half the border, so 4 pixels between the instruction label and the text field.
     */
    static private int SPACE_SIZE = BORDER_SIZE / 2;

    /**
     * Components
     */
    private LWTextField _typeField;
    private LWDataSourceList _topicList;

    private LWButton _openButton;

    /**
     * Data.
     */
    private KeywordDataSource _dataSource;
    private SpreadTable _entryTable;
    private EntryDataSource _entryDataSource;
    private EntryTableSelectionListener _selectionListener;

    /**
     * Tracks the single selected row of the entry table and its topic; -1 and null mean nothing is
     * selected. The open button is enabled only from rowSelected, and only when that row yields a
     * topic.
     */
    private static class EntryTableSelectionListener extends TableRowSelectAdapter
    {
        private final KeywordNavigator navigator;
        private Topic _selectedTopic;
        private int _selectedRow;

        public EntryTableSelectionListener(KeywordNavigator navigator)
        {
            this.navigator = navigator;
            _selectedTopic = null;
            _selectedRow = -1;
        }

        /**
         * Does nothing unless a topic is held, so no duplicate "selected null" event is fired when
         * nothing was selected.
         */
        public void clearSelection()
        {
          if (_selectedTopic != null)
          {
            navigator._openButton.setEnabled(false);
            _selectedTopic = null;
            _selectedRow = -1;
            navigator._fireTopicSelected(null);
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

        public void rowDeselected(TableEvent e)
        {
            if (e != null)
            {
              _selectedRow = -1;
              _selectedTopic = null;
              navigator._openButton.setEnabled(false);
              navigator._fireTopicSelected(_selectedTopic);
            }
        }

        /**
         * The event is fired even when the row has no topic, so listeners may receive null here.
         */
        public void rowSelected(TableEvent e)
        {
            if (e != null)
            {
              _selectedRow = e.getRow();
              _selectedTopic = navigator._entryDataSource.getTopicForRow(_selectedRow);

              if (_selectedTopic != null)
              {
                navigator._openButton.setEnabled(true);
              }

              navigator._fireTopicSelected(_selectedTopic);
            }
        }
    }

    /**
     * Enter and double-click both go through actionPerformed, so they behave exactly like pressing
     * the open button.
     */
    private static class EntryTableInputHandler extends CellInputHandler
    {
        private final KeywordNavigator navigator;

        public EntryTableInputHandler(KeywordNavigator navigator)
        {
            this.navigator = navigator;
        }

        public void keyPressed(KeyEvent evt, Grid grid, int x, int y)
        {
          if (evt != null)
          {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER)
            {
              // The source must be the open button, or actionPerformed ignores the event.
              ActionEvent action = new ActionEvent(navigator._openButton, ActionEvent.ACTION_PERFORMED, "");

              navigator.actionPerformed(action);

              // Marks the Enter key as handled before the default handling below runs.
              evt.consume();
            }

            super.keyPressed(evt, grid, x, y);
          }
        }

        public void mouseClicked(MouseEvent e, Grid g, int x, int y)
        {
          // On double-click,
          if (e.getClickCount() > 1)
          {
            // open current topic.
            ActionEvent action = new ActionEvent(navigator._openButton, ActionEvent.ACTION_PERFORMED, "");

            navigator.actionPerformed(action);
          }

          super.mouseClicked(e, g, x, y);
        }
    }

    /**
     * Drops the selection when the removed rows cover the selected one. For example, start 3 and
     * count 2 remove rows 3 and 4: a selection on row 4 is cleared, but one on row 5 is kept.
     */
    private static class EntryTableDataListener extends TwoDDataSourceAdapter
    {
        private final KeywordNavigator navigator;

        EntryTableDataListener(KeywordNavigator navigator)
        {
            this.navigator = navigator;
        }

        public void rowsRemoved(TwoDDataSourceEvent e)
        {
          if (e != null)
          {
            int selectedRow = navigator._selectionListener.getSelectedRowIndex();
            int startIndex = e.getRowStartIndex();
            int count = e.getRowCount();

            // If selected row is removed,
            if (startIndex <= selectedRow && (startIndex + count) > selectedRow)
            {
              // clear selection.
              navigator._selectionListener.clearSelection();
            }
          }
        }
    }

    private static class TableResizer extends ComponentAdapter
        implements TableResizeListener
    {
        private final KeywordNavigator navigator;

        public TableResizer(KeywordNavigator navigator)
        {
            this.navigator = navigator;
        }

        /**
         * Gives column 1 whatever width column 0 leaves, so the two always fill the table. For
         * example, a 400-pixel table with column 0 at 300 sets column 1 to 100.
         */
        public void columnResized(TableEvent evt)
        {
            if (evt != null)
            {
                Dimension dim = navigator._entryTable.getSize();

                int width0 = navigator._entryTable.getColumnWidth(0);
                int width1 = dim.width - width0;

                navigator._entryTable.setColumnWidth(1, width1);
            }
        }

        public void columnResizing(TableEvent evt)
        {
        }

        public void componentResized(ComponentEvent evt)
        {
            // When table is resized,
            if (evt.getSource() == navigator._entryTable)
            {
                SpreadTable source = navigator._entryTable;

                // compute the percentage of space each column will take up.
                Dimension dim = source.getSize();
                // 70/30 split of the current width. Both parts are truncated, so a pixel can be
                // lost: 351 gives 245 and 105.
                int width0 = (int)(0.7 * dim.width);
                int width1 = (int)(0.3 * dim.width);

                // resize each column.
                source.setColumnWidth(0, width0);
                source.setColumnWidth(1, width1);
            }
        }

        public void rowResized(TableEvent evt)
        {
        }

        public void rowResizing(TableEvent evt)
        {
        }
    }

    /**
     * Creates a table for displaying topic titles
     * @return a LWComponent - a two-dimensional views of topics
     */
    private LWComponent _createEntryTableComponent(ResourceBundle genericResources)
    {
      // Titles
      String[] titles = new String[2];
      // Both keys must exist in the generic bundle, or getString throws MissingResourceException.
      titles[0] = genericResources.getString("navigator.keywordNavigator.topictitle");
      titles[1] = genericResources.getString("navigator.keywordNavigator.source");

      // set table header
      ArrayOneDDataSource controller = new ArrayOneDDataSource(titles);

      // create table
      _entryTable = new SpreadTable(_entryDataSource, controller, null);

      // hide separators
      _entryTable.setHorizontalSeparatorsVisible(false);
      _entryTable.setVerticalSeparatorsVisible(false);
      _entryTable.setScrollByRow(true);

      // set table's header
      Header hc = _entryTable.getColumnHeader();

      // prevent column moving
      hc.setCanMoveItems(false);

      // prevent header-selection
      hc.setHeaderSelection(NullItemSelection.getHeaderSelection());

      // set the header input handler
      hc.setItemInputHandler(_entryDataSource);

      // specifies that only one row can be selected at a time.
      Grid grid = _entryTable.getGrid();

      // sets SingleRowselection
      grid.setGridSelection(new SingleRowSelection());

      // the default number of entry that can be displayed at a given time
      grid.setPreferredRowsOnScreen(3);

      // set the text painter
      grid.setColumnPainter(0, new TextPainter());
      grid.setColumnPainter(1, new TextPainter());

      // set the input handler
      grid.setDefaultInputHandler(new EntryTableInputHandler(this));

      // add listeners
      TableResizer resizer = new TableResizer(this);
      _entryTable.addComponentListener(resizer);
      _entryTable.addResizeListener(resizer);

      // set initial column size
      _entryTable.setColumnWidth(0, 250);
      _entryTable.setColumnWidth(1, 100);

      // track row selection
      _selectionListener = new EntryTableSelectionListener(this);
      _entryTable.addRowSelectListener(_selectionListener);

      // add the table to scroll box
      TableScrollBox scrollbox = new TableScrollBox(_entryTable,
                                                    2,
                                                    1);
      return scrollbox;
    }

    /**
     * Fires "Next Topic Selected" event
     *
     * @param topic the topic that is selected
     */
    private void _fireTopicSelected(Topic topic)
    {
       // The topic may be null, which reports that no topic is selected any more.
       fireNavigatorEvent(new NavigatorEvent(this,
                                             2000,
                                             topic));
    }

    /**
     * Fires "Next Topic Activated" event
     *
     * @param topic the topic that is activated
     */
    private void _fireTopicActivated(Topic topic)
    {
       // Only reached from actionPerformed, and only with a non-null topic.
       fireNavigatorEvent(new NavigatorEvent(this,
                                             2001,
                                             topic, 1));
    }

    /**
     * Update the entryTable.
     *
     * @param item the ListItem from which Topics derived
     */
    private void _updateEntryTable(KeywordListItem item)
    {
      // If the table needs to be updated,
      if (_entryDataSource.getListItem() != item)
      {
       // then do it.
        _entryDataSource.populateDataSource(item);

        // Reset the origin of the view to (0, 0)
        _entryTable.getGrid().setCanvasOrigin(0, 0);
      }
    }

    // Public methods ///////////////////////////////////////////////////////

    /**
     * Adds the specified view to this navigator.
     * @param view the view to be added.
     */
    public void addView(View view)
    {
      // if the View passed in is not null
      if (view != null)
      {
        // and the type of view added is for this navigator,
        if (view.getType().equals(TYPE_KEYWORD_NAVIGATOR))
        {
          _dataSource.addView(view);
        }
      }
    }

    /**
     * Performs a click on the open action button.
     */
    public void actionPerformed(ActionEvent evt)
    {
      // if the event passed in is not null, and
      if ((evt != null) &&
          // is triggered from an action performed on the open button,
          (evt.getSource() == _openButton))
      {
        // get the selected topic from the table
        Topic topic = _selectionListener.getSelectedTopic();

        // if the topic is not null,
        if (topic != null)
        {
          // fire a TOPIC_ACTIVATED event.
          _fireTopicActivated(topic);
        }
      }
    }

    /**
     * Gets the current item selected.
     */
    public Topic getCurrentSelection()
    {
      // Null when no row with a topic is selected.
      return _selectionListener.getSelectedTopic();
    }

    /**
     * Returns a default label.
     * @return the localized default label.
     */
    public String getDefaultLabel()
    {
      // The bundle is looked up on every call, so the locale in effect at call time is used.
      return ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE, LocaleUtils.getLocale())
                           .getString(DEFAULT_LABEL_ID);
    }

    /**
     * initNavigator() creates a KeywordNavigator component using the specified view.
     * @param views an array of views to be added into the navigator.
     * it creates a textfield for entering user input, a keyword list,
     * a table of topics for the selected keyword and an open button.
     */
    public void initNavigator(View[] views)
    {
        // Both data sources must exist before the table is created, because
        // _createEntryTableComponent hands _entryDataSource to the table and its header.
        _dataSource = new KeywordDataSource(views);
        _entryDataSource = new EntryDataSource();

        // Add listener to update listener
        _entryDataSource.addDataSourceListener(new EntryTableDataListener(this));

        // Get generic resource bundle
        ResourceBundle genericResources =
          ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE,
                                   LocaleUtils.getLocale());

        // set default layout of the navigator
        setLayout(new BorderLayout(0, 8));
        setBorderPainter( new FixedBorderPainter(BORDER_SIZE, BORDER_SIZE,
                                                 BORDER_SIZE, BORDER_SIZE) );

        // create text field
        _typeField = new LWTextField();
        // add listener to text field
        _typeField.addTextListener(this);

        // create a LWContainer to hold instruction and textfield
        LWContainer iContainer = new LWContainer();

        // the container contains two rows
        iContainer.setLayout(new GridLayout(2, 1, 0, SPACE_SIZE));

        // create the instruction label
        iContainer.add(MnemonicUtils.createLabel(genericResources.getString(LABEL_INSTRUCTION), _typeField));
        iContainer.add(_typeField);

        add(iContainer, BorderLayout.NORTH);

        // create the topic list
        _topicList = new LWDataSourceList(_dataSource);
        // set listener
        _topicList.addItemListener(this);

        add(_topicList, BorderLayout.CENTER);

        LWContainer contentPanel = new LWContainer();

        // create a table showing every entry for a selected item in the list
        LWComponent entryTable = _createEntryTableComponent(genericResources);

        contentPanel.setLayout(new BorderLayout(0, BORDER_SIZE));

        // create UI showing Select label and buttons
        contentPanel.add(MnemonicUtils.createLabel(genericResources.getString(LABEL_SELECT), _entryTable),
                         BorderLayout.NORTH);
        contentPanel.add(entryTable, BorderLayout.CENTER);

        LWContainer buttonPanel = new LWContainer();

        buttonPanel.setLayout(new BorderLayout());

        _openButton = MnemonicUtils.createButton(genericResources.getString(BUTTON_OPEN));
        _openButton.addActionListener(this);
        // Stays disabled until a row with a topic is selected.
        _openButton.setEnabled(false);

        buttonPanel.add(_openButton, BorderLayout.EAST);

        contentPanel.add(buttonPanel, BorderLayout.SOUTH);

        add(contentPanel, BorderLayout.SOUTH);

        validate();
    }

    /**
     * itemStateChanged() updates TextBox (with string label from selected item
     * in the list) and the entry table accordingly.
     */
    public void itemStateChanged(ItemEvent evt)
    {
        // If event isn't null, and it's triggered from an item selection in the list
        if ((evt != null) && (evt.getSource() == _topicList) &&
            (evt.getStateChange() == ItemEvent.SELECTED))
        {
            // The table is repopulated only when the keyword item differs by identity from the one
            // shown, so picking the same keyword again keeps the scroll position.
            int selectedIndex = _topicList.getSelectedIndex();

            // alter the textfield
            _typeField.setText(_dataSource.getSortingLabelForIndex(selectedIndex));

            // and update the entry table
            _updateEntryTable(_dataSource.getKeywordListItemForIndex(selectedIndex));
        }
    }

    /**
     * Removes the specified view from this navigator.
     * @param view the view to be removed.
     */
    public void removeView(View view)
    {
      // if the View passed in is not null
      if (view != null)
      {
        // and the type of view added is for this navigator,
        if (view.getType().equals(TYPE_KEYWORD_NAVIGATOR))
        {
          _dataSource.removeView(view);

          // Leaves the table off any keyword item of the removed view; it is repopulated unless it
          // already holds null.
          _updateEntryTable(null);
        }
      }
    }

    /**
     * setVisible() invalidates the keyword list and the entry table before
     * the navigator is shown.
     */
    public void setVisible(boolean b)
    {
      // Invalidates only when showing, so the list and table lay out again with current data
      // before they appear.
      if (b)
      {
        _topicList.invalidate();
        _entryTable.invalidate();
      }

      super.setVisible(b);
    }

    /**
     * textValueChanged() chooses a ListItem from ItemList, select it, and display
     * corresponding Entries in the table according to what user has entered.
     */
    public void textValueChanged(TextEvent evt)
    {
        if (evt != null)
        {
            // If the source of the event is the textfield, and the event is TEXT_VALUE_CHANGED
            if ((evt.getSource() == _typeField) &&
                 (evt.getID() == TextEvent.TEXT_VALUE_CHANGED))
            {
                // get user's input
                String text = _typeField.getText();

                // if user has entered something, and there are at least one item in the list
                if ((text != null) && (_dataSource.getItemCount() > 0))
                {
                    // get index of closest matched item.
                    int closestIndex = _dataSource.findClosestListItem(text);

                    // if a match is found,
                    if (closestIndex != -1)
                    {
                      // make matched item visible
                      _topicList.makeVisible(closestIndex);

                      // and select it.
                      _topicList.select(closestIndex);

                      // update entry table accordingly
                      _updateEntryTable(_dataSource.getKeywordListItemForIndex(closestIndex));
                    }
                }
            }
        }
    }
}
