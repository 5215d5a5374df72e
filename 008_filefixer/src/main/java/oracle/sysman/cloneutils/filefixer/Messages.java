/*
 * Holds the console texts used across the tool as static strings grouped by a name prefix and a
 * running number.
 */
package oracle.sysman.cloneutils.filefixer;

class Messages
{
    /**
     * Printed by FileFixer.main with exit status 1 for no arguments, a wrong argument count or an
     * unknown flag.
     */
    static String fileFixerMain_1                                  = "\n Usage: java oracle.sysman.cloneutils.filefixer.FileFixer [ -verbose | -debug ] oracle.sysman.cloneutils.filefixer.oraxdk <script_file_name>";
    /**
     * Compared with equalsIgnoreCase, so "-VERBOSE" is accepted as well; unlike most entries it
     * has no leading newline because it is matched, not printed.
     */
    static String fileFixerMain_2                                  = "-verbose";
    /**
     * Matched the same way as the verbose flag, and it switches on both the verbose and the debug
     * output.
     */
    static String fileFixerMain_3                                  = "-debug";
    /**
     * Header printed directly before the text returned by Script.check when that text is
     * non-empty; the run then ends with status 2.
     */
    static String fileFixerMain_4                                  = "\n Script Diagnostics";

    /**
     * Most messages start with "\n" and a Warning, Error or Info tag, so several of them can be
     * appended into one buffer and still print on separate lines.
     */
    static String scriptCheck_1                                    = "\n Warning: no operations";

    static String scriptScanner_1                                  = "\n Error: unable to unmarshall";

    /**
     * The fields are static but not final, so any class in the package can reassign them at run
     * time.
     */
    static String scriptPlay_2                                     = "\n Info: performed successfully\n";
    static String scriptPlay_1                                     = "\n Error: failed\n";

    static String operationCheck_1                                 = "\n Warning: no operations";

    /**
     * The trailing space in these Error texts leaves room for a file name to be appended after
     * them.
     */
    static String operationCreateTmpFileCheck_1                    = "\n Error: unspecified or empty file_name ";
    static String operationCreateTmpFileCheck_2                    = "\n Error: tmp file created on a basis of the file_name is not writable ";
    static String operationCreateTmpFileCheck_3                    = "\n Error: tmp file created on a basis of the file_name cannot be deleted ";
    static String operationCreateTmpFileCheck_4                    = "\n Error: tmp file cannot be created on a basis of the file_name ";

    static String operationLatestBackupCheck_1                     = "\n Error: unspecified or empty base_file_name ";
    static String operationLatestBackupCheck_2                     = "\n Error: base_file_name is not readable ";
    static String operationLatestBackupCheck_3                     = "\n Error: parent of the base_file_name is not readable ";
    static String operationLatestBackupCheck_4                     = "\n Error: there are no backup files corresponding to the base_file_name ";

    static String operationReplaceCheck_1                          = "\n Error: unspecified or empty file_name ";
    static String operationReplaceCheck_2                          = "\n Error: file_name is not readable ";
    static String operationReplaceCheck_3                          = "\n Error: file_name is not writable ";

    static String operationRestoreCheck_1                          = "\n Error: unspecified or empty file_name ";
    static String operationRestoreCheck_2                          = "\n Error: file_name is not writable ";

    static String operationModifyCheck_1                           = "\n Error: unspecified or empty base_file_name ";
    static String operationModifyCheck_2                           = "\n Error: base_file_name is not readable ";

    static String operationModifyCheck_3                           = "\n Error: unspecified or empty target_file_name ";
    static String operationModifyCheck_4                           = "\n Error: target_file_name is not readable ";

    static String operationModify_1                                = "\n Warning: there are no commands to execute ";
    
    static String operationAlterCheck_1                            = "\n Error: unspecified or empty reference_file_name ";
    static String operationAlterCheck_2                            = "\n Error: reference_file_name is not readable ";

    static String operationAlter_1                                 = "\n Warning: there are no commands to execute ";

}// class Messages
