/*
 * Orders View objects by their titles, using a collator for the locale that LocaleUtils returns.
 */
package oracle.help.navigator.keywordNavigator;

import java.text.Collator;

import oracle.bali.share.sort.StringComparator;
import oracle.help.common.View;
import oracle.help.common.util.LocaleUtils;

class EntryViewComparator extends StringComparator
{
  EntryViewComparator ()
  {
    super(Collator.getInstance(LocaleUtils.getLocale()));
  }

  public int compare (Object object1,
                      Object object2)
  {
    View view1 = (View)object1;
    View view2 = (View)object2;
    // Titles are passed on as they are, without the empty-string substitution that
    // EntryDataSource.getData makes for null.
    return (super.compare(view1.getTitle(), view2.getTitle()));
  }
}
