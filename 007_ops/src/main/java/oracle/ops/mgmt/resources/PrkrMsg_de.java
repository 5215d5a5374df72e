/*
 * Supplies German message text for numeric message codes through the standard Java resource bundle
 * mechanism; the codes cover cluster database configuration, the cluster registry and the
 * srvconfig command-line help. ResourceBundle.getBundle creates this class through its public
 * no-argument constructor. ListResourceBundle then calls getContents and turns the returned
 * key/value rows into a lookup map the first time any key is requested. Callers fetch a pattern by
 * its code string, such as "1003", and fill the numbered {n} placeholders with their own
 * arguments. Codes missing from this table fall back to the bundle's parent chain.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * The _de suffix is what ResourceBundle's locale search matches for German locales, so renaming
 * the class or moving it out of this package stops it being found for German. Implementing
 * PrkrMsgID brings any constants that interface declares into scope, although nothing in this
 * class refers to them.
 */
public class PrkrMsg_de  extends ListResourceBundle implements PrkrMsgID
{
  /**
   * Must stay public and take no arguments, because ResourceBundle.getBundle creates bundle
   * classes by reflection and cannot load one it is unable to construct that way. Nothing is set
   * up here; all data lives in the static table.
   */
  public PrkrMsg_de() { }

  /**
   * ListResourceBundle calls this when it builds its lookup map. Each returned row must be a
   * two-element array whose first element is a String key and whose second element is not null, or
   * loading the bundle fails at the first lookup.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself rather than a copy. ListResourceBundle reads it into a map,
    // so the order of rows has no effect on which text a code gets.
    return contents;
  }

  static final Object[][] contents =
  {
    { "1023", "Datei {0} ist nicht vorhanden"                                       },
    { "1024", "Datei {0} hat keine {1} Berechtigungen"                              },
    { "1025", "Datei {0} enthält Attribut {1} nicht"                                },
    { "1026", "Attribut {0} in Datei {1} nicht festgelegt"                          },

    { "1001", "Cluster-Datenbank {0} ist nicht vorhanden"                                                                                        },
    { "1002", "Cluster-Datenbank {0} ist schon vorhanden"                                                                                        },
    { "1003", "Instance {0} ist nicht vorhanden"                                                                                                         },
    { "1004", "Instance {0} ist schon vorhanden"                                                                                                         },
    { "1057", "Umgebungsvariable ist nicht vorhanden"                                                                                                    },
    { "1005", "Konfiguration von Cluster-Datenbank {0} konnte nicht hinzugefügt werden, {1}"                                                         },
    { "1006", "Konfiguration von Cluster-Datenbank {0} konnte nicht gelöscht werden, {1}"                                                            },
    { "1007", "Konfiguration von Cluster-Datenbank {0} konnte nicht abgerufen werden, {1}"                                                           },
    { "1008", "Instance {0} auf Knoten {1} konnte nicht zu Cluster-Datenbank {2} hinzugefügt werden."                                                    },
    { "1009", "Instance {0} konnte nicht aus Cluster-Datenbank {1} gelöscht werden, {2}"                                                             },
    { "1010", "Instance {0} konnte nicht auf Knoten {1} von Cluster-Datenbank {2} verschoben werden."                                                    },
    { "1011", "Instance {0} konnte nicht in Instance {1} von Cluster-Datenbank {2} umbenannt werden, {3}"                                             },
    { "1012", "Fehler {0} beim Serialisieren von Konfiguration von Cluster-Datenbank {1}"                                                                },
    { "1013", "Fehler {0} beim Deserialisieren von Konfiguration von Cluster-Datenbank {1}"                                                             },
    { "1014", "Fehler {0} beim Serialisieren von Verzeichnis"                                                                                            },
    { "1015", "Fehler {0} beim Deserialisieren von Verzeichnis"                                                                                          },
    { "1016", "Konfiguration von Cluster-Datenbank {0} konnte nicht gelesen werden, {1}, {2}"                                                           },
    { "1017", "Konfiguration von Cluster-Datenbank {0} konnte nicht geschrieben werden, {1}, {2}"                                                      },
    { "1018", "Verzeichnis konnte nicht gelesen werden, {0}, {1}"                                                                                       },
    { "1019", "Verzeichnis konnte nicht geschrieben werden, {0}, {1}"                                                                                   },
    { "1020", "Versionsinformationen konnten nicht gelesen werden, {0}, {1}"                                                                                },
    { "1021", "Versionsinformationen konnten nicht geschrieben werden, {0}, {1}"                                                                             },

    { "1028", "Cluster-Registrierung {0} ist ung\u00FCltig\n[HINWEIS: Initialisieren Sie die Cluster-Registrierung mit dem Tool \"srvconfig\"]"     },
    { "1022", "Cluster-Registrierung {0} enth\u00E4lt inkompatible Version, {1} != {2}"                                                                          },
    { "1027", "Liste mit Cluster-Datenbanken konnte nicht abgerufen werden"                                                                                             },

    { "1029", "Verwendung: srvconfig [Optionen]\n\nwobei Optionen folgendes umfasst:"                                               },
    { "1030", "\t-help        Hilfetext auf Befehlszeile anzeigen"                                                                 },
    { "1031", "\t-?           identisch mit Option -help"                                                                           },
    { "1032", "\t-init        Cluster-Registrierung initialisieren (falls dies noch nicht geschehen ist)"                           },
    { "1033", "\t-init -f     Initialisierung von Konfiguration erzwingen, selbst wenn sie schon initialisiert ist"                 },
    { "1034", "\t-exp < file>  Inhalt der Cluster-Registrierung in angegebene Textdatei exportieren"                                 },
    { "1035", "\t-imp < file>  Inhalt von angegebener Textdatei in Cluster-Registrierung importieren"                                },
    { "1036", "\t-conv < file> Inhalt von angegebener Konfigurationsdatei in Konfiguration für 9.0 konvertieren"               },
    { "1037", "\t-version     Informationen über Version von Cluster-Datenbankkonfiguration anzeigen"                            },
    { "1038", "Ungültiges Argument {0} für Option -init angegeben"                                                              },
    { "1039", "Ungültige Option {0} angegeben"                                                                                     },
    { "1055", "Ungültige zusätzliche Argumente {0} für Option {1} angegeben"                                                          },
    { "1040", "Fehlendes Argument < file> bei Option {0}"                                                                           },
    { "1041", "srvconfig hat Cluster-Registrierung erfolgreich initialisiert"                                                                },
    { "1043", "srvconfig hat Cluster-Datenbank-Konfigurationen erfolgreich in Datei \"{0}\" exportiert"                     },
    { "1042", "srvconfig hat Konfigurationen aus Datei \"{0}\" für Cluster-Datenbank {1} erfolgreich importiert"             },
    { "1044", "srvconfig hat Konfiguration von Cluster-Datenbank \"{0}\" erfolgreich konvertiert"                              },
    { "1048", "# DIESE DATEI NICHT BEARBEITEN - sie wurde von \"srvconfig\" generiert"														},
    { "1049", "\n########## Konfiguration von Cluster-Datenbank \"{0}\" folgt ##########\n"                                                                                                     },
    { "1073", "\n########## Konfiguration von nodeapps folgt ##########\n"                                                                                                                                            },
    { "1074", "\n########## Konfiguration von vip_range folgt ##########\n"                                                                                                                                            },
    { "1050", "Erstellen von Datei {0} in Verzeichnis {1} nicht erfolgreich, prüfen Sie die Berechtigungen usw."                                                             },
    { "1051", "Datei {0} enthält keinen Eintrag für dbname {1}"                        },
    { "1052", "Dateiname {0} weist nicht die Form <Cluster-Datenbankname>.conf auf"                                                             },
    { "1053", "Ungültiger Bereich {0} in node_list = {1} angegeben"                                                                                                             },
    { "1054", "Ungültiger Parameter {0} in inst_oracle_sid = {1} angegeben"                                                                                                                             },
    { "1056", "Ungültiger Registrierungseintrag {0} gefunden. Muss die Form {1} aufweisen."                                                                       },
    { "1058", "Service {0} ist in Cluster-Datenbank {1} nicht vorhanden."                                                                                                       },
    { "1059", "Knoten {0} ist nicht vorhanden."                                                                                                                    },
    { "1060", "Konfiguration für Knoten {0} konnte nicht hinzugefügt werden"                                                                                            },
    { "1061", "Remote-Befehl konnte nicht ausgeführt werden, um Knotenkonfiguration für Knoten {0} abzurufen"                                                   },
    { "1062", "Konfiguration für Knoten {0} konnte nicht gefunden werden"                                                                                       },
    { "1063", "VIP {0} ist schon vorhanden"                                                                                             },
    { "1064", "SRVM-Konfigurationsvorgang wegen Oracle Cluster-Registrierungs-Fehler nicht erfolgreich:"                               },
    { "1066", "Domäne von Cluster-Datenbank stimmt nicht überein"                                                                           },
    { "1067", "Umgebung für Cluster-Datenbank {0}, {1} konnte nicht abgerufen werden"                                                                         },
    { "1068", "Umgebung für Instance {1} von Cluster-Datenbank {0}, {2} konnte nicht abgerufen werden"                                                        },
    { "1069", "Umgebung für Cluster-Datenbank {0}, {1} konnte nicht festgelegt werden"                                                                        },
    { "1070", "Umgebung für Instance {1} von Cluster-Datenbank {0}, {2} konnte nicht festgelegt werden"                                                       },
    { "1071", "Festlegung von Umgebung für Cluster-Datenbank {0}, {1} konnte nicht aufgehoben werden"                                                         },
    { "1072", "Festlegung von Umgebung für Instance {1} von Cluster-Datenbank {0}, {2} konnte nicht aufgehoben werden"                                        },
    { "1075", "Keien ausreichenden Berechtigungen für diesen Vorgang"                                                         },
    { "1076", "Dieser Befehl kann nicht ausgeführt werden, wenn die RAC-Daemons (crsd, evmd, ocssd) ausgeführt werden. Stellen Sie sicher, dass die Daemons nicht ausgeführt werden, bevor dieser Befehl aufgerufen wird."                                                         },
    { "1075", "Keien ausreichenden Berechtigungen für diesen Vorgang"                                                         },
    { "1077", "Ein oder mehrere Argumente, die an die Funktion übergeben wurden, sind nicht gültig."                                                         },
    { "1079", "Oracle Cluster-Registrierung konnte nicht initialisiert werden"                                                      },
    { "1078", "Datenbank {0} kann mit aktueller Version von srvconfig nicht verwaltet werden. Führen Sie stattdessen srvconfig aus {1} aus."                                                      }
  };
}
