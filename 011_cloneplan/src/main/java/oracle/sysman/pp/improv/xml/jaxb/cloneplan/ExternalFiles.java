package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import javax.xml.bind.Element;

/**
 * JAXB element externalFiles
 */
public interface ExternalFiles extends ExternalFilesType, Element{
}
