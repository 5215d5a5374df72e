package oracle.sysman.oii.oiic;

import java.util.Date;

import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/*
** This class handles the OUI progress report in terms of phases.
**
*/
public class OiicSilentInstallPhaseProgressListener implements OiifrProgressActionListener
{

    private static final String _sSpace = " ";
    private static final String _sStartBrace = "(";
    private static final String _sEndBrace = ")";

    // the total number of bytes to install
    private long m_totalBytes;
    // current number of bytes installed so far
    private long m_currentBytes;
    // number of .'s displayed to screen
    private int m_progressDisplayed;
    // boolean to see if 100% bar is displayed
    private boolean m_bProgressCompleted;
    // number of .'s displayed on the current line
    private int m_lineProgressDisplayed;
    // will determine when to display a .
    private long m_carry;

    private boolean m_bDeinstall;
    private boolean m_bDoneProgress;

    private static final int PROG_PER_LINE = 63;
    private static final int FACTOR_PER_BIT = 6006080;

    private int NUM_LINES = 1;
    private int m_nProgUnits = PROG_PER_LINE*NUM_LINES;
    private int m_nCurrentRun = 1;

    private final String _sProgressChar = ".";

    private boolean m_bProgessCompleted;

    private boolean m_bIvwPhase;

    public OiicSilentInstallPhaseProgressListener()
    {
        this(false);
    }

    public OiicSilentInstallPhaseProgressListener(boolean bDoLayout)
    {
        if(bDoLayout)
        {
            showProgressLayout();
        }
    }

    public void setIvwPhase(boolean bState)
    {
        m_bIvwPhase = bState;
    }

    private void reset()
    {
        m_currentBytes = 0;
        m_progressDisplayed = 0;
        m_carry = 0;
        m_lineProgressDisplayed = 0;
        m_nCurrentRun = 1;
        m_bProgressCompleted = false;
    }

    /**
     * Sets the number of dots: one line of 63 dots for every 63 * 6006080 bytes, with any leftover
     * adding up to 62 more. For example, 2.5 lines' worth of bytes gives 2 lines plus 31 dots, so
     * 157 units. Below one full line it is always 63 units.
     */
    public void    setTotalBytes(long nBytes)
    {
        // increase the number of "lines" if there are a lot of bytes to install.
        reset();
        m_totalBytes = nBytes;

        int remainder;
	    // The cast to long keeps the product 63 * 6006080 from overflowing int.
	    NUM_LINES = (int)(m_totalBytes/((long)FACTOR_PER_BIT*PROG_PER_LINE));

        if(NUM_LINES == 0)
        {
            NUM_LINES = 1;            
            remainder = 0;
        }
        else
        {
            remainder = (int)(m_totalBytes % ((long)FACTOR_PER_BIT*PROG_PER_LINE)/FACTOR_PER_BIT)%PROG_PER_LINE;
        }
        m_nProgUnits = NUM_LINES * ( PROG_PER_LINE ) + remainder;
    }

    /**
        * Set status text for current progress detail phase
        *
        * @param sStatus status string
    */
    public void setStatus(String sStatus)
    {
    }
    
    /**
     * Turns a byte increment into dots. m_carry holds bytes that were too few to earn a dot, so
     * small increments add up to a dot later.
     */
    public void addBytes(int nBytes)
    {
        if (nBytes == 0)
        {
            return;
        }

        long nDisplayProgress = 0;
        m_currentBytes += nBytes;

        if (m_totalBytes > 0) //Do effective progress bar only if total bytes > 0
        {
            // Bytes past the total are still counted, but they draw nothing.
            if (m_currentBytes > m_totalBytes)
            {
                // can't be possible.
                // ignore the increment to the progress bar, but continue to keep track of number of bytes installed so far.
                return;
            }
            else
            {
                // For example, with 63 units and 6300 total bytes, adding 100 bytes with no carry
                // gives (100 * 63) / 6300 = 1 dot.
                nDisplayProgress = (nBytes + m_carry) * m_nProgUnits / m_totalBytes;

                if (nDisplayProgress > 0)
                {
                    m_carry = (((nBytes + m_carry) * m_nProgUnits) % m_totalBytes) / m_currentBytes; // calc the remainder
                }
                else
                {
                    m_carry = m_carry + nBytes;
                }

                // make sure we don't go above the limit
                if (m_progressDisplayed + nDisplayProgress <= m_nProgUnits)
                {
                    int nLocalProgress = (int)nDisplayProgress;
                    int nTotalDisplayed = m_progressDisplayed;

                    // you've gone over the current line if true.
                    while(m_lineProgressDisplayed + nDisplayProgress >= PROG_PER_LINE)
                    {
                        // complete the progress bar first
                        displayProgress(PROG_PER_LINE-m_lineProgressDisplayed);
                        nDisplayProgress = nDisplayProgress + m_lineProgressDisplayed - PROG_PER_LINE;
                        // print the #% done message
                        int nPercentDone = (100 * (nTotalDisplayed + PROG_PER_LINE - m_lineProgressDisplayed ))/m_nProgUnits;
                        nTotalDisplayed += PROG_PER_LINE - m_lineProgressDisplayed;
                        m_lineProgressDisplayed = 0;
                        // print new line - if there is any left to print.
                        if (nPercentDone < 100)
                        {
                            if	(NUM_LINES > 1)
                            {
                                System.out.print(getProgressAmtMessage(nPercentDone));
                                System.out.println();
                            }
                        }
                        if (nDisplayProgress < PROG_PER_LINE)
                        {
                            break;
                        }
                    }
                    // flush current details.
                    displayProgress(nDisplayProgress);
                    m_lineProgressDisplayed = m_lineProgressDisplayed + (int)nDisplayProgress;

                    m_progressDisplayed += nLocalProgress;
                }
            }
        }
        else
        {
            // no total size known, so fill the progress display right away
            completeProgressDisplay();
        }

    }

    public void    removeBytes(int nBytes)
    {
    }

    // prints out a bunch of .'s nIter number of times
    private void displayProgress(long nIter)
    {
        long nTempTotal = 0;
        for (nTempTotal = 0; nTempTotal < nIter; nTempTotal++)
        {
            System.out.print( _sProgressChar );
        }
    }

    // prints out a bunch of whitespace nIter number of times
    private void displayEmpty(long nIter)
    {
        for (long nTempTotal = 0; nTempTotal < nIter; nTempTotal++)
        {
            System.out.print(_sSpace);
        }
    }

    /**
    * Print an empty line before the progress output
    */
    private void showProgressLayout()
    {
        System.out.println();
    }

    private void setHeader(String phaseMessage)
    {
        System.out.println(phaseMessage + _sSpace + _sStartBrace + (new Date()).toString() + _sEndBrace);
    }

    /**
     * Outside the IVW phase, the end banner prints only once. During the IVW phase, each call
     * instead fills the current bar.
     */
    public void onDoneProgress()
    {
        if(!m_bIvwPhase && !m_bDoneProgress)
        {
            m_bDoneProgress = true;
            System.out.println();
            System.out.println(getMessage("S_END_INSTALL_PHASES") + _sStartBrace + (new Date()).toString() + _sEndBrace);
        }
        else if(m_bIvwPhase)
        {
            completeProgressDisplay();
        }
    }

    /**
     * Draws the remaining dots line by line and pads a partial last line with spaces when there
     * are several lines. It prints "100%" only once until reset.
     */
    private void completeProgressDisplay()
    {
        int nLocalProgress = m_nProgUnits - m_progressDisplayed;
        if (nLocalProgress > 0)
        {
            do
            {
                if (m_lineProgressDisplayed + nLocalProgress < PROG_PER_LINE)
                {
                    // Do following to show . lines on second OUI progress bar loop
                    displayProgress(nLocalProgress);

                    if(nLocalProgress > 0 && (NUM_LINES > 1 )) 
                    {
                        displayEmpty(PROG_PER_LINE - nLocalProgress);
                    }
                    // everything is shown, nothing left for the code after the loop
                    nLocalProgress = 0;
                    break;
                }
                else
                {
                    int nProgThisLine = PROG_PER_LINE - m_lineProgressDisplayed;
                    displayProgress(nProgThisLine);
                    int nPercentDone = (100 * m_progressDisplayed ) / m_nProgUnits;
                    m_progressDisplayed += nProgThisLine;
                    nLocalProgress -= nProgThisLine;
                    m_lineProgressDisplayed = 0;

                    if (nPercentDone < 100)
                    {
                        if( NUM_LINES > 1 )
                        {
                            System.out.print(getProgressAmtMessage(nPercentDone));
                            System.out.println();
                        }
                    }
                }
            }
            while (nLocalProgress >= PROG_PER_LINE);

            displayProgress(nLocalProgress);
            if(nLocalProgress > 0 && ( NUM_LINES > 1 ) )
            {
                displayEmpty(PROG_PER_LINE - nLocalProgress);
            }
        }

        m_progressDisplayed = m_nProgUnits;
        if (!m_bProgressCompleted)
        {
            System.out.println(100 + getMessage("S_PERCENT_DONE"));
            System.out.println();
            m_bProgressCompleted = true;
        }
    }

    /**
    * Print end message indicating end of a phase
    */
    private void completePhaseDisplay(String sMsg)
    {
        int nPercentDone = (m_progressDisplayed * 100)/m_nProgUnits;
        int nSpaceLeft = PROG_PER_LINE - m_lineProgressDisplayed;
        if (m_lineProgressDisplayed != 0)
        {
            displayEmpty(nSpaceLeft);
            System.out.println(getProgressAmtMessage(nPercentDone));
        }
        System.out.println(sMsg);
        m_lineProgressDisplayed = 0;
    }

    /**
    * Called upon to display the code component currently being
    * run.
    */
    public void onCurrentComponent(String sLabel)
    {

    }

    /**
    * Called upon deinstall start.
    */
    public void onStartDeinstall()
    {
        m_bDeinstall = true;
        setHeader(getMessage("S_DEINST_INPROG"));
    }

    /**
    * Called upon installation start.
    */
    public void onStartInstall()
    {
        System.out.println();
        setHeader(getMessage("S_COPY_INPROG"));
    }

    /**
    * Called upon link starting.
    */
    public void onStartLink()
    {
        System.out.println();
        setHeader(getMessage("S_LINK_INPROG"));
    }
    /**
    * Called upon suspension of the operation.
    */
    public void onSuspend()
    {
    }

    /**
    * Called upon resumption of the operation.
    */
    public void onResume()
    {
    }

    public void addPercentage(int nPercent)
    {
    }

    public boolean isNewProgressUsed()
    {
        return false;
    }

    public void setTitle(String str)
    {
        if(m_bIvwPhase)
        {
            System.out.println();
            System.out.println(str);
        }
    }

    /**
    * Called upon installation finishing.
    */
    public void onDoneInstall()
    {
        completePhaseDisplay (getMessage("S_INST_SUCCESS"));
    }

    /**
    * Called upon link finishing.
    */
    public void onDoneLink()
    {
        completePhaseDisplay(getMessage("S_LINK_SUCCESS"));
    }

    /**
    * Called upon start of installation phase 2.
    */
    public void onStartInstallPhase2()
    {
        System.out.println();
        setHeader(getMessage("S_INSTPHASE2_INPROG"));
    }

    /**
    * Called upon end of installation phase 2.
    */
    public void onDoneInstallPhase2()
    {
        completePhaseDisplay (getMessage("S_INSTPHASE2_SUCCESS"));
    }

    /**
    * Called upon deinstall finishing.
    */
    public void onDoneDeinstall()
    {
        // Marks the bar complete before reset, and reset clears it again, so the next deinstall
        // progress starts fresh.
        completeProgressDisplay();
        m_bProgressCompleted = true;
        reset();
    }

    private String getMessage(String id)
    {
        return OiixResourceBundle.getString(id);
    }

    private String getProgressAmtMessage(int nPercentDone)
    {
        return "  " + nPercentDone + getMessage("S_PERCENT_DONE");
    }

}
