package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.dialog.directory.DirectoryDialog;
import oracle.ewt.dialog.directory.DirectoryDrive;
import oracle.ewt.lwAWT.AbstractButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifd.OiifdDriverDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmCursorUtil;
import oracle.sysman.oii.oiif.oiifm.OiifmDirectoryDlg;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiTargetAreaControl;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Staging wizard location panel
 */

public class OiifpStgWizLocPanel extends OiifpWizPanel implements ActionListener, FilenameFilter
{
	
	private static final boolean s_debug = false;
	private static final int s_debugCategory = 256;
		
	// Gaps between panels, inside a panel
	private final int CONTENT_GAP = 3;
   private final int PANEL_GAP = 10;
   private final int BUTTON_VGAP = 10;
	
	private PushButton                m_fromBrowse = null;
	private LWTextField               m_fromText = null;
	private PushButton                m_toBrowse = null;
	private ComboBox                  m_toCombo = null;
	
	private transient OiifwWizDialog m_wd; 

   // Inventory
   private OiiiInstallInventory m_inventory = null;

   // Driver Dialog
   private OiifdDriverDlg m_dDlg = null;
   
   // Big, bold font
   private Font font_bold = null;

   // Text Wrapper (So labels can wrap at screen right
   private TextWrapper twrap = null;
   
	/**
	 * Builds the From (products.jar file) and To (destination) panels; the inventory is looked up
	 * only when the inventory location variable is advised, otherwise getToLocationIndex always
	 * returns -1.
	 */
	public OiifpStgWizLocPanel(String fromLocation, String toLocation,
                              OiisVariableOwner ownerObject)
	{
		super(OiixResourceBundle.getString("S_FILE_LOC"));
		
      // Look up the install inventory, if one is available.
      
      // No driver dialog.
      m_dDlg = null;

      // Only look up the inventory when the inventory location is advised.
      if (ownerObject.getVariable(OiicSessionContext.INVENTORY_LOCATION).
          getAdvice())
      {
         // Check if an inventory control is defined.
         OiiiTargetAreaControl inventoryControl = 
            OiiiInstallAreaControl.getInventoryAreaControl();
         if (inventoryControl != null)
         {
            OiiiAreaInventory inventory = inventoryControl.getAreaInventory();
            // Only an OiiiInstallInventory is kept; any other kind of area inventory leaves
            // m_inventory null.
            if (inventory instanceof OiiiInstallInventory)
               m_inventory = (OiiiInstallInventory)inventory;
         }
      }
      
      // END Inventory Block ------------------------------------------------
      
		// Set up for word wrapping
		twrap = WordWrapper.getTextWrapper();
		font_bold = new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"), Font.BOLD, 14);
		
		((Container) dlgPanel).setLayout(new BorderLayout(PANEL_GAP,PANEL_GAP));
		
		// Add about button to dlgPanel
		((Container) dlgPanel).add(createOptionsPanel(), BorderLayout.EAST);
		
		// Create the from/to panel
		Container remPanel = new LWContainer();
		// Two equal rows: the From panel goes on top and the To panel below it.
		remPanel.setLayout(new GridLayout(2,1));
		remPanel.add(createFromPanel(fromLocation));
		remPanel.add(createToPanel(toLocation));
		((Container) dlgPanel).add(remPanel);
		
		((Container) this).validate();
		 
	}
   
	/**
	 * Starts with both locations empty; the To combo starts empty in either constructor because
	 * toLocation is not used.
	 */
	public OiifpStgWizLocPanel(OiisVariableOwner ownerObject)
	{
		this("", "", ownerObject);
	}
	
	private LWContainer createFromPanel(String fromLocation)
   {
		LWContainer fromPanel = new LWContainer();
		((Container) fromPanel).setLayout(new BorderLayout(CONTENT_GAP,CONTENT_GAP));
		
		String fromPanelTitle = OiixResourceBundle.getString("S_FROM");
		LWLabel fromTitle = new LWLabel(fromPanelTitle);
      fromTitle.setFont(font_bold);
		((Container) fromPanel).add(fromTitle, BorderLayout.NORTH);
		
		LWContainer fromContentPanel = new LWContainer();
		fromContentPanel.setLayout(new BorderLayout(CONTENT_GAP,CONTENT_GAP));
		
		String fromPromptText = OiixResourceBundle.getString("S_FROM_PROMPT");
		MultiLineLabel fromPromptLabel = new MultiLineLabel(twrap,fromPromptText);
		// An aspect ratio of 0 lets the label wrap to the panel width instead of keeping a fixed
		// shape.
		fromPromptLabel.setPreferredAspectRatio(0.0f);
		fromContentPanel.add(fromPromptLabel, BorderLayout.NORTH);
		
		LWContainer detailPanel = new LWContainer();
		detailPanel.setLayout(new BorderLayout(CONTENT_GAP,CONTENT_GAP));
		
		// Create and add Browse button
		m_fromBrowse = new PushButton(OiixResourceBundle.getString("S_BROWSE_BUTTON"));
      ((LWComponent) m_fromBrowse).setEnabled(true);
      m_fromBrowse.addActionListener(this);
      m_fromBrowse.setRightmost(true);
      ((LWComponent) m_fromBrowse).setVisible(true);
		detailPanel.add(m_fromBrowse, BorderLayout.EAST);
		
		LWContainer textEntryPanel = new LWContainer();
		textEntryPanel.setLayout(new BorderLayout(CONTENT_GAP,CONTENT_GAP));
		m_fromText = new LWTextField(fromLocation);
		
		textEntryPanel.add(m_fromText, BorderLayout.SOUTH);
		
		detailPanel.add(textEntryPanel, BorderLayout.CENTER);
		
		LWContainer detail2Panel = new LWContainer();
		detail2Panel.setLayout(new BorderLayout(CONTENT_GAP,CONTENT_GAP));
		detail2Panel.add(detailPanel, BorderLayout.NORTH);
		
		fromContentPanel.add(detail2Panel, BorderLayout.CENTER);
		((Container) fromPanel).add(fromContentPanel, BorderLayout.CENTER);
		
		return fromPanel;
	}
	
	private LWContainer createToPanel(String toLocation)
   {
		LWContainer toPanel = new LWContainer();
		((Container) toPanel).setLayout(new BorderLayout(CONTENT_GAP,CONTENT_GAP));
		
		String toPanelTitle = OiixResourceBundle.getString("S_TO");
		LWLabel toTitle = new LWLabel(toPanelTitle);
      toTitle.setFont(font_bold);
		((Container) toPanel).add(toTitle, BorderLayout.NORTH);
		
		LWContainer toContentPanel = new LWContainer();
		toContentPanel.setLayout(new BorderLayout(CONTENT_GAP,CONTENT_GAP));
		
		String toPromptText = OiixResourceBundle.getString("S_TO_PROMPT");
		MultiLineLabel toPromptLabel = new MultiLineLabel(twrap,toPromptText);
		toPromptLabel.setPreferredAspectRatio(0.0f);
		toContentPanel.add(toPromptLabel, BorderLayout.NORTH);
	     
      // Create a panel for the combo box
      LWContainer listpanel = new LWContainer();
      listpanel.setLayout(new BorderLayout(CONTENT_GAP,CONTENT_GAP));
      
      // Create the combo box (button goes in the east
      // of border layout)
      m_toCombo = new ComboBox(true);
      listpanel.add(m_toCombo, BorderLayout.SOUTH);
      
      LWContainer pButton = new LWContainer();
      pButton.setLayout(new BorderLayout(CONTENT_GAP,CONTENT_GAP));
      
      // Create and add Browse button
      m_toBrowse = new PushButton(OiixResourceBundle.getString("S_BROWSE_BUTTON"));
      m_toBrowse.addActionListener(this);
      m_toBrowse.setRightmost(true);
      pButton.add(m_toBrowse, BorderLayout.EAST);
      pButton.add(listpanel, BorderLayout.CENTER);
      
      LWContainer detail2Panel = new LWContainer();
      detail2Panel.setLayout(new BorderLayout(CONTENT_GAP,CONTENT_GAP));
      detail2Panel.add(pButton, BorderLayout.NORTH);
      
      toContentPanel.add(detail2Panel, BorderLayout.CENTER);
		((Container) toPanel).add(toContentPanel, BorderLayout.CENTER);
		
		return toPanel;
	}
	
	private LWContainer createOptionsPanel()
   {
      // Create a panel for the button(s)
      LWContainer optPanel = new LWContainer();
   
      // Create a GridBagLayout manager, which we'll use to constrain
      // the button size to the minimum size required to display 
      // contents of the button
      GridBagLayout gbLayout = new GridBagLayout();
      // One constraints object is reused; REMAINDER puts each button on its own row, and weighty
      // 0.9 with a SOUTHWEST anchor pushes the About button to the bottom.
      GridBagConstraints gbCons = new GridBagConstraints();
      gbCons.insets.bottom = BUTTON_VGAP;   
      gbCons.weightx = 1.0;
      gbCons.fill = GridBagConstraints.HORIZONTAL;
      gbCons.gridwidth = GridBagConstraints.REMAINDER;   
      optPanel.setLayout(gbLayout);
   
      // Create and add to the panel the About Button.   
      String aboutmsg = OiixResourceBundle.getString("S_ABOUT_BUTTON");
      m_aboutButton = new PushButton (aboutmsg);
      ((LWComponent) m_aboutButton).setEnabled(true);
      ((AbstractButton) m_aboutButton).setFocusable(true);
      m_aboutButton.setLeftmost(true);
      m_aboutButton.setRightmost(true);
      gbCons.weighty = 0.9;
      gbCons.anchor = GridBagConstraints.SOUTHWEST; // Anchor button to bottom left of container.
      gbLayout.setConstraints(m_aboutButton,gbCons);
      m_aboutButton.addActionListener (this);
      ((LWComponent) m_aboutButton).setVisible(true);
  
      ((Container) optPanel).add(m_aboutButton);
  
      return optPanel;
   }
	
	/**
	 * Remember owning WizardDialog
	 */
	public void setWizDialog(OiifwWizDialog wd)
	{
		m_wd = wd;
	}
	
	/**
	 * Function to process button press
	 */
	public void actionPerformed(ActionEvent ev)
    {
        Object source = ev.getSource();
        
        // The wait cursor is set only when an owning wizard dialog is known; the same check
        // restores it below.
        if (m_wd != null)
        {
            OiifmCursorUtil.setCursor(waitCursor, this); 
        }
        
        if (source == m_fromBrowse)
        {
            // Disable the button while we're processing
            ((LWComponent) m_fromBrowse).setEnabled(false);
        
            onFromBrowse();
        
            // Restore the button availability 
            ((LWComponent) m_fromBrowse).setEnabled(true);
        }
        else if (source == m_toBrowse)
        {
            ((LWComponent) m_toBrowse).setEnabled(false);
            onToBrowse();
            ((LWComponent) m_toBrowse).setEnabled(true);
        }
        else if (source == m_aboutButton)
        {
            // Disable the button while we're processing
            ((LWComponent) m_aboutButton).setEnabled(false);
        
            // Unlike the cursor handling, this call has no null check, so it needs setWizDialog to
            // have been called first.
            m_wd.onAbout(false);
        
            // Restore the button availability 
            ((LWComponent) m_aboutButton).setEnabled(true);
        }
        
        
        if (m_wd != null)
        {
            OiifmCursorUtil.setCursor(defCursor, this); 
        }
        // Focus goes back to the button that was pressed, because it was disabled and re-enabled
        // while the action ran.
        if (source instanceof Component)
         ((Component) source).requestFocus();
    }
	
	/**
	 * Function to handle browse of FROM location
	 */
	private void onFromBrowse()
	{
		// Create file dialog to browse thru directories to select
		// products.jar file
		FileDialog f = new FileDialog(
         WindowUtils.parentFrame(this), 
			OiixResourceBundle.getString("S_FROM"), 
         FileDialog.LOAD);

      WindowUtils.centerWindow(f, WindowUtils.parentFrame(this));

	   // Show only products.jar
      f.setFilenameFilter(this);
      f.setFile("products.jar");
      
      // Set the current directory to be something sensible
      // Use the directory entered in the text field, if possible.
      // Otherwise use the parent of the entered path.

      java.io.File fTemp = new File(m_fromText.getText());

      String strDir = null;
      // A path typed into the field starts the dialog in that directory if it is one, otherwise in
      // its parent; getParent is null for a bare name, and then no directory is set.
      if (fTemp.isDirectory()) {
         strDir = fTemp.getPath();
      } else {
         strDir = fTemp.getParent();
      }
      if (strDir != null) {
         f.setDirectory(strDir);
      }

      // Restore the default cursor while the native dialog is shown
      if (m_wd != null)
         OiifmCursorUtil.setCursor(defCursor, this); 

      // Put up the dialog; see if user cancels it
      f.show();
      // A cancelled dialog leaves the directory or file null, and the text field is left
      // unchanged; getDirectory ends with a separator, so plain concatenation makes a full path.
      if ((f.getDirectory() != null) && (f.getFile() != null)) {
         m_fromText.setText(f.getDirectory() + f.getFile());
      }

      // All done
      f.dispose();

	}
   
	/**
	 * Function to handle browse of TO location
	 */
   private void onToBrowse ()
   {
      OiipgFileSystem gFS = new OiipgFileSystem ();
      DirectoryDrive devices[] = null;
      DirectoryDialog dd = new OiifmDirectoryDlg (WindowUtils.parentFrame(this),
             OiixResourceBundle.getString ("S_CHOOSE_DIR"));
      dd.setMessage (OiixResourceBundle.getString ("S_OHOME_PROMPT"));
      dd.setCenterOver (m_wd);
      dd.setCreateAllowed(true);

      devices = gFS.getDirectoryDrives ();

      int numDevices = null != devices ? devices.length : 0;
      ArrayList knownDevices = new ArrayList ();
      knownDevices.clear();
      
      // Only drives that exist are offered; if none exist the dialog is never shown.
      for (int i = 0; i < numDevices; i++)
      {
            // Keep only drives that exist, checked with java.io.File.
            if (((File)devices[i]).exists())
            {
                knownDevices.add(devices[i]);
            }
      }

      numDevices = knownDevices.size();
      if (0 >= numDevices) return;
      
            // Re-create the DirectoryDrive array from the ones we verified.
      devices = new DirectoryDrive[numDevices];
      for (int i = 0; i < numDevices; i++)
      {
            devices[i] = (DirectoryDrive) knownDevices.get(i);
      }

      // Always true here, since the array was rebuilt just above.
      if (null != devices)
          dd.setDrives (devices);
      
      String textEntered = m_toCombo.getSelectedItem();
      String strCombo = (null != textEntered ? textEntered.trim() : "");
      File startDir = null;
      if (0 < strCombo.length()) startDir = new File(strCombo);

      // An empty or nonexistent combo entry falls back to the JVM working directory, user.dir.
      if (null == startDir || !startDir.exists())
      {
          // Start from current working directory, if possible.
          startDir = new File(System.getProperty("user.dir"));
      }

      if (m_wd != null) OiifmCursorUtil.setCursor(defCursor, this);

      File destDir = dd.runDialog (startDir);

      if (null != destDir)
      {
         // Check if string exists in combo box.  If yes, make sure it's
         // selected.  If not, then add it to the list along with a fully
         // qualified path.
         String fullPath = destDir.getAbsolutePath ();

         String oldItems[] = m_toCombo.getItems ();
         int index = 0;
         // Every match is selected in turn, so with duplicate entries the last one ends up
         // selected.
         for (; index < oldItems.length; index++)
         {
            if (oldItems[index].equals (fullPath)) m_toCombo.select (index);
         }
         String selected = m_toCombo.getSelectedItem();
         if (null == selected) selected = "";
         
         // A path not already in the list is appended at the end and selected, so paths picked in
         // one session stay in the combo.
         if (!selected.equals (fullPath))
         {
            // The path was not found, so insert the new string into the
            // combo list and select it.
            m_toCombo.insert (fullPath, oldItems.length);
            m_toCombo.select (fullPath);
         }
      }
   }

   /**
    * FilenameFilter for the From dialog, matching only the exact, case-sensitive name
    * products.jar.
    */
   public boolean accept(File directory, String fileName)
   {
       return (fileName.equals("products.jar"));
   }

	/**
	 * Accessor to retrieve "FROM" location
	 */
	public String getFromLocation()
	{
	   return m_fromText.getText();
	}
	
	/**
	 * Accessor to retrieve "TO" location
	 */
	public String getToLocation()
	{
	   String selected = m_toCombo.getSelectedItem();
	   String trimmed = (null != selected ? selected.trim() : "");
      // A value ending in .xml is returned as is; anything else is taken as a directory with
      // products.jar appended, e.g. "/stage" gives "/stage/products.jar", and an empty value gives
      // just "products.jar".
      return (trimmed.endsWith (".xml")
              ? trimmed : new File (trimmed, "products.jar").getPath ());
	   
	}

	/**
	 * Accessor to retrieve "TO" location index
	 */
   public int getToLocationIndex()
   {
      // -1 means there is no inventory, no list of homes, or whatever getOHIndex returns when the
      // selected path matches no home.
      if (m_inventory != null)
      {
         Vector homes = m_inventory.getHomes(); 
         if (homes != null) 
            return OiiiOracleHomeInfo.getOHIndex(homes,
                   m_toCombo.getSelectedItem());
      }
      
      // Return -1 if we could not determine the index of OH
      return -1;
   }
	
	/**
	 * Sets the "FROM" location.
	 */
	public void setFromLocation(String text)
	{
	   m_fromText.setText(text);
	   ((Component) m_fromText).repaint();
	}
	
	/**
	 * Sets the "TO" location.
	 */
	public void setToLocation(String selected)
	{
      // Select the given location in the combo box.
      if (selected != null)
         m_toCombo.select (selected);
	}
	
}
