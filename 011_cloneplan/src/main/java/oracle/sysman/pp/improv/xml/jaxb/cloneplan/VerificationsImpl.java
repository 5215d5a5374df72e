/*
 * Binds the verifications element with no namespace on top of the verifications type class. Its
 * constructors either name a new element in a document or wrap one already parsed.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;

public class VerificationsImpl
    extends oracle.sysman.pp.improv.xml.jaxb.cloneplan.VerificationsTypeImpl
    implements oracle.sysman.pp.improv.xml.jaxb.cloneplan.Verifications {

  public VerificationsImpl() {}

  public VerificationsImpl(XMLDocument _d) {
    super("verifications", "", _d);
  }

  public VerificationsImpl(String localName, String nsUri,
                                        XMLDocument _d) {
    super(localName, nsUri, _d);
  }


  public VerificationsImpl(oracle.xml.parser.v2.XMLElement source) {
    super(source);
  }

}
