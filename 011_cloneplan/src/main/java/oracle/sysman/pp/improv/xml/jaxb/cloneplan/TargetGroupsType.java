/*
 * Exposes the list of group children of a targetGroups element.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import java.util.List;

public interface TargetGroupsType
{

    public List getGroup();

}
