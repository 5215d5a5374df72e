/*
 * Base for modal, non-resizable dialogs laid out on a GridBagLayout. The constructor installs the
 * layout and centers the dialog on its parent, subclasses build their controls in addControls, and
 * the add helpers place each component with a freshly built GridBagConstraints. createButtonPanel
 * creates the OK, Cancel and Help buttons and keeps OK and Cancel in fields. addControlListeners
 * then registers this dialog as action and key listener on them, so it must run after
 * createButtonPanel. Cancel disposes the dialog, and Enter on a focused push button is replayed as
 * an action event from that button.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.popup.PopupDialog;
import oracle.ewt.util.WindowUtils;

/**
This is base class for all dialogs
*/

public class OiifdBaseDlg extends BufferedDialog implements ActionListener, KeyListener
{
	protected  short  m_totalColumns = 5;   //number of columns for GridBagContraints

    //all dialogs should have these two two buttons
    protected PushButton m_okBtn;
    /**
     * Both buttons stay null until createButtonPanel runs; addControlListeners needs OK to be set
     * but accepts a null Cancel.
     */
    protected PushButton m_cancelBtn;

	//GridBagContrains
	protected GridBagLayout m_gbLayout = null;


    //constructor
    public OiifdBaseDlg(Frame parentObj)
    {
        // Modal with an empty title; subclasses set their own title afterwards.
        super(parentObj,"",true);  //modal
        setResizable(false);
        // Kept in a field because the first add helper sets constraints on it directly instead of
        // asking getLayout.
        m_gbLayout = new GridBagLayout();
        setLayout(m_gbLayout);
        //center the dialog on its parent
        WindowUtils.centerWindow(this, parentObj);
    }

    //subclass should add it's controls in this method
    protected void addControls()
{
}


    //--------------------------
    //売 createButtonPanel
    //--------------------------
    //add OK, Cancel & Help buttons
    protected ButtonBar createButtonPanel( )
    {
        ButtonBar myBar = new ButtonBar( );
        m_okBtn = new PushButton("OK");
        // Marks OK as the bar's default button.
        m_okBtn.setDefault(true);
        m_cancelBtn = new PushButton("Cancel");
        // Held only in a local, so no field refers to it and no listener is attached to it in this
        // class.
        PushButton myHelpButton = new PushButton("Help");
        myHelpButton.setLeftmost(false);
        myHelpButton.setRightmost(true);

        myBar.add(m_okBtn);
        myBar.add(m_cancelBtn);
        myBar.add(myHelpButton);
        return myBar;
    }

    //----------------------------
//Ê actionPerformed
    //----------------------------
public void actionPerformed(ActionEvent evt)
    {
        // Only Cancel is handled here; subclasses that override this call it first and then test
        // for OK themselves.
        if ( evt.getSource() == m_cancelBtn )
            this.dispose();
    }



    //----------------------------
    //Ê addControlListeners
    //----------------------------
protected void addControlListeners( )
{
    m_okBtn.addActionListener(this);
	m_okBtn.addKeyListener(this);

    if ( m_cancelBtn != null ) {
        m_cancelBtn.addActionListener(this);
		m_cancelBtn.addKeyListener(this);
    }
}

    //--------------------------
    //売 keyTyped
    //--------------------------
public void keyTyped(KeyEvent evt)
{
}

    //--------------------------
    //売 keyPressed
    //--------------------------
public void keyPressed(KeyEvent evt)
{
     //enter key.
     if (evt.getKeyCode() != KeyEvent.VK_ENTER)
        return;

        // Only push buttons are forwarded, with the button as event source, so the == source
        // checks in actionPerformed match exactly as for a click; id 0 and a null command are
        // passed.
        if ( evt.getComponent() instanceof PushButton ) {
            //simulate an action event on the button
            actionPerformed(new ActionEvent(evt.getComponent(), 0, null));
        }
}

    //--------------------------
    //売 keyReleased
    //--------------------------
public void keyReleased(KeyEvent evt)
{
}

    /**
     * Puts a component on this dialog at a grid cell. Insets replace the zero default only when
     * their sum is positive, e.g. 8,8,0,0 gives Insets(8,8,0,0), while 0,0,0,0 keeps the default.
     */
    protected  void   add(Component comp, int gridX, int gridY, 	int gridW, int gridH,
    							int fill, int anchor,	double weightX, double weightY,
    							int insetTop, int insetLeft, int insetBottom, int insetRight,
    							int ipadX, int ipadY)
    {
    	GridBagConstraints gbc = new GridBagConstraints();
    	gbc.gridx = gridX;
    	gbc.gridy = gridY;
    	gbc.gridwidth =  gridW;
    	gbc.gridheight = gridH;
    	gbc.fill = fill;
    	gbc.anchor = anchor;
		gbc.weightx = weightX;
		gbc.weighty = weightY;
    	if ((insetTop+insetBottom+insetLeft+insetRight) > 0)
    	    gbc.insets = new Insets(insetTop, insetLeft, insetBottom, insetRight);
    	gbc.ipadx = ipadX;
    	gbc.ipady = ipadY;

        //saves the constraints
        m_gbLayout.setConstraints(comp, gbc);
        add(comp);
	}


	/**
	 * Same placement rules for a nested container; its layout must already be a GridBagLayout,
	 * otherwise the cast throws ClassCastException.
	 */
	protected  void   add(EwtContainer container, Component comp, int gridX, int gridY, int gridW, int gridH,
	          int fill, int anchor,	double weightX, double weightY,
		      int insetTop, int insetLeft, int insetBottom, int insetRight,
    		  int ipadX, int ipadY)
    {
    	GridBagConstraints gbc = new GridBagConstraints();
    	gbc.gridx = gridX;
    	gbc.gridy = gridY;
    	gbc.gridwidth =  gridW;
    	gbc.gridheight = gridH;
    	gbc.fill = fill;
    	gbc.anchor = anchor;
	    gbc.weightx = weightX;
		gbc.weighty = weightY;
    	if ((insetTop+insetBottom+insetLeft+insetRight) > 0)
    	    gbc.insets = new Insets(insetTop, insetLeft, insetBottom, insetRight);
    	gbc.ipadx = ipadX;
    	gbc.ipady = ipadY;

        //saves the constraints
        GridBagLayout gb = (GridBagLayout)container.getLayout();
        gb.setConstraints(comp, gbc);
        container.add(comp);
	}

}
