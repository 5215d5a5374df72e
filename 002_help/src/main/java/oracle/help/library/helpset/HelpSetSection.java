package oracle.help.library.helpset;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.help.common.IndirectTarget;
import oracle.help.common.Target;
import oracle.help.common.util.Canonicalizer;

/**
* An object of this class corresponds to one section
* in the helpset file.  It has the following attributes:
*        data location, type class, engine class, and view
*/
public class HelpSetSection
{
    /**
     * Parent help set; supplies the encoding and is the context object for the image targets built
     * by the image getters.
     */
    private HelpSet _helpSet;
    /**
     * Base directory that data locations without a class attribute are resolved against.
     */
    private String _helpSetDir;
    // identifier
    private String _identifier;
    // view stuff
    private String _descriptiveTypeName;
    private String _typeClass;
    private String _descriptiveEngineName;
    private String _engineClass;
    private String _dataLocationString;
    private String _classAttribute;
    /**
     * Never set by the constructor; stays null until getDataLocationURL resolves a URL or
     * setViewBasePath is called.
     */
    private String _viewBasePath;
    private String _viewTitle;
    private String _viewLabel;
    private String _viewName;
    private String _titleImageString;
    private String _labelImageString;
    /**
     * Set only through setCompleted; nothing in this class reads it to change behaviour.
     */
    private boolean _completed = false;

    /**
    * Construct a new HelpSetSection.
    *
    * @param helpSet parent help set
    * @param helpSetDir the directory of the help set, used to resolve
    *        relative data locations
    */
    public HelpSetSection(HelpSet helpSet, String helpSetDir)
    {
        _helpSet = helpSet;
        _helpSetDir = helpSetDir;

        _identifier = null;
        _viewTitle = null;
        _viewLabel = null;
        _viewName = null;
        _descriptiveTypeName = null;
        _typeClass = null;
        _descriptiveEngineName = null;
        _engineClass = null;
        _dataLocationString = null;
        _classAttribute = null;
        _titleImageString = null;
        _labelImageString = null;
        _completed = false;
    }
    public String getClassAttribute()
    {
        return _classAttribute;
    }
    /**
    * Get the raw data location String, i.e. the value in 'src=' or 'value='
    *
    * @return the raw data location string
    */
    public String getDataLocationString()
    {
        return _dataLocationString;
    }
    /**
    * Get the dataLocation URL associated with this object.
    * If no data location string was set, this returns null.
    * As a side effect, the view base path is set from the resulting URL.
    *
    * @return the URL of Help Source This is a URL or null.
    */
  public  URL getDataLocationURL() throws HelpSetParseException
    {
        URL url = null;

        try
        {
            if (_dataLocationString != null)
            {
                // A non-empty class attribute means the location is looked up as a resource of
                // that class instead of under the help set directory; an empty string counts as
                // absent.
                if (_classAttribute != null && !_classAttribute.equals(""))
                {
                    Class theClass = Class.forName(_classAttribute);
                    // Class.getResource returns null when the resource is missing, so this method
                    // can return null even with a location string set.
                    url = theClass.getResource(_dataLocationString);
                }
                else
                {
                    url = Canonicalizer
                            .getAbsoluteURL(_helpSetDir, _dataLocationString);
                }
            }
        }
        catch (MalformedURLException e)
       {
            // Both failure kinds are rethrown as HelpSetParseException so callers handle one
            // exception type.
            throw new HelpSetParseException("Bad URL: " + e.getMessage());
        }
        catch (ClassNotFoundException e)
       {
            throw new HelpSetParseException("Class not found: " + _classAttribute);
        }
        // The view base path is only overwritten when a URL was found; otherwise any earlier value
        // is kept.
        if (url != null) 
       {
            _viewBasePath = url.toString();
            // The return value is discarded and Java strings are immutable, so this call cannot
            // alter _viewBasePath.
            Canonicalizer.fixSeparators(_viewBasePath);
            _viewBasePath = _viewBasePath.substring(0, _viewBasePath.lastIndexOf('/') + 1);
        }
        return url;
    }

    /**
    * Get a descriptive name for the Help engine
    *
    * @return descriptive name of help engine, string
    */
    public String getDescriptiveEngineName()
    {
        return _descriptiveEngineName;
    }

    /**
    * Get a descriptive name for the help type
    *
    * @return descriptive name of help file type, string
    */
    public String getDescriptiveTypeName()
    {
        return _descriptiveTypeName;
    }

    /**
    * Return the name of the help engine class associated with this object.
    *
    * @return the name of the help engine class
    */
    public String getEngineClass()
    {
        return _engineClass;
    }
    /**
    * Get the parent help set for this Help Set Section
    *
    * @return the parent help set
    */
    public HelpSet getHelpSet()
    {
        return _helpSet;
    }
    public String getHelpSetDir()
    {
        return _helpSetDir;
    }
    public String getHelpSetEncoding()
    {
        // Throws NullPointerException if the section was built with a null help set.
        return _helpSet.getHelpSetEncoding();
    }
    /**
    * Get the identifier, may be null.
    *
    * @return the identifier
    */
    public String getIdentifier()
    {
        return _identifier;
    }
    public String getLabelImageString()
    {
        return _labelImageString;
    }
   public  Target getLabelImageTarget()
    {
        Target t = null;
        if (_labelImageString != null)
        {
            // A new target is built on every call; the image is resolved later through the help
            // set, not here.
            t = new IndirectTarget(_helpSet, _labelImageString);
        }
        return t;
    }
    public String getTitleImageString()
    {
        return _titleImageString;
    }
    public  Target getTitleImageTarget()
    {
        Target t = null;
        if (_titleImageString != null)
        {
            t = new IndirectTarget(_helpSet, _titleImageString);
        }
        return t;
    }
    /**
    * Return the type classname.
    *
    * @return the type classname.
    */
    public String getTypeClass()
    {
        return _typeClass;
    }
    /**
    * If this section has a view, this method returns the base path
    * for URLs related to this view.  That is, if we have a help
    * view whose URL is:
    * <pre>
    * http://docs.example/help/views/docname#anchor
    * </pre>
    * then, this method returns "http://docs.example/help/views/".
    *
    * @return the view's base path (see above).
    */
  public  String getViewBasePath()
    {
        return _viewBasePath;
    }
    public String getViewLabel()
    {
        return _viewLabel;
    }
    public String getViewName()
    {
        return _viewName;
    }
    public String getViewTitle()
    {
        return _viewTitle;
    }
    public boolean isCompleted()
    {
        return _completed;
    }
    public void setClassAttribute(String str)
    {
        _classAttribute = str;
    }
    public void setCompleted(boolean bl)
    {
        _completed = bl;
    }
    /**
    * Set the data location string.
    *
    * @param str the data location string
    */
    public void setDataLocationString(String str)
    {
        _dataLocationString = str;
    }
    /**
    * Set the descriptive engine name associated with this section.
    *
    * @param name the descriptive name of engine
    */
    public void setDescriptiveEngineName(String name)
    {
        _descriptiveEngineName = name;
    }
    /**
    * Set the descriptive type name associated with this section.
    *
    * @param name the descriptive name of type
    */
    public void setDescriptiveTypeName(String name)
    {
        _descriptiveTypeName = name;
    }
    /**
    * Set the name of the help engine associated with this section.
    *
    * @param engineClass the name of help engine
    */
    public void setEngineClass(String engineClass)
    {
        _engineClass = engineClass;
    }
    /**
    * Set the identifier of this section.
    *
    * @param id is this section's ID
    */
    public void setIdentifier(String id)
    {
        _identifier = id;
    }
    public void setLabelImageString(String str)
    {
        _labelImageString = str;
    }
    public void setTitleImageString(String str)
    {
        _titleImageString = str;
    }
    /**
    * Set the type class of this Help Set Section
    *
    * @param typeClass string giving type class
    */
    public void setTypeClass(String typeClass)
    {
        _typeClass = typeClass;
    }
    /**
    * If this section has a view, this method allows you to set
    * the base path associated with this view.
    *
    * @param viewBasePath a string corresponding to the path portion of the view's URL.
    */
    public void setViewBasePath(String viewBasePath)
    {
        _viewBasePath = viewBasePath;
    }
    /**
    * Set the view's label associated with this section.
    *
    * @param label a view label
    */
    public void setViewLabel(String label)
    {
        _viewLabel = label;
    }
    /**
    * Set the view's name associated with this section.
    *
    * @param viewName a view name
    */
    public void setViewName(String viewName)
    {
        _viewName = viewName;
    }
    /**
    * Set the title associated with this section.
    *
    * @param viewTitle a view title
    */
    public void setViewTitle(String viewTitle)
    {
        _viewTitle = viewTitle;
    }
}
