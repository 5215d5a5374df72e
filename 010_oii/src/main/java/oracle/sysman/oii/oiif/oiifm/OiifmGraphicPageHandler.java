package oracle.sysman.oii.oiif.oiifm;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.ewt.lwAWT.LWContainer;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifp.OiifpWizPanel;
import oracle.sysman.oii.oiif.oiifw.OiifwWizActionListener;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiif.oiifw.OiifwWizardPageHandler;
import oracle.sysman.oii.oiis.OiisDlgInElem;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixHelp;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Shows the page of a wizard chain element in the wizard dialog and waits for the user.
 * The page's panel is built (by the element, or from its panel class name), given the values of
 * its in and in/out variables through its set&lt;Property&gt; methods, and shown; on Next the
 * element and the panel check the input, the panel's get&lt;Property&gt; values go back into the
 * variables, and the element validates them.
 */
public class OiifmGraphicPageHandler implements OiifwWizardPageHandler, OiifwWizActionListener
{
    protected OiifwWizDialog                m_wd;
    protected LWContainer                   m_wizPanel;
    protected OiifmGraphicInterfaceManager  m_oGraphicInterfaceManager;
    protected OiifbWizChainDlgElem          m_wcde;
    /**
     * A navigation id. It is reset to 4 for each page, and subclasses change it through
     * setDefaultFocusBearingButton().
     */
    private int                             m_iFocusButton = 4;

    public OiifmGraphicPageHandler(OiifmGraphicInterfaceManager gim) throws Exception
    {
        m_oGraphicInterfaceManager = gim;
        m_wd = gim.getWizardDialog();
    }

    /**
     * @return 0 to go on forward, 1 to go back
     */
    public int processWizardPage(OiifbWizChainDlgElem wcde, boolean back)
        throws OiifbEndIterateException
    {
        // Kept for onNext() and the other callbacks, which act on the current element.
        m_wcde = wcde;

        // a page whose variables are all set and advised is passed in the direction of travel
        if (!wcde.showWCDE())
            return back ? 1 : 0;

        // Reset before the panel is set up, because a subclass's setDialogProperties may pick
        // another button.
        m_iFocusButton = 4;
        createWizardPanel(wcde);
        setDialogProperties(wcde.getVarOwner(), wcde.getInElems(), wcde.getInOutElems(), m_wizPanel);

        // The title comes from the panel when it is a wizard panel, and otherwise from the
        // element's display name.
        String title = (m_wizPanel instanceof OiifpWizPanel)
                       ? ((OiifpWizPanel)m_wizPanel).getTitleLabel() : wcde.getDisplayName();
        m_wd.setTitle(OiixResourceBundle.getString("S_APP_TITLE", new String[] { title }));
        // Registered for each page, so the dialog's actions reach this handler's onNext(),
        // onBack() and the other callbacks.
        m_wd.addWizardActionListener(this);
        m_wd.addWizardPanel(m_wizPanel);
        // the button that left the last page disabled the navigation
        restoreButtons();
        m_wd.setFocusToButton(m_iFocusButton);

        int button;
        try
        {
            // Blocks until the user leaves the page. A cancel ends the whole chain as an
            // OiifbEndIterateException.
            button = m_wd.doModal();
        }
        catch (OiifbCancelException e)
        {
            throw new OiifbEndIterateException(e);
        }

        // Any button other than BACK counts as going forward.
        return (button == OiifwWizDialog.BACK) ? 1 : 0;
    }

    /**
     * Builds the page's panel: the one the element makes in setWizPanel(), or else a new
     * instance of its panel class, loaded where the element's variable owner was loaded from
     * (a component's own jar for component pages).
     */
    protected LWContainer createWizardPanel(OiifbWizChainDlgElem wcde) throws OiifbEndIterateException
    {
        // Cleared first, so a panel left from an earlier showing is not reused; setWizPanel() may
        // then build a new one.
        wcde.setWizPanel((LWContainer)null);
        wcde.setWizPanel();
        Object panel = wcde.getWizPanel();

        if (panel == null)
        {
            String className = wcde.getWizPanelClassName();
            try
            {
                // Loaded with the variable owner's class loader, so a panel class that only that
                // loader can see is still found. A missing class, or one without a public
                // no-argument constructor, ends the chain.
                ClassLoader loader = wcde.getVarOwner().getClass().getClassLoader();
                panel = Class.forName(className, true, loader).newInstance();
            }
            catch (Exception e)
            {
                throw new OiifbEndIterateException(e);
            }
            // Stored in the element, the same as a panel the element built itself.
            wcde.setWizPanel((LWContainer)panel);
        }

        m_wizPanel = (LWContainer)panel;

        if (m_wizPanel instanceof OiifpWizPanel)
        {
            ((OiifpWizPanel)m_wizPanel).setWizChainDlgElem(wcde);
            ((OiifpWizPanel)m_wizPanel).setInOutVars(wcde.getInOutElems());
            // built here, as handlers that fill the panel before setDialogProperties need its elements
            ((OiifpWizPanel)m_wizPanel).createPanelElements();
        }
        return m_wizPanel;
    }

    /**
     * Gives the panel (its elements built by createWizardPanel) the values of the in elements and of the
     * in/out variables through its set&lt;Property&gt; methods (a panel without the setter is
     * left alone).
     */
    protected void setDialogProperties(OiisVariableOwner varOwner, Vector inElems, Vector inOutElems,
                                       LWContainer wizPanel)
    {
        // A null vector is skipped.
        if (inElems != null)
        {
            for (int i = 0; i < inElems.size(); i++)
            {
                OiisDlgInElem elem = (OiisDlgInElem)inElems.elementAt(i);
                Object value;
                // A variable property takes the variable's display value, or null when the owner
                // has no such variable. Otherwise the element's own object is used.
                if (elem.isVarProp())
                {
                    OiisVariable var = varOwner.getVariable(elem.getVarName());
                    value = (var != null) ? var.getValueForDisplay() : null;
                }
                else
                    value = elem.getObject();
                setProperty(wizPanel, elem.getProperty(), value);
            }
        }

        if (inOutElems != null)
        {
            for (int i = 0; i < inOutElems.size(); i++)
            {
                OiisDlgInOutElem elem = (OiisDlgInOutElem)inOutElems.elementAt(i);
                OiisVariable var = varOwner.getVariable(elem.getVarName());
                // Unlike in elements, an in/out property whose variable is missing is left unset
                // rather than set to null.
                if (var != null)
                    setProperty(wizPanel, elem.getProperty(), var.getValueForDisplay());
            }
        }
    }

    /**
     * Calls set&lt;property&gt;(value) on the panel, with the one-argument setter of that name
     * that takes the value.
     */
    private void setProperty(Object panel, String property, Object value)
    {
        // Only public methods are searched, inherited ones included. The first match found is
        // invoked, and the order of getMethods() is not specified.
        Method[] methods = panel.getClass().getMethods();
        String name = "set" + property;

        for (int i = 0; i < methods.length; i++)
        {
            Class[] types = methods[i].getParameterTypes();
            if (methods[i].getName().equals(name) && types.length == 1 &&
                (value == null ? !types[0].isPrimitive() : isAssignable(types[0], value)))
            {
                try
                {
                    methods[i].invoke(panel, new Object[] { value });
                }
                catch (Exception e)
                {
                    // A setter that throws is reported, and no other overload is tried.
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    private static boolean isAssignable(Class type, Object value)
    {
        // isInstance is false for primitive types, so only boolean and int setters can take a
        // boxed value. For example, a Long never matches setX(long).
        if (type == Boolean.TYPE)
            return value instanceof Boolean;
        if (type == Integer.TYPE)
            return value instanceof Integer;
        return type.isInstance(value);
    }

    /**
     * The button (navigation id) that gets the focus when the page is shown.
     */
    protected void setDefaultFocusBearingButton(int button)
    {
        m_iFocusButton = button;
    }

    /**
     * The navigation bar disables the page and its buttons when one is pressed; when the page
     * stays, they are given back.
     */
    protected void restoreNavigation()
    {
        // Re-enables the panel's components first, then queues the restoring of the buttons.
        if (m_wizPanel instanceof OiifpWizPanel)
            ((OiifpWizPanel)m_wizPanel).updateEnabledComponentsStatus(true);
        restoreButtons();
    }

    /**
     * Queued after the button states the page set, which the navigation bar applies on the event
     * thread.
     */
    private void restoreButtons()
    {
        final OiifwWizDialog wd = m_wd;
        // invokeLater makes the restore run after the event-thread tasks already queued.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                wd.restoreButtons();
            }
        });
    }

    public boolean onNext() throws OiifbCancelException
    {
        // The order is: the element's own check, then the panel writes its values into the
        // variables, then the element validates them. So validate() sees the values just entered.
        boolean bNext = m_wcde.onNext();

        if (bNext)
        {
            if (m_wizPanel instanceof OiifpWizPanel)
                ((OiifpWizPanel)m_wizPanel).setVariableValues();
            try
            {
                bNext = m_wcde.validate();
            }
            catch (OiifbEndIterateException e)
            {
                // An end of iteration raised during validation is turned into a cancel that
                // carries its message.
                throw new OiifbCancelException(e.getMessage(), true);
            }
        }

        // A refused Next keeps the page, so the navigation is given back.
        if (!bNext)
            restoreNavigation();
        return bNext;
    }

    public boolean onBack()
    {
        boolean bBack = m_wcde.onBack();
        // doBackOperations() runs only when the element allows going back.
        if (bBack)
            m_wcde.doBackOperations();
        else
            restoreNavigation();
        return bBack;
    }

    public void onHelp()
    {
        m_wcde.onHelp();
        // Help is shown only when the element has a help key, and after the element's own
        // onHelp().
        if (m_wcde.getHelpKey() != null)
            OiixHelp.displayHelp(m_wcde.getHelpDetails());
    }

    public void onExit()
    {
        m_wcde.onExit();
    }

    public void onExitConfirm()
    {
        m_wcde.onExitConfirm();
    }

    public void onExitCancel()
    {
        m_wcde.onExitCancel();
        // Cancelling the exit keeps the page, so the navigation is given back.
        restoreNavigation();
    }

    public void onView(Vector parms)
    {
        m_wcde.onView(parms);
        // The page stays after a view, so the navigation is given back.
        restoreNavigation();
    }

    public void dispose()
    {
        // The callbacks use m_wcde, so they must not run after this.
        m_wizPanel = null;
        m_wcde = null;
    }
}
