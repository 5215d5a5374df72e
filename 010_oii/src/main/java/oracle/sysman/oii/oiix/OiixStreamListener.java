package oracle.sysman.oii.oiix;

/** Told of each character written to an OiixBufferOutputStream. */
public interface OiixStreamListener {
  public void newChar(int streamLen, char newChar);
}
