/*
 * Reads the installation inventory back from serialized objects held by the install area: the home
 * list, each home's component and patch lists, the libs of home 0, and each home's oneoff file.
 * Stored vectors are in version-independent form, and each read converts them with
 * getVerDepFormOfVect before returning them. readComps merges the patch list into the component
 * list through the inventory's getCorrectedInvList, then attaches oneoffs parsed by SAX from
 * oneoffs<code>.oo. getReader hands out one shared instance, and when OiixDebug.PRINT_TIME is set
 * each read logs its elapsed time.
 */
package oracle.sysman.oii.oiii;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.sysman.oii.oiix.OiixDebug;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oix.oixs.OixsXMLOps;

import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

class OiiiInstallSerializedReader implements OiiiInstallInventoryReader
{
	/**
	 * Lazily created shared instance returned by getReader.
	 */
	private static OiiiInstallSerializedReader m_reader;
	/**
	 * Key used inside both the CompsList and PatchesList objects; it matches the key the
	 * serialized writer stores them under.
	 */
	private static final String COMPS_INFO = "compsInfo";
	private static final String ORACLE_HOMES = "oracleHomes";

	public Vector readHomes() throws IOException
	{
		long startTime = 0;
		
		if (OiixDebug.PRINT_TIME)
		  startTime = System.currentTimeMillis();

		final OiiiInstallAreaControl installAreaControl = OiiiInstallAreaControl
				.getInstallAreaControl();
		final OiivVerIndObjectRep homesInfo = (OiivVerIndObjectRep) installAreaControl
				.loadObject("OracleHomesList");

		Vector readVect = (Vector) homesInfo
				.getObjectForName(ORACLE_HOMES);

		// The stored vector is in version-independent form and is converted back before it is
		// returned.
		readVect = OiivVerIndObjectRep.getVerDepFormOfVect(readVect);

		if (OiixDebug.PRINT_TIME)
			  OiixDebug.printTimeMsg("Serialized Reader, Read Homes ",
			                         System.currentTimeMillis() - startTime); 

		return readVect;
	}

	public OiiiInvHomeInfo readComps(int ohCode) throws IOException
	{
		OiivVerIndObjectRep compsInfo;
		Vector compsVect = null;
		long startTime = 0;
		
		
		if (OiixDebug.PRINT_TIME)
		  startTime = System.currentTimeMillis();

		final OiiiInstallAreaControl installAreaControl = OiiiInstallAreaControl
				.getInstallAreaControl();
		final OiiiInstallInventory inv =
			installAreaControl.getInstallInventory();

		compsInfo = (OiivVerIndObjectRep) installAreaControl
				.loadObject("CompsList" + ohCode);

		// If the CompsList object is missing, or has no compsInfo entry, compsVect stays null and
		// an empty home record for this code is returned.
		if (compsInfo != null)
			compsVect = OiivVerIndObjectRep.getVerDepFormOfVect(
					(Vector) compsInfo.getObjectForName(COMPS_INFO));

		if (compsVect == null)
			return new OiiiInvHomeInfo(ohCode);
		
		// Patch records live in a separate PatchesList object under the same compsInfo key; when
		// that object is absent an empty vector is used.
		final OiivVerIndObjectRep patchesInfo = (OiivVerIndObjectRep) installAreaControl
				.loadObject("PatchesList" + ohCode);

		Vector patchVect = null;
		
		if (patchesInfo != null)
			patchVect = OiivVerIndObjectRep.getVerDepFormOfVect(
					(Vector) patchesInfo.getObjectForName(COMPS_INFO));

		if (patchVect == null)
			patchVect = new Vector();

		// The home record holds this corrected list from the inventory, not the raw CompsList
		// contents.
		compsVect = inv.getCorrectedInvList(compsVect, patchVect);

		if (OiixDebug.PRINT_TIME)
		  OiixDebug.printTimeMsg(
		      "Serialized Reader, Read Comps for Home " + ohCode,
		      System.currentTimeMillis() - startTime); 

		/*
		 * Load the oneoffs for this home.
		 */
		OiiiInvHomeInfo res = new OiiiInvHomeInfo(ohCode, compsVect);
		// Oneoff problems do not fail this call, because loadOneoffs logs them and returns an
		// empty vector.
		Vector oneoffs = loadOneoffs(
		    installAreaControl.genFileInvLoc(
		        "oneoffs" + ohCode + ".oo"),
		    ohCode, inv);
		res.setOneoffsVect(oneoffs);
		
		return res;
	}
	
	/**
	 * Parses a home's oneoff file with a SAX handler and returns the oneoffs it collected. Every
	 * failure, including a missing file and SAX errors rewrapped as IOException, ends in the outer
	 * catch, which logs S_ONEOFF_ERROR_INVALID_BINARY with the file name and returns the initial
	 * empty vector.
	 */
	private Vector loadOneoffs(String invFileName, int ohCode, OiiiInstallInventory iInv)
	{
		Vector oneoffsVect = new Vector(5);
		
		FileReader fReader = null;
		BufferedReader fBuffer = null;
		
		try {

			// Read the inventory contents from the file
			fReader = new FileReader(invFileName);
			fBuffer = new BufferedReader(fReader);
			
			try {
				int type;
		        // Home code 0 gets type 2. Any other code takes its type from the inventory's home
		        // record, so that home must already be known to iInv.
		        if(ohCode == 0){
		        	// Home 0 is treated as an appl home
		        	type = 2;
		        
		        }else{
		        	type = iInv.getHomeInfo(ohCode).getHomeType();
		        }

		        OiiiOneoffXMLHandler lHandler = new OiiiOneoffXMLHandler( ohCode, type,
		                iInv.getPlatform());
		        Parser parserSax = OixsXMLOps.createSAXParser();
		        parserSax.setDocumentHandler(lHandler);
		        parserSax.setErrorHandler(lHandler);

		        try {
		        	// The file is opened a second time here; the reader and buffer from the outer
		        	// open are closed first, and the finally block closes these.
		        	fBuffer.close();
		        	fReader = new FileReader(invFileName);
		        	fBuffer = new BufferedReader(fReader);
			        InputSource iSource = new InputSource(fBuffer);

			        parserSax.parse(iSource);

			        oneoffsVect = lHandler.getOneoffs();
		        } catch (FileNotFoundException e) {
		        	// Should not come here
		        }
			} catch (SAXException e) {
				// Rewrapped so the outer catch logs it like any other read error.
				throw new IOException(e.getMessage());
			}
		}
		catch(Exception e) { 
			String[] msgArgs = {invFileName};
			OiiolTextLogger.appendText(
					OiixResourceBundle.getString("S_ONEOFF_ERROR_INVALID_BINARY", msgArgs));
 		}
		finally {
			// Closing both is harmless: closing the BufferedReader also closes its FileReader, and
			// a second close on a closed reader does nothing. Any error here is ignored.
			try {
		        if(fBuffer != null) {
		        	fBuffer.close();
		        }
		        if(fReader != null) {
		        	fReader.close();
		        }
			}
	        catch(Exception ex) {
	        	// Nothing to be done
	        }
		}
        return oneoffsVect;
	}
	
	/**
	 * Returns three lib vectors for the given home code.
	 */
	public Vector[] readLibs(int ohCode) throws IOException
	{
		long startTime = 0;
		
		if (OiixDebug.PRINT_TIME)
		  startTime = System.currentTimeMillis();

		Vector[] libsVect = null;

		/*
		 * Only home 0 has stored libs; other homes get empty ones.
		 */
		if (ohCode != 0)
			{
				// Homes other than 0 get three empty vectors, the same shape home 0 returns.
				final int numLibs = 3;

				libsVect = new Vector[numLibs];

				for (int i = 0; i < libsVect.length; i++)
					libsVect[i] = new Vector();
			}
		else
			{
				final OiiiInstallAreaControl installAreaControl = OiiiInstallAreaControl
						.getInstallAreaControl();
				libsVect = (Vector[]) installAreaControl
						.loadObject("LibsList");

				// If no LibsList object is stored, home 0 falls back to the same three empty
				// vectors.
				if (libsVect == null)
					{
						final int numLibs = 3;
						
						libsVect = new Vector[numLibs];

						for (int i = 0; i < libsVect.length; i++)
							libsVect[i] = new Vector();
					}
				else
					{
						// Only the first three entries are converted, so the stored array must
						// hold at least three.
						for (int i = 0; i < 3; i++)
							libsVect[i] = OiivVerIndObjectRep
									.getVerDepFormOfVect(libsVect[i]);
					}
			}

		if (OiixDebug.PRINT_TIME)
		  OiixDebug.printTimeMsg("Serialized Reader, Read Libs for Home " +
		                         ohCode, System.currentTimeMillis() -
		                         startTime); 

		return libsVect;
	}
	
	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	public static OiiiInstallInventoryReader getReader()
	{
		if(m_reader == null){
			
			m_reader = new OiiiInstallSerializedReader();
		}
		
		return m_reader;
	}
	
	/**
	 * Private, so getReader is the only way to obtain an instance.
	 */
	private OiiiInstallSerializedReader(){}

}
