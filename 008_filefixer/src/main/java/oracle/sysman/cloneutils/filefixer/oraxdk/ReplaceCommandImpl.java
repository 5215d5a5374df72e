/*
 * Reuses ReplaceDefTImpl unchanged, passing only the element name replaceCommand and its own
 * schema info to the four-argument constructor.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

public class ReplaceCommandImpl extends ReplaceDefTImpl implements ReplaceCommand
{
   public ReplaceCommandImpl()
   {
      super
      (
         "replaceCommand", "http://www.oracle.com/cfw/FileFixer", JaxbSchemaInfo.ReplaceCommand,
         ObjectFactory.getOwnerDocument()
      );
   }
}
