/*
 * Builds a configuration-tools wizard page with a word-wrapped prompt at the top and a center area
 * below it. A tool table panel fills that area, wired to the given launcher and result listener.
 * The remaining public methods pass run/stop permissions, status, selection and detail queries
 * straight to that table panel. The table panel is created only when at least one tool list has
 * entries; otherwise m_toolPanel stays null.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.Vector;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigLauncher;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigResultListener;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigToolInfo;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifpAutoConfigPanel extends OiifpWizPanel
{

   private static final boolean s_debug = false;

   private static final int s_debugCategory = 256;

   private final int HGAP = 10;

   private final int VGAP = 5;

   private MultiLineLabel m_promptLabel;

   private Vector m_recTools;

   private Vector m_optTools;

   private OiifpConfigTablePanel m_toolPanel;

   public OiifpAutoConfigPanel(Vector recToolArr, Vector optToolArr, OiifbConfigLauncher inConfigLauncher, OiifbConfigResultListener inConfigResultListener)
   {

      super(OiixResourceBundle.getString("S_CONFIG_TOOLS"));

      m_optTools = optToolArr;
      // A null optional list becomes an empty Vector, so the size check below never has to test
      // for null.
      if (m_optTools == null)
      {
         m_optTools = new Vector();
      }
      m_recTools = recToolArr;
      // A null recommended list gets the same treatment, so both lists are non-null from here on.
      if (m_recTools == null)
      {
         m_recTools = new Vector();
      }

      // prompt panel
      TextWrapper wrapper = WordWrapper.getTextWrapper();
      String textString = OiixResourceBundle.getString("S_TOOL_PROMPT");
      m_promptLabel = new MultiLineLabel(wrapper, textString);
      m_promptLabel.setPreferredAspectRatio(0.0F);

      // BorderLayout leaves 10 pixels between columns and 5 between rows, separating the prompt
      // from the tool area.
      dlgPanel.setLayout(new BorderLayout(HGAP, VGAP));
      dlgPanel.add(m_promptLabel, BorderLayout.NORTH);

      LWContainer configLabelPanel;
      configLabelPanel = new LWContainer();
      // The center container is added even when it stays empty, so the prompt keeps the north slot
      // and the center slot is always filled.
      dlgPanel.add(configLabelPanel, BorderLayout.CENTER);

      // One non-empty list is enough: for example, 0 recommended and 2 optional tools still builds
      // the table.
      if ((m_recTools.size() > 0) || (m_optTools.size() > 0))
      {
         m_toolPanel = new OiifpConfigTablePanel(m_recTools, m_optTools);
         m_toolPanel.setConfigListener(inConfigLauncher);
         m_toolPanel.setConfigResultListener(inConfigResultListener);

         configLabelPanel.setLayout(new BorderLayout());
         configLabelPanel.add(m_toolPanel, BorderLayout.CENTER);
      }

      // Lays out the children just added so their sizes are computed before the page is shown.
      validate();

   }

   /**
    * Set whether the user will be allowed to run
    */
   public void setRunAllowed(boolean newStatus)
   {
      m_toolPanel.setRunAllowed(newStatus);
   }

   /**
    * Get whether the user will be allowed to run
    */
   public final boolean getRunAllowed()
   {
      return m_toolPanel.getRunAllowed();
   }

   /**
    * Set whether the user will be allowed to stop
    */
   public void setStopAllowed(boolean newStatus)
   {
      m_toolPanel.setStopAllowed(newStatus);
   }

   /**
    * 
    * Set the status indicator.
    *    @param instString - String indicating install status
    *    @param statCode - Status code
    *    @param execCommand - Exec command
    */
   public void setStatus(String instString, int statCode, String execCommand)
   {
      m_toolPanel.setStatus(instString, statCode, execCommand);
   }

   public void setPrompt(String newPrompt)
   {
      m_promptLabel.setText(newPrompt);
      // Revalidates because new text can wrap to a different number of lines and change the
      // label's height.
      validate();
   }

   public OiifpConfigTablePanel.DetailsTextArea getDetailsArea()
   {
      return m_toolPanel.getDetailsArea();
   }

   /*
    * Returns the OiifpConfigTablePanel which is the primary panel of this instance.
    * 
    */
   public OiifpConfigTablePanel getConfigTablePanel()
   {
      // Returns null if both tool lists were empty at construction.
      return m_toolPanel;
   }

   public OiifbConfigToolInfo getToolInfo(int anIndex)
   {
      return m_toolPanel.getToolInfo(anIndex);
   }

   public int getSelectedToolIndex()
   {
      return m_toolPanel.getSelectedToolIndex();
   }

   public boolean isToolSelected(int anIndex)
   {
      return m_toolPanel.isToolSelected(anIndex);
   }

}
