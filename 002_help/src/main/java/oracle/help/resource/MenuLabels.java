package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Labels of the menus and menu items of the navigator and topic windows, also
 * used as the toolbar hints. An ampersand marks the mnemonic letter.
 */
public class MenuLabels extends ListResourceBundle
{
  /**
   * These keys are the ones getDefaultMenuLabel looks up. The ampersand precedes the mnemonic
   * letter, and within the File menu every letter differs, hence T&ree and T&opics for two items
   * that both start with T.
   */
  private Object [][]_contents =
  {
    // menus
    { "menu.File", "&File" },
    { "menu.View", "&View" },
    { "menu.Go", "&Go" },
    { "menu.Tools", "&Tools" },
    { "menu.Help", "&Help" },

    // File menu
    { "menu.Display", "&Display" },
    { "menu.Display_New", "Display in &New Window" },
    { "menu.PrintTree", "Print T&ree" },
    { "menu.PrintTopic", "&Print Topic" },
    { "menu.PrintTopics", "Print T&opics" },
    { "menu.Close", "&Close" },
    { "menu.Exit", "E&xit" },

    // Go menu
    { "menu.Back", "&Back" },
    { "menu.Forward", "&Forward" },

    // Tools menu
    { "menu.Navigator", "&Navigator" },
    { "menu.Find", "&Find..." },
    { "menu.Dock", "&Dock" },
    { "menu.Undock", "&Undock" },
    { "menu.Preferences", "&Preferences..." },

    // Help menu
    { "menu.HelpOnHelp", "&Help on Help" },
    { "menu.About", "&About" },
  };

  public Object [][] getContents()
  {
    return _contents;
  }
}
