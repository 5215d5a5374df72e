/*
 * Supplies Japanese text for a library of UNIX-specific installer actions, such as appending to
 * root.sh, creating soft links, changing permissions, touching files and running make.
 * ListResourceBundle from java.util does the lookup work; this class only hands it a fixed table
 * of key and value pairs through getContents. The keys follow a naming scheme, where a prefix such
 * as "createLink" or "LinkException" is joined to a suffix. Entries ending in _name mostly hold
 * plain ASCII identifiers, while the _desc, _string and _desc_runtime entries hold the translated
 * text.
 */
import java.util.ListResourceBundle;

 /**
  * The class has no package statement, so its base name is "libRes" in the unnamed package.
  * ResourceBundle.getBundle("libRes", locale) selects this class when the requested locale's
  * language is Japanese. A key that is missing here is looked up in the parent bundle, which is
  * the base "libRes" if one exists. If no bundle in the chain has the key, getString throws
  * MissingResourceException. Keys are matched exactly and case-sensitively, so a caller must spell
  * each key as it appears in the table below.
  */
 public class libRes_ja extends ListResourceBundle
 {
     /**
      * This overrides the protected abstract method of ListResourceBundle and widens it to public,
      * which Java allows. The bundle calls it internally when it needs the table, so callers
      * normally use getString or getObject instead of calling it directly.
      */
     public Object[][] getContents() {
         // This returns the same static array on every call, not a new one. ListResourceBundle
         // builds its own key-to-value map from these rows the first time a key is requested, and
         // later lookups are served from that map. Because of this, changing the array after the
         // first lookup would not change what the bundle returns.
         return contents;
     }
     static final Object[][] contents = new Object[][]{
             {
                     "Name", "UNIX\u30A2\u30AF\u30B7\u30E7\u30F3\u30FB\u30E9\u30A4\u30D6\u30E9\u30EA"
             },
             {
                     "Description", "UNIX\u56FA\u6709\u306E\u30A2\u30AF\u30B7\u30E7\u30F3\u304C\u542B\u307E\u308C\u3066\u3044\u307E\u3059\u3002"
             },
             {"appendFileToRootSh", "appendFileToRootSh"},
             {"appendFileToRootSh_desc", "root.sh\u306B\u30D5\u30A1\u30A4\u30EB\u3092\u8FFD\u52A0\u3057\u307E\u3059\u3002"},
             {"stringToAppend_name", "stringToAppend"},
             {"stringToAppend_string", "\u8FFD\u52A0\u3055\u308C\u308B\u6587\u5B57\u5217"},
             {"appendStringToRootSh", "appendStringToRootSh"},
             {"appendStringToRootSh_desc", "root.sh\u306B\u6587\u5B57\u5217\u3092\u8FFD\u52A0\u3057\u307E\u3059\u3002"},
             {"createLink", "createLink"},
             {"createLink_desc", "\u30BD\u30D5\u30C8\u30FB\u30EA\u30F3\u30AF\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002"},
             {"changePermissions", "changePermissions"},
             {"changePermissions_desc", "\u30d5\u30a1\u30a4\u30eb\u306e\u6a29\u9650\u3092\u5909\u66f4\u3057\u307e\u3059\u3002"},
             {"make", "make"},
             {"make_desc", "Make\u30d5\u30a1\u30a4\u30eb\u306bmake\u30e6\u30fc\u30c6\u30a3\u30ea\u30c6\u30a3\u3092\u8d77\u52d5\u3057\u307e\u3059\u3002"},
             {"resgisterForMake", "registerForMake"},
             {"registerForMake_desc", "\u9045\u5ef6\u518d\u30ea\u30f3\u30af\u3078\u306e\u30a2\u30af\u30b7\u30e7\u30f3\u3067\u3059\u3002\u3059\u3079\u3066\u306e\u767b\u9332\u3055\u308c\u305f\u518d\u30ea\u30f3\u30af\u306f\u3001OUI\u306e\u30ea\u30f3\u30af\u30fb\u30d5\u30a7\u30fc\u30ba\u306e\u7d42\u4e86\u6642\u306b\u884c\u308f\u308c\u307e\u3059\u3002"},
             {"touchFile", "touchFile"},
             {"touchFile_desc", "\u30D5\u30A1\u30A4\u30EB\u306E\u300C\u30BF\u30C3\u30C1\u300D"},
             {"source_file_name", "source_file"},
             {"source_file_string", "\u30b3\u30d4\u30fc\u5143\u30d5\u30a1\u30a4\u30eb"},
             {"permissions_name", "permissions"},
             {"permissions_string", "\u30D5\u30A1\u30A4\u30EB\u6A29\u9650"},
             {"installSession_name", "installSession"},
             {"installSession_string", "\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u30fb\u30bb\u30c3\u30b7\u30e7\u30f3"},
             {"destFile_name", "destFile"},
             {"destFile_string", "\u30b3\u30d4\u30fc\u5148\u30d5\u30a1\u30a4\u30eb"},
             {"overwriteExistingLink_name", "Overwrite_flag"},
             {"overwriteExistingLink_string", "\u65E2\u5B58\u306E\u30EA\u30F3\u30AF\u3092\u4E0A\u66F8\u304D\u3059\u308B\u304B\u3069\u3046\u304B\u3092\u793A\u3059\u30D5\u30E9\u30B0"},
             {"installMakePath_name", "installMakePath"},
             {"installMakePath_string", "\u4f7f\u7528\u3059\u308bMake\u30d5\u30a1\u30a4\u30eb\u306e\u30d1\u30b9\uff08/usr/ccs/bin/make\u306a\u3069\uff09"},
             {"installMakeFileName_name", "installMakeFileName"},
             {"installMakeFileName_string", "Make\u30d5\u30a1\u30a4\u30eb\u306e\u540d\u524d"},
             {"installTarget_name", "installTarget"},
             {"installTarget_string", "\u8d77\u52d5\u3055\u308c\u308bMake\u30d5\u30a1\u30a4\u30eb\u306e\u30bf\u30fc\u30b2\u30c3\u30c8"},
             {"installArguments_name", "installArguments"},
             {"installArguments_string", "\u6e21\u3055\u308c\u308b\u5f15\u6570"},
             {"undoMakeFileName_name", "undoMakeFileName"},
             {"undoMakeFileName_string", "UNDO\u30a2\u30af\u30b7\u30e7\u30f3\u7528\u306eMake\u30d5\u30a1\u30a4\u30eb\u306e\u540d\u524d"},
             {"undoTarget_name", "undoTarget"},
             {"undoTarget_string", "UNDO\u30a2\u30af\u30b7\u30e7\u30f3\u3067\u8d77\u52d5\u3055\u308c\u308b\u30bf\u30fc\u30b2\u30c3\u30c8"},
             {"undoArguments_name", "undoArguments"},
             {"undoArguments_string", "UNDO\u30a2\u30af\u30b7\u30e7\u30f3\u7528\u306b\u6e21\u3055\u308c\u308b\u5f15\u6570"},
             {"logFile_name", "logFile"},

             {"logFile_desc", "Make\u30d5\u30a1\u30a4\u30eb\u306e\u30ed\u30b0\u304c\u30ea\u30c0\u30a4\u30ec\u30af\u30c8\u3055\u308c\u308b\u30d5\u30a1\u30a4\u30eb"},

             {"progMsg_name", "ProgressMessage"},
             {"progMsg_desc", "make\u304c\u767a\u751f\u3057\u305f\u3068\u304d\u306b\u8868\u793a\u3055\u308c\u308b\u30e1\u30c3\u30bb\u30fc\u30b8\u3067\u3059\u3002"},


             {"IOException_name", "IOException"},
             {
                     "IOException_string", "I/O\u30A8\u30E9\u30FC"
             },
             {"IOException2_name", "IOException"},
             {
                     "IOException2_string", "I/O\u30A8\u30E9\u30FC"
             },

             {
                     "LinkException_string", "\u30EA\u30F3\u30AF\u4F5C\u6210\u4E2D\u306E\u30A8\u30E9\u30FC"
             },

             {"LinkException_name", "LinkException"},

             {
                     "InvalidLogEntryException_string", "\u30ED\u30B0\u30FB\u30A8\u30F3\u30C8\u30EA\u304C\u7121\u52B9\u3067\u3059\u3002\u524A\u9664\u3059\u308B\u30D5\u30A1\u30A4\u30EB\u306E\u540D\u524D\u3092\u6307\u5B9A\u3057\u307E\u3059\u3002"
             },
             {
                     "InvalidLogEntryException_name", "InvalidLogEntryException"
             },
             {
                     "FileDeleteException_string", "\u30D5\u30A1\u30A4\u30EB\u3092\u524A\u9664\u3067\u304D\u307E\u305B\u3093\u3002"
             },
             {
                     "FileDeleteException_name", "FileDeleteException"
             },
             {
                     "FileNotFoundException_string", "\u30D5\u30A1\u30A4\u30EB\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002"
             },
             {
                     "FileNotFoundException_name", "FileNotFoundException"
             },
             {
                     "ChangePermissions_string", "\u6A29\u9650\u3092\u5909\u66F4\u4E2D\u306E\u30A8\u30E9\u30FC"
             },
             {
                     "ChangePermissionsException_name", "ChangePermissionsException"
             },
             {
                     "LinkExistsException_string", "\u30EA\u30F3\u30AF\u30FB\u30D5\u30A1\u30A4\u30EB\u306F\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002"
             },
             {
                     "LinkExistsException_name", "LinkExistsException"
             },
             {
                     "MakeNotFoundException_string", "make\u30E6\u30FC\u30C6\u30A3\u30EA\u30C6\u30A3\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002"
             },
             {
                     "MakeNotFoundException_name", "MakeNotFoundException"
             },
             {
                     "MakefileNotFoundException_string", "Make\u30d5\u30a1\u30a4\u30eb\u304C\u898B\u3064\u304b\u308a\u307e\u305b\u3093\u3002"
             },
             {
                     "MakefileNotFoundException_name", "MakefileNotFoundException"
             },
             {
                     "MakefileException_string", "Make\u30d5\u30a1\u30a4\u30eb\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u8d77\u52d5\u4e2d\u306e\u30a8\u30e9\u30fc"
             },

             {
                     "WrongPhaseException_name", "WrongPhaseException"
             },

             {
                     "WrongPhaseException_desc", "\u73fe\u5728\u306e\u30d5\u30a7\u30fc\u30ba\u3067\u306f\u3001\u30a2\u30af\u30b7\u30e7\u30f3\u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"
             },
             {
                     "MakefileException_name", "MakefileException"
             },
             {
                     "ChangeDirException_string", "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u5909\u66f4\u4e2d\u306e\u30A8\u30E9\u30FC"
             },
             {
                     "ChangeDirException_name", "ChangeDirException"
             },

             {
                     "GetDirException_string", "\u73FE\u5728\u306E\u4F5C\u696D\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u3092\u53D6\u5F97\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"
             },

             {
                     "GetDirException_name", "GetDirException"
             },
             {
                     "TouchPermissionDeniedException_string", "\u30D5\u30A1\u30A4\u30EB\u306E\u30BF\u30C3\u30C1\u4E2D\u306E\u30A8\u30E9\u30FC"
             },
             {
                     "TouchPermissionDeniedException_name", "TouchPermissionDeniedException"
             },

             {
                     "LinkException_desc_runtime", "%source% \u304B\u3089 %destination% \u3078\u306e\u30ea\u30f3\u30af\u4f5c\u6210\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"
             },
             {"ChangePermissionsException_desc_runtime", "%source% \u306e\u6a29\u9650\u3092 %permissions% \u306b\u5909\u66f4\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"},
             {"InvalidLogEntryException_desc_runtime", "\u7121\u52b9\u306a\u30ed\u30b0\u30fb\u30a8\u30f3\u30c8\u30ea\u3002\u524a\u9664\u3059\u308b\u30d5\u30a1\u30a4\u30eb\u306e\u540d\u524d\u304c\u5fc5\u8981\u3067\u3059\u3002"},
             {"FileDeleteException_desc_runtime", "\u30d5\u30a1\u30a4\u30eb %fileName% \u3092\u524a\u9664\u3067\u304d\u307e\u305b\u3093\u3002"},
             {"FileNotFoundException_desc_runtime", "\u30d5\u30a1\u30a4\u30eb%fileName%\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002"},
             {"LinkExistsException_desc_runtime", "\u30ea\u30f3\u30af\u30fb\u30d5\u30a1\u30a4\u30eb %fileName% \u306f\u5b58\u5728\u3057\u3066\u3044\u307e\u3059\u3002"},
             {"MakeNotFoundException_desc_runtime", "\u6B21\u306E\u4F4D\u7F6E\u3067make\u30E6\u30FC\u30C6\u30A3\u30EA\u30C6\u30A3\u3092\u898B\u3064\u3051\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u305B\u3093\u3002: %makePath%"},
             {"MakefileNotFoundException_desc_runtime", "\u6B21\u306EMake\u30D5\u30A1\u30A4\u30EB\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002: %makeFileName%"},
             {"ChangeDirException_desc_runtime", "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u5909\u66f4\u4e2d\u306E\u30A8\u30E9\u30FC"},
             {"GetDirException_desc_runtime", "\u73FE\u5728\u306E\u4F5C\u696D\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u3092\u53D6\u5F97\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
             {"MakefileException_desc_runtime", "Make\u30d5\u30A1\u30A4\u30EB%makeFileName%\u306E\u30BF\u30FC\u30B2\u30C3\u30C8%target%\u3092\u8D77\u52D5\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
             {"TouchPermissionDeniedException_desc_runtime", "\u30D5\u30A1\u30A4\u30EB%fileName%\u3078\u306E\u66F8\u8FBC\u307F\u4E2D\u306E\u30A8\u30E9\u30FC"},
             {"IOException_desc_runtime", "\u30D5\u30A1\u30A4\u30EB%1%\u304B\u3089\u30D5\u30A1\u30A4\u30EB%2%\u306B\u8FFD\u52A0\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
             {
                     "IOException2_desc_runtime", "\u30D5\u30A1\u30A4\u30EB%1%\u306B\u6587\u5B57\u5217\u3092\u8FFD\u52A0\u4E2D\u306E\u30A8\u30E9\u30FC"
             },

             {"WrongPhaseException_desc_runtime", "\u73FE\u5728\u306E\u30D5\u30A7\u30FC\u30BA\u3067\u306F\u3001\u30A2\u30AF\u30B7\u30E7\u30F3\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},


             {"appendFileToRootSh_desc_runtime", "root.sh\u306B\u30D5\u30A1\u30A4\u30EB\u3092\u8FFD\u52A0\u3057\u307E\u3059\u3002: \u30B3\u30D4\u30FC\u5143= %1%"},
             {"appendStringToRootSh_desc_runtime", "root.sh\u306B\u6587\u5B57\u5217\u3092\u8FFD\u52A0\u3057\u307E\u3059\u3002: \u8ffd\u52a0\u6587\u5b57\u5217= %1%"},
             {"createLink_desc_runtime", "\u30BD\u30D5\u30C8\u30FB\u30EA\u30F3\u30AF\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002: \u30B3\u30D4\u30FC\u5143= %1% \u30B3\u30D4\u30FC\u5148= %2%"},
             {"changePermissions_desc_runtime", "\u30D5\u30A1\u30A4\u30EB\u306E\u6A29\u9650\u3092\u5909\u66f4\u3057\u307e\u3059\u3002: \u30B3\u30D4\u30fc\u5143= %1% \u6a29\u9650= %2%"},
             {"make_SOL_desc_runtime", "Make\u30d5\u30A1\u30A4\u30EB\u306Bmake\u30e6\u30fc\u30c6\u30a3\u30ea\u30c6\u30a3\u3092\u8d77\u52d5\u3057\u307e\u3059\u3002: \u30a4\u30f3\u30b9\u30c8\u30fc\u30eb" +
                     "make\u306E\u30D1\u30B9= %1% \u30A4\u30F3\u30B9\u30C8\u30FC\u30EBMake\u30D5\u30A1\u30A4\u30EB\u540D= %2% \u30A4" +
                     "\u30F3\u30B9\u30C8\u30FC\u30EB\u30FB\u30BF\u30FC\u30B2\u30C3\u30C8= %3%  \u53D6\u6D88\u3057\u7528Make\u30D5\u30A1\u30A4\u30EB" +
                     "\u540D= %4%  \u53D6\u6D88\u3057\u7528\u30BF\u30FC\u30B2\u30C3\u30C8= %5% \u30ED\u30B0\u30FB\u30D5\u30A1" +
                     "\u30A4\u30EB= %6%"},


             {"touchFile_desc_runtime", "\u30d5\u30a1\u30a4\u30eb\u3092\u300c\u30bf\u30c3\u30c1\u300d\u3057\u307e\u3059\u3002: \u30b3\u30d4\u30fc\u5143= %1%"},

     };
 }
