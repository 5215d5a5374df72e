/*
 * Contract for a group with a boolean sync flag and string name and type.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

/**
 * JAXB type GroupType
 */
public interface GroupType {
	 void setSync (boolean value);
	    boolean isSync ();
	    void setName (String value);
	    String getName ();
	    void setType (String value);
	    String getType ();

}
