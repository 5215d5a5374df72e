package oracle.sysman.oii.oiig;

import oracle.sysman.oii.oiii.OiiiStagingAreaInfo;

/**
 * A staging area installs were made from, under the name the sessions use for it; the
 * information itself is that of OiiiStagingAreaInfo.
 */
public class OiigStgAreaInfo extends OiiiStagingAreaInfo
{
  /**
   * Adds nothing; the location goes unchanged to OiiiStagingAreaInfo.
   */
  public OiigStgAreaInfo(String location)
  {
    super(location);
  }
}
