package oracle.sysman.oii.oiiv;

/**
 * An object whose stored form may hold values a newer version wrote: it puts
 * its own values into the stored form instead of replacing it.
 */
public interface OiivVerIndMergeCapable extends OiivVerIndCapable {
  /**
   * Returns the form to keep; stored is the one whose key values matched.
   */
  public OiivVerIndObjectRep mergeVerIndRep(OiivVerIndObjectRep stored);
}
