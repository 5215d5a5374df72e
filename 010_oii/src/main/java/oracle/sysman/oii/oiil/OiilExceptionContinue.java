package oracle.sysman.oii.oiil;

/** Ignores the exception and goes on. */
public class OiilExceptionContinue extends OiilExceptionHandler {
  public OiilExceptionContinue(String name) {
    // name is the exception name this handler is matched against.
    super(name);
  }
}
