/*
 * A wizard panel that shows a one-selection list of names and passes the chosen entry to a
 * registered listener when the user activates it. A constructor flag decides whether the panel
 * acts on readmes or on optional configuration tools. That flag also picks the title, prompt and
 * list label strings. The constructor builds a wrapped prompt above, the labelled list in the
 * dialog area and an italic instruction below, then fills the list through populateLists.
 * Activating an entry, by an action event or a typed space, goes through actionPerformed or
 * keyTyped to displayReadme or displayConfig. These do nothing until the matching setter has
 * supplied a listener.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWDataSourceList;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigLauncher;
import oracle.sysman.oii.oiif.oiifb.OiifbReadmeListener;
import oracle.sysman.oii.oiif.oiifm.OiifmCursorUtil;
import oracle.sysman.oii.oiix.OiixBufferOutputStream;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixWorkNotifiable;

public class OiifpConfigReadmePanel extends OiifpWizPanel implements
        ActionListener, KeyListener, OiixWorkNotifiable
{
    final private static boolean    s_debug         = false;

    final private static int        s_debugCategory = 256;

    /**
     * Horizontal gap in pixels between regions of the dialog panel's BorderLayout.
     */
    private final int HGAP                          = 15;

    private final int VGAP                          = 5;

    /**
     * Number of rows the list shows before it has to scroll.
     */
    private final int VIS_LINES                     = 15;

    private LWList                  m_list;

    /**
     * Set only in the constructor; every activation uses it to choose between the readme listener
     * and the config listener.
     */
    private boolean                 m_isReadme;

    private OiifbConfigLauncher     m_configListener;

    private OiifbReadmeListener     m_readmeListener;

    public OiifpConfigReadmePanel(String[] items, boolean isReadme)
    {
        // The title starts empty and is filled in by setTitleLabel once the mode flag has picked
        // the right string.
        super("");

        // Italic 12-point font named by the resource bundle, applied only to the instruction label
        // at the bottom.
        Font font = new Font(
                OiixResourceBundle.getString("S_DEFAULT_FONT"),
                OiixLanguage.getFontStyle(Font.ITALIC), 12);
        m_isReadme = isReadme;
        String title = null, prompt = null, inst = null, labelStr = null;
        if (isReadme)
        {
            title = OiixResourceBundle.getString("S_READMES");
            prompt = OiixResourceBundle.getString("S_README_PROMPT");
            labelStr = OiixResourceBundle.getString("S_README_LABEL");
        }
        else
        {
            title = OiixResourceBundle.getString("S_OPT_TOOLS");
            prompt = OiixResourceBundle.getString("S_CONFIG_PROMPT");
            labelStr = OiixResourceBundle.getString("S_CONFIG_LABEL");
        }
        setTitleLabel(title);

        // /////////////// main panel ////////////////
        TextWrapper tw = WordWrapper.getTextWrapper();
        MultiLineLabel label = new MultiLineLabel(tw, prompt);
        label.setPreferredAspectRatio(0.00f);
        mainPanel.add(label, BorderLayout.NORTH);

        // ////////////// dialog panel //////////////
        dlgPanel.setLayout(new BorderLayout(HGAP, VGAP));
        GridLayout layout = new GridLayout(1, 2, HGAP, VGAP);

        LWLabel listLabel = new LWLabel(labelStr);
        dlgPanel.add(listLabel, BorderLayout.NORTH);

        // ------------- list -------------------
        m_list = new LWList(VIS_LINES, false);

        ((LWDataSourceList)m_list).addActionListener(this);
        m_list.addKeyListener(this);
        // The list must already exist here, because populateLists clears and refills m_list.
        populateLists(items);

        dlgPanel.add(m_list, BorderLayout.CENTER);

        // //////////////// instructions ////////////////////////
        inst = OiixResourceBundle.getString("S_CLICK_DONE");
        LWComponent l = new LWLabel(inst);
        l.setFont(font);
        mainPanel.add(l, BorderLayout.SOUTH);
    }

    public void populateLists(String[] items)
    {
        // Clearing first makes a repeated call replace the entries rather than append to them.
        m_list.removeAll();
        if (items != null)
        {
            for (int i = 0; i < items.length; i++)
            {
                m_list.add(items[i]);
            }
            int numItems = items.length;
            // Selecting row 0 means an immediate activation has a target; for example, {"a","b"}
            // gives two rows with "a" selected. With null or an empty array, the list stays empty
            // and nothing is selected.
            if (numItems > 0)
            {
                ((LWDataSourceList)m_list).select(0);
            }
        }
    }

    private void displayConfig()
    {
        // The wait cursor stays up while the listener call runs synchronously on this thread. It
        // is reset afterwards whether or not a launch happened.
        OiifmCursorUtil.setCursor(Cursor.WAIT_CURSOR, this);
        OiixBufferOutputStream boutStrm = new OiixBufferOutputStream();
        int selNdx = ((LWDataSourceList)m_list).getSelectedIndex();
        String item = ((LWDataSourceList)m_list).getSelectedItem();
        // An index below 0 means no row is selected, so no listener is called.
        if (selNdx >= 0 && m_configListener != null)
        {
            // The selected name and its index go to the launcher together with a fresh buffer
            // stream.
            m_configListener.onSelectConfig(item, selNdx,
                    3, boutStrm);
        }
        OiifmCursorUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
    }

    private void displayReadme()
    {
        OiifmCursorUtil.setCursor(Cursor.WAIT_CURSOR, this);
        int selNdx = ((LWDataSourceList)m_list).getSelectedIndex();
        String item = ((LWDataSourceList)m_list).getSelectedItem();
        if (selNdx >= 0 && m_readmeListener != null)
        {
            m_readmeListener.onSelectReadme(item, selNdx);
        }
        OiifmCursorUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
    }

    // ////////////////////////////////////////////////////////////////////////
    // UI listeners
    // ////////////////////////////////////////////////////////////////////////

    public void actionPerformed(ActionEvent e)
    {
        // Only events raised by the list act; events from any other source are ignored.
        if (e.getSource() == m_list)
        {
            if (m_isReadme)
            {
                displayReadme();
            }
            else
            {
                displayConfig();
            }
        }
    }

    public void keyTyped(KeyEvent e)
    {
        Object source = e.getSource();
        char keyCode = e.getKeyChar();
        // A typed space on the list does the same as an action event, so the keyboard can activate
        // an entry.
        if (keyCode == ' ' && source == m_list)
        {
            if (m_isReadme)
            {
                displayReadme();
            }
            else
            {
                displayConfig();
            }
        }
    }

    public void keyPressed(KeyEvent e)
    {
    }

    public void keyReleased(KeyEvent e)
    {
    }

    // ////////////////////////////////////////////////////////////////////////
    // Modify data structure
    // ////////////////////////////////////////////////////////////////////////

    // setListeners
    public void setConfigListener(OiifbConfigLauncher list)
    {
        // Passing null turns off configuration launches, because displayConfig checks for a
        // listener before calling it.
        m_configListener = list;
    }

    public void setReadmeListener(OiifbReadmeListener list)
    {
        m_readmeListener = list;
    }

    // /////////////////////////////////////////////////////////////////////////
    // Work Callbacks
    // /////////////////////////////////////////////////////////////////////////

    public void workStarted(Object userObj)
    {
    }

    public void workCompleted(Object userObj)
    {
        // Unlike displayConfig, this does not check for null, so a config listener must have been
        // set before work completes.
        m_configListener.clearClient();
    }

}
