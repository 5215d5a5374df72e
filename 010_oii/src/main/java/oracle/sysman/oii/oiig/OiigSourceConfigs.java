/*
 * Keeps the publisher servers and staging areas that installs were made from, and saves them to or
 * loads them from one XML file. Servers are kept unique by URL, with a newer entry replacing an
 * older one, while staging areas are kept unique by location, with the first entry kept.
 * setPersistLoc must be called before loadFromFile or saveToFile, since both use m_persistLoc;
 * calcFileLoc only computes a path and does not store it. Loading goes through the same insert
 * methods, so duplicates in the file collapse by the same rules.
 */
package oracle.sysman.oii.oiig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiStagingAreaInfo;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixp.OixpIRegHandler;
import oracle.sysman.oix.oixp.OixpIXmlParser;
import oracle.sysman.oix.oixp.OixpXmlParserFactory;
import oracle.sysman.oix.oixw.OixwXmlWriterOps;

/**
 * The sources installs were made from: the publisher servers and the staging areas. Persisted
 * like OiigNotifConfig, in "&lt;OraInvDir&gt;/oui/srcConfigs.cfg", as
 * &lt;SourceConfigs&gt;&lt;SvrConfig ...&gt;...&lt;/SvrConfig&gt;&lt;StgArea Loc/&gt;&lt;/SourceConfigs&gt;.
 */
public class OiigSourceConfigs
{
  public static final String MAIN_TAG = "SourceConfigs";
  private static final String STGAREA_TAG = "StgArea";
  private static final String LOC_ATTR = "Loc";
  public static final String FILENAME = "srcConfigs.cfg";

  private Vector m_svrConfigs = new Vector();
  private Vector m_stgAreas = new Vector();
  private String m_persistLoc;

  public OiigSourceConfigs()
  {
  }

  /**
   * Adds a server, replacing the one with the same URL.
   */
  public void insertSvrConfig(OiigServerConfig cfg)
  {
    OiigServerConfig old = getSvrConfig(cfg.getURL());
    // The old entry is removed by identity and the new one is appended, so a replaced server moves
    // to the end of the list.
    if (old != null)
      m_svrConfigs.removeElement(old);
    m_svrConfigs.addElement(cfg);
  }

  public void removeSvrConfig(OiigServerConfig cfg)
  {
    m_svrConfigs.removeElement(cfg);
  }

  /**
   * Adds a staging area unless one with the same location is there.
   */
  public void insertStgArea(OiiiStagingAreaInfo stgArea)
  {
    // On a duplicate location the method returns early, so the entry already in the list is kept
    // unchanged and the new one is dropped.
    for (int i = 0; i < m_stgAreas.size(); i++)
      if (((OiiiStagingAreaInfo) m_stgAreas.elementAt(i)).getLocation().equals(stgArea.getLocation()))
        return;
    m_stgAreas.addElement(stgArea);
  }

  public Vector getSvrConfigs()
  {
    return m_svrConfigs;
  }

  /**
   * Returns the server with the given URL, or null.
   */
  public OiigServerConfig getSvrConfig(String url)
  {
    for (int i = 0; i < m_svrConfigs.size(); i++)
    {
      OiigServerConfig cfg = (OiigServerConfig) m_svrConfigs.elementAt(i);
      // insertSvrConfig keeps at most one server per URL, so the first match found here is the
      // only one.
      if (cfg.getURL().equals(url))
        return cfg;
    }
    return null;
  }

  public Vector getPubSvrURLs()
  {
    // The URLs are returned in list order in a new vector, so a caller can change that vector
    // without touching the server list.
    Vector urls = new Vector(m_svrConfigs.size());
    for (int i = 0; i < m_svrConfigs.size(); i++)
      urls.addElement(((OiigServerConfig) m_svrConfigs.elementAt(i)).getURL());
    return urls;
  }

  public Vector getStgAreaURLs()
  {
    Vector urls = new Vector(m_stgAreas.size());
    for (int i = 0; i < m_stgAreas.size(); i++)
      urls.addElement(((OiiiStagingAreaInfo) m_stgAreas.elementAt(i)).getLocation());
    return urls;
  }

  public void setPersistLoc(String loc)
  {
    m_persistLoc = loc;
  }

  public String getPersistLoc()
  {
    return m_persistLoc;
  }

  /**
   * Returns where the source configurations of the inventory at the given location are kept.
   */
  public String calcFileLoc(String invLocation)
  {
    // The inventory path is put in standard form before LOC_UNDER_ORAINV and the file name are
    // joined to it with "/", and the result is turned back into native form.
    return OiixPathOps.getNativeForm(OiixPathOps.concatPath(
        OiixPathOps.getStandardForm(invLocation),
        OiigNotifConfig.LOC_UNDER_ORAINV + "/" + FILENAME));
  }

  /**
   * Reads the servers and staging areas of the persisted file into this object.
   */
  public void loadFromFile() throws IOException
  {
    // Entries read from the file are merged into the current lists through the insert methods; the
    // lists are not cleared first. A missing file throws FileNotFoundException before anything is
    // read.
    FileInputStream in = new FileInputStream(m_persistLoc);
    try
    {
      OixpIXmlParser parser = OixpXmlParserFactory.createXmlParser();
      parser.setInputStream(in);
      parser.setHandler(new OixpIRegHandler()
      {
        // The server being read. It is set at the SvrConfig start tag and cleared at its end tag,
        // so an AuthDetails element outside any SvrConfig is ignored.
        private OiigServerConfig m_curSvr;

        public boolean doStartTag(OixpIElement elem)
        {
          String type = elem.getType();
          // Tag names are compared ignoring letter case, so "svrconfig" matches too.
          if (type.equalsIgnoreCase(OiigServerConfig.SVRCONFIG_TAG))
            m_curSvr = new OiigServerConfig(elem);
          else if (type.equalsIgnoreCase(OiigAuthDetails.AUTHDETS_TAG) && m_curSvr != null)
            m_curSvr.setAuthDets(new OiigAuthDetails(elem));
          else if (type.equalsIgnoreCase(STGAREA_TAG))
            insertStgArea(new OiiiStagingAreaInfo(elem.getAttribValue(LOC_ATTR)));
          return false;
        }

        public boolean doText(OixpIElement elem, String text)
        {
          return false;
        }

        public boolean doEndTag(OixpIElement elem)
        {
          if (elem.getType().equalsIgnoreCase(OiigServerConfig.SVRCONFIG_TAG) && m_curSvr != null)
          {
            // The server is inserted only at its end tag, after its AuthDetails child has had the
            // chance to set its details.
            insertSvrConfig(m_curSvr);
            m_curSvr = null;
          }
          return false;
        }

        public String[] getTagsForRegistration()
        {
          return new String[] { MAIN_TAG };
        }
      });
      parser.readXML();
    }
    catch (IOException e)
    {
      // An IOException passes through unchanged, while any other parser failure is wrapped in an
      // IOException carrying its message, so callers handle only one exception type.
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
    finally
    {
      // The stream is closed on every path, including when parsing fails.
      in.close();
    }
  }

  public void saveToFile() throws IOException
  {
    File file = new File(m_persistLoc);
    File parentDir = file.getParentFile();
    // Missing parent directories are created, so the first save under a fresh inventory location
    // succeeds.
    if (parentDir != null && !parentDir.exists())
      OiixFileOps.mkdirs(parentDir);
    // FileOutputStream without append truncates any existing file, so each save rewrites the whole
    // list.
    PrintWriter out = new PrintWriter(new FileOutputStream(file), true);
    try
    {
      out.println("<" + MAIN_TAG + ">");
      // Servers are written first and staging areas after them, each area as a self-closing
      // StgArea with an encoded Loc, which is the form loadFromFile reads back.
      for (int i = 0; i < m_svrConfigs.size(); i++)
        ((OiigServerConfig) m_svrConfigs.elementAt(i)).writeXmlForm(out);
      for (int i = 0; i < m_stgAreas.size(); i++)
        out.println("<" + STGAREA_TAG + " " + LOC_ATTR + "=\"" +
                    OixwXmlWriterOps.encodeSplChars(
                        ((OiiiStagingAreaInfo) m_stgAreas.elementAt(i)).getLocation()) + "\"/>");
      out.println("</" + MAIN_TAG + ">");
    }
    finally
    {
      out.close();
    }
  }
}
