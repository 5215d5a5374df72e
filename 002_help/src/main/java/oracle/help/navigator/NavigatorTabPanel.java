package oracle.help.navigator;

import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelPage;

/**
 * Relays events from whichever navigator tab is active to its own listeners, so those listeners
 * never need to follow tab changes.
 */
public class NavigatorTabPanel extends TabPanel
    implements NavigatorListener
{

    // The currently active Navigator in the NavigatorTabPanel
    private Navigator     _activeNavigator = null;
    /**
     * Holds the panel's own listeners, which are kept apart from the navigators' listener
     * managers.
     */
    private ListenerManager _listeners = null;

    // The navigators added to this panel
    private Vector _navigators = null;
    
    public NavigatorTabPanel()
    {
        super();

            _listeners = new ListenerManager();
        _activeNavigator = null;
            _navigators = new Vector();
    }

    /**
     * Internal method that handles the listeners for the Nav panel.
     *
     * The <code>ActiveNavigatorTabPanel</code> uses this method to
     * inform listeners of navigation selections and navigation document
     * opening requests
     **/
    private void _fireNavigatorEvent(NavigatorEvent e)
    {
        NavigatorListener currentListener;
        
        // Listeners are called in enumeration order; any ID other than TOPIC_SELECTED is forwarded
        // as an activation.
        Enumeration listeners = _listeners.getListeners();
        if(listeners != null) {
            while(listeners.hasMoreElements()) {
                currentListener = (NavigatorListener)listeners.nextElement();

                // fire the appropriate event to the listeners
                if(e.getID() == NavigatorEvent.TOPIC_SELECTED)
                    currentListener.topicSelected(e);

                // Must an an Activation event
                else
                    currentListener.topicActivated(e);
            }
        }
    }
    
    /**
     * Add the listener to the <code>ActiveNavigatorTabPanel</code>
     **/
    public void addActiveNavigatorListener(NavigatorListener listener)
    {
        if(listener != null)
            _listeners.addListener(listener);
    }

    /**
     * Add a <code>Navigator</code> to this
     * <code>NavigatorTabPanel</code>.  The
     * <code>NavigatorTabPanel</code> is now a listener to the
     * <code>Navigator</code> that is passed to it
     **/
    public synchronized TabPanelPage addNavigator(Navigator navigator)
    {
        TabPanelPage returnPage = null;
        
        if(navigator != null) {
            // Create a new Tabpanel page
            TabPanelPage page;

            // retrieve the label for the navigator
            String label = navigator.getLabel();

            // retreive the possible label image
            Image image = navigator.getLabelImage();

            // A null or empty label falls back to the navigator's default label, and this applies
            // only to the tab text.
            if(label == null)
                label = navigator.getDefaultLabel();
            else if(label.length() == 0)
                label = navigator.getDefaultLabel();

            // Add this <code>NavigatorTabPanel</code> as a listener for the
            // <code>Navigator</code>
            navigator.addNavigatorListener(this);
            
            // create the <code>TabPanelPage</code>
            page = new TabPanelPage(navigator, label);

            // Add the possible icon image to the tab panel
            if(image != null)
                page.setIcon(image);
            
            // Add the page to the tab panel
            addPage(page);

            // Add the navigator to the internal list of navigators
            _navigators.addElement(navigator);
            
            // set this to return as well
            returnPage = page;
            
        } else {
            // Adding null is an error here, while removeNavigator quietly ignores null.
            throw new IllegalArgumentException("Null parameter passed to addNavigator");
        }

        // return the page
        return returnPage;
    }

    /**
     * Returns the navigator that is currently active in the
     * tab panel. If no navigators are present, returns
     * <code>null</code>.
     **/
    public Navigator getActiveNavigator()
    {
        // This stays null until a page-activation event has been handled, even if navigators were
        // already added.
        return _activeNavigator;
    }

    /**
     * Returns a collection of the <code>Navigator</code>s
     * that are contained by this <code>NavigatorTabPanel</code>
     **/
    public synchronized Navigator[] getNavigators()
    {
        // Returns null rather than an empty array when no navigators were added.
        Navigator[] n_array = null;

        if(_navigators.size() > 0) {
            n_array = new Navigator[_navigators.size()];

            _navigators.copyInto(n_array);
        }
        
        return n_array;
    }

    /**
     * Overload of the <code>TabPanel</code> method to handle
     * any events specific to this class.
     *
     * This code looks at the <code>TabPanelPage</code> that is
     * now active (this is the indicator that this current
     * <code>Navigator</code> is active) and set's it as the
     * active navigator for the NavigatorTabPanel.
     *
     * It then fires a <code>NavigatorEvent.TOPIC_SELECTED</code>
     * event with the current selection of that navigator to
     * all listeners.
     **/
    protected void processTabPanelEvent(TabPanelEvent tpe)
    {
        if(tpe != null) {
            // 2001: a page has been activated
            if(tpe.getID() == 2001) {
                // Set up the NavigatorEvent for this event

                // retrieve the page from the TabPanelEvent
                TabPanelPage myPage = tpe.getPage();

                // get the navigator from the page
                try {
                    // Pages whose content is not a Navigator throw ClassCastException here, and in
                    // that case the active navigator becomes null.
                    _activeNavigator = (Navigator)myPage.getContent();
                } catch (Exception e) {
                    _activeNavigator = null;
                }

                // Switching tabs reports the new navigator's current selection, so listeners such
                // as the toolbar update without any click inside the navigator.
                if(_activeNavigator != null)
                    _fireNavigatorEvent(new NavigatorEvent(_activeNavigator,
                                                           NavigatorEvent.TOPIC_SELECTED,
                                                           _activeNavigator.getCurrentSelection()));
                else {
                     // With no active navigator, the panel itself is the source and the topic is
                     // null, which listeners read as no selection.
                     _fireNavigatorEvent(new NavigatorEvent(this,
                                                            NavigatorEvent.TOPIC_SELECTED,
                                                            null));
                }
            }

            // Then call the superclass method so the TabPanel
            // functions properly.
            super.processTabPanelEvent(tpe);
        }
    }

    /**
     * Removes the <code>listener</code> object from
     * the <code>NavigatorTabPanel</code> listener list.
     **/
    public void removeActiveNavigatorListener(NavigatorListener listener)
    {
        if(listener != null)
            _listeners.removeListener(listener);
    }

    /**
     * Removes the specified <code>Navigator</code> from
     * the <code>NavigatorTabPanel</code>.
     *
     * This will do two things, first remove the page
     * on which the <code>Navigator</code> lives, and
     * then remove the <code>NavigatorTabPanel</code>
     * class as a listener for that navigator
     **/
    public synchronized void removeNavigator(Navigator navigator)
    {
        int pageCnt = getPageCount();

        if(navigator != null) {
            // Walks backward so removing a page does not shift the indexes still to be visited;
            // every page showing this navigator is removed.
            for(int i = pageCnt - 1; i >= 0; i--) {
                // Get the page
                TabPanelPage page = getPage(i);

                // Check if the page's content is the Navigator specified
                // for removal. If so, do that, and all the rest of the processing
                // needed to remove the navigator appropriately
                if(page.getContent() == navigator) {
                        // Remove the NavigatorTabPanel as a listener
                        // of the <code>Navigator</code>
                        navigator.removeNavigatorListener(this);

                        // Remove the page
                    removePage(page);
                }
            }

            // Remove all references to the specified navigator
            _navigators.removeElement(navigator);
            
        } else {
            return;
        }
    }

    /**
     * Implementation of the <code>NavigatorListener</code>
     * method. This method is only implemented to receive
     * Navigation events from the currently active navigator
     * in the NavigatorTabPanel (ie <code>getActiveNavigator</code> method).
     *
     * This method re-fires an identical <code>NavigatorEvent</code>
     * to listeners of the NavigatorTabPanel. This allows long lived
     * components (such as a help window) to listen for events from
     * the NavigatorTabPanel, and not concern themselves with the active
     * nature of a <code>NavigatorTabPanel</code>
     **/
    public void topicActivated(NavigatorEvent e)
    {
        if(e != null) {
            // Events are re-fired only when they come from the active navigator, so background
            // tabs cannot change the state of listeners.
            if(e.getSource() == _activeNavigator) {
                _fireNavigatorEvent(e);
            }
        }
    }

    /**
     * Implementation of the <code>NavigatorListener</code>
     * method. This method is only implemented to receive
     * Navigation events from the currently active navigator
     * in the NavigatorTabPanel (ie <code>getActiveNavigator</code> method).
     *
     * This method re-fires an identical <code>NavigatorEvent</code>
     * to listeners of the NavigatorTabPanel. This allows long lived
     * components (such as a help window) to listen for events from
     * the NavigatorTabPanel, and not concern themselves with the active
     * nature of a <code>NavigatorTabPanel</code>
     **/
    public void topicSelected(NavigatorEvent e)
    {
        if(e != null)
            if(e.getSource() == _activeNavigator)
                _fireNavigatorEvent(e);
    }    
}
