package oracle.help.engine;

import java.io.IOException;
import java.net.URL;

import oracle.help.common.View;
import oracle.help.common.search.IndexFileQueryHandler;

/**
 * Engine of the search view: hands out the query handler of a full-text
 * index (.idx) file.
 */
public class SearchEngine extends DataEngine
{
	public SearchEngine()
	{
	}

	public Object createDataObject(View v, String source, URL src, String encoding)
		throws IOException
	{
		// Only src is checked. The encoding is not passed on, because the query handler reads the
		// index itself.
		if (src == null)
		{
			throw new IllegalArgumentException("Null parameter passed to DataEngine constructor");
		}

		return IndexFileQueryHandler.getInstance(v, source, src);
	}
}
