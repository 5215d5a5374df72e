/*
 * Child-element layouts for each schema type, each array listing local names in the order the
 * implementation classes index them. A repeated group is an inner array, so ModifyT holds
 * {ModifyT_ModifyCommand}, and group 0 of ModifyT means the modifyCommand list.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

public class JaxbSchemaInfo
{
  /**
   * AlterDefTImpl reads pattern at 0, value_ref at 1, subst at 2 and subst_ref at 3 from this
   * order.
   */
  public static final Object[] AlterDefT = {"pattern",
                                            "value_ref",
                                            "subst",
                                            "subst_ref"};

  /**
   * Same four names as AlterDefT in a different order, so ModifyDefTImpl uses value_ref 0, pattern
   * 1, subst_ref 2 and subst 3.
   */
  public static final Object[] ModifyDefT = {"value_ref",
                                             "pattern",
                                             "subst_ref",
                                             "subst"};

  public static final Object[] ModifyT_ModifyCommand = {"modifyCommand"};

  public static final Object[] ModifyT = {ModifyT_ModifyCommand};

  /**
   * Empty arrays mark types that declare no child elements, such as restoreT and the single-value
   * leaf elements below.
   */
  public static final Object[] RestoreT = {};

  public static final Object[] ScriptType_Operation = {"operation"};

  public static final Object[] ScriptType = {ScriptType_Operation};

  public static final Object[] ReplaceDefT = {"pattern",
                                              "value_ref",
                                              "old_value",
                                              "new_value"};

  public static final Object[] ReplaceT_ReplaceCommand = {"replaceCommand"};

  public static final Object[] ReplaceT = {ReplaceT_ReplaceCommand};

  public static final Object[] AlterT_AlterCommand = {"alterCommand"};

  public static final Object[] AlterT = {AlterT_AlterCommand};

  public static final Object[] AnyOperation = {};

  public static final Object[] SubstRef = {};

  public static final Object[] OldValue = {};

  /**
   * Element entries alias their type's array, so AlterCommandImpl, which inherits
   * AlterDefTImpl.unmarshal, sees the same layout object.
   */
  public static final Object[] AlterCommand = AlterDefT;

  public static final Object[] Subst = {};

  public static final Object[] ModifyCommand = ModifyDefT;

  public static final Object[] NewValue = {};

  /**
   * Names the four alternatives that OperationType exposes through getReplace, getRestore,
   * getModify and getAlter.
   */
  public static final Object[] OperationType = {"replace",
                                                "restore",
                                                "modify",
                                                "alter"};

  public static final Object[] Operation = OperationType;

  public static final Object[] ReplaceCommand = ReplaceDefT;

  public static final Object[] Pattern = {};

  public static final Object[] ValueRef = {};

  public static final Object[] Script = ScriptType;
}
