/*
 * Derives replacements by comparing two texts, a normative one and a target one. Commands are
 * added first. setOldValue reads each command's valueRef group from the normative text, and
 * setNewValue then reads the same group from the target text. For example, pattern "port=(\\d+)"
 * with valueRef 1 gives old value "80" from "port=80" and new value "8080" from "port=8080".
 * createReplacementActor passes on only generated, strict commands, handing each one's subst data
 * together with both values to a ReplacementActor.
 */
package oracle.sysman.cloneutils.filefixer;

import java.util.Enumeration;

class ModificationActor extends Actor
{
    // CONSTRUCTORS
    ModificationActor ()
    {
        super (Actor.MODIFY);
    }

    /**
     * valueRef and pattern locate the compared value in both texts; substRef and subst are only
     * carried forward to the ReplacementActor.
     */
    void addCommand (int valueRef, String pattern, int substRef, String subst)
    {
        Command command = new Command ();

        command .setValueRef (valueRef);

        command .setPattern (pattern);
        command .setSubstRef (substRef);
        command .setSubst (subst);

        addCommand (command);
    }

    // Accepts normative file.
    void setOldValue (String src)
    {
        if (src == null)
        {
            FileFixer.debugPrintln (new StringBuffer (String .valueOf ("ModificationActor.setOldValue(")) .append (src) .append ("): Invalid call") .toString ());
            return;
        }

        // Requires at least one earlier addCommand, because commands stays null until then.
        for (Enumeration e = commands.elements () ; e .hasMoreElements () ; )
        {
            Command command = (Command) e .nextElement ();

            FileFixer.debugPrintln (
                new StringBuffer (String .valueOf ("ModificationActor.setOldValue(")) .append (src) .append ("): command is ") .append (command) .toString ()
            );

            // Several matches in the normative text leave the group of the last one; null leaves
            // the command unchanged and ungenerated.
            String oldValue =
                command .getValue (
                    command .getPatternRE (),
                    src,
                    command .getValueRef ()
                );

            if (oldValue  != null)
            {
                command .setOldValueExplicit (oldValue);
                command .setGenerated ();
            }
        }
    }// setOldValue()

    // Accepts target file.
    void setNewValue (String src)
    {
        if (src == null)
        {
            FileFixer.debugPrintln (
                new StringBuffer (String .valueOf ("ModificationActor.setNewValue(")) .append (src) .append ("): Invalid call") .toString ()
            );

            return;
        }

        for (Enumeration e = commands.elements () ; e .hasMoreElements () ; )
        {
            Command command = (Command) e .nextElement ();

            FileFixer.debugPrintln (
                new StringBuffer (String .valueOf ("ModificationActor.setNewValue(")) .append (src) .append ("): command is ") .append (command) .toString ()
            );

            // Must run after setOldValue, since the old value is passed as the test value and is
            // null before that call.
            String newValue =
                command .getValue (
                    command .getPatternRE (),
                    src,
                    command .getValueRef (),
                    command .getOldValue ()
                );

            if (newValue != null)
            {
                command .setNewValueExplicit (newValue);
                command .setGenerated ();
            }
        }
    }// setNewValue()

    ReplacementActor createReplacementActor ()
    {
        ReplacementActor replacementActor = new ReplacementActor ();

        for (Enumeration e = this.commands .elements (); e .hasMoreElements (); )
        {
            Command command = (Command) e .nextElement ();

            // isGenerated alone is not enough: a command matched only in the normative text is
            // generated but has no new value, so isStrictReplacement rejects it and it is skipped.
            if (command .isGenerated () && command .isStrictReplacement ())
            {
                FileFixer.debugPrintln (
                    new StringBuffer (String .valueOf ("ModificationActor.createReplacementActor(): adding command ")) .append (command) .toString ()
                );

                // Unlike AlterationActor, the old value is passed along with the new one.
                replacementActor .addCommand (command .getSubstRef (),
                                              command .getSubst (),
                                              command .getOldValue (),
                                              command .getNewValue ());
            }
            else
            {
                FileFixer.debugPrintln (
                    new StringBuffer (String .valueOf ("ModificationActor.createReplacementActor(): not adding command ")) .append (command) .toString ()
                );
            }
        }// for()

        FileFixer.debugPrintln (
            new StringBuffer (String .valueOf ("ModificationActor.createReplacementActor(): created ")) .append (replacementActor) .toString ()
        );

        return replacementActor;
    }

    public String toString ()
    {
        StringBuffer sb = new StringBuffer ();

        sb .append (
            new StringBuffer (String .valueOf ("Modification")) .append (super.toString ()) .toString ()
        );

        return sb .toString ();
    }

}// class ModificationActor
