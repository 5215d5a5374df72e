package oracle.sysman.oix.oixp;

/** An attribute of an element read by an OixpIXmlParser. */
public interface OixpIAttribute {
  public String getName();

  public String getValue();
}
