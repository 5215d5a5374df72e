/*
 * A wizard chain element that, on initialize, writes the pull session's context and prints any
 * exception instead of throwing it; getNext always returns 1.
 */
package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiif.oiifb.OiifbWizChainCondElem;
import oracle.sysman.oii.oiis.OiisVariableOwner;

class OiicSessionSettingSaveWCCE extends OiifbWizChainCondElem
{
   OiisVariableOwner          m_vo ; 

   public OiicSessionSettingSaveWCCE(OiisVariableOwner vo)
   {
      super(vo);
      m_vo = vo;
   }
   
   public void initialize()
   {
      
      OiicPullSession pullSession = m_vo.getSession() ;
      pullSession.getSessionPlan() ;
      
      try
      {
		  pullSession.getSessionContext().writeContext() ;
		  
      }
      catch(Exception ee)
      {
         ee.printStackTrace() ;
      }
      
   }

   public int getNext() 
   {    
      return 1;
   }
     
}
