package oracle.sysman.oii.oiif.oiifw;

import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionPlan;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiPatchSetInstallID;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngine;
import oracle.sysman.oii.oiio.oiiod.OiiodDepException;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * OiifwCloneDepCalc
 * <p>
 * The <code>OiifwCloneDepCalc</code> class calculates the component
 * dependencies for a clone session, checks the pre-requisites of the
 * components and adds them to the session plan in the order they have
 * to be installed.
 */

public class OiifwCloneDepCalcWCCE implements OiifbCondWizOperation
{
    /**
     * Constructs the OiifwCloneDepCalc object.
     * @param vo the owner of the variables
     * @param nextIndex the next index
     * @see OiifbCondWizOperation
     */

    public OiifwCloneDepCalcWCCE(OiisVariableOwner vo, int nextIndex)
    {
        m_vo = vo;
        m_nextInd = nextIndex;
    }

    /**
     * Initialize this operation
     */

    public void initialize() throws OiifbEndIterateException
    {
        // The cast assumes the variable owner's session is a pull session; any other session type
        // fails here with a ClassCastException.
        m_pullSession = (OiicPullSession)m_vo.getSession();
    }

    public int doOperation(boolean back) throws OiifbEndIterateException
    {
        OiiodDepEngine de = m_pullSession.getDepEngine();

        // First set the inventory instances to get set up with the current
        // state of the stage and install inventories.

        OiiiStageInventory stageInv = m_pullSession.getSourceAccess().getStageInventory();
        OiiiInstallInventory instInv = m_pullSession.getInstallAreaControl().getInstallInventory();
        // The inventories must be set before the top-level components are passed in and the
        // component array is built, since both steps read the state set here.
        de.setInventories(stageInv, instInv);

        // Second find the top level comps and set them in the de

        OiiiCompInstallID[] idList = vectToCompIDArray(stageInv.getTopLevelComps(0,OiixPlatform.getCurrentPlatform()));
        try
        {
            // A failure to record the top-level IDs in the session context is only printed; the
            // dependency engine still receives the same list below.
            m_pullSession.getSessionContext().getVariable(OiicSessionContext.TOPLEVEL_COMPONENT_IDS).setValue(idList, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        de.setCurrentTLIDs(idList);

        // Now perform the calculation of dependencies

        try
        {
            // A dependency failure is printed and ends the operation, so the ordering, pre-req
            // check and plan update do not run on partial engine state.
            de.buildCompArray();
        }
        catch(OiiodDepException e)
        {
            e.printStackTrace();
            throw new OiifbEndIterateException("" + e);
        }

        // Now get the comps in the order they have to be installed

        Vector entryVector = getOrderedIEs();

        // Now check the pre-reqs

        checkPreReqs(entryVector);

        // Now update the plan with all the comps that need to be
        // installed.

        updatePlan(entryVector);

        // Always returns 0; a failed pre-req check leaves by the exception from checkPreReqs, not
        // by a return code.
        return 0;
    }

    public void dispose()
    {
    }

    /**
     * finalize runs dispose, which is empty here.
     */
    public void finalize()
    {
        dispose();
    }

    public String getName()
    {
        return getClass().getName();
    }

    public int getNext()
    {
        return m_nextInd;
    }

    /**
     * This function gets the install comp inventory entries for the
     * components in the order they need to be installed
     */
    private Vector getOrderedIEs()
    {
        OiiodDepEngine de = m_pullSession.getDepEngine();
        // The Oracle home index selects which home's entries are looked up in the install
        // inventory.
        int ohInd = m_pullSession.getOHIndex();

        // Now get the comps in the order they have to be installed

        Vector orderedCompList = de.getOrderedComps();
        Vector orderedIEList = null;

        OiiiInstallInventory instInv = m_pullSession.getInstallAreaControl().getInstallInventory();

        orderedIEList = new Vector(orderedCompList.size());
        for (int i = 0; i < orderedCompList.size(); i++)
        {
            OiiiCompInstallID temp = (OiiiCompInstallID)orderedCompList.elementAt(i);
            // Components for which isNOHComp is true are left out of the result entirely.
            if (!(temp.isNOHComp()))
            {
                OiiiInstallCompInvEntry instCIE = instInv.getInstallCompInvEntry(temp, ohInd);

                // Components with no install entry for this home are dropped, so the result can be
                // shorter than the ordered list but keeps its relative order.
                if (instCIE != null)
                {
                    orderedIEList.addElement (instCIE);
                }

            }
        }

        return orderedIEList;
    }

    /**
     * This function updates the install plan with the list of comps
     * that need to be installed.
     */

    private void updatePlan(Vector entries)
    {
        OiicSessionPlan plan = m_pullSession.getSessionPlan();
        // Entries are added in install order, so the plan receives them in that same order.
        for(int i=0;i<entries.size();i++)
        {
            OiiiInstallCompInvEntry cie = (OiiiInstallCompInvEntry)entries.elementAt(i);
            OiiiCompInstallID id = cie.getCompInstallID();

            // comp type 4 is a patch set
            if (id.getCompType() == 4)
            {
                // Type 4 entries are cast to the patch-set ID type; this holds only if every type
                // 4 ID is built as one.
                OiiiPatchSetInstallID patchSetInstallID = (OiiiPatchSetInstallID)id;
                plan.addPatchSet(patchSetInstallID, cie);
            }
            else
            {
                plan.addAddition(id, cie);
                // Every non-patch-set addition gets phase 5; only the top-level ones also go on
                // the top-level list.
                plan.setAdditionPhase(id, 5);
                if (cie.isTopLevel())
                {
                    plan.addToTopLevelList(id);
                }
            }

        }
    }

    /**
     * Converts a vector of comp ids into an array
     */

    private OiiiCompInstallID[] vectToCompIDArray(Vector vect)
    {
        // An empty vector gives an empty array; each element must be a component install ID or the
        // cast fails.
        OiiiCompInstallID[] idList = new OiiiCompInstallID[vect.size()];
        for(int i=0;i<vect.size();i++)
        {
            idList[i] = (OiiiCompInstallID)vect.elementAt(i);
        }

        return idList;
    }

    /**
     * This function is used to check the pre-requisites for the
     * comps in question. It is assumed that the DE has set up
     * the list of installed comps/components correctly for the
     * current install/stage inventories.
     */

    private void checkPreReqs(Vector cieVector) throws OiifbEndIterateException
    {
        OiiodDepEngine de = m_pullSession.getDepEngine();
        int preReqCheckResult = 0;
      // Stops at the first component whose pre-req check fails, so later components are not
      // checked.
      for (int i = 0; i < cieVector.size(); i++)
      {
            OiiiInstallCompInvEntry oiiice = (OiiiInstallCompInvEntry)cieVector.elementAt(i);
            OiiiCompInstallID temp = oiiice.getCompInstallID();

            // Pre-reqs are not checked for patch sets (comp type 4)
            // or configs (comp type 2).

         if (temp.getCompType() == 4)
               continue;
         if (temp.getCompType() == 2)
               continue;

         try
         {
                // A non-zero result means the pre-req failed; the engine's message for this
                // component becomes the exception text.
                preReqCheckResult = de.checkPreReq(m_pullSession.getCompInstall(temp));

                if (preReqCheckResult != 0)
                {
                    String error = de.getPreReqErrorMessage(temp);
                    throw new OiifbEndIterateException(error);
                }
            }
            catch (OiifbEndIterateException oibete)
         {
            // Rethrown as is so the pre-req message is not wrapped by the catch-all below.
            throw oibete;
         }
         catch (Throwable t)
         {
            t.printStackTrace();
            // Any other failure, including errors, is turned into an end-iterate exception
            // carrying the throwable's text.
            throw new OiifbEndIterateException("" + t);
         }
        }
    }

    //Instance Variables
    private OiisVariableOwner m_vo = null;
    private int m_nextInd;
    private OiicPullSession m_pullSession;
}
