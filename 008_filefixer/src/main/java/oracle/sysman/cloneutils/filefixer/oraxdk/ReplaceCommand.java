/*
 * Joins the ReplaceDefT accessors with Element to form a standalone element type.
 */
package oracle.sysman.cloneutils.filefixer.oraxdk;

import javax.xml.bind.Element;

 public interface ReplaceCommand extends ReplaceDefT, Element {}
