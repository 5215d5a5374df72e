package oracle.help.library.helpbook;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import oracle.help.common.util.LocaleUtils;

public class OhtParser {
  private byte[]        buffer           = null;   // temporary buffer
  private final int     BUF_SIZE         = 256;    // size of temporary buffer

  // used for stripping out <ID_MAP>,</ID_MAP>,BLANK LINES and COMMENTS
  private final String IDMAP_BEGIN = "<ID_MAP>";
  private final String IDMAP_END   = "</ID_MAP>";

  //////////DEBUG////////////
  private void _debug(String o) {}
  private static final boolean _debugOut = false;

  private OhtParser() {
    buffer = new byte[BUF_SIZE];
  }

  /**
   * Adds to a hashtable of Topics to URLs.
   *
   * @param inputFile  File to be translated.
   */
  public static void getTopicsHashtable(File inputFile, Hashtable file2url,
                                        Hashtable url2files) {
    // Every exception, including a missing file or a malformed line, is swallowed; the tables keep
    // whatever entries were added before the failure.
    OhtParser parser = new OhtParser();
    BufferedReader br = null;
    try  {
      br = new BufferedReader(new FileReader(inputFile));
      parser.parseOht(br, file2url, url2files);
      br.close();
    }
    catch (Exception e) {
    }
  }


  /**
   * Convenience method to get a hashtable of Topics to URLs.
   *
   * @param inputURL  URL to be translated.
   *
   * @return A Hashtable of Topics to URLs
   */
  public static Hashtable getTopicsHashtable(URL inputURL) {
    Hashtable URLHash = new Hashtable();
    getTopicsHashtable(inputURL, URLHash, null);
    return(URLHash);
  }

  /**
   * Adds to a hashtable of Topics to URLs.
   *
   * @param inputURL  URL to be translated.
   */
  public static void getTopicsHashtable(URL inputURL, Hashtable file2url,
                                        Hashtable url2files) {
    OhtParser parser = new OhtParser();
    BufferedReader br = null;
    try {
      InputStream inputStream = openInputStream(inputURL);
      // Unlike the File overload, this reads through LocaleUtils' reader rather than a FileReader.
      br = new BufferedReader(LocaleUtils.createInputStreamReader(inputStream));
      parser.parseOht(br, file2url, url2files);
      br.close();
    }
    catch (Exception e) {
    }
  }

  private static InputStream openInputStream(URL inputURL) throws IOException {
    InputStream inputStream = null;

    // file: URLs are opened directly as local paths; if that fails the generic URL stream is used
    // instead.
    if (inputURL.getProtocol().equals("file")) {
      try {
      inputStream = new FileInputStream(inputURL.getFile());
      }
      catch (Exception e) { }
    }

    if (inputStream == null) {
      inputStream = inputURL.openStream();
    }

    return(inputStream);
  }

  /**
   * Parse oht file.
   *
   * @param br  BufferedReader to be translated.
   */
  private void parseOht(BufferedReader br, Hashtable file2url, Hashtable url2files)
  throws IOException {
    String line       = "";
    String lastLine   = "";   // last line read
    String key        = ""; // before the = sign
    String  value       = ""; // after the = sign

    // read until there are no more lines
    while((line = br.readLine()) != null) {
      // remove <ID_MAP>,</ID_MAP>, blanks and comments
      if (line.toUpperCase().indexOf(IDMAP_END) != -1               ||
          line.toUpperCase().indexOf(IDMAP_BEGIN) != -1             ||
          line.length() == 0 || line.charAt(0) == ';') {
        continue;
      }

      int marker = line.indexOf('=');
      if (marker != -1) {
        key = line.substring(0,marker).trim();
        // A key that is empty after trimming throws here; the exception ends parsing for the rest
        // of the file.
        if (key.charAt(0)=='"') {
          // Strips one character from each end, assuming a matching closing quote.
          key = key.substring(1,key.length()-1);
        }

        value = line.substring(marker+1).trim();
        // Anything after the first ':' in the value is discarded, so only the part before it is
        // stored.
        marker = value.indexOf(':');
        if (marker != -1) {
          value = value.substring(0,marker).trim();
        }
        if (value.charAt(0)=='"') {
          value = value.substring(1,value.length()-1);
        }
        // A duplicate key overwrites the earlier value, while the reverse table keeps every key
        // that maps to a value.
        file2url.put(key, value);

        if (url2files!=null) {
          Vector files = (Vector)url2files.get(value);
          if (files == null) {
            files = new Vector();
          }
          files.addElement(key);
          url2files.put(value, files);
        }
        _debug("key value = " + key + " " + value);
      }
    }
  }
}
