package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextComponent;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * <B>DESCRIPTION:</B>
 * This is the generic wizard panel object that is to be used for the construction of
 * wizard dialogs in the OIIF Installer.
 *  When using this panel, it should be noted that there are two (2) predefined labels
 *  and a predefined descriptive label that can be set to give information as to the
 *  usage of the panel.
 *
 * <B>NOTE:</B> Make sure that all label text has been wordwrapped if it is needed beyond
 * the predefined descriptive label that is available with this panel.
 */
public class OiifpWizPanel extends LWContainer implements KeyListener {
	private static final boolean s_debug = false;
	private static final int s_debugCategory = 256;

    // Margin spacings in Pixels
    private final int LEFT_MARGIN = 10;  // space to either side of our panel
    private final int RIGHT_MARGIN = 10; // space to either side of our panel
    private final int UPPER_MARGIN = 4;  // distance from top of Dialog to our panel
    private final int LOWER_MARGIN = 4;  // distance from bottom of Dialog from our panel

	private final int HGAP = 5;
    private final int VGAP = 15;

    // Flag to track adding key listeners so that do it just only once and not when clients call setVisible
    private boolean m_bKeyListenersAdded = false;

    // Sub Panels
    protected LWContainer dlgPanel=null;
    protected LWContainer mainPanel=null;
    protected LWContainer m_subtitlePanel=null;
    private LWContainer m_titlePanel=null;

    // Labels
    private LWLabel m_titleLabel=null;
    private LWLabel m_subtitleLabel=null;
    protected MultiLineLabel m_descLabel=null;

    // Colors
    protected Color _markColor=null;
    private Color _titleColor=null;
    private Color _subtitleColor=null;
    private Color _descColor=null;

    // Cursor
    protected Cursor waitCursor=null;
    protected Cursor defCursor = null;

	// About and deinstall push buttons
	protected PushButton m_aboutButton = null;
	protected PushButton m_deinstallButton = null;

	// Vector that contains a list of input and output variables for this wizard panel
	protected Vector m_vInOutVars = null;
	// OiifbWizChainDlgElem for this Panel
	protected OiifbWizChainDlgElem m_wcde = null;


    // Contructor
    public OiifpWizPanel(){
    	// An empty title is used when none is given; a null title is also turned into an empty one
    	// below.
    	this("");
    }

    // Contructor
    public OiifpWizPanel(String sTitleLabelText) {
	    // Variable Identifiers:
	    // u_<name> = user created object
	    // b_<name> = bundle (as in resource) object


        // Set the Layout Manager
        setLayout(new BorderLayout());

        // Set the margins
        setBorderPainter(new FixedBorderPainter(UPPER_MARGIN, LEFT_MARGIN, LOWER_MARGIN, RIGHT_MARGIN));

	    // Create our titlePanel
        m_titlePanel = new LWContainer();

        // Use our vertical gap variable
        m_titlePanel.setLayout(new BorderLayout(5,5));

        // Add to this panel
        add(m_titlePanel, BorderLayout.CENTER);

	    // Set the title label
	    m_titleLabel = new LWLabel((null != sTitleLabelText ? sTitleLabelText : ""));

	    // Bold is passed through OiixLanguage.getFontStyle, so the style actually applied can
	    // depend on the language.
	    m_titleLabel.setFont(new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"),OiixLanguage.getFontStyle(Font.BOLD),20));

	    // Use a NORTH border layout
	    m_titlePanel.add(m_titleLabel, BorderLayout.NORTH);

        // Additional content panel, (sit beside mainPanel)
        LWContainer contentPanel = new LWContainer();
        // contentPanel holds the subtitle at the top and mainPanel in the center, below the title
        // label.
        contentPanel.setLayout(new BorderLayout(HGAP,VGAP));
        m_titlePanel.add(contentPanel, BorderLayout.CENTER);

	    // Sub Title Panel
	    m_subtitlePanel = new LWContainer();
	    m_subtitlePanel.setLayout(new BorderLayout(HGAP,VGAP));
	    contentPanel.add(m_subtitlePanel, BorderLayout.NORTH);

		m_subtitleLabel = new LWLabel("");
		m_subtitleLabel.setFont(new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"), OiixLanguage.getFontStyle(Font.BOLD), 16));
		m_subtitlePanel.add(m_subtitleLabel, BorderLayout.CENTER);

        // Main panel
        mainPanel = new LWContainer();
        mainPanel.setLayout(new BorderLayout());
        contentPanel.add(mainPanel, BorderLayout.CENTER);

		// Dialog interaction panel
	  	dlgPanel = new LWContainer();
	  	dlgPanel.setLayout(new BorderLayout());
	    // dlgPanel fills the center of mainPanel, and subclasses add their widgets to mainPanel
	    // directly.
	    mainPanel.add(dlgPanel, BorderLayout.CENTER);

	    // Create the bottom description string object
	    m_descLabel = new MultiLineLabel();
	    // The description label is built here but attached to mainPanel's south only by
	    // setBottomDescLabel with non-empty text.
	    m_descLabel.setTextWrapper(WordWrapper.getTextWrapper());
	    m_descLabel.setPreferredAspectRatio(0);

	    // Create the mark color
	    _markColor = Color.yellow;

	    // Determine label colors so we can unmark properly later on
	    _titleColor = m_titleLabel.getBackground();
	    _subtitleColor = m_subtitleLabel.getBackground();
	    _descColor = m_descLabel.getBackground();

	    // Note we unmark in the background color that
	    // the label that has been marked had earlier!!
	    // Cursor objects

	    waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	    defCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

	    //Key listeners are only needed for 1.1.6 JInitiator on platform 453

		String osVersion = System.getProperty("java.version","1.1.6");
		// Key listeners are wanted only on platform 453 with Java version 1.1.6; in every other
		// case the flag is set now so setVisible never registers them.
		if ((OiixPlatform.getCurrentPlatform() != 453) || (!osVersion.equals("1.1.6")) ) {
			m_bKeyListenersAdded = true;
		}


		// About PushButton
		m_aboutButton = null;
		m_deinstallButton = null;

		// Help to draw the container
		validate();

    } // Contructor


    public String getTitleLabel(){
    	return m_titleLabel.getText();
    }

    public void setTitleLabel(String sLabel)
    {
        // Invalidate this panel first
        invalidate();
        m_titleLabel.setText((null != sLabel ? sLabel : ""));
      	// Help to draw the container
      	validate();
      	m_titleLabel.repaint();
    }

    public String getSubTitleLabel(){
    	return m_subtitleLabel.getText();
    }

    // Invalidates ...
    public void setSubTitleLabel(String sTitle)
    {
        // Invalidate this panel first
        invalidate();

	    // Set the title text
	    m_subtitleLabel.setText((null != sTitle ? sTitle : ""));

      	// Help to draw the container
      	validate();
    }

   	// Registers key listeners for updating focus issues in 1.1.6 JInitiator
   	private void addKeyListenerToChildren(Container cContainer)
	{
		// Only visible, enabled components are visited, so children that are hidden or disabled at
		// that moment get no listener and are not descended into.
		int count = cContainer.getComponentCount();
		for (int i=0; i<count; i++)
		{
			Component component = cContainer.getComponent(i);
			if ((component.isVisible()) && component.isEnabled())
			{
				if ((component.isFocusTraversable()) && (component instanceof LWTextComponent))
				{
					component.addKeyListener(this);
				}

				if (component instanceof Container)
				{
					addKeyListenerToChildren((Container) component);
				}
			}
		}
	}


	// Overrides LWComponent.setVisible()
	public void setVisible(boolean b)	{

		// Register key listeners for 1.1.6 JInitiator
		if (!m_bKeyListenersAdded)
		{
			addKeyListenerToChildren(this);
			m_bKeyListenersAdded = true;
		}

		super.setVisible(b);
	}


    // KeyListener methods
	public void keyTyped(KeyEvent e){
	}

	public void keyPressed(KeyEvent e){
		// Transfer focus onto next component for 1.1.6 JInitiator on platform 453
		if ( (KeyEvent.VK_TAB == e.getKeyCode()) && (OiixPlatform.getCurrentPlatform() == 453) ) {
			String osVersion = System.getProperty("java.version","1.1.6");
			if (osVersion.equals("1.1.6")) {
				if (e.getSource() instanceof LWTextComponent) {
					LWTextComponent lwTextComp = (LWTextComponent) e.getSource();
					if (lwTextComp.hasGlobalFocus()) {
						Component dummy = (Component) lwTextComp;
						dummy.transferFocus();
					}
				}
			}
		}
	}

	public void keyReleased(KeyEvent e){
	}


    public String getBottomDescLabel(){
    	// When the label is not attached to mainPanel this returns null even if the label still
    	// holds text.
    	return (m_descLabel.getParent() == mainPanel ? m_descLabel.getText(): null);
    }

    // Invalidates ...
    public void setBottomDescLabel(String sDescStr) {
        // Invalidate this panel first
        invalidate();

	    // Do we have a valid string to set?
        if (m_descLabel.getParent() == mainPanel){
    	    if ((null != sDescStr) && (sDescStr.length() > 0)) {
    		    m_descLabel.setText(sDescStr);
        	} else {
    		    // Get rid of our descriptive text object
       		    // Remove from our parent
    		    mainPanel.remove(m_descLabel);
        	}
        } else {
        	if ((null != sDescStr) && (sDescStr.length() > 0)) {
    		    m_descLabel.setText(sDescStr);
	    	    mainPanel.add(m_descLabel, BorderLayout.SOUTH);
        	}
        }

        // Help to redraw the container
        validate();
    }

    // Labels to mark

    // Set the mark color
    public void setMarkColor(Color c){
    	_markColor = c;
    }

    // Mark the title label
    public void markTitleLabel(){
    	m_titleLabel.setBackground(_markColor);
    }

    // Unmark the title label
    public void unmarkTitleLabel(){
    	m_titleLabel.setBackground(_titleColor);
    }

    // Mark the SUB TITLE label
    public void markSubTitleLabel(){
    	m_subtitleLabel.setBackground(_markColor);
    }

    // Unmark the SUB TITLE label
    public void unmarkSubTitleLabel(){
    	m_subtitleLabel.setBackground(_subtitleColor);
    }

	 // Mark the Bottom description  label
    public void markBottomDescLabel(){
    	m_descLabel.setBackground(_markColor);
    }

    // Unmark the Bottom description  label
    public void unmarkBottomDescLabel(){
    	m_descLabel.setBackground(_descColor);
    }

    protected void addDialogPanel(LWContainer u_panel)
    {
        // Clear?
        mainPanel.remove(dlgPanel);

        // (Re)set the panel
        dlgPanel = u_panel;

        // Put the panel where we want it to be
        mainPanel.add(dlgPanel, BorderLayout.CENTER);

      	// Help to draw the container
      	validate();
    }


    // Retrieves the wizard dialog associated with this panel
    protected OiifwWizDialog getWizDialog()
    {
        Component parent = getParent();

        // The parent chain is walked up to the first OiifwWizDialog; null is returned when there
        // is none.
        while (   (null != parent)
               && !(parent instanceof OiifwWizDialog))
            parent = parent.getParent();

        return (OiifwWizDialog)parent;
    }


    // Validates input on the panel and does some actions in case of successful or unsuccesful
	// validation.
	public boolean validateInput()
	{
		return(true);
	}


    // Determines whether the string passed in is a protected string
	public boolean isProtected(String sText)
	{
		return(false);
	}


	// Sets the Vector that contains a list of input and output variables for this wizard panel
	public void setInOutVars(Vector vInOutVars)
	{
		m_vInOutVars = vInOutVars;
	}

	public void setWizChainDlgElem(OiifbWizChainDlgElem wcdeChainDlgElem) {
		m_wcde = wcdeChainDlgElem;
	}

	public OiifbWizChainDlgElem getWizChainDlgElem() {
		return m_wcde;
	}

	// Creates all the required panel elements
	// This is one of the methods which must be overridden in the subclass
	public void createPanelElements()
	{
	}


    // For each in/out variable, reads the value from the panel through its get<Property> method
    // and sets it on the variable.
	public void setVariableValues()
	{
	    if (null != m_vInOutVars && m_vInOutVars.size() != 0) {
    		OiisDlgInOutElem elem;
    		Object value;
    		Method meth;
    		OiisVariable variable;
    		Enumeration enumeration = m_vInOutVars.elements();
    		while (enumeration.hasMoreElements()) {
    			elem = (OiisDlgInOutElem)enumeration.nextElement();
    			// m_wcde must be set before this runs, because each variable is looked up through
    			// its variable owner.
    			variable = m_wcde.getVarOwner().getVariable(elem.getVarName());
    			value = null;
    			// eval to retrieve the property value
    			try{
    				Class [] parms = new Class[0];
    				// Reflection calls a no-argument getter named "get" plus the element's
    				// property; for property "SelectedLanguages" that is getSelectedLanguages().
    				meth = this.getClass().getMethod("get" + elem.getProperty(), parms);
    				Object [] args = new Object[0];
    				value = meth.invoke(this,args);
    			} catch(Exception e){
    				System.out.println("Method tried to invoke is get" + elem.getProperty());
    				e.printStackTrace();
    				if (e instanceof InvocationTargetException)
    					((InvocationTargetException)e).getTargetException().printStackTrace();
    			}

				// Set the user selected variable value
				try{
					variable.setValueFromDisplay(value, false);
				}catch(Exception e){
					// value could not be set; ignored
				}
    		}
	    }
	}

	// General message logging call in case a method is not implented in a subclass
	public void dispose() {
			OiiolTextLogger.appendText("Method 'dispose()' Not implemented in class '"+this.getClass().getName()+"'");

			return;
	}

	public void updateEnabledComponentsStatus(boolean bStatus) {
		  // set focusable to the state based on the status
	    if (null != m_aboutButton)
          m_aboutButton.setFocusable(bStatus);
	    if (null != m_deinstallButton)
          m_deinstallButton.setFocusable(bStatus);
        // Enable / Disable the buttons according to the status
	    if (null != m_aboutButton)
          m_aboutButton.setEnabled(bStatus);
	    if (null != m_deinstallButton)
          m_deinstallButton.setEnabled(bStatus);
        return;
	}

}
