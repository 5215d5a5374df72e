package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.lwAWT.LWDataSourceList;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.shuttle.ListPicker;
import oracle.ewt.shuttle.Shuttle;
import oracle.ewt.shuttle.ShuttleEvent;
import oracle.ewt.shuttle.ShuttleListener;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * <B>DESCRIPTION:</B>
 * This is the class that creates the language selection specialized wizard panel that is used in the
 * wizard dialogs of the OIIF Installer.
 * <PRE>
 * READS:
 *      OiicSessionContext.SELECTED_LANGUAGES
 * </PRE>
 */
public class OiifpWizLangsPanel extends OiifpWizPanel implements ShuttleListener {
	private static final boolean s_debug = false;
	private static final int s_debugCategory = 256;

	private final int HGAP = 5;
	private final int VGAP = 5;
	private final int VIS_LINES = 15;

	private Vector m_langs=null;

	private LWList m_availableList=null;
	private LWList m_selectedList=null;
	private ListPicker m_availablePick=null;
	private ListPicker m_selectedPick=null;
	private Shuttle m_shuttle=null;
	private MultiLineLabel m_promptLabel=null;

	private OiicInstallSession m_session=null;

	private OiiiCompInstallID [] m_displayedComps=null;

	public OiifpWizLangsPanel()
	{
		super(OiixResourceBundle.getString("S_LANG_SEL"));

		// Everything is done in createPanelElements() method
	}

	public OiifpWizLangsPanel(OiicPullSession session)
	{
		this();

		// Remember the session
		m_session = (OiicInstallSession)session;

		createPanelElements();
	}


	public void createPanelElements()
	{
		boolean refresh=false;
		if (super.m_wcde != null)
		{
			// Called after a chain element has been attached, the session comes from the element's
			// variable owner rather than the constructor, and init() then runs at the end so the
			// lists are filled.
			m_session = (OiicInstallSession)super.m_wcde.getVarOwner().getSession();
			refresh = true;
		}

		// panel descstring
		String sPrompt = OiixResourceBundle.getString("S_LANG_SELS_PROMPT");

		m_promptLabel = new MultiLineLabel(WordWrapper.getTextWrapper(),sPrompt);
		m_promptLabel.setFont(new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.PLAIN, 14));
		m_promptLabel.setPreferredAspectRatio(0);
		((Container)mainPanel).add(m_promptLabel, BorderLayout.NORTH);

		// shuttle creation

		String langLabel1Text = OiixResourceBundle.getString("S_AVAIL_LANGS_LABEL");
		LWLabel langLabel1 = new LWLabel(langLabel1Text);

		String langLabel2Text = OiixResourceBundle.getString("S_SEL_LANGS_LABEL");
		LWLabel langLabel2 = new LWLabel(langLabel2Text);

		m_availableList = new LWList(VIS_LINES, true);
		langLabel1.setLabelFor(m_availableList);

		m_selectedList = new LWList(VIS_LINES, true);
		langLabel2.setLabelFor(m_selectedList);

		m_availablePick = new ListPicker(m_availableList);
		m_selectedPick = new ListPicker(m_selectedList);

		m_shuttle  = new Shuttle();
		m_availablePick.setSortItems(true);
		m_selectedPick.setSortItems(true);

		m_shuttle.setFromHeader(langLabel1);
		m_shuttle.setToHeader(langLabel2);
		m_shuttle.setFromPicker(m_availablePick);
		m_shuttle.setToPicker(m_selectedPick);
		m_shuttle.setMoveAllAllowed(true);
		m_shuttle.setReorderingAllowed(false);
		m_shuttle.setMode(0);
		m_shuttle.setHorizontalLayout(true);
		// Add Action listeners
		m_shuttle.addShuttleListener(this);

		((Container)mainPanel).add(m_shuttle, BorderLayout.CENTER);

		// Now call Init() if we need to
		if (refresh)
		{
			init();
		}
	}

	/*
	 * Method for loading languages vector and populating /repopulating the lists
	 */
	public void init()
	{

		// Retrieve the array of components that we are to
		// display on in this panel
		OiiiCompInstallID [] compIDs = m_session.getSelTopLevelCompIDs();

		// Lists are rebuilt only when the set of top-level components has changed, so moving
		// between panels keeps the user's picks until the component set differs.
		if (!OiixVectorOps.arraysEqual(m_displayedComps, compIDs))
		{
			m_displayedComps = compIDs;
			String sPrompt;

			// With one component the prompt names it and the subtitle shows it, while several
			// components get the generic prompt; compIDs[0] assumes at least one component is
			// selected.
			if (compIDs.length > 1)
			{
				// Set the prompt to address all the selected components
				sPrompt = OiixResourceBundle.getString("S_LANG_SELS_PROMPT");
			}
			else
			{
				String sFmtPrompt = OiixResourceBundle.getString("S_LANG_SEL_PROMPT");

				// Set the prompt to just address the current component
				// Build the prompt from a message format
				String[] sMsgArgs = {m_session.getStgCompDisplayName(compIDs[0])};

				// We have the arguments now build the prompt
				sPrompt = MessageFormat.format(sFmtPrompt, sMsgArgs);
				setSubTitleLabel(sMsgArgs[0]);
			}

			// set prompt
			m_promptLabel.setText(sPrompt);

			// populate lists
			m_langs = new Vector();

			// for every component
			for (int i=0; i < compIDs.length; i++)
				OiixVectorOps.unionInPlace(m_langs, m_session.getStgCompLangs(compIDs[i]));

			// The starting selection is read from the SELECTED_LANGUAGES session variable, which
			// is expected to hold a String array.
			String[] sSelLangs = (String[])m_session.getSessionContext().getVariable(OiicSessionContext.SELECTED_LANGUAGES).getValue();
			Vector languages1 = OiixLanguage.getLangsVector(sSelLangs);
			populateLists(m_langs,languages1);
		}

		// force update to the list
		m_shuttle.forceButtonRefresh();
		// Force the list to be invalidated
		((LWDataSourceList) m_availableList).invalidate();
		((LWDataSourceList) m_selectedList).invalidate();
	}


	/**
	 * Method to populated the The Available list with all the languages that
	 * can be used for the selected components
	 * and the Selected list with languages previously selected by the user or
	 * the <code>default</code> languages
	 */
	public void populateLists(Vector langs, Vector selectedLangs) {
		// Clear Available List
		m_availableList.removeAll();
		// Clear Selected List
		m_selectedList.removeAll();
		Vector vDisplayNames = null;

		if (langs != null) {
			for (int i = 0; i < langs.size(); i++) {
				Locale locale = (Locale) langs.elementAt(i);
				String dispName = OiixLanguage.getDisplayName(locale);
				// Where no display name is defined, the locale's own display language is used;
				// getSelectedLangs repeats the same lookup so the names match.
				if (dispName == null)
					dispName = locale.getDisplayLanguage();
				if (vDisplayNames == null)
					vDisplayNames = new Vector();
				vDisplayNames.add(dispName);
			}
			// Sorted display names are what fill the Available list, and the Locale objects are
			// kept only in m_langs.
			Vector v = OiixVectorOps.sort(vDisplayNames);
			for (int i = 0; i < v.size(); i++) {
				m_availableList.add((String) v.elementAt(i));
			}

			// update selected list
			for (int i = 0; i < selectedLangs.size(); i++) {
				Locale locale = (Locale) selectedLangs.elementAt(i);
				String dispName = OiixLanguage.getDisplayName(locale);
				if (dispName == null)
					dispName = locale.getDisplayLanguage();
				// Each preselected language is moved from Available to Selected, and any language
				// whose removal throws is skipped so it never lands in Selected.
				try {
					m_availableList.remove(dispName);
					m_selectedList.add(dispName);
				} catch (java.lang.IllegalArgumentException iae) {
					// language is not in the available list; ignored
				}
			}
		}

	}

	/**
	 * Method to returned the selected languages in the Selected list as a vector
	 * of <code>Locale</code> objects
	 */
	public Vector getSelectedLangs() {
		Vector vSelection = new Vector();
		// Each selected name is mapped back to a Locale by matching display names against m_langs,
		// and names with no match are dropped; init() must have filled m_langs first.
		int nCount = m_langs.size();
		String[] s = ((LWDataSourceList) m_selectedList).getItems();
		for (int i = 0; i < s.length; i++) {
			for (int j = 0; j < nCount; j++) {
				Locale l = (Locale) m_langs.elementAt(j);
				String dName = OiixLanguage.getDisplayName(l);
				if (dName == null)
					dName = l.getDisplayLanguage();
				if (s[i].equals(dName)) {
					vSelection.addElement(l);
					break;
				}
			}
		}
		return vSelection;
	}

	/*
	 * Set the selected languages vector in the Selected list
	 */
	public void setSelectedLangs(Vector selLangs) {
		//clear the selected list
		m_selectedList.removeAll();

		for (int i = 0; i < selLangs.size(); i++) {
			Locale l = (Locale) selLangs.elementAt(i);
			String dName = OiixLanguage.getDisplayName(l);
			// This fallback passes the locale to getDisplayLanguage, so the name is given in that
			// language rather than the default one and may differ from the names in the other
			// lists.
			if (dName == null)
				dName = l.getDisplayLanguage(l);
			m_selectedList.add(dName);
		}
	}

	// shuttle Listener methods
	public void shuttleItemsRemoved(ShuttleEvent event) {

		// English may not be deselected, so when it is among the removed items it is put back into
		// Selected and a warning is shown.
		Transferable[] items = event.getItems();
		// check for English args
		String str = null;
		for (int i = 0; i < items.length; i++) {
			try {
				str = (String) items[i].getTransferData(DataFlavor.stringFlavor);
			} catch (UnsupportedFlavorException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// compare string to English
			if (str.equalsIgnoreCase(OiixLanguage.getDisplayName(OiixLanguage.ENGLISH))) {
				// display alert asking user to reselect English
				String msg = OiixResourceBundle.getString("S_ENGLISH_DESELECT_ERR");
				// Removing from Available and re-adding to Selected undoes the move the shuttle
				// has just made.
				OiifmAlert.displayAlert(OiixResourceBundle.getString("S_WARNING"),msg,
						                     40,
															1,
															1,10);
				// reselect English
				m_availableList.remove(str);
				m_selectedList.add(str);
				break;
			}
		}
	}

	public  void shuttleItemsMoved(ShuttleEvent event) {
	}

	public  void shuttleItemsReordered(ShuttleEvent event) {
	}

	/**
	 * Returns the codes of the selected languages, always including English,
	 * or null if they could not be determined.
	 *
	 * @return String[] containing the language codes of the selected languages
	 */
	public String[] getSelectedLanguages(){
		String[] sSelLangs = null;
		Vector vector = getSelectedLangs();
		try {
			// English is always added to the result even if it is missing from the Selected list.
			if (vector.indexOf(OiixLanguage.ENGLISH) == -1)
				vector.addElement(OiixLanguage.ENGLISH);
			sSelLangs = OiixLanguage.getStringArray(vector);
			// Any exception during conversion makes this method return null instead of a partial
			// array.
			sSelLangs=OiixLanguage.getUpdatedLangs23(sSelLangs);

		} catch (Exception e) {
		}
		return sSelLangs;
	}

	public void setSelectedLanguages(String[] langs){
		Vector vector = OiixLanguage.getLangsVector(langs);
		// m_langs has to be filled by init() already, otherwise the Available list stays empty.
		populateLists(m_langs,vector);
	}
}
