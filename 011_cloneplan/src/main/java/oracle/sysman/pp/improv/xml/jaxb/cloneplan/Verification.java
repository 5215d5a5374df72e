/*
 * Element-level view of a verification entry, adding the javax.xml.bind Element marker.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

public interface Verification
    extends oracle.sysman.pp.improv.xml.jaxb.cloneplan.VerificationType, javax.xml.bind.Element {

}
