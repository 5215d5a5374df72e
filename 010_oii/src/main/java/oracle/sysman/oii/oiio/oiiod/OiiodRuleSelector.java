/*
 * Models one component as it appears under one dependency rule: it ties together the component
 * node, the rule node that lists it, and that rule's parent node. It builds the child lists a
 * selection tree shows under the component, which are its patches node plus its own rules,
 * flattened into their children when only one rule is visible. It answers selection, selectability
 * and participation queries by asking the component and rule nodes. select grows a list of
 * selectors from this one through each rule's current choices, warns through an error listener
 * when a rule's count fails, and then selects the component nodes found. deselect asks every
 * selector of the component to approve before deselecting, and changes to the selected flag are
 * broadcast to registered UI listeners.
 */
package oracle.sysman.oii.oiio.oiiod;

import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class OiiodRuleSelector implements OiiodIDepCompObject, OiiodISelector
{

   private static final boolean s_debug = false;
   private static final int s_debugCategory = 0x0004000;

   /**
    * Rule node whose choices include this component. The constructor accepts null, but isEnforced,
    * isVisible, isSelectable and canDeselect dereference it without a check.
    */
   private OiiodDepRuleNode    m_oRuleNode;
   /**
    * Component node behind this selector; display name, description, status, patches and selection
    * state are all read from it.
    */
   private OiiodDepNode        m_oCompNode;
   /**
    * Parent of the rule node, captured once at construction; it stays null when no rule node was
    * given, and canParticipate then fails on it.
    */
   private OiiodDepNode        m_oParentNode;
   /**
    * The component's own rule nodes, used to build child lists and to follow dependencies in
    * select; starts empty until setRuleNodes replaces it.
    */
   private Vector              m_oRules;
   /**
    * Read only by isSelectedForInstall, where it can stand in for a default selection.
    */
   private boolean             m_bAsk;
   private boolean             m_bSelected;
   private boolean             m_bExapandedByDefault;
   /**
    * Listeners are notified in the order they were added; no duplicate check is made.
    */
   private Vector              m_oUIListeners;
   private boolean             m_bDefaultSelection;

   /**
    * The parameters shadow the fields of the same name, so the assignments below need this.
    */
   public OiiodRuleSelector(OiiodDepNode m_oCompNode, OiiodDepRuleNode m_oRuleNode)
   {
      this.m_oRuleNode = m_oRuleNode;
      this.m_oCompNode = m_oCompNode;
      if ( m_oRuleNode != null )
         this.m_oParentNode =  m_oRuleNode.getParentNode();
      m_oUIListeners = new Vector();
      m_oRules = new Vector();
      m_bSelected = false;
   }

   public String getDisplayName()
   {
      return m_oCompNode.getDisplayName();
   }

   public OiiodDepNode getCompNode()
   {
      return m_oCompNode;
   }

   public OiiodDepRuleNode getRuleNode()
   {
      return m_oRuleNode;
   }

   public OiiodDepNode getParentNode()
   {
      return m_oParentNode;
   }

   public boolean isEnforced()
   {
      return m_oRuleNode.isEnforced();
   }

   /**
    * Keeps the caller's vector itself, so later changes made through that reference show up in
    * getChildren and the child lists.
    */
   public void setRuleNodes(Vector m_oVect)
   {
      m_oRules = m_oVect;
   }

   /**
    * Returns the live rule list, not a copy.
    */
   public Vector getChildren()
   {
      return m_oRules;
   }

   /**
    * Assumes the component node is a OiiodPatchSetNode; any other node type throws
    * ClassCastException here.
    */
   public Vector getAllPatches()
   {
      return ((OiiodPatchSetNode) m_oCompNode).getPatchSelectors();
   }

   /*
    * This method returns the patches node and the rule nodes (or their
    * children) of the corresponding cmpNode.
    */
   public Vector getAllChildren()
   {
      Vector oAllCmps = null;
      // type 4 components list their patches instead of rules
      if ( m_oCompNode.getCompInstallID().getCompType() != 4 )
      {
         // Grows in steps of five elements.
         oAllCmps = new Vector(5,5);

         //1. add patches node of comp
         if ( m_oCompNode.hasPatches() )
         {
            oAllCmps.addElement(m_oCompNode.getPatchesNode());
         }
         // With exactly one visible rule its children are merged in
         // directly, otherwise the rule nodes themselves are added
         int nNumRules = m_oRules.size();
         // Type 3 rules count toward this total too, even though they are never flattened below.
         int nNumVisibleRules = 0;
         for (int i = 0; i < nNumRules; i++)
         {
            OiiodDepRuleNode oDepRuleNode = (OiiodDepRuleNode)m_oRules.elementAt(i);
            if (oDepRuleNode.isVisible())
               nNumVisibleRules += 1;
         }

         // rules other than type 3
         for (int i = 0; i < nNumRules; i++)
         {
            OiiodDepRuleNode oDepRuleNode = (OiiodDepRuleNode)m_oRules.elementAt(i);
            if ( oDepRuleNode.getRuleType() == 3 ) continue;

            // Example: one visible rule plus one hidden rule gives a count of 1, so both rules are
            // flattened into their children, including the hidden one; with two visible rules each
            // non-empty rule is added as a node.
            if ( nNumVisibleRules == 1 )
            {
               Vector oTmpVect = oDepRuleNode.getAllChildren();
               OiiodDepEngineHelper.mergeVect(oAllCmps, oTmpVect);
            }
            else
            {
               // Rules without children are left out entirely rather than shown as empty nodes.
               if ( oDepRuleNode.getChildren().size() > 0 )
               {
                        oAllCmps.addElement(oDepRuleNode);
               }
            }
         }

         //2. then add the type 3 rules to the vector.
         for (int i = 0; i < nNumRules; i++)
         {
            OiiodDepRuleNode  oDepRuleNode = (OiiodDepRuleNode) m_oRules.elementAt(i);
            if (oDepRuleNode.getRuleType() == 3 )
            {
               // Added after the loop above so type 3 rules always sit last, and they are added as
               // nodes even when the count of visible rules is 1.
               if ( oDepRuleNode.getChildren().size() > 0 )
               {
                        oAllCmps.addElement(oDepRuleNode);
               }
            }
         }
      }
      else
      {
         //get the component patches
         oAllCmps = getAllPatches();
      }
      return oAllCmps;
   }

   /*
    * This method returns only the visible patches node and rule nodes
    * (or their visible children) for a specific selection
    */
   public Vector getVisibleChildren()
   {
      // Unlike getAllChildren there is no special place for type 3 rules here, and type 4
      // components are not routed to their patch list.
      Vector oVisibleCmps = new Vector();

      //1. add patches node of comp
      if ( isVisible() && m_oCompNode.hasPatches() )
      {
         oVisibleCmps.addElement(m_oCompNode.getPatchesNode());
      }

      // With exactly one visible rule, or for hidden rules, the visible
      // children are merged in directly, otherwise the rule node is added
      int nNumRules = m_oRules.size();
      int nNumVisibleRules = 0;
      for (int i = 0; i < nNumRules; i++)
      {
        OiiodDepRuleNode oDepRuleNode = (OiiodDepRuleNode)m_oRules.elementAt(i);
        if (oDepRuleNode.isVisible())
           nNumVisibleRules += 1;
      }

      for (int i = 0; i < nNumRules; i++)
      {
        OiiodDepRuleNode oDepRuleNode = (OiiodDepRuleNode)m_oRules.elementAt(i);
        // Example: rules A visible, B hidden, C visible give a count of 2, so A and C are added as
        // nodes while B's visible children are merged in directly.
        if ( !oDepRuleNode.isVisible() || nNumVisibleRules == 1 )
        {
           Vector oTmpVect = oDepRuleNode.getVisibleChildren();
           OiiodDepEngineHelper.mergeVect(oVisibleCmps, oTmpVect);
        }
        else
        {
           // The emptiness test uses all children, so a rule whose children are all hidden is
           // still added.
           if ( oDepRuleNode.getChildren().size() > 0 )
           {
              oVisibleCmps.addElement(oDepRuleNode);
           }
        }
      }

      return oVisibleCmps;
   }

   public String toString()
   {
      return getDisplayName();
   }

   public String getDescription()
   {
      return m_oCompNode.getDescription();
   }

   public boolean isExpandedByDefault()
   {
      int nNumRules = m_oRules.size();
      boolean bExpandedByDefault = false;
      // Stops at the first visible rule that expands by default; an empty rule list yields false.
      for (int i = 0; i < nNumRules; i++)
      {
        OiiodDepRuleNode oDepRuleNode = (OiiodDepRuleNode)m_oRules.elementAt(i);
        if (oDepRuleNode.isVisible() && oDepRuleNode.isExpandedByDefault())
        {
           bExpandedByDefault = true;
           break;
        }
      }

      return bExpandedByDefault;
   }

   public boolean isVisible()
   {
      return m_oRuleNode.isVisible();
   }

   public OiiiCompInstallID getCompInstallID()
   {
      return m_oCompNode.getCompInstallID();
   }

   public void addUIListener( OiiodIDepEngCmpListener oUIListener )
   {
      m_oUIListeners.addElement(oUIListener);
   }

   public boolean isSelected()
   {

     // Status 6 and status 3 both force false: for example a flag set to true with install status
     // 6 reports false, and an unset flag reports false anyway.
     if ( m_bSelected )
     {
       if  ( getInstallStatus() == 6 )
         return false;
     }

     if ( getInstallStatus() == 3 )
       return false;

     return m_bSelected;
   }

   public boolean isSelectedForInstall()
   {
     // Status 3 counts as selected for install whatever the flag holds; otherwise the flag must be
     // set along with either the default selection or the ask flag.
     if ( m_oCompNode.getCompStatus() ==  3 )
       return true;

     return ( m_bSelected && ( m_bDefaultSelection || m_bAsk ) );
   }

   public void setSelected(boolean bSelected)
   {
      boolean bWasSelected = m_bSelected;

      m_bSelected = bSelected;

      // Listeners hear events 1 and then 8 only on a real change; setting the same value again
      // notifies nobody.
      if ( bWasSelected != m_bSelected )
      {
         callListeners( 1 );
         callListeners( 8 );
      }

   }

   public boolean isSelectable()
   {
      //this is for the downgrades
      boolean bSelectable = false;
      // A downgrade or a component not in stage is never selectable, whatever its rule or
      // visibility.
      if (!m_oCompNode.isDownGrade() && !m_oCompNode.isNotInStage())
      {
          bSelectable = true;
          // A type 3 rule or a hidden rule makes the cmp unselectable
          // for the user unless its status is 2 or 5
          if ( m_oRuleNode.getRuleType() == 3 &&
               m_oCompNode.getCompStatus() != 2 &&
               m_oCompNode.getCompStatus() != 5 )
          {
              bSelectable = false;
          }

          // Example: a hidden rule on a component with status 5 stays selectable, while the same
          // rule with status 4 makes it unselectable.
          if ( !isVisible() && m_oCompNode.getCompStatus() != 2 &&
               m_oCompNode.getCompStatus() != 5)
          {
              bSelectable = false;
          }
      }
      return bSelectable;
   }
   public boolean areAllSubCmpsSelected()
   {
     return true;
   }

   public int getInstallStatus()
   {
      return m_oCompNode.getInstallStatus();
   }

   public OiiiVersion getInstalledVersion()
   {
     return m_oCompNode.getInstalledVersion();
   }

   public boolean select(OiiodIDepEngErrListener oErrListener)
   {
      // Worklist seeded with this selector; the loop below reads its size on every pass, so
      // selectors appended while it runs are visited in turn.
      Vector oData = new Vector();
      oData.addElement(this);
      boolean bOk = true;

      OiiodDepErrorDetails oErrDetails =
                           new OiiodDepErrorDetails(1);
      // Each element is cast to OiiodRuleSelector, so every choice a rule returns must be a
      // selector.
      for ( int n=0; n<oData.size(); ++n)
      {
         OiiodRuleSelector oCurrRule = (OiiodRuleSelector) oData.elementAt(n);
         OiixVectorOps.unionInPlace(oData, gatherCurrentSelections(oCurrRule, oErrDetails));
      }
      
      if ( oErrDetails.hasErrors() )
      {
        // A user choice of 1 aborts before any node is selected; any other choice continues, and
        // since bOk never changes, select then returns true.
        int nUserChoice = oErrListener.processWarning( OiixResourceBundle.getString("S_WARNING_CMP_SEL"), oErrDetails.getErrorLines());
        if ( nUserChoice == 1 )
           return false;
      }

      Vector oFinalNodes = new Vector();
      int nCount = oData.size();
      for (int i = 0; i < nCount; i++)
      {
         OiiodRuleSelector oTmpNode = (OiiodRuleSelector)oData.elementAt(i);
         // Several selectors can share one component node, so each node is kept only once.
         if (OiixVectorOps.vectIndexOf(oFinalNodes, oTmpNode.getCompNode()) == -1)
         {
             oFinalNodes.addElement(oTmpNode.getCompNode());
         }
      }

      nCount = oFinalNodes.size();
      for (int i = 0; i < nCount; i++)
      {
         OiiodDepNode oNode = (OiiodDepNode)oFinalNodes.elementAt(i);
         // The component behind this selector is always selected; other components with status 5
         // are skipped, and every node that is selected also sets up its patch levels.
         if (oNode == m_oCompNode)
         {
            oNode.select();
            oNode.getPatchesNode().setupPatchLevels();
         }
         else if (oNode.getCompStatus() != 5)
         {
            oNode.select();
            oNode.getPatchesNode().setupPatchLevels();
         }
      }


      return bOk;
   }
   
   private Vector gatherCurrentSelections(OiiodRuleSelector oRuleSel, OiiodDepErrorDetails oErrDetails)
   {
      // Collects, for each rule of the given selector, the selectors it currently pulls in.
      Vector oChildren = oRuleSel.getChildren();
      Vector oData = new Vector();

      int nCount = oChildren.size();

      //now get the dependency list.
      for (int nLoop = 0; nLoop < nCount; nLoop++)
      {
         OiiodDepRuleNode oRuleNode = (OiiodDepRuleNode)oChildren.elementAt(nLoop);
         Vector oDepList = null;

         // get the choices
         try
         {
            // Type 3 rules contribute all their children; other rules contribute only their
            // current selections.
            if ( oRuleNode.getRuleType() == 3 )
               oDepList = oRuleNode.getChildren();
            else
               oDepList = oRuleNode.getCurrentSelections();
         }
         catch (OiiodDepCountException oCountEx)
         {
            // When the count check fails, the rule's OSP selections are used instead and the rule
            // is recorded, so select shows a warning.
            oDepList = oRuleNode.getOSPSelections();
            oErrDetails.addProblemRule(oRuleNode);
         }
         
         // A rule that yields no list adds nothing.
         if (oDepList != null)
            OiixVectorOps.unionInPlace(oData, oDepList);
      }
      return oData;
   }

   public boolean deselect(OiiodIDepEngErrListener oErrListener)
   {
      // Deselects the component only if every selector of it allows it

      boolean bOk = true;
      OiiodDepErrorDetails oErrorDetails = new OiiodDepErrorDetails(2);

      // Every selector of the component is consulted, not only this one, and each records its
      // objection into the same details object.
      Vector oAllSelectors = m_oCompNode.getSelectors();
      Vector oRules = new Vector();

      int nNumOfSelectors = oAllSelectors.size();


      for (int i = 0; i < nNumOfSelectors; i++)
      {
         OiiodISelector oSelector = (OiiodISelector)oAllSelectors.elementAt(i);
         oSelector.canDeselect(oErrorDetails);
      }

      if (oErrorDetails.hasErrors())
      {

          // A null listener is allowed; the call still returns false and leaves the component
          // selected.
          if (oErrListener != null)
          {
             oErrListener.processError(OiixResourceBundle.getString("S_ERROR_CMP_DESEL"),
                                       oErrorDetails.getErrorLines());
          }
          bOk = false;
      }
      else
      {
         // Patches of the dependent nodes are notified only after the component itself is
         // deselected.
         m_oCompNode.deselect();
         activatePatches(m_oCompNode);
      }

    return bOk;
   }

   public boolean canParticipate()
   {
      boolean bCanParticipate = false;

      // Uses the rule's parent node rather than the component node, so a selector built without a
      // rule node cannot answer here.
      OiiodDepNode oCmpNode = m_oParentNode;

      if ( oCmpNode.canParticipate() )
      {
         if ( this.isVisible() )
         {
            bCanParticipate = true;
         }
         else if ( this.isSelected() )
         {
            bCanParticipate = true;
         }
         else
         {
            bCanParticipate = false;
         }
      }

      return bCanParticipate;

   }



   public boolean canDeselect(OiiodDepErrorDetails oErrorDetails)
   {
      /*
      Deselection fails only for enforced rules: (1) a type 1 rule where I am
      the only current selection, (2) a type 3 rule.
      */

      boolean bOk = true;

      // A rule that is not enforced, or a component with status 2, never blocks deselection.
      if ( isEnforced() &&
           m_oCompNode.getCompStatus() != 2)
      {

          //if there is only one thing to install
          //and I'm the one in them I can't deselect

          try
          {
              switch (m_oRuleNode.getRuleType())
              {

                  case 1:
                  {
                      Vector oIntersection =   m_oRuleNode.getCurrentSelections();
                     if ( oIntersection.size() == 1 )
                     {
                        // Compared by identity: the rule blocks only when its single current
                        // selection is this exact selector, so with two current selections
                        // deselection is allowed.
                        if ( oIntersection.elementAt(0) == this )
                        {
                            oErrorDetails.addProblemRule(m_oRuleNode);
                            //we cant deselect.
                            bOk = false;
                        }
                     }
                     break;
                  }

            case 3:
            {
              oErrorDetails.addProblemRule(m_oRuleNode);
              bOk = false;
              break;
            }
         }
      }
         catch (OiiodDepCountException oDepCountEx)
         {
            // bOk stays true here, but the rule is still recorded, so deselect sees the error
            // through the details object and refuses.
            oErrorDetails.addProblemRule(m_oRuleNode);
         }
      }

      return bOk;
   }

   /**
    * Notifies all UI listeners of a state change.
    *
    */
   public void callListeners( int nType )
   {
      // The size is read once, before any listener runs.
      int nNum = m_oUIListeners.size();
      for (int nCount = 0; nCount < nNum; nCount++)
      {
         OiiodIDepEngCmpListener oListener = (OiiodIDepEngCmpListener)m_oUIListeners.elementAt(nCount);
         oListener.stateChanged(nType);
      }

   }

   public boolean equals(OiiiCompInstallID oID)
   {
      // A null ID never matches; otherwise the component node decides.
      boolean bOk = true;

      if (oID == null)
        bOk = false;
      else
        bOk = m_oCompNode.equals(oID);

      return bOk;
   }

   public boolean equals(Object oObj)
   {
      if ( oObj == null )
         return false;

      // A component ID is matched against the component node; any other object falls back to
      // identity comparison.
      if ( oObj instanceof OiiiCompInstallID )
         return this.equals((OiiiCompInstallID)oObj);

      return super.equals(oObj);

   }

   /**
   *
   * This method gets the depNodes for each rule of the component and notifies
   * the patches node of each of them
   */
   public void activatePatches(OiiodDepNode oNode)
   {
     // Sends event 2 to the patches node of each dependent node of each of the given node's rules;
     // deselect calls this after deselecting the component.
     Vector oRules = oNode.getRules();
     int nNumRules = oRules.size();
     for ( int i=0; i< nNumRules; i++ )
     {
       OiiodDepRuleNode oRule = (OiiodDepRuleNode)oRules.elementAt(i);
       Vector oDepNodes = oRule.getDepNodes();
       int nNumDepNodes = oDepNodes.size();
       for (int j=0; j< nNumDepNodes; j++)
       {
         OiiodDepNode oDepNode = (OiiodDepNode)oDepNodes.elementAt(j);
         oDepNode.getPatchesNode().callListeners(2);
       }
     }
   }

    public void setDefaultSelection(boolean bSelection)
    {
       // Read by isSelectedForInstall together with the selected flag.
       m_bDefaultSelection = bSelection;
    }

     public boolean getDefaultSelection()
     {
       return m_bDefaultSelection;
     }

   public void setAskUser(boolean bAsk)
   {
     // Only isSelectedForInstall reads this flag.
     m_bAsk = bAsk;
   }

}
