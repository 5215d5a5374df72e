/*
 * Provides the French translations used by the help viewer as a ListResourceBundle, keyed by the
 * same dotted names as the other locale tables in this package. Lookups go through the base class:
 * getContents supplies the rows, the base class indexes them by key on first use, and a key not
 * present here falls back to the bundle's parent when one is set.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Named with the _fr suffix so that ResourceBundle.getBundle picks it for French locales; renaming
 * or moving it would make those lookups skip it.
 */
public class Generic_fr extends ListResourceBundle
{
    /**
     * Kept public and argument-free because the bundle loader creates instances reflectively; all
     * setup happens in the field initializer.
     */
    public Generic_fr() {
    }

    /**
     * Key/value rows, one per label. The %d in the found-topics message sits where the sentence
     * needs the number, here at the start, and the separator for keyword word lists is a plain
     * comma. The printing label ends in a space, a colon and two more spaces, all of which are
     * part of the value.
     */
    private Object _contents[][] = 
    {
        // navigator labels
        {"navigator.tocNavigator.default_label", "Sommaire"}, 
        {"navigator.keywordNavigator.default_label", "Index"}, 
        {"navigator.keywordNavigator.instruct", "&Entrez les premi\u00E8res lettres d'un mot"}, 
        {"navigator.keywordNavigator.select", "&S\u00E9lectionnez une rubrique et cliquez sur Ouvrir"}, 
        {"navigator.keywordNavigator.open", "&Ouvrir"}, 
        {"navigator.keywordNavigator.topictitle", "Titre de rubrique"}, 
        {"navigator.keywordNavigator.source", "Source"}, 
        {"navigator.keywordNavigator.wordListSeparator", ","}, 

        {"navigator.searchNavigator.default_label", "Rechercher"}, 
        {"navigator.searchNavigator.fieldlabel", "E&ntrez les mots que vous souhaitez rechercher"}, 
        {"navigator.searchNavigator.searchfor", "Rechercher"}, 
        {"navigator.searchNavigator.search", "&Rechercher"}, 
        {"navigator.searchNavigator.allwords", "&Tous les mots"}, 
        {"navigator.searchNavigator.anyword", "&L'un de ces mots"}, 
        {"navigator.searchNavigator.boolean", "Cette expression &bool\u00E9enne"}, 
        {"navigator.searchNavigator.selectinfo", "R\u00E9&sultats : s\u00E9lectionnez une rubrique et cliquez sur Ouvrir"}, 
        {"navigator.searchNavigator.openbutton", "&Ouvrir"}, 
        {"navigator.searchNavigator.casesensitive", "R&espect maj/min"}, 
        {"navigator.searchNavigator.untitledDocument", "Document sans titre"}, 
        {"navigator.searchNavigator.rank", "Rang"}, // rank of search hit
        {"navigator.searchNavigator.topictitle", "Titre de rubrique"}, 
        {"navigator.searchNavigator.source", "Source"}, 
        {"navigator.searchNavigator.searchfailed", "Aucune rubrique trouv\u00E9e"}, 
        {"navigator.searchNavigator.inprogress", "Recherche en cours..."}, 
        {"navigator.searchNavigator.searching", "Recherche..."}, 
        {"navigator.searchNavigator.stopsearch", "Arr\u00EAter"}, 
        {"navigator.searchNavigator.foundtopics", "%d rubrique(s) trouv\u00E9e(s)"}, 

        // default window titles and popup texts
        {"defaultNavigatorWindow.title", "Navigateur de l'aide"}, 
        {"defaultTopicWindow.title", "Fen\u00EAtre Rubriques d'aide"}, 

        // A labels for a few topic windows
        {"topicDisplay.browserTopicPrinter.title", "Impression des rubriques..."}, 
        {"topicDisplay.browserTopicPrinter.label", "Impression :  "}, 
        {"topicDisplay.browserTopicPrinter.cancel", "&Annuler"}, 
        {"topicDisplay.aLinkPopup.title", "Rubriques trouv\u00E9es"}, 
        {"topicDisplay.aLinkPopup.prompt", "&S\u00E9lectionnez une rubrique et cliquez sur Afficher"}, 
        {"topicDisplay.aLinkPopup.display", "&Afficher"}, 
        {"topicDisplay.aLinkPopup.cancel", "&Annuler"}, 
        {"topicDisplay.aLinkPopup.notopics", "Aucune rubrique trouv\u00E9e"}, 

        // about box
        {"aboutbox.title", "A propos de l'aide"}, 
        {"aboutbox.namestring", "Aide Oracle pour Java"}, 
        {"aboutbox.copyright", "Copyright \u00A9 Oracle Corporation 1997-2002"}, 
        {"aboutbox.ok", "&OK"}, 

        // version strings
        {"version.start", "Version"}, 
        {"version.development", "D\u00E9veloppement"}, 
        {"version.prealpha", "Pr\u00E9-Alpha"}, 
        {"version.alpha", "Alpha"}, 
        {"version.beta", "B\u00EAta"}, 
        {"version.limited", "Production limit\u00E9e"}, 
        {"version.production", "Production"}, 
        {"helponhelp.title", "Aide sur l'aide"}, 
        {"cshmanager.popuptext", "Aide"}
    };
    
    /**
     * Returns the shared array without copying; since the base class caches the map it builds from
     * this array, later changes to the rows do not affect lookups.
     */
    public Object[][] getContents() {
        return _contents; 
    }
}
