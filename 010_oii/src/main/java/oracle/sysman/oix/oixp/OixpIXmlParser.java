package oracle.sysman.oix.oixp;

import java.io.IOException;
import java.io.InputStream;

/** Reads an XML stream and tells a handler of its elements. */
public interface OixpIXmlParser {
  public void setInputStream(InputStream in);

  public void setHandler(OixpIHandler handler);

  public void readXML() throws IOException;
}
