package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.ewt.button.ButtonBar;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEditListener;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.header.Header;
import oracle.ewt.header.NullItemSelection;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.NullPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigLauncher;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigResultListener;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigToolInfo;
import oracle.sysman.oii.oiif.oiifb.OiifbStackLayout;
import oracle.sysman.oii.oiif.oiifm.OiifmSpreadTable;
import oracle.sysman.oii.oiif.oiifm.OiifmStreamTextAreaListener;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixBufferOutputStream;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixWorkNotifiable;

/** Panel to display the table of configuration tools, with 
 *  corresponding details.
 */

public class OiifpConfigTablePanel
  extends LWContainer implements GridRowSelectListener, GridEditListener, OiixWorkNotifiable
{
  private static final boolean s_debug  = false;
  private static final int    s_debugCategory = 256;

  // Padding
  private final int HGAP = 10;
  private final int VGAP =  5;

  private OiifbConfigLauncher        m_configLauncher;

  // Data for tool table
  private ArrayTwoDDataSource        m_dataSource;
  private ArrayOneDDataSource        m_headerSource;

  // Components
  private OiifmSpreadTable           m_table;
  private LWButton                   m_run;
  private LWButton                   m_stop;
  private Vector                     m_recTools;
  private Vector                     m_optTools;
  private String[]                   m_results;
  private boolean                    m_runAllowed  = true;
  private boolean                    m_stopAllowed = false;
  private OiifbConfigResultListener  m_cResultListener;

  // Details panel
  private DetailsTextArea            m_detailsArea;
  private LWTextField                m_detailsField;

  // Stream text area listener.
  private OiifmStreamTextAreaListener m_stl        = null;
  private OiixBufferOutputStream      m_output     = null;

  // Work notification.
  private OiixWorkNotifiable         m_workNotifiable = null;
    
  // Track old tool table row index.
  private int            m_iOldTableRowIndex = -1;

  // Separator line for the details area.
  private static final String   LINE =
      "================================================================================================================";
  
    /** Action command for command button. */
    public static final String COMMAND_RUN  = "Run";    
    /**
     * Button IDs for setEnabledButton; any other value reaches the default case and changes no
     * button.
     */
    public static final int RUN_BTN  = 1;  
    public static final String COMMAND_STOP  = "Stop";
    public static final int STOP_BTN = 2;  

  /** Constructs the configuration tool table panel.
   *  @param  recTools Vector of tools to display.
   *  @param  optTools Vector of tools to display.
   */

  public OiifpConfigTablePanel(Vector recTools, Vector optTools)
  {
    setLayout(new BorderLayout(HGAP, VGAP));

    m_recTools = recTools;
    m_optTools = optTools;

    // m_results has one slot per table row, in the same order as the rows; a slot stays empty
    // until a tool reaches status 3, 4 or 5.
    m_results = new String[m_recTools.size() + m_optTools.size()];
    for (int i = 0; i < m_results.length; i++)
      m_results[i] = "";

    // The tool panel must be built before the details panel, because createToolPanel fills
    // m_dataSource and the DetailsTextArea constructor reads its row count.
    add(createToolPanel(), BorderLayout.CENTER);
    add(createDetailsPanel(), BorderLayout.SOUTH);

    // Needs m_run and m_stop, which createToolPanel creates.
    setRunAllowed(true);
    setStopAllowed(false);

    validate();
  }


  /**  Adds an ActionListener to the run and stop buttons.
   *   @param  listener  The ActionListener to attach.
   */    
  public void setActionListener(ActionListener listener)
  {
    m_run.addActionListener(listener);
    m_stop.addActionListener(listener);    
  }

  /** Build the Panel for the tool table.
   */

  private LWContainer createToolPanel()
  {
    LWContainer panel = new LWContainer();

    createDataSources();

    m_table = new OiifmSpreadTable(m_dataSource, m_headerSource, null);
    m_table.setScrollByRow(true);
    m_table.setScrollByColumn(false);

    // Add listeners.
    Grid grid = m_table.getGrid();
    grid.addRowSelectListener(this);
    grid.addEditListener(this);

    // Single selection only.
    SingleRowSelection selection = new SingleRowSelection();
    selection.setParent(grid);
    grid.setGridSelection(selection);

    // Widths follow the column order: check box, tool name, status, type.
    m_table.setColumnWidth(0, 20);
    m_table.setColumnWidth(1, 305);
    m_table.setColumnWidth(2, 125);
    m_table.setColumnWidth(3, 125);

    // Disable header selection and enable resize.
    Header header = m_table.getColumnHeader();
    header.setHeaderSelection(NullItemSelection.getHeaderSelection());
    header.setCanMoveItems(false);
    header.setCanResizeItems(true);

    // Run/Stop button.
    m_run = new LWButton(OiixResourceBundle.getString("S_RUN_BUTTON"));
    m_run.setRightmost(true);
    m_run.setActionCommand(COMMAND_RUN);

	m_stop = new LWButton(OiixResourceBundle.getString("S_STOP_BUTTON"));
    m_stop.setLeftmost(true);
    m_stop.setActionCommand(COMMAND_STOP);

    ButtonBar bBar = new ButtonBar();
    bBar.add(m_run);
    bBar.add(m_stop);

    panel.setLayout(new BorderLayout());

    Container table = new LWContainer(new OiifbStackLayout(1));
    panel.add(table, BorderLayout.CENTER);

    // The scrolled table takes the stretching cell and the button bar sits to its top right.
    table.add("Top Left Wide Tall", new TableScrollBox(m_table, 0, 0));
    table.add("Top Right", bBar);
    return panel;
  }

  /**  Creates the panel for details.
   *   @return  The panel containing details.
   */
  private LWContainer createDetailsPanel()
  {
    LWContainer panel = new LWContainer(new BorderLayout());

    String label = MessageFormat.format(OiixResourceBundle.getString("S_GENERIC_DETAILS_LABEL"),
                                        OiiolTextLogger.getCurLogFileName());
    m_detailsField = new LWTextField(label);
    m_detailsField.setBorderPainter(NullPainter.getPainter());
    m_detailsField.setFill(NullPainter.getPainter());
    m_detailsField.setEditable(false);
    panel.add(m_detailsField, BorderLayout.NORTH);

    m_detailsArea = new DetailsTextArea(this, "");
    m_detailsArea.setRows(5);
    // To wrap long lines of text.
    m_detailsArea.setTextWrapper(WordWrapper.getTextWrapper());
    m_detailsArea.setEditable(false);

    ScrollBox scrollBox = new ScrollBox(m_detailsArea, 2, 1);
    m_detailsArea.setScrollBox(scrollBox);
    panel.add(scrollBox, BorderLayout.CENTER);

    return panel;
  }


  /** Create data-source for the table */

  private void createDataSources()
  {
    String[]       header = {"", OiixResourceBundle.getString("S_TOOL_NAME"),
                                 OiixResourceBundle.getString("S_STATUS"),
                                 OiixResourceBundle.getString("S_TOOL_TYPE") };
    m_headerSource = new ArrayOneDDataSource(header);

    // One row per tool: recommended tools take rows 0 to numRecTools-1 and optional tools follow,
    // so with 3 recommended and 2 optional there are 5 rows.
    m_dataSource = new ArrayTwoDDataSource(4,m_results.length);  // 4 = check box, tool name, status, type

    int numRecTools = m_recTools.size();
    for (int i = 0; i < numRecTools; i++)
    {
      OiifbConfigToolInfo t = (OiifbConfigToolInfo) m_recTools.elementAt(i);

      // Columns 1 to 3 all hold the same tool info object, so a status set on it shows in every
      // column; getToolStatus reads column 2 and getToolInfo reads column 1.
      m_dataSource.setData(1, i, t);
      m_dataSource.setData(2, i, t);
      m_dataSource.setData(3, i, t);
      // Recommended and optional tools both start checked.
      m_dataSource.setData(0, i, Boolean.valueOf(true));
    }

    for (int i = 0; i < m_optTools.size(); i++)
    {
        int c = numRecTools + i;
        OiifbConfigToolInfo t = (OiifbConfigToolInfo) m_optTools.elementAt(i);
        m_dataSource.setData(1, c, t);
        m_dataSource.setData(2, c, t);
        m_dataSource.setData(3, c, t);
        m_dataSource.setData(0, c, Boolean.valueOf(true));
    }
  }


  /**  Returns the text area containing details shown at the bottom of the panel.
   *   @return  The details text area.
   */
  public DetailsTextArea getDetailsArea()
  {
    return m_detailsArea;
  }


  /**  Sets the status of the run button.
   *   param  boolean If run is allowed.
   */
  public void setRunAllowed(boolean runAllowed)
  {
    m_runAllowed = runAllowed;
    setEnabledButton(RUN_BTN, runAllowed);
  }

  /**  Returns the status of the run button.
   *   @return  The status of the run button.
   */
  public final boolean getRunAllowed()
  {
    return m_runAllowed;
  }

  /**  Sets the status of stop button.
   *   param boolean stopAllowed true if stop button is to be enabled.
   */
  public void setStopAllowed(boolean stopAllowed)
  {
    m_stopAllowed = stopAllowed;
    setEnabledButton(STOP_BTN, stopAllowed);
  }

  /**  Enables or disables the specified button.
   *   @param  p_iButton   int from RUN_BTN or STOP_BTN.
   *   @param  p_bEnabled  boolean Whether enabled or not.
   */
  private void setEnabledButton(final int p_iButton, final boolean p_bEnabled)
  {
     // The button change runs on the event dispatch thread; off that thread invokeAndWait blocks
     // the caller until it is done, and on it the runnable runs directly because invokeAndWait may
     // not be called from that thread.
     Runnable run = new Runnable()
       {
         public void run()
         {
           switch (p_iButton)
           {
             case RUN_BTN:
               m_run.setEnabled(p_bEnabled);
               break;
             case STOP_BTN:
               m_stop.setEnabled(p_bEnabled);
               break;
             default:
           	   new Exception("No Such Button ID (" + p_iButton + ")");
           }
         }
       }
     ;
  
    if (!SwingUtilities.isEventDispatchThread())
    {
      try
      {
        SwingUtilities.invokeAndWait(run);
      }
      catch (InvocationTargetException e)
      {
         // Failures are only printed and not rethrown, so the button may keep its old state.
         e.printStackTrace();
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      run.run();
    }
  }



  /** Updates the status of a tool in the GUI thread.
   */

  public void setStatus(final String toolname, final int status, final String details)
  {
    // All table and details changes run on the event dispatch thread, and the caller waits for
    // them.
    Runnable run = new Runnable()
        {
          public void run()
          {
            boolean scrollToThisTool = false;
            String[] failedToolsToSummaries = null;

            // Set string for tool status.

            if (status == 2)
            {
              failedToolsToSummaries = new String[]{ details };
            }
            else
            {
              // Only statuses 3, 4 and 5 store the formatted details in m_results.
              if (status == 4 ||
                  status == 5 ||
                  status == 3)
              {
                scrollToThisTool = true;
              }
              else
              {
                if (status == 1)
                {
                  // Remember which parts of the details text area relate to which tools,
                  // so when a particular row is selected, we can scroll to show details relevant
                  // to the selected row.
                  int   iToolIndex = getToolIndex(toolname);

                  // Writes the header into the details area and records the scroll point before
                  // the row is updated, so selecting the row later scrolls to this tool's output.
                  m_detailsArea.startToolOutput(iToolIndex);
                }
              }
            }

            for (int i = 0; i < m_dataSource.getRowCount(); i++)
            {
              OiifbConfigToolInfo toolInfo = (OiifbConfigToolInfo) m_dataSource.getData(1, i);

              // Only the first row with a matching name is updated; a name that matches no row
              // changes nothing in the table.
              if (toolname.equals(toolInfo.getToolName()))
              {
                toolInfo.setToolStatus(status);
                m_dataSource.setData(2, i, toolInfo);

                // Change check box if running done or failed
                updateSelectionState(i);

                // Select table row for running tool.
                if (status == 1)
                {
                  m_table.getGrid().getGridSelection().setRowSelected(i, true);  // Single row selection.
                  m_table.getGrid().scrollRowIntoView(i);
                }

                // Record details.
                if (scrollToThisTool)
                {
                  // Record details here.
                  m_results[i] = formatDetails(details);
                }

                break;  // Don't need to look for more matches.
              }
            }

            paintImmediate();
          }
        };

    if (!SwingUtilities.isEventDispatchThread())
    {
      try
      {
        SwingUtilities.invokeAndWait(run);
      }
      catch (InvocationTargetException e)
      {
         e.printStackTrace();
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      run.run();
    }
  }





  /** Sets the check box of the given row from the tool's status.
   */

  private void updateSelectionState(int i)
  {
    // Get status from table
    int status = getToolStatus(i);

    // The check box stays set only for statuses 5, 4, 6 and 0; any other status, including 3,
    // clears it so the tool is not picked again.
    Boolean b = Boolean.FALSE;
    if (status == 5 || status == 4 || status == 6 || status == 0)
    {
      b = Boolean.TRUE;
    }

    m_dataSource.setData(0, i, b);
  }



  /** Repaints the panel. */

  public void repaint()
  {
     super.repaint();
  }


  /** Install listener so can pass back configure options to the main GUI */

  public void setConfigListener(OiifbConfigLauncher cListener)
  {
    m_configLauncher = cListener;
  }

  /** Gets the configuration listener.
   *  @return  The configuration listener.
   */
  public OiifbConfigLauncher getConfigListener()
  {
    return m_configLauncher;
  }

  public void setConfigResultListener(OiifbConfigResultListener cRListener)
  {
    m_cResultListener = cRListener;
  }




  /** Return the selected tool index, or -1 if none  */

  int getSelectedToolIndex()
  {
    // Selection is single row, so the first entry is the only one.
    int[] selectedRows    = m_table.getGrid().getGridSelection().getSelectedRows();
    int   iSelectedToolIndex = -1;
    if (selectedRows != null && 0 < selectedRows.length)
    {
      iSelectedToolIndex = selectedRows[0];
    }
    return iSelectedToolIndex;
  }

  /** Return the tool object for the given row  */

  OiifbConfigToolInfo getToolInfo(int index)
  {
    OiifbConfigToolInfo toolInfo = (OiifbConfigToolInfo) m_dataSource.getData(1, index);
    return toolInfo;
  }

  /** Return the tool row for the given tool  */

  int getToolIndex(String theToolName)
  {
    // Returns 0 when no row matches, not -1, and the last matching row when names repeat, while
    // setStatus updates the first.
    int   iToolIndex = 0;

    for (int i = 0; i < m_dataSource.getRowCount(); i++)
    {
      OiifbConfigToolInfo toolInfo = (OiifbConfigToolInfo) m_dataSource.getData(1, i);
      if (theToolName.equals(toolInfo.getToolName()))
      {
        iToolIndex = i;
      }
    }

    return iToolIndex;
  }


  /** Is current tool selected  */

  boolean isToolSelected(int i)
  {
    // Column 0 always holds a Boolean, set when the rows are built and in updateSelectionState.
    return ( (Boolean) m_dataSource.getData(0,i)).booleanValue();
  }


  /** Sets the object notified when work starts and completes.
   */

  public void setWorkNotifiable(OiixWorkNotifiable p_OiixWorkNotifiable)
  {
      m_workNotifiable = p_OiixWorkNotifiable;
  }

  /** Call the notifiable work started method.
   */

  public void workStarted(Object p_object)
  {
    // m_workNotifiable must be set through setWorkNotifiable before work starts.
    m_workNotifiable.workStarted(p_object);
  }

  /** Call the notifiable work completed method.
   */

  public void workCompleted(Object p_object)
  {
    // Notifications from any other object are ignored and not forwarded.
    if (p_object == m_configLauncher)
    {
      int toolIndex = getSelectedToolIndex();   // Selected tool relates to the p_object.
      OiifbConfigToolInfo toolInfo = (toolIndex >= 0) ? getToolInfo(toolIndex) : null;
      if (toolIndex >= 0)
      {
        if (m_configLauncher != null)
        {
          String toolName = toolInfo.getToolName();
          if (m_stl != null)
          {
            m_stl.stopListening();
          }
          setStopAllowed(false);

          // Get information about integer tool status.
          int    resultFromLastTool = m_configLauncher.getResultFromLastTool();

          // Use proper status in panel.
          String summary = "";
          if (m_output != null)
          {
            summary = formatDetails(m_output.getContents());
		  }

          // Launcher results map to row statuses as 0 to 3, 1 to 4 and -1 to 5; any other result
          // leaves the row status unchanged.
          if (resultFromLastTool == 0)
          {
             setStatus(toolName, 3, summary);
             // Only a change to status 3 can complete the set, so the check runs on this branch
             // alone.
             checkAllToolsSuccessful();
          }
          else
          {
            // In silent execution mode, write errors to the log file.
            if (OiicPullSession.isSilentMode() && summary != null)
            {
              OiiolTextLogger.appendErrorText(summary);
            }
            if (resultFromLastTool == 1)
            {
                setStatus(toolName, 4, summary);
            }
            else if (resultFromLastTool == -1)
            {
                setStatus(toolName, 5, summary);
            }
          }
        }
      }
      m_configLauncher.clearClient();

      // The run button is re-enabled directly, so m_runAllowed is not changed here.
      setEnabledButton(RUN_BTN, true);
      // Forwarded only after the row status and details have been updated.
      m_workNotifiable.workCompleted(p_object);
    }
  }


  /** Converts line endings in details strings to '\n'.
   */
  private String formatDetails(String s)
  {
    // Output is never longer than the input, since each character maps to at most one.
    StringBuffer sb = new StringBuffer(s.length());  // At least this long.

    try
    {
      // For example "a\r\nb\rc" becomes "a\nb\nc": a \r before \n is dropped and a lone \r becomes
      // \n.
      for (int i = 0; i < s.length(); i++)
      {
        char c = s.charAt(i);

        // Converts mixed DOS format and Unix/Linux format to Unix/Linux format.
        if (c != '\r')
        {
          sb.append(c);
        }
        else
        {
          // A \r without a subsequent \n counts as a line break.
          if (i + 1 >= s.length() || s.charAt(i+1) != '\n')
          {
            sb.append('\n');
          }
        }
      }
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }

    return sb.toString();
  }


  /** Show details view for tool  */

  private void showDetails()
  {
    int toolIndex = getSelectedToolIndex();

    // Scroll the details area to the selected tool's output.
    m_detailsArea.scrollToTool(toolIndex);
  }


  /** return tool status for the given row  */

  private int getToolStatus(int ToolIndex)
  {
    OiifbConfigToolInfo toolInfo = (OiifbConfigToolInfo) m_dataSource.getData(2, ToolIndex);
    return toolInfo.getToolStatus();
  }


  /** Tool status is changed so see if all tools are successful  */

  private void checkAllToolsSuccessful()
  {
    if (m_cResultListener != null)
    {
      // With zero rows the loop finds no other status, so onAllToolsSucceeded is still called.
      int     n   = m_dataSource.getRowCount();
  
      for (int i = 0; i < n; i++)
      {
        if (getToolStatus(i) != 3)
        {
          return;
        }
      }
      m_cResultListener.onAllToolsSucceeded();
    }
  }


  public void rowSelected(GridEvent gridevent)
  {
    // Selection changes are ignored while the table is disabled.
    if (m_table.isEnabled())
    {
      int iSelectedToolIndex = getSelectedToolIndex();
      // m_iOldTableRowIndex starts at -1, so the first selection always updates the buttons and
      // details; reselecting the same row does nothing.
      if (iSelectedToolIndex != m_iOldTableRowIndex)
      { 
        m_iOldTableRowIndex = iSelectedToolIndex;
        // Set button states based on selected tool.
        setEnabledButton(RUN_BTN, m_runAllowed);
        setEnabledButton(STOP_BTN, m_stopAllowed);
        showDetails();
      }
    }
  }


  public void rowSelecting(GridEvent gridevent)
  { }


  public void rowDeselecting(GridEvent gridevent)
  { }


  public void rowDeselected(GridEvent gridevent)
  { }


  public void cellEditing(GridEvent gridevent)
  { }


  public void cellEdited(GridEvent gridevent)
  {
    if (m_table.isEnabled())
    {
      boolean selectedTool = false;
      // Run is allowed only while at least one check box is set; the loop stops at the first
      // checked row.
      for (int i = 0; i < m_results.length && !selectedTool; i++)
      {
        selectedTool = isToolSelected(i);
      }

      setRunAllowed(selectedTool);
    }
  }


  /**  The details text area that shows the configuration tools' details.
   *   Each configuration tool's outputs are printed in the area,
   *   so user can scroll through details related to different tools.
   */
  public static class DetailsTextArea extends LWTextArea
  {
    private ScrollBox m_scrollBox;
    private Vector    m_scrollPoints;
    private Object    m_lock;

    private final OiifpConfigTablePanel m_panel;


    /** Constructs the details text area.
     *  @param  String value, Initial value.
     */
    DetailsTextArea(OiifpConfigTablePanel p_panel, String value)
    {
      super(value);
      m_panel        = p_panel;
      m_lock         = new Object();
      // setSize fills the vector with one null per table row, so setElementAt can store by row
      // index and scrollToTool finds null for tools whose output has not started.
      m_scrollPoints = new Vector(p_panel.m_dataSource.getRowCount());
      m_scrollPoints.setSize(p_panel.m_dataSource.getRowCount());
    }

    /**  Constructs the details text area.
     *   @param  value     The initial value of the text area.
     *   @param  rows      The number of rows to display.
     *   @param  columns   The number of columns to display.
     */
    public DetailsTextArea(OiifpConfigTablePanel p_panel, String value, int rows, int columns)
    {
      super(value, rows, columns);
      m_panel        = p_panel;
      m_lock         = new Object();
      m_scrollPoints = new Vector(p_panel.m_dataSource.getRowCount());
      m_scrollPoints.setSize(p_panel.m_dataSource.getRowCount());
    }


    /**  Returns an object on which locks are acquired when text is appended to the details text area.
     *   @return  An object upon which locks should be obtained when accessing or updating the text area.
     */
    public Object getLock()
    {
      return m_lock;
    }


    /** Sets the scroll box holding this text area.
     */

    void setScrollBox(ScrollBox p_scrollBox)
    {
      m_scrollBox = p_scrollBox;
    }


    /** Called at start of tool so row can be used to jump to when selected
     *  for watching further output.
     */

    void startToolOutput(int p_iToolIndex)
    {
      OiifbConfigToolInfo toolInfo = m_panel.getToolInfo(p_iToolIndex);

      append(LINE + "\n");
      String startLine = null;
      if (toolInfo.getAttempts() > 1)
      {
        startLine = MessageFormat.format(OiixResourceBundle.getString("S_START_TOOL_OUTPUT_MULTI_ATTEMPTS"),
                                         toolInfo.getToolName(), new Integer(toolInfo.getAttempts()));
      }
      else
      {
        startLine = MessageFormat.format(OiixResourceBundle.getString("S_START_TOOL_OUTPUT"),
                                         toolInfo.getToolName());
      }

      synchronized(getLock())
      {
        append(startLine +"\n");
      }

      // The point is the scroll position right after the header lines are appended.
      updateScrollPointForTool(p_iToolIndex);
    }


    /** Records the current scroll position as the start of the given tool's output.
     */
    private void updateScrollPointForTool(int p_iToolIndex)
    {
      Point  scrollPosition = m_scrollBox.getScrollPosition();

      // The index must be below the row count given at construction; a tool started again
      // overwrites its earlier point.
      m_scrollPoints.setElementAt(scrollPosition, p_iToolIndex);
    }


    /** Scrolls to the start of the given tool's output, if recorded.
     */

    void scrollToTool(int p_iToolIndex)
    {
      // Get the scroll point for the tool.
      Point scrollPoint = (Point) m_scrollPoints.elementAt(p_iToolIndex);
      // Null until the tool's output has started, in which case the view is left where it is.
      if (scrollPoint != null)
      {
        m_scrollBox.setScrollPosition(scrollPoint);
      }
    }
  }
}
