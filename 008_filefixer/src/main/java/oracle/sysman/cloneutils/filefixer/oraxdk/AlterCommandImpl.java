/*
 * Concrete alterCommand element node that reuses the AlterDefTImpl accessors and unmarshalling,
 * whose layout array JaxbSchemaInfo.AlterCommand aliases.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

public class AlterCommandImpl            extends AlterDefTImpl
                                         implements AlterCommand
{
  public AlterCommandImpl()
  {
    super("alterCommand","http://www.oracle.com/cfw/FileFixer",JaxbSchemaInfo.AlterCommand,ObjectFactory.getOwnerDocument());
  }
}
