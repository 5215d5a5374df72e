package oracle.sysman.oii.oiif.oiifd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.MessageFormat;

import javax.accessibility.AccessibleContext;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifb.OiifbStackLayout;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Dialog box for OIIF textfile.<br>
 */
public class OiifdTextFileDlg extends BufferedDialog
                              implements ActionListener,
                                         WindowListener
{
    private static final boolean     s_debug                 = false;
    private static final int         s_debugCategory         = 32;

    public static final int         OK                      = 0;
    public static final int         HELP                    = 2;

    protected static final int      BUTTON_BUTTON_GAP       = 5;
    protected static final int      INSETS                  = 10;


    // available button pressed and default, if dialog should be cancelled
    protected int                   m_buttonPressed;


    // dialog components
    protected LWButton              m_ok;
    protected LWContainer           m_buttonPanel;    // buttons displayed here
    protected OiifbStackLayout      m_buttonLayout;   // buttons displayed as stack (childs next to each other)
    protected LWTextArea            m_textfile;
    private MultiLineLabel          m_description;
    private ScrollBox               m_scroll;
    protected File                  m_file;

    // graphic data
    private Dimension               m_prefSize;
    //default window size
    private static final int WIDTH=450;
    private static final int HEIGHT=400;

    /**
     * public OiifdTextFileDlg(Frame parent, File path, String title, String description)
     * returs instance of OiifdTextFileDlg
     * @param parent 
     * @param path File object of textfile to be opened
     * @param title text displayed in title bar
     * @param description described what is file
     */
    public OiifdTextFileDlg(Frame parent, File path, String title, String description)
    {
        super(parent, title, true);
        m_file = path;
        setBackground(Color.lightGray);
        setLayout(new BorderLayout());
        setResizable(true);

        // create panel with all components
        LWContainer dp = new LWContainer();
        dp.setLayout(new BorderLayout(5, 5));
        dp.setBorderPainter(new FixedBorderPainter(INSETS, INSETS, 0, INSETS));

        add(dp, BorderLayout.CENTER);

        // display text as the first component of the dialog
        m_description = new MultiLineLabel(WordWrapper.getTextWrapper(), description);
        m_description.setPreferredAspectRatio(0);
        dp.add(m_description, BorderLayout.NORTH);

        // create text file area
        m_textfile = new LWTextArea();
        m_textfile.setToolTipValue(description);
        m_textfile.setTextWrapper(WordWrapper.getTextWrapper());
        // The text area is wrapped in a scroll box so files longer than the fixed dialog size can
        // be scrolled.
        m_scroll = new ScrollBox(m_textfile, 2, 0);
        dp.add(m_scroll, BorderLayout.CENTER);

        // panel for buttons
        LWContainer buttonContainer = new LWContainer();
        buttonContainer.setLayout(new BorderLayout());
        dp.add(buttonContainer, BorderLayout.SOUTH);

        m_buttonLayout = new OiifbStackLayout(0, BUTTON_BUTTON_GAP);
        m_buttonPanel = new LWContainer();
        m_buttonPanel.setLayout(m_buttonLayout);
        buttonContainer.add(m_buttonPanel, BorderLayout.CENTER);

        // create buttons
        m_ok = new LWButton(OiixResourceBundle.getString("S_OK_BUTTON"));
        // The OK button is the only button; "Top Right" is the placement key passed to
        // OiifbStackLayout.
        m_buttonPanel.add("Top Right", m_ok);
        m_ok.addActionListener(this);

        // preferred size of dialog
        m_prefSize = new Dimension(WIDTH, HEIGHT);

        // Runs inside the constructor, so the file is read before the dialog is shown and later
        // changes to it are not displayed.
        loadTextFile();

        // setup accelerators
        OiifmMnemonicOps.processMnemonic(dp);

        addWindowListener(this);
    }

    /**
     * public AccessibleContext getAccessibleContext()
     * supply acc text
     */
    public AccessibleContext getAccessibleContext()
    {
        AccessibleContext ac = super.getAccessibleContext();
        ac.setAccessibleDescription(m_description.getText());
        return ac;
    }

    /**
     * public Dimension getPreferredSize()
     * supply size of edit dialog
     * @return Dimension
     */
    public Dimension getPreferredSize()
    {
        // Always returns the fixed 450 by 400 size whatever the content, so pack() in doModal
        // sizes the dialog to it.
        return m_prefSize;
    }

    /**
     * public void actionPerformed(ActionEvent event)
     * Handles OK action for dialog. Closes dialog.
     * @param event
     */
    public void actionPerformed(ActionEvent event)
    {
        Object src = event.getSource();
        if(src == m_ok)
        {
            // OK is also the value left when the window is closed, so the caller cannot tell
            // closing from pressing OK. It is set before the dialog is hidden, because hiding
            // lets doModal return.
            m_buttonPressed = OK;
            setVisible(false);
        }
    }

    /**
     * public int doModal()
     * call dialogue in modal mode
     * @return m_buttonPressed - which button pressed
     */
    public int doModal()
    {
        // do the proper packing and positioning of a dialog
        pack();
        // Packing must come before centering so the window's final size is known when its position
        // is worked out.
        WindowUtils.centerWindow(this, WindowUtils.parentFrame(this));

        // make a beep noise - attention then show dialog
        Toolkit.getDefaultToolkit().beep();

        // set focus to the text area
        m_textfile.requestFocus();

        // show dialog
        setVisible(true);
        // Because the dialog is modal, setVisible(true) blocks until it is hidden, and only then
        // is the button result read.
        return m_buttonPressed;
    }

    /**
     * private void loadTextFile()
     * When call dialog, wiil load file to view.
     */
    private void loadTextFile()
    {
        try
        {
            // A null file shows an error message formatted with the dialog title in place of the
            // contents, and nothing is thrown.
            if (m_file == null)
            {
                String args[] = {getTitle()};
                String msg = OiixResourceBundle.getString("S_ERR_LOAD_FILE");
                m_textfile.setText(MessageFormat.format(msg, args));
            }
            else
            {
                StringBuffer sb = new StringBuffer();
                BufferedReader input = new BufferedReader(new FileReader(m_file));
                String line = null; //not declared within while loop
                String
                    lineSep = System.getProperty("line.separator");
                // Every line, including the last, ends with '\n' whatever the platform; lineSep is
                // read but not used.
                while ((line = input.readLine()) != null)
                {
                    sb.append(line);
                    sb.append('\n');
                }
                m_textfile.setText(sb.toString());
                // The check compares with the empty string ignoring case, so it is true only when
                // the description has no characters; the label it creates is not added to the
                // dialog.
                if (m_description.getText().equalsIgnoreCase(""))
                {
                    LWLabel helptags = new LWLabel(sb.toString());
                    helptags.setLabelFor(m_textfile);
                }

                // The text area is set read-only only after loading succeeds; if reading throws,
                // this step and the close are skipped.
                m_textfile.setEditable(false);
                input.close();
            }
        }
        catch (Exception ex)
        {
            // Any read failure is only printed, so the dialog still opens with whatever text was
            // set before the error.
            ex.printStackTrace(System.err);
        }
    }

    /**
     * public void windowActivated(WindowEvent event)
     * @param event
     */
    public void windowActivated(WindowEvent event) {}

    /**
     * public void windowClosed(WindowEvent event)
     * @param event
     */
    public void windowClosed(WindowEvent event) {}

    /**
     * public void windowClosing(WindowEvent event)
     * @param event
     */
    public void windowClosing(WindowEvent event)
    {
        // Closing the window from its frame has the same effect as pressing OK.
        m_buttonPressed = OK;
        setVisible(false);
    }

    /**
     * public void windowDeactivated(WindowEvent event)
     * @param event
     */
    public void windowDeactivated(WindowEvent event) {}

    /**
     * public void windowDeiconified(WindowEvent event)
     * @param event
     */
    public void windowDeiconified(WindowEvent event) {}

    /**
     * public void windowIconified(WindowEvent event)
     * @param event
     */
    public void windowIconified(WindowEvent event) {}

    /**
     * public void windowOpened(WindowEvent event)
     * @param e
     */
    public void windowOpened(WindowEvent e) {}

    public static void main(String[] args) throws Exception
    {
        Frame frame = new Frame();
        // Expects the file path as the first argument; with no arguments this throws an index
        // error.
        OiifdTextFileDlg s = new OiifdTextFileDlg(frame, new File(args[0]), "Test", "Test desrption");
        s.doModal();
        System.exit(0);
    }

}
