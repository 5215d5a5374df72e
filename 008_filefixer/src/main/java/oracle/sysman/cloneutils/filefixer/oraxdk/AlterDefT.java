/*
 * Accessor contract for one alter entry: a BigInteger body value and the optional pattern,
 * value_ref, subst and subst_ref children, each as a getter and setter pair.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import java.math.BigInteger;

public interface AlterDefT
{
  void setValue(BigInteger value);
  BigInteger getValue();
  void setPattern(String value);
  String getPattern();
  void setValueRef(BigInteger value);
  BigInteger getValueRef();
  void setSubst(String value);
  String getSubst();
  void setSubstRef(BigInteger value);
  BigInteger getSubstRef();
}
