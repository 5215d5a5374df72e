package oracle.sysman.oii.oiix;

/** Sizes of the buffers used to copy files. */
public class OiixOptimizer {
  private static final int MIN_BUF_LEN = 4096;
  private static final int MAX_BUF_LEN = 1024 * 1024;

  /** A buffer length suited to a stream with that many bytes available. */
  public static int getBufLen(int available) {
    // Clamped to 4096..1048576. For example 100 gives 4096, 5000000 gives 1048576, and 0 or
    // negative gives 4096.
    return Math.max(MIN_BUF_LEN, Math.min(available, MAX_BUF_LEN));
  }
}
