/*
 * Base contract, extended by AlterT and ModifyT, that carries one cluster string attribute.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

public interface AnyOperation
{
  void setCluster(String value);
  String getCluster();
}
