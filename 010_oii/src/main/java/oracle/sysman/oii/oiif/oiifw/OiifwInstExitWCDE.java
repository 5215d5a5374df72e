package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiif.oiifb.OiifbWizChainCondElem;
import oracle.sysman.oii.oiis.OiisVariableOwner;

/**
 * The last element of the install chain: reached going forward, the session's iteration ends.
 */
public class OiifwInstExitWCDE extends OiifbWizChainCondElem
{
  public OiifwInstExitWCDE(OiisVariableOwner vo)
  {
    super(vo);
  }

  public int getNext()
  {
    // -1 names no next element, so going forward the chain ends here.
    return -1;
  }
}
