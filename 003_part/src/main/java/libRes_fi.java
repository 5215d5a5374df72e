/*
 * Supplies Finnish-language text for a library of Unix-related install actions: appending a file
 * or string to root.sh, creating soft links, changing permissions, running make, registering
 * deferred relinks and touching files. The class exposes one static table of key/value pairs
 * through the standard ListResourceBundle contract. ResourceBundle asks for that table on first
 * lookup and answers later getString or getObject calls from it. Keys are shared with the other
 * language variants of the bundle, and only the values here are translated. No state changes after
 * class loading.
 */
import java.util.ListResourceBundle;

/**
 * The _fi suffix on the class name lets ResourceBundle.getBundle choose this class when the base
 * name libRes is requested for a Finnish locale. Keys absent from this table are not answered
 * here. Lookups for such keys go to whatever parent bundle the ResourceBundle lookup chain
 * supplies.
 */
public class libRes_fi extends ListResourceBundle {
  /**
   * ListResourceBundle calls this method when it builds its lookup map. Each row must be a
   * two-element array: a non-null String key and a non-null value. A later row that repeats a key
   * replaces the earlier value in that map.
   */
  public Object[][] getContents() {
    // Returns the same static array on every call rather than a copy, so the class keeps a single
    // shared table.
    return contents;
  }
  /**
   * Rows follow fixed naming patterns. Action keys map to the action identifier itself, and their
   * "_desc" keys map to a Finnish description. Parameter keys ending in "_name" give the parameter
   * identifier, and those ending in "_string" give its Finnish label. Exception rows pair a
   * "_name" identifier with a "_string" message. Entries ending in "_desc_runtime" carry
   * placeholders such as %fileName% or the positional %1% to %6%. For example,
   * make_SOL_desc_runtime uses six of them, in the order make path, makefile, target, undo
   * makefile, undo target and log file. These tokens are part of the value text, so a translation
   * must keep them spelled exactly as shown.
   */
  static final Object[][] contents = {
    {"Name","Unix-toimien kirjasto"},
    {"Description","Sisältää Unixiin liittyviä toimia"},
    {"appendFileToRootSh","appendFileToRootSh"},
    {"appendFileToRootSh_desc","Liittää tiedoston kohteeseen root.sh"},
    {"stringToAppend_name","stringToAppend"},
    {"stringToAppend_string","Liitettävä merkkijono"},
    {"appendStringToRootSh","appendStringToRootSh"},
    {"appendStringToRootSh_desc","Liittää merkkijonon kohteeseen root.sh"},
    {"createLink","createLink"},
    {"createLink_desc","Luo soft-linkin"},
    {"changePermissions","changePermissions"},
    {"changePermissions_desc","Muuttaa tiedoston oikeudet"},
    {"make","make"},
    {"make_desc","Käynnistää Make-apuohjelman kohteessa makefile"},
    {"resgisterForMake","registerForMake"},
    {"registerForMake_desc","Toiminto viivästetylle uudelleenlinkitykselle: kaikki rekisteröity uudelleenlinkitys suoritetaan OUI:n linkitysvaiheen lopussa."},
    {"touchFile","touchFile"},
    {"touchFile_desc","''koskettaa'' tiedostoa"},
    {"source_file_name","source_file"},
    {"source_file_string","Lähdetiedosto"},
    {"permissions_name","permissions"},
    {"permissions_string","Tiedosto-oikeudet"},
    {"installSession_name","installSession"},
    {"installSession_string","Asennusistunto"},
    {"destFile_name","destFile"},
    {"destFile_string","Kohdetiedosto"},
    {"overwriteExistingLink_name","Overwrite_flag"},
    {"overwriteExistingLink_string","Osoitin ilmaisee, korvataanko olemassa oleva linkki uudella"},
    {"installMakePath_name","installMakePath"},
    {"installMakePath_string","Make-apuohjelman polku, joka on muotoa /usr/ccs/bin/make"},
    {"installMakeFileName_name","installMakeFileName"},
    {"installMakeFileName_string","Kohteen makefile nimi"},
    {"installTarget_name","installTarget"},
    {"installTarget_string","Käynnistettävä kohde makefile"},
    {"installArguments_name","installArguments"},
    {"installArguments_string","Siirrettävät argumentit"},
    {"undoMakeFileName_name","undoMakeFileName"},
    {"undoMakeFileName_string","Kohteen makefile nimi peruutustoimea varten"},
    {"undoTarget_name","undoTarget"},
    {"undoTarget_string","Kohde, joka käynnistetään peruutustoimessa"},
    {"undoArguments_name","undoArguments"},
    {"undoArguments_string","Argumentit, jotka siirretään peruutustoimelle"},
    {"logFile_name","logFile"},
    {"logFile_desc","Tiedosto, johon Make-loki pitäisi uudelleenohjata"},
    {"progMsg_name","ProgressMessage"},
    {"progMsg_desc","Sanoma, joka näytetään, kun suoritetaan Make-apuohjelman toiminto."},
    {"IOException_name","IOException"},
    {"IOException_string","IO-virhe"},
    {"IOException2_name","IOException"},
    {"IOException2_string","IO-virhe"},
    {"LinkException_string","Virhe linkin luonnissa"},
    {"LinkException_name","LinkException"},
    {"InvalidLogEntryException_string","Virheellinen lokimerkintä - odotetaan tiedoston nimen poistoa"},
    {"InvalidLogEntryException_name","InvalidLogEntryException"},
    {"FileDeleteException_string","Tiedostoa ei voi poistaa"},
    {"FileDeleteException_name","FileDeleteException"},
    {"FileNotFoundException_string","Tiedostoa ei löydy"},
    {"FileNotFoundException_name","FileNotFoundException"},
    {"ChangePermissions_string","Virhe muutettaessa oikeuksia"},
    {"ChangePermissionsException_name","ChangePermissionsException"},
    {"LinkExistsException_string","Linkkitiedosto on jo olemassa"},
    {"LinkExistsException_name","LinkExistsException"},
    {"MakeNotFoundException_string","Make-apuohjelmaa ei löydy"},
    {"MakeNotFoundException_name","MakeNotFoundException"},
    {"MakefileNotFoundException_string","Make-tiedostoa ei löydy"},
    {"MakefileNotFoundException_name","MakefileNotFoundException"},
    {"MakefileException_string","Virhe kohteen makefile käynnistyksessä"},
    {"WrongPhaseException_name","WrongPhaseException"},
    {"WrongPhaseException_desc","Toimea ei tueta nykyisessä vaiheessa"},
    {"MakefileException_name","MakefileException"},
    {"ChangeDirException_string","Virhe hakemiston vaihtamisessa"},
    {"ChangeDirException_name","ChangeDirException"},
    {"GetDirException_string","Virhe haettaessa aktiivista työhakemistoa"},
    {"GetDirException_name","GetDirException"},
    {"TouchPermissionDeniedException_string","Virhe kosketettaessa tiedostoa"},
    {"TouchPermissionDeniedException_name","TouchPermissionDeniedException"},
// Runtime error messages
// of the form %variable_name%

    {"LinkException_desc_runtime","Virhe luotaessa linkkiä lähteestä %source% kohteeseen %destination%"},
    {"ChangePermissionsException_desc_runtime","Virhe lähteen %source% oikeuksien muuttamisessa oikeuksiksi %permissions%"},
    {"InvalidLogEntryException_desc_runtime","Virheellinen lokimerkintä. Odotetaan tiedoston nimen poistoa"},
    {"FileDeleteException_desc_runtime","Tiedostoa %fileName% ei voi poistaa"},
    {"FileNotFoundException_desc_runtime","Tiedostoa %fileName% ei löydy"},
    {"LinkExistsException_desc_runtime","Linkkitiedosto %fileName% on jo olemassa"},
    {"MakeNotFoundException_desc_runtime","Make-apuohjelmaa ei löydy sijainnista : %makePath%"},
    {"MakefileNotFoundException_desc_runtime","Make-tiedostoa : %makeFileName% ei löydy"},
    {"ChangeDirException_desc_runtime","Virhe hakemiston vaihtamisessa"},
    {"GetDirException_desc_runtime","Virhe haettaessa aktiivista työhakemistoa"},
    {"MakefileException_desc_runtime","Virhe käynnistettäessä kohdetta %target% makefile-tiedostossa %makeFileName%"},
    {"TouchPermissionDeniedException_desc_runtime","Virhe kirjoitettaessa tiedostoon %fileName%"},
    {"IOException_desc_runtime","Virhe liitettäessä tiedostosta %1% tiedostoon %2%"},
    {"IOException2_desc_runtime","Virhe liitettäessä merkkijonoa tiedostoon %1%"},
    {"WrongPhaseException_desc_runtime","Toimea ei tueta nykyisessä vaiheessa"},
// Runtime action descriptions

    {"appendFileToRootSh_desc_runtime","Liittää tiedoston kohteeseen root.sh; lähde = %1%"},
    {"appendStringToRootSh_desc_runtime","Liittää merkkijonon kohteeseen root.sh; stringToAppend = %1%"},
    {"createLink_desc_runtime","Luo soft-linkin; lähde = %1% kohde = %2%"},
    {"changePermissions_desc_runtime","Muuttaa tiedoston oikeuksia; lähde = %1% oikeudet= %2%"},
    {"make_SOL_desc_runtime","Käynnistää Make-apuohjelman kohteessa makefile; installmakePath = %1% installMakeFileName = %2% installTarget = %3%  undoMakeFileName = %4%  undoTarget = %5% logFile = %6%"},
    {"touchFile_desc_runtime","''koskettaa'' tiedostoa; lähde = %1%"}
  };
}
