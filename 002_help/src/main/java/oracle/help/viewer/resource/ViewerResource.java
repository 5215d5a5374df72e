package oracle.help.viewer.resource;

import java.util.ListResourceBundle;

/**
 *
 * Strings for help viewer components.
 */
public class ViewerResource extends ListResourceBundle {

  /**
   * Sizes are stored as strings and must be parsed by the caller. An ampersand marks the following
   * letter as the mnemonic, so "&Ok" shows "Ok" with O underlined.
   */
  private Object _contents[][] = {

     /* Layout prefs */

     {"navigator.width", "350"},
     {"navigator.height", "550"},

     {"topicwin.width", "600"},
     {"topicwin.height", "550"},


     /* Strings for default topic menu item */

     {"menu.Display_External", "&EDisplay in External Browser"},


     /* Labels and messages for splash screen */

     {"splashScreen.initialStatus", "Starting Oracle Documentation Viewer"},
     {"splashScreen.statusPrefix", "Loading:  "},


     /* Labels and messages for external browser error dialog */

     {"externalBrowserError.title", "External Browser Error"},
     {"externalBrowserError.message", "The current external browser selection has failed."},


     /* Labels and messages for preferences dialog */

     {"preferences.title", "Preferences"},
     {"preferences.width", "500"},
     {"preferences.height", "250"},

     {"preferences.browser.heading", "External Browser Settings"},
     {"preferences.browser.message", "When launching topics in an external browser . . ."},
     {"preferences.browser.default_option", "Use the system &default browser."},
     {"preferences.browser.path_option", "Use the &following browser:"},
     {"preferences.browser.path_label", "&Path:"},
     {"preferences.browser.entry_width", "45"},
     {"preferences.browser.path_browse", "&Browse..."},
     {"preferences.browser.nevermind_option", "Do &not show topics in an external browser."},

     {"preferences.ok_button", "&Ok"},
     {"preferences.cancel_button", "&Cancel"},


     /* Labels and messages for external browser path dialog */

     {"invalidPath.title", "Invalid Path"},
     {"invalidPath.message", "The file you specified is not a valid path."},
  };


  /**Gets contents
   *@return KeyValues of the Strings available in the bundle
   */
  public Object[][] getContents() {
    // The internal array is returned directly, so a caller that changes it changes the bundle's
    // data.
    return _contents;
  }
}
