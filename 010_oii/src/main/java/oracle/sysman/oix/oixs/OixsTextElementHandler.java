package oracle.sysman.oix.oixs;

/** Handles an element whose content is text. */
public class OixsTextElementHandler extends OixsElementHandler {
  private StringBuffer m_text = new StringBuffer();

  public OixsTextElementHandler() {
    super();
  }

  public OixsTextElementHandler(String sName) {
    super(sName);
  }

  void begin(String sName) {
    super.begin(sName);
    // Each occurrence of the element gets its own text.
    m_text = new StringBuffer();
  }

  void characters(char[] ch, int start, int len) {
    m_text.append(ch, start, len);
  }

  /** The text of the element, trimmed. */
  public String getText() {
    // The text is built from all chunks and trimmed only here.
    return m_text.toString().trim();
  }
}
