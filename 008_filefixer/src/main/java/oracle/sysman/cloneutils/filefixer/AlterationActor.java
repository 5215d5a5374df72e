/*
 * Collects commands whose new values are read from a reference text and turns them into a
 * ReplacementActor. Callers add commands first, then pass the reference text to
 * setReferencedValue. It stores in each command the valueRef group of its pattern's match and
 * marks the command generated. createReplacementActor then copies only the generated commands. A
 * command whose pattern finds nothing in the reference text stays ungenerated and is dropped.
 */
package oracle.sysman.cloneutils.filefixer;

import java.util.Enumeration;

class AlterationActor extends Actor
{
    // CONSTRUCTORS
    AlterationActor ()
    {
        super (Actor.ALTER);
    }

    /**
     * pattern and valueRef locate the value in the reference text; subst and substRef are carried
     * unchanged into the ReplacementActor built later.
     */
    void addCommand (String  pattern,
                     int     valueRef,
                     String  subst,
                     int     substRef)
    {
        Command command = new Command ();

        command .setValueRef (valueRef);

        command .setPattern (pattern);
        command .setSubstRef (substRef);
        command .setSubst (subst);

        addCommand (command);
    }

    // Method sets reference value.
    void setReferencedValue (String src)
    {
        if (src == null)
        {
            FileFixer.debugPrintln (new StringBuffer (String .valueOf ("AlterationActor.setReferenceValue(")) .append (src) .append ("): Invalid call") .toString ());
            return;
        }

        // Requires at least one earlier addCommand, since commands is still null before that and
        // elements() would throw NullPointerException.
        for (Enumeration e = commands .elements (); e .hasMoreElements (); )
        {
            Command command = (Command) e .nextElement ();

            FileFixer.debugPrintln (
                new StringBuffer (String .valueOf ("AlterationActor.setReferenceValue(")) .append (src) .append ("): command is ") .append (command) .toString ()
            );

            // With no test value, replace walks every match, so the group from the last match
            // where it took part wins; for example, "a=(\\d)" on "a=1 a=2" with group 1 yields
            // "2". Null means no match and leaves the command untouched.
            String referencedValue =
                command .getValue (
                    command .getPatternRE (),
                    src,
                    command .getValueRef ()
                );

            if (referencedValue != null)
            {
                command .setNewValueExplicit (referencedValue);
                command .setGenerated ();
            }
        }
    }// setReferencedValue()

    ReplacementActor createReplacementActor ()
    {
        ReplacementActor replacementActor = new ReplacementActor ();

        for (Enumeration e = this.commands .elements (); e .hasMoreElements (); )
        {
            Command command = (Command) e .nextElement ();

            if (command .isGenerated ())
            {
                FileFixer.debugPrintln (
                    new StringBuffer (String .valueOf ("AlterationActor.createReplacementActor(): adding command ")) .append (command) .toString ()
                );

                // Null goes where ModificationActor passes the old value, so only the subst data
                // and the referenced new value travel into the replacement.
                replacementActor .addCommand (command .getSubstRef (),
                                              command .getSubst (),
                                              null,
                                              command .getNewValue ());
            }
            else
            {
                FileFixer.debugPrintln (
                    new StringBuffer (String .valueOf ("AlterationActor.createReplacementActor(): not adding command ")) .append (command) .toString ()
                );
            }
        }// for()

        FileFixer.debugPrintln (
            new StringBuffer (String .valueOf ("AlterationActor.createReplacementActor(): created ")) .append (replacementActor) .toString ()
        );

        return replacementActor;
    }

    public String toString ()
    {
        StringBuffer sb = new StringBuffer ();

        sb .append (
            new StringBuffer (String .valueOf ("Alteration")) .append (super.toString ()) .toString ()
        );

        return sb .toString ();
    }

}// class AlterationActor
