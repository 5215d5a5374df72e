/*
 * Accessor contract for one modify entry. Unlike AlterDefT, its body value is a String, and its
 * four child elements come in a different order.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import java.math.BigInteger;

public interface ModifyDefT
{
  void setValue(String value);
  String getValue();
  void setValueRef(BigInteger value);
  BigInteger getValueRef();
  void setPattern(String value);
  String getPattern();
  void setSubstRef(BigInteger value);
  BigInteger getSubstRef();
  void setSubst(String value);
  String getSubst();
}
