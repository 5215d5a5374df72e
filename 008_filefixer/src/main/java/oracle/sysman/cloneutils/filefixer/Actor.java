/*
 * Base of the content-changing actors: it records an actor kind code and an ordered list of
 * Command objects that subclasses fill and later read back. Subclasses pick the kind through the
 * constructor and reuse addCommand and toString, while areCommands lets callers skip work when the
 * list is empty or absent.
 */
package oracle.sysman.cloneutils.filefixer;

import java.util.Enumeration;
import java.util.Vector;

// About. Host class for content manipulation commands.
// Remark. Use concrete subclasses.
class Actor
{
    // Actor types
    static final int REPLACE = 1;
    static final int RESTORE = 2;
    static final int MODIFY  = 3;
    static final int ALTER   = 4;

    private int type;
    /**
     * Stays null until the first addCommand call, so code that walks it must check areCommands or
     * handle null; elements keep insertion order.
     */
    Vector commands;

    void setType (int type)
    {
        switch (type)
        {
            case REPLACE:
            case RESTORE:
            case MODIFY:
            case ALTER:
                this.type = type;
                break;
            default:
        }

        this.type = type;
    }

    int getType ()
    {
        return type;
    }

    void addCommand (Command command)
    {
        if (commands == null)
        {
            commands = new Vector ();
        }

        commands.addElement (command);
    }

    // CONSTRUCTOR
    Actor (int type)
    {
        setType (type);
    }

    boolean areCommands ()
    {
        return commands != null && commands.size () > 0;
    }

    public String toString ()
    {
        StringBuffer sb = new StringBuffer ();

        sb .append ("Actor:");

        if (! areCommands ())
            sb .append (" no commands");
        else
        {
            for (Enumeration e = commands .elements (); e .hasMoreElements (); )
            {
                Command command = (Command) e .nextElement ();

                // Each command is printed on its own tab-indented line under the "Actor:" header.
                sb .append (
                    new StringBuffer (String .valueOf ("\n\t")) .append (command) .toString ()
                );
            }
        }

        return sb .toString ();
    }

}// class Actor
