package oracle.sysman.oic.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import oracle.sysman.oic.common.Logger;
import oracle.sysman.oic.common.PropertiesManager;
import oracle.sysman.oic.common.ResourceBundleManager;

/**
 *
 * This class provides interface to copy file(s)/directory(ies) from source location to the destination
 * location. This class can copy files which has wildcard characters (i.e. *)
 * but it does not support (?) wildcard characters that matches a single character.
 *
 */

public class CopyFile
{
   // The wildcard character allowed in the source files.
   // Can allow more than one.  Currently only supports '*' 
   private static char WILDCARD_CHAR = '*';
   
   // The buffer size used for copying files.
   private static int BUF_SIZE = 2048;
   
   /**
    * Runs once when the class loads, so a changed Copy_Buffer_Size property only takes effect in a
    * new JVM.
    */
   static
   {
       String bufsize= PropertiesManager.getProperty("Copy_Buffer_Size");
      
		// A value that is not a number makes parseInt throw here, which fails class
		// initialisation; zero or a negative value would break the read loop in copyFile.
		if((bufsize != null) && (bufsize.length()!=0))
           BUF_SIZE = Integer.parseInt(bufsize);
       
       Logger.info(ResourceBundleManager.getString("COPY_BUF_SIZE_SET", new Object[] {String.valueOf(BUF_SIZE)} ));
   }
   
   /**
	 * Copies one or multiple file(s) from source location to the destination. Directories
	 * can be copied if specified by finalParam isRecursive.
	 *
	 * @param src The string represents the absolute path(s) to be copied. If the source path
	 * has wild card *, it will be expanded first using the method expandWildCard().
	 * @param dest The string represents the destination. If there are multiple source path
	 * expanded, the destination path must be a directory in the file system.
	 * @param isRecursive A flag indicate copying directory recursively
	 * @param overWrite A flag indicating to overwrite existing file (if any). 
	 *
	 */
	 
	public static void copyFiles(String src, String dest, boolean isRecursive, boolean overWrite)
	{
		Logger.info(ResourceBundleManager.getString("EXPANDING_PATH", new Object[] {src}));
		
		String [] srcFiles = expandWildCard(src);	

		// The number of files/directories copied.
		int count = 0;
		int dcount = 0;
			
		// A null result means either no match or an error while expanding; either way nothing is
		// copied.
		if(srcFiles== null || srcFiles.length==0)
		{
			Logger.warn(ResourceBundleManager.getString("NO_MATCH_EXPANDING_SRC_PATH", new Object[] {src}), true );
			return;
		}	
		
		// destination
		File destFile = new File(dest);
			
		// With several sources the destination has to be a directory, so it is created first; if a
		// file already exists at that path, the whole copy is refused.
		if(srcFiles.length>1)
		{
			if(!destFile.exists())
				// make the directories.
				destFile.mkdirs();
			if(!destFile.isDirectory())
			{
				Logger.error(ResourceBundleManager.getString("ERROR_MULTI_TO_SINGLE_COPY"), null);
				return;
			}
		}
		
		// start copying.
		for(int i=0; i<srcFiles.length; i++)
		{
			File srcFile = new File(srcFiles[i]);
			// check if it exists
			if(!srcFile.exists())
				Logger.warn(ResourceBundleManager.getString("SRC_NOT_EXIST", new Object[] {srcFile}) );		
			else if(!srcFile.canRead())
			// check read permission
				Logger.warn(ResourceBundleManager.getString("SRC_NOT_READABLE", new Object[] {srcFile}), true );							
			else if( srcFile.isDirectory() && isRecursive)
			{
				// A directory cannot be copied onto an existing file; only this source is skipped
				// and the loop continues.
				if(destFile.exists() && !destFile.isDirectory())
				{
					Logger.error(ResourceBundleManager.getString("ERROR_DIR_TO_FILE_COPY", new Object[]{srcFile, destFile}), null);					
					continue;
				}
				if(copyDir(srcFile, destFile,overWrite))
					dcount++;			
			}
			else if(!srcFile.isDirectory())
			{				
				// file
				File newDest = destFile;
				// Check if the destination exists. If not, construct one.
				if(!destFile.exists())
				{
					// A single file copied to a path that does not exist yet becomes that file, so
					// only its parent directories are created. If the path is an existing
					// directory, the file goes inside it under its own name.
					File f = destFile.getParentFile();					
					if(f != null)
						f.mkdirs();
				}
				else if(destFile.isDirectory())
					newDest = new File(destFile, srcFile.getName());				
				try
				{
					if(copyFile(srcFile, newDest, overWrite))
						count++;						
				}
				catch(IOException e)
				{
					// One failed file is logged and the remaining sources are still copied.
					Logger.error(ResourceBundleManager.getString("ERROR_COPYING_FILE", new Object[] {srcFile, destFile}));
				}
			}
		}
		// The counts include only successful copies; files inside a copied directory are not added
		// to count.
		Logger.info(ResourceBundleManager.getString("NUMBER_FILES_COPIED",  new Object[] {String.valueOf(count)}), true);
		Logger.info(ResourceBundleManager.getString("NUMBER_DIRS_COPIED",  new Object[] {String.valueOf(dcount)}), true);			
	}

	/**
	 *
	 * This method expands multiple wild card characters (*)
	 * recursively through subdirectories, including hidden directories.
	 *
	 * @param filePath A path name (absolute) with wildcard character(s)
	 *
	 * @return A String array of all paths (absolute) matching the filePath.
	 *
	 */

	private static String [] expandWildCard(String filePath)
	{
		ArrayList workList = new ArrayList();
		String [] list = null;		
		try
		{
              // Check if there are wild card in the string
			int idx = filePath.indexOf(WILDCARD_CHAR);
			// No need to expand. Simply return
			if(idx==-1)
			{
				workList.add(filePath);
				Logger.info(ResourceBundleManager.getString("ADD_EXPANDED_FILE", new Object[]{filePath} ));
			}
			else
			{
				// Only the path segment holding the first '*' is matched here. For /a/b*c/d*e, the
				// directory /a is listed, each name is matched against "b.*c", and "/d*e" is
				// appended and expanded recursively.
				String beginStr = filePath.substring(0, idx);
				int sepIdx = beginStr.lastIndexOf(File.separatorChar);
				// sepIdx is -1 when no separator comes before the '*', and then substring throws;
				// the catch block below logs the error and returns null.
				String curr = filePath.substring(0, sepIdx);
				
				int sepIdx1 = filePath.indexOf(File.separatorChar, idx);
				if(sepIdx1==-1)
					sepIdx1 = filePath.length();				
				// Dots are escaped so they match literally; any other regex metacharacter in a
				// name is still treated as regex.
				String regex = filePath.substring(sepIdx+1, sepIdx1).replaceAll("\\.", "\\\\.");					
				regex = regex.replaceAll("\\*", ".*");

				File currFile = new File(curr);
				File [] fileList = currFile.listFiles();
				if(fileList != null)
				for(int i=0; i< fileList.length; i++)
				{
					String [] elist = null;
					String fname = fileList[i].getName();						

					if(fname.matches(regex))
					{
						String expand = fileList[i].getAbsolutePath();
						if(sepIdx1!=filePath.length())
							expand += File.separatorChar + filePath.substring(sepIdx1+1);
						
						// The remaining path still contains '*', so it is expanded again one level
						// deeper.
						if(expand.indexOf(WILDCARD_CHAR)!=-1)
						{
							elist = expandWildCard(expand);
							if(elist != null)
							for(int j=0; j<elist.length; j++)
								workList.add(elist[j]);
						}
						else
						{
							File expandFile = new File(expand);
							// Paths that are missing or unreadable after full expansion are
							// dropped without a log message.
							if(expandFile.exists() && expandFile.canRead())
							{
								workList.add(expand);
								Logger.info(ResourceBundleManager.getString("ADD_EXPANDED_FILE", new Object[]{expand} ));
							}
						}
					}						
				}
			}		
						
			// Returns null rather than an empty array when nothing matched.
			if(!workList.isEmpty())
			{
				list = new String[workList.size()];
				workList.toArray(list);
			}
		}
		catch(Exception ex)
		{
			Logger.error(ResourceBundleManager.getString("ERROR_EXPANDING_PATH", new Object[] {filePath} ), ex);
		}
		return list;
	}

	/**
	 *
	 *  This method copies file from src to dest
	 *
	 *  @param src The source file (absolute path must be supplied)
	 *  @param dest The destination file (absolute path must be supplied)
	 *
	 */

	private static boolean copyFile(File src, File dest, boolean overWrite)
		throws IOException
	{		
		if(!src.canRead())
		{		
			Logger.warn(ResourceBundleManager.getString("SRC_NOT_READABLE", new Object[]{src.getAbsolutePath()}), true );	
			return false;
		}
		
		// An existing destination is left untouched unless overWrite is set; the caller does not
		// count the file.
		if(!overWrite && dest.exists())
		{
			Logger.warn(ResourceBundleManager.getString("ERROR_OVERWRITE", new Object[]{dest.getAbsolutePath()}), true );
			return false;
		}		
		
		BufferedInputStream iStream = null;
		BufferedOutputStream oStream = null;
		
		byte [] buffer = new byte[BUF_SIZE];
		int read = 0;
		
		try
		{		
			iStream = new BufferedInputStream(new FileInputStream(src));
			oStream = new BufferedOutputStream(new FileOutputStream(dest));
					
			// read returns the number of bytes actually read, so only that many are written and a
			// short final chunk is handled.
			while((read = iStream.read(buffer, 0, BUF_SIZE)) !=-1 )			
				oStream.write(buffer, 0, read);		
			oStream.close();
		}	
		catch(IOException e)
		{			
			// The error is passed on to the caller after the finally block has closed both
			// streams.
			throw e;		
		}
		finally
		{
			try
			{
				if (iStream != null) iStream.close();
			}
			catch (Exception ex){}
			
			try
			{
				if (oStream != null) oStream.close();
			}
			catch (Exception ex){}		
		}	
		Logger.info(ResourceBundleManager.getString("COPY_FILE_COMPLETE", new Object[]{src.getAbsolutePath(), dest.getAbsolutePath()}));		
		return true;		
	}

	/**
	 *
	 *  This method copies a directory and all it's contents from source
	 *  the destination. If there are directories in the source directory.
	 * 
	 *  This method does not preserve link in UNIX, which is treated as a file
	 *  in Windows
	 *
	 *  @param src The source directory (absolute path must be supplied)
	 *  @param dest The destination directory (absolute path must be supplied)
	 *
	 */

	private static boolean copyDir(File src, File dest, boolean overWrite)
	{		
		if(!src.canRead())
		{
			Logger.warn(ResourceBundleManager.getString("SRC_NOT_READABLE", new Object[]{src.getAbsolutePath()}), true );	 
			return false;
		}
		
		// check if the srcDir already exists in dest
		String srcDirName = src.getName();
		File newDest = null;
		
		// If the destination exists, the source directory is created inside it under its own name;
		// otherwise the destination itself becomes the copy. For example, copying /x/lib to an
		// existing /y gives /y/lib.
		if(dest.exists())
			newDest = new File(dest, srcDirName);			
		else newDest = dest;
		// Make it a directory
		newDest.mkdirs();
		System.out.println(src.getAbsolutePath() + ":" + newDest.getAbsolutePath());
		
		// copy all files/directories to the destination dir
		File [] sFiles = src.listFiles();

		// listFiles returns null on an I/O error, and this loop would then throw a
		// NullPointerException.
		for(int i=0; i< sFiles.length; i++)
		{
			File f = sFiles[i];			
			
			try
			{			
				// if it's a directory, copy directory.
				if(f.isDirectory())						
					copyDir(f, newDest, overWrite);				
				else
					copyFile(f, new File(newDest, f.getName()), overWrite);			
			}
			catch(IOException e)
			{
				Logger.error(ResourceBundleManager.getString("ERROR_COPYING_FILE",  new Object[]{ f.getAbsolutePath(),  newDest.getAbsolutePath()} ), e);
			}		
		}
		Logger.info(ResourceBundleManager.getString("COPY_DIR_COMPLETE", new Object[]{src.getAbsolutePath(), dest.getAbsolutePath()}));	
		return true;
	}	
}
