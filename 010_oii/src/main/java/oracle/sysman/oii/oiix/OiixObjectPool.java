package oracle.sysman.oii.oiix;

/** A pool that hands out one shared instance for equal objects. */
public abstract class OiixObjectPool {

  /** The pooled instance equal to obj (obj itself when it is new to the pool). */
  public abstract Object get(Object obj);

  /**
   * After clearing, equal objects no longer share the instances handed out before.
   */
  public abstract void clearPool();
}
