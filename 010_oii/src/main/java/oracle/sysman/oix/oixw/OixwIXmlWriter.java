package oracle.sysman.oix.oixw;

import java.io.IOException;
import java.io.PrintWriter;

/** An object that writes its XML form. */
public interface OixwIXmlWriter {
  public void writeXmlForm(PrintWriter out) throws IOException;
}
