package oracle.help.library.helpset;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import oracle.help.common.util.Canonicalizer;
import oracle.help.common.util.LocaleUtils;
import oracle.help.common.xml.XMLNode;
import oracle.help.common.xml.XMLParseException;
import oracle.help.common.xml.XMLParser;

/**
* XMLMapParser is used to create the target-mapping tables
* for files using the XHTML map file format.
*/
public class XMLMapParser {

  /** TagName for <map> element */
  public static final String TAG_MAP = "map";
  /** TagName for <mapid> element */
  public static final String TAG_MAPID = "mapid";

  /** Param name for target-name in <mapid> element */
  public static final String PARAM_TARGET = "target";
  /** Param name for target-url in <mapid> element */
  public static final String PARAM_URL = "url";
  /** Param name for target window type in <mapid> element */
  public static final String PARAM_WINTYPE = "wintype";

  /**
   * Allocated by the constructor but never read.
   */
  private byte[] buffer = null;
  private final int BUF_SIZE = 256;

  /**
  * Private constructor.  Objects of this class cannot
  * be instantiated externally.  Use XMLMapParser.getMappingTables(),
  * to parse a map file into its pair of mapping tables.
  */
  private XMLMapParser() {
    buffer = new byte[BUF_SIZE];
  }
  
  private void _handleMap(XMLNode root,
                          String baseDir,
                          Hashtable targetMap,
                          Hashtable windowTypeMap)
    throws XMLParseException 
  {
    // Tag names here are matched ignoring case, unlike the exact match used by XMLLinkParser.
    if (!root.getTokenValue().equalsIgnoreCase(TAG_MAP)) 
    {
        throw new XMLParseException("Toplevel tag is not MAP: " + root.getTokenValue());
    }    
    XMLNode node = root.getFirstChild();
    while (node != null) 
    {
        // mapid found
        if (node.getTokenValue().equalsIgnoreCase(TAG_MAPID)) 
	{
            URL url = null;
            String tmpUrl = node.getTokenProperty(PARAM_URL);
            // could throw
            if (tmpUrl != null) 
	    {
                try 
                {
                    url = Canonicalizer.getAbsoluteURL(baseDir, tmpUrl);
                }
		catch (MalformedURLException e) { url = null; } 
            }
	    if (url != null) 
	    {
	        String target = node.getTokenProperty(PARAM_TARGET);
		// Entries without a target are skipped, and so is their window type.
		if (target != null) 
		{
		    // the window type is only recorded for mapped targets
		    String winType = node.getTokenProperty(PARAM_WINTYPE);
		    if (winType != null) 
		    {
		        // The window-type table is keyed by the resolved URL, not the target name, so two
		        // targets with the same URL share one entry.
		        windowTypeMap.put(url, winType);
                    }
		    // A repeated target name replaces the earlier URL.
		    targetMap.put(target, url);
		}
	    }
	}
	node = node.getNextSibling();
    }
  }
    
  public static void getMappingTables(URL mapSource,
                                      String encoding,
                                      Hashtable targetMap,
                                      Hashtable windowTypeMap)
  {
    XMLMapParser parser = new XMLMapParser();

    InputStream mapStream;
    try {

        // get the input stream (which may be an XML stream or
        // not -- which will determine how it is to be parsed)
        mapStream = openInputStream(mapSource);

        // get the base directory string for the XML stream (if
        // necessary - independant of XML/nonXML)
        String tmpStr = mapSource.toString();
        Canonicalizer.fixSeparators(tmpStr);
        // Base directory is the map URL cut after its last '/', e.g. "file:/d/map.xml" gives
        // "file:/d/".
        String basedir = tmpStr.substring(0, tmpStr.lastIndexOf('/')+1);
        
        // the stream is decoded with the given encoding; the
        // BufferedReader returns the Unicode representation
        BufferedReader br = new BufferedReader(LocaleUtils.createInputStreamReader(mapStream, encoding));
        parser.parseMap(br, basedir, targetMap, windowTypeMap);
        br.close();
    }
    catch (Exception e) 
    {
        // All failures, including a missing file, are only printed; the tables are left partly
        // filled or empty and the caller is not told.
        e.printStackTrace();
    }
  }
  
  private static InputStream openInputStream(URL url)
       throws IOException
  {
    InputStream is = null;
    // For file URLs the file is opened directly; if that fails the code falls back to
    // URL.openStream.
    if (url.getProtocol().equals("file")) 
    {
        try 
        {
            is = new FileInputStream(url.getFile());
        } catch (Exception e) { }
    }
    if (is == null) is = url.openStream();
    return is;
  }

    void parseMap(BufferedReader br,
	          String basedir,
	          Hashtable targetMap,
	          Hashtable windowTypeMap)
        throws IOException, XMLParseException
    {
        boolean xmlFormatMap = true;
        String line = "";

        // Determine type of map
	// mark so a readLine-check works
        br.mark(1024);
        line = br.readLine();

	// Leading blank lines are skipped before the format is sniffed; an all-blank or empty map adds
	// nothing.
	while ((line != null) && (line.length() == 0)) 
	{
	    line = br.readLine();
	}
	if (line == null) 
	{
            return;
        }
        
	// lowercase for pattern match
	line = line.toLowerCase();
	// The map is treated as XML only if the first non-blank line contains "<?xml", in any case.
	xmlFormatMap = (line.indexOf("<?xml") != -1);

	// Rewinds so both parsers see the complete input, including the header line.
	br.reset(); // rewind to the start of the map

	if (xmlFormatMap) 
        {
            XMLParser parser = null;
            try 
            {
                parser = new XMLParser(br);
            }
            catch (XMLParseException e) 
            {
                // If the XML parser constructor fails, parser stays null and the next line throws
                // NullPointerException.
                e.printStackTrace();
            }
	    XMLNode root = parser.getRoot();
	    _handleMap(root.getFirstChild(),
                       basedir, targetMap, windowTypeMap);  
        }
        else // is old format
        {
           parseOldFormat(br, basedir, targetMap, windowTypeMap);
        }
    }

    private void parseOldFormat(BufferedReader br,
	          String basedir,
	          Hashtable targetMap,
	          Hashtable windowTypeMap)
        throws IOException
    {
        String line;
        String header;
        String target;
        URL url;
        int idx;

        while ((line = br.readLine()) != null)
        {
            // Old-format lines starting with ';' are comments; lines without '=' are ignored.
            if ((line.length() != 0) && (line.charAt(0) != ';'))
            {
                idx = line.indexOf('=');
                if (idx != -1)
                {
                    header = line.substring(0,idx).trim();
                    // if header has quotes, strip them
                    if (header.charAt(0) == '"')
                    {
                        header = header.substring(1, header.length() - 1);
                    }
                    
                    target = line.substring(idx+1).trim();
                    // cut the target at the index of the header's first ':'
                    idx = header.indexOf(':');
                    if (idx != -1)
                    {
                        // The target is cut at the position of the header's first ':', e.g. header
                        // "a:b" and target "x.htm" give "x".
                        target = target.substring(0,idx).trim();
                    }
                    // if target has quotes, strip them
                    if (target.length() > 0 && target.charAt(0) == '"')
                    {
                        // Only the leading quote is checked; the last character is dropped whether
                        // it is a quote or not.
                        target = target.substring(1, target.length() - 1);
                    }
                    
                    if (target.length() > 0)
                    {
                        try
                        {
                            url = Canonicalizer.getAbsoluteURL(basedir, target);
                        } catch (MalformedURLException e)
                        {
                            url = null;
                        }
                        if (url != null)
                        {
                            targetMap.put(header, url);
                        }
                    }
                }
            }
        }
    }
}
