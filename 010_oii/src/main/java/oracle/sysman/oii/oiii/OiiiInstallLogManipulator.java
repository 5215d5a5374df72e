/*
 * Chooses and opens the install logs of one component in one home for install or deinstall work.
 * getInstallLogManipulators compares the entry's installer version with 2.3.0.2.0 and 2.1.0.0.0 to
 * pick one of three layouts: a single binary log, a single XML log, or one XML log per value in
 * PHASES. Paths come from the shared OiiiInstallAreaControl, using the pair's home index and the
 * entry's XML inventory location, and deinstall reads the .bak copy of each log. A log that fails
 * to open is left out, so the returned vector may be empty.
 */
package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.util.Vector;

import oracle.sysman.oii.oiio.oiiol.OiiolInstallLog;
import oracle.sysman.oii.oiio.oiiol.OiiolLogManipulator;
import oracle.sysman.oii.oiio.oiiol.OiiolXMLInstallLog;
import oracle.sysman.oii.oiix.OiixPlatform;

public class OiiiInstallLogManipulator {
	/**
	 * Phase values passed to getXMLLogLoc, set once in the static initializer; their order sets
	 * the order of the returned logs.
	 */
	private static final int PHASES[];
	OiiiCompIdOhPair m_IdOh     = null;
    OiiiInstallCompInvEntry m_icie = null;
    /**
     * False selects deinstall: .bak logs and reversed phase order.
     */
    private boolean m_bInstall  = true;
	
	public OiiiInstallLogManipulator(OiiiInstallCompInvEntry entry,OiiiCompIdOhPair idOh,boolean bInst)
	{
		m_IdOh=idOh;
		m_icie=entry;
        m_bInstall=bInst;
	}
	
	public Vector getInstallLogManipulators()
	{
		OiiiVersion version21 = new OiiiVersion("2.1.0.0.0");
		OiiiVersion version23 = new OiiiVersion("2.3.0.2.0");
		Vector manipulators = null;
		// When 2.3.0.2.0 is later than the installer version the single-log path is taken;
		// otherwise one log per phase.
		if (version23.laterThan(m_icie.getInstallerVersion()))
			manipulators = getPre23InstallLogManipulators();
		else
			manipulators = get23InstallLogManipulators();
		return manipulators;
	}
	
	public Vector getPre23InstallLogManipulators()
	{
		String s = null;
		OiiiVersion version21 = new OiiiVersion("2.1.0.0.0");
		boolean xmlLog = true;
		Vector manipulators = new Vector(1);
		// Installers older than 2.1.0.0.0 get a binary log found from the component location;
		// later ones get an XML log found from the home index and XML inventory location.
		if (version21.laterThan(m_icie.getInstallerVersion()))
		{
			s = getPre21LogLoc(m_icie.getLocation());
			xmlLog = false;
		} else
		{
			s = getPre23LogLoc(m_IdOh.getOHIndex(), m_icie.getLocationInXMLInventory());	
			xmlLog = true;
		}
		if(!m_bInstall)
			s = s.concat(".bak");
		// An IOException on opening is swallowed, leaving the vector empty.
		try
		{
			OiiolLogManipulator manipulator = getInstallLogManipulator(s, xmlLog);
			manipulators.addElement(manipulator);
		}
		catch(IOException e){}
		return manipulators;
	}
	
	public Vector get23InstallLogManipulators()
	{
		Vector vector = new Vector(PHASES.length);
		OiiiVersion version21 = new OiiiVersion("2.1.0.0.0");
		String s = null;
		boolean xmlLog = true;
		// installs walk the phases forwards, deinstalls walk them backwards
		for(int i=0,j=PHASES.length-1;((i<PHASES.length)&&(j>=0));i++,j--)
		{
			if(m_bInstall)
			{
				s=get23LogLoc(m_IdOh.getOHIndex(), m_icie.getLocationInXMLInventory(),PHASES[i]);
				// A null location means this phase has no log on the current platform, so it is
				// skipped.
				if(s==null)
					continue;
			}
			else
			{
				s=get23LogLoc(m_IdOh.getOHIndex(), m_icie.getLocationInXMLInventory(),PHASES[j]);
				if(s==null)
					continue;
				s = s.concat(".bak");
			}
			try
			{
				OiiolLogManipulator manipulator = getInstallLogManipulator(s, xmlLog);
				vector.addElement(manipulator);
			}
			catch(IOException e){}
		}

		return vector;
	}
	
	/**
	 * True opens an XML log and false a binary log; either constructor's IOException reaches the
	 * caller.
	 */
	public OiiolLogManipulator getInstallLogManipulator(String s, boolean flag)
	throws IOException
	{
		Object manipulator = null;
		if (flag)
			manipulator = new OiiolXMLInstallLog(s);
		else
			manipulator = new OiiolInstallLog(s);
		return ((OiiolLogManipulator) (manipulator));
	}

    private String getPre21LogLoc(String s)
    {
        OiiiInstallAreaControl installAreaControl = OiiiInstallAreaControl.getInstallAreaControl();
        return installAreaControl.getBinaryLogLoc(s);
    }

    private String getPre23LogLoc(int i, String s)
    {
        OiiiInstallAreaControl installAreaControl = OiiiInstallAreaControl.getInstallAreaControl();
        return installAreaControl.getXMLLogLoc(i, s);
    }

    private String get23LogLoc(int i, String s,int phase)
    {
        // platform group -3 has no log for the second phase
        if(OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform()) == -3)
            if(phase==PHASES[1])
                return null;
        OiiiInstallAreaControl installAreaControl = OiiiInstallAreaControl.getInstallAreaControl();
        return installAreaControl.getXMLLogLoc(i, s, phase);
    }
	
	static {
		int phases[] ={1,2,8};
		PHASES=phases;
	}
}
