/*
 * German labels, prompts and titles under the same keys as Generic. ResourceBundle.getBundle picks
 * this class for a German locale. TOCNavigator then receives Inhalt instead of Contents as its
 * default label. Any key missing here would fall back to Generic through the parent chain, though
 * the shown key set matches the base one.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/** 
 * <p>
 * German string resources used by the help system
 * </p>
 */


public class Generic_de
  extends ListResourceBundle
{
  /**
   * Rows follow the same two-element key and value layout as Generic, and trailing commas add no
   * elements. The mnemonic ampersand moves with the translated word: &Open becomes Ö&ffnen, so the
   * marked letter differs from the English one. Embedded quotation marks are escaped as \" inside
   * the Java strings. The foundtopics value moves %d to the front, so a count of 12 yields 12
   * Themen gefunden. Umlauts and ß are written directly, so the source file's encoding must be
   * read correctly when it is compiled.
   */
  private Object [][]_contents =
  { 

  /*** ********* TOCNavigation : Title ********* ***/
    { "navigator.tocNavigator.default_label",
      "Inhalt", },
  /*** ********* KeywordNavigation : Title ********* ***/
    { "navigator.keywordNavigator.default_label",
      "Index", },
  /*** ********* KeywordNavigator Strings: *********  ***/
    {
      "navigator.keywordNavigator.instruct",
      "&Geben Sie die ersten Buchstaben eines Wortes ein",},

    {
      "navigator.keywordNavigator.select",
      "&Wählen Sie ein Thema, und klicken Sie auf \"Öffnen\"",},

    { "navigator.keywordNavigator.open",
      "Ö&ffnen", },
    {
      "navigator.keywordNavigator.topictitle",
      "Titel des Hilfethemas", },

    {
      "navigator.keywordNavigator.source",
      "Quelle", },


      {
      "navigator.keywordNavigator.wordListSeparator",
      ",",},

  /*** ********* SearchNavigation : Title ********* ***/


    { "navigator.searchNavigator.default_label",
      "Suchen", },

  /*** ********* SearchNavigator Prompt strings ::  ********* ***/


    { "navigator.searchNavigator.fieldlabel",
      "&Geben Sie die Suchwörter ein", },

    { "navigator.searchNavigator.searchfor",
      "Suchen nach", },

    { "navigator.searchNavigator.search",
      "S&uchen", },

    { "navigator.searchNavigator.allwords",
      "&Alle Wörter", },

    { "navigator.searchNavigator.anyword",
      "&Beliebiges Wort", },

    { "navigator.searchNavigator.boolean",
      "Dieser &Boolesche Ausdruck", },

    { "navigator.searchNavigator.selectinfo",
      "&Ergebnisse: Wählen Sie ein Thema, und klicken Sie auf \"Öffnen\"", },

    { "navigator.searchNavigator.openbutton",
      "Ö&ffnen", },

    { "navigator.searchNavigator.casesensitive",
      "&Groß-/Kleinschreibung beachten", },

    { "navigator.searchNavigator.untitledDocument",
      "Dokument ohne Titel", },

    { "navigator.searchNavigator.rank",
      "Rangfolge", },

    { "navigator.searchNavigator.topictitle",
      "Titel des Hilfethemas", },

    { "navigator.searchNavigator.source",
      "Quelle", },

    { "navigator.searchNavigator.searchfailed",
      "Keine Hilfethemen gefunden", },

  /*** ********* SearchNavigator Prompts Indicating Searching In Progress *********  ***/

    { "navigator.searchNavigator.inprogress",
      "Suche wird durchgeführt...", },

    { "navigator.searchNavigator.searching",
      "Suchen nach...", },

    { "navigator.searchNavigator.stopsearch",
      "Stopp", },

    { "navigator.searchNavigator.foundtopics",
      "%d Themen gefunden", },

  /*** ********* Default Window title strings: *********  ***/
  { "defaultNavigatorWindow.title",
     "Hilfe-Navigator", },

  { "defaultTopicWindow.title",
      "Fenster mit Hilfethemen", },
  /*** ********* Strings to be used for the HelpBrowser dialogs: *********  ***/
    { "topicDisplay.browserTopicPrinter.title",
      "Themen werden gedruckt...", },

    { "topicDisplay.browserTopicPrinter.label",
      "Drucken von:", },

    { "topicDisplay.browserTopicPrinter.cancel",
      "&Abbrechen", },

    { "topicDisplay.aLinkPopup.title",
      "Gefundene Themen", },

    { "topicDisplay.aLinkPopup.prompt",
      "&Wählen Sie ein Thema, und klicken Sie anschließend auf \"Anzeigen\"", },

    { "topicDisplay.aLinkPopup.display",
      "&Anzeigen", },

    { "topicDisplay.aLinkPopup.cancel",
      "&Abbrechen", },

    { "topicDisplay.aLinkPopup.notopics",
      "Keine Hilfethemen gefunden", },

    { "aboutbox.title",
      "Info Hilfe", },

    { "aboutbox.namestring",
      "Oracle-Hilfe für Java", },

    { "aboutbox.copyright",
      "Copyright \u00a9 Example Corp 1997-2002", },

    { "aboutbox.ok",
      "&OK", },

    { "version.start",
      "Version", },

    { "version.development",
      "Entwicklung", },

    { "version.prealpha",
      "Vor Alpha", },

    { "version.alpha",
      "Alpha", },

    { "version.beta",
      "Beta", },

    { "version.limited",
      "Begrenzte Produktion", },

    { "version.production",
      "Produktion", },

    { "helponhelp.title",
      "Über Hilfe", },

      { "cshmanager.popuptext",
	"Hilfe", },

  };


  /**
   * Returns the German pairs; lookups of keys absent from them continue in the parent Generic
   * bundle.
   */
  public Object [][] getContents()
  {
    return _contents;
  }
}
