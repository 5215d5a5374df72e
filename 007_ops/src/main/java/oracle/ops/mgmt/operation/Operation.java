package oracle.ops.mgmt.operation;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.Version;

/**
 * A unit of work sent to a node's daemon (RemoteCommand) or run in this JVM (LocalCommand).
 * A synchronized operation is not retried when the daemon connection fails.
 */
public abstract class Operation implements Serializable
{
  /**
   * Protected so subclasses can pick the registry tree for their version in run.
   */
  protected Version m_myVersion;
  private boolean m_synchronized;

  public Operation()
  {
    this(false, new Version());
  }

  public Operation(boolean isSynchronized)
  {
    this(isSynchronized, new Version());
  }

  public Operation(Version version)
  {
    this(false, version);
  }

  public Operation(boolean isSynchronized, Version version)
  {
    m_synchronized = isSynchronized;
    // A null version falls back to a default Version, so getVersion never returns null.
    m_myVersion = (version != null) ? version : new Version();
  }

  public Version getVersion()
  {
    return m_myVersion;
  }

  public boolean isSynchronized()
  {
    return m_synchronized;
  }

  /**
   * The operations shown here report failures through the result status and do not throw.
   */
  public abstract OperationResult run();
}
