/*
 * Accessors for a runtool's location, tool, isMandatory and type strings, plus the list of its
 * property children.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import java.util.List;

public interface RuntoolType
{

    public void setLocation(String value);
    public String getLocation();

    public void setTool(String value);
    public String getTool();

    public void setIsMandatory(String value);
    public String getIsMandatory();

    public void setType(String value);
    public String getType();

    public List getProperty();

}
