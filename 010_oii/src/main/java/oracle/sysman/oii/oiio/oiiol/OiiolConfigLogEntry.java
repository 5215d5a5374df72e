package oracle.sysman.oii.oiio.oiiol;

import java.io.Serializable;

/**
 *  Object corresponding to a configurable entry in the inventory log
 */
public class OiiolConfigLogEntry implements Serializable
{
   static final long serialVersionUID = -5927069933386080088L;
   String m_silentCommandLine;
   String m_interactiveCommandLine;
   boolean m_toolSilentMode;

   String m_sName;
	
   /**
    *  Constructor.
    *  @param sName Name of configurable
    *  @param interactiveCL Interactive CL used
    *  @param silentCL silent CL used
    *  @param toolSilent whether the tool runs in silent mode
    */ 
   public OiiolConfigLogEntry(String sName, String interactiveCL, String silentCL, boolean toolSilent) {
      // Command lines may be null; only the name is replaced by an empty string when read.
      m_sName = sName;
      m_interactiveCommandLine = interactiveCL;
      m_silentCommandLine = silentCL;
      m_toolSilentMode = toolSilent;
   }

   /**
    *  Returns the name of the configurable
    */ 
   public String getName() { 
      // Never returns null, so callers can compare or print the name directly.
      if (m_sName ==null)
         return "";
      else
         return m_sName; 
   }

   /**
    *  Sets the name of the configurable
    */ 
   public void setName(String name) {
      m_sName = name;
   }

   public String getSilentCL() { return m_silentCommandLine; }
   public String getInteractiveCL() { return m_interactiveCommandLine; }         
   public void setSilentCL(String str) { m_silentCommandLine = str; }
   public void setInteractiveCL(String str) { m_interactiveCommandLine =str; }
   public void setToolSilentMode(boolean flag) { m_toolSilentMode = flag; }
   public boolean isToolSilentMode(){ return m_toolSilentMode; }
}
