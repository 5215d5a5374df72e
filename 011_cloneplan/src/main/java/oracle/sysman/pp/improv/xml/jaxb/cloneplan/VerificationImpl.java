/*
 * Binds the verification element with no namespace on top of the verification type class. Its
 * constructors either name a new element in a document or wrap an element already parsed.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;

public class VerificationImpl
    extends oracle.sysman.pp.improv.xml.jaxb.cloneplan.VerificationTypeImpl
    implements oracle.sysman.pp.improv.xml.jaxb.cloneplan.Verification {

  public VerificationImpl() {}

  public VerificationImpl(XMLDocument _d) {
    super("verification", "", _d);
  }

  public VerificationImpl(String localName, String nsUri,
                                        XMLDocument _d) {
    super(localName, nsUri, _d);
  }


  public VerificationImpl(oracle.xml.parser.v2.XMLElement source) {
    super(source);
  }

}
