package oracle.sysman.oii.oiix;

/** Thrown when a command cannot be spawned. */
public class OiixSpawnException extends Exception {
  public OiixSpawnException() {
    super();
  }

  public OiixSpawnException(String msg) {
    super(msg);
  }
}
