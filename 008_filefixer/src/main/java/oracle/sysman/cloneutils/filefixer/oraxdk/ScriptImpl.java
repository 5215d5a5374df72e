/*
 * Reuses ScriptTypeImpl through its four-argument constructor, changing only the schema info to
 * Script.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

public class ScriptImpl extends ScriptTypeImpl implements Script
{
   public ScriptImpl()
   {
      super
      (
         "script", "http://www.oracle.com/cfw/FileFixer", JaxbSchemaInfo.Script, 
         ObjectFactory.getOwnerDocument()
      );
   }
}
