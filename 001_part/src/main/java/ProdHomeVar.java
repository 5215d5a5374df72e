/*
 * Computes an advised value for a product-home variable. It stores its owning component context
 * and looks up its named constants from it. It then asks an inventory query library for the
 * inventory location and builds a jre directory path beside that inventory for a fixed version.
 * setOwner must run before getCalculatedValue, because both initConstants and the query read
 * m_oCompContext.
 */
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilExceptionDlg;
import oracle.sysman.oii.oiil.OiilExceptionHandler;
import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiis.OiisCompConstants;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisGenericConstant;
import oracle.sysman.oii.oiis.OiisProdHomeVar;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixFunctionOps;

public class ProdHomeVar extends OiisProdHomeVar {
   /**
    * Holds the owner cast to a component context; it stays null until setOwner runs.
    */
   private OiisCompContext       m_oCompContext;
 
  //CONSTANTS  
  private OiisGenericConstant       COMPONENT_DESC;
  /**
   * This field and the other constant fields are filled by name in initConstants and hold null
   * before that call.
   */
  private OiisGenericConstant       COMPONENT_NAME;  
  private OiisGenericConstant       Custom;
  private OiisGenericConstant       Custom_DESC;
  private OiisGenericConstant       JRE_KEY_DESC;
  private OiisGenericConstant       JRE_MAJVER_DESC;
  private OiisGenericConstant       JRE_MINVER_DESC;
  private OiisGenericConstant       OSP_PRE_REQUISITE_ERROR;
  private OiisGenericConstant       s_OPSSelectedNodes_DESC;
  
  /**
   * The cast assumes the owner is an OiisCompContext; any other owner type throws
   * ClassCastException before super.setOwner runs. The context is stored before initConstants
   * because that method reads it.
   */
  public void setOwner(OiisVariableOwner owner) {
    m_oCompContext = (OiisCompContext) owner;
		super.setOwner(owner);
		
		//Set local references to constants
		initConstants();
    
  }

	public void  initConstants()
    {
        // Each constant is fetched by the same string as its field name. Calling this before
        // setOwner throws NullPointerException because m_oCompContext is still null.
        OiisCompConstants compConst = m_oCompContext.getCompConstants();
        
        COMPONENT_DESC = compConst.getConstant("COMPONENT_DESC");
        COMPONENT_NAME = compConst.getConstant("COMPONENT_NAME");
        Custom = compConst.getConstant("Custom");
        Custom_DESC = compConst.getConstant("Custom_DESC");
        JRE_KEY_DESC = compConst.getConstant("JRE_KEY_DESC");
        JRE_MAJVER_DESC = compConst.getConstant("JRE_MAJVER_DESC");
        JRE_MINVER_DESC = compConst.getConstant("JRE_MINVER_DESC");
        OSP_PRE_REQUISITE_ERROR = compConst.getConstant("OSP_PRE_REQUISITE_ERROR");
        s_OPSSelectedNodes_DESC = compConst.getConstant("s_OPSSelectedNodes_DESC");
    }

	public OiisAdvisedValue getCalculatedValue() throws OiifbCancelException, OiisVarSettingException {
		new Vector();
		new Vector();

		// Fixed JRE version that becomes the last element of the returned path.
		String jreVersion = "1.1.8";
				
		new String();

		// Platform ids the inventory query library applies to
		Vector Ids = new Vector();
		Ids.add(new Integer(912));
		Ids.add(new Integer(615));
		Ids.add(new Integer(50));
		
		Ids.add(new Integer(453));
		Ids.add(new Integer(601));
		Ids.add(new Integer(173));
		Ids.add(new Integer(467));
		Ids.add(new Integer(295));
		
		Ids.add(new Integer(87));
		Ids.add(new Integer(610));
		Ids.add(new Integer(198));
		Ids.add(new Integer(918));
		Ids.add(new Integer(913));
		Ids.add(new Integer(162));
		Ids.add(new Integer(2));
		
		Ids.add(new Integer(46));
		Ids.add(new Integer(30));
		Ids.add(new Integer(21));
		Ids.add(new Integer(10021));
		Ids.add(new Integer(111));
		Ids.add(new Integer(90));
		Ids.add(new Integer(168));
		Ids.add(new Integer(888));

		// The query receives a single input element named installSession.
		Vector inputArgs = new Vector();
		inputArgs.addElement(new OiilActionInputElement("installSession"));
		// Two dialog handlers, one for each named exception the query may raise, each set with
		// retry and continue enabled.
		OiilExceptionHandler[] handlers = new OiilExceptionHandler[2];
		handlers[0] = new OiilExceptionDlg("InvalidInputException", null);
		((OiilExceptionDlg) handlers[0]).setRetry(true);
		((OiilExceptionDlg) handlers[0]).setContinue(true);
		handlers[1] = new OiilExceptionDlg("ErrorFindingInventory", null);
		((OiilExceptionDlg) handlers[1]).setRetry(true);
		((OiilExceptionDlg) handlers[1]).setContinue(true);
		// Calls getInventoryLocation in the areasQueries library for the listed ids, passing
		// "c:\oraInventory" as the default argument together with the handlers. The cast assumes
		// the query returns a String.
		String inventoryLocation = (String)m_oCompContext.doQuery(
			new OiiiLibraryID("areasQueries", new OiiiVersion("1.7.1.6.0"), Ids, new OiiiVersion("0.0")),
			"getInventoryLocation",
			inputArgs,
			"c:\\oraInventory",
			handlers);
		// Builds the path as inventory directory, then its parent, then jre and the version, with
		// this platform's separators, e.g. "c:\oraInventory\..\jre\1.1.8" or
		// "/u01/oraInventory/../jre/1.1.8". The second argument is passed as false.
		return new OiisAdvisedValue(OiixFunctionOps.pathify(inventoryLocation + "\\..\\jre\\" + jreVersion), false);
	}
}
