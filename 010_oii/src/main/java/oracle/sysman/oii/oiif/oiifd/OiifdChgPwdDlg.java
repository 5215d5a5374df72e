/*
 * Modal dialog that shows the user name from an OiigAuthDetails as a disabled field and asks for a
 * new password twice. The constructor sets the title and a fixed size, stores the details and then
 * builds the controls. OK is accepted only when both fields are non-empty and equal; the password
 * is then written into that same OiigAuthDetails object and the dialog disposes itself. Otherwise
 * a warning is shown and the dialog stays open, while Cancel, handled by the base class, closes it
 * without touching the details.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiig.OiigAuthDetails;

/**
 *
 * OiifdChgPwdDlg.java
 * Dialog for entering and confirming a new password
 */

public class OiifdChgPwdDlg  extends OiifdBaseDlg
{
    /**
     * Applied with setSize in the constructor, so the dialog does not size itself from its
     * contents.
     */
    private final  int   DIALOG_WIDTH  = 320;
    private final  int   DIALOG_HEIGHT = 160;

    private LWLabel m_nameLabel = null,
                       m_pwdLabel = null,
                   m_cfmPwdLabel = null;

    private LWTextField  m_nameTF = null;

    private LWPasswordField   m_pwdTF = null;
    private LWPasswordField    m_cfmPwdTF = null;

    private PushButton m_browseBtn;

    private String  m_sSubID = null;
    private String m_sPwd = null;

    private boolean     m_bSpecified = false;

    private OiigAuthDetails  m_authDetails = null;

    /**
     *     Constructor
     *  @param aAuthDetails
     *  @param aParent
     **/
    public OiifdChgPwdDlg(OiigAuthDetails  aAuthDetails, Frame aParent)
    {
        super( aParent );

        this.setTitle( "Change Password");
        this.setSize(DIALOG_WIDTH, DIALOG_HEIGHT);

        // Must be stored before addControls, which reads the user name from it.
        m_authDetails = aAuthDetails;

        //add all controls
        addControls();
    }

    //----------------------------
    //³  addControls
    //----------------------------
    protected  void addControls( )
    {
        super.addControls();


        //create all components
        m_nameLabel = new LWLabel("Subscriber ID:");
        m_pwdLabel = new LWLabel("New Password:");
        m_cfmPwdLabel = new LWLabel("Confirm Password:");

        m_nameTF = new LWTextField(50);
        m_nameTF.setText ( m_authDetails.getUsername () );

        m_pwdTF  = new LWPasswordField(50);
        m_cfmPwdTF = new LWPasswordField(50);


        // Disabled so the name is shown but cannot be edited.
        m_nameTF.setEnabled( false );

        //Create  (GridBagConstraints), Add to dialog
        add(m_nameLabel, 0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 8, 8, 0, 0, 0, 0);
        // Weight 1.0 lets the field column take all extra width, while the label column keeps its
        // natural size.
        add(m_nameTF, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL , GridBagConstraints.NORTHWEST, 1.0, 0.0, 8, 2, 0, 8, 0, 0);

        add(m_pwdLabel, 0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 8, 8, 0, 0, 0, 0);
        add(m_pwdTF, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 8, 2, 0, 8, 0, 0);

        add(m_cfmPwdLabel, 0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 8, 8, 0, 0, 0, 0);
        add(m_cfmPwdTF, 1, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 8, 2, 0, 8, 0, 0);

        //recommand button on lowerleft
        add(createButtonPanel(), 0, 3, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0.0, 1.0, 8, 5, 5, 0, 0, 0);

        //add all listeners
        addControlListeners();
    }

    //-----------------------
    //³ actionPerformed
    //-----------------------
    public void actionPerformed(ActionEvent e)
    {
        // Handles Cancel first; for a Cancel event the OK test below is false, so nothing else
        // runs.
        super.actionPerformed(e);

        if ( e.getSource() == m_okBtn )
        {

            //inputed password
            String sTmpPwd = m_pwdTF.getText();

            //confirmed password
            String sCfmPwd = m_cfmPwdTF.getText();

            //check password
            if ( sTmpPwd.equals("") || sCfmPwd.equals("")){
                // Focus moves to the first empty field: new password filled and confirmation empty
                // puts focus on the confirmation field.
                OiifmAlert.displayAlert("Warning", "You have to sepcify the new password and confirm password",
                                50, 1, 1, 10);
                if (sTmpPwd.equals(""))
                    m_pwdTF.requestFocus();
                else
                    m_cfmPwdTF.requestFocus();
                return;
            }

            // Case-sensitive comparison, so "Abc" and "abc" are rejected as different.
            if ( !sTmpPwd.equals(sCfmPwd) ){
                OiifmAlert.displayAlert("Warning", "Plese re-enter the password",
                                50, 1, 1, 10);
                return;
            }

            // The caller gets the result through this shared details object.
            m_authDetails.setPassword ( sTmpPwd );

            this.dispose();

        }
    }
    public String getPwd( )
    {
        return m_sPwd;
    }

    //----------------------------
    //³  keyPressed
    //----------------------------
    public void keyPressed( KeyEvent evt )
    {
        super.keyPressed( evt );
    }


    //----------------------------
    //³  addControlListeners
    //----------------------------
    protected  void  addControlListeners( )
    {
        super.addControlListeners();
    }


}
