/*
 * Concrete modifyCommand element node that inherits the ModifyDefTImpl accessors and
 * unmarshalling, whose layout array JaxbSchemaInfo.ModifyCommand aliases.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

public class ModifyCommandImpl           extends ModifyDefTImpl
                                         implements ModifyCommand
{
  public ModifyCommandImpl()
  {
    super("modifyCommand","http://www.oracle.com/cfw/FileFixer",JaxbSchemaInfo.ModifyCommand,ObjectFactory.getOwnerDocument());
  }
}
