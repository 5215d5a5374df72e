package oracle.sysman.oii.oiip.oiipg;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * Reads the product registry a home installed by the legacy (pre-inventory)
 * installer keeps in orainst/unix.rgs (orainst\nt.rgs on Windows): one product
 * a line, as quoted or blank-separated fields name, version, interface label;
 * lines starting with '#' are comments. A home without the file is no such home.
 */
public class OiipgReadRGS {
  private static final String RGS_DIR = "orainst";

  private File m_rgsFile;
  private Vector m_entries = new Vector();

  public void init(String homeLoc) {
    // Platform group -3 selects nt.rgs; every other group reads unix.rgs.
    boolean bWindows = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform()) == -3;
    m_rgsFile = new File(new File(homeLoc, RGS_DIR), bWindows ? "nt.rgs" : "unix.rgs");
  }

  /** Reads the products; throws when the home has no registry. */
  public void doReadRgs() throws IOException {
    // Cleared first, so a failed read leaves only the lines read before the failure.
    m_entries = new Vector();
    // A home with no registry throws FileNotFoundException here.
    BufferedReader br = new BufferedReader(new FileReader(m_rgsFile));
    try {
      String line;
      while ((line = br.readLine()) != null) {
        line = line.trim();
        if (line.length() == 0 || line.startsWith("#"))
          continue;
        Vector fields = splitFields(line);
        // Lines with fewer than three fields are skipped; fields after the third are ignored.
        if (fields.size() >= 3)
          m_entries.addElement(new OiipgRgsEntry((String)fields.elementAt(0),
                                                 (String)fields.elementAt(1),
                                                 (String)fields.elementAt(2)));
      }
    } finally {
      br.close();
    }
  }

  private static Vector splitFields(String line) {
    Vector fields = new Vector();
    int i = 0;
    while (i < line.length()) {
      char c = line.charAt(i);
      if (Character.isWhitespace(c)) {
        i++;
      } else if (c == '"') {
        // A quoted field may hold blanks, e.g. "Oracle Server" 7.3 label gives three fields; an
        // unclosed quote runs to the end of the line.
        int end = line.indexOf('"', i + 1);
        if (end == -1)
          end = line.length();
        fields.addElement(line.substring(i + 1, end));
        // Steps over the closing quote; text right after it, as in "a"b, starts a new field b.
        i = end + 1;
      } else {
        int end = i;
        while (end < line.length() && !Character.isWhitespace(line.charAt(end)))
          end++;
        fields.addElement(line.substring(i, end));
        i = end;
      }
    }
    return fields;
  }

  /** The OiipgRgsEntry of each product read. */
  public Vector getRgsTable() {
    // Returns the same Vector, not a copy; it is empty until doReadRgs runs.
    return m_entries;
  }
}
