package oracle.sysman.oii.oiif.oiifm;

import java.awt.Component;
import java.util.Vector;

import oracle.ewt.grid.ChoiceInputHandler;
import oracle.ewt.grid.Grid;

/**
 * A drop-down cell editor whose choices depend on the cell: before the choice of a cell is
 * built, the select listeners are told the cell, so they can set its items.
 */
public class OiifmDynamicChoiceInputHandler extends ChoiceInputHandler
{
    private Vector m_listeners = new Vector();

    public void addSelectListener(OiifmChoiceSelectListener listener)
    {
        m_listeners.addElement(listener);
    }

    public Component getEditControl(Grid grid, int column, int row)
    {
        // Listeners run in the order added, and before super builds the control, so the items they
        // set are the ones shown. Note that they get row before column.
        for (int i = 0; i < m_listeners.size(); i++)
            ((OiifmChoiceSelectListener)m_listeners.elementAt(i)).selectionGained(this, row, column);
        return super.getEditControl(grid, column, row);
    }
}
