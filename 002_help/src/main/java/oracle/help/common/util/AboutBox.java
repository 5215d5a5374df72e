package oracle.help.common.util;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.WindowUtils;

public class AboutBox extends BufferedDialog
	implements ActionListener
{
	public AboutBox(Frame parent)
	{
		super(parent);

        // Make it a modal dialog
        setModal(true);

        // get our localized text using resource bundles
        ResourceBundle genericMessages = ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE, LocaleUtils.getLocale());

        // put the window title
        setTitle(genericMessages.getString("aboutbox.title"));

        LWContainer container = new LWContainer();
		FixedBorderPainter border = new FixedBorderPainter(10, 10, 10, 10);
		container.setBorderPainter(border);
		// Zero rows means a single column that grows by one row per label, with 4-pixel gaps.
		container.setLayout(new GridLayout(0, 1, 4, 4));
        
        String labelProductName = genericMessages.getString("aboutbox.namestring");
		
		LWLabel label = new LWLabel(labelProductName, 3);
        container.add(label);

        String labelVersion = Version.getVersion();
		label = new LWLabel(labelVersion, 3);
        container.add(label);

        String labelCopyright = genericMessages.getString("aboutbox.copyright");
		label = new LWLabel(labelCopyright, 3);
        container.add(label);
		
		add(container, BorderLayout.CENTER);

        container = new LWContainer();
        container.setLayout(new FlowLayout());

        // put the OK button 
        String labelButton = genericMessages.getString("aboutbox.ok");        
        // The casts require createButton to return a PushButton. It is both leftmost and rightmost
        // because it is the only button in its row.
        _okButton = MnemonicUtils.createButton(labelButton);
        ((PushButton)_okButton).setLeftmost(true);
        ((PushButton)_okButton).setRightmost(true);
        ((PushButton)_okButton).addActionListener(this);
        container.add(_okButton);

        add(container, BorderLayout.SOUTH);

        // make sure the default close events get processed
        addWindowListener(WindowUtils.getWindowCloser());

        // validate and pack to ensure the objects are displayed properly
        validate();
        // Packing must follow adding every component, and centering must follow packing, because
        // centering uses the packed size.
        pack();

        // center the dialog (using caller as reference frame)
        WindowUtils.centerWindow(this, parent);

        // disallow resizing of the dialog window
        setResizable(false);

	}

	/**
     * Listens for actions on the window; hides the dialog when
     * the OK button is activated.
     * 
     * @param event             action event instance
     */
    public void actionPerformed(ActionEvent event)
    {
        if ( event.getSource() == _okButton )
        {
            setVisible(false);
        }
    }

	/**
	 * Listen for the Escape key and close the window.
	 */
	public void postProcessKey(KeyEvent event)
	{
		// The base class handles the key first, and Escape then closes the dialog.
		super.postProcessKey(event);
		if ( event.getKeyCode() == KeyEvent.VK_ESCAPE )
			setVisible(false);
	}

	/**
	 * Changes the visibility of the window. Dispose the window when
	 * setVisible(false) is called.
	 * 
	 * @param b	boolean to set visible or not
	 */
	public void setVisible(boolean b)
	{
		// Hiding always disposes the dialog, whether by OK, Escape or a caller, so each showing
		// needs a new AboutBox.
		super.setVisible(b);
		if ( b == false )
		{
			dispose();
		}
	}


	//
	// private variables
	//
    private LWButton _okButton;

    //
    // constants
    //
    public static final String GENERIC_RESOURCE_BUNDLE = "oracle.help.resource.Generic";
}
