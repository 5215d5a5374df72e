package oracle.sysman.oii.oiii;

import java.io.Serializable;

/**
 * This container class holds various pieces of info about an OUI staging area.
 */
public class OiiiStagingAreaInfo implements Serializable
{
  static final long serialVersionUID = 5067806409634959619L;

  private String m_location;
  private String m_exportedFileLoc;
  private String m_httpUrl;

  /* 
   * Constructor : Requires location of the Staging Area. 
   * The other values are optional and can be set later.
   * Can take null for the other values, which will be 
   * converted to an empty String.
   * 
   * @param location   Location of the Staging Area.
   * @param exportedLoc The exported location of the Staging Area.
   * When null, will be set to an empty String.
   * @param httpUrl The HTTP Url for this Staging Area.
   * When null, will be set to an empty String.
   */
  public OiiiStagingAreaInfo(String location, String exportedLoc, String httpUrl)
  {
    m_location = location;
    m_exportedFileLoc = (exportedLoc != null) ? exportedLoc : "";
    m_httpUrl = (httpUrl != null) ? httpUrl : "";
  }

  public OiiiStagingAreaInfo(String location, String exportedLoc)
  {
    this(location, exportedLoc, "");
  }

  public OiiiStagingAreaInfo(String location)
  {
    this(location, "", "");
  }

  public String getLocation()
  {
    return m_location;
  }

  /**
   * Unlike the constructor, this setter stores null as given; setAdditionalInfoFrom treats null
   * and "" alike as unset.
   */
  public void setExportedFileLoc(String exportedLoc)
  {
    m_exportedFileLoc = exportedLoc;
  }

  public String getExportedFileLoc()
  {
    return m_exportedFileLoc;
  }

  public void setHttpUrl(String httpUrl)
  {
    m_httpUrl = httpUrl;
  }

  public String getHttpUrl()
  {
    return m_httpUrl;
  }

  /*
   * This method will update the parameters from that of the provided
   * object (providing the objects themselves are equal) if the parameters
   * are empty or set to 'null'. Returns true if anything was set.
   */
  public boolean setAdditionalInfoFrom(OiiiStagingAreaInfo sAInfo)
  {
    boolean setSomething = false;
    // Only instances with the same location, as equals(OiiiStagingAreaInfo) compares it, are
    // merged; a null argument returns false here and sets nothing.
    if (equals(sAInfo))
    {
      // A field is filled only when it is null or empty here and the other value is non-empty, so
      // existing values are never overwritten.
      if ((m_exportedFileLoc == null
          || m_exportedFileLoc.equals(""))
        && sAInfo.getExportedFileLoc() != null
        && ! sAInfo.getExportedFileLoc().equals(""))
      {
        m_exportedFileLoc = sAInfo.getExportedFileLoc();
        setSomething = true;
      }
      if ((m_httpUrl == null || m_httpUrl.equals(""))
        && sAInfo.getHttpUrl() != null
        && ! sAInfo.getHttpUrl().equals(""))
      {
        m_httpUrl = sAInfo.getHttpUrl();
        setSomething = true;
      }
    }
    return setSomething;
  }

  /**
   * Identity is the location alone; exported location and HTTP URL play no part, and a null
   * location here throws NullPointerException.
   */
  public boolean equals(OiiiStagingAreaInfo sAInfo)
  {
    if (sAInfo != null)
    {
      return m_location.equals(sAInfo.getLocation());
    }
    return false;
  }

  /**
   * An info also compares equal to a plain String holding its location, so equality is not
   * symmetric with String.equals.
   */
  public boolean equals(String stagingAreaLoc)
  {
    return m_location.equals(stagingAreaLoc);
  }

  @Override
  public boolean equals(Object obj)
  {
    if (obj != null)
    {
      if (obj instanceof OiiiStagingAreaInfo)
        return equals((OiiiStagingAreaInfo) obj);
      if (obj instanceof String)
        return equals((String) obj);
      // Any other type falls back to reference equality, which is always false for a
      // non-OiiiStagingAreaInfo.
      return super.equals(obj);
    }
    return false;
  }

  @Override
  public int hashCode()
  {
    return (m_location != null) ? m_location.hashCode() : 0;
  }

  @Override
  public String toString()
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.
        append("[ Location : ").append(String.valueOf(m_location)).
        append("; ExportedLoc : ").append(String.valueOf(m_exportedFileLoc)).
        append("; HTTP URL : ").append(String.valueOf(m_httpUrl)).
        append(" ]");
    return stringBuffer.toString();
  }
}
