package oracle.sysman.oii.oiig;

/**
 * Told how a request to the publisher went.
 */
public interface OiigRequestStatusListener
{
  /**
   * Send failures and reply failures are reported through separate callbacks.
   */
  public void onSendComplete();

  public void onErrorDuringSend(Exception e);

  public void onErrorDuringReply(Exception e);
}
