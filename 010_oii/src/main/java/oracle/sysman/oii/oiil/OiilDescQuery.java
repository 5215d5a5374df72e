package oracle.sysman.oii.oiil;

import java.util.Vector;

/** A query that also describes itself for the log. */
public interface OiilDescQuery extends OiilQuery {
  /**
   * Describes the query with the given inputs, as it is written to the log.
   */
  public String getDescription(Vector inputs);
}
