package oracle.sysman.oii.oiio.oiiod;

import java.util.Vector;

import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Represents a special selector for use by OiiodDepEng at the top of a
 * component's dependency tree. It is always selected and cannot be deselected.
 */
public class OiiodTopLevelSelector extends OiiodRuleSelector
{
   // Constants
   private static final boolean s_debug         = false;
   private static final int   s_debugCategory = 16384;

   //
   // Constructors
   //
   public OiiodTopLevelSelector(OiiodDepNode nodeOwner, OiiodDepRuleNode ruleOwner)
   {
      super(nodeOwner, ruleOwner);
   }


   // Public methods
   public boolean isEnforced()
   {
      return true;
   }
   
   
   public boolean isSelected()
   {
      return true;
   }


   /**
    * Returns true if the selector is selected for install.  That is, if the selector is 
    * enforced and isSelected() == true then it is selected for install.
    */
   public boolean isSelectedForInstall()
   {
     return true;
   }
   
   
   /**
    * Returns true if the selector can be selected by the user or justification does
    * not consist of only selections made by the system.
    */
   public boolean isSelectable()
   {
     // This is false even though isSelected is fixed to true: the user cannot toggle a top-level
     // component.
     return false;
   }   

   public boolean select(OiiodIDepEngErrListener errListener)
   {
      // The parent is still updated with setSelected, even though isSelected here always returns
      // true.
      super.setSelected(true);
      return true;
   }


   /**
    * A top-level selector can never be deselected. This matches isSelectable and canDeselect.
    */
   public boolean deselect(OiiodIDepEngErrListener errListener)
   {
      return false;
   }


   /**
    * This just fills the vector with the reason why this can't be deselected.
    */
   public boolean canDeselect(Vector vMessages)
   {
      // Callers receive the reason text in vMessages. The boolean result only reports that
      // deselection is not allowed.
      vMessages.addElement(OiixResourceBundle.getString(
         "S_TOPLEVEL_COMP_DESELECT"));
         
      return false;
   }


   public boolean isVisible()
   {
      return true;
   }
   
   
   public boolean isExpandedByDefault()
   {
      return true;
   }
   
   
   public boolean canParticipate()
   {
      return true;
   }

} // OiiodTopLevelSelector
