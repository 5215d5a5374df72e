/*
 * Contract for reading and writing a relativePath string value.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

/**
 * JAXB type FileType
 */
public interface FileType {
	 void setRelativePath (String value);
	    String getRelativePath ();


}
