/*
 * Element-level view of the verifications list, adding the javax.xml.bind Element marker.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

public interface Verifications
    extends oracle.sysman.pp.improv.xml.jaxb.cloneplan.VerificationsType, javax.xml.bind.Element {

}
