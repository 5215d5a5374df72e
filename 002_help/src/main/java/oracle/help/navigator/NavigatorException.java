package oracle.help.navigator;

/**
 * Reports a Navigator that cannot be created.
 */
public class NavigatorException extends Exception
{
    /**
     * Checked, so every caller that creates a Navigator must handle it.
     */
    public NavigatorException(String message)
    {
        super(message);
    }
}
