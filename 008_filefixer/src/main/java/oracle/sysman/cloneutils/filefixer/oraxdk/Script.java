/*
 * Element form of ScriptType that adds nothing beyond the Element marker.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import javax.xml.bind.Element;

public interface Script extends ScriptType, Element
{

}
