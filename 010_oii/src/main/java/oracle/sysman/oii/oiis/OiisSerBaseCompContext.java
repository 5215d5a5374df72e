/*
 * Holds a pull session, a table of component variables, the component constants and a response
 * file manager for one component context. readXMLContext and readContext load a context file
 * through OiisCompContext, then copy its constants and each of its variables into this object.
 * Variables are keyed by their upper-cased name, so lookups ignore case and a later variable with
 * the same name replaces an earlier one. Reading a second file adds to the variable table without
 * clearing it, and replaces the constants outright.
 */
package oracle.sysman.oii.oiis;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiio.oiioz.OiiozResponseFileManager;

public class OiisSerBaseCompContext implements OiisIBaseCompContext, OiisVariableOwner
{
	private OiicPullSession			 		 m_pullSession;
	private Hashtable 						 m_varMap;
	private OiisCompConstants				 m_oCompConst;
	private OiiozResponseFileManager   		 m_rf;

	public OiisSerBaseCompContext (OiicPullSession session)
	{
			m_pullSession = session;
			m_varMap = new Hashtable();
	}
	
		public OiicPullSession getSession ()
		{
				   return m_pullSession;
		}
		public void readXMLContext ( String filePath ) throws IOException
		{
				   OiisCompContext ctxt = OiisCompContext.readXMLContext ( filePath );
				   this.setConstants ( ctxt.getCompConstants () );
				   Enumeration enu = ctxt.getAllVariables ();
				   while ( enu.hasMoreElements () )
				   {
						OiisVariable var = (OiisVariable) enu.nextElement ();
						// Upper-casing here must match getVariable and addVariable, or lookups by
						// a differently cased name would miss.
						m_varMap.put ( var.getName ().toUpperCase (), var );
				   }
		}
		
		public void readContext ( String filePath ) throws IOException
		{
				OiisCompContext ctxt = new OiisCompContext ();
				try 
				{
						ctxt.readContext ( filePath );
				}
				catch ( OiisVarSettingException o )
				{
						o.printStackTrace ();
				}
				catch ( ClassNotFoundException c )
				{
						c.printStackTrace ();
				}
				// Setting and class-lookup failures are printed rather than thrown, so copying
				// still goes ahead with whatever ctxt managed to read.
				this.setConstants ( ctxt.getCompConstants () );
				Enumeration enu = ctxt.getAllVariables ();
				while ( enu.hasMoreElements () )
				{
						OiisVariable var = (OiisVariable) enu.nextElement ();
						m_varMap.put ( var.getName ().toUpperCase (), var );
				}
		}
		
		public OiisVariable getVariable ( String name )
		{
				// A name of "Oracle_Home" finds a variable stored as "ORACLE_HOME", because both
				// sides are upper-cased.
				return (OiisVariable) m_varMap.get ( name.toUpperCase () );
		}
		
		public void addVariable ( OiisVariable var )
		{
				m_varMap.put ( var.getName ().toUpperCase (), var );
		}

		public Enumeration getAllVariables ()
		{
				return m_varMap.elements ();
		}
		
		public Enumeration getConstants ()
		{
				// With no constants set yet, an empty enumeration is returned so callers can
				// iterate without a null check.
				if ( m_oCompConst != null )
					return m_oCompConst.getAllConstants ();
				else
					return new Vector().elements ();
		}
	
		public OiisCompConstants getCompConstants ()
		{
				return m_oCompConst;
		}
	
		public void setConstants ( OiisCompConstants oCompConst )
		{
				m_oCompConst = oCompConst;
		}
	
		public OiiozResponseFileManager getResponseFileManager()
		{
				return m_rf;
		}
	
		public void setResponseFileManager(OiiozResponseFileManager rf)
		{
				m_rf = rf;
		}
		
		
}
