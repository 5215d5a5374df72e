package oracle.sysman.oii.oiix;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbIRetry;
import oracle.sysman.oii.oiif.oiifb.OiifbUIManager;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiip.oiipg.OiipgInvalidLinkException;
import oracle.sysman.oii.oiip.oiipg.OiipgLinkAccessException;
import oracle.sysman.oii.oiip.oiipg.OiipgMethodUnsupportedOnPlatformException;

public class OiixFileOps
{

  private static final int BUFF_SIZE = 32768;
  /**
   * Not used by the copy loop; each copy allocates its own buffer of BUFF_SIZE bytes.
   */
  private static final byte[] buffer = new byte[BUFF_SIZE];
  public static int EOF = -1;
  public static final String S_BACKUP_EXTN = ".bak";

  //The method setPermissions checks if source exists or not
  //and if does not exist then throws an IOException or
  //else calls the method setPermissions in OiipgFileSystem class.
  /**
   * This method sets the permissions on the file .
   * @param Permissions to be set and file name
   * @throws IOException when the file does not exist
   */
  
  public static void setPermissions(String as_file, String as_perms)
    throws IOException
  {
    if (new File(as_file).exists())
    {
      OiipgFileSystem.setPermissions(as_file, as_perms);
    }
    else
    {
      Object[] ao_params = {as_file};
      throw new IOException(OiixResourceBundle.getString(
        "S_SOURCE_DOESNT_EXIST",
        ao_params));
    }
  }
  
  //The method chown checks if source exists or not
  //and if does not exist then throws an IOException or
  //else calls the method chown in OiipgFileSystem class.
  /**
   * This method sets the owner and group for a file 
   * @param File name, owner and group
   * @throws IOException when the file does not exist
   */  
  public static void chown(String as_file, String as_owner, String as_group)
    throws IOException
  {
    if (new File(as_file).exists())
    {
      OiipgFileSystem.chown(as_file, as_owner, as_group);
    }
    else
    {
      Object[] ao_params = {as_file};
      throw new IOException(OiixResourceBundle.getString(
        "S_SOURCE_DOESNT_EXIST",
        ao_params));
    }
  }
  
  public static void mkdirs(String as_file, String as_owner, String as_group)
    throws IOException, OiifbCancelException
  {
    OiipgFileSystem.mkdirs(as_file, as_owner, as_group);
  }
  
  public static boolean mkdirs(File ao_dir)
  { 
    return OiipgFileSystem.mkdirs(ao_dir);
  }
  
  /**
   * Copies a file from a specified source to a destination.
   * If writing fails because there is not enough space on the destination
   * volume, an OiifbCancelException is thrown.
   * @param as_src              The source file
   * @param as_dest             The destination
   * @param ab_overWrite        <b>True</b> to overwrite an existing file; 
   *                            <b>false</b> if it doesn't overwrite an existing file. 
   *                            If the destination file exists and the overwrite flag 
   *                            is set to <b>false</b>, the copy is not performed
   * @param ab_mkdirs           <b>True</b> to create destination folders if they don't exist
   * @param ab_setPermissions   <b>True</b> to set permissions for the destination file
   * @param as_perms            The intended permissions for the destination file if 
   *                            setPermissions is <b>true</b>
   * @param as_owner
   * @param as_group 
   * @throws java.io.IOException
   * @throws oracle.sysman.oii.oiif.oiifb.OiifbCancelException
   */
  public static void copyFile(String as_src, String as_dest, boolean ab_overWrite, boolean ab_mkdirs, boolean ab_setPermissions, String as_perms, String as_owner, String as_group)
    throws IOException, OiifbCancelException
  {
    copyFile(as_src, as_dest, ab_overWrite, ab_mkdirs, ab_setPermissions, as_perms, as_owner, as_group, null);
  }
  
  public static long getVolumeFreeSpace(String as_vol)
  {
    OiipgFileSystem ffsTemp = new OiipgFileSystem();
    return ffsTemp.getVolumeFreeSpace(as_vol);
  }
  
  public static String[] getAllVolumeNames()
  {
    OiipgFileSystem ffsTemp = new OiipgFileSystem();
    return ffsTemp.getAllVolumeNames();
  }
  
  /**
   * Copies a file from a specified source to a destination.
   * If writing fails because there is not enough space on the destination
   * volume, an OiifbCancelException is thrown.
   * @param as_src              The source file
   * @param as_dest             The destination
   * @param ab_overWrite        <b>True</b> to overwrite an existing file; 
   *                            <b>false</b> if it doesn't overwrite an existing file. 
   *                            If the destination file exists and the overwrite flag 
   *                            is set to <b>false</b>, the copy is not performed
   * @param ab_mkdirs           <b>True</b> to create destination folders if they don't exist
   * @param ab_setPermissions   <b>True</b> to set permissions for the destination file
   * @param as_perms            The intended permissions for the destination file if 
   *                            setPermissions is <b>true</b>
   * @param as_owner
   * @param as_group 
   * @param progressActionListener  Progress listener which tracks bytes copied.
   * @throws java.io.IOException
   * @throws oracle.sysman.oii.oiif.oiifb.OiifbCancelException
   */
  public static void copyFile(String as_src, String as_dest, boolean ab_overWrite, boolean ab_mkdirs, boolean ab_setPermissions, String as_perms, String as_owner, String as_group, OiifrProgressActionListener progressActionListener)
    throws IOException, OiifbCancelException
  {
    copyFile(as_src, as_dest, ab_overWrite, ab_mkdirs, ab_setPermissions, as_perms, as_owner, as_group, progressActionListener, false);
  }
  /**
   * Copies a file from a specified source to a destination.
   * If writing fails because there is not enough space on the destination
   * volume, an OiifbCancelException is thrown.
   * @param as_src              The source file
   * @param as_dest             The destination
   * @param ab_overWrite        <b>True</b> to overwrite an existing file; 
   *                            <b>false</b> if it doesn't overwrite an existing file. 
   *                            If the destination file exists and the overwrite flag 
   *                            is set to <b>false</b>, the copy is not performed
   * @param ab_mkdirs           <b>True</b> to create destination folders if they don't exist
   * @param ab_setPermissions   <b>True</b> to set permissions for the destination file
   * @param as_perms            The intended permissions for the destination file if 
   *                            setPermissions is <b>true</b>
   * @param as_owner
   * @param as_group 
   * @param progressActionListener  Progress listener which tracks bytes copied.
   * @param ab_backup           <b>True</b> if an existing file needs to be backed up as
   *                            <b>as_dest</b>.bak before overwriting.
   *                            (ab_overWrite must be set to <b>True</b>)
   * @throws java.io.IOException
   * @throws oracle.sysman.oii.oiif.oiifb.OiifbCancelException
   */
  public static void copyFile(String as_src, String as_dest, boolean ab_overWrite,
     boolean ab_mkdirs, boolean ab_setPermissions, String as_perms,
     String as_owner, String as_group,
     OiifrProgressActionListener progressActionListener,
     boolean ab_backup)
      throws IOException, OiifbCancelException
  {
    // calling method with extra parameter ab_retainPermissions = !ab_setPermissions,
    // i.e. the destination gets as_perms if asked, else the permissions of the source file
    copyFile(as_src, as_dest, ab_overWrite, ab_mkdirs, !ab_setPermissions, ab_setPermissions, as_perms,
     as_owner, as_group,
     progressActionListener,
     ab_backup);
  }
  public static void copyFile(String         as_src,
                               String           as_dest,
                               boolean      ab_overWrite,
                              boolean      ab_mkdirs,
                              boolean     ab_retainPermissions,
                              boolean            ab_setPermissions,
                              String      as_perms,
                              String      as_owner,
                              String      as_group,
                              OiifrProgressActionListener progressActionListener,
  boolean     ab_backup)
    throws IOException, OiifbCancelException
  {
    // Only the exact strings are compared, so two different spellings of the same file get past
    // this check.
    if (as_src.equals(as_dest))
    {
      throw new IOException(OiixResourceBundle.getString("S_SOURCE_DEST_SAME"));
    }
    File fl_dest = new File(as_dest); 
    if (fl_dest.exists())
    {
      //don't overwrite if overwrite is false or the destination is not writable
      if (!ab_overWrite || !fl_dest.canWrite())
      {
        return;
      }

      // try to backup files if ab_backup is set to true
      if (ab_backup)
        {
            // A failed backup is only printed, and the overwrite still goes ahead.
            try
            {
                backUpFile(as_dest, as_dest + S_BACKUP_EXTN);
            }
            catch (IOException ex)
            {
                System.out.println("Could not backup file "+as_dest+ " to "+as_dest+S_BACKUP_EXTN);
            }
        }
    }

    //check if source exists
    File source = new File (as_src);
    String errorKey = null;
    // The current time is used only when the source fails the checks below, and then an exception
    // is thrown before any copy.
    long modifiedTime = System.currentTimeMillis();
    if (source.exists())
    {
        if (source.isDirectory())
        {
            errorKey  = "S_ERROR_COPYING_FILE_SOURCE_DIRECTORY";
        }
        else
        {
            // The source's modified time is carried to the destination by copyStream.
            modifiedTime = source.lastModified();
        }
    }
    else
    {
        errorKey = "S_SOURCE_DOESNT_EXIST";
    }

    if (errorKey != null)
    {
        String reason = OiixResourceBundle.getString(errorKey,
                new Object[]{ as_src });

        throw new IOException(OiixResourceBundle.getString("S_ERROR_COPYING_FILE",
            new Object[] {as_src,as_dest,reason}));

    }

    FileInputStream fs_source = null;
    FileOutputStream fs_destination = null;

    String ls_parentDir = null;

    if (ab_mkdirs)
    {
      //create the parent directory of the destination
      String unexpandedCanonicalPath = OiixPathOps.getUnexpandedCanonicalPath(as_dest);        
      String uncxpanedCanonicalStandard = OiixPathOps.getStandardForm(unexpandedCanonicalPath);
      ls_parentDir = OiixPathOps.getNativeForm(
                                              OiixPathOps.getParentDir(uncxpanedCanonicalStandard));   
      // This File object is created and thrown away; the directory is made on the next line.
      new File (ls_parentDir);
      
      OiipgFileSystem.mkdirs(ls_parentDir,as_owner,as_group);
    }

    // Streams are opened only after every check above, so a skipped or refused copy never
    // truncates the destination.
    fs_source = new FileInputStream(new File(as_src));
    fs_destination = new FileOutputStream(new File(as_dest));
    // Passing true closes the source stream too; the jar EOF rule is off for plain files.
    copyStream(fs_source, fs_destination, as_src, as_dest, true, ab_retainPermissions,
               ab_setPermissions, as_perms, as_owner, as_group, modifiedTime, progressActionListener, false);
  }

  public static void copyFile(String as_src, String as_dest, boolean ab_overWrite, boolean ab_mkdirs)
    throws IOException, OiifbCancelException
  {
    // This path never sets permissions, and as_perms "0644" is passed only to fill the argument
    // list; retainPermissions is still true, so the source's permissions are copied.
    copyFile(as_src, as_dest, ab_overWrite, ab_mkdirs, false, "0644", null, null);
  }

  /**
   * Copies a file from a specified source to a destination. If the 
   * destination file exists and the overwrite flag is set to 
   * <i>false</i>, the copy is not performed.
   * @param as_src        The source file
   * @param as_dest       The destination
   * @param ab_overWrite  <b>True</b> to overwrite an existing file; 
   *                      <b>false</b> if it doesn't overwrite an existing file.
   * @throws java.io.IOException
   */
  public static void copyFile(String as_src, String as_dest, boolean ab_overWrite)
    throws IOException, OiifbCancelException
  {
        boolean l_MkDirs = false;
    copyFile(as_src, as_dest, ab_overWrite,l_MkDirs);
  }

  /**
   * copyFileRec Description:
   * Copies a file from a specified source to a destination. If the 
   * destination file exists and the overwrite flag is set to 
   * <i>false</i>, the copy is not performed.
   * In addition, it also creates the destination folders if they don't exist.!
   * @param as_src        The source file
   * @param as_dest       The destination
   * @param ab_overWrite  <b>True</b> to overwrite an existing file; 
   *                      <b>false</b> if it doesn't overwrite an existing file.
   * @throws java.io.IOException, OiifbCancelException
   */
  public static void copyFileRec(String as_src, String as_dest, boolean ab_overWrite)
    throws IOException, OiifbCancelException
  {
    boolean l_MkDirs = true;
    copyFile(as_src, as_dest, ab_overWrite,l_MkDirs);
  }

  /** 
   * Copies recursively a directory and its contents.
   * @param as_src      The source directory
   * @param as_dest     The destination
   * @throws java.io.IOException
   */
  public static void copyDir(File as_src, File as_dest)
    throws IOException
  {
    copyDir(as_src, as_dest, false);
  }

  /**
   * Copies recursively a directory and its contents.
   * @param dirSrc Directory to copy.
   * @param destNew Directory to which its contents will be copied.
   * @param bBackup If true, it will backup existing files with a .bak extension
   * from which the user can restore if necessary.
   * @throws IOException If the destination directory cannot be created, a file
   * cannot be copied, or the source directory does not exist.
   */
  public static void copyDir(File dirSrc, File destNew, boolean bBackup)
     throws IOException
  {
    // bSetPermissions is false here
    copyDir(dirSrc,destNew, bBackup, false);
  }
  /**
   * Copies recursively a directory and its contents.
   * @param fileSource Directory to copy.
   * @param fileDest Directory to which its contents will be copied.
   * @param bBackup If true, it will backup existing files with a .bak extension
   * from which the user can restore if necessary.
   * @param bSetPermissions If true, existing files get permissions 0644 before they are backed up.
   * @throws IOException If the destination directory cannot be created, a file
   * cannot be copied, or the source directory does not exist.
   */
  public static void copyDir(File fileSource, File fileDest, boolean bBackup,
          boolean bSetPermissions) throws IOException
  {
    if (fileSource.exists() && fileSource.isDirectory())
    {
      if (!fileDest.exists())
      {
        if (!OiipgFileSystem.mkdirs(fileDest))
        {
          throw new IOException(OiixResourceBundle.getString("S_CANNOT_CREATE_DESTINATION_DIR", new Object[]{fileDest.getAbsolutePath()}));
        }
      }
      // listFiles returns null when the directory cannot be read, and the loop would then throw
      // NullPointerException.
      File [] lfl_files = fileSource.listFiles();
      for (int i=0; i < lfl_files.length; i++)
      {
        File lfl_file = lfl_files[i];
        // path of the entry inside the destination directory
        String lfs_file = OiixPathOps.concatPath(fileDest.getAbsolutePath(),
                                                 lfl_file.getName());
        // Subdirectories recurse with the same backup and permission flags, so the whole tree is
        // handled alike.
        if (lfl_file.isDirectory())
        {
            copyDir(lfl_file, new File(lfs_file), bBackup, bSetPermissions);
        }
        else
        {
          try
          {
              if (bBackup)
              {
                File fileBackup=new File(lfs_file);
                if (fileBackup.exists())
                {
                    try
                    {
                        // The existing file is set to 0644 first, so a read-only file can still be
                        // read for the backup copy.
                        if (bSetPermissions)
                        {
                            changePermissions(lfs_file,"0644");
                        }
                        backUpFile(lfs_file, lfs_file + S_BACKUP_EXTN);  
                    }
                    catch (IOException ex)
                    {
                        System.out.println("Could not backup file "+lfs_file+ " to "+lfs_file+S_BACKUP_EXTN);
                    }
                }
              }
              // Overwrite is always true here, but copyFile still skips a destination that exists
              // and cannot be written.
              copyFile(lfl_file.getAbsolutePath(), lfs_file, true);
          }
          catch (OiifbCancelException oiifbcex)
          {
            // A cancel from a full disk becomes an IOException, since this method only declares
            // IOException.
            throw new IOException(OiixResourceBundle.getString("S_ERROR_COPYING_FILE", new Object[]{lfl_file.getAbsolutePath(), lfs_file, oiifbcex.getMessage()})); //$NON-NLS-1$
          }
        }
      }
    }
    else
    {
      // A source that is a plain file is reported as not existing.
      throw new FileNotFoundException(OiixResourceBundle.getString("S_SOURCE_DOESNT_EXIST", new Object[]{fileSource.getAbsolutePath()}));  //$NON-NLS-1$
    }
  }
  
  /**
   * Copies a file to a backup name. If the backup name is taken, ".1", ".2", ...
   * is appended until a free name is found.
   * @return the name of the backup file, or null if either argument is null
   */
  public static String backUpFile(String as_oldFilePath, String as_backupFileName)
    throws IOException
  {
    String as_backupFile = null;
    if (as_oldFilePath != null && as_backupFileName != null)
    {
        as_backupFile = as_backupFileName;
        File fl_backup = new File(as_backupFile);
        int li_count = 1;
        // The first free name is used: with "a.bak" and "a.bak.1" taken, the backup goes to
        // "a.bak.2".
        while (fl_backup.exists())
        {
            as_backupFile = as_backupFileName + "." + li_count;
            fl_backup = new File (as_backupFile);
            li_count++;
        }
        try
        {
            // This copy overwrites and creates parent directories, and copies the file's
            // permissions.
            copyFile (as_oldFilePath, as_backupFile, true, true);
        }
        catch (OiifbCancelException oce)
        {
            throw new IOException (oce.getMessage());
        }
    }
    else
    {
        as_backupFile = null;
    }
    return as_backupFile;
  }

  //The method cleanupdelete recursively deletes a directory and all its content
  //by calling the method recdelete in the same class. Files that cannot be
  //deleted are registered for later deletion.

  /**
   * This method recursively deletes a directory and all its content.
   * @param Directory to be deleted
   */
  
  public static void cleanupdelete(File as_file)
  {
    recdelete(as_file,true);
  }

  //The method recdelete checks if the file exists or not and if it
  //does not exist then the method completion takes place.Else it
  //recursively deletes the files in the directory and then the directory itself.

  /**
   * This method recursively deletes a directory and all its content.
   * @param Directory to be deleted
   */
  private static void recdelete(File as_file,boolean bLockedDelete)
  {
    // Nothing to do for a path that is already gone, so calling this twice is harmless.
    if (!as_file.exists())
	      return;        
	    
	    String[] ao_files = as_file.list();
	    int li_length = 0; 

        // list() returns null for a plain file or an unreadable directory; then only the path
        // itself is deleted.
        if (ao_files != null)
        {
            li_length = ao_files.length;
        }
        for (int i=0; i < li_length; i++)
        {
            File ao_child = new File(as_file,ao_files[i]);
            if (ao_child.isDirectory())
            {
                recdelete (ao_child,bLockedDelete);
            }
            else
            {
                delFile(ao_child,bLockedDelete);
            }
        }
        // The directory is deleted last, after its children; it stays if any child could not be
        // removed.
        delFile(as_file,bLockedDelete);
  }
  public static void recdelete(File as_file)
  {
	  recdelete(as_file,false);	  
  }
  private static void delFile(File as_file,boolean bHandleLockedFile)
  {
	    if (!as_file.delete())
	    {
	    	// files that cannot be deleted are registered for later deletion only when requested
	    	if (bHandleLockedFile && as_file.exists())
	    	{
	    		OiipgFileSystem.registerFileToDelete(as_file);
	    	}
	    }	  
  }
  
  
  //The method recdelete deletes a file and its empty parent directories 
  //until it reaches a directory that is not empty or the given root directory.

  /**
   * This method deletes a file and its empty parent directories.
   * @param Root Directory and the directory/file to be deleted
   */
  
  public static void recdelete(String as_dir, String as_file)
  {
    File ao_file = new File(as_file);
    File ao_dir = new File(OiixPathOps.getNativeForm(as_dir));

    // The result is ignored; the parent walk below runs even if the file is still there.
    ao_file.delete();
    File ao_parentdir = ao_file.getParentFile();

    // The walk stops at the root directory, at the file system top, or at the first parent that is
    // not empty; the root itself is never deleted.
    while ((ao_parentdir != null) && (!ao_parentdir.equals(ao_dir)))
    {
      String[] ao_files = ao_parentdir.list();
      // A parent whose listing fails counts as empty, and a delete is tried on it.
      if ((ao_files == null) || (ao_files.length == 0))   //EMPTY DIRECTORY
      {
        ao_parentdir.delete();
        ao_parentdir = ao_parentdir.getParentFile();
      }
      else
      {
        break;
      }
    }
  }

  /**
   * Display the disk full message (S_DISK_FULL) and asks the user to free up some space to allow 
   * installing the necessary files. To enable the cancel button in the retry message 
   * the ab_enableCancel flag would be set to true, else it should probably be false.
   * @param al_space           the required size of the available disk space in bytes
   * @param as_path            the complete path of the installation
   * @param ab_enableCancel    <b>true</b> to have a cancelbuttonin the retry message; 
   *                           <b>false</b> if not
   * @throws oracle.sysman.oii.oiif.oiifb.OiifbCancelException
   */
  public static void validateDiskSpace(long al_space, String as_path, boolean ab_enableCancel)
    throws OiifbCancelException
  {
    validateDiskSpace(al_space, as_path, ab_enableCancel, true);
  }

  /**
   * Display the disk full message (S_DISK_FULL) and asks the user to free up some space to allow 
   * installing the necessary files. To enable the cancel button in the retry message 
   * the ab_enableCancel flag would be set to true, else it should probably be false.
   * @param al_space            the required size of the available disk space in bytes
   * @param as_path             the complete path of the installation
   * @param ab_enableCancel     <b>true</b> to have a cancelbuttonin the retry message; 
   *                            <b>false</b> if not
   * @param ab_showRetryDialog  <b>true</b> to display a retry message; otherwise
   *                            an OiifbCancelException is thrown when the space is not available
   * @throws oracle.sysman.oii.oiif.oiifb.OiifbCancelException
   */
  public static void validateDiskSpace(long al_space, String as_path, boolean ab_enableCancel, boolean ab_showRetryDialog)
    throws OiifbCancelException
  {
    String ls_message = MessageFormat.format(OiixResourceBundle.getString("S_DISK_FULL"), 
                                             new String[]{as_path});

    do
    {
      // A 5 KB margin is added to the request, so 1000 bytes asked checks for 1000 + 5120 = 6240
      // bytes free.
      if (!OiipgFileSystem.isSpaceAvailable(al_space + 5*1024, as_path))
      {
        //if running in silent mode, always throw cancel exception without showing retry message.
        if (!ab_showRetryDialog)
        {
          throw new OiifbCancelException(ls_message, true);
        }
                  
        OiifbIRetry retryinterface = OiifbUIManager.getRetryInterface(ls_message);
        retryinterface.setEnableCancel(ab_enableCancel);
        
        // 2 means retry; any other choice cancels
        if (retryinterface.doModal() != 2)
        {
          throw new OiifbCancelException(ls_message, true);
        }
      }
      else
      {
        break;
      }
    }
    while(true);
  }

  /**
   * Call the other validateDiskSpace method with ab_enableCancel flag set to <b>true</b>
   * @param al_space           the required size of the available disk space in bytes
   * @param as_path            the complete path of the installation
   * @throws oracle.sysman.oii.oiif.oiifb.OiifbCancelException
   */
  public static void validateDiskSpace(long al_space, String as_path) 
    throws OiifbCancelException
  {
    validateDiskSpace(al_space, as_path, true);
  }

  /**
   * Validate whether the amount of space is available on the disk to perform the installation
   * @param as_src             Complete path of the installation kit
   * @param as_path            Complete path of the installation
   * @throws oracle.sysman.oii.oiif.oiifb.OiifbCancelException
   */
  public static void validateDiskSpace(String as_src, String as_path) 
    throws OiifbCancelException
  {
    File fl_src = new File(as_src);

    // length() is 0 for a missing file, so then only the 5 KB margin is checked.
    long ll_filelen = fl_src.length();
    validateDiskSpace(ll_filelen, as_path);
  }

  /**
   * Copies the contents from an input stream to an output stream and closes
   * both streams.
   * If a write fails and there is not enough free space on the volume of
   * as_filePath, an OiifbCancelException is thrown.
   * @param inStream          The input stream 
   * @param outStream         The output stream
   * @param as_filePath       The file destination path
   * @throws java.io.IOException
   * @throws oracle.sysman.oii.oiif.oiifb.OiifbCancelException
   */
  public static void copyStream(InputStream inStream, OutputStream outStream, String as_filePath)
    throws IOException, OiifbCancelException
  {
    copyStream(inStream, outStream, as_filePath, true);
  }
 
  /**
   * Copies the contents of a jar entry stream to an output stream. An
   * EOFException while writing is ignored.
   * Afterwards the modified time, permissions and ownership of the destination
   * file are set.
   * @param inStream              The input stream 
   * @param outStream             The output stream
   * @param as_filePath           The file destination path
   * @param ab_closeInput         <b>true</b> to close the input stream after copying
   * @param ab_setPermissions     <b>true</b> to set as_perms on the destination file
   * @param as_perms     Permissions to set
   * @param as_owner     Owner to change to
   * @param as_group     Group to change to
   * @param al_modifiedTime the modified time; -1 for the current time
   * @throws java.io.IOException
   * @throws oracle.sysman.oii.oiif.oiifb.OiifbCancelException
   */
  public static void copyStreamFromJar(InputStream inStream, OutputStream outStream, 
    String as_filePath, boolean ab_closeInput,boolean ab_setPermissions,
    String as_perms, String as_owner ,String as_group, 
    long al_modifiedTime,OiifrProgressActionListener progressListener)
    throws IOException, OiifbCancelException
  {
    copyStream(inStream, outStream, as_filePath, ab_closeInput,ab_setPermissions,
    as_perms, as_owner, as_group, al_modifiedTime, progressListener, true);
  }
  /**
   * Copies the contents from an input stream to an output stream.
   * Afterwards the modified time, permissions and ownership of the destination
   * file are set.
   * @param inStream              The input stream 
   * @param outStream             The output stream
   * @param as_filePath           The file destination path
   * @param ab_closeInput         <b>true</b> to close the input stream after copying
   * @param ab_setPermissions     <b>true</b> to set as_perms on the destination file
   * @param as_perms     Permissions to set
   * @param as_owner     Owner to change to
   * @param as_group     Group to change to
   * @param al_modifiedTime the modified time; -1 for the current time
   * @throws java.io.IOException
   * @throws oracle.sysman.oii.oiif.oiifb.OiifbCancelException
   */
  public static void copyStream(InputStream inStream, OutputStream outStream, 
    String as_filePath, boolean ab_closeInput,boolean ab_setPermissions,
    String as_perms, String as_owner ,String as_group, 
    long al_modifiedTime,OiifrProgressActionListener progressListener) 
    throws IOException, OiifbCancelException
    {
      copyStream(inStream, outStream, as_filePath, ab_closeInput,ab_setPermissions,
      as_perms, as_owner, as_group, al_modifiedTime, progressListener, false);

    }
    private static void copyStream(InputStream inStream, OutputStream outStream, 
    String as_filePath, boolean ab_closeInput,boolean ab_setPermissions,
    String as_perms, String as_owner ,String as_group, 
    long al_modifiedTime,OiifrProgressActionListener progressListener,boolean bEOF) 
    throws IOException, OiifbCancelException
  {
    copyStream(inStream, outStream, null, as_filePath, ab_closeInput,false,ab_setPermissions,
                   as_perms, as_owner, as_group, al_modifiedTime, progressListener,bEOF);
  }
  private static void copyStream(InputStream inStream, OutputStream outStream, 
                                 String sourcePath, String as_destPath,  boolean ab_closeInput,
                                 boolean ab_retainPermissions,  boolean ab_setPermissions,
                                 String as_perms, String as_owner ,String as_group, 
                                 long al_modifiedTime, OiifrProgressActionListener progressListener, boolean bEOF)

    throws IOException, OiifbCancelException
  {
    copyStream(inStream, outStream, as_destPath, ab_closeInput, progressListener, bEOF);

    //calling this method after writing to the stream
    setFileTime (as_destPath, al_modifiedTime);
    
    // ab_retainPermissions overrides ab_setPermissions
    if (ab_retainPermissions)
    {
    	setPermissionsLike(sourcePath, as_destPath);
    }
    else if (ab_setPermissions)
    {
    	int i_retcode = changePermissions(as_destPath, as_perms);
    	if (i_retcode != 0)
    	{	
			String ls_err = OiixResourceBundle.getString("S_PERMISSIONS_NOT_SET",new String[]{as_destPath,as_perms,""}); //$NON-NLS-1$
			throw new IOException(ls_err);
    	}    	
    }
    // Ownership is changed on every copy; null owner and group become empty strings before the
    // native chown.
    changeOwnership(as_destPath,as_owner,as_group);
  }

  /**
   * Sets the modified time for a destination file to a modified time value.
   * @param ls_dest The destination file for which to set the modified time.
   * @param ll_modifiedTime the time (in milliseconds) since the epoch which to 
   * set the modfied time to
   */
  public static boolean setFileModifiedTime (String ls_dest, long ll_modifiedTime)
  {
    //if modifiedTime = -1 then set the modifed time of the file to the
    //current time
    if (ll_modifiedTime == -1)
    {
      Date currentTime = new Date();
      ll_modifiedTime = currentTime.getTime();
    }

    File ls_destFile = new File (ls_dest);
    return ls_destFile.setLastModified(ll_modifiedTime);
  }
  
  /**
  * This function is for setting the modifiedTime of the file.
  */
  public static void setFileTime (String ls_dest, long ll_modifiedTime)
  {
    setFileModifiedTime(ls_dest, ll_modifiedTime);
  }


  private static void copyStream(InputStream inStream, OutputStream outnotcompress,
                                 String as_destPath, boolean ab_closeInput,
                                 OiifrProgressActionListener progressListener, boolean bEOF)
    throws IOException, OiifbCancelException
  {
    if (inStream == null)
      throw new IOException(OiixResourceBundle.getString("S_INPUT_STREAM_IS_NULL"));

    if (outnotcompress == null)
      throw new IOException(OiixResourceBundle.getString("S_OUTPUT_STREAM_IS_NULL"));

    int len = 0; //reads number of bytes read
    // This counter is never increased in the loop, so the space check after a failed write always
    // asks for 5 KB over zero bytes.
    int numBytesWrittenSoFar = 0;

    // reads go through a 32k buffer owned by this call
    byte[] buffer = new byte[BUFF_SIZE];
    while ((len = inStream.read(buffer)) !=  -1)
    {
      try
      {
        outnotcompress.write(buffer, 0, len);
        if (progressListener != null)
        {
          progressListener.addBytes(len);
        }
      }
      catch (EOFException exc)
      {
        // an EOFException is tolerated only when copying from a jar
        if (!bEOF)
        {
          throw exc;
        }
      }
      catch(IOException ioexception)
      {
        // A failed write counts as a full disk only when the volume lacks room for the bytes
        // written so far plus 5 KB; otherwise the original exception is rethrown unchanged.
        if (OiipgFileSystem.isSpaceAvailable(numBytesWrittenSoFar + 5*1024, as_destPath))
        {
          throw ioexception;
        }
        else
        {
          // With retry and cancel both off, this throws OiifbCancelException when space is short;
          // the failed chunk is not written again, and the loop goes on with the next read.
          validateDiskSpace(numBytesWrittenSoFar, as_destPath, false, false);
        }
      }
     }    
    // The output stream is always closed here, but only on success; an exception above leaves both
    // streams open.
    if (outnotcompress != null)
    {
      outnotcompress.close();
    }
    // The input stream stays open unless the caller asks to close it, so callers that reuse an
    // input stream, such as one jar opened for many entries, can pass false.
    if (ab_closeInput)
    {
      if (inStream != null)
      {
        inStream.close();
      }
    }

  } 

  public static void copyStream(InputStream inStream, OutputStream outnotcompress, String as_destPath, boolean ab_closeInput)
          throws IOException, OiifbCancelException
  {
    copyStream(inStream, outnotcompress, as_destPath, ab_closeInput, null, false);
  }

  public static void writeStream(BufferedOutputStream outStream, byte[] aBA, int al_len, String as_destPath)
  throws IOException, OiifbCancelException
  {
     boolean finished = false;
     // The same chunk is written again after each retry until it succeeds or validateDiskSpace
     // throws a cancel.
     while (!finished)
     {
       try
       {
         outStream.write(aBA, 0, al_len);
         finished = true;
       }
       catch (IOException ioexception)
       {
         //if there is enough space, we need to retreive the original IOException
         if (OiipgFileSystem.isSpaceAvailable(al_len + 5*1024, as_destPath))
           {
             throw ioexception;
           }
         // if there is not enough space, push it to the modal retry dialog
         else
           {
             validateDiskSpace(al_len, as_destPath, false, false);
             //continue copying...
             finished = false;
           }
       }
     }
  }

  /**
   * Creates the directory as_destPath with all missing parents and returns
   * the nearest ancestor which already existed, or "/" if there is none.
   */
  public static String createDirForDest(String as_destPath)
    throws IOException
  {
    File fl_destDir;
    String ls_parentDir = new File(as_destPath).getParent();
    // Walks upward to find the nearest existing ancestor; for "/a/b/c" with only "/a" present this
    // returns "/a".
    while (ls_parentDir != null)
    {
      fl_destDir = new File(ls_parentDir);
      if (!fl_destDir.exists())
      {
        ls_parentDir = fl_destDir.getParent();
      }
      else
      {
        break;
      }
    }

    //if mkdirs fails, try again!
    try
    {
      // mkdirs reports failure by its return value, which is ignored; the catch only handles an
      // exception.
      mkdirs(new File(as_destPath));
    }
    catch (Exception e)
    {
      mkdirs(new File(as_destPath));

    }
    // Null means no ancestor existed, or a relative path had no parent part.
    if (ls_parentDir == null)
      ls_parentDir="/";
    return ls_parentDir;
  }
  
  public static long getTotalFileSize(File files, boolean bRecursive)
      {
          long ll_filesLength = 0;
          String[] ls_files;
          String ls_currentFile;

          // A plain file gives its own size; a path that is neither a file nor a listable
          // directory gives 0.
          if (files.isFile())
          {
              ll_filesLength = files.length();   
          }
          else if ( (ls_files = files.list()) != null)
          {
              String ls_dirName = files.getAbsolutePath();
              for (int i = 0; i < ls_files.length; i++)
              {
                  ls_currentFile = OiixPathOps.concatPath(ls_dirName, ls_files[i]);
                  File fileTemp = new File(ls_currentFile);
                  // Without recursion a subdirectory adds only the length() of the directory
                  // entry, not its contents.
                  if (bRecursive && fileTemp.isDirectory())
                  {
                      ll_filesLength += getTotalFileSize (fileTemp, bRecursive);
                  }
                  else
                  {
                      ll_filesLength += fileTemp.length();                   
                  }
              }
          }
          return ll_filesLength;
      }
  
 //The method setPermissions sets the permissions on the file and then its
 //owner and group. An IOException is thrown if the permissions cannot be set.
  public static void setPermissions(String as_target,
                                    String as_perm,
                                    String as_owner,
                                    String as_group)
    throws IOException
  {
    int i_retcode = changePermissions(as_target, as_perm);
    if (i_retcode != 0)
    {
      String ls_err = OiixResourceBundle.getString("S_PERMISSIONS_NOT_SET",new String[]{as_target,as_perm,""});
      throw new IOException(ls_err);		
    }
    changeOwnership(as_target, as_owner,as_group);
  }
  
  private static int changeOwnership(String as_target,
                                     String as_owner,
                                     String as_group)
    throws IOException
  {
    int i_retcode;
    
    if (as_owner == null)
    {
      as_owner = "";
    }

    if (as_group == null)
    {
      as_group = "";
    }

    i_retcode = OiipgFileSystem.chown(as_target, as_owner, as_group);
    
    return i_retcode;
  }  

  /**
   * @param sourcePath Source file
   * @param destPath Destination file
   * This method sets permissions on destination file which are the same
   * as those of the source file. The source file is assumed to exist
   * @return Returns 0 if the system call to set permissions was successful
   * @throws IOException
   */
  public static int setPermissionsLike(String sourcePath, String destPath) 
    throws IOException
  {
      return OiipgFileSystem.setPermissionsLike(sourcePath, destPath);
  }

  /**
   * This method changes permissions on file as_file to as_perm 
   * @param as_file Destination file
   * @param as_perm New permissions
   * @return Returns 0 if the system call to set permissions was successful
   */
  public static int changePermissions(String as_file, String as_perm)
  {
	  String ls_perms=null;
    // Null or blank permissions fall back to 0644.
    if (as_perm == null || as_perm.trim().length()==0)
    {
    	ls_perms="0644";
    }
    else
    {
    	ls_perms=as_perm.trim();
    }
    int i_perm = 0644;
    int li_parsed=-1;
    int i_retcode = 0;
    try
    {
    	// Parsed as octal, so "755" and "0755" both become 493.
    	li_parsed=Integer.valueOf(ls_perms,8);
    }
    catch (NumberFormatException e)
    {
	    // permissions that are not an octal number are passed to chmod
	    i_retcode = runChmod(ls_perms, as_file);
	    return (i_retcode);
    }       
    i_retcode = changePermission(as_file, li_parsed);
    return i_retcode;
  }

  private static int runChmod(String as_perms, String as_file)
  {
    try
    {
      ProcessBuilder pb = new ProcessBuilder(new String[]{"chmod", as_perms, as_file});
      pb.redirectErrorStream(true);
      Process p = pb.start();
      InputStream in = p.getInputStream();
      byte[] ab_out = new byte[1024];
      // Output is read to the end, so the child cannot block on a full pipe before waitFor.
      while (in.read(ab_out) != -1)
      {
      }
      in.close();
      return p.waitFor();
    }
    catch (IOException e)
    {
      return -1;
    }
    catch (InterruptedException e)
    {
      // The interrupt flag is set again so callers can still see it.
      Thread.currentThread().interrupt();
      return -1;
    }
  }

  /**
   * @param as_cmd  This is the command to execute
   * This method execute any system call i.e we pass it the string command
   * and it will execute it. And the return value will tell us whether
   * the system call was successful or not.
   * @return the return value will tell us whether the system call was 
   * successful or not
   */
  public static int sysFunction(String as_cmd)
  {                                 
     return OiipgFileSystem.sysFunction(as_cmd);
  }
  
  /*
   * @param as_file Changes the owner of the file; returns -1 on failure.
   **/
    public static int changeOwner(String as_file, String as_newOwner)
    {
        int i_result = -1;  //indicating failure of method
        try
        {
            // A null group is passed here; the return is -1 only when chown throws.
            i_result = OiipgFileSystem.chown(as_file,as_newOwner,null);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        return i_result;  
    }
    
    /*
     * @param as_file Changes the group ownership of the file.
     **/
  
      public static int changeGroup(String as_file,String as_newGroup)
      {
          return OiipgFileSystem.changeGroup(as_file,as_newGroup);
      }

      /*
       * @param as_file Changes the ownership and group ownership of the file
       **/  
      public static int changeOwnerAndGroup(String as_file, String as_newOwner, String as_newGroup)
      {
          return OiipgFileSystem.changeOwnerAndGroup(as_file,as_newOwner,as_newGroup);
      }  
      
      /*
       * Changes the permission of the file or directory to the given value.
       */  
      public static int changePermission(String as_dirorfile, int ai_perm)
      {
         return OiipgFileSystem.changePermission(as_dirorfile,ai_perm);
      }

    /*
     * @param as_file Returns the permission of the file.
     **/  
    public static int getPermission(String as_file)
    {
        return OiipgFileSystem.getPermission(as_file);
    }

    /**
     * getDllVersion Description:
     * @param as_libraryname
     * @return the version string in the format specified in getLibVersion in OiipgFileSystem
     * @throws OiilNativeException
     */
    public static String getDllVersion(String as_libraryname)
        throws OiilNativeException
    {
        return OiipgFileSystem.getDllVersion(as_libraryname);
    }

    /**
     * getFixedDllVersion Description:
     * @param as_libraryname
     * @return String containing the dll verison(AIX, WINDOWS)
     * @throws OiilNativeException
     */
    public static String getFixedDllVersion(String as_libraryname)
        throws OiilNativeException
    {
        return OiipgFileSystem.getFixedDllVersion(as_libraryname);
    }

    /**
     * isFileInUse Description:
     * @param as_filename   the filename for the file to check
     * @return if the file is in use or not
     */
    public static boolean isFileInUse(String as_filename)
        throws OiilNativeException
    {
        return OiipgFileSystem.isFileInUse(as_filename);
    }

    /**
    * @param as_filename the file to touch
    * @return int
    */
    public static int touchFile(String as_filename)
        throws OiipgMethodUnsupportedOnPlatformException
    {
        return OiipgFileSystem.touchFile(as_filename);
    }
  
    /**
      * Executes the given target of a Makefile.
      * 
      * @param as_makefile    The make file
      * @param as_target      Name of the make file target
      * @return               Return code for executing makefile
      */public static int executeMakeFile(String as_makefile,String as_target)
      {
        return OiipgFileSystem.executeMakeFile(as_makefile,as_target);
      }

    /**
     *  @param  as_link  the linkpath
     *  @return int
     */
    public static int deleteLink(String as_link)
    {
        return OiipgFileSystem.deleteLink(as_link);
    }

    /**
     * linkExists method
     * param link
     * @return boolean value by checking the link if it is there
     */
    public static boolean linkExists(String as_link) 
    throws OiipgLinkAccessException, OiipgInvalidLinkException
    {
        return OiipgFileSystem.linkExists(as_link);
    }

    /**
     * validLinkExists method
     * param link
     * @return boolean value by checking if a valid link is there
     */
    public static boolean validLinkExists(String as_link)
    {
        return OiipgFileSystem.validLinkExists(as_link);
    }

    /**
    @param  oldpath  path which the link is pointing to
    @param  newpath  path of the link to be created
    @return int
    */
    public static int createLink(String as_oldPath, String as_newPath)
    {
        return OiipgFileSystem.createLink(as_oldPath,as_newPath);
    }
  
    /**
     * this method does macro substitution on the inputfile and looks for
     * macros specified in haspMap passed in
     * OiixFileOps instantiateFile Description:
     * @param ls_fileName - The file to be subsituted
     * @param ls_installFileName - The new file with substitutions made
     * @param a_macroSubsHashMap - hash map contains the macro to look for and its substitutions
     * @param as_MacroEncloser - this is a char determining what is to mark the
     *            beginning and end of a macro
     *            i.e. "A macro will be " as_MacroEncloser and as_MacroEncloser
     * @throws FileNotFoundException
     */
    public static void instantiateFile(String ls_fileName, String ls_installFileName, HashMap a_macroSubsHashMap, String as_MacroEncloser)
        throws FileNotFoundException, IOException
    {
        // Streams are closed only on the success path; a read or write error leaves both open.
        try {
            BufferedReader bis = new BufferedReader(new FileReader(ls_fileName));
            PrintWriter bos = new PrintWriter(new BufferedWriter(new FileWriter(ls_installFileName)));
            String ls_sourceLine = null;

            while ((ls_sourceLine = bis.readLine()) != null) {
                // Each line is processed alone, so a macro cannot span lines.
                bos.write (processString(ls_sourceLine, a_macroSubsHashMap, as_MacroEncloser));
                bos.println();
            }
            bis.close();
            bos.close();
        } catch(FileNotFoundException e) {
            throw e;
        } catch(IOException e) {
            throw e;
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    private static String processString(String ls_sourceLine, HashMap a_macroSubsHashMap, String as_MacroEncloser)
    {
        StringBuffer ls_SubLine = new StringBuffer();

        // Index of the last encloser seen; -1 so the first text part starts at 0.
        int li_currentPosition = -1;
        int li_textState = 0;
        int li_lookUpState = 1;
        int i = 0;
        int li_currentState = li_textState;
        String ls_zeroLenString = "";
        String ls_macro = ls_zeroLenString;


        //go through the source line and look for as_MacroEncloser pairs
        //and substitute the enclosed macros.
        //there should be always an even number of as_macroEncloser indicators or else it wont identify it ...
        // li_currentState--->0(text) means it is writing the source line as is
        // li_currentState--->1(to look up) means it is trying to macro substitute
        while (i < ls_sourceLine.length()) {
            i = ls_sourceLine.indexOf(as_MacroEncloser,i);
            if (i == -1) {
                i = ls_sourceLine.length();
                continue;
            } else if (li_currentState == li_textState) { //look up macro...
                // Text between the previous encloser and this one is copied unchanged.
                ls_SubLine.append(ls_sourceLine.substring(li_currentPosition+1, i));
                li_currentState = li_lookUpState;
            } else if (li_currentState == li_lookUpState) {
                // the macro key includes both enclosers
                ls_macro = ls_sourceLine.substring(li_currentPosition,i+1);
                String ls_tmp = (String) a_macroSubsHashMap.get(ls_macro.toLowerCase());
                if (ls_tmp == null) {
                    // An unknown macro is written back as it was, enclosers and all.
                    ls_tmp = ls_macro;
                }
                ls_SubLine.append(ls_tmp);
                li_currentState = li_textState;
            }

            li_currentPosition = i;
            // The search goes on one position after the encloser; this assumes a one-character
            // encloser.
            i++;
        }
        // After the loop the tail is appended; in text state the encloser itself is skipped, while
        // an unclosed macro keeps its opening encloser.
        i = li_currentPosition;
        if (li_currentState == li_textState) {
            i++;
        }

        if (i != ls_sourceLine.length()) {
            ls_SubLine.append(ls_sourceLine.substring(i,ls_sourceLine.length()));
        }
        return (ls_SubLine.toString());

    }

    public static void main (String[] args) 
    throws Exception
    {
        // With no arguments args[0] throws ArrayIndexOutOfBoundsException.
        if (args[0].equalsIgnoreCase("chown"))
        {
          if (args.length == 4)
          {
            chown (args[1], args[2], args[3]);
          }
          else
          {
            // Any length other than 4 calls chown with null owner and group, and args[1] must
            // still be present.
            chown (args[1], null, null);
          }
        }
        else if (args[0].equalsIgnoreCase("perms"))
        {
            if (args.length == 3)
            {
                setPermissions (args[1], args[2]);
            }
            else
            {
                System.out.println ("Usage:... perms <filename> <permissions>");
            }
        }
        else if (args[0].equalsIgnoreCase("md"))
        {
            if (args.length == 4)
            {
                mkdirs (args[1], args[2], args[3]);
            }
            else
            {
                System.out.println ("Usage:... md <dirname> <owner> <group>");
            }
        }
        else if (args[0].equalsIgnoreCase("copyFile"))
        {
            // Takes exactly ten values after the command, in the order shown in the usage text.
            if (args.length == 11)
            {
                String as_source = args[1];
                System.out.println("Source:" + as_source);
                String as_destination = args[2];
                System.out.println("Destination:" + as_destination);
                // Boolean.valueOf is true only for "true" in any case; any other text is false.
                boolean bOverwrite = Boolean.valueOf(args[3]).booleanValue();
                System.out.println("Overwrite:" + bOverwrite + ":" + args[3] + ":");
                boolean bMkDirs = Boolean.valueOf(args[4]).booleanValue();
                System.out.println("bMkDirs:" + bMkDirs + ":" + args[4] + ":");
                boolean bRetainPermissions = Boolean.valueOf(args[5]).booleanValue();
                System.out.println("bRetainPermissions:" + bRetainPermissions + ":" + args[5] + ":");
                boolean bSetPermissions = Boolean.valueOf(args[6]).booleanValue();
                System.out.println("bSetPermissions:" + bSetPermissions + ":" + args[6] + ":");
                String as_perms = args[7];
                System.out.println("Permissions:" + as_perms);
                String as_owner = args[8];
                System.out.println("Owner:" + as_owner);
                String as_group = args[9];
                System.out.println("Group:" + as_group);
                boolean bBackup = Boolean.valueOf(args[10]).booleanValue();
                System.out.println("Backup:" + bBackup + ":" + args[10] + ":");
                copyFile (as_source, as_destination, bOverwrite, bMkDirs, bRetainPermissions,
                        bSetPermissions, as_perms, as_owner, as_group, null, bBackup);
            }
            else
            {
                System.out.println("Usage:... copyFile <src> <dest> <overwrite> <make dir>" + 
                                   " <retain permissions> <set permissions> <permissions>" + 
                                   " <owner> <group> <backup>");
            }
        }
        else if (args[0].equalsIgnoreCase("copyStream"))
        {
            if (args.length == 3)
            {
                copyStream(new BufferedInputStream(new FileInputStream (args[1])),
                                                   new BufferedOutputStream (new FileOutputStream (args[2])),
                                                   args[2]);
            }
            else
            {
                System.out.println ("Usage:... copyStream <src> <dest>");
            }
        }
        else if (args[0].equalsIgnoreCase("copyDir"))
    {
            if (args.length == 3 || args.length == 4)
        {
                String srcString = args[1];
                String destString = args[2];
                boolean bBackup = false;  
                if (args.length==4)
                {
                   bBackup = Boolean.valueOf(args[3]).booleanValue();
            }
                copyDir (new File (srcString), new File (destString), bBackup);
        }
        else
        {
                System.out.println ("Usage: copyDir <source directory> <destination directory> [<true/false: whether to backup existing files or not; default:false>]");
            }
        }
        else if (args[0].equalsIgnoreCase("diskspace"))
        {
          long ll_diskSpace = 0;
          long ll_filesLength = 0;
          if (args.length != 2 && args.length != 3)
          {
            System.out.println ("Usage:... diskspace <src> [-recurse]");
          }
          else
          {
            boolean recurse = false;
            if (args.length == 2)
            {
              recurse = false;
            }
            else if (args[2].equalsIgnoreCase("-recurse"))
            {
                recurse = true;
            }
            else
            {
                System.out.println ("Usage:... diskspace <src> [-recurse]");
                System.out.println ("Assuming no recurse");
            }


            File files = new File(args[1]);
              long ll_beginTime = System.currentTimeMillis ();
              ll_filesLength = getTotalFileSize(files, recurse);
              long ll_endTime = System.currentTimeMillis ();
              System.out.println("Space taken by " + args[1] + " = " + ll_filesLength);
              System.out.println("Time to compute = " + (ll_endTime - ll_beginTime) + "ms");

          }
      }
        // Exits with 0 even when the command was wrong or printed usage; an exception thrown above
        // skips this call.
        System.exit(0);
    }
  
}
