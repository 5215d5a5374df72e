package oracle.help.library.helpset;

/**
 * Reports a helpset file that cannot be read or parsed.
 */
public class HelpSetParseException extends Exception
{
   /**
    * Thrown for files that are not well-formed and for wrong structure, e.g. tags in the wrong
    * case.
    */
   public HelpSetParseException(String message)
   {
      super(message);
   }
}
