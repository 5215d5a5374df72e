/*
 * Decides an install type for each selected top-level component and stores the results in
 * INSTALL_TYPE_IDS, which is bound to the panel key "TLDepModes". initialize compares the current
 * selection with the cached m_comps. If the selection changed, it drops the panel so that
 * setWizPanel builds a new one for it. initialize then calls updateDepMode, which fills in the
 * types unless they are already advised. onHelp uses the panel's last selected row to show help
 * for that component.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifp.OiifpMultiDepModesPanel;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisDepMode;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixHelp;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * MultiDepModes WCDE
 * 
 * sets the install type of each selected top level component
 * 
 */
public class OiifwMultiDepModesWCDE extends OiifbWizChainDlgElem
{
	private final static boolean s_debug = false;

   private final static int s_debugCategory = 1 << 10;

   /**
    * The components the panel was built for; null until the first initialize.
    */
   private OiiiCompInstallID[] m_comps;

   private OiicInstallSession m_instSession;
   private OiiiInstallInventory m_installInv;
   private OiisVariableOwner m_vo;
   private int m_nextInd;

   public OiifwMultiDepModesWCDE (OiisVariableOwner iv, int nextInd)
   {
      super (iv);
      m_vo = iv;
	   
      m_dlgInOutElems.addElement (new OiisDlgInOutElem ("TLDepModes",
         OiicSessionContext.INSTALL_TYPE_IDS));
      
      m_instSession = (OiicInstallSession) iv.getSession ();
      setHelpKey("OiicDepModesWCDE");
      m_nextInd = nextInd;
   }
   
   public int getNext(){
      return m_nextInd;
   }

   public boolean onNext () throws OiifbCancelException
   {
      return super.onNext ();
   }

   public void initialize ()
   {
      OiiiCompInstallID[] comps = m_instSession.getSelTopLevelCompIDs ();
      // Any change in the selected components discards the panel; setWizPanel rebuilds it on the
      // next display.
      if (m_comps == null || !OiixVectorOps.arraysEqual (m_comps, comps))
      {
         m_comps = comps;
         
         // remove the WIZ PANEL because we need to reselect with the
         // new set of components
         m_wizPanel = null;
      }
      
      updateDepMode ();
   }
   
   /*
    * Computes the install type of each selected top level component,
    * unless INSTALL_TYPE_IDS is already advised
    * 
    * */
   private void updateDepMode ()
   {
      OiisVariable installTypeIDs = m_varOwner
         .getVariable (OiicSessionContext.INSTALL_TYPE_IDS);
      
      OiisVariable installType = m_varOwner
         .getVariable (OiicSessionContext.INSTALL_TYPE);
      
      // Depends on m_comps having been set by initialize.
      int comps = m_comps.length;
      String[] typeIDs = new String [comps];
      boolean advice = true;
      
      // Values that are already advised, whether from a response file or an earlier pass, are left
      // untouched.
      if (installTypeIDs.getAdvice ())
      {
         // the install types are already advised
         // so we don't need to do anything else
         
         return;
      }

      for (int i = 0; i < comps; i++)
      {
         String depVal = null;
         Object depVar = null;
         Vector modes = null;

         // components of type 4 and 2 have no install types,
         // so they get an empty vector and end up 'Custom'

         if (m_comps[i].getCompType () == 4
               || m_comps[i].getCompType () == 2)
         {
            modes = new Vector ();
         }
         else
         {
            try
            {
               // The value read below follows this setVariable call on the current component.
               installType.setVariable (m_comps[i]);
            }
            catch (Exception e)
            {
               e.printStackTrace ();
            }
            depVar = installType.getValue ();
            OiisCompInstallation ci = m_instSession.getCompInstall (m_comps[i]);
            modes = ci.getDepInfo ().getDeps ().getDepModes ();
            depVal = getDepModeValue (ci, depVar);
         }
                 
         // Fallback when nothing matched: no modes gives "Custom", and exactly one mode gives its
         // internal name. Several modes leave null and make the whole variable unadvised. For
         // example, three components with 0, 1 and 3 modes and no matches give ["Custom", name,
         // null] with advice false.
         if(depVal==null)
         {
            if( modes.isEmpty() )
            {
               depVal = "Custom";
            }
            else if( modes.size() == 1 )
            {
               OiisDepMode dm = (OiisDepMode)modes.elementAt(0);
               depVal = dm.getInternalName();
            }
            else
            {
               advice = false;
            }    
         }
         else
         {
            // A matched value keeps the variable advised only if INSTALL_TYPE itself is advised.
            advice = advice && installType.getAdvice();
         }
         
         typeIDs[i] = depVal;
      }
      
      try
      {
         // Stored unadvised first, then the computed advice is applied.
         installTypeIDs.setValue (typeIDs, false);
         installTypeIDs.setAdvice (advice);
      }
      catch (OiisVarSettingException e)
      {
      }
      catch(OiifbCancelException e)
      {
         
      }
   }
   
   /**
    * Compares a String value case-insensitively with each mode's name, name ID and internal name.
    * The first mode that matches supplies its internal name; a non-String value or no match gives
    * null. For example, "typical" matches a mode named "Typical".
    */
   private String getDepModeValue (OiisCompInstallation ci, Object obj)
   {
	   String depVal = null;
      Vector modes = ci.getDepInfo ().getDeps ().getDepModes ();
      if (obj instanceof String)
      {
         String des = (String) obj;
         // see if we matched one of our styles
         int modAt;

         for (modAt = 0; modes.size () > 0 && modAt < modes.size (); modAt += 1)
         {
            OiisDepMode m = (OiisDepMode) modes.elementAt (modAt);
            if (des.equalsIgnoreCase (m.getName ())
                  || des.equalsIgnoreCase (m.getNameID ()))
            {
               depVal = m.getInternalName ();
               break;
            }
            else if (des.equalsIgnoreCase (m.getInternalName ()))
            {
               depVal = m.getInternalName ();
               break;
            }
         }
      }
      return depVal;
   }
   

   protected void setDialogProperties ()
   {
      super.setDialogProperties ();
   }

   public void setWizPanel ()
   {
      // build panel if we dont have one yet:
      if (m_wizPanel == null)
      {
         // Built lazily and initialised once; initialize resets it to null when the selection
         // changes.
         m_wizPanel = new OiifpMultiDepModesPanel (m_instSession);
         ((OiifpMultiDepModesPanel) m_wizPanel).init ();
      }
   }


   public String getDisplayName()
   {
      return OiixResourceBundle.getString ("S_INSTALL_TYPE");
   }
   
   public void onHelp ()
   {
      OiiiCompInstallID[] compIDs = m_instSession.getSelTopLevelCompIDs ();
      OiifpMultiDepModesPanel multiPanel = (OiifpMultiDepModesPanel)m_wizPanel;
      int row = multiPanel.getLastSelectedRow ();

   // Component help is shown when the last selected row indexes into the current selection;
   // otherwise the generic help is used.
   if (compIDs != null && compIDs.length > row)
     {
         OiixHelp.displayCompHelp(m_vo, compIDs[row], "CompInstallTypeHelp"  , "OiicDepModesWCDE");
     }
     else
     {
       super.onHelp ();
     }
        
   }
}
