/*
 * Concrete operation element built on OperationTypeImpl. It passes the operation tag and
 * JaxbSchemaInfo.Operation, which aliases the four-choice OperationType array.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

public class OperationImpl               extends OperationTypeImpl
                                         implements Operation
{
  public OperationImpl()
  {
    super("operation","http://www.oracle.com/cfw/FileFixer",JaxbSchemaInfo.Operation,ObjectFactory.getOwnerDocument());
  }
}
