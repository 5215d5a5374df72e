/*
 * Binds a script as a list of operation children in slot 0, and createJaxbNode answers position 0
 * with a fresh operation node. Inside this class, the simple name OperationTypeImpl resolves to
 * the nested member class, not the package-level class of the same name. The nested class repeats
 * the same four operation slots, with each setter and getter pair sharing one index.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import java.util.List;

import javax.xml.bind.UnmarshalException;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class ScriptTypeImpl extends JaxbNode implements ScriptType
{
   public ScriptTypeImpl()
   {
      super
      (
         "script", "http://www.oracle.com/cfw/FileFixer", JaxbSchemaInfo.ScriptType, 
        ObjectFactory.getOwnerDocument()
      );
   }
   public ScriptTypeImpl(String name, String uri, Object[] infos, XMLDocument doc)
   {
      super(name, uri, infos, doc);
   }

   public List getOperation()
   {
      // Position 0 here must match the case handled in createJaxbNode below.
      return super.getList(this, 0, JaxbSchemaInfo.OperationType);
   }

   public Object createJaxbNode(int pos, XMLNode n)
   {
      switch (pos)
      {
         case 0:
            return new OperationTypeImpl();
         default:
            return null;
      }
   }

   /**
    * Member class that shadows the package-level OperationTypeImpl; both bind the operation
    * element with slot 0 for replace, 1 for restore, 2 for modify and 3 for alter.
    */
   public static class OperationTypeImpl extends JaxbNode implements ScriptType.OperationType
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
         super.addChild((JaxbNode) r, 0);
      }
   
      public ReplaceT getReplace()
      {
         // A new ReplaceTImpl is built on every call and handed to getElement with slot 0, and the
         // result is cast to ReplaceT.
         ReplaceT obj = new ReplaceTImpl();
         return (ReplaceT)super.getElement((JaxbNode) obj, 0);
      }
   
      public void setRestore(RestoreT r)
      {
         super.addChild((JaxbNode) r, 1);
      }
      public RestoreT getRestore()
      {
         RestoreT obj = new RestoreTImpl();
         return (RestoreT)super.getElement((JaxbNode) obj, 1);
      }
   
      public void setModify(ModifyT m)
      {
         super.addChild((JaxbNode) m, 2);
      }
   
      public ModifyT getModify()
      {
         ModifyT obj = new ModifyTImpl();
         return (ModifyT)super.getElement((JaxbNode) obj, 2);
      }
   
      public void setAlter(AlterT a)
      {
         super.addChild((JaxbNode) a, 3);
      }
   
      public AlterT getAlter()
      {
         AlterT obj = new AlterTImpl();
         return (AlterT)super.getElement((JaxbNode) obj, 3);
      }
   }  
   public void unmarshal(Node n) throws UnmarshalException
   {
      super.unmarshal(n, JaxbSchemaInfo.ScriptType);
   }
   
}
