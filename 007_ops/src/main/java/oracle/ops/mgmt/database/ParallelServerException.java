package oracle.ops.mgmt.database;

/**
 * The exception class is a super class for all the exceptions 
 * thrown by the API when instance configuration fails. 
 */
public
class ParallelServerException extends Exception
{
   /**
    * Constructs a ParallelServerException with no detail message. 
    */
   public ParallelServerException()
   {
      // Carries no detail message, so getMessage() returns null.
      super();
   }
   /**
    * Constructs a ParallelServerException with the specified detail message.
    * @param s the detail message.
    */
   public ParallelServerException(String s)
   {
      super(s);
   }
}
