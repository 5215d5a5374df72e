package oracle.sysman.cloneutils.filefixer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Class describes particular instance of the sed command in a form: sed s#regexp_1#regexp_2#
class Command
{
    /**
     * A value of -1 means no group reference is set; toString and isStrictReplacement treat it
     * that way.
     */
    int valueRef = -1;
    int substRef = -1;

    String value;
    String oldValue;
    String newValue;

    Pattern patternRE;
    Pattern substRE;

    // FALSE if explicitly set by the represented command
    boolean isGeneratedB = false;

    void setGenerated ()
    {
        setGenerated (true);
    }
    void setGenerated (boolean b)
    {
        isGeneratedB = b;
    }
    boolean isGenerated ()
    {
        return isGeneratedB;
    }

    /**
     * A strict command has a pattern, a value group, and both an old and a new value.
     * ModificationActor only converts commands that pass this check.
     */
    boolean isStrictReplacement ()
    {
        return
                 valueRef != -1
              && patternRE != null
              && oldValue  != null
              && newValue  != null;
    }

    void setValueRef (int valueRef)
    {
        this.valueRef = valueRef;
    }

    int getValueRef ()
    {
        return valueRef;
    }

    void setSubstRef (int substRef)
    {
        this.substRef = substRef;
    }

    int getSubstRef ()
    {
        return substRef;
    }

    void setNewValueExplicit (String v)
    {
        newValue = v;
    }

    String getNewValue ()
    {
        return newValue;
    }

    void setOldValue (String src)
    {
        // The old value is computed with the pattern and valueRef, while setValue uses the subst
        // expression and substRef instead.
        oldValue = getValue (patternRE, src, valueRef);
    }

    void setOldValueExplicit (String v)
    {
        oldValue = v;
    }

    String getOldValue ()
    {
        return oldValue;
    }

    void setValue (String src)
    {
        value = getValue (substRE, src, substRef);
    }

    void setValueExplicit (String v)
    {
        value = v;
    }

    String getValue ()
    {
        return value;
    }

    void setPattern (String pattern)
    {
        if (pattern != null)
        {
            patternRE = Pattern .compile (pattern);
        }
    }

    String getPattern ()
    {
        return patternRE != null ? patternRE .pattern () : null;
    }

    Pattern getPatternRE ()
    {
        return patternRE;
    }

    void setSubst (String subst)
    {
        if (subst != null)
        {
            substRE = Pattern .compile (subst);
        }
    }

    String getSubst ()
    {
        return substRE != null ? substRE .pattern () : null;
    }

    Pattern getSubstRE ()
    {
        return substRE;
    }

    // Method looks up the given group of the regexp matches in the source.
    // If a test value is given, only matches whose group equals it are considered.
    // If a new value and a result buffer are given, the first considered non-empty match
    // is replaced and the resulting text is stored in the buffer.
    // Returns the group value of the last examined match.
    String replace (Pattern  regexp,
                    String   src,
                    int      groupIndex,
                    String   testValue,
                    String   newValue,
                    StringBuffer res)
    {
        // With a null pattern or source, or a negative group index, nothing is matched and null is
        // returned.
        if (regexp != null && src != null && groupIndex >= 0)
        {
            String curValue = null;
            Matcher matcher = regexp .matcher (src);

            if (res != null)
            {
                // res is cleared up front, so when nothing is replaced the caller gets an empty
                // buffer rather than stale text.
                res .setLength (0);
            }

            for (   boolean matchFound = matcher .find ();
                    matchFound;
                    matchFound = matcher .find ()
                )
            {
                int groups = matcher .groupCount ();

                // If the group index exceeds the pattern's group count, the match is skipped
                // instead of letting group() throw.
                if (groupIndex <= groups)
                {
                    FileFixer.debugPrintln (
                        new StringBuffer (String .valueOf ("Command.replace: Group(")) .append (groupIndex) .append (") pattern=") .append (regexp .pattern ()) .append (" on ") .append (src) .append (" is ") .append (matcher .group (groupIndex)) .toString ()
                    );

                    // curValue keeps the last examined group value even when the loop ends without
                    // a replacement, so that value is what gets returned. A match in which the
                    // group did not take part is skipped.
                    if (matcher .start (groupIndex) == -1)
                    {
                        continue;
                    }
                    curValue = src .substring (matcher .start (groupIndex), matcher .end (groupIndex));

                    // if current value != comparison value => continue
                    if (   testValue != null
                        && ! testValue .equals (curValue)
                       )
                    {
                        FileFixer.debugPrintln (
                            new StringBuffer (String .valueOf ("Command.replace: current value=\"")) .append (curValue) .append ("\" does not match test value \"") .append (testValue) .append ("\"") .toString ()
                        );
                        continue;
                    }

                    FileFixer.debugPrintln (
                        new StringBuffer (String .valueOf ("Command.replace: current value=\"")) .append (curValue) .append ("\" does match test value \"") .append (testValue) .append ("\"") .toString ()
                    );

                    // With more than one group, only the referenced group's span of the first
                    // qualifying match is spliced. For example, a match with group 2 at positions
                    // 4 to 7 in "abc=old;" and newValue "new" gives "abc=new;".
                    if (groups > 1 && newValue != null && res != null && curValue .length () > 0)
                    {
                        res .setLength (0);

                        res .append (
                            src .substring (0, matcher .start (groupIndex))
                        );
                        res .append (newValue);
                        res .append (
                            src .substring (matcher .end (groupIndex))
                        );

                        break;
                    }

                    // With one group or fewer, every match in src is replaced with replaceAll;
                    // newValue is quoted, so "$" and "\" in it are taken literally.
                    if (newValue != null && res != null && curValue .length () > 0)
                    {
                        String resString = matcher .replaceAll (Matcher .quoteReplacement (newValue));

                        res .append (resString);
                        break;
                    }

                }// if (groupIndex <= groups)

            }// for ()

            if (FileFixer .isDebugB)
            {
                if (newValue != null && res != null)
                    System .out .println (
                        new StringBuffer (String .valueOf ("Command.replace: res=\"")) .append (res) .append ("\", returning old value=\"") .append (curValue) .append ("\"") .toString ()
                    );
                else
                    System .out .println (
                        new StringBuffer (String .valueOf ("Command.replace: res = null, returning value=\"")) .append (curValue) .append ("\"") .toString ()
                    );
            }

            return curValue;
        }
        else
        {
            FileFixer.debugPrintln (
                new StringBuffer (String .valueOf ("Command.replace(")) .append (regexp) .append (", ") .append (src) .append (", ") .append (groupIndex) .append (", ") .append (testValue) .append (", ") .append (newValue) .append (", ") .append (res) .append ("): Invalid call") .toString ()
            );
            return null;
        }
    }// replace()

    // Method builds upon replace(); it returns the value of the group
    // specified by the group index, without replacing anything.
    String getValue (Pattern  regexp,
                     String   src,
                     int      groupIndex)
    {
        // regexp.pattern() is called before replace() checks for null, so a null pattern throws
        // here instead of returning null.
        FileFixer.debugPrintln (
            new StringBuffer (String .valueOf ("Command.getValue(")) .append (regexp .pattern ()) .append (", ") .append (src) .append (", ") .append (groupIndex) .append ("): entrance") .toString ()
        );

        return replace (regexp,
                        src,
                        groupIndex,
                null /* testValue */,
                null /* newValue */,
                null /* res */);
    }

    // Method builds upon replace(); it returns the value of the group
    // specified by the group index, without replacing anything.
    // Caller specifies testValue - the value with which the result of the calculation
    // shall match.
    String getValue (Pattern regexp,
                     String  src,
                     int     groupIndex,
                     String  testValue)
    {
        FileFixer.debugPrintln (
            new StringBuffer (String .valueOf ("Command.getValue(")) .append (regexp .pattern ()) .append (", ") .append (src) .append (", ") .append (groupIndex) .append (", ") .append (testValue) .append ("): entrance") .toString ()
        );

        return replace (regexp,
                        src,
                        groupIndex,
                        testValue,
                null /* newValue */,
                null /* res */);
    }

    public String toString ()
    {
        StringBuffer sb = new StringBuffer ();

        sb .append ("Command:");

        if (isGenerated ())
            sb .append (" generated");

        if (isStrictReplacement ())
            sb .append (" strict");

        if (getValueRef () > -1)
            sb .append (
                new StringBuffer (String .valueOf (" valueRef = ")) .append (getValueRef ()) .toString ()
            );

        if (getOldValue () != null)
            sb .append (
                new StringBuffer (String .valueOf (" oldValue = ")) .append (getOldValue ()) .toString ()
            );

        if (getNewValue () != null)
            sb .append (
                new StringBuffer (String .valueOf (" newValue = ")) .append (getNewValue ()) .toString ()
            );

        if (getPattern () != null)
            sb .append (
                new StringBuffer (String .valueOf (" pattern = ")) .append (getPattern ()) .toString ()
            );

        if (getSubstRef () > -1)
            sb .append (
                new StringBuffer (String .valueOf (" substRef = ")) .append (getSubstRef ()) .toString ()
            );

        if (getSubst () != null)
            sb .append (
                new StringBuffer (String .valueOf (" subst = ")) .append (getSubst ()) .toString ()
            );

        return sb .toString ();
    }

}// class Command
