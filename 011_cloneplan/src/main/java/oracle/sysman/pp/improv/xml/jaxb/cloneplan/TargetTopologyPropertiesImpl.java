/*
 * Binds the targetTopologyProperties element with no namespace by extending the properties type
 * class and adding the javax.xml.bind Element marker.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;

public class TargetTopologyPropertiesImpl
    extends oracle.sysman.pp.improv.xml.jaxb.cloneplan.TargetTopologyPropertiesTypeImpl
    implements oracle.sysman.pp.improv.xml.jaxb.cloneplan.TargetTopologyProperties {

  public TargetTopologyPropertiesImpl() {}

  public TargetTopologyPropertiesImpl(XMLDocument _d) {
    super("targetTopologyProperties", "", _d);
  }

  public TargetTopologyPropertiesImpl(String localName, String nsUri,
                                        XMLDocument _d) {
    super(localName, nsUri, _d);
  }


  /**
   * Wraps an element already parsed, so its existing property children can be read through the
   * type class.
   */
  public TargetTopologyPropertiesImpl(oracle.xml.parser.v2.XMLElement source) {
    super(source);
  }

}
