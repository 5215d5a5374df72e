package oracle.sysman.oii.oiis;

import java.util.Enumeration;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiio.oiioz.OiiozResponseFileManager;

/**
 * Implemented by the objects that hold variables: the session and the component contexts.
 */
public interface OiisVariableOwner
{
  public OiisVariable getVariable(String name);

  public void addVariable(OiisVariable var);

  /**
   * An Enumeration can be walked only once; call again for a new pass.
   */
  public Enumeration getAllVariables();

  public OiisCompConstants getCompConstants();

  public OiiozResponseFileManager getResponseFileManager();

  public OiicPullSession getSession();
}
