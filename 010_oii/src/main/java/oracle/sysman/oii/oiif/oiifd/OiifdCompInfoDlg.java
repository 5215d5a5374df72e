package oracle.sysman.oii.oiif.oiifd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifm.OiifmImagePanel;
import oracle.sysman.oii.oiif.oiifm.OiifmKeyActionConverter;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiix.OiixHelp;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 *
 * OiifdCompInfoDlg is a dialog to present the detailed information
 * on a component.
 * <p>
 * This is a modal dialog.
 */
public class OiifdCompInfoDlg extends BufferedDialog
    implements ActionListener, WindowListener
{
    private static final boolean s_debug = false;
    private static final int s_debugCategory = 32;

    /**
     * doModal always returns this value; HELP is defined here but never returned.
     */
    public static final int OK = 0;
    public static final int HELP = 2;

    /** Empty width/height between components */
    private static final int INSETS = 10;

    /** Empty width between the image and description text */
    private static final int BUTTON_IMAGE_GAP = 3 * INSETS / 2;

    /** Empty width between the description and button panel */
    private static final int BUTTON_DESC_GAP = 3 * INSETS / 2;

    /** Gap width between buttons on the button panel */
    private static final int BUTTON_BUTTON_GAP = 3 * INSETS / 2;

    /** OK button */
    private LWButton m_ok;

    /** Help button */
    private LWButton m_help;

    /** Component name label */
    private LWLabel m_name;

    /** Component version label */
    private LWLabel m_version;

    /** Center panel holding everything */
    private LWContainer centerPanel;

    /** Component description */
    private MultiLineLabel m_description;

    /** Component image panel */
    private OiifmImagePanel m_imagePanel;

    /** The inventory object containing the component */
    private OiiiAreaInventory m_inventory;

    /**
     * Creates a component information dialog.  The component is not set.
     * To set the component appearing in this dialog, use the
     * method <code>setComponent</code>.
     *
     * @param parent    The parent frame
     * @param inv  The inventory containing the component
     *
     * @see OiifdCompInfoDlg#setComponent(OiiiCompIdOhPair)
     * @see OiifdCompInfoDlg#setComponent(OiiiCompInstallID, int)
     */
    public OiifdCompInfoDlg(Frame parent, OiiiAreaInventory inv)
    {
        super(parent, OiixResourceBundle.getString("S_INFORMATION"), true);
        OiifmKeyActionConverter keyActionConverter = new OiifmKeyActionConverter();
        // Key events are converted into action events on this dialog, with the help button
        // registered below.
        addKeyListener(keyActionConverter);
        keyActionConverter.setActionListener(this);


        // Save the inventory of all the components available
        m_inventory = inv;

        setBackground(Color.lightGray);
        setLayout(new BorderLayout());

        LWContainer insetPanel = new LWContainer();
        insetPanel.setLayout(new BorderLayout());
        insetPanel.setBorderPainter(new FixedBorderPainter(INSETS, INSETS, INSETS, INSETS));

        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints constraint = new GridBagConstraints();
        centerPanel = new LWContainer();
        centerPanel.setLayout(layout);

        insetPanel.add(centerPanel, BorderLayout.CENTER);

        // The insets defined by the center panel
        constraint.insets = new Insets(0,0,0,INSETS);
        constraint.weightx = 1d;
        constraint.weighty = 1d;
        constraint.fill = GridBagConstraints.NONE;

        // Dynamic grid bag constraints
        constraint.gridwidth = GridBagConstraints.RELATIVE;
        // RELATIVE makes the image span up to the next-to-last row and column, leaving room for
        // the stacked labels on its right.
        constraint.gridheight = GridBagConstraints.RELATIVE;

        // The image to display the component picture
        m_imagePanel = new OiifmImagePanel("2000");
        layout.setConstraints(m_imagePanel, constraint);
        centerPanel.add(m_imagePanel);

        // Zero right inset for everyone else
        constraint.insets.right = 0;
        constraint.anchor = GridBagConstraints.WEST;
        // REMAINDER puts the name, version and description each on its own row to the right of the
        // image.
        constraint.gridwidth = GridBagConstraints.REMAINDER;
        constraint.gridheight = 1;

        // The label to display the component name
        m_name =
            new LWLabel(OiixResourceBundle.getString("S_PROD_NAME_LABEL"));
        layout.setConstraints(m_name, constraint);
        centerPanel.add(m_name);

        // The label to display the component version
        m_version =
            new LWLabel(OiixResourceBundle.getString("S_VERSION_LABEL"));
        layout.setConstraints(m_version, constraint);
        centerPanel.add(m_version);

        // Draw the component description
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.gridheight = GridBagConstraints.RELATIVE;
        m_description = new MultiLineLabel(WordWrapper.getTextWrapper(), "");
        layout.setConstraints(m_description, constraint);
        centerPanel.add(m_description);

        // Gap between the description and the button panel
        constraint.insets.top = INSETS;

        // Now add the button panel
        constraint.fill = GridBagConstraints.BOTH;
        constraint.gridheight = GridBagConstraints.REMAINDER;
        LWContainer buttonPane = new LWContainer();
        // A grid layout gives Help and OK equal widths, with a 15-pixel gap between them (3 * 10 /
        // 2).
        buttonPane.setLayout(new GridLayout(1,
                                            2,
                                            BUTTON_BUTTON_GAP,
                                            1));
        layout.setConstraints(buttonPane, constraint);
        centerPanel.add(buttonPane);

        // Add the buttons
        m_help = new LWButton(OiixResourceBundle.getString("S_HELP_BUTTON"));
        buttonPane.add(m_help);
        m_help.addActionListener(this);

        m_ok = new LWButton(OiixResourceBundle.getString("S_OK_BUTTON"));
        buttonPane.add(m_ok);
        m_ok.addActionListener(this);

        keyActionConverter.setHelpButton(m_help);
        add(insetPanel, BorderLayout.CENTER);

        // Adds a listener to close the dialog
        addWindowListener(this);

        // Needed for correct Layout
        validate();
    }

    /**
     * Creates a component information dialog.  The component
     * designated by the given <code>desiredItem</code> must be in the given
     * inventory.
     *
     * @param parent    The parent frame
     * @param inv  The inventory containing the component
     * @param desiredItem  The identifier to the component appearing in
     *                     this dialog
     */
    public OiifdCompInfoDlg(Frame parent,
                            OiiiAreaInventory inv,
                            OiiiCompIdOhPair desiredItem)
    {
        this(parent, inv);
        setComponent(desiredItem);
    }

    /**
     * Creates a component information dialog.  The component
     * designated by the given <code>compInstallId</code> must be in the given
     * inventory.
     *
     * @param parent    The parent frame
     * @param inv  The inventory containing the component
     * @param  compInstallId The install ID of the component
     * @param  ohIndex The index of Oracle Home  whose inventory has the component
     */
    public OiifdCompInfoDlg(Frame parent,
                            OiiiAreaInventory inv,
                            OiiiCompInstallID  compInstallId,
                            int ohIndex)
    {
        this(parent, inv);
        setComponent(compInstallId, ohIndex);
    }


    /**
     * Sets the component to display in this dialog.  The component must exists
     * in the inventory provided in the constructor.
     *
     * @param desiredItem  The identifier to the component appearing in
     *                     this dialog
     */
    public void setComponent(OiiiCompIdOhPair desiredItem)
    {
        setComponent (desiredItem.getCompID(), desiredItem.getOHIndex());
    }



    /**
     * Sets the component to display in this dialog.  The component must exist
     * in the inventory provided in the constructor.
     *
     * @param  compInstallId The install ID of the component
     * @param  ohIndex The index of Oracle Home  whose inventory has the component
     */
    public void setComponent(OiiiCompInstallID compInstallId, int ohIndex)
    {
        OiiiCompInvEntry selectedItem ;
        // Installed inventories are searched by Oracle Home index, while stage inventories ignore
        // ohIndex. Any other inventory type fails the cast.
        if (m_inventory instanceof OiiiInstallInventory)
            selectedItem = ((OiiiInstallInventory)m_inventory).getInstallCompInvEntry (compInstallId, ohIndex);
        else
            selectedItem = ((OiiiStageInventory)m_inventory).getStageCompInvEntry (compInstallId);


        // The component must exist in the inventory; a missing entry makes selectedItem null and
        // throws here.
        String name = selectedItem.getName();
        String version = selectedItem.getVersion().toString();
        String description = selectedItem.getDescription();

        m_name.setText(name);

        String [] product_data = new String[1];
        product_data[0] = version;

        // The version label text is a MessageFormat pattern with the version as argument 0, so the
        // static text set in the constructor is replaced.
        String product_msg_pattern = OiixResourceBundle.getString("S_VERSION_LABEL");
        m_version.setText(MessageFormat.format(product_msg_pattern, product_data));

        m_description.setText(description);

        // Force the relayout of the modified components
        validate();
        repaint();
    }

    /**
     * Shows the information dialog.
     *
     * @return int  Always <code>OK</code>.
     *
     * @see OiifdCompInfoDlg#OK
     */
    public int doModal()
    {
        // Packing before centering makes centering use the final size.
        pack();

        WindowUtils.centerWindow(this, WindowUtils.parentFrame(this));

        m_ok.requestFocus();

        Toolkit.getDefaultToolkit().beep();
        // Because the dialog is modal, this call blocks until OK or window close hides it; the
        // result is always OK.
        setVisible(true);

        return OK;
    }

    /**
     * This method handles specific actions triggered when a button
     * is clicked.
     *
     * @param event  The event triggered by the button click on the
     *               component information dialog.
     */
    public void actionPerformed(ActionEvent event)
    {
        Object eventSource = event.getSource();

        if (eventSource == m_ok)
            {
                // The dialog is only hidden, not disposed, so it can be shown again with another
                // component.
                setVisible(false);
            }
        else if (eventSource == m_help)
            {
                OiixHelp.displayInstHelp("OiifdCompInfoDlg");
            }
    }


    // -----------------------
    // Our method for WindowListener interface
    // -----------------------

    public void windowActivated(WindowEvent event) {
    }

    public void windowClosed(WindowEvent event) {
    }

    /**
     * Closing the window hides the dialog just like OK.
     */
    public void windowClosing(WindowEvent event) {
        setVisible(false);
    }

    public void windowDeactivated(WindowEvent event){
    }

    public void windowDeiconified(WindowEvent event) {
    }

    public void windowIconified(WindowEvent event) {
    }

    public void windowOpened(WindowEvent event) {
    }

    private void debug(String message)
    {
    }
}
