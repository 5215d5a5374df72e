/*
 * Builds the schema-bound objects for the clone plan, each one a node from the Oracle XML parser
 * that also implements its generated interface. The create methods and newInstance build new nodes
 * for one shared owner document, which setOwnerDocument may replace. unmarshal instead wraps an
 * element that has already been parsed, choosing the class from its local name. newInstance and
 * unmarshal recognise the same twenty element kinds and return null for anything else, while the
 * create methods also cover the separate Type classes. getSchemaLocation finds the schema file on
 * the classpath.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

public class ObjectFactory
{
  public ObjectFactory() {}

  /**
   * Like every create method below, this passes ownerDocument as it stands at the time of the
   * call, so a later setOwnerDocument affects only objects made after it. GroupImpl's own
   * constructor chooses the tag name.
   */
  public Group createGroup() {
    Group elem = (Group)new GroupImpl(ownerDocument);
    return elem;
  }

 
  public GroupType createGroupType() {
    GroupType elem = (GroupType)new GroupTypeImpl(ownerDocument);
    return elem;
  }

 
  public FileType createFileType() {
    FileType elem = (FileType)new FileTypeImpl(ownerDocument);
    return elem;
  }

 
  public ExternalFiles createExternalFiles() {
    ExternalFiles elem = (ExternalFiles)new ExternalFilesImpl(ownerDocument);
    return elem;
  }

 
  /**
   * This and createPostclone both produce a node named "postclone" with an empty namespace, as the
   * one-argument constructors of PostcloneTypeImpl and PostcloneImpl show. Only the second also
   * implements the Element marker.
   */
  public PostcloneType createPostcloneType() {
    PostcloneType elem = (PostcloneType)new PostcloneTypeImpl(ownerDocument);
    return elem;
  }

 
  public Exceptions createExceptions() {
    Exceptions elem = (Exceptions)new ExceptionsImpl(ownerDocument);
    return elem;
  }

 
  public Dependencies createDependencies() {
    Dependencies elem = (Dependencies)new DependenciesImpl(ownerDocument);
    return elem;
  }

 
  public File createFile() {
    File elem = (File)new FileImpl(ownerDocument);
    return elem;
  }

 
  public TargetTopologyProperties createTargetTopologyProperties() {
    TargetTopologyProperties elem = (TargetTopologyProperties)new TargetTopologyPropertiesImpl(ownerDocument);
    return elem;
  }

 
  public VerificationsType createVerificationsType() {
    VerificationsType elem = (VerificationsType)new VerificationsTypeImpl(ownerDocument);
    return elem;
  }

 
  public DependenciesType createDependenciesType() {
    DependenciesType elem = (DependenciesType)new DependenciesTypeImpl(ownerDocument);
    return elem;
  }

 
  public TopologyNodeType createTopologyNodeType() {
    TopologyNodeType elem = (TopologyNodeType)new TopologyNodeTypeImpl(ownerDocument);
    return elem;
  }

 
  public TargetGroupsType createTargetGroupsType() {
    TargetGroupsType elem = (TargetGroupsType)new TargetGroupsTypeImpl(ownerDocument);
    return elem;
  }

 
  public Postclone createPostclone() {
    Postclone elem = (Postclone)new PostcloneImpl(ownerDocument);
    return elem;
  }

 
  public PropertyType createPropertyType() {
    PropertyType elem = (PropertyType)new PropertyTypeImpl(ownerDocument);
    return elem;
  }

 
  public TopologyNode createTopologyNode() {
    TopologyNode elem = (TopologyNode)new TopologyNodeImpl(ownerDocument);
    return elem;
  }

 
  public Preclone createPreclone() {
    Preclone elem = (Preclone)new PrecloneImpl(ownerDocument);
    return elem;
  }

 
  public TargetInfoType createTargetInfoType() {
    TargetInfoType elem = (TargetInfoType)new TargetInfoTypeImpl(ownerDocument);
    return elem;
  }

 
  public TargetInfo createTargetInfo() {
    TargetInfo elem = (TargetInfo)new TargetInfoImpl(ownerDocument);
    return elem;
  }

 
  public ExceptionsType createExceptionsType() {
    ExceptionsType elem = (ExceptionsType)new ExceptionsTypeImpl(ownerDocument);
    return elem;
  }

 
  public TargetTopologyPropertiesType createTargetTopologyPropertiesType() {
    TargetTopologyPropertiesType elem = (TargetTopologyPropertiesType)new TargetTopologyPropertiesTypeImpl(ownerDocument);
    return elem;
  }

 
  public CloneTopologyNode createCloneTopologyNode() {
    CloneTopologyNode elem = (CloneTopologyNode)new CloneTopologyNodeImpl(ownerDocument);
    return elem;
  }

 
  public ConstraintsType createConstraintsType() {
    ConstraintsType elem = (ConstraintsType)new ConstraintsTypeImpl(ownerDocument);
    return elem;
  }

 
  public Verification createVerification() {
    Verification elem = (Verification)new VerificationImpl(ownerDocument);
    return elem;
  }

 
  public VerificationType createVerificationType() {
    VerificationType elem = (VerificationType)new VerificationTypeImpl(ownerDocument);
    return elem;
  }

 
  public Property createProperty() {
    Property elem = (Property)new PropertyImpl(ownerDocument);
    return elem;
  }

 
  public Verifications createVerifications() {
    Verifications elem = (Verifications)new VerificationsImpl(ownerDocument);
    return elem;
  }

 
  public ExternalFilesType createExternalFilesType() {
    ExternalFilesType elem = (ExternalFilesType)new ExternalFilesTypeImpl(ownerDocument);
    return elem;
  }

 
  public TargetRelationshipType createTargetRelationshipType() {
    TargetRelationshipType elem = (TargetRelationshipType)new TargetRelationshipTypeImpl(ownerDocument);
    return elem;
  }

 
  /**
   * Mirrors createPreclone: PrecloneTypeImpl and PrecloneImpl both use the tag "preclone" with an
   * empty namespace, and only PrecloneImpl adds the Element marker.
   */
  public PrecloneType createPrecloneType() {
    PrecloneType elem = (PrecloneType)new PrecloneTypeImpl(ownerDocument);
    return elem;
  }

 
  public CloneTopologyNodeType createCloneTopologyNodeType() {
    CloneTopologyNodeType elem = (CloneTopologyNodeType)new CloneTopologyNodeTypeImpl(ownerDocument);
    return elem;
  }

 
  public RuntoolType createRuntoolType() {
    RuntoolType elem = (RuntoolType)new RuntoolTypeImpl(ownerDocument);
    return elem;
  }

 
  public ClonePlanType createClonePlanType() {
    ClonePlanType elem = (ClonePlanType)new ClonePlanTypeImpl(ownerDocument);
    return elem;
  }

 
  public Constraints createConstraints() {
    Constraints elem = (Constraints)new ConstraintsImpl(ownerDocument);
    return elem;
  }

 
  public ClonePlan createClonePlan() {
    ClonePlan elem = (ClonePlan)new ClonePlanImpl(ownerDocument);
    return elem;
  }

 
  public Runtool createRuntool() {
    Runtool elem = (Runtool)new RuntoolImpl(ownerDocument);
    return elem;
  }

 
  public TargetRelationship createTargetRelationship() {
    TargetRelationship elem = (TargetRelationship)new TargetRelationshipImpl(ownerDocument);
    return elem;
  }

 
  public TargetRelationshipsType createTargetRelationshipsType() {
    TargetRelationshipsType elem = (TargetRelationshipsType)new TargetRelationshipsTypeImpl(ownerDocument);
    return elem;
  }

 
  public TargetGroups createTargetGroups() {
    TargetGroups elem = (TargetGroups)new TargetGroupsImpl(ownerDocument);
    return elem;
  }

 
  public TargetRelationships createTargetRelationships() {
    TargetRelationships elem = (TargetRelationships)new TargetRelationshipsImpl(ownerDocument);
    return elem;
  }

  /**
   * Matches the class by comparing its fully qualified name as a string, so only the twenty
   * element interfaces are recognised. A Type interface such as PostcloneType, or any other class,
   * falls through every branch and yields null, not an error.
   */
  public Object newInstance(Class javaContentInterface) throws JAXBException {
    Object newInstance = null;
    // A null argument fails here with a NullPointerException before the try, so it is never
    // wrapped in a JAXBException.
    String elemName = javaContentInterface.getName();

    try {
      // Example: Preclone.class has the name oracle.sysman.pp.improv.xml.jaxb.cloneplan.Preclone,
      // which matches the Preclone branch, so a PrecloneImpl for the current owner document comes
      // back.
      if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.Group")) {
        newInstance = new GroupImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.ExternalFiles")) {
        newInstance = new ExternalFilesImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.Exceptions")) {
        newInstance = new ExceptionsImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.Dependencies")) {
        newInstance = new DependenciesImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.File")) {
        newInstance = new FileImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.TargetTopologyProperties")) {
        newInstance = new TargetTopologyPropertiesImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.Postclone")) {
        newInstance = new PostcloneImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.TopologyNode")) {
        newInstance = new TopologyNodeImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.Preclone")) {
        newInstance = new PrecloneImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.TargetInfo")) {
        newInstance = new TargetInfoImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.CloneTopologyNode")) {
        newInstance = new CloneTopologyNodeImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.Verification")) {
        newInstance = new VerificationImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.Property")) {
        newInstance = new PropertyImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.Verifications")) {
        newInstance = new VerificationsImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.Constraints")) {
        newInstance = new ConstraintsImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.ClonePlan")) {
        newInstance = new ClonePlanImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.Runtool")) {
        newInstance = new RuntoolImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.TargetRelationship")) {
        newInstance = new TargetRelationshipImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.TargetGroups")) {
        newInstance = new TargetGroupsImpl(ownerDocument);
      } else if (elemName.equals("oracle.sysman.pp.improv.xml.jaxb.cloneplan.TargetRelationships")) {
        newInstance = new TargetRelationshipsImpl(ownerDocument);
      }
    }
    catch (Exception e) {
		// Any failure during construction is rethrown with only the exception's toString text,
		// because JAXBException(String) attaches neither the original cause nor its stack trace.
		throw new JAXBException(e.toString());
    }
    return newInstance;
  }

  /**
   * No factory properties are kept: every name reads back as null, and setProperty below discards
   * whatever it is given.
   */
  public Object getProperty(String name) {
    return null;
  }

  public void setProperty(String name, Object value) {
  }

  /**
   * Chooses the class from the node's local name alone and never checks the namespace URI. A
   * runtool element in any namespace therefore becomes a RuntoolImpl built over that node. The
   * owner document field is not used here.
   */
  public Object unmarshal(Node node) throws UnmarshalException {
    // A null node throws here, outside the try. Under DOM rules, getLocalName is null for
    // non-element nodes and for nodes created without namespace support. In that case the equals
    // call below throws inside the try and surfaces as an UnmarshalException.
    String elemName = node.getLocalName();

    try {
      Object unode = null;
      // Every branch casts to XMLElement, so a node from another DOM implementation fails the cast
      // and is reported as an UnmarshalException.
      if (elemName.equals("group"))
        unode = new GroupImpl((XMLElement) node);
      else if (elemName.equals("externalFiles"))
        unode = new ExternalFilesImpl((XMLElement) node);
      else if (elemName.equals("exceptions"))
        unode = new ExceptionsImpl((XMLElement) node);
      else if (elemName.equals("dependencies"))
        unode = new DependenciesImpl((XMLElement) node);
      else if (elemName.equals("file"))
        unode = new FileImpl((XMLElement) node);
      else if (elemName.equals("targetTopologyProperties"))
        unode = new TargetTopologyPropertiesImpl((XMLElement) node);
      else if (elemName.equals("postclone"))
        unode = new PostcloneImpl((XMLElement) node);
      else if (elemName.equals("topologyNode"))
        unode = new TopologyNodeImpl((XMLElement) node);
      else if (elemName.equals("preclone"))
        unode = new PrecloneImpl((XMLElement) node);
      else if (elemName.equals("targetInfo"))
        unode = new TargetInfoImpl((XMLElement) node);
      else if (elemName.equals("cloneTopologyNode"))
        unode = new CloneTopologyNodeImpl((XMLElement) node);
      else if (elemName.equals("verification"))
        unode = new VerificationImpl((XMLElement) node);
      else if (elemName.equals("property"))
        unode = new PropertyImpl((XMLElement) node);
      else if (elemName.equals("verifications"))
        unode = new VerificationsImpl((XMLElement) node);
      else if (elemName.equals("constraints"))
        unode = new ConstraintsImpl((XMLElement) node);
      else if (elemName.equals("clonePlan"))
        unode = new ClonePlanImpl((XMLElement) node);
      else if (elemName.equals("runtool"))
        unode = new RuntoolImpl((XMLElement) node);
      else if (elemName.equals("targetRelationship"))
        unode = new TargetRelationshipImpl((XMLElement) node);
      else if (elemName.equals("targetGroups"))
        unode = new TargetGroupsImpl((XMLElement) node);
      else if (elemName.equals("targetRelationships"))
        unode = new TargetRelationshipsImpl((XMLElement) node);
      else
        unode = null;
      // Unrecognised local names, including the names of Type classes with no element of their
      // own, give null, so callers must check the result before casting it.
      return unode;
    }
    catch (Exception e) {
      throw new UnmarshalException(e.toString());
    }
  }

  /**
   * A null doc is stored as is and passed to every later create or newInstance call.
   */
  public void setOwnerDocument(XMLDocument doc)
  {
    ownerDocument = doc;
  }

  public XMLDocument getOwnerDocument() {
    return ownerDocument;
  }

  /**
   * The leading slash makes this an absolute classpath lookup instead of a path relative to this
   * package. Class.getResource returns null, not an exception, when the file is absent.
   */
  public Object getSchemaLocation() throws Exception
  {
    return getClass().getResource("/oracle/sysman/pp/improv/xml/cloneplan.xsd");
  }

  /**
   * Starts as an empty document, so the factory is usable right after construction without calling
   * setOwnerDocument.
   */
  private XMLDocument ownerDocument = new XMLDocument();
}
