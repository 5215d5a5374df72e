/*
 * Holds the Spanish strings for the help viewer's labels, window titles, about box and version
 * names as a ListResourceBundle. The class does no work of its own: the base class calls
 * getContents, turns the returned key/value rows into a lookup map, and serves getString requests
 * from that map.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by the base name plus the _es suffix and instantiates
 * it reflectively, so it must stay public with its current name and package.
 */
public class Generic_es extends ListResourceBundle
{
    /**
     * Reflective loading needs this public no-argument constructor; the field initializer below
     * fills the table during construction.
     */
    public Generic_es() {
    }

    /**
     * Fifty rows, each a String key and its value; the base class throws NullPointerException on a
     * null key or value, and when a key repeats the later row replaces the earlier one. Values are
     * returned verbatim, so the %d in the found-topics text and the two trailing spaces after the
     * printing label reach the caller unchanged.
     */
    private Object _contents[][] = 
    {
        // navigator labels
        {"navigator.tocNavigator.default_label", "Contenido"}, 
        {"navigator.keywordNavigator.default_label", "\u00CDndice"}, 
        {"navigator.keywordNavigator.instruct", "&Introduzca las primeras letras de una palabra"}, 
        {"navigator.keywordNavigator.select", "&Seleccione un tema y haga clic en Abrir"}, 
        {"navigator.keywordNavigator.open", "&Abrir"}, 
        {"navigator.keywordNavigator.topictitle", "T\u00EDtulo del Tema"}, 
        {"navigator.keywordNavigator.source", "Origen"}, 
        {"navigator.keywordNavigator.wordListSeparator", ","}, 

        {"navigator.searchNavigator.default_label", "Buscar"}, 
        {"navigator.searchNavigator.fieldlabel", "&Introduzca las palabras que desea buscar"}, 
        {"navigator.searchNavigator.searchfor", "Buscar"}, 
        {"navigator.searchNavigator.search", "&Buscar"}, 
        {"navigator.searchNavigator.allwords", "&Todas las palabras"}, 
        {"navigator.searchNavigator.anyword", "&Cualquiera de estas palabras"}, 
        {"navigator.searchNavigator.boolean", "Esta expresi\u00F3n &booleana"}, 
        {"navigator.searchNavigator.selectinfo", "&Resultados: Seleccione un tema y haga clic en Abrir"}, 
        {"navigator.searchNavigator.openbutton", "&Abrir"}, 
        {"navigator.searchNavigator.casesensitive", "&Sensible a May\u00FAsculas/Min\u00FAsculas"}, 
        {"navigator.searchNavigator.untitledDocument", "Documento sin T\u00EDtulo"}, 
        {"navigator.searchNavigator.rank", "Clasificar"}, // rank of search hit
        {"navigator.searchNavigator.topictitle", "T\u00EDtulo del Tema"}, 
        {"navigator.searchNavigator.source", "Origen"}, 
        {"navigator.searchNavigator.searchfailed", "No se han Encontrado Temas"}, 
        {"navigator.searchNavigator.inprogress", "B\u00FAsqueda en curso..."}, 
        {"navigator.searchNavigator.searching", "Buscando..."}, 
        {"navigator.searchNavigator.stopsearch", "Parar"}, 
        {"navigator.searchNavigator.foundtopics", "Se han encontrado %d temas"}, 

        // default window titles and popup texts
        {"defaultNavigatorWindow.title", "Navegador de la Ayuda"}, 
        {"defaultTopicWindow.title", "Ventana de Temas de Ayuda"}, 

        // A labels for a few topic windows
        {"topicDisplay.browserTopicPrinter.title", "Imprimiendo Temas..."}, 
        {"topicDisplay.browserTopicPrinter.label", "Imprimiendo:  "}, 
        {"topicDisplay.browserTopicPrinter.cancel", "&Cancelar"}, 
        {"topicDisplay.aLinkPopup.title", "Temas Encontrados"}, 
        {"topicDisplay.aLinkPopup.prompt", "&Seleccione un tema y haga clic en Mostrar"}, 
        {"topicDisplay.aLinkPopup.display", "&Mostrar"}, 
        {"topicDisplay.aLinkPopup.cancel", "&Cancelar"}, 
        {"topicDisplay.aLinkPopup.notopics", "No se han Encontrado Temas"}, 

        // about box
        {"aboutbox.title", "Acerca de la Ayuda"}, 
        {"aboutbox.namestring", "Ayuda de Oracle para Java"}, 
        {"aboutbox.copyright", "Copyright \u00A9 Oracle Corporation 1997-2002"}, 
        {"aboutbox.ok", "&Aceptar"}, 

        // version strings
        {"version.start", "Versi\u00F3n"}, 
        {"version.development", "Desarrollo"}, 
        {"version.prealpha", "Pre-Alfa"}, 
        {"version.alpha", "Alfa"}, 
        {"version.beta", "Beta"}, 
        {"version.limited", "Producci\u00F3n Limitada"}, 
        {"version.production", "Producci\u00F3n"}, 
        {"helponhelp.title", "Uso de la Ayuda"}, 
        {"cshmanager.popuptext", "Ayuda"}
    };
    
    /**
     * Hands back the array itself, not a copy; the base class reads it once when it first needs
     * its lookup map, so rows altered after that first lookup are not seen.
     */
    public Object[][] getContents() {
        return _contents; 
    }
}
