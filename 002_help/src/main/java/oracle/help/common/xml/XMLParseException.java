package oracle.help.common.xml;

import java.io.IOException;

/**
 * Reports a file that is not well-formed or not of the expected structure.
 */
public class XMLParseException extends IOException
{
   /**
    * This is an IOException, so callers that read files catch read and parse failures alike.
    */
   public XMLParseException(String message)
   {
      super(message);
   }
}
