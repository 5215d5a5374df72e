/*
 * Accessors for a target's name, its boolean archiveoh flag and its property children.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import java.util.List;

public interface TargetInfoType
{

    public void setName(String value);
    public String getName();

    public void setArchiveoh(boolean value);
    public boolean isArchiveoh();

    public List getProperty();

}
