/*
 * Licence step of the wizard. Going forward, it warns when the build number cannot be ignored,
 * then runs the licence dialog. It returns 0 to proceed and 1 otherwise.
 */
package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * License Processing WCCE
 */
public class OiifwLicenseWCCE implements OiifbWizOperation
{
   private boolean m_bShow = true;
   private int m_nextInd;
   
   public OiifwLicenseWCCE (int next){
      m_nextInd = next;
   }
   
   public void initialize ()
   {
   }
   
   
   public int doOperation ( boolean onBackOrNext) throws OiifbEndIterateException
   {
      // Going back always returns 1 without showing any dialog.
      if ( onBackOrNext ){
         return 1;
      }

      // show build number warning if necessary.
      if (!OiixOraparam.canIgnoreBuildNumber ())
      {
         String msg = OiixResourceBundle.getString ("S_WARN_BUILD_NUMBER_USE");         
         OiifmAlert.displayAlert (OiixResourceBundle.getString ("S_WARNING"),
              msg, 50, 1, 1, 10);
      }
      
      // show licence dialog
      OiicSessionInterfaceManager im = OiicSessionInterfaceManager.getInterfaceManager();
      
      // If the licence is not accepted, the step returns 1, the same result as going back.
      if( !im.processLicenceDialog() )
      {
         return 1; 
      } 
      
      return 0;
   }
   
   public void dispose ()
   {
   }

   public int getNext (){
      return m_nextInd;
   }
}
