package oracle.sysman.cloneutils.filefixer.oraxdk;

import java.util.List;

/**
 * Replace operation naming a file and holding a list of replace commands.
 */
public interface ReplaceT extends AnyOperation
{
   void setFileName(String f);

   String getFileName();

   List getReplaceCommand();
}
