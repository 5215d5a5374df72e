package oracle.help.common.util;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Static path and URL helpers; the private constructor prevents instances.
 */
public class Canonicalizer
{
	private Canonicalizer()
	{
	}

	/**
	 * Combine a path and a filename to make a fully-resolved pathname.
	 * @param path  path to append, which may or may not include file separator
	 * @param file  filename to append, which may or may not lead with a file separator
	 * @return the concatenated path and file names
	 */
	public static String appendFileToPath(String path, String file)
	{
		// Both parts are normalized to "/" first, so the separator checks below only need to look
		// for "/". Example: "docs\help" and "\a.htm" give "docs/help/a.htm".
		path = fixSeparators(path);
		file = fixSeparators(file);

		// since the path could be a directory without the trailing slash, fix it
		if ( path.length() > 0 && path.charAt(path.length() -1) != '/')
		{
			// An empty path gets no slash, so ("", "/a.htm") gives "a.htm".
			path += '/';
		}

		// strip the leading slash on the file name
		if ( file.length() > 0 && file.charAt(0) == '/' )
		{
			file = file.substring(1);
		}
		String fullPath = path + file;
		return fullPath;
	}

	/**
     * Fix a pathname by adding a trailing separator.
     * @param path the path name
     * @return the path name
     */
    public static String fixPathname( String path )
    {
        // The path must not be empty, because charAt(length - 1) throws on an empty string. A
        // trailing "/" or platform separator counts as already terminated; otherwise the platform
        // separator is appended, not "/".
        char c = path.charAt( path.length()-1 );
        if( c == '/' || c == _sSeparator )
            return path;
        else
            return path += _sSeparator;
    }

	/**
	 * Replace all backslashes in a pathname with slashes.
	 * @param path pathname that may contain backslashes
	 * @return the original pathname, but all slashes are now forward slashes.
	 */
	public static String fixSeparators(String path)
    {
        // Only backslashes change, so the result has the same length as the input.
        StringBuffer sb = new StringBuffer(path);
        int len = sb.length();
        for( int i=0; i<len; i++ )
        {
            char c = sb.charAt(i);
            if( c == '\\' )
                sb.setCharAt( i, '/' );
        }
        return sb.toString();
    }

   /**
    * Given a context URL and a string spec, return a URL object.
    * The spec will be of the following form: (1) a proper URL;
    * or (2) a nondirectional string, such as a pathname to a 
    * local file; or (3) a mixture of (1) and (2).
    * @param c the context (typically the HREF value of a topic;
    *          can be a URL or local file path)
    * @param s the string spec (typically part of the HREF value)
    * @exception MalformedURLException
    */
    public static URL getAbsoluteURL( String c, String s ) throws MalformedURLException
    {
        // A null spec always throws; a null context throws only when the spec is not already an
        // absolute URL.
        URL url = null;
        if( s != null )
        {
            try
            {
                // try first to use the spec as-is
                url = new URL( s );
            }
            catch( MalformedURLException e )
            {
                if( c == null )
                {
                    throw new MalformedURLException("Canonicalizer.getAbsoluteURL: "+
                                                    "cannot resolve URL "+e.getMessage());
                }
                try
                {
                    // This is plain string concatenation, not URL relative resolution, so the
                    // context is treated as a directory: "file:/docs" and "a.htm" give
                    // "file:/docs/a.htm". The joined string must itself parse as a URL, including
                    // a known protocol.
                    String f = appendFileToPath(c, s);
                    url = new URL(f);
                }
                catch( MalformedURLException e2 )
                {
                    throw new MalformedURLException("Canonicalizer.getAbsoluteURL: "+
                                                    "cannot resolve URL "+e2.getMessage());
                }
            }
        }
        else
            throw new MalformedURLException("Canonicalizer.getAbsoluteURL: "+
                                            "cannot resolve NULL URL ");
        return url;
    }
    
	//
	// private data
	//
	private static char _sSeparator = System.getProperty("file.separator").charAt(0);
}
