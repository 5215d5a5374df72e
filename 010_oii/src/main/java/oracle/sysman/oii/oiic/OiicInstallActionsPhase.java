/*
 * Translates a session phase number into an internal phase value: 1 gives 0, 2 gives 1, 4 gives 8,
 * 8 gives 2 and 0 gives 4, while any other number leaves -1.
 */
package oracle.sysman.oii.oiic;

public class OiicInstallActionsPhase
{
    
    private static final int PHASE_1 = 0;
    
    private static final int PHASE_LINK = 1;
    
    private static final int PHASE_2 = 2;
    
    private static final int PHASE_DEINSTALL = 4;
    
    private static final int PHASE_POSTLINK = 8;
    
    /**
     * Stays -1 when the constructor gets an unmapped number.
     */
    private int m_phase = -1;

  public OiicInstallActionsPhase(int nPhase)
  {
    // maps the session phase number onto the internal phase value
    switch (nPhase)
    {
      case 1:
        m_phase = PHASE_1;
        break;

      case 2:
        m_phase = PHASE_LINK;
        break;

      case 4:
        m_phase = PHASE_POSTLINK;
        break;

      case 8:
        m_phase = PHASE_2;
        break;
        
      case 0:
        m_phase = PHASE_DEINSTALL;
        break;
    }    
  }
  
  public int getCurrentPhase()
  {
      return m_phase;
  }

}
