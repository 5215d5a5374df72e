package oracle.sysman.oii.oiif.oiifw;

import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainCondElem;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixFileOps;

/**
 * Before the install starts, checks that every volume the install writes to has the space it
 * needs; the user may free space and retry, or stop the session.
 */
public class OiifwValidateDiskSpaceWCCE extends OiifbWizChainCondElem
{
  public OiifwValidateDiskSpaceWCCE(OiisVariableOwner vo)
  {
    super(vo);
  }

  public int doOperation(boolean back) throws OiifbEndIterateException
  {
    // Going back skips the check; 1 goes on backward.
    if (back)
      return 1;

    OiicPullSession session = m_varOwner.getSession();
    // root paths, and per root the removable, non-removable and additional space
    Vector[] spaces = session.getDepEngine().getRequiredSpace(false);
    try
    {
      // The four vectors run in parallel: element i of each belongs to the same root path.
      for (int i = 0; i < spaces[0].size(); i++)
      {
        // For example, 100, 20 and 5 needed on one root give a single check for 125.
        long size = ((Long)spaces[1].elementAt(i)).longValue()
                    + ((Long)spaces[2].elementAt(i)).longValue()
                    + ((Long)spaces[3].elementAt(i)).longValue();
        // Roots that need nothing are not checked.
        if (size > 0L)
          OiixFileOps.validateDiskSpace(size, (String)spaces[0].elementAt(i), true,
                                        !OiicPullSession.isSilentMode());
      }
    }
    catch (OiifbCancelException e)
    {
      // Cancelling ends the session's iteration.
      throw new OiifbEndIterateException(e);
    }
    // 0 goes on forward.
    return 0;
  }

  public int getNext()
  {
    return -1;
  }
}
