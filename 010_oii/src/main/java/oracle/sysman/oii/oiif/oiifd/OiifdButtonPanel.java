/*
 * Horizontal bar with a row of option components on the left, a ButtonBar of push buttons to its
 * right and an optional help button in a third column. All three sit in one GridBagLayout row of
 * an inner panel that fills the center of this container's BorderLayout. Plain add(Component)
 * calls are redirected into the option row, each taking the next column, while addButton appends
 * to the button bar. The preferred size can be pinned with setPreferredSize; otherwise the layout
 * computes it.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.painter.FixedBorderPainter;

public class OiifdButtonPanel extends EwtContainer {

    /**
     * Starts at -1 because addOption pre-increments it, so the first option lands in column 0 and
     * the second in column 1.
     */
    private int m_OptionCount = -1;
    private int m_ButtonCount = -1;

    private EwtContainer mainPanel;
    private ButtonBar m_ButtonPanel;
    private EwtContainer m_OptionPanel;

    private FixedBorderPainter margin = new FixedBorderPainter(5, 0, 5, 0);
    private boolean showSeparator = true;

    /**
     * Null means the layout's computed preferred size is used.
     */
    private Dimension m_dim = null;

    public OiifdButtonPanel() {
        mainPanel = new EwtContainer(new GridBagLayout());
        m_OptionPanel = new EwtContainer(new GridBagLayout());
        m_ButtonPanel = new ButtonBar();

        add(mainPanel,m_OptionPanel,0,0,1,1,GridBagConstraints.NONE,GridBagConstraints.WEST,0.0,0.0,0,5,0,0,0,0);
        // Weight 1.0 gives this column all spare width, and the EAST anchor pushes the buttons to
        // the right edge.
        add(mainPanel,m_ButtonPanel,1,0,1,1,GridBagConstraints.NONE,GridBagConstraints.EAST,1.0,1.0,0,5,0,0,0,0);
        setLayout(new BorderLayout());
        // The name-and-component form reaches Container's add rather than the overridden
        // add(Component), which would put mainPanel into the option row.
        add(BorderLayout.CENTER,mainPanel);
    }

    public PushButton addButton(String label) {
        PushButton button = new PushButton(label);
        addButton(button);
        return button;
    }

    public void addButton(Component button) {
        m_ButtonPanel.add(button);
    }

    public void addHelpButton(PushButton button) {
        button.setLeftmost(true);
        button.setRightmost(true);
                // Column 2 with weight 0, so the help button stays beside the button bar with a
                // 10-pixel right margin.
                add(mainPanel,button ,2,0,1,1,GridBagConstraints.NONE,GridBagConstraints.EAST,0.0,0.0,0,5,0,10,0,0);
    }

    /**
     * Routes every single-argument add into the option row.
     */
    public Component add(Component option) {
        addOption(option);
        return option;
    }

    public void addOption(Component option) {
                add(m_OptionPanel,option,++m_OptionCount,0,1,1,GridBagConstraints.BOTH,GridBagConstraints.WEST,0,0,0,0,0,5,0,0);

    }
    /**
     * Clears only the button bar; options and the help button stay, and m_OptionCount keeps
     * counting, so later options continue at the next column.
     */
    public void removeAll() {
        m_ButtonPanel.removeAll();
    }

    public void setPreferredSize(Dimension dim) {
        m_dim = dim;
    }

    public Dimension getPreferredSize() {
        if ( m_dim == null )
            return super.getPreferredSize();
        else
            return m_dim;
    }

    protected  void   add(EwtContainer container, Component comp, int gridX, int gridY, int gridW, int gridH,
              int fill, int anchor,    double weightX, double weightY,
              int insetTop, int insetLeft, int insetBottom, int insetRight,
              int ipadX, int ipadY)
    {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = gridX;
        gbc.gridy = gridY;
        gbc.gridwidth =  gridW;
        gbc.gridheight = gridH;
        gbc.fill = fill;
        gbc.anchor = anchor;
        gbc.weightx = weightX;
        gbc.weighty = weightY;
        if ((insetTop+insetBottom+insetLeft+insetRight) > 0)
            gbc.insets = new Insets(insetTop, insetLeft, insetBottom, insetRight);
        gbc.ipadx = ipadX;
        gbc.ipady = ipadY;

        //saves the constraints
        GridBagLayout gb = (GridBagLayout)container.getLayout();
        gb.setConstraints(comp, gbc);
        container.add(comp);
    }
}
