/*
 * Displays a row with a label and check mark for each operation selected by the constructor's bit
 * flags, plus a status line and a progress bar that runs from 0 to 100, and reacts to
 * progress-listener callbacks. Each onStart method whose row exists bolds its label, shows its
 * check mark animating and records the current phase; the matching onDone method restores the
 * plain font and the static mark. Percent comes from addPercentage or from addBytes measured
 * against the byte total, and is also passed to an optional advertisement panel. Status text is
 * handed to a polling painter thread that copies it into the status label.
 */
package oracle.sysman.oii.oiif.oiifr;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.text.MessageFormat;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.ProgressBar;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Component, which is printing installation, uninstallation or
 * linking progress. Progress panel can handle next operations:
 * <li>deinstallation</li>
 * <li>installation</li>
 * <li>linking</li>
 * <li>installation phase 2</li>
 * <li>post installation phase</li>
 * <p>
 * Only the operations passed to the constructor are shown. The
 * integer argument combines the operations through '|'. For example:
 * new OiifrProgressPanel(OiifrProgressPanel.DEINSTALL | OiifrProgressPanel.INSTALL);
 */
public class OiifrProgressPanel extends LWContainer
    implements OiifrProgressActionListener
{
    //type of operations, which can be handle by progress panel
    public static final int DEINSTALL     = 1;
    public static final int INSTALL       = 2;
    public static final int LINK          = 4;
    public static final int INSTALLPHASE2 = 8;
    public static final int POSTINSTALLPHASE = 16;

    //what progressBar represent
    private ProgressBar         m_progressBar;
    private BoundedRangeModelImpl   m_oRangemodel ;
    private OiifrAdvertisementPanel m_adImagePanel;
    private LWLabel             m_status;
    private String              m_sStatusText;

    //label for every task we represent
    private MultiLineLabel deinstLabel;
    private MultiLineLabel instLabel;
    private MultiLineLabel linkLabel;
    private MultiLineLabel instPhase2Label;
    private MultiLineLabel postInstPhaseLabel;
    private Font           m_plainFont;
    private Font           m_boldFont;
    /**
     * Holds one of the public flag values DEINSTALL, INSTALL, LINK or INSTALLPHASE2, or 0 before
     * any phase starts, not one of the private phase indices; onCurrentComponent switches on it.
     */
    private int            m_curPhase;

    private boolean        m_bSuspend = false;
    private long           m_totalBytes;
    private boolean        m_useNewProgress;
    /**
     * Bytes reported through addBytes since the last onStartDeinstall; divided by m_totalBytes to
     * get the percent.
     */
    private long           m_currentBytes;
    private long           m_adTotalBytes = 0;
    private OiifrProgressPainter m_oPainter;

    private Thread         m_oPainterThread;
    /**
     * When true, every percentage update paints the progress bar immediately.
     */
    private boolean        m_bPaintRequired;
    private static final int  NUM_PHASES     = 5;
    /**
     * Indices into m_checkMarks, one per row, distinct from the public bit flags.
     */
    private static final int  DEINSTALL_PHASE= 0;
    private static final int  INSTALL_PHASE  = 1;
    private static final int  LINK_PHASE     = 2;
    private static final int  INSTALL_PHASE2 = 3;
    private static final int  POSTINSTALL_PHASE = 4;

    /**
     * Slots for operations not chosen in the constructor stay null; the onStart and onDone methods
     * touch a slot only when the matching label exists, and both are created under the same
     * condition.
     */
    private OiifrAnimationPanel[] m_checkMarks;

    /**
     * Constructor of the class, which aquire the array of operations
     * being processed. All possible operations are defined in this
     * class.
     *
     * @param type integer which contains operations, which sample
     *             should show. Several types can be set by using "|".
     *             For example, 'DEINSTALL | INSTALL'
     */
    public OiifrProgressPanel(int type)
    {
        // The byte total defaults to 100.
        this(type, 100);
    }    

    public OiifrProgressPanel(int type, long size)    
    {
        m_totalBytes = size;
        m_curPhase = 0;
        m_adImagePanel = null;
        m_plainFont  = new Font("Dialog", Font.PLAIN,  11);
        m_boldFont   = new Font("Dialog", OiixLanguage.getFontStyle(Font.BOLD), 11);
        m_useNewProgress = false;
        TextWrapper         theWrapper;
        theWrapper = WordWrapper.getTextWrapper();

        LWContainer tabPanel = null;

        // Only a type of exactly DEINSTALL gets a one-row grid; any other value gets NUM_PHASES
        // rows, even when fewer operations are chosen.
        if (type == DEINSTALL)
        {
            tabPanel = new LWContainer(new GridLayout(1,1,0,5));
        }
        else
        {
            tabPanel = new LWContainer(new GridLayout(NUM_PHASES,1,0,5));
        }

        m_checkMarks = new OiifrAnimationPanel[ NUM_PHASES]; 
        
        // Each selected flag adds a row in fixed order (deinstall, install, link, phase 2,
        // post-install), with the label in the center and its check mark to the west; for example
        // DEINSTALL | LINK fills two rows.
        if ((type & DEINSTALL) > 0)
        {
            LWContainer deinstallTab = new LWContainer(new BorderLayout(5,5));
            deinstLabel = new MultiLineLabel(theWrapper, OiixResourceBundle.getString("S_DEINST_PENDING"));
            deinstLabel.setPreferredAspectRatio(0);
            deinstLabel.setFont(m_plainFont);
            deinstallTab.add(deinstLabel, BorderLayout.CENTER);
            m_checkMarks[DEINSTALL_PHASE] = new OiifrAnimationPanel();
            deinstallTab.add(m_checkMarks[DEINSTALL_PHASE], BorderLayout.WEST);
            tabPanel.add(deinstallTab);
        }
        if ((type & INSTALL) > 0)
        {
            LWContainer installTab = new LWContainer(new BorderLayout(5,5));
            instLabel = new MultiLineLabel(theWrapper, OiixResourceBundle.getString("S_INST_PENDING"));
            instLabel.setPreferredAspectRatio(0);
            instLabel.setFont(m_plainFont);
            installTab.add(instLabel, BorderLayout.CENTER);
            m_checkMarks[INSTALL_PHASE] = new OiifrAnimationPanel();
            installTab.add(m_checkMarks[INSTALL_PHASE], BorderLayout.WEST);
            tabPanel.add(installTab);
        }
        if ((type & LINK) > 0)
        {
            LWContainer linkTab = new LWContainer(new BorderLayout(5,5));
            linkLabel = new MultiLineLabel(theWrapper, OiixResourceBundle.getString("S_LINK_PENDING"));
            linkLabel.setPreferredAspectRatio(0);
            linkLabel.setFont(m_plainFont);
            linkTab.add(linkLabel, BorderLayout.CENTER);
            m_checkMarks[LINK_PHASE] = new OiifrAnimationPanel();
            linkTab.add(m_checkMarks[LINK_PHASE], BorderLayout.WEST);
            tabPanel.add(linkTab);
        }
        if ((type & INSTALLPHASE2) > 0)
        {
            LWContainer phase2Tab = new LWContainer(new BorderLayout(5,5));
            instPhase2Label = new MultiLineLabel(theWrapper, OiixResourceBundle.getString("S_INSTPHASE2_PENDING"));
            instPhase2Label.setPreferredAspectRatio(0);
            instPhase2Label.setFont(m_plainFont);
            phase2Tab.add(instPhase2Label, BorderLayout.CENTER);
            m_checkMarks[INSTALL_PHASE2] = new OiifrAnimationPanel();
            phase2Tab.add(m_checkMarks[INSTALL_PHASE2], BorderLayout.WEST);
            tabPanel.add(phase2Tab);
        }
        if ((type & POSTINSTALLPHASE) > 0)
        {
            LWContainer postInstallTab = new LWContainer( new BorderLayout( 5,5));
            postInstPhaseLabel = new MultiLineLabel( theWrapper, OiixResourceBundle.getString("S_POSTINSTALL_PENDING"));
            postInstPhaseLabel.setPreferredAspectRatio( 0);
            postInstPhaseLabel.setFont( m_plainFont);
            postInstallTab.add( postInstPhaseLabel, BorderLayout.CENTER);
            m_checkMarks[POSTINSTALL_PHASE] = new OiifrAnimationPanel();
            postInstallTab.add( m_checkMarks[ POSTINSTALL_PHASE], BorderLayout.WEST);
            tabPanel.add( postInstallTab);
        }
        
        m_progressBar = new ProgressBar();
        // The bar always works in percent, from 0 to 100, independent of the byte total.
        m_oRangemodel = new BoundedRangeModelImpl(0, 100, 0);
        m_progressBar.setModel(m_oRangemodel);
        m_status = new LWLabel("          ");        
        m_status.setFont( m_plainFont);
        //order off progress bar & text wrapper
        LWContainer add = new LWContainer(new BorderLayout(5,20));
        add.add(tabPanel, BorderLayout.CENTER);
        add.add(m_status, BorderLayout.SOUTH);
        
        setLayout(new BorderLayout(5,5));
        add(add, BorderLayout.CENTER);
        add(m_progressBar, BorderLayout.SOUTH);
        validate();

        m_bPaintRequired = new OiipgBootstrap().isRepaintRequired();
        // This painter has no thread until startProgressPainter runs, and that method replaces it
        // with a new one.
        m_oPainter = new OiifrProgressPainter();
    }

    /**
     * Affects only later addBytes calls; bytes already counted are divided by the new total on the
     * next report.
     */
    public void setTotalBytes(long l)
    {
        m_totalBytes = l;
    }

    /**
     * start the thread that takes care of painting the status text
     */
    public void startProgressPainter()
    {
        // Any dirty flag set on the previous painter by an earlier setStatus is not carried over,
        // so call this before setStatus for status text to reach the label.
        m_oPainter = new OiifrProgressPainter();
        m_oPainterThread = new Thread(m_oPainter);
        m_oPainterThread.start();
    }

    /**
     * reset the progress panel.
     * @param m_resetRecaller if true the progress bar is set to 0,
     *        otherwise to 100.
     */
    public void reset(boolean m_resetRecaller)
    {
        // true moves the bar to 0 and false moves it to 100; either way the advertisement panel,
        // if set, goes back to its first image.
        int p = 100;
        if (m_resetRecaller)
            p = 0;
        updatePercentage(p);
        if (m_adImagePanel != null)
            m_adImagePanel.reset();
        
    }
    /**
     * return the current phase
     *
     * @return current executed task
     */
    public int getPhase()
    {
        return m_curPhase;
    }
    /**
     * set the image display component
     * @param c the panel to display image
     */
    public void setAdImagePanel(OiifrAdvertisementPanel c)
    {
        m_adImagePanel = c;
    }
    public void setTitle(String title)
    {
    }
    /**
     * Method, which can be called to show current process
     * in the progress panel. User should pass the name of
     * process, which currently works.
     *
     * This method is part of the interface.
     */
    public void onCurrentComponent(String componentName)
    {
        String[] args = {componentName};
        // The cases use the public flags because that is what m_curPhase holds; before any onStart
        // call it is 0 and no label changes, and post-install has no case.
        switch (m_curPhase)
        {
        case DEINSTALL:
            deinstLabel.setText(MessageFormat.format(OiixResourceBundle.getString("S_DEINSTALLING"), args));
            break;
        case INSTALL:
            instLabel.setText(MessageFormat.format(OiixResourceBundle.getString("S_INSTALLING"), args));
            break;
        case LINK:
            linkLabel.setText(MessageFormat.format(OiixResourceBundle.getString("S_LINKING"), args));
            break;
        case INSTALLPHASE2:
            instPhase2Label.setText(MessageFormat.format(OiixResourceBundle.getString("S_SETTING_UP"), args));
            break;
        default:
            break;
        }
        validate();
    }

    /**
     * Method, which can be called to add percent to the progress bar
     * in the progress panel. The value should be integer.
     *
     * This method is part of the interface.
     */
    public void addPercentage(int value)
    {
        // The advertisement panel receives the same increment, while the bar gets its current
        // value plus value, so a negative value moves it back.
        if (this.m_adImagePanel != null)
        {
            this.m_adImagePanel.addPercent(value);
        }
        int p = this.m_oRangemodel.getValue();
        updatePercentage(p + value);
    }
    //this method updates all things that need a refresh
    //!!! if m_adImagePanel == null, check done in called methods
    private void setPercentage(int percent)
    {
        // The bar only moves forward here, while the advertisement panel takes the absolute
        // percent.
        setProgressPercentage(percent);
        setAdPercentage(percent);
    }
    private void setProgressPercentage(int p)
    {
        // Values not above the current one are ignored, so this path never moves the bar back.
        if (this.m_oRangemodel.getValue() >= p)
            return;
        updatePercentage(p);
    }
    private void setAdPercentage(int p)
    {
        if (this.m_adImagePanel != null)
        {
            this.m_adImagePanel.setPercent(p);
        }
    }

    public void addBytes(int n)
    {
        // A zero count changes neither the byte count nor the progress mode.
        if (n == 0)
            return;
        // Nothing sets this back to false, so isNewProgressUsed reports true from the first
        // nonzero report on.
        m_useNewProgress = true;
        double v;
        // With no positive total, any byte report jumps straight to 100 percent.
        if (m_totalBytes > 0)
        {
            m_currentBytes += n;
            v = m_currentBytes * 100.d/ (double)m_totalBytes;
            //round up while below 50%
            if (v < 50)
                v = Math.ceil(v);
             // Above 50 the cast truncates: with a total of 1000, 5 bytes give 0.5, which rounds
             // up to 1, while 605 bytes give 60.5, which becomes 60.
             setPercentage((int)v);
        }
        else
            setPercentage(100);   
       
    }
    
    public void removeBytes(int n)
    {
        
    }

    public boolean isNewProgressUsed()
    {
        return m_useNewProgress;
    }

    public void onStartDeinstall()
    {
        // Deinstall disables advertisement advancement, whereas the install, link and phase 2
        // starts enable it.
        if (this.m_adImagePanel != null)
        {
            m_adImagePanel.setAllowAddPercent(false);
        }
        if (deinstLabel != null)
        {
            m_curPhase = DEINSTALL;
            deinstLabel.setText(OiixResourceBundle.getString("S_DEINST_INPROG")); 
            deinstLabel.setFont( m_boldFont);
            this.m_checkMarks[ DEINSTALL_PHASE].setProgressVisible(true);
            this.m_checkMarks[ DEINSTALL_PHASE].startAnimation();
        }        
        // Byte counting and the bar restart from zero here; the other onStart methods leave them
        // as they are.
        this.m_currentBytes = 0;
        updatePercentage(0);
    }
    private void updatePercentage(int v)
    {
        // Sets the model directly, without the forward-only check in setProgressPercentage.
        m_oRangemodel.setValue(v);
        if (m_bPaintRequired)
            m_progressBar.paintImmediate();
    }
    public void onDoneDeinstall()
    {
        // Skipped when this operation was not selected in the constructor; otherwise the check
        // mark stays visible, now static.
        if (deinstLabel != null)
        {
            deinstLabel.setFont( m_plainFont);
            deinstLabel.setText(OiixResourceBundle.getString("S_DEINST_SUCCESS"));
            this.m_checkMarks[ DEINSTALL_PHASE].stopAnimation();
        }
    }

    public void onStartInstall()
    {
        if (this.m_adImagePanel != null)
        {
            m_adImagePanel.setAllowAddPercent(true);
        }
        if (instLabel != null)
        {
            // Phase and check-mark changes happen only when the install row exists, but the
            // advertisement panel is enabled either way.
            m_curPhase = INSTALL;
            instLabel.setText(OiixResourceBundle.getString("S_INST_INPROG")); 
            instLabel.setFont( m_boldFont);
            this.m_checkMarks[ INSTALL_PHASE].setProgressVisible(true);
            this.m_checkMarks[ INSTALL_PHASE].startAnimation();
        }
    }
    public void onDoneInstall()
    {
        if (instLabel != null)
        {
            instLabel.setFont( m_plainFont);
            instLabel.setText(OiixResourceBundle.getString("S_INST_SUCCESS"));
            this.m_checkMarks[ INSTALL_PHASE].stopAnimation();
        }
    }
 
    public void onStartLink()
    {
        if (this.m_adImagePanel != null)
        {
            m_adImagePanel.setAllowAddPercent(true);
        }
        if (linkLabel != null)
        {
            m_curPhase = LINK;
            linkLabel.setText(OiixResourceBundle.getString("S_LINK_INPROG")); 
            linkLabel.setFont( m_boldFont);
            this.m_checkMarks[ LINK_PHASE].setProgressVisible(true);
            this.m_checkMarks[ LINK_PHASE].startAnimation();
        }
    }
 
    public void onDoneLink()
    {        
        if (linkLabel != null)
        {
            linkLabel.setFont( m_plainFont);
            linkLabel.setText(OiixResourceBundle.getString("S_LINK_SUCCESS"));
            this.m_checkMarks[ LINK_PHASE].stopAnimation();
        }
    }
 
    public void onStartInstallPhase2()
    {
        if (this.m_adImagePanel != null)
        {
            m_adImagePanel.setAllowAddPercent(true);
        }
        if (instPhase2Label != null)
        {
            m_curPhase = INSTALLPHASE2;
            instPhase2Label.setText(OiixResourceBundle.getString("S_INSTPHASE2_INPROG")); 
            instPhase2Label.setFont( m_boldFont);
            this.m_checkMarks[ INSTALL_PHASE2].setProgressVisible(true);
            this.m_checkMarks[ INSTALL_PHASE2].startAnimation();
        }
    }

    public void setStatus(String status)
    {
        // While suspended, new status text is dropped, not queued, so the label keeps its old text
        // until a setStatus call after onResume.
        if ( !m_bSuspend)
        {
            m_sStatusText = status;
            // The label is updated later by the painter thread on its next poll, not by this call.
            m_oPainter.setTextDirty( true);
        }
    }
    
    public void onDoneInstallPhase2()
    {
        if (instPhase2Label != null)
        {
            instPhase2Label.setText(OiixResourceBundle.getString("S_INSTPHASE2_SUCCESS"));
            instPhase2Label.setFont( m_plainFont);
            this.m_checkMarks[ INSTALL_PHASE2].stopAnimation();
        }
    }

    public void onDoneProgress()
    {
        // Clearing m_sStatusText does not mark the text dirty, so the label is not updated by it.
        updatePercentage(100);
        this.m_oPainter.stopOperation();
        m_sStatusText = "";
    }
    
    public void onSuspend()
    {
        // The panel flag blocks setStatus and the painter flag stops label updates; both are set
        // together.
        m_bSuspend = true;
        m_oPainter.suspendOperation( true);
    }
    public void onResume()
    {
        m_bSuspend = false;
        m_oPainter.suspendOperation( false);
    }

    /**
     * Polls fields shared with the outer panel: setStatus writes m_sStatusText and the dirty flag,
     * and this loop reads them every 100 ms from its own thread.
     */
    class OiifrProgressPainter implements Runnable
    {
        private boolean m_bStopped = false;
        private boolean m_bSuspended = false;
        private boolean m_bTextDirty = false;

        /**
         * @see java.lang.Runnable#run()
         */
        public void run()
        {
            while( ! isStopped())
            {
                // While suspended, text that is already dirty stays pending and is shown after
                // resume.
                if ( ! isSuspended() && isTextDirty())
                {                  
                   m_status.setText(m_sStatusText);
                   setTextDirty( false);
                   OiifrProgressPanel.this.m_status.validate();
                }
                try
                {
                    Thread.sleep( 100);
                }
                catch( InterruptedException e)
                {
                    // An interrupt of the painter thread ends the loop, just as onDoneProgress
                    // does.
                    stopOperation();
                }
            }
        }
        /**
         * @param dirty The isTextDirty to set.
         */
        void setTextDirty( boolean dirty)
        {
            m_bTextDirty = dirty;
        }
        /**
         * @return Returns the isTextDirty.
         */
        boolean isTextDirty()
        {
            return m_bTextDirty;
        }
        void suspendOperation( boolean b)
        {
            m_bSuspended = b;
        }
        
        boolean isSuspended()
        {
            return m_bSuspended;
        }
        void stopOperation()
        {
            m_bStopped = true;
        }
        /**
         * @return Returns the isStopped.
         */
        boolean isStopped()
        {
            return m_bStopped;
        }

    }
 }
