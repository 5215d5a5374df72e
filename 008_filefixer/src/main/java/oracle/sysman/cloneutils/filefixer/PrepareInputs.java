/*
 * A command-line tool that instantiates a template file into a target file, substituting
 * placeholders delimited by "%". %new_home% always maps to the first argument. %old_home% is added
 * only when the clone file loads and its session variables hold the home variable.
 * OiixFileOps.instantiateFile performs the substitution.
 */
package oracle.sysman.cloneutils.filefixer;

import java.io.IOException;
import java.util.HashMap;

import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiii.OiiiCloneInfo;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixFileOps;

public class PrepareInputs {
    private static final String USAGE = "usage: java PrepareInputs <oracle_home_loc> <clone_xml_loc> <template_loc> <target_loc>";

    /**
     * Maps each placeholder, including its % delimiters, to its replacement text.
     */
    private HashMap m_hmVars;
    private String m_sNewHomeLoc;
    private String m_sCloneFileLoc;
    private String m_sTemplateLoc;
    private String m_sTargetLoc;

    public PrepareInputs(String sHomeLoc, String sCloneFileLoc, String sTemplateLoc, String sTargetLoc) {
        m_sNewHomeLoc = sHomeLoc;
        m_sCloneFileLoc = sCloneFileLoc;
        m_sTemplateLoc = sTemplateLoc;
        m_sTargetLoc = sTargetLoc;

        m_hmVars = new HashMap();
    }

    private void doOperation() throws IOException {
        m_hmVars.put("%new_home%", m_sNewHomeLoc);
        
        OiiiCloneInfo oldCloneInfo = OiiiInstallInventory.loadCloneInfo(m_sCloneFileLoc);
        // If the clone info or the variable is missing, %old_home% is simply left out of the map.
        if (oldCloneInfo != null) {
            OiisVariable oVar = oldCloneInfo.getSessionVars().getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME);
            if (oVar != null)
                m_hmVars.put("%old_home%", oVar.getValue());
        }
        
        OiixFileOps.instantiateFile(m_sTemplateLoc, m_sTargetLoc, m_hmVars, "%");
    }
    
    public static void main(String[] args) {
        // The exit code is -1 for a wrong argument count or any Throwable, and 0 on success.
        if(args.length != 4) {
            System.out.println(USAGE);
            System.exit(-1);
        }
        
        try {
            PrepareInputs prepareInputs = new PrepareInputs(args[0], args[1], args[2], args[3]);
            
            prepareInputs.doOperation();
        } catch(Throwable th) {
            th.printStackTrace();
            System.out.println("Input preparation failed due to: "+th.getMessage());
            
            System.exit(-1);
        }
        
        System.exit(0);
    }
}
