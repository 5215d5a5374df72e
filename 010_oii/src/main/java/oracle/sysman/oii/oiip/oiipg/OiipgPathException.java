package oracle.sysman.oii.oiip.oiipg;

/** Thrown for a path that is empty, invalid, or not writable; the level tells which. */
public class OiipgPathException extends Exception {
  /**
   * The levels run from 1 to 3; getLevel returns whatever the thrower passed, without a check.
   */
  public static final int EMPTY_PATH = 1;
  public static final int INVALID_PATH = 2;
  public static final int PERM_PATH = 3;

  private int m_level;

  public OiipgPathException(String msg, int level) {
    super(msg);
    m_level = level;
  }

  public int getLevel() {
    return m_level;
  }
}
