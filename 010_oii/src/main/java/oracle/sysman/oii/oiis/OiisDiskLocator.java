package oracle.sysman.oii.oiis;

import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiii.OiiiDiskNotFoundException;
import oracle.sysman.oii.oiii.OiiiIDiskValidator;
import oracle.sysman.oii.oiii.OiiiTargetAreaControl;
import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * Finds the disks of a stage on several disks. Disk n of a stage whose first disk is
 * &lt;media&gt;/Disk1/stage is looked for at &lt;media&gt;/Disk&lt;n&gt;/stage, where its
 * disk.label must carry the label of the stage and the number n; when it is not there, the
 * user is asked for it through the session's interface manager.
 */
public class OiisDiskLocator implements OiiiIDiskValidator
{
  private OiicSessionContext m_sessionContext;

  public OiisDiskLocator(OiicSessionContext sessionContext)
  {
    m_sessionContext = sessionContext;
  }

  /**
   * Returns where disk nDiskSeqNo would be for a stage disk at sLocation.
   */
  private static String getDefaultDiskLocation(String sLocation, int nDiskSeqNo)
  {
    String stageDir = OiixPathOps.getStandardForm(sLocation);
    String mediaDir = OiixPathOps.getParentDir(OiixPathOps.getParentDir(stageDir));
    return OiixPathOps.concatPath(mediaDir, OiiiTargetAreaControl.DISK_LOC + nDiskSeqNo + "/"
                                  + OiiiTargetAreaControl.STAGE_LOC);
  }

  /**
   * The directory of disk nDiskSeqNo, ending with a separator (callers append file names to it).
   */
  public String getDiskLocation(String sLocation, String sLabel, int nDiskSeqNo)
    throws OiiiDiskNotFoundException
  {
    if (OiiiTargetAreaControl.isValidDisk(sLocation, sLabel, nDiskSeqNo))
      return OiixPathOps.directorify(sLocation);
    String loc = getDefaultDiskLocation(sLocation, nDiskSeqNo);
    if (OiiiTargetAreaControl.isValidDisk(loc, sLabel, nDiskSeqNo))
      return OiixPathOps.directorify(loc);
    OiicSessionInterfaceManager im = OiicSessionInterfaceManager.getInterfaceManager();
    if (im != null)
    {
      loc = im.getDiskLocation(loc, sLabel, nDiskSeqNo);
      if (loc != null && OiiiTargetAreaControl.isValidDisk(loc, sLabel, nDiskSeqNo))
        return OiixPathOps.directorify(loc);
    }
    throw new OiiiDiskNotFoundException(sLabel + " " + nDiskSeqNo);
  }

  /**
   * True when disk nDiskSeqNo of the session's stage is where it is looked for first.
   */
  public boolean isDiskAccessible(int nDiskSeqNo, String sLabel)
  {
    String from = (String) m_sessionContext.getVariable(OiicSessionContext.FROM_LOCATION).getValue();
    String stageDir = OiixPathOps.getParentDir(OiixPathOps.getStandardForm(from));
    return OiiiTargetAreaControl.isValidDisk(getDefaultDiskLocation(stageDir, nDiskSeqNo),
                                             sLabel, nDiskSeqNo)
      || OiiiTargetAreaControl.isValidDisk(stageDir, sLabel, nDiskSeqNo);
  }
}
