/*
 * Italian message table for ResourceBundle lookup by numeric string key; ResourceBundle falls back
 * to the parent bundle for keys missing here.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkaMsg_it extends ListResourceBundle implements PrkaMsgID
{
  /**
   * Returns the shared static array, which ListResourceBundle reads to build its lookup table.
   */
  public Object[][] getContents()
  {
    return contents;
  }
    
  /**
   * Each row is a key and its message, with keys not in numeric order. In entry 2019 the
   * apostrophe is doubled because java.text.MessageFormat reads a single quote as a quoting mark
   * and prints two as one, so the text keeps one apostrophe with {0} still replaced. Rows without
   * placeholders keep a single apostrophe.
   */
  static final Object[][] contents =
  {
    { "2001",                 "GSD già esistente" },
    { "2002",                 "Listener già esistente" },
    { "2003",                 "EM Agent già esistente" },
    { "2010",                 "Indirizzo VIP già esistente" },
    { "2004",                 "Nessun database trovato per il cluster"},
    { "2005",                 "Le maschere di rete sono diverse per gli indirizzi IP iniziali e finali."},
    { "2006",                 "Intervallo indirizzi VIP non valido"},
    { "2007",                 "Intervallo indirizzi VIP vuoto"},
    { "2008",                 "Nessun indirizzo VIP disponibile nel pool VIP"},
    { "2009",                 "Indirizzo VIP non trovato"},
    { "2011",                 "Comando remoto non riuscito"},
    { "2012",                 "Recupero della configurazione dell'intervallo di indirizzi VIP da OCR non riuscito"},
    { "2013",                 "Aggiunta della configurazione dell'intervallo di indirizzi VIP a OCR non riuscita"},
    { "2014",                 "Rimozione della configurazione dell'intervallo di indirizzi VIP da OCR non riuscita"},
    { "2015",                 "Nome del nodo non valido"},
    { "2016",                 "Nome del listener non valido"},
    { "2017",                 "Non esistono indirizzi IP nell'intervallo specificato. Assicurarsi di specificare l'intervallo corretto per gli indirizzi IP."},
    { "2018",                 "L'indirizzo IP virtuale può essere creato o rimosso soltanto dall'utente con privilegi di sistema."},
    { "2019",                 "Errore durante l''esecuzione del comando \"{0}\". File mancante."}
  };
}
