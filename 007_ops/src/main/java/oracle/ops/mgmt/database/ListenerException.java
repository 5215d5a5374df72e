package oracle.ops.mgmt.database;

/**
 * The exception class is thrown by the API when listener operations 
 * fail.
 */
public
class ListenerException extends ParallelServerException
{
  /**
   * Stays null unless the (String, String) constructor is used.
   */
  private String m_errorStrings = null;
  /**
   * Defaults to 0 unless the (int, String) constructor sets it, so 0 cannot be told apart from an
   * unset value.
   */
  private int    m_haCmdExitValue;
  
  /**
   * Constructs an ListenerException with no detail message. 
   */
  public ListenerException()
  {
    super();
  }
  /**
   * Constructs an ListenerException with the specified detail string. 
   * @param s detail string.
   */
  public ListenerException(String s)
  {
    super(s);
  }
  /**
   * Constructs an ListenerException with the specified detail string. 
   * @param returnVal return ha command exit value
   * @param s detail string. 
   */
  public ListenerException(int returnVal, String s)
  {
      super(s);
      m_haCmdExitValue = returnVal;
  } 

  /**
   * Constructs an ListenerException with the specified detail string 
   * and error messages. 
   * @param s detail string.
   * @param error error string. 
   */
  public ListenerException(String s, String error)
  {
    super(s);
    m_errorStrings = error;
  }

  /**
    * Returns the error message.
		* @return the detailed error messages for this exception.
    */
  public String getErrorMessage()
  {
    return m_errorStrings;
  }

         /** 
         * Returns the HA command exit value.
         */
        public int getHACmdExitVal()
        {
                return m_haCmdExitValue;
        }

}
