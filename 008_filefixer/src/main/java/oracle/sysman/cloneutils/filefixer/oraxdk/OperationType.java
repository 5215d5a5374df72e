/*
 * Contract that exposes the four operation choices, replace, restore, modify and alter, each as a
 * typed getter and setter pair.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

public interface OperationType
{
  void setReplace(ReplaceT value);
  ReplaceT getReplace();
  void setRestore(RestoreT value);
  RestoreT getRestore();
  void setModify(ModifyT value);
  ModifyT getModify();
  void setAlter(AlterT value);
  AlterT getAlter();
}
