package oracle.help.engine;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.help.common.View;
import oracle.help.common.util.Canonicalizer;
import oracle.help.common.util.LocaleUtils;

/**
 * Base for the help-data parsers; each subclass turns one source file into a data object, usually
 * a TopicTree.
 */
public abstract class DataEngine
{
	/**
	 * Returns null when src is null; otherwise the caller owns the returned reader and must close
	 * it.
	 */
	protected BufferedReader _getBufferedReader(URL src, String encoding)
		throws IOException
	{
		BufferedReader	fractReader = null;

		if (src != null)
		{
			InputStream			frin		= null;
			InputStreamReader	frinReader	= null;

			// file URLs are opened straight from their path; every other protocol, and a file URL
			// whose path is percent-encoded ("%20" for a space), goes through the URL's own stream.
			if (src.getProtocol().equals("file") && new File(src.getFile()).exists())
			{
				frin = new FileInputStream(src.getFile());
			}
			else
			{
				frin	= src.openStream();
			}
			frinReader	= LocaleUtils.createInputStreamReader(frin, encoding);
			fractReader	= new BufferedReader(frinReader);
		}

		return fractReader;
	}

	public Object createDataObject(View v, String source, String base, String encoding)
		throws IOException, MalformedURLException
	{
		// Resolves source against base first, so a relative source is read from the base location.
		return createDataObject(v, source, Canonicalizer.getAbsoluteURL(source, base), encoding);
	}

	public abstract Object createDataObject(View v, String source, URL src, String encoding)
		throws IOException;
}
