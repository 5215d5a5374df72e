/*
 * Element whose content is a single BigInteger, read and set by the value accessors.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import java.math.BigInteger;

import javax.xml.bind.Element;

public interface ValueRef extends Element
{
   void setValue(BigInteger j);

   BigInteger getValue();
}
