/*
 * Binds the topologyNode element with no namespace by extending the node type class. Its
 * constructors only pass an element name, namespace and document, or an existing parsed element,
 * on to that class.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;

public class TopologyNodeImpl
    extends oracle.sysman.pp.improv.xml.jaxb.cloneplan.TopologyNodeTypeImpl
    implements oracle.sysman.pp.improv.xml.jaxb.cloneplan.TopologyNode {

  public TopologyNodeImpl() {}

  public TopologyNodeImpl(XMLDocument _d) {
    super("topologyNode", "", _d);
  }

  public TopologyNodeImpl(String localName, String nsUri,
                                        XMLDocument _d) {
    super(localName, nsUri, _d);
  }


  public TopologyNodeImpl(oracle.xml.parser.v2.XMLElement source) {
    super(source);
  }

}
