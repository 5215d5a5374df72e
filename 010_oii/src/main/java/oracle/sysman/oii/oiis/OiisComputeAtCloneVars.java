package oracle.sysman.oii.oiis;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * The list of variables to compute (or not) when a home is cloned, read from the
 * computeAtCloneVars.txt of the stage: one line per variable holding the component name, its
 * version, the variable name and true or false, separated by blanks. Empty lines and lines
 * starting with # are skipped.
 */
public class OiisComputeAtCloneVars
{
  private List m_entries = new ArrayList();

  public OiisComputeAtCloneVars(String sFile) throws IOException
  {
    // The path is put in native form before opening. The finally block closes the reader even if a
    // read fails.
    BufferedReader in = new BufferedReader(new FileReader(OiixPathOps.getNativeForm(sFile)));
    try
    {
      String line;
      while ((line = in.readLine()) != null)
      {
        line = line.trim();
        if (line.length() == 0 || line.startsWith("#"))
          continue;
        StringTokenizer st = new StringTokenizer(line);
        // A line that does not split into exactly four blank-separated fields is skipped without
        // notice.
        if (st.countTokens() != 4)
          continue;
        m_entries.add(new String[] { st.nextToken(), st.nextToken(), st.nextToken(),
                                     st.nextToken() });
      }
    }
    finally
    {
      in.close();
    }
  }

  /**
   * Returns the names of the variables of the component listed with the given flag.
   */
  public Iterator getComputeAtCloneVariables(OiiiCompInstallID compID, boolean computeAtClone)
  {
    // The result is a new list each call; no match gives an empty iterator.
    List names = new ArrayList();
    for (Iterator it = m_entries.iterator(); it.hasNext(); )
    {
      String[] entry = (String[]) it.next();
      if (entry[0].equalsIgnoreCase(compID.getName())
          && compID.getVersion().equals(new OiiiVersion(entry[1]), true)
          && Boolean.valueOf(entry[3]).booleanValue() == computeAtClone)
        names.add(entry[2]);
    }
    return names.iterator();
  }
}
