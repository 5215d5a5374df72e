/*
 * Wraps native-layer errors as nested exceptions whose keys all resolve in the "Prkn" bundle,
 * optionally with arguments and a cause.
 */
package oracle.ops.mgmt.nativesystem;

import oracle.ops.util.NestedException;

/**
  Exceptions from the native layer.
 */
public class NativeException extends NestedException
{
  /**
   * Library throws this key-1009 form for unknown library names.
   */
  public NativeException()
  {
    super("Prkn","1009");
  }

  public NativeException(String key)
  {
    super("Prkn",key);
  }

  public NativeException(String key, Object[] args)
  {
    super("Prkn",key,args);
  }

  public NativeException(String key, Object[] args, Exception e)
  {
    super("Prkn",key,args,e);
  }

}
