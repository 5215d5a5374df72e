package oracle.ewt;

/**
 * Keys of the look-and-feel colours and the intensities used to derive
 * the darker shades of a colour.
 */
public class LookAndFeel
{
  /**
   * UIDefaults fills these keys with system colours when it is constructed.
   */
  public static final String CONTROL      = "control";
  public static final String CONTROL_TEXT = "controlText";
  public static final String WINDOW       = "window";
  public static final String DARK_LOOK    = "darkLook";

  public static final int NORMAL_INTENSITY = 0;
  public static final int DARK_INTENSITY   = 1;

  private LookAndFeel() {}
}
