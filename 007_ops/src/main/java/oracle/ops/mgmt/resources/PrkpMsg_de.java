/*
 * Supplies German text for the same Prkp message ids as PrkpMsg, row for row and in the same
 * order. A lookup under the base name oracle.ops.mgmt.resources.PrkpMsg for a German locale,
 * including regional ones such as de_AT, therefore returns these patterns. PrkpMsg is consulted
 * only for keys missing here, and since every key in PrkpMsg has a row here, no Prkp message falls
 * back to English. The keys are the PrkpMsgID constants, used unqualified because this class
 * implements that interface. Placeholder numbers keep their argument meaning even where German
 * word order moves them, so callers pass the same arguments whatever locale is chosen.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Message Bundle for Prkp
 */
public class PrkpMsg_de
  extends ListResourceBundle
  implements PrkpMsgID 
{
  /**
   * ListResourceBundle calls this the first time a key is requested from this bundle instance and
   * builds its lookup map from the rows; later lookups use that map. A null key or text would
   * surface at that point as a NullPointerException. A repeated key would keep only its last text.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array without copying it, so every instance of this bundle sees
    // the same rows, and any change to them would reach all instances.
    return contents;
  }

  /**
   * Each row pairs a PrkpMsgID constant with a German pattern, and the trailing comment gives the
   * numeric id. In GET_LISTENER the instance {0} and node {1} come before the verb: arguments
   * ("orcl1", "node2") give "Alle mit Instance orcl1 auf Knoten node2 verknüpften Listener ...",
   * the same arguments the English text takes. The comma after the last row is allowed in Java
   * array initializers and adds no empty row. The umlauts in these literals are read correctly
   * only if the source is compiled in the encoding it was saved in.
   */
  static final Object[][] contents = 
    {
      {NO_CONFIG,"Konfiguration für Cluster-Datenbank {0} kann nicht abgerufen werden"}, //1000
      {START_INST,"Fehler beim Starten von Instance {0} auf Knoten {1}"}, //1001 
      {STOP_INST,"Fehler beim Stoppen von Instance {0} auf Knoten {1}"}, //1002 
      {PARTIAL_START,"Hochfahren-Vorgang teilweise nicht erfolgreich"}, //1003 
      {PARTIAL_STOP,"Herunterfahren-Vorgang teilweise nicht erfolgreich"}, //1004
      {START_OPS,"Cluster-Datenbank {0} konnte nicht hochgefahren werden"}, //1005 
      {STOP_OPS,"Cluster-Datenbank {0} konnte nicht heruntergefahren werden"}, //1006 
      {START_LISTENER,"Alle Listener, die mit allen Instances von Cluster-Datenbank {0} verknüpft sind, konnten nicht gestartet werden"}, //1007 
      {STOP_LISTENER,"Alle Listener, die mit allen Instances von Cluster-Datenbank {0} verknüpft sind, konnten nicht gestoppt werden"}, //1009 
      {START_LISTENER_I, "Mit Instance {0} auf Knoten {1} verknüpfte Listener konnten nicht gestartet werden"}, //1008 
      {STOP_LISTENER_I, "Mit Instance {0} auf Knoten {1} verknüpfte Listener konnten nicht gestoppt werden"},//1010
      {GET_LISTENER, "Alle mit Instance {0} auf Knoten {1} verknüpften Listener konnten nicht abgerufen werden"}, //1011
      {CHECK_LISTENER_I, "Status der Listener, die mit Instance {0} auf Knoten {1} verknüpft sind, konnte nicht abgerufen werden"}, //1040
      {RELOAD_LISTENER, "Nicht alle Listener, die mit der Cluster-Datenbank {0} verknüpft sind, konnten neu geladen werden"}, //1041
      {RELOAD_LISTENER_I, "Nicht alle Listener, die mit Instance {0} auf Knoten {1} verknüpft sind, konnten neu geladen werden"}, //1042
      {RELOAD_LISTENER_N, "Listener auf Knoten {0} konnten nicht neu geladen werden"}, //1043
      {INVALID_ENV, "Ungültige Einstellung von Umgebungsvariable {0} für Cluster-Datenbank {1}"}, //1012 
      {UNDEFINED_ENV_OPS, "{0}: undefinierte Umgebungsvariable für Cluster-Datenbank {1}"}, //1013 
      {UNDEFINED_ENV_INST, "{0}: undefinierte Umgebungsvariable für Instance {1} von Cluster-Datenbank {2}"},//1014 
      {UNDEFINED_ENV_SERV, "{0}: undefinierte Umgebungsvariable für Service {1} von Cluster-Datenbank {2}"},//1049 
      {UNDEFINED_ENV, "{0}: undefinierte Umgebungsvariable"}, //1015 
      {DB_ALREADY_ENABLED,"Datenbank {0} schon aktiviert."}, //1016
      {INST_ALREADY_ENABLED, "Instance {0} schon aktiviert."}, //1017
      {SERV_ALREADY_ENABLED, "Service {0} schon aktiviert."}, //1018
      {DB_ALREADY_DISABLED, "Datenbank {0} schon deaktiviert."}, //1019
      {INST_ALREADY_DISABLED, "Instance {0} schon deaktiviert."}, //1020
      {SERV_ALREADY_DISABLED, "Service {0} schon deaktiviert."}, //1021
      {DB_STILL_RUNNING, "Die Datenbank {0} wird noch ausgeführt."}, //1022
      {INST_STILL_RUNNING, "Die Instance {0} wird noch ausgeführt."}, //1023
      {SERV_STILL_RUNNING, "Der Service {0} wird noch ausgeführt."}, //1024
      {SERV_NOT_EXIST, "Der Service {0} ist nicht vorhanden."}, //1025
      {NO_INST, "Keine Instance für Datenbank {0} gefunden."}, //1026
      {INST_NOT_FOUND, "Instance {0} für Datenbank {1} nicht gefunden."}, //1027
      {SERV_NO_PREF_INST, "Keine bevorzugte(n) Instance(s) für Dienst {0}."}, //1028
      {SERV_REG_FAIL, "Der Service {0} konnte nicht registriert werden."}, //1029
      {SERV_START_FAIL, "Der Service {0} konnte nicht hochgefahren werden."}, //1030
      {SERV_STOP_FAIL, "Der Service {0} konnte nicht heruntergefahren werden."}, //1031
      {SERV_START_DISABLED, "Deaktivierter Service {0} kann nicht hochgefahren werden."}, //1032
      {SERV_MOD_FAIL, "Konfiguration für Service konnte nicht geändert werden {0}." }, //1048
      {SERV_RELOCATE_FAIL, "Service {0} kann nicht von Instance {1} in Instance {2} umgespeichert werden. "}, //1033
      {UNDEFINED_ENV_NODE, "{0}: undefinierte Umgebungsvariable für Knoten {1}." }, //1034
      {INVALID_ENV_NODE, "Ungültige Einstellung von Umgebungsvariable {0} für Knoten {1}." }, //1035
      {UNREG_FAIL, "Registrierung von HA-Ressource {0} konnte nicht aufgehoben werden." }, //1036
      {CREATE_DB_FAIL, "Cluster-Datenbank {0} konnte nicht erstellt werden." }, //1037
      {INVALID_SERV_INSTANCE, "Ungültige Instance {0} für den Dienst {1} angegeben."}, //1038
      {NULL_RESULT, "Ergebnis von Vorgang ist null"}, //1039
      {DB_ENABLE_FAILED, "Datenbank {0} konnte nicht aktiviert werden."}, //1044
      {DB_DISABLE_FAILED, "Datenbank {0} konnte nicht deaktiviert werden."}, //1045
      {INST_ENABLE_FAILED, "Instance {0} konnte nicht aktiviert werden."}, //1046
      {INST_DISABLE_FAILED, "Instance {0} konnte nicht deaktiviert werden."}, //1047
      {SERV_RM_FAIL, "Service {0} konnte nicht entfernt werden."}, //1050
      {SERV_MEMB_RM_FAIL, "Service {0} auf Instance {1} konnte nicht entfernt werden."}, //1051
      {SERV_ENABLE_FAILED, "Service {0} konnte nicht aktiviert werden."}, //1052
      {SERV_DISABLE_FAILED, "Service {0} konnte nicht deaktiviert werden."}, //1053
      {SERV_MEMB_ENABLE_FAIL, "Service {0} auf Instance {1} konnte nicht aktiviert werden."}, //1054
      {SERV_MEMB_DISABLE_FAIL, "Service {0} auf Instance {1} konnte nicht deaktiviert werden."}, //1055
      {RESOURCE_STAT_FAIL, "Status der Ressource {0} konnte nicht abgerufen werden."}, //1056
      {SERV_SETENV_FAIL,"Umgebung für Service {0} konnte nicht festgelegt werden."}, //1057
      {SERV_UNSETENV_FAIL,"Festlegung der Umgebung für Service {0} konnte nicht aufgehoben werden."}, //1058
      {SERV_GETENV_FAIL,"Umgebung für Service {0} konnte nicht abgerufen werden."},    //1059
      {HAS_HOME_NULL,"CRS-Standardverzeichnis konnte nicht abgerufen werden."}, //1060
      {DB_MOD_FAIL, "Datenbank {0} konnte nicht geändert werden. "}, //1076
      {SERV_NO_MEMBER_TO_START, "Kein Service-Member zum Starten für Service gefunden {0}."}, //1061
      {SERV_ALREADY_RUNNING,"Service {0} wird schon ausgeführt."}, //1062
      {SERV_ALREADY_STOPPED,"Service {0} ist schon gestoppt."}, //1063
      {SERV_MEMBER_ALREADY_RUNNING,"Service {0} wird schon auf Instance {1} ausgeführt."}, //1064
      {SERV_MEMBER_ALREADY_STOPPED,"Service {0} ist schon auf Instance {1} gestoppt."}, //1065
      {SERV_NOT_AVAIL,"Instance {0} ist keine verfügbare Instance für Service {1}."}, //1066
      {SERV_LAST_AVAIL,"Instance {0} ist die letzte verfügbare Instance für Service {1}. Versuchen Sie stattdessen den Service zu ändern."}, //1067
      {DONT_STOP_CRITICAL_STANDBY,"Kritische Instance {0} in kritischer Standby-Datenbank {1} kann nicht gestoppt werden, weil dadurch die Primärdatenbank heruntergefahren würde."}, //1068
      {DOMAIN_CONFLICT_SERVNAMES,"Domäne der Datenbank {0} konnte nicht in {1} geändert werden, weil dieser Domänenname schon von Service {2} benutzt wird, der unter der Datenbank konfiguriert ist."}, //1069
      {INVALID_SERV_NAME,"Service-Name {0} enthält unzulässige Zeichen."}, //1070
      {INVALID_SP_NAME,"Name von Service Provider oder Instance-Name {0} enthält unzulässige Zeichen."}, //1071
      {SERV_CREATE_DOMAIN_CONFLICT,"Service {0} für Datenbank {1} konnte nicht erstellt werden, weil der angegebene Service-Domänenname identisch mit der Datenbank-Domäne {2} ist."}, //1072
      {CREATE_DB_EXISTS,"Datenbank {0} kann nicht erstellt werden, weil schon eine Datenbank namens {1} vorhanden ist."}, //1073
      {SERV_MOD_REL_FAIL,"Eine Service-Ressource konnte nicht in Instance {0} umgespeichert werden, während die Service-Konfiguration für Service {1} geändert wurde."}, //1074
      {SERV_LAST_PREF, "Instance {0} ist die letzte bevorzugte Instance für Service {1}."}, //1075
    };
}
