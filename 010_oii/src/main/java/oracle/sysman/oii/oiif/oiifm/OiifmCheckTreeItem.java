package oracle.sysman.oii.oiif.oiifm;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.accessibility.AccessibleContext;

import oracle.ewt.access.AccessibleContextProxy;
import oracle.ewt.dTree.DTreeBaseItem;
import oracle.ewt.dTree.DTreeSimpleChild;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 *	OiifmCheckTreeItem implements a two state element that can be used
 *  in an OiifmCheckTree.  A listener can be registered to determine if
 *  the check state should be toggled.
 */
public class OiifmCheckTreeItem extends OiifmTreeItem {
    public static final int NONE = 0;
    public static final int OK = 1;
    public static final int ERROR = 2;
    public static final int DISABLED = 3;
    private int m_state;
    private Image[] m_icons;
    private int m_onState;
    private OiifmCheckListener m_listener;
    private AccessibleContext m_accessibleContext;

    public OiifmCheckTreeItem(String label, Image[] icons, Object data,
        int initialState) {
        // initialState indexes icons, so it must be a valid index into that array. The same
        // applies to every later state.
        super(label, icons[initialState], data);
        m_state = initialState;
        m_icons = icons;
        m_listener = null;
    }

    /**
     *	Set the check listener used to indicate if the state should toggle
     *	when the splat button is hit.
     */
    public void setCheckListener(OiifmCheckListener listener) {
        m_listener = listener;
    }

    /**
     *  Set the state of the item.  The state is an index into
     *  the image array given in the constructor.
     */
    public void setState(int state) {
        m_state = state;
        setIcon(m_icons[m_state]);
        getTree().repaint();
    }

    /**
     * Get the current state of the item
     * @return int representing the current state
     */
    public int getState() {
        return m_state;
    }

    /**
     *	Set the On state.  The item is either ON or OFF. When the item is
     *	OFF, the new state is the ON state.
     */
    public void setOnState(int state) {
        m_onState = state;
    }

    /**
     * toggle the check item state
     */
    public void toggleState() {
        // Any state other than NONE counts as on, including ERROR and DISABLED, so toggling from
        // any of these goes to NONE.
        if (m_state == NONE) {
            setState(m_onState);
        } else {
            setState(NONE);
        }
    }

    public AccessibleContext getAccessibleContext() {
        // The proxy is created on first use and reused after that.
        if (m_accessibleContext == null) {
            m_accessibleContext = new AccessibleCheckTreeItemProxy(this,
                    super.getAccessibleContext());
        }

        return m_accessibleContext;
    }

    /**
     * cleanup and dispose
     */
    public void dispose() {
        // Clearing the icons makes a later setState or toggleState throw.
        super.dispose();
        m_listener = null;
        m_icons = null;
    }

    public void mousePressed(MouseEvent mouseEvent) {
        super.mousePressed(mouseEvent);
        processSelection();
    }

    public void processKeyEvent(KeyEvent keyEvent) {
        // Only the typed event for space toggles the item. The key still reaches the superclass
        // afterwards.
        if (keyEvent.getID() == KeyEvent.KEY_TYPED) {
            if (keyEvent.getKeyChar() == ' ') {
                processSelection();
            }
        }

        super.processKeyEvent(keyEvent);
    }

    protected void processSelection() {
        // The listener sees the state the item would move to and can veto the change by returning
        // false. A disabled item ignores both clicks and the space key.
        if (isEnabled()) {
            boolean toggle = true;

            if (m_listener != null) {
                if (m_state == NONE) {
                    toggle = m_listener.onCheckStateChanging(this, m_onState);
                } else {
                    toggle = m_listener.onCheckStateChanging(this, NONE);
                }
            }

            if (toggle == true) {
                toggleState();
            }
        }
    }

    private static class AccessibleCheckTreeItemProxy 
    extends AccessibleContextProxy {
        private AccessibleContext m_context;
        private final OiifmCheckTreeItem item;
        
        /**
         * Constructor
         * @param item  OiifmCheckTreeItem
         * @param delegate AccessibleContext
         */
        public AccessibleCheckTreeItemProxy(OiifmCheckTreeItem item,
            AccessibleContext delegate) {
            this.item = item;
            m_context = delegate;
        }

        public String getAccessibleName() {
            String retVal = super.getAccessibleName();
            String state = null;
            // Only NONE and OK have state text. For ERROR and DISABLED the name ends with the word
            // "null".
            switch (item.m_state) {
            case OiifmCheckTreeItem.NONE: {
                state = OiixResourceBundle.getString("S_ACCESS_BUTTON_UNCHECKED");
                break;
            }
            case OiifmCheckTreeItem.OK: {
                state = OiixResourceBundle.getString("S_ACCESS_BUTTON_CHECKED");
                break;
            }
            }
            return retVal+" "+state;
        }

        protected AccessibleContext getAccessibleContext() {
            return m_context;
        }
    }

}
