/*
 * Supplies German text for an installer's user interface, logs, errors and help by mapping string
 * keys to message strings. The one static two-column array holds all the data: column 0 is the key
 * and column 1 the text. The standard ResourceBundle machinery reaches that array through the
 * overridden getContents, builds its key lookup from it, and then answers getString calls. Many
 * values carry numbered placeholders such as {0} or %1% that the caller fills in. A few keys
 * appear twice, and for those the lookup keeps the later pair.
 */
package oracle.sysman.oii.oiir;

import java.util.ListResourceBundle;

/**
 * The "_de" suffix on the class name is what makes ResourceBundle.getBundle pick this class for a
 * German locale under the standard bundle naming convention. Keys not found here are then searched
 * in any parent bundle linked by that convention. The array is read as a list of key/value pairs,
 * so every row must have exactly two elements with a String key. For a duplicated key such as
 * S_CLUSTER_INSTALL, the later value "&Active Cluster-Installation" replaces the earlier
 * "&Cluster-Installation" in the lookup table and is the one returned.
 */
public class OiirRuntimeRes_de
   extends ListResourceBundle
{
   /***********************************************************************
    * Constructor
    ***********************************************************************/
   public OiirRuntimeRes_de()
   {
      // ResourceBundle.getBundle creates class-based bundles through a public constructor that
      // takes no arguments. This constructor must therefore stay public and parameterless, or
      // loading the German bundle fails. It adds nothing beyond ListResourceBundle's own setup.
      super();
   } // OiirRuntimeRes_de

   /***********************************************************************
    * getContents
    ***********************************************************************/
   public Object [][] getContents()
   {
      // Returns the shared static array itself, not a copy. ListResourceBundle reads it to build
      // its lookup the first time a key is requested, so changing the array afterwards would not
      // change what getString returns. Adding a message means adding a two-element row to the
      // array; removing a row makes lookups of that key fall back to a parent bundle, or throw
      // MissingResourceException if no bundle has it.
      return contents;
   } // getContents

   /***********************************************************************
    * Resource text
    ***********************************************************************/
   static final Object [][] contents =
   {
      // Platform short names
      { "S_PLATFORM_912","Windows NT, Windows 2000"},
      { "S_PLATFORM_615","Windows 95, Windows Me"},
      { "S_PLATFORM_50","Windows 98"},
      { "S_PLATFORM_453","Solaris-Betriebssystem (SPARC)"},
      { "S_PLATFORM_208","Windows 64-bit"},
      { "S_PLATFORM_601","Dec Alpha Windows NT"},
      { "S_PLATFORM_173","Solaris-Betriebssystem (Intel)"},
      { "S_PLATFORM_467","Siemens-Nixdorf MX300/MX500 (Intel) UNIX"},
      { "S_PLATFORM_295","Siemens Nixdorf/Siemens Pyramid Reliant"},
      { "S_PLATFORM_87","Digital UNIX"},
      { "S_PLATFORM_610","IBM SP AIX"},
      { "S_PLATFORM_198","Sequent Dynix/PTX"},
      { "S_PLATFORM_918","Unixware"},
      { "S_PLATFORM_913","DEC Alpha SEVMS (Secure)"},
      { "S_PLATFORM_162","Data General AViiON Series [ix86] DG/UX"},
      { "S_PLATFORM_2","HP 9000 Serie HP-UX"},
      { "S_PLATFORM_30","IBM z/OS (OS/390)"},
      { "S_PLATFORM_21","Novell NetWare 4.11"},
      { "S_PLATFORM_10021","Novell NetWare 5.00"},
      { "S_PLATFORM_111","NEC EWS4800 Cisc UNIX"},
      { "S_PLATFORM_90","Hitachi System V UNIX"},
      { "S_PLATFORM_168","Silicon Graphics UNIX"},
      { "S_PLATFORM_888","NC OS"},
      { "S_PLATFORM_46","Linux"},
      { "S_PLATFORM_211","Linux für S/390"},
      { "S_PLATFORM_110","Linux Intel (64 Bit)"},
      { "S_PLATFORM_197","HP IA64 HPUNIX"},

      // Platform Group short names
      { "S_PLATGROUP_1","Unix-Plattformen"},
      { "S_PLATGROUP_2","Desktop-Plattformen" },
      { "S_PLATGROUP_3","Windows-Plattformen" },

      // Unidentified platform error message
      { "S_UNIDENTIFIED_PLATFORM_ERROR","OUI kann die Plattform für dieses System nicht bestimmen. Dies kann der Fall sein, wenn OUI auf einem nicht unterstützten System ausgeführt wird. Es besteht auch die Möglichkeit, dass OUI einen Programmfehler enthält. Vergewissern Sie sich, dass das System eine unterstützte Konfiguration besitzt. Ist dies der Fall, wenden Sie sich an den Oracle-Support."},

      // Release level messages
      { "S_RLEVEL_PRODUCTION","Production" },
      { "S_RLEVEL_BETA","Beta" },
      { "S_RLEVEL_ALPHA","Alpha" },
      { "S_RLEVEL_DEVELOPMENT","Development" },
      { "S_RLEVEL_RANGE","Unbekannte Release-Stufe {0}" },

      // Variable type messages
      { "S_VARTYPE_1","String" },
      { "S_VARTYPE_2","Number" },
      { "S_VARTYPE_3","Boolean" },
      { "S_VARTYPE_4","StringList" },

      // Reserved arguments error message
      { "OIH_RESERVED_ARG","%1% ist ein RESERVIERTER Wert für %2%" },

      // Online help
      { "OIH_BOOKNAME","Online-Hilfe für Oracle Universal Installer" },

      // Target staging area conditions
      { "S_CANC_WRITE_SESSION","Der Zielbereich {0} enthält eine abgebrochene Schreibsitzung." },
      { "S_CANC_READ_SESSION","Der Zielbereich {0} enthält eine abgebrochene Lesesitzung." },
      { "S_ACTIVE_WRITER_IN_WL","In den Zielbereich {0} wird bereits von einer anderen Sitzung geschrieben. Sie können keine Schreibsperre einrichten." },
      { "S_INACTIVE_WRITER_IN_WL","Sie haben keine ausreichenden Berechtigungen für den Zugriff auf den Bestand {0}. Es ist nicht möglich, eine vorhandene, inaktive Datei für die Schreibsperre aus dem Bestand zu entfernen. Vergewissern Sie sich, dass Sie die entsprechenden Berechtigungen für das Verzeichnis \"locks\" haben, um die Datei \"writer.lock\" zu erstellen oder zu entfernen."},
      { "S_CLUSTER_INVENTORY_LOCKING","Bestandssperre für Cluster-Knoten" },
      { "S_CLUSTER_INVENTORY_LOCKING_DESC","Ein Zielbereich {0} wird von einer anderen Session im Cluster-Knoten {1} als Quelle verwendet. Sie können keine Schreibsperre einrichten." },
      { "S_CLUSTER_NODES","Cluster-Knoten" },
      { "S_REMOTE_NODES","Remote-Knoten" },
      { "S_CLUSTER_DETECTED","Es wurde eine Cluster-Umgebung ermittelt." },
      { "S_LSNODES_OUTPUT_LOG","Die Ausgabe von lsnodes lautet {0}" },
      { "S_OLSNODES_OUTPUT_LOG","Die Ausgabe von olsnodes lautet {0}" },
      { "S_CLUSTER_INVPROP_NODELIST_MSG","Es wurde mindestens einer der für die Bestandsverbreitung übergebenen Knoten in der tatsächlichen Knotenliste zu diesem Oracle-Standardverzeichnis nicht gefunden. Vergewissern Sie sich, dass Sie die richtige Knotenliste übergeben haben." },
      { "S_CLUSTER_INVENTORY_LOCKING","Bestandssperre für Cluster-Knoten" },
      { "S_CLUSTER_INVENTORY_LOCKING_DESC","Sie können keine Schreibsperre einrichten, weil der Zielbereich {0} von einer anderen Session im Cluster-Knoten {1} als Quelle verwendet wird." },
      { "S_CLUSTER_INVENTORY_LOCKING_DEFAULT_MSG","Sie können keine Schreibsperre einrichten, weil eine andere Session in einem Remote-Cluster-Knoten ausgeführt wird." },
      { "S_CLUSTER_LOCKING_IO_EXCEPTION_MSG","E/A-Fehler bei Verwendung von Datei {0} für Knotensperre. Sie können keine Schreibsperre einrichten. Vergewissern Sie sich, dass Sie Schreibberechtigungen für das Bestandsverzeichnis {1} haben." },
      { "S_CLUSTER_LOCKING_REMOTE_COPY_FAILURE_MSG","Sie können keine Schreibsperre einrichten. Es ist ein Fehler bei der Ausführung eines Remote-Kopiervorgangs der Dateien für die Bestandssperre zu Cluster-Knoten {0} aufgetreten. Vergewissern Sie sich, dass Sie Schreibberechtigungen für das Bestandsverzeichnis {1} auf diesen Knoten haben." },
      { "S_CLUSTER_LOCKING_IO_FAILURE_MSG","Sie können keine Schreibsperre einrichten. Es ist ein E/A-Fehler bei der Ausführung eines Remote-Kopiervorgangs der Dateien für die Bestandssperre zu Cluster-Knoten {0} aufgetreten. Vergewissern Sie sich, dass Sie Schreibberechtigungen für das Bestandsverzeichnis {1} auf diesen Knoten haben." },
      { "S_CLUSTER_INSTALL_IN_PROGRESS"," Sie können keine Schreibsperre einrichten, weil der Bestand in Cluster-Knoten {0} von einer anderen Installations-Session verwendet wird." },
      { "S_ACTIVE_READERS_IN_WL","Der Zielbereich {0} wird von einer anderen Session als Quelle verwendet. Sie können keine Schreibsperre einrichten." },
      { "S_ACTIVE_WRITER_IN_RL","In den Zielbereich {0} wird bereits von einer anderen Sitzung geschrieben. Sie können keine Lesesperre einrichten." },
      { "S_OTHER_INVALID_COND","Der Zielbereich {0} kann nicht verwendet werden, weil ein ungültiger Status besteht." },
      { "S_SCRATCHPATH_ERROR","Fehler beim Erstellen des temporären Pfades {0}. " },

      // General string assignments
      { "S_LOADING","Laden..." },

      // DISPLAY error messages
      { "S_ERR_DISPLAY_NULL","Die Umgebungsvariable DISPLAY ist nicht festgelegt. Diese Umgebungsvariable muss auf <Host-Name oder IP-Adresse>:<screen>, gesetzt werden, wobei für <screen> in der Regel \"0.0\" gilt.\n\n{0}" },
      { "S_ERR_DISPLAY_INCORRECT","Starten einer interaktiven Installations-Session aufgrund von folgendem Fehler nicht möglich: {0} Die Umgebungsvariable DISPLAY muss auf <Host-Name oder IP-Adresse>:<screen>, gesetzt werden, wobei für <screen> in der Regel \"0.0\" gilt.\n\n{1}" },

      // DISPLAY error message (sub-sections)
      { "S_ERR_DISPLAY_INCORRECT_1","Sie können - abhängig von der UNIX-Shell - einen der folgenden Befehle als Beispiele für das Festlegen der Umgebungsvariablen DISPLAY verwenden:\n" },
      { "S_ERR_DISPLAY_INCORRECT_2","- For csh:  \t\t\t% setenv DISPLAY 192.168.1.128:0.0\n" },
      { "S_ERR_DISPLAY_INCORRECT_3","- For sh, ksh and bash: \t$ DISPLAY=192.168.1.128:0.0; export DISPLAY\n" },
      { "S_ERR_DISPLAY_INCORRECT_4","Ermitteln Sie über folgenden Befehl, welche Shell verwendet wird:\n" },
      { "S_ERR_DISPLAY_INCORRECT_5","\techo $SHELL\n" },
      { "S_ERR_DISPLAY_INCORRECT_6","Über folgenden Befehl können Sie die aktuelle Einstellung für die Umgebungsvariable DISPLAY anzeigen:\n" },
      { "S_ERR_DISPLAY_INCORRECT_7","\techo $DISPLAY\n" },
      { "S_ERR_DISPLAY_INCORRECT_8","- Vergewissern Sie sich, dass die Client-Benutzer zum Herstellen einer Verbindung zu X Server berechtigt sind.\n" },
      { "S_ERR_DISPLAY_INCORRECT_9","Damit die Client-Benutzer auf X Server zugreifen können, öffnen Sie unter dem Namen des Benutzers, der die Session gestartet hat, \"xterm\", \"dtterm\" oder \"xconsole\", und geben Sie folgenden Befehl ein:\n" },
      { "S_ERR_DISPLAY_INCORRECT_10","% xhost +\n" },
      { "S_ERR_DISPLAY_INCORRECT_11","Um zu testen, ob die Umgebungsvariable DISPLAY korrekt festgelegt ist, führen Sie ein X11-Programm aus, das im Lieferumfang des Betriebssystems vorhanden ist, beispielsweise \"xclock\":\n" },
      { "S_ERR_DISPLAY_INCORRECT_12","\t% <full path to xclock... see below>\n" },
      { "S_ERR_DISPLAY_INCORRECT_13","Wenn \"xclock\" nicht erfolgreich ausgeführt werden konnte, wenden Sie sich an den PC-X Server-Hersteller bzw. an den Hersteller Ihres Betriebssystems.\n" },
      { "S_ERR_DISPLAY_XCLOCK_LOC","Typischer Pfad für \"xclock\": \"{0}\"\n" },

      // Welcome page
      { "S_WELCOME","Willkommen" },
      { "S_INSTALLER_DESC","Oracle Universal Installer führt Sie durch die Installation und Konfiguration Ihrer Oracle-Produkte." },
      { "S_NAVIGATION_PROMPT","Klicken Sie auf  \"Installierte Produkte...\", um alle installierten Produkte anzuzeigen." },

      // File locations page
      { "S_FILE_LOC","Dateiverzeichnisse angeben" },

      { "S_FROM","Quelle" },
      { "S_FROM_PROMPT","Geben Sie den vollständigen Pfad der Datei für die Produkte an, die Sie installieren möchten:" },

      { "S_TO","Ziel" },
      { "S_TO_PROMPT","Geben Sie einen Namen für das Oracle-Standardverzeichnis und den vollständigen Pfad ein:" },

      { "S_TO_LOC_PROMPT","Geben Sie den vollständigen Pfad für Ihr Oracle-Standardverzeichnis ein, bzw. wählen Sie diesen aus:" },

      { "S_OHOME_PROMPT", "In welches Oracle-Standardverzeichnis möchten Sie Ihre Produkte installieren?" },
      { "S_APPLTOP_PROMPT","Geben Sie einen Namen für APPL_TOP und den vollständigen Pfad ein, bzw. wählen Sie diese Elemente aus:" },

      // File browsing dialog
      { "S_CHOOSE_DIR","Verzeichnis wählen" },
      { "S_PATH_LABEL","&Pfad:" },
      { "S_FROM_PATH_LABEL","Pfa&d:" },
      { "S_TO_PATH_LABEL","P&fad:" },
      { "S_NAME_LABEL","&Name:" },

      // Login
      { "S_LOGIN_STATUS","Anmeldung: {0}" },
      { "S_LOGIN_NA","Nicht zutreffend" },
      { "S_LOGIN_UNSPEC","Nicht festgelegt" },
      { "S_LOGIN_SPEC","{0} ({1})" },
      { "S_LOGIN_ANONLOGIN","Anonym" },

      // OracleHome dialog
      { "S_OH_NAME","Name des Oracle-Standardverzeichnisses" },
      { "S_OH_NAME_PROMPT","Sie haben ein neues Zielverzeichnis gewählt. Da dieser Rechner mehrere Oracle-Standardverzeichnisse hat, müssen Sie den Namen für Ihr neues Oracle-Standardverzeichnis angeben." },
      { "S_OH_NAME_LABEL","Name des Oracle-Standardverzeichnisses:" },

      // File location error messages
      { "S_ERR_NO_HOME_NAME","Geben Sie einen Namen für Ihr {0} ein." },
      { "S_ERR_BAD_HOME_NAME","Der Name für das {0} ist nicht gültig. Der Name für das {0} darf maximal 128 Zeichen enthalten, und zwar alphanumerische Zeichen und Unterstriche." },
      { "S_ERR_DUP_OH_NAME","Dieser Name wurde bereits vergeben. Geben Sie einen anderen Namen ein." },
      { "S_ERR_DUP_OH_PATH","Der angegebene Speicherort verfügt bereits über ein Oracle-Standardverzeichnis mit einem anderen Namen. Geben Sie einen anderen Speicherort an." },
      { "S_ERR_FILENAME_SPECIFIED","Das Verzeichnis \"{0}\" verweist auf eine Datei. Sie müssen ein Verzeichnis für den Speicherort des Oracle-Standardverzeichnisses angeben." },
      { "S_ERR_UNREGISTERED_HOME_SPECIFIED","Der angegebene Verzeichnisspeicherort \"{0}\" ist im zentralen Bestand nicht als Oracle-Standardverzeichnis registriert." },
      { "S_WARNING_UNREGISTERED_HOME_SPECIFIED","Der angegebene Verzeichnisspeicherort \"{0}\" ist im zentralen Bestand nicht als Oracle-Standardverzeichnis registriert.\nMöchten Sie mit der Installation in diesem Oracle-Standardverzeichnis fortfahren?" },
      { "S_ERR_NONEMPTY_HOME_SPECIFIED","Der angegebene Verzeichnisspeicherort \"{0}\" ist ein nicht leeres Verzeichnis." },
      { "S_WARNING_NONEMPTY_HOME_SPECIFIED","Der angegebene Verzeichnisspeicherort \"{0}\" ist ein nicht leeres Verzeichnis.\nMöchten Sie mit der Installation in diesem Oracle-Standardverzeichnis fortfahren?" },
      { "S_LOG_FORCE_OPTION","Mit der Installation wird fortgefahren, weil die \"-force\"-Option in der Befehlszeile angegeben wurde.\n" },
      { "S_ERR_OHNAME_NULL","Kein Name für das Oracle-Standardverzeichnis angegeben." },

      // Staging inventory
      { "S_STGINV_PROG_MSG","Die Produktliste wird geladen. Warten." },
      { "S_STGINV_PROG_TITLE","Produktinformationen werden geladen" },
      { "S_STGINV_PROD_PROG_MSG","Produkte werden geladen. Bitte warten." },

      // Subscriber login dialog
      { "S_SUB_LOGIN","Abonnentenanmeldung" },
      { "S_NEW_SERVER_PROMPT","Sie melden sich zm ersten Mal bei {0} an" },
      { "S_LOGIN_TYPE_PROMPT","Wählen Sie die Anmelde-ID-Daten, die Sie bei diesem Server verwenden möchten:" },
      { "S_LOGIN_TYPE","Anmeldungstyp" },
      { "S_ANON_LABEL","Anmeldung als anonymer Benutzer" },
      { "S_REGISTERED_LABEL","Anmeldung als registrierter Abonnent" },
      { "S_USER_CAT","Authentifizierung:" },
      { "S_LOGIN_NAME","Anmeldename" },
      { "S_PASSWORD","Kennwort:" },

      //Settings button
      { "S_CHG_LOGIN_SETTINGS","Anmeldung ändern.." },
      { "S_SETTINGS","Einstellungen.." },

      // Inventory location dialog
      { "S_INVENTORY_LOC","Bestandsverzeichnis" },
      { "S_SPECIFY_INVENTORY_LOC","Bestandsverzeichnis angeben" },
      { "S_INV_LOC_INTRO","Sie führen auf diesem Host erstmals eine Installation durch. Sie müssen in diesem Fall ein Hauptverzeichnis für Installationsdateien angeben. Dieses Verzeichnis wird \"Bestandsverzeichnis\" genannt." },
      { "S_PROD_FILES_INTRO","Die im Bestandsverzeichnis enthalten Dateien beziehen sich ausschließlich auf die Installation. Es sind keine Dateien für die Produkte enthalten, die Sie installieren." },
      { "S_PROD_FILES_SIZE","Das Installationsprogramm richtet im Bestandsverzeichnis automatisch Unterverzeichnisse für jedes Produkt mit den Bestandsdaten ein. Die Größe der Bestandsdateien hängt von der Komplexität des jeweiligen Produkts ab. Im Durchschnitt haben diese Dateien eine Größe von 150 KB pro Produkt." },
      { "S_INV_LOC_LABEL","Bestandsverzeichnis:" },
      { "S_INV_LOC_DESC","* Enthält die permanenten und produktspezifischen Dateien in Unterverzeichnissen." },
      { "S_INV_LOC_REQ","* Auf dieses Verzeichnis ist Schreibzugriff erforderlich, wenn Sie entsprechende Produkte auf diesem Host installieren bzw. deinstallieren." },
      { "S_INV_LOC_PROMPT","&Vollständigen Pfad für das Bestandsverzeichnis angeben:" },
      { "S_INV_FILES_LOC","Hauptverzeichnis für Bestandsdateien:" },
      { "S_PROD_FILES_LOC","Hauptverzeichnis für produktspezifische Dateien: " },
      { "S_INV_LOC_NULL_ERR","Das Bestandsverzeichnis muss angegeben werden." },
      { "S_INV_LOC_PLATFORM_ERR","Das Verzeichnis {0} verfügt bereits über einen Bestand, der von OUI in einem anderen Betriebssystem erstellt wurde" },
      { "S_INV_LOC_RECOV_ERR","Das in der vorhergehenden Installations-Session erstellte Bestandsverzeichnis {0} ist nicht mehr verfügbar. Möchten Sie dennoch ein neues Bestandsverzeichnis erstellen? Die Produkte, die Sie in einer früheren Session installiert haben, können hierbei verloren gehen." },
      { "S_INV_LOC_INVALID_ERR","Ungültiges Bestandsverzeichnis." },
      { "S_INV_LOC_PERM_ERR","Sie haben auf dieses Bestandsverzeichnis keinen Schreibzugriff." },
      { "S_INV_LOC_CREATE_ERR","Das Bestandsverzeichnis konnte nicht erstellt werden. Vergewissern Sie sich, dass Sie für dieses Verzeichnis über die Schreibberechtigung verfügen." },
      { "S_INV_SETUP_ERR","Das Bestandsverzeichnis konnte nicht eingerichtet werden. Vergewissern Sie sich, dass Sie über die erforderlichen Berechtigungen verfügen." },
      { "S_INV_START_SETUP_ERR","Sie besitzen nicht die erforderlichen Berechtigungen zum Schreiben in den Bestand bei {0}. Vergewissern Sie sich, dass Sie über die entsprechenden Berechtigungen für die Installation verfügen." },
      { "S_ERR_INV_LOC_NOT_READABLE","Der Installationsbestand {0} auf diesem System konnte nicht gelesen werden. Vergewissern Sie sich, dass Sie über die erforderlichen Berechtigungen verfügen." },
      { "S_ERR_INV_PTR_FILE","Die Zeigerdatei für Bestandsverzeichnis konnte nicht gelesen werden: {0}. Vergewissern Sie sich, dass Sie über die erforderlichen Berechtigungen verfügen." },
      { "S_ERR_INST_LOC_REG_ENTRY","Der Registrierungseintrag des Bestandsverzeichnisses konnte nicht gelesen werden: {0}. Vergewissern Sie sich, dass der Registrierungseintrag vorhanden ist und dass Sie über die erforderlichen Berechtigungen verfügen." },
      { "S_INV_SETUP_API_ERR","Führen Sie das Skript in {0} mit Root-Berechtigungen aus, und wiederholen Sie die API-Session für das Erstellen des Bestands." },
      { "S_INV_CREATE_API_ERR","Der Installationsbestand ist auf dem Rechner auf {0} bereits vorhanden." },
      { "S_INV_BASE_DIR","<Hauptverzeichnis>" },
      { "S_HOME_PLATFORM_ERR","Im ausgewählten Speicherort für {0} ist bereits ein Oracle-Standardverzeichnis oder APPL_TOP enthalten, das in einem anderen Betriebssystem eingerichtet wurde" },

      { "S_INV_LOC_INFO","Auf dieses Verzeichnis ist Schreibzugriff erforderlich, wenn Sie entsprechende Produkte auf diesem Computer installieren bzw. deinstallieren." },
      { "S_INV_LOC_PROMPT_1","Geben Sie das Hauptverzeichnis für den Installationsbestand an:" },

      { "S_INV_LOC_MOVE", "Das zentrale Bestandsverzeichnis wird verschoben zu:  {0}" },

      { "S_INCORRECT_HOME_SPECIFIED_FOR_LIBS", "Librarys können dem angegebenen Standardverzeichnis \"{0}\" nicht hinzugefügt werden. Das Oracle-Standardverzeichnis ist nicht vorhanden bzw. nicht beim Bestandsverzeichnis registriert." },
      { "S_INCORRECT_LIB_LOCATION_SPECIFIED", "Librarys können von \"{0}\" nicht hinzugefügt werden. Das angegebene Verzeichnis ist im System nicht vorhanden." },
      { "S_INCORRECT_LIBRARY_JAR", "Die Library aus \"{0}\" kann dem Installationsbestand nicht hinzugefügt werden. Die angegebene Datei ist keine gültige Aktion, Abfrage bzw. keine Dialog-Library." },
      { "S_INVALID_LIBRARY_TYPE", "Die Library aus \"{0}\" kann dem Installationsbestand nicht hinzugefügt werden. Die angegebene Datei ist keine gültige Aktion, Abfrage bzw. keine Dialog-Library. Vergewissern Sie sich, dass in der Datei \"library.xml\" der Typ der Library korrekt angegeben ist." },
      { "S_LIBRARIES_NOT_ADDED", "Die folgenden Librarys aus \"{0}\" können dem Standardverzeichnis \"{1}\" nicht hinzugefügt werden:\n{2}" },


      // File change dialog
      { "S_ERR_FILES_MODIFIED","Folgende Datei(en) wurde(n) auf der Festplatte geändert:\n{0}. \nWenn Sie mit der Installation fortfahren, werden möglicherweise wichtige Daten beschädigt. Beenden Sie diese Session, und starten Sie OUI neu. \n\nMöchten Sie diese Session jetzt beenden?" },
      { "S_ERR_INV_FILES_MODIFIED","Folgende Bestandsdateien wurden auf der Platte geändert:\n{0}. Die Installations-Session wird beendet." },

      // Unix security dialog
      { "S_UNIX_GROUP","UNIX-Gruppenname" },
      { "S_UNIX_GROUP_PROMPT","Sie können einen UNIX-Gruppennamen angeben, der berechtigt ist, Oracle-Software auf diesem System zu aktualisieren.\n\nWenn nur die Root mit dieser Berechtigung ausgestattet werden soll, geben Sie in dieses Feld nichts ein, und klicken Sie auf \"Weiter\".\n" },
      { "S_UNIX_GROUP_LABEL","UNIX-Gruppenname: " },

      // rootSh dialog
      { "S_RUN_ROOTSH_TITLE","Berechtigungen einrichten." },
      { "S_RUN_ROOTSH_PROMPT","Bevor mit der Installation fortgefahren werden kann, muss ein Konfigurationsskript als Root ausgeführt werden. Lassen Sie dieses Fenster geöffnet, führen Sie {0} als Root in einem anderen Fenster aus, rufen Sie danach das Fenster wieder auf, und klicken Sie auf \"OK\", um fortzufahren." },
      { "S_RUN_ROOTSH_CLUSTER","Bevor mit der Installation fortgefahren werden kann, muss ein Konfigurationsskript als Root für alle Cluster-Knoten ausgeführt werden. Lassen Sie dieses Fenster geöffnet, führen Sie {0} als Root für die Knoten {1} in einem anderen Fenster aus, rufen Sie danach das Fenster wieder auf, und klicken Sie auf \"OK\", um fortzufahren." },
      { "S_UNIX_SCRIPT_ERR","Es konnte kein temporäres Skript erzeugt werden: {0}. Die Installation kann nicht fortgesetzt werden." },
      { "S_UNIX_GROUP_ERR","Die Gruppenzugehörigkeit des OUI-Bestands konnte nicht in den angeforderten Gruppennamen \"{0}\" geändert werden. Entweder ist die angegebene Gruppe nicht vorhanden oder die aktuelle Benutzer-ID gehört nicht zu dieser Gruppe. Wenn die Gruppe vorhanden ist, können Sie das Shell-Skript {1} als Root ausführen, um den Gruppennamen zu ändern, nachdem die Installation abgeschlossen ist." },

      { "S_ERR_REG_ACCESS","Fehler beim Zugriff auf die Registrierung" },
      { "S_ROOTSH_INV_LOC_COM","# Zeigerdatei für Software-Bestandsverzeichnis erstellen" },
      { "S_ROOTSH_INV_LOC","Zeigerdatei für Oracle-Bestandsverzeichnis erstellen" },
      { "S_ROOTSH_INV_DIR_COM","# Bestandsverzeichnis erstellen, wenn es noch nicht vorhanden ist" },
      { "S_ROOTSH_INV_DIR","Oracle-Bestandsverzeichnis erstellen" },
      { "S_ROOTSH_CHGRP","Ändern des Gruppennamen von " },
      { "S_ROOTSH_CHGRP_ERR","WARNUNG: chgrp von " },
      { "S_ROOTSH_TO"," in " },
      { "S_ROOTSH_FAILED"," fehlgeschlagen" },

      // Before installation
      { "S_BS_ROOTSH_DESC","Bestimmte Aktionen müssen mit Root-Berechtigungen ausgeführt werden, bevor mit der Installation fortgefahren werden kann. Diese Aktionen befinden sich im Shell-Skript {0}." },
      { "S_BS_EXEC_ROOTSH","Führen Sie jetzt das Skript {0} in einem anderen Fenster aus, und klicken Sie anschließend auf \"Fortfahren\", um mit der Installation fortzufahren." },
      { "S_BS_EXEC_ROOTSH_CLUSTER","Führen Sie jetzt das Skript {0} auf allen Cluster-Knoten in einem anderen Fenster aus, und klicken Sie anschließend auf \"Fortfahren\", um mit der Installation fortzufahren." },
      { "S_BS_ROOTSH_ERR","Der OUI-Bestand ist auf diesem System entweder nicht vorhanden, oder er ist schreibgeschützt. Mögliche Ursachen:\n\n1. Das Skript {0} wurde nicht mit Root-Berechtigungen ausgeführt, oder während der Ausführung ist ein Fehler aufgetreten.\n\n2. Sie sind kein Mitglied der angegebenen Installer-Gruppe." },

      // After installaton
      { "S_ROOTSH_NEEDED","In dieser Session wurde ein neues Bestandsverzeichnis erstellt. Dieses Verzeichnis wurde jedoch noch nicht als zentrales Bestandsverzeichnis für dieses System registriert. \nUm das neue Bestandsverzeichnis zu registrieren, führen Sie das Skript unter {0} mit Root-Zugriffsberechtigungen aus. \nWenn Sie das Bestandsverzeichnis nicht registrieren, können Sie bei den eingerichteten Produkte keine Aktualisierungen oder Patches ausführen." },
      { "S_ROOTSH_NEEDED_CLUSTER","In dieser Session wurde ein neues Bestandsverzeichnis erstellt. Dieses Verzeichnis wurde jedoch noch nicht als zentrales Bestandsverzeichnis für dieses System registriert. \nUm das neue Bestandsverzeichnis zu registrieren, führen Sie das Skript unter {0} mit Root-Zugriffsberechtigungen für jeden für die Installation ausgewählten Cluster-Knoten aus. \nWenn Sie das Bestandsverzeichnis nicht registrieren, können Sie bei den eingerichteten Produkten keine Aktualisierungen oder Patches ausführen." },

      // Product selection dialog
      { "S_AVAIL_PRODS","Zu installierendes Produkt auswählen" },
      { "S_CHOOSE_PROD_PROMPT","" },
      { "S_PUBINV_AVAIL_PRODS","Veröffentlichter Bestand der verfügbaren Produktkomponenten" },
      { "S_PUBINV_CHOOSE_PROD_PROMPT","Die folgenden Komponenten können von {0} aus installiert werden. Welche Komponenten möchten Sie installieren?" },
      { "S_NUM_COMPSELS_ERR","Wählen Sie mindestens ein Produkt aus, bevor Sie mit der Installation fortfahren." },

      // Top level downgrade
      { "S_TOP_LEVEL_DOWNGRADE","Sie können {0} nicht installieren. Es ist bereits eine neuere Version dieses Produkts installiert." },
      { "S_TOP_LEVEL_DOWNGRADE_OH"," Versuchen Sie die Installation in einem anderen Oracle-Standardverzeichnis vorzunehmen." },
      { "S_TOP_LEVEL_DOWNGRADE_APPLTOP"," Versuchen Sie, die Installation in einem anderen APPL_TOP vorzunehmen." },

      // Product selection tree options
      { "S_SHOW_TOP_LEVEL_SETS","Ausschließlich Gruppen der obersten Ebene anzeigen." },
      { "S_HIDE_EXIST_COMPS","Zuvor heruntergeladene Komponenten ausblenden." },
      { "S_COMP_FULL_DISPLAY_NAME","{0} {1} {2}" },

      // Platform selection dialog
      { "S_STAGE_SEL","Auswahl der Bereitstellung" },
      { "S_PLATFORMS","Plattformen" },
      { "S_LANGUAGES","Sprachen" },
      { "S_PL_PROMPT","Wählen Sie die {0} für das Bereitstellen Ihres Produkts." },
      { "S_AVAILABLE","Verfügbar " },
      { "S_SELECTED","Ausgewählt " },

      // Language selection dialog
      { "S_LANG_SEL","Sprachauswahl" },
      { "S_LANG_SEL_PROMPT","Wählen Sie die Sprachen, in denen Ihr Produkt ({0}) ausgeführt werden soll." },
      { "S_LANG_SELS_PROMPT","Wählen Sie die Sprachen, in denen Ihre Produkte ausgeführt werden sollen." },
      { "S_AVAIL_LANGS_LABEL","&Verfügbare Sprachen:" },
      { "S_SEL_LANGS_LABEL","&Ausgewählte Sprachen:" },

      // Language selection error message
      { "S_NUM_LANGS_ERR","Wählen Sie mindestens eine Sprache, bevor Sie mit der Installation fortfahren." },

      //Conflictig languages WARNING message
      
          { "S_CONF_LANGS","Folgende Produkte wurden zuvor in {0} installiert und sind mit anderen Produkten verbunden, die davon abhängig sind. Diese Sprache ist im ausgewählten temporären Speicherbereich nicht verfügbar. Nach der Installation wird dieses Produkt nicht mehr in {0} installiert sein.\n" },

      //English message 
      
          { "S_ENGLISH_DESELECT_ERR","Englisch kann aus den ausgewählten Sprachen nicht entfernt werden. Englische Dateien werden immer installiert" },

      //Props file languages conflict warning
      
          { "S_LANGS_SELECTION_CONFLICT_WARNING","Einige für die Installation ausgewählte Sprachen werden nicht von der derzeit ausgewählten Komponente der obersten Ebene unterstützt. Folgende Sprachen werden aus den ausgewählten Sprachen entfernt: {0}" },

      // Information message
      { "S_INFO_VAR_ASSOC","Information: Die Variable {0} wird in der Antwortdatei nicht generiert, weil diese zu {1}, Version {2}, zugeordnet ist." },

      // Installation type dialog
      { "S_INSTALL_TYPE","Installationsart auswählen" },
      { "S_INSTALL_TYPE_PROMPT","Welche Installationsart möchten Sie durchführen?" },
      { "S_INSTALL_TYPES_PROMPT","Wählen Sie die Installationsarten für diese Produkte." },
      
      // Installation type table header names and value strings
          { "S_INSTALL_TYPES_COL_COMPNAME","Ausgewählte Komponente" },
          { "S_INSTALL_TYPES_COL_DEPMODES","Installationsart" },
          { "S_INSTALL_TYPE_NA","Nicht zutreffend" },
          { "S_TYPICAL","Standardinstallation" },
          { "S_MINIMAL","Minimale Installation" },
          { "S_MAXIMUM","Vollständige Installation" },
          { "S_CUSTOM","Benutzerdefinierte Installation" },
          { "S_DEP_MODE_NAME_WITH_SIZE","{0} ({1})" },
          { "S_DEP_MODE_NAME_WITHOUT_SIZE","{0}" },
          { "S_VERSION_WITH_BUILD", "{0} (Build {1})" },
          { "S_INCORRECT_BUILD_FORMAT", "Die Build-Nummer {0} ist ungültig. Bei der Build-Nummer muss es sich um eine positive Zahl handeln." },
          { "S_WARN_BUILD_NUMBER_USE", "Dieses bereitgestellte Archiv ist kein Release-Kandidat. Wenn es sich um einen endgültigen Release-Kandidaten handelt, entfernen Sie das Flag USE_BUILD_NUMBER aus der Datei \"oraparam.ini\"." },
    
      // Dependency tree dialogs
      { "S_DEP_TITLE","Abhängigkeiten" },
      { "S_CIRCULAR_DEP","Die Komponente {0} weist eine zirkuläre Abhängigkeit auf. Die Installation kann nicht fortgesetzt werden." },
      { "S_REQDEP_Q","Einige Abhängigkeiten dieses Produkts sind nicht im temporären Speicherbereich, sondern im Installationsbereich enthalten. Soll das Produkt mit diesen Abhängigkeiten installiert werden?" },

      { "S_DEP_INVNOT_FOUND","Installationsbestand konnte nicht geladen werden. Eine Baumstruktur mit Abhängigkeiten kann nicht erstellt werden." },
      { "S_DEP_NOT_FOUND","Es sind nicht alle Abhängigkeiten der Komponente {0} gefunden worden. Fehlende Komponente: {1}." },
      { "S_DEP_SELECTED_ONE_OR_MORE_NOT_FOUND","Es sind nicht alle Abhängigkeiten der Komponente {0} gefunden worden. Fehlende ausgewählte Komponente: {1}." },
      { "S_DEP_SELECTED_ONE_OR_MORE_NOT_FOUND_ERROR","Diese Komponente ist für eine erfolgreiche Installation erforderlich." },
      { "S_DEP_SELECTED_ONE_OR_MORE_NOT_FOUND_WARNING","Diese Komponente wird ignoriert. Sie ist jedoch möglicherweise für eine erfolgreiche Installation erforderlich. " },
      { "S_DEP_NONSELECTED_ONE_OR_MORE_NOT_FOUND","Es konnten nicht alle Abhängigkeiten für die Komponente {0} gefunden werden. Es fehlt die Komponente {1}. Hierbei handelt es sich um eine optionale Komponente, die für die Installation ignoriert werden kann. " },
      { "S_DEPPATCH_NOT_FOUND","Es sind nicht alle Abhängigkeiten von Patch {0} gefunden worden. Fehlendes Patch: {1}." },
      { "S_DEPPATCH_NOT_FOUND_IN_PSET","Das Patch {0}, das zum Patch-Set {1} gehört, wurde nicht zur Installation ausgewählt." },
      { "S_DEPPATCH_NOT_FOUND_IN_PSET_1","Das Patch konnte im temporären Speicherbereich nicht gefunden werden." },


      { "S_DEP_PATCH_NOT_ADDED1","Das Patch {0} ist nicht zur Installation ausgewählt, weil die Basiskomponente nicht im temporären Speicherbereich installiert ist und sich auch nicht darin befindet." },
      { "S_DEP_PATCH_NOT_ADDED2","Das Patch {0} wurde nicht zur Installation ausgewählt, weil {0} bereits installiert ist." } ,

      { "S_INSTALL_CONTINUE_ERROR","Die Installation kann aus folgenden Gründen nicht fortgesetzt werden. {0}" },

      { "S_DEP_SINGLE_HOME","Bei {0} handelt es sich um ein Oracle-Standardprodukt, das in folgendem Verzeichnis installiert ist: {1}." },
      { "S_DEP_SINGLE_HOME_DIAGNOSTIC","Sie können entweder diese Produkte deinstallieren oder die Produkte in das gleiche Oracle-Standardverzeichnis wie die einzelnen Standardprodukte installieren." },

      { "S_DEPENDENCIES","Verfügbare Produktkomponenten" },
      { "S_SHOWALL_DEPS","Alle Komponenten einschließlich der erforderlichen Abhängigkeiten anzeigen." },
      { "S_REQUIRED_DEPS","Erforderliche Abhängigkeiten" },
      { "S_DEP_PROMPT","Sie können folgende Komponenten als Bestandteil von {0} installieren. Wählen Sie die gewünschten Komponenten." },
      { "S_DEPS_PROMPT","Sie können die folgenden Komponenten als Teil Ihrer Auswahl installieren. Wählen Sie die gewünschten Komponenten." },
      { "S_PROD_LOC","Produktverzeichnis" },

      // Dependency tree dialog error messages
      { "S_DEP_CONFLICT","Abhängigkeitskonflikt" },
      { "S_DEP_SEL_ERROR","Das Element kann nicht ausgewählt werden. Bei folgenden Knoten ist bei der Auswahl ein Konflikt aufgetreten: {0}" },
      { "S_DEP_DESEL_ERROR","Das Element kann nicht deaktiviert werden. Bei folgenden Knoten ist bei der Auswahl ein Konflikt aufgetreten: {0}" },
      { "S_DEP_CONFLICT_ERROR","Bei folgenden Knoten ist bei der Auswahl ein Konflikt aufgetreten: {0}." },
      { "S_DEP_DEINST_ERROR","Warnung: Wenn Sie die Auswahl von {0} aufheben, wird die Komponente deinstalliert. Markieren Sie die Komponente erneut, wenn Sie diese nicht deinstallieren möchten." },
      { "S_DEP_CONFLICT_TITLE","Baumstruktur mit Abhängigkeitskonflikten" },
      { "S_SHOW_TREE","Baumstruktur anzeigen" },
      { "S_REQUIRED"," (Alle erforderlich)" },
      { "S_ONE_OR_MORE"," (Wählen Sie mindestens ein Element)" },
      { "S_DOWNGRADE"," - downgrade" },
      { "S_IN_INSTALL_AREA"," {0} - Nur im Installationsbereich" },
      { "S_RULE_TL_SELECTED","Auswahl der Komponenten der oberen Ebene " },
      { "S_REQ_RULE_RESTRICT","Komponente unter erforderlicher Regel" },
      { "S_ONE_OR_MORE_RESTRICT","Nur ausgewählte Komponente unter \"Eins-oder-mehrere\"-Regel" },
      { "S_EXACTLY_ONE_RESTRICT",": Unter \"Genau-eine\"-Regel" },
      { "S_ERR_EXACTLY_ONE","Es wurden für 'Genau-Eine'-Gruppe mehrere Elemente gewählt" },
      { "S_ERR_EXACTLY_ONE_NONE","Es wurden keine Elemente für eine 'Genau-Eine'-Gruppe gewählt." },
      { "S_ERR_REQUIRED","Es wurden in einer 'Erforderlich'-Gruppe nicht alle Elemente gewählt" },
      { "S_ERR_ONE_OR_MORE","Es wurden in einer 'Eins-oder-mehrere'-Gruppe keine Elemente gewählt" },
      { "S_CHOOSE_AT_LEAST_ONE"," (Wählen Sie mindestens ein Element)" },
      { "S_UNKNOWN"," unbekannt" },
      { "S_PATCH_TO_COMP_DEP", "Ein Patch kann nur von einem anderen Patch abhängen. Der Patch {0} hängt von der Komponente {1} ab." },
      { "S_MISSING_COMP"," Fehlende Komponente: " },
      { "S_FAIL_PREREQ","Eine Voraussetzung für die Komponente {0} war nicht erfolgreich." },
      { "S_INVALID_PREREQ","Eine für die Installation von {0} erforderliche Validierung ist fehlgeschlagen. Die Installation kann nicht fortgesetzt werden." },
      { "S_IGNORE_PREREQ_FAIL","Fehler bei Voraussetzung wird ignoriert, weil das Flag IGNORE_PREREQ festgelegt wurde. Die Installation wird fortgesetzt" },
      { "S_INSTVER_ERR","Der temporäre Speicherbereich erfordert Oracle Universal Installer Version {0} oder höher." },
      { "S_INST_INSTVER_ERR","Einige ausgewählte Komponenten können nicht deinstalliert werden, weil sie mit der Oracle Universal Installer-Version {0} eingerichtet wurden. Verwenden Sie Oracle Universal Installer ab Version {0}, um diese Produkte zu deinstallieren." },
      { "S_INVALID_DESTINATION","Das Ziel {0} wird nicht der Ziel-Indexzuordnung hinzugefügt." },
      { "S_INVALID_OFFSET_TYPE","Der angegebene Offset-Typ ist ungültig." },

      // Patch tree table header names and value strings
      { "S_CT_CMP_HEADER","Komponenten" },
      { "S_CT_PATCH","Patch" },
      { "S_CT_IS_HEADER","Installationsstatus" },
      { "S_CTCMP_NOT_INST","Nicht installiert" },
      { "S_CTCMP_VERSION_INST","Installiert (V.{0})" },

      { "S_CTCMP_ALREADY_INST","Bereits installiert" },
      { "S_CTCMP_NEW_INST","Neue Installation" },
      { "S_CTCMP_REINST","Neuinstallation" },
      { "S_CTCMP_UPGRADE","Upgrade" },

      { "S_CTPATCH_NOT_INST","Nicht installiert" },
      { "S_CTPATCH_VERSION_INST","V.{0} installiert" },
      { "S_CTPATCH_ALREADY_INST","Bereits installiert" },
      { "S_CTPATCH_NEW_INST","Neuer Patch" },
      { "S_CTPATCH_REINST","Neuinstallation" },

      // Tree dependency dialogs
      { "S_WARNING_CMP_SEL","Sie haben eine Komponente ausgewählt, bei der mindestens eine weitere Komponente ausgewählt werden muss. Soll OUI die Auswahlen für Sie vornehmen?" },
      { "S_WARNING_CMP_DESEL","Sie haben die Auswahl einer Komponente aufgehoben, bei der mindestens die Auswahl einer weiteren Komponente aufgehoben werden muss. Soll OUI die Auswahl für Sie aufheben?" },
      { "S_ERROR_CMP_DESEL","Dies ist eine erforderliche Komponente. Sie können die Auswahl einer erforderlichen Komponente nicht aufheben." },
      { "S_ERROR_CMP_DESEL_DETAILS","Es ist eine erforderliche Komponente unter folgender Regel:" },
      { "S_ERROR_PATCH_DESEL","Dies ist ein erforderliches Patch. Sie können die Auswahl eines erforderlichen Patches nicht aufheben." },
      { "S_DEPTREE_SEL_DETAILS","Die folgende(n) Komponente(n) wird/werden ausgewählt: " },
      { "S_DEPTREE_RULE_DETAILS","Unter Regel : {0}" },

      //Patch errors
      { "S_ERROR_PATCHSET_NOCMOPS","Es gibt keine Patches, die aus dem Patch-Set {0} angewendet werden müssen." },
      { "S_ERROR_PATCH_NOCMPS","Die ausgewählten Patches können im Oracle-Standardverzeichnis nicht angewendet werden. Versuchen Sie, sie in einem anderen Oracle-Standardverzeichnis zu installieren." },

      // Annotation strings
      { "S_ACCESS_LEVEL","Ebene {0}" },
      { "S_ACCESS_ENABLED","aktiviert" },
      { "S_ACCESS_DISABLED","deaktiviert" },
      { "S_ACCESS_OPENED","geöffnet" },
      { "S_ACCESS_CLOSED","geschlossen" },
      { "S_ACCESS_USER_SELECTED","vom Benutzer ausgewählt" },
      { "S_ACCESS_SYSTEM_SELECTED","vom System ausgewählt" },
      { "S_ACCESS_NOT_SELECTED","nicht ausgewählt" },
      { "S_ACCESS_SUB_COMPS_NOT_SELECTED","nicht alle Abhängigkeiten ausgewählt" },

      //Show details expander button
      { "S_SHOW_DETAILS","&Details anzeigen" },
      { "S_HIDE_DETAILS","&Details ausblenden" },

      //locations panel
      { "S_PROD_HOME","Produktverzeichnis: {0}" },
      { "S_PATH_EMPTY","Es wurde ein leerer Pfad angegeben." },
      { "S_PROD_HOME_ORACLE","Das Produktverzeichnis {0} ist nicht im Oracle-Standardverzeichnis {1}." },
      { "S_PATH_PERM","Das Verzeichnis {0} konnte nicht erstellt werden. Entweder haben Sie nicht die erforderlichen Berechtigungen oder der Datenträger verfügt nicht über ausreichend Speicherplatz." },
      { "S_PATH_INVALID","Der ausgewählte Pfad ist ungültig." },

      //Component locations panel
      { "S_COMPS_TO_INSTALL","Speicherorte für Komponenten" },
      { "S_COMPS_TO_INSTALL_PROMPT","Sie können die Zielverzeichnisse für Komponenten ändern, die nicht im Oracle-Standardverzeichnis gespeichert werden:" },
      { "S_SHOW_ALL_COMPS","Alle zu installierenden Komponenten anzeigen" },

      //Tree table Groupings
      { "S_NEW_INSTALL","Neue Installation" },
      { "S_UPGRADES","Upgrade" },
      { "S_DOWNGRADES","Downgrade" },
      { "S_REINSTALL","Neuinstallation" },
      { "S_DEINSTALL","Deinstallation" },
      { "S_INMACHINE","Bereits installiert" },
      { "S_PRODUCTS"," ({0} Produkte)" },
      { "S_PRODUCT", " (1 Produkt)" },

      // Language names
      { "S_LANGUAGE_en","Englisch" },
      { "S_LANGUAGE_fr","Französisch" },
      { "S_LANGUAGE_ar","Arabisch" },
      { "S_LANGUAGE_bn","Bengali" },
      { "S_LANGUAGE_pt_BR","Brasilianisches Portugiesisch" },
      { "S_LANGUAGE_bg","Bulgarisch" },
      { "S_LANGUAGE_fr_CA","Französisch (Kanada)" },
      { "S_LANGUAGE_ca","Katalanisch" },
      { "S_LANGUAGE_hr","Kroatisch" },
      { "S_LANGUAGE_cs","Tschechisch" },
      { "S_LANGUAGE_da","Dänisch" },
      { "S_LANGUAGE_nl","Niederländisch" },
      { "S_LANGUAGE_ar_EG","Arabisch (Ägypten)" },
      { "S_LANGUAGE_en_GB","Englisch (Großbritannien)" },
      { "S_LANGUAGE_et","Estnisch" },
      { "S_LANGUAGE_fi","Finnisch" },
      { "S_LANGUAGE_de","Deutsch" },
      { "S_LANGUAGE_el","Griechisch" },
      { "S_LANGUAGE_iw","Hebräisch" },
      { "S_LANGUAGE_hu","Ungarisch" },
      { "S_LANGUAGE_is","Isländisch" },
      { "S_LANGUAGE_in","Indonesisch" },
      { "S_LANGUAGE_id","Indonesisch" },
      { "S_LANGUAGE_it","Italienisch" },
      { "S_LANGUAGE_ja","Japanisch" },
      { "S_LANGUAGE_ko","Koreanisch" },
      { "S_LANGUAGE_es","Spanisch (Lateinamerika)" },
      { "S_LANGUAGE_lv","Lettisch" },
      { "S_LANGUAGE_lt","Litauisch" },
      { "S_LANGUAGE_ms","Malaysisch" },
      { "S_LANGUAGE_es_MX","Spanisch (Mexiko)" },
      { "S_LANGUAGE_no","Norwegisch" },
      { "S_LANGUAGE_pl","Polnisch" },
      { "S_LANGUAGE_pt","Portugiesisch" },
      { "S_LANGUAGE_ro","Rumänisch" },
      { "S_LANGUAGE_ru","Russisch" },
      { "S_LANGUAGE_zh_CN","Chinesisch (VR China)" },
      { "S_LANGUAGE_sk","Slowakisch" },
      { "S_LANGUAGE_sl","Slowenisch" },
      { "S_LANGUAGE_es_ES","Spanisch" },
      { "S_LANGUAGE_sv","Schwedisch" },
      { "S_LANGUAGE_th","Thailändisch" },
      { "S_LANGUAGE_zh_TW","Chinesisch (Taiwan)" },
      { "S_LANGUAGE_tr","Türkisch" },
      { "S_LANGUAGE_uk","Ukrainisch" },
      { "S_LANGUAGE_vi","Vietnamesisch" },

      // Progress messages during load.
      { "S_DEP_PROG_MSG","Abhängigkeiten werden analysiert" },
      { "S_DEP_IT_PROG_MSG","Einrichten der Installationsarten" },
      { "S_PREREQ_PROG_MSG","Voraussetzungen werden ausgeführt" },
      { "S_COMP_LOAD_PROG_MSG","{0} wird geladen" },
      { "S_CONTEXT_LOAD_PROG_MSG","Dialoge laden für {0}" },
      { "S_INTERVIEW_PROG_MSG","Verarbeite {0}." },
      { "S_SUMMARY","Überblick" },
      { "S_SUMMARY_TREE_GS","Globale Einstellungen" },
      { "S_SUMMARY_INFO_STAGE","Quelle: {0}" },
      { "S_SUMMARY_INFO_OH","Oracle-Standardverzeichnis: {0} ({1})" },
      { "S_SUMMARY_INFO_APPLTOP","APPL_TOP: {0} ({1})" },
      { "S_SUMMARY_INFO_IT","Installationsart: {0}" },
      { "S_SUMMARY_TREE_SPACE","Speicherbedarf" },
      { "S_SUMMARY_INFO_SPACE","{0} Erforderlich {1} : Verfügbar {2}" },
      { "S_SUMMARY_INFO_SPACE2","{0} Erforderlich {1} (beinhaltet {2} temporär) : Verfügbar {3}" },
      { "S_SUMMARY_INFO_SPACE3","{0} Erforderlich {1} (nur als temporärer Speicherplatz) : Verfügbar {3}" },
      { "S_CLUSTER_SUMMARY_INFO_SPACE","{0}: Erforderlich {1} : Verfügbar {2}" },
      { "S_SUMMARY_TREE_LANG","Produktsprachen" },
      { "S_SUMMARY_CLUSTER_NODES","Cluster-Knoten" },
      { "S_SUMMARY_DISK_FULL","Auf Ihrem Laufwerk steht möglicherweise nicht genügend Speicher zur Verfügung, um die Installation erfolgreich auszuführen. Möchten Sie dennoch fortfahren?" },
      { "S_SUMMARY_NODES_INFO","Knotenname: {0}" },
      { "S_INVENTORY_ERROR","Fehler beim Speichern des Bestands. Installation abgebrochen." },
      { "S_INV_DISK_FULL","Auf Ihrem Laufwerk steht möglicherweise nicht genügend Speicher zur Verfügung, um in das Bestandsverzeichnis {0} zu schreiben. Möchten Sie dennoch fortfahren?" },
      { "S_DISK_FULL","Möglicherweise ist nicht genügend Platz vorhanden, um in {0} zu schreiben. Bitte schaffen Sie Platz in diesem Speicherort, und wiederholen Sie den Versuch." },

      // Installation progress messages
      { "S_INSTALL_HEADING","Installieren" },
      { "S_CANCEL_PROMPT","Um die Installation vorzeitig zu beenden, klicken Sie auf \"Abbrechen\"" },
      { "S_LOG_LOC_PROMPT","Die Log-Datei für diese Installations-Session finden Sie in:\n {0}" },
      { "S_READMES","Dokumentation" },
      { "S_CONFIG_PROMPT","Um ein Konfigurationswerkzeug zu starten, wählen Sie in den nachfolgenden Listenfeldern das entsprechende Element, und doppelklicken Sie, oder drücken Sie die Leertaste." },
      { "S_README_PROMPT","Um eine README-Datei anzuzeigen, wählen Sie in den nachfolgenden Listenfeldern das entsprechende Element, und doppelklicken Sie, oder drücken Sie die Leertaste." },
      { "S_README_LABEL","Dokumentationsdateien:" },
      { "S_CONFIG_LABEL","Konfigurationsassistenten:" },
      { "S_CLICK_DONE","Klicken Sie auf 'Fertig', wenn Sie Ihre Auswahl getroffen haben." },
      { "S_ERR_FILE_NOT_FOUND","Datei konnte nicht gefunden werden." },
      { "S_ERR_EXEC_README","Fehler beim Ausführen von {0}. Möglicherweise ist die ausführbare Datei nicht im PFAD enthalten. Möchten Sie eine ausführbare Datei eingeben, um die README-Datei anzuzeigen?" },
      { "S_ERR_EXEC_README1","Fehler beim Ausführen von {0}. Prüfen Sie die eingegebene ausführbare Datei, und führen Sie den Vorgang erneut aus." },
      { "S_README_TITLE","Release-Hinweise" },
      { "S_SPECIFY_VIEWER_TITLE","Anzeigefenster angeben" },
      { "S_README_VIEWER","Geben Sie die ausführbare Datei ein, um die Datei \"{0}\" anzuzeigen:" },
      { "S_PREDEF_INSTALL","Vordefinierte Installation" },
      { "S_README_LOG","README-Datei wird mit dem Befehl {0} gestartet." },
      { "S_EXIT_SINGLE_CONFIG_PROMT","Möchten Sie, dass OUI folgendes Produkt für Sie startet?" },
      { "S_EXIT_MULTIPLE_CONFIG_PROMT","Wählen Sie ein Produkt aus, das gestartet werden soll:" },
      { "S_EXIT_CONFIG_TITLE","Dialog für den Produktstart" },

      // Session exit/config tool dialog
      { "S_OPT_TOOLS","Optionale Konfigurationsassistenten" },
      { "S_TOOLTYPE_RECOMMENDED","Empfohlen" },
      { "S_TOOLTYPE_OPTIONAL","Optional" },
      { "S_CONFIG_TOOLS","Konfigurationsassistenten" },
      { "S_TOOL_NAME","Name des Werkzeugs" },
      { "S_STATUS","Status" },
      { "S_TOOL_TYPE","Typ" },
      { "S_TOOL_PROMPT","Sie können mit folgenden Konfigurationsassistenten die zuvor ausgewählten Komponenten konfigurieren und starten." },
      { "S_REQ_TOOL_LABEL","Diese Assistenten müssen erfolgreich ausgeführt werden, bevor Ihre Installation abgeschlossen werden kann." },
      { "S_OPT_TOOL_LABEL","Diese Assistenten sind optional.\n Um eine erfolgreiche Installation zu gewährleisten, wird die Ausführung dieser Assistenten empfohlen." },
      { "S_TOOL_RUNNING","\"{0}\" wird ausgeführt" },
      { "S_PENDING","ausstehend..." },
      { "S_FAILED","fehlgeschlagen (siehe Details...)" },
      { "S_SUCCEEDED","erfolgreich" },
      { "S_INPROGRESS","läuft..." },
      { "S_WAITING","{0} wird ausgeführt..." },
      { "S_CANCELED","abgebrochen" },
      { "S_SKIPPED","Übersprungen" },
      { "S_NO_OUTPUT","Für diesen Konfigurationsassistenten ist keine Ausgabe verfügbar." },

      { "S_GENERIC_DETAILS_LABEL","Details (siehe vollständiges Log unter {0}):" },

      { "S_ERR_SPAWN_CMD","Der angegebene Name wird nicht als \ninterner oder externer Befehl bzw. nicht als ausführbares Programm oder ausführbare Stapeldatei erkannt.\n" },
      { "S_ERR_SPAWN_PATH","Das System kann den angegebenen Pfad nicht ermitteln.\n" },
      { "S_ERR_SPAWN_DIR","Der Verzeichnisname ist ungültig.\n" },
      { "S_ERR_SPAWN_EXE","Das System kann das angegebene Programm nicht ausführen.\n" },
      { "S_WARNING_FAILED_RECOMMENDED_TOOLS","Einige Konfigurationsassistenten wurden nicht erfolgreich ausgeführt. Wiederholen Sie jetzt die Ausführung der Konfigurationsassistenten. Wenn \"empfohlene\" Konfigurationsassistenten nicht erfolgreich ausgeführt werden können, wird Ihr System nicht korrekt konfiguriert. Wählen Sie die unvollständig ausgeführten Assistenten, und klicken Sie auf \"Wiederholen\"." },
      { "S_WARNING_FAILED_OPTIONAL_TOOLS","Einige Konfigurationsassistenten wurden nicht erfolgreich ausgeführt. Da es sich hierbei um optionale Assistenten handelt, sind diese für die korrekte Konfiguration des Systems nicht erforderlich. Wenn Sie diese Assistenten erneut ausführen möchten, wählen Sie die unvollständig ausgeführten Assistenten, und klicken Sie auf \"Wiederholen\"." },
      { "S_WARNING_SKIPPED_RECOMMENDED_TOOLS","Einige Konfigurationsassistenten wurden ausgelassen. Wiederholen Sie jetzt die Ausführung der Konfigurationsassistenten. Wenn \"empfohlene\" Konfigurationsassistenten nicht erfolgreich ausgeführt werden können, wird Ihr System nicht korrekt konfiguriert. Wählen Sie die ausgelassenen Assistenten, und klicken Sie auf \"Wiederholen\"." },
      { "S_WARNING_SKIPPED_OPTIONAL_TOOLS","Einige Konfigurationsassistenten wurden ausgelassen. Da es sich hierbei um optionale Assistenten handelt, sind diese für die korrekte Konfiguration des Systems nicht erforderlich. Wenn Sie diese Assistenten erneut ausführen möchten, wählen Sie die ausgelassenen Assistenten, und klicken Sie auf \"Wiederholen\"." },
      { "S_WARNING_STOP_RECOMMENDED_TOOL","Sie versuchen, die Ausführung eines \"empfohlenen\" Assistenten zu stoppen. Wenn \"empfohlene\" Assistenten nicht erfolgreich ausgeführt werden können, wird Ihr System nicht korrekt konfiguriert.\n Möchten Sie fortfahren?" },
      { "S_WARNING_STOP_OPTIONAL_TOOL","Möchten Sie die Ausführung der Konfigurationsassistenten wirklich stoppen?" },
      { "S_WARNING_RUN_RECOMMENDED_TOOLS","Mindestens ein \"empfohlener\" Assistent wurde nicht erfolgreich ausgeführt. Wenn \"empfohlene\" Assistenten nicht erfolgreich ausgeführt werden können, wird Ihr System nicht korrekt konfiguriert. Eine Liste der erforderlichen Assistenten wird in einem Log für diese Session generiert. Verzeichnis:\n{0}" },
      { "S_WARNING_RUN_OPTIONAL_TOOLS","Mindestens ein Konfigurationsassistent wurde nicht erfolgreich ausgeführt. Da es sich hierbei um optionale Assistenten handelt, sind diese für die korrekte Konfiguration des Systems nicht erforderlich. Eine Liste der erforderlichen Konfigurationsassistenten wird in einem Log für diese Session generiert. Verzeichnis:\n{0}" },
      { "S_ERROR_PARSING_CONFIGTOOLS_LOG","Fehler beim Parsen von configtools.xml. Wenn diese Datei bereits vorhanden ist, wird der Inhalt mit der neuen Log-Datei überschrieben" },
      { "S_ERROR_SEARCH_COMP","Fehler beim Suchen einer übereinstimmenden Komponente aus configtools.xml" },
      { "S_ERROR_WRITTING_CONFIGTOOLS_LOG","Fehler beim Schreiben von Konfigurationswerkzeug-Log-Dateien in {0}." },

      // Summary screen
      { "S_END_SESSION","Ende von {0}" },
      { "S_DEF_ENDMSG","Sie haben das Ende dieser Installationssitzung erreicht." },
      { "S_RELEASE_INFO","&Release-Informationen..." },
      { "S_INSTALLATION","Installation" },
      { "S_INSTALLATION_CAP","Installation" },
      { "S_CLONING","Klonen" },
      { "S_CLONING_CAP","Klonen" },
      { "S_SESSION_SUCCESS","{0} von {1} wurde erfolgreich ausgeführt." },
      { "S_SESSION_SUCCESS_MINUS_OPTTOOLS","{0} von {1} wurde erfolgreich abgeschlossen. Allerdings konnten einige optionale Konfigurationsassistenten nicht oder nicht vollständig installiert werden." },
      { "S_SESSION_FAILURE","{0} von {1} wurde nicht erfolgreich ausgeführt." },
      { "S_SEL_PRODS","Ausgewählte Produkte" },
      { "S_REMINDER_LABEL","Hinweise..." },

      // Exit screen
      { "S_WAIT_ON_CANCEL","Der Abbruch erfolgt, sobald ein sicherer Modus aktiv ist" },
      { "S_TOOL_BTN_DESC","Klicken Sie auf \"Konfigurationsassistenten\", um zusätzliche Konfigurationsassistenten zu starten." },
      { "S_REL_BTN_DESC","Klicken Sie auf die Schaltfläche \"Release-Informationen\",  \num die aktuellen Release-Informationen anzuzeigen." },
      { "S_EXIT_DESC","Beim Beenden" },
      { "S_REG_BTN_DESC","Wählen Sie die Schaltfläche Registrierungseinstellungen, damit Sie über künftige Updates benachrichtigt werden." },
      { "S_REG_SETTINGS","Registrierungseinstellungen" },
      { "S_CHK_PATCHES_UPDATES","Auf Patches und Upgrades prüfen" },
      { "S_UPDATE_INFO","Produktinformationen zum Technischen Support von Oracle hochladen..." },

      // General module names as component tags
      { "S_OPTIONAL_CONFIG_TOOLS","Optionale Konfigurationsassistenten" },

      // NLS specific accessibility labels
      { "S_WIZARD_PAGE_ACCESSIBLE_NAME","{0} Seite" },

      // Silent mode dialog
      { "S_SILENT_VAR_NOT_SET","Werte für die folgenden Variablen konnten nicht über die Befehlszeile oder Antwortdateien abgerufen werden: \n  {0} \nDie vollautomatische Installation kann nicht vollständig ausgeführt werden." },
      { "S_SILENT_INSTALL_FAILURE","Diese Installation war im Ton-aus-Modus nicht erfolgreich." },
      { "S_SILENT_INSTALL_DETAILS","Weitere Details finden Sie in {0}." },
      { "S_SILENT_DEINSTALL_FAILURE","Diese vollautomatische Deinstallation war nicht erfolgreich." },
      { "S_SILENT_DEINSTALL_SUCCESS","Diese vollautomatische Deinstallation war erfolgreich." },
      { "S_PROD_INFO_LABEL","Produktinformation" },
      { "S_PROD_NAME_LABEL","Produktname: {0}" },
      { "S_VERSION_LABEL","Version: {0}" },
      { "S_LOCATION_LABEL","Speicherort: {0}" },
      { "S_DESCRIPTION_LABEL","Beschreibung:\n{0}" },
      { "S_INSTALL_TYPE_INFO_LABEL","Informationen zum Installationstyp" },
      { "S_INSTALL_TYPE_LABEL","Installationstyp: {0}" },

      // Remove products dialog
      { "S_INVENTORY","Bestand" },
      { "S_INST_PRODS_PROMPT","Sie haben folgende Oracle-Produkte installiert:" },
      { "S_REM_PRODS_PROMPT","Wenn Sie Oracle-Software entfernen möchten, aktivieren Sie die entsprechenden Kontrollkästchen, und klicken Sie auf \"Entfernen\"." },
      { "S_NO_REM_PRODS_PROMPT","Sie können momentan nicht deinstallieren. Um weitere Informationen aufzurufen, klicken Sie auf \"Hilfe\"." },
      { "S_INDEP_PRODS_LABEL","Unabhängige Produkte" },
      { "S_NO_INST_PRODS_PROMPT","Es sind keine Produkte installiert." },
      { "S_ADD_HOME_PROMPT","Um Produkte in einem vorhandenen Standardverzeichnis anzuzeigen, das nicht aufgelistet ist, klicken Sie auf \"Standardverzeichnis anzeigen\"." },
      { "S_ORACLE_HOMES_LABEL","Oracle-Standardverzeichnisse" },
      { "S_APPLTOPS_LABEL","APPL_TOPs" },
      { "S_SHOW_EMPTY_HOMES","Leere Standardverzeichnisse anzeigen." },
      { "S_INV_PROD_INFO_LABEL","Produktinformation" },
      { "S_INV_LOCATION_LABEL","Verzeichnis: " },
      { "S_ACCESS_BUTTON_CHECKED","Ausgewählt" },
      { "S_ACCESS_BUTTON_UNCHECKED","Nicht ausgewählt" },

      // Remove products confirmation dialog
      { "S_REMOVE","Entfernen" },
      { "S_CONFIRMATION","Bestätigung" },
      { "S_CONF_REMOVE_PROMPT","Möchten Sie folgende Produkte sowie deren abhängige Komponenten wirklich deinstallieren?" },
      { "S_HOMES_TO_REMOVE_NODE","Zu entfernende Standardverzeichnisse" },
      { "S_CONF_REMOVE_CANCEL_PROMPT","Möchten Sie die Deinstallation wirklich stoppen?" },

      // Product home table
      { "S_PRODHOME_LABEL","Zielverzeichnis für {0}: " },
      { "S_LOC_PLACEHOLDER","Das Produktverzeichnis ist hier" },

      // Disk space required bar
      { "S_AVAIL_DS_STATIC_LABEL","Verfügbarer Speicherplatz auf {0}: " },
      { "S_AVAIL_DS_LABEL","Verfügbarer Speicherplatz auf: " },
      { "S_TOTAL_REQ_LABEL","Erforderlicher Speicherplatz gesamt: " },
      { "S_REQ_DS_STATIC_LABEL","Erforderlicher Speicherplatz für {0}: " },
      { "S_NOT_ENOUGH_SPACE","Es ist nicht genügend Speicherplatz vorhanden." },
      { "S_SHOW_ALL_DRIVES","Alle verfügbaren Datenträger anzeigen" },
      { "S_GB","{0}GB" },
      { "S_MB","{0}MB" },
      { "S_KB","{0}KB" },

      // Inventory synchronization messages
      { "S_SYNCH_HOMES","Synchronisieren einer Liste der Standardverzeichnisse." },
      { "S_SYNCH_COMPS","Synchronisieren von Komponenten im Standardverzeichnis: {0}:" },
      { "S_SYNCH_COMP","Synchronisieren von Komponente: {0}:" },
      { "S_SYNCH_LIBS","Synchronisieren von Bibliotheken im Standardverzeichnis: {0}:" },
      { "S_SYNCH_LIB","Synchronisieren von Bibliothek: {0}:" },
      { "S_ERROR_SYNCH_COMP","Fehler beim Synchronisieren von Komponente {0}: {1}" },
      { "S_SYNCH_INVENTORY_WAIT","Synchronisieren des Bestands. Bitte warten..." },
      { "S_ERROR_SYNCH_PERMISSION","Standardverzeichnis {0} kann nicht synchronisiert werden. Keine ausreichende Berechtigung zum Schreiben in das Verzeichnis: {1}." },

      // Deinstall progress messages
      { "S_DEINST_PENDING","Deinstallation steht aus..." },
      { "S_INST_PENDING","Installation steht aus..." },
      { "S_LINK_PENDING","Verknüpfung steht aus..." },
      { "S_INSTPHASE2_PENDING","Setup ausstehend..." },
      { "S_POSTINSTALL_PENDING","Konfiguration ausstehend..." },
      { "S_DEINSTALLING","Deinstallieren von {0}" },
      { "S_INSTALLING","Kopieren von Dateien für {0}" },
      { "S_LINKING","Verknüpfen von {0}" },
      { "S_SETTING_UP","{0} wird eingerichtet" },
      { "S_DEINST_INPROG","Deinstallion läuft" },
      { "S_INST_INPROG","Installation läuft" },
      { "S_LINK_INPROG","Verknüpfen läuft" },
      { "S_INSTPHASE2_INPROG","Setup wird durchgeführt..." },
      { "S_DEINST_SUCCESS","Deinstallation erfolgreich" },
      { "S_INST_SUCCESS","Kopiervorgang war erfolgreich" },
      { "S_LINK_SUCCESS","Verknüpfung erfolgreich" },
      { "S_INSTPHASE2_SUCCESS","Setup war erfolgreich" },
      { "S_COPY_INPROG","Kopieren von Dateien wird durchgeführt" },
      { "S_PERCENT_DONE","% fertig." },
      { "S_END_INSTALL_PHASES","Ende der Installationsphases." },

      // Directory browse dialog
      { "S_DIR_BROWSE","Verzeichnis wählen" },
      { "S_DIR_BROWSE_PROMPT","Wählen Sie einen Speicherort für {0}:" },

      // About dialog
      { "S_ABOUT_DIALOG_TITLE","Info Oracle Universal Installer" },
      { "S_OUI_NAME","Oracle Universal Installer" },
      { "S_OUI_VERSION_PRODUCTION","Version {0}" },
      { "S_OUI_VERSION","Version {0} {1}" },

      // By line
      { "S_BY_LINE","von..." },

      // Copyright line
      { "S_COPYRIGHT","Copyright » 1999, 2003, Oracle. All rights reserved. Alle Rechte vorbehalten." },

      // Exit confirm
      { "S_EXIT_CONFIRM_PROMPT","Möchten Sie wirklich beenden?" },
      { "S_EXIT_TITLE","Beenden" },

      // Help panel teaching point
      { "S_HELP_HINT","Klicken Sie auf \"Hilfe\", um weitere Informationen aufzurufen." },

      // Error dialog teaching points
      { "S_RETRY_HINT","Klicken Sie auf \"Wiederholen\"." },
      { "S_CONTINUE_HINT","Klicken Sie auf \"Fortfahren\", um den Standardwert zu verwenden." },
      { "S_IGNORE_HINT","Klicken Sie auf \"Ignorieren\"." },
      { "S_PROPAGATE_HINT","Klicken Sie auf \"Weiterreichen\", um diesen Fehler weiterzureichen." },
      { "S_CANCEL_HINT","Klicken Sie auf \"Abbrechen\", um diese Installation vorzeitig zu stoppen." },
      { "S_OK_HINT","Klicken Sie auf \"OK\", um diese Installation zu beenden" },
      { "S_OK_CONTINUE_HINT","Klicken Sie auf \"OK\", um fortzufahren." },
      { "S_CANCEL_ALL_WARNING","Dadurch wird die Installation aller Produkte gestoppt. Möchten Sie die Installation wirklich stoppen?" },
      { "S_CANCEL_ALL","&Installation aller Produkte stoppen." },
      { "S_CANCEL_THIS","&Installation dieser Komponente stoppen." },
      { "S_DONT_CANCEL","&Nicht abbrechen. Zurück zur Installer-Session." },

      // Driver browse dialog
      { "S_DRIVER","Automatische Installation" },
      { "S_DRIVER_PROMPT","Um eine vordefinierte Installationsgruppe zu verwenden, geben Sie den vollständigen Pfad ein, oder klicken Sie auf \"Durchsuchen\":" },
      { "S_DRIVER_PROMPT_STATIC","Es wird folgende vordefinierte Installation verwendet:" },

      // Multi disk error messages
      { "S_MULTI_DISK_PROMPT","Legen Sie {0} CD {1} in das CD-Laufwerk ein, oder geben Sie einen alternativen Speicherort an." },
      { "S_MULTI_DISK_TITLE","Plattenverzeichnis" },
      { "S_MULTI_DISK_BROWSE_PROMPT","Geben Sie das Verzeichnis an, das {0} Datenträger {1} enthält:" },

      // Deinstall parameter screen
      { "S_DEINSTALL_DLG_TITLE","Deinstallations-Eingabe" },
      { "S_DEINSTALL_PROMPT","Folgender Wert wird für die Deinstallation dieses Produkts benötigt. Geben Sie den Wert ein, und klicken Sie auf \"OK\", um fortzufahren." },
      { "S_TRUE","true" },
      { "S_FALSE","false" },

      // Information screen
      { "S_INFORMATION_SHORTFORM"," &i " },
      { "S_INFORMATION","Informationen" },
      { "S_YOUR_PRODUCT","Ihr Produkt" },
      { "S_SEL_PRODUCT","ausgewähltes Produkt" },
      { "S_NOT_AVAIL","Nicht verfügbar" },
      { "S_NOT_APPLICABLE","n/v" },

      // Common message title strings
      { "S_ERROR","Fehler" },
      { "S_WARNING","Warnung" },
      { "S_CAUTION","Vorsicht" },
      { "S_RESULTS","Ergebnisse" },

      // Interview error messages
      { "S_ERR_INTERVIEW","Es ist ein Fehler während der Informationsabfrage für diese Komponente aufgetreten: {0}" },
      { "S_ERR_LOAD_FILE","Es gibt kein {0} für dieses Produkt" },
      { "S_ERR_READ_FILE","Fehler beim Lesen von Lizenzdatei {0} für dieses Produkt." },

      // Non-fatal exception messages
      { "S_XCPT_BAD_URL","Fehlerhafte URL-Ausnahme: " },
      { "S_XCPT_UNEXPECTED_EOF","Unerwartetes Dateiende (EOF)" },

      // Abnormal termination message
      { "S_ABNORMAL_TERMINATION_TITLE","Das Programm wurde nicht ordnungsgemäß beendet" },
      { "S_ABNORMAL_TERMINATION_MSG","Das Programm wurde nicht ordnungsgemäß beendet. Es ist ein interner Fehler aufgetreten." },
      { "S_CALL_SUPPORT","Stellen Sie dem Oracle-Support folgende Dateien zur Verfügung: \n\n\"{0}\"\n\"{1}\"\n\"{2}\"" },

      // License Agreement Dialog
      { "S_LICENSE_TITLE","Oracle-Lizenzvereinbarung" },
      { "S_LICENSE_DESCRIPTION","Lesen Sie die folgende Lizenzvereinbarung." },
      { "S_LICENSE_ACCEPT_BUTTON","&Ich erkenne die Lizenzbedingungen und Exporteinschränkungen an" },
      { "S_LICENSE_CANCEL_BUTTON","&Ich erkenne die Bedingungen nicht an" },

      // Standard OUI button strings
      { "S_OK_BUTTON","OK" },
      { "S_CANCEL_BUTTON","Abbrechen" },
      { "S_CLOSE_BUTTON","&Schließen" },
      { "S_DONE_BUTTON","&Fertig" },
      { "S_YES_BUTTON","&Ja" },
      { "S_NO_BUTTON","&Nein" },
      { "S_EXIT_BUTTON","&Beenden" },
      { "S_HELP_BUTTON","&Hilfe" },
      { "S_HELP_NAV_BUTTON","&Hilfe" },

      // Non-standard OUI button strings
      { "S_ABOUT_BUTTON","&Info Oracle Universal Installer..." },
      { "S_DEINSTALL_BUTTON","&Produkte deinstallieren..." },
      { "S_INVENTORY_BUTTON","&Installierte Produkte..." },
      { "S_PREVIOUS_BUTTON","    &Zurück" },
      { "S_NEXT_BUTTON","&Weiter" },
      { "S_INSTALL_BUTTON","&Installieren" },
      { "S_NEW_SESSION_BUTTON","&Nächste Installation" },
      { "S_BROWSE_BUTTON","  &Durchsuchen..." },
      { "S_FROM_BROWSE_BUTTON","  Du&rchsuchen..." },
      { "S_TO_BROWSE_BUTTON","  Dur&chsuchen..." },
      { "S_REMOVE_BUTTON","&Entfernen..." },
      { "S_SAVE_AS_TITLE","Speichern unter..." },
      { "S_SAVE_AS_BUTTON","&Speichern unter..." },
      { "S_CHANGE_LOC_BUTTON","&Verzeichnis ändern..." },
      { "S_LANGUAGES_BUTTON","&Sprachen..." },
      { "S_CHANGE_LANGUAGES_BUTTON","&Produktsprachen..." },
      { "S_RETRY_BUTTON","&Wiederholen" },
      { "S_CONTINUE_BUTTON","&Weiter" },
      { "S_PROPAGATE_BUTTON","Weiterreichen" },
      { "S_IGNORE_BUTTON","&Ignorieren" },
      { "S_RUN_BUTTON","  &Wiederholen" },
      { "S_DETAILS_BUTTON","&Details..." },
      { "S_ADD_OHOME_BUTTON","&Standardverzeichnis anzeigen..." },
      { "S_PICKAPP_BUTTON","&Anzeigefenster angeben..." },
      { "S_STOP_BUTTON","  &Stoppen" },

      // Exit install button
      { "S_STOP_INSTALL_BUTTON","&Installation stoppen..." },

      // Miscellaneous
      { "S_LOG_INV_TITLE","BESTANDSINHALT VON ({0})" },
      { "S_ERR_SAVE_FILE","In Datei kann nicht geschrieben werden: {0}." },
      { "S_ERROR_JARFILE_NOT_FOUND","Datei {0} nicht gefunden" },
      { "S_ERROR_JARFILE_CORRUPT","{0} ist entweder ein Verzeichnis oder eine beschädigte Datei. Geben Sie einen gültigen Dateinamen an." },
      { "S_ERROR_JARFILE_DIRECTORY","{0} ist ein Verzeichnis. Geben Sie einen gültigen Dateinamen an." },
      { "S_ERROR_IN_FROM_TO","Beim Zugriff auf den temporären Speicherbereich ist ein Problem aufgetreten. Vergewissern Sie sich, dass die angegebenen Werte für \\'Quelle\\' und \\'Ziel\\' gültig sind."},
      { "S_ERROR_HOSTNAME","Beim Zugriff auf den temporären Speicherbereich ist ein Problem aufgetreten. Vergewissern Sie sich, dass der Host-Name {0} gültig ist."},
      { "S_ERROR_FILE_NOT_FOUND","Beim Zugriff auf den temporären Speicherbereich ist ein Problem aufgetreten. Datei {0} nicht gefunden."},
      { "S_ACCESSING_LOGS","Zugreifen auf Log-Dateien für die Deinstallation" },
      { "S_PREPARE_DEINSTALL","Vorbereitung zum Deinstallieren..." },
      { "S_STARTING_DEINSTALL","Starten der Deinstallation" },
      { "S_REPEAT_LOG","Wiederholen der Protokollüberschreitungen für das Aufräumen" },
      { "S_DEINSTALL_ACTIONS","Ausführen von Deinstallationsaktionen" },
      { "S_USER_CANCEL","Sitzung durch Benutzer abgebrochen" },
      { "S_REMOVING_DI_ENTRY","Entfernen von Bestandseinträgen" },
      { "S_REMOVING_COMP_ENTRY","Entfernen von Bestandseinträgen für Komponente "},
      { "S_START_INSTALL","Installationen werden gestartet" },
      { "S_PROG_LIB_UPDATE","Bibliotheken werden aktualisiert" },
      { "S_INSTALLING_LABEL","Wird installiert" },
      { "S_MISC_PROBLEM","Allgemeines Problem" },
      { "S_USER_CANCEL_INS","Installationsabbruch durch Benutzer" },
      { "S_UNSUCCESS_MSG","Diese Installation war aus folgendem Grund nicht erfolgreich: {0}/nMöchten Sie diese Session jetzt beenden?" },
      { "S_STAGE","Bereitstellen" },
      { "S_INSTALL","Installieren" },
      { "S_TITLE","Oracle Universal Installer" },
      { "S_APP_TITLE","Oracle Universal Installer: {0}" },
      { "S_USAGE","Verwendung: java oracle.sysman.oii.oiic.OiicInstaller [-help] [-sessionType  {0}  | {1} ] [-sourceLoc <source Stg Loc> ] [ -ORACLE_HOME <oracle home loc> | -targetStg <target stg dir> ] [-norepeat] [-noaskQn]" },
      { "S_EMPTY_TOLOC","Leeres Verzeichnis für {0} angegeben." },
      { "S_ERROR_CREAT_TOLOC","Das angegebene Oracle-Standardverzeichnis kann nicht erstellt werden." },
      { "S_ERROR_WRITE_TOLOC","In das angegebene Oracle-Standardverzeichnis kann nicht geschrieben werden." },
      { "S_ERROR_TOLOC_DIR","Bei dem angegebenen Oracle-Standardverzeichnis handelt es sich nicht um ein Verzeichnis." },
      { "S_ERROR_TOLOC_USED","Das angegebene Oracle-Standardverzeichnis wurde bereits in einem anderen Betriebssystem erstellt." },
      { "S_ERROR_OPEN_TOLOC","Das angegebene Oracle-Standardverzeichnis kann nicht geöffnet werden." },
      { "S_INIT_SAV_INV","Initialisieren des OUI-Speicherbestands" },
      { "S_ERROR_LOADING_COMP","Fehler beim Laden von Komponente" },
      { "S_ERROR_LOAD_PROP","Die OUI-Eigenschaften konnten nicht geladen werden. Prüfen Sie das Bestandsverzeichnis. Die Installation wird beendet." },
      { "S_ERROR_FROMLOC","Beim Öffnen des temporären Speicherbereichs ist ein Problem aufgetreten. Vergewissern Sie sich, dass das Quellverzeichnis gültig ist." },
      { "S_ERROR_EMPTY_FROMLOC","Das angegebene Quellverzeichnis ist leer. Geben Sie ein gültiges Verzeichnis an." },
      { "S_INVALID_STAGE","Ungültiger temporärer Speicherbereich. Es gibt keine Komponenten der oberen Ebene für {0}, die für die Installation in diesem temporären Speicherbereich verfügbar sind." },
      { "S_INVALID_STAGE_APPLTOP_COMP","Die APPL_TOP-Komponente \"{0}\" kann nicht installiert werden. Legen Sie das Flag APPLTOP_STAGE in der Datei oraparam.ini auf True fest." },
      { "S_ERR_INVENTORY_VERSION","Dieser Bestand benötigt Oracle Universal Installer ab Version {0}." },
      { "S_INIT_SESSION_SET_SAV","Die Session-Einstellungen werden gespeichert" },
      { "S_INSTALL_INTRRUPT","Installation unterbrochen" },
      { "S_START_DESTAGE","Komponenten werden deinstalliert" },
      { "S_START_STAGE","Starten von Bereitstellungen" },
      { "S_COMPUTE_DEPS","Abhängigkeiten für {0} werden berechnet" },
      { "S_ERR_CONFLICTING_HOME_LOC","Ein {0} namens {1} ist bereits im Verzeichnis {2} vorhanden. Geben Sie ein anderes Verzeichnis für {3} an." },
      { "S_ERR_CONFLICTING_HOME_NAME","Ein {0} namens {1} ist bereits im Verzeichnis {2} vorhanden. Geben Sie einen anderen Namen für {3} an." },
      { "S_ERROR_CREAT_APPLTOP_LOC","Das angegebene APPL_TOP-Verzeichnis kann nicht erstellt werden." },
      { "S_ERROR_WRITE_APPLTOP_LOC","In das angegebene APPL_TOP-Verzeichnis kann nicht geschrieben werden." },
      { "S_ERROR_APPLTOP_LOC_DIR","Bei dem angegebenen APPL_TOP-Verzeichnis handelt es sich nicht um ein Verzeichnis." },
      { "S_ERROR_APPLTOP_LOC_USED","Das angegebene APPL_TOP-Verzeichnis ist bereits ein Oracle-Standardverzeichnis, das in einem anderen Betriebssystem erstellt wurde." },
      { "S_ERROR_OPEN_APPLTOP_LOC","Das angegebene APPL_TOP-Verzeichnis kann nicht geöffnet werden." },
      { "S_UNKNOWN_CLASS","Unbekannter Klassentyp als serialisiertes Objekt des Installationsbestands gespeichert" },
      { "S_UNKNOWN_STAGE_CLASS","Unbekannter Klassentyp als serialisiertes Objekt des Bereitstellungsbestands gespeichert" },
      { "S_INV_NOTSET","Der Bestand ist auf diesem Computer nicht eingerichtet" },
      { "S_ERROR_CREAT_DIR","Das Verzeichnis {0} konnte nicht erstellt werden." },

      { "S_COULD_NOT_COPY_FILE","Fehler beim Kopieren von Datei \"{0}\" in \"{1}\". {2}" },
      { "S_HOME_LOC_NOT_FOUND","Kein Standardverzeichnis gefunden in Verzeichnis:\n{0}" },
      { "S_ERROR_CREAT_LOCKS_DIR","Es konnte kein Zielsperren-Verzeichnis erstellt werden" },
      { "S_CALLING","Aufruf von " },
      { "S_ACTION","Aktion " },
      { "S_QUERY","Abfrage " },
      { "S_LOG_UNSUCCESSFUL_TOOLS","Folgende Konfigurationsassistenten wurden nicht erfolgreich ausgeführt. Diese Assistenten müssen ausgeführt werden, damit Ihr Produkt vollständig konfiguriert werden kann." },
      { "S_LOG_LAUNCHED_TOOL","Konfigurationsassistent \"{0}\" gestartet" },
      { "S_LOG_TOOL_TYPE","Werkzeugtyp: {0}." },
      { "S_LOG_COMMAND_SPAWNED","Folgender Befehl wird gerade gestartet: \"{0}\"" },
      { "S_LOG_DIR_POINTER","Ein detaillierteres Log für diesen Konfigurationsassistenten finden Sie unter {0}" },
      { "S_LOG_TOOL_RESULT","Für das Starten des Konfigurationsassistenten liegt folgender Ergebniscode vor: {0}" },
      { "S_LOG_TOOL_FAILED","Der Konfigurationsassistent \"{0}\" wurde nicht erfolgreich ausgeführt " },
      { "S_LOG_TOOL_SUCCEEDED","Der Konfigurationsassistent \"{0}\" wurde erfolgreich ausgeführt" },
      { "S_LOG_TOOL_CANCELED","Der Konfigurationsassistent \"{0}\" wurde abgebrochen." },

      { "S_LOG_PAGE","*** {0} Seite***" },
      { "S_LOG_CONFIRM_DEINSTALL","Folgende Produkte werden deinstalliert:" },
      { "S_LOG_CANCEL_DEINSTALL","Die Deinstallation wurde abgebrochen." },
      { "S_LOG_DIALOG","*** {0} Dialogfeld: {1} ***" },
      { "S_LOG_USER_SEL","Ausgewählter Benutzer: " },
      { "S_LOG_ALERT","*** Warnung: {0} ***" },
      { "S_LOG_ALERT_WARNING","Warnung:" },
      { "S_LOG_ALERT_ERROR","Fehler:" },
      { "S_LOG_CUSTOM_BUTTON","eine Installer-spezifische Schaltfläche" },
      { "S_LOG_UNKNOWN","unbekannt" },
      { "S_LOG_BEGIN_TOOLS","Ausführen der Konfigurationsassistenten" },
      { "S_LOG_INVALID_EXIT_CODE","Ungültiger Rückgabewert. Für den Konfigurationsassistenten wird folgender Ergebniscode verwendet:" },
      { "S_CONFIG_DEINSTALL_FAILURE","Der Befehl {0} wurde nicht gestartet, da er die vollautomatische Deinstallation nicht unterstützt." },
      { "S_CONFIG_INSTALL_FAILURE","Der Konfigurationsassistent {0} wurde nicht gestartet, da dieser den vollautomatischen Modus nicht unterstützt." },
      { "S_CONFIG_CLONE_FAILURE","Der Konfigurationsassistent {0} wurde nicht gestartet, da dieser den Clone-Modus nicht unterstützt." },
      { "S_LOG_LICENSE_NOT_FOUND","Lizenzdatei nicht gefunden: " },
      { "S_LOG_ENV_VARS","Umgebungsvariablen: " },

      { "S_LOG_RSP_VER","Die Antwortdatei hat eine falsche Version. Überprüfen Sie die Version der Antwortdatei."},

      { "S_LOG_USER_NAME","Benutzername:"},
      { "S_LOG_INV_READ_ERROR","{0} kann nicht gelesen werden. Einige Bestandsinformationen könnten nicht mehr vorhanden sein."},
      { "S_LOG_INV_READ_HOME_ERROR","Bestandsinformationen für das Standardverzeichnis können nicht gelesen werden: {0}."},
      { "S_LOG_INV_READ_HOMELIST_ERROR","Liste der Standardverzeichnisse kann nicht aus dem Bestand gelesen werden."},

      { "S_LOG_INVALID_INSTALL_LOG","Die Installations-Log-Datei install.log dieser Komponente wurde nicht gefunden. Die Deinstallation wurde nicht durchgeführt." },
      { "S_LOG_PROTECTED_VALUE","*Geschützter Wert, wird nicht protokolliert*" },
      { "S_LOG_SELECTED_INSTALL_TYPE","Die ausgewählte Installationsart ist \"{0}\"" },
      { "S_LOG_COMP_INSTALL_TYPE","Installationsart für \"{0}\" ist \"{1}\"" },
      { "S_LOG_COMP_INSTALL_TYPE_CONFLICT","Konflikt beim Festlegen von Installationstyp von \"{0}\"  auf \"{1}\". Installationsart ist schon auf \"{2}\" festgelegt. Wird auf \"{3}\" festgelegt" },
      { "S_START_SPAWN_LOG","Ausgabe von gestartetem Prozess starten:" },
      { "S_END_SPAWN_LOG","Ausgabe von gestartetem Prozess beenden." },
      { "S_START_TOOL_OUTPUT","Generierte Ausgabe vom Konfigurationsassistent \"{0}\":" },
      { "S_START_TOOL_OUTPUT_MULTI_ATTEMPTS","Ausgabe wurde aus Konfigurationsassistent \"{0}\" generiert (Versuch {1}):" },
  //cloneInstall
      { "S_LOG_ERR_SAVE_HOME_STAGE", "Fehler beim Speichern des Bereitstellungsbestands in Standardverzeichnis:\n {0} \nSie können dieses Standardverzeichnis zukünftig nicht klonen." },
      { "S_LOG_ERR_SAVE_CLONE_INFO", "Fehler beim Speichern der Clone-Informationen in Standardverzeichnis:\n {0} \nSie können dieses Standardverzeichnis zukünftig nicht klonen." },
      { "S_LOG_ERR_LOAD_CLONE_INFO", "Fehler beim Laden der Clone-Informationen in Standardverzeichnis:\n {0} \nSie können dieses Standardverzeichnis zukünftig nicht klonen." },
      { "S_ERR_HOME_NOT_CLONABLE", "Das Standardverzeichnis \"{0}\" kann nicht geklont werden, weil mindestens eine installierte Komponente den Clone-Modus nicht unterstützt." },
      { "S_FORCE_CLONE_HOME_NOT_CLONABLE", "Das Ergebnis wird ignoriert, weil \"-forceClone\" angegeben ist." },
      { "S_COMPS_NOT_CLONABLE", "Folgende Komponente unterstützen keinen Clone-Modus:" },
      { "S_ERR_REMOVE_HOME", "Das Standardverzeichnis in \"{0}\" konnte nicht entfernt werden. {1}" },
      { "S_ERR_CLEANUP_HOME", "Einige Dateien konnten nicht erfolgreich entfernt werden, während das Standardverzeichnis in \"{0}\": {1} entfernt wurde." },

      { "S_LOG_SKIPPED_TOOLS_CMD_FILE_PATH", "Datei {0} wird ausgeführt, um die erneute Ausführung aller ausgelassenen/nicht erfolgreichen Konfigurationsassistenten durchzuführen." },
      { "S_ERR_WRITE_SKIPPED_TOOLS_FILE", "Fehler beim Schreiben von Ausführungsbefehlen für nicht erfolgreiche Konfigurationsassistenten in {0}. Suchen Sie die Liste der nicht erfolgreichen Befehle in {1}, und führen Sie anschließend alle ausgelassenen/nicht erfolgreichen Konfigurationsassistenten erneut aus." },

      { "S_LOG_ERR_SAVE_CLONE_INFO", "Fehler beim Speichern der Clone-Informationen in Standardverzeichnis:\n {0} \nSie können dieses Standardverzeichnis zukünftig nicht klonen." },
      { "S_LOG_ERR_LOAD_CLONE_INFO", "Fehler beim Laden der Clone-Informationen in Standardverzeichnis:\n {0} \nSie können dieses Standardverzeichnis zukünftig nicht klonen." },
      //Cloning
      { "S_CLONE_UPDATE_LIBRARIES", "Librarys werden aus \"{0}\" aktualisiert." },
      { "S_CLONE_UPDATE_SCRIPTS", "Skripts werden aus \"{0}\" aktualisiert." },
      { "S_CLONE_UPDATE_TEMPLATES", "Vorlagen werden aus \"{0}\" aktualisiert." },

      // ToolsLogger messages
      { "S_TL_INSTACCESSSETUPWCCE_INITIALIZE","Initialisieren der Einrichtung für den Zugriff auf das OUI-Installationsprogramm" },
      { "S_TL_INSTACCESSSETUPWCCE_DOOPERATION","Ausführen eines Vorgangs zur Einrichtung für den Zugriff auf das OUI-Installationsprogramm" },
      { "S_TL_INSTALLACTIONSPHASE_BEGIN_DI","Starten der Deinstallation" },
      { "S_TL_DEINSTALLING","Deinstallieren " },
      { "S_TL_PH_1","Installationsphase 1" },
      { "S_TL_PH_LINK","Verknüpfungsphase" },
      { "S_TL_PH_2","Installationsphase 2" },
      { "S_TL_START_INSTALL","Starten der Installation" },
      { "S_TL_OF_COMP"," von Komponente " },
      { "S_TL_INSTVER","Die Version von Oracle Universal Installer lautet " },
      { "S_TL_INIT_SAV_SETUP","Initialisieren des Installationsbestands" },
      { "S_TL_DOOP_INVSETUP","Einrichten des Installationsbestands" },
      { "S_TL_INIT_STAGEINV","Speichern des Bereitstellungsbestands" },
      { "S_TL_CUR_INV","Aktuelles Bestandsverzeichnis:" },
      { "S_TL_IND_PRODS","\tUnabhängige Produkte:" },
      { "S_TL_OHOME","Oracle-Standardverzeichnis: " },
      { "S_TL_OH_NOT_CHANGED","Dieses Oracle-Standardverzeichnis wurde in dieser Sitzung nicht geändert." },

      { "S_PRECLONE_NO_COMPS_TO_INSTALL", "Es müssen vor dem Klonen keine weiteren Komponenten installiert werden.\n" },
      { "S_PRECLONE_INCORRECT_COMP_LIST", "Die im Bereich \"{0}\" für den Eintrag \"{1}\" angegebene Komponentenliste ist ungültig. Stellen Sie sicher, dass es sich um eine durch Kommas getrennte Liste handelt, die den internen Namen und die Version der Komponente enthält.\n" },
      { "S_PRECLONE_COMP_NOT_FOUND", "Es ist die kompatible Version für die Komponente \"{0}\" der Version \"{1}\" nicht installiert. Diese Komponente wird vor dem Klonen installiert.\n" },
      { "S_PRECLONE_COMP_FOUND", "Die kompatible Version für die Komponente \"{0}\" ist bereits installiert. Diese Komponente wird vor dem Klonen nicht installiert.\n" },
      { "S_PRECLONE_CANNOT_INSTALL_COMP", "Die Komponente \"{0}\" der Version \"{1}\" kann ohne Antwortdatei nicht installiert werden.\n" },
      { "S_PRECLONE_INSTALLING_COMP", "Die Komponente \"{0}\" der Version \"{1}\" wird mit der Antwortdatei \"{2}\" installiert.\n" },
      { "S_PRECLONE_UNABLE_TO_SETUP_LOG", "Einrichten von Logs in \"{0}\" nicht möglich. {1}\n" },
      { "S_PRECLONE_INSTALL_LOG", "Das Installations-Log befindet sich in: \"{0}\"\n" },
      { "S_PRECLONE_ORCA_HOME_SPECIFIED", "Das angegebene Oracle-Standardverzeichnis \"{0}\" ist ein ORCA-Standardverzeichnis. Bei diesem Standardverzeichnis können vor dem Klonen keine Vorgänge ausgeführt werden." },

      // Prefs
      { "S_PREF_FONT_1","SansSerif" },
      { "S_DEFAULT_FONT","SansSerif" },
      { "S_DATE_FORMAT","dd-MM-yyyy_hh-mm-ss" },

      // Loaders
      { "S_LOADER_NOT_FOUND","Es wurde kein entsprechender Library Loader ermittelt" },
      { "S_ACTION_UNAVAILABLE","Diese Aktion ist in der Bibliothek für diese Plattform nicht verfügbar" },
      { "S_EXCEPTION_NOT_FOUND","Ausnahme: Folgendes konnte nicht ermittelt werden " },
      { "S_IN_LIBRARY"," in Bibliothek " },
      { "S_UNCAUGHT_RUNTIME_ACTION","Während der Ausführung dieser Aktion ist ein Laufzeitfehler aufgetreten." },
      { "S_LOG_EXCEPTION_ACTION","Ausnahme von Aktion: " },
      { "S_LOG_EXCEPTION_NAME","Name der Ausnahme: " },
      { "S_LOG_EXCEPTION_STRING","Zeichenfolge der Ausnahme: " },
      { "S_LOG_EXCEPTION_SEVERITY","Ausnahmegrad: " },
      { "S_LOG_EXCEPTION_HANDLING_FAIL","Ausnahmebehandlung auf Installationsfehlschlag gesetzt" },
      { "S_LOG_USER_SELECTED_STOPALL","Installationsstopp aller Komponenten durch Benutzereingriff." },
      { "S_LOG_USER_SELECTED_STOPONLY","Installationsstopp dieser Komponente durch Benutzereingriff." },
      { "S_LOG_EXCEPTION_HANDLING_IGNORE","Ausnahmebehandlung auf Ignorieren der Ausnahme gesetzt" },
      { "S_LOG_EXCEPTION_HANDLING_OPTIONS","Ausnahmebehandlung auf Benutzer-Eingabeaufforderung mit folgenden Optionen gesetzt " },
      { "S_LOG_RETRY1"," WIEDERHOLEN " },
      { "S_LOG_IGNORE1"," Ignorieren" },
      { "S_LOG_USER_CHOICE","Benutzerauswahl:" },
      { "S_LOG_RETRY2","Wiederholen" },
      { "S_LOG_IGNORE2","Ignorieren" },

      // ToolsLogger messages
      { "S_ERROR_OCCURRED","Fehler aufgetreten" },
      { "S_INSTALL_DEINSTALL_ACTION"," ;'time'-Aktion für Installation und Deinstallation" },
      { "S_INSTALL_ONLY_ACTION"," ;'time only'-Aktion für Installation" },
      { "S_DEINSTALL_ONLY_ACTION"," ;'time only'-Aktion für Deinstallation" },
      { "S_LOG_ENTERING_COMP","*** Eingeben von Komponente: " },
      { "S_LOG_INSTALLATION"," Installation" },
      { "S_INSTALL_CANT_CONTINUE","Fehler: {0} in Komponente {1}. Die Installation dieser Komponente kann nicht fortgesetzt werden." },

      // Loaders
      { "S_QUERY_UNAVAILABLE","Diese Abfrage ist in der Bibliothek für diese Plattform nicht verfügbar" },
      { "S_ERROR_LOADING","Beim Laden der Library ist ein Fehler aufgetreten: {0}" },
      { "S_UNCAUGHT_RUNTIME_QUERY","Während der Ausführung dieser Abfrage ist ein Laufzeitfehler aufgetreten." },
      { "S_UNCAUGHT_RUNTIME_VARIABLE","Bei der Einstellung von {0} ist ein Laufzeitfehler aufgetreten." },

      // Loggers
      { "S_LOG_QUERY_RETURNED","Abfrage zurückgegeben: " },
      { "S_LOG_QUERY_EXCEPTION","Abfrageausnahme: " },
      { "S_LOG_QUERY_EXECPTION_CLASS","Klasse der Abfrageausnahme: " },
      { "S_LOG_NULL","Null" },
      { "S_LOG_USING_DEFAULT_QUERY","Standardwert für Abfrage " },
      { "S_NO_INSTALL_CONTEXT","Fehler: Das Oracle-Standardverzeichnis kann nicht geklont werden. Die Informationen zur Installationszseit können nicht für die Komponente {0} abgerufen werden." },
      { "S_MISSING_INSTALL_SCRIPTS","Es fehlen Installationsskripts für folgende Komponenten. Das Standardverzeichnis \"{0}\" kann ohne diese Skripts nicht geklont werden." },
      { "S_LOG_ID","[ ID::" },
      { "S_LOG_NAME",", Name::" },
      { "S_LOG_PROPERTIES_DEPMODE",", Properties:: [" },
      { "S_LOG_TYPE",", Type::" },
      { "S_LOG_PROPERTIES_DEPRULE",", CompIDs:: [" },
      { "S_LOG_CID","[ CID::" },
      { "S_LOG_SELECTED",", Selected::" },
      { "S_LOG_MODE_ID",", ModeID::" },
      { "S_LOG_RULE_ID","[ Rule ID::" },
      { "S_LOG_ASK",", Ask::" },
      { "S_LOG_OPEN",", open ::" },
      { "S_LOG_COMPS",", Comps:: [" },
      { "S_LOG_OIISDEPS","{ OiisDeps::" },
      { "S_LOG_RULES_ARE","[ Rules -> " },
      { "S_LOG_MODES_ARE","[ Modes -> " },
      { "S_LOG_PLATS"," plats=" },
      { "S_LOG_LANGS"," langs=" },
      { "S_LOG_PLATSETS","platSets::" },
      { "S_LOG_PLATSTOSETS","platsToSets::" },
      { "S_LOG_LANGSETS","langSets::" },
      { "S_LOG_LANGSTOSETS","langsToSets::" },
      { "S_LOG_FILEGROUPS","File Groups:: " },
      { "S_LOG_LANG_FILEGROUPS","Lang File Groups:: " },
      { "S_LOG_SETTING_VALUE_OF","Festlegen des Wertes für " },
      { "S_LOG_TO"," zu " },
      { "S_LOG_VARIABLE_CANT_SETTO_NULL","Die Variable {0} darf nicht leer sein." },
      { "S_LOG_SETTING_CHILDVAR","Festlegen des Wertes für untergeordnete Variable " },
      { "S_LOG_OF"," von " },
      { "S_LOG_VAR_SETTING_EXCEPTION","Fehler beim Festlegen der Variable {0}: {1}" },
      { "S_LOG_SETTING_PAGE_ELEM","Eigenschaft \"{0} ( {1} )\" wird auf \"{2}\" gesetzt. {3}" },
      { "S_LOG_SETTING_PAGE_INELEM","Eigenschaft \"{0}\" wird auf \"{1}\" gesetzt" },
      { "S_LOG_SETTING_VAR_VALUE","Variable \"{0}\" wird auf \"{1}\" gesetzt. {2}" },
      { "S_LOG_SETTING_PRODHOME_VAR_VALUE","PROD_HOME-Variable wird von \"{0}_{1}\" auf \"{2}\" gesetzt. {3}" },
      { "S_LOG_SETTING_PREREQ_VAR_VALUE","PRE_REQUISITE-Variable wird von \"{0}_{1}\" auf \"{2}\" gesetzt. {3}" },
      { "S_LOG_SETTING_VAR_VALUE_CONSOLE"," Variable \"{0} ( {1} )\" wird auf \"{2}\" gesetzt. {3}" },
      { "S_LOG_VAR_VALTYPE_CMD","Der Wert ist von der Befehlszeile eingegangen." },
      { "S_LOG_VAR_VALTYPE_RSP","Der Wert ist von der Antwortdatei eingegangen." },
      { "S_LOG_VAR_VALTYPE_CALC","Der Wert ist von der Variablenberechnung eingegangen." },
      { "S_LOG_VAR_VALTYPE_PARENT","Der Wert ist von der Variablenzuweisung eingegangen." },
      { "S_LOG_VAR_VALTYPE_DEFAULT","Der Wert ist von den Standardeinstellungen eingegangen." },
      { "S_LOG_VAR_VALTYPE_CODEBLOCK","Der Wert ist von einem Codeblock eingegangen." },
      { "S_LOG_VAR_VALTYPE_GUI","Der Wert ist von der UI-Seite eingegangen." },
      { "S_LOG_VAR_CONSOLE","Variablen wurden freigegeben für die Session..." },

      // Translatable manager
      { "S_TRANSLATABLE_CONST_NOT_SUPP","Konstanten des Typs {0} sind nicht übersetzbar." },
      { "S_CONSTANT_PLATFORM_MISSING","Die Ressourcen-ID kann für die Konstante ohne die Plattforminformation nicht festgelegt werden" },

      // copy action
      { "S_SOURCE_DEST_SAME","Die Quelle ist mit dem Ziel identisch." },
      { "S_UNABLE_TO_CREATE_DIR","Eines der Verzeichnisse im Pfad {0} konnte nicht erstellt werden." },
      { "S_UNABLE_TO_CREATE_DIR_GEN","Eines der Verzeichnisse im Pfad {0} konnte nicht erstellt werden." },

      // Directory action
      { "S_INCORRECT_PERMISSIONS_SPECIFIED","Die angegebenen Berechtigungen {1} sind ungültig. Die Berechtigungen können nicht für die Datei {0} eingerichtet werden." },
      { "S_UNABLE_TO_SET_DIR_PROPS","Fehler beim Einrichten der Verzeichniseigenschaften: {0}" },
      { "S_UNABLE_TO_SET_DIR_PROPS_GEN","Fehler beim Einrichten der Verzeichniseigenschaften auf {0}." },
      { "S_UNABLE_TO_CREATE_DIR_READ_ONLY","Das Verzeichnis {0} kann nicht erstellt werden, weil {1} ein schreibgeschütztes Verzeichnis ist." },

      // OUI common
      { "S_OWNERSHIP_ERROR_OWNER_GRP","Das Eigentümerrecht für die Datei {0} konnte nicht in {1} geändert werden:{2}. {3}" },
      { "S_OWNERSHIP_ERROR_GRP","Das Eigentümerrecht für die Datei {0} konnte nicht in {2} geändert werden. {3}" },
      { "S_OWNERSHIP_ERROR_OWNER","Das Eigentümerrecht für die Datei {0} konnte nicht in {1} geändert werden. {3}" },
      { "S_PERMISSIONS_NOT_SET", "Die Berechtigungen {1} können nicht für die Datei {0} festgelegt werden. {2}" },
      { "S_INCORRECT_PERMISSIONS_STR","Es wurde eine ungültige Berechtigungszeichenfolge angegeben." },

      { "S_SYSTEM_EACCES","Die Suchberechtigung wurde bei einer Komponente des Path-Präfixes verweigert. {3}" },
      { "S_PERMISSIONS_SYSTEM_EFAULT","Der Pfad verweist auf eine unzulässige Adresse." },
      { "S_PERMISSIONS_SYSTEM_EINTR","Während des Vorgangs ist ein Systemfehler aufgetreten." },
      { "S_PERMISSIONS_SYSTEM_EINVAL","Gruppe oder Eigentümer ist außerhalb des gültigen Bereichs." },
      { "S_PERMISSIONS_SYSTEM_EIO","Beim Lesen oder Schreiben im Dateisystem ist ein E/A-Fehler aufgetreten." },
      { "S_PERMISSIONS_SYSTEM_ELOOP","Beim Übersetzen des Pfads sind zu viele symbolische Links aufgetreten." },
      { "S_PERMISSIONS_SYSTEM_EMULTIHOP","Die Pfadkomponenten erfordern Hops zu mehreren Remote-Rechnern. Dieser Vorgang wird vom Dateisystem verweigert. Beim Übersetzen des Pfads sind zu viele symbolische Links aufgetreten." },
      { "S_PERMISSIONS_SYSTEM_ENAMETOOLONG","Die Länge des Pfadarguments überschreitet den maximalen Pfad. Oder die Länge einer Pfadkomponente überschreitet die vom System zugelassene maximale Länge." },
      { "S_PERMISSIONS_SYSTEM_ENOLINK","Der Pfad verweist auf einen Remote-Rechner. Der Link zu diesem Rechner ist nicht mehr aktiv." },
      { "S_PERMISSIONS_SYSTEM_ENOENT","Es ist entweder eine Komponente des Pfadpräfixes, oder die vom Pfad referenzierte Datei ist nicht vorhanden oder ist ein NULL-Pfadname." },
      { "S_PERMISSIONS_SYSTEM_ENOTDIR","Eine Komponente des Pfadpräfixes ist kein Verzeichnis." },
      { "S_PERMISSIONS_SYSTEM_EPERM","Die gültige Benutzer-ID stimmt nicht mit dem Eigentümer der Datei überein, oder der Prozess ist kein Superuser, und das System benötigt diese Berechtigung." },
      { "S_PERMISSIONS_SYSTEM_EROFS","Die benannte Datei befindet sich in einem schreibgeschützten Dateisystem." },

      { "S_OWNER_SYSTEM_EACCES","Die Suchberechtigung wurde bei einer Komponente des Pfadpräfixes verweigert. {3}" },
      { "S_OWNER_SYSTEM_EFAULT","Der Pfad verweist auf eine unzulässige Adresse." },
      { "S_OWNER_SYSTEM_EINTR","Während des Vorgangs ist ein Systemfehler aufgetreten." },
      { "S_OWNER_SYSTEM_EINVAL","Gruppe oder Eigentümer ist außerhalb des gültigen Bereichs." },
      { "S_OWNER_SYSTEM_EIO","Beim Lesen oder Schreiben im Dateisystem ist ein E/A-Fehler aufgetreten." },
      { "S_OWNER_SYSTEM_ELOOP","Beim Übersetzen des Pfads sind zu viele symbolische Links aufgetreten." },
      { "S_OWNER_SYSTEM_EMULTIHOP","Die Pfadkomponenten erfordern Hops zu mehreren Remote-Rechnern. Dieser Vorgang wird vom Dateisystem verweigert. Beim Übersetzen des Pfads sind zu viele symbolische Links aufgetreten." },
      { "S_OWNER_SYSTEM_ENAMETOOLONG","Die Länge des Pfadarguments überschreitet den maximalen Pfad. Oder die Länge einer Pfadkomponente überschreitet die vom System zugelassene maximale Länge." },
      { "S_OWNER_SYSTEM_ENOLINK","Der Pfad verweist auf einen Remote-Rechner. Der Link zu diesem Rechner ist nicht mehr aktiv." },
      { "S_OWNER_SYSTEM_ENOENT","Es ist entweder eine Komponente des Pfadpräfixes oder die vom Pfad referenzierte Datei nicht vorhanden oder ein NULL-Pfadname." },
      { "S_OWNER_SYSTEM_ENOTDIR","Eine Komponente des Pfadpräfixes ist kein Verzeichnis." },
      { "S_OWNER_SYSTEM_EPERM","Die gültige Benutzer-ID stimmt nicht mit dem Eigentümer der Datei überein, oder der Prozess ist kein Superuser, und das System benötigt diese Berechtigung." },
      { "S_OWNER_SYSTEM_EROFS","Die benannte Datei befindet sich in einem schreibgeschützten Dateisystem." },

      // symbolic link action
      { "S_LINK_SYSTEM_EFAULT","Das path-Argument gibt eine Datei an, die kein symbolischer Link ist." },
      { "S_LINK_SYSTEM_ENOENT","Der Link \"{0}\" ist nicht vorhanden." },
      { "S_LINK_SYSTEM_EACCES","Die Suchberechtigung wurde bei einer Komponente des Pfadpräfixes verweigert." },
      { "S_LINK_SYSTEM_EINVAL","Path oder Buffer verweist auf eine unzulässige Adresse." },
      { "S_LINK_SYSTEM_EIO","Beim Lesen aus dem Dateisystem ist ein E/A-Fehler aufgetreten." },
      { "S_LINK_SYSTEM_ELOOP","Beim Auflösen des Pfads sind zu viele symbolische Links aufgetreten." },
      { "S_LINK_SYSTEM_ENAMETOOLONG","Die Länge des Pfadarguments überschreitet den maximalen Pfad. Oder die Länge einer Pfadkomponente überschreitet die vom System zugelassene maximale Länge." },
      { "S_LINK_SYSTEM_ENOTDIR","Eine Komponente des Pfadpräfixes ist kein Verzeichnis." },
      { "S_LINK_SYSTEM_ENOSYS","Das Dateisystem unterstützt keine symbolischen Links." },
      { "S_LINK_SYSTEM_DEFAULT","Unbekannter Fehler beim Zugriff auf den Link." },

      // copy action
      { "S_ERROR_COPYING_FILE","\"{0}\" kann nicht nach \"{1}\" kopiert werden. {2}" },
      { "S_SOURCE_DOESNT_EXIST", "Die Quelldatei \"{0}\" ist nicht vorhanden." },
      { "S_CANNOT_CREATE_DESTINATION_DIR", "Erstellen von Verzeichnis \"{0}\" nicht möglich." },
      { "S_ERROR_COPYING_FILE_SOURCE_DIRECTORY", "{0} ist ein Verzeichnis. Geben Sie einen gültigen Dateinamen an." },
      { "S_FILE_ERROR_OPENING_SRC_STRING","Fehler beim Öffnen der Quelldatei. Sie besitzen unter Umständen keine Berechtigung zum Öffnen der Datei." },
      { "S_FILE_ERROR_CLOSING_SRC_STRING","Fehler beim Schließen der Quelldatei." },
      { "S_FILE_ERROR_OPENING_DESTN_STRING","Fehler beim Erstellen der Datei. Die Datei wird möglicherweise gerade verwendet, oder Sie besitzen keine Berechtigung zum Erstellen der Datei." },
      { "S_FILE_ERROR_CLOSING_DESTN_STRING","Fehler beim Schließen der Zieldatei." },
      { "S_ERROR_FILE_SEEK_STRING","Fehler beim Zugriff auf die Quelldatei." },
      { "S_ERROR_FILE_WRITE_STRING","Es kann nicht auf das Ziel geschrieben werden." },
      { "S_ERROR_FILE_FLUSH_STRING","Es kann nicht auf das Ziel geschrieben werden." },

      // Modify session
      { "S_NOT_IN_MODIFY_SESSION","Nicht in Sitzung für Änderung" },
      { "S_ENTRY_ALREADY_WRITTEN","Eintrag {0} bereits geschrieben durch Einfügen aus {1}." },
      { "S_ALREADY_WRITTEN"," bereits geschrieben durch Einfügen aus " },
      { "S_NOSUCH_ENTRIES","Keine derartigen Einträge vorhanden." },

      // Jar file
      { "S_FNF_IN_JAR", "Datei {0} wurde in JAR-Datei {1} nicht gefunden" },
      { "S_RESOURCE","Ressource \"" },
      { "S_NOT_FOUND","\" nicht ermittelt." },
      { "S_MANIFEST_FILE_REQ","Manifest-Datei benötigt " },
      { "S_MANIFEST_VERSION_HEADER","Manifest-Version: 1.0 in erster Kopfzeile" },

      // Spawner
      { "S_SPAWNER_ALREADY_IN_USE","Interner Fehler: Es ist ein separater Spawner für {0} erforderlich." },

      //Installation Inventory
      { "S_INVALID_DATA_SPECIFIED", "Es wurde versucht, der Gruppe ein Null-Objekt hinzuzufügen. Null-Objekte können einer Gruppe nicht hinzugefügt werden." },
      { "S_ITEM_CANNOT_BE_ADDED", "{0} kann der Gruppe nicht hinzugefügt werden, weil die Gruppe das Element bereits enthält." },
      { "S_INVALID_ELEMENT_TYPE_SPECIFIED", "Der Elementtyp {0} ist ein ungültiger Klassen- oder Schnittstellenname." },
      { "S_ELEMENT_TYPE_INCORRECT", "{0} gehört der Gruppe nicht an. Der Typ stimmt nicht mit dem Typ ({1}) überein, der für die Gruppe angegeben wurde." },

      { "S_ORACLE_HOME","Oracle-Standardverzeichnis" },
      { "S_APPLTOP","APPL_TOP" },
      { "S_VIRTUAL_HOME","Zentrales Bestandsverzeichnis:" },
      { "S_ORCA_HOME","ORCA Oracle-Standardverzeichnis" },
      { "S_CONFLICTING_HOME_EXISTS","Erstellen von neuem {0} in {1} nicht möglich. {2} ist bereits in diesem Speicherort vorhanden. Wählen Sie einen anderen Speicherort." },
      { "S_CONFLICTING_HOME_NAME_EXISTS","Erstellen von neuem {0} namens {1} nicht möglich. {2} mit diesem Namen ist bereits vorhanden. Wählen Sie einen anderen Namen." },
      { "S_CONFLICTING_HOMES","Erstellen von Standardverzeichnis \"{0}\" in \"{1}\" nicht möglich. Es sind bereits gleichnamige Standardverzeichnisse im gleichen Speicherort vorhanden." },
      { "S_ERR_HOME_NOT_EMPTY","Das angegebene Standardverzeichnis kann nicht entfernt werden, weil es installierte Komponenten enthält." },
      { "S_CONFLICTING_REMOVED_HOME_EXISTS","Verschieben von {0} in \"{1}\" nicht möglich. Das als \"entfernt\" gekennzeichnete {2} ist in diesem Verzeichnis bereits vorhanden. Sie können das Standardverzeichnis stattdessen trennen und anschließend erneut anhängen." },

      { "S_NON_RSP_INSTALL","Diese Installation wird nicht mit der Antwortdatei durchgeführt." },
      { "S_RSP_FILE_NOT_SPECIFIED","Für diese Session ist keine Antwortdatei angegeben. Bei einer vollautomatischen Session sind Eingaben von einer Antwortdatei oder der Befehlszeile erforderlich. Geben Sie die Antwortdatei an, und führen Sie den Installer erneut aus." },
      { "S_RSP_NOT_FOUND","Die angegebene Antwortdatei \"{0}\" wurde nicht gefunden. Vergewissern Sie sich, dass die angegebene Antwortdatei vorhanden ist und Sie über Leseberechtigungen für diese Datei verfügen." },
      { "S_RSP_INSTALL","Diese Installation wird mit der Antwortdatei {0} durchgeführt." },

      //Command line variable descriptions
      { "S_UNIX_GROUP_NAME_DESC","Unix-Gruppe, die in dem Bestandsverzeichnis festgelegt werden soll. Nur auf Unix-Plattformen gültig." },
      { "S_FROM_LOCATION_DESC","Vollständiger Pfad zur Datei products.jar." },
      { "S_FROM_LOCATION_CD_LABEL_DESC","Diese Variable sollte nur bei Installationen mit mehreren CDs benutzt werden. Sie enthält die Bezeichnung der CD, auf der die Datei \"products.jar\" gespeichert ist. Die Bezeichnung kann in der Datei \"disk.label\" im selben Verzeichnis wie products.jar gefunden werden." },
      { "S_DISK_LOCATION_DESC","Vollständiger Pfad zu den anderen Platten." },
      { "S_ORACLE_HOME_VAR_NAME_DESC","Vollständiger Pfad des Oracle-Standardverzeichnisses." },
      { "S_ORACLE_HOME_NAME_VAR_NAME_DESC","Name des Oracle-Standardverzeichnisses. Wird beim Erstellen von Ordnern und Diensten verwendet." },
      { "S_APPLTOP_VAR_NAME_DESC","Vollständiger Pfad für das APPL_TOP-Verzeichnis." },
      { "S_APPLTOP_NAME_VAR_NAME_DESC","Name des APPL_TOP-Verzeichnisses. Wird beim Erstellen von Ordnern und Diensten verwendet." },
      { "S_TOPLEVEL_COMPONENT_DESC","Die Komponente der obersten Ebene, die während der aktuellen Session installiert werden muss." },
      { "S_SHOW_SPLASH_DESC","Auf True festlegen, wenn der anfängliche Splash-Screen in OUI angezeigt werden soll." },
      { "S_CLUSTER_NODE_NAMES","Diese Variable stellt die Cluster-Knotennamen dar, die vom Benutzer für die Installation ausgewählt wurden." },
      { "S_SHOW_WELCOME_DESC","Auf True festlegen, wenn die Willkommen-Seite in OUI angezeigt werden soll." },
      { "S_SHOW_COMP_LOC_DESC","Auf True festlegen, wenn die Seite über das Verzeichnis der Komponente in OUI angezeigt werden soll.\nDiese Seite wird nur angezeigt, wenn Produkte vorhanden sind, deren installiertes Verzeichnis geändert werden kann.\nWenn Sie diesen Wert auf False festlegen, kann der Benutzer keine alternativen Verzeichnisse angeben." },
      { "S_SHOW_CUSTOM_TREE_DESC","Auf True festlegen, wenn die Seite mit der benutzerdefinierten Verzeichnisbaumstruktur in OUI angezeigt werden soll.\nAuf dieser Seite können Abhängigkeiten markiert bzw. Markierungen entfernt werden. Diese Seite wird nur bei benutzerdefinierter Installationsart angezeigt." },
      { "S_SHOW_SUMMARY_DESC","Auf True festlegen, wenn die Übersichtsseite in OUI angezeigt werden soll.\n Auf dieser Seite wird eine Liste aller während dieser Session zu installierenden Komponenten angezeigt." },
      { "S_SHOW_INSTALL_DESC","Auf True festlegen, wenn die Seite über den Installationsstatus in OUI angezeigt werden soll.\nAuf dieser Seite wird der aktuelle Installationsstatus angezeigt. Sie werden dabei darüber informiert, welches Produkt installiert und welche Datei gegenwärtig kopiert wird." },
      { "S_SHOW_REQCONFIGTOOL_DESC","Legen Sie \"True\" fest, wenn die Seite über die erforderlichen Konfigurationsassistenten in OUI angezeigt werden soll.\nAuf dieser Seite wird eine Liste aller erforderlichen Konfigurationsassistenten, die Teil der Installation sind, angezeigt.\nSie erhalten Informationen über den Status des einzelnen Assistenten sowie Fehlermeldungen mit detaillierten Informationen über den Grund des Ausfalls." },
      { "S_SHOW_CONFIGTOOL_DESC","Legen Sie \"True\" fest, wenn die Seite über die Konfigurationsassistenten in OUI angezeigt werden soll.\nAuf dieser Seite wird eine Liste aller Konfigurationsassistenten angezeigt, die Teil der Installation und so konfiguriert sind, dass sie automatisch gestartet werden.\nSie erhalten Informationen über den Status des einzelnen Assistenten sowie der Fehlermeldungen mit detaillierten Informationen über den Grund des Ausfalls." },
      { "S_SHOW_RELEASENOTES_DESC","Auf True festlegen, wenn die Versionshinweise dieser Installation am Ende der Installation angezeigt werden sollen.\nDieses Dialogfeld kann aus dem Register Ende der Installation gestartet werden und enthält die Liste mit Versionshinweisen, die für die gerade installierten Produkte zur Verfügung stehen.\n In diesem Fall muss auch die Variable SHOW_END_SESSION_PAGE auf True festgelegt werden." },
      { "S_SHOW_ROOTCONFIRM_DESC","Auf True festlegen, wenn das Dialogfeld \"Bestätigung\", in dem die Ausführung des Skripts root.sh gefordert wird, in OUI angezeigt werden soll. \nNur auf UNIX-Plattformen gültig." },
      { "S_SHOW_ENDSESSION_DESC","Auf True festlegen, wenn die Seite über das Ende der Session in OUI angezeigt werden soll.\nAuf dieser Seite wird angezeigt, ob die Installation erfolgreich abgeschlossen wurde." },
      { "S_SHOW_EXITCONFIRM_DESC","Auf True festlegen, wenn die Bestätigung beim Beenden von OUI angezeigt werden soll." },
      { "S_NEXT_SESSION_DESC","Auf True festlegen, damit Benutzer zu dem Register Dateiverzeichnisse zurückgehen können, um eine weitere Installation vorzunehmen. Dieses Flag muss außerdem auf True festgelegt werden, um eine weitere Antwortdatei zu verarbeiten (siehe NEXT_SESSION_RESPONSE)." },
      { "S_SHOW_DEINSTALL_CONFIRMATION_DESC","Legen Sie TRUE fest, wenn die Deinstallationsbestätigung während einer Deinstallations-Session benötigt wird." },
      { "S_SHOW_DEINSTALL_PROGRESS_DESC","Legen Sie TRUE fest, wenn der Deinstallationsfortschritt während einer Deinstallations-Session benötigt wird." },
      { "S_DEINSTALL_LIST_DESC","Liste der Komponenten, die während einer Deinstallations-Session deinstalliert werden sollen." },
      { "S_REMOVE_HOMES_DESC","Die Liste der Standardverzeichnisse, die während einer Deinstallations-Session entfernt wurden. Jedes Standardverzeichnis wird mit dem vollständigen Pfad dargestellt." },
      { "S_ACCEPT_LICENSE_AGREEMENT_DESC","Wenn Sie für diese Variable True festlegen, stimmen Sie dem Lizenzvertrag zu. Diese Variable wird nur für vollautomatische Installationen verwendet." },
      { "S_RESTART_SYSTEM_DESC","Wählen Sie diese Option, damit das System automatisch neu gestartet wird. Wenn die Option auf FALSE gesetzt ist, wird der Installer ohne Neustart beendet, und es wird kein Bestätigungsdialogfeld angezeigt" },
      { "S_NEXT_SESSION_ON_FAIL_DESC","Auf True festlegen, damit Benutzer eine andere Sitzung aufrufen können, auch wenn die aktuelle Installationssitzung nicht erfolgreich war. Dieses Flag ist nur relevant, wenn NEXT_SESSION auf True festgelegt wurde." },
      { "S_NEXT_SESSION_RESPONSE_DESC","Gibt optional den vollständigen Pfad der Antwortdatei der nächsten Session an. Wenn nur ein Dateiname angegeben wird, wird die Antwortdatei aus dem Verzeichnis <TEMP>/oraInstall abgerufen. Diese Variable ist nur aktiv, wenn NEXT_SESSION auf True festgelegt ist." },
      { "S_REGISTRATION_KEYWORD_DESC","Der Wert des Registrierungsschlüsselworts. Sie erhalten Ihn unter dem URL auf der Seite zur Produktregistrierung." },
      { "S_CHOICES1_FORMAT","#Sie haben folgende Auswahlmöglichkeiten. Der Wert sollte nur eine dieser Auswahlmöglichkeiten enthalten." },
      { "S_CHOICES2_FORMAT","#Sie haben folgende Auswahlmöglichkeiten. Für diesen Wert können Sie beliebige Kombinationen auswählen." },
      { "S_CHOICES_TOPLEVEL_FORMAT","#Die Auswahl sollte folgende Form aufweisen: Interner Name, Version : Externer Name. Geben Sie für die Festlegung des Wertes den internen Namen und die Version an." },
      { "S_CHOICES3_FORMAT","#Die Auswahl sollte folgende Form aufweisen: Interner Name : Externer Name. Geben Sie für die Festlegung des Wertes den internen Namen an." },
      { "S_DEPENDEE_FORMAT1","\"{0}:{1}\"," },
      { "S_DEPENDEE_FORMAT2","\"{0}:{1}\"" },
      { "S_DEPENDEE_LIST_FORMAT","'{' {0} '}'" },
      { "S_TOPLEVEL_COMP_FORMAT","'{'\"{0}\",\"{1}\"'}'" },
      { "S_DEPENDENCY_COMP_FORMAT","'{'\"{0}:{1}\"'}'" },
      { "S_ALL_VALUE_COMPS_FROMAT","#    {0}, {1} : {2}" },
      { "S_STRLIST_FROMAT","'{'\"{0}\"'}'" },
      { "S_STR_FROMAT","\"{0}\"" },
      { "S_EXAMPLE_FORMAT","#Beispiel: {0} = {1}" },
      { "S_COMPONENT_LANGUAGES_DESC","Sprachen, in denen die Komponenten installiert werden." },
      { "S_INSTALL_TYPE_DESC","Installationsart der Komponente." },
      { "S_PROD_HOME_VARNAME_DESC","Vollständige Angabe des Pfades für das zu installierende Produkt." },
      { "S_DEPENDEES_VARNAME_DESC","Liste der abhängigen Komponenten, die mit diesem Produkt installiert werden müssen." },
      { "S_OPTCONFIGTOOLS_VARNAME_DESC","Liste optionaler Konfigurationsassistenten, die gestartet werden müssen." },
      { "S_NO_INSTALL_DEFN_CREATED","Kein Zugriff auf die Installationsdefinition für {0}. Der temporäre Speicherbereich für diese Komponente ist möglicherweise falsch oder wurde beschädigt." },
      { "S_CONFIG_LOG_INIT_ERROR","Fehler beim Initialisieren von Log {0} für Konfigurationsassistenten" },
      { "S_IGNORE_PREREQ_DESC","Legen Sie \"true\" fest, um mit der Komponenteninstallation fortzufahren, wenn der Voraussetzungs-Check nicht erfolgreich ist" },

      //Deinstall messages
      { "S_DEINSTALL_LIST_EMPTY","Es sind keine Produkte für die Deinstallation ausgewählt" },
      { "S_DEINSTALL_END","Ende der Deinstallationen" },
      { "S_DEINSTALL_FAILED","Deinstallation nicht erfolgreich: {0}" },
      { "S_DEINSTALL_SUCCESS","Diese Deinstallation wurde erfolgreich ausgeführt" },

      // responseFileDriver errors and information messages
      { "S_NON_HTTP_ABS_ERR","Fehler: Laden des absoluten Pfads {0} (kein HTTP-Pfad) aus der geladenen HTTP-Antwortdatei {1}." },
      { "S_MISSING_INC_FILE","Auf die enthaltene Antwortdatei {0} kann von {1} aus nicht zugegriffen werden" },

      { "S_NO_TEMP_SPACE","In der OUI-Swap-Area {0} ist nicht genügend Speicherplatz vorhanden. Stellen Sie mehr Platz zur Verfügung, und führen Sie den Vorgang erneut aus." },
      { "S_NO_TEMP_MIN_SPACE","In der OUI-Swap-Area {0} ist nicht genügend Speicherplatz vorhanden. Stellen Sie mindestens {1} zur Verfügung, und führen Sie den Vorgang erneut aus." },
      { "S_ENV_VAR_NOT_FOUND","Unbekannte Umgebungsvariable: {0}" },

      { "S_INVALID_CD_NUMBER","Ungültiger Wert für Plattennummer." },
      { "S_NO_CD_NUMBER","Kein Wert für Plattennummer." },
      { "S_INVALID_CD_SIZE","Ungültiger Wert für Plattengröße." },
      { "S_USER_CANCEL_DISK_FIND","Die auf der Platte \"{0}\" angegebenen Produktdateien wurden nicht gefunden. Die Installation kann nicht fortgesetzt werden. Vergewissern Sie sich, dass der in der Variable FROM_CD_LABEL angegebene Wert mit dem Wert in der Datei \"disk.label\" übereinstimmt. Oder prüfen Sie, ob die Platte verfügbar ist." },
      { "S_DISK_NOT_FOUND","Datenträger {0} nicht gefunden. Diese Installation kann nicht fortgesetzt werden." },

      // Support dialog
      { "S_UPDATES_TITLE","Updates" },
      { "S_REG_PRODUCT","Produkt" },
      { "S_REG_VERSION","Version" },
      { "S_REG_INS_PRODS","Installierte Produkte" },
      { "S_REG_EMAIL","E-Mail:" },
      { "S_REG_HOSTNAME","Host-Name:" },
      { "S_REG_VIEWBY","Ansicht durch:" },
      { "S_REG_CUR_INS","Aktuelle Installation" },
      { "S_REG_ALL","Alle" },
      { "S_REG_SUPPORT","Technischer Support" },
      { "S_REG_SEL_PRODS","Wählen Sie die Produkte, über die Sie benachrichtigt werden möchten:" },
      { "S_REG_ERROR", "Sie müssen die E-Mail-Adresse und den Host-Namen angeben." },
      { "S_REG_INFO","Informationen über die installierten Produkte werden an den Technischen Support gesendet:" },
      { "S_REG_UPLOAD","Das System lädt Informationen über Oracle-Software hoch, die auf Ihrem Rechner installiert ist." },
      { "S_REG_ORACLE_HOME","* Die verschiedenen Oracle-Standardverzeichnisse, in denen Software installiert ist." },
      { "S_REG_INCLUDE","Diese Informationen umfassen:" },
      { "S_REG_DIFF_COMPS","* Die verschiedenen Komponenten, die in jedem Standardverzeichnis installiert sind." },
      { "S_REG_ORDER","* Die Reihenfolge, in der die Installation und Deinstallation vorgenommen wurde." },
      { "S_REG_LOG","* Die Installations-Log-Dateien, die während der Installation generiert wurden." },
      { "S_REG_DETECT","Anhand dieser Informationen kann der Technische Support Situationen erkennen, die zu einem nicht optimalen Verhalten der installierten Komponenten führen könnten." },

      { "S_PUB_EXIT_TITLE","Fortschritt der Verarbeitung" },
      { "S_EXIT_STEP1","Schritt 1" },
      { "S_EXIT_STEP2","Schritt 2" },
      { "S_EXIT_STEP3","Schritt 3" },
      { "S_EXIT_SENDING","Registrierung wird gesendet." },
      { "S_EXIT_UPLOAD","Informationen hochladen." },
      { "S_EXIT_CHECK_PATCHES","Auf Patches und Updates prüfen." },
      { "S_EXIT_PROCESSING","Wird verarbeitet" },
      { "S_EXIT_STOP_PROCESSING","Verarbeitung stoppen" },
      { "S_EXIT_DETAILS","Details zeigen..." },
      { "S_EXIT_CLOSE","Schließen" },
      { "S_EXIT_HELP","Hilfe" },

      // Error messages in calling CMP file.
      { "S_MISSING_DEPENDEE","Abhängige Komponente \"{0}\" von Komponente \"{1}\" in Standardverzeichnis \"{2}\" nicht gefunden." },
      { "S_HOME_INDEX_NOT_FOUND","Ein Standardverzeichnis mit dem angegebenen Index ist nicht vorhanden: \"{0}\"" },

      // ONEOFF error messages
      { "S_ONEOFF_DUPLICATE_ENTRY_IN_HOME","Oneoff-Patch <{0}> ist bereits im Standardverzeichnis {1} vorhanden." },
      { "S_ONEOFF_HAS_NO_BASECOMPS","Oneoff-Patch <{0}> enthält keine Basis-/Referenzkomponenten." },
      { "S_ONEOFF_BASECOMP_NOT_IN_INVENTORY","Die Basiskomponente <{1}, {2}>des Oneoff-Patch <{2}> ist nicht im Installationsbestand enthalten." },
      { "S_ONEOFF_ENTRY_WITH_INVALID_HOME","Die Standardverzeichnisinformationen des Bestandseintrags für den Oneoff-Patch <{0}> sind nicht gültig." },
      { "S_ONEOFF_ENTRY_NOT_PRESENT_IN_HOME","Der Bestandseintrag für den Oneoff-Patch <{0}> ist nicht vorhanden." },
      { "S_ONEOFF_COMPS_NOT_LOADED","Interner Fehler: Bestandsverzeichnis wird möglicherweise nicht gelesen, prüfen Sie die Logs." },
      { "S_ONEOFF_FILE_ALREADY_PATCHED","Datei {0} wurde bereits gepatcht von {1}." },

      // General oneoff information messages.
      { "S_ONEOFF_LABEL", "Oneoffs" },
      { "S_ONEOFF_PATCH_PREFIX", "Oneoff-Patch-Nr. {0}"  },
      { "S_ONEOFF_DEINSTALL_STRING", "Oneoff-Deinstallationen" },

      // General oneoff error messages.
      { "S_ONEOFF_BASECOMP_CANNOT_REINSTALL","Komponente {0} hat Oneoffs installiert und kann deshalb nicht erneut installiert werden."},
      { "S_ONEOFF_REFS_NOT_SELECTED_FOR_UPGRADE","Nicht alle Basiskomponenten des Oneoff-Patch {0} sind für das Upgrade ausgewählt." },
      { "S_ONEOFF_REFS_NOT_SELECTED_FOR_DOWNGRADE","Nicht alle Basiskomponenten des Oneoff-Patch {0} sind für das Downgrade ausgewählt." },
      { "S_ONEOFF_REFS_NOT_PATCHED", " Die Basiskomponente {0} von Oneoff {1} wird nicht gepatcht."},
      { "S_ONEOFF_INVALID_HOME","Der Standardverzeichnisname <{0}> ist nicht gültig." },
      { "S_ONEOFF_BUGS_CONFLICTING","Bei den Programmfehlern in Oneoff <{0}> ist ein Konflikt mit den bereits gepatchten Fehlern aufgetreten. Die Fehler sollten sich nicht mit den behobenen Programmfehlern überschneiden oder eine absolute Obermenge sein." },
      { "S_ONEOFF_ERROR_INVALID_BINARY","Oneoff-Patch-Einträge können nicht aus Verzeichnis {0} gelesen werden." },

      {"INVENTORY_LOCATION_DESC", "Diese Variable stellt das zentrale Bestandsverzeichnis dar."},
      {"APPLTOP_DESC", "Diese Variable stellt das APPL_TOP-Verzeichnis auf dem Zielrechner dar."},
      {"APPLTOP_NAME_DESC", "Diese Variable stellt den APPL_TOP-Namen auf dem Zielrechner dar."},
      {"CLUSTER_NODES_DESC", "Diese Variable stellt die Cluster-Knotennamen dar, die vom Benutzer für die Installation ausgewählt wurden."},
      {"ORACLE_HOME_DESC", "Diese Variable stellt das Oracle-Standardverzeichnis auf dem Zielrechner dar."},
      {"ORACLE_HOME_NAME_DESC", "Diese Variable stellt das Oracle-Standardverzeichnis auf dem Zielrechner dar."},
      {"ORACLE_HOME_KEY_DESC", "Diese Variable stellt den Oracle-Standardverzeichnisschlüssel dar. Verwendung nur auf Windows-Plattformen."},
      {"ORACLE_HOME_FOLDER_DESC", "Diese Variable stellt den Ordnernamen dar. Verwendung nur auf Windows-Plattformen."},
      {"ORACLE_HOME_SERVICE_DESC", "Diese Variable stellt den Dienstnamen dar. Verwendung nur auf Windows-Plattformen."},
      {"PROD_HOME_DESC", "Diese Variable stellt das Produktverzeichnis auf dem Zielrechner dar. " +
                       "Durch Angeben einer Kalkulation für diese Variable kann der Installationsentwickler das Standardverzeichnis steuern, " +
                       "das in OUI angezeigt wird. Für Komponenten, die im Oracle-Standardverzeichnis gespeichert werden, " +
                       "sollte das Verzeichnis des Oracle-Standardverzeichnisses angegeben werden. " +
                       "Andernfalls kann das Installationsprogramm ein Produktverzeichnis unter ORACLE_HOME/<Komponente_InternerName> vorgeben. " +
                       "Sie können weiterhin eine Validierungsmethode für diese Variable festlegen, die zur Validierung des Wertes für das Produktverzeichnis ausgeführt wird, " +
                       "das während der Installation vom Benutzer eingegeben wird. Beachten Sie, dass der Benutzer bei einer Komponente, " +
                       "die im Oracle-Standardverzeichnis gespeichert wird, " +
                       "das Produktverzeichnis während des Installationsvorgangs nicht ändern kann."},
      {"PRE_REQUISTIE_DESC", "Mit der Voraussetzungsvariablen (Pre-Requisite) wird bestimmt, ob für diese Komponente, die auf dem Zielrechner installiert werden soll, " +
                           "eine entsprechende Umgebung existiert. Sie können für diese Variable eine Kalkulationsmethode angeben, anhand derer bestimmt wird, " +
                           "ob das Produkt auf dem Zielrechner installiert werden kann. Es handelt sich um eine Boolesche Variable."},
      {"COMPONENT_LANGUAGES_DESC", "Diese Variable stellt die Sprachen dar, die während der Installations-Session ausgewählt wurden."},
      {"SESSION_MODE_VAR_NAME_DESC", "Diese Variable enthält den aktuellen OUI-Ausführungsmodus. Hierbei handelt es sich um \"Installieren\" für eine Installations- und/oder Deinstallations-Session, bzw. um \"Klonen\" für eine Klon-Session."},
      {"LOG_LOCATION_DESC", "Diese Variable gibt das Verzeichnis an, das die Log-Dateien enthält, die während dieser Installation generiert wurden. " +
                          "Dieses Verzeichnis befindet sich im Oracle-Standardverzeichnis."},
      {"OUI_HOSTNAME_DESC", "Diese Variable enthält den Wert für den aktuellen Host-Namen des Systems, der vom Benutzer festgelegt wurde."}, 

      // these strings are to map the display name to string variable name. So don't translate it.
      // do not translate any code in the braces
      { "S_OPTIONAL_CONFIG_TOOLS_VAR_NAME", "OPTIONAL_CONFIG_TOOLS" },
      { "S_SEL_LANG_VAR_NAME", "SELECTED_LANGUAGES" },
      { "S_DEP_LIST", "DEPENDENCY_LIST" }, 

      // Generate response file
      { "S_NEXT_SESSION_RSP_DESC","Wenn die Antwortdatei vorhanden ist, wird diese für die nächste Installation verwendet." },
      { "S_RSP_FILE_EXISTS","Angegebene Antwortdatei ist bereits vorhanden. Datei {0} wird gelöscht." },
      { "S_ARG_RECORD","RECORD" },
      { "S_RSP_GEN_ERROR","Fehler beim Generieren der Antwortdatei." },
      { "S_ERR_RESP_FILE_CREATION","Fehler beim Erstellen der Antwortdatei {0}. Keine Fortsetzung im Aufzeichnungsmodus möglich." },
      { "S_RSP_DEF_VAL1","<Nicht festgelegter Wert>" },
      { "S_RSP_DEF_VAL2","<Erforderlicher Wert>" },
      { "S_RSP_PARAM_STR","Parameter: " },
      { "S_RSP_TYPE_STR","Type: " },
      { "S_RSP_DESC_STR","Beschreibung:" },
      { "S_RSP_HEADING1","####################################################################" },
      { "S_RSP_HEADING2","## Copyright(c) 1998, 2003, Oracle. All rights reserved. Alle Rechte vorbehalten.          ##" },
      { "S_RSP_HEADING3","##                                                                ##" },
      { "S_RSP_HEADING4","## Geben Sie für die unten aufgeführten Variablen Werte an, um     ##" },
      { "S_RSP_HEADING5","## Ihre Installation anzupassen.                                             ##" },
      { "S_RSP_HEADING6","##                                                                ##" },
      { "S_RSP_HEADING7","## Jede Variable ist mit einem Kommentar verknüpft. Der Kommentar        ##" },
      { "S_RSP_HEADING8","## identifiziert den Variablentyp.                                  ##" },
      { "S_RSP_HEADING9","##                                                                ##" },
      { "S_RSP_HEADING10","## Geben Sie die Werte in folgendem Format ein:             ##" },
      { "S_RSP_HEADING11","##                                                                ##" },
      { "S_RSP_HEADING12","##         Typ         Beispiel                                   ##" },
      { "S_RSP_HEADING13","##         Zeichenfolge       \"Beispielwert\"                            ##" },
      { "S_RSP_HEADING14","##         Boolescher Wert      True oder False                             ##" },
      { "S_RSP_HEADING15","##         Nummer       1000                                      ##" },
      { "S_RSP_HEADING16","##         Zeichenfolgenliste   {\"Zeichenfolgenwert 1\",\"Zeichenfolgenwert 2\"}       ##" },
      { "S_RSP_HEADING17","##                                                                ##" },
      { "S_RSP_HEADING18","## Die Werte, die als <Erforderlicher Wert> gekennzeichnet sind, müssen       ##" },
      { "S_RSP_HEADING19","## angegeben werden, damit eine vollautomatische Installation erfolgreich ist.          ##" },
      { "S_RSP_HEADING20","##                                                                ##" },
      { "S_RSP_HEADING21","##                                                                ##" },
      { "S_RSP_HEADING22","## Diese Antwortdatei wird von Oracle Software Packager    ##" },
      { "S_RSP_HEADING23","## installiert.                                                      ##" },
      { "S_RSP_HEADING24","####################################################################" },
      { "S_RSP_GENERAL","Allgemein" },
      { "S_RSP_VERSTR","RESPONSEFILE_VERSION" },
      { "S_RSP_VERSION","1.7.0" },
      { "S_RSP_PROG_MSG1","Block für Session-Variablen wird generiert" },
      { "S_RSP_SESSION","SESSION" },
      { "S_RSP_PROG_MSG2","Block für {0} Variablen wird generiert" },
      { "S_RECORD_MODE_BEGIN","Installation wird in Datei {0} aufgezeichnet." },
      { "S_RECORD_MODE_END","Aufzeichnungsmodus-Antwortdatei auf Platte geschrieben" },
      { "S_RECORD_MODE_NEXT_SESSION_FILE","Die Aufzeichnungs-Modus-Zieldatei für die nächste Session wurde festgelegt auf {0}." },
      { "S_COMMENT_CHAR","#" },

      // Cluster node selection
      { "S_NODE_SEL_DESC","Wählen Sie (zusätzlich zum lokalen Knoten) die Knoten im Hardware-Cluster, auf denen das Installationsprogramm " +
                        "die in dieser Installation ausgewählten Produkte einrichten soll." },
      { "S_ERROR_INVENTORY_DOES_NOT_EXIST","Auf diesem Rechner ist kein Installationsbestand vorhanden" },
      { "S_ADDITIONAL_NODE_NAMES","Knotennamen" },
      { "S_NODE_NAMES","Knotennamen" },
      { "S_NODE_SELECTION_TITLE","Installationsmodus für Hardware-Cluster angeben" },
      { "S_SELECTION","Auswahl" },
      { "S_STATUS_CHECK","Statusüberprüfung" },
      { "S_DETACH_NODE_BUTTON","Knoten trennen" },

      // Cluster mode selection panel
      { "S_CLUSTER_OPTIONS", "Cluster-Optionen" },
      { "S_CLUSTER_INSTALL", "&Cluster-Installation" },
      { "S_NON_CLUSTER_INSTALL", "&Keine Cluster-Installation" },
      { "S_SELECT_ALL", "Alle aus&wählen" },
      { "S_DESELECT_ALL", "&Gesamte Auswahl aufheben" },

      // Error messages
      { "S_CLUSTER_NODES_INV_CHECK", "Überprüfung der Verfügbarkeit des Cluster-Knotenbestands" },
      { "S_CLUSTER_NODES_INV_CHECK_DESC", "Auf den Bestand auf den Clusterknoten, {0} , konnte von einem Remote-Standort nicht zugegriffen werden. Vergewissern Sie sich, dass Sie Schreibberechtigungen für {1} auf diesen Knoten haben." },
      { "S_CLUSTER_INV_NOT_WRITEABLE", "Schreibgeschützter Bestand" },
      { "S_CLUSTER_INV_WRITEABLE", "Nicht schreibgeschützter Bestand" },
      { "S_CLUSTER_OH_NOT_WRITEABLE", "Oracle-Standardverzeichnis kann nicht beschrieben werden" },
      { "S_CLUSTER_OH_WRITEABLE", "Oracle-Standardverzeichnis ist nicht schreibgeschützt" },
      { "S_DETACH_NODE_BUTTON", "Knoten trennen" },
      
      { "S_NON_CLUSTER_DESC", "Wählen Sie diese Option, wenn Sie eine Single Node-Installation durchführen möchten, die nicht auf einer Cluster-Installation basiert, obwohl der lokale Knoten Bestandteil eines Clusters ist. Sie können bei dieser Option auch eine Cold Failover Cluster-Installation ausführen." },
      { "S_CLUSTER_OPTIONS", "Cluster-Optionen" },
      { "S_CLUSTER_INSTALL", "&Active Cluster-Installation" },
      { "S_NON_CLUSTER_INSTALL", "&Single Node- oder Cold Failover Cluster-Installation" },
      { "S_SELECT_ALL", "Alle aus&wählen" },
      { "S_DESELECT_ALL", "&Gesamte Auswahl aufheben" },
      { "S_CLUSTER_NODES_INV_CHECK", "Überprüfung der Verfügbarkeit des Cluster-Knotenbestands" },
      { "S_CLUSTER_NODES_INV_CHECK_DESC", "Auf den Bestand auf den Clusterknoten, {0} , konnte von einem Remote-Standort nicht zugegriffen werden. Vergewissern Sie sich, dass Sie Schreibberechtigungen für {1} auf diesen Knoten haben." },

      { "S_WOW64_REGISTRY_ACCESS_ERROR", "Es wird auf den WOW64-Registrierungsschlüssel in 64-Bit-Rechner zugegriffen, der nicht unter Windows ausgeführt wird." },

      { "S_CLUSTER_NODES_OH_CHECK", "Überprüfung der Verfügbarkeit des Oracle-Standardverzeichnisses für Cluster-Knoten" },
      { "S_CLUSTER_NODES_OH_CHECK_DESC", "Auf die Oracle-Standardverzeichnisse, die Sie ausgewählt haben, konnte auf den Cluster-Knoten {0} von einem entfernten Standort aus nicht zugegriffen werden. Vergewissern Sie sich, dass Sie über Schreibzugriff für {1} auf diesen Knoten verfügen." },
      { "S_CLUSTER_COPY_ERROR", "Beim Kopieren des Bestands zu den entfernten Knoten ist ein Problem aufgetreten" },

      // Registration panel
      { "S_REGISTRATION_TITLE", "Produktregistrierung" },
      { "S_REGISTRATION_KEYWORD_LABEL", "Geben Sie den Registrierungsschlüssel an: " },
      { "S_REGISTRATION_URL_LABEL", "Prüfen Sie den  URL {0}, um den Registrierungsschlüssel zu erhalten." },
      { "S_REGISTRATION_ERROR", "Der Schlüssel stimmt nicht mit dem Registrierungsschlüssel überein. Überprüfen Sie den URL {0}, um einen gültigen Schlüssel abzurufen." },
      { "S_REGISTRATION_PROMPT", "Um die Produkte von dieser CD zu installieren, müssen Sie sich bei Oracle auf folgender Site registrieren \n {0}. Nachdem Sie die erforderlichen Informationen eingegeben haben, erhalten Sie per E-Mail den Registrierungsschlüssel für alle Installationen von dieser CD." },
      { "S_LAUNCH_BROWSER", "Registrieren" },

      // Installation help dialog
      { "S_CONTENTS_TAB_TITLE", "&Inhalt" },

      // Environment help panel
      { "S_ENVIRONMENT_TAB_TITLE", "&Umgebung" },
      { "S_ENV_PATH_LABEL", "Pfad:" },
      { "S_CENTRAL_INV_LABEL", "Zentrales Bestandsverzeichnis: \"{0}\"" },
      { "S_HOME_SELECTOR_GRID_LABEL", "\n\nWählen Sie die Oracle-Standardverzeichnisse, die Ihrer PATH-Umgebungsvariablen hinzugefügt werden sollen.\nVerwenden Sie die Pfeilschaltflächen, um die Reihenfolge zu ändern:" },
      { "S_NO_HOMES_LABEL", "\n\nEs stehen keine Oracle-Standardverzeichnisse zum Wählen zur Verfügung." },
      { "S_APPLY_BTN", "     &Anwenden" },
      { "S_SELECT", "Auswählen" },
      { "S_HOME", "Standardverzeichnisname" },
      { "S_PATH", "Standardverzeichnispfad" },

      // Command line help dialog
      { "S_HELP_TITLE", "Verwendung: " },
      { "S_HELP_WINDOWS_EXECUTABLE", "Setup " },
      { "S_HELP_UNIX_EXECUTABLE", "runInstaller " },
      { "S_HELP_COMPLETE_OPTIONS", "[-options] [(<CommandLineVariable=Value>)*]" },
      { "S_HELP_OPTIONS_TITLE", "Zu Optionen gehören" },
      { "S_HELP_OPTION_HELP", "  -help      Zeigt Verwendung oben an." },
      { "S_HELP_OPTION_SILENT", "  -silent    Bei Vorgängen im vollautomatischen Modus können die Eingaben in einer Antwortdatei\n" +
                                "             oder einer Liste der Wertepaare der Befehlszeilenvariablen angegeben werden." },
      { "S_HELP_OPTION_RESPONSEFILE", "  -responseFile <Path>\n " +
                                "            Gibt die Antwortdatei und den zu verwendenden Pfad an." },
      { "S_HELP_OPTION_RECORDMODE", "  -record -destinationFile <Path>\n             Bei Vorgängen im Datensatzmodus werden die Informationen im Pfad zur \n             Zieldatei erfasst." },
      { "S_HELP_OPTION_DEINSTALL", "  -deinstall Für Deinstallationsvorgänge. " },
      { "S_HELP_OPTION_CLONE", "  -clone     Mit diesem Befehl können Sie eine Kopie des Oracle-Standardverzeichnisses entsprechend der aktuellen Umgebung erstellen." },
      { "S_HELP_OPTION_IGNORE_PREREQ", "  -ignoreSysPrereqs\n             Die Ergebnisse der System-Voraussetzungs-Checks werden ignoriert." },
      { "S_HELP_OPTION_EXECUTE_PREREQ", "  -executeSysPrereqs\n             System-Voraussetzungs-Checks werden ausgeführt. Anschließend wird beendet." },
      { "S_HELP_OPTION_PARAM_FILE", "  -paramFile\n             Geben Sie das Verzeichnis der Datei \"oraparam.ini\" an, die von OUI verwendet wird." },
      { "S_HELP_OPTION_DEBUG", "  -debug     Für den Abruf der Debugger-Informationen aus OUI." },
      { "S_HELP_OPTION_FORCE", "  -force     Es ist eine vollautomatische Installation in ein nicht leeres Verzeichnis möglich." },
      { "S_HELP_VARIABLE_DEFINITION", "Verwendung der Befehlszeilenvariablen\n  Befehlszeilenvariablen werden als Wertepaar <name=value> angegeben. Beispiel:\n    " +
                                "[ session: | " +
                                "compName: | " +
                                "compName:version: " +
                                "]variableName=\" valueOfVariable\"]\n" },
      { "S_HELP_SESSION_VARIABLE_TITLE", "   Session-/Installer-Variablen werden folgendermaßen angegeben:\n" +
                                "          [session:]varName=value" },
      { "S_HELP_COMPONENT_VARIABLE_TITLE", "   Komponentenvariablen werden folgendermaßen angegeben:\n" +
                                "          [compInternalName:[Version:]]varName" },
      { "S_HELP_SESSION_VARIABLE_LOOKUP", "   Die Suchreihenfolge lautet session:varName, anschließend nur varName).\n" +
                                "     Das Session-Präfix dient der Eindeutigkeit." },
      { "S_HELP_COMPONENT_VARIABLE_LOOKUP", "   Die Suchreihenfolge lautet compInternalName:Version:varName,\n" +
                                "     anschließend compInternalName:varName, dann nur varName." },
      { "S_HELP_SESSION_EX1", "    Beispiel 1: session:ORACLE_HOME_NAME=\"OraHome\"" },
      { "S_HELP_SESSION_EX2", "    Beispiel 2: ORACLE_HOME_NAME=\"OraHome\"" },
      { "S_HELP_COMPONENT_EX1", "    Beispiel 1: oracle.comp1:1.0.1:varName=\"VarValue\"" },
      { "S_HELP_COMPONENT_EX2", "    Beispiel 2: oracle.comp1:varName=\"VarValue\"" },
      { "S_HELP_COMPONENT_EX3", "    Beispiel 3: varName=\"VarValue\"" },

      // WINDOWS ONLY STRINGS
      { "S_BANNER_COPYRIGHT", "Copyright (C) 1999, 2003, Oracle. All rights reserved. Alle Rechte vorbehalten."},
      { "S_EXIT_CONTINUE", "Drücken Sie zum Beenden die Eingabetaste..." },

      //Deprecated libraries
      {"S_DEFAULT_LIB_DEPR_DESC"," Die Library \"{0}\" wurde verworfen."},

      //Silent install ACCEPT_LICENSE message
      { "S_SILENT_LICENSE_TRUE","Es wird bei dieser vollautomatischen Installation davon ausgegangen, dass Sie dem Lizenzvertrag in {0} zugestimmt haben. Brechen Sie andernfalls diese Installation ab, und lesen Sie den Lizenzvertrag, bevor Sie mit der Installation fortfahren." },
      { "S_SILENT_LICENSE_FALSE","Diese Installations-Session wurde abgebrochen, weil der Benutzer dem Lizenzvertrag in {0} nicht zugestimmt hat. Bevor Sie mit der Installation beginnen, lesen Sie den Lizenzvertrag, und stimmen Sie diesem zu, indem Sie die Variable ACCEPT_LICENSE_AGREEMENT in der Antwortdatei oder über die Befehlszeile auf \"True\" setzen." },

      //Run root scripts message for silent install
      { "S_RUN_ROOTSH_PROMPT_SILENT", "Es muss ein Konfigurationsskript als Root ausgeführt werden, damit die Installation abgeschlossen werden kann. Führen Sie am Ende der Installation {0} als Root aus." },

      { "S_HELP_OPTION_FORM_CLUSTER", "  -formCluster\n             Mit diesem Befehl können Sie die Oracle-Clusterware zur Bildung des Clusters installieren." },
      { "S_HELP_OPTION_REMOTESHELL", "  -remoteShell <Pfad>\n             Wird nur für Cluster-Installationen verwendet und gibt den Pfad zum \n             Remote-Shell-Program auf dem lokalen Cluster-Knoten an." },
      { "S_HELP_OPTION_REMOTECOPY", "  -remoteCopy <Pfad>\n             Wird nur für Cluster-Installationen verwendet und gibt den Pfad zum \n             Remote-Kopierprogramm auf dem lokalen Cluster-Knoten an." },

      //Run root scripts message for silent install at all nodes.
      { "S_RUN_ROOTSH_CLUSTER_SILENT", "Es muss ein Konfigurationsskript als Root ausgeführt werden, damit die Installation abgeschlossen werden kann. Führen Sie am Ende der Installation {0} auf den Knoten {1} als Root aus." },

      //Resource Bundle String for the message dialog action when run during clone.
      { "S_ACTION_SKIPPED_AT_CLONE", "Die Aktion namens {0} wurde übersprungen, weil diese nicht den OUI-Klonmodus unterstützt." },
      { "S_ACTION_NOOP_AT_CLONE", "Diese Aktion hatte keine Auswirkung, weil OUI im Klonmodus ausgeführt wird." },
      { "S_ACTION_SOURCE_MISSING", "Die Aktion konnte die Quelldatei {0} nicht finden. Das Ziel der Aktion wurde nicht geändert." },

      // CommandLineHandler
      { "S_INVALID_COMMANDLINE_ARGS", "Die Befehlszeilenargumente {0} sind keine gültigen Optionen. Geben Sie in die Befehlszeile \"{1} -help\" ein, um Anweisungen zur Verwendung der Befehlszeile aufzurufen." },

      //Cluster Reboot Strings
      { "S_REBOOT_GUI_MESSAGE", "Windows muss neu gestartet werden, um die Installation vollständig auszuführen. Wählen Sie \"Ja\", um den Neustart jetzt auszuführen. " +
        "Wählen Sie \"Nein\", um den Installer zu beenden und den Neustart später auszuführen." },

      { "S_REBOOT_GUI_CLUSTER_MESSAGE", "Sie müssen Windows neu starten, um die Installation vollständig auszuführen. " +
        "Starten Sie Windows zuerst auf den Remote-Knoten \"{0}\" und anschließend auf dem lokalen Knoten neu. " +
        "Wählen Sie \"Ja\", um den Neustart jetzt auszuführen. " +
        "Wählen Sie \"Nein\", um den Installer zu beenden und den Neustart später auszuführen." },

      { "S_REBOOT_SILENT_MESSAGE", "Windows muss neu gestartet werden, um die Installation vollständig auszuführen. " +
        "Starten Sie Windows am Ende dieser Installation neu." },

      { "S_REBOOT_SILENT_CLUSTER_MESSAGE", "Sie müssen Windows neu starten, um die Installation vollständig auszuführen. " +
        "Starten Sie Windows am Ende der Installation zuerst auf den Remote-Knoten \"{0}\" und anschließend auf dem lokalen Knoten neu." },

      { "S_REBOOT_GUI_LAUNCHOUI_MESSAGE", "Windows muss neu gestartet werden, um mit der Installation fortzufahren. Wählen Sie \"Ja\", um den Neustart jetzt auszuführen. " +
        "Wählen Sie \"Nein\", um den Installer zu beenden und den Neustart später auszuführen." },

      { "S_REBOOT_SILENT_LAUNCHOUI_MESSAGE", "Windows muss neu gestartet werden, um mit der Installation fortzufahren. " +
        "Starten Sie Windows am Ende dieser Installation neu." },

      { "S_REBOOT_SILENT_LAUNCHOUI_CLUSTER_MESSAGE", "Sie müssen Windows neu starten, um die Installation vollständig auszuführen. " +
        "Starten Sie Windows am Ende der Installation zuerst auf den Remote-Knoten \"{0}\" und anschließend auf dem lokalen Knoten neu." },

      { "S_REBOOT_GUI_LAUNCHOUI_CLUSTER_MESSAGE", "Sie müssen Windows neu starten, um die Installation vollständig auszuführen. " +
        "Starten Sie Windows zuerst auf den Remote-Knoten \"{0}\" und anschließend auf dem lokalen Knoten neu. "+
        "Wählen Sie \"Ja\", um den Neustart jetzt auszuführen. " +
        "Wählen Sie \"Nein\", um den Installer zu beenden und den Neustart später auszuführen." },

      {"S_REBOOT_COMMAND_LINE_LOG", "Folgender Befehl wird nach dem Neustart angezeigt: "},
      {"S_REBOOT_COMMAND_LINE_LOGONLY", "Neustartaktionen werden unterdrückt, weil die Installation \"verkettet\" ist. " +
                                          "Folgende Befehle wurden als Bestandteil der Neustartaktionen angegeben: "},
      {"S_REBOOT_FAILURE", "Beim Neustart ist eine Exception aufgetreten: {0}."},
      {"S_REBOOT_OUILAUNCH_INFO_ALREADY_SET", "Die Neustartinformationen für den Start von OUI sind bereits festgelegt. " +
                                                "Die Argumente für die Neustartaktion \"{1}\", die von der Komponente {0} festgelegt wurden, werden ignoriert."},

      {"S_REBOOT_MESSAGE_YES", "&Ja, System jetzt neu starten."},
      {"S_REBOOT_MESSAGE_NO", "&Nein, das System wird später neu gestartet."},

      {"S_REBOOT_LOG_MESSAGE_EXITTOOLS_ERROR", "Exception beim Schreiben der \"on exit config assistant\"-Befehle in Datei {0}, Exception-Meldung: {1}"},
      {"S_REBOOT_LOG_MESSAGE_READ_EXITTOOLS", "Die \"on exit config assistant\"-Befehle werden aus Datei {0} gelesen."},
      {"S_REBOOT_LOG_MESSAGE_EXITTOOLS_COMMAND", "Folgende \"on exit config\"-Assistenten werden nach dem Neustart des Systems ausgeführt."},       

      {"S_REBOOT_LOG_MESSAGE_REG_ERROR", "Der Registrierungsschlüssel {0} kann nicht festgelegt werden, Exception: {1}."}, 

      {"S_CLUSTER_PROGRESS_MESSAGE_START", "Remote-Vorgang in Knoten {0} wird gestartet"}, 
      {"S_CLUSTER_PROGRESS_MESSAGE_WORK", "Remote-Vorgang in Knoten {0} wird ausgeführt"}, 
      {"S_CLUSTER_PROGRESS_MESSAGE_FINISH", "Remote-Vorgänge in Knoten {0} werden beendet"},        
      {"S_CLUSTER_PROGRESS_MESSAGE_FINAL", "Die Endphase der Remote-Vorgänge auf Knoten {0} wird begonnen"}, 
      {"S_CLUSTER_PROGRESS_MESSAGE_PROG", "Remote-Vorgänge werden ausgeführt: {0} von {1} Vorgängen"},

      { "S_SEL_NODE_DESC", "Sie haben ein vorhandenes Oracle-Standardverzeichnis ausgewählt. " +
                        "Die Installation wird auf den folgenden Knoten ausgeführt."},
      { "S_NODE_NAMES", "Knotennamen" },
      { "S_SELECTED_NODES_TITLE", "Ausgewählte Knoten" },
      { "S_CLUSTER_MODE_SELECTION", "" },

//Language selections for Unlayered components
      { "S_LOG_SETTING_PATCH_LANGUAGES", "Sprachen {0} für Patch \"{1}\" werden festgelegt" },

      { "S_NODE_UNREACHABLE", "Nicht erreichbar" },
      { "S_NODE_AVAILABLE", "Verfügbar" },
      { "S_NODE_UNAVAILABLE", "Nicht verfügbar" },

      { "S_PERFORMING_AVAILABILITY_CHECKS", "Es wird getestet, ob die Knoten {0} verfügbar sind" },
      { "S_NODE_AVAILABILITY_TESTS", "Es wird getestet, ob die Knoten {0} erreichbar und aktiv sind" },
      { "S_CLUSTER_OH_PERM_TEST", "Es werden Berechtigungsprüfungen bei dem ausgewählten Oracle-Standardverzeichnis {0} auf den Knoten {1} ausgeführt" },
      { "S_CLUSTER_INV_PERM_TEST", "Es werden Berechtigungsprüfungen bei dem zentralen Bestandsverzeichnis {0} auf den Knoten {1} ausgeführt" },
      { "S_CLUSTER_INV_LOCKING", "Es wird versucht, eine Bestandssperre auf den Knoten {0} einzurichten" },
      { "S_CLUSTER_REMOTE_INV_COPY", "Die Remote-Bestände von den Knoten {0} werden in den lokalen Knoten kopiert" },
      { "S_CLUSTER_OH_PERM_STATUS", "Das Ergebnis der Berechtigungsprüfung für das Oracle-Standardverzeichnis auf Knoten {0} ist \"{1}\". Vergewissern Sie sich, dass Sie Schreibberechtigungen für das Oracle-Standardverzeichnis auf Knoten {0} haben." },
      { "S_CLUSTER_INV_PERM_STATUS", "Das Ergebnis der Berechtigungsprüfung für den Bestand auf Knoten {0} ist \"{1}\". Vergewissern Sie sich, dass Sie Schreibberechtigungen für den Bestand auf Knoten {0} haben." },
      { "S_CLUSTER_INV_SETUP", "Bestands-Setup-Prüfungen auf Knoten {0} werden ausgeführt" },
      { "S_NODE_AVAILABILITY_STATUS", "Das Ergebnis der Berechtigungsprüfung für die Knotenverfügbarkeit auf Knoten {0} ist \"{1}\". Vergewissern Sie sich, dass der Knoten {0} aktiv und das Netzwerk für den Knoten konfiguriert ist." },

      { "S_NODE_STATUS_0", "Verfügbar" },
      { "S_NODE_STATUS_1", "Nicht verfügbar" },

      { "S_ROOT_SCRIPT_COPY_ERROR", "Das Root-Skript, {0}, konnte nicht in die Cluster-Knoten {1} kopiert werden.\nKopieren Sie dieses manuell in diese Knoten, und führen Sie das Skript aus."},

      { "S_CLUSTER_SET_REGISTRY_ERROR", "Der Wert für den Registrierungsschlüssel {0} auf den Cluster-Knoten {1} konnte nicht festgelegt werden. Vergewissern Sie sich, dass der Registrierungseintrag vorhanden ist und dass Sie über die erforderlichen Berechtigungen verfügen."},

      { "S_CLUSTER_GET_REGISTRY_ERROR", "Der Wert für den Registrierungsschlüssel {0} auf den Cluster-Knoten {1} konnte nicht abgerufen werden. Vergewissern Sie sich, dass der Registrierungseintrag vorhanden ist und dass Sie über die erforderlichen Berechtigungen verfügen."},

      { "S_NO_CRS_PRODUCT_TO_INSTALL", "Das Argument \"-formCluster\" ist ungültig, weil die Oracle Clusterware-Komponente in der Quellphase nicht vorhanden ist. Geben Sie im Quellverzeichnis eine Phase ein, die eine Oracle Clusterware-Komponente enthält."},

      { "S_CRS_INSTALLED_ERROR", "Das Argument \"-formCluster\" ist ungültig, weil die Oracle Clusterware-Komponente bereits installiert ist. Klicken Sie auf \"OK\", um ohne die Option \"-formCluster\" Option fortzufahren. Klicken Sie andernfalls auf \"Abbrechen\", um die Installation zu beenden."},

      { "S_NO_CLUSTERWARE_INFO_SPECIFIED", "Das Argument \"-formCluster\" ist für die von Ihnen gewünschte Installation ungültig. Klicken Sie auf \"OK\", um ohne \"-formCluster\" fortzufahren. Oder klicken Sie auf \"Abbrechen\", um die Installation zu beenden."},

      //for ssh/remote copy
      { "S_SSH_SCP_ARGS_ERROR", "Die Argumente \"-remoteShell/-remoteCopy\" sind ungültig, weil es sich weder um eine Cluster-Installation noch um eine Clusterware-Installation handelt. Klicken Sie auf \"OK\", um mit der sicheren Standard-Shell fortzufahren. Klicken Sie andernfalls auf \"Abbrechen\", um die Installation zu beenden."},

      { "S_CLUSTER_PROGRESS_COPY_MESSAGE", "Es werden Dateien auf Remote-Knoten \"{0}\" kopiert" },
      { "S_CLUSTER_PROGRESS_DIR_MESSAGE", "Es werden Verzeichnisse auf Remote-Knoten \"{0}\" erstellt" },
      { "S_CLUSTER_PROGRESS_REM_MESSAGE", "Es werden Dateien auf Remote-Knoten \"{0}\" entfernt" },
      { "S_CLUSTER_PROGRESS_MOVE_MESSAGE", "Es werden Dateien auf Remote-Knoten \"{0}\" verschoben" },

      { "S_BEGIN_CLUSTER_DEINSTALL", "Beginn der Deinstallation auf Knoten \"{0}\" " }, 
      { "S_BEGIN_CLUSTER_INSTALL", "Beginn der Installation auf Knoten \"{0}\" " }, 

      { "S_IOEXCEPTION_DURING_CLUSTER_OPERATION", "I/O-Exception beim Ausführen von Remote-Cluster-Vorgang."+
                                                   " Kopieren Sie die Dateien manuell auf die Remote-Knoten."}, 
      { "S_CANCELEXCEPTION_DURING_CLUSTER_OPERATION", "Cancel-Exception beim Ausführen von Remote-Cluster-Vorgang."+
                                                       " Kopieren Sie die Dateien manuell auf die Remote-Knoten."},
      { "S_CNFEXCEPTION_DURING_CLUSTER_OPERATION", "Class Not Found-Exception beim Ausführen"+
                                                    " von Remote-Cluster-Vorgang. Kopieren Sie die Dateien manuell auf die Remote-Knoten."},
      {"S_ILLEGALACCESSEXCEPTION_DURING_CLUSTER_OPERATION", "Illegal Access-Exception beim Ausführen von Remote-Cluster-Vorgang."+
                                                             " Kopieren Sie die Dateien manuell auf die Remote-Knoten."},
      {"S_INSTANTIATEEXCEPTION_DURING_CLUSTER_OPERATION", "Instantiate-Exception beim Ausführen von Remote-Cluster-Vorgang."+
                                                           " Kopieren Sie die Dateien manuell auf die Remote-Knoten."},
      { "S_CLUSTER_COPY_FILE", "\"{0}\" wird auf Cluster-Knoten \"{1}\" kopiert"},
      { "S_CLUSTER_REMOVE_FILE", "\"{0}\" wird aus Cluster-Knoten \"{1}\" entfernt"}, 
      { "S_CLUSTER_MOVE_FILE", "\"{0}\" wird zu to \"{1}\" auf den Cluster-Knoten \"{3}\" verschoben"},
      { "S_CLUSTER_CREATE_DIR", "\"{0}\" wird auf Cluster-Knoten \"{1}\" erstellt"}, 
      { "S_CLUSTER_DELETE_DIR", "\"{0}\" wird aus Cluster-Knoten \"{1}\" gelöscht"}, 
      { "S_REMOTE_SHELL_EXCEPTION", "Cluster-Knoten \"{0}\" kann über die Remote-Shell nicht erreicht werden."},
      { "S_COPY_ACTION_FAILURE", "Remote-Kopiervorgang nicht erfolgreich. Kopieren Sie die in \"{0}\" aufgelisteten Dateien manuell auf den Remote-Knoten \"{1}\". [{2}]"}, 
      { "S_CREATE_DIR_ACTION_FAILURE", "Remote-Vorgang zum Erstellen von Verzeichnis nicht erfolgreich. Erstellen Sie die in \"{0}\" aufgelisteten Verzeichnisse manuell auf den Remote-Knoten \"{1}\". [{2}]"},
      { "S_REMOVE_ACTION_FAILURE", "Remote-Vorgang zum Entfernen von Dateien nicht erfolgreich. Entfernen Sie die in \"{0}\" aufgelisteten Dateien manuell vom Remote-Knoten \"{1}\". [{2}]"}, 
      { "S_MOVE_ACTION_FAILURE", "Remote-Vorgang zum Verschieben nicht erfolgreich. Verschieben Sie die Datei \"{0}\" manuell in \"{1}\" auf den Remote-Knoten \"{1}\". [{2}]"}, 
      { "S_REMOVE_LISTED_FILES_EXCEPTION", "Exception beim Entfernen der Dateiliste aus Remote-Knoten"}, 
      { "S_CREATE_LISTED_DIRS_EXCEPTION", "Exception beim Erstellen der Dateiliste auf dem Remote-Knoten"}, 
      { "S_COPY_LISTED_FILES_EXCEPTION", "Exception beim Kopieren der Dateiliste auf den Remote-Knoten"}, 
      { "S_CLUSTER_EXCEPTION_DURING_REG_COPY", "Exception beim Kopieren von Registrierungsschlüssel auf die Remote-Knoten. Kopieren Sie den Registrierungsschlüssel \"{0}\" mit Wert \"{1}\" auf die Remote-Cluster-Knoten \"{2}\"."},
      { "S_CLUSTER_EXCEPTION_DURING_REG_CREATE", "Exception beim Erstellen von Registrierungsschlüssel auf den Remote-Knoten. Erstellen Sie den Registrierungsschlüssel \"{0}\" mit Wert \"{1}\" auf den Remote-Cluster-Knoten \"{2}\"."},
      { "S_CLUSTER_EXCEPTION_DURING_REG_DELETE", "Exception beim Löschen von Registrierungsschlüssel aus den Remote-Knoten. Löschen Sie den Registrierungsschlüssel \"{0}\" mit Wert \"{1}\" aus den Remote-Cluster-Knoten \"{2}\"."},
      { "S_CLUSTER_EXCEPTION_DURING_REG_SETVALUE", "Exception beim Festlegen von Daten im Registrierungsschlüssel in den Remote-Knoten. Legen Sie folgende Daten im Registrierungsschlüssel \"{0}\" mit Wert \"{1}\": \"{2}\" in den Remote-Cluster-Knoten \"{3}\" fest."},
      { "S_CLUSTER_EXCEPTION_DURING_REG_DELVALUE", "Exception beim Löschen von Daten im Registrierungsschlüssel in den Remote-Knoten. Setzen Sie die Daten im Registrierungsschlüssel \"{0}\" mit Wert \"{1} in den Remote-Cluster-Knoten \"{2}\" zurück."},

      { "S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION", "Die Methode {0} ist nur auf {1}-Plattformen gültig und wird auf der aktuellen Plattform nicht unterstützt."},

      { "S_OUICA_COMMAND_LOCATION", "Der OUICA-Befehl wird von {0} gestartet."},

// Hostname panel
      {"S_HOSTNAME_HINT", "Es muss sich um einen vollständig angegebenen Host-Namen handeln. Beispiel: \"myhost.example\"."},
      {"S_HOSTNAME_PANEL_MULTIPLE_HOST_PROMPT", " Es wurden mehrere Netzwerkkarten ermittelt, die jeweils einen anderen Host-Namen haben. Wählen Sie die Standardnetzwerkkarte, und geben Sie den zugehörigen Namen für den lokalen Host für diese Installation an. "},
      {"S_HOSTNAME_PANEL_SINGLE_HOST_PROMPT", "Geben Sie den Namen für den lokalen Host für diese Installation an"},
      {"S_HOSTNAME_ERROR_MULTIPLE_NIC", "Es wurden mehrere Netzwerkschnittstellenkarten im System gefunden. Es muss ein gültiger Host angegeben werden, um mit der Installation fortfahren zu können."},
      {"S_HOSTNAME_ERROR_EMPTY", "Der angegebene Host-Name ist leer. Geben Sie einen gültigen Host-Namen an. Beispiel: \"myhost.example\"."},
      {"S_HOSTNAME_ERROR_INVALID", "Der angegebene Host-Name ist ungültig. Geben Sie einen gültigen Host-Namen an. Beispiel: \"myhost.example\"."},
      {"S_HOSTNAME_WARNING_NON_FQDN", "Der angegebene Host-Name ist nicht vollständig angegeben (wie empfohlen). Beispiel: \"myhost.example\". Klicken Sie auf \"OK\", um mit der Installation fortzufahren. Oder klicken Sie auf \"Abbrechen\", um den Wert zu ändern."},
      {"S_HOSTNAME_ERROR_CANNOT_LOOKUP", "Der angegebene Host kann nicht erreicht werden. Geben Sie einen aktiven Host an."},

      { "S_HOSTNAME_TITLE", "Name des lokalen Hosts angeben" }, 
      { "S_HOSTNAME_PANEL_TEXT_LABEL", "&Host-Name:"}, 
      { "S_HOSTNAME_NICINFO_LABEL", "&Informationen zur Netzwerkschnittstelle: " }, 

   }; // contents
} // class OiirRuntimeRes_de
