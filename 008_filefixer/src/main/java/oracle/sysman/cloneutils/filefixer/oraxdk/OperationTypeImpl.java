/*
 * Binds the operation element, which has four child slots for a replace, restore, modify or alter
 * operation. Each setter stores its argument in a fixed slot through the inherited addChild, and
 * the matching getter reads that same slot back. The slot numbers 0 to 3 must therefore stay
 * paired between each setter and its getter.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import javax.xml.bind.UnmarshalException;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;

public class OperationTypeImpl extends JaxbNode implements OperationType
{
   public OperationTypeImpl()
   {
      super
      (
         "operation", "http://www.oracle.com/cfw/FileFixer", JaxbSchemaInfo.OperationType,
         ObjectFactory.getOwnerDocument()
      );
   }

   public OperationTypeImpl(String name, String uri, Object[] infos, XMLDocument doc)
   {
      super(name, uri, infos, doc);
   }

   public void setReplace(ReplaceT r)
   {
      // The cast requires r to be a JaxbNode subclass such as ReplaceTImpl; any other ReplaceT
      // implementation throws ClassCastException.
      super.addChild((JaxbNode) r, 0);
   }

   public ReplaceT getReplace()
   {
      // A new ReplaceTImpl is built on every call and handed to getElement with slot 0, and the
      // result is cast back to ReplaceT.
      ReplaceT obj = new ReplaceTImpl();
      return (ReplaceT) super.getElement((JaxbNode) obj, 0);
   }

   public void setRestore(RestoreT r)
   {
      super.addChild((JaxbNode) r, 1);
   }

   public RestoreT getRestore()
   {
      RestoreT obj = new RestoreTImpl();
      return (RestoreT) super.getElement((JaxbNode) obj, 1);
   }

   public void setModify(ModifyT m)
   {
      super.addChild((JaxbNode) m, 2);
   }

   public ModifyT getModify()
   {
      ModifyT obj = new ModifyTImpl();
      return (ModifyT) super.getElement((JaxbNode) obj, 2);
   }

   public void setAlter(AlterT a)
   {
      super.addChild((JaxbNode) a, 3);
   }

   public AlterT getAlter()
   {
      AlterT obj = new AlterTImpl();
      return (AlterT) super.getElement((JaxbNode) obj, 3);
   }

   public void unmarshal(Node n) throws UnmarshalException
   {
      super.unmarshal(n, JaxbSchemaInfo.OperationType);
   }
}
