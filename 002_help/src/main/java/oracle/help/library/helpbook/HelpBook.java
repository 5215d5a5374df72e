package oracle.help.library.helpbook;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import oracle.help.common.AssociativeLink;
import oracle.help.common.View;
import oracle.help.common.WindowType;
import oracle.help.common.util.Canonicalizer;
import oracle.help.engine.DataEngine;
import oracle.help.library.Book;

/**
 *  Class implementing the Book class and represents a HTML help book conforming
 *  to Oracle help file format.
 *
 */

public class HelpBook implements Book {

  private String _baseURL  = null;
  private String _baseName = null;
  private String _title    = null;
  private Vector _views    = new Vector();
  private Hashtable _topicHash = null;

  // constants that we'll need
  private static final String TYPE_DEFAULT_ORACLE_TOC =
      "oracle.help.navigator.tocNavigator.TOCNavigator";
  private static final String TYPE_DEFAULT_ORACLE_KEYWORD =
      "oracle.help.navigator.keywordNavigator.KeywordNavigator";
  private static final String TYPE_DEFAULT_ORACLE_SEARCH =
      "oracle.help.navigator.searchNavigator.SearchNavigator";
  private static final String ENGINE_ORACLE_HHC_NEW =
      "oracle.help.engine.HHCEngine";
  private static final String ENGINE_ORACLE_TOC_NEW =
      "oracle.help.engine.TOCEngine";
  private static final String ENGINE_ORACLE_HHK_NEW =
      "oracle.help.engine.HHKEngine";
  private static final String ENGINE_ORACLE_TOK_NEW =
      "oracle.help.engine.TOKEngine";
  private static final String ENGINE_ORACLE_SEARCH_NEW =
      "oracle.help.engine.SearchEngine";

  /**
   *  Empty constructor.
   */
  public HelpBook() {
  };

  /**
   *  Construct a HelpBook from help files found as resources of a class.
   *  @param resourceClass The class used to look up the resources
   *  @param directory     The target directory relative to the resourceClass
   *  @param baseName      The HelpBook basename (i.e. toc)
   *  @param title         The Helpbook name.
   *  @exception HelpBookException
   */

  public HelpBook(Class resourceClass, String directory, 
		  String baseName, String title) throws HelpBookException {
    this();
    if (resourceClass == null || baseName == null) {
      throw new HelpBookException("HelpBook:  " +
          "NULL parameters passed to constructor");
    }
    else if (baseName.equals("")) {
      throw new HelpBookException("HelpBook:  " +
          "EMPTY parameters passed to constructor");
    }

    // find the helpbook file among the class resources
    String routingURL = _constructDirectoryURL(resourceClass, directory,
                                               baseName.concat(".toc"));

    // if toc isn't available, try to find the .tok
    if (routingURL == null) {
      // The probe order matters: the first extension found fixes the directory URL that every
      // later control-file check is resolved against, and the control file itself is only used to
      // locate that directory.
      routingURL = _constructDirectoryURL(resourceClass, directory,
                                          baseName.concat(".tok"));

      // if tok isn't available, try to find the .idx
      if (routingURL == null) {
        routingURL = _constructDirectoryURL(resourceClass, directory,
                                            baseName.concat(".idx"));

        // if idx isn't available, try to find the .hhc
        if (routingURL == null) {
          routingURL = _constructDirectoryURL(resourceClass, directory,
                                              baseName.concat(".hhc"));

          // if hhc isn't available, try to find the .hhk
          if (routingURL == null) {
            routingURL = _constructDirectoryURL(resourceClass, directory,
                                                baseName.concat(".hhk"));

            // if hhk isn't available, try to find the .oht
            if (routingURL == null) {
              routingURL = _constructDirectoryURL(resourceClass, directory,
                                                baseName.concat(".oht"));
            }
          }
        }
      }
    }

    // if it's *still* null, give up.  we can't find this helpbook.
    if (routingURL == null) {
      // Reached only when none of the six extensions resolves as a resource; the message
      // concatenates its parts with no separators.
      throw new HelpBookException(
          "HelpBook:  " + "Cannot find any " + baseName +
          "help files at the specified location" + resourceClass +
          directory);
    }
    // The routing URL already ends in '/', so appending base name plus extension in the checks
    // gives the sibling files of the one that was found.
    _initHelpBook(routingURL, baseName, title);
  }

  /**
   *  Construct a HelpBook from the help base directory, file base name (i.e. toc)
   *  and book title.
   *  @param baseURL     The base URL of the help files.
   *  @param baseName    The HelpBook basename (i.e. toc).
   *  @param title       The title to corresponding to the helpbook.
   *  @exception HelpBookException
   */
  public HelpBook(String baseURL, String baseName, String title) 
  		throws HelpBookException {
    this();
    if (baseURL == null || baseName == null) {
      throw new HelpBookException("HelpBook:  " +
          "NULL parameters passed to constructor");
    }
    else if (baseURL.equals("") || baseName.equals("")) {
      throw new HelpBookException("HelpBook:  " +
          "EMPTY parameters passed to constructor");
    }
    _initHelpBook(baseURL, baseName, title);
  }

  /**
   * Adds a view of the appropriate type if there is a non-null
   * url and engine for it.
   *
   * @param viewType the display type for the view
   * @param engineClassName the class name of the engine
   * @param url the url for the control file being added
   */
  private void _addView(String viewType, String engineClassName,
                        URL url) {
    DataEngine  engine = null;

    // load the appropriate engine
    try {
      // Any failure here only prints to stderr and leaves engine null, so a missing or wrong
      // engine class silently drops the view instead of failing construction.
      Class engineClass = Class.forName(engineClassName);
      if (engineClass != null) {
        engine = (DataEngine)engineClass.newInstance();
      }
    }
    catch (ClassNotFoundException e) {
      System.err.println("Could not find specified engine class.  " +
                         "Make sure " + engineClassName + "is on your " +
                         "class path.");
    }
    catch (ClassCastException e) {
      System.err.println("Specified engine " + engineClassName +
                         " not a subclass of " +
                         "oracle.help.engine.DataEngine");
    }
    catch (Exception e) {
      System.err.println("Unable to create specified engine " +
                         engineClassName);
    }

    // if we've gotten this far, add the view
    if (engine != null) {
      // The view captures _baseURL and _title at this moment, so _initHelpBook must set them
      // before any _checkFor call runs.
      View view = new View(this, _baseURL, viewType, engine, url, null, _title, null, null);
      _views.addElement(view);
    }
  }

  /**
   * Check for an index for the view to be a keyword view.
   *
   */
  private void _checkForIndex() {
    URL quasiURL            = null;
    String engineClassName  = null;

    try {
      // The .tok file wins over .hhk; opening and closing the stream is only an existence probe,
      // and any failure moves on to the next candidate.
      quasiURL =
        new URL(Canonicalizer.appendFileToPath(_baseURL,
                                               _baseName + ".tok"));
      quasiURL.openStream().close();
      engineClassName = ENGINE_ORACLE_TOK_NEW;
    }
    catch (Exception e) {
      try {
        quasiURL =
          new URL(Canonicalizer.appendFileToPath(_baseURL,
                                                 _baseName + ".hhk"));
        quasiURL.openStream().close();
        engineClassName = ENGINE_ORACLE_HHK_NEW;
      }
      catch (Exception z) {
        // Both values are cleared so that a URL built for a file that does not exist never yields
        // a view.
        quasiURL        = null;
        engineClassName = null;
      }
    }

    // if we've found a quasiurl, then add the keyword view.
    if (quasiURL != null && engineClassName != null) {
      _addView(TYPE_DEFAULT_ORACLE_KEYWORD, engineClassName, quasiURL);
    }
  }

  /**
   * Check for a search index for the view.
   */
  private void _checkForSearch() {
    URL quasiURL            = null;
    String engineClassName  = null;

    try {
      // Only the .idx file is probed for search; there is no alternate format here.
      quasiURL = new URL(Canonicalizer.appendFileToPath(_baseURL,
                                                        _baseName + ".idx"));
      quasiURL.openStream().close();
      engineClassName = ENGINE_ORACLE_SEARCH_NEW;
    }
    catch (Exception e) {
      quasiURL        = null;
      engineClassName = null;
    }

    // if we found a quasiurl, then add the search view.
    if (quasiURL != null && engineClassName != null) {
      _addView(TYPE_DEFAULT_ORACLE_SEARCH, engineClassName, quasiURL);
    }
  }

  /**
   * Check for a toc for the view.
   */
  private void _checkForTOC() {
    URL quasiURL            = null;
    String engineClassName  = null;

    try {
      // As with the keyword check, .toc is preferred and .hhc is only tried when .toc cannot be
      // opened.
      quasiURL =
        new URL(Canonicalizer.appendFileToPath(_baseURL,
                                               _baseName + ".toc"));
      quasiURL.openStream().close();
      engineClassName = ENGINE_ORACLE_TOC_NEW;
    }
    catch (Exception e) {
      try {
        quasiURL =
          new URL(Canonicalizer.appendFileToPath(_baseURL,
                                                 _baseName + ".hhc"));
        quasiURL.openStream().close();
        engineClassName = ENGINE_ORACLE_HHC_NEW;
      }
      catch (Exception z) {
        quasiURL        = null;
        engineClassName = null;
      }
    }

    // if we've found a quasiurl, then add the toc view.
    if (quasiURL != null && engineClassName != null) {
      _addView(TYPE_DEFAULT_ORACLE_TOC, engineClassName, quasiURL);
    }
  }

  /** Loads the ID to URL map from the .oht file, if any. */
  private void _checkForTopicHash() {
    // Any failure, including a missing .oht file, leaves _topicHash null, which makes mapIDToURL
    // return null for every ID.
    try {
      URL inputURL = new URL(Canonicalizer.appendFileToPath(_baseURL,
                                                        _baseName + ".oht"));
      _topicHash = OhtParser.getTopicsHashtable(inputURL);
    }
    catch (Exception e) {
      _topicHash = null;
    }
  }

  /**
   * Constructs a directory url from a class resource lookup.
   * @param resourceClass The class used to look up the resource
   * @param directory     The directory relative to the class, or null
   * @param fileName      The file to look up
   */
  private String _constructDirectoryURL(Class resourceClass,
                                        String directory, String fileName) {
    String result = null;
    URL url      = null;

    if (directory == null) {
      directory = ".";
    }

    // Separators are normalised before the comparisons below, so "." and "./" written with
    // backslashes are also treated as the class's own directory.
    directory = Canonicalizer.fixSeparators(directory);

    if (!directory.equals(".") &&
        !directory.equals("./") && !directory.equals("")) {
      fileName = Canonicalizer.appendFileToPath(directory, fileName);
    }

    try {
      url = resourceClass.getResource(fileName);
      if (url != null) {
        String fullURL = url.toString();
        // Keeps everything up to and including the last '/', e.g. ".../help/toc.toc" becomes
        // ".../help/", the directory form later joined with file names.
        result = fullURL.substring(0, fullURL.lastIndexOf('/') + 1);
      }
    }
    catch (Exception e) {
      result =  null;
    }

    return(result);
  }

  /**
   * Initialize all the fields and look for the control files.
   * @param baseURL  The directory in which the help system files are
   *    within a jar or archive file.
   * @param baseName The basename of the helpsystem.
   * @param title    The title of the helpsystem.
   */
  private void _initHelpBook(String baseURL, String baseName,
                               String title) throws HelpBookException {
    // initialize the data members and look for the control files
    _baseURL  = Canonicalizer.fixSeparators(baseURL);
    _baseName = baseName;
    _title    = title;
    // Views are added in TOC, keyword, search order, which is the order getAllViews returns them
    // in.
    _checkForTOC();
    _checkForIndex();
    _checkForSearch();
    _checkForTopicHash();

    // An .oht file on its own is enough: the book is valid with no views as long as the topic map
    // was built, even an empty one.
    if (_views.size() == 0 && _topicHash == null) { //can't have no views
      throw new HelpBookException("HelpBook:  " +
          "Unable to find any valid control files");
    }
  }


  /**
   * Returns null rather than an empty array when no views were added.
   */
  public View[] getAllViews() {
    View va[] = null;
    if (_views.size() > 0) {
      va = new View[_views.size()];
      _views.copyInto(va);
    }
    return(va);
  }

  /**
   * Return null.
   */
  public AssociativeLink[] getAssociativeLinks() {
    return(null);
  }

  public String getBaseName() {
    return(_baseName);
  }

  public String getBaseURL() {
    return(_baseURL);
  }

  public String getBookTitle() {
    return(_title);
  }

  public String getTitle() {
    return(_title);
  }

  /**
   *  Return an array of Views from the Helpbook.  Return null if
   *  no Views of the specified type are found.
   *  @param viewType  The view type string.
   */

  public View[] getViewsByType(String viewType) {
    // Returns null both for a null type and when nothing matches, never an empty array.
    View va[] = null;
    Vector  theseViews = new Vector();

    if (viewType == null) {
      return(null);
    }

    int i = 0;
    for (i=0; i<_views.size(); i++) {
      View v = (View)_views.elementAt(i);
      // Types are compared by exact, case-sensitive string equality against the navigator class
      // names used when the views were added.
      if (v.getType().equals(viewType)) {
        theseViews.addElement(v);
      }
    }

    // if any were found, create an array to return of the appropriate
    // type and return it.
    if (theseViews.size() > 0) {
      va = new View[theseViews.size()];
      theseViews.copyInto(va);
    }
    return(va);
  }

  public WindowType[] getWindowTypes() {
    return(null);
  }

  /** Take an ID and translate it into a URL.
   *
   * @param ID ID to translate
   * @return URL to the topic represented by the ID, or null
   *          if the ID is unknown or the URL is malformed.
   */

  public URL mapIDToURL(String ID) {
    URL retURL = null;

    String topic = null;
    if (_topicHash != null) {
      topic = (String) _topicHash.get(ID);
    }
    if (topic != null) {
      try {
        // The topic is resolved against the book's base URL, so relative entries in the .oht file
        // point inside the help directory.
        retURL = Canonicalizer.getAbsoluteURL(_baseURL, topic);
      }
      catch (MalformedURLException e) {
        retURL = null;
      }
    }
    return(retURL);
  }

  /**
   *  Return null.
   *  @param url  The URL to determine the type for.
   */

  public String mapURLToWindowTypeName(URL url) {
    return(null);
  }
}
