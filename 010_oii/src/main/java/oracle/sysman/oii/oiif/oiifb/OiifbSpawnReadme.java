/*
 * Opens a readme either with a preferred tool, passing the file as the argument, or by running the
 * readme path directly. If spawning fails, a dialog lets the user pick another viewer, and the
 * loop tries again with that viewer. It stops once spawning succeeds or the dialog returns
 * anything other than SPAWN_VIEWER.
 */
package oracle.sysman.oii.oiif.oiifb;

import java.io.File;
import java.text.MessageFormat;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.oii.oiif.oiifd.OiifdReadmeDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixSpawnException;
import oracle.sysman.oii.oiix.OiixSpawner;

public class OiifbSpawnReadme {
    private String m_toExec = null;
    private String m_readmeFile = null;
    private String m_prefTool = null;
    private BufferedFrame m_mainFrame;
    private OiifdReadmeDlg m_readmeDialog = null;

    public OiifbSpawnReadme() {
    }

    public void spawn( BufferedFrame mainFrame, String toExec, String readmeFile, String prefTool) {

        m_toExec = toExec;
        m_readmeFile = readmeFile;
        m_mainFrame = mainFrame;
        m_prefTool = prefTool;

        showReadme();
    }

    public void showReadme() {

        int rctmp;
        // The first spawn failure goes straight to the dialog; later failures first show an error
        // naming the attempted command.
        boolean initialTry = true;

        do {

            try {

                // With a preferred tool, the readme is passed as the tool's single argument;
                // without one, the readme path itself is the command, with no arguments.
                if(!m_prefTool.equals("")){
                  String[] arg = new String[1];
                  arg[0] = m_readmeFile;
                  executeSpawner(m_prefTool,  arg);
                }
                else
                  executeSpawner(m_readmeFile, null);

                rctmp = OiifdReadmeDlg.FILE_VIEWED;
            }
            catch( OiixSpawnException iee ) {
                if( ! initialTry ) {
                  String[] toExecArg = {m_toExec};

                   OiifmAlert.displayError(MessageFormat.format( OiixResourceBundle.getString("S_ERR_EXEC_README1"),toExecArg));
                }

                initialTry = false;

                // The dialog is created only once and reused on later retries; its file path has
                // the surrounding quotes removed.
                if( m_readmeDialog == null ) {
                    File rfile = new File( stripQuotes( m_readmeFile ) );
                    m_readmeDialog = new OiifdReadmeDlg( m_mainFrame, rfile );
                }

                rctmp = m_readmeDialog.doModal();

                if( rctmp == OiifdReadmeDlg.SPAWN_VIEWER ) {
                    String viewer = m_readmeDialog.getApp();
                    // The next attempt runs the chosen viewer with the readme; m_toExec is used in
                    // the error message.
                    m_prefTool = viewer;
                    m_toExec = viewer + " " + OiixPathOps.getStandardForm(m_readmeFile);
                }

            }
        } while( rctmp == OiifdReadmeDlg.SPAWN_VIEWER );
    }



        /**
         * Passes the call through to executeSpawnerImpl; a spawn exception propagates unchanged.
         */
        private void executeSpawner(String cmd,String[] args)
                throws OiixSpawnException
        {
            try {

                executeSpawnerImpl(cmd, args);
            }

            catch (OiixSpawnException se) {
                throw (se);
            }
        }



        /**
         * Logs the command before starting it with a new OiixSpawner.
         */
        private void executeSpawnerImpl(String cmd,String[] args)
                throws OiixSpawnException
        {
                OiixSpawner spawner = new OiixSpawner();

                String [] logArgs = {cmd};
                OiiolTextLogger.appendText(MessageFormat.format(OiixResourceBundle.getString("S_README_LOG"),
                                                        logArgs));
                spawner.beginExecute(cmd, args, null);
                }



    /**
     * Removes one pair of surrounding double quotes, so "a b" becomes a b; any other string is
     * returned as it is.
     */
    private String stripQuotes( String str ) {
        if( str.startsWith( "\"" ) && str.endsWith( "\"" ) )
            return str.substring( 1, str.length() - 1 );
        return str;
        }
    }
