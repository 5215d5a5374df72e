/*
 * Orders Topic objects by their labels, using a collator for the locale that LocaleUtils returns.
 */
package oracle.help.navigator.keywordNavigator;

import java.text.Collator;

import oracle.bali.share.sort.StringComparator;
import oracle.help.common.Topic;
import oracle.help.common.util.LocaleUtils;

class EntryTitleComparator extends StringComparator
{
  EntryTitleComparator ()
  {
    super(Collator.getInstance(LocaleUtils.getLocale()));
  }

  public int compare (Object object1,
                      Object object2)
  {
    // Arguments that are not Topic objects throw ClassCastException.
    Topic topic1 = (Topic)object1;
    Topic topic2 = (Topic)object2;
    return (super.compare(topic1.getLabel(), topic2.getLabel()));
  }
}
