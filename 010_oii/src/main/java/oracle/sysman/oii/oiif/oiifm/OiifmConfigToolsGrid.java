/*
 * Shows configuration tools in a four-column grid: a check box, the tool's name, its status and
 * its type. Each painter turns an OiifbConfigToolInfo from the data source into text, with status
 * and type localized through resource keys. isCellEnabled uses the tool's status and type to
 * decide whether the check box cell is drawn disabled and whether it accepts input, so
 * getCellPaintState and the selection input handler agree. Every other column uses the null input
 * handler and cannot be edited.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.CheckPainter;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.ProxyInputHandler;
import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.TextPainter;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigToolInfo;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifmConfigToolsGrid extends Grid {
    public static final int NUM_COLUMNS = 4;
    public static final int PREF_ROWS = 3;
    public static final int TOOL_SELECTION_COL = 0;
    public static final int TOOL_NAME_COL = 1;
    public static final int TOOL_STATUS_COL = 2;
    public static final int TOOL_TYPE_COL = 3;

    /**
     * Indexed by tool status, and each entry is a resource key looked up when a status cell is
     * painted, so a status must lie between 0 and 6.
     */
    private static String[] s_statusStr = {
            "S_PENDING", "S_INPROGRESS", "S_WAITING", "S_SUCCEEDED",
            "S_FAILED", "S_CANCELED", "S_SKIPPED"
        };
    /**
     * Indexed by tool type: 0 gives the recommended key and 1 the optional key. Any other type has
     * no entry.
     */
    private static String[] s_typeStr = {
            "S_TOOLTYPE_RECOMMENDED", "S_TOOLTYPE_OPTIONAL"
        };

    /**
     * Sets up no painters or input handlers; only the data-source constructor configures the
     * columns.
     */
    public OiifmConfigToolsGrid() {
    }

    public OiifmConfigToolsGrid(TwoDDataSource twoDDataSource) {
        super(twoDDataSource);

        setDefaultPainter(new TextPainter());

        // Setup the painters:
        setColumnPainter(TOOL_SELECTION_COL, CheckPainter.getPainter());
        // The boolean handler is wrapped so that input on disabled selection cells is ignored
        // instead of toggling the check.
        setColumnCellInputHandler(TOOL_SELECTION_COL,
            new OiifmToolSelectionInputHandler(this,
                (BooleanInputHandler.getCellInputHandler())));
        setColumnPainter(TOOL_NAME_COL, new OiifmToolNamePainter(this));
        setColumnPainter(TOOL_STATUS_COL, new OiifmToolStatusPainter(this));
        setColumnPainter(TOOL_TYPE_COL, new OiifmToolTypePainter(this));

        // No default input handler:
        setDefaultInputHandler(NullInputHandler.getCellInputHandler());

        // No vertical separators:
        setVerticalSeparatorsVisible(false);

        // Preferred rows:
        setPreferredRowsOnScreen(PREF_ROWS);
    }

    /**
     * Called with the painter's state for each cell. The added bit makes disabled selection cells
     * look disabled, matching the input blocking done in OiifmToolSelectionInputHandler.
     */
    protected int getCellPaintState(int state, int col, int row) {
        int newState = state;

        if (!isCellEnabled(col, row)) {
            // Mark the cell as disabled
            newState |= 1;
        }

        return newState;
    }

    /**
     * Indicates whether the cell should be enabled or not. Only the
     * selection column can be disabled: for pending, in-progress and
     * succeeded tools, and for recommended tools.
     */
    boolean isCellEnabled(int col, int row) {
        boolean enabled = true;
        OiifbConfigToolInfo toolInfo = getToolInfo(row);

        if (col == TOOL_SELECTION_COL) {
            int toolStatus = toolInfo.getToolStatus();

            // The status is checked first, and the type only when the status allows a change. For
            // example, a failed (4) optional (1) tool is enabled, a failed recommended (0) tool is
            // not, and a succeeded (3) tool is disabled whatever its type.
            if ((toolStatus == 0) ||
                    (toolStatus == 1) ||
                    (toolStatus == 3)) {
                enabled = false;
            } else {
                int toolType = toolInfo.getToolType();

                if (toolType == 0) {
                    enabled = false;
                } else {
                    enabled = true;
                }
            }
        }

        return enabled;
    }

    public int getToolStatus(int row) {
        OiifbConfigToolInfo toolInfo = getToolInfo(row);
        return toolInfo.getToolStatus();
    }

    /**
     * Get the OiifbConfigToolInfo object of the given row from the grid.
     */
    private OiifbConfigToolInfo getToolInfo(int row) {
        // The status column's cell holds the whole tool record. If the cell holds any other kind
        // of object, the cast throws ClassCastException.
        return (OiifbConfigToolInfo)getDataSource().getData(TOOL_STATUS_COL, row);
    }

    private static class OiifmToolStatusPainter extends TextPainter {
        private final OiifmConfigToolsGrid configGrid;
        private OiifmToolStatusPainter(OiifmConfigToolsGrid cGrid) {
            configGrid = cGrid;
        }

        /**
         * Returns an empty string for any cell whose data is not a tool record, including null.
         */
        protected String getStringData(PaintContext context) {
            String retVal = "";
            Object data = getData(context);

            if (data instanceof OiifbConfigToolInfo) {
                int status = ((OiifbConfigToolInfo)data).getToolStatus();
                retVal = OiixResourceBundle.getString(s_statusStr[status]);
            }

            return retVal;
        }

        protected int paintText(PaintContext paintContext, Graphics graphics,
            FontMetrics fontMetrics, String str, int x, int y, int width,
            float letterSpacing, int accel) {
            // The caller's color is saved and restored after drawing, so red does not carry over
            // to cells painted later with the same Graphics.
            Color initialColor = graphics.getColor();

            Object data = getData(paintContext);

            if (data instanceof OiifbConfigToolInfo) {
                int status = ((OiifbConfigToolInfo)data).getToolStatus();

                // Failed tools are shown in red
                if (status == 4) {
                    graphics.setColor(Color.red);
                }
            }

            int retVal = super.paintText(paintContext, graphics, fontMetrics,
                    str, x, y, width, letterSpacing, accel);

            graphics.setColor(initialColor);

            return retVal;
        }
    }

    private static class OiifmToolTypePainter extends TextPainter {
        private final OiifmConfigToolsGrid configGrid;
        private OiifmToolTypePainter(OiifmConfigToolsGrid cGrid) {
            configGrid = cGrid;
        }

        protected String getStringData(PaintContext context) {
            String retVal = "";
            Object data = getData(context);

            if (data instanceof OiifbConfigToolInfo) {
                int type = ((OiifbConfigToolInfo)data).getToolType();
                retVal = OiixResourceBundle.getString(s_typeStr[type]);
            }

            return retVal;
        }
    }

    private static class OiifmToolNamePainter extends TextPainter {
        private final OiifmConfigToolsGrid configGrid;

        private OiifmToolNamePainter(OiifmConfigToolsGrid cGrid) {
            configGrid = cGrid;
        }

        protected String getStringData(PaintContext context) {
            String retVal = "";
            Object data = getData(context);

            if (data instanceof OiifbConfigToolInfo) {
                retVal = ((OiifbConfigToolInfo)data).getToolName();
            }

            return retVal;
        }
    }

    // Input handler to handle tool selection in the first column
    private static class OiifmToolSelectionInputHandler
        extends ProxyInputHandler {
        private final OiifmConfigToolsGrid configGrid;
        public OiifmToolSelectionInputHandler(
            OiifmConfigToolsGrid cGrid, CellInputHandler cellInputHandler) {
            super(cellInputHandler);
            configGrid = cGrid;
        }

        /**
         * Looked up for each cell at input time, so a row accepts input only while its current
         * status and type allow it.
         */
        public CellInputHandler getCellInputHandler(Grid grid, int col, int row) {
            CellInputHandler handler = null;

            if (!configGrid.isCellEnabled(col, row)) {
                handler = NullInputHandler.getCellInputHandler();
            } else {
                handler = super.getCellInputHandler(grid, col, row);
            }

            return handler;
        }
    }
}
