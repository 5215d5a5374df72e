package oracle.sysman.oii.oiix;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.help.Help;
import oracle.help.library.Book;
import oracle.help.library.helpbook.HelpBook;
import oracle.help.library.helpbook.HelpBookException;
import oracle.help.library.helpset.HelpSet;
import oracle.help.library.helpset.HelpSetParseException;
import oracle.help.topicDisplay.TopicDisplayException;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifm.OiifmImage;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiip.oiipg.OiipgHelp;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisVariableOwner;

/**
 *  Nexus class for OIIX help.  Static methods provided to all help to be
 *  dynamically loaded.
 */
public class OiixHelp {

        // Location of main HelpSet
    private static final String S_INST_BOOKNAME = "installer.hs";
    private static final String S_INST_HELPNAME = "InstHelp";
    public static final String S_COMP_HELPNAME = "CompHelp";  
    private static final String S_INST_HELPROOT = "oracle/sysman/oii/oiir"; 
    private static Book s_instBook = null;

    private static Help s_helpContext = null;
    private static Hashtable s_bookTable = new Hashtable(10);

    private static String s_scratchLoc = "/tmp";
    
    // debug support
    private static final boolean     s_debug         = false;
    private static final int         s_debugCategory = 16777216;
    
    /**
     * Get the top-level help context.  Create it iff necessary.  Sets the
     * help frame icon.
     */
    private static Help getHelpContext() {
        // The context is built lazily and shared by every caller; dispose() clears it so the next
        // call builds a fresh one.
        if (s_helpContext == null) {
            // if ICEbrowser is available, use it
            Class ICEbrowser;
            try {
                // Looked up by name so the help system still starts when that browser class is not
                // on the classpath.
                ICEbrowser = Class.forName("oracle.help.htmlBrowser.ICEBrowser");
                s_helpContext = new Help(ICEbrowser);
            } 
            catch (ClassNotFoundException iiexp) {
                // default is a regular window
                s_helpContext = new Help(); 
            } 
            
            
            // The encoding is applied before any book is added, so books loaded through this
            // context are read with it.
            String helpEncoding = OiipgHelp.getHelpEncoding();
            if ( helpEncoding != null )
                Help.setHelpEncoding( helpEncoding );
                
                OiifmImage imgLoader = new OiifmImage(null, "Oiir");
                Image helpimg = imgLoader.getImage("1501");
            
            s_helpContext.setIconImage(helpimg);
        }
        return s_helpContext;
    }
    
    /**
     * Tear down any live help.  Resets all help state and frees up any 
     * resources
     */
    public static void dispose() {
        // Remembered before the reset so the installer help can be reloaded into the new context
        // afterwards.
        boolean hadInsthelp = (s_instBook != null);
        s_instBook = null;

        if (s_helpContext != null) {
            s_helpContext.setVisible(false);
            s_helpContext.removeAllBooks();
            s_helpContext.dispose();
            s_helpContext = null;
        }
        
        // A fresh table drops every component and keyed book; they are loaded again on demand.
        s_bookTable = new Hashtable(10);
        s_scratchLoc = "/tmp";
        
        // restore insthelp, if it was around
        if (hadInsthelp)
            addInstHelp();
    }
    
    /**
     * add arbitrary help - NOT for use within installation code
     */
    public static void addHelp(String helpKey, String helpLocation, 
                               String helpSetName, String helpTitle) {
        // Any failure, including a bad location, is swallowed, so the key is never registered and
        // displayHelp for it does nothing.
        try {
            
            // Let's move to an absolute path
            helpLocation = OiixPathOps.getStandardForm("file:" + helpLocation);
            helpLocation = OiixPathOps.directorify(helpLocation);
    
            HelpBook newBook = 
                new HelpBook(helpLocation, helpSetName, helpTitle);
            
            getHelpContext().addBook(newBook);
            // The key is stored only after addBook succeeds.
            s_bookTable.put(helpKey, newBook);
        } catch (Exception e) {
            // TODO: HANDLE!
        }
    }
    
    /**
     * Display the arbitrary help context - NOT for use within installation code
     */
    public static void displayHelp(String helpKey, String help) {
        // An unknown key is ignored silently.
        Book bk = (Book)s_bookTable.get(helpKey);
        if (bk != null) {
            try {
                getHelpContext().showTopic(bk, help);
            } catch (Exception e) {
                // TODO: HANDLE!
            }
        }
    }
    
    /**
     * Load main help using the given location.  
     */
    public static void addInstHelp() {
        String helpSetFile = S_INST_BOOKNAME;
        // A null location means no installer help exists for any locale variant, so nothing is
        // loaded and s_instBook stays null.
        String locToUse = getInstHelpLoc();
        
        if (locToUse != null) {
            locToUse = OiixPathOps.directorify(locToUse);
            
            try {
                // make a HelpSet
                if ( locToUse.endsWith("/") )
                    locToUse = locToUse.substring(0, locToUse.length() - 1);

            String helpEncoding = OiipgHelp.getHelpEncoding();
            if ( helpEncoding != null )
                Help.setHelpEncoding( helpEncoding );

                // The key class is looked up once and cached; a missing class raises
                // NoClassDefFoundError, which is an Error and escapes the catch below.
                s_instBook = new HelpSet(oiirHelpKeysClass == null 
                                        ? oiirHelpKeysClass = classForName("oracle.sysman.oii.oiir.OiirHelpKeys") 
                                        : oiirHelpKeysClass
                                        ,OiixPathOps.concatPath(locToUse, helpSetFile));
                
                if (s_instBook != null) {
            getHelpContext().addBook(s_instBook);
            getHelpContext().setDefaultBook(s_instBook);
        }
            }
            catch (Exception exp) {}
        }
    }
    
    /**
     * Display the installation help
     */
    public static void displayInstHelp(String instLoc) {
        // Does nothing until addInstHelp has loaded the installer book.
        if (s_instBook != null) {
            try{
                getHelpContext().showTopic(s_instBook, instLoc); 
            } catch (Exception e) {
                // Topic IDs may differ only in case, so the exact ID is tried first, then the
                // lower-case form, then the upper-case form; each miss is logged.
                System.err.println("Help Topic not found for: " + instLoc);
                e.printStackTrace();
                try {
                    getHelpContext().showTopic(s_instBook, instLoc.toLowerCase()); 
                } catch (Exception e2) {
                    System.err.println("Help Topic not found for: " + instLoc.toLowerCase());
                    e2.printStackTrace();
                    try {
                        getHelpContext().showTopic(s_instBook, instLoc.toUpperCase());
                    } catch (Exception e3) {
                        System.err.println("Help Topic not found for: " + instLoc.toUpperCase());
                        e3.printStackTrace();
                    }
                }
            }
        }
    }
    
    
    /**
     * Installer help uses only the key; component help without an ID derives the ID from the
     * owner; with an ID, the component-specific lookup and default installer topic are used.
     */
    public static void displayHelp(OiixHelpDetails deets){
        if (deets.isInstHelp())
            displayInstHelp(deets.getKey());
        else if (deets.getCompInstallID() == null)
            displayCompHelp(deets.getVariableOwner(), deets.getKey());
        else  // type is comp, id available
            displayCompHelp(deets.getVariableOwner(), 
                            deets.getCompInstallID(),
                            deets.getKey(), deets.getDefaultInstHelp());
    }
    
    /**
     * show the overall systems contents
     */
    public static void showContents() {
        getHelpContext().showNavigatorWindow();
    }
        
    /**
     * Display help for the given component (from its variable owner).
     */
    public static void displayCompHelp(OiisVariableOwner vo, String helpID) {
        // need a comp id from the owner
        OiiiCompInstallID cid = ((OiisCompContext)vo).getCompInstallID();
        Book bk = (Book)s_bookTable.get(cid);
        if (bk == null) {       
            // create helpbook & add to context
            try {
                // A component that adds no book leaves bk null, and showHelpTopic then throws,
                // which falls back to the generic caption topic below.
                addCompHelp(vo, cid);
            } catch (IOException iexp) {}
            bk = (Book)s_bookTable.get(cid);
        } 
        
        try {
            showHelpTopic(bk, helpID);
        } catch (TopicDisplayException texp) {
            // display the instHelp for the caption only
            displayInstHelp("PerComponentHelp");
        }
    }

    /** 
     * display the help for the given installation component.  Looks for the
     * help for that installation component, and in that first looks for
     * contextually-aware help - component name and version prefixed to
     * helpID, if unsuccessful, will look for the plain helpID.  If the
     * component's help is not found, displays the installation help at
     * defaultInstHelpID.
     */
    public static void displayCompHelp(OiisVariableOwner vo, OiiiCompInstallID cid,
                                        String helpID, String defaultInstHelpID) {
        // The owner must also be an OiicSessionContext, or the cast throws ClassCastException.
        OiicSessionContext session = (OiicSessionContext)vo;
         Book bk = (Book)s_bookTable.get(cid);

          // only perform the 1st pass if component provided help
          boolean compContainsHelp = false;
          if (bk == null) {       
              // create helpbook & add to context
              try {
                  compContainsHelp = addCompHelp(vo, cid);
              } catch (IOException iexp) {}
              bk = (Book)s_bookTable.get(cid);

            // Only checked when the book was just loaded; a book already cached always goes on to
            // the topic lookups.
            if (!compContainsHelp) {
                displayInstHelp(defaultInstHelpID);
                return;
            }  // otherwise, fall thru and display
          }

        String compID = cid.getName();
        String details = null;

        try {
              // first search through for the component specific id
              details = compID+"_"+cid.getVersion().getVerString()+ "_" + helpID;  
            showHelpTopic(bk, details);
        } catch (TopicDisplayException e1) {
            // couldn't find it - open at the generic location for the inst type
            try {
                showHelpTopic(bk, helpID);
            } catch (TopicDisplayException e2) {
                // fall through to not-found
                displayInstHelp(defaultInstHelpID);
            }
        }
    }
    
    /**
     * method for showing help topic
     *
     * thin out displayHelp & others
     */
    private static void showHelpTopic(Book bk, String helpID) 
        throws oracle.help.topicDisplay.TopicDisplayException {
        if (bk != null) {
              try {
                // The current platform is appended to every ID, so each topic in a book needs a
                // platform-suffixed entry.
                helpID = helpID + OiixPlatform.getCurrentPlatform();
                getHelpContext().showTopic(bk, helpID);
              } catch (Exception exp) {
                 // only a topic display failure is passed on
                 if (exp instanceof TopicDisplayException)
                    throw ((TopicDisplayException)exp);
            }
        } else {    
            // not in the list - let's report this...
            System.err.println("OiixHelp::WARNING: Component not in list of HelpBooks");
            // A missing book is reported as a topic failure so callers use their normal fallback.
            throw (new TopicDisplayException(helpID));
        }
    }
    
    /** 
     * determine the location of the installation help.  Note that this 
     * is a one-time determination - if a locale change is triggered, then 
     * the application should be restarted
     *
     * In Jdk1.2 land, use of ClassLoader.getSystemResource determines if 
     * and what the actual help in that locale is.
     *
     * return null if no such installation help.
     */
    private static String getInstHelpLoc() {
        String loc;
        // Variants are tried in the order given and the first one whose installer.hs exists on the
        // system classpath wins.
        for (Enumeration e = 
                        OiixResourceVariants.genResourceVariants();
            e.hasMoreElements();) {
            
            // For example, variant "_fr" gives "help/InstHelp_fr", checked as
            // "oracle/sysman/oii/oiir/help/InstHelp_fr/installer.hs".
            loc = OiixPathOps.concatPath("help", 
                                S_INST_HELPNAME + (String)e.nextElement());
                                
            // let's see if a help set can be found here..
            
            String helpsetName = OiixPathOps.concatPath(S_INST_HELPROOT,
                        OiixPathOps.concatPath(loc, S_INST_BOOKNAME));
                        
            try {
                if (ClassLoader.getSystemResource(helpsetName) != null)
                    return loc;
            } catch (Exception exp) {
                // gobble exp - to loc that's not help
            }
        }  
        // Returning null makes addInstHelp skip loading altogether.
        return null;
    }
    
    /**
     * convert what's returned for a classloader resource to a url that 
     * can be used by the helpset.  We expect that nothing has been mangled
     * along the way.
     */
    public static String sysResToFileURL(URL sysRes) {
        String resFile = sysRes.getFile();
                
        // Only URLs whose file part starts with "/FILE" are converted; anything else returns null.
        if (resFile.startsWith("/FILE")) {
            resFile = resFile.substring(5);
                        
            // expand "./" to be the home distribution root
            if (resFile.startsWith(".")) {
                        // For example, "/FILE./doc" becomes the user.dir value followed by "/doc".
                        resFile = System.getProperty("user.dir") +
                                        resFile.substring(1);
            }
                    
            // if "/+/" appears again, assume that the right root is in effect
            int pos = resFile.indexOf("/+/");
            // Removes the "/+" of the first "/+/" and keeps one slash, so "a/+/b" becomes "a/b".
            if (pos != -1)
                resFile = resFile.substring(0, pos) +
                            resFile.substring(pos+2);
                          
            resFile = "file:" + resFile;
            return resFile;
        } else {
            return null;
        }
    }

    /**
     * add help for the given component
     *
     * returns boolean whether any contained help was added
     */
    private static boolean addCompHelp(OiisVariableOwner vo,OiiiCompInstallID cid) 
        throws IOException{
      boolean compXistsHelp = false;
        
        OiixJarClassLoader helpJarClassLoader = null;
        OiisCompInstallation compInstall = null;
        
        // create class loaders
        OiicPullSession session = vo.getSession();
        // Only component types 1 and 2 come from an install session with help jars; other types
        // never get help.
        switch(cid.getCompType()) {

        case 1 :
        case 2 :
                compInstall = ((OiicInstallSession)session).getCompInstall(cid)  ;
                // The returned loader is not used; the call is kept before the help loader is
                // fetched.
                compInstall.getCompJarLoader();
                helpJarClassLoader = compInstall.getHelpJarClassLoader();
                break;

        default :
                helpJarClassLoader = null;
                break;
        }
       
        if (helpJarClassLoader != null) {
        
            // determine the components id to use to reference the help
            String internalCompID = cid.getName();
            String bookName = compInstall.getProperties().getHelpBookName();

            boolean useStaging = false;
            

            // Without a help book name in the properties, the staging component name is used and
            // the older HelpBook format is loaded instead of a HelpSet.
            if (bookName == null) {
                // must be from the staging area (e.g. compatibility w/ older installer)
                bookName = session.getStgCompName(cid);
                useStaging = true;
            }
            
            try {
                // The "compHlp" class anchors the help resources, so a help jar without it adds no
                // help.
                Class loadFromClass = helpJarClassLoader.loadClass("compHlp");
                String locToUse = compInstall.getHelpDir();

                Book bk ;
                      if (useStaging) {
                    // The create methods return null on parse failure; addBook may then fail and
                    // the catch leaves the result false.
                    bk = createHelpBook(loadFromClass, locToUse, internalCompID, bookName);
                } else {
                    bk = createHelpSet(loadFromClass, locToUse, bookName);
                }
                
                getHelpContext().addBook(bk);
                // Caching by install ID means each component's help is loaded only once per table
                // lifetime.
                s_bookTable.put(cid, bk);
                compXistsHelp = true;
            }
            catch (Exception exp) {
            }
    }
    return (compXistsHelp);
    }
        
    
    /**
     * Create a helpbook from the given book, resource variants..
     */
    private static Book createHelpBook(Class clazz, String loc, String compID, String helpSetName) {
        
        // remove trailing '/'..
        if (loc.endsWith("/"))
            loc = loc.substring(0, loc.length() - 1);

        Book helpBk = null;
        try {
                    helpBk = new HelpBook(clazz, loc, compID, helpSetName);
        } catch (HelpBookException hbexp) {
            return null;
        }      

        return helpBk;
    }

    
    /**
     * create a help set from the given help set name
     */

    private static Book createHelpSet(Class clazz, String loc, String helpSetName) {
        String fullHelpSetPath = OiixPathOps.concatPath(loc, helpSetName);
        HelpSet helpSet = null;
        try {
                    helpSet = new HelpSet(clazz, fullHelpSetPath);
        } catch (HelpSetParseException hspExp) {}
        
        return helpSet;
    }

    private static void debug(String id) {
    }

    public static void setScratchLoc(String scratchLoc) {
        s_scratchLoc = scratchLoc;
    }
    
    
    /**
     * returns a scratch location for help for the given component
     */
    private static String getCompScratchLoc(String compName) {
        // Counts up from 0 and takes the first numbered directory under scratch/OiixHelp/compName
        // that does not yet exist, creating it.
        int cntr = 0;
        boolean found = false;
        String retVal = null;
        
        String bookLoc = OiixPathOps.concatPath(s_scratchLoc, "OiixHelp");
        // insure that the compName location is not there, and return a
        // name
        while (!found) {
            File usable = new File(OiixPathOps.concatPath(bookLoc, compName), 
                                    String.valueOf(cntr++));
            
            if (!usable.exists()) {
                OiixFileOps.mkdirs(usable);
                found = true;
            }
            
            retVal = usable.getPath();
            debug("getCompScratchLoc(): looking at " + retVal);
        }    
   
        debug("getCompScratchLoc(): final selection: " + retVal );
        return retVal;
    }

    /**
     * extract a components help from the given jar file, into a writeable
     * scratch space below the scratch location.
     *
     * returns null if the extraction fails
     */
    private static String extractCompHelp(String jarPath, String compName) {
        String scratchLoc = getCompScratchLoc(compName); 

        try {
            OiixJarClassLoader cloadD = 
                new OiixJarClassLoader(jarPath);
            cloadD.extractJar(scratchLoc);

        } catch (Exception exp) {
            // A failed extraction returns null, but the scratch directory already made is kept.
            scratchLoc = null;
        }
        return scratchLoc;
    }

    public static void clearCompHelp() {
        // Removes only books in the table; the installer book stays in the context.
        for (Enumeration e = s_bookTable.elements();
                            e.hasMoreElements();) {
            
            Book bk = (Book)e.nextElement();
            getHelpContext().removeBook(bk); 
        }
        s_bookTable.clear();
    }


    // cached class used to locate the installer HelpSet
    static Class oiirHelpKeysClass;

    /**
     * Turns the checked lookup failure into an Error so it can be used inside an expression.
     */
    static Class  classForName(String s) 
        {
        try { 
                return Class.forName(s);
        }
        catch ( ClassNotFoundException e) {
                throw new NoClassDefFoundError( e.getMessage() );
         }
    }
}
