/*
 * Opens the readme picked by index from the post-install phase. It gets the file location and
 * preferred display tool, converts the path to its native form, and shows an error if the file
 * does not exist. Otherwise it quotes a path containing spaces and hands the file over to
 * OiifbSpawnReadme.
 */
package oracle.sysman.oii.oiif.oiifb;

import java.io.File;

import oracle.sysman.oii.oiic.OiicInstPostActionsPhase;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifm.OiifmMainFrame;
import oracle.sysman.oii.oiis.OiisReadmeDetails;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Opens the readme files of the post install phase
 */

public class OiifbReadmeListener {
    OiicInstPostActionsPhase m_phase;
    OiicPullSession m_pullSession;

    public OiifbReadmeListener(OiicInstPostActionsPhase oiicips,
                        OiicPullSession oips) {
        m_phase = oiicips;
        m_pullSession = oips;
    }

    /**
    * shows the readme with the given index
    */
    public void onSelectReadme(String strValue, int idx) {
        OiisReadmeDetails rd = m_phase.getReadmeDetails(idx);
        String readMe = rd.getLocation();
        // A readme without a location is silently ignored.
        if(readMe==null)
           return;
        String pref = rd.getPreferredDisplayTool();
        // A missing preferred tool becomes an empty string, which makes OiifbSpawnReadme run the
        // readme path itself.
        if(pref==null)
                pref = "";

        readMe = OiixPathOps.getNativeForm(readMe);

        OiifmMainFrame mainFrame = m_pullSession.getMainFrame();
        File file = new File( readMe );

        if( ! file.exists() ) {
            OiifmAlert.displayError( OiixResourceBundle.getString("S_ERR_FILE_NOT_FOUND")+file );
        } else {

            // A path with a space is wrapped in double quotes unless it is already quoted; for
            // example, the path my docs/readme.txt becomes "my docs/readme.txt".
            if( readMe.indexOf( ' ' ) != -1 ) {
                if( ! (readMe.startsWith("\"") && readMe.endsWith("\"")) ) {
                    readMe = "\"" + readMe + "\"";
                }
            }
            // The combined string is used only for error messages; with no preferred tool it
            // starts with a space.
            String toExec = pref +" "+ readMe;

            new OiifbSpawnReadme().spawn( mainFrame, toExec, readMe, pref);
        }
    }
}
