/*
 * Supplies the Italian texts for a set of cluster-management error messages as a
 * java.util.ListResourceBundle, keyed by four-digit numeric strings from 1000 to 1060.
 * ResourceBundle.getBundle selects this class for an Italian locale by its "_it" name suffix and
 * then calls getContents once to build its lookup table. Many texts hold {0}, {1} or {2}
 * placeholders that a caller fills in with java.text.MessageFormat.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Adds no members of its own beyond the bundle table; the implemented interface contributes
 * nothing used here.
 */
public class PrkcMsg_it extends ListResourceBundle implements PrkcMsgID {
  /**
   * Returns the static array itself rather than a copy, so every lookup through this bundle sees
   * the same rows. ListResourceBundle reads it lazily on the first key request and caches the
   * pairs in a map, so later changes to the array are not picked up by an already loaded bundle.
   */
  public Object[][] getContents() {
      return contents;
  }

  /**
   * Each row is a key and its text; ListResourceBundle rejects a null key or value with a
   * NullPointerException when it loads the rows. A key absent here is looked up in the parent
   * bundle chain, and getString throws MissingResourceException if no bundle has it. Inside the
   * texts, a doubled apostrophe is the MessageFormat escape for one literal apostrophe, and \" is
   * a Java string escape for a quote. For example, key 1019 formatted with the argument nodeA
   * yields "Errore durante la creazione dell'handle per il daemon sul nodo nodeA". Printing a text
   * without MessageFormat would leave both the doubled apostrophes and the braces in the output.
   */
  static final Object[][] contents = {

    { "1000", "Non è stato individuato alcun nodo attivo nel cluster" },

    { "1001", "Errore durante la sottomissione dei comandi nel buffer" },

    { "1002", "Tutti i comandi sottomessi non sono stati eseguiti correttamente" },

    { "1003", "Interrotto durante il blocco" },

    { "1004", "Problema durante la copia del file nei nodi" },

    { "1005", "Problema durante la rimozione del file dai nodi" },

    { "1006", "Problema durante lo spostamento del file nei nodi" },

    { "1007", "Problema durante la creazione di directory sui nodi" },

    { "1008", "Problema durante la rimozione di directory dai nodi" },

    { "1009", "Avvio del servizio su tutti i nodi non riuscito" },

    { "1010", "Interruzione del servizio su tutti i nodi non riuscita" },

    { "1011", "Eliminazione del servizio da tutti i nodi non riuscita" },

    { "1012", "Creazione del servizio su tutti i nodi non riuscita" },

    { "1013", "Fase di preparazione della transazione non riuscita. Transazione sottoposta a rollback" },

    { "1014", "Seconda fase della transazione non riuscita. Utilizzare procedure manuali per il cleanup" },

    { "1015", "Problema durante la creazione di collegamenti simbolici tra i file" },

    { "1016", "Problema durante il recupero del valore della variabile di ambiente" },

    { "1017", "Problema durante il riavvio di GSD" },

    { "1018", "Errore durante il recupero del nodo coordinatore" },

    { "1019", "Errore durante la creazione dell''handle per il daemon sul nodo {0}" },

    { "1020", "Eccezione durante l''esecuzione dell''operazione sul nodo remoto {0}" },

    { "1021", "Problema nel clusterware" },

    { "1022", "Impossibile recuperare il \"nome nodo\" per il nodo {0} in {1}" },

    { "1023", "Formato indirizzo IP {0} non valido" },

    { "1024", "Maschera di rete {0} non valida" },

    { "1025", "Creazione di un file nella directory {0} non riuscita" },

    { "1026", "Esecuzione di I/O nel file {0} non riuscita" },

    { "1027", "Errore durante la verifica dell''esistenza del file {0} in {1}" },

    { "1028", "Errore durante la verifica dell''autorizzazione di scrittura per la directory {0} in {1}" },

    { "1029", "Recupero dell''ora di modifica per il file {0} in {1} non riuscito" },

    { "1030", "Errore durante la verifica dell''accessibilità per il nodo {0}" },

    { "1031", "Errore durante la verifica dello spazio libero per {0} in {1}" },

    { "1032", "La directory {0} non esiste" },

    { "1033", "L''eseguibile {0} non esiste" },

    { "1034", "Nessun nome del nodo locale trovato per l''host {0}" },

    { "1035", "Impossibile recuperare i nomi dei nodi per questo cluster" },

    { "1036", "Il nome CRS_HOME passato al metodo era nullo" },

    { "1037", "Errore durante la rimozione dei file elencati in {0} dal nodo {1}" },

    { "1038", "Errore durante la copia dei file elencati in {0} nel nodo {1}" },

    { "1039", "Errore durante la creazione delle directory elencate in {0} nel nodo {1}" },

    { "1040", "La shell remota è ancora sconosciuta" },

    { "1041", "Il comando di copia remota è ancora sconosciuto" },

    { "1042", "La shell remota {0} richiesta dal client non è riconosciuta" },

    { "1043", "Il comando di copia remota {0} richiesto dal client non è riconosciuto" },

    { "1044", "Verifica non riuscita dell''impostazione di esecuzione del comando remoto per il nodo {0} che utilizza le shell {1} e {2}" },

    { "1045", "Il nome del nodo passato al metodo era nullo" },

    { "1046", "La lista dei file passata al metodo era nulla" },

    { "1047", "La lista delle directory passate al metodo era nulla" },

    { "1048", "{0} non è supportato su piattaforma Windows" },

    { "1049", "CRS non è supportato nella versione {0}, ma solo nella versione {1} e successive." },

    { "1050", "EVM non è supportato nella versione {0}, ma solo nella versione {1} e successive." },

    { "1051", "Dati non validi da impostare per la chiave di registro {0}" },

    { "1052", "Tipo di dati non valido per la chiave di registro {0}" },

    { "1053", "L''errore restituito dal nodo {0} è \"{1}\"" },

    { "1054", "Il nodo {0} non è accessibile" },

    { "1055", "Il nome della directory passato era nullo" },

    { "1056", "Recupero del nome host per il nodo {0} non riuscito" },

    { "1057", "Il nome del computer e il nome host non corrispondono per il nodo {0}. Assicurarsi che corrispondano." },

    { "1058", "La chiave di registro {0} del nome host ha un valore vuoto sul nodo {1}" },

    { "1059", "La chiave di registro {0} del nome del computer ha un valore vuoto sul nodo {1}" },

    { "1060", "Cluster non configurato correttamente sul nodo \"{0}\". La proprietà \"{1}\" in {2} non corrisponde ai dati configurati in Oracle Cluster Registry." }

  };
}
