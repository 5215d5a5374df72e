/*
 * Holds the component clone variables, the external dependees and the session clone variables
 * together. Each iterator getter returns null, not an empty iterator, when its field is null.
 */
package oracle.sysman.oii.oiii;

import java.util.Iterator;
import java.util.List;

public class OiiiCloneInfo  {

    private List m_compCloneVars;
    private List m_extDeps;
    private OiiiSessionCloneVars m_sessionCloneVars;

    /**
     * Being private, this constructor forces every instance through the package-private
     * constructor below.
     */
    private OiiiCloneInfo() {
        // do nothing
    }

    OiiiCloneInfo( List compCloneVars, List externalDependees, OiiiSessionCloneVars sessionCloneVars) {
        m_compCloneVars = compCloneVars;
        m_extDeps = externalDependees;
        m_sessionCloneVars = sessionCloneVars;
    }

    public Iterator getCompCloneVars() {
        if(m_compCloneVars == null)
            return null;
        return m_compCloneVars.iterator();
    }

    public Iterator getExternalDependees() {
        if(m_extDeps == null)
            return null;
        return m_extDeps.iterator();
    }

    public Iterator getSessionCloneVars() {
        if(m_sessionCloneVars == null)
            return null;
        return m_sessionCloneVars.iterator();
    }

    /**
     * Scans the list in order and returns the first entry whose equals accepts installId, or null
     * when there is no list or no match.
     */
    public OiiiCompCloneVars getCompCloneVars(OiiiCompInstallID installId) {
        if(m_compCloneVars == null)
            return null;

        OiiiCompCloneVars compCloneVars = null;

        Iterator it = m_compCloneVars.iterator();
        while(it.hasNext()) {
            compCloneVars = (OiiiCompCloneVars)it.next();
            if(compCloneVars.equals(installId)) {
                return compCloneVars;
            }
        }

        return null;
    }

    /**
     * Hands back the stored list itself, so any change a package caller makes to it alters this
     * object.
     */
    List getCompVars() {
        return m_compCloneVars;
    }

    List getExtDeps() {
        return m_extDeps;
    }

	public OiiiSessionCloneVars getSessionVars() {
		return m_sessionCloneVars;
	}
}
