/*
 * Keeps a list of post-install tools for one XML config log file, and writes or reads that file.
 * The log path is stored in standard form and turned into native form whenever the file system is
 * touched. writeConfigLog creates the parent directories, then writes the XML directive and
 * header. It follows them with a CONFIG_LIST tree, built either from the registered tools or from
 * a supplied vector of OiiolConfigLogEntry objects. readConfigLogEntries parses the same file back
 * into entries with a SAX handler. getComponentTools renders every registered tool under a COMP
 * element and needs setCompID to have been called first.
 */
package oracle.sysman.oii.oiio.oiiol;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiis.OiisPostInstallTool;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oix.oixs.OixsXMLOps;
import oracle.sysman.oix.oixs.OixsXMLizable;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNSNode;
import oracle.xml.parser.v2.XMLNode;

import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

public class OiiolXMLConfigLog implements OixsXMLizable
{
    /**
     * Holds OiisPostInstallTool objects in the order they were added, starting with capacity 5 and
     * growing by 1. Both buildDOMTree() and getComponentTools read it.
     */
    private Vector m_vConfigTools = new Vector(5,1);
    private String m_sXMLConfigLogPath;
    /**
     * Stays null until setCompID is called, and getComponentTools dereferences it without a check.
     */
    private OiiiCompInstallID m_compID;

    public OiiolXMLConfigLog(String xmlLogPath)
    {
        // Normalised once here, so every later use converts this standard form back to native
        // form.
        m_sXMLConfigLogPath = OiixPathOps.getStandardForm(xmlLogPath);
    }

    public String getLogPath()
    {
        return m_sXMLConfigLogPath;
    }

    public void setCompID(OiiiCompInstallID installCompID)
    {
        m_compID = installCompID;
    }

    public boolean equals(Object rhs)
    {
          // The other log's path is converted to native form and compared with this log's stored
          // standard-form path through equalPathStrs; any non-OiiolXMLConfigLog argument,
          // including null, gives false.
          if ((rhs instanceof OiiolXMLConfigLog) && (OiipgFileSystem.equalPathStrs(OiixPathOps.getNativeForm(((OiiolXMLConfigLog)rhs).getLogPath()), m_sXMLConfigLogPath)))
          {
              return true;
          }
          return false;
    }

    /**
     * The tool is stored as given, so buildDOMTree() writes it into CONFIG_LIST only if its
     * deinstall flag is already set.
     */
    public void addConfigToolForLog(OiisPostInstallTool tool)
    {
        m_vConfigTools.addElement(tool);
    }

    public void addConfigToolForDeinstallLog(OiisPostInstallTool tool)
    {
        // Sets the deinstall flag on the caller's tool object itself, which makes buildDOMTree()
        // include it.
        tool.setDeinstall(true);
        m_vConfigTools.addElement(tool);
    }

    public void writeConfigLog() throws IOException
    {
        // Passing null selects the tree built from the registered tools.
        writeConfigLog(null);
    }
    public void writeConfigLog(Vector log) throws IOException
    {
        String sParentDir = OiixPathOps.getParentDir(OiixPathOps.getStandardForm(m_sXMLConfigLogPath));
        // Parent directories must exist before FileWriter can create the file.
        OiixFileOps.mkdirs(new File(OiixPathOps.getNativeForm(sParentDir)));
        String sConfigLogFileName = OiixPathOps.getNativeForm(m_sXMLConfigLogPath);
        File outFile = new File(sConfigLogFileName);
        // FileWriter replaces any existing log at this path instead of appending to it.
        FileWriter fWriter = new FileWriter(outFile);
        BufferedWriter bufferedWriter = new BufferedWriter(fWriter);
        PrintWriter pWriter = new PrintWriter(bufferedWriter);
        pWriter.println(OixsXMLOps.createXMLDirective(true));
        pWriter.println(OixsXMLOps.getStandardHeader());
        XMLElement configListNode = null;

        if(log == null)
        {
            // built from the registered config tools
            configListNode = buildDOMTree();
        }
        else
        {
            // built from the given config log entries
            configListNode = buildDOMTree(log);
        }

        ((XMLNode)configListNode).print(pWriter);
        // Closing the PrintWriter flushes the buffered XML to disk; without it the file could stay
        // empty.
        pWriter.close();
        bufferedWriter.close();
        fWriter.close();
    }

    public void writeXML(PrintWriter pWriter) throws IOException
    {
        ((XMLNode)buildDOMTree()).print(pWriter);
    }

    public XMLElement toXML()
    {
        return buildDOMTree();
    }

    protected XMLElement buildDOMTree()
    {
        int size = m_vConfigTools.size();
        int size1 = 0;
        XMLElement config_list = new XMLElement("CONFIG_LIST");


        for(int count = 0; count < size; count++)
        {
            OiisPostInstallTool ct = (OiisPostInstallTool)m_vConfigTools.elementAt(count);
            // Only tools marked for deinstall produce a CT element, and size1 counts just those.
            // For example, three tools with two marked give SIZE="2" and two CT children.
            if(ct.isDeinstall())
            {
                size1++;
                XMLElement deinst = new XMLElement("CT");
                deinst.setAttribute("NAME", ct.getName());
                // A SILENT child comes before INTERACTIVE only when the tool supports silent mode,
                // while INTERACTIVE is appended for every emitted tool.
                if(ct.isSilentInstall())
                {
                    deinst.setAttribute("SUPPORT_SILENT", "T");
                    XMLElement silent = new XMLElement("SILENT");
                    silent.setAttribute("CMD", ct.getSilentDeinstallCmdLine(true));
                    ((XMLNSNode)deinst).appendChild(silent);
                } else
                {
                    deinst.setAttribute("SUPPORT_SILENT", "F");
                }
                XMLElement interactive = new XMLElement("INTERACTIVE");
                interactive.setAttribute("CMD", ct.getInteractiveDeinstallCmdLine(true));
                ((XMLNSNode)deinst).appendChild(interactive);
                ((XMLNSNode)config_list).appendChild(deinst);
            }
        }

        // SIZE is set after the loop because the number of deinstall tools is known only then.
        config_list.setAttribute("SIZE", String.valueOf(size1));
        return config_list;
    }

    protected XMLElement buildDOMTree(Vector configLog)
    {
        int size = configLog.size();
        XMLElement config_list = new XMLElement("CONFIG_LIST");

        // Every entry yields a CT element here, so SIZE is simply the vector's length; an empty
        // vector gives SIZE="0" and no children.
        config_list.setAttribute("SIZE", new Integer(size).toString());

        for(int count = 0; count < size; count++)
        {
            OiiolConfigLogEntry ct = (OiiolConfigLogEntry)configLog.elementAt(count);
            XMLElement deinst = new XMLElement("CT");

            // name is currently not used in our design
            deinst.setAttribute("NAME", "");

            // Entries read back from a log carry their command lines as plain strings, so no
            // deinstall flag is checked in this branch.
            if(ct.isToolSilentMode())
            {
                deinst.setAttribute("SUPPORT_SILENT", "T");
                XMLElement silent = new XMLElement("SILENT");
                silent.setAttribute("CMD", ct.getSilentCL());
                ((XMLNSNode)deinst).appendChild(silent);
            } else
            {
                deinst.setAttribute("SUPPORT_SILENT", "F");
            }
            XMLElement interactive = new XMLElement("INTERACTIVE");
            interactive.setAttribute("CMD", ct.getInteractiveCL());
            ((XMLNSNode)deinst).appendChild(interactive);
            ((XMLNSNode)config_list).appendChild(deinst);
        }

       return  config_list;
    }

    public XMLElement getComponentTools()
    {
        int size1;

        size1 = m_vConfigTools.size();
        XMLElement comp = new XMLElement("COMP");
        // Throws NullPointerException if setCompID was never called.
        comp.setAttribute("NAME", m_compID.getName());
        comp.setAttribute("VER", m_compID.getVersion().getVerString());
        // Unlike buildDOMTree(), SIZE here counts every registered tool, whether marked for
        // deinstall or not.
        comp.setAttribute("SIZE", String.valueOf(size1));

        for(int i1 = 0; i1 < size1; i1++)
        {
            OiisPostInstallTool ct = (OiisPostInstallTool)m_vConfigTools.elementAt(i1);
            XMLElement ct1 = new XMLElement("CT");
            ct1.setAttribute("NAME", ct.getName());
            if(ct.isSilentInstall())
                ct1.setAttribute("SUPPORT_SILENT", "T");
            else
                ct1.setAttribute("SUPPORT_SILENT", "F");
            if(ct.isRequired())
                ct1.setAttribute("RECOMMENDED", "T");
            else
                ct1.setAttribute("RECOMMENDED", "F");

            // LAUNCH_ON_EXIT is written as the opposite of isAutoLaunch: a tool that auto-launches
            // gets "F".
            if (ct.isAutoLaunch())
                ct1.setAttribute("LAUNCH_ON_EXIT", "F");
            else
                ct1.setAttribute("LAUNCH_ON_EXIT", "T");
            XMLElement install = new XMLElement("INSTALL");
            // INSTALL always receives INTERACTIVE and receives SILENT before it only for
            // silent-capable tools.
            if(ct.isSilentInstall())
            {
                XMLElement silent = new XMLElement("SILENT");
                silent.setAttribute("CMD", ct.getSilentInstallCmdLine(true));
                ((XMLNSNode)install).appendChild(silent);
            }
            XMLElement interactive = new XMLElement("INTERACTIVE");
            interactive.setAttribute("CMD", ct.getInteractiveInstallCmdLine(true));
            ((XMLNSNode)install).appendChild(interactive);
            ((XMLNSNode)ct1).appendChild(install);
            // CLONE and DEINSTALL are optional children, added only when the tool reports those
            // capabilities.
            if(ct.isClone())
            {
                XMLElement clone = new XMLElement("CLONE");
                clone.setAttribute("CMD", ct.getCloneCmdLine(true));
                ((XMLNSNode)ct1).appendChild(clone);
            }
            if(ct.isDeinstall())
            {
                XMLElement deinst = new XMLElement("DEINSTALL");
                // A SILENT deinstall command is also gated on isSilentInstall, since there is no
                // separate silent-deinstall test.
                if(ct.isSilentInstall())
                {
                    XMLElement silent = new XMLElement("SILENT");
                    silent.setAttribute("CMD", ct.getSilentDeinstallCmdLine(true));
                    ((XMLNSNode)deinst).appendChild(silent);
                }
                interactive = new XMLElement("INTERACTIVE");
                interactive.setAttribute("CMD", ct.getInteractiveDeinstallCmdLine(true));
                ((XMLNSNode)deinst).appendChild(interactive);
                ((XMLNSNode)ct1).appendChild(deinst);
            }
            ((XMLNSNode)comp).appendChild(ct1);
        }
        return comp;
    }

    public Vector readConfigLogEntries()
    {
        Vector vEntries = new Vector();

        // vEntries is replaced only after a successful parse. On a SAX or IO error the trace is
        // printed and the empty vector from above is returned.
        try
        {
            Parser saxParser = OixsXMLOps.createSAXParser();
            OiiolConfigLogHandler handler = new OiiolConfigLogHandler();

            InputStreamReader inputStream = new FileReader(OiixPathOps.getNativeForm(m_sXMLConfigLogPath));
            BufferedReader in = new BufferedReader(inputStream);

            saxParser.setDocumentHandler(handler);
            saxParser.setErrorHandler(handler);

            // The handler collects entries as the parser reports elements, and getConfigLogEntries
            // reads them once parsing ends.
            saxParser.parse(new InputSource(in));

            in.close();
            inputStream.close();

            vEntries=handler.getConfigLogEntries();

        }
        catch (SAXException se1)
        {
            // Error generated by the parser
            se1.printStackTrace();
        }
        catch (IOException ioe)
        {
            // error while reading the file
            ioe.printStackTrace();
        }
        return vEntries;
    }

    public static void main(String args[])
    {
      // Needs the log path as the first argument; with no arguments this throws
      // ArrayIndexOutOfBoundsException.
      String sFilePath=args[0];

      OiiolXMLConfigLog clog = new OiiolXMLConfigLog(sFilePath);
      Vector vAllEntries = clog.readConfigLogEntries();
      // Prints the entry count, which is 0 both for an empty log and for one that failed to parse.
      System.out.println("entry count = "+ vAllEntries.size());
    }

}
