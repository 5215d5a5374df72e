/*
 * Shows the products a publishing client offers and collects the components the user selects among
 * them. init must run before getTopLevelComps: it clears the panel, initializes an
 * OiigAvailSoftware from the session's pub client, stage inventory, area inventory and target home
 * index, wraps it in an OiifmPubInvNavigator, and lays out a prompt naming the pub URL above that
 * navigator. The navigator is built on the same OiigAvailSoftware that getTopLevelComps reads.
 * m_bHideExistProds is stored in the panel, pushed to any existing navigator and applied by init
 * to each new one.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifm.OiifmPubInvNavigator;
import oracle.sysman.oii.oiig.OiigAvailSoftware;
import oracle.sysman.oii.oiig.OiigCompInfo;
import oracle.sysman.oii.oiig.OiigPubClient;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/** This Panel is for Pub Inventory operation, to allow user to select components.
 *
 */
public class OiifpPubInvCompsSelPanel extends OiifpWizPanel
{
    final private int BORDER_VGAP = 5; //vertical gap of the main panel's border layout
    private MultiLineLabel m_promptLabel;
    private Dimension m_preferredSize;
    private LWButton m_buttonLang;
    
    private boolean m_bMessageDisplayed = false;

    private OiicPullSession   m_pullSession;

    private GridBagLayout     m_gbLayout = new GridBagLayout();     

    /**
     * Created by init; null until then, and still null if init returns early.
     */
    private OiifmPubInvNavigator m_navigator=null;
    
    /**
     * Set by init and read by getTopLevelComps, which therefore needs init to have run first.
     */
    private OiigAvailSoftware   m_availSoftware=null;
    
    /**
     * Applied to each navigator init creates, so setting it before init still takes effect.
     */
    private boolean           m_bHideExistProds=true;
    
    public OiifpPubInvCompsSelPanel(OiicPullSession pullSession)
    {
        super("");
        m_pullSession=pullSession;
        
        // getPreferredSize always returns this fixed 10 by 10 size.
        m_preferredSize = new Dimension(10,10);
        
    }
    /** This method set title,subtitle,promptlabel and navigator for this panel.
     */
    public void init()
    {
        //set the vertical gap of the main panel's layout
        ((BorderLayout)mainPanel.getLayout()).setVgap(BORDER_VGAP); 
        
        // Clearing both panels first lets init run again without stacking a second prompt and
        // navigator.
        this.mainPanel.removeAll();
        
        dlgPanel.removeAll();
  
        dlgPanel.setLayout(m_gbLayout);

        //Add dialog panel to main panel.
        this.mainPanel.add(dlgPanel,BorderLayout.CENTER);
    
        OiigPubClient pubClient=m_pullSession.getPubClient();

        try
        {
            m_availSoftware = pubClient.getAvailSoftware();
             
            OiiiStageInventory stageInv=m_pullSession.getSourceAccess().getStageInventory();
            OiiiAreaInventory areaInv=m_pullSession.getTargetAreaControl().getAreaInventory();
            
            // Stays -1 unless the session is an OiicInstallSession, which supplies its own index.
            int tgtOHIdx=-1;
            
            if(m_pullSession instanceof OiicInstallSession)
            {
                tgtOHIdx=((OiicInstallSession)m_pullSession).getOHIndex();
            }
     
            // Any exception here is printed and init returns with dlgPanel empty, the title
            // unchanged and no navigator; m_availSoftware may already hold the object from
            // getAvailSoftware.
            m_availSoftware.initialize(pubClient,stageInv,areaInv,tgtOHIdx);

        }
        catch(Exception e)
        {
            e.printStackTrace();

            return;
        }
        
        //prepare navigator.
        m_navigator = new OiifmPubInvNavigator(pubClient.getPubURL(), m_availSoftware);
                
        m_navigator.init();
        
        //apply the hide-existing-products setting.
        m_navigator.setHideExistProds(m_bHideExistProds);
        
        //(re)set title label.
        setTitleLabel(OiixResourceBundle.getString("S_PUBINV_AVAIL_PRODS"));
        
        //clear the sub title label.
        setSubTitleLabel(null);
        
        MessageFormat mf=null;
        String promptText=null;
        Object messageArgs[]=null;
         
        // The pub URL is the only format argument, index 0, for the prompt pattern.
        messageArgs= new Object[]{pubClient.getPubURL()};
        
        promptText = OiixResourceBundle.getString("S_PUBINV_CHOOSE_PROD_PROMPT");
        
        mf = new MessageFormat(promptText);
        
        promptText = mf.format(messageArgs);
        
        m_promptLabel =
                new MultiLineLabel(WordWrapper.getTextWrapper(), promptText);

        //This label should be aligned to top left corner 
        GridBagConstraints gbc = new GridBagConstraints();
        // Row 0: the prompt spans the width with weightx 1 but keeps its own height with weighty
        // 0, anchored top-left.
        gbc.gridx=0;
        gbc.gridy=0;
        gbc.gridwidth=1; //one cell
        gbc.gridheight=1;//one cell
        gbc.fill=GridBagConstraints.HORIZONTAL ;
        gbc.anchor=GridBagConstraints.NORTHWEST ;
        gbc.weightx=1.0 ;
        gbc.weighty=0.0 ;
        gbc.insets= new Insets(0,0,0,8) ;
        gbc.ipadx=0 ;
        gbc.ipady=0 ;
        
        m_gbLayout.setConstraints(m_promptLabel,gbc);
        
        dlgPanel.add(m_promptLabel);
       
        // Row 1: the navigator fills both ways with weighty 1, so it takes all extra vertical
        // space below the prompt.
        gbc.gridy=1;
        gbc.fill=GridBagConstraints.BOTH ;
        gbc.anchor=GridBagConstraints.NORTHWEST ;
        gbc.weightx=1.0 ;
        gbc.weighty=1.0 ;
        gbc.insets= new Insets(0,0,0,5);
        
        m_gbLayout.setConstraints(m_navigator,gbc);
        dlgPanel.add(m_navigator) ;
        
        this.validate();
    }          
    /** This method re-set preferred size for this panel.
     *
     * @see java.awt.Component#getPreferredSize()
     */
    public Dimension getPreferredSize()
    {
        // Returns the constructor's 10 by 10 size whatever the content.
        return m_preferredSize;
    }

    private boolean isHideExistProds()
    {
        return m_bHideExistProds;
    }

    /** This method is to open/close existed Prods' special interface in navigator.
     * @param bHideExistProds
     */
    private void setHideExistProds(boolean bHideExistProds)
    {
        // The value is stored even without a navigator, and init passes it to the next one
        // created.
        this.m_bHideExistProds = bHideExistProds;
        
        if(m_navigator!=null)
        {
            m_navigator.setHideExistProds(this.m_bHideExistProds);
        }
    }
    /** This method gets the stage Comp entry for the given Comp ID.
     *
     */
    private OiiiCompInvEntry getCompInvEntry(OiiiCompInstallID compID)
    {
        // Looks the ID up in the stage inventory of the session's source on every call; nothing is
        // cached.
        return m_pullSession.getSourceAccess().getStageInventory().getStageCompInvEntry(compID);
    }
   
    /** This method returns selected top level Comps' ID
     *
     */
    public OiiiCompInstallID[] getTopLevelComps()
    {
        //Collect selected topLevelComps.
        Vector topLevelVect=new Vector();
        
        //Get all comp IDs of the available software.
    
        long [] compIDs=m_availSoftware.getAllCompIDs();
       
        // m_availSoftware must have been set by init; with no component IDs the loop is skipped
        // and an empty array is returned.
        int cnt=compIDs.length;
        
        StringBuffer sb  =new StringBuffer();
        
        if(cnt>0)
        {
System.out.println("*****************************************");
            for(int i=0;i<cnt;i++)
            {
                OiigCompInfo compInfo=m_availSoftware.getComp(compIDs[i]);
                
                // IDs with no component info are skipped rather than failing.
                if(compInfo==null) continue;
                
                else
                {
                    if(compInfo.isSelected())
                    {
                        // Selected components are collected in the order of getAllCompIDs; for IDs
                        // 5, 7, 9 with only 7 selected, the result holds one element, the install
                        // ID of 7.
                        OiiiCompInstallID compID=compInfo.getStageCompInvEntry().getCompInstallID() ;
                        
System.out.println("Selected Comp: "+compID.getName());
                        sb.append(compID.getName()+"\n");
                        
                        topLevelVect.addElement(compID);
                    }
                }
            } 
        }
    
        int size=topLevelVect.size();
        
        OiiiCompInstallID [] retArray = new OiiiCompInstallID[size];
        
        // copyInto fills the array sized to the vector, keeping the collection order.
        topLevelVect.copyInto(retArray);
        
        return retArray;
    }
}
