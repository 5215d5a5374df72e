/*
 * A script is a list of operations, and each operation offers one slot apiece for a replace,
 * restore, modify and alter operation.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import java.util.List;

public interface ScriptType
{
   public List getOperation();
   
   public static interface OperationType
   {

    public void setReplace(ReplaceT _r);

    public ReplaceT getReplace();

    public void setRestore(RestoreT _r);

    public RestoreT getRestore();

    public void setModify(ModifyT _m);

    public ModifyT getModify();

    public void setAlter(AlterT _a);

    public AlterT getAlter();
   }
}
