package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextComponent;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifm.OiifmToolTipChoice;
import oracle.sysman.oii.oiig.OiigAuthCategory;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Panel for initiating the user login.
 *
 * <p>
 *   
 *                 Information from this panel include
 *                 user specification whether it is a  
 *                 anonymous login or registered login.And
 *                 the user's login name and password.
 *                
 *                 There are two groups of components
 *                 first is the top part for describing
 *                 where and who. The second one choose
 *                 login types.  Finally a gridbag is used
 *                 to isolate components associated with
 *                 registered user from other components.
 * </p>
 */

public class OiifpPubLoginPanel extends OiifpWizPanel implements ItemListener
{
   // Literal definitions
   private static final boolean s_debug = false;             // Debugging local on/off

 private static final int s_debugCategory 
       =  256; 
       private final int CONTENT_GAP = 3;                     // Content gap
   private final int PANEL_GAP = 10;                      // Panel gap
   private final int BUTTON_VGAP = 10;                    // Button veritical gap

   // Locals 
   private LWLabel m_ctxtPrompt   = null;                 // Context prompt
   private LWLabel m_loginTypePrompt
                                  = null;                 // Login type prompt
   private LWLabel m_categoryLabel= null;                 // Category prompt from 
                                                          // password panel
   private LWLabel m_nameLabel    = null;                 // Username prompt from 
                                                          // password panel
   private OiifmToolTipChoice m_chCategory 
                                  = null;                 // Category choice
   private LWTextField m_tfName   = null;                 // User name's edit field
   private LWLabel m_pwdLabel     = null;                 // Password prompt
   private LWPasswordField m_pfPwd 
                                  = null;                 // Password's edit field
   private PushButton m_settingsBtn;
   
   private String m_sCategory     = null;                 // User category
   private String m_sSubID        = null;                 // User's subscribed ID
   private String m_sPwd          = null;                 // User's password
   private LWCheckbox m_anonyRadio= null;                 // Anonymous login radio button
   private LWCheckbox m_specifyRadio
                                  = null;                 // Specific login radio button
   private boolean m_bSpecified   = false;                // Anonymous loging or subscribed user
   private String  m_sourceLoc;                           // Source location data

   private Vector   m_authCats    = null;                 // Category vector contents OiigAuthCategory's

   private GridBagLayout m_gbLayout = null;               // Grid bag layout manager
   
	/**
	 * Constructs the panel.
	 *
	 * @param	owner	Variable owner.
	 * @param   authCats Vecotr of package's categories.
	 *
	 * @see OiigAuthCategory, Vector.
	 */

  public OiifpPubLoginPanel(OiisVariableOwner owner, Vector authCats)
  {
     // The first element of authCats is read unchecked, so an empty vector throws here; the caller
     // must pass at least one category.
     super(OiixResourceBundle.getString("S_SUB_LOGIN"));
     m_gbLayout = new GridBagLayout();

     dlgPanel.setLayout(m_gbLayout);

     m_authCats  = authCats;
     // Defaults the category to the first entry, which matches the choice selected at index 0 in
     // addControls.
     m_sCategory = ((OiigAuthCategory) m_authCats.firstElement()).getName();


     // Must be set before addControls, which formats this value into the context prompt.
     m_sourceLoc  = (String) owner.getVariable(OiicSessionContext.FROM_LOCATION).getValue();
     addControls();
     this.validate();
   }

	/**
	 * 
	 * Adds all controls to the panel.
	 *
	 * <p>   For components, labels, radio buttons form the
	 *	 form the first part which describe the status of the installation.
	 *
	 *	 Another part of the panel deals with login credentials of the 
	 *	 user including name, category and password.
	 *	 
	 * </p>
	 */

	private void addControls()
	{
	   String s = null;

	   s = (String) OiixResourceBundle.getString("S_NEW_SERVER_PROMPT");
	   m_ctxtPrompt   = new LWLabel(MessageFormat.format(s,
                                           new String[] {m_sourceLoc}));   // Context prompt

	   m_loginTypePrompt
                  = new LWLabel(OiixResourceBundle.getString("S_LOGIN_TYPE_PROMPT"));   // Login type prompt


       // Both radios share one group, so exactly one is on; anonymous starts selected, matching
       // m_bSpecified being false.
       LWCheckboxGroup checkboxGroup = new LWCheckboxGroup();
       m_anonyRadio   = new LWCheckbox(OiixResourceBundle.getString("S_ANON_LABEL"),
                                          true, checkboxGroup);                       // Anyonymous login radio button
	   m_specifyRadio = new LWCheckbox(OiixResourceBundle.getString("S_REGISTERED_LABEL"),
                                          false, checkboxGroup);                      // Registered login radio button

       EwtContainer contPanel = new EwtContainer(new GridBagLayout());
       // Only the fourth border width is non-zero, so the registered-user block gets a border on
       // that one side.
       contPanel.setBorderPainter(new FixedBorderPainter(0, 0, 0, 100));

	   m_categoryLabel  =
	      new LWLabel(OiixResourceBundle.getString("S_USER_CAT"));      // Category prompt

	   m_nameLabel      =
	      new LWLabel(OiixResourceBundle.getString("S_LOGIN_NAME"));    // User login name label

	   m_pwdLabel       =
	      new LWLabel(OiixResourceBundle.getString("S_PASSWORD"));      // Password prompt of the category
	   
	   m_chCategory     = new OiifmToolTipChoice();                     // The category drop down chooice contruction

	   // The choice is filled in vector order, so index 0 here is the same category used as the
	   // default in the constructor.
	   int num = m_authCats.size();
       OiigAuthCategory authCat;
	   for (int i=0; i<num; i++) // The category, description
	   {         
          authCat = (OiigAuthCategory) m_authCats.elementAt(i);
	      m_chCategory.add(authCat.getName(), authCat.getDescription());
	   }
       // Selecting index 0 assumes the vector is non-empty, as the constructor already requires.
       m_chCategory.select(0);

	   m_tfName        = new LWTextField(50);                          // User name text field
	   m_pfPwd         = new LWPasswordField(50);                      // Password's text field

       EwtContainer settingsPanel = new EwtContainer(new BorderLayout());
       
       // Create settings button here so that we can disable/enable it
       // as needed.
       m_settingsBtn = new PushButton(OiixResourceBundle.getString("S_SETTINGS"));
       m_settingsBtn.setLeftmost(true);
       m_settingsBtn.setRightmost(true);

	   // The outlook arrangement of the panel with gridbag
	   add(m_ctxtPrompt, 0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                                        0.0, 0.0, 12, PANEL_GAP, 2, 0, 0, 0);

       add(m_loginTypePrompt, 0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                                        0.0, 0.0, 12, PANEL_GAP, 2, 0, 0, 0);

       add(m_anonyRadio, 0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                                        0.0, 0.0, 2, 15, 2, 0, 0, 0);

       add(m_specifyRadio, 0, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                                        0.0, 0.0, 2, 15, 2, 0, 0, 0);


       // Contains all stuff about the registered user
       add(contPanel, 0, 4, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                                        1.0, 1.0, 2, 2*PANEL_GAP, 5, 8, 0, 0);

	   // These cells use contPanel's own gridbag, not m_gbLayout, so their coordinates restart at
	   // 0,0 inside the registered-user block.
	   add(contPanel, m_nameLabel, 0, 0, 1, 1,
                               GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                                        0.0, 0.0, 5, 8, 5, 0, 0, 0);

	   add(contPanel, m_tfName, 1, 0, 1, 1,
	                               GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 
                                        1.0, 0.0, 5, 5, 0, 8, 0, 0);

	   add(contPanel, m_pwdLabel, 0, 1, 1, 1,
                               GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                                        0.0, 0.0, 8, 8, 5, 0, 0, 0);

       add(contPanel, m_pfPwd, 1, 1, 1, 1,
                               GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                                        1.0, 0.0, 8, 5, 5, 8, 0, 0);

       // we add stuff only if there is more than 1 category
	   if (num > 1)
	   {
	      // With a single category the label and choice are never added, yet showUser still
	      // enables and disables them, and onNext still reads the selection, which stays on the
	      // only entry.
	      add(contPanel, m_categoryLabel, 0, 2, 1, 1,
                               GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 
                                        0.0, 0.0, 2, 8, 5, 0, 0, 0);

          add(contPanel, m_chCategory, 1, 2, 1, 1,
                               GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                                        1.0, 0.0, 2, 5, 0, 8, 0, 0);
       }

       // Settings button panel.
       add(settingsPanel, 0, 5, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, GridBagConstraints.EAST,
                                        1.0, 1.0, 8, 5, 5, 8, 0, 0);

       settingsPanel.add(m_settingsBtn, BorderLayout.EAST);

	   // Listeners are attached only after every control exists, since the handler calls showUser,
	   // which touches all of them.
	   addControlListeners();

	   // Applies the initial anonymous state so the credential fields start disabled.
	   showUser(m_bSpecified);
   }

	/**	
	 *
	 * Gridbag add method
	 *
	 */
	
	protected void add(Component component, int x, int y, 
                            int width, int height,
                            int fill, int anchor,
                            double weightx, double weighty,
                            int top, int left, int bottom, int right, int ipadx, int ipady)
	{
	   GridBagConstraints constraints = new GridBagConstraints();

	   constraints.gridx = x;
	   constraints.gridy = y;
	   constraints.gridwidth = width;
	   constraints.gridheight = height;
	   constraints.fill = fill;
	   constraints.anchor = anchor;
	   constraints.weightx = weightx;
	   constraints.weighty = weighty;

	   // Insets are set only when the four sides add up to more than zero; otherwise the
	   // GridBagConstraints default insets stay in place.
	   if ((top + bottom + left + right) > 0)
         constraints.insets = new Insets(top, left, bottom, right);
	   constraints.ipadx = ipadx;
	   constraints.ipady = ipady;
       // Constraints go into m_gbLayout, which is dlgPanel's layout, so this overload only works
       // for children of dlgPanel.
       m_gbLayout.setConstraints(component, constraints);

	   dlgPanel.add(component);
	}


	/**	
	 *
	 * Gridbag add method
	 */

   protected void add(EwtContainer panel, Component component, int x, int y, 
                            int width, int height,
                            int fill, int anchor,
                            double weightx, double weighty,
                            int top, int left, int bottom, int right, int ipadx, int ipady)
   {
	   GridBagConstraints constraints = new GridBagConstraints();

	   constraints.gridx = x;
	   constraints.gridy = y;
	   constraints.gridwidth = width;
	   constraints.gridheight = height;
	   constraints.fill = fill;
	   constraints.anchor = anchor;
	   constraints.weightx = weightx;
	   constraints.weighty = weighty;

	   if ((top + bottom + left + right) > 0)
         constraints.insets = new Insets(top, left, bottom, right);
	   constraints.ipadx = ipadx;
	   constraints.ipady = ipady;
       ((GridBagLayout) panel.getLayout()).setConstraints(component, constraints);

	   panel.add(component);
   }


	/**	
	 *
	 * Check the legality of information being entered
     *
	 * <p>
	 *    The legality insludes non-empty user credentials.
	 * </p>
	 *
	 * @return               true if no error
	 */

   public boolean onNext()
   {
     boolean ret = true;

     // Credentials are required only for registered login; anonymous login always passes.
     if (m_bSpecified && ((m_tfName.getText().equals("") || (m_pfPwd.getText().equals("")))))
     {
         OiifmAlert.displayAlert("Warning",
                                 "You have to sepcify the subscriber ID and password",
                                 50, 1, 1, 10);
         ret = false;
         // Focus goes to the first empty field: the name if it is empty, otherwise the password.
         if (m_tfName.getText().equals(""))
             m_tfName.requestFocus();
         else
             // Should be an empty password.
             m_pfPwd.requestFocus();
     }

     // Fields are copied even when validation fails, so the getters reflect whatever was last
     // entered.
     m_sCategory = m_chCategory.getSelectedItem();
     m_sSubID    = m_tfName.getText();
     m_sPwd      = m_pfPwd.getText();

     return ret;
   }

	/**	
	 *
	 * Handling change of logic on the interface
     *
	 * <p>
	 *    The radio buttons change state invlong displaying and 
	 *    disabling the user interface
	 *
	 * </p>
	 */

   public void itemStateChanged(ItemEvent e)
   {
	  Object source = e.getSource();

      if ((source == m_anonyRadio)|| (source == m_specifyRadio))
      {
	     // Both radios fire events; reading the state of the registered radio gives the same
	     // answer whichever one fired.
	     m_bSpecified = m_specifyRadio.getState();
		 showUser(m_bSpecified);
	  }
   }



	/**	
	 *
	 * Hooking routines for all actions
	 */

   protected void addControlListeners()
   {
	  m_anonyRadio.addItemListener(this);
	  m_specifyRadio.addItemListener(this);
   }

	/**	
	 * 
	 * Show the user information step.
	 *
	 * <p>
	 *    If user is specified, the controls expected the information 
	 *    used for login are enabled, and otherwise disabled.
	 * </p>
	 *
	 * @param bShown         Boolean value as the switch for user
	 *                       informaiton section.
	 */

   private void showUser(boolean bShown)
   {
      m_bSpecified  = bShown;
      // Inner container components
      m_categoryLabel.setEnabled(bShown);
	  m_chCategory.setEnabled(bShown);
      m_nameLabel.setEnabled(bShown);
	  m_tfName.setEnabled(bShown);
      m_pwdLabel.setEnabled(bShown);
	  m_pfPwd.setEnabled(bShown);
   }

	/**	
	 *
	 * If the install is anonymous login
	 *
	 */

   public Boolean getAnonymousLogin()
   {
      // The result is the inverse of m_bSpecified, so true means anonymous.
      return new Boolean(!m_bSpecified);
   }

	/**	
	 *
	 * The user name entered
	 *
	 */

   public String getLoginName()
   {
      return m_sSubID;
   }

	/**	
	 *
	 * The password entered
	 *
	 */

   public String getPassword()
   {
      return m_sPwd;
   }

	/**	
	 *
	 * Login user's category.
	 *
	 */

   public String getLoginCategory()
   {
      return m_sCategory;
   }

	/**	
	 *
	 * Sets the anonymous login mode.
	 *
	 */

   public void setAnonymousLogin(Boolean bAnonymous)
   {
      // A null argument throws NullPointerException when it is unboxed.
      m_bSpecified = !bAnonymous.booleanValue();
      (m_bSpecified ? m_specifyRadio : m_anonyRadio).setState(true);
      showUser(m_bSpecified);
   }

	/**	
	 *
	 * Sets the login name
	 *
	 */
	
   public void setLoginName(String sLoginName)
   {
      // A null name leaves the field unchanged rather than clearing it; the same holds for the
      // password and category setters.
      if (sLoginName != null)
      {
         m_tfName.setText(sLoginName);
         m_tfName.repaint();
      }
   }

	/**	
	 *
	 * Sets the password
	 *
	 */

   public void setPassword(String sPassword)
   {
      if (sPassword != null)
      {
         m_pfPwd.setText(sPassword);
         m_pfPwd.repaint();
      }
   }

	/**	
	 *
	 * Sets the login category
	 *
	 */

   public void setLoginCategory(String sLoginCategory)
   {
      if (sLoginCategory != null)
         m_chCategory.select(sLoginCategory);
   }
}
