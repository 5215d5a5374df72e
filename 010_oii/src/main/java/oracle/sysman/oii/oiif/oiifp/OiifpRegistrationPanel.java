package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextComponent;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.NullPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifw.OiifwRegistrationWCDE;
import oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixSpawner;

/**
 * Panel for allowing user to launch a browser to perform a registration.
 */
public class OiifpRegistrationPanel extends OiifpWizPanel implements ActionListener
{
    //------------------------------------------------------------------------
    // Literal definitions
    //------------------------------------------------------------------------

    
    // Debugging
	private static final boolean s_debug = false;  // Debugging local on/off
    private static final int  s_debugCategory = 256;              // Debugging category

    // For locating default browser on Win32
    private static String BROWSER_REGKEY_ROOT    = "HKEY_CLASSES_ROOT";
    private static String BROWSER_REGKEY_HTML    = ".html";
    private static String BROWSER_REGKEY_COMMAND = "shell\\open\\command";

	//========================================================================
	// Constructors
	//========================================================================

   /**
    * OiifpRegistrationPanel Contstructor.
    *
    */

	public OiifpRegistrationPanel()
	{
		super(OiixResourceBundle.getString("S_REGISTRATION_TITLE"));
	}


	//========================================================================
	// Public Instance Methods
	//========================================================================

   
   public void createPanelElements()
   {
      // Get the URL from the WCDE.
      m_registrationURL = ((OiifwRegistrationWCDE)m_wcde).getRegistrationURL();
      
      // If a browser is required on this platform, locate the default
      // browser.
      if ( isBrowserRequired() )
      {
         // The command read from the registry is empty when any lookup fails, and it is later
         // passed as is to the spawner.
         m_browser = getWin32BrowserCommand();
      }

      // Three rows with zero columns, so the two panels added below fill the first two rows and
      // the third stays empty.
      dlgPanel.setLayout(new GridLayout(3, 0));
      LWContainer registrationPanel = getTextPanel();
      LWContainer launchPanel       = getLaunchPanel( m_registrationURL );

      dlgPanel.add( launchPanel );
      dlgPanel.add( registrationPanel );

      // Make sure the buttons aren't disabled.
      OiifmGraphicInterfaceManager gim = 
         ((OiifmGraphicInterfaceManager)OiicSessionInterfaceManager.getInterfaceManager());
      // This panel has editable input, so it turns view-only off; the selected-nodes panel turns
      // it on.
      gim.getWizardDialog().setViewOnly( false );

	   // Call doLayout() for the dlgPanel.  This forces the panel in the
       // center of the dialog to be resized properly.
      ((LWComponent) dlgPanel).doLayout();     
      
      // The validate() of the this panel calls validate() of all its
      // children.
	   dlgPanel.validate();
	   this.validate();
   }

  
    //------------------------------------------------------------------------
    // getRegistrationKeyword
    //------------------------------------------------------------------------
    public String  getRegistrationKeyword()
    {
       return m_textField.getText();
    }
    
    //========================================================================
	// Private Instance Methods 
	//========================================================================

   
	private LWContainer getTextPanel()
	{

      LWContainer panel = new LWContainer();
      GridBagLayout layout = new GridBagLayout();
      panel.setLayout(layout);
      GridBagConstraints constraints = new GridBagConstraints();
      
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.anchor = GridBagConstraints.NORTHWEST;
      constraints.weighty = 1.0;
      constraints.weightx = 0.0;
      // RELATIVE makes the label the next-to-last cell in the row, so the field after it, with
      // REMAINDER, ends the row.
      constraints.gridwidth = GridBagConstraints.RELATIVE;

      LWLabel label = new LWLabel( OiixResourceBundle.getString("S_REGISTRATION_KEYWORD_LABEL") );
      layout.setConstraints( label, constraints);
      panel.add( label );

      // Only the text field takes extra width, so the label keeps its preferred size.
      constraints.weightx = 1.0;
      constraints.gridwidth = GridBagConstraints.REMAINDER;

      m_textField = new LWTextField( "" );
      layout.setConstraints( m_textField, constraints);
      panel.add( m_textField );

      return panel;
   }
      
   private LWContainer getLaunchPanel( String registrationURL )
   {

      LWContainer panel = new LWContainer();
      panel.setLayout(new BorderLayout(5, 5));

      String args[] = 
      {
         registrationURL 
      };
      
      String text = OiixResourceBundle.getString("S_REGISTRATION_PROMPT", args);
      LWTextArea textArea = new LWTextArea( text );
      textArea.setTextWrapper( WordWrapper.getTextWrapper() );
      textArea.setEditable(false);
      textArea.setBorderPainter( NullPainter.getPainter() );
      textArea.setFill( NullPainter.getPainter() );
      panel.add( textArea, BorderLayout.CENTER );

      // The launch button exists only on platforms that need a browser; elsewhere m_launchButton
      // stays null and actionPerformed never matches it.
      if ( isBrowserRequired() )
      {
         // Set up buttons.
         LWContainer buttonPanel = new LWContainer();
         buttonPanel.setLayout(new BorderLayout());
         String launchStr = OiixResourceBundle.getString("S_LAUNCH_BROWSER");
         m_launchButton = new PushButton ( launchStr );
         m_launchButton.setLeftmost( true );
         m_launchButton.setRightmost( true );
         m_launchButton.addActionListener( this );
         buttonPanel.add( m_launchButton, BorderLayout.NORTH );

         panel.add( buttonPanel, BorderLayout.EAST );
      }

      return panel;
   }

    public static void main( String[] ars )
    {
    }

    public void actionPerformed( ActionEvent e)
    {
       if ( e.getSource() == m_launchButton )
       {
          try
          {
             OiixSpawner spawner = new OiixSpawner();
             String args[] = { m_registrationURL };
             // Spawn failures are only printed to stderr; the user sees nothing.
             spawner.beginExecute( m_browser, args, null );
          }
          catch (Exception ex)
          {
             System.err.println( "Exception in spawning the registration URL :" 
                                 + ex.getMessage() );
          }
       }
    }
    
    private String getWin32BrowserCommand()
    {
        String regVal;
        String command;
        
        try
        {
           // The first lookup reads the default value of the .html key to get a file type name,
           // and the second reads that type's shell open command.
           regVal = OiipwWin32NativeCalls.RegGetValue( BROWSER_REGKEY_ROOT,
                                                       BROWSER_REGKEY_HTML,
                                                       "" );
           
           // If we don't get this far, just return an empty string.
           if ( regVal.equals("") )
           {
              return "";
           }
           
           command = regVal.concat( "\\" + BROWSER_REGKEY_COMMAND);

           regVal = OiipwWin32NativeCalls.RegGetValue(BROWSER_REGKEY_ROOT,
                                                      command, 
                                                      "" ); 

           // Return the empty string if we've reached this far and haven't
           // gotten the command we're looking for.
           if ( regVal.equals("") )
           {
              return "";
           }

           // OK, now parse the result of the RegValue.  If that
           // result has the substring '"%1"' in it, return the command
           // up through that substring. Otherwise, just return
           // the command entity we ended up getting as is.
           int index = regVal.indexOf("\"%1\"");
           if ( index != -1 )
           {
              command = regVal.substring( 0, index );
           }
           else
           {
              command = regVal;
           }

           return command;
        }
        catch (Exception ex)
        {
           // Just return the empty string.
           return "";
        }
    }

    private boolean isBrowserRequired()
    {
       int currentPlatform = OiixPlatform.getCurrentPlatform();
       // Only these platform codes launch a browser; the same check decides both the command
       // lookup and whether the button is shown.
       return ( (currentPlatform == 615) ||
                (currentPlatform == 50)  ||
                (currentPlatform == 912) );
    }

	// Locals
   private PushButton m_launchButton;
   private LWTextField m_textField;
   private String m_registrationURL;

   private String m_browser; // the browser command
	
}       // End of class OiifpRegistrationPanel
