package oracle.help;

import java.awt.Component;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.help.common.util.LocaleUtils;
import oracle.help.library.Book;
import oracle.help.navigator.Navigator;

/**
 * Manages context-sensitive help for components.
 */
public class CSHManager {

    /**
     * Resource bundle that holds the localized label for the help popup menu item.
     */
    private static String GENERIC_RESOURCE_BUNDLE =
        "oracle.help.resource.Generic";

    private static String POPUP_TEXT = "cshmanager.popuptext";

    private Help _help;
    private String _popupText;
    private Book _defaultBook;
    /**
     * Maps each registered Component to its TopicInfo, keyed by component identity as Component
     * uses.
     */
    private Hashtable _topicTable;
    private HelpKeyListener _helpKeyListener;
    private HelpMouseListener _helpMouseListener;

    // ---------- constructor
    /**
     * Construct a new CSHManager to manage the passed in Help object.
     *
     * @param help The help object that this CSHManager will show topics in.
     */
    public CSHManager(Help help) {

        // Locale comes from LocaleUtils, not the default JVM locale; a missing bundle or key
        // throws from the constructor.
        ResourceBundle bundle = ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE, LocaleUtils.getLocale() );
        _popupText = bundle.getString(POPUP_TEXT);
        _help = help;
        // One key listener and one mouse listener are shared by every registered component.
        _helpKeyListener = new HelpKeyListener(this);
        _helpMouseListener = new HelpMouseListener(this);
        _topicTable = new Hashtable();
    }

    /**
     * Return the TopicInfo associated with id or one of its ancestors.
     *
     * @param id The component to look up. Either it or one of its
     *        ancestors has to be in _topicTable for a result.
     */
    private TopicInfo _findTopicInfo(Component id) {

        // Walks up the parent chain, so a child with no entry of its own uses the nearest
        // registered ancestor's topic; null means no ancestor matched.
        if (id == null)
            return null;
        else {
            TopicInfo tinfo = (TopicInfo)_topicTable.get(id);
            if (tinfo != null)
                return tinfo;
            else
                return _findTopicInfo(id.getParent());
        }
    }

    /**
     * Adds the given book in addition to the books already present in the
     * underlying Help object. If isDefault is true, this becomes the default
     * book inside the CSHManager object.
     *
     * @param book Book to set as a helpable Book in the help system
     * @param isDefault Boolean saying if the book should be the default for
     *        the CSHManager object or not.
     */
    public void addBook(Book book, boolean isDefault) {

        _help.addBook(book);
        if (isDefault)
            _defaultBook = book;
    }

    /**
     * Adds a helpable Component to the CSHManager using the default book
     * and the passed in String as the topicID. This method makes an included
     * call to "addComponent(Component id, Book book, String topicID)".
     *
     * @param id Component to add to the CSHManager as a helpable Component
     *        in the help system.
     * @param topicID The topic ID to associate with the Component passed in.
     */
    public void addComponent(Component id, String topicID) {

        // With no default book set, the component is silently not registered.
        if (_defaultBook != null)
            addComponent(id, _defaultBook, topicID);
    }

    /**
     * Adds a helpable Component to the CSHManager using the default book
     * and the passed in String as the topicID. This method makes an included
     * call to "addComponent(Component id, Book book, String topicID, boolean, boolean)".
     *
     * @param id Component to add to the CSHManager as a helpable Component
     *        in the help system.
     * @param topicID The topic ID to associate with the Component passed in.
     * @param hasKeyHelp Boolean that determines if the component should be
     *        made help-keyable, meaning it should listen for the F1 key.
     * @param hasMouseHelp Boolean that determines if the component should be
     *        made help-mouseable, meaning it should listen for popup trigger
     *        mouse events.
     */
    public void addComponent(Component id,
                             String topicID,
                             boolean hasKeyHelp,
                             boolean hasMouseHelp) {

        // Same as the two-argument form: nothing is registered or hooked up without a default
        // book.
        if (_defaultBook != null)
            addComponent(id, _defaultBook, topicID, hasKeyHelp, hasMouseHelp);
    }

    /**
     * Adds a helpable Component to the CSHManager. This method makes an included
     * call to "addComponent(Component id, Book book, String topicID, boolean, boolean)".
     *
     * @param id Component to add to the CSHManager as a helpable Component
     *        in the help system.
     * @param book Book that the Component appears in.
     * @param topicID The topic ID to associate with the Component passed in.
     */
    public void addComponent(Component id, Book book, String topicID) {

        // Registers the topic only; no key or mouse listener is attached.
        addComponent(id, book, topicID, false, false);
    }

    /**
     * Adds a helpable Component to the CSHManager.
     *
     * @param id Component to add to the CSHManager as a helpable Component
     *        in the help system.
     * @param book Book that the Component appears in.
     * @param topicID The topic ID to associate with the Component passed in.
     * @param hasKeyHelp Boolean that determines if the component should be
     *        made help-keyable, meaning it should listen for the F1 key.
     * @param hasMouseHelp Boolean that determines if the component should be
     *        made help-mouseable, meaning it should listen for popup trigger
     *        mouse events.
     */
    public void addComponent(Component id,
                             Book book,
                             String topicID,
                             boolean hasKeyHelp,
                             boolean hasMouseHelp) {

        // Registering the same component again with key or mouse help adds the shared listener
        // once more, so one F1 press reaches it twice.
        if (hasKeyHelp)
            id.addKeyListener(_helpKeyListener);
        if (hasMouseHelp)
            id.addMouseListener(_helpMouseListener);

        // An existing entry is replaced, so the latest book and topic ID win.
        TopicInfo tinfo = (TopicInfo)_topicTable.get(id);
        if (tinfo != null) {
            _topicTable.remove(id);
        }
        _topicTable.put(id, new TopicInfo(book, topicID));
    }

    /**
     * Method just returns the Navigators in the underlying Help object.
     */
    public Navigator[] getAllNavigators() {

        return _help.getAllNavigators();
    }

    /**
     * Returns the underlying Help object.
     */
    protected Help getHelpObject() {

        return _help;
    }

    /**
     * Method just removes the passed in Book from the underlying Help object.
     *
     * @param book The Book to be removed.
     */
    public void removeBook(Book book) {

        _help.removeBook(book);
    }

    /**
     * Method just removes the passed in Component from the manager.
     *
     * @param id The Component to be removed.
     */
    public void removeComponent(Component id) {

        // Removal is tolerant: listener removal errors are swallowed and a null component is
        // ignored.
        if (id != null) {
            try {
                id.removeKeyListener(_helpKeyListener);
            } catch (Exception e) { }

            try {
                id.removeMouseListener(_helpMouseListener);
            } catch (Exception e) { }
            _topicTable.remove(id);
        }
    }

    /**
     * Sets the default book inside the CSHManager object.
     */
    public void setDefaultBook(Book book) {

        _defaultBook = book;
    }

    /**
     * Method just shows the help for a passed in Component.
     *
     * @param id Component to show help for.
     */
    public void showHelpForComponent(Component id) {

        TopicInfo tinfo = _findTopicInfo(id);
        if (tinfo != null)
            _help.showTopic(tinfo.book, tinfo.topicId);
    }

    /**
     * Method shows the help navigator window.
     */
    public void showNavigatorWindow() {

        _help.showNavigatorWindow();
    }

    /**
     * Method shows the navigator window with the specified book as the
     * default book.
     *
     * @param book Book to be used as the help topic to begin showing.
     */
    public void showNavigatorWindow(Book book) {

        _help.showNavigatorWindow(book);
    }

    /**
     * Method shows the passed in navigator.
     *
     * @param navigator Navigator to show in the on-line help window.
     */
    public void showNavigatorWindow(Navigator navigator){

        if (navigator != null)
            _help.showNavigatorWindow(navigator);
    }

    /** Method shows the specified topic in the on-line help topic window.
     *
     * @param topicID The topicID to put inside the on-line help window.
     */
    public void showTopic(String topicID){

        // With no default book this passes null to Help.showTopic.
        _help.showTopic(_defaultBook, topicID);
    }

    // --- The following are Mouse and Key Listeners that
    //     are hooked up to the objects that do specific
    //     things....

    private static class HelpKeyListener extends KeyAdapter {

        private final CSHManager _manager;

        /**
         * The HelpKeyListener constructor.
         *
         * @param manager The manager that this HelpKeyListener is
         *        hooked onto.
         */
        HelpKeyListener(CSHManager manager) {

            _manager = manager;
        }

        /**
         * Method just checks if the keypress was for activating help.
         * If so, it shows the help for the passed in component.
         *
         * @param event KeyEvent passed in by the source component.
         */
        public void keyPressed(KeyEvent event) {

            // Consuming the event stops the same F1 press from opening help again in an outer
            // listener that checks isConsumed.
            if ((event.isConsumed() == false) &&
                (event.getKeyCode() == KeyEvent.VK_F1)) {
               // The topic is looked up from the event's source, so the nearest registered
               // ancestor applies.
               _manager.showHelpForComponent((Component)event.getSource());
               event.consume();
             }
        }

    }

    /**
     * Shows a single-item popup menu; choosing the item opens help for the component the menu was
     * last shown on.
     */
    private static class HelpMouseListener
                            extends MouseAdapter
                            implements ActionListener {

        private final CSHManager _manager;
        private PopupMenu _popup;
        private Component _component;

        /**
         * The HelpMouseListener constructor.
         *
         * @param manager The manager that this HelpMouseListener is
         *        hooked onto.
         */
        public HelpMouseListener(CSHManager manager) {

            _manager = manager;
            // Built in the CSHManager constructor after _popupText is set; reordering those lines
            // would give the item a null label.
            MenuItem mitem = new MenuItem(manager._popupText);
            mitem.addActionListener(this);
            _popup = new PopupMenu();
            _popup.add(mitem);
        }

        /**
         * The ActionListener method that just shows the help for the current
         * component.
         */
        public void actionPerformed(ActionEvent event) {

            _manager.showHelpForComponent(_component);
            // Detaches the popup after use so it can be added to another component later.
            _popup.getParent().remove(_popup);
        }

        /**
         * The MouseListener method that just wakes-up when a mouse click is
         * triggered on the component.
         */
        public void mouseClicked(MouseEvent event) {

            // The popup trigger fires on press on some platforms and on release on others, so
            // click, press and release all check it.
            if (event.isPopupTrigger() == true) {
                _component = (Component)event.getSource();
                // An AWT popup has only one parent; it is detached from the previous component
                // before being added to this one.
                if (_popup.getParent() != null)
                    _popup.getParent().remove(_popup);
                _component.add(_popup);
                // Creates the native peer so show works even before the component has refreshed
                // its children.
                _popup.addNotify();
                _popup.show(_component,event.getX(),event.getY());
            }
        }

        /**
         * The MouseListener method that just wakes-up when a mouse press is
         * initiated.
         */
        public void mousePressed(MouseEvent event) {

            // Same handling as mouseClicked, for platforms that trigger the popup on press.
            if (event.isPopupTrigger() == true) {
                _component = (Component)event.getSource();
                if (_popup.getParent() != null)
                    _popup.getParent().remove(_popup);
                _component.add(_popup);
                _popup.addNotify();
                _popup.show(_component,event.getX(),event.getY());
            }
        }

        /**
         * The MouseListener method that just wakes-up when a mouse release is
         * initiated.
         */
        public void mouseReleased(MouseEvent event) {

            // Same handling as mouseClicked, for platforms that trigger the popup on release.
            if (event.isPopupTrigger() == true) {
                _component = (Component)event.getSource();
                if (_popup.getParent() != null)
                    _popup.getParent().remove(_popup);
                _component.add(_popup);
                _popup.addNotify();
                _popup.show(_component,event.getX(),event.getY());
            }
        }
    }

    // --- The following is a private class that holds the
    //     Book and TopicID for the purpose of keeping both
    //     in a Hashtable.

    private class TopicInfo {
        /**
         * Book and topic ID kept together so one table entry holds both values passed to
         * Help.showTopic.
         */
        public Book book;
        public String topicId;

        /**
         * The TopicInfo constructor.
         *
         * @param book Book to associate with the topicID.
         * @param topicId Topic ID to associate with the book.
         */
        public TopicInfo(Book book, String topicId) {
            this.book = book;
            this.topicId = topicId;
        }
    }
}
