/*
 * Builds the wizard's bottom bar of six push buttons (help, view, back, next, install,
 * exit/cancel) and sends their clicks to the owning OiifwWizDialog. actionPerformed first locks
 * the wizard panel and asks the dialog to disable its buttons, except when help was clicked, and
 * then onActionPerformed calls the dialog handler for that button. disableButtons records which of
 * next, back and view held focus before it disables everything. restoreButtons re-enables each
 * button from the state flags that setNavButtonState records, then puts focus back.
 * setFocusToButton, setEnabledButton and setNavButtonState each take one of the *_BTN constants
 * and do their work later on the Swing event thread.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.sysman.oii.oiif.oiifm.OiifmKeyActionConverter;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiif.oiifm.OiifmNavigationBarLayout;
import oracle.sysman.oii.oiif.oiifp.OiifpWizPanel;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The navigation panel that has the Help, View, Back, Next, Install and Exit buttons
 */
public class OiifwNavigationPanel extends LWContainer implements ActionListener
{
    /* -- constants -- */

    private static final int HGAP = 20;
    private static final int VGAP = 10;
    private static final int BUTTON_GAP = 10;

    /* -- Private members -- */

    private OiifwWizDialog      m_wizDlg = null;

    private PushButton          m_exit = null;
    private PushButton          m_help = null;
    private PushButton          m_view = null;
    private PushButton          m_next = null;
    private PushButton          m_back = null;
    private PushButton          m_install = null;
    /**
     * This flag and the next, exit, view and install flags below hold the enabled state that
     * restoreButtons gives each button; they all start false and change only through
     * setNavButtonState.
     */
    private boolean             m_bBackBtnState = false;


    private boolean             m_bNextBtnState = false;

    private boolean             m_bExitBtnState = false;
    private boolean             m_bViewBtnState = false;
    private boolean             m_bInstallBtnState = false;
    private boolean             m_bHelpBtnState = false;

    /**
     * Focus snapshots taken by disableButtons before it disables the buttons; restoreButtons reads
     * the back and view snapshots to choose where focus returns.
     */
    private boolean             m_bNextBtnFocused = false;

    private boolean             m_bBackBtnFocused = false;

    private boolean             m_bViewBtnFocused = false;

    /**
     * Button identifiers for setFocusToButton, setEnabledButton and setNavButtonState. Each switch
     * matches exactly one of these values, so any other int, including a sum such as BACK_BTN +
     * NEXT_BTN = 6, falls through every case and does nothing.
     */
    public static final int     HELP_BTN = 0;
    public static final int     VIEW_BTN = 1;
    public static final int     BACK_BTN = 2;
    public static final int     NEXT_BTN = 4;
    public static final int     EXIT_BTN = 8;
    public static final int     INSTALL_BTN = 16;

    //Key action listener
    private OiifmKeyActionConverter m_keyActionConverter;

    /**
     * Constructor. Creates the 6 buttons.
     *
     * @param wizDialog  Parent dialog
     */
    public OiifwNavigationPanel(OiifwWizDialog wizDialog)
    {
        m_wizDlg = wizDialog;

        // Labels come from the resource bundle; the exit button starts with the cancel text, and
        // updateExitLabel and updateCancelLabel later swap it.
        String strExitBtn = OiixResourceBundle.getString("S_CANCEL_BUTTON");
        m_exit = new PushButton(strExitBtn);
        m_exit.setLeftmost(true);
        m_exit.setRightmost(true);
        m_exit.addActionListener(this);

        String strHelpBtn = OiixResourceBundle.getString("S_HELP_NAV_BUTTON");
        m_help = new PushButton(strHelpBtn);
        m_help.setRightmost(true);
        m_help.setLeftmost(true);
        m_help.addActionListener(this);


        String strViewBtn = OiixResourceBundle.getString("S_INVENTORY_BUTTON");
        m_view = new PushButton(strViewBtn);
        m_view.setLeftmost(true);
        m_view.setRightmost(true);
        m_view.addActionListener(this);

        String strBackBtn = OiixResourceBundle.getString("S_PREVIOUS_BUTTON");
        m_back = new PushButton(strBackBtn);
        m_back.setLeftmost(true);
        // Back gets only the leftmost flag and Next below gets only the rightmost flag, while the
        // other four buttons get both.
        m_back.addActionListener(this);

        String strNextBtn = OiixResourceBundle.getString("S_NEXT_BUTTON");
        m_next = new PushButton(strNextBtn);
        m_next.setRightmost(true);
        m_next.addActionListener(this);

        String strInstallBtn = OiixResourceBundle.getString("S_INSTALL_BUTTON");
        m_install = new PushButton(strInstallBtn);
        m_install.setRightmost(true);
        m_install.setLeftmost(true);
        // Install starts disabled; it becomes enabled only through setEnabledButton(INSTALL_BTN,
        // true) or through restoreButtons after setNavButtonState has stored true for it.
        m_install.addActionListener(this);
        ((LWComponent)m_install).setEnabled(false);

 
        // Runs last because layoutButtons adds the six button fields to the container, so they
        // must already be built.
        layoutButtons();

    }

    /**
     * The argument is dereferenced at once, so it must not be null. Because this panel becomes the
     * converter's action listener, keyboard actions go through actionPerformed just like clicks,
     * including the disabling step.
     */
    public void setKeyActionConverter(OiifmKeyActionConverter p_keyActionListener)
    {
        m_keyActionConverter = p_keyActionListener;
        m_keyActionConverter.setActionListener(this);
        m_keyActionConverter.setCancelButton(m_exit);
        m_keyActionConverter.setHelpButton(m_help);

    }

    /**
     * Use the OiifmNavigationBarLayout to layout the 6 buttons.
     */
    private void layoutButtons()
    {
        // Each constraint string below places its button in a slot of OiifmNavigationBarLayout;
        // the exit button is registered under "Cancel".
        setLayout(new OiifmNavigationBarLayout(BUTTON_GAP));

        add(m_help, "Help");
        add(m_view, "View");
        add(m_back, "Back");
        add(m_next, "Next");
        add(m_install, "Install");
        add(m_exit, "Cancel");

    }


    /**
     * Handles all the events posted by the buttons. Method in ActionListener.
     *
     * @param event  <code>ActionEvent</code> posted by the buttons.
     */
    public void actionPerformed(ActionEvent event)
    {

        //Disable the wizard panel and all the buttons unless Help was clicked
        Object componentClicked = event.getSource();
        // Help is left out so the help window can open without locking the wizard panel or the
        // buttons.
        if ( m_help != componentClicked)
        {
            ((OiifpWizPanel)m_wizDlg.getWizardPanel()).updateEnabledComponentsStatus(false);
            m_wizDlg.disableButtons();
        }
        onActionPerformed(event);
    }
    private void onActionPerformed(ActionEvent event)
    {
        // The buttons are passed into this method by "getSource()"
        Object componentClicked = event.getSource();
        int modifiers = event.getModifiers();
        boolean bNoModifiersPressed = (0 == (modifiers & (
            ActionEvent.SHIFT_MASK | ActionEvent.CTRL_MASK |
                ActionEvent.META_MASK | ActionEvent.ALT_MASK )));

        // Install and Next both lead to the dialog's onNext; only the button that was pressed
        // differs.
        if (m_next == componentClicked || m_install == componentClicked)
        {
            m_wizDlg.onNext();
        }
        else if (m_back == componentClicked)
        {
            m_wizDlg.onBack();
        }
        else if (m_exit == componentClicked)
        {
            m_wizDlg.onExit();
        }
        else if (m_view == componentClicked)
        {
            m_wizDlg.onView();
        }
        else if (m_help == componentClicked)
        {
            // Help with both Ctrl and Shift held calls onAbout(true). Help with no modifiers, or
            // with only one of the two (for example Ctrl alone), calls onHelp.
            if((modifiers & ActionEvent.CTRL_MASK) != 0 &&
                (modifiers & ActionEvent.SHIFT_MASK) != 0)
                m_wizDlg.onAbout(true);
            else
                m_wizDlg.onHelp();
        }
    }

    public void setFocusToButton(final int p_iButton)
    {
        // The switch runs later on the event thread, so focus moves only after the current event
        // finishes. Each case first makes the button focusable and then requests focus.
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()            
            {
                switch(p_iButton)
                {
                    case HELP_BTN:
                    {
                        m_help.setFocusable(true);
                        m_help.requestFocus();
                        break;
                    }
                    case VIEW_BTN:
                    {
                        m_view.setFocusable(true);
                        m_view.requestFocus();
                        break;
                    }
                    case BACK_BTN:
                    {
                        m_back.setFocusable(true);
                        m_back.requestFocus();
                        break;
                    }
                    case NEXT_BTN:
                    {
                        m_next.setFocusable(true);
                        m_next.requestFocus();
                        break;
                    }
                    case EXIT_BTN:
                    {
                        m_exit.setFocusable(true);
                        m_exit.requestFocus();
                        break;
                    }
                    case INSTALL_BTN:
                    {
                        m_install.setFocusable(true);
                        m_install.requestFocus();
                        break;
                    }

                }
            }
        });
    }
    /**
     * Changes the button's actual enabled state but leaves the saved state flags alone, so a later
     * restoreButtons call overrides what is set here.
     */
    public void setEnabledButton(final int p_iButton, final boolean p_bEnabled)
    {
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()
            {           
                switch(p_iButton)
                {
  
                    case HELP_BTN:
                    {
                        ((LWComponent)m_help).setEnabled(p_bEnabled);
                        break;
                    }
                    case VIEW_BTN:
                    {
                        ((LWComponent)m_view).setEnabled(p_bEnabled);
                        break;
                    }
                    case BACK_BTN:
                    {
                        ((LWComponent)m_back).setEnabled(p_bEnabled);
                        break;
                    }
                    case NEXT_BTN:
                    {
                        ((LWComponent)m_next).setEnabled(p_bEnabled);
                        break;
                    }
                    case EXIT_BTN:
                    {
                        ((LWComponent)m_exit).setEnabled(p_bEnabled);
                        break;
                    }
                    case INSTALL_BTN:
                    {
                        ((LWComponent)m_install).setEnabled(p_bEnabled);
                        break;
                    }
                    
                }
            }
        });
    }
    public void updateExitLabel()
    {
        // Unlike updateCancelLabel, this leaves the current mnemonic character in place before
        // processMnemonic runs on the new label.
        m_exit.setLabel(OiixResourceBundle.getString("S_EXIT_BUTTON"));
        OiifmMnemonicOps.processMnemonic(m_exit);
    }

    public void updateCancelLabel()
    {
        m_exit.setLabel(OiixResourceBundle.getString("S_CANCEL_BUTTON"));
        ((LWComponent)m_exit).setMnemonicChar('\0'); // reset mnemonic
        // The mnemonic was cleared to '\0' just above, so processMnemonic starts from the new
        // label alone.
        OiifmMnemonicOps.processMnemonic(m_exit);
    }

    /**
     * Disable all buttons: Used while navigation
     *
     */
    public void disableButtons()
    {
        // We have to inform users that they press a button in this panel
        // for their commands by disabling all buttons.  But Next, for example,  
        // is one of regular commands user can choose at every step of wizard.  
        // So, we have to restore its state to Enable when user cancel command.
        //
        m_bNextBtnFocused = ((LWComponent)m_next).hasGlobalFocus();
        // Disabling a button can move focus away from it, so the snapshots are taken before any
        // setEnabled(false) call.
        m_bBackBtnFocused = ((LWComponent)m_back).hasGlobalFocus();
        m_bViewBtnFocused = ((LWComponent)m_view).hasGlobalFocus();

        ((LWComponent)m_help).setEnabled(false);
        ((LWComponent)m_view).setEnabled(false);
        ((LWComponent)m_install).setEnabled(false);
        ((LWComponent)m_exit).setEnabled(false);
        ((LWComponent)m_back).setEnabled(false);
        ((LWComponent)m_next).setEnabled(false);
    }

    /**
     * Help is always re-enabled; the other buttons take their saved flags. Focus goes to Back if
     * it held focus and is enabled, otherwise to Next whenever it is enabled, otherwise to View if
     * it held focus and is enabled. Example: Back focused before disabling but restored disabled,
     * Next enabled, so Next gets focus.
     */
    public void restoreButtons()
    { 
        ((LWComponent)m_help).setEnabled(true);
        ((LWComponent)m_back).setEnabled(m_bBackBtnState);
        ((LWComponent)m_next).setEnabled(m_bNextBtnState);

        ((LWComponent)m_view).setEnabled(m_bViewBtnState);
        ((LWComponent)m_exit).setEnabled(m_bExitBtnState);
        ((LWComponent)m_install).setEnabled(m_bInstallBtnState);
        
        if (m_bBackBtnFocused && ((Component)m_back).isEnabled())
            m_back.requestFocus();
        else if (((Component)m_next).isEnabled())
            m_next.requestFocus();
        else if (m_bViewBtnFocused && ((Component)m_view).isEnabled())
            m_view.requestFocus();

    }
    /**
     * Only records the flag and does not change any button; the change shows on the next
     * restoreButtons call. The flag is written when the queued task runs, so a restoreButtons call
     * that runs before that task still sees the previous value.
     */
    public void setNavButtonState(final int p_iButton, final boolean p_bState)
    {
        SwingUtilities.invokeLater( new Runnable()
        { 
            public void run()
            {
                switch(p_iButton)
                {
                    case HELP_BTN:
                    {
                        m_bHelpBtnState = true;
                        break;
                    }
                    case VIEW_BTN:
                    {
                        m_bViewBtnState = p_bState;
                        break;
                    }
                    case BACK_BTN:
                    {
                        m_bBackBtnState = p_bState;
                        break;
                    }
                    case NEXT_BTN:
                    {
                        m_bNextBtnState = p_bState;
                        break;
                    }
                    case EXIT_BTN:
                    {
                        m_bExitBtnState = p_bState;
                        break;
                    }
                    case INSTALL_BTN:
                    {
                        m_bInstallBtnState = p_bState;
                        break;
                    }
                }
            }
        });
    }

}
