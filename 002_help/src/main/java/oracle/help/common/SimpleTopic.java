package oracle.help.common;

import java.awt.Image;

import oracle.help.common.util.ImageLoader;
import oracle.help.library.Book;

/**
* This class represents a simple topic in which the label is always a
* String.
*/
public class SimpleTopic implements Topic
{
   /**
    * The Target for the active icon associated with this node.
    */
   private Target _activeIconTarget = null;;

   /**
    * The Target for the default icon associated with this node.
    */
   private Target _defaultIconTarget = null;;

   /**
    * The active icon associated with this node.
    */
   private Image _activeIcon = null;;

   /**
    * The default icon associated with this node.
    */
   private Image _defaultIcon = null;;

   /**
    * The label or title associated with this node.
    */
   private String _label = null;

   /**
    * The Target associated with this topic.
    */
   private Target _target = null;

   /**
    * The parent book containing this topic.
    */
   private Book _parentBook = null;

   /**
    * Create a new empty SimpleTopic.
    */
   public SimpleTopic()
   {
      _activeIcon = null;
      _defaultIcon = null;
      _activeIconTarget = null;
      _defaultIconTarget = null;
   }

   /**
    * Create a new SimpleTopic with the specified label and parent book.
    */
   public SimpleTopic(String label, Book parent)
   {
      this();

      // Only the constructor trims the label; setLabel stores its argument as given.
      if (label != null)
         _label = label.trim();

      _parentBook = parent;
   }

   /**
    * Create a new SimpleTopic with the specified label, Target, and parent book.
    */
   public SimpleTopic(String label, Target target, Book parent)
   {
      this(label, parent);

      _target = target;
   }

   /**
    * Create a new SimpleTopic with the specified label, Target, and parent book.
    * Also used is specified Targets for the default and active icons.
    */
   public SimpleTopic(String label, Target target, Book parent, Target defaultIcon, Target activeIcon)
   {
      this(label, target, parent);

      _activeIconTarget = activeIcon;
      _defaultIconTarget = defaultIcon;
   }

   /**
    * Retrieve the icon for this topic that is to be displayed when this node
    * is selected.  Returns null if no icon is set or it can't be loaded.
    * @return active icon
    */
   public Image getActiveIcon()
   {
      // null out bad targets
      if ((_activeIcon == null) && (_activeIconTarget != null))
      {
         try
         {
            // Any exception from building the URL or loading the image yields a null icon instead
            // of propagating.
            _activeIcon = ImageLoader.loadImage(_activeIconTarget.getURL());
         }
         catch (Exception e)
         {
            _activeIcon = null;
         }
      }

      return _activeIcon;
   }

   /**
    * Retrieve the icon for this topic.  Returns null if no icon is set or
    * it can't be loaded.
    * @return default icon
    */
   public Image getDefaultIcon()
   {
      // null out bad targets
      if ((_defaultIcon == null) && (_defaultIconTarget != null))
      {
         try
         {
            _defaultIcon = ImageLoader.loadImage(_defaultIconTarget.getURL());
         }
         catch (Exception e)
         {
            _defaultIcon = null;
         }
      }

      return _defaultIcon;
   }

   /**
    * Retrieve the label or name associated with this topic.
    * @return the label
    */
   public String getLabel()
   {
      return _label;
   }

   /**
    * Retrieve the parent book of this topic.
    * @return the parent book or null
    */
   public Book getParentBook()
   {
      return _parentBook;
   }

   /**
    * Retrieve the Target of this topic.
    * @return the Target or null
    */
   public Target getTarget()
   {
      return _target;
   }

   /**
    * This convenience method tests to see if this topic has a Target.
    * @return true if it has a Target
    */
   public boolean hasTarget()
   {
      if (_target != null)
         return true;
      else
         return false;
   }

   /**
    * Set the active icon for this topic.
    * @param iconTarget Target of the icon
    */
   public void setActiveIcon(Target iconTarget)
   {
      // Clearing the cached image forces the new target to be loaded on the next getActiveIcon
      // call.
      _activeIconTarget = iconTarget;
      _activeIcon = null;
   }

   /**
    * Set the icon for this topic.
    * @param iconTarget Target of the icon
    */
   public void setDefaultIcon(Target iconTarget)
   {
      // Clearing the cached image forces the new target to be loaded on the next getDefaultIcon
      // call.
      _defaultIconTarget = iconTarget;
      _defaultIcon = null;
   }

   /**
    * Set a label or name for this topic.
    * @param label topic label
    */
   public void setLabel(String label)
   {
      _label = label;
   }

   /**
    * Set the parent book for this topic.
    * @param parentBook parent book
    */
   public void setParentBook(Book parentBook)
   {
      _parentBook = parentBook;
   }

   /**
    * Set the Target for this topic.
    * @param target the Target
    */
   public void setTarget(Target target)
   {
      _target = target;
   }
}
