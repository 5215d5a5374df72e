/*
 * Exposes the list of targetRelationship children of a targetRelationships element.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import java.util.List;

public interface TargetRelationshipsType
{

    public List getTargetRelationship();

}
