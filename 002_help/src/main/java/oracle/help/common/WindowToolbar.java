package oracle.help.common;

/**
 * This class represents the toolbar characteristics of a window type.
 * The default is one where all toolbar buttons are shown.
 */
public class WindowToolbar
{
   // These are the bit values for requested toolbar buttons
   public static final int BUTTON_NODEFAULT  = 0x00000004;
   public static final int BUTTON_NAVIGATOR  = 0x00000400;
   public static final int BUTTON_PRINT      = 0x00002000;
   public static final int BUTTON_BACK       = 0x00004000;
   public static final int BUTTON_SEARCH     = 0x00008000;
   public static final int BUTTON_DOCK       = 0x00010000;

   private boolean _backVisible;
   private boolean _dockVisible;
   private boolean _isDefault;
   private boolean _navigatorVisible;
   private boolean _printVisible;
   private boolean _searchVisible;
   private boolean _showToolbar;
   private int     _state;

   /**
    * Create a new WindowToolbar with the specified bit map.
    * @param state bitmap of values
    */
   public WindowToolbar(int state)
   {
      _state = state;

      // With NODEFAULT set and no button bits, the toolbar is hidden entirely.
      _showToolbar = false;
      if ((state & BUTTON_NODEFAULT) != 0)
      {
         _isDefault = false;
         if ((state & BUTTON_NAVIGATOR) != 0)
         {
            _navigatorVisible = true;
            _showToolbar = true;
         }
         if ((state & BUTTON_PRINT) != 0)
         {
            _printVisible = true;
            _showToolbar = true;
         }
         if ((state & BUTTON_BACK) != 0)
         {
            _backVisible = true;
            _showToolbar = true;
         }
         if ((state & BUTTON_SEARCH) != 0)
         {
            _searchVisible = true;
            _showToolbar = true;
         }
         if ((state & BUTTON_DOCK) != 0)
         {
            _dockVisible = true;
            _showToolbar = true;
         }
      }
      else
      {
         _isDefault = true;
         _showToolbar = true;
         _navigatorVisible = true;
         _printVisible = true;
         _backVisible = true;
         _searchVisible = true;
         _dockVisible = true;
      }
   }

   /**
    * Return original bit map used to define the toolbar.
    * @return original bit map
    */
   public int getState()
   {
      return _state;
   }

   /**
    * Return whether or not back button is visible.
    * @return whether or not back button is visible
    */
   public boolean isBackVisible()
   {
      return _backVisible;
   }

   /**
    * Return whether or not this is a default toolbar.
    * @return whether or not this is a default toolbar
    */
   public boolean isDefault()
   {
      return _isDefault;
   }

   /**
    * Return whether or not dock button is visible.
    * @return whether or not dock button is visible
    */
   public boolean isDockVisible()
   {
      return _dockVisible;
   }

   /**
    * Return whether or not navigator button is visible.
    * @return whether or not navigator button is visible
    */
   public boolean isNavigatorVisible()
   {
      return _navigatorVisible;
   }

   /**
    * Return whether or not print button is visible.
    * @return whether or not print button is visible
    */
   public boolean isPrintVisible()
   {
      return _printVisible;
   }

   /**
    * Return whether or not search button is visible.
    * @return whether or not search button is visible
    */
   public boolean isSearchVisible()
   {
      return _searchVisible;
   }

   /**
    * Return whether or not toolbar is visible.
    * @return whether or not toolbar is visible
    */
   public boolean isToolbarVisible()
   {
      return _showToolbar;
   }
}
