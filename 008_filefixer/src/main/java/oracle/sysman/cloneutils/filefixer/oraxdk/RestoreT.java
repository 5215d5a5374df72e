package oracle.sysman.cloneutils.filefixer.oraxdk;

/**
 * Restore operation carrying only the name of a file.
 */
public interface RestoreT extends AnyOperation
{
   void setFileName(String f);

   String getFileName();
}
