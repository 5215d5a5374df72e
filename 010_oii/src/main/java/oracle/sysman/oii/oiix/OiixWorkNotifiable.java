package oracle.sysman.oii.oiix;

/** Told when a piece of work run by an OiixThreadLauncher starts and ends. */
public interface OiixWorkNotifiable {
  public void workStarted(Object work);

  public void workCompleted(Object work);
}
