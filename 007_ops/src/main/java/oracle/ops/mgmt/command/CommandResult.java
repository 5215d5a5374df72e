package oracle.ops.mgmt.command;

import java.util.StringTokenizer;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
* Returns the result of command execution
*/
public class  CommandResult extends NativeResult
{
  /**
   * Constructor
   * @param nodeName The node that this command was executed on 
   */
  public CommandResult(String nodeName)
  {
    super(nodeName);
  }

  /**
  * Get the environment
  * @return the environment variable
  */
  public String getEnvironment()
  {
    if (m_status)
    {
      // Returns the text before the first '@' of the first result string, so "x@y" gives "x". An
      // empty string, or one of only '@', makes nextToken throw.
      StringTokenizer st=new StringTokenizer(m_resultString[0],"@");     

      //tokenize
      return st.nextToken(); //environment
    }
    else
      return null;
   }

  /**
   * Get the error string
   * @return the error string
   */
  public String getErrorString()
  {
    StringBuffer s=new StringBuffer();
    String error[];

    error=getResultString();
    if (error==null) return null;
    for (int i=0;i < error.length; i++)
    {
      if ( (error[i] != null) && (error[i].length()!=0) )
      {
        s.append(error[i]);
        // The separator depends on the index, not on later entries: {"a","","b"} gives "a|b", but
        // {"a",""} gives "a|".
        if (i<error.length-1) s.append("|");
      }
    }
    return s.toString();
  }



}
