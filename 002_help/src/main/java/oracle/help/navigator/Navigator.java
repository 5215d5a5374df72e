package oracle.help.navigator;

import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.LWContainer;
import oracle.help.common.Topic;
import oracle.help.common.View;
import oracle.help.library.Book;
import oracle.help.library.Library;
import oracle.help.library.LibraryEvent;
import oracle.help.library.LibraryListener;

/**
 * The abstract class representing a Navigator object.
 **/
public abstract class Navigator extends LWContainer implements LibraryListener
{
     // Set up of Navigator type info
    /**
     * The library that this Navigator represents.
     *
     * This may be null for Navigators that are not backed with a library
     **/
    protected Library         library = null;
    /**
     * Created only in initBaseClass, so a Navigator built with the no-argument constructor and
     * never passed through createNavigator or initBaseClass has no listener manager, and adding,
     * removing or firing listeners fails with a NullPointerException.
     */
    protected ListenerManager listeners = null;

    /**
     * The label for this Navigator, this is the text that appears on
     * a tab.
     **/
    protected String          label = null;

    /**
     * Optional image for the Navigator. This is the image that can
     * appear next to a tab.
     **/
    protected Image           labelImage;

    /**
     * What type of Navigator is this. This is needed to determine what
     * type of <code>View</code> should be added to this Navigator
     * instance.
     **/
    protected String          type;

    /**
     *  Is the navigator expected to filter views based on label. By
     * default a Navigator will not filter by label, meaning it will
     * add all <code>View</code> instances for the <code>Library</code>
     * at hand.
     *
     * The exception to this rule is when the <code>Library</code>
     * is null.  In this case the <code>Views</code> are coming from
     * some other source, and cannot be filtered.
     **/
    protected boolean         filterByLabel = false;

    /**
     * Collection of the <code>View</code>s that this
     * <code>Navigator</code> currently representing
     **/
    protected Vector          views = null;
    
    /**
     * Leaves the navigator unbound and without a view list or listener manager; createNavigator
     * finishes setup by calling initBaseClass and then initNavigator, in that order.
     */
    public Navigator()
    {
        super();
    
        library = null;
        label = null;
        filterByLabel = false;
        views = null;
    }
    
    /**
     * Adds a listener to the <code>Navigator</code>
     *
     * @param n_listener The navigator listener to add
     **/
    public void addNavigatorListener(NavigatorListener n_listener)
    {
        // A null listener is ignored rather than stored, so firing never meets a null entry from
        // this path.
        if(n_listener != null)
            listeners.addListener(n_listener);
    }
    
    /**
     * Adds a <code>View</code> to the <code>Navigator</code>
     *
     * @param v The view to add to the <code>Navigator</code>
     **/
    public abstract void addView(View v);
    
    /**
     * A static factory method to create a Navigator instance. It returns
     * <code>null</code> if the Navigator was not created.
     *
     * It will rasie a <code>NavigatorException</code> if needed. This will
     * most often be by a problem with not or not finding the class corresponding
     * to the specified navigator type. Look at the error messages for specifics
     * of the problem. A <code>ClassNotFoundException</code> is the most common
     * problem.
     *
     * @param type The type of the navigator, this will be the the name of the
     *             class that is used for the navigator.
     * @param label The label for the navigator.  This is the text that will
     *              appear on the tab for the navigator in the navigator panel.
     * @param labelImage An optional image to associate with the navigator.
     *                   This is the image that will appear next to the text
     *                   for the navigator in the navigator panel
     **/
    public static Navigator createNavigator(String type, String label,
                                            Image labelImage)
        throws NavigatorException
    {
        // Call the main factory method with Library=null and
        // filterByLabel = false
        return createNavigator(type, null, label, labelImage, false);
    }
    
    /**
     * A static factory method to create a Navigator instance. It returns
     * <code>null</code> if the Navigator was not created.
     *
     * It will rasie a <code>NavigatorException</code> if needed. This will
     * most often be by a problem with not or not finding the class corresponding
     * to the specified navigator type. Look at the error messages for specifics
     * of the problem. A <code>ClassNotFoundException</code> is the most common
     * problem.
     *
     * @param type The type of the navigator, this will be the the name of the
     *             class that is used for the navigator.
     * @param library The library that the navigator will be associated with,
     *                it can be null which will result in a navigator that is
     *                not backed by a library.
     * @param label The label for the navigator.  This is the text that will
     *              appear on the tab for the navigator in the navigator panel.
     * @param labelImage An optional image to associate with the navigator.
     *                   This is the image that will appear next to the text
     *                   for the navigator in the navigator panel
     * @param filterByLabel Setting this to <code>true</code> while filter
     *                      the views added to this navigator based on the
     *                      label that is specified.
     **/
    public static Navigator createNavigator(String type, Library library,
                                            String label, Image labelImage,
                                            boolean filterByLabel)
        throws NavigatorException
    {
        // The type is the fully qualified class name loaded by reflection, so null is rejected
        // before Class.forName is reached.
        if(type == null)
            throw new IllegalArgumentException("Navigator.createNavigator: type parameter cannot be null");

        Navigator newNavigator = null;
        
        try {
            // Loading and instantiating by name requires a public no-argument constructor; any
            // failure other than a missing class or a wrong class type is reported through the
            // general NavigatorException below.
            Class createdClass = Class.forName(type);
            if(createdClass != null)
                newNavigator = (Navigator)createdClass.newInstance();
        } catch (ClassNotFoundException cnfe) {
            // The message joins the type and "is" with no space, so a type of "a.B" reads "a.Bis
            // on your class path".
            throw(new NavigatorException("Navigator.createNavigator: Could not find specified navigator class.  Make sure "+type+"is on your class path."));
            
        } catch (ClassCastException fmte) {
            // The cast sits inside the try, so a loadable class that is not a Navigator is turned
            // into a NavigatorException rather than escaping as a ClassCastException.
            throw(new NavigatorException("Specified navigator "+type+" not a subclass of oracle.help.navigator.Navigator"));        

        } catch (Exception e) {
            throw(new NavigatorException("Unable to create specified engine "+type));        
        }

        if(newNavigator != null) {
            // Initialize the base class, passing the initial views back
            // to make it easy to run through the initialization for the
            // new Navigator instance
            View[] initialViews = null;
            // The base fields and listener manager must exist before initNavigator runs, because
            // subclasses rely on label, type, library and views being set when they receive the
            // initial views.
            initialViews = newNavigator.initBaseClass(library, type, label,
                                                      labelImage,
                                                      filterByLabel);
            
            // Initialize the Navigator with the views passed back by the
            // initialization of the base class
            newNavigator.initNavigator(initialViews);
        }
        
        // Return the fruits of our labor
        return newNavigator;
    }

    /**
     * Keeps only views whose label equals the given label; when the label is null, only views
     * whose own label is null are kept. For example, with label "Index", views labelled "Index",
     * null and "Contents" reduce to the single "Index" view. Null entries are always dropped.
     */
    protected View[] filterViewsByLabel(View[] vs, String label)
    {
        View[] returnedViews = null;
        Vector filteredViews = new Vector();
        
        // A null input array is returned unchanged, which is the same null result as when nothing
        // matches.
        if  (vs == null) return vs;

        for(int i=0;i < vs.length; i++)  {
            View thisView = vs[i];
            if(thisView != null) {
                if(label != null) {
                    if(label.equals(thisView.getLabel()))
                        filteredViews.addElement(thisView);

                } else {
                    if(thisView.getLabel() == null)
                        filteredViews.addElement(thisView);
                }
            }
        }
        // An empty match yields null rather than a zero-length array, so callers test for null and
        // never see an empty array.
        if(filteredViews.size() > 0) {
            returnedViews = new View[filteredViews.size()];
            filteredViews.copyInto(returnedViews);
        }
                  
        return returnedViews;
    }
    

    /**
     * Fires a <code>NavigatorEvent</code> to any listeners
     *
     * This method is used by all Navigator implementations to present events
     * to their listeners.
     *
     * @param e The navigator event to fire to the listeners
     **/
    protected void fireNavigatorEvent(NavigatorEvent e)
    {
        NavigatorListener listener = null;

        // Listeners are notified in the order the ListenerManager enumerates them; a listener that
        // throws stops delivery to the rest.
        Enumeration listenerList = listeners.getListeners();
        if(listenerList != null) {

            while(listenerList.hasMoreElements()) {
                listener = (NavigatorListener)listenerList.nextElement();

                // Any ID other than TOPIC_SELECTED is delivered as an activation, including IDs
                // that are neither of the two constants.
                int eventID = e.getID();
                // fire event to listener
                if(eventID == NavigatorEvent.TOPIC_SELECTED)
                    listener.topicSelected(e);
                else
                    //must be activation event
                    listener.topicActivated(e);
            }
        }
    }
    
    /**
     * The current selection in the <code>Navigator</code>. If
     * <code>null</code> then nothing is selected
     **/
    public abstract Topic getCurrentSelection();
    
    /**
     * The default label for a <code>Navigator</code> instance
     **/
    public abstract String getDefaultLabel();

    /**
     * The label for the navigator
     **/
    public String getLabel()
    {
        return label;
    }

    /**
     * The image to associate with the navigator
     **/
    public Image getLabelImage()
    {
        return labelImage;
    }

    /**
     * The type of the navigator
     **/
    public String getType()
    {
        return type;
    }

    /**
     * Initialize the <code>Navigator</code> based on the fields passed in.
     * This only initializes the fields that are used by the base class and
     * will set up all the fields so the Navigator is ready for the sub
     * classed instances to work properly.
     *
     * Once this method is called, the sub classed instance is ensured
     * that if an Initial <code>View</code> some minimum Navigator work
     * can be done on the <code>View</code> such as displaying the views
     * of the book.
     * 
     * This method is marked <code>final</code> to ensure that the base
     * class will always be set up correctly.
     *
     * @param n_library The <code>Library</code> to bind the navigator to
     * @param n_type Type of <code>Navigator</code> it is. This should be
     *               the classname for the <code>Navigator</code> that is
     *               being created
     * @param n_label The label that will appear on the tab of this
     *                navigator.
     * @param n_labelImage If <code>!= null</code> then this image is
     *                     added to the tab, in addition to the text
     *                     supplied in the parameter <i>n_label</i>
     * @param n_filterByLabel
     **/
    protected final View[] initBaseClass(Library n_library, String n_type,
                                         String n_label, Image n_labelImage,
                                         boolean n_filterByLabel)
        throws NavigatorException
    {
        // These views will get filtered down to the appropriate
        // views for this navigator
        View[] theseViews = null;
    
        // Label and image are stored unfiltered even when filterByLabel is set; the filter is
        // applied to views, not to the label itself.
        label = n_label;
        labelImage = n_labelImage;
            library = n_library;
            filterByLabel = n_filterByLabel;
        type = n_type;
            // Each call replaces the listener manager and the views vector, dropping any listeners
            // and views registered earlier.
            listeners = new ListenerManager();
            views = new Vector();

        // If we have a library, get the appropriate views for the
        // element passed to the navigator (it is up to the sub-classed
        // method to do the final filtering for these views
        if(library != null) {
                // The listener is registered before the views are read, so a book opened after
                // this point reaches libraryChanged instead of being missed.
                library.addLibraryListener(this);
                // Views are chosen by the navigator's type string, which is the class name used to
                // create it.
                theseViews = library.getViewsByType(type);

                // If we are filtering, make the call to filter views
                if(filterByLabel)
                    theseViews = filterViewsByLabel(theseViews, label);
            
                // When filtering matches nothing this is null, so the view list stays empty and
                // initNavigator receives null.
                if(theseViews != null)
                    for(int i=0; i < theseViews.length; i++)
                        views.addElement(theseViews[i]);
        }

        // Callers get the filtered array itself; the views vector holds its own copies of the
        // references.
        return theseViews;
    }
    
    /**
     * This method <b>must</b> be either overridden or implemented by 
     * sub classed Viewers. The method will be called by the base class
     * (during the static method for creation of the instance) after
     * the basic initialization of the Navigator is done.
     *
     * The base class does all initialization necessary to set up the
     * Navigator class correctly. This includes setting up the appropriate
     * basic Navigator information (such as filtering views by label, assigning
     * appropriate values to basic fields, etc). It also take the collection of
     * filtered views, and passes it back to the sub classed instance. This
     * allows any view related stuff to happen <b>after</b> the Navigator is
     *  completely readying made and used.  <font color=red>All this assumes of
     * course, that the sub classed Navigator instance called the
     * <code>initBaseClass</code> method to initialize the Navigator</font>
      *
     * @param initialViews The collection of initially selected view
     *                     for the Navigator
     **/
    public abstract void initNavigator(View[] initialViews);

    /**
     * The implementation of the <code>LibraryListener</code> methods. This
     * method will be called when a <code>Library</code> receives a
     * </code>LibraryEvent</code>.
     *
     * @param e LibraryEvent containing what type of change needs to be made
     *          to this <code>Navigator</code> instance
     * @see LibraryListener
     * @see LibraryEvent
     * @see Library
     **/
    public void libraryChanged(LibraryEvent e)
    {
        // A null event or a book without matching views is ignored.
        if(e != null) {
            View[] changedViews = null;
            // retrieve the book from the library event
            Book bk = e.getBook();

            if(bk != null) {
                // get the appropriate views that this is expecting
                // from the book, filtering if needed
                changedViews = bk.getViewsByType(type);

                // Will return null if no views match the label
                if(filterByLabel)
                    changedViews = filterViewsByLabel(changedViews, label);
            }

            if(changedViews != null) {
                // 2001 is treated as a book being opened, and 2002 as a book being closed; any
                // other ID leaves the views unchanged.
                if(e.getID() == 2001) {
                    // Make call to navigator to add the newly opened
                    // views.
                    for(int i=0; i < changedViews.length; i++) {
                        // The contains check keeps views free of duplicates, so addView is called
                        // at most once for each distinct view, even if the same book is reported
                        // open twice.
                        if(!(views.contains(changedViews[i]))) {
                            views.addElement(changedViews[i]);
                            addView(changedViews[i]);
                        }
                    }
                }
                else if(e.getID() == 2002) {
                    // Make call to navigator to remove the views
                    // of the closed book.
                    for(int i=0; i < changedViews.length; i++) {
                        // Only views already held are removed and passed to removeView, so a close
                        // for a book that was never added does nothing.
                        if(views.contains(changedViews[i])) {
                            views.removeElement(changedViews[i]);
                            removeView(changedViews[i]);
                        }
                    }
                }
            } else
                return;
        } else {
            return;
        }
    }
    
    /**
     * Removes the specified navigator listener from the
     * <code>Navigator</code>.
     *
     * @param n_listener Navigator listener to remove from the list
     *                   of listeners for the <code>Navigator</code>
     **/
    public void removeNavigatorListener(NavigatorListener n_listener)
    {
        // A null listener is ignored, matching addNavigatorListener.
        if(n_listener != null)
            listeners.removeListener(n_listener);
    }
    
    /**
     * Removes the <code>View</code> specified from the
     * <code>Navigator</code>.
     *
     * @param v View to remove from the Navigator
     **/
    public abstract void removeView(View v);
    

    /**
     * Sets the label string for this navigator.
     **/
    public void setLabel(String n_label)
    {
        // Changes only the stored label; an already built tab page and the views chosen by label
        // filtering are not updated.
        label = n_label;
    }

    /**
     * Sets the icon image for the label for this navigator.
     **/
    public void setLabelImage(Image n_labelImage)
    {
        labelImage = n_labelImage;
    }
}
