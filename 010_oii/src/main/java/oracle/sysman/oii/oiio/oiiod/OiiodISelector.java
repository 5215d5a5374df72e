package oracle.sysman.oii.oiio.oiiod;

/** Something that selects a component node: a rule, a rule selector, a patch, a one-off. */
public interface OiiodISelector {
  public boolean isSelectedForInstall();

  public boolean isEnforced();

  public void setSelected(boolean bSelected);

  public boolean canParticipate();

  /** False, with the rules that stand against it added to the details, when it cannot be deselected. */
  public boolean canDeselect(OiiodDepErrorDetails errorDetails);

  /**
   * The event code is passed on to the listeners as given.
   */
  public void callListeners(int event);
}
