package oracle.sysman.oii.oiiv;

/**
 * An object that can be stored in a version-independent form
 * (OiivVerIndObjectRep) and rebuilt from it by a constructor taking that form.
 */
public interface OiivVerIndCapable {
  /**
   * The stored form; the class must have a public constructor taking an OiivVerIndObjectRep, or it
   * cannot be rebuilt.
   */
  public OiivVerIndObjectRep getVerIndRep();

  /** True when the object's value of the key equals the value. */
  public boolean compareKeyValue(String key, Object value);

  /** True for an object made in this session, not read from a stored form. */
  public boolean wasCreatedInThisSession();
}
