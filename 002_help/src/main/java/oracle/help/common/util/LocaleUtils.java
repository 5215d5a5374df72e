package oracle.help.common.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Locale;

/**
 * The locale and character encoding of the help system, and readers for help
 * files in that encoding.
 */
public class LocaleUtils
{
	private LocaleUtils()
	{
	}

	/**
	 * @return the locale set for help, or the default locale if none was set
	 */
	public static Locale getLocale()
	{
		// The default locale is read on each call, so a change to it takes effect until a locale
		// is set here.
		return (_locale != null) ? _locale : Locale.getDefault();
	}

	public static void setLocale(Locale locale)
	{
		_locale = locale;
	}

	/**
	 * @return the encoding set for help files, or null if none was set
	 */
	public static String getEncoding()
	{
		return _encoding;
	}

	public static void setEncoding(String encoding)
	{
		_encoding = encoding;
	}

	/**
	 * Reads the encoding from the &lt;?xml encoding="..."?&gt; declaration
	 * that opens a helpset file.
	 * @param url the helpset file
	 * @return the declared encoding, or null if the file declares none or cannot be read
	 */
	public static String determineHelpSetEncoding(URL url)
	{
		String encoding = null;

		try
		{
			InputStream in = url.openStream();
			try
			{
				// the declaration is ASCII in every encoding that may be declared
				BufferedReader br = new BufferedReader(new InputStreamReader(in, "ISO-8859-1"));
				String line = br.readLine();
				// Blank lines before the declaration are skipped. The first non-blank line must
				// hold the whole declaration, because later lines are never read.
				while (line != null && line.trim().length() == 0)
					line = br.readLine();
				if (line != null && line.trim().startsWith("<?xml"))
				{
					// Only the text before "?>" is searched, so an encoding attribute of a later
					// tag on the same line is not taken.
					int end = line.indexOf("?>");
					String decl = (end < 0) ? line : line.substring(0, end);
					int pos = decl.indexOf("encoding");
					if (pos >= 0)
					{
						int eq = decl.indexOf('=', pos);
						if (eq >= 0)
						{
							String value = decl.substring(eq + 1).trim();
							if (value.length() > 0)
							{
								char quote = value.charAt(0);
								int close = value.indexOf(quote, 1);
								// The value must be quoted with ' or " and closed on the same
								// line, e.g. encoding="UTF-8" gives UTF-8. An unquoted or unclosed
								// value gives null.
								if ((quote == '"' || quote == '\'') && close > 0)
									encoding = value.substring(1, close);
							}
						}
					}
				}
			}
			finally
			{
				// The stream is closed even when reading throws.
				in.close();
			}
		}
		catch (IOException e)
		{
			// A file that cannot be read counts the same as one that declares no encoding.
			encoding = null;
		}
		return encoding;
	}

	/**
	 * Creates a reader in the help encoding, or the platform encoding if none was set.
	 */
	public static InputStreamReader createInputStreamReader(InputStream in)
	{
		return createInputStreamReader(in, null);
	}

	/**
	 * Creates a reader in the given encoding; a null or unknown encoding falls
	 * back to the help encoding, then to the platform encoding.
	 */
	public static InputStreamReader createInputStreamReader(InputStream in, String encoding)
	{
		// An explicit encoding takes precedence over the help encoding.
		if (encoding == null)
			encoding = _encoding;
		if (encoding != null)
		{
			try
			{
				return new InputStreamReader(in, encoding);
			}
			catch (UnsupportedEncodingException e)
			{
			}
		}
		// This is reached when no encoding is set or the encoding is unsupported. The platform
		// encoding is used then, and no error is raised.
		return new InputStreamReader(in);
	}

	/**
	 * These are static, so one locale and one encoding apply to all help loaded by this class.
	 */
	private static Locale _locale = null;
	private static String _encoding = null;
}
