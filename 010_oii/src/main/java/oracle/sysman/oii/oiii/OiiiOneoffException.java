/*
 * Exception whose message is given directly or looked up by resource key with parameters, and
 * which can also carry a vector of oneoff conflicts set after construction.
 */
package oracle.sysman.oii.oiii;

import java.util.Vector;

import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Exception to indicate that something has gone wrong with a oneoff
 *  
 */

public class OiiiOneoffException extends Exception
{
	
	/**
	 * Stays null until setOneoffConflicts is called.
	 */
	private Vector m_oneoffConflicts;
    public OiiiOneoffException(String str)
    {
        super(str);
    }
    
    public OiiiOneoffException(String strKey, Object[] params)
    {
    	// The message is the resource-bundle text for strKey, filled in with params.
    	super(OiixResourceBundle.getString(strKey, params));
    }
    
    
    public void setOneoffConflicts(Vector m_oneoffConflicts) {
		this.m_oneoffConflicts = m_oneoffConflicts;
	}
    
    public Vector getOneoffConflicts() {
		return m_oneoffConflicts;
	}
    
}
