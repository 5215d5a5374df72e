/*
 * Writes the in-memory install inventory back to disk as XML, in three kinds of file: the central
 * home list, plus a component file and a library file for each home, with paths taken from
 * OiiiInstallAreaControl. Each write method creates the parent directory, removes the target from
 * the file change monitor, and prints the XML directive and standard header. It then opens list
 * elements through writeNodesWithoutEndTag, writes the entries, closes the lists with explicit end
 * tags, and registers the file again with its new modification time. Elements the readers kept but
 * did not model come from the inventory, directly or through getElementFromTable, and are printed
 * as a start tag plus children. That content is therefore written back around the generated
 * entries, and getWriter hands out one shared instance.
 */
package oracle.sysman.oii.oiii;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstVersion;
import oracle.sysman.oii.oiix.OiixDebug;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oix.oixs.OixsXMLOps;
import oracle.sysman.oix.oixs.OixsXMLizable;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLText;

import org.w3c.dom.NodeList;

class OiiiInstallXMLWriter implements OiiiInstallInventoryWriter
{
    /**
     * Shared instance, created by the first getWriter call and returned by every later call.
     */
    private static OiiiInstallXMLWriter m_writer = null;

    private OiiiInstallXMLWriter()
    {
    }

    public static OiiiInstallInventoryWriter getWriter()
    {

        if (m_writer == null)
            m_writer = new OiiiInstallXMLWriter();
        return m_writer;
    }

    public void writeHomes() throws IOException
    {

        long start = 0, total;
        if (OiixDebug.PRINT_TIME)
            start = System.currentTimeMillis();

        OiiiInstallInventory inv = getInstallInventory();
        OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
        Vector inven = inv.getAllOUIHomes();

        String inventoryFileLoc = iac.getInventoryFileLoc();
        OiixFileOps.createDirForDest(OiixPathOps.getNativeForm(OiixPathOps
                .getParentDir(inventoryFileLoc)));
        // Opening the FileWriter truncates any existing file, so the parent directory has to exist
        // before this line.
        FileWriter fw = new FileWriter(inventoryFileLoc);
        BufferedWriter bfw = new BufferedWriter(fw);
        PrintWriter out = new PrintWriter(bfw);
        // The file stays out of the change monitor while it is rewritten, and is registered again
        // with its new timestamp at the end of the method.
        OiiiInstallAreaControl.getInstallAreaControl().getFileChangeMonitor()
           .unregisterFile(inventoryFileLoc);

        out.println(OixsXMLOps.createXMLDirective(true));
        out.println(OixsXMLOps.getStandardHeader());

        XMLElement invUnknownElement =
           (XMLElement)inv.getXMLInvUnknownElement();

        
        // With no retained INVENTORY element a bare one is used; otherwise a deep copy of the
        // retained one supplies attributes and child elements, which are printed before
        // VERSION_INFO.
        XMLElement invRoot;
        if(invUnknownElement==null)
            invRoot = new XMLElement("INVENTORY");
        else // clone the true root, print out the first half, then append all the homes, and then print out the end tag, completing
            // the inventory file.
            invRoot = (XMLElement)invUnknownElement.cloneNode(true);
        
        // print out the start tag and the children
        writeNodesWithoutEndTag(invRoot,out);
        
        // VERSION_INFO records the installer version that saved the file and the minimum installer
        // version needed to read it; readHomes rejects a file whose minimum version, as its
        // handler reports it, is later than the running installer.
        XMLElement versionInfoElement =
                 new XMLElement("VERSION_INFO");
        
        XMLElement verSWElement =
            new XMLElement("SAVED_WITH");

        XMLText verText =
            new XMLText(OiicInstVersion.getInstallerVersion()
                  .getVerString());
        verSWElement.appendChild(verText);
        versionInfoElement.appendChild(verSWElement);
        XMLElement verMinElement =
            new XMLElement("MINIMUM_VER");
        verText =
            new XMLText(OiicInstVersion.getInventoryMinInstVersion()
                  .getVerString());
        versionInfoElement.appendChild(verMinElement);
        verMinElement.appendChild(verText);
        versionInfoElement.print(out);
        
        XMLElement unknownElement = (XMLElement)inv.getXMLHLUnknownElement();
        XMLElement homeListElement;
        if(unknownElement==null)
            homeListElement = new XMLElement("HOME_LIST");
        else
            homeListElement = (XMLElement)unknownElement.cloneNode(true);
        
        writeNodesWithoutEndTag(homeListElement,out);
    

        // Each home prints its own XML, so this loop only fixes the output order, which is the
        // order held by getAllOUIHomes.
        for (int i = 0; i < inven.size(); i++) {

            ((OixsXMLizable)inven.elementAt(i)).writeXML(out);
        }
        
        // Written literally because writeNodesWithoutEndTag left both elements open; they close in
        // reverse order of opening.
        out.println("</HOME_LIST>");
        out.println("</INVENTORY>");

        out.close();
        bfw.close();
        fw.close();
        // PrintWriter does not throw on write failures, so checkError is the only sign here that
        // the file was not fully written.
        if (out.checkError())
            throw new IOException("Error writing inventory file " + inventoryFileLoc);
        if (OiixDebug.PRINT_TIME) {
            total = System.currentTimeMillis() - start;
            OiixDebug.printTimeMsg("XML Writer, Writing Homes ", total);
        }

        // register this file
        File xmiFile = new File(inventoryFileLoc);
        OiiiInstallAreaControl.getInstallAreaControl().getFileChangeMonitor()
                    .registerFile(inventoryFileLoc,xmiFile.lastModified());
    }

    public void writeComps(int homeId) throws IOException
    {

        long start = 0, total;
        if (OiixDebug.PRINT_TIME)
            start = System.currentTimeMillis();


        OiiiInstallInventory inv = getInstallInventory();
        OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
        String invCompFileLoc = iac.getXMLCompsFileLoc(homeId);
        
        OiiiInvHomeInfo homeInfo = inv.getCompOHListInfo(homeId);

        // get the component vector and the unknown elements of the home info.
        Vector components = homeInfo.getCompsVect();
        // The unknown elements are looked up per list tag; a missing table or entry yields an
        // empty element, so the three locals below are never null.
        Hashtable unknownCompHash = homeInfo.getUnknownCompElementsTable();

        
       XMLElement unknownPrdElem = getElementFromTable("PRD_LIST",unknownCompHash);
       XMLElement unknownTLElem = getElementFromTable("TL_LIST",unknownCompHash);
       XMLElement unknownComplElem = getElementFromTable("COMP_LIST",unknownCompHash);


        OiixFileOps.createDirForDest(OiixPathOps.getNativeForm(OiixPathOps
                .getParentDir(invCompFileLoc)));
    
        FileWriter fw  = new FileWriter(invCompFileLoc);
        BufferedWriter bfw = new BufferedWriter(fw);
        PrintWriter out = new PrintWriter(bfw);

                OiiiInstallAreaControl.getInstallAreaControl().getFileChangeMonitor()
           .unregisterFile(invCompFileLoc);

        // create std header and print it to file

        out.println(OixsXMLOps.createXMLDirective(true));
        out.println(OixsXMLOps.getStandardHeader());
        
        // Nesting produced here: PRD_LIST holds TL_LIST, then COMP_LIST, then whatever
        // inv.writeOneoffs prints, and is closed last.
        writeNodesWithoutEndTag(unknownPrdElem,out);

        // start the <TL_LIST>
        writeNodesWithoutEndTag(unknownTLElem,out);

        // The vector is scanned twice so that top-level and other components land in separate
        // lists; for entries A (top level), B, C (top level), TL_LIST gets A then C and COMP_LIST
        // gets B, each keeping vector order.
        int compLen = components.size();
        // write out all top level components to <TL_LIST>
        for (int i = 0; i < compLen; i++) {
            if (((OiiiCompInvEntry)components.elementAt(i)).isTopLevel()) {
                ((OixsXMLizable)components.elementAt(i)).writeXML(out);
            }
        }
        // End <TL_LIST>, and start <COMP_LIST>
        out.println("</TL_LIST>");

        writeNodesWithoutEndTag(unknownComplElem,out);

        // write out all other components, then close </COMP_LIST>
        for (int i = 0; i < compLen; i++) {
            if (!((OiiiCompInvEntry)components.elementAt(i)).isTopLevel()) {
                ((OixsXMLizable)components.elementAt(i)).writeXML(out);
            }
        }
        // end <COMP_LIST>
        out.println("</COMP_LIST>");

        inv.writeOneoffs(homeId,out,false);

        out.println("</PRD_LIST>");

        out.close();
        bfw.close();
        fw.close();
        if (out.checkError())
            throw new IOException("Error writing inventory file " + invCompFileLoc);

        if (OiixDebug.PRINT_TIME) {
            total = System.currentTimeMillis() - start;
            OiixDebug.printTimeMsg("XML Writer, Writing Comps for Home "
                                   + homeId, total);
        }


        // register this file
        File xmiFile = new File(invCompFileLoc);
        OiiiInstallAreaControl.getInstallAreaControl().getFileChangeMonitor()
                    .registerFile(invCompFileLoc,xmiFile.lastModified());
    }
    
     /**
      * Prints one home's ONEOFF_LIST, keeping the attributes and children of any retained
      * ONEOFF_LIST element; a null oneoffs vector yields a list with no entries.
      */
     static void writeOneoffs(OiiiInvHomeInfo homeInfo, PrintWriter out) throws IOException
    {

    Vector oneoffs = homeInfo.getOneoffsVect();
    Hashtable unknownCompsHash = homeInfo.getUnknownCompElementsTable();
    
    XMLElement unknownOneoffElem = getElementFromTable("ONEOFF_LIST",unknownCompsHash);
    
    if(unknownOneoffElem==null)
           unknownOneoffElem = new XMLElement("ONEOFF_LIST");
    
    writeNodesWithoutEndTag(unknownOneoffElem,out);

    // Write all the ONEOFF entries.
    if (oneoffs != null) {
        int oneoffLen = oneoffs.size();
        for (int i = 0; i < oneoffLen; i++) {
            ((OixsXMLizable)oneoffs.elementAt(i)).writeXML(out);
        }
    }
    out.println("</ONEOFF_LIST>");

    }
    

    public void writeLibs(int homeId) throws IOException
    {
        long start = 0, total;
        if (OiixDebug.PRINT_TIME)
            start = System.currentTimeMillis();

        OiiiInstallInventory inv = getInstallInventory();
        OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
        String invLibFileLoc = iac.getXMLLibsFileLoc(homeId);
        OiixFileOps.createDirForDest(OiixPathOps.getNativeForm(OiixPathOps
                .getParentDir(invLibFileLoc)));

        // The libraries come from the inventory's cached info for this home, while the retained
        // list elements come from a separate per-home table.
        OiiiLibrariesInfo libsInfo = inv.getLibsInfo(homeId);

        FileWriter fw = new FileWriter(invLibFileLoc);
        BufferedWriter bfw = new BufferedWriter(fw);
        PrintWriter out = new PrintWriter(bfw);
        OiiiInstallAreaControl.getInstallAreaControl().getFileChangeMonitor()
                       .unregisterFile(invLibFileLoc);

        out.println(OixsXMLOps.createXMLDirective(true));
        out.println(OixsXMLOps.getStandardHeader());
      
        Vector libVec;
        // Library types, in the same order as the query, dialog and action lists below.
        int[] libTypes = {1, 2, 0};
      
       // Get this iformation out of the cached unknowns hashtable
       Hashtable libUnknownsHash = inv.getCompOHUnknownLibElementsTable(homeId);
      
       XMLElement unknownLibElem = getElementFromTable("LIB_LIST",libUnknownsHash);
       XMLElement unknownActionElem = getElementFromTable("ACTION_LIST",libUnknownsHash);
       XMLElement unknownDialogElem = getElementFromTable("DIALOG_LIST",libUnknownsHash);
       XMLElement unknownQueryElem = getElementFromTable("QUERY_LIST",libUnknownsHash);
      
       // write out the library unknown element at the lib_list level
       writeNodesWithoutEndTag(unknownLibElem,out);                   

      XMLElement unknowns[] = {unknownQueryElem,unknownDialogElem,unknownActionElem};
    
      
        for(int i=0;i<libTypes.length;i++)
        {
            libVec = libsInfo.getLibrariesOfType(libTypes[i]);
            int libVecLen = libVec.size();
            
            writeNodesWithoutEndTag(unknowns[i],out);
            for(int j=0;j<libVecLen;j++)
            {
                ((OixsXMLizable)libVec.elementAt(j)).writeXML(out);
            }
            // The end tag is derived from the same element that produced the start tag, so it
            // matches whatever tag that element carries.
            out.println(OixsXMLOps.getEndTag(unknowns[i]));
        }
      
        // end LIB_LIST
        out.println("</LIB_LIST>");
      
        out.close();
        bfw.close();
        fw.close();
        if (out.checkError())
            throw new IOException("Error writing inventory file " + invLibFileLoc);

        if (OiixDebug.PRINT_TIME) {
            total = System.currentTimeMillis() - start;
            OiixDebug.printTimeMsg("XML Writer, Writing Libs for Home "
                                   + homeId, total);
        }

        // register this file
        File xmiFile = new File(invLibFileLoc);
        OiiiInstallAreaControl.getInstallAreaControl().getFileChangeMonitor()
            .registerFile(invLibFileLoc,xmiFile.lastModified());
    }

    public void writeAll() throws IOException
    {
    }

    public void writeDirty() throws IOException
    {
    }

    /**
     * Fetched anew on each call from the install area control rather than held in this instance.
     */
    private OiiiInstallInventory getInstallInventory() {

        OiiiInstallInventory inv = OiiiInstallAreaControl.getInstallAreaControl()
                .getInstallInventory();
        return inv;
    }

    /**
     * Returns the element stored under tag, or a new empty element with that tag when the table is
     * null or has no entry; for "TL_LIST" and an empty table the result prints as a bare TL_LIST
     * start tag.
     */
    private static XMLElement getElementFromTable(String tag,Hashtable elemTable)
    {
    
        if(elemTable == null) return new XMLElement(tag);
    
        XMLElement elem = (XMLElement)elemTable.get(tag);
    
        if(elem==null) elem = new XMLElement(tag);
        return elem;
    
    }
    /**
     * Writes the start tag of the node passed in and its children to the
     * PrintWriter, leaving the end tag to the caller.
     */
    private static void writeNodesWithoutEndTag(XMLElement node, PrintWriter out) throws IOException
    {
                // Children are printed complete, through XMLElement.print, before the caller adds
                // entries, so retained content always comes first inside the element and the
                // caller must print the matching end tag.
                out.println(OixsXMLOps.getStartTag(node));

        NodeList nodeChildren = node.getChildNodes();

        if(nodeChildren!=null)
        {
            int nodeLen = nodeChildren.getLength();
            for(int i=0;i<nodeLen;i++)
                ((XMLElement)nodeChildren.item(i)).print(out);
        }

     } 
}
