/*
 * Accepts backup file names: a base pattern followed by ".bak" and an optional dot-number suffix,
 * such as "x.bak" or "x.bak.3" for base "x".
 */
package oracle.sysman.cloneutils.filefixer;

import java.io.File;
import java.io.FilenameFilter;

// Filter of the backup files
class BackupFilenameFilter implements FilenameFilter
{
    String model = ".+\\.bak(\\.\\d+)??$";

    void setBase (String base)
    {
        // base is spliced in as regex text, not quoted, so a dot in it matches any character;
        // matches() needs the whole name to fit.
        model = new StringBuffer (String .valueOf (base)) .append ("\\.bak(\\.\\d+)??$") .toString ();
    }

    public boolean accept (File dir, String name)
    {
        if (name .matches (model))
            return true;
        else
            return false;
    }

    // CONSTRUCTOR
    BackupFilenameFilter (String base)
    {
        setBase (base);
        FileFixer.debugPrintln (
            new StringBuffer (String .valueOf ("BackupFilenameFilter: model is \"")) .append (model) .append ("\"") .toString ()
        );
    }

}// class BackupFilenameFilter
