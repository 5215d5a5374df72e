/*
 * Supplies Greek display strings for a library of general queries through Java's ResourceBundle
 * lookup, which picks this class for the Greek locale because of the _el suffix on the base name
 * libRes. Each entry pairs a string key with its text. ListResourceBundle calls getContents and
 * builds its key lookup from the returned pairs, and getString or getObject then resolve keys
 * against that lookup.
 */
import java.util.ListResourceBundle;

/**
 * The class must stay public with a public no-argument constructor, here the default one, because
 * ResourceBundle.getBundle creates it by reflection.
 */
public class libRes_el extends ListResourceBundle {
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every instance reports the
        // same pairs.
        return contents;
    }

    /**
     * Each row is a two-element array holding the key first and the text second. Keys add _name,
     * _desc or _string to a base id for labels, and _desc_runtime for messages whose %1% and %2%
     * markers come back literally, since ListResourceBundle does no formatting. A key missing here
     * falls back to any parent bundle in the lookup chain.
     */
    static final Object[][] contents = {
        {"Name"                             , "Βιβλιοθήκη γενικών ερωτημάτων"},
        {"Description"                      , "Περιέχει ορισμένα γενικά ερωτήματα"},

        {"setenv"                           ,  "setenv"},
        {"setenv_desc"                      ,  "Ρυθμίζει μια μεταβλητή περιβάλλοντος. Αν η μεταβλητή υπάρχει ήδη, τότε αποδίδει την τιμή αυτή στην υπάρχουσα."},
        {"selectedNodes_name"               , "selectedNodes"},
        {"selectedNodes_desc"               , "επιλεγμένοι κόμβοι"},
        {"envName_name"                     , "envName"},
        {"envName_desc"                     , "Όνομα της μεταβλητής περιβάλλοντος"},
        {"envValue_name"                    , "envValue"},
        {"envValue_desc"                    , "Τιμή της μεταβλητής περιβάλλοντος"},
        {"append_name"                      , "Append"},
        {"append_desc"                      , "Ρύθμιση σε true (αληθής) αν η τιμή πρέπει να προστεθεί"},
        {"replace_name"                     , "Replace"},
        {"replace_desc"                     , "Ρύθμιση σε true (αληθής) αν η τιμή πρέπει να αντικατασταθεί"},
        {"InvalidInputException_name"       , "InvalidInputException"},
        {"InvalidInputException_desc"       , "Τιμή ορίσματος null (μη ορισμένο) στις εισόδους"},
        {"stringToAppend_name"              , "stringToAppend"},
        {"stringToAppend_desc"              , "αλφαριθμητικό για προσθήκη στο μήνυμα τέλους εγκατάστασης"},
        {"appendStringToEndMsgs"            , "appendStringToEndMsgs"},
        {"appendStringToEndMsgs_desc"       , "προσθέτει ένα αλφαριθμητικό στο μήνυμα τέλους εγκατάστασης"},
        {"installSession_name"              , "installSession"},
        {"installSession_string"            , "Περίοδος λειτουργίας εγκατάστασης"},
        {"changeDir"                        , "changeDir"},
        {"changeDir_desc"                   , "Αλλαγή καταλόγου σε ένα προσδιορισμένο κατάλογο"},
        {"directory_name"                   , "directory"},
        {"directory_string"                 , "διαδρομή του καταλόγου στον οποίο θα γίνει αλλαγή"},
        {"ChangeDirException_name"          , "ChangeDirException"},
        {"ChangeDirException_desc"          , "Εξαίρεση κατά την αλλαγή καταλόγου"},

        {"selectedNodes_desc"               , "επιλεγμένοι κόμβοι"},
        {"envName_name"                     , "envName"},
        {"InvalidInputException_desc_runtime"    , "Τιμή ορίσματος null (μη ορισμένο) στις εισόδους"},
        {"ChangeDirException_desc_runtime"       , "Εξαίρεση κατά την αλλαγή καταλόγου"},
        {"changeDir_desc_runtime"                , "Αλλάζει τον κατάλογο σε ένα προσδιορισμένο κατάλογο"},
        {"setenv_SOL_desc_runtime"               , "Ρυθμίζει μια μεταβλητή περιβάλλοντος, όνομα = %1% τιμή = %2%"},
        {"setenv_NT_desc_runtime"                , "Ρυθμίζει μια μεταβλητή περιβάλλοντος, όνομα = %1% τιμή = %2%"},
        {"setenv_95_desc_runtime"                , "Ρυθμίζει μια μεταβλητή περιβάλλοντος, όνομα = %1% τιμή = %2%"},

    };
}
