/*
 * Carries the outcome of a registry native call: a boolean result, the reply text as the single
 * entry of the inherited result array, and a flag with a message telling whether the native side
 * raised an error.
 */
package oracle.ops.mgmt.command.registry;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Result for native methods that use a Registry command.
 */

public class RegistryNativeResult extends NativeResult
{  
    private boolean m_nativeResult;
    private boolean m_throwException = false;
    private String  m_exceptionMsg;
  
    public boolean getNativeResult()
    {
        return m_nativeResult;
    }

    public void setNativeResult(boolean result)
    {
        m_nativeResult = result;
    }

    /**
     * Replaces any earlier result array with a one-element array holding result.
     */
    public void setResultString(String result)
    {
        m_resultString = new String[1];
        m_resultString[0] = result;
    }
    
    public void setExceptionOccurred(boolean bThrow)
    {
        m_throwException = bThrow;
    }

    public boolean isExceptionOccurred()
    {
        return m_throwException;
    }
   
    public void setExceptionMsg(String msg)
    {
        m_exceptionMsg = msg;
    }

    public String getExceptionMsg()
    {
        return m_exceptionMsg;
    }
}
