/*
 * Binds a replace operation: file_name is an attribute, and the replace commands form a list in
 * child slot 0.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import java.util.List;

import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class ReplaceTImpl extends AnyOperationImpl implements ReplaceT
{
   public ReplaceTImpl()
   {
      super
      (
         "replaceT", "http://www.oracle.com/cfw/FileFixer", JaxbSchemaInfo.ReplaceT,
         ObjectFactory.getOwnerDocument()
      );
   }

   public ReplaceTImpl(String name, String uri, Object[] infos, XMLDocument doc)
   {
      super(name, uri, infos, doc);
   }

   public void setFileName(String f)
   {
      super.setJaxbAttrStringValue("file_name", "", f);
   }

   public String getFileName()
   {
      return super.getJaxbAttrStringValue("file_name", "");
   }

   public List getReplaceCommand()
   {
      // createJaxbNode answers position 0 with a new ReplaceDefTImpl, so this position and that
      // case must stay equal.
      return super.getList(this, 0, JaxbSchemaInfo.ReplaceDefT);
   }

   public Object createJaxbNode(int pos, XMLNode n)
   {
      // Any position other than 0 yields null, because slot 0 is the only child list this type
      // declares.
      switch (pos)
      {
         case 0:
            return new ReplaceDefTImpl();
         default:
            return null;
      }
   }

   public void unmarshal(Node n) throws UnmarshalException
   {
      super.unmarshal(n, JaxbSchemaInfo.ReplaceT);
   }
}
