package oracle.sysman.oii.oiio.oiioz;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiio.oiiof.OiiofFileLoader;
import oracle.sysman.oii.oiio.oiiof.OiiofHTTPFileLoader;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
   Description:  For getting advised values from response file
   */

public class OiiozResponseFileManager
{
  private Vector m_vResponseFiles = new Vector();
  private int m_nPrevIndex = 0;
  private boolean m_bVersion221;

  public void addResponseFile(String respFile)
  throws IOException
  {
    // if file is not a http location then do some checks
    if(!OiixPathOps.isHttpLocation(respFile))
    {
      // see if file exists or not
      File f = new File(respFile);

      // if file doesn't exists or not an ordinary file then we have to raise error
      if(!(f.exists() && f.isFile()))
      {
        String[] args = {respFile};
        String errMsg = MessageFormat.format(OiixResourceBundle.getString("S_RSP_NOT_FOUND"), args);
        // write the message to the log
        OiiolTextLogger.appendText(errMsg);
        // and throw an exception
        throw new FileNotFoundException(errMsg);
      }
    }

    OiiozResponseFile rFile = new OiiozResponseFile(respFile);
    // if this is the first response file then check if it's version 2.2.1 or not
    if(this.m_vResponseFiles.size()==0)
    {
      m_bVersion221 = rFile.isVersion221();
    }
    m_vResponseFiles.addElement(rFile);
  }

  public boolean isVersion221()
  {
    return m_bVersion221;
  }

  private void addIncludeFiles(OiiozResponseFile rFile)
  {

    Vector incfiles = rFile.getIncludedResponseFiles();
    Vector incFilesArray = new Vector();
    for(int i=0, sz=incfiles.size(); i<sz; i++)
    {
      String incfilePath = (String)incfiles.elementAt(i);
      try
      {
        OiiozResponseFile respFile = null;
        if(isAbsolute(incfilePath))
        {
          checkForConflictingLdrs(rFile, incfilePath);
          respFile = new OiiozResponseFile(incfilePath); // loader will change as required
        }
        else
        {
          String incOffset = getIncOffset(rFile.getSrcOffset(), incfilePath);          
          respFile = new OiiozResponseFile(incfilePath, rFile.getFileLoader(), incOffset);
        }
        incFilesArray.addElement(respFile);
      }
      catch(IOException e)
      {
        String[] args = {incfilePath, rFile.getResponseFileName()};
        String errMsg = OiixResourceBundle.getString("S_MISSING_INC_FILE");

        System.err.println(MessageFormat.format(errMsg, args));
        e.printStackTrace();
      }
    }
    // The union adds the included files after the files already known, so the scan in getValue
    // that is still running reaches them.
    m_vResponseFiles = OiixVectorOps.union(m_vResponseFiles, incFilesArray);
  }

  private boolean isAbsolute(String fileLoc)
  {
    fileLoc = OiixPathOps.getStandardForm(fileLoc);
    // On a one-character path charAt(1) throws. An "http:" prefix alone, with nothing after it, is
    // not treated as absolute.
    if( fileLoc.startsWith("//")|| fileLoc.startsWith("/") ||
    (fileLoc.length()>5 && fileLoc.substring(0,5).equalsIgnoreCase("http:")) ||
    ((Character.isLetter(fileLoc.charAt(0)) && fileLoc.charAt(1)==':')) )
      return true;
      
    return false;
  } 
  
  private String getIncOffset(String rspOffset, String incPath)
  {
    rspOffset = OiixPathOps.getStandardForm(rspOffset);
    String rspDir = "";
    // An offset with no '/' is a bare file name, so the include path is resolved against an empty
    // directory.
    if(rspOffset.indexOf('/')!=-1)
      rspDir = OiixPathOps.getParentDir(rspOffset);
    return OiixPathOps.concatPath(rspDir, incPath);
  }
  
  private void checkForConflictingLdrs(OiiozResponseFile parRspFile, String incRspFile)
  {
    // check to see if the parRspFile has an http loader and the incRspFile has an abs path which is not of type http, 
    // then warn   
    OiiofFileLoader ldr = parRspFile.getFileLoader();
    if(
      !incRspFile.substring(0,5).equalsIgnoreCase("http:") && // and the given new location is a non-http location
      (ldr instanceof OiiofHTTPFileLoader))  // and the given ldr is of type http ldr
    {
        String[] args = {
          incRspFile, 
          OiixPathOps.concatPath(((OiiofHTTPFileLoader)ldr).getSourceRoot(), parRspFile.getSrcOffset())
        };
        String errMsg = OiixResourceBundle.getString("S_NON_HTTP_ABS_ERR");
  
        System.out.println(MessageFormat.format(errMsg, args));
    }      
  }
  
  public OiisAdvisedValue getValue(String varName, OiiiCompInstallID keyword, boolean reset)
  {
    // search through the vector to get the value
    OiisAdvisedValue advVal = null;
    OiisAdvisedValue nonAdvVal = null;

    // start scan from start if reset is specified, otherwise, start from the last position we 
    // stopped pulling
    int startFrom = (reset==true? 0: this.m_nPrevIndex);
    // The size is read on each pass, so included files added during this loop are searched in
    // this call.
    for(int i=startFrom; i<m_vResponseFiles.size(); ++i)
    {
      OiiozResponseFile rFile = (OiiozResponseFile)m_vResponseFiles.elementAt(i);
      OiisAdvisedValue temp = rFile.getValue(varName, keyword);
      if(temp!=null)
      {
        // if it's an advised value, pick it then
        // Curretly I don't check for two advised values in two seperate rsp files
        // Simply, the first rsp of the two is picked
        if(temp.getAdvice() == true)
        {
          advVal = temp;
          // Only a Forced value moves the resume point. Default values do not stop the scan, so a
          // later Forced value overrides an earlier Default one.
          m_nPrevIndex = i + 1; // store this as the last accessed index, and increment by one cuz the next time we go to the next rsp
          break;
        }
        else
          // if there wasn't any advice yet, but here we gave one then 
          // we give preference to this non-advice value
          if(nonAdvVal==null)
            nonAdvVal = temp;
      }

      // augment with any other response file referenced from this one
      if(rFile.isIncludeFilesAdded() == false) // if include files aren't yet added
        addIncludeFiles(rFile);  // the go and harvest them
    }

    // if no advice found, then return the non-advised value (most likely); this might be null
    if(advVal==null)
    {
      // When no Forced value is found, the next call without reset starts again from the first
      // file.
      m_nPrevIndex = 0; // reset
      advVal = nonAdvVal;
    }

    return advVal;
  } // getValue

}// OiiozResponseFileManager
