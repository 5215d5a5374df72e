package oracle.sysman.oii.oiix;

/** Receives the progress of an install: bytes done out of a total, and status text. */
public interface OiixProgressListener {
  public void setTotalBytes(long total);

  /**
   * Increments are ints while the total is a long, so large amounts take several calls.
   */
  public void addBytes(int bytes);

  public void removeBytes(int bytes);

  public void setStatus(String status);

  public void setTitle(String title);

  public void onDoneProgress();
}
