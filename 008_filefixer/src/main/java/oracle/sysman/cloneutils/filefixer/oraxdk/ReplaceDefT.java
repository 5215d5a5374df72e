/*
 * Accessors for a replacement definition: its own string value plus a pattern, a value reference
 * number, an old value and a new value.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import java.math.BigInteger;

public interface ReplaceDefT
{
   void setValue(String v);

   String getValue();

   void setPattern(String p);

   String getPattern();

   void setValueRef(BigInteger r);

   BigInteger getValueRef();

   void setOldValue(String o);

   String getOldValue();

   void setNewValue(String n);

   String getNewValue();
}
