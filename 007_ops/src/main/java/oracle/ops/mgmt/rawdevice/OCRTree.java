package oracle.ops.mgmt.rawdevice;

import oracle.ops.mgmt.cluster.VIPRangeConfiguration;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ParallelServerConfig;
import oracle.ops.mgmt.has.ClusterLock;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.NodeConfiguration;
import oracle.ops.mgmt.trace.Trace;

/**
 * The configuration tree kept in the cluster registry, for one release. init hands out the
 * tree of the release (the HA layout, OCRTreeHA); the registry itself is the OCR singleton,
 * changes are journalled by SRVMRecover and serialized by cluster locks named after the keys.
 */
public abstract class OCRTree implements OCRKeyLiterals
{
  private static OCRTree s_instance = null;

  protected static Version s_version;
  protected static MessageBundle s_rawMsgBundle = MessageBundle.getMessageBundle("Prkr");

  protected OCR m_ocr;
  protected SRVMRecover m_srvmRecover;
  protected ClusterLock m_clusterLock;

  protected OCRTree(Version v, int ocrInitLevel) throws OCRException
  {
    m_ocr = OCR.init(ocrInitLevel);
    m_srvmRecover = SRVMRecover.init(m_ocr);
    m_clusterLock = new ClusterLock();
    s_version = v;
  }

  public static synchronized OCRTree init(Version v) throws OCRException
  {
    if (s_instance == null || !v.equals(s_version))
    {
      OCRTreeHA tree = new OCRTreeHA(v);
      tree.m_srvmRecover.setTreeDefinition((OCRTreeDefinitionHA) tree.getTreeDefinition());
      s_instance = tree;
    }
    return s_instance;
  }

  public abstract OCRTreeDefinition getTreeDefinition();

  public abstract NodeConfiguration getNodeConfiguration(String nodeName) throws OCRException;

  public abstract void setNodeConfiguration(NodeConfiguration nodeConfig) throws OCRException;

  public abstract void removeNodeConfiguration(String nodeName, boolean obtainLock)
    throws OCRException;

  public abstract VIPRangeConfiguration[] getVIPRangeConfigurations() throws OCRException;

  public abstract void setVIPRangeConfigurations(VIPRangeConfiguration[] configs)
    throws OCRException;

  public abstract String[] listOracleHomes() throws OCRException;

  /**
   * The names of the databases under the database root key, or null when there are none.
   */
  public synchronized String[] listDatabases() throws OCRException
  {
    String dbRootKey = getTreeDefinition().getDBRootKey();
    if (!m_ocr.keyExists(dbRootKey))
      return null;
    String[] databases = m_ocr.listSubKeys(dbRootKey);
    if (databases == null || databases.length == 0)
      return null;
    return databases;
  }

  protected void printParallelServerConfig(ParallelServerConfig psc)
  {
    Trace.out("ParallelServerConfig: " + psc);
  }
}
