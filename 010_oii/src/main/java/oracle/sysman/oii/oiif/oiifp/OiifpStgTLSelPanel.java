package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWDataSourceList;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifd.OiifdCompInfoDlg;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Wizard panel listing the available top-level components; the list and m_compIDs are filled in
 * the same order, so a list index is also an index into m_compIDs.
 */
public class OiifpStgTLSelPanel extends OiifpWizPanel implements ItemListener,
         ActionListener
{

  //
  // Class data
  //
  private static final boolean s_debug = false;
  private static final int s_debugCategory = 256;

  // The amount of space between list and button
  private static final int LIST_BUTTON_GAP = 5;

  //
  // Instance data
  //

  // The dialog's list of top-level components
  private LWList m_listbox;

  // The list of component ihandles
  private Vector m_compIDs;

  // The [Information] button
  private PushButton m_infoButton;

  // The pull session, so we can query it for information
  private OiicPullSession m_pullSession;

  //
  // Constructor(s)
  //

  /**
   * Create the panel
   */
  public OiifpStgTLSelPanel(OiicPullSession pullSession)
  {

    super(OiixResourceBundle.getString("S_AVAIL_PRODS"));

    m_pullSession = pullSession;

    ((Container) dlgPanel).setLayout(new BorderLayout());
    // Create and add the prompt
    LWLabel label
                   = new LWLabel(OiixResourceBundle
                           .getString("S_CHOOSE_PROD_PROMPT"));
    ((Container) dlgPanel).add(label, BorderLayout.NORTH);

    // Create the panel to contain listbox and information button
    LWContainer listpanel = new LWContainer();
    listpanel.setLayout(new BorderLayout(LIST_BUTTON_GAP, 1));
    ((Container) dlgPanel).add(listpanel, BorderLayout.CENTER);

    // Create and populate the lisbox
    boolean multipleMode = true;
    // Multiple-selection list, so getTopLevelComps can return more than one entry while
    // getTopLevelComp returns only one.
    m_listbox = new LWList(10, multipleMode); // Always show 10 rows
    ((LWDataSourceList) m_listbox).addItemListener(this); // Listen for item events

    Vector compIDs = m_pullSession.getAvailTopLevelCompIDs();
    int i, size = compIDs.size();
    // Kept in step with the list rows: row i of m_listbox is m_compIDs element i; adding to one
    // without the other breaks both getters.
    m_compIDs = new Vector(size);
    for (i = 0; i < size; i++)
    {
      OiiiCompInstallID ihandle = (OiiiCompInstallID) compIDs.elementAt(i);
      String strName = m_pullSession.getStgCompName(ihandle, false);
      m_listbox.add(strName); // add user-friendly name to list
      m_compIDs.addElement(ihandle); // remember this id for future reference
    }

    // Selecting row 0 on an empty list would refer to a row that does not exist, so with no
    // components nothing is selected and getTopLevelComp returns null.
    if (size > 0)
    { // can't select if there is nothing on the list
      ((LWDataSourceList) m_listbox).select(0);
    }

    // Create and add the Info button
    m_infoButton = new PushButton(OiixResourceBundle
            .getString("S_INFORMATION_SHORTFORM"));
    Font fButton = new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"),
                                                                   Font.BOLD, 14);
    ((LWComponent) m_infoButton).setFont(fButton);
    ((LWComponent) m_infoButton).setToolTipValue(OiixResourceBundle.getString
            ("S_INFORMATION"));
    m_infoButton.addActionListener(this);

    // Create panel for button, add to center panel
    LWContainer pButton = new LWContainer();
    pButton.setLayout(new BorderLayout());
    pButton.add(m_infoButton, BorderLayout.SOUTH);
    listpanel.add(pButton, BorderLayout.EAST);

    // Add the listbox to the panel
    listpanel.add(m_listbox, BorderLayout.CENTER);

    // Just to make sure layout manager does the right thing on resize
    validate();

    return;
  }

  //
  // Non-public methods
  //

  /**
   * Handle item state changes
   */
  public void itemStateChanged(ItemEvent e)
  {
    // Item events are received but nothing is done with them; the selection is read on demand by
    // the getters.
    @SuppressWarnings ( { "unused" })
    Object src = e.getItem();
  }

  /**
   * Handle information button push
   */
  public void actionPerformed(ActionEvent ev)
  {
    Object evtsrc = ev.getSource();
    if (evtsrc == m_infoButton)
    {

      // Show the information dialog for the selected top-level component
      OiifdCompInfoDlg dlg = new OiifdCompInfoDlg(WindowUtils
              .parentFrame(this), m_pullSession.getSourceAccess()
              .getStageInventory());
      // getTopLevelComp returns null when nothing is selected, and that null is passed on to the
      // dialog as is.
      dlg.setComponent(getTopLevelComp(), 0);
      dlg.doModal();
      // doModal blocks until the dialog closes, so dispose runs only after the user is done with
      // it.
      dlg.dispose();

    }
  }

  /**
   * Convenience routine - returns top-level component currently selected by
   * user
   * 
   * @returns The OiiiCompInstallID of the selected TL Comp.
   */
  public OiiiCompInstallID getTopLevelComp()
  {
    // In multiple mode this returns one selected index, or -1 when nothing is selected.
    int nSel = ((LWDataSourceList) m_listbox).getSelectedIndex();
    if (nSel != -1)
    {
      OiiiCompInstallID ihandle = (OiiiCompInstallID) m_compIDs
              .elementAt(nSel);
      return ihandle;
    } else
    {
      return null;
    }

  }

  /**
   * Function to get an array of the top-level component(s) selected by the
   * user.
   * 
   * @returns oiiicompIDs[] The array of OiiiCompInstallIDs for the selected
   *          TL Comps.
   */
  public OiiiCompInstallID[] getTopLevelComps()
  {
    int[] nSelIndexArray = ((LWDataSourceList) m_listbox).getSelectedIndexes();
    // A null result means no selection, and callers receive null rather than an empty array.
    if (nSelIndexArray == null)
    {
      return null; // no ihandle's available
    }
    // The result has the same length and order as the selected indexes, each mapped through
    // m_compIDs.
    OiiiCompInstallID[] oiiicompIDs = new OiiiCompInstallID[nSelIndexArray.length];
    for (int i = 0; i < nSelIndexArray.length; i++)
    {
      OiiiCompInstallID compID = (OiiiCompInstallID) m_compIDs
              .elementAt(nSelIndexArray[i]);
      oiiicompIDs[i] = compID;
    }
    return oiiicompIDs;
  }

}
