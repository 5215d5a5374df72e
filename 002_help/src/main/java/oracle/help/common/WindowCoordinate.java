package oracle.help.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * This class represents a coordinate in a window type.
 */
public class WindowCoordinate
{
   private boolean _isNegative;
   private boolean _isPercent;
   private int     _value;
   private boolean _horizontal;

   /**
    * Create a new WindowCoordinate.
    * @param value Original value
    * @param isNegative Is it a negative value
    * @param isPercent Is it a percentage
    * @param horizontal Is orientation horizontal
    */
   public WindowCoordinate(int value, boolean isNegative, boolean isPercent, boolean horizontal)
   {
      _value      = value;
      _isNegative = isNegative;
      _isPercent  = isPercent;
      _horizontal = horizontal;
   }

   /**
    * Return original value as integer.
    * @return original value
    */
   public int getOriginalValue()
   {
      return _value;
   }

   /**
    * Return the text representation of original value.
    * @return String representation of the value
    */
   public String getTextValue()
   {
      // Rebuilds the source text, for example value 20 with both flags gives "-20%".
      String result = (_isNegative) ? "-" : "";
      result += _value;
      if (_isPercent)
         result += "%";

      return result;
   }

   /**
    * Return the value calculated with the supplied object in mind.  It will
    * be the non-percentage numeric equivalent for the supplied object.
    * @param size size subtracted for values measured from the far screen edge
    * @param window Component to base size on
    */
   public int getValue(int size, Component window)
   {
      int value = _value;
      Dimension ss;

      if (_isPercent)
      {
         ss = window.getToolkit().getScreenSize();
         // The percentage is truncated toward zero by the int cast.
         value = (int)((_horizontal ? ss.width : ss.height) * (value / 100.0));
      }
      if (_isNegative)
      {
         // The negative case reads the default toolkit, while the percent case uses the
         // component's toolkit, so a null window is only allowed when the value is not a
         // percentage.
         ss = Toolkit.getDefaultToolkit().getScreenSize();
         value = (_horizontal ? ss.width : ss.height) - value - size;
      }

      return value;
   }

   /**
    * Return whether or not value is a negative number.
    * @return whether or not value is a negative number
    */
   public boolean isNegative()
   {
      return _isNegative;
   }

   /**
    * Return whether or not value is a percentage.
    * @return whether or not value is a percentage
    */
   public boolean isPercent()
   {
      return _isPercent;
   }
}
