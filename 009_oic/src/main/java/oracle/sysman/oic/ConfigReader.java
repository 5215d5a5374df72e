package oracle.sysman.oic;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.oic.common.IOUICAConstants;
import oracle.sysman.oic.common.Logger;
import oracle.sysman.oic.common.PropertiesManager;
import oracle.sysman.oic.common.ResourceBundleManager;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class reads configtools from the respective directory and stores in a
 * list.
 */
public class ConfigReader implements IOUICAConstants
{
    private String _configDir = null;

    private ArrayList _configTools = null;

    private String _oracleHome = null;

    private static final String XMLEXT = "xml";

    /**
     * Creates ConfigReader with the given <i>home</i> directory. All the
     * configtools should be under the configured config directory.
     * 
     * @param home location of oracle home
     */
    public ConfigReader(String home)
    {
        _oracleHome = home;
        // The config directory is <home>/<Config_Dir>, which defaults to <home>/cfgtoollogs.
        _configDir = new StringBuffer().append(home).append(File.separator)
            .append(PropertiesManager.getConfigDir()).toString();
        _configTools = new ArrayList();
        Logger.info(ResourceBundleManager.getString("CONFIG_DIR_SET",
            new Object[]
            { _configDir }), true);
    }

    /**
     * Returns the list of <code>ConfigTool</code>.
     * 
     * @return configtools
     */
    public List getConfigTools()
    {
        return _configTools;
    }

    /**
     * Loads all the configtools in a synchronized manner.
     */
    synchronized public void loadConfigs()
    {
        // look for xml files in the configs directory
        File configDir = new File(_configDir);
        // A missing directory only logs a warning and leaves the list empty, so run() then does
        // nothing.
        if(configDir.isDirectory())
        {
            // use a file filter to return only child xml files
            File[] xmls = configDir.listFiles(new FileFilter()
            {
                public boolean accept(File pathname)
                {
                    // Only plain files directly in the directory are kept; subdirectories are not
                    // searched.
                    if(pathname.isDirectory())
                    {
                        return false;
                    }
                    else
                    {
                        // the path is a file
                        String filename = pathname.getName();
                        // The extension test ignores case and takes the text after the last dot,
                        // so "a.b.XML" is accepted and a name with no dot is rejected.
                        int idx = filename.lastIndexOf('.');
                        if(idx == -1)
                        {
                            return false;
                        }
                        else
                        {
                            return XMLEXT
                                .equalsIgnoreCase(filename.substring(idx + 1,
                                    filename.length()));
                        }
                    }
                }
            });

            // create a reuseable parser
            DOMParser parser = new DOMParser();
            // One parser is reused for every file, so a parse must finish before the next one
            // begins.
            parser.showWarnings(true);
            try
            {
                parser.setErrorStream(System.err);
            }
            catch(IOException e)
            {
                Logger.error(ResourceBundleManager
                    .getString("ERROR_SETTING_PARSER"), e);
            }

            // parse the files
            for(int i = 0; i < xmls.length; i++)
            {
                InputStream iStream = null;
                // A failure in one file is logged and the loop moves on to the next file. Tools
                // already added from that file's document stay in the list.
                try
                {
                    Logger.info(ResourceBundleManager.getString(
                        "INIT_PROCESSE_PARSING",
                        new Object[]
                        { xmls[i].getName() }), true);

                    // get a stream from the given file and parse it
                    iStream = new FileInputStream(xmls[i]);
                    parser.parse(iStream);

                    // process the resulting document
                    processDocument(parser.getDocument());

                    Logger.info(ResourceBundleManager.getString(
                        "END_PROCESSE_PARSING",
                        new Object[]
                        { xmls[i].getName() }), true);
                }
                catch(Exception e)
                {
                    // if there is exception continue to parse further files
                    Logger.error(ResourceBundleManager.getString(
                        "ERROR_PROCESSING_CONFIG",
                        new Object[]
                        { xmls[i].getName() }), e);
                }
                finally
                {
                    try
                    {
                        if(iStream != null)
                        {
                            iStream.close();
                        }
                    }
                    catch(IOException e)
                    {
                        // ignore
                    }
                }
            }// end for

        }
        else
        {
            Logger.warn(ResourceBundleManager.getString("NO_CONFIG_DIR"),
                null, true);
        }
    }

    /**
     * Processes the given xml document and populates configtools.
     * 
     * @param doc xml document with configtool spec
     */
    private void processDocument(XMLDocument doc) throws Exception
    {
        // get multiple configtools into a list
        NodeList nList = doc.selectNodes("/ouicacfg/configtool");
        // Each configtool element becomes one ConfigTool, kept in document order and then file
        // order. Tools with the same name are not merged.
        for(int i = 0; i < nList.getLength(); i++)
        {
            // each configtool
            Element configTool = (Element)nList.item(i);

            // create the configtool
            String cftName = configTool.getAttribute("name");
            ConfigTool cfTool = new ConfigTool(cftName);

            // each configtool can have multiple copies
            NodeList copyList = ((XMLNode)configTool).selectNodes("copy");
            for(int j = 0; j < copyList.getLength(); j++)
            {
                Element copy = (Element)copyList.item(j);

                // A missing attribute comes back as an empty string; empty recursive or overwrite
                // values make processCopies use the property defaults.
                cfTool.addCopy(copy.getAttribute("src"), copy
                    .getAttribute("dest"), copy.getAttribute("recursive"), copy
                    .getAttribute("overwrite"));
            }

            // each configtool can have multiple propagates
            NodeList propList = ((XMLNode)configTool).selectNodes("propagate");
            for(int k = 0; k < propList.getLength(); k++)
            {
                Element prop = (Element)propList.item(k);

                // Boolean.valueOf is false for anything other than a case-insensitive "true".
                cfTool.addPropagate(prop.getAttribute("src"), Boolean
                    .valueOf(prop.getAttribute("changehost")));
            }

            _configTools.add(cfTool);
        }
    }

    private String getFullPath(String fileName)
    {
        if(fileName == null)
        {
            return null;
        }
        else
        {
            return new StringBuffer().append(_oracleHome)
                .append(File.separator).append(fileName).toString();
        }
    }
}
