/*
 * Backs the constraints binding with a DOM element that holds eight single-valued child sections
 * and no attributes of its own. Each section has a fixed slot from 0 to 7 equal to its position in
 * _ConstraintsType. The setter stores through setElement, the getter builds a fresh wrapper and
 * looks up the slot through getElement, and populateNodeArray fills the same slots from parsed
 * children. Adding or reordering a section means changing the array, both accessors and the loop
 * together.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;
import org.w3c.dom.Node;

public class ConstraintsTypeImpl
  extends JaxbNode
        implements ConstraintsType
{
  public ConstraintsTypeImpl()
  {
  }

  public ConstraintsTypeImpl(XMLDocument ownerDoc)
  {
    super("constraints", "", ownerDoc);
  }

  public ConstraintsTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ConstraintsTypeImpl(XMLElement node)
  {
    super(node);
  }

  public void setTargetTopologyProperties(TargetTopologyPropertiesType value)
  {
    // The cast lets a null pass through, but another class implementing the interface without
    // extending JaxbNode throws ClassCastException.
    super.setElement("targetTopologyProperties", "", (JaxbNode)value, 0);
  }

  public TargetTopologyPropertiesType getTargetTopologyProperties()
  {
    // A new wrapper is created on every call and given to getElement with slot 0, the index
    // populateNodeArray uses for targetTopologyProperties.
    TargetTopologyPropertiesTypeImpl obj = new TargetTopologyPropertiesTypeImpl(getOwnerDocument());

    return (TargetTopologyPropertiesType)super.getElement("targetTopologyProperties", "", obj, 0);
  }

  public void setTargetRelationships(TargetRelationshipsType value)
  {
    super.setElement("targetRelationships", "", (JaxbNode)value, 1);
  }

  public TargetRelationshipsType getTargetRelationships()
  {
    TargetRelationshipsTypeImpl obj = new TargetRelationshipsTypeImpl(getOwnerDocument());

    return (TargetRelationshipsType)super.getElement("targetRelationships", "", obj, 1);
  }

  public void setTargetGroups(TargetGroupsType value)
  {
    super.setElement("targetGroups", "", (JaxbNode)value, 2);
  }

  public TargetGroupsType getTargetGroups()
  {
    TargetGroupsTypeImpl obj = new TargetGroupsTypeImpl(getOwnerDocument());

    return (TargetGroupsType)super.getElement("targetGroups", "", obj, 2);
  }

  public void setExceptions(ExceptionsType value)
  {
    super.setElement("exceptions", "", (JaxbNode)value, 3);
  }

  public ExceptionsType getExceptions()
  {
    ExceptionsTypeImpl obj = new ExceptionsTypeImpl(getOwnerDocument());

    // Index 3 must agree here, in setExceptions and in populateNodeArray for exceptions to be read
    // back.
    return (ExceptionsType)super.getElement("exceptions", "", obj, 3);
  }

  public void setDependencies(DependenciesType value)
  {
    super.setElement("dependencies", "", (JaxbNode)value, 4);
  }

  public DependenciesType getDependencies()
  {
    DependenciesTypeImpl obj = new DependenciesTypeImpl(getOwnerDocument());

    return (DependenciesType)super.getElement("dependencies", "", obj, 4);
  }

  public void setExternalFiles(ExternalFilesType value)
  {
    super.setElement("externalFiles", "", (JaxbNode)value, 5);
  }

  public ExternalFilesType getExternalFiles()
  {
    ExternalFilesTypeImpl obj = new ExternalFilesTypeImpl(getOwnerDocument());

    return (ExternalFilesType)super.getElement("externalFiles", "", obj, 5);
  }

  /**
   * Preclone uses slot 6 and postclone uses slot 7, the last two entries of _ConstraintsType.
   */
  public void setPreclone(PrecloneType value)
  {
    super.setElement("preclone", "", (JaxbNode)value, 6);
  }

  public PrecloneType getPreclone()
  {
    PrecloneTypeImpl obj = new PrecloneTypeImpl(getOwnerDocument());

    return (PrecloneType)super.getElement("preclone", "", obj, 6);
  }

  public void setPostclone(PostcloneType value)
  {
    super.setElement("postclone", "", (JaxbNode)value, 7);
  }

  public PostcloneType getPostclone()
  {
    PostcloneTypeImpl obj = new PostcloneTypeImpl(getOwnerDocument());

    return (PostcloneType)super.getElement("postclone", "", obj, 7);
  }

  public void populateNodeArray(XMLNode node)
  {
    // Walks the direct children once, in document order. Grandchildren are not visited here.
    Node n = node.getFirstChild();

    int i = 0;

    while (n != null)
    {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();

      // Children without a local name, such as text and comments, are skipped without being
      // recorded.
      if (name == null)
      {
        n = n.getNextSibling();

        ++i;
      }
      else {
        // An absent namespace becomes an empty string, so only unqualified children match the
        // section names.
        if (namespace == null)
        {
          namespace = "";
        }

        // Each of the eight checks below is independent, but a child has only one name, so at most
        // one slot is set per child.
        if (name != null)
        {
          if (name.equals("targetTopologyProperties"))
          {
            if (namespace.equals(""))
            {
              // For example, a targetTopologyProperties child is stored in slot 0, which
              // getTargetTopologyProperties later requests. A qualified child with the same name
              // is ignored.
              super.setNodeArrayValue(0, (XMLNode)n);
            }

          }

        }

        if (name != null)
        {
          if (name.equals("targetRelationships"))
          {
            if (namespace.equals(""))
            {
              super.setNodeArrayValue(1, (XMLNode)n);
            }

          }

        }

        if (name != null)
        {
          if (name.equals("targetGroups"))
          {
            if (namespace.equals(""))
            {
              super.setNodeArrayValue(2, (XMLNode)n);
            }

          }

        }

        if (name != null)
        {
          if (name.equals("exceptions"))
          {
            if (namespace.equals(""))
            {
              super.setNodeArrayValue(3, (XMLNode)n);
            }

          }

        }

        if (name != null)
        {
          if (name.equals("dependencies"))
          {
            if (namespace.equals(""))
            {
              super.setNodeArrayValue(4, (XMLNode)n);
            }

          }

        }

        if (name != null)
        {
          if (name.equals("externalFiles"))
          {
            if (namespace.equals(""))
            {
              super.setNodeArrayValue(5, (XMLNode)n);
            }

          }

        }

        if (name != null)
        {
          if (name.equals("preclone"))
          {
            if (namespace.equals(""))
            {
              super.setNodeArrayValue(6, (XMLNode)n);
            }

          }

        }

        if (name != null)
        {
          if (name.equals("postclone"))
          {
            if (namespace.equals(""))
            {
              // If a section name repeats, each occurrence is passed to the same slot in turn.
              super.setNodeArrayValue(7, (XMLNode)n);
            }

          }

        }

        n = n.getNextSibling();

        ++i;
      }
    }
    
    // The base class receives the element only after all eight slots have been offered their
    // children.
    super.populateNodeArray(node);
  }

  /**
   * Position in this array is the slot index, from targetTopologyProperties at 0 through postclone
   * at 7.
   */
  protected static final Object[] _ConstraintsType = { "targetTopologyProperties", "targetRelationships", "targetGroups", "exceptions", "dependencies", "externalFiles", "preclone", "postclone" };

  protected Object[] getSchemaObject()
  {
    return _ConstraintsType;
  }
}
