package oracle.sysman.oii.oiix;

/** Thrown when data is not of the kind expected (e.g. an OiixSet element of the wrong class). */
public class OiixInvalidDataException extends Exception {
  public OiixInvalidDataException() {
    super();
  }

  public OiixInvalidDataException(String msg) {
    super(msg);
  }
}
