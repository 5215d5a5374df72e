/*
 * Combines PostcloneType's accessors with the JAXB Element marker interface.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import javax.xml.bind.Element;

public abstract interface Postclone extends PostcloneType, Element
{
}
