/*
 * Models one named config tool and runs its copy steps. addCopy stores each step as a four-string
 * array: native-form source, native-form destination, and the raw recursive and overwrite
 * attribute text. processCopies resolves the two flags in insertion order and hands each step to
 * CopyFile.copyFiles.
 */
package oracle.sysman.oic;

import java.io.File;
import java.util.ArrayList;

import oracle.sysman.oic.common.Logger;
import oracle.sysman.oic.common.PropertiesManager;
import oracle.sysman.oic.common.ResourceBundleManager;
import oracle.sysman.oic.util.CopyFile;

/**
 * This is a wrapper class that models a configtool.
 */
public class ConfigTool
{
    private String _name;

    private ArrayList _copies;

    public ConfigTool(String name)
    {
        _name = name;
        _copies = new ArrayList();
    }

    public String getName()
    {
        return _name;
    }

    public void addCopy(String src, String dest, String isRecursive,
        String overWrite)
    {
        // A step with a null or empty source or destination is dropped without notice; a missing
        // XML attribute reaches here as an empty string.
        if(src == null || src.length() == 0 || dest == null
            || dest.length() == 0)
        {
            return;
        }
        else
        {
            // Index layout used by processCopies: 0 source, 1 destination, 2 recursive text, 3
            // overwrite text.
            _copies.add(new String[]
            { getNativeForm(src), getNativeForm(dest), isRecursive, overWrite });
        }
    }

    public void processCopies()
    {
        for(int i = 0; i < _copies.size(); i++)
        {
            String[] spec = (String[])_copies.get(i);
            Logger.info(ResourceBundleManager.getString("COPY_ACTION",
                new Object[]
                { spec[0], spec[1] }));

            // look for recursive attribute
            boolean recursive = false;
            // Recursive comes from the attribute, else the Copy_Recursive property, else false.
            // Boolean.valueOf is true only for "true" in any case, so "TRUE" gives true and "yes"
            // gives false.
            if(spec[2] != null && spec[2].length() != 0)
            {
                recursive = Boolean.valueOf(spec[2]).booleanValue();
            }
            else
            {
                // read default value for the copy operation from the properties
                String s = PropertiesManager
                    .getProperty("Copy_Recursive");

                if(s != null && s.length() != 0)
                {
                    recursive = Boolean.valueOf(s).booleanValue();
                }
            }

            // look for overwrite attribute
            boolean overWrite = true;
            // Overwrite resolves like recursive, but its final default is true; an attribute of
            // "no" still yields false.
            if(spec[3] != null && spec[3].length() != 0)
            {
                overWrite = Boolean.valueOf(spec[3]).booleanValue();
            }
            else
            {
                // read default value for the copy operation from the properties
                String s = PropertiesManager
                    .getProperty("Copy_Overwrite");

                if(s != null && s.length() != 0)
                {
                    overWrite = Boolean.valueOf(s).booleanValue();
                }
            }

            CopyFile.copyFiles(spec[0], spec[1], recursive, overWrite);
        }
    }

    public void addPropagate(String src, Boolean changeHost)
    {
        // not implemented
    }

    public void processPropagates()
    {
        // not implemented
    }

    /**
     * Only forward slashes are replaced. On Windows, "a/b/c" becomes "a\b\c"; a null path throws,
     * which addCopy prevents by checking first.
     */
    public static String getNativeForm(String stdPath)
    {
        String retPath = stdPath.replace('/', File.separatorChar);

        return retPath;
    }
}
