package oracle.sysman.oii.oiif.oiifr;

import oracle.sysman.oii.oiix.OiixProgressListener;

/**
 * Listener for the phases and progress of an install, deinstall
 * or link operation.
 */

public interface OiifrProgressActionListener extends OiixProgressListener
{
    /**
     * Will be called with the name of the product, which is currently
     * being installed, uninstalled or linked.
     *
     * @param m_ProductName product name
     */
    public void onCurrentComponent(String m_ProductName);
    /**
     * Will be called when deinstallation starts
     */
    public void onStartDeinstall();
    /**
     * Will be called when deinstallation done
     */
    public void onDoneDeinstall();
    /**
     * Will be called when installation starts
     */
    public void onStartInstall();
    /**
     * Will be called when installation done
     */
    public void onDoneInstall();
    /**
     * Will be called when linking starts
     */
    public void onStartLink();
    /**
     * Will be called when linking done
     */
    public void onDoneLink();
    /**
     * Will be called when phase 2 installation starts
     */
    public void onStartInstallPhase2();
    /**
     * Will be called when phase 2 installation ends
     */
    public void onDoneInstallPhase2();
    /**
     * will be called, when the operation is suspended
     */
    public void onSuspend();
    /**
     * will be called, when the operation is resumed
     */
    public void onResume();
    
    /**
     * will be used to the monitor the progress of the operation
     * @param p the percent completed
     */
    public void addPercentage(int p);
    /**
     * tells whether the new Progress mechanism is used.
     * @return true if the advanced progress mechanism is used,otherwise false.
     */
    public boolean isNewProgressUsed();
    //for more functionality see {@link OiixProgressListener}
}
