package oracle.sysman.oii.oiis;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import oracle.sysman.oii.oiii.OiiiObjectInputStream;
import oracle.sysman.oii.oiix.OiixJarClassLoader;
import oracle.sysman.oii.oiix.OiixJarResourceBundle;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceVariants;

/**
 * The component install jar loader loads the elements in a component
 * installation jar file into their respective Java objects
 */
public final class OiisCompJarLoader
{

    /**
     * This is the Jar content loader
     */
    private OiixJarClassLoader       m_classLoader;

    /**
     * This holds the name and location of the component installation jar
     */
    private OiisCompJarInfo          m_compJarInfo;

    /**
     * This holds the jar location
     */
    private String                   m_jarLoc;
    /**
     * This holds the resource jar location
     */
    private String                   m_resJarLoc;
    /**
     * This holds the  JarResourceBundle associated with this jar file's resources
     */
    private OiixJarResourceBundle     m_jarResrcBndl=null;
    /**
     * This holds the help jar location
     */
    private String                   m_helpJarLoc;
    /**
     * This holds Resource bundle for name and help ids
     */    
    private ResourceBundle       m_IDBundle;

    private final static boolean s_debug = false;

    private final static int s_debugCategory = 2097152;

    /**
     * Create a jar loader with the given jar location
     *
     * @param locStr String which holds the component installation jar location
     * @exception IOException If the component installation jar file is
     * not found
     */
    public OiisCompJarLoader( String locStr) throws IOException
    {
        // Delegates with localLoadOnly false.
        this( locStr, false);
    }

    /**
     * Create a jar loader with the given jar location
     *
     * @param locStr String which holds the component installation jar location
     * @param localLoadOnly If true, only load the local component installation
     * jar
     * @exception IOException If the component installation jar file is
     * not found
     */
    public OiisCompJarLoader( String locStr, boolean localLoadOnly) throws IOException
    {
        try
        {
            m_jarLoc = locStr;
            // Either separator is accepted in the input. For example, "a\b/c.jar" becomes
            // "a/b/c.jar" on Unix and "a\b\c.jar" on Windows.
            m_jarLoc = m_jarLoc.replace( '\\','/');
            m_jarLoc = m_jarLoc.replace( '/',File.separatorChar);
            m_classLoader = OiixJarClassLoader.createLoader( m_jarLoc,true,localLoadOnly);
            // Resource and help jar locations are not yet specified
            m_resJarLoc = null;
            m_helpJarLoc = null;
            // A null jar info makes getCompJarInfo load properties.ci lazily on first use.
            m_compJarInfo = null;
            
        }
        catch (Exception ex)
        {
            // Callers see only IOException. Any other failure while creating the class loader is
            // rewrapped with its message only.
            if (ex instanceof IOException) throw ((IOException)ex);
            else throw new IOException(ex.getMessage());
        }
    }

    /**
     * Get the jar class loader
     */
    public OiixJarClassLoader getJarClassLoader()
    {
        return m_classLoader;
    }

    /**
     * Set the component installation jar info
     *
     * @param ci OiisCompJarInfo instance
     */
    public void setCompJarInfo(OiisCompJarInfo ci)
    {
        // Setting this before the first getCompJarInfo call means properties.ci is never read. It
        // also supplies the jar info that the context, actions, product home and prerequisite
        // loaders read directly.
        m_compJarInfo = ci;
    }

    /**
     * Get the component installation jar info
     *
     * @return OiisCompJarInfo instance
     * @exception IOException If the jar info is not loaded properly
     */
    public OiisCompJarInfo getCompJarInfo() throws IOException
    {
        try
        {
            // The jar info is read from properties.ci once and cached. A value given earlier
            // through setCompJarInfo suppresses that read entirely.
            if (m_compJarInfo == null)
            {
                OiisCompJarInfo ci = new OiisCompJarInfo();
                InputStream istr = m_classLoader.getLocalResourceAsStream("properties.ci");
                ci.load(istr);
                setCompJarInfo(ci);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Only IOException reaches callers. Other exceptions are reduced to an IOException
            // carrying just their message, so the original type and cause are lost.
            if (ex instanceof IOException) throw ((IOException)ex);
            else throw new IOException(ex.getMessage());
        }
        return m_compJarInfo;
    }


    /**
     * Load the name and help Ids in a properties resource bundle
     */
    private ResourceBundle loadIDBundle()
    {
        String resPathName = "resources/CompID";
        PropertyResourceBundle bundle = null;
        InputStream instr = null;
        String resourceName = null;
        boolean found = false;   
        try
        {
            // Variants are tried in the order the enumeration gives them. The first one that
            // exists and parses wins.
            Enumeration variantAndExtns = OiixResourceVariants.genResourceVariants();
            while (variantAndExtns.hasMoreElements())
            {
                // The variant text goes directly between "resources/CompID" and ".properties".
                resourceName = resPathName+(String)variantAndExtns.nextElement()+".properties";
                if ((instr = m_classLoader.getLocalResourceAsStream(resourceName)) != null)
                {
                    try
                    {
                        bundle = new PropertyResourceBundle( instr);
                        instr.close();
                        found = true;
                    }
                    catch( IOException e)
                    {
                        // Unreadable variant, try the next one
                        bundle = null;                            
                    }
                }    
                // found is set only after a successful parse, so a variant that exists but cannot
                // be read falls through to the next one.
                if (found)
                    return bundle;   
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Returns null when no variant exists or parses, or when the variant enumeration throws.
        return bundle;          
    }
    /**
     * Get locale variantized Name property.
     *
     * @return Name from resource bundle
     */
    public String getName()
    {
        if (m_IDBundle == null)
        {
            // A null result leaves m_IDBundle unset, so the next call searches again.
            m_IDBundle = loadIDBundle();
        }
        // A missing "Name" key throws MissingResourceException.
        return m_IDBundle.getString("Name");
    }
    /**
     * Get Description property from the resource bundle
     *
     * @return Description from resource bundle
     */
    public String getDescription()
    {
       // This does not load the bundle itself. getName must have been called first.
       return m_IDBundle.getString("Description"); 
    }
    /**
     * Load the ID resource bundle for the given locale
     *
     * @param loc The locale for which the bundle is required
     */
    public ResourceBundle loadIDBundle(Locale loc)
    {
        String resPathName = "resources/CompID";
        PropertyResourceBundle bundle = null;
        InputStream instr = null;
        String resourceName = null;
        // The locale string is appended without a separator. For example, Locale.FRANCE gives
        // "resources/CompIDfr_FR.properties".
        resourceName = resPathName+loc.toString()+".properties";
        if ((instr = m_classLoader.getLocalResourceAsStream(resourceName)) != null)
        {
            try
            {
                bundle = new PropertyResourceBundle( instr);
                instr.close();
            }
            catch( IOException e)
            {
                bundle = null;
            }
        }
        // Null means the resource is absent or could not be parsed.
        return bundle;   
    }      
        
    /**
     * Load the objects in the component installation jar into
     * the component installation object
     *
     * @param ci Object which holds the loaded objects
     * @exception OiisCompLoadingException if problems occur
     */
    public void loadCompInstallation( OiisCompInstallation ci)
    throws OiisCompLoadingException
    {
        try
        {
            // Unlike the other two overloads, this one leaves the resource and help locations as
            // they are and never sets a product home or prerequisite.
            ci.setJarLoc(m_jarLoc);
            ci.setProperties(loadCompProperties());
            ci.setDeps(loadCompDeps());
            OiisFileMap fileMap = loadFileMap();
            fileMap.setPlatIndexMapping(ci.getPlatIndexMapping());
            fileMap.setLangIndexMapping(ci.getLangIndexMapping());
            fileMap.setDestIndexMapping(ci.getDestIndexMapping());
            ci.setFileMap(fileMap);
            OiisCompContext ctx = loadCompContext();
            ci.setContext(ctx);
            // Set component install jar location in component context
            ctx.setCompInsJarLoc(m_jarLoc);
            OiisCompActions acts = loadCompActions();
            acts.init(ci.getSession(), ci);
            ci.setActions(acts);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Only the exception text survives. Any values already set on ci before the failure
            // stay set.
            throw new OiisCompLoadingException(ex.toString());
        }
    }

    /**
     * Load the objects in the component installation jar into
     * the component installation object
     *
     * @param ci Object which holds the loaded objects
     * @param resJarLoc The component's resource jar location
     * @exception OiisCompLoadingException if problems occur
     */
    public void loadCompInstallation( OiisCompInstallation ci, String resJarLoc)
    throws OiisCompLoadingException
    {
        try
        {
            ci.setJarLoc(m_jarLoc);
            // This must run before loadCompProperties. Resource loading reads m_resJarLoc only on
            // its first call and caches the result, so a later change has no effect.
            initResHelpLocs( resJarLoc, null);
            ci.setProperties(loadCompProperties());
            ci.setDeps(loadCompDeps());
            OiisFileMap fileMap = loadFileMap();
            fileMap.setPlatIndexMapping(ci.getPlatIndexMapping());
            fileMap.setLangIndexMapping(ci.getLangIndexMapping());
            fileMap.setDestIndexMapping(ci.getDestIndexMapping());
            ci.setFileMap(fileMap);
            OiisCompContext ctx = loadCompContext();
            ci.setContext(ctx);
            // Set component install jar location in component context
            ctx.setCompInsJarLoc(m_jarLoc);
            OiisCompActions acts = loadCompActions();
            acts.init(ci.getSession(), ci);
            ci.setActions(acts);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw new OiisCompLoadingException(ex.toString());
        }
        //Next instantiate OiisProdHomeVar and OiisPreRequisite classes
        //Default to OiisProdHomeVar anyway
        try
        {
            // Any failure, including a missing or unloadable class, falls back to a default
            // OiisProdHomeVar. So ci always ends up with a product home.
            ci.setProdHome(loadProdHome());
        }
        catch (Exception cnfe)
        {
            ci.setProdHome(new OiisProdHomeVar());
        }
        //If you can instantiate OiisPreRequisite, do so
        try
        {
            // Unlike the product home, a failure here leaves the prerequisite null.
            ci.setPreRequisite(loadPreRequisite());
        }
        catch (Exception cnfe)
        {
            ci.setPreRequisite(null);
        }
    }
    
    /**
     * Load the objects in the component installation jar into
     * the component installation object
     *
     * @param ci Object which holds the loaded objects
     * @param resJarLoc The component's resource jar location
     * @param helpJarLoc The component's help jar location
     * @exception OiisCompLoadingException if problems occur
     */
    public void loadCompInstallation( OiisCompInstallation ci, String resJarLoc, String helpJarLoc)
    throws OiisCompLoadingException
    {
        try
        {
            ci.setJarLoc(m_jarLoc);
            initResHelpLocs(resJarLoc,helpJarLoc);
            ci.setProperties(loadCompProperties());
            ci.setDeps(loadCompDeps());
            OiisFileMap fileMap = loadFileMap();
            fileMap.setPlatIndexMapping(ci.getPlatIndexMapping());
            fileMap.setLangIndexMapping(ci.getLangIndexMapping());
            fileMap.setDestIndexMapping(ci.getDestIndexMapping());
            ci.setFileMap(fileMap);
            OiisCompContext ctx = loadCompContext();
            ci.setContext(ctx);
            // Set component install jar location in component context
            ctx.setCompInsJarLoc(m_jarLoc);
            OiisCompActions acts = loadCompActions();
            acts.init(ci.getSession(), ci);
            ci.setActions(acts);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw new OiisCompLoadingException(ex.toString());
        }
        //Next instantiate OiisProdHomeVar and OiisPreRequisite classes
        //Default to OiisProdHomeVar anyway
        try
        {
            // Any failure falls back to a default OiisProdHomeVar, so ci always has a product
            // home.
            ci.setProdHome(loadProdHome());
        }
        catch (Exception cnfe)
        {
            ci.setProdHome(new OiisProdHomeVar());
        }
        //If you can instantiate OiisPreRequisite, do so
        try
        {
            // A failure here leaves the prerequisite null.
            ci.setPreRequisite(loadPreRequisite());
        }
        catch (Exception cnfe)
        {
            ci.setPreRequisite(null);
        }
    }

    /**
    * This method simply initializes the member variables m_resJarLoc
    * and m_helpJarLoc.
    * @param resJarLoc The location of the resource jar for the
    *                  component
    * @param helpJarLoc The location of the help jar for the
    * component.
    */
    public void initResHelpLocs(String resJarLoc, String helpJarLoc)
    {
        // Null for resJarLoc means the resource jar is looked for beside the component jar, in
        // resources/CompRes.jar. Both values only matter before the component resources are first
        // loaded.
        m_resJarLoc = resJarLoc;
        m_helpJarLoc = helpJarLoc;
    }
    
    /**
     * Load the objects in the component staging jar into
     * the component staging object
     *
     * @param cs Object which holds the loaded objects
     * @exception OiisCompLoadingException if problems occur
     */
    public void loadCompStaging( OiisCompStaging cs)
    throws OiisCompLoadingException
    {
        try
        {
            // Staging loads only properties, dependencies and the file map. No context, actions or
            // jar location are set.
            cs.setProperties(loadCompProperties());
            cs.setDeps(loadCompDeps());
            cs.setFileMap(loadFileMap());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw new OiisCompLoadingException(ex.toString());
        }
    }

    /**
     * Load the component properties object from the component jar
     *
     * @return Component properties object
     * @exception IOException If the object cannot be loaded
     * @exception StreamCorruptedException If the object cannot be loaded
     * @exception OptionalDataException If the object cannot be loaded
     * @exception ClassNotFoundException If the object cannot be loaded
     */
    public OiisCompProperties loadCompProperties()
    throws IOException, StreamCorruptedException, OptionalDataException,
    ClassNotFoundException
    {
        // The bundle attached below comes from the cached component resources, so it reflects the
        // resource location in force on the first load.
        String propFile = getCompJarInfo().getPropObj();
        InputStream inStr = m_classLoader.getLocalResourceAsStream(propFile);
        ObjectInputStream ois = new OiiiObjectInputStream( inStr);
        OiisCompProperties compProp = (OiisCompProperties)ois.readObject();
        inStr.close();

        // Pass the resource bundle for this component to the properties
        compProp.setResBundle(loadCompResources());

        //
        // Now that the component properties has been loaded from the jar,
        // Convert the library dependencies vector property to an array of
        // string
        //
        compProp.convertLibDepsVector();

        return compProp;
    }

    /**
     * Load the component dependencies from the component jar
     *
     * @return Component dependencies object
     * @exception IOException If the object cannot be loaded
     * @exception StreamCorruptedException If the object cannot be loaded
     * @exception OptionalDataException If the object cannot be loaded
     * @exception ClassNotFoundException If the object cannot be loaded
     */
    public OiisDepInfo loadCompDeps()
    throws IOException, StreamCorruptedException, OptionalDataException,
    ClassNotFoundException
    {
        String depFile = getCompJarInfo().getDepObj();
        InputStream inStr = m_classLoader.getLocalResourceAsStream(depFile);
        ObjectInputStream ois = new ObjectInputStream( inStr);
        OiisDepInfo depInfo = new OiisDepInfo((OiisDeps)ois.readObject());
        inStr.close();
        return depInfo;
    }

    /**
     * Load the file map
     *
     * @return The file map
     * @exception IOException If the object cannot be loaded
     * @exception StreamCorruptedException If the object cannot be loaded
     * @exception OptionalDataException If the object cannot be loaded
     * @exception ClassNotFoundException If the object cannot be loaded
     */
    public OiisFileMap loadFileMap()
    throws IOException, StreamCorruptedException, OptionalDataException,
    ClassNotFoundException
    {
        return loadFileMap(getCompJarInfo());
    }

    /**
     * Load the given component installation jar's file map
     *
     * @param ci The component jar related information object
     * @return The file map
     * @exception IOException If the object cannot be loaded
     * @exception StreamCorruptedException If the object cannot be loaded
     * @exception OptionalDataException If the object cannot be loaded
     * @exception ClassNotFoundException If the object cannot be loaded
     */
    public OiisFileMap loadFileMap(OiisCompJarInfo ci)
    throws IOException, StreamCorruptedException, OptionalDataException,
    ClassNotFoundException
    {
        String fileMapFile = ci.getFileMapObj();
        InputStream inStr = m_classLoader.getLocalResourceAsStream(fileMapFile);
        ObjectInputStream ois = new ObjectInputStream( inStr );
        OiisFileMap fileMap = (OiisFileMap)ois.readObject();
        inStr.close();
        // The file map keeps the directory of its own jar entry and this loader's class loader.
        fileMap.setFileMapPath(OiixPathOps.getParentDir(fileMapFile));
        fileMap.setClassLoader(m_classLoader);
        return fileMap;
    }

    /**
     * Load the component context
     *
     * @return The component context
     * @exception ClassNotFoundException If the object cannot be loaded
     * @exception IllegalAccessException If the object cannot be loaded
     * @exception InstantiationException If the object cannot be loaded
     */
    public OiisCompContext loadCompContext()
    throws ClassNotFoundException, IllegalAccessException, InstantiationException
    {
        return loadCompContext(false);
    }

    /**
     * Load the component context
     *
     * @param initConstants True if the constants should be initialised
     * @return The component context
     * @exception ClassNotFoundException If the object cannot be loaded
     * @exception IllegalAccessException If the object cannot be loaded
     * @exception InstantiationException If the object cannot be loaded
     */
    public OiisCompContext loadCompContext( boolean initConstants)
    throws ClassNotFoundException, IllegalAccessException, InstantiationException
    {
        // This reads m_compJarInfo directly rather than through getCompJarInfo. So getCompJarInfo
        // or setCompJarInfo must have run first, or ci.getContextClass fails on null. In
        // loadCompInstallation the earlier loadCompProperties call makes sure of that.
        return loadCompContext( initConstants, m_compJarInfo,
            loadCompResources());
    }

    /**
     * Load the component context
     *
     * @param initConstants True if the constants should be initialised
     * @param props The component properties that needs to be used for
     * creating the context
     * @return The component context
     * @exception ClassNotFoundException If the Context class cannot be loaded properly
     * @exception IllegalAccessException If the Context class cannot be loaded properly
     * @exception InstantiationException If the Context class cannot be loaded properly
     */
    public OiisCompContext loadCompContext( boolean initConstants, OiisCompProperties props)
    throws ClassNotFoundException, IllegalAccessException, InstantiationException
    {
        // This builds the context from the jar info and bundle carried by props, not from this
        // loader's own, though the class is still loaded through this loader's class loader.
        return loadCompContext( initConstants, props.getCompJarInfo(),
            props.getResBundle());
    }

    /**
     * Load a component context according to the values in the
     * component jar information object
     *
     * @param initConstants True if constants should be required to be initialised
     * @param ci Component jar info
     * @param resBundle The resource bundle that needs to be set up into the context
     * @return OiisCompContext The created component context
     * @exception ClassNotFoundException If the context class cannot be loaded properly
     * @exception IllegalAccessException If the context class cannot be loaded properly
     * @exception InstantiationException If the context class cannot be loaded properly
     */
    private OiisCompContext loadCompContext( boolean initConstants, OiisCompJarInfo ci,
    OiixJarResourceBundle resBundle)
    throws ClassNotFoundException, IllegalAccessException,
    InstantiationException
    {
        String contextClName = ci.getContextClass();
        Class contextCl = m_classLoader.loadClass(contextClName); 
        OiisCompContext context = (OiisCompContext)contextCl.newInstance();

        // Pass the component's resource bundle into the context
        context.setResourceBundle( resBundle);

        // Initialize context identifiers if any, from the identifier file
        String identifiersXML = ci.getIdentifiersXML();
        // An identifiers XML takes precedence. The constants class is used only when no XML is
        // named, and initConstants reaches the XML reader only in this branch.
        if ( identifiersXML != null)    // Check if identifiers XML is present
        {
            // Open the identifiers XML input stream
            InputStream is = (InputStream)OiixJarClassLoader.getLocalResource( m_jarLoc,
            identifiersXML);
            OiisIdentifiersXMLReader.loadIdentifiers(identifiersXML,is,context,resBundle, initConstants);
            try {
                // A failure to close the identifiers stream is ignored, because the identifiers
                // are already loaded by then.
                is.close();
            } catch(IOException e) {
            }            
        }
        // If no identifiers XML, and a Constants class exists, initialize
        // the constants.
        else if ( ci.getConstantsClass() != null)
        {
            // Any failure while loading constants leaves the context without constants instead of
            // failing the whole context load.
            try
            {
                OiisCompConstants constants =
                loadCompConstants( initConstants, ci, resBundle);
                context.setConstants(constants);
            }
            catch (Exception ex)
            {
                // If loading the constants fails, just ignore the failure
            }
        }

        return context;
    }


    /**
     * Load the product home variations from the component jar
     *
     * @return OiisProdHomeVar Loaded product home variable object
     * @exception ClassNotFoundException If the class cannot be loaded properly
     * @exception IllegalAccessException If the class cannot be loaded properly
     * @exception InstantiationException If the class cannot be loaded properly
     */
    public OiisProdHomeVar loadProdHome()
    throws ClassNotFoundException, IllegalAccessException, 
                   InstantiationException
    {
        // Like the context and actions loaders, this uses the m_compJarInfo field as is. It does
        // not load properties.ci on demand.
        return loadProdHome(m_compJarInfo);
    }

    /**
     * Load the product home variations from the component jar
     *
     * @param ci the component jar info object
     * @return OiisProdHomeVar Loaded product home variable object
     * @exception ClassNotFoundException If the class cannot be loaded properly
     * @exception IllegalAccessException If the class cannot be loaded properly
     * @exception InstantiationException If the class cannot be loaded properly
     */
    public OiisProdHomeVar loadProdHome(OiisCompJarInfo ci)
    throws ClassNotFoundException, IllegalAccessException, 
                   InstantiationException
    {
        String prodHomeClassName  = ci.getProdHomeClass();
        Class prodHomeClass = m_classLoader.loadClass(prodHomeClassName); 
        OiisProdHomeVar prodHomeInst = (OiisProdHomeVar)prodHomeClass.newInstance();
        return prodHomeInst;
    }

    /**
     * Load the Pre-Requisite information from the component jar
     *
     * @return OiisPreRequisiteVar Loaded Pre-Requisites object
     * @exception ClassNotFoundException If the class cannot be loaded properly
     * @exception IllegalAccessException If the class cannot be loaded properly
     * @exception InstantiationException If the class cannot be loaded properly
     */
    public OiisPreRequisiteVar loadPreRequisite()
    throws ClassNotFoundException, IllegalAccessException, 
                   InstantiationException
    {
        // Uses m_compJarInfo directly, so the jar info must already be loaded or set.
        return loadPreRequisite(m_compJarInfo);
    }

    /**
     * Load the Pre-Requisite information from the component jar
     *
     * @param ci the component jar info object
     * @return OiisPreRequisiteVar Loaded Pre-Requisites object
     * @exception ClassNotFoundException If the class cannot be loaded properly
     * @exception IllegalAccessException If the class cannot be loaded properly
     * @exception InstantiationException If the class cannot be loaded properly
     */
    public OiisPreRequisiteVar loadPreRequisite(OiisCompJarInfo ci)
    throws ClassNotFoundException, IllegalAccessException, 
                   InstantiationException
    {
        String preRequisiteClassName  = ci.getPreRequisiteClass();
        Class preRequisiteClass = m_classLoader.loadClass(preRequisiteClassName); 
        OiisPreRequisiteVar preRequisiteInst =
        (OiisPreRequisiteVar)preRequisiteClass.newInstance();
        return preRequisiteInst;
    }

    /**
     * Load the Actions class from the component jar
     *
     * @return OiisCompActions Loaded Actions class object
     * @exception ClassNotFoundException If the class cannot be loaded properly
     * @exception IllegalAccessException If the class cannot be loaded properly
     * @exception InstantiationException If the class cannot be loaded properly
     */
    public OiisCompActions loadCompActions( )
    throws ClassNotFoundException, IllegalAccessException,
                   InstantiationException
    {
        // Uses m_compJarInfo directly, so the jar info must already be loaded or set.
        return loadCompActions(m_compJarInfo);
    }

    /**
     * Load the Actions class from the component jar
     *
     * @param ci the component jar info object
     *
     * @return OiisCompActions Loaded Actions class object
     * @exception ClassNotFoundException If the class cannot be loaded properly
     * @exception IllegalAccessException If the class cannot be loaded properly
     * @exception InstantiationException If the class cannot be loaded properly
     */
    public OiisCompActions loadCompActions( OiisCompJarInfo ci)
    throws ClassNotFoundException, IllegalAccessException,
                   InstantiationException
    {
        OiisCompActions actionsInst = null;
        String actionsClassName  = ci.getActionsClass();
        // The stock actions class is matched by exact name and created directly, without the jar
        // class loader.
        if (actionsClassName.equals("oracle.sysman.oii.oiis.OiisCompActions"))
        {
              actionsInst = new OiisCompActions();
        }
        else
        {
            try
            {
                Class actionsClass = m_classLoader.loadClass(actionsClassName);
                actionsInst = (OiisCompActions)actionsClass.newInstance();
            }
            catch(ClassNotFoundException cnf)
            {
                // An actions class missing from the jar falls back to the stock actions. Access,
                // instantiation and cast failures still propagate.
                actionsInst = new OiisCompActions();
            }
        }
        return actionsInst;
    }

    /**
     * Load the post installation tool class
     *
     * @param className The name of the class to load
     * @return OiisPostInstallTool Loaded class object
     * @exception ClassNotFoundException If the class cannot be loaded properly
     * @exception IllegalAccessException If the class cannot be loaded properly
     * @exception InstantiationException If the class cannot be loaded properly
     */
    public OiisPostInstallTool loadConfigTool( String className)
    throws ClassNotFoundException, IllegalAccessException, 
                   InstantiationException
    {
        Class toolClass = m_classLoader.loadClass(className);
        // A class that does not implement OiisPostInstallTool fails here with an unchecked
        // ClassCastException, not one of the declared exceptions.
        OiisPostInstallTool tool = (OiisPostInstallTool)toolClass.newInstance();
        return tool;
    }

    /**
     * Load the patch dependencies
     *
     * @return OiisPatchDeps
     * @exception IOException If the object cannot be loaded
     * @exception StreamCorruptedException If the object cannot be loaded
     * @exception OptionalDataException If the object cannot be loaded
     * @exception ClassNotFoundException If the object cannot be loaded
     */
    public OiisPatchDeps loadPatchDeps()
    throws IOException, StreamCorruptedException, OptionalDataException,
    ClassNotFoundException
    {
        // Unlike loadPSetContents, this uses the m_compJarInfo field directly, so the jar info
        // must already be loaded or set.
        String patchDepFile = m_compJarInfo.getPatchDepsObj();
        InputStream inStr = m_classLoader.getLocalResourceAsStream(patchDepFile);
        ObjectInputStream ois = new ObjectInputStream( inStr);
        OiisPatchDeps depInfo = (OiisPatchDeps)ois.readObject();
        inStr.close();
        return depInfo;
    }

    /**
     * Load a patch set contents object from a jar
     *
     * @return OiisPatchSetContents
     * @exception IOException If the object cannot be loaded
     * @exception StreamCorruptedException If the object cannot be loaded
     * @exception OptionalDataException If the object cannot be loaded
     * @exception ClassNotFoundException If the object cannot be loaded
     */
    public OiisPatchSetContents loadPSetContents()
    throws IOException, StreamCorruptedException, OptionalDataException,
    ClassNotFoundException
    {
        // Unlike loadPatchDeps, this goes through getCompJarInfo, so properties.ci is loaded on
        // demand.
        return loadPSetContents(getCompJarInfo());
    }

    /**
     * Load the patch set contents object from the given jar info
     *
     * @return OiisPatchSetContents
     * @exception IOException If the object cannot be loaded
     * @exception StreamCorruptedException If the object cannot be loaded
     * @exception OptionalDataException If the object cannot be loaded
     * @exception ClassNotFoundException If the object cannot be loaded
     */
    public OiisPatchSetContents loadPSetContents( OiisCompJarInfo ci)
    throws IOException, StreamCorruptedException, OptionalDataException,
    ClassNotFoundException
    {
        String contentZip = ci.getPatchSetContents();
        InputStream inStr = m_classLoader.getLocalResourceAsStream(contentZip);
        ObjectInputStream ois = new OiiiObjectInputStream( inStr);
        OiisPatchSetContents res = (OiisPatchSetContents)ois.readObject();
        inStr.close();
        return res;
    }

    /**
     * Load the component constants
     *
     * @param initParams True if constant values need to be required
     * @return OiisCompConstants component constants object
     * @exception ClassNotFoundException If the object cannot be loaded
     * @exception IllegalAccessException If the object cannot be loaded
     * @exception InstantiationException If the object cannot be loaded
     */
    public OiisCompConstants loadCompConstants( boolean initParams)
    throws ClassNotFoundException, IllegalAccessException,
                   InstantiationException
    {
        // Uses m_compJarInfo directly, so the jar info must already be loaded or set.
        return loadCompConstants ( initParams, m_compJarInfo,
            loadCompResources());
    }


    /**
     * Load component constants access class
     *
     * @param initParams True if constant values need to be required
     * @param ci The component jar info
     * @param resBundle The resource bundle that needs to be set into the constants object
     * @return OiisCompConstants component constants object
     * @exception ClassNotFoundException If the constants class cannot be loaded properly
     * @exception IllegalAccessException If the constants class cannot be loaded properly
     * @exception InstantiationException If the constants class cannot be loaded properly
     */
    private OiisCompConstants loadCompConstants( boolean initParams, OiisCompJarInfo ci,
    OiixJarResourceBundle resBundle)
    throws ClassNotFoundException, IllegalAccessException,
                   InstantiationException
    {
        // Instantiate the constants object
        String className = ci.getConstantsClass();
        Class constantsClass = m_classLoader.loadClass(className); 
        OiisCompConstants constants = (OiisCompConstants)constantsClass.newInstance();

        // Pass the resource bundle for this component to the constants
        constants.setResourceBundle(resBundle);

        // Initialize constants in this class
        constants.initConstants( initParams);
        return constants;
    }


    /**
     * Test the component installation jar loader
     */
    public static void main( String[] args)
    {
        // Exactly one argument, the component install jar location, is accepted.
        if (args.length != 1)
        {
            System.err.println("Usage : java oracle.sysman.oii.oiis.OiisCompJarLoader "+
                    "<Comp Install Jar Loc>");
        }
        else
        {
            try
            {
                String jarLoc = args[0];
                OiisCompJarLoader ciJarLoader = new OiisCompJarLoader(jarLoc);
                OiisCompInstallation ci = null;

                // Create an instance of the component installation object
                ci = new OiisCompInstallation(null);
                // The one-argument overload is used, so the test never sets a product home or
                // prerequisite.
                ciJarLoader.loadCompInstallation(ci);
                // Cause state change actions to be invoked
                ci.getActions().stateChangeActions();
                // Send a dump of the file groups to the system error stream
                OiisFileMap fileMap = ci.getFileMap();
                System.err.println("CI's File Groups :");
                Enumeration fileGroupNames = fileMap.getFileGroupNames();
                while (fileGroupNames.hasMoreElements()) 
                {
                    System.err.println(((String)fileGroupNames.nextElement()));
                }
                System.err.println("CI's Language File Groups :");
                Enumeration langFileGroupNames = fileMap.getLangFileGroupNames();
                while (langFileGroupNames.hasMoreElements()) 
                {
                    System.err.println(((String)langFileGroupNames.nextElement()));
                }
            }
            catch (Exception ex)
            {
                System.err.println("Exception "+ex+" occurred during test");
                ex.printStackTrace();
            }
        }
    }

    /**
     * @return the jar location string for this jar loader
     */
    public String getJarLoc()
    {
        return m_jarLoc;
    }

    /**
     * @return the help jar location string for this jar loader
     */
    public String getHelpJarLoc()
    {
        return m_helpJarLoc;
    }

    /**
     * Get a string from the component resource bundle associated with this
     * jar loader
     *
     * @param resKey The resource key
     * @return String The resource value
     */
    public String getCompResString(String resKey)
    {
        try
        {
            return loadCompResources().getString(resKey);
        }
        catch (MissingResourceException mrex)
        { // If not found, just pass it back
            // A missing key is returned as its own value. For example, "X" yields "X". Other
            // exceptions propagate.
            return resKey;
        }
    }

    /**
     * Set the given resource bundle for this component, wrapped in a
     * jar resource bundle.
     *
     * @param resBundle The resource bundle to set for this component
     */
    public void setResourceBundle(ResourceBundle resBundle)
    {
        System.out.println("Resource bundle set for this component");
        // This replaces any cached bundle, so loadCompResources then returns it without looking
        // for a resource jar.
        m_jarResrcBndl = new OiixJarResourceBundle(resBundle);
    }

    //////////////////////////////////////////////////////////////
    //
    // C L A S S    R E S O U R C E    H A N D L I N G    . . .
    //
    //////////////////////////////////////////////////////////////

    /**
     * Load the resources bundle for the component whose installation jar
     * is attached to this jar loader. Sets m_jarResrcBndl with the resources for a given locale.
     * @return JarResourceBundle for this component.   
     *
     */
    public OiixJarResourceBundle loadCompResources()
    {
        // Set up default response bundle and initialize it to null
        ResourceBundle compRes = null;

        // If the component resource bundle has not been set/loaded, do it now...
        if (m_jarResrcBndl == null)
        {
            // The empty bundle is cached before anything can fail, so this method never returns
            // null. A failed load is not retried on later calls.
            m_jarResrcBndl = new OiixJarResourceBundle();
            try
            {
                // If the resource jar location is null, look for the
                // resource jar next to the component installation jar.
                if (m_resJarLoc == null)  {
                    // This rewrites m_jarLoc itself, not a copy, so after the first resource load
                    // getJarLoc and later setJarLoc calls see forward slashes. For example,
                    // "C:\inst\comp.jar" becomes "C:/inst/comp.jar", and the default resource jar
                    // becomes "C:/inst/resources/CompRes.jar".
                    m_jarLoc = m_jarLoc.replace('\\','/');
                    // If the location has no slash, lastSlash is -1 and substring throws. The
                    // catch below swallows that and leaves the empty default bundle in place.
                    int lastSlash = m_jarLoc.lastIndexOf('/');
                    String loc = m_jarLoc.substring(0, lastSlash);
                    m_resJarLoc = loc + "/resources/" + "CompRes.jar";
                }           
                // If no resource jar file exists at the computed or given location, the empty
                // default bundle is what callers get.
                if (m_resJarLoc != null && (new File(m_resJarLoc)).exists())  {
                    compRes = OiixJarResourceBundle.extractCompResBundle(m_resJarLoc);
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace ();
            }

            if (compRes != null) {
                try {
                    (new OiixJarResourceBundle()).addResourceBundle(compRes);
                    // This replaces the default bundle only when extraction produced a bundle. If
                    // it throws, the empty default stays cached.
                    m_jarResrcBndl = OiixJarResourceBundle.setInternalCompResBundle(m_classLoader,compRes);
                }
                catch (Exception exp)  {
                    // Keep the default bundle if the extracted one cannot be set
                }
            }
        }

        return m_jarResrcBndl;
    }
}
