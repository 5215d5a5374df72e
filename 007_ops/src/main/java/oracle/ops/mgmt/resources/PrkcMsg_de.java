/*
 * Supplies the German text for every numbered key of PrkcMsgID, as a ListResourceBundle whose
 * table pairs each key with one message. ResourceBundle.getBundle picks this class for a German
 * locale by its _de suffix, and the base class then answers getString lookups from the table
 * returned by getContents. Messages containing {0}, {1} or {2} follow java.text.MessageFormat
 * syntax, so the caller fills in node names, paths and similar values after the lookup. A key with
 * no row here is looked up in the parent bundle, if getBundle attached one.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Implementing PrkcMsgID only brings the key constants into scope, so each row can write
 * NO_CLUSTER instead of PrkcMsgID.NO_CLUSTER. The class keeps no state of its own beyond the
 * static table.
 */
public class PrkcMsg_de extends ListResourceBundle implements PrkcMsgID
{
  /**
   * The ListResourceBundle machinery calls this to obtain the table it searches. It returns the
   * shared static array itself, so changing an element of that array changes what every later call
   * receives.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key and its message. The rows follow the key order of PrkcMsgID, but lookup goes
   * by key, so the order has no effect. For example, getString("1019") returns "Fehler beim
   * Erstellen von Handle für Daemon auf dem Knoten {0}", and formatting that with "node1" ends in
   * "auf dem Knoten node1". REMOTE_SETUP_CHK_FAIL and CLUSTER_MISCONFIGURED need three arguments;
   * with fewer, MessageFormat leaves a literal "{2}" in the output. The comma after the last row
   * is legal in a Java array initializer.
   */
  static final Object[][] contents =
    {
      { NO_CLUSTER, "Keine aktiven Knoten in dem Cluster ermittelt" },
      { NO_SUBMIT, "Fehler beim Weiterleiten von Befehlen in den Puffer" },
      { PARTIAL_SUCCESS, "Alle weitergeleiteten Befehle wurden nicht erfolgreich ausgeführt" },
      { INTERRUPTED, "Unterbrochen während blockiert" },
      { COPY_FAIL, "Problem beim Kopieren von Datei in Knoten" },
      { REMOVE_FAIL, "Problem beim Entfernen von Datei aus Knoten" },
      { MOVE_FAIL, "Problem beim Verschieben von Datei in Knoten" },
      { DIR_CREATE_FAIL, "Problem beim Erstellen von Verzeichnissen auf den Knoten" },
      { DIR_REMOVE_FAIL, "Problem beim Entfernen von Verzeichnissen aus den Knoten" },
      { START_SERVICE, "Der Dienst konnte nicht auf allen Knoten gestartet werden" },
      { STOP_SERVICE, "Der Dienst konnte nicht auf allen Knoten gestoppt werden" },
      { DELETE_SERVICE, "Der Dienst konnte nicht aus allen Knoten gelöscht werden" },
      { CREATE_SERVICE, "Service konnte nicht auf allen Knoten erstellt werden" },
      { PREPARE_PHASE, "Vorbereitung von Transaktionsphase nicht erfolgreich...Transaktion zurückgerollt" },
      { SECOND_PHASE, "Zweite Transaktionsphase nicht erfolgreich...mit manuellen Prozeduren aufräumen" },
      { LINK_FAIL, "Problem beim Erstellen von symbolischen Links zwischen Dateien" },
      { ENVIRONMENT_FAIL, "Problem beim Abrufen von Wert der Umgebungsvariablen" },
      { NO_RESTART, "Problem beim Neustarten von GSD" },
      { NO_COORDINATOR, "Fehler beim Abrufen von Koordinatorknoten" },
      { NO_DAEMON_HANDLE, "Fehler beim Erstellen von Handle für Daemon auf dem Knoten {0}" },
      { REMOTE_EXCEPTION, "Fehler beim Ausführen des Vorgangs auf dem remoten Knoten {0}" },
      { SKGXN_PROBLEM, "Problem in der Clusterware" },
      { NO_SUCH_NODE, "\"Knotenname\" für Knoten {0} in {1} konnte nicht abgerufen werden" },
      { INVALID_IP, "Ungültiges IP-Adressformat: {0}" },
      { INVALID_NETMASK, "Ungültige Netzwerkmaske: {0}" },
      { FILE_CREATE_FAIL, "In Verzeichnis {0} konnte keine Datei erstellt werden" },
      { FILE_IO_FAIL, "E/A bei Datei {0} nicht erfolgreich" },
      { FILE_EXISTS_FAIL, "Fehler beim Prüfen auf Vorhandensein von Datei {0} in {1}" },
      { DIR_WRITABLE_FAIL, "Fehler beim Prüfen von Schreibberechtigung für Verzeichnis {0} in {1}" },
      { MODIFICATION_TIME_FAIL, "Änderungszeit für Datei {0} in {1} konnte nicht abgerufen werden" },
      { NODE_ACCESSIBLE_FAIL, "Fehler beim Prüfen von Zugänglichkeit für Knoten {0}" },
      { FREE_SPACE_FAIL, "Fehler beim Prüfen auf freien Platz für {0} in {1}" },
      { NO_SUCH_DIRECTORY, "Verzeichnis {0} ist nicht vorhanden" },
      { NO_SUCH_EXECUTABLE, "Ausführbare Datei {0} ist nicht vorhanden" },
      { NO_LOCAL_NODE_NAME, "Kein lokaler Knotenname für Host {0} gefunden" },
      { NO_NODE_NAMES, "Knotennamen für dieses Cluster konnten nicht abgerufen werden" },
      { NULL_CRSHOME_NAME, "An die Methode übergebener CRS_HOME-Name war null" },
      { LISTED_FILE_REMOVE_FAIL, "Fehler beim Entfernen von Dateien, die in {0} aufgeführt werden, aus Knoten {1}" },
      { LISTED_FILE_COPY_FAIL, "Fehler beim Kopieren von Dateien, die in {0} aufgeführt werden, in Knoten {1}" },
      { LISTED_DIR_CREATE_FAIL, "Fehler beim Erstellen von Verzeichnissen, die in {0} aufgeführt werden, in Knoten {1}" },
      { UNKNOWN_REMOTE_SHELL, "Remote-Shell ist noch nicht bekannt." },
      { UNKNOWN_REMOTE_COPY, "Befehl Remote Copy ist noch nicht bekannt." },
      { INVALID_REMOTE_SHELL, "Der Remote-Shell {0}, der vom Client angefordert wurde, wird nicht erkannt " },
      { INVALID_REMOTE_COPY, "Der Befehl Remote Copy {0}, der vom Client angefordert wird, wird nicht erkannt" },
      { REMOTE_SETUP_CHK_FAIL, "Setup von Ausführung des Remote-Befehls für Knoten {0} mit Shells {1} und {2} konnte nicht geprüft werden" },
      { NULL_NODE_NAME, "An die Methode übergebener Knotenname war null" },
      { NULL_FILE_LIST, "An die Methode übergebene Dateiliste war null" },
      { NULL_DIR_LIST, "An die Methode übergebene Verzeichnisliste war null" },
      { NO_SUPPORT_ON_WINDOWS, "{0} wird auf der Windows-Plattform nicht unterstützt" },
      { CRS_NOT_SUPPORTED, "CRS wird in Version {0} nicht unterstützt. Wird erst ab Version {1} unterstützt." },
      { EVM_NOT_SUPPORTED, "EVM wird in Version {0} nicht unterstützt. Wird erst ab Version {1} unterstützt." },
      { INVALID_DATA_FOR_REGISTRY_KEY, "Ungültige Daten für Registrierungsschlüssel {0}." },
      { UNKNOWN_REGISTRY_KEY_DATA_TYPE, "Ungültiger Datentyp für Registrierungsschlüssel {0}." },
      { ERROR_RETURNED_FROM_NODE, "Fehler, der aus Knoten {0} zurückgegeben wird, ist \"{1}\"" },
      { NODE_NOT_ACCESSIBLE, "Auf Knoten {0} kann nicht zugegriffen werden" },
      { NULL_DIR_NAME, "Übergebener Verzeichnisname war null" },
      { GET_HOSTNAME_FAIL, "Der Host-Name für Knoten {0} konnte nicht abgerufen werden" },
      { COMPUTERNAME_MISMATCH, "Rechnername und Host-Name stimmen bei Knoten {0} nicht überein. Stellen Sie sicher, dass die Namen übereinstimmen." },
      { HOSTNAME_KEY_NULL, "Der Registrierungsschlüssel {0} von Host-Name hat einen leeren Wert auf Knoten {1}" },
      { COMPUTERNAME_KEY_NULL, "Der Registrierungsschlüssel {0} von Rechnername hat einen leeren Wert auf Knoten {1}" },
      { CLUSTER_MISCONFIGURED, "Falsche Konfiguration von Cluster auf Knoten \"{0}\", \"{1}\" Attribut in {2} stimmt nicht mit konfigurierten Daten in Oracle Cluster-Registrierung überein" },
    };
}
