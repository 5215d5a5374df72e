/*
 * Adds AccessibleRole constants for the group box, font chooser and date editor, each built from a
 * lower-case key string passed to the AccessibleRole constructor.
 */
package oracle.ewt.access;

import javax.accessibility.AccessibleRole;

/**
 * Accessible roles of the toolkit's own widgets.
 */
public class OracleAccessibleRole extends AccessibleRole
{
  public static final OracleAccessibleRole GROUP_BOX =
    new OracleAccessibleRole("groupbox");
  public static final OracleAccessibleRole FONT_CHOOSER =
    new OracleAccessibleRole("fontchooser");
  public static final OracleAccessibleRole DATE_EDITOR =
    new OracleAccessibleRole("dateeditor");

  protected OracleAccessibleRole(String key)
  {
    super(key);
  }
}
