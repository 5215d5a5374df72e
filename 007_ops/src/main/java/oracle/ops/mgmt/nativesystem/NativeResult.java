package oracle.ops.mgmt.nativesystem;

import java.util.StringTokenizer;

import oracle.ops.mgmt.trace.Trace;

/**
 *  The NativeResult class is used to store and report the results 
 *  of native code calls.  At a minimum, it reports a Java boolean 
 *  value indicating whether the call succeded or failed, and 
 *  also OPSM errors as well as OS errors.
 *
 *  <p>To get at the result information, the user simply calls 
 *  the get methods on the NativeResult object.
 *
 *  <p>Here is example code to get at the Status:
 *  <blockquote>
 *    if (!nRes.getStatus())
 *      {
 *        // Do failure stuff
 *      }
 *  </blockquote>
 */
public class NativeResult
{
  // Fields
  protected boolean m_status = true;
  protected int m_OSErrCode = 0;
  protected int m_OPSMErrCode = 0;
  protected boolean m_nativeDebugFlag = false;
  protected boolean m_nativeFileDebugFlag = false;
  protected String m_logFileName = null;
  protected String m_OSString = null;
  protected Exception m_exception = null;
  
  protected String m_nativeResultString = null;
  protected String[] m_resultString = null;
  protected String m_skgxnErrorString = null;
  protected String m_nodeName = null;

  protected String m_nativeStringResult = null;
  protected boolean m_nativeBooleanResult = false;

  /**
   *  Default constructor
   */
  public NativeResult()
  {
    if (Trace.isNativeDebug())
    {
      setNativeDebugFlag(true);
      
    }
    
  }

  /**
   *  Constructor that splits a string passed in from a 
   *  native call, and instantiates a corresponding NativeResult 
   *  object with the values passed in.
   *
   *<p>The string must be in the following format:
   *<xmp> 1|res string 1|res string 2|...res string n</xmp>
   *Tokens should be separated by the | character.  The first one must 
   *be either 1 (success) or 0 (failure) and the rest is a list of the
   *results to be returned from the native call.
   */
  public NativeResult(String s)
  {
    int j=0;
    m_nativeResultString = s;
    Trace.out("NativeResult: The String obtained is"+s);
    StringTokenizer st = new StringTokenizer(s, "|");
    if((st.countTokens()-1)>0)
        m_resultString = new String[st.countTokens()-1];
    String statusString=st.nextToken();
    Trace.out("The status string is: "+statusString);
    int stat = Integer.parseInt(statusString,10);
    if (stat == 1)
      m_status = true;
    else
      m_status = false;
    // When there are no result tokens, m_resultString stays null and the loop ends at once, so
    // getResultString can return null.
    while(st.hasMoreTokens())
    {    
      if(m_resultString!=null)
      {
        m_resultString[j++] = new String(st.nextToken());
      }
    }
    if(m_resultString!=null)
        Trace.out("The result string is: "+m_resultString[0]+" "+(m_resultString.length));
  }
  
  public boolean getStatus()
  {
    return m_status;
  }
  
  public int getOSErrCode()
  {
    return m_OSErrCode;
  }
  
  public int getOPSMErrCode()
  {
    return m_OPSMErrCode;
  }
 
  public boolean getNativeDebugFlag()
  {
    return m_nativeDebugFlag;
  }
 
  public boolean getNativeFileDebugFlag()
  {
    return m_nativeFileDebugFlag;
  }
 
  public String getLogFileName()
  {
    return m_logFileName;
  }

  public String getOSString()
  {
    return m_OSString;
  }

  public String getSKGXNErrorString()
  {
    return m_skgxnErrorString;
  }

  public String getNodeName()
  {
    return m_nodeName;
  }

  public void setStatus(boolean status)
  {
    m_status = status;
  }
  
  public void setOSErrCode(int OSErrCode)
  {
    m_OSErrCode = OSErrCode;
  }
  
  public void setOPSMErrCode(int OPSMErrCode)
  {
    m_OPSMErrCode = OPSMErrCode;
  }

  public void setNativeDebugFlag(boolean nativeDebugFlag)
  {
    m_nativeDebugFlag = nativeDebugFlag;
  }

  public void setOSString(String OSString)
  {
    m_OSString = OSString;
  }

  public Exception getException()
  {
    return m_exception;
  }
  
  public void setException(Exception e)
  {
    m_exception = e;
  }

  public String[] getResultString()
   {
     return m_resultString;
   }

  public String getNativeResultString()
   {
     return m_nativeResultString;
   }

  // Strip trailing carriage returns and line feeds
  private String chop(String str)
  {
    String retStr = str;
    
    char lastCh = str.charAt(str.length()-1);
    while ((lastCh == '\r') || (lastCh == '\n'))
    {
      retStr = retStr.substring(0,retStr.length()-1);
      lastCh = retStr.charAt(retStr.length()-1);
    }
    
    return retStr;
  }

  public void setSKGXNErrorString(String errString)
  {
    m_skgxnErrorString = errString;
  }

  public void setNodeName(String nodeName)
  {
    m_nodeName = nodeName;
  }

  /**
   * Setting a log file also turns on both native debug flags.
   */
  public void setLogFileName(String logFileName)
  {
    m_nativeDebugFlag = true;
    m_nativeFileDebugFlag = true;
    m_logFileName = logFileName;
  }


  public void setBooleanResult(boolean result)
  {
      m_nativeBooleanResult = result;    
  }

  public boolean getBooleanResult()
  {
      return m_nativeBooleanResult;    
  }

  /**
   * Despite the set prefix, this only returns the string result.
   */
  public String setStringResult()
  {
      return m_nativeStringResult;
  }

}
