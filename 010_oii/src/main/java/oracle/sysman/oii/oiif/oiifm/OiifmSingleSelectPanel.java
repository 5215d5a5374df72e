package oracle.sysman.oii.oiif.oiifm;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.bali.share.nls.StringUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifd.OiifdInfoDlg;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * OiifmSingleSelectPanel is a component intended to allow the user to
 * select a single choice from a set.  It displays a prompt message,
 * followed by the available choices, followed by an information button.
 * The information button is not useful when the choices are displayed 
 * as radio buttons (as opposed to in a list) because the displayed
 * choices include brief descriptions of the choices.
 */

public class OiifmSingleSelectPanel extends LWContainer implements ItemListener, ActionListener
{
    
    /**
     * Vertical and horizontal padding, in pixels, around each choice component in the select
     * panel.
     */
    private static final int INSETS = 3;
    /**
     * Number of rows the list shows before it scrolls.
     */
    private static final int NUM_VISIBLE = 10;
    /**
     * More choices than this switch the display from radio buttons to a list with an information
     * button.
     */
    private static final int MAX_RADIO_ITEMS = 10;
    
    private LWContainer       m_selectPanel;
    private MultiLineLabel    m_textLabel;
    private LWList            m_list;
    private LWCheckbox[]      m_radio;
    private LWCheckboxGroup   m_radioButtonGroup;
    private GridBagLayout     gridbag;
    /**
     * Shared constraints object; addRadioButtons and addList both change its fields, so later
     * components inherit whatever the last caller left set.
     */
    private GridBagConstraints c;
    private boolean           m_isList;       // is list or radio buttons?
    private OiifmInfo []   m_choices;
    private ItemListener      m_itemListener; // the single listener for the panel
    private ActionListener    m_actnListener; // the single action listener for the panel
    private LWButton        m_infoButton;

    // Parameters used if the information dialog needs to be displayed.
    private String            m_sHelpID;      // help id for info dialog
    private String            m_sInfoTitleID; // title id for info dialog

    /**
     * The constructor,
     * @param prompt   The prompt message for display.
     */

    public OiifmSingleSelectPanel(String prompt)
    {
        setLayout(new BorderLayout());
        m_textLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), prompt);
        // An aspect ratio of 0 lets the label take the width the layout gives it and wrap to as
        // many lines as it needs.
        m_textLabel.setPreferredAspectRatio(0);
        m_textLabel.setFont(new Font(OiixResourceBundle.getString
            ("S_DEFAULT_FONT"), OiixLanguage.getFontStyle
            (Font.PLAIN), 14));
        add(m_textLabel, BorderLayout.NORTH);
        gridbag = new GridBagLayout();
        c = new GridBagConstraints();
        c.insets = new Insets(INSETS, INSETS, INSETS, INSETS);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        m_selectPanel = new LWContainer();
        m_selectPanel.setLayout(gridbag);
        add(m_selectPanel, BorderLayout.CENTER);
        m_itemListener = null;
	m_actnListener = null;
        validate();
    }

    /**
     * The constructor,
     * @param prompt    The prompt message for display.
     * @param choices   The list of choices for display.
     */

    public OiifmSingleSelectPanel(String prompt, OiifmInfo[] choices)
    {
        this(prompt);
        setChoices(choices);
    }

    /**
     * The constructor.
     * @param prompt    The prompt message for display.
     * @param choices   The list of choices for display.
     * @param selection The index of the default selection.
     */

    public OiifmSingleSelectPanel(String prompt, OiifmInfo[] choices, int selection)
    {
        this(prompt, choices);
        setSelection(selection);
    }

    /**
     * Sets the choices available.  If the number of choices exceeds
     * the number of items which can display as radio buttons, they are
     * instead displayed as a list.  In this case, the desc field is
     * not displayed, but is instead made available through the information 
     * dialog.
     *
     * @param choices  an array of OiifmInfo objects to be selected from
     */
     
    public void setChoices(OiifmInfo[] choices)
    {
        // Clears both the components and m_choices first, so a second call never mixes old and new
        // choices.
        removeChoices();

        m_choices = choices;

        if (m_choices != null)
        {
            // Determine whether choices can be displayed as radio buttons
            // or whether they must be displayed in a list.
        
            if (m_choices.length > MAX_RADIO_ITEMS)
                addList();
            else
                addRadioButtons();
        }
    }
    
    /**
     * Only relabels components that already exist; it never changes the number of choices or
     * switches between list and radio display.
     */
    public void updateChoices(OiifmInfo[] choices)
    {
        if (choices != null)
        {
            if (m_isList)
            {
                updateList(choices);
            }
            else
            {
                updateRadioButtons(choices);
            }
        }
    }

    /**
     * Set the help id for the information dialog.
     * @param sHelpID The help id.
     */

    public void setInfoHelpID(String sHelpID)
    {
        m_sHelpID = sHelpID;
    }

    /**
     * Set the title id for the information dialog.
     *
     * @param sInfoTitleID The title id
     */

    public void setInfoTitleID(String sInfoTitleID)
    {
        m_sInfoTitleID = sInfoTitleID;
    }
    
    
    /*
     * Allows the calling code to force list display even when radio buttons could
     * be used instead.
     */
    public void forceListDisplay()
    {
        // Currently we only switch from radio buttons to a list, not the reverse.
        if (!m_isList)
        {
            // Save m_choices.  removeChoices sets m_choices to null.
            OiifmInfo [] choices = m_choices;
            removeChoices();
            m_choices = choices;
            addList();
        }
    }
    
    
    /*
     * Updates the names and descriptions of the radio buttons already created.
     */
    private void updateRadioButtons(OiifmInfo [] choices)
    {
        // Extra entries on either side are ignored, so a shorter or longer array never runs past
        // m_radio.
        int upper = (int)Math.min(m_radio.length, choices.length);
        
        for (int i = 0; i < upper; i++)
        {
            // This updates the 'depmode' (displayed name) in the data-holding
            // info object 'm_choices[i]' related to the radio button but
            // it also updates radio buttons that are already created.
            m_choices[i].depmode = choices[i].getDisplayName();            
            m_radio[i].setLabel(choices[i].getDisplayName());
            OiifmMnemonicOps.processMnemonic(m_radio[i]);
            
            // Only a given description replaces the current one.
            if (choices[i].desc != null)
            {
                m_choices[i].desc = choices[i].desc;
                m_radio[i].getAccessibleContext().setAccessibleDescription(choices[i].desc);    
            }
        }
    }

    /**
     * Builds one radio button per choice, each followed by its description label when one exists.
     * The last label always gets weighty 1.0 so it soaks up spare height and the buttons stay
     * packed at the top.
     */
    private void addRadioButtons()
    {
        int             i;
        String          sItemName;
        String          sDescription;
        
        TextWrapper     textWrapper = WordWrapper.getTextWrapper();
        Font            descriptionFont = new Font(OiixResourceBundle.getString
            ("S_DEFAULT_FONT"), Font.PLAIN, 11);
        Font            choiceFont = new Font(OiixResourceBundle.getString
            ("S_DEFAULT_FONT"), Font.PLAIN, 14);

        // An empty choices array builds no buttons, so m_radio ends up with length 0 rather than
        // null.
        int n = m_choices.length;
        
        m_isList = false;
        
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;
        c.insets.top = 0;
        c.insets.left = 0;
        c.insets.bottom = 6;
        
        m_radioButtonGroup = new LWCheckboxGroup();
        m_radio = new LWCheckbox[n];
        for (i = 0; i < n; i++)
        {
            sItemName = m_choices[i].getDisplayName();

            if(m_choices[i].desc == null)
            {
                sDescription = "";
            }
            else
            {
                sDescription = m_choices[i].desc.trim();
            }
            
            m_radio[i] = new LWCheckbox(sItemName, m_radioButtonGroup, false);
            OiifmMnemonicOps.processMnemonic(m_radio[i]);
            m_radio[i].setFont(choiceFont);
            m_radio[i].getAccessibleContext().setAccessibleDescription(sDescription);

            c.insets.top = INSETS;
            c.insets.left = 0;
            c.insets.bottom = INSETS;
            c.weighty = 0; 
            gridbag.setConstraints(m_radio[i], c);
            m_radio[i].addItemListener(this);
            m_selectPanel.add(m_radio[i]);
            
            // The last choice always gets a label, even an empty one, so there is a component that
            // can take the weighty of 1.0.
            if (sDescription.length() > 0 || i == (n-1))
            {
                c.weightx = 1.0;
                c.insets.top = 0;
                c.insets.left = 9;
                c.insets.bottom = INSETS;
                c.gridwidth = GridBagConstraints.REMAINDER;
     
                MultiLineLabel description = new MultiLineLabel(textWrapper, sDescription);

                description.setPreferredAspectRatio(0); 
                description.setFont(descriptionFont);
            
                if (i == (n-1))
                    c.weighty = 1.0;
                else
                    c.weighty = 0;
                gridbag.setConstraints(description, c);
                m_selectPanel.add(description);
            }

            c.insets.top = INSETS;
            c.insets.left = 0;
            c.insets.bottom = INSETS;
        }
    }

    /*  Updates the list with the elements of the param array.
     *
     */
    private void updateList(OiifmInfo [] choices)
    {
        // Bounded by the items already in the list, so a longer array never adds rows.
        int upper = (int)Math.min(m_list.getItemCount(), choices.length);
        for (int i = 0; i < upper; i++)
        {
            // This updates the 'depmode' (displayed name) in the data-holding
            // info object 'm_choices[i]' related to the item but it also
            // updates the 'LWList' itself.
            m_choices[i].depmode = choices[i].getDisplayName();
            m_list.replaceItem(StringUtils.stripMnemonic(choices[i].getDisplayName()), i);
            
            // Only a given description replaces the current one.
            if (choices[i].desc != null)
            {
                m_choices[i].desc = choices[i].desc;
            }
        }
    }
    
    /**
     * Also adds the information button to the east edge. Descriptions are not shown in the list
     * itself; they reach the user only through the information dialog.
     */
    private void addList()
    {
        int i, n;

        n = m_choices.length;
        m_isList = true;
        c.weighty = 1.0;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;
        m_list = new LWList(NUM_VISIBLE, false);
        gridbag.setConstraints(m_list, c);
        m_list.addItemListener(this);
        m_list.addActionListener(this);
        m_selectPanel.add(m_list);
        for (i = 0; i < n; i++)
            m_list.add(StringUtils.stripMnemonic(m_choices[i].getDisplayName()));

        m_infoButton = new LWButton(OiixResourceBundle.getString("S_INFORMATION_SHORTFORM"));
        OiifmMnemonicOps.processMnemonic(m_infoButton);

        Font buttonFont = new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"),
            	    	    	   OiixLanguage.getFontStyle(Font.BOLD), 14);
        
        m_infoButton.setFont(buttonFont);
        m_infoButton.setToolTipValue(OiixResourceBundle.getString
	    	    	    	     ("S_INFORMATION"));
        m_infoButton.addActionListener(this);
        LWContainer ctnr = new LWContainer();
        ctnr.setLayout(new BorderLayout());
        ctnr.add(m_infoButton, BorderLayout.SOUTH);
        add(ctnr, BorderLayout.EAST);
    }

    /*
     *  Removes all choice components from the panel and clears the choices.
     */
    private void removeChoices()
    {
        // Only the select panel is cleared; an information button already added to the east edge
        // stays where it is.
        Component [] components = m_selectPanel.getComponents();
        for (int i = 0; i < components.length; i++)
	    {
            m_selectPanel.remove(components[i]);
        }
        m_choices = null;
    }

    public OiifmInfo[] getChoices()
    {
        return m_choices;
    }

    /**
     * Matches against list text or radio labels. An unmatched or null string falls back to index
     * 0, so the first choice is selected rather than nothing.
     */
    public void setSelection(String selectItemStr)
    {

        int  selection = 0;
        
        if (m_isList) {
            String [] obj = m_list.getItems(); 
            for (int i = 0; i < obj.length; i++) {
                if (obj[i].equals(selectItemStr)) {
                    selection = i;
                    break;
                }
            }
        }
        else {
           if (m_radio != null) {
                for (int i = 0; i < m_radio.length; i++) {
                    if (m_radio[i].getLabel().equals(selectItemStr)) {
                        selection = i;
                    break;
                    }
                }
            }
        }
        setSelection(selection);
    }

    /**
     * In radio mode an index past the end is ignored. A negative index is not checked in either
     * mode.
     */
    public void setSelection(int selection)
    {
        if (m_isList)
            m_list.select(selection);
        else
        {
            if (m_radio != null && m_radio.length > selection)
                m_radioButtonGroup.setSelectedCheckbox(m_radio[selection]);
        }
    }

    /**
     * In radio mode this returns the checkbox label, without its mnemonic marker.
     */
    public String getSelection()
    {
        if (m_isList)
            return m_list.getSelectedItem();
        else
        {
            if (m_radio != null)
            {
                LWCheckbox selected = m_radioButtonGroup.getSelectedCheckbox();
                return selected != null ? selected.getLabel() : null;
            }
            else
                return null;
        }
    }

    /**
     * Get the index of the selected prompt.
     *
     * @return The index of the selected prompt. -1 means none among the radio buttons is selected.
     */

    public int getSelectionIndex()
    {

        if (m_isList)
        {
            return m_list.getSelectedIndex();
        }
        else
        {
            if (m_radio != null)
            {
                LWCheckbox       selected = m_radioButtonGroup.getSelectedCheckbox();

                if(selected != null)
                {
                    for (int i = 0; i < m_radio.length; i++)
                    {
                        if (m_radio[i] == selected)
                        {
                            return i;
                        }
                    }

                    return -1;
                }
                else
                {
                    return -1;
                }
            }

            return -1;
        }
    }
    
    public String getPrompt()
    {
        return m_textLabel.getText();
    }

    public void setPrompt(String prompt)
    {
        m_textLabel.setText(prompt);
        invalidate();
        validate();
    }

    /**
     * Holds only one listener; each call replaces the previous one instead of adding to it.
     */
    public synchronized void addItemListener(ItemListener listener)
    { 
        m_itemListener = listener;
    }
	
    public synchronized void addActionListener(ActionListener listener)
    { 
        m_actnListener = listener ;
    }	
    
    public void itemStateChanged(ItemEvent event)
    {
        if (m_itemListener != null)
            m_itemListener.itemStateChanged(event);
    }
    
    /**
     * The owner's listener runs first, for both list double-clicks and the information button.
     */
    public void actionPerformed(ActionEvent event)
    {

            if (m_actnListener != null)
                m_actnListener.actionPerformed(event);
    
            Object source = event.getSource();
            OiifmCursorUtil.setCursor(Frame.WAIT_CURSOR, this);
            // Uses the current selection index, so the information button shows nothing when no
            // item is selected.
            if (source == m_infoButton && getSelectionIndex() >= 0)
            {
                new OiifdInfoDlg(WindowUtils.parentFrame(this), 
                    OiixResourceBundle.getString(m_sInfoTitleID),
                    m_choices[getSelectionIndex()], m_sHelpID).runAlert();
            }
            // Runs after the dialog's runAlert returns, so the wait cursor stays for as long as
            // the dialog is open.
            OiifmCursorUtil.setCursor(Frame.DEFAULT_CURSOR, this);
            
            // For accessibility 
            if (source == m_infoButton)
            {
                m_infoButton.requestFocus();
            }
            
            return;
        }
    
}
