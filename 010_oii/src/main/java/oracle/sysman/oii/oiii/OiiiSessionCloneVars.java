package oracle.sysman.oii.oiii;

import oracle.xml.parser.v2.XMLElement;

/**
 * The session-wide clone variables, written as SESSION_VARS_INFO in clone.xml.
 */
public class OiiiSessionCloneVars extends OiiiCloneVars
{
    public OiiiSessionCloneVars()
    {
        super();
    }

    protected XMLElement getVarOwnerElement()
    {
        // Each call builds a new element, named SESSION_VARS_INFO as clone.xml expects.
        return new XMLElement("SESSION_VARS_INFO");
    }
}
