package oracle.sysman.oix.oixp;

/**
 * An element read by an OixpIXmlParser: its type (tag) and attributes, and the
 * object a handler made of it.
 */
public interface OixpIElement {
  public String getType();

  /** The value of the attribute, or null. */
  public String getAttribValue(String name);

  public OixpIAttribute[] getAllAttributes();

  public void setObject(Object obj);
}
