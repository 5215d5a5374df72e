/*
 * Dialog that wraps the language-selection panel for an install session. On OK it writes the
 * chosen languages into the session's SELECTED_LANGUAGES variable and then closes through the
 * inherited handler. doModal() calls init() on the panel before every run of the dialog.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.Frame;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifp.OiifpWizLangsPanel;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The Language Selection dialog of the product pages: OK stores the chosen languages in
 * SELECTED_LANGUAGES.
 */
public class OiifdLangsDlg extends OiifdGenericDlg
{
    private OiicInstallSession m_session;
    private OiifpWizLangsPanel m_langsPanel;

    public OiifdLangsDlg(Frame frame, OiicInstallSession session)
    {
        super(frame, null, true, OK | CANCEL);
        m_session = session;
        m_langsPanel = new OiifpWizLangsPanel(session);
        setPanel(m_langsPanel);
        setTitle(OiixResourceBundle.getString("S_LANG_SEL"));
        setHelpID("OiifdLangsDlg");
        setPrefSize(600, 450);
    }

    public int doModal()
    {
        m_langsPanel.init();
        return runDialog();
    }

    protected void onOk()
    {
        // If the input is invalid, super.onOk() is never reached, so the dialog stays open for
        // correction.
        if (!m_langsPanel.validateInput())
            return;
        String[] langs = m_langsPanel.getSelectedLanguages();
        // A null selection leaves the variable unchanged. A failure to set the variable is only
        // printed, and the flow still goes on to super.onOk().
        if (langs != null)
        {
            try
            {
                m_session.getSessionContext().getVariable(OiicSessionContext.SELECTED_LANGUAGES).setValue(langs);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        super.onOk();
    }
}
