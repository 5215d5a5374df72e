package oracle.sysman.oii.oiif.oiifm;

import oracle.ewt.grid.ChoiceInputHandler;

/**
 * Told when a choice cell of a grid gets the focus, so it can fill the cell's choices.
 */
public interface OiifmChoiceSelectListener
{
    /**
     * Called before the edit control of the cell at row, column is built.
     */
    public void selectionGained(ChoiceInputHandler inputHandler, int row, int column);
}
