/*
 * Sets up a stage session: initSession builds the variable namespace for the session context,
 * fills in its variables, sets the mode to "Stage" and opens a stage area control on products.jar
 * inside the STAGE_TO_LOCATION directory. getStageAreaControl returns null until initSession has
 * run. The wizard gets one step, a top-level components stage element. getCompStage turns each
 * source stage inventory entry into an OiisCompStaging that reads its jars through the source
 * access's jar loader.
 */
package oracle.sysman.oii.oiic;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiii.OiiiStageAreaControl;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiis.OiisCompStaging;
import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * A session that copies components of the source stage into the stage at STAGE_TO_LOCATION.
 */
public class OiicStageSession extends OiicPullSession implements OiicStageTimeSession
{
  private static final String S_STAGE_JAR = "products.jar";

  private OiiiStageAreaControl m_stageAreaControl;

  public OiicStageSession(OiicInstaller installer, boolean isSilentMode)
  {
    super(installer, isSilentMode);
    // The context is built after the superclass constructor, so it can refer to the finished
    // session; initSession reads its variables.
    m_sessionContext = new OiicSessionContext(this);
  }

  public void initSession() throws OiifbEndIterateException
  {
    namespaceTable = new Hashtable();
    // The namespace table is replaced on each initSession call. It starts with a single empty
    // table for this session's context before the variables are set.
    namespaceTable.put(m_sessionContext, new Hashtable());
    m_sessionContext.setVariables();

    setSessionMode("Stage");

    String stgLoc = (String)m_sessionContext.getVariable(
        OiicSessionContext.STAGE_TO_LOCATION).getValue();
    try
    {
      // Any exception while opening the stage control is wrapped in OiifbEndIterateException, so a
      // bad destination ends the iteration instead of leaving the control null.
      m_stageAreaControl = new OiiiStageAreaControl(
          OiixPathOps.concatPath(stgLoc, S_STAGE_JAR), null);
    }
    catch (Exception e)
    {
      throw new OiifbEndIterateException(e);
    }
  }

  public Vector getIterElements()
  {
    Vector iterElems = new Vector();
    // The chain holds this single element.
    iterElems.addElement(new OiicTLCompsStage(this, 1));
    return iterElems;
  }

  public OiiiStageAreaControl getStageAreaControl()
  {
    return m_stageAreaControl;
  }

  /**
   * Loads the staging form of a source stage entry: its properties, dependencies, file sizes
   * and index mappings.
   */
  public OiisCompStaging getCompStage(OiiiStageCompInvEntry compEntry)
    throws OiifbCancelException, java.io.IOException
  {
    OiisCompStaging compStaging = new OiisCompStaging();
    compStaging.setSession(this);
    compStaging.setFileSizeInfo(compEntry.getFileSizeInfoEx());
    compStaging.setCompJarLoader(m_sourceAccess.getCompJarLoader(compEntry));
    // Properties and dependencies are set only when the entry has them; otherwise the staging
    // object keeps what it starts with.
    if (compEntry.getCompProperties() != null)
      compStaging.setProperties(compEntry.getCompProperties());
    if (compEntry.getDeps() != null)
      compStaging.setDeps(compEntry.getDepInfo());
    // The three index mappings are copied on every call, null or not.
    compStaging.setPlatIndexMapping(compEntry.getPlatIndexMapping());
    compStaging.setLangIndexMapping(compEntry.getLangIndexMapping());
    compStaging.setDestIndexMapping(compEntry.getDestIndexMapping());
    return compStaging;
  }
}
