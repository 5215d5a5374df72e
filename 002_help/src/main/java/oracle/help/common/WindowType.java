/*
 * Holds a window type's settings: colors, position and size, name, title and toolbar. The string
 * setters parse the text they are given. Colors are read as hex. Coordinates may carry a leading
 * '-' and a trailing '%'. Toolbars are read as a hex bit mask. A setter given text that cannot be
 * parsed keeps the field's previous value, so a bad entry never overwrites a good one.
 */
package oracle.help.common;

import java.awt.Color;
import java.awt.Rectangle;

import oracle.help.library.Book;

/**
 * This class represents a window type definition.
 */
public class WindowType
{
   private Book _book;

   private Color _linkFG;
   private Color _pageBG;
   private Color _textFG;

   private WindowCoordinate _height;
   private WindowCoordinate _width;
   private WindowCoordinate _x;
   private WindowCoordinate _y;

   private String _name;
   private String _title;

   private WindowToolbar _toolbar;

   private boolean _isDefault;

   /**
    * Create a new WindowType in the specified book.
    * @param book parent book
    */
   public WindowType(Book book)
   {
      _book = book;

      _linkFG = null;
      _pageBG = null;
      _textFG = null;

      _height = null;
      _width  = null;
      _x      = null;
      _y      = null;

      _name  = null;
      _title = null;

      // A state of 0 lacks the BUTTON_NODEFAULT bit, so a new type starts with the default toolbar
      // that shows every button.
      _toolbar = new WindowToolbar(0);

      _isDefault = false;
   }

   /**
    * Create a valid color object from a string value
    * @param colorString hex color parms
    * @return Color object or null if it wasn't successful
    */
   private Color _stringToColor(String colorString)
   {
      Color color = null;

      if (colorString != null)
      {
         String string = colorString.trim();
         // One leading '#' is optional, so "#FF0000" and "FF0000" both parse to 0xFF0000, which is
         // red. Text that is empty after trimming makes parseInt throw, and the method returns
         // null.
         if (string.length() > 0 && string.charAt(0) == '#')
            string = string.substring(1);

         try
         {
            int rgb = Integer.parseInt(string, 16);
            // This Color constructor uses only the low 24 bits as RGB and makes the color opaque.
            color = new Color(rgb);
         }
         catch (NumberFormatException e)
         {
            color = null;
         }
      }

      return color;
   }

   /**
    * Create a valid coordinate object from a string value
    * @param value string plus indicators for negative and percentage
    * @return WindowCoordinate object or null if unsuccessful
    */
   private WindowCoordinate _stringToCoordinate(String value, boolean horizontal)
   {
      WindowCoordinate coordinate = null;
      boolean isNegative = false;
      boolean isPercent  = false;

      if (value != null)
      {
         String string = value.trim();
         // For example, " -10% " trims to "-10%". The minus is stripped and sets isNegative, then
         // the percent sign is stripped and sets isPercent, leaving 10 to parse.
         if (string.length() > 0 && string.charAt(0) == '-')
         {
            string = string.substring(1);
            isNegative = true;
         }
         if (string.length() > 0 && string.charAt(string.length() - 1) == '%')
         {
            string = string.substring(0, string.length() - 1);
            isPercent = true;
         }
         
         try
         {
            // Text that is empty after stripping, such as "-" or "%", fails here, and the method
            // returns null.
            int simpleValue = Integer.parseInt(string);
            coordinate = new WindowCoordinate(simpleValue, isNegative, isPercent, horizontal);
         }
         catch (NumberFormatException e)
         {
            coordinate = null;
         }
      }

      return coordinate;
   }

   public Book getBook()
   {
      return _book;
   }

   public WindowCoordinate getHeight()
   {
      return _height;
   }

   public Color getLinkFG()
   {
      return _linkFG;
   }

   public String getName()
   {
      return _name;
   }

   public Color getPageBG()
   {
      return _pageBG;
   }

   public Color getTextFG()
   {
      return _textFG;
   }

   public String getTitle()
   {
      return _title;
   }

   public WindowToolbar getToolbar()
   {
      return _toolbar;
   }

   public WindowCoordinate getWidth()
   {
      return _width;
   }

   public WindowCoordinate getX()
   {
      return _x;
   }

   public WindowCoordinate getY()
   {
      return _y;
   }

   public boolean isDefault()
   {
      return _isDefault;
   }

   public void setBounds(Rectangle bounds)
   {
      // Bounds become plain absolute values, with neither the negative nor the percent flag set.
      // Width and x are horizontal; height and y are vertical.
      _height = new WindowCoordinate(bounds.height, false, false, false);
      _width = new WindowCoordinate(bounds.width, false, false, true);
      _x = new WindowCoordinate(bounds.x, false, false, true);
      _y = new WindowCoordinate(bounds.y, false, false, false);
   }

   public void setDefault(boolean flag)
   {
      _isDefault = flag;
   }

   public void setHeight(String value)
   {
      WindowCoordinate coordinate = _stringToCoordinate(value, false);
      // A null or unparsable value leaves the current height unchanged; the same holds for
      // setWidth, setX and setY.
      if (coordinate != null)
         _height = coordinate;
   }

   public void setLinkFG(Color color)
   {
      // Null is ignored, so a failed string conversion keeps the previous color.
      if (color != null)
         _linkFG = color;
   }

   public void setLinkFG(String colorParms)
   {
      setLinkFG(_stringToColor(colorParms));
   }

   public void setName(String value)
   {
      // Null and empty values are ignored, keeping the previous name.
      if ((value != null) && (value.length() > 0))
         _name = value;
   }

   public void setPageBG(Color color)
   {
      if (color != null)
         _pageBG = color;
   }

   public void setPageBG(String colorParms)
   {
      setPageBG(_stringToColor(colorParms));
   }

   public void setTextFG(Color color)
   {
      if (color != null)
         _textFG = color;
   }

   public void setTextFG(String colorParms)
   {
      setTextFG(_stringToColor(colorParms));
   }

   public void setTitle(String value)
   {
      if ((value != null) && (value.length() > 0))
         _title = value;
   }

   public void setToolbar(String value)
   {
      if (value != null)
      {
         String string = value.trim();
         try
         {
            // The text is read as a hex mask. For example, "4004" is BUTTON_NODEFAULT plus
            // BUTTON_BACK, so only the back button is shown.
            int bitfield = Integer.parseInt(string, 16);
            _toolbar = new WindowToolbar(bitfield);
         }
         catch (NumberFormatException e)
         {
            // After the error is printed, the previous toolbar stays in place.
            System.err.println(e);
         }
      }
   }

   public void setToolbar(WindowToolbar toolbar)
   {
      // Unlike the string form, this stores the argument as given, null included.
      _toolbar = toolbar;
   }

   public void setWidth(String value)
   {
      WindowCoordinate coordinate = _stringToCoordinate(value, true);
      if (coordinate != null)
         _width = coordinate;
   }

   public void setX(String value)
   {
      WindowCoordinate coordinate = _stringToCoordinate(value, true);
      if (coordinate != null)
         _x = coordinate;
   }

   public void setY(String value)
   {
      WindowCoordinate coordinate = _stringToCoordinate(value, false);
      if (coordinate != null)
         _y = coordinate;
   }
}
