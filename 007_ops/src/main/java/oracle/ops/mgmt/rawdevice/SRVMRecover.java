/*
 * Keeps a one-slot undo log in OCR so that an interrupted change to a key subtree can be rolled
 * back. A caller brackets a change with beginLog, which saves the key name and a copy of the
 * subtree under a log component and then marks the log VALID, and endLog, which drops that mark.
 * recover, which beginLog also runs first, restores the saved subtree whenever VALID is still
 * present. getLogComponent picks the component from the key's prefix, so keys in one area share a
 * slot. The single instance comes from init, and the instance methods synchronize on it.
 */
package oracle.ops.mgmt.rawdevice;

import oracle.ops.mgmt.asm.ASMTreeDefinition;
import oracle.ops.mgmt.trace.Trace;

public class SRVMRecover implements OCRKeyLiterals
{
  /**
   * Set once from the OCRTreeDefinitionHA built in the constructor; setTreeDefinition does not
   * change it, so database log components stay under this root after the definition is replaced.
   */
  private final String m_logRootKey;

  /**
   * Created lazily by init; later init calls return it and ignore their OCR argument.
   */
  private static SRVMRecover s_srvmRecover = null;

  private OCR m_ocr = null;
  private OCRTreeDefinitionHA m_ocrTreeDef = null;


  private SRVMRecover(OCR ocr)
    throws OCRException
  {
    m_ocr = ocr;
    m_ocrTreeDef = new OCRTreeDefinitionHA();
    m_logRootKey = m_ocrTreeDef.getLogRootKey();
    Trace.out("SRVMRecover: Came in");
    // A failure to create the log root is only traced and construction goes on; the openKey calls
    // below are not guarded, so their failure aborts construction.
    try
    {
      m_ocr.createKey( m_logRootKey, 6, "DATABASE", null );
    }
    catch( OCRException oe )
    {
      Trace.out(oe.getMessage());
    }
    m_ocr.openKey( m_logRootKey );
    Trace.out("SRVMRecover: Successful in opening "+m_logRootKey);
    m_ocr.openKey( "DATABASE" );
    Trace.out("SRVMRecover: Done with init");
  }

  public static synchronized SRVMRecover init(OCR ocr)
    throws OCRException
  {
    if ( s_srvmRecover == null )
      s_srvmRecover  = new SRVMRecover(ocr);
    return s_srvmRecover;
  }

  /**
   * Affects only the prefix mapping in getLogComponent; its ASM branch applies only when the new
   * definition is an ASMTreeDefinition.
   */
  public synchronized void setTreeDefinition(OCRTreeDefinitionHA treeDef) 
  {
    m_ocrTreeDef = treeDef;
  }
  
  public synchronized void beginLog(String keyName, int operationId) throws OCRException
  {
    // getLogComponent puts the security type of the key's root into secType[0] for copyRecurse.
    int[] secType = { 0 };
    Trace.out("SRVMRecover:beginLog: Came in");
    // Each component holds a single log, so any log still VALID for it is replayed before being
    // overwritten.
    recover(keyName);
    String logComponent = getLogComponent(keyName, secType);

    m_ocr.openKey( "DATABASE" );

    String logValid = logComponent+"."+"VALID";
    String logKeyName = logComponent+"."+"KEY_NAME";
    String logKeyData = logComponent+"."+"DATA";
    String logOperationType = logComponent+"."+"OP_TYPE";

    // Clears the previous log; an OCRException here is discarded so logging continues, but it
    // skips the deletes after the one that failed.
    try
    {
      m_ocr.deleteKey( logKeyName,true );
      m_ocr.deleteKey( logKeyData,true );
      m_ocr.deleteKey( logOperationType,true);
      m_ocr.deleteKey( logValid,true );
    }
    catch(OCRException oe)
    {
    }

    Trace.out("SRVMRecover:beginLog: Done deleting earlier keys");

    m_ocr.setKeyValue( logKeyName, keyName, 6, m_logRootKey, null );
    Trace.out("SRVMRecover:beginLog: Done creating "+logKeyName);
    // Only an existing key gets DATA and OP_TYPE; for a key not yet present, recover finds no DATA
    // and just deletes the key, undoing its creation.
    if (m_ocr.keyExists(keyName))
    {
      m_ocr.createKey( logKeyData, 6, m_logRootKey, null );
      Trace.out("SRVMRecover:beginLog: Done creating "+logKeyData);
      m_ocr.setKeyValue( logOperationType, Integer.toString(operationId), 3, 6, m_logRootKey, null);
      Trace.out("SRVMRecover:beginLog: Done creating "+logOperationType);
      m_ocr.copyRecurse(keyName, logKeyData, secType[0]);  
      Trace.out("SRVMRecover:beginLog: Done copy recurse");
    }

    // VALID is created last, so a failure before this point leaves no mark and recover ignores the
    // partial log.
    m_ocr.createKey( logValid, 6, m_logRootKey, null );

    Trace.out("SRVMRecover:beginLog: Done");
  }

  public synchronized void recover(String keyName) throws OCRException
  {
    int[] secType = { 0 };
    Trace.out("SRVMRecover:recover: Enter ["+keyName+"]");
    String logComponent = getLogComponent(keyName, secType);
    m_ocr.openKey( "DATABASE" );
    String logValid = logComponent+"."+"VALID";
    String logKeyName = logComponent+"."+"KEY_NAME";
    String logKeyData = logComponent+"."+"DATA";
    // VALID exists only between a completed beginLog and its endLog, so its presence means the
    // logged change did not finish.
    if ( !m_ocr.keyExists(logValid) )
    {
      Trace.out("SRVMRecover:recover: There is nothing to recover");
      return;
    }

    Trace.out("SRVMRecover:recover: There is something to recover");
    String recoverKeyName = m_ocr.getKeyValue( logKeyName );

    Trace.out("SRVMRecover:recover: recover key : ["+recoverKeyName+"]");
    // The current subtree is removed first so the restore starts from nothing.
    if (m_ocr.keyExists(recoverKeyName) )
    {
      m_ocr.openKey( recoverKeyName );
      m_ocr.deleteKey( recoverKeyName, true );
    }
    if (m_ocr.keyExists(logKeyData))
    {
      m_ocr.createKey( recoverKeyName, 5, null, null );
      m_ocr.copyRecurse( logKeyData, recoverKeyName, secType[0] );  
    }

    // VALID goes last, so a recovery stopped partway runs again next time; KEY_NAME and DATA stay
    // until the next beginLog, and OP_TYPE is not read here.
    m_ocr.deleteKey( logValid ,false);    
  }

  public synchronized void endLog( String keyName ) throws OCRException
  {
    int[] secType = { 0 };
    String logComponent = getLogComponent(keyName, secType);

    m_ocr.openKey( "DATABASE" );

    String logValid = logComponent+"."+"VALID";

    Trace.out("SRVMRecover: Begin end log for "+logComponent);
    // Only VALID is removed; the saved name and data stay until the next beginLog for this
    // component deletes them.
    m_ocr.deleteKey( logValid,false );
    Trace.out("SRVMRecover: Done end log");
  }

  /**
   * Tests root prefixes in the order node, VRange, DB, ASM, so the first match wins. It stores
   * that branch's security type in secType[0], and a key under none of them raises OCRException.
   */
  private String getLogComponent( String keyName , int[] secType) throws OCRException
  {
    Trace.out("SRVMRecover:getLogComponent: Came in ["+keyName+"]");
    if ( keyName.startsWith(m_ocrTreeDef.getNodeRootKey()) )
    {
      Trace.out("SRVMRecover:getLogComponent: Log component ["+m_ocrTreeDef.getLogNodeAppsCompKey()+"]");
      secType[0] = 3;
      return m_ocrTreeDef.getLogNodeAppsCompKey(); 
    }
    else if ( keyName.startsWith(m_ocrTreeDef.getVRangeRootKey()) )
    {
      Trace.out("SRVMRecover:getLogComponaent: Log component ["+m_ocrTreeDef.getLogVRangeCompKey()+"]");
      secType[0] = 4;
      return m_ocrTreeDef.getLogVRangeCompKey();
    }
    else if ( keyName.startsWith(m_ocrTreeDef.getDBRootKey()))
    {
      secType[0] = 2;
      // Example: with DB root R, key R.db1.inst gives subStr db1.inst and returns the log root
      // plus .db1, the same as key R.db1, so each database gets one slot.
      int startIndex = m_ocrTreeDef.getDBRootKey().length()+1;
      
      String subStr = keyName.substring(startIndex);
      int endIndex = subStr.indexOf(".");
      if (endIndex == -1)
      {
        Trace.out("SRVMRecover:getLogComponaent: Log component ["+m_logRootKey+"."+subStr+"]");
        return m_logRootKey+"."+subStr; 
      }
      else
      {
        Trace.out("SRVMRecover:getLogComponaent: Log component ["+m_logRootKey+"."+subStr.substring(0,endIndex)+"]");
        return m_logRootKey+"."+subStr.substring(0,endIndex);
      }
    }
    else if ( (m_ocrTreeDef instanceof ASMTreeDefinition)&& keyName.startsWith(((ASMTreeDefinition)m_ocrTreeDef).getASMRootKey()))
    {	
    	String asmRootKey = ((ASMTreeDefinition)m_ocrTreeDef).getASMRootKey();    	
      String asmLogRootKey = ((ASMTreeDefinition)m_ocrTreeDef).getASMLogKey();      
      secType[0] = 3;
      
      int startIndex = asmRootKey.length()+1;
      
      Trace.out("startIndex="+startIndex);
      
      // A key equal to the ASM root has no child part and maps to the ASM log key itself.
      String subStr = (keyName.length() < startIndex) ? null : keyName.substring(startIndex);
      
      if (subStr == null)
      {
        Trace.out("SRVMRecover:getLogComponent: Log component ["+asmLogRootKey+"]");
        return asmLogRootKey;
      }                  
      int endIndex = subStr.indexOf(".");
      if (endIndex == -1)
      {
        Trace.out("SRVMRecover:getLogComponent: Log component ["+asmLogRootKey+"."+subStr+"]");
        return asmLogRootKey+"."+subStr; 
      }
      else
      {
        //Get only the instance subblock
      	String asmInstSubStr = subStr.substring(endIndex+1);
      	// instEndIndex counts within asmInstSubStr; it is shifted below to an offset within subStr.
      	int instEndIndex = asmInstSubStr.indexOf(".");
      	if (instEndIndex == -1)
        {
          Trace.out("SRVMRecover:getLogComponent: Log component ["+asmLogRootKey+"."+subStr+"]");
          return asmLogRootKey+"."+subStr; 
        }
        // Example: under ASM root A, key A.x.y.z gives subStr x.y.z, endIndex 1 and instEndIndex
        // 1, so endIndex becomes 3 and the component is the ASM log key plus .x.y.
        endIndex = endIndex + 1 + instEndIndex;
        Trace.out("SRVMRecover:getLogComponaent: Log component ["+asmLogRootKey+"."+subStr.substring(0,endIndex)+"]");
        return asmLogRootKey+"."+subStr.substring(0,endIndex);
      }      
    }
    
    throw new OCRException();
  }
}
