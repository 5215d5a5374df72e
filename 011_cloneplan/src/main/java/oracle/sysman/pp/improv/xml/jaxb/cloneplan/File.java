package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import javax.xml.bind.Element;

/**
 * JAXB element file
 */
public interface File extends FileType, Element{
}
