package oracle.sysman.oii.oiil;

import java.util.Vector;

/** A query of a query library. */
public interface OiilQuery {
  /**
   * Inputs come as an untyped Vector; the type of the result is up to each query.
   */
  public Object performQuery(Vector inputs) throws OiilQueryException;
}
