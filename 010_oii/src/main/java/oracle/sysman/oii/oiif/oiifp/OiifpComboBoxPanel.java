/*
 * Lays out a text label and a drop-down list on one GridBagLayout row, filling the list from an
 * ArrayList of strings. The constructor stores its arguments before createPanel, which reads them.
 * setItems later clears the list and refills it from a new ArrayList, and getSelectedItem reads
 * the current choice.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;

public class OiifpComboBoxPanel extends LWContainer
{
   private String m_sLabel;

   private ArrayList m_saElements;

   private boolean m_bEditable;

   private ComboBox m_cbDropDown;

   public OiifpComboBoxPanel(ArrayList aArray, String aLabel, boolean isEditable)
   {
      //initialize panel  
      m_saElements = aArray;
      m_sLabel = aLabel;
      m_bEditable = isEditable;
      createPanel();
   }

   /**
    * This method initializes panel elements.
    */
   private void createPanel()
   {

      // var decls
      GridBagConstraints gbc;
      GridBagLayout gbl;

      // create a gbl and a gbc to use
      gbl = new GridBagLayout();
      this.setLayout(gbl);
      gbc = new GridBagConstraints();

      //create label
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.anchor = GridBagConstraints.NORTHWEST;

      gbc.weighty = 1.0;

      gbc.weightx = 0.0;
      // RELATIVE makes the label the next-to-last cell, so the combo box with REMAINDER ends the
      // same row.
      gbc.gridwidth = GridBagConstraints.RELATIVE;
      LWLabel typeLabel = new LWLabel(m_sLabel);
      gbl.setConstraints(typeLabel, gbc);
      this.add(typeLabel);

      // create combo box with a list of elements
      gbc.weightx = 3.0;
      gbc.gridx = 2;
      // A 25-pixel left inset separates the combo box from the label.
      gbc.insets = new Insets(0, 25, 0, 0);
      gbc.gridwidth = GridBagConstraints.REMAINDER;

      m_cbDropDown = new ComboBox(m_bEditable);

      // add elements to dropdown
      for (int i = 0; i < m_saElements.size(); i++)
      {
         // Each element is cast to String, so a non-String entry throws ClassCastException.
         String addstring = (String) m_saElements.get(i);
         m_cbDropDown.addItem(addstring);
      }

      gbl.setConstraints(m_cbDropDown, gbc);
      this.add(m_cbDropDown);

   }

   public String getSelectedItem()
   {
      return m_cbDropDown.getSelectedItem();
   }

   public void setItems(ArrayList aArray)
   {
      // Clears the old entries first so the refill does not append to them; the new list reference
      // replaces the stored one.
      m_cbDropDown.removeAll();
      m_saElements = aArray;
      for (int i = 0; i < m_saElements.size(); i++)
      {
         String addstring = (String) m_saElements.get(i);
         m_cbDropDown.addItem(addstring);
      }
   }

}
