package oracle.sysman.oix.oixp;

/** Thrown when no XML parser can be created. */
public class OixpXmlParserCreationException extends Exception {
  public OixpXmlParserCreationException(String msg) {
    super(msg);
  }
}
