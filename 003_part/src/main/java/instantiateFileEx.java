import java.io.File;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * fileActions 2.3 instantiateFileEx: instantiateFile (with its "%" delimiter, which a null
 * delimiter input means) that keeps the file's mode on every Unix platform.
 */
public class instantiateFileEx extends instantiateFile
{

public String getDescription(Vector inputs)
{
        // "source" fills "%1%" and "destination" fills "%2%" in the description.
        return (OiixInstantiateString.processString(OiActionFileRes.getString("instantiateFileEx_desc"),
               new String[] {"%1%", "%2%"},
               new String[] {(String)retItem(inputs, "source"), (String)retItem(inputs, "destination")}));
}

public void installAction(Vector inputs, Vector outputs) throws OiilActionException
{
        String source      = (String)retItem(inputs, "source");
        String destination = (String)retItem(inputs, "destination");
        // Stays null off Unix or when the source is missing, and then no mode is set afterwards.
        ssOiFileClassux170 ssOiFileClassobj = null;
        int filePermis = 0;

        // Read before instantiation: in the same-file case the source is replaced. A missing
        // source is left to instantiateFile's FileNotFoundException.
        if (OiixPlatform.isPlatInGroup(OiixPlatform.UNIX, OiixPlatform.getCurrentPlatform())
            && new File(source).exists())
        {
                ssOiFileClassobj = new ssOiFileClassux170();
                // -1 means the mode could not be read, and the action stops before the file is
                // touched.
                filePermis = ssOiFileClassobj.getPermission(source);
                if (filePermis == -1)
                        throw permissionException("GetFilePermissionException", source);
        }

        super.installAction(inputs, outputs);

        // A nonzero result is a failed change. The destination takes the source's mode, so a file
        // instantiated onto itself keeps its mode.
        if (ssOiFileClassobj != null && ssOiFileClassobj.changePermission(destination, filePermis) != 0)
                throw permissionException("SetFilePermissionException", destination);
}

/**
 * The file name fills "%1%" in the message from "<name>_desc".
 */
private OiilActionException permissionException(String name, String file)
{
        return new OiilActionException(name,
               OiixInstantiateString.processString(OiActionFileRes.getString(name + "_desc"),
               new String[] {"%1%"}, new String[] {file}),
               2);
}

}
