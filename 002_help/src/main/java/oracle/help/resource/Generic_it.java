/*
 * Italian label text for the help viewer, kept as a ListResourceBundle whose only data is the
 * key/value table below. The base class pulls the table through getContents, indexes it by key
 * once, and answers each getString call from that index; a missing key raises
 * MissingResourceException unless a parent bundle supplies it.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * The _it suffix ties this class to Italian locales during ResourceBundle.getBundle resolution.
 */
public class Generic_it extends ListResourceBundle
{
    /**
     * Required by the reflective instantiation the bundle loader performs; construction only runs
     * the table initializer.
     */
    public Generic_it() {
    }

    /**
     * Rows are a String key and its value; keys must be unique, since a repeated key keeps only
     * its later value. Some values carry spacing that is returned as is: the any-word option ends
     * in a space, and the printing label has none after its colon. The %d in the found-topics text
     * comes last in this locale.
     */
    private Object _contents[][] = 
    {
        // navigator labels
        {"navigator.tocNavigator.default_label", "Sommario"}, 
        {"navigator.keywordNavigator.default_label", "Indice"}, 
        {"navigator.keywordNavigator.instruct", "&Digitare le prime lettere di una parola"}, 
        {"navigator.keywordNavigator.select", "&Selezionare un argomento e fare clic su Apri"}, 
        {"navigator.keywordNavigator.open", "&Apri"}, 
        {"navigator.keywordNavigator.topictitle", "Titolo argomento"}, 
        {"navigator.keywordNavigator.source", "Origine"}, 
        {"navigator.keywordNavigator.wordListSeparator", ","}, 

        {"navigator.searchNavigator.default_label", "Cerca"}, 
        {"navigator.searchNavigator.fieldlabel", "&Digitare le parole da cercare"}, 
        {"navigator.searchNavigator.searchfor", "Cerca argomento"}, 
        {"navigator.searchNavigator.search", "&Cerca"}, 
        {"navigator.searchNavigator.allwords", "&Tutte le parole"}, 
        {"navigator.searchNavigator.anyword", "&Qualsiasi parola tra queste "}, 
        {"navigator.searchNavigator.boolean", "Questa espressione &booleana"}, 
        {"navigator.searchNavigator.selectinfo", "&Risultati: selezionare un argomento e fare clic su Apri"}, 
        {"navigator.searchNavigator.openbutton", "&Apri"}, 
        {"navigator.searchNavigator.casesensitive", "&Maiuscole/minuscole"}, 
        {"navigator.searchNavigator.untitledDocument", "Documento senza titolo"}, 
        {"navigator.searchNavigator.rank", "Classifica"}, // rank of search hit
        {"navigator.searchNavigator.topictitle", "Titolo argomento"}, 
        {"navigator.searchNavigator.source", "Origine"}, 
        {"navigator.searchNavigator.searchfailed", "Nessun argomento trovato"}, 
        {"navigator.searchNavigator.inprogress", "Ricerca in corso .."}, 
        {"navigator.searchNavigator.searching", "Ricerca..."}, 
        {"navigator.searchNavigator.stopsearch", "Interrompi"}, 
        {"navigator.searchNavigator.foundtopics", "Argomenti trovati: %d"}, 

        // default window titles and popup texts
        {"defaultNavigatorWindow.title", "Navigator Guida"}, 
        {"defaultTopicWindow.title", "Finestra degli argomenti della Guida"}, 

        // A labels for a few topic windows
        {"topicDisplay.browserTopicPrinter.title", "Stampa argomenti in corso..."}, 
        {"topicDisplay.browserTopicPrinter.label", "Stampa:"}, 
        {"topicDisplay.browserTopicPrinter.cancel", "&Annulla"}, 
        {"topicDisplay.aLinkPopup.title", "Argomenti trovati"}, 
        {"topicDisplay.aLinkPopup.prompt", "&Selezionare un argomento e fare clic su Visualizza"}, 
        {"topicDisplay.aLinkPopup.display", "&Visualizza"}, 
        {"topicDisplay.aLinkPopup.cancel", "&Annulla"}, 
        {"topicDisplay.aLinkPopup.notopics", "Nessun argomento trovato"}, 

        // about box
        {"aboutbox.title", "Informazioni sulla Guida"}, 
        {"aboutbox.namestring", "Oracle Help for Java"}, 
        {"aboutbox.copyright", "Copyright \u00A9 Oracle Corporation 1997-2002"}, 
        {"aboutbox.ok", "&OK"}, 

        // version strings
        {"version.start", "Versione"}, 
        {"version.development", "Sviluppo"}, 
        {"version.prealpha", "Pre-Alfa"}, 
        {"version.alpha", "Alfa"}, 
        {"version.beta", "Beta"}, 
        {"version.limited", "Produzione limitata"}, 
        {"version.production", "Production"}, 
        {"helponhelp.title", "Informazioni sulla Guida"}, 
        {"cshmanager.popuptext", "Guida"}
    };
    
    /**
     * Exposes the array directly; the base class reads it when first asked for a key and never
     * again, so editing rows afterwards changes nothing visible through the bundle.
     */
    public Object[][] getContents() {
        return _contents; 
    }
}
