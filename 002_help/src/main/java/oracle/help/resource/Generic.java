/*
 * Base English labels, prompts and titles for the navigators, topic display dialogs, about box and
 * version names. Keys are dotted names grouped by the component that reads them.
 * TOCNavigator.getDefaultLabel looks up navigator.tocNavigator.default_label in this bundle under
 * the locale from LocaleUtils. When no more specific bundle for that locale supplies the key, it
 * gets Contents. Locale bundles such as Generic_de take precedence through the usual
 * ResourceBundle parent lookup.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/** 
 * <p>
 * String resources used by the help system
 * </p>
 */


public class Generic
  extends ListResourceBundle
{
  /**
   * Each inner array is a key followed by its value. The trailing comma after a value, and after
   * the last row, adds no element, so every row stays a two-element pair as ListResourceBundle
   * requires. A null key or value here would make the bundle fail when it is loaded. Several
   * labels put an ampersand before one letter, as in &Open; the character is stored as part of the
   * text. The foundtopics value keeps a %d placeholder, so formatting it with the count 12 gives
   * Found 12 topics.
   */
  private Object [][]_contents =
  { 

    /*** ********* TOCNavigation : Title ********* ***/
    { "navigator.tocNavigator.default_label",
      "Contents", },

    /*** ********* KeywordNavigation : Title ********* ***/
    { "navigator.keywordNavigator.default_label",
      "Index", },
    /*** ********* KeywordNavigator Strings: *********  ***/
    {
      "navigator.keywordNavigator.instruct",
      "&Type the first few letters of a word",},

    {
      "navigator.keywordNavigator.select",
      "&Select a topic and click Open",},

    { "navigator.keywordNavigator.open",
      "&Open", },
    {
      "navigator.keywordNavigator.topictitle",
      "Topic Title", },

    {
      "navigator.keywordNavigator.source",
      "Source", },


    {
      "navigator.keywordNavigator.wordListSeparator",
      ",",},

    /*** ********* SearchNavigation : Title ********* ***/


    { "navigator.searchNavigator.default_label",
      "Search", },

    /*** ********* SearchNavigator Prompt strings ::  ********* ***/


    { "navigator.searchNavigator.fieldlabel",
      "&Type the words for which you want to search", },

    { "navigator.searchNavigator.searchfor",
      "Search for", },

    { "navigator.searchNavigator.search",
      "&Search", },

    { "navigator.searchNavigator.allwords",
      "&All of these words", },

    { "navigator.searchNavigator.anyword",
      "A&ny of these words", },

    { "navigator.searchNavigator.boolean",
      "This &Boolean expression", },

    { "navigator.searchNavigator.selectinfo",
      "&Results: Select a topic and click Open", },

    { "navigator.searchNavigator.openbutton",
      "&Open", },

    { "navigator.searchNavigator.casesensitive",
      "&Case-sensitive", },

    { "navigator.searchNavigator.untitledDocument",
      "Untitled Document", },

    { "navigator.searchNavigator.rank",
      "Rank", },

    { "navigator.searchNavigator.topictitle",
      "Topic Title", },

    { "navigator.searchNavigator.source",
      "Source", },

    { "navigator.searchNavigator.searchfailed",
      "No Topics Found", },

    /*** ********* SearchNavigator Prompts Indicating Searching In Progress *********  ***/

    { "navigator.searchNavigator.inprogress",
      "Search in progress ..", },

    { "navigator.searchNavigator.searching",
      "Searching...", },

    { "navigator.searchNavigator.stopsearch",
      "Stop", },

    { "navigator.searchNavigator.foundtopics",
      "Found %d topics", },

    /*** ********* Default Window title strings: *********  ***/
    { "defaultNavigatorWindow.title",
      "Help Navigator", },

    { "defaultTopicWindow.title",
      "Help Topic Window", },

    /*** ********* Strings to be used for the HelpBrowser dialogs: *********  ***/
    { "topicDisplay.browserTopicPrinter.title",
      "Printing Topics...", },

    { "topicDisplay.browserTopicPrinter.label",
      "Printing:  ", },

    { "topicDisplay.browserTopicPrinter.cancel",
      "&Cancel", },

    { "topicDisplay.aLinkPopup.title",
      "Topics Found", },

    { "topicDisplay.aLinkPopup.prompt",
      "&Select a topic then click Display",
    },

    { "topicDisplay.aLinkPopup.display",
      "&Display", },

    { "topicDisplay.aLinkPopup.cancel",
      "&Cancel", },

    { "topicDisplay.aLinkPopup.notopics",
      "No Topics Found", },

    { "aboutbox.title",
      "About Help", },

    { "aboutbox.namestring",
      "Oracle Help for Java", },

    { "aboutbox.copyright",
      "Copyright \u00a9 1997-2002 Example Corp", },

    { "aboutbox.ok",
      "&OK", },

    { "version.start",
      "Version", },

    { "version.development",
      "Development", },

    { "version.prealpha",
      "Pre-Alpha", },

    { "version.alpha",
      "Alpha", },

    { "version.beta",
      "Beta", },

    { "version.limited",
      "Limited Production", },

    { "version.production",
      "Production", },

    { "helponhelp.title",
      "Help on Help", },

    { "cshmanager.popuptext",
      "Help", },

  };


  /**
   * ListResourceBundle builds its lookup table from these pairs the first time a key is requested.
   */
  public Object [][] getContents()
  {
    return _contents;
  }
}
