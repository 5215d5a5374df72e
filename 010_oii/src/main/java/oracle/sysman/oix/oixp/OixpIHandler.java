package oracle.sysman.oix.oixp;

/** Told of the elements an OixpIXmlParser reads. */
public interface OixpIHandler {
  public boolean doStartTag(OixpIElement elem);

  /** The text of the element, told before its end tag. */
  public boolean doText(OixpIElement elem, String text);

  public boolean doEndTag(OixpIElement elem);
}
