package oracle.sysman.cloneutils.filefixer;

import java.util.Enumeration;

/**
 * The 1 passed to super marks this actor's kind. RestorationActor passes 2.
 */
class ReplacementActor extends Actor
{
	ReplacementActor()
	{
		super(1);
	}

	void addCommand(int valueRef, String pattern, String newValue)
	{
		Command command = new Command();

		command.setValueRef(valueRef);
		command.setPattern(pattern);
		command.setNewValueExplicit(newValue);

		addCommand(command);
	}

	void addCommand(int valueRef, String pattern, String oldValue, String newValue)
	{
		Command command = new Command();

		command.setValueRef(valueRef);
		command.setPattern(pattern);
		command.setOldValueExplicit(oldValue);
		command.setNewValueExplicit(newValue);

		addCommand(command);
	}

	/**
	 * Returns the rewritten line, or src when the result would be empty. Null is returned only for
	 * null input.
	 */
	String replace(String src)
	{
		if (src == null) {
			FileFixer.debugPrintln("ReplacementActor.replace(" + src + "): Invalid call");

			return null;
		}

		StringBuffer res = new StringBuffer();
		String in = src;

		// Apply each command in turn, feeding the result of a successful one into the next
		for (Enumeration e = commands.elements() ; e.hasMoreElements() ;) {
			Command command = (Command)e.nextElement();

			// When a command replaces, the result is written into res. That result then becomes the
			// input for later commands, so the order of commands matters.
			String value = command.replace(command.getPatternRE(),
						       in,
						       command.getValueRef(),
						       command.getOldValue(),
						       command.getNewValue(),
						       res);

			if (value != null && res.length() > 0) {
				in = res.toString();
			}
		}

		// An empty result falls back to src, so a command can never turn a line into an empty one.
		if (in.length() > 0) {
			return in;
		}

		return src;
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer();

		sb.append("Replacement" + super.toString());

		return sb.toString();
	}
}
