package oracle.sysman.oii.oiix;

import java.util.Locale;
import java.util.ResourceBundle;

/** The resource loader class of a component jar. */
public interface OiixCompJarResourceIF {
  public ResourceBundle getJarBundle();

  public ResourceBundle getLanguageBundle(Locale loc);

  public void setJarBundle(OiixJarResourceBundle rb);
}
