package oracle.ops.mgmt.asm;

import oracle.ops.mgmt.rawdevice.OCRTreeDefinitionHA;

/**
 * Registry key layout of storage-manager (ASM) instances: under SRVM_ROOT.ASM, with their journal
 * under the log root.
 */
public class ASMTreeDefinition extends OCRTreeDefinitionHA
{
  public String getASMRootKey()
  {
    // Uses the same "ASM" leaf as getASMLogKey, but under SRVM_ROOT_KEY instead of the log root.
    return SRVM_ROOT_KEY + KEY_SEPARATOR + "ASM";
  }

  public String getASMLogKey()
  {
    return getLogRootKey() + KEY_SEPARATOR + "ASM";
  }
}
