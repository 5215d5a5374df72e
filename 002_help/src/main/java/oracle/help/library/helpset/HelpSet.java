package oracle.help.library.helpset;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import oracle.help.common.AssociativeLink;
import oracle.help.common.View;
import oracle.help.common.WindowType;
import oracle.help.common.util.Canonicalizer;
import oracle.help.common.util.LocaleUtils;
import oracle.help.common.xml.XMLNode;
import oracle.help.common.xml.XMLParseException;
import oracle.help.common.xml.XMLParser;
import oracle.help.engine.DataEngine;
import oracle.help.library.Book;

/**
 * The HelpSet class describes a helpset.
 */
 
public class HelpSet implements Book
{
   public static final String TAG_HELPSET =  "helpset";
   public static final String TAG_TITLE =  "title";
   public static final String TAG_HOMEID =  "homeid";
   public static final String TAG_SUBHELPSET =  "subhelpset";
   public static final String TAG_WINTYPE =  "wintype";
   public static final String TAG_HEIGHT =  "height";
   public static final String TAG_WIDTH =  "width";
   public static final String TAG_X =  "x";
   public static final String TAG_Y =  "y";
   public static final String TAG_TEXTFG =  "textfg";
   public static final String TAG_LINKFG =  "linkfg";
   public static final String TAG_BG =  "bg";
   public static final String TAG_TOOLBAR =  "toolbar";
   public static final String TAG_LINKS =  "links";
   public static final String TAG_MAP =  "maps";
   public static final String TAG_VIEW =  "view";
   public static final String TAG_DATA =  "data";
   public static final String TAG_KEY =  "key";
   public static final String TAG_NAME =  "name";
   public static final String TAG_TYPE =  "type";
   public static final String TAG_MERGETYPE =  "mergetype";
   public static final String TAG_LABEL =  "label";
   public static final String TAG_MAPREF =  "mapref";
   public static final String TAG_LINKREF =  "linkref";

   public static final String PARAM_ID =  "id";
   public static final String PARAM_URL =  "url";
   public static final String PARAM_CLASS =  "class";
   public static final String PARAM_TYPE =  "type";
   public static final String PARAM_DEFAULT =  "default";
   public static final String PARAM_ENGINE =  "engine";
   public static final String PARAM_LOCATION =  "location";
   public static final String PARAM_IMAGE =  "image";

   private Vector _helpSetSections =  new Vector();
   private Vector _views =  new Vector();
   private Vector _topicHashes;
   private Vector _windowHashes;
   private Vector _windowTypes =  new Vector();
   private Vector _associativeLinks;
   private Object _viewLock;
   private Object _mapLock;
   private Object _linkLock;
   private String _controlFileEncoding;
   private String _helpSetDir;
   private URL    _fileURL;
   private String _homeID;
   private String _title;


   // These are the backward compatible type strings that we support
   private static final String TYPE_JAVAHELP_TOC_NEW =         "javax.help.TOCView";
   private static final String TYPE_JAVAHELP_TOC_OLD =         "javax.javahelp.TOC";
   private static final String TYPE_JAVAHELP_KEYWORD_NEW =     "javax.help.IndexView";
   private static final String TYPE_JAVAHELP_KEYWORD_OLD =     "javax.javahelp.Index";
   private static final String TYPE_JAVAHELP_SEARCH_NEW =      "javax.help.SearchView";
   private static final String TYPE_JAVAHELP_SEARCH_OLD =      "javax.javahelp.Search";
   private static final String TYPE_DEFAULT_ORACLE_TOC =       "oracle.help.navigator.tocNavigator.TOCNavigator";
   private static final String TYPE_DEFAULT_ORACLE_KEYWORD =   "oracle.help.navigator.keywordNavigator.KeywordNavigator";
   private static final String TYPE_DEFAULT_ORACLE_SEARCH =    "oracle.help.navigator.searchNavigator.SearchNavigator";
   // These are the backward compat. strings which might appear in the engine.
   private static final String ENGINE_ORACLE_HHC_OLD =        "oracle.help.HHC";
   private static final String ENGINE_ORACLE_HHC_NEW =        "oracle.help.engine.HHCEngine";
   
   private static final String ENGINE_ORACLE_TOC_OLD =        "oracle.help.TOC";
   private static final String ENGINE_ORACLE_TOC_NEW =        "oracle.help.engine.TOCEngine";
   
   private static final String ENGINE_ORACLE_XMLTOC_OLD =     "oracle.help.XMLTOC";
   private static final String ENGINE_ORACLE_XMLTOC_NEW =     "oracle.help.engine.XMLTOCEngine";
   
   private static final String ENGINE_JAVAHELP_TOC_OLD =      "javax.javahelp.TOC";
   private static final String ENGINE_JAVAHELP_TOC_NEW =      "oracle.help.engine.XMLTOCEngine";
   
   private static final String ENGINE_ORACLE_HHK_OLD =        "oracle.help.HHK";
   private static final String ENGINE_ORACLE_HHK_NEW =        "oracle.help.engine.HHKEngine";
   
   private static final String ENGINE_ORACLE_TOK_OLD =        "oracle.help.TOK";
   private static final String ENGINE_ORACLE_TOK_NEW =        "oracle.help.engine.TOKEngine";
   
   private static final String ENGINE_ORACLE_XMLINDEX_OLD =   "oracle.help.XMLIndex";
   private static final String ENGINE_ORACLE_XMLINDEX_NEW =   "oracle.help.engine.XMLIndexEngine";
   
   private static final String ENGINE_JAVAHELP_INDEX_OLD =    "javax.javahelp.Index";
   private static final String ENGINE_JAVAHELP_INDEX_NEW =    "oracle.help.engine.XMLIndexEngine";
   
   private static final String ENGINE_ORACLE_SEARCH_OLD =     "oracle.help.Search";
   private static final String ENGINE_ORACLE_SEARCH_NEW =     "oracle.help.engine.SearchEngine";   


   /**
    * Constructor helper method which sets up member data
    */
   public HelpSet()
   {
      _topicHashes =    null;
      _associativeLinks =  null;
      _viewLock =          new Object();
      _mapLock =           new Object();
      _linkLock =          new Object();
      _controlFileEncoding =  null;
      _helpSetDir =        null;
      _fileURL =           null;
      _homeID =            null;
      _title =             null;
   }

   /**
    * Creates a helpset from a resource located through the given class.
    */
   public HelpSet(
      Class theClass,
      String helpsetResourceName
   )
      throws HelpSetParseException
   {
      this();

      String ex =                   null;
      String fixedHelpsetFileName = Canonicalizer.fixSeparators(helpsetResourceName);

      if( theClass != null && fixedHelpsetFileName != null )
      {
         URL helpsetURL = null;
         try
         {
            // If getResource finds no resource it returns null, which is reported as a parse
            // exception below.
            helpsetURL = theClass.getResource(fixedHelpsetFileName);
         }
         catch( Exception e )
         {
            throw new HelpSetParseException(
               "Exception encountered in HelpSet constructor" + e.getMessage()
            );
         }

         if( helpsetURL == null )
            throw new HelpSetParseException(
               "Unable to locate helpset resource " + fixedHelpsetFileName
            );

         _initHelpSet(helpsetURL);
      }
      else
      {
         throw new HelpSetParseException(
            "Invalid Parameters to HelpSet constructor"
         );
      }
   }

   public HelpSet(
      URL helpset
   )
      throws HelpSetParseException
   {
      this();

      _initHelpSet(helpset);
   }


   /**
    * check the engine string and type string to automatically convert
    * an "old" engine to a "newer" one
    */
   private String _checkEngineBackwardCompatibility(
      String type,
      String engine
   )
   {
      // When the view type is not one of the three default navigators, the engine is returned
      // unchanged. This includes a null engine.
      if( type != null )
      {
         if( type.equals(TYPE_DEFAULT_ORACLE_TOC) )
         {
            // When an older engine name is given, it is rewritten to its current class name.
            // Unknown engine names pass through unchanged.
            if( engine != null )
            {
               if( engine.equals(ENGINE_ORACLE_HHC_OLD) )
                  engine =  ENGINE_ORACLE_HHC_NEW;
               else if( engine.equals(ENGINE_ORACLE_TOC_OLD) )
                  engine =  ENGINE_ORACLE_TOC_NEW;
               else if( engine.equals(ENGINE_ORACLE_XMLTOC_OLD) )
                  engine =  ENGINE_ORACLE_XMLTOC_NEW;
               else if( engine.equals(ENGINE_JAVAHELP_TOC_OLD) )
                  engine =  ENGINE_JAVAHELP_TOC_NEW;
            }
            else
               engine =  ENGINE_ORACLE_XMLTOC_NEW;
         }
         else if( type.equals(TYPE_DEFAULT_ORACLE_KEYWORD) )
         {
            if( engine != null )
            {
               if( engine.equals(ENGINE_ORACLE_HHK_OLD) )
                  engine =  ENGINE_ORACLE_HHK_NEW;
               else if( engine.equals(ENGINE_ORACLE_TOK_OLD) )
                  engine =  ENGINE_ORACLE_TOK_NEW;
               else if( engine.equals(ENGINE_ORACLE_XMLINDEX_OLD) )
                  engine =  ENGINE_ORACLE_XMLINDEX_NEW;
               else if( engine.equals(ENGINE_JAVAHELP_INDEX_OLD) )
                  engine =  ENGINE_JAVAHELP_INDEX_NEW;
            }
            else
               engine =  ENGINE_ORACLE_XMLINDEX_NEW;
         }
         else if( type.equals(TYPE_DEFAULT_ORACLE_SEARCH) )
         {
            if( engine != null )
            {
               if( engine.equals(ENGINE_ORACLE_SEARCH_OLD) )
                  engine =  ENGINE_ORACLE_SEARCH_NEW;
            }
            else
               engine =  ENGINE_ORACLE_SEARCH_NEW;
         }
      }
      return engine;
   }


   /**
    * Convert old package names to the backward compatible names (if any)
    */
   private String _checkTypeBackwardCompatibility(
      String type
   )
   {
      // Both the current and the older JavaHelp view type names map to the default navigator
      // class. A type that matches neither is returned as given.
      if( type != null )
      {
         // backward compat. TOC and engine
         if( type.equals(TYPE_JAVAHELP_TOC_NEW) || type.equals(TYPE_JAVAHELP_TOC_OLD) )
            type =  TYPE_DEFAULT_ORACLE_TOC;
         else if(
            type.equals(TYPE_JAVAHELP_KEYWORD_NEW) || type.equals(TYPE_JAVAHELP_KEYWORD_OLD)
         )
            type =  TYPE_DEFAULT_ORACLE_KEYWORD;
         else if(
            type.equals(TYPE_JAVAHELP_SEARCH_NEW) || type.equals(TYPE_JAVAHELP_SEARCH_OLD)
         )
            type =  TYPE_DEFAULT_ORACLE_SEARCH;
      }
      return type;
   }


   /**
    * build the HashTables which associate Topic IDs with a URL
    */
   private void _createMappingTables()
   {
      _topicHashes =    new Vector();
      _windowHashes =   new Vector();
      for( int i = 0; i < _helpSetSections.size(); i++ )
      {
         HelpSetSection nextHelpSetSection = (HelpSetSection)_helpSetSections.elementAt(i);
         Hashtable table = new Hashtable();        // Create a hashtable and
         Hashtable cTable =   new Hashtable();        // a table for the window type mappings
         // Only map sections not yet marked completed are parsed. This keeps a map file from being
         // read twice, even though the tables are rebuilt from scratch here.
         if( 
            nextHelpSetSection.getIdentifier().equals(TAG_MAP) 
            &&
            nextHelpSetSection.isCompleted() == false 
         )           // NOT COMPLETED (not built yet)
         {
            try
            {
               XMLMapParser.getMappingTables(
                  nextHelpSetSection.getDataLocationURL(),
                  _controlFileEncoding,
                  table,
                  cTable
               );
            }
            catch( Exception e )
            {
               System.err.println("HelpSet: Error parsing Map file");
               e.printStackTrace();
            }

            // The section is marked completed even when parsing failed, so a bad map file is
            // reported once and never retried. Empty tables are not added, so lookups never walk
            // tables that cannot match.
            nextHelpSetSection.setCompleted(true);
            if( table.size() != 0 )
               _topicHashes.addElement(table);
            if( cTable.size() != 0 )
               _windowHashes.addElement(cTable);
         }
      }
   }

   /**
    * build the View objects associated with the views in this helpset
    */
   private void _createViewObjects(
      boolean filter,
      String viewType
   )
   {
      String ex =                   null;
      boolean isCreateAll =            (filter == false);

      // filtering needs a type to filter on
      if( isCreateAll == false && viewType == null )
         return;

      for( int i = 0; i < _helpSetSections.size(); i++ )
      {
         HelpSetSection nextHelpSetSection = 
            (HelpSetSection)_helpSetSections.elementAt(i);
         boolean isView =  nextHelpSetSection.getIdentifier().equals(TAG_VIEW);

         // Sections whose identifier is not "view" are skipped here. They are handled by the map
         // and link builders instead.
         if( isView == true )          // Only need to create views once
         {
            // When filtering, only sections whose type exactly matches viewType are built. Any
            // other views stay pending for a later call. getAllViews passes filter false, so its
            // "" type is never compared.
            if( 
               isCreateAll == true 
               || ( nextHelpSetSection.getTypeClass().equals(viewType) == true ) 
            )
            {
               // Don't need to create
               // views that are already in existence
               if( nextHelpSetSection.isCompleted() == false )
               {
                  // Make a view based on the data in the nextHelpSetSection
                  View viewToAdd =        null;
                  DataEngine  engine =    null;
                  try
                  {
                     // Attempt to create the engine, this can throw
                     // a number of exceptions
                     Class engineClass =  Class.forName(nextHelpSetSection.getEngineClass());
                     if( engineClass != null )
                        engine =  (DataEngine)engineClass.newInstance();
                  }
                  catch( ClassNotFoundException cnfe )
                  {
                     System.err.println(
                        "Could not find specified engine class.  Make sure " 
                        + nextHelpSetSection.getEngineClass()
                        + "is on your class path."
                     );
                  }
                  catch( ClassCastException cce )
                  {
                     System.err.println(
                        "Specified engine " 
                        + nextHelpSetSection.getEngineClass()
                        + " not a subclass of oracle.help.engine.DataEngine"
                     );
                  }
                  catch( Exception exOuter )
                  {
                     System.err.println(
                        "Unable to create specified engine " + nextHelpSetSection.getEngineClass()
                     );
                  }

                  // If there wasn't a problem earlier, create a view
                  if( engine != null )
                  {
                     try
                     {
                        // Create a view with the data associated with the nextHelpSetSection
                        viewToAdd =  new View(
                           this,
                           nextHelpSetSection.getViewBasePath(),
                           nextHelpSetSection.getTypeClass(),
                           engine,
                           nextHelpSetSection.getDataLocationURL(),
                           nextHelpSetSection.getHelpSetEncoding(),
                           nextHelpSetSection.getViewTitle(),
                           nextHelpSetSection.getViewLabel(),
                           nextHelpSetSection.getViewName()
                        );
                        viewToAdd.setTitleImage(nextHelpSetSection.getTitleImageTarget());
                        viewToAdd.setLabelImage(nextHelpSetSection.getLabelImageTarget());
                        _views.addElement(viewToAdd);
                     }
                     catch( Exception viewException )
                     {
                        ex =  null;
                        System.err.println(
                           "Exception encountered while creating View Object" + viewException
                        );
                     }
                  }
                  // The section is marked completed even when the engine or the View could not be
                  // created. A broken view is therefore attempted only once, and later calls do
                  // not report it again.
                  nextHelpSetSection.setCompleted(true);
               }        // END OF IF VIEW EXISTS
            }        // END OF SHOULD CREATE THIS TYPE (or create all)
         }         // END OF MATCHES VIEW TAG
      }
   }

   /**
    * Handle the top level helpset tag and parse everything below it.
    */
   private void _handleHelpset(
      XMLNode node
   )
      throws HelpSetParseException
   {
      if( node == null )
         throw new HelpSetParseException("No toplevel tag in helpset file");
      else if( node.tokenEquals(TAG_HELPSET) == false )
         throw new HelpSetParseException("Toplevel tag is not <helpset>");
   
      // The children of the helpset tag are processed in document order. Any tag that is not
      // recognised aborts the whole parse.
      node =  node.getFirstChild();
      while( node != null )
      {
         if( node.tokenEquals(TAG_TITLE) )
            _handleTitle(node);
         else if( node.tokenEquals(TAG_WINTYPE) )
            _handleWinType(node);
         else if( node.tokenEquals(TAG_LINKS) )
            _handleLinkSection(node);
         else if( node.tokenEquals(TAG_MAP) )
            _handleMap(node);
         else if( node.tokenEquals(TAG_SUBHELPSET) )
            _handleSubhelpset(node);
         else if( node.tokenEquals(TAG_VIEW) )
            _handleView(node);
         else
         {
            throw new HelpSetParseException(
               "Unknown tag under helpset " + node.getTokenValue()
            );
         }
         node =  node.getNextSibling();
      }
   }

   private void _handleHomeID(
      XMLNode node
   )
      throws HelpSetParseException
   {
      setHomeID(node.getString());
   }



   /**
    * Process the links type tag and parse everything below it.
    */
   private void _handleLinkSection(
      XMLNode node
   )
      throws HelpSetParseException
   {
      node =  node.getFirstChild();

      while( node != null )
      {
         if( node.tokenEquals(TAG_LINKREF) == true )
         {
            HelpSetSection newSection = new HelpSetSection(
               this,
               _helpSetDir
            );

            newSection.setIdentifier(TAG_LINKS);
            newSection.setDataLocationString(node.getTokenProperty(PARAM_LOCATION));
            newSection.setClassAttribute(node.getTokenProperty(PARAM_CLASS));

            try
            {
               // The URL is resolved here only so that a bad location fails the parse right away.
               // The URL itself is not used at this point.
               newSection.getDataLocationURL();
            }
            catch( Exception e )
            {
               throw new HelpSetParseException("Error parsing link section"+e.getMessage());
            }

            _helpSetSections.addElement(newSection);
         }
         else
         {
            throw new HelpSetParseException(
               "Unknown tag in link: " + node.getTokenValue()
            );
         }
         node =  node.getNextSibling();
      }
   }

   /**
    * Process the map type tag and parse everything below it.
    */
   private void _handleMap(
      XMLNode node
   )
      throws HelpSetParseException
   {
      node =  node.getFirstChild();
      while( node != null )
      {
         if( node.tokenEquals(TAG_MAPREF) == true )
         {
            HelpSetSection newSection = new HelpSetSection(
               this,
               _helpSetDir
            );

            newSection.setIdentifier(TAG_MAP);
            newSection.setDataLocationString(node.getTokenProperty(PARAM_LOCATION));
            newSection.setClassAttribute(node.getTokenProperty(PARAM_CLASS));

            try
            {
               // The URL is resolved here only so that an unusable map location fails the parse
               // right away.
               newSection.getDataLocationURL();
            }
            catch( Exception e )
            {
               throw new HelpSetParseException("Unable to build url to mapfile"+e.getMessage());
            }

            _helpSetSections.addElement(newSection);
         }
         else if( node.tokenEquals(TAG_HOMEID) == true )
         {
            // A homeid inside any maps section, including one in a subhelpset's own parse, sets
            // this object's home id. A later homeid replaces an earlier one.
            _handleHomeID(node);
         }
         else
         {
            throw new HelpSetParseException("Unknown tag in map: " + node.getTokenValue());
         }
         node =  node.getNextSibling();
      }
   }

   /**
    * Process the subhelpset type tag and parse everything below it.
    */
   private void _handleSubhelpset(
      XMLNode node
   )
      throws HelpSetParseException
   {
      HelpSetSection newSection =   new HelpSetSection(
         this,
         _helpSetDir
      );
      String url =                  null;
      URL subHelpsetURL =           null;
      HelpSet childHelpSet =        null;

      newSection.setIdentifier(TAG_SUBHELPSET);
      url =  node.getTokenProperty(PARAM_LOCATION);
      newSection.setDataLocationString(url);

      newSection.setClassAttribute(node.getTokenProperty(PARAM_CLASS));
      // The subhelpset section is recorded before the file is probed, so it is kept even when the
      // file cannot be opened.
      _helpSetSections.addElement(newSection);

      // Only parse the subhelpset if it can be opened
      try
      {
         // The stream is opened and closed only to test that the file can be reached. An
         // unreachable subhelpset is skipped silently, but one that can be opened and then fails
         // to parse aborts the parent's parse.
         subHelpsetURL =  newSection.getDataLocationURL();

         InputStream is =  subHelpsetURL.openStream();
         is.close();
      }
      catch( Exception e )
      {
         subHelpsetURL =  null;
      }

      if( subHelpsetURL != null )
      {
         try
         {
            childHelpSet = new HelpSet(subHelpsetURL);
         }
         catch( Exception ex2 )
         {
            throw new HelpSetParseException("Error parsing subhelpset "+ex2.getMessage());
         }
      }

      if( childHelpSet != null )
      {
         // Put the data from this helpset into the current helpset's collection
         for( int i = 0; i < childHelpSet._helpSetSections.size(); i++ )
            _helpSetSections.addElement(childHelpSet._helpSetSections.elementAt(i));
         for( int i = 0; i < childHelpSet._windowTypes.size(); i++ )
            _windowTypes.addElement(childHelpSet._windowTypes.elementAt(i));

      }
   }

   /**
    * Handles the helpset title
    */
   private void _handleTitle(
      XMLNode node
   )
      throws HelpSetParseException
   {
      String title = node.getString();
      // A title tag with no text leaves any earlier title in place.
      if( title != null )
         _title =  title;
   }

   /**
    * Process the view type tag and parse everything below it. It will 
    * remember information about the view in a HelpSetSection object.
    */
   private void _handleView(
      XMLNode node
   )
      throws HelpSetParseException
   {
      HelpSetSection newSection =   new HelpSetSection(
         this,
         _helpSetDir
      );

      newSection.setIdentifier(TAG_VIEW);
      node =  node.getFirstChild();
      while( node != null )
      {
         String tvalue =            node.getTokenValue();
         // Tag names inside a view are compared without regard to case, unlike the other sections.
         // Tags that are not recognised, including mergetype, are ignored rather than rejected.
         if( tvalue.equalsIgnoreCase(TAG_LABEL) == true )
         {
            newSection.setViewLabel(node.getString());
            if( node.getTokenProperty(PARAM_IMAGE) != null )
               newSection.setLabelImageString(node.getTokenProperty(PARAM_IMAGE));
         }
         else if( tvalue.equalsIgnoreCase(TAG_NAME) == true )           // handling name
            newSection.setViewName(node.getString());
         else if( tvalue.equalsIgnoreCase(TAG_TITLE) == true )           // handling title
         {
            newSection.setViewTitle(node.getString());
            // NULL IS OK HERE
            if( node.getTokenProperty(PARAM_IMAGE) != null )
               newSection.setTitleImageString(node.getTokenProperty(PARAM_IMAGE));
         }
         else if( tvalue.equalsIgnoreCase(TAG_TYPE) == true )           // handling type
            newSection.setTypeClass(node.getString());
         else if( tvalue.equalsIgnoreCase(TAG_DATA) == true )           // handling data
         {
            // All three data settings come from the same data tag: the engine attribute, the text
            // content as the location, and the class attribute.
            newSection.setEngineClass(node.getTokenProperty(PARAM_ENGINE));

            newSection.setDataLocationString(node.getString());
            newSection.setClassAttribute(node.getTokenProperty(PARAM_CLASS));
         }
         else if( tvalue.equalsIgnoreCase(TAG_MERGETYPE) == true )           // handling merge type
         {}
                  // ignore any other tag inside the view
         else
         {}
         node =  node.getNextSibling();
      }

      // Check for backward compatibility problems for View Type
      newSection.setTypeClass(_checkTypeBackwardCompatibility(newSection.getTypeClass()));
      // Check the engine type in view (engine attr of data tag)
      newSection.setEngineClass(_checkEngineBackwardCompatibility(
         newSection.getTypeClass(),
         newSection.getEngineClass())
      );
      // A view is kept only when it has an engine class, a type class and a data URL that
      // resolves. Otherwise the whole helpset parse fails.
      URL url =   newSection.getDataLocationURL();
      // Only keep the section if it has an engine class, a type class and data
      if( 
         newSection.getEngineClass() != null && newSection.getTypeClass() != null 
         && url != null 
      )
      {
         _helpSetSections.addElement(newSection);
      }
      else
      {
         throw new HelpSetParseException("Missing necessary data in view");
      }
   }

   /**
    * process the wintype tag and parse everything below it.
    */
   private void _handleWinType(
      XMLNode node
   )
      throws HelpSetParseException
   {
      WindowType winType =   new WindowType(this);
                     // if there isn't any default then assume it isn't.
      String tokensValue =   node.getTokenProperty(PARAM_DEFAULT);
      // The wintype is marked as the default only when its default attribute equals "true",
      // ignoring case. Any other value, or no attribute, leaves it not marked as default.
      if( tokensValue != null && tokensValue.equalsIgnoreCase("true") == true )
         winType.setDefault(true);
      node =  node.getFirstChild();
      while( node != null )
      {
         if( node.tokenEquals(TAG_NAME) )
            winType.setName(node.getString());
         else if( node.tokenEquals(TAG_HEIGHT) )
            winType.setHeight(node.getString());
         else if( node.tokenEquals(TAG_WIDTH) )
            winType.setWidth(node.getString());
         else if( node.tokenEquals(TAG_X) )
            winType.setX(node.getString());
         else if( node.tokenEquals(TAG_Y) )
            winType.setY(node.getString());
         else if( node.tokenEquals(TAG_TEXTFG) )
            winType.setTextFG(node.getString());
         else if( node.tokenEquals(TAG_LINKFG) )
            winType.setLinkFG(node.getString());
         else if( node.tokenEquals(TAG_BG) )
            winType.setPageBG(node.getString());
         else if( node.tokenEquals(TAG_TITLE) )
            winType.setTitle(node.getString());
         else if( node.tokenEquals(TAG_TOOLBAR) )
            winType.setToolbar(node.getString());
         else
         {
            throw new HelpSetParseException("Unknown tag in wintype: " + node.getTokenValue());
         }
         node =  node.getNextSibling();
      }
      // A window type without a name tag is dropped without any error.
      if( winType.getName() != null )
         _windowTypes.addElement(winType);
   }

   /**
    * Sets up member data from the helpset URL and parses the helpset.
    */
   private void _initHelpSet(
      URL helpset
   )
      throws HelpSetParseException
   {
      _fileURL =        helpset;
      // This keeps everything up to and including the last '/', which gives the helpset directory.
      // For example, "file:/docs/help/a.hs" becomes "file:/docs/help/". New sections are given
      // this directory to resolve relative locations.
      _helpSetDir =     _fileURL.toString();

      // handle url separators
      Canonicalizer.fixSeparators(_helpSetDir);
      // directory of the helpset file
      _helpSetDir =           _helpSetDir.substring(
         0,
         _helpSetDir.lastIndexOf('/') + 1
      );

      // parse the file and create the helpset data and components
      _parseFile(_fileURL);
   }

   /**
    * Parse a help set based on a URL.
    */
   private void _parseFile(
      URL url
   )
      throws HelpSetParseException
   {
      XMLParser theParser =   null;
      XMLNode helpSetNode =   null;

      // Determine the encoding of the help set
      _controlFileEncoding =  LocaleUtils.determineHelpSetEncoding(url);

      // build the parser for the helpset file
      try
      {
         theParser =    new XMLParser(LocaleUtils.createInputStreamReader(
            url.openStream(),
            _controlFileEncoding
         ));
      }
      catch( XMLParseException e )
      {
         throw new HelpSetParseException(e.getMessage());
      }
      catch( IOException ioe )
      {
         throw new HelpSetParseException(ioe.getMessage());
      }

      // Only the first child of the document root is checked for the helpset tag.
      helpSetNode =  theParser.getRoot().getFirstChild();

      _handleHelpset(helpSetNode);
              // parse only one helpset
      // tag and the rest of the document is ignored
   }


   /**
        Method: getAllViews
        Returns an array of the views within
        the helpset. If no views are located
        within the helpset, then the array
        reference returned will be null.
    */
   public View[] getAllViews()
   {
      /*
                The purpose of this behavior is to prevent the need
                for a user of this class to construct(possibly) NULL
                data structures to hold the result of calling this method
                if there wasn't any Views to return
       */
      View[] views =    null;
      synchronized( _viewLock )
      {
         _createViewObjects(
            false,
            ""
         );

         // This returns null rather than an empty array when no view could be created.
         if( _views.size() > 0 )
         {
            views =  new View[_views.size()];
            _views.copyInto(views);
         }
      }
      return views;
   }

   /**
        Method: getAssociativeLinks
        Returns an array of the links within
        the helpset. If no links are located
        within the helpset, then the array
        reference returned will be null.
    */
   public AssociativeLink[] getAssociativeLinks()
   {
      /*
                The purpose of this behavior is to prevent the need
                for a user of this class to construct(possibly) NULL
                data structures to hold the result of calling this method
                if there wasn't any links to return
       */
      AssociativeLink[] links =           null;
      synchronized( _linkLock )
      {
         // Links are collected only once. Once the vector exists, later calls only copy it.
         if( _associativeLinks == null )
         {
            _associativeLinks =              new Vector();
            for( int i = 0; i < _helpSetSections.size(); i++ )
            {
               HelpSetSection nextHelpSetSection = 
                  (HelpSetSection)_helpSetSections.elementAt(i);
               AssociativeLink[] lf =    null;
               if( 
                  nextHelpSetSection.getIdentifier().equals(TAG_LINKS) 
                  && !nextHelpSetSection.isCompleted() 
               )
               {
                  try
                  {
                     XMLLinkParser linkParserEn =  new XMLLinkParser();
                     lf =  linkParserEn.parseLinkFile(
                        nextHelpSetSection.getDataLocationURL(),
                        _controlFileEncoding,
                        this
                     );
                  }
                  catch( Exception linkParseException )
                  {
                     System.err.println(
                        "Unable to parse link file" + nextHelpSetSection.getDataLocationString()
                     );
                     linkParseException.printStackTrace();
                     lf =  null;
                  }

                  // The section is marked completed even when its link file failed to parse, so a
                  // bad file is not parsed again.
                  nextHelpSetSection.setCompleted(true);

                  if( lf != null )
                  {
                     for( int j = 0; j < lf.length; j++ )
                        _associativeLinks.addElement(lf[j]);
                  }
               }
            }
         }
      }
      // This returns null rather than an empty array when no links were found.
      if( _associativeLinks.size() > 0 )
      {
         links =  new AssociativeLink[_associativeLinks.size()];
         _associativeLinks.copyInto(links);
      }
      return links;
   }

   public String getBookTitle()
   {
      return _title;
   }
   /**
    * Returns the top level helpset file encoding.
    */
   public String getHelpSetEncoding()
   {
      return _controlFileEncoding;
   }

   /**
    * Returns all of the defined helpset sections in the HelpSet
    */
   public HelpSetSection[] getHelpSetSections()
   {
      HelpSetSection[] helpSetSections =  null;

      // This returns null when no sections have been recorded. The sections from subhelpsets are
      // included.
      if( _helpSetSections.size() > 0 )
      {
         helpSetSections =  new HelpSetSection[_helpSetSections.size()];
         _helpSetSections.copyInto(helpSetSections);
      }
      return helpSetSections;
   }

   /**
    * Returns the ID of the top level helpset's Map id homeID.
    */
   public String getHomeID()
   {
      return _homeID;
   }

   /**
    * Method: getViewsByType
    * @param viewType String indicating the type of view
    * Returns an array of the views which match the 
    * particular type Strings within this collection of 
    * DataEngine objects. Naturally you must have specified
    * the type in the helpset file in order for them to be 
    * created.
    */
   public View[] getViewsByType(
      String viewType
   )
   {
      /*
                The purpose of this behavior is to prevent the need
                for a user of this class to construct(possibly) NULL
                data structures to hold the result of calling this method
                if there wasn't any Views to return
       */
      View[] views =    null;
      Vector tmpViews = new Vector();
      View nextView =      null;

      // A null type returns null right away, without building any views.
      if( viewType == null )           // invalid type name,
         return null;
                     // return null data reference
      synchronized( _viewLock )
      {
         _createViewObjects(
            true,
            viewType
         );

         // cycle through my constructed views list
         for( int i = 0; i < _views.size(); i++ )
         {
            nextView =  (View)_views.elementAt(i);
            // Views created by earlier calls to getAllViews or getViewsByType are included too,
            // because _views holds every view built so far.
            if( nextView.getType().equals(viewType) == true )               // matches the type string
               tmpViews.addElement(nextView);
         }
      }


      if( tmpViews.size() > 0 )
      {
         views =  new View[tmpViews.size()];
         tmpViews.copyInto(views);
      }
      return views;
   }

   /**
     * Method: getWindowTypes
     * @return an array of Window Types defined in the Helpset Object.
     */
   public WindowType[] getWindowTypes()
   {
      WindowType[] winTypes =   null;
      if( _windowTypes.size() > 0 )
      {
         winTypes =  new WindowType[_windowTypes.size()];
         _windowTypes.copyInto(winTypes);
      }

      return winTypes;
   }

   /**
     * Method: mapIDToURL
     * @param idValue the id which we are looking for in the map table
     * @return the URL associated with the mapping for the id passed in.
     */
   public URL mapIDToURL(
      String idValue
   )
   {
      Hashtable nextHashTable;
      URL lookValue =   null;

      // Only building the tables is guarded by the lock. Once _topicHashes is set, later calls
      // skip the build and read the tables without locking.
      synchronized( _mapLock )
      {
         if( _topicHashes == null )
            _createMappingTables();
      }
      // Searches the map tables in section order and stops at the first table holding the id, so
      // an id mapped in an earlier map file wins over later ones. The body fetches the table and
      // the update step does the lookup, so each table is read exactly once before the loop
      // condition is tested again. When no table has the id, or there are no tables, the result
      // stays null.
      for( 
         int i = 0; i < _topicHashes.size() && lookValue == null;
         lookValue = (URL)nextHashTable.get(idValue), i++
      )
         nextHashTable =   (Hashtable)_topicHashes.elementAt(i);

      return lookValue;
   }

   /**
     * Method: mapURLToWindowTypeName
     * @param urlValue the url which we are looking for in the map table
     * @return the windowType associated with the mapping for the url passed in.
     */
   public String mapURLToWindowTypeName(
      URL urlValue
   )
   {
      Hashtable nextHashTable;
      /* 
                NOTE:
       * THIS METHOD ASSUMES THE FOLLOWING
       * 1. urlValue passed in is not malformed
       * 2. the hashtables were built from reputable data
      */
      String lookValue =  null;
      // The window tables are built by the same call that builds the topic tables. Whichever
      // lookup runs first builds both, and the other lookup then finds its table already present.
      synchronized( _mapLock )
      {
         if( _windowHashes == null )
            _createMappingTables();
      }

      if( urlValue != null )
      {
         String realURLString =  urlValue.toString();

         // The loop body is empty. The update step fetches table i, looks up the URL in it and
         // only then advances i, so the first table that maps the URL decides the result.
         for( 
            int i = 0; i < _windowHashes.size() && lookValue == null;
            nextHashTable = (Hashtable)_windowHashes.elementAt(i),
            lookValue = (String)nextHashTable.get(urlValue), i++
         )
         ;
      }
      return lookValue;
   }

   /**
     * Sets the ID of the top level helpset's Map id 
     * This is only a convenience method. You can
     * set the value in the Helpset file
    */
   public void setHomeID(
      String homeIDValue
   )
   {
      _homeID =   homeIDValue;
   }
}
