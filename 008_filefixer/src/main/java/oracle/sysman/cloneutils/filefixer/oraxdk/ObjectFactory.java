/*
 * Builds each element and type object, optionally seeding its body value, and turns a DOM node
 * into the matching object by its local name. It owns one static XMLDocument that no-argument
 * constructors such as AlterDefTImpl's and ModifyTImpl's pass to JaxbNode as owner document, so
 * the nodes they create belong to that single document. The property methods store nothing, and
 * newInstance creates objects by reflection.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import java.math.BigInteger;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;

public class ObjectFactory
{
  public ObjectFactory()
  {
  }

  /**
   * Value-taking create methods construct the node first and then set its body, so the value is
   * written into a node already owned by the shared document.
   */
  public SubstRef createSubstRef(BigInteger val)
  {
    SubstRef element = new SubstRefImpl();
    element.setValue(val);
    return element;
  }

  public OperationType createOperationType()
  {
    OperationType element = new OperationTypeImpl();
    return element;
  }

  public OldValue createOldValue(String val)
  {
    OldValue element = new OldValueImpl();
    element.setValue(val);
    return element;
  }

  public AlterCommand createAlterCommand()
  {
    AlterCommand element = new AlterCommandImpl();
    return element;
  }

  /**
   * The argument becomes the BigInteger body of the alter entry, not its pattern or subst child.
   */
  public AlterDefT createAlterDefT(BigInteger val)
  {
    AlterDefT element = new AlterDefTImpl();
    element.setValue(val);
    return element;
  }

  /**
   * Modify entries take a String body instead, which matches ModifyDefT.getValue.
   */
  public ModifyDefT createModifyDefT(String val)
  {
    ModifyDefT element = new ModifyDefTImpl();
    element.setValue(val);
    return element;
  }

  public ModifyT createModifyT()
  {
    ModifyT element = new ModifyTImpl();
    return element;
  }

  public Subst createSubst(String val)
  {
    Subst element = new SubstImpl();
    element.setValue(val);
    return element;
  }

  public RestoreT createRestoreT()
  {
    RestoreT element = new RestoreTImpl();
    return element;
  }

  public ModifyCommand createModifyCommand()
  {
    ModifyCommand element = new ModifyCommandImpl();
    return element;
  }

  public NewValue createNewValue(String val)
  {
    NewValue element = new NewValueImpl();
    element.setValue(val);
    return element;
  }

  public ScriptType createScriptType()
  {
    ScriptType element = new ScriptTypeImpl();
    return element;
  }

  public ScriptType.OperationType createScriptTypeOperationType()
  {
    ScriptType.OperationType element = new ScriptTypeImpl.OperationTypeImpl();
    return element;
  }

  public Operation createOperation()
  {
    Operation element = new OperationImpl();
    return element;
  }

  public ReplaceDefT createReplaceDefT(String val)
  {
    ReplaceDefT element = new ReplaceDefTImpl();
    element.setValue(val);
    return element;
  }

  public ReplaceCommand createReplaceCommand()
  {
    ReplaceCommand element = new ReplaceCommandImpl();
    return element;
  }

  public ReplaceT createReplaceT()
  {
    ReplaceT element = new ReplaceTImpl();
    return element;
  }

  public AlterT createAlterT()
  {
    AlterT element = new AlterTImpl();
    return element;
  }

  public Pattern createPattern(String val)
  {
    Pattern element = new PatternImpl();
    element.setValue(val);
    return element;
  }

  public ValueRef createValueRef(BigInteger val)
  {
    ValueRef element = new ValueRefImpl();
    element.setValue(val);
    return element;
  }

  public AnyOperation createAnyOperation()
  {
    AnyOperation element = new AnyOperationImpl();
    return element;
  }

  public Script createScript()
  {
    Script element = new ScriptImpl();
    return element;
  }

  /**
   * Instantiates the given class through its no-argument constructor. Any failure, such as a
   * missing constructor, an abstract type or a constructor exception, is rethrown as JAXBException
   * carrying only the original exception's text, with no cause chained.
   */
  public Object newInstance(Class javaContentInterface)
       throws JAXBException
  {
    Object newInstance = null;
    try
    {
      newInstance = javaContentInterface.newInstance();
    }
    catch (Exception e)
    {
      throw new JAXBException(e.toString());
    }
    return newInstance;
  }

  /**
   * Returns null for every name because no property is kept.
   */
  public Object getProperty(String name)
  {
    return null;
  }

  /**
   * Both arguments are ignored, so a later getProperty still returns null.
   */
  public void setProperty(String name, Object value)
  {
    ;
  }

  /**
   * Dispatches on the node's local name across eleven element names, creates the matching
   * implementation and lets it parse the node. A name outside that set, including type names like
   * alterT, returns null instead of failing. A parse exception, or a NullPointerException when
   * getLocalName returns null for a node built without namespace support, is rewrapped as
   * UnmarshalException with only its text.
   */
  public Object unmarshal(Node node)
       throws UnmarshalException
  {
    Object unode = null;
    String elemName = node.getLocalName();
    try
    {
      // Each branch builds a fresh object, so two calls on the same node return distinct objects.
      if (elemName.equals("subst_ref"))
      {
        SubstRef uobj =  new SubstRefImpl();
        ((SubstRefImpl) uobj).unmarshal(node);
        unode = uobj;
      }
      else
      if (elemName.equals("old_value"))
      {
        OldValue uobj =  new OldValueImpl();
        ((OldValueImpl) uobj).unmarshal(node);
        unode = uobj;
      }
      else
      if (elemName.equals("alterCommand"))
      {
        AlterCommand uobj =  new AlterCommandImpl();
        ((AlterCommandImpl) uobj).unmarshal(node);
        unode = uobj;
      }
      else
      if (elemName.equals("subst"))
      {
        Subst uobj =  new SubstImpl();
        ((SubstImpl) uobj).unmarshal(node);
        unode = uobj;
      }
      else
      if (elemName.equals("modifyCommand"))
      {
        ModifyCommand uobj =  new ModifyCommandImpl();
        ((ModifyCommandImpl) uobj).unmarshal(node);
        unode = uobj;
      }
      else
      if (elemName.equals("new_value"))
      {
        NewValue uobj =  new NewValueImpl();
        ((NewValueImpl) uobj).unmarshal(node);
        unode = uobj;
      }
      else
      if (elemName.equals("operation"))
      {
        Operation uobj =  new OperationImpl();
        ((OperationImpl) uobj).unmarshal(node);
        unode = uobj;
      }
      else
      if (elemName.equals("replaceCommand"))
      {
        ReplaceCommand uobj =  new ReplaceCommandImpl();
        ((ReplaceCommandImpl) uobj).unmarshal(node);
        unode = uobj;
      }
      else
      if (elemName.equals("pattern"))
      {
        Pattern uobj =  new PatternImpl();
        ((PatternImpl) uobj).unmarshal(node);
        unode = uobj;
      }
      else
      if (elemName.equals("value_ref"))
      {
        ValueRef uobj =  new ValueRefImpl();
        ((ValueRefImpl) uobj).unmarshal(node);
        unode = uobj;
      }
      else
      if (elemName.equals("script"))
      {
        Script uobj =  new ScriptImpl();
        ((ScriptImpl) uobj).unmarshal(node);
        unode = uobj;
      }
    }
    catch (Exception e)
    {
      throw new UnmarshalException(e.toString());
    }
    return unode;
  }

  /**
   * Created once during class initialization and shared by every node whose constructor calls
   * getOwnerDocument; nothing here resets or replaces it.
   */
  static XMLDocument ownerDocument = new XMLDocument();

  /**
   * Package-private accessor called by the implementation constructors. The first call triggers
   * ObjectFactory class initialization, so the document exists before the first node is built.
   */
  static XMLDocument getOwnerDocument()
  {
    return ownerDocument;
  }
}
