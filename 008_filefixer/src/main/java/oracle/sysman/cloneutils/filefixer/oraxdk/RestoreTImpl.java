/*
 * Binds a restore operation whose only data is the file_name attribute. The setter and getter pass
 * the same attribute name and second argument, so both address one attribute. Unmarshalling uses
 * the RestoreT schema info.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;

public class RestoreTImpl extends AnyOperationImpl implements RestoreT
{
   public RestoreTImpl()
   {
      super
      (
         "restoreT", "http://www.oracle.com/cfw/FileFixer", JaxbSchemaInfo.RestoreT,
         ObjectFactory.getOwnerDocument()
      );
   }

   public RestoreTImpl(String name, String uri, Object[] infos, XMLDocument doc)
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

   public void unmarshal(Node n) throws UnmarshalException
   {
      super.unmarshal(n, JaxbSchemaInfo.RestoreT);
   }
}
