/*
 * Contract for a modify operation: it inherits cluster and adds base and target file-name
 * attributes and the repeated modifyCommand children list.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import java.util.List;

public interface ModifyT                 extends AnyOperation
{
  void setBaseFileName(String value);
  String getBaseFileName();
  void setTargetFileName(String value);
  String getTargetFileName();
  List getModifyCommand();
}
