/*
 * A modal dialog that lists what a removal will take away and reports whether the user agreed.
 * initialize turns the checked tree items into component/home pairs and homes, asks the dependency
 * engine helper for the full set of components and one-off patches to deinstall, and fills the
 * read-only text area. doModal then shows the dialog and returns YES only if the Yes button closed
 * it. Callers read the outcome through the three getters after initialize.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiif.oiifm.OiifmTreeItem;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiDeinstallObjects;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngineHelper;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Asks the user to confirm the removal of the checked components, listing them with the
 * components that depend on them, and of the checked homes.
 */
public class OiifdConfirmRemoveDlg extends BufferedDialog implements ActionListener
{
    public static final int YES = 0;
    public static final int NO  = 1;

    private OiiiAreaInventory m_inventory;
    /**
     * Empty until initialize replaces it with the helper's vector; the getter returns this same
     * object.
     */
    private Vector            m_compsToDeinstall = new Vector();
    private Vector            m_oneoffsToDeinstall = new Vector();
    private List              m_homesToRemove = new ArrayList();
    private LWTextArea        m_list;
    private PushButton        m_yes;
    private PushButton        m_no;
    /**
     * Holds the answer between the button or window event and the return of doModal.
     */
    private int               m_result = NO;

    public OiifdConfirmRemoveDlg(Frame frame, OiiiAreaInventory inventory)
    {
        super(frame, OiixResourceBundle.getString("S_CONFIRMATION"), true);
        m_inventory = inventory;
        setBackground(Color.lightGray);
        setLayout(new BorderLayout());

        LWContainer main = new LWContainer(new BorderLayout(5, 5));
        main.setBorderPainter(new FixedBorderPainter(10, 10, 10, 10));
        MultiLineLabel prompt = new MultiLineLabel(WordWrapper.getTextWrapper(),
                                                   OiixResourceBundle.getString("S_CONF_REMOVE_PROMPT"));
        prompt.setPreferredAspectRatio(0);
        main.add(prompt, BorderLayout.NORTH);
        m_list = new LWTextArea("");
        m_list.setEditable(false);
        main.add(new ScrollBox(m_list, 2, 0), BorderLayout.CENTER);

        LWContainer buttons = new LWContainer(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        m_yes = new PushButton(OiixResourceBundle.getString("S_YES_BUTTON"));
        m_no = new PushButton(OiixResourceBundle.getString("S_NO_BUTTON"));
        buttons.add(m_yes);
        buttons.add(m_no);
        m_yes.addActionListener(this);
        m_no.addActionListener(this);
        main.add(buttons, BorderLayout.SOUTH);
        OiifmMnemonicOps.processMnemonic(buttons);
        add(main, BorderLayout.CENTER);

        // Closing the window counts as No.
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                m_result = NO;
                setVisible(false);
            }
        });
    }

    /**
     * Works out what the checked tree items remove: their components with every component
     * that depends on them (and the one-off patches on them), and the checked homes.
     */
    public void initialize(List items)
    {
        Vector selected = new Vector();
        // Replaced on every call, so homes from an earlier initialize never carry over.
        m_homesToRemove = new ArrayList();

        // Each item is cast to OiifmTreeItem; ids that are neither a component/home pair nor a
        // home are ignored.
        for (Iterator it = items.iterator(); it.hasNext(); )
        {
            Object id = ((OiifmTreeItem)it.next()).getID();
            if (id instanceof OiiiCompIdOhPair)
                selected.addElement(id);
            else if (id instanceof OiiiOracleHomeInfo)
                m_homesToRemove.add(id);
        }

        Vector oneoffs = new Vector();
        // The empty oneoffs vector is passed as the third argument; the one-offs that are kept
        // come from the returned object.
        OiiiDeinstallObjects objs = OiiodDepEngineHelper.getDeinstallObjects(m_inventory, selected, oneoffs);
        m_compsToDeinstall = objs.getCompsVect();
        m_oneoffsToDeinstall = objs.getOneoffsVect();

        StringBuffer sb = new StringBuffer();
        // Writes one line per component to remove: its full display name, or the id's string when
        // the inventory has no entry for that id in that home.
        for (int i = 0; i < m_compsToDeinstall.size(); i++)
        {
            OiiiCompIdOhPair pair = (OiiiCompIdOhPair)m_compsToDeinstall.elementAt(i);
            OiiiCompInvEntry entry = m_inventory.getCompInvEntry(pair.getCompID(), pair.getOHIndex());
            sb.append(entry != null ? entry.getFullDisplayName() : pair.getCompID().toString());
            sb.append('\n');
        }
        // Homes follow under a heading, each location indented by four spaces. For example, two
        // components and one home give four lines: two names, the heading and one location.
        if (!m_homesToRemove.isEmpty())
        {
            sb.append(OiixResourceBundle.getString("S_HOMES_TO_REMOVE_NODE")).append('\n');
            for (Iterator it = m_homesToRemove.iterator(); it.hasNext(); )
                sb.append("    ").append(((OiiiOracleHomeInfo)it.next()).getLocation()).append('\n');
        }
        m_list.setText(sb.toString());
    }

    public Dimension getPreferredSize()
    {
        // A fixed size, which pack() uses for the dialog.
        return new Dimension(450, 350);
    }

    /**
     * @return YES (0) if the user confirmed the removal, NO (1) otherwise
     */
    public int doModal()
    {
        // Reset before showing, so a run that ends other than by Yes returns NO even after an
        // earlier Yes.
        m_result = NO;
        pack();
        WindowUtils.centerWindow(this, WindowUtils.parentFrame(this));
        setVisible(true);
        return m_result;
    }

    public void actionPerformed(ActionEvent event)
    {
        // Any source other than the Yes button gives NO.
        m_result = (event.getSource() == m_yes) ? YES : NO;
        setVisible(false);
    }

    public Vector getCompsToDeinstall()
    {
        return m_compsToDeinstall;
    }

    public Vector getOneoffsToDeinstall()
    {
        return m_oneoffsToDeinstall;
    }

    public List getHomesToRemove()
    {
        return m_homesToRemove;
    }
}
