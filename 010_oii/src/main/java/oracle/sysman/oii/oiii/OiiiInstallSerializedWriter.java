/*
 * Writes the installation inventory to serialized objects in the install area, mirroring the
 * serialized reader. The home list goes to OracleHomesList, each home's components to
 * CompsList<code>, their patch and patchset subset to PatchesList<code>, the libs to LibsList, and
 * oneoffs to oneoffs<code>.oo. Data is taken from the inventory rep handed to getWriter and
 * wrapped in reps keyed by the names the reader looks up. Cancellation from the install area is
 * turned into IOException, and every getWriter call replaces the inventory of the one shared
 * instance.
 */
package oracle.sysman.oii.oiii;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.sysman.oii.oiix.OiixDebug;

class OiiiInstallSerializedWriter implements OiiiInstallInventoryWriter
{
	/**
	 * The inventory rep that every write method reads from, set by getWriter on each call.
	 */
	private OiivVerIndObjectRep m_inventory;
	private static OiiiInstallSerializedWriter m_writer;
	
	private OiiiInstallSerializedWriter(){}
	
	public static OiiiInstallInventoryWriter getWriter(
	    OiivVerIndObjectRep inventory){
		if(m_writer == null)
			m_writer = new OiiiInstallSerializedWriter();
		// The inventory is replaced even when the instance already exists, so every earlier holder
		// of the writer now writes the newest inventory.
		m_writer.setInventory(inventory);
		return m_writer;
	}
	
	/**
	 * Does nothing; writeAll is likewise empty.
	 */
	public void writeDirty() throws IOException
	{
	 
	}
	
	public void writeHomes() throws IOException
	{
		long startTime = 0;

		if (OiixDebug.PRINT_TIME)
		  startTime = System.currentTimeMillis();
		
		final OiiiInstallAreaControl installAreaControl = OiiiInstallAreaControl
				.getInstallAreaControl();
		final Vector homesVect = (Vector) m_inventory
				.getObjectForName(ORACLE_HOMES);

		final OiivVerIndObjectRep homesInfo = new OiivVerIndObjectRep();

		// The wrapper is labelled with the vector's own class name and holds the homes in
		// version-independent form under the oracleHomes key that readHomes reads.
		homesInfo.setClassName(homesVect.getClass().getName());
		homesInfo.addNVPair(ORACLE_HOMES,
				OiivVerIndObjectRep.getVerIndepFormOfVect(homesVect));

		try
		{
			installAreaControl.writeObjToFile("OracleHomesList",
					homesInfo);
		}
		catch (OiifbCancelException e)
		{
			throw new IOException(e.getMessage());
		}

		if (OiixDebug.PRINT_TIME)
			  OiixDebug.printTimeMsg("Serialized Writer, Writing Homes ",
			                         System.currentTimeMillis() - startTime); 
	}
	
	public void writeComps(int ohCode) throws IOException
	{
		long startTime = 0;
		
		if (OiixDebug.PRINT_TIME)
		  startTime = System.currentTimeMillis();

		final OiiiInstallAreaControl installAreaControl = OiiiInstallAreaControl
				.getInstallAreaControl();
		// compOHsList is indexed by home code, so ohCode must be a valid index into it.
		final Vector compsVect = (Vector) 
				((Vector) m_inventory.getObjectForName(COMPS_OHS))
					.elementAt(ohCode);

		try
		{
			installAreaControl.writeObjToFile("CompsList" +
											  ohCode,
											  getCompsInfoIndObject(compsVect));

			// The patches object is built from the same component vector, keeping only type 2 and
			// 4 entries; readComps later merges it back with the components.
			installAreaControl.writeObjToFile("PatchesList" +
											  ohCode,
											  getPatchesInfoIndObject(
											  		compsVect));
			/*
			 * Write the oneoffs for this home.
			 */
			try {
				String oneoffFileLocation = installAreaControl.genFileInvLoc(
			                "oneoffs" + ohCode + ".oo");
				FileWriter fileWriter =
		            new FileWriter(oneoffFileLocation);
			    BufferedWriter bufferedWriter =
			            new BufferedWriter(fileWriter);
			    PrintWriter printWriter = new PrintWriter(bufferedWriter);
			    installAreaControl.getInstallInventory().writeOneoffs(ohCode, printWriter, true);
			    // Closing the PrintWriter flushes the buffered text and closes the writers beneath
			    // it, so the two later closes find them already closed.
			    printWriter.close();
			    bufferedWriter.close();
			    fileWriter.close();
			}
			catch(Exception e) {
				// Errors writing the oneoffs file are ignored.
			}
		}
		catch (OiifbCancelException e)
		{
			throw new IOException(e.getMessage());
		}

		if (OiixDebug.PRINT_TIME)
		  OiixDebug.printTimeMsg(
		      "Serialized Writer, Writing Comps for Home " + ohCode,
		      System.currentTimeMillis() - startTime); 
	}
	
	public void writeAll() throws IOException
	{
		
	}
	
	public void writeLibs(int ohCode) throws IOException
	{
		long startTime = 0;
		
		if (OiixDebug.PRINT_TIME)
		  startTime = System.currentTimeMillis();

		final OiiiInstallAreaControl installAreaControl = OiiiInstallAreaControl
				.getInstallAreaControl();
		// The libs array is written as stored, without version-independent conversion, to the
		// single LibsList object; ohCode appears only in the timing message.
		final Vector[] libsVect = (Vector[]) m_inventory
				.getObjectForName(LIBS_INFO);

		try
		{
			installAreaControl.writeObjToFile("LibsList",
					libsVect);
		}
		catch (OiifbCancelException e)
		{
			throw new IOException(e.getMessage());
		}

		if (OiixDebug.PRINT_TIME)
		  OiixDebug.printTimeMsg("Serialized Writer, Writing Libs for Home " +
		                         ohCode, System.currentTimeMillis() -
		                         startTime); 
	}

	
	private void setInventory(OiivVerIndObjectRep inventory)
	{
		m_inventory = inventory;
	}
	
	/**
	 * Wraps a home's component reps in version-independent form under compsInfo, labelled with the
	 * vector's class name.
	 */
	private OiivVerIndObjectRep getCompsInfoIndObject(Vector compsVect)
	{
		final OiivVerIndObjectRep res = new OiivVerIndObjectRep();
		
		res.setClassName(compsVect.getClass().getName());
		res.addNVPair(COMPS_INFO, OiivVerIndObjectRep.getVerIndepFormOfVect(
		                            compsVect));
		
		return res;
	}

	/**
	 * Each element must be an OiivVerIndObjectRep with a cid entry. Those whose component type is
	 * 2 or 4 are copied unchanged into the patches list and the rest are left out, so component
	 * types [1, 2, 4] give two entries.
	 */
	private OiivVerIndObjectRep getPatchesInfoIndObject(Vector compsVect)
	{
		final OiivVerIndObjectRep res = new OiivVerIndObjectRep();
		
		res.setClassName(compsVect.getClass().getName());
		
		final int len = compsVect.size();
		final Vector patches = new Vector();
		
		for (int i = 0; i < len; i++)
			{
				final OiivVerIndObjectRep curRep = 
					(OiivVerIndObjectRep) compsVect.elementAt(i);
				final OiiiCompInstallID cid = (OiiiCompInstallID)
					curRep.getObjectForName("cid");
				
				if (cid.getCompType() == 2
					|| cid.getCompType() == 4)
					{
						patches.addElement(curRep);
					}
			}
		
		OiivVerIndObjectRep.getVerIndepFormOfVect(patches);
		res.addNVPair(COMPS_INFO, patches);
		
		return res;
	}
	
	/**
	 * compsInfo and oracleHomes match the literals the reader looks up; compOHsList and libsInfo
	 * name entries of the inventory rep.
	 */
	private static final String COMPS_INFO = "compsInfo";
	private static final String COMPS_OHS = "compOHsList";
	private static final String LIBS_INFO = "libsInfo";
	private static final String ORACLE_HOMES = "oracleHomes";
}
