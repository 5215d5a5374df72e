/*
 * Contract for an alter operation: it inherits cluster and adds two file-name attributes and the
 * repeated alterCommand children list.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import java.util.List;

public interface AlterT                  extends AnyOperation
{
  void setAlterFileName(String value);
  String getAlterFileName();
  void setReferenceFileName(String value);
  String getReferenceFileName();
  List getAlterCommand();
}
