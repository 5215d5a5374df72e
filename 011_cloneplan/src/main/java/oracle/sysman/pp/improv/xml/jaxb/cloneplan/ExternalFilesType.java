/*
 * Contract for a container that exposes its file children as a List.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import java.util.List;

/**
 * JAXB type ExternalFilesType
 */
public interface ExternalFilesType {
	   List getFile ();

}
