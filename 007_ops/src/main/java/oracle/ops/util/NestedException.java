/*
 * An exception whose message is either given directly or looked up by facility and key in a
 * MessageBundle, optionally followed by extra lines or words, and which can hold a wrapped cause.
 * The stored text is fixed at construction, but getMessage builds its result at each call: the
 * stored text, then debug text and code when a debug message is set and trace level 16 is on, then
 * the cause's message. The stack-trace methods print this trace, then a Prku bundle line and the
 * cause's own trace.
 */
package oracle.ops.util;

import java.io.PrintStream;
import java.io.PrintWriter;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.resource.PrkuMsgID;

public class NestedException extends Exception implements PrkuMsgID {
  private Exception m_e;
  private int m_code;
  private String m_debugMsg;

  public NestedException(String facility, String key) {
    // The String[] cast selects the (facility, key, msgs) constructor, so the message is the
    // bundle text alone, since compositeMsg skips a null array.
    this(facility, key, (String[]) null);
  }

  public NestedException(String facility, String key, Object[] args) {
    this(facility, key, (Object[]) args, (Exception) null);
  }

  public NestedException(String facility, String key, Object arg) {
    this(facility, key, args(arg), (Exception) null);
  }

  public NestedException(String facility, String key, Exception causedBy) {
    this(facility, key, (Object[]) null, causedBy);
  }

  public NestedException(
    String facility, String key, Object arg, Exception causedBy
  ) {
    this(facility, key, args(arg), causedBy);
  }

  public NestedException(
    String facility, String key, Object[] args, Exception causedBy
  ) {
    // The cause is kept in m_e rather than passed to the superclass.
    super(
      MessageBundle.getMessageBundle(facility).getMessage(key, true, args)
    );

    this.m_e = causedBy;
  }

  public NestedException(String[] msgs) {
    super(createSingleMsg(msgs));
  }

  public NestedException(String msg) {
    super(msg);
  }

  public NestedException(String msg, Exception causedBy) {
    super(msg);
    this.m_e = causedBy;
  }

  public NestedException(String facility, String key, String[] msgs) {
    super(
      compositeMsg(
        MessageBundle.getMessageBundle(facility).getMessage(key, true),
        msgs
      )
    );
  }

  public NestedException(String facility, String key, Object[] args,
   String[] msgs) {
    super(
      compositeMsg(
        MessageBundle.getMessageBundle(facility).getMessage(key, true, args),
        msgs
      )
    );
  }

  private static Object[] args(Object argument) {
    Object[] args = { argument };

    return args;
  }


public void setDebugMessage(String debugMsg) {
  m_debugMsg = debugMsg;
}


public String getDebugMessage() {
  return m_debugMsg;
}


public void setCode(int code) {
  m_code = code;
}


public int getCode() {
  return m_code;
}

private String getCompleteMessage() {
  
  String msg = super.getMessage();
  // With message "X", debug "d" and code 5 the result is "X(d:[5])"; m_code stays 0 unless setCode
  // is called.
  if ( Trace.isLevelEnabled(16) ) {
   if ( getDebugMessage() != null )
        return msg + "("+getDebugMessage()+":[" + m_code + "])";     
  } 
  
  return msg;
}



  public static String createSingleMsg(String[] msgs) {
    StringBuffer sb = new StringBuffer();
    // Every entry gets a trailing space, so {"a","b"} yields "a b "; a null array throws
    // NullPointerException.
    for(int i=0;i<msgs.length;i++)
      sb.append(msgs[i]+' ');
    return sb.toString();
  }

  public String getMessage() {
    // A cause adds its message on a new indented line, e.g. "X\n  [boom]".
    if(m_e==null)
      return getCompleteMessage();
    else
      return (getCompleteMessage() + "\n  [" + m_e.getMessage() + "]");
  }
  public static String compositeMsg(String mainMsg,String[] moreMsgs) {
    StringBuffer errorBuffer = new StringBuffer();
    errorBuffer.append(mainMsg);
    // Each extra message is preceded by the platform line separator.
    if(moreMsgs!=null) {
      for(int i=0;i<moreMsgs.length;i++)
        errorBuffer.append(System.getProperty("line.separator")+moreMsgs[i]);
    }
    return(errorBuffer.toString());
  }

  public void printStackTrace() {
    // Delegating here keeps the cause's trace in the default output.
    printStackTrace(System.err);
  }

  private String getCausedByString() {
    String causedByString =
      MessageBundle.getMessageBundle("Prku").getMessage("1000", false);

    return causedByString;
  }

  public void printStackTrace(PrintStream out) {
    super.printStackTrace(out);
    if(m_e!=null) {
      out.println(getCausedByString());
      m_e.printStackTrace(out);
    }
  }

  public void printStackTrace(PrintWriter out) {
    super.printStackTrace(out);
    if(m_e!=null) {
      out.println(getCausedByString());
      m_e.printStackTrace(out);
    }
  }
}
