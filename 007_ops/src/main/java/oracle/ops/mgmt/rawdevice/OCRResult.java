package oracle.ops.mgmt.rawdevice;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Result of a cluster registry call; the native layer sets the registry error code
 * (OCR.OCRJ_PROCR_*) on failure.
 */
public class OCRResult extends NativeResult
{
  /**
   * Stays 0 unless the native layer records a registry error.
   */
  protected int m_ocrErrCode = 0;

  public int getOCRErrCode()
  {
    return m_ocrErrCode;
  }
}
