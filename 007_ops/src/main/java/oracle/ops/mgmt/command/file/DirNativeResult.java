package oracle.ops.mgmt.command.file;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Result for native methods that use a File command.
 */

public class DirNativeResult extends NativeResult
{  
}
